package com.minovel.vehicle.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Part of the vehicle licence scanner's UI (com.minovel.vehicle.utils), which came with the OCR SDK
 * and is not in this build: days in a month.
 */
public class MonthNumberUtil {

    /** Days in month (1-12) of year, leap years counted. */
    public int getDays(int year, int month) {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
