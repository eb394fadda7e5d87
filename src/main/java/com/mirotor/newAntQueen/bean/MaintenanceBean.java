/*
 * Models a maintenance price response as a tree of plain holders: the outer object carries one
 * DataBean, which groups prices, int status flags, lists of key/value rows and several nested
 * sub-objects. When read with Gson, each JSON key is matched to the field of the same name, except
 * where @SerializedName supplies the key. No code here validates, converts or computes; every
 * accessor reads or replaces exactly one field. A key missing from the JSON therefore leaves its
 * field at null (objects, strings, lists) or 0 (int), so a read such as
 * getData().getInsurance().getInsurance_price() needs a null check at each step.
 */
package com.mirotor.newAntQueen.bean;

import com.google.gson.annotations.SerializedName;
import com.mirotor.newAntQueen.base.BaseBean;

import java.util.List;

/**
 * Adds only the data payload on top of whatever BaseBean declares; it has no behaviour of its own.
 */
public class MaintenanceBean extends BaseBean {

    /**
     * Null when the response has no "data" key or carries JSON null there, so every read through
     * getData() must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so an instance can be built and passed around without an enclosing MaintenanceBean.
     */
    public static class DataBean {

        /**
         * Money amounts here (user_money, offer_price, maintenance_original_price, pay_money) stay
         * as the text received; comparing or adding them needs explicit conversion, and
         * Double.parseDouble on a null or non-numeric string would throw.
         */
        private String user_money;
        private String offer_price;
        /**
         * Int flags like this one default to 0 when the key is absent, so an omitted flag and an
         * explicit 0 read the same.
         */
        private int isRedEnvelopeShow;
        private int pay_money_status;
        private int coupon_num;
        /**
         * Kept as a raw string; no date or time parsing happens in this class.
         */
        private String expect_time;
        private String maintenance_original_price;
        private String pay_money;
        private int member_type;
        /**
         * Only whether this reference is null carries information, because the CouponListBean type
         * declares no fields to receive values.
         */
        private CouponListBean couponList;
        /**
         * package is a Java keyword and cannot be a field name, so this annotation binds the JSON
         * key "package" to packageX. Renaming the field leaves the key unchanged, while editing
         * the annotation string changes which key is read.
         */
        @SerializedName("package")
        private PackageBean packageX;
        private ReorderBean reorder;
        private InsuranceBean insurance;
        /**
         * Rows keep the order of the JSON array; an empty array gives an empty list and an absent
         * key gives null, so callers must handle both before iterating.
         */
        private List<ResultHeaderBean> result_header;
        private List<ResultContentBean> result_content;
        /**
         * Each element pairs a key with a url; null when the response omits the array.
         */
        private List<AgreementBean> agreement;
        /**
         * Separate from reorder above: a different type with its own status, message and token,
         * read from the key repeat_order.
         */
        private RepeatOrderBean repeat_order;
        /**
         * member_status, coupon_status and member_type are independent ints; no code here relates
         * them, and each reads 0 when unset.
         */
        private int member_status;
        private int coupon_status;
        private String maintenance_discount_price_msg;
        private String dealer_url;
        /**
         * 品牌信息
         */
        private BrandBean brand;
        /**
         * 车辆车型品牌精准询价实体类
         */
        private CarModelInfoBean carModelInfo;

        public CarModelInfoBean getCarModelInfo() {
            return carModelInfo;
        }

        public void setCarModelInfo(CarModelInfoBean carModelInfo) {
            this.carModelInfo = carModelInfo;
        }

        public BrandBean getBrand() {
            return brand;
        }

        public void setBrand(BrandBean brand) {
            this.brand = brand;
        }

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

        public int getIsRedEnvelopeShow() {
            return isRedEnvelopeShow;
        }

