/*
 * Stands in for AppCommon of the app maker's private base library (com.mfsj.pictures.baselibrary), which
 * no registry here serves. Small replacement written from the app's calls: only the members the app
 * uses.
 */
package com.mfsj.pictures.baselibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Small shared helpers: a double-tap guard, message dialogs and Base64 file encoding. */
public class AppCommon {

    private static long lastClickTime;

    /**
     * True when the previous call came less than interval ms ago (the tap should be ignored);
     * otherwise records this call's time and returns false.
     */
    public static synchronized boolean isFastDoubleClick(long interval) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < interval && now >= lastClickTime) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** Shows msg in a light dialog with one button that closes it. */
    public static void showWightDialog(Context context, String msg) {
        new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    /** Shows msg in a dialog titled 提示 with one button that closes it. */
    public static void showDialog(String msg, Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    /** The file's bytes as Base64 text. */
    public static String encodeBase64File(String path) throws Exception {
        File file = new File(path);
        byte[] buffer = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < buffer.length) {
                int n = in.read(buffer, off, buffer.length - off);
                if (n < 0) {
                    throw new IOException("unexpected end of " + path);
                }
                off += n;
            }
        }
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }
}
