/*
 * Maps a reply with a code, a msg and a DataBean. The DataBean holds amounts, pay status, an
 * expected time, a title, a brand and an agreement list. Compared with CollisionMiddleBean it has
 * no fields for dealer, coupon, recharge, package or reorder data. Every DataBean scalar is a
 * String that callers parse themselves.
 */
package com.mirotor.newAntQueen.bean;

import java.util.List;

/** Reply model of Config.APP_JSON_PUBLIC_INSURANCE_MIDDLE_V3, filled from the server's JSON by CollisionWithMainMiddleActivity. */
public class CollisionWithMainBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Amounts are text; no parsing or arithmetic happens here.
         */
        private String userMoney;
        private String payMoney;
        private String originPrice;
        private String memberPrice;
        private String payMoneyStatus;
        private String expectTime;
        private TitleBean title;
        private BrandBean brand;
        /**
         * Entries keep reply order; check for null before iterating.
         */
        private List<AgreementBean> agreement;

        public String getUserMoney() {
            return userMoney;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public String getPayMoneyStatus() {
            return payMoneyStatus;
        }

        public String getExpectTime() {
            return expectTime;
        }

        public TitleBean getTitle() {
            return title;
        }

        public BrandBean getBrand() {
            return brand;
        }

        public List<AgreementBean> getAgreement() {
            return agreement;
        }

        /**
         * isShow is text, so callers compare it as a string.
         */
        public static class TitleBean {
            private String isShow;
            private String content;

            public String getIsShow() {
                return isShow;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * Has no id field, unlike CollisionMiddleBean's brand block.
         */
        public static class BrandBean {
            private String name;
            private String imgUrl;

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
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
    }
}
