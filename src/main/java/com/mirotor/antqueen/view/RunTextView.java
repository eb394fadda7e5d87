package com.mirotor.antqueen.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One-line text that scrolls sideways without end when it is too long (marquee that runs without
 * needing focus).
 */
public class RunTextView extends TextView {

    public RunTextView(Context context) {
        this(context, null);
    }

    public RunTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
