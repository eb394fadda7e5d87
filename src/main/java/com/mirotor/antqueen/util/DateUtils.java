package com.mirotor.antqueen.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing with the patterns the screens use.
 */
public class DateUtils {

    public static final String YEAR_MONTH_DAY_HOUR_MINUTES_SECONDS = "yyyy-MM-dd HH:mm:ss";
    public static final String YEAR_MONTH_DAY = "yyyy-MM-dd";
    public static final String YEAR_MONTH = "yyyy-MM";
    public static final String HOUR_MINUTES = "HH:mm";
    public static final String MONTH_DAY_HOUR_MINUTES2 = "MM月dd日 HH:mm";

    /** The current time. */
    public static Date getNow() {
        return new Date();
    }

    /** Formats as yyyy-MM-dd. */
    public static String dateToStr(Date date) {
        return dateToStr(date, YEAR_MONTH_DAY);
    }

    public static String dateToStr(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") into epoch millis; an unparsable value gives 0.
     */
    public static long str2Long(String str) {
        if (str == null) {
            return 0;
        }
        String s = str.trim();
        String pattern = s.length() > 10 ? YEAR_MONTH_DAY_HOUR_MINUTES_SECONDS : YEAR_MONTH_DAY;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(s).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** Formats epoch millis with the pattern. */
    public static String timeStampToDate(long timeStamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeStamp));
    }

    /** Whether the epoch millis fall on today's date. */
    public static boolean isToday(long timeStamp) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeStamp);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
