/*
 * Maps a maintenance detail reply into a tree. At the top sit a code and a msg. The DataBean holds
 * vehicle facts, maintenance and insurance record lists, topHot's water/fire/body-part/mileage
 * summary, important's per-part findings and a config-button block. Every class, including the
 * outer IdBean and AbnormalWordBean, implements Serializable, so the parsed reply can be written
 * by Java serialization as one graph. A new non-null field whose class is not Serializable would
 * make that throw NotSerializableException. IdBean's setSpecialField is the only setter here.
 */
package com.mirotor.newAntQueen.bean;

import java.io.Serializable;
import java.util.List;

/** Reply model of Config.GET_DETAIL_MAINTENANCE, filled from the server's JSON by RecordPresenterImpl, MaintenanceDetailActivity2, MaintenanceDetailActivity. */
public class DetailBean implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Before or without a value from the reply, int fields read 0 and references null. isPackage,
     * isShowWarning, isShowRating and carLevel are ints, while the config-button flags are
     * strings, so check each field's type before comparing.
     */
    public static class DataBean implements Serializable {
        /**
         * An int, so callers compare numbers rather than text.
         */
        private int isPackage;
        private String vin;
        private String brandName;
        /**
         * A single object with title and info, unlike the key/url agreement lists of the middle
         * replies.
         */
        private AgreementBean agreement;
        private String titleAgreement;
        /**
         * Groups water, fire, body-part and mileage data. Each level can be null, so a chain such
         * as getTopHot().getWater().getStatus() needs a check at every step.
         */
        private TopHotBean topHot;
        /**
         * One slot per vehicle part, eleven in all, each with its own status and findings.
         */
        private ImportantBean important;
        private String maintenanceSpecialField;
        private int isShowWarning;
        /**
         * Records keep reply order; nothing here sorts them by date or mileage.
         */
        private List<MaintenanceDataBean> maintenanceData;
        private List<InsuranceDataBean> insuranceData;
        private int isShowRating;
        /**
         * The field name follows the reply's snake_case key, unlike the camelCase fields around
         * it.
         */
        private List<InsuranceOtherDetailBean> insurance_other_detail;
        /**
         * reportUrl and ruleUrl are plain strings; nothing here parses them as URLs.
         */
        private String reportUrl;
        private ConfigBtnBean configBtn;
        /**
         * Dates, ages and mileages in this block are plain text with no parsing.
         */
        private String date;
        /**
         * Same names as MileageDataBean.maxMileage and averageYear but separate fields; nothing
         * here keeps the two copies equal.
         */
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

        public String getVin() {
            return vin;
        }

        public String getBrandName() {
            return brandName;
        }

        public AgreementBean getAgreement() {
            return agreement;
        }

        public String getTitleAgreement() {
            return titleAgreement;
        }

        public TopHotBean getTopHot() {
            return topHot;
        }

        public ImportantBean getImportant() {
            return important;
        }

        public String getMaintenanceSpecialField() {
            return maintenanceSpecialField;
        }

        public int getIsShowWarning() {
            return isShowWarning;
        }

        public List<MaintenanceDataBean> getMaintenanceData() {
            return maintenanceData;
        }

        public List<InsuranceDataBean> getInsuranceData() {
            return insuranceData;
        }

        public int getIsShowRating() {
            return isShowRating;
        }

        public List<InsuranceOtherDetailBean> getInsurance_other_detail() {
            return insurance_other_detail;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public ConfigBtnBean getConfigBtn() {
            return configBtn;
        }

        public String getDate() {
            return date;
        }

        public String getMaxMileage() {
            return maxMileage;
        }

        public String getCarAge() {
            return carAge;
        }

        public String getLastTime() {
            return lastTime;
        }

        public String getBrandImgUrl() {
            return brandImgUrl;
        }

        public String getAverageYear() {
            return averageYear;
        }

        public String getRuleUrl() {
            return ruleUrl;
        }

        public int getCarLevel() {
            return carLevel;
        }

        /**
         * One maintenance record. Its date and mileage are strings, so text order differs from
         * numeric order: "9000" sorts after "12000" because '9' is greater than '1'.
         */
        public static class MaintenanceDataBean implements Serializable {
            private String date;
            private String mileage;
            /**
             * type and hintMsg are free text taken as the reply gives them.
             */
            private String type;
            private String hintMsg;
            /**
             * status and is4s are ints and read 0 when unset, which cannot be told apart from a
             * sent 0.
             */
            private int status;
            private int is4s;
            private String project;
            private String material;
            private String other;
            /**
             * The record id is a String, unlike the int status fields beside it.
             */
            private String id;

            public String getDate() {
                return date;
            }

            public String getMileage() {
                return mileage;
            }

            public String getType() {
                return type;
            }

            public String getHintMsg() {
                return hintMsg;
            }

            public int getStatus() {
                return status;
            }

            public int getIs4s() {
                return is4s;
            }

            public String getProject() {
                return project;
            }

            public String getMaterial() {
                return material;
            }

            public String getOther() {
                return other;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * totalPrice is the reply's own string and is not computed from the list. For example,
         * quantity "2" at unitPrice "15.5" gives 31 only once a caller parses and multiplies them.
         */
        public static class InsuranceOtherDetailBean implements Serializable {
            private String date;
            private String totalPrice;
            private List<ListBeanX> list;

            public String getDate() {
                return date;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            /**
             * Quantity and unit price are both text, so any arithmetic needs parsing first.
             */
            public static class ListBeanX implements Serializable {
                private String material;
                private String quantity;
                private String unitPrice;

                public String getMaterial() {
                    return material;
                }

                public String getQuantity() {
                    return quantity;
                }

                public String getUnitPrice() {
                    return unitPrice;
                }
            }
        }

        /**
         * One insurance record with four separate money strings; this class adds none of them up.
         */
        public static class InsuranceDataBean implements Serializable {
            private String date;
            private String project;
            private String description;
            private String material;
            private String damage_money;
            private String repair_money;
            private String renewal_amount;
            private String other_amount;
            private String id;

            public String getDate() {
                return date;
            }

            public String getProject() {
                return project;
            }

            public String getDescription() {
                return description;
            }

            public String getMaterial() {
                return material;
            }

            public String getDamage_money() {
                return damage_money;
            }

            public String getRepair_money() {
                return repair_money;
            }

            public String getRenewal_amount() {
                return renewal_amount;
            }

            public String getOther_amount() {
                return other_amount;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * Its four members are independent objects; any member the reply omits stays null while
         * the others are filled.
         */
        public static class TopHotBean implements Serializable {
            private WaterBean water;
            private FireBean fire;
            private BodyPartBean bodyPart;
            private MileageDataBean mileageData;

            public WaterBean getWater() {
                return water;
            }

            public FireBean getFire() {
                return fire;
            }

            public BodyPartBean getBodyPart() {
                return bodyPart;
            }

            public MileageDataBean getMileageData() {
                return mileageData;
            }

            /**
             * num is a String while status is an int; list holds the individual mileage readings
             * in reply order.
             */
            public static class MileageDataBean implements Serializable {
                private int status;
                private String averageYear;
                private String num;
                private List<ListBean> list;
                private String maxMileage;

                public int getStatus() {
                    return status;
                }

                public String getAverageYear() {
                    return averageYear;
                }

                public String getNum() {
                    return num;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public String getMaxMileage() {
                    return maxMileage;
                }

                /**
                 * Each reading carries its own int status, apart from the summary status above.
                 */
                public static class ListBean implements Serializable {
                    private int status;
                    private String date;
                    /**
                     * Mileage and date are text, as in MaintenanceDataBean, so compare them
                     * numerically only after parsing.
                     */
                    private String mileage;

                    public int getStatus() {
                        return status;
                    }

                    public String getDate() {
                        return date;
                    }

                    public String getMileage() {
                        return mileage;
                    }
                }
            }

            /**
             * Shares status, abnormalWord, id and specialField with FireBean, BodyPartBean and ten
             * of the ImportantBean parts. Yet each is its own class with no common supertype, so
             * generic handling has to be written per type.
             */
            public static class WaterBean implements Serializable {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                /**
                 * Despite its singular name, this is a list of IdBean entries.
                 */
                private List<IdBean> id;
                /**
                 * A part-level specialField, separate from the specialField on each IdBean in the
                 * id list.
                 */
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public String getSpecialField() {
                    return specialField;
                }
            }

            public static class FireBean implements Serializable {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public String getSpecialField() {
                    return specialField;
                }
            }

            /**
             * Sits under topHot rather than important, though it has the same four fields as the
             * part classes there.
             */
            public static class BodyPartBean implements Serializable {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public String getSpecialField() {
                    return specialField;
                }
            }
        }

        /**
         * title and info are text only; this class does not parse or format them.
         */
        public static class AgreementBean implements Serializable {
            private String title;
            private String info;

            public String getTitle() {
                return title;
            }

            public String getInfo() {
                return info;
            }
        }

        /**
         * Every slot except other has the same four fields; other drops specialField.
         */
        public static class ImportantBean implements Serializable {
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

            public AirbagBean getAirbag() {
                return airbag;
            }

            public GearboxBean getGearbox() {
                return gearbox;
            }

            public ChassisBean getChassis() {
                return chassis;
            }

            public AirConditionerBean getAirConditioner() {
                return airConditioner;
            }

            public CarDoorBean getCarDoor() {
                return carDoor;
            }

            public FenderBean getFender() {
                return fender;
            }

            public BumperBean getBumper() {
                return bumper;
            }

            public MachineCoverBean getMachineCover() {
                return machineCover;
            }

            public CarRoofBean getCarRoof() {
                return carRoof;
            }

            public OtherBean getOther() {
                return other;
            }

            /**
             * First of ten identically shaped part classes; a change to that shape has to be
             * repeated in each of them by hand.
             */
            public static class EngineBean implements Serializable {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public String getSpecialField() {
                    return specialField;
                }
            }

            public static class AirbagBean implements Serializable {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public String getSpecialField() {
                    return specialField;
                }
            }

            /**
             * Same shape as EngineBean; only the slot it fills in ImportantBean differs.
             */
            public static class GearboxBean implements Serializable {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public String getSpecialField() {
                    return specialField;
                }
            }

            public static class ChassisBean implements Serializable {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public String getSpecialField() {
                    return specialField;
                }
            }

            public static class AirConditionerBean implements Serializable {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public String getSpecialField() {
                    return specialField;
                }
            }

            public static class CarDoorBean implements Serializable {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public String getSpecialField() {
                    return specialField;
                }
            }

            public static class FenderBean implements Serializable {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public String getSpecialField() {
                    return specialField;
                }
            }

            public static class BumperBean implements Serializable {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public String getSpecialField() {
                    return specialField;
                }
            }

            public static class MachineCoverBean implements Serializable {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public String getSpecialField() {
                    return specialField;
                }
            }

            public static class CarRoofBean implements Serializable {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;
                private String specialField;

                public int getStatus() {
                    return status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }

                public String getSpecialField() {
                    return specialField;
                }
            }

            /**
             * Lacks specialField, unlike the other ten parts, so this slot carries no part-level
             * specialField.
             */
            public static class OtherBean implements Serializable {
                private int status;
                private List<AbnormalWordBean> abnormalWord;
                private List<IdBean> id;

                public int getStatus() {
                    return status;
                }

                public List<AbnormalWordBean> getAbnormalWord() {
                    return abnormalWord;
                }

                public List<IdBean> getId() {
                    return id;
                }
            }
        }

        /**
         * showConfigBtn and isPayOrder are text flags, not booleans, so callers compare exact
         * strings.
         */
        public static class ConfigBtnBean implements Serializable {
            private String showConfigBtn;
            private String isPayOrder;
            /**
             * Token kept as an opaque string.
             */
            private String carModelToken;

            public String getShowConfigBtn() {
                return showConfigBtn;
            }

            public String getIsPayOrder() {
                return isPayOrder;
            }

            public String getCarModelToken() {
                return carModelToken;
            }
        }
    }

    /**
     * Declared on DetailBean rather than inside DataBean so all part classes share one type. It
     * and AbnormalWordBean sit at the outer level but still implement Serializable.
     */
    public static class IdBean implements Serializable {
        private String specialField;
        /**
         * types is an int and reads 0 when unset.
         */
        private int types;
        private String id;

        public String getSpecialField() {
            return specialField;
        }

        /**
         * The only setter in this tree. It overwrites the parsed value in place, so every holder
         * of this object sees the change, and Java serialization then writes the new value.
         */
        public void setSpecialField(String specialField) {
            this.specialField = specialField;
        }

        public int getTypes() {
            return types;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * A pair of texts used by every part's abnormalWord list.
     */
    public static class AbnormalWordBean implements Serializable {
        private String positionName;
        private String abnormalWord;

        public String getPositionName() {
            return positionName;
        }

        public String getAbnormalWord() {
            return abnormalWord;
        }
    }
}
