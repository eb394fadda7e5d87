/*
 * Maps a collision middle reply: a code and a DataBean. The DataBean holds amounts, pay status,
 * dealer and coupon switches, agreements, member data, title, brand, expected time, a recharge
 * package, a package block and a reorder block. Every DataBean scalar is a String for callers to
 * compare or parse. Gson fills it by reflection. @SerializedName binds the JSON key package, a
 * Java keyword, to packageX, and each annotated msg key to msgX. RechargePackageBean keeps a plain
 * msg field.
 */
package com.mirotor.newAntQueen.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Reply model of Config.SPECIALMIDDLE, Config.MIDDLE_INDEX_V3, filled from the server's JSON by CollisionMiddleActivity. */
public class CollisionMiddleBean {
    /**
     * There is no top-level msg field, so Gson ignores a msg key at the reply's root.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userMoney;
        private String payMoney;
        private String originPrice;
        /**
         * currentPrice has no counterpart field in CarModelMiddleBean.
         */
        private String currentPrice;
        private String payMoneyStatus;
        /**
         * Declares msgX before used, unlike CarModelMiddleBean's dealer block; Gson matches keys
         * by name, so field order has no effect.
         */
        private CarDealerBean carDealer;
        private CouponBean coupon;
        /**
         * Null rather than empty if the reply omits agreement.
         */
        private List<AgreementBean> agreement;
        private String memberPrice;
        private String memberType;
        private TitleBean title;
        private BrandBean brand;
        private String expectTime;
        private RechargePackageBean rechargePackage;
        /**
         * package is a reserved word in Java, so the field is packageX and this annotation binds
         * it to the JSON key package; without the annotation packageX stays null.
         */
        @SerializedName("package")
        private PackageBean packageX;
        /**
         * Spelled reorder, not repeatOrder as in CarModelMiddleBean, so this model only reads the
         * key reorder.
         */
        private ReorderBean reorder;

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

        public String getPayMoneyStatus() {
            return payMoneyStatus;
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

        public String getMemberPrice() {
            return memberPrice;
        }

        public String getMemberType() {
            return memberType;
        }

        public TitleBean getTitle() {
            return title;
        }

        public BrandBean getBrand() {
            return brand;
        }

        public String getExpectTime() {
            return expectTime;
        }

        public RechargePackageBean getRechargePackage() {
            return rechargePackage;
        }

        public PackageBean getPackageX() {
            return packageX;
        }

        public ReorderBean getReorder() {
            return reorder;
        }

        public static class CarDealerBean {
            private String btnStatus;
            @SerializedName("msg")
            private String msgX;
            private String used;

            public String getBtnStatus() {
                return btnStatus;
            }

            public String getMsgX() {
                return msgX;
            }

            public String getUsed() {
                return used;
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
         * Adds an id that the brand blocks of CarModelMiddleBean and CollisionWithMainBean lack.
         */
        public static class BrandBean {
            private String name;
            private String id;
            private String imgUrl;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * Uses buttonStatus and a plain msg field rather than btnStatus and an annotated msgX, so
         * the reply's keys must be buttonStatus and msg.
         */
        public static class RechargePackageBean {
            private String buttonStatus;
            private String msg;

            public String getButtonStatus() {
                return buttonStatus;
            }

            public String getMsg() {
                return msg;
            }
        }

        /**
         * Same status/token/msg shape as CarModelMiddleBean.RepeatOrderBean, with status also a
         * String.
         */
        public static class ReorderBean {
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

        /**
         * Two tokens and a URL, all kept as unparsed strings.
         */
        public static class PackageBean {
            private String packageMainToken;
            private String packageInsuranceToken;
            private String packageUrl;

            public String getPackageMainToken() {
                return packageMainToken;
            }

            public String getPackageInsuranceToken() {
                return packageInsuranceToken;
            }

            public String getPackageUrl() {
                return packageUrl;
            }
        }
    }
}
