/*
 * Shows the confirmation-and-payment screen for a car valuation order and places that order, in
 * one of two flows chosen by the intent's "type" extra: 2 for the condition valuation, any other
 * value for the precise valuation. onConsumerCreate runs a fixed sequence: it reads the intent
 * into request parameters, sets the header for the flow, builds the success dialog, then posts an
 * info request. The response to that request fills the price, coupon, agreement and brand views
 * and the order parameters. The pay button checks the agreement box, and for type 2 the loaded
 * brand status, before calling payAlert; payWithAntMoney posts the order and shows the success
 * dialog, whose buttons route onward by type. Price, coupon and agreement fields are inherited
 * from BaseMiddleActivity and shared across these steps.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog;
import com.mirotor.antqueen.ui.common.dialog.SelectPromptDialog;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.newAntQueen.activity.MaintenanceDetailActivity2;
import com.mirotor.newAntQueen.activity.pay.BaseMiddleActivity;
import com.mirotor.newAntQueen.bean.EvaluationMiddleBean;
import com.mirotor.newAntQueen.bean.EvaluationPayResultBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationMiddleActivity extends BaseMiddleActivity {
    /**
     * Latest parsed info response; it is null until the first response arrives, which baseOnClick
     * checks before a type 2 payment.
     */
    EvaluationMiddleBean mEvaluationMiddleBean;

    private Intent mIntent;
    private String vin = "";
    private String mModel_name;
    private String mBrand_name;
    /**
     * Sent only with type 2 orders.
     */
    private String valuationType = "";
    /**
     * 2 selects the condition valuation flow; every other value, including the default 0, selects
     * the precise flow.
     */
    private int type;
    private String queryToken = "";
    /**
     * This empty instance is replaced in getIntentData by the parameters the caller passes in the
     * intent.
     */
    private RequestParams placeOrderParams = new RequestParams();
    CommitSuccessDialog successDialog;
    /**
     * Order token from a successful precise order, read by showRecord to open the detail screen.
     */
    private String mToken;

    @Override
    public void onConsumerCreate() {
        super.onConsumerCreate();
        getIntentData();
        initCurrentView();
        createSuccessDialog();
        requestInfo();
    }

    /**
     * Starts with only the top layout visible and its checkbox checked; the header text, analytics
     * event and couponType then depend on type.
     */
    private void initCurrentView() {
        ll_top_layout.setVisibility(View.VISIBLE);
        ll_middle_layout.setVisibility(View.GONE);
        ll_bottom_layout.setVisibility(View.GONE);

        // Any type other than 2 selects the precise flow's title, coupon type "7", and hides the
        // query layout. Type 2 uses the condition title and coupon type "3", as elsewhere.
        if (type != 2) {
            tv_top_left.setText("精准估价");
            MobclickAgent.onEvent(mContext, "N_JINGZHUN_GUJIA");
            couponType = "7";
            fl_query_layout.setVisibility(View.GONE);
        } else {
            MobclickAgent.onEvent(mContext, "N_CHEKUANG_GUJIA");
            tv_top_left.setText("车况估价");
            couponType = "3";
        }
        cb_top.setChecked(true);
    }

    /**
     * Builds the dialog shown after a successful order; its three buttons decide where the user
     * goes next.
     */
    private void createSuccessDialog() {
        successDialog = new CommitSuccessDialog(mContext);
        successDialog.setBtnClickListener(new CommitSuccessDialog.OnBtnClickListener() {
            @Override
            public void showRecord() {
                successDialog.dismiss();
                // Type 2 returns to the home screen with message 811 and CLEAR_TOP without
                // finishing here; the precise flow opens the detail screen for the token saved by
                // payWithAntMoney and then finishes this screen.
                if (type == 2) {
                    MobclickAgent.onEvent(mContext, "RECORD_EVALUATION_LIST_CLICK");
                    Intent intent = new Intent(mContext, NewHomeActivity.class);
                    intent.putExtra("message", 811);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    MobclickAgent.onEvent(mContext, "N_CHEKUANG_SUCCESS");
                } else {
                    MobclickAgent.onEvent(mContext, "N_JINGZHUN_SUCCESS");
                    Intent intent = new Intent(mContext, AccurateEvaDetailActivity.class);
                    intent.putExtra("token", mToken);
                    startActivity(intent);
                    finish();
                }
            }
            //继续询价
            @Override
            public void continueInquiry() {
                // Closes this screen so the user can start another inquiry.
                finish();
            }

            @Override
            public void gotoCarSource() {
                successDialog.dismiss();
                // Opens home with message 808 and CLEAR_TOP, the same pattern as showRecord's type
                // 2 branch with a different message value.
                Intent intent = new Intent(mContext, NewHomeActivity.class);
                intent.putExtra("message", 808);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        // The dialog is not cancelable and the key listener consumes the first back press (repeat
        // count 0), so the user leaves it through its buttons rather than the back key.
        successDialog.setCancelable(false);
        successDialog.setOnKeyListener(((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        }));
    }

    @Override
    protected void requestInfo() {
        // The progress shown here is dismissed on each normal exit of both handlers: a non-200
        // code, a success and a network failure.
        progressDialog.show();
        // Type 2 asks the V2 brand endpoint and any other type asks the precise valuation
        // endpoint; both send the mRequestParams built in getIntentData.
        if (type == 2) {
            HttpUtil.post(Config.BRAND_ID_V2, mRequestParams, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String result = new String(responseBody);
                    Log.e("response >>>>", result);
                    mEvaluationMiddleBean = JsonUtils.jsonToBean(result, EvaluationMiddleBean.class);
                    // On a non-200 code only the server message is shown; the views and order
                    // parameters keep their previous values.
                    if (mEvaluationMiddleBean.getCode() != 200) {
                        Toast.makeText(mContext, mEvaluationMiddleBean.getMsg(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    } else {
                        // Pricing values are copied into fields inherited from BaseMiddleActivity,
                        // and memberType is turned into a string.
                        userMoney = mEvaluationMiddleBean.getData().getUserMoney();
                        payMoney = mEvaluationMiddleBean.getData().getPayMoney();
                        originPrice = mEvaluationMiddleBean.getData().getOriginPrice();
                        memberPrice = mEvaluationMiddleBean.getData().getMemberPrice();
                        memberType = mEvaluationMiddleBean.getData().getMemberType() + "";
                        payMoneyStatus = mEvaluationMiddleBean.getData().getPayMoneyStatus();

                        tv_query_time.setText(mEvaluationMiddleBean.getData().getExpectTime());

                        EvaluationMiddleBean.DataBean.TitleBean title = mEvaluationMiddleBean.getData().getTitle();
                        // The check-car notice shows only when isShow is exactly "1"; any other
                        // value, including null, hides it.
                        if ("1".equals(title.getIsShow())) {
                            tv_check_car_info.setText(title.getContent());
                            tv_check_car_info.setVisibility(View.VISIBLE);
                        } else {
                            tv_check_car_info.setVisibility(View.GONE);

                        }

                        tv_brand_name.setText(mEvaluationMiddleBean.getData().getBrand().getName());


                        // This flow labels the card with the VIN from the intent, while the
                        // precise flow shows the model name from the response instead.
                        tv_vin_code.setText(String.format("VIN:%s", vin));

                        Glide.with(mContext)
                                .load(mEvaluationMiddleBean.getData().getBrand().getImgUrl())
                                .placeholder(R.drawable.logo_zhanweu)
                                .error(R.drawable.logo_zhanweu)
                                .into(iv_brand_logo);
                        // Type 2 shows the member price in the header, whereas the precise flow
                        // shows the original price.
                        tv_top_right.setText(String.format("￥%s", memberPrice));


                        // A btnStatus of "1" makes the VIP and coupon rows clickable; a used value
                        // of "1" colours the text orange (#FF602A), and any other value leaves it
                        // dark grey (#333333).
                        vipClickable = "1".equals(mEvaluationMiddleBean.getData().getCarDealer().getBtnStatus());
                        tv_vip.setTextColor(Color.parseColor("1".equals(mEvaluationMiddleBean.getData().getCarDealer().getUsed()) ? "#FF602A" : "#333333"));
                        tv_vip.setText(mEvaluationMiddleBean.getData().getCarDealer().getMsgX());
                        vipMsg = mEvaluationMiddleBean.getData().getCarDealer().getMsgX();

                        couponClickable = "1".equals(mEvaluationMiddleBean.getData().getCoupon().getBtnStatus());
                        tv_coupon.setTextColor(Color.parseColor("1".equals(mEvaluationMiddleBean.getData().getCoupon().getUsed()) ? "#FF602A" : "#333333"));
                        tv_coupon.setText(mEvaluationMiddleBean.getData().getCoupon().getMsg());
                        // couponToken keeps the coupon the server chose; this flow does not put it
                        // into placeOrderParams, while the precise flow does.
                        couponToken = mEvaluationMiddleBean.getData().getCoupon().getToken();

                        payMoney = mEvaluationMiddleBean.getData().getPayMoney();
                        originPrice = mEvaluationMiddleBean.getData().getOriginPrice();
                        // The discount is origin minus pay, floored at zero and shown with two
                        // decimals: origin "100" and pay "80" give "20.00", while pay "120" gives
                        // "0.00" rather than a negative amount.
                        double payMoneyD = Double.parseDouble(payMoney);
                        double originPriceD = Double.parseDouble(originPrice);
                        double discount = originPriceD - payMoneyD;
                        discount = Math.max(discount, 0.0);
                        DecimalFormat df = new DecimalFormat("0.00");
                        String dis = df.format(discount);
                        tv_discount.setText(String.format("已优惠：￥%s", dis));
                        tv_finally_price.setText(payMoney);
                        // Sets the order amount and member type to the server-quoted ones, replacing
                        // the values put in getIntentData before the quote existed.
                        placeOrderParams.put("memberType", memberType);
                        placeOrderParams.put("price", payMoney);
                        placeOrderParams.put("prePrice", payMoney);
                        placeOrderParams.put("out_trade_no", order);
                        // Both names are reset before the loop, so an empty agreement list leaves
                        // both labels blank; only the first two entries are used, each wrapped in
                        // 《》, and any further entries are ignored.
                        agreementName1 = "";
                        agreementName2 = "";
                        List<EvaluationMiddleBean.DataBean.AgreementBean> agreement = mEvaluationMiddleBean.getData().getAgreement();
                        for (int i = 0; i < agreement.size(); i++) {
                            if (i == 0) {
                                agreementName1 = "《" + agreement.get(i).getKey() + "》";
                                agreementUrl1 = agreement.get(i).getUrl();
                            } else if (i == 1) {
                                agreementName2 = "《" + agreement.get(i).getKey() + "》";
                                agreementUrl2 = agreement.get(i).getUrl();
                            }
                        }

                        tv_agreement.setText(agreementName1);
                        tv_agreement2.setText(agreementName2);


                        EvaluationMiddleBean.DataBean.RepeatOrderBean repeatOrder = mEvaluationMiddleBean.getData().getRepeatOrder();
                        // The repeat-order prompt appears only when status is "1" and the
                        // inherited isShowReorder flag is false; confirming opens the earlier
                        // report by its token, and cancelling just closes the prompt so the user
                        // can order again.
                        if ("1".equals(repeatOrder.getStatus())) {
                            if (!isShowReorder) {
                                showReorderDialog(repeatOrder.getMsgX(), "查看报告", "继续下单", new SelectPromptDialog.OnPromptClickListener() {
                                    @Override
                                    public void doconfirm() {
                                        reorderDialog.dismiss();
                                        Intent intent = new Intent(mContext, MaintenanceDetailActivity2.class);
                                        intent.putExtra("token", repeatOrder.getToken());
                                        mContext.startActivity(intent);
                                    }

                                    @Override
                                    public void doCancel() {
                                        reorderDialog.dismiss();
                                    }
                                });
                            }
                        }


                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Log.e("BuyEvaluationActivity2", "error  >>>>>>>>>>" + error.getMessage());
                    ToastUtil.getInstance().showShortToast(mContext, "网络错误,请重试");
                    progressDialog.dismiss();
                }
            });

        } else {
            //精准估价
            HttpUtil.post(Config.PRECISEVALUATIONMIDDLE, mRequestParams, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String result = new String(responseBody);
                    Log.e("response >>>>", result);
                    // Same parsing and non-200 handling as the type 2 branch, but here brand name,
                    // brand image and model name come as flat fields of the response data.
                    mEvaluationMiddleBean = JsonUtils.jsonToBean(result, EvaluationMiddleBean.class);
                    if (mEvaluationMiddleBean.getCode() != 200) {
                        Toast.makeText(mContext, mEvaluationMiddleBean.getMsg(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    } else {
                        userMoney = mEvaluationMiddleBean.getData().getUserMoney();
                        payMoney = mEvaluationMiddleBean.getData().getPayMoney();
                        originPrice = mEvaluationMiddleBean.getData().getOriginPrice();
                        payMoneyStatus = mEvaluationMiddleBean.getData().getPayMoneyStatus();
                        tv_brand_name.setText(mEvaluationMiddleBean.getData().getBrand_name());
                        tv_vin_code.setText(String.format("车型:%s", mEvaluationMiddleBean.getData().getModel_name()));
                        GlideUtil.display(mContext, mEvaluationMiddleBean.getData().getBrand_img(), iv_brand_logo);
                        tv_top_right.setText(String.format("￥%s", originPrice));
                        couponClickable = "1".equals(mEvaluationMiddleBean.getData().getCoupon().getBtnStatus());
                        tv_coupon.setTextColor(Color.parseColor("1".equals(mEvaluationMiddleBean.getData().getCoupon().getUsed()) ? "#FF602A" : "#333333"));
                        tv_coupon.setText(mEvaluationMiddleBean.getData().getCoupon().getMsg());
                        couponToken = mEvaluationMiddleBean.getData().getCoupon().getToken();
                        double payMoneyD = Double.parseDouble(payMoney);
                        double originPriceD = Double.parseDouble(originPrice);
                        // Same floor-at-zero discount as the type 2 branch, computed in one step.
                        double discount = Math.max(originPriceD - payMoneyD, 0.0);
                        DecimalFormat df = new DecimalFormat("0.00");
                        String dis = df.format(discount);
                        tv_discount.setText(String.format("已优惠：￥%s", dis));
                        tv_finally_price.setText(payMoney);
                        // Unlike type 2, the coupon token goes into the order here, and memberType
                        // is not set.
                        placeOrderParams.put("couponToken", couponToken);
                        placeOrderParams.put("price", payMoney);
                        placeOrderParams.put("prePrice", payMoney);
                        placeOrderParams.put("out_trade_no", order);
                        agreementName1 = "";
                        agreementName2 = "";
                        // Same two-entry agreement handling as in the type 2 branch.
                        List<EvaluationMiddleBean.DataBean.AgreementBean> agreement = mEvaluationMiddleBean.getData().getAgreement();
                        for (int i = 0; i < agreement.size(); i++) {
                            if (i == 0) {
                                agreementName1 = "《" + agreement.get(i).getKey() + "》";
                                agreementUrl1 = agreement.get(i).getUrl();
                            } else if (i == 1) {
                                agreementName2 = "《" + agreement.get(i).getKey() + "》";
                                agreementUrl2 = agreement.get(i).getUrl();
                            }
                        }

                        tv_agreement.setText(agreementName1);
                        tv_agreement2.setText(agreementName2);
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    Log.e("BuyEvaluationActivity2", "error  >>>>>>>>>>" + error.getMessage());
                    ToastUtil.getInstance().showShortToast(mContext, "网络错误,请重试");
                    progressDialog.dismiss();
                }
            });
        }

    }

    @Override
    public void baseOnClick(View v) {
        // super handles the base class's own views first; this override adds only the pay button.
        super.baseOnClick(v);
        switch (v.getId()) {
            case R.id.tv_to_pay:
                // An unchecked agreement box blocks payment and names both agreements in the
                // toast; an empty second name simply adds nothing to the message.
                if (!cb_agreement.isChecked()) {
                    Toast.makeText(mContext, "请仔细阅读" + agreementName1 + agreementName2, Toast.LENGTH_LONG).show();
                } else {
                    if (type == 2) {
                        // For type 2, a missing info response blocks payment, and a brand status
                        // of "0" shows the server's hint instead of paying; the precise flow goes
                        // straight to payAlert.
                        if (mEvaluationMiddleBean == null) {
                            ToastUtil.getInstance().showShortToast(mContext, "网络错误,请重试");
                        } else if ("0".equals(mEvaluationMiddleBean.getData().getBrand().getStatus())) {
                            Toast.makeText(mContext, mEvaluationMiddleBean.getData().getBrand().getHint(), Toast.LENGTH_LONG).show();
                        } else {
                            payAlert(false);
                        }
                    } else {
                        payAlert(false);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void payWithAntMoney() {
        MobclickAgent.onEvent(getApplicationContext(), "ACCURATE_PRICE_SUCCESS");
        Log.e("参数", "》》》》" + placeOrderParams);
        startProgressDialog();
        if (type == 2) {
            HttpUtil.post(Config.GUJIA_XIA_DAN_URL_V2, placeOrderParams, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        // parsed only to reject a response that is not valid JSON
                        new JSONObject(new String(responseBody));
                        String response = new String(responseBody);
                        Log.e("response", "》》》》" + response);
                        EvaluationPayResultBean evaluationPayResultBean = JsonUtils.jsonToBean(response, EvaluationPayResultBean.class);
                        // Code 200 shows the success dialog with the server's completion time; any
                        // other code shows the server message.
                        if (evaluationPayResultBean.getCode() == 200) {
                            stopProgressDialog();
                            successDialog.setExpectTime(evaluationPayResultBean.getData().getComplete_time());
                            successDialog.show();
                        } else {
                            stopProgressDialog();
                            ToastUtil.getInstance().showShortToast(mContext, evaluationPayResultBean.getMsg());
                        }
                    } catch (JSONException e) {
                        stopProgressDialog();
                        e.printStackTrace();
                        ToastUtil.getInstance().showShortToast(mContext, "网络错误,请重试");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    stopProgressDialog();
                    Log.e("BuyEvaluationActivity2", "error  >>>>>>>>>>" + error.getMessage());
                    ToastUtil.getInstance().showShortToast(mContext, "网络错误,请重试");
                }
            });
        } else {
            HttpUtil.post(Config.PRECISEVALUATIONQUERY, placeOrderParams, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        // parsed only to reject a response that is not valid JSON
                        new JSONObject(new String(responseBody));
                        String response = new String(responseBody);
                        Log.e("response", "》》》》" + response);
                        EvaluationPayResultBean evaluationPayResultBean = JsonUtils.jsonToBean(response, EvaluationPayResultBean.class);
                        if (evaluationPayResultBean.getCode() == 200) {
                            stopProgressDialog();
                            // The order token is kept for showRecord, which opens the precise
                            // valuation detail with it.
                            mToken = evaluationPayResultBean.getData().getToken();
                            successDialog.setExpectTime(evaluationPayResultBean.getData().getComplete_time());
                            successDialog.show();
                        } else {
                            stopProgressDialog();
                            ToastUtil.getInstance().showShortToast(mContext, evaluationPayResultBean.getMsg());
                        }
                    } catch (JSONException e) {
                        stopProgressDialog();
                        e.printStackTrace();
                        ToastUtil.getInstance().showShortToast(mContext, "网络错误,请重试");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    stopProgressDialog();
                    Log.e("BuyEvaluationActivity2", "error  >>>>>>>>>>" + error.getMessage());
                    ToastUtil.getInstance().showShortToast(mContext, "网络错误,请重试");
                }
            });
        }

    }

    private void getIntentData() {
        // type defaults to 0 when the extra is missing, which selects the precise flow.
        mIntent = getIntent();
        vin = mIntent.getStringExtra("vin");
        type = mIntent.getIntExtra("type", 0);
        valuationType = mIntent.getStringExtra("valuationType");
        brandId = mIntent.getStringExtra("brandId");
        mModel_name = mIntent.getStringExtra("model_name");
        mBrand_name = mIntent.getStringExtra("brand_name");
        queryToken = mIntent.getStringExtra("queryToken");
        // The info request sends the VIN and queryToken for type 2, and the brand id, brand name
        // and model name for the other flow; memberType, isAutoCoupon and couponToken carry
        // whatever the base class holds at this point.
        if (type == 2) {
            mRequestParams.put("vin", vin);
            mRequestParams.put("memberType", memberType);
            mRequestParams.put("isAutoCoupon", isAutoCoupon);
            mRequestParams.put("couponToken", couponToken);
            mRequestParams.put("userToken", CommonConstant.getUserToken(mContext));
            mRequestParams.put("queryToken", queryToken);
        } else {
            mRequestParams.put("isAutoCoupon", isAutoCoupon);
            mRequestParams.put("couponToken", couponToken);
            mRequestParams.put("brand_id", brandId);
            mRequestParams.put("model_name", mModel_name);
            mRequestParams.put("userToken", CommonConstant.getUserToken(mContext));
            mRequestParams.put("brand_name", mBrand_name);
        }

        // The caller supplies the order parameters as the serialized exactParams extra; type 2
        // then adds its query token, valuation type and pricing keys on top of them.
        placeOrderParams = (RequestParams) mIntent.getSerializableExtra("exactParams");
        if (type == 2) {
            placeOrderParams.put("queryToken", queryToken);
            placeOrderParams.put("memberType", memberType);
            placeOrderParams.put("valuationType", valuationType);
            // payMoney and memberType are read before the info request has run, so these keys hold
            // whatever the base class starts them with. requestInfo overwrites memberType, price and
            // prePrice once the server answers.
            placeOrderParams.put("price", payMoney);
            placeOrderParams.put("prePrice", payMoney);
            placeOrderParams.put("out_trade_no", order);
        }
    }

}
