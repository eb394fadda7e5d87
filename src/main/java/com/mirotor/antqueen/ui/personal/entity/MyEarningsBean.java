package com.mirotor.antqueen.ui.personal.entity;

public class MyEarningsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String money;
        private String estimatedIncome;
        private String freezeMoney;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getEstimatedIncome() {
            return estimatedIncome;
        }

        public void setEstimatedIncome(String estimatedIncome) {
            this.estimatedIncome = estimatedIncome;
        }

        public String getFreezeMoney() {
            return freezeMoney;
        }

        public void setFreezeMoney(String freezeMoney) {
            this.freezeMoney = freezeMoney;
        }
    }
}
