/*
 * Runs a camera screen that reads a vehicle license, either automatically from live preview frames
 * or from a gallery photo, and hands the outcome to GetVinActivity. Preview frames reach
 * setPreviewFrame only after the camera reports its sizes. At most one frame at a time is queued
 * on a single worker thread, which runs VLCardAPI line detection and, on a zero code, asks the
 * camera on the UI thread for a full picture. pictureCallback then runs recognition on a new
 * thread, fills the shared listResult, saves the image and starts the next screen. recogMode picks
 * between the mode 1 and mode 2 API calls throughout; onStart initialises the kernel and onDestroy
 * releases it after queued work.
 */
package com.mirotor.antqueen.etop.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.minovel.VL.VLCardAPI;
import com.minovel.camera.CommonCameraView;
import com.minovel.vehicle.utils.DensityUtil;
import com.minovel.vehicle.utils.FullScreenHeightUtil;
import com.minovel.vehicle.utils.MonthNumberUtil;
import com.minovel.vehicle.utils.StatusBarUtil;
import com.minovel.vehicle.utils.StreamUtil;
import com.minovel.vehicle.utils.VehicleConfig;
import com.minovel.vehicle.view.ScanRectView;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.home.GetVinActivity;
import com.mirotor.antqueen.ui.home.fragment.MaintenanceFragment;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One instance handles both clicks on the flash and back controls and the camera's preview frames.
 */
