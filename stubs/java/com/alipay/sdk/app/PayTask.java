package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). Payment is an outside service that
 * this build does not reach: every order answers as cancelled by the user (resultStatus 6001), in
 * the SDK's result format, and nothing is ever paid.
 */
public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocking, like the SDK: callers run it off the main thread. */
    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
