package com.mirotor.newAntQueen.bean;

import java.util.List;

public class EvaluationMiddleBean {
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
        private String userMoney;
        private String payMoney;
        private String originPrice;
        private String memberPrice;
        private String memberType;
        private String payMoneyStatus;
        private String expectTime;
        private EvaluationMiddleBean.DataBean.TitleBean title;
        private BrandBean brand;
        private CarDealerBean carDealer;
        private CouponBean coupon;
        private List<EvaluationMiddleBean.DataBean.AgreementBean> agreement;
        private EvaluationMiddleBean.DataBean.RepeatOrderBean repeatOrder;
        private String brand_name;
        private String model_name;
        private String brand_img;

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

        public EvaluationMiddleBean.DataBean.TitleBean getTitle() {
            return title;
        }

        public void setTitle(EvaluationMiddleBean.DataBean.TitleBean title) {
            this.title = title;
        }

        public BrandBean getBrand() {
            return brand;
        }

        public void setBrand(BrandBean brand) {
            this.brand = brand;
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

        public List<EvaluationMiddleBean.DataBean.AgreementBean> getAgreement() {
            return agreement;
        }

        public void setAgreement(List<EvaluationMiddleBean.DataBean.AgreementBean> agreement) {
            this.agreement = agreement;
        }

        public EvaluationMiddleBean.DataBean.RepeatOrderBean getRepeatOrder() {
            return repeatOrder;
        }

        public void setRepeatOrder(EvaluationMiddleBean.DataBean.RepeatOrderBean repeatOrder) {
            this.repeatOrder = repeatOrder;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public String getBrand_img() {
            return brand_img;
        }

        public void setBrand_img(String brand_img) {
            this.brand_img = brand_img;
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
            private String status;
            private String hint;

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getHint() {
                return hint;
            }

            public void setHint(String hint) {
                this.hint = hint;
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
            private String msg;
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

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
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