public class VScanActivity extends Activity implements View.OnClickListener,
        CommonCameraView.PreviewFrameListener {
    private FrameLayout mFrameLayout;
    private CommonCameraView mCameraView;
    private TextView mTvHead;
    private ImageView mIvFlash;
    private LinearLayout mLlFlashlight;
    private boolean isFlashOn = false;
    /**
     * Read from the default display in onCreate; screenHeight is later lowered to the resized root
     * layout height when the preview is relatively taller than the screen.
     */
    private int screenWidth, screenHeight;
    private RadioGroup mRadioGroup;
    private RadioButton mRbFront;
    private RadioButton mRbDeputy;
    private boolean mIsIntegrated;
    /**
     * 1 or 2 selects which pair of VLCardAPI detect and recognise calls runs; it comes from the
     * "recogMode" extra (default 1) and is updated by the radio group, and any other value makes
     * detection always miss and recognition produce no entries.
     */
    private int recogMode = 1;
    /**
     * Reused across captures: the recognition thread clears and refills it, then the UI-thread
     * runnable sends it as an extra.
     */
    private ArrayList<String> listResult = new ArrayList<String>();
    private ProgressDialog progressDialog;
    private static final int IMPORT_PHOTO = 10000001;
    private RelativeLayout mRootLayout;
    private TextView mTvTishi;
    /**
     * Preview and picture sizes copied from the camera size callback; detection needs preWidth and
     * preHeight, which are set before the frame listener is registered.
     */
    private int preWidth;
    private int preHeight;
    private int picWidth;
    private int picHeight;
    Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(final byte[] data, Camera camera) {
            // Stopping the preview means no further frames reach setPreviewFrame while recognition
            // runs.
            camera.stopPreview();
            progressDialog = ProgressDialog.show(VScanActivity.this, "",
                    "正在识别...");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Drops the previous capture's entries before this capture fills the list.
                    listResult.clear();
                    int recogCode;
                    if (recogMode == 1) {
                        recogCode = vlApi.VLRecognizePhoto(data, data.length);
                        // A zero code is treated as success: mode 1 reads ten fields by index 0 to
                        // 9, mode 2 reads nine by index 0 to 8, while any other code leaves a
                        // single message with that code as the list's only entry.
                        if (recogCode == 0) {
                            for (int i = 0; i < 10; i++) {
                                listResult.add(vlApi.VLGetResult(i));
                            }
                            Log.e("listResult", listResult.toString());
                        } else {
                            listResult.add("图像不清晰或图像中未发现行驶证,ErrorCode:" + recogCode);
                            Log.e("listResult", "识别失败");
                        }
                    } else if (recogMode == 2) {
                        recogCode = vlApi.VLRecognizeDPPhoto(data, data.length);
                        if (recogCode == 0) {
                            for (int i = 0; i < 9; i++) {
                                listResult.add(vlApi.VLGetDPResult(i));
                            }
                            Log.e("listResult", listResult.toString());
                        } else {
                            listResult.add("图像不清晰或图像中未发现行驶证,ErrorCode:" + recogCode);
                            Log.e("listResult", "识别失败");
                        }
                    }
                    // Stays empty when the save directory is missing, and the empty string is then
                    // what gets passed on as the image path.
                    String imgPath = "";
                    File file = new File(VehicleConfig.saveImgPath);
                    if (file.exists() && file.isDirectory()) {
                        imgPath = new StreamUtil().saveBitmapFile(data,
                                VehicleConfig.saveImgPath, "Vehicle");
                    }
                    final String finalImgPath = imgPath;
                    // Dialog dismissal and starting the next screen run on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }

                            InquiryRecordModel inquiryRecordModel = new InquiryRecordModel(
                                    1);
                            inquiryRecordModel.setVin("");
                            inquiryRecordModel
                                    .setCompressPhotoPath(finalImgPath);

                            // These extras differ from the gallery path in onActivityResult, which
                            // sends "orgPic" and omits "listResult", "imgPath" and "selectMode".
                            Intent intent = new Intent(VScanActivity.this,
                                    GetVinActivity.class);
                            intent.putStringArrayListExtra("listResult",
                                    listResult);
                            intent.putExtra("imgPath", finalImgPath);
                            intent.putExtra("driving_license", true);
                            intent.putExtra("isIntegrated", mIsIntegrated);
                            intent.putExtra("selectMode", 1);
                            intent.putExtra("tag", MaintenanceFragment.tag);
                            intent.putExtra("inquiry_model", inquiryRecordModel);
                            startActivity(intent);
                            // Finishing removes this scanner from the back stack once the result
                            // screen starts.
                            finish();
                        }
                    });
                }
            }).start();
        }
    };

    private VLCardAPI vlApi;
    private ScanRectView mSrvView;
    private TranslateAnimation horizontalAnimation;
    private ImageView mIvScanLine;
    private int[] m_lineX = new int[4];
    private int[] m_lineY = new int[4];
    /**
     * Set on the first successful detection so no later detection can trigger a second capture;
     * onStart clears it.
     */
    private volatile boolean isTakePhoto = false;
    /**
     * Gate for queuing preview frames, written by the frame callback, the detection worker and
     * onStart, so volatile makes each write visible across those threads.
     */
    private volatile boolean isRecogVehicle = true;
    /**
     * 创建一个可重用固定线程数的线程池
     */
    private ThreadPoolExecutor detectLineTPE = new ThreadPoolExecutor(1, 1, 1,
            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucent(this);
        setContentView(R.layout.activity_vehicle_scan);
        // The directory must exist for pictureCallback to save the captured image.
        File file = new File(VehicleConfig.saveImgPath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        mFrameLayout = findViewById(R.id.avs_frame_layout);
        mCameraView = new CommonCameraView(this, screenWidth, screenHeight,
                333);
        mFrameLayout.addView(mCameraView);
        // Extras are read before initView because initView checks a radio button according to
        // recogMode.
        recogMode = getIntent().getIntExtra("recogMode", 1);
        mIsIntegrated = getIntent().getBooleanExtra("isIntegrated", false);
        initView();
        // Must follow initView, which looks up the scan line view being animated.
        startAnimation();
        mCameraView
                .setOnCameraSizeListener((size) -> {
                    if (size != null) {
                        preWidth = size[0];
                        preHeight = size[1];
                        picWidth = size[2];
                        picHeight = size[3];
                        // The frame listener is registered only here, so no detection starts until
                        // the sizes are known.
                        mCameraView.setOnPreviewFrameListener(VScanActivity.this);

                        // For a 1920x1080 preview on a 1080x2340 screen, previewScale is 0.5625
                        // and screenScale about 0.46, so the root layout becomes 1080 / 0.5625 =
                        // 1920 pixels high and screenHeight follows; when previewScale is smaller,
                        // nothing is resized.
                        double previewScale = (double) preHeight
                                / (double) preWidth;
                        double screenScale = (double) screenWidth
                                / (double) screenHeight;
                        if (Math.abs(previewScale - screenScale) > 0.0) {
                            if (previewScale > screenScale) {
                                ViewGroup.LayoutParams layoutParams = mRootLayout
                                        .getLayoutParams();
                                int height = (int) (screenWidth / previewScale);
                                layoutParams.height = height;
                                mRootLayout.setLayoutParams(layoutParams);
                                screenHeight = height;
                            }
                        }
                    } else {
                        // With no sizes the frame listener is never registered, so the screen only
                        // shows the permission hint and never scans.
                        mTvTishi.setText("请开启相机权限！");
                    }
                });
    }

    /**
     * Looks up the views, then positions the hint text, scan line, flash button and radio group
     * around a scan rectangle whose top sits 65dp below marTop and whose height is 1.232 times the
     * screen width.
     */
    private void initView() {
        mSrvView = findViewById(R.id.avs_srv_view);
        mIvScanLine = findViewById(R.id.avs_iv_scanline);
        mTvTishi = findViewById(R.id.avs_tv_tishi);
        mIvFlash = findViewById(R.id.avs_iv_flashlight);
        mTvHead = (TextView) findViewById(R.id.evtl_title_tv_head);
        mLlFlashlight = findViewById(R.id.avs_ll_flashlight);
        mRadioGroup = findViewById(R.id.avs_radiogroup);
        mRbFront = findViewById(R.id.avs_rb_front);
        mRbDeputy = findViewById(R.id.avs_rb_deputy);
        mRootLayout = findViewById(R.id.etop_vehicle_root_layout);

        // 导入照片
        mRbFront.setOnClickListener(v -> {
            Intent selectIntent = new Intent(Intent.ACTION_PICK);
            selectIntent.setType("image/*");
            // 判断是否存在读取图片的Activity
            if (selectIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(selectIntent, IMPORT_PHOTO);
            }
        });

        mTvHead.setText("请扫描行驶证");
        // A 1080 pixel wide screen with a height of 2160 gives 0.5 and a 45dp top margin; with
        // 2340 it gives about 0.46 and 65dp; anything wider than 0.5 gets 25dp.
        double scaleScreen = screenWidth
                / (double) FullScreenHeightUtil.getHeightDpi(this);
        int marTop;
        if (scaleScreen == 0.5) {
            marTop = DensityUtil.dip2px(this, 45);
        } else if (scaleScreen < 0.5) {
            marTop = DensityUtil.dip2px(this, 65);
        } else {
            marTop = DensityUtil.dip2px(this, 25);
        }

        mSrvView.setRectMarTop(marTop);
        // For a 1080 pixel wide screen the rectangle is (int) 1330.56 = 1330 pixels high.
        int rectH = (int) (screenWidth * 1.232);
        int topkMargin = marTop + DensityUtil.dip2px(this, 65);
        int bottomHeight = topkMargin + rectH;
        Log.e("rectHH", rectH + "");
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mTvTishi.measure(spec, spec);
        int measuredWidth = mTvTishi.getMeasuredWidth();
        int measuredHeight = mTvTishi.getMeasuredHeight();
        // 设置提示文字的位置
        int tvMarginKTop = (rectH - measuredWidth) / 2;
        // With rectH 1330, a hint measuring 400 by 50 pixels gives tvMarginKTop 465 and tvheight
        // 175, so its top margin is topkMargin plus 640.
        int tvMarginTop = topkMargin + tvMarginKTop;
        int tvheight = (measuredWidth - measuredHeight) / 2;
        RelativeLayout.LayoutParams lpTiShi = (RelativeLayout.LayoutParams) mTvTishi
                .getLayoutParams();
        lpTiShi.topMargin = tvMarginTop + tvheight;
        mTvTishi.setLayoutParams(lpTiShi);

        // ScanLineView
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvScanLine
                .getLayoutParams();
        // The scan line is 30dp shorter than the rectangle and starts 15dp below its top, leaving
        // 15dp at each end.
        layoutParams.height = rectH - DensityUtil.dip2px(this, 30);
        layoutParams.topMargin = topkMargin + DensityUtil.dip2px(this, 15);
        mIvScanLine.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams lpFlash = (RelativeLayout.LayoutParams) mLlFlashlight
                .getLayoutParams();
        // The flash control sits 50dp above the rectangle's bottom edge.
        lpFlash.topMargin = bottomHeight - DensityUtil.dip2px(this, 50);
        mLlFlashlight.setLayoutParams(lpFlash);
        findViewById(R.id.evtl_title_ib_back).setOnClickListener(this);
        mLlFlashlight.setOnClickListener(this);
        // Done before the group listener is attached, so it only mirrors recogMode and does not
        // change it.
        if (recogMode == 1) {
            mRbFront.setChecked(true);
            mRbDeputy.setChecked(false);
        } else {
            mRbFront.setChecked(false);
            mRbDeputy.setChecked(true);
        }
        RelativeLayout.LayoutParams lpRadio = (RelativeLayout.LayoutParams) mRadioGroup
                .getLayoutParams();
        // The radio group starts right at the rectangle's bottom edge.
        lpRadio.topMargin = bottomHeight;
        mRadioGroup.setLayoutParams(lpRadio);
        mRadioGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup,
                                                 int checkId) {
                        if (checkId == R.id.avs_rb_front) {
                            recogMode = 1;
                        } else if (checkId == R.id.avs_rb_deputy) {
                            recogMode = 2;
                        }
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resetting both flags lets scanning restart every time the screen becomes visible again.
        isTakePhoto = false;
        isRecogVehicle = true;
        vlApi = VLCardAPI.getVlInstance();
        // The kernel is initialised on every start; a nonzero code shows the code with its message
        // and releases the kernel, and the expiry check runs only after a zero code.
        int stateCode = vlApi.initVLKernal(this);
        if (stateCode != 0) {
            mTvTishi.setText("OCR核心激活失败 ------ " + stateCode + "\r\n错误信息："
                    + VehicleConfig.getErrorInfo(stateCode));
            vlApi.releaseKernal();
        } else {
            getStopData();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.avs_ll_flashlight) {
            isFlashOn = !isFlashOn;
            // Passes 3 when switching on and 2 when switching off; when the camera returns false
            // the icon is left unchanged and a toast is shown.
            boolean isSupportFlash = mCameraView.alterFlash(isFlashOn ? 3 : 2);
            if (isSupportFlash) {
                mIvFlash.setBackgroundResource(isFlashOn ? R.mipmap.etop_vehicle_flash_on : R.mipmap.etop_vehicle_flash_off);
            } else {
                Toast.makeText(VScanActivity.this, "当前设备不支持闪光灯", Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (viewId == R.id.evtl_title_ib_back) {
            finish();
        }
    }

    /**
     * 实现扫描线左右滚动的动画
     */
    private void startAnimation() {
        // Slides the line from 41% left to 41% right of its parent over 2000 ms, reversing
        // direction each cycle with no end.
        horizontalAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -0.41f, Animation.RELATIVE_TO_PARENT,
                0.41f, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        horizontalAnimation.setDuration(2000);
        horizontalAnimation.setRepeatMode(Animation.REVERSE);
        horizontalAnimation.setRepeatCount(TranslateAnimation.INFINITE);
        mIvScanLine.startAnimation(horizontalAnimation);
        mIvScanLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPreviewFrame(final byte[] data) {
        // Clearing the flag before queuing keeps at most one frame waiting; frames that arrive
        // meanwhile are dropped until the worker reopens the gate.
        if (isRecogVehicle) {
            isRecogVehicle = false;
            // 子线程中执行，循环去识别行驶证
            detectLineTPE.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (this) {
                        recogVehicleLicense(data);
                    }
                }
            });
        }
    }

    /**
     * 识别行驶证四个角点，如果识别到就抓拍
     */
    private void recogVehicleLicense(final byte[] frameData) {
        if (vlApi != null) {
            // Starting at 1 makes an unrecognised mode count as a miss, so scanning continues.
            int detectCode = 1;
            if (recogMode == 1) {
                // m_lineX and m_lineY are filled in place and reused on every call.
                detectCode = vlApi.VLDetectLine(frameData, preWidth, preHeight,
                        m_lineX, m_lineY);
            } else if (recogMode == 2) {
                detectCode = vlApi.VLDPDetectLine(frameData, preWidth,
                        preHeight, m_lineX, m_lineY);
            }

            // The overlay is refreshed after every attempt, whether or not detection succeeded.
            mSrvView.setLines(preHeight, preWidth, m_lineX, m_lineY);
            // On success isRecogVehicle stays false so no more frames are queued, and the capture
            // request and scan line removal run on the UI thread.
            if (detectCode == 0 && !isTakePhoto) { // 识别到，抓拍照片
                isRecogVehicle = false;
                isTakePhoto = true;
                runOnUiThread(() -> {
                    mCameraView.setTakePicture(pictureCallback);
                    if (horizontalAnimation != null) {
                        horizontalAnimation.cancel();
                        mIvScanLine.clearAnimation();
                        mIvScanLine.invalidate();
                        mIvScanLine.setVisibility(View.GONE);
                    }
                });
            } else {
                // On a miss the gate reopens, so the next preview frame gets queued.
                isRecogVehicle = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The kernel is released on the worker thread, after any queued detection.
        if (detectLineTPE != null && !detectLineTPE.isShutdown()) {
            detectLineTPE.execute(new Runnable() {
                @Override
                public void run() {
                    vlApi.releaseKernal();
                }
            });
            // Shutdown still lets the queued detection and release tasks finish while accepting no
            // new ones.
            detectLineTPE.shutdown();
        }
        super.onDestroy();
    }

    /**
     * 判断授权是否已经到期
     */
    private void getStopData() {
        // Expects at least three dash-separated integer parts (year, month, day); anything else
        // throws while parsing.
        String endTime = vlApi.VLGetEndTime();
        String[] time = endTime.split("-");
        int year1 = Integer.parseInt(time[0] + "");
        int month1 = Integer.parseInt(time[1] + "");
        int day1 = Integer.parseInt(time[2] + "");

        Time timeSystem = new Time();
        timeSystem.setToNow(); // 取得系统时间。
        int year = timeSystem.year; // 获取系统年份
        // Time.month counts from zero, hence the +1 to compare with the parsed month.
        int month = timeSystem.month + 1;
        int day = timeSystem.monthDay; // 获取系统日期

        if ((year1 == year) && (month1 == month)) {
            // End day 20 with today the 15th gives 6, so the warning shows; it appears only for
            // results from 0 to 7.
            int endDay = day1 - day + 1;
            if ((endDay <= 7) && (endDay >= 0)) {
                Toast.makeText(this, "授权将于" + endDay + "天后到期", Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (year1 == year && (month1 - month) == 1 && day1 < 7) {
            // With 30 days returned for the current month, end day 3 and today the 28th, 30 + 3 -
            // 28 + 1 = 6 and the warning shows.
            MonthNumberUtil util = new MonthNumberUtil();
            int days = util.getDays(year, month);
            int endDay = days + day1 - day + 1;

            if ((endDay <= 7) && (endDay >= 0)) {
                Toast.makeText(this, "授权将于" + endDay + "天后到期", Toast.LENGTH_SHORT)
                        .show();
            }
        } else if ((year1 - year) == 1 && month1 == 1 && day1 < 7) {
            // With end day 2 and today the 29th, 2 + 32 - 29 = 5 and the warning shows.
            int endDay = day1 + 32 - day;
            if ((endDay <= 7) && (endDay >= 0)) {
                Toast.makeText(this, "授权将于" + endDay + "天后到期", Toast.LENGTH_SHORT)
                        .show();
            }
        }

    }

    /**
     * Set on the UI thread before the import thread starts and read inside it.
     */
    Uri imageFileUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMPORT_PHOTO) {
            // Null data, as when the picker returns nothing, leaves the scanner open with no
            // action.
            if (data != null) {
                imageFileUri = data.getData();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String[] importImagePath = { MediaStore.Images.Media.DATA };
                        // The DATA column lookup runs off the UI thread.
                        Cursor cursor = getContentResolver().query(
                                imageFileUri, importImagePath, null, null, null);
                        String imageFilePath;
                        if (cursor != null) {
                            try {
                                int columnIndex = cursor
                                        .getColumnIndex(importImagePath[0]);
                                // Becomes null when the cursor has no rows or lacks the column,
                                // and then no screen is started.
                                imageFilePath = cursor.moveToFirst() && columnIndex >= 0
                                        ? cursor.getString(columnIndex) : null;
                            } finally {
                                cursor.close();
                            }
                        } else {
                            // Without a cursor the URI's own path is used as the file path.
                            imageFilePath = imageFileUri.getPath();
                        }
                        if ((imageFilePath != null)
                                && (imageFilePath.length() != 0)) {
                            InquiryRecordModel inquiryRecordModel = new InquiryRecordModel(
                                    1);
                            inquiryRecordModel.setVin("");
                            inquiryRecordModel
                                    .setCompressPhotoPath(imageFilePath);

                            // No recognition runs on this path; only the file path goes on as
                            // "orgPic" for the next screen.
                            Intent intent = new Intent(VScanActivity.this,
                                    GetVinActivity.class);
                            intent.putExtra("orgPic", imageFilePath);
                            intent.putExtra("tag", MaintenanceFragment.tag);
                            intent.putExtra("driving_license", true);
                            intent.putExtra("isIntegrated", mIsIntegrated);
                            intent.putExtra("inquiry_model", inquiryRecordModel);
                            startActivity(intent);
                            finish();
                        }
                    }
                }).start();
            }
        } else {
            // Any other request code is only logged.
            Log.w("EtVinScanActivity", "取消在这里么");
        }
    }
}
