/*
 * Draws a pill-shaped track with a white knob and keeps one boolean state. setChecked changes the
 * state from code without calling the listener. A finished tap flips the state through setChecked
 * and then reports the new value.
 */
package com.mirotor.antqueen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * On/off switch; a tap flips it and tells the {@link OnChangedListener} the new state.
 */
public class WiperSwitchs extends View {

    /** Told of each flip by the user. */
    public interface OnChangedListener {
        void OnChanged(WiperSwitchs wiperSwitch, boolean checkState);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    private OnChangedListener mListener;

    public WiperSwitchs(Context context) {
        this(context, null);
    }

    public WiperSwitchs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Redraws at once; the listener is not told.
     */
    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    public void setOnChangedListener(OnChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // resolveSize uses the 50 by 28 dp default under a wrap-content spec, caps it under an
        // at-most spec, and takes the given size under an exact spec.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        mRect.set(0, 0, w, h);
        mPaint.setColor(mChecked ? Color.parseColor("#4CD964") : Color.parseColor("#DDDDDD"));
        // A corner radius of half the height makes both ends of the track round.
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        // The knob's radius is half the height less 2px, and its centre sits half the height in
        // from the left or right end. In a 100 by 56 view the centre is at x 28 when off and x 72
        // when on.
        canvas.drawCircle(mChecked ? w - h / 2 : h / 2, h / 2, h / 2 - 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release flips the state, so one tap gives exactly one change.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setChecked(!mChecked);
            if (mListener != null) {
                mListener.OnChanged(this, mChecked);
            }
        }
        // Returning true, including on the down event, keeps the later events and the release
        // coming to this view.
        return true;
    }
}
