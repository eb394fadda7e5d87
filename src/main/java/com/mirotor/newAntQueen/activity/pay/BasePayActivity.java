/*
 * Runs the shared payment screen, where the user pays from their balance, by Alipay or by WeChat
 * Pay. initView binds the common layout and sends every tap to baseOnClick, which records the
 * chosen method in payType. createZFBFastPay posts the displayed price, runs the returned signed
 * order through PayTask on a worker thread and passes the result to zfbPayHandler. GetToken posts
 * the same price and turns the reply into a PayReq through genPayReq and sendPayReq; the WeChat
 * result comes back as a MessageEvent. After either success, the subclass's payWithAntMoney runs
 * after a delay; the failure paths dismiss loadingDialog, which onConsumerCreate must create
 * first.
 */
package com.mirotor.newAntQueen.activity.pay;

import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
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
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog;
import com.mirotor.antqueen.ui.common.dialog.SelectPromptDialog;
import com.mirotor.antqueen.util.Commons;
import com.mirotor.antqueen.util.StringUtils;
import com.mirotor.antqueen.wx.PayBlock;
import com.mirotor.antqueen.wx.WxpayUtil;
import com.mirotor.antqueen.zfb.PayResult;
import com.mirotor.antqueen.zfb.ZFBtool;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付页面基类
 */
public abstract class BasePayActivity extends BaseActivity {

    /**
     * Views bound by id in initView from activity_base_pay; they stay null until initView has run,
     * so no method that reads them may be called before it.
     */
    protected TextView tv_type, tv_price, tv_top_name, tv_agreement, tv_agreement2, tv_top_value, tv_bottom_name, tv_bottom_value, tv_hint,
            tv_package_name, tv_vip_name, tv_coupon_name,tv_package_title, tv_package_content, tv_package_key, tv_vip_key, tv_coupon_key, tv_exact,
            tv_confirm_pay,tv_yue;
    protected ImageView iv_back;
    protected FrameLayout fl_package_layout, fl_vip_layout, fl_coupon_layout,fl_exact_layout,fl_alipay, fl_wechat,fl_jiataocan;
    protected RelativeLayout rl_yue;
    protected Switch sw_package;
    protected CheckBox cb_exact,cb_yue,cb_zhifubao,cb_wechat,cb_agreement;
    /**
     * Replaced by each showAlert call, so it always refers to the most recently built sheet.
     */
    protected AlertDialog dlg;
    protected String agreementUrl,coupon_token;

    /**
     * Finishes the order once the chosen payment has gone through. It is called on the main thread
     * 3 seconds after Alipay success and 5 seconds after a WeChat success event.
     */
    protected abstract void payWithAntMoney();

    /**
     * Codes stored in payType; baseOnClick writes one of them whenever a payment row is tapped.
     */
    public final int YUE = 0;
    public final int ALIPAY = 1;
    public final int WEICHAT = 2;
    /**
     * Starts as YUE (set in the instance initializer), so balance payment is selected until the
     * user taps another row.
     */
    protected int payType;
    /**
     * Only showReorderDialog sets this to true in this class.
     */
    protected boolean isShowReorder = false;
    /**
     * Filled in onConsumerCreate; before that GetToken would send an empty user_id.
     */
    private String userId = "";
    private String userKey = "";
    /**
     * Created in the instance initializer, so it is bound to the looper of the thread that
     * constructs the activity.
     */
    private Handler zfbPayHandler;
    /**
     * Written by GetToken from the server reply and read by genPayReq right after, under the keys
     * GetToken chose.
     */
    Map<String, String> resultunifiedorder;
    PayReq req;
    ZFBtool zfBtool;
    protected SelectPromptDialog selectPromptDialog;
    CommitSuccessDialog successDialog;
    LoadingDialog loadingDialog;

