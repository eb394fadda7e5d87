package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

public class PengZhuangMode {
    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    public void setData(DataBeanXX data) {
        this.data = data;
    }

    public static class DataBeanXX {
        private String brandImgUrl;
        private String vin;
        private String vin_details;
        private List<TitleBean> title;
        private MainDataBean mainData;
        private InsuranceDataBeanX insuranceData;

        public String getBrandImgUrl() {
            return brandImgUrl;
        }

        public void setBrandImgUrl(String brandImgUrl) {
            this.brandImgUrl = brandImgUrl;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getVin_details() {
            return vin_details;
        }

        public void setVin_details(String vin_details) {
            this.vin_details = vin_details;
        }

        public List<TitleBean> getTitle() {
            return title;
        }

        public void setTitle(List<TitleBean> title) {
            this.title = title;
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

        public static class MainDataBean {
            private int status;
            private String maintenanceInfo;
            private String failInfo;
            private DataBean data;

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

            public static class DataBean {
                private String firstInfoTime;
                private String lastInfomile;
                private AgreementBean agreement;
                private List<FeatureListBean> featureList;
                private List<DataBeanXX.MainDataBean.DataBean.QueryTextBean> queryText;
                private List<IndependentTextBean> independentText;
                private List<String> explainInfo;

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

                public List<FeatureListBean> getFeatureList() {
                    return featureList;
                }

                public void setFeatureList(List<FeatureListBean> featureList) {
                    this.featureList = featureList;
                }

                public List<DataBeanXX.MainDataBean.DataBean.QueryTextBean> getQueryText() {
                    return queryText;
                }

                public void setQueryText(List<DataBeanXX.MainDataBean.DataBean.QueryTextBean> queryText) {
                    this.queryText = queryText;
                }

                public List<IndependentTextBean> getIndependentText() {
                    return independentText;
                }

                public void setIndependentText(List<IndependentTextBean> independentText) {
                    this.independentText = independentText;
                }

                public List<String> getExplainInfo() {
                    return explainInfo;
                }

                public void setExplainInfo(List<String> explainInfo) {
                    this.explainInfo = explainInfo;
                }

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

                    public String getDetail() {
                        return detail;
                    }

                    public void setDetail(String detail) {
                        this.detail = detail;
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

                    public String getDetail() {
                        return detail;
                    }

                    public void setDetail(String detail) {
                        this.detail = detail;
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

                public static class AgreementBean {
                    private String info;

                    public String getInfo() {
                        return info;
                    }

                    public void setInfo(String info) {
                        this.info = info;
                    }
                }

                public static class FeatureListBean {
                    private String key;
                    private String status;
                    private String detail;
                    private String title;

                    public String getKey() {
                        return key;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }

                    public String getDetail() {
                        return detail;
                    }

                    public void setDetail(String detail) {
                        this.detail = detail;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }

                public static class ExplainInfoBean {
                }
            }
        }

        public static class InsuranceDataBeanX {
            private int status;
            private String insuranceInfo;
            private String failInfo;
            private DataBeanX data;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getInsuranceInfo() {
                return insuranceInfo;
            }

            public void setInsuranceInfo(String insuranceInfo) {
                this.insuranceInfo = insuranceInfo;
            }

            public String getFailInfo() {
                return failInfo;
            }

            public void setFailInfo(String failInfo) {
                this.failInfo = failInfo;
            }

            public DataBeanX getData() {
                return data;
            }

            public void setData(DataBeanX data) {
                this.data = data;
            }

            public static class DataBeanX {
                private String claimCount;
                private String renewCount;
                private String repairCount;
                private String renewMoney;
                private String claimMoney;
                private String repairMoney;
                private String insuranceData;
                private AgreementBean agreement;

                public String getClaimCount() {
                    return claimCount;
                }

                public void setClaimCount(String claimCount) {
                    this.claimCount = claimCount;
                }

                public String getRenewCount() {
                    return renewCount;
                }

                public void setRenewCount(String renewCount) {
                    this.renewCount = renewCount;
                }

                public String getRepairCount() {
                    return repairCount;
                }

                public void setRepairCount(String repairCount) {
                    this.repairCount = repairCount;
                }

                public String getRenewMoney() {
                    return renewMoney;
                }

                public void setRenewMoney(String renewMoney) {
                    this.renewMoney = renewMoney;
                }

                public String getClaimMoney() {
                    return claimMoney;
                }

                public void setClaimMoney(String claimMoney) {
                    this.claimMoney = claimMoney;
                }

                public String getRepairMoney() {
                    return repairMoney;
                }

                public void setRepairMoney(String repairMoney) {
                    this.repairMoney = repairMoney;
                }

                public String getInsuranceData() {
                    return insuranceData;
                }

                public void setInsuranceData(String insuranceData) {
                    this.insuranceData = insuranceData;
                }

                public AgreementBean getAgreement() {
                    return agreement;
                }

                public void setAgreement(AgreementBean agreement) {
                    this.agreement = agreement;
                }

                public static class InsuranceDataBean {
                    private String date;
                    private String money;
                    private String project;
                    private String desc;

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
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

                    public String getDesc() {
                        return desc;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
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
            }
        }

        public static class TitleBean {
        }
    }
}
