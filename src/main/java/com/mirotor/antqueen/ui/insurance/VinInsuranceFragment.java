/*
 * Screen where the user types a 17-character VIN on an in-app keyboard and starts a
 * collision-record query for it. onCreateView binds the views, registers for EventBus events,
 * loads a banner image URL over HTTP and sets up the input field's keyboard, character filter and
 * counter. The query button rejects a blank or invalid VIN. If the user's parent value is not "0",
 * it first asks the server for the user's type: code -1 disables the button, and any other code
 * opens the record page with the VIN. Bus events clear the field, dismiss the loading dialog or
 * apply a record result. The EventBus registration made in onCreateView is paired with the
 * unregister in onDestroyView.
 */
package com.mirotor.antqueen.ui.insurance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DialerKeyListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.lidroid.xutils.BitmapUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.mirotor.antqueen.ExampleApplication;
import com.mirotor.antqueen.Presenter.IInsurancePresenter;
import com.mirotor.antqueen.Presenter.impl.InsurancePresenterImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.InsuranceCompanyModel;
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
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VinInsuranceFragment extends Fragment {

    /**
     * Root view inflated in onCreateView and returned to the fragment manager.
     */
    private View view;

    @BindView(R.id.fragment_vin_Edit)
    MyEditTexts fragmentVinEdit;
    /**
     * 车辆识别码位数
     */
    int maxLen = 17;
    /**
     * Built lazily on the first touch of the VIN field and set back to null in onDestroyView, so a
     * recreated view builds a fresh one.
     */
    KeyboardUtil keyboardUtil;
    InputMethodManager imm;

    @BindView(R.id.txt_inquiry_indicator)
    TextView txtInquiryIndicator;//输入字数提示

    @BindView(R.id.txt_insurance_sample_record)
    TextView txtInsuranceSampleRecord;//查看样例报告

    @BindView(R.id.inquire_btn_ok)
    Button inquire_btn_ok;//查询按钮

    @BindView(R.id.txt_inquiry_record_num)
    TextView txtInquiryRecordNum;//已查询到**次碰撞记录

    /**
     * 按钮点击状态
     */
    int btnClickStatus = 3;

    /**
     * 保险免责声明
     */
    @BindView(R.id.txt_insurance_declaration)
    TextView txtInsuranceDeclaration;

    /**
     * Shown before the user-type request and dismissed by that request's callbacks and by several
     * bus events.
     */
    LoadingDialog loadingDialog;

    IInsurancePresenter policyFragment = new InsurancePresenterImpl();
    InsuranceCompanyModel model = new InsuranceCompanyModel();

    @BindView(R.id.iv)
    ImageView iv;

    /**
     * 是否已经显示了车辆是否有记录
     */
    boolean isShowRecord = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_vin_insurance, container, false);
        // Binding must happen before any of the annotated fields below are touched, or they are
        // still null.
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events are only delivered while a
        // view exists.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(getContext());
        // Makes typed letters upper case, alongside the display transformation set later in
        // setEdtInquiryProfessionalVin.
        EditUtils.allCapitalLetters(fragmentVinEdit);
        // The reply is read as a JSON array whose first element carries a "url". A non-empty url
        // is loaded into iv. An empty url leaves the image as it is, a parse error is only
        // printed, and a failed request is ignored.
        HttpUtil.get(Config.BG + "1", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    JSONObject jsonObject = new JSONArray(new String(bytes)).getJSONObject(0);
                    // getString throws JSONException when "url" is missing, which the catch below
                    // absorbs.
                    if (!"".equals(jsonObject.getString("url"))) {
                        BitmapUtils bitmapUtils = new BitmapUtils(ExampleApplication.getContextObject());
                        bitmapUtils.display(iv, jsonObject.optString("url"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });

        // 样例报告文字下划线
        txtInsuranceSampleRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Anti-aliasing keeps the underlined sample-report text smooth.
        txtInsuranceSampleRecord.getPaint().setAntiAlias(true);

        setEdtInquiryProfessionalVin();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the system soft keyboard when the fragment pauses, then lets hideKeyboard move
        // focus away from the VIN field.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragmentVinEdit.getWindowToken(), 0);
        hideKeyboard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cleared so the next view builds a keyboard bound to its own field and activity.
        keyboardUtil = null;
    }


    /**
     * 设置VIN码输入框键盘显示逻辑
     */
    private void setEdtInquiryProfessionalVin() {
        /*
         * 处理车辆识别码键盘显示逻辑
         */
        fragmentVinEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // On API 10 and below, TYPE_NULL alone stops the system keyboard. Newer versions
                // keep the input type, hide soft input for the window and turn off
                // setShowSoftInputOnFocus by reflection; if reflection fails, the error is printed
                // and the custom keyboard is still shown.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    fragmentVinEdit.setInputType(InputType.TYPE_NULL);
                } else {

                    getActivity().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    try {
                        Class<EditText> cls = EditText.class;
                        Method setShowSoftInputOnFocus;
                        setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                                boolean.class);
                        setShowSoftInputOnFocus.setAccessible(true);
                        setShowSoftInputOnFocus.invoke(fragmentVinEdit, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The system keyboard is dismissed before the custom one appears, so both never
                // show at once.
                hideKeyboard();
                // The custom keyboard is built lazily on first touch and then reused until the view
                // is destroyed, so it is bound to the activity alive at that moment.
                if (keyboardUtil == null) {
                    keyboardUtil = new KeyboardUtil(getActivity(), getContext(), fragmentVinEdit, R
                            .id.keyboard_change_inquiry);
                }
                keyboardUtil.showKeyboard();
                // Returning false lets the EditText still handle the touch itself, such as focus
                // and cursor placement.
                return false;
            }
        });
        /*
         * 处理大写字母
         */
        fragmentVinEdit.setTransformationMethod(new AllCapTransformationMethod());
        // Only characters in the login_only_can_input string resource are accepted; any other key
        // is ignored by the listener.
        fragmentVinEdit.setKeyListener(new DialerKeyListener() {
            protected char[] getAcceptedChars() {
                char data[] = (getResources().getString(R.string.login_only_can_input))
                        .toCharArray();
                return data;
            }

            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
        });
        fragmentVinEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter tracks the current length against 17, the same as maxLen; for
                // example, 5 characters show "5/17". An empty field hides it.
                if (s.length() > 0) {
                    txtInquiryIndicator.setVisibility(View.VISIBLE);
                    txtInquiryIndicator.setText(s.length() + "/17");
                } else if (s.length() == 0) {
                    txtInquiryIndicator.setVisibility(View.GONE);
                }

                // The length filter is reapplied on every change and truncates input beyond
                // maxLen, so pasted text longer than 17 characters is cut to 17.
                InputFilter[] fArray = new InputFilter[1];
                fArray[0] = new InputFilter.LengthFilter(maxLen);
                fragmentVinEdit.setFilters(fArray);

            /*输入框内容变化时候重置状态,并清除查询结果*/
            if (isShowRecord) {
                // Once a query outcome has changed the button, any edit restores it to a clickable
                // red "查询" and hides the record count.
                hideIsHaveRecord();
            }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 隐藏键盘
     */
    private boolean hideKeyboard() {
        // Acts only while the input method is active for the VIN field. It moves focus to the root
        // view, hides the keyboard using the window token of the now-focused view and returns
        // true, otherwise false.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (imm.isActive(fragmentVinEdit)) {
            getView().requestFocus();
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        }
        return false;
    }

    /**
     * 查看样例报告点击事件
     */
    @OnClick(R.id.txt_insurance_sample_record)
    public void insuranceSampleOnClick(View view) {
        // Opens the shared web screen on the sample-report URL, with type 7 and a fixed title as
        // extras.
        Intent intent = new Intent();
        intent.setClass(this.getContext(), WebActivity.class);
        intent.putExtra("url", Config.INSURANCE_RECORD_WEB);
        intent.putExtra("type", 7);
        intent.putExtra("web_title", "样例报告");
        this.startActivity(intent);
    }

    /**
     * 查询按钮点击事件
     */
    @OnClick(R.id.inquire_btn_ok)
    void setInquire_btn_ok(View view) {

        // The blank check comes first, so checkVIN never sees an empty string. Both checks use the
        // trimmed, upper-cased value from getInputtedVin.
        if (StringUtils.isBlank(getInputtedVin())) {
            ToastUtil.getInstance().showShortToast(getContext(), "请输入车架号VIN码");
            return;
        }
        if (!VinUtil.checkVIN(getInputtedVin())) {
            ToastUtil.getInstance().showShortToast(getContext(), "请输入正确的VIN码");
            return;
        }
        // Users whose parent value equals "0" skip the server check and go straight to the record
        // page.
        if (!StringUtils.equals(CommonConstant.getUserParent(getContext()), "0")) {
            // 查询用户类型，判断能否查询
            loadingDialog.show();
            VolleyUtil
                    .post(Config.INSURANCE_USER_TYPE)
                    .setCallBack(new CallBack() {
                        @Override
                        public void onSuccess(String response) {
                            loadingDialog.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // A status other than 1, or a reply that cannot be parsed,
                                // dismisses the dialog and shows a generic error toast.
                                if (jsonObject.getInt("status") == 1) {
                                    // The server returns "code" as the level and "msg" as the text
                                    // to show. Code -1 grays out and disables the button and sets
                                    // isShowRecord, so the next edit of the VIN re-enables it.
                                    int level_id = jsonObject.getInt("code");
                                    String level = jsonObject.getString("msg");
                                    if (level_id == -1) {/**不能查询*/
                                        isShowRecord = true;
                                        inquire_btn_ok.setClickable(false);
                                        inquire_btn_ok.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray));
                                        ToastUtil.getInstance().showShortToast(getContext(), level);
                                    } else {/**可以查询*/

                                        // Any code other than -1 allows the query and opens the
                                        // record page.
                                        toBuyInsuranceRecord();

                                    }
                                } else {
                                    ToastUtil.getInstance().showShortToast(getContext(), R.string.common_http_error);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.getInstance().showShortToast(getContext(), R.string.common_http_error);
                            }
                        }

                        @Override
                        public void onFaild(VolleyError volleyError) {
                            loadingDialog.dismiss();
                            ToastUtil.getInstance().showShortToast(getContext(), R.string.common_http_error);
                        }
                    })
                    .build()
                    .addParam("user_id", CommonConstant.getUserID(getContext()))
                    .start();

        } else {

            toBuyInsuranceRecord();

        }
    }

    /**
     * 去下报告记录页面
     */
    private void toBuyInsuranceRecord() {
        // The record page receives the VIN under the "vin" extra, read fresh from the field at
        // this moment.
        Intent intent = new Intent(getContext(), CollisionMiddleActivity.class);
        intent.putExtra("vin", getInputtedVin());
        startActivity(intent);
    }

    /**
     * 获取输入框VIN码
     */
    private String getInputtedVin() {
        // Example: " lsv123 " yields "LSV123", so stray spaces and lower case typed before the
        // keyboard setup do not reach validation.
        return fragmentVinEdit.getText()
                .toString().trim().toUpperCase();
    }


    /**
     * 隐藏有记录相关控件,输入框内容变化的时候调用
     */
    @Deprecated
    private void hideIsHaveRecord() {
        // Restores the query button to its enabled red state and hides the record count; it runs
        // from the text watcher whenever isShowRecord is true.
        isShowRecord = false;
        btnClickStatus = 1;
        inquire_btn_ok.setClickable(true);
        inquire_btn_ok.setText("查询");
        inquire_btn_ok.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_red));
        txtInquiryRecordNum.setVisibility(View.GONE);
    }

    /**
     * 设置车辆是否有记录
     */
    @Deprecated
    private void setIsHaveRecord(InsuranceHaveModel haveRecord) {
        // When a record exists, the button stays enabled, an analytics event is logged and the
        // record page opens. Otherwise the button is disabled and grayed, and the count text shows
        // the number of collision records.
        isShowRecord = true;
        inquire_btn_ok.setText("查询");
        if (haveRecord.isHaveRecord()) {//车辆有记录
            btnClickStatus = 3;
            inquire_btn_ok.setClickable(true);
            inquire_btn_ok.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_red));

            MobclickAgent.onEvent(getContext(), "INSURANCE_INQUIRY_25");
            //如果车辆有记录，直接进入车辆历史记录页面
            Intent intent = new Intent(getContext(), CollisionMiddleActivity.class);
            intent.putExtra("vin", getInputtedVin());
            startActivity(intent);
        } else {
            btnClickStatus = 2;
            txtInquiryRecordNum.setVisibility(View.VISIBLE);
            inquire_btn_ok.setClickable(false);
            //查询按钮改变为灰色，不可点击
            inquire_btn_ok.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray));
            txtInquiryRecordNum.setText("该车查询到" + haveRecord.getRecordNum() + "次碰撞记录");
        }
    }

    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        // Type 705 empties the field, which through the text watcher also hides the counter and
        // resets any shown result. Type 404 only dismisses the loading dialog.
        switch (messageEvent.getMessageType()) {
            case 705://清空车辆识别码
                fragmentVinEdit.setText("");
                break;
            case 404://关闭dialog
                loadingDialog.dismiss();
                break;
        }
    }

    @Subscribe
    public void receiveHttpEvent(HttpEvent httpEvent) {
        // Flag 603 expects an InsuranceHaveModel as the event object; any other object type makes
        // the cast throw. Flag 606 only dismisses the dialog.
        switch (httpEvent.getHttpFlag()) {
            case 603:
                loadingDialog.dismiss();
                InsuranceHaveModel insuranceHaveModel = (InsuranceHaveModel) httpEvent.getObj();
                setIsHaveRecord(insuranceHaveModel);
                break;
            case 606:
                loadingDialog.dismiss();
                break;
        }
    }
}
