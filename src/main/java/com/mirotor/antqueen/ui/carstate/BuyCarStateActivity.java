/*
 * Shows an order-and-payment screen for a vehicle status report on the plate passed in the launch
 * Intent, and takes payment from the account balance, Alipay or WeChat Pay. onCreate calls
 * searchBrandId, which posts plate, member_type and any couponToken to the price endpoint, then
 * fills in prices and balance and picks a default payment method. The coupon picker and the
 * membership sheet both rerun that query. The two confirm buttons branch on userPayType and
 * fastPayType: balance payment goes straight to PayResult, Alipay returns through zfbPayhandle,
 * and WeChat returns through receiveMessageEvent, which then call PayResult and successDialog.
 */
package com.mirotor.antqueen.ui.carstate;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog;
import com.mirotor.antqueen.ui.common.dialog.SelectPromptDialog;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.personal.SeclectCouponActvity;
import com.mirotor.antqueen.ui.record.CarStateDetailActivity;
import com.mirotor.antqueen.util.Commons;
import com.mirotor.antqueen.view.MyEditTexts;
import com.mirotor.antqueen.wx.PayBlock;
import com.mirotor.antqueen.wx.WxpayUtil;
import com.mirotor.antqueen.zfb.PayResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下单支付
 */

public class BuyCarStateActivity extends Activity implements View.OnClickListener {
    /**
     * Bottom sheet built by showAlert. onClick dismisses it, so the three ids handled there only
     * get clicks while the sheet exists.
     */
    private AlertDialog dlg;

    @BindView(R.id.img_arrow_back)
    ImageView imgArrowBack;

    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;

    /**
     * Receives entry 1 of result_header from the price reply.
     */
    @BindView(R.id.txt_inquiry_vin_name)
    MyEditTexts txtEvaluationVin;

    /**
     * Shows entry 0 of result_content, or the no-privilege text after the user declines membership
     * in the sheet.
     */
    @BindView(R.id.txt_inquiry_coupon)
    TextView tvEvaluationCoupon;

    @BindView(R.id.tv_evaluation_you_hui_money)
    TextView tv_evaluation_you_hui_money;

    /**
     * Shows the user's balance; set to "0.00" when the reply reports no balance.
     */
    @BindView(R.id.txt_inquiry_insufficient)
    TextView getTvEvaluationFinsufficient;

    @BindView(R.id.vin_back)
    TextView vin_back;

    /**
     * Shows entry 0 of result_header. It is hidden together with the payment section when
     * isShowPrice decides prices are not shown.
     */
    @BindView(R.id.txt_inquiry_brand_money)
    TextView txt_inquiry_brand_money;

    @BindView(R.id.txt_inquiry_brand_name)
    TextView txtEvaluationBrandName;

    //有钱
    @BindView(R.id.relt_have_qian)
    RelativeLayout relt_have_qian;

    @BindView(R.id.llt_inquiry_paytype)
    LinearLayout llt_inquiry_paytype;

    @BindView(R.id.liner_agree_mayi)
    LinearLayout liner_agree_mayi;

    /**
     * Recharge link, made visible only when the balance is zero or below the amount due.
     */
    @BindView(R.id.txt_inquiry_chong)
    TextView txtInquiryChong;

    /**
     * Balance choice; hidden when the balance cannot cover the order.
     */
    @BindView(R.id.yu_cb_inquiry)
    CheckBox cbYue;

    @BindView(R.id.yu_inquiry)
    FrameLayout yu_inquiry;

    @BindView(R.id.cb_inquiry_zfb)
    CheckBox cbZhiFuBao;

    @BindView(R.id.fl_inquiry_zfb)
    FrameLayout flInquiryZfb;

    @BindView(R.id.cb_inquiry_wechat)
    CheckBox cbWeChat;

    @BindView(R.id.fl_inquiry_wechat)
    FrameLayout flInquiryWechat;

    /**
     * Shows pay_money, the same value userWillPay is parsed from.
     */
    @BindView(R.id.baogaofei)
    TextView tvBaoGaoPice;

    @BindView(R.id.btn_confirm_buy)
    Button rlZhifu;

    @BindView(R.id.cb_inquiry_agreement)
    CheckBox cbAgreement;

    @BindView(R.id.txt_inquiry_agreement)
    TextView tvAge;

