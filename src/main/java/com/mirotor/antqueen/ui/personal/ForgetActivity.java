/*
 * Lets a user reset their password by phone: one button requests a verification code, and another
 * submits the phone number, the code and the new password. The click listener routes each tap by
 * view id to YanZheng or ZhuCe, which check the inputs and then post a parameter map through
 * VolleyUtil. Requesting a code starts a 60-second CountDownTimer, kept in the timer field, that
 * locks the code button and shows the seconds left until it finishes or onDestroy cancels it. A
 * successful reset logs the account out locally, clears the push alias and customer-service user
 * info, closes the home screen and opens the login screen.
 */
package com.mirotor.antqueen.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.volley.VolleyError;
import com.qiyukf.unicorn.api.Unicorn;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.login.LoginActivity;
import com.mirotor.antqueen.ui.view.PhoneEditText;
import com.mirotor.antqueen.util.Commons;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/*
*修改密码
* 返回 title
* */
public class ForgetActivity extends Activity {

    ImageView title_img_left;
    PhoneEditText forget_et_user;
    EditText forget_et_yanzheng, forget_et_pas, forget_et_pastoo;
    Button forget_btn_ok;
    TextView forget_btn_yanzheng;

    private CountDownTimer timer;


    /**
     * One listener serves the back arrow, the code button and the confirm button, because onCreate
     * sets it on all three; a view with any other id falls through the switch and nothing happens.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            switch (v.getId()) {
                case R.id.title_img_left:

                    finish();
                    break;

                //验证码事件
                case R.id.forget_btn_yanzheng:

                    YanZheng();

                    break;
                //确定
                case R.id.forget_btn_ok:

                    ZhuCe();

                    break;
            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below so that Umeng analytics can record the session for
        // this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // timer stays null until the first code request, so the null check covers a user who never
        // tapped the code button; cancelling stops onTick from writing to the views of a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before setContentView, because Android rejects a window feature request
        // once the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_forget);

        // Reports the app start to the Umeng push agent each time this screen is created.
        PushAgent.getInstance(getApplicationContext()).onAppStart();

        title_img_left = (ImageView) findViewById(R.id.title_img_left);
        forget_et_user = (PhoneEditText) findViewById(R.id.forget_et_user);
        forget_et_yanzheng = (EditText) findViewById(R.id.forget_et_yanzheng);
        forget_et_pas = (EditText) findViewById(R.id.forget_et_pas);
        forget_et_pastoo = (EditText) findViewById(R.id.forget_et_pastoo);

        forget_btn_ok = (Button) findViewById(R.id.forget_btn_ok);
        forget_btn_yanzheng = (TextView) findViewById(R.id.forget_btn_yanzheng);
        forget_btn_ok.setOnClickListener(click);
        forget_btn_yanzheng.setOnClickListener(click);
        title_img_left.setOnClickListener(click);

        //倒计时
        time = new TimeCount(60000, 1000);
    }

    /**
     * Locks the code button so that a new code cannot be requested at once, and counts down 60
     * seconds in steps of 1000 ms. onTick turns millisUntilFinished into whole seconds by integer
     * division, so 59400 is shown as 重新获取(59). onFinish restores the 获取验证码 label and makes the
     * button clickable again. Each call replaces the timer field with a new timer, but the button
     * cannot be clicked while one is running.
     */
    private void timeUtil() {

        forget_btn_yanzheng.setClickable(false);


        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long maoStr = millisUntilFinished / 1000;

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("重新获取")
                        .append("(")
                        .append(maoStr)
                        .append(")");

                forget_btn_yanzheng.setText(stringBuilder);

            }

