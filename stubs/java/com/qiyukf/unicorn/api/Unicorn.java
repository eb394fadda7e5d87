package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Qiyu customer-service SDK's entry point (com.qiyukf.unicorn.api). The chat
 * service is outside this build: options and user info are accepted and kept, and opening the
 * service screen opens no chat.
 */
public class Unicorn {
    private static YSFOptions options;
    private static YSFUserInfo userInfo;

    public static boolean updateOptions(YSFOptions newOptions) {
        options = newOptions;
        return true;
    }

    /** A null user info logs the current user out of the chat service. */
    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i("Unicorn", "customer service chat is not available: " + title);
    }
}
