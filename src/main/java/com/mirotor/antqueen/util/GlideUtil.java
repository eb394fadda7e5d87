/*
 * Wraps Glide 3 load chains for image views. Each overload builds Glide.with(context).load(url),
 * adds options such as placeholder, error, centre crop or rounded corners, and ends with into. The
 * overloads that take the ImageView before the URL only forward to their counterparts.
 */
package com.mirotor.antqueen.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Image loading through Glide 3: plain, centre-cropped, with placeholder/error images, and with
 * rounded corners (radius in dp).
 */
public class GlideUtil {

    public static void display(Context context, String url, ImageView imageView) {
        // Loads with no placeholder, error image or transformation.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Same as the overload above, with the arguments swapped.
     */
    public static void display(Context context, ImageView imageView, String url) {
        display(context, url, imageView);
    }

    /** Centre-cropped, rounded by {@code radius} dp. */
    public static void display(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs before the rounding, so the corners are rounded on the already-cropped
        // image.
        Glide.with(context).load(url)
                .transform(new CenterCrop(context), new GlideRoundTransform(context, radius))
                .into(imageView);
    }

    public static void display(Context context, ImageView imageView, String url, int radius) {
        display(context, url, imageView, radius);
    }

    public static void display(Context context, String url, int placeholder, int error, ImageView imageView) {
        // The int arguments are drawable resources: placeholder shows while loading, error on
        // failure.
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    /** Placeholder and error images, centre-cropped and rounded by {@code radius} dp. */
    public static void display(Context context, String url, int placeholder, int error, ImageView imageView, int radius) {
        Glide.with(context).load(url).placeholder(placeholder).error(error)
                .transform(new CenterCrop(context), new GlideRoundTransform(context, radius))
                .into(imageView);
    }

    /** Centre-cropped. */
    public static void displayCenter(Context context, String url, ImageView imageView) {
        // Only centre-crops; no corners are rounded.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
