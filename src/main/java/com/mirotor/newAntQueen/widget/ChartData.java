/*
 * Converts chart inputs to arrays; a null list gives an empty array.
 */
package com.mirotor.newAntQueen.widget;

import java.util.List;

/**
 * Reads chart values and labels given as numbers, numeric strings or arrays.
 */
final class ChartData {

    private ChartData() {
    }

    static float[] values(List<?> list) {
        float[] out = new float[list == null ? 0 : list.size()];
        for (int i = 0; i < out.length; i++) {
            Object o = list.get(i);
            try {
                // Non-numbers are parsed from their text, so "12.5" gives 12.5f, while "abc" or a
                // null element gives 0f.
                out[i] = o instanceof Number ? ((Number) o).floatValue() : Float.parseFloat(String.valueOf(o));
            } catch (NumberFormatException e) {
                out[i] = 0f;
            }
        }
        return out;
    }

    static String[] labels(List<?> list) {
        String[] out = new String[list == null ? 0 : list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = String.valueOf(list.get(i));
        }
        return out;
    }

    static String format(float v) {
        // Whole values print without decimals, e.g. 3.0f gives "3" while 3.456f gives "3.46".
        return v == (long) v ? String.valueOf((long) v) : String.format("%.2f", v);
    }
}
