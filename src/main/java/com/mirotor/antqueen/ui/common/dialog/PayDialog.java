/*
 * Shows a full-screen payment sheet with a price. The user picks Alipay or WeChat Pay, and tapping
 * the pay button starts that payment. Both routes first ask the server for an order through
 * VolleyUtil. The Alipay order string is paid through PayTask on a worker thread, and its result
 * returns through MyHandler. The WeChat order fields become a PayReq sent by WxpayUtil, and that
 * outcome arrives later as an EventBus MessageEvent. Either success posts JSCallback(1), opens
 * SuccessfulRechargeDialog and dismisses this dialog; a failure posts JSCallback(0).
 */
package com.mirotor.antqueen.ui.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.mirotor.antqueen.model.JSCallback;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.util.Commons;
import com.mirotor.antqueen.wx.PayBlock;
import com.mirotor.antqueen.wx.WxpayUtil;
import com.mirotor.antqueen.zfb.PayResult;
import com.mirotor.antqueen.zfb.ZFBtool;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class PayDialog extends Dialog implements View.OnClickListener {
    private ImageView iv_close;
    private ImageView iv_pay;
    private CheckBox cb_alipay;
    private CheckBox cb_wechatpay;
    private FrameLayout ff_wechatpay;
    private FrameLayout ff_alipay;
    private TextView tv_price;
    private Activity mActivity;
    private View mainView;
    private String price;
    /**
     * Holds the chosen method: ALIPAY, WECHATPAY, or -1 until a row is tapped. While it is -1 the
     * pay button does nothing.
     */
    private int payment = -1;


    private static int ALIPAY = 0;
    private static int WECHATPAY = 1;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Created along with the dialog, so it is bound to the looper of the thread that constructs
     * the dialog, and Alipay results are handled on that thread.
     */
    private MyHandler mMyHandler = new MyHandler(PayDialog.this);
    String out_trade_no;

    PayReq req;
    /**
     * Holds the order fields from the WeChat order response. GetToken fills it and genPayReq reads
     * it, so both must use the same key names.
     */
    Map<String, String> resultunifiedorder;
    ZFBtool zfBtool;
    public String payType;
    private String aToken;

    /**
     * The context is cast to Activity, so any other context throws ClassCastException. With this
     * constructor payType and aToken stay null.
     */
    public PayDialog(@NonNull Context context, String price) {
        super(context);
        initView((Activity) context);
        this.price = price;
        tv_price.setText(price);
    }

    /**
     * type and id are stored as payType and aToken, which both order requests send as parameters.
     * total_amount is both the shown price and the amount sent to the server.
     */
    public PayDialog(@NonNull Context context, String total_amount, String type, String id) {
        super(context);
        initView((Activity) context);
        price = total_amount;
        payType = type;
        aToken = id;
        tv_price.setText(price);
    }

    private void initView(Activity activity) {
        // Registers on EventBus so that receiveMessageEvent gets WeChat results. The matching
        // unregister runs only in setOnDismissListener.
        EventBus.getDefault().register(this);
        this.mActivity = activity;
        mainView = LayoutInflater.from(activity).inflate(R.layout.dialog_pay, null);
        iv_close = mainView.findViewById(R.id.iv_close);
        iv_pay = mainView.findViewById(R.id.iv_pay);
        cb_alipay = mainView.findViewById(R.id.cb_alipay);
        cb_wechatpay = mainView.findViewById(R.id.cb_wechatpay);
        tv_price = mainView.findViewById(R.id.tv_price);
        ff_alipay = mainView.findViewById(R.id.ff_alipay);
        ff_wechatpay = mainView.findViewById(R.id.ff_wechatpay);
        // The checkboxes only mirror the choice. Taps go to the surrounding FrameLayout rows,
        // whose handler sets payment and keeps exactly one box checked.
        cb_alipay.setClickable(false);
        cb_wechatpay.setClickable(false);
        ff_alipay.setOnClickListener(this);
        ff_wechatpay.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        iv_pay.setOnClickListener(this);
        setContentView(mainView);
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.color._00000066));
        // MATCH_PARENT both ways, so the dialog window fills the screen with the translucent backdrop.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ff_alipay:
                payment = ALIPAY;
                cb_alipay.setChecked(true);
                cb_wechatpay.setChecked(false);
                break;
            case R.id.ff_wechatpay:
                payment = WECHATPAY;
                cb_alipay.setChecked(false);
                cb_wechatpay.setChecked(true);
                break;
            case R.id.iv_pay:

                // Dispatches on the selected method. If payment is still -1, neither branch runs.
                if (payment == ALIPAY) {
                    createZFBFastPay();
                } else if (payment == WECHATPAY) {
                    GetToken();
                }
                break;
        }
    }

    //支付宝快捷支付
    public void createZFBFastPay() {
        // Requests an Alipay order with user_id, payType, aToken, total_amount and type "0". The
        // callback receives the raw response body.
        VolleyUtil.post(Config.ACTION_CREATEORDER_creatOrderFast)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Logger.d(result);
                        try {
                            final JSONObject objc = new JSONObject(result);
                            // Only code "200" counts as success; data then holds the signed order
                            // string for the Alipay SDK. Any other code shows the server's msg in
                            // a dialog.
                            if (objc.getString("code").equals("200")) {
                                String sign = objc.getString("data");
                                // PayTask.pay blocks until the Alipay flow ends, so it runs on its
                                // own thread. The result string goes to mMyHandler as an
                                // SDK_PAY_FLAG message instead of touching views from that thread.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(mActivity);
                                        String result = alipay.pay(sign);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mMyHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                AppCommon.showDialog(objc.getString("msg"), mActivity);
                            }
                        } catch (JSONException e) {
                            // A malformed body or a missing code or data key lands here and is
                            // reported to the user as a payment failure.
                            e.printStackTrace();
                            Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError result) {
                        Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                }).build()
                .addParam("user_id", CommonConstant.getUserID(mActivity))
                .addParam("payType", payType)
                .addParam("aToken", aToken).addParam("total_amount", price).addParam("type", "0")
                .start();
    }

    /**
     * Joins the user key, the current calendar year and userId as text and takes the MD5 of that,
     * so for the same user the value changes when the year changes.
     */
    private String createOrderToken(String userId) {
        String key = CommonConstant.getUserKey(mActivity);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        String sign = Commons.string2MD5(key + year + userId);
        return sign;
    }


    //微信支付订单提交
    public void GetToken() {
        // Sets up the WeChat helpers before the order request, so they are ready by the time
        // genPayReq sends the request.
        PayBlock.getInstance().initWechatPay("YOUR_WECHAT_APP_ID");
        WxpayUtil.init(mActivity);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", CommonConstant.getUserID(mActivity));
        map.put("payType", payType);
        map.put("aToken", aToken);
        // The WeChat endpoint takes the amount as money, not as total_amount like the Alipay path.
        map.put("money", price);
        map.put("type", "0");
        Log.e("Param", map.toString());
        VolleyUtil.post(Config.WECHAT_FAST_ORDER)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject objc = new JSONObject(result);
                            // On code "200" the data fields are copied into resultunifiedorder,
                            // with noncestr and prepayid stored as nonce_str and prepay_id.
                            // genPayReq then starts the payment.
                            if (objc.getString("code").equals("200")) {
                                JSONObject data = objc.getJSONObject("data");
                                String nonce_str = data.optString("noncestr");
                                String sign = data.optString("sign");
                                String prepay_id = data.optString("prepayid");
                                String access_token = data.optString("access_token");

                                //封装到对象里
                                resultunifiedorder = new HashMap<String, String>();
                                resultunifiedorder.put("nonce_str", nonce_str);
                                resultunifiedorder.put("sign", sign);
                                resultunifiedorder.put("prepay_id", prepay_id);
                                resultunifiedorder.put("partnerid", data.optString("partnerid"));
                                resultunifiedorder.put("package", data.optString("package"));
                                resultunifiedorder.put("timestamp", data.optString("timestamp"));
                                //调起微信支付
                                genPayReq();
                            } else {
                                AppCommon.showDialog(objc.getString("msg"), mActivity);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError result) {
                        Toast.makeText(mActivity, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                }).build().addParamList(map).start();

    }

    /**
     * Builds a PayReq from resultunifiedorder. A key missing from the response arrives as an empty
     * string from optString, not as null.
     */
    private void genPayReq() {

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
     * Hands the request to WxpayUtil. The payment outcome is not returned here; it arrives through
     * receiveMessageEvent.
     */
    private void sendPayReq() {
        WxpayUtil.weixinPay(req);
    }

    //微信支付通知结果处理
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        // Type 9000 means WeChat success and 9001 means failure; any other MessageEvent type is
        // ignored. On success, payType "1" picks the recharge text and page 0 of the account
        // screen, and any other value picks the plain success text and page 4.
        switch (messageEvent.getMessageType()) {
            case 9000:  //微信支付成功
                EventBus.getDefault().post(new JSCallback(1));
                ToastUtil.getInstance().showShortToast(mActivity, "微信支付成功");
                SuccessfulRechargeDialog payDialog = new SuccessfulRechargeDialog(mActivity, payType.equals("1") ? "充值成功!快去查看吧~" : "支付成功", payType.equals("1") ? 0 : 4);
                payDialog.show();
                dismiss();
                break;
            case 9001:
                EventBus.getDefault().post(new JSCallback(0));
                ToastUtil.getInstance().showShortToast(mActivity, "微信支付失败");
                break;
        }
    }


    /**
     * Receives the Alipay result on the handler's thread. It holds the dialog only through a
     * WeakReference, so a pending message does not keep the dialog reachable.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<PayDialog> mDialog;

        private MyHandler(PayDialog dialog) {
            this.mDialog = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            // Reads the activity through the weak reference, and the result is handled only when
            // that activity is non-null.
            Activity activity = mDialog.get().mActivity;
            if (activity != null) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        PayResult payResult = new PayResult((String) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */

                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();


                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                            // Success works like the WeChat path: payType "1" gives the recharge
                            // message and account page 0, otherwise page 4. JSCallback(1) is then
                            // posted and the dialog is dismissed.
                            SuccessfulRechargeDialog payDialog = new SuccessfulRechargeDialog(activity, mDialog.get().payType.equals("1") ? "充值成功!快去查看吧~" : "支付成功", mDialog.get().payType.equals("1") ? 0 : 4);
                            payDialog.show();
                            EventBus.getDefault().post(new JSCallback(1));
                            mDialog.get().dismiss();
                        } else {
                            // 判断resultStatus 为非“9000”则代表可能支付失败
                            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                            if (TextUtils.equals(resultStatus, "8000")) {
                                // The pending status posts no JSCallback and leaves the dialog
                                // open, so no JSCallback subscriber hears about this result.
                                Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                            } else {
                                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                                EventBus.getDefault().post(new JSCallback(0));
                                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();

                            }
                        }
                        break;
                    }
                    case SDK_CHECK_FLAG: {
                        ((Boolean) msg.obj).booleanValue();
                        break;
                    }
                }
            }
            // Every message reaches the base Handler after the switch, whatever its what value.
            super.handleMessage(msg);
        }

    }

    /**
     * Unregisters from EventBus when a dismiss listener is set, not when the dialog is dismissed.
     * If this is never called, the dialog stays subscribed to MessageEvent.
     */
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        EventBus.getDefault().unregister(this);
    }
}
