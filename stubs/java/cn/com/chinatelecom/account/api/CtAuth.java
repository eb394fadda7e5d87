package cn.com.chinatelecom.account.api;

import android.content.Context;

/**
 * Stand-in for China Telecom's sign-in SDK (cn.com.chinatelecom.account.api). Its sign-in runs
 * over the SIM's mobile data with the operator's service, which this device does not have: every
 * pre-login and login answers the SDK's network failure.
 */
public class CtAuth {
    /** The SDK's answer when the operator can't be reached. */
    static final String NO_OPERATOR = "{\"result\":-8001,\"msg\":\"网络异常: 无 SIM 卡或移动数据\"}";
    private static CtAuth instance;

    private CtAuth() {
    }

    public static synchronized CtAuth getInstance() {
        if (instance == null) {
            instance = new CtAuth();
        }
        return instance;
    }

    /** The listener is told the outcome of the initialisation. */
    public void init(Context context, String appId, String appSecret, ResultListener listener) {
        if (listener != null) {
            listener.onResult("{\"result\":0,\"msg\":\"init\"}");
        }
    }

    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        listener.onResult(NO_OPERATOR);
    }

    public void requestLogin(String accessCode, CtSetting setting, ResultListener listener) {
        listener.onResult(NO_OPERATOR);
    }
}
