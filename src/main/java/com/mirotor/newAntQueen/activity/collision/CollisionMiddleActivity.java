/*
 * Shows the pre-payment screen for a collision-history query and submits the paid order. On
 * creation it reads the intent extras and fills the inherited request parameters. It then fixes
 * the base class's package, select and coupon types, builds a success dialog that cannot be
 * dismissed, and posts to one of two endpoints chosen by isSpecial. The response's prices, button
 * states, tokens and agreement links are copied into fields and views inherited from
 * BaseMiddleActivity. The pay button needs the agreement checkbox ticked and a loaded code-200
 * response, and may first offer a reorder dialog before payAlert. payWithAntMoney then submits the
 * order either as a multipart picture upload or as a plain form post.
 */
package com.mirotor.newAntQueen.activity.collision;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.mirotor.antqueen.ExampleApplication;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog;
import com.mirotor.antqueen.ui.common.dialog.SelectPromptDialog;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.util.NewMultipartRequest;
import com.mirotor.newAntQueen.activity.pay.BaseMiddleActivity;
import com.mirotor.newAntQueen.bean.CollisionMiddleBean;
import com.mirotor.newAntQueen.bean.CollisionPayResultBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;

public class CollisionMiddleActivity extends BaseMiddleActivity {

    private String mainToken = "";
    private String vin = "";
    /**
     * Path of the cut picture passed in the intent. In the special flow it is shown in ivCard.
     * Whenever it is non-empty at payment, the file is uploaded as the "file" multipart part.
     */
    private String mCutPicPath = "";
    /**
     * Chooses the info endpoint, the payment endpoint and which layouts are visible. It is read
     * once from the intent and defaults to false.
     */
    private boolean isSpecial;
    /**
     * Last parsed info response. It stays null until the first successful request, and the pay
     * button checks it before going on.
     */
    private CollisionMiddleBean mCollisionMiddleBean;
    /**
     * Built once in onConsumerCreate and shown only when a payment response carries code 200.
     */
    CommitSuccessDialog successDialog;
    private boolean image_query;
    /**
     * Brand id from the normal-flow info response, sent as brand_id on normal-flow payment. It is
     * never set in the special flow, which does not send it.
     */
    private String mBrandId;

    @Override
    public void onConsumerCreate() {
        // The base setup runs first. getIntentData must run before requestInfo because it puts
        // userToken, and in the normal flow vin and the inherited coupon/member values, into
        // mRequestParams, which requestInfo posts. The success dialog is built before any payment
        // callback can show it.
        super.onConsumerCreate();
        // Two analytics events are logged on every creation of this screen.
        MobclickAgent.onEvent(getApplicationContext(), "N_PENGZHUANG_CHAXUN");
        MobclickAgent.onEvent(getApplicationContext(), "N_PENGZHUANG_YE");
        getIntentData();
        initCurrentView();
        createSuccessDialog();
        requestInfo();
    }

    private void getIntentData() {
        // A missing string extra leaves these fields null, and the boolean extras default to
        // false.
        mainToken = getIntent().getStringExtra("token");
        vin = getIntent().getStringExtra("vin");
        mCutPicPath = getIntent().getStringExtra("mCutPicPath");
        isSpecial = getIntent().getBooleanExtra("isSpecial",false);
        image_query = getIntent().getBooleanExtra("image_query", false);
        tv_check_car_info.setVisibility(View.VISIBLE);
        // The user token is sent in both flows; only the normal flow adds the fields below.
        mRequestParams.put("userToken",CommonConstant.getUserToken(this));
        // The special flow hides the query layouts and shows the cut picture loaded by Glide from
        // its file path.
        if (isSpecial) {
            fl_query_layout.setVisibility(View.GONE);
            rlNormalQuery.setVisibility(View.GONE);
            ivCard.setVisibility(View.VISIBLE);
            Glide.with(this).load(mCutPicPath).into(ivCard);
        } else {
            fl_coupon_layout.setVisibility(View.VISIBLE);
            rlNormalQuery.setVisibility(View.VISIBLE);
            ivCard.setVisibility(View.GONE);
            // These values are the inherited vin, isAutoCoupon and memberType as they stand at
            // creation time, before any server response.
            mRequestParams.put("vin",vin);
            mRequestParams.put("isAutoCoupon",isAutoCoupon);
            mRequestParams.put("memberType",memberType);
        }
    }

