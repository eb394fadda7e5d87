/*
 * Shows a grid of recharge amounts fetched from the server, tracks which amount is chosen, and
 * pays for it through Alipay or WeChat Pay. onCreate binds the views, registers with EventBus,
 * prepares both lists and posts the amount request; setData then fills the lists and preselects
 * the first amount, storing its price and token. The recharge button validates the price and opens
 * a bottom popup where the user picks a payment method; submitting asks the server for an order
 * and passes the result to the Alipay SDK on a worker thread or to WeChat through WxpayUtil.
 * Alipay results return through zfbPayHandler and WeChat results as MessageEvents, and a success
 * from either closes the activity.
 */
package com.mirotor.antqueen.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.RechargeModel;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.adapter.DiscountRechargeMoneyAdapter;
import com.mirotor.antqueen.ui.common.adapter.ReminderAdapter;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.Commons;
import com.mirotor.antqueen.util.DensityUtil;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.antqueen.wx.PayBlock;
import com.mirotor.antqueen.wx.WxpayUtil;
import com.mirotor.antqueen.zfb.PayResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity2 extends Activity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.gv_discounts_recharge)
    RecyclerView mGvDiscountsRecharge;

    @BindView(R.id.rv_reminder)
    RecyclerView mRvReminder;

    @BindView(R.id.bt_recharge)
    Button mBtRecharge;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.main)
    LinearLayout mMain;
    @BindView(R.id.ll_discount)
    LinearLayout mLlDiscount;
    @BindView(R.id.ll_reminder)
    LinearLayout mLlReminder;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.ll_tittle)
    LinearLayout mLlTittle;
    @BindView(R.id.ll_recharge_all_type)
    LinearLayout mLlRechargeAllType;
    private DiscountRechargeMoneyAdapter mDiscountRechargeMoneyAdapter;
    private RechargeModel mRechargeModel;
    /**
     * Amount entries from the server; both the grid adapter and the click handler index this same
     * list by position.
     */
    private List<RechargeModel.DataBean.ListBean> mList;
    private GridLayoutManager mGridLayoutManager2;
    private List<String> mDesc;
    private ReminderAdapter mReminderAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    String key;

    /**
     * Token of the selected amount entry, sent as "token" in the token-based order requests.
     */
    String token;

    /**
     * Payment channel picked in the popup, 1 for Alipay and 2 for WeChat; recharge resets it to 1
     * every time the popup opens.
     */
    private int fastPayType;
    /**
     * Kept so onDestroy can close a popup that is still showing.
     */
    private PopupWindow popupWindow;
    /**
     * Price string of the selected entry; null until the first response or tap, and checked by
     * onClick before any order is made.
     */
    private String price;
    /**
     * Shown when the popup's submit is tapped and dismissed by the outcome paths of each order
     * request.
     */
    LoadingDialog progressDialog;
    String code;
    /**
     * Prepay fields from a WeChat order response, stored under the key names genPayReq reads.
     */
    Map<String, String> resultunifiedorder;
    PayReq req;

    private String userToken;

    /**
     * Chooses the order flow on submit: true uses the amount-based requests reqAliPayCode and
     * GetToken, false the token-based aliPay and weChatPay; setData and each grid tap set it to
     * false.
     */
    private boolean oldRecharge;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge2);
        EventBus.getDefault().register(this);
        // Must follow setContentView, since binding looks the views up by id in the inflated
        // layout, and the init methods below use those bound fields.
        ButterKnife.bind(this);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        progressDialog = new LoadingDialog(this);
        userToken = CommonConstant.getUserToken(this);
        // Adapters are created before initData posts its request, because setData writes into them
        // when the response arrives.
        initDiscountRv();
        initReminderRv();
        initData();

    }

    @Override
    protected void onDestroy() {
        // Closes a payment popup still on screen, then unregisters so no MessageEvent is delivered
        // to a destroyed activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initData() {
        // Posts the user token; only a response whose code is 200 is mapped with Gson and handed
        // to setData, while other codes, parse errors and network failures are just logged and
        // leave the lists empty.
        VolleyUtil.post(Config.RECHARGE_MONEY)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("abc", jsonObject.toString());
                            // getInt throws JSONException when code is missing or not numeric,
                            // which lands in the catch and skips setData.
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                Gson gson = new Gson();
                                mRechargeModel = gson.fromJson(jsonObject.toString(), RechargeModel.class);
                                setData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        Log.d("abc", error.toString());
                    }
                }).build()
                .addParam("userToken", userToken)
                .start();
    }

    /**
     * Preselects index 0 to match setClickPos(0) in initDiscountRv, so price and token hold a
     * valid selection before any tap; for example a first entry priced "50" shows ¥50 and would
     * open the popup with 50元.
     */
    private void setData() {
        mDesc = mRechargeModel.getData().getDesc();
        mList = mRechargeModel.getData().getList();
        oldRecharge = false;
        mTvTotalPrice.setText("¥"+mList.get(0).getPrice());
        token = mList.get(0).getToken();
        price = mList.get(0).getPrice();
        mDiscountRechargeMoneyAdapter.setNewData(mList);
        mReminderAdapter.setNewData(mDesc);

    }

    private void initReminderRv() {
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mReminderAdapter = new ReminderAdapter(this);
        mReminderAdapter.openLoadAnimation();
        // Spaces the reminder rows with a Divider 5dp high and 0 wide, converted to pixels for the
        // screen density.
        mRvReminder.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.color_00ffffff)).height(DensityUtil.dip2px(this, 5)).width(DensityUtil.dip2px(this, 0)).build());
        mRvReminder.setLayoutManager(mLinearLayoutManager);
        mRvReminder.setAdapter(mReminderAdapter);
    }

    private void initDiscountRv() {
        // Two-column grid, so the amount entries fill row by row in pairs.
        mGridLayoutManager2 = new GridLayoutManager(this, 2);
        mDiscountRechargeMoneyAdapter = new DiscountRechargeMoneyAdapter(this);
        mGvDiscountsRecharge.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.color_00ffffff)).height(DisplayUtil.dip2px(this, 7)).width(DisplayUtil.dip2px(this, 0)).build());
        mGvDiscountsRecharge.setLayoutManager(mGridLayoutManager2);
        mGvDiscountsRecharge.setAdapter(mDiscountRechargeMoneyAdapter);
        // Highlights position 0 before any data exists, so the first amount appears selected as
        // soon as setData fills the adapter.
        mDiscountRechargeMoneyAdapter.setClickPos(0);
        mDiscountRechargeMoneyAdapter.notifyDataSetChanged();
        // Keeps the grid highlight, the total label and the token and price used for ordering in
        // step with the tapped position.
        mDiscountRechargeMoneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                oldRecharge = false;
                mDiscountRechargeMoneyAdapter.setClickPos(position);
                mDiscountRechargeMoneyAdapter.notifyDataSetChanged();
                mTvTotalPrice.setText("¥"+mList.get(position).getPrice());
                token = mList.get(position).getToken();
                price = mList.get(position).getPrice();
            }
        });
    }

    /**
     * Message.what values for zfbPayHandler; both Alipay flows post SDK_PAY_FLAG with the result
     * string returned by PayTask.pay.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_CHECK_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler zfbPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // PayResult splits the raw Alipay result string into its result text and
                    // status code.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(RechargeActivity2.this, "支付成功", Toast.LENGTH_SHORT).show();
                        MobclickAgent.onEvent(RechargeActivity2.this, "MY_CHONGZHI_SUCCESS");
                        finish();
                    } else {
                        // Status 8000 shows a pending-confirmation toast and keeps the screen
                        // open; any other non-9000 status shows a failure toast.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(RechargeActivity2.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(RechargeActivity2.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    ((Boolean) msg.obj).booleanValue();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Receives WeChat payment outcomes posted through EventBus, running on the posting thread
     * since no thread mode is given. Type 9000 logs the same success event as the Alipay path and
     * closes the screen, 9001 dismisses the loader and shows a WeChat failure toast, and other
     * types are ignored.
     */
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessageType()) {
            case 9000:
                MobclickAgent.onEvent(this, "MY_CHONGZHI_SUCCESS");
                finish();
                break;
            case 9001:
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtil.getInstance().showShortToast(this, "微信支付失败");
                break;
        }

    }

    @OnClick({R.id.iv_back, R.id.bt_recharge})
    public void onClick(View view) {
        // Shared target of the two debounced listeners set up by the ViewBinder, told apart by
        // view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_recharge:
                // A tap before the amounts load finds price still null and stops here.
                if (TextUtils.isEmpty(price)){
                    ToastUtil.getInstance().showShortToast(this,"请输入或选择充值金额");
                    break;
                }
                // Values such as "0" or "0.00" parse to 0 and are rejected before any popup is
                // shown.
                if (Double.parseDouble(price)<=0){
                    ToastUtil.getInstance().showShortToast(this,"充值金额必须大于0");
                    break;
                }

                recharge(price);


                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the payment popup on every call: shows the amount, defaults to Alipay, lets the two
     * rows switch fastPayType and swap their highlight backgrounds, and dims the activity to 60%
     * alpha until the popup is dismissed.
     */
    private void recharge(String prices) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pay_popwindow, null);
        contentView.setFocusable(true);
        TextView tv_submit = (TextView) contentView.findViewById(R.id.tv_submit);
        TextView txtWillPay = (TextView) contentView.findViewById(R.id.txt_will_pay);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确定支付
                    progressDialog.show();
                    // fastPayType and oldRecharge are read when submit is tapped, so the row
                    // chosen last and the current selection decide which request runs.
                    if (fastPayType == 1) {//支付宝
                        if (oldRecharge){
                            reqAliPayCode();
                        }else {
                            aliPay();
                        }

                    } else if (fastPayType == 2) {//微信支付
                        if (oldRecharge){
                            GetToken();
                        }else {
                            weChatPay();
                        }
                    }
                }

        });
        txtWillPay.setText(prices + "元");
        LinearLayout llyFastType = (LinearLayout) contentView.findViewById(R.id.lly_fast_type);
        RelativeLayout rl_01 = (RelativeLayout) contentView.findViewById(R.id.rl_01);
        RelativeLayout rl_02 = (RelativeLayout) contentView.findViewById(R.id.rl_02);
        //默认选择支付宝支付
        fastPayType = 1;
        // This highlight matches the fastPayType of 1 set just above; rl_02 keeps its layout
        // background until a row is tapped.
        rl_01.setBackground(getResources().getDrawable(R.drawable.bg_r_b_w_s));
        rl_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fastPayType = 1;
                rl_01.setBackground(getResources().getDrawable(R.drawable.bg_r_b_w_s));
                rl_02.setBackground(getResources().getDrawable(R.drawable.bg_g_b_w_s));
                llyFastType.setBackground(getResources().getDrawable(R.drawable.bg_w_s));
            }
        });
        rl_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fastPayType = 2;
                rl_01.setBackground(getResources().getDrawable(R.drawable.bg_g_b_w_s));
                rl_02.setBackground(getResources().getDrawable(R.drawable.bg_r_b_w_s));
                llyFastType.setBackground(getResources().getDrawable(R.drawable.bg_w_s));
            }
        });
        // Being focusable and outside-touchable with a non-null background lets a tap outside or
        // Back dismiss the popup, which triggers the listener that restores full alpha.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //消失后显示区域变为正常
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Dims the activity behind the popup; the dismiss listener above sets alpha back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        // The main layout only supplies the window token; the popup sits at the bottom of the
        // window, offset by the value UIUtil.getVirtuakeyHight returns.
        popupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(this));

    }

    /**
     * Token-based Alipay flow: posts the selected token, the user token and type 1, and on code
     * 200 treats data as the signed order string for PayTask.pay. PayTask.pay blocks until the
     * user is done in Alipay, so it runs on a new thread and posts the result to zfbPayHandler,
     * which dismisses the loader. A non-200 code shows the server's msg, and parse or network
     * failures dismiss the loader and show a toast.
     */
    private void aliPay() {
        VolleyUtil.post(Config.ACTION_CREATEORDER_creatOrderFast2)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.d(response);
                        try {
                            JSONObject objc = new JSONObject(response);
                            // getString turns a numeric code into text, so both 200 and "200" pass
                            // this check.
                            if (objc.getString("code").equals("200")) {
                                final String sign = objc.getString("data");
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(RechargeActivity2.this);
                                        String result = alipay.pay(sign);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        zfbPayHandler.sendMessage(msg);
                                    }
                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                AppCommon.showDialog(objc.getString("msg"), RechargeActivity2.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(RechargeActivity2.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        Toast.makeText(RechargeActivity2.this, "网络异常", Toast.LENGTH_SHORT).show();

                    }
                }).build()
                .addParam("token", token)
                .addParam("userToken", userToken)
                .addParam("type", "1")
                .start();

    }

    /**
     * Token-based WeChat flow: registers the app id with PayBlock and WxpayUtil, posts the same
     * three parameters as aliPay, and on code 200 copies the prepay fields into resultunifiedorder
     * for genPayReq. The payment's outcome arrives later as a MessageEvent, not through this
     * callback.
     */
    private void weChatPay() {
        PayBlock.getInstance().initWechatPay("YOUR_WECHAT_APP_ID");
        WxpayUtil.init(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userToken", userToken);
        map.put("type", "1");

        VolleyUtil.post(Config.WECHAT_FAST_ORDER2)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.d(response);
                        try {
                            JSONObject objc = new JSONObject(response);
                            if (objc.getString("code").equals("200")) {
                                // The loader is dismissed before WeChat opens, because the result
                                // is reported through receiveMessageEvent.
                                progressDialog.dismiss();
                                JSONObject data = objc.getJSONObject("data");
                                // optString gives an empty string for a missing field instead of
                                // throwing, so an incomplete data object still reaches genPayReq.
                                String nonce_str = data.optString("noncestr");
                                String sign = data.optString("sign");
                                String prepay_id = data.optString("prepayid");
                                String access_token = data.optString("access_token");
                                // Response keys are renamed here, noncestr to nonce_str and
                                // prepayid to prepay_id, to the names genPayReq reads.
                                resultunifiedorder = new HashMap<String, String>();
                                resultunifiedorder.put("nonce_str", nonce_str);
                                resultunifiedorder.put("sign", sign);
                                resultunifiedorder.put("prepay_id", prepay_id);
                                resultunifiedorder.put("partnerid", data.optString("partnerid"));
                                resultunifiedorder.put("package", data.optString("package"));
                                resultunifiedorder.put("timestamp", data.optString("timestamp"));
                                genPayReq();
                            } else {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                AppCommon.showDialog(objc.getString("msg"), RechargeActivity2.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(RechargeActivity2.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        Toast.makeText(RechargeActivity2.this, "网络异常", Toast.LENGTH_SHORT).show();

                    }
                }).build()
                .addParamList(map)
                .start();


    }

    /**
     * Amount-based WeChat flow: sends the user id, price and type 1 instead of the entry token,
     * then builds the same resultunifiedorder map and PayReq as weChatPay. Unlike weChatPay, its
     * success branch leaves the loader showing until a MessageEvent arrives or the screen
     * finishes.
     */
    public void GetToken() {
        PayBlock.getInstance().initWechatPay("YOUR_WECHAT_APP_ID");
        WxpayUtil.init(this);
        Map<String, String> map = new HashMap<>();
        String userId = CommonConstant.getUserID(this);
        map.put("user_id", userId);
        map.put("money", "" + price);
        map.put("type", "1");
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
                                resultunifiedorder = new HashMap<String, String>();
                                resultunifiedorder.put("nonce_str", nonce_str);
                                resultunifiedorder.put("sign", sign);
                                resultunifiedorder.put("prepay_id", prepay_id);
                                resultunifiedorder.put("partnerid", data.optString("partnerid"));
                                resultunifiedorder.put("package", data.optString("package"));
                                resultunifiedorder.put("timestamp", data.optString("timestamp"));
                                genPayReq();
                            } else {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                AppCommon.showDialog(objc.getString("msg"), RechargeActivity2.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(RechargeActivity2.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                        Toast.makeText(RechargeActivity2.this, "网络异常", Toast.LENGTH_SHORT).show();

                    }
                }).build()
                .addParamList(map)
                .start();
    }

    /**
     * Joins the stored user key, the current year and userId in that order and passes the string
     * to Commons.string2MD5; for a key "ab" and user "12" the input is "ab", then the year digits,
     * then "12".
     */
    private String createOrderToken(String userId) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        StringBuilder builder = new StringBuilder();
        builder.append(CommonConstant.getUserKey(this))
                .append(year).append(userId);
        String token = Commons.string2MD5(builder.toString());
        return token;
    }

    /**
     * Copies every prepay field from resultunifiedorder into a PayReq and sends it at once; the
     * sign is passed on unchanged from the server response, and appId uses the same literal given
     * to PayBlock.initWechatPay.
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
     * WxpayUtil.init has already run in both WeChat flows before this hand-off.
     */
    private void sendPayReq() {
        WxpayUtil.weixinPay(req);
    }
    /**
     * Amount-based Alipay flow: posts the user id, the price as total_amount and type 1 to a
     * separate order endpoint, then runs the returned signed string through PayTask on a worker
     * thread exactly as aliPay does, with results reaching zfbPayHandler.
     */
    private void reqAliPayCode() {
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
                                        PayTask alipay = new PayTask(RechargeActivity2.this);
                                        String result = alipay.pay(sign);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        zfbPayHandler.sendMessage(msg);
                                    }
                                };
                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                AppCommon.showDialog(objc.getString("msg"), RechargeActivity2.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                        Toast.makeText(RechargeActivity2.this, "网络异常", Toast.LENGTH_SHORT).show();

                    }
                })
                .build()
                .addParam("user_id", CommonConstant.getUserID(this))
                .addParam("total_amount", price)
                .addParam("type", "1")
                .start();
    }
}
