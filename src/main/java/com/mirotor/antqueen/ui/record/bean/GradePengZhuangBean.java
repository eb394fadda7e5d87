/*
 * Holds a parsed maintenance-grade reply as a tree of plain nested classes. The root keeps one
 * DataBeanXX, which holds report links, display flags, a car summary, maintenance and insurance
 * sections, and a StateDataBean whose lists split the records by category. No class has setters or
 * a constructor, so the fields can only be filled by reflection when the reply is parsed. No
 * method computes or checks anything: data goes in as JSON and comes out through getters. Any key
 * missing from the reply leaves its field at Java's default, which is null for strings, objects
 * and lists and 0 for ints, so readers must null-check each step, for example
 * getData().getState_data().getWater().
 */
package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

/** Reply model of Config.MAINTENANCE_GRADE, filled from the server's JSON by GradePengZhuangRecordActivity. */
public class GradePengZhuangBean {
    /**
     * This is the only top-level field. If the reply has no data object it stays null and getData
     * returns null, so every read through this bean starts with a null check.
     */
    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    /**
     * The report payload. It mixes links, display flags, the car summary and the record sections,
     * and each one is filled on its own, so any of them can be absent while the others are
     * present.
     */
    public static class DataBeanXX {
        /**
         * This flag is a String, while is_package and is_feedback are ints. A string flag is
         * compared as text and an int flag as a number, and an absent string flag is null rather
         * than 0.
         */
        private String is_show_rating;
        /**
         * Links are held as plain strings. They are null when absent and are not checked as URLs
         * in this class.
         */
        private String ruleUrl;
        private String reportUrl;
        private String brandImgUrl;
        /**
         * An int flag. When the key is missing it reads as 0, which can't be told apart from an
         * explicit 0 in the reply.
         */
        private int is_package;
        private InsuranceDataBean insuranceData;
        private MainDataBean mainData;
        /**
         * Standalone text records. The element type spells its field materials, while
         * MainDataBean.DataBean spells it material, so the two element types are not
         * interchangeable.
         */
        private List<IndependentTextBean> independentText;
        private int is_feedback;
        private String isRedEnvelope;
        private AgreementBean agreement;
        private String brand_name;
        /**
         * The VIN exactly as the server sends it, with no format check here.
         */
        private String vin;
        /**
         * The date is kept as raw text. Nothing in this class parses it, so any formatting or
         * comparison is left to the reader.
         */
        private String date;
        private int carLevel;
        private String ratingLevelImg;
        private String maintenanceSpecialField;
        /**
         * Per-category record lists. getState_data returns null if the reply has no state_data,
         * and each list inside it can also be null on its own.
         */
        private StateDataBean state_data;
        private String exteriorImgUrl;
        /**
         * Summary figures for the car, all kept as Strings, so they must be parsed before any
         * arithmetic.
         */
        private CarInfoBean carInfo;

        public String getIs_show_rating() {
            return is_show_rating;
        }

