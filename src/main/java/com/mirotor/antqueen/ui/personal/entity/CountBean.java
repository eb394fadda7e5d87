/*
 * Holds one data object with three string values, zaishou, xiajia and shenhe, read through getters
 * only.
 */
package com.mirotor.antqueen.ui.personal.entity;

/** Reply model of http://car.example/car/api/v1/car/myRetailCarTotal, http://car.example/car/api/v1/car/myWholesaleTotal, filled from the server's JSON by MyCarFragment. */
public class CountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * These are text rather than int, so a missing value reads null and any sum needs parsing
         * first.
         */
        private String zaishou;
        private String xiajia;
        private String shenhe;

        public String getZaishou() {
            return zaishou;
        }

        public String getXiajia() {
            return xiajia;
        }

        public String getShenhe() {
            return shenhe;
        }
    }
}
