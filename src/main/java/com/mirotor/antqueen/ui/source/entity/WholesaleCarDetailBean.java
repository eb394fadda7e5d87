/*
 * Holds one wholesale car detail response as plain, serializable Java objects: an outer object
 * with an integer code, a message and a nested DataBean, which in turn holds the car's text
 * fields, a list of image URL strings and a RelatedListBean with two lists of summary entries.
 * Every type here only stores and returns values; no method parses, validates, converts or copies
 * anything, so each value reads back exactly as it was set, including null. Nothing links fields
 * together, so similar-looking fields such as price and sell_price, or color and car_colour, are
 * independent and must each be set on their own. All nested classes are static and implement
 * Serializable, so an instance graph can go through Java serialization as long as the lists
 * assigned are themselves serializable.
 */
package com.mirotor.antqueen.ui.source.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit one leaves code at 0 and msg and data at null; a
 * reader must check data for null before reaching any nested field, or a NullPointerException
 * follows. No serialVersionUID is declared, so Java serialization derives one from the class
 * structure; adding, removing or retyping a field changes it, and deserializing a stream written
 * before the change fails with InvalidClassException.
 */
public class WholesaleCarDetailBean implements Serializable {

    /**
     * Set only through setCode; since the default is 0, getCode cannot tell an unset code from an
     * explicit 0.
     */
    private int code;
    private String msg;
    /**
     * The one link from the outer object to the detail payload; it stays null until setData is
     * called, and setData accepts null as well.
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

    /**
     * Returns the stored reference itself, so changes made through it are seen by every holder of
     * this object.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A flat holder for the detail fields. Most are String, so numbers, flags and dates are kept
     * as text and each caller parses them; non-numeric text passes through here unchanged and only
     * fails when parsed, for example Float.parseFloat throwing NumberFormatException.
     */
    public static class DataBean implements Serializable {

        /**
         * Fields start as null for objects, 0 for int and 0.0f for float; no field gets a value
         * until its setter runs.
         */
        private String id;
        private String token;
        private String user_id;
        private String phone;
        private String user_name;
        private String registration_time;
        private String brand;
        private String title;
        /**
         * mileage and price are text, not numbers, so comparing two of them as strings orders them
         * character by character: "9" sorts after "10".
         */
        private String mileage;
        private String price;
        private String car_city;
        private String province_name;
        private String car_desc;
        /**
         * is_audit, is_del and is_online are String, not boolean, so tests on them must compare
         * content with equals; == compares references and can be false for equal text.
         */
        private String is_audit;
        private String is_del;
        private String gmt_create;
        private String gmt_modified;
        private String vin;
        private String is_online;
        private String car_number;
        private String brand_id;
        private String series_id;
        private String series_name;
        private String model_id;
        private String model_name;
        private String ex_factory_date;
        private String discharge_standard;
        private String transfer_frequency;
        private String use_nature;
        private String car_colour;
        private String driving_license_img_url;
        private String look_frequency;
        /**
         * contact_phone is separate from phone and clientPhone; each has its own setter and none
         * is filled from another.
         */
        private String contact_phone;
        /**
         * valuation_token, token, mainToken and insuranceToken are four independent fields with no
         * link between them.
         */
        private String valuation_token;
        private String brand_name;
        private String playing_card_date;
        /**
         * The main and insurance groups each have token, status, history and price fields; nothing
         * here keeps a group consistent, so setting a status leaves its history and price
         * untouched.
         */
        private String mainToken;
        private String mainStatus;
        private String mainHistory;
        private String mainPrice;
        private String insuranceToken;
        private String insuranceStatus;
        private String insuranceHistory;
        private String insurancePrice;
        private String userMoney;
        /**
         * color, bodyColor and car_colour are three unrelated fields; setting one leaves the
         * others as they were.
         */
        private String color;
        /**
         * modelPrice and model_price further down are distinct fields read by getModelPrice and
         * getModel_price; using one getter in place of the other reads the other value.
         */
        private String modelPrice;
        private String bodyColor;
        private String chUseNature;
        private String chDischargeStandard;
        /**
         * bidPrice, lowPrice and highPrice are text; no rule here keeps lowPrice at or below
         * highPrice.
         */
        private String bidPrice;
        private String lowPrice;
        private String highPrice;
        /**
         * Null until setRelatedList runs.
         */
        private RelatedListBean relatedList;
        /**
         * Stored as given, so a caller may set null, an empty list or a list that it keeps
         * changing; getCar_img_url returns that same list object.
         */
        private List<String> car_img_url;
        private String liter;
        /**
         * The only float field, defaulting to 0.0f; float holds the nearest binary value, so
         * decimal text such as 0.1 is held as slightly more than 0.1 and printing can show extra
         * digits.
         */
        private float min_price;
        private String model_price;
        private String clientPhone;
        private String hidePrice;
        /**
         * An int here, while PriceListBean and CarsListBean keep is_dealer as String; comparing
         * across them needs a conversion such as Integer.parseInt, which throws on non-numeric
         * text.
         */
        private int is_dealer;
        private String province_id;
        private String city_id;
        /**
         * Defaults to 0 until setIsCollect runs; its getter sits near the end of this class, apart
         * from the setter.
         */
        private int isCollect;
        private String reportUrl;

