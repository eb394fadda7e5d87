/*
 * Holds a parsed report reply as nested classes. The root keeps one DataBeanXX with the VIN, a
 * brand image link, title strings, a maintenance section and an insurance section. Each section
 * pairs a status int and message strings (maintenanceInfo or insuranceInfo, plus failInfo) with
 * one data object, unlike the list-based sections of GradePengZhuangBean. Only getters exist, so
 * values are set by reflection during parsing and nothing here computes or validates. Keys missing
 * from the reply leave null or 0, so readers null-check each step, for example
 * getData().getMainData().getData().getFeatureList().
 */
package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

/** Reply model filled from the server's JSON by PengZhuangRecordActivity. */
public class PengZhuangMode {
    /**
     * The only top-level field. It is null when the reply has no data object.
     */
    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX {
        private String brandImgUrl;
        private String vin;
        private String vin_details;
        /**
         * The getter returns the held list itself, not a copy, so a change made through it affects
         * every reader.
         */
        private List<String> title;
        private MainDataBean mainData;
        private InsuranceDataBeanX insuranceData;

        public String getBrandImgUrl() {
            return brandImgUrl;
        }

        public String getVin() {
            return vin;
        }

        public String getVin_details() {
            return vin_details;
        }

        public List<String> getTitle() {
            return title;
        }

        public MainDataBean getMainData() {
            return mainData;
        }

        public InsuranceDataBeanX getInsuranceData() {
            return insuranceData;
        }

        /**
         * Maintenance section with a status, one message for success and one for failure, and a
         * single DataBean rather than a list. The reader decides which text to show from the
         * status.
         */
        public static class MainDataBean {
            private int status;
            private String maintenanceInfo;
            private String failInfo;
            /**
             * One object, not a list. It is null when the key is absent, whatever the status says.
             */
            private DataBean data;

            public int getStatus() {
                return status;
            }

            public String getMaintenanceInfo() {
                return maintenanceInfo;
            }

            public String getFailInfo() {
                return failInfo;
            }

            public DataBean getData() {
                return data;
            }

            /**
             * Maintenance detail holding times and last mileage as text, plus lists of features,
             * query rows, standalone rows and explanation lines. Each list is null when its key is
             * absent, so readers must handle both an empty section and a missing one.
             */
            public static class DataBean {
                private String firstInfoTime;
                private String lastInfoTime;
                /**
                 * The field is spelled lastInfomile. With no setter or annotation it is filled by
                 * reflection, so under the usual name-based mapping a rename would change which
                 * key fills it.
                 */
                private String lastInfomile;
                private AgreementBean agreement;
                private List<FeatureListBean> featureList;
                private List<QueryTextBean> queryText;
                private List<IndependentTextBean> independentText;
                private List<String> explainInfo;

                public String getFirstInfoTime() {
                    return firstInfoTime;
                }

                public String getLastInfoTime() {
                    return lastInfoTime;
                }

                public String getLastInfomile() {
                    return lastInfomile;
                }

                public AgreementBean getAgreement() {
                    return agreement;
                }

                public List<FeatureListBean> getFeatureList() {
                    return featureList;
                }

                public List<QueryTextBean> getQueryText() {
                    return queryText;
                }

                public List<IndependentTextBean> getIndependentText() {
                    return independentText;
                }

                public List<String> getExplainInfo() {
                    return explainInfo;
                }

                /**
                 * A standalone row with the same seven fields as QueryTextBean, in a separate
                 * class. It uses detail where the grade report's rows use project.
                 */
                public static class IndependentTextBean {
                    private int status;
                    private String date;
                    private String mileage;
                    private String type;
                    private String detail;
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

                    public String getDetail() {
                        return detail;
                    }

                    public String getMaterials() {
                        return materials;
                    }

                    public String getOther() {
                        return other;
                    }
                }

                /**
                 * A query row whose status is an int, while FeatureListBean's status is a String.
                 */
                public static class QueryTextBean {
                    private int status;
                    private String date;
                    private String mileage;
                    private String type;
                    private String detail;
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

                    public String getDetail() {
                        return detail;
                    }

                    public String getMaterials() {
                        return materials;
                    }

                    public String getOther() {
                        return other;
                    }
                }

                /**
                 * Agreement text for the maintenance section. InsuranceDataBeanX.DataBeanX has its
                 * own AgreementBean of the same shape, and the two are different types.
                 */
                public static class AgreementBean {
                    private String info;

                    public String getInfo() {
                        return info;
                    }
                }

                /**
                 * A feature entry held entirely as Strings, status included, so it is compared as
                 * text rather than as a number.
                 */
                public static class FeatureListBean {
                    private String key;
                    private String status;
                    private String detail;
                    private String title;

                    public String getKey() {
                        return key;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public String getDetail() {
                        return detail;
                    }

                    public String getTitle() {
                        return title;
                    }
                }
            }
        }

        /**
         * Insurance section with the same status, info and failInfo pattern as MainDataBean,
         * holding a single DataBeanX.
         */
        public static class InsuranceDataBeanX {
            private int status;
            private String insuranceInfo;
            private String failInfo;
            private DataBeanX data;

            public int getStatus() {
                return status;
            }

            public String getInsuranceInfo() {
                return insuranceInfo;
            }

            public String getFailInfo() {
                return failInfo;
            }

            public DataBeanX getData() {
                return data;
            }

            /**
             * Insurance summary with three counts and three amounts, all Strings, plus the row
             * list. The totals come from the server as given; this class does not sum them from
             * the rows.
             */
            public static class DataBeanX {
                private String claimCount;
                private String renewCount;
                private String repairCount;
                private String renewMoney;
                private String claimMoney;
                private String repairMoney;
                private List<InsuranceDataBean> insuranceData;
                private AgreementBean agreement;

                public String getClaimCount() {
                    return claimCount;
                }

                public String getRenewCount() {
                    return renewCount;
                }

                public String getRepairCount() {
                    return repairCount;
                }

                public String getRenewMoney() {
                    return renewMoney;
                }

                public String getClaimMoney() {
                    return claimMoney;
                }

                public String getRepairMoney() {
                    return repairMoney;
                }

                public List<InsuranceDataBean> getInsuranceData() {
                    return insuranceData;
                }

                public AgreementBean getAgreement() {
                    return agreement;
                }

                /**
                 * An insurance row of date, money, project and desc, all text. The key here is
                 * desc, while the grade report's insurance rows use description.
                 */
                public static class InsuranceDataBean {
                    private String date;
                    private String money;
                    private String project;
                    private String desc;

                    public String getDate() {
                        return date;
                    }

                    public String getMoney() {
                        return money;
                    }

                    public String getProject() {
                        return project;
                    }

                    public String getDesc() {
                        return desc;
                    }
                }

                public static class AgreementBean {
                    private String info;

                    public String getInfo() {
                        return info;
                    }
                }
            }
        }
    }
}