    @BindView(R.id.rll_mayi_coupon)
    RelativeLayout rll_mayi_coupon;

    /**
     * Opens the coupon picker with request code 1, which onActivityResult handles. It passes
     * offer_price from the last price reply (null before the first reply arrives), type "4", the
     * current member_type as text and the coupon token already held.
     */
    @OnClick(R.id.txt_inquiry_brand_name_coupon)
    public void txt_inquiry_brand_name_coupon(View v) {
        Intent intent = new Intent(this, SeclectCouponActvity.class);
        MobclickAgent.onEvent(this, "SELECT_COUPON_TYPE_CAR_TEST");
        intent.putExtra("brand_price", getPay_money);
        intent.putExtra("type", "4");
        intent.putExtra("member_type", "" + member_type);
        intent.putExtra("coupon_token", couponToken);
        intent.putExtra("brand_id", "");
        startActivityForResult(intent, 1);
    }

    @BindView(R.id.tv_buy_evlauation_name)
    TextView tv_buy_evlauation_name;

    @BindView(R.id.txt_inquiry_brand_name_coupon)
    TextView txt_inquiry_brand_name_coupon;

    /**
     * view_buy_default and relat_father_view are shown only when getUserParent returns "0";
     * otherwise isShowPrice hides both.
     */
    @BindView(R.id.view_buy_default)
    LinearLayout view_buy_default;

    @BindView(R.id.relat_father_view)
    RelativeLayout relat_father_view;

    /**
     * Confirm control used in place of rlZhifu when isShowPrice hides the default section.
     */
    @BindView(R.id.btn_confirm_buy_child)
    RelativeLayout btn_confirm_buy_child;

    /**
     * If the price reply gave no dealer URL (empty, or still null before any reply), opens the
     * membership sheet. Otherwise opens that URL in WebActivity with type 1.
     */
    @OnClick(R.id.rll_mayi_coupon)
    public void rll_mayi_coupon(View view) {
        if (StringUtils.isEmpty(is_new_cardealer)) {
            showAlert();
        } else {
            MobclickAgent.onEvent(this, "SELECT_CAR_SHOP_TYPE");
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("title", "认证享受8折查维保");
            intent.putExtra("url", is_new_cardealer);
            startActivity(intent);
        }
    }

    /**
     * Opens the top-up screen. The balance text on this screen changes only when searchBrandId
     * runs again.
     */
    @OnClick(R.id.txt_inquiry_chong)
    public void GoToChongOnClick(View v) {
        Intent intent = new Intent(this, RechargeActivity.class);
        startActivity(intent);
    }

    /**
     * Bound to the balance frame: selects cbYue and sets userPayType 1. fastPayType is left
     * unchanged, since it is read only when userPayType is 2. Clicking a box that is already
     * checked does nothing, so the three boxes behave as one radio group.
     */
    @OnClick(R.id.yu_inquiry)
    public void payZFBOnClick(View v) {
        if (!cbYue.isChecked()) {
            cbWeChat.setChecked(false);
            cbYue.setChecked(true);
            cbZhiFuBao.setChecked(false);
            userPayType = 1;
        }
    }

    /**
     * Bound to the Alipay frame: selects cbZhiFuBao and sets userPayType 2 with fastPayType 1.
     */
    @OnClick(R.id.fl_inquiry_zfb)
    public void payYuOnClick(View v) {
        if (!cbZhiFuBao.isChecked()) {
            cbZhiFuBao.setChecked(true);
            cbWeChat.setChecked(false);
            cbYue.setChecked(false);
            userPayType = 2;
            fastPayType = 1;
        }
    }

    /**
     * Selects WeChat: userPayType 2 with fastPayType 2.
     */
    @OnClick(R.id.fl_inquiry_wechat)
    public void payWechatOnClick(View v) {
        if (!cbWeChat.isChecked()) {
            cbYue.setChecked(false);
            cbZhiFuBao.setChecked(false);
            cbWeChat.setChecked(true);
            userPayType = 2;
            fastPayType = 2;
        }
    }

