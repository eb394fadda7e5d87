package com.mirotor.antqueen.ui.record.bean;

public class WeibaoSuessMode {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBeanX {
        public static class MainDataBean {
            public static class DataBean {
            }
        }
    }

    public static class DataBean {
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
            }
        }
    }
}
