/*
 * Mutable maintenance entry built through setters: text for time, mileage, type, status,
 * materials, other work and a message, plus a list of image strings. Nothing is validated or
 * defaulted, so each getter returns null until its setter runs.
 */
package com.mirotor.antqueen.info;

import java.util.List;

/** One maintenance record entry (time, mileage, type, status, materials, other work, images) of the result screen. */
public class NewImageTextInfo {
    /**
     * setList stores the caller's list itself, so later changes to that list show through getList.
     */
    private List<String> list;
    private String qita;
    private String cailiao;
    private String msg;
    /**
     * Mileage kept as a string, so comparing entries by distance needs parsing first.
     */
    private String km;
    private String status;
    private String time;
    private String type;
    private String km_max;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getQita() {
        return qita;
    }

    public void setQita(String qita) {
        this.qita = qita;
    }

    public String getCailiao() {
        return cailiao;
    }

    public void setCailiao(String cailiao) {
        this.cailiao = cailiao;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setKm_max(String km_max) {
        this.km_max = km_max;
    }
}
