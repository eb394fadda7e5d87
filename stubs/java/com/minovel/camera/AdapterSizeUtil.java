package com.minovel.camera;

import android.hardware.Camera.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Picks the camera sizes that fit the preview surface: those whose long:short side ratio is
 * closest to the surface's (within 0.05 of the best). Preview sizes come smallest first, picture
 * sizes largest first, as CommonCameraView reads them.
 */
public class AdapterSizeUtil {
    private static final double TOLERANCE = 0.05;

    public List<Size> getAdapterPreviewSize(List<Size> sizes, int surfaceWidth, int surfaceHeight) {
        List<Size> result = closestRatio(sizes, surfaceWidth, surfaceHeight);
        Collections.sort(result, byArea(1));
        return result;
    }

    public List<Size> getAdapterPictureSize(List<Size> sizes, int surfaceWidth, int surfaceHeight) {
        List<Size> result = closestRatio(sizes, surfaceWidth, surfaceHeight);
        Collections.sort(result, byArea(-1));
        return result;
    }

    private static double ratio(int a, int b) {
        return (double) Math.max(a, b) / Math.max(1, Math.min(a, b));
    }

    private static List<Size> closestRatio(List<Size> sizes, int surfaceWidth, int surfaceHeight) {
        List<Size> result = new ArrayList<>();
        if (sizes == null || sizes.isEmpty()) {
            return result;
        }
        double target = ratio(surfaceWidth, surfaceHeight);
        double best = Double.MAX_VALUE;
        for (Size size : sizes) {
            best = Math.min(best, Math.abs(ratio(size.width, size.height) - target));
        }
        for (Size size : sizes) {
            if (Math.abs(ratio(size.width, size.height) - target) <= best + TOLERANCE) {
                result.add(size);
            }
        }
        return result;
    }

    private static Comparator<Size> byArea(final int sign) {
        return new Comparator<Size>() {
            @Override
            public int compare(Size a, Size b) {
                return sign * Long.compare((long) a.width * a.height, (long) b.width * b.height);
            }
        };
    }
}
