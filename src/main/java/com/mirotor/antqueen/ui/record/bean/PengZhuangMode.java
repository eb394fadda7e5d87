package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

public class PengZhuangMode {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBeanXX {
        public static class MainDataBean {
            public static class DataBean {
            }
        }

        public static class InsuranceDataBeanX {
            public static class DataBeanX {
            }
        }
    }

    public static class DataBean {
        private String brandImgUrl;
        private String vin;
        private String vin_details;
        private List<TitleBean> title;
        private MainDataBean mainData;
        private InsuranceDataBean insuranceData;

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

        public InsuranceDataBean getInsuranceData() {
            return insuranceData;
        }

        public void setInsuranceData(InsuranceDataBean insuranceData) {
            this.insuranceData = insuranceData;
        }

        public static class TitleBean {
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
            }
        }

        public static class InsuranceDataBean {
            private int status;
            private String insuranceInfo;
            private String failInfo;
            private DataBean data;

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

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public static class DataBean {
            }
        }
    }
}
