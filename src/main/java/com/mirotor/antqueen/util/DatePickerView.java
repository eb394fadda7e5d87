package com.mirotor.antqueen.util;

import android.content.Context;
import android.util.AttributeSet;

import com.mirotor.antqueen.ui.view.NumberPickerView;

import java.util.List;

/**
 * Wheel of text items (dates, hours, minutes) that reports the item it settles on.
 */
public class DatePickerView extends NumberPickerView {

    /** Told of the item chosen. */
    public interface onSelectListener {
        void onSelect(String text);
    }

    private List<String> mData;

    public DatePickerView(Context context) {
        super(context);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> data) {
        mData = data;
        refreshByNewDisplayedValues(data.toArray(new String[0]));
        setValue(0);
    }

    /** Makes item {@code index} the chosen one. */
    public void setSelected(int index) {
        setValue(index);
    }

    public void setOnSelectListener(final onSelectListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                if (listener != null && mData != null && newVal < mData.size()) {
                    listener.onSelect(mData.get(newVal));
                }
            }
        });
    }
}
