package cn.jiguang.verifysdk.unicom;

import cn.jiguang.verifysdk.model.LoginCallback;

import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

/**
 * Part of the JVerification SDK stand-in: China Mobile's auth page answer. 103000 reports 6000
 * with the token as content; anything else 6001. The pre-fetched number is used up either way.
 */
class LoginAuthCallback implements TokenListener {
    final CmAuth owner;
    final LoginCallback callback;

    LoginAuthCallback(CmAuth owner, LoginCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onGetTokenComplete(int requestCode, JSONObject json) {
        owner.tokenReady = false;
        if (json != null && json.optInt("resultCode") == 103000) {
            callback.operator = "CM";
            callback.content = json.optString("token");
            callback.notifyResult(6000);
        } else {
            callback.content = json == null ? null : json.optString("desc");
            callback.notifyResult(6001);
        }
        if (callback.autoFinish) {
            owner.authHelper.quitAuthActivity();
        }
    }
}
