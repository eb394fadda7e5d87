/*
 * Holds car-source filter values as strings and turns them into request parameter maps.
 * getRequestParam always puts pageNum and adds each other field under its own name only when it is
 * neither null nor empty, so unset filters are left out of the request. getNormalParam sends
 * pageNum alone and ignores every filter. A string of spaces is not empty and is sent as is.
 */
package com.mirotor.antqueen.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class CarSourceParam {

    //品牌id
    private String brand_id;
    //车系id
    private String series_id;
    /**
     * Sent under the key channel_source only when non-empty; it has no default and stays null
     * until set.
     */
    private String channel_source;
    //最低价
    private String min_price;
    //最高价
    private String max_price;
    //最低里程数
    private String min_mileage;
    //最高里程数
    private String max_mileage;
    //排放标准
    private String discharge_standard;
    //车身颜色
    private String car_colour;
    //城市id
    private String city_id;
    //省份id
    private String province_id;
    //是否在首页
    private String is_home;
    //当前页码
    private int pageNum = 1;
    /**
     * Sent under the key use_nature only when non-empty; null until set.
     */
    private String use_nature;
    //最低车龄
    private String min_age;
    //最高车龄
    private String max_age;

    /**
     * Sent under the key searchKey by getRequestParam only when non-empty.
     */
    private String searchKey;
    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getUse_nature() {
        return use_nature;
    }

    public void setUse_nature(String use_nature) {
        this.use_nature = use_nature;
    }

    public String getMin_age() {
        return min_age;
    }

    public void setMin_age(String min_age) {
        this.min_age = min_age;
    }

    public String getMax_age() {
        return max_age;
    }

    public void setMax_age(String max_age) {
        this.max_age = max_age;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * No range check: 0 or a negative page number is sent unchanged as its decimal text, for
     * example 3 becomes "3".
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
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

    public String getChannel_source() {
        return channel_source;
    }

    public void setChannel_source(String channel_source) {
        this.channel_source = channel_source;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getMin_mileage() {
        return min_mileage;
    }

    public void setMin_mileage(String min_mileage) {
        this.min_mileage = min_mileage;
    }

    public String getMax_mileage() {
        return max_mileage;
    }

    public void setMax_mileage(String max_mileage) {
        this.max_mileage = max_mileage;
    }

    public String getDischarge_standard() {
        return discharge_standard;
    }

    public void setDischarge_standard(String discharge_standard) {
        this.discharge_standard = discharge_standard;
    }

    public String getCar_colour() {
        return car_colour;
    }

    public void setCar_colour(String car_colour) {
        this.car_colour = car_colour;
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

    public String getIs_home() {
        return is_home;
    }

    public void setIs_home(String is_home) {
        this.is_home = is_home;
    }

    /**
     * Builds a new map each call holding only pageNum, for example {pageNum="1"} before any
     * setPageNum call.
     */
    public Map<String, String> getNormalParam() {
        Map<String, String> sourceParams = new HashMap<String, String>();
        sourceParams.put("pageNum", String.valueOf(pageNum));
        return sourceParams;
    }

    /**
     * Example: with brand_id "12", min_price "" and page 2, and everything else unset, the result
     * is {pageNum="2", brand_id="12"}; min_price is dropped because it is empty.
     */
    public Map<String, String> getRequestParam() {
        Map<String, String> sourceParams = new HashMap<>();
        sourceParams.put("pageNum", String.valueOf(pageNum));
        // TextUtils.isEmpty is true for null and for a zero-length string, so each filter below is
        // skipped in both cases.
        if (!TextUtils.isEmpty(brand_id)){
            sourceParams.put("brand_id", brand_id);
        }
        if (!TextUtils.isEmpty(series_id)) {
            sourceParams.put("series_id", series_id);
        }
        if (!TextUtils.isEmpty(channel_source)) {
            sourceParams.put("channel_source", channel_source);
        }
        if (!TextUtils.isEmpty(use_nature)) {
            sourceParams.put("use_nature", use_nature);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            sourceParams.put("searchKey", searchKey);
        }
        if (!TextUtils.isEmpty(min_price)) {
            sourceParams.put("min_price", min_price);
        }
        if (!TextUtils.isEmpty(max_price)) {
            sourceParams.put("max_price", max_price);
        }
        if (!TextUtils.isEmpty(min_age)) {
            sourceParams.put("min_age", min_age);
        }
        if (!TextUtils.isEmpty(max_age)) {
            sourceParams.put("max_age", max_age);
        }
        if (!TextUtils.isEmpty(min_mileage)){
            sourceParams.put("min_mileage",min_mileage);
        }
        if (!TextUtils.isEmpty(max_mileage)){
            sourceParams.put("max_mileage",max_mileage);
        }
        if (!TextUtils.isEmpty(discharge_standard)){
            sourceParams.put("discharge_standard",discharge_standard);
        }
        if (!TextUtils.isEmpty(car_colour)){
            sourceParams.put("car_colour",car_colour);
        }
        if (!TextUtils.isEmpty(city_id)){
            sourceParams.put("city_id",city_id);
        }
        if (!TextUtils.isEmpty(province_id)){
            sourceParams.put("province_id",province_id);
        }
        if (!TextUtils.isEmpty(is_home)){
            sourceParams.put("is_home",is_home);
        }
        // A new HashMap is built on every call, so a caller can change it without affecting this
        // object or later results.
        return sourceParams;
    }
}
