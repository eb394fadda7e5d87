package com.mirotor.antqueen.ui.home.bean;

import java.util.List;

public class NewMessageMode {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int isShowCarData;
        private int isShowStarDealer;
        private List<Header_contentBean> header_content;
        private List<ContentBean> content;

        public int getIsShowCarData() {
            return isShowCarData;
        }

        public void setIsShowCarData(int isShowCarData) {
            this.isShowCarData = isShowCarData;
        }

        public int getIsShowStarDealer() {
            return isShowStarDealer;
        }

        public void setIsShowStarDealer(int isShowStarDealer) {
            this.isShowStarDealer = isShowStarDealer;
        }

        public List<Header_contentBean> getHeader_content() {
            return header_content;
        }

        public void setHeader_content(List<Header_contentBean> header_content) {
            this.header_content = header_content;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {
            private int type;
            private String msg;
            private String label;
            private String url;
            private int is_share;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getIs_share() {
                return is_share;
            }

            public void setIs_share(int is_share) {
                this.is_share = is_share;
            }
        }

        public static class Header_contentBean {
            private String tagLeft;
            private String tagRight;
            private String tagUrl;
            private int type;
            private String msg;
            private String label;

            public String getTagLeft() {
                return tagLeft;
            }

            public void setTagLeft(String tagLeft) {
                this.tagLeft = tagLeft;
            }

            public String getTagRight() {
                return tagRight;
            }

            public void setTagRight(String tagRight) {
                this.tagRight = tagRight;
            }

            public String getTagUrl() {
                return tagUrl;
            }

            public void setTagUrl(String tagUrl) {
                this.tagUrl = tagUrl;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}
