package com.mirotor.newAntQueen.bean;

import java.util.List;

public class AccurateEvaDetaiBean {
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
        private String model_price;
        private String model_name;
        private String city_name;
        private String buy_car_date;
        private String mileage;
        private String discharge_standard;
        private String imgUrl;
        private String reportUrl;
        private String create_time;
        private String car_color;
        private String transfer_num;
        private String use_nature_msg;
        private String factory_date;
        private String local_model_price;
        private AccurateEvaDetaiBean.DataBean.C2bPriceBean c2b_price;
        private AccurateEvaDetaiBean.DataBean.B2cPriceBean b2c_price;
        private List<Factor_price_dataBean> factor_price_data;
        private List<Car_info_full_viewBean> car_info_full_view;
        private AccurateEvaDetaiBean.DataBean.FutureDataBean futureData;
        private AccurateEvaDetaiBean.DataBean.PriceDataBean priceData;
        private AccurateEvaDetaiBean.DataBean.ProvDataBean provData;

        public String getModel_price() {
            return model_price;
        }

        public void setModel_price(String model_price) {
            this.model_price = model_price;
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

        public String getBuy_car_date() {
            return buy_car_date;
        }

        public void setBuy_car_date(String buy_car_date) {
            this.buy_car_date = buy_car_date;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getDischarge_standard() {
            return discharge_standard;
        }

        public void setDischarge_standard(String discharge_standard) {
            this.discharge_standard = discharge_standard;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCar_color() {
            return car_color;
        }

        public void setCar_color(String car_color) {
            this.car_color = car_color;
        }

        public String getTransfer_num() {
            return transfer_num;
        }

        public void setTransfer_num(String transfer_num) {
            this.transfer_num = transfer_num;
        }

        public String getUse_nature_msg() {
            return use_nature_msg;
        }

        public void setUse_nature_msg(String use_nature_msg) {
            this.use_nature_msg = use_nature_msg;
        }

        public String getFactory_date() {
            return factory_date;
        }

        public void setFactory_date(String factory_date) {
            this.factory_date = factory_date;
        }

        public String getLocal_model_price() {
            return local_model_price;
        }

        public void setLocal_model_price(String local_model_price) {
            this.local_model_price = local_model_price;
        }

        public AccurateEvaDetaiBean.DataBean.C2bPriceBean getC2b_price() {
            return c2b_price;
        }

        public void setC2b_price(AccurateEvaDetaiBean.DataBean.C2bPriceBean c2b_price) {
            this.c2b_price = c2b_price;
        }

        public AccurateEvaDetaiBean.DataBean.B2cPriceBean getB2c_price() {
            return b2c_price;
        }

        public void setB2c_price(AccurateEvaDetaiBean.DataBean.B2cPriceBean b2c_price) {
            this.b2c_price = b2c_price;
        }

        public List<Factor_price_dataBean> getFactor_price_data() {
            return factor_price_data;
        }

        public void setFactor_price_data(List<Factor_price_dataBean> factor_price_data) {
            this.factor_price_data = factor_price_data;
        }

        public List<Car_info_full_viewBean> getCar_info_full_view() {
            return car_info_full_view;
        }

        public void setCar_info_full_view(List<Car_info_full_viewBean> car_info_full_view) {
            this.car_info_full_view = car_info_full_view;
        }

        public AccurateEvaDetaiBean.DataBean.FutureDataBean getFutureData() {
            return futureData;
        }

        public void setFutureData(AccurateEvaDetaiBean.DataBean.FutureDataBean futureData) {
            this.futureData = futureData;
        }

        public AccurateEvaDetaiBean.DataBean.PriceDataBean getPriceData() {
            return priceData;
        }

        public void setPriceData(AccurateEvaDetaiBean.DataBean.PriceDataBean priceData) {
            this.priceData = priceData;
        }

        public AccurateEvaDetaiBean.DataBean.ProvDataBean getProvData() {
            return provData;
        }

        public void setProvData(AccurateEvaDetaiBean.DataBean.ProvDataBean provData) {
            this.provData = provData;
        }

        public static class B2cPriceBean {
            private String b2c_price;
            private String low_price;
            private String high_price;

            public String getB2c_price() {
                return b2c_price;
            }

            public void setB2c_price(String b2c_price) {
                this.b2c_price = b2c_price;
            }

            public String getLow_price() {
                return low_price;
            }

            public void setLow_price(String low_price) {
                this.low_price = low_price;
            }

            public String getHigh_price() {
                return high_price;
            }

            public void setHigh_price(String high_price) {
                this.high_price = high_price;
            }
        }

        public static class C2bPriceBean {
            private String price;
            private String low_price;
            private String high_price;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getLow_price() {
                return low_price;
            }

            public void setLow_price(String low_price) {
                this.low_price = low_price;
            }

            public String getHigh_price() {
                return high_price;
            }

            public void setHigh_price(String high_price) {
                this.high_price = high_price;
            }
        }

        public static class Factor_price_dataBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class Car_info_full_viewBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class FutureDataBean {
            private String price;
            private String x;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getX() {
                return x;
            }

            public void setX(String x) {
                this.x = x;
            }
        }

        public static class PriceDataBean {
            private String price;
            private String x;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getX() {
                return x;
            }

            public void setX(String x) {
                this.x = x;
            }
        }

        public static class ProvDataBean {
            private String price;
            private String x;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getX() {
                return x;
            }

            public void setX(String x) {
                this.x = x;
            }
        }
    }

    public static class shared {
    }
}
