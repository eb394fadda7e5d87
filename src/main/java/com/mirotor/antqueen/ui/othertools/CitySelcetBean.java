/*
 * JSON model of provinces, each with a province_name and a list of cities holding city_name, which
 * the picker adapters display. It has getters only, so any missing key stays null.
 */
package com.mirotor.antqueen.ui.othertools;

import java.util.List;

/** Reply model of Config.CarCitySelecet, filled from the server's JSON by CitySelectActivity. */
public class CitySelcetBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<CityBean> city;
        private String province_name;

        public List<CityBean> getCity() {
            return city;
        }

        public String getProvince_name() {
            return province_name;
        }

        public static class CityBean {
            private String city_name;

            public String getCity_name() {
                return city_name;
            }
        }
    }
}
