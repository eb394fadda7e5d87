package com.mirotor.antqueen.model;

import java.util.List;

public class CarSourceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CarSourceBean.DataBean.ListBean> list;

        public List<CarSourceBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<CarSourceBean.DataBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String token;
            private String is_4s;
            private String car_image;
            private String channel_source;
            private String is_dealer;
            private String is_top;
            private String model_name;
            private String car_city;
            private String mileage;
            private String dy;
            private String price;
            private String look_frequency;
            private String discharge_standard_msg;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getIs_4s() {
                return is_4s;
            }

            public void setIs_4s(String is_4s) {
                this.is_4s = is_4s;
            }

            public String getCar_image() {
                return car_image;
            }

            public void setCar_image(String car_image) {
                this.car_image = car_image;
            }

            public String getChannel_source() {
                return channel_source;
            }

            public void setChannel_source(String channel_source) {
                this.channel_source = channel_source;
            }

            public String getIs_dealer() {
                return is_dealer;
            }

            public void setIs_dealer(String is_dealer) {
                this.is_dealer = is_dealer;
            }

            public String getIs_top() {
                return is_top;
            }

            public void setIs_top(String is_top) {
                this.is_top = is_top;
            }

            public String getModel_name() {
                return model_name;
            }

            public void setModel_name(String model_name) {
                this.model_name = model_name;
            }

            public String getCar_city() {
                return car_city;
            }

            public void setCar_city(String car_city) {
                this.car_city = car_city;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public String getDy() {
                return dy;
            }

            public void setDy(String dy) {
                this.dy = dy;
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

            public String getDischarge_standard_msg() {
                return discharge_standard_msg;
            }

            public void setDischarge_standard_msg(String discharge_standard_msg) {
                this.discharge_standard_msg = discharge_standard_msg;
            }
        }
    }
}
