/*
 * Holds a parsed record-detail reply. The root's DataBeanX carries the VIN code, VIN details, a
 * brand image link, a report link and the maintenance section. That section wraps one DataBean
 * with first and last record times, last mileage, an agreement, and lists of query rows,
 * standalone rows, features and explanation lines. The shape matches the maintenance part of
 * PengZhuangMode without its status and fail text, and the query rows here also carry image links.
 * Only getters exist, so values come in by reflection during parsing, and absent keys leave null
 * or 0.
 */
package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

/** Reply model of Config.Search_detail_1_3, filled from the server's JSON by QuickRecordViewPresenterImpl. */
public class WeibaoSuessMode {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private MainDataBean mainData;
        private String brandImgUrl;
        /**
         * The VIN key here is vin_code, not vin as in PengZhuangMode and GradePengZhuangBean, so
         * code that reads several kinds of reply must use the matching getter.
         */
        private String vin_code;
        private String vin_details;
        /**
         * The report link is in snake case here, while GradePengZhuangBean uses reportUrl.
         */
        private String report_url;

        public MainDataBean getMainData() {
            return mainData;
        }

        public String getBrandImgUrl() {
            return brandImgUrl;
        }

        public String getVin_code() {
            return vin_code;
        }

        public String getVin_details() {
            return vin_details;
        }

        public String getReport_url() {
            return report_url;
        }

        /**
         * A wrapper with only a data object and no status or fail text, so the only sign of a
         * missing section is getData returning null.
         */
        public static class MainDataBean {
            private DataBean data;

            public DataBean getData() {
                return data;
            }

            /**
             * Each list is null when its key is absent, and the getters return the held lists
             * themselves, not copies.
             */
            public static class DataBean {
                private List<QueryTextBean> queryText;
                private List<IndependentTextBean> independentText;
                /**
                 * Explanation lines as plain strings, null if the key is absent.
                 */
                private List<String> explainInfo;
                private String firstInfoTime;
                private String lastInfoTime;
                private String lastInfomile;
                private AgreementBean agreement;
                private List<FeatureListBean> featureList;

                public List<QueryTextBean> getQueryText() {
                    return queryText;
                }

                public List<IndependentTextBean> getIndependentText() {
                    return independentText;
                }

                public List<String> getExplainInfo() {
                    return explainInfo;
                }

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

                /**
                 * A standalone row with the same fields as QueryTextBean except imgList.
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
                 * A query row with a list of image links. That list is null when the key is
                 * absent, so check it before iterating.
                 */
                public static class QueryTextBean {
                    private List<String> imgList;
                    private int status;
                    private String date;
                    private String mileage;
                    private String type;
                    private String detail;
                    private String materials;
                    private String other;

                    public List<String> getImgList() {
                        return imgList;
                    }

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
                 * Agreement text holder. It is a separate type from PengZhuangMode's AgreementBean
                 * despite having the same shape.
                 */
                public static class AgreementBean {
                    private String info;

                    public String getInfo() {
                        return info;
                    }
                }

                /**
                 * A feature entry with status as a String, unlike the int status of the row
                 * classes above.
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
    }
}
