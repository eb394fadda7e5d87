/*
 * Drives phone-and-code login: it requests verification codes, submits the login and runs a
 * 60-second countdown on the resend control. Results go to the screen as EventBus events: 201 or
 * 204 for the register code request, 110 for the resend request, and 111 for a successful login.
 * Errors are shown as toasts. Every dialog, toast and resource lookup uses the context of the
 * ViewInter passed to the constructor. Confirming in the TextView overload of userReqVerifyCode
 * starts the countdown and then calls reqVerifyCode. verifyTiming runs the same countdown and also
 * forwards each tick to an OnTimingListener.
 */
package com.mirotor.antqueen.Presenter.impl;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.Presenter.LoginPresenter;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.UserLoginModel;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.dialog.MessageDialog;
import com.mirotor.antqueen.util.CountdownTimerUtil;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenterImpl implements LoginPresenter {
    /**
     * This view supplies the Activity context for every dialog, toast and string lookup here,
     * including callbacks that fire after a request completes.
     */
    private ViewInter mCurrView;

    public LoginPresenterImpl(ViewInter verifyLoginView){
        this.mCurrView = verifyLoginView;
    }


    /**
     * A reply that has a "status" key is treated as an error, and its "msg" is posted as
     * MessageEvent 204. Any other reply has its "verify" value posted as 201; for example,
     * {"verify":"1234"} posts 201 with "1234".
     */
    @Override
    public void reqRegisterVerify(String userPhone) {

        VolleyUtil.post(Config.VERIFY)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            Logger.d(s);
                            JSONObject object = new JSONObject(s);
                            if (object.has("status")) {
                                String msg = object.getString("msg");
                                EventBus.getDefault().post(new MessageEvent<String>(204, msg));
                            } else {
                                // If the reply has neither "status" nor "verify", getString throws
                                // and the catch shows the fixed failure toast.
                                String verify = object.getString("verify");
                                EventBus.getDefault().post(new MessageEvent<String>(201, verify));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.getInstance().showShortToast(mCurrView.getActivityContext(), "请求验证码失败");
                        }

                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        ToastUtil.getInstance().showShortToast(mCurrView.getActivityContext(), "请求验证码失败");
                    }
                })
                .build()
                .addParam("phone", userPhone)
                .start();
    }


    /**
     * Shows a non-cancellable animated spinner, then posts the phone, the code and the device
     * UUID. A reply with status 1 is mapped onto UserLoginModel, posted as HttpEvent 111, and
     * followed by a success toast.
     */
    @Override
    public void userLoginVerify(String phone, String verfiyString) {
        final ProgressDialog progressDialog = new ProgressDialog(mCurrView.getActivityContext());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminateDrawable(mCurrView.getActivityContext().getResources()
                .getDrawable(R.drawable.animation));
        progressDialog.setMessage("登录中，请稍后...");
        progressDialog.show();
        VolleyUtil.post(Config.VERIFY_LOGIN)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {
                        Logger.d(s);
                        Log.d("LoginPresenterImpl","=========验证码登录===================="+s);
                        try {
                            JSONObject obj = new JSONObject(s);
                            // optInt gives 0 when status is missing, so such a reply goes to the
                            // else branch. If "msg" is also absent there, getString throws and the
                            // exception is only logged, so no toast appears.
                            if (obj.optInt("status") == 1) {

                                Gson gson = new Gson();
                                UserLoginModel infoModel = gson.fromJson(s, UserLoginModel.class);
                                EventBus.getDefault().post(new HttpEvent<UserLoginModel>(infoModel, 111));
                                ToastUtil.getInstance().showShortToast(mCurrView.getActivityContext(), "登录成功");
                            } else {
                                String message = obj.getString("msg");
                                ToastUtil.getInstance().showShortToast(mCurrView.getActivityContext(), message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // Dismiss runs in finally, so the non-cancellable spinner closes
                            // whatever the reply holds.
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        // The network failure path closes the spinner itself, because the finally
                        // block only covers onSuccess.
                        ToastUtil.getInstance().showShortToast(mCurrView.getActivityContext(), "登录失败");
                        progressDialog.dismiss();
                    }
                })
                .build()
                .addParam("phone", phone)
                .addParam("verify", verfiyString)
                .addParam("device_id", CommonConstant.getUserUUID(mCurrView.getActivityContext()))
                .start();
    }


    /**
     * Only shows the confirmation dialog with the phone number. No request is sent here; confirm
     * and cancel do whatever the caller's listener does.
     */
    @Override
    public void userReqVerifyCode(String phone, MessageDialog.ClickListernerInterface messageListener) {
        Logger.d(phone);
        //弹出发送信息的提示框
        MessageDialog.Builder bialogBuilder = new MessageDialog.Builder();
        MessageDialog dialog = bialogBuilder.with(mCurrView.getActivityContext()).setMessageContent(phone).build();
        dialog.show();
        dialog.setClickListener(messageListener);
    }


    @Override
    public void userReqVerifyCode(final String phone, final TextView getVerifyBtn) {
        //弹出发送信息的提示框
        MessageDialog.Builder bialogBuilder = new MessageDialog.Builder();
        final MessageDialog dialog = bialogBuilder.with(mCurrView.getActivityContext()).setMessageContent(phone).build();
        dialog.show();

        dialog.setClickListener(new MessageDialog.ClickListernerInterface() {

            @Override
            public void doConfirm() {
                // The control is greyed and locked until onFinish restores the red colour and
                // clickability.
                getVerifyBtn.setClickable(false);//设置控件不可触摸
                getVerifyBtn.setTextColor(Color.rgb(153, 153, 153));
                //封装的计时器,返回一个Utils实例
                CountdownTimerUtil timer = new CountdownTimerUtil(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished,int percent) {
                        long l = millisUntilFinished / 1000;
                        String timingText = mCurrView.getActivityContext().getResources().getString(R.string.register_txt_timing) + "(" + l + "s)";
                        getVerifyBtn.setText(timingText);
                    }

                    @Override
                    public void onFinish() {
                        getVerifyBtn.setText(mCurrView.getActivityContext().getResources().getString(R.string.login_btn_get_verify));
                        getVerifyBtn.setClickable(true);
                        getVerifyBtn.setTextColor(Color.rgb(211, 41, 32));
                    }
                };
                timer.start();

                // The countdown starts before the request, so the control stays locked for the
                // full minute whatever the request returns.
                reqVerifyCode(phone);
                dialog.dismiss();
            }

            @Override
            public void doCancle() {
                // Cancel only resets the text, because the colour and clickability were not
                // changed on this path.
                getVerifyBtn.setText(mCurrView.getActivityContext().getResources().getString(R.string.login_btn_get_verify));
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts the phone. A non-blank "verify" in the reply is posted as HttpEvent 110. A blank value
     * does nothing, and a parse or network error is only logged.
     */
    private void reqVerifyCode(String phone) {


        Logger.d(phone);
        VolleyUtil.post(Config.POSSVERIFY)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            Logger.d(s);
                            JSONObject object = new JSONObject(s);
                            String verifyCode = object.getString("verify");
                            if (StringUtils.isNotBlank(verifyCode)) {
                                EventBus.getDefault().post(new HttpEvent<String>(verifyCode, 110));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        Log.e("aaaaaaaaaaa", "onFaild: " + volleyError.toString());
                    }
                })
                .build()
                .addParam("phone", phone)
                .start();
    }

    /**
     * 验证码倒计时
     */
    @Override
    public void verifyTiming(final TextView getVerifyBtn, final OnTimingListener onTimingListener) {
        getVerifyBtn.setClickable(false);//设置控件不可触摸
        getVerifyBtn.setTextColor(Color.rgb(153, 153, 153));
        //封装的计时器,返回一个Utils实例
        CountdownTimerUtil timer = new CountdownTimerUtil(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished,int percent) {
                // The text here ends in "(59)" without the "s" used by the other countdown.
                long l = millisUntilFinished / 1000;
                StringBuilder timingBuilder = new StringBuilder();
                timingBuilder.append(mCurrView.getActivityContext().getResources().getString(R.string.register_txt_timing)).append("(").append(l).append(")");
                getVerifyBtn.setText(timingBuilder.toString());

                // percent is passed on exactly as CountdownTimerUtil supplies it.
                onTimingListener.onTick(l,percent);
            }

            @Override
            public void onFinish() {
                getVerifyBtn.setText(mCurrView.getActivityContext().getResources().getString(R.string.login_btn_get_verify));
                getVerifyBtn.setClickable(true);
                getVerifyBtn.setTextColor(Color.rgb(211, 41, 32));
                onTimingListener.onFinish();
            }
        };
        timer.start();
    }

    /**
     * Posts the token, the operator as "carrier" and the fixed systemType "a". The reply is only
     * logged and parsed; no event or toast follows.
     */
    private void jiguang_login(String token,String operator) {
        VolleyUtil.post(Config.JIGUANG_LOGIN)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            Logger.d(s);
                            JSONObject jsonObject=new JSONObject(s);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {

                    }
                })
                .build()
                .addParam("token",token)
                .addParam("carrier",operator)
                .addParam("systemType","a")
                .start();
    }

    /**
     * Callback for verifyTiming. onTick receives whole seconds left and the timer's percent.
     * onFinish runs after the control has been re-enabled and recoloured.
     */
    public interface OnTimingListener {
        void onTick(long l, int percent);
        void onFinish();
    }

}
