/*
 * Three-second timeout for a cellular request, ticking each second with no per-tick work. On
 * finish it reports a(false, null) only while a's field d is still set, then clears d.
 */
package com.unicom.xiaowo.login.d;

import android.os.CountDownTimer;

final class d extends CountDownTimer {
    private a b;
    private e a_4;

    public d(a switcher, e listener) {
        super(3000L, 1000L);
        this.b = switcher;
        this.a_4 = listener;
    }

    @Override
    public final void onFinish() {
        if (this.a_4 != null && this.b.d != null) {
            this.a_4.a(false, null);
        }

        this.b.d = null;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
