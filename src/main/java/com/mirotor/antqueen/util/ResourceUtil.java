package com.mirotor.antqueen.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a string resource and a file's bytes.
 */
public class ResourceUtil {

    public static String getStringResource(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /** All bytes of the file at the path. */
    public static byte[] readStream(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
