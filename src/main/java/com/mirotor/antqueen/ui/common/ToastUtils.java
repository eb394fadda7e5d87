package com.mirotor.antqueen.ui.common;

import android.content.Context;
import android.widget.Toast;

import com.mirotor.antqueen.R;

/**
 * Static toasts for a reply's message and for the two failure cases (network, server).
 */
public class ToastUtils {

    public static void toastMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toastErrorHttp(Context context) {
        Toast.makeText(context, R.string.common_http_error, Toast.LENGTH_SHORT).show();
    }

    public static void toastErrorServer(Context context) {
        Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT).show();
    }
}
