package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

public class MyBidBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MyBidBean.DataBean.ListBean> list;
        private int rows;
        private int onlineNumber;
        private int rackNumber;

        public List<MyBidBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<MyBidBean.DataBean.ListBean> list) {
            this.list = list;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public int getOnlineNumber() {
            return onlineNumber;
        }

        public void setOnlineNumber(int onlineNumber) {
            this.onlineNumber = onlineNumber;
        }

        public int getRackNumber() {
            return rackNumber;
        }

        public void setRackNumber(int rackNumber) {
            this.rackNumber = rackNumber;
        }

        public static class ListBean {
            private String token;
            private String mainImg;
            private String model_name;
            private String bid_time;
            private String bid_price;
            private String cityName;
            private String mileage;
            private String discharge_standard;
            private String price;
            private String look_frequency;
            private String car_img_url;
            private String city_name;
            private String chDischargeStandard;
            private String sell_price;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getMainImg() {
                return mainImg;
            }

            public void setMainImg(String mainImg) {
                this.mainImg = mainImg;
            }

            public String getModel_name() {
                return model_name;
            }

            public void setModel_name(String model_name) {
                this.model_name = model_name;
            }

            public String getBid_time() {
                return bid_time;
            }

            public void setBid_time(String bid_time) {
                this.bid_time = bid_time;
            }

            public String getBid_price() {
                return bid_price;
            }

            public void setBid_price(String bid_price) {
                this.bid_price = bid_price;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public String getDischarge_standard() {
                return discharge_standard;
            }

            public void setDischarge_standard(String discharge_standard) {
                this.discharge_standard = discharge_standard;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getLook_frequency() {
                return look_frequency;
            }

            public void setLook_frequency(String look_frequency) {
                this.look_frequency = look_frequency;
            }

            public String getCar_img_url() {
                return car_img_url;
            }

            public void setCar_img_url(String car_img_url) {
                this.car_img_url = car_img_url;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getChDischargeStandard() {
                return chDischargeStandard;
            }

            public void setChDischargeStandard(String chDischargeStandard) {
                this.chDischargeStandard = chDischargeStandard;
            }

            public String getSell_price() {
                return sell_price;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }
        }
    }
}
