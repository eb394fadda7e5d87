/*
 * Holds a car list: a top-level int code next to data, whose list holds the car rows. Every row
 * field, mileage and sell_price included, is a String without a setter, so absent values read as
 * null and any numeric use needs parsing.
 */
package com.mirotor.antqueen.model.httpdata;

import java.util.List;

/** Reply model of Config.SHOP_CAR, filled from the server's JSON by CarSourceFragment. */
public class ShopCarBean {
    /**
     * This is the only top-level field besides data, and it reads 0 when absent, so a 0 can't be
     * told apart from a missing code.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Rows are reached as getData().getList().get(i), and either level can be null.
         */
        public static class ListBean {
            private String token;
            private String car_img_url;
            private String model_name;
            private String city_name;
            private String mileage;
            private String chDischargeStandard;
            private String sell_price;
            private String look_frequency;

            public String getToken() {
                return token;
            }

            public String getCar_img_url() {
                return car_img_url;
            }

            public String getModel_name() {
                return model_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getMileage() {
                return mileage;
            }

            public String getChDischargeStandard() {
                return chDischargeStandard;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getLook_frequency() {
                return look_frequency;
            }
        }
    }
}
