/*
 * Drives the Unicom login through the UniAuthHelper SDK from one lazily created instance.
 * fetchAccessCode gets a token in a single request. loginAuth instead runs fetchPhoneInfo, whose
 * LoginAuthListener stores a token and opens CtLoginActivity; fetchLoginToken later sends that
 * token and LoginTokenListener reports the result. The package-visible fields callback,
 * loginResult, loginToken, verifyListener and loggingIn are shared by these steps, and each step
 * overwrites them. onLoginError ends the page-driven flow with an error code, while dismiss and
 * release close or drop the page.
 */
package cn.jiguang.verifysdk.unicom;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jiguang.verifysdk.CtLoginActivity;
import cn.jiguang.verifysdk.LoginPage;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.data.LoginCallback;
import cn.jiguang.verifysdk.data.LoginResult;
import cn.jiguang.verifysdk.util.VerifyLogger;

import com.unicom.xiaowo.login.ResultListener;
import com.unicom.xiaowo.login.UniAuthHelper;

import java.lang.ref.WeakReference;

public class UnicomLoginManager implements LoginController {
    private Context context;
    /**
     * Held weakly so this long-lived instance does not keep a closed page reachable; release
     * clears it.
     */
    private WeakReference<LoginPage> loginPage;
    private UniAuthHelper authHelper;
    LoginCallback callback;
    LoginResult loginResult;
    String loginToken;
    private String logo;
    private static volatile UnicomLoginManager instance = null;
    VerifyListener verifyListener;
    /**
     * Cleared by LoginTokenListener and onLoginError. While true, loginAuth skips the phone-info
     * request and reopens the login activity directly.
     */
    boolean loggingIn;

    /**
     * Bound to the main looper; message 2005 is the login-token timeout that LoginTokenListener
     * removes.
     */
    Handler timeoutHandler = new LoginTimeoutHandler(this, Looper.getMainLooper());

    private UnicomLoginManager(Context context) {
        this.context = context;
    }

