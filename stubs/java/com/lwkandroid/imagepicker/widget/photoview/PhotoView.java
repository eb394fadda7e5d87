/*
 * Stands in for PhotoView of the ImagePicker library (com.lwkandroid.imagepicker), which no registry
 * here serves. Small replacement written from the app's calls: only the members the app uses.
 */
package com.lwkandroid.imagepicker.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that can be zoomed: pinch to scale (1x to 3x), drag to move while zoomed, double-tap
 * to zoom in or back out (animated over the zoom transition duration). A single tap still counts
 * as a click.
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private boolean mZoomable = true;
    private int mZoomDuration = 200;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private float mLastRawX, mLastRawY;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                keepInside();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                boolean zoomedIn = getScaleX() > 1f;
                float target = zoomedIn ? 1f : DOUBLE_TAP_SCALE;
                float dx = zoomedIn ? 0 : (getWidth() / 2f - e.getX()) * (target - 1);
                float dy = zoomedIn ? 0 : (getHeight() / 2f - e.getY()) * (target - 1);
                animate().scaleX(target).scaleY(target).translationX(dx).translationY(dy)
                        .setDuration(mZoomDuration).start();
                return true;
            }

        });
    }

    /** Whether the picture can be zoomed; switching zoom off brings it back to its normal size. */
    public void setZoomable(boolean zoomable) {
        mZoomable = zoomable;
        if (!zoomable) {
            setScaleX(1f);
            setScaleY(1f);
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    /** Duration in ms of the double-tap zoom animation. */
    public void setZoomTransitionDuration(int milliseconds) {
        mZoomDuration = milliseconds;
    }

    /** Limits the move so that the zoomed picture still covers the view's area. */
    private void keepInside() {
        float maxX = getWidth() * (getScaleX() - 1) / 2f;
        float maxY = getHeight() * (getScaleY() - 1) / 2f;
        setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX())));
        setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY())));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mZoomable) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Dragging uses screen coordinates: the view's own ones move with the view.
        float rawX = event.getRawX(), rawY = event.getRawY();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                && !mScaleDetector.isInProgress() && getScaleX() > 1f) {
            setTranslationX(getTranslationX() + rawX - mLastRawX);
            setTranslationY(getTranslationY() + rawY - mLastRawY);
            keepInside();
        }
        mLastRawX = rawX;
        mLastRawY = rawY;
        return true;
    }
}
