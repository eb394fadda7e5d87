package com.mirotor.antqueen.ui.source.entity;

import java.util.List;

public class BrandEntity {
    private List<BrandEntity.BrandListBean> brand_list;
    private List<BrandEntity.BrandListBean> hot_list;

    public List<BrandEntity.BrandListBean> getBrand_list() {
        return brand_list;
    }

    public void setBrand_list(List<BrandEntity.BrandListBean> brand_list) {
        this.brand_list = brand_list;
    }

    public List<BrandEntity.BrandListBean> getHot_list() {
        return hot_list;
    }

    public void setHot_list(List<BrandEntity.BrandListBean> hot_list) {
        this.hot_list = hot_list;
    }

    public static class BrandListBean {
        private String brand_name;
        private String brand_id;
        private String image;
        private String initial;
        private String target;

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getInitial() {
            return initial;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }
}
