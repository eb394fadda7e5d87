/*
 * Second step of the mobile startAuth path. Once phone info has been fetched, it opens the
 * authorization page through CmAuth.loginAuth, or reports 6001.
 */
package cn.jiguang.verifysdk.unicom;

import cn.jiguang.verifysdk.model.LoginCallback;
import cn.jiguang.verifysdk.util.VerifyLogger;

import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

class LoginAuthListener2 implements TokenListener {
    final CmAuth owner;
    final LoginCallback callback;
    final String appId;
    final String appSecret;

    LoginAuthListener2(CmAuth cmAuth, LoginCallback callback, String appId, String appSecret) {
        this.owner = cmAuth;
        this.callback = callback;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    @Override
    public void onGetTokenComplete(int code, JSONObject jsonObject) {
        // The timeout is cancelled before anything else, and a callback that has already finished
        // is left untouched.
        callback.cancelTimeout(2005);
        if (callback.finished) {
            return;
        }

        if (jsonObject != null) {
            // Success needs resultCode 103000 and a "desc" value that reads as boolean true.
            // optInt and optBoolean yield 0 and false for a missing key, so a missing key fails.
            int resultCode = jsonObject.optInt("resultCode");
            boolean succeed = jsonObject.optBoolean("desc");
            if (resultCode == 103000 && succeed) {
                VerifyLogger.debug("JVerificationInterface", "start cm loginAuth");
                owner.loginAuth(appId, appSecret, callback);
            } else {
                VerifyLogger.severe("JVerificationInterface", "CM getPhoneInfo result error, resultCode is : " + resultCode);
                callback.notifyResult(6001);
            }
        } else {
            VerifyLogger.severe("JVerificationInterface", "CM getPhoneInfo result error, result is null ! ");
            callback.notifyResult(6001);
        }
    }
}
