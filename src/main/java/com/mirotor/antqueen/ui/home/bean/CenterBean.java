/*
 * Holds one set of values as plain fields with a getter and a setter for each, with no logic or
 * checks between them.
 */
package com.mirotor.antqueen.ui.home.bean;

/**
 * Every field keeps its Java default until a setter runs: the String fields are null,
 * pay_money_status is 0 and ticket_vip is false, so readers should expect null for any String
 * value never set.
 */
public class CenterBean {

    /**
     * The only int field; a 0 here looks the same whether the status was 0 or was never set.
     */
    private int pay_money_status;
    private String user_money;
    private String vin;
    private String brand_img;
    private String brand_text;
    private String expect_time;
    /**
     * Primitive boolean, so it can never be null, and its getter is named getTicket_vip rather
     * than isTicket_vip.
     */
    private boolean ticket_vip;
    private String img;
    /**
     * Prices and amounts here and below are kept as String, so this class does no parsing or
     * rounding; any arithmetic must convert them first and handle null.
     */
    private String brand_price;
    private String is_text;
    private String is_new_cardealer;
    private String maintenance_original_price;
    private String maintenance_discount_price;
    private String maintenance_discount_price_msg;

    /**
     * Returns the primitive directly, so callers get false when the value was never set.
     */
    public boolean getTicket_vip() {
        return ticket_vip;
    }

    public String getVin() {
        return vin;
    }

    public int getPay_money_status() {
        return pay_money_status;
    }

    public String getBrand_img() {
        return brand_img;
    }

    public String getBrand_price() {
        return brand_price;
    }

    public String getBrand_text() {
        return brand_text;
    }

    public String getExpect_time() {
        return expect_time;
    }

    public String getImg() {
        return img;
    }

    public String getIs_new_cardealer() {
        return is_new_cardealer;
    }

    public String getIs_text() {
        return is_text;
    }

    public String getMaintenance_discount_price() {
        return maintenance_discount_price;
    }

    public String getMaintenance_discount_price_msg() {
        return maintenance_discount_price_msg;
    }

    public String getMaintenance_original_price() {
        return maintenance_original_price;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setBrand_img(String brand_img) {
        this.brand_img = brand_img;
    }

    public void setBrand_price(String brand_price) {
        this.brand_price = brand_price;
    }

    public void setBrand_text(String brand_text) {
        this.brand_text = brand_text;
    }

    public void setExpect_time(String expect_time) {
        this.expect_time = expect_time;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_new_cardealer(String is_new_cardealer) {
        this.is_new_cardealer = is_new_cardealer;
    }

    public void setIs_text(String is_text) {
        this.is_text = is_text;
    }

    public void setMaintenance_discount_price(String maintenance_discount_price) {
        this.maintenance_discount_price = maintenance_discount_price;
    }

    public void setMaintenance_discount_price_msg(String maintenance_discount_price_msg) {
        this.maintenance_discount_price_msg = maintenance_discount_price_msg;
    }

    public void setMaintenance_original_price(String maintenance_original_price) {
        this.maintenance_original_price = maintenance_original_price;
    }

    public void setPay_money_status(int pay_money_status) {
        this.pay_money_status = pay_money_status;
    }

    public void setTicket_vip(boolean ticket_vip) {
        this.ticket_vip = ticket_vip;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }
}
