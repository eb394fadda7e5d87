/*
 * Stands in for BitmapDisplayConfig of the xUtils library (com.lidroid.xutils, 2.x API), which no
 * registry here serves. Small replacement written from the app's calls.
 */
package com.lidroid.xutils.bitmap;

import android.graphics.drawable.Drawable;

/** What {@link com.lidroid.xutils.BitmapUtils} shows while an image loads and when it fails. */
public class BitmapDisplayConfig {

    private Drawable loadingDrawable;
    private Drawable loadFailedDrawable;

    public Drawable getLoadingDrawable() {
        return loadingDrawable;
    }

    public void setLoadingDrawable(Drawable loadingDrawable) {
        this.loadingDrawable = loadingDrawable;
    }

    public Drawable getLoadFailedDrawable() {
        return loadFailedDrawable;
    }

    public void setLoadFailedDrawable(Drawable loadFailedDrawable) {
        this.loadFailedDrawable = loadFailedDrawable;
    }
}
