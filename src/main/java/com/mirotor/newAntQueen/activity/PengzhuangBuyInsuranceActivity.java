/*
 * Shows the cost of a purchase identified by the "token" intent extra, lets the user pay for it
 * from account balance, Alipay or WeChat, and closes the screen once the server accepts the
 * payment. getData must succeed first, because it fills the shared mPengzhuangBean that the Alipay
 * and WeChat paths read for the amount. The selected route lives in the shared PayType field, set
 * by three row handlers and read by both confirm buttons. On the Alipay and WeChat routes, a
 * successful result leads after a delay to payWithBalance, which posts the purchase with the same
 * userToken and mainToken that getData used. The EventBus registration made in onConsumerCreate is
 * what lets a result arriving from outside this activity trigger that step, and it is undone in
 * onDestroy.
 */
package com.mirotor.newAntQueen.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.util.Commons;
import com.mirotor.antqueen.view.MyEditTexts;
import com.mirotor.antqueen.wx.PayBlock;
import com.mirotor.antqueen.wx.WxpayUtil;
import com.mirotor.antqueen.zfb.PayResult;
import com.mirotor.antqueen.zfb.ZFBtool;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.base.BaseBean;
import com.mirotor.newAntQueen.bean.PengzhuangBean;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.mirotor.newAntQueen.util.SPUtils;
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
 * View references are bound in initView; which confirm button and which containers are visible is
 * decided later in onConsumerCreate from the user's parent flag.
 */
public class PengzhuangBuyInsuranceActivity extends BaseActivity implements View.OnClickListener {
    private ImageView img_arrow_back;

    /**
     * Row and check box for paying from balance, which corresponds to PayType 0.
     */
    public CheckBox yu_cb_inquiry_zfb;
    public FrameLayout yu_inquiry_zfb;
    public LinearLayout ll_tongyi;
    private RelativeLayout btn_confirm_buy_child;
    /**
     * Tappable rows for Alipay and WeChat; tapping a row changes the check box inside it rather
     * than the user ticking the box directly.
     */
    public FrameLayout fl_inquiry_zfb,fl_inquiry_wechat;
    /**
     * Shown together with view_buy_default only when the parent flag is "0"; btn_confirm_buy_child
     * is shown in every other case.
     */
    private RelativeLayout relat_father_view;
   //余额付款
   public LinearLayout view_buy_default;
    public Button btn_confirm_buy;
    public CheckBox cb_inquiry_agreement;
    public TextView txt_inquiry_agreement;
    public TextView txt_inquiry_insufficient;
    //报告费用
    public TextView baogaofei;
    //检车报告名字
    public TextView tv_report_name;
    //检车报告金额
    public TextView txt_report_money;
    //车VIN
    public TextView vin_back;
    //车VIN名字
    public MyEditTexts txt_inquiry_vin_name;
    public CheckBox cb_inquiry_zfb,cb_inquiry_wechat;
    //当前余额
    public TextView curr_available;
   //id
    private String token;
    @Override
    public int getLayout() {
        return R.layout.activity_pengzhuang_buy_insurance;
    }

