package com.mirotor.antqueen.info;

/** One row of the car query list: query type and its result. */
public class SelectCarInfo {
    private String type;
    private String result;

    public String getType() {
        return type;
    }

    public String getResult() {
        return result;
    }
}
