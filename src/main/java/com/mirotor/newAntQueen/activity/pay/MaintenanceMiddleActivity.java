/*
 * Drives the payment page for a maintenance record query. On creation it copies the launching
 * intent's extras into fields and into the shared mRequestParams, then requestInfo posts those
 * params and fills the price, coupon, package and agreement views and the inherited payment fields
 * from the reply. Tapping one of the three option rows sets a group of selection fields (isCheck,
 * packageType, selectType, couponType, isInsurance), writes two of them into mRequestParams and
 * fetches prices again. The pay button passes through isSHowReorder and payAlert, and
 * payWithAntMoney chooses between the collision-insurance payment and the query payment, with or
 * without an uploaded photo. Query payment results go through handleResult, which shows dialogs
 * and posts EventBus messages.
 */
package com.mirotor.newAntQueen.activity.pay;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.util.LogUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.orhanobut.logger.Logger;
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
import com.mirotor.antqueen.ui.common.dialog.PromptDialog;
import com.mirotor.antqueen.ui.common.dialog.SelectPromptDialog;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
import com.mirotor.antqueen.util.MultipartRequest;
import com.mirotor.antqueen.util.NewMultipartRequest;
import com.mirotor.antqueen.view.BaseTool;
import com.mirotor.newAntQueen.activity.MaintenanceDetailActivity2;
import com.mirotor.newAntQueen.bean.CollisionPayResultBean;
import com.mirotor.newAntQueen.bean.MaintenanceMiddleBean;
import com.mirotor.newAntQueen.bean.MaintenancePayResultBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.mirotor.newAntQueen.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 维修保养查询的支付页面
 */

public class MaintenanceMiddleActivity extends BaseMiddleActivity {

    /**
     * The last parsed price reply. It is replaced on every HTTP success, including replies whose
     * code is not 200. isSHowReorder and the payment methods read its data, so a reply must have
     * arrived before the user can pay.
     */
    private MaintenanceMiddleBean mMaintenanceMiddleBean;

    InquiryRecordModel recordModel;
    /**
     * Insurance price taken from the latest reply and shown on the middle option row.
     */
    private String mColPrice;
    private Intent mIntent;
    /**
     * True while the middle (glass) option is selected. requestInfo reads it to decide which row
     * to re-check when the server does not force the bottom option.
     */
    private boolean col;//碰撞玻璃险
    /**
     * Repeat-order token from the latest reply. It is passed to MaintenanceDetailActivity2 when
     * the user chooses to view the earlier report.
     */
    private String mToken;
    private boolean isChannel;
    private String channelId;
    /**
     * Guard flags: requestInfo runs on every option change, and these make the WeChat dialog and
     * the hint dialog appear at most once per activity.
     */
    private boolean weChatFirst;
    private boolean isFirst;
    private String mPlate;
    private boolean mIsIntegrated;// 是否是综合查询
    /**
     * When this is "0" and the query is not integrated, the top and bottom rows are disabled and
     * the middle option is forced.
     */
    private String mBrandStatus;
    private String brandHint;
    private String user_name;
    private String vin;
    private String engine_no;
    private boolean isHandleResult;//是否处理过回调结果，处理过则不进行统计
    /**
     * "0" or "1", following the exact car model switch. It is sent both in the price request and
     * in the query payment.
     */
    private String carModelType = "0";
    /**
     * Created in onConsumerCreate before any request. Every successful payment path shows it.
     */
    CommitSuccessDialog successDialog;
    /**
     * Fallback photo path for payWithHasPic when recordModel is null.
     */
    private String recogPath;
    /**
     * Together with recordModel.isPhoto(), this decides between a photo upload and a plain form
     * post.
     */
    boolean driving_license;

    /**
     * channelId starts as an empty string, so it is not null before getIntentData runs.
     * getIntentData restores the empty string if the extra is missing.
     */
    public MaintenanceMiddleActivity() {
        channelId = "";
    }

    @Override
    public void onConsumerCreate() {
        super.onConsumerCreate();
        initCurrentView();
        createSuccessDialog();
        getIntentData();
        requestInfo();
        // The switch is attached after the first request. Checked maps to "1" and unchecked to
        // "0", and each toggle updates the param and fetches prices again.
        sw_exact_car_model.setOnCheckedChangeListener((buttonView, isChecked) -> {
            carModelType = isChecked ? "1" : "0";
            mRequestParams.put("carModelType", carModelType);
            requestInfo();
        });
    }

    /**
     * Shows all three option rows plus the package, exact-model and recommendation views. It
     * preselects the top option: packageType, selectType and couponType "1", isInsurance "0".
     * isCheck stays null until a row is chosen or a reply arrives.
     */
    private void initCurrentView() {
        ll_top_layout.setVisibility(View.VISIBLE);
        ll_middle_layout.setVisibility(View.VISIBLE);
        ll_bottom_layout.setVisibility(View.VISIBLE);
        fl_exact_car_model_layout.setVisibility(View.VISIBLE);
        fl_package_layout.setVisibility(View.VISIBLE);
        iv_tuijian.setVisibility(View.VISIBLE);
        isCheck = null;
        packageType = "1";
        selectType = "1";
        couponType = "1";
        isInsurance = "0";
    }

