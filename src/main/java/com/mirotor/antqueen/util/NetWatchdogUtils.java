/*
 * Asks ConnectivityManager for the active network and reports whether it is connected.
 */
package com.mirotor.antqueen.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network availability.
 */
public class NetWatchdogUtils {

    /** Whether a network is connected. */
    public static boolean hasNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, which also gives false.
        return info != null && info.isConnected();
    }
}
