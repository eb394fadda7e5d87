/*
 * Runs a VIN-based maintenance query screen. The user enters a 17-character VIN on a custom
 * keyboard or by scanning, and a brand lookup starts as soon as the VIN reaches 17 characters.
 * Submitting checks the agreement box, login, the service mode, the brand, the engine number and
 * the plate, then asks the server again and routes to a channel chooser, a collision popup or the
 * maintenance screen. Network callbacks fill shared state (the lazily created InquiryRecordModel,
 * isPlate, isSelected, brandHint, mUserTypes) that later clicks read. A broadcast receiver
 * registered in onStart brings gallery photos back in, and onDestroy unregisters it along with the
 * EventBus subscription.
 */
package com.mirotor.antqueen.ui.condition;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DialerKeyListener;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.android.volley.VolleyError;
import com.minovel.utils.VinInfoConfig;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.Utility;
import com.mirotor.antqueen.etop.EtVinScanActivity;
import com.mirotor.antqueen.etop.view.VScanActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.NetRequest;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.ArticleDialog;
import com.mirotor.antqueen.ui.common.dialog.PromptDialog;
import com.mirotor.antqueen.ui.condition.bean.LabelPriceBean;
import com.mirotor.antqueen.ui.home.ChooseChannelActivity;
import com.mirotor.antqueen.ui.home.GetVinActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.home.bean.SharedChannelBean;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
import com.mirotor.antqueen.ui.main.MainManager;
import com.mirotor.antqueen.ui.personal.OnlineServiceActivity;
import com.mirotor.antqueen.ui.record.BrandActivity;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.util.EditUtils;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.KeyboardPlateUtil;
import com.mirotor.antqueen.util.KeyboardUtil;
import com.mirotor.antqueen.util.SPUtils;
import com.mirotor.antqueen.util.TextViewUtil;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.view.MyEditTexts;
import com.mirotor.antqueen.view.MyTextView;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.activity.collision.CollisionMiddleActivity;
import com.mirotor.newAntQueen.activity.pay.MaintenanceMiddleActivity;
import com.mirotor.newAntQueen.bean.BrandInfoBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 维保查询
 */

public class IntegratedActivity extends BaseActivity {
    /**
     * The custom VIN keyboard is created on the first touch-up in the VIN field. brandOnClick sets
     * it back to null after hiding it, so the next touch builds a fresh one.
     */
    KeyboardUtil keyboardUtil;
    /**
     * The custom plate keyboard is created on the first touch of the plate field. Every other use
     * checks it for null first, because it stays null until then.
     */
    private KeyboardPlateUtil keyboardPlateUtil;

