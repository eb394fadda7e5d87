package com.mirotor.antqueen.model.httpdata;

import java.util.List;

public class ShopCarBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ShopCarBean.DataBean.ListBean> list;

        public List<ShopCarBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<ShopCarBean.DataBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String token;
            private String car_img_url;
            private String model_name;
            private String city_name;
            private String mileage;
            private String chDischargeStandard;
            private String sell_price;
            private String look_frequency;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getCar_img_url() {
                return car_img_url;
            }

            public void setCar_img_url(String car_img_url) {
                this.car_img_url = car_img_url;
            }

            public String getModel_name() {
                return model_name;
            }

            public void setModel_name(String model_name) {
                this.model_name = model_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public String getChDischargeStandard() {
                return chDischargeStandard;
            }

            public void setChDischargeStandard(String chDischargeStandard) {
                this.chDischargeStandard = chDischargeStandard;
            }

            public String getSell_price() {
                return sell_price;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }

            public String getLook_frequency() {
                return look_frequency;
            }

            public void setLook_frequency(String look_frequency) {
                this.look_frequency = look_frequency;
            }
        }
    }
}
