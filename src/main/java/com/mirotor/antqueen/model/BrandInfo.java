/*
 * Plain data holder for a brand entry, with every value, price included, stored as a String. Each
 * field has a matching getter and setter and no other logic. Through list an entry can also carry
 * further BrandInfo entries, so one object can describe a group of brands as well as a single
 * brand.
 */
package com.mirotor.antqueen.model;

import java.util.List;

public class BrandInfo {

    private String Brand_status;
    private String Brand_name;
    private String Brand_hint;
    private String letter;
    private String Brand_code;
    private String Brand_price;
    private String Is_Engine;
    private String url;
    /**
     * Nested entries of this same type; null until setList is called. The reference is stored and
     * returned as is, so changes to the list are seen by every holder of it.
     */
    private List<BrandInfo> list;

    public List<BrandInfo> getList() {
        return list;
    }

    public void setList(List<BrandInfo> list) {
        this.list = list;
    }

    public String getIs_Engine() {
        return Is_Engine;
    }

    public void setIs_Engine(String is_Engine) {
        Is_Engine = is_Engine;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBrand_hint() {
        return Brand_hint;
    }

    public void setBrand_hint(String brand_hint) {
        Brand_hint = brand_hint;
    }

    public String getBrand_status() {
        return Brand_status;
    }

    public void setBrand_status(String brand_status) {
        Brand_status = brand_status;
    }

    public String getBrand_price() {
        return Brand_price;
    }

    public void setBrand_price(String brand_price) {
        Brand_price = brand_price;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getBrand_name() {
        return Brand_name;
    }

    public void setBrand_name(String brand_name) {
        Brand_name = brand_name;
    }

    public String getBrand_code() {
        return Brand_code;
    }

    public void setBrand_code(String brand_code) {
        Brand_code = brand_code;
    }
}
