/*
 * Models a deposit reply as a data object that carries a list of entries, each with title, date
 * and price text, plus freezeMoney and tips strings.
 */
package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

/** Reply model of Config.GETSECURITYPRICE, filled from the server's JSON by MyDepositActivity. */
public class MyDespositBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * getList returns the list uncopied, so changes made by callers alter this bean.
         */
        private List<ListBean> list;
        /**
         * The amount is held as text, so parse it before arithmetic, and expect null if it was
         * never assigned.
         */
        private String freezeMoney;
        private String tips;

        public List<ListBean> getList() {
            return list;
        }

        public String getFreezeMoney() {
            return freezeMoney;
        }

        public String getTips() {
            return tips;
        }

        public static class ListBean {
            private String title;
            private String date;
            private String price;

            public String getTitle() {
                return title;
            }

            public String getDate() {
                return date;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
