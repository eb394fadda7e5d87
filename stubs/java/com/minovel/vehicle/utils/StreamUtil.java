package com.minovel.vehicle.utils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Part of the vehicle licence scanner's UI (com.minovel.vehicle.utils), which came with the OCR SDK
 * and is not in this build: names and saves the scanner's photos.
 */
public class StreamUtil {

    /** A file name for a new photo: prefix, date and time, ".jpg". */
    public static String pictureName(String prefix) {
        return prefix + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
    }

    /**
     * Writes the camera's JPEG bytes to a new file in dir (ending with a separator) and returns its
     * path, or "" when it can't be written.
     */
    public String saveBitmapFile(byte[] jpeg, String dir, String prefix) {
        String path = dir + pictureName(prefix);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            out.write(jpeg);
            return path;
        } catch (IOException e) {
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
