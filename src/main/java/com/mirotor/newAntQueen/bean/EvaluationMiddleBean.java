/*
 * Holds the reply for the evaluation middle step: a code, a msg and one DataBean. The DataBean
 * carries payment and member price amounts as strings, title and brand display parts, car dealer
 * and coupon button states, agreement links and a repeat-order notice. Gson's @SerializedName
 * routes the JSON key msg into msgX in two nested classes, and every other field binds by its own
 * name. Nested objects and the agreement list are null when their keys are absent.
 */
package com.mirotor.newAntQueen.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Reply model of Config.BRAND_ID_V2, Config.PRECISEVALUATIONMIDDLE, filled from the server's JSON by EvaluationMiddleActivity. */
public class EvaluationMiddleBean {
    /**
     * An int field, so a missing code reads as 0.
     */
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
         * Every amount here is text, so arithmetic or comparison needs parsing first, and an empty
         * value fails a numeric parse.
         */
        private String userMoney;
        private String payMoney;
        private String originPrice;
        private String memberPrice;
        private String memberType;
        private String payMoneyStatus;
        private String expectTime;
        private TitleBean title;
        /**
         * The brand object sits alongside the flat brand_name and brand_img strings below; these
         * are separate keys, and either form can be filled without the other.
         */
        private BrandBean brand;
        private CarDealerBean carDealer;
        private CouponBean coupon;
        /**
         * A list of key and url pairs, kept in reply order; null when absent.
         */
        private List<AgreementBean> agreement;
        private RepeatOrderBean repeatOrder;
        private String brand_name;
        private String model_name;
        private String brand_img;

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

        public String getMemberType() {
            return memberType;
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

        public CarDealerBean getCarDealer() {
            return carDealer;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public List<AgreementBean> getAgreement() {
            return agreement;
        }

        public RepeatOrderBean getRepeatOrder() {
            return repeatOrder;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getModel_name() {
            return model_name;
        }

        public String getBrand_img() {
            return brand_img;
        }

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

        public static class BrandBean {
            private String name;
            private String imgUrl;
            private String status;
            private String hint;

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getStatus() {
                return status;
            }

            public String getHint() {
                return hint;
            }
        }

        public static class CarDealerBean {
            private String btnStatus;
            private String used;
            /**
             * Gson reads the JSON key msg into msgX here; without the annotation it would look for
             * a key named msgX and leave this null.
             */
            @SerializedName("msg")
            private String msgX;

            public String getBtnStatus() {
                return btnStatus;
            }

            public String getUsed() {
                return used;
            }

            public String getMsgX() {
                return msgX;
            }
        }

        public static class CouponBean {
            private String btnStatus;
            private String used;
            /**
             * Binds by its own name, so it reads the same msg key that CarDealerBean and
             * RepeatOrderBean map into msgX.
             */
            private String msg;
            /**
             * Held as text alongside the button state; RepeatOrderBean also has a token field of
             * its own.
             */
            private String token;

            public String getBtnStatus() {
                return btnStatus;
            }

            public String getUsed() {
                return used;
            }

            public String getMsg() {
                return msg;
            }

            public String getToken() {
                return token;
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

        public static class RepeatOrderBean {
            private String status;
            private String token;
            /**
             * Same msg-to-msgX mapping as in CarDealerBean, so renaming the field keeps the
             * binding as long as the annotation stays.
             */
            @SerializedName("msg")
            private String msgX;

            public String getStatus() {
                return status;
            }

            public String getToken() {
                return token;
            }

            public String getMsgX() {
                return msgX;
            }
        }
    }
}
