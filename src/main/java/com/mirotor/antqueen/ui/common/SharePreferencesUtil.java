package com.mirotor.antqueen.ui.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes String values in the "userinfo" preferences, the file that also holds the
 * session (user_name) and the settings screen's switches (homes, prior_mode).
 */
public class SharePreferencesUtil {
    private static final String FILE_NAME = "userinfo";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored String for key, or defValue when there is none.
     */
    public static Object get(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    /**
     * Writes synchronously, so the value is on disk when this returns.
     */
    public static void putByCommit(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }
}
