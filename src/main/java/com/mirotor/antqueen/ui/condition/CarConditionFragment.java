/*
 * Screen where the user enters a 17-character VIN through a custom keyboard and the app looks up
 * the car brand for it. When the VIN reaches 17 characters, reqBrandByVin stores brand data on the
 * shared InquiryRecordModel and shows or hides the plate and engine fields. A failed lookup
 * instead lets the user pick a brand in BrandActivity, whose result comes back through
 * onActivityResult. On commit, onClick validates the inputs, and getPinPaiInfo looks the brand up
 * again and routes to the channel list, the middle screen, a popup or the upload-permit dialog.
 * Flags such as isPlate, isSelected, isPhoto, modeMaintain and mUserTypes carry state between
 * these callbacks. A broadcast receiver, registered in onStart and unregistered in onDestroyView,
 * handles photo results.
 */
package com.mirotor.antqueen.ui.condition;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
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
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BaseFragment2;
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
import com.mirotor.antqueen.util.KeyboardUtil;
import com.mirotor.antqueen.util.SPUtils;
import com.mirotor.antqueen.util.TextViewUtil;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.view.MyEditTexts;
import com.mirotor.antqueen.view.MyTextView;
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
 * Implements View.OnClickListener itself, so the single onClick switch handles the taps that
 * initUIView registers.
 */
public class CarConditionFragment extends BaseFragment2 implements View.OnClickListener {
    /**
     * Log tag used by the lifecycle logs below.
     */
    public static final String TAG = "WholesaleFragment";
    /**
     * Broadcast action that the receiver is registered for. It is also passed as the tag extra to
     * the scan, photo and middle screens. It is public, static and not final, so a change made
     * elsewhere affects later onStart registrations.
     */
    public static String tag = "com.mayi.maintenance";

