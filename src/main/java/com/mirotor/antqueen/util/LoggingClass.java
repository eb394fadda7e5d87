package com.mirotor.antqueen.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.mirotor.antqueen.R;

/**
 * Keeps one shared progress dialog for the whole process.
 */
public class LoggingClass {

    public static void showProgressDialog(String showStr, Context context) {
        // Created again when a different context is passed in. Later calls with the same
        // context reuse the dialog.
        if (null == progDialog || progContext != context) {
            progDialog = new ProgressDialog(context);
            progContext = context;
        }
        // 进度条样式
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog
                .setIndeterminateDrawable(context.getResources().getDrawable(
                        R.drawable.animation));


        progDialog.setMessage(showStr);
        progDialog.show();

    }

    private static ProgressDialog progDialog;
    private static Context progContext;

    /**
     * @Title: dissmissProgressDialog
     * @Description: 销毁进度条
     */
    public static void dissmissProgressDialog() {
        if (null != progDialog) {
            // Dismisses the dialog and drops it so its context can be released.
            progDialog.dismiss();
            progDialog = null;
            progContext = null;
        }
    }

}
