package com.mirotor.newAntQueen.bean;

/** Reply model of Config.APPJSONPUBLIC_INSURANCEPACKAGEPAY, Config.INSURANCEPAY, filled from the server's JSON by CollisionWithMainMiddleActivity, CollisionMiddleActivity, MaintenanceMiddleActivity. */
public class CollisionPayResultBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
