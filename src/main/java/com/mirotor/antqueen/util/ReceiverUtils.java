/*
 * Wraps LocalBroadcastManager so receivers and broadcasts stay within the app process. The three
 * register overloads differ only in listening for one, two or three actions, and each returns the
 * receiver it was given so the caller can keep it for unregisterReceiver later. Receivers
 * registered here hear only intents sent through a local manager, such as sendBroadcast here, not
 * system-wide broadcasts.
 */
package com.mirotor.antqueen.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public class ReceiverUtils {
    /**
     * 注册广播
     */
    public static BroadcastReceiver registerReceiver(Context context, String broadcastId1, String broadcastId2, BroadcastReceiver receiver) {
        IntentFilter myIntentFilter = null;

        // A null receiver registers nothing and yields null, which unregisterReceiver below
        // accepts.
        if (null == receiver) {
            return null;
        }
        myIntentFilter = new IntentFilter();

        myIntentFilter.addAction(broadcastId1);
        myIntentFilter.addAction(broadcastId2);
        // getInstance returns one process-wide manager, so register, unregister and send here all
        // act on the same registry.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, myIntentFilter);
        return receiver;
    }

    /**
     * 注册广播
     */
    public static BroadcastReceiver registerReceiver(Context context, String broadcastId1, String broadcastId2,
                                                     String broadcastId3, BroadcastReceiver receiver) {
        IntentFilter myIntentFilter = null;

        if (null == receiver) {
            return null;
        }
        myIntentFilter = new IntentFilter();

        myIntentFilter.addAction(broadcastId1);
        myIntentFilter.addAction(broadcastId2);
        myIntentFilter.addAction(broadcastId3);

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, myIntentFilter);

        return receiver;
    }

    /**
     * 注册广播
     */
    public static BroadcastReceiver registerReceiver(Context context, String broadcastId1, BroadcastReceiver receiver) {
        IntentFilter myIntentFilter = null;

        if (null == receiver) {
            return null;
        }
        myIntentFilter = new IntentFilter();

        myIntentFilter.addAction(broadcastId1);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, myIntentFilter);

        return receiver;
    }

    /**
     * 注销
     */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        if (null != receiver) {
            // Removes every filter this receiver was registered with, whichever overload
            // registered it.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }

    public static void sendBroadcast(Context context, Intent intent) {
        if (null != intent) {
            // Delivery is asynchronous: matching receivers run later on the main thread, not
            // inside this call; a null intent is dropped.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
