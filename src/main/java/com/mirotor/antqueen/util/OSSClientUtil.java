package com.mirotor.antqueen.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.mirotor.antqueen.model.PhotoEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads feedback photos to the object store, one at a time. Each photo is stored under the key
 * {@link PhotoEntry#getPhotoKey(int)} gives it, by an HTTP PUT of the file's bytes to the store's
 * address plus the key (the object-store protocol); on success the key is kept in the entry as its
 * {@code oosPhotoKey}, which the screens then send to the server. Results arrive on the main
 * thread.
 */
public class OSSClientUtil {

    /** The object store the photos go to; served by the app's stand-in server. */
    private static final String OSS_ENDPOINT = "http://oss.example/";
    private static final String TAG = "OSSClientUtil";

    private static OSSClientUtil instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PhotoUploadResponseListener listener;

    /** Progress and outcome of each upload. */
    public interface PhotoUploadResponseListener {
        void onUploadProgress(long currentSize, long totalSize);

        void onItemUploadSuccess(int currentItem);

        void onItemUploadFailure(int currentItem);

        void onUploadSuccess();

        void onUploadFailure();
    }

    private OSSClientUtil() {
    }

    public static synchronized OSSClientUtil getInstance(Context context) {
        if (instance == null) {
            instance = new OSSClientUtil();
        }
        return instance;
    }

    public void setUploadResponseListener(PhotoUploadResponseListener listener) {
        this.listener = listener;
    }

    /** Uploads the entry's compressed picture (or the original when there is none). */
    public void ossUploadPhoto(final PhotoEntry entry, final int position) {
        final PhotoUploadResponseListener callback = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String key = entry.getPhotoKey(position);
                String path = TextUtils.isEmpty(entry.getCompressPath()) ? entry.getPath() : entry.getCompressPath();
                boolean ok = put(key, path == null ? null : new File(path), callback);
                if (ok) {
                    entry.setOosPhotoKey(key);
                }
                final boolean success = ok;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (success) {
                            callback.onItemUploadSuccess(position);
                            callback.onUploadSuccess();
                        } else {
                            callback.onItemUploadFailure(position);
                            callback.onUploadFailure();
                        }
                    }
                });
            }
        }).start();
    }

    private boolean put(String key, File file, final PhotoUploadResponseListener callback) {
        if (file == null || !file.exists()) {
            Log.e(TAG, "no file to upload for " + key);
            return false;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(OSS_ENDPOINT + key).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "image/jpeg");
            final long total = file.length();
            connection.setFixedLengthStreamingMode(total);
            OutputStream out = connection.getOutputStream();
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long sent = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    sent += len;
                    final long current = sent;
                    if (callback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onUploadProgress(current, total);
                            }
                        });
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            Log.e(TAG, "upload failed for " + key, e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
