/*
 * Holds the province and city reply: a list of provinces, each with its name and a list of cities.
 * Each city carries a province code, abbreviation, city code and city name. Callers walk
 * getData(), then each province's getCitys(); either list is null when not filled.
 */
package com.mirotor.antqueen.model;

import java.util.List;

/** Reply model of Config.CarInformation_1_2, filled from the server's JSON by ListViewSelect2Activity. */
public class CarInFromAtionMedel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<CitysBean> citys;
        private String province;

        public List<CitysBean> getCitys() {
            return citys;
        }

        public String getProvince() {
            return province;
        }

        public static class CitysBean {
            /**
             * The province code is kept on each city, so a city can be matched to its province
             * without its parent entry.
             */
            private String province_code;
            private String abbr;
            private String city_code;
            private String city_name;

            public String getProvince_code() {
                return province_code;
            }

            public String getAbbr() {
                return abbr;
            }

            public String getCity_code() {
                return city_code;
            }

            public String getCity_name() {
                return city_name;
            }
        }
    }
}
