/*
 * Stands in for CarInfoBean of the app maker's private base library (com.mfsj.pictures.baselibrary),
 * which no registry here serves. Small replacement written from the app's calls (read with Gson).
 */
package com.mfsj.pictures.baselibrary.bean;

import java.util.List;

/** The home screen's "latest auction car" response: data[] of cars. */
public class CarInfoBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One auction car: picture, model, place, emission standard, mileage, start price, bid count, times. */
    public static class DataBean {
        private String img;
        private String car_model;
        private String city_name;
        private String pf;
        private String mileage;
        private String start_price;
        private String count;
        private String start_time;
        private String end_time;

        public String getImg() {
            return img;
        }

        public String getCar_model() {
            return car_model;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getPf() {
            return pf;
        }

        public String getMileage() {
            return mileage;
        }

        public String getStart_price() {
            return start_price;
        }

        public String getCount() {
            return count;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
