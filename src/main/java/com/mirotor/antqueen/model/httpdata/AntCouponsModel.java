/*
 * Models the coupon list reply: DataBean splits coupons into an invalid list and an effective
 * list. InvalidBean and EffectiveBean share price, price_msg, title, start_time, end_time,
 * coupon_number, coupon_msg and first_order, and EffectiveBean adds type and desc. Every field
 * here has a setter, so an instance can be built or edited in code as well as filled by mapping.
 */
package com.mirotor.antqueen.model.httpdata;

import java.util.List;

/** Reply model of Config.YOUHUOQUAN_LIST, filled from the server's JSON by MaYiCouponsFragment. */
public class AntCouponsModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference; the lists held by the old DataBean are not touched,
     * and passing null leaves getData() returning null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * invalid and effective are independent lists; a coupon appears in whichever one the reply
         * puts it, and either list is null when its key is absent.
         */
        private List<InvalidBean> invalid;
        private List<EffectiveBean> effective;

        public List<InvalidBean> getInvalid() {
            return invalid;
        }

        /**
         * Stores the list reference as given, without a copy, so later changes to the caller's
         * list show through getInvalid().
         */
        public void setInvalid(List<InvalidBean> invalid) {
            this.invalid = invalid;
        }

        public List<EffectiveBean> getEffective() {
            return effective;
        }

        /**
         * Same as setInvalid: the list is kept by reference, and passing null clears it.
         */
        public void setEffective(List<EffectiveBean> effective) {
            this.effective = effective;
        }

        public static class InvalidBean {
            /**
             * price and price_msg are separate strings; this class keeps them as sent and derives
             * neither from the other.
             */
            private String price;
            private String price_msg;
            private String title;
            /**
             * start_time and end_time are strings, so comparing them with a date needs them parsed
             * into a date or time type first.
             */
            private String start_time;
            private String end_time;
            private String coupon_number;
            private String coupon_msg;
            /**
             * An int, so a reply without first_order reads as 0, the same as an explicit 0.
             */
            private int first_order;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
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

            public String getCoupon_number() {
                return coupon_number;
            }

            public void setCoupon_number(String coupon_number) {
                this.coupon_number = coupon_number;
            }

            public String getCoupon_msg() {
                return coupon_msg;
            }

            public void setCoupon_msg(String coupon_msg) {
                this.coupon_msg = coupon_msg;
            }

            public int getFirst_order() {
                return first_order;
            }

            public void setFirst_order(int first_order) {
                this.first_order = first_order;
            }
        }

        public static class EffectiveBean {
            /**
             * type and first_order are ints and read 0 when absent, while the string fields read
             * null.
             */
            private int type;
            private String title;
            private String coupon_number;
            private String price_msg;
            private String price;
            private String start_time;
            private String end_time;
            /**
             * desc exists only on EffectiveBean; code shared between the two coupon types cannot
             * read it from InvalidBean.
             */
            private String desc;
            private int first_order;
            private String coupon_msg;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCoupon_number() {
                return coupon_number;
            }

            public void setCoupon_number(String coupon_number) {
                this.coupon_number = coupon_number;
            }

            public String getPrice_msg() {
                return price_msg;
            }

            public void setPrice_msg(String price_msg) {
                this.price_msg = price_msg;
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

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getFirst_order() {
                return first_order;
            }

            public void setFirst_order(int first_order) {
                this.first_order = first_order;
            }

            public String getCoupon_msg() {
                return coupon_msg;
            }

            public void setCoupon_msg(String coupon_msg) {
                this.coupon_msg = coupon_msg;
            }
        }
    }
}
