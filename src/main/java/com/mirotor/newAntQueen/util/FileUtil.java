package com.mirotor.newAntQueen.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps for log lines.
 */
public class FileUtil {

    /** Formats epoch millis with the pattern, "yyyy-MM-dd HH:mm:ss" when the pattern is null or empty. */
    public static String timeStamp2Date(long millis, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
