/*
 * Runs the payment screen for a vehicle valuation order. On creation it builds its dialogs, then
 * fills two parameter sets from the intent. mRequestParams queries the price and discount info
 * shown on screen, and mPayRequestParams is posted to place the order. requestInfo fetches that
 * info and redraws the screen. Member-type choices and coupon picks write into both parameter sets
 * and then call requestInfo again, so the shown price and the payload stay in step. Confirming
 * payment checks the agreement box and the brand status, then dispatches on payType; a successful
 * balance payment opens a dialog that leads back to the home screen.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.ExampleApplication;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog;
import com.mirotor.antqueen.ui.common.dialog.SelectPromptDialog;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.personal.SeclectCouponActvity;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.activity.MaintenanceDetailActivity2;
import com.mirotor.newAntQueen.activity.pay.BasePayActivity;
import com.mirotor.newAntQueen.bean.EvaluationDetailBean;
import com.mirotor.newAntQueen.bean.EvaluationPayBean;
import com.mirotor.newAntQueen.bean.EvaluationPayResultBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationPayActivity extends BasePayActivity {
    /**
     * Holds the last coupon token returned by the coupon picker; null until a coupon is chosen,
     * and passed back to the picker so it can show the current choice.
     */
    private String coupon_token;
    /**
     * Evaluation data fetched through FunctionManager in getIntentData; when it is null the order
     * payload comes from the intent instead.
     */
    EvaluationDetailBean mEvaluationDetailBean;
    /**
     * Last parsed info response; read by the click handlers and selectCoupon, so they must
     * tolerate null before the first response arrives.
     */
    EvaluationPayBean mEvaluationPayBean;
    /**
     * 0 or 1, set by the two member-type buttons; starts at 0 as an int field default.
     */
    private int member_type;
    private String query_token;
    ProgressDialog progressDialog;
    CommitSuccessDialog successDialog;
    /**
     * Ready-made order parameters from the "exactParams" extra, set only when no evaluation data
     * is available; when non-null they take precedence over mPayRequestParams.
     */
    RequestParams tempParams;
    /**
     * Starts as "1" so the first info request asks the server to pick a coupon; switches to "0"
     * after a manual pick.
     */
    private String is_auto_coupon = "1";
    String vin = "";
    String queryToken = "";
    private String valuationType = "0";
    private String brandId = "";
    private RequestParams mRequestParams = new RequestParams();
    private RequestParams mPayRequestParams = new RequestParams();
    /**
     * Maps each result_content entry's type, as a string, to the entry; rebuilt on every
     * successful info response.
     */
    Map<String, EvaluationPayBean.DataBean.ResultContentBean> resultContentBeanMap = new HashMap<>();

    @Override
    public void onConsumerCreate() {
        // The base class runs first, so the views and mContext used below are assumed ready.
        super.onConsumerCreate();
        createProgressDialog();
        createSuccessDialog();
        // getIntentData must run before requestInfo because it fills mRequestParams, which the
        // request sends.
        getIntentData();
        requestInfo();
    }

    @Override
    protected void payWithAntMoney() {
        // Posts the order and pays from the account balance. Example: when the evaluation data was
        // missing and the intent carried exactParams, tempParams is non-null and is sent
        // unchanged; otherwise mPayRequestParams with its member-type and coupon updates is sent.
        HttpUtil.post(Config.GUJIA_XIA_DAN_URL_V2,
                tempParams == null ? mPayRequestParams : tempParams, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {

                            // parsed only to validate the response as JSON
                            new JSONObject(new String(responseBody));
                            String response = new String(responseBody);
                            Log.e("response", "》》》》" + response);

                            EvaluationPayResultBean evaluationPayResultBean = JsonUtils.jsonToBean(response, EvaluationPayResultBean.class);
                            // A code of 200 shows the success dialog with the expected completion
                            // time; any other code shows the server's message as a toast.
                            if (evaluationPayResultBean.getCode() == 200) {
                                successDialog.setExpectTime(evaluationPayResultBean.getData().getComplete_time());
                                successDialog.show();

                            } else {
                                ToastUtil.getInstance().showShortToast(mContext, evaluationPayResultBean.getMsg());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.getInstance().showShortToast(mContext, "网络错误,请重试");
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        Log.e("BuyEvaluationActivity2", "error  >>>>>>>>>>" + error.getMessage());
                        ToastUtil.getInstance().showShortToast(mContext, "网络错误,请重试");

                    }
                });
    }

    private void getIntentData() {
        // Missing extras leave these fields null, replacing their initial defaults.
        vin = getIntent().getStringExtra("vin");
        valuationType = getIntent().getStringExtra("valuationType");
        brandId = getIntent().getStringExtra("brandId");
        queryToken = getIntent().getStringExtra("queryToken");
        // These keys use snake_case for the info endpoint, while the order payload below uses
        // camelCase names such as userToken and queryToken.
        mRequestParams.put("vin", vin);
        mRequestParams.put("is_auto_coupon", is_auto_coupon);
        mRequestParams.put("user_token", CommonConstant.getUserToken(mContext));
        mRequestParams.put("query_token", queryToken);

        // Fetches the evaluation by function name from the shared FunctionManager registry.
        mEvaluationDetailBean = FunctionManager.getInstance()
                .invokeFunction("getEvaluationData", EvaluationDetailBean.class);
        if (mEvaluationDetailBean != null) {
            // All vehicle fields in the order payload come from this evaluation data; only vin and
            // the tokens come from the intent.
            EvaluationDetailBean.DataBean DataBean = mEvaluationDetailBean.getData();
            mPayRequestParams.put("userToken", CommonConstant.getUserToken(this));
            mPayRequestParams.put("vin", vin);
            mPayRequestParams.put("brandId", DataBean.getBrandId());
            // Sent as the int 1 here; after a coupon pick onActivityResult overwrites it with the
            // string "0".
            mPayRequestParams.put("is_auto_coupon", 1);
            mPayRequestParams.put("modelId", DataBean.getModelId());
            mPayRequestParams.put("regDate", DataBean.getRegDate());
            mPayRequestParams.put("mileage", DataBean.getMileage());
            mPayRequestParams.put("cityId", DataBean.getCityId());
            mPayRequestParams.put("provId", DataBean.getProvId());
            mPayRequestParams.put("cityName", DataBean.getCityName());
            mPayRequestParams.put("modelName", DataBean.getModelName());
            mPayRequestParams.put("brandName", DataBean.getBrandName());
            mPayRequestParams.put("seriesName", DataBean.getSeriesName());
            mPayRequestParams.put("seriesId", DataBean.getSeriesId());
            // queryToken and member_type are read here. Later member type choices update this
            // payload as well as mRequestParams.
            mPayRequestParams.put("queryToken", queryToken);
            mPayRequestParams.put("memberType", member_type);
            mPayRequestParams.put("valuationType", valuationType);

        } else {
            // Fallback path: the whole order payload arrives pre-built from the caller as a
            // serialized RequestParams.
            tempParams = (RequestParams) getIntent().getSerializableExtra("exactParams");
        }

    }

    /**
     * Shows a blocking progress dialog, posts mRequestParams and redraws price, balance, headers
     * and optional rows from the response. It is called on creation and again after each
     * member-type or coupon change.
     */
    private void requestInfo() {
        progressDialog.show();
        HttpUtil.post(Config.BRAND_ID_1_2, mRequestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                Log.e("response >>>>", result);
                mEvaluationPayBean = JsonUtils.jsonToBean(result, EvaluationPayBean.class);
                // A null bean or a non-200 code shows the code and message, or "bean null", and
                // leaves the previous screen contents in place.
                if (mEvaluationPayBean == null || mEvaluationPayBean.getCode() != 200) {
                    ToastUtil.getInstance().showShortToast(mContext, mEvaluationPayBean != null ? mEvaluationPayBean.getCode()
                            + mEvaluationPayBean.getMsg() : "bean null");
                } else {
                    tv_yue.setText(mEvaluationPayBean.getData().getUser_money());
                    tv_price.setText(mEvaluationPayBean.getData().getPay_money());
                    List<EvaluationPayBean.DataBean.ResultHeaderBean> result_header = mEvaluationPayBean
                            .getData().getResult_header();
                    // Assumes result_header has at least three entries: index 0 is the type label,
                    // and indexes 1 and 2 fill the top and bottom key/value rows.
                    tv_type.setText(result_header.get(0).getKey());
                    tv_top_name.setText(result_header.get(1).getKey());
                    tv_top_value.setText(result_header.get(1).getValue());
                    tv_bottom_name.setText(result_header.get(2).getKey());
                    tv_bottom_value.setText(result_header.get(2).getValue());

                    List<EvaluationPayBean.DataBean.ResultContentBean> result_content = mEvaluationPayBean
                            .getData().getResult_content();
                    // Clearing first keeps an entry from a previous response from showing when the
                    // new one omits that type.
                    resultContentBeanMap.clear();
                    for (int i = 0; i < result_content.size(); i++) {
                        // A later entry with the same type replaces an earlier one in the map.
                        resultContentBeanMap.put(result_content.get(i).getType() + "", result_content.get(i));
                    }
                    // Type "1" fills the package row, "2" the VIP row and "3" the coupon row; each
                    // row is hidden when its type is absent.
                    EvaluationPayBean.DataBean.ResultContentBean packageBean = resultContentBeanMap.get("1");
                    if (packageBean != null) {
                        tv_package_key.setText(packageBean.getKey());
                        tv_package_name.setText(packageBean.getValue());
                        fl_package_layout.setVisibility(View.VISIBLE);
                    } else {
                        fl_package_layout.setVisibility(View.GONE);
                    }
                    EvaluationPayBean.DataBean.ResultContentBean vip = resultContentBeanMap.get("2");
                    if (vip != null) {
                        tv_vip_key.setText(vip.getKey());
                        tv_vip_name.setText(vip.getValue());
                        fl_vip_layout.setVisibility(View.VISIBLE);
                    } else {
                        fl_vip_layout.setVisibility(View.GONE);
                    }
                    EvaluationPayBean.DataBean.ResultContentBean coupon = resultContentBeanMap.get("3");
                    if (coupon != null) {
                        tv_coupon_key.setText(coupon.getKey());
                        tv_coupon_name.setText(coupon.getValue());
                        fl_coupon_layout.setVisibility(View.VISIBLE);
                    } else {
                        fl_coupon_layout.setVisibility(View.GONE);
                    }
                    // Only the first agreement entry is used; its URL is opened when the agreement
                    // text is tapped.
                    agreementUrl = mEvaluationPayBean.getData().getAgreement().get(0).getUrl();
                }

                // Runs after both branches above, so a repeat-order notice can appear even when
                // the response code was not 200, as long as data is present.
                if (mEvaluationPayBean != null && mEvaluationPayBean.getData() != null
                        && mEvaluationPayBean.getData().getRepeat_order() != null
                        && mEvaluationPayBean.getData().getRepeat_order().getStatus() == 1) {
                    // isShowReorder comes from the base class; when it is true this response shows
                    // no prompt.
                    if (!isShowReorder) {
                        showReorderDialog(mEvaluationPayBean.getData().getRepeat_order().getMsgX(), new SelectPromptDialog.OnPromptClickListener() {
                            @Override
                            public void doconfirm() {
                                // Confirming opens the existing order's detail by its query_token
                                // and closes this screen; cancelling only dismisses the prompt.
                                selectPromptDialog.dismiss();
                                //跳到订单详情
                                Intent intent = new Intent(mContext, MaintenanceDetailActivity2.class);
                                intent.putExtra("token", mEvaluationPayBean.getData().getRepeat_order().getQuery_token());
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void doCancel() {
                                selectPromptDialog.dismiss();
                            }
                        });
                    }
                }
                // The dialog is dismissed on both success paths and in onFailure, so the screen
                // does not stay blocked after a reply.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.e("BuyEvaluationActivity2", "error  >>>>>>>>>>" + error.getMessage());
                ToastUtil.getInstance().showShortToast(mContext, "网络错误,请重试");
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void baseOnClick(View v) {
        super.baseOnClick(v);
        switch (v.getId()) {
            case R.id.tv_agreement:  //点击查看协议
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("type", 10003);
                intent.putExtra("titles", tv_agreement.getText());
                intent.putExtra("url", agreementUrl);
                startActivity(intent);
                break;
            case R.id.fl_vip_layout:
                // Taps before a successful info response do nothing.
                if (mEvaluationPayBean == null || mEvaluationPayBean.getData() == null) break;
                showAlert(mEvaluationPayBean.getData().getValuation_discount_price_msg());
                break;
            case R.id.fl_coupon_layout:
                if (mEvaluationPayBean == null || mEvaluationPayBean.getData() == null) break;
                selectCoupon();
                break;
            case R.id.tv_confirm_pay:
                // Payment goes ahead only when the agreement box is checked; otherwise a toast
                // names the agreement.
                if (cb_agreement.isChecked()) {
                    if (mEvaluationPayBean != null && mEvaluationPayBean.getData() != null
                            && mEvaluationPayBean.getData().getBrand().getStatus() == 0) {
                        Toast.makeText(mContext, mEvaluationPayBean.getData().getBrand().getHint(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // YUE pays from the balance here; ALIPAY and WEICHAT go to the base class
                    // flows.
                    switch (payType) {
                        case YUE:
                            payWithAntMoney();
                            break;
                        case ALIPAY:
                            createZFBFastPay();
                            break;
                        case WEICHAT:
                            GetToken();
                            break;
                    }
                } else {
                    Toast.makeText(mContext, "请仔细阅读" + tv_agreement.getText(), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_user_cheshang:
                // The same member type goes into both payloads under different keys, memberType
                // for the order and member_type for the info request, then the price is fetched
                // again.
                member_type = 1;
                mPayRequestParams.put("memberType", member_type);
                mRequestParams.put("member_type", member_type);
                requestInfo();
                // dlg comes from the base class and holds these three member-type buttons.
                dlg.dismiss();
                break;
            case R.id.tv_not_user_cheshang:
                member_type = 0;
                mPayRequestParams.put("memberType", member_type);
                mRequestParams.put("member_type", member_type);
                requestInfo();
                dlg.dismiss();
                break;
            case R.id.tv_cheshang_canel:
                dlg.dismiss();
                break;
        }
    }

    private void createProgressDialog() {
        progressDialog = new ProgressDialog(mContext);
        // Indeterminate and not cancelable, so the user waits until the request finishes.
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        // The loading drawable comes from the com.minovel.vincode resources through the application
        // context.
        progressDialog.setIndeterminateDrawable(ExampleApplication.getContextObject().getResources().getDrawable(com.minovel.vincode.R.drawable.animation));
    }

    private void createSuccessDialog() {
        successDialog = new CommitSuccessDialog(mContext);
        // Callbacks for the success dialog's buttons; two of them reopen NewHomeActivity with
        // FLAG_ACTIVITY_CLEAR_TOP and a message code, 811 or 808, that the home screen reads.
        successDialog.setBtnClickListener(new CommitSuccessDialog.OnBtnClickListener() {
            @Override
            public void showRecord() {
                successDialog.dismiss();
                //跳到评估列表
                MobclickAgent.onEvent(mContext,"RECORD_EVALUATION_LIST_CLICK");
                Intent intent1 = new Intent(mContext, NewHomeActivity.class);
                intent1.putExtra("message",811);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
            }

            @Override
            public void continueInquiry() {
                // Closes this screen without opening the home screen.
                finish();
            }

            @Override
            public void gotoCarSource() {
                successDialog.dismiss();
                Intent intent1 = new Intent(mContext, NewHomeActivity.class);
                intent1.putExtra("message",808);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
            }
        });
        // With cancel disabled and back presses handled by the key listener below, the dialog is
        // left only through its buttons.
        successDialog.setCancelable(false);
        successDialog.setOnKeyListener((dialog, keyCode, event) -> {
            // A first back press, with repeat count 0, is consumed; other keys and repeated
            // presses return false.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        });
    }

    private void selectCoupon() {
        mPayRequestParams.put("", "");
        // Opens the coupon picker with request code 1; onActivityResult reads the chosen token
        // from its "result" extra.
        MobclickAgent.onEvent(mContext, "SELECT_COUPON_TYPE_WEIBAO");
        Intent intent = new Intent(mContext, SeclectCouponActvity.class);
        Log.w("BuyRecordActivity", "========" + coupon_token);
        intent.putExtra("brand_id", brandId);
        // The picker gets the original valuation price, not the discounted pay amount.
        intent.putExtra("brand_price", mEvaluationPayBean.getData().getValuation_original_price());
        intent.putExtra("type", "1");
        // Sent as a string, while the parameter sets hold it as an int.
        intent.putExtra("member_type", "" + member_type);
        intent.putExtra("coupon_token", coupon_token);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent skips all handling, whatever the result code.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    String result = data.getStringExtra("result");
                    // A missing or empty result becomes "3", which is then stored and sent as the
                    // coupon token.
                    if (TextUtils.isEmpty(result)) {
                        result = "3";
                    }
                    coupon_token = result;
                    // Once a coupon is picked, automatic coupon selection is turned off for the
                    // following info requests. mPayRequestParams is updated the same way.
                    is_auto_coupon = "0";
                    mRequestParams.put("is_auto_coupon", is_auto_coupon);
                    // The info request uses coupon_token and the order payload uses couponToken;
                    // requestInfo then refreshes the price with the chosen coupon.
                    mRequestParams.put("coupon_token", coupon_token);
                    mPayRequestParams.put("is_auto_coupon", is_auto_coupon);
                    mPayRequestParams.put("couponToken", coupon_token);
                    requestInfo();
                    break;
                default:
                    break;
            }
        }
    }
}
