package com.mirotor.newAntQueen.bean;

/** Reply model of Config.PAYORDERQUERY, filled from the server's JSON by MaintenancePayActivity, MaintenanceMiddleActivity. */
public class MaintenancePayResultBean {
    private int code;
    private String complete_time;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public String getMsg() {
        return msg;
    }
}
