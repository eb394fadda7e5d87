/*
 * Runs the screen where the user receives and enters a phone verification code. initView takes the
 * phone and invite code from the launching intent, shows the masked number, sets up a one-minute
 * countdown and requests the first code at once. A successful send starts the countdown, which
 * locks the resend text until it ends. Entering a full code enables the complete button, and
 * tapping it posts the phone, code and invite code for verification. On success the activity
 * closes and opens SetPwdActivity, carrying the returned bean.
 */
package com.mirotor.antqueen.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jaeger.library.StatusBarUtil;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.personal.entity.VerifyLoginBean;
import com.mirotor.antqueen.util.NumUtil;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.VerificationCodeView;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.base.BaseBean;
import com.mirotor.newAntQueen.util.JsonUtils;

/**
 *  手机号验证码获取
 */
public class GetVercodeActivity extends BaseActivity implements VerificationCodeView.OnVerificationCodeCompleteListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.verificationCodeView)
    VerificationCodeView mVerificationCodeView;
    @BindView(R.id.bt_complete)
    Button mBtComplete;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    private String mPhone;
    private String verify;
    private String inviteCode; //邀请码
    private TimeCount time;

    @Override
    public int getLayout() {
        return R.layout.activity_input_vercode;
    }

    @Override
    public void onConsumerCreate() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(GetVercodeActivity.this, getResources().getColor(R.color.color_ffffff),0);
        mPhone = getIntent().getStringExtra("phone");
        inviteCode = getIntent().getStringExtra("inviteCode");
        // Spaces are removed before masking, so "138 0000 0000" is masked as 13800000000; with no
        // phone the tip text keeps its layout value.
        if (!TextUtils.isEmpty(mPhone)){
            mTvTips.setText(String.format("已发送4位验证码至%s", NumUtil.hidePhoneNum(mPhone.replaceAll(" ",""))));
        }
        // The timer runs 60000 ms in total with a tick every 1000 ms; it is created here but only
        // started once the server confirms that a code was sent.
        time = new TimeCount(1000 * 60, 1000);
        mVerificationCodeView.setOnVerificationCodeCompleteListener(this);
        sendCode();
    }

    private void sendCode() {
         // The dialog opened here is stopped in both callbacks, including the path where the
         // response cannot be parsed.
         startProgressDialog();
         VolleyUtil.post(Config.GETVERIFY)
         .setCallBack(new CallBack() {
             @Override
             public void onSuccess(String response) {
                 stopProgressDialog();
                 // An unparsable response yields a null bean, which is ignored as in verifyLogin.
                 BaseBean baseBean = JsonUtils.jsonToBean(response, BaseBean.class);
                 if (baseBean == null) return;
                 // Only code 200 starts the countdown; any other code shows the server's message
                 // and leaves resending available.
                 if (baseBean.getCode() == 200) {
                     ToastUtil.showNorToast("验证码发送成功");
                     time.start();
                 } else {
                     ToastUtil.showNorToast(baseBean.getMsg());
                 }
             }

             @Override
             public void onFaild(VolleyError error) {
                 stopProgressDialog();
                 ToastUtil.showNorToast(getString(R.string.net_error));
             }
         }).build().addParam("phone", mPhone.replace(" ", "")).start();
    }

    @OnClick({R.id.iv_back, R.id.bt_complete,R.id.tv_get_code})
    @Override
    public void onClick(View v) {
        // One handler serves the three views wired in the binder; any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_complete:
                verifyLogin();
                break;
            case R.id.tv_get_code:
                sendCode();
                break;
        }
    }

    private void verifyLogin() {
        // No progress dialog is shown here; verify holds the last complete code from the input
        // view, and spaces are stripped from the phone as in sendCode.
        VolleyUtil.post(Config.VERIFYLOGIN)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            VerifyLoginBean verifyLoginBean = JsonUtils.jsonToBean(response, VerifyLoginBean.class);
                            if (verifyLoginBean != null) {
                                if (verifyLoginBean.getCode() == 200) {
                                    // The activity finishes before starting the next one, so going
                                    // back from SetPwdActivity does not return to this screen.
                                    finish();
                                    Intent intent = new Intent();
                                    // The phone without spaces is written into the returned data
                                    // before the bean goes into the intent under "bean".
                                    verifyLoginBean.getData().setPhone(mPhone.replace(" ", ""));
                                    intent.setClass(mContext, SetPwdActivity.class);
                                    intent.putExtra("bean", verifyLoginBean);
                                    startActivity(intent);
                                } else {
                                    ToastUtil.showNorToast(verifyLoginBean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or starting the next screen is only
                            // printed, and no toast is shown.
                            e.printStackTrace();
                        }
                    }

                    // Network failures show a toast; there is no dialog to stop.
                    @Override
                    public void onFaild(VolleyError error) {
                        ToastUtil.showNorToast(getString(R.string.net_error));
                    }
                }).build().addParam("phone", mPhone.replace(" ", ""))
                .addParam("verify", verify).addParam("inviteCode", inviteCode)
                .start();
    }

    @Override
    public void verificationCodeComplete(String verificationCode) {
        // The code is stored for verifyLogin; the button stays usable only while the entered code
        // is complete.
        verify = verificationCode;
        mBtComplete.setEnabled(true);
    }

    @Override
    public void verificationCodeIncomplete(String verificationCode) {
        // Editing away from a full code disables the button again, though verify keeps the earlier
        // value until the next complete entry.
        mBtComplete.setEnabled(false);
    }


    //倒计时
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // The null check skips updates once the field has been cleared, as the binder's unbind
            // does.
            if (mTvGetCode != null) {
                mTvGetCode.setTextColor(getResources().getColor(R.color.color_999999));
                mTvGetCode.setClickable(false);
                // Integer division drops the fraction, so 42500 ms left shows 重新获取(42).
                mTvGetCode.setText("重新获取(" + millisUntilFinished/1000 + ")");
            }
        }

        @Override
        public void onFinish() {
            if (mTvGetCode != null) {
                // When the minute ends, the text is reset, made clickable and recoloured so
                // another code can be requested.
                mTvGetCode.setText("重新获取");
                mTvGetCode.setClickable(true);
                mTvGetCode.setTextColor(getResources().getColor(R.color.color_ff602a));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled and dropped, so no further callbacks run.
        time.cancel();
        time = null;
    }
}
