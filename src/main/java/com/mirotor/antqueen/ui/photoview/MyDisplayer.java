/*
 * Adapts the image picker's display hook to Glide. Each url is decoded as a bitmap sized to the
 * requested width and height, then shown in the given ImageView.
 */
package com.mirotor.antqueen.ui.photoview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lwkandroid.imagepicker.utils.IImagePickerDisplayer;

/**
 * @des 使用Glide的图片加载器
 */
public class MyDisplayer implements IImagePickerDisplayer {

    @Override
    public void display(Context context, String url, ImageView imageView, int width, int height) {
        // override makes Glide decode at width by height, not at the source size.
        // DiskCacheStrategy.ALL keeps both the source and the resized result on disk.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void display(Context context, String url, ImageView imageView, int placeholderResId, int errorResId, int width, int height) {
        // Same chain as above, plus drawable resource ids to show while loading and when loading
        // fails.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .placeholder(placeholderResId)
                .error(errorResId)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
