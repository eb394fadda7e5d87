/*
 * Holds one photo's location values (bucketId, imageId, dateTaken, path, compressPath), a checked
 * flag, an upload flag, and a user id used to build .jpg names. The no-argument and four-argument
 * image constructors load user_id from the private "userinfo" preferences, falling back to
 * "defValue"; the URL constructor does not, so user_id stays null there. getPhotoKey builds a new
 * name on each call from user_id, the current clock, dateTaken, a caller-given position and a
 * random number.
 */
package com.mirotor.antqueen.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.Time;

import com.mirotor.antqueen.ExampleApplication;

import java.io.Serializable;

/**
 * Because it is Serializable, a deserialized entry runs none of these constructors and keeps the
 * user_id it was written with instead of rereading preferences.
 */
public class PhotoEntry implements Serializable {
    /**
     * Copied once at construction, so later changes to the stored preference do not reach entries
     * that already exist.
     */
    private String user_id;//用户id

    public PhotoEntry() {
        Context context = ExampleApplication.getContextObject();
        SharedPreferences sharedPreferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        user_id = sharedPreferences.getString("user_id", "defValue");
    }

    /**
     * Unlike the URL constructor, this one also reads user_id, so names built from these entries
     * start with the stored id or "defValue".
     */
    public PhotoEntry(int bucketId, int imageId, long dateTaken, String path) {
        this.bucketId = bucketId;
        this.imageId = imageId;
        this.dateTaken = dateTaken;
        this.path = path;
        Context context = ExampleApplication.getContextObject();
        SharedPreferences sharedPreferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        user_id = sharedPreferences.getString("user_id", "defValue");
    }

    /**
     * Leaves user_id null and bucketId, imageId and dateTaken at 0, so getPhotoKey on such an
     * entry starts with "null-images" and contributes 0 for dateTaken.
     */
    public PhotoEntry(boolean isUrl, String path, boolean isUpload, String oosPhotoKey) {
        this.isUrl = isUrl;
        this.path = path;
        this.isUpload = isUpload;
        this.oosPhotoKey = oosPhotoKey;
    }

    private int bucketId;
    private int imageId;
    private long dateTaken;
    private String path;

    private String photoKey;
    private String compressPath;
    private boolean isChecked;

    private String oosPhotoKey;
    /**
     * Field initializers run before each constructor body, so the URL constructor's isUpload
     * argument replaces this false.
     */
    private boolean isUpload = false;

    public String getOosPhotoKey() {
        return oosPhotoKey;
    }

    public void setOosPhotoKey(String oosPhotoKey) {
        this.oosPhotoKey = oosPhotoKey;
    }

    private int target;

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    /**
     * Flips isChecked in place; two calls restore the original state.
     */
    public void toggle() {
        isChecked = !isChecked;
    }

    public int getBucketId() {
        return bucketId;
    }

    public void setBucketId(int bucketId) {
        this.bucketId = bucketId;
    }

    public void setPhotoKey(String photoKey) {
        this.photoKey = photoKey;
    }

    /**
     * Joins user_id, "-images", then year, month, monthDay and second with no separators or
     * padding, then dateTaken, position, Math.random()*100 and ".jpg". Time.month counts from 0,
     * and since parts are joined bare, month 1 with day 12 and month 11 with day 2 both yield
     * "112". The random part is a double such as 37.5…, which adds a second dot before the
     * extension and is the only part separating two calls in the same second with equal dateTaken
     * and position.
     */
    public String getPhotoKey(int position) {
        Time t = new Time();
        t.setToNow();
        StringBuilder sb = new StringBuilder();
        sb.append(user_id)
                .append("-")
                .append("images").append(t.year)
                .append(t.month)
                .append(t.monthDay)
                .append(t.second)
                .append(dateTaken)
                .append(position)
                .append(Math.random() * 100)
                .append(".jpg");
        return sb.toString();
    }


    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public boolean getIsUrl() {
        return isUrl;
    }

    public void setIsUrl(boolean url) {
        isUrl = url;
    }

    /**
     * Public, and also reachable through getIsUrl and setIsUrl, so writes by either route change
     * the same value; it is false unless the URL constructor or a setter sets it.
     */
    public boolean isUrl = false;


}
