/*
 * Network callback for one request from a. In onAvailable it acts only while a's field d is still
 * set: it cancels and clears that timer so the timer cannot report failure, then passes the
 * network to the listener. An exception becomes a(false, null).
 */
package com.unicom.xiaowo.login.d;

import android.net.ConnectivityManager;
import android.net.Network;

final class c extends ConnectivityManager.NetworkCallback {
    private a b;
    private e a_4;

    c(a switcher, e listener) {
        this.b = switcher;
        this.a_4 = listener;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);

        try {
            if (this.b.d != null) {
                this.b.d.cancel();
                this.b.d = null;
                if (this.a_4 != null) {
                    this.a_4.a(true, network);
                }
            }

        } catch (Exception ex) {
            if (this.a_4 != null) {
                this.a_4.a(false, null);
            }

        }
    }
}
