/*
 * Collects form values for one request and turns them into a flat string map. The constructor
 * fills user_id from the stored user id for the given context, and the setters fill the rest.
 * getMap reads all six values at the moment it is called, so it should run after the setters.
 */
package com.mirotor.antqueen.ui.home.bean;

import android.content.Context;

import com.mirotor.antqueen.logic.common.CommonConstant;

import java.util.HashMap;
import java.util.Map;

public class PersonCarReleaseBean {

    private String brand;
    private String phone;
    private String city;
    private String buy_car_date;
    private String mileage;
    private String user_id;

    /**
     * Needs a Context only to look up the user id; the lookup happens once here, so a later change
     * of user is not picked up unless setUser_id is called.
     */
    public PersonCarReleaseBean(Context context) {
        setUser_id(CommonConstant.getUserID(context));
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getPhone() {
        return phone;
    }

    public String getBuy_car_date() {
        return buy_car_date;
    }

    public String getCity() {
        return city;
    }

    public String getMileage() {
        return mileage;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBuy_car_date(String buy_car_date) {
        this.buy_car_date = buy_car_date;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Builds a new HashMap on each call, with keys equal to the field names; a field never set is
     * stored as a null value rather than left out, since HashMap accepts null values.
     */
    public Map<String, String> getMap() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUser_id());
        map.put("brand", getBrand());
        map.put("phone", getPhone());
        map.put("city", getCity());
        map.put("buy_car_date", getBuy_car_date());
        map.put("mileage", getMileage());
        return map;
    }
}
