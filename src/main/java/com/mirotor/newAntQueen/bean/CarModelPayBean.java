/*
 * Maps a car-model reply made of a code and a DataBean. The DataBean holds a model-info flag,
 * header and content key/value lists, user_money, agreements, share text and a repeat-order block.
 * Unlike CarModelMiddleBean, its isShowFree, isShowCarModelBtn and repeat_order.status are ints.
 * Gson therefore needs numbers or numeric strings for those keys and fails the whole parse
 * otherwise.
 */
package com.mirotor.newAntQueen.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Reply model of Config.CAR_MODEL_MIDDLE, filled from the server's JSON by CarModelPayActivity. */
public class CarModelPayBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CarModelInfoBean carModelInfo;
        /**
         * An int here but a String in CarModelMiddleBean; a missing key reads 0, the same as an
         * explicit 0.
         */
        private int isShowFree;
        /**
         * result_header and result_content share a key/value shape but are separate types; each
         * keeps reply order and is null if its key is absent.
         */
        private List<ResultHeaderBean> result_header;
        private List<ResultContentBean> result_content;
        private String user_money;
        private List<AgreementBean> agreement;
        private ShareMsgBean shareMsg;
        private RepeatOrderBean repeat_order;

        public CarModelInfoBean getCarModelInfo() {
            return carModelInfo;
        }

        public int getIsShowFree() {
            return isShowFree;
        }

        public List<ResultHeaderBean> getResult_header() {
            return result_header;
        }

        public List<ResultContentBean> getResult_content() {
            return result_content;
        }

        public String getUser_money() {
            return user_money;
        }

        public List<AgreementBean> getAgreement() {
            return agreement;
        }

        public ShareMsgBean getShareMsg() {
            return shareMsg;
        }

        public RepeatOrderBean getRepeat_order() {
            return repeat_order;
        }

        public static class CarModelInfoBean {
            private int isShowCarModelBtn;

            public int getIsShowCarModelBtn() {
                return isShowCarModelBtn;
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

        public static class AgreementBean {
            private String key;
            private String url;

            public String getKey() {
                return key;
            }

            public String getUrl() {
                return url;
            }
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

        public static class RepeatOrderBean {
            /**
             * A quoted number such as "1" still parses into this int, but text such as "yes" makes
             * Gson throw JsonSyntaxException.
             */
            private int status;
            /**
             * Binds the block's msg key to msgX, as in the other reply models.
             */
            @SerializedName("msg")
            private String msgX;
            private String token;

            public int getStatus() {
                return status;
            }

            public String getMsgX() {
                return msgX;
            }

            public String getToken() {
                return token;
            }
        }
    }
}
