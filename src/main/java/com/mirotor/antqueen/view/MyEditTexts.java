package com.mirotor.antqueen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * VIN input box. The screens drive it themselves (own keyboard, upper-case transformation,
 * 17-character filter); the box only has to be an EditText that a layout can name.
 */
public class MyEditTexts extends EditText {

    public MyEditTexts(Context context) {
        super(context);
    }

    public MyEditTexts(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
