/*
 * Holds one account-book row as read-only strings; with no setters or constructor, each field
 * stays null unless filled by reflection, and money and time are text, not numbers.
 */
package com.mirotor.antqueen.info;

/** One account-book row: type, related query, amount, brand and time. */
public class AccountInfo {
    private String type;
    private String query_id;
    private String money;
    private String brand_name;
    private String time;

    public String getType() {
        return type;
    }

    public String getQuery_id() {
        return query_id;
    }

    public String getMoney() {
        return money;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getTime() {
        return time;
    }
}
