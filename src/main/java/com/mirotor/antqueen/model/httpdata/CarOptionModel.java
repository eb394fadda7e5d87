package com.mirotor.antqueen.model.httpdata;

import java.util.List;

public class CarOptionModel {
    private List<CarOptionModel.DataBean> data;
    private PaginatorBean paginator;

    public List<CarOptionModel.DataBean> getData() {
        return data;
    }

    public void setData(List<CarOptionModel.DataBean> data) {
        this.data = data;
    }

    public PaginatorBean getPaginator() {
        return paginator;
    }

    public void setPaginator(PaginatorBean paginator) {
        this.paginator = paginator;
    }

    public static class DataBean {
        private String token;
        private String id;
        private String cover_pic_url;
        private int record;
        private String type;
        private String on_time;
        private String series;
        private String brand;
        private String vehicle;
        private String model;
        private String city;
        private String position;
        private int kilometers;
        private String gmtModifiedStr;
        private String chPresell;
        private int sortType;
        private String lookFrequency;
        private String dischargeStandard;
        private int presell;
        private String gmtCreateStr;
        private int audit;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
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

        public int getRecord() {
            return record;
        }

        public void setRecord(int record) {
            this.record = record;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOn_time() {
            return on_time;
        }

        public void setOn_time(String on_time) {
            this.on_time = on_time;
        }

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getVehicle() {
            return vehicle;
        }

        public void setVehicle(String vehicle) {
            this.vehicle = vehicle;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getKilometers() {
            return kilometers;
        }

        public void setKilometers(int kilometers) {
            this.kilometers = kilometers;
        }

        public String getGmtModifiedStr() {
            return gmtModifiedStr;
        }

        public void setGmtModifiedStr(String gmtModifiedStr) {
            this.gmtModifiedStr = gmtModifiedStr;
        }

        public String getChPresell() {
            return chPresell;
        }

        public void setChPresell(String chPresell) {
            this.chPresell = chPresell;
        }

        public int getSortType() {
            return sortType;
        }

        public void setSortType(int sortType) {
            this.sortType = sortType;
        }

        public String getLookFrequency() {
            return lookFrequency;
        }

        public void setLookFrequency(String lookFrequency) {
            this.lookFrequency = lookFrequency;
        }

        public String getDischargeStandard() {
            return dischargeStandard;
        }

        public void setDischargeStandard(String dischargeStandard) {
            this.dischargeStandard = dischargeStandard;
        }

        public int getPresell() {
            return presell;
        }

        public void setPresell(int presell) {
            this.presell = presell;
        }

        public String getGmtCreateStr() {
            return gmtCreateStr;
        }

        public void setGmtCreateStr(String gmtCreateStr) {
            this.gmtCreateStr = gmtCreateStr;
        }

        public int getAudit() {
            return audit;
        }

        public void setAudit(int audit) {
            this.audit = audit;
        }
    }

    public static class PaginatorBean {
        private int length;

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }
    }
}
