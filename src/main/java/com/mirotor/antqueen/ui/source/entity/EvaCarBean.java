/*
 * Holds a coded reply: code and msg wrap a DataBean, which carries an evaluation token, a model
 * price and an ExcellentBean of grouped price figures. Each class is plain fields with getter and
 * setter pairs, with no parsing, checks or derived values, so every value comes back exactly as it
 * was set. An unset float reads as 0.0 and an unset object as null, so a missing price and a price
 * of zero look the same to a caller.
 */
package com.mirotor.antqueen.ui.source.entity;

public class EvaCarBean {

    /**
     * code is a primitive int, so a reply whose code was never set reads as 0. Nothing in this
     * class compares it against any success value.
     */
    private int code;
    private String msg;
    /**
     * data stays null until setData runs, so getData can return null even when code and msg are
     * filled in.
     */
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

    /**
     * modelPrice is a float, which keeps about seven significant digits. For example, 123456.78 is
     * stored as 123456.78125 and can show extra decimals if printed unformatted.
     */
    public static class DataBean {

        private String evalToken;
        private float modelPrice;
        /**
         * excellent is null until setExcellent is called, and getExcellent hands back the same
         * object, so changes made through it show up in this DataBean.
         */
        private ExcellentBean excellent;

        public String getEvalToken() {
            return evalToken;
        }

        public void setEvalToken(String evalToken) {
            this.evalToken = evalToken;
        }

        public float getModelPrice() {
            return modelPrice;
        }

        public void setModelPrice(float modelPrice) {
            this.modelPrice = modelPrice;
        }

        public ExcellentBean getExcellent() {
            return excellent;
        }

        public void setExcellent(ExcellentBean excellent) {
            this.excellent = excellent;
        }

        /**
         * Nine float prices plus a condition label, in three low/middle/high groups: dealer buy,
         * dealer sold and individual sold. The middle values are dealer_buy_price, dealer_price
         * and individual_price. Nothing checks that low is at most middle or that middle is at
         * most high, so a caller relying on that order has to check it.
         */
        public static class ExcellentBean {

            private String condition;
            private float dealer_low_buy_price;
            private float dealer_buy_price;
            private float individual_low_sold_price;
            private float individual_price;
            private float dealer_low_sold_price;
            private float dealer_price;
            private float dealer_high_sold_price;
            private float dealer_high_buy_price;
            private float individual_high_sold_price;

            public String getCondition() {
                return condition;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            public float getDealer_low_buy_price() {
                return dealer_low_buy_price;
            }

            public void setDealer_low_buy_price(float dealer_low_buy_price) {
                this.dealer_low_buy_price = dealer_low_buy_price;
            }

            public float getDealer_buy_price() {
                return dealer_buy_price;
            }

            public void setDealer_buy_price(float dealer_buy_price) {
                this.dealer_buy_price = dealer_buy_price;
            }

            public float getIndividual_low_sold_price() {
                return individual_low_sold_price;
            }

            public void setIndividual_low_sold_price(float individual_low_sold_price) {
                this.individual_low_sold_price = individual_low_sold_price;
            }

            public float getIndividual_price() {
                return individual_price;
            }

            public void setIndividual_price(float individual_price) {
                this.individual_price = individual_price;
            }

            public float getDealer_low_sold_price() {
                return dealer_low_sold_price;
            }

            public void setDealer_low_sold_price(float dealer_low_sold_price) {
                this.dealer_low_sold_price = dealer_low_sold_price;
            }

            public float getDealer_price() {
                return dealer_price;
            }

            public void setDealer_price(float dealer_price) {
                this.dealer_price = dealer_price;
            }

            public float getDealer_high_sold_price() {
                return dealer_high_sold_price;
            }

            public void setDealer_high_sold_price(float dealer_high_sold_price) {
                this.dealer_high_sold_price = dealer_high_sold_price;
            }

            public float getDealer_high_buy_price() {
                return dealer_high_buy_price;
            }

            public void setDealer_high_buy_price(float dealer_high_buy_price) {
                this.dealer_high_buy_price = dealer_high_buy_price;
            }

            public float getIndividual_high_sold_price() {
                return individual_high_sold_price;
            }

            public void setIndividual_high_sold_price(float individual_high_sold_price) {
                this.individual_high_sold_price = individual_high_sold_price;
            }
        }
    }
}
