package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

public class GradePengZhuangBean {
    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    public void setData(DataBeanXX data) {
        this.data = data;
    }

    public static class DataBeanXX {
        private String is_show_rating;
        private String ruleUrl;
        private String reportUrl;
        private String brandImgUrl;
        private int is_package;
        private InsuranceDataBean insuranceData;
        private MainDataBean mainData;
        private List<IndependentTextBean> independentText;
        private int is_feedback;
        private String isRedEnvelope;
        private AgreementBean agreement;
        private String brand_name;
        private String vin;
        private String date;
        private int carLevel;
        private String ratingLevelImg;
        private String maintenanceSpecialField;
        private State_dataBean state_data;
        private String exteriorImgUrl;
        private CarInfoBean carInfo;

        public String getIs_show_rating() {
            return is_show_rating;
        }

        public void setIs_show_rating(String is_show_rating) {
            this.is_show_rating = is_show_rating;
        }

        public String getRuleUrl() {
            return ruleUrl;
        }

        public void setRuleUrl(String ruleUrl) {
            this.ruleUrl = ruleUrl;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }

        public String getBrandImgUrl() {
            return brandImgUrl;
        }

        public void setBrandImgUrl(String brandImgUrl) {
            this.brandImgUrl = brandImgUrl;
        }

        public int getIs_package() {
            return is_package;
        }

        public void setIs_package(int is_package) {
            this.is_package = is_package;
        }

        public InsuranceDataBean getInsuranceData() {
            return insuranceData;
        }

        public void setInsuranceData(InsuranceDataBean insuranceData) {
            this.insuranceData = insuranceData;
        }

        public MainDataBean getMainData() {
            return mainData;
        }

        public void setMainData(MainDataBean mainData) {
            this.mainData = mainData;
        }

        public List<IndependentTextBean> getIndependentText() {
            return independentText;
        }

        public void setIndependentText(List<IndependentTextBean> independentText) {
            this.independentText = independentText;
        }

        public int getIs_feedback() {
            return is_feedback;
        }

        public void setIs_feedback(int is_feedback) {
            this.is_feedback = is_feedback;
        }

        public String getIsRedEnvelope() {
            return isRedEnvelope;
        }

        public void setIsRedEnvelope(String isRedEnvelope) {
            this.isRedEnvelope = isRedEnvelope;
        }

        public AgreementBean getAgreement() {
            return agreement;
        }

