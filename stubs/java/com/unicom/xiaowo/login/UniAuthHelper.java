package com.unicom.xiaowo.login;

import android.content.Context;

import com.unicom.xiaowo.login.b.a;

/**
 * Stand-in for China Unicom's sign-in SDK (com.unicom.xiaowo.login). Its sign-in runs over the
 * SIM's mobile data with the operator's service, which this device does not have: every request
 * answers, on the main thread as the SDK does, with a failure ({@code resultCode} 1).
 */
public class UniAuthHelper {
    private static final String NO_OPERATOR = "{\"resultCode\":1,\"resultMsg\":\"无 SIM 卡或移动数据\"}";
    private static UniAuthHelper instance;

    private UniAuthHelper() {
    }

    public static synchronized UniAuthHelper getInstance(Context context) {
        if (instance == null) {
            instance = new UniAuthHelper();
        }
        return instance;
    }

    public void getAccessCode(String appId, String appSecret, ResultListener listener) {
        new a(listener, NO_OPERATOR).a();
    }

    public void getLoginPhone(String appId, String appSecret, ResultListener listener) {
        new a(listener, NO_OPERATOR).a();
    }

    public void getLoginToken(String appId, String appSecret, String token, ResultListener listener) {
        new a(listener, NO_OPERATOR).a();
    }
}
