/*
 * Submits paid maintenance-inquiry orders, either as a form post or as a multipart upload of a
 * compressed photo, and turns each server reply into an EventBus event. Both submit methods store
 * the caller's Context in a shared field and parse replies the same way. The status is read from
 * "code", or else from "status". A status of 1 posts an HttpEvent with code 501 carrying the
 * parsed InquiryReturnModel. Every other status, a network error, or a body that is not JSON posts
 * a MessageEvent of 502, and a 301 reply also opens a low-balance dialog whose kind depends on the
 * user's parent value. The two buttons passed in are re-enabled when a request answers, whether it
 * succeeded or failed.
 */
package com.mirotor.antqueen.Presenter.impl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.ExampleApplication;
import com.mirotor.antqueen.Presenter.ICarMaintenance;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.InquiryReturnModel;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.SharePreferencesUtil;
import com.mirotor.antqueen.ui.common.dialog.PromptDialog;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
import com.mirotor.antqueen.util.MultipartRequest;
import com.mirotor.antqueen.view.BaseTool;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 维保查询支付的实现类，结果通过EventBus发出
 */
public class CarMaintenanceImapl extends Handler implements ICarMaintenance {
    private static int ZHIFU = 1;
    /**
     * Set by each submit call and read by the reply handlers and dialogs, so a later call replaces
     * the Context used by replies still pending from an earlier call.
     */
    private Context context;
    /**
     * Shared by all reply handlers. If a reply has neither "code" nor "status", the value left by
     * the previous reply is used. It starts at 0, so a first such reply goes to the toast-and-502
     * branch.
     */
    private int status;
    /**
     * Applies the same status routing as the two submit methods but touches no buttons. It reads
     * the context field, which only the submit methods set.
     */
    Response.Listener<String> successListener = new Response.Listener<String>() {

        @Override
        public void onResponse(String response) {
            Log.d("CarMaintenanceImapl","有图查询的=========="+response);
            Logger.d(response);
            try {
                // A body that is not JSON throws here, is caught below, and a 502 event is posted.
                JSONObject jsonObject = new JSONObject(response);
                //取得状态码
                if (jsonObject.has("code")) {
                    // When both keys are present, "code" takes precedence. getInt throws
                    // JSONException for a value it cannot read as an int, and that lands in the
                    // catch below.
                    status = jsonObject.getInt("code");
                } else if (jsonObject.has("status")) {
                    status = jsonObject.getInt("status");
                }
                if (status == 1) {//成功
                    Gson gson = new Gson();
                    // The whole success body is deserialized into InquiryReturnModel, and 501
                    // marks success for subscribers.
                    InquiryReturnModel returnModel = gson.fromJson(response, InquiryReturnModel.class);
                    EventBus.getDefault().post(new HttpEvent(returnModel, 501));
                } else if (status == -1) {
                    // A -1 reply only constructs a BaseTool on the context and keeps no reference
                    // to it, then reports 502.
                    new BaseTool(context);
                    EventBus.getDefault().post(new MessageEvent(502));
                } else if (status == 301) {
                    // StringUtils.equals is null-safe. A null parent value does not equal "0" and
                    // gets the plain PromptDialog. Exactly "0" gets the recharge alert from
                    // showYuEAlert.
                    if (!StringUtils.equals(CommonConstant.getUserParent(context), "0")) {
                        final PromptDialog promptDialog = new PromptDialog(context);
                        promptDialog.setDialogView("余额不足", context.getResources().getString(R.string.buy_record_no_balance), "确定");
                        promptDialog.setConfirmListener(new PromptDialog.OnPromptconfirmClickListener() {
                            @Override
                            public void doconfirm() {
                                promptDialog.dismiss();
                            }
                        });
                        promptDialog.show();
                    } else {
                        showYuEAlert(context);
                    }
                    // Posted after the dialog is shown, so a 301 reply also reports failure to
                    // subscribers.
                    EventBus.getDefault().post(new MessageEvent(502));
                } else if (status == 0 && jsonObject.optInt("code") == 0) {
                    // optString yields an empty message if "msg" is absent, and the 502 event
                    // below still follows.
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new MessageEvent(502));
                } else {
                    // Any status not handled above, for example 2 or 500, shows the server's msg
                    // and posts 502.
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new MessageEvent(502));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                EventBus.getDefault().post(new MessageEvent(502));
            }
        }

    };

    /**
     * Shows a two-button alert: OK opens RechargeActivity with the extra type=1 and closes the
     * dialog, while cancel only closes it. The dialog is shown before its window content is
     * replaced, so the custom layout is set after the AlertDialog has built its own.
     */
    private void showYuEAlert(Context context){//充钱弹出框
        AlertDialog dlg = new AlertDialog.Builder(context).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.newdialog_layout);
        // The title and both buttons are looked up in newdialog_layout. findViewById returns null
        // for an id missing from that layout, and the setText or listener calls below would then
        // throw.
        TextView dilog_title = (TextView) window.findViewById(R.id.dilog_title);
        Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
        LogUtils.d("执行了....3");
        dilog_title.setText("您的账户余额不足，请充值");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the method's context parameter, which shadows the field, so the
                // recharge screen opens from the Context passed to showYuEAlert.
                Intent intent = new Intent(context, RechargeActivity.class);
                intent.putExtra("type", 1);
                context.startActivity(intent);
                dlg.cancel();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.cancel();
            }
        });
    }
    /**
     * Shows its toast on the application Context, so it does not depend on the context field, and
     * then posts 502.
     */
    Response.ErrorListener failListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            Toast.makeText(ExampleApplication.getContextObject(), "网络异常", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new MessageEvent(502));
        }
    };

    /**
     * 提交VIN查询订单
     */
    @Override
    public void vinConfirmSubmit(final Context context, final InquiryRecordModel recordModel
            , String coupon_token, int member_type, int showDialog, final String is_check,
                                 String reOrderToken, final Button photoConfimSubmit,
                                 final RelativeLayout btn_confirm_buy_child, String packageMainToken, String packageInsuranceToken) {
        // Stored first so the reply handling and dialogs use this caller's Context. The coupon
        // below is concatenated onto an empty string, so a null coupon_token is set on the record
        // as the text "null".
        this.context = context;
        //设置优惠券号
        recordModel.setCoupon_token("" + coupon_token);
        //设置重单
        recordModel.setReOrderToken(reOrderToken);
        Log.d("CarMaintenanceImapl","重单的===="+reOrderToken);
        Log.d("CarMaintenanceImapl","------------"+recordModel.getRecordMap().toString());

        // Form post to the same order endpoint that the photo upload uses. The record map's
        // entries are added after user_token and member_type and before the package tokens and
        // is_check.
        VolleyUtil.post(Config.PAYORDERQUERY).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {//查询成功后返回的值
                // Both buttons are re-enabled before parsing, so they come back even when the body
                // is not JSON or the status reports a failure.
                photoConfimSubmit.setEnabled(true);
                btn_confirm_buy_child.setEnabled(true);
                Log.d("CarMaintenanceImapl","vin吗的付款===="+response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    //取得状态码
                    if (jsonObject.has("code")) {
                        // Same precedence as in successListener: "code" is read before "status",
                        // and with neither key the previous status stays.
                        status = jsonObject.getInt("code");
                    } else if (jsonObject.has("status")) {
                        status = jsonObject.getInt("status");
                    }
                    Logger.d(response);
                    if (status == 1) {//成功
                        Gson gson = new Gson();
                        InquiryReturnModel returnModel = gson.fromJson(response, InquiryReturnModel.class);
                        Log.d("CarMaintenanceImapl","发动机========="+recordModel.getEngineNum());
                        EventBus.getDefault().post(new HttpEvent(returnModel, 501));

                        // Only when is_check is "1": the first successful checked order changes
                        // the stored frist_show_dialog flag from "0" to "1", and later orders
                        // leave it at "1".
                        if (is_check.equals("1")) {
                            //把是否显示弹出框写入本地缓存
                            if (SharePreferencesUtil.get(context, "frist_show_dialog", "0").equals("0")) {
                                SharePreferencesUtil.putByCommit(context, "frist_show_dialog", "1");
                            }
                        }
                    } else if (status == -1) {
                        new BaseTool(context);
                        EventBus.getDefault().post(new MessageEvent(502));
                    } else if (status == 301) {
                        // Same low-balance choice as in successListener: a parent of "0" gets the
                        // recharge alert, and anything else, null included, gets the prompt.
                        if (!StringUtils.equals(CommonConstant.getUserParent(context), "0")) {
                            final PromptDialog promptDialog = new PromptDialog(context);
                            promptDialog.setDialogView("余额不足", context.getResources().getString(R.string.buy_record_no_balance), "确定");
                            promptDialog.setConfirmListener(new PromptDialog.OnPromptconfirmClickListener() {
                                @Override
                                public void doconfirm() {
                                    promptDialog.dismiss();
                                }
                            });
                            promptDialog.show();
                        } else {
                            showYuEAlert(context);
                        }
                        EventBus.getDefault().post(new MessageEvent(502));
                    } else if (status == 0 && jsonObject.optInt("code") == 0) {

                        Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new MessageEvent(502));
                    } else {
                        Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new MessageEvent(502));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new MessageEvent(502));
                }
            }

            @Override
            public void onFaild(VolleyError error) {//失败后返回的值
                // On a network failure the buttons come back, a toast appears on the application
                // Context, and 502 is posted.
                photoConfimSubmit.setEnabled(true);
                btn_confirm_buy_child.setEnabled(true);
                Toast.makeText(ExampleApplication.getContextObject(), "网络异常", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new MessageEvent(502));
            }
        }).build()
              .addParam("user_token", CommonConstant.getUserToken(context))
              .addParam("member_type", "" + member_type)
                .addParamList(recordModel.getRecordMap())
                .addParam("packageMainToken", packageMainToken)
                .addParam("packageInsuranceToken", packageInsuranceToken)
                .addParam("is_check", "" + is_check)
              .start();
        Logger.d(recordModel.getRecordMap());
    }

    /**
     * 提交带照片的查询订单
     */
    @Override
    public void photoConfimSubmit(final Context context, final InquiryRecordModel recordModel, String coupon_token,
                                  int member_type, final String is_check,
                                  String reOrderToken, final Button photoConfimSubmit,
                                  final RelativeLayout btn_confirm_buy_child, String channelId, String packageMainToken, String packageInsuranceToken) {
        // Multipart variant: sends the compressed photo file together with the fields, on a queue
        // created for this one request.
        Logger.d(recordModel.getCompressPhotoPath());
        Log.w("CarMaintenanceImapl","is_check:"+is_check);
        this.context = context;
        //设置重单
        recordModel.setReOrderToken(reOrderToken);
        //设置优惠券号
        recordModel.setCoupon_token(coupon_token);
        //友盟点击事件
        MobclickAgent.onEvent(context, "WEIBAO_PHOTO_UPLOAD");
        // The fixed fields go in first and the record map is merged after them, so a record entry
        // with the same key, for example is_check, replaces the fixed value. String.valueOf on a
        // null is_check gives "null".
        Map<String, String> map = new HashMap<>();
        map.put("user_token", CommonConstant.getUserToken(context));
        map.put("member_type", String.valueOf(member_type).trim());
        map.put("is_check", String.valueOf(is_check).trim());
        map.put("packageMainToken", packageMainToken);
        map.put("packageInsuranceToken", packageInsuranceToken);

        map.putAll(recordModel.getRecordMap());
        //日志中不输出用户令牌
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("user_token");
        Log.w("CarMaintenanceImapl","接口数据======"+logMap.toString());
        Logger.d(logMap.toString());

        // A new queue for each call. Both listeners stop it once the single request has answered.
        RequestQueue queue = Volley.newRequestQueue(ExampleApplication.getContextObject());
        Logger.d(recordModel.getCompressPhotoPath());

        MultipartRequest multipartRequest = new MultipartRequest(Config.PAYORDERQUERY,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        queue.stop();
                        photoConfimSubmit.setEnabled(true);
                        btn_confirm_buy_child.setEnabled(true);
                        Toast.makeText(ExampleApplication.getContextObject(), "网络异常", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new MessageEvent(502));
                    }
                }
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("CarMaintenanceImapl","有图查询的=========="+response);
                Logger.d(response);
                // Stopping here ends this call's queue. The buttons are re-enabled before parsing
                // for the same reason as in vinConfirmSubmit.
                queue.stop();
                photoConfimSubmit.setEnabled(true);
                btn_confirm_buy_child.setEnabled(true);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    //取得状态码
                    if (jsonObject.has("code")) {
                        status = jsonObject.getInt("code");
                    } else if (jsonObject.has("status")) {
                        status = jsonObject.getInt("status");
                    }
                    if (status == 1) {//成功
                        Gson gson = new Gson();
                        InquiryReturnModel returnModel = gson.fromJson(response, InquiryReturnModel.class);
                        EventBus.getDefault().post(new HttpEvent(returnModel, 501));
                    } else if (status == -1) {
                        new BaseTool(context);
                        EventBus.getDefault().post(new MessageEvent(502));
                    } else if (status == 301) {
                        // Same low-balance choice as above: a parent of exactly "0" gets the
                        // recharge alert, and anything else gets the prompt.
                        if (!StringUtils.equals(CommonConstant.getUserParent(context), "0")) {
                            final PromptDialog promptDialog = new PromptDialog(context);
                            promptDialog.setDialogView("余额不足", context.getResources().getString(R.string.buy_record_no_balance), "确定");
                            promptDialog.setConfirmListener(new PromptDialog.OnPromptconfirmClickListener() {
                                @Override
                                public void doconfirm() {
                                    promptDialog.dismiss();
                                }
                            });
                            promptDialog.show();
                        } else {
                            showYuEAlert(context);
                        }
                        EventBus.getDefault().post(new MessageEvent(502));
                    } else if (status == 0 && jsonObject.optInt("code") == 0) {
                        // optString yields an empty message when "msg" is absent, and the 502
                        // event still follows.
                        Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new MessageEvent(502));
                    } else {
                        // Any status not handled above shows msg and posts 502.
                        Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new MessageEvent(502));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new MessageEvent(502));
                }
            }
        },
                new File(recordModel.getCompressPhotoPath()),
                //设置参数
                map);
                //设置超时连接时间，不重试
                RetryPolicy retryPolicy = new DefaultRetryPolicy(30 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                // A 30 000 ms timeout with 0 retries, so a slow upload fails once after 30 seconds
                // instead of being sent again.
                multipartRequest.setRetryPolicy(retryPolicy);
                queue.add(multipartRequest);
        // Started after the request is added. Volley's default delivery hands replies to the main
        // thread, which the toasts and dialogs above need.
        queue.start();

    }

}
