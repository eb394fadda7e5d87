/*
 * Shows a recharge screen: it loads packages and the balance from the server, lets the user pick a
 * preset amount or type one, and pays through Alipay or WeChat Pay from a bottom popup. initView
 * registers with EventBus, builds the reminder and package lists, and starts the data request; the
 * response fills mList, after which the price grid, the swipeable package list and the edit box
 * all write the shared price and token fields that the order requests send. The Alipay result
 * comes back through zfbPayHandler and the WeChat outcome through receiveMessageEvent.
 */
package com.mirotor.antqueen.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.mirotor.antqueen.ui.common.adapter.PriceAdapter;
import com.mirotor.antqueen.ui.common.adapter.ReminderAdapter;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.DensityUtil;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.util.TextViewUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.view.MyEditTextView;
import com.mirotor.antqueen.view.MyTextView;
import com.mirotor.antqueen.wx.PayBlock;
import com.mirotor.antqueen.wx.WxpayUtil;
import com.mirotor.antqueen.zfb.PayResult;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * It implements TextWatcher so the amount box reports edits straight to afterTextChanged, which
 * makes a typed amount replace any preset selection.
 */
public class RechargeActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.tv_balance)
    MyTextView mTvBalance;
    @BindView(R.id.rv_reminder)
    RecyclerView mRvReminder;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.iv_erweima)
    ImageView mIvErweima;
    @BindView(R.id.tv_wechat_code)
    TextView mTvWechatCode;
    @BindView(R.id.rv_price)
    RecyclerView mRvPrice;
    @BindView(R.id.et_price)
    MyEditTextView mEtPrice;
    @BindView(R.id.rv_package)
    RecyclerView mRvPackage;
    @BindView(R.id.tv_normal_price)
    TextView mTvNormalPrice;
    @BindView(R.id.tv_recharge_money)
    MyTextView mTvRechargeMoney;
    @BindView(R.id.tv_recharge_record)
    TextView mTvRechargeRecord;
    @BindView(R.id.iv_small)
    ImageView mIvSmall;
    @BindView(R.id.iv_big)
    ImageView mIvBig;
    @BindView(R.id.ll_package)
    LinearLayout mLlPackage;
    @BindView(R.id.rl_input)
    RelativeLayout mRlInput;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_more)
    LinearLayout mLlMore;
    @BindView(R.id.rl_copy)
    LinearLayout mRlCopy;
    @BindView(R.id.rl_recharge)
    RelativeLayout mRlRecharge;

    /**
     * These three hold the sections of the server response and are filled only by setData.
     */
    private List<String> mDesc;
    private List<RechargeModel.DataBean.ListBean> mList;
    private RechargeModel.DataBean.MoreBean mMore;

    /**
     * Assigned twice during initView, first for the reminder list and then for the package list,
     * so after initView it refers to the horizontal package manager, which the scroll listener
     * reads.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private GridLayoutManager mGridLayoutManager;

    private ReminderAdapter mReminderAdapter;
    private DiscountRechargeMoneyAdapter mDiscountRechargeMoneyAdapter;
    private PriceAdapter mPriceAdapter;

    private RechargeModel mRechargeModel;
    private String userToken;
    /**
     * price is the amount as text and token is the chosen package's token; both are sent with
     * either order request, and a typed amount leaves token empty.
     */
    private String price;
    private int mClickPos;
    private String token;
    private String mReplace;
    private LoadingDialog progressDialog;
    private int selectType;
    private PopupWindow popupWindow;
    /**
     * Values for Message.what that zfbPayHandler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHONG_FLAG = 2;
    /**
     * The payment method picked in the popup, 1 for Alipay and 2 for WeChat Pay, read when the
     * submit button is tapped.
     */
    private int fastPayType;
    private InputMethodManager inputMethodManager;

    @Override
    public int getLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        //N_CHONGZHI_YE	充值总页面曝光
        MobclickAgent.onEvent(this, "N_CHONGZHI_YE");
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        // Registration is needed for receiveMessageEvent to get payment events and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        userToken = CommonConstant.getUserToken(this);
        progressDialog = new LoadingDialog(mContext);
        // The reminder list must be set up before the package list, because both assign
        // mLinearLayoutManager and the package one has to be the one left in the field.
        initReminderRv();
        initPackageRv();
        mEtPrice.addTextChangedListener(this);
        selectType = getIntent().getIntExtra("selectType", 1);

        // The request is asynchronous; the price grid is only built in setData because its column
        // count depends on how many packages the server returns.
        initData();

        mRvPackage.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // PagerSnapHelper makes the list settle on one package, so the first visible
                // position is the package shown. For example, swiping to the third card gives
                // mClickPos 2, highlights grid item 2 and takes price and token from mList.get(2).
                if (newState == recyclerView.SCROLL_STATE_IDLE) {
                    // Clearing the box fires afterTextChanged, which blanks token, deselects the
                    // grid and hides the normal price; it must run before the lines below so they
                    // set the package's values afterwards.
                    mEtPrice.getText().clear();
                    mClickPos = mLinearLayoutManager.findFirstVisibleItemPosition();
                    mPriceAdapter.setClickPos(mClickPos);
                    mPriceAdapter.notifyDataSetChanged();
                    price = mList.get(mClickPos).getPrice();
                    token = mList.get(mClickPos).getToken();
                    // The leading empty string makes the whole expression string concatenation, so
                    // a price of "30" shows as the yuan sign followed by 30.
                    mTvRechargeMoney.setText("" + '\u00A5' + price);
                    mTvNormalPrice.setText(mList.get(mClickPos).getNormalPrice());
                    mTvNormalPrice.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initReminderRv() {
        // Vertical scrolling is turned off so the reminder list does not scroll by itself.
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mReminderAdapter = new ReminderAdapter(mContext);
        mReminderAdapter.openLoadAnimation();
        // Adds a 5dp vertical gap and no horizontal gap between reminder rows.
        mRvReminder.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.color_00ffffff))
                .height(DensityUtil.dip2px(mContext, 5))
                .width(DensityUtil.dip2px(mContext, 0))
                .build());
        mRvReminder.setLayoutManager(mLinearLayoutManager);
        mRvReminder.setAdapter(mReminderAdapter);

    }

    private void initPriceRv() {
        // One column per package puts every preset in a single row, for example four packages give
        // four columns. An empty list gives a span count of 0, which GridLayoutManager rejects
        // with an exception that the catch in initData handles.
        mGridLayoutManager = new GridLayoutManager(mContext, mList.size());

        mPriceAdapter = new PriceAdapter(mContext);
        mPriceAdapter.openLoadAnimation();
        mRvPrice.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.color_00ffffff))
                .height(DensityUtil.dip2px(mContext, 0))
                .width(DensityUtil.dip2px(mContext, 10))
                .build());
        mRvPrice.setLayoutManager(mGridLayoutManager);
        mRvPrice.setAdapter(mPriceAdapter);
        // Position 0 is highlighted to match setData, which preselects the first package.
        mPriceAdapter.setClickPos(0);
        mPriceAdapter.notifyDataSetChanged();

        mPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cleared first for the same reason as in the scroll listener, so the package
                // values set below are not overwritten by afterTextChanged.
                mEtPrice.getText().clear();
                price = mList.get(position).getPrice();
                token = mList.get(position).getToken();

                mPriceAdapter.setClickPos(position);
                mPriceAdapter.notifyDataSetChanged();
                //滚到相应的位置
                mRvPackage.scrollToPosition(position);
                mTvRechargeMoney.setText("" + '\u00A5' + price);
                mTvNormalPrice.setText(mList.get(position).getNormalPrice());
                mTvNormalPrice.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initPackageRv() {
        // Replaces the reminder manager in mLinearLayoutManager; the scroll listener relies on
        // this horizontal one.
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);

        mDiscountRechargeMoneyAdapter = new DiscountRechargeMoneyAdapter(mContext);
        mDiscountRechargeMoneyAdapter.openLoadAnimation();
        mRvPackage.setLayoutManager(mLinearLayoutManager);
        mRvPackage.setAdapter(mDiscountRechargeMoneyAdapter);

        // Snapping makes each fling stop on a single package, so the first visible position
        // identifies the selected one.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRvPackage);
    }

    private void initData() {

        // Posts the user token; a response whose code is not 200 is ignored and leaves the screen
        // unfilled.
        VolleyUtil.post(Config.RECHARGE_MONEY)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                Gson gson = new Gson();
                                // The parsed object is turned back into text so Gson can map the
                                // whole response onto RechargeModel.
                                mRechargeModel = gson.fromJson(jsonObject.toString(), RechargeModel.class);

                                setData();
                            }
                        } catch (Exception e) {
                            mLlPackage.setVisibility(View.GONE);
                            mLlMore.setVisibility(View.GONE);
                            mRvReminder.setVisibility(View.GONE);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // A network failure is only logged, so the screen stays empty without a
                        // message to the user.
                        Log.d("abc", error.toString());
                    }
                })
                .build()
                .addParam("userToken", userToken)
                .start();
    }

    private void setData() {
        mDesc = mRechargeModel.getData().getDesc();
        mList = mRechargeModel.getData().getList();
        mMore = mRechargeModel.getData().getMore();

        // The custom amount box and the image next to it are shown only when the server's input
        // flag is exactly "1".
        if (TextUtils.equals("1", mRechargeModel.getData().getInput())) {
            mRlInput.setVisibility(View.VISIBLE);
            mIvBig.setVisibility(View.VISIBLE);
        } else {
            mRlInput.setVisibility(View.GONE);
            mIvBig.setVisibility(View.GONE);
        }

        // initPriceRv creates mPriceAdapter, so it has to run before setNewData is called on that
        // adapter.
        initPriceRv();
        mDiscountRechargeMoneyAdapter.setNewData(mList);
        mPriceAdapter.setNewData(mList);
        mReminderAdapter.setNewData(mDesc);

        // The first package is the default choice; mList.get(0) throws on an empty list, and the
        // catch in initData handles that.
        token = mList.get(0).getToken();
        price = mList.get(0).getPrice();
        mTvRechargeMoney.setText("" + '\u00A5' + price);
        mTvNormalPrice.setText(mList.get(0).getNormalPrice());
        TextViewUtil.hengxian(mTvNormalPrice);

        // An isHide value of "1" hides the more section; any other value, including null, shows
        // it.
        if (TextUtils.equals("1", mMore.getIsHide())) {
            mLlMore.setVisibility(View.GONE);
        } else {
            mLlMore.setVisibility(View.VISIBLE);
        }

        // The same image URL is stored in mReplace and read again when the image is tapped.
        mReplace = mMore.getImgUrl();
        GlideUtil.display(this, mReplace, mIvErweima);
        mTvWechatCode.setText(mMore.getWeChat());
        mTvMsg.setText(mMore.getMessage());
        mTvBalance.setText(mRechargeModel.getData().getUserMoney());
    }

    @Override
    public void onConsumerCreate() {

    }

    /**
     * ButterKnife wires this method through the view binder with a debounced listener for the five
     * ids listed.
     */
    @OnClick({R.id.iv_back, R.id.rl_copy, R.id.iv_erweima, R.id.rl_recharge, R.id.tv_recharge_record})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Hides the keyboard before finishing so it does not stay open over the screen
                // underneath.
                inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mEtPrice.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                finish();
                break;
            case R.id.rl_copy:
                TextViewUtil.copy(this, mMore.getWeChat());
                break;
            case R.id.iv_erweima:
                mReplace = mMore.getImgUrl();
                // Tapping the image loads it again as a Bitmap and saves it through BitmapUtil
                // once it is ready.
                Glide.with(this).load(mReplace).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                        BitmapUtil.saveBitmap(resource, mContext);
                    }
                });
                break;
            case R.id.rl_recharge:
                // price is empty when the amount box has been cleared and no package has been
                // picked since.
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.getInstance().showShortToast(mContext, "请输入或选择充值金额");
                    return;
                }
                // price must parse as a number above zero: "0" or "-5" show the second toast,
                // while "12.5" passes on to the popup.
                double parseDouble = Double.parseDouble(price);
                if (parseDouble <= 0) {
                    ToastUtil.getInstance().showShortToast(mContext, "充值金额必须大于0");
                    return;
                }

                //	N_CHONGZHI	确定充值
               MobclickAgent.onEvent(getApplicationContext(), "N_CHONGZHI");
                recharge(price);
                break;

            case R.id.tv_recharge_record:
                //跳转到充值记录
                startActivity(new Intent(this, RechargeRecordActivity.class));
                break;
        }
    }

    private void recharge(String prices) {
        // The keyboard is hidden first so the popup is not covered by it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtPrice.getWindowToken(), 0);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pay_popwindow, null);
        contentView.setFocusable(true);
        TextView tv_submit = (TextView) contentView.findViewById(R.id.tv_submit);
        TextView txtWillPay = (TextView) contentView.findViewById(R.id.txt_will_pay);
        // fastPayType is read when submit is tapped, so the row picked last decides the method;
        // the loading dialog stays up until a result or error handler dismisses it.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                if (fastPayType == 1) {
                    reqAliPayCode();
                } else if (fastPayType == 2) {
                    GetToken();
                }

            }
        });
        // prices only labels the popup; the order requests read the price field, which holds the
        // same value at this point.
        txtWillPay.setText(prices + "元");
        final LinearLayout llyFastType = (LinearLayout) contentView.findViewById(R.id.lly_fast_type);
        final RelativeLayout rl_01 = (RelativeLayout) contentView.findViewById(R.id.rl_01);
        final RelativeLayout rl_02 = (RelativeLayout) contentView.findViewById(R.id.rl_02);
        // Each time the popup opens, Alipay is selected again and its row is given the selected
        // background.
        fastPayType = 1;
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
        // The window is made focusable and touchable outside, and it gets a background drawable so
        // a tap outside closes it on older platform versions as well.
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dismissal restores full opacity, undoing the dimming applied just before the popup is
        // shown.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Dims the activity window to 0.6 alpha behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f; // 0.6透明度
        getWindow().setAttributes(lp);
        // Anchored to the root view at the bottom and moved up by the virtual key bar height so
        // the popup sits above the navigation keys.
        popupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(this));

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit, including the clear() calls made when a package is picked, deselects the grid
        // with -1, hides the normal price and blanks token so the amount counts as typed.
        mTvNormalPrice.setVisibility(View.INVISIBLE);
        mPriceAdapter.setClickPos(-1);
        mPriceAdapter.notifyDataSetChanged();
        // For example, typing "50" sets price to "50" and shows the yuan sign followed by 50 as
        // the amount.
        price = s.toString();
        token = "";
        mTvRechargeMoney.setText("" + '\u00A5' + price);
    }

    /**
     * 获取支付Code
     */
    private void reqAliPayCode() {
        // Creates an order from the current price and token with type "1"; on success the payment
        // string it returns is handed to the Alipay SDK.
        VolleyUtil.post(Config.ACTION_CREATEORDER_creatOrderFast)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Logger.d(response);
                        try {
                            JSONObject objc = new JSONObject(response);
                            if (objc.getString("code").equals("200")) {
                                // The payment string in data.response is what PayTask.pay takes.
                                String sign = objc.getJSONObject("data").getString("response");
                                // PayTask.pay blocks until the user finishes, so it runs on its
                                // own thread and posts the result back to zfbPayHandler on the
                                // main thread.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(RechargeActivity.this);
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
                                // The dialog is dismissed here and in the error paths; on success
                                // it stays up until zfbPayHandler receives the result.
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                AppCommon.showDialog(objc.getString("msg"), mContext);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // The loading dialog is closed on a network failure.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                }).build().addParam("total_amount", price).addParam("token", token).addParam("type", "1").start();
    }

    @SuppressLint("HandlerLeak")
    private Handler zfbPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功9000	订单支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();

                        // This activity is registered too, so receiveMessageEvent also gets the
                        // 9002 event and records the success analytics events.
                        EventBus.getDefault().post(new MessageEvent(9002));
                        finish();

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败 // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {  //其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                case SDK_CHONG_FLAG: {
                    ((Boolean) msg.obj).booleanValue();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 调用微信API
     */

    PayReq req;
    /**
     * Holds the order fields from the WeChat order response under the keys that genPayReq reads.
     */
    Map<String, String> resultunifiedorder;

    /**
     * Sets up the WeChat Pay helpers, then requests a WeChat order with the current price, token
     * and type "1"; on success it builds and sends the payment request.
     */
    public void GetToken() {
        PayBlock.getInstance().initWechatPay("YOUR_WECHAT_APP_ID");
        WxpayUtil.init(this);
        Map<String, String> map = new HashMap<String, String>();
        String userId = CommonConstant.getUserID(this);
        map.put("money", "" + price);
        map.put("type", "1");
        map.put("token", token);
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
                                // optString returns an empty string for a missing key, so absent
                                // fields become empty values in the request instead of throwing.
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
                                AppCommon.showDialog(objc.getString("msg"), mContext);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                }).build().addParamList(map).start();
    }

    private void genPayReq() {
        // appId uses the same string given to initWechatPay in GetToken; the other fields come
        // unchanged from the order response.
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

        // The outcome is not returned here; it arrives later as a MessageEvent in
        // receiveMessageEvent.
        WxpayUtil.weixinPay(req);
    }

    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        // Type 9001 dismisses the loading dialog and shows a failure toast, 9002 records success
        // events and closes the screen, and other types are ignored.
        switch (messageEvent.getMessageType()) {
            case 9001:
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                ToastUtil.getInstance().showShortToast(this, "微信支付失败");
                break;
            case 9002:
                //N_CHONGZHI_SUCCESS	充值成功
                MobclickAgent.onEvent(getApplicationContext(), "N_CHONGZHI_SUCCESS");
                MobclickAgent.onEvent(mContext, "MY_CHONGZHI_SUCCESS");

                finish();

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
