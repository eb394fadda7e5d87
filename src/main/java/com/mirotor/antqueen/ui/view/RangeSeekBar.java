/*
 * Two-thumb slider over float values in 0..mMaxRange, drawn across the width with one thumb radius
 * of inset at each end. toX and toValue convert between values and x positions. min stays no
 * greater than max after setValue and after every touch. Changes made in code report isFromUser
 * false, and touches report true.
 */
package com.mirotor.antqueen.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb range bar from 0 to {@code android:max} (layout attribute, 100 when absent). The thumb
 * nearer the finger follows it; each move is reported to the {@link OnRangeChangedListener}.
 */
public class RangeSeekBar extends View {

    /** Told of the chosen range. */
    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);
    }

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMaxRange;
    private float mMin;
    private float mMax;
    private boolean mDraggingMin;
    private OnRangeChangedListener mListener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxRange = attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
        mMax = mMaxRange;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    public void setValue(int min, int max) {
        mMin = Math.max(0, Math.min(min, mMaxRange));
        // max is raised to min if it is lower, so setValue(80, 50) with range 100 gives 80..80.
        mMax = Math.max(mMin, Math.min(max, mMaxRange));
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mMin, mMax, false);
        }
    }

    private float radius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float toX(float v) {
        // Example: a width of 1000 px and a 30 px radius (density 3) leave 940 px of track, so
        // value 50 of 100 sits at x 500.
        return radius() + (getWidth() - 2 * radius()) * v / mMaxRange;
    }

    private float toValue(float x) {
        float v = (x - radius()) / (getWidth() - 2 * radius()) * mMaxRange;
        // Touches beyond the track clamp to its ends.
        return Math.max(0, Math.min(mMaxRange, v));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes whatever size the parent offers, and height asks for three radii, resolved
        // against the height spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize((int) (radius() * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float d = getResources().getDisplayMetrics().density;
        mPaint.setStrokeWidth(3 * d);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(radius(), cy, getWidth() - radius(), cy, mPaint);
        mPaint.setColor(Color.parseColor("#FF602A"));
        canvas.drawLine(toX(mMin), cy, toX(mMax), cy, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(toX(mMin), cy, radius(), mPaint);
        canvas.drawCircle(toX(mMax), cy, radius(), mPaint);
        mPaint.setColor(Color.parseColor("#FF602A"));
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(toX(mMin), cy, radius(), mPaint);
        canvas.drawCircle(toX(mMax), cy, radius(), mPaint);
        // The style goes back to FILL because the shared paint draws the white thumb fill on the
        // next pass.
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float v = toValue(event.getX());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            // The thumb nearer the touch is chosen, with ties going to the max thumb. When the
            // thumbs overlap, a touch left of them takes the min thumb, so they can be pulled
            // apart either way. The choice lasts the whole gesture.
            mDraggingMin = Math.abs(v - mMin) < Math.abs(v - mMax) || (mMin == mMax && v < mMin);
        }
        if (mDraggingMin) {
            // Each thumb stops at the other, keeping min no greater than max. Up and cancel events
            // also move the thumb and report.
            mMin = Math.min(v, mMax);
        } else {
            mMax = Math.max(v, mMin);
        }
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mMin, mMax, true);
        }
        return true;
    }
}
