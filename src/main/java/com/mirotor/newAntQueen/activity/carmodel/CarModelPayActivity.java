/*
 * Runs the checkout screen for a car-model query on one VIN: it reads the VIN and tier options
 * from the launching intent, then posts to the server to fill in the price, VIN, result lines,
 * balance and agreement link. The user picks a tier (normal "0" or exact "1"), and each change
 * asks the server again. The user also picks a payment method (payType 0 balance, 1 Alipay, 2
 * WeChat). Paying needs the agreement box checked; balance payment places the query order at once,
 * while Alipay and WeChat first create and complete a payment order, then place the same query
 * order after a delay. Sharing sets a flag so the next onResume places the normal-tier order as
 * free, and EventBus carries WeChat payment results back into the screen.
 */
package com.mirotor.newAntQueen.activity.carmodel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.LoadingDialog.WXShare;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog;
import com.mirotor.antqueen.ui.common.dialog.SelectPromptDialog;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.util.Commons;
import com.mirotor.antqueen.wx.PayBlock;
import com.mirotor.antqueen.wx.WxpayUtil;
import com.mirotor.antqueen.zfb.PayResult;
import com.mirotor.antqueen.zfb.ZFBtool;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.base.BaseBean;
import com.mirotor.newAntQueen.bean.CarModelPayBean;
import com.mirotor.newAntQueen.inject.annotation.InjectView;
import com.mirotor.newAntQueen.inject.annotation.OnClick;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The injected views are bound by the base class's annotation handling, and the plain fields below
 * hold the request parameters that getData and payWithAntMoney both send.
 */
public class CarModelPayActivity extends BaseActivity {
    @InjectView(R.id.cb_wechat)
    CheckBox cb_wechat;
    @InjectView(R.id.cb_zhifubao)
    CheckBox cb_zhifubao;
    @InjectView(R.id.ck_yue)
    CheckBox cb_yue;
    @InjectView(R.id.cb_agreement)
    CheckBox cb_agreement;
    @InjectView(R.id.tv_agreement)
    TextView tv_agreement;
    @InjectView(R.id.tv_pay)
    TextView tv_pay;

    @InjectView(R.id.fl_normal_layout)
    FrameLayout fl_normal_layout;
    @InjectView(R.id.cb_normal)
    CheckBox cb_normal;
    @InjectView(R.id.cb_exact)
    CheckBox cb_exact;
    @InjectView(R.id.tv_label)
    TextView tv_label;
    @InjectView(R.id.tv_price)
    TextView tv_price;
    @InjectView(R.id.tv_vin_label)
    TextView tv_vin_label;
    @InjectView(R.id.tv_vin)
    TextView tv_vin;
    @InjectView(R.id.tv_result_content_0_key)
    TextView tv_result_content_0_key;
    @InjectView(R.id.tv_result_content_0_value)
    TextView tv_result_content_0_value;
    @InjectView(R.id.tv_result_content_1_key)
    TextView tv_result_content_1_key;
    @InjectView(R.id.tv_result_content_1_value)
    TextView tv_result_content_1_value;
    @InjectView(R.id.ll_exact)
    LinearLayout ll_exact;
    @InjectView(R.id.tv_yue)
    TextView tv_yue;
    @InjectView(R.id.ll_share)
    LinearLayout ll_share;
    @InjectView(R.id.tv_share)
    TextView tv_share;

    /**
     * Read from the "vin" extra and sent with both the price request and the order request.
     */
    private String vin = "";
    /**
     * When true, only the exact tier is offered, so the screen starts as exact with the normal row
     * and share row hidden.
     */
    private boolean hide_normal = false;
    /**
     * Only forwarded as a parameter of the final order request.
     */
    private String mainToken = "";
    /**
     * Tier code: "0" is normal and "1" is exact. getIntentData, ll_normal and ll_exact set it, and
     * payWithAntMoney uses it to decide isFree.
     */
    private String carModelType = "0";
    /**
     * Never reassigned in this class, so it is always sent as an empty string, as is member_type.
     */
    private String couponToken = "";
    private String member_type = "";
    /**
     * Filled from the first agreement entry of a successful getData response and opened by
     * tv_agreement; it stays empty until that response arrives.
     */
    private String agreementUrl = "";
    private String shareTitle = "";
    private String shareContent = "";
    private String shareUrl = "";
    /**
     * userId and userKey are read once in initView. userId goes into the WeChat order request, and
     * userKey is used only by createOrderToken.
     */
    private String userId = "";
    private String userKey = "";
    /**
     * Set by tv_share and cleared only by a successful order response, so every onResume while it
     * is true posts the order again.
     */
    private boolean isShared = false;
    /**
     * Keeps the repeat-order dialog to one showing per screen instance, even though getData runs
     * again on every tier switch.
     */
    private boolean isShowReorder = false;

