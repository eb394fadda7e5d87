package com.mirotor.newAntQueen.bean;

import java.util.List;

public class DetailBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int isPackage;
        private String vin;
        private String brandName;
        private AgreementBean agreement;
        private String titleAgreement;
        private DetailBean.DataBean.TopHotBean topHot;
        private ImportantBean important;
        private String maintenanceSpecialField;
        private int isShowWarning;
        private List<DetailBean.DataBean.MaintenanceDataBean> maintenanceData;
        private List<DetailBean.DataBean.InsuranceDataBean> insuranceData;
        private int isShowRating;
        private List<DataBean.InsuranceOtherDetailBean> insurance_other_detail;
        private String reportUrl;
        private ConfigBtnBean configBtn;
        private String date;
        private String maxMileage;
        private String carAge;
        private String lastTime;
        private String brandImgUrl;
        private String averageYear;
        private String ruleUrl;
        private int carLevel;

        public int getIsPackage() {
            return isPackage;
        }

        public void setIsPackage(int isPackage) {
            this.isPackage = isPackage;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public AgreementBean getAgreement() {
            return agreement;
        }

        public void setAgreement(AgreementBean agreement) {
            this.agreement = agreement;
        }

        public String getTitleAgreement() {
            return titleAgreement;
        }

        public void setTitleAgreement(String titleAgreement) {
            this.titleAgreement = titleAgreement;
        }

        public DetailBean.DataBean.TopHotBean getTopHot() {
            return topHot;
        }

        public void setTopHot(DetailBean.DataBean.TopHotBean topHot) {
            this.topHot = topHot;
        }

        public ImportantBean getImportant() {
            return important;
        }

        public void setImportant(ImportantBean important) {
            this.important = important;
        }

        public String getMaintenanceSpecialField() {
            return maintenanceSpecialField;
        }

        public void setMaintenanceSpecialField(String maintenanceSpecialField) {
            this.maintenanceSpecialField = maintenanceSpecialField;
        }

        public int getIsShowWarning() {
            return isShowWarning;
        }

        public void setIsShowWarning(int isShowWarning) {
            this.isShowWarning = isShowWarning;
        }

        public List<DetailBean.DataBean.MaintenanceDataBean> getMaintenanceData() {
            return maintenanceData;
        }

        public void setMaintenanceData(List<DetailBean.DataBean.MaintenanceDataBean> maintenanceData) {
            this.maintenanceData = maintenanceData;
        }

        public List<DetailBean.DataBean.InsuranceDataBean> getInsuranceData() {
            return insuranceData;
        }

        public void setInsuranceData(List<DetailBean.DataBean.InsuranceDataBean> insuranceData) {
            this.insuranceData = insuranceData;
        }

        public int getIsShowRating() {
            return isShowRating;
        }

        public void setIsShowRating(int isShowRating) {
            this.isShowRating = isShowRating;
        }

        public List<DataBean.InsuranceOtherDetailBean> getInsurance_other_detail() {
            return insurance_other_detail;
        }

        public void setInsurance_other_detail(List<DataBean.InsuranceOtherDetailBean> insurance_other_detail) {
            this.insurance_other_detail = insurance_other_detail;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }

        public ConfigBtnBean getConfigBtn() {
            return configBtn;
        }

        public void setConfigBtn(ConfigBtnBean configBtn) {
            this.configBtn = configBtn;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getMaxMileage() {
            return maxMileage;
        }

        public void setMaxMileage(String maxMileage) {
            this.maxMileage = maxMileage;
        }

        public String getCarAge() {
            return carAge;
        }

        public void setCarAge(String carAge) {
            this.carAge = carAge;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public String getBrandImgUrl() {
            return brandImgUrl;
        }

        public void setBrandImgUrl(String brandImgUrl) {
            this.brandImgUrl = brandImgUrl;
        }

        public String getAverageYear() {
            return averageYear;
        }

        public void setAverageYear(String averageYear) {
            this.averageYear = averageYear;
        }

        public String getRuleUrl() {
            return ruleUrl;
        }

        public void setRuleUrl(String ruleUrl) {
            this.ruleUrl = ruleUrl;
        }

        public int getCarLevel() {
            return carLevel;
        }

        public void setCarLevel(int carLevel) {
            this.carLevel = carLevel;
        }

        public static class MaintenanceDataBean {
            private String date;
            private String mileage;
            private String type;
            private String hintMsg;
            private int status;
            private int is4s;
            private String project;
            private String material;
            private String other;
            private List<IdBean> id;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getHintMsg() {
                return hintMsg;
            }

            public void setHintMsg(String hintMsg) {
                this.hintMsg = hintMsg;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getIs4s() {
                return is4s;
            }

            public void setIs4s(int is4s) {
                this.is4s = is4s;
            }

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public String getMaterial() {
                return material;
            }

            public void setMaterial(String material) {
                this.material = material;
            }

            public String getOther() {
                return other;
            }

            public void setOther(String other) {
                this.other = other;
            }

            public List<IdBean> getId() {
                return id;
            }

            public void setId(List<IdBean> id) {
                this.id = id;
            }
        }

        public static class InsuranceOtherDetailBean {
            private String date;
            private String totalPrice;
            private List<DataBean.InsuranceOtherDetailBean.ListBeanX> list;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public List<DataBean.InsuranceOtherDetailBean.ListBeanX> getList() {
                return list;
            }

            public void setList(List<DataBean.InsuranceOtherDetailBean.ListBeanX> list) {
                this.list = list;
            }

            public static class ListBeanX {
                private String material;
                private String quantity;
                private String unitPrice;

                public String getMaterial() {
                    return material;
                }

                public void setMaterial(String material) {
                    this.material = material;
                }

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public String getUnitPrice() {
                    return unitPrice;
                }

                public void setUnitPrice(String unitPrice) {
                    this.unitPrice = unitPrice;
                }
            }
        }

        public static class InsuranceDataBean {
            private String date;
            private String project;
            private String description;
            private String material;
            private String damage_money;
            private String repair_money;
            private String renewal_amount;
            private String other_amount;
            private List<IdBean> id;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getMaterial() {
                return material;
            }

            public void setMaterial(String material) {
                this.material = material;
            }

            public String getDamage_money() {
                return damage_money;
            }

            public void setDamage_money(String damage_money) {
                this.damage_money = damage_money;
            }

            public String getRepair_money() {
                return repair_money;
            }

            public void setRepair_money(String repair_money) {
                this.repair_money = repair_money;
            }

            public String getRenewal_amount() {
                return renewal_amount;
            }

            public void setRenewal_amount(String renewal_amount) {
                this.renewal_amount = renewal_amount;
            }

            public String getOther_amount() {
                return other_amount;
            }

            public void setOther_amount(String other_amount) {
                this.other_amount = other_amount;
            }

            public List<IdBean> getId() {
                return id;
            }

            public void setId(List<IdBean> id) {
                this.id = id;
            }
        }

        public static class TopHotBean {
            private WaterBean water;
            private FireBean fire;
            private BodyPartBean bodyPart;
            private MileageDataBean mileageData;

            public WaterBean getWater() {
                return water;
            }

            public void setWater(WaterBean water) {
                this.water = water;
            }

            public FireBean getFire() {
                return fire;
            }

            public void setFire(FireBean fire) {
                this.fire = fire;
            }

            public BodyPartBean getBodyPart() {
                return bodyPart;
            }

            public void setBodyPart(BodyPartBean bodyPart) {
                this.bodyPart = bodyPart;
            }

            public MileageDataBean getMileageData() {
                return mileageData;
            }

            public void setMileageData(MileageDataBean mileageData) {
                this.mileageData = mileageData;
            }

            public static class MileageDataBean {
                private int status;
                private String averageYear;
                private String num;
                private List<DataBean.InsuranceOtherDetailBean.ListBeanX> list;
                private String maxMileage;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getAverageYear() {
                    return averageYear;
                }

                public void setAverageYear(String averageYear) {
                    this.averageYear = averageYear;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public List<DataBean.InsuranceOtherDetailBean.ListBeanX> getList() {
                    return list;
                }

                public void setList(List<DataBean.InsuranceOtherDetailBean.ListBeanX> list) {
                    this.list = list;
                }

                public String getMaxMileage() {
                    return maxMileage;
                }

                public void setMaxMileage(String maxMileage) {
                    this.maxMileage = maxMileage;
                }

                public static class ListBean {
                    private int status;
                    private String date;
                    private String mileage;

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public String getMileage() {
                        return mileage;
                    }

                    public void setMileage(String mileage) {
                        this.mileage = mileage;
                    }
                }
            }

            public static class WaterBean {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public void setAbnormalWord(List<AbnormalWordBean> abnormalWord) {
                    this.abnormalWord = abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public void setId(List<IdBean> id) {
                    this.id = id;
                }

                public String getSpecialField() {
                    return specialField;
                }

                public void setSpecialField(String specialField) {
                    this.specialField = specialField;
                }
            }

            public static class FireBean {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public void setAbnormalWord(List<AbnormalWordBean> abnormalWord) {
                    this.abnormalWord = abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public void setId(List<IdBean> id) {
                    this.id = id;
                }

                public String getSpecialField() {
                    return specialField;
                }

                public void setSpecialField(String specialField) {
                    this.specialField = specialField;
                }
            }

            public static class BodyPartBean {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public void setAbnormalWord(List<AbnormalWordBean> abnormalWord) {
                    this.abnormalWord = abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public void setId(List<IdBean> id) {
                    this.id = id;
                }

                public String getSpecialField() {
                    return specialField;
                }

                public void setSpecialField(String specialField) {
                    this.specialField = specialField;
                }
            }
        }

        public static class AgreementBean {
            private String title;
            private String info;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }
        }

        public static class ImportantBean {
            private EngineBean engine;
            private AirbagBean airbag;
            private GearboxBean gearbox;
            private ChassisBean chassis;
            private AirConditionerBean airConditioner;
            private CarDoorBean carDoor;
            private FenderBean fender;
            private BumperBean bumper;
            private MachineCoverBean machineCover;
            private CarRoofBean carRoof;
            private OtherBean other;

            public EngineBean getEngine() {
                return engine;
            }

            public void setEngine(EngineBean engine) {
                this.engine = engine;
            }

            public AirbagBean getAirbag() {
                return airbag;
            }

            public void setAirbag(AirbagBean airbag) {
                this.airbag = airbag;
            }

            public GearboxBean getGearbox() {
                return gearbox;
            }

            public void setGearbox(GearboxBean gearbox) {
                this.gearbox = gearbox;
            }

            public ChassisBean getChassis() {
                return chassis;
            }

            public void setChassis(ChassisBean chassis) {
                this.chassis = chassis;
            }

            public AirConditionerBean getAirConditioner() {
                return airConditioner;
            }

            public void setAirConditioner(AirConditionerBean airConditioner) {
                this.airConditioner = airConditioner;
            }

            public CarDoorBean getCarDoor() {
                return carDoor;
            }

            public void setCarDoor(CarDoorBean carDoor) {
                this.carDoor = carDoor;
            }

            public FenderBean getFender() {
                return fender;
            }

            public void setFender(FenderBean fender) {
                this.fender = fender;
            }

            public BumperBean getBumper() {
                return bumper;
            }

            public void setBumper(BumperBean bumper) {
                this.bumper = bumper;
            }

            public MachineCoverBean getMachineCover() {
                return machineCover;
            }

            public void setMachineCover(MachineCoverBean machineCover) {
                this.machineCover = machineCover;
            }

            public CarRoofBean getCarRoof() {
                return carRoof;
            }

            public void setCarRoof(CarRoofBean carRoof) {
                this.carRoof = carRoof;
            }

            public OtherBean getOther() {
                return other;
            }

            public void setOther(OtherBean other) {
                this.other = other;
            }

            public static class EngineBean {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public void setAbnormalWord(List<AbnormalWordBean> abnormalWord) {
                    this.abnormalWord = abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public void setId(List<IdBean> id) {
                    this.id = id;
                }

                public String getSpecialField() {
                    return specialField;
                }

                public void setSpecialField(String specialField) {
                    this.specialField = specialField;
                }
            }

            public static class AirbagBean {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public void setAbnormalWord(List<AbnormalWordBean> abnormalWord) {
                    this.abnormalWord = abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public void setId(List<IdBean> id) {
                    this.id = id;
                }

                public String getSpecialField() {
                    return specialField;
                }

                public void setSpecialField(String specialField) {
                    this.specialField = specialField;
                }
            }

            public static class GearboxBean {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public void setAbnormalWord(List<AbnormalWordBean> abnormalWord) {
                    this.abnormalWord = abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public void setId(List<IdBean> id) {
                    this.id = id;
                }

                public String getSpecialField() {
                    return specialField;
                }

                public void setSpecialField(String specialField) {
                    this.specialField = specialField;
                }
            }

            public static class ChassisBean {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public void setAbnormalWord(List<AbnormalWordBean> abnormalWord) {
                    this.abnormalWord = abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public void setId(List<IdBean> id) {
                    this.id = id;
                }

                public String getSpecialField() {
                    return specialField;
                }

                public void setSpecialField(String specialField) {
                    this.specialField = specialField;
                }
            }

            public static class AirConditionerBean {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public void setAbnormalWord(List<AbnormalWordBean> abnormalWord) {
                    this.abnormalWord = abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public void setId(List<IdBean> id) {
                    this.id = id;
                }

                public String getSpecialField() {
                    return specialField;
                }

                public void setSpecialField(String specialField) {
                    this.specialField = specialField;
                }
            }

            public static class CarDoorBean {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public void setAbnormalWord(List<AbnormalWordBean> abnormalWord) {
                    this.abnormalWord = abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public void setId(List<IdBean> id) {
                    this.id = id;
                }

                public String getSpecialField() {
                    return specialField;
                }

                public void setSpecialField(String specialField) {
                    this.specialField = specialField;
                }
            }

            public static class FenderBean {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public void setAbnormalWord(List<AbnormalWordBean> abnormalWord) {
                    this.abnormalWord = abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public void setId(List<IdBean> id) {
                    this.id = id;
                }

                public String getSpecialField() {
                    return specialField;
                }

                public void setSpecialField(String specialField) {
                    this.specialField = specialField;
                }
            }

            public static class BumperBean {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public void setAbnormalWord(List<AbnormalWordBean> abnormalWord) {
                    this.abnormalWord = abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public void setId(List<IdBean> id) {
                    this.id = id;
                }

                public String getSpecialField() {
                    return specialField;
                }

                public void setSpecialField(String specialField) {
                    this.specialField = specialField;
                }
            }

            public static class MachineCoverBean {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public void setAbnormalWord(List<AbnormalWordBean> abnormalWord) {
                    this.abnormalWord = abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public void setId(List<IdBean> id) {
                    this.id = id;
                }

                public String getSpecialField() {
                    return specialField;
                }

                public void setSpecialField(String specialField) {
                    this.specialField = specialField;
                }
            }

            public static class CarRoofBean {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public void setAbnormalWord(List<AbnormalWordBean> abnormalWord) {
                    this.abnormalWord = abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public void setId(List<IdBean> id) {
                    this.id = id;
                }

                public String getSpecialField() {
                    return specialField;
                }

                public void setSpecialField(String specialField) {
                    this.specialField = specialField;
                }
            }

            public static class OtherBean {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public void setAbnormalWord(List<AbnormalWordBean> abnormalWord) {
                    this.abnormalWord = abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public void setId(List<IdBean> id) {
                    this.id = id;
                }
            }
        }

        public static class Insurance_other_detailBean {
        }

        public static class ConfigBtnBean {
            private String showConfigBtn;
            private String isPayOrder;
            private String carModelToken;

            public String getShowConfigBtn() {
                return showConfigBtn;
            }

            public void setShowConfigBtn(String showConfigBtn) {
                this.showConfigBtn = showConfigBtn;
            }

            public String getIsPayOrder() {
                return isPayOrder;
            }

            public void setIsPayOrder(String isPayOrder) {
                this.isPayOrder = isPayOrder;
            }

            public String getCarModelToken() {
                return carModelToken;
            }

            public void setCarModelToken(String carModelToken) {
                this.carModelToken = carModelToken;
            }
        }
    }

    public static class IdBean {
        private String specialField;
        private int types;
        private List<IdBean> id;

        public String getSpecialField() {
            return specialField;
        }

        public void setSpecialField(String specialField) {
            this.specialField = specialField;
        }

        public int getTypes() {
            return types;
        }

        public void setTypes(int types) {
            this.types = types;
        }

        public List<IdBean> getId() {
            return id;
        }

        public void setId(List<IdBean> id) {
            this.id = id;
        }
    }

    public static class AbnormalWordBean {
        private String positionName;
        private List<AbnormalWordBean> abnormalWord;

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public List<AbnormalWordBean> getAbnormalWord() {
            return abnormalWord;
        }

        public void setAbnormalWord(List<AbnormalWordBean> abnormalWord) {
            this.abnormalWord = abnormalWord;
        }
    }
}
