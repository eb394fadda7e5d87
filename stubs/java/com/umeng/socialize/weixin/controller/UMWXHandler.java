package com.umeng.socialize.weixin.controller;

import android.content.Context;

/**
 * Stand-in for the Umeng social SDK's WeChat platform handler (com.umeng.socialize.weixin.controller).
 * WeChat is outside this build: the handler is accepted and registers nothing.
 */
public class UMWXHandler {
    private boolean toCircle;

    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }

    public void addToSocialSDK() {
    }
}
