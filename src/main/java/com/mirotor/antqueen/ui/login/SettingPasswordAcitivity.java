/*
 * Runs a sign-up step where the user types a password twice, ticks the agreement box and submits.
 * onCreate binds the views, reads the registration entity and a new_people flag from the intent's
 * bundle, and wires the listeners in setToolbar. A click with matching passwords stores the
 * password in the shared registerEntity and posts the register request. On success, userLogin logs
 * in with the same phone and password, saves the session through CommonConstant, fetches profile
 * data, sets push aliases and Unicorn user info, then either closes this screen or opens the home
 * screen. Mismatched passwords show a popup that dims the window until it is dismissed.
 */
package com.mirotor.antqueen.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.mirotor.antqueen.Presenter.LoginPresenter;
import com.mirotor.antqueen.Presenter.impl.LoginPresenterImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.UserDetailInfoModel;
import com.mirotor.antqueen.ui.base.BaseActivity;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.login.entity.UserRegisterEntity;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingPasswordAcitivity extends BaseActivity implements ViewInter {
    @BindView(R.id.img_arrow_back)
    ImageView imgArrowBack;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.txt_register_prompt_verify)
    TextView txtRegisterPromptVerify;
    @BindView(R.id.edit_register_password)
    EditText editRegisterPassword;
    @BindView(R.id.edit_register_password_again)
    EditText editRegisterPasswordAgain;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.txt_inquiry_agreement_pengzhuang)
    TextView txt_inquiry_agreement_pengzhuang;
    @BindView(R.id.txt_inquiry_agreement)
    TextView txt_inquiry_agreement;
    @BindView(R.id.cb_inquiry_agreement)
    CheckBox cbAgreement;

    /**
     * Carries the sign-up data from the previous screen. The register click writes the password
     * into it, and userLogin later reads the phone and password back, so it must be set before
     * either request runs.
     */
    UserRegisterEntity registerEntity;
    /**
     * Chooses what happens after login: 0 finishes this screen, and any other value opens
     * NewHomeActivity.
     */
    private int new_people;
    LoginPresenter mLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_password);
        ButterKnife.bind(this);
        mLoginPresenter = new LoginPresenterImpl(this);
        // This extra defaults to 1, but getActivityIntent runs next and overwrites it with the
        // bundle's value, which defaults to 0.
        new_people = getIntent().getIntExtra("new_people", 1);
        getActivityIntent();
        setToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so analytics sees each visible period of
        // this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Hides the soft keyboard when the screen is left; the second field's window token
        // identifies the window holding both fields.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editRegisterPasswordAgain.getWindowToken(), 0);

    }

    private void getActivityIntent() {
        // Both values come from the Bundle extra named "bundle", so the caller must supply it;
        // new_people falls back to 0 when the bundle lacks that key.
        registerEntity = getIntent().getBundleExtra("bundle").getParcelable("registerEntity");
        new_people = getIntent().getBundleExtra("bundle").getInt("new_people", 0);

    }

    private void setToolbar() {
        txtToolbarTitle.setText("注 册");
        imgArrowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txt_inquiry_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page in WebActivity; the title, type 7 and url extras are
                // read by that activity.
                Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                intent.putExtra("web_title","示例应用软件许可及服务协议");
                intent.putExtra("type", 7);
                intent.putExtra("url", "https://api.sample.example/webview/deals");
                startActivity(intent);
            }
        });


        // The button is enabled only when both trimmed fields are non-empty and the agreement box
        // is checked. Ticking or unticking the box re-evaluates the button as well.
        editRegisterPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // These lengths are of the trimmed values, so a field holding only spaces counts
                // as empty, matching what getPassword() returns.
                if (getPassword().length() == 0
                        || getPasswordAgain().length() == 0
                        || !cbAgreement.isChecked()) {
                    // The zhuce image marks the disabled state and zhuce_1 the enabled one, so the
                    // button's look tracks whether it can be pressed.
                    btnRegister.setBackgroundResource(R.mipmap.zhuce);
                    btnRegister.setEnabled(false);
                } else {
                    btnRegister.setBackgroundResource(R.mipmap.zhuce_1);

                    btnRegister.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same enable rule as the first field, so editing either field re-checks both.
        editRegisterPasswordAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (getPassword().length() == 0
                        || getPasswordAgain().length() == 0
                        || !cbAgreement.isChecked()) {
                    btnRegister.setBackgroundResource(R.mipmap.zhuce);
                    btnRegister.setEnabled(false);
                } else {
                    btnRegister.setBackgroundResource(R.mipmap.zhuce_1);

                    btnRegister.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Uses the new isChecked argument rather than reading the box, with the same two length
        // checks; for example, with both fields filled, ticking the box enables the button and
        // unticking disables it.
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (getPassword().length() == 0
                        || getPasswordAgain().length() == 0
                        || !isChecked) {
                    btnRegister.setBackgroundResource(R.mipmap.zhuce);
                    btnRegister.setEnabled(false);
                } else {
                    btnRegister.setBackgroundResource(R.mipmap.zhuce_1);

                    btnRegister.setEnabled(true);
                }
            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StringUtils.equals compares the trimmed texts, so "abc " and "abc" count as
                // equal, and the trimmed value is what gets stored.
                if (StringUtils.equals(getPassword(), getPasswordAgain())) {
                    // This must happen before userRegister, because userLogin later sends
                    // registerEntity.getPassword() as the login password.
                    registerEntity.setPassword(getPassword());
                    userRegister(registerEntity.getRegisterMap());
                } else {
                    pop_view(btnRegister,"两次输入密码不一致");
                }
            }
        });
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    private String getPassword() {
        return editRegisterPassword.getText().toString().trim();
    }

    private String getPasswordAgain() {
        return editRegisterPasswordAgain.getText().toString().trim();
    }

    /**
     * Posts the entity's register map plus this device's id to Config.REGISTER. A reply status of
     * 1 toasts success and starts userLogin; any other status toasts the reply's msg text.
     */
    private void userRegister(Map<String, String> registerMap) {
        final SettingPasswordAcitivity acitivity = this;
        VolleyUtil.post(Config.REGISTER)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (obj.optInt("status") == 1) {
                                String user_id = obj.optString("user_id");
                                String key = obj.optString("key");
                                String sn = obj.optJSONObject("data").optString("pid");
                                String type = obj.optJSONObject("data").optString("type");
                                Toast.makeText(acitivity, "注册成功", Toast.LENGTH_SHORT).show();
                                userLogin();
                            } else {
                                Toast.makeText(acitivity, obj.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON is only logged: no message is shown
                            // and login does not start.
                            e.printStackTrace();
                        }
                    }

                    // A network error leaves the screen as it is, with no message shown.
                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build()
                .addParamList(registerMap)
                .addParam("device_id", CommonConstant.getUserUUID(this))
                .start();
    }

    /**
     * Logs in with the phone and password held in registerEntity, so it relies on registration
     * having succeeded and the password having been set. On status 1 it reads the ids and token
     * from the reply and its data object, then runs the session setup steps in order; any other
     * status toasts msg.
     */
    public void userLogin() {
        RequestParams params = new RequestParams();
        VolleyUtil.post(Config.LOGIN)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject obj = new JSONObject(new String(response));
                            if (1 == obj.optInt("status")) {
                                String user_id = obj.optString("user_id");
                                String key = obj.optString("key");
                                String userToken = obj.optString("user_token");

                                String parent_id = obj.optJSONObject("data").optString("pid");
                                String parent_type = obj.optJSONObject("data").optString("type");
                                String user_name = obj.optJSONObject("data").optString("phone");
                                try {

                                    PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
                                    mPushAgent.setAlias(user_id,"SINA_WEIBO");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // getVersions returns null when the package info cannot be read,
                                // and an empty name is skipped as well; only a non-empty version
                                // name triggers the check request.
                                if (getVersions() != null && !"".equals(getVersions())) {
                                    getRequet(user_id, getVersions());
                                }
                                Logger.d(user_id + "\n" + parent_id + "\n" + parent_type + "\n" + user_name);
                                // The session is saved first, so the personCenterData call just
                                // after can read the user token back through
                                // CommonConstant.getUserToken.
                                CommonConstant.setUserChange("" , userToken, user_id, key, parent_id,
                                        parent_type, user_name, SettingPasswordAcitivity.this);
                                personCenterData(user_id);
                                Log.d("LoginActivity", "更改密码的====");

                                YSFUserInfo userInfo = new YSFUserInfo();
                                // The Unicorn user id is taken from IsLoginUtils rather than from
                                // the reply's user_id, and this runs after the session has been
                                // saved above.
                                userInfo.userId = IsLoginUtils.userId(getApplicationContext());
                                // The extra data is a one-element JSON array, for example
                                // [{"key":"mobile_phone","value":<phone>}], holding the phone from
                                // the reply's data object.
                                JSONArray jsonArray = new JSONArray();
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("key", "mobile_phone");
                                jsonObject.put("value", user_name);
                                jsonArray.put(0, jsonObject);
                                userInfo.data = jsonArray.toString();
                                Unicorn.setUserInfo(userInfo);

                                // The push alias joins the user id and the device id with no
                                // separator; for example, user 42 with device id abc gives
                                // "42abc". The result callback ignores the outcome.
                                JPushInterface.setAlias(SettingPasswordAcitivity.this,obj.optString("user_id") + CommonConstant.getUserUUID(SettingPasswordAcitivity.this), new TagAliasCallback() {
                                    @Override
                                    public void gotResult(int i, String s, Set<String> set) {
                                    }
                                });
                                // Posts a MessageEvent with code 205 on the default EventBus
                                // before choosing where to go next.
                                EventBus.getDefault().post(new MessageEvent(205));

                                // With new_people 0 this screen just closes. Otherwise
                                // NewHomeActivity starts with FLAG_ACTIVITY_CLEAR_TOP, which
                                // removes activities above an existing instance of it, and an
                                // event with code 206 is posted.
                                if (new_people == 0) {
                                    SettingPasswordAcitivity.this.finish();
                                } else {
                                    Intent intent = new Intent(SettingPasswordAcitivity.this, NewHomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    EventBus.getDefault().post(new MessageEvent(206));
                                }

                            } else {
                                // getString throws JSONException when msg is missing, and the
                                // catch below only logs it.
                                Toast.makeText(SettingPasswordAcitivity.this, obj.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // Unlike a failed registration, a failed login request shows the shared
                        // network error toast.
                        ToastUtil.getInstance().showShortToast(SettingPasswordAcitivity.this, R.string.common_http_error);
                    }
                })
                .build()
                .addParam("phone", registerEntity.getPhone())
                .addParam("password", registerEntity.getPassword())
                .addParam("device_id", CommonConstant.getUserUUID(this))
                .start();
    }
    /**
     * Fetches the new user's profile and, when code is 1, stores its is_show_price value as a
     * string through CommonConstant; other codes or a malformed reply change nothing.
     */
    private void personCenterData(String user_id) {

        VolleyUtil.post(Config.ShowProfile)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jobj = new JSONObject(response);
                            if (jobj.getInt("code") == 1) {
                                Gson gson = new Gson();
                                UserDetailInfoModel userDetailInfoModel = gson.fromJson(response, UserDetailInfoModel.class);
                                CommonConstant.setUserIsShowPriceSharedp(userDetailInfoModel.getData().getIs_show_price() + "", SettingPasswordAcitivity.this);
                                Log.d("LoginActivity", "===获取一些=="+CommonConstant.getUserIsShowPrice(SettingPasswordAcitivity.this));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                    }
                })
                .build()
                .addParam("user_id", user_id)
                .addParam("user_token", CommonConstant.getUserToken(SettingPasswordAcitivity.this))
                .start();
    }
    /**
     * Returns the app's versionName from PackageManager, or null if the lookup throws.
     */
    public String getVersions() {
        String version = null;
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return version;

    }

    /**
     * Sends the user id and version name to Config.Check_user through HttpUtil; the reply body is
     * only printed, and a failure is ignored.
     */
    public void getRequet(String user_id, String versionCode) {
        RequestParams params = new RequestParams();
        params.add("uid", user_id);
        params.add("ver2", "" + versionCode);
        HttpUtil.post(Config.Check_user, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                System.out.println("responseBody:" + new String(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });

    }

    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {

    }
    /**
     * Shows text in a 270 by 104 popup, sized through UIUtil.dip2px, centred over the window that
     * holds v, with a confirm view that dismisses it. The window is dimmed to alpha 0.5 on show
     * and restored to 1 in the dismiss listener, so closing it by button or by outside touch both
     * undo the dimming.
     */
    public void pop_view(View v,String text) {
        View contentView = LayoutInflater.from(getContext()).inflate( R.layout.dialog_tishi_, null ,false);
        int width = UIUtil.dip2px(this, 270);
        int height = UIUtil.dip2px(this, 104);
        // The last argument makes the popup focusable, so it takes input and back presses while it
        // is shown.
        final PopupWindow window = new PopupWindow(contentView,width, height,true);
        // A background drawable is set, even though it is transparent, so the popup responds to
        // outside touches and can be dismissed by them.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        setBackgroundAlpha(0.5f);
        TextView dialog_content = (TextView) contentView.findViewById(R.id.dialog_content);
        TextView dialog_queren = (TextView) contentView.findViewById(R.id.dialog_queren);
        dialog_content.setText(text);
        dialog_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);

            }
        });
        window.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims everything behind the popup, and 1
     * restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
