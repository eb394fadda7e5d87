package com.mirotor.antqueen.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.provider.MediaStore;
import android.widget.Toast;

import com.mirotor.antqueen.model.PhotoEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Picture helpers: decode a photo file at a reduced size, compress pictures to JPEG files for
 * upload, save a picture to the gallery, fetch a picture from a URL (call off the main thread),
 * and small drawing helpers for share thumbnails and previews.
 */
public final class BitmapUtil {

    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    private BitmapUtil() {
    }

    /** Decodes the photo at {@code path} with its longer side brought down to about 1280 px. */
    public static Bitmap compressImageFromFile(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int sample = 1;
        while (Math.max(o.outWidth, o.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        o.inJustDecodeBounds = false;
        o.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, o);
    }

    /** The picture scaled to {@code width} x {@code height} with corners rounded by {@code radius} px. */
    public static Bitmap createFramedPhoto(int width, int height, Bitmap image, float radius) {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF bounds = new RectF(0, 0, width, height);
        canvas.drawRoundRect(bounds, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(image, new Rect(0, 0, image.getWidth(), image.getHeight()), bounds, paint);
        return out;
    }

    /** The picture drawn over a solid {@code color} background (for transparent icons). */
    public static Bitmap drawBg4Bitmap(int color, Bitmap bitmap) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return out;
    }

    public static Bitmap resource2Bitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /** Downloads the picture at {@code url}; null when it cannot be had. Blocks: not on the main thread. */
    public static Bitmap returnBitMap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Saves the picture to the gallery and tells the user. */
    public static void saveBitmap(Bitmap bitmap, Context context) {
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "antqueen_" + System.currentTimeMillis(), null);
        Toast.makeText(context, uri != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }

    /** Writes the picture as a JPEG into the app's cache and returns the file path. */
    public static String saveBitmap2(Bitmap bitmap, Context context) {
        return saveCompressionBitmap(context, bitmap);
    }

    /** Writes the picture as a compressed JPEG into the app's cache; returns the path, or null. */
    public static String saveCompressionBitmap(Context context, Bitmap bitmap) {
        return writeJpeg(bitmap, new File(context.getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg"));
    }

    /** Compresses the entry's photo to a JPEG beside the temporary files; returns its path, or null. */
    public static String saveCompressBitmap(PhotoEntry photoEntry) {
        Bitmap bitmap = compressImageFromFile(photoEntry.getPath());
        if (bitmap == null) {
            return null;
        }
        File dir = new File(System.getProperty("java.io.tmpdir"));
        try {
            return writeJpeg(bitmap, File.createTempFile("img_", ".jpg", dir));
        } catch (IOException e) {
            return null;
        }
    }

    private static String writeJpeg(Bitmap bitmap, File file) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
