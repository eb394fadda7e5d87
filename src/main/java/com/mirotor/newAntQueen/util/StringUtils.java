package com.mirotor.newAntQueen.util;

import android.text.SpannableString;
import android.util.Log;

/**
 * String helpers of the newer screens: the commons-lang3 blank/empty/equals checks, highlighting,
 * a placeholder for empty values, and the diagnostic user log.
 */
public class StringUtils extends org.apache.commons.lang3.StringUtils {

    /** Every occurrence of {@code key} in {@code content} drawn in {@code color}. */
    public static SpannableString heightLight(String content, String key, String color) {
        return com.mirotor.antqueen.util.StringUtils.heightLight(content, key, color);
    }

    /** The value, or {@code replacement} when it is null or empty. */
    public static String replaceEmpty(String value, String replacement) {
        return isEmpty(value) ? replacement : value;
    }

    /**
     * Records a diagnostic line for the signed-in user. The code names no endpoint for it, so the
     * line goes to the log only.
     */
    public static void uploadUserLog(String userToken, String message) {
        Log.i("UserLog", message);
    }
}