    /**
     * Created in onCreate. The confirm buttons show it, and the reply and result paths below
     * dismiss it.
     */
    LoadingDialog loadingDialog;
    /**
     * Amount due, parsed from pay_money. It is sent as the order amount in both third-party order
     * requests.
     */
    private float userWillPay;
    private int userPayType = 1; //1余额支付 2快捷支付
    private int fastPayType = 0;  //快捷支付 支持格式 0默认（不使用） 1支付宝 2微信
    private float userMoneyCount;
    private int member_vip;
    /**
     * offer_price from the last price reply, passed to the coupon picker.
     */
    private String getPay_money;
    /**
     * dealer_url from the last price reply. rll_mayi_coupon checks whether it is empty to choose
     * between the sheet and the web page.
     */
    private String is_new_cardealer;
    /**
     * Coupon returned by the coupon screen. Empty or null means none, and PayResult sends it only
     * when non-empty.
     */
    private String couponToken;
    /**
     * Text for the first option of the membership sheet.
     */
    private String car_info_discount_price_msg;
    private boolean isVip;
    private String tag;
    /**
     * Time of the last accepted confirm click, shared by both confirm buttons. It starts at zero,
     * so the first click always passes.
     */
    long firstClickTime;

    /**
     * Starts payment for the default layout. A click within 2000 ms of the last accepted one only
     * shows a toast: a click accepted at 10000 ms blocks one at 11500 ms (a difference of 1500)
     * but not one at 12100 ms. A click refused by the agreement check still resets the timer.
     */
    @OnClick(R.id.btn_confirm_buy)
    public void btn_zhifu(View view) {
        if (System.currentTimeMillis() - firstClickTime < 2000) {
            Toast.makeText(getApplicationContext(), "正在提交，请稍后", Toast.LENGTH_SHORT).show();
        } else {
            firstClickTime = System.currentTimeMillis();
            // The agreement box must be checked before any payment request is made.
            if (!cbAgreement.isChecked()) {
                ToastUtil.getInstance().showShortToast(this, R.string.buy_record_agreement_prompt);
            } else if (userPayType == 1) {
                loadingDialog.show();
                // Balance payment needs no third party, so the order is submitted directly.
                PayResult(Config.CAR_STATUS_BUY_1_2);
            } else if (userPayType == 2) {
                // With userPayType 2 and fastPayType 0, neither branch runs, so the click has no
                // visible effect.
                if (fastPayType == 1) {  //快捷支付宝
                    loadingDialog.show();
                    createZFBFastPay();

                } else if (fastPayType == 2) {  //微信
                    loadingDialog.show();
                    PayWeChat();
                }
            } else {
                // Reached only if userPayType is neither 1 nor 2; the handlers in this class only
                // ever set those two values.
                ToastUtil.getInstance().showShortToast(this, "请选择付款方式");
            }
        }

    }

    /**
     * Same flow as btn_zhifu, for the layout isShowPrice uses when getUserParent is not "0". It
     * reads and sets the same firstClickTime, so a click on either button blocks the other for two
     * seconds.
     */
    @OnClick(R.id.btn_confirm_buy_child)
    public void btn_confirm_buy_child(View view) {
        if (System.currentTimeMillis() - firstClickTime < 2000) {
            Toast.makeText(getApplicationContext(), "正在提交，请稍后", Toast.LENGTH_SHORT).show();
        } else {
            firstClickTime = System.currentTimeMillis();
            if (!cbAgreement.isChecked()) {
                ToastUtil.getInstance().showShortToast(this, R.string.buy_record_agreement_prompt);
            } else if (userPayType == 1) {
                loadingDialog.show();
                PayResult(Config.CAR_STATUS_BUY_1_2);
            } else if (userPayType == 2) {
                if (fastPayType == 1) {  //快捷支付宝
                    loadingDialog.show();
                    createZFBFastPay();

                } else if (fastPayType == 2) {  //微信
                    loadingDialog.show();
                    PayWeChat();
                }
            } else {
                ToastUtil.getInstance().showShortToast(this, "请选择付款方式");
            }
        }

    }

    /**
     * Membership choice sent with every price query and order. It is 1 by default, and 0 after the
     * user declines in the sheet or when the price reply reports member_status 0.
     */
    private int member_type = 1;
    /**
     * Plate from the launch Intent, sent with every request; null if the extra was absent.
     */
    private String plate;

