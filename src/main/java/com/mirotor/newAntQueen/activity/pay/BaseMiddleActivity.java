/*
 * Base checkout screen for a paid vehicle query. Subclasses supply requestInfo, which reloads
 * pricing, and payWithAntMoney, which completes the order. This class binds a shared layout and
 * shows or hides every price view from a stored flag. It lets the user pick a package, member type
 * or coupon, and each pick writes into mRequestParams before requestInfo runs again. Payment
 * starts at payAlert: PayDialog calls back payDialogConfirm, which either pays from the balance
 * directly or first creates an Alipay or WeChat order on the server. Alipay results come back
 * through zfbPayHandler and WeChat results through EventBus events; on success both wait three
 * seconds and then call payWithAntMoney.
 */
package com.mirotor.newAntQueen.activity.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.loopj.android.http.RequestParams;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.ExampleApplication;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.SelectPromptDialog;
import com.mirotor.antqueen.ui.personal.SeclectCouponActvity;
import com.mirotor.antqueen.util.Commons;
import com.mirotor.antqueen.wx.PayBlock;
import com.mirotor.antqueen.wx.WxpayUtil;
import com.mirotor.antqueen.zfb.PayResult;
import com.mirotor.antqueen.zfb.ZFBtool;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.util.SPUtils;
import com.mirotor.newAntQueen.widget.DINAlternateBoldText;
import com.mirotor.newAntQueen.widget.PayDialog;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PayDialog.Confirm so the dialog built in payAlert can call back payDialogConfirm,
 * payDialogShare and recharge on this activity.
 */
public abstract class BaseMiddleActivity extends BaseActivity implements PayDialog.Confirm {
    protected ImageView iv_back;

    protected LinearLayout ll_top_layout;
    protected LinearLayout ll_discount;
    protected LinearLayout ll_toatal_price; //总价所在布局
    protected LinearLayout ll_middle_layout;
    protected LinearLayout ll_bottom_layout;

    protected TextView tv_to_pay;
    protected TextView tv_agreement;
    protected TextView tv_agreement2;
    protected TextView tv_brand_name;
    protected TextView tv_vin_code;//vin码
    protected ImageView ivCard; // 车卡
    protected TextView tv_query_time_label; // 车卡查询时间 label
    protected TextView tv_query_time;//车卡查询时候
    protected ImageView iv_brand_logo;
    protected TextView tv_check_car_info; //更改车型
    protected DINAlternateBoldText tv_finally_price;
    protected TextView tv_discount;
    protected FrameLayout fl_query_layout; //自己的业务车卡布局
    protected RelativeLayout rlNormalQuery; // 日常维保查询显示的区域
    protected RelativeLayout rlPlate; // 车牌显示的区域
    protected TextView tvPlate; //车牌

    protected ImageView iv_tuijian; //推荐view

    protected TextView tv_top_left;
    protected TextView tv_top_right;
    protected TextView tv_collision_hint;
    protected TextView tv_maintanin_enable; //查询车况内容

    protected TextView tv_middle_right;

    protected TextView tv_bottom_left;
    protected TextView tv_bottom_right;

    protected FrameLayout fl_exact_car_model_layout;
    protected TextView tv_exact_car_model;
    protected TextView tv_exact_car_model2;
    protected Switch sw_exact_car_model;


    protected TextView tv_coupon;
    protected TextView tv_package;
    protected TextView tv_vip;
    protected CheckBox cb_top, cb_middle, cb_bottom, cb_agreement;
    protected LoadingDialog loadingDialog;

    protected FrameLayout fl_package_layout;
    protected FrameLayout fl_vip_layout;
    protected FrameLayout fl_coupon_layout; //优惠券

    /**
     * Price strings filled in by subclasses; selectCoupon sends originPrice when couponType is "7"
     * and memberPrice for any other type.
     */
    protected String currentPrice; //当前的钱数
    protected String originPrice;
    protected String memberPrice;

