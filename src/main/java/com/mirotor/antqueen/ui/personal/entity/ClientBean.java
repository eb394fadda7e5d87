package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

public class ClientBean {
    private List<ClientBean.DataBean> data;

    public List<ClientBean.DataBean> getData() {
        return data;
    }

    public void setData(List<ClientBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String username;
        private String clientId;
        private String sortLetters;
        private String label;
        private String phone;
        private String avatar;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getClientId() {
            return clientId;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
