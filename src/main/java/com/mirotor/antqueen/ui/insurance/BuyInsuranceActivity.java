/*
 * Loads the report price and the user's balance, lets the user pay by balance, Alipay or WeChat,
 * and places the car identify order once payment is confirmed. The three buy buttons all call
 * pay(), which needs the agreement box and shows loadingDialog. Each path closes that dialog on
 * failure, or leaves it open until order()'s reply arrives. Alipay results come back through
 * zfbPayHandler, WeChat results as a MessageEvent, and the sharing route through onResume. Every
 * successful route ends in order(), which on code 200 opens the home screen and finishes.
 * payMoney, userMoney and payType are the state these handlers share.
 */
package com.mirotor.antqueen.ui.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BaseActivity;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.wx.PayBlock;
import com.mirotor.antqueen.wx.WxpayUtil;
import com.mirotor.antqueen.zfb.PayResult;
import com.mirotor.newAntQueen.bean.CarModelMiddleBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.tencent.mm.sdk.modelpay.PayReq;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 支付 for a car recognition report (车型识别, extras "is_distinguish" 1 and "vin"): the price and
 * the user's balance, payment by balance, Alipay or WeChat, the agreement, and 免单 by sharing.
 * A paid order shows the car model records (home "message" 821).
 */
public class BuyInsuranceActivity extends BaseActivity {

    /**
     * Values of payType; showPayType checks exactly the one box that matches.
     */
    private static final int PAY_BALANCE = 0;
    private static final int PAY_ZFB = 1;
    private static final int PAY_WECHAT = 2;
    /**
     * The what tag of the Message that carries the Alipay result string; the handler ignores any
     * other tag.
     */
    private static final int SDK_PAY_FLAG = 1;

    RelativeLayout root_view;
    ImageView imgArrowBack;
    TextView txtToolbarTitle;
    LinearLayout viewBuyDefault;
    FrameLayout yu_inquiry_zfb;
    CheckBox yu_cb_inquiry_zfb;
    ViewStub vstubRecordImg;
    TextView txtInquiryMoney;
    TextView txtInquiryInsufficient;
    TextView txtInquiryChong;
    TextView txtInquiryBalance;
    CheckBox cbInquiryZfb;
    FrameLayout flInquiryZfb;
    CheckBox cbInquiryWechat;
    FrameLayout flInquiryWechat;
    LinearLayout lltInquiryPaytype;
    CheckBox cbInquiryAgreement;
    TextView txtInquiryAgreement;
    Button btnConfirmBuy;
    TextView tv_you_hui_money;
    RelativeLayout btn_confirm_buy_child;
    RelativeLayout relat_father_view;
    RelativeLayout relat_father_view2;
    TextView baogaofei2;
    TextView tv_you_hui_money2;
    Button btn_confirm_buy2;
    Button btn_miandian;
    TextView tv_hint;

    private LoadingDialog loadingDialog;
    private String vin;
    /**
     * Both stay "0" until requestInfo's reply sets them, and they are compared as numbers only
     * through parse.
     */
    private String payMoney = "0";
    private String userMoney = "0";
    /**
     * Starts on balance; requestInfo switches it to PAY_ZFB when the balance is below the price.
     */
    private int payType = PAY_BALANCE;
    /**
     * Set by btnShared and used up once by onResume.
     */
    private boolean isShared;

