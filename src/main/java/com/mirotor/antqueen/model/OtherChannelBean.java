package com.mirotor.antqueen.model;

/** Reply model of Config.SHARED_CHANNEL_LIST, filled from the server's JSON by BrandActivity. */
public class OtherChannelBean {
    private int code;

    public int getCode() {
        return code;
    }
}
