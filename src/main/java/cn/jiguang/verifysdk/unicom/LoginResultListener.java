/*
 * Handles the telecom login response started by CtAuthImpl.login. It clears the timeout, parses
 * the JSON into the shared result, and reports 6000 with the access code or 6001 through the
 * owner's pendingCallback.
 */
package cn.jiguang.verifysdk.unicom;

import cn.com.chinatelecom.account.api.ResultListener;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.model.LoginResult;
import cn.jiguang.verifysdk.util.VerifyLogger;

import org.json.JSONObject;

class LoginResultListener implements ResultListener {
    final CtAuthImpl owner;
    final LoginResult result;
    final VerifyListener listener;

    LoginResultListener(CtAuthImpl ctAuthImpl, LoginResult result, VerifyListener verifyListener) {
        this.owner = ctAuthImpl;
        this.result = result;
        this.listener = verifyListener;
    }

    @Override
    public void onResult(String data) {
        try {
            // Removing the guard message first keeps the delayed 2005 message from firing after a
            // real answer.
            owner.timeoutHandler.removeMessages(2005);
            VerifyLogger.debug("JVerificationInterface", "ct login result received");
            JSONObject obj = new JSONObject(data);

            // Success needs parseLogin to succeed and code to be 0. A nonzero code forwards the
            // result message, and a parse or JSON failure reports 6001 without content.
            if (result.parseLogin(obj)) {
                // 登录成功
                if (result.code == 0) {
                    owner.pendingCallback.content = result.accessCode;
                    owner.pendingCallback.operator = "CT";
                    owner.pendingCallback.notifyResult(6000);
                } else {
                    owner.pendingCallback.content = result.message;
                    owner.pendingCallback.notifyResult(6001);
                }
            } else {
                owner.pendingCallback.notifyResult(6001);
            }

        } catch (Throwable e) {
            VerifyLogger.error("JVerificationInterface", "ct login e: " + e);
            owner.pendingCallback.notifyResult(6001);
        }

        if (listener != null) {
            listener.onResult(0, "", "");
        }

        // Runs after every outcome, so the next startAuth performs a new preLogin.
        owner.loginInProgress = false;
    }
}
