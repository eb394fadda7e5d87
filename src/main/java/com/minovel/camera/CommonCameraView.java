/*
 * Hosts the camera preview on a SurfaceView and manages one camera for it: opening the camera when
 * the surface is created, choosing preview and picture sizes, focus mode and display rotation,
 * then starting the preview and forwarding every frame to a PreviewFrameListener. The
 * CameraSizeListener learns the chosen sizes, or gets null if the camera could not be opened.
 * Callers can then zoom, change the flash, take pictures and restart the preview through
 * setPreviewCamera. The mCamera field is shared by every method, and surfaceDestroyed releases it
 * and stops the focus timer.
 */
package com.minovel.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.ShutterCallback;
import android.hardware.Camera.Size;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")
public class CommonCameraView extends SurfaceView implements SurfaceHolder.Callback, PreviewCallback {
	private final String TAG = "CommonCameraView";

	public static final int HIGH = 111;//高
	public static final int MEDIUM = 222;//中
	public static final int LOW = 333;//低

	private Activity activity;

	private SurfaceHolder mHolder;

	private int surfaceWidth;
	private int surfaceHeight;

	private Camera mCamera;
	private Parameters parameters;

	/**
	 * Holds HIGH, MEDIUM or LOW. It picks the preview height band and which of high, medium or low
	 * becomes the picture size.
	 */
	private int cameraSizeGrade;

	private int preWidth;
	private int preHeight;
	private int pictureWidth;
	private int pictureHeight;

	/**
	 * These are the candidate picture sizes for each grade, filled by initCameraParam from the
	 * adapted picture list.
	 */
	private Size high;
	private Size medium;
	private Size low;

	/**
	 * alterFlash indexes this array, so 0 is auto, 1 is on, 2 is off and 3 is torch.
	 */
	private String flashModels[] = { Parameters.FLASH_MODE_AUTO, Parameters.FLASH_MODE_ON, Parameters.FLASH_MODE_OFF, Parameters.FLASH_MODE_TORCH };

	public PreviewFrameListener listener;

	private boolean isOnShutter = false;

	/**
	 * 是否支持自动对焦
	 */
	private boolean mAutoFocus = false;
	/**
	 * The timer drives periodic autofocus. It is replaced rather than reused, because a cancelled
	 * Timer rejects new tasks.
	 */
	private Timer mTimer = new Timer();

	/**
	 * 设置摄像头尺寸的监听
	 * 
	 * @param cameraSizeListener
	 */
	public void setOnCameraSizeListener(CameraSizeListener cameraSizeListener) {
		this.cameraSizeListener = cameraSizeListener;
	}

	public CameraSizeListener cameraSizeListener;

	/**
	 * Receives {preWidth, preHeight, pictureWidth, pictureHeight} after a successful setup, or
	 * null when opening the camera fails.
	 */
	public interface CameraSizeListener {
		public void setCameraSize(int cameraSize[]);
	}

