/*
 * Holds the reply to one submitted query: an int status, a query_id, a message and two time
 * values, each with a getter and setter and no logic.
 */
package com.mirotor.antqueen.model.httpdata;

public class InquiryReturnModel {

    /**
     * An int that reads 0 when never set, so a reply without a status looks the same as status 0.
     */
    private int status;
    /**
     * query_id and both time fields are Strings, so no number or date format is checked here.
     */
    private String query_id;
    private String msg;
    private String submit_time;
    private String complete_time;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getQuery_id() {
        return query_id;
    }

    public void setQuery_id(String query_id) {
        this.query_id = query_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }
}
