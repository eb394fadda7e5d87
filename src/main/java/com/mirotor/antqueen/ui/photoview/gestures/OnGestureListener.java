package com.mirotor.antqueen.ui.photoview.gestures;

/**
 * Interface definition for callbacks to be invoked by the Gesture
 * Detector.
 */
public interface OnGestureListener {

    /**
     * Offsets are in pixels since the previous drag event.
     */
    public void onDrag(float dx, float dy);

    public void onFling(float startX, float startY, float velocityX,
                        float velocityY);

    /**
     * The factor is relative to the previous scale event, around the focus point.
     */
    public void onScale(float scaleFactor, float focusX, float focusY);
}
