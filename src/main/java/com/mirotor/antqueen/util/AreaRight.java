/*
 * Plain data holder for the CITY_NAME and STANDARD strings, readable directly as public fields or
 * through matching getters and setters.
 */
package com.mirotor.antqueen.util;

/**
 * 城市bean
 */
public class AreaRight {

    public String CITY_NAME;
    public String STANDARD;

    public String getCITY_NAME() {
        return CITY_NAME;
    }

    public void setCITY_NAME(String CITY_NAME) {
        this.CITY_NAME = CITY_NAME;
    }

    public String getSTANDARD() {
        return STANDARD;
    }

    public void setSTANDARD(String STANDARD) {
        this.STANDARD = STANDARD;
    }
}
