/*
 * Runs a traffic-violation query screen in which the user picks a query city, a plate type and a
 * plate province prefix, then types the plate number, engine number and VIN. Picked values come
 * back through onActivityResult or the prefix popup and are kept in fields until the query button
 * calls qeury, which validates them in order and posts them, opening SelectResultActivity on
 * success. initView starts two background requests: one fills provincePrefixes for the wheel
 * popup, and one reads a service switch into modeIllegal, which decides whether a query is sent at
 * all. The VIN field uses an in-app keyboard created on first touch, and the other inputs hide it
 * when touched.
 */
package com.mirotor.antqueen.ui.condition;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.MyEditTexts;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全国违章查询
 */
public class IllegalActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.edit_peccancy_selectadd)
    TextView edit_peccancy_selectadd;
    @BindView(R.id.rl_choose_area)
    RelativeLayout mRlChooseArea;
    @BindView(R.id.fragment_car_type_edit)
    TextView fragment_car_type_edit;
    @BindView(R.id.wz_car_type_back)
    RelativeLayout mWzCarTypeBack;
    @BindView(R.id.activtiy_select_peccancy_button)
    TextView activtiy_select_peccancy_button;
    @BindView(R.id.fragment_car_number_edit_text)
    EditText fragment_car_number_edit_text;
    @BindView(R.id.fragment_engine_edit)
    EditText fragment_engine_edit;
    @BindView(R.id.fragement_frameno_edit)
    MyEditTexts fragmentVinEdit;
    @BindView(R.id.activtiy_peccancy_select_button)
    Button mActivtiyPeccancySelectButton;
    /**
     * Stays null until the VIN field is first touched, which is why every hide call checks it for
     * null first.
     */
    KeyboardUtil keyboardUtil;
    LoadingDialog loadingDialog;
    /**
     * city_code, province_code, city_name and abbr are set only from the city picker result
     * (request code 9). The first three are sent with the query.
     */
    private String city_code;
    private String province_code;
    private String city_name;
    private String abbr;
    PopupWindow popWindow;
    private NumberPickerView mProvince;
    /**
     * Starts at 0, so qeury shows the maintenance dialog until illegalmode's response stores a
     * status of 1.
     */
    private int modeIllegal;
    private String mName;
    /**
     * Filled by initDatas from the server response. It stays null while the request is pending or
     * if it fails.
     */
    String[] provincePrefixes;
    InputMethodManager imm;
    /**
     * Plate type code from the type picker (request code 2). It becomes null if the result lacks a
     * "Code" extra, and qeury then falls back to "02".
     */
    String code = "";
    /**
     * Default wheel selection, and the value written to the prefix button if the user confirms
     * without scrolling. Scrolling updates it even if the popup is later cancelled.
     */
    String currLocation = "浙";
    /**
     * Snapshot of the trimmed plate text before each edit, used to undo an edit that makes it too
     * long.
     */
    String textBeforeChange;
    @Override
    public int getLayout() {
        return R.layout.activity_illegal;
    }

    @Override
    public void initView() {
        MobclickAgent.onEvent(mContext, "N_WEIZHANG_YE");
        fragment_engine_edit.setTransformationMethod(new AllCapTransformationMethod());
        fragment_car_number_edit_text.setTransformationMethod(new AllCapTransformationMethod());
        fragment_car_number_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captured before every change so that onTextChanged can restore it.
                textBeforeChange = s.toString().trim();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If the trimmed text grows past 7 characters, the earlier text is restored. For
                // example, typing an eighth character after "A12345B" resets the field to
                // "A12345B". The setText call re-enters this watcher, but with at most 7
                // characters, so it does not repeat.
                if (s.toString().trim().length() > 7) {
                    fragment_car_number_edit_text.setText(textBeforeChange);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // Created once here and shown only while a query request is in flight.
        loadingDialog = new LoadingDialog(mContext);
        setEdtInquiryProfessionalVin();
        // Loads the list of plate province prefixes used by the picker; until it arrives,
        // provincePrefixes stays null and the picker cannot open.
        initDatas();
        // This request is asynchronous, so a query made before its response arrives still sees
        // modeIllegal as 0.
        illegalmode();

    }

    @Override
    public void onConsumerCreate() {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.rl_choose_area, R.id.wz_car_type_back, R.id.activtiy_select_peccancy_button, R.id.activtiy_peccancy_select_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Request code 9 is matched in onActivityResult, which stores the city fields and also
            // overwrites the prefix button with abbr.
            case R.id.rl_choose_area:
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
                startActivityForResult(new Intent(mContext, ListViewSelect2Activity.class), 9);
                break;
            case R.id.wz_car_type_back:
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
                // Request code 2 is matched in onActivityResult, which stores code and mName.
                Intent intent = new Intent(mContext, SelectCarNumberActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.activtiy_select_peccancy_button:
                // Hides the system keyboard before opening the prefix wheel over the plate field.
                InputMethodManager imm = (InputMethodManager) getSystemService(mContext.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(fragment_car_number_edit_text.getWindowToken(), 0);
                showPopWindow(mContext, view);
                break;
            // Records an analytics event, then validates and sends the query.
            case R.id.activtiy_peccancy_select_button:
                MobclickAgent.onEvent(getApplicationContext(), "WEIZHANG_QUERY");
                qeury();
                break;
            default:
                break;
        }
    }

    /**
     * 查询
     * 查询按钮
     */
    private void qeury() {
        // Hides the in-app VIN keyboard first so it does not cover the loading dialog or toasts.
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
        // If isLogin returns false, this method does nothing further.
        if (IsLoginUtils.isLogin(mContext)) {
            // A status of 1 allows the query. Any other value, including the initial 0, shows the
            // maintenance dialog.
            if (modeIllegal == 1) {
                // Checks run in this order: area, car type, plate number, engine number, then VIN.
                // The first empty one shows its toast and stops the query.
                if (edit_peccancy_selectadd.getText().toString().equals("")) {
                    Toast.makeText(mContext.getApplicationContext(), "请选择查询地点", Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(mName)) {
                    Toast.makeText(mContext.getApplicationContext(), "请选择车型", Toast.LENGTH_LONG).show();
                } else if (fragment_car_number_edit_text.getText().toString().trim().equals("")) {
                    Toast.makeText(mContext.getApplicationContext(), "请输入车牌号码", Toast.LENGTH_LONG).show();
                } else {
                    if (code == null) {
                        code = "02";
                    }
                    if (fragment_engine_edit.getText().toString().trim().equals("")) {
                        Toast.makeText(mContext.getApplicationContext(), "请输入发动机号", Toast.LENGTH_LONG).show();
                    } else if (fragmentVinEdit.getText().toString().trim().equals("")) {
                        Toast.makeText(mContext.getApplicationContext(), "请输入车架号", Toast.LENGTH_LONG).show();
                    } else {
                        // Dismissed in both onSuccess and onFailure, so it cannot remain on screen
                        // after a response.
                        loadingDialog.show();
                        RequestParams params = new RequestParams();
                        params.put("user_token", CommonConstant.getUserToken(mContext));
                        params.put("city_code", city_code);
                        params.put("city_name", city_name);
                        // The abbr sent is the text shown on the prefix button, whether it came
                        // from the popup or from the city result, and not the abbr field.
                        params.put("abbr", activtiy_select_peccancy_button.getText().toString());
                        params.put("province_code", province_code);
                        // The plate is the prefix text plus the typed number. For example, prefix
                        // "浙" and number "A12345" give "浙A12345".
                        params.put("plate", activtiy_select_peccancy_button.getText().toString() + fragment_car_number_edit_text.getText().toString());
                        params.put("engine", fragment_engine_edit.getText().toString());
                        params.put("vin", fragmentVinEdit.getText().toString());
                        params.put("carType", code);
                        MobclickAgent.onEvent(mContext, "N_WEIZHANG_CHAXUN");
                        MobclickAgent.onEvent(mContext, "HOME_WEIZHANG_CLICK");
                        HttpUtil.post(Config.jisu_query_1_2, params, new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                try {
                                    System.out.println("result:000::" + new String(responseBody));
                                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                                    // A result screen opens only when the code is 200, msg equals
                                    // the fixed success text and data contains a "list" array. If
                                    // data lacks "list", nothing is shown. If "data" is missing,
                                    // getJSONObject throws and the error toast appears.
                                    if (jsonObject.getInt("code") == 200) {//查询成功
                                        if (jsonObject.optString("msg").equals("查询成功")) {
                                            MobclickAgent.onEvent(getApplicationContext(), "WEIZHANG_QUERY_SUCCESS");
                                            if (jsonObject.getJSONObject("data").optJSONArray("list") != null) {
                                                MobclickAgent.onEvent(mContext, "N_WEIZHANG_SUCCESS");
                                                Intent intent = new Intent(mContext, SelectResultActivity.class);
                                                // The whole data object is passed as a JSON string
                                                // for SelectResultActivity to parse.
                                                intent.putExtra("msg", jsonObject.optString("data"));
                                                intent.putExtra("messege", jsonObject.optString("msg"));
                                                startActivity(intent);
                                            }
                                        } else {
                                            ToastUtil.showNorToast(jsonObject.optString("msg"));
                                        }
                                    } else {
                                        ToastUtil.showNorToast(jsonObject.optString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastUtils.toastErrorHttp(mContext.getApplicationContext());
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                // A network or HTTP failure only closes the dialog and shows a
                                // generic error toast, and nothing is retried.
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                ToastUtils.toastErrorHttp(mContext.getApplicationContext());
                            }

                        });
                    }
                }
            } else {
                AppCommon.showWightDialog(mContext, "此业务维护中，请稍候重试");
            }

        }
    }

    private void illegalmode() {
        String userToken;
        // Sends an empty token when the user has none, so the request still goes out for
        // logged-out users.
        if (StringUtils.isEmpty(CommonConstant.getUserToken(mContext))) {
            userToken = "";
        } else {
            userToken = CommonConstant.getUserToken(mContext);
        }
        RequestParams params = new RequestParams();
        params.put("userToken", userToken);
        HttpUtil.get(Config.NEW_HOME_MESSAGE, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    Log.w("IllegalFragment", new String(responseBody));
                    // Any other code leaves modeIllegal at its current value.
                    if (jsonObject.optInt("code") == 200) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        JSONArray jsonarray = jsonObject1.getJSONArray("header_content");
                        // The service switch is read from the third element (index 2) of
                        // header_content. A missing data, array or element throws
                        // JSONException, so modeIllegal keeps its earlier value.
                        JSONObject jsonobject2 = jsonarray.getJSONObject(2);
                        Log.w("IllegalFragment", "---------1-------" + jsonobject2.optInt("status"));
                        modeIllegal = jsonobject2.optInt("status");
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

    private void setEdtInquiryProfessionalVin() {
        EditUtils.allCapitalLetters(fragmentVinEdit);
        // The VIN field takes focus first, which matches the in-app keyboard flow below.
        fragmentVinEdit.requestFocus();
        // Touching the engine or plate field hides the in-app keyboard so the system keyboard can
        // be used. Returning false lets the EditText handle the touch as usual.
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

                // Acts only on finger release, so a single tap runs this block once.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Posts an event with code 999 on the default EventBus before the keyboard
                    // switch.
                    EventBus.getDefault().post(new MessageEvent(999, null));
                    // At API 10 and below, the system keyboard is suppressed by clearing the input
                    // type. Above that, the window is set to keep it hidden and
                    // setShowSoftInputOnFocus(false) is called by reflection. Any reflection
                    // failure is printed and ignored.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                        fragmentVinEdit.setInputType(InputType.TYPE_NULL);
                    } else {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        try {
                            Class<EditText> cls = EditText.class;
                            Method setShowSoftInputOnFocus;
                            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                            setShowSoftInputOnFocus.setAccessible(true);
                            setShowSoftInputOnFocus.invoke(fragmentVinEdit, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Closes any system keyboard already open for one of the three inputs before
                    // the in-app one appears.
                    hideKeyboard();

                    // Created lazily, bound to the VIN field and the keyboard_inqury3 view, and
                    // reused on later touches.
                    if (keyboardUtil == null) {
                        keyboardUtil = new KeyboardUtil(IllegalActivity.this, mContext, fragmentVinEdit, R.id.keyboard_inqury3);
                    }
                    keyboardUtil.showKeyboard();
                }
                return false;
            }
        });
        fragmentVinEdit.setTransformationMethod(new AllCapTransformationMethod());
        // NumberKeyListener-based listeners accept only the characters returned by
        // getAcceptedChars, here the characters of the login_only_can_input string resource.
        // getInputType reports the password text variation.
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change installs a 17-character length limit. setFilters replaces the
                // field's whole filter array, so this limit is the only filter left after the
                // first change.
                InputFilter[] fArray = new InputFilter[1];

                fArray[0] = new InputFilter.LengthFilter(17);
                fragmentVinEdit.setFilters(fArray);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

    }

    private void initDatas() {
        // Posts with no parameters. The response fills provincePrefixes, which showPopWindow
        // needs.
        HttpUtil.post(Config.CarInformation, null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject object = new JSONObject(new String(responseBody));
                    System.out.println("result:-=-=-=:" + new String(responseBody));
                    // A response without "status" is ignored, and provincePrefixes stays as it
                    // was.
                    if (object.has("status")) {
                        if (object.getString("status").equals("0")) {
                            JSONArray jsonArray = object.getJSONObject("result").getJSONArray("data");
                            // The array is sized to the server list, and each entry takes that
                            // element's "lsprefix" string in server order.
                            provincePrefixes = new String[jsonArray.length()];
                            for (int i = 0; i < provincePrefixes.length; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                provincePrefixes[i] = jsonObject.getString("lsprefix");
                            }
                        } else {
                            // For a non-"0" status, the server's msg is shown as a short toast.
                            Toast.makeText(mContext, object.getString("msg"), Toast.LENGTH_SHORT).show();
                        }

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
     * 弹出车牌省份简称选择
     */
    private void showPopWindow(Context context, View parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View vPopWindow = layoutInflater.inflate(R.layout.bottom_view, null);
        popWindow = new PopupWindow(vPopWindow, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A non-null background lets outside touches and the back key dismiss the popup together
        // with setOutsideTouchable and setFocusable.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        mProvince = (NumberPickerView) vPopWindow.findViewById(R.id.npv_wheel_location);
        // Without the prefix list, no popup is shown. Instead the list is requested again, and the
        // user must tap once more after it loads.
        if (provincePrefixes != null) {
            mProvince.setDisplayedValues(provincePrefixes);
            // Index of currLocation in the list. If it is not found, lession ends up equal to
            // provincePrefixes.length, which is outside the picker's 0..length-1 range.
            int lession = 0;
            for (String s : provincePrefixes) {
                if (s.equals(currLocation)) {
                    break;
                }
                lession++;
            }
            mProvince.setMinValue(0);
            // The wheel range is 0 to length-1, matching indexes into provincePrefixes.
            mProvince.setMaxValue(provincePrefixes.length - 1);
            mProvince.setValue(lession);
            mProvince.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    Logger.d(oldVal + "  " + newVal);
                    // newVal is a wheel index, so it maps directly to a prefix string.
                    currLocation = provincePrefixes[newVal];
                }
            });

            // Restores full window brightness however the popup closes: cancel, confirm or an
            // outside touch.
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });

            // Dims the activity window to 0.6 while the popup is visible.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
            TextView tv_exit = (TextView) vPopWindow.findViewById(R.id.tv_exit);
            TextView tv_yes = (TextView) vPopWindow.findViewById(R.id.tv_yes);
            tv_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                }
            });
            // Only confirm writes currLocation to the prefix button. Cancel leaves the button
            // unchanged.
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                    activtiy_select_peccancy_button.setText(currLocation);
                }
            });
            // Shifts the centered popup up by the value from UIUtil.getVirtuakeyHight.
            popWindow.showAtLocation(parent, Gravity.CENTER, 0, -UIUtil.getVirtuakeyHight(this));
        } else {
            initDatas();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Returns focus to the VIN field each time the activity becomes visible again.
        fragmentVinEdit.requestFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the system keyboard, the in-app keyboard, and any keyboard open for the three
        // inputs, so neither keyboard stays up while the screen is paused.
        InputMethodManager imm = (InputMethodManager) getSystemService(mContext.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragmentVinEdit.getWindowToken(), 0);
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
        hideKeyboard();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 9:/*选择城市的返回码*/
                // data is null when the picker closes without a result, and all fields then keep
                // their values.
                if (data != null) {
                    city_code = data.getStringExtra("city_code");
                    province_code = data.getStringExtra("province_code");
                    city_name = data.getStringExtra("city_name");
                    abbr = data.getStringExtra("abbr");
                    edit_peccancy_selectadd.setText(city_name);
                    // The city result also sets the plate prefix button, replacing any prefix
                    // chosen earlier in the popup.
                    activtiy_select_peccancy_button.setText(abbr);
                    Log.e("TAG", "" + abbr);
                }
                break;
            case 2:/*选择车牌类型*/
                if (data != null) {
                    // code may be null here if the extra is missing. mName is what qeury checks
                    // for the car type.
                    code = data.getStringExtra("Code");
                    Log.e("IllegalFragment", "code=====" + code);
                    mName = data.getStringExtra("Name");
                    fragment_car_type_edit.setText(mName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks whether the input method is active for the VIN, engine or plate field, in that order.
     * For the first match, it hides the keyboard using the focused view's window token. Returns
     * whether a hide was requested.
     */
    private boolean hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive(fragmentVinEdit)) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        } else if (imm.isActive(fragment_engine_edit)) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        } else if (imm.isActive(fragment_car_number_edit_text)) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the dialog if the activity is destroyed while a query is still pending.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
