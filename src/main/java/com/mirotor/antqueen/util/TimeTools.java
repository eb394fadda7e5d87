package com.mirotor.antqueen.util;

/**
 * Countdown text.
 */
public class TimeTools {

    /** Formats a remaining time in millis as HH:mm:ss, hours not capped at 24. */
    public static String getCountTimeByLong(long millis) {
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }
}
