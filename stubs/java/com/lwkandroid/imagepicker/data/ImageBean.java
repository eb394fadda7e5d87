/*
 * Stands in for ImageBean of the ImagePicker library (com.lwkandroid.imagepicker), which no registry
 * here serves. Small replacement written from the app's calls.
 */
package com.lwkandroid.imagepicker.data;

import android.os.Parcel;
import android.os.Parcelable;

/** One chosen image: the path of a local file holding it. */
public class ImageBean implements Parcelable {

    private final String imagePath;

    public ImageBean(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imagePath);
    }

    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel source) {
            return new ImageBean(source.readString());
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
