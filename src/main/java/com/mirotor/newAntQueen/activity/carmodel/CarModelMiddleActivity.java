/*
 * Shows a car-model query order page for one VIN and submits the order. On creation it resets the
 * page to the ordinary option, applies the launch extras, builds the success dialog, then loads
 * prices from the server. The response fills fields inherited from BaseMiddleActivity (prices,
 * coupon, agreements) that the payment flow later reads. The two option rows switch carModelType
 * and reload. The pay button checks the agreement box first. A share sets isShared, so the order
 * is placed again with a free flag when the page resumes.
 */
package com.mirotor.newAntQueen.activity.carmodel;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.LoadingDialog.WXShare;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog;
import com.mirotor.antqueen.ui.common.dialog.SelectPromptDialog;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.newAntQueen.activity.pay.BaseMiddleActivity;
import com.mirotor.newAntQueen.base.BaseBean;
import com.mirotor.newAntQueen.bean.CarModelMiddleBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarModelMiddleActivity extends BaseMiddleActivity {

    /**
     * Holds the last parsed price response; it is replaced on every reload.
     */
    CarModelMiddleBean mCarModelMiddleBean;
    private String vin = "";
    CommitSuccessDialog successDialog;
    /**
     * Set from the server's isShowFree flag and passed to payAlert, so the payment prompt can
     * offer the share option.
     */
    boolean isShowShare;


    /**
     * Sent to both endpoints as carModelType. "0" is the ordinary option (top row) and "1" is the
     * bottom option.
     */
    private String carModelType = "0";
    private boolean hideNormal;
    /**
     * Read from the launch extras and passed through unchanged to the order request.
     */
    private String mainToken = "";

    @Override
    public void onConsumerCreate() {
        // initCurrentView must run before getIntentData. Otherwise the defaults it sets ("0", top
        // checked) would overwrite the choice made from the hide_normal extra.
        super.onConsumerCreate();
        initCurrentView();
        getIntentData();
        createSuccessDialog();
        requestInfo();
    }

    private void getIntentData() {
        // Assumes the launching intent carries extras; the vin extra is required for both
        // requests.
        vin = getIntent().getExtras().getString("vin");
        hideNormal = getIntent().getExtras().getBoolean("hide_normal", false);
        mainToken = getIntent().getExtras().getString("mainToken");

        // With hide_normal true, the top row is hidden and the type is forced to "1". Only
        // cb_bottom is changed here, so cb_top keeps the checked state set by initCurrentView.
        ll_top_layout.setVisibility(hideNormal ? View.GONE : View.VISIBLE);
        carModelType = hideNormal ? "1" : "0";
        cb_bottom.setChecked(hideNormal);
    }

    private void initCurrentView() {
        ll_top_layout.setVisibility(View.VISIBLE);
        ll_bottom_layout.setVisibility(View.VISIBLE);
        fl_query_layout.setVisibility(View.VISIBLE);
        ll_middle_layout.setVisibility(View.GONE);

        tv_top_left.setText("普通定型");
        cb_bottom.setChecked(false);
        cb_top.setChecked(true);

        carModelType = "0";
        // couponType is an inherited field; this page always uses "5".
        couponType = "5";
    }

    private void createSuccessDialog() {
        successDialog = new CommitSuccessDialog(mContext);
        successDialog.setBtnClickListener(new CommitSuccessDialog.OnBtnClickListener() {
            @Override
            public void showRecord() {
                // Returns to the existing home screen with message 821. Because of CLEAR_TOP,
                // activities above it are closed, and event 701 is then posted to subscribers.
                Intent intent = new Intent(mContext, NewHomeActivity.class);
                intent.putExtra("message", 821);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                EventBus.getDefault().post(new MessageEvent(701));

            }

            @Override
            public void continueInquiry() {
                // Closing this page lets the user go back and query another car.
                CarModelMiddleActivity.this.finish();
            }

            @Override
            public void gotoCarSource() {

            }
        });
    }

    @Override
    protected void requestInfo() {

        loadingDialog.show();
        VolleyUtil.post(Config.CAR_MODEL_MIDDLE_V3).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.e("response >>>>>", response);
                mCarModelMiddleBean = JsonUtils.jsonToBean(response, CarModelMiddleBean.class);

                if (mCarModelMiddleBean.getCode() == 200) {

                    userMoney = mCarModelMiddleBean.getData().getUserMoney();

                    payMoney = mCarModelMiddleBean.getData().getPayMoney();
                    originPrice = mCarModelMiddleBean.getData().getOriginPrice();
                    memberPrice = mCarModelMiddleBean.getData().getMemberPrice();
                    // Turns the member type into a string by appending "".
                    memberType = mCarModelMiddleBean.getData().getMemberType() + "";

                    isShowShare = "1".equals(mCarModelMiddleBean.getData().getIsShowFree());

                    payMoneyStatus = mCarModelMiddleBean.getData().getPayMoneyStatus();

                    tv_top_right.setText(String.format("￥%s", mCarModelMiddleBean.getData().getOrdinaryPrice()));
                    tv_query_time.setText(mCarModelMiddleBean.getData().getExpectTime());

                    CarModelMiddleBean.DataBean.TitleBean title = mCarModelMiddleBean.getData().getTitle();

                    // The notice line under the title shows only when isShow is exactly "1"; any
                    // other value hides it.
                    if ("1".equals(title.getIsShow())) {
                        tv_check_car_info.setText(title.getContent());
                        tv_check_car_info.setVisibility(View.VISIBLE);
                    } else {
                        tv_check_car_info.setVisibility(View.GONE);
                    }

                    tv_brand_name.setText(mCarModelMiddleBean.getData().getBrand().getName());
                    tv_vin_code.setText(String.format("VIN:%s", mCarModelMiddleBean.getData().getVin()));

                    Glide.with(mContext).load(mCarModelMiddleBean.getData().getBrand().getImgUrl())
                            .placeholder(R.drawable.logo_zhanweu).error(R.drawable.logo_zhanweu)
                            .into(iv_brand_logo);

                    // The bottom option row appears only when the server allows it, so with
                    // hide_normal the page may show neither row.
                    if ("1".equals(mCarModelMiddleBean.getData().getCarModelInfo().getIsShowCarModelBtn())) {
                        ll_bottom_layout.setVisibility(View.VISIBLE);
                        tv_bottom_left.setText(mCarModelMiddleBean.getData().getCarModelInfo().getContent());
                        tv_bottom_right.setText(String.format("￥%s", mCarModelMiddleBean.getData().getCarModelInfo().getPrice()));
                    } else {
                        ll_bottom_layout.setVisibility(View.GONE);
                    }

                    // btnStatus "1" makes the member and coupon rows clickable. Rows whose used
                    // flag is "1" are drawn in orange (#FF602A); all others are dark grey.
                    vipClickable = "1".equals(mCarModelMiddleBean.getData().getCarDealer().getBtnStatus());
                    tv_vip.setTextColor(Color.parseColor("1".equals(mCarModelMiddleBean.getData().getCarDealer().getUsed()) ? "#FF602A" : "#333333"));
                    tv_vip.setText(mCarModelMiddleBean.getData().getCarDealer().getMsgX());
                    vipMsg = mCarModelMiddleBean.getData().getCarDealer().getMsgX();

                    couponClickable = "1".equals(mCarModelMiddleBean.getData().getCoupon().getBtnStatus());
                    tv_coupon.setTextColor(Color.parseColor("1".equals(mCarModelMiddleBean.getData().getCoupon().getUsed()) ? "#FF602A" : "#333333"));
                    tv_coupon.setText(mCarModelMiddleBean.getData().getCoupon().getMsgX());
                    couponToken = mCarModelMiddleBean.getData().getCoupon().getToken();

                    payMoney = mCarModelMiddleBean.getData().getPayMoney();
                    originPrice = mCarModelMiddleBean.getData().getOriginPrice();
                    // Both prices arrive as strings; a non-numeric value throws
                    // NumberFormatException inside this callback.
                    double payMoneyD = Double.parseDouble(payMoney);
                    double originPriceD = Double.parseDouble(originPrice);

                    // The discount is clamped at zero. Example: origin "30", pay "25.5" gives 4.5,
                    // shown as "4.50". Pay "35" gives -5, shown as "0.00".
                    double discount = Math.max(originPriceD - payMoneyD, 0);

                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                    String dis = df.format(discount);//返回的是String类型

                    tv_discount.setText(String.format("已优惠：￥%s", dis));
                    tv_finally_price.setText(payMoney);

                    // Both names are cleared on every reload, so one agreement leaves the second
                    // label empty. Only the first two list entries are used, each wrapped in 《》.
                    // The URL fields are not cleared.
                    agreementName1 = "";
                    agreementName2 = "";
                    List<CarModelMiddleBean.DataBean.AgreementBean> agreement = mCarModelMiddleBean.getData().getAgreement();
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


                    final CarModelMiddleBean.DataBean.RepeatOrderBean repeatOrder = mCarModelMiddleBean.getData().getRepeatOrder();
                    // The duplicate-order prompt appears only when the server reports an earlier
                    // order and the inherited isShowReorder flag is still false. Confirming goes
                    // on to payment, and cancelling opens the earlier report by its token.
                    if ("1".equals(repeatOrder.getStatus()) && !isShowReorder) {
                        showReorderDialog(repeatOrder.getMsgX(), "继续下单", "查看报告", new SelectPromptDialog.OnPromptClickListener() {
                            @Override
                            public void doconfirm() {
                                reorderDialog.dismiss();
                                payAlert(isShowShare);
                            }
                            @Override
                            public void doCancel() {
                                Intent intent = new Intent(mContext, CarModelDetailsActivity2.class);
                                intent.putExtra("token", repeatOrder.getToken());
                                mContext.startActivity(intent);
                                reorderDialog.dismiss();
                            }
                        });
                    }


                    // The loading dialog is closed on the success path only after all views are
                    // filled.
                    loadingDialog.dismiss();

                } else {
                    Toast.makeText(mContext, mCarModelMiddleBean.getMsg(), Toast.LENGTH_LONG).show();
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                loadingDialog.dismiss();
                ToastUtil.getInstance().showShortToast(mContext, R.string.common_http_error);
            }
        }).build()
                .addParam("vin", vin)
                .addParam("userToken", CommonConstant.getUserToken(this))
                .addParam("carModelType", carModelType)
                .start();

    }

    @Override
    public void baseOnClick(View v) {
        super.baseOnClick(v);

        switch (v.getId()) {

            // Choosing a row updates both checkboxes and reloads the price, because the payable
            // amount depends on carModelType.
            case R.id.ll_top_layout:
                cb_bottom.setChecked(false);
                cb_top.setChecked(true);
                carModelType = "0";
                requestInfo();
                break;

            case R.id.ll_bottom_layout:
                cb_bottom.setChecked(true);
                cb_top.setChecked(false);
                carModelType = "1";
                requestInfo();
                break;

            case R.id.tv_to_pay:

                // Payment is blocked until the agreement box is ticked, and the toast names both
                // agreement titles.
                if (!cb_agreement.isChecked()) {
                    Toast.makeText(mContext, "请仔细阅读" + agreementName1 + agreementName2, Toast.LENGTH_LONG).show();
                } else {

                    payAlert(isShowShare);

                }

                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resuming after a share (the user comes back from the share screen) places the order
        // automatically, with isFree possibly "1".
        if (isShared) {
            payWithAntMoney();
        }
    }

    /**
     * Set by payDialogShare and cleared only when an order request returns code 200. A failed
     * order is therefore retried on the next resume.
     */
    boolean isShared;


    @Override
    protected void payWithAntMoney() {
        // Records an analytics event for every order attempt, including automatic retries from
        // onResume.
        MobclickAgent.onEvent(getApplicationContext(), "CAR_MODEL_QUERY");

        VolleyUtil.post(Config.CAR_IDENTIFY_ORDER).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {

                loadingDialog.dismiss();

                // A 200 clears isShared first, so the next resume does not place the order again.
                BaseBean baseBean = JsonUtils.jsonToBean(response, BaseBean.class);

                if (baseBean.getCode() == 200) {
                    isShared = false;
                    MobclickAgent.onEvent(getApplicationContext(), "N_CHEXING_SUCCESS");
                    successDialog.show();
                }

            }

            @Override
            public void onFaild(VolleyError error) {
                loadingDialog.dismiss();
                ToastUtil.getInstance().showShortToast(mContext, "网络出错了");
            }
        }).build()
                .addParam("userToken", CommonConstant.getUserToken(mContext))
                .addParam("vin", vin)
                .addParam("carModelType", carModelType)//车型定型
                .addParam("couponToken", couponToken)
                .addParam("isFree", "0".equals(carModelType) ? (isShared ? "1" : "0") : "0")//是否下发免费免费额度
                .addParam("mainToken", mainToken)
                .addParam("out_trade_no", order)
                .addParam("price", payMoney) //支出的费用
                .start();
    }

    @Override
    public void payDialogShare() {
        super.payDialogShare();

        // Shares a fixed promotional text through the share helper; the false argument is passed
        // through as given.
        WXShare wxShare = new WXShare(mContext);
        wxShare.shareText("查车况、保险、估车价，就用蚂蚁女王:\n【苹果手机】\nhttps://itunes.apple.com/cn/app/id0000000000?mt=8 \n【安卓手机】\nhttps://sj.qq.com/myapp/detail.htm?apkName=com.mirotor.antqueen\n友情推荐 80%业内同行都在用", false);

        // The flag is set right after the share is started, so the order is placed on the next
        // onResume whether or not the share completed.
        isShared = true;
    }


}
