package com.mirotor.antqueen.ui.common.entity;

public class CityBean {
    public static class CityListBean {
        private String city_name;

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }
    }
}
