package com.mirotor.antqueen.model;

import java.util.List;

public class RechargeModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<String> desc;
        private List<RechargeModel.DataBean.ListBean> list;
        private RechargeModel.DataBean.MoreBean more;
        private String input;
        private String userMoney;

        public List<String> getDesc() {
            return desc;
        }

        public void setDesc(List<String> desc) {
            this.desc = desc;
        }

        public List<RechargeModel.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<RechargeModel.DataBean.ListBean> list) {
            this.list = list;
        }

        public RechargeModel.DataBean.MoreBean getMore() {
            return more;
        }

        public void setMore(RechargeModel.DataBean.MoreBean more) {
            this.more = more;
        }

        public String getInput() {
            return input;
        }

        public void setInput(String input) {
            this.input = input;
        }

        public String getUserMoney() {
            return userMoney;
        }

        public void setUserMoney(String userMoney) {
            this.userMoney = userMoney;
        }

        public static class ListBean {
            private String price;
            private String token;
            private String normalPrice;
            private String m_price;
            private String i_price;
            private String car_model_num;
            private String wholesale_num;
            private String area_num;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getNormalPrice() {
                return normalPrice;
            }

            public void setNormalPrice(String normalPrice) {
                this.normalPrice = normalPrice;
            }

            public String getM_price() {
                return m_price;
            }

            public void setM_price(String m_price) {
                this.m_price = m_price;
            }

            public String getI_price() {
                return i_price;
            }

            public void setI_price(String i_price) {
                this.i_price = i_price;
            }

            public String getCar_model_num() {
                return car_model_num;
            }

            public void setCar_model_num(String car_model_num) {
                this.car_model_num = car_model_num;
            }

            public String getWholesale_num() {
                return wholesale_num;
            }

            public void setWholesale_num(String wholesale_num) {
                this.wholesale_num = wholesale_num;
            }

            public String getArea_num() {
                return area_num;
            }

            public void setArea_num(String area_num) {
                this.area_num = area_num;
            }
        }

        public static class MoreBean {
            private String isHide;
            private String imgUrl;
            private String weChat;
            private String message;

            public String getIsHide() {
                return isHide;
            }

            public void setIsHide(String isHide) {
                this.isHide = isHide;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getWeChat() {
                return weChat;
            }

            public void setWeChat(String weChat) {
                this.weChat = weChat;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }

        public static class FcListBean {
            private String price;
            private String m_price;
            private String i_price;
            private String fc_day;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getM_price() {
                return m_price;
            }

            public void setM_price(String m_price) {
                this.m_price = m_price;
            }

            public String getI_price() {
                return i_price;
            }

            public void setI_price(String i_price) {
                this.i_price = i_price;
            }

            public String getFc_day() {
                return fc_day;
            }

            public void setFc_day(String fc_day) {
                this.fc_day = fc_day;
            }
        }
    }
}
