package com.minovel.vehicle.utils;

import android.content.Context;

/**
 * Part of the vehicle licence scanner's UI (com.minovel.vehicle.utils), which came with the OCR SDK
 * and is not in this build: dp to pixels.
 */
public class DensityUtil {

    /** Rounded to the nearest pixel. */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
