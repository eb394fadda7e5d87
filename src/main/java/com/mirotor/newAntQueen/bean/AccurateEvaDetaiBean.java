/*
 * Holds the precise-valuation reply as a read-only tree: a top-level code plus one DataBean with
 * the car's descriptive strings, two price ranges, two name/value lists and three chart series.
 * Nothing here computes or validates anything. Each getter returns its field as set, so a caller
 * sees null for any absent part and 0 for an absent code. Prices, dates and mileage are kept as
 * strings, and any number parsing is left to the caller.
 */
package com.mirotor.newAntQueen.bean;

import java.util.List;

/** Reply model of Config.PRECISEVALUATIONDETAIL, filled from the server's JSON by AccurateEvaDetaiFragment. */
public class AccurateEvaDetaiBean {
    /**
     * With no setter or constructor, this stays 0 unless the reply sets it, so a missing code
     * reads as 0.
     */
    private int code;
    /**
     * Stays null when the reply carries no data, so check it before reading any nested getter.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * All fields are text, lists or nested beans, and any of them may be null. A caller must guard
     * each one before formatting or parsing it.
     */
    public static class DataBean {
        private String model_price;
        private String model_name;
        private String city_name;
        private String buy_car_date;
        private String mileage;
        private String discharge_standard;
        private String imgUrl;
        private String reportUrl;
        private String create_time;
        private String car_color;
        private String transfer_num;
        private String use_nature_msg;
        private String factory_date;
        private String local_model_price;
        /**
         * The two ranges share low_price and high_price but name their middle value differently:
         * price here, b2c_price in B2cPriceBean.
         */
        private C2bPriceBean c2b_price;
        private B2cPriceBean b2c_price;
        /**
         * Both lists may be null rather than empty when the reply omits them, so guard them before
         * iterating.
         */
        private List<FactorPriceDataBean> factor_price_data;
        private List<CarInfoFullViewBean> car_info_full_view;
        /**
         * FutureDataBean, PriceDataBean and ProvDataBean have the same shape. Keeping them as
         * separate types means one series cannot be passed where another is expected.
         */
        private FutureDataBean futureData;
        private PriceDataBean priceData;
        private ProvDataBean provData;

        public String getModel_price() {
            return model_price;
        }

        public String getModel_name() {
            return model_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getBuy_car_date() {
            return buy_car_date;
        }

        public String getMileage() {
            return mileage;
        }

        public String getDischarge_standard() {
            return discharge_standard;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCar_color() {
            return car_color;
        }

        public String getTransfer_num() {
            return transfer_num;
        }

        public String getUse_nature_msg() {
            return use_nature_msg;
        }

        public String getFactory_date() {
            return factory_date;
        }

        public String getLocal_model_price() {
            return local_model_price;
        }

        public C2bPriceBean getC2b_price() {
            return c2b_price;
        }

        public B2cPriceBean getB2c_price() {
            return b2c_price;
        }

        public List<FactorPriceDataBean> getFactor_price_data() {
            return factor_price_data;
        }

        public List<CarInfoFullViewBean> getCar_info_full_view() {
            return car_info_full_view;
        }

        public FutureDataBean getFutureData() {
            return futureData;
        }

        public PriceDataBean getPriceData() {
            return priceData;
        }

        public ProvDataBean getProvData() {
            return provData;
        }

        public static class B2cPriceBean {
            private String b2c_price;
            private String low_price;
            private String high_price;

            public String getB2c_price() {
                return b2c_price;
            }

            public String getLow_price() {
                return low_price;
            }

            public String getHigh_price() {
                return high_price;
            }
        }

        public static class C2bPriceBean {
            private String price;
            private String low_price;
            private String high_price;

            public String getPrice() {
                return price;
            }

            public String getLow_price() {
                return low_price;
            }

            public String getHigh_price() {
                return high_price;
            }
        }

        /**
         * Two string lists with no link kept between them here. A caller pairing x with price by
         * index must check that both are non-null and of equal length.
         */
        public static class FutureDataBean {
            private List<String> price;
            private List<String> x;

            public List<String> getPrice() {
                return price;
            }

            public List<String> getX() {
                return x;
            }
        }

        /**
         * Same shape and same pairing caveat as FutureDataBean.
         */
        public static class PriceDataBean {
            private List<String> price;
            private List<String> x;

            public List<String> getPrice() {
                return price;
            }

            public List<String> getX() {
                return x;
            }
        }

        /**
         * Same shape and same pairing caveat as FutureDataBean.
         */
        public static class ProvDataBean {
            private List<String> price;
            private List<String> x;

            public List<String> getPrice() {
                return price;
            }

            public List<String> getX() {
                return x;
            }
        }

        /**
         * A name/value pair of strings, the same shape as CarInfoFullViewBean, and the value stays
         * unparsed text.
         */
        public static class FactorPriceDataBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Same layout as FactorPriceDataBean. Only its place under car_info_full_view tells the
         * two apart.
         */
        public static class CarInfoFullViewBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
