/*
 * Models a recharge-list reply as one data object that holds a list of recharge rows plus two
 * totals kept as text.
 */
package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

/** Reply model of Config.GETRECHARGELIST, filled from the server's JSON by ClientRechargeActivity. */
public class ClientRechargeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * The totals are stored as the strings given, and nothing here derives them from the row
         * prices.
         */
        private String rechargeTotalPrice;
        private String estimatedIncome;

        public List<ListBean> getList() {
            return list;
        }

        public String getRechargeTotalPrice() {
            return rechargeTotalPrice;
        }

        public String getEstimatedIncome() {
            return estimatedIncome;
        }

        public static class ListBean {
            private String phone;
            private String date;
            private String price;
            /**
             * This field is an int, so it reads 0 when never assigned, which cannot be told apart
             * from a real type of 0.
             */
            private int type;

            public String getPhone() {
                return phone;
            }

            public String getDate() {
                return date;
            }

            public String getPrice() {
                return price;
            }

            public int getType() {
                return type;
            }
        }
    }
}
