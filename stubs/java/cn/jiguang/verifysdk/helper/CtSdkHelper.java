package cn.jiguang.verifysdk.helper;

import android.content.Context;

import cn.com.chinatelecom.account.api.ResultListener;

/**
 * Stand-in for the JVerification SDK's China Telecom access-code helper (cn.jiguang.verifysdk.helper).
 * China Telecom's service can't be reached from this device: every request answers the
 * operator's network failure.
 */
public class CtSdkHelper {
    private static CtSdkHelper instance;

    private CtSdkHelper() {
    }

    public static synchronized CtSdkHelper getInstance() {
        if (instance == null) {
            instance = new CtSdkHelper();
        }
        return instance;
    }

    public void init(Context context, String appId, String appSecret) {
    }

    public void getPreCode(ResultListener listener) {
        listener.onResult("{\"result\":-8001,\"msg\":\"网络异常: 无 SIM 卡或移动数据\"}");
    }
}
