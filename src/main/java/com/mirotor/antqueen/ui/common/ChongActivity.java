/*
 * Runs a recharge screen: it loads the recharge options from the server, shows them as a
 * two-column grid of amount tiles, and pays the chosen amount through Alipay or WeChat. onCreate
 * binds the views, builds the grid and the reminder list, then requests the options; the response
 * is parsed into RechargeModel and setData fills the screen and preselects the first tile. Tile
 * taps and typing both write the shared price and token fields. The recharge button checks price
 * and opens a bottom popup. Its submit button posts an order request and passes the reply either
 * to PayTask on a worker thread or to a WeChat PayReq. Payment results come back through
 * zfbPayHandler and the EventBus subscriber, and either one can close the screen.
 */
package com.mirotor.antqueen.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minovel.vehicle.utils.StatusBarUtil;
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
import com.mirotor.antqueen.util.DensityUtil;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.util.TextViewUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.wx.PayBlock;
import com.mirotor.antqueen.wx.WxpayUtil;
import com.mirotor.antqueen.zfb.PayResult;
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
 * View.setOnScrollChangeListener, used on mScrollView, exists only from API 23 (M), which is why
 * the class carries this annotation.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class ChongActivity extends Activity implements TextWatcher, View.OnScrollChangeListener {
    /**
     * The bound fields are assigned by ButterKnife.bind in onCreate; until that call every one of
     * them is null.
     */
    @BindView(R.id.iv_back2)
    ImageView mIvBack2;
    @BindView(R.id.tv_record)
    TextView mTvRecord;
    @BindView(R.id.et_recharge_money)
    EditText mEtRechargeMoney;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.gv_fast_recharge)
    RecyclerView mGvFastRecharge;
    @BindView(R.id.ll_input)
    LinearLayout mLlInput;
    @BindView(R.id.gv_discounts_recharge)
    RecyclerView mGvDiscountsRecharge;
    @BindView(R.id.ll_discount)
    LinearLayout mLlDiscount;
    @BindView(R.id.tv_wechat_code)
    TextView mTvWechatCode;
    @BindView(R.id.rl_copy)
    LinearLayout mRlCopy;
    @BindView(R.id.rv_reminder)
    RecyclerView mRvReminder;
    @BindView(R.id.ll_reminder)
    LinearLayout mLlReminder;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.bt_recharge)
    Button mBtRecharge;
    @BindView(R.id.ll_recharge_all_type)
    LinearLayout mLlRechargeAllType;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_record2)
    TextView mTvRecord2;
    @BindView(R.id.ll_tittle)
    LinearLayout mLlTittle;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.iv_erweima)
    ImageView mIvErweima;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.ll_more)
    LinearLayout mLlMore;
    @BindView(R.id.rl_tittle)
    RelativeLayout mRlTittle;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    /**
     * This is the amount string sent with both order requests. It is set from a tile in setData
     * and onItemClick, overwritten on every edit of mEtRechargeMoney, and reset to "" when the
     * field is emptied.
     */
    private String price;
    /**
     * Read from the launching intent's "selectType" extra, defaulting to 1 when that extra is
     * absent.
     */
    private int selectType;
    /**
     * This value goes in Message.what for messages whose obj is the raw result string from
     * PayTask.pay; zfbPayHandler uses it to select its branch.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHONG_FLAG = 2;
    private RechargeModel mRechargeModel;
    private List<String> mDesc;
    /**
     * Entries appear in the same order as the adapter's data, so a grid position can be used
     * directly as an index into this list.
     */
    private List<RechargeModel.DataBean.ListBean> mList;
    private RechargeModel.DataBean.MoreBean mMore;
    private DiscountRechargeMoneyAdapter mDiscountRechargeMoneyAdapter;
    private ReminderAdapter mReminderAdapter;
    private GridLayoutManager mGridLayoutManager2;
    private LinearLayoutManager mLinearLayoutManager;
    private LoadingDialog progressDialog;
    private String userToken;
    private PopupWindow popupWindow;
    /**
     * The token of the last selected tile, sent alongside price in both order requests. Typing a
     * new amount leaves it unchanged, and it becomes "" only when the field is cleared.
     */
    private String token;
    private String code;
    private String key;
    private String mReplace;
    /**
     * req and resultunifiedorder are used only on the WeChat path: GetToken fills the map, and
     * genPayReq copies it into req.
     */
    PayReq req;
    Map<String, String> resultunifiedorder;


    /**
     * setContentView must come before ButterKnife.bind, because bind looks the views up in the
     * content layout. Both lists are built before initData so their adapters already exist when
     * setData hands them data.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi);
        // The event and registration calls come before binding; receiveMessageEvent can only be
        // delivered after register succeeds.
        MobclickAgent.onEvent(this, "N_CHONGZHI_YE");
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        progressDialog = new LoadingDialog(this);
        userToken = CommonConstant.getUserToken(this);
        initDiscountRv();
        initReminderRv();
        initData();
        // From here on, every setText on the amount field, including the one in onItemClick, also
        // runs afterTextChanged.
        mEtRechargeMoney.addTextChangedListener(this);
        selectType = getIntent().getIntExtra("selectType", 1);
        mScrollView.setOnScrollChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        // This undoes the register call in onCreate so the event bus stops delivering events to a
        // finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The reminder list uses a vertical layout manager whose canScrollVertically always returns
     * false, so the list lays out all rows and leaves scrolling to the enclosing ScrollView. Rows
     * are separated by a 5dp divider in R.color.color_00ffffff.
     */
    private void initReminderRv() {
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mReminderAdapter = new ReminderAdapter(this);
        mReminderAdapter.openLoadAnimation();
        mRvReminder.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.color_00ffffff))
                .height(DensityUtil.dip2px(this, 5)).width(DensityUtil.dip2px(this, 0)).build());
        mRvReminder.setLayoutManager(mLinearLayoutManager);
        mRvReminder.setAdapter(mReminderAdapter);
    }

    /**
     * The grid has two columns and does not scroll by itself. Its dividers are 14dp in both
     * directions, and setClickPos(0) marks the first tile as chosen even before any data arrives.
     */
    private void initDiscountRv() {
        mGridLayoutManager2 = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mDiscountRechargeMoneyAdapter = new DiscountRechargeMoneyAdapter(this);
        mDiscountRechargeMoneyAdapter.openLoadAnimation();
        mGvDiscountsRecharge.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.color_00ffffff))
                .height(DensityUtil.dip2px(this, 14)).width(DensityUtil.dip2px(this, 14)).build());
        mGvDiscountsRecharge.setLayoutManager(mGridLayoutManager2);
        mGvDiscountsRecharge.setAdapter(mDiscountRechargeMoneyAdapter);
        mDiscountRechargeMoneyAdapter.setClickPos(0);
        mDiscountRechargeMoneyAdapter.notifyDataSetChanged();
        mDiscountRechargeMoneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For example, tapping position 1 highlights that tile, shows "¥" plus mList[1]'s
                // price, and takes its token and price. The setText that follows then runs
                // afterTextChanged, which writes price again from the same text.
                mDiscountRechargeMoneyAdapter.setClickPos(position);
                mDiscountRechargeMoneyAdapter.notifyDataSetChanged();
                mTvTotalPrice.setText("¥" + mList.get(position).getPrice());
                token = mList.get(position).getToken();
                price = mList.get(position).getPrice();
                mEtRechargeMoney.setText(price);
            }
        });
    }

    /**
     * Sends userToken to RECHARGE_MONEY. Only a reply whose integer "code" is 200 is parsed into
     * RechargeModel and shown. Any other code leaves the screen as it is, and a network failure is
     * only logged.
     */
    private void initData() {
        VolleyUtil.post(Config.RECHARGE_MONEY).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();
                        mRechargeModel = gson.fromJson(jsonObject.toString(), RechargeModel.class);
                        setData();
                    }
                } catch (Exception e) {
                    mLlDiscount.setVisibility(View.GONE);
                    mLlMore.setVisibility(View.GONE);
                    mLlReminder.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                Log.d("abc", error.toString());
            }
        }).build().addParam("userToken", userToken).start();
    }

    /**
     * An input value of "1" shows the editable amount area, hides the title bar and recolours the
     * status bar; any other value reverses the two. The first list entry then supplies the initial
     * total, token and price. With an empty list, get(0) throws, and initData's catch handles it.
     */
    private void setData() {
        mDesc = mRechargeModel.getData().getDesc();
        mList = mRechargeModel.getData().getList();
        mMore = mRechargeModel.getData().getMore();
        if (TextUtils.equals("1", mRechargeModel.getData().getInput())) {
            mLlInput.setVisibility(View.VISIBLE);
            mLlTittle.setVisibility(View.GONE);
            mEtRechargeMoney.setFocusable(true);
            mEtRechargeMoney.setFocusableInTouchMode(true);
            StatusBarUtil.setColor(this, Color.parseColor("#ff602a"), 0);
        } else {
            mLlInput.setVisibility(View.GONE);
            mLlTittle.setVisibility(View.VISIBLE);
        }
        mDiscountRechargeMoneyAdapter.setNewData(mList);
        mReminderAdapter.setNewData(mDesc);
        mTvTotalPrice.setText("¥" + mList.get(0).getPrice());
        token = mList.get(0).getToken();
        price = mList.get(0).getPrice();
        mEtRechargeMoney.setText(price);
        // The "more" section is hidden only when isHide is exactly "1"; a null or any other value
        // shows it.
        if (TextUtils.equals("1", mMore.getIsHide())) {
            mLlMore.setVisibility(View.GONE);
        } else {
            mLlMore.setVisibility(View.VISIBLE);
        }
        // The same URL is read again in onClick when the image is tapped, which saves the picture.
        mReplace = mMore.getImgUrl();
        GlideUtil.display(this, mReplace, mIvErweima);
        mTvWechatCode.setText(mMore.getWeChat());
        mTvMsg.setText(mMore.getMessage());
    }

    /**
     * Type 9001 closes the loading dialog if it is open and shows a toast; type 9002 records an
     * analytics event and finishes the screen. Other types are ignored. Because this activity is
     * registered, the 9002 event that zfbPayHandler posts after an Alipay success also arrives
     * here.
     */
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessageType()) {
            case 9001:
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtil.getInstance().showShortToast(this, "微信支付失败");
                break;
            case  9002:
                MobclickAgent.onEvent(this, "MY_CHONGZHI_SUCCESS");
                finish();
                break;
        }
    }

    /**
     * The two back buttons and the two record links each share one action.
     */
    @OnClick({R.id.iv_back, R.id.iv_back2, R.id.bt_recharge, R.id.tv_record, R.id.tv_record2, R.id.rl_copy, R.id.iv_erweima})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back2:
                finish();
                break;
            case R.id.tv_record:
            case R.id.tv_record2:
                startActivity(new Intent(this, RechargeRecordActivity.class));
                break;
            case R.id.rl_copy:
                // mMore is set only by setData, so this copy depends on the options having loaded.
                TextViewUtil.copy(this, mMore.getWeChat());
                break;
            case R.id.iv_erweima:
                mReplace = mMore.getImgUrl();
                // Glide decodes the image as a Bitmap and, once it is ready, hands it to
                // BitmapUtil.saveBitmap on the callback.
                Glide.with(this)
                        .load(mReplace)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                BitmapUtil.saveBitmap(resource, ChongActivity.this);
                            }
                        });
                break;
            // price is a string from the EditText or from a tile, and an empty field clears it.
            // Only values that parse to more than 0 proceed, for example "0" or "-5" are rejected.
            // Text that does not parse as a number is rejected the same way.
            case R.id.bt_recharge:
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.getInstance().showShortToast(this, "请输入或选择充值金额");
                } else if (parsePrice(price) <= 0) {
                    ToastUtil.getInstance().showShortToast(this, "充值金额必须大于0");
                } else {
                    MobclickAgent.onEvent(getApplicationContext(), "N_CHONGZHI");
                    recharge(price);
                }
                break;
        }
    }

    /**
     * Returns the parsed value, or 0 when the text is not a number, so the caller's "<= 0" check
     * also covers unparsable input. For example, "12.5" gives 12.5 and "abc" gives 0.
     */
    private static double parsePrice(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 1 selects Alipay and 2 selects WeChat. It is reset to 1 each time the popup opens, and the
     * submit button reads it when tapped.
     */
    private int fastPayType;

    /**
     * Hides the keyboard, then opens a bottom popup showing the amount with two payment tiles, and
     * dims the window while the popup is visible. The popup does not receive the prices argument;
     * the order requests read the price field instead.
     */
    private void recharge(final String prices) {
        // 隐藏虚拟键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtRechargeMoney.getWindowToken(), 0);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pay_popwindow, null);
        contentView.setFocusable(true);
        TextView tv_submit = (TextView) contentView.findViewById(R.id.tv_submit);
        TextView txtWillPay = (TextView) contentView.findViewById(R.id.txt_will_pay);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading dialog stays open until a failure branch, zfbPayHandler or a 9001
                // event dismisses it.
                progressDialog.show();
                if (fastPayType == 1) {
                    reqAliPayCode();

                } else if (fastPayType == 2) {
                    GetToken();
                }
            }
        });
        // For example, a price of "50" is shown as "50元".
        txtWillPay.setText(prices + "元");

        final LinearLayout llyFastType = (LinearLayout) contentView.findViewById(R.id.lly_fast_type);
        final RelativeLayout rl_01 = (RelativeLayout) contentView.findViewById(R.id.rl_01);
        final RelativeLayout rl_02 = (RelativeLayout) contentView.findViewById(R.id.rl_02);
        // The popup opens with Alipay preselected and its tile highlighted, matching fastPayType.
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
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // With a background drawable set, a touch outside the popup dismisses it, and dismissal
        // runs the listener below.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This restores full opacity, undoing the 0.6 dimming applied just before the
                // popup is shown.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        // The popup is anchored at the bottom of R.id.main and shifted up by the height of the
        // virtual keys, so those keys do not cover it.
        popupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM, 0, -UIUtil.getVirtuakeyHight(this));

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Every edit copies the text into price and the total; for example, typing "30" gives price
     * "30" and "¥30". Clearing the field reselects the first tile, shows "¥0" and blanks both
     * token and price, so the recharge button then rejects the empty amount.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        price = editable.toString();
        mTvTotalPrice.setText("¥" + price);
        if (editable.length() == 0) {
            mDiscountRechargeMoneyAdapter.setClickPos(0);
            mDiscountRechargeMoneyAdapter.notifyDataSetChanged();
            mTvTotalPrice.setText("¥0");
            token = "";
            price = "";
        }
    }

    /**
     * Takes the WeChat path. It posts money, type "1" and token to WECHAT_FAST_ORDER. On a "200"
     * code, the reply's fields go into resultunifiedorder and then to genPayReq. Failure paths
     * dismiss the loading dialog; the success path leaves it open.
     */
    public void GetToken() {

        PayBlock.getInstance().initWechatPay("YOUR_WECHAT_APP_ID");

        WxpayUtil.init(this);
        Map<String, String> map = new HashMap<>();
        //一:用户id
        CommonConstant.getUserID(this);
        map.put("money", "" + price);
        map.put("type", "1");
        map.put("token", token);

        Logger.d(map);
        VolleyUtil.post(Config.WECHAT_FAST_ORDER).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                Logger.d(response);
                try {
                    JSONObject objc = new JSONObject(response);
                    // getString returns the code as text whether the server sends it as a number
                    // or a string, so comparing with "200" works in both cases.
                    if (objc.getString("code").equals("200")) {
                        //获取服务器请求信息
                        JSONObject data = objc.getJSONObject("data");
                        String nonce_str = data.optString("noncestr");
                        String sign = data.optString("sign");
                        String prepay_id = data.optString("prepayid");
                        data.optString("access_token");
                        // The server's noncestr and prepayid are stored under the keys nonce_str
                        // and prepay_id. genPayReq reads them back by exactly these names.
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
                        AppCommon.showDialog(objc.getString("msg"), ChongActivity.this);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(ChongActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(ChongActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }
        }).build().addParamList(map).start();
    }




    /**
     * Copies the stored order fields one by one into a PayReq and sends it at once. It therefore
     * relies on GetToken having just filled resultunifiedorder.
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

    /**
     * Takes the Alipay path. It posts total_amount, token and type "1". On a "200" code, the
     * "data" string is handed to PayTask.pay as the order info. pay blocks until the user
     * finishes, so it runs on a new thread and sends its result to zfbPayHandler.
     */
    private void reqAliPayCode() {
        VolleyUtil.post(Config.ACTION_CREATEORDER_creatOrderFast).setCallBack(new CallBack() {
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
                                PayTask alipay = new PayTask(ChongActivity.this);

                                String result = alipay.pay(sign);

                                // The message carries the result string to zfbPayHandler, which
                                // runs back on the main thread where the UI can be touched.
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                zfbPayHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        AppCommon.showDialog(objc.getString("msg"), ChongActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(ChongActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFaild(VolleyError error) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(ChongActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }
        }).build()
                .addParam("total_amount", price)
                .addParam("token", token)
                .addParam("type", "1")
                .start();
    }
    @SuppressLint("HandlerLeak")
    private Handler zfbPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The dialog is closed before the result is read, so it goes away whatever the
                    // status turns out to be.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MobclickAgent.onEvent(getApplicationContext(), "N_CHONGZHI_SUCCESS");
                        Toast.makeText(ChongActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // The event posted here also reaches receiveMessageEvent in this activity,
                        // which finishes the screen as well.
                        EventBus.getDefault().post(new MessageEvent(9002));
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(ChongActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(ChongActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                case SDK_CHONG_FLAG: {
                    boolean isSucceed = (Boolean) msg.obj;
                    break;
                }
                default:
                    break;
            }

        }
    };
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Log.e("aaa", "onScrollChange: " + scrollY);
        if (scrollY > 420) {
            mLlTittle.setVisibility(View.VISIBLE);
            StatusBarUtil.setColor(this, Color.parseColor("#ffffff"), 0);
        } else {
            mLlTittle.setVisibility(View.GONE);
            StatusBarUtil.setColor(this, Color.parseColor("#ff602a"), 0);
        }
    }

}
