package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng social SDK's share platform enum (com.umeng.socialize.bean); only the
 * platform the code names.
 */
public enum SHARE_MEDIA {
    WEIXIN_CIRCLE
}
