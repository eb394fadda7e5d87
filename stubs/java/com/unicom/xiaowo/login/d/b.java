package com.unicom.xiaowo.login.d;

import android.content.Context;

/**
 * Stand-in for China Unicom's sign-in SDK internal task (obfuscated com.unicom.xiaowo.login.d.b):
 * below Android 5.0, switches to the mobile network on a worker thread and tells the listener.
 */
final class b implements Runnable {
    private final a switcher;
    private final Context context;
    private final String url;
    private final e listener;

    b(a switcher, Context context, String url, e listener) {
        this.switcher = switcher;
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean ok = switcher.a(context, url);
        if (listener != null) {
            listener.a(ok, null);
        }
    }
}
