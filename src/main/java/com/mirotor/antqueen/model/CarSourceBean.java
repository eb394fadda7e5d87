/*
 * Holds one car-list reply as nested objects: the root carries DataBean, which carries the list of
 * ListBean rows, one per car. Every field is private with only a getter and no setter or
 * constructor, so values can be set only by reflection, as a JSON mapper does, and a key absent
 * from the reply leaves its field null.
 */
package com.mirotor.antqueen.model;

import java.util.List;

/** Reply model of Config.CARLIST, filled from the server's JSON by NewCarSourceFragment. */
public class CarSourceBean {
    /**
     * Null when the reply has no data object, so check getData() before walking on to getList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Returned as the parsed list itself, not a copy; null if the key is missing, so check it
         * before iterating or calling size().
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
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
            /**
             * Kept as a String, as is mileage, so any arithmetic or sorting on it needs a parse
             * first and must cope with a value that is not numeric.
             */
            private String price;
            private String look_frequency;
            private String discharge_standard_msg;

            public String getToken() {
                return token;
            }

            public String getIs_4s() {
                return is_4s;
            }

            public String getCar_image() {
                return car_image;
            }

            public String getChannel_source() {
                return channel_source;
            }

            public String getIs_dealer() {
                return is_dealer;
            }

            public String getIs_top() {
                return is_top;
            }

            public String getModel_name() {
                return model_name;
            }

            public String getCar_city() {
                return car_city;
            }

            public String getMileage() {
                return mileage;
            }

            public String getDy() {
                return dy;
            }

            public String getPrice() {
                return price;
            }

            public String getLook_frequency() {
                return look_frequency;
            }

            public String getDischarge_standard_msg() {
                return discharge_standard_msg;
            }
        }
    }
}
