package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

public class CarModelMiddleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ShareMsgBean shareMsg;
        private List<Result_headerBean> result_header;
        private List<Result_contentBean> result_content;
        private List<AgreementBean> agreement;
        private String user_money;
        private int isShowFree;

        public ShareMsgBean getShareMsg() {
            return shareMsg;
        }

        public void setShareMsg(ShareMsgBean shareMsg) {
            this.shareMsg = shareMsg;
        }

        public List<Result_headerBean> getResult_header() {
            return result_header;
        }

        public void setResult_header(List<Result_headerBean> result_header) {
            this.result_header = result_header;
        }

        public List<Result_contentBean> getResult_content() {
            return result_content;
        }

        public void setResult_content(List<Result_contentBean> result_content) {
            this.result_content = result_content;
        }

        public List<AgreementBean> getAgreement() {
            return agreement;
        }

        public void setAgreement(List<AgreementBean> agreement) {
            this.agreement = agreement;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public int getIsShowFree() {
            return isShowFree;
        }

        public void setIsShowFree(int isShowFree) {
            this.isShowFree = isShowFree;
        }

        public static class ShareMsgBean {
            private String title;
            private String content;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class Result_headerBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class Result_contentBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class AgreementBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
