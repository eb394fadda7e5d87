package com.mirotor.newAntQueen.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Price text in a bold figure face (the DIN Alternate font file is not shipped, so the system
 * bold face stands in).
 */
public class DINAlternateBoldText extends TextView {

    public DINAlternateBoldText(Context context) {
        this(context, null);
    }

    public DINAlternateBoldText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
