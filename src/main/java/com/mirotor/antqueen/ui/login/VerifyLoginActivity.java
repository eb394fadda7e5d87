/*
 * Drives the screen where a user logs in with a phone number and a verification code. Clicks send
 * requests through LoginPresenterImpl, and results come back as HttpEvent objects to the
 * @Subscribe handler. Flag 111 stores the login model and token, then runs setUserLoginInfo. That
 * method saves the session through CommonConstant, starts the profile, price-visibility and
 * user-check requests, registers push aliases and the Unicorn customer-service user, opens
 * NewHomeActivity and posts a MessageEvent. Other clicks open the register, forget-password,
 * account-login and agreement screens.
 */
package com.mirotor.antqueen.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.mirotor.antqueen.Presenter.LoginPresenter;
import com.mirotor.antqueen.Presenter.impl.LoginPresenterImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.logic.manager.PhoneManager;
import com.mirotor.antqueen.model.httpdata.UserDetailInfoModel;
import com.mirotor.antqueen.model.httpdata.UserLoginModel;
import com.mirotor.antqueen.ui.base.BaseActivity;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.personal.ForgetActivity;
import com.mirotor.antqueen.ui.view.PhoneEditText;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.newAntQueen.bean.UserDetailInfoBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.mirotor.newAntQueen.util.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.Set;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆页面
 */
public class VerifyLoginActivity extends BaseActivity implements ViewInter {

    @BindView(R.id.edit_loginV_phone)
    PhoneEditText editLoginVPhone;          //手机号
    @BindView(R.id.edit_loginV_verify)
    EditText editLoginVVerify;                   //验证码
    @BindView(R.id.btn_loginV_get_verify)
    TextView btnLoginVGetVerify;       //获取验证码
    @BindView(R.id.btn_loginV_login)
    Button btnLoginVLogin;              //登陆
    @BindView(R.id.btn_loginV_register)
    Button btnLoginVRegister;           //注册
    @BindView(R.id.txt_loginP_forget)
    TextView txtLoginPForget;           //忘记密码
    @BindView(R.id.txt_loginP_account)
    TextView txtLoginPVerify;           //使用账号登录
    //用户协议
    @BindView(R.id.txt_inquiry_agreement)
    TextView mTxtInquiryAgreement;
    //隐私政策
    @BindView(R.id.txt_secret_agreement)
    TextView mTxtSecretAgreement;