    @Override
    public void initView() {
        tv_report_name = findViewById(R.id.tv_report_name);
        txt_report_money = findViewById(R.id.txt_report_money);
        vin_back = findViewById(R.id.vin_back);
        img_arrow_back=findViewById(R.id.img_arrow_back);
        curr_available=findViewById(R.id.curr_available);
        baogaofei=findViewById(R.id.baogaofei);
        txt_inquiry_insufficient=findViewById(R.id.txt_inquiry_insufficient);
        txt_inquiry_vin_name=findViewById(R.id.txt_inquiry_vin_name);

        fl_inquiry_zfb=findViewById(R.id.fl_inquiry_zfb);
        fl_inquiry_wechat=findViewById(R.id.fl_inquiry_wechat);
        yu_inquiry_zfb=findViewById(R.id.yu_inquiry_zfb);
        btn_confirm_buy=findViewById(R.id.btn_confirm_buy);
        cb_inquiry_agreement=findViewById(R.id.cb_inquiry_agreement);
        txt_inquiry_agreement=findViewById(R.id.txt_inquiry_agreement);
        view_buy_default=findViewById(R.id.view_buy_default);
        ll_tongyi=findViewById(R.id.ll_tongyi);
        relat_father_view=findViewById(R.id.relat_father_view);
        btn_confirm_buy_child=findViewById(R.id.btn_confirm_buy_child);
        yu_cb_inquiry_zfb=findViewById(R.id.yu_cb_inquiry_zfb);
        cb_inquiry_zfb=findViewById(R.id.cb_inquiry_zfb);
        cb_inquiry_wechat=findViewById(R.id.cb_inquiry_wechat);
        // Balance starts selected to match the initial PayType of 0.
        yu_cb_inquiry_zfb.setChecked(true);

        img_arrow_back.setOnClickListener(v -> {
            finish();
        });

    // Each row handler acts only when its own box is unchecked: it clears the other two boxes and
    // sets PayType, so the three boxes behave like a radio group as far as these handlers go.
    fl_inquiry_zfb.setOnClickListener(v -> {
        if (!cb_inquiry_zfb.isChecked()){
            yu_cb_inquiry_zfb.setChecked(false);
            cb_inquiry_wechat.setChecked(false);
            cb_inquiry_zfb.setChecked(true);
            PayType = 1;
        }
    });
    fl_inquiry_wechat.setOnClickListener(v -> {
        if (!cb_inquiry_wechat.isChecked()){
            yu_cb_inquiry_zfb.setChecked(false);
            cb_inquiry_wechat.setChecked(true);
            cb_inquiry_zfb.setChecked(false);
            PayType = 2;
        }
    });
    yu_inquiry_zfb.setOnClickListener(v -> {
        if (!yu_cb_inquiry_zfb.isChecked()){
            yu_cb_inquiry_zfb.setChecked(true);
            cb_inquiry_wechat.setChecked(false);
            cb_inquiry_zfb.setChecked(false);
            PayType = 0;
        }
    });

        // The link URL is taken from the first agreement entry once getData succeeds; until then
        // fuwuxieyi_url keeps its initial value.
        txt_inquiry_agreement.setOnClickListener(v -> {
            Intent intent = new Intent(PengzhuangBuyInsuranceActivity.this, WebActivity.class);
            intent.putExtra("type", 20);
            intent.putExtra("titles", "蚂蚁女王软件许可及服务协议");
            intent.putExtra("url", fuwuxieyi_url);
            startActivity(intent);
        });
        // Both confirm buttons run identical logic, and only one of them is visible at a time. The
        // agreement box must be ticked; then PayType 0 pays from balance, 1 starts Alipay and 2
        // starts WeChat, while any other value does nothing.
        btn_confirm_buy_child.setOnClickListener(v -> {
            if (!cb_inquiry_agreement.isChecked()) {
                ToastUtil.getInstance().showShortToast(mContext, R.string.buy_record_agreement_prompt);
            } else {
                if (PayType == 0) {
                    payWithBalance();
                } else if (PayType == 1) {
                    createZFBFastPay();
                } else if (PayType == 2) {
                    GetToken();
                }
            }
        });

        btn_confirm_buy.setOnClickListener(v -> {
            if (!cb_inquiry_agreement.isChecked()) {
                ToastUtil.getInstance().showShortToast(mContext, R.string.buy_record_agreement_prompt);
            } else {
                if (PayType == 0) {
                    payWithBalance();
                } else if (PayType == 1) {
                    createZFBFastPay();
                } else if (PayType == 2) {
                    GetToken();
                }
            }
        });


    }

    @Override
    public void onConsumerCreate() {
        //绑定
        EventBus.getDefault().register(this);
        // A parent flag of "0" shows the full purchase view. Any other value shows only the child
        // button, and the price is then visible only when the stored is_show_price in the
        // "UserDetailInfoBean" preferences is 1 (the default of 0 hides it).
        if (("0".equals(CommonConstant.getUserParent(this)))) {
            view_buy_default.setVisibility(View.VISIBLE);
            relat_father_view.setVisibility(View.VISIBLE);
            btn_confirm_buy_child.setVisibility(View.GONE);
        } else {
            view_buy_default.setVisibility(View.GONE);
            relat_father_view.setVisibility(View.GONE);
            btn_confirm_buy_child.setVisibility(View.VISIBLE);
            int is_show_price = SPUtils.getInstance("UserDetailInfoBean", this).getInt("is_show_price", 0);
            if (1 == is_show_price) {
                txt_report_money.setVisibility(View.VISIBLE);
            } else {
                txt_report_money.setVisibility(View.GONE);
            }
        }

         // The token is read after the layout is chosen and is kept in the field so payWithBalance
         // can send it again later.
         token = getIntent().getStringExtra("token");
        getData(token);
    }


