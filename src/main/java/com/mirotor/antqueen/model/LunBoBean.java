package com.mirotor.antqueen.model;

import java.util.List;

public class LunBoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<LunBoBean.DataBean.BannerBean> banner;

        public List<LunBoBean.DataBean.BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<LunBoBean.DataBean.BannerBean> banner) {
            this.banner = banner;
        }

        public static class BannerBean {
            private String url;
            private String title;
            private String picUrl;
            private String type;
            private int is_share;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getIs_share() {
                return is_share;
            }

            public void setIs_share(int is_share) {
                this.is_share = is_share;
            }
        }
    }
}
