/*
 * Handles the SDK's access-code reply for fetchAccessCode by parsing the raw string as JSON into
 * the LoginResult the manager created. On success the token and operator are copied to the
 * LoginCallback, which completes with 2000. A failed parse, bad JSON or any thrown error completes
 * it with 2.
 */
package cn.jiguang.verifysdk.unicom;

import com.unicom.xiaowo.login.ResultListener;

import cn.jiguang.verifysdk.data.LoginCallback;
import cn.jiguang.verifysdk.data.LoginResult;
import cn.jiguang.verifysdk.util.StringUtil;
import cn.jiguang.verifysdk.util.VerifyLogger;

import org.json.JSONObject;

class AccessCodeListener implements ResultListener {
    final LoginCallback callback;
    final LoginResult result;
    final UnicomLoginManager manager;

    AccessCodeListener(UnicomLoginManager unicomLoginManager, LoginResult loginResult, LoginCallback loginCallback) {
        this.manager = unicomLoginManager;
        this.result = loginResult;
        this.callback = loginCallback;
    }

    @Override
    public void onResult(String response) {
        try {
            VerifyLogger.debug("JVerificationInterface", "cu getAccessCode=" + response);
            JSONObject json = new JSONObject(response);
            // This LoginResult is the same object fetchAccessCode attached to callback.report, so
            // the fields parsed here reach the report without further copying.
            if (this.result.parseAccessCode(json)) {
                // An operator missing from the parsed result falls back to "CU", the value used
                // throughout this package.
                if (!StringUtil.isEmpty(this.result.operator)) {
                    this.callback.operator = this.result.operator;
                } else {
                    this.callback.operator = "CU";
                }
                this.callback.content = this.result.token;
                this.callback.complete(2000);
                return;
            }
            this.callback.complete(2);
        } catch (Throwable e) {
            VerifyLogger.warn("JVerificationInterface", "cucc getAccessCode e: " + e);
            this.callback.complete(2);
        }
    }
}
