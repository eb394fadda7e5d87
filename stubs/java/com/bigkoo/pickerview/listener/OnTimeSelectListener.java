/*
 * Stands in for OnTimeSelectListener of the Android-PickerView library (com.bigkoo.pickerview), which no
 * registry here serves. Small replacement written from the app's calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Called with the chosen date/time when the user confirms the picker. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
