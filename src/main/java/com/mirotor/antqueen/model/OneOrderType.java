package com.mirotor.antqueen.model;

public class OneOrderType {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;
        private String packageStatus;
        private String status;
        private int is_package;
        private String is_text;
        private String img_type;
        private String brand_id;
        private String id;
        private int isNewPage;
        private String brand_name;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getPackageStatus() {
            return packageStatus;
        }

        public void setPackageStatus(String packageStatus) {
            this.packageStatus = packageStatus;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getIs_package() {
            return is_package;
        }

        public void setIs_package(int is_package) {
            this.is_package = is_package;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
    }
}
