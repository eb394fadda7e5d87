package com.mirotor.antqueen.model.httpdata;

import java.util.List;

public class MaintenanceRecord {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MaintenanceRecord.DataBean.ListBean> list;

        public List<MaintenanceRecord.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<MaintenanceRecord.DataBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String date;
            private String vin_details;
            private String totalPrice;
            private String remark;
            private int is_package;
            private String status;
            private String insuranceReorder;
            private int isShowButton;
            private int is_show_rating;
            private String packageStatus;
            private String maintenancePrice;
            private String insurance_price;
            private String img_url;
            private String vin;
            private String is_read;
            private String id;
            private String token;
            private String is_text;
            private String img_type;
            private String brand_id;
            private int isNewPage;
            private String brand_name;
            private int orderStatus;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getVin_details() {
                return vin_details;
            }

            public void setVin_details(String vin_details) {
                this.vin_details = vin_details;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getIs_package() {
                return is_package;
            }

            public void setIs_package(int is_package) {
                this.is_package = is_package;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getInsuranceReorder() {
                return insuranceReorder;
            }

            public void setInsuranceReorder(String insuranceReorder) {
                this.insuranceReorder = insuranceReorder;
            }

            public int getIsShowButton() {
                return isShowButton;
            }

            public void setIsShowButton(int isShowButton) {
                this.isShowButton = isShowButton;
            }

            public int getIs_show_rating() {
                return is_show_rating;
            }

            public void setIs_show_rating(int is_show_rating) {
                this.is_show_rating = is_show_rating;
            }

            public String getPackageStatus() {
                return packageStatus;
            }

            public void setPackageStatus(String packageStatus) {
                this.packageStatus = packageStatus;
            }

            public String getMaintenancePrice() {
                return maintenancePrice;
            }

            public void setMaintenancePrice(String maintenancePrice) {
                this.maintenancePrice = maintenancePrice;
            }

            public String getInsurance_price() {
                return insurance_price;
            }

            public void setInsurance_price(String insurance_price) {
                this.insurance_price = insurance_price;
            }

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

            public String getIs_read() {
                return is_read;
            }

            public void setIs_read(String is_read) {
                this.is_read = is_read;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getIs_text() {
                return is_text;
            }

            public void setIs_text(String is_text) {
                this.is_text = is_text;
            }

            public String getImg_type() {
                return img_type;
            }

            public void setImg_type(String img_type) {
                this.img_type = img_type;
            }

            public String getBrand_id() {
                return brand_id;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public int getIsNewPage() {
                return isNewPage;
            }

            public void setIsNewPage(int isNewPage) {
                this.isNewPage = isNewPage;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }
        }
    }
}
