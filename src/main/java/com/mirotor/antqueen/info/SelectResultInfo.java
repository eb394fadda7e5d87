/*
 * Mutable violation record with five string fields set through setters. Points and fine stay as
 * text, so totalling them means parsing each value, and an unset field reads null.
 */
package com.mirotor.antqueen.info;

/** One traffic-violation record: time, place, reason, points (score) and fine (money). */
public class SelectResultInfo {
    /**
     * Points deducted for the violation, held as text.
     */
    private String score;
    private String reason;
    private String money;
    private String place;
    private String time;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
