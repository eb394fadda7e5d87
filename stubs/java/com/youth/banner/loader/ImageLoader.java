/*
 * Stands in for ImageLoader of the Banner library (com.youth.banner, 1.x API), which no registry here
 * serves. Small replacement written from the app's calls.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Loads one banner item (an element of the list given to setImages) into the page's image view. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
