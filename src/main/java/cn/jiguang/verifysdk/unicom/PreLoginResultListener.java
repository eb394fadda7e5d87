/*
 * Telecom prelogin listener used by CtAuthImpl.startAuth. It parses the response into the owner's
 * preLoginResult and opens CtLoginActivity, or reports 6001.
 */
package cn.jiguang.verifysdk.unicom;

import android.content.Context;

import cn.com.chinatelecom.account.api.ResultListener;
import cn.jiguang.verifysdk.model.LoginCallback;
import cn.jiguang.verifysdk.util.VerifyLogger;

import org.json.JSONObject;

/**
 * 电信预登事件回调
 */
class PreLoginResultListener implements ResultListener {
    final CtAuthImpl owner;
    final LoginCallback callback;
    final Context context;
    final String appId;
    final String appSecret;
    PreLoginResultListener(CtAuthImpl ctAuthImpl, LoginCallback callback, Context context, String appId, String appSecret) {
        this.owner = ctAuthImpl;
        this.callback = callback;
        this.context = context;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    @Override
    public void onResult(String result) {
        try {
            // The timeout is cancelled first, and a callback that has already finished is left
            // alone so the page is not opened late.
            callback.cancelTimeout(2005);
            if (callback.finished) {
                return;
            }
            VerifyLogger.debug("JVerificationInterface", "ct prelogin get result");
            JSONObject obj = new JSONObject(result);

            // parsePreLogin fills the shared result in place, so startLoginActivity reads the same
            // mobile, operator and accessCode. A parse failure or any throw, including invalid
            // JSON, reports 6001.
            if (owner.preLoginResult.parsePreLogin(obj)) {
                callback.operator = owner.preLoginResult.operator;

                owner.startLoginActivity(context, appId, appSecret, owner.preLoginResult);
            } else {
                callback.notifyResult(6001);
            }
        } catch (Throwable e) {
            VerifyLogger.error("JVerificationInterface", "ct prelogin e: " + e);
            callback.notifyResult(6001);
        }
    }
}
