/*
 * Shows the order-and-pay screen for a VIN valuation report and places that order. onCreate binds
 * views, sets the parent/child-account visibility and calls createData, which reads the order
 * details from the launching intent and requests a price quote. searchBrandId applies each quote
 * to prices, coupon and balance, and preselects balance or Alipay payment. The pay buttons then
 * either order at once (balance, or a zero amount) or first pay through Alipay (result via
 * zfbPayhandle) or WeChat (result via a MessageEvent), after which PayResult places the order and
 * successDialog offers where to go next. Choosing a coupon or answering the dealer sheet
 * re-requests the quote with changed parameters.
 */
package com.mirotor.antqueen.ui.evaluation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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
import com.mirotor.antqueen.ui.record.QuickRecordActivity;
import com.mirotor.antqueen.util.Commons;
import com.mirotor.antqueen.view.MyEditTexts;
import com.mirotor.antqueen.wx.PayBlock;
import com.mirotor.antqueen.wx.WxpayUtil;
import com.mirotor.antqueen.zfb.PayResult;
import com.mirotor.newAntQueen.util.JsonUtils;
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
 * Implements View.OnClickListener only for the three buttons of the dealer sheet built in
 * showAlert; all other clicks arrive through the ButterKnife handlers below.
 */
public class BuyEvaluationActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.img_arrow_back)
    ImageView imgArrowBack;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.txt_inquiry_vin_name)
    MyEditTexts txtEvaluationVin;
    @BindView(R.id.txt_inquiry_coupon)
    TextView tvEvaluationCoupon;
    @BindView(R.id.tv_evaluation_you_hui_money)
    TextView tv_evaluation_you_hui_money;
    @BindView(R.id.txt_inquiry_insufficient)
    TextView getTvEvaluationFinsufficient;
    @BindView(R.id.vin_back)
    TextView vin_back;
    @BindView(R.id.txt_inquiry_brand_money)
    TextView txt_inquiry_brand_money;
    @BindView(R.id.txt_inquiry_brand_name)
    TextView txtEvaluationBrandName;
    @BindView(R.id.relt_have_qian)
    RelativeLayout relt_have_qian;
    @BindView(R.id.llt_inquiry_paytype)
    LinearLayout llt_inquiry_paytype;
    @BindView(R.id.liner_agree_mayi)
    LinearLayout liner_agree_mayi;
    @BindView(R.id.txt_inquiry_chong)
    TextView txtInquiryChong;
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
    @BindView(R.id.tv_buy_evlauation_name)
    TextView tv_buy_evlauation_name;
    @BindView(R.id.txt_inquiry_brand_name_coupon)
    TextView txt_inquiry_brand_name_coupon;
    @BindView(R.id.view_buy_default)
    LinearLayout view_buy_default;//默认展示
    @BindView(R.id.relat_father_view)
    RelativeLayout relat_father_view;//子账号隐藏的部分
    @BindView(R.id.btn_confirm_buy_child)
    RelativeLayout btn_confirm_buy_child;//子账号显示


    /**
     * vinCode through city_name are copied from the launching intent's extras in createData and
     * sent unchanged with the order in PayResult. brand_id may later be replaced by the VIN check
     * in brand_id().
     */
    String vinCode;
    String brand_id;
    String carname;
    String seriesname;
    String brandname;
    private String is_new_cardealer;
    String buy_car_date;
    String mileage;
    String trim_id;
    String city_name;
    /**
     * Starts empty, but createData overwrites it with the intent's user_token extra, which may be
     * null. When non-empty, it disables the dealer coupon row, fixes getPay_money to "4" and is
     * added as query_token to every quote and order request.
     */
    String query_token = "";

    /**
     * Sent as member_type with every quote and with the order. It starts at 1; a quote response
     * with member_status 0 lowers it to 0, and the dealer sheet sets it to 1 or 0 explicitly.
     */
    private int member_type = 1;
    /**
     * The coupon used for the order, sent as coupon_token only when non-empty. It is filled from
     * the quote's auto-picked coupon or from the coupon picker's result, and emptied by the dealer
     * sheet or by a picker result with no coupon.
     */
    private String couponToken;
    LoadingDialog loadingDialog;
    String user_id;
    String city_no;
    String status;
    //支付使用的数据
    PayReq req;
    /**
     * Filled from the WeChat prepay response in PayWeChat and read once by genPayReq. Its keys
     * must match the ones genPayReq looks up, so renaming a key on one side breaks the request.
     */
    Map<String, String> resultunifiedorder;
    /**
     * 防止重复点击
     */
    long firstClickTime;

    private boolean isVip;
    /**
     * 品牌的id
     */
    int brandid;
    /**
     * cityid, userid and trimid are parsed from string extras in createData; a missing or
     * non-numeric extra throws NumberFormatException there, before any request is sent.
     */
    int cityid;
    int userid;
    int trimid;

    /**
     * Mileage as a double for the order's mileage parameter; Double.parseDouble in createData
     * throws if the extra is missing or not a number.
     */
    double km;
    private String tag;

    CommitSuccessDialog successDialog;
    /**
     * The what value the Alipay worker thread sets on its Message, so that zfbPayhandle can
     * recognise the payment result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * 弹框
     */
    private SelectPromptDialog selectPromptDialog;
    /**
     * Server text from the last successful quote, used as the label of the dealer option in
     * showAlert; it is null until the first quote succeeds.
     */
    private String valuation_discount_price_msg;
    /**
     * Passed to the coupon picker as brand_price: the quote's offer_price, or the fixed "4" when a
     * query_token is present.
     */
    private String getPay_money;

    /**
     * userPayType 1 means balance payment and 2 means quick pay; for quick pay, fastPayType then
     * picks 1 for Alipay or 2 for WeChat.
     */
    private int userPayType = 1; //判断使用的那种类型支付方式
    private int fastPayType = 0;

    /**
     * 用户账户余额
     */
    private float userMoneyCount;
    /**
     * 用户需要支付的金额
     */
    private float userWillPay;

    /**
     * Bottom sheet built by showAlert; onClick dismisses it, so those clicks depend on showAlert
     * having run first.
     */
    private AlertDialog dlg;

    /**
     * 根据父/子账号显示价格与支付区域
     */
    private void isShowPrice() {
        // A parent flag of "0" means a parent account, which sees the full price and payment area
        // and the normal pay button. Any other value is handled as a child account: it gets the
        // child pay button instead, and sees prices and pay types only when the show-price flag is
        // "1".
        if (CommonConstant.getUserParent(BuyEvaluationActivity.this).equals("0")) { //等于零代表是父节点,等于一就是子账号节点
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
            if (CommonConstant.getUserIsShowPrice(BuyEvaluationActivity.this).equals("1")) { //1:显示价格  0 不显示价格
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_evaluation);
        // Must run before any bound field is touched; txtToolbarTitle and every view used by
        // isShowPrice and createData are null until then.
        ButterKnife.bind(this);
        txtToolbarTitle.setText("下单支付");

        /**
         * 显示是否有价格
         */
        isShowPrice();
        // Registers for MessageEvent so that WeChat payment results reach receiveMessageEvent;
        // this is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Created before createData, because the request callbacks and pay handlers call
        // loadingDialog.show or dismiss, several of them without a null check.
        loadingDialog = new LoadingDialog(this);
        createData();
    }

    /**
     * Asks the VIN check endpoint for the brand of the vinCode field and, on code 200, overwrites
     * brand_id with brand.id. It runs alongside the first quote, so until it answers brand_id
     * holds the intent's value; a failure or a parse error leaves it unchanged.
     */
    private void brand_id(String vin) {
        //查询VIN 获取对应品牌ID
        RequestParams params = new RequestParams();
        params.put("user_id", CommonConstant.getUserID(BuyEvaluationActivity.this));
        params.put("is_auto_coupon", 1);
        params.put("vin", vinCode);
        params.put("is_text", 1);
        HttpUtil.post(Config.CHECK_VIN_TEST_NEW, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    Log.d("BuyEvaluationActivity", "估价为了获取brand_id=================" + new String(responseBody));
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    if (jsonObject.getInt("code") == 200) {
                        JSONObject object = jsonObject.getJSONObject("brand");
                        brand_id = object.getString("id");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the coupon picker launched in txt_inquiry_brand_name_coupon. A null
        // data, as when the picker returns without setting a result, changes nothing.
        if (requestCode == 1 && data != null) {
            if (StringUtils.isNotEmpty(data.getStringExtra("result"))) {
                // A non-empty result is the chosen coupon token. The quote is re-requested with
                // is_auto_coupon 0 so the server prices with this coupon rather than picking its
                // own, and with isShow false so the repeat-order prompt does not appear again.
                couponToken = data.getStringExtra("result");
                RequestParams params = new RequestParams();
                params.put("user_token", CommonConstant.getUserToken(BuyEvaluationActivity.this));
                params.put("is_auto_coupon", 0);
                params.put("vin", vinCode);
                params.put("member_type", member_type);
                params.put("coupon_token", couponToken);
                if (StringUtils.isNotEmpty(query_token)) {
                    params.put("query_token", query_token);
                }
                searchBrandId(params, false);
            } else {
                //不选择优惠券
                RequestParams params = new RequestParams();
                params.put("user_token", CommonConstant.getUserToken(BuyEvaluationActivity.this));
                params.put("is_auto_coupon", 0);
                params.put("vin", vinCode);
                params.put("member_type", member_type);
                params.put("coupon_token", "3");
                if (StringUtils.isNotEmpty(query_token)) {
                    params.put("query_token", query_token);
                }
                searchBrandId(params, false);
                couponToken = "";
            }

        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Opens the coupon picker with the current brand, price, member type and selected coupon; the
     * answer comes back through onActivityResult with request code 1.
     */
    @OnClick(R.id.txt_inquiry_brand_name_coupon)
    public void txt_inquiry_brand_name_coupon(View view) {
        //选择优惠劵时的点击事件
        MobclickAgent.onEvent(BuyEvaluationActivity.this, "SELECT_COUPON_TYPE_GUJIA");
        Intent intent = new Intent(BuyEvaluationActivity.this, SeclectCouponActvity.class);
        intent.putExtra("brand_id", brand_id);
        intent.putExtra("brand_price", getPay_money);
        intent.putExtra("type", "3");
        intent.putExtra("member_type", "" + member_type);
        intent.putExtra("coupon_token", couponToken);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.rll_mayi_coupon)
    public void rll_mayi_coupon(View view) {
        // is_new_cardealer holds the quote's dealer_url. While it is null or empty, as it is
        // before the first quote returns, the dealer sheet is shown instead of the web page.
        if (StringUtils.isEmpty(is_new_cardealer)) {
            showAlert();
        } else { //有url的情況
            MobclickAgent.onEvent(BuyEvaluationActivity.this, "SELECT_CAR_SHOP_TYPE");
            Intent intent = new Intent(BuyEvaluationActivity.this, WebActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("title", "认证享受8折查维保");
            intent.putExtra("url", this.is_new_cardealer);
            startActivity(intent);
        }

    }

    @OnClick(R.id.txt_inquiry_chong)
    public void GoToChongOnClick(View view) {
        Intent intent = new Intent(BuyEvaluationActivity.this, RechargeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.yu_inquiry)
    public void payYuOnClick(View view) {
        // Acts only when balance is not already checked, and unchecks the other two boxes so that
        // exactly one pay method is checked. fastPayType is left as it is because it is read only
        // when userPayType is 2.
        if (!cbYue.isChecked()) {
            cbWeChat.setChecked(false);
            cbYue.setChecked(true);
            cbZhiFuBao.setChecked(false);
            userPayType = 1;
        }
    }

    @OnClick(R.id.fl_inquiry_zfb)
    public void payZFBOnClick(View view) {
        // Selecting Alipay switches to quick pay with fastPayType 1. Clicking it again while it is
        // checked does nothing, so it cannot be unchecked this way.
        if (!cbZhiFuBao.isChecked()) {
            cbZhiFuBao.setChecked(true);
            cbWeChat.setChecked(false);
            cbYue.setChecked(false);

            userPayType = 2;
            fastPayType = 1;
        }
    }

    @OnClick(R.id.fl_inquiry_wechat)
    public void payWechatOnClick(View view) {
        // Same pattern for WeChat: quick pay with fastPayType 2, and the other two boxes cleared.
        if (!cbWeChat.isChecked()) {
            cbYue.setChecked(false);
            cbZhiFuBao.setChecked(false);
            cbWeChat.setChecked(true);

            userPayType = 2;
            fastPayType = 2;
        }
    }

    /**
     * 确认支付
     * @param view
     */
    @OnClick(R.id.btn_confirm_buy)
    public void btn_zhifu(View view) {
        // Debounce on firstClickTime: a click at 10000 ms is accepted, one at 11500 ms is refused
        // with a toast because 1500 < 2000, and one at 12100 ms is accepted. The time is recorded
        // before the agreement check, so a click refused for an unchecked agreement also starts a
        // new window.
        if (System.currentTimeMillis() - firstClickTime < 2000) {
            Toast.makeText(getApplicationContext(), "正在提交，请稍后", Toast.LENGTH_SHORT).show();
        } else {
            firstClickTime = System.currentTimeMillis();

            // Nothing is ordered or paid until the agreement box is checked.
            if (!cbAgreement.isChecked()) {
                ToastUtil.getInstance().showShortToast(this, R.string.buy_record_agreement_prompt);
            } else {
                //判断使用那种方式
                if (userPayType == 1) {
                    //余额支付
                    loadingDialog.show();
                    // Balance payment has no third-party step: it goes straight to the order
                    // request, and the loading dialog stays up until that request's callback
                    // dismisses it.
                    PayResult(Config.GUJIA_XIA_DAN_URL_1_2);
                } else if (userPayType == 2) {
                    //快捷支付
                    if (fastPayType == 1) {
                        //支付宝
                        if (userWillPay != 0.00f && userWillPay != 0.0 && userWillPay != 0.000) {
                            loadingDialog.show();
                            createZFBFastPay();
                        } else {
                            //支付是0元的要快捷支付
                            loadingDialog.show();
                            // Reached when userWillPay is zero, for example when a coupon brings
                            // pay_money to "0.00"; the order is placed directly instead of opening
                            // a zero-amount payment.
                            PayResult(Config.GUJIA_XIA_DAN_URL_1_2);
                        }
                    } else if (fastPayType == 2) {
                        //微信
                        if (userWillPay != 0.00f && userWillPay != 0.0 && userWillPay != 0.000) {   //微信支付
                            loadingDialog.show();
                            PayWeChat();
                        } else {
                            //支付是0元的要快捷支付
                            loadingDialog.show();
                            PayResult(Config.GUJIA_XIA_DAN_URL_1_2);
                        }
                    }
                } else {
                    ToastUtil.getInstance().showShortToast(this, "请选择付款方式");
                }
            }

        }

    }

    /**
     * 子账号支付
     * @param view
     */
    @OnClick(R.id.btn_confirm_buy_child)
    public void btn_confirm_buy_child(View view) {
        // Same flow as btn_zhifu, for the child-account button. Both buttons share firstClickTime,
        // so a click on either one within 2000 ms of an accepted click on the other is refused.
        if (System.currentTimeMillis() - firstClickTime < 2000) {
            Toast.makeText(getApplicationContext(), "正在提交，请稍后", Toast.LENGTH_SHORT).show();
        } else {
            firstClickTime = System.currentTimeMillis();
            if (!cbAgreement.isChecked()) {
                ToastUtil.getInstance().showShortToast(this, R.string.buy_record_agreement_prompt);
            } else {
                //判断使用那种方式
                if (userPayType == 1) {
                    //余额支付
                    loadingDialog.show();
                    PayResult(Config.GUJIA_XIA_DAN_URL_1_2);
                } else if (userPayType == 2) {
                    //快捷支付
                    if (fastPayType == 1) {
                        //支付宝
                        if (userWillPay != 0.00f && userWillPay != 0.0 && userWillPay != 0.000) {
                            loadingDialog.show();
                            createZFBFastPay();
                        } else {
                            //支付是0元的要快捷支付
                            loadingDialog.show();
                            PayResult(Config.GUJIA_XIA_DAN_URL_1_2);
                        }
                    } else if (fastPayType == 2) {
                        //微信
                        if (userWillPay != 0.00f && userWillPay != 0.0 && userWillPay != 0.000) {   //微信支付
                            loadingDialog.show();
                            PayWeChat();
                        } else {
                            //支付是0元的要快捷支付
                            loadingDialog.show();
                            PayResult(Config.GUJIA_XIA_DAN_URL_1_2);
                        }
                    }
                } else {
                    ToastUtil.getInstance().showShortToast(this, "请选择付款方式");
                }
            }

        }

    }

    /**
     * Reads the order details from the launching intent, then starts two requests: the VIN brand
     * check and the first quote. That first quote is the only request made with isShow true.
     */
    private void createData() {
        Intent intent = getIntent();
        // Without an intent nothing is read or requested, so the screen keeps its layout defaults
        // and these fields stay null.
        if (intent == null) {
            return;
        }
        //获取到传过来的标签
        tag = intent.getStringExtra("tag");

        vinCode = intent.getStringExtra("vin");
        city_name = intent.getStringExtra("city");
        trim_id = intent.getStringExtra("trim_id");
        buy_car_date = intent.getStringExtra("buy_car_date");
        mileage = intent.getStringExtra("mileage");
        city_no = intent.getStringExtra("city_id");
        user_id = intent.getStringExtra("user_id");
        carname = intent.getStringExtra("car_name");
        seriesname = intent.getStringExtra("series_name");
        brandname = intent.getStringExtra("brand_name");
        brand_id = intent.getStringExtra("brand_id");
        query_token = intent.getStringExtra("user_token");
        // These parses need the trim_id, user_id, city_id and mileage extras as numeric strings;
        // otherwise the exception ends onCreate before any request is made.
        trimid = Integer.valueOf(trim_id);
        userid = Integer.valueOf(user_id);
        cityid = Integer.valueOf(city_no);
        km = Double.parseDouble(mileage);


        Log.d("BuyEvaluationActivity", "城市========" + city_name);
        Log.d("BuyEvaluationActivity", "trimid:===" + trimid);
        Log.d("BuyEvaluationActivity", "上牌时间======" + buy_car_date);
        Log.d("BuyEvaluationActivity", "公里===" + mileage);
        Log.d("BuyEvaluationActivity", "城市id================" + city_no);
        Log.d("BuyEvaluationActivity", "userid:=======" + userid);
        Log.d("BuyEvaluationActivity", "车名=======" + carname);
        Log.d("BuyEvaluationActivity", "车系=========" + seriesname);
        Log.d("BuyEvaluationActivity", "品牌名=======" + brandname);
        Log.d("BuyEvaluationActivity", "brandid:" + brandid);
        Log.d("BuyEvaluationActivity", "vin========" + vinCode);
        Log.d("BuyEvaluationActivity", "tag==============================" + tag);
        Log.d("BuyEvaluationActivity", "BuyEvaluationActivity=======================" + brand_id);

        // The dealer coupon row is clickable only when there is no query_token.
        if (StringUtils.isEmpty(query_token)) {
            rll_mayi_coupon.setEnabled(true);
        } else {
            rll_mayi_coupon.setEnabled(false);
        }

        //调用校验vin码，返回值：品牌ID
        brand_id(vinCode);
        // First quote: is_auto_coupon 1 lets the server choose a coupon, and query_token is added
        // only when it is present.
        RequestParams params = new RequestParams();
        params.put("user_token", CommonConstant.getUserToken(this));
        params.put("is_auto_coupon", 1);
        params.put("vin", vinCode);
        params.put("member_type", member_type);
        if (StringUtils.isNotEmpty(query_token)) {
            params.put("query_token", query_token);
        }
        Log.d("BuyEvaluationActivity", "传递的参数=====" + params.toString());
        searchBrandId(params, true);
    }

    /**
     * Requests a price quote and applies it to the screen. On code "200" it updates member_type,
     * couponToken, balance, price, savings, coupon labels, dealer_url and the preselected pay
     * method. Any other code shows a VIN toast, and a network failure shows a retry toast. isShow
     * true allows the repeat-order prompt.
     */
    private void searchBrandId(RequestParams params, final boolean isShow) {
        Log.e("BuyEvaluationActivity2", "参数 >>>>>>>>>>" + JsonUtils.objectToJson(params));
        HttpUtil.post(Config.BRAND_ID_1_2, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    Log.e("BuyEvaluationActivity2", "responseBody  >>>>>>>>>>" + new String(responseBody));
                    // code is compared as a string here but read with getInt in brand_id();
                    // JSONObject converts between the two forms, so either response form works in
                    // both places.
                    if (jsonObject.getString("code").equals("200")) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        // Only a member_status of 0 is copied; any other value leaves member_type
                        // as it was.
                        if (object.getInt("member_status") == 0) {
                            member_type = object.getInt("member_status");
                        }
                        // couponList is used only when it is a JSON object with a non-empty token;
                        // any other form leaves couponToken unchanged.
                        Object objectCoupon = object.get("couponList");
                        if (objectCoupon instanceof JSONObject && StringUtils.isNotEmpty(object.optJSONObject("couponList").optString("token"))) {
                            couponToken = object.optJSONObject("couponList").optString("token");
                        }
                        valuation_discount_price_msg = object.getString("valuation_discount_price_msg");

                        getTvEvaluationFinsufficient.setText(object.getString("user_money"));
                        tvBaoGaoPice.setText("¥" + object.getString("pay_money"));
                        // With a query_token, the picker's brand_price is the fixed "4"; otherwise
                        // it is the quote's offer_price.
                        if (StringUtils.isNotEmpty(query_token)) {
                            getPay_money = "4";
                        } else {
                            getPay_money = object.getString("offer_price");
                        }
                        JSONObject objectRepeat_order = object.getJSONObject("repeat_order");
                        int status = objectRepeat_order.getInt("status");
                        // Only the first quote can show the repeat-order prompt. Confirm opens the
                        // existing report through its token; cancel just closes the prompt and
                        // stays here. The local query_token hides the field of the same name
                        // inside this block.
                        if (isShow && status == 1) {
                            final String query_token = objectRepeat_order.getString("query_token");
                            selectPromptDialog = new SelectPromptDialog(BuyEvaluationActivity.this);
                            selectPromptDialog.setDialogView("提示", objectRepeat_order.getString("msg"), "查看报告", "继续下单");
                            selectPromptDialog.setConfirmListener(new SelectPromptDialog.OnPromptClickListener() {
                                @Override
                                public void doconfirm() {
                                    selectPromptDialog.dismiss();
                                    Intent intent = new Intent(BuyEvaluationActivity.this, QuickRecordActivity.class);
                                    intent.putExtra("token", query_token);
                                    intent.putExtra("is_hind_vin", true);
                                    startActivity(intent);
                                }

                                @Override
                                public void doCancel() {
                                    selectPromptDialog.dismiss();
                                }
                            });
                            selectPromptDialog.show();
                        }

                        JSONArray arrayResult_header = object.getJSONArray("result_header");
                        // Every pass reads entries 0, 1 and 2, so the labels come out the same
                        // whatever the array's length. Fewer than three entries throws
                        // JSONException, which the catch below handles, skipping every later
                        // update from this response; an empty array leaves these labels untouched.
                        for (int i = 0; i < arrayResult_header.length(); i++) {
                            JSONObject j0 = arrayResult_header.getJSONObject(0);
                            JSONObject j1 = arrayResult_header.getJSONObject(1);
                            JSONObject j2 = arrayResult_header.getJSONObject(2);
                            txt_inquiry_brand_money.setText(j0.getString("value"));
                            txtEvaluationVin.setText(j1.getString("value"));
                            txtEvaluationBrandName.setText(j2.getString("value"));
                        }
                        JSONArray arrayResult_content = object.getJSONArray("result_content");
                        // Same pattern with two entries: the first fills the coupon label and the
                        // second fills the coupon picker row.
                        for (int i = 0; i < arrayResult_content.length(); i++) {

                            JSONObject j0 = arrayResult_content.getJSONObject(0);
                            JSONObject j1 = arrayResult_content.getJSONObject(1);
                            tvEvaluationCoupon.setText(j0.getString("value"));
                            txt_inquiry_brand_name_coupon.setText(j1.getString("value"));
                        }

                        // getString throws if dealer_url is absent, which ends the rest of the
                        // update like any other JSONException in this block.
                        is_new_cardealer = object.getString("dealer_url");

                        //用原价和最终价格计算出节省了多少钱。
                        float youhui = Float.parseFloat(object.getString("valuation_original_price")) - Float.parseFloat(object.getString("pay_money"));
                        if (youhui < 0) {
                            youhui = 0;
                        }
                        // Savings are the original price minus the pay price, clamped at 0 and
                        // rounded half-up to two places. An original of "30" and a pay of "24.5"
                        // give 5.5 and the label "已优惠¥5.50"; a pay price above the original shows
                        // "已优惠¥0.00".
                        BigDecimal bigDecimal = new BigDecimal(youhui);
                        float f1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        String p = decimalFormat.format(f1);
                        tv_evaluation_you_hui_money.setText("已优惠¥" + p);
                        // userWillPay drives the pay buttons: zero skips the third-party payment,
                        // and any other value is sent as the Alipay total_amount or the WeChat
                        // money.
                        userWillPay = Float.parseFloat(object.getString("pay_money"));
                        Log.e("BuyEvaluationActivity", "userWillPay:" + userWillPay);
                        //余额情况
                        if (object.getString("user_money").equals("0.0") || object.getString("user_money").equals("0.00") || object.getString("user_money").equals("0")) {
                            // A balance of exactly "0", "0.0" or "0.00" hides the balance option,
                            // shows the recharge link and preselects Alipay. Any other text, such
                            // as "0.000", falls through to the numeric comparison below.
                            cbYue.setVisibility(View.GONE);
                            yu_inquiry.setVisibility(View.GONE);
                            txtInquiryChong.setVisibility(View.VISIBLE);
                            cbZhiFuBao.setChecked(true);
                            cbWeChat.setChecked(false);
                            cbYue.setChecked(false);
                            getTvEvaluationFinsufficient.setText("0.00");

                            userPayType = 2;
                            fastPayType = 1;
                            Log.d("BuyEvaluationActivity", "这个方法快======" + fastPayType);
                        } else {
                            // With a balance of "10.00" and a pay of 24.5 the balance is short, so
                            // the same Alipay default applies but the real balance is shown. With
                            // "30.00", balance payment is preselected and the recharge link is
                            // hidden.
                            if (Float.parseFloat(object.getString("user_money")) < userWillPay) {
                                txtInquiryChong.setVisibility(View.VISIBLE);
                                cbYue.setVisibility(View.GONE);
                                yu_inquiry.setVisibility(View.GONE);

                                cbZhiFuBao.setChecked(true);
                                cbWeChat.setChecked(false);
                                cbYue.setChecked(false);
                                getTvEvaluationFinsufficient.setText(object.getString("user_money"));

                                userPayType = 2;
                                fastPayType = 1;
                            } else {
                                cbYue.setVisibility(View.VISIBLE);
                                yu_inquiry.setVisibility(View.VISIBLE);
                                txtInquiryChong.setVisibility(View.GONE);
                                cbYue.setChecked(true);
                                cbWeChat.setChecked(false);
                                cbZhiFuBao.setChecked(false);
                                userPayType = 1;
                            }
                        }

                    } else {
                        // Any code other than "200" is reported as a VIN problem, whatever the
                        // server's reason.
                        ToastUtil.getInstance().showShortToast(BuyEvaluationActivity.this, "请核对VIN码");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.e("BuyEvaluationActivity2", "error  >>>>>>>>>>" + error.getMessage());
                ToastUtil.getInstance().showShortToast(BuyEvaluationActivity.this, "网络错误,请重试");
            }
        });
    }


    /**
     * Handles the three buttons of the dealer sheet. Both choices clear the coupon and re-quote
     * with is_auto_coupon 1 and isShow false, and every button closes the sheet.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //认证车商
            case R.id.tv_user_cheshang:
                // Dealer choice: member_type 1 is both stored and sent with this quote.
                member_type = 1;
                couponToken = "";
                RequestParams params = new RequestParams();
                params.put("user_token", CommonConstant.getUserToken(BuyEvaluationActivity.this));
                params.put("is_auto_coupon", 1);
                params.put("vin", vinCode);
                params.put("member_type", 1);
                if (StringUtils.isNotEmpty(query_token)) {
                    params.put("query_token", query_token);
                }
                searchBrandId(params, false);
                dlg.dismiss();
                break;
            //不是认证车商
            case R.id.tv_not_user_cheshang:
                // Non-dealer choice: member_type 0. The coupon label is set here and can be
                // overwritten by the quote response.
                member_type = 0;
                tvEvaluationCoupon.setText("不使用特权");
                couponToken = "";
                RequestParams param = new RequestParams();
                param.put("user_token", CommonConstant.getUserToken(BuyEvaluationActivity.this));
                param.put("is_auto_coupon", 1);
                param.put("vin", vinCode);
                param.put("member_type", member_type);
                if (StringUtils.isNotEmpty(query_token)) {
                    param.put("query_token", query_token);
                }
                searchBrandId(param, false);
                dlg.dismiss();

                break;
            case R.id.tv_cheshang_canel:
                dlg.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 车商选择
     */
    private void showAlert() {
        // Builds a full-width sheet at the bottom of the screen. show() comes first so that the
        // dialog's window exists; the custom layout then replaces the window's content.
        dlg = new AlertDialog.Builder(this, R.style.ActionSheetDialogStyle).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View shareDialogview = LayoutInflater.from(BuyEvaluationActivity.this).inflate(R.layout.dialog_renzheng_car, null);
        window.setContentView(shareDialogview);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        //设置弹出窗体动画效果
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        TextView tv_user_car = (TextView) window.findViewById(R.id.tv_user_cheshang); //是车商
        TextView tv_not_user_car = (TextView) window.findViewById(R.id.tv_not_user_cheshang); //不是车商
        TextView tv_canel = (TextView) window.findViewById(R.id.tv_cheshang_canel);
        tv_user_car.setOnClickListener(this);
        tv_canel.setOnClickListener(this);
        tv_not_user_car.setOnClickListener(this);
        // The dealer option's text is the last quote's valuation_discount_price_msg.
        tv_user_car.setText(valuation_discount_price_msg);
    }

    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs there
     * and can update views with the result the Alipay worker thread posts.
     */
    private Handler zfbPayhandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw result string from PayTask.pay; PayResult parses it into
                    // a status code.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为"9000"代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.getInstance().showShortToast(BuyEvaluationActivity.this, "支付成功");
                        successDialog("23:00");

                        loadingDialog.dismiss();

                        // After a successful Alipay payment, the order is placed 3000 ms later
                        // through PayResult. The success dialog shown just before is replaced when
                        // that order's response shows its own.
                        Handler timePayResult = new Handler();
                        timePayResult.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PayResult(Config.GUJIA_XIA_DAN_URL_1_2);
                            }
                        }, 3000);


                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Pending status: the loading dialog stays up and no order is placed.
                            ToastUtil.getInstance().showShortToast(BuyEvaluationActivity.this, "支付结果确认中");
                        } else {
                            // 其他值判断为支付失败
                            ToastUtil.getInstance().showShortToast(BuyEvaluationActivity.this, "支付失败");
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
     * Places the order with every collected field, adding coupon_token and query_token only when
     * they are non-empty. rlZhifu stays disabled until either callback re-enables it. On code
     * "200" the success dialog shows the server's complete_time; otherwise the server's msg is
     * shown as a toast.
     */
    private void PayResult(String url) {
        rlZhifu.setEnabled(false);
        MobclickAgent.onEvent(this, "BUY_EVALUATION_RECORD_SUCCESS_CLICK");
        RequestParams params = new RequestParams();
        params.put("user_token", CommonConstant.getUserToken(BuyEvaluationActivity.this));
        params.put("is_auto_coupon", 1);
        params.put("vin", vinCode);
        params.put("brand_id", brand_id);
        params.put("trim_id", trimid);
        params.put("buy_car_date", buy_car_date);
        params.put("mileage", km);
        params.put("city_id", cityid);
        params.put("city", city_name);
        params.put("modelname", carname);
        params.put("brandname", brandname);
        params.put("seriesname", seriesname);
        if (StringUtils.isNotEmpty(couponToken)) {
            params.put("coupon_token", couponToken);
        }
        if (StringUtils.isNotEmpty(query_token)) {
            params.put("query_token", query_token);
        }
        params.put("member_type", member_type);
        Log.e("BuyEvaluationActivity", "下单的参数============" + params.toString());
        Log.e("BuyEvaluationActivity", "下单的接口============" + url);
        HttpUtil.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                rlZhifu.setEnabled(true);
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    Log.e("BuyEvaluationActivity", "下单=======" + new String(responseBody));
                    if (jsonObject.getString("code").equals("200")) {
                        successDialog("" + jsonObject.getString("complete_time"));

                        loadingDialog.dismiss();
                    } else {
                        loadingDialog.dismiss();
                        ToastUtil.getInstance().showShortToast(BuyEvaluationActivity.this, jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    ToastUtil.getInstance().showShortToast(BuyEvaluationActivity.this, "下单失败");
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                rlZhifu.setEnabled(true);
                loadingDialog.dismiss();
                ToastUtil.getInstance().showShortToast(BuyEvaluationActivity.this, "网络错误");
            }
        });
    }

    /**
     * Hashes the user key, the current calendar year and the user id, concatenated in that order,
     * with Commons.string2MD5, so the result changes when the year changes.
     */
    private String createOrderToken() {
        String userId = CommonConstant.getUserID(this);
        String userKey = CommonConstant.getUserKey(this);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        return Commons.string2MD5(userKey + year + userId);
    }


    /**
     * Starts an Alipay payment for userWillPay. The server returns the signed order string as
     * data, which PayTask.pay consumes. The result reaches zfbPayhandle, and only a success there
     * leads on to PayResult.
     */
    public void createZFBFastPay() {
        rlZhifu.setEnabled(false);

        // The callback is set before build(), and the parameters are added to the built request
        // before start() sends it. total_amount is the float's string form; for example, 24.5f
        // gives "24.5".
        VolleyUtil.post(Config.ACTION_CREATEORDER_creatOrderFast)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(final String response) {
                        rlZhifu.setEnabled(true);
                        try {
                            JSONObject objc = new JSONObject(response);
                            if (objc.getString("code").equals("200")) {
                                // sign is final so that the worker Runnable can capture it.
                                final String sign = objc.getString("data");
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(BuyEvaluationActivity.this);
                                        String result = alipay.pay(sign);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        zfbPayhandle.sendMessage(msg);
                                    }
                                };
                                // PayTask.pay blocks while the payment runs, so it is called on a
                                // separate thread rather than on the main thread.
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                rlZhifu.setEnabled(true);
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                AppCommon.showDialog(objc.getString("msg"), BuyEvaluationActivity.this);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            ToastUtil.getInstance().showShortToast(BuyEvaluationActivity.this, "下单失败");
                        }

                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        rlZhifu.setEnabled(true);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil.getInstance().showShortToast(BuyEvaluationActivity.this, "网络异常");
                    }
                })
                .build()
                .addParam("user_id", CommonConstant.getUserID(BuyEvaluationActivity.this))
                .addParam("total_amount", "" + userWillPay)
                .addParam("type", "0")
                .start();
    }


    /**
     * Starts a WeChat payment for userWillPay. The server's prepay data is copied into
     * resultunifiedorder and sent through genPayReq and sendPayReq; the outcome comes back later
     * as a MessageEvent to receiveMessageEvent.
     */
    public void PayWeChat() {
        rlZhifu.setEnabled(false);
        PayBlock.getInstance().initWechatPay("YOUR_WECHAT_APP_ID");

        WxpayUtil.init(this);

        // money is the float's string form, as with total_amount in createZFBFastPay, and both
        // requests send type "0".
        Map<String, String> map = new HashMap<>();
        map.put("user_id", CommonConstant.getUserID(this));
        map.put("money", "" + userWillPay);
        map.put("type", "0");
        VolleyUtil.post(Config.WECHAT_FAST_ORDER)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        rlZhifu.setEnabled(true);
                        try {
                            JSONObject objc = new JSONObject(response);
                            if (objc.getString("code").equals("200")) {
                                JSONObject data = objc.getJSONObject("data");
                                String nonce_str = data.optString("noncestr");
                                String sign = data.optString("sign");
                                String prepay_id = data.optString("prepayid");
                                data.optString("access_token");
                                // A new map is built for each response, so a later payment never
                                // sees values left from an earlier one; missing fields become
                                // empty strings through optString.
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
                                AppCommon.showDialog(objc.getString("msg"), BuyEvaluationActivity.this);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        rlZhifu.setEnabled(true);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil.getInstance().showShortToast(BuyEvaluationActivity.this, "网络异常");
                    }
                }).build().addParamList(map).start();

    }

    /**
     * Copies the prepay fields into a PayReq, mapping the map's nonce_str and prepay_id keys onto
     * the request's own fields, then sends it.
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

    //微信返回数据
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        // Handles WeChat result events. 502 only closes the loading dialog; 9000 shows a success
        // toast, places the order and shows the success dialog; 9001 shows a failure toast. Other
        // types are ignored.
        switch (messageEvent.getMessageType()) {
            case 502:  //微信返回
                loadingDialog.dismiss();
                break;
            case 9000:
                ToastUtil.getInstance().showShortToast(this, "微信支付成功");
                // PayResult is asynchronous, so the dialog below appears first and is replaced
                // when the order response shows the server's completion time.
                PayResult(Config.GUJIA_XIA_DAN_URL_1_2);
                successDialog("23:00");

                loadingDialog.dismiss();
                break;
            case 9001:
                ToastUtil.getInstance().showShortToast(this, "微信支付失败");
                loadingDialog.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Only one success dialog exists at a time: any earlier one is dismissed before a new one is
     * built with exp as its time text.
     */
    private void successDialog(final String exp) {
        if (successDialog != null) {
            successDialog.dismiss();
        }
        successDialog = new CommitSuccessDialog(this, exp);

        // showRecord and gotoCarSource both return to NewHomeActivity with FLAG_ACTIVITY_CLEAR_TOP
        // and differ only in the message extra; continueInquiry just finishes this screen.
        successDialog.setBtnClickListener(new CommitSuccessDialog.OnBtnClickListener() {
            @Override
            public void showRecord() {  //查看评估列表 跳转到 我的列表记录里面
                successDialog.dismiss();
                MobclickAgent.onEvent(BuyEvaluationActivity.this, "RECORD_EVALUATION_LIST_CLICK");
                Intent intent = new Intent(BuyEvaluationActivity.this, NewHomeActivity.class);
                intent.putExtra("message", 811);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }

            @Override
            public void continueInquiry() {  //继续询价
                finish();
            }

            @Override
            public void gotoCarSource() {  //跳转到车源
                successDialog.dismiss();
                Intent intent = new Intent(BuyEvaluationActivity.this, NewHomeActivity.class);
                intent.putExtra("message", 808);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        successDialog.show();

        successDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Back-key events with a repeat count of 0 are consumed, so an ordinary back press
                // does not close the dialog; other keys pass through.
                return keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0;
            }
        });


    }



    @OnClick(R.id.img_arrow_back)
    public void arrowBackOnClick(View view) {
        finish();
    }

    /**
     * Opens the agreement that cbAgreement must confirm, in a WebActivity with type 20.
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
     * Dismisses the dialogs that may still be showing so that none outlives the activity's window;
     * EventBus is unregistered last, matching the register call in onCreate.
     */
    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (successDialog != null) {
            successDialog.dismiss();
        }
        if (selectPromptDialog != null) {
            selectPromptDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
