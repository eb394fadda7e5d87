/*
 * Plain holder pairing one province name with its list of city names; the fields are public, so
 * the accessors are optional.
 */
package com.mirotor.antqueen.util;

import java.util.List;

public class RightAreaModel {

    public String PROVINCE;

    public List<String> CITY_LIST;

    public String getPROVINCE() {
        return PROVINCE;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public List<String> getCITY_LIST() {
        return CITY_LIST;
    }

    public void setCITY_LIST(List<String> CITY_LIST) {
        this.CITY_LIST = CITY_LIST;
    }
}