    /**
     * Each of the three button callbacks either returns to NewHomeActivity or closes this screen.
     * showRecord and gotoCarSource differ only in the integer "message" extra they pass.
     * FLAG_ACTIVITY_CLEAR_TOP lets an existing NewHomeActivity instance be brought forward with
     * the activities above it cleared. continueInquiry just finishes this activity, leaving the
     * dialog to go with it.
     */
    private void createSuccessDialog(){
        successDialog = new CommitSuccessDialog(mContext);
        successDialog.setBtnClickListener(new CommitSuccessDialog.OnBtnClickListener() {
            @Override
            public void showRecord() {
                successDialog.dismiss();
                Intent intent = new Intent(mContext,NewHomeActivity.class);
                intent.putExtra("message", 810);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void continueInquiry() {
                finish();
            }

            @Override
            public void gotoCarSource() {
                successDialog.dismiss();
                Intent intent = new Intent(mContext,NewHomeActivity.class);
                intent.putExtra("message", 808);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Not cancelable, so neither an outside tap nor the back key closes it; only the three
        // buttons lead anywhere.
        successDialog.setCancelable(false);
        // swallow the back key so the dialog cannot be dismissed
        successDialog.setOnKeyListener((dialog, keyCode, event) -> {
            // Only the first back press (repeat count 0) is consumed here. Auto-repeat events
            // return false and fall through to default handling, where the non-cancelable setting
            // still applies.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        });
    }

    @Override
    protected void requestInfo() {
        // The loading dialog is dismissed on every outcome: success with code 200, success with
        // another code (silently, no message), or transport failure (with a toast).
        loadingDialog.show();
        if (isSpecial) {
            HttpUtil.post(Config.SPECIALMIDDLE, mRequestParams, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // The body is decoded with the platform default charset before being parsed
                    // into CollisionMiddleBean.
                    String response = new String(responseBody);
                    Log.e("response >>>>>", response);
                    mCollisionMiddleBean = JsonUtils.jsonToBean(response, CollisionMiddleBean.class);
                    // Only code 200 fills fields and views; any other code leaves the previous
                    // values and just hides the loading dialog.
                    if (mCollisionMiddleBean.getCode() == 200) {
                        userMoney = mCollisionMiddleBean.getData().getUserMoney();
                        payMoney = mCollisionMiddleBean.getData().getPayMoney();
                        originPrice = mCollisionMiddleBean.getData().getOriginPrice();
                        currentPrice =  mCollisionMiddleBean.getData().getCurrentPrice();
                        payMoneyStatus = mCollisionMiddleBean.getData().getPayMoneyStatus();
                        // The special flow shows payMoney in the header, while the normal flow
                        // shows memberPrice there.
                        tv_middle_right.setText(String.format("￥%s", payMoney));
                        // Dealer button status "1" highlights the VIP text and makes it clickable.
                        // Otherwise it is greyed and its text replaced by the server message,
                        // which is also kept in vipMsg.
                        if ("1".equals(mCollisionMiddleBean.getData().getCarDealer().getBtnStatus())) {
                            tv_vip.setTextColor(Color.parseColor("#FF602A"));
                            vipClickable = true;
                        } else {
                            vipClickable = false;
                            vipMsg = mCollisionMiddleBean.getData().getCarDealer().getMsgX();
                            tv_vip.setText(vipMsg);
                            tv_vip.setTextColor(Color.parseColor("#333333"));
                        }
                        // Clickability follows btnStatus, while the highlight colour follows the
                        // separate "used" flag, so a coupon can be clickable yet grey.
                        couponClickable = "1".equals(mCollisionMiddleBean.getData().getCoupon().getBtnStatus());
                        tv_coupon.setTextColor(Color.parseColor("1".equals(mCollisionMiddleBean.getData().getCoupon().getUsed()) ? "#FF602A" : "#333333"));
                        tv_coupon.setText(mCollisionMiddleBean.getData().getCoupon().getMsgX());
                        // Discount is origin minus pay price, floored at zero and shown with two
                        // decimals. For example, origin "99.00" and pay "79.50" give 19.5, shown
                        // as "19.50". A pay price of "120" against an origin of "99" gives -21,
                        // clamped to "0.00".
                        double payMoneyD = Double.parseDouble(payMoney);
                        double originPriceD = Double.parseDouble(originPrice);
                        double discount = originPriceD - payMoneyD;
                        discount = Math.max(discount, 0);
                        DecimalFormat df = new DecimalFormat("0.00");
                        String dis = df.format(discount);
                        tv_discount.setText(String.format("已优惠：￥%s", dis));
                        tv_finally_price.setText(payMoney);
                        // Both names are cleared first, so a shorter list than last time does not
                        // keep a stale second name. Only the first two entries are used, extra
                        // entries are ignored, and an empty list leaves both labels blank.
                        agreementName1 = "";
                        agreementName2 = "";
                        List<CollisionMiddleBean.DataBean.AgreementBean> agreement = mCollisionMiddleBean.getData().getAgreement();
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

                        loadingDialog.dismiss();
                    }else {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    loadingDialog.dismiss();
                    Log.e("error >>>>>>> ", String.valueOf(error.getMessage()));
                    Toast.makeText(mContext, R.string.common_http_error, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // The normal-flow endpoint returns more than the special one: member price and type, a
            // title banner, brand, expected time, recharge package, package tokens and the coupon
            // token.
            HttpUtil.post(Config.MIDDLE_INDEX_V3, mRequestParams, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String response = new String(responseBody);
                    Log.e("response >>>>>", response);
                    mCollisionMiddleBean = JsonUtils.jsonToBean(response, CollisionMiddleBean.class);
                    if (mCollisionMiddleBean.getCode() == 200) {
                        userMoney = mCollisionMiddleBean.getData().getUserMoney();
                        payMoney = mCollisionMiddleBean.getData().getPayMoney();
                        originPrice = mCollisionMiddleBean.getData().getOriginPrice();
                        memberPrice = mCollisionMiddleBean.getData().getMemberPrice();
                        currentPrice =  mCollisionMiddleBean.getData().getCurrentPrice();
                        // The member type is turned into a string by concatenation and stored back
                        // into the inherited field.
                        memberType =  mCollisionMiddleBean.getData().getMemberType()+"";
                        payMoneyStatus = mCollisionMiddleBean.getData().getPayMoneyStatus();
                        CollisionMiddleBean.DataBean.TitleBean title = mCollisionMiddleBean.getData().getTitle();
                        // The banner above the form is shown with the server text only when isShow
                        // is "1", and hidden otherwise.
                        if ("1".equals(title.getIsShow())) {
                            tv_check_car_info.setText(title.getContent());
                            tv_check_car_info.setVisibility(View.VISIBLE);
                        } else {
                            tv_check_car_info.setVisibility(View.GONE);
                        }
                        tv_middle_right.setText(String.format("￥%s", memberPrice));
                        tv_brand_name.setText(mCollisionMiddleBean.getData().getBrand().getName());
                        mBrandId = mCollisionMiddleBean.getData().getBrand().getId();
                        // An empty VIN means the query came from an uploaded picture, so a label
                        // for that is shown instead of "VIN:" plus the code.
                        if (TextUtils.isEmpty(vin)) {
                            tv_vin_code.setText("上传图片查询");
                        } else {
                            tv_vin_code.setText(String.format("VIN:%s", vin));
                        }
                        // The same drawable serves as placeholder while loading and as fallback
                        // when the brand logo fails.
                        Glide.with(mContext).load(mCollisionMiddleBean.getData().getBrand().getImgUrl()).placeholder(R.drawable.logo_zhanweu).error(R.drawable.logo_zhanweu).into(iv_brand_logo);
                        tv_query_time.setText(mCollisionMiddleBean.getData().getExpectTime());
                        // The package row is hidden when the server message is empty; otherwise it
                        // shows that message highlighted. Clickability comes from buttonStatus on
                        // its own.
                        packageClickable = "1".equals(mCollisionMiddleBean.getData().getRechargePackage().getButtonStatus());
                        if (TextUtils.isEmpty(mCollisionMiddleBean.getData().getRechargePackage().getMsg())) {
                            fl_package_layout.setVisibility(View.GONE);
                        }else {
                            fl_package_layout.setVisibility(View.VISIBLE);
                            tv_package.setText(mCollisionMiddleBean.getData().getRechargePackage().getMsg());
                            tv_package.setTextColor(Color.parseColor("#FF602A"));
                        }
                        // Package tokens and URL are kept in inherited fields for the base class's
                        // package handling.
                        packageMainToken = mCollisionMiddleBean.getData().getPackageX().getPackageMainToken();
                        packageInsuranceToken = mCollisionMiddleBean.getData().getPackageX().getPackageInsuranceToken();
                        packageUrl = mCollisionMiddleBean.getData().getPackageX().getPackageUrl();
                        // Unlike the special flow, this path always writes the dealer message into
                        // tv_vip and vipMsg, whatever the button status.
                        vipClickable = "1".equals(mCollisionMiddleBean.getData().getCarDealer().getBtnStatus());
                        tv_vip.setTextColor(Color.parseColor("1".equals(mCollisionMiddleBean.getData().getCarDealer().getUsed()) ? "#FF602A" : "#333333"));
                        tv_vip.setText(mCollisionMiddleBean.getData().getCarDealer().getMsgX());
                        vipMsg = mCollisionMiddleBean.getData().getCarDealer().getMsgX();
                        couponClickable = "1".equals(mCollisionMiddleBean.getData().getCoupon().getBtnStatus());
                        tv_coupon.setTextColor(Color.parseColor("1".equals(mCollisionMiddleBean.getData().getCoupon().getUsed()) ? "#FF602A" : "#333333"));
                        tv_coupon.setText(mCollisionMiddleBean.getData().getCoupon().getMsgX());
                        // Stored for payment, where it is sent as coupon_token in both normal-flow
                        // requests.
                        couponToken = mCollisionMiddleBean.getData().getCoupon().getToken();
                        payMoney = mCollisionMiddleBean.getData().getPayMoney();
                        originPrice = mCollisionMiddleBean.getData().getOriginPrice();
                        double payMoneyD = Double.parseDouble(payMoney);
                        double originPriceD = Double.parseDouble(originPrice);
                        double discount = originPriceD - payMoneyD;
                        discount = Math.max(discount,0);
                        DecimalFormat df = new DecimalFormat("0.00");
                        String dis = df.format(discount);
                        tv_discount.setText(String.format("已优惠：￥%s", dis));
                        tv_finally_price.setText(payMoney);
                        agreementName1 = "";
                        agreementName2 = "";
                        List<CollisionMiddleBean.DataBean.AgreementBean> agreement = mCollisionMiddleBean.getData().getAgreement();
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

                        loadingDialog.dismiss();
                    }else {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    loadingDialog.dismiss();
                    Log.e("error >>>>>>> ", String.valueOf(error.getMessage()));
                    Toast.makeText(mContext, R.string.common_http_error, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    @Override
    public void baseOnClick(View v) {
        // The base class handles its own views first; only the pay button is handled here.
        super.baseOnClick(v);
        switch (v.getId()) {
            //去支付
            case R.id.tv_to_pay:
                // With the agreement unchecked, a long toast names both agreements and nothing
                // else happens.
                if (!cb_agreement.isChecked()) {
                    Toast.makeText(mContext, "请仔细阅读"+agreementName1 + agreementName2, Toast.LENGTH_LONG).show();
                    return;
                }
                // Payment needs the prices, so a tap before they have loaded opens nothing.
                if (mCollisionMiddleBean == null || mCollisionMiddleBean.getCode() != 200) {
                    return;
                }
                // The special flow skips the reorder check and goes straight to payAlert.
                if (isSpecial) {
                    payAlert(false);
                }else {
                    // When the reorder dialog is shown, payAlert is not called here; its confirm
                    // button calls it instead.
                    if (!isSHowReorder())
                        payAlert(false);

                }

                break;
        }
    }
    /**
     * Returns true only when the server's reorder status is "1", after showing a dialog with
     * "continue order" and "view report" choices. Confirm dismisses it and calls payAlert(false).
     * Cancel opens CollisionDetailsActivity with the reorder token and this VIN, so the user sees
     * the earlier report instead of paying again. It relies on mCollisionMiddleBean having been
     * loaded, which baseOnClick checks first.
     */
    private boolean isSHowReorder(){
        CollisionMiddleBean.DataBean.ReorderBean reorder = mCollisionMiddleBean.getData().getReorder();
        reorder.getStatus();
        boolean isSHowReorderDialog = false;
        if ("1".equals(reorder.getStatus())){
            isSHowReorderDialog = true;
            showReorderDialog(reorder.getMsgX(), "继续下单", "查看报告", new SelectPromptDialog.OnPromptClickListener() {
                @Override
                public void doconfirm() {
                    reorderDialog.dismiss();
                    payAlert(false);
                }

                @Override
                public void doCancel() {
                    reorderDialog.dismiss();
                    Intent intent = new Intent(mContext, CollisionDetailsActivity.class);
                    intent.putExtra("token",reorder.getToken());
                    intent.putExtra("vin",vin);
                    startActivity(intent);
                }
            });


        }
        return isSHowReorderDialog;
    }

    @Override
    protected void selectPackage() {
        // After the base handling, the click is reported to RECHARGEBTNLOG with type "2" and the
        // VIN. Both callbacks are empty, so the result has no effect on the screen.
        super.selectPackage();
        VolleyUtil.post(Config.RECHARGEBTNLOG).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFaild(VolleyError errorMsg) {

            }
        }).build().addParam("type", "2").addParam("vin", vin).start();
    }

    @Override
    protected void payWithAntMoney() {
        // The analytics event is logged as soon as payment starts, before any response, whatever
        // the outcome.
        loadingDialog.show();
        MobclickAgent.onEvent(getApplicationContext(), "BAOXIAN_PAY_SUCCESS");

        // There are three paths: the special flow uploads the picture to SPECIALPAYORDER with
        // userToken; the normal flow with a picture uploads it to INSURANCEPAY with coupon and
        // brand; and the normal flow without a picture form-posts to INSURANCEPAY with the VIN as
        // well. All send the inherited order as out_trade_no and payMoney as price.
        if (isSpecial) {
            // A fresh request queue is made for this one upload and stopped in both the success
            // and error listeners once the single response arrives.
            RequestQueue mSingleQueue = Volley.newRequestQueue(getApplicationContext());
            String path = mCutPicPath;
            Map<String, String> params = new HashMap<>();
            params.put("userToken", CommonConstant.getUserToken(mContext));
            params.put("out_trade_no", order);
            params.put("price", payMoney);
            File flle = new File(path);
            Log.e("zb", "f1=" + flle.toString());
            // When the picture file does not exist, only a toast is shown and no request is sent.
            if (!flle.exists()) {
                Toast.makeText(getApplicationContext(), "图片不存在，测试无效", Toast.LENGTH_SHORT).show();
            } else {
                NewMultipartRequest request = new NewMultipartRequest(Config.SPECIALPAYORDER,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                mSingleQueue.stop();
                                loadingDialog.dismiss();
                                // As in the normal flow, only code 200 shows the success dialog;
                                // any other code shows the server message.
                                CollisionPayResultBean collisionPayResultBean = JsonUtils.jsonToBean(s, CollisionPayResultBean.class);
                                if (collisionPayResultBean.getCode() == 200) {
                                    successDialog.show();
                                } else {
                                    Toast.makeText(mContext, collisionPayResultBean.getMsg(), Toast.LENGTH_LONG).show();
                                }
                                Log.e("response", s);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        mSingleQueue.stop();
                        // A network error posts MessageEvent(502) on the default EventBus for
                        // other subscribers, then toasts through the application context.
                        EventBus.getDefault().post(new MessageEvent(502));
                        Toast.makeText(ExampleApplication.getContextObject(), "网络异常", Toast.LENGTH_SHORT).show();
                        loadingDialog.dismiss();
                        Log.e("response", volleyError.toString());
                    }
                }, "file", flle, params);
                mSingleQueue.add(request);
                mSingleQueue.start();
            }
        } else {
            // A non-empty picture path in the normal flow means an image query, so the picture is
            // uploaded; otherwise the VIN identifies the car in a plain form post.
            if (!TextUtils.isEmpty(mCutPicPath)) {
                // As in the special flow, this queue exists only for this request and is stopped
                // when its response or error arrives.
                RequestQueue mSingleQueue = Volley.newRequestQueue(getApplicationContext());
                String path = mCutPicPath;
                Map<String, String> params = new HashMap<>();
                params.put("coupon_token", couponToken);
                params.put("brand_id", mBrandId);
                params.put("out_trade_no", order);
                params.put("price", payMoney);
                File flle = new File(path);
                Log.e("zb", "f1=" + flle.toString());
                if (!flle.exists()) {
                    Toast.makeText(getApplicationContext(), "图片不存在，测试无效", Toast.LENGTH_SHORT).show();
                } else {
                    NewMultipartRequest request = new NewMultipartRequest(Config.INSURANCEPAY,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String s) {
                                    mSingleQueue.stop();
                                    loadingDialog.dismiss();
                                    // As with the plain form post below, only code 200 shows the
                                    // success dialog; any other code shows the server message.
                                    CollisionPayResultBean collisionPayResultBean = JsonUtils.jsonToBean(s, CollisionPayResultBean.class);
                                    if (collisionPayResultBean.getCode() == 200) {
                                        successDialog.show();
                                    } else {
                                        Toast.makeText(mContext, collisionPayResultBean.getMsg(), Toast.LENGTH_LONG).show();
                                    }
                                    Log.e("response", s);
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            mSingleQueue.stop();
                            EventBus.getDefault().post(new MessageEvent(502));
                            Toast.makeText(ExampleApplication.getContextObject(), "网络异常", Toast.LENGTH_SHORT).show();
                            loadingDialog.dismiss();
                            Log.e("response", volleyError.toString());
                        }
                    }, "file", flle, params);
                    // The timeout is 20 s with zero retries and a backoff multiplier of 1.0, so
                    // the upload is attempted only once.
                    request.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, 1.0f));
                    mSingleQueue.add(request);
                    mSingleQueue.start();
                }
            } else {
                // Here the loading dialog is dismissed after the result is handled. A transport
                // failure shows the shared HTTP error text instead of posting an EventBus event.
                VolleyUtil.post(Config.INSURANCEPAY).setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("response", ">>>>>" + response);
                        CollisionPayResultBean collisionPayResultBean = JsonUtils.jsonToBean(response, CollisionPayResultBean.class);
                        if (collisionPayResultBean.getCode() == 200) {
                            successDialog.show();
                        } else {
                            Toast.makeText(mContext, collisionPayResultBean.getMsg(), Toast.LENGTH_LONG).show();
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFaild(VolleyError errorMsg) {
                        loadingDialog.dismiss();
                        ToastUtil.getInstance().showShortToast(mContext, mContext.getString(R.string.common_http_error));
                    }
                }).build().addParam("vin", vin).addParam("coupon_token", couponToken).addParam("brand_id", mBrandId).addParam("out_trade_no", order).addParam("price", payMoney).start();
            }
        }
    }

    private void initCurrentView(){
        // Runs after getIntentData and before the info request. It preselects cb_middle, shows the
        // package row and hides the bottom layout. A later normal-flow response may hide the
        // package row again when its message is empty.
        cb_middle.setChecked(true);
        fl_package_layout.setVisibility(View.VISIBLE);
        ll_bottom_layout.setVisibility(View.GONE);
        // All three inherited selection types start as "2" on this screen.
        packageType = "2";
        selectType = "2";
        couponType = "2";
    }
}
