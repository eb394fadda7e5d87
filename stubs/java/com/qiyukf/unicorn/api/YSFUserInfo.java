package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu customer-service SDK's user info (com.qiyukf.unicorn.api): the user id and
 * a JSON array of key/value items.
 */
public class YSFUserInfo {
    public String userId;
    public String data;
}