    /**
     * Uses double-checked locking on the volatile instance, and the context from the first
     * successful call is kept for all later ones. If UniAuthHelper.getInstance throws, the error
     * is logged and null is returned, and the next call tries again.
     */
    public static UnicomLoginManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UnicomLoginManager.class) {
                if (instance == null) {
                    try {
                        UniAuthHelper unicomInterface = UniAuthHelper.getInstance(context);
                        UnicomLoginManager unicomLoginManager = new UnicomLoginManager(context);
                        unicomLoginManager.authHelper = unicomInterface;
                        instance = unicomLoginManager;
                    } catch (Throwable e) {
                        VerifyLogger.warn("JVerificationInterface",
                                "init cucc sdk failed:" + e);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Sets FLAG_ACTIVITY_NEW_TASK so the activity can be started from a non-activity context.
     * Expects loginResult and callback to have been set by fetchPhoneInfo, since the mobile and
     * autoFinish values are read from them.
     */
    final void startLoginActivity(String appId, String appSecret) {
        try {
            Intent intent = new Intent();
            intent.setClass(this.context, CtLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("mobile", this.loginResult.mobile);
            intent.putExtra("operator", "CU");
            intent.putExtra("appId", appId);
            intent.putExtra("appSecret", appSecret);
            intent.putExtra("autoFinish", this.callback.autoFinish);
            if (this.logo != null) {
                intent.putExtra("logo", this.logo);
            }

            this.context.startActivity(intent);
        } catch (Throwable e) {
            VerifyLogger.error("JVerificationInterface",
                     "CU startLoginActivity failed:" + e);
        }
    }

    @Override
    public void dismiss() {
        // Closes and releases only while the page is still reachable; an unset or collected page
        // makes this a no-op.
        if (this.loginPage != null && this.loginPage.get() != null) {
            this.loginPage.get().close();
            release();
        }
    }

    @Override
    public void onLoginError(int code) {
        // loggingIn is reset before reporting, so a new loginAuth starts from fetchPhoneInfo.
        // Codes 6002 and 6003 get fixed messages, and any other code keeps the existing content. A
        // fresh LoginResult with code 6010 replaces the shared one and is attached to the report
        // before complete(code).
        loggingIn = false;
        if (this.callback != null) {
            if (code == 6002) {
                this.callback.content = "用户取消登录";
            } else if (code == 6003) {
                this.callback.content = "UI 资源加载异常";
            }

            this.callback.operator = "CU";
            loginResult = new LoginResult("CU");
            this.loginResult.setResult("CU", 6010, "用户取消登录", null);
            this.callback.report.operatorResult = this.loginResult;
            this.callback.complete(code);
        }
    }

    @Override
    public void setLoginPage(LoginPage page) {
        this.loginPage = new WeakReference<>(page);
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void fetchLoginToken(String appId, String appSecret, VerifyListener listener) {
        // Replaces the result filled by parsePhoneInfo; the token was already copied to
        // loginToken, so it is kept. Requires callback to be set beforehand.
        loginResult = new LoginResult("CU");
        this.callback.report.operatorResult = loginResult;
        // timeout for the login token request, removed when the result arrives
        timeoutHandler.sendEmptyMessageDelayed(2005,
                15000L);
        verifyListener = listener;
        this.authHelper.getLoginToken(appId, appSecret, loginToken, new LoginTokenListener(this));
    }

    public void fetchAccessCode(final String appId, final String appSecret, final LoginCallback callback) {
        // A local LoginResult, not the shared field, so this request leaves the loginResult of a
        // page-driven flow untouched.
        final LoginResult result = new LoginResult("CU");
        this.callback = callback;
        try {
            callback.report.operatorResult = result;
            // Missing credentials return early without calling the SDK: code 2006 on the result
            // and completion code 2.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
                result.code = 2006;
                result.message = "fetch config failed";
                callback.complete(2);
            } else {
                VerifyLogger.info("JVerificationInterface", "start cu getAccessCode");
                this.authHelper.getAccessCode(appId, appSecret,
                        new AccessCodeListener(this, result, callback));
            }
        } catch (Throwable e) {

            VerifyLogger.warn("JVerificationInterface",
                    "cucc getAccessCode e:" + e);
            callback.complete(2);
        }
    }

    public void fetchPhoneInfo(String appId, String appSecret, LoginCallback callback, ResultListener listener) {
        loginResult = new LoginResult("CU");
        this.callback = callback;
        callback.report.operatorResult = loginResult;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            loginResult.code = 2006;
            loginResult.message = "fetch config failed";
            callback.complete(6001);
        } else {
            VerifyLogger.info("JVerificationInterface", "CU start preGetPhoneInfo");
            // A caller-supplied listener, such as the LoginAuthListener from loginAuth, replaces
            // the default PhoneInfoListener.
            ResultListener preListener = listener;
            if (preListener == null) {
                preListener = new PhoneInfoListener(this, callback);
            }
            authHelper.getLoginPhone(appId, appSecret, preListener);
        }
    }

    @Override
    public void release() {
        if (this.loginPage != null) {
            this.loginPage.clear();
            this.loginPage = null;
        }
    }

    public void loginAuth(String appId, String appSecret, LoginCallback callback) {
        VerifyLogger.info("JVerificationInterface", "start cu loginAuth");
        this.callback = callback;
        // When a flow is already under way, no new phone-info request is made. The timeout is
        // cancelled, and unless the callback has already finished, the login activity is opened
        // again.
        if (this.loggingIn) {
            callback.cancelTimeout(2005);
            if (!callback.finished) {
                startLoginActivity(appId, appSecret);
            }
        } else {
            fetchPhoneInfo(appId, appSecret, callback, new LoginAuthListener(this, callback, appId, appSecret));
        }
    }
}
