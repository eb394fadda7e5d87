package com.minovel.vin;

import android.content.Context;

/**
 * Stand-in for the VIN OCR engine's API (com.minovel.vin). The engine is a native library bound
 * to licensed devices, which this build can't have. Its activation refuses (this device holds no
 * licence) and recognition answers {@link #NOT_RECOGNISED}, so the screens let the user type the VIN.
 */
public class VINAPI {
    /** The answer of every recognition: nothing found. */
    public static final int NOT_RECOGNISED = -1;
    private static final VINAPI instance = new VINAPI();

    private VINAPI() {
    }

    public static VINAPI getVinInstance() {
        return instance;
    }

    /** 0 would be a licensed, ready kernel; this device holds no licence. */
    public int initVinKernal(Context context) {
        return -10;
    }

    public void releaseKernal() {
    }

    public int VinRecognizeImageFile(String path) {
        return NOT_RECOGNISED;
    }

    /** The last VIN recognised; "" as nothing was. */
    public String VinGetResult() {
        return "";
    }

    /** Copies the last recognised VIN strip's pixels; there is none, so the buffer is left as is. */
    public void VinGetRecogImgData(int[] pixels) {
    }
}
