package com.mirotor.antqueen.ui.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Instance-style toasts (ToastUtil.getInstance().showShortToast(context, text)); they go through
 * the shared toast of {@link com.mirotor.antqueen.util.ToastUtil}, so a new message replaces the
 * one on screen.
 */
public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void showShortToast(Context context, String msg) {
        com.mirotor.antqueen.util.ToastUtil.show(msg, Toast.LENGTH_SHORT);
    }

    public void showShortToast(Context context, int resId) {
        com.mirotor.antqueen.util.ToastUtil.show(context, resId, Toast.LENGTH_SHORT);
    }

    public void showLongToast(Context context, String msg) {
        com.mirotor.antqueen.util.ToastUtil.show(msg, Toast.LENGTH_LONG);
    }
}
