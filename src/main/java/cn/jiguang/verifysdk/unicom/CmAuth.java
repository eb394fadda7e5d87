/*
 * Wraps the mobile-operator AuthnHelper as a process-wide singleton LoginController.
 * fetchTokenWithListener checks the app credentials and the network's operator type, then requests
 * phone info, and its listener reports through the LoginCallback. startAuth applies the logo,
 * theme and custom views to the helper. It then opens the authorization page at once when
 * tokenReady is set, or fetches phone info first and lets LoginAuthListener2 open it. cancel
 * answers a pending LoginAuth callback with a cancellation and closes the helper's activity.
 */
package cn.jiguang.verifysdk.unicom;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import cn.jiguang.verifysdk.LoginPage;
import cn.jiguang.verifysdk.api.VerifySDK;
import cn.jiguang.verifysdk.model.CustomView;
import cn.jiguang.verifysdk.model.LoginCallback;
import cn.jiguang.verifysdk.model.LoginResult;
import cn.jiguang.verifysdk.util.ResourceUtil;
import cn.jiguang.verifysdk.util.VerifyLogger;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 移动登录封装类
 */
public class CmAuth implements LoginController {

    /**
     * Captured by the first successful getInstance call; later calls with another context do not
     * replace it.
     */
    private static Context appContext;

    private static volatile CmAuth instance;

    AuthnHelper authHelper;

    private String logoPath;

    private LoginCallback pendingCallback;

    /**
     * Set to true by PhoneInfoListener after a successful phone-info request, which lets startAuth
     * skip the fetch. Nothing in this class resets it.
     */
    boolean tokenReady;

    private CmAuth() {

    }

    /**
     * Double-checked lazy creation guarded by the volatile instance. If AuthnHelper.getInstance
     * throws, the error is logged and null is returned, and a later call tries again, so callers
     * must handle null.
     */
    public static CmAuth getInstance(Context context) {
        if (instance == null) {
            synchronized (CmAuth.class) {
                if (instance == null) {
                    try {
                        AuthnHelper authHelper = AuthnHelper.getInstance(context);
                        CmAuth cmAuth = new CmAuth();
                        cmAuth.authHelper = authHelper;
                        appContext = context;
                        instance = cmAuth;
                    } catch (Throwable e) {
                        VerifyLogger.error("JVerificationInterface", "init cucc sdk failed:" + e);
                        return null;
                    }
                }
            }
        }

        return instance;
    }

    /**
     * 拉起授权页界面
     */
    final void loginAuth(String appId, String appSecret, final LoginCallback callback) {
        authHelper.loginAuth(appId, appSecret, new LoginAuthCallback(this, callback));
    }

    /**
     * 取消授权
     */
    @Override
    public void cancel() {
        // Only a pending LoginAuth request is answered: its result is marked 6010 and the callback
        // is notified with 6002. The helper's activity is closed in every case.
        if (pendingCallback != null && pendingCallback.requestType == LoginCallback.RequestType.LoginAuth) {
            pendingCallback.content = "用户取消登录";
            LoginResult cancelResult = new LoginResult("CM");
            cancelResult.setResult("CM", 6010, "用户取消登录", null);
            pendingCallback.results.cmResult = cancelResult;
            pendingCallback.notifyResult(6002);
        }

        authHelper.quitAuthActivity();
    }

    @Override
    public void finishWithCode(int resultCode) {

    }

    @Override
    public void setActivity(LoginPage loginPage) {

    }

    public void setLogoPath(String value) {
        logoPath = value;
    }

    public void fetchToken(final String appId, final String appSecret, final LoginCallback callback) {
        fetchTokenWithListener(appId, appSecret, callback, new MobileAuthListener(this, appId, appSecret, callback));
    }