        public void setAgreement(AgreementBean agreement) {
            this.agreement = agreement;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getCarLevel() {
            return carLevel;
        }

        public void setCarLevel(int carLevel) {
            this.carLevel = carLevel;
        }

        public String getRatingLevelImg() {
            return ratingLevelImg;
        }

        public void setRatingLevelImg(String ratingLevelImg) {
            this.ratingLevelImg = ratingLevelImg;
        }

        public String getMaintenanceSpecialField() {
            return maintenanceSpecialField;
        }

        public void setMaintenanceSpecialField(String maintenanceSpecialField) {
            this.maintenanceSpecialField = maintenanceSpecialField;
        }

        public State_dataBean getState_data() {
            return state_data;
        }

        public void setState_data(State_dataBean state_data) {
            this.state_data = state_data;
        }

        public String getExteriorImgUrl() {
            return exteriorImgUrl;
        }

        public void setExteriorImgUrl(String exteriorImgUrl) {
            this.exteriorImgUrl = exteriorImgUrl;
        }

        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        public static class IndependentTextBean {
            private int status;
            private String date;
            private String mileage;
            private String type;
            private String project;
            private String materials;
            private String other;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public String getMaterials() {
                return materials;
            }

            public void setMaterials(String materials) {
                this.materials = materials;
            }

            public String getOther() {
                return other;
            }

            public void setOther(String other) {
                this.other = other;
            }
        }

        public static class MainDataBean {
            private int status;
            private List<DataBeanXX.InsuranceDataBean.DataBeanX> data;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public List<DataBeanXX.InsuranceDataBean.DataBeanX> getData() {
                return data;
            }

            public void setData(List<DataBeanXX.InsuranceDataBean.DataBeanX> data) {
                this.data = data;
            }

            public static class DataBean {
                private int status;
                private String date;
                private String mileage;
                private String type;
                private String project;
                private String material;
                private String other;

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

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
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
            }
        }

        public static class StateDataBean {
            public static class ExteriorPBean {
                private int positionId;
                private int exterior_part_type;
                private String positionName;
                private List<com.mirotor.newAntQueen.bean.DetailBean.AbnormalWordBean> abnormalWord;

                public int getPositionId() {
                    return positionId;
                }

                public void setPositionId(int positionId) {
                    this.positionId = positionId;
                }

                public int getExterior_part_type() {
                    return exterior_part_type;
                }

                public void setExterior_part_type(int exterior_part_type) {
                    this.exterior_part_type = exterior_part_type;
                }

                public String getPositionName() {
                    return positionName;
                }

                public void setPositionName(String positionName) {
                    this.positionName = positionName;
                }

                public List<com.mirotor.newAntQueen.bean.DetailBean.AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public void setAbnormalWord(List<com.mirotor.newAntQueen.bean.DetailBean.AbnormalWordBean> abnormalWord) {
                    this.abnormalWord = abnormalWord;
                }
            }

            public static class BodyPartPBean {
                private int positionId;
                private int body_part_type;
                private String positionName;
                private List<com.mirotor.newAntQueen.bean.DetailBean.AbnormalWordBean> abnormalWord;

                public int getPositionId() {
                    return positionId;
                }

                public void setPositionId(int positionId) {
                    this.positionId = positionId;
                }

                public int getBody_part_type() {
                    return body_part_type;
                }

                public void setBody_part_type(int body_part_type) {
                    this.body_part_type = body_part_type;
                }

                public String getPositionName() {
                    return positionName;
                }

                public void setPositionName(String positionName) {
                    this.positionName = positionName;
                }

                public List<com.mirotor.newAntQueen.bean.DetailBean.AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public void setAbnormalWord(List<com.mirotor.newAntQueen.bean.DetailBean.AbnormalWordBean> abnormalWord) {
                    this.abnormalWord = abnormalWord;
                }
            }

            public static class ImportantPBean {
                private String positionName;
                private List<com.mirotor.newAntQueen.bean.DetailBean.AbnormalWordBean> abnormalWord;

                public String getPositionName() {
                    return positionName;
                }

                public void setPositionName(String positionName) {
                    this.positionName = positionName;
                }

                public List<com.mirotor.newAntQueen.bean.DetailBean.AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public void setAbnormalWord(List<com.mirotor.newAntQueen.bean.DetailBean.AbnormalWordBean> abnormalWord) {
                    this.abnormalWord = abnormalWord;
                }
            }

            public static class BodyPartBean {
                private int status;
                private String date;
                private String mileage;
                private String type;
                private String project;
                private String material;
                private String other;
                private int types;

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

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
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

                public int getTypes() {
                    return types;
                }

                public void setTypes(int types) {
                    this.types = types;
                }
            }

            public static class WaterBean {
                private int status;
                private String date;
                private String mileage;
                private String type;
                private String project;
                private String material;
                private String other;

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

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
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
            }

            public static class MileageDataBean {
                private int status;
                private String mileage;
                private String date;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getMileage() {
                    return mileage;
                }

                public void setMileage(String mileage) {
                    this.mileage = mileage;
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }
            }

            public static class ExteriorBean {
                private int status;
                private String date;
                private String mileage;
                private String type;
                private String project;
                private String material;
                private int types;
                private String other;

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

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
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

                public int getTypes() {
                    return types;
                }

                public void setTypes(int types) {
                    this.types = types;
                }

                public String getOther() {
                    return other;
                }

                public void setOther(String other) {
                    this.other = other;
                }
            }

            public static class RecallBean {
                private int status;
                private String date;
                private String mileage;
                private String type;
                private String project;
                private String material;
                private String other;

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

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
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
            }

            public static class ImportantBean {
                private int status;
                private String date;
                private String mileage;
                private String type;
                private String project;
                private String material;
                private String other;
                private int types;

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

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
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

                public int getTypes() {
                    return types;
                }

                public void setTypes(int types) {
                    this.types = types;
                }
            }

            public static class FireBean {
                private int status;
                private String date;
                private String mileage;
                private String type;
                private String project;
                private String material;
                private String other;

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

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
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
            }
        }

        public static class InsuranceDataBean {
            private List<DataBeanXX.InsuranceDataBean.DataBeanX> data;
            private int status;

            public List<DataBeanXX.InsuranceDataBean.DataBeanX> getData() {
                return data;
            }

            public void setData(List<DataBeanXX.InsuranceDataBean.DataBeanX> data) {
                this.data = data;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public static class DataBeanX {
                private int status;
                private String date;
                private String type;
                private String project;
                private String material;
                private String description;
                private String money;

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

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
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

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }
            }
        }

        public static class AgreementBean {
            private String info;

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }
        }

