package com.mirotor.antqueen.ui.home.bean;

import java.util.List;

public class TongYongHuoDongBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String pic_url;
        private String url;
        private Integer isWeb;
        private String title;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Integer getIsWeb() {
            return isWeb;
        }

        public void setIsWeb(Integer isWeb) {
            this.isWeb = isWeb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