        public String getRuleUrl() {
            return ruleUrl;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public String getBrandImgUrl() {
            return brandImgUrl;
        }

        public int getIs_package() {
            return is_package;
        }

        public InsuranceDataBean getInsuranceData() {
            return insuranceData;
        }

        public MainDataBean getMainData() {
            return mainData;
        }

        /**
         * Returns the list object held by the bean itself, not a copy, so any change made through
         * it is seen by every other reader of this bean.
         */
        public List<IndependentTextBean> getIndependentText() {
            return independentText;
        }

        public int getIs_feedback() {
            return is_feedback;
        }

        public String getIsRedEnvelope() {
            return isRedEnvelope;
        }

        public AgreementBean getAgreement() {
            return agreement;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getVin() {
            return vin;
        }

        public String getDate() {
            return date;
        }

        public int getCarLevel() {
            return carLevel;
        }

        public String getRatingLevelImg() {
            return ratingLevelImg;
        }

        public String getMaintenanceSpecialField() {
            return maintenanceSpecialField;
        }

        public StateDataBean getState_data() {
            return state_data;
        }

        public String getExteriorImgUrl() {
            return exteriorImgUrl;
        }

        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        /**
         * One standalone record row, with status as an int and the rest as text, including the
         * unparsed date and mileage.
         */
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

            public String getDate() {
                return date;
            }

            public String getMileage() {
                return mileage;
            }

            public String getType() {
                return type;
            }

            public String getProject() {
                return project;
            }

            public String getMaterials() {
                return materials;
            }

            public String getOther() {
                return other;
            }
        }

        /**
         * Maintenance section made of a status int and a list of rows, sent as separate keys.
         * Whatever status arrives, the list may still be null or empty, so callers check both.
         */
        public static class MainDataBean {
            private int status;
            private List<DataBean> data;

            public int getStatus() {
                return status;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * A row of the main maintenance list. It has the same shape as WaterBean, FireBean and
             * RecallBean but is a distinct type, so a list of one cannot be assigned to a list of
             * another.
             */
            public static class DataBean {
                private int status;
                private String date;
                /**
                 * Mileage is text, not a number, so sorting or summing rows needs parsing first,
                 * and the reader has to handle a non-numeric value.
                 */
                private String mileage;
                private String type;
                private String project;
                private String material;
                private String other;

                public int getStatus() {
                    return status;
                }

                public String getDate() {
                    return date;
                }

                public String getMileage() {
                    return mileage;
                }

                public String getType() {
                    return type;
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
            }
        }

        /**
         * Splits records by category into ten lists. The lists ending in _p hold position entries
         * (id, name, abnormal word), the others hold dated record rows, and mileageData holds only
         * status, mileage and date.
         */
        public static class StateDataBean {
            private List<WaterBean> water;
            private List<FireBean> fire;
            private List<RecallBean> recall;
            /**
             * These are position entries, not dated rows. Nothing in these classes ties an entry
             * here to a row in body_part, so any pairing is left to the reader.
             */
            private List<BodyPartPBean> body_part_p;
            private List<BodyPartBean> body_part;
            private List<ImportantBean> important;
            private List<ImportantPBean> important_p;
            private List<ExteriorPBean> exterior_p;
            private List<ExteriorBean> exterior;
            private List<MileageDataBean> mileageData;

            public List<WaterBean> getWater() {
                return water;
            }

            public List<FireBean> getFire() {
                return fire;
            }

            public List<RecallBean> getRecall() {
                return recall;
            }

            public List<BodyPartPBean> getBody_part_p() {
                return body_part_p;
            }

            public List<BodyPartBean> getBody_part() {
                return body_part;
            }

            public List<ImportantBean> getImportant() {
                return important;
            }

            public List<ImportantPBean> getImportant_p() {
                return important_p;
            }

            public List<ExteriorPBean> getExterior_p() {
                return exterior_p;
            }

            public List<ExteriorBean> getExterior() {
                return exterior;
            }

            public List<MileageDataBean> getMileageData() {
                return mileageData;
            }

            /**
             * A position entry whose type int is named exterior_part_type. Its sibling
             * BodyPartPBean uses body_part_type, so the two are not interchangeable even though
             * each holds four matching values.
             */
            public static class ExteriorPBean {
                private int positionId;
                private int exterior_part_type;
                private String positionName;
                private String abnormalWord;

                public int getPositionId() {
                    return positionId;
                }

                public int getExterior_part_type() {
                    return exterior_part_type;
                }

                public String getPositionName() {
                    return positionName;
                }

                public String getAbnormalWord() {
                    return abnormalWord;
                }
            }

            public static class BodyPartPBean {
                private int positionId;
                private int body_part_type;
                private String positionName;
                private String abnormalWord;

                public int getPositionId() {
                    return positionId;
                }

                public int getBody_part_type() {
                    return body_part_type;
                }

                public String getPositionName() {
                    return positionName;
                }

                public String getAbnormalWord() {
                    return abnormalWord;
                }
            }

            /**
             * A position entry with no type field, unlike ExteriorPBean and BodyPartPBean.
             */
            public static class ImportantPBean {
                private String positionName;
                private String abnormalWord;
                private int positionId;

                public String getPositionName() {
                    return positionName;
                }

                public String getAbnormalWord() {
                    return abnormalWord;
                }

                public int getPositionId() {
                    return positionId;
                }
            }

            /**
             * A dated row that carries both a String type and an int types. These are separate
             * keys, so reading one tells nothing about the other.
             */
            public static class BodyPartBean {
                private int status;
                private String date;
                private String mileage;
                private String type;
                private String project;
                private String material;
                private String other;
                /**
                 * An absent types key leaves 0 here, so 0 can't be told apart from a missing
                 * value.
                 */
                private int types;

                public int getStatus() {
                    return status;
                }

                public String getDate() {
                    return date;
                }

                public String getMileage() {
                    return mileage;
                }

                public String getType() {
                    return type;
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

                public int getTypes() {
                    return types;
                }
            }

            /**
             * A dated row with the same seven fields as FireBean and RecallBean, but in a separate
             * class.
             */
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

                public String getDate() {
                    return date;
                }

                public String getMileage() {
                    return mileage;
                }

                public String getType() {
                    return type;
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
            }

            /**
             * A row with only status, mileage and date. Code that walks every state list the same
             * way cannot rely on type, project or material being present here.
             */
            public static class MileageDataBean {
                private int status;
                private String mileage;
                private String date;

                public int getStatus() {
                    return status;
                }

                public String getMileage() {
                    return mileage;
                }

                public String getDate() {
                    return date;
                }
            }

            /**
             * Holds the same eight values as BodyPartBean and ImportantBean, but is a separate
             * class.
             */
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

                public String getDate() {
                    return date;
                }

                public String getMileage() {
                    return mileage;
                }

                public String getType() {
                    return type;
                }

                public String getProject() {
                    return project;
                }

                public String getMaterial() {
                    return material;
                }

                public int getTypes() {
                    return types;
                }

                public String getOther() {
                    return other;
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

                public String getDate() {
                    return date;
                }

                public String getMileage() {
                    return mileage;
                }

                public String getType() {
                    return type;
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

                public String getDate() {
                    return date;
                }

                public String getMileage() {
                    return mileage;
                }

                public String getType() {
                    return type;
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

                public int getTypes() {
                    return types;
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

                public String getDate() {
                    return date;
                }

                public String getMileage() {
                    return mileage;
                }

                public String getType() {
                    return type;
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
            }
        }

        /**
         * Insurance section made of a list of rows and a status int, sent as separate keys, so the
         * list can be null even when a status is present.
         */
        public static class InsuranceDataBean {
            private List<DataBeanX> data;
            private int status;

            public List<DataBeanX> getData() {
                return data;
            }

            public int getStatus() {
                return status;
            }

            /**
             * An insurance row. It has description and money but no mileage, unlike the
             * maintenance rows.
             */
            public static class DataBeanX {
                private int status;
                private String date;
                private String type;
                private String project;
                private String material;
                private String description;
                /**
                 * The amount is text, so summing rows needs each value parsed, and the caller
                 * handles any value that fails to parse.
                 */
                private String money;

                public int getStatus() {
                    return status;
                }

                public String getDate() {
                    return date;
                }

                public String getType() {
                    return type;
                }

                public String getProject() {
                    return project;
                }

                public String getMaterial() {
                    return material;
                }

                public String getDescription() {
                    return description;
                }

                public String getMoney() {
                    return money;
                }
            }
        }

        /**
         * A wrapper with a single info string. If the agreement object is absent, getAgreement
         * returns null rather than an empty info.
         */
        public static class AgreementBean {
            private String info;

            public String getInfo() {
                return info;
            }
        }

        /**
         * Car figures such as age and mileage, all as Strings straight from the reply, so the
         * reader parses them before comparing or computing.
         */
        public static class CarInfoBean {
            private String carAge;
            private String lastTime;
            private String averageYear;
            private String maxMileage;

            public String getCarAge() {
                return carAge;
            }

            public String getLastTime() {
                return lastTime;
            }

            public String getAverageYear() {
                return averageYear;
            }

            public String getMaxMileage() {
                return maxMileage;
            }
        }
    }
}