    /**
     * Bound to the main looper so that the Alipay result, produced on a worker thread, can show
     * toasts and close the dialog.
     */
    private final Handler zfbPayHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != SDK_PAY_FLAG) {
                return;
            }
            // Only the result status in the SDK's string decides the outcome: "9000" goes on to
            // the order, "8000" shows a pending toast and anything else a failure toast, and both
            // of these close the dialog.
            String resultStatus = new PayResult((String) msg.obj).getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showNorToast("支付成功");
                // An empty isFree is sent as "0", a paid order.
                order("");
            } else {
                loadingDialog.dismiss();
                ToastUtil.showNorToast(TextUtils.equals(resultStatus, "8000") ? "支付结果确认中" : "支付失败");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_insurance);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        vin = getIntent().getStringExtra("vin");
        // Any is_distinguish other than 1, or a missing extra (which defaults to 0), gives the
        // 购买报告 title.
        txtToolbarTitle.setText(getIntent().getIntExtra("is_distinguish", 0) == 1 ? "车型识别" : "购买报告");
        // All three buy buttons go through their own listener to the same pay().
        btnConfirmBuy.setOnClickListener(ConfirmBuyClickListener.create(this));
        btn_confirm_buy_child.setOnClickListener(ConfirmBuyChildClickListener.create(this));
        btn_confirm_buy2.setOnClickListener(ConfirmBuy2ClickListener.create(this));
        // Shows the default balance choice before the price is known; requestInfo may move the
        // choice to Alipay.
        showPayType();
        requestInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from sharing: the report is then free.
        if (isShared) {
            // Cleared before ordering, so later resumes, such as coming back from recharge, don't
            // order again.
            isShared = false;
            order("1");
        }
    }

    void confirmBuyOnClick(View view) {
        pay();
    }

    void confirmBuyChildOnClick(View view) {
        pay();
    }

    void confirmBuy2OnClick(View view) {
        pay();
    }

    /** Price and balance for this VIN's report. */
    private void requestInfo() {
        loadingDialog.show();
        VolleyUtil.post(Config.CAR_MODEL_MIDDLE_V3).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                loadingDialog.dismiss();
                try {
                    CarModelMiddleBean bean = JsonUtils.jsonToBean(response, CarModelMiddleBean.class);
                    // Any code other than 200 shows the server's msg and leaves price, balance and
                    // labels as they were.
                    if (bean.getCode() != 200) {
                        ToastUtil.showNorToast(bean.getMsg());
                        return;
                    }
                    payMoney = bean.getData().getPayMoney();
                    userMoney = bean.getData().getUserMoney();
                    txtInquiryMoney.setText("￥" + payMoney);
                    baogaofei2.setText("￥" + payMoney);
                    txtInquiryBalance.setText("余额：" + userMoney + "元");
                    // Example: balance "12.5" and price "20" gives 12.5 < 20, so both
                    // short-balance labels appear and Alipay is selected. Equal amounts count as
                    // enough.
                    boolean insufficient = parse(userMoney) < parse(payMoney);
                    txtInquiryInsufficient.setVisibility(insufficient ? View.VISIBLE : View.GONE);
                    txtInquiryChong.setVisibility(insufficient ? View.VISIBLE : View.GONE);
                    if (insufficient) {
                        payType = PAY_ZFB;
                        showPayType();
                    }
                } catch (Exception e) {
                    ToastUtil.showNorToast("数据异常");
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                loadingDialog.dismiss();
                ToastUtil.showNorToast("网络出错了");
            }
        }).build()
                .addParam("vin", vin)
                .addParam("userToken", CommonConstant.getUserToken(this))
                .addParam("carModelType", "0")
                .start();
    }

    /**
     * Double.parseDouble throws on null or on text such as "abc"; both read as 0, so an unreadable
     * balance counts as short against any positive price.
     */
    private static double parse(String money) {
        try {
            return Double.parseDouble(money);
        } catch (Exception e) {
            return 0;
        }
    }

    private void showPayType() {
        yu_cb_inquiry_zfb.setChecked(payType == PAY_BALANCE);
        cbInquiryZfb.setChecked(payType == PAY_ZFB);
        cbInquiryWechat.setChecked(payType == PAY_WECHAT);
    }

    /**
     * Balance can't be chosen while it is below the price; the previous choice stays checked.
     */
    public void payYuOnClick(View view) {
        if (parse(userMoney) < parse(payMoney)) {
            ToastUtil.showNorToast("余额不足");
            return;
        }
        payType = PAY_BALANCE;
        showPayType();
    }

    public void payZFBOnClick(View view) {
        payType = PAY_ZFB;
        showPayType();
    }

    public void payWechatOnClick(View view) {
        payType = PAY_WECHAT;
        showPayType();
    }

    public void GoToChongOnClick(View view) {
        startActivity(new Intent(this, RechargeActivity.class));
    }

    public void arrowBackOnClick(View view) {
        finish();
    }

    public void txtAgreementOnClick(View view) {
        startActivity(new Intent(this, WebActivity.class)
                .putExtra("titles", "蚂蚁女王软件许可及服务协议")
                .putExtra("url", "https://app.example/webview/registeRagreement/"));
    }

    /** 免单: share the app, and the report is ordered free on return. */
    public void btnShared(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "查车况、保险、估车价，就用蚂蚁女王:\nhttps://sj.qq.com/myapp/detail.htm?apkName=com.mirotor.antqueen\n友情推荐 80%业内同行都在用");
        startActivity(Intent.createChooser(share, "分享"));
        // Set after the chooser is launched. This activity resumes only when the chooser is left,
        // and onResume then places the free order.
        isShared = true;
    }

    private void pay() {
        // Without the agreement box checked, nothing is shown or sent.
        if (!cbInquiryAgreement.isChecked()) {
            ToastUtil.showNorToast(getString(R.string.buy_record_agreement_prompt));
            return;
        }
        // Each route below must close this dialog on failure; on success, order's reply closes it.
        loadingDialog.show();
        if (payType == PAY_BALANCE) {
            order("0");
        } else if (payType == PAY_ZFB) {
            payZfb();
        } else {
            payWeChat();
        }
    }

    private void payZfb() {
        VolleyUtil.post(Config.ACTION_CREATEORDER_creatOrderFast).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // optString reads a numeric code and a text code alike, so both 200 and "200"
                    // pass.
                    if (!"200".equals(object.optString("code"))) {
                        loadingDialog.dismiss();
                        ToastUtil.showNorToast(object.optString("msg"));
                        return;
                    }
                    // data is the order string handed to PayTask.pay.
                    final String sign = object.getString("data");
                    // PayTask.pay waits for the payment to finish, so it runs on its own thread
                    // and posts the result string to zfbPayHandler under SDK_PAY_FLAG.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String result = new PayTask(BuyInsuranceActivity.this).pay(sign);
                            zfbPayHandler.sendMessage(zfbPayHandler.obtainMessage(SDK_PAY_FLAG, result));
                        }
                    }).start();
                } catch (Exception e) {
                    // A malformed reply only closes the dialog, with no toast.
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                loadingDialog.dismiss();
                ToastUtil.showNorToast("网络异常");
            }
        }).build().addParam("user_id", CommonConstant.getUserID(this))
                .addParam("total_amount", payMoney).addParam("type", "0").start();
    }

    private void payWeChat() {
        PayBlock.getInstance().initWechatPay("YOUR_WECHAT_APP_ID");
        WxpayUtil.init(this);
        VolleyUtil.post(Config.WECHAT_FAST_ORDER).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // The same code check as in payZfb.
                    if (!"200".equals(object.optString("code"))) {
                        loadingDialog.dismiss();
                        ToastUtil.showNorToast(object.optString("msg"));
                        return;
                    }
                    // Any key missing from data becomes an empty string through optString.
                    JSONObject data = object.getJSONObject("data");
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";
                    req.partnerId = data.optString("partnerid");
                    req.prepayId = data.optString("prepayid");
                    // The key "package" goes into packageValue, since package is a Java keyword.
                    req.packageValue = data.optString("package");
                    req.nonceStr = data.optString("noncestr");
                    req.timeStamp = data.optString("timestamp");
                    req.sign = data.optString("sign");
                    // The dialog stays open here; the result comes back later as a MessageEvent to
                    // receiveMessageEvent.
                    WxpayUtil.weixinPay(req);
                } catch (Exception e) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                loadingDialog.dismiss();
                ToastUtil.showNorToast("网络异常");
            }
        }).build().addParam("user_id", CommonConstant.getUserID(this))
                .addParam("money", payMoney).addParam("type", "0").start();
    }

    /** WeChat's answer: 9000 paid, 9001 not. */
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        // Any other message type is ignored and leaves the dialog as it is.
        if (messageEvent.getMessageType() == 9000) {
            ToastUtil.showNorToast("微信支付成功");
            order("");
        } else if (messageEvent.getMessageType() == 9001) {
            loadingDialog.dismiss();
            ToastUtil.showNorToast("微信支付失败");
        }
    }

    /** Places the order; isFree "1" after sharing. */
    private void order(String isFree) {
        // Posts the order for this VIN at payMoney. isFree "1" is sent as "1", and any other
        // value, such as "" or "0", is sent as "0". On code 200 it goes home and finishes;
        // otherwise it stays on this screen and shows the server's msg.
        VolleyUtil.post(Config.CAR_IDENTIFY_ORDER).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                loadingDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    // optInt also accepts "200" as text; a missing code gives 0 and counts as
                    // failure.
                    if (object.optInt("code") == 200) {
                        ToastUtil.showNorToast("提交成功");
                        Intent intent = new Intent(BuyInsuranceActivity.this, NewHomeActivity.class);
                        intent.putExtra("message", 821);
                        // CLEAR_TOP removes the activities above an existing NewHomeActivity in
                        // the task; finish() closes this one in any case.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.showNorToast(object.optString("msg"));
                    }
                } catch (Exception e) {
                    ToastUtil.showNorToast("数据异常");
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                loadingDialog.dismiss();
                ToastUtil.showNorToast("网络出错了");
            }
        }).build()
                .addParam("userToken", CommonConstant.getUserToken(this))
                .addParam("vin", vin)
                .addParam("carModelType", "0")
                .addParam("couponToken", "")
                .addParam("isFree", "1".equals(isFree) ? "1" : "0")
                .addParam("mainToken", "")
                .addParam("out_trade_no", "")
                .addParam("price", payMoney)
                .start();
    }

    /**
     * Click listener that forwards each click to confirmBuyOnClick;
     * it keeps a strong reference to that activity.
     */
    private static final class ConfirmBuyClickListener implements View.OnClickListener {
        /**
         * Held for as long as the button keeps this listener.
         */
        private final BuyInsuranceActivity activity;

        private ConfirmBuyClickListener(BuyInsuranceActivity activity) {
            this.activity = activity;
        }

        private static View.OnClickListener get(BuyInsuranceActivity activity) {
            return new ConfirmBuyClickListener(activity);
        }

        @Override
        public void onClick(View view) {
            // Delegates to the activity, which calls pay().
            activity.confirmBuyOnClick(view);
        }

        /**
         * Builds a new listener on each call; no instance is shared.
         */
        public static View.OnClickListener create(BuyInsuranceActivity activity) {
            return new ConfirmBuyClickListener(activity);
        }
    }

    /**
     * Click listener that forwards each click to confirmBuyChildOnClick;
     * it keeps a strong reference to that activity.
     */
    private static final class ConfirmBuyChildClickListener implements View.OnClickListener {
        private final BuyInsuranceActivity activity;

        private ConfirmBuyChildClickListener(BuyInsuranceActivity activity) {
            this.activity = activity;
        }

        private static View.OnClickListener get(BuyInsuranceActivity activity) {
            return new ConfirmBuyChildClickListener(activity);
        }

        @Override
        public void onClick(View view) {
            // Delegates to the activity, which calls pay().
            activity.confirmBuyChildOnClick(view);
        }

        /**
         * Builds a new listener on each call; no instance is shared.
         */
        public static View.OnClickListener create(BuyInsuranceActivity activity) {
            return new ConfirmBuyChildClickListener(activity);
        }
    }

    /**
     * Click listener that forwards each click to confirmBuy2OnClick;
     * it keeps a strong reference to that activity.
     */
    private static final class ConfirmBuy2ClickListener implements View.OnClickListener {
        private final BuyInsuranceActivity activity;

        private ConfirmBuy2ClickListener(BuyInsuranceActivity activity) {
            this.activity = activity;
        }

        private static View.OnClickListener get(BuyInsuranceActivity activity) {
            return new ConfirmBuy2ClickListener(activity);
        }

        @Override
        public void onClick(View view) {
            // Delegates to the activity, which calls pay().
            activity.confirmBuy2OnClick(view);
        }

        /**
         * Builds a new listener on each call; no instance is shared.
         */
        public static View.OnClickListener create(BuyInsuranceActivity activity) {
            return new ConfirmBuy2ClickListener(activity);
        }
    }
}
