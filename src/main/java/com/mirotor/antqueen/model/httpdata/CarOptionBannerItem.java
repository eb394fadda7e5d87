/*
 * Carries five text values for one banner entry, each with a getter and setter and no other logic.
 * Every field is a String, including ones whose names suggest a kind or a size, so any parsing
 * into numbers is left to callers; unset fields read null.
 */
package com.mirotor.antqueen.model.httpdata;

public class CarOptionBannerItem {

    /**
     * Field names keep their lower-case prefix and underscores, and the accessor names repeat them
     * exactly, so a rename has to touch both.
     */
    private String cheyuan_title;
    private String cheyuan_url;
    private String cheyuan_picUrl;
    private String cheyuan_type;
    private String cheyuan_size;

    public String getCheyuan_title() {
        return cheyuan_title;
    }

    public void setCheyuan_title(String cheyuan_title) {
        this.cheyuan_title = cheyuan_title;
    }

    public String getCheyuan_url() {
        return cheyuan_url;
    }

    public void setCheyuan_url(String cheyuan_url) {
        this.cheyuan_url = cheyuan_url;
    }

    public String getCheyuan_picUrl() {
        return cheyuan_picUrl;
    }

    public void setCheyuan_picUrl(String cheyuan_picUrl) {
        this.cheyuan_picUrl = cheyuan_picUrl;
    }

    public String getCheyuan_type() {
        return cheyuan_type;
    }

    public void setCheyuan_type(String cheyuan_type) {
        this.cheyuan_type = cheyuan_type;
    }

    public String getCheyuan_size() {
        return cheyuan_size;
    }

    public void setCheyuan_size(String cheyuan_size) {
        this.cheyuan_size = cheyuan_size;
    }
}
