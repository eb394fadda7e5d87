/*
 * Holds the detail reply for one car listing: code and msg wrap a DataBean with descriptive
 * fields, several price strings, owner and inspection tokens with statuses, contact numbers, an
 * image list and RelatedListBean summaries. Every member is a plain field with a getter and setter
 * and no logic, so the bean returns exactly what was set, and anything unset reads as null, or 0
 * for code. Prices, mileage, counts and flags are all Strings, so arithmetic, ordering or yes/no
 * tests need the caller to parse them first.
 */
package com.mirotor.antqueen.ui.source.entity;

import java.util.List;

public class ShopCarDetailBean {

    /**
     * code is the only primitive field in these classes, so a never-set code reads as 0 rather
     * than null.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData runs, so getData can return null even when code and msg are
     * present.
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
     * Each getter returns its field as stored, with no trimming, defaults or fallback between
     * related fields.
     */
    public static class DataBean {

        private String model_id;
        private String bodyColor;//车源颜色
        private String brand_name;//品牌名
        private String cc;//cc数
        /**
         * car_colour and bodyColor are separate fields. Setting one leaves the other untouched, so
         * a screen shows whichever one it reads.
         */
        private String car_colour;//车源颜色
        private String car_number;//车源编号
        private String city_name;//城市
        private String describe;//车源描述
        private String discharge_standard;//排放标准
        private String ex_factory_date;//出厂日期
        /**
         * A String rather than a boolean, so any test of it has to compare text and allow for
         * null.
         */
        private String is_vague_price;//是否模糊估价
        /**
         * liter and cc are independent Strings, and nothing here converts one into the other.
         */
        private String liter;//升数
        private String mileage;//里程数
        private String model_name;//车源名称
        /**
         * playing_card_date and ex_factory_date are plain Strings with no format checked. Two
         * dates only compare correctly as text if both use the same zero-padded year-month-day
         * layout.
         */
        private String playing_card_date;//上牌时间
        /**
         * sell_price, modelPrice, lowPrice, highPrice and bidPrice are Strings with no relation
         * enforced between them. Compared as text they misorder: "10" sorts before "8.5" because
         * '1' precedes '8'. Parse them to numbers before comparing.
         */
        private String sell_price;//车源定价
        private String token;//车源token
        private String transfer_frequency;//过户次数
        private String use_nature;//使用性质
        private String vin;//车源vin
        private String imgUrl;
        /**
         * chUseNature and chDischargeStandard are stored apart from use_nature and
         * discharge_standard, and neither pair is derived from the other here.
         */
        private String chUseNature;
        private String chDischargeStandard;
        private String logImg;//品牌logo
        private String modelPrice;//车型估价
        private String lowPrice;
        private String highPrice;
        /**
         * The owner's token and status, and likewise the inspection's, are set independently, so a
         * status can be present while its token is null.
         */
        private String mainToken;//车主token
        private String mainStatus;//车主状态
        private String insuranceToken;//车检token
        private String insuranceStatus;//车检状态
        /**
         * isCollect is also a String flag, so both null and unexpected text need handling.
         */
        private String isCollect;//收藏标识
        private String bidPrice;
        private String phone;//客服电话
        private String clientPhone;//客户联系我电话
        /**
         * Kept by reference and may be null when never set. getCar_img_url returns this same list,
         * so adding or removing entries through it changes the bean.
         */
        private List<String> car_img_url;//车源轮播图
        /**
         * relatedList follows the same rule: it is null until set, and the returned list is the
         * bean's own.
         */
        private List<RelatedListBean> relatedList;//相关车源列表
        private String reportUrl;//车辆报告路径
        /**
         * look_frequency is a String like the other counts, so it needs parsing before arithmetic.
         */
        private String look_frequency;

        /**
         * The accessors below come in a different order from the fields, and each pair reads and
         * writes only its own field.
         */
        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public void setClientPhone(String clientPhone) {
            this.clientPhone = clientPhone;
        }

        public String getLiter() {
            return liter;
        }

