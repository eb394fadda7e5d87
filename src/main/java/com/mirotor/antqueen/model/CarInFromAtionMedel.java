package com.mirotor.antqueen.model;

import java.util.List;

public class CarInFromAtionMedel {
    private List<CarInFromAtionMedel.DataBean> data;

    public List<CarInFromAtionMedel.DataBean> getData() {
        return data;
    }

    public void setData(List<CarInFromAtionMedel.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CarInFromAtionMedel.DataBean.CitysBean> citys;
        private String province;

        public List<CarInFromAtionMedel.DataBean.CitysBean> getCitys() {
            return citys;
        }

        public void setCitys(List<CarInFromAtionMedel.DataBean.CitysBean> citys) {
            this.citys = citys;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public static class CitysBean {
            private String province_code;
            private String abbr;
            private String city_code;
            private String city_name;

            public String getProvince_code() {
                return province_code;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public String getAbbr() {
                return abbr;
            }

            public void setAbbr(String abbr) {
                this.abbr = abbr;
            }

            public String getCity_code() {
                return city_code;
            }

            public void setCity_code(String city_code) {
                this.city_code = city_code;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }
        }
    }
}
