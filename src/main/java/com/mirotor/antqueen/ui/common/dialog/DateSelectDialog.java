/*
 * Shows a year picker and a month picker and reports the chosen year and month, as strings, to a
 * DateSelectListener. The constructors only store the year range and the initial selection.
 * onCreate builds the year list and wires both pickers so that each change updates the selected
 * index and string. In reverse mode it also swaps the month list whenever the picked year is the
 * current calendar year. Confirm copies the live indexes into saved ones, which
 * smoothScrollToValue later restores; that method must run after onCreate, since the pickers and
 * arrays are created there.
 */
package com.mirotor.antqueen.ui.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.NumberPickerView;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;

import java.util.Calendar;

public class DateSelectDialog extends AlertDialog {

    /**
     * Live picker positions, written by the value-change listeners below; both start at 0 until a
     * picker reports a change.
     */
    int yearIndex;
    int monthIndex;
    private String selectedYear;
    private String selectedMonth;
    private int startYear;
    private int endYear;
    Context context;
    NumberPickerView yearPickerView;
    NumberPickerView monthPickerView;
    private DateSelectListener dateSelectListener;
    String[] yearArr;
    String[] monthArr;
    /**
     * When true, years are listed newest first and the initial selection is endYear instead of
     * startYear.
     */
    private boolean reverse = false;
    /**
     * Only the confirm button writes these, so a change the user cancels is not kept.
     */
    int selyearIndex;//记录保存选择的值
    int selmonthIndex;

    public DateSelectDialog(Context context, int startYear, int endYear) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        this.startYear = startYear;
        this.endYear = endYear;
        selectedYear = startYear + "";
        selectedMonth = "1";
    }

    public DateSelectDialog(Context context, int startYear, int endYear, boolean reverse) {
        super(context, R.style.AlertDialogStyle);
        this.reverse = reverse;
        this.context = context;
        this.startYear = startYear;
        this.endYear = endYear;
        if (reverse)
            selectedYear = endYear + "";
        else
            selectedYear = startYear + "";
        selectedMonth = "1";
    }

    public void setDataSelectListener(DateSelectListener dataSelectListener) {
        this.dateSelectListener = dataSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View dialogView = LayoutInflater.from(context).inflate(
                R.layout.dialog_date_select, null);
        setContentView(dialogView);
        setCanceledOnTouchOutside(false);

        yearPickerView = (NumberPickerView) dialogView.findViewById(R.id.npv_wheel_year);
        monthPickerView = (NumberPickerView) dialogView.findViewById(R.id.npv_wheel_month);
        Button btnConfirm = (Button) dialogView.findViewById(R.id.btn_message_confirm);
        Button btnCancle = (Button) dialogView.findViewById(R.id.btn_message_cancel);

        // The range is inclusive, so endYear must be at least startYear: endYear equal to
        // startYear - 1 gives an empty list, and anything smaller throws
        // NegativeArraySizeException.
        int lenYearArr = endYear - startYear + 1;
        yearArr = new String[lenYearArr];
        if (reverse) {
            // Index k gets endYear - k, so startYear 1 and endYear 4 give ["4","3","2","1"];
            // without reverse the same range gives ["1","2","3","4"].
            int showyear = endYear;
            for (int i = startYear; i <= endYear; i++) {
                yearArr[i - startYear] = showyear - (i - startYear) + "";
            }
        } else {
            for (int i = startYear; i <= endYear; i++) {
                yearArr[i - startYear] = i + "";
            }
        }

        // Without reverse the month list stays this full resource array for the dialog's lifetime.
        monthArr = context.getResources().getStringArray(R.array.wheel_month);
        //获取当前日期
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int currYear = Calendar.getInstance().get(Calendar.YEAR);

        yearPickerView.setDisplayedValues(yearArr);
        monthPickerView.setDisplayedValues(monthArr);

        // Picker values 0 to length - 1 map one to one onto yearArr, so a picker value is used
        // directly as an array index.
        yearPickerView.setMaxValue(yearArr.length - 1);
        // In reverse mode the initial selection is endYear; if that is the current year, the
        // months after the current one are dropped, e.g. a current month of 3 leaves
        // ["1","2","3"].
        if (reverse) {
            if (selectedYear.equals(currYear + "")) {
                monthArr = new String[currentMonth];
                for (int i = 0; i < currentMonth; i++) {
                    monthArr[i] = (i + 1) + "";
                }
                // The picker refresh is posted to the main looper, so it runs after this onCreate
                // call returns; monthArr is already replaced at this point, so month lookups use
                // the short list at once.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        monthPickerView.refreshByNewDisplayedValues(monthArr);
                    }
                });
            } else {
                monthArr = context.getResources().getStringArray(R.array.wheel_month);
                monthPickerView.refreshByNewDisplayedValues(monthArr);
            }
        }

        yearPickerView.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // Stores both the index and its string; the month list below depends only on the
                // string.
                yearIndex = newVal;
                selectedYear = yearArr[newVal];
                if (reverse) {
                    if (selectedYear.equals(currYear + "")) {

                        monthArr = new String[currentMonth];
                        for (int i = 0; i < currentMonth; i++) {
                            monthArr[i] = (i + 1) + "";
                        }
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                monthPickerView.refreshByNewDisplayedValues(monthArr);
                            }
                        });
                    } else {
                        // Any other year brings back all months from the resource array.
                        monthArr = context.getResources().getStringArray(R.array.wheel_month);
                        monthPickerView.refreshByNewDisplayedValues(monthArr);
                    }
                }
            }
        });

        monthPickerView.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // The index refers to whichever monthArr is current, which may be the shortened
                // list.
                monthIndex = newVal;
                selectedMonth = monthArr[newVal];
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the button does nothing, leaving the dialog open and the
                // saved indexes unchanged.
                if (dateSelectListener != null) {
                    dismiss();
                    // These saved indexes are what smoothScrollToValue restores on a later
                    // opening.
                    selyearIndex = yearIndex;
                    selmonthIndex = monthIndex;
                    dateSelectListener.dateSelectConfirm(selectedYear, selectedMonth);
                }
            }
        });

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as confirm: without a listener the dialog is not dismissed; the dialog
                // itself is passed so the caller can act on it.
                if (dateSelectListener != null) {
                    dismiss();
                    dateSelectListener.dateSelectCancle(DateSelectDialog.this);
                }
            }
        });

        // Sizes the window to its content and gives it a negative 40dp vertical offset.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.y = -UIUtil.dip2px(getContext(), 40);

    }

    /**
     * 恢复上次选择的值
     */
    public void smoothScrollToValue(int year, int month) {
        // Both pickers scroll to the indexes saved by the last confirm, and the selected strings
        // are reset from the same arrays, so a confirm straight afterwards returns the restored
        // values.
        yearPickerView.smoothScrollToValue(selyearIndex);
        monthPickerView.smoothScrollToValue(selmonthIndex);

        selectedYear = yearArr[selyearIndex];
        Log.d("DateSelectDialog", "monthArr.length:" + monthArr.length);
        Log.d("DateSelectDialog", selectedMonth);
        Log.d("DateSelectDialog", "selmonthIndex:" + selmonthIndex);
        Log.d("DateSelectDialog", "month:" + month);
        // The month string is looked up in monthArr as it stands now, which in reverse mode
        // depends on the year picked last.
        selectedMonth = monthArr[selmonthIndex];
    }

    /**
     * Both callbacks are invoked after the dialog has been dismissed.
     */
    public interface DateSelectListener {

        void dateSelectCancle(AlertDialog dialog);

        void dateSelectConfirm(String year, String month);
    }

}
