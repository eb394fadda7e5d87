/*
 * Declares a verification-code login: requesting a code, timing the resend button, verifying the
 * login and a register-verification request.
 */
package com.mirotor.antqueen.Presenter;

import android.widget.TextView;

import com.mirotor.antqueen.Presenter.impl.LoginPresenterImpl;
import com.mirotor.antqueen.ui.common.dialog.MessageDialog;

public interface LoginPresenter {


    //倒计时
    void verifyTiming(TextView reSendBtn, LoginPresenterImpl.OnTimingListener onTimingListener);

    void userReqVerifyCode(String phone, TextView reSendBtn);

    //请求登录
    void userLoginVerify(String phone, String code);


    //动态设置验证提示
    void reqRegisterVerify(String phone);

    void userReqVerifyCode(String phone, final MessageDialog.ClickListernerInterface listerner);
}
