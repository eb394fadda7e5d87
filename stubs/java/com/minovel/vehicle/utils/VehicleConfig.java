package com.minovel.vehicle.utils;

import android.os.Environment;

import java.io.File;

/**
 * Settings of the vehicle licence scanner (com.minovel.vehicle.utils): where its photos go, and the
 * text for an engine start-up code.
 */
public class VehicleConfig {
    /** The photo folder, ending with a separator; the screens create it. */
    public static final String saveImgPath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "minovel" + File.separator + "vehicle" + File.separator;

    /** The text for a non-zero start-up code of the recognition engine. */
    public static String getErrorInfo(int code) {
        return "识别核心启动失败，错误代码 " + code;
    }
}
