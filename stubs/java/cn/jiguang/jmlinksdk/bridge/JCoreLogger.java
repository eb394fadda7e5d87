package cn.jiguang.jmlinksdk.bridge;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import cn.jiguang.jmlinksdk.core.JMlinkInterfaceImpl;

/**
 * Part of the JMLink SDK stand-in (cn.jiguang.jmlinksdk.bridge): the module's logger (to logcat)
 * and its app key (the manifest's JPUSH_APPKEY meta-data).
 */
public class JCoreLogger {
    private static final JCoreLogger instance = new JCoreLogger();

    private JCoreLogger() {
    }

    public static JCoreLogger getInstance() {
        return instance;
    }

    public void debug(String tag, String msg, Throwable th) {
        Log.d(tag, msg, th);
    }

    public void error(String tag, String msg, Throwable th) {
        Log.e(tag, msg, th);
    }

    public void e(String tag, String msg, Throwable th) {
        Log.e(tag, msg, th);
    }

    public void logError(String tag, String msg, Throwable th) {
        Log.e(tag, msg, th);
    }

    public void f(String tag, String msg, Throwable th) {
        Log.wtf(tag, msg, th);
    }

    public void logFatal(String tag, String msg, Throwable th) {
        Log.wtf(tag, msg, th);
    }

    /** The app's Jiguang key, or "" when the module has no context or the manifest has none. */
    public String getAppKey() {
        Context context = JMlinkInterfaceImpl.appContext;
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String key = meta == null ? null : meta.getString("JPUSH_APPKEY");
            return key == null ? "" : key;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
