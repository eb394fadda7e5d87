/*
 * Sends insurance requests and passes their results to the UI, either as dialogs and toasts or as
 * EventBus events that screens subscribe to. setButtonOk posts a policy lookup through the async
 * HTTP client and shows the answer in a dialog. The three req methods post through VolleyUtil and
 * turn each reply into an HttpEvent or MessageEvent carrying a numeric code. All three post code
 * 606 on their failure paths. showYuEAlert opens a dialog that leads to the recharge screen. The
 * only shared state is the progressDialog field, which setButtonOk uses first for its spinner and
 * then for its result dialog.
 */
package com.mirotor.antqueen.Presenter.impl;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.Presenter.IInsurancePresenter;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.InsuranceCompanyModel;
import com.mirotor.antqueen.model.httpdata.VinInsuranceModel;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.ToastUtils;
import com.mirotor.antqueen.ui.insurance.entity.InsuranceBuyModel;
import com.mirotor.antqueen.ui.insurance.entity.InsuranceHaveModel;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class InsurancePresenterImpl implements IInsurancePresenter {


    /**
     * Shows a non-cancellable spinner, then posts the user id, the insurer's m value, the policy
     * number and the id card number. The spinner is kept in the field so the response handler,
     * which runs later, can close it.
     */
    @Override
    public void setButtonOk(final Context context, InsuranceCompanyModel insurance, String no, String idCard) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The custom layout is set after show(), because the dialog installs its own layout the
        // first time it is shown and would replace one set earlier.
        progressDialog.setContentView(R.layout.layout_my_progress);
        RequestParams params = new RequestParams();
        params.put("user_id", IsLoginUtils.userId(context));
        params.put("m", insurance.getM());
        // The policy number is sent upper-cased, so "ab12" goes out as "AB12". A null number
        // throws here, before any request is made.
        params.put("policy_num", no.toUpperCase());
        params.put("id", idCard);
        System.out.println("results:" + params.toString() + "==" + insurance.getM());
        HttpUtil.post("https://develop.backend.example/insurance/searchById.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // The spinner is dismissed before parsing, so it closes even when the body is not
                // JSON.
                progressDialog.dismiss();
                JSONObject obj = null;
                try {
                    obj = new JSONObject(new String(response));
                    System.out.println("result:" + new String(response));
                    // A reply without "code" does nothing beyond closing the spinner; a JSON parse
                    // failure shows the network error toast.
                    if (obj.has("code")) {
                        // Code "0" shows the server's msg in a second dialog with a confirm
                        // button. Any other code only shows msg as a long toast.
                        if (obj.getString("code").equals("0")) {
                            // This replaces the spinner in the field, so the confirm listener and
                            // any later onFailure check act on this dialog instead.
                            progressDialog = new ProgressDialog(context);
                            progressDialog.setIndeterminate(true);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            // A ProgressDialog is reused here as a plain message box. The layout
                            // must contain tv_messege and tv_yes, because the next lines use both
                            // views directly.
                            progressDialog.setContentView(R.layout.progressdialog_selectcar);
                            TextView textView = (TextView) progressDialog.findViewById(R.id.tv_messege);
                            textView.setText(obj.getString("msg"));
                            progressDialog.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The field is read when the button is clicked, so this closes
                                    // whatever dialog the field holds at that moment.
                                    progressDialog.dismiss();
                                }
                            });
                        } else {
                            Toast.makeText(context, obj.getString("msg"), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.toastErrorHttp(context);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The null and isShowing checks cover a failure that arrives after the dialog is
                // already closed or replaced.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtils.toastErrorHttp(context);
            }
        });
    }

    /**
     * Posts the VIN and reads the reply in three layers: the success flag, then data.status, then
     * data.idExit. Example: success true, status 1, idExit "1", claimCount 3 and price "20" post
     * HttpEvent 603 holding (true, 3, "20"). The same reply with idExit "0" posts (false, 0,
     * "20").
     */
    @Override
    public void reqInsuranceRecordNum(String vin, final Context context) {
        VolleyUtil.post("https://car.backend.example/car/api/v1/insurace/insurExit")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            Logger.d(s);
                            JSONObject jsonObject = new JSONObject(s);
                            // getBoolean throws if "success" is missing or is not a boolean, which
                            // routes the reply to the 606 branch.
                            boolean success = jsonObject.getBoolean("success");

                            // When "success" is false a 404 is posted and the server message is
                            // shown.
                            if (success) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // A missing status, claimCount or price makes getInt or getString
                                // throw, which also ends in the 606 event.
                                int status = data.getInt("status");
                                if (status == 1) {
                                    // StringUtils.equals is null-safe, but getString already
                                    // throws when idExit is absent, so that case reaches the
                                    // catch.
                                    if (StringUtils.equals(data.getString("idExit"), "1")) {
                                        int recordNum = data.getInt("claimCount");
                                        InsuranceHaveModel haveModel = new InsuranceHaveModel(true, recordNum, data.getString("price"));
                                        EventBus.getDefault().post(new HttpEvent<InsuranceHaveModel>(haveModel, 603));
                                    } else {
                                        InsuranceHaveModel haveModel = new InsuranceHaveModel(false, 0, data.getString("price"));
                                        EventBus.getDefault().post(new HttpEvent<InsuranceHaveModel>(haveModel, 603));
                                    }
                                } else {
                                    // A status other than 1 posts MessageEvent 404, then toasts
                                    // the top-level "message" through getString. If that key is
                                    // absent, getString throws, so a 606 event and an error toast
                                    // follow the 404 event.
                                    EventBus.getDefault().post(new MessageEvent<String>(404));
                                    ToastUtil.getInstance().showShortToast(context, jsonObject.getString("message"));
                                }

                            } else {
                                EventBus.getDefault().post(new MessageEvent<String>(404));
                                // optString is used here, so a missing message gives an empty
                                // toast instead of an exception.
                                ToastUtil.getInstance().showShortToast(context, jsonObject.optString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure and a network failure post the same event (payload
                            // 1, code 606) and the same generic toast, so subscribers cannot tell
                            // the two apart.
                            EventBus.getDefault().post(new HttpEvent<Integer>(1, 606));
                            ToastUtil.getInstance().showShortToast(context, context.getResources().getString(R.string.common_http_error));
                        }
                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        EventBus.getDefault().post(new HttpEvent<Integer>(1, 606));
                        ToastUtil.getInstance().showShortToast(context, context.getResources().getString(R.string.common_http_error));
                    }
                })
                .build()
                .addParam("vin", vin)
                .start();
    }

    /**
     * Posts the token. A reply with status 1 is mapped whole onto VinInsuranceModel by Gson and
     * posted as HttpEvent 604.
     */
    @Override
    public void reqInsuranceRecordDetail(final Context context, String token) {
        VolleyUtil.post(Config.VIN_INSURANCE_DETAIL_CAR_1_4)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {
                        try {

                            Log.e("InsurancePresenterImpl", "baoxianurljiekou======" + s);
                            JSONObject jsonObject = new JSONObject(s);
                            // optInt returns 0 when status is missing, so such a reply counts as a
                            // failure. It only toasts "msg", and no event is posted on that path.
                            boolean success = jsonObject.optInt("status") == 1;
                            if (success) {
                                Gson gson = new Gson();
                                VinInsuranceModel insuranceModel = gson.fromJson(s, VinInsuranceModel.class);
                                EventBus.getDefault().post(new HttpEvent<VinInsuranceModel>(insuranceModel, 604));
                            } else {
                                String message = jsonObject.optString("msg");
                                ToastUtil.getInstance().showShortToast(context, message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new HttpEvent<Integer>(1, 606));
                            ToastUtil.getInstance().showShortToast(context, context.getResources().getString(R.string.common_http_error));
                        }
                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        EventBus.getDefault().post(new HttpEvent<Integer>(1, 606));
                        ToastUtil.getInstance().showShortToast(context, context.getResources().getString(R.string.common_http_error));
                    }
                })
                .build()
                .addParam("token", token)
                .start();

    }


    /**
     * Builds the purchase request and posts MessageEvent 707 before the request starts. The reply
     * then posts HttpEvent 605 on success, or 606 on any other outcome.
     */
    @Override
    public void reqInsuranceRecordToken(final Context context, String vin, final String coupon_token, final int member_type, String packageInsuranceToken) {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", CommonConstant.getUserID(context));
        map.put("vin", vin);

        // isNotEmpty rejects both null and "", so in those cases the coupon_token key is left out
        // of the request instead of being sent blank.
        if (StringUtils.isNotEmpty(coupon_token)) {
            map.put("coupon_token", coupon_token);
        }
        // The member type is sent as decimal text, so 2 becomes "2".
        map.put("member_type", member_type + "");
        // The analytics event is recorded before the request is sent, so it is counted whether or
        // not the purchase goes through.
        MobclickAgent.onEvent(context, "HOME_BAOXIAN_SUCCESS");
        Log.e("reqInsuranceRecordToken", "  map  " + map.toString());

        EventBus.getDefault().post(new MessageEvent<>(707));
        VolleyUtil.post(Config.INSURANCEPAY)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("InsurancePresenterImpl", "扣款返回的======" + s);
                        Logger.d(s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.optInt("code");
                            // Success needs both code 200 and a non-null "data" object. A 200
                            // reply without data is handled like any other failure.
                            if (code == 200) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data == null) {
                                    EventBus.getDefault().post(new HttpEvent<Integer>(1, 606));
                                    // The toast text reads the "msg" key; if the reply has no such
                                    // key optString yields an empty string.
                                    ToastUtil.getInstance().showShortToast(context, jsonObject.optString("msg"));
                                } else {
                                    // state is rebuilt from code, which is 200 on this branch, so
                                    // buyModel always holds "200" together with the server's msg.
                                    String state = "" + jsonObject.optInt("code");
                                    String msg = jsonObject.optString("msg");
                                    Log.i("InsurancePresenterImpl", "返回的状态码======" + state);
                                    Log.i("InsurancePresenterImpl", "返回的是否成功======" + msg);
                                    InsuranceBuyModel buyModel = new InsuranceBuyModel(state, msg);
                                    EventBus.getDefault().post(new HttpEvent<InsuranceBuyModel>(buyModel, 605));
                                }
                            }else{
                                EventBus.getDefault().post(new HttpEvent<Integer>(1, 606));
                                ToastUtil.getInstance().showShortToast(context, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            // Any exception, including a body that is not JSON, toasts fixed text
                            // instead of a server message.
                            e.printStackTrace();
                            EventBus.getDefault().post(new HttpEvent<Integer>(1, 606));
                            ToastUtil.getInstance().showShortToast(context, "交易失败");
                        }
                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        EventBus.getDefault().post(new HttpEvent<Integer>(1, 606));
                        ToastUtil.getInstance().showShortToast(context, context.getString(R.string.common_http_error));
                    }
                })
                .build()
                .addParam("packageInsuranceToken", packageInsuranceToken)
                .addParamList(map)
                .start();
    }

    /**
     * Opens a two-button dialog with a fixed title. OK starts RechargeActivity with extra "type" =
     * 1 and closes the dialog; cancel only closes it.
     */
    @Override
    public void showYuEAlert(final Context context) {

        AlertDialog dlg = new AlertDialog.Builder(context).create();
        dlg.show();
        Window window = dlg.getWindow();
        // The content view is replaced on the window after show(), since the AlertDialog builds
        // its own layout on first show and would override one set earlier.
        window.setContentView(R.layout.newdialog_layout);
        final TextView dilog_title = (TextView) window.findViewById(R.id.dilog_title);

        final Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
        LogUtils.d("执行了....2");
        dilog_title.setText("您的账户余额不足，请充值");


        btn_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(context,
                        RechargeActivity.class);
                intent.putExtra("type",1);
                context.startActivity(intent);
                dlg.cancel();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dlg.cancel();
            }
        });
    }

    /**
     * Holds whichever dialog setButtonOk created last. The response handlers read it when they
     * run, not when they were registered.
     */
    private ProgressDialog progressDialog;
}
