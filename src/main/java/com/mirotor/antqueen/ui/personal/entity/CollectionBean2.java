/*
 * Models another collection-list reply as a flat list of car rows, close to CollectionBean1 in
 * shape. Each row has a token, a view count, an int dischargeStandard and a price text, but one
 * cover image URL instead of an image list.
 */
package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

/** Reply model of http://api.example/car/api/v1/car/collection/query, filled from the server's JSON by MyCollectionActivity. */
public class CollectionBean2 {
    /**
     * getData returns the list without copying it, and the field is null until assigned.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String record;
        private String id;
        /**
         * A single URL string, so this model holds no list of images.
         */
        private String cover_pic_url;
        private String type;
        private String model;
        private String lookFrequency;
        private String city;
        private String kilometers;
        /**
         * An int, so a missing value reads 0 and cannot be told apart from a real 0.
         */
        private int dischargeStandard;
        private String chPresell;

        public String getToken() {
            return token;
        }

        public String getRecord() {
            return record;
        }

        public String getId() {
            return id;
        }

        public String getCover_pic_url() {
            return cover_pic_url;
        }

        public String getType() {
            return type;
        }

        public String getModel() {
            return model;
        }

        public String getLookFrequency() {
            return lookFrequency;
        }

        public String getCity() {
            return city;
        }

        public String getKilometers() {
            return kilometers;
        }

        public int getDischargeStandard() {
            return dischargeStandard;
        }

        public String getChPresell() {
            return chPresell;
        }
    }
}
