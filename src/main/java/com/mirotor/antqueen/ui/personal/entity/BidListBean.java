package com.mirotor.antqueen.ui.personal.entity;

import java.util.List;

public class BidListBean {
    private BidListBean.DataBean data;

    public BidListBean.DataBean getData() {
        return data;
    }

    public void setData(BidListBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<BidListBean.DataBean.ListBean> list;
        private CarDataBean carData;

        public List<BidListBean.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<BidListBean.DataBean.ListBean> list) {
            this.list = list;
        }

        public CarDataBean getCarData() {
            return carData;
        }

        public void setCarData(CarDataBean carData) {
            this.carData = carData;
        }

        public static class ListBean {
            private String phone;
            private String userType;
            private String price;
            private String created_at;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }

        public static class CarDataBean {
            private String mainImg;
            private String title;
            private String look_frequency;
            private String cityName;
            private String discharge_standard;
            private String mileage;
            private String price;

            public String getMainImg() {
                return mainImg;
            }

            public void setMainImg(String mainImg) {
                this.mainImg = mainImg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLook_frequency() {
                return look_frequency;
            }

            public void setLook_frequency(String look_frequency) {
                this.look_frequency = look_frequency;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getDischarge_standard() {
                return discharge_standard;
            }

            public void setDischarge_standard(String discharge_standard) {
                this.discharge_standard = discharge_standard;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
