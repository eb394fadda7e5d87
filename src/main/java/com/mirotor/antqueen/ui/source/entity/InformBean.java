package com.mirotor.antqueen.ui.source.entity;

public class InformBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
