package com.mirotor.newAntQueen.activity;

import android.view.View;
import android.widget.ImageView;

/**
 * Told by {@link ImageToggleClickListener} about a click on a view that toggles between two
 * images.
 */
interface ImageToggleAdapter {

    /** {@code clicked} was clicked; {@code first} and {@code second} are the two images. */
    void onImageClick(ImageView first, ImageView second, View clicked);
}