    /**
     * Created in onCreate with this activity as its ViewInter; every click handler depends on it.
     */
    LoginPresenter mLoginPresenter;            //登陆逻辑
    /**
     * Filled with the payload of a flag-110 event, cast to String.
     */
    String verifyCode;
    /**
     * Copied from infoModel when a flag-111 event arrives. getUserInfoDetail and setUserChange
     * both read it.
     */
    private String user_token;
    UserLoginModel infoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_verify);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        // 初始化
        mLoginPresenter = new LoginPresenterImpl(this);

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
        //隐藏虚拟键盘
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow needs only a token for this window, so the code field's token
        // hides the keyboard whichever field has focus.
        inputManager.hideSoftInputFromWindow(editLoginVVerify.getWindowToken(), 0);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }


    private String getPhoneNumber() {
        return editLoginVPhone.getPhoneText();
    }

    private String getVerifyCode() {
        return editLoginVVerify.getText().toString();
    }

    @OnClick(R.id.btn_loginV_get_verify)
    public void getVerifyOnClick(View view) {
        // A request is sent only when checkPhoneNumberSimple accepts the number. The presenter
        // also receives the get-code button itself.
        if (PhoneManager.checkPhoneNumberSimple(getPhoneNumber())) {
            mLoginPresenter.userReqVerifyCode(getPhoneNumber(),btnLoginVGetVerify);
        } else {
            ToastUtil.getInstance().showShortToast(this, getResources().getString(R.string.set_phone_error));
        }
    }


    @OnClick(R.id.btn_loginV_login)
    public void loginBtnOnClick(View view) {
        // No check is made here: the presenter gets the phone and code as typed, even when empty.
        mLoginPresenter.userLoginVerify(getPhoneNumber(), getVerifyCode());
    }

    @OnClick(R.id.btn_loginV_register)
    public void registerBtnOnClick(View view) {
        goToTheActivity(RegistActivity.class);
    }

    @OnClick(R.id.txt_loginP_forget)
    public void loginPForgetOnClick(View view) {
        Intent intent = new Intent(this, ForgetActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.txt_loginP_account)
    public void loginPAccountOnClick(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * 设置登陆成功后的用户信息
     */
    private void setUserLoginInfo() {
        //获取个人详情
        getUserInfoDetail(user_token);
        UserLoginModel userLoginModel = new UserLoginModel();
        // infoModel must already be set; receiveHttpEvent assigns it before calling this method.
        // The getters on userData are used below without null checks.
        UserLoginModel.DataBean userData = infoModel.getData();


        Log.d(VerifyLoginActivity.class.getSimpleName(), "userToken=====" + userLoginModel.getUser_token());


        // Errors from setAlias are caught and printed, so a push SDK failure does not stop the
        // login steps below.
        try {
            PushAgent.getInstance(getApplicationContext()).setAlias(
                    userData.getId(), "SINA_WEIBO");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d(VerifyLoginActivity.class.getSimpleName(), userData.getId());
        Log.d(VerifyLoginActivity.class.getSimpleName(), userData.getPid());
        Log.d(VerifyLoginActivity.class.getSimpleName(), "" + userData.getType());
        Log.d(VerifyLoginActivity.class.getSimpleName(), userData.getPhone());


        // Stores the login session. The profile request, the version check, the service user info
        // and the push alias all come after this.
        CommonConstant.setUserChange("", "" + user_token,
                userData.getId(),
                infoModel.getKey(),
                userData.getPid(),
                "" + userData.getType(), userData.getPhone(), this);
        // personCenterData reads the token back through CommonConstant.getUserToken, so it must
        // come after setUserChange. getUserInfoDetail, called at the top, takes user_token
        // directly and does not need the stored session.
        personCenterData(userData.getId());

        // The user-check request is skipped when versionName cannot be read (null) or is empty.
        if (getVersions() != null && !"".equals(getVersions())) {
            getRequet(userData.getId(), getVersions());
        }

        // 七鱼
        YSFUserInfo userInfo = new YSFUserInfo();
        // Taken from IsLoginUtils with the application context, after the session has been stored
        // above.
        userInfo.userId = IsLoginUtils.userId(getApplicationContext());
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "mobile_phone");
            jsonObject.put("value", userData.getPhone());//设置手机号码
            // A one-element array holding a key "mobile_phone" and the user's phone, serialized to
            // a string for the data field.
            jsonArray.put(0, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        userInfo.data = jsonArray.toString();
        Unicorn.setUserInfo(userInfo);
        // 切换到首页
        Intent intent = new Intent(this, NewHomeActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if NewHomeActivity is already in the task, the activities
        // above it are finished instead of a second home being stacked. This activity does not
        // call finish itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        //设置Alias
        JPushInterface.setAlias(this, userData.getId() + CommonConstant.getUserUUID(this), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });

        // Posted last, after navigation to the home screen has started.
        EventBus.getDefault().post(new MessageEvent(205));

    }

    private void getUserInfoDetail(String userToken) {
        // The token goes in the query string. On success is_show_price is written to a preferences
        // file named after UserDetailInfoBean. Failures are ignored.
        VolleyUtil.get(Config.APPJSONPUBLIC_SHOWPROFILE_V3 + "?" + "userToken=" + userToken)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // getData() is not null-checked, so a response without data throws inside
                        // this callback.
                        UserDetailInfoBean userDetailInfoBean = JsonUtils.jsonToBean(result, UserDetailInfoBean.class);

                        SPUtils.getInstance(UserDetailInfoBean.class.getSimpleName(), VerifyLoginActivity.this)
                                .put("is_show_price",
                                        userDetailInfoBean.getData().getIs_show_price()
                                );
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build()
                .start();
    }

    private void personCenterData(String id) {
        // Posts user_id and the stored user_token. Only a response whose code is 1 updates the
        // show-price flag; other codes and failures change nothing.
        VolleyUtil.post(Config.ShowProfile)
                .setCallBack(
                        new CallBack() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject jsonObject = new
                                            JSONObject(result);
                                    // getInt throws JSONException when "code" is missing or not
                                    // numeric; the catch below prints it.
                                    int code = jsonObject.getInt("code");
                                    if (code == 1) {
                                        Gson gson = new Gson();
                                        UserDetailInfoModel userDetailInfoModel = gson.fromJson(result, UserDetailInfoModel.class);
                                        // The value is stored as a string by concatenating it with
                                        // "".
                                        CommonConstant.setUserIsShowPriceSharedp("" + userDetailInfoModel.getData().getIs_show_price(), VerifyLoginActivity.this);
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
                .addParam("user_id", id)
                .addParam("user_token", CommonConstant.getUserToken(this))
                .start();
    }


    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public String getVersions() {
        // Returns the app's versionName, or null when the package lookup throws.
        String version = null;
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return version;
        }
        return version;
    }

    public void getRequet(String id, String ver2) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("uid", id);
        requestParams.add("ver2", ver2 + "");
        // Posts uid and ver2 as form parameters. The response body is only printed, and the
        // failure handler does nothing.
        HttpUtil.post(Config.Check_user, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                System.out.println("responseBody:" + new String(bytes));
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            }
        });

    }


    @Subscribe
    public void receiveHttpEvent(HttpEvent event) {
        // Only flags 110 and 111 are handled; any other flag is ignored.
        switch (event.getHttpFlag()) {
            case 110:
                verifyCode = (String) event.getObj();
                break;
            case 111:
                // infoModel and user_token must both be set before setUserLoginInfo runs, because
                // it reads both.
                infoModel = (UserLoginModel) event.getObj();
                user_token = infoModel.getUser_token();
                setUserLoginInfo();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.txt_inquiry_agreement, R.id.txt_secret_agreement})
    public void onClick(View view) {
        // Both agreement texts open WebActivity with type 10003, a title and a page address. Any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.txt_inquiry_agreement:          //用户协议
                Intent intent = new Intent(VerifyLoginActivity.this, WebActivity.class);
                intent.putExtra("type", 10003);
                intent.putExtra("titles", "蚂蚁女王用户协议");
                intent.putExtra("url", "https://company.example/webview/registeRagreement/");
                startActivity(intent);
                break;
            case R.id.txt_secret_agreement:          //隐私政策
                Intent privacyIntent = new Intent(VerifyLoginActivity.this, WebActivity.class);
                privacyIntent.putExtra("type", 10003);
                privacyIntent.putExtra("titles", "隐私政策");
                privacyIntent.putExtra("url", "https://www.company.example/webview/privacyAgreement/");
                startActivity(privacyIntent);
                break;
        }
    }
}
