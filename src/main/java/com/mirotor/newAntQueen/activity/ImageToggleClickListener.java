/*
 * Turns a View click into a call to ImageToggleAdapter.onImageClick, passing the two image views
 * fixed at creation plus the clicked view; the constructor is private, so instances come only from
 * create.
 */
package com.mirotor.newAntQueen.activity;

import android.view.View;
import android.widget.ImageView;

final class ImageToggleClickListener implements View.OnClickListener {
    private final ImageToggleAdapter adapter;
    private final ImageView first;
    private final ImageView second;

    private ImageToggleClickListener(ImageToggleAdapter adapter, ImageView first, ImageView second) {
        this.adapter = adapter;
        this.first = first;
        this.second = second;
    }

    public static View.OnClickListener create(ImageToggleAdapter adapter, ImageView first, ImageView second) {
        return new ImageToggleClickListener(adapter, first, second);
    }

    @Override
    public void onClick(View v) {
        adapter.onImageClick(first, second, v);
    }
}
