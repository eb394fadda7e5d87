/*
 * Screen where the user types or scans a 17-character VIN, gets a brand for it from the server,
 * and after accepting an agreement dialog opens BuyInsuranceActivity with that VIN. onCreate binds
 * the views, registers with EventBus, fills the VIN field from an intent extra, installs the
 * field's input handling and requests the agreement text. When the 17th character arrives,
 * reqBrandByVin runs; its response writes brand data into the shared InquiryRecordModel and sets
 * isSelected. isSelected decides whether the brand row opens BrandActivity, whose pick comes back
 * through onActivityResult. A KeyboardUtil keyboard replaces the system keyboard for the VIN
 * field.
 */
package com.mirotor.antqueen.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DialerKeyListener;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.minovel.utils.VinInfoConfig;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.etop.EtVinScanActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.ToastUtils;
import com.mirotor.antqueen.ui.common.dialog.ArticleDialog;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
import com.mirotor.antqueen.ui.insurance.BuyInsuranceActivity;
import com.mirotor.antqueen.ui.main.MainManager;
import com.mirotor.antqueen.ui.record.BrandActivity;
import com.mirotor.antqueen.ui.record.CarModelDetailYangLiActivity;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.util.EditUtils;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.KeyboardUtil;
import com.mirotor.antqueen.view.MyEditTexts;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class CarDistinguishActivity extends AppCompatActivity implements ViewInter,View.OnClickListener{
    @BindView(R.id.img_inquiry_arrow)
    ImageView img_inquiry_arrow;
    @BindView(R.id.txt_toolbar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.maintenance_inquiry_quick_vin)
    MyEditTexts myEditTexts;
    @BindView(R.id.image_all_dele_vin)
    RelativeLayout iv_dele_all_vin;
    @BindView(R.id.maintenance_inquiry_camera)
    ImageView selectedImageView;//扫描vin
    @BindView(R.id.maintenance_txt_inquiry_indicator)
    TextView txtInquiryIndicator;
    /**
     * 品牌
     */
    @BindView(R.id.maintenance_inquiry_brand_back)
    RelativeLayout rllInquiryBrand;
    @BindView(R.id.maintenance_inquiry_search_brand)
    TextView txtInquirySearchBrand;
    @BindView(R.id.maintenance_inquiry_brand)
    TextView txtInquiryBrand;
    /**
     * Used both as the log tag and as the tag class placed in the VinInfoConfig sent to the
     * scanner screen.
     */
    public static String tag = "com.mayi.distinguish";
    /**
     * Filled asynchronously by reqInquiryAgreement and null until that response arrives; it is
     * handed unchanged to ArticleDialog.
     */
    public String inquiryAgreement;
    @BindView(R.id.maintenance_inquiry_engine)
    RelativeLayout editInquiryEngineNoBack;
    @BindView(R.id.maintenance_edit_inquiry_engine_no)
    EditText editInquiryEngineNo;
    /**
     * True only after a brand lookup fails or returns a non-"200" code; brandOnClick opens the
     * brand list only while it is true.
     */
    private boolean isSelected = false;
    private ArticleDialog articleDialog;
    InquiryRecordModel recordModel;
    /**
     * Creates the model with IMAGE_TYPE on first use, so every brand write below can go through
     * this getter without a null check.
     */
    public InquiryRecordModel getRecordModel() {
        if (null == recordModel) {
            recordModel = new InquiryRecordModel(InquiryRecordModel.IMAGE_TYPE);
        }
        return recordModel;
    }
    String brandHint;
    String brandStandard;
    String brandStatus;

    String vin;
    /**
     * Created on the first ACTION_UP touch of the VIN field; brandOnClick may reset it to null, so
     * the next touch builds a new one.
     */
    KeyboardUtil keyboardUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_distinguish);
        vin = getIntent().getStringExtra("vin");
        // Binding must happen before init, which writes to the bound views.
        ButterKnife.bind(this);
        // Registering here lets receiveMessageEvent get events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // init runs before the text watcher is installed, so a VIN set from the intent extra fills
        // the field without starting a brand lookup.
        init();
        setEdtInquiryProfessionalVin();
        reqInquiryAgreement();
    }

    /**
     * 设置聚焦事件
     */

    private void setEdtInquiryProfessionalVin() {
        // 将输入字符变大写
        EditUtils.allCapitalLetters(myEditTexts);

        // Touching the engine number field hides the custom keyboard so it does not overlap the
        // system keyboard; returning false keeps the EditText's normal touch handling.
        editInquiryEngineNo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != keyboardUtil) {
                    keyboardUtil.hideKeyboard();
                }
                return false;
            }
        });

        myEditTexts.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP switches to the custom keyboard, so a single tap shows it once
                // rather than on every move event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 禁止弹出系统软键盘，改用自定义键盘
                    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                        myEditTexts.setInputType(InputType.TYPE_NULL);
                    } else {
                        CarDistinguishActivity.this.getWindow().setSoftInputMode(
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

                    // Closes any system keyboard that is already open before the custom one is
                    // shown.
                    hideKeyboard();
                    if (null == keyboardUtil) {
                        keyboardUtil = new KeyboardUtil(CarDistinguishActivity.this, CarDistinguishActivity.this, myEditTexts, R.id.keyboard_inqury);
                    }
                    keyboardUtil.showKeyboard();
                }

                return false;
            }

        });

        myEditTexts.setTransformationMethod(new AllCapTransformationMethod());

        // The listener accepts only characters listed in the login_only_can_input string resource,
        // so keys outside that set are dropped.
        myEditTexts.setKeyListener(new DialerKeyListener() {

            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                char[] data = getResources().getString(
                        R.string.login_only_can_input).toCharArray();
                return data;
            }
        });

        myEditTexts.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Installs a 17-character length filter on each text change, capping the VIN field
                // at 17 characters.
                InputFilter[] fArray = new InputFilter[1];
                fArray[0] = new InputFilter.LengthFilter(17);
                myEditTexts.setFilters(fArray);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 17 characters starts the lookup with uppercased text and moves the
                // cursor to the end. For example, deleting one character down to 16 instead hides
                // both the brand row and the engine row.
                if (s.length() == 17) {
                    reqBrandByVin(s.toString().toUpperCase());

                    rllInquiryBrand.setVisibility(View.GONE);
                    myEditTexts.setSelection(17);
                } else {
                    rllInquiryBrand.setVisibility(View.GONE);
                    editInquiryEngineNoBack.setVisibility(View.GONE);
                }
                // The counter shows the current length, for example "5/17". The clear button is
                // visible only while the field is non-empty.
                if (s.length() > 0) {
                    txtInquiryIndicator.setVisibility(View.VISIBLE);
                    txtInquiryIndicator.setText(s.length() + "/17");
                    iv_dele_all_vin.setVisibility(View.VISIBLE);//清除按钮打开
                }else if(s.length() == 0){
                    txtInquiryIndicator.setVisibility(View.GONE);
                    iv_dele_all_vin.setVisibility(View.GONE);
                }
            }
        });
    }

    @Subscribe
    public void receiveMessageEvent(MessageEvent event) {
        // Message type 1002 replaces the VIN text with the event object's string; the text watcher
        // then starts a lookup if that string is 17 characters long. Other types are ignored.
        switch (event.getMessageType()) {
            case 1002:
                myEditTexts.setText(event.getObj().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the system keyboard for the VIN field, then the custom keyboard if it exists, then
        // runs hideKeyboard for whichever field is still active.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(myEditTexts
                .getWindowToken(), 0);
        if (null != keyboardUtil) {
            keyboardUtil.hideKeyboard();
        }
        hideKeyboard();
    }

    /**
     * Returns true when the system keyboard was active for the VIN field or the engine field and a
     * hide was requested; the VIN field is checked first.
     */
    private boolean hideKeyboard() {
        boolean handled = false;
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive(myEditTexts)) {
            inputManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            handled = true;
        } else if (inputManager.isActive(editInquiryEngineNo)) {
            inputManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    private void init() {
        tvToolBarTitle.setText("车型识别");
        // When getWeibo() returns 200, the VIN field is disabled with no cursor. scan_vin returns
        // early for the same value, and lookup responses skip requestFocus.
        if (MainManager.getInstance().getWeibo() == 200) {
            myEditTexts.setEnabled(false);
            myEditTexts.setCursorVisible(false);
        } else {
            myEditTexts.setEnabled(true);
            myEditTexts.setCursorVisible(true);
            myEditTexts.requestFocus();
        }
        // The clear button goes through this activity's onClick rather than a Butter Knife
        // binding.
        iv_dele_all_vin.setOnClickListener(this);
        if(StringUtils.isNotEmpty(vin)) {
            myEditTexts.setText(vin);
        }
    }

    @OnClick(R.id.img_arrow_back)
    public void finish_back(View view){
        finish();
    }
    @OnClick(R.id.maintenance_txt_inquiry_sample_record)
    public void tv_fragment_valuation_txt_inquiry_sample_record(View view){
        // Opens the sample report screen with a fixed token and title passed as extras.
        Intent intent = new Intent();
        intent.setClass(this, CarModelDetailYangLiActivity.class);
        intent.putExtra("token","8B529622AE6428B6C010833F9025EB31");
        intent.putExtra("title","样例报告");
        this.startActivity(intent);
    }
    @OnClick(R.id.image_car_test_ok)
     public void submit(View view){
        // Checks the trimmed text: empty shows one toast and any length other than 17 shows
        // another. For example, 16 characters shows the second toast, and only exactly 17 opens
        // the agreement dialog.
        if (myEditTexts.getText().toString().trim().length() == 0) {
            ToastUtils.toastMsg(this, "还未填写VIN");
        }else if (myEditTexts.getText().toString().trim().length() != 17) {
            ToastUtils.toastMsg(this, "VIN码不足17位");
        }else {
            showArticleDialog();
        }
    }
    @OnClick(R.id.maintenance_inquiry_camera)
    public void scan_vin(View view){
        // Requires login, does nothing when getWeibo() returns 200, then launches the scanner with
        // request code 103 and a config tagged with tag.
        if (!IsLoginUtils.isLogin(this)) {
            return;
        }
        if (MainManager.getInstance().getWeibo() == 200) {
            return;
        }
        Intent intent = new Intent(this, EtVinScanActivity.class);
        VinInfoConfig config = new VinInfoConfig();
        config.setTagClass(tag);
        intent.putExtra("vincodeConfig", config);
        startActivityForResult(intent, 103);
    }
    /**
     * 跳转品牌列表
     */
    @OnClick(R.id.maintenance_inquiry_brand_back)
    public void brandOnClick(View view) {
        // Acts only after a failed lookup has set isSelected. If the custom keyboard is showing,
        // it is hidden and discarded; request code 7 is matched in onActivityResult.
        if (isSelected) {
            if (keyboardUtil != null) {
                if (keyboardUtil.isShow()) {
                    keyboardUtil.hideKeyboard();
                    keyboardUtil = null;
                }
            }
            Intent intent = new Intent(CarDistinguishActivity.this,
                    BrandActivity.class);
            startActivityForResult(intent, 7);
        }
    }
    /**
     * 根据VIN查询品牌
     */
    private void reqBrandByVin(final String vin) {
        // Posts the uppercased VIN and the user token. A "200" code fills the record model from
        // "data"; any other code or a network failure clears the brand and sets isSelected so the
        // user can pick one manually.
        VolleyUtil.post(Config.PINPAI_INFO)
                .setCallBack(new CallBack() {

                    @Override
                    public void onSuccess(String response) {
                        Log.d(tag, "response==========" + response);
                        try {
                            if (MainManager.getInstance().getWeibo() != 200) {
                                myEditTexts.requestFocus();
                            }
                            JSONObject jsonObject = new JSONObject(response);
                            // Here the code is compared as the string "200", while
                            // reqInquiryAgreement reads it as an int.
                            if (jsonObject.getString("code").equals("200")) {
                                // A recognised brand turns off manual picking and hides the arrow.
                                isSelected = false;
                                img_inquiry_arrow.setVisibility(View.INVISIBLE);
                                JSONObject json_brand = jsonObject
                                        .getJSONObject("data");
                                if (json_brand.getString("id") != null) {
                                    getRecordModel().setBrandId(json_brand.getString("id"));
                                }
                                getRecordModel().setBrandName(json_brand.getString("name"));
                                getRecordModel().setPrice(json_brand.getString("query_price"));
                                brandStatus = json_brand.getString("status");
                                brandHint = json_brand.getString("hint");
                                json_brand.getInt("upload_status");
                                Log.d(tag, "发动局号===" + json_brand.getString("is_engine"));
                                if ("1".equals(json_brand.getString("is_engine"))) {

                                    // The engine number is cleared only when its field was hidden,
                                    // so a number typed before a repeat lookup on a visible field
                                    // is kept.
                                    if (editInquiryEngineNo.getVisibility() != View.VISIBLE) {
                                        editInquiryEngineNo.setText("");
                                    }
                                    editInquiryEngineNo.setVisibility(View.VISIBLE);
                                    editInquiryEngineNoBack.setVisibility(View.VISIBLE);
                                } else {
                                    editInquiryEngineNo.setVisibility(View.GONE);
                                    editInquiryEngineNoBack.setVisibility(View.GONE);
                                }

                                getRecordModel().setIsNeedEngine(
                                        json_brand.getString("is_engine"));

                                txtInquiryBrand.setVisibility(View.VISIBLE);
                                rllInquiryBrand.setVisibility(View.GONE);

                                // When the user key, parent and parent type are all non-empty, the
                                // brand name is posted to the view's message queue; otherwise it
                                // is set immediately.
                                if (!StringUtils.isEmpty(CommonConstant
                                        .getUserKey(CarDistinguishActivity.this))
                                        && !StringUtils.isEmpty(CommonConstant
                                        .getUserParent(CarDistinguishActivity.this))
                                        && !StringUtils.isEmpty(CommonConstant
                                        .getUserParentType(CarDistinguishActivity.this))) {
                                    txtInquiryBrand.post(new Runnable() {

                                        @Override
                                        public void run() {
                                            txtInquiryBrand.setText(getRecordModel().getBrandName());
                                        }
                                    });
                                } else {
                                    txtInquiryBrand.setText(getRecordModel().getBrandName());
                                }

                                /**
                                 * 获取ticket
                                 */
                                if(!json_brand.isNull("ticket")) {
                                    JSONObject json_ticket = json_brand.getJSONObject("ticket");
                                    getRecordModel().setTicketID(json_ticket.getString("ticket_id"));
                                }
                            } else {
                                // A non-"200" code hides the engine row, shows the dialog, enables
                                // manual picking and clears the brand name and id.
                                editInquiryEngineNo.setVisibility(View.GONE);
                                editInquiryEngineNoBack.setVisibility(View.GONE);
                                AppCommon.showWightDialog(CarDistinguishActivity.this,"此VIN码无法识别，请核对后手动选择");
                                isSelected = true;
                                img_inquiry_arrow.setVisibility(View.VISIBLE);
                                txtInquiryBrand.setText(null);
                                getRecordModel().setBrandName(null);
                                getRecordModel().setBrandId(null);
                            }
                        } catch (JSONException e) {
                            // Fields set before the failing key keep their values, because a JSON
                            // error only prints the stack trace.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        if (MainManager.getInstance().getWeibo() != 200) {
                            myEditTexts.requestFocus();
                        }
                        // A network failure enables manual picking and clears the brand name.
                        // Unlike a non-"200" code, it leaves the brand id and the engine row as
                        // they were.
                        isSelected = true;
                        img_inquiry_arrow.setVisibility(View.VISIBLE);
                        txtInquiryBrand.setText(null);
                        getRecordModel().setBrandName(null);
                    }
                }).build().addParam("vin", vin.toUpperCase()).addParam("userToken", CommonConstant.getUserToken(this)).start();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 7 returns from BrandActivity with the picked brand as extras. A cancelled pick gives
        // null data and is ignored.
        if (requestCode == 7 && data != null) {
            getRecordModel().setBrandId(data.getStringExtra("id"));
            getRecordModel().setBrandName(data.getStringExtra("name"));
            getRecordModel().setPrice(data.getStringExtra("price"));
            txtInquiryBrand.setVisibility(View.VISIBLE);
            txtInquiryBrand.setText(getRecordModel().getBrandName());
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Clearing the VIN makes the text watcher see length 0, which hides the counter and
            // the clear button; the engine row is hidden here as well.
            case R.id.image_all_dele_vin:
                myEditTexts.getText().clear();
                editInquiryEngineNoBack.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 展示协议弹框
     */
    private void showArticleDialog() {
        // The dialog is created only when AppCommon.isFastDoubleClick(800) returns false.
        if (!AppCommon.isFastDoubleClick(800)) {
            articleDialog = new ArticleDialog(this,inquiryAgreement);
            articleDialog.setArticleListener(new ArticleDialog.AgreeArticleListener() {
                @Override
                public void onAgree() {
                    // On agree, the insurance screen receives is_distinguish set to 1 and the
                    // trimmed VIN, which submit has checked to be 17 characters.
                    Intent intent = new Intent(getActivityContext(), BuyInsuranceActivity.class);
                    intent.putExtra("is_distinguish",1);
                    intent.putExtra("vin",myEditTexts.getText().toString().trim());
                    startActivity(intent);
                }
            });
            articleDialog.show();
        }
    }
    private void reqInquiryAgreement() {
        VolleyUtil.post(Config.INQUIRY_AGREEMENT)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only code 200 sets inquiryAgreement; other codes, JSON errors and
                            // failures leave it unchanged.
                            if (object.getInt("code") == 200) {
                                JSONObject dataObj = object.getJSONObject("data");
                                inquiryAgreement = dataObj.getString("agreement");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                    }
                }).build().start();
    }
}
