/*
 * Models the reply behind an order page: an int code, a msg, and a DataBean holding payment
 * amounts, membership and coupon flags, plus small nested holders for repeat order, brand,
 * agreements, header and content rows, and insurance. Values go in through setters and come back
 * unchanged through getters; no method computes, validates or converts anything. Money values such
 * as pay_money, user_money and offer_price are Strings while status and count fields are ints, so
 * callers mix text parsing with integer checks.
 */
package com.mirotor.antqueen.model;

import java.io.Serializable;
import java.util.List;

/**
 * 生成订单页bean
 */

public class PayOrderBean implements Serializable {

    /**
     * An int, so it reads as 0 whenever no value was stored; a real 0 and a missing value look the
     * same.
     */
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

        /**
         * The int status and count fields here, such as member_status, coupon_num and member_type,
         * default to 0 when unset; only the String, list and object fields fall back to null.
         */
        private int member_status;
        private int coupon_status;
        private String maintenance_discount_price_msg;
        /**
         * Amount kept as a String; arithmetic on it, or on pay_money or offer_price, needs parsing
         * by the caller and fails on null.
         */
        private String user_money;
        private int pay_money_status;
        private int coupon_num;
        private String maintenance_original_price;
        private String pay_money;
        private int member_type;
        /**
         * A RepeatOrderBean, distinct from the reorder field further down, which has its own empty
         * ReorderBean type; the two are set and read independently.
         */
        private RepeatOrderBean repeat_order;
        private String dealer_url;
        /**
         * Wildcard element type, so readers get Object elements and must cast them, and the setter
         * accepts a list of any element type.
         */
        private List<?> couponList;
        /**
         * Stays null until set; for callers that iterate, an empty list and a missing one are
         * different states.
         */
        private List<AgreementBean> agreement;

        /**
         * result_header and result_content hold key/value rows of two distinct classes with
         * identical fields, so a row from one list cannot be added to the other.
         */
        private List<ResultHeaderBean> result_header;

        private List<ResultContentBean> result_content;
        private String expect_time;

        private BrandBean brand;
        /**
         * offer_price is a String and unrelated in code to pay_money or
         * maintenance_original_price; any total or discount is worked out outside this class.
         */
        private String offer_price;




        public String getDealer_url() {
            return dealer_url;
        }

        public void setDealer_url(String dealer_url) {
            this.dealer_url = dealer_url;
        }

        public int getMember_status() {
            return member_status;
        }

        public void setMember_status(int member_status) {
            this.member_status = member_status;
        }

        public int getCoupon_status() {
            return coupon_status;
        }

        public void setCoupon_status(int coupon_status) {
            this.coupon_status = coupon_status;
        }

        public String getMaintenance_discount_price_msg() {
            return maintenance_discount_price_msg;
        }

