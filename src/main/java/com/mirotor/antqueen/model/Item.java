package com.mirotor.antqueen.model;

/** Title/status/detail row of a query result list. */
public class Item {
    private String title;
    private String status;
    private String detail;

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getDetail() {
        return detail;
    }
}
