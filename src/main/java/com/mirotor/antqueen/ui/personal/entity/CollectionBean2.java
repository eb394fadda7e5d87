package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

public class CollectionBean2 {
    private List<CollectionBean2.DataBean> data;

    public List<CollectionBean2.DataBean> getData() {
        return data;
    }

    public void setData(List<CollectionBean2.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;
        private String record;
        private String id;
        private String cover_pic_url;
        private String type;
        private String model;
        private String lookFrequency;
        private String city;
        private String kilometers;
        private String dischargeStandard;
        private String chPresell;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getRecord() {
            return record;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCover_pic_url() {
            return cover_pic_url;
        }

        public void setCover_pic_url(String cover_pic_url) {
            this.cover_pic_url = cover_pic_url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getLookFrequency() {
            return lookFrequency;
        }

        public void setLookFrequency(String lookFrequency) {
            this.lookFrequency = lookFrequency;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getKilometers() {
            return kilometers;
        }

        public void setKilometers(String kilometers) {
            this.kilometers = kilometers;
        }

        public String getDischargeStandard() {
            return dischargeStandard;
        }

        public void setDischargeStandard(String dischargeStandard) {
            this.dischargeStandard = dischargeStandard;
        }

        public String getChPresell() {
            return chPresell;
        }

        public void setChPresell(String chPresell) {
            this.chPresell = chPresell;
        }
    }
}
