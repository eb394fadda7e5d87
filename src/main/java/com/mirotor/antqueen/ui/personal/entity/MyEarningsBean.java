/*
 * Holds one data object with three money-related string values, read through getters only.
 */
package com.mirotor.antqueen.ui.personal.entity;

/** Reply model of Config.MY_EARNINGS, filled from the server's JSON by MyEarningsActivity. */
public class MyEarningsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All three amounts are text, so they need parsing before adding, and they read null when
         * never assigned.
         */
        private String money;
        private String estimatedIncome;
        private String freezeMoney;

        public String getMoney() {
            return money;
        }

        public String getEstimatedIncome() {
            return estimatedIncome;
        }

        public String getFreezeMoney() {
            return freezeMoney;
        }
    }
}
