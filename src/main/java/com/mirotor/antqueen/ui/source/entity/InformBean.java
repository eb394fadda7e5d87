package com.mirotor.antqueen.ui.source.entity;

/** Reply model of Config.CARSOURCECOMPLAINTS, filled from the server's JSON by InformActivity. */
public class InformBean {
    private int code;

    public int getCode() {
        return code;
    }
}
