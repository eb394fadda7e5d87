package com.unicom.xiaowo.login.b;

import android.os.Handler;
import android.os.Looper;

import com.unicom.xiaowo.login.ResultListener;

/**
 * Stand-in for China Unicom's sign-in SDK internal answer (obfuscated com.unicom.xiaowo.login.b.a):
 * one answer for a listener, delivered on the main thread by the SDK's Runnable b.
 */
public final class a {
    private final ResultListener listener;
    private final String result;

    public a(ResultListener listener, String result) {
        this.listener = listener;
        this.result = result;
    }

    /** Posts the answer to the main thread. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new b(this));
    }

    private void deliver() {
        if (listener != null) {
            listener.onResult(result);
        }
    }

    /** What b runs: hands the answer to the listener. */
    static void access$7900(a owner) {
        owner.deliver();
    }
}
