package cn.jiguang.verifysdk.api;

import android.content.Context;

/**
 * Stand-in for the JVerification SDK's entry point (cn.jiguang.verifysdk.api). Operator one-click
 * sign-in needs a SIM card and the operators' services, which this device does not have: sign-in
 * is reported unavailable, and a login attempt fails (6001), so the app uses its own password
 * login, as on a phone without a SIM.
 */
public class JVerificationInterface {

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        VerifySDK.getInstance().setCustomUIConfig(config);
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        if (listener != null) {
            listener.onResult(6001, "fetch loginToken failed: no SIM card", null);
        }
    }
}
