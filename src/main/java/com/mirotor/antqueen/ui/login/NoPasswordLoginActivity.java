/*
 * A login screen that offers one-tap phone login through the JVerification SDK. onCreate sets the
 * layout, binds the views, creates the presenter and then runs init. init titles the toolbar,
 * hides the back arrow and attaches click handlers: the two agreement texts open WebActivity with
 * title, type and url extras, and the login button calls jiguang_login. jiguang_login styles the
 * SDK's authorization page and starts loginAuth, whose result is only logged.
 */
package com.mirotor.antqueen.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.mirotor.antqueen.Presenter.impl.LoginPresenterImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.ui.base.BaseActivity;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.WebActivity;

import org.greenrobot.eventbus.Subscribe;

public class NoPasswordLoginActivity extends BaseActivity implements ViewInter {

    @BindView(R.id.img_arrow_back)
    ImageView imgArrowBack;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.bt_jiguang_login)
    Button bt_jiguang_login;
    @BindView(R.id.txt_secret_agreement)
    TextView mTxtSecretAgreement;
    @BindView(R.id.txt_inquiry_agreement)
    TextView txt_inquiry_agreement;

    LoginPresenterImpl mLoginPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, and bind must run before init, because init
        // dereferences the bound views.
        setContentView(R.layout.activity_no_password_login);
        ButterKnife.bind(this);
        // The presenter receives this activity as its ViewInter, and getActivityContext returns
        // this activity as the Context.
        mLoginPresenter = new LoginPresenterImpl(this);
        init();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @OnClick(R.id.img_arrow_back)
    public void backArrowOnClick(View view) {
        // Reached through the binder's debounced click listener, although init hides this arrow.
        finish();
    }

    public void init() {
        txtToolbarTitle.setText("免密登录");
        // GONE also removes the arrow from the layout, so its back handler cannot be tapped on
        // this screen.
        imgArrowBack.setVisibility(View.GONE);

        //服务协议监听事件
        txt_inquiry_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Building the intent from the application context works because startActivity is
                // called on this activity, not on that context.
                Intent i = new Intent(getApplicationContext(), WebActivity.class);
                i.putExtra("web_title", "星河助手软件许可及服务协议");
                i.putExtra("type", 7);
                i.putExtra("url", "https://portal.example/webview/registeRagreement/");
                startActivity(i);
            }
        });
        mTxtSecretAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This intent passes its title under the key titles with type 10003, while the
                // agreement intent above uses web_title with type 7.
                Intent register = new Intent(NoPasswordLoginActivity.this, WebActivity.class);
                register.putExtra("type", 10003);
                register.putExtra("titles", "隐私政策");
                register.putExtra("url", "https://www.portal.example/webview/privacyAgreement/");
                startActivity(register);
            }
        });
        bt_jiguang_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap rebuilds the UI config and starts a new authorization.
                jiguang_login();
            }
        });

    }

    @Subscribe
    public void receiveHttpEvent(HttpEvent event) {
    }

    /**
     * 极光认证登录
     */
    public void jiguang_login() {
        //自定义授权View
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setNavColor(0xffffffff)
                .setNavText("免密登录")
                .setNavTextColor(0xff333333)
                .setNavReturnImgPath("nav_return_gray")
                //导航栏 返回按钮图片路径
                .setLogoWidth(70)  //logo宽，高
                .setLogoHeight(70)
                .setLogoHidden(false)
                .setNumberColor(0xff333333)//手机号码
                .setLogBtnText("")
                .setLogBtnTextColor(0xffffffff)//登录按钮文字颜色
                .setLogBtnImgPath("umcsdk_login_btn_bg")//登录按钮图片
                .setAppPrivacyOne("星河助手软件许可及服务协议", "https://api.sample-host.example/webview/deals")// 隐私条款和网址链接
                .setAppPrivacyColor(0xff666666, 0xffff4940) //隐私条款颜色
                .setUncheckedImgPath("umcsdk_uncheck_image")
                .setCheckedImgPath("umcsdk_check_image")
                .setSloganTextColor(0xff999999)
                .setLogoOffsetY(50)
                .setLogoImgPath("logo_cm")
                .setNumFieldOffsetY(170)
                .setSloganOffsetY(230)
                .setLogBtnOffsetY(254)
                .setPrivacyOffsetY(30)
                .build();
        // The custom UI built above must be registered before loginAuth so that the authorization
        // page opens with it.
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
        // loginAuth shows the SDK page from this activity and reports through onResult with a
        // code, a content string and the operator.
        JVerificationInterface.loginAuth(this, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                // Only code 6000 takes the first branch, which logs the operator, and any other
                // code logs content instead. Neither branch signs the user in or closes this
                // screen.
                if (code == 6000) {
                    Log.e("loginAuth", "code=" + code + " ,operator=" + operator);
                } else {
                    Log.e("loginAuth", "code=" + code + ", message=" + content);
                }
            }
        });
    }
}
