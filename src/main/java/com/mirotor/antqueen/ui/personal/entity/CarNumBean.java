/*
 * Wraps four car counts in one data object; all four are held as strings and exposed by getters
 * only.
 */
package com.mirotor.antqueen.ui.personal.entity;

/** Reply model of Config.GETMYCARNUM, filled from the server's JSON by MineFragment, MyCarActivity. */
public class CarNumBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The counts are text, so a missing value reads null rather than zero, and each must be
         * parsed before comparing or adding.
         */
        private String carNumOn;
        private String carNumOff;
        private String carClueNum;
        private String carShenHeNum;

        public String getCarNumOn() {
            return carNumOn;
        }

        public String getCarNumOff() {
            return carNumOff;
        }

        public String getCarClueNum() {
            return carClueNum;
        }

        public String getCarShenHeNum() {
            return carShenHeNum;
        }
    }
}
