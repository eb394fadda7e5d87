/*
 * Posts Runnables to the main thread from any thread, immediately or after a delay in
 * milliseconds, through one shared Handler.
 */
package com.mirotor.antqueen.ui.base;

import android.os.Handler;
import android.os.Looper;

public class UIHandler {
    private static final Handler sUIHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable r) {
        sUIHandler.post(r);
    }

    public static void postDelay(long delayMills, Runnable r){
        sUIHandler.postDelayed(r, delayMills);
    }
}