    /**
     * Handles the three options of the sheet built by showAlert.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Accepting membership drops the coupon and requeries prices with member_type 1.
            // Passing false keeps the existing-report prompt from appearing again.
            case R.id.tv_user_cheshang:
                member_type = 1;
                couponToken = "";
                RequestParams params = new RequestParams();
                params.put("user_token", CommonConstant.getUserToken(this));
                params.put("plate", plate);
                params.put("member_type", member_type);
                params.put("carType", "02");
                searchBrandId(params, false);
                dlg.dismiss();
                break;
            // Declining membership also drops the coupon, relabels the coupon row and requeries
            // with member_type 0.
            case R.id.tv_not_user_cheshang:
                member_type = 0;
                couponToken = "";
                tvEvaluationCoupon.setText("不使用特权");
                Log.d("BuyEvaluationActivity", "member_type=======" + member_type);
                RequestParams param = new RequestParams();
                param.put("user_token", CommonConstant.getUserToken(this));
                param.put("plate", plate);
                param.put("member_type", member_type);
                param.put("carType", "02");
                searchBrandId(param, false);
                dlg.dismiss();
                break;
            // Cancel closes the sheet without changing any state.
            case R.id.tv_cheshang_canel:
                dlg.dismiss();
                break;
        }
    }

    //弹出界面
    private void showAlert() {
        // Builds and shows a full-width bottom sheet from dialog_renzheng_car and wires its three
        // options to onClick. show() comes before setContentView because AlertDialog installs its
        // own content when first shown, which would otherwise replace the custom layout.
        dlg = new AlertDialog.Builder(this, R.style.ActionSheetDialogStyle).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View shareDialogview = LayoutInflater.from(this).inflate(R.layout.dialog_renzheng_car, null);
        window.setContentView(shareDialogview);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); // 设置窗口大小
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation); // 添加动画
        TextView tv_user_car = (TextView) window.findViewById(R.id.tv_user_cheshang);
        TextView tv_not_user_car = (TextView) window.findViewById(R.id.tv_not_user_cheshang);
        TextView tv_canel = (TextView) window.findViewById(R.id.tv_cheshang_canel);
        tv_user_car.setOnClickListener(this);
        tv_canel.setOnClickListener(this);
        tv_not_user_car.setOnClickListener(this);
        // Labels the first option with car_info_discount_price_msg from the last price reply;
        // before any reply it is null.
        tv_user_car.setText(car_info_discount_price_msg);
    }


    /**
     * Handles the coupon picker (request code 1). A null Intent leaves everything unchanged;
     * otherwise prices are requeried, with the returned coupon or without one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data == null) {
                return;
            } else {
                // A non-empty result becomes couponToken and is sent with the requery.
                if (StringUtils.isNotEmpty(data.getStringExtra("result"))) {
                    couponToken = data.getStringExtra("result");
                    RequestParams params = new RequestParams();
                    params.put("user_token", CommonConstant.getUserToken(this));
                    params.put("plate", plate);
                    params.put("member_type", member_type);
                    params.put("coupon_token", couponToken);
                    params.put("carType", "02");
                    searchBrandId(params, false);
                } else {
                    RequestParams params = new RequestParams();
                    params.put("user_token", CommonConstant.getUserToken(this));
                    params.put("plate", plate);
                    params.put("member_type", member_type);
                    params.put("carType", "02");
                    searchBrandId(params, false);
                    couponToken = "";
                }
            }
        }
    }


    /**
     * The order of these calls matters. Views are bound before any is touched, and EventBus
     * registration comes before any WeChat result can arrive. loadingDialog exists before a
     * confirm click is possible, and visibility is set before create() starts the first price
     * query.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_car_state);
        ButterKnife.bind(this);
        txtToolbarTitle.setText("下单支付");
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this);
        isShowPrice();
        create();
    }


    /**
     * Chooses which sections show, based on two stored account flags. getUserParent "0" shows the
     * default layout with rlZhifu; any other value shows btn_confirm_buy_child, and
     * getUserIsShowPrice "1" then decides whether the balance, payment-type and amount views
     * appear.
     */
    private void isShowPrice() {
        if (CommonConstant.getUserParent(this).equals("0")) {
            view_buy_default.setVisibility(View.VISIBLE);
            relat_father_view.setVisibility(View.VISIBLE);
            relt_have_qian.setVisibility(View.VISIBLE);
            llt_inquiry_paytype.setVisibility(View.VISIBLE);
            btn_confirm_buy_child.setVisibility(View.GONE);
            txt_inquiry_brand_money.setVisibility(View.VISIBLE);
        } else {
            view_buy_default.setVisibility(View.GONE);
            relat_father_view.setVisibility(View.GONE);
            btn_confirm_buy_child.setVisibility(View.VISIBLE);
            if (CommonConstant.getUserIsShowPrice(this).equals("1")) {
                relt_have_qian.setVisibility(View.VISIBLE);
                llt_inquiry_paytype.setVisibility(View.VISIBLE);
                txt_inquiry_brand_money.setVisibility(View.VISIBLE);
            } else {
                relt_have_qian.setVisibility(View.GONE);
                llt_inquiry_paytype.setVisibility(View.GONE);
                txt_inquiry_brand_money.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the plate and starts the first price query with isShow true, the only call that can
     * show the existing-report prompt.
     */
    private void create() {
        Intent intent = getIntent();
        if (intent != null) {
            //获取车牌号
            plate = intent.getStringExtra("plate");
            RequestParams params = new RequestParams();
            params.put("user_token", CommonConstant.getUserToken(this));
            params.put("plate", plate);
            params.put("member_type", member_type);
            params.put("carType", "02");
            Log.e("BuyCarStateActivity", "plate=" + plate + ", member_type=" + member_type);
            searchBrandId(params, true);
        }
    }

    /**
     * Posts params to the price endpoint. On code "200" it fills the price, VIN, coupon and
     * balance views, stores the values later requests need, and picks a default payment method;
     * isShow controls the prompt offering an existing report. A JSONException is only logged, so
     * every step after the failing read is skipped.
     */
    private void searchBrandId(RequestParams params, final boolean isShow) {
        HttpUtil.post(Config.CAR_STATUS_PRICE_1_2, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // A body that is not JSON ends in the catch below.
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    Log.d("BuyCarStateActivity", "这是查询vin吗的===" + new String(responseBody));
                    // Any other code only shows a prompt to check the plate.
                    if (jsonObject.getString("code").equals("200")) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        car_info_discount_price_msg =  object.getString("car_info_discount_price_msg");
                        getTvEvaluationFinsufficient.setText(object.getString("user_money"));
                        tvBaoGaoPice.setText(object.getString("pay_money"));
                        member_vip = object.getInt("member_type");
                        getPay_money = object.getString("offer_price");
                        // member_status 0 forces member_type to 0 for later requests; any other
                        // status leaves the value that was requested.
                        if (object.getInt("member_status") == 0) {
                            member_type = object.getInt("member_status");
                        }
                        // Entries 0, 1 and 2 of result_header fill the amount, VIN and brand-name
                        // views, by position.
                        JSONArray arrayResult_header = object.getJSONArray("result_header");
                        for (int i = 0; i < arrayResult_header.length(); i++) {
                            JSONObject header0 = arrayResult_header.getJSONObject(0);
                            JSONObject header1 = arrayResult_header.getJSONObject(1);
                            JSONObject header2 = arrayResult_header.getJSONObject(2);
                            txt_inquiry_brand_money.setText(header0.getString("value"));
                            txtEvaluationVin.setText(header1.getString("value"));
                            txtEvaluationBrandName.setText(header2.getString("value"));
                        }
                        // Entries 0 and 1 of result_content fill the coupon text and the
                        // coupon-picker row, by position.
                        JSONArray arrayResult_content = object.getJSONArray("result_content");
                        for (int i = 0; i < arrayResult_content.length(); i++) {
                            JSONObject content0 = arrayResult_content.getJSONObject(0);
                            JSONObject content1 = arrayResult_content.getJSONObject(1);
                            tvEvaluationCoupon.setText(content0.getString("value"));
                            txt_inquiry_brand_name_coupon.setText(content1.getString("value"));
                        }
                        is_new_cardealer = (object.getString("dealer_url")); //车商跳转
                        // The discount shown is car_info_original_price minus pay_money, rounded
                        // half-up to two places. For example, with 39.9 and 29.9 the float
                        // difference is about 10, rounding gives 10.00, and the label reads
                        // 已优惠¥10.00.
                        float youhui = Float.parseFloat(object.getString("car_info_original_price")) - Float.parseFloat(object.getString("pay_money"));
                        BigDecimal bigDecimal = new BigDecimal(youhui);
                        float f_2round = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        String youhuiMoney = decimalFormat.format(f_2round);
                        tv_evaluation_you_hui_money.setText("已优惠\u00a5" + youhuiMoney);
                        // repeat_order is read from the top level of the reply, not from data; its
                        // car_token opens the existing report.
                        JSONObject objectRepeat_order = jsonObject.getJSONObject("repeat_order");
                        final String car_token = objectRepeat_order.getString("car_token");
                        Log.e("BuyCarStateActivity", "isShow:" + isShow);
                        // Shown only for the first query: doconfirm opens CarStateDetailActivity
                        // with car_token, and doCancel only closes the prompt.
                        if (isShow) {
                            selectPromptDialog = new SelectPromptDialog(BuyCarStateActivity.this);
                            selectPromptDialog.setDialogView("提示", "该车牌号已出车辆状态报告，是否查看报告？",
                                    "查看报告", "继续下单");
                            selectPromptDialog.setConfirmListener(new SelectPromptDialog.OnPromptClickListener() {
                                @Override
                                public void doconfirm() {
                                    selectPromptDialog.dismiss();
                                    Intent intent = new Intent(BuyCarStateActivity.this, CarStateDetailActivity.class);
                                    intent.putExtra("token", car_token);
                                    startActivity(intent);
                                }

                                @Override
                                public void doCancel() {
                                    selectPromptDialog.dismiss();
                                }
                            });
                            selectPromptDialog.show();
                        }
                        // userWillPay is the amount both third-party order requests use.
                        userWillPay = Float.parseFloat(object.getString("pay_money"));
                        Log.e("BuyCarStateActivity", "userWillPay:" + userWillPay);
                        // The balance strings "0", "0.0" and "0.00" all count as no balance; any
                        // other value is compared as a number.
                        if (!object.getString("user_money").equals("0.0") && !object.getString("user_money").equals("0.00") && !object.getString("user_money").equals("0")) {  //余额
                            // Balance below the amount due, for example 5.00 against 29.90: the
                            // balance choice is hidden, the recharge link is shown, and Alipay is
                            // preselected (userPayType 2, fastPayType 1).
                            if (Float.parseFloat(object.getString("user_money")) < userWillPay) {  //余额不够，调用第三方支付
                                txtInquiryChong.setVisibility(View.VISIBLE);
                                cbYue.setVisibility(View.GONE);
                                cbZhiFuBao.setChecked(true);
                                cbWeChat.setChecked(false);
                                cbYue.setChecked(false);
                                getTvEvaluationFinsufficient.setText(object.getString("user_money"));
                                userPayType = 2;
                                fastPayType = 1;
                            } else {
                                cbYue.setVisibility(View.VISIBLE);
                                txtInquiryChong.setVisibility(View.GONE);
                                cbYue.setChecked(true);
                                cbWeChat.setChecked(false);
                                cbZhiFuBao.setChecked(false);
                                userPayType = 1;
                            }
                        } else {
                            cbYue.setVisibility(View.GONE);
                            txtInquiryChong.setVisibility(View.VISIBLE);
                            cbZhiFuBao.setChecked(true);
                            cbWeChat.setChecked(false);
                            cbYue.setChecked(false);
                            getTvEvaluationFinsufficient.setText("0.00");
                            userPayType = 2;
                            fastPayType = 1;
                            Log.d("BuyCarStateActivity", "这个方法快======" + fastPayType);
                        }
                    } else {
                        ToastUtil.getInstance().showShortToast(BuyCarStateActivity.this, "请核对车牌号");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Only shows a toast; the views keep whatever the last successful reply set.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ToastUtil.getInstance().showShortToast(BuyCarStateActivity.this, "网络错误,请重试");
            }
        });
    }

    /**
     * Submits the order for plate to url with the current membership and coupon. Code "200" shows
     * successDialog; any other code shows the server's msg. It runs directly for balance payment,
     * and again after a confirmed Alipay or WeChat payment.
     */
    private void PayResult(String url) {
        RequestParams params = new RequestParams();
        params.put("user_token", CommonConstant.getUserToken(this));
        params.put("plate", plate);
        params.put("carType", "02");
        params.put("member_type", member_type);
        // The coupon key is left out entirely when no coupon is held.
        if (StringUtils.isNotEmpty(couponToken)) {
            params.put("coupon_token", couponToken);
        }
        Log.e("BuyCarStateActivity", "传递的参数====" + "plate=" + plate + ", member_type=" + member_type);
        HttpUtil.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.e("BuyCarStateActivity", "支付的结果====" + new String(responseBody));
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    if (jsonObject.getString("code").equals("200")) {
                        successDialog("");
                        loadingDialog.dismiss();
                    } else {
                        loadingDialog.dismiss();
                        ToastUtil.getInstance().showShortToast(BuyCarStateActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    loadingDialog.dismiss();
                    ToastUtil.getInstance().showShortToast(BuyCarStateActivity.this, "网络错误");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                loadingDialog.dismiss();
                ToastUtil.getInstance().showShortToast(BuyCarStateActivity.this, "网络错误");
            }
        });
    }