    @Override
    protected void selectPackage() {
        super.selectPackage();
        VolleyUtil.post(Config.RECHARGEBTNLOG).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().addParam("type", "1").addParam("vin", vin).start();
    }

    private void getIntentData() {
        // engine_no is read from recordModel without a check, so the "inquiry_model" parcelable
        // extra is required when this activity starts.
        mIntent = getIntent();
        mPlate = mIntent.getStringExtra("plate");
        // The plate row stays hidden unless a non-empty plate was passed.
        if (!TextUtils.isEmpty(mPlate)) {
            rlPlate.setVisibility(View.VISIBLE);
            tvPlate.setText("车牌号:" + mPlate);
        }
        recordModel = mIntent.getParcelableExtra("inquiry_model");
        channelId = mIntent.getStringExtra("channelId");
        isChannel = mIntent.getBooleanExtra("isChannel", false);
        mIsIntegrated = mIntent.getBooleanExtra("isIntegrated", false);
        mBrandStatus = mIntent.getStringExtra("brandStatus");
        if (channelId == null) {
            channelId = "";
        }
        brandHint = mIntent.getStringExtra("brandHint");
        vin = mIntent.getStringExtra("vin");
        user_name = mIntent.getStringExtra("user_name");
        engine_no = recordModel.getEngineNum();
        recogPath = mIntent.getStringExtra("recogPath");
        driving_license = mIntent.getBooleanExtra("driving_license", false);
        // These values go into mRequestParams, which requestInfo sends unchanged. isCheck is still
        // the value left by initCurrentView at this point.
        mRequestParams.put("userToken", CommonConstant.getUserToken(mContext));
        mRequestParams.put("isAutoCoupon", isAutoCoupon);
        mRequestParams.put("carPlate", mPlate);
        mRequestParams.put("memberType", memberType);
        mRequestParams.add("channelId", channelId);
        mRequestParams.put("isCheck", isCheck);
        mRequestParams.put("carModelType", carModelType);
        mRequestParams.put("version", "2.7.4");
        // The record's vin wins over the extra. With extra vin "A" and record vin "B", vin becomes
        // "B" and is sent as "B". The check below then writes the same value again.
        if (recordModel != null) {
            mRequestParams.put("brandId", recordModel.getBrandId());
            if (recordModel.getVin() != null) {
                vin = recordModel.getVin();
                mRequestParams.put("vin", vin);
            }
        }
        if (!TextUtils.isEmpty(vin)) {
            mRequestParams.put("vin", vin);
        }
        mRequestParams.put("isInsurance", isInsurance);
        // A non-integrated query with brand status "0" forces the middle option: col is true,
        // isCheck is "0", the package/coupon/select types are "2" and isInsurance is "1". The
        // other two rows are greyed out. No request is sent here; onConsumerCreate sends the first
        // one.
        if (!mIsIntegrated) {
            if (TextUtils.equals("0", mBrandStatus)) {
                cb_top.setEnabled(false);
                ll_top_layout.setEnabled(false);
                tv_top_left.setTextColor(Color.parseColor("#999999"));
                tv_maintanin_enable.setVisibility(View.VISIBLE);
                tv_top_right.setTextColor(Color.parseColor("#999999"));
                col = true;
                cb_middle.setChecked(true);
                fl_package_layout.setVisibility(View.GONE);
                isCheck = "0";
                packageType = "2";
                couponType = "2";
                selectType = "2";
                isInsurance = "1";
                mRequestParams.put("isCheck", isCheck);
                mRequestParams.put("isInsurance", isInsurance);
                cb_bottom.setEnabled(false);
                ll_bottom_layout.setEnabled(false);
                iv_tuijian.setVisibility(View.GONE);
                cb_bottom.setChecked(false);
                tv_bottom_left.setTextColor(Color.parseColor("#999999"));
                tv_bottom_right.setTextColor(Color.parseColor("#999999"));
            }
        } else {
            ll_top_layout.setVisibility(View.GONE);
            ll_middle_layout.setVisibility(View.GONE);
            cb_middle.setChecked(false);
            cb_top.setChecked(false);
            cb_bottom.setChecked(true);
            isCheck = "1";
            col = false;
            couponType = "1";
            fl_package_layout.setVisibility(View.VISIBLE);
            packageType = "0";
            selectType = "1";
            isInsurance = "0";
            mRequestParams.put("isCheck", isCheck);
            mRequestParams.put("isInsurance", isInsurance);
            requestInfo();
        }
    }


