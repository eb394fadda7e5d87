/*
 * Splits a coupon list into two lists under data, effective and invalid, and each list holds its
 * own bean type. Unlike the other models here, every field has a public getter and setter, so
 * instances can also be built or edited in code. The two bean types share price, start and end
 * times, price_msg, title and first_order. Only the effective bean carries coupon_token,
 * coupon_type and coupon_price, and only the invalid bean carries coupon_msg.
 */
package com.mirotor.antqueen.model.httpdata;

import java.util.List;

/** Reply model of Config.SELECT_COUPON_LIST, filled from the server's JSON by SeclectCouponActvity. */
public class SelectCouponMode {
    /**
     * This is null until it is filled or setData is called, and both lists hang off it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Either list may be null rather than empty when absent, so each needs its own null check
         * before iterating.
         */
        private List<EffectiveBean> effective;
        /**
         * This list holds InvalidBean, which has no coupon_token field, so its entries carry no
         * token at all.
         */
        private List<InvalidBean> invalid;

        public List<EffectiveBean> getEffective() {
            return effective;
        }

        public void setEffective(List<EffectiveBean> effective) {
            this.effective = effective;
        }

        public List<InvalidBean> getInvalid() {
            return invalid;
        }

        public void setInvalid(List<InvalidBean> invalid) {
            this.invalid = invalid;
        }

        /**
         * Carries coupon_token and coupon_type on top of the shared fields. coupon_price and price
         * are separate String fields, so setting one leaves the other unchanged.
         */
        public static class EffectiveBean {
            private String coupon_token;
            /**
             * coupon_type and first_order are ints and read 0 when unset, while the price fields
             * stay text.
             */
            private int coupon_type;
            private String coupon_price;
            private String price;
            /**
             * start_time and end_time are plain Strings, so nothing here parses them or checks
             * their order; an end before its start is kept as given.
             */
            private String start_time;
            private String end_time;
            private String price_msg;
            private String title;
            private int first_order;

            public String getCoupon_token() {
                return coupon_token;
            }

            public void setCoupon_token(String coupon_token) {
                this.coupon_token = coupon_token;
            }

            public int getCoupon_type() {
                return coupon_type;
            }

            public void setCoupon_type(int coupon_type) {
                this.coupon_type = coupon_type;
            }

            public String getCoupon_price() {
                return coupon_price;
            }

            public void setCoupon_price(String coupon_price) {
                this.coupon_price = coupon_price;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getPrice_msg() {
                return price_msg;
            }

            public void setPrice_msg(String price_msg) {
                this.price_msg = price_msg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getFirst_order() {
                return first_order;
            }

            public void setFirst_order(int first_order) {
                this.first_order = first_order;
            }
        }

        /**
         * InvalidBean repeats the shared fields instead of extending a common type, so a change to
         * one shared field has to be made in both bean classes to keep them alike.
         */
        public static class InvalidBean {
            private String price;
            private String start_time;
            private String end_time;
            private String price_msg;
            private String coupon_msg;
            private String title;
            private int first_order;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getPrice_msg() {
                return price_msg;
            }

            public void setPrice_msg(String price_msg) {
                this.price_msg = price_msg;
            }

            public String getCoupon_msg() {
                return coupon_msg;
            }

            public void setCoupon_msg(String coupon_msg) {
                this.coupon_msg = coupon_msg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getFirst_order() {
                return first_order;
            }

            public void setFirst_order(int first_order) {
                this.first_order = first_order;
            }
        }
    }
}
