package com.mirotor.antqueen.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

/**
 * Small view animations.
 */
public class AnimationUtil {

    /**
     * Rotates the view about its centre from one angle to another and keeps the end angle
     * (used to flip the arrows of drop-down filters).
     */
    public static void startRotateAnimation(View view, float fromDegrees, float toDegrees, long duration) {
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}
