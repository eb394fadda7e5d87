/*
 * Opens the Unicorn customer-service chat with a consult source built from the caller's url, title
 * and content, after applying display options. The options carry a UI customization whose avatars
 * come from an asynchronous profile request sent with the stored user id and token. The options
 * are applied once straight away, before the avatars are known, and applied again when a response
 * with a "data" object arrives. An unparseable body, a body without "data", or a failed request
 * leaves the avatars unset.
 */
package com.mirotor.antqueen.ui.common;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class QiYuServiceUtil {
    private Context context;

    public QiYuServiceUtil(Context context) {
        this.context = context;
    }

    public void toService(String url,String title,String content){


        /**
         * 第一步：设置咨询来源
         */
        ConsultSource source = new ConsultSource(url, title, content);
        // options() only starts the profile request, so the options applied here hold the
        // customization object but not yet its avatars.
        Unicorn.updateOptions(options());
        //第二步：打开客户聊天界面
        Unicorn.openServiceActivity(context, "蚂小蚁" , source);
    }

    private YSFOptions options() {
        final YSFOptions options = new YSFOptions();
        //第三步：自定义用户头像设置（头像在请求返回后异步填入）
        final UICustomization uiCustomization = new UICustomization();
        RequestParams params = new RequestParams();
        params.put("user_id", CommonConstant.getUserID(context));
        params.put("user_token",CommonConstant.getUserToken(context));

        // The post is asynchronous, so options() returns before onSuccess runs; the avatars land
        // on uiCustomization only after that, and the options are then applied again.
        HttpUtil.post(Config.ShowProfile, params,new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject mJsonObject;
                try {
                    mJsonObject = new JSONObject(new String(responseBody));
                    System.out.println("result_pic:" + new String(responseBody));
                    if (mJsonObject.has("data")) {
                        // The right avatar comes from "avatar" and the left from "maxiaoyi_img";
                        // optString means a missing key gives its default rather than throwing.
                        uiCustomization.rightAvatar = mJsonObject.getJSONObject("data").optString("avatar");
                        uiCustomization.leftAvatar = mJsonObject.getJSONObject("data").optString("maxiaoyi_img");
                        // Re-applies the same options object, whose uiCustomization field refers
                        // to this same customization instance, so the new avatars take effect.
                        Unicorn.updateOptions(options);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Failure is ignored, so the chat keeps the options applied earlier, without custom
            // avatars.
            @Override
            public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
            }


        });
        options.uiCustomization=uiCustomization;
        options.savePowerConfig=new SavePowerConfig();
        return options;
    }





}