        public void setLiter(String liter) {
            this.liter = liter;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getDischarge_standard() {
            return discharge_standard;
        }

        public void setDischarge_standard(String discharge_standard) {
            this.discharge_standard = discharge_standard;
        }

        public String getUse_nature() {
            return use_nature;
        }

        public void setUse_nature(String use_nature) {
            this.use_nature = use_nature;
        }

        public String getPlaying_card_date() {
            return playing_card_date;
        }

        public void setPlaying_card_date(String playing_card_date) {
            this.playing_card_date = playing_card_date;
        }

        public String getEx_factory_date() {
            return ex_factory_date;
        }

        public void setEx_factory_date(String ex_factory_date) {
            this.ex_factory_date = ex_factory_date;
        }

        public String getCc() {
            return cc;
        }

        public void setCc(String cc) {
            this.cc = cc;
        }

        public String getTransfer_frequency() {
            return transfer_frequency;
        }

        public void setTransfer_frequency(String transfer_frequency) {
            this.transfer_frequency = transfer_frequency;
        }

        public String getCar_colour() {
            return car_colour;
        }

        public void setCar_colour(String car_colour) {
            this.car_colour = car_colour;
        }

        public String getSell_price() {
            return sell_price;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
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

        public String getIs_vague_price() {
            return is_vague_price;
        }

        public void setIs_vague_price(String is_vague_price) {
            this.is_vague_price = is_vague_price;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getBodyColor() {
            return bodyColor;
        }

        public void setBodyColor(String bodyColor) {
            this.bodyColor = bodyColor;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getChUseNature() {
            return chUseNature;
        }

        public void setChUseNature(String chUseNature) {
            this.chUseNature = chUseNature;
        }

        public String getChDischargeStandard() {
            return chDischargeStandard;
        }

        public void setChDischargeStandard(String chDischargeStandard) {
            this.chDischargeStandard = chDischargeStandard;
        }

        public String getLogImg() {
            return logImg;
        }

        public void setLogImg(String logImg) {
            this.logImg = logImg;
        }

        public String getModelPrice() {
            return modelPrice;
        }

        public void setModelPrice(String modelPrice) {
            this.modelPrice = modelPrice;
        }

        public String getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(String lowPrice) {
            this.lowPrice = lowPrice;
        }

        public String getHighPrice() {
            return highPrice;
        }

        public void setHighPrice(String highPrice) {
            this.highPrice = highPrice;
        }

        public String getMainToken() {
            return mainToken;
        }

        public void setMainToken(String mainToken) {
            this.mainToken = mainToken;
        }

        public String getMainStatus() {
            return mainStatus;
        }

        public void setMainStatus(String mainStatus) {
            this.mainStatus = mainStatus;
        }

        public String getInsuranceToken() {
            return insuranceToken;
        }

        public void setInsuranceToken(String insuranceToken) {
            this.insuranceToken = insuranceToken;
        }

        public String getInsuranceStatus() {
            return insuranceStatus;
        }

        public void setInsuranceStatus(String insuranceStatus) {
            this.insuranceStatus = insuranceStatus;
        }

        public String getBidPrice() {
            return bidPrice;
        }

        public void setBidPrice(String bidPrice) {
            this.bidPrice = bidPrice;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }

        /**
         * No copy is made here or in setCar_img_url, so the caller and the bean share one list
         * after either call.
         */
        public List<String> getCar_img_url() {
            return car_img_url;
        }

        public void setCar_img_url(List<String> car_img_url) {
            this.car_img_url = car_img_url;
        }

        /**
         * Returns the stored list itself, which is null if setRelatedList was never called or was
         * passed null.
         */
        public List<RelatedListBean> getRelatedList() {
            return relatedList;
        }

        public void setRelatedList(List<RelatedListBean> relatedList) {
            this.relatedList = relatedList;
        }

        /**
         * Summary of a related listing that shares several field names with DataBean but not
         * always their types. Here car_img_url is a single String, not a List, so code written for
         * one cannot read the other's images unchanged.
         */
        public static class RelatedListBean {
            private String model_name;
            private String playing_card_date;
            /**
             * create_time and update_time are plain Strings with no format checked, so parsing
             * them is up to the caller.
             */
            private String create_time;
            private String update_time;
            private String car_img_url;
            private String city_name;
            private String discharge_standard;
            /**
             * is_upper_shelf is a String flag like is_vague_price, so tests on it compare text and
             * must allow for null.
             */
            private String is_upper_shelf;
            private String is_vague_price;
            private String look_frequency;
            /**
             * mileage and sell_price keep DataBean's names and String types, so the same
             * parse-before-compare rule applies.
             */
            private String mileage;
            private String sell_price;
            /**
             * This token is stored independently of DataBean's token, and nothing in this class
             * ties a summary to the listing that holds it.
             */
            private String token;
            private String chDischargeStandard;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getModel_name() {
                return model_name;
            }

            public void setModel_name(String model_name) {
                this.model_name = model_name;
            }

            public String getPlaying_card_date() {
                return playing_card_date;
            }

            public void setPlaying_card_date(String playing_card_date) {
                this.playing_card_date = playing_card_date;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public String getDischarge_standard() {
                return discharge_standard;
            }

            public void setDischarge_standard(String discharge_standard) {
                this.discharge_standard = discharge_standard;
            }

            public String getSell_price() {
                return sell_price;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getLook_frequency() {
                return look_frequency;
            }

            public void setLook_frequency(String look_frequency) {
                this.look_frequency = look_frequency;
            }

            public String getIs_upper_shelf() {
                return is_upper_shelf;
            }

            public void setIs_upper_shelf(String is_upper_shelf) {
                this.is_upper_shelf = is_upper_shelf;
            }

            public String getCar_img_url() {
                return car_img_url;
            }

            /**
             * This setter takes one String, unlike DataBean's setter of the same name, which takes
             * a List.
             */
            public void setCar_img_url(String car_img_url) {
                this.car_img_url = car_img_url;
            }

            public String getIs_vague_price() {
                return is_vague_price;
            }

            public void setIs_vague_price(String is_vague_price) {
                this.is_vague_price = is_vague_price;
            }

            /**
             * Returns chDischargeStandard as stored, with no fallback to discharge_standard when
             * it is null.
             */
            public String getChDischargeStandard() {
                return chDischargeStandard;
            }

            public void setChDischargeStandard(String chDischargeStandard) {
                this.chDischargeStandard = chDischargeStandard;
            }
        }
    }
}
