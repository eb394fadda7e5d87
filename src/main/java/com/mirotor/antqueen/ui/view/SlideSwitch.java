/*
 * Draws a pill-shaped on/off switch and flips it when a touch is released. onTouchEvent toggles
 * mOn through setState, which redraws, and then calls the listener's open() or close() for the new
 * state. onDraw reads mOn to pick the track color and the end the knob sits at. Subclasses change
 * only mOnColor.
 */
package com.mirotor.antqueen.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * On/off switch: a rounded track with a round knob. A tap flips it and tells the
 * {@link SlideListener} open() or close(); setState sets it without telling.
 */
public class SlideSwitch extends View {

    /** Told when the user switches it on (open) or off (close). */
    public interface SlideListener {
        void open();

        void close();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mOn;
    private SlideListener mListener;
    /**
     * Track color when on. It is protected so a subclass can replace it in its constructor, before
     * the first draw.
     */
    protected int mOnColor = Color.parseColor("#FF602A");

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(boolean on) {
        mOn = on;
        invalidate();
    }

    public boolean getState() {
        return mOn;
    }

    public void setSlideListener(SlideListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Asks for 50 x 28 dp, which resolveSize keeps unless the parent's spec is exact or
        // smaller; e.g. at density 2 it wants 100 x 56 px.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        mRect.set(0, 0, w, h);
        mPaint.setColor(mOn ? mOnColor : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        // A radius of h/2 - 2 leaves a 2 px rim of track visible around the knob.
        float r = h / 2 - 2;
        // The knob's centre is h/2 in from the left end when off and h/2 in from the right end
        // when on.
        canvas.drawCircle(mOn ? w - h / 2 : h / 2, h / 2, r, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Toggles only on ACTION_UP, so a press that moves still flips it; a disabled switch
        // ignores the tap.
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled()) {
            setState(!mOn);
            if (mListener != null) {
                if (mOn) {
                    mListener.open();
                } else {
                    mListener.close();
                }
            }
        }
        // Always returns true so the view keeps receiving the gesture through ACTION_UP, even when
        // disabled.
        return true;
    }
}
