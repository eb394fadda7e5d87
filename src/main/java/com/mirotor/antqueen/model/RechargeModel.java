/*
 * Models the recharge reply: DataBean carries desc lines, a list of ListBean price options, a
 * MoreBean block, an input string and the user's balance. FcListBean sits beside the other nested
 * types with its own price fields and fc_day. Every leaf value is a string, nothing has a setter,
 * and any missing key reads as null.
 */
package com.mirotor.antqueen.model;

import java.util.List;

/** Reply model of Config.RECHARGE_MONEY, filled from the server's JSON by RechargeActivity, ChongActivity, RechargeActivity2. */
public class RechargeModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each desc entry is one string from the JSON array, kept in reply order; null if desc is
         * missing.
         */
        private List<String> desc;
        private List<ListBean> list;
        private MoreBean more;
        /**
         * input and userMoney are plain strings, so showing them needs no parse but any sum needs
         * one.
         */
        private String input;
        private String userMoney;

        public List<String> getDesc() {
            return desc;
        }

        public List<ListBean> getList() {
            return list;
        }

        public MoreBean getMore() {
            return more;
        }

        public String getInput() {
            return input;
        }

        public String getUserMoney() {
            return userMoney;
        }

        public static class ListBean {
            /**
             * price, normalPrice, m_price and i_price are four independent strings; this class
             * derives none from another, so each must come from the reply.
             */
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

            public String getToken() {
                return token;
            }

            public String getNormalPrice() {
                return normalPrice;
            }

            public String getM_price() {
                return m_price;
            }

            public String getI_price() {
                return i_price;
            }

            public String getCar_model_num() {
                return car_model_num;
            }

            public String getWholesale_num() {
                return wholesale_num;
            }

            public String getArea_num() {
                return area_num;
            }
        }

        public static class MoreBean {
            /**
             * isHide is a String, not a boolean, so a hide check compares it against the exact
             * string the server sends.
             */
            private String isHide;
            private String imgUrl;
            private String weChat;
            private String message;

            public String getIsHide() {
                return isHide;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getWeChat() {
                return weChat;
            }

            public String getMessage() {
                return message;
            }
        }

        /**
         * Shares the price, m_price and i_price strings with ListBean but carries fc_day in place
         * of the token and count fields.
         */
        public static class FcListBean {
            private String price;
            private String m_price;
            private String i_price;
            private String fc_day;

            public String getPrice() {
                return price;
            }

            public String getM_price() {
                return m_price;
            }

            public String getI_price() {
                return i_price;
            }

            public String getFc_day() {
                return fc_day;
            }
        }
    }
}
