/*
 * Maps the city picker reply as a list of provinces, each DataBean with a province_name and a
 * nested list of CityBean entries holding city_name and city_id.
 */
package com.mirotor.antqueen.model;

import java.util.List;

/** Reply model of Config.SELECT_CITY_FOR_GUARANTEE, filled from the server's JSON by SelectCityForGuaranteeActivity. */
public class SelectCityForGuaranteeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when a province has no city key, so iterating the nested list needs a null check
         * per province.
         */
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
            private String city_id;

            public String getCity_name() {
                return city_name;
            }

            public String getCity_id() {
                return city_id;
            }
        }
    }
}
