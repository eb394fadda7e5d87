package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

public class RechrgeRecordBean {
    private List<RechrgeRecordBean.DataBean> data;

    public List<RechrgeRecordBean.DataBean> getData() {
        return data;
    }

    public void setData(List<RechrgeRecordBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String date;
        private String price;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
