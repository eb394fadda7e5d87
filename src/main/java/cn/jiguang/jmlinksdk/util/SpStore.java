/*
 * Singleton wrapper over the "persistent_data" SharedPreferences file, which it reaches through
 * JMlinkInterfaceImpl.appContext. It holds typed get and put helpers, plus named accessors for
 * session data, the cached SDK config and its fetch time, a comma-joined parameter string and a
 * dynamic-parameter map. While appContext is null, writes are dropped and reads return "" or 0.
 * Writes use apply, which saves to disk in the background.
 */
package cn.jiguang.jmlinksdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jiguang.jmlinksdk.core.JMlinkInterfaceImpl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SpStore {

    /**
     * volatile is needed for the double-checked locking in getInstance, so that other threads
     * never see a half-built instance.
     */
    private static volatile SpStore instance;

    /**
     * The constructor is public, so extra instances can exist; they all read and write the same
     * preferences file.
     */
    public SpStore() {
    }

    private final String yybKey = "mw_mlink_yyb";

    private final String prefsName = "persistent_data";

    public static SpStore getInstance() {
        //双重检查锁模式
        if (instance == null) {
            synchronized (SpStore.class) {
                //双重检查
                if (instance == null) {
                    instance = new SpStore();
                }
            }
        }
        return instance;
    }

    /**
     * The preferences are looked up on every call, not cached; an OutOfMemoryError is swallowed,
     * and the method then returns null like a missing context.
     */
    private SharedPreferences getPrefs() {
        SharedPreferences sharedpreferences = null;
        try {
            if (JMlinkInterfaceImpl.appContext != null) {
                sharedpreferences = JMlinkInterfaceImpl.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            }
        } catch (OutOfMemoryError e) {
        }
        return sharedpreferences;
    }


    public void putString(String tag, String content) {
        if (getPrefs() != null) {
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putString(tag, content);
            editor.apply();
        }
    }

    public void remove(String tag) {
        if (getPrefs() != null) {
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.remove(tag);
            editor.apply();
        }
    }

    public String getString2(String key) {
        // A missing key and a missing context both return "".
        return getPrefs() != null ? getPrefs().getString(key, "") : "";
    }

    public void putStringValue(String key, String content) {
        if (getPrefs() != null) {
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putString(key, content);
            editor.apply();
        }
    }

    public boolean contains2(String tag) {
        return getPrefs() != null ? getPrefs().contains(tag) : false;
    }

    public String getStoredString(String key) {
        return getPrefs() != null ? getPrefs().getString(key, "") : "";
    }


    /**
     * content is unboxed, so a null Long throws NullPointerException whenever the preferences are
     * available.
     */
    public void putLong(String key, Long content) {
        if (getPrefs() != null) {
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putLong(key, content);
            editor.apply();
        }
    }

    public Long getLong2(String key) {
        return getPrefs() != null ? getPrefs().getLong(key, 0L) : 0L;
    }

    public Long getLongWithDefault(String key, Long defaultValue) {
        // defaultValue is unboxed when the preferences exist, so a null default throws there, but
        // it is returned as is when they do not.
        return getPrefs() != null ? Long.valueOf(getPrefs().getLong(key, defaultValue)) : defaultValue;
    }


    //=================begin====会话信息数据=======================

    public String getSessionId() {
        return getStoredString("sp_session_id");
    }

    public void setSessionId(String sessionId) {
        putStringValue("sp_session_id", sessionId);
    }

    public long getSessionTime() {
        // Session time is in milliseconds (see recordSessionTime), unlike the SDK config fetch
        // time.
        return getLong2("sp_session_time");
    }

    public void recordSessionTime() {
        putLong("sp_session_time", System.currentTimeMillis());
    }
    //=================end====会话信息数据=======================


//=================begin====SDKconfig=，======================

    private final String lastSdkConfigTimeKey = "last_sdk_config_time"; //拉取SDKconfig的时间
    /**
     * These key strings are what is stored on disk; changing one loses access to values saved
     * under the old key.
     */
    private final String sdkConfigVersionKey = "sdk_config_veriosn";//sdkconfig的版本
    private final String sdkConfigKey = "jmlink_sdk_config";//sdkconfig的内容


    public long getLastSdkConfigTime() {
        return getLong2(lastSdkConfigTimeKey);
    }

    /**
     * SdkConfigHelper.needsRefresh compares this value with the current time in seconds, so it
     * must be stored in seconds.
     */
    public void setLastSdkConfigTime(long sdkConfigTime) {
        putLong(lastSdkConfigTimeKey, sdkConfigTime);
    }

    public void setSdkConfigVersion(String version) {
        putStringValue(sdkConfigVersionKey, version);
    }

    public String getSdkConfigVersion() {
        return getStoredString(sdkConfigVersionKey);
    }

    /**
     * responseKey is declared further down, but as a final field with a constant value it is
     * already set when this runs.
     */
    public String getResponse() {
        return getStoredString(responseKey);
    }


    public String getSdkConfig() {
        return getStoredString(sdkConfigKey);
    }

    public void setSdkConfig(String sdkConfig) {
        // The stored value is raw JSON text, which SdkConfigHelper.getClipPatterns parses.
        putStringValue(sdkConfigKey, sdkConfig);
    }


    private final String responseKey = "mw_mLink_response";
//======================================================================

    /**
     * 以逗号拼接保存的参数
     */
    private final String paramsKey = "mw_mLink_p";

    public String getParams() {
        return getStoredString(paramsKey);
    }

    /**
     * The result always has four fields and three commas, with empty or null values left blank;
     * for example, ("t", null, "k", "") is stored as "t,,k,".
     */
    public void saveParams(String token, String orderCode, String key, String location) {
        StringBuilder logContent = new StringBuilder();
        if (!TextUtils.isEmpty(token)) {
            logContent.append(token);
        }
        logContent.append(",");
        if (!TextUtils.isEmpty(orderCode)) {
            logContent.append(orderCode);
        }
        logContent.append(",");
        if (!TextUtils.isEmpty(key)) {
            logContent.append(key);
        }
        logContent.append(",");
        if (!TextUtils.isEmpty(location)) {
            logContent.append(location);
        }
        putStringValue(paramsKey, logContent.toString());
    }

    /**
     * dynp
     */
    private final String dynParamsKey = "mw_mlink_dynp";

    public Map<String, String> getDynParams() {
        Map<String, String> result = null;
        try {
            // When nothing is stored, getString2 returns "", which JSONObject rejects with
            // JSONException; that is caught and leaves result null.
            JSONObject accountJo = new JSONObject(getString2(dynParamsKey));
            result = JsonUtils2.toStringMap(accountJo);
        } catch (JSONException e) {
        }
        // Callers always get a map, which is empty when nothing is stored or parsing fails.
        if (result == null) {
            result = new HashMap<>();
        }
        return result;
    }

    public void setDynParams(Map<String, String> content) {
        // The map is stored as a JSON string, which getDynParams parses back into a map.
        putStringValue(dynParamsKey, JsonUtils2.toJsonString(content));
    }
}
