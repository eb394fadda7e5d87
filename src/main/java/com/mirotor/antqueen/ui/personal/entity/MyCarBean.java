package com.mirotor.antqueen.ui.personal.entity;

import java.util.ArrayList;
import java.util.List;

public class MyCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MyCarBean.DataBean.ListBean> list;

        public List<MyCarBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<MyCarBean.DataBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String token;
            private String price;
            private ArrayList<String> imageAll;
            private String reportUrl;
            private String model_name;
            private String car_image;
            private String look_frequency;
            private String car_city;
            private String mileage;
            private String discharge_standard_msg;
            private String dealPrice;
            private String is_4s;
            private String is_dealer;
            private String yesterday_look_frequency;
            private String is_audit;
            private String topping_time;
            private String refresh_time;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public ArrayList<String> getImageAll() {
                return imageAll;
            }

            public void setImageAll(ArrayList<String> imageAll) {
                this.imageAll = imageAll;
            }

            public String getReportUrl() {
                return reportUrl;
            }

            public void setReportUrl(String reportUrl) {
                this.reportUrl = reportUrl;
            }

            public String getModel_name() {
                return model_name;
            }

            public void setModel_name(String model_name) {
                this.model_name = model_name;
            }

            public String getCar_image() {
                return car_image;
            }

            public void setCar_image(String car_image) {
                this.car_image = car_image;
            }

            public String getLook_frequency() {
                return look_frequency;
            }

            public void setLook_frequency(String look_frequency) {
                this.look_frequency = look_frequency;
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

            public String getDischarge_standard_msg() {
                return discharge_standard_msg;
            }

            public void setDischarge_standard_msg(String discharge_standard_msg) {
                this.discharge_standard_msg = discharge_standard_msg;
            }

            public String getDealPrice() {
                return dealPrice;
            }

            public void setDealPrice(String dealPrice) {
                this.dealPrice = dealPrice;
            }

            public String getIs_4s() {
                return is_4s;
            }

            public void setIs_4s(String is_4s) {
                this.is_4s = is_4s;
            }

            public String getIs_dealer() {
                return is_dealer;
            }

            public void setIs_dealer(String is_dealer) {
                this.is_dealer = is_dealer;
            }

            public String getYesterday_look_frequency() {
                return yesterday_look_frequency;
            }

            public void setYesterday_look_frequency(String yesterday_look_frequency) {
                this.yesterday_look_frequency = yesterday_look_frequency;
            }

            public String getIs_audit() {
                return is_audit;
            }

            public void setIs_audit(String is_audit) {
                this.is_audit = is_audit;
            }

            public String getTopping_time() {
                return topping_time;
            }

            public void setTopping_time(String topping_time) {
                this.topping_time = topping_time;
            }

            public String getRefresh_time() {
                return refresh_time;
            }

            public void setRefresh_time(String refresh_time) {
                this.refresh_time = refresh_time;
            }
        }
    }
}
