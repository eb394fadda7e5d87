/*
 * Opens a date picker preset to the current date, then hides its day column so that only a year
 * and month are chosen. When a date is set, the given TextView gets a year-month label and the
 * pick is stored in the fields that getDialogTime returns.
 */
package com.mirotor.antqueen.ui.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

public class DateDialogView {


    Context context;
    /**
     * Both fields stay 0 until a date is set; mMonthOfYear holds the 1-based month.
     */
    int mYear;
    int mMonthOfYear;

    public DateDialogView(Context context) {
        this.context = context;
    }

    public void createDateDialog(final TextView editView) {

        Time time = new Time();
        time.setToNow();

        DatePickerDialog timeSelectDialog = new DatePickerDialog(this.context, new DatePickerDialog.OnDateSetListener() {


            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String NewMonth = "";
                // The picker's month is 0-based, so January (0) becomes 1 and is padded to "01",
                // while November (10) becomes 11 and gets no padding.
                int elseMonth = monthOfYear + 1;
                if (elseMonth < 10) {
                    NewMonth = "0" + elseMonth;

                } else {
                    NewMonth = elseMonth + "";
                }
                mYear = year;
                mMonthOfYear = elseMonth;
                editView.setText(year + "年" + NewMonth + "月");

            }
        }, time.year, time.month, time.monthDay);

        // The dialog is shown first, and its picker's child views are then accessed; the day
        // column is found by position in the picker's own view layout.
        timeSelectDialog.show();

        DatePicker dp = timeSelectDialog.getDatePicker(); // 获取日期选择器对象
        if (dp != null) {
            ViewGroup group = (ViewGroup) dp.getChildAt(0); // 获取父容器对象
            group = (ViewGroup) group.getChildAt(0); // 获取子容器对象

            // 隐藏第三列，只选择年月
            View vt = group.getChildAt(2);
            if (vt != null) {
                vt.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Returns {year, month}, or {0, 0} if nothing has been picked yet.
     */
    public int[] getDialogTime() {
        return new int[]{mYear, mMonthOfYear};
    }
}