    public void fetchTokenWithListener(final String appId, final String appSecret, final LoginCallback callback, final TokenListener l) {
        LoginResult result = new LoginResult("CM");
        try {
            callback.results.cmResult = result;
            // Missing credentials end here with code 2006 and notifyResult(1), before any helper
            // call.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
                result.code = 2006;
                result.message = "fetch config failed";
                callback.notifyResult(1);
                return;
            }

            JSONObject info = authHelper.getNetworkType(appContext);
            String operator = info.optString("operatorType");
            // An empty operatorType is let through; any value other than "1" stops the request
            // with code 1.
            if (!TextUtils.isEmpty(operator) && !operator.equals("1")) {
                VerifyLogger.warn("JVerificationInterface", "cmcc getToken end,current operator is not CM");
                result.code = 1;
                result.message = "current operator is not CM";
                callback.notifyResult(1);
                return;
            }


            VerifyLogger.info("JVerificationInterface", "CM start preGetPhoneInfo");
            // A null listener falls back to PhoneInfoListener, which only records the prefetch.
            // The request timeout passed is 12000 ms.
            TokenListener listener = l;
            if (listener == null) {
                listener = new PhoneInfoListener(this, result, callback);
            }
            authHelper.getPhoneInfo(appId, appSecret, 12000L, listener);

        } catch (Throwable e) {
            VerifyLogger.error("JVerificationInterface", "cmcc getToken e:" + e);
            callback.notifyResult(1);
        }
    }

    public void setDebugMode(boolean on) {
        if (authHelper != null) {
            AuthnHelper.setDebugMode(on);
        }
    }

    @Override
    public void clearActivity() {

    }

    /**
     * 拉取授权请求 token，并在回调里执行授权页拉起
     */
    public void startAuth(final String appId, final String appSecret, final LoginCallback callback) {

        pendingCallback = callback;
        authHelper.SMSAuthOn(false);
        // A configured logo is kept only if it resolves to a drawable; otherwise, or when none was
        // set, the default logo is used. If even that is empty, the timeout is cancelled and the
        // callback is notified with 6003.
        if (!TextUtils.isEmpty(logoPath)) {
            try {
                ResourceUtil.getDrawableId(appContext, logoPath);
            } catch (Resources.NotFoundException e) {
                logoPath = ResourceUtil.getDefaultLogo(appContext);
            }
        } else {
            logoPath = ResourceUtil.getDefaultLogo(appContext);
        }

        if (TextUtils.isEmpty(logoPath)) {
            callback.cancelTimeout(2005);
            callback.content = "UI 资源加载异常";
            callback.notifyResult(6003);
            return;
        }

        AuthThemeConfig config = VerifySDK.getInstance().getCustomUIConfig().getCmUIConfigBuilder()
                .setSwitchAccHidden(true)
                .setLogoImgPath(logoPath)
                .build();
        authHelper.setAuthThemeConfig(config);
        // 自定义 views 添加
        ArrayList<CustomView> views = VerifySDK.getInstance().getCustomUIConfig().getCustomViews();
        if (views != null) {
            for (int i = 0; i < views.size(); i++) {
                CustomView v = views.get(i);
                AuthRegisterViewConfig cfg = new AuthRegisterViewConfig.Builder()
                        .setRootViewId(0)
                        .setView(v.view)
                        .setCustomInterface(new CustomViewListener(this, v, callback))
                        .build();
                // Each view is registered under a tag built from its list index; for example, the
                // third view gets "jverify_custom_2". Views with closePage set get
                // "_umcskd_authority_finish" appended to that tag.
                String tag = "jverify_custom_" + i;
                if (v.closePage) {// 如果是关闭页相关
                    String key = tag + "_umcskd_authority_finish";
                    authHelper.addAuthRegistViewConfig(key, cfg);
                } else {
                    authHelper.addAuthRegistViewConfig(tag, cfg);
                }
            }
        }


        // With a prefetched result, the timeout is cancelled and loginAuth runs unless the
        // callback already finished. Otherwise phone info is fetched first, and LoginAuthListener2
        // opens the page.
        if (tokenReady) {
            callback.cancelTimeout(2005);
            if (!callback.finished) {
                LoginResult loginResult = new LoginResult("CM");
                callback.operator = "CM";
                callback.results.cmResult = loginResult;
                loginAuth(appId, appSecret, callback);
            }
        } else {
            TokenListener listener = new LoginAuthListener2(this, callback, appId, appSecret);
            fetchTokenWithListener(appId, appSecret, callback, listener);
        }
    }
}
