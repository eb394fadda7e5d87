/*
 * Lets the user pick an image from the gallery, shrinks it to about the screen size and runs
 * vehicle licence recognition on it off the UI thread, then returns the recognised fields to the
 * caller. onCreate activates the recognition kernel and, only if that succeeds, opens the picker.
 * onActivityResult resolves the chosen image to a file path, shows a progress dialog and starts a
 * worker that decodes through getSmallBitmap and calculateInSampleSize, recognises under
 * kernelLock, and posts back to the UI thread to put driveList under "listResult" and finish.
 * kernelLock and kernelReleased are shared with onDestroy, so a worker that runs after the kernel
 * is released skips recognition and posts no result.
 */
package com.minovel.vehicle.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovel.VL.VLCardAPI;
import com.minovel.vehicle.utils.PhotoFromPhotoAlbum;
import com.minovel.vehicle.utils.VehicleConfig;

import java.util.ArrayList;

/**
 * 功能介绍：图片获取行驶证信息
 */
public class EtRecogImgActivity extends Activity {

	/**
	 * Request code used to match the gallery result; any other code reaching onActivityResult
	 * finishes the activity.
	 */
	private static final int IMPORT_PHOTO = 106;
	/**
	 * Filled by the worker and returned as "listResult": ten fields in single-side mode, nine in
	 * double-side mode, or one error string when recognition fails.
	 */
	private ArrayList<String> driveList = new ArrayList<>();
	private ProgressDialog mProgressDialog;
	/**
	 * 1 recognises one side; any other value read from the "recogMode" extra takes the double-side
	 * branch.
	 */
	private int recogMode = 1;
	/**屏幕宽度*/
	private int screenWidth;
	/**屏幕高度*/
	private int screenHeight;
	private VLCardAPI vlApi;
	/**
	 * Guards vlApi between the worker and onDestroy; kernelReleased, written only while holding
	 * it, tells a late worker the kernel is gone.
	 */
	private final Object kernelLock = new Object();
	private boolean kernelReleased;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//获取屏幕尺寸
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		recogMode = getIntent().getIntExtra("recogMode", 1);
		vlApi = VLCardAPI.getVlInstance();
		// A nonzero code means activation failed; the activity then only shows the code and its
		// message and never opens the picker.
		int ret = vlApi.initVLKernal(this);
		if (ret != 0) {
			LinearLayout mainLayout = new LinearLayout(this);
			setContentView(mainLayout);
			TextView mTvTishi = new TextView(this);
			mTvTishi.setText("OCR核心激活失败:" + ret + "\r\n错误信息：" + VehicleConfig.getErrorInfo(ret));
			mTvTishi.setTextColor(Color.BLACK);
			mainLayout.addView(mTvTishi);
		}else {
			String endTime = vlApi.VLGetEndTime();
			Log.e("行驶证", "授权截止日期 ------------- " + endTime);
			//跳转系统相册去选择照片
			Intent wraparound = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
			wraparound.setType("image/*");
			// With no app to handle the pick intent, nothing is started and the activity stays
			// open on an empty screen.
			if (wraparound.resolveActivity(getPackageManager()) != null) {
				startActivityForResult(wraparound, IMPORT_PHOTO);
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null intent finishes without calling setResult, so the caller receives
		// RESULT_CANCELED; the result code itself is not checked.
		if (data == null) {
			finish();
			return;
		}
		switch (requestCode) {
		case IMPORT_PHOTO:
			//获取图片的真实路径
			Uri imageUri = data.getData();
			final String imageFilePath = PhotoFromPhotoAlbum.getRealPathFromUri(EtRecogImgActivity.this, imageUri);
			// The dialog stays up until the Runnable posted by the worker dismisses it.
			mProgressDialog = ProgressDialog.show(EtRecogImgActivity.this, "", "正在识别...");
			new Thread(new Runnable() {

				@Override
				public void run() {
					//按屏幕尺寸压缩图片
					Bitmap driveBitmap = getSmallBitmap(imageFilePath, screenWidth, screenHeight);
					synchronized (kernelLock) {
					// Checked inside the lock, so the kernel cannot be released between this check
					// and the recognition calls.
					if (kernelReleased) {
						return;
					}
					//1为开启识别单面，2为识别双面
					if (recogMode == 1) {
						int iRet = vlApi.VLRecognizeBitmapImage(driveBitmap);
						// Cleared before filling so that only this image's output is returned.
						driveList.clear();
						if (iRet == 0) {
							for (int i = 0; i < 10; i++) {
								String recogContent = vlApi.VLGetResult(i);
								driveList.add(recogContent);
							}
						}else {
							driveList.add("图像不清晰或图像中未发现行驶证,ErrorCode："+iRet);
						}
					}else {
						//双面识别
						int iRet = vlApi.VLRecognizeDPBitmapImage(driveBitmap);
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
					// Posted after the lock is released; finish() runs on the UI thread after
					// setResult, so the caller gets driveList.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (mProgressDialog != null) {
								mProgressDialog.dismiss();
							}
							Intent recogIntent = new Intent();
							recogIntent.putStringArrayListExtra("listResult", driveList);
							setResult(RESULT_OK, recogIntent);
							finish();
						}
					});
				}
			}).start();
			break;
		default:
			finish();
			break;
		}
	}

	/**
	 * 方法说明：获取压缩后的图片
	 */
	public Bitmap getSmallBitmap(String filePath, int reqWidth,int reqHeight) {

		// Two decode passes: the first reads only outWidth and outHeight without allocating
		// pixels, the second decodes at the reduced size.
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options); // 只读取图片尺寸

		options.inSampleSize = calculateInSampleSize(options, reqWidth,reqHeight); // 使用高宽计算sampleSize
		options.inJustDecodeBounds = false; // 读入图片
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inDither = true;

		return BitmapFactory.decodeFile(filePath, options);
	}
	/**
	 * 获取压缩比
	 */
	public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,int reqHeight) {

		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;// 压缩比

		if (height > reqHeight || width > reqWidth) {
			// Example: a 4000x3000 image on a 1080x1920 screen gives heightRatio round(1.5625)=2
			// and widthRatio round(3.70)=4; the smaller, 2, is used, so the image decodes at about
			// 2000x1500.
			final int heightRatio = Math.round((float) height/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			// Taking the smaller ratio keeps at least one side near the requested size; a result
			// of 0, e.g. a 500x2000 image on a 1080x1920 screen, is treated by BitmapFactory as 1.
			inSampleSize = heightRatio < widthRatio ? heightRatio: widthRatio;
		}
		return inSampleSize;
	}
	@Override
	protected void onDestroy() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		synchronized (kernelLock) {
			// Released under the lock, so a worker already recognising finishes first and any
			// later worker sees the flag.
			vlApi.releaseKernal();
			kernelReleased = true;
		}
		super.onDestroy();
	}
}
