package com.mirotor.antqueen.ui.condition.bean;

/** Reply model of Config.GETMODULELABELPRICE, filled from the server's JSON by CarConditionActivity, CarConditionFragment, InsuranceActivity. */
public class LabelPriceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String currentPrice;
        private String oldPrice;
        private String imgUrl;
        private String msg;

        public String getCurrentPrice() {
            return currentPrice;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMsg() {
            return msg;
        }
    }
}
