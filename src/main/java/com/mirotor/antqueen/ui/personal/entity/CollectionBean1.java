/*
 * Models a collection-list reply whose data is a flat list of car rows. Each row carries
 * identifiers, an image list and display text, read through getters only, and the row type has no
 * setters.
 */
package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

/** Reply model of http://api.example/car/api/v1/car/getWholesaleCollectionsNew?, http://car.dealer-app.example/car/api/v1/car/getWholesaleCollectionsNew, filled from the server's JSON by MyCollectionActivity, CollectionFragment3, CollectionFragment2. */
public class CollectionBean1 {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String queryId;
        /**
         * This is a list, unlike the single image-URL strings in CollectionBean2 and
         * CollectionBean3. getCarImage returns it uncopied, and it may be null.
         */
        private List<String> carImage;
        private String dealerType;
        private String modelName;
        private String record4S;
        private String lookFrequency;
        private String carCity;
        private String mileage;
        /**
         * This is the only numeric field in the row, so an absent value reads 0 rather than null.
         */
        private int dischargeStandard;
        /**
         * The price is text, so parse it before any arithmetic or ordering.
         */
        private String chPrice;

        public String getToken() {
            return token;
        }

        public String getQueryId() {
            return queryId;
        }

        public List<String> getCarImage() {
            return carImage;
        }

        public String getDealerType() {
            return dealerType;
        }

        public String getModelName() {
            return modelName;
        }

        public String getRecord4S() {
            return record4S;
        }

        public String getLookFrequency() {
            return lookFrequency;
        }

        public String getCarCity() {
            return carCity;
        }

        public String getMileage() {
            return mileage;
        }

        public int getDischargeStandard() {
            return dischargeStandard;
        }

        public String getChPrice() {
            return chPrice;
        }
    }
}