    /**
     * what-code that the Alipay worker thread puts on its Message; the handler switch acts on this
     * value alone, and all others fall to default.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    {
        // Instance initializers run before any lifecycle method, so the handler exists before
        // createZFBFastPay can post to it.
        payType = YUE;
        // The callback returns false, so the Handler's own handleMessage is still called after it.
        zfbPayHandler = new Handler(msg -> {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw string that PayTask.pay returned on the worker thread.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        // Runs on this handler's looper; the 3-second delay comes before the order
                        // is completed with payWithAntMoney.
                        new Handler().postDelayed(() -> payWithAntMoney(), 3000);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // Pending result: only a toast, and loadingDialog stays open.
                        Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        // Assumes onConsumerCreate already ran; otherwise loadingDialog is null
                        // here.
                        loadingDialog.dismiss();
                    }
                    break;
                }
                default:
                    break;
            }
            return false;
        });
    }


    @Override
    public int getLayout() {
        return R.layout.activity_base_pay;
    }

    @Override
    public void initView() {
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_top_name = (TextView) findViewById(R.id.tv_top_name);
        tv_top_value = (TextView) findViewById(R.id.tv_top_value);
        tv_bottom_name = (TextView) findViewById(R.id.tv_bottom_name);
        tv_bottom_value = (TextView) findViewById(R.id.tv_bottom_value);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        tv_package_name = (TextView) findViewById(R.id.tv_package_name);
        tv_vip_name = (TextView) findViewById(R.id.tv_vip_name);
        tv_coupon_name = (TextView) findViewById(R.id.tv_coupon_name);
        tv_package_title = (TextView) findViewById(R.id.tv_package_title);
        tv_package_content = (TextView) findViewById(R.id.tv_package_content);
        tv_package_key = (TextView) findViewById(R.id.tv_package_key);
        tv_vip_key = (TextView) findViewById(R.id.tv_vip_key);
        tv_coupon_key = (TextView) findViewById(R.id.tv_coupon_key);
        tv_exact = (TextView) findViewById(R.id.tv_exact);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        tv_agreement2 = (TextView) findViewById(R.id.tv_agreement2);
        tv_confirm_pay = (TextView) findViewById(R.id.tv_confirm_pay);
        tv_yue = (TextView) findViewById(R.id.tv_yue);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        fl_package_layout = (FrameLayout) findViewById(R.id.fl_package_layout);
        fl_vip_layout = (FrameLayout) findViewById(R.id.fl_vip_layout);
        fl_coupon_layout = (FrameLayout) findViewById(R.id.fl_coupon_layout);
        fl_exact_layout = (FrameLayout) findViewById(R.id.fl_exact_layout);
        rl_yue = (RelativeLayout) findViewById(R.id.rl_yue);
        fl_alipay = (FrameLayout) findViewById(R.id.fl_alipay);
        fl_wechat = (FrameLayout) findViewById(R.id.fl_wechat);
        sw_package = (Switch) findViewById(R.id.sw_package);
        cb_exact = (CheckBox) findViewById(R.id.cb_exact);
        cb_yue = (CheckBox) findViewById(R.id.cb_yue);
        cb_zhifubao = (CheckBox) findViewById(R.id.cb_zhifubao);
        cb_wechat = (CheckBox) findViewById(R.id.cb_wechat);
        cb_agreement = (CheckBox) findViewById(R.id.cb_agreement);
        fl_jiataocan = (FrameLayout) findViewById(R.id.fl_jiataocan);

        // Every clickable view goes through baseOnClick, so a subclass override sees all taps;
        // this class handles only back, the package title and the three payment rows.
        iv_back.setOnClickListener(v -> baseOnClick(v));
        tv_agreement.setOnClickListener(v -> baseOnClick(v));
        tv_agreement2.setOnClickListener(v -> baseOnClick(v));
        tv_package_title.setOnClickListener(v -> baseOnClick(v));
        fl_package_layout.setOnClickListener(v -> baseOnClick(v));
        fl_vip_layout.setOnClickListener(v -> baseOnClick(v));
        fl_coupon_layout.setOnClickListener(v -> baseOnClick(v));
        fl_exact_layout.setOnClickListener(v -> baseOnClick(v));
        cb_agreement.setOnClickListener(v -> baseOnClick(v));
        rl_yue.setOnClickListener(v -> baseOnClick(v));
        fl_alipay.setOnClickListener(v -> baseOnClick(v));
        fl_wechat.setOnClickListener(v -> baseOnClick(v));
        tv_confirm_pay.setOnClickListener(v -> baseOnClick(v));
    }

    @Override
    public void onConsumerCreate() {
        // Registration is paired with unregister in onDestroy; without that pairing EventBus would
        // keep delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        // The dismiss calls in the payment callbacks depend on this dialog existing, so this
        // method must run before any payment starts.
        loadingDialog = new LoadingDialog(mContext);
        userId = CommonConstant.getUserID(this);
        userKey = CommonConstant.getUserKey(this);
        // Only the "6.00" substring is drawn in #FF602A; the rest of the text keeps the view's
        // default color.
        tv_exact.setText(StringUtils.heightLight("我要精准定型(查实车配置）只需6.00元", "6.00", "#FF602A"));
    }

    @Override
    public void baseOnClick(View v) {
        // The super call runs first, so BaseActivity's handling of the same view happens before
        // the cases below.
        super.baseOnClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_package_title:
                showToast();
                break;
            case R.id.rl_yue://余额支付
                // Clearing all three boxes before checking one makes the rows act like radio
                // buttons.
                initCheckBox();
                cb_yue.setChecked(true);
                payType = YUE;
                break;
            case R.id.fl_alipay://支付宝支付
                initCheckBox();
                cb_zhifubao.setChecked(true);
                payType = ALIPAY;
                break;
            case R.id.fl_wechat://微信支付
                initCheckBox();
                cb_wechat.setChecked(true);
                payType = WEICHAT;
                break;
            default:
                break;
        }
    }

    /**
     * Unchecks all three payment boxes; callers then check the one that matches the new payType.
     */
    protected void initCheckBox() {
        cb_yue.setChecked(false);
        cb_zhifubao.setChecked(false);
        cb_wechat.setChecked(false);
    }

