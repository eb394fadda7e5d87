/*
 * Callback interface that receives the x and y coordinates of a touch at its down, move and up
 * phases.
 */
package com.mirotor.antqueen.ui.record.listener;

public interface ScrollMotionEventListener {
    void onActionDown(float x, float y);

    void onActionMove(float x, float y);

    void onActionUp(float x, float y);
}
