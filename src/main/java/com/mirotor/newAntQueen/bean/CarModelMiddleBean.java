/*
 * Maps a car-model middle reply. At the top sit a code and a msg; the DataBean holds amounts,
 * flags and nested title, brand, model-info, dealer, coupon, agreement and repeat-order blocks.
 * Apart from code, every scalar is a String, so callers compare text and parse numbers themselves.
 * Gson fills the static nested classes by reflection. The three @SerializedName("msg") annotations
 * route each block's msg key into a field named msgX.
 */
package com.mirotor.newAntQueen.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Reply model of Config.CAR_MODEL_MIDDLE_V3, filled from the server's JSON by BuyInsuranceActivity, CarModelMiddleActivity. */
public class CarModelMiddleBean {
    /**
     * The only int in this model, so Gson fails the whole parse if the reply gives a non-numeric
     * code.
     */
    private int code;
    private DataBean data;
    /**
     * Top-level message; the msg keys inside the dealer, coupon and repeat-order blocks land in
     * their own msgX fields, not here.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String userMoney;
        /**
         * Amounts are text. Gson's string handling turns a JSON number into its literal, so 19.9
         * becomes "19.9", and nothing here rounds or parses it.
         */
        private String payMoney;
        private String originPrice;
        private String memberPrice;
        private String memberType;
        /**
         * A flag kept as a String; a JSON true arrives as "true", so callers compare text rather
         * than test a boolean.
         */
        private String isShowFree;
        private String payMoneyStatus;
        private String ordinaryPrice;
        /**
         * Raw text with no date parsing in this class.
         */
        private String expectTime;
        private TitleBean title;
        private BrandBean brand;
        private String vin;
        private CarModelInfoBean carModelInfo;
        private CarDealerBean carDealer;
        private CouponBean coupon;
        /**
         * Entries keep reply order; Gson leaves the field null, not empty, when the key is
         * missing.
         */
        private List<AgreementBean> agreement;
        /**
         * Null when the reply has no repeatOrder object, so read it only after a null check.
         */
        private RepeatOrderBean repeatOrder;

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

        public String getIsShowFree() {
            return isShowFree;
        }

        public String getPayMoneyStatus() {
            return payMoneyStatus;
        }

        public String getOrdinaryPrice() {
            return ordinaryPrice;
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

        public String getVin() {
            return vin;
        }

        public CarModelInfoBean getCarModelInfo() {
            return carModelInfo;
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

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * This price is a separate string from the DataBean amounts; nothing in this class relates
         * them.
         */
        public static class CarModelInfoBean {
            private String isShowCarModelBtn;
            private String content;
            private String price;

            public String getIsShowCarModelBtn() {
                return isShowCarModelBtn;
            }

            public String getContent() {
                return content;
            }

            public String getPrice() {
                return price;
            }
        }

        /**
         * Same btnStatus/used/msg shape as CouponBean minus token, yet a distinct type, so code
         * written for one block does not accept the other.
         */
        public static class CarDealerBean {
            private String btnStatus;
            private String used;
            /**
             * Binds the JSON key msg to msgX; the Java field can be renamed, but changing the
             * annotation value would leave it null.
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
            @SerializedName("msg")
            private String msgX;
            private String token;

            public String getBtnStatus() {
                return btnStatus;
            }

            public String getUsed() {
                return used;
            }

            public String getMsgX() {
                return msgX;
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

        /**
         * Here status is a String, while CarModelPayBean.RepeatOrderBean declares it as an int, so
         * code shared between the two replies must convert.
         */
        public static class RepeatOrderBean {
            private String status;
            private String token;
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
