package com.mirotor.newAntQueen.bean;

import java.util.List;

public class EvaluationDetailBean {
    private int code;
    private EvaluationDetailBean.DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public EvaluationDetailBean.DataBean getData() {
        return data;
    }

    public void setData(EvaluationDetailBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String imgUrl;
        private String modelName;
        private String cityName;
        private String regDate;
        private String mileage;
        private String dischargeStandard;
        private String modelPrice;
        private String brandId;
        private String valuationType;
        private String modelId;
        private String cityId;
        private String provId;
        private String brandName;
        private String seriesName;
        private String seriesId;
        private EvaluationDetailBean.DataBean.FutureDataBean futureData;
        private PriceDataBean priceData;
        private ProvDataBean provData;
        private List<EvaluationDetailBean.DataBean.InfoBean> info;
        private String showValuationBtn;
        private String VStatus;
        private ValuationBasicBean valuationBasic;
        private String reportUrl;
        private String orderToken;
        private EvaluationDetailBean.DataBean.DetailInfoBean detailInfo;
        private List<EvaluationDetailBean.DataBean.DealDataBean> dealData;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getRegDate() {
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getDischargeStandard() {
            return dischargeStandard;
        }

        public void setDischargeStandard(String dischargeStandard) {
            this.dischargeStandard = dischargeStandard;
        }

        public String getModelPrice() {
            return modelPrice;
        }

        public void setModelPrice(String modelPrice) {
            this.modelPrice = modelPrice;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getValuationType() {
            return valuationType;
        }

        public void setValuationType(String valuationType) {
            this.valuationType = valuationType;
        }

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getProvId() {
            return provId;
        }

        public void setProvId(String provId) {
            this.provId = provId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public EvaluationDetailBean.DataBean.FutureDataBean getFutureData() {
            return futureData;
        }

        public void setFutureData(EvaluationDetailBean.DataBean.FutureDataBean futureData) {
            this.futureData = futureData;
        }

        public PriceDataBean getPriceData() {
            return priceData;
        }

        public void setPriceData(PriceDataBean priceData) {
            this.priceData = priceData;
        }

        public ProvDataBean getProvData() {
            return provData;
        }

        public void setProvData(ProvDataBean provData) {
            this.provData = provData;
        }

        public List<EvaluationDetailBean.DataBean.InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<EvaluationDetailBean.DataBean.InfoBean> info) {
            this.info = info;
        }

        public String getShowValuationBtn() {
            return showValuationBtn;
        }

        public void setShowValuationBtn(String showValuationBtn) {
            this.showValuationBtn = showValuationBtn;
        }

        public String getVStatus() {
            return VStatus;
        }

        public void setVStatus(String VStatus) {
            this.VStatus = VStatus;
        }

        public ValuationBasicBean getValuationBasic() {
            return valuationBasic;
        }

        public void setValuationBasic(ValuationBasicBean valuationBasic) {
            this.valuationBasic = valuationBasic;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }

        public String getOrderToken() {
            return orderToken;
        }

        public void setOrderToken(String orderToken) {
            this.orderToken = orderToken;
        }

        public EvaluationDetailBean.DataBean.DetailInfoBean getDetailInfo() {
            return detailInfo;
        }

        public void setDetailInfo(EvaluationDetailBean.DataBean.DetailInfoBean detailInfo) {
            this.detailInfo = detailInfo;
        }

        public List<EvaluationDetailBean.DataBean.DealDataBean> getDealData() {
            return dealData;
        }

        public void setDealData(List<EvaluationDetailBean.DataBean.DealDataBean> dealData) {
            this.dealData = dealData;
        }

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
            private String condition;

            public String getDealer_price() {
                return dealer_price;
            }

            public void setDealer_price(String dealer_price) {
                this.dealer_price = dealer_price;
            }

            public String getDealer_low_sold_price() {
                return dealer_low_sold_price;
            }

            public void setDealer_low_sold_price(String dealer_low_sold_price) {
                this.dealer_low_sold_price = dealer_low_sold_price;
            }

            public String getDealer_high_sold_price() {
                return dealer_high_sold_price;
            }

            public void setDealer_high_sold_price(String dealer_high_sold_price) {
                this.dealer_high_sold_price = dealer_high_sold_price;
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

            public String getDealer_high_buy_price() {
                return dealer_high_buy_price;
            }

            public void setDealer_high_buy_price(String dealer_high_buy_price) {
                this.dealer_high_buy_price = dealer_high_buy_price;
            }

            public String getIndividual_price() {
                return individual_price;
            }

            public void setIndividual_price(String individual_price) {
                this.individual_price = individual_price;
            }

            public String getIndividual_low_sold_price() {
                return individual_low_sold_price;
            }

            public void setIndividual_low_sold_price(String individual_low_sold_price) {
                this.individual_low_sold_price = individual_low_sold_price;
            }

            public String getIndividual_high_sold_price() {
                return individual_high_sold_price;
            }

            public void setIndividual_high_sold_price(String individual_high_sold_price) {
                this.individual_high_sold_price = individual_high_sold_price;
            }

            public String getCondition() {
                return condition;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }
        }

        public static class DetailInfoBean {
            private List<EvaluationDetailBean.DataBean.DetailInfoBean.MaintenanceDataBean> maintenanceData;
            private List<EvaluationDetailBean.DataBean.DetailInfoBean.CkzbBean> ckzb;
            private MileageBean mileage;
            private PriceBean price;
            private StructureBean structure;
            private MtnceRecordBean mtnceRecord;
            private Eval_priceBean eval_price;

            public List<EvaluationDetailBean.DataBean.DetailInfoBean.MaintenanceDataBean> getMaintenanceData() {
                return maintenanceData;
            }

            public void setMaintenanceData(List<EvaluationDetailBean.DataBean.DetailInfoBean.MaintenanceDataBean> maintenanceData) {
                this.maintenanceData = maintenanceData;
            }

            public List<EvaluationDetailBean.DataBean.DetailInfoBean.CkzbBean> getCkzb() {
                return ckzb;
            }

            public void setCkzb(List<EvaluationDetailBean.DataBean.DetailInfoBean.CkzbBean> ckzb) {
                this.ckzb = ckzb;
            }

            public MileageBean getMileage() {
                return mileage;
            }

            public void setMileage(MileageBean mileage) {
                this.mileage = mileage;
            }

            public PriceBean getPrice() {
                return price;
            }

            public void setPrice(PriceBean price) {
                this.price = price;
            }

            public StructureBean getStructure() {
                return structure;
            }

            public void setStructure(StructureBean structure) {
                this.structure = structure;
            }

            public MtnceRecordBean getMtnceRecord() {
                return mtnceRecord;
            }

            public void setMtnceRecord(MtnceRecordBean mtnceRecord) {
                this.mtnceRecord = mtnceRecord;
            }

            public Eval_priceBean getEval_price() {
                return eval_price;
            }

            public void setEval_price(Eval_priceBean eval_price) {
                this.eval_price = eval_price;
            }

            public static class MaintenanceDataBean {
                private String date;
                private String mileage;
                private String type;
                private int status;
                private String project;
                private String material;
                private String other;

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public String getMileage() {
                    return mileage;
                }

                public void setMileage(String mileage) {
                    this.mileage = mileage;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getProject() {
                    return project;
                }

                public void setProject(String project) {
                    this.project = project;
                }

                public String getMaterial() {
                    return material;
                }

                public void setMaterial(String material) {
                    this.material = material;
                }

                public String getOther() {
                    return other;
                }

                public void setOther(String other) {
                    this.other = other;
                }
            }

            public static class CkzbBean {
                private String type;
                private String value;
                private String name;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            public static class MileageBean {
                private List<EvaluationDetailBean.DataBean.DetailInfoBean.MileageBean.TimelineBean> timeline;
                private TitleBean title;
                private TipsBean tips;

                public List<EvaluationDetailBean.DataBean.DetailInfoBean.MileageBean.TimelineBean> getTimeline() {
                    return timeline;
                }

                public void setTimeline(List<EvaluationDetailBean.DataBean.DetailInfoBean.MileageBean.TimelineBean> timeline) {
                    this.timeline = timeline;
                }

                public TitleBean getTitle() {
                    return title;
                }

                public void setTitle(TitleBean title) {
                    this.title = title;
                }

                public TipsBean getTips() {
                    return tips;
                }

                public void setTips(TipsBean tips) {
                    this.tips = tips;
                }

                public static class TimelineBean {
                    private String date;
                    private String mile_age;
                    private String text;
                    private String status;

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public String getMile_age() {
                        return mile_age;
                    }

                    public void setMile_age(String mile_age) {
                        this.mile_age = mile_age;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }
                }

                public static class TitleBean {
                    private String text;
                    private String status;

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }
                }

                public static class TipsBean {
                    private String type;
                    private String content;

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }
                }
            }

            public static class PriceBean {
                private String new_car_price_tips;
                private String car_age_tips;
                private String dealer_buy_price;
                private String dealer_auction_price;
                private String dealer_price;

                public String getNew_car_price_tips() {
                    return new_car_price_tips;
                }

                public void setNew_car_price_tips(String new_car_price_tips) {
                    this.new_car_price_tips = new_car_price_tips;
                }

                public String getCar_age_tips() {
                    return car_age_tips;
                }

                public void setCar_age_tips(String car_age_tips) {
                    this.car_age_tips = car_age_tips;
                }

                public String getDealer_buy_price() {
                    return dealer_buy_price;
                }

                public void setDealer_buy_price(String dealer_buy_price) {
                    this.dealer_buy_price = dealer_buy_price;
                }

                public String getDealer_auction_price() {
                    return dealer_auction_price;
                }

                public void setDealer_auction_price(String dealer_auction_price) {
                    this.dealer_auction_price = dealer_auction_price;
                }

                public String getDealer_price() {
                    return dealer_price;
                }

                public void setDealer_price(String dealer_price) {
                    this.dealer_price = dealer_price;
                }
            }

            public static class StructureBean {
                private TipsBean tips;
                private TitleBean title;

                public TipsBean getTips() {
                    return tips;
                }

                public void setTips(TipsBean tips) {
                    this.tips = tips;
                }

                public TitleBean getTitle() {
                    return title;
                }

                public void setTitle(TitleBean title) {
                    this.title = title;
                }

                public static class TipsBean {
                    private String type;
                    private String content;

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }
                }

                public static class TitleBean {
                    private String status;

                    public String getStatus() {
                        return status;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }
                }
            }

            public static class MtnceRecordBean {
                private String lastMtnceTime;
                private String averageMtnceCnt;
                private String last_time_to_shop;
                private String averageMileage;

                public String getLastMtnceTime() {
                    return lastMtnceTime;
                }

                public void setLastMtnceTime(String lastMtnceTime) {
                    this.lastMtnceTime = lastMtnceTime;
                }

                public String getAverageMtnceCnt() {
                    return averageMtnceCnt;
                }

                public void setAverageMtnceCnt(String averageMtnceCnt) {
                    this.averageMtnceCnt = averageMtnceCnt;
                }

                public String getLast_time_to_shop() {
                    return last_time_to_shop;
                }

                public void setLast_time_to_shop(String last_time_to_shop) {
                    this.last_time_to_shop = last_time_to_shop;
                }

                public String getAverageMileage() {
                    return averageMileage;
                }

                public void setAverageMileage(String averageMileage) {
                    this.averageMileage = averageMileage;
                }
            }

            public static class Eval_priceBean {
                private String is_accident;

                public String getIs_accident() {
                    return is_accident;
                }

                public void setIs_accident(String is_accident) {
                    this.is_accident = is_accident;
                }
            }
        }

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

            public void setModel_name(String model_name) {
                this.model_name = model_name;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getPlate_date() {
                return plate_date;
            }

            public void setPlate_date(String plate_date) {
                this.plate_date = plate_date;
            }

            public String getDeal_date() {
                return deal_date;
            }

            public void setDeal_date(String deal_date) {
                this.deal_date = deal_date;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public String getDeal_price() {
                return deal_price;
            }

            public void setDeal_price(String deal_price) {
                this.deal_price = deal_price;
            }
        }

        public static class FutureDataBean {
            private List<String> price;
            private String x;

            public List<String> getPrice() {
                return price;
            }

            public void setPrice(List<String> price) {
                this.price = price;
            }

            public String getX() {
                return x;
            }

            public void setX(String x) {
                this.x = x;
            }
        }

        public static class PriceDataBean {
            private List<String> price;
            private String x;

            public List<String> getPrice() {
                return price;
            }

            public void setPrice(List<String> price) {
                this.price = price;
            }

            public String getX() {
                return x;
            }

            public void setX(String x) {
                this.x = x;
            }
        }

        public static class ProvDataBean {
            private List<String> price;
            private String x;

            public List<String> getPrice() {
                return price;
            }

            public void setPrice(List<String> price) {
                this.price = price;
            }

            public String getX() {
                return x;
            }

            public void setX(String x) {
                this.x = x;
            }
        }

        public static class ValuationBasicBean {
            private String buy_car_date;
            private String mileage;

            public String getBuy_car_date() {
                return buy_car_date;
            }

            public void setBuy_car_date(String buy_car_date) {
                this.buy_car_date = buy_car_date;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }
        }
    }
}
