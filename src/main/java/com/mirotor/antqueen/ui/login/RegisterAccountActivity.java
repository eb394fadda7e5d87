/*
 * Collects a phone number and SMS verification code, checks them, and hands them on to the
 * password-setting screen. Tapping the timing text asks the presenter to send a code and starts a
 * countdown on that text. The code arrives later as an EventBus message stored in yanzhengma. The
 * submit button is enabled only while both inputs hold text. On submit, the typed code is compared
 * with the stored one before moving on. Problems are shown in a centred popup that dims the window
 * until it is closed.
 */
package com.mirotor.antqueen.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.antqueen.Presenter.impl.LoginPresenterImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.manager.PhoneManager;
import com.mirotor.antqueen.ui.base.BaseActivity;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.login.entity.UserRegisterEntity;
import com.mirotor.antqueen.ui.view.PhoneEditText;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;

public class RegisterAccountActivity extends BaseActivity implements ViewInter {

    @BindView(R.id.img_arrow_back)
    ImageView imgArrowBack;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.prompt_title)
    TextView promptTitle;
    @BindView(R.id.edit_register_phone)
    PhoneEditText editRegisterPhone;
    @BindView(R.id.btn_get_verify)
    Button btnGetVerify;
    @BindView(R.id.activity_register_account)
    RelativeLayout activityRegisterAccount;
    @BindView(R.id.lly_register_phone)
    LinearLayout llyRegisterPhone;
    @BindView(R.id.txt_register_phone)
    TextView txtRegisterPhone;
    @BindView(R.id.txt_register_timing)
    TextView txtRegisterTiming;
    @BindView(R.id.edit_register_phone_verify)
    EditText edit_register_phone_verify;
    @BindView(R.id.txt_secret_agreement)
    TextView mTxtSecretAgreement;
    @BindView(R.id.txt_inquiry_agreement)
    TextView mTxtInquiryAgreement;

    LoginPresenterImpl mLoginPresenter;
    /**
     * Stays null until a code message arrives, and the submit check refuses to go on while it is
     * null.
     */
    String yanzhengma=null;//验证码
    UserRegisterEntity registerEntity = new UserRegisterEntity();//用户注册信息
    /**
     * Not read here; it is only passed through to the password-setting screen.
     */
    private int new_people;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or the lookups for the bound views fail.
        setContentView(R.layout.activity_register_account1);
        ButterKnife.bind(this);

        mLoginPresenter = new LoginPresenterImpl(this);
        // Falls back to 1 when the launching intent carries no such extra.
        new_people = getIntent().getIntExtra("new_people", 1);


        setToolBar();
        txtRegisterPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        txtRegisterPhone.getPaint().setAntiAlias(true);//抗锯齿
    }

    private void setToolBar() {
        txtToolbarTitle.setText("注 册");
        // Re-evaluated on each edit of the code field. The button is enabled only when both the
        // code and the phone fields are non-empty, and its background switches between two images
        // to show this. Until the first edit, the button keeps whatever state the layout gives it.
        edit_register_phone_verify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (edit_register_phone_verify.getText().toString().length() == 0||editRegisterPhone.getText().toString().length()==0) {
                    btnGetVerify.setBackgroundResource(R.mipmap.liji);
                    btnGetVerify.setEnabled(false);
                } else {
                    btnGetVerify.setBackgroundResource(R.mipmap.liji_1);
                    btnGetVerify.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        editRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any phone edit wipes the code field. That setText fires the watcher above, which
                // sees an empty code and disables the submit button. A code typed for an earlier
                // number cannot be submitted with a new one.
                edit_register_phone_verify.setText("");
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }



    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override public Context getActivityContext() {
        return this;
    }

    public String getPhoneNumber() {
        return editRegisterPhone.getPhoneText();
    }

    @OnClick(R.id.img_arrow_back) public void backArrowOnClick(View view) {
        finish();
    }

    /**
     * An invalid number gets a popup instead of a request. Otherwise the presenter sends the
     * request, and its answer returns asynchronously through receiveMessageEvent.
     */
    @OnClick(R.id.txt_register_timing) public void reqVerifyCodeAgain(View view) {
        if (!PhoneManager.checkPhoneNumberSimple(getPhoneNumber())) {//校验号码 格式是否正确
            pop_view(edit_register_phone_verify,"请输入正确的手机号");
        } else {
            mLoginPresenter.reqRegisterVerify(getPhoneNumber());

            // Blocks repeat requests until the presenter's countdown reports onFinish, which makes
            // the text clickable again.
            txtRegisterTiming.setClickable(false);
            mLoginPresenter.verifyTiming(txtRegisterTiming, new LoginPresenterImpl.OnTimingListener() {
                @Override public void onTick(long millisUntilFinished, int percent) {
                }

                @Override public void onFinish() {
                    txtRegisterTiming.setClickable(true);
                }
            });

        }
    }

    /**
     * Checks run in a fixed order: phone format, then a non-blank typed code, then that a code has
     * been received, then that the two match. For example, typed "123456" with a received "123456"
     * builds the entity and moves on. Typed "12345" gives the wrong-code popup. An empty field
     * gives the enter-code popup even if no code was ever requested.
     */
    @OnClick(R.id.btn_get_verify) public void registerBtnOnClick() {
        if (!PhoneManager.checkPhoneNumberSimple(getPhoneNumber())) {//校验号码 格式是否正确
            pop_view(edit_register_phone_verify,"请输入正确的手机号");
        }else if(StringUtils.isNotBlank(edit_register_phone_verify.getText().toString())){
            if ((yanzhengma!=null)){
                if(StringUtils.equals(edit_register_phone_verify.getText().toString(),yanzhengma)){
                    registerEntity.setVerifyCode(yanzhengma);
                    registerEntity.setPhone(getPhoneNumber());
                    //跳转到密码设置页面
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("registerEntity", registerEntity);
                    bundle.putInt("new_people",new_people);
                    goToTheActivity(SettingPasswordAcitivity.class,bundle);
                    // Closing this screen means Back from the password screen does not return to
                    // code entry.
                    finish();
                }else{
                    pop_view(edit_register_phone_verify,"验证码错误");
                }
            }else{
                pop_view(edit_register_phone_verify,"请获取验证码");
            }
        }else{
            pop_view(edit_register_phone_verify,"请输入验证码");
        }

    }
    @SuppressLint("MissingPermission")
    @OnClick(R.id.lly_register_phone) public void kefuPhoneOnClick(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + getResources().getString(R.string.common_kefu_phone_call)));
        startActivity(intent);
    }

    /**
     * Called by EventBus only while this activity is registered as a subscriber. Any other message
     * type is ignored, and each handled payload is cast to String.
     */
    @Subscribe public void receiveMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessageType()) {
            case 201://收到验证码
                yanzhengma = (String) messageEvent.getObj();
                break;
            case 204://收到错误提示
                String errorMessage = (String) messageEvent.getObj();
                ToastUtil.getInstance().showLongToast(RegisterAccountActivity.this,  errorMessage);
                break;
        }

    }
    /**
     * The view is only an anchor supplying the window token, because the popup is always centred
     * on screen. Its size is fixed at 270 by 104 dp, converted to pixels for the current density.
     */
    public void pop_view(View view, String text){

        View contentview=LayoutInflater.from(getContext()).inflate(R.layout.dialog_tishi_, null,false);
        int wit=UIUtil.dip2px(RegisterAccountActivity.this,270);//尺寸按dp换算
        int hei=UIUtil.dip2px(RegisterAccountActivity.this,104);

        final PopupWindow window = new PopupWindow(contentview,
                wit, hei,true);

        // The popup needs a background drawable for outside touches to dismiss it on older Android
        // versions; a transparent one keeps the look of the inflated layout.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
//设置触摸外部可关闭
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        setBackgroundAlpha(0.5f);

        TextView dialog_content = (TextView) contentview.findViewById(R.id.dialog_content);
        TextView dialog_queren = (TextView) contentview.findViewById(R.id.dialog_queren);

        dialog_content.setText(text);

        dialog_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Restores full opacity however the popup closes, whether from the confirm button or an
        // outside touch. Without this, the window would stay dimmed at 0.5.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });

        window.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
    /**
     * Changes the alpha of the whole activity window, not of one view, so it dims everything
     * behind the popup.
     */
    public  void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.txt_inquiry_agreement, R.id.txt_secret_agreement })
    public void onClick(View view) {
        Intent intent;
        // Both agreement links land here. Each opens WebActivity with the same type value, its own
        // title and its own page address.
        switch (view.getId()) {
            case R.id.txt_secret_agreement:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("type", 10003);
                intent.putExtra("titles", "隐私政策");
                intent.putExtra("url", "https://www.app.example/webview/privacyAgreement/");
                startActivity(intent);
                break;
            case R.id.txt_inquiry_agreement:
                  intent = new Intent(this, WebActivity.class);
                intent.putExtra("type", 10003);
                intent.putExtra("titles", "蚂蚁女王用户协议");
                intent.putExtra("url", "https://app.example/webview/registeRagreement/");
                startActivity(intent);
                break;

        }
    }

}
