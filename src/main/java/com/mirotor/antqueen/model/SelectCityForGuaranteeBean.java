package com.mirotor.antqueen.model;

import java.util.List;

public class SelectCityForGuaranteeBean {
    private List<SelectCityForGuaranteeBean.DataBean> data;

    public List<SelectCityForGuaranteeBean.DataBean> getData() {
        return data;
    }

    public void setData(List<SelectCityForGuaranteeBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private List<SelectCityForGuaranteeBean.DataBean.CityBean> city;
        private String province_name;

        public List<SelectCityForGuaranteeBean.DataBean.CityBean> getCity() {
            return city;
        }

        public void setCity(List<SelectCityForGuaranteeBean.DataBean.CityBean> city) {
            this.city = city;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public static class CityBean {
            private String city_name;
            private String city_id;

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }
        }
    }
}