    /**
     * Builds a custom dialog from the tips layout. The title shows content and the body shows the
     * WeChat id. Confirm copies weChat to the clipboard as plain text and shows a toast, and both
     * buttons dismiss the dialog. The root is set to MATCH_PARENT so it fills the dialog window.
     */
    public void showWeChatNum(String content, String weChat) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tips, null);
        RelativeLayout rlRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
        Button btn_cancle = (Button) view.findViewById(R.id.bt_cancle);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_tips_content);
        TextView tvTittle = (TextView) view.findViewById(R.id.tv_tips_tittle);
        Button btn_ok = (Button) view.findViewById(R.id.bt_confirm);
        final Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.show();
        tvTittle.setText(content);
        tvContent.setText("微信号:" + weChat);
        rlRoot.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(mContext, "微信已复制，请前往微信粘贴添加", Toast.LENGTH_LONG).show();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", weChat);
                cm.setPrimaryClip(mClipData);
                dialog.dismiss();
            }
        });
    }


    @Override
    public void baseOnClick(View v) {
        // The base class handles the click first. The back icon logs the no-pay event and closes
        // the page without checking isHandleResult, unlike onBackPressed.
        super.baseOnClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                noPay();
                finish();
                break;
            case R.id.ll_top_layout:
                // Top option: isCheck "0", packageType "1", selectType "1", couponType "1",
                // isInsurance "0". Only isCheck and isInsurance go into mRequestParams before the
                // new price request.
                cb_middle.setChecked(false);
                cb_top.setChecked(true);
                cb_bottom.setChecked(false);
                isCheck = "0";
                packageType = "1";
                selectType = "1";
                couponType = "1";
                isInsurance = "0";
                col = false;
                fl_package_layout.setVisibility(View.VISIBLE);
                mRequestParams.put("isCheck", isCheck);
                mRequestParams.put("isInsurance", isInsurance);
                requestInfo();
                break;
            case R.id.ll_middle_layout: //玻璃险
                // Middle option: isCheck "0" and packageType, couponType and selectType "2".
                // isInsurance is "1", which later routes payment to payForCollision. The package
                // row is hidden.
                cb_middle.setChecked(true);
                cb_top.setChecked(false);
                cb_bottom.setChecked(false);
                fl_package_layout.setVisibility(View.GONE);
                isCheck = "0";
                packageType = "2";
                couponType = "2";
                selectType = "2";
                isInsurance = "1";
                col = true;
                mRequestParams.put("isCheck", isCheck);
                mRequestParams.put("isInsurance", isInsurance);
                requestInfo();
                break;
            case R.id.ll_bottom_layout: //综合
                // Bottom option: isCheck "1", packageType "0", selectType and couponType "1",
                // isInsurance "0".
                cb_middle.setChecked(false);
                cb_top.setChecked(false);
                cb_bottom.setChecked(true);
                isCheck = "1";
                col = false;
                couponType = "1";
                fl_package_layout.setVisibility(View.VISIBLE);
                packageType = "0";
                selectType = "1";
                isInsurance = "0";
                mRequestParams.put("isCheck", isCheck);
                mRequestParams.put("isInsurance", isInsurance);
                requestInfo();
                break;
            case R.id.tv_to_pay:
                // The pay button needs the agreement box ticked. The toast names the agreements
                // taken from the latest reply.
                if (!cb_agreement.isChecked()) {
                    Toast.makeText(mContext, "请仔细阅读" + agreementName1 + agreementName2, Toast.LENGTH_LONG).show();
                    break;
                }
                // isSHowReorder returns true when it has opened its own dialog, and that dialog's
                // confirm button calls payAlert itself. Only the false case calls payAlert here.
                if (!isSHowReorder()) {
                    payAlert(false);
                }
                break;
        }
    }

    @Override
    protected void requestInfo() {
        // Posts the current mRequestParams to ACTION_BUY_MIDDLE_v4 with the loading dialog shown.
        // The anonymous handler keeps the labor message fields for the WeChat dialog.
        loadingDialog.show();
        HttpUtil.post(Config.ACTION_BUY_MIDDLE_v4, mRequestParams, new AsyncHttpResponseHandler() {
            private MaintenanceMiddleBean.DataBean.LaborMsg mLaborMsg;
            private String mContent;
            private String mWeChat;

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The reply bytes are decoded with the platform default charset before JSON
                // parsing.
                String strResponseBody = new String(responseBody);
                Log.e("response >>>>>>> ", strResponseBody);
                mMaintenanceMiddleBean = JsonUtils.jsonToBean(strResponseBody, MaintenanceMiddleBean.class);
                // A non-200 code only shows the server message. The views keep their previous
                // values, but mMaintenanceMiddleBean already holds this reply.
                if (mMaintenanceMiddleBean.getCode() != 200) {
                    Toast.makeText(mContext, mMaintenanceMiddleBean.getMsg(), Toast.LENGTH_LONG).show();
                    loadingDialog.dismiss();
                } else {
                    mLaborMsg = mMaintenanceMiddleBean.getData().getLaborMsg();

                    // These inherited fields hold the figures that the payment methods send later.
                    brandId = mMaintenanceMiddleBean.getData().getBrandId();
                    userMoney = mMaintenanceMiddleBean.getData().getUserMoney();
                    payMoney = mMaintenanceMiddleBean.getData().getPayMoney();
                    originPrice = mMaintenanceMiddleBean.getData().getOriginPrice();
                    currentPrice = mMaintenanceMiddleBean.getData().getCurrentPrice();
                    memberPrice = mMaintenanceMiddleBean.getData().getMemberPrice();
                    memberType = mMaintenanceMiddleBean.getData().getMemberType();
                    middleHint = mMaintenanceMiddleBean.getData().getBrand().getHint();
                    payMoneyStatus = mMaintenanceMiddleBean.getData().getPayMoneyStatus();
                    tv_query_time.setText(mMaintenanceMiddleBean.getData().getExpectTime());
                    mToken = mMaintenanceMiddleBean.getData().getRepeatOrder().getToken();
                    if (!TextUtils.isEmpty(mMaintenanceMiddleBean.getData().getBrand_msg())) {
                        tv_maintanin_enable.setText(mMaintenanceMiddleBean.getData().getBrand_msg());
                    }
                    // A reorder status of "1" replaces the hint with the reorder message and skips
                    // the hint dialog. Otherwise a non-empty hint appears once per activity, and
                    // never when brand status is "0".
                    if ("1".equals(mMaintenanceMiddleBean.getData().getReorder().getStatus())) { //提示内容从reorder里取出
                        middleHint = mMaintenanceMiddleBean.getData().getReorder().getMsgX();
                    } else {
                        if (!isFirst && !TextUtils.equals("0", mBrandStatus)) {
                            if (!TextUtils.isEmpty(middleHint)) {
                                showSimpleDialog(middleHint);
                                isFirst = true;
                            } else {
                                if (isChannel && !TextUtils.isEmpty(middleHint)) {
                                    showSimpleDialog(middleHint);
                                    isFirst = true;
                                }
                            }
                        }
                    }
                    // The labor message must be present in every 200 reply. Its WeChat dialog
                    // appears only the first time its content is non-empty.
                    mContent = mLaborMsg.getContent();
                    mWeChat = mLaborMsg.getWeChat();
                    if (!TextUtils.isEmpty(mContent) && !weChatFirst) {
                        weChatFirst = true;
                        showWeChatNum(mContent, mWeChat);
                    }
                    MaintenanceMiddleBean.DataBean.TitleBean title = mMaintenanceMiddleBean.getData().getTitle();
                    if ("1".equals(title.getIsShow())) {
                        tv_check_car_info.setText(title.getContent());
                        tv_check_car_info.setVisibility(View.VISIBLE);
                    } else {
                        tv_check_car_info.setVisibility(View.GONE);
                    }
                    tv_brand_name.setText(mMaintenanceMiddleBean.getData().getBrand().getName());
                    // This local vin shadows the field and is used only for display. An empty
                    // value shows the upload-photo prompt instead.
                    String vin = mMaintenanceMiddleBean.getData().getVin();
                    if (TextUtils.isEmpty(vin)) {
                        tv_vin_code.setText("上传图片查询");
                    } else {
                        tv_vin_code.setText(String.format("VIN:%s", vin));
                    }
                    Glide.with(mContext)
                            .load(mMaintenanceMiddleBean.getData().getBrand().getImgUrl())
                            .placeholder(R.drawable.logo_zhanweu)
                            .error(R.drawable.logo_zhanweu)
                            .into(iv_brand_logo);
                    tv_top_right.setText(String.format("￥%s", memberPrice));
                    mMaintenanceMiddleBean.getData().getInsurance().getPrice();
                    // The server can override the user's choice. When the insurance isCheck is
                    // "1", the bottom option is selected and col is cleared. Otherwise col picks
                    // the middle row (isInsurance "1") or the top row (isInsurance "0"). The
                    // params updated here are not re-sent until the next request.
                    if ("1".equals(mMaintenanceMiddleBean.getData().getInsurance().getIsCheck())) {
                        cb_bottom.setChecked(true);
                        cb_top.setChecked(false);
                        cb_middle.setChecked(false);
                        isCheck = "1";
                        couponType = "1";
                        packageType = "0";
                        selectType = "1";
                        isInsurance = "0";
                        col = false;
                        mRequestParams.put("isCheck", isCheck);
                        mRequestParams.put("isInsurance", isInsurance);
                    } else {
                        if (col) {
                            cb_middle.setChecked(true);
                            cb_top.setChecked(false);
                            cb_bottom.setChecked(false);
                            isCheck = "1";
                            col = true;
                            couponType = "1";
                            packageType = "0";
                            selectType = "1";
                            isInsurance = "1";
                            mRequestParams.put("isCheck", isCheck);
                            mRequestParams.put("isInsurance", isInsurance);
                        } else {
                            cb_middle.setChecked(false);
                            cb_top.setChecked(true);
                            cb_bottom.setChecked(false);
                            isCheck = "0";
                            packageType = "1";
                            selectType = "1";
                            couponType = "1";
                            isInsurance = "0";
                            col = false;
                            mRequestParams.put("isCheck", isCheck);
                            mRequestParams.put("isInsurance", isInsurance);
                        }
                    }
                    tv_bottom_left.setText(mMaintenanceMiddleBean.getData().getInsurance().getPackageKey());
                    tv_bottom_right.setText(String.format("￥%s", mMaintenanceMiddleBean.getData().getInsurance().getShowPrice()
                    ));
                    // The collision hint shows the brand message only for brand status "0" on a
                    // non-integrated query.
                    if (TextUtils.equals("0", mBrandStatus)) {
                        if (mIsIntegrated) {
                            tv_collision_hint.setVisibility(View.GONE);
                        } else {
                            tv_collision_hint.setVisibility(View.VISIBLE);
                            tv_collision_hint.setText(mMaintenanceMiddleBean.getData().getBrand_msg());
                            tv_collision_hint.setTextColor(Color.parseColor("#999999"));
                        }
                    } else {
                        tv_collision_hint.setVisibility(View.GONE);
                    }
                    mColPrice = mMaintenanceMiddleBean.getData().getInsurance().getPrice();
                    tv_middle_right.setText(String.format("￥%s", mColPrice));
                    // The exact-model row appears only when isShowBtn is "1". The price inside its
                    // message is highlighted in orange.
                    if ("1".equals(mMaintenanceMiddleBean.getData().getCarModelInfo().getIsShowBtn())) {
                        fl_exact_car_model_layout.setVisibility(View.VISIBLE);
                        String exactPrice = mMaintenanceMiddleBean.getData().getCarModelInfo().getPrice();
                        tv_exact_car_model.setText(StringUtils.heightLight(mMaintenanceMiddleBean.getData().getCarModelInfo().getMsgX(), exactPrice, "#FF602A"));
                    } else {
                        fl_exact_car_model_layout.setVisibility(View.GONE);
                    }
                    // The package row's visibility follows the server message. This overrides the
                    // visibility set by the option click handlers.
                    packageClickable = "1".equals(mMaintenanceMiddleBean.getData().getRechargePackage().getButtonStatus());
                    if (TextUtils.isEmpty(mMaintenanceMiddleBean.getData().getRechargePackage().getMsg())) {
                        fl_package_layout.setVisibility(View.GONE);
                    } else {
                        fl_package_layout.setVisibility(View.VISIBLE);
                        tv_package.setText(mMaintenanceMiddleBean.getData().getRechargePackage().getMsg());
                        tv_package.setTextColor(Color.parseColor("#FF602A"));
                    }
                    // The coupon text turns orange when used is "1". couponToken is kept for the
                    // payment requests.
                    couponClickable = "1".equals(mMaintenanceMiddleBean.getData().getCoupon().getBtnStatus());
                    tv_coupon.setTextColor(Color.parseColor("1".equals(mMaintenanceMiddleBean.getData().getCoupon().getUsed()) ? "#FF602A" : "#333333"));
                    tv_coupon.setText(mMaintenanceMiddleBean.getData().getCoupon().getMsgX());
                    couponToken = mMaintenanceMiddleBean.getData().getCoupon().getToken();
                    payMoney = mMaintenanceMiddleBean.getData().getPayMoney();
                    originPrice = mMaintenanceMiddleBean.getData().getOriginPrice();
                    // Discount is the original price minus the amount to pay, floored at zero and
                    // shown with two decimals. For example, originPrice "50" and payMoney "38.5"
                    // give "11.50", while 20 against 30 gives "0.00". parseDouble throws if either
                    // string is null or not numeric.
                    double payMoneyD = Double.parseDouble(payMoney);
                    double originPriceD = Double.parseDouble(originPrice);
                    double discount = originPriceD - payMoneyD;
                    discount = Math.max(discount, 0.0d);
                    DecimalFormat df = new DecimalFormat("0.00");
                    String dis = df.format(discount);
                    tv_discount.setText(String.format("已优惠：￥%s", dis));
                    tv_finally_price.setText(payMoney);
                    // Only the first two agreements are used, each wrapped in 《》. The names are
                    // reset first, so a one-item list leaves the second name empty. The URLs are
                    // only overwritten when an entry exists.
                    agreementName1 = "";
                    agreementName2 = "";
                    List<MaintenanceMiddleBean.DataBean.AgreementBean> agreement = mMaintenanceMiddleBean.getData().getAgreement();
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
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                loadingDialog.dismiss();
                Log.e("error >>>>>>> ", String.valueOf(error.getMessage()));
                Toast.makeText(mContext, "对不起，出错了！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void payWithAntMoney() {
        MobclickAgent.onEvent(getApplicationContext(), "WEIBAO_PAY_SUCCESS");
        if (TextUtils.equals("1", isInsurance)) {
            payForCollision();
        } else {
            if (!TextUtils.equals("1", mMaintenanceMiddleBean.getData().getRepeatOrder().getStatus())
                    && !"1".equals(mMaintenanceMiddleBean.getData().getReorder().getStatus())) {
                workTime(mMaintenanceMiddleBean.getData().getReorder().getMsgX());
            } else {
                if (TextUtils.equals("0", isInsurance)) {
                    if (!recordModel.isPhoto() && !driving_license) {
                        payWithNoPic();
                    } else {
                        payWithHasPic();
                    }
                }
            }
        }
    }

    /**
     * Asks BRAND_INQUIRY_TIME before paying. Status 0 shows a confirm dialog with the server
     * message: continue runs the same photo/no-photo choice and cancel closes the activity. Any
     * other status pays at once, and in that case an isInsurance other than "0" goes to
     * payForCollision.
     */
    private void workTime(String isReorder) {
        loadingDialog.show();
        VolleyUtil.post(Config.BRAND_INQUIRY_TIME).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.e("response", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 0) {
                        final SelectPromptDialog selectPromptDialog = new SelectPromptDialog(mContext);
                        selectPromptDialog.setDialogView(
                                "提示",
                                jsonObject.getString("msg"),
                                "继续查询",
                                "暂不查询");
                        selectPromptDialog.setConfirmListener(new SelectPromptDialog.OnPromptClickListener() {
                            @Override
                            public void doconfirm() {
                                if (progressDialog != null) {
                                    progressDialog.setMessage("请不要离开，上传中...");
                                    progressDialog.show();
                                }
                                if (TextUtils.equals("0", isInsurance)) {
                                    if (!recordModel.isPhoto() && !driving_license) {
                                        payWithNoPic();
                                    } else {
                                        payWithHasPic();
                                    }
                                }
                                selectPromptDialog.dismiss();
                            }

                            @Override
                            public void doCancel() {
                                selectPromptDialog.dismiss();
                                finish();
                            }
                        });
                        selectPromptDialog.show();
                        // Only the first back-key event is consumed, so the dialog cannot be
                        // closed with back and has to be answered with a button.
                        selectPromptDialog.setOnKeyListener((dialog, keyCode, event) -> {
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                                return true;
                            } else {
                                return false;
                            }
                        });
                    } else {
                        if (progressDialog != null) {
                            progressDialog.setMessage("请不要离开，上传中...");
                            progressDialog.show();
                        }
                        if (TextUtils.equals("0", isInsurance)) {
                            if (!recordModel.isPhoto() && !driving_license) {
                                payWithNoPic();
                            } else {
                                payWithHasPic();
                            }
                        } else {
                            payForCollision();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loadingDialog.dismiss();

            }

            @Override
            public void onFaild(VolleyError error) {
                LogUtils.d(error.toString());
                loadingDialog.dismiss();
            }
        }).build().addParam("type", recordModel.getVin() == null ? (recordModel.isPhoto() ? "2" : "1") : "1").addParam("is_reorder", isReorder).addParam("brand_id", recordModel.getBrandId()).start();

    }

    /**
     * 碰撞玻璃险
     */
    final void payForCollision() {
        // Without a vin, the compressed record photo is uploaded as a multipart "file" field to
        // INSURANCEPAY. With a vin, the same fields go as a form post that adds vin. Both send
        // member_type "1", an empty packageInsuranceToken, the order number and payMoney. A reply
        // code of 200 shows the success dialog, and any other code shows its message.
        if (TextUtils.isEmpty(vin)) {
            RequestQueue mSingleQueue = Volley.newRequestQueue(this.getApplicationContext());
            String path = recordModel.getCompressPhotoPath();
            Map<String, String> map = new HashMap<>();
            map.put("user_id", CommonConstant.getUserID(mContext));
            map.put("coupon_token", couponToken);
            map.put("brand_id", recordModel.getBrandId());
            map.put("member_type", "1");
            map.put("packageInsuranceToken", "");
            map.put("out_trade_no", order);
            map.put("price", payMoney);
            File file = new File(path);
            Log.e("zb", "f1=" + file.toString());
            // A missing photo file stops the payment before any request is built.
            if (!file.exists()) {
                Toast.makeText(this.getApplicationContext(), "图片不存在，测试无效", Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            } else {
                NewMultipartRequest request = new NewMultipartRequest(Config.INSURANCEPAY, response -> {
                    // Each call builds its own RequestQueue, so both callbacks stop it once the
                    // single request has finished.
                    mSingleQueue.stop();
                    Log.e("response", response);
                    CollisionPayResultBean collisionPayResultBean = JsonUtils.jsonToBean(response, CollisionPayResultBean.class);
                    if (collisionPayResultBean.getCode() == 200) {
                        successDialog.show();
                        MobclickAgent.onEvent(getApplicationContext(), "N_PENGZHUANG_SUCCESS");

                    } else {
                        Toast.makeText(mContext, collisionPayResultBean.getMsg(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                    loadingDialog.dismiss();
                }, error -> {
                    mSingleQueue.stop();
                    loadingDialog.dismiss();
                    ToastUtil.getInstance().showShortToast(mContext, mContext.getString(R.string.common_http_error));
                }, "file", file, map);
                mSingleQueue.add(request);
                mSingleQueue.start();
            }
        } else {
            VolleyUtil.post(Config.INSURANCEPAY).setCallBack(new CallBack() {
                @Override
                public void onSuccess(String response) {
                    Log.e("response", ">>>>>" + response);
                    CollisionPayResultBean collisionPayResultBean = JsonUtils.jsonToBean(response, CollisionPayResultBean.class);
                    if (collisionPayResultBean.getCode() == 200) {
                        successDialog.show();
                    } else {
                        Toast.makeText(mContext, collisionPayResultBean.getMsg(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onFaild(VolleyError error) {
                    loadingDialog.dismiss();
                    ToastUtil.getInstance().showShortToast(mContext, mContext.getString(R.string.common_http_error));
                }
            }).build()
                    .addParam("user_id", CommonConstant.getUserID(mContext))
                    .addParam("vin", vin)
                    .addParam("coupon_token", couponToken)
                    .addParam("member_type", "1")
                    .addParam("packageInsuranceToken", "")
                    .addParam("out_trade_no", order)
                    .addParam("price", payMoney)
                    .addParam("brand_id", recordModel.getBrandId())
                    .start();
        }
    }

    /**
     * 支付询价
     */
    final void payWithHasPic() {
        // Uploads the record photo with the query details to PAYORDERQUERY. The form starts from
        // the record's own map and then adds the current selection, tokens, order and price.
        // is_partner is "0" here and "2" in payWithNoPic.
        Logger.d(recordModel.getCompressPhotoPath());
        // The reorder and coupon tokens are written to the record before its map is copied below.
        recordModel.setReOrderToken(mMaintenanceMiddleBean.getData().getReorder().getToken());
        recordModel.setCoupon_token(couponToken);
        Map<String, String> map = new HashMap<>();
        map.putAll(recordModel.getRecordMap());
        map.put("user_token", CommonConstant.getUserToken(mContext));
        map.put("member_type", memberType);
        map.put("channelId", channelId);
        map.put("is_check", isCheck);
        map.put("packageMainToken", packageMainToken);
        map.put("packageInsuranceToken", packageInsuranceToken);
        map.put("carModelType", carModelType);
        map.put("is_partner", "0");
        map.put("username", user_name);
        map.put("engine", engine_no);
        map.put("vin", vin);
        map.put("carPlate", mPlate);
        map.put("out_trade_no", order);
        map.put("price", payMoney);
        // 日志中不输出用户令牌
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("user_token");
        Log.e("CarMaintenanceImapl", "接口数据======" + logMap.toString());
        Log.e("CarMaintenanceImapl", "图片======" + recordModel.getCompressPhotoPath());
        Logger.d(logMap.toString());
        // A fresh queue on the application context, stopped in both callbacks once the one request
        // completes.
        RequestQueue queue = Volley.newRequestQueue(ExampleApplication.getContextObject());
        String filePath;
        Logger.d(recordModel.getCompressPhotoPath());
        // When recordModel is null, the recognition photo path passed in the intent is uploaded
        // instead of the compressed record photo.
        if (recordModel == null) {
            filePath = recogPath;
        } else {
            filePath = recordModel.getCompressPhotoPath();
        }
        // MultipartRequest takes the error listener before the success listener. A failure shows a
        // toast and posts message 502, the same event handleResult sends for failed payments.
        MultipartRequest request = new MultipartRequest(Config.PAYORDERQUERY, error -> {
            queue.stop();
            progressDialog.dismiss();
            Toast.makeText(ExampleApplication.getContextObject(), "网络异常", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new MessageEvent(502));
        }, response -> {
            queue.stop();
            Log.e("response", response);
            MaintenancePayResultBean maintenancePayResultBean = JsonUtils.jsonToBean(response, MaintenancePayResultBean.class);
            handleResult(maintenancePayResultBean);
        }, new File(filePath), map);
        // 30-second timeout with zero retries, so a timed-out payment request is sent only once.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(30000, 0, 1.0f);
        request.setRetryPolicy(retryPolicy);
        queue.add(request);
        queue.start();
    }

    /**
     * 支付测试
     */
    final void payWithNoPic() {
        // Pays the query as a plain form post to PAYORDERQUERY, with the record's map added
        // through addParamList. Success goes through handleResult. Failure shows a toast and posts
        // 502, as the photo path does.
        recordModel.setCoupon_token(couponToken);
        recordModel.setReOrderToken(mMaintenanceMiddleBean.getData().getReorder().getToken());
        VolleyUtil.post(Config.PAYORDERQUERY).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                loadingDialog.dismiss();

                MaintenancePayResultBean maintenancePayResultBean = JsonUtils.jsonToBean(response, MaintenancePayResultBean.class);
                handleResult(maintenancePayResultBean);
            }

            @Override
            public void onFaild(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new MessageEvent(502));
            }
        }).build()
                .addParam("user_token", CommonConstant.getUserToken(mContext))
                .addParam("member_type", "" + memberType)
                .addParamList(recordModel.getRecordMap())
                .addParam("packageMainToken", packageMainToken)
                .addParam("packageInsuranceToken", packageInsuranceToken)
                .addParam("is_check", isCheck)
                .addParam("channelId", channelId)
                .addParam("username", user_name)
                .addParam("engine", engine_no)
                .addParam("is_partner", "2")
                .addParam("carModelType", carModelType)
                .addParam("carPlate", mPlate)
                .addParam("out_trade_no", order)
                .addParam("price", payMoney)
                .start();
    }

    /**
     * Marks the result as handled so onBackPressed no longer logs a no-pay event. Code -1 builds a
     * BaseTool and posts 502. Code 200 records the integrated or maintenance success event, shows
     * the success dialog with the completion time and posts 609. Code 301 reports insufficient
     * balance and posts 502. Any other code shows the server message and posts 502.
     */
    private void handleResult(MaintenancePayResultBean maintenancePayResultBean) {
        isHandleResult = true;
        int code = maintenancePayResultBean.getCode();
        LogUtils.e(code + "-----status");
        progressDialog.dismiss();
        switch (code) {
            case -1:
                new BaseTool(mContext);
                EventBus.getDefault().post(new MessageEvent(502));
                break;
            case 200:
                if (mIsIntegrated) {
                    MobclickAgent.onEvent(getApplicationContext(), "N_ZONGHE_SUCCESS");
                } else {
                    MobclickAgent.onEvent(getApplicationContext(), "N_WEIBAO_SUCCESS");
                }
                successDialog.setExpectTime(maintenancePayResultBean.getComplete_time());
                successDialog.show();
                EventBus.getDefault().post(new MessageEvent(609));
                try {
                    new File(recordModel.getCompressPhotoPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 301: {
                // Users whose parent value is not "0" get a plain prompt dialog. The others get
                // showYuEAlert.
                if (!org.apache.commons.lang3.StringUtils.equals(CommonConstant.getUserParent(mContext), "0")) {
                    PromptDialog promptDialog = new PromptDialog(mContext);
                    promptDialog.setDialogView("余额不足", mContext.getResources().getString(R.string.buy_record_no_balance), "确定");
                    promptDialog.setConfirmListener(() -> promptDialog.dismiss());
                    promptDialog.show();
                } else {
                    showYuEAlert(mContext);         //余额不足
                }
                EventBus.getDefault().post(new MessageEvent(502));
            }
            break;
            default:
                Toast.makeText(mContext, maintenancePayResultBean.getMsg(), Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new MessageEvent(502));
        }
    }

    /**
     * The success dialog cannot be cancelled and ignores the first back press, so the user has to
     * pick one of its buttons, which btnClickListener handles.
     */
    private void createSuccessDialog() {
        successDialog = new CommitSuccessDialog(mContext);
        successDialog.setBtnClickListener(new btnClickListener());
        successDialog.setCancelable(false);
        successDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        });
    }

    /**
     * Returns true only when it has opened a reorder dialog. A repeatOrder status of "1" takes
     * precedence: continue calls payAlert and the other button opens the earlier report using
     * mToken. Failing that, a reorder status of "1" offers continue or cancel. For example, repeat
     * "0" with reorder "1" opens the second dialog and returns true, and any pair without a "1"
     * returns false.
     */
    private boolean isSHowReorder() {
        boolean isShow = false;
        MaintenanceMiddleBean.DataBean.RepeatOrderBean repeatOrder = mMaintenanceMiddleBean.getData().getRepeatOrder();
        MaintenanceMiddleBean.DataBean.ReorderBean reorder = mMaintenanceMiddleBean.getData().getReorder();
        String repeatStatus = repeatOrder.getStatus();
        String reorderStatus = reorder.getStatus();
        if ("0".equals(repeatStatus) && "0".equals(reorderStatus)) {
            isShow = false;
        } else {
            if ("1".equals(repeatOrder.getStatus())) {
                isShow = true;
                showReorderDialog(repeatOrder.getMsgX(), "继续下单", "查看报告", new SelectPromptDialog.OnPromptClickListener() {
                    @Override
                    public void doconfirm() {
                        reorderDialog.dismiss();
                        payAlert(false);
                    }

                    @Override
                    public void doCancel() {
                        reorderDialog.dismiss();
                        Intent intent = new Intent(mContext, MaintenanceDetailActivity2.class);
                        intent.putExtra("token", mToken);
                        startActivity(intent);
                    }
                });
            } else {
                if ("1".equals(reorder.getStatus())) {
                    isShow = true;
                    showReorderDialog(reorder.getMsgX(), "继续下单", "取消", new SelectPromptDialog.OnPromptClickListener() {
                        @Override
                        public void doconfirm() {
                            reorderDialog.dismiss();
                            payAlert(false);
                        }

                        @Override
                        public void doCancel() {
                            reorderDialog.dismiss();
                        }
                    });

                }
            }
        }
        return isShow;
    }

    /**
     * Buttons of the success dialog. showRecord sends a broadcast with action "BuyRecordActivity"
     * and returns to NewHomeActivity with FLAG_ACTIVITY_CLEAR_TOP. gotoCarSource returns there
     * with message 806. continueInquiry only closes this page.
     */
    private class btnClickListener implements CommitSuccessDialog.OnBtnClickListener {
        @Override
        public void showRecord() {
            successDialog.dismiss();
            Intent intentbrcast = new Intent();
            intentbrcast.setAction("BuyRecordActivity");
            sendBroadcast(intentbrcast);
            Intent intent1 = new Intent(mContext, NewHomeActivity.class);
            // The message extra depends on what was paid: 809 when isInsurance is "0", 810 for the
            // insurance option.
            if (TextUtils.equals("0", isInsurance)) {
                intent1.putExtra("message", 809);
            } else {
                intent1.putExtra("message", 810);
            }

            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
        }

        @Override
        public void continueInquiry() {
            finish();
        }

        @Override
        public void gotoCarSource() {
            successDialog.dismiss();
            Intent intent = new Intent(mContext, NewHomeActivity.class);
            intent.putExtra("message", 806);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Logs an abandoned payment to NO_PAY_LOG with type "3", the user token, and the record's vin
     * and brand id. Both callbacks only log or ignore the reply.
     */
    private void noPay() {
        VolleyUtil.post(Config.NO_PAY_LOG).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.e("response 》》》》》 统计", response);
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().addParam("userToken", CommonConstant.getUserToken(this)).addParam("vin", recordModel.getVin()).addParam("brandId", recordModel.getBrandId()).addParam("type", "3").start();
    }

    @Override
    public void onBackPressed() {
        // The base handling runs first. The no-pay event is logged only when no payment result has
        // been processed, and the page is then closed explicitly.
        super.onBackPressed();
        // 未处理过，未支付的统计
        if (!isHandleResult) {
            noPay();
        }
        finish();
    }
}
