/*
 * Runs a full-screen camera screen that reads a vehicle licence, either from a photo taken with
 * the shutter button or from an image picked from the gallery. onCreate and initView size the scan
 * frame, the hint text and the bottom controls from the screen's aspect ratio, then add the camera
 * preview. onStart sets up the recognition kernel in VLCardAPI. Each recognition runs on a worker
 * thread that holds kernelLock, fills listResult, then returns to the UI thread to send the image
 * path and the result list back through setResult and finish. onDestroy releases the kernel under
 * the same lock, so recognition and release never overlap.
 */
package com.minovel.vehicle.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.minovel.VL.VLCardAPI;
import com.minovel.camera.CommonCameraView;
import com.minovel.vehicle.R;
import com.minovel.vehicle.utils.DensityUtil;
import com.minovel.vehicle.utils.FullScreenHeightUtil;
import com.minovel.vehicle.utils.PhotoFromPhotoAlbum;
import com.minovel.vehicle.utils.StatusBarUtil;
import com.minovel.vehicle.utils.StreamUtil;
import com.minovel.vehicle.utils.VehicleConfig;
import com.minovel.vehicle.view.ScanRectView;

import java.io.File;
import java.util.ArrayList;

public class VehicleCameraActivity extends Activity implements View.OnClickListener {

    private FrameLayout mFrameLayout;
    private ScanRectView mSrvView;
    private TextView mTvTishi, mTvHead;
    private ImageView mIvFlash;
    private CommonCameraView mCameraView;
    /**
     * Held by each recognition thread and by onDestroy, so the kernel cannot be released while a
     * recognition is using it.
     */
    private final Object kernelLock = new Object();
    /**
     * Set to true only in onDestroy, after the release, and read under kernelLock; a worker that
     * gets the lock afterwards returns without calling the kernel and posts no result.
     */
    private boolean kernelReleased;
    private LinearLayout mLlFlashlight, mLlBottom;
    private RadioGroup rgView;
    private RelativeLayout rlGroup;
    private boolean isFlashOn = false;//是否开启闪光灯
    private int screenWidth, screenHeight;//手机屏幕的宽高
    private VLCardAPI vehicleApi;
    private ProgressDialog progressDialog;
    /**
     * True only when initView found a navigation bar on a screen at least as wide as 9:16; onStart
     * then hides the bar again.
     */
    private boolean isExistNavig=false;
    /**
     * Filled on a worker thread and read on the UI thread after runOnUiThread; it is sent back to
     * the caller as the "listResult" extra.
     */
    private ArrayList<String> listResult = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucent(this);
        setContentView(R.layout.activity_vehicle_camera);
        mFrameLayout = (FrameLayout) findViewById(R.id.avc_frame_layout);
        mSrvView = (ScanRectView) findViewById(R.id.avc_srv_view);
        mTvTishi = (TextView) findViewById(R.id.avc_tv_tishi);
        mIvFlash = (ImageView) findViewById(R.id.avc_iv_flashlight);
        mTvHead = (TextView) findViewById(R.id.evtl_title_tv_head);
        mLlFlashlight = (LinearLayout) findViewById(R.id.avc_ll_flashlight);
        mLlBottom = (LinearLayout) findViewById(R.id.avc_ll_bottom);
        rgView = (RadioGroup) findViewById(R.id.avc_radiogroup);
        rlGroup = (RelativeLayout) findViewById(R.id.avc_rl_group);