    /**
     * Starts at 0, so pay() takes the balance path until the user taps the Alipay or WeChat row.
     */
    private int payType = 0;


    CarModelPayBean carModelPayBean;
    CommitSuccessDialog successDialog;
    LoadingDialog loadingDialog;
    ZFBtool zfBtool;

    @Override
    public int getLayout() {
        return R.layout.activity_car_model_pay;
    }

    @Override
    public void initView() {
        // Both dialogs are created here because pay(), the payment callbacks and payWithAntMoney
        // call show and dismiss on them without null checks.
        loadingDialog = new LoadingDialog(mContext);
        successDialog = new CommitSuccessDialog(mContext);
        successDialog.setBtnClickListener(new CommitSuccessDialog.OnBtnClickListener() {
            @Override
            public void continueInquiry() {
                finish();
            }

            @Override
            public void showRecord() {
                // Returns to the home screen with message 821 and clears the activities above it,
                // then posts event 701. receiveMessageEvent here has no case for 701, so only
                // other subscribers act on it.
                Intent intent = new Intent(mContext, NewHomeActivity.class);
                intent.putExtra("message", 821);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                EventBus.getDefault().post(new MessageEvent(701));
            }

            @Override
            public void gotoCarSource() {

            }
        });
        // Needed for receiveMessageEvent to get WeChat payment results; onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this);
        userId = CommonConstant.getUserID(this);
        userKey = CommonConstant.getUserKey(this);
    }

    @Override
    public void onConsumerCreate() {
        // Must run before getData, because getData sends the vin and carModelType that this step
        // sets.
        getIntentData();
        getData();
    }

