package com.mirotor.antqueen.ui.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Mobile number input shown as "138 1234 5678"; {@link #getPhoneText()} gives the digits alone. Up to 16 characters:
 * a sub-account's 13-digit name shows as "138 1234 5678 90".
 */
public class PhoneEditText extends EditText {

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        AutoSeparateTextWatcher watcher = new AutoSeparateTextWatcher(context, this);
        watcher.setRULES(new int[]{3, 4, 4});
        addTextChangedListener(watcher);
    }

    /** The number without the separating spaces. */
    public String getPhoneText() {
        return getText().toString().replace(" ", "");
    }
}
