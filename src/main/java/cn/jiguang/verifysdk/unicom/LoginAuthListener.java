/*
 * Receives the phone-info reply during loginAuth and, on success, opens the login activity instead
 * of finishing the callback. It cancels the pending 2005 timeout first and drops the reply if the
 * callback has already finished. Parsed data goes into the manager's shared loginResult and
 * loginToken, and fetchLoginToken later sends that token to the SDK.
 */
package cn.jiguang.verifysdk.unicom;

import com.unicom.xiaowo.login.ResultListener;

import cn.jiguang.verifysdk.data.LoginCallback;
import cn.jiguang.verifysdk.util.VerifyLogger;

import org.json.JSONObject;

class LoginAuthListener implements ResultListener {
    final LoginCallback callback;
    final String appId;
    final String appSecret;
    final UnicomLoginManager manager;

    LoginAuthListener(UnicomLoginManager unicomLoginManager, LoginCallback loginCallback, String appId, String appSecret) {
        this.manager = unicomLoginManager;
        this.callback = loginCallback;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    @Override
    public void onResult(String response) {
        try {
            // The timeout is cancelled before the finished check, so even a reply that is then
            // dropped still clears it.
            this.callback.cancelTimeout(2005);
            if (this.callback.finished) {
                return;
            }
            VerifyLogger.debug("JVerificationInterface", "cu getAccessCode=" + response);
            JSONObject json = new JSONObject(response);
            if (this.manager.loginResult.parsePhoneInfo(json)) {
                this.manager.loginToken = this.manager.loginResult.token;
                this.callback.operator = "CU";
                this.manager.startLoginActivity(this.appId, this.appSecret);
                return;
            }
            this.callback.complete(6001);
        } catch (Throwable e) {
            VerifyLogger.warn("JVerificationInterface", "cucc getAccesscode e: " + e);
            this.callback.complete(6001);
        }
    }
}
