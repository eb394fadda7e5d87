package com.mirotor.antqueen.etop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.minovel.utils.VinInfoConfig;
import com.mirotor.antqueen.ui.home.GetVinActivity;

import java.io.File;

/**
 * VIN scan: photographs the VIN plate with the camera and hands the photo to GetVinActivity, which
 * recognises the VIN and lets the user check or type it. Extras: "vincodeConfig" (VinInfoConfig
 * whose tag names the screen waiting for the VIN), "isMaintain", "methodName" (the function that
 * takes the VIN). Without a camera the VIN is typed in GetVinActivity straight away.
 */
public class EtVinScanActivity extends Activity {

    private static final int CAMERA_PHOTO = 1;
    private String cameraFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File imgFile = new File(dir, "VIN_" + System.currentTimeMillis() + ".jpg");
        cameraFilePath = imgFile.getAbsolutePath();
        if (cameraIntent.resolveActivity(getPackageManager()) == null) {
            toVinPage(null);
            return;
        }
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", imgFile);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(imgFile);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cameraIntent, CAMERA_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CAMERA_PHOTO) {
            return;
        }
        if (resultCode == RESULT_OK && new File(cameraFilePath).exists()) {
            toVinPage(cameraFilePath);
        } else {
            finish();
        }
    }

    /** Opens the VIN check page with the photo (or none, to type the VIN) and closes. */
    private void toVinPage(String imgPath) {
        Intent intent = new Intent(this, GetVinActivity.class);
        VinInfoConfig config = (VinInfoConfig) getIntent().getSerializableExtra("vincodeConfig");
        if (config != null) {
            intent.putExtra("tag", config.getTagClass());
        }
        intent.putExtra("isMaintain", getIntent().getBooleanExtra("isMaintain", false));
        intent.putExtra("methodName", getIntent().getStringExtra("methodName"));
        if (imgPath != null) {
            intent.putExtra("imgPath", imgPath);
        }
        startActivity(intent);
        finish();
    }
}
