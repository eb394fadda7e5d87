/*
 * Holds a response with the same outline as OldWeibaoSussessBean: a code, a message and a data
 * block with VIN fields, URLs, a main-data section and titles. Unlike that class, insuranceData
 * here is a typed object, InsuranceDataBeanX, carrying its own status and message plus counts,
 * money totals, an agreement and a list of item records. Every class nests statically in its
 * parent and exposes plain getters and setters, so a caller reads top down, data, then
 * insuranceData, then data, then insuranceData, with a null check at each step.
 */
package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

public class PengZhuangOldImageMode {

    /**
     * Unset, this reads as 0.
     */
    private int code;
    private String msg;
    /**
     * The XX suffix is needed: InsuranceDataBeanX.DataBeanX is nested inside this class, and Java
     * rejects a nested class whose simple name equals that of an enclosing class.
     */
    private DataBeanXX data;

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

    public DataBeanXX getData() {
        return data;
    }

    public void setData(DataBeanXX data) {
        this.data = data;
    }

    /**
     * Payload of the response; the same fields as the other bean's data block except that
     * insuranceData is an object, not a list.
     */
    public static class DataBeanXX {

        private String img_url;
        private String vin;
        private String vin_code;
        private String vin_details;
        private String brandImgUrl;
        private String report_url;
        private MainDataBean mainData;
        /**
         * Typed as one object with its own status and totals, where OldWeibaoSussessBean uses an
         * untyped list under the same name.
         */
        private InsuranceDataBeanX insuranceData;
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

        public InsuranceDataBeanX getInsuranceData() {
            return insuranceData;
        }

        public void setInsuranceData(InsuranceDataBeanX insuranceData) {
            this.insuranceData = insuranceData;
        }

        public List<String> getTitle() {
            return title;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }

        /**
         * Same fields as the MainDataBean in OldWeibaoSussessBean, but a separate class, so an
         * instance of one cannot be passed where the other is expected.
         */
        public static class MainDataBean {

            private int status;
            private String maintenanceInfo;
            private String failInfo;
            private DataBean data;
            private String maintenanceSpecialField;
            /**
             * An int flag; when unset it reads 0.
             */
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
             * explainInfo is declared first here, but field order does not change what the getters
             * and setters read or write.
             */
            public static class DataBean {
                private List<String> explainInfo;

                private String lastInfoTime;
                private String firstInfoTime;
                private String lastInfomile;
                private AgreementBean agreement;
                private String line;
                private List<String> queryImg;
                /**
                 * Wildcard element type: items read back as Object and only null can be added.
                 */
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

                // Single-string overload; the value is ignored.
                public void setQueryImg(String queryImg) {

                }

                /**
                 * Stores the list that getQueryImg returns; until it is called, getQueryImg
                 * returns null.
                 */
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
                 * Same two string fields as the agreement class in the other response bean, with
                 * sample values in the comment below.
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

        /**
         * A sub-result with its own status, message, failure and info strings, and a DataBeanX of
         * counts and totals; the sample below shows empty failInfo and insuranceInfo and an empty
         * insuranceData array.
         */
        public static class InsuranceDataBeanX {
            /**
             * status : 1
             * msg : 成功
             * failInfo :
             * insuranceInfo :
             * data : {"claimCount":0,"renewCount":0,"repairCount":0,"renewMoney":0,"repairMoney":0,"claimMoney":0,"agreement":{"title":"质保条款","info":"查询结论仅针对本次车辆VIN，结果仅[供参考]，不构成法律承认条件"},"insuranceData":[]}
             */

            private int status;
            private String msg;
            private String failInfo;
            private String insuranceInfo;
            /**
             * This DataBeanX is the class nested below, not the outer DataBeanXX; it holds claim,
             * renew and repair counts, money totals, an agreement and item records.
             */
            private DataBeanX data;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getFailInfo() {
                return failInfo;
            }

            public void setFailInfo(String failInfo) {
                this.failInfo = failInfo;
            }

            public String getInsuranceInfo() {
                return insuranceInfo;
            }

            public void setInsuranceInfo(String insuranceInfo) {
                this.insuranceInfo = insuranceInfo;
            }

            public DataBeanX getData() {
                return data;
            }

            public void setData(DataBeanX data) {
                this.data = data;
            }

            public static class DataBeanX {
                /**
                 * claimCount : 0
                 * renewCount : 0
                 * repairCount : 0
                 * renewMoney : 0
                 * repairMoney : 0
                 * claimMoney : 0
                 * agreement : {"title":"质保条款","info":"查询结论仅针对本次车辆VIN，结果仅[供参考]，不构成法律承认条件"}
                 * insuranceData : []
                 */

                private int claimCount;
                /**
                 * Counts are ints that default to 0, matching the zeros in the sample above, so an
                 * unset count and a real zero look the same.
                 */
                private int renewCount;
                private int repairCount;
                /**
                 * Money totals are floats while each item's money below is a String, so comparing
                 * an item with a total needs a parse first; a float keeps about seven significant
                 * digits, so 123456.78 is stored as 123456.78125.
                 */
                private float renewMoney;
                private float repairMoney;
                private float claimMoney;
                /**
                 * A separate class from the AgreementBean under mainData, though both hold the
                 * same title and info strings.
                 */
                private AgreementBeanX agreement;
                /**
                 * A typed list of item records, unlike the wildcard lists elsewhere; it may be
                 * empty, as in the sample, or null if never set.
                 */
                private List<InsuranceDataBean> insuranceData;

                public int getClaimCount() {
                    return claimCount;
                }

                public void setClaimCount(int claimCount) {
                    this.claimCount = claimCount;
                }

                public int getRenewCount() {
                    return renewCount;
                }

                public void setRenewCount(int renewCount) {
                    this.renewCount = renewCount;
                }

                public int getRepairCount() {
                    return repairCount;
                }

                public void setRepairCount(int repairCount) {
                    this.repairCount = repairCount;
                }

                public float getRenewMoney() {
                    return renewMoney;
                }

                public void setRenewMoney(float renewMoney) {
                    this.renewMoney = renewMoney;
                }

                public float getRepairMoney() {
                    return repairMoney;
                }

                public void setRepairMoney(float repairMoney) {
                    this.repairMoney = repairMoney;
                }

                public float getClaimMoney() {
                    return claimMoney;
                }

                public void setClaimMoney(float claimMoney) {
                    this.claimMoney = claimMoney;
                }

                public AgreementBeanX getAgreement() {
                    return agreement;
                }

                public void setAgreement(AgreementBeanX agreement) {
                    this.agreement = agreement;
                }

                public List<InsuranceDataBean> getInsuranceData() {
                    return insuranceData;
                }

                public void setInsuranceData(List<InsuranceDataBean> insuranceData) {
                    this.insuranceData = insuranceData;
                }

                public static class AgreementBeanX {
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

                /**
                 * One item record with description, money, project and date, all strings, so money
                 * and date need parsing before any arithmetic or sorting.
                 */
                public static class InsuranceDataBean {

                    private String desc;
                    private String money;
                    private String project;
                    private String date;

                    public String getDesc() {
                        return desc;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }

                    public String getMoney() {
                        return money;
                    }

                    public void setMoney(String money) {
                        this.money = money;
                    }

                    public String getProject() {
                        return project;
                    }

                    public void setProject(String project) {
                        this.project = project;
                    }

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }
                }
            }
        }
    }
}
