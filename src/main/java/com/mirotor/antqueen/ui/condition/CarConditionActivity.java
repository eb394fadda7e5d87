/*
 * Screen where the user enters or scans a 17-character VIN and submits a vehicle
 * maintenance-record inquiry. Reaching 17 characters triggers reqBrandByVin, which fills the
 * shared InquiryRecordModel with brand, price and engine/plate requirements and shows the matching
 * extra input rows. When lookup fails, the brand row opens BrandActivity and the choice comes back
 * through onActivityResult. The inquiry button checks the agreement box, login, the service status
 * loaded by weibaomode, VIN length, brand, engine number and plate in that order. It then calls
 * getPinPaiInfo, whose reply routes to an upload prompt, a shared-channel chooser or
 * showArticleDialog, which opens MaintenanceMiddleActivity. A scanned photo arrives as a broadcast
 * filtered on tag, which resets the brand and hands the model to GetVinActivity.
 */
package com.mirotor.antqueen.ui.condition;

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
 * The activity is itself the click listener for most views (see initUIView), and every decision
 * funnels through onClick.
 */
public class CarConditionActivity extends BaseActivity {


    public String inquiryAgreement = "";
    private String isEngines = "";

    /**
     * True when the current brand needs a plate number. It is set by reqBrandByVin and by the
     * brand chooser result, and the submit path then refuses an empty plate field.
     */
    private boolean isPlate;
    /**
     * Custom VIN keyboard. It is created on the first ACTION_UP on the VIN field and set back to
     * null in brandOnClick, so the next touch rebuilds it.
     */
    KeyboardUtil keyboardUtil;
    /**
     * Plate keyboard, created on the first touch of the plate box and reused afterwards.
     */
    private KeyboardPlateUtil keyboardPlateUtil;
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
    @BindView(R.id.iv_back)
    ImageView mIvBack;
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

    private boolean isMaintanceShow;
    /**
     * Holds the agreement dialog built by showDialog so its buttons can dismiss it.
     */
    private Dialog mDialog;
    /**
     * Selects the branch in showArticleDialog. The camera button sets it to true (scanner); the
     * query paths in getPinPaiInfo set it to false (open the maintenance query).
     */
    private boolean isPhoto = false;
    /**
     * True after a brand lookup fails or returns an unknown VIN. brandOnClick opens the manual
     * brand chooser only while this is true.
     */
    private boolean isSelected = false;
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
    @BindView(R.id.maintenance_inquiry_engine)
    RelativeLayout editInquiryEngineNoBack;
    @BindView(R.id.img_inquiry_arrow)
    ImageView img_inquiry_arrow;
    /**
     * Service status from weibaomode. Only 1 lets the inquiry continue. It starts at 0, so a tap
     * before the status arrives shows the maintenance message.
     */
    int modeMaintain = 0;
    PromptDialog promptDialog;
    /**
     * Hint text from the last brand lookup or chooser result, forwarded to the next activity.
     */
    String brandHint;
    @BindView(R.id.tv_question)
    TextView mTvQuestion;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    /**
     * VIN passed in by the launching intent under "vin". It may be null.
     */
    private String mVin;
    @BindView(R.id.keyboard_finish)
    TextView keyboard_finish;
    @BindView(R.id.relate_keyborad)
    RelativeLayout relate_keyborad;
    /**
     * User type from the submit-time brand lookup. The value "3" makes the channel fallbacks show
     * the popup instead of opening MaintenanceMiddleActivity.
     */
    private String mUserTypes;

    /**
     * Changes the alpha of the whole window: 0.5 dims the screen behind the popup and 1 restores
     * it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * One AlertDialog is created on first use and reused by showUploadPermitDialog, so repeated
     * prompts never stack.
     */
    AlertDialog dlg;

    /**
     * 规定的item通参数,BroadcastReceiver里面要做的广播过滤使用.
     */
    public static String tag = "com.mayi.maintenance";


    ArticleDialog articleDialog;

    @Override
    public int getLayout() {
        // Content layout; every @BindView id above must exist in it or binding fails.
        return R.layout.activity_car_condition;
    }

    /**
     * The order matters. Listeners and the VIN field are set up before EventBus registration and
     * before the three network requests whose callbacks touch these views.
     */
    @Override
    public void initView() {


        // Records a page-view analytics event.
        MobclickAgent.onEvent(mContext, "N_WEIBAO_YE");

        initUIView();
        setEdtInquiryProfessionalVin();

        // Registered here and unregistered in onDestroy. The @Subscribe method receiveMessageEvent
        // is what makes this class a valid subscriber.
        EventBus.getDefault().register(this);

        counponupData();
        // Loads the service status early so modeMaintain is usually set before the user can press
        // the inquiry button.
        weibaomode();


        // The engine number is displayed in upper case, like the VIN field.
        editInquiryEngineNo.setTransformationMethod(new AllCapTransformationMethod());

        getLabelData();


    }

