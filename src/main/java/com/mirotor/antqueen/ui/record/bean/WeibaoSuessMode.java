package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

public class WeibaoSuessMode {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private MainDataBean mainData;
        private String brandImgUrl;
        private String vin_code;
        private String vin_details;
        private String report_url;

        public MainDataBean getMainData() {
            return mainData;
        }

        public void setMainData(MainDataBean mainData) {
            this.mainData = mainData;
        }

        public String getBrandImgUrl() {
            return brandImgUrl;
        }

        public void setBrandImgUrl(String brandImgUrl) {
            this.brandImgUrl = brandImgUrl;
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

        public String getReport_url() {
            return report_url;
        }

        public void setReport_url(String report_url) {
            this.report_url = report_url;
        }

        public static class MainDataBean {
            private DataBean data;

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public static class DataBean {
                private List<QueryTextBean> queryText;
                private List<IndependentTextBean> independentText;
                private List<String> explainInfo;
                private String firstInfoTime;
                private String lastInfoTime;
                private String lastInfomile;
                private AgreementBean agreement;
                private List<FeatureListBean> featureList;

                public List<QueryTextBean> getQueryText() {
                    return queryText;
                }

                public void setQueryText(List<QueryTextBean> queryText) {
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

                public String getFirstInfoTime() {
                    return firstInfoTime;
                }

                public void setFirstInfoTime(String firstInfoTime) {
                    this.firstInfoTime = firstInfoTime;
                }

                public String getLastInfoTime() {
                    return lastInfoTime;
                }

                public void setLastInfoTime(String lastInfoTime) {
                    this.lastInfoTime = lastInfoTime;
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
                    private List<ImgListBean> imgList;
                    private int status;
                    private String date;
                    private String mileage;
                    private String type;
                    private String detail;
                    private String materials;
                    private String other;

                    public List<ImgListBean> getImgList() {
                        return imgList;
                    }

                    public void setImgList(List<ImgListBean> imgList) {
                        this.imgList = imgList;
                    }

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

                    public static class ImgListBean {
                    }
                }

                public static class ExplainInfoBean {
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
            }
        }
    }
}
