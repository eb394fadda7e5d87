package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

public class CollectionBean1 {
    private List<CollectionBean1.DataBean> data;

    public List<CollectionBean1.DataBean> getData() {
        return data;
    }

    public void setData(List<CollectionBean1.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;
        private String queryId;
        private List<CarImageBean> carImage;
        private String dealerType;
        private String modelName;
        private String record4S;
        private String lookFrequency;
        private String carCity;
        private String mileage;
        private String dischargeStandard;
        private String chPrice;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getQueryId() {
            return queryId;
        }

        public void setQueryId(String queryId) {
            this.queryId = queryId;
        }

        public List<CarImageBean> getCarImage() {
            return carImage;
        }

        public void setCarImage(List<CarImageBean> carImage) {
            this.carImage = carImage;
        }

        public String getDealerType() {
            return dealerType;
        }

        public void setDealerType(String dealerType) {
            this.dealerType = dealerType;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getRecord4S() {
            return record4S;
        }

        public void setRecord4S(String record4S) {
            this.record4S = record4S;
        }

        public String getLookFrequency() {
            return lookFrequency;
        }

        public void setLookFrequency(String lookFrequency) {
            this.lookFrequency = lookFrequency;
        }

        public String getCarCity() {
            return carCity;
        }

        public void setCarCity(String carCity) {
            this.carCity = carCity;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getDischargeStandard() {
            return dischargeStandard;
        }

        public void setDischargeStandard(String dischargeStandard) {
            this.dischargeStandard = dischargeStandard;
        }

        public String getChPrice() {
            return chPrice;
        }

        public void setChPrice(String chPrice) {
            this.chPrice = chPrice;
        }

        public static class CarImageBean {
        }
    }
}
