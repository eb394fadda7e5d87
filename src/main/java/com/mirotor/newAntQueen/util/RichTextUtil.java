package com.mirotor.newAntQueen.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Colours key words inside a text.
 */
public class RichTextUtil {

    /**
     * The text with every occurrence of each key word drawn in {@code color} ("#RRGGBB"); empty
     * key words are skipped and a null text gives "".
     */
    public static SpannableString getColorString(String text, String[] keys, String color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (text == null || keys == null) {
            return span;
        }
        int colorInt = Color.parseColor(color);
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            int index = text.indexOf(key);
            while (index >= 0) {
                span.setSpan(new ForegroundColorSpan(colorInt), index, index + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = text.indexOf(key, index + key.length());
            }
        }
        return span;
    }
}
