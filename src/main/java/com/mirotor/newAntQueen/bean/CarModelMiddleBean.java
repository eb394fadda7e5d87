package com.mirotor.newAntQueen.bean;

import java.util.List;

public class CarModelMiddleBean {
    private int code;
    private DataBean data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        private String userMoney;
        private String payMoney;
        private String originPrice;
        private String memberPrice;
        private String memberType;
        private String isShowFree;
        private String payMoneyStatus;
        private String ordinaryPrice;
        private String expectTime;
        private CarModelMiddleBean.DataBean.TitleBean title;
        private BrandBean brand;
        private String vin;
        private CarModelInfoBean carModelInfo;
        private CarDealerBean carDealer;
        private CouponBean coupon;
        private List<CarModelMiddleBean.DataBean.AgreementBean> agreement;
        private CarModelMiddleBean.DataBean.RepeatOrderBean repeatOrder;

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

        public String getIsShowFree() {
            return isShowFree;
        }

        public void setIsShowFree(String isShowFree) {
            this.isShowFree = isShowFree;
        }

        public String getPayMoneyStatus() {
            return payMoneyStatus;
        }

        public void setPayMoneyStatus(String payMoneyStatus) {
            this.payMoneyStatus = payMoneyStatus;
        }

        public String getOrdinaryPrice() {
            return ordinaryPrice;
        }

        public void setOrdinaryPrice(String ordinaryPrice) {
            this.ordinaryPrice = ordinaryPrice;
        }

        public String getExpectTime() {
            return expectTime;
        }

        public void setExpectTime(String expectTime) {
            this.expectTime = expectTime;
        }

        public CarModelMiddleBean.DataBean.TitleBean getTitle() {
            return title;
        }

        public void setTitle(CarModelMiddleBean.DataBean.TitleBean title) {
            this.title = title;
        }

        public BrandBean getBrand() {
            return brand;
        }

        public void setBrand(BrandBean brand) {
            this.brand = brand;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public CarModelInfoBean getCarModelInfo() {
            return carModelInfo;
        }

        public void setCarModelInfo(CarModelInfoBean carModelInfo) {
            this.carModelInfo = carModelInfo;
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

        public List<CarModelMiddleBean.DataBean.AgreementBean> getAgreement() {
            return agreement;
        }

        public void setAgreement(List<CarModelMiddleBean.DataBean.AgreementBean> agreement) {
            this.agreement = agreement;
        }

        public CarModelMiddleBean.DataBean.RepeatOrderBean getRepeatOrder() {
            return repeatOrder;
        }

        public void setRepeatOrder(CarModelMiddleBean.DataBean.RepeatOrderBean repeatOrder) {
            this.repeatOrder = repeatOrder;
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
            private String imgUrl;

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

        public static class CarModelInfoBean {
            private String isShowCarModelBtn;
            private String content;
            private String price;

            public String getIsShowCarModelBtn() {
                return isShowCarModelBtn;
            }

            public void setIsShowCarModelBtn(String isShowCarModelBtn) {
                this.isShowCarModelBtn = isShowCarModelBtn;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        public static class CarDealerBean {
            private String btnStatus;
            private String used;
            private String msgX;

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

        public static class RepeatOrderBean {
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