        public void setIsRedEnvelopeShow(int isRedEnvelopeShow) {
            this.isRedEnvelopeShow = isRedEnvelopeShow;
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

        public CouponListBean getCouponList() {
            return couponList;
        }

        public void setCouponList(CouponListBean couponList) {
            this.couponList = couponList;
        }

        public RepeatOrderBean getRepeat_order() {
            return repeat_order;
        }

        public void setRepeat_order(RepeatOrderBean repeat_order) {
            this.repeat_order = repeat_order;
        }

        /**
         * Accessors follow the field name, not the JSON key, so code reads the "package" object
         * through getPackageX().
         */
        public PackageBean getPackageX() {
            return packageX;
        }

        public void setPackageX(PackageBean packageX) {
            this.packageX = packageX;
        }

        public ReorderBean getReorder() {
            return reorder;
        }

        public void setReorder(ReorderBean reorder) {
            this.reorder = reorder;
        }

        public InsuranceBean getInsurance() {
            return insurance;
        }

        public void setInsurance(InsuranceBean insurance) {
            this.insurance = insurance;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes rows
         * changes this bean's state.
         */
        public List<ResultHeaderBean> getResult_header() {
            return result_header;
        }

        /**
         * Stores the reference as given; null is accepted and later reads then return null.
         */
        public void setResult_header(List<ResultHeaderBean> result_header) {
            this.result_header = result_header;
        }

        public List<ResultContentBean> getResult_content() {
            return result_content;
        }

        public void setResult_content(List<ResultContentBean> result_content) {
            this.result_content = result_content;
        }

        public List<AgreementBean> getAgreement() {
            return agreement;
        }

        public void setAgreement(List<AgreementBean> agreement) {
            this.agreement = agreement;
        }

        /**
         * With no fields, any JSON object under couponList is parsed into an empty instance and
         * its members are dropped.
         */
        public static class CouponListBean {
        }

        /**
         * Holds two int switches, two token strings and a URL, all copied straight from the
         * "package" object with no checks.
         */
        public static class PackageBean {

            /**
             * Both int switches read 0 when their keys are absent.
             */
            private int userPackage;
            private int buttonStatus;
            private String packageMainToken;
            private String packageInsuranceToken;
            private String packageUrl;

            public int getUserPackage() {
                return userPackage;
            }

            public void setUserPackage(int userPackage) {
                this.userPackage = userPackage;
            }

            public int getButtonStatus() {
                return buttonStatus;
            }

            public void setButtonStatus(int buttonStatus) {
                this.buttonStatus = buttonStatus;
            }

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

        /**
         * Reorder state: an int status plus a token and a message string.
         */
        public static class ReorderBean {

            private int status;
            /**
             * Gson matches names exactly, so the key must be spelled reOrderToken with a capital
             * O, while the message key is reorderMsg with a lower-case o.
             */
            private String reOrderToken;
            private String reorderMsg;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getReOrderToken() {
                return reOrderToken;
            }

            public void setReOrderToken(String reOrderToken) {
                this.reOrderToken = reOrderToken;
            }

            public String getReorderMsg() {
                return reorderMsg;
            }

            public void setReorderMsg(String reorderMsg) {
                this.reorderMsg = reorderMsg;
            }
        }

        public static class RepeatOrderBean {

            private int status;
            /**
             * Binds the JSON key "msg" to msgX; getMsgX and setMsgX use the field name.
             */
            @SerializedName("msg")
            private String msgX;
            /**
             * Stored as received; the token is opaque to this class.
             */
            private String query_token;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getMsgX() {
                return msgX;
            }

            public void setMsgX(String msgX) {
                this.msgX = msgX;
            }

            public String getQuery_token() {
                return query_token;
            }

            public void setQuery_token(String query_token) {
                this.query_token = query_token;
            }
        }

        /**
         * Insurance pricing and display texts; prices and the coupon are strings, so arithmetic on
         * them needs parsing first.
         */
        public static class InsuranceBean {

            private String insurance_price;
            private String insurance_origin_price;
            private String insurance_coupon;
            private String insurance_header;
            private String insurance_content;
            /**
             * is_check is a String while default_check below is an int, so the first needs string
             * equality and the second a numeric comparison.
             */
            private String is_check;
            private int default_check;
            /**
             * packageAgreement and packageKey are camelCase among snake_case neighbours; the JSON
             * keys must match each spelling exactly.
             */
            private String packageAgreement;
            private String packageKey;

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

            public int getDefault_check() {
                return default_check;
            }

            public void setDefault_check(int default_check) {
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

        /**
         * One header row: a key and a value, both plain strings.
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
         * Same key/value shape as ResultHeaderBean plus an int type; the two classes are distinct,
         * so a header row cannot go into the content list.
         */
        public static class ResultContentBean {

            private String key;
            private String value;
            /**
             * Reads 0 when the row omits type, so a row without the key is indistinguishable from
             * an explicit 0.
             */
            private int type;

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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Pairs a key with a url string; the url is neither checked nor parsed here.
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
         * 车辆车型品牌精准询价实体类
         */
        public static class CarModelInfoBean {
            /**
             * 车辆车型品牌精准询价价格
             */
            private String carModelPrecisionPrice;
            /**
             * 是否显示按钮
             */
            private int isShowCarModelBtn;
            /**
             * Null when the key is missing; no default text is substituted.
             */
            private String title;

            public String getCarModelPrecisionPrice() {
                return carModelPrecisionPrice;
            }

            public void setCarModelPrecisionPrice(String carModelPrecisionPrice) {
                this.carModelPrecisionPrice = carModelPrecisionPrice;
            }

            /**
             * Returns the raw int; treating it as a boolean is left to the caller, and an absent
             * key yields 0.
             */
            public int getIsShowCarModelBtn() {
                return isShowCarModelBtn;
            }

            public void setIsShowCarModelBtn(int isShowCarModelBtn) {
                this.isShowCarModelBtn = isShowCarModelBtn;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Empty like CouponListBean, so brand only tells whether the response carried a brand
         * object.
         */
        public static class BrandBean {}
    }
}