        public static class State_dataBean {
            private List<WaterBean> water;
            private List<FireBean> fire;
            private List<RecallBean> recall;
            private List<DataBeanXX.StateDataBean.BodyPartPBean> body_part_p;
            private List<DataBeanXX.StateDataBean.BodyPartBean> body_part;
            private List<ImportantBean> important;
            private List<Important_pBean> important_p;
            private List<DataBeanXX.StateDataBean.ExteriorPBean> exterior_p;
            private List<DataBeanXX.StateDataBean.ExteriorBean> exterior;
            private List<MileageDataBean> mileageData;

            public List<WaterBean> getWater() {
                return water;
            }

            public void setWater(List<WaterBean> water) {
                this.water = water;
            }

            public List<FireBean> getFire() {
                return fire;
            }

            public void setFire(List<FireBean> fire) {
                this.fire = fire;
            }

            public List<RecallBean> getRecall() {
                return recall;
            }

            public void setRecall(List<RecallBean> recall) {
                this.recall = recall;
            }

            public List<DataBeanXX.StateDataBean.BodyPartPBean> getBody_part_p() {
                return body_part_p;
            }

            public void setBody_part_p(List<DataBeanXX.StateDataBean.BodyPartPBean> body_part_p) {
                this.body_part_p = body_part_p;
            }

            public List<DataBeanXX.StateDataBean.BodyPartBean> getBody_part() {
                return body_part;
            }

            public void setBody_part(List<DataBeanXX.StateDataBean.BodyPartBean> body_part) {
                this.body_part = body_part;
            }

            public List<ImportantBean> getImportant() {
                return important;
            }

            public void setImportant(List<ImportantBean> important) {
                this.important = important;
            }

            public List<Important_pBean> getImportant_p() {
                return important_p;
            }

            public void setImportant_p(List<Important_pBean> important_p) {
                this.important_p = important_p;
            }

            public List<DataBeanXX.StateDataBean.ExteriorPBean> getExterior_p() {
                return exterior_p;
            }

            public void setExterior_p(List<DataBeanXX.StateDataBean.ExteriorPBean> exterior_p) {
                this.exterior_p = exterior_p;
            }

            public List<DataBeanXX.StateDataBean.ExteriorBean> getExterior() {
                return exterior;
            }

            public void setExterior(List<DataBeanXX.StateDataBean.ExteriorBean> exterior) {
                this.exterior = exterior;
            }

            public List<MileageDataBean> getMileageData() {
                return mileageData;
            }

            public void setMileageData(List<MileageDataBean> mileageData) {
                this.mileageData = mileageData;
            }

            public static class WaterBean {
                private int status;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }

            public static class FireBean {
                private int status;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }

            public static class RecallBean {
                private int status;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }

            public static class Body_part_pBean {
            }

            public static class ImportantBean {
            }

            public static class Important_pBean {
                private int positionId;

                public int getPositionId() {
                    return positionId;
                }

                public void setPositionId(int positionId) {
                    this.positionId = positionId;
                }
            }

            public static class Exterior_pBean {
            }

            public static class MileageDataBean {
                private int status;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }
        }

        public static class CarInfoBean {
            private String carAge;
            private String lastTime;
            private String averageYear;
            private String maxMileage;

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

            public String getAverageYear() {
                return averageYear;
            }

            public void setAverageYear(String averageYear) {
                this.averageYear = averageYear;
            }

            public String getMaxMileage() {
                return maxMileage;
            }

            public void setMaxMileage(String maxMileage) {
                this.maxMileage = maxMileage;
            }
        }
    }
}
