/*
 * Lets the user type a VIN on an in-app keyboard, checks it, and opens CollisionMiddleActivity
 * with it, first asking the server about users whose parent type is not "0". onCreate binds the
 * views, registers on the default EventBus (undone in onDestroy), sets up the VIN field and fills
 * it from the intent. The inquiry button runs the chain of checks, then the request, then
 * navigation. EventBus handlers react to message types 705/706 and HTTP flags 603/606; flag 603
 * feeds setIsHaveRecord. setIsHaveRecord and hideIsHaveRecord share isShowRecord, btnClickStatus
 * and the button's look.
 */
package com.mirotor.antqueen.ui.insurance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DialerKeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.Presenter.IInsurancePresenter;
import com.mirotor.antqueen.Presenter.impl.InsurancePresenterImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.insurance.entity.InsuranceHaveModel;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.util.EditUtils;
import com.mirotor.antqueen.util.KeyboardUtil;
import com.mirotor.antqueen.util.VinUtil;
import com.mirotor.antqueen.view.MyEditTexts;
import com.mirotor.newAntQueen.activity.collision.CollisionMiddleActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordInsuranceActivity extends AppCompatActivity {
    @BindView(R.id.img_record_back_arrow)
    ImageView imgRecordBackArrow;
    @BindView(R.id.fragment_vin_Edit)
    MyEditTexts fragmentVinEdit;
    @BindView(R.id.txt_inquiry_indicator)
    TextView txtInquiryIndicator;
    @BindView(R.id.txt_insurance_sample_record)
    TextView txtInsuranceSampleRecord;
    @BindView(R.id.btn_insurance_inquiry)
    Button btnInsuranceInquiry;
    @BindView(R.id.txt_inquiry_record_num)
    TextView txtInquiryRecordNum;
    @BindView(R.id.txt_insurance_declaration)
    TextView txtInsuranceDeclaration;
    IInsurancePresenter ipolicyImpl = new InsurancePresenterImpl();
    InputMethodManager imm;
    /**
     * Length cap for the VIN field, applied by the LengthFilter each watcher installs. The
     * counter's "/17" suffix is a separate literal, so the two must change together.
     */
    int maxLen = 17;
    /**
     * Created on the first touch of the VIN field and reused afterwards, so one instance owns the
     * keyboard tied to R.id.keyboard_change_inquiry.
     */
    KeyboardUtil keyboardUtil;
    //是否有购买记录，没有无
    int btnClickStatus = 3;
    //是否显示购买记录数量 ，如果显示购买跳转规则
    boolean isShowRecord = false;
    /**
     * Holds the "vin" intent extra, used only to prefill the field. Every later step re-reads the
     * field through getInputtedVin.
     */
    private String vin;
    /**
     * Shown before the user-type request and dismissed in both of its callbacks, and also on HTTP
     * flags 603 and 606.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_insurance);
        // Every view field is null until this bind, so all later setup must come after it.
        ButterKnife.bind(this);
        EditUtils.allCapitalLetters(fragmentVinEdit);
        // Without this registration the @Subscribe handlers below never run. It is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        setEdtInquiryProfessionalVin();
        // Runs after the text watcher is installed, so prefilled text updates the counter; for
        // example, a 17-character extra shows "17/17".
        setIntentData();
        loadingDialog = new LoadingDialog(this);
        txtInsuranceSampleRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        txtInsuranceSampleRecord.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setIntentData() {
        vin = getIntent().getStringExtra("vin");
        // The prefilled text is not checked here; validation happens only when the inquiry button
        // is clicked.
        fragmentVinEdit.setText(vin);
    }

    @OnClick(R.id.img_record_back_arrow)
    public void imgArrowBackOnClick(View view) {
        finish();
    }
    @OnClick(R.id.txt_insurance_sample_record)
    public void insuranceSampleOnClick(View view){
        Intent intent =new Intent();
        intent.setClass(RecordInsuranceActivity.this, WebActivity.class);
        intent.putExtra("url", Config.INSURANCE_RECORD_WEB);
        intent.putExtra("type", 7);
        intent.putExtra("web_title", "样例报告");
        startActivity(intent);
    }

    @OnClick(R.id.btn_insurance_inquiry)
    public void btnInquiryOnClick(View view) {
        // Checks run in order: VinUtil.isVin on the trimmed text, then a blank check, then
        // VinUtil.checkVIN. A failed blank check or checkVIN shows a toast and stops.
        String strVin = getInputtedVin();
        //验证VIN码是否正确
        if(VinUtil.isVin(strVin.trim(), this)) {
            if (StringUtils.isBlank(getInputtedVin())) {
                ToastUtil.getInstance().showShortToast(RecordInsuranceActivity.this, "请输入车架号VIN码");
            } else {
                if (!VinUtil.checkVIN(getInputtedVin())) {
                    ToastUtil.getInstance().showShortToast(RecordInsuranceActivity.this, "请输入正确的VIN码");
                    return;
                }
                // Only user type "0" skips the server check; any other value, including null, goes
                // through the request.
                String userType = CommonConstant.getUserParent(this);
                if (!StringUtils.equals(userType, "0")) {
                    //发送请求，判断用户类型
                    loadingDialog.show();
                    VolleyUtil.post(Config.INSURANCE_USER_TYPE).setCallBack(new CallBack() {
                        @Override
                        public void onSuccess(String response) {
                            loadingDialog.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // If status is not 1, or the JSON cannot be parsed, the dialog has
                                // already been dismissed and a generic error toast is shown; there
                                // is no navigation.
                                if (jsonObject.getInt("status") == 1) {
                                    int code = jsonObject.getInt("code");
                                    String msg = jsonObject.getString("msg");
                                    // Code -1 makes the button unclickable and gray and shows the
                                    // server's msg. Only hideIsHaveRecord makes it clickable
                                    // again. Any other code goes on to navigation.
                                    if (code == -1) {
                                        isShowRecord = true;
                                        btnInsuranceInquiry.setClickable(false);
                                        btnInsuranceInquiry.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray));
                                        ToastUtil.getInstance().showShortToast(RecordInsuranceActivity.this, msg);
                                    } else {
                                        toBuyInsuranceRecord();
                                    }
                                } else {
                                    ToastUtil.getInstance().showShortToast(RecordInsuranceActivity.this, R.string.common_http_error);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.getInstance().showShortToast(RecordInsuranceActivity.this, R.string.common_http_error);
                            }
                        }

                        @Override
                        public void onFaild(VolleyError error) {
                            loadingDialog.dismiss();
                            ToastUtil.getInstance().showShortToast(RecordInsuranceActivity.this, R.string.common_http_error);
                        }
                    }).build()
                            .addParam("user_id", CommonConstant.getUserID(this))
                            .start();
                } else {
                    toBuyInsuranceRecord();
                }
            }
        }
    }

    private void toBuyInsuranceRecord() {
        // Logs an analytics event, then passes the VIN as read from the field at this moment
        // (trimmed and uppercased).
        MobclickAgent.onEvent(RecordInsuranceActivity.this, "INSURANCE_INQUIRY_25");
        Intent intent = new Intent(RecordInsuranceActivity.this, CollisionMiddleActivity.class);
        intent.putExtra("vin", getInputtedVin());
        startActivity(intent);
    }

    @Deprecated
    private void setEditListener() {
        fragmentVinEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    txtInquiryIndicator.setVisibility(View.VISIBLE);
                    txtInquiryIndicator.setText(s.length() + "/17");
                } else if (s.length() == 0) {
                    txtInquiryIndicator.setVisibility(View.GONE);
                }
                InputFilter[] fArray = new InputFilter[1];
                fArray[0] = new InputFilter.LengthFilter(maxLen);
                fragmentVinEdit.setFilters(fArray);
                if (isShowRecord) {
                    hideIsHaveRecord();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setEdtInquiryProfessionalVin() {
        // On each touch the system keyboard is suppressed and KeyboardUtil's keyboard is shown
        // instead.
        fragmentVinEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On API 10 and below, clearing the input type keeps the system keyboard away.
                // Later versions hide it for the window and call setShowSoftInputOnFocus(false) by
                // reflection; if that lookup fails the exception is only printed.
                if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    fragmentVinEdit.setInputType(InputType.TYPE_NULL);
                } else {
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    );
                    try {
                        Class<EditText> cls = EditText.class;
                        Method setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                                boolean.class);
                        setShowSoftInputOnFocus.setAccessible(true);
                        setShowSoftInputOnFocus.invoke(fragmentVinEdit, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Closes a system keyboard that is already open before the custom one appears.
                hideKeyboard();
                if (keyboardUtil == null) {
                    keyboardUtil = new KeyboardUtil(RecordInsuranceActivity.this, RecordInsuranceActivity.this, fragmentVinEdit, R.id.keyboard_change_inquiry);
                }
                keyboardUtil.showKeyboard();
                // Returning false lets the field still handle the touch itself, so focus and
                // cursor placement keep working.
                return false;
            }
        });
        // Uppercases what is displayed only; getInputtedVin uppercases separately, so the value
        // sent matches what the user sees.
        fragmentVinEdit.setTransformationMethod(new AllCapTransformationMethod());
        // Only characters from the login_only_can_input string resource are accepted; the resource
        // is read again on every call, and other keys are dropped.
        fragmentVinEdit.setKeyListener(new DialerKeyListener() {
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
        fragmentVinEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length out of 17, for example 5 characters shows "5/17"; an
                // empty field hides the counter.
                if (s.length() > 0) {
                    txtInquiryIndicator.setVisibility(View.VISIBLE);
                    txtInquiryIndicator.setText(s.length() + "/17");
                } else if (s.length() == 0) {
                    txtInquiryIndicator.setVisibility(View.GONE);
                }
                // Each change replaces the field's whole filter array with one fresh length
                // filter.
                InputFilter[] fArray = new InputFilter[1];
                fArray[0] = new InputFilter.LengthFilter(maxLen);
                fragmentVinEdit.setFilters(fArray);
                // Once a record result has been shown, any edit restores the default button,
                // because the result belonged to the earlier text.
                if (isShowRecord) {
                    hideIsHaveRecord();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    private boolean hideKeyboard() {
        // Returns true only if the input method reported the VIN field as active and a hide was
        // requested. It uses the focused view's window token.
        boolean bln = false;
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive(fragmentVinEdit)) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            bln = true;
        }
        return bln;
    }

    /**
     * 恢复默认
     */
    @Deprecated
    private void hideIsHaveRecord() {
        // Undoes what setIsHaveRecord and the blocked-user path change, including making clickable
        // again a button disabled after code -1.
        isShowRecord = false;
        btnInsuranceInquiry.setClickable(true);
        btnInsuranceInquiry.setText("25元看报告");
        btnInsuranceInquiry.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_red));
        txtInquiryRecordNum.setVisibility(View.GONE);
        txtInsuranceDeclaration.setVisibility(View.GONE);
        btnClickStatus = 1;
    }

    /**
     * 添加购买购买记录数量，改变按钮颜色
     */
    @Deprecated
    private void setIsHaveRecord(InsuranceHaveModel haveRecord) {
        isShowRecord = true;
        // Button text is the price followed by a string resource. With a record, btnClickStatus
        // becomes 3 and the app goes straight to CollisionMiddleActivity. Without one, the button
        // turns gray but stays clickable and shows the count; for example, recordNum 2 gives
        // "该车查询到2次碰撞记录".
        btnInsuranceInquiry.setText(haveRecord.getPrice() + getResources().getString(R.string.insurance_inquiry_record));
        if (haveRecord.isHaveRecord()) {
            btnClickStatus = 3;
            btnInsuranceInquiry.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_red));
            Intent intent = new Intent(RecordInsuranceActivity.this, CollisionMiddleActivity.class);
            intent.putExtra("vin", getInputtedVin());
            startActivity(intent);
        } else {
            btnClickStatus = 2;
            btnInsuranceInquiry.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray));
            txtInquiryRecordNum.setVisibility(View.VISIBLE);
            txtInquiryRecordNum.setText("该车查询到" + haveRecord.getRecordNum() + "次碰撞记录");
        }
    }


    /**
     * 获取输入Vin
     */
    private String getInputtedVin() {
        // Every VIN read goes through here, so " abc" becomes "ABC" no matter what the field
        // displays.
        return fragmentVinEdit.getText().toString().trim().toUpperCase();
    }


    @Subscribe
    public void recevieMessageEvent(MessageEvent messageEvent) {
        // 705 clears the field, which also fires the watcher and hides the counter. 706 closes the
        // screen. Other types are ignored. With the default posting thread mode these handlers run
        // on the poster's thread, while they touch views.
        switch (messageEvent.getMessageType()) {
            //清空输入框数据
            case 705:
                fragmentVinEdit.setText("");
                break;
            case 706:
                finish();
                break;
        }
    }

    @Subscribe
    public void receiveHttpEvent(HttpEvent httpEvent) {
        // Flag 603 must carry an InsuranceHaveModel in getObj, or the cast throws. 606 only closes
        // the dialog. Other flags are ignored.
        switch (httpEvent.getHttpFlag()) {
            case 603:
                loadingDialog.dismiss();
                InsuranceHaveModel isHaveRecord = (InsuranceHaveModel) httpEvent.getObj();
                setIsHaveRecord(isHaveRecord);
                break;
            case 606:
                loadingDialog.dismiss();
                break;
        }

    }

}
