/*
 * Logs to logcat; severe goes out at error level.
 */
package cn.jiguang.verifysdk.util;

import android.util.Log;

/**
 * Stand-in for the JVerification SDK's logger (cn.jiguang.verifysdk.util): writes to logcat.
 */
public class VerifyLogger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void severe(String tag, String msg) {
        Log.e(tag, msg);
    }
}
