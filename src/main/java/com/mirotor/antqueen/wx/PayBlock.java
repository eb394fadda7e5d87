package com.mirotor.antqueen.wx;

/**
 * Holds the WeChat app id that the pay screens set before a WeChat payment; WxpayUtil and the
 * wxapi result screen read it.
 */
public class PayBlock {
    private static PayBlock instance;
    private String wechatAppId;

    private PayBlock() {
    }

    public static synchronized PayBlock getInstance() {
        if (instance == null) {
            instance = new PayBlock();
        }
        return instance;
    }

    public void initWechatPay(String appId) {
        this.wechatAppId = appId;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }
}
