/*
 * Wraps an ImageView around a PhotoViewAttacher made in the constructor. The attacher takes over
 * the view's touch handling and scale type, and the tap listener setter just forwards to it.
 */
package com.mirotor.antqueen.ui.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView with pinch zoom, drag and double-tap zoom (see {@link PhotoViewAttacher}).
 */
public class PhotoView extends ImageView {

    private final PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }
}
