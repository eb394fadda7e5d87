/*
 * Drives the telecom login flow as a process-wide singleton LoginController. startAuth either
 * reuses the stored preLoginResult or runs preLogin, whose PreLoginResultListener launches
 * CtLoginActivity. login then exchanges a token, and LoginResultListener reports through
 * pendingCallback. pendingCallback, preLoginResult and loginInProgress are shared with those
 * listeners, so startAuth or preLogin must set pendingCallback before startLoginActivity, login or
 * finishWithCode use it.
 */
package cn.jiguang.verifysdk.unicom;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.ResultListener;
import cn.jiguang.verifysdk.CtLoginActivity;
import cn.jiguang.verifysdk.LoginPage;
import cn.jiguang.verifysdk.helper.CtSdkHelper;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.model.LoginCallback;
import cn.jiguang.verifysdk.model.LoginResult;
import cn.jiguang.verifysdk.util.VerifyLogger;

import java.lang.ref.WeakReference;

public class CtAuthImpl implements LoginController {
    private static volatile CtAuthImpl instance;

    /**
     * Held weakly so the singleton does not keep a closed login page alive; cancel and
     * clearActivity drop it.
     */
    private WeakReference<LoginPage> activityRef;

    private String logoPath;

    private CtAuth ctAuth;

    private CtSdkHelper preLoginManager;

    VerifyListener verifyListener;

    LoginResult preLoginResult;

    LoginCallback pendingCallback;

    boolean loginInProgress;

    /**
     * Bound to the main looper. login posts a delayed message here, and LoginResultListener
     * removes it once a result arrives.
     */
    Handler timeoutHandler = new MainLooperHandler(this, Looper.getMainLooper());

    private CtAuthImpl() {

    }

    /**
     * 拉起电信授权页
     */
    void startLoginActivity(Context context, String appId, String appSecret, LoginResult result) {
        // Any failure, including a null pendingCallback or result, is only logged, so the caller
        // gets no notification from this method.
        try {
            Intent i = new Intent();
            i.setClass(context, CtLoginActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("mobile", result.mobile);
            i.putExtra("operator", result.operator);
            i.putExtra("appId", appId);
            i.putExtra("accessCode", result.accessCode);
            i.putExtra("appSecret", appSecret);
            i.putExtra("autoFinish", pendingCallback.autoFinish);
            if (this.logoPath != null) {
                i.putExtra("logo", logoPath);
            }
            context.startActivity(i);
        } catch (Throwable e) {
            VerifyLogger.severe("JVerificationInterface", "CT startLoginActivity failed:" + e);
        }
    }

    /**
     * Double-checked lazy creation. If either SDK singleton throws, the error is logged and this
     * returns null until a later call succeeds.
     */
    public static CtAuthImpl getInstance() {
        if (instance == null) {
            synchronized (CtAuthImpl.class) {
                if (instance == null) {
                    try {
                        CtSdkHelper preLoginManager = CtSdkHelper.getInstance();
                        CtAuth ctAuth = CtAuth.getInstance();
                        CtAuthImpl impl = new CtAuthImpl();
                        impl.preLoginManager = preLoginManager;
                        impl.ctAuth = ctAuth;
                        instance = impl;
                    } catch (Throwable e) {
                        VerifyLogger.error("JVerificationInterface", "init ctcc sdk failed:" + e);
                    }
                }
            }
        }

        return instance;
    }

    @Override
    public void cancel() {
        // Does nothing when no page was set or it has been collected; otherwise it closes the page
        // and drops the reference.
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().close();
            clearActivity();
        }
    }

    @Override
    public void finishWithCode(int resultCode) {
        // Clears loginInProgress so the next startAuth runs a fresh preLogin. Codes 6002 and 6003
        // get a readable message, and every code stores a 6010 result in results.ctResult before
        // notifying.
        loginInProgress = false;
        if (pendingCallback != null) {
            if (resultCode == 6002) {
                pendingCallback.content = "用户取消登录";
            } else if (resultCode == 6003) {
                pendingCallback.content = "UI 资源加载异常";
            }

            pendingCallback.operator = "CT";

            preLoginResult = new LoginResult("CT");
            preLoginResult.setResult("CT", 6010, "用户取消登录", null);
            pendingCallback.results.ctResult = preLoginResult;
            pendingCallback.notifyResult(resultCode);
        }
    }


    public void getPreCode(Context context, String appId, String appSecret, LoginCallback callback) {
        LoginResult result = new LoginResult("CT");
        try {
            callback.results.ctResult = result;
            // Empty credentials end with code 2006 and notifyResult(3). A throw stores its text in
            // the result and also notifies 3.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
                result.code = 2006;
                result.message = "fetch config failed";
                callback.notifyResult(3);
                return;
            }

            VerifyLogger.debug("JVerificationInterface", "start ct getPreCode");
            preLoginManager.init(context, appId, appSecret);
            preLoginManager.getPreCode(new CtPreLoginCallback(this, result, callback));

        } catch (Throwable e) {
            VerifyLogger.error("JVerificationInterface", "ctcc getPreCode e:" + e);
            result.message = e.toString();
            callback.notifyResult(3);
        }
    }

    public void preLogin(Context context, String appId, String appSecret, final LoginCallback callback, ResultListener listener) {


        // A fresh result is installed and shared with the callback before any SDK call, so the
        // listener parses into the object the callback already holds.
        preLoginResult = new LoginResult("CT");
        callback.results.ctResult = preLoginResult;
        pendingCallback = callback;// 准备好回调

        ctAuth.init(context, appId, appSecret, new CtInitListener(this));

        VerifyLogger.info("JVerificationInterface", "CT start preGetPhoneInfo");

        CtSetting setting = new CtSetting(10 * 1000, 10 * 1000, 20 * 1000);
        ResultListener l = listener;
        // A null listener falls back to DefaultPreLoginListener.
        if (l == null) {
            l = new DefaultPreLoginListener(this, callback);
        }

        ctAuth.requestPreLogin(setting, l);
    }

    @Override
    public void setActivity(LoginPage loginPage) {
        this.activityRef = new WeakReference<>(loginPage);
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    /**
     * 登录请求接口
     * 请求 timeout 设置为 12s
     */
    public void login(String token, VerifyListener callback) {
        LoginResult result = new LoginResult("CT");
        pendingCallback.results.ctResult = result;
        CtSetting ctSetting = new CtSetting(6 * 1000, 6 * 1000, 12 * 1000);
        timeoutHandler.sendEmptyMessageDelayed(2005, 15000);
        verifyListener = callback;
        ctAuth.requestLogin(token, ctSetting, new LoginResultListener(this, result, callback));
    }

    @Override
    public void clearActivity() {
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }

    public void startAuth(Context context, String appId, String appSecret, final LoginCallback callback) {
        pendingCallback = callback;
        // When loginInProgress is set, the stored preLoginResult is reused: the timeout is
        // cancelled and the page opens unless the callback already finished. Otherwise preLogin
        // runs with a PreLoginResultListener that opens the page after parsing.
        if (loginInProgress) {
            callback.cancelTimeout(2005);
            if (callback.finished) {
                return;
            }

            startLoginActivity(context, appId, appSecret, preLoginResult);
        } else {
            PreLoginResultListener listener = new PreLoginResultListener(this, callback, context, appId, appSecret);
            preLogin(context, appId, appSecret, callback, listener);
        }
    }
}