    private void getIntentData() {
        // If the extras bundle is null, the catch skips the whole block: vin stays "",
        // carModelType stays "0", and the views keep their layout visibility.
        try {
            vin = getIntent().getExtras().getString("vin");
            hide_normal = getIntent().getExtras().getBoolean("hide_normal", false);
            mainToken = getIntent().getExtras().getString("mainToken");

            // With hide_normal true, the normal row and share row are hidden, the tier becomes
            // "1", exact is checked and the pay button shows; false gives the reverse with tier
            // "0".
            fl_normal_layout.setVisibility(hide_normal ? View.GONE : View.VISIBLE);
            carModelType = hide_normal ? "1" : "0";
            cb_exact.setChecked(hide_normal);
            ll_share.setVisibility(hide_normal ? View.GONE : View.VISIBLE);
            tv_pay.setVisibility(hide_normal ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * Each of the three payment rows acts like a radio button: it checks its own box, clears the
     * other two and sets payType to the code that pay() switches on.
     */
    @OnClick(values = R.id.fl_wechat)
    private void fl_wechat() {
        cb_yue.setChecked(false);
        cb_zhifubao.setChecked(false);
        cb_wechat.setChecked(true);
        payType = 2;
    }

    @OnClick(values = R.id.fl_alipay)
    private void fl_alipay() {
        cb_yue.setChecked(false);
        cb_zhifubao.setChecked(true);
        cb_wechat.setChecked(false);
        payType = 1;
    }

    @OnClick(values = R.id.rl_yue)
    private void rl_yue() {
        cb_yue.setChecked(true);
        cb_zhifubao.setChecked(false);
        cb_wechat.setChecked(false);
        payType = 0;
    }

    /**
     * Switching tier shows the share row and hides the pay button for normal, or the opposite for
     * exact, then asks the server again because the header and price depend on carModelType.
     */
    @OnClick(values = R.id.ll_normal)
    private void ll_normal() {
        cb_normal.setChecked(true);
        cb_exact.setChecked(false);
        ll_share.setVisibility(View.VISIBLE);
        tv_pay.setVisibility(View.GONE);
        carModelType = "0";

        getData();
    }

    @OnClick(values = R.id.ll_exact)
    private void ll_exact() {
        cb_normal.setChecked(false);
        cb_exact.setChecked(true);
        ll_share.setVisibility(View.GONE);
        tv_pay.setVisibility(View.VISIBLE);
        carModelType = "1";

        getData();
    }

    /**
     * Only flips the checkbox; pay() reads it as a gate before any request is made.
     */
    @OnClick(values = R.id.ll_agreement)
    private void ll_agreement() {
        cb_agreement.toggle();
    }

    @OnClick(values = R.id.tv_agreement)
    private void tv_agreement() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("type", 20);
        intent.putExtra("titles", "车卫士服务协议");
        intent.putExtra("url", agreementUrl);
        startActivity(intent);
    }

    /**
     * The loading dialog is shown before dispatching, and each path dismisses it when its own
     * result or failure arrives.
     */
    @OnClick(values = {R.id.tv_pay, R.id.rl_bottom})
    private void pay() {
        if (!cb_agreement.isChecked()) {
            Toast.makeText(mContext, "同意《车卫士服务协议》才可下单", Toast.LENGTH_SHORT).show();
        } else {
            loadingDialog.show();
            switch (payType) {
                case 0:
                    payWithAntMoney();
                    break;
                case 1:
                    createZFBFastPay();
                    break;
                case 2:
                    GetToken();
                    break;
            }
        }
    }

    /**
     * The flag is set as soon as the share screen is launched, so returning to this screen
     * triggers onResume, which places the order with isFree "1" while the tier is "0".
     */
    @OnClick(values = R.id.tv_share)
    private void tv_share() {
        WXShare share = new WXShare(mContext);
        share.shareText(
                "查车况、保险、估车价，就用车卫士:\n"
                        + "【苹果手机】\nhttps://ios.app.example/download \n"
                        + "【安卓手机】\nhttps://android.app.example/download\n"
                        + "友情推荐 80%业内同行都在用"
                ,false);
        isShared = true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first display, when isShared is still false, so no order is placed
        // then.
        if (isShared) {
            payWithAntMoney();
        }
    }


    /**
     * 获取数据
     */
    private void getData() {

        // On code 200 the view is filled from the response. This step needs at least two
        // result_header entries, two result_content entries and one agreement entry, since indexes
        // 0 and 1 are read directly. The exact row and share button show only when their flags
        // equal 1. Any other code leaves the views unchanged, with no message.
        VolleyUtil.post(Config.CAR_MODEL_MIDDLE)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        carModelPayBean = JsonUtils.jsonToBean(response, CarModelPayBean.class);
                        if (carModelPayBean.getCode() == 200) {
                            ll_exact.setVisibility(carModelPayBean.getData().getCarModelInfo().getIsShowCarModelBtn() == 1 ? View.VISIBLE : View.GONE);
                            tv_share.setVisibility(carModelPayBean.getData().getIsShowFree() == 1 ? View.VISIBLE : View.GONE);
                            List<CarModelPayBean.DataBean.ResultHeaderBean> result_header = carModelPayBean.getData().getResult_header();
                            tv_label.setText(result_header.get(0).getKey());
                            tv_price.setText(result_header.get(0).getValue());
                            tv_vin_label.setText(result_header.get(1).getKey());
                            tv_vin.setText(result_header.get(1).getValue());
                            List<CarModelPayBean.DataBean.ResultContentBean> result_content = carModelPayBean.getData().getResult_content();
                            tv_result_content_0_key.setText(result_content.get(0).getKey());
                            tv_result_content_0_value.setText(result_content.get(0).getValue());
                            tv_result_content_1_key.setText(result_content.get(1).getKey());
                            tv_result_content_1_value.setText(result_content.get(1).getValue());
                            tv_yue.setText(carModelPayBean.getData().getUser_money());
                            tv_agreement.setText("《" + carModelPayBean.getData().getAgreement().get(0).getKey() + "》");
                            agreementUrl = carModelPayBean.getData().getAgreement().get(0).getUrl();
                            shareTitle = carModelPayBean.getData().getShareMsg().getTitle();
                            shareContent = carModelPayBean.getData().getShareMsg().getContent();
                            shareUrl = carModelPayBean.getData().getShareMsg().getUrl();

                            // The repeat-order prompt appears only when the server reports status
                            // 1 and it has not yet been shown on this screen.
                            if (carModelPayBean.getData().getRepeat_order().getStatus() == 1 && !isShowReorder)
                                showReorderDialog(carModelPayBean.getData().getRepeat_order().getMsgX(), carModelPayBean.getData().getRepeat_order().getToken());
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        ToastUtil.getInstance().showShortToast(mContext, "网络出错了");
                    }
                })
                .build()
                .addParam("userToken", CommonConstant.getUserToken(mContext))
                .addParam("vin", vin)
                .addParam("carModelType", carModelType)
                .addParam("couponToken", couponToken)
                .addParam("member_type",member_type)
                .addParam("version","2.7.4")
                .start();
    }

