package com.mirotor.antqueen.ui.record.bean;

public class CarStateDedailBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
