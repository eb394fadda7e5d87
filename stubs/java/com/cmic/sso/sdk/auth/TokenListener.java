package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

/**
 * Stand-in for China Mobile's sign-in SDK answer listener (com.cmic.sso.sdk.auth). The answer
 * carries resultCode (103000 success) and desc.
 */
public interface TokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
