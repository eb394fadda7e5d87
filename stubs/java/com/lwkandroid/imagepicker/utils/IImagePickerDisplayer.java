/*
 * Stands in for IImagePickerDisplayer of the ImagePicker library (com.lwkandroid.imagepicker), which no
 * registry here serves. Small replacement written from the app's calls.
 */
package com.lwkandroid.imagepicker.utils;

import android.content.Context;
import android.widget.ImageView;

/** Image loading the picker uses to draw pictures (the app supplies one built on Glide). */
public interface IImagePickerDisplayer {

    void display(Context context, String url, ImageView imageView, int width, int height);

    void display(Context context, String url, ImageView imageView, int placeholderResId, int errorResId, int width, int height);
}
