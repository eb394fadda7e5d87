package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

public class MyDespositBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MyDespositBean.DataBean.ListBean> list;
        private String freezeMoney;
        private String tips;

        public List<MyDespositBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<MyDespositBean.DataBean.ListBean> list) {
            this.list = list;
        }

        public String getFreezeMoney() {
            return freezeMoney;
        }

        public void setFreezeMoney(String freezeMoney) {
            this.freezeMoney = freezeMoney;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public static class ListBean {
            private String title;
            private String date;
            private String price;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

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
}