        /**
         * This accessor pair comes before the field declared below it; Java resolves fields
         * regardless of source order, so it works as written.
         */
        public String getChannel_source() {
            return channel_source;
        }

        public void setChannel_source(String channel_source) {
            this.channel_source = channel_source;
        }

        /**
         * Its place after the accessors has no effect on behavior.
         */
        private String channel_source;

        public String getHidePrice() {
            return hidePrice;
        }

        public void setHidePrice(String hidePrice) {
            this.hidePrice = hidePrice;
        }

        public String getClientPhone() {
            return clientPhone;
        }

        public void setClientPhone(String clientPhone) {
            this.clientPhone = clientPhone;
        }

        /**
         * Returns 0.0f when never set, which cannot be told apart from a set value of zero.
         */
        public float getMin_price() {
            return min_price;
        }

        public void setMin_price(float min_price) {
            this.min_price = min_price;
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

        public String getReportUrl() {
            return reportUrl;
        }

        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        /**
         * Unlike most fields, the setters for isCollect and is_dealer are split from their
         * getters, which sit near the end of the class.
         */
        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public void setIs_dealer(int is_dealer) {
            this.is_dealer = is_dealer;
        }

        /**
         * Returns whatever setId stored, null by default; as a String, no numeric form is checked.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getRegistration_time() {
            return registration_time;
        }

        public void setRegistration_time(String registration_time) {
            this.registration_time = registration_time;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        /**
         * Returns the raw text; a caller wanting a number parses it and handles null and bad input
         * itself.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCar_city() {
            return car_city;
        }

        public void setCar_city(String car_city) {
            this.car_city = car_city;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCar_desc() {
            return car_desc;
        }

        public void setCar_desc(String car_desc) {
            this.car_desc = car_desc;
        }

        public String getIs_audit() {
            return is_audit;
        }

        public void setIs_audit(String is_audit) {
            this.is_audit = is_audit;
        }

        public String getIs_del() {
            return is_del;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        /**
         * gmt_create and gmt_modified are text; no date parsing or ordering check happens here.
         */
        public String getGmt_create() {
            return gmt_create;
        }

        public void setGmt_create(String gmt_create) {
            this.gmt_create = gmt_create;
        }

        public String getGmt_modified() {
            return gmt_modified;
        }

        public void setGmt_modified(String gmt_modified) {
            this.gmt_modified = gmt_modified;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getIs_online() {
            return is_online;
        }

        public void setIs_online(String is_online) {
            this.is_online = is_online;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getSeries_id() {
            return series_id;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public String getSeries_name() {
            return series_name;
        }

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
        }

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        /**
         * ex_factory_date, like registration_time and playing_card_date, is plain text with no
         * format enforced.
         */
        public String getEx_factory_date() {
            return ex_factory_date;
        }

        public void setEx_factory_date(String ex_factory_date) {
            this.ex_factory_date = ex_factory_date;
        }

        public String getDischarge_standard() {
            return discharge_standard;
        }

        public void setDischarge_standard(String discharge_standard) {
            this.discharge_standard = discharge_standard;
        }

        public String getTransfer_frequency() {
            return transfer_frequency;
        }

        public void setTransfer_frequency(String transfer_frequency) {
            this.transfer_frequency = transfer_frequency;
        }

        public String getUse_nature() {
            return use_nature;
        }

        public void setUse_nature(String use_nature) {
            this.use_nature = use_nature;
        }

        /**
         * Independent of color and bodyColor.
         */
        public String getCar_colour() {
            return car_colour;
        }

        public void setCar_colour(String car_colour) {
            this.car_colour = car_colour;
        }

        public String getDriving_license_img_url() {
            return driving_license_img_url;
        }

        public void setDriving_license_img_url(String driving_license_img_url) {
            this.driving_license_img_url = driving_license_img_url;
        }

        public String getLook_frequency() {
            return look_frequency;
        }

        public void setLook_frequency(String look_frequency) {
            this.look_frequency = look_frequency;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public String getValuation_token() {
            return valuation_token;
        }

        public void setValuation_token(String valuation_token) {
            this.valuation_token = valuation_token;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getPlaying_card_date() {
            return playing_card_date;
        }

        public void setPlaying_card_date(String playing_card_date) {
            this.playing_card_date = playing_card_date;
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

        public String getMainHistory() {
            return mainHistory;
        }

        public void setMainHistory(String mainHistory) {
            this.mainHistory = mainHistory;
        }

        public String getMainPrice() {
            return mainPrice;
        }

        public void setMainPrice(String mainPrice) {
            this.mainPrice = mainPrice;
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

        public String getInsuranceHistory() {
            return insuranceHistory;
        }

        public void setInsuranceHistory(String insuranceHistory) {
            this.insuranceHistory = insuranceHistory;
        }

        public String getInsurancePrice() {
            return insurancePrice;
        }

        public void setInsurancePrice(String insurancePrice) {
            this.insurancePrice = insurancePrice;
        }

        public String getUserMoney() {
            return userMoney;
        }

        public void setUserMoney(String userMoney) {
            this.userMoney = userMoney;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        /**
         * Reads model_price, not modelPrice.
         */
        public String getModel_price() {
            return model_price;
        }

        public void setModel_price(String model_price) {
            this.model_price = model_price;
        }

        public String getBodyColor() {
            return bodyColor;
        }

        public void setBodyColor(String bodyColor) {
            this.bodyColor = bodyColor;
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

        /**
         * Reads modelPrice, not model_price.
         */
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

        /**
         * May return null; callers check it before reading carsList or priceList.
         */
        public RelatedListBean getRelatedList() {
            return relatedList;
        }

        public void setRelatedList(RelatedListBean relatedList) {
            this.relatedList = relatedList;
        }

        /**
         * Returns the stored list itself, or null if never set; changes made to it change this
         * bean's data.
         */
        public List<String> getCar_img_url() {
            return car_img_url;
        }

        /**
         * Keeps the caller's list reference, so later changes by the caller show here; for Java
         * serialization to succeed the list must be serializable, as ArrayList is.
         */
        public void setCar_img_url(List<String> car_img_url) {
            this.car_img_url = car_img_url;
        }

        /**
         * Returns 0 when setIsCollect was never called.
         */
        public int getIsCollect() {
            return isCollect;
        }

        /**
         * Returns the int form; the nested entry classes keep is_dealer as String instead.
         */
        public int getIs_dealer() {
            return is_dealer;
        }




        /**
         * Groups two lists of summary entries; both start null, and null differs from an empty
         * list, so a caller iterating must check each.
         */
        public static class RelatedListBean implements Serializable{
            private List<CarsListBean> carsList;
            private List<PriceListBean> priceList;

            /**
             * Returns the stored list reference, not a copy.
             */
            public List<CarsListBean> getCarsList() {
                return carsList;
            }

            public void setCarsList(List<CarsListBean> carsList) {
                this.carsList = carsList;
            }

            public List<PriceListBean> getPriceList() {
                return priceList;
            }

            public void setPriceList(List<PriceListBean> priceList) {
                this.priceList = priceList;
            }

            /**
             * Carries exactly the same fields and accessors as CarsListBean but is a separate
             * type, so an entry of one cannot be placed in a list of the other; moving data across
             * means copying field by field.
             */
            public static class PriceListBean implements Serializable{

                private String price;
                private String token;
                private String model_name;
                private String playing_card_date;
                private String city_name;
                private String discharge_standard;
                /**
                 * sell_price and price are separate text fields; neither is derived from the
                 * other.
                 */
                private String sell_price;
                private String mileage;
                private String create_time;
                private String update_time;
                private String look_frequency;
                private String is_upper_shelf;
                /**
                 * A single String here, while DataBean keeps car_img_url as a list of strings.
                 */
                private String car_img_url;
                private String chDischargeStandard;
                /**
                 * The only non-String field in this class, false by default; its accessors isSel
                 * and setSel follow JavaBeans boolean naming, which gives a property called sel
                 * rather than isSel.
                 */
                private boolean isSel;

                /**
                 * String here but int in DataBean.
                 */
                private String is_dealer;
                private String is_4s;

                public boolean isSel() {
                    return isSel;
                }

                /**
                 * The parameter is named sel, so the plain assignment to isSel needs no this
                 * prefix; renaming the parameter to isSel would make the assignment write the
                 * parameter to itself and leave the field unchanged.
                 */
                public void setSel(boolean sel) {
                    isSel = sel;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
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

                /**
                 * mileage is text here too, as in DataBean.
                 */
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

                /**
                 * is_upper_shelf is text, so checks on it compare content with equals.
                 */
                public String getIs_upper_shelf() {
                    return is_upper_shelf;
                }

                public void setIs_upper_shelf(String is_upper_shelf) {
                    this.is_upper_shelf = is_upper_shelf;
                }

                public String getCar_img_url() {
                    return car_img_url;
                }

                public void setCar_img_url(String car_img_url) {
                    this.car_img_url = car_img_url;
                }

                public String getChDischargeStandard() {
                    return chDischargeStandard;
                }

                public void setChDischargeStandard(String chDischargeStandard) {
                    this.chDischargeStandard = chDischargeStandard;
                }

                public String getIs_dealer() {
                    return is_dealer;
                }

                public void setIs_dealer(String is_dealer) {
                    this.is_dealer = is_dealer;
                }

                public String getIs_4s() {
                    return is_4s;
                }

                public void setIs_4s(String is_4s) {
                    this.is_4s = is_4s;
                }
            }

            /**
             * Field for field the same as PriceListBean; changing fields in one class does not
             * change the other.
             */
            public static class CarsListBean implements Serializable{

                private String price;
                private String token;
                private String model_name;
                private String playing_card_date;
                private String city_name;
                private String discharge_standard;
                private String sell_price;
                private String mileage;
                private String create_time;
                private String update_time;
                private String look_frequency;
                private String is_upper_shelf;
                private String car_img_url;
                private String chDischargeStandard;
                /**
                 * false until setSel runs; the value belongs to this entry object only, so each
                 * entry in carsList keeps its own.
                 */
                private boolean isSel;

                private String is_dealer;
                private String is_4s;

                /**
                 * Reads the boolean field; JavaBeans tools see it as the property sel.
                 */
                public boolean isSel() {
                    return isSel;
                }

                /**
                 * As in PriceListBean, the parameter name differs from the field, which is what
                 * lets the unqualified assignment reach the field.
                 */
                public void setSel(boolean sel) {
                    isSel = sel;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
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

                /**
                 * Returns sell_price, which is separate from what getPrice returns.
                 */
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

                /**
                 * A single URL string per entry, unlike the list in DataBean.
                 */
                public String getCar_img_url() {
                    return car_img_url;
                }

                public void setCar_img_url(String car_img_url) {
                    this.car_img_url = car_img_url;
                }

                public String getChDischargeStandard() {
                    return chDischargeStandard;
                }

                public void setChDischargeStandard(String chDischargeStandard) {
                    this.chDischargeStandard = chDischargeStandard;
                }

                public String getIs_dealer() {
                    return is_dealer;
                }

                public void setIs_dealer(String is_dealer) {
                    this.is_dealer = is_dealer;
                }

                /**
                 * Returns the text stored by setIs_4s, null by default.
                 */
                public String getIs_4s() {
                    return is_4s;
                }

                public void setIs_4s(String is_4s) {
                    this.is_4s = is_4s;
                }
            }
        }
    }
}
