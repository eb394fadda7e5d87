/*
 * Fragment screen for an insurance query with two modes. The normal mode takes a 17-character VIN
 * typed with the KeyboardUtil keypad instead of the system keyboard; the special mode takes one
 * uploaded image. onCreateView inflates and binds the layout only once, reuses mRootView
 * afterwards, and each time fetches remote settings that fill modeInsurance, the special-row
 * visibility and sample_url. The inquiry button checks login, modeInsurance and isSpecial, then
 * shows an ArticleDialog whose agreement opens CollisionMiddleActivity with either the VIN or the
 * image path. isSpecial is kept in step by the check box, the special row, and the
 * "special"/"check_normal" broadcasts.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DialerKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.minovel.utils.VinInfoConfig;
import com.minovel.vin.VINAPI;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.etop.EtVinScanActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.ArticleDialog;
import com.mirotor.antqueen.ui.home.GetVinActivity;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
import com.mirotor.antqueen.ui.main.MainManager;
import com.mirotor.antqueen.ui.photoview.MyDisplayer;
import com.mirotor.antqueen.ui.text.EventEntry;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.util.EditUtils;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.KeyboardUtil;
import com.mirotor.antqueen.util.ReceiverUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.view.MyEditTexts;
import com.mirotor.newAntQueen.activity.collision.CollisionMiddleActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明：保险查询
 */

