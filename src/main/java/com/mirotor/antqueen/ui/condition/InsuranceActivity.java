/*
 * Runs a VIN-based query screen: a normal mode takes a 17-character VIN typed on an in-app
 * keyboard, and a special mode sends a picked photo instead. initView prepares the VIN field and
 * starts two HTTP requests, one setting modeInsurance, the mRlTop visibility and the sample-report
 * URL, the other filling the price label. The query methods check login, modeInsurance and
 * MainManager's getBaoxiu value before opening CollisionMiddleActivity or EtVinScanActivity.
 * Photos arrive through onActivityResult from the image picker or through a broadcast on TAG,
 * whose image is compressed and handed to GetVinActivity. Taps on iv_left and iv_right switch
 * isSpecial and the visible panel.
 */
package com.mirotor.antqueen.ui.condition;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.minovel.utils.VinInfoConfig;
import com.minovel.vin.VINAPI;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.etop.EtVinScanActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.ArticleDialog;
import com.mirotor.antqueen.ui.condition.bean.LabelPriceBean;
import com.mirotor.antqueen.ui.home.GetVinActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
import com.mirotor.antqueen.ui.main.MainManager;
import com.mirotor.antqueen.ui.photoview.MyDisplayer;
import com.mirotor.antqueen.ui.text.EventEntry;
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
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.activity.collision.CollisionMiddleActivity;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsuranceActivity extends BaseActivity {

    @BindView(R.id.insurance_txt_inquiry_indicator)
    TextView insurance_txt_inquiry_indicator;
    @BindView(R.id.insurance_inquiry_quick_vin)
    MyEditTexts myEditTexts;
    /**
     * Used as the broadcast action the receiver registers for in onStart, as the tag class in each
     * VinInfoConfig, as the "tag" extra for GetVinActivity and as a log tag; it is a mutable
     * static, so a change after onStart would no longer match the registered filter.
     */
    public static String TAG = "com.mayi.insurace";
    @BindView(R.id.insurance_txt_inquiry_sample_record)
    TextView insurance_txt_inquiry_sample_record;
    @BindView(R.id.image_all_dele_vin)
    RelativeLayout image_all_dele_vin;
    @BindView(R.id.insurance_btn_inquiry)
    Button insurance_btn_inquiry;
    @BindView(R.id.insurance_inquiry_camera)
    ImageView insurance_inquiry_camera;
    /**
     * Created lazily by getRecordModel; initView's setIsMustLicense call creates it, which
     * normalQuery relies on because it reads this field directly.
     */
    InquiryRecordModel recordModel;
    /**
     * Stays null until the first touch-up in the VIN field builds it, hence the null checks in
     * onPause and in the iv_right case.
     */
    KeyboardUtil keyboardUtil;
    ArticleDialog articleDialog;
    private boolean isInsuranceShow;
    private VINAPI vinapi;
    private Dialog mDialog;
    /**
     * Starts at 0 and is replaced by the status from intsurancemode's response; normalQuery and
     * specialQuery proceed only when it is 1, so a failed or non-200 response leaves both showing
     * the maintenance dialog.
     */
    private int modeInsurance = 0;
    /**
     * Text passed to ArticleDialog in showArticleDialog; nothing in this class assigns it after
     * initialisation.
     */
    public String inquiryAgreement = "";

    @BindView(R.id.tv_query_record)
    TextView mTvQueryRecord;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.ll_normal)
    LinearLayout mLlNormal;
    @BindView(R.id.rl_vin)
    RelativeLayout mRlVin;
    @BindView(R.id.insurance_btn_inquiry2)
    Button mInsuranceBtnInquiry2;
    @BindView(R.id.ll_special)
    LinearLayout mLlSpecial;
    @BindView(R.id.rl_upload_img)
    ImageView rlUploadImg;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.cb_agreement)
    CheckBox mCbAgreement;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.cb_agreement2)
    CheckBox mCbAgreement2;
    @BindView(R.id.tv_agreement2)
    TextView mTvAgreement2;
    @BindView(R.id.iv_recharge)
    ImageView mIvRecharge;
    @BindView(R.id.tv_price)
    MyTextView mTvPrice;
    @BindView(R.id.tv_normal_price)
    MyTextView mTvNormalPrice;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;

    private boolean isSpecial;//是否为专项查询
    /**
     * Request code handed to the image picker in upLoad and matched in onActivityResult.
     */
    private int CHOOSE_PIC=0;
    /**
     * Path of the image picked in onActivityResult; specialQuery refuses to proceed while it is
     * null or empty.
     */
    private String mCutPicPath;
    /**
     * Copied from the status response; only the value 1 shows mRlTop.
     */
    private int isShowSpecialQuery;
    private Intent mIntent;
    private String vin;
    /**
     * Sample-report URL from the status response; optString yields an empty string when the key is
     * absent, so the sample-record click falls back to Config.TUWEN_SIMPLE_RECORD_BAOXIAN.
     */
    private String sample_url;
    private boolean mReceiverRegistered;
    /**
     * Acts only on extras whose "type" is "1" and whose serialized EventEntry has id 16; it
     * compresses the first photo, saves it, marks the record model as a photo query with that
     * path, and starts GetVinActivity under request code 4.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("1".equals(intent.getExtras().getString("type"))) {
                EventEntry event = (EventEntry) intent.getExtras().getSerializable("photo");
                if (event.id == 16) {
                    Logger.d("调用图库" + event.photos.get(0).getPath());
                    // Only the first entry of event.photos is used; the saved file's path goes
                    // both into the record model and into the "path" extra.
                    Bitmap bitmap = BitmapUtil.compressImageFromFile(event.photos.get(0).getPath());
                    String photoFile = BitmapUtil.saveCompressionBitmap(mContext, bitmap);
                    getRecordModel().setPhoto(true);
                    getRecordModel().setCompressPhotoPath(photoFile);
                    MobclickAgent.onEvent(mContext, "HOME_BAOXIAN_OCR_CLICK");
                    Intent intent1 = new Intent(mContext, GetVinActivity.class);
                    intent1.putExtra("inquiry_model", getRecordModel());
                    intent1.putExtra("path", photoFile);
                    intent1.putExtra("tag", TAG);
                    startActivityForResult(intent1, 4);
                }
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_insurance;
    }

    @Override
    public void initView() {
        // The VIN engine is initialised here and again in onResume. The VIN field is configured
        // before focus is requested so its touch listener and text watcher are already in place;
        // intsurancemode and getLabelData answer asynchronously and update views when they do.
        vinapi = VINAPI.getVinInstance();
        vinapi.initVinKernal(mContext);
        setEdtInquiryProfessionalVin();
        // Stops the field from saving and restoring its own text across recreation, so its content
        // comes only from setText calls such as the "vin" extra in onConsumerCreate.
        myEditTexts.setSaveEnabled(false);
        myEditTexts.setEnabled(true);
        myEditTexts.requestFocus();
        intsurancemode();
        // Besides setting the flag, this is the first getRecordModel call, so recordModel is
        // non-null from here on.
        setIsMustLicense(true);
        //设置中划线
        TextViewUtil.hengxian(mTvNormalPrice);
        getLabelData();
    }

    private void getLabelData() {
        // Requests the price label with type=2; views change only in onSuccess, and onFaild leaves
        // the price views with their layout defaults.
        VolleyUtil.get(Config.GETMODULELABELPRICE + "?type=2")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String result) {

                        LabelPriceBean labelPriceBean = JsonUtils.jsonToBean(result, LabelPriceBean.class);
                        // A response that does not parse to a bean leaves the views unchanged; the
                        // current price is shown as sent and the old price with 元/次 appended.
                        if (labelPriceBean != null) {
                            mTvPrice.setText(labelPriceBean.getData().getCurrentPrice());
                            mTvNormalPrice.setText(labelPriceBean.getData().getOldPrice() + "元/次");
                            // An empty image URL falls back to the bundled bg_recharge image
                            // rather than keeping whatever was shown before.
                            if (!TextUtils.isEmpty(labelPriceBean.getData().getImgUrl())) {
                                GlideUtil.display(mContext, labelPriceBean.getData().getImgUrl(), mIvRecharge);
                            } else {
                               mIvRecharge.setImageResource(R.mipmap.bg_recharge);
                            }


                        }

                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {

                    }
                }).build().start();
    }

    @Override
    public void onConsumerCreate() {
        // Fills the VIN field from the launching intent's "vin" extra; when the extra is absent
        // the field is set to empty text.
        mIntent = getIntent();
        vin = mIntent.getStringExtra("vin");
        myEditTexts.setText(vin);
    }

    private void showDialog(){
        // Records in shared preferences that the tips dialog has been shown before building it.
        // The dialog cannot be closed by touching outside; both buttons only dismiss it, and the
        // confirm button's enabled state follows the checkbox from its first change on.
        SPUtils.put(mContext,"isInsuranceShow",true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_user_tips, null);
        RelativeLayout layout_alter_root = (RelativeLayout)view.findViewById(R.id.rl_root);
        RelativeLayout rl_check = (RelativeLayout)view.findViewById(R.id.rl_check);
        TextView tv_xieyi = (TextView)view.findViewById(R.id.tv_xieyi);
        TextView tv_agreement = (TextView)view.findViewById(R.id.tv_agreement);
        CheckBox cb_agreement = (CheckBox)view.findViewById(R.id.cb_agreement);
        Button btn_cancle = (Button)view.findViewById(R.id.bt_cancle);
        final Button btn_ok = (Button)view.findViewById(R.id.bt_confirm);
        mDialog = new Dialog(mContext, R.style.AlertDialogStyle);
        mDialog.setContentView(view);
        layout_alter_root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mDialog.setCanceledOnTouchOutside(false);

        SpannableString textSpanned = new SpannableString(
                "我已阅读服务协议并确认是车主本人/经过车主授权同意使用该服务");
        // Colours from index 12 to the end in #FF602A: the string has 30 characters, so the last
        // 18, starting at 车, are coloured and the first 12 keep the default colour.
        textSpanned.setSpan(new
                ForegroundColorSpan(Color.parseColor("#FF602A")), 12, textSpanned.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.setText(textSpanned);


        tv_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("type", 10003);
                intent.putExtra("titles", "蚂蚁女王用户协议");
                intent.putExtra("url", "https://app.example/webview/agreement/");
                mContext.startActivity(intent);
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        cb_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(!isChecked){
                    btn_ok.setEnabled(false);
                }else{
                    btn_ok.setEnabled(true);
                }
            }
        });
        // Tapping anywhere in the row flips the checkbox, which fires the listener above and so
        // also updates the confirm button.
        rl_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_agreement.setChecked(!cb_agreement.isChecked());
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * New models use IMAGE_TYPE; later calls return the same instance, so values set by
     * setIsMustLicense and the broadcast receiver accumulate on one object.
     */
    public InquiryRecordModel getRecordModel() {
        if (recordModel == null) {
            recordModel = new InquiryRecordModel(InquiryRecordModel.IMAGE_TYPE);
        }
        return recordModel;
    }


    public void setVin(String vin) {

        myEditTexts.setText(vin);
    }

    @Override
    @OnClick({R.id.tv_agreement, R.id.tv_agreement2, R.id.iv_recharge, R.id.iv_back, R.id.tv_query_record, R.id.image_all_dele_vin, R.id.iv_left, R.id.iv_right, R.id.insurance_inquiry_camera, R.id.insurance_txt_inquiry_sample_record, R.id.insurance_btn_inquiry, R.id.rl_upload_img, R.id.insurance_btn_inquiry2})
    public void onClick(View view) {
        // One handler for every click bound through @OnClick and the ViewBinder; each case is
        // chosen by view id.
        switch (view.getId()) {
            case R.id.tv_agreement:
            case R.id.tv_agreement2:
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("type", 10003);
                intent.putExtra("titles", "蚂蚁女王用户协议");
                intent.putExtra("url", "https://app.example/webview/agreement");
                mContext.startActivity(intent);
                break;
            case R.id.iv_recharge:
                startActivity(new Intent(mContext, RechargeActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_query_record: {
                Intent intent2=new Intent(mContext, NewHomeActivity.class);
                intent2.putExtra("message",810);
                // FLAG_ACTIVITY_CLEAR_TOP reuses a NewHomeActivity already in the task and
                // finishes every activity above it, this one included; the "message" extra of 810
                // is left for that screen to read.
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                break;
            }
            case R.id.image_all_dele_vin:
                // The text watcher shows this button only while the field holds text, so the check
                // skips clearing an empty field; clearing makes the watcher hide the button and
                // the counter again.
                if (image_all_dele_vin.getVisibility() == View.VISIBLE) {
                    myEditTexts.getText().clear();

                }
                break;
            case R.id.iv_left:
                // Normal mode swaps the two tab images, shows mLlNormal and the price row, and
                // hides mLlSpecial.
                mIvLeft.setImageResource(R.mipmap.bg_white_right);
                mIvRight.setScaleType(ImageView.ScaleType.FIT_XY);
                mIvRight.setImageResource(R.mipmap.bg_black_left);
                mLlNormal.setVisibility(View.VISIBLE);
                mLlSpecial.setVisibility(View.GONE);
                mLlPrice.setVisibility(View.VISIBLE);
                isSpecial = false;
                break;
            case R.id.iv_right:
                // Special mode is the reverse of iv_left, and the in-app keyboard is also hidden
                // if it has been created and is showing.
                mIvLeft.setImageResource(R.mipmap.bg_black_right);
                mIvLeft.setScaleType(ImageView.ScaleType.FIT_XY);
                mIvRight.setImageResource(R.mipmap.bg_white_left);
                mLlNormal.setVisibility(View.GONE);
                mLlSpecial.setVisibility(View.VISIBLE);
                mLlPrice.setVisibility(View.GONE);
                isSpecial = true;
                if (keyboardUtil != null && keyboardUtil.isShow()) {
                    keyboardUtil.hideKeyboard();
                }
                break;
            case R.id.insurance_inquiry_camera:
                // Needs a login; isSpecial decides which scanner path query opens.
                if (IsLoginUtils.isLogin(mContext)) {
                    query(isSpecial);
                }
                break;
            case R.id.insurance_txt_inquiry_sample_record: {
                MobclickAgent.onEvent(mContext, "HOME_YANGLI_CLICK");
                Intent intent2 = new Intent();
                intent2.setClass(mContext, WebActivity.class);
                intent2.putExtra("url", Config.TUWEN_SIMPLE_RECORD_BAOXIAN);
                // A non-empty server URL replaces the default put just above under the same key.
                if (!TextUtils.isEmpty(sample_url)) {
                    intent2.putExtra("url",sample_url);
                }
                intent2.putExtra("type", 7);
                intent2.putExtra("web_title", "样例报告");
                startActivity(intent2);
                break;
            }
            case R.id.insurance_btn_inquiry:
                // The agreement box is checked before analytics and login, so an unchecked box
                // only shows a toast; return and break end the handler the same way here.
                if(!mCbAgreement.isChecked()){
                    ToastUtil.showNorToast("请同意服务协议");
                    return;
                }
                MobclickAgent.onEvent(getApplicationContext(), "HOME_BAOXIAN_CLICK");
                if (IsLoginUtils.isLogin(mContext)) {
                    normalQuery();
                }
                break;
            case R.id.rl_upload_img:
                upLoad();
                break;
            case R.id.insurance_btn_inquiry2:
                //专项查询
                if(!mCbAgreement2.isChecked()){
                    ToastUtil.showNorToast("请同意服务协议");
                    return;
                }
                MobclickAgent.onEvent(getApplicationContext(), "HOME_BAOXIAN_CLICK");
                if (IsLoginUtils.isLogin(mContext)) {
                    specialQuery();
                }
                break;
            default:
                break;
        }
    }

    private void query(boolean isSpecial) {
        // Does nothing when getBaoxiu returns 200. Special mode opens EtVinScanActivity without
        // expecting a result and passes isSpecial; normal mode starts it under request code 103
        // with isMaintain false.
        if (MainManager.getInstance().getBaoxiu() != 200) {
            if (isSpecial) {
                Intent intent = new Intent(mContext, EtVinScanActivity.class);
                intent.putExtra("isSpecial",isSpecial);
                intent.putExtra("isMaintain",false);
                VinInfoConfig vinInfoConfig = new VinInfoConfig();
                vinInfoConfig.setTagClass(InsuranceActivity.TAG);
                intent.putExtra("vincodeConfig", vinInfoConfig);
                startActivity(intent);
                return;
            } else {
                Intent intent = new Intent(mContext, EtVinScanActivity.class);
                VinInfoConfig vinInfoConfig = new VinInfoConfig();
                vinInfoConfig.setTagClass(InsuranceActivity.TAG);
                intent.putExtra("vincodeConfig", vinInfoConfig);
                intent.putExtra("isMaintain",false);
                startActivityForResult(intent, 103);
            }
        }
    }

    private void upLoad(){
        if (IsLoginUtils.isLogin(mContext)) {
            // Lets the user pick a single image, camera allowed, with MyDisplayer as the
            // displayer; the choice returns to onActivityResult under CHOOSE_PIC.
            new ImagePicker().pickType(ImagePickType.MULTI)
                    .maxNum(1)
                    .needCamera(true)
                    .displayer(new MyDisplayer())
                    .start(InsuranceActivity.this,CHOOSE_PIC);
        }
    }

    private void specialQuery(){
        // Three gates in order: the service status must be 1, else a maintenance dialog; a
        // getBaoxiu value of 200 shows a dialog asking for a licence photo; otherwise a picked
        // image is required before CollisionMiddleActivity opens with its path and isSpecial.
        if(modeInsurance==1) {
            if (MainManager.getInstance().getBaoxiu() == 200) {
                AppCommon.showWightDialog(mContext, "为了保证信息安全请上传行驶证照片");
            } else {
                if(TextUtils.isEmpty(mCutPicPath)){
                    ToastUtil.showNorToast("请上传图片");
                }else{
                    Intent intent = new Intent(mContext, CollisionMiddleActivity.class);
                    intent.putExtra("mCutPicPath", mCutPicPath);
                    intent.putExtra("isSpecial",isSpecial);
                    startActivity(intent);
                }
            }
        }else{
            AppCommon.showWightDialog(mContext, "此业务维护中，请稍候重试");
        }
    }

    private void normalQuery() {
        if(modeInsurance==1) {
            if (MainManager.getInstance().getBaoxiu() == 200) {
                AppCommon.showWightDialog(mContext, "为了保证信息安全请上传行驶证照片");
            } else {
                // The length filter caps the field at 17, so this passes only at exactly 17
                // characters, while 16 gives the short-VIN toast. The VIN goes both into
                // recordModel and into the "vin" extra, and the activity starts under request code
                // 4.
                if (myEditTexts.getText().toString().length() < 17) {
                    Toast.makeText(mContext, "VIN不足17位", Toast.LENGTH_SHORT).show();
                } else {
                    recordModel.setVin(myEditTexts.getText().toString());
                    Log.d("BuyInsuranceActivity", "获取到的vinma========" + recordModel.getVin());
                    Log.e("BuyInsuranceActivity", "传入之前的brand_id"+recordModel.getBrandId());
                    Intent intent = new Intent(mContext, CollisionMiddleActivity.class);
                    intent.putExtra("vin", myEditTexts.getText().toString());
                    startActivityForResult(intent, 4);
                }
            }
        }else{
            AppCommon.showWightDialog(mContext, "此业务维护中，请稍候重试");
        }
    }

    private void showArticleDialog(final boolean isSpecial) {
        // A repeat call that AppCommon.isFastDoubleClick(800) reports as too quick is ignored, so
        // two dialogs are not stacked; on agreement it follows the same scanner branches as query.
        if (!AppCommon.isFastDoubleClick(800)) {
            articleDialog = new ArticleDialog(mContext, inquiryAgreement);
            articleDialog.setArticleListener(new ArticleDialog.AgreeArticleListener() {
                @Override
                public void onAgree() {
                    if (MainManager.getInstance().getBaoxiu() != 200) {
                        if (isSpecial) {
                            Intent intent = new Intent(mContext, EtVinScanActivity.class);
                            intent.putExtra("isSpecial",isSpecial);
                            intent.putExtra("isMaintain",false);
                            VinInfoConfig vinInfoConfig = new VinInfoConfig();
                            vinInfoConfig.setTagClass(InsuranceActivity.TAG);
                            intent.putExtra("vincodeConfig", vinInfoConfig);
                            startActivity(intent);
                            return;
                        } else {
                            Intent intent = new Intent(mContext, EtVinScanActivity.class);
                            VinInfoConfig vinInfoConfig = new VinInfoConfig();
                            vinInfoConfig.setTagClass(InsuranceActivity.TAG);
                            intent.putExtra("vincodeConfig", vinInfoConfig);
                            intent.putExtra("isMaintain",false);
                            startActivityForResult(intent, 103);
                        }
                    }
                }
            });
            articleDialog.show();
        }
    }

    private void intsurancemode() {
        String usertoken = null;
        // A missing token is sent as an empty userToken rather than omitted.
        if (StringUtils.isEmpty(CommonConstant.getUserToken(mContext))) {
            usertoken = "";
        } else {
            usertoken = CommonConstant.getUserToken(mContext);
        }
        RequestParams params = new RequestParams();
        params.put("userToken", usertoken);
        HttpUtil.get(Config.NEW_HOME_MESSAGE, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                JSONObject jsonObject = null;
                try {
                    // The whole body is parsed as JSON; a non-JSON body or a missing data or
                    // header_content throws JSONException, caught below, leaving every field as it
                    // was.
                    jsonObject = new JSONObject(new String(bytes));
                    Log.w(TAG, new String(bytes));
                    // optInt gives 0 for a missing code, so only an explicit 200 is applied.
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = jsonObject_data.getJSONArray("header_content");
                        // getJSONObject throws JSONException when the array has fewer than two
                        // entries, so the status, tab bar and sample URL keep their earlier state.
                        JSONObject jsonMaintensStatus = jsonArray.getJSONObject(1);


                        Log.w(TAG, "---------1-------" + jsonMaintensStatus.optInt("status"));
                        // status feeds modeInsurance, which both query methods require to be 1.
                        modeInsurance = jsonMaintensStatus.optInt("status");
                        isShowSpecialQuery = jsonMaintensStatus.optInt("isShowSpecialQuery");
                        // Any other value, including a missing key read as 0, hides mRlTop.
                        if(isShowSpecialQuery==1){
                            mRlTop.setVisibility(View.VISIBLE);
                        }else{
                            mRlTop.setVisibility(View.GONE);
                        }
                        sample_url = jsonMaintensStatus.optString("sample_url");
                        Log.e("sample_url",sample_url);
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

    public void setIsMustLicense(boolean isMustLicense) {
        // Goes through getRecordModel so it works even before recordModel exists.
        getRecordModel().setIsMustLicense(isMustLicense);
    }

    private void setEdtInquiryProfessionalVin() {
        // Configures the VIN field with upper-case conversion, the in-app keyboard on touch, a
        // fixed set of accepted characters, a 17-character cap and the counter and clear-button
        // updates.
        EditUtils.allCapitalLetters(myEditTexts);
        myEditTexts.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On each touch-up the system keyboard is suppressed and the in-app one shown;
                // returning false lets the field still handle the touch, for example to move the
                // cursor.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {//2.3及以下
                        myEditTexts.setInputType(InputType.TYPE_NULL);
                    } else {
                        // Above API 10 the window is told to keep the system keyboard hidden and
                        // setShowSoftInputOnFocus(false) is invoked by reflection; if the lookup
                        // or call fails the exception is only printed and the window setting still
                        // applies.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        try {
                            Class<EditText> cls = EditText.class;
                            Method setShowSoftInputOnFocus;
                            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                                    boolean.class);
                            setShowSoftInputOnFocus.setAccessible(true);
                            setShowSoftInputOnFocus.invoke(myEditTexts, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (null == keyboardUtil) {
                        // Built once, bound to myEditTexts and the id keyboard_inqury2, then
                        // reused by later touches, onPause and the iv_right case.
                        keyboardUtil = new KeyboardUtil(InsuranceActivity.this, InsuranceActivity.this, myEditTexts,
                                R.id.keyboard_inqury2);
                    }
                    keyboardUtil.showKeyboard();
                }
                return false;
            }
        });
        myEditTexts.setTransformationMethod(new AllCapTransformationMethod());
        // Key input is limited to the characters in the login_only_can_input string resource;
        // getInputType reports TYPE_TEXT_VARIATION_PASSWORD to the framework.
        myEditTexts.setKeyListener(new DialerKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                char[] data = getResources().getString(R.string.login_only_can_input).toCharArray();
                return data;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
        myEditTexts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Installs a 17-character LengthFilter on every change, replacing the whole filter
                // array each time, so text beyond 17 characters is cut off.
                InputFilter[] filters = {new InputFilter.LengthFilter(17)};
                myEditTexts.setFilters(filters);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // At 17 characters the cursor is moved to the end.
                if (s.length() == 17) {

                    myEditTexts.setSelection(17);
                    Log.e("BuyInsuranceActivity", "vin吗===========================" + s.toString());
                }
                // The counter shows the current length against 17, so 5 characters read 5/17;
                // counter and clear button both hide again once the field is emptied.
                if (s.length() > 0) {
                    insurance_txt_inquiry_indicator.setVisibility(View.VISIBLE);
                    insurance_txt_inquiry_indicator.setText(s.length() + "/17");
                    image_all_dele_vin.setVisibility(View.VISIBLE);

                } else if (s.length() == 0) {
                    insurance_txt_inquiry_indicator.setVisibility(View.GONE);
                    image_all_dele_vin.setVisibility(View.GONE);
                }

            }
        });
    }


    /**
     * The receiver is registered once, on the first onStart, and unregistered in onDestroy, so it
     * keeps receiving while another screen is on top. From API
     * 33 it is marked not exported, so only this app's broadcasts reach it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!mReceiverRegistered) {
            IntentFilter intentFilter = new IntentFilter(TAG);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(broadcastReceiver, intentFilter);
            }
            mReceiverRegistered = true;
        }
        // Focus returns to the VIN field on each start unless MainManager's getWeibo returns 200.
        if (MainManager.getInstance().getWeibo() != 200) {
            myEditTexts.requestFocus();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both keyboards are hidden on leaving: the system one through InputMethodManager with the
        // field's window token, and the in-app one if it was ever created.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(myEditTexts.getWindowToken(), 0);
        if (null != keyboardUtil) {
            keyboardUtil.hideKeyboard();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The VIN engine instance is fetched and initialised again on every resume, not only in
        // initView.
        vinapi = VINAPI.getVinInstance();
        vinapi.initVinKernal(mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled here, and only when data came back, so a pick
        // with no data leaves mCutPicPath and the preview unchanged; the first ImageBean's path
        // becomes mCutPicPath and Glide shows it in rlUploadImg.
        if (requestCode == CHOOSE_PIC && data != null) {
            ArrayList<ImageBean> imagesList = data.getParcelableArrayListExtra("ImageBeans");
            mCutPicPath = imagesList.get(0).getImagePath();
            Glide.with(mContext).load(mCutPicPath).into(rlUploadImg);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the one-time registration in onStart.
        unregisterReceiver(broadcastReceiver);
    }
}
