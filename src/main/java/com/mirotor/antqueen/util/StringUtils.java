package com.mirotor.antqueen.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Text highlighting.
 */
public class StringUtils {

    /**
     * The content with every occurrence of {@code key} drawn in {@code color} ("#RRGGBB"). A null
     * or empty key leaves the content plain.
     */
    public static SpannableString heightLight(String content, String key, String color) {
        SpannableString span = new SpannableString(content == null ? "" : content);
        if (TextUtils.isEmpty(key) || content == null) {
            return span;
        }
        int colorInt = Color.parseColor(color);
        int index = content.indexOf(key);
        while (index >= 0) {
            span.setSpan(new ForegroundColorSpan(colorInt), index, index + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = content.indexOf(key, index + key.length());
        }
        return span;
    }
}
