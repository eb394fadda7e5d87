package com.mirotor.newAntQueen.bean;

import java.util.List;

public class CarModelPayBean {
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
        private CarModelInfoBean carModelInfo;
        private int isShowFree;
        private List<CarModelPayBean.DataBean.ResultHeaderBean> result_header;
        private List<CarModelPayBean.DataBean.ResultContentBean> result_content;
        private String user_money;
        private List<AgreementBean> agreement;
        private ShareMsgBean shareMsg;
        private Repeat_orderBean repeat_order;

        public CarModelInfoBean getCarModelInfo() {
            return carModelInfo;
        }

        public void setCarModelInfo(CarModelInfoBean carModelInfo) {
            this.carModelInfo = carModelInfo;
        }

        public int getIsShowFree() {
            return isShowFree;
        }

        public void setIsShowFree(int isShowFree) {
            this.isShowFree = isShowFree;
        }

        public List<CarModelPayBean.DataBean.ResultHeaderBean> getResult_header() {
            return result_header;
        }

        public void setResult_header(List<CarModelPayBean.DataBean.ResultHeaderBean> result_header) {
            this.result_header = result_header;
        }

        public List<CarModelPayBean.DataBean.ResultContentBean> getResult_content() {
            return result_content;
        }

        public void setResult_content(List<CarModelPayBean.DataBean.ResultContentBean> result_content) {
            this.result_content = result_content;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public List<AgreementBean> getAgreement() {
            return agreement;
        }

        public void setAgreement(List<AgreementBean> agreement) {
            this.agreement = agreement;
        }

        public ShareMsgBean getShareMsg() {
            return shareMsg;
        }

        public void setShareMsg(ShareMsgBean shareMsg) {
            this.shareMsg = shareMsg;
        }

        public Repeat_orderBean getRepeat_order() {
            return repeat_order;
        }

        public void setRepeat_order(Repeat_orderBean repeat_order) {
            this.repeat_order = repeat_order;
        }

        public static class CarModelInfoBean {
            private int isShowCarModelBtn;

            public int getIsShowCarModelBtn() {
                return isShowCarModelBtn;
            }

            public void setIsShowCarModelBtn(int isShowCarModelBtn) {
                this.isShowCarModelBtn = isShowCarModelBtn;
            }
        }

        public static class ResultHeaderBean {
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

        public static class ResultContentBean {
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
            private String key;
            private String url;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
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

        public static class Repeat_orderBean {
            private int status;
            private String msgX;
            private String token;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getMsgX() {
                return msgX;
            }

            public void setMsgX(String msgX) {
                this.msgX = msgX;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }
        }
    }
}