    /**
     * 支付宝支付
     */
    public void createZFBFastPay() {
        // Creates an Alipay order whose total_amount is the price text that getData displayed. A
        // 200 reply carries the signed order string in "data". PayTask.pay blocks, so it runs on a
        // new thread and posts its result to zfbPayHandler.
        VolleyUtil.post(Config.ACTION_CREATEORDER_creatOrderFast)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.d(response);
                        JSONObject objc;
                        try {
                            objc = new JSONObject(response);
                            if (objc.getString("code").equals("200")) {
                                final String sign = objc.getString("data");
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(CarModelPayActivity.this);
                                        String result = alipay.pay(sign);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        zfbPayHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                // A non-200 reply ends the attempt: the loading dialog is
                                // dismissed and the server's msg is shown.
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                AppCommon.showDialog(objc.getString("msg"), CarModelPayActivity.this);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        Toast.makeText(CarModelPayActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                })
                .build()
                .addParam("user_id", CommonConstant.getUserID(this))
                .addParam("total_amount", tv_price.getText().toString())
                .addParam("type", "0")
                .start();
        Log.e("zhifubao", "user_id:" + CommonConstant.getUserID(this));
        Log.e("zhifubao", "total_amount:" + tv_price.getText().toString());
    }

    /**
     * 微信下单
     **/
    Map<String, String> resultunifiedorder;
    PayReq req;

    /**
     * Sets up the WeChat pay helpers with the app id on every call, then asks the server for a
     * prepaid order. On a 200 reply the returned fields go into resultunifiedorder and genPayReq
     * launches WeChat; the outcome comes back later as a MessageEvent.
     */
    public void GetToken() {
        PayBlock.getInstance().initWechatPay("YOUR_WECHAT_APP_ID");
        WxpayUtil.init(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", userId);
        map.put("money", "0.01");
        map.put("type", "0");
        Logger.d(map);
        VolleyUtil.post(Config.WECHAT_FAST_ORDER)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.d(response);
                        JSONObject objc;
                        try {
                            objc = new JSONObject(response);
                            if (objc.getString("code").equals("200")) {
                                JSONObject data = objc.getJSONObject("data");
                                String nonce_str = data.optString("noncestr");
                                String sign = data.optString("sign");
                                String prepay_id = data.optString("prepayid");
                                data.optString("access_token");

                                // The response keys are stored under the names genPayReq reads;
                                // for example "noncestr" becomes "nonce_str" and "prepayid"
                                // becomes "prepay_id".
                                resultunifiedorder = new HashMap<String, String>();
                                resultunifiedorder.put("nonce_str", nonce_str);
                                resultunifiedorder.put("sign", sign);
                                resultunifiedorder.put("prepay_id", prepay_id);
                                resultunifiedorder.put("partnerid", data.optString("partnerid"));
                                resultunifiedorder.put("package", data.optString("package"));
                                resultunifiedorder.put("timestamp", data.optString("timestamp"));

                                genPayReq();
                            } else {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                AppCommon.showDialog(objc.getString("msg"), CarModelPayActivity.this);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        Toast.makeText(CarModelPayActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                })
                .build()
                .addParamList(map)
                .start();
    }

    /**
     * 生成支付订单用token
     */
    private String createOrderToken(String userId) {
        // The MD5 input is userKey, then the current calendar year, then userId, joined as text,
        // so the same user gets a new token each calendar year.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        return Commons.string2MD5(userKey + year + userId);
    }

    /**
     * 加载微信订单
     **/
    private void genPayReq() {
        // Copies the stored order fields into a PayReq. Its appId is the same string passed to
        // initWechatPay in GetToken.
        req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = resultunifiedorder.get("partnerid");
        req.prepayId = resultunifiedorder.get("prepay_id");
        req.packageValue = resultunifiedorder.get("package");
        req.nonceStr = resultunifiedorder.get("nonce_str");
        req.timeStamp = resultunifiedorder.get("timestamp");
        req.sign = resultunifiedorder.get("sign");

        sendPayReq();
    }

    /**
     * 微信调起支付
     **/
    private void sendPayReq() {
        WxpayUtil.weixinPay(req);
    }

    //微信支付回调
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        // WeChat results arrive as event codes. On 9000, the order is placed 5 seconds later and
        // the loading dialog stays up until that response. On 9001 and 502, the dialog is
        // dismissed. Any other code is ignored.
        switch (messageEvent.getMessageType()) {
            case 9000:
                ToastUtil.getInstance().showShortToast(this, "支付成功");
                // The Handler is created on the thread delivering the event, and payWithAntMoney
                // then runs on that thread's looper after the delay.
                new Handler().postDelayed(() -> payWithAntMoney(), 5000);
                break;
            case 9001:
                ToastUtil.getInstance().showShortToast(this, "微信支付失败");
                loadingDialog.dismiss();
                break;
            case 502:
                loadingDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tags the Alipay result message so zfbPayHandler can recognise it; the payment thread sends
     * only this tag.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * 支付宝处理
     */
    private Handler zfbPayHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(CarModelPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                        new Handler().postDelayed(() -> payWithAntMoney(), 3000);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(CarModelPayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(CarModelPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        loadingDialog.dismiss();
                    }
                    break;
                }
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * 下单
     */
    final void payWithAntMoney() {
        // The final order request, used by the balance path, after a 9000 result from Alipay or
        // WeChat, and by onResume after a share. Any reply dismisses the loading dialog, but only
        // code 200 clears isShared and shows the success dialog.
        VolleyUtil.post(Config.CAR_IDENTIFY_ORDER)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        loadingDialog.dismiss();
                        BaseBean baseBean = JsonUtils.jsonToBean(response, BaseBean.class);
                        if (baseBean.getCode() == 200) {
                            isShared = false;

                            successDialog.show();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        loadingDialog.dismiss();
                        ToastUtil.getInstance().showShortToast(mContext, "网络出错了");
                    }
                })
                .build()
                .addParam("userToken", CommonConstant.getUserToken(mContext))
                .addParam("vin", vin)
                .addParam("carModelType", carModelType)
                .addParam("couponToken", couponToken)
                .addParam("isFree", "0".equals(carModelType) ? (isShared ? "1" : "0") : "0")
                .addParam("mainToken", mainToken)
                .start();
    }

    @OnClick(values = R.id.iv_back)
    private void iv_back() {
        finish();
    }

    /**
     * 分享微信朋友或朋友圈(注意功能是分享)
     */
    public static void shareTextToWechatFriend(Context context, String content) {
        // Targets WeChat's timeline share screen by explicit component name. NEW_TASK lets a
        // non-activity context start it, and startActivity throws ActivityNotFoundException if
        // that component is not installed.
        Intent intent = new Intent();
        ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(cop);
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra("Kdescription", content);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The flag is set before showing, so later getData replies skip the prompt. "查看报告" opens the
     * detail screen with the report token and the VIN as currently displayed, and "继续下单" just
     * closes the dialog and stays here.
     */
    private void showReorderDialog(String msg, String query_tokens) {
        isShowReorder = true;
        SelectPromptDialog selectPromptDialog = new SelectPromptDialog(mContext);
        selectPromptDialog.setDialogView("提醒", msg, "查看报告", "继续下单");
        selectPromptDialog.setConfirmListener(new SelectPromptDialog.OnPromptClickListener() {
            @Override
            public void doconfirm() {
                selectPromptDialog.dismiss();
                Intent intent = new Intent(mContext, ExactCarModelDetailsActivity.class);
                intent.putExtra("token", query_tokens);
                intent.putExtra("vin", tv_vin.getText().toString());
                startActivity(intent);
            }

            @Override
            public void doCancel() {
                selectPromptDialog.dismiss();
            }
        });
        selectPromptDialog.show();
    }
}