	/**
	 * The context is cast to Activity, so it must be one; getPreviewRotateDegree needs its window
	 * manager. The width and height are used only to adapt the candidate sizes.
	 */
	public CommonCameraView(Context context, int surfaceWidth, int surfaceHeight, int cameraSizeGrade) {
		super(context);
		activity = (Activity) context;
		this.surfaceWidth = surfaceWidth;
		this.surfaceHeight = surfaceHeight;
		this.cameraSizeGrade = cameraSizeGrade;
		mHolder = getHolder();
		mHolder.addCallback(this);
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// The camera may already be open if setPreviewCamera opened it, so only parameter setup
		// runs again.
		if (mCamera == null) {
			try {
				mCamera = Camera.open();
				mCamera.setPreviewDisplay(holder);
			} catch (Exception exception) {
				exception.printStackTrace();
				if (mCamera != null) {
					mCamera.release();
					mCamera = null;
				}
				// A null size array is how callers learn the camera is unavailable.
				if (cameraSizeListener != null) {
					cameraSizeListener.setCameraSize(null);
				}
				Log.e(TAG, "提示相机权限为打开");
				return;
			}
		}
		initCameraParam();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		mTimer.cancel();
		if (mCamera != null) {
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}

	/**
	 * mCamera must be non-null here. The method picks the sizes, focus mode and rotation, starts
	 * the preview, notifies the size listener, and may start timed autofocus.
	 */
	public void initCameraParam() {
		Parameters parameters = mCamera.getParameters();
		// 获取摄像头支持的预览尺寸
		List<Size> previewList = parameters.getSupportedPreviewSizes();
		// 获取摄像头支持的照片尺寸
		List<Size> pictureList = parameters.getSupportedPictureSizes();
		AdapterSizeUtil cameraAdapter = new AdapterSizeUtil();
		/**
		 * 预览尺寸设置
		 */
		List<Size> previewSizeList = cameraAdapter.getAdapterPreviewSize(previewList, surfaceWidth, surfaceHeight);
		if (previewSizeList != null && previewSizeList.size() > 0) {
			if (previewSizeList.size() > 1) {
				// The loop keeps the first size whose height is in the grade's band (900 to 1300
				// for HIGH, 600 to 900 otherwise). If no height matches, the last size in the list
				// wins. For example, with heights 480, 720 and 1080 and grade MEDIUM, it picks
				// 720.
				for (Size cs : previewSizeList) {
					if (cameraSizeGrade == HIGH) {
						if (cs.height > 900 && cs.height < 1300) {
							preWidth = cs.width;
							preHeight = cs.height;
							break;
						} else {
							preWidth = cs.width;
							preHeight = cs.height;
						}
					} else {
						if (cs.height > 600 && cs.height < 900) {
							preWidth = cs.width;
							preHeight = cs.height;
							break;
						} else {
							preWidth = cs.width;
							preHeight = cs.height;
						}
					}
				}
			} else {
				preWidth = previewSizeList.get(0).width;
				preHeight = previewSizeList.get(0).height;
			}
		}

		/**
		 * 照片尺寸设置
		 */
		List<Size> pictureSizeList = cameraAdapter.getAdapterPictureSize(pictureList, surfaceWidth, surfaceHeight);
		// Preview and picture sizes are only applied when the adapted picture list is non-empty.
		if (pictureSizeList != null && pictureSizeList.size() > 0) {
			if (pictureSizeList.size() == 1) {
				high = pictureSizeList.get(0);
				medium = pictureSizeList.get(0);
				low = pictureSizeList.get(0);
			} else if (pictureSizeList.size() == 2) {
				high = pictureSizeList.get(0);
				medium = pictureSizeList.get(1);
				low = pictureSizeList.get(1);
			} else if (pictureSizeList.size() == 3) {
				high = pictureSizeList.get(0);
				medium = pictureSizeList.get(1);
				low = pictureSizeList.get(2);
			} else if (pictureSizeList.size() > 3) {
				// For each band, only the first size found is kept: 3000 to 4000 goes to high,
				// 2000 to 3000 to medium, and 1000 to 2000 to low.
				for (Size size : pictureSizeList) {
					if (size.height > 3000 && size.height < 4000) {
						if (high == null) {
							high = size;
						}
					} else if (size.height > 2000 && size.height < 3000) {
						if (medium == null) {
							medium = size;
						}
					} else if (size.height > 1000 && size.height < 2000) {
						if (low == null) {
							low = size;
						}
					}
				}

				// If nothing falls in the high band, the first two entries become high and medium,
				// replacing any banded medium.
				if (high == null) {
					high = pictureSizeList.get(0);
					medium = pictureSizeList.get(1);
				}

				if (medium == null) {
					// For example, 5 sizes give (5+1)*0.5 = 3, so index 3 is used.
					int middle = (int) ((pictureSizeList.size() + 1) * 0.5);
					medium = pictureSizeList.get(middle);
				}

				if (low == null) {
					low = pictureSizeList.get(pictureSizeList.size() - 1);
				}
			}

			// A grade other than the three constants leaves the picture size fields unchanged.
			switch (cameraSizeGrade) {
			case HIGH:
				pictureWidth = high.width;
				pictureHeight = high.height;
				break;
			case MEDIUM:
				pictureWidth = medium.width;
				pictureHeight = medium.height;
				break;
			case LOW:
				pictureWidth = low.width;
				pictureHeight = low.height;
				break;
			}
			
			parameters.setPreviewSize(preWidth, preHeight);
			parameters.setPictureSize(pictureWidth, pictureHeight);
		}

		// 设置照片格式为JPEG
		parameters.setPictureFormat(ImageFormat.JPEG);

		Log.e("previewSize", "preWidth:" + preWidth + ",preHeight:" + preHeight);
		Log.e("pictureSize", "pictureWidth:" + pictureWidth + ",pictureHeight:" + pictureHeight);

		List<String> focusModes = parameters.getSupportedFocusModes();
		// Continuous picture focus is preferred. Only plain auto focus sets mAutoFocus, which
		// starts the timer below.
		if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
		} else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
			mAutoFocus = true;
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
		}
		int degree = getPreviewRotateDegree();
		// 设置摄像头 图像传感器的角度、方向
		mCamera.setDisplayOrientation(degree);
		mCamera.setPreviewCallback(this);
		mCamera.setParameters(parameters);
		mCamera.startPreview();
		if (cameraSizeListener != null) {
			cameraSizeListener.setCameraSize(new int[] { preWidth, preHeight, pictureWidth, pictureHeight });
		}

