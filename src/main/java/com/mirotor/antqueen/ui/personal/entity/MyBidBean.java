/*
 * Models a bid-car list reply as one data object with a list of car rows plus three int totals.
 * The row type joins two field sets: one with mainImg, cityName, discharge_standard and price, and
 * one with car_img_url, city_name, chDischargeStandard and sell_price. Whichever keys a reply
 * lacks stay null.
 */
package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

/** Reply model of Config.GETMYBIDCARLIST, Config.MYBIDLIST, filled from the server's JSON by BidFragment, MyBidInnerFragment, MyBidFragment. */
public class MyBidBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * The three ints read 0 when absent, so a 0 does not prove the server sent a zero.
         */
        private int rows;
        private int onlineNumber;
        private int rackNumber;

        /**
         * getList returns the list uncopied, and the field is null until assigned.
         */
        public List<ListBean> getList() {
            return list;
        }

        public int getRows() {
            return rows;
        }

        public int getOnlineNumber() {
            return onlineNumber;
        }

        public int getRackNumber() {
            return rackNumber;
        }

        /**
         * Nothing links the paired fields, such as mainImg and car_img_url. A getter whose field
         * was never assigned returns null even when its counterpart holds a value.
         */
        public static class ListBean {
            private String token;
            private String mainImg;
            private String model_name;
            /**
             * The bid time and bid price are kept as text like every other row value, so parse
             * them before sorting or doing arithmetic.
             */
            private String bid_time;
            private String bid_price;
            private String cityName;
            private String mileage;
            private String discharge_standard;
            /**
             * price and sell_price are separate fields, and nothing in this class ties one to the
             * other.
             */
            private String price;
            private String look_frequency;
            private String car_img_url;
            private String city_name;
            private String chDischargeStandard;
            private String sell_price;

            public String getToken() {
                return token;
            }

            public String getMainImg() {
                return mainImg;
            }

            public String getModel_name() {
                return model_name;
            }

            public String getBid_time() {
                return bid_time;
            }

            public String getBid_price() {
                return bid_price;
            }

            public String getCityName() {
                return cityName;
            }

            public String getMileage() {
                return mileage;
            }

            public String getDischarge_standard() {
                return discharge_standard;
            }

            public String getPrice() {
                return price;
            }

            public String getLook_frequency() {
                return look_frequency;
            }

            public String getCar_img_url() {
                return car_img_url;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getChDischargeStandard() {
                return chDischargeStandard;
            }

            public String getSell_price() {
                return sell_price;
            }
        }
    }
}
