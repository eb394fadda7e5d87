/*
 * Second registration step: shows a prompt containing the phone number, runs a resend countdown,
 * checks the typed code and moves on to password setup. onCreate binds the views and creates a
 * LoginPresenterImpl. It then reads the registration entity from the intent before anything that
 * uses it, because the prompt and the resend request both take the phone number from it. The
 * countdown keeps txtRegisterTiming unclickable until the presenter reports it finished. A click
 * after that requests a new code and restarts the countdown.
 */
package com.mirotor.antqueen.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.Presenter.LoginPresenter;
import com.mirotor.antqueen.Presenter.impl.LoginPresenterImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.ui.base.BaseActivity;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.login.entity.UserRegisterEntity;
import com.mirotor.antqueen.util.ResourceUtil;
import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Class Notes:验证手机号,获取验证码,校验验证码
 */
public class RegisterVerifyActivity extends BaseActivity implements ViewInter {

    @BindView(R.id.img_arrow_back)
    ImageView imgArrowBack;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.txt_register_prompt_verify)
    TextView txtRegisterPromptVerify;
    @BindView(R.id.edit_register_phone_verify)
    EditText editRegisterPhoneVerify;
    @BindView(R.id.txt_register_timing)
    TextView txtRegisterTiming;
    @BindView(R.id.btn_register_verify_next)
    Button btnRegisterVerifyNext;
    @BindView(R.id.lly_register_phone)
    LinearLayout llyRegisterPhone;
    @BindView(R.id.txt_register_phone)
    TextView txtRegisterPhone;

    LoginPresenter mLoginPresenter;
    UserRegisterEntity registerEntity;
    Bundle registerBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_verify);
        // Must follow setContentView, since binding looks up the views in the layout that was just
        // set.
        ButterKnife.bind(this);
        mLoginPresenter = new LoginPresenterImpl(this);

        // Order matters: getActivityIntent fills registerEntity, which setTxtRegisterPromptVerify
        // reads next.
        getActivityIntent();
        setToolbar();
        setTxtRegisterPromptVerify();
        reqVerifyCode();
        txtRegisterPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        txtRegisterPhone.getPaint().setAntiAlias(true);//抗锯齿
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The MobclickAgent onResume/onPause pair brackets the time this screen is in the
        // foreground.
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * 获取上一个页面传来的intent
     */
    private void getActivityIntent() {
        // Precondition: the caller put a Bundle under "bundle" that holds a "registerEntity"
        // parcelable. The same bundle is later forwarded to SettingPasswordAcitivity.
        registerBundle = getIntent().getBundleExtra("bundle");
        registerEntity=registerBundle.getParcelable("registerEntity");

    }

    /**
     * 设置toolbar
     */
    private void setToolbar() {
        txtToolbarTitle.setText(getResources().getString(R.string.register_toolbar_title));
        // The back arrow is wired here rather than in the binder, which binds this view as a field
        // only.
        imgArrowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterVerifyActivity.this.finish();
            }
        });
    }

    /**
     * 设置提示验证码的提示语
     */
    private void setTxtRegisterPromptVerify() {
        StringBuilder builder=new StringBuilder();
        // The prompt is the first resource string, then the phone number, then the second string,
        // joined with nothing in between.
        builder.append(ResourceUtil.getStringResource(this,R.string.register_prompt_verify_1))
                .append(registerEntity.getPhone())
                .append(ResourceUtil.getStringResource(this,R.string.register_prompt_verify_2));

        txtRegisterPromptVerify.setText(builder.toString());
    }

    /**
     * 开始验证码倒计时,结束前不可重新获取
     */
    private void reqVerifyCode() {
        // The view is made unclickable first so a tap cannot trigger a resend while the countdown
        // runs. Only onFinish turns it back on.
        txtRegisterTiming.setClickable(false);
        mLoginPresenter.verifyTiming(txtRegisterTiming, new LoginPresenterImpl.OnTimingListener() {
            @Override
            public void onTick(long millisUntilFinished, int percent) {

            }

            @Override
            public void onFinish() {
                txtRegisterTiming.setClickable(true);
            }
        });
    }


    /**
     * 获取输入的验证码
     *
     * @return
     */
    private String getVerifyCode() {
        return editRegisterPhoneVerify.getText().toString();
    }

    /**
     * 倒计时结束后,重新获取验证码
     *
     * @param view
     */
    @OnClick(R.id.txt_register_timing)
    public void reqVerifyCodeAgain(View view) {
        Logger.d("点击操作");
        // Requests a new code for the same phone, then locks the view and restarts the countdown
        // the same way reqVerifyCode does.
        mLoginPresenter.reqRegisterVerify(registerEntity.getPhone());
        txtRegisterTiming.setClickable(false);
        mLoginPresenter.verifyTiming(txtRegisterTiming, new LoginPresenterImpl.OnTimingListener() {
            @Override
            public void onTick(long millisUntilFinished, int percent) {

            }

            @Override
            public void onFinish() {
                txtRegisterTiming.setClickable(true);
            }
        });
    }

    /**
     * 点击下一步
     *
     * @param view
     */
    @OnClick(R.id.btn_register_verify_next)
    public void nextBtnOnClick(View view) {
        // Blank input (empty or whitespace only, per StringUtils.isNotBlank) gets the "enter code"
        // toast. Otherwise the input must equal registerEntity.getTrueVerifyCode() exactly. For
        // example, with expected "1234": a single space asks for input, "1243" shows the
        // wrong-code toast, and "1234" stores the code and opens the next screen.
        if (StringUtils.isNotBlank(getVerifyCode())){
            if (StringUtils.equals(getVerifyCode(),registerEntity.getTrueVerifyCode())){
                registerEntity.setVerifyCode(getVerifyCode());
                goToTheActivity(SettingPasswordAcitivity.class,registerBundle);
            }else {
                ToastUtil.getInstance().showShortToast(RegisterVerifyActivity.this,"验证码错误");
            }
        }else {
            ToastUtil.getInstance().showShortToast(RegisterVerifyActivity.this,"请输入验证码");
        }
    }

    /**
     * 注册验证码页面,拨打客服电话
     *
     * @param view
     */
    @OnClick(R.id.lly_register_phone)
    public void kefuPhoneOnClick(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(R.string.common_kefu_phone_call)));
        startActivity(intent);
    }


    /**
     * eventbus的订阅函数
     * @param httpEvent
     */
    @Subscribe
    public void receiveHttpEvent(HttpEvent httpEvent) {
    }
}
