package com.qiyukf.unicorn.api;

/**
 * Stand-in for the Qiyu customer-service SDK's chat look (com.qiyukf.unicorn.api): the avatar URLs.
 */
public class UICustomization {
    public String leftAvatar;
    public String rightAvatar;
}
