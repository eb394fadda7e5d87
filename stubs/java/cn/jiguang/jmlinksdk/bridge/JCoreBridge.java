package cn.jiguang.jmlinksdk.bridge;

import android.content.Context;

import org.json.JSONObject;

/**
 * Part of the JMLink SDK stand-in (cn.jiguang.jmlinksdk.bridge): what the JMLink module needs from
 * JCore: start-up, logs and tracking.
 */
public interface JCoreBridge {

    boolean init(Context context);

    void setDebugMode(boolean on);

    void logError(String tag, String msg, Throwable th);

    void logErrorQuiet(String tag, String msg, Throwable th);

    void logWarn(String tag, String msg, Throwable th);

    void logWarnQuiet(String tag, String msg, Throwable th);

    void logDebug(String tag, String msg, Throwable th);

    void logFatal(String tag, String msg, Throwable th);

    void logFatalQuiet(String tag, String msg, Throwable th);

    void reportTrackingData(JSONObject data);

    String getTrackingId();
}
