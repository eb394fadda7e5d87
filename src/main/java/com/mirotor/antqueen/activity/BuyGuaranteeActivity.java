/*
 * Shows an extended-warranty order summary fetched from the server, lets the user pick one of
 * three payment options (account balance, Alipay or WeChat) and then submits the order. onCreate
 * binds the views, copies the car and order details from the launching Intent into fields, and
 * requests the summary, whose response fills the labels, the agreement url and payMoney. Balance
 * payment calls payOder at once. The other two options first create a payment order on the server
 * and hand it to the payment SDK. They call payOder only after a success result arrives, through
 * MyHandler for Alipay or an EventBus MessageEvent for WeChat, after a fixed delay. The Intent
 * fields and payMoney are shared state that every later request reads, so getIntentInfo and the
 * summary response must come before any payment.
 */
package com.mirotor.antqueen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.mirotor.antqueen.model.GuaranteeOderBean;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.CommonDialog;
import com.mirotor.antqueen.ui.common.dialog.GuaranteeSuccessDialog;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.util.Commons;
import com.mirotor.antqueen.util.JsonToBean;
import com.mirotor.antqueen.wx.PayBlock;
import com.mirotor.antqueen.wx.WxpayUtil;
import com.mirotor.antqueen.zfb.PayResult;
import com.mirotor.antqueen.zfb.ZFBtool;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyGuaranteeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Order details copied from the launching Intent in getIntentInfo and sent unchanged by every
     * payOder call.
     */
    private String brand_name;
    private String buy_car_date;
    private String mileage;
    private String city_name;
    private String car_model;
    private String address;
    /**
     * Holds the purchase price already scaled by 10000 and truncated to a whole number; see
     * getIntentInfo.
     */
    private String car_purchase_price;

    /**
     * Amount due, parsed from pay_money in the summary response; it stays 0.0 until that response
     * arrives, and both the Alipay and the WeChat order requests send it as the amount.
     */
    private double payMoney;

    /**
     * Message.what codes for MyHandler; in this class only SDK_PAY_FLAG is ever sent, from the
     * Alipay pay thread.
     */
    private static final int SDK_CHECK_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;

    ImageView img_arrow_back;           //返回
    TextView txt_toolbar_title;         //标题
    TextView tv_car_guarantee_price;//车辆估价
    TextView tv_vin_code;//vin
    TextView tv_service_content;//服务内容
    TextView tv_test_price;//检测费用
    TextView tv_vip;//会员
    TextView tv_coupon;//优惠券
    TextView txt_inquiry_agreement;   //用户协议


    TextView tv_car_guarantee_price_label;//车辆估价
    TextView tv_vin_code_label;//vin
    TextView tv_service_content_label;//服务内容
    TextView tv_test_price_label;
    TextView tv_vip_label;//会员
    TextView tv_coupon_label;//优惠券

    TextView curr_available;
    TextView txt_inquiry_chong;         //立即充值
    TextView txt_inquiry_insufficient; //余额不足

    CheckBox cb_yu_inquiry_balance;     //余额
    CheckBox cb_inquiry_zfb;            //支付宝
    CheckBox cb_inquiry_wechat;         //微信
    CheckBox cb_agreement;              //同意用户协议

    TextView tv_guarantee_price;

    ImageView iv_test_price_notice;   //检测说明
    Button btn_confirm_buy;          //确认买
    TextView tv_you_hui_money;//优惠价格

    String out_trade_no;
    /**
     * Created in initView; dismissed on payment failures and just before payOder runs after an SDK
     * success.
     */
    public LoadingDialog loadingDialog;

    LinearLayout ll_is_need_tester;
    FrameLayout fl_yu_inquiry_balance;
    /**
     * Inspection fee shown in the notice dialog; it is 500 when the Intent has no "testingPrice"
     * extra.
     */
    public int testingPrice;
    private String guaranteeNum;
    private String vinCode;
    private String url;   //协议地址
    private String test_price;
    /**
     * A value of 1 selects the success-dialog text about an inspector contacting the user; any
     * other value, including the default 0, selects the review text.
     */
    public int tester;
    ZFBtool zfBtool;

    /**
     * WeChat payment request, built in genPayReq from the values GetToken stores in
     * resultunifiedorder.
     */
    PayReq req;
    Map<String,String> resultunifiedorder;

    /**
     * Built during field initialisation, so the no-argument Handler constructor binds it to the
     * main looper; this lets the pay thread post results back to the UI thread.
     */
    private MyHandler mMyHandler = new MyHandler(this);
    /**
     * Static, holding only a WeakReference, so a pending message does not keep a finished activity
     * alive; messages that arrive after the activity is collected are dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<BuyGuaranteeActivity> mActivity;
        private MyHandler(BuyGuaranteeActivity activity) {
            mActivity = new WeakReference<BuyGuaranteeActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BuyGuaranteeActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        // msg.obj is the raw result string that PayTask.pay returned on the pay
                        // thread.
                        PayResult payResult = new PayResult((String) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        payResult.getResult();// 同步返回需要验证的信息

                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                            // On success, waits 3000 ms and then submits the order through payOder
                            // with a null coupon token and member type; this Handler is created
                            // inside handleMessage, which runs on the main looper.
                            new android.os.Handler().postDelayed(new Runnable() {
                                public void run() {
                                    activity.loadingDialog.dismiss();
                                    activity.payOder(CommonConstant.getUserToken(activity), activity.vinCode, activity.guaranteeNum,
                                            activity.brand_name, activity.buy_car_date, activity.mileage, activity.city_name, activity.car_model,
                                            activity.address, activity.car_purchase_price, null, null);
                                }
                            }, 3000);

                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            if (TextUtils.equals(resultStatus, "8000")) {
                                // "8000" only shows a toast; the loading dialog is left as it is
                                // and no order is submitted.
                                Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                            } else {
                                // 其它值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                                // Every other status is handled as a failure, so the order is not
                                // submitted.
                                activity.loadingDialog.dismiss();

                            }
                        }
                        break;
                    }
                    case SDK_CHECK_FLAG: {
                        boolean isexist = (boolean) msg.obj;
                        break;
                    }
                    default:
                        break;
                }
            }
            super.handleMessage(msg);
        }
    }

















    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_guarantee);
        initView();
        getIntentInfo();
        // Requests the summary with a null coupon token and member type; it must follow
        // getIntentInfo because it reads vinCode and guaranteeNum.
        getOderInfo(CommonConstant.getVersion(this),CommonConstant.getUserToken(this),vinCode,guaranteeNum,null,null);

    }

    @Override
    public void onClick(View v) {
        // The three payment check boxes behave like a radio group: each click clears all of them
        // with initCheckBox and re-checks the clicked one, so at most one stays checked.
        switch (v.getId()) {
            case R.id.img_arrow_back:
                finish();
                break;
            case R.id.txt_inquiry_chong:
                Intent intent = new Intent(this, RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.cb_inquiry_zfb:
                initCheckBox();
                cb_inquiry_zfb.setChecked(true);
                break;
            case R.id.cb_inquiry_wechat:
                initCheckBox();
                cb_inquiry_wechat.setChecked(true);
                break;
            case R.id.txt_inquiry_agreement:
                Intent webIntent = new Intent(this, WebActivity.class);
                webIntent.putExtra("type", 20);
                webIntent.putExtra("titles", "示例平台服务协议");
                webIntent.putExtra("url", url);
                startActivity(webIntent);
                break;
            case R.id.btn_confirm_buy:
                // The agreement box must be ticked before any payment path starts.
                if (!cb_agreement.isChecked()) {
                    ToastUtil.getInstance().showShortToast(this, R.string.buy_record_agreement_prompt);
                    return;
                }
                MobclickAgent.onEvent(getApplicationContext(), "YANBAO_QUERY_SUCCESS");
                // Balance wins in this if-chain; when no box is checked, only the analytics event
                // is sent.
                if (cb_yu_inquiry_balance.isChecked()) {
                    //余额支付
                    payOder(CommonConstant.getUserToken(this), vinCode,  guaranteeNum, brand_name,  buy_car_date,  mileage,
                            city_name,  car_model,  address,  car_purchase_price,null,  null);
                }else if (cb_inquiry_zfb.isChecked()) {
                    //支付宝支付
                    createZFBFastPay();

                }else if (cb_inquiry_wechat.isChecked()) {
                    //微信支付
                    GetToken();

                }
                break;
            case R.id.iv_test_price_notice:
                // Builds the message text from testingPrice; with the default it reads
                // "...一次性收取500元...".
                new CommonDialog(this,"检测费用","检测费用每次延保服务一次性收取"+testingPrice+"元，如果延保失败或订单被取消，检测费用会返还至您的账户").show();
                break;
            case R.id.cb_yu_inquiry_balance:
                initCheckBox();
                cb_yu_inquiry_balance.setChecked(true);
                break;
        }
    }





    private void initView() {
        // Registers for EventBus here so receiveMessageEvent gets WeChat results; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        fl_yu_inquiry_balance=findViewById(R.id.fl_yu_inquiry_balance);
        tv_car_guarantee_price=findViewById(R.id.tv_car_guarantee_price);
        tv_vin_code=findViewById(R.id.tv_vin_code);
        tv_service_content=findViewById(R.id.tv_service_content);
        tv_test_price=findViewById(R.id.tv_test_price);
        tv_vip=findViewById(R.id.tv_vip);
        tv_coupon=findViewById(R.id.tv_coupon);

        tv_car_guarantee_price_label=findViewById(R.id.tv_car_guarantee_price_label);
        tv_vin_code_label=findViewById(R.id.tv_vin_code_label);
        tv_service_content_label=findViewById(R.id.tv_service_content_label);
        tv_test_price_label=findViewById(R.id.tv_test_price_label);
        tv_vip_label=findViewById(R.id.tv_vip_label);
        tv_coupon_label=findViewById(R.id.tv_coupon_label);


        curr_available=(TextView) findViewById(R.id.curr_available);
        txt_inquiry_chong = (TextView) findViewById(R.id.txt_inquiry_chong);
        txt_inquiry_insufficient = (TextView) findViewById(R.id.txt_inquiry_insufficient);
        txt_inquiry_agreement = (TextView) findViewById(R.id.txt_inquiry_agreement);

        cb_yu_inquiry_balance = (CheckBox) findViewById(R.id.cb_yu_inquiry_balance);
        cb_agreement = (CheckBox) findViewById(R.id.cb_agreement);


        tv_guarantee_price = (TextView) findViewById(R.id.tv_guarantee_price);
        iv_test_price_notice = (ImageView) findViewById(R.id.iv_test_price_notice);
        btn_confirm_buy = (Button) findViewById(R.id.btn_confirm_buy);
        img_arrow_back=(ImageView)findViewById(R.id.img_arrow_back);
        txt_toolbar_title=(TextView)findViewById(R.id.txt_toolbar_title);
        cb_inquiry_zfb=(CheckBox)findViewById(R.id.cb_inquiry_zfb);
        cb_inquiry_wechat=(CheckBox)findViewById(R.id.cb_inquiry_wechat);

        tv_you_hui_money=findViewById(R.id.tv_you_hui_money);
        ll_is_need_tester=findViewById(R.id.ll_is_need_tester);

        txt_toolbar_title.setText("下单支付");

        img_arrow_back.setOnClickListener(this);
        txt_inquiry_agreement.setOnClickListener(this);
        btn_confirm_buy.setOnClickListener(this);
        // onClick has no case for tv_vip, tv_coupon or cb_agreement, so their clicks pass through
        // the switch with no action; the check box still toggles its own state.
        tv_vip.setOnClickListener(this);
        tv_coupon.setOnClickListener(this);
        cb_agreement.setOnClickListener(this);
        iv_test_price_notice.setOnClickListener(this);
        txt_inquiry_chong.setOnClickListener(this);
        cb_yu_inquiry_balance.setOnClickListener(this);
        cb_inquiry_zfb.setOnClickListener(this);
        cb_inquiry_wechat.setOnClickListener(this);

       loadingDialog = new LoadingDialog(this);
    }



    private void getIntentInfo() {
        vinCode=getIntent().getStringExtra("vin");
        guaranteeNum=getIntent().getStringExtra("num");
        brand_name = getIntent().getStringExtra("brand_name");
        buy_car_date = getIntent().getStringExtra("buy_car_date");
        mileage = getIntent().getStringExtra("mileage");
        city_name = getIntent().getStringExtra("city_name");
        car_model = getIntent().getStringExtra("car_model");
        address = getIntent().getStringExtra("address");
        // Both int extras have defaults: 500 for testingPrice and 0 for tester.
        testingPrice=getIntent().getIntExtra("testingPrice",500);
        tester=getIntent().getIntExtra("tester",0);
        String car_purchase_price_temp = getIntent().getStringExtra("car_purchase_price");
        // Scales by 10000 and truncates with the int cast, for example "12.5" gives 125000.0 and
        // then "125000". The extra must be a non-null number string or parseDouble throws during
        // onCreate, and inputs above 214748.3647 give Integer.MAX_VALUE because the double-to-int
        // cast saturates.
        car_purchase_price = ((int) (Double.parseDouble(car_purchase_price_temp) * 10000)) + "";

    }



    /**
     * Posts the summary request and fills the screen from the response. Nothing changes unless the
     * response code is 200.
     */
    private void getOderInfo(String version,String user_token,String vin,String num,String coupon_token,String member_type) {
        VolleyUtil.post(Config.GET_GUARANTEE_MIDDLE).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String responce) {
                GuaranteeOderBean guaranteeOderBean = JsonToBean.jsonToBean(responce, GuaranteeOderBean.class);
                if (guaranteeOderBean.getCode()== 200) {
                    // Clears all payment boxes before pay_money_status below picks the default
                    // one.
                    initCheckBox();
                    try {
                        // Needs at least three result_header entries and two result_content
                        // entries; any exception inside this try skips the rest of the block, but
                        // the balance and price steps after it still run.
                        tv_car_guarantee_price_label.setText(guaranteeOderBean.getData().getResult_header().get(0).getKey());
                        tv_car_guarantee_price.setText(guaranteeOderBean.getData().getResult_header().get(0).getValue());
                        tv_vin_code_label.setText(guaranteeOderBean.getData().getResult_header().get(1).getKey());
                        tv_vin_code.setText(guaranteeOderBean.getData().getResult_header().get(1).getValue());
                        tv_service_content_label.setText(guaranteeOderBean.getData().getResult_header().get(2).getKey());
                        tv_service_content.setText(guaranteeOderBean.getData().getResult_header().get(2).getValue());
                        tv_vip_label.setText(guaranteeOderBean.getData().getResult_content().get(0).getKey());
                        tv_vip.setText(guaranteeOderBean.getData().getResult_content().get(0).getValue());
                        tv_coupon_label.setText(guaranteeOderBean.getData().getResult_content().get(1).getKey());
                        tv_coupon.setText(guaranteeOderBean.getData().getResult_content().get(1).getValue());

                        // Agreement url later opened by the agreement link; it stays null until
                        // this line runs.
                        url=guaranteeOderBean.getData().getAgreement().get(0).getUrl();
                        // The inspection row is shown only when result_middle has entries, and its
                        // first entry supplies the label and fee text.
                        if(guaranteeOderBean.getData().getResult_middle()!=null && guaranteeOderBean.getData().getResult_middle().size()!=0){
                            ll_is_need_tester.setVisibility(View.VISIBLE);
                            tv_test_price_label.setText(guaranteeOderBean.getData().getResult_middle().get(0).getKey());
                            test_price=guaranteeOderBean.getData().getResult_middle().get(0).getValue();
                            tv_test_price.setText(test_price);
                        }else{
                            ll_is_need_tester.setVisibility(View.GONE);
                        }

                    }catch (Exception e){
                        e.getMessage();
                    }



                    txt_inquiry_insufficient.setText(guaranteeOderBean.getData().getUser_money());
                    // Status 0 hides the balance option, shows the recharge link and preselects
                    // Alipay; any other value preselects the balance.
                    if (guaranteeOderBean.getData().getPay_money_status() == 0) {
                        cb_inquiry_zfb.setChecked(true);
                        txt_inquiry_chong.setVisibility(View.VISIBLE);
                        fl_yu_inquiry_balance.setVisibility(View.GONE);
                    } else {
                        cb_yu_inquiry_balance.setChecked(true);
                        txt_inquiry_chong.setVisibility(View.GONE);
                        fl_yu_inquiry_balance.setVisibility(View.VISIBLE);
                    }
                    tv_guarantee_price.setText("¥" + guaranteeOderBean.getData().getPay_money());
                    double original_price = Double.parseDouble(guaranteeOderBean.getData().getOriginal_price());
                    // A non-numeric pay_money makes parseDouble throw NumberFormatException out of
                    // onSuccess, outside the try above.
                    payMoney = Double.parseDouble(guaranteeOderBean.getData().getPay_money());
                    tv_you_hui_money.setText("已优惠¥" + guaranteeOderBean.getData().getPreferential_price());
                }

            }

            @Override
            public void onFaild(VolleyError error) {
                Toast.makeText(BuyGuaranteeActivity.this,"网络异常",Toast.LENGTH_SHORT).show();
            }
        }).build().addParam("version",version)
                .addParam("user_token",user_token)
                .addParam("vin",vin)
                .addParam("num",num)
                .addParam("coupon_token",coupon_token)
                .addParam("member_type",member_type)
                .start();
    }



    /**
     * Unchecks every payment box; each caller then checks the one it wants.
     */
    private void initCheckBox() {
        cb_yu_inquiry_balance.setChecked(false);
        cb_inquiry_zfb.setChecked(false);
        cb_inquiry_wechat.setChecked(false);
    }


    /**
     * Submits the final warranty order. Balance payment calls it directly; Alipay and WeChat call
     * it only after their SDK reports success.
     */
    public void payOder(String user_token,String vin,String num,String brand_name,String buy_car_date,
                        String mileage,String city_name,String car_model,String address,
                        String car_purchase_price,String coupon_token,String member_type) {
        VolleyUtil.post(Config.GET_GUARANTEE_PAY_ODER).setCallBack(new CallBack() {
                @Override
                public void onSuccess(String responce) {
                    try {
                        JSONObject objc = new JSONObject(responce);
                        // getString on org.json coerces a numeric code to text, so both 200 and
                        // "200" pass this check.
                        if (objc.getString("code").equals("200")) {
                            // Dialog text is chosen by tester == 1, as set from the Intent.
                            new GuaranteeSuccessDialog(BuyGuaranteeActivity.this,tester==1?"稍后检测师会与您联系，您可以在“记录”页面中查看购买报告":"我们需要审核您的车辆是否符合示例平台的投保标准，您可以 在“记录”页中查看订单状态", new GuaranteeSuccessDialog.OnTextClickListener() {
                                @Override
                                public void onRecordClick() {
                                    Intent intent = new Intent(BuyGuaranteeActivity.this, NewHomeActivity.class);
                                    intent.putExtra("message", 10086);
                                    // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an
                                    // existing NewHomeActivity in the task instead of stacking a
                                    // new one on top.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }

                                @Override
                                public void onContinueClick() {
                                    Intent intent = new Intent(BuyGuaranteeActivity.this, GuaranteeActivity.class);
                                    startActivity(intent);
                                }
                            }).show();
                        }else {
                            // For any code other than 200, shows the server's msg text.
                            ToastUtil.getInstance().showShortToast(BuyGuaranteeActivity.this, objc.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFaild(VolleyError error) {
                    Toast.makeText(BuyGuaranteeActivity.this,"网络异常",Toast.LENGTH_SHORT).show();
                }
            }).build().addParam("user_token",user_token)
                .addParam("vin", vin)
                .addParam("num", num)
                .addParam("brand_name", brand_name)
                .addParam("buy_car_date",buy_car_date)
                .addParam("mileage",mileage)
                .addParam("city_name",city_name)
                .addParam("car_model",car_model)
                .addParam("address", address)
                .addParam("car_purchase_price",car_purchase_price)
                .addParam("coupon_token",coupon_token)
                .addParam("member_type",member_type)
                .start();
    }


    /**
     * Asks the server for a signed Alipay order for payMoney with type "0", then runs PayTask.pay
     * on a new thread because that call blocks until the user finishes paying; the result reaches
     * MyHandler as SDK_PAY_FLAG.
     */
    public void createZFBFastPay() {
        VolleyUtil.post(Config.ACTION_CREATEORDER_creatOrderFast).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String responce) {
                Logger.d(responce);
                try {
                    JSONObject objc = new JSONObject(responce);
                    if (objc.getString("code").equals("200")) {

                        // The data field is the signed order string, passed unchanged to
                        // PayTask.pay.
                        final String sign = objc.getString("data");
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(BuyGuaranteeActivity.this);
                                String result = alipay.pay(sign);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mMyHandler.sendMessage(msg);
                            }
                        };

                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        // Non-200 reply: closes the loading dialog and shows the server's msg.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                            AppCommon.showDialog(objc.getString("msg"), BuyGuaranteeActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(BuyGuaranteeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFaild(VolleyError error) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(BuyGuaranteeActivity.this,"网络异常",Toast.LENGTH_SHORT).show();
            }
        }).build()
                .addParam("user_id", CommonConstant.getUserID(this))
                .addParam("total_amount", payMoney + "")
                .addParam("type", "0")
                .start();
    }




    /**
     * Returns the MD5 of userKey, the current calendar year and userId joined in that order, so
     * the token changes when the year changes.
     */
    private String createOrderToken(String userId) {

        String userKey = CommonConstant.getUserKey(this);
        int year = Calendar.getInstance().get(Calendar.YEAR);//得到年份
        String mTempkey = userKey + year + userId;
        String orderToken = Commons.string2MD5(mTempkey);
        return orderToken;


    }


    /**
     * Sets up WeChat pay, then requests a fast order for payMoney with type "0"; on code 200 it
     * copies the reply fields into resultunifiedorder and calls genPayReq.
     */
    public void GetToken() {

        PayBlock.getInstance().initWechatPay("WECHAT_APP_ID_PLACEHOLDER");
        WxpayUtil.init(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", CommonConstant.getUserID(this));
        map.put("money", payMoney + "");
        map.put("type", "0");

        Logger.d(map);

        VolleyUtil.post(Config.WECHAT_FAST_ORDER).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String responce) {
                try {
                    org.json.JSONObject json_ = new org.json.JSONObject(responce);
                    if (json_.getString("code").equals("200")) {
                        org.json.JSONObject data = json_.getJSONObject("data");
                        // Reply keys noncestr and prepayid are stored under nonce_str and
                        // prepay_id, which genPayReq reads, so both sides must change together.
                        String nonce_str = data.optString("noncestr");
                        String sign = data.optString("sign");
                        String prepay_id = data.optString("prepayid");
                        data.optString("access_token");

                        // optString yields an empty string for a missing key, so absent fields
                        // reach the PayReq as empty strings, not null.
                        resultunifiedorder=new HashMap<String,String>();
                        resultunifiedorder.put("nonce_str",nonce_str);
                        resultunifiedorder.put("sign",sign);
                        resultunifiedorder.put("prepay_id",prepay_id);
                        resultunifiedorder.put("partnerid",data.optString("partnerid"));
                        resultunifiedorder.put("package",data.optString("package"));
                        resultunifiedorder.put("timestamp",data.optString("timestamp"));
                        genPayReq();
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        AppCommon.showDialog(json_.getString("msg"), BuyGuaranteeActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(BuyGuaranteeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                Toast.makeText(BuyGuaranteeActivity.this,"网络异常",Toast.LENGTH_SHORT).show();
            }
        }).build().addParamList(map).start();

    }


    /**
     * Copies the stored fields into a new PayReq; it must run after GetToken has filled
     * resultunifiedorder.
     */
    private void genPayReq() {

        req = new PayReq();
        req.appId = "WECHAT_APP_ID_PLACEHOLDER";
        req.partnerId = resultunifiedorder.get("partnerid");
        req.prepayId = resultunifiedorder.get("prepay_id");
        req.packageValue = resultunifiedorder.get("package");
        req.nonceStr = resultunifiedorder.get("nonce_str");
        req.timeStamp = resultunifiedorder.get("timestamp");
        req.sign = resultunifiedorder.get("sign");
        sendPayReq();


    }
    /**
     * Hands the request to WxpayUtil; the outcome comes back later as a MessageEvent in
     * receiveMessageEvent.
     */
    private void sendPayReq() {
       WxpayUtil.weixinPay(req);


    }

    /**
     * Type 9000 shows success and, after 5000 ms, submits payOder with a null coupon token and
     * member type; 9001 shows failure and closes the dialog; other types are ignored. With no
     * thread mode given, EventBus delivers on the posting thread, and new Handler() there needs
     * that thread to have a Looper.
     */
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessageType()) {
            case 9000:
                ToastUtil.getInstance().showShortToast(this, "微信支付成功");
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadingDialog.dismiss();
                        payOder(CommonConstant.getUserToken(BuyGuaranteeActivity.this), vinCode, guaranteeNum,
                                brand_name, buy_car_date, mileage, city_name, car_model, address, car_purchase_price, null, null);
                    }
                }, 5000);

                break;
            case 9001:
                ToastUtil.getInstance().showShortToast(this, "微信支付失败");
              loadingDialog.dismiss();
                break;
        }

    }



    /**
     * Unregisters the EventBus subscription made in initView, so no more MessageEvents reach this
     * instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
