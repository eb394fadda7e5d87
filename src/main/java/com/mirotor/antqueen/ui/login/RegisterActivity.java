/*
 * Runs a phone registration screen: the user requests a code, then submits phone, code, password
 * twice and an optional code from zhuce_et_yaoqing. yanzheng() and ZhuCe() validate the input
 * locally, show a toast for the first failing check, and post to Config.VERIFY or Config.REGISTER
 * via VolleyNetWork, which is given handler or handler1 to receive the reply. A verify reply that
 * passes handler's checks starts the 60-second TimeCount, which locks btn_yanzheng. A registration
 * reply with status 1 stores user_id, key and user_name in the "userinfo" preferences, reports the
 * app version, sets a JPush alias and closes the screen.
 */
package com.mirotor.antqueen.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyNetWork;
import com.mirotor.antqueen.ui.common.XieYiActivity;
import com.mirotor.antqueen.util.Commons;
import com.mirotor.antqueen.util.LoginRecommedDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册界面
 */

public class RegisterActivity extends Activity {

    @BindView(R.id.zhuce_et_yanzheng)
    EditText zhuce_et_yanzheng;
    @BindView(R.id.zhuce_et_pas)
    EditText zhuce_et_pas;
    @BindView(R.id.zhuce_et_pastoo)
    EditText zhuce_et_pastoo;
    @BindView(R.id.zhuce_et_yaoqing)
    EditText zhuce_et_yaoqing;
    @BindView(R.id.xieyi)
    TextView xieyi;
    /**
     * Created in onCreate, started by handler, cancelled in onDestroy.
     */
    private TimeCount time;
    @BindView(R.id.btn_yanzheng)
    TextView btn_yanzheng;
    @BindView(R.id.zhuce_et_user)
    EditText zhuce_et_user;
    SharedPreferences preferences;
    /**
     * Obtained once in onCreate and reused by handler1 for every write.
     */
    SharedPreferences.Editor editor;
    /**
     * Looked up with findViewById rather than ButterKnife.
     */
    LinearLayout linear_back;
    @BindView(R.id.Recommend)
    TextView Recommend;
    @BindView(R.id.btn_register)
    Button btn_register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
        mPushAgent.onAppStart();
        // Must follow setContentView so the ids resolve in the inflated layout; the @BindView
        // fields are null until this runs.
        ButterKnife.bind(this);

