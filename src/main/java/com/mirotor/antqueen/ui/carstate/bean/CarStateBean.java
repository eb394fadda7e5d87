/*
 * Holds one car's state as plain strings: the user's money, a price, a dealer type, a payment
 * status and a dealer text to show. Every field has a matching getter and setter that neither
 * checks nor converts, so values come in and go out exactly as stored, and a field never set reads
 * as null.
 */
package com.mirotor.antqueen.ui.carstate.bean;

public class CarStateBean {

    private String user_money;
    private String price;
    private String dealer_type;
    private String pay_money_status;
    private String show_dealer_text;

    public String getUser_money() {
        return user_money;
    }

    public String getPrice() {
        return price;
    }

    public String getDealer_type() {
        return dealer_type;
    }

    public String getPay_money_status() {
        return pay_money_status;
    }

    public String getShow_dealer_text() {
        return show_dealer_text;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public void setPay_money_status(String pay_money_status) {
        this.pay_money_status = pay_money_status;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDealer_type(String dealer_type) {
        this.dealer_type = dealer_type;
    }

    public void setShow_dealer_text(String show_dealer_text) {
        this.show_dealer_text = show_dealer_text;
    }
}