    /**
     * getRecordModel creates this model lazily. Code that reads the field directly, such as
     * recordModel.isPhoto(), needs an earlier getRecordModel call to have run.
     */
    InquiryRecordModel recordModel;
    ArticleDialog articleDialog;
    PromptDialog promptDialog;
    public String inquiryAgreement = "";
    private String isEngines = "";//是否输入发动机号 1 需要
    /**
     * This is the VIN field. From its first edit onward the TextWatcher caps it at 17 characters,
     * and reaching exactly 17 starts the brand lookup.
     */
    @BindView(R.id.maintenance_inquiry_quick_vin)
    MyEditTexts mMaintenanceInquiryQuickVin;
    @BindView(R.id.maintenance_edit_inquiry_engine_no)
    EditText editInquiryEngineNo;
    @BindView(R.id.maintenance_inquiry_engine)
    RelativeLayout editInquiryEngineNoBack;
    @BindView(R.id.tv_query_record)
    TextView mTvQueryRecord;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.maintenance_inquiry_camera)
    ImageView selectedImageView;
    @BindView(R.id.image_all_dele_vin)
    RelativeLayout mImageAllDeleVin;
    @BindView(R.id.maintenance_btn_inquiry)
    Button commitButton;
    @BindView(R.id.maintenance_txt_inquiry_sample_record)
    TextView yangliTextView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    //价格显示
    @BindView(R.id.tv_price)
    MyTextView mTvPrice;
    @BindView(R.id.tv_normal_price)
    MyTextView mTvNormalPrice;
    @BindView(R.id.iv_recharge)
    ImageView mIvRecharge;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.cb_agreement)
    CheckBox mCbAgreement;
    @BindView(R.id.maintenance_txt_inquiry_indicator)
    TextView txtInquiryIndicator;
    @BindView(R.id.maintenance_inquiry_brand_back)
    RelativeLayout rllInquiryBrand;
    @BindView(R.id.maintenance_inquiry_search_brand)
    TextView txtInquirySearchBrand;
    @BindView(R.id.maintenance_inquiry_brand)
    TextView txtInquiryBrand;
    @BindView(R.id.img_inquiry_arrow)
    ImageView img_inquiry_arrow;
    @BindView(R.id.tv_question)
    TextView mTvQuestion;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    /**
     * Touches on this plate field reach edit_car_plate_content through the binder's touch
     * listener.
     */
    @BindView(R.id.maintenance_edit_inquiry_plate)
    EditText mMaintenanceEditInquiryPlate;
    @BindView(R.id.maintenance_inquiry_plate)
    RelativeLayout mMaintenanceInquiryPlate;
    @BindView(R.id.keyboard_finish)
    TextView keyboard_finish;
    /**
     * This container wraps the plate keyboard. It is shown together with that keyboard and hidden
     * whenever that keyboard is hidden.
     */
    @BindView(R.id.relate_keyborad)
    RelativeLayout relate_keyborad;
    private boolean isMaintanceShow;

    @Override
    public int getLayout() {
        return R.layout.activity_integrate;
    }

    /**
     * initUIView runs first so click routing and the VIN field's enabled state are set before the
     * keyboard and watcher are installed. Up to three requests then start: coupon update (only
     * when logged in), service mode, and price labels.
     */
    @Override
    public void initView() {
        //维保查询
        MobclickAgent.onEvent(mContext, "N_ZONGHE_YE");
        initUIView();
        setEdtInquiryProfessionalVin();
        // EventBus only accepts registration for a class with a @Subscribe method;
        // receiveMessageEvent is that method here. onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        counponupData();
        weibaomode();
        // A transformation method changes only how the text is drawn, so getText() still returns
        // the engine number exactly as typed.
        editInquiryEngineNo.setTransformationMethod(new AllCapTransformationMethod());
        getLabelData();
    }

    /**
     * Takes the VIN passed in by the caller. A missing extra leaves the field empty, because
     * TextView treats null text as "".
     */
    @Override
    public void onConsumerCreate() {
        mVin = getIntent().getStringExtra("vin");
        mMaintenanceInquiryQuickVin.setText(mVin);

    }

    /**
     * 获取价格信息
     */
    private void getLabelData() {
        // Asks for the price label with type=3. A failed request leaves the layout's default
        // price, image and time row untouched.
        NetRequest.Builder volleyUtil = VolleyUtil.get(Config.GETMODULELABELPRICE + "?type=3");
        volleyUtil.setCallBack(new CallBack() {
            @Override
            public void onSuccess(String data) {
                LabelPriceBean labelPriceBean = JsonUtils.jsonToBean(data, LabelPriceBean.class);

                // Only a parsed bean updates the price views; if parsing yields null, nothing on
                // screen changes.
                if (null != labelPriceBean) {
                    mTvPrice.setText(labelPriceBean.getData().getCurrentPrice());
                    mTvNormalPrice.setText(labelPriceBean.getData().getOldPrice() + "元/次");
                    Log.e("aaaaa", "onSuccess: " + labelPriceBean.getData().getImgUrl());
                    // An empty image URL falls back to the bundled recharge image instead of
                    // leaving the ImageView blank.
                    if (!TextUtils.isEmpty(labelPriceBean.getData().getImgUrl())) {
                        GlideUtil.display(mContext, labelPriceBean.getData().getImgUrl(), mIvRecharge);
                    } else {
                        mIvRecharge.setImageResource(R.mipmap.bg_recharge);
                    }

                    // An empty message hides the whole time row, and a non-empty one shows it with
                    // that text.
                    if (TextUtils.isEmpty(labelPriceBean.getData().getMsg())) {
                        mRlTime.setVisibility(View.GONE);
                    } else {
                        mRlTime.setVisibility(View.VISIBLE);
                        mTvTime.setText(labelPriceBean.getData().getMsg());
                    }
                }
            }

            @Override
            public void onFaild(VolleyError error) {
            }
        });
        volleyUtil.build().start();
    }

    /**
     * Hides both the system keyboard and the custom VIN keyboard, so neither is still showing when
     * the activity comes back to the front.
     */
    @Override
    public void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//隐藏软键盘
        imm.hideSoftInputFromWindow(mMaintenanceInquiryQuickVin.getWindowToken(), 0);
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
    }

    private Dialog mDialog;

    private void showDialog() {
        SPUtils.put(mContext, "isMaintanceShow", true);
        View views = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_user_tips, null);
        RelativeLayout rlRoot = (RelativeLayout) views.findViewById(R.id.rl_root);
        RelativeLayout rl_check = (RelativeLayout) views.findViewById(R.id.rl_check);
        TextView tv_xieyi = (TextView) views.findViewById(R.id.tv_xieyi);
        TextView tv_agreement = (TextView) views.findViewById(R.id.tv_agreement);
        CheckBox cb_agreement = (CheckBox) views.findViewById(R.id.cb_agreement);
        Button btn_cancle = (Button) views.findViewById(R.id.bt_cancle);
        Button btn_ok = (Button) views.findViewById(R.id.bt_confirm);
        mDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        mDialog.setContentView(views);
        rlRoot.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mDialog.setCanceledOnTouchOutside(false);

        SpannableString textSpanned = new SpannableString("我已阅读用户协议并确认是车主本人/经过车主授权同意使用该服务");
        textSpanned.setSpan(new ForegroundColorSpan(Color.parseColor("#FF602A")), 12, textSpanned.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.setText(textSpanned);
        tv_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent agreementIntent = new Intent(mContext, WebActivity.class);
                agreementIntent.putExtra("type", 10003);
                agreementIntent.putExtra("titles", "示例应用用户协议");
                agreementIntent.putExtra("url", "https://app-host.example/webview/agreement/");
                mContext.startActivity(agreementIntent);
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        rl_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_agreement.setChecked(!cb_agreement.isChecked());
            }
        });
        cb_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    btn_ok.setEnabled(false);
                } else {
                    btn_ok.setEnabled(true);
                }
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Creates the model on first use as an IMAGE_TYPE record. After that the same instance is
     * filled by lookups and passed in intents, so changes made by one step are seen by the next.
     */
    public InquiryRecordModel getRecordModel() {
        if (recordModel == null) {
            recordModel = new InquiryRecordModel(InquiryRecordModel.IMAGE_TYPE);
        }
        return recordModel;
    }


    /**
     * onStart runs every time the activity becomes visible, but the receiver is unregistered only
     * in onDestroy. This flag keeps it from being registered twice.
     */
    private boolean receiverRegistered = false;

    @Override
    public void onStart() {
        super.onStart();
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(tag);
            registerReceiver(broadcastReceiver, filter);
            receiverRegistered = true;
        }
        // The VIN field is focused only outside the getWeibo() == 200 mode. In that mode
        // initUIView has disabled the field.
        if (MainManager.getInstance().getWeibo() != 200) {
            mMaintenanceInquiryQuickVin.requestFocus();
        }
    }

    /**
     * 设置 Vin
     */
    public void setVin(String vin) {
        if (MainManager.getInstance().getWeibo() != 200) {
            mMaintenanceInquiryQuickVin.requestFocus();
            mMaintenanceInquiryQuickVin.setText(vin);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver was never registered, so this depends on
        // onStart having run before.
        unregisterReceiver(broadcastReceiver);
        EventBus.getDefault().unregister(this);

    }


    /**
     * This single string serves as the broadcast action for the receiver and is also passed to
     * scanners and GetVinActivity. Those screens use it to send results back to this activity.
     */
    public static String tag = "com.mayi.maintenance";
    /**
     * Acts only when the extras have type "1" and the photo entry id is 16; all other broadcasts
     * are ignored. The handler compresses the first photo, stores the saved path on the model,
     * clears any previous brand, and opens GetVinActivity with request code 4.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if ("1".equals(intent.getExtras().getString("type"))) {
                        EventEntry eventEntry = (EventEntry) intent.getExtras().getSerializable("photo");
                        if (eventEntry.id == 16) {
                            Logger.d("调用图库" + eventEntry.photos.get(0).getPath());
                            // The compressed copy is saved, and its path rather than the original
                            // file goes into the model that GetVinActivity receives.
                            Bitmap bitmap = BitmapUtil.compressImageFromFile(eventEntry.photos.get(0).getPath());
                            String path = BitmapUtil.saveCompressionBitmap(mContext, bitmap);
                            getRecordModel().setPhoto(false);
                            getRecordModel().setCompressPhotoPath(path);
                            // The brand is cleared so the brand chosen for a previously entered
                            // VIN does not carry over to a VIN read from the photo.
                            getRecordModel().setBrandId(null);
                            getRecordModel().setBrandName(null);
                            MobclickAgent.onEvent(mContext, "HOME_WEIBO_OCR_CLICK");
                            Intent newIntent = new Intent(mContext, GetVinActivity.class);
                            newIntent.putExtra("inquiry_model", getRecordModel());
                            newIntent.putExtra("tag", tag);
                            // onActivityResult handles only request code 7, so whatever
                            // GetVinActivity returns under code 4 is not read here.
                            startActivityForResult(newIntent, 4);
                        }
                    }
                }
            });
        }
    };

    /**
     * Runs only when a user token exists. The token is posted, and the reply is only logged; a
     * failure is ignored.
     */
    private void counponupData() {
        if (StringUtils.isNotEmpty(CommonConstant.getUserToken(mContext))) {
            NetRequest.Builder volleyUtil = VolleyUtil.post(Config.YOUHUOQUAN_UPDATA);
            volleyUtil.setCallBack(new CallBack() {
                @Override
                public void onSuccess(String data) {
                    Log.d("MaintenanceFragment", "优惠券升级成功" + data);
                }

                @Override
                public void onFaild(VolleyError error) {
                }
            }).build().addParam("user_token", CommonConstant.getUserToken(mContext)).start();
        }

    }

    /**
     * Sends clicks from the listed views to onClick. Then it sets the VIN field's mode: when
     * getWeibo() returns 200 the field is disabled with no cursor, so the camera scan becomes the
     * way in; otherwise the field is enabled and focused.
     */
    private void initUIView() {
        mImageAllDeleVin.setOnClickListener(this);
        selectedImageView.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        yangliTextView.setOnClickListener(this);
        mTvQueryRecord.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mTvQuestion.setOnClickListener(this);
        mTvAgreement.setOnClickListener(this);
        mIvRecharge.setOnClickListener(this);
        mMaintenanceInquiryPlate.setOnClickListener(this);
        keyboard_finish.setOnClickListener(this);
        if (MainManager.getInstance().getWeibo() == 200) {
            mMaintenanceInquiryQuickVin.setHint(R.string.home_check_place_holder);
            mMaintenanceInquiryQuickVin.setEnabled(false);
            mMaintenanceInquiryQuickVin.setCursorVisible(false);
        } else {
            mMaintenanceInquiryQuickVin.setHint(R.string.home_check_place_holder_2);
            mMaintenanceInquiryQuickVin.setEnabled(true);
            mMaintenanceInquiryQuickVin.setCursorVisible(true);
            mMaintenanceInquiryQuickVin.requestFocus();
        }
        TextViewUtil.hengxian(mTvNormalPrice);
        // With state saving off, a recreated activity does not restore the old VIN text or fire
        // the watcher again; the VIN comes only from the intent extra.
        mMaintenanceInquiryQuickVin.setSaveEnabled(false);
    }

    /**
     * Stays 0 until weibaomode succeeds with status 1. Until then, pressing submit shows the
     * maintenance dialog instead of querying.
     */
    int modeMaintain = 0;

    /**
     * Sends the user token, or an empty string when logged out. On code 200 it reads status and
     * sample_url from the first header_content entry. JSON errors are only printed, which leaves
     * modeMaintain at 0.
     */
    private void weibaomode() {

        String userToken;
        if (StringUtils.isEmpty(CommonConstant.getUserToken(mContext))) {
            userToken = "";
        } else {
            userToken = CommonConstant.getUserToken(mContext);
        }
        RequestParams params = new RequestParams();
        params.put("userToken", userToken);
        HttpUtil.get(Config.NEW_HOME_MESSAGE, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                JSONObject res;
                try {
                    res = new JSONObject(new String(bytes));
                    Log.w("MaintenanceFragment", new String(bytes));
                    if (res.optInt("code") == 200) {
                        JSONObject jsonMaintenStatus = res.getJSONObject("data").getJSONArray("header_content").getJSONObject(0);
                        Log.w("MaintenanceFragment", "---------1-------" + jsonMaintenStatus.optInt("status"));
                        modeMaintain = jsonMaintenStatus.optInt("status");
                        // The sample-report link in onClick reads this value. It stays null until
                        // this reply arrives.
                        sample_url = jsonMaintenStatus.optString("sample_url");
                        Log.e("sample_url", sample_url);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });

    }

    /**
     * 得到品牌信息
     */
    private void getPinPaiInfo() {
        String userToken;
        if (StringUtils.isEmpty(CommonConstant.getUserToken(mContext))) {
            userToken = "";
        } else {
            userToken = CommonConstant.getUserToken(mContext);
        }
        RequestParams params = new RequestParams();
        params.put("userToken", userToken);
        params.put("vin", mMaintenanceInquiryQuickVin.getText().toString());
        HttpUtil.post(Config.PINPAI_INFO, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                BrandInfoBean mBrandInfoBean = JsonUtils.jsonToBean(new String(bytes), BrandInfoBean.class);
                try {
                    String status = mBrandInfoBean.getData().getStatus();

                    Log.w("MaintenanceFragment", new String(bytes));
                    if (mBrandInfoBean.getCode() == 200) {
                        String uploadStatus = mBrandInfoBean.getData().getUpload_status();
                        String uploadMsg = mBrandInfoBean.getData().getUpload_msg();
                        // This is the only place mUserTypes is set. Both channel methods read it
                        // later to choose between the popup and the maintenance screen.
                        mUserTypes = mBrandInfoBean.getData().getUserTypes();
                        if ("1".equals(uploadStatus) && !recordModel.isPhoto()) {
                            showUploadPermitDialog(uploadMsg);
                        } else {
                            if (status.equals("0")) {
                                chooseSharedChannel(getRecordModel().getBrandName(), getRecordModel().getBrandId(), mMaintenanceInquiryQuickVin.getText().toString(), false, mBrandInfoBean.getData().getHint());
                            } else {
                                // When the engine is not required ("0"), the code shows a toast if
                                // the engine field holds text and its row is visible, and
                                // otherwise continues to the query screen. When the engine is
                                // required, it continues directly.
                                if (getRecordModel().getIsNeedEngine().equals("0")) {
                                    if (StringUtils.isNotEmpty(editInquiryEngineNo.getText().toString().trim()) && editInquiryEngineNoBack.getVisibility() == View.VISIBLE) {
                                        Toast.makeText(mContext, "请输入发动机号", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // isPhoto is cleared so that showArticleDialog takes the
                                        // query-screen branch instead of opening a scanner.
                                        isPhoto = false;
                                        showArticleDialog();
                                    }
                                } else {
                                    isPhoto = false;
                                    showArticleDialog();
                                }
                            }
                        }
                    } else {
                        chooseSharedChannelForInput(getRecordModel().getBrandName(), getRecordModel().getBrandId(), mMaintenanceInquiryQuickVin.getText().toString(), false, mBrandInfoBean.getData().getHint());

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    /**
     * vin输入框键盘相关设置
     */
    private void setEdtInquiryProfessionalVin() {

        EditUtils.allCapitalLetters(mMaintenanceInquiryQuickVin);

        mMaintenanceInquiryQuickVin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The setup runs only on ACTION_UP, so one tap opens the keyboard once. Returning
                // false lets the EditText still take focus and place the cursor.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //屏蔽系统输入法
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                        mMaintenanceInquiryQuickVin.setInputType(InputType.TYPE_NULL);
                    } else {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        try {
                            Class<EditText> cls = EditText.class;
                            Method setShowSoftInputOnFocus;
                            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                            setShowSoftInputOnFocus.setAccessible(true);
                            setShowSoftInputOnFocus.invoke(mMaintenanceInquiryQuickVin, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // The keyboard is tied to this field and the keyboard_inqury2 view. After
                    // brandOnClick nulls it, it is rebuilt here.
                    if (keyboardUtil == null) {
                        //弹出自定义键盘
                        keyboardUtil = new KeyboardUtil(IntegratedActivity.this, IntegratedActivity.this, mMaintenanceInquiryQuickVin, R.id.keyboard_inqury2);
                    }
                    keyboardUtil.showKeyboard();
                    // Only one custom keyboard is shown at a time, so opening the VIN keyboard
                    // hides the plate keyboard and its container.
                    if (keyboardPlateUtil != null) {
                        keyboardPlateUtil.hideKeyboard();
                        relate_keyborad.setVisibility(View.GONE);
                    }
                }
                return false;
            }
        });
        mMaintenanceInquiryQuickVin.setTransformationMethod(new AllCapTransformationMethod());
        // Only the characters from the login_only_can_input string resource can be typed. Input
        // outside that set is rejected as it is typed.
        mMaintenanceInquiryQuickVin.setKeyListener(new DialerKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            //这里是仅能输入的内容
            @Override
            protected char[] getAcceptedChars() {
                char[] data = getResources().getString(R.string.login_only_can_input).toCharArray();
                return data;
            }
        });
        //内容变化监听
        mMaintenanceInquiryQuickVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The 17-character LengthFilter is installed again after every change, capping the
                // field from that edit onward.
                InputFilter[] fArray = new InputFilter[1];
                fArray[0] = new InputFilter.LengthFilter(17);
                mMaintenanceInquiryQuickVin.setFilters(fArray);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // At exactly 17 characters the uppercase VIN is looked up and the cursor moves to
                // the end. At any other length the brand row and plate row are hidden and the
                // plate and engine fields are cleared. For example, deleting one character from a
                // full VIN clears both fields, and retyping it to 17 fetches the brand again.
                if (s.length() == 17) {
                    //调用获取品牌的函数
                    reqBrandByVin(s.toString().toUpperCase());
                    rllInquiryBrand.setVisibility(View.VISIBLE);
                    mMaintenanceInquiryQuickVin.setSelection(17);
                } else {
                    rllInquiryBrand.setVisibility(View.GONE);
                    mMaintenanceInquiryPlate.setVisibility(View.GONE);
                    mMaintenanceEditInquiryPlate.getText().clear();
                    editInquiryEngineNoBack.setVisibility(View.GONE);
                    editInquiryEngineNo.getText().clear();
                }
                // The counter shows the length over 17, so 9 typed characters display "9/17". At 0
                // the counter and the clear-all button are hidden.
                if (s.length() > 0) {
                    txtInquiryIndicator.setVisibility(View.VISIBLE);
                    txtInquiryIndicator.setText(s.length() + "/" + 17);
                    mImageAllDeleVin.setVisibility(View.VISIBLE);
                } else if (s.length() == 0) {
                    txtInquiryIndicator.setVisibility(View.GONE);
                    mImageAllDeleVin.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The brand reply or the brand chooser sets this from is_plate. When it is true, submitting
     * requires a plate number.
     */
    private boolean isPlate;//是否显示车牌号

    /**
     * Runs for every touch event on the plate field, not only touch-up. It shows the plate
     * container and hides the VIN keyboard. On the first touch it creates the plate keyboard and
     * hides the system input method. Returning false leaves normal touch handling to the EditText.
     */
    @OnTouch(R.id.maintenance_edit_inquiry_plate)
    public boolean edit_car_plate_content(View view, MotionEvent event) {
        relate_keyborad.setVisibility(View.VISIBLE);
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
        if (keyboardPlateUtil == null) {
            //弹出自定义键盘
            keyboardPlateUtil = new KeyboardPlateUtil(IntegratedActivity.this, mMaintenanceEditInquiryPlate);
            keyboardPlateUtil.hideSoftInputMethod();//隐藏系统软键盘
            keyboardPlateUtil.showKeyboard(mMaintenanceEditInquiryPlate);
        } else {
            keyboardPlateUtil.showKeyboard(mMaintenanceEditInquiryPlate);
        }
        return false;

    }

    private String mUserTypes;
    private String mVin;

    @Override
    public void onClick(View v) {
        // Clicks on the views listed in initUIView arrive here. Each branch handles one view id.
        switch (v.getId()) {
            case R.id.tv_agreement:
                Intent agreementIntent = new Intent(mContext, WebActivity.class);
                agreementIntent.putExtra("type", 10003);
                agreementIntent.putExtra("titles", "示例应用用户协议");
                agreementIntent.putExtra("url", "https://app-host.example/webview/agreement");
                mContext.startActivity(agreementIntent);
                break;
            case R.id.iv_recharge:
                startActivity(new Intent(mContext, RechargeActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_query_record:
                // Opens the home screen with message 809. With FLAG_ACTIVITY_CLEAR_TOP, if that
                // screen is already in the task, the activities above it are finished, this one
                // included.
                Intent intent = new Intent(mContext, NewHomeActivity.class);
                intent.putExtra("message", 809);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                break;
            case R.id.tv_question:
                MobclickAgent.onEvent(mContext, "MY_KEFU_CLICK");
                Intent intent2 = new Intent(mContext, OnlineServiceActivity.class);
                startActivity(intent2);
                break;
            case R.id.maintenance_inquiry_camera:
                if (IsLoginUtils.isLogin(mContext)) {
                    // isPhoto is set just before the call, so showArticleDialog opens a VIN
                    // scanner instead of the query screen.
                    isPhoto = true;
                    showArticleDialog();
                }
                break;
            case R.id.image_all_dele_vin:
                // Clearing the text runs the watcher at length 0, which hides the counter and this
                // button. The lines below then re-enable typing even in the getWeibo() == 200
                // mode.
                mMaintenanceInquiryQuickVin.getText().clear();
                editInquiryEngineNoBack.setVisibility(View.GONE);
                editInquiryEngineNo.getText().clear();
                mMaintenanceInquiryQuickVin.setHint(R.string.home_check_place_holder_2);
                mMaintenanceInquiryQuickVin.setEnabled(true);
                mMaintenanceInquiryQuickVin.setCursorVisible(true);
                mMaintenanceInquiryQuickVin.requestFocus();
                if (keyboardPlateUtil != null) {
                    keyboardPlateUtil.hideKeyboard();
                    relate_keyborad.setVisibility(View.GONE);
                }
                break;
            case R.id.maintenance_txt_inquiry_sample_record:
                MobclickAgent.onEvent(mContext, "HOME_YANGLI_CLICK");
                Intent intent1 = new Intent();
                intent1.setClass(mContext, WebActivity.class);
                // sample_url is null until weibaomode's reply has arrived.
                intent1.putExtra("url", sample_url);
                intent1.putExtra("type", 7);
                intent1.putExtra("web_title", "样例报告");
                startActivity(intent1);
                break;
            // The checks run in order: agreement box, login, modeMaintain == 1, the getWeibo() ==
            // 200 mode (which asks for a licence photo), VIN length, brand id, engine number when
            // is_engine is "1", and plate when isPlate. The first check that fails stops the
            // submission. A 17-character VIN with a brand but an empty required engine number
            // stops at the engine toast.
            case R.id.maintenance_btn_inquiry:
                if (!mCbAgreement.isChecked()) {
                    ToastUtil.showNorToast("请同意服务协议");
                    return;
                }
                MobclickAgent.onEvent(mContext, "HOME_WEIBO_CLICK");
                MobclickAgent.onEvent(getApplicationContext(), "N_CHONGZHI");
                if (IsLoginUtils.isLogin(mContext)) {

                    if (modeMaintain == 1) {


                        if (MainManager.getInstance().getWeibo() == 200) {
                            AppCommon.showWightDialog(mContext, "为了保证信息安全请上传行驶证照片");
                            return;
                        } else {
                            if (mMaintenanceInquiryQuickVin.getText().toString()
                                    .length() < 17) {
                                Toast.makeText(mContext, "VIN不足17位",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // brandId is null when the VIN lookup reported an unknown VIN and no
                            // brand has been picked since.
                            if (getRecordModel().getBrandId() == null) {
                                Toast.makeText(mContext, "请选择品牌",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (getRecordModel().getIsNeedEngine().equals("1") && TextUtils.isEmpty(editInquiryEngineNo.getText().toString())) {
                                Toast.makeText(mContext, "请输入发动机号",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (isPlate) {
                                if (TextUtils.isEmpty(mMaintenanceEditInquiryPlate.getText().toString())) {
                                    Toast.makeText(mContext, "请输入车牌号",
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }


                            // Only after every local check passes does the brand request run
                            // again. Its reply decides where the flow goes next.
                            getPinPaiInfo();


                        }
                    } else {
                        AppCommon.showWightDialog(mContext, "此业务维护中，请稍候重试");
                    }
                }
                break;
            case R.id.keyboard_finish:
                if (keyboardPlateUtil != null) {
                    keyboardPlateUtil.hideKeyboard();
                    relate_keyborad.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Chooses which branch showArticleDialog takes. Every caller sets it right before calling.
     */
    private boolean isPhoto = false;

    /**
     * Clicks within 800 ms of the previous one are ignored. In photo mode, the getWeibo() == 200
     * mode starts VScanActivity without expecting a result; otherwise EtVinScanActivity starts
     * with request code 103 and a config carrying tag. Outside photo mode, the VIN, engine number,
     * plate and brand hint go to MaintenanceMiddleActivity with request code 4.
     */
    private void showArticleDialog() {
        if (AppCommon.isFastDoubleClick(800)) {
            return;
        }
        if (isPhoto) {
            if (MainManager.getInstance().getWeibo() == 200) {
                Intent intent = new Intent(mContext, VScanActivity.class);
                intent.putExtra("recogMode", 1);
                intent.putExtra("isIntegrated", true);
                intent.putExtra("isMaintain", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, EtVinScanActivity.class);
                VinInfoConfig vincodeConfig = new VinInfoConfig();
                vincodeConfig.setTagClass(tag);
                intent.putExtra("vincodeConfig", vincodeConfig);
                intent.putExtra("isMaintain", true);
                intent.putExtra("isIntegrated", true);
                startActivityForResult(intent, 103);
            }

        } else {
            getRecordModel().setPhoto(false);
            getRecordModel().setVin(mMaintenanceInquiryQuickVin.getText().toString());
            getRecordModel().setCompressPhotoPath(null);
            MobclickAgent.onEvent(mContext, "N_ZONGHE_CHAXUN");
            Intent newIntent = new Intent(mContext, MaintenanceMiddleActivity.class);
            // The field can be used directly here because getRecordModel was already called just
            // above.
            recordModel.setEngineNum(editInquiryEngineNo.getText().toString());
            newIntent.putExtra("inquiry_model", getRecordModel());
            newIntent.putExtra("brandHint", brandHint);
            newIntent.putExtra("isIntegrated", true);
            newIntent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
            startActivityForResult(newIntent, 4);
        }
    }

    public void setIsMustLicense(boolean isMustLicense) {
        getRecordModel().setIsMustLicense(isMustLicense);
    }

    String brandStandard;
    /**
     * Set by reqBrandByVin or by a brand chosen in BrandActivity, and passed on to later screens.
     * Both stay null until one of those runs.
     */
    String brandStatus, brandHint;
    /**
     * True when the automatic brand lookup failed. Only then does tapping the brand row open the
     * manual brand picker, and the arrow icon follows this value.
     */
    private boolean isSelected = false;


    /**
     * Runs each time the VIN reaches 17 characters. A reply with code "200" fills the model with
     * brand id, name, price, engine need and ticket, unless the upload check shows the licence
     * dialog. Any other code hides the engine row, shows a dialog, clears the brand and enables
     * manual choice. A network failure also enables manual choice and clears the brand name. JSON
     * errors are only printed.
     */
    private void reqBrandByVin(String vin) {
        NetRequest.Builder volleyUtil = VolleyUtil.post(Config.PINPAI_INFO);
        volleyUtil.setCallBack(new CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.d("MaintenanceFragment", "response==========" + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getString("code").equals("200")) {
                        isSelected = false;
                        img_inquiry_arrow.setVisibility(View.INVISIBLE);
                        JSONObject json_brand = jsonObject.getJSONObject("data");
                        if (json_brand.getString("id") != null) {
                            getRecordModel().setBrandId(json_brand.getString("id"));
                        }

                        getRecordModel().setBrandName(json_brand.getString("name"));
                        getRecordModel().setPrice(json_brand.getString("query_price"));
                        brandStatus = json_brand.getString("status");
                        brandHint = json_brand.getString("hint");
                        int uploadStatus = json_brand.getInt("upload_status");
                        String uploadMsg = json_brand.getString("upload_msg");
                        // The upload dialog replaces the rest of the setup. In that case the plate
                        // and engine rows and the brand text are not updated from this reply.
                        if (uploadStatus == 1 && !recordModel.isPhoto()) {
                            showUploadPermitDialog(uploadMsg);
                        } else {


                            if (TextUtils.equals("1", json_brand.getString("is_plate"))) {
                                isPlate = true;
                                mMaintenanceInquiryPlate.setVisibility(View.VISIBLE);
                            } else {
                                isPlate = false;
                                mMaintenanceInquiryPlate.setVisibility(View.GONE);
                            }
                            Log.d("MaintenanceFragment", "发动局号===" + json_brand.getString("is_engine"));
                            if ("1".equals(json_brand.getString("is_engine"))) {
                                // Engine text is cleared only when the field was hidden. A number
                                // already typed stays when the next brand also needs an engine
                                // number.
                                if (editInquiryEngineNo.getVisibility() != View.VISIBLE) {
                                    editInquiryEngineNo.setText("");
                                }
                                editInquiryEngineNo.setVisibility(View.VISIBLE);
                                editInquiryEngineNoBack.setVisibility(View.VISIBLE);
                            } else {

                                editInquiryEngineNo.setVisibility(View.GONE);
                                editInquiryEngineNoBack.setVisibility(View.GONE);
                            }
                            getRecordModel().setIsNeedEngine(json_brand.getString("is_engine"));
                            txtInquiryBrand.setVisibility(View.VISIBLE);
                            rllInquiryBrand.setVisibility(View.VISIBLE);
                            // When the user key, parent and parent type are all non-empty, the
                            // brand name is set through post so it lands on a later pass of the UI
                            // loop. Otherwise it is set directly; both branches set the same text.
                            if (!StringUtils.isEmpty(CommonConstant.getUserKey(mContext)) && !StringUtils.isEmpty(CommonConstant.getUserParent(mContext))
                                    && !StringUtils.isEmpty(CommonConstant.getUserParentType(mContext))) {
                                txtInquiryBrand.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        txtInquiryBrand.setText(getRecordModel().getBrandName());
                                    }
                                });

                            } else {
                                txtInquiryBrand.setText(getRecordModel().getBrandName());
                            }


                            // The ticket object is optional, so a missing or null ticket leaves
                            // the model's ticket id unchanged.
                            if (!json_brand.isNull("ticket")) {
                                JSONObject json_ticket = json_brand.getJSONObject("ticket");
                                getRecordModel().setTicketID(json_ticket.getString("ticket_id"));
                            }

                        }


                    } else {
                        editInquiryEngineNo.setVisibility(View.GONE);
                        editInquiryEngineNoBack.setVisibility(View.GONE);
                        AppCommon.showWightDialog(mContext, "此VIN码无法识别，请核对后手动选择");
                        isSelected = true;

                        img_inquiry_arrow.setVisibility(View.VISIBLE);
                        txtInquiryBrand.setText(null);
                        getRecordModel().setBrandName(null);
                        getRecordModel().setBrandId(null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                if (MainManager.getInstance().getWeibo() != 200) {
                    mMaintenanceInquiryQuickVin.requestFocus();
                }
                isSelected = true;
                img_inquiry_arrow.setVisibility(View.VISIBLE);
                txtInquiryBrand.setText(null);
                getRecordModel().setBrandName(null);
            }
        });
        // Sends the VIN in upper case together with the user token, which may be empty when logged
        // out.
        volleyUtil.build().addParam("vin", vin.toUpperCase()).addParam("userToken", CommonConstant.getUserToken(mContext)).start();
    }


    /**
     * Does nothing unless the automatic lookup failed. It discards a visible VIN keyboard so the
     * next touch rebuilds it, requires login, and opens BrandActivity with request code 7.
     */
    @OnClick(R.id.maintenance_inquiry_brand_back)
    public void brandOnClick(View view) {
        if (isSelected) {
            if (keyboardUtil != null && keyboardUtil.isShow()) {
                keyboardUtil.hideKeyboard();
                keyboardUtil = null;
            }
            if (!IsLoginUtils.isLogin(mContext)) {
                ToastUtil.showNorToast("请先登录");
            } else {
                Intent intent = new Intent(mContext, BrandActivity.class);
                intent.putExtra("vin", mMaintenanceInquiryQuickVin.getText().toString().trim());
                startActivityForResult(intent, 7);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 7 from the brand picker is handled. Results for 4 and 103 are ignored,
        // and so is a null data intent.
        switch (requestCode) {
            case 7:
                if (data != null) {
                    String upload_status = data.getStringExtra("upload_status");
                    String upload_msg = data.getStringExtra("upload_msg");
                    // The plate flag is applied before the upload check, so the plate row matches
                    // the chosen brand even when the upload dialog takes over.
                    if (TextUtils.equals("1", data.getStringExtra("is_plate"))) {
                        isPlate = true;
                        mMaintenanceInquiryPlate.setVisibility(View.VISIBLE);
                    } else {
                        isPlate = false;
                        mMaintenanceInquiryPlate.setVisibility(View.GONE);
                    }
                    // The upload dialog takes the place of applying the chosen brand, so the model
                    // keeps its earlier brand id and name.
                    if ("1".equals(upload_status) && !recordModel.isPhoto()) {
                        showUploadPermitDialog(upload_msg);
                    } else {
                        getRecordModel().setBrandId(data.getStringExtra("id"));
                        getRecordModel().setBrandName(data.getStringExtra("name"));
                        getRecordModel().setPrice(data.getStringExtra("price"));
                        brandStatus = data.getStringExtra("status");
                        brandHint = data.getStringExtra("hint");
                        Log.d("BrandActivity", "返回-----" + data.getStringExtra("is_engine"));
                        getRecordModel().setIsNeedEngine(data.getStringExtra("is_engine"));
                        if ("1".equals(getRecordModel().getIsNeedEngine())) {
                            // Unlike reqBrandByVin, choosing a brand that needs an engine number
                            // always clears the engine field.
                            editInquiryEngineNo.setText("");
                            editInquiryEngineNoBack.setVisibility(View.VISIBLE);
                            editInquiryEngineNo.setVisibility(View.VISIBLE);
                        } else {
                            editInquiryEngineNoBack.setVisibility(View.GONE);
                            editInquiryEngineNo.setVisibility(View.GONE);
                        }
                        txtInquiryBrand.setVisibility(View.VISIBLE);
                        // Both branches set the same brand text.
                        if (!StringUtils.equals(CommonConstant.getUserParent(mContext), "0")
                                && StringUtils.equals(CommonConstant.getUserParentType(mContext), "2")) {

                            txtInquiryBrand.setText(getRecordModel().getBrandName());
                        } else {
                            txtInquiryBrand.setText(getRecordModel().getBrandName());
                        }
                    }

                }
                break;
        }
    }

    /**
     * Shows a 300×165 dp popup centred on view and dims the window to half opacity; any dismissal
     * restores full opacity. Confirming copies the VIN into the model and starts
     * CollisionMiddleActivity with the VIN, model and plate under request code 4.
     */
    public void pop_ios_show(View view, String text) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_ios_tishi2, null, false);
        //处理popWindow 显示内容
        int wit = UIUtil.dip2px(mContext, 300);
        int hei = UIUtil.dip2px(mContext, 165);
        final PopupWindow window = new PopupWindow(contentView, wit, hei, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        setBackgroundAlpha(0.5f);//设置屏幕透明度
        TextView tv_quxiao = contentView.findViewById(R.id.tv_quxiao);
        TextView tv_queren = contentView.findViewById(R.id.tv_queren);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        tv_content.setText(text);


        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses recordModel directly. Both callers reach here only after their own
                // getRecordModel calls.
                recordModel.setVin(mMaintenanceInquiryQuickVin.getText().toString());

                Log.d("BuyInsuranceActivity", "获取到的vinma========" + recordModel.getVin());
                Log.e("BuyInsuranceActivity", "传入之前的brand_id" + recordModel.getBrandId());

                Intent newIntent = new Intent(mContext, CollisionMiddleActivity.class);
                newIntent.putExtra("vin", mMaintenanceInquiryQuickVin.getText().toString());
                newIntent.putExtra("inquiry_model", recordModel);
                newIntent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                window.dismiss();
                startActivityForResult(newIntent, 4);

            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 输入vin查询选择完品牌以后，查询合作渠道
     */
    private void chooseSharedChannel(String brandName, String brandId, String vin, boolean isPhotos, String text) {

        NetRequest.Builder volleyUtil = VolleyUtil.post(Config.SHARED_CHANNEL_LIST);
        volleyUtil.setCallBack(new CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(tag, "选择渠道列表 ====  " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 200) {
                        Gson gson = new Gson();
                        SharedChannelBean channelBean = gson.fromJson(data, SharedChannelBean.class);
                        Bundle build = new Bundle();
                        build.putSerializable("date", channelBean);
                        getRecordModel().setVin(mMaintenanceInquiryQuickVin.getText().toString());
                        // The engine number is copied into the model here, because
                        // ChooseChannelActivity receives the model rather than the field.
                        getRecordModel().setEngineNum(editInquiryEngineNo.getText().toString());
                        Intent intent = new Intent(mContext, ChooseChannelActivity.class);
                        intent.putExtra("date", build);
                        intent.putExtra("isIntegrated", true);
                        intent.putExtra("inquiry_model", getRecordModel());
                        intent.putExtra("brandHint", brandHint);
                        intent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                        startActivity(intent);
                    } else {
                        // mUserTypes comes from the submit-time brand reply and may be null when
                        // the reply omits it.
                        if ("3".equals(mUserTypes)) {

                            pop_ios_show(mMaintenanceInquiryQuickVin, text);

                        } else {
                            getRecordModel().setPhoto(false);
                            getRecordModel().setVin(mMaintenanceInquiryQuickVin.getText().toString());
                            MobclickAgent.onEvent(mContext, "N_ZONGHE_CHAXUN");
                            Intent newIntent = new Intent(mContext, MaintenanceMiddleActivity.class);
                            newIntent.putExtra("tag", tag);
                            newIntent.putExtra("brandStatus", brandStatus);
                            newIntent.putExtra("brandHint", brandHint);
                            newIntent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                            newIntent.putExtra("isIntegrated", true);
                            newIntent.putExtra("inquiry_model", getRecordModel());
                            startActivityForResult(newIntent, 4);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFaild(VolleyError error) {
            }
        });
        volleyUtil.build().addParam("userToken", CommonConstant.getUserToken(mContext)).
                addParam("brandName", brandName).addParam("brandId", brandId).addParam("isVin", "1").addParam("vin", vin).addParam("version", Utility.GetVersionBanner(mContext)).start();


    }

    /**
     * 品牌信息查询未成功时，查询合作渠道
     */
    private void chooseSharedChannelForInput(String brandName, String brandId, String vin, boolean isPhotos, String text) {
        Log.e("test", brandName + brandId + vin);
        NetRequest.Builder volleyUtil = VolleyUtil.post(Config.SHARED_CHANNEL_LIST);
        volleyUtil.setCallBack(new CallBack() {
            @Override
            public void onSuccess(String data) {
                Log.e(tag, "选择渠道列表 ====  " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 200) {
                        Gson gson = new Gson();
                        SharedChannelBean channelBean = gson.fromJson(data, SharedChannelBean.class);
                        Bundle build = new Bundle();
                        build.putSerializable("date", channelBean);
                        getRecordModel().setVin(mMaintenanceInquiryQuickVin.getText().toString());
                        Intent intent = new Intent(mContext, ChooseChannelActivity.class);
                        intent.putExtra("date", build);
                        intent.putExtra("isIntegrated", true);
                        intent.putExtra("inquiry_model", getRecordModel());
                        intent.putExtra("brandHint", brandHint);
                        startActivity(intent);
                    } else {
                        if ("3".equals(mUserTypes)) {
                            pop_ios_show(mMaintenanceInquiryQuickVin, text);

                        } else {
                            getRecordModel().setPhoto(false);
                            getRecordModel().setVin(mMaintenanceInquiryQuickVin.getText().toString());
                            MobclickAgent.onEvent(mContext, "N_ZONGHE_CHAXUN");
                            Intent newIntent = new Intent(mContext, MaintenanceMiddleActivity.class);
                            newIntent.putExtra("tag", tag);
                            newIntent.putExtra("brandStatus", brandStatus);
                            newIntent.putExtra("brandHint", brandHint);
                            newIntent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                            newIntent.putExtra("isIntegrated", true);
                            newIntent.putExtra("inquiry_model", getRecordModel());
                            startActivityForResult(newIntent, 4);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFaild(VolleyError error) {
            }
        });
        volleyUtil.build().addParam("userToken", CommonConstant.getUserToken(mContext)).
                addParam("brandName", brandName).addParam("brandId", brandId).addParam("isVin", "1").addParam("vin", vin).addParam("version", Utility.GetVersionBanner(mContext)).start();


    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0 全透明 -- 1.0 不透明
        getWindow().setAttributes(lp);
    }


    String sample_url;

    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        messageEvent.getMessageType();
    }

    AlertDialog dlg;

    /**
     * One AlertDialog is kept and reused, and the brand text is cleared. Cancel empties the VIN,
     * which through the watcher hides the brand, plate and engine rows. Confirm opens
     * VScanActivity. Both buttons are set again on every call, and show runs only when the dialog
     * is not already open, so a repeat call just updates the message.
     */
    private void showUploadPermitDialog(String msg) {
        Log.e("msg", msg + "*******");
        txtInquiryBrand.setText("");
        if (dlg == null) {
            dlg = new AlertDialog.Builder(mContext).create();
        }
        dlg.setMessage(msg);

        dlg.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", (dialog, which) -> {
            mMaintenanceInquiryQuickVin.setText("");
            dlg.dismiss();
        });
        dlg.setButton(AlertDialog.BUTTON_POSITIVE, "确认", (dialog, which) -> {
            dlg.dismiss();
            Intent intent = new Intent(mContext, VScanActivity.class);
            intent.putExtra("recogMode", 1);
            startActivity(intent);
        });

        if (!dlg.isShowing()) {
            dlg.show();
        }
    }
}