    @BindView(R.id.maintenance_edit_inquiry_plate)
    EditText mMaintenanceEditInquiryPlate;
    @BindView(R.id.maintenance_inquiry_plate)
    RelativeLayout mMaintenanceInquiryPlate;
    @BindView(R.id.tv_query_record)
    TextView mTvQueryRecord;
    @BindView(R.id.maintenance_inquiry_quick_vin)
    MyEditTexts mMaintenanceInquiryQuickVin;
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
    @BindView(R.id.tv_question)
    TextView mTvQuestion;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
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
    @BindView(R.id.maintenance_edit_inquiry_engine_no)
    EditText editInquiryEngineNo;
    @BindView(R.id.tv_price)
    MyTextView mTvPrice;
    @BindView(R.id.tv_normal_price)
    MyTextView mTvNormalPrice;
    @BindView(R.id.iv_recharge)
    ImageView mIvRecharge;
    @BindView(R.id.maintenance_inquiry_engine)
    RelativeLayout editInquiryEngineNoBack;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.rl_time)
    RelativeLayout mRlTime;
    @BindView(R.id.img_inquiry_arrow)
    ImageView img_inquiry_arrow;
    public String inquiryAgreement = "";
    private String isEngines = "";
    /**
     * Custom VIN keyboard, created lazily on the first VIN touch and set back to null in
     * brandOnClick, so every use checks for null.
     */
    KeyboardUtil keyboardUtil;
    private Dialog mDialog;
    /**
     * Service status read from the home-message response. Commit continues only when it equals 1,
     * and it stays 0 until that response arrives.
     */
    int modeMaintain = 0;
    /**
     * Hint from the latest brand lookup or brand pick, forwarded to the next screens under the
     * brandHint extra.
     */
    String brandHint;
    /**
     * Brand status from the VIN lookup or the brand picker, forwarded to MaintenanceMiddleActivity
     * under brandStatus.
     */
    String brandStatus;
    private String brandStandard;
    /**
     * Selects the branch in showArticleDialog: true starts a VIN scan, false fills the model and
     * opens the middle screen.
     */
    private boolean isPhoto = false;
    /**
     * True after a failed or unrecognised VIN lookup; only then does a tap on the brand row open
     * the manual brand picker.
     */
    private boolean isSelected = false;
    /**
     * Sample report address from the home-message response; it is null until that response
     * arrives.
     */
    private String sample_url;
    ArticleDialog articleDialog;
    PromptDialog promptDialog;
    /**
     * User type from the commit-time brand lookup. The value "3" makes a non-200 channel response
     * open the popup instead of the middle screen.
     */
    private String mUserTypes;
    private boolean isMaintanceShow;
    /**
     * Set from is_plate by the VIN lookup or the brand picker. When true, the plate row is shown
     * and commit requires a plate.
     */
    private boolean isPlate;
    /**
     * Prevents a second registration when onStart runs again without an onDestroyView in between.
     */
    private boolean receiverRegistered;
    /**
     * Creates the image-type inquiry model on the first call and returns the same instance
     * afterwards. That one model collects the VIN, brand, price, engine and photo data and is
     * passed to each following screen.
     */
    public InquiryRecordModel getRecordModel() {
        if (recordModel == null) {
            recordModel = new InquiryRecordModel(InquiryRecordModel.IMAGE_TYPE);
        }
        return recordModel;
    }

    /**
     * Lets the host fill the VIN field. It is skipped when getWeibo() returns 200, the case in
     * which initUIView disables the field. Setting the text fires the VIN watcher, so a
     * 17-character value starts a brand lookup at once.
     */
    public void setVin(String value) {
        if (MainManager.getInstance().getWeibo() != 200) {
            mMaintenanceInquiryQuickVin.requestFocus();
            mMaintenanceInquiryQuickVin.setText(value);
        }
    }

    InquiryRecordModel recordModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_condition;
    }

    /**
     * Wires the listeners and the VIN input rules first, then registers with EventBus, which
     * onDestroyView undoes. After that it fires independent requests: the coupon upgrade, the
     * service status with the sample url, and the price label.
     */
    @Override
    protected void init(View convertView) {
        initUIView();
        setEdtInquiryProfessionalVin();
        EventBus.getDefault().register(this);
        counponupData();
        weibaomode();
        getLabelData();
        // A transformation method changes only how the text is displayed, so getText() still
        // returns the engine number as typed.
        editInquiryEngineNo.setTransformationMethod(new AllCapTransformationMethod());
        TextViewUtil.hengxian(mTvNormalPrice);
    }

    /**
     * Fetches the price label with type=1. It fills the current price, the old price with a
     * per-use suffix, the recharge banner and the optional time message. A failed request leaves
     * the layout's defaults in place.
     */
    private void getLabelData() {// 获取价格标签信息

        VolleyUtil.get(Config.GETMODULELABELPRICE + "?type=1")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {
                        LabelPriceBean bean = JsonUtils.jsonToBean(s, LabelPriceBean.class);
                        if (bean != null) {
                            mTvPrice.setText(bean.getData().getCurrentPrice());
                            mTvNormalPrice.setText(bean.getData().getOldPrice() + "元/次");
                            // With no image url in the response, the bundled recharge image is
                            // shown instead.
                            if (!TextUtils.isEmpty(bean.getData().getImgUrl())) {
                                GlideUtil.display(mContext, bean.getData().getImgUrl(), mIvRecharge);
                            } else {
                                mIvRecharge.setImageResource(R.mipmap.bg_recharge);
                            }
                            // An empty message hides the whole time row rather than showing it
                            // blank.
                            if (TextUtils.isEmpty(bean.getData().getMsg())) {
                                mRlTime.setVisibility(View.GONE);
                            } else {
                                mRlTime.setVisibility(View.VISIBLE);
                                mTvTime.setText(bean.getData().getMsg());
                            }
                        }

                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {

                    }
                })
                .build()
                .start();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            Log.e(TAG, "onHiddenChanged: 不可见");
        } else {
            Log.e(TAG, "onHiddenChanged: 可见");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
    }

    //首次提示
    private void showDialog() {
        // The preference is written before the dialog is built, so the tips count as shown even if
        // the user cancels.
        SPUtils.put(mContext, "isMaintanceShow", true);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_user_tips, null);
        final RelativeLayout rlRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
        final RelativeLayout rl_check = (RelativeLayout) view.findViewById(R.id.rl_check);
        final TextView tv_xieyi = (TextView) view.findViewById(R.id.tv_xieyi);
        final TextView tv_agreement = (TextView) view.findViewById(R.id.tv_agreement);
        final CheckBox cb_agreement = (CheckBox) view.findViewById(R.id.cb_agreement);
        final Button btn_cancle = (Button) view.findViewById(R.id.bt_cancle);
        final Button btn_ok = (Button) view.findViewById(R.id.bt_confirm);
        mDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        mDialog.setContentView(view);
        // Makes the root layout fill the dialog's content frame in both directions.
        rlRoot.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mDialog.setCanceledOnTouchOutside(false); // 禁止外部点击取消
        SpannableString textSpanned = new SpannableString("我已阅读服务协议并确认是车主本人/经过车主授权同意使用该服务");
        // Colors the text from index 12 to its end; the first 12 characters keep the default
        // color.
        textSpanned.setSpan(new ForegroundColorSpan(Color.parseColor("#FF602A")), 12, textSpanned.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.setText(textSpanned);
        tv_xieyi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The agreement page opens as a WebActivity with type 10003, a title and the page
                // address as extras.
                Intent agreementIntent = new Intent(mContext, WebActivity.class);
                agreementIntent.putExtra("type", 10003);
                agreementIntent.putExtra("titles", "蚂蚁女王用户协议");
                agreementIntent.putExtra("url", "https://www.app.example/webview/agreement/");
                mContext.startActivity(agreementIntent);
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // The confirm button's enabled state follows the checkbox; its state before any change
        // comes from the layout.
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

        // A tap anywhere on the check row toggles the box, and the listener above then updates the
        // confirm button.
        rl_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_agreement.setChecked(!cb_agreement.isChecked());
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
     * The receiver is registered for the tag action. The flag stops a restarted fragment from
     * registering it twice, since only onDestroyView unregisters it.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "onStart: ");
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(tag);
            getContext().registerReceiver(broadcastReceiver, filter);
            receiverRegistered = true;
        }
        // Focuses the VIN field unless getWeibo() returns 200, matching the case in which the
        // field is disabled.
        if (MainManager.getInstance().getWeibo() != 200) {
            mMaintenanceInquiryQuickVin.requestFocus();
        }
    }

    /**
     * Hides the system keyboard for the VIN field's window and the custom keyboard if one exists.
     * hideKeyboard then closes a system keyboard still active on any of the three inputs.
     */
    @Override
    public void onPause() {
        super.onPause();
        InputMethodManager ims = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        ims.hideSoftInputFromWindow(mMaintenanceInquiryQuickVin.getWindowToken(), 0);
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
        hideKeyboard();
    }


    /**
     * 接收广播
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Handles broadcasts sent with the tag action. The work runs on the UI thread because it
        // touches the model and starts an activity. Only extras with type "1" and an EventEntry
        // whose id is 16 are acted on; everything else is ignored.
        @Override
        public void onReceive(Context context, final Intent intent) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if ("1".equals(intent.getExtras().getString("type"))) {
                        EventEntry entry = (EventEntry) intent.getExtras().getSerializable("photo");
                        if (entry.id == 16) {// 图库返回
                            Logger.d("调用图库" + entry.photos.get(0).getPath());
                            // Compresses the first photo of the entry and saves it, then stores
                            // the saved path on the model. The brand is cleared so it is
                            // identified again from the photo.
                            Bitmap bitmap = BitmapUtil.compressImageFromFile(entry.photos.get(0).getPath());
                            String path = BitmapUtil.saveCompressionBitmap(getContext(), bitmap);
                            getRecordModel().setPhoto(false);
                            getRecordModel().setCompressPhotoPath(path);
                            getRecordModel().setBrandId(null);
                            getRecordModel().setBrandName(null);
                            MobclickAgent.onEvent(getActivity(), "HOME_WEIBO_OCR_CLICK");
                            Intent newIntent = new Intent(getContext(), GetVinActivity.class);
                            newIntent.putExtra("inquiry_model", getRecordModel());
                            newIntent.putExtra("tag", tag);
                            // Started through the host activity with code 4, so the result is
                            // delivered to the activity's onActivityResult, not to the switch in
                            // this fragment.
                            getActivity().startActivityForResult(newIntent, 4);
                        }
                    }
                }
            });
        }
    };

    /**
     * Undoes both registrations from onStart and init. Resetting the flag lets onStart register
     * again if the fragment gets a new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getContext().unregisterReceiver(broadcastReceiver);
        receiverRegistered = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts the coupon upgrade only when a user token exists. The response is only logged, and
     * failures are ignored.
     */
    private void counponupData() {
        if (StringUtils.isNotEmpty(CommonConstant.getUserToken(getActivity()))) {
            VolleyUtil.post(Config.YOUHUOQUAN_UPDATA)// 优惠券升级接口
                    .setCallBack(new CallBack() {
                        @Override
                        public void onSuccess(String s) {
                            Log.d("MaintenanceFragment", "优惠券升级成功" + s);
                        }

                        @Override
                        public void onFaild(VolleyError volleyError) {

                        }
                    })
                    .build()
                    .addParam("user_token", CommonConstant.getUserToken(getActivity()))
                    .start();
        }

    }

    /**
     * Routes taps on eight views to this fragment's onClick. The brand row is wired separately,
     * through the binder, to brandOnClick.
     */
    private void initUIView() {
        mImageAllDeleVin.setOnClickListener(this);
        selectedImageView.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        yangliTextView.setOnClickListener(this);
        mTvQueryRecord.setOnClickListener(this);
        mTvQuestion.setOnClickListener(this);
        mTvAgreement.setOnClickListener(this);
        mIvRecharge.setOnClickListener(this);
        // When getWeibo() returns 200, the VIN field is disabled with no cursor and shows a
        // different hint, so it cannot be typed into. Otherwise it is editable and takes focus.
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
        // Touching the plate field hides the custom VIN keyboard. Returning false lets the field
        // handle the touch itself, so the system keyboard can open.
        mMaintenanceEditInquiryPlate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
                return false;
            }
        });
        // Any change to the plate text also hides the custom keyboard, which covers text entered
        // without a touch.
        mMaintenanceEditInquiryPlate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The VIN field's state is not saved with the fragment, so a recreated view starts with an
        // empty VIN.
        mMaintenanceInquiryQuickVin.setSaveEnabled(false);
    }


    /**
     * Fetches the home message with the user token, or an empty string without one. From the first
     * entry of data.header_content it reads status into modeMaintain and also reads sample_url.
     * Only a code of 200 updates them; parse errors and failures keep the earlier values.
     */
    private void weibaomode() {
        String userToken = "";
        if (StringUtils.isEmpty(CommonConstant.getUserToken(getContext()))) {
            userToken = "";
        } else {
            userToken = CommonConstant.getUserToken(getContext());
        }
        RequestParams params = new RequestParams();
        params.put("userToken", userToken);
        HttpUtil.get(Config.NEW_HOME_MESSAGE, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    Log.w("MaintenanceFragment", new String(responseBody));
                    if (jsonObject.optInt("code") == 200) {
                        // getJSONObject and getJSONArray throw JSONException when data,
                        // header_content or its first element is missing; the catch below prints
                        // the error and moves on.
                        JSONObject jsonMaintenStatus = jsonObject.getJSONObject("data").getJSONArray("header_content").getJSONObject(0);
                        Log.w("MaintenanceFragment", "---------1-------" + jsonMaintenStatus.optInt("status"));
                        modeMaintain = jsonMaintenStatus.optInt("status");
                        sample_url = jsonMaintenStatus.optString("sample_url");
                        Log.e("sample_url", sample_url);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    /**
     * Brand lookup run at commit for the typed VIN. With code 200, upload_status "1" on a
     * non-photo model shows the upload-permit dialog. Otherwise status "0" goes to the channel
     * list, and any other status goes on to showArticleDialog. A non-200 code goes to the input
     * variant of the channel list. Any exception, including one from a null bean, shows the
     * query-failed toast.
     */
    private void getPinPaiInfo() {
        String userToken = "";
        if (StringUtils.isEmpty(CommonConstant.getUserToken(getContext()))) {
            userToken = "";
        } else {
            userToken = CommonConstant.getUserToken(getContext());
        }
        RequestParams params = new RequestParams();
        params.put("userToken", userToken);
        params.put("vin", mMaintenanceInquiryQuickVin.getText().toString());
        HttpUtil.post(Config.PINPAI_INFO, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                BrandInfoBean brandInfoBean = JsonUtils.jsonToBean(new String(responseBody), BrandInfoBean.class);
                try {
                    // status is read before the code check, so a response without data throws here
                    // and lands in the catch.
                    String status = brandInfoBean.getData().getStatus();
                    Log.w("MaintenanceFragment", new String(responseBody));
                    if (brandInfoBean.getCode() == 200) {
                        String upload_status = brandInfoBean.getData().getUpload_status();
                        String upload_msg = brandInfoBean.getData().getUpload_msg();
                        mUserTypes = brandInfoBean.getData().getUserTypes();
                        // The upload-permit dialog takes precedence over every routing below, and
                        // the model's photo flag exempts scanned VINs from it.
                        if ("1".equals(upload_status) && !recordModel.isPhoto()) {
                            showUploadPermitDialog(upload_msg);
                        } else {
                            if (status.equals("0")) {
                                chooseSharedChannel(getRecordModel().getBrandName(), getRecordModel().getBrandId(), mMaintenanceInquiryQuickVin.getText().toString(), false, brandInfoBean.getData().getHint());
                            } else {
                                // With the engine flag "0", a visible and non-blank engine field
                                // ends with a toast. In every other case, isPhoto is cleared and
                                // showArticleDialog opens the middle screen.
                                if (getRecordModel().getIsNeedEngine().equals("0")) {//不用发动机
                                    if (StringUtils.isNotEmpty(editInquiryEngineNo.getText().toString().trim()) && editInquiryEngineNoBack.getVisibility() == View.VISIBLE) {
                                        Toast.makeText(getActivity(), "请输入发动机号", Toast.LENGTH_SHORT).show();
                                    } else {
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
                        chooseSharedChannelForInput(getRecordModel()
                                .getBrandName(), getRecordModel().getBrandId(), mMaintenanceInquiryQuickVin.getText().toString(), false, brandInfoBean.getData().getHint());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "查询失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(getActivity(), "查询失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Configures the VIN field. It shows capitals, uses the custom keyboard instead of the system
     * one, and accepts only a set of characters. It also caps length at 17 and uses a watcher that
     * drives the brand lookup, the counter and the dependent rows.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setEdtInquiryProfessionalVin() {
        EditUtils.allCapitalLetters(mMaintenanceInquiryQuickVin);
        // Touching the engine field hides the custom keyboard, so only the system keyboard serves
        // that field.
        editInquiryEngineNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
                return false;
            }
        });

        // 点击VIN输入框时屏蔽系统键盘，改用自定义键盘
        mMaintenanceInquiryQuickVin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on ACTION_UP, so one tap opens the custom keyboard once instead of on
                // both down and up.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Up to API 10 the input type is cleared so the system keyboard cannot open.
                    // Later versions hide the soft input for the window and turn off
                    // setShowSoftInputOnFocus by reflection. If that call fails, the exception is
                    // printed and the window setting alone applies.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                        mMaintenanceInquiryQuickVin.setInputType(InputType.TYPE_NULL);
                    } else {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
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
                    hideKeyboard();
                    // The keyboard helper is built once, tied to the VIN field and the
                    // keyboard_inqury view, and reused on later taps until brandOnClick drops it.
                    if (keyboardUtil == null) {
                        keyboardUtil = new KeyboardUtil(getActivity(), getContext(), mMaintenanceInquiryQuickVin, R.id.keyboard_inqury);
                    }
                    keyboardUtil.showKeyboard();
                }
                // Returning false lets the EditText still process the touch, so it keeps focus and
                // places the cursor.
                return false;
            }
        });


        mMaintenanceInquiryQuickVin.setTransformationMethod(new AllCapTransformationMethod());
        // DialerKeyListener is subclassed so the accepted characters come from a string resource
        // rather than dialer digits. The listener reports the password text variation as its input
        // type.
        mMaintenanceInquiryQuickVin.setKeyListener(new DialerKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                // Read from the resource on each call; characters not in this string are dropped
                // as they are typed.
                char[] data = getResources().getString(R.string.login_only_can_input).toCharArray();
                return data;
            }

        });

        mMaintenanceInquiryQuickVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A 17-character length filter is installed on every change and replaces the
                // field's filters. From the first change on, longer input is cut to 17 characters.
                InputFilter[] fArray = new InputFilter[1];
                fArray[0] = new InputFilter.LengthFilter(17);
                mMaintenanceInquiryQuickVin.setFilters(fArray);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // At exactly 17 characters, the VIN is looked up in upper case and the brand row
                // shown. For example, typing the 17th character starts reqBrandByVin. Deleting one
                // back to 16 hides the brand and plate rows and clears the plate and engine
                // inputs.
                if (s.length() == 17) {
                    reqBrandByVin(s.toString().toUpperCase());
                    rllInquiryBrand.setVisibility(View.VISIBLE);
                    // Keeps the cursor after the last character once the VIN is complete.
                    mMaintenanceInquiryQuickVin.setSelection(17);
                } else {
                    rllInquiryBrand.setVisibility(View.GONE);
                    mMaintenanceInquiryPlate.setVisibility(View.GONE);
                    mMaintenanceEditInquiryPlate.getText().clear();
                    editInquiryEngineNoBack.setVisibility(View.GONE);
                    editInquiryEngineNo.getText().clear();
                }

                // The counter shows the length over 17, for example "5/17" after five characters.
                // At zero, the counter and the clear button are hidden.
                if (s.length() > 0) {
                    txtInquiryIndicator.setVisibility(View.VISIBLE);
                    txtInquiryIndicator.setText(s.length() + "/17");
                    mImageAllDeleVin.setVisibility(View.VISIBLE);
                } else if (s.length() == 0) {
                    txtInquiryIndicator.setVisibility(View.GONE);
                    mImageAllDeleVin.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Single handler for the views wired in initUIView, chosen by view id.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_agreement:
                Intent agreementIntent1 = new Intent(mContext, WebActivity.class);
                agreementIntent1.putExtra("type", 10003);
                agreementIntent1.putExtra("titles", "蚂蚁女王用户协议");
                agreementIntent1.putExtra("url", "https://www.app.example/webview/agreement");
                mContext.startActivity(agreementIntent1);
                break;
            case R.id.iv_recharge:
                startActivity(new Intent(mContext, RechargeActivity.class));
                break;
            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing NewHomeActivity in the task and
            // closes the activities above it, with message 809 as an extra.
            case R.id.tv_query_record:
                Intent intent2 = new Intent(mContext, NewHomeActivity.class);
                intent2.putExtra("message", 809);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                break;
            case R.id.tv_question:
                MobclickAgent.onEvent(getActivity(), "MY_KEFU_CLICK"); // 我的-客服按钮
                Intent intentOnline = new Intent(getContext(), OnlineServiceActivity.class);
                startActivity(intentOnline);
                break;
            // Only a logged-in user can scan. Setting isPhoto sends showArticleDialog down its
            // scan branch.
            case R.id.maintenance_inquiry_camera:
                if (IsLoginUtils.isLogin(getActivity())) {
                    isPhoto = true;
                    showArticleDialog();
                }
                break;
            // Clearing the VIN also fires the watcher, which hides the brand and plate rows and
            // the counter. The field is then re-enabled with the editable hint, even if initUIView
            // had disabled it.
            case R.id.image_all_dele_vin:
                mMaintenanceInquiryQuickVin.getText().clear();
                editInquiryEngineNoBack.setVisibility(View.GONE);
                editInquiryEngineNo.getText().clear();
                mMaintenanceInquiryQuickVin.setHint(R.string.home_check_place_holder_2);
                mMaintenanceInquiryQuickVin.setEnabled(true);
                mMaintenanceInquiryQuickVin.setCursorVisible(true);
                mMaintenanceInquiryQuickVin.requestFocus();
                break;
            // Opens the sample report page with the url from the home-message response.
            case R.id.maintenance_txt_inquiry_sample_record:
                MobclickAgent.onEvent(getActivity(), "HOME_YANGLI_CLICK");
                intent = new Intent();
                intent.setClass(getContext(), WebActivity.class);
                intent.putExtra("url", sample_url);
                intent.putExtra("type", 7);
                intent.putExtra("web_title", "样例报告");
                startActivity(intent);
                break;
            // The checks run in order and the first failure returns: agreement ticked, logged in,
            // modeMaintain equal to 1, and getWeibo() not 200. Then come a full VIN, a brand id,
            // an engine number when the engine flag is "1", and a plate when isPlate is set. Only
            // after all of them does getPinPaiInfo run.
            case R.id.maintenance_btn_inquiry:
                if (!mCbAgreement.isChecked()) {
                    ToastUtil.showNorToast("请同意服务协议");
                    return;
                }
                MobclickAgent.onEvent(getActivity(), "HOME_WEIBO_CLICK");
                if (IsLoginUtils.isLogin(getActivity())) {
                    if (modeMaintain == 1) {
                        if (MainManager.getInstance().getWeibo() == 200) {
                            AppCommon.showWightDialog(getContext(), "为了保证信息安全请上传行驶证照片");
                            return;
                        }
                        // For example, a 16-character VIN stops here with the too-short toast.
                        if (mMaintenanceInquiryQuickVin.getText().toString().length() < 17) {
                            Toast.makeText(getActivity(), "VIN不足17位", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The brand id is null after a failed lookup or a cleared VIN until the
                        // user picks a brand.
                        if (getRecordModel().getBrandId() == null) {
                            Toast.makeText(getActivity(), "请选择品牌", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (getRecordModel().getIsNeedEngine().equals("1")) {
                            if (TextUtils.isEmpty(editInquiryEngineNo.getText().toString())) {
                                Toast.makeText(getActivity(), "请输入发动机号", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (isPlate) {
                            if (TextUtils.isEmpty(mMaintenanceEditInquiryPlate.getText().toString())) {
                                Toast.makeText(getActivity(), "请输入车牌号", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            getPinPaiInfo();
                        } else {
                            getPinPaiInfo();
                        }
                    } else {
                        // Any modeMaintain other than 1 shows the maintenance dialog, including
                        // the initial 0 before the status response arrives.
                        AppCommon.showWightDialog(getActivity(), "此业务维护中，请稍候重试");
                    }

                }
                break;
        }
    }

    /**
     * Does nothing when AppCommon.isFastDoubleClick(800) reports a repeat tap. With isPhoto set,
     * it starts a scan: VScanActivity when getWeibo() returns 200, otherwise EtVinScanActivity
     * with code 103 and a config tagged with tag. Without isPhoto, it fills the model for manual
     * entry and opens MaintenanceMiddleActivity through the host activity with code 4.
     */
    private void showArticleDialog() {
        if (!AppCommon.isFastDoubleClick(800)) {
            if (isPhoto) {
                if (MainManager.getInstance().getWeibo() == 200) {
                    Intent intent1 = new Intent(getActivity(), VScanActivity.class);
                    intent1.putExtra("recogMode", 1);
                    intent1.putExtra("isMaintain", true);
                    startActivity(intent1);
                } else {
                    Intent intent = new Intent(getActivity(), EtVinScanActivity.class);
                    VinInfoConfig vinInfoConfig = new VinInfoConfig();
                    vinInfoConfig.setTagClass(tag);
                    intent.putExtra("vincodeConfig", vinInfoConfig);
                    intent.putExtra("isMaintain", true);
                    startActivityForResult(intent, 103);
                }
            } else {
                // Manual entry means no photo and no compressed path, and the VIN taken as typed.
                getRecordModel().setPhoto(false);
                getRecordModel().setVin(mMaintenanceInquiryQuickVin.getText().toString());
                getRecordModel().setCompressPhotoPath(null);
                Intent newIntent = new Intent(getContext(), MaintenanceMiddleActivity.class);
                // recordModel already exists here because getRecordModel() was called just above.
                recordModel.setEngineNum(editInquiryEngineNo.getText().toString());
                newIntent.putExtra("inquiry_model", getRecordModel());
                newIntent.putExtra("brandHint", brandHint);
                newIntent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                getActivity().startActivityForResult(newIntent, 4);
            }
        }
    }

    /**
     * Lets the host record on the shared model whether a license is required.
     */
    public void setIsMustLicense(boolean isMustLicense) {
        getRecordModel().setIsMustLicense(isMustLicense);
    }

    /**
     * Looks up the brand for a complete VIN. On code "200" it stores the brand id, name, price,
     * status and hint. It then shows either the upload-permit dialog or the plate row, engine
     * field and brand label, plus a ticket id when one is present. Any other code, or a network
     * failure, clears the brand and sets isSelected so the brand row opens the manual picker.
     */
    private void reqBrandByVin(final String vin) {
        VolleyUtil.post(Config.PINPAI_INFO)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {
                        Log.d("MaintenanceFragment", "response==========" + s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getString("code").equals("200")) {

                                // A brand was found, so manual picking is turned off and the arrow
                                // hidden.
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
                                int upload_status = json_brand.getInt("upload_status");
                                String upload_msg = json_brand.getString("upload_msg");
                                // When the upload permit is required, the plate row, engine field,
                                // brand label and ticket are left as they were.
                                if (upload_status == 1 && !recordModel.isPhoto()) {
                                    showUploadPermitDialog(upload_msg);
                                } else {
                                    if (TextUtils.equals("1", json_brand.getString("is_plate"))) {
                                        isPlate = true;
                                        mMaintenanceInquiryPlate.setVisibility(View.VISIBLE);
                                    } else {
                                        isPlate = false;
                                        mMaintenanceInquiryPlate.setVisibility(View.GONE);
                                    }
                                    Log.d("MaintenanceFragment", "发动局号===" + json_brand.getString("is_engine"));
                                    //0-不需要 1-需要
                                    if ("1".equals(json_brand.getString("is_engine"))) {
                                        // The engine text is cleared only if the field was hidden.
                                        // An engine number already typed for a visible field
                                        // therefore survives a repeated lookup.
                                        if (editInquiryEngineNo.getVisibility() != View.VISIBLE) {
                                            editInquiryEngineNo.setText("");
                                        }
                                        editInquiryEngineNo.setVisibility(View.VISIBLE);
                                        editInquiryEngineNoBack.setVisibility(View.VISIBLE);
                                    } else {
                                        editInquiryEngineNo.setVisibility(View.GONE);
                                        editInquiryEngineNoBack.setVisibility(View.GONE);
                                    }
                                    // Stored as the raw string. Commit compares it with "1", and
                                    // getPinPaiInfo with "0".
                                    getRecordModel().setIsNeedEngine(json_brand.getString("is_engine"));
                                    txtInquiryBrand.setVisibility(View.VISIBLE);
                                    rllInquiryBrand.setVisibility(View.VISIBLE);
                                    // With user key, parent and parent type all non-empty, the
                                    // label is set in a runnable posted to the view. Otherwise it
                                    // is set at once. Both paths show the same brand name.
                                    if (!StringUtils.isEmpty(CommonConstant.getUserKey(getContext())) &&
                                            !StringUtils.isEmpty(CommonConstant.getUserParent(getContext())) &&
                                            !StringUtils.isEmpty(CommonConstant.getUserParentType(getContext()))) {
                                        txtInquiryBrand.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                txtInquiryBrand.setText(getRecordModel().getBrandName());
                                            }
                                        });
                                    } else {
                                        txtInquiryBrand.setText(getRecordModel().getBrandName());
                                    }
                                    // isNull covers both a missing ticket key and a JSON null, so
                                    // the ticket id is read only when a ticket object exists.
                                    if (!json_brand.isNull("ticket")) {

                                        JSONObject json_ticket = json_brand.getJSONObject("ticket");
                                        getRecordModel().setTicketID(json_ticket.getString("ticket_id"));
                                    }
                                }
                            } else {
                                // An unrecognised VIN hides the engine field, clears the brand and
                                // label, and enables manual picking through the arrow.
                                editInquiryEngineNo.setVisibility(View.GONE);
                                editInquiryEngineNoBack.setVisibility(View.GONE);
                                AppCommon.showWightDialog(getContext(), "此VIN码无法识别，请核对后手动选择");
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
                    public void onFaild(VolleyError volleyError) {
                        // A network failure refocuses the VIN field, except when getWeibo()
                        // returns 200, and enables manual picking as in the unrecognised case.
                        if (MainManager.getInstance().getWeibo() != 200) {
                            mMaintenanceInquiryQuickVin.requestFocus();
                        }
                        isSelected = true;
                        img_inquiry_arrow.setVisibility(View.VISIBLE);
                        txtInquiryBrand.setText(null);
                        getRecordModel().setBrandName(null);
                        getRecordModel().setBrandId(null);
                    }
                })
                .build()
                .addParam("vin", vin.toUpperCase())
                .addParam("userToken", CommonConstant.getUserToken(getContext()))
                .start();
    }

    /**
     * 返回true，说明键盘显示；否则，键盘关闭
     */
    private boolean hideKeyboard() {
        // Checks the three inputs in order and hides the system keyboard for the first one it is
        // active on, using the window of the currently focused view. For example, with only the
        // plate field active, it hides the keyboard and returns true; with none active, it returns
        // false.
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive(mMaintenanceInquiryQuickVin)) {
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else if (inputManager.isActive(editInquiryEngineNo)) {
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else if (inputManager.isActive(mMaintenanceEditInquiryPlate)) {
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            return false;
        }
        return true;
    }

    @OnClick(R.id.maintenance_inquiry_brand_back)
    public void brandOnClick(View view) {
        // Acts only after a failed or unrecognised lookup; when the VIN found a brand, the tap
        // does nothing. A visible custom keyboard is hidden and dropped, so the next VIN touch
        // creates a new one.
        if (isSelected) {//没找到品牌时
            if (keyboardUtil != null) {
                if (keyboardUtil.isShow()) {
                    keyboardUtil.hideKeyboard();
                    keyboardUtil = null;
                }
            }
            if (IsLoginUtils.isLogin(mContext)) {
                Intent intent = new Intent(getActivity(), BrandActivity.class);
                intent.putExtra("vin", mMaintenanceInquiryQuickVin.getText().toString().trim());
                // Started from the fragment with code 7, so the picker's result returns to
                // onActivityResult below.
                startActivityForResult(intent, 7);
            } else {
                ToastUtil.showNorToast("请先登录");
            }
        }
    }


    /**
     * Handles only the brand picker's code 7, and resultCode is not checked, so any returned
     * Intent is applied. The plate row is set first. Then either the upload-permit dialog shows,
     * or the picked brand, price, status, hint and engine flag are stored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 7:
                if (data != null) {
                    String upload_status = data.getStringExtra("upload_status");
                    String upload_msg = data.getStringExtra("upload_msg");
                    if (TextUtils.equals("1", data.getStringExtra("is_plate"))) {
                        isPlate = true;
                        mMaintenanceInquiryPlate.setVisibility(View.VISIBLE);
                    } else {
                        isPlate = false;
                        mMaintenanceInquiryPlate.setVisibility(View.GONE);
                    }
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
                            // Unlike the VIN lookup, a picked brand that needs an engine number
                            // always starts with an empty engine field.
                            editInquiryEngineNo.setText("");
                            editInquiryEngineNoBack.setVisibility(View.VISIBLE);
                            editInquiryEngineNo.setVisibility(View.VISIBLE);
                        } else {
                            editInquiryEngineNoBack.setVisibility(View.GONE);
                            editInquiryEngineNo.setVisibility(View.GONE);
                        }
                        txtInquiryBrand.setVisibility(View.VISIBLE);
                        if (!StringUtils.equals(CommonConstant.getUserParent(getContext()), "0")
                                && StringUtils.equals(CommonConstant.getUserParentType(getContext()), "2")) {
                            txtInquiryBrand.setText(getRecordModel().getBrandName());
                        } else {
                            txtInquiryBrand.setText(getRecordModel().getBrandName());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a popup of 300 by 165 dp, converted to pixels, in the center over the given view, with
     * the content text. The activity window is dimmed to half alpha until the popup is dismissed.
     * Cancel only dismisses; confirm sends the VIN, model and plate to CollisionMiddleActivity
     * through the host activity with code 4.
     */
    public void pop_ios_show(View v, String content) {
        //设置contentView
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_ios_tishi2, null, false);
        int w = UIUtil.dip2px(getContext(), 300);
        int h = UIUtil.dip2px(getContext(), 165);
        final PopupWindow window = new PopupWindow(contentView, w, h, true);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000)); //要为popWindow设置一个背景才有效
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        setBackgroundAlpha(0.5f);
        TextView tv_quxiao = (TextView) contentView.findViewById(R.id.tv_quxiao);
        TextView tv_queren = (TextView) contentView.findViewById(R.id.tv_queren);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        tv_content.setText(content);
        //取消
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        //确认
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The VIN is copied onto the model before it is placed in the Intent, so the next
                // screen gets it both in the model and as its own extra.
                recordModel.setVin(mMaintenanceInquiryQuickVin.getText().toString());
                Log.d("BuyInsuranceActivity", "获取到的vinma========" + recordModel.getVin());
                Log.e("BuyInsuranceActivity", "传入之前的brand_id" + recordModel.getBrandId());
                Intent newIntent = new Intent(getContext(), CollisionMiddleActivity.class);
                newIntent.putExtra("vin", mMaintenanceInquiryQuickVin.getText().toString());
                newIntent.putExtra("inquiry_model", recordModel);
                newIntent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                window.dismiss();
                getActivity().startActivityForResult(newIntent, 4);
            }
        });
        //设置pop关闭监听，用于改变背景透明度
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Restores full window alpha however the popup closes, whether by a button or an
                // outside touch.
                setBackgroundAlpha(1f);
            }
        });
        window.showAtLocation(v, Gravity.CENTER, 0, 0);//设置layout在PopupWindow中显示的位置
    }

    /**
     * Requests the shared channel list for the brand and VIN with isVin "1", the user token and
     * the app version. With code 200, the parsed list goes into a Bundle under "date".
     * ChooseChannelActivity then opens with the model, now carrying VIN and engine number, plus
     * the hint and plate. Any other code opens the popup for user type "3", and
     * MaintenanceMiddleActivity otherwise.
     */
    public void chooseSharedChannel(final String brandName, final String brandId, final String vin, final boolean isPhoto, final String hint) {
        VolleyUtil.post(Config.SHARED_CHANNEL_LIST)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e(tag, "选择渠道列表 ====  " + s);
                        try {
                            JSONObject jsonInfoObject = new JSONObject(s);
                            if (jsonInfoObject.getInt("code") == 200) {
                                Gson gson = new Gson();
                                SharedChannelBean entry = gson.fromJson(s, SharedChannelBean.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("date", entry);
                                getRecordModel().setVin(mMaintenanceInquiryQuickVin.getText().toString());
                                getRecordModel().setEngineNum(editInquiryEngineNo.getText().toString());
                                Intent intent = new Intent(getContext(), ChooseChannelActivity.class);
                                intent.putExtra("date", bundle);
                                intent.putExtra("inquiry_model", getRecordModel());
                                intent.putExtra("brandHint", brandHint);
                                intent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                                startActivity(intent);
                            } else {
                                // mUserTypes comes from the commit-time lookup in getPinPaiInfo,
                                // which runs before this method.
                                if ("3".equals(mUserTypes)) {
                                    pop_ios_show(mMaintenanceInquiryQuickVin, hint);
                                } else {
                                    getRecordModel().setPhoto(false);
                                    getRecordModel().setVin(mMaintenanceInquiryQuickVin.getText().toString());
                                    Intent newIntent = new Intent(getContext(), MaintenanceMiddleActivity.class);
                                    newIntent.putExtra("tag", tag);
                                    newIntent.putExtra("brandStatus", brandStatus);
                                    newIntent.putExtra("brandHint", brandHint);
                                    newIntent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                                    newIntent.putExtra("inquiry_model", getRecordModel());
                                    newIntent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                                    getActivity().startActivityForResult(newIntent, 4);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                    }
                })
                .build()
                .addParam("userToken", CommonConstant.getUserToken(getActivity()))
                .addParam("brandName", brandName)
                .addParam("brandId", brandId)
                .addParam("isVin", "1")
                .addParam("vin", vin)
                .addParam("version", Utility.GetVersionBanner(getActivity()))
                .start();
    }

    /**
     * Same request as chooseSharedChannel, called when the commit-time lookup returns a non-200
     * code. On code 200 it does not set the engine number on the model and does not pass the plate
     * to ChooseChannelActivity.
     */
    public void chooseSharedChannelForInput(final String brandName, final String brandId, final String vin, final boolean isPhoto, final String hint) {
        Log.e("test", brandName + brandId + vin);
        VolleyUtil.post(Config.SHARED_CHANNEL_LIST)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e(tag, "选择渠道列表 ====  " + s);
                        try {
                            JSONObject jsonInfoObject = new JSONObject(s);
                            if (jsonInfoObject.getInt("code") == 200) {
                                Gson gson = new Gson();
                                SharedChannelBean entry = gson.fromJson(s, SharedChannelBean.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("date", entry);
                                getRecordModel().setVin(mMaintenanceInquiryQuickVin.getText().toString());
                                Intent intent = new Intent(getContext(), ChooseChannelActivity.class);
                                intent.putExtra("date", bundle);
                                intent.putExtra("inquiry_model", getRecordModel());
                                intent.putExtra("brandHint", brandHint);
                                startActivity(intent);
                            } else {
                                if ("3".equals(mUserTypes)) {
                                    pop_ios_show(mMaintenanceInquiryQuickVin, hint);
                                } else {
                                    getRecordModel().setPhoto(false);
                                    getRecordModel().setVin(mMaintenanceInquiryQuickVin.getText().toString());
                                    Intent newIntent = new Intent(getContext(), MaintenanceMiddleActivity.class);
                                    newIntent.putExtra("tag", tag);
                                    newIntent.putExtra("brandStatus", brandStatus);
                                    newIntent.putExtra("brandHint", brandHint);
                                    newIntent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                                    newIntent.putExtra("inquiry_model", getRecordModel());
                                    getActivity().startActivityForResult(newIntent, 4);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {

                    }
                })
                .build()
                .addParam("userToken", CommonConstant.getUserToken(getActivity()))
                .addParam("brandName", brandName)
                .addParam("brandId", brandId)
                .addParam("isVin", "1")
                .addParam("vin", vin)
                .addParam("version", Utility.GetVersionBanner(getActivity()))
                .start();
    }

    /**
     * Changes the alpha of the whole host activity window: 0.5 while the popup shows, 1 to restore
     * it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        messageEvent.getMessageType();
    }

    /**
     * 提示用户上传行驶证的对话框
     */
    AlertDialog dlg;

    /**
     * Clears the brand label and shows one reused AlertDialog with the given message. Cancel
     * empties the VIN, which through the watcher hides the brand row and clears the engine input.
     * Confirm opens VScanActivity with recogMode 1. The buttons are set again on each call, and
     * the isShowing check stops a second show if the dialog is already open.
     */
    private void showUploadPermitDialog(String content) {
        Log.e("msg", content + "*******");
        txtInquiryBrand.setText("");
        if (dlg == null) {
            dlg = new AlertDialog.Builder(getContext()).create();
        }
        dlg.setMessage(content);

        dlg.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mMaintenanceInquiryQuickVin.setText("");
                dlg.dismiss();
            }
        });
        dlg.setButton(AlertDialog.BUTTON_POSITIVE, "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dlg.dismiss();
                Intent intent1 = new Intent(getActivity(), VScanActivity.class);
                intent1.putExtra("recogMode", 1);
                startActivity(intent1);
            }
        });
        if (!dlg.isShowing()) {
            dlg.show();
        }
    }

}
