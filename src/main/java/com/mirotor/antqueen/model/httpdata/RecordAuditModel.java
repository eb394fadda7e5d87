package com.mirotor.antqueen.model.httpdata;

public class RecordAuditModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String orderNo;
        private int isRefund;
        private String brand_name;
        private String vin;
        private String brandImgUrl;
        private String date;
        private String maintenanceInfo;
        private String failInfo;
        private int orderStatus;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getIsRefund() {
            return isRefund;
        }

        public void setIsRefund(int isRefund) {
            this.isRefund = isRefund;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getBrandImgUrl() {
            return brandImgUrl;
        }

        public void setBrandImgUrl(String brandImgUrl) {
            this.brandImgUrl = brandImgUrl;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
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

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
