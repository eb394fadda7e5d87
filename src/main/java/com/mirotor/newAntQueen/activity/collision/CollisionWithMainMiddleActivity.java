/*
 * Shows and pays for a collision-insurance package linked to a main token and a VIN taken from the
 * launching intent. On creation it reads the intent extras, hides the package, VIP, coupon and
 * bottom sections of the inherited layout, builds a completion dialog and posts the info request.
 * The info response fills the inherited price fields, the brand views, the discount and up to two
 * agreement links. Tapping pay requires the agreement checkbox before payAlert(false) is called.
 * payWithAntMoney posts the same two tokens to the pay endpoint and returns to the home activity
 * when the code is 200.
 */
package com.mirotor.newAntQueen.activity.collision;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.newAntQueen.activity.pay.BaseMiddleActivity;
import com.mirotor.newAntQueen.bean.CollisionPayResultBean;
import com.mirotor.newAntQueen.bean.CollisionWithMainBean;
import com.mirotor.newAntQueen.util.JsonUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 碰撞险-主险获取包信息页
 */
public class CollisionWithMainMiddleActivity extends BaseMiddleActivity {
    CommitSuccessDialog successDialog;
    private CollisionWithMainBean mCollisionWithMainBean;
    /**
     * The empty defaults only hold until getIntentData runs; getStringExtra returns null for a
     * missing extra, so both fields can end up null.
     */
    private String mainToken = "";
    private String vinCode = "";

    @Override
    public void onConsumerCreate() {
        // The order matters: the tokens must be read before requestInfo sends mainToken, and the
        // sections must be hidden before the response fills the remaining views.
        super.onConsumerCreate();
        getIntentData();
        initCurrentView();
        createSuccessDialog();
        requestInfo();
    }

    private void getIntentData() {
        mainToken = getIntent().getStringExtra("token");
        vinCode = getIntent().getStringExtra("vin");

    }

