/*
 * Wheel picker drawn by hand. The label positions come from the chosen value mValue plus the
 * fractional row offset mScroll. Dragging changes only mScroll; settle then commits a whole-row
 * value, clears mScroll and notifies the listener if the value changed. smoothScrollToValue
 * animates mScroll and settles the same way. Setting displayed values cuts the range mMin..mMax to
 * fit the array.
 */
package com.mirotor.antqueen.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Wheel picker: shows the displayed values in a column with the chosen one in the middle row.
 * Dragging turns the wheel; on release it settles on the nearest value and reports the change to
 * its {@link OnValueChangeListener}. Values run from minValue to maxValue, each shown as
 * {@code displayedValues[value - minValue]}.
 */
public class NumberPickerView extends View {

    /** Told when the chosen value changes. */
    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private static final int SHOWN = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] mValues = new String[0];
    private int mMin;
    /**
     * A max below min marks an empty range until displayed values are set.
     */
    private int mMax = -1;
    private int mValue;
    private float mScroll; // rows scrolled away from mValue while dragging
    private float mLastY;
    private OnValueChangeListener mListener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDisplayedValues(String[] values) {
        mValues = values == null ? new String[0] : values;
        // A range that fits the array is kept; otherwise it is cut to fit, so min 0 with 12 values
        // gives max 11.
        if (mMax < mMin || mMax - mMin >= mValues.length) {
            mMax = mMin + mValues.length - 1;
        }
        mValue = Math.max(mMin, Math.min(mValue, mMax));
        invalidate();
    }

    /** Replaces the values and the range to match them, keeping the chosen index where it can. */
    public void refreshByNewDisplayedValues(String[] values) {
        mMin = 0;
        mMax = -1;
        setDisplayedValues(values);
    }

    public void setMinValue(int min) {
        mMin = min;
        invalidate();
    }

    public void setMaxValue(int max) {
        mMax = max;
        invalidate();
    }

    public void setValue(int value) {
        // Clamps to the range in force at the call, so set min and max first.
        mValue = Math.max(mMin, Math.min(value, mMax));
        mScroll = 0;
        invalidate();
    }

    public int getValue() {
        return mValue;
    }

    public void smoothScrollToValue(final int value) {
        final int target = Math.max(mMin, Math.min(value, mMax));
        // mScroll runs from 0 to the distance in rows over 200 ms. For example, going from 2 to 5
        // it runs 0 to 3, and then settle commits 5.
        ValueAnimator anim = ValueAnimator.ofFloat(0, target - mValue);
        final int from = mValue;
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                mScroll = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        anim.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                settle(from, target);
            }
        });
        anim.setDuration(200);
        anim.start();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    private void settle(int oldValue, int newValue) {
        mValue = newValue;
        mScroll = 0;
        invalidate();
        if (oldValue != newValue && mListener != null) {
            mListener.onValueChange(this, oldValue, newValue);
        }
    }

    private float rowHeight() {
        return getHeight() / (float) SHOWN;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float center = getHeight() / 2f;
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawLine(0, center - row / 2, getWidth(), center - row / 2, mPaint);
        canvas.drawLine(0, center + row / 2, getWidth(), center + row / 2, mPaint);
        for (int v = mMin; v <= mMax && v - mMin < mValues.length; v++) {
            // Example: a 500 px height gives 100 px rows and centre 250. With mValue 2 and mScroll
            // 0.4, value 2 is drawn 40 px above centre as chosen, and value 3 is drawn 60 px below
            // in grey.
            float offset = (v - mValue - mScroll) * row;
            // Labels more than a row beyond either edge are skipped.
            if (Math.abs(offset) > center + row) {
                continue;
            }
            boolean chosen = Math.abs(offset) < row / 2;
            mPaint.setColor(chosen ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            canvas.drawText(mValues[v - mMin], getWidth() / 2f, center + offset + mPaint.getTextSize() / 3f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops a scrolling parent from taking the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up (y falling) raises mScroll, which brings higher values to the
                // centre. Dividing by the row height turns pixels into rows.
                mScroll += (mLastY - event.getY()) / rowHeight();
                // The offset cannot pass the range ends, so with mValue 2 in 0..4 it stays within
                // -2..2.
                mScroll = Math.max(mMin - mValue, Math.min(mMax - mValue, mScroll));
                mLastY = event.getY();
                invalidate();
                break;
            default:
                // Release or cancel rounds to the nearest row, so mScroll 1.6 from value 2 settles
                // on 4.
                settle(mValue, Math.max(mMin, Math.min(mMax, mValue + Math.round(mScroll))));
                break;
        }
        return true;
    }
}