    protected String selectType;
    protected String brandId;
    protected String vipMsg;// 会员信息，会员拓展

    protected String packageType; //系统套餐
    /**
     * Passed as the "type" extra to the coupon screen and also decides which price goes with it.
     */
    protected String couponType = "1"; //优惠券类型

    /**
     * Gates in baseOnClick: a click on the package, VIP or coupon row does nothing unless its flag
     * is true.
     */
    protected boolean couponClickable, vipClickable, packageClickable; //可点击状态

    protected String agreementName1 = "";
    protected String agreementName2 = "";
    protected String agreementUrl1 = "";
    protected String agreementUrl2 = "";
    /**
     * Last choice from the pay dialog: 0 goes to the balance payment, 1 to the Alipay order, 2 to
     * the WeChat order.
     */
    protected int payType = 0;
    protected PayDialog payDialog;
    /**
     * Accumulates memberType, isAutoCoupon and couponToken across selections; it lives as long as
     * the activity, so earlier choices are still present when requestInfo runs later.
     */
    protected RequestParams mRequestParams = new RequestParams();
    protected String isCheck = null; //车型是否 需要校验
    protected String isInsurance = "0"; //是否购买直赔险
    protected String isAutoCoupon = "1";//1为系统推荐，0为用户选择
    protected String userId;
    protected String userKey;
    protected String memberType = "1"; //车商类型： 普通用户传0，车商传1，默认为1
    protected String couponToken = ""; //优惠券
    protected String packageMainToken = ""; //套餐 字符串
    protected String packageInsuranceToken = ""; //安心包
    /**
     * payMoney must parse as a number in payDialogConfirm; a null or non-numeric value throws
     * there before any payment branch runs. userMoney goes to the pay dialog and payMoneyStatus
     * sets its recharge option.
     */
    protected String userMoney, payMoneyStatus, payMoney; //金额状态
    protected AlertDialog vipDialog;
    protected String packageUrl; //套餐详情链接
    /**
     * Holds out_trade_no from the most recent Alipay or WeChat order the server created.
     */
    protected String order = "";
    /**
     * req is built in genPayReq from resultunifiedorder, which GetToken fills from the server's
     * WeChat order response.
     */
    PayReq req;
    Map<String, String> resultunifiedorder;

    /**
     * What value of msg.what the Alipay worker thread sets so zfbPayHandler treats the message as
     * a payment result.
     */
    protected static final int SDK_PAY_FLAG = 1;
    protected static final int SDK_CHECK_FLAG = 2;
    protected static final int CHONG = 5;
    ZFBtool zfBtool;
    /**
     * Read once in onConsumerCreate; 0 means all prices stay hidden.
     */
    private int is_show_price;
    protected ProgressDialog progressDialog;

    protected String middleHint;
    protected boolean isShowMiddleHint;
    protected SelectPromptDialog reorderDialog;
    /**
     * Set to true each time showReorderDialog shows the dialog.
     */
    protected boolean isShowReorder = false;

