/*
 * Scans a vehicle license through the live camera preview, then takes a full photo, recognizes it
 * with VLCardAPI and returns the field strings and saved image path to the caller through
 * setResult. onCreate builds the camera view and fits the layout. onStart activates the
 * recognition kernel. Preview frames reach setPreviewFrame, which hands at most one frame at a
 * time to a single-thread executor for edge detection. When detection succeeds, the UI thread
 * takes a picture, and pictureCallback recognizes it on a new thread and finishes the activity.
 * The volatile flags isRecogVehicle and isTakePhoto gate this path, and recogMode, set from the
 * intent or the radio group, picks front-page or page-two calls at every step.
 */
package com.minovel.vehicle.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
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
import com.minovel.vehicle.R;
import com.minovel.vehicle.utils.DensityUtil;
import com.minovel.vehicle.utils.FullScreenHeightUtil;
import com.minovel.vehicle.utils.MonthNumberUtil;
import com.minovel.vehicle.utils.StatusBarUtil;
import com.minovel.vehicle.utils.StreamUtil;
import com.minovel.vehicle.utils.VehicleConfig;
import com.minovel.vehicle.view.ScanRectView;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 行驶证扫描识别界面
 */
public class VehicleScanActivity extends Activity implements View.OnClickListener, CommonCameraView.PreviewFrameListener{

    private TextView mTvHead;
    private ImageView mIvScanLine;
    private TextView mTvTishi;
    private ImageView mIvFlash;
    private boolean isFlashOn = false;
    private RadioGroup mRadioGroup;
    private RadioButton mRbFront, mRbDeputy;
    /**
     * Kept as a field so the infinite scan-line animation can be cancelled once a photo is
     * triggered.
     */
    TranslateAnimation horizontalAnimation;

    /**
     * Preview and picture sizes stay 0 until the camera size callback fills them, and that same
     * callback registers the frame listener, so detection never runs with zero sizes.
     */
    private int preWidth;
    private int preHeight;
    private int picWidth;
    private int picHeight;
    private int screenWidth;
    private int screenHeight;
    private FrameLayout mFrameLayout;
    private CommonCameraView mCameraView;
    private ScanRectView mSrvView;

    private int recogMode = 1;   //识别模式默认是正面，1-正面  2-副页
    private ProgressDialog progressDialog;
    /**
     * Cleared and refilled on the recognition thread for each photo, then read on the UI thread
     * when building the result intent.
     */
    private ArrayList<String> listResult = new ArrayList<String>();
    private VLCardAPI vlApi;

    /**
     * Stops the preview and shows a blocking progress dialog, then runs recognition on a separate
     * thread so the UI thread is not held during the call.
     */
    Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(final byte[] data, Camera camera) {
            camera.stopPreview();
            progressDialog = ProgressDialog.show(VehicleScanActivity.this, "", "正在识别...");

            new Thread(new Runnable() {
                @Override
                public void run() {
                    listResult.clear();
                    if (recogMode == 1) {
                        int recogCode = vlApi.VLRecognizePhoto(data, data.length);

                        if (recogCode == 0) {
                            // A successful front-page recognition yields 10 fields, indices 0 to
                            // 9; on failure the list instead holds one message with the error
                            // code.
                            for (int i = 0; i < 10; i++) {
                                listResult.add(vlApi.VLGetResult(i));
                            }
                            Log.e("listResult", listResult.toString());
                        } else {
                            listResult.add("图像不清晰或图像中未发现行驶证,ErrorCode:" + recogCode);
                            Log.e("listResult", "识别失败");
                        }
                    } else if (recogMode == 2) {
                        int recogCode = vlApi.VLRecognizeDPPhoto(data, data.length);

                        if (recogCode == 0) {
                            // Page-two recognition reads 9 fields, indices 0 to 8.
                            for (int i = 0; i < 9; i++) {
                                listResult.add(vlApi.VLGetDPResult(i));
                            }
                            Log.e("listResult", listResult.toString());
                        } else {
                            listResult.add("图像不清晰或图像中未发现行驶证,ErrorCode:" + recogCode);
                            Log.e("listResult", "识别失败");
                        }
                    }
                    // Stays empty when the save directory does not exist, so the caller then
                    // receives an empty path instead of a file path.
                    String imgPath = "";
                    File file = new File(VehicleConfig.saveImgPath);
                    if (file.exists() && file.isDirectory()) {
                        imgPath = new StreamUtil().saveBitmapFile(data, VehicleConfig.saveImgPath, "Vehicle");
                    }

                    final String finalImgPath = imgPath;
                    // Dismissing the dialog, setting the result and finishing must happen on the
                    // UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }

                            Intent intent = new Intent();
                            intent.putStringArrayListExtra("listResult", listResult);
                            intent.putExtra("imgPath", finalImgPath);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
            }).start();
        }
    };
    private RelativeLayout mRootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucent(this);
        setContentView(R.layout.activity_vehicle_scan);

