package com.mirotor.newAntQueen.bean;

import java.util.List;

public class MaintenanceMiddleBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private MaintenanceMiddleBean.DataBean.LaborMsg laborMsg;
        private String brandId;
        private String userMoney;
        private String payMoney;
        private String originPrice;
        private String currentPrice;
        private String memberPrice;
        private String memberType;
        private BrandBean brand;
        private String payMoneyStatus;
        private String expectTime;
        private MaintenanceMiddleBean.DataBean.RepeatOrderBean repeatOrder;
        private String brand_msg;
        private MaintenanceMiddleBean.DataBean.ReorderBean reorder;
        private MaintenanceMiddleBean.DataBean.TitleBean title;
        private String vin;
        private InsuranceBean insurance;
        private CarModelInfoBean carModelInfo;
        private RechargePackageBean rechargePackage;
        private CouponBean coupon;
        private List<MaintenanceMiddleBean.DataBean.AgreementBean> agreement;

        public MaintenanceMiddleBean.DataBean.LaborMsg getLaborMsg() {
            return laborMsg;
        }

        public void setLaborMsg(MaintenanceMiddleBean.DataBean.LaborMsg laborMsg) {
            this.laborMsg = laborMsg;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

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

        public BrandBean getBrand() {
            return brand;
        }

        public void setBrand(BrandBean brand) {
            this.brand = brand;
        }

        public String getPayMoneyStatus() {
            return payMoneyStatus;
        }

        public void setPayMoneyStatus(String payMoneyStatus) {
            this.payMoneyStatus = payMoneyStatus;
        }

        public String getExpectTime() {
            return expectTime;
        }

        public void setExpectTime(String expectTime) {
            this.expectTime = expectTime;
        }

        public MaintenanceMiddleBean.DataBean.RepeatOrderBean getRepeatOrder() {
            return repeatOrder;
        }

        public void setRepeatOrder(MaintenanceMiddleBean.DataBean.RepeatOrderBean repeatOrder) {
            this.repeatOrder = repeatOrder;
        }

        public String getBrand_msg() {
            return brand_msg;
        }

        public void setBrand_msg(String brand_msg) {
            this.brand_msg = brand_msg;
        }

        public MaintenanceMiddleBean.DataBean.ReorderBean getReorder() {
            return reorder;
        }

        public void setReorder(MaintenanceMiddleBean.DataBean.ReorderBean reorder) {
            this.reorder = reorder;
        }

        public MaintenanceMiddleBean.DataBean.TitleBean getTitle() {
            return title;
        }

        public void setTitle(MaintenanceMiddleBean.DataBean.TitleBean title) {
            this.title = title;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public InsuranceBean getInsurance() {
            return insurance;
        }

        public void setInsurance(InsuranceBean insurance) {
            this.insurance = insurance;
        }

        public CarModelInfoBean getCarModelInfo() {
            return carModelInfo;
        }

        public void setCarModelInfo(CarModelInfoBean carModelInfo) {
            this.carModelInfo = carModelInfo;
        }

        public RechargePackageBean getRechargePackage() {
            return rechargePackage;
        }

        public void setRechargePackage(RechargePackageBean rechargePackage) {
            this.rechargePackage = rechargePackage;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public List<MaintenanceMiddleBean.DataBean.AgreementBean> getAgreement() {
            return agreement;
        }

        public void setAgreement(List<MaintenanceMiddleBean.DataBean.AgreementBean> agreement) {
            this.agreement = agreement;
        }

        public static class LaborMsg {
            private String content;
            private String weChat;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getWeChat() {
                return weChat;
            }

            public void setWeChat(String weChat) {
                this.weChat = weChat;
            }
        }

        public static class BrandBean {
            private String hint;
            private String name;
            private String imgUrl;

            public String getHint() {
                return hint;
            }

            public void setHint(String hint) {
                this.hint = hint;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }

        public static class RepeatOrderBean {
            private String token;
            private String status;
            private String msgX;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getMsgX() {
                return msgX;
            }

            public void setMsgX(String msgX) {
                this.msgX = msgX;
            }
        }

        public static class ReorderBean {
            private String status;
            private String msgX;
            private String token;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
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

        public static class InsuranceBean {
            private String price;
            private String isCheck;
            private String packageKey;
            private String showPrice;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(String isCheck) {
                this.isCheck = isCheck;
            }

            public String getPackageKey() {
                return packageKey;
            }

            public void setPackageKey(String packageKey) {
                this.packageKey = packageKey;
            }

            public String getShowPrice() {
                return showPrice;
            }

            public void setShowPrice(String showPrice) {
                this.showPrice = showPrice;
            }
        }

        public static class CarModelInfoBean {
            private String isShowBtn;
            private String price;
            private String msgX;

            public String getIsShowBtn() {
                return isShowBtn;
            }

            public void setIsShowBtn(String isShowBtn) {
                this.isShowBtn = isShowBtn;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMsgX() {
                return msgX;
            }

            public void setMsgX(String msgX) {
                this.msgX = msgX;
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
    }
}
