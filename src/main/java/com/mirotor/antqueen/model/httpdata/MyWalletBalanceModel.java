/*
 * Holds a list of wallet entries under data.list. Each entry carries type, money, historyMoney,
 * name and time, all as Strings with no setters, so missing values read as null.
 */
package com.mirotor.antqueen.model.httpdata;

import java.util.List;

/** Reply model of Config.MY_WALLET_ACCOUNT, filled from the server's JSON by RechargeRecordActivity, AccountBalanceFragment. */
public class MyWalletBalanceModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * money and historyMoney keep whatever text was filled in, so nothing here rounds or
         * formats them, and arithmetic needs parsing first.
         */
        public static class ListBean {
            private String type;
            private String money;
            private String historyMoney;
            private String name;
            private String time;

            public String getType() {
                return type;
            }

            public String getMoney() {
                return money;
            }

            public String getHistoryMoney() {
                return historyMoney;
            }

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
