/*
 * Holds a purchase type string and a message string, both set in the constructor and changeable
 * through setters; setMsg stores its argument in msg.
 */
package com.mirotor.antqueen.ui.insurance.entity;

public class InsuranceBuyModel {
    private String buyType;
    private String msg;

    public InsuranceBuyModel(String buyType, String msg) {
        this.buyType = buyType;
        this.msg = msg;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String token) {
        this.msg = token;
    }
}
