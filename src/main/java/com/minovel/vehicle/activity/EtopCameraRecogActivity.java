/*
 * Captures a photo with the system camera into a file under VehicleConfig.saveImgPath, runs
 * vehicle licence recognition on that file off the UI thread, and returns the recognised fields as
 * "listResult". onCreate makes sure the directory exists, activates the kernel and launches the
 * camera with an output URI. cameraFielPath is saved in onSaveInstanceState and restored in
 * onCreate, so a recreated activity does not relaunch the camera and onActivityResult can still
 * find the file. The worker and onDestroy both synchronize on vlApi and share kernelReleased, so
 * recognition never runs after the kernel is released.
 */
package com.minovel.vehicle.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.minovel.VL.VLCardAPI;
import com.minovel.vehicle.utils.StreamUtil;
import com.minovel.vehicle.utils.VehicleConfig;

import java.io.File;
import java.util.ArrayList;

public class EtopCameraRecogActivity extends Activity {
	/**
	 * Request code for the camera; onActivityResult handles no other code.
	 */
	private static final int CAMERA_PHOTO = 104;
	private ProgressDialog progress;
	private ArrayList<String> driveList = new ArrayList<>();
	private int recogMode = 1;//1为开启识别单面，2为识别双面
	private VLCardAPI vlApi;
	/**
	 * Path of the file the camera writes into; it is set just before the camera is launched.
	 */
	private String cameraFielPath;
	/**
	 * Written and read only while holding the vlApi lock.
	 */
	private boolean kernelReleased;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 判断sd卡是否存在
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// 判断多级目录是否存在，不存在则创建一个
			File dir = new File(VehicleConfig.saveImgPath);
			// If creating the directory fails, the later exists check shows the storage permission
			// message instead of opening the camera.
			if (!(dir.exists() && dir.isDirectory())) {
				dir.mkdirs();
			}
		} else {
			Toast.makeText(getApplicationContext(), "sd卡不可用！无法拍照", Toast.LENGTH_LONG).show();
			finish();
		}
		//1为开启识别单面，2为识别双面
		recogMode = getIntent().getIntExtra("recogMode", 1);
		if (savedInstanceState != null) {
			cameraFielPath = savedInstanceState.getString("cameraFielPath");
		}
		vlApi = VLCardAPI.getVlInstance();
		int ret = vlApi.initVLKernal(this);
		if(ret == 0){
			File dir = new File(VehicleConfig.saveImgPath);
			// A restored path means the capture was already launched, so launching again would
			// open a second camera.
			if (cameraFielPath != null) {
				// The camera was already started before the activity was recreated.
			} else if (dir.exists()&& dir.isDirectory()) { // 判断保存路径文件夹是否存在
				Intent imgCameIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				cameraFielPath = VehicleConfig.saveImgPath+ StreamUtil.pictureName("VL");
				File imgFile=new File(cameraFielPath);
				Uri imageUri;
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					imageUri = FileProvider.getUriForFile(EtopCameraRecogActivity.this, getPackageName()+".fileProvider", imgFile);
					imgCameIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				}
				else{
					imageUri = Uri.fromFile(imgFile);
				}
				// With EXTRA_OUTPUT the camera writes the full image to this file rather than
				// returning it in the intent, which is why onActivityResult checks the file.
				imgCameIntent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
				startActivityForResult(imgCameIntent, CAMERA_PHOTO);
			}else{
				LinearLayout mainLayout = new LinearLayout(this);
				setContentView(mainLayout);
				TextView mTvTishi = new TextView(this);
				mTvTishi.setText("保存图片的目录不存在，请开启存储权限");
				mTvTishi.setTextColor(Color.BLACK);
				mainLayout.addView(mTvTishi);
			}
		}else {
			LinearLayout mainLayout = new LinearLayout(this);
			setContentView(mainLayout);
			TextView mTvTishi = new TextView(this);
			mTvTishi.setText("OCR核心激活失败:" + ret + "\r\n错误信息：" + VehicleConfig.getErrorInfo(ret));
			mTvTishi.setTextColor(Color.BLACK);
			mainLayout.addView(mTvTishi);
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case CAMERA_PHOTO:
			// Request codes other than CAMERA_PHOTO fall through the switch and leave the activity
			// open.
			File imgFile = new File(cameraFielPath);
			// The result code and the intent are ignored; whether the photo file exists decides if
			// recognition runs. If it does not exist, the activity finishes as cancelled.
			if (imgFile.exists()) {
				progress = ProgressDialog.show(EtopCameraRecogActivity.this, "", "正在识别...");
				new Thread(new Runnable() {
					@Override
					public void run() {
						// Locks on vlApi itself, the same object onDestroy locks on, so release
						// cannot happen while recognition runs.
						synchronized (vlApi) {
						if (kernelReleased) {
							return;
						}
						if (recogMode == 1) {
							// The kernel reads the image file directly, with no downscaling,
							// unlike the bitmap path in EtRecogImgActivity.
							int iRet = vlApi.VLRecognizeImageFileW(cameraFielPath);
							driveList.clear();
							if (iRet == 0) {
								for (int i = 0; i < 10; i++) {
									String recogContent = vlApi.VLGetResult(i);
									driveList.add(recogContent);
								}
							}else {
								driveList.add("图像不清晰或图像中未发现行驶证,ErrorCode："+iRet);
							}
						} else {
							// 双面识别
							int iRet = vlApi.VLRecognizeDPImageFile(cameraFielPath);
							driveList.clear();
							if (iRet == 0) {
								for (int i = 0; i < 9; i++) {
									String recogContent = vlApi.VLGetDPResult(i);
									driveList.add(recogContent);
								}
							}else {
								driveList.add("图像不清晰或图像中未发现行驶证,ErrorCode："+iRet);
							}
						}
						}
						// The list is returned with RESULT_OK even when it holds only the error
						// string.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (progress != null) {
									progress.dismiss();
								}
								Intent recogIntent = new Intent();
								recogIntent.putStringArrayListExtra("listResult", driveList);
								setResult(RESULT_OK, recogIntent);
								finish();
							}
						});
					}
				}).start();
			} else {
				setResult(RESULT_CANCELED);
				finish();
			}
			break;
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the path across process death so the file written by the camera can be found once
		// the activity is recreated.
		outState.putString("cameraFielPath", cameraFielPath);
	}
	@Override
	protected void onDestroy() {
		synchronized (vlApi) {
			// The flag is set under the same lock as the release, so a worker that takes the lock
			// afterwards returns without touching the kernel.
			kernelReleased = true;
			vlApi.releaseKernal();
		}
		super.onDestroy();
	}
}