    String fuwuxieyi_url="";
    PengzhuangBean mPengzhuangBean;
    /**
     * Posts userToken and mainToken. On code 200 it expects result_header to have at least two
     * entries (index 0 gives the report name and amount, index 1 the VIN label and value) and at
     * least one agreement entry. The bean is stored even when the code is not 200, and the pay
     * methods only check that it and its data are non-null.
     */
    public void getData(String token) {
        VolleyUtil.post(Config.APPJSONPUBLIC_INSURANCEMIDDLE).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String jsonData) {
                mPengzhuangBean = JsonUtils.jsonToBean(jsonData, PengzhuangBean.class);
                if (mPengzhuangBean.getCode()==200){
                    // The fee is shown with a yuan sign in front, so a pay_money of "30" displays
                    // as "¥30".
                    baogaofei.setText("¥"+mPengzhuangBean.getData().getPay_money());
                    List<PengzhuangBean.DataBean.ResultHeaderBean> result_header = mPengzhuangBean.getData().getResult_header();
                    tv_report_name.setText(result_header.get(0).getKey());
                    txt_report_money.setText(result_header.get(0).getValue());

                    vin_back.setText(result_header.get(1).getKey());
                    txt_inquiry_vin_name.setText(result_header.get(1).getValue());

                    txt_inquiry_agreement.setText( "《"+mPengzhuangBean.getData().getAgreement().get(0).getKey()+ "》");
                    fuwuxieyi_url = mPengzhuangBean.getData().getAgreement().get(0).getUrl();
                    //账户余额
                    txt_inquiry_insufficient.setText(mPengzhuangBean.getData().getUser_money());

                }
            }

