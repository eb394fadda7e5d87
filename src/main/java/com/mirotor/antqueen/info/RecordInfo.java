/*
 * Holds one query record row. Id, price, time, brand, status, remark and the text flag have
 * setters, while the image URL, read flag and image type have getters only. Those three can get
 * values only by reflection and read null otherwise.
 */
package com.mirotor.antqueen.info;

/** One query record row of the legacy record list (brand, price, time, status, remark, read flag). */
public class RecordInfo {
    private String id;
    /**
     * Price as text; displaying or adding it up means parsing it.
     */
    private String query_price;
    private String time;
    private String brand_name;
    private String status;
    private String remark;
    /**
     * This flag, like is_read, is a string rather than a boolean, so callers compare text values
     * to test it.
     */
    private String is_text;
    private String img_url;
    private String is_read;
    private String img_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuery_price() {
        return query_price;
    }

    public void setQuery_price(String query_price) {
        this.query_price = query_price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIs_text() {
        return is_text;
    }

    public void setIs_text(String is_text) {
        this.is_text = is_text;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getIs_read() {
        return is_read;
    }

    public String getImg_type() {
        return img_type;
    }
}
