package com.mirotor.antqueen.ui.personal.entity;

public class CountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String zaishou;
        private String xiajia;
        private String shenhe;

        public String getZaishou() {
            return zaishou;
        }

        public void setZaishou(String zaishou) {
            this.zaishou = zaishou;
        }

        public String getXiajia() {
            return xiajia;
        }

        public void setXiajia(String xiajia) {
            this.xiajia = xiajia;
        }

        public String getShenhe() {
            return shenhe;
        }

        public void setShenhe(String shenhe) {
            this.shenhe = shenhe;
        }
    }
}
