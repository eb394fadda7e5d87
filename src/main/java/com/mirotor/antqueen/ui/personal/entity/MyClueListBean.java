package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

public class MyClueListBean {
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
        private List<MyClueListBean.DataBean.ListBean> list;

        public List<MyClueListBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<MyClueListBean.DataBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String token;
            private String contact_phone;
            private String content;
            private String car_city;
            private String mileage;
            private String discharge_standard;
            private String created_at;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getContact_phone() {
                return contact_phone;
            }

            public void setContact_phone(String contact_phone) {
                this.contact_phone = contact_phone;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCar_city() {
                return car_city;
            }

            public void setCar_city(String car_city) {
                this.car_city = car_city;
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

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
