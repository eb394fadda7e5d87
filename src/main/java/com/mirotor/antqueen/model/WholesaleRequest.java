/*
 * Holds the filter and paging state for car source list requests and turns it into string
 * parameter maps. Setters update the price and age bounds, brand, location, token, search key,
 * page number and user id. Each call to getWholesaleParams or getStarWholesaleParams builds a
 * fresh HashMap from the current values, with pageSize fixed at 10. By default, price and age
 * range from 0 to Integer.MAX_VALUE and the page is 1.
 */
package com.mirotor.antqueen.model;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 车源信息请求设置
 */

public class WholesaleRequest{
    private int minPrice = 0; // 最低价格
    private int maxPrice = Integer.MAX_VALUE; // 最高价格
    private int minAge = 0; // 车龄范围
    private int maxAge = Integer.MAX_VALUE;
    private String brand;
    private String city;
    private String token;
    private String provinceName;
    private String searchKey;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCurrPageNum(int currPageNum) {
        this.currPageNum = currPageNum;
    }

    private int currPageNum = 1;

    /**
     * The age and price getters return float by widening the int field, so the default
     * Integer.MAX_VALUE comes back as 2.14748365E9.
     */
    public float getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public float getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    private String mUid = "-1"; // 用户ID
    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }
    public void setmUid(String mUid) {
        this.mUid = mUid;
    }
    public String getToken() {
        return token;
    }

    public String getBrand() {
        return brand;
    }

    public String getCity() {
        return city;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public int getCurrPageNum() {
        return currPageNum;
    }

    public String getmUid() {
        return mUid;
    }

    /**
     * The given uid replaces the "-1" default, even when it is null.
     */
    public WholesaleRequest(String uid) {
        mUid = uid;
    }

    /**
     * 获取晒车界面筛选参数
     *
     * @return Map
     */
    public Map<String, String> getStarWholesaleParams() {
        // Sends only the uid, page number, isOnline set to "1" and page size; price, age, brand,
        // location, token and search key are ignored. A null uid is put into the map as null.
        Map<String, String> sourceParams = new HashMap<>();
        sourceParams.put("uid", mUid);
        sourceParams.put("pageNum", currPageNum + "");
        sourceParams.put("isOnline","1");
        sourceParams.put("pageSize", "10");
        return sourceParams;
    }

    /**
     * 获取批发界面筛选的参数
     *
     * @return Map
     */
    public Map<String, String> getWholesaleParams() {
        Map<String, String> sourceParams = new HashMap<>();
        // The four bounds are always sent, defaults included; for example, an unset maxPrice goes
        // out as "2147483647".
        sourceParams.put("minPrice", String.valueOf(minPrice));
        sourceParams.put("maxPrice", String.valueOf(maxPrice));
        sourceParams.put("minAge", String.valueOf(minAge));
        sourceParams.put("maxAge", String.valueOf(maxAge));
        if (!StringUtils.isBlank(brand)) {
            sourceParams.put("brand", brand);
        }
        if (!StringUtils.isBlank(provinceName)) {
            sourceParams.put("provinceName", provinceName);
        }
        if (!StringUtils.isBlank(city)) {
            // The city is sent under the key city_name, unlike the other keys, which match their
            // field names.
            sourceParams.put("city_name", city);
        }
        if (!StringUtils.isBlank(token)) {
            sourceParams.put("token", token);
        }
        if (!StringUtils.isBlank(searchKey)) {
            sourceParams.put("searchKey", searchKey);
        }
        // A null uid falls back to "-1" here, so this map always carries a non-null uid.
        if (mUid != null) {
            sourceParams.put("uid", mUid);
        } else {
            sourceParams.put("uid", "-1");
        }
        sourceParams.put("pageNum", currPageNum + "");
        sourceParams.put("pageSize",  "10");
        return sourceParams;
    }


}
