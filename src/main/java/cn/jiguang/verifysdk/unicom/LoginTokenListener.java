/*
 * Handles the login-token reply requested by fetchLoginToken and maps the parsed result code to a
 * completion code on the manager's callback. Afterwards, whether parsing succeeded or not, it
 * notifies any VerifyListener with (0, "", "") and clears loggingIn. As a result, the next
 * loginAuth goes through fetchPhoneInfo again.
 */
package cn.jiguang.verifysdk.unicom;

import com.unicom.xiaowo.login.ResultListener;

import cn.jiguang.verifysdk.util.VerifyLogger;

import org.json.JSONObject;

class LoginTokenListener implements ResultListener {
    final UnicomLoginManager manager;

    LoginTokenListener(UnicomLoginManager unicomLoginManager) {
        this.manager = unicomLoginManager;
    }

    @Override
    public void onResult(String response) {
        try {
            // Removes the 15-second timeout message that fetchLoginToken posted, so it cannot fire
            // after this reply.
            this.manager.timeoutHandler.removeMessages(2005);
            VerifyLogger.debug("JVerificationInterface", "cu login=" + response);
            JSONObject json = new JSONObject(response);
            if (this.manager.loginResult.parseLoginToken(json)) {
                // Code 0 returns the token with 6000 and code 2 the message with 6002. Code 1 or
                // any other code returns the message with 6001; for example, code 7 gives
                // content=message and 6001.
                if (this.manager.loginResult.code == 0) {
                    this.manager.callback.content = this.manager.loginResult.token;
                    this.manager.callback.operator = "CU";
                    this.manager.callback.complete(6000);
                } else if (this.manager.loginResult.code == 1) {
                    this.manager.callback.content = this.manager.loginResult.message;
                    this.manager.callback.complete(6001);
                } else if (this.manager.loginResult.code == 2) {
                    this.manager.callback.content = this.manager.loginResult.message;
                    this.manager.callback.complete(6002);
                } else {
                    this.manager.callback.content = this.manager.loginResult.message;
                    this.manager.callback.complete(6001);
                }
            } else {
                this.manager.callback.complete(6001);
            }
        } catch (Throwable e) {
            VerifyLogger.warn("JVerificationInterface", "cucc loginAuth e: " + e);
            this.manager.callback.complete(6001);
        }
        if (this.manager.verifyListener != null) {
            this.manager.verifyListener.onResult(0, "", "");
        }
        this.manager.loggingIn = false;
    }
}
