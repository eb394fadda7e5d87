/*
 * Maps one page of car listings: the root holds a list of DataBean cars and a PaginatorBean. Each
 * car carries identity strings, descriptive strings for brand, series, model and place, and
 * numeric fields such as record, kilometers, sortType, dischargeStandard, presell and audit. No
 * field has a setter, so each value comes only from the mapped reply.
 */
package com.mirotor.antqueen.model.httpdata;

import java.util.List;

/** Reply model of http://api.example/car/api/v1/car/queryToppingCar, http://cars.example/car/api/v1/car/queryToppingCar, filled from the server's JSON by CarSourceFragment, CarFragment, RetailCarFragment. */
public class CarOptionModel {
    private List<DataBean> data;
    /**
     * Null when the reply omits paginator, so reading getLength() needs a null check on it first.
     */
    private PaginatorBean paginator;

    public List<DataBean> getData() {
        return data;
    }

    public PaginatorBean getPaginator() {
        return paginator;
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
        /**
         * A double, so a fractional value such as 12.5 keeps its fraction; when the key is missing
         * it reads 0.0.
         */
        private double kilometers;
        private String gmtModifiedStr;
        private String chPresell;
        /**
         * record, sortType, dischargeStandard, presell and audit are ints and read 0 when absent,
         * while chPresell beside presell is a String and reads null.
         */
        private int sortType;
        /**
         * lookFrequency is a String here, so adding to it or sorting by it needs a parse.
         */
        private String lookFrequency;
        private int dischargeStandard;
        private int presell;
        private String gmtCreateStr;
        private int audit;

        public String getToken() {
            return token;
        }

        public String getId() {
            return id;
        }

        public String getCover_pic_url() {
            return cover_pic_url;
        }

        public int getRecord() {
            return record;
        }

        public String getType() {
            return type;
        }

        public String getOn_time() {
            return on_time;
        }

        public String getSeries() {
            return series;
        }

        public String getBrand() {
            return brand;
        }

        public String getVehicle() {
            return vehicle;
        }

        public String getModel() {
            return model;
        }

        public String getCity() {
            return city;
        }

        public String getPosition() {
            return position;
        }

        public double getKilometers() {
            return kilometers;
        }

        public String getGmtModifiedStr() {
            return gmtModifiedStr;
        }

        public String getChPresell() {
            return chPresell;
        }

        public int getSortType() {
            return sortType;
        }

        public String getLookFrequency() {
            return lookFrequency;
        }

        public int getDischargeStandard() {
            return dischargeStandard;
        }

        public int getPresell() {
            return presell;
        }

        public String getGmtCreateStr() {
            return gmtCreateStr;
        }

        public int getAudit() {
            return audit;
        }
    }

    public static class PaginatorBean {
        /**
         * The only paginator field mapped; a missing length reads 0.
         */
        private int length;

        public int getLength() {
            return length;
        }
    }
}
