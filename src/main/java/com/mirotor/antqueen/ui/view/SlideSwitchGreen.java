/*
 * Same switch as SlideSwitch, but with a green track when on, set by overwriting mOnColor after
 * the parent constructor has run.
 */
package com.mirotor.antqueen.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * The on/off switch drawn green when on.
 */
public class SlideSwitchGreen extends SlideSwitch {

    public SlideSwitchGreen(Context context) {
        this(context, null);
    }

    public SlideSwitchGreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOnColor = Color.parseColor("#4CD964");
    }
}
