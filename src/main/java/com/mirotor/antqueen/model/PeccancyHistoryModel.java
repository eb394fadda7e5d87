/*
 * Holds one saved record as fourteen String fields, each with a setter and a getter. No method
 * transforms or checks values, so each getter returns exactly what its setter last stored, or null
 * when it was never set. The class does not implement Serializable.
 */
package com.mirotor.antqueen.model;

public class PeccancyHistoryModel {

    private String id;
    private String user_id;
    /**
     * lstype and carorg each come with a matching _name field; the value and its name are set
     * separately and nothing keeps the two in agreement.
     */
    private String lstype;
    private String lstype_name;
    private String carorg;
    private String carorg_name;
    private String lsprefix;
    /**
     * frameno_num and engineno_num are stored apart from frameno and engineno; nothing here checks
     * one against the other.
     */
    private String frameno_num;
    private String engineno_num;
    private String frameno;
    private String engineno;
    private String lsnum;
    /**
     * Plain String; any parsing or ordering by time happens in the caller.
     */
    private String time;
    /**
     * A String rather than a boolean, so a deleted check compares text, and null means no value
     * was stored.
     */
    private String is_deleted;

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setLstype(String lstype) {
        this.lstype = lstype;
    }

    public void setLstype_name(String lstype_name) {
        this.lstype_name = lstype_name;
    }

    public void setCarorg(String carorg) {
        this.carorg = carorg;
    }

    public void setCarorg_name(String carorg_name) {
        this.carorg_name = carorg_name;
    }

    public void setLsprefix(String lsprefix) {
        this.lsprefix = lsprefix;
    }

    public void setFrameno_num(String frameno_num) {
        this.frameno_num = frameno_num;
    }

    public void setEngineno_num(String engineno_num) {
        this.engineno_num = engineno_num;
    }

    public void setFrameno(String frameno) {
        this.frameno = frameno;
    }

    public void setEngineno(String engineno) {
        this.engineno = engineno;
    }

    public void setLsnum(String lsnum) {
        this.lsnum = lsnum;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getLstype() {
        return lstype;
    }

    public String getLstype_name() {
        return lstype_name;
    }

    public String getCarorg() {
        return carorg;
    }

    public String getCarorg_name() {
        return carorg_name;
    }

    public String getLsprefix() {
        return lsprefix;
    }

    public String getFrameno_num() {
        return frameno_num;
    }

    public String getEngineno_num() {
        return engineno_num;
    }

    public String getFrameno() {
        return frameno;
    }

    public String getEngineno() {
        return engineno;
    }

    public String getLsnum() {
        return lsnum;
    }

    public String getTime() {
        return time;
    }

    public String getIs_deleted() {
        return is_deleted;
    }
}
