/*
 * Carries the guarantee price reply: a code and msg at the root and a DataBean of three int
 * fields.
 */
package com.mirotor.antqueen.model;

/** Reply model of Config.GET_GUARANTEE_PRICE, filled from the server's JSON by GuaranteeActivity, GuaranteeInfoActivity. */
public class GuaranteePriceBean {
    /**
     * Typed as String here, unlike the int code of the other guarantee replies, so compare it with
     * equals rather than ==.
     */
    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        /**
         * Primitive ints, so any of these three missing from the reply reads as 0.
         */
        private int isExtendedWarranty;
        private int extendedWarrantyPrice;
        private int extendedWarrantyDetectionPrice;

        public int getIsExtendedWarranty() {
            return isExtendedWarranty;
        }

        public int getExtendedWarrantyPrice() {
            return extendedWarrantyPrice;
        }

        public int getExtendedWarrantyDetectionPrice() {
            return extendedWarrantyDetectionPrice;
        }
    }
}