    /**
     * 支付宝快速支付
     */
    public void createZFBFastPay() {
        // The request sends total_amount as the current text of tv_price, so that view must hold
        // the plain amount the server expects. The reply's data field is the signed order string
        // passed to PayTask.
        VolleyUtil.post(Config.ACTION_CREATEORDER_creatOrderFast).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                Logger.d(response);
                try {
                    JSONObject objc = new JSONObject(response);
                    // Any code other than "200" shows the server's msg in a dialog and ends the
                    // flow.
                    if ((objc.getString("code")).equals("200")) {
                        final String sign = objc.getString("data");
                        // PayTask.pay blocks until Alipay returns, so it runs on a new thread, and
                        // the result is sent back to zfbPayHandler on the main looper.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(BasePayActivity.this);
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
                        // Null-checked because this callback can arrive before onConsumerCreate
                        // has created the dialog.
                        if (null != loadingDialog) {
                            loadingDialog.dismiss();
                        }
                        // A getString failure here is caught by the JSONException branch below.
                        AppCommon.showDialog(objc.getString("msg"), mContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (null != loadingDialog) {
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }
        }).build().addParam("user_id", CommonConstant.getUserID(this))
                .addParam("total_amount", (tv_price.getText().toString()))
                .addParam("type", "0").start();
    }

    /**
     * Starts a WeChat payment. It first initializes the WeChat pay helpers, then posts user_id,
     * money (the tv_price text) and type "0", and on a "200" reply builds and sends a PayReq.
     */
    public void GetToken() {
        PayBlock.getInstance().initWechatPay("YOUR_WECHAT_APP_ID");
        WxpayUtil.init(this);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("money", tv_price.getText().toString());
        map.put("type", "0");
        Logger.d(map);

        VolleyUtil.post(Config.WECHAT_FAST_ORDER).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                Logger.d(response);
                try {
                    JSONObject objc = new JSONObject(response);
                    if ((objc.getString("code")).equals("200")) {
                        // The server's field names differ from the map keys: noncestr is stored as
                        // nonce_str and prepayid as prepay_id, which are the keys genPayReq reads.
                        JSONObject data = objc.getJSONObject("data");
                        String nonce_str = data.optString("noncestr");
                        String sign = data.optString("sign");

                        String prepay_id = data.optString("prepayid");
                        data.optString("access_token");

                        resultunifiedorder = new HashMap<>();
                        resultunifiedorder.put("nonce_str", nonce_str);
                        resultunifiedorder.put("sign", sign);
                        resultunifiedorder.put("prepay_id", prepay_id);
                        resultunifiedorder.put("partnerid", data.optString("partnerid"));
                        resultunifiedorder.put("package", data.optString("package"));
                        resultunifiedorder.put("timestamp", data.optString("timestamp"));

                        // Runs only on the success branch, after resultunifiedorder is complete,
                        // because genPayReq reads it directly.
                        genPayReq();
                    } else {
                        if (null != loadingDialog) {
                            loadingDialog.dismiss();
                        }
                        AppCommon.showDialog(objc.getString("msg"), mContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (null != loadingDialog) {
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
            }
        }).build().addParamList(map).start();
    }

    /**
     * Builds an MD5 of userKey, the current calendar year as decimal text and userId, joined in
     * that order, so the result changes whenever the year changes.
     */
    private String createOrderToken(String userId) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        return Commons.string2MD5(userKey + year + userId);
    }

    /**
     * Copies the stored order fields into a new PayReq and sends it at once; the outcome comes
     * back later through receiveMessageEvent.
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

    private void sendPayReq() {
        WxpayUtil.weixinPay(req);
    }

    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        // WeChat results arrive as EventBus messages, and the type code picks what happens next.
        switch (messageEvent.getMessageType()) {
            case 9000: //微信支付成功
                ToastUtil.getInstance().showShortToast(this, "支付成功");
                // Longer delay than the Alipay path (5 s against 3 s) before payWithAntMoney.
                new Handler().postDelayed(() -> payWithAntMoney(), 5000);
                break;
            case 9001: //微信支付失败
                ToastUtil.getInstance().showShortToast(this, "微信支付失败");
                loadingDialog.dismiss();
                break;
            // Type 502 only dismisses the loading dialog, with no toast.
            case 502:
                loadingDialog.dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the register in onConsumerCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择套餐
     */
    protected void selectPackage() {
    }

    /**
     * Shows a full-width bottom sheet with three actions. Its buttons use this activity as their
     * click listener, and only the first button's text is set from msg.
     */
    protected void showAlert(String msg) {
        dlg = new AlertDialog.Builder(mContext,
                R.style.ActionSheetDialogStyle).create();
        // The window is styled after show(), so the size, padding and animation settings apply to
        // the window already on screen.
        dlg.show();
        Window window = dlg.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View shareDialogview = LayoutInflater.from(this).inflate(R.layout.dialog_renzheng_car, null);
        window.setContentView(shareDialogview);
        // The size is set on the window and again through its LayoutParams, so the sheet spans the
        // full width.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        TextView tv_user_car = (TextView) window.findViewById(R.id.tv_user_cheshang);
        TextView tv_not_user_car = (TextView) window.findViewById(R.id.tv_not_user_cheshang);
        TextView tv_canel = (TextView) window.findViewById(R.id.tv_cheshang_canel);
        // The clicks go to the activity's onClick, so a subclass must handle these three ids
        // there.
        tv_user_car.setOnClickListener(this);
        tv_canel.setOnClickListener(this);
        tv_not_user_car.setOnClickListener(this);
        tv_user_car.setText(msg);
    }

    /**
     * 显示碰撞说明
     */
    private void showToast() {
        //自定义一个toast
        Toast toast = new Toast(this);
        //设置在屏幕中显示的时长
        toast.setDuration(Toast.LENGTH_SHORT);
        //获取要显示的View对象
        View layout = View.inflate(this, R.layout.toast_peng_zhuang_view, null);
        // Shows the explanation of collision records in a custom-layout toast placed by gravity.
        TextView tv_toast_pengzhuang = (TextView) layout.findViewById(R.id.tv_toast_pengzhuang);
        tv_toast_pengzhuang.setText("查碰撞是指车辆发生事故后所产生的碰撞修理数据");
        //设置toast显示的位置
        toast.setGravity(Gravity.FILL_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
        //设置给toast要显示的View对象
        toast.setView(layout);
        //显示toast
        toast.show();
    }

    /**
     * 是否需要重新下单的询问弹窗
     */
    protected void showReorderDialog(String msg, SelectPromptDialog.OnPromptClickListener confirmListener) {
        // The flag stays true after the dialog closes, because nothing in this class clears it.
        isShowReorder = true;
        selectPromptDialog = new SelectPromptDialog(mContext);
        // The cancel button is labelled "view records" and the confirm button "continue ordering";
        // confirmListener handles only the confirm action.
        selectPromptDialog.setDialogView("提醒", msg, "查看记录", "继续下单");
        selectPromptDialog.setConfirmListener(confirmListener);
        selectPromptDialog.show();
    }
}
