package com.mirotor.antqueen.ui.text.controller;

import android.app.Activity;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.SparseArray;

import com.mirotor.antqueen.model.PhotoEntry;
import com.mirotor.antqueen.ui.text.entity.AlbumEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's photo albums (MediaStore image buckets, newest photos first) in the background
 * as soon as it is made, and hands them to the listener on the main thread.
 */
public class MediaController {

    /** Receives the albums once loaded. */
    public interface OnDataLoadListener {
        void onLoadFinished(List<AlbumEntry> data);
    }

    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN
    };

    public MediaController(final Activity activity, final OnDataLoadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<AlbumEntry> albums = load(activity);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onLoadFinished(albums);
                        }
                    }
                });
            }
        }).start();
    }

    private static List<AlbumEntry> load(Activity activity) {
        List<AlbumEntry> albums = new ArrayList<>();
        SparseArray<AlbumEntry> byBucket = new SparseArray<>();
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    PROJECTION, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            if (cursor == null) {
                return albums;
            }
            while (cursor.moveToNext()) {
                int imageId = cursor.getInt(0);
                int bucketId = cursor.getInt(1);
                String bucketName = cursor.getString(2);
                String path = cursor.getString(3);
                long dateTaken = cursor.getLong(4);
                if (path == null) {
                    continue;
                }
                PhotoEntry photo = new PhotoEntry(bucketId, imageId, dateTaken, path);
                AlbumEntry album = byBucket.get(bucketId);
                if (album == null) {
                    album = new AlbumEntry(bucketId, bucketName, photo);
                    byBucket.put(bucketId, album);
                    albums.add(album);
                }
                album.addPhoto(photo);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return albums;
    }
}