    /**
     * Each navigating button returns to NewHomeActivity with a different "message" extra.
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing home instance on the back
     * stack instead of stacking a new one on top.
     */
    private void createSuccessDialog() {
        successDialog = new CommitSuccessDialog(mContext);
        successDialog.setBtnClickListener(new CommitSuccessDialog.OnBtnClickListener() {

            @Override
            public void showRecord() {//查看记录
                successDialog.dismiss();
                Intent intent = new Intent(mContext, NewHomeActivity.class);
                intent.putExtra("message", 810);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void continueInquiry() {//继续报价
                // Closes this page without starting the home activity.
                finish();
            }

            @Override
            public void gotoCarSource() {//去买车
                successDialog.dismiss();
                Intent intent = new Intent(mContext, NewHomeActivity.class);
                intent.putExtra("message", 808);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        // Blocks dismissal by touch and back key. The key listener consumes only the first back
        // press (repeat count 0); repeated events return false and fall through.
        successDialog.setCancelable(false);
        successDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            }
            return false;
        });
    }

    /**
     * Posts mainToken and userToken to the middle-page endpoint. On success it parses the JSON and
     * populates the page; any code other than 200 shows the server message and leaves the views
     * unfilled.
     */
    @Override
    protected void requestInfo() {
        loadingDialog.show();
        VolleyUtil.post(Config.APP_JSON_PUBLIC_INSURANCE_MIDDLE_V3)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("response >>>>>", response);
                        mCollisionWithMainBean = JsonUtils.jsonToBean(response, CollisionWithMainBean.class);
                        // The bean and getData() are used without null checks, so a body that
                        // fails to parse would throw here rather than take either branch.
                        if (mCollisionWithMainBean.getCode() != 200) {
                            Toast.makeText(mContext, mCollisionWithMainBean.getMsg(), Toast.LENGTH_LONG).show();
                            loadingDialog.dismiss();
                            return;
                        } else {
                            // These fields are inherited, so they carry the values that the base
                            // class's payment alert and flow later read.
                            userMoney = mCollisionWithMainBean.getData().getUserMoney();
                            payMoney = mCollisionWithMainBean.getData().getPayMoney();
                            originPrice = mCollisionWithMainBean.getData().getOriginPrice();
                            memberPrice = mCollisionWithMainBean.getData().getMemberPrice();
                            payMoneyStatus = mCollisionWithMainBean.getData().getPayMoneyStatus();
                            //设置vin码
                            tv_vin_code.setText(String.format("VIN:%s", vinCode));
                            //预计时间
                            tv_query_time.setText(mCollisionWithMainBean.getData().getExpectTime());
                            //是否显示标题提示
                            CollisionWithMainBean.DataBean.TitleBean title = mCollisionWithMainBean.getData().getTitle();
                            // The flag is compared as a string, so a null isShow safely takes the
                            // hidden branch.
                            if ("1".equals(title.getIsShow())) {   //1-显示  0-不显示
                                tv_check_car_info.setText(title.getContent());
                                tv_check_car_info.setVisibility(View.VISIBLE);
                            } else {
                                tv_check_car_info.setVisibility(View.GONE);
                            }
                            //会员价
                            tv_middle_right.setText(String.format("￥%s", memberPrice));
                            //品牌名称
                            tv_brand_name.setText(mCollisionWithMainBean.getData().getBrand().getName());
                            //品牌图标
                            Glide.with(mContext)
                                    .load(mCollisionWithMainBean.getData().getBrand().getImgUrl())
                                    .placeholder(R.drawable.logo_zhanweu)
                                    .error(R.drawable.logo_zhanweu)
                                    .into(iv_brand_logo);

                            //优惠和最终付款价
                            payMoney = mCollisionWithMainBean.getData().getPayMoney();
                            originPrice = mCollisionWithMainBean.getData().getOriginPrice();
                            // parseDouble throws on a null or non-numeric price, which would skip
                            // the loadingDialog dismissal at the end of this branch.
                            double payMoneyD = Double.parseDouble(payMoney);
                            double originPriceD = Double.parseDouble(originPrice);
                            // Clamped so a pay price above the origin price shows zero. Example:
                            // origin "99" and pay "79.5" give 19.5, formatted as "19.50"; origin
                            // "50" and pay "60" give 0 and show "0.00".
                            double discount = Math.max(originPriceD - payMoneyD, 0);
                            DecimalFormat df = new DecimalFormat("0.00");
                            String dis = df.format(discount);
                            tv_discount.setText(String.format("已优惠：￥%s", dis));
                            tv_finally_price.setText(payMoney);

                            //协议
                            agreementName1 = "";
                            agreementName2 = "";
                            // Only the first two entries are used and any further ones are
                            // ignored. With an empty list both names stay "" and the URL fields
                            // keep whatever they held before.
                            List<CollisionWithMainBean.DataBean.AgreementBean> agreement = mCollisionWithMainBean.getData().getAgreement();
                            for (int i = 0; i < agreement.size(); i++) {
                                if (i == 0) {
                                    agreementName1 = "《" + agreement.get(i).getKey() + "》";
                                    agreementUrl1 = agreement.get(i).getUrl();
                                } else if (i == 1) {
                                    agreementName2 = "《" + agreement.get(i).getKey() + "》";
                                    agreementUrl2 = agreement.get(i).getUrl();
                                }
                            }
                            // The names are wrapped in book-title brackets. They are also reused
                            // in the pay-click toast, so an empty second name just drops out of
                            // that message.
                            tv_agreement.setText(agreementName1);
                            tv_agreement2.setText(agreementName2);
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // A network failure shows the generic string resource and leaves the page
                        // empty, with no retry.
                        loadingDialog.dismiss();
                        ToastUtil.getInstance().showShortToast(mContext, R.string.common_http_error);
                    }
                }).build()
                .addParam("mainToken", mainToken)
                .addParam("userToken", CommonConstant.getUserToken(this))
                .start();
    }

    @Override
    public void baseOnClick(View v) {
        super.baseOnClick(v);
        switch (v.getId()) {
            case R.id.tv_to_pay://去支付
                // The agreement checkbox gates payment; unchecked, the toast lists both agreement
                // names and no alert is shown.
                if (!cb_agreement.isChecked()) {
                    Toast.makeText(mContext, "请仔细阅读" + agreementName1 + agreementName2, Toast.LENGTH_LONG).show();
                    return;
                }
                //先显示蚁币支付的弹框确认
                payAlert(false);
                // Clicks on other ids are handled only by super.baseOnClick.
                break;
        }
    }

    /**
     * Overrides the base class's ant-money payment hook. It sends the same mainToken and userToken
     * pair as requestInfo, not a package id or price.
     */
    @Override
    protected void payWithAntMoney() {
        loadingDialog.show();
        VolleyUtil.post(Config.APPJSONPUBLIC_INSURANCEPACKAGEPAY)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("response", ">>>>>" + response);
                        CollisionPayResultBean collisionPayResultBean = JsonUtils.jsonToBean(response, CollisionPayResultBean.class);
                        // Both the success and failure codes toast the server message; only code
                        // 200 also navigates home with its own message extra.
                        if (collisionPayResultBean.getCode() == 200) {
                            Toast.makeText(mContext, collisionPayResultBean.getMsg(), Toast.LENGTH_LONG).show();
                            //返回首页
                            Intent intent = new Intent(mContext, NewHomeActivity.class);
                            intent.putExtra("message", 809);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            Toast.makeText(mContext, collisionPayResultBean.getMsg(), Toast.LENGTH_LONG).show();
                        }
                        // Dismissed after the branch, so the loading dialog closes whether the pay
                        // call succeeded or returned an error code.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        loadingDialog.dismiss();
                        ToastUtil.getInstance().showShortToast(mContext, mContext.getString(R.string.common_http_error));
                    }
                }).build()
                .addParam("mainToken", mainToken)
                .addParam("userToken", CommonConstant.getUserToken(this))
                .start();
    }

    /**
     * Selects the middle option and hides the sections this page does not use. packageType is an
     * inherited field set to "2" here.
     */
    private void initCurrentView() {
        cb_middle.setChecked(true);
        fl_package_layout.setVisibility(View.GONE);
        fl_vip_layout.setVisibility(View.GONE);
        fl_coupon_layout.setVisibility(View.GONE);
        ll_bottom_layout.setVisibility(View.GONE);
        packageType = "2";
    }
}