        // Created up front so pictureCallback can save the photo; if creation fails, its existence
        // check skips saving.
        File file = new File(VehicleConfig.saveImgPath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }

        screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();

        mFrameLayout = (FrameLayout) findViewById(R.id.avs_frame_layout);
        mCameraView = new CommonCameraView(this, screenWidth, screenHeight, CommonCameraView.LOW);
        mFrameLayout.addView(mCameraView);
        // Read before initView so the radio buttons start on the requested page.
        recogMode = getIntent().getIntExtra("recogMode", 1);

        initView();

        startAnimation();

        mCameraView.setOnCameraSizeListener(new CommonCameraView.CameraSizeListener() {
            @Override
            public void setCameraSize(int[] size) {
                // A null size array is treated as no camera access, and only the permission hint
                // is shown.
                if (size != null) {
                    // Array order is preview width, preview height, picture width, picture height.
                    preWidth = size[0];
                    preHeight = size[1];
                    picWidth = size[2];
                    picHeight = size[3];

                    mCameraView.setOnPreviewFrameListener(VehicleScanActivity.this);

                    //设置的Preview可能与屏幕的高宽比例不一致，按比例切割
                    double pre = (double) preHeight / preWidth;
                    // Compares preview height/width against screen width/height; any difference
                    // counts, but only a preview ratio above the screen ratio resizes the root
                    // layout. Example: preview 1920x1080 gives 0.5625, screen 1080x2160 gives 0.5,
                    // so the height becomes 1080 / 0.5625 = 1920 and screenHeight is updated to
                    // match.
                    double screen = (double) screenWidth / screenHeight;
                    double d = Math.abs(pre - screen);

                    if (d > 0) {
                        //因摄像头源，本身不变形，只有红框是变形的
                        if (pre > screen) {
                            ViewGroup.LayoutParams layoutParams = mRootLayout.getLayoutParams();
                            int height = (int) (screenWidth / pre);
                            layoutParams.height = height;
                            mRootLayout.setLayoutParams(layoutParams);
                            screenHeight = height;
                        }
                    }
                } else {
                    mTvTishi.setText("请开启相机权限！");
                }
            }
        });
    }

    /**
     * Finds the views and places the prompt, scan line, flashlight button and radio group relative
     * to a guide rectangle whose height is 1.232 times the screen width.
     */
    private void initView() {
        mSrvView = (ScanRectView) findViewById(R.id.avs_srv_view);
        mIvScanLine = (ImageView) findViewById(R.id.avs_iv_scanline);
        mTvTishi = (TextView) findViewById(R.id.avs_tv_tishi);
        mIvFlash = (ImageView) findViewById(R.id.avs_iv_flashlight);
        mTvHead = (TextView) findViewById(R.id.evtl_title_tv_head);
        mLlFlashlight = (LinearLayout) findViewById(R.id.avs_ll_flashlight);
        mRadioGroup = (RadioGroup) findViewById(R.id.avs_radiogroup);
        mRbFront = (RadioButton) findViewById(R.id.avs_rb_front);
        mRbDeputy = (RadioButton) findViewById(R.id.avs_rb_deputy);
        mRootLayout = (RelativeLayout) findViewById(R.id.etop_vehicle_root_layout);

        mTvHead.setText("请扫描行驶证");
        int marTop = 0;
        //根据手机屏幕宽度/dpi适配红框上距顶部距离，
        double scaleScreen = (double) screenWidth / FullScreenHeightUtil.getHeightDpi(this);
        // The ratio of screen width to FullScreenHeightUtil.getHeightDpi picks the top margin:
        // exactly 0.5 gives 45dp, below 0.5 gives 65dp, anything above gives 25dp.
        if (scaleScreen == 0.5) {
            marTop = DensityUtil.dip2px(this, 45);
        } else if(scaleScreen < 0.5) {
            marTop = DensityUtil.dip2px(this, 65);
        } else {
            marTop = DensityUtil.dip2px(this, 25);
        }
        mSrvView.setRectMarTop(marTop);

        // Example: a 1080-pixel-wide screen gives rectH = 1330; the rectangle starts 65dp below
        // marTop and bottomHeight marks its lower edge.
        int rectH = (int) (screenWidth * 1.232);
        int topkMargin = marTop + DensityUtil.dip2px(this, 65);
        int bottomHeight = rectH + topkMargin;
        Log.e("rectHH", rectH + "");
        // UNSPECIFIED specs let the prompt report its natural size before layout has run.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mTvTishi.measure(w, h);
        int measuredWidth = mTvTishi.getMeasuredWidth();
        int measuredHeight = mTvTishi.getMeasuredHeight();
        // Centers the prompt's measured width along the rectangle height, then adds half the
        // width-height difference of the view to the top margin.
        int tvMarginKTop = (rectH - measuredWidth)/2;
        int tvMarginTop = topkMargin + tvMarginKTop;
        int tvheight = (measuredWidth - measuredHeight)/2;
        RelativeLayout.LayoutParams lpTiShi = (RelativeLayout.LayoutParams) mTvTishi.getLayoutParams();
        lpTiShi.topMargin = tvMarginTop + tvheight;
        mTvTishi.setLayoutParams(lpTiShi);

        //设置扫描线位置
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvScanLine.getLayoutParams();
        // The scan line is inset 15dp at the top and 15dp at the bottom of the rectangle, 30dp in
        // total.
        layoutParams.height = rectH - DensityUtil.dip2px(this, 30);
        layoutParams.topMargin = topkMargin + DensityUtil.dip2px(this, 15);
        mIvScanLine.setLayoutParams(layoutParams);
        //设置闪关灯位置
        RelativeLayout.LayoutParams lpFlash = (RelativeLayout.LayoutParams) mLlFlashlight.getLayoutParams();
        // The flashlight button sits 50dp above the rectangle's lower edge, and the radio group
        // starts right at it.
        lpFlash.topMargin = bottomHeight - DensityUtil.dip2px(this, 50);
        mLlFlashlight.setLayoutParams(lpFlash);

        findViewById(R.id.evtl_title_ib_back).setOnClickListener(this);
        mLlFlashlight.setOnClickListener(this);

        // Any mode other than 1 checks the page-two button.
        if (recogMode == 1) {
            mRbFront.setChecked(true);
            mRbDeputy.setChecked(false);
        } else {
            mRbFront.setChecked(false);
            mRbDeputy.setChecked(true);
        }

        RelativeLayout.LayoutParams lpRadio = (RelativeLayout.LayoutParams) mRadioGroup.getLayoutParams();
        lpRadio.topMargin = bottomHeight;
        mRadioGroup.setLayoutParams(lpRadio);
        // Changing the page only switches recogMode; a detection or recognition already queued
        // reads the new value when it runs.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                if (checkId ==R.id.avs_rb_front) {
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

        // Resetting both gates here lets detection resume when the activity returns to the
        // foreground after a photo was triggered.
        isTakePhoto = false;
        isRecogVehicle = true;
        //-------------vl----
        vlApi = VLCardAPI.getVlInstance();
        // A nonzero code shows the error text and releases the kernel; the expiry check runs only
        // after a successful activation.
        int stateCode = vlApi.initVLKernal(this);
        if (stateCode != 0) {
            mTvTishi.setText("OCR核心激活失败 ------ " + stateCode + "\r\n错误信息：" + VehicleConfig.getErrorInfo(stateCode));
            vlApi.releaseKernal();
        } else {
            //判断授权期限
            getStopData();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.avs_ll_flashlight) {
            isFlashOn = !isFlashOn;
            // Mode 3 is passed to turn the flash on and 2 to turn it off; a false result shows a
            // toast and leaves the icon as it was.
            boolean isSupportFlash = mCameraView.alterFlash(isFlashOn ? 3 : 2);
            if (isSupportFlash) {
                mIvFlash.setBackgroundResource(isFlashOn ? R.mipmap.etop_vehicle_flash_on :R.mipmap.etop_vehicle_flash_off);
            } else {
                Toast.makeText(VehicleScanActivity.this, "当前设备不支持闪光灯", Toast.LENGTH_SHORT).show();
            }
        } else if (viewId == R.id.evtl_title_ib_back) {
            finish();
        }
    }

    //-------------扫描线的移动-----------------
    private void startAnimation() {
        // Sweeps the scan line from -41% to +41% of the parent width, 2 seconds per pass,
        // reversing direction forever.
        horizontalAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -0.41f, Animation.RELATIVE_TO_PARENT, 0.41f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        horizontalAnimation.setDuration(2000);
        horizontalAnimation.setRepeatMode(Animation.REVERSE);
        horizontalAnimation.setRepeatCount(Animation.INFINITE);

        mIvScanLine.startAnimation(horizontalAnimation);
        mIvScanLine.setVisibility(View.VISIBLE);
    }

    /**
     * Four corner points written by the detect call and then passed to ScanRectView for drawing.
     */
    private int[] m_lineX = new int[4];
    private int[] m_lineY = new int[4];
    /**
     * Volatile because the preview, worker and UI threads all read and write these; isRecogVehicle
     * admits one frame at a time, and isTakePhoto stops a second picture from being triggered.
     */
    private volatile boolean isTakePhoto = false;
    private volatile boolean isRecogVehicle = true;

    @Override
    public void setPreviewFrame(final byte[] data) {
        // Clearing the flag before queuing drops every later frame until the detection reopens the
        // gate.
        if (isRecogVehicle) {
            isRecogVehicle = false;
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

    private void recogVehicleLicense(byte[] frameData) {
        // Starts nonzero so a mode other than 1 or 2 counts as not detected.
        int detectCode = 1;
        if (vlApi != null) {
            if (recogMode == 1) {
                detectCode = vlApi.VLDetectLine(frameData, preWidth, preHeight, m_lineX, m_lineY);
            } else if (recogMode == 2) {
                detectCode = vlApi.VLDPDetectLine(frameData, preWidth, preHeight, m_lineX, m_lineY);
            }

            // The outline is updated on every detected frame, found or not, with height passed
            // before width.
            mSrvView.setLines(preHeight, preWidth, m_lineX, m_lineY);
            // After success isRecogVehicle stays false, so no further frames are accepted until
            // onStart resets it.
            if (detectCode == 0 && !isTakePhoto) {
                isRecogVehicle = false;
                isTakePhoto = true;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraView.setTakePicture(pictureCallback);
                        if (horizontalAnimation != null) {
                            horizontalAnimation.cancel();
                            mIvScanLine.clearAnimation();
                            mIvScanLine.invalidate();
                            mIvScanLine.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                isRecogVehicle = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Kernel is released on the worker thread after any queued detection; shutdown lets an
        // already queued detection still run.
        if (detectLineTPE != null && !detectLineTPE.isShutdown()) {
            detectLineTPE.execute(new Runnable() {
                @Override
                public void run() {
                    vlApi.releaseKernal();
                }
            });
            detectLineTPE.shutdown();
        }
        super.onDestroy();
    }

    /**
     * One worker thread with an unbounded queue runs tasks in submission order, which is what lets
     * onDestroy queue the release behind pending detections.
     */
    private ThreadPoolExecutor detectLineTPE = new ThreadPoolExecutor(1, 1, 1,
            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    private LinearLayout mLlFlashlight;


    /**
     * Parses the authorization end date as year-month-day and shows a toast when 0 to 7 days
     * remain, counting the end day itself.
     */
    private void getStopData() {
        String date = vlApi.VLGetEndTime();
        String[] time = date.split("-");
        int year1 = Integer.parseInt(time[0]);
        int month1 = Integer.parseInt(time[1]);
        int day1 = Integer.parseInt(time[2]);

        Time timeSystem = new Time();
        timeSystem.setToNow();
        int year = timeSystem.year;
        // Time.month counts from 0, hence the +1 to match the end date's month.
        int month = timeSystem.month + 1;
        int day = timeSystem.monthDay;

        if (year1 == year && month1 == month) {
            // Same month example: end day 20, today 15 gives 20 - 15 + 1 = 6 days.
            int days = day1 - day + 1;
            if (days <= 7 && days >= 0) {
                Toast.makeText(this, "授权将于" + days
                        + "天后到期", Toast.LENGTH_SHORT).show();
            }
        } else if (year1 == year && month1 - month == 1  && day1 < 7) {
            MonthNumberUtil util = new MonthNumberUtil();
            int day0 = util.getDays(year, month);
            // Example: a 30-day month, today 28, end day 3 gives 30 + 3 - 28 + 1 = 6 days.
            int days = day0 + day1 - day + 1;

            if (days <= 7 && days >= 0) {
                Toast.makeText(this, "授权将于" + days
                        + "天后到期", Toast.LENGTH_SHORT).show();
            }
        }
        else if (year1 - year == 1 && month1 == 1  && day1 < 7) {
            // Year rollover with a January end day uses a fixed 32: today 30, end day 2 gives 2 +
            // 32 - 30 = 4 days.
            int day2 = day1 + 32 - day ;

            if (day2 <= 7 && day2 >= 0) {
                Toast.makeText(this, "授权将于" + day2
                        + "天后到期", Toast.LENGTH_SHORT).show();
            }
        }

    }

}
