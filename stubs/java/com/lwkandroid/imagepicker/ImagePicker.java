/*
 * Stands in for ImagePicker of the ImagePicker library (com.lwkandroid.imagepicker), which no registry
 * here serves. Small replacement written from the app's calls: only the members the app uses.
 */
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.IImagePickerDisplayer;

/**
 * Lets the user choose images from the device's gallery. {@link #start} opens
 * {@link ImagePickerActivity}, which asks Android's own picker for images and returns them to the
 * caller's onActivityResult as an ArrayList of {@link com.lwkandroid.imagepicker.data.ImageBean}
 * under the extra "ImageBeans".
 */
public class ImagePicker {

    static final String EXTRA_MAX_NUM = "maxNum";
    static final String EXTRA_MULTI = "multi";
    /** Extra of the result intent that holds the chosen images. */
    static final String RESULT_IMAGES = "ImageBeans";

    private ImagePickType pickType = ImagePickType.MULTI;
    private int maxNum = 1;

    public ImagePicker pickType(ImagePickType type) {
        this.pickType = type;
        return this;
    }

    /** The most images that may be chosen. */
    public ImagePicker maxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    /**
     * Whether a camera entry should be offered; Android's gallery picker decides by itself whether
     * it offers one.
     */
    public ImagePicker needCamera(boolean needCamera) {
        return this;
    }

    /** The app's image loader; Android's gallery draws its own thumbnails, so none is needed. */
    public ImagePicker displayer(IImagePickerDisplayer displayer) {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity), requestCode);
    }

    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent(fragment.getActivity()), requestCode);
    }

    private Intent intent(Context context) {
        return new Intent(context, ImagePickerActivity.class)
                .putExtra(EXTRA_MAX_NUM, maxNum)
                .putExtra(EXTRA_MULTI, pickType == ImagePickType.MULTI && maxNum > 1);
    }
}
