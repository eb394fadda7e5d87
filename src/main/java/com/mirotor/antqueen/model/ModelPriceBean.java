/*
 * Models a quote reply as a tree of holders: a top-level code, msg and data, where data carries
 * vehicle and location strings plus eval_prices, which holds three price groups named excellent,
 * good and normal. Every class in the tree implements Serializable, and every field is either a
 * String or one of these nested types, so a fully populated instance can be written with Java
 * serialization as one object graph. No class declares a serialVersionUID, so the runtime derives
 * one from each class's shape; adding, removing or retyping a field stops earlier serialized
 * copies from reading back.
 */
package com.mirotor.antqueen.model;

import java.io.Serializable;

/**
 * 报价bean
 */

public class ModelPriceBean implements Serializable {

    /**
     * Kept as a String rather than a number, so callers compare it as text; it is null until
     * setCode runs.
     */
    private String code;
    private String msg;
    /**
     * Root of the whole payload; getData returns null when nothing was set, so callers must check
     * it before reaching nested values such as eval_prices.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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

    /**
     * Stores the reference as given rather than a copy, so later changes made through the passed
     * DataBean show up through getData too.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer ModelPriceBean; it implements
     * Serializable itself, which the outer class needs for its data field to be written along with
     * it.
     */
    public static class DataBean implements Serializable {

        /**
         * Every field in DataBean except eval_prices is a String, including mile, regDate, city_id
         * and model_price. Numeric or date handling therefore needs parsing by the caller, and an
         * absent value is null rather than zero.
         */
        private String status;
        /**
         * Returned exactly as stored; nothing in this class checks its format or length.
         */
        private String token;
        private String city_name;
        private String brand_name;
        private String series_name;
        private String model_name;
        private String city_id;
        private String mile;
        private String regDate;
        private String model_id;
        /**
         * Stored as free text; nothing here ties its value to which of excellent, good or normal a
         * caller should read.
         */
        private String default_car_condition;
        /**
         * The only non-String field of DataBean; it groups the three per-condition price sets and
         * stays null unless setEval_prices was called.
         */
        private EvalPricesBean eval_prices;
        private String discharge_standard;
        /**
         * A String like the other values, so reading it as an amount, e.g. new
         * BigDecimal(getModel_price()), is left to the caller and throws on null or non-numeric
         * text.
         */
        private String model_price;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDefault_car_condition() {
            return default_car_condition;
        }

        public void setDefault_car_condition(String default_car_condition) {
            this.default_car_condition = default_car_condition;
        }

        public EvalPricesBean getEval_prices() {
            return eval_prices;
        }

        public void setEval_prices(EvalPricesBean eval_prices) {
            this.eval_prices = eval_prices;
        }

        public String getDischarge_standard() {
            return discharge_standard;
        }

        public void setDischarge_standard(String discharge_standard) {
            this.discharge_standard = discharge_standard;
        }

        public String getModel_price() {
            return model_price;
        }

