package com.mirotor.antqueen.model.httpdata;

import java.util.ArrayList;
import java.util.List;

public class DealerInfoModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ArrayList<String> dealer_img;
        private String dealer_name;
        private String dealer_area;

        public ArrayList<String> getDealer_img() {
            return dealer_img;
        }

        public void setDealer_img(ArrayList<String> dealer_img) {
            this.dealer_img = dealer_img;
        }

        public String getDealer_name() {
            return dealer_name;
        }

        public void setDealer_name(String dealer_name) {
            this.dealer_name = dealer_name;
        }

        public String getDealer_area() {
            return dealer_area;
        }

        public void setDealer_area(String dealer_area) {
            this.dealer_area = dealer_area;
        }
    }
}
