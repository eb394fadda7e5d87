/*
 * Wraps one private SharedPreferences file, and getInstance builds a new wrapper on each call. put
 * writes through apply, which updates memory at once, so a read right after put in the same
 * process already sees the value.
 */
package com.mirotor.newAntQueen.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named preferences file (e.g. "UserDetailInfoBean", which holds is_show_price), opened with
 * getInstance(name, context).
 */
public class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SPUtils getInstance(String name, Context context) {
        return new SPUtils(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }
}
