package com.mirotor.antqueen.ui.carstate.bean;

import java.util.List;

/** Reply model of Config.CAR_STATUS_CARTYPE, filled from the server's JSON by SelectCarNumberActivity, CarTypeActivity. */
public class CarTypeBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String carType;
        private String carTypeId;

        public String getCarType() {
            return carType;
        }

        public String getCarTypeId() {
            return carTypeId;
        }
    }
}