        mTvHead.setText("请拍摄行驶证");
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        // Makes sure the image folder exists before any capture, because the camera path saves the
        // photo only when this folder is already a directory.
        File f = new File(VehicleConfig.saveImgPath);
        if (!f.exists() || !f.isDirectory())
            f.mkdirs();
        initView();
    }

    private void initView() {
        // Width divided by full screen height, for example 1080 / 1920 = 0.5625; lower values mean
        // taller screens.
        double scaleScreen = (screenWidth * 1.0) / (FullScreenHeightUtil.getHeightDpi(this));//宽:高
        int marTop = 0;
        // An exact 1:2 screen gets a 45dp frame top, a taller one gets 65dp, and any wider one
        // gets 25dp.
        if (scaleScreen == 0.5) {
            marTop = DensityUtil.dip2px(this, 45);
        } else if (scaleScreen < 0.5) {//比0.5还要小
            marTop = DensityUtil.dip2px(this, 65);
        } else {
            //是否是挖孔屏暂且不在这里考虑
            marTop = DensityUtil.dip2px(this, 25);
            isExistNavig=FullScreenHeightUtil.checkDeviceHasNavigationBar(this);
            //宽高比不小于9:16且存在导航栏时
            if (scaleScreen >= 0.5625&&isExistNavig) {
                // With the navigation bar hidden, the preview is given the full screen height
                // instead of the height that leaves room for the bar.
                hideNavigationBar();
                //直接获取全屏高
                screenHeight = FullScreenHeightUtil.getHeightDpi(this);
            }
        }
        mSrvView.setRectMarTop(marTop);

        // Scan frame height follows the screen width, for example 1080 px wide gives (int) 1330.56
        // = 1330 px.
        int rectH = (int) (screenWidth * 1.232);//以1.232的比例算出高

        // Top of the frame content is the frame's top margin plus 65dp, and bottomHeight is where
        // the frame ends, which is where the bottom bar starts.
        int topkMargin = marTop + DensityUtil.dip2px(this, 65);
        int bottomHeight = rectH + topkMargin;

        Log.e("rectHH", rectH + "");

        //获取tvtishi的宽高
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs gives the text's natural size before layout, so the
        // margins below can be worked out in onCreate.
        mTvTishi.measure(width, height);
        int measuredWidth = mTvTishi.getMeasuredWidth();
        int measuredHeight = mTvTishi.getMeasuredHeight();

        // Centres the hint along the frame height using its measured width as its vertical extent,
        // for example (1330 - 400) / 2 = 465.
        int marginKTop = (rectH - measuredWidth) / 2;

        // Adds half the width-minus-height difference, for example (400 - 60) / 2 = 170, so with
        // those sizes the hint sits 635 px below topkMargin.
        int marTopK = topkMargin + marginKTop + (measuredWidth-measuredHeight)/2;

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mTvTishi.getLayoutParams();
        layoutParams1.topMargin = marTopK;
        mTvTishi.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) mLlFlashlight.getLayoutParams();
        // Places the flashlight control 50dp above the bottom edge of the frame.
        lp2.topMargin = bottomHeight - DensityUtil.dip2px(this, 50);
        mLlFlashlight.setLayoutParams(lp2);

        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) mLlBottom.getLayoutParams();
        lp3.topMargin = bottomHeight;
        mLlBottom.setLayoutParams(lp3);

        // The preview gets the screen size worked out above, so it covers the full screen when the
        // navigation bar was hidden.
        mCameraView = new CommonCameraView(this, screenWidth, screenHeight, CommonCameraView.LOW);
        mFrameLayout.addView(mCameraView);
        findViewById(R.id.evtl_title_ib_back).setOnClickListener(this);
        findViewById(R.id.avc_ib_photograph).setOnClickListener(this);
        findViewById(R.id.avc_ll_album).setOnClickListener(this);
        mLlFlashlight.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The kernel is set up on every start; a nonzero code is shown in the hint text together
        // with VehicleConfig's message for that code.
        vehicleApi = VLCardAPI.getVlInstance();
        int ret = vehicleApi.initVLKernal(this);
        if (ret != 0) {
            mTvTishi.setText("激活失败 -- " + ret + "\r\n错误信息：" + VehicleConfig.getErrorInfo(ret));
        }
        // Hiding the bar again on each start keeps it hidden after the user comes back to the
        // screen.
        if(isExistNavig)
            hideNavigationBar();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.evtl_title_ib_back) {
            finish();
        } else if (viewId == R.id.avc_ll_flashlight) {
            // The flag flips before the call; alterFlash reports whether the device supports the
            // flash, and the icon changes only when it does.
            isFlashOn = !isFlashOn;
            boolean isSupport = mCameraView.alterFlash(isFlashOn ? 3 : 2);
            if (isSupport) {
                mIvFlash.setBackgroundResource(isFlashOn ? R.mipmap.etop_vehicle_flash_on : R.mipmap.etop_vehicle_flash_off);
            } else {
                Toast.makeText(this, "当前设备不支持闪光灯", Toast.LENGTH_SHORT).show();
            }
        } else if (viewId == R.id.avc_ll_album) {
            importAlbumRecog();
        } else if (viewId == R.id.avc_ib_photograph) {
            // The photo is delivered to pictureCallback, which runs the recognition.
            mCameraView.setTakePicture(pictureCallback);
        }
    }

    private static final int IMPORT_PHOTO_CODE = 11111111;

    /**
     * Opens the gallery picker only when some app can handle ACTION_PICK for images; otherwise the
     * tap does nothing.
     */
    private void importAlbumRecog() {
        Intent localIntent = new Intent(Intent.ACTION_PICK);
        localIntent.setType("image/*");

        if (localIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(localIntent, IMPORT_PHOTO_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick brings back no data, so nothing is recognised and the screen stays
        // open.
        if (data == null)
            return;

        if (requestCode == IMPORT_PHOTO_CODE) {
            // Turns the picked content Uri into a file path, because the kernel reads the image
            // from a file.
            final String imageFilePath = PhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
            if (!TextUtils.isEmpty(imageFilePath)) {//当检测到导入的图片地址不为空时
                progressDialog = ProgressDialog.show(VehicleCameraActivity.this, "", "正在识别...");
                progressDialog.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        long startTime = System.currentTimeMillis();
                        synchronized (kernelLock) {
                        if (kernelReleased) {
                            return;
                        }
                        // The checked radio button chooses the side: the front gives 10 fields
                        // through VLGetResult(0..9), and the second page gives 9 fields through
                        // VLGetDPResult(0..8).
                        if (rgView.getCheckedRadioButtonId() == R.id.avc_rb_front) {
                            int nRet = vehicleApi.VLRecognizeImageFileW(imageFilePath);
                            // Clearing after recognition, still under the lock, drops results from
                            // any earlier run before the new ones are added.
                            listResult.clear();
                            if (nRet == 0) {
                                for (int i = 0; i < 10; i++) {
                                    listResult.add(vehicleApi.VLGetResult(i));
                                }
                            } else {
                                // On failure the list holds a single message with the kernel's
                                // error code instead of fields.
                                listResult.add("图像不清晰或图像中未发现行驶证,ErrorCode：" + nRet);
                            }
                        } else if (rgView.getCheckedRadioButtonId() == R.id.avc_rb_deputy) {
                            int nRet = vehicleApi.VLRecognizeDPImageFile(imageFilePath);
                            listResult.clear();
                            if (nRet == 0) {
                                for (int i = 0; i < 9; i++) {
                                    listResult.add(vehicleApi.VLGetDPResult(i));
                                }
                            } else {
                                listResult.add("图像不清晰或图像中未发现行驶证,ErrorCode：" + nRet);
                            }
                        }
                        }

                        long endTime = System.currentTimeMillis();
                        long useTime = endTime - startTime;
                        Log.e("识别时间", String.valueOf(useTime) + "ms");

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the UI thread because the dialog and the activity result
                                // must be handled there.
                                progressDialog.dismiss();
                                Log.e("listResult", listResult.toString());

                                Intent intent = new Intent();
                                // The original gallery path is returned, since in this path no
                                // copy is saved.
                                intent.putExtra("imgPath", imageFilePath);
                                intent.putStringArrayListExtra("listResult", listResult);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    }
                }).start();

            }
        }
    }

    Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(final byte[] data, Camera camera) {
            // Stopping the preview freezes the frame while recognition runs.
            camera.stopPreview();
            progressDialog = ProgressDialog.show(VehicleCameraActivity.this, "", "正在识别...");

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Cleared before the lock, so if neither side is checked the list comes back
                    // empty.
                    listResult.clear();
                    long startTime = System.currentTimeMillis();
                    synchronized (kernelLock) {
                    if (kernelReleased) {
                        return;
                    }
                    if (rgView.getCheckedRadioButtonId() == R.id.avc_rb_front) {
                        // The raw bytes from the camera and their length go straight to the
                        // kernel, with no decoding here.
                        int nRet = vehicleApi.VLRecognizePhoto(data, data.length);
                        if (nRet == 0) {
                            for (int i = 0; i < 10; i++) {
                                listResult.add(vehicleApi.VLGetResult(i));
                            }
                        } else {
                            listResult.add("图像不清晰或图像中未发现行驶证,ErrorCode：" + nRet);
                        }
                    } else if (rgView.getCheckedRadioButtonId() == R.id.avc_rb_deputy) {
                        int nRet = vehicleApi.VLRecognizeDPPhoto(data, data.length);
                        if (nRet == 0) {
                            for (int i = 0; i < 9; i++) {
                                listResult.add(vehicleApi.VLGetDPResult(i));
                            }
                        } else {
                            listResult.add("图像不清晰或图像中未发现行驶证,ErrorCode：" + nRet);
                        }
                    }
                    }

                    long endTime = System.currentTimeMillis();
                    long useTime = endTime - startTime;
                    Log.e("识别时间", String.valueOf(useTime) + "ms");

                    // The photo is saved under the image folder with a "Vehicle" name only when
                    // that folder exists; otherwise the path sent back stays empty.
                    File f = new File(VehicleConfig.saveImgPath);
                    String imgPath = "";
                    if (f.exists() && f.isDirectory()) {//文件夹存在并且是文件夹
                        StreamUtil streamUtil = new StreamUtil();
                        imgPath = streamUtil.saveBitmapFile(data, VehicleConfig.saveImgPath, "Vehicle");
                    }

                    // The path is copied into a final local so the UI-thread Runnable can read it.
                    final String finalImgPath = imgPath;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            Log.e("listResult", listResult.toString());

                            Intent intent = new Intent();
                            intent.putExtra("imgPath", finalImgPath);
                            intent.putStringArrayListExtra("listResult", listResult);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
            }).start();
        }
    };

    @Override
    protected void onDestroy() {
        // This releases the kernel set up in onStart before the activity is torn down, once no
        // recognition is using it.
        synchronized (kernelLock) {
            vehicleApi.releaseKernal();
            // Set inside the lock, so any worker waiting for the lock sees it and skips the kernel
            // calls.
            kernelReleased = true;
        }
        super.onDestroy();
    }

    //隐藏虚拟按键
    private void hideNavigationBar() {
        // On KitKat and later, immersive sticky mode keeps the bar hidden, and a swipe shows it
        // only for a short time; older versions only dim the system bars.
        int uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiFlags |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        // The flags are set on the root group, so they apply while that view is on screen.
        rlGroup.setSystemUiVisibility(uiFlags);
    }

}
