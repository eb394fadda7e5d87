package com.mirotor.antqueen.etop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.minovel.utils.VinInfoConfig;
import com.mirotor.antqueen.ui.common.PhotosActivity;
import com.mirotor.antqueen.ui.home.GetVinActivity;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.util.ReceiverUtils;

import java.io.File;

/**
 * VIN scan: photographs the VIN plate with the camera and hands the photo to GetVinActivity, which
 * recognises the VIN and lets the user check or type it. Extras: "vincodeConfig" (VinInfoConfig
 * whose tag names the screen waiting for the VIN), "isMaintain", "methodName" (the function that
 * takes the VIN). Without a camera the photo is chosen from the album (PhotosActivity) instead.
 * With "isSpecial" (a special collision query by picture) the photo goes back as the local broadcast
 * "special" with "cutPicPath", which the insurance page waits for.
 */
public class EtVinScanActivity extends Activity {

    private static final String TAG = "EtVinScanActivity";
    private static final int CAMERA_PHOTO = 1;
    private static final int ALBUM_PHOTO = 2;
    private String cameraFilePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraFilePath = savedInstanceState.getString("cameraFilePath");
            return;
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File imgFile = new File(dir, "VIN_" + System.currentTimeMillis() + ".jpg");
        cameraFilePath = imgFile.getAbsolutePath();
        if (cameraIntent.resolveActivity(getPackageManager()) == null) {
            choosePhoto();
            return;
        }
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", imgFile);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(imgFile);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cameraIntent, CAMERA_PHOTO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraFilePath", cameraFilePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ALBUM_PHOTO) {
            EventEntry eventEntry = data == null ? null : (EventEntry) data.getSerializableExtra("photo");
            if (resultCode == RESULT_OK && eventEntry != null && !eventEntry.photos.isEmpty()) {
                toVinPage(eventEntry.photos.get(0).getPath());
            } else {
                finish();
            }
            return;
        }
        if (requestCode != CAMERA_PHOTO) {
            return;
        }
        if (resultCode == RESULT_OK && new File(cameraFilePath).exists()) {
            toVinPage(cameraFilePath);
        } else {
            finish();
        }
    }

    /** Without a camera the VIN photo comes from the album. */
    private void choosePhoto() {
        Intent intent = new Intent(this, PhotosActivity.class);
        intent.putExtra(PhotosActivity.SEND_TAG, TAG);
        intent.putExtra("max_num", 1);
        startActivityForResult(intent, ALBUM_PHOTO);
    }

    /** Opens the VIN check page with the photo and closes. */
    private void toVinPage(String imgPath) {
        if (getIntent().getBooleanExtra("isSpecial", false)) {
            ReceiverUtils.sendBroadcast(this, new Intent("special").putExtra("cutPicPath", imgPath));
            finish();
            return;
        }
        Intent intent = new Intent(this, GetVinActivity.class);
        VinInfoConfig config = (VinInfoConfig) getIntent().getSerializableExtra("vincodeConfig");
        if (config != null) {
            intent.putExtra("tag", config.getTagClass());
        }
        intent.putExtra("isMaintain", getIntent().getBooleanExtra("isMaintain", false));
        intent.putExtra("methodName", getIntent().getStringExtra("methodName"));
        InquiryRecordModel inquiryModel = new InquiryRecordModel(InquiryRecordModel.IMAGE_TYPE);
        inquiryModel.setVin("");
        inquiryModel.setCompressPhotoPath(imgPath);
        inquiryModel.setPhoto(true);
        intent.putExtra("imgPath", imgPath);
        intent.putExtra("inquiry_model", inquiryModel);
        startActivity(intent);
        finish();
    }
}