    private String createOrderToken() {
        String userId = CommonConstant.getUserID(this);
        String userKey = CommonConstant.getUserKey(this);
        Calendar cal = Calendar.getInstance();
        int y = cal.get(Calendar.YEAR);
        String token = Commons.string2MD5(userKey + y + userId);
        return token;
    }

    /**
     * Asks the server for a signed Alipay order for userWillPay, then passes the signed string to
     * PayTask on a new thread. The result reaches zfbPayhandle on the main thread. A non-200 code
     * or bad JSON ends with the loading dialog dismissed and a message shown.
     */
    public void createZFBFastPay() {
        VolleyUtil.post(Config.ACTION_CREATEORDER_creatOrderFast).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject objc = new JSONObject(response);
                    if (objc.getString("code").equals("200")) {
                        final String sign = objc.getString("data");
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // pay blocks until the Alipay flow returns its result string.
                                PayTask alipay = new PayTask(BuyCarStateActivity.this);
                                String result = alipay.pay(sign);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                // Posting to the Handler moves the result back to the main thread,
                                // where views and dialogs may be touched.
                                zfbPayhandle.sendMessage(msg);
                            }
                        };
                        // 在子线程中调用支付
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        AppCommon.showDialog(objc.getString("msg"), BuyCarStateActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtil.getInstance().showShortToast(BuyCarStateActivity.this, "支付失败");
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                // Volley failure ends the attempt; the user can confirm again once the two-second
                // guard has passed.
                loadingDialog.dismiss();
                ToastUtil.getInstance().showShortToast(BuyCarStateActivity.this, "网络异常");
            }
        }).build().addParam("user_id", CommonConstant.getUserID(this)).
                addParam("total_amount", "" + userWillPay).addParam("type", "0").start();
    }

    /**
     * The what code used for Alipay results posted to zfbPayhandle.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Created while the activity is being constructed on the main thread, so it dispatches
     * messages on the main looper.
     */
    private Handler zfbPayhandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult here is the Alipay result parser, not the order method of the same
                    // name.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" means success. The success dialog is shown at once, and
                    // PayResult submits the order 3000 ms later; its own success reply then
                    // replaces the dialog.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.getInstance().showShortToast(BuyCarStateActivity.this, "支付成功");
                        successDialog("23:00");
                        loadingDialog.dismiss();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PayResult(Config.CAR_STATUS_BUY_1_2);
                            }
                        }, 3000);
                    } else {
                        // "8000"：支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // A pending status only shows a toast and leaves the loading dialog
                            // up.
                            ToastUtil.getInstance().showShortToast(BuyCarStateActivity.this, "支付结果确认中");
                        } else {
                            // 其他值视为支付失败
                            ToastUtil.getInstance().showShortToast(BuyCarStateActivity.this, "支付失败");
                            loadingDialog.dismiss();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Fields from the WeChat order reply, stored by PayWeChat and read by genPayReq.
     */
    Map<String, String> resultunifiedorder;

    /**
     * Initializes the WeChat pay helpers, asks the server for a prepaid order for userWillPay, and
     * on code "200" builds and sends the PayReq. The outcome arrives later as a MessageEvent in
     * receiveMessageEvent, not as a return value.
     */
    public void PayWeChat() {
        PayBlock.getInstance().initWechatPay("YOUR_WECHAT_APP_ID");
        WxpayUtil.init(this);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", CommonConstant.getUserID(this));
        map.put("money", "" + userWillPay);
        map.put("type", "0");
        VolleyUtil.post(Config.WECHAT_FAST_ORDER).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject objc = new JSONObject(response);
                    if (objc.getString("code").equals("200")) {
                        JSONObject data = objc.getJSONObject("data");
                        // optString returns an empty string for a missing key, so a partial reply
                        // still builds a request instead of throwing.
                        String nonce_str = data.optString("noncestr");
                        String sign = data.optString("sign");
                        String prepay_id = data.optString("prepayid");
                        data.optString("access_token");
                        // Keys are renamed here (noncestr to nonce_str, prepayid to prepay_id),
                        // and genPayReq reads the new names.
                        resultunifiedorder = new HashMap<>();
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
                        AppCommon.showDialog(objc.getString("msg"), BuyCarStateActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtil.getInstance().showShortToast(BuyCarStateActivity.this, "支付失败");
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                loadingDialog.dismiss();
                ToastUtil.getInstance().showShortToast(BuyCarStateActivity.this, "网络异常");
            }
        }).build().addParamList(map).start();
    }


    PayReq req;

    /**
     * 生成用于调起微信支付的请求参数
     */
    private void genPayReq() {
        // Copies the stored order fields into the PayReq the WeChat SDK expects;
        // resultunifiedorder must already be filled.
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
     * Passes req to WxpayUtil, which PayWeChat has already initialized.
     */
    private void sendPayReq() {
        WxpayUtil.weixinPay(req);
    }


    /**
     * Receives payment outcomes over EventBus while registered, between onCreate and onDestroy.
     * 9000 submits the order and shows the success dialog, 9001 reports failure, and 502 only
     * dismisses the loading dialog; other types are ignored.
     */
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessageType()) {
            case 9000:
                ToastUtil.getInstance().showShortToast(this, "微信支付成功");
                // PayResult answers asynchronously, and on success replaces the dialog shown on
                // the next line with its own.
                PayResult(Config.CAR_STATUS_BUY_1_2);
                successDialog("23:00");
                loadingDialog.dismiss();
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

    /**
     * The dialog currently shown, if any; replaced by each successDialog call and dismissed in
     * onDestroy.
     */
    CommitSuccessDialog successDialog;
    private SelectPromptDialog selectPromptDialog;

    /**
     * Shows a CommitSuccessDialog built with exp. Any earlier one is dismissed first, so the order
     * reply and the payment callbacks never leave two dialogs stacked.
     */
    private void successDialog(String exp) {
        // A payment or order answered after the user has left this screen shows nothing: its
        // window is gone.
        if (isFinishing()) {
            return;
        }
        if (null != successDialog) {
            successDialog.dismiss();
        }
        successDialog = new CommitSuccessDialog(this, exp);
        successDialog.setBtnClickListener(new CommitSuccessDialog.OnBtnClickListener() {

            // Both navigation choices return to NewHomeActivity with different message codes;
            // CLEAR_TOP removes any activities above an existing instance of it.
            @Override
            public void showRecord() {
                successDialog.dismiss();
                Intent intent = new Intent(BuyCarStateActivity.this, NewHomeActivity.class);
                intent.putExtra("message", 817);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void continueInquiry() {
                // Closes only this screen, and the dialog goes with it.
                finish();
            }

            @Override
            public void gotoCarSource() {
                successDialog.dismiss();
                Intent intent = new Intent(BuyCarStateActivity.this, NewHomeActivity.class);
                intent.putExtra("message", 808);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        successDialog.show();
        successDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Consumes back-key events whose repeat count is 0, so a single back press cannot
                // close the dialog and the user must pick one of its actions.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    return true;
                } else
                    return false;
            }
        });
    }

    @OnClick(R.id.img_arrow_back)
    public void arrowBackOnClick(View view) {
        finish();
    }

    /**
     * Opens the agreement page in WebActivity with type 20.
     */
    @OnClick(R.id.txt_inquiry_agreement)
    public void txtAgreementOnClick(View view) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("type", 20);
        intent.putExtra("titles", "示例应用软件许可及服务协议");
        intent.putExtra("url", "https://api.vendor.example/webview/deals");
        startActivity(intent);
    }

    /**
     * Dismisses any open dialogs before the window goes away, avoiding a leaked-window error, and
     * unregisters from EventBus so no later payment event reaches this instance.
     */
    @Override
    protected void onDestroy() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        if (null != successDialog) {
            successDialog.dismiss();
        }
        if (null != selectPromptDialog){
            selectPromptDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
