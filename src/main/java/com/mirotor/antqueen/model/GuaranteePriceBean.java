package com.mirotor.antqueen.model;

public class GuaranteePriceBean {
    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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
        private int isExtendedWarranty;
        private int extendedWarrantyPrice;
        private int extendedWarrantyDetectionPrice;

        public int getIsExtendedWarranty() {
            return isExtendedWarranty;
        }

        public void setIsExtendedWarranty(int isExtendedWarranty) {
            this.isExtendedWarranty = isExtendedWarranty;
        }

        public int getExtendedWarrantyPrice() {
            return extendedWarrantyPrice;
        }

        public void setExtendedWarrantyPrice(int extendedWarrantyPrice) {
            this.extendedWarrantyPrice = extendedWarrantyPrice;
        }

        public int getExtendedWarrantyDetectionPrice() {
            return extendedWarrantyDetectionPrice;
        }

        public void setExtendedWarrantyDetectionPrice(int extendedWarrantyDetectionPrice) {
            this.extendedWarrantyDetectionPrice = extendedWarrantyDetectionPrice;
        }
    }
}
