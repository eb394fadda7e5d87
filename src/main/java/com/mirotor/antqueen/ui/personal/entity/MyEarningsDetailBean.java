/*
 * Models an earnings-detail reply whose data is a flat list of entries, each with date, title,
 * content, price and status text and an int type.
 */
package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

/** Reply model of Config.MY_EARNINGS_DETAIL, filled from the server's JSON by MyEarningDetailFragment. */
public class MyEarningsDetailBean {
    /**
     * getData returns the list uncopied, and the field is null until assigned.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String date;
        private String title;
        private String content;
        /**
         * Reads 0 when never assigned, which cannot be told apart from a type of 0 that was
         * actually sent.
         */
        private int type;
        private String price;
        private String status;

        public String getDate() {
            return date;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }
    }
}
