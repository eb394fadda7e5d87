package cn.jiguang.verifysdk.unicom;

import cn.com.chinatelecom.account.api.ResultListener;
import cn.jiguang.verifysdk.model.LoginCallback;
import cn.jiguang.verifysdk.model.LoginResult;
import cn.jiguang.verifysdk.util.VerifyLogger;

import org.json.JSONObject;

/**
 * Part of the JVerification SDK stand-in: China Telecom's access code answer. Success reports 2000
 * with the access code as content; a failure or an unreadable answer reports 3.
 */
class CtPreLoginCallback implements ResultListener {
    final CtAuthImpl owner;
    final LoginResult result;
    final LoginCallback callback;

    CtPreLoginCallback(CtAuthImpl owner, LoginResult result, LoginCallback callback) {
        this.owner = owner;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void onResult(String response) {
        try {
            if (result.parsePreLogin(new JSONObject(response))) {
                callback.operator = result.operator;
                callback.content = result.accessCode;
                callback.notifyResult(2000);
                return;
            }
        } catch (Throwable e) {
            VerifyLogger.error("JVerificationInterface", "ct getPreCode e: " + e);
        }
        callback.notifyResult(3);
    }
}
