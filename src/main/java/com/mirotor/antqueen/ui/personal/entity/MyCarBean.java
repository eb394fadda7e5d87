/*
 * Models a my-car list reply as data.list of car rows, which carry display text, flags, counts and
 * timestamps as strings plus an image list. price is the only row field with a setter, so it is
 * the one value callers can change after parsing.
 */
package com.mirotor.antqueen.ui.personal.entity;

import java.util.ArrayList;
import java.util.List;

/** Reply model of Config.GETMYCARLIST, filled from the server's JSON by MyCarInnerFragment. */
public class MyCarBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String token;
            private String price;
            /**
             * Typed as ArrayList rather than List, so only an ArrayList instance can be stored
             * here. getImageAll returns it uncopied, and it stays null when never assigned.
             */
            private ArrayList<String> imageAll;
            private String reportUrl;
            private String model_name;
            private String car_image;
            private String look_frequency;
            private String car_city;
            private String mileage;
            private String discharge_standard_msg;
            /**
             * dealPrice is a separate field from price, and setPrice leaves it unchanged.
             */
            private String dealPrice;
            /**
             * Flag values such as is_4s, is_dealer and is_audit are strings, not booleans, so
             * their meaning depends on the text a caller compares them against.
             */
            private String is_4s;
            private String is_dealer;
            private String yesterday_look_frequency;
            private String is_audit;
            /**
             * The times are raw strings, and nothing here parses or orders them.
             */
            private String topping_time;
            private String refresh_time;

            public String getToken() {
                return token;
            }

            public String getPrice() {
                return price;
            }

            /**
             * Replaces the stored price text with no check, so null or non-numeric text is
             * accepted.
             */
            public void setPrice(String price) {
                this.price = price;
            }

            public ArrayList<String> getImageAll() {
                return imageAll;
            }

            public String getReportUrl() {
                return reportUrl;
            }

            public String getModel_name() {
                return model_name;
            }

            public String getCar_image() {
                return car_image;
            }

            public String getLook_frequency() {
                return look_frequency;
            }

            public String getCar_city() {
                return car_city;
            }

            public String getMileage() {
                return mileage;
            }

            public String getDischarge_standard_msg() {
                return discharge_standard_msg;
            }

            public String getDealPrice() {
                return dealPrice;
            }

            public String getIs_4s() {
                return is_4s;
            }

            public String getIs_dealer() {
                return is_dealer;
            }

            public String getYesterday_look_frequency() {
                return yesterday_look_frequency;
            }

            public String getIs_audit() {
                return is_audit;
            }

            public String getTopping_time() {
                return topping_time;
            }

            public String getRefresh_time() {
                return refresh_time;
            }
        }
    }
}