        linear_back = (LinearLayout) findViewById(R.id.return_last);
        linear_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The <u> tag makes Html.fromHtml render the text underlined.
        xieyi.setText(Html.fromHtml("<u>《软件许可与服务协议》</u>"));
        xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(RegisterActivity.this, XieYiActivity.class);
                startActivity(it);
            }
        });

        btn_yanzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yanzheng();
            }
        });
        // 60000 ms total with a 1000 ms interval gives roughly one onTick per second for a minute.
        time = new TimeCount(60000, 1000);


        // MODE_PRIVATE file shared with whatever else reads "userinfo"; handler1 writes the login
        // result here.
        preferences = getSharedPreferences("userinfo", MODE_PRIVATE);
        editor = preferences.edit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent's onResume and onPause are paired with the activity's own lifecycle calls.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super so no tick or finish callback touches btn_yanzheng after the
        // activity is gone.
        time.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.Recommend)
    void Recommend(View view) {
        // The dialog is shown before its window attributes are changed; the width is then set to
        // the screen width and gravity to bottom, so it spans the bottom edge.
        Dialog dialog = new LoginRecommedDialog(this, R.style.XzDialog, null);
        dialog.show();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕宽度
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Shared between validation and handler1: handler1 stores user_name as it was last read by
     * ZhuCe or yanzheng().
     */
    String user_name;
    String pas;
    String yanzheng;

    /**
     * Trimming means whitespace-only input counts as empty; the request is posted only after a
     * non-empty value passes Commons.isMobile.
     */
    private void yanzheng() {
        user_name = zhuce_et_user.getText().toString().trim();

        if (user_name == null || user_name.equals("")) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else {
            boolean mobile = Commons.isMobile(user_name);
            if (!mobile) {
                Toast.makeText(this, "手机格式不对", Toast.LENGTH_SHORT).show();
            } else {
                //开始验证
                Map<String, String> map = new HashMap<>();
                map.put("phone", user_name);
                VolleyNetWork httpHelper = new VolleyNetWork(this, handler, Config.VERIFY, map);
                httpHelper.NetWorkPost();
            }
        }
    }

    @OnClick(R.id.btn_register)
    void btn_register(View view) {
        ZhuCe();
    }

    /**
     * Checks run in a fixed order and stop at the first failure: phone, code and password present,
     * then phone format, repeat present, repeat equal. For example, pas "abc" with pastoo "abd"
     * shows the mismatch toast and sends nothing.
     */
    public void ZhuCe() {
        user_name = zhuce_et_user.getText().toString().trim();
        pas = zhuce_et_pas.getText().toString().trim();
        yanzheng = zhuce_et_yanzheng.getText().toString().trim();
        String pastoo = zhuce_et_pastoo.getText().toString().trim();

        if (user_name == null || user_name.equals("")) {
            Toast.makeText(this, "请输入帐号", Toast.LENGTH_SHORT).show();
        } else if (yanzheng == null || yanzheng.equals("")) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (pas == null || pas.equals("")) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            boolean mobile = Commons.isMobile(user_name);
            if (!mobile) {
                Toast.makeText(this, "手机格式不对", Toast.LENGTH_SHORT).show();
            } else if (pastoo == null || pastoo.equals("")) {
                Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show();
            } else if (!pastoo.equals(pas)) {
                Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
            } else {
                //开始注册
                Map<String, String> map = new HashMap<>();
                map.put("phone", user_name);
                map.put("verify", yanzheng);
                map.put("password", pas);
                // This value is neither trimmed nor validated, so it is sent even when empty.
                map.put("other_recommend_code",zhuce_et_yaoqing.getText().toString());
                VolleyNetWork httpHelper = new VolleyNetWork(this, handler1, Config.REGISTER, map);
                httpHelper.NetWorkPost();
            }
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message whose what is 400 takes the error-toast branch; any other what has msg.obj
            // parsed as JSON text.
            if (msg.what == 400) {
                Toast.makeText(RegisterActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    // Any "status" key, whatever its value, is treated as a failure reply and its
                    // msg is shown. Without it, getString("verify") throws if that key is missing,
                    // which skips time.start().
                    if (jsonObject.has("status")) {
                        Toast.makeText(RegisterActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    } else {
                        // 返回中须含 verify 字段
                        jsonObject.getString("verify");
                        //开始倒计时60秒
                        time.start();
                    }
                } catch (JSONException e) {
                    // Reached when the body is not JSON or lacks msg or verify; the countdown does
                    // not start and nothing is shown.
                    e.printStackTrace();
                }
            }

        }
    };

    //注册获取登录信息
    Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 400) {
                Toast.makeText(RegisterActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            } else {
                String res = msg.obj.toString();
                try {
                    JSONObject obj = new JSONObject(res);
                    // optInt gives 0 for a missing or non-numeric status, so only exactly 1 counts
                    // as success; other replies show msg, or an empty text if msg is absent.
                    if (obj.optInt("status") == 1) {
                        String user_id = obj.optString("user_id");
                        String key = obj.optString("key");
                        Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                        editor.putString("user_id", user_id);
                        editor.putString("key", key);
                        editor.putString("user_name", user_name);
                        // commit writes synchronously, so the stored login is on disk before
                        // finish().
                        editor.commit();
                        System.out.println("responseBody:"+"version:" + getVersions());
                        // getVersions returns null when the package lookup fails, and the version
                        // report is then skipped.
                        if (getVersions() != null && !"".equals(getVersions())) {
                            getRequet(user_id, getVersions());
                        }

                        // finish only schedules the close, so the alias registration below still
                        // runs.
                        finish();

                        // The alias joins user_id with CommonConstant.getUserUUID; result code 0
                        // is silent, any other code shows a toast.
                        JPushInterface.setAlias(RegisterActivity.this,user_id+CommonConstant.getUserUUID(RegisterActivity.this),new TagAliasCallback() {//极光推送
                            @Override
                            public void gotResult(int code, String alias, Set<String> tags) {
                                switch (code) {
                                    case 0:
                                        break;
                                    default:
                                        Toast.makeText(RegisterActivity.this,"网络异常，连接不到推送消息",Toast.LENGTH_SHORT).show();
                                        break;

                                }
                            }
                        });

                    } else {
                        Toast.makeText(RegisterActivity.this, obj.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }
    };

    //上报用户当前版本
    public void getRequet(final String user_id, String version) {

        // Posts uid and ver2; the response body is only printed and failures are ignored.
        RequestParams params = new RequestParams();
        params.add("uid", user_id);
        params.add("ver2", "" + version);
        HttpUtil.post("http://api.app-backend.example/index.php/System/check_user_ver", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                System.out.println("responseBody:" + new String(responseBody));

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });

    }

    // 得到当前版本号
    public String getVersions() {
        // 包管理器
        String versionname = null;
        // Any exception leaves versionname null, which callers treat as no version.
        try {
            PackageManager manager = this.getPackageManager();
            // 获取包的基本信息
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);

            versionname = info.versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionname;
    }

    /**
     * Inner (non-static) class so it can reach btn_yanzheng of the enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables the button once the countdown ends.
            btn_yanzheng.setText("重新验证");
            btn_yanzheng.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Clicks stay disabled on every tick; the label is whole seconds remaining, truncated,
            // so 42800 ms shows "42" with the suffix.
            btn_yanzheng.setClickable(false);
            btn_yanzheng.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
