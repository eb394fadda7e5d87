package com.mirotor.antqueen.ui.text.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Check box used on the image preview screen ("select this picture").
 */
public class MDCheckBox extends CheckBox {

    public MDCheckBox(Context context) {
        super(context);
    }

    public MDCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
