/*
 * Holds a response with a numeric code, a message and a nested data block for a VIN query: image
 * and report URLs, VIN fields, a main-data section with status, info text and a deeper DataBean,
 * an untyped insurance list and a title list. Each level is a static nested class with plain
 * getters and setters, so callers walk data, then mainData, then data, then agreement. Nothing is
 * set by default, so reference fields start null and each step needs a null check, while int
 * fields start at zero.
 */
package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

public class OldWeibaoSussessBean {

    /**
     * An unset code reads as 0, the int default.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called; every nested field is reached through this reference.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * The payload under data; the X suffix keeps its name apart from the MainDataBean.DataBean
     * nested deeper in this class.
     */
    public static class DataBeanX {

        private String img_url;
        private String vin;
        private String vin_code;
        private String vin_details;
        private String brandImgUrl;
        private String report_url;
        private MainDataBean mainData;
        /**
         * Declared with a wildcard element type, so elements can be read only as Object and
         * nothing but null can be added through this reference.
         */
        private List<?> insuranceData;
        /**
         * Null when never set, so check before iterating.
         */
        private List<String> title;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getVin_code() {
            return vin_code;
        }

        public void setVin_code(String vin_code) {
            this.vin_code = vin_code;
        }

        public String getVin_details() {
            return vin_details;
        }

        public void setVin_details(String vin_details) {
            this.vin_details = vin_details;
        }

        public String getBrandImgUrl() {
            return brandImgUrl;
        }

        public void setBrandImgUrl(String brandImgUrl) {
            this.brandImgUrl = brandImgUrl;
        }

        public String getReport_url() {
            return report_url;
        }

        public void setReport_url(String report_url) {
            this.report_url = report_url;
        }

        public MainDataBean getMainData() {
            return mainData;
        }

        public void setMainData(MainDataBean mainData) {
            this.mainData = mainData;
        }

        public List<?> getInsuranceData() {
            return insuranceData;
        }

        public void setInsuranceData(List<?> insuranceData) {
            this.insuranceData = insuranceData;
        }

        public List<String> getTitle() {
            return title;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }

        /**
         * Groups status, several info strings, a token and a nested DataBean; status and
         * is_new_img are ints, so absent values read as 0 rather than null.
         */
        public static class MainDataBean {

            private int status;
            private String maintenanceInfo;
            private String failInfo;
            /**
             * Shares the name data with the outer field but has a different type, the DataBean
             * declared just below.
             */
            private DataBean data;
            private String maintenanceSpecialField;
            private int is_new_img;
            private String token;
            private String independentAgreement;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getMaintenanceInfo() {
                return maintenanceInfo;
            }

            public void setMaintenanceInfo(String maintenanceInfo) {
                this.maintenanceInfo = maintenanceInfo;
            }

            public String getFailInfo() {
                return failInfo;
            }

            public void setFailInfo(String failInfo) {
                this.failInfo = failInfo;
            }

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public int getIs_new_img() {
                return is_new_img;
            }

            public void setIs_new_img(int is_new_img) {
                this.is_new_img = is_new_img;
            }

            public String getMaintenanceSpecialField() {
                return maintenanceSpecialField;
            }

            public void setMaintenanceSpecialField(String maintenanceSpecialField) {
                this.maintenanceSpecialField = maintenanceSpecialField;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getIndependentAgreement() {
                return independentAgreement;
            }

            public void setIndependentAgreement(String independentAgreement) {
                this.independentAgreement = independentAgreement;
            }

            /**
             * Times and mileage are kept as strings, so any ordering or arithmetic on them needs a
             * parse first.
             */
            public static class DataBean {

                private String lastInfoTime;
                private String firstInfoTime;
                private String lastInfomile;
                private AgreementBean agreement;
                private String line;
                /**
                 * queryImg and explainInfo are string lists; independentText uses a wildcard like
                 * insuranceData above, so its items come back as Object.
                 */
                private List<String> queryImg;
                private List<String> explainInfo;
                private List<?> independentText;

                public String getLastInfoTime() {
                    return lastInfoTime;
                }

                public void setLastInfoTime(String lastInfoTime) {
                    this.lastInfoTime = lastInfoTime;
                }

                public String getFirstInfoTime() {
                    return firstInfoTime;
                }

                public void setFirstInfoTime(String firstInfoTime) {
                    this.firstInfoTime = firstInfoTime;
                }

                public String getLastInfomile() {
                    return lastInfomile;
                }

                public void setLastInfomile(String lastInfomile) {
                    this.lastInfomile = lastInfomile;
                }

                public AgreementBean getAgreement() {
                    return agreement;
                }

                public void setAgreement(AgreementBean agreement) {
                    this.agreement = agreement;
                }

                public String getLine() {
                    return line;
                }

                public void setLine(String line) {
                    this.line = line;
                }

                public List<String> getQueryImg() {
                    return queryImg;
                }

                public void setQueryImg(List<String> queryImg) {
                    this.queryImg = queryImg;
                }

                public List<String> getExplainInfo() {
                    return explainInfo;
                }

                public void setExplainInfo(List<String> explainInfo) {
                    this.explainInfo = explainInfo;
                }

                public List<?> getIndependentText() {
                    return independentText;
                }

                public void setIndependentText(List<?> independentText) {
                    this.independentText = independentText;
                }

                /**
                 * Holds two strings, title and info; the comment below gives sample values for
                 * both.
                 */
                public static class AgreementBean {
                    /**
                     * title : 质保条款
                     * info : 查询结论仅针对本次车辆VIN，结果仅[供参考]，不构成法律承认条件
                     */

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
            }
        }
    }
}
