package com.minovel.VL;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the vehicle licence (行驶证) OCR engine's API (com.minovel.VL). The engine is a
 * native library bound to licensed devices, which this build can't have. Its activation refuses:
 * this device holds no licence ({@link #NOT_LICENSED}), and every detection and recognition
 * answers {@link #NOT_RECOGNISED} with empty results, so the screens fall back to manual entry.
 */
public class VLCardAPI {
    /** The answer of every detection and recognition: nothing found. */
    public static final int NOT_RECOGNISED = -1;
    /** Activation's answer on a device without a licence. */
    public static final int NOT_LICENSED = -10;
    /** No licence was ever granted here: its end date is long past. */
    private static final String END_TIME = "1970-01-01";
    private static final VLCardAPI instance = new VLCardAPI();

    private VLCardAPI() {
    }

    public static VLCardAPI getVlInstance() {
        return instance;
    }

    /** 0 would be a licensed, ready kernel; this device holds no licence. */
    public int initVLKernal(Context context) {
        return NOT_LICENSED;
    }

    public void releaseKernal() {
    }

    /** The licence end date, "year-month-day". */
    public String VLGetEndTime() {
        return END_TIME;
    }

    /** Looks for the front page's edges in a preview frame; the corner points go to lineX/lineY. */
    public int VLDetectLine(byte[] frame, int width, int height, int[] lineX, int[] lineY) {
        return NOT_RECOGNISED;
    }

    /** Same for the second page. */
    public int VLDPDetectLine(byte[] frame, int width, int height, int[] lineX, int[] lineY) {
        return NOT_RECOGNISED;
    }

    public int VLRecognizePhoto(byte[] jpeg, int length) {
        return NOT_RECOGNISED;
    }

    public int VLRecognizeDPPhoto(byte[] jpeg, int length) {
        return NOT_RECOGNISED;
    }

    public int VLRecognizeBitmapImage(Bitmap bitmap) {
        return NOT_RECOGNISED;
    }

    public int VLRecognizeDPBitmapImage(Bitmap bitmap) {
        return NOT_RECOGNISED;
    }

    public int VLRecognizeImageFileW(String path) {
        return NOT_RECOGNISED;
    }

    public int VLRecognizeDPImageFile(String path) {
        return NOT_RECOGNISED;
    }

    /** Field i of the last front page recognised (0-9); "" as nothing was. */
    public String VLGetResult(int index) {
        return "";
    }

    /** Field i of the last second page recognised (0-8); "" as nothing was. */
    public String VLGetDPResult(int index) {
        return "";
    }
}
