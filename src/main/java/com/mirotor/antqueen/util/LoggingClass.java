package com.mirotor.antqueen.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.mirotor.antqueen.R;

/**
 * Keeps one shared progress dialog for the whole process.
 */
public class LoggingClass {

    public static void showProgressDialog(String showStr, Context context) {
        // Created only once. Later calls reuse the dialog with the context it was first built
        // with, even when a different context is passed in.
        if (null == progDialog) {
            progDialog = new ProgressDialog(context);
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

    /**
     * @Title: dissmissProgressDialog
     * @Description: 销毁进度条
     */
    public static void dissmissProgressDialog() {
        if (null != progDialog) {
            // Only hides the dialog. It is kept so the next show can reuse it.
            progDialog.dismiss();
        }
    }

}