		// Every 2500 ms the timer cancels any pending focus and triggers a new one.
		// RuntimeExceptions from the camera are logged so the timer thread keeps running.
		if (mAutoFocus) {
			mTimer.cancel();
			mTimer = new Timer();
			mTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					if (mCamera != null) {
						try {
							mCamera.cancelAutoFocus();
							mCamera.autoFocus(null);
						} catch (RuntimeException re) {
							Log.e(TAG, "对焦异常！");
						}
					}
				}
			}, 0, 2500);
		}

	}

	/**
	 * The method combines display rotation with the sensor orientation. For the back branch,
	 * orientation 90 and ROTATION_0 give (90-0+360)%360 = 90.
	 */
	private int getPreviewRotateDegree() {

		int phoneDegree = 0;
		int phoneRotate = activity.getWindowManager().getDefaultDisplay().getOrientation();
		switch (phoneRotate) {
		case Surface.ROTATION_0:
			phoneDegree = 0;
			break;
		case Surface.ROTATION_90:
			phoneDegree = 90;
			break;
		case Surface.ROTATION_180:
			phoneDegree = 180;
			break;
		case Surface.ROTATION_270:
			phoneDegree = 270;
			break;
		default:
			break;
		}

		int result;
		CameraInfo info = new CameraInfo();

		// This branch adds the angles and then mirrors the result. For example, orientation 270
		// and ROTATION_90 give (270+90)%360 = 0, then (360-0)%360 = 0.
		if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
			Camera.getCameraInfo(1, info);
			result = (info.orientation + phoneDegree) % 360;
			result = (360 - result) % 360;
		} else {
			Camera.getCameraInfo(0, info);
			result = (info.orientation - phoneDegree + 360) % 360;
		}
		return result;
	}

	/**
	 * 拖动 Seekbar 显示焦距
	 * 
	 * @param progress
	 *            进度
	 */
	public void setSeekNumber(int progress) {
		parameters = mCamera.getParameters();
		if (parameters != null) {
			int maxZoom = parameters.getMaxZoom();
			// Progress is scaled from a 0 to 20 range onto 0 to maxZoom with integer division. For
			// example, maxZoom 30 and progress 10 give 15.
			int p = (maxZoom * progress) / 20;
			Log.e(progress + "", p + "");
			parameters.setZoom(p);
			mCamera.setParameters(parameters);
		}
	}

	public void setOnShutter(boolean isOnShutter) {
		this.isOnShutter = isOnShutter;
	}

	/**
	 * 获取图片
	 * 
	 * @param pictureCallback
	 */
	public void setTakePicture(final PictureCallback pictureCallback) {
		// Before shooting, the focus mode is switched to plain auto focus when it is supported.
		if (mCamera != null) {
			// 拍照前切换为自动对焦模式
			Parameters parameters = mCamera.getParameters();
			List<String> focusModes = parameters.getSupportedFocusModes();
			if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}
			mCamera.setParameters(parameters);
			
			//相机对焦
			if (!getSystemModel().contains("MI")) {
				mCamera.autoFocus(new AutoFocusCallback() {

					@Override
					public void onAutoFocus(boolean success, Camera camera) {
						// The shutter callback, and with it the tone, is passed only when
						// setOnShutter(true) was called.
						mCamera.takePicture(isOnShutter ? shutterCallback : null, null, pictureCallback);
					}
				});
			} else {
				mCamera.takePicture(isOnShutter ? shutterCallback : null, null, pictureCallback);
			}
		}
	}

	public String getSystemModel() {
		return Build.MODEL;
	}

	/**
	 * 快门声音
	 */
	private ShutterCallback shutterCallback = new ShutterCallback() {
		private ToneGenerator toneGenerator;

		public void onShutter() {
			// One tone generator is created on the first shutter event and reused, at volume 0.
			if (toneGenerator == null) {
				toneGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM, 0);
			}
			toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP);
		}
	};

	/**
	 * 传递预览帧数据
	 */
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (listener != null) {
			listener.setPreviewFrame(data);
		}
	}

	/**
	 * 预览帧数据的监听
	 * 
	 * @param listener
	 *            listener
	 */
	public void setOnPreviewFrameListener(PreviewFrameListener listener) {
		this.listener = listener;
	}

	public interface PreviewFrameListener {
		public void setPreviewFrame(byte[] data);
	}

	/**
	 * The method restarts the preview, for example after a picture, on an open camera. If the
	 * camera was released, it reopens the camera the same way surfaceCreated does.
	 */
	public void setPreviewCamera() {

		// Continuous picture focus is restored here because setTakePicture switched the mode to
		// auto.
		if (mCamera != null) {
			mCamera.startPreview();
			Parameters parameters = mCamera.getParameters();
			List<String> focusModes = parameters.getSupportedFocusModes();
			if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			}
			mCamera.setParameters(parameters);
			mCamera.setPreviewCallback(this);
		} else {
			try {
				mHolder = getHolder();
				mHolder.addCallback(this);
				mCamera = Camera.open();
				mCamera.setPreviewDisplay(mHolder);
			} catch (Exception exception) {
				exception.printStackTrace();
				if (mCamera != null) {
					mCamera.release();
					mCamera = null;
				}
				if (cameraSizeListener != null) {
					cameraSizeListener.setCameraSize(null);
				}
				Log.e(TAG, "提示相机权限为打开");
				return;
			}
			initCameraParam();
		}
	}

	/**
	 * 切换闪光灯模式
	 */
	public boolean alterFlash(int types) {
		Parameters mParameters = mCamera.getParameters();
		boolean mIsFlash = false;
		if (this.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
			mIsFlash = true;
			// The types argument must be 0 to 3, the index into flashModels.
			mParameters.setFlashMode(flashModels[types]);
			mCamera.setParameters(mParameters);
		} else {
			mIsFlash = false;
		}
		return mIsFlash;
	}
}
