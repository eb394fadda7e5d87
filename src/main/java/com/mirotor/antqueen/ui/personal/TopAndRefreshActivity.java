/*
 * A screen for promoting a car listing by paying for either a top placement or a refresh. initView
 * shows listing details from the launching intent, then initData fetches both option prices and
 * the user's balance; setData fills both panels, selects top placement and picks a default payment
 * method. onClick switches the option (type "1" or "2") and the payment method (payType), and pay
 * sends the order through the balance, Alipay or WeChat. A successful Alipay result in
 * zfbPayHandler, or a 9000 MessageEvent, schedules balancePay, which submits the promotion and
 * closes the screen.
 */
package com.mirotor.antqueen.ui.personal;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import butterknife.BindView;
import butterknife.OnClick;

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
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.personal.entity.PriceBean;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.MyTextView;
import com.mirotor.antqueen.wx.PayBlock;
import com.mirotor.antqueen.wx.WxpayUtil;
import com.mirotor.antqueen.zfb.PayResult;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are injected by the generated view binder, so they can only be used after it runs;
 * initView relies on that.
 */
public class TopAndRefreshActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_titles)
    TextView mTvTitles;
    @BindView(R.id.iv_car_pic)
    ImageView mIvCarPic;
    @BindView(R.id.tv_car_tittle)
    TextView mTvCarTittle;
    @BindView(R.id.tv_look_counts)
    TextView mTvLookCounts;
    @BindView(R.id.iv_4s)
    ImageView mIv4s;
    @BindView(R.id.tv_car_area)
    TextView mTvCarArea;
    @BindView(R.id.tv_car_mileage)
    TextView mTvCarMileage;
    @BindView(R.id.tv_pf)
    TextView mTvPf;
    @BindView(R.id.tv_car_price)
    MyTextView mTvCarPrice;
    @BindView(R.id.iv_bg1)
    ImageView mIvBg1;
    @BindView(R.id.tv_percent_top)
    TextView mTvPercentTop;
    @BindView(R.id.tv_beishu_top)
    TextView mTvBeishuTop;
    @BindView(R.id.tv_price_top)
    TextView mTvPriceTop;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.iv_bg2)
    ImageView mIvBg2;
    @BindView(R.id.tv_percent_refresh)
    TextView mTvPercentRefresh;
    @BindView(R.id.tv_beishu_refresh)
    TextView mTvBeishuRefresh;
    @BindView(R.id.tv_price_refresh)
    TextView mTvPriceRefresh;
    @BindView(R.id.rl_refresh)
    RelativeLayout mRlRefresh;
    @BindView(R.id.tv_yue_label)
    TextView mTvYueLabel;
    @BindView(R.id.tv_yue_label_2)
    TextView mTvYueLabel2;
    @BindView(R.id.tv_yue)
    TextView mTvYue;
    @BindView(R.id.cb_yue)
    CheckBox mCbYue;
    @BindView(R.id.tv_chongzhi)
    TextView mTvChongzhi;
    @BindView(R.id.rl_yue)
    RelativeLayout mRlYue;
    @BindView(R.id.tv_alipay_label)
    TextView mTvAlipayLabel;
    @BindView(R.id.cb_zhifubao)
    CheckBox mCbZhifubao;
    @BindView(R.id.fl_alipay)
    FrameLayout mFlAlipay;
    @BindView(R.id.tv_wechat_label)
    TextView mTvWechatLabel;
    @BindView(R.id.cb_wechat)
    CheckBox mCbWechat;
    @BindView(R.id.fl_wechat)
    FrameLayout mFlWechat;
    @BindView(R.id.bt_pay)
    Button mBtPay;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.tv_dianyi)
    TextView mTvDianyi;

    /**
     * Kept only so initView can read the extras in one place.
     */
    private  Intent mIntent;
    private String imageUrl;
    private String tittle;
    private String lookCounts;
    private String area;
    private String mileage;
    /**
     * Code from the "pf" extra (default 0); initView maps 0..6 to a display label, and any other
     * value leaves the text as the layout set it.
     */
    private int pf;
    /**
     * From the "price" extra (default 0); a positive value shows the price row, anything else
     * shows the alternate label instead.
     */
    private double price;
    /**
     * Selected option: "1" for top placement, any other value treated as refresh by pay and the
     * order methods; setData overwrites the intent value with "1".
     */
    private String type;
    /**
     * Sent unchanged to the promotion request in balancePay; carType is also the "type" parameter
     * of the price request.
     */
    private String carToken;
    private String carType;

    /**
     * Server price info for the two options, set once per successful load in setData.
     */
    private PriceBean.DataBean.StickyBean mSticky;
    private PriceBean.DataBean.RefreshBean mRefresh;
    /**
     * 1 = balance, 2 = Alipay; pay routes every other value, in practice 3, to WeChat.
     */
    private int payType;
    private LoadingDialog loadingDialog;
    /**
     * Balance and prices are kept as the server's strings and parsed with Double.parseDouble only
     * when compared; they stay null until setData runs, which the row clicks check.
     */
    private String mUser_money;
    private String topPrice;
    private String refreshPrice;
    /**
     * Set when the recharge screen is opened so onResume refetches prices and balance once on
     * return.
     */
    private boolean mReloadOnResume;


    @Override
    public int getLayout() {
        return R.layout.activity_promotion;
    }

    @Override
    public void initView() {
        mTvTitles.setText("推广车源");
        mIntent = getIntent();
        loadingDialog = new LoadingDialog(mContext);
        imageUrl = mIntent.getStringExtra("url");
        tittle = mIntent.getStringExtra("tittle");
        lookCounts = mIntent.getStringExtra("look");
        area = mIntent.getStringExtra("area");
        mileage = mIntent.getStringExtra("mileage");
        // Missing numeric extras fall back to 0, which selects the "--" label and the no-price
        // layout.
        pf = mIntent.getIntExtra("pf",0);
        price = mIntent.getDoubleExtra("price",0);
        type = mIntent.getStringExtra("type");

        carToken = mIntent.getStringExtra("carToken");
        carType = mIntent.getStringExtra("carType");
        EventBus.getDefault().register(this);


        GlideUtil.display(mContext,imageUrl,mIvCarPic,6);
        mTvCarTittle.setText(tittle);
        mTvLookCounts.setText(lookCounts + "次围观");
        mTvCarArea.setText(area);
        mTvCarMileage.setText(mileage + "万公里");
        switch (pf) {
            case 0:
                mTvPf.setText("--");
                break;
            case 1:
                mTvPf.setText("国一");
                break;
            case 2:
                mTvPf.setText("国二");
                break;
            case 3:
                mTvPf.setText("国三");
                break;
            case 4:
                mTvPf.setText("国四");
                break;
            case 5:
                mTvPf.setText("国五");
                break;
            case 6:
                mTvPf.setText("国六");
                break;
            default:
                break;
        }

        // Example: price 12.5 shows the price row with "12.5" and hides the alternate label; price
        // 0 hides the row and shows the label.
        if (price > 0) {
            mLlPrice.setVisibility(View.VISIBLE);
            mTvCarPrice.setText(String.valueOf(price));
            mTvDianyi.setVisibility(View.GONE);
        } else {
            mLlPrice.setVisibility(View.GONE);
            mTvDianyi.setVisibility(View.VISIBLE);
        }

        // Prices are requested last, after every static view is filled from the intent.
        initData();

    }

    /**
     * Posts carType and parses the reply into PriceBean; a null bean, any exception thrown while
     * parsing or filling views, and a network failure are all dropped, leaving the balance and
     * prices null so the option rows do nothing.
     */
    private void initData() {
        VolleyUtil.post(Config.GETSTICKYREFRESHPRICE)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            PriceBean priceBean = (PriceBean) JsonUtils.jsonToBean(response, PriceBean.class);
                            if (priceBean != null) {
                                setData(priceBean.getData());
                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {

                    }
                })
                .build()
                .addParam("type", carType)
                .start();
    }

    /**
     * Top placement is the default selection, so type, backgrounds and button text are all set for
     * it here, while the refresh panel is filled but not selected.
     */
    private void setData(PriceBean.DataBean data) {
        mSticky = data.getSticky();
        mRefresh = data.getRefresh();
        type = "1";
        mIvBg1.setVisibility(View.VISIBLE);
        mIvBg2.setVisibility(View.GONE);
        mTvPercentTop.setText(mSticky.getProportion());
        mTvBeishuTop.setText(mSticky.getMultiple());
        topPrice = mSticky.getStickyCurrentPrice();
        mTvPriceTop.setText("/" + topPrice + "元");

        mUser_money = data.getUser_money();
        mTvYue.setText(mUser_money);
        mBtPay.setText("去付款(" + topPrice + "元)");
        // Example: balance "50.00" and top price "30" gives 50 >= 30, so balance payment is chosen
        // and checked; balance "10" shows the recharge link, hides the balance checkbox and
        // selects Alipay.
        if (Double.parseDouble(mUser_money) < Double.parseDouble(topPrice)) {
            mTvChongzhi.setVisibility(View.VISIBLE);
            mCbYue.setVisibility(View.GONE);
            payType = 2;
            mCbZhifubao.setChecked(true);
        } else {
            payType = 1;
            mTvChongzhi.setVisibility(View.GONE);
            mCbYue.setVisibility(View.VISIBLE);
            mCbYue.setChecked(true);
            mCbZhifubao.setChecked(false);
            mCbWechat.setChecked(false);
        }

        // Refresh values are shown now so the row can be switched to later without another
        // request.
        mTvPercentRefresh.setText(mRefresh.getProportion());
        mTvBeishuRefresh.setText(mRefresh.getMultiple());
        refreshPrice = mRefresh.getRefreshCurrentPrice();
        mTvPriceRefresh.setText("/" + refreshPrice + "元");
    }

    @Override
    public void onConsumerCreate() {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.rl_top, R.id.rl_refresh, R.id.tv_chongzhi, R.id.rl_yue, R.id.fl_alipay, R.id.fl_wechat, R.id.bt_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_top:
                // Before setData has run, balance or price is still null, so tapping the row
                // changes nothing.
                if (mUser_money == null || topPrice == null) {
                    break;
                }
                // The balance check is repeated per option because the two prices differ, so
                // switching options can change which payment method is allowed.
                if (Double.parseDouble(mUser_money) < Double.parseDouble(topPrice)) {
                    mTvChongzhi.setVisibility(View.VISIBLE);
                    mCbYue.setVisibility(View.GONE);
                    payType = 2;
                    mCbZhifubao.setChecked(true);
                } else {
                    mTvChongzhi.setVisibility(View.GONE);
                    mCbYue.setVisibility(View.VISIBLE);
                    payType = 1;
                    mCbYue.setChecked(true);
                    mCbZhifubao.setChecked(false);
                    mCbWechat.setChecked(false);
                }
                // Only one background is visible at a time; it marks which option is selected.
                mIvBg1.setVisibility(View.VISIBLE);
                mIvBg2.setVisibility(View.GONE);
                mBtPay.setText("去付款(" + topPrice + "元)");
                type = "1";
                break;
            // Selects balance payment and unchecks the other two methods.
            case R.id.rl_yue:
                payType = 1;
                mCbYue.setChecked(true);
                mCbZhifubao.setChecked(false);
                mCbWechat.setChecked(false);
                break;
            case R.id.tv_chongzhi:
                // Flag before leaving so the balance is refetched when this screen resumes after
                // recharging.
                mReloadOnResume = true;
                startActivity(new Intent(mContext, RechargeActivity.class));
                break;
            case R.id.fl_alipay:
                payType = 2;
                mCbYue.setChecked(false);
                mCbZhifubao.setChecked(true);
                mCbWechat.setChecked(false);
                break;
            case R.id.fl_wechat:
                payType = 3;
                mCbWechat.setChecked(true);
                mCbZhifubao.setChecked(false);
                mCbYue.setChecked(false);
                break;
            // Same logic as the top row, but compares against and charges the refresh price and
            // sets type "2".
            case R.id.rl_refresh:
                if (mUser_money == null || refreshPrice == null) {
                    break;
                }
                if (Double.parseDouble(mUser_money) <  Double.parseDouble(refreshPrice) ) {
                    mTvChongzhi.setVisibility(View.VISIBLE);
                    mCbYue.setVisibility(View.GONE);
                    payType = 2;
                    mCbZhifubao.setChecked(true);
                } else {
                    payType = 1;
                    mTvChongzhi.setVisibility(View.GONE);
                    mCbYue.setVisibility(View.VISIBLE);
                    mCbYue.setChecked(true);
                    mCbZhifubao.setChecked(false);
                    mCbWechat.setChecked(false);
                }
                mIvBg2.setVisibility(View.VISIBLE);
                mIvBg1.setVisibility(View.GONE);
                mBtPay.setText("去付款(" + refreshPrice + "元)");
                type = "2";
                break;
            case R.id.bt_pay:
                // The gate is the checkbox state, not payType; with at least one box checked, pay
                // dispatches on payType.
                if (!mCbYue.isChecked() && !mCbZhifubao.isChecked() && !mCbWechat.isChecked()) {
                    ToastUtil.showNorToast("请选择支付方式哦");
                } else {
                    pay();
                }
                break;

        }
    }

    private void pay() {
        // Logs an analytics event named after the selected option before any payment starts.
        MobclickAgent.onEvent(mContext, TextUtils.equals("1", type) ? "TOP" : "REFRESH");
        if (payType == 1) {
            balancePay();
        } else if (payType == 2) {
            aliPay();
        } else {
            weChatPay();
        }
    }

    /**
     * Asks the server for a WeChat order for the selected option's price and, on code 200, builds
     * and sends the client pay request. Code 333 shows a dialog whose button opens the recharge
     * screen, and any other code shows the server message. This method never calls balancePay
     * itself.
     */
    private void weChatPay() {

        PayBlock.getInstance().initWechatPay("YOUR_WECHAT_APP_ID");
        WxpayUtil.init(this);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", CommonConstant.getUserID(this));
        // Example: with type "1" the top price is sent; with type "2" the refresh price is sent.
        map.put("money", TextUtils.equals("1", type) ? topPrice : refreshPrice);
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
                                String nonce_str = data.optString("noncestr");
                                String sign = data.optString("sign");
                                String prepay_id = data.optString("prepayid");
                                String access_token = data.optString("access_token");
                                // Server keys are renamed here ("noncestr" becomes "nonce_str",
                                // "prepayid" becomes "prepay_id"), and genPayReq reads these exact
                                // names.
                                resultunifiedorder = new HashMap<>();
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
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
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
                        }


                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                })
                .build()
                .addParamList(map)
                .start();
    }



    private void aliPay() {
        // Requests a signed Alipay order string for the selected option's amount; on code 200 it
        // runs the SDK payment on a new thread and returns the result to zfbPayHandler. Codes 333
        // and others are handled as in weChatPay.
        VolleyUtil.post(Config.ACTION_CREATEORDER_creatOrderFast)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.d(response);
                        try {
                            JSONObject objc = new JSONObject(response);
                            if (objc.getString("code").equals("200")) {
                                final String sign = objc.getString("data");

                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // PayTask.pay blocks until the user finishes in the Alipay
                                        // flow, which is why it runs on this separate thread
                                        // instead of the UI thread.
                                        PayTask alipay = new PayTask(TopAndRefreshActivity.this);

                                        String result = alipay.pay(sign);

                                        // The raw result string travels in msg.obj; the handler
                                        // parses it with PayResult.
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
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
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
                        }


                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                })
                .build()
                .addParam("user_id", CommonConstant.getUserID(this))
                .addParam("total_amount", TextUtils.equals("1", type) ? topPrice : refreshPrice)
                .addParam("type", "0")
                .start();
    }



    /**
     * Tags the Alipay result messages so the handler can recognise them.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created when the activity is constructed, so it handles messages on that thread's looper and
     * may update views. Status "9000" is treated as success: it shows a toast and the loading
     * dialog, then calls balancePay after 3000 ms. "8000" only shows a pending toast, and any
     * other status shows a failure toast and dismisses the loading dialog.
     */
    private Handler zfbPayHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                balancePay();
                            }
                        }, 3000);
                        loadingDialog.show();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                            loadingDialog.dismiss();
                        }
                        break;
                    }

                }
            }

            // Returning false lets the Handler also pass the message to its own handleMessage.
            return false;
        }
    });

    /**
     * Submits the promotion for the selected option with carType and carToken. It serves both as
     * the direct balance payment and as the step after an external payment succeeds. Code 200
     * shows a toast and finishes the screen; any other code or a network failure dismisses the
     * loading dialog and reports the error.
     */
    final void balancePay() {
        VolleyUtil.post(Config.STICKYREFRESHCAR)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("code").equals("200")) {
                                ToastUtil.showNorToast("恭喜您，设置成功");
                                finish();
                            } else {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                AppCommon.showDialog(object.getString("msg"), mContext);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                })
                .build()
                .addParam("type", type)
                .addParam("carType", carType)
                .addParam("carToken", carToken)
                .start();

    }


    /**
     * Filled by weChatPay's success callback and read by genPayReq right after, in that order on
     * each WeChat payment.
     */
    PayReq req;
    Map<String, String> resultunifiedorder;

    /*** 调用微信支付 */
    protected void genPayReq() {
        // Copies the order fields from resultunifiedorder into a new PayReq; a key missing from
        // the map leaves that field null.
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

    protected void sendPayReq() {
        // Hands the request to WxpayUtil, which was initialised in weChatPay before the order was
        // requested.
        WxpayUtil.weixinPay(req);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading so only the first resume after a recharge refetches
        // prices.
        if (mReloadOnResume) {
            mReloadOnResume = false;
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register in initView, so no events reach this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent){
        switch (messageEvent.getMessageType()){
            case 9000:
                com.mirotor.antqueen.ui.common.ToastUtil.getInstance().showShortToast(this,"支付成功....");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        balancePay();
                    }
                }, 3000);
                loadingDialog.show();
                break;
            case 502:
                loadingDialog.dismiss();
                break;
            case 9001:
                com.mirotor.antqueen.ui.common.ToastUtil.getInstance().showShortToast(this,"支付失败");
                loadingDialog.dismiss();
                break;
        }

    }
}
