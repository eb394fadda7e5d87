/*
 * Plain data holder that pairs a PROVINCE string and a LETTER string with a list of AreaRight
 * entries, readable as public fields or through getters and setters.
 */
package com.mirotor.antqueen.util;

import java.util.List;

/**
 * 城市bean
 */
public class AreaLeft {

   public String PROVINCE;
    public String LETTER;
    public List<AreaRight> CITIES;

    public String getPROVINCE() {
        return PROVINCE;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public String getLETTER() {
        return LETTER;
    }

    public void setLETTER(String LETTER) {
        this.LETTER = LETTER;
    }

    public List<AreaRight> getCITIES() {
        return CITIES;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show up here, and null
     * is accepted.
     */
    public void setCITIES(List<AreaRight> CITIES) {
        this.CITIES = CITIES;
    }
}
