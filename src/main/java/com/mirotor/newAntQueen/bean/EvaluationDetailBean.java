/*
 * Holds the valuation detail reply as a tree of plain read-only objects: a top-level code and one
 * DataBean. The DataBean carries car identity and price strings, three chart series, a price list
 * per condition, a detailInfo section and a list of deal records. The detailInfo section has
 * maintenance, mileage, price, structure, maintenance-record and accident parts. No class declares
 * a setter or constructor, so values arrive only by reflective filling and are read back through
 * the getters. Any nested object or list is null when its key is absent, so readers must check
 * each level before descending.
 */
package com.mirotor.newAntQueen.bean;

import java.util.List;

/** Reply model of Config.VALUATION_GET_DETAIL, filled from the server's JSON by ChargeEvaluationDetailsActivity, FreeEvaDetailFragment, FreeEvaluationDetailsActivity. */
public class EvaluationDetailBean {
    /**
     * An int field keeps its default when the key is missing, so a missing code reads as 0 and
     * cannot be told apart from a real 0.
     */
    private int code;
    /**
     * Null when the reply has no data key or sends null for it, so getData() can return null even
     * when code is set.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String imgUrl;
        private String modelName;
        private String cityName;
        private String regDate;
        /**
         * A String at this level, while DetailInfoBean has a field of the same name that is a
         * MileageBean object; the two shapes must not be confused when editing either one.
         */
        private String mileage;
        private String dischargeStandard;
        /**
         * Held as text, so a caller needing a number must parse it; for example Double.parseDouble
         * on an empty string throws NumberFormatException.
         */
        private String modelPrice;
        private String brandId;
        private String valuationType;
        private String modelId;
        private String cityId;
        private String provId;
        private String brandName;
        private String seriesName;
        private String seriesId;
        /**
         * futureData, priceData and provData use three separate classes of the same shape, each
         * with a price list and an x list; their values cannot be assigned across fields even
         * though the code reading them is alike.
         */
        private FutureDataBean futureData;
        private PriceDataBean priceData;
        private ProvDataBean provData;
        /**
         * One InfoBean per entry in the reply; the order is whatever the reply sends, and the list
         * is null rather than empty when the key is absent.
         */
        private List<InfoBean> info;
        private String showValuationBtn;
        /**
         * Keeps its capital first letter, and name-based binding compares keys case-sensitively,
         * so only a key spelled exactly VStatus fills it; the getter getVStatus follows that
         * spelling.
         */
        private String VStatus;
        /**
         * Holds the purchase date and mileage as plain strings, separate from regDate and mileage
         * above.
         */
        private ValuationBasicBean valuationBasic;
        private String reportUrl;
        private String orderToken;
        private DetailInfoBean detailInfo;
        private List<DealDataBean> dealData;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getModelName() {
            return modelName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getMileage() {
            return mileage;
        }

        public String getDischargeStandard() {
            return dischargeStandard;
        }

        public String getModelPrice() {
            return modelPrice;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getValuationType() {
            return valuationType;
        }

        public String getModelId() {
            return modelId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getProvId() {
            return provId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public String getSeriesId() {
            return seriesId;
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

        /**
         * Returns the held list itself rather than a copy, so any change made through it alters
         * this bean for every other reader.
         */
        public List<InfoBean> getInfo() {
            return info;
        }

        public String getShowValuationBtn() {
            return showValuationBtn;
        }

        public String getVStatus() {
            return VStatus;
        }

        public ValuationBasicBean getValuationBasic() {
            return valuationBasic;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public String getOrderToken() {
            return orderToken;
        }

        public DetailInfoBean getDetailInfo() {
            return detailInfo;
        }

        public List<DealDataBean> getDealData() {
            // Returns the held list itself, like getInfo, so callers that sort or filter it change
            // the bean's contents.
            return dealData;
        }

        /**
         * Price figures for one condition: a dealer selling price with low and high bounds, a
         * dealer buying price with low and high bounds, and a private-party price with selling
         * bounds. The bean keeps the bounds exactly as given and does no ordering or numeric
         * check.
         */
        public static class InfoBean {
            private String dealer_price;
            private String dealer_low_sold_price;
            private String dealer_high_sold_price;
            private String dealer_buy_price;
            private String dealer_low_buy_price;
            private String dealer_high_buy_price;
            private String individual_price;
            private String individual_low_sold_price;
            private String individual_high_sold_price;
            /**
             * Free text that labels which condition this entry's prices belong to; it is not
             * matched against any fixed set here.
             */
            private String condition;

            public String getDealer_price() {
                return dealer_price;
            }

            public String getDealer_low_sold_price() {
                return dealer_low_sold_price;
            }

            public String getDealer_high_sold_price() {
                return dealer_high_sold_price;
            }

            public String getDealer_buy_price() {
                return dealer_buy_price;
            }

            public String getDealer_low_buy_price() {
                return dealer_low_buy_price;
            }

            public String getDealer_high_buy_price() {
                return dealer_high_buy_price;
            }

            public String getIndividual_price() {
                return individual_price;
            }

            public String getIndividual_low_sold_price() {
                return individual_low_sold_price;
            }

            public String getIndividual_high_sold_price() {
                return individual_high_sold_price;
            }

            public String getCondition() {
                return condition;
            }
        }

        /**
         * Groups the detailed report parts. Two of them are lists and five are single objects,
         * each of which can be null independently when its key is absent.
         */
        public static class DetailInfoBean {
            private List<MaintenanceDataBean> maintenanceData;
            private List<CkzbBean> ckzb;
            private MileageBean mileage;
            private PriceBean price;
            private StructureBean structure;
            private MtnceRecordBean mtnceRecord;
            /**
             * The only snake_case field in this class; renaming it to camelCase would stop it
             * binding to the eval_price key.
             */
            private EvalPriceBean eval_price;

            public List<MaintenanceDataBean> getMaintenanceData() {
                return maintenanceData;
            }

            public List<CkzbBean> getCkzb() {
                return ckzb;
            }

            public MileageBean getMileage() {
                return mileage;
            }

            public PriceBean getPrice() {
                return price;
            }

            public StructureBean getStructure() {
                return structure;
            }

            public MtnceRecordBean getMtnceRecord() {
                return mtnceRecord;
            }

            public EvalPriceBean getEval_price() {
                return eval_price;
            }

            /**
             * One maintenance entry with date, mileage, type, project, material and other as text.
             */
            public static class MaintenanceDataBean {
                private String date;
                private String mileage;
                private String type;
                /**
                 * An int, unlike the String status fields elsewhere in this model, so it reads 0
                 * when the key is missing.
                 */
                private int status;
                private String project;
                private String material;
                private String other;

                public String getDate() {
                    return date;
                }

                public String getMileage() {
                    return mileage;
                }

                public String getType() {
                    return type;
                }

                public int getStatus() {
                    return status;
                }

                public String getProject() {
                    return project;
                }

                public String getMaterial() {
                    return material;
                }

                public String getOther() {
                    return other;
                }
            }

            /**
             * A single named value with an int type code; type reads 0 when the key is absent.
             */
            public static class CkzbBean {
                private int type;
                private String value;
                private String name;

                public int getType() {
                    return type;
                }

                public String getValue() {
                    return value;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * Mileage section made of a timeline list plus a title and a tips object, each
             * nullable.
             */
            public static class MileageBean {
                private List<TimelineBean> timeline;
                private TitleBean title;
                private TipsBean tips;

                public List<TimelineBean> getTimeline() {
                    return timeline;
                }

                public TitleBean getTitle() {
                    return title;
                }

                public TipsBean getTips() {
                    return tips;
                }

                public static class TimelineBean {
                    private String date;
                    /**
                     * Spelled mile_age with an underscore, unlike the mileage fields elsewhere, so
                     * it binds only to a key with that exact spelling.
                     */
                    private String mile_age;
                    private String text;
                    /**
                     * Held as text here, while MaintenanceDataBean holds its status as an int.
                     */
                    private String status;

                    public String getDate() {
                        return date;
                    }

                    public String getMile_age() {
                        return mile_age;
                    }

                    public String getText() {
                        return text;
                    }

                    public String getStatus() {
                        return status;
                    }
                }

                public static class TitleBean {
                    private String text;
                    private String status;

                    public String getText() {
                        return text;
                    }

                    public String getStatus() {
                        return status;
                    }
                }

                /**
                 * Same fields as StructureBean.TipsBean but a separate class, so an instance of
                 * one cannot stand in for the other.
                 */
                public static class TipsBean {
                    private String type;
                    private String content;

                    public String getType() {
                        return type;
                    }

                    public String getContent() {
                        return content;
                    }
                }
            }

            /**
             * Holds two tip texts and three dealer price strings for the report's price section,
             * all unparsed.
             */
            public static class PriceBean {
                private String new_car_price_tips;
                private String car_age_tips;
                private String dealer_buy_price;
                private String dealer_auction_price;
                private String dealer_price;

                public String getNew_car_price_tips() {
                    return new_car_price_tips;
                }

                public String getCar_age_tips() {
                    return car_age_tips;
                }

                public String getDealer_buy_price() {
                    return dealer_buy_price;
                }

                public String getDealer_auction_price() {
                    return dealer_auction_price;
                }

                public String getDealer_price() {
                    return dealer_price;
                }
            }

            /**
             * Structure section with only a tips object and a title object.
             */
            public static class StructureBean {
                private TipsBean tips;
                private TitleBean title;

                public TipsBean getTips() {
                    return tips;
                }

                public TitleBean getTitle() {
                    return title;
                }

                public static class TipsBean {
                    private String type;
                    private String content;

                    public String getType() {
                        return type;
                    }

                    public String getContent() {
                        return content;
                    }
                }

                /**
                 * Has only status, unlike MileageBean.TitleBean, which also carries text, so the
                 * two are not interchangeable.
                 */
                public static class TitleBean {
                    private String status;

                    public String getStatus() {
                        return status;
                    }
                }
            }

            /**
             * Mixes camelCase and snake_case field names, and each binds only to a key spelled the
             * same way.
             */
            public static class MtnceRecordBean {
                private String lastMtnceTime;
                private String averageMtnceCnt;
                private String last_time_to_shop;
                private String averageMileage;

                public String getLastMtnceTime() {
                    return lastMtnceTime;
                }

                public String getAverageMtnceCnt() {
                    return averageMtnceCnt;
                }

                public String getLast_time_to_shop() {
                    return last_time_to_shop;
                }

                public String getAverageMileage() {
                    return averageMileage;
                }
            }

            public static class EvalPriceBean {
                /**
                 * A String rather than a boolean, so callers compare its text instead of testing
                 * it directly.
                 */
                private String is_accident;

                public String getIs_accident() {
                    return is_accident;
                }
            }
        }

        /**
         * One past deal record: model, city, plate and deal dates, mileage and deal price, all as
         * text.
         */
        public static class DealDataBean {
            private String model_name;
            private String city;
            private String plate_date;
            private String deal_date;
            private String mileage;
            private String deal_price;

            public String getModel_name() {
                return model_name;
            }

            public String getCity() {
                return city;
            }

            public String getPlate_date() {
                return plate_date;
            }

            public String getDeal_date() {
                return deal_date;
            }

            public String getMileage() {
                return mileage;
            }

            public String getDeal_price() {
                return deal_price;
            }
        }

        public static class FutureDataBean {
            /**
             * The bean holds the price and x lists independently and does not tie their lengths
             * together; code that walks them in step must stop at the shorter list.
             */
            private List<String> price;
            private List<String> x;

            public List<String> getPrice() {
                return price;
            }

            public List<String> getX() {
                return x;
            }
        }

        public static class PriceDataBean {
            /**
             * Same two-list shape as FutureDataBean; nothing here ties the lengths of price and x
             * together.
             */
            private List<String> price;
            private List<String> x;

            public List<String> getPrice() {
                return price;
            }

            public List<String> getX() {
                return x;
            }
        }

        public static class ProvDataBean {
            /**
             * Same two-list shape again, in its own class; both lists can be null when their keys
             * are absent.
             */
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
         * Holds the purchase date and mileage the valuation was based on, both as text.
         */
        public static class ValuationBasicBean {
            private String buy_car_date;
            private String mileage;

            public String getBuy_car_date() {
                return buy_car_date;
            }

            public String getMileage() {
                return mileage;
            }
        }
    }
}
