package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

public class ClientDetailBean {
    private List<RechrgeRecordBean.DataBean> data;

    public List<RechrgeRecordBean.DataBean> getData() {
        return data;
    }

    public void setData(List<RechrgeRecordBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String username;
        private String phone;
        private String lastRechargeDay;
        private String lastConsumptionDay;
        private String registerTime;
        private String avatar;
        private String label;
        private String labelAll;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLastRechargeDay() {
            return lastRechargeDay;
        }

        public void setLastRechargeDay(String lastRechargeDay) {
            this.lastRechargeDay = lastRechargeDay;
        }

        public String getLastConsumptionDay() {
            return lastConsumptionDay;
        }

        public void setLastConsumptionDay(String lastConsumptionDay) {
            this.lastConsumptionDay = lastConsumptionDay;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLabelAll() {
            return labelAll;
        }

        public void setLabelAll(String labelAll) {
            this.labelAll = labelAll;
        }
    }
}
