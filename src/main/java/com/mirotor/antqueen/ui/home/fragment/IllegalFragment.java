/*
 * Runs a vehicle query form: the user picks a query city, a plate prefix and a car type, types
 * plate, engine and frame numbers, and submits them to a query service whose answer opens a
 * results screen. onCreateView inflates the layout once, binds the views and sets input rules for
 * the three text fields. It also starts two requests: one loads the plate prefix list for the
 * popup wheel, and one, repeated on every view creation, stores the feature status in modeIllegal.
 * The city and car type fields open picker activities, and onActivityResult handles their answers
 * under request codes 9 and 2, filling the fields and the state that selectButton later sends. The
 * frame number field uses a custom on-screen keyboard held in keyboardUtil, which is hidden when
 * another field is touched or the fragment pauses.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DialerKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.ToastUtils;
import com.mirotor.antqueen.ui.personal.ListViewSelect2Activity;
import com.mirotor.antqueen.ui.traffic_violation.SelectCarNumberActivity;
import com.mirotor.antqueen.ui.traffic_violation.SelectResultActivity;
import com.mirotor.antqueen.ui.view.NumberPickerView;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.util.EditUtils;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.KeyboardUtil;
import com.mirotor.antqueen.view.MyEditTexts;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 违法查询
 */
public class IllegalFragment extends Fragment {
    @BindView(R.id.fragment_peccancy_frameno_linearlayout)
    LinearLayout fragment_peccancy_frameno_linearlayout;
    @BindView(R.id.fragment_peccancy_engineno_linearlayout)
    LinearLayout fragment_peccancy_engineno_linearlayout;
    @BindView(R.id.edit_peccancy_selectadd)
    EditText edit_peccancy_selectadd;
    @BindView(R.id.wz_location_back)
    RelativeLayout locationBack;
    @BindView(R.id.fragment_car_type_edit)
    EditText fragment_car_type_edit;
    @BindView(R.id.activtiy_peccancy_select_button)
    Button activtiy_peccancy_select_button;
    @BindView(R.id.wz_car_type_back)
    RelativeLayout cartypeBack;
    @BindView(R.id.activtiy_select_peccancy_button)
    Button activtiy_select_peccancy_button;
    @BindView(R.id.fragment_car_number_edit_text)
    EditText fragment_car_number_edit_text;
    @BindView(R.id.fragement_frameno_edit)
    MyEditTexts fragmentVinEdit;
    @BindView(R.id.fragment_engine_edit)
    EditText fragment_engine_edit;
    private String province_code;//省份编号
    private String city_code, city_name, abbr;
    /**
     * Plate prefixes shown on the popup wheel; null until initDatas receives a successful list.
     */
    String[] platePrefixes;
    private View mRootView;
    private NumberPickerView mProvince;
    /**
     * Prefix the wheel opens on; the wheel's value listener replaces it each time the wheel moves.
     */
    String currLocation = "浙";
    /**
     * Feature status set by illegalmode; selectButton sends a query only when it is 1. It stays 0
     * until that request succeeds, so earlier taps get the maintenance dialog.
     */
    private int modeIllegal;
    PopupWindow popWindow;
    InputMethodManager imm;
    LoadingDialog loadingDialog;
    /**
     * Car type code from the car type picker. It becomes null if the picker returns without a
     * "Code" extra, and selectButton then sends "02".
     */
    String code = "";
    /**
     * Custom keyboard for the frame number field, created on the first tap of that field and
     * reused after that.
     */
    KeyboardUtil keyboardUtil;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The frame number field takes focus every time the fragment starts.
        fragmentVinEdit.requestFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The system keyboard is hidden for the frame number window, then the custom keyboard if
        // one exists, and then hideKeyboard checks the three text fields, so no keyboard stays
        // open while the fragment is paused.
        InputMethodManager imm = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragmentVinEdit.getWindowToken(), 0);

        if (keyboardUtil != null)
            keyboardUtil.hideKeyboard();

        hideKeyboard();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation so the typed values and bindings survive;
        // binding and listener setup run only on the first call.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_illegal, null);
            ButterKnife.bind(this, mRootView);
            // The button is looked up again and given a plain click listener that hides the system
            // keyboard and opens the prefix wheel.
            activtiy_select_peccancy_button = (Button) mRootView.findViewById(R.id.activtiy_select_peccancy_button);
            activtiy_select_peccancy_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(fragment_car_number_edit_text.getWindowToken(), 0);
                    // The application context only supplies the inflater; the popup itself is
                    // anchored to the tapped view.
                    showPopWindow(getActivity().getApplicationContext(), view);
                }
            });

            fragment_engine_edit.setTransformationMethod(new AllCapTransformationMethod());

            fragment_car_number_edit_text.setTransformationMethod(new AllCapTransformationMethod());

            fragment_car_number_edit_text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // The trimmed text from before each edit is saved so that an edit going past
                    // seven characters can be undone.
                    plateBeforeChange = s.toString().trim();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Example: with "A12345B" (7 characters), typing "C" makes 8, so the text is
                    // reset to "A12345B". The reset fires this watcher again, but the restored 7
                    // characters pass the check, so it stops there.
                    if (s.toString().trim().length() > 7) {
                        fragment_car_number_edit_text.setText(plateBeforeChange);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Created once here; onDestroy dismisses it only if it is showing.
            loadingDialog = new LoadingDialog(getContext());
            setEdtInquiryProfessionalVin();
            initDatas();

        } else {
            // A view can have only one parent, so the cached root is detached from its old
            // container before it is returned to be added again.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Runs on every view creation, so the feature status is fetched again whenever the
        // fragment's view comes back.
        illegalmode();
        return mRootView;
    }

    private void illegalmode() {
        String userToken;
        // A missing token is sent as an empty string, so the request still carries the parameter.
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
                    Log.w("IllegalFragment", new String(responseBody));
                    // optInt gives 0 for a missing code, so only an explicit 200 updates the
                    // status.
                    if (jsonObject.optInt("code") == 200) {
                        // The status is read from the element at index 2 of data.header_content. A
                        // shorter array or a missing key throws JSONException, which is caught
                        // below and leaves modeIllegal unchanged.
                        JSONObject jsonMaintenStatus = jsonObject.getJSONObject("data").getJSONArray("header_content").getJSONObject(2);
                        Log.w("IllegalFragment", "---------1-------" + jsonMaintenStatus.optInt("status"));

                        modeIllegal = jsonMaintenStatus.optInt("status");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves modeIllegal unchanged.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });

    }

    private void setEdtInquiryProfessionalVin() {
        EditUtils.allCapitalLetters(fragmentVinEdit);
        fragmentVinEdit.requestFocus();

        // Touching the engine or plate field hides the custom keyboard. Returning false lets the
        // field still handle the touch itself.
        fragment_engine_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
                return false;
            }
        });
        fragment_car_number_edit_text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
                return false;
            }
        });

        fragmentVinEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keyboards are switched only when the finger lifts, so a single tap does this
                // once.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A MessageEvent with id 999 and no payload is posted to the default EventBus
                    // on every tap of this field.
                    EventBus.getDefault().post(new MessageEvent(999, null));
                    // On API 10 and below, the field's input type is cleared so the system
                    // keyboard cannot open. Later versions hide it through the window's soft input
                    // mode and setShowSoftInputOnFocus(false).
                    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                        fragmentVinEdit.setInputType(InputType.TYPE_NULL);
                    } else {
                        getActivity().getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        // 调用反射
                        try {
                            // The method is found by reflection. If the lookup or the call fails,
                            // the exception is printed and the custom keyboard is still shown
                            // below.
                            Class<EditText> cls = EditText.class;
                            Method setShowSoftInputOnFocus;
                            setShowSoftInputOnFocus = cls.getMethod(
                                    "setShowSoftInputOnFocus",
                                    boolean.class);
                            setShowSoftInputOnFocus.setAccessible(true);
                            setShowSoftInputOnFocus.invoke(fragmentVinEdit,
                                    false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    hideKeyboard();
                    // Built once, tied to the frame number field and the keyboard_inqury3 view,
                    // then shown again on later taps.
                    if (keyboardUtil == null)
                        keyboardUtil = new KeyboardUtil(getActivity(), getContext(), fragmentVinEdit, R.id.keyboard_inqury3);
                    keyboardUtil.showKeyboard();

                }
                // Returning false lets the EditText handle the touch as usual, for example placing
                // the cursor.
                return false;
            }
        });
        fragmentVinEdit.setTransformationMethod(new AllCapTransformationMethod());
        // This listener rejects any key whose character is not in the login_only_can_input string
        // resource.
        fragmentVinEdit.setKeyListener(new DialerKeyListener() {

            @Override
            public int getInputType() {
                // The listener reports a password text variation as its input type.
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                char[] data = getResources().getString(
                        R.string.login_only_can_input).toCharArray();
                return data;
            }

        });

        // Input is capped at 17 characters. onTextChanged below sets a fresh array holding only
        // this same filter after every change.
        fragmentVinEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
        fragmentVinEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                InputFilter[] fArray = new InputFilter[1];
                fArray[0] = new InputFilter.LengthFilter(17);
                fragmentVinEdit.setFilters(fArray);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

    }

    /**
     * Plate text from before the latest edit, shared by the plate watcher's beforeTextChanged and
     * onTextChanged.
     */
    String plateBeforeChange;

    private void initDatas() {
        // Fills platePrefixes ("lsprefix") for the province picker. The array is set only when status
        // is "0". If the request fails, platePrefixes stays null and the next picker tap asks for the
        // list again instead of opening the picker.
        HttpUtil.post(Config.CarInformation, null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    JSONObject object = new JSONObject(new String(bytes));
                    System.out.println("result:-=-=-=:" + new String(bytes));
                    // A response without a status key is dropped silently; any status other than
                    // "0" shows the server's msg as a toast.
                    if (object.has("status")) {
                        if (object.getString("status").equals("0")) {
                            JSONArray jsonArray = object.getJSONObject("result").getJSONArray("data");
                            // The array is sized to the response and replaced as a whole, so a
                            // later successful load swaps out the list the wheel reads.
                            platePrefixes = new String[jsonArray.length()];
                            for (int m = 0; m < platePrefixes.length; m++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(m);
                                platePrefixes[m] = jsonObject.getString("lsprefix");
                            }
                        } else {
                            Toast.makeText(getContext(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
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
     * Opens a dimmed, centered popup with a wheel of plate prefixes. While the list is not loaded,
     * it only calls initDatas again, so the user must tap again after the list arrives.
     */
    private void showPopWindow(Context context, View v) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vPopWindow = layoutInflater.inflate(R.layout.bottom_view, null);
        popWindow = new PopupWindow(vPopWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so the popup reacts to outside touches and can be dismissed
        // by them.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        mProvince = (NumberPickerView) vPopWindow.findViewById(R.id.npv_wheel_location);
        if (platePrefixes != null) {
            mProvince.setDisplayedValues(platePrefixes);
            // i becomes the index of currLocation in platePrefixes, so the wheel opens on the last
            // confirmed prefix. That prefix is "浙" until the user picks another.
            int i = 0;
            for (String s : platePrefixes) {
                if (s.equals(currLocation)) {
                    break;
                } else {
                    i++;
                }
            }
            // The wheel spans every index of platePrefixes.
            mProvince.setMinValue(0);
            mProvince.setMaxValue(platePrefixes.length - 1);
            mProvince.setValue(i);
            mProvince.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    Logger.d(oldVal + "  " + newVal);
                    // currLocation changes as soon as the wheel turns, before either button is
                    // pressed; tv_yes then copies it to the prefix button.
                    currLocation = platePrefixes[newVal];
                }
            });
            // Any dismissal, including an outside touch, restores full window alpha after the 0.6
            // dimming set just below.
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 1f;
                    getActivity().getWindow().setAttributes(lp);
                }
            });
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 0.6f;
            getActivity().getWindow().setAttributes(lp);
            TextView tv_exit = (TextView) vPopWindow.findViewById(R.id.tv_exit);
            TextView tv_yes = (TextView) vPopWindow.findViewById(R.id.tv_yes);
            tv_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWindow.dismiss();
                }
            });
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing first runs the dismiss listener, which restores the window alpha
                    // before the button text changes.
                    popWindow.dismiss();
                    activtiy_select_peccancy_button.setText(currLocation);
                }
            });
            // Shown at screen center, moved up by the value UIUtil.getVirtuakeyHight returns for
            // the activity.
            popWindow.showAtLocation(v, Gravity.CENTER, 0, -UIUtil.getVirtuakeyHight(getActivity()));
        } else {
            initDatas();
        }
    }


    /**
     * When the finger lifts, hides the custom keyboard and opens the city picker with request code
     * 9. It always returns true, so the field's own touch handling never runs.
     */
    @OnTouch(R.id.edit_peccancy_selectadd)
    boolean edit_peccancy_selectadd(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (keyboardUtil != null) {
                keyboardUtil.hideKeyboard();
            }
            startActivityForResult(new Intent(getActivity(), ListViewSelect2Activity.class), 9);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only whether data is present decides if the fields change.
        switch (requestCode) {
            case 2:
                if (data != null) {
                    code = data.getStringExtra("Code");
                    Log.e("IllegalFragment", "code=====" + code);
                    // The picker's Name is shown in the field, while its Code is kept in code for
                    // the query.
                    fragment_car_type_edit.setText(data.getStringExtra("Name"));
                }
                break;
            case 9:
                if (data != null) {
                    city_code = data.getStringExtra("city_code");
                    province_code = data.getStringExtra("province_code");
                    city_name = data.getStringExtra("city_name");
                    abbr = data.getStringExtra("abbr");
                    edit_peccancy_selectadd.setText(city_name);
                    // The city's abbr replaces the prefix button text, so picking a city overrides
                    // the wheel's choice without changing currLocation.
                    activtiy_select_peccancy_button.setText(abbr);
                    Log.e("TAG", "" + abbr);
                }
                break;
        }
    }

    /**
     * Same touch pattern as the city field, but it opens the car type picker with request code 2.
     */
    @OnTouch(R.id.fragment_car_type_edit)
    boolean fragment_car_type_edit(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (keyboardUtil != null) {
                keyboardUtil.hideKeyboard();
            }
            startActivityForResult(new Intent(getActivity(), SelectCarNumberActivity.class), 2);
        }
        return true;
    }

    /**
     * Validates the form and sends the query. Checks run in order: login, feature status, city,
     * plate number, then engine and frame number, each of the last two only while its row is
     * visible. The first failing check shows its message and stops.
     */
    @OnClick(R.id.activtiy_peccancy_select_button)
    void selectButton(View view) {
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
        // When isLogin returns false, this method does nothing further.
        if (IsLoginUtils.isLogin(getActivity())) {
            if (modeIllegal == 1) {
                if (edit_peccancy_selectadd.getText().toString().equals("")) {
                    Toast.makeText(getActivity().getApplicationContext(), "请选择查询地点", Toast.LENGTH_LONG).show();

                } else if (fragment_car_number_edit_text.getText().toString().trim().equals("")) {
                    Toast.makeText(getActivity().getApplicationContext(), "请输入车牌号码", Toast.LENGTH_LONG).show();
                } else {
                    // getStringExtra returns null when the picker gave no Code extra, and "02" is
                    // sent in that case.
                    if (code == null) {
                        code = "02";
                    }
                    if (fragment_peccancy_engineno_linearlayout.getVisibility() == View.VISIBLE && fragment_engine_edit.getText().toString().trim().equals("")) {//发动机
                        Toast.makeText(getActivity().getApplicationContext(), "请输入发动机号", Toast.LENGTH_LONG).show();
                    } else if (fragment_peccancy_frameno_linearlayout.getVisibility() == View.VISIBLE && fragmentVinEdit.getText().toString().trim().equals("")) {
                        Toast.makeText(getActivity().getApplicationContext(), "请输入车架号", Toast.LENGTH_LONG).show();
                    } else {
                        // The loading dialog is shown before the request and dismissed in both
                        // callbacks.
                        loadingDialog.show();
                        RequestParams params = new RequestParams();
                        params.put("user_token", CommonConstant.getUserToken(getActivity()));
                        params.put("city_code", city_code);
                        params.put("city_name", city_name);
                        // The prefix is read from the button text, which holds either the wheel's
                        // choice or the city's abbr. Example: "浙" plus "A12345" is sent as plate
                        // "浙A12345".
                        params.put("abbr", activtiy_select_peccancy_button.getText().toString());
                        params.put("province_code", province_code);
                        params.put("plate", activtiy_select_peccancy_button.getText().toString() + fragment_car_number_edit_text.getText().toString());
                        params.put("engine", fragment_engine_edit.getText().toString());
                        params.put("vin", fragmentVinEdit.getText().toString());
                        params.put("carType", code);

                        // An analytics event named HOME_WEIZHANG_CLICK is recorded before the
                        // request is sent.
                        MobclickAgent.onEvent(getActivity(), "HOME_WEIZHANG_CLICK");
                        HttpUtil.post(Config.jisu_query_1_2, params, new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                try {
                                    System.out.println("result:000::" + new String(bytes));
                                    JSONObject jsonObject = new JSONObject(new String(bytes));
                                    // getInt throws when code is missing; that lands in the catch
                                    // below, and no message reaches the user.
                                    if (jsonObject.getInt("code") == 200) {
                                        // Success needs both code 200 and a msg equal to the exact
                                        // success text; any other msg is shown in a dialog.
                                        if ((jsonObject.optString("msg")).equals("查询成功")) {

                                            // If data has no list array, nothing more is shown.
                                            // Otherwise the data object is passed to the results
                                            // screen as a JSON string.
                                            if ((jsonObject.getJSONObject("data").optJSONArray("list")) != null) {
                                                Intent intent = new Intent(getActivity(), SelectResultActivity.class);
                                                intent.putExtra("msg", jsonObject.optString("data"));
                                                intent.putExtra("messege", jsonObject.optString("msg"));
                                                startActivity(intent);
                                            }
                                        } else {
                                            showDialog(jsonObject.optString("msg"));
                                        }
                                    } else {
                                        showDialog(jsonObject.optString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                // A network failure ends with a generic error toast.
                                ToastUtils.toastErrorHttp(getActivity().getApplicationContext());
                            }
                        });
                    }
                }
            } else {
                // Shown whenever modeIllegal is not 1, including before the status request has
                // answered.
                AppCommon.showWightDialog(getActivity(), "此业务维护中，请稍候重试");
            }
        }


    }

    /**
     * Hides the system keyboard if the input method has one of the three text fields active,
     * checking frame number, then engine, then plate, and returns true when it did. The window
     * token comes from whichever view currently has focus in the activity.
     */
    private boolean hideKeyboard() {
        boolean states = false;
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive(fragmentVinEdit)) {
            imm.hideSoftInputFromWindow(getActivity()
                            .getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            states = true;
        } else if (imm.isActive(fragment_engine_edit)) {
            imm.hideSoftInputFromWindow(getActivity()
                            .getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            states = true;
        } else if (imm.isActive(fragment_car_number_edit_text)) {
            imm.hideSoftInputFromWindow(getActivity()
                            .getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            states = true;
        }
        return states;
    }


    /**
     * A dialog with the message as its title; its confirm button only closes it.
     */
    private void showDialog(String s) {
        new AlertDialog.Builder(getActivity())
                .setTitle(s)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and released only if it is still showing; otherwise the
        // reference is kept.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

        }
    }
}
