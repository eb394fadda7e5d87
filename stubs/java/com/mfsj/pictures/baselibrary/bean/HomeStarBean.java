/*
 * Stands in for HomeStarBean of the app maker's private base library (com.mfsj.pictures.baselibrary),
 * which no registry here serves. Small replacement written from the app's calls (read with Gson).
 */
package com.mfsj.pictures.baselibrary.bean;

import java.io.Serializable;
import java.util.List;

/** The star-dealer list response: data[] of dealers. */
public class HomeStarBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /** One star dealer; passed between screens as a Serializable extra. */
    public static class Data implements Serializable {
        private int userId;
        private String name;
        private String avatar;
        private String phone;
        private String dealerMarket;
        private int cardealer;
        private int carCount;
        private int wholeSaleCarCount;
        private int maxCarNumber;
        private List<String> carImgUrls;

        public int getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getDealerMarket() {
            return dealerMarket;
        }

        /** 0 for a private seller, otherwise a car dealer. */
        public int getCardealer() {
            return cardealer;
        }

        public int getCarCount() {
            return carCount;
        }

        public int getWholeSaleCarCount() {
            return wholeSaleCarCount;
        }

        public int getMaxCarNumber() {
            return maxCarNumber;
        }

        public List<String> getCarImgUrls() {
            return carImgUrls;
        }
    }
}
