package com.mirotor.antqueen.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Lists of dates for the pickers.
 */
public class CalendarUtil {

    /**
     * Every day from {@code start} to {@code end} inclusive, both "yyyy-M-d", formatted
     * "yyyy-MM-dd". An end before the start gives just the start day.
     */
    public static List<String> queryListData(String start, String end) {
        return range(start, end, "yyyy-M-d", "yyyy-MM-dd", Calendar.DAY_OF_MONTH);
    }

    /**
     * Every month from {@code start} to {@code end} inclusive, both "yyyy年M月", formatted
     * "yyyy年MM月". An end before the start gives just the start month.
     */
    public static List<String> queryListDatas(String start, String end) {
        return range(start, end, "yyyy年M月", "yyyy年MM月", Calendar.MONTH);
    }

    private static List<String> range(String start, String end, String in, String out, int field) {
        List<String> list = new ArrayList<>();
        SimpleDateFormat parser = new SimpleDateFormat(in, Locale.CHINA);
        SimpleDateFormat formatter = new SimpleDateFormat(out, Locale.CHINA);
        try {
            Calendar from = Calendar.getInstance();
            from.setTime(parser.parse(start));
            Calendar to = Calendar.getInstance();
            to.setTime(parser.parse(end));
            list.add(formatter.format(from.getTime()));
            from.add(field, 1);
            while (!from.after(to)) {
                list.add(formatter.format(from.getTime()));
                from.add(field, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return list;
    }
}
