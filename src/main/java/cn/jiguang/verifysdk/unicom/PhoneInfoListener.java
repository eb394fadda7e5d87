/*
 * Default phone-info listener for CmAuth.fetchTokenWithListener. It records the outcome code in
 * the shared result and notifies 7000 on success or 7001 on failure.
 */
package cn.jiguang.verifysdk.unicom;

import cn.jiguang.verifysdk.model.LoginCallback;
import cn.jiguang.verifysdk.model.LoginResult;
import cn.jiguang.verifysdk.util.VerifyLogger;

import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

/**
 * 预取号结果回调，用于预先加载token
 */
class PhoneInfoListener implements TokenListener {
    final CmAuth owner;
    final LoginResult result;
    final LoginCallback callback;
    PhoneInfoListener(CmAuth cmAuth, LoginResult result, LoginCallback callback) {
        this.owner = cmAuth;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void onGetTokenComplete(int code, JSONObject jsonObject) {
        if (jsonObject != null) {
            int resultCode = jsonObject.optInt("resultCode");
            boolean succeed = jsonObject.optBoolean("desc");
            // Success needs resultCode 103000 and "desc" reading as true. It sets tokenReady on
            // the owner, so a later startAuth skips fetching and opens the page directly.
            if (resultCode == 103000 && succeed) {
                this.result.code = resultCode;
                owner.tokenReady = true;
                this.callback.operator = "CM";
                callback.notifyResult(7000);
            } else {
                VerifyLogger.severe("JVerificationInterface", "CM getPhoneInfo result error, resultCode is : " + resultCode);
                this.result.code = resultCode;
                this.result.message = "getPhoneInfo result failed";
                callback.notifyResult(7001);
            }
        } else {
            // A null response notifies 7001 without touching the result's code or message.
            VerifyLogger.severe("JVerificationInterface", "CM getPhoneInfo result error, result is null ! ");
            callback.notifyResult(7001);
        }
    }
}
