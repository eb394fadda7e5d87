package cn.jiguang.verifysdk.unicom;

import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

/**
 * Part of the JVerification SDK stand-in: China Mobile's token answer (second stage of
 * fetchToken). 103000 reports 2000 with the token as content; anything else 1.
 */
class MobileAuthCallback implements TokenListener {
    final MobileAuthListener listener;

    MobileAuthCallback(MobileAuthListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGetTokenComplete(int requestCode, JSONObject json) {
        if (json != null && json.optInt("resultCode") == 103000) {
            listener.callback.operator = "CM";
            listener.callback.content = json.optString("token");
            listener.callback.notifyResult(2000);
        } else {
            listener.callback.notifyResult(1);
        }
    }
}
