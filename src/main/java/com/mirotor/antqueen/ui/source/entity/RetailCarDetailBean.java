package com.mirotor.antqueen.ui.source.entity;

import java.util.ArrayList;
import java.util.List;

public class RetailCarDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ArrayList<String> car_img_url;
        private String new_car_price;
        private String vin;
        private String model;
        private String reportUrl;
        private String presell;
        private String userMoney;
        private String city;
        private String kilometers;
        private String chDischargeStandard;
        private String look_frequency;
        private String car_number;
        private String on_time;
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
        private String business_phone;
        private String clientPhone;
        private String mainStatus;
        private String mainPrice;
        private String insuranceStatus;
        private String insurancePrice;
        private String insuranceHistory;
        private String type;
        private RetailCarDetailBean.DataBean.RelatedListBean relatedList;

        public ArrayList<String> getCar_img_url() {
            return car_img_url;
        }

        public void setCar_img_url(ArrayList<String> car_img_url) {
            this.car_img_url = car_img_url;
        }

        public String getNew_car_price() {
            return new_car_price;
        }

        public void setNew_car_price(String new_car_price) {
            this.new_car_price = new_car_price;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }

        public String getPresell() {
            return presell;
        }

        public void setPresell(String presell) {
            this.presell = presell;
        }

        public String getUserMoney() {
            return userMoney;
        }

        public void setUserMoney(String userMoney) {
            this.userMoney = userMoney;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getKilometers() {
            return kilometers;
        }

        public void setKilometers(String kilometers) {
            this.kilometers = kilometers;
        }

        public String getChDischargeStandard() {
            return chDischargeStandard;
        }

        public void setChDischargeStandard(String chDischargeStandard) {
            this.chDischargeStandard = chDischargeStandard;
        }

        public String getLook_frequency() {
            return look_frequency;
        }

        public void setLook_frequency(String look_frequency) {
            this.look_frequency = look_frequency;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getOn_time() {
            return on_time;
        }

        public void setOn_time(String on_time) {
            this.on_time = on_time;
        }

        public String getEx_factory_date() {
            return ex_factory_date;
        }

        public void setEx_factory_date(String ex_factory_date) {
            this.ex_factory_date = ex_factory_date;
        }

        public String getTransfer_times() {
            return transfer_times;
        }

        public void setTransfer_times(String transfer_times) {
            this.transfer_times = transfer_times;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getMainHistory() {
            return mainHistory;
        }

        public void setMainHistory(String mainHistory) {
            this.mainHistory = mainHistory;
        }

        public String getBidPrice() {
            return bidPrice;
        }

        public void setBidPrice(String bidPrice) {
            this.bidPrice = bidPrice;
        }

        public String getLiter() {
            return liter;
        }

        public void setLiter(String liter) {
            this.liter = liter;
        }

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        public String getMainToken() {
            return mainToken;
        }

        public void setMainToken(String mainToken) {
            this.mainToken = mainToken;
        }

        public String getInsuranceToken() {
            return insuranceToken;
        }

        public void setInsuranceToken(String insuranceToken) {
            this.insuranceToken = insuranceToken;
        }

        public String getInsurance_time() {
            return insurance_time;
        }

        public void setInsurance_time(String insurance_time) {
            this.insurance_time = insurance_time;
        }

        public String getAnnual_time() {
            return annual_time;
        }

        public void setAnnual_time(String annual_time) {
            this.annual_time = annual_time;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBusiness_phone() {
            return business_phone;
        }

        public void setBusiness_phone(String business_phone) {
            this.business_phone = business_phone;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public void setClientPhone(String clientPhone) {
            this.clientPhone = clientPhone;
        }

        public String getMainStatus() {
            return mainStatus;
        }

        public void setMainStatus(String mainStatus) {
            this.mainStatus = mainStatus;
        }

        public String getMainPrice() {
            return mainPrice;
        }

        public void setMainPrice(String mainPrice) {
            this.mainPrice = mainPrice;
        }

        public String getInsuranceStatus() {
            return insuranceStatus;
        }

        public void setInsuranceStatus(String insuranceStatus) {
            this.insuranceStatus = insuranceStatus;
        }

        public String getInsurancePrice() {
            return insurancePrice;
        }

        public void setInsurancePrice(String insurancePrice) {
            this.insurancePrice = insurancePrice;
        }

        public String getInsuranceHistory() {
            return insuranceHistory;
        }

        public void setInsuranceHistory(String insuranceHistory) {
            this.insuranceHistory = insuranceHistory;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public RetailCarDetailBean.DataBean.RelatedListBean getRelatedList() {
            return relatedList;
        }

        public void setRelatedList(RetailCarDetailBean.DataBean.RelatedListBean relatedList) {
            this.relatedList = relatedList;
        }

        public static class RelatedListBean {
            private List<RetailCarDetailBean.DataBean.RelatedListBean.CarsListBean> carsList;
            private List<RetailCarDetailBean.DataBean.RelatedListBean.PriceListBean> priceList;

            public List<RetailCarDetailBean.DataBean.RelatedListBean.CarsListBean> getCarsList() {
                return carsList;
            }

            public void setCarsList(List<RetailCarDetailBean.DataBean.RelatedListBean.CarsListBean> carsList) {
                this.carsList = carsList;
            }

            public List<RetailCarDetailBean.DataBean.RelatedListBean.PriceListBean> getPriceList() {
                return priceList;
            }

            public void setPriceList(List<RetailCarDetailBean.DataBean.RelatedListBean.PriceListBean> priceList) {
                this.priceList = priceList;
            }

            public static class PriceListBean {
                private String token;
                private String is_4s;
                private ArrayList<String> car_img_url;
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

                public void setToken(String token) {
                    this.token = token;
                }

                public String getIs_4s() {
                    return is_4s;
                }

                public void setIs_4s(String is_4s) {
                    this.is_4s = is_4s;
                }

                public ArrayList<String> getCar_img_url() {
                    return car_img_url;
                }

                public void setCar_img_url(ArrayList<String> car_img_url) {
                    this.car_img_url = car_img_url;
                }

                public String getLook_frequency() {
                    return look_frequency;
                }

                public void setLook_frequency(String look_frequency) {
                    this.look_frequency = look_frequency;
                }

                public String getIs_dealer() {
                    return is_dealer;
                }

                public void setIs_dealer(String is_dealer) {
                    this.is_dealer = is_dealer;
                }

                public String getModel() {
                    return model;
                }

                public void setModel(String model) {
                    this.model = model;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getMileage() {
                    return mileage;
                }

                public void setMileage(String mileage) {
                    this.mileage = mileage;
                }

                public String getChDischargeStandard() {
                    return chDischargeStandard;
                }

                public void setChDischargeStandard(String chDischargeStandard) {
                    this.chDischargeStandard = chDischargeStandard;
                }

                public String getPresell() {
                    return presell;
                }

                public void setPresell(String presell) {
                    this.presell = presell;
                }
            }

            public static class CarsListBean {
                private String token;
                private String is_4s;
                private ArrayList<String> car_img_url;
                private String look_frequency;
                private String is_dealer;
                private String model;
                private String city;
                private String mileage;
                private String chDischargeStandard;
                private String sell_price;

                public String getToken() {
                    return token;
                }

                public void setToken(String token) {
                    this.token = token;
                }

                public String getIs_4s() {
                    return is_4s;
                }

                public void setIs_4s(String is_4s) {
                    this.is_4s = is_4s;
                }

                public ArrayList<String> getCar_img_url() {
                    return car_img_url;
                }

                public void setCar_img_url(ArrayList<String> car_img_url) {
                    this.car_img_url = car_img_url;
                }

                public String getLook_frequency() {
                    return look_frequency;
                }

                public void setLook_frequency(String look_frequency) {
                    this.look_frequency = look_frequency;
                }

                public String getIs_dealer() {
                    return is_dealer;
                }

                public void setIs_dealer(String is_dealer) {
                    this.is_dealer = is_dealer;
                }

                public String getModel() {
                    return model;
                }

                public void setModel(String model) {
                    this.model = model;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getMileage() {
                    return mileage;
                }

                public void setMileage(String mileage) {
                    this.mileage = mileage;
                }

                public String getChDischargeStandard() {
                    return chDischargeStandard;
                }

                public void setChDischargeStandard(String chDischargeStandard) {
                    this.chDischargeStandard = chDischargeStandard;
                }

                public String getSell_price() {
                    return sell_price;
                }

                public void setSell_price(String sell_price) {
                    this.sell_price = sell_price;
                }
            }
        }
    }
}