        public void setModel_price(String model_price) {
            this.model_price = model_price;
        }

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        public String getRegDate() {
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public String getMile() {
            return mile;
        }

        public void setMile(String mile) {
            this.mile = mile;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getSeries_name() {
            return series_name;
        }

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Holds one slot per condition level. Each slot has its own class even though all three
         * declare the same eight String fields. Their only shared supertype besides Object is
         * Serializable, so code that treats the three alike has to handle each type separately.
         */
        public static class EvalPricesBean implements Serializable {

            /**
             * The three slots are set independently and any of them may be null, so a caller
             * reading e.g. getGood().getDealer_price() must check getGood() first.
             */
            private ExcellentBean excellent;
            private GoodBean good;
            private NormalBean normal;

            public ExcellentBean getExcellent() {
                return excellent;
            }

            public void setExcellent(ExcellentBean excellent) {
                this.excellent = excellent;
            }

            public GoodBean getGood() {
                return good;
            }

            public void setGood(GoodBean good) {
                this.good = good;
            }

            public NormalBean getNormal() {
                return normal;
            }

            public void setNormal(NormalBean normal) {
                this.normal = normal;
            }

            /**
             * Eight String fields with plain accessors. The same layout repeats in GoodBean and
             * NormalBean, so a field added here has to be added to both of those as well or the
             * three groups stop matching.
             */
            public static class ExcellentBean implements Serializable {

                /**
                 * condition is stored per group as well as in DataBean.default_car_condition;
                 * these are independent fields and nothing here keeps them in step.
                 */
                private String condition;
                /**
                 * All price fields are Strings; converting one to a number is left to callers and
                 * fails on null or non-numeric text, so each value needs its own check.
                 */
                private String individual_price;
                private String dealer_low_sold_price;
                private String dealer_buy_price;
                private String dealer_low_buy_price;
                private String dealer_high_sold_price;
                private String individual_low_sold_price;
                /**
                 * Like every field here, null until its setter runs; an unset price and an
                 * empty-string price are different states for callers.
                 */
                private String dealer_price;

                public String getCondition() {
                    return condition;
                }

                public void setCondition(String condition) {
                    this.condition = condition;
                }

                public String getIndividual_price() {
                    return individual_price;
                }

                public void setIndividual_price(String individual_price) {
                    this.individual_price = individual_price;
                }

                public String getDealer_low_sold_price() {
                    return dealer_low_sold_price;
                }

                public void setDealer_low_sold_price(String dealer_low_sold_price) {
                    this.dealer_low_sold_price = dealer_low_sold_price;
                }

                public String getDealer_buy_price() {
                    return dealer_buy_price;
                }

                public void setDealer_buy_price(String dealer_buy_price) {
                    this.dealer_buy_price = dealer_buy_price;
                }

                public String getDealer_low_buy_price() {
                    return dealer_low_buy_price;
                }

                public void setDealer_low_buy_price(String dealer_low_buy_price) {
                    this.dealer_low_buy_price = dealer_low_buy_price;
                }

                public String getDealer_high_sold_price() {
                    return dealer_high_sold_price;
                }

                public void setDealer_high_sold_price(String dealer_high_sold_price) {
                    this.dealer_high_sold_price = dealer_high_sold_price;
                }

                public String getIndividual_low_sold_price() {
                    return individual_low_sold_price;
                }

                public void setIndividual_low_sold_price(String individual_low_sold_price) {
                    this.individual_low_sold_price = individual_low_sold_price;
                }

                public String getDealer_price() {
                    return dealer_price;
                }

                public void setDealer_price(String dealer_price) {
                    this.dealer_price = dealer_price;
                }
            }

            /**
             * Same eight String fields and accessors as ExcellentBean, declared again as a
             * separate type; an ExcellentBean cannot be passed where a GoodBean is expected, nor
             * the other way round.
             */
            public static class GoodBean implements Serializable {

                /**
                 * Independent of ExcellentBean.condition and NormalBean.condition; each group
                 * holds its own copy of this text.
                 */
                private String condition;
                private String individual_price;
                private String dealer_low_sold_price;
                private String dealer_buy_price;
                private String dealer_low_buy_price;
                private String dealer_high_sold_price;
                private String individual_low_sold_price;
                private String dealer_price;

                public String getCondition() {
                    return condition;
                }

                public void setCondition(String condition) {
                    this.condition = condition;
                }

                public String getIndividual_price() {
                    return individual_price;
                }

                public void setIndividual_price(String individual_price) {
                    this.individual_price = individual_price;
                }

                public String getDealer_low_sold_price() {
                    return dealer_low_sold_price;
                }

                public void setDealer_low_sold_price(String dealer_low_sold_price) {
                    this.dealer_low_sold_price = dealer_low_sold_price;
                }

                public String getDealer_buy_price() {
                    return dealer_buy_price;
                }

                public void setDealer_buy_price(String dealer_buy_price) {
                    this.dealer_buy_price = dealer_buy_price;
                }

                public String getDealer_low_buy_price() {
                    return dealer_low_buy_price;
                }

                public void setDealer_low_buy_price(String dealer_low_buy_price) {
                    this.dealer_low_buy_price = dealer_low_buy_price;
                }

                public String getDealer_high_sold_price() {
                    return dealer_high_sold_price;
                }

                public void setDealer_high_sold_price(String dealer_high_sold_price) {
                    this.dealer_high_sold_price = dealer_high_sold_price;
                }

                public String getIndividual_low_sold_price() {
                    return individual_low_sold_price;
                }

                public void setIndividual_low_sold_price(String individual_low_sold_price) {
                    this.individual_low_sold_price = individual_low_sold_price;
                }

                public String getDealer_price() {
                    return dealer_price;
                }

                public void setDealer_price(String dealer_price) {
                    this.dealer_price = dealer_price;
                }
            }

            /**
             * Third copy of the same layout, read through EvalPricesBean.getNormal; a change to
             * the field set belongs in all three group classes.
             */
            public static class NormalBean implements Serializable {

                /**
                 * Fields and accessors mirror GoodBean one for one, so serialized forms of the
                 * three groups differ only by class name.
                 */
                private String condition;
                private String individual_price;
                private String dealer_low_sold_price;
                private String dealer_buy_price;
                private String dealer_low_buy_price;
                private String dealer_high_sold_price;
                private String individual_low_sold_price;
                private String dealer_price;

                public String getCondition() {
                    return condition;
                }

                public void setCondition(String condition) {
                    this.condition = condition;
                }

                public String getIndividual_price() {
                    return individual_price;
                }

                public void setIndividual_price(String individual_price) {
                    this.individual_price = individual_price;
                }

                public String getDealer_low_sold_price() {
                    return dealer_low_sold_price;
                }

                public void setDealer_low_sold_price(String dealer_low_sold_price) {
                    this.dealer_low_sold_price = dealer_low_sold_price;
                }

                public String getDealer_buy_price() {
                    return dealer_buy_price;
                }

                public void setDealer_buy_price(String dealer_buy_price) {
                    this.dealer_buy_price = dealer_buy_price;
                }

                public String getDealer_low_buy_price() {
                    return dealer_low_buy_price;
                }

                public void setDealer_low_buy_price(String dealer_low_buy_price) {
                    this.dealer_low_buy_price = dealer_low_buy_price;
                }

                public String getDealer_high_sold_price() {
                    return dealer_high_sold_price;
                }

                public void setDealer_high_sold_price(String dealer_high_sold_price) {
                    this.dealer_high_sold_price = dealer_high_sold_price;
                }

                public String getIndividual_low_sold_price() {
                    return individual_low_sold_price;
                }

                public void setIndividual_low_sold_price(String individual_low_sold_price) {
                    this.individual_low_sold_price = individual_low_sold_price;
                }

                public String getDealer_price() {
                    return dealer_price;
                }

                public void setDealer_price(String dealer_price) {
                    this.dealer_price = dealer_price;
                }
            }
        }
    }
}
