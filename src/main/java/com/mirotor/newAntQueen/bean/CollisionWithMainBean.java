package com.mirotor.newAntQueen.bean;

import java.util.List;

public class CollisionWithMainBean {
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
        private String payMoneyStatus;
        private String expectTime;
        private CollisionWithMainBean.DataBean.TitleBean title;
        private BrandBean brand;
        private List<CollisionWithMainBean.DataBean.AgreementBean> agreement;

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

        public CollisionWithMainBean.DataBean.TitleBean getTitle() {
            return title;
        }

        public void setTitle(CollisionWithMainBean.DataBean.TitleBean title) {
            this.title = title;
        }

        public BrandBean getBrand() {
            return brand;
        }

        public void setBrand(BrandBean brand) {
            this.brand = brand;
        }

        public List<CollisionWithMainBean.DataBean.AgreementBean> getAgreement() {
            return agreement;
        }

        public void setAgreement(List<CollisionWithMainBean.DataBean.AgreementBean> agreement) {
            this.agreement = agreement;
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
