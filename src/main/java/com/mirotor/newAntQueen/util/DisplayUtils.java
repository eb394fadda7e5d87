package com.mirotor.newAntQueen.util;

import android.content.Context;

/**
 * dp to px for the newer screens.
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dpValue) {
        return com.mirotor.antqueen.util.DisplayUtil.dip2px(context, dpValue);
    }
}
