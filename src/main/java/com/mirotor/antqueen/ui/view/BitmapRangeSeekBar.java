package com.mirotor.antqueen.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stepped bar with one thumb on whole stops 0 to {@code android:max} (layout attribute, 3 when
 * absent). Releasing the thumb reports the stop as both min and max.
 */
public class BitmapRangeSeekBar extends View {

    /** Told of the chosen stop (min and max are equal). */
    public interface OnRangeChangedListener {
        void onRangeChanged(View view, float min, float max, boolean isFromUser);
    }

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSteps;
    private int mValue;
    private OnRangeChangedListener mListener;

    public BitmapRangeSeekBar(Context context) {
        this(context, null);
    }

    public BitmapRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSteps = Math.max(1, attrs == null ? 3 : attrs.getAttributeIntValue(ANDROID_NS, "max", 3));
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    public void setValue(int value) {
        mValue = Math.max(0, Math.min(mSteps, value));
        invalidate();
    }

    private float radius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float toX(int step) {
        return radius() + (getWidth() - 2 * radius()) * step / mSteps;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize((int) (radius() * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(radius(), cy, getWidth() - radius(), cy, mPaint);
        for (int i = 0; i <= mSteps; i++) {
            canvas.drawCircle(toX(i), cy, radius() / 3, mPaint);
        }
        mPaint.setColor(Color.parseColor("#FF602A"));
        canvas.drawCircle(toX(mValue), cy, radius(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float fraction = (event.getX() - radius()) / (getWidth() - 2 * radius());
        int step = Math.max(0, Math.min(mSteps, Math.round(fraction * mSteps)));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mValue = step;
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP && mListener != null) {
            mListener.onRangeChanged(this, step, step, true);
        }
        return true;
    }
}
