package com.mirotor.antqueen.ui.othertools;

import java.util.List;

public class CitySelcetBean {
    private List<CitySelcetBean.DataBean> data;

    public List<CitySelcetBean.DataBean> getData() {
        return data;
    }

    public void setData(List<CitySelcetBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CitySelcetBean.DataBean.CityBean> city;
        private String province_name;

        public List<CitySelcetBean.DataBean.CityBean> getCity() {
            return city;
        }

        public void setCity(List<CitySelcetBean.DataBean.CityBean> city) {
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

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }
        }
    }
}
