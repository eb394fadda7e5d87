package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

public class MyEarningsDetailBean {
    private List<MyEarningsDetailBean.DataBean> data;

    public List<MyEarningsDetailBean.DataBean> getData() {
        return data;
    }

    public void setData(List<MyEarningsDetailBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String date;
        private String title;
        private String content;
        private String type;
        private String price;
        private String status;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
