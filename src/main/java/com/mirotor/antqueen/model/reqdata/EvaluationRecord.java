/*
 * Holds a list of valuation records directly under data. Each record is a flat DataBean of
 * fourteen String fields describing the car, its prices, its status and its identifiers. No field
 * has a setter and none is numeric, so price, dealer_buy_price and mileage need parsing before
 * arithmetic, and any absent value reads as null.
 */
package com.mirotor.antqueen.model.reqdata;

import java.util.List;

/** Reply model of Config.VALUATIONLIST, filled from the server's JSON by EvaluationFragment. */
public class EvaluationRecord {
    /**
     * This is a null list, not an empty one, when never filled, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String create_time;
        private String type;
        private String status;
        private String img_url;
        private String model_name;
        private String city_name;
        /**
         * buy_car_date and create_time are kept as text, so no date format is checked here.
         */
        private String buy_car_date;
        private String mileage;
        private String discharge_standard;
        private String dealer_buy_price;
        private String price;
        private String token;
        private String vin;
        private String series_name;

        public String getCreate_time() {
            return create_time;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getModel_name() {
            return model_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getBuy_car_date() {
            return buy_car_date;
        }

        public String getMileage() {
            return mileage;
        }

        public String getDischarge_standard() {
            return discharge_standard;
        }

        public String getDealer_buy_price() {
            return dealer_buy_price;
        }

        public String getPrice() {
            return price;
        }

        public String getToken() {
            return token;
        }

        public String getVin() {
            return vin;
        }

        public String getSeries_name() {
            return series_name;
        }
    }
}
