package com.mirotor.antqueen.ui.photoview.gestures;

import android.view.MotionEvent;

/**
 * Generic interface for a Gesture Detector.
 */
public interface GestureDetector {

    /**
     * True while a multi-finger scale gesture is in progress.
     */
    public boolean isScaling();

    /**
     * Returns whether the event was consumed.
     */
    public boolean onTouchEvent(MotionEvent event);

    public void setOnGestureListener(OnGestureListener listener);
}
