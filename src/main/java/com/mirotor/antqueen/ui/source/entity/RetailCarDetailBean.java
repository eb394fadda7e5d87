/*
 * Holds a retail car's detail reply: one data object with the car's images, prices, VIN, model,
 * dates, phone numbers, the main and insurance fields, and a block of related cars. Almost every
 * value, numbers and dates included, is kept as a String, so callers parse them themselves. There
 * are no setters, so the parser writes the fields directly. The related block holds two lists of
 * cars that have the same fields apart from the last one.
 */
package com.mirotor.antqueen.ui.source.entity;

import java.util.ArrayList;
import java.util.List;

/** Reply model of Config.GETDETAILS2, filled from the server's JSON by ReleaseCarActivity, CarInfoActivity, RelaseRetailActivity. */
public class RetailCarDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The only image list in this bean. In the related-car items car_img_url is a single
         * String, so the same key has two types across these classes.
         */
        private ArrayList<String> car_img_url;
        private String new_car_price;
        private String vin;
        private String model;
        private String reportUrl;
        private String presell;
        /**
         * userMoney, bidPrice, presell and new_car_price are separate price strings. Nothing here
         * links them, so each one is shown or parsed on its own.
         */
        private String userMoney;
        private String city;
        /**
         * The related items use mileage where this object uses kilometers.
         */
        private String kilometers;
        private String chDischargeStandard;
        /**
         * look_frequency appears both here and in each related car, and it is text every time.
         */
        private String look_frequency;
        private String car_number;
        private String on_time;
        /**
         * Dates such as on_time, ex_factory_date, insurance_time and annual_time are kept exactly
         * as the reply sends them; no parsing or format is applied here.
         */
        private String ex_factory_date;
        private String transfer_times;
        private String color;
        private String purpose;
        private String mainHistory;
        private String bidPrice;
        private String liter;
        private String model_id;
        private String mainToken;
        private String insuranceToken;
        private String insurance_time;
        private String annual_time;
        private String remark;
        private String id;
        /**
         * business_phone and clientPhone are kept apart, and nothing here chooses between them.
         */
        private String business_phone;
        private String clientPhone;
        /**
         * mainStatus, mainPrice and mainHistory go with mainToken. In the same way,
         * insuranceStatus, insurancePrice and insuranceHistory go with insuranceToken, giving two
         * parallel sets of four strings.
         */
        private String mainStatus;
        private String mainPrice;
        private String insuranceStatus;
        private String insurancePrice;
        private String insuranceHistory;
        private String type;
        /**
         * Stays null when the reply has no related block, and either list inside it can be null
         * too.
         */
        private RelatedListBean relatedList;

        public ArrayList<String> getCar_img_url() {
            return car_img_url;
        }

        public String getNew_car_price() {
            return new_car_price;
        }

        public String getVin() {
            return vin;
        }

        public String getModel() {
            return model;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public String getPresell() {
            return presell;
        }

        public String getUserMoney() {
            return userMoney;
        }

        public String getCity() {
            return city;
        }

        public String getKilometers() {
            return kilometers;
        }

        public String getChDischargeStandard() {
            return chDischargeStandard;
        }

        public String getLook_frequency() {
            return look_frequency;
        }

        public String getCar_number() {
            return car_number;
        }

        public String getOn_time() {
            return on_time;
        }

        public String getEx_factory_date() {
            return ex_factory_date;
        }

        public String getTransfer_times() {
            return transfer_times;
        }

        public String getColor() {
            return color;
        }

        public String getPurpose() {
            return purpose;
        }

        public String getMainHistory() {
            return mainHistory;
        }

        public String getBidPrice() {
            return bidPrice;
        }

        public String getLiter() {
            return liter;
        }

        public String getModel_id() {
            return model_id;
        }

        public String getMainToken() {
            return mainToken;
        }

        public String getInsuranceToken() {
            return insuranceToken;
        }

        public String getInsurance_time() {
            return insurance_time;
        }

        public String getAnnual_time() {
            return annual_time;
        }

        public String getRemark() {
            return remark;
        }

        public String getId() {
            return id;
        }

        public String getBusiness_phone() {
            return business_phone;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public String getMainStatus() {
            return mainStatus;
        }

        public String getMainPrice() {
            return mainPrice;
        }

        public String getInsuranceStatus() {
            return insuranceStatus;
        }

        public String getInsurancePrice() {
            return insurancePrice;
        }

        public String getInsuranceHistory() {
            return insuranceHistory;
        }

        public String getType() {
            return type;
        }

        public RelatedListBean getRelatedList() {
            return relatedList;
        }

        public static class RelatedListBean {
            /**
             * carsList items end with sell_price and priceList items end with presell; their other
             * nine fields are the same in both.
             */
            private List<CarsListBean> carsList;
            private List<PriceListBean> priceList;

            public List<CarsListBean> getCarsList() {
                return carsList;
            }

            public List<PriceListBean> getPriceList() {
                return priceList;
            }

            public static class PriceListBean {
                private String token;
                /**
                 * is_4s and is_dealer are kept as strings rather than booleans, so their values
                 * are compared as text.
                 */
                private String is_4s;
                /**
                 * A single image URL string, unlike the list in DataBean.
                 */
                private String car_img_url;
                private String look_frequency;
                private String is_dealer;
                private String model;
                private String city;
                private String mileage;
                private String chDischargeStandard;
                private String presell;

                public String getToken() {
                    return token;
                }

                public String getIs_4s() {
                    return is_4s;
                }

                public String getCar_img_url() {
                    return car_img_url;
                }

                public String getLook_frequency() {
                    return look_frequency;
                }

                public String getIs_dealer() {
                    return is_dealer;
                }

                public String getModel() {
                    return model;
                }

                public String getCity() {
                    return city;
                }

                public String getMileage() {
                    return mileage;
                }

                public String getChDischargeStandard() {
                    return chDischargeStandard;
                }

                public String getPresell() {
                    return presell;
                }
            }

            public static class CarsListBean {
                private String token;
                private String is_4s;
                private String car_img_url;
                private String look_frequency;
                private String is_dealer;
                private String model;
                private String city;
                private String mileage;
                private String chDischargeStandard;
                /**
                 * The one field that sets CarsListBean apart from PriceListBean, which has presell
                 * in its place.
                 */
                private String sell_price;

                public String getToken() {
                    return token;
                }

                public String getIs_4s() {
                    return is_4s;
                }

                public String getCar_img_url() {
                    return car_img_url;
                }

                public String getLook_frequency() {
                    return look_frequency;
                }

                public String getIs_dealer() {
                    return is_dealer;
                }

                public String getModel() {
                    return model;
                }

                public String getCity() {
                    return city;
                }

                public String getMileage() {
                    return mileage;
                }

                public String getChDischargeStandard() {
                    return chDischargeStandard;
                }

                public String getSell_price() {
                    return sell_price;
                }
            }
        }
    }
}
