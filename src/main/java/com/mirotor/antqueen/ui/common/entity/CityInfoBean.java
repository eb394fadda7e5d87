package com.mirotor.antqueen.ui.common.entity;

import java.io.Serializable;

/** City row of the city chooser, with its emission standard (pfbz) and the letter it is sorted under. */
public class CityInfoBean implements Serializable {
    private String city;
    private String pfbz;
    private String sortLetters;

    public String getCity() {
        return city;
    }

    public String getPfbz() {
        return pfbz;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
