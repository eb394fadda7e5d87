/*
 * Collects a 17-character VIN and looks up its brand, then routes the user to follow-up query
 * screens; the VIN is either typed on a custom keyboard or sent back by a scan screen as a
 * broadcast. mReceiver either recognises a cut image on a worker thread through vinapi or takes a
 * finished VIN. Both paths set the text of mEtVinCode, whose TextWatcher calls getCarInfoByVin at
 * 17 characters. That lookup, or a brand chosen in BrandActivity and returned to onActivityResult,
 * fills the brand fields, the history and recordModel. The button handlers and dialogs then read
 * the shared success, jump2CarCondition, mStatus and brand flags to pick the next screen.
 */
package com.mirotor.antqueen.ui.home;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DialerKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minovel.utils.VinInfoConfig;
import com.minovel.vin.VINAPI;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.Utility;
import com.mirotor.antqueen.etop.EtVinScanActivity;
import com.mirotor.antqueen.etop.view.VScanActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.condition.CarConditionActivity;
import com.mirotor.antqueen.ui.condition.IllegalActivity;
import com.mirotor.antqueen.ui.condition.InsuranceActivity;
import com.mirotor.antqueen.ui.condition.IntegratedActivity;
import com.mirotor.antqueen.ui.home.adapter.HistoryAdapter;
import com.mirotor.antqueen.ui.home.bean.IsUploadBean;
import com.mirotor.antqueen.ui.home.bean.SharedChannelBean;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
import com.mirotor.antqueen.ui.main.MainManager;
import com.mirotor.antqueen.ui.record.BrandActivity;
import com.mirotor.antqueen.ui.source.RelaseWholesaleActivity;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.util.AnimationUtil;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.antqueen.util.EditUtils;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.KeyboardUtil;
import com.mirotor.antqueen.util.ReceiverUtils;
import com.mirotor.antqueen.util.SPUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.CustomAlertDialog;
import com.mirotor.antqueen.view.MyEditTexts;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.activity.carmodel.CarModelActivity;
import com.mirotor.newAntQueen.activity.collision.CollisionMiddleActivity;
import com.mirotor.newAntQueen.activity.evaluation.NewEvaluationActivity;
import com.mirotor.newAntQueen.activity.pay.MaintenanceMiddleActivity;
import com.mirotor.newAntQueen.bean.BrandInfoBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class Scan1ScanActivity extends BaseActivity {

    /**
     * Passed to VinInfoConfig.setTagClass when EtVinScanActivity is opened, and sent as the "tag"
     * extra to MaintenanceMiddleActivity. It is also the log tag in both channel calls. It is
     * public, static and not final, so reassigning it anywhere changes all of these uses at once.
     */
    public static String tag = "com.mayi.maintenance";
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.iv_rotate)
    ImageView mIvRotate;
    @BindView(R.id.fl_picture)
    FrameLayout mFlPicture;
    @BindView(R.id.tv_fail)
    TextView mTvFail;
    @BindView(R.id.tv_brand)
    TextView mTvBrand;
    @BindView(R.id.iv_pic2)
    ImageView mIvPic2;
    @BindView(R.id.ll_success)
    LinearLayout mLlSuccess;
    @BindView(R.id.rl_result)
    RelativeLayout mRlResult;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.tv_cancle)
    TextView mTvCancle;
    @BindView(R.id.et_vin_code)
    MyEditTexts mEtVinCode;
    @BindView(R.id.tv_length)
    TextView mTvLength;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.rl_integrated)
    RelativeLayout mRlIntegrated;
    @BindView(R.id.rl_maintaince)
    RelativeLayout mRlMaintaince;
    @BindView(R.id.rl_insurance)
    RelativeLayout mRlInsurance;
    @BindView(R.id.ll_button)
    LinearLayout mLlButton;
    @BindView(R.id.rl_price)
    RelativeLayout mRlPrice;
    @BindView(R.id.rl_illegal)
    RelativeLayout mRlIllegal;
    @BindView(R.id.rl_release_car)
    RelativeLayout mRlReleaseCar;
    @BindView(R.id.ll_button2)
    LinearLayout mLlButton2;
    @BindView(R.id.rv_history)
    RecyclerView mRvHistory;
    @BindView(R.id.ll_history)
    LinearLayout mLlHistory;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.rl_car_model)
    RelativeLayout mRlCarModel;
    /**
     * Start and end angles for the next rotation of mIvPic. Each tap on iv_rotate animates from
     * the current pair and then adds 90 to both. So the first tap turns 0 to 90, the second 90 to
     * 180 and the fourth 270 to 360. The values keep growing past 360 and are not wrapped.
     */
    private int from = 0, to = 90;
    /**
     * Custom on-screen keyboard bound to mEtVinCode and the keyboard_inqury2 view. It is created
     * lazily. Each site that shows or hides it first checks for null and then builds it with the
     * same arguments.
     */
    private KeyboardUtil keyboardUtil;
    /**
     * VIN carried by a non-special scan broadcast; only values with at least 17 characters are put
     * into the input field.
     */
    private String mVin;
    @BindView(R.id.image_all_dele_vin)
    RelativeLayout mImageAllDeleVin;
    /**
     * mAuto is the "auto" extra read in initView; when it is true, the scan screen opens straight
     * away. isInput is set true on every text change and false when a scan broadcast arrives.
     */
    private boolean isInput, mAuto;//自动识别跳转过来的
    /**
     * Path of the last scanned image from either broadcast. It stays null while nothing has been
     * scanned, and the clear button uses that to decide whether to turn direct routing back on.
     * Whenever an inquiry goes out with an empty VIN field, it is sent as the compressed photo
     * path.
     */
    private String path;
    /**
     * This and the brand fields below come from getCarInfoByVin after a code 200 reply, or from
     * the BrandActivity result handled for request 7. They keep their last values until one of
     * those runs again. mBrandId and mBrandName are also copied into recordModel and sent by
     * chooseSharedChannel.
     */
    private String mBrandId;
    private String mBrandName;
    /**
     * A value of "1" here or in mIs_engine makes the routing open showInputDialog before any
     * inquiry is sent; when both are "1", both fields are asked for.
     */
    private String mIs_plate;
    private String mIs_engine;
    /**
     * Set true by the integrated button and false by the maintenance button before any routing. It
     * selects which analytics event fires and is forwarded as the "isIntegrated" extra.
     */
    private boolean isIntegrated;//是否是综合询价
    /**
     * Plate and engine number typed in showInputDialog. They stay null until that dialog is
     * confirmed and are then forwarded with each inquiry.
     */
    private String mPlate;
    /**
     * Message shown by both driving prompts; it is read when the dialog is built.
     */
    private String mUpload_msg;
    /**
     * Read only by chooseSharedChannelForInput, where "3" shows the confirmation popup instead of
     * opening MaintenanceMiddleActivity.
     */
    private String mUserTypes;
    private String mEngine;
    /**
     * Query price from the lookup or the brand result, stored in recordModel as the price.
     */
    private String mPrice;
    /**
     * Compared with "0" on each route: "0" sends the inquiry through chooseSharedChannel instead
     * of opening MaintenanceMiddleActivity directly. It is null before any lookup or brand pick.
     */
    private String brandStatus;

    @BindView(R.id.iv)
    ImageView mIv;
    /**
     * A value of "1" sends the maintenance and integrated buttons to showDrivingDialog first, as a
     * getWeibo result of 200 does.
     */
    private String mUpload_status;
    /**
     * Both fields take the hint from the lookup. mHint is passed to chooseSharedChannel as its
     * button text, and brandHint is forwarded as the "brandHint" extra. A BrandActivity result
     * refreshes only brandHint.
     */
    private String mHint;
    private String brandHint;
    /**
     * Inquiry record sent as the "inquiry_model" extra. getRecordModel creates it on first use
     * with IMAGE_TYPE. The lookup, the brand result, the input dialog and the channel calls each
     * write their part into it, so it carries values from earlier steps until they are
     * overwritten.
     */
    InquiryRecordModel recordModel;
    /**
     * Cached prompts for showDrivingDialog and showDrivingDialog2.
     */
    AlertDialog alertDialog;
    AlertDialog alertDialog2;
    //高拍
    private Bitmap bitmapBlackPicture;
    private String strResult = "";
    //全局
    private VINAPI vinapi;
    /**
     * True after a usable VIN from a scan or a code 200 lookup. It becomes false after failed
     * recognition, a reply other than code 200, a parse or network failure, or a partial edit; an
     * empty field does not change it. The handlers use it to choose between brand-based routing
     * and a manual brand choice.
     */
    private boolean success;
    /**
     * Return code of VinRecognizeImageFile; only 0 is taken as success.
     */
    private int recogn;
    private HistoryAdapter mHistoryAdapter;
    /**
     * Saved history string from the "history" preference; each entry is a VIN, three spaces and a
     * brand name, followed by a comma. sbHistory starts as a copy of it and grows with every
     * successful lookup. history holds the de-duplicated entries shown by the adapter.
     */
    private String historyStr;
    private StringBuilder sbHistory;
    private String[] split;
    private ArrayList<String> history;
    /**
     * Image-upload switch from GETISUPLOADIMG. It is 0 until that reply arrives and stays 0 if the
     * request fails. A value of 1 lets the insurance routes send the scanned photo to
     * CollisionMiddleActivity instead of a VIN or GetVinActivity.
     */
    private int mStatus;
    ProgressDialog progressDialog;

    /**
     * Layout resource for this screen.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_scan_1_scan;
    }

    //接收识别结果
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered in initView for the "special" and "vin_code" actions. "special" carries a
            // cut image that still has to be recognised here, while any other action carries a VIN
            // and an image path already read by the scan screen. A null intent is ignored.
            if (null != intent) {
                if (TextUtils.equals("special", intent.getAction())) {
                    path = intent.getStringExtra("cutPicPath");
                    mFlPicture.setVisibility(View.VISIBLE);
                    isInput = false;
                    // The progress dialog is shown before the worker starts. It is closed by
                    // success() or failed(), whichever the worker reaches.
                    startProgressDialog();
                    // Recognition runs on its own thread so the image work does not block the main
                    // thread. Its results come back through success() and failed(), which post to
                    // the main thread because views may only be changed there.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Recognises the image file at path; 0 means a VIN was read, and any
                            // other value is handled as a failure.
                            recogn = vinapi.VinRecognizeImageFile(path);
                            Log.w("aaaa", "recognvin=-vin码--------:" + recogn);
                            if (recogn == 0) {
                                strResult = vinapi.VinGetResult();
                                // The buffer holds 400 times 80, so 32000 pixel ints, and becomes
                                // a 400 by 80 RGB_565 bitmap once the recogniser has filled it.
                                int pLineWarp[] = new int[400 * 80];
                                vinapi.VinGetRecogImgData(pLineWarp);
                                bitmapBlackPicture = Bitmap.createBitmap(pLineWarp, 400, 80, Bitmap.Config.RGB_565);
                                success(strResult, bitmapBlackPicture);
                            } else {
                                // Cleared so that a failed attempt leaves no text from an earlier
                                // success.
                                strResult = "";
                                Log.w("aaaa", "------识别失败");
                                failed();
                            }
                        }
                    }).start();
                } else {
                    // A ready VIN. The photo frame is shown whatever the length, and path is
                    // replaced by the new image.
                    isInput = false;
                    mFlPicture.setVisibility(View.VISIBLE);
                    mVin = intent.getStringExtra("vin");
                    path = intent.getStringExtra("path");
                    // At least 17 characters counts as recognised. Shorter input leaves the field
                    // unchanged and shows the failure text, the original photo and the rotate
                    // control; a 15-character VIN, for example, takes this branch.
                    if (mVin.length() >= 17) {
                        success = true;
                        // A scan result turns direct routing off, so from now on the buttons use
                        // the brand flags or BrandActivity.
                        jump2CarCondition = false;
                        if (keyboardUtil != null) {
                            keyboardUtil.showKeyboard();
                        } else {
                            keyboardUtil = new KeyboardUtil(Scan1ScanActivity.this, Scan1ScanActivity.this, mEtVinCode, R.id.keyboard_inqury2);
                            keyboardUtil.showKeyboard();
                        }
                        // Setting the text runs the TextWatcher, which starts getCarInfoByVin at
                        // exactly 17 characters, so the brand lookup follows the scan without
                        // another step.
                        mEtVinCode.setText(mVin);
                        mEtVinCode.setSelection(mVin.length());
                        // On success the image is shown in mIvPic2 and mIvPic is hidden with its
                        // rotate control; the failure branch does the opposite.
                        mIvPic.setVisibility(View.GONE);
                        mIvPic2.setVisibility(View.VISIBLE);
                        GlideUtil.display(mContext, path, mIvPic2, 4);
                        mIvRotate.setVisibility(View.GONE);
                    } else {
                        // With success false and jump2CarCondition false, the maintenance and
                        // integrated buttons send the user to BrandActivity.
                        success = false;
                        jump2CarCondition = false;
                        mRlResult.setVisibility(View.VISIBLE);
                        mTvFail.setVisibility(View.VISIBLE);
                        mTvFail.setText("识别失败，请继续提交审核查询");
                        mLlSuccess.setVisibility(View.GONE);
                        mLlHistory.setVisibility(View.GONE);
                        GlideUtil.display(mContext, path, mIvPic, 4);
                        mIvPic.setVisibility(View.VISIBLE);
                        mIvPic2.setVisibility(View.GONE);
                        mIvRotate.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    /**
     * Unregisters mReceiver to balance the registration in initView, so broadcasts stop once the
     * window is gone.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ReceiverUtils.unregisterReceiver(mContext, mReceiver);
    }

    @Override
    public void initView() {
        // The recogniser must be initialised before the receiver calls VinRecognizeImageFile. The
        // return value is only logged and is not checked.
        vinapi = VINAPI.getVinInstance();
        int nRet = vinapi.initVinKernal(this);
        Log.w("aaaa", "nRet:初始化------------" + nRet);
        mEtVinCode.setSelection(mEtVinCode.getText().length());
        // The system keyboard is kept hidden because input comes from the custom keyboard in
        // KeyboardUtil.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Installs the watcher, the filters and the touch handling on the VIN field; later scans
        // rely on that watcher to start the lookup.
        setEdtInquiryProfessionalVin();
        //历史记录连接前面标题
        initRv();
        //历史记录
        history = new ArrayList<>();
        // sbHistory and history must exist before initHistoryData runs and before any lookup
        // appends to them.
        sbHistory = new StringBuilder();
        // Defaults to an empty string when nothing is saved, so initHistoryData can call length on
        // it.
        historyStr = (String) SPUtils.get(mContext, "history", "");
        // Only the saved-history branch seeds sbHistory. Both branches show the result area with
        // the prompt text and hide the success row.
        if (historyStr != null && historyStr.length() > 0) {
            sbHistory.append(historyStr);
            mRlResult.setVisibility(View.VISIBLE);
            mTvFail.setVisibility(View.VISIBLE);
            mLlSuccess.setVisibility(View.GONE);
        } else {
            mRlResult.setVisibility(View.VISIBLE);
            mTvFail.setVisibility(View.VISIBLE);
            mLlSuccess.setVisibility(View.GONE);
        }
        // Needs the adapter from initRv and the list created above, so it has to stay after both.
        initHistoryData();
        mAuto = getIntent().getBooleanExtra("auto", false);
        // Registered before the scanner may be opened below, so a result sent back straight away
        // is still received.
        ReceiverUtils.registerReceiver(mContext, "special", "vin_code", mReceiver);
        // With the "auto" extra the scanner opens at once, using the same configuration as the
        // scan buttons.
        if (mAuto) {
            Intent intent = new Intent(mContext, EtVinScanActivity.class);
            VinInfoConfig config = new VinInfoConfig();
            config.setTagClass(tag);//所有方法前缀
            intent.putExtra("vincodeConfig", config);//传入配置
            intent.putExtra("methodName", "setVinCode");//接口
            intent.putExtra("hideBrand", true);//是否需要显示品牌型号按钮
            intent.putExtra("isSpecial", true);//特殊功能
            startActivity(intent);
        }
        // keyboardUtil is normally still null at this point, so the keyboard is built and shown
        // for first entry.
        if (keyboardUtil != null) {
            keyboardUtil.showKeyboard();
        } else {
            keyboardUtil = new KeyboardUtil(this, this, mEtVinCode, R.id.keyboard_inqury2);
            keyboardUtil.showKeyboard();
        }
        // Fetched last; mStatus stays 0 until the reply arrives.
        getIsUploadImage();
    }

    /**
     * Reads the upload switch with a GET to GETISUPLOADIMG. A failed request is ignored and leaves
     * mStatus unchanged.
     */
    private void getIsUploadImage() {
        VolleyUtil.get(Config.GETISUPLOADIMG)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // mStatus is taken from data.status; the insurance routes compare it with
                        // 1.
                        IsUploadBean isUploadBean = JsonUtils.jsonToBean(response, IsUploadBean.class);
                        mStatus = isUploadBean.getData().getStatus();
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                }).build().start();
    }

    /**
     * Applies a recognition result on the main thread. It marks success, closes the progress
     * dialog, puts the VIN in the field with the cursor at its end and shows the 400 by 80 bitmap.
     */
    private void success(final String strResults, final Bitmap bitmapBlackPicture) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                success = true;
                jump2CarCondition = false;
                stopProgressDialog();
                // setText fires the watcher, so a 17-character result starts getCarInfoByVin from
                // here.
                mEtVinCode.setText(strResults);
                mEtVinCode.setSelection(strResults.length());
                mIvPic.setVisibility(View.GONE);
                mIvPic2.setVisibility(View.VISIBLE);
                mIvPic2.setImageBitmap(bitmapBlackPicture);
                mIvRotate.setVisibility(View.GONE);
                if (keyboardUtil != null) {
                    keyboardUtil.showKeyboard();
                } else {
                    keyboardUtil = new KeyboardUtil(Scan1ScanActivity.this, Scan1ScanActivity.this, mEtVinCode, R.id.keyboard_inqury2);
                    keyboardUtil.showKeyboard();
                }
            }
        });
    }

    /**
     * Failure state for recognition, applied on the main thread. The field is emptied and the
     * scanned photo is shown with its rotate control. The custom keyboard is hidden and both
     * button rows are shown.
     */
    private void failed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopProgressDialog();
                success = false;
                jump2CarCondition = false;
                mRlResult.setVisibility(View.VISIBLE);
                mTvFail.setVisibility(View.VISIBLE);
                mTvFail.setText("识别失败，请继续提交审核查询");
                mTvFail.setTextColor(getResources().getColor(R.color.color_ff602a));
                mLlSuccess.setVisibility(View.GONE);
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                } else {
                    keyboardUtil = new KeyboardUtil(Scan1ScanActivity.this, Scan1ScanActivity.this, mEtVinCode, R.id.keyboard_inqury2);
                    keyboardUtil.hideKeyboard();
                }
                // Emptying the field runs afterTextChanged with length 0, which hides the clear
                // button and sets the failure text again; success was already set false above.
                mEtVinCode.setText("");
                mEtVinCode.setHint("请输入或扫描17位车架号");
                GlideUtil.display(mContext, path, mIvPic, 4);
                mIvPic.setVisibility(View.VISIBLE);
                mIvPic2.setVisibility(View.GONE);
                mIvRotate.setVisibility(View.VISIBLE);
                mLlHistory.setVisibility(View.GONE);
                mLlButton.setVisibility(View.VISIBLE);
                mLlButton2.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fills history from the saved string once at start. Entries are split on commas, a repeat
     * keeps its first position, and the list is reversed so the newest entry comes first. For "A
     * X,B   Y,A   X," the split gives three items, because Java drops the trailing empty one.
     * De-duplication then leaves A   X and B   Y, and the reversed list shows B   Y above A   X.
     */
    private void initHistoryData() {
        if (historyStr.length() > 0) {
            split = historyStr.trim().split(",");
            if (null != split && split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    if (!history.contains(split[i])) {
                        history.add(split[i]);
                    }
                }
            }
            Collections.reverse(history);
            // Hands the list to the adapter; the history area is shown only when something was
            // saved.
            mHistoryAdapter.setNewData(history);
            mLlHistory.setVisibility(View.VISIBLE);
        } else {
            mLlHistory.setVisibility(View.GONE);
        }
    }


    /**
     * Initialises the recogniser again each time the screen becomes visible. It then hides the
     * system keyboard and focuses the VIN field, so the custom keyboard stays the only one.
     */
    @Override
    protected void onStart() {
        super.onStart();
        vinapi = VINAPI.getVinInstance();
        int nRet = vinapi.initVinKernal(this);
        Log.w("aaaa", "nRet:初始化------------" + nRet);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtVinCode.getWindowToken(), 0);
        mEtVinCode.requestFocus();
    }

    /**
     * Hides the system keyboard whenever the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtVinCode.getWindowToken(), 0);
    }

    /**
     * Vertical history list with a transparent 13 dp spacer between rows.
     */
    private void initRv() {
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mHistoryAdapter = new HistoryAdapter(mContext);
        mHistoryAdapter.openLoadAnimation();
        mRvHistory.addItemDecoration(Divider
                .builder()
                .color(getResources().getColor(R.color.color_00ffffff))
                .height(DisplayUtil.dip2px(mContext, 13))
                .width(DisplayUtil.dip2px(mContext, 0))
                .build());
        mRvHistory.setLayoutManager(mLinearLayoutManager);
        mRvHistory.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A history row holds the VIN plus three spaces and the brand name. Only the VIN
                // part is set, which is why the selection at 17 is in range. It then reaches the
                // 17-character lookup.
                mEtVinCode.setText(history.get(position).split("   ")[0]);
                // Picking an entry shows the clear button and hides both the list and the photo
                // frame; the custom keyboard is closed afterwards.
                mImageAllDeleVin.setVisibility(View.VISIBLE);
                mLlHistory.setVisibility(View.GONE);
                mFlPicture.setVisibility(View.GONE);
                mEtVinCode.setSelection(17);
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                } else {
                    keyboardUtil = new KeyboardUtil(Scan1ScanActivity.this, Scan1ScanActivity.this, mEtVinCode, R.id.keyboard_inqury2);
                    keyboardUtil.hideKeyboard();
                }
            }
        });
    }

    /**
     * Binds this activity to FunctionManager; onDestroy unbinds it, so the two calls must stay
     * paired.
     */
    @Override
    public void onConsumerCreate() {
        FunctionManager.getInstance().bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FunctionManager.getInstance().unbind(this);
    }

    /**
     * Routes each bound click by view id. Apart from cancel, rotate, delete-history and clear, the
     * handlers act only when IsLoginUtils reports a login.
     */
    @OnClick({R.id.rl_insurance, R.id.tv_cancle, R.id.iv_rotate, R.id.iv_delete, R.id.rl_integrated, R.id.rl_car_model,
            R.id.rl_illegal, R.id.rl_release_car, R.id.rl_price, R.id.rl_maintaince, R.id.iv_pic2, R.id.iv_scan,
            R.id.iv_pic, R.id.image_all_dele_vin})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Insurance routing is checked in this order. A getBaoxiu of 200 opens
            // showDrivingDialog2, and direct routing opens InsuranceActivity with the field text.
            // Otherwise success and the field length choose between a VIN query and a photo query,
            // and mStatus decides whether a photo goes to CollisionMiddleActivity or to
            // GetVinActivity.
            case R.id.rl_insurance:
                if (IsLoginUtils.isLogin(mContext)) {
                    if (MainManager.getInstance().getBaoxiu() == 200) {
                        showDrivingDialog2();
                    } else {
                        if (jump2CarCondition) {
                            startActivity(new Intent(mContext, InsuranceActivity.class)
                                    .putExtra("vin", mEtVinCode.getText().toString()));
                        } else {
                            if (success) {
                                // success together with fewer than 17 characters happens when the
                                // field is cleared after a successful lookup, since an empty field
                                // does not reset success. The scanned photo is then sent instead
                                // of a VIN.
                                if (mEtVinCode.getText().length() < 17) {
                                    //开关打开
                                    if (mStatus == 1) {
                                        MobclickAgent.onEvent(mContext, "N_SAOYISAO_PENGZHUANG");
                                        Intent newIntent = new Intent(mContext, CollisionMiddleActivity.class);
                                        newIntent.putExtra("mCutPicPath", path);
                                        newIntent.putExtra("image_query", true);
                                        startActivity(newIntent);
                                    } else {
                                        //开关关闭
                                        startActivity(new Intent(mContext, GetVinActivity.class)
                                                .putExtra("imgPath", path)
                                                .putExtra("tag", "com.mayi.insurace"));
                                    }
                                } else {
                                    MobclickAgent.onEvent(mContext, "N_SAOYISAO_PENGZHUANG");
                                    startActivity(new Intent(mContext, CollisionMiddleActivity.class)
                                            .putExtra("vin", mEtVinCode.getText().toString()));
                                }
                            } else {
                                // Without a successful lookup, any text in the field is sent as
                                // the VIN, even a partial one; only an empty field falls back to
                                // the photo.
                                if (mStatus == 1) {
                                    if (!TextUtils.isEmpty(mEtVinCode.getText().toString())) {
                                        MobclickAgent.onEvent(mContext, "N_SAOYISAO_PENGZHUANG");
                                        startActivity(new Intent(mContext, CollisionMiddleActivity.class)
                                                .putExtra("vin", mEtVinCode.getText().toString()));
                                    } else {
                                        MobclickAgent.onEvent(mContext, "N_SAOYISAO_PENGZHUANG");
                                        Intent newIntent = new Intent(mContext, CollisionMiddleActivity.class);
                                        newIntent.putExtra("mCutPicPath", path);
                                        newIntent.putExtra("image_query", true);
                                        startActivity(newIntent);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(mEtVinCode.getText().toString())) {
                                        MobclickAgent.onEvent(mContext, "N_SAOYISAO_PENGZHUANG");
                                        startActivity(new Intent(mContext, CollisionMiddleActivity.class)
                                                .putExtra("vin", mEtVinCode.getText().toString()));
                                    } else {
                                        startActivity(new Intent(mContext, GetVinActivity.class)
                                                .putExtra("imgPath", path)
                                                .putExtra("tag", "com.mayi.insurace"));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            // Clears the field, which runs the watcher with length 0, and then resets the prompt.
            // If no photo was ever scanned, direct routing is switched back on, so the next button
            // press opens the condition screens with whatever is typed.
            case R.id.image_all_dele_vin:
                mEtVinCode.getText().clear();
                mEtVinCode.setHint("请输入或扫描17位车架号查询");
                mEtVinCode.setEnabled(true);
                mEtVinCode.setCursorVisible(true);
                mTvFail.setVisibility(View.VISIBLE);
                mTvFail.setText("请输入或扫描17位车架号查询");
                mTvFail.setTextColor(getResources().getColor(R.color.color_333333));
                mLlSuccess.setVisibility(View.GONE);
                if (TextUtils.isEmpty(path)) {
                    jump2CarCondition = true;
                }
                break;
            case R.id.tv_cancle:
                finish();
                break;
            // Rotates the shown photo by 90 degrees per tap; from and to hold the angles.
            case R.id.iv_rotate:
                AnimationUtil.startRotateAnimation(mIvPic, from, to, 200);
                from += 90;
                to += 90;
                break;
            // After confirmation, the saved "history" key and the in-memory list are removed and
            // the result area goes back to the prompt. Cancelling does nothing.
            case R.id.iv_delete:
                new CustomAlertDialog(mContext).twoButton("", "确定清空历史记录?")
                        .setOkButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mLlHistory.setVisibility(View.GONE);
                                SPUtils.remove(mContext, "history");
                                history.clear();
                                mLlButton.setVisibility(View.VISIBLE);
                                mLlButton2.setVisibility(View.VISIBLE);
                                mRlResult.setVisibility(View.VISIBLE);
                                mTvFail.setVisibility(View.VISIBLE);
                                mTvFail.setText("请输入或扫描17位车架号查询");
                                mTvFail.setTextColor(getResources().getColor(R.color.color_333333));
                                mLlSuccess.setVisibility(View.GONE);
                            }
                        })
                        .setCancleButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).show2();
                break;
            // Integrated routing is checked in this order. A getWeibo of 200 or mUpload_status "1"
            // opens showDrivingDialog, and direct routing opens IntegratedActivity. After a
            // successful lookup, the plate and engine flags may open showInputDialog; after that,
            // brandStatus "0" goes through chooseSharedChannel and any other value to
            // MaintenanceMiddleActivity. Without success, the user picks a brand in BrandActivity.
            case R.id.rl_integrated:
                // Set before the login check, so the dialogs, the channel call and the analytics
                // event below all see the integrated choice.
                isIntegrated = true;
                if (IsLoginUtils.isLogin(mContext)) {
                    if (keyboardUtil != null) {
                        keyboardUtil.hideKeyboard();
                    } else {
                        keyboardUtil = new KeyboardUtil(this, this, mEtVinCode, R.id.keyboard_inqury2);
                        keyboardUtil.hideKeyboard();
                    }
                    if (IsLoginUtils.isLogin(mContext)) {
                        if (MainManager.getInstance().getWeibo() == 200 || TextUtils.equals("1", mUpload_status)) {
                            showDrivingDialog();
                        } else {
                            if (jump2CarCondition) {
                                startActivity(new Intent(mContext, IntegratedActivity.class)
                                        .putExtra("vin", mEtVinCode.getText().toString()));
                            } else {
                                if (success) {
                                    // Both flags together are checked first, so when both are
                                    // "1" the combined dialog opens. The same ordering
                                    // appears in the other dialog branches.
                                    if (TextUtils.equals("1", mIs_plate) && TextUtils.equals("1", mIs_engine)) {
                                        showInputDialog(3);
                                    } else if (TextUtils.equals("1", mIs_engine)) {
                                        showInputDialog(1);
                                    } else if (TextUtils.equals("1", mIs_plate)) {
                                        showInputDialog(2);
                                    } else {
                                        if ("0".equals(brandStatus)) {
                                            chooseSharedChannel(mBrandName, mBrandId, mEtVinCode.getText().toString(), false, mHint);
                                        } else {
                                            // An empty field makes this a photo inquiry carrying
                                            // path; otherwise it is a VIN inquiry, and any earlier
                                            // photo path is removed from the record.
                                            if (TextUtils.isEmpty(mEtVinCode.getText().toString())) {
                                                getRecordModel().setPhoto(true);
                                                getRecordModel().setCompressPhotoPath(path);
                                            } else {
                                                getRecordModel().setPhoto(false);
                                                getRecordModel().setVin(mEtVinCode.getText().toString());
                                                getRecordModel().setCompressPhotoPath(null);
                                            }
                                            MobclickAgent.onEvent(mContext, "N_SAOYISAO_ZONGHE");
                                            Intent newIntent = new Intent(mContext, MaintenanceMiddleActivity.class);
                                            // recordModel was already created by the
                                            // getRecordModel calls just above, so the direct field
                                            // access is non-null here.
                                            recordModel.setEngineNum(mEngine);
                                            newIntent.putExtra("inquiry_model", getRecordModel());
                                            newIntent.putExtra("brandHint", brandHint);
                                            newIntent.putExtra("plate", mPlate);
                                            newIntent.putExtra("isIntegrated", isIntegrated);
                                            // Started with request code 4. onActivityResult acts
                                            // only on code 7, so the result of this screen is not
                                            // read here.
                                            startActivityForResult(newIntent, 4);
                                        }
                                    }
                                } else {
                                    // Without a successful lookup the brand must be chosen by
                                    // hand. The choice comes back to onActivityResult as request
                                    // 7, which resumes the same routing.
                                    Intent intent = new Intent(mContext, BrandActivity.class);
                                    intent.putExtra("vin", mEtVinCode.getText().toString().trim());
                                    startActivityForResult(intent, 7);
                                }
                            }
                        }
                    }
                }
                break;
            // Same routing as the integrated button, with four differences. isIntegrated is false,
            // and the keyboard is hidden before the login check. The direct route opens
            // CarConditionActivity, and the maintenance analytics event is sent.
            case R.id.rl_maintaince:
                isIntegrated = false;
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                } else {
                    keyboardUtil = new KeyboardUtil(this, this, mEtVinCode, R.id.keyboard_inqury2);
                    keyboardUtil.hideKeyboard();
                }
                if (IsLoginUtils.isLogin(mContext)) {
                    if (MainManager.getInstance().getWeibo() == 200 || TextUtils.equals("1", mUpload_status)) {
                        showDrivingDialog();
                    } else {
                        if (jump2CarCondition) {
                            startActivity(new Intent(mContext, CarConditionActivity.class)
                                    .putExtra("vin", mEtVinCode.getText().toString()));
                        } else {
                            if (success) {
                                if (TextUtils.equals("1", mIs_plate) && TextUtils.equals("1", mIs_engine)) {
                                    showInputDialog(3);
                                } else if (TextUtils.equals("1", mIs_engine)) {
                                    showInputDialog(1);
                                } else if (TextUtils.equals("1", mIs_plate)) {
                                    showInputDialog(2);
                                } else {
                                    if ("0".equals(brandStatus)) {
                                        chooseSharedChannel(mBrandName, mBrandId, mEtVinCode.getText().toString(), false, mHint);
                                    } else {
                                        if (TextUtils.isEmpty(mEtVinCode.getText().toString())) {
                                            getRecordModel().setPhoto(true);
                                            getRecordModel().setCompressPhotoPath(path);
                                        } else {
                                            getRecordModel().setPhoto(false);
                                            getRecordModel().setVin(mEtVinCode.getText().toString());
                                            getRecordModel().setCompressPhotoPath(null);
                                        }
                                        MobclickAgent.onEvent(mContext, "N_SAOYISAO_WEIBAO");
                                        Intent newIntent = new Intent(mContext, MaintenanceMiddleActivity.class);
                                        recordModel.setEngineNum(mEngine);
                                        newIntent.putExtra("inquiry_model", getRecordModel());
                                        newIntent.putExtra("brandHint", brandHint);
                                        newIntent.putExtra("plate", mPlate);
                                        newIntent.putExtra("isIntegrated", isIntegrated);
                                        startActivityForResult(newIntent, 4);
                                    }
                                }
                            } else {
                                Intent intent = new Intent(mContext, BrandActivity.class);
                                intent.putExtra("vin", mEtVinCode.getText().toString().trim());
                                startActivityForResult(intent, 7);
                            }
                        }
                    }
                }
                break;
            // All three open the scanner with the same configuration. Its answer comes back as a
            // broadcast to mReceiver rather than as an activity result.
            case R.id.iv_scan:
            case R.id.iv_pic:
            case R.id.iv_pic2:
                if (IsLoginUtils.isLogin(mContext)) {
                    Intent intent = new Intent(mContext, EtVinScanActivity.class);
                    VinInfoConfig config = new VinInfoConfig();
                    config.setTagClass(tag);//所有方法前缀
                    intent.putExtra("vincodeConfig", config);//传入配置
                    intent.putExtra("methodName", "setVinCode");//接口
                    intent.putExtra("hideBrand", true);//是否需要显示品牌型号按钮
                    intent.putExtra("isSpecial", true);//特殊功能
                    startActivity(intent);
                }
                break;
            // Opens IllegalActivity without any extras.
            case R.id.rl_illegal:
                if (IsLoginUtils.isLogin(mContext)) {
                    startActivity(new Intent(mContext, IllegalActivity.class));
                }
                break;
            // This route and the next two pass the field text as it is, so an incomplete or empty
            // VIN is sent unchanged.
            case R.id.rl_release_car:
                if (IsLoginUtils.isLogin(mContext)) {
                    startActivity(new Intent(mContext, RelaseWholesaleActivity.class)
                            .putExtra("vin", mEtVinCode.getText().toString()));
                }
                break;
            case R.id.rl_price:
                if (IsLoginUtils.isLogin(mContext)) {
                    // pos is passed as 2 for NewEvaluationActivity to read.
                    startActivity(new Intent(mContext, NewEvaluationActivity.class)
                            .putExtra("vin", mEtVinCode.getText().toString())
                            .putExtra("pos", 2));
                }
                break;
            case R.id.rl_car_model:
                if (IsLoginUtils.isLogin(mContext)) {
                    startActivity(new Intent(mContext, CarModelActivity.class)
                            .putExtra("vin", mEtVinCode.getText().toString()));
                }
                break;
        }
    }

    /**
     * 拍照保养
     */
    private void showDrivingDialog() {
        // Both prompt dialogs are rebuilt whenever they are not showing, so the message is read
        // from mUpload_msg each time they open.
        if (alertDialog == null || !alertDialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setMessage(mUpload_msg);
            // Confirm follows the maintenance button's routing without the prompt, except that a
            // failed lookup first asks in a CustomAlertDialog before opening BrandActivity for
            // request 7. The maintenance analytics event is sent on this path whichever button
            // opened the dialog, while isIntegrated is forwarded as that button set it.
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    alertDialog.dismiss();
                    if (jump2CarCondition) {
                        startActivity(new Intent(mContext, CarConditionActivity.class)
                                .putExtra("vin", mEtVinCode.getText().toString()));
                    } else {
                        //判断是否有车牌号，和ENGINE相同
                        if (success) {
                            if (TextUtils.equals("1", mIs_plate) && TextUtils.equals("1", mIs_engine)) {
                                showInputDialog(3);
                            } else if (TextUtils.equals("1", mIs_engine)) {
                                showInputDialog(1);
                            } else if (TextUtils.equals("1", mIs_plate)) {
                                showInputDialog(2);
                            } else {
                                if ("0".equals(brandStatus)) {
                                    chooseSharedChannel(mBrandName, mBrandId, mEtVinCode.getText().toString(), false, mHint);
                                } else {
                                    if (TextUtils.isEmpty(mEtVinCode.getText().toString())) {
                                        getRecordModel().setPhoto(true);
                                        getRecordModel().setCompressPhotoPath(path);
                                    } else {
                                        getRecordModel().setPhoto(false);
                                        getRecordModel().setVin(mEtVinCode.getText().toString());
                                        getRecordModel().setCompressPhotoPath(null);
                                    }
                                    MobclickAgent.onEvent(mContext, "N_SAOYISAO_WEIBAO");
                                    Intent newIntent = new Intent(mContext, MaintenanceMiddleActivity.class);
                                    recordModel.setEngineNum(mEngine);
                                    newIntent.putExtra("inquiry_model", getRecordModel());
                                    newIntent.putExtra("brandHint", brandHint);
                                    newIntent.putExtra("plate", mPlate);
                                    newIntent.putExtra("isIntegrated", isIntegrated);
                                    startActivityForResult(newIntent, 4);
                                }
                            }
                        } else {
                            new CustomAlertDialog(mContext).twoButton("温馨提示", "品牌识别失败,需要手动选择").setOkButton("选择品牌", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, BrandActivity.class);
                                    intent.putExtra("vin", mEtVinCode.getText().toString().trim());
                                    startActivityForResult(intent, 7);
                                }
                            }).setCancleButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show2();
                        }
                    }
                }
            });
            // Cancel opens VScanActivity with recogMode 1 and isMaintain true, then closes this
            // screen.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    Intent intent = new Intent(Scan1ScanActivity.this, VScanActivity.class);
                    intent.putExtra("recogMode", 1);
                    intent.putExtra("isMaintain", true);
                    startActivity(intent);
                    alertDialog.dismiss();
                    finish();
                }
            });
            alertDialog = builder.create();
        }
        // Shown only when not already visible, so repeated taps do not stack dialogs.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * 我要买保险
     */
    private void showDrivingDialog2() {
        // This is rebuilt like the maintenance prompt, so its message is read each time it
        // opens. Its routing mirrors the rl_insurance case, except that it falls back to
        // InsuranceActivity instead of GetVinActivity.
        if (alertDialog2 == null || !alertDialog2.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setMessage(mUpload_msg);
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    alertDialog2.dismiss();
                    if (jump2CarCondition) {
                        startActivity(new Intent(mContext, InsuranceActivity.class)
                                .putExtra("vin", mEtVinCode.getText().toString()));
                    } else {
                        // Unlike the insurance button, a failed lookup here ignores the field
                        // text. With mStatus 1 the photo is sent; otherwise InsuranceActivity gets
                        // whatever is typed.
                        if (success) {
                            if (mEtVinCode.getText().length() < 17) {
                                if (mStatus == 1) {
                                    MobclickAgent.onEvent(mContext, "N_SAOYISAO_PENGZHUANG");
                                    Intent newIntent = new Intent(mContext, CollisionMiddleActivity.class);
                                    newIntent.putExtra("mCutPicPath", path);
                                    newIntent.putExtra("image_query", true);
                                    startActivity(newIntent);
                                } else {
                                    startActivity(new Intent(mContext, InsuranceActivity.class)
                                            .putExtra("vin", mEtVinCode.getText().toString()));
                                }
                            } else {
                                MobclickAgent.onEvent(mContext, "N_SAOYISAO_PENGZHUANG");
                                startActivity(new Intent(mContext, CollisionMiddleActivity.class)
                                        .putExtra("vin", mEtVinCode.getText().toString()));
                            }
                        } else {
                            if (mStatus == 1) {
                                MobclickAgent.onEvent(mContext, "N_SAOYISAO_PENGZHUANG");
                                Intent newIntent = new Intent(mContext, CollisionMiddleActivity.class);
                                newIntent.putExtra("mCutPicPath", path);
                                newIntent.putExtra("image_query", true);
                                startActivity(newIntent);
                            } else {
                                startActivity(new Intent(mContext, InsuranceActivity.class)
                                        .putExtra("vin", mEtVinCode.getText().toString()));
                            }
                        }
                    }
                }
            });
            // Cancel behaves as in the maintenance prompt: VScanActivity opens and this screen
            // finishes.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    Intent intent = new Intent(Scan1ScanActivity.this, VScanActivity.class);
                    intent.putExtra("recogMode", 1);
                    intent.putExtra("isMaintain", true);
                    startActivity(intent);
                    alertDialog2.dismiss();
                    finish();
                }
            });
            alertDialog2 = builder.create();
        }
        if (!alertDialog2.isShowing()) {
            alertDialog2.show();
        }
    }

    /**
     * Starts true, so before any scan or lookup the buttons open the condition screens directly
     * with the typed text. Scan results and parsed lookup replies set it false. Only the clear
     * button sets it true again, and only while path is empty.
     */
    private boolean jump2CarCondition = true;  //用来判断是否跳转到车况表   true 使用车况表

    /**
     * 根据vin码获取车数据
     */
    private void getCarInfoByVin(String vvin) {
        Log.e("aaaaa", "getCarInfoByVin: ");
        final RequestParams params = new RequestParams();
        params.put("userToken", CommonConstant.getUserToken(mContext));
        params.put("vin", vvin);
        HttpUtil.post(Config.PINPAI_INFO, params, new AsyncHttpResponseHandler() {
            private BrandInfoBean.DataBean mData;

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // An exception while reading the reply, such as missing data, ends in the
                    // catch below.
                    BrandInfoBean brandInfoBean = JsonUtils.jsonToBean(new String(responseBody), BrandInfoBean.class);
                    mData = brandInfoBean.getData();
                    Log.w("MaintenanceFragment", new String(responseBody));
                    // Only code 200 counts as a recognised brand; any other code shows the failure
                    // text.
                    if (brandInfoBean.getCode() == 200) {
                        //识别成功
                        success = true;
                        Log.w("if", "" + success);
                        jump2CarCondition = false; //识别成功，不跳转到车况表
                        mTvBrand.setText(mData.getName());
                        mRlResult.setVisibility(View.VISIBLE);
                        mLlButton.setVisibility(View.VISIBLE);
                        mLlButton2.setVisibility(View.VISIBLE);
                        mLlSuccess.setVisibility(View.VISIBLE);
                        mTvFail.setVisibility(View.GONE);
                        mLlHistory.setVisibility(View.GONE);
                        // Appends one history entry: for VIN ABCDEFGH123456789 and brand X it adds
                        // "ABCDEFGH123456789   X,". The whole string is then saved, so the saved
                        // text grows with every success even when the entry is a repeat.
                        sbHistory.append(vvin).append("   ").append(mData.getName()).append(",");
                        SPUtils.put(mContext, "history", sbHistory.toString());
                        // The list is cleared and rebuilt from the full string with the same
                        // first-occurrence de-duplication as initHistoryData, so a repeated VIN
                        // keeps its older position.
                        history.clear();
                        String[] mSplit = sbHistory.toString().split(",");
                        if (null != mSplit && mSplit.length > 0) {
                            for (int i = 0; i < mSplit.length; i++) {
                                if (!history.contains(mSplit[i])) {
                                    history.add(mSplit[i]);
                                }
                            }
                        }
                        // The in-memory list is rebuilt from the saved string on every successful
                        // lookup and then reversed, so the newest entry is shown first.
                        Collections.reverse(history);
                        mHistoryAdapter.setNewData(history);
                        // Copies each brand field that the routing reads; these replace the values
                        // from any earlier lookup or brand pick.
                        mUpload_status = mData.getUpload_status();
                        mUpload_msg = mData.getUpload_msg();
                        brandStatus = mData.getStatus();//判断品牌存不存在
                        mHint = mData.getHint();
                        mBrandName = mData.getName();
                        mBrandId = mData.getId();
                        mIs_engine = mData.getIs_engine();
                        mUserTypes = mData.getUserTypes();
                        mIs_plate = mData.getIs_plate();
                        brandHint = mData.getHint();
                        mPrice = mData.getQuery_price();
                        // The brand data goes into recordModel now, so each later inquiry carries
                        // it without reading the fields again.
                        getRecordModel().setBrandId(mBrandId);
                        getRecordModel().setBrandName(mBrandName);
                        getRecordModel().setPrice(mPrice);
                        getRecordModel().setIsNeedEngine(mIs_engine);
                    } else {
                        //识别失败
                        success = false;
                        Log.w("else", "" + success);
                        jump2CarCondition = false; //识别失败，不跳转到车况表
                        mLlSuccess.setVisibility(View.GONE);
                        mRlResult.setVisibility(View.VISIBLE);
                        mTvFail.setVisibility(View.VISIBLE);
                        mTvFail.setText("识别失败，请继续提交审核查询");
                        mTvFail.setTextColor(getResources().getColor(R.color.color_ff602a));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // success is cleared so that routing falls back to a manual brand choice.
                    // jump2CarCondition and the visible result are left as they were.
                    success = false;
                    ToastUtil.showNorToast("品牌识别失败,需要手动选择");
                }
            }

            // A network failure clears success, so the brand is then chosen by hand, and a message
            // is shown.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                success = false;
                ToastUtil.showNorToast("品牌识别失败,需要手动选择");
            }
        });
    }

    /**
     * 输入车牌号发送机号
     */
    private void showInputDialog(int count) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_input2, null);
        RelativeLayout rlRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
        Button btn_cancle = (Button) view.findViewById(R.id.bt_cancle);
        EditText et_engine = (EditText) view.findViewById(R.id.et_engine);
        EditText et_plate = (EditText) view.findViewById(R.id.et_plate);
        Button btn_ok = (Button) view.findViewById(R.id.bt_confirm);
        RelativeLayout rl_engine = (RelativeLayout) view.findViewById(R.id.rl_engine);
        RelativeLayout rl_plate = (RelativeLayout) view.findViewById(R.id.rl_plate);
        final Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        et_engine.setTransformationMethod(new AllCapTransformationMethod());
        et_plate.setTransformationMethod(new AllCapTransformationMethod());
        dialog.setContentView(view);
        // MATCH_PARENT in both directions, so the root fills the dialog window.
        rlRoot.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
        if (count == 1) {
            rl_engine.setVisibility(View.VISIBLE);
        } else if (count == 2) {
            rl_plate.setVisibility(View.VISIBLE);
        } else {
            rl_engine.setVisibility(View.VISIBLE);
            rl_plate.setVisibility(View.VISIBLE);
        }
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both rows are read even when one is hidden, so a hidden row stores an empty
                // string in mEngine or mPlate.
                mEngine = et_engine.getText().toString();
                mPlate = et_plate.getText().toString();
                if (count == 1) {
                    // Missing input shows a toast and returns, leaving the dialog open for another
                    // try.
                    if (TextUtils.isEmpty(mEngine)) {
                        ToastUtil.showNorToast("请输入发动机号");
                        return;
                    }
                } else if (count == 2) {
                    if (TextUtils.isEmpty(mPlate)) {
                        ToastUtil.showNorToast("请输入车牌号");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(mPlate) || TextUtils.isEmpty(mEngine)) {
                        ToastUtil.showNorToast("请输入内容");
                        return;
                    }
                }
                // brandStatus must already have been set by a lookup or a brand pick; "0" sends
                // the inquiry through the channel list.
                if (brandStatus.equals("0")) {    //品牌表里面不存在
                    chooseSharedChannel(mBrandName, mBrandId, mEtVinCode.getText().toString(), false, mHint);
                } else {          //品牌表里面存在
                    if (TextUtils.isEmpty(mEtVinCode.getText().toString())) {
                        getRecordModel().setPhoto(true);
                        getRecordModel().setCompressPhotoPath(path);
                    } else {
                        getRecordModel().setPhoto(false);
                        getRecordModel().setVin(mEtVinCode.getText().toString());
                        getRecordModel().setCompressPhotoPath(null);
                    }
                    // Picks the analytics event from the button that started the flow.
                    if (isIntegrated) {
                        MobclickAgent.onEvent(mContext, "N_SAOYISAO_ZONGHE");
                    } else {
                        MobclickAgent.onEvent(mContext, "N_SAOYISAO_WEIBAO");
                    }
                    Intent newIntent = new Intent(mContext, MaintenanceMiddleActivity.class);
                    recordModel.setEngineNum(mEngine);
                    newIntent.putExtra("inquiry_model", getRecordModel());
                    newIntent.putExtra("brandHint", brandHint);
                    newIntent.putExtra("plate", mPlate);
                    newIntent.putExtra("isIntegrated", isIntegrated);
                    startActivityForResult(newIntent, 4);
                }
                // Reached only after valid input, since the empty-input checks return first.
                dialog.dismiss();
            }
        });
    }


    /**
     * Sets up the VIN field for the custom keyboard. The field shows capital letters, and a touch
     * handler keeps the system keyboard away. A key listener limits input to a resource's
     * characters, and a 17-character limit plus the watcher start the brand lookup.
     */
    private void setEdtInquiryProfessionalVin() {
        EditUtils.allCapitalLetters(mEtVinCode);
        // 监听软键盘,使键盘显示起效
        mEtVinCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts on finger up. On API 10 and lower, TYPE_NULL keeps the system keyboard
                // away. On newer versions setShowSoftInputOnFocus(false) is called by reflection;
                // if it cannot be found or invoked, the error is only printed.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int currentapiVersion = Build.VERSION.SDK_INT;
                    if (currentapiVersion <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                        mEtVinCode.setInputType(InputType.TYPE_NULL);
                    } else {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        try {
                            Class<EditText> cls = EditText.class;
                            Method setShowSoftInputOnFocus;
                            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                                    boolean.class);
                            setShowSoftInputOnFocus.setAccessible(true);
                            setShowSoftInputOnFocus.invoke(mEtVinCode, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The custom keyboard is then created if needed and shown.
                    if (keyboardUtil == null) {
                        keyboardUtil = new KeyboardUtil(Scan1ScanActivity.this, Scan1ScanActivity.this, mEtVinCode, R.id.keyboard_inqury2);
                    }
                    keyboardUtil.showKeyboard();
                }
                // Returning false lets the EditText handle the touch as well, so focus and cursor
                // placement still work.
                return false;
            }
        });
        mEtVinCode.setTransformationMethod(new AllCapTransformationMethod());
        // Typed characters are limited to those in the login_only_can_input string resource.
        mEtVinCode.setKeyListener(new DialerKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                char[] data = getResources().getString(R.string.login_only_can_input).toCharArray();
                return data;
            }
        });
        mEtVinCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A 17-character LengthFilter is installed on every change and replaces any
                // earlier filters on the field, so later edits are capped at 17 characters.
                InputFilter[] fArray = new InputFilter[1];
                fArray[0] = new InputFilter.LengthFilter(17);
                mEtVinCode.setFilters(fArray);
                isInput = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length, for example 12 while a VIN is half typed.
                mTvLength.setText(String.valueOf(editable.toString().length()));
                // The clear button is shown whenever there is text and hidden when the field is
                // empty.
                if (editable.length() > 0) {
                    mImageAllDeleVin.setVisibility(View.VISIBLE);
                } else if (editable.length() == 0) {
                    mImageAllDeleVin.setVisibility(View.GONE);
                }
                // A new lookup runs each time the text becomes exactly 17 characters. Deleting the
                // last character and typing it again therefore queries again and adds another
                // history entry.
                if (editable.length() == 17) {
                    getCarInfoByVin(editable.toString());
                } else {
                    // An empty field shows the failure text, while partial input shows the neutral
                    // prompt and drops the brand result with success, so an edited VIN is never
                    // sent under the brand of the lookup before it.
                    if (editable.toString().length() == 0) {
                        mTvFail.setText("识别失败，请继续提交审核查询");
                        mTvFail.setTextColor(getResources().getColor(R.color.color_ff602a));
                    } else {
                        success = false;
                        mTvFail.setVisibility(View.VISIBLE);
                        mTvFail.setText("请输入或扫描17位车架号查询");
                        mTvFail.setTextColor(getResources().getColor(R.color.color_333333));
                        mLlSuccess.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Creates the record lazily with IMAGE_TYPE and returns the same instance afterwards, so every
     * step writes into one record while this screen lives.
     */
    public InquiryRecordModel getRecordModel() {
        if (recordModel == null) {
            recordModel = new InquiryRecordModel(InquiryRecordModel.IMAGE_TYPE);
        }
        return recordModel;
    }

    /**
     * 发布综合微保询价清单
     *
     * @param brandName
     * @param brandId
     */
    private void chooseSharedChannel(final String brandName, final String brandId, final String vin, boolean isPhotos, String buttonTxt) {
        // isVin is "0" for an empty VIN and "1" otherwise, so a photo inquiry is flagged as having
        // no VIN.
        VolleyUtil
                .post(Config.SHARED_CHANNEL_LIST)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e(tag, "选择渠道列表 ====  " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                Gson gson = new Gson();
                                SharedChannelBean channelBean = gson.fromJson(response, SharedChannelBean.class);
                                Bundle build = new Bundle();
                                // The channel list travels in a Bundle under "date", and that
                                // Bundle is in turn sent as the "date" extra.
                                build.putSerializable("date", channelBean);
                                // The choice between photo and VIN is made again from the field as
                                // it is when the reply arrives.
                                if (TextUtils.isEmpty(mEtVinCode.getText().toString())) {
                                    getRecordModel().setPhoto(true);
                                    getRecordModel().setCompressPhotoPath(path);
                                } else {
                                    getRecordModel().setPhoto(false);
                                    getRecordModel().setVin(mEtVinCode.getText().toString());
                                    getRecordModel().setCompressPhotoPath(null);
                                }
                                // Engine number from showInputDialog; it is null if that dialog
                                // was never confirmed.
                                getRecordModel().setEngineNum(mEngine);
                                Intent intent = new Intent(mContext, ChooseChannelActivity.class);
                                intent.putExtra("date", build);
                                intent.putExtra("inquiry_model", getRecordModel());
                                intent.putExtra("brandHint", brandHint);
                                intent.putExtra("plate", mPlate);
                                intent.putExtra("isIntegrated",isIntegrated);
                                startActivity(intent);
                            } else {
                                if (TextUtils.isEmpty(mEtVinCode.getText().toString())) {
                                    getRecordModel().setPhoto(true);
                                    getRecordModel().setCompressPhotoPath(path);
                                } else {
                                    getRecordModel().setPhoto(false);
                                    getRecordModel().setVin(mEtVinCode.getText().toString());
                                    getRecordModel().setCompressPhotoPath(null);
                                }
                                if (isIntegrated) {
                                    MobclickAgent.onEvent(mContext, "N_SAOYISAO_ZONGHE");
                                } else {
                                    MobclickAgent.onEvent(mContext, "N_SAOYISAO_WEIBAO");
                                }
                                Intent newIntent = new Intent(mContext, MaintenanceMiddleActivity.class);
                                // Unlike the direct routes, this one also passes tag and
                                // brandStatus.
                                newIntent.putExtra("tag", tag);
                                newIntent.putExtra("brandStatus", brandStatus);
                                newIntent.putExtra("brandHint", brandHint);
                                newIntent.putExtra("plate", mPlate);
                                newIntent.putExtra("isIntegrated", isIntegrated);
                                newIntent.putExtra("inquiry_model", getRecordModel());
                                startActivityForResult(newIntent, 4);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            ToastUtil.showNorToast("获取渠道列表失败，请重试");
                        }

                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        ToastUtil.showNorToast("获取渠道列表失败，请重试");
                    }
                })
                .build()
                .addParam("userToken", CommonConstant.getUserToken(mContext))
                .addParam("brandName", brandName)
                .addParam("brandId", brandId)
                .addParam("isVin", TextUtils.isEmpty(vin) ? "0" : "1")
                .addParam("vin", vin)
                .addParam("version", Utility.GetVersionBanner(mContext))
                .start();
    }

    /**
     * Sends the same request as chooseSharedChannel, but with isVin fixed at "1". On code 200 only
     * the VIN is added to the record before ChooseChannelActivity opens. Otherwise a user type of
     * "3" shows pop_ios_show with buttonTxt, and other users go to MaintenanceMiddleActivity as a
     * VIN inquiry. Network errors are ignored and JSON errors are only printed.
     */
    private void chooseSharedChannelForInput(final String brandName, final String brandId, final String vin, boolean isPhotos, String buttonTxt) {
        Log.e("test", brandName + brandId + vin);
        VolleyUtil
                .post(Config.SHARED_CHANNEL_LIST)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e(tag, "选择渠道列表 ====  " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                Gson gson = new Gson();
                                SharedChannelBean channelBean = gson.fromJson(response, SharedChannelBean.class);
                                Bundle build = new Bundle();
                                build.putSerializable("date", channelBean);
                                getRecordModel().setVin(mEtVinCode.getText().toString());
                                Intent intent = new Intent(mContext, ChooseChannelActivity.class);
                                intent.putExtra("date", build);
                                intent.putExtra("inquiry_model", getRecordModel());
                                intent.putExtra("brandHint", brandHint);
                                startActivity(intent);
                            } else if ("3".equals(mUserTypes)) {
                                pop_ios_show(mEtVinCode, buttonTxt);
                            } else {
                                getRecordModel().setPhoto(false);
                                getRecordModel().setVin(mEtVinCode.getText().toString());
                                if (isIntegrated) {
                                    MobclickAgent.onEvent(mContext, "N_SAOYISAO_ZONGHE");
                                } else {
                                    MobclickAgent.onEvent(mContext, "N_SAOYISAO_WEIBAO");
                                }
                                Intent newIntent = new Intent(mContext, MaintenanceMiddleActivity.class);
                                newIntent.putExtra("tag", tag);
                                newIntent.putExtra("brandStatus", brandStatus);
                                newIntent.putExtra("brandHint", brandHint);
                                newIntent.putExtra("plate", mPlate);
                                newIntent.putExtra("isIntegrated", isIntegrated);
                                newIntent.putExtra("inquiry_model", getRecordModel());
                                startActivityForResult(newIntent, 4);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build()
                .addParam("userToken", CommonConstant.getUserToken(mContext))
                .addParam("brandName", brandName)
                .addParam("brandId", brandId)
                .addParam("isVin", "1")
                .addParam("vin", vin)
                .addParam("version", Utility.GetVersionBanner(mContext))
                .start();
    }

    /**
     * Shows a popup of 300 by 165 dp, centred over the anchor v, with the given text, and dims the
     * window to half alpha until it closes. Confirming sends the VIN, recordModel and plate to
     * CollisionMiddleActivity with request code 4; cancelling only closes the popup.
     */
    public void pop_ios_show(View v, String text) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_ios_tishi2, null, false);
        int wit = UIUtil.dip2px(mContext, 300);
        int hei = UIUtil.dip2px(mContext, 165);
        // The popup is focusable. With a transparent background and outside touches enabled,
        // tapping outside closes it, and the dismiss listener then restores full alpha.
        final PopupWindow window = new PopupWindow(view, wit, hei, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        setBackgroundAlpha(0.5f);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        TextView tv_queren = (TextView) view.findViewById(R.id.tv_queren);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(text);
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();

            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordModel.setVin(mEtVinCode.getText().toString());
                Log.d("BuyInsuranceActivity", "获取到的vinma========" + recordModel.getVin());
                Log.e("BuyInsuranceActivity", "传入之前的brand_id" + recordModel.getBrandId());
                MobclickAgent.onEvent(mContext, "N_SAOYISAO_PENGZHUANG");
                Intent newIntent = new Intent(mContext, CollisionMiddleActivity.class);

                newIntent.putExtra("vin", mEtVinCode.getText().toString());
                newIntent.putExtra("inquiry_model", recordModel);
                newIntent.putExtra("plate", mPlate);
                startActivityForResult(newIntent, 4);
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        window.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the alpha of this whole window: 0.5 dims it behind the popup and 1 restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Handles only request code 7 from BrandActivity; a null data intent changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 7:
                if (null != data) {
                    // Each brand field is replaced from the result extras, and the brand data is
                    // copied into recordModel, as getCarInfoByVin does on success.
                    mUpload_status = data.getStringExtra("upload_status");
                    mUpload_msg = data.getStringExtra("upload_msg");
                    mIs_plate = data.getStringExtra("is_plate");
                    mIs_engine = data.getStringExtra("is_engine");
                    mBrandId = data.getStringExtra("id");
                    mBrandName = data.getStringExtra("name");
                    mPrice = data.getStringExtra("price");
                    brandStatus = data.getStringExtra("status");
                    brandHint = data.getStringExtra("hint");
                    getRecordModel().setBrandId(mBrandId);
                    getRecordModel().setBrandName(mBrandName);
                    getRecordModel().setPrice(mPrice);
                    getRecordModel().setIsNeedEngine(mIs_engine);
                    //判断是否有车牌号，和ENGINE相同
                    if (TextUtils.equals("1", mIs_plate) && TextUtils.equals("1", mIs_engine)) {
                        showInputDialog(3);
                    } else if (TextUtils.equals("1", mIs_engine)) {
                        showInputDialog(1);
                    } else if (TextUtils.equals("1", mIs_plate)) {
                        showInputDialog(2);
                    } else {
                        if (brandStatus.equals("0")) {   //品牌表里面不存在
                            chooseSharedChannel(mBrandName, mBrandId, mEtVinCode.getText().toString(), false, mHint);
                        } else {          //品牌表里面存在
                            // Here the photo flag depends on whether a scan path exists rather
                            // than on an empty field, and both the VIN and the path are stored. A
                            // scanned photo with a typed VIN, for example, is sent as a photo
                            // inquiry that also carries the VIN.
                            if (!TextUtils.isEmpty(path)) {
                                getRecordModel().setPhoto(true);
                            } else {
                                getRecordModel().setPhoto(false);
                            }
                            getRecordModel().setVin(mEtVinCode.getText().toString());
                            getRecordModel().setCompressPhotoPath(path);
                            if (isIntegrated) {
                                MobclickAgent.onEvent(mContext, "N_SAOYISAO_ZONGHE");
                            } else {
                                MobclickAgent.onEvent(mContext, "N_SAOYISAO_WEIBAO");
                            }
                            Intent newIntent = new Intent(mContext, MaintenanceMiddleActivity.class);
                            recordModel.setEngineNum(mEngine);
                            newIntent.putExtra("inquiry_model", getRecordModel());
                            newIntent.putExtra("brandHint", brandHint);
                            newIntent.putExtra("isIntegrated", isIntegrated);
                            startActivityForResult(newIntent, 4);
                        }
                    }
                }
                break;
        }
    }
}
