/*
 * Runs the password login screen. It collects a phone number and password and requires the
 * agreement checkbox before submitting, whether from the login button or the Enter key on the
 * password field. On a response with status 1 it stores the session, registers push aliases,
 * starts two profile requests, sets customer-service user info, and opens the home screen. Some
 * views are bound by ButterKnife and the rest are looked up in InitView. progressDialog is shared
 * by Login, its response callbacks and onDestroy.
 */
package com.mirotor.antqueen.ui.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.UserDetailInfoModel;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.personal.ForgetActivity;
import com.mirotor.antqueen.ui.view.PhoneEditText;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.SPUtils;
import com.mirotor.newAntQueen.bean.UserDetailInfoBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.Set;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity {

    Button btn_login;
    @BindView(R.id.btn_loginP_register)
    Button btn_register;

    EditText login_et_pas;

    /**
     * Holds the last trimmed input. The success callback reads user_name again after the request
     * returns.
     */
    String user_name,pas;

    TextView login_tv_forget;
    /**
     * A new dialog is created on each valid Login call, replacing the previous reference.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;

    @BindView(R.id.tv_agreement2)
    TextView tv_agreement2;
    /**
     * Set by personCenterData from the profile response.
     */
    int is_show_price;
    @BindView(R.id.cb_agreement)
    CheckBox cb_agreement;
    PhoneEditText login_et_user;
    boolean verifyEnable;
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking. It is paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        // Binding must come before InitView, which attaches listeners to tv_agreement and
        // tv_agreement2, fields that only this call fills.
        ButterKnife.bind(this);
        InitView();
        btn_register.setOnClickListener(view ->{
            //进入注册页面
            startActivity(new Intent(this, RegistActivity.class));
        });

        // Pressing Enter on the password field submits through onKey.
        login_et_pas.setOnKeyListener(onKey);

    }

    @OnClick(R.id.img_arrow_back)
    public void backArrowOnClick(View view){
        finish();
    }

    /**
     * Looks up the four views ButterKnife does not bind, and routes four views to the shared click
     * listener.
     */
    private void InitView() {
        login_et_user = findViewById(R.id.login_et_user);
        login_et_pas = findViewById(R.id.login_et_pas);
        btn_login = findViewById(R.id.btn_loginP_login);
        login_tv_forget = findViewById(R.id.txt_loginP_forget);
        btn_login.setOnClickListener(click);
        login_tv_forget.setOnClickListener(click);
        tv_agreement.setOnClickListener(click);
        tv_agreement2.setOnClickListener(click);
    }

    // 版本code
    public int getVersion() {
        // Returns the versionCode of this app's own package as reported by PackageManager.
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return info.versionCode;
    }
    //版本名称
    public String getVersions() {
        // Returns the versionName, or null when the lookup throws.
        String versionName = null;
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }
    public void getRequet(String user_id, String versionCode) {
        // Posts the user id and version name to Config.Check_user. The response body is only
        // printed, and failures are ignored.
        RequestParams params = new RequestParams();
        params.add("uid", user_id);
        params.add("ver2", "" + versionCode);

        HttpUtil.post(Config.Check_user, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                System.out.println("responseBody:" + new String(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {

            }
        });
    }

    /**
     * 登陆请求
     */
    public void Login() {

        // Validation happens in order: an empty account shows a toast, then an empty password
        // shows a toast. Only when both are filled does the request go out.
        user_name = login_et_user.getPhoneText().trim();
        pas = login_et_pas.getText().toString().trim();

        if (user_name == null || user_name.equals("")) {
            Toast.makeText(LoginActivity.this, "请输入帐号", Toast.LENGTH_SHORT)
                    .show();
        } else if (pas == null || pas.equals("")) {
            Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT)
                    .show();

        } else {

            progressDialog = new ProgressDialog(LoginActivity.this);
            progressDialog.setIndeterminate(true);
            // The dialog cannot be cancelled, so the user cannot dismiss it while the request is
            // pending.
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminateDrawable(getResources().getDrawable(
                    R.drawable.animation));
            progressDialog.setMessage("登录中，请稍后...");
            progressDialog.show();

            final RequestParams params = new RequestParams();
            params.add("phone", user_name);
            params.add("password", pas);
            // The same device UUID is later appended to the user id to form the JPush alias.
            params.add("device_id", CommonConstant.getUserUUID(LoginActivity.this));
            HttpUtil.post(Config.LOGIN, params, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers,
                                      byte[] responseBody) {

                    try {
                        final JSONObject obj = new JSONObject(new String(
                                responseBody));
                        // optInt returns 0 when "status" is missing, so a body without it takes
                        // the failure branch.
                        if (obj.optInt("status") == 1) {

                            Log.d("LoginActivity","登录的数据====");
                            String user_id = obj.optString("user_id");
                            String key = obj.optString("key");
                            String parent_id = obj.optJSONObject("data").optString("pid");
                            String parent_type = obj.optJSONObject("data").optString("type");
                            // optString returns an empty string for missing keys, so absent values
                            // are stored as empty strings rather than null.
                            String user_token = obj.optString("user_token");

                            //个人中心调一下
                            try {
                                //别名 推送开启
                                PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
                                // Push alias errors are caught here, so they do not stop the rest
                                // of the login steps.
                                mPushAgent.setAlias(user_id, "SINA_WEIBO");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The version check is sent only when versionName is neither null nor
                            // empty.
                            if(getVersions()!=null&& !("".equals(getVersions()))){
                                getRequet(user_id,getVersions());
                            }

                            Logger.d(user_id + "\n" +
                                    parent_id + "\n" +
                                    parent_type + "\n" +
                                    user_name);
                            // The session is saved before personCenterData, which reads the token
                            // back through CommonConstant.getUserToken when it builds its request.
                            CommonConstant.setUserChange(
                                    "",
                                            user_token,
                                            user_id, //user_id
                                            key, //key
                                            parent_id, //parent_id
                                            parent_type, //parent_type
                                            user_name, //手机号
                                    LoginActivity.this
                            );
                            Log.d("LoginActivity","登录的user_token");
                            personCenterData(user_id);

                            YSFUserInfo userInfo = new YSFUserInfo();
                            userInfo.userId = IsLoginUtils.userId(getApplicationContext());
                            // The customer-service data is a one-element JSON array, for example
                            // [{"key":"mobile_phone","value":"<phone>"}].
                            JSONArray jsonArray = new JSONArray();
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("key", "mobile_phone");
                            jsonObject.put("value", user_name);
                            jsonArray.put(0, jsonObject);
                            userInfo.data = jsonArray.toString();
                            Unicorn.setUserInfo(userInfo);


                            Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                            // Stores the phone number under "userPhone" in SPUtils.
                            SPUtils.put(LoginActivity.this, "userPhone", user_name);
                            Log.e("LoginActivity", "onSuccess: ");
                            // This profile request carries the token from the login response in
                            // its query string.
                            getUserInfoDetail(user_token);
                            // finish runs before the home screen opens. The callback still
                            // completes the remaining steps because the activity object stays
                            // alive. CLEAR_TOP removes activities above an existing home instance.
                            finish();
                            Intent intent = new Intent(LoginActivity.this, NewHomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            //登录成功，向极光设置别名为user_id+设备号
                            JPushInterface.setAlias(LoginActivity.this,obj.optString("user_id")+CommonConstant.getUserUUID(LoginActivity.this), new TagAliasCallback() {
                                @Override
                                public void gotResult(int i, String s, Set<String> set) {

                                }
                            });
                            Log.e("TAG",obj.optString("user_id")+CommonConstant.getUserUUID(LoginActivity.this));




                            // Posts event codes 205 and 206 on the default EventBus for any
                            // registered subscribers.
                            EventBus.getDefault().post(new MessageEvent(205));
                            EventBus.getDefault().post(new MessageEvent(206));

                        } else {
                            // getString throws JSONException when "msg" is absent. That case lands
                            // in the catch below.
                            Toast.makeText(LoginActivity.this, obj.getString("msg"), Toast.LENGTH_SHORT).show();

                            // The dialog stays up for 2000 ms after the error toast. It is then
                            // dismissed only if it is still showing.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            }, 2000);
                        }

                    } catch (JSONException e) {
                        // A malformed body is only logged, and the progress dialog is closed.
                        e.printStackTrace();
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers,
                                      byte[] responseBody, Throwable error) {
                    // A transport or HTTP failure shows a long toast and closes the dialog.
                    Toast.makeText(getApplicationContext(), "网络异常",
                            Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                    progressDialog.dismiss();

                }
            });

        }
    }
    /**
     * 点击事件
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.tv_agreement: {
                    //跳转用户协议
                    Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                    // Both links open WebActivity with type 10003, a page title and a page
                    // address. The two links differ only in the title and the address.
                    intent.putExtra("type", 10003);
                    intent.putExtra("titles","蚂蚁女王用户协议");
                    intent.putExtra("url", "https://company.example/webview/registeRagreement/");
                    startActivity(intent);
                    break;
                }

                case R.id.tv_agreement2: {
                    //跳转隐私政策
                    Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                    intent.putExtra("type", 10003);
                    intent.putExtra("titles","隐私政策");
                    intent.putExtra("url", "https://www.company.example/webview/privacyAgreement/");
                    startActivity(intent);
                    break;
                }

                case R.id.btn_loginP_login: // 登录
                    // The keyboard is hidden before the agreement check, so it closes even when
                    // login is refused.
                    InputMethodManager imml = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if(imml!=null && login_et_pas!=null)
                        imml.hideSoftInputFromWindow(login_et_pas.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

                    // Login is blocked until the agreement box is ticked. The Enter-key path
                    // through onKey applies the same check.
                    if(!cb_agreement.isChecked()){
                        //提示点击同意
                        ToastUtil.getInstance().showShortToast(LoginActivity.this, "请仔细阅读《蚂蚁女王用户协议及隐私政策》");
                        return;
                    }
                    Login();
                    break;

                case R.id.txt_loginP_forget: // 忘记密码
                    //跳转到忘记密码
                    Intent intent = new Intent(LoginActivity.this, ForgetActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Created on the thread that builds the activity. It shows a toast for message codes 1 and 2
     * and ignores all others.
     */
    Handler handler2 = new Handler() {
        // 处理子线程给我们发送的消息。
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(LoginActivity.this, "推送服务器出错，无法推送", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Submits only on Enter with ACTION_DOWN, so the matching key-up does not log in a second
     * time.
     */
    View.OnKeyListener onKey = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            //按下键盘回车键
            if (keyCode == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                //使软键盘消失
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard from the window holding the key's source view before checking
                // the agreement box.
                if (imm.isActive() == true) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                if(!cb_agreement.isChecked()){
                    //提示点击同意
                    ToastUtil.getInstance().showShortToast(LoginActivity.this, "请仔细阅读《蚂蚁女王用户协议及隐私政策》");
                    // Returns true even when login is refused, so the Enter key is consumed either
                    // way.
                    return true;
                }
                Login();//登录提交
                return true;
            } else {
                // Other keys return false, so normal typing in the password field continues.
                return false;
            }
        }
    };

    private void getUserInfoDetail(String user_token){
        // Parses the response with JsonUtils and stores is_show_price in the "UserDetailInfoBean"
        // preference store. Failures are ignored.
        VolleyUtil.post(Config.APPJSONPUBLIC_SHOWPROFILE_V3 + "?userToken=" + user_token)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        UserDetailInfoBean userDetailInfoBean = JsonUtils.jsonToBean(response, UserDetailInfoBean.class);
                        com.mirotor.newAntQueen.util.SPUtils.getInstance("UserDetailInfoBean", LoginActivity.this).put("is_show_price", userDetailInfoBean.getData().getIs_show_price());
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build()
                .start();
    }


    private void personCenterData(String user_id){
        // Parses the profile with Gson only when "code" is 1. Any other code is logged. A body
        // without "code" throws and is caught below.
        VolleyUtil.post(Config.ShowProfile)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if(object.getInt("code")==1){

                                final Gson gson = new Gson();
                                UserDetailInfoModel userDetailInfoModel = gson.fromJson(response,UserDetailInfoModel.class);
                                is_show_price = userDetailInfoModel.getData().getIs_show_price();
                                // The flag is saved as a string through CommonConstant, then read
                                // back and logged.
                                CommonConstant.setUserIsShowPriceSharedp(is_show_price + "", LoginActivity.this);

                                String huoqu  = CommonConstant.getUserIsShowPrice(LoginActivity.this);
                                Log.d("LoginActivity","===获取一些=="+huoqu);
                            }else {
                                Log.d("LoginActivity","===获取一些=="+response);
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
                .addParam("user_id",user_id)
                .addParam("user_token", CommonConstant.getUserToken(this))
                .start();
    }
    @OnClick(R.id.txt_loginP_verify)
    public void LoginVerifyTxtClick(View view) {
        // Opens VerifyLoginActivity. The click is wired by the generated view binder.
        Intent intent = new Intent(this, VerifyLoginActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog left open by the success path, so the window is not
        // leaked.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    void return_last(View v) {
        // Delegates to onBackPressed, which by default finishes this activity.
        onBackPressed();
    }
}