    /**
     * Loads the price banner with query type=1. On success it fills the current price, adds the
     * old price with a per-query suffix, shows the remote banner image or a bundled fallback when
     * the URL is empty, and shows the time row only when msg is non-empty. Failure leaves the
     * layout's defaults in place.
     */
    private void getLabelData() {
        VolleyUtil.get(Config.GETMODULELABELPRICE + "?type=1")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        LabelPriceBean labelPriceBean = JsonUtils.jsonToBean(response, LabelPriceBean.class);
                        if (labelPriceBean != null) {
                            mTvPrice.setText(labelPriceBean.getData().getCurrentPrice());
                            mTvNormalPrice.setText(labelPriceBean.getData().getOldPrice() + "元/次");

                            Log.e("aaaaa", "onSuccess: " + labelPriceBean.getData().getImgUrl());
                            if (!TextUtils.isEmpty(labelPriceBean.getData().getImgUrl())) {
                                GlideUtil.display(mContext, labelPriceBean.getData().getImgUrl(), mIvRecharge);

                            } else {
                                mIvRecharge.setImageResource(R.mipmap.bg_recharge);
                            }
                            // An empty or null msg hides the whole time row rather than showing an
                            // empty label.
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
                })
                .build()
                .start();
    }

    /**
     * Reads the VIN passed in by the caller; a null extra leaves the field empty. Setting the text
     * goes through any TextWatcher already attached, so a full 17-character VIN can start the
     * brand lookup at once.
     */
    @Override
    public void onConsumerCreate() {
        mVin = getIntent().getStringExtra("vin");
        mMaintenanceInquiryQuickVin.setText(mVin);
    }

    /**
     * Hides both the system keyboard and the custom VIN keyboard so neither stays on screen while
     * another activity covers this one.
     */
    @Override
    public void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mMaintenanceInquiryQuickVin.getWindowToken(), 0);
        if(keyboardUtil !=null) {
            keyboardUtil.hideKeyboard();
        }
    }

    //弹出提示
    private void showDialog() {
        // The shown flag is written to preferences as soon as the dialog is built, whatever the
        // user then chooses.
        SPUtils.put(mContext, "isMaintanceShow", true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_user_tips, null);
        RelativeLayout rlRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
        RelativeLayout rl_check = (RelativeLayout) view.findViewById(R.id.rl_check);
        TextView tv_xieyi = (TextView) view.findViewById(R.id.tv_xieyi);
        TextView tv_agreement = (TextView) view.findViewById(R.id.tv_agreement);
        final CheckBox cb_agreement = (CheckBox) view.findViewById(R.id.cb_agreement);

        Button btn_cancle = (Button) view.findViewById(R.id.bt_cancle);
        final Button btn_ok = (Button) view.findViewById(R.id.bt_confirm);
        mDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        mDialog.setContentView(view);
        // Makes the root fill the dialog window instead of wrapping its content.
        rlRoot.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        mDialog.setCanceledOnTouchOutside(false);

        SpannableString textSpanned = new SpannableString("我已阅读用户协议并确认是车主本人/经过车主授权同意使用该服务");
        // Colours the characters from index 12 to the end of the sentence orange.
        textSpanned.setSpan(new ForegroundColorSpan(Color.parseColor("#FF602A")), 12, textSpanned.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.setText(textSpanned);

        tv_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent agreementIntent = new Intent(mContext, WebActivity.class);
                agreementIntent.putExtra("type", 10003);
                agreementIntent.putExtra("titles", "蚂蚁女王用户协议");
                agreementIntent.putExtra("url", "https://app.example/webview/agreement/");
                mContext.startActivity(agreementIntent);
            }
        });


        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // Tapping anywhere on the row toggles the checkbox, which in turn fires the listener
        // below.
        rl_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_agreement.setChecked(!cb_agreement.isChecked());
            }
        });
        // The confirm button's enabled state follows the checkbox. Before the first toggle it
        // keeps whatever state the layout gives it.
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
     * onStart runs every time the activity becomes visible, so this flag keeps the receiver from
     * being registered more than once.
     */
    private boolean receiverRegistered;

    @Override
    public void onStart() {
        super.onStart();

        // 注册BroadcastReceiver
        IntentFilter filter = new IntentFilter(tag);
        // From Android 13 a receiver flag is required; NOT_EXPORTED limits delivery to this app's
        // own broadcasts. It is registered on the first onStart only and unregistered in
        // onDestroy.
        if (!receiverRegistered) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(broadcastReceiver, filter);
            }
            receiverRegistered = true;
        }

        // Focuses the VIN field only when it is editable, matching the weibo status check in
        // initUIView.
        if (MainManager.getInstance().getWeibo() != 200) {
            mMaintenanceInquiryQuickVin.requestFocus();
        }


    }


    /**
     * Releases the receiver registered in onStart and the EventBus registration made in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
        EventBus.getDefault().unregister(this);

    }

    /**
     * Sends the user token to the coupon update endpoint, but only when a token exists. The reply
     * is only logged, and a failure is ignored.
     */
    private void counponupData() {
        if (StringUtils.isNotEmpty(CommonConstant.getUserToken(mContext))) {
            VolleyUtil.post(Config.YOUHUOQUAN_UPDATA)
                    .setCallBack(new CallBack() {
                        @Override
                        public void onSuccess(String response) {
                            Log.d("MaintenanceFragment", "优惠券升级成功" + response);
                        }

                        @Override
                        public void onFaild(VolleyError error) {

                        }
                    }).build()
                    .addParam("user_token", CommonConstant.getUserToken(mContext))
                    .start();
        }

    }

    /**
     * Routes the clicks of all listed views to onClick and chooses between read-only and editable
     * modes for the VIN field.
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


        // A weibo status of 200 makes the VIN field read-only with a different hint. Any other
        // status makes it editable and focused.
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
        // The framework will not restore the VIN text after recreation. The field is filled only
        // from the intent or user input, so a restore does not run the lookup watcher again.
        mMaintenanceInquiryQuickVin.setSaveEnabled(false);


    }

    /**
     * Fetches the service status that gates the inquiry button. It also fetches the sample report
     * URL. A missing data, header_content array or first entry throws a JSONException, so the
     * status and sample URL keep their earlier values.
     */
    private void weibaomode() {
        // Sent as an empty string when the user has no token.
        String Token = "";
        if (StringUtils.isEmpty(CommonConstant.getUserToken(mContext))) {
            Token = "";
        } else {
            Token = CommonConstant.getUserToken(mContext);
        }
        RequestParams params = new RequestParams();
        params.put("userToken", Token);
        HttpUtil.get(Config.NEW_HOME_MESSAGE, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                try {

                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    Log.w("MaintenanceFragment", new String(responseBody));
                    // A reply code other than 200 changes nothing, so modeMaintain keeps its
                    // earlier value (0 on first load).
                    if (jsonObject.optInt("code") == 200) {
                        JSONObject jsonMaintenStatus = jsonObject.getJSONObject("data").getJSONArray("header_content").getJSONObject(0);

                        Log.w("MaintenanceFragment", "---------1-------" + jsonMaintenStatus.optInt("status"));
                        // optInt gives 0 when status is absent, which the submit path treats as
                        // "under maintenance".
                        modeMaintain = jsonMaintenStatus.optInt("status");
                        sample_url = jsonMaintenStatus.optString("sample_url");
                        Log.e("sample_url",sample_url);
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
     * Second lookup against the brand endpoint, made when the user submits. Its status, upload
     * flag and code decide the next screen. Any exception, including a reply without data, ends in
     * the catch with a failure toast.
     */
    private void getPinPaiInfo() {
        String Token = "";
        if (StringUtils.isEmpty(CommonConstant.getUserToken(mContext))) {
            Token = "";
        } else {
            Token = CommonConstant.getUserToken(mContext);
        }
        RequestParams params = new RequestParams();
        params.put("userToken", Token);
        params.put("vin", mMaintenanceInquiryQuickVin.getText().toString());
        HttpUtil.post(Config.PINPAI_INFO, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                BrandInfoBean brandInfoBean = JsonUtils.jsonToBean(new String(responseBody), BrandInfoBean.class);

                try {
                    // Read before the code check so a failure response with no data falls through
                    // to the catch, which shows the failure toast.
                    String status = brandInfoBean.getData().getStatus();
                    Log.w("MaintenanceFragment", new String(responseBody));
                    if (brandInfoBean.getCode() == 200) {

                        String uploadStatus = brandInfoBean.getData().getUpload_status();
                        String uploadMsg = brandInfoBean.getData().getUpload_msg();
                        mUserTypes=brandInfoBean.getData().getUserTypes();
                        // A brand that requires a licence upload, on a query not started from a
                        // photo, shows the upload prompt and stops.
                        if ("1".equals(uploadStatus) && !recordModel.isPhoto()) {
                            showUploadPermitDialog(uploadMsg);
                            return;
                        }
                        // Status "0" goes to the shared-channel chooser. Any other status
                        // continues to the engine check and then the maintenance query.
                        if (status.equals("0")) {
                            chooseSharedChannel(getRecordModel().getBrandName(), getRecordModel().getBrandId(), mMaintenanceInquiryQuickVin.getText().toString(), false, brandInfoBean.getData().getHint());
                        } else {

                            // When the brand does not need an engine number, the query goes on
                            // only if the engine field is empty or its row is hidden; otherwise a
                            // toast is shown and the query stops.
                            if (getRecordModel().getIsNeedEngine().equals("0")) {

                                if (StringUtils.isNotEmpty(editInquiryEngineNo.getText().toString().trim()) && editInquiryEngineNoBack.getVisibility() == View.VISIBLE) {
                                    Toast.makeText(mContext, "请输入发动机号", Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    isPhoto = false;
                                    // With isPhoto false, showArticleDialog skips the scanner and
                                    // opens MaintenanceMiddleActivity.
                                    showArticleDialog();
                                }

                            } else {
                                isPhoto = false;
                                showArticleDialog();
                            }
                        }
                    } else {
                        // A non-200 code still lets the user pick a channel, through the variant
                        // that sends no engine number or plate.
                        chooseSharedChannelForInput(getRecordModel().getBrandName(), getRecordModel().getBrandId(), mMaintenanceInquiryQuickVin.getText().toString(), false, brandInfoBean.getData().getHint());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "查询失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(mContext, "查询失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Sets up the VIN field: upper-case display, a custom keyboard instead of the system one, a
     * restricted character set, a 17-character cap, and a watcher that starts the brand lookup and
     * updates the counter.
     */
    private void setEdtInquiryProfessionalVin() {

        EditUtils.allCapitalLetters(mMaintenanceInquiryQuickVin);

        mMaintenanceInquiryQuickVin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on ACTION_UP, so the keyboard switch happens once per tap.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // On API 10 and below the input type is cleared to keep the system keyboard
                    // away. Newer versions hide it through the window mode and call
                    // setShowSoftInputOnFocus(false) by reflection. A reflection failure is only
                    // printed, and the custom keyboard still opens.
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
                    // Built lazily and bound to the keyboard_inqury2 view. brandOnClick can null
                    // it, and this rebuilds it on the next tap.
                    if (keyboardUtil == null) {
                        keyboardUtil = new KeyboardUtil(CarConditionActivity.this, CarConditionActivity.this, mMaintenanceInquiryQuickVin, R.id.keyboard_inqury2);

                    }
                    keyboardUtil.showKeyboard();
                    // Closes the plate keyboard and its container so only one custom keyboard is
                    // visible at a time.
                    if (keyboardPlateUtil != null) {
                        keyboardPlateUtil.hideKeyboard();
                        relate_keyborad.setVisibility(View.GONE);
                    }
                }

                // Returning false lets the EditText handle the touch too, so focus and cursor
                // placement still work.
                return false;
            }
        });

        //将输入框里面的小写字母改为大写
        mMaintenanceInquiryQuickVin.setTransformationMethod(new AllCapTransformationMethod());
        // Limits typed characters to those in the login_only_can_input string resource; any other
        // key is rejected.
        mMaintenanceInquiryQuickVin.setKeyListener(new DialerKeyListener() {
            @Override
            public int getInputType() {
                // Reports the password variation as the input type.
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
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

                // Replaces the whole filter array with one LengthFilter of 17 on every change, so
                // no other filter set on this field survives.
                InputFilter[] fArray = new InputFilter[1];
                fArray[0] = new InputFilter.LengthFilter(17);
                mMaintenanceInquiryQuickVin.setFilters(fArray);


            }

            @Override
            public void afterTextChanged(Editable s) {

                // At exactly 17 characters the lookup runs and the caret moves to the end. Any
                // other length hides and clears the plate and engine inputs. For example, deleting
                // one character from a full VIN leaves 16, which clears both fields.
                if (s.length() == 17) {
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


                // Shows an "n/17" counter and the clear button while there is text; for example, 9
                // characters shows "9/17". An empty field hides both.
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
     * Bound through the ViewBinder touch listener, so it runs for every touch event on the plate
     * box (down, move and up), not just the final up.
     */
    @OnTouch(R.id.maintenance_edit_inquiry_plate)
    public boolean edit_car_plate_content(View view, MotionEvent event) {
        // Shows the container of the plate keyboard and closes the VIN keyboard so the two never
        // overlap.
        relate_keyborad.setVisibility(View.VISIBLE);
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
        // On the first touch, the plate keyboard is created and the system keyboard is suppressed
        // before the custom one is shown.
        if (keyboardPlateUtil == null) {
            keyboardPlateUtil = new KeyboardPlateUtil(CarConditionActivity.this, mMaintenanceEditInquiryPlate);
            keyboardPlateUtil.hideSoftInputMethod();
            keyboardPlateUtil.showKeyboard(mMaintenanceEditInquiryPlate);
        } else {
            keyboardPlateUtil.showKeyboard(mMaintenanceEditInquiryPlate);
        }
        // False lets the EditText process the touch as well.
        return false;
    }

    /**
     * Single click handler for every view registered in initUIView, dispatched on the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the user agreement in WebActivity, using page type 10003 and a title extra.
            case R.id.tv_agreement:
                Intent agreementIntent = new Intent(mContext, WebActivity.class);
                agreementIntent.putExtra("type", 10003);
                agreementIntent.putExtra("titles", "蚂蚁女王用户协议");
                agreementIntent.putExtra("url", "https://app.example/webview/agreement");
                mContext.startActivity(agreementIntent);
                break;
            case R.id.iv_recharge:
                startActivity(new Intent(mContext, RechargeActivity.class));
                MobclickAgent.onEvent(getApplicationContext(), "N_CHONGZHI");
                break;
            case R.id.iv_back:
                finish();
                break;
            // Returns to the home screen with message 809. CLEAR_TOP finishes the activities above
            // an existing home instance.
            case R.id.tv_query_record:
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
            // The scanner opens only for a logged-in user; otherwise the tap does nothing more
            // here.
            case R.id.maintenance_inquiry_camera:

                if (IsLoginUtils.isLogin(mContext)) {
                    isPhoto = true;
                    showArticleDialog();
                }
                break;

            // Clearing the VIN runs the watcher, which hides the brand row, counter and clear
            // button. The rest resets the engine input and returns the field to editable mode with
            // the plate keyboard closed.
            case R.id.image_all_dele_vin://vin码 删除
                mMaintenanceInquiryQuickVin.getText().clear();
                editInquiryEngineNoBack.setVisibility(View.GONE);//发动机号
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

            // sample_url comes from weibaomode. It is null until that reply has arrived.
            case R.id.maintenance_txt_inquiry_sample_record:

                MobclickAgent.onEvent(mContext, "HOME_YANGLI_CLICK");
                Intent intent1 = new Intent();
                intent1.setClass(mContext, WebActivity.class);
                intent1.putExtra("url", sample_url);
                intent1.putExtra("type", 7);
                intent1.putExtra("web_title", "样例报告");
                startActivity(intent1);

                break;
            // The checks run in a fixed order and each failure stops with its own message. The
            // order is: agreement ticked, logged in, status 1, weibo status not 200, VIN length,
            // brand id present, engine number if needed, plate if needed. Only then does
            // getPinPaiInfo run.
            case R.id.maintenance_btn_inquiry:
                if (!mCbAgreement.isChecked()) {
                    ToastUtil.showNorToast("请同意服务协议");
                    return;
                }

                if (IsLoginUtils.isLogin(mContext)) {

                    // Any status other than 1, including the initial 0, shows the "under
                    // maintenance" dialog.
                    if(modeMaintain==1)
                    {


                        // Status 200 asks for a licence photo instead of a typed VIN.
                        if (MainManager.getInstance().getWeibo() == 200) {
                            AppCommon.showWightDialog(mContext, "为了保证信息安全请上传行驶证照片");
                        } else {
                            // The field is capped at 17, so only a VIN of exactly 17 characters
                            // passes.
                            if (mMaintenanceInquiryQuickVin.getText().toString().length() < 17) {
                                Toast.makeText(mContext, "VIN不足17位", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // A null brand id means no brand was resolved. A failed or
                            // unrecognized lookup nulls it, so no id from an earlier VIN remains.
                            if (getRecordModel().getBrandId() == null) {
                                Toast.makeText(mContext, "请选择品牌", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Engine number is mandatory only when the brand's is_engine flag is
                            // "1".
                            if (getRecordModel().getIsNeedEngine().equals("1") && TextUtils.isEmpty(editInquiryEngineNo.getText().toString())) {
                                Toast.makeText(mContext, "请输入发动机号", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (isPlate) {
                                if (TextUtils.isEmpty(mMaintenanceEditInquiryPlate.getText().toString())) {

                                    Toast.makeText(mContext, "请输入车牌号", Toast.LENGTH_SHORT).show();
                                } else {
                                    getPinPaiInfo();
                                }
                            } else {
                                getPinPaiInfo();
                            }
                        }
                    }
                    else{

                        AppCommon.showWightDialog(mContext, "此业务维护中，请稍候重试");


                    }

                }

                break;

            // Closes the plate keyboard and hides its container.
            case R.id.keyboard_finish:
                if (keyboardPlateUtil != null) {
                    keyboardPlateUtil.hideKeyboard();
                    relate_keyborad.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Despite its name, it shows no dialog. It routes by isPhoto to a scanner or to the
     * maintenance query, and ignores a repeat call within 800 ms of the last one.
     */
    private void showArticleDialog() {
        if (AppCommon.isFastDoubleClick(800)) {
             return;
        }

    // Weibo status 200 uses VScanActivity. Otherwise EtVinScanActivity is opened with a config
    // carrying tag, the same action the broadcast receiver filters on.
    if (isPhoto) {
        if (MainManager.getInstance().getWeibo() == 200) {
            Intent intent = new Intent(mContext, VScanActivity.class);
            intent.putExtra("recogMode", 1);
            intent.putExtra("isMaintain", true);
            startActivity(intent);
        } else {

            Intent intent = new Intent(mContext, EtVinScanActivity.class);
            VinInfoConfig config = new VinInfoConfig();
            config.setTagClass(tag);
            intent.putExtra("vincodeConfig", config);
            intent.putExtra("isMaintain", true);
            startActivityForResult(intent, 103);
        }

    } else {
        // Resets the model to a typed-VIN query (photo flag off, no compressed photo) before
        // attaching the VIN, engine number, hint and plate. Request code 4 has no case in
        // onActivityResult.
        getRecordModel().setPhoto(false);
        getRecordModel().setVin(mMaintenanceInquiryQuickVin.getText().toString());
        getRecordModel().setCompressPhotoPath(null);
        MobclickAgent.onEvent(mContext, "N_WEIBAO_CHAXUN");
        Intent newIntent = new Intent(mContext, MaintenanceMiddleActivity.class);
        recordModel.setEngineNum(editInquiryEngineNo.getText().toString());
        newIntent.putExtra("inquiry_model", getRecordModel());
        newIntent.putExtra("brandHint", brandHint);
        newIntent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
        startActivityForResult(newIntent, 4);
    }
}


    /**
     * Handles only broadcasts whose "type" extra is "1" and whose EventEntry id is 16. It
     * compresses and saves the first photo, resets the model's brand and photo flag, and opens
     * GetVinActivity with the model. Other broadcasts are ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, final Intent intent) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if ("1".equals(intent.getExtras().getString("type"))) {
                        EventEntry eventEntry = (EventEntry) intent.getExtras().getSerializable("photo");
                        if (eventEntry.id == 16) {
                            Logger.d("调用图库" + eventEntry.photos.get(0).getPath());

                            Bitmap bitmap = BitmapUtil.compressImageFromFile(eventEntry.photos.get(0).getPath());
                            String photoFile = BitmapUtil.saveCompressionBitmap(mContext, bitmap);
                            getRecordModel().setPhoto(false);
                            getRecordModel().setCompressPhotoPath(photoFile);
                            // The brand is cleared so a brand resolved for an earlier VIN is not
                            // carried into the photo-based query.
                            getRecordModel().setBrandId(null);
                            getRecordModel().setBrandName(null);
                            MobclickAgent.onEvent(mContext, "HOME_WEIBO_OCR_CLICK");
                            Intent intent1 = new Intent(mContext, GetVinActivity.class);
                            intent1.putExtra("inquiry_model", getRecordModel());
                            intent1.putExtra("tag", tag);
                            startActivityForResult(intent1, 4);
                        }
                    }
                }
            });

        }
    };


    /**
     * Shared inquiry state carried by every outgoing intent. Direct reads of this field, such as
     * recordModel.isPhoto(), expect getRecordModel to have created it first.
     */
    InquiryRecordModel recordModel;

    /**
     * Lazily creates the model as an image-type record, so callers never see null.
     */
    public InquiryRecordModel getRecordModel() {
        if (recordModel == null)
            recordModel = new InquiryRecordModel(InquiryRecordModel.IMAGE_TYPE);
        return recordModel;

    }

    /**
     * Ignored when the weibo status is 200, because the field is then read-only. Otherwise the
     * text goes through the watcher and may start a lookup.
     */
    public void setVin(String vin) {
        if (MainManager.getInstance().getWeibo() != 200) {
            mMaintenanceInquiryQuickVin.requestFocus();
            mMaintenanceInquiryQuickVin.setText(vin);
        }
    }

    public void setIsMustLicense(boolean isMustLicense) {
        getRecordModel().setIsMustLicense(isMustLicense);
    }

    String brandStandard;
    /**
     * Brand status from the last lookup or chooser result, forwarded to MaintenanceMiddleActivity.
     */
    String brandStatus;


    /**
     * Resolves the brand for a full VIN as soon as it is typed. On code "200" it fills the model,
     * shows the plate and engine rows as the brand requires, and stores any ticket id. Any other
     * code shows an "unrecognised VIN" dialog and enables manual brand choice. A network failure
     * does the same without the dialog. A missing key throws JSONException, which stops the update
     * part way through.
     */
    private void reqBrandByVin(String vin) {
        VolleyUtil.post(Config.PINPAI_INFO)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d("MaintenanceFragment", "response==========" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The code is compared as a string; getString turns a numeric 200 into
                            // "200".
                            if (jsonObject.getString("code").equals("200")) {
                                // A recognised brand turns off manual choice and hides the chooser
                                // arrow.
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
                                // The upload prompt returns before the plate and engine rows are
                                // updated, so they keep the state of the previous VIN.
                                if (uploadStatus == 1 && !recordModel.isPhoto()) {
                                    showUploadPermitDialog(uploadMsg);
                                    return;
                                }

                                if (TextUtils.equals("1", json_brand.getString("is_plate"))) {
                                    isPlate = true;
                                    mMaintenanceInquiryPlate.setVisibility(View.VISIBLE);
                                } else {
                                    isPlate = false;
                                    mMaintenanceInquiryPlate.setVisibility(View.GONE);
                                }

                                //是否需要发动机号
                                Log.d("MaintenanceFragment", "发动局号===" + json_brand.getString("is_engine"));
                                if ("1".equals(json_brand.getString("is_engine"))) {
                                    // Engine text is cleared only when the field was hidden, so a
                                    // repeat lookup for an engine-requiring brand keeps what the
                                    // user already typed.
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
                                //品牌名
                                txtInquiryBrand.setVisibility(View.VISIBLE);

                                rllInquiryBrand.setVisibility(View.VISIBLE);
                                // When the user key, parent and parent type are all set, the brand
                                // name is set in a posted Runnable. Otherwise it is set at once.
                                // Both paths show the same name.
                                if (!StringUtils.isEmpty(CommonConstant.getUserKey(mContext)) && !StringUtils.isEmpty(CommonConstant.getUserParent(mContext)) && !StringUtils.isEmpty(CommonConstant.getUserParentType(mContext))) {
                                    txtInquiryBrand.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            txtInquiryBrand.setText(getRecordModel().getBrandName());
                                        }
                                    });
                                } else {
                                    txtInquiryBrand.setText(getRecordModel().getBrandName());
                                }
                                // The ticket is optional; isNull is true both for a missing key
                                // and for a JSON null.
                                if (!json_brand.isNull("ticket")) {
                                    JSONObject json_ticket = json_brand.getJSONObject("ticket");
                                    getRecordModel().setTicketID(json_ticket.getString("ticket_id"));
                                }
                            } else {
                                // Clears the brand so the submit path stops at the "choose a
                                // brand" check until the user picks one manually.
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
                        getRecordModel().setBrandId(null);
                    }
                })
                .build()
                .addParam("vin", vin.toUpperCase())
                .addParam("userToken", CommonConstant.getUserToken(mContext))
                .start();
    }


    /**
     * Acts only while isSelected is true, that is, after a failed or unrecognised lookup. It
     * closes and discards the VIN keyboard, requires login, and opens BrandActivity with request
     * code 7.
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
                return;
            }
            Intent intent = new Intent(mContext, BrandActivity.class);
            intent.putExtra("vin", mMaintenanceInquiryQuickVin.getText().toString().trim());
            startActivityForResult(intent, 7);

        }
    }


    /**
     * Only request 7 with a non-null data intent is handled. Other codes, including 4 and 103,
     * fall through with no action.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 7:
                if (data != null) {

                    String upload_status = data.getStringExtra("upload_status");
                    String upload_msg = data.getStringExtra("upload_msg");

                    // The plate row is updated before the upload check, so it reflects the chosen
                    // brand even when the upload prompt then stops the update.
                    if (TextUtils.equals("1", data.getStringExtra("is_plate"))) {
                        isPlate = true;
                        mMaintenanceInquiryPlate.setVisibility(View.VISIBLE);
                    } else {
                        isPlate = false;
                        mMaintenanceInquiryPlate.setVisibility(View.GONE);
                    }
                    // Returning here skips storing the brand. For example, after a failed lookup
                    // the brand id stays null, so the next submit stops at "choose a brand".
                    if ("1".equals(upload_status) && !recordModel.isPhoto()) {
                        showUploadPermitDialog(upload_msg);
                        return;
                    }

                    getRecordModel().setBrandId(data.getStringExtra("id"));
                    getRecordModel().setBrandName(data.getStringExtra("name"));
                    getRecordModel().setPrice(data.getStringExtra("price"));
                    brandStatus = data.getStringExtra("status");
                    brandHint = data.getStringExtra("hint");
                    Log.d("BrandActivity", "返回-----" + data.getStringExtra("is_engine"));
                    getRecordModel().setIsNeedEngine(data.getStringExtra("is_engine"));
                    // A brand that needs an engine number always starts with an empty engine
                    // field, unlike the lookup path, which keeps existing text.
                    if ("1".equals(getRecordModel().getIsNeedEngine())) {
                        editInquiryEngineNo.setText("");
                        editInquiryEngineNoBack.setVisibility(View.VISIBLE);
                        editInquiryEngineNo.setVisibility(View.VISIBLE);
                    } else {
                        editInquiryEngineNoBack.setVisibility(View.GONE);
                        editInquiryEngineNo.setVisibility(View.GONE);
                    }
                    txtInquiryBrand.setVisibility(View.VISIBLE);


                    // Both branches set the same text.
                    if (!StringUtils.equals(CommonConstant.getUserParent(mContext), "0") && StringUtils.equals(CommonConstant.getUserParentType(mContext), "2")) {
                        txtInquiryBrand.setText(getRecordModel().getBrandName());
                    } else {
                        txtInquiryBrand.setText(getRecordModel().getBrandName());
                    }


                }
                break;

            default:
                break;
        }
    }

    /**
     * Confirmation popup sized 300x165 dp. It dims the window to 50% while open and restores full
     * alpha on dismiss. Confirm closes the popup and opens CollisionMiddleActivity with the current
     * VIN and plate.
     */
    public void pop_ios_show(View view, String text) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_ios_tishi2, null, false);
        int wit = UIUtil.dip2px(mContext, 300);
        int hei = UIUtil.dip2px(mContext, 165);
        // Focusable, so the popup takes touches, and an outside tap dismisses it.
        final PopupWindow window = new PopupWindow(contentView, wit, hei, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // The window is dimmed before showing, and the dismiss listener below undoes that.
        setBackgroundAlpha(0.5f);
        TextView tv_quxiao = (TextView) contentView.findViewById(R.id.tv_quxiao);
        TextView tv_queren = (TextView) contentView.findViewById(R.id.tv_queren);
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

                // Reads the field directly, so the model must already exist. The channel paths
                // that open this popup create it through getRecordModel.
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

        // Runs on every dismissal (cancel, confirm or outside tap), so the window alpha is always
        // restored.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);

            }
        });

        // 设置好参数之后再show
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    /**
     * Asks the server for shared channels for the VIN's brand. Code 200 opens
     * ChooseChannelActivity with the parsed list. Any other code falls back to either the popup
     * (user type "3") or MaintenanceMiddleActivity. mUserTypes is set by getPinPaiInfo and may be
     * null when the reply omits it.
     */
    private void chooseSharedChannel(String brandName, String brandId, String vin, boolean isPhoto, String hint) {
        VolleyUtil.post(Config.SHARED_CHANNEL_LIST)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {

                        Log.e(tag, "选择渠道列表 ====  " + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            //成功
                            if (code == 200) {
                                // The full reply is parsed into SharedChannelBean only on code
                                // 200; other replies never reach Gson.
                                Gson gson = new Gson();
                                SharedChannelBean channelBean = gson.fromJson(response, SharedChannelBean.class);
                                // The bean goes into a Bundle under "date", and the Bundle goes
                                // into the intent under "date" too, so the receiver reads the
                                // Bundle first and then the bean.
                                Bundle build = new Bundle();
                                build.putSerializable("date", channelBean);
                                getRecordModel().setVin(mMaintenanceInquiryQuickVin.getText().toString());
                                // The engine number is stored here; chooseSharedChannelForInput
                                // does not store it.
                                getRecordModel().setEngineNum(editInquiryEngineNo.getText().toString());

                                Intent intent = new Intent(mContext, ChooseChannelActivity.class);
                                intent.putExtra("date", build);
                                intent.putExtra("inquiry_model", getRecordModel());
                                intent.putExtra("brandHint", brandHint);
                                intent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                                // Started without a result request, so nothing comes back to
                                // onActivityResult from the chooser.
                                startActivity(intent);
                            } else {
                                // For user type "3" the confirmation popup leads to
                                // CollisionMiddleActivity. Any other type, including null, opens
                                // MaintenanceMiddleActivity directly.
                                if ("3".equals(mUserTypes)) {
                                    pop_ios_show(mMaintenanceInquiryQuickVin, hint);
                                } else {
                                    getRecordModel().setPhoto(false);
                                    getRecordModel().setVin(mMaintenanceInquiryQuickVin.getText().toString());
                                    MobclickAgent.onEvent(mContext, "N_WEIBAO_CHAXUN");
                                    Intent newIntent = new Intent(mContext, MaintenanceMiddleActivity.class);
                                    newIntent.putExtra("tag", tag);
                                    newIntent.putExtra("brandStatus", brandStatus);
                                    newIntent.putExtra("brandHint", brandHint);
                                    newIntent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                                    newIntent.putExtra("inquiry_model", getRecordModel());
                                    startActivityForResult(newIntent, 4);
                                }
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
     * Same request and fallbacks as chooseSharedChannel, used when the submit-time lookup returns
     * a non-200 code. The chooser intent here has no engine number or plate.
     */
    private void chooseSharedChannelForInput(String brandName, String brandId, String vin, boolean isPhoto, String hint) {
        Log.e("test", brandName + brandId + vin);
        VolleyUtil.post(Config.SHARED_CHANNEL_LIST)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {

                        Log.e(tag, "选择渠道列表 ====  " + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                Gson gson = new Gson();
                                SharedChannelBean channelBean = gson.fromJson(response, SharedChannelBean.class);
                                Bundle build = new Bundle();
                                build.putSerializable("date", channelBean);
                                getRecordModel().setVin(mMaintenanceInquiryQuickVin.getText().toString());
                                Intent intent = new Intent(mContext, ChooseChannelActivity.class);
                                intent.putExtra("date", build);
                                intent.putExtra("inquiry_model", getRecordModel());
                                intent.putExtra("brandHint", brandHint);
                                startActivity(intent);
                            } else {
                                if ("3".equals(mUserTypes)) {
                                    pop_ios_show(mMaintenanceInquiryQuickVin, hint);
                                } else {
                                    getRecordModel().setPhoto(false);
                                    getRecordModel().setVin(mMaintenanceInquiryQuickVin.getText().toString());
                                    MobclickAgent.onEvent(mContext, "N_WEIBAO_CHAXUN");
                                    Intent newIntent = new Intent(mContext, MaintenanceMiddleActivity.class);
                                    newIntent.putExtra("tag", tag);
                                    newIntent.putExtra("brandStatus", brandStatus);
                                    newIntent.putExtra("brandHint", brandHint);
                                    newIntent.putExtra("plate", mMaintenanceEditInquiryPlate.getText().toString());
                                    newIntent.putExtra("inquiry_model", getRecordModel());
                                    startActivityForResult(newIntent, 4);
                                }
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
     * Required for the EventBus registration in initView. It reads the message type and does
     * nothing with it.
     */
    @Subscribe
    public void receiveMessageEvent(MessageEvent event) {

        event.getMessageType();

    }

    /**
     * Prompts for a licence upload and clears the shown brand name. Cancel clears the VIN, which
     * makes the watcher hide the dependent rows. Confirm opens VScanActivity in recognition mode
     * 1.
     */
    private void showUploadPermitDialog(String msg) {

        Log.e("msg", msg + "*******");
        txtInquiryBrand.setText("");
        // One dialog is reused; setButton replaces the previous listeners, so each call's buttons
        // act on the current state.
        if (dlg == null) {
            dlg = new AlertDialog.Builder(mContext).create();
        }

        dlg.setMessage(msg);

        dlg.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mMaintenanceInquiryQuickVin.setText("");
                dlg.dismiss();
            }
        });
        dlg.setButton(DialogInterface.BUTTON_POSITIVE, "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dlg.dismiss();
                Intent intent = new Intent(mContext, VScanActivity.class);
                intent.putExtra("recogMode", 1);
                startActivity(intent);
            }
        });
        // When the dialog is already visible, only its message is updated and no second dialog is
        // shown.
        if (!dlg.isShowing()) {
            dlg.show();
        }
    }

    /**
     * Sample report URL set by weibaomode and opened by the sample link.
     */
    String sample_url;
}
