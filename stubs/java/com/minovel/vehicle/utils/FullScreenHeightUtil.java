package com.minovel.vehicle.utils;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

/**
 * Part of the vehicle licence scanner's UI (com.minovel.vehicle.utils), which came with the OCR SDK
 * and is not in this build: the full screen height and whether a navigation bar takes part of it.
 */
public class FullScreenHeightUtil {

    /** The physical screen height in pixels, navigation bar included. */
    public static int getHeightDpi(Activity activity) {
        Point real = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(real);
        return real.y;
    }

    /** True when the usable height is less than the physical one, i.e. a navigation bar shows. */
    public static boolean checkDeviceHasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        return real.y > usable.y || real.x > usable.x;
    }
}
