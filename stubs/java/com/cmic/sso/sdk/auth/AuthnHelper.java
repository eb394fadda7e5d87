package com.cmic.sso.sdk.auth;

import android.content.Context;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.AuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for China Mobile's sign-in SDK (com.cmic.sso.sdk.auth). Its sign-in needs a China
 * Mobile SIM and mobile data, which this device does not have: the network type names no
 * operator, and every token request answers the SDK's "no SIM card" code (200010). No auth page
 * opens.
 */
public class AuthnHelper {
    private static AuthnHelper instance;
    private static boolean debugMode;
    private AuthThemeConfig themeConfig;
    private boolean smsAuthOn;
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public static void setDebugMode(boolean on) {
        debugMode = on;
    }

    /** operatorType "0": no operator (no SIM card). */
    public JSONObject getNetworkType(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("operatorType", "0");
        } catch (JSONException ignored) {
        }
        return json;
    }

    private static void noSim(TokenListener listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("resultCode", 200010);
            json.put("desc", "无法识别 SIM 卡或没有 SIM 卡");
        } catch (JSONException ignored) {
        }
        listener.onGetTokenComplete(0, json);
    }

    public void getPhoneInfo(String appId, String appKey, long timeout, TokenListener listener) {
        noSim(listener);
    }

    public void mobileAuth(String appId, String appKey, TokenListener listener) {
        noSim(listener);
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        noSim(listener);
    }

    public void SMSAuthOn(boolean on) {
        this.smsAuthOn = on;
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
        this.themeConfig = config;
    }

    public void addAuthRegistViewConfig(String key, AuthRegisterViewConfig config) {
        registerViews.put(key, config);
    }

    /** Closes the auth page; none is open here. */
    public void quitAuthActivity() {
    }
}
