package com.mirotor.antqueen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Plain input box used for phone numbers and prices in the listing screens.
 */
public class MyEditTextView extends EditText {

    public MyEditTextView(Context context) {
        super(context);
    }

    public MyEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
