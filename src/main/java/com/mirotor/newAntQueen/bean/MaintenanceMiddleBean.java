/*
 * Models the reply behind the maintenance purchase step before payment: code and msg, then a
 * DataBean that gathers prices, the user's balance, brand and car-model details, the VIN, several
 * optional sub-blocks (repeat order, reorder, title, insurance, recharge package, coupon) and
 * agreement links. Most values, including flags and statuses, are strings, so comparisons are
 * textual and an absent key yields null. Gson matches each field without an annotation to the JSON
 * key of the same spelling, which mixes camelCase with brand_msg.
 */
package com.mirotor.newAntQueen.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Reply model of Config.ACTION_BUY_MIDDLE_v4, filled from the server's JSON by MaintenanceMiddleActivity. */
public class MaintenanceMiddleBean {
    /**
     * An absent code key leaves 0, which cannot be told apart from a literal 0.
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
         * Each nested object is null when its key is missing from the reply, so reading through
         * it, e.g. getBrand().getName(), needs a null check first.
         */
        private LaborMsg laborMsg;
        private String brandId;
        private String userMoney;
        /**
         * The five price-like values are strings here, not numbers; turning them into amounts
         * means parsing, and the reader must handle a malformed or absent value.
         */
        private String payMoney;
        private String originPrice;
        private String currentPrice;
        private String memberPrice;
        private String memberType;
        private BrandBean brand;
        /**
         * A status carried as a string, so it is compared as text, not as a number.
         */
        private String payMoneyStatus;
        private String expectTime;
        private RepeatOrderBean repeatOrder;
        /**
         * The only snake_case field of DataBean; its JSON key is exactly brand_msg, so renaming it
         * to match its neighbours would stop it being filled.
         */
        private String brand_msg;
        private ReorderBean reorder;
        private TitleBean title;
        private String vin;
        private InsuranceBean insurance;
        private CarModelInfoBean carModelInfo;
        private RechargePackageBean rechargePackage;
        private CouponBean coupon;
        private List<AgreementBean> agreement;

        public LaborMsg getLaborMsg() {
            return laborMsg;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getUserMoney() {
            return userMoney;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public String getMemberType() {
            return memberType;
        }

        public BrandBean getBrand() {
            return brand;
        }

        public String getPayMoneyStatus() {
            return payMoneyStatus;
        }

        public String getExpectTime() {
            return expectTime;
        }

        public RepeatOrderBean getRepeatOrder() {
            return repeatOrder;
        }

        public String getBrand_msg() {
            return brand_msg;
        }

        public ReorderBean getReorder() {
            return reorder;
        }

        public TitleBean getTitle() {
            return title;
        }

        public String getVin() {
            return vin;
        }

        public InsuranceBean getInsurance() {
            return insurance;
        }

        public CarModelInfoBean getCarModelInfo() {
            return carModelInfo;
        }

        public RechargePackageBean getRechargePackage() {
            return rechargePackage;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public List<AgreementBean> getAgreement() {
            return agreement;
        }

        /**
         * Only two text fields; weChat keeps its mixed case because the field name is the JSON
         * key.
         */
        public static class LaborMsg {
            private String content;
            private String weChat;

            public String getContent() {
                return content;
            }

            public String getWeChat() {
                return weChat;
            }
        }

        public static class BrandBean {
            private String hint;
            private String name;
            private String imgUrl;

            public String getHint() {
                return hint;
            }

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * RepeatOrderBean and ReorderBean have the same three fields in a different order; field
         * order does not matter to Gson binding, so both parse objects of the same shape.
         */
        public static class RepeatOrderBean {
            private String token;
            private String status;
            /**
             * Binds the JSON key msg to msgX; removing the annotation would leave msgX null, and
             * the same holds in ReorderBean, CarModelInfoBean and CouponBean.
             */
            @SerializedName("msg")
            private String msgX;

            public String getToken() {
                return token;
            }

            public String getStatus() {
                return status;
            }

            public String getMsgX() {
                return msgX;
            }
        }

        public static class ReorderBean {
            private String status;
            @SerializedName("msg")
            private String msgX;
            private String token;

            public String getStatus() {
                return status;
            }

            public String getMsgX() {
                return msgX;
            }

            public String getToken() {
                return token;
            }
        }

        public static class TitleBean {
            /**
             * A show flag held as a string, so any check on it compares text.
             */
            private String isShow;
            private String content;

            public String getIsShow() {
                return isShow;
            }

            public String getContent() {
                return content;
            }
        }

        public static class InsuranceBean {
            /**
             * price and showPrice are separate strings and nothing here links them, so each is
             * read exactly as the reply gives it.
             */
            private String price;
            private String isCheck;
            private String packageKey;
            private String showPrice;

            public String getPrice() {
                return price;
            }

            public String getIsCheck() {
                return isCheck;
            }

            public String getPackageKey() {
                return packageKey;
            }

            public String getShowPrice() {
                return showPrice;
            }
        }

        public static class CarModelInfoBean {
            private String isShowBtn;
            private String price;
            @SerializedName("msg")
            private String msgX;

            public String getIsShowBtn() {
                return isShowBtn;
            }

            public String getPrice() {
                return price;
            }

            public String getMsgX() {
                return msgX;
            }
        }

        public static class RechargePackageBean {
            private String buttonStatus;
            /**
             * Unlike its neighbours, this msg field needs no annotation because its name already
             * matches the key.
             */
            private String msg;

            public String getButtonStatus() {
                return buttonStatus;
            }

            public String getMsg() {
                return msg;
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
            /**
             * Each agreement row pairs a key with a url; this AgreementBean is a different type
             * from EvaluationPayBean's, which has url only.
             */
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
