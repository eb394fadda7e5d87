package com.mirotor.antqueen.ui.personal.entity;

public class CarNumBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String carNumOn;
        private String carNumOff;
        private String carClueNum;
        private String carShenHeNum;

        public String getCarNumOn() {
            return carNumOn;
        }

        public void setCarNumOn(String carNumOn) {
            this.carNumOn = carNumOn;
        }

        public String getCarNumOff() {
            return carNumOff;
        }

        public void setCarNumOff(String carNumOff) {
            this.carNumOff = carNumOff;
        }

        public String getCarClueNum() {
            return carClueNum;
        }

        public void setCarClueNum(String carClueNum) {
            this.carClueNum = carClueNum;
        }

        public String getCarShenHeNum() {
            return carShenHeNum;
        }

        public void setCarShenHeNum(String carShenHeNum) {
            this.carShenHeNum = carShenHeNum;
        }
    }
}