        public void setMaintenance_discount_price_msg(String maintenance_discount_price_msg) {
            this.maintenance_discount_price_msg = maintenance_discount_price_msg;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getOffer_price() {
            return offer_price;
        }

        public void setOffer_price(String offer_price) {
            this.offer_price = offer_price;
        }

        public int getPay_money_status() {
            return pay_money_status;
        }

        public void setPay_money_status(int pay_money_status) {
            this.pay_money_status = pay_money_status;
        }

        public int getCoupon_num() {
            return coupon_num;
        }

        public void setCoupon_num(int coupon_num) {
            this.coupon_num = coupon_num;
        }

        public String getExpect_time() {
            return expect_time;
        }

        public void setExpect_time(String expect_time) {
            this.expect_time = expect_time;
        }

        public String getMaintenance_original_price() {
            return maintenance_original_price;
        }

        public void setMaintenance_original_price(String maintenance_original_price) {
            this.maintenance_original_price = maintenance_original_price;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public int getMember_type() {
            return member_type;
        }

        public void setMember_type(int member_type) {
            this.member_type = member_type;
        }

        public RepeatOrderBean getRepeat_order() {
            return repeat_order;
        }

        public void setRepeat_order(RepeatOrderBean repeat_order) {
            this.repeat_order = repeat_order;
        }

        public List<AgreementBean> getAgreement() {
            return agreement;
        }

        public void setAgreement(List<AgreementBean> agreement) {
            this.agreement = agreement;
        }

        public List<?> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<?> couponList) {
            this.couponList = couponList;
        }

        public List<ResultHeaderBean> getResult_header() {
            return result_header;
        }

        public void setResult_header(List<ResultHeaderBean> result_header) {
            this.result_header = result_header;
        }

        public List<ResultContentBean> getResult_content() {
            return result_content;
        }

        public void setResult_content(List<ResultContentBean> result_content) {
            this.result_content = result_content;
        }

        public BrandBean getBrand() {
            return brand;
        }

        public void setBrand(BrandBean brand) {
            this.brand = brand;
        }

        public InsuranceBean getInsurance() {
            return insurance;
        }

        public void setInsurance(InsuranceBean insurance) {
            this.insurance = insurance;
        }

        /**
         * Declared after its accessors; field position has no effect on behavior, and the value is
         * null until setInsurance runs.
         */
        private InsuranceBean insurance;//保险信息

        public ReorderBean getReorder() {
            return reorder;
        }

        public void setReorder(ReorderBean reorder) {
            this.reorder = reorder;
        }

        private ReorderBean reorder;//重复预订的信息
        /**
         * Declares no fields, so an instance carries no data; the only thing callers can learn
         * from reorder is whether it is null.
         */
        public static class ReorderBean {}

        /**
         * Pairs an int brand_status, 0 when unset, with a hint String; nothing here links the two
         * values.
         */
        public static class BrandBean {
            private int brand_status;
            private String hint;

            public int getBrand_status() {
                return brand_status;
            }

            public void setBrand_status(int brand_status) {
                this.brand_status = brand_status;
            }

            public String getHint() {
                return hint;
            }

            public void setHint(String hint) {
                this.hint = hint;
            }
        }

        /**
         * status is an int while msg and query_token are Strings; nothing here ties a given status
         * to whether query_token is filled in.
         */
        public static class RepeatOrderBean {

            private int status;
            private String msg;
            private String query_token;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getQuery_token() {
                return query_token;
            }

            public void setQuery_token(String query_token) {
                this.query_token = query_token;
            }
        }

        /**
         * One key/url pair per list entry; both are stored as given with no URL parsing or checks.
         */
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

        /**
         * Key/value row used in result_header; its fields match ResultContentBean but the types
         * are unrelated.
         */
        public static class ResultHeaderBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Key/value row used in result_content; separate from ResultHeaderBean despite the
         * identical layout.
         */
        public static class ResultContentBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class InsuranceBean {

            /**
             * These fields have no access modifier, so other code in the same package can read and
             * write them directly without the accessors.
             */
            String insurance_price;
            String insurance_origin_price;
            String insurance_coupon;
            String insurance_header;
            String insurance_content;
            /**
             * is_check and default_check are Strings rather than booleans, so callers compare
             * text, and null means no value was stored.
             */
            String is_check;
            String default_check;

            /**
             * packageKey and packageAgreement use camelCase while the other fields use
             * underscores; each accessor follows its own field's spelling.
             */
            String packageKey;
            String packageAgreement;

            public String getInsurance_price() {
                return insurance_price;
            }

            public void setInsurance_price(String insurance_price) {
                this.insurance_price = insurance_price;
            }

            public String getInsurance_origin_price() {
                return insurance_origin_price;
            }

            public void setInsurance_origin_price(String insurance_origin_price) {
                this.insurance_origin_price = insurance_origin_price;
            }

            public String getInsurance_coupon() {
                return insurance_coupon;
            }

            public void setInsurance_coupon(String insurance_coupon) {
                this.insurance_coupon = insurance_coupon;
            }

            public String getInsurance_header() {
                return insurance_header;
            }

            public void setInsurance_header(String insurance_header) {
                this.insurance_header = insurance_header;
            }

            public String getInsurance_content() {
                return insurance_content;
            }

            public void setInsurance_content(String insurance_content) {
                this.insurance_content = insurance_content;
            }

            public String getIs_check() {
                return is_check;
            }

            public void setIs_check(String is_check) {
                this.is_check = is_check;
            }

            public String getDefault_check() {
                return default_check;
            }

            public void setDefault_check(String default_check) {
                this.default_check = default_check;
            }

            public String getPackageAgreement() {
                return packageAgreement;
            }

            public void setPackageAgreement(String packageAgreement) {
                this.packageAgreement = packageAgreement;
            }

            public String getPackageKey() {
                return packageKey;
            }

            public void setPackageKey(String packageKey) {
                this.packageKey = packageKey;
            }
        }
    }
}
