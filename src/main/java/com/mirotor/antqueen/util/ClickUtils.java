/*
 * Filters repeated clicks through static state shared by every caller and every overload. A click
 * counts as a repeat, and the method returns true, when it comes within diff milliseconds of the
 * last accepted click.
 */
package com.mirotor.antqueen.util;

import android.util.Log;

public class ClickUtils {

    private static long lastClickTime = 0;

    private static long DIFF = 2000;

    /**
     * The value -1 is also the id that the no-argument overload passes in.
     */
    private static int lastButtonId = -1;

 /**
 *
  * 默认的快速双击
 */
public static boolean isFastDoubleClick() {
    return isFastDoubleClick(-1, DIFF);
}

    /**
     * 
     * 区分按钮的快速双击判断
     */
    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    public static boolean isFastDoubleClickAll() {
        return isFastDoubleClick(DIFF);
    }

/**
 * 
 * @param buttonId 传入 R.id
 * @param diff 间隔时间（毫秒）
 * @return 是否为快速重复点击
 */
public static boolean isFastDoubleClick(int buttonId, long diff) {
    long time = System.currentTimeMillis();
    long timeD = time - lastClickTime;
    boolean flag = false;
    // Example: an accepted click on id 5 at t=1000 and another on id 5 at t=2500 give 1500 < 2000,
    // so the method returns true and the state is left unchanged. A click on id 7 is accepted and
    // resets both fields.
    if (lastButtonId == buttonId && lastClickTime > 0 && timeD < diff) {
        Log.e("isFastDoubleClick", "短时间内按钮多次触发");
        flag = true;
    } else {
        lastClickTime = time;
        lastButtonId = buttonId;
    }
    return flag;
}

    /**
     * 不区分按钮的快速点击过滤
     *
     * @param diff:设置方法间隔的时间，超过这个时间（单位为毫秒）就可以继续用 运行
     */
    public static boolean isFastDoubleClick(long diff) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean flag = false;
        // The button id is ignored here, and lastButtonId is left as it was.
        if (lastClickTime > 0 && timeD < diff) {
            Log.e("isFastDoubleClick", "短时间内按钮多次触发");
            flag = true;
        } else {
            lastClickTime = time;
        }
        return flag;
    }

}
