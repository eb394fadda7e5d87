package com.mirotor.antqueen.ui.record.bean;

import java.util.List;

/** Reply model of Config.CAR_MODEL_MIDDLE, filled from the server's JSON by DistinguishOrderActivity. */
public class CarModelMiddleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ShareMsgBean shareMsg;
        private List<ResultHeaderBean> result_header;
        private List<ResultContentBean> result_content;
        private List<AgreementBean> agreement;
        private String user_money;
        private int isShowFree;

        public ShareMsgBean getShareMsg() {
            return shareMsg;
        }

        public List<ResultHeaderBean> getResult_header() {
            return result_header;
        }

        public List<ResultContentBean> getResult_content() {
            return result_content;
        }

        public List<AgreementBean> getAgreement() {
            return agreement;
        }

        public String getUser_money() {
            return user_money;
        }

        public int getIsShowFree() {
            return isShowFree;
        }

        public static class ShareMsgBean {
            private String title;
            private String content;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class AgreementBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class ResultHeaderBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        public static class ResultContentBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