public class InsuranceFragment extends Fragment implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_card)
    ImageView mIvCard;
    @BindView(R.id.ll_special)
    LinearLayout mLlSpecial;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.rl_special_query)
    RelativeLayout mRlSpecialQuery;
    @BindView(R.id.rl_normal_query)
    RelativeLayout rlNormalQuery;
    @BindView(R.id.insurance_inquiry_quick_vin)
    MyEditTexts myEditTexts;
    @BindView(R.id.insurance_inquiry_camera)
    ImageView insurance_inquiry_camera;
    @BindView(R.id.insurance_txt_inquiry_indicator)
    TextView insurance_txt_inquiry_indicator;
    @BindView(R.id.insurance_btn_inquiry)
    Button insurance_btn_inquiry;
    @BindView(R.id.rl_upload_img)
    RelativeLayout rlUploadImg;
    @BindView(R.id.cb_special)
    CheckBox cbSpecial;
    @BindView(R.id.insurance_txt_inquiry_sample_record)
    TextView insurance_txt_inquiry_sample_record;
    @BindView(R.id.image_all_dele_vin)
    RelativeLayout image_all_dele_vin;
    /**
     * Also serves as the action of the photo broadcast registered in onStart, and as the tag
     * handed to the scan and recognition screens.
     */
    public static String TAG = "com.mayi.insurace";
    ArticleDialog articleDialog;
    KeyboardUtil keyboardUtil ;
    InquiryRecordModel recordModel;
        /**
         * Created lazily as an IMAGE_TYPE model the first time this getter runs.
         */
        public InquiryRecordModel getRecordModel() {
            if(recordModel == null) {
                recordModel = new InquiryRecordModel(InquiryRecordModel.IMAGE_TYPE);
            }
            return recordModel;
        }

    /**
     * 设置VIN码
     */
    public void setVin(String vin){
        // setText goes through the TextWatcher, so the n/17 counter and the clear button update as
        // if the user had typed.
        myEditTexts.setText(vin);
    }

    /**
     * 清空VIN码
     */
    @OnClick(R.id.image_all_dele_vin)
    public void image_all_dele_vin(View view){
        // The clear button is visible only while the field is non-empty, as set in
        // afterTextChanged.
        if(image_all_dele_vin.getVisibility() == View.VISIBLE){
            myEditTexts.getText().clear();
        }
    }

    private VINAPI vinapi;

    @Override
    public void onResume() {
        super.onResume();
        // The VIN engine is fetched and initialised again on every resume, in addition to the call
        // in onCreateView.
        vinapi = VINAPI.getVinInstance();
        vinapi.initVinKernal(getContext());
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs on every onCreateView, including when the cached root view is reused, and registers
        // mReceiver for the actions it handles.
        ReceiverUtils.registerReceiver(getContext(),"special","check_normal",mReceiver);
        vinapi = VINAPI.getVinInstance();
        int nRet = vinapi.initVinKernal(getContext());
        Log.w(TAG,"nRet:初始化------------"+nRet);
        // Inflates and binds only on the first call. Later calls detach the cached view from its
        // old parent, because Android rejects adding a view that already has one.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_insurance, null);
            // Binding must come before initUIView and the listeners below, which all use the bound
            // fields.
            ButterKnife.bind(this, mRootView);
            initUIView();
            // EventBus registration happens only on first inflation, matching the single
            // unregister in onDestroy.
            EventBus.getDefault().register(this);
            setEdtInquiryProfessionalVin();
            myEditTexts.setSaveEnabled(false);//不保存输入状态
            cbSpecial.setOnCheckedChangeListener(this);
            mRlSpecialQuery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the mode. setChecked also fires onCheckedChanged, which applies the
                    // same visibility changes and broadcast.
                    if (!isSpecial){
                        cbSpecial.setChecked(true);
                        isSpecial = true;
                        ReceiverUtils.sendBroadcast(getContext(),new Intent("check_special"));
                        rlUploadImg.setVisibility(View.VISIBLE);
                        rlNormalQuery.setVisibility(View.GONE);
                        myEditTexts.getText().clear();
                        if (keyboardUtil!=null)keyboardUtil.hideKeyboard();
                    }else{
                        cbSpecial.setChecked(false);
                        isSpecial = false;
                        rlUploadImg.setVisibility(View.GONE);
                        rlNormalQuery.setVisibility(View.VISIBLE);
                    }

                }
            });
            // The camera icon needs a logged-in user and opens the agreement dialog for the
            // current mode.
            insurance_inquiry_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (IsLoginUtils.isLogin(getActivity())){
                        showArticleDialog(isSpecial);
                    }

                }
            });

        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }

        }

        // The remote mode settings are requested on every onCreateView call, not only on first
        // inflation.
        intsurancemode();
        return mRootView;
    }

    /**
     * Returns early when AppCommon.isFastDoubleClick(800) reports a repeated tap. On agreement,
     * and only when getBaoxiu() is not 200, it starts EtVinScanActivity with a VinInfoConfig
     * tagged with TAG. Special mode passes isSpecial=true and expects no result. Normal mode
     * starts for a result with request code 103.
     */
    private void showArticleDialog(final boolean isSpecial){
            if (!AppCommon.isFastDoubleClick(800)){
                articleDialog = new ArticleDialog(getContext(), inquiryAgreement);
                articleDialog.setArticleListener(new ArticleDialog.AgreeArticleListener() {

                    @Override
                    public void onAgree() {
                        if (MainManager.getInstance().getBaoxiu() != 200){
                            if (isSpecial){
                                Intent intent = new Intent(getActivity(), EtVinScanActivity.class) ;
                                intent.putExtra("isSpecial",isSpecial);
                                intent.putExtra("isMaintain",false);
                                VinInfoConfig config = new VinInfoConfig() ;
                                config.setTagClass(TAG) ;
                                intent.putExtra("vincodeConfig", config) ;
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(getActivity(), EtVinScanActivity.class) ;
                                VinInfoConfig config = new VinInfoConfig() ;
                                config.setTagClass(TAG) ;
                                intent.putExtra("vincodeConfig", config) ;
                                intent.putExtra("isMaintain",false);
                                startActivityForResult(intent, 103) ;
                            }
                        }
                    }
                });
                articleDialog.show();
            }
    }

    //判断模式
    private int modeInsurance = 0 ;
    /**
     * Sends a GET to NEW_HOME_MESSAGE. When the body's code is 200, it reads the second entry of
     * data.header_content. Its status becomes modeInsurance, and isShowSpecialQuery == 1 shows the
     * special row and divider while any other value hides them. Failures are ignored, so with no
     * response modeInsurance remains 0 and the inquiry button reports maintenance.
     */
    private void intsurancemode() {

        HttpUtil.get(Config.NEW_HOME_MESSAGE, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject j = new JSONObject(new String(responseBody));
                    Log.w(TAG,new String(responseBody));
                    if (j.optInt("code") == 200) {
                        // getJSONArray/getJSONObject throw JSONException when a key is missing or
                        // the array has fewer than two entries. The catch below swallows that.
                        JSONObject header_content = j.getJSONObject("data").getJSONArray("header_content").getJSONObject(1);

                        Log.w(TAG,"---------1-------"+header_content.optInt("status"));
                        modeInsurance =   header_content.optInt("status") ;
                        isShowSpecialQuery = header_content.optInt("isShowSpecialQuery");
                        if (isShowSpecialQuery == 1){
                            mLlSpecial.setVisibility(View.VISIBLE);
                            mLine.setVisibility(View.VISIBLE);
                        }else{
                            mLlSpecial.setVisibility(View.GONE);
                            mLine.setVisibility(View.GONE);
                        }

                        // optString yields "" when the key is absent, so onClick then keeps the
                        // default sample URL.
                        sample_url = header_content.optString("sample_url");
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

    private String sample_url;
    /**
     * Guards against registering broadcastReceiver twice, since onStart runs on each return to the
     * foreground. onDestroy clears it.
     */
    private boolean receiverRegistered;

    @Override
    public void onStart() {
        super.onStart();

        IntentFilter filter = new IntentFilter(TAG);
        //注册BroadcastReceiver
        if (!receiverRegistered) {
            this.getContext().registerReceiver(broadcastReceiver, filter);
            receiverRegistered = true;
        }

        // Focus is requested only when the VIN field is enabled; initUIView disables it when
        // getWeibo() is 200.
        if (MainManager.getInstance().getWeibo() != 200)
            myEditTexts.requestFocus() ;

    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the system input method as well as the KeyboardUtil keypad when the fragment
        // leaves the foreground.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);  //强制隐藏键盘
        imm.hideSoftInputFromWindow(myEditTexts.getWindowToken(), 0); //强制隐藏键盘

        if (keyboardUtil != null)
            keyboardUtil.hideKeyboard();
    }

    /**
     * Cached for the fragment's lifetime so onCreateView can return the same view after the first
     * inflation.
     */
    private View mRootView;

    private void initUIView() {
        insurance_btn_inquiry.setOnClickListener(this);
        rlUploadImg.setOnClickListener(this);
        // With getWeibo() equal to 200 the VIN field is disabled and shows
        // home_check_place_holder. Otherwise it is editable, shows the alternate hint and takes
        // focus.
        if (MainManager.getInstance().getWeibo() == 200) {
            myEditTexts.setHint(R.string.home_check_place_holder);
            myEditTexts.setEnabled(false);
        } else {
            myEditTexts.setHint(R.string.home_check_place_holder_2);
            myEditTexts.setEnabled(true);
            myEditTexts.requestFocus();
        }
        insurance_txt_inquiry_sample_record.setOnClickListener(this);

    }

    @SuppressLint("ClickableViewAccessibility")
    private void setEdtInquiryProfessionalVin() {

        EditUtils.allCapitalLetters(myEditTexts);
        myEditTexts.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Acts only on ACTION_UP and returns false, so the EditText still handles the
                // touch itself. On API 10 and below the input type is set to TYPE_NULL. Newer
                // versions hide the window's soft input and call setShowSoftInputOnFocus(false)
                // reflectively; a failure there is only printed.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                        myEditTexts.setInputType(InputType.TYPE_NULL);
                    } else {
                        getActivity().getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        try {
                            Class<EditText> cls = EditText.class;
                            Method setShowSoftInputOnFocus;
                            setShowSoftInputOnFocus = cls.getMethod(
                                    "setShowSoftInputOnFocus", boolean.class);
                            setShowSoftInputOnFocus.setAccessible(true);
                            setShowSoftInputOnFocus.invoke(myEditTexts, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The keypad helper is created on the first tap, bound to the keyboard_inqury2
                    // view, and reused afterwards. Other code null-checks it because it may not
                    // exist yet.
                    if (keyboardUtil == null){
                        keyboardUtil = new KeyboardUtil(getActivity(),getContext(), myEditTexts , R.id.keyboard_inqury2);
                    }
                    keyboardUtil.showKeyboard();
                }

                return false;
            }
        });

        /**
         * 设置键盘为大写
         */
        myEditTexts.setTransformationMethod(new AllCapTransformationMethod());
        // Accepted characters come from the login_only_can_input string resource;
        // DialerKeyListener rejects any other typed character.
        myEditTexts.setKeyListener(new DialerKeyListener() {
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
        myEditTexts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Replaces the whole filter array with a 17-character limit on every change, so
                // input past 17 characters is cut off from then on.
                InputFilter[] fArray = new InputFilter[1];
                fArray[0] = new InputFilter.LengthFilter(17);
                myEditTexts.setFilters(fArray);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing 5 characters shows "5/17" and the clear button. At 17 the cursor
                // moves to the end. Emptying the field hides both.
                if (s.length() == 17) {
                    myEditTexts.setSelection(17);
                    Log.e("BuyInsuranceActivity", "vin吗===========================" +s.toString());
                }
                if (s.length() > 0) {
                    insurance_txt_inquiry_indicator.setVisibility(View.VISIBLE);
                    insurance_txt_inquiry_indicator.setText(s.length()+"" + "/17");
                    image_all_dele_vin.setVisibility(View.VISIBLE);
                } else if(s.length() == 0){
                    insurance_txt_inquiry_indicator.setVisibility(View.GONE);
                    image_all_dele_vin.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Goes through getRecordModel, so it works even before the model exists.
     */
    public void setIsMustLicense(boolean mustLicense) {
        getRecordModel().setIsMustLicense(mustLicense);
    }

    /**
     * 调用接口根据vin查找车型
     *
     * @param vin
     */
    private void reqBrandByVin(String vin) {
        // Posts the VIN in upper case with is_text=1 and the user id. getString turns a numeric
        // code 200 into "200", so both forms pass the check. On success, brand fields are copied
        // into recordModel and a non-empty hint is shown as a dialog. Any other code shows the
        // server's msg, and a network failure shows a fixed dialog.
        VolleyUtil.post(Config.CHECK_VIN_TEST).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    Log.d(TAG, "fanhui====================" + result);

                    JSONObject json_all = new JSONObject(result);
                    if (json_all.getString("code").equals("200")) {
                        JSONObject json_brand = json_all.getJSONObject("brand");
                        recordModel.setBrandId(json_brand.getString("id"));
                        recordModel.setBrandName(json_brand.getString("name"));
                        recordModel.setPrice(json_brand.getString("query_price"));

                        // 车型的名称、标题、是否需要输入发动机号
                        recordModel.setBrandModelName(json_brand.getString("model_name"));
                        recordModel.setBrandModelTitle(json_brand.getString("model_title"));
                        recordModel.setIsNeedEngine(json_brand.getString("is_engine"));
                        if (StringUtils.isNotEmpty(json_brand.getString("hint")))
                            AppCommon.showDialog(json_brand.getString("hint"), getActivity());
                        if (json_brand.getInt("status") == 1) {
                        }

                        // 获取询价ID
                        if (!json_brand.isNull("ticket")) {
                            JSONObject json_ticket = json_all.getJSONObject("ticket");
                            recordModel.setTicketID(json_ticket.getString("ticket_id"));
                        }
                    } else {
                        AppCommon.showWightDialog(getActivity(), json_all.getString("msg"));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFaild(VolleyError error) {
                AppCommon.showWightDialog(getActivity(), "网络加载失败");
            }
        }).build().addParam("vin", vin.toUpperCase())
                .addParam("is_text", "1")
                .addParam("user_id", CommonConstant.getUserID(getContext())).start();

    }
    /**
     * Text shown in each ArticleDialog.
     */
    public String inquiryAgreement = "" ;
    @Override
    public void onClick(View v) {

        // Opens the sample report in WebActivity with the Config URL, overridden by sample_url
        // when the settings request supplied one.
        if (v.getId() == R.id.insurance_txt_inquiry_sample_record) // 样例
        {
            MobclickAgent.onEvent(getActivity(), "HOME_YANGLI_CLICK");
            Intent intent = new Intent();
            intent.setClass(getContext(), WebActivity.class);
            intent.putExtra("url", Config.TUWEN_SIMPLE_RECORD_BAOXIAN);
            if (!TextUtils.isEmpty(sample_url))
                intent.putExtra("url", sample_url);
            intent.putExtra("type", 7);
            intent.putExtra("web_title", "样例报告");
            startActivity(intent);
            return;
        } else if (v.getId() == R.id.insurance_btn_inquiry)//提交
        {  if (IsLoginUtils.isLogin(getActivity())){
            if (modeInsurance == 1) {
                if (MainManager.getInstance().getBaoxiu() == 200){

                    AppCommon.showWightDialog(getContext(),"为了保证信息安全请上传行驶证照片");
                }
                else{
                    if (isSpecial){

                        if (TextUtils.isEmpty(mCutPicPath)){
                            ToastUtil.showNorToast("请上传图片");
                        }else{
                            articleDialog = new ArticleDialog(getContext(), inquiryAgreement);
                            articleDialog.setArticleListener(new ArticleDialog.AgreeArticleListener() {
                                @Override
                                public void onAgree() {
                                    Intent newIntent = new Intent(getContext(), CollisionMiddleActivity.class);
                                    newIntent.putExtra("mCutPicPath",mCutPicPath);
                                    newIntent.putExtra("isSpecial",isSpecial);
                                    getActivity().startActivity(newIntent);
                                }
                            });
                            articleDialog.show();
                        }
                    }else{
                        if(myEditTexts.getText().toString().length() < 17){
                            Toast.makeText(getActivity(), "VIN不足17位", Toast.LENGTH_SHORT).show();
                            return;
                        }else {
                            articleDialog = new ArticleDialog(getContext(), inquiryAgreement);
                            articleDialog.setArticleListener(new ArticleDialog.AgreeArticleListener() {
                                @Override
                                public void onAgree() {

                                    // The VIN is stored on the model before launch. The activity,
                                    // not this fragment, starts for the result with code 4, so
                                    // that result is delivered to the activity.
                                    recordModel.setVin(myEditTexts.getText().toString());
                                    Log.d("BuyInsuranceActivity", "获取到的vinma========"+recordModel.getVin());
                                    Log.e("BuyInsuranceActivity", "传入之前的brand_id"+recordModel.getBrandId());
                                    Intent newIntent = new Intent(getContext(), CollisionMiddleActivity.class);
                                    newIntent.putExtra("vin",myEditTexts.getText().toString());
                                    getActivity().startActivityForResult(newIntent, 4);
                                }

                            });
                            articleDialog.show();
                        }
                    }






                }
            } else
                AppCommon.showWightDialog(getActivity(), "此业务维护中，请稍候重试");
        }

        } else if (v.getId() == R.id.rl_upload_img){//选取/拍照
            if (IsLoginUtils.isLogin(getActivity())){
                // Opens a picker limited to one image with a camera option. Its result returns
                // through onActivityResult under CHOOSE_PIC.
                new ImagePicker()
                        .pickType(ImagePickType.MULTI)
                        .maxNum(1)
                        .needCamera(true)
                        .displayer(new MyDisplayer())
                        .start(this, CHOOSE_PIC);
            }

        }

    }

    /**
     * Request code matched in onActivityResult for the image picker.
     */
    private int CHOOSE_PIC = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the path of the first returned image, shows it in mIvCard with Glide, and keeps it
        // in mCutPicPath for the special-mode inquiry.
        if(requestCode == CHOOSE_PIC&& null != data) {
            List<ImageBean> images = data.getParcelableArrayListExtra("ImageBeans");
            mCutPicPath = images.get(0).getImagePath();
            Glide.with(getContext()).load(mCutPicPath).into(mIvCard);
        }
    }

    /**
     * Returns true and hides the input method only when it is active for the VIN field. The window
     * token comes from the activity's current focus.
     */
    private boolean hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive(myEditTexts)) {
            inputMethodManager.hideSoftInputFromWindow(getActivity()
                            .getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Undoes the guarded onStart registration, the mReceiver registration and the EventBus
        // registration.
        super.onDestroy();
        if (receiverRegistered) {
            this.getContext().unregisterReceiver(broadcastReceiver);
            receiverRegistered = false;
        }
        ReceiverUtils.unregisterReceiver(getContext(),mReceiver);
        EventBus.getDefault().unregister(this);

    }

    /**
     * 照相或者相册返回广播
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Handles the TAG broadcast. Only type "1" with a photo entry whose id is 16 is processed.
        // The first photo is compressed and saved, the model is marked as a photo with that path,
        // and GetVinActivity is started through the activity with request code 4.
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("1".equals(intent.getExtras().getString("type"))) {
                EventEntry entry = (EventEntry) intent.getExtras().getSerializable("photo");
                if (entry.id == 16) {
                    Logger.d("调用图库"+entry.photos.get(0).getPath());

                    //将选择的图片压缩、保存并显示到对应的编辑区域
                    Bitmap bitmap = BitmapUtil.compressImageFromFile(entry.photos.get(0).getPath());
                    String path = BitmapUtil.saveCompressionBitmap(getContext(), bitmap);
                    getRecordModel().setPhoto(true);
                    getRecordModel().setCompressPhotoPath(path);

                    MobclickAgent.onEvent(getActivity(), "HOME_BAOXIAN_OCR_CLICK");

                    Intent newIntent = new Intent(getContext(), GetVinActivity.class);
                    newIntent.putExtra("inquiry_model", getRecordModel());
                    newIntent.putExtra("path",path);//照片的压缩路径
                    newIntent.putExtra("tag",TAG);//标记本fragment
                    getActivity().startActivityForResult(newIntent, 4);
                }
            }
        }
    };
    private String mCutPicPath;
    private int isShowSpecialQuery;
    /**
     * A "special" action carries a cropped image path, which is stored and shown when non-empty.
     * Any other action switches the screen back to normal mode.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("special".equals(intent.getAction())) {//截图
                    mCutPicPath = intent.getStringExtra("cutPicPath");
                        if (!TextUtils.isEmpty(mCutPicPath)){
                            Glide.with(getContext()).load(mCutPicPath).into(mIvCard);
                        }

                }else{//不要 刚截图跳转特殊询价
                    isSpecial = false;
                    cbSpecial.setChecked(false);
                    rlNormalQuery.setVisibility(View.VISIBLE);
                    rlUploadImg.setVisibility(View.GONE);
                }

            }

        }
    };

    /**
     * Current mode: true for the image-upload query, false (the default) for the VIN query.
     */
    private boolean isSpecial;
    /**
     * 订阅消息
     * @param messageEvent
     */
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent){
        Log.e("TAG", " " + messageEvent.getObj());
        messageEvent.getMessageType();
    }


    /**
     * 切换特殊查询/普通查询
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking switches to special mode: it broadcasts check_special, shows the upload row,
        // clears the VIN and hides the keypad. Unchecking only swaps the rows back and leaves any
        // stored image path in place.
        if (isChecked){
            isSpecial = true;
            ReceiverUtils.sendBroadcast(getContext(),new Intent("check_special"));
            rlUploadImg.setVisibility(View.VISIBLE);
            rlNormalQuery.setVisibility(View.GONE);
            myEditTexts.getText().clear();
            if (keyboardUtil!=null)keyboardUtil.hideKeyboard();
        }else{
            isSpecial = false;
            rlUploadImg.setVisibility(View.GONE);
            rlNormalQuery.setVisibility(View.VISIBLE);
        }


    }
}