    @Override
    public void onConsumerCreate() {
        // Registration enables receiveMessageEvent; onDestroy undoes it, so the two must stay
        // paired or events would reach a destroyed activity.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(mContext);
        createProgressDialog();
        userId = CommonConstant.getUserID(this);
        userKey = CommonConstant.getUserKey(this);
        // Missing key defaults to 0, so a user with no stored value sees the price-hidden layout.
        // Any nonzero value takes the else branch.
        is_show_price = SPUtils.getInstance("UserDetailInfoBean", this).getInt("is_show_price", 0);
        if (is_show_price == 0) {
            ll_toatal_price.setVisibility(View.GONE);
            ll_discount.setVisibility(View.GONE);
            tv_top_right.setVisibility(View.GONE);
            tv_middle_right.setVisibility(View.GONE);
            tv_bottom_right.setVisibility(View.GONE);
            tv_collision_hint.setVisibility(View.GONE);
            // The two car-model labels swap: tv_exact_car_model2 is used when prices are hidden,
            // tv_exact_car_model when they are shown.
            tv_exact_car_model2.setVisibility(View.VISIBLE);
            tv_exact_car_model.setVisibility(View.GONE);
        } else {
            ll_toatal_price.setVisibility(View.VISIBLE);
            ll_discount.setVisibility(View.VISIBLE);
            tv_top_right.setVisibility(View.VISIBLE);
            tv_middle_right.setVisibility(View.VISIBLE);
            tv_bottom_right.setVisibility(View.VISIBLE);
            tv_collision_hint.setVisibility(View.VISIBLE);
            tv_exact_car_model2.setVisibility(View.GONE);
            tv_exact_car_model.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_base_middle;
    }

    @Override
    public void initView() {
        // Binds every view field; onConsumerCreate and initEvent dereference these, so they must
        // be bound first.
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_check_car_info = (TextView) findViewById(R.id.tv_check_car_info);
        iv_brand_logo = (ImageView) findViewById(R.id.iv_brand_logo);
        tv_brand_name = (TextView) findViewById(R.id.tv_brand_name);
        tv_vin_code = (TextView) findViewById(R.id.tv_vin_code);
        tv_query_time_label = (TextView) findViewById(R.id.tv_query_time_label);
        tv_query_time = (TextView) findViewById(R.id.tv_query_time);
        fl_query_layout = (FrameLayout) findViewById(R.id.fl_query_layout);
        rlNormalQuery = (RelativeLayout) findViewById(R.id.rl_normal_query);
        ivCard = (ImageView) findViewById(R.id.iv_card);
        ll_top_layout = (LinearLayout) findViewById(R.id.ll_top_layout);
        cb_top = (CheckBox) findViewById(R.id.cb_top);
        tv_top_left = (TextView) findViewById(R.id.tv_top_left);
        tv_top_right = (TextView) findViewById(R.id.tv_top_right);
        tv_maintanin_enable = (TextView) findViewById(R.id.tv_maintanin_enable);
        ll_middle_layout = (LinearLayout) findViewById(R.id.ll_middle_layout);
        cb_middle = (CheckBox) findViewById(R.id.cb_middle);
        tv_middle_right = (TextView) findViewById(R.id.tv_middle_right);
        ll_bottom_layout = (LinearLayout) findViewById(R.id.ll_bottom_layout);
        cb_bottom = (CheckBox) findViewById(R.id.cb_bottom);
        tv_bottom_left = (TextView) findViewById(R.id.tv_bottom_left);
        tv_bottom_right = (TextView) findViewById(R.id.tv_bottom_right);
        tv_collision_hint = (TextView) findViewById(R.id.tv_collision_hint);
        fl_exact_car_model_layout = (FrameLayout) findViewById(R.id.fl_exact_car_model_layout);
        tv_exact_car_model = (TextView) findViewById(R.id.tv_exact_car_model);
        tv_exact_car_model2 = (TextView) findViewById(R.id.tv_exact_car_model2);
        sw_exact_car_model = (Switch) findViewById(R.id.sw_exact_car_model);
        fl_package_layout = (FrameLayout) findViewById(R.id.fl_package_layout);
        tv_package = (TextView) findViewById(R.id.tv_package);
        fl_vip_layout = (FrameLayout) findViewById(R.id.fl_vip_layout);
        tv_vip = (TextView) findViewById(R.id.tv_vip);
        fl_coupon_layout = (FrameLayout) findViewById(R.id.fl_coupon_layout);
        tv_coupon = (TextView) findViewById(R.id.tv_coupon);
        cb_agreement = (CheckBox) findViewById(R.id.cb_agreement);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        tv_agreement2 = (TextView) findViewById(R.id.tv_agreement2);
        tv_finally_price = (DINAlternateBoldText) findViewById(R.id.tv_finally_price);
        tv_discount = (TextView) findViewById(R.id.tv_discount);
        tv_to_pay = (TextView) findViewById(R.id.tv_to_pay);
        loadingDialog = new LoadingDialog(mContext);
        iv_tuijian = findViewById(R.id.iv_tuijian);
        ll_discount = findViewById(R.id.ll_discount);
        ll_toatal_price = findViewById(R.id.ll_toatal_price);
        rlPlate = findViewById(R.id.rl_plate);
        tvPlate = findViewById(R.id.tv_palte);
        // initEvent attaches listeners to the views just bound, so it must stay after the
        // findViewById calls.
        initEvent();
        initSimpleDialog();
    }

    /**
     * Builds one reusable notice dialog; its only button dismisses it. showSimpleDialog swaps the
     * message each time.
     */
    protected void initSimpleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (simpleDialog != null) {
                    simpleDialog.dismiss();
                }
            }
        });
        simpleDialog = builder.create();
    }

    /**
     * Does nothing if initSimpleDialog has not run yet.
     */
    protected void showSimpleDialog(String msg) {
        if (simpleDialog != null) {
            simpleDialog.setMessage(msg);
            simpleDialog.show();
        }
    }

    protected AlertDialog simpleDialog;

    /**
     * Every clickable row and button goes through baseOnClick, which dispatches on the view id.
     */
    protected void initEvent() {
        iv_back.setOnClickListener(v -> baseOnClick(v));
        fl_package_layout.setOnClickListener(v -> baseOnClick(v));
        fl_vip_layout.setOnClickListener(v -> baseOnClick(v));
        fl_coupon_layout.setOnClickListener(v -> baseOnClick(v));
        ll_top_layout.setOnClickListener(v -> baseOnClick(v));
        ll_middle_layout.setOnClickListener(v -> baseOnClick(v));
        ll_bottom_layout.setOnClickListener(v -> baseOnClick(v));
        tv_to_pay.setOnClickListener(v -> baseOnClick(v));
        tv_agreement.setOnClickListener(v -> baseOnClick(v));
        tv_agreement2.setOnClickListener(v -> baseOnClick(v));
    }

    /**
     * Called again whenever member type or coupon changes and on event 9002, so the screen must
     * reload from the current mRequestParams.
     */
    protected abstract void requestInfo();

    @Override
    public void baseOnClick(View v) {
        super.baseOnClick(v);
        switch (v.getId()) {
            // Both agreement links open WebActivity with type 10003. They differ only in the title
            // and URL fields set by subclasses.
            case R.id.tv_agreement:
                Intent agreementIntent1 = new Intent(this, WebActivity.class);
                agreementIntent1.putExtra("type", 10003);
                agreementIntent1.putExtra("titles", agreementName1);
                agreementIntent1.putExtra("url", agreementUrl1);
                startActivity(agreementIntent1);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_package_layout:
                if (packageClickable) {
                    selectPackage();
                }
                break;
            case R.id.fl_vip_layout:
                if (vipClickable) {
                    vipAlert();
                }
                break;
            case R.id.fl_coupon_layout:
                if (couponClickable) {
                    selectCoupon();
                }
                break;

            case R.id.tv_agreement2:
                Intent agreementIntent2 = new Intent(this, WebActivity.class);
                agreementIntent2.putExtra("type", 10003);
                agreementIntent2.putExtra("titles", agreementName2);
                agreementIntent2.putExtra("url", agreementUrl2);
                startActivity(agreementIntent2);
                break;
            // These three ids belong to the bottom sheet built in vipAlert, which also assigns
            // vipDialog; choosing a member type stores it, reloads prices and closes the sheet.
            case R.id.tv_user_cheshang: //传1
                memberType = "1";
                mRequestParams.put("memberType", memberType);
                requestInfo();
                vipDialog.dismiss();

                break;


            case R.id.tv_not_user_cheshang: //是普通用户

                memberType = "0";
                mRequestParams.put("memberType", memberType);
                requestInfo();
                vipDialog.dismiss();


                break;
            case R.id.tv_cheshang_canel:
                vipDialog.dismiss();
                break;

        }
    }

    /**
     * Opens the package detail page when a URL is known, otherwise the recharge screen with
     * request code 10086.
     */
    protected void selectPackage() {
        if (!TextUtils.isEmpty(packageUrl)) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("type", 14);
            intent.putExtra("url", packageUrl);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, RechargeActivity.class);
            startActivityForResult(intent, 10086);
        }
    }


    protected void vipAlert() {
        // Shows the dialog before touching its window, then restyles it as a full-width sheet
        // anchored to the bottom with its own animation.
        vipDialog = new AlertDialog.Builder(mContext, R.style.ActionSheetDialogStyle).create();
        vipDialog.show();
        Window window = vipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View shareDialogview = LayoutInflater.from(this).inflate(R.layout.dialog_renzheng_car, null);
        window.setContentView(shareDialogview);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        TextView tv_user_car = (TextView) window.findViewById(R.id.tv_user_cheshang);
        TextView tv_not_user_car = (TextView) window.findViewById(R.id.tv_not_user_cheshang);
        TextView tv_canel = (TextView) window.findViewById(R.id.tv_cheshang_canel);
        // The three options use this activity as their click listener.
        tv_user_car.setOnClickListener(this);
        tv_canel.setOnClickListener(this);
        tv_not_user_car.setOnClickListener(this);
        tv_user_car.setText("认证车商优惠价格");
    }

    /**
     * A new PayDialog is created on every call with the current balance text and recharge status;
     * this activity receives its callbacks.
     */
    protected void payAlert(boolean isShowShare) {
        payDialog = new PayDialog(this, R.style.ActionSheetDialogStyle, userMoney, this);
        payDialog.setShowShare(isShowShare);
        payDialog.setShowRecharge(payMoneyStatus);
        payDialog.show();
    }

    @Override
    public void payDialogConfirm(int type) {
        payType = type;
        double payMoneyD = Double.parseDouble(payMoney);
        switch (type) {
            case 0:
                payWithAntMoney();
                break;
            case 1:
                if (payMoneyD == 0) {
                    payWithAntMoney();
                    return;
                }
                createZFBFastPay();
                break;
            case 2:
                if (payMoneyD == 0) {
                    payWithAntMoney();
                    return;
                }
                GetToken();
                break;
        }
    }

    /**
     * Also called three seconds after an Alipay or WeChat success, so implementations must cope
     * with being the last step after an external payment.
     */
    protected abstract void payWithAntMoney();

    /**
     * Left empty; the share action from the pay dialog has no effect here.
     */
    @Override
    public void payDialogShare() {

    }

    @Override
    public void recharge() {
        Intent intent = new Intent(this, RechargeActivity.class);
        startActivity(intent);
    }


    protected void selectCoupon() {

        Intent intent = new Intent(mContext, SeclectCouponActvity.class);
        intent.putExtra("brand_id", brandId);
        // Coupon type "7" prices against originPrice; every other type uses memberPrice.
        intent.putExtra("brand_price", "7".equals(couponType) ? originPrice : memberPrice);
        intent.putExtra("type", couponType);
        intent.putExtra("member_type", "" + memberType);
        intent.putExtra("coupon_token", couponToken);
        // Request code 0x01 is the only one onActivityResult handles in this class.
        startActivityForResult(intent, 0x01);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without a result intent leaves the coupon state untouched.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 0x01:
                String result = data.getStringExtra("result");
                // An empty or absent result is replaced by "3" before being stored as the coupon
                // token.
                if (TextUtils.isEmpty(result)) {
                    result = "3";
                }
                couponToken = result;
                // Marks the coupon as user-chosen so the next requestInfo sends both isAutoCoupon
                // "0" and the new token.
                isAutoCoupon = "0"; //0为用户选择
                mRequestParams.put("isAutoCoupon", isAutoCoupon);
                mRequestParams.put("couponToken", couponToken);
                requestInfo();
                break;

        }
    }

    /**
     * Asks the server to create an Alipay order for payMoney. On code 200 the data's "response"
     * field is the signed order string handed to PayTask. PayTask.pay blocks until the Alipay flow
     * ends, so it runs on a new thread and posts its raw result to zfbPayHandler on the main
     * thread.
     */
    public void createZFBFastPay() {
        VolleyUtil.post(Config.ACTION_CREATEORDER_creatOrderFast)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.d(response);
                        try {
                            JSONObject objc = new JSONObject(response);
                            if (objc.getString("code").equals("200")) {
                                JSONObject data = objc.getJSONObject("data");
                                final String sign = data.getString("response");
                                order = data.getString("out_trade_no");
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(BaseMiddleActivity.this);
                                        String result = alipay.pay(sign);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        zfbPayHandler.sendMessage(msg);
                                    }
                                };

                                Thread payThread = new Thread(payRunnable);
                                payThread.start();


                            } else if (objc.getString("code").equals("333")) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
                                builder.setTitle("提示");
                                builder.setMessage(objc.getString("msg"));
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent(mContext, RechargeActivity.class));
                                        builder.create().dismiss();
                                    }
                                });
                                builder.create().show();
                            } else {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                AppCommon.showDialog(objc.getString("msg"), mContext);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                })
                .build()
                .addParam("user_id", CommonConstant.getUserID(this))
                .addParam("total_amount", payMoney)
                .addParam("type", "0")
                .start();
    }

    /**
     * Creates a WeChat order through the server with user_id, money and type "0". On code 200 the
     * response fields are copied under the key names genPayReq reads, then the payment request is
     * sent. The outcome arrives later as an EventBus event.
     */
    public void GetToken() {
        PayBlock.getInstance().initWechatPay("YOUR_WECHAT_APP_ID");
        WxpayUtil.init(this);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("money", payMoney);
        map.put("type", "0");
        Logger.d(map);
        VolleyUtil.post(Config.WECHAT_FAST_ORDER)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.d(response);
                        try {
                            JSONObject objc = new JSONObject(response);
                            if (objc.getString("code").equals("200")) {
                                JSONObject data = objc.getJSONObject("data");
                                // optString yields an empty string for a missing field.
                                // out_trade_no uses getString, so its absence jumps to the
                                // JSONException branch instead.
                                String nonce_str = data.optString("noncestr");
                                String sign = data.optString("sign");
                                String prepay_id = data.optString("prepayid");
                                data.optString("access_token");
                                order = data.getString("out_trade_no");
                                resultunifiedorder = new HashMap<String, String>();
                                resultunifiedorder.put("nonce_str", nonce_str);
                                resultunifiedorder.put("sign", sign);
                                resultunifiedorder.put("prepay_id", prepay_id);
                                resultunifiedorder.put("partnerid", data.optString("partnerid"));
                                resultunifiedorder.put("package", data.optString("package"));
                                resultunifiedorder.put("timestamp", data.optString("timestamp"));
                                genPayReq();
                            } else if (objc.getString("code").equals("333")) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
                                builder.setTitle("提示");
                                builder.setMessage(objc.getString("msg"));
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent(mContext, RechargeActivity.class));
                                        builder.create().dismiss();
                                    }
                                });
                                builder.create().show();
                            } else {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                AppCommon.showDialog(objc.getString("msg"), mContext);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                })
                .build()
                .addParamList(map)
                .start();
    }


    /**
     * Returns the MD5 of userKey, then the current calendar year, then userId, joined as one
     * string, so the token changes when the year changes. A null userKey would appear as the text
     * "null" in that string.
     */
    protected String createOrderToken(String userId) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        return Commons.string2MD5(userKey + year + userId);
    }

    /**
     * Maps the stored order fields onto PayReq; the field names differ from the keys (for example
     * "nonce_str" fills nonceStr). extData is fixed at "1".
     */
    protected void genPayReq() {

        req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = resultunifiedorder.get("partnerid");
        req.prepayId = resultunifiedorder.get("prepay_id");
        req.packageValue = resultunifiedorder.get("package");
        req.nonceStr = resultunifiedorder.get("nonce_str");
        req.timeStamp = resultunifiedorder.get("timestamp");
        req.sign = resultunifiedorder.get("sign");
        req.extData = "1";
        sendPayReq();

    }

    protected void sendPayReq() {

        // Hands the built request to WxpayUtil; req must already be set by genPayReq.
        WxpayUtil.weixinPay(req);

    }

    /**
     * Message types handled: 9000 means payment success and is handled the same way as an Alipay
     * success, 502 only closes the loading dialog, 9001 reports failure, and 9002 reloads the
     * screen through requestInfo. Other types are ignored.
     */
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessageType()) {
            case 9000:
                ToastUtil.getInstance().showShortToast(this, "支付成功....");
                // The order is completed three seconds later. The loading dialog is shown straight
                // away and stays up until something dismisses it.
                new Handler().postDelayed(() -> payWithAntMoney(), 3000);
                loadingDialog.show();
                break;

            case 502:
                loadingDialog.dismiss();
                break;

            case 9001:
                ToastUtil.getInstance().showShortToast(this, "支付失败");
                loadingDialog.dismiss();
                break;

            case 9002:
                requestInfo();
                break;

        }
    }

    /**
     * Created while the activity is constructed, so it runs on the main thread and can touch views
     * and show toasts for results from the payment thread.
     */
    protected Handler zfbPayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The worker sends the raw string from PayTask.pay, which PayResult parses to
                    // get the status code.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();

                        new Handler().postDelayed(() -> payWithAntMoney(), 3000);
                        loadingDialog.show();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为"8000"则代表支付结果确认中
                        Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值就可以判断为支付失败
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        loadingDialog.dismiss();
                    }
                    break;
                }
                default:
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // unless overridden.
            return false;
        }
    });


    /**
     * Insufficient-balance prompt built in the given context. Confirm opens the recharge screen
     * with type 1 and cancel just closes the dialog.
     */
    protected void showYuEAlert(Context mContext) {
        android.app.AlertDialog dlg = new android.app.AlertDialog.Builder(mContext).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.newdialog_layout);//为确认框设置布局
        TextView dilog_title = (TextView) window.findViewById(R.id.dilog_title);
        Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
        dilog_title.setText("您的账户余额不足，请充值");
        btn_ok.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, RechargeActivity.class);
            intent.putExtra("type", 1);
            mContext.startActivity(intent);
            dlg.cancel();
        });
        btn_cancel.setOnClickListener(view -> {
            dlg.cancel();
        });

        // Sets the agreement links' click handlers again, each still routing to baseOnClick.
        tv_agreement.setOnClickListener(v -> baseOnClick(v));
        tv_agreement2.setOnClickListener(v -> baseOnClick(v));
    }

    /**
     * Builds a spinner that the user cannot dismiss, with its animation taken from the application
     * context's resources. It is created here but shown elsewhere.
     */
    protected void createProgressDialog() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminateDrawable(ExampleApplication.getContextObject().getResources().getDrawable(com.minovel.vincode.R.drawable.animation));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onConsumerCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The prompt dialog is created once and reused; each call replaces the "提醒" title, message,
     * button texts and confirm listener before showing it.
     */
    protected void showReorderDialog(String msg, String confirmStr, String cancelStr, SelectPromptDialog.OnPromptClickListener confirmListener) {
        if (reorderDialog == null) {
            reorderDialog = new SelectPromptDialog(mContext);
        }
        reorderDialog.setDialogView("提醒", msg, confirmStr, cancelStr);
        reorderDialog.setConfirmListener(confirmListener);
        reorderDialog.show();
        isShowReorder = true;
    }
}
