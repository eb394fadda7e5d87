package com.mirotor.antqueen.model;

public class OtherChannelBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
