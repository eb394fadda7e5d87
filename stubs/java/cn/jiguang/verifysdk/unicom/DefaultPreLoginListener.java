package cn.jiguang.verifysdk.unicom;

import cn.com.chinatelecom.account.api.ResultListener;
import cn.jiguang.verifysdk.model.LoginCallback;
import cn.jiguang.verifysdk.util.VerifyLogger;

import org.json.JSONObject;

/**
 * Part of the JVerification SDK stand-in: China Telecom's pre-login answer when only pre-fetching.
 * Success keeps the result for the next startAuth (loginInProgress) and reports 7000; otherwise
 * 7001.
 */
class DefaultPreLoginListener implements ResultListener {
    final CtAuthImpl owner;
    final LoginCallback callback;

    DefaultPreLoginListener(CtAuthImpl owner, LoginCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(String response) {
        try {
            if (owner.preLoginResult.parsePreLogin(new JSONObject(response))) {
                owner.loginInProgress = true;
                callback.operator = "CT";
                callback.notifyResult(7000);
                return;
            }
        } catch (Throwable e) {
            VerifyLogger.error("JVerificationInterface", "ct prelogin e: " + e);
        }
        callback.notifyResult(7001);
    }
}
