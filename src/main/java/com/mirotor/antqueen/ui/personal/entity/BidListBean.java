/*
 * Models a bid-list reply as a wrapper around one data object that pairs a list of bid rows with a
 * summary of the car being bid on. Each nested type has only private fields and getters, so
 * nothing in this API changes values after they are filled.
 */
package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

/** Reply model of Config.SHOWBIDLIST, filled from the server's JSON by BiddingActivity. */
public class BidListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * getList returns the stored reference without copying it. The field stays null when never
         * assigned, so check it before iterating.
         */
        private List<ListBean> list;
        private CarDataBean carData;

        public List<ListBean> getList() {
            return list;
        }

        public CarDataBean getCarData() {
            return carData;
        }

        public static class ListBean {
            private String phone;
            private String userType;
            /**
             * The price is text, not a number, so parse it before comparing or summing bids.
             */
            private String price;
            private String created_at;

            public String getPhone() {
                return phone;
            }

            public String getUserType() {
                return userType;
            }

            public String getPrice() {
                return price;
            }

            public String getCreated_at() {
                return created_at;
            }
        }

        /**
         * Describes the single car that the bids belong to; its price field is separate from each
         * bid row's price.
         */
        public static class CarDataBean {
            private String mainImg;
            private String title;
            private String look_frequency;
            private String cityName;
            private String discharge_standard;
            private String mileage;
            private String price;

            public String getMainImg() {
                return mainImg;
            }

            public String getTitle() {
                return title;
            }

            public String getLook_frequency() {
                return look_frequency;
            }

            public String getCityName() {
                return cityName;
            }

            public String getDischarge_standard() {
                return discharge_standard;
            }

            public String getMileage() {
                return mileage;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
