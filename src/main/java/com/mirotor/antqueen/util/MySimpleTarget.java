/*
 * Glide target that asks for a fixed width and height and places the loaded drawable into the
 * given ImageView.
 */
package com.mirotor.antqueen.util;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class MySimpleTarget extends SimpleTarget<GlideDrawable> {
    private ImageView imageView;
    public MySimpleTarget(int width, int height,ImageView imageView) {
        super(width, height);
        this.imageView=imageView;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        // The animation argument is ignored, so the drawable is set with no transition.
        imageView.setImageDrawable(resource.getCurrent());
    }
}
