package com.mirotor.antqueen.ui.common.entity;

/** Reply model of Config.Provinced, filled from the server's JSON by CommonPresenterImpl. */
public class CityBean {
    public static class CityListBean {
        private String city_name;

        public String getCity_name() {
            return city_name;
        }
    }
}
