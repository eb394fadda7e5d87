package com.mirotor.newAntQueen.bean;

import java.util.List;

public class CollisionMiddleBean {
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
        private String userMoney;
        private String payMoney;
        private String originPrice;
        private String currentPrice;
        private String payMoneyStatus;
        private CarDealerBean carDealer;
        private CouponBean coupon;
        private List<CollisionMiddleBean.DataBean.AgreementBean> agreement;
        private String memberPrice;
        private String memberType;
        private CollisionMiddleBean.DataBean.TitleBean title;
        private BrandBean brand;
        private String expectTime;
        private RechargePackageBean rechargePackage;
        private PackageXBean packageX;
        private CollisionMiddleBean.DataBean.ReorderBean reorder;

        public String getUserMoney() {
            return userMoney;
        }

        public void setUserMoney(String userMoney) {
            this.userMoney = userMoney;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(String originPrice) {
            this.originPrice = originPrice;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        public String getPayMoneyStatus() {
            return payMoneyStatus;
        }

        public void setPayMoneyStatus(String payMoneyStatus) {
            this.payMoneyStatus = payMoneyStatus;
        }

        public CarDealerBean getCarDealer() {
            return carDealer;
        }

        public void setCarDealer(CarDealerBean carDealer) {
            this.carDealer = carDealer;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public List<CollisionMiddleBean.DataBean.AgreementBean> getAgreement() {
            return agreement;
        }

        public void setAgreement(List<CollisionMiddleBean.DataBean.AgreementBean> agreement) {
            this.agreement = agreement;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public CollisionMiddleBean.DataBean.TitleBean getTitle() {
            return title;
        }

        public void setTitle(CollisionMiddleBean.DataBean.TitleBean title) {
            this.title = title;
        }

        public BrandBean getBrand() {
            return brand;
        }

        public void setBrand(BrandBean brand) {
            this.brand = brand;
        }

        public String getExpectTime() {
            return expectTime;
        }

        public void setExpectTime(String expectTime) {
            this.expectTime = expectTime;
        }

        public RechargePackageBean getRechargePackage() {
            return rechargePackage;
        }

        public void setRechargePackage(RechargePackageBean rechargePackage) {
            this.rechargePackage = rechargePackage;
        }

        public PackageXBean getPackageX() {
            return packageX;
        }

        public void setPackageX(PackageXBean packageX) {
            this.packageX = packageX;
        }

        public CollisionMiddleBean.DataBean.ReorderBean getReorder() {
            return reorder;
        }

        public void setReorder(CollisionMiddleBean.DataBean.ReorderBean reorder) {
            this.reorder = reorder;
        }

        public static class CarDealerBean {
            private String btnStatus;
            private String msgX;
            private String used;

            public String getBtnStatus() {
                return btnStatus;
            }

            public void setBtnStatus(String btnStatus) {
                this.btnStatus = btnStatus;
            }

            public String getMsgX() {
                return msgX;
            }

            public void setMsgX(String msgX) {
                this.msgX = msgX;
            }

            public String getUsed() {
                return used;
            }

            public void setUsed(String used) {
                this.used = used;
            }
        }

        public static class CouponBean {
            private String btnStatus;
            private String used;
            private String msgX;
            private String token;

            public String getBtnStatus() {
                return btnStatus;
            }

            public void setBtnStatus(String btnStatus) {
                this.btnStatus = btnStatus;
            }

            public String getUsed() {
                return used;
            }

            public void setUsed(String used) {
                this.used = used;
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

        public static class TitleBean {
            private String isShow;
            private String content;

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        public static class BrandBean {
            private String name;
            private String id;
            private String imgUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }

        public static class RechargePackageBean {
            private String buttonStatus;
            private String msg;

            public String getButtonStatus() {
                return buttonStatus;
            }

            public void setButtonStatus(String buttonStatus) {
                this.buttonStatus = buttonStatus;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }

        public static class PackageXBean {
            private String packageMainToken;
            private String packageInsuranceToken;
            private String packageUrl;

            public String getPackageMainToken() {
                return packageMainToken;
            }

            public void setPackageMainToken(String packageMainToken) {
                this.packageMainToken = packageMainToken;
            }

            public String getPackageInsuranceToken() {
                return packageInsuranceToken;
            }

            public void setPackageInsuranceToken(String packageInsuranceToken) {
                this.packageInsuranceToken = packageInsuranceToken;
            }

            public String getPackageUrl() {
                return packageUrl;
            }

            public void setPackageUrl(String packageUrl) {
                this.packageUrl = packageUrl;
            }
        }

        public static class ReorderBean {
            private String status;
            private String token;
            private String msgX;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getMsgX() {
                return msgX;
            }

            public void setMsgX(String msgX) {
                this.msgX = msgX;
            }
        }
    }
}
