/*
 * Defines a plain holder for an insurance lookup result made of two parts: a status and message
 * pair, and a data record of insurance status, prices, dealer and payment fields and the VIN,
 * which in turn holds a brand record with model details. No method validates, converts or links
 * values; every accessor just stores or returns its field. Only the pair's status is numeric, so
 * every price and flag stays text that callers must parse themselves. Each nested type is a
 * non-static inner class, so it can only be created from an existing InsuranceNewBean.
 */
package com.mirotor.antqueen.ui.insurance;

public class InsuranceNewBean {

    /**
     * Stays null until setVin_msg runs, so callers of getVin_msg must handle null.
     */
    private VINIMG vin_msg;
    /**
     * getData returns this same reference rather than a copy, so any change made through it is
     * seen by every holder of this bean.
     */
    private Data data;

    public VINIMG getVin_msg() {
        return vin_msg;
    }

    public void setVin_msg(VINIMG vin_msg) {
        this.vin_msg = vin_msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class: each instance keeps a reference to its enclosing bean and is created
     * as outer.new Data(), never as a standalone object.
     */
    public class Data {
        /**
         * The status and its message are separate fields; setting one never updates the other, so
         * a caller must keep them consistent.
         */
        private String insurance_status;
        private String insurance_status_msg;
        /**
         * Prices are kept as given, for example the text "12.50" is returned as that same string,
         * and null or empty text passes through unchanged.
         */
        private String insurance_discount_price;
        private String insurance_discount_price_msg;
        private String insurance_price;
        private String insurance_original_price;
        /**
         * Null until setBrand runs; nothing builds a Brand automatically when a Data is created.
         */
        private Brand brand;

        public Brand getBrand() {
            return brand;
        }

        public void setBrand(Brand brand) {
            this.brand = brand;
        }

        /**
         * These accessors come before the fields they use; Java allows access to fields declared
         * anywhere in the class body, so reordering them changes nothing.
         */
        public String getPay_money_status() {
            return pay_money_status;
        }

        public String getDealer_type() {
            return dealer_type;
        }

        public String getUser_money() {
            return user_money;
        }

        public String getIs_new_cardealer() {
            return is_new_cardealer;
        }

        public String getVin() {
            return vin;
        }

        private String dealer_type;

        private String user_money;

        private String is_new_cardealer;

        private String pay_money_status;

        private String vin;

        public String getInsurance_discount_price() {
            return insurance_discount_price;
        }

        public String getInsurance_discount_price_msg() {
            return insurance_discount_price_msg;
        }

        public String getInsurance_original_price() {
            return insurance_original_price;
        }

        public String getInsurance_price() {
            return insurance_price;
        }

        public String getInsurance_status() {
            return insurance_status;
        }

        public String getInsurance_status_msg() {
            return insurance_status_msg;
        }

        public void setDealer_type(String dealer_type) {
            this.dealer_type = dealer_type;
        }

        public void setPay_money_status(String pay_money_status) {
            this.pay_money_status = pay_money_status;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public void setIs_new_cardealer(String is_new_cardealer) {
            this.is_new_cardealer = is_new_cardealer;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public void setInsurance_discount_price(String insurance_discount_price) {
            this.insurance_discount_price = insurance_discount_price;
        }

        public void setInsurance_discount_price_msg(String insurance_discount_price_msg) {
            this.insurance_discount_price_msg = insurance_discount_price_msg;
        }

        public void setInsurance_original_price(String insurance_original_price) {
            this.insurance_original_price = insurance_original_price;
        }

        public void setInsurance_price(String insurance_price) {
            this.insurance_price = insurance_price;
        }

        public void setInsurance_status(String insurance_status) {
            this.insurance_status = insurance_status;
        }

        public void setInsurance_status_msg(String insurance_status_msg) {
            this.insurance_status_msg = insurance_status_msg;
        }
    }

    /**
     * Also a non-static inner class needing an enclosing bean; it only stores text about the
     * vehicle model and its prices.
     */
    public class Brand {
        private String emissions_standards;
        private String image;
        private String model_name;
        private String id;
        private String is_engine;
        private String dw;
        private String pl;
        private String is_text;
        private String status;

        public String getStatus() {
            return status;
        }

        public String getIs_text() {
            return is_text;
        }

        public String getDw() {
            return dw;
        }

        public String getEmissions_standards() {
            return emissions_standards;
        }

        public String getGuidance_price() {
            return guidance_price;
        }

        public String getHint() {
            return hint;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIs_engine() {
            return is_engine;
        }

        public String getModel_name() {
            return model_name;
        }

        public String getName() {
            return name;
        }

        public String getPl() {
            return pl;
        }

        public String getQuery_price() {
            return query_price;
        }

        /**
         * Declared after their accessors, which Java allows; like the other fields here they stay
         * null until their setters run.
         */
        private String guidance_price;
        private String hint;
        private String name;
        private String query_price;

        public void setStatus(String status) {
            this.status = status;
        }

        public void setIs_text(String is_text) {
            this.is_text = is_text;
        }

        public void setDw(String dw) {
            this.dw = dw;
        }

        public void setEmissions_standards(String emissions_standards) {
            this.emissions_standards = emissions_standards;
        }

        public void setGuidance_price(String guidance_price) {
            this.guidance_price = guidance_price;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_engine(String is_engine) {
            this.is_engine = is_engine;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPl(String pl) {
            this.pl = pl;
        }

        public void setQuery_price(String query_price) {
            this.query_price = query_price;
        }
    }

    /**
     * Status is the only int in this type and defaults to 0 when never set, so reading 0 alone
     * cannot show whether a status was ever given.
     */
    public class VINIMG {

        private int status;
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
