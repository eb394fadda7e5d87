package com.mirotor.newAntQueen.bean;

import java.util.List;

public class TopTenBean {
    private int code;
    private List<TopTenBean.DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<TopTenBean.DataBean> getData() {
        return data;
    }

    public void setData(List<TopTenBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String brandName;
        private String imgUrl;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
