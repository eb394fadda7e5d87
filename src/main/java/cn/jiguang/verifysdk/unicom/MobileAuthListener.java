/*
 * Token step of CmAuth.fetchToken. Once phone info succeeds, it asks the helper for a mobile-auth
 * token with a MobileAuthCallback built from this listener. Every failure reports notifyResult(1).
 */
package cn.jiguang.verifysdk.unicom;

import cn.jiguang.verifysdk.model.LoginCallback;
import cn.jiguang.verifysdk.util.VerifyLogger;

import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

class MobileAuthListener implements TokenListener {
    final CmAuth owner;
    final String appId;
    final String appSecret;
    final LoginCallback callback;
    MobileAuthListener(CmAuth cmAuth, String appId, String appSecret, LoginCallback callback) {
        this.owner = cmAuth;
        this.appId = appId;
        this.appSecret = appSecret;
        this.callback = callback;
    }

    @Override
    public void onGetTokenComplete(int code, JSONObject jsonObject) {

        try {
            if (jsonObject != null) {
                int resultCode = jsonObject.optInt("resultCode");
                boolean succeed = jsonObject.optBoolean("desc");
                // Success requires resultCode 103000 and "desc" reading as boolean true. A missing
                // key gives 0 or false and falls to the error branch.
                if (resultCode == 103000 && succeed) {
                    VerifyLogger.info("JVerificationInterface", "start cm getToken");
                    owner.authHelper.mobileAuth(appId, appSecret, new MobileAuthCallback(this));
                } else {
                    VerifyLogger.severe("JVerificationInterface", "CM getToken result error, resultCode is : " + resultCode);
                    callback.notifyResult(1);
                }
            } else {
                VerifyLogger.severe("JVerificationInterface", "CM getToken result error, result is null ! ");
                callback.notifyResult(1);
            }


        } catch (Throwable e) {
            // Catches throws raised while starting mobileAuth and reports them as code 1 as well.
            VerifyLogger.error("JVerificationInterface", "cmcc getToken e:" + e);
            callback.notifyResult(1);
        }
    }
}
