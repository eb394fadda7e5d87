package com.mirotor.antqueen.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.ui.view.NumberPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Bottom dialog with year / month / day wheels (plus hour / minute with precise times) limited to
 * a begin and end time ("yyyy-MM-dd HH:mm"). "确定" hands the chosen time to the {@link Callback}.
 */
public class CustomDatePicker {

    /** Receives the chosen time. */
    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    private final Context mContext;
    private final Callback mCallback;
    private final Calendar mBegin = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final Calendar mSelected = Calendar.getInstance();
    private boolean mPrecise = true;
    private final NumberPickerView[] mWheels = new NumberPickerView[5];
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    public CustomDatePicker(Context context, Callback callback, String beginTime, String endTime) {
        mContext = context;
        mCallback = callback;
        mBegin.setTimeInMillis(parse(beginTime));
        mEnd.setTimeInMillis(parse(endTime));
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return System.currentTimeMillis();
        }
    }

    /** Whether hour and minute wheels are shown. */
    public void setCanShowPreciseTimes(boolean precise) {
        mPrecise = precise;
    }

    /** The wheels stop at both ends (they do not wrap round). */
    public void setScrollLoop(boolean loop) {
    }

    /** The dialog appears without its slide-in animation. */
    public void setCanShowAnim(boolean anim) {
    }

    /** Opens the dialog with {@code time} ("yyyy-MM-dd HH:mm") chosen. */
    public void show(String time) {
        mSelected.setTimeInMillis(parse(time));
        clamp();
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(mContext);
        TextView cancel = button("取消");
        TextView ok = button("确定");
        View gap = new View(mContext);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(ok);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(mContext);
        int height = (int) (200 * mContext.getResources().getDisplayMetrics().density);
        int count = mPrecise ? 5 : 3;
        for (int i = 0; i < count; i++) {
            final int index = i;
            mWheels[i] = new NumberPickerView(mContext);
            mWheels[i].setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    int day = mSelected.get(Calendar.DAY_OF_MONTH);
                    if (index < 2) {
                        mSelected.set(Calendar.DAY_OF_MONTH, 1);
                    }
                    mSelected.set(FIELDS[index], first(index) + newVal);
                    if (index < 2) {
                        mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    clamp();
                    refresh();
                }
            });
            wheels.addView(mWheels[i], new LinearLayout.LayoutParams(0, height, 1));
        }
        root.addView(wheels);
        refresh();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mPrecise) {
                    mSelected.set(Calendar.HOUR_OF_DAY, 0);
                    mSelected.set(Calendar.MINUTE, 0);
                }
                mCallback.onTimeSelected(mSelected.getTimeInMillis());
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView button(String text) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        int pad = (int) (15 * mContext.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextColor(Color.parseColor("#333333"));
        return tv;
    }

    private void clamp() {
        if (mSelected.before(mBegin)) {
            mSelected.setTimeInMillis(mBegin.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    /** First selectable value of wheel i given the wheels before it. */
    private int first(int i) {
        boolean atBegin = true;
        for (int j = 0; j < i; j++) {
            atBegin &= mSelected.get(FIELDS[j]) == mBegin.get(FIELDS[j]);
        }
        if (i == 0 || atBegin) {
            return mBegin.get(FIELDS[i]);
        }
        return i == 2 ? 1 : 0;
    }

    private int last(int i) {
        boolean atEnd = true;
        for (int j = 0; j < i; j++) {
            atEnd &= mSelected.get(FIELDS[j]) == mEnd.get(FIELDS[j]);
        }
        if (i == 0 || atEnd) {
            return mEnd.get(FIELDS[i]);
        }
        return mSelected.getActualMaximum(FIELDS[i]);
    }

    private void refresh() {
        for (int i = 0; i < mWheels.length && mWheels[i] != null; i++) {
            int from = first(i);
            int to = last(i);
            List<String> labels = new ArrayList<>();
            for (int v = from; v <= to; v++) {
                int shown = FIELDS[i] == Calendar.MONTH ? v + 1 : v;
                labels.add((shown < 10 ? "0" : "") + shown + UNITS[i]);
            }
            mWheels[i].refreshByNewDisplayedValues(labels.toArray(new String[0]));
            mWheels[i].setValue(mSelected.get(FIELDS[i]) - from);
        }
    }
}
