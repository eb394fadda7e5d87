/*
 * Part of the small replacement for the ImagePicker library (com.lwkandroid.imagepicker), which no
 * registry here serves; written from the app's calls. Must be declared in AndroidManifest.xml.
 */
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lwkandroid.imagepicker.data.ImageBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Invisible step between the app and Android's gallery picker: starts ACTION_GET_CONTENT for
 * images, copies each chosen image into a local file (content URIs have no file path), and
 * finishes with the files as {@link ImageBean}s under the extra "ImageBeans".
 */
public class ImagePickerActivity extends Activity {

    private static final int REQUEST_GALLERY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(ImagePicker.EXTRA_MULTI, false));
            startActivityForResult(pick, REQUEST_GALLERY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = Math.max(1, getIntent().getIntExtra(ImagePicker.EXTRA_MAX_NUM, 1));
        ArrayList<ImageBean> images = new ArrayList<>();
        for (Uri uri : uris) {
            if (images.size() >= max) {
                break;
            }
            String path = toFile(uri);
            if (path != null) {
                images.add(new ImageBean(path));
            }
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.RESULT_IMAGES, images));
        finish();
    }

    /** A local file path for the image at uri: the file itself, or a copy of the content. */
    private String toFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(getCacheDir(), "imagepicker");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
