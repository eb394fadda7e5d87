/*
 * Stands in for LogUtils of the xUtils library (com.lidroid.xutils, 2.x API), which no registry here
 * serves. Small replacement written from the app's calls.
 */
package com.lidroid.xutils.util;

import android.util.Log;

/** Logs a message tagged with the calling class, method and line. */
public class LogUtils {

    private static String tag() {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String className = caller.getClassName();
        className = className.substring(className.lastIndexOf('.') + 1);
        return className + "." + caller.getMethodName() + "(L:" + caller.getLineNumber() + ")";
    }

    public static void d(String content) {
        Log.d(tag(), content);
    }

    public static void e(String content) {
        Log.e(tag(), content);
    }
}