            @Override
            public void onFaild(VolleyError error) {
                ToastUtil.getInstance().showShortToast(mContext, R.string.common_http_error);
            }
        })
                .build()
                .addParam("userToken", CommonConstant.getUserToken(this))
                .addParam("mainToken", token)
                .start();
    }
    /**
     * 0 means balance, 1 Alipay, 2 WeChat. It is changed only by the three row handlers in
     * initView.
     */
    private int PayType = 0;

    /**
     * SDK_PAY_FLAG tags Alipay results posted to zfbPayHandler; SDK_CHECK_FLAG falls through to
     * default and triggers nothing.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Completes the purchase on the server using userToken and mainToken. On code 200 it invokes
     * the functions registered under "onRefresh" and "finishSelf" with FunctionManager and then
     * closes this screen; any other code shows the server's msg. The Alipay and WeChat success
     * paths end here too.
     */
    private void payWithBalance() {
        VolleyUtil.post(Config.APPJSONPUBLIC_INSURANCEPACKAGEPAY).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String jsonData) {
                BaseBean baseBean = JsonUtils.jsonToBean(jsonData, BaseBean.class);
                if (baseBean.getCode() == 200) {
                    ToastUtil.getInstance().showShortToast(mContext, "支付成功");
                    FunctionManager.getInstance().invokeFunction("onRefresh");
                    FunctionManager.getInstance().invokeFunction("finishSelf");
                    finish();
                } else {
                    ToastUtil.getInstance().showShortToast(mContext, baseBean.getMsg());
                }
            }
            @Override
            public void onFaild(VolleyError error) {
                ToastUtil.getInstance().showShortToast(mContext, mContext.getString(R.string.common_http_error));
            }
        })
                .build()
                .addParam("userToken", CommonConstant.getUserToken(this))
                .addParam("mainToken",token)
                .start();
    }
    ZFBtool zfBtool;
    String out_trade_no;
    /**
     * A no-argument Handler created as a field initializer binds to the looper of the thread
     * constructing the activity, so results sent from the background pay thread are handled there
     * and can update the UI.
     */
    private Handler zfbPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:

                    PayResult payResult = new PayResult((String) msg.obj);

                    // 获取交易信息
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        //充值成功后调用 支付后，程序员接口调用
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                payWithBalance();
                            }
                        }, 3000);// 表示延时3秒执行
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(mContext, "支付失败",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case SDK_CHECK_FLAG:
                default:
                    break;
            }
        }
    };
    /**
     * Needs getData to have loaded first. It creates a fast order for pay_money with type "0". A
     * code-200 response's data string is passed as-is to PayTask.pay, which blocks until the
     * Alipay flow ends, so it runs on its own thread and hands the result string to zfbPayHandler.
     */
    public void createZFBFastPay() {
        if (mPengzhuangBean == null || mPengzhuangBean.getData() == null) {
            ToastUtil.getInstance().showShortToast(mContext, R.string.common_http_error);
            return;
        }
        VolleyUtil.post(Config.ACTION_CREATEORDER_creatOrderFast).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String jsonData) {
                try {
                    JSONObject objc = new JSONObject(jsonData);
                    // org.json getString turns a numeric code into text, so both 200 and "200"
                    // pass this check.
                    if (objc.getString("code").equals("200")) {
                        final String sign = objc.getString("data");
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // 构造PayTask 对象
                                PayTask alipay = new PayTask(PengzhuangBuyInsuranceActivity.this);
                                // 调用支付接口，获取支付结果
                                String result = alipay.pay(sign);
                                // 把支付结果交给handler处理
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                zfbPayHandler.sendMessage(msg);
                            }
                        };
                        // 开启一个线程去完成支付功能
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        // A non-200 response shows the server's msg in a dialog. Malformed JSON
                        // falls to the catch below and shows a failure toast.
                        AppCommon.showDialog(objc.getString("msg"), mContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
                .addParam("total_amount",mPengzhuangBean.getData().getPay_money())
                .addParam("type", 0+"")
                .start();
    }
    /**
     * Concatenates the user key, the current four-digit year and the given trade number, in that
     * order, and returns Commons.string2MD5 of that string.
     */
    private String createOrderToken(String out_trade_no) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String md5 = Commons.string2MD5(CommonConstant.getUserKey(this) + year + out_trade_no);
        return md5;
    }

    //微信
    public void GetToken() {
        if (mPengzhuangBean == null || mPengzhuangBean.getData() == null) {
            ToastUtil.getInstance().showShortToast(mContext, R.string.common_http_error);
            return;
        }
        PayBlock.getInstance().initWechatPay("YOUR_WECHAT_APP_ID");
        WxpayUtil.init(PengzhuangBuyInsuranceActivity.this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", CommonConstant.getUserID(this));
        map.put("money",mPengzhuangBean.getData().getPay_money());
        map.put("type", "0");
        Logger.d(map);

        VolleyUtil.post(Config.WECHAT_FAST_ORDER).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String jsonData) {
                Logger.d(jsonData);
                try {
                    JSONObject objc = new JSONObject(jsonData);
                    if (objc.getString("code").equals("200")) {
                        JSONObject data = objc.getJSONObject("data");
                        // optString returns an empty string for a missing key, so an incomplete
                        // response still produces a PayReq rather than throwing.
                        String nonce_str = data.optString("noncestr");
                        String sign = data.optString("sign");
                        String prepay_id = data.optString("prepayid");
                        String access_token = data.optString("access_token");
                        // Response keys are renamed here ("noncestr" to "nonce_str", "prepayid" to
                        // "prepay_id"), and genPayReq reads the new names, so both places must
                        // change together.
                        resultunifiedorder = new HashMap<>();
                        resultunifiedorder.put("nonce_str", nonce_str);
                        resultunifiedorder.put("sign", sign);
                        resultunifiedorder.put("prepay_id", prepay_id);
                        resultunifiedorder.put("partnerid", data.optString("partnerid"));
                        resultunifiedorder.put("package", data.optString("package"));
                        resultunifiedorder.put("timestamp", data.optString("timestamp"));
                        genPayReq();
                    } else {
                        AppCommon.showDialog(objc.getString("msg"), mContext);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
     * Rebuilt on each successful WeChat order response and read straight away by genPayReq.
     */
    Map<String, String> resultunifiedorder;
    PayReq req;
    /**
     * Copies each order field from resultunifiedorder into a new PayReq and sends it right away;
     * the request is kept in req.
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
        // Hands the request to WxpayUtil, which was initialized with this activity in GetToken.
        WxpayUtil.weixinPay(req);
    }

    /**
     * A message type of 9000 waits 5000 ms and then completes the purchase through payWithBalance,
     * the same final step as the Alipay path but with a longer delay; all other types are ignored.
     */
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessageType()) {
            case 9000:
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        payWithBalance();
                    }
                }, 5000);// 表示延时5秒执行
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering balances the registration in onConsumerCreate so the destroyed activity no
        // longer receives events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