            @Override
            public void onFinish() {

                forget_btn_yanzheng.setText("获取验证码");
                forget_btn_yanzheng.setClickable(true);
            }
        };

        timer.start();
    }

    //提交新密码
    public void ZhuCe() {

        // The checks run in a fixed order, and only the first one that fails shows a toast: empty
        // phone, empty code, empty password, phone format via Commons.isMobile, empty
        // confirmation, and then a mismatch between the two passwords. Only when every check
        // passes are the phone, code and password put into the map; the confirmation field itself
        // is never sent.
        String user_name = forget_et_user.getPhoneText();
        String pas = forget_et_pas.getText().toString().trim();

        String yanzheng = forget_et_yanzheng.getText().toString().trim();
        String pastoo = forget_et_pastoo.getText().toString().trim();


        if (user_name == null || user_name.equals("")) {

            Toast.makeText(this, "请输入帐号", Toast.LENGTH_SHORT).show();

        } else if (yanzheng == null || yanzheng.equals("")) {

            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();

        } else if (pas == null || pas.equals("")) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();

        } else if (!Commons.isMobile(user_name)) {
            Toast.makeText(this, "手机格式不对", Toast.LENGTH_SHORT).show();

        } else if (pastoo == null || pastoo.equals("")) {

            Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show();

        } else if (!pastoo.equals(pas)) {

            Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
        } else
        {


            // These keys are the form parameter names that findPassWorld posts to the password
            // endpoint.
            Map<String, String> map = new HashMap<>();
            map.put("phone", user_name);
            map.put("verify", yanzheng);
            map.put("password", pas);
            findPassWorld(map);

        }

    }

    //验证码按钮

    public void YanZheng() {

        // Only the phone number is checked here: first for an empty value, then for its format.
        String user_name = forget_et_user.getPhoneText().trim();


        if (user_name == null || user_name.equals("")) {

            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();

        } else if (!Commons.isMobile(user_name)) {
            Toast.makeText(this, "手机格式不对", Toast.LENGTH_SHORT).show();
        } else
        {


            // The countdown starts before the request is sent. If the request fails, the button
            // still stays locked for the full 60 seconds.
            timeUtil();

            Map<String, String> map = new HashMap<>();
            map.put("phone", user_name);
            yanZhengCode(map);
        }

    }


    /**
     * Posts the phone number to the verification-code endpoint. A successful response body is
     * ignored, and only a failure is reported, as a network-error toast.
     */
    private void yanZhengCode(Map map) {


        //发送数据
        VolleyUtil.post(Config.POSSVERIFY)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {
                        

                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        Toast.makeText(ForgetActivity.this, "网络异常", Toast.LENGTH_SHORT).show();

                    }
                })
                .build()
                .addParamList(map)
                .start();


    }


    /**
     * Posts the phone, the code and the new password. The reply is read as JSON: status 1 means
     * the reset was accepted, and any other status shows the server's msg text as a toast. A body
     * that is not valid JSON only prints a stack trace, so the user sees nothing in that case.
     */
    private void findPassWorld(Map map) {

        //发送数据
        VolleyUtil.post(Config.FINDPASSWORD)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {

                        try {


                            JSONObject object = new JSONObject(s);

                            // 获取返回值
                            if (object.getInt("status") == 1) {
                                ToastUtil.getInstance().showShortToast(ForgetActivity.this, object.getString("msg"));
                                // Records an analytics event named MY_LOGIN_OUT_CLICK. The steps
                                // after it end the current login before the user is sent to log in
                                // again.
                                MobclickAgent.onEvent(ForgetActivity.this, "MY_LOGIN_OUT_CLICK");
                                //解除七鱼的合约
                                Unicorn.setUserInfo(null);
                                //在这里解除本地账户信息
                                CommonConstant.UserLogOut(ForgetActivity.this);


                                // Finishes the home screen through its static activity field, so
                                // that the old home screen does not stay behind LoginActivity in
                                // the back stack.
                                NewHomeActivity.activity.finish();

                                //消除Alias
                                JPushInterface.setAlias(ForgetActivity.this, "", new TagAliasCallback() {
                                    @Override
                                    public void gotResult(int i, String pStr, Set<String> set) {
                                        // Alias是否删除成功
                                    }
                                });

                                // LoginActivity is started before this screen finishes, so the
                                // user lands on the login form to sign in with the new password.
                                Intent intent = new Intent(ForgetActivity.this, LoginActivity.class);


                                startActivity(intent);
                                ForgetActivity.this.finish();


                            } else {

                                // The server's msg text explains the rejection; the fields keep
                                // their values so the user can correct them and submit again.
                                Toast.makeText(ForgetActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        Toast.makeText(ForgetActivity.this, "网络异常", Toast.LENGTH_SHORT).show();

                    }
                })
                .build()
                .addParamList(map)
                .start();


    }

    //继承 countDownTimer 类

    /**
     * 发送验证码倒计时
     */
    private TimeCount time;

    /**
     * A countdown whose onTick shows 重新获取(Ns) on the code button and whose onFinish shows 重新验证 and
     * makes the button clickable again. It disables the button again on every tick rather than
     * once at the start. onCreate builds an instance for 60000 ms in steps of 1000 ms.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            forget_btn_yanzheng.setText("重新验证");
            forget_btn_yanzheng.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            forget_btn_yanzheng.setClickable(false);
            forget_btn_yanzheng.setText("重新获取(" + millisUntilFinished / 1000 + "s)");

        }
    }

}
