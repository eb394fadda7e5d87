/*
 * Checks whether a usable session is stored. When it is not, it runs carrier one-tap login through
 * the JVerification SDK, and falls back to the login or registration screen. isLogin checks five
 * stored session values; if any is empty, it calls one of the two jiguang_login flows, which show
 * a loading dialog, set up the auth page and call loginAuth. An accepted one-tap token goes to
 * jiguang_login(String, ...), whose code-200 reply feeds setUserLoginInfo. That method stores the
 * session, registers push aliases and support-chat user info, fires the profile and version
 * requests, and posts a MessageEvent. isLogin returns false as soon as it has started a flow, so a
 * completed login is signalled only by that event.
 */
package com.mirotor.antqueen.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.mirotor.antqueen.Utility;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.YiJianLoginBean;
import com.mirotor.antqueen.model.httpdata.UserDetailInfoModel;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.login.LoginActivity;
import com.mirotor.antqueen.ui.login.RegistActivity;
import com.mirotor.newAntQueen.bean.UserDetailInfoBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.mirotor.newAntQueen.util.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.Calendar;
import java.util.Set;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IsLoginUtils {

    /**
     * Returns true only when the token, user id, parent, parent type and is_show_price are all
     * non-empty. StringUtils.isEmpty treats both null and "" as empty, so a missing preference
     * counts as logged out. Otherwise it starts the one-tap flow with from=1, which makes
     * setUserLoginInfo post event 206 on success, and returns false at once.
     */
    public static boolean isLogin(Context context) {
        boolean flag = true;
        String user_id = context.getSharedPreferences("userinfo",
                Context.MODE_PRIVATE).getString("user_id", null);
        CommonConstant.getUserKey(context);
        String user_parent = CommonConstant.getUserParent(context);
        String type = CommonConstant.getUserParentType(context);
        String user_token = CommonConstant.getUserToken(context);
        String is_show_price = CommonConstant.getUserIsShowPrice(context);

        // A single empty value is enough to fail the check, so a session that is only partly
        // written also counts as logged out.
        if (org.apache.commons.lang3.StringUtils.isEmpty(user_token)
                || org.apache.commons.lang3.StringUtils.isEmpty(user_id)
                || org.apache.commons.lang3.StringUtils.isEmpty(user_parent)
                || org.apache.commons.lang3.StringUtils.isEmpty(type)
                || org.apache.commons.lang3.StringUtils.isEmpty(is_show_price)) {
            jiguang_login(context,1);
            flag = false;
        }
        return flag;
    }

    /**
     * Runs the same five-value check as isLogin(Context), but a failed check starts
     * jiguang_login_xinren with from_yaoqing passed through unchanged. A caller passing 0 gets
     * event 207 on success, and any other value gets 206.
     */
    public static boolean isLogin(Context context,int from_yaoqing) {
        boolean flag = false;
        String user_id = context.getSharedPreferences("userinfo",
                Context.MODE_PRIVATE).getString("user_id", null);
        CommonConstant.getUserKey(context);
        String user_parent = CommonConstant.getUserParent(context);
        String type = CommonConstant.getUserParentType(context);
        String user_token = CommonConstant.getUserToken(context);
        String is_show_price = CommonConstant.getUserIsShowPrice(context);

        if (org.apache.commons.lang3.StringUtils.isEmpty(user_token)
                || org.apache.commons.lang3.StringUtils.isEmpty(user_id)
                || org.apache.commons.lang3.StringUtils.isEmpty(user_parent)
                || org.apache.commons.lang3.StringUtils.isEmpty(type)
                || org.apache.commons.lang3.StringUtils.isEmpty(is_show_price)) {
            jiguang_login_xinren(context,from_yaoqing);
            flag = false;
        }else{
            flag = true;
        }
        return flag;
    }

    /**
     * Shows a loading dialog, then uses one-tap login when checkVerifyEnable reports it available;
     * otherwise it closes the dialog and opens LoginActivity. from_yaoqings is carried unchanged
     * to the server login, so setUserLoginInfo can choose which event to post.
     */
    public static void jiguang_login(Context context,int from_yaoqings){
        LoadingDialog loadingDialog1 = new LoadingDialog(context);
        loadingDialog1.show();


        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(context);
        if (verifyEnable == true) {

            // Text link placed on the auth page that lets the user leave one-tap login and go to
            // LoginActivity.
            TextView mBtn = new TextView(context);

            mBtn.setText("切换账号");
            mBtn.setTextColor(0xFFFF773A);
            mBtn.setTextSize(15);

            RelativeLayout.LayoutParams mLayoutParams1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Margins are converted from dp through dp2Pix, e.g. 45dp at density 2.0 gives 90px
            // and 311dp gives 622px, so the link sits at the same place on screens of different
            // density.
            mLayoutParams1.rightMargin = dp2Pix(context, 45);
            mLayoutParams1.topMargin = dp2Pix(context, 311);
            mBtn.setLayoutParams(mLayoutParams1);

            // Full-width line one pixel high, pinned to the top of the auth page by
            // ALIGN_PARENT_TOP; its click callback does nothing.
            View view = new View(context);

            view.setBackgroundColor(0xFFE5E5E5);
            RelativeLayout.LayoutParams mLayoutParams2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, 1);
            mLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            view.setLayoutParams(mLayoutParams2);

            // Styles the auth page: navigation bar, logo, number field, slogan, login button and
            // privacy line each sit at a fixed vertical offset, and the privacy line carries one
            // agreement link.
            JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                    .setNavColor(android.graphics.Color.WHITE)
                    .setNavText("免密登录")
                    .setNavTextColor(0xFF333333)
                    .setNavReturnImgPath("nav_return_gray")
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(false)
                    .setNumberColor(0xFF333333)
                    .setLogBtnText("")
                    .setLogBtnTextColor(android.graphics.Color.WHITE)
                    .setLogBtnImgPath("umcsdk_login_btn_bg")
                    .setAppPrivacyOne("蚂蚁女王软件许可及服务协议", "https://api.company.example/webview/deals")
                    .setAppPrivacyColor(0xFF666666,
                            0xFFFF4940)
                    .setUncheckedImgPath("umcsdk_uncheck_image")
                    .setCheckedImgPath("umcsdk_check_image")
                    .setSloganTextColor(0xFF999999)
                    .setLogoOffsetY(50)
                    .setLogoImgPath("logo_cm")
                    .setNumFieldOffsetY(170)
                    .setSloganOffsetY(230)
                    .setLogBtnOffsetY(254)
                    .setPrivacyOffsetY(30)

                    .addCustomView(mBtn, true, new JVerifyUIClickCallback() {

                        @Override
                        public void onClicked(Context context, View view) {
                            // Switching accounts closes the loading dialog here, because onResult
                            // may not have run yet, then logs an analytics event and opens
                            // LoginActivity.
                            loadingDialog1.dismiss();
                            MobclickAgent.onEvent(context, "MIAN_MI_DENG_LU_QIE_HUAN");
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            context.startActivity(intent);
                        }
                    })
                    .addCustomView(view, false, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                        }
                    })
                    .build();
            // The config is set before loginAuth so the auth page opens with this layout and these
            // custom views.
            JVerificationInterface.setCustomUIWithConfig(uiConfig);
            JVerificationInterface.loginAuth(context, new VerifyListener() {
                // Closes the loading dialog for every result code. Code 6000 logs an analytics
                // event and sends content, as the token, to the server login; 6002 takes no
                // action; any other code opens LoginActivity.
                @Override
                public void onResult(final int code, final String content, final String operator) {
                    final String token1 = content;
                    Log.d("loginAuth", "code=" + code + " ,operator="+operator);
                    Log.d("CommonConstant", CommonConstant.getUserUUID(context));
                    loadingDialog1.dismiss();
                    if (6000 == code) {
                        MobclickAgent.onEvent(context, "MIAN_MI_DENG_LU_YI_JIAN_DENG_LU");
                        // The caller's from value travels on unchanged, so the final event is 206
                        // or 207 according to what isLogin passed in.
                        jiguang_login(token1,operator,context,from_yaoqings);
                    } else if (6002 == code) {

                    } else {
                        Intent intent =new Intent();
                        intent.setClass(context,LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            // Without one-tap support the dialog is closed before navigating, so it does not
            // remain over the next screen.
            loadingDialog1.dismiss();
            Intent intent =new Intent();
            intent.setClass(context,LoginActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Variant of jiguang_login whose auth page has only the divider line and no switch-account
     * link. It logs no analytics event on success, and every fallback, whether one-tap is
     * unavailable or the result is other than 6000 or 6002, opens RegistActivity.
     */
    public static void jiguang_login_xinren(Context context,int from_yaoqings){
        LoadingDialog loadingDialog1 = new LoadingDialog(context);
        loadingDialog1.show();


        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(context);
        if (verifyEnable == true) {

            TextView mBtn = new TextView(context);

            mBtn.setText("切换账号");
            mBtn.setTextColor(0xFFFF773A);
            mBtn.setTextSize(15);

            RelativeLayout.LayoutParams mLayoutParams1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mLayoutParams1.rightMargin = dp2Pix(context, 45);
            mLayoutParams1.topMargin = dp2Pix(context, 311);
            mBtn.setLayoutParams(mLayoutParams1);

            View view = new View(context);

            view.setBackgroundColor(0xFFE5E5E5);
            RelativeLayout.LayoutParams mLayoutParams2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, 1);
            mLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            view.setLayoutParams(mLayoutParams2);

            JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                    .setNavColor(android.graphics.Color.WHITE)
                    .setNavText("免密登录")
                    .setNavTextColor(0xFF333333)
                    .setNavReturnImgPath("nav_return_gray")
                    .setLogoWidth(70)
                    .setLogoHeight(70)
                    .setLogoHidden(false)
                    .setNumberColor(0xFF333333)
                    .setLogBtnText("")
                    .setLogBtnTextColor(android.graphics.Color.WHITE)
                    .setLogBtnImgPath("umcsdk_login_btn_bg")
                    .setAppPrivacyOne("蚂蚁女王软件许可及服务协议", "https://api.company.example/webview/deals")
                    .setAppPrivacyColor(0xFF666666,
                            0xFFFF4940)
                    .setUncheckedImgPath("umcsdk_uncheck_image")
                    .setCheckedImgPath("umcsdk_check_image")
                    .setSloganTextColor(0xFF999999)
                    .setLogoOffsetY(50)
                    .setLogoImgPath("logo_cm")
                    .setNumFieldOffsetY(170)
                    .setSloganOffsetY(230)
                    .setLogBtnOffsetY(254)
                    .setPrivacyOffsetY(30)

                    .addCustomView(view, false, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                        }
                    })
                    .build();
            JVerificationInterface.setCustomUIWithConfig(uiConfig);
            JVerificationInterface.loginAuth(context, new VerifyListener() {
                // Handles result codes as jiguang_login does, except that failures lead to
                // RegistActivity instead of LoginActivity.
                @Override
                public void onResult(final int code, final String content, final String operator) {
                    final String token1 = content;
                    Log.d("loginAuth", "code=" + code + " ,operator="+operator);
                    Log.d("CommonConstant", CommonConstant.getUserUUID(context));
                    loadingDialog1.dismiss();
                    if (6000 == code) {
                        jiguang_login(token1,operator,context,from_yaoqings);
                    } else if (6002 == code) {

                    } else {
                        Intent intent =new Intent();
                        intent.setClass(context,RegistActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            loadingDialog1.dismiss();
            Intent intent =new Intent();
            intent.setClass(context,RegistActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Returns the user_id stored in the userinfo preferences, or null when none has been saved.
     */
    public static String  userId(Context context){
        String user_id = context.getSharedPreferences("userinfo",
                Context.MODE_PRIVATE).getString("user_id", null);
        return user_id;
    }
    /**
     * Joins the stored key (empty when absent), the current calendar year in decimal and the user
     * id, then passes the result to Commons.string2MD5; e.g. key "k" and user "15" give "k" + year
     * + "15". The year comes from the device clock, so the output changes when the year changes.
     * With no user id stored, string concatenation inserts the text "null".
     */
    public static String token(Context context) {
        SharedPreferences sp_userInfo = context.getSharedPreferences("userinfo",
                Context.MODE_PRIVATE);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        return Commons.string2MD5(sp_userInfo.getString("key", "") + year
                + userId(context));
    }
    /**
     * Multiplies dp by display density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel: 45dp at density 1.5 is 67.5, plus 0.5 is 68. If reading the
     * density throws, the dp value is returned truncated.
     */
    public static int dp2Pix(Context context, float dp) {
        try {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dp * density + 0.5f);
        } catch (Exception e) {
            return (int) dp;
        }
    }

    /**
     * Sends the one-tap token to the login endpoint along with systemType "1", the version banner
     * and the device UUID as device_id; the reply drives setUserLoginInfo or an error toast.
     */
    public static void jiguang_login(String token,String carrier,Context context,int from){
        VolleyUtil.post(Config.JIGUANG_LOGIN)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {
                        Log.d("loginAuth", s);
                        Gson gson = new Gson();
                        YiJianLoginBean infoModel = gson.fromJson(s,YiJianLoginBean.class);
                        try {
                            JSONObject obj = new JSONObject(s);
                            // Success is judged by code 200 in the Gson bean; any other code shows
                            // the reply's msg as a toast. A reply without msg throws
                            // JSONException, which is only printed, so no toast appears.
                            if (infoModel.getCode() == 200) {

                                setUserLoginInfo(context,infoModel,from);
                                ToastUtil.getInstance().showShortToast(context, "登录成功");
                            } else {
                                String message = obj.getString("msg");
                                ToastUtil.getInstance().showShortToast(context, message);
                            }

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        // A network failure is only logged; there is no toast, no navigation and
                        // no event.
                        Log.d("loginAuth", volleyError.toString());
                    }
                })
                .build()
                .addParam("token", token)
                .addParam("systemType","1")
                .addParam("version", Utility.GetVersionBanner(context))
                .addParam("device_id",CommonConstant.getUserUUID(context))
                .start();
    }

    /**
     * Stores the session from a code-200 one-tap reply and notifies the app. Every value is read
     * from infoModel.getData(), so the reply must carry a data object; from picks the final event,
     * 207 for 0 and 206 otherwise.
     */
    public static void setUserLoginInfo(Context context,YiJianLoginBean infoModel,int from){
        YiJianLoginBean userLoginModel = infoModel;
        YiJianLoginBean.DataBean userData = infoModel.getData();

        // The profile request gets the token straight from the reply, because setUserChange has
        // not stored it yet at this point.
        getUserInfoDetail(userLoginModel.getData().getUser_token(),context);
        try {
            // The Umeng push alias is the user id with alias type "SINA_WEIBO". Any exception is
            // printed and skipped so the rest of the login still runs.
            PushAgent.getInstance(context).setAlias("" + userData.getId(),
                    "SINA_WEIBO");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String user_token = infoModel.getData().getUser_token();

        Log.d("VerifyLoginActivity",""+userData.getId());
        Log.d("VerifyLoginActivity",""+userData.getPid());
        Log.d("VerifyLoginActivity",""+userData.getType());
        Log.d("VerifyLoginActivity",userData.getPhone());
        // Writes the session fields that isLogin checks. is_show_price is not part of this call;
        // it arrives later from personCenterData, which reads the token stored here.
        CommonConstant.setUserChange("", "" + user_token,
                "" + userData.getId(), infoModel.getData().getKey(),
                "" + userData.getPid(), ""
                        + userData.getType(), userData.getPhone(),context);
        // Must stay after setUserChange, because personCenterData sends
        // CommonConstant.getUserToken; called earlier, it would send whatever token was stored
        // before this login.
        personCenterData(""+userData.getId(),context);
        // 持久化数据
        if (getVersions(context)!=null&&!"".equals(getVersions(context))) {
            // Sent only when getVersions returns a non-null, non-empty versionName; getVersions is
            // called again to build the request.
            getRequet(""+userData.getId(), getVersions(context));
        }

        YSFUserInfo userInfo = new YSFUserInfo();
        // The support-chat user id is read back through userId from the userinfo preferences, not
        // taken from userData.
        userInfo.userId = userId(context);

        // data becomes a JSON array string with one entry, e.g.
        // [{"key":"mobile_phone","value":<phone>}]. If building the entry throws, the array stays
        // empty and data is "[]".
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("key", "mobile_phone");
            jsonObject.put("value", userData.getPhone());
            jsonArray.put(0,jsonObject);

        } catch (JSONException e){
            e.printStackTrace();
        }
        userInfo.data = jsonArray.toString();
        Unicorn.setUserInfo(userInfo);


        // The JPush alias joins the user id and device UUID with no separator, e.g. id 15 and UUID
        // "ab12" give "15ab12". The result callback is empty, so the outcome of the alias call is
        // never checked.
        JPushInterface.setAlias(context, userData.getId() + CommonConstant.getUserUUID(context), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
        Log.e("TAG",userData.getId() + CommonConstant.getUserUUID(context));
        // isLogin(Context) always passes 1 and so leads to 206; only isLogin(Context, int) called
        // with 0 leads to 207.
        if (from == 0) {
            Log.e("TAG","XINREN_ZHUCE");
            MessageEvent messageEvent = new MessageEvent(207);
            EventBus.getDefault().post(messageEvent);
        } else {
            MessageEvent messageEvent = new MessageEvent(206);
            EventBus.getDefault().post(messageEvent);
        }
    }

    /**
     * Requests the profile with the token as a userToken query parameter and saves its
     * is_show_price into the "UserDetailInfoBean" SPUtils store; a failed request changes nothing.
     */
    public static void getUserInfoDetail(String user_token,Context context){
        VolleyUtil.get(Config.APPJSONPUBLIC_SHOWPROFILE_V3 + "?userToken=" + user_token)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        UserDetailInfoBean userDetailInfoBean = (UserDetailInfoBean) JsonUtils.jsonToBean(result, UserDetailInfoBean.class);
                        SPUtils.getInstance("UserDetailInfoBean", context).put("is_show_price", userDetailInfoBean.getData().getIs_show_price());
                    }
                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build()
                .start();
    }

    /**
     * Posts uid and ver2 to the user-check endpoint through HttpUtil. The response body is decoded
     * with the platform default charset and only printed, and failures are ignored.
     */
    public static void getRequet(String user_id, String versionCode) {
        RequestParams params1 = new RequestParams();
        params1.add("uid", user_id);
        params1.add("ver2", "" + versionCode);
        HttpUtil.post(Config.Check_user,
                params1, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          byte[] responsebody) {

                        String content = new String(
                                responsebody);
                        System.out.println("responseBody:" + content);
                    }

                    @Override
                    public void onFailure(int statusCode,
                                          Header[] headers,
                                          byte[] responsebody,
                                          Throwable error) {

                    }
                });

    }

    /**
     * Returns the installed package's versionName, or null when the package lookup throws;
     * versionName itself can also be null.
     */
    public static String getVersions(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 加载个人中心数据
     *
     * @param user_id
     */
    public static void personCenterData(String user_id,Context context) {
        // Posts user_id together with the token currently held by CommonConstant. This endpoint
        // reports success as code 1, unlike the code 200 of the login reply.
        VolleyUtil.post(Config.ShowProfile)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            // getInt throws when code is missing or not numeric; the JSONException
                            // handler absorbs it and is_show_price is left unstored.
                            if (obj.getInt("code") == 1) {
                                Gson gson = new Gson();
                                UserDetailInfoModel userDetailInfoModel = gson
                                        .fromJson(s, UserDetailInfoModel.class);
                                // Stored in string form through CommonConstant, e.g. a numeric 1
                                // becomes "1".
                                CommonConstant.setUserIsShowPriceSharedp(
                                        userDetailInfoModel.getData().getIs_show_price()+"",context);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {

                    }
                })
                .build()
                .addParam("user_id", user_id)
                .addParam("user_token",
                        CommonConstant.getUserToken(context))
                .start();
    }
}
