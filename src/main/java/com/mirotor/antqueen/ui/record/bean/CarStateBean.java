package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

/** Reply model of Config.CAR_STATUS_LIST, filled from the server's JSON by CarStateFragment. */
public class CarStateBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String status;
        private String token;
        private String plate;
        private String atime;
        private String price;

        public String getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public String getPlate() {
            return plate;
        }

        public String getAtime() {
            return atime;
        }

        public String getPrice() {
            return price;
        }
    }
}
