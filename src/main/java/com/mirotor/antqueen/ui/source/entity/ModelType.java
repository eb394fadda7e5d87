package com.mirotor.antqueen.ui.source.entity;

import java.util.List;

public class ModelType {
    private List<ModelType.ModelListBean> model_list;

    public List<ModelType.ModelListBean> getModel_list() {
        return model_list;
    }

    public void setModel_list(List<ModelType.ModelListBean> model_list) {
        this.model_list = model_list;
    }

    public static class ModelListBean {
        private String short_name;
        private String model_name;
        private String model_id;
        private String min_reg_year;
        private String model_price;
        private String discharge_standard;

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        public String getMin_reg_year() {
            return min_reg_year;
        }

        public void setMin_reg_year(String min_reg_year) {
            this.min_reg_year = min_reg_year;
        }

        public String getModel_price() {
            return model_price;
        }

        public void setModel_price(String model_price) {
            this.model_price = model_price;
        }

        public String getDischarge_standard() {
            return discharge_standard;
        }

        public void setDischarge_standard(String discharge_standard) {
            this.discharge_standard = discharge_standard;
        }
    }
}
