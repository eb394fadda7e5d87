package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

/** Reply model of Config.GETCONSUMPTIONMONTHLIST, Config.GETRECHARGEMONTHLIST, filled from the server's JSON by MyClientDetailActivity. */
public class RechrgeRecordBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String date;
        private String price;

        public String getDate() {
            return date;
        }

        public String getPrice() {
            return price;
        }
    }
}
