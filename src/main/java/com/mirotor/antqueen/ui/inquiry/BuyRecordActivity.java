package com.mirotor.antqueen.ui.inquiry;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.ExampleApplication;
import com.mirotor.antqueen.Presenter.ICarMaintenance;
import com.mirotor.antqueen.Presenter.impl.CarMaintenanceImapl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.activity.BaseActivity;
import com.mirotor.antqueen.activity.SelectPackageActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.OneOrderType;
import com.mirotor.antqueen.model.ShareRedPackageBean;
import com.mirotor.antqueen.model.httpdata.InquiryReturnModel;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.PhotosActivity;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.SharePreferencesUtil;
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.CommitSuccessDialog;
import com.mirotor.antqueen.ui.common.dialog.PromptDialog;
import com.mirotor.antqueen.ui.common.dialog.SelectPromptDialog;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.home.bean.CenterBean;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
import com.mirotor.antqueen.ui.personal.SeclectCouponActvity;
import com.mirotor.antqueen.ui.record.AuditActivity;
import com.mirotor.antqueen.ui.record.BrandActivity;
import com.mirotor.antqueen.ui.record.PengZhuangRecordActivity;
import com.mirotor.antqueen.ui.record.QuickRecordActivity;
import com.mirotor.antqueen.ui.record.RecordInquiringActivity;
import com.mirotor.antqueen.ui.view.SlideSwitchGreen;
import com.mirotor.antqueen.util.ClickUtils;
import com.mirotor.antqueen.util.Commons;
import com.mirotor.antqueen.util.EditUtils;
import com.mirotor.antqueen.util.JsonToBean;
import com.mirotor.antqueen.util.KeyboardUtil;
import com.mirotor.antqueen.util.ResourceUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.view.MyEditTexts;
import com.mirotor.antqueen.wx.MD5;
import com.mirotor.antqueen.wx.PayBlock;
import com.mirotor.antqueen.wx.WxpayUtil;
import com.mirotor.antqueen.zfb.PayResult;
import com.mirotor.antqueen.zfb.ZFBtool;
import com.mirotor.newAntQueen.activity.MaintenanceDetailActivity2;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 描述: 购买品牌
 */
public class BuyRecordActivity extends BaseActivity
        implements View.OnClickListener
{

    public static final String TAG = "BuyRecordActivity";

    /**
     * Sent as is_auto_coupon with each payable-amount request; it starts at 1, becomes 0 after any
     * return from the coupon picker (request code 1), and the package picker (request code 10086)
     * sets it from its result extra, with 1 as the default when the extra is absent.
     */
    int is_auto_coupon = 1;
    /**
     * Holds the WeChat order fields copied by GetToken under the names genPayReq reads (nonce_str,
     * sign, prepay_id, partnerid, package, timestamp); each successful order response replaces it.
     */
    Map<String, String> resultunifiedorder;
    /**
     * Payment request that genPayReq fills from resultunifiedorder and sendPayReq hands to
     * WxpayUtil.weixinPay.
     */
    PayReq req;
    /**
     * Hidden only in the branch of reqUserPayableMoney where the balance covers the amount to pay.
     */
    @BindView(R.id.txt_inquiry_child_insufficient)
    TextView txtChildInsufficient;
    @BindView(R.id.txt_inquiry_insufficient)
    TextView txtInquiryInsufficient;
    /**
     * Collision-package switch; its open and close callbacks set is_check and send the
     * payable-amount request again with the new value.
     */
    @BindView(R.id.wiperSwitch)
    SlideSwitchGreen wiperSwitch;
    /**
     * Shows "¥" followed by pay_money from the payable-amount response.
     */
    @BindView(R.id.baogaofei)
    TextView txtInquiryMoney;
    /**
     * Not bound by ButterKnife because it sits inside the ViewStub layout; initUIView looks it up
     * after inflating the stub, and both getPayInfo (VIN case) and the result_header entry 1 write
     * into it.
     */
    MyEditTexts txtInquiryVin;
    TextView txtInquiryBrandName;
    /**
     * Main confirm button; its listener (set in initPopwind) is the full confirm path, and it is
     * also passed to both submit calls of iCarMaintenance.
     */
    @BindView(R.id.btn_confirm_buy)
    Button btnComfirmBuy;
    @BindView(R.id.tv_buy_peng_zhuang)
    TextView tv_buy_peng_zhuang;
    @BindView(R.id.tv_buy_peng_zhuang_data)
    TextView tv_buy_peng_zhuang_data;
    /**
     * Confirm control for accounts where getUserParent is not "0"; besides starting an order, its
     * enabled state marks an order attempt in progress: workTime disables it, and the cancel
     * branches, the payment hand-offs and each payable-amount response enable it again.
     */
    @BindView(R.id.btn_confirm_buy_child)
    RelativeLayout btn_confirm_buy_child;
    /**
     * Collision-package row; shown or hidden by the insurance block of the payable-amount
     * response.
     */
    @BindView(R.id.relate_peng_zhuang_taocan)
    RelativeLayout relate_peng_zhuang_taocan;
    /**
     * Package confirmation dialog built by SharedPreferences(); onDestroy dismisses it if it still
     * exists.
     */
    private SelectPromptDialog dialog;
    /**
     * Message from reorder.reorderMsg, shown by brandHint when reorderStatus is 1.
     */
    private String reorederMsg;

    /**
     * From reorder.reOrderToken in the payable-amount response; passed to both submit calls.
     */
    private String reOrderToken;
    LinearLayout llyInquiryBrandName;
    @BindView(R.id.liner_arrgary_mayi)
    LinearLayout liner_arrgary_mayi;
    /**
     * Agreement row for the collision package; shown or hidden together with
     * relate_peng_zhuang_taocan.
     */
    @BindView(R.id.ll_agreement_pengzhuang)
    LinearLayout ll_agreement_pengzhuang;

    @BindView(R.id.txt_inquiry_chong)
    TextView txtInquiryChong;
    /**
     * Shown only when the balance covers the amount to pay; the recharge link txtInquiryChong
     * takes its place otherwise.
     */
    @BindView(R.id.txt_inquiry_balance)
    TextView txtInquiryBalance;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    /**
     * Agreement checkbox; both confirm listeners refuse to continue and show a prompt while it is
     * unchecked.
     */
    @BindView(R.id.cb_inquiry_agreement)
    CheckBox cbInquiryAgreement;
    @BindView(R.id.txt_inquiry_agreement)
    TextView txt_inquiry_agreement;

    @BindView(R.id.txt_inquiry_agreement_pengzhuang)
    TextView txt_inquiry_agreement_pengzhuang;

    /**
     * Payment-method area; isShowPrice hides it for accounts that may not see prices, and the
     * low-balance branches of the payable-amount response show it again.
     */
    @BindView(R.id.llt_inquiry_paytype)
    LinearLayout lltInquiryPaytype;

    @BindView(R.id.fl_inquiry_wechat)
    FrameLayout flInquiryWechat;

    @BindView(R.id.fl_inquiry_zfb)
    FrameLayout flInquiryZfb;

    @BindView(R.id.yu_inquiry_zfb)
    FrameLayout yu_inquiry_zfb;

    /**
     * Together with cbInquiryZfb and yu_cb_inquiry_zfb this forms a three-way choice; the three
     * click handlers below and the payable-amount response keep exactly one of them checked.
     */
    @BindView(R.id.cb_inquiry_wechat)
    CheckBox cbInquiryWechat;

    @BindView(R.id.cb_inquiry_zfb)
    CheckBox cbInquiryZfb;

    @BindView(R.id.root_view)
    RelativeLayout root_view;

    @BindView(R.id.image_buy_wenhao)
    ImageView image_buy_wenhao;

    @BindView(R.id.view_buy_default)
    LinearLayout viewBuyDefault;
    @BindView(R.id.tv_you_hui_money)
    TextView tv_you_hui_money;

    @BindView(R.id.relt_have_price)
    RelativeLayout relt_have_price;

    /**
     * Balance-payment checkbox; checked only when the response shows a balance at least as large
     * as the amount to pay, or when the user taps the balance row.
     */
    @BindView(R.id.yu_cb_inquiry_zfb)
    CheckBox yu_cb_inquiry_zfb;

    ProgressDialog progressDialog;
    /**
     * Intent extra "hind" (default 0); when it is 1 the coupon and dealer value texts lose their
     * compound drawables and, for member_status 0, the dealer row is disabled.
     */
    private int hind;

    /**
     * Inflated once in initUIView; every view looked up there comes from this stub's layout and
     * stays null if the inquiry extra is missing.
     */
    @BindView(R.id.vstub_inquiry_img)
    ViewStub vstubRecordImg;
    ImageView imgInquiryImg;
    LinearLayout engineBackView;
    EditText engineNameTextView;
    private ImageView check_degree_img;

    RelativeLayout img_inquiry_img_back;
    ImageView txt_inquiry_brand_name_img;

    RelativeLayout rl_new_cardealer;
    private TextView rl_new_cardealer_text;
    TextView txt_new_cardeal_content;

    /**
     * Report fee text; filled from result_header entry 0 and hidden by isShowPrice when prices are
     * not to be shown.
     */
    TextView txt_report_money;//报告费用数值
    private TextView tv_report_name;


    /**
     * Coupon value text, filled from a result_content entry of type "3".
     */
    TextView tv_coupon_value;

    RelativeLayout rllMayiCoupon;
    ImageView txt_new_cardeal_content_img;
    /**
     * Dealer bottom sheet created by showAlert; onClick dismisses it, which is only reachable
     * through the three views wired inside showAlert.
     */
    private AlertDialog dlg;
    CenterBean mCenterBean;

    /**
     * Sent as member_type; it starts at 1, a response with member_status 0 sets it to 0, and the
     * two choices of the dealer sheet set it to 1 or 0.
     */
    private int member_type = 1;
    //碰撞套餐开关状态
    private String is_check = "1";

    /**
     * Set at the end of initUIView; getPayInfo does nothing while it is false, so onCreate must
     * call initUIView before getPayInfo.
     */
    private boolean isInitVIew = false;

    /**
     * Shared parameters of the payable-amount request; some paths replace it with a new instance,
     * while the package and coupon results and the photo branch of getPayInfo add to the existing
     * one, so earlier keys such as the package tokens are still sent on those calls.
     */
    private RequestParams mRequestParams = new RequestParams();
    /**
     * dealer_url from the response; when it is empty, a tap on the dealer row opens the showAlert
     * sheet instead of a web page.
     */
    private String getDealer_url;
    ImageView iv_red_package;

    /**
     * offer_price from the response; passed to the coupon picker as brand_price.
     */
    private String getPay_money;

    /**
     * Parcelable from the "inquiry_model" extra; most handlers read it directly, so they assume
     * the extra was supplied.
     */
    InquiryRecordModel inquiryModel;
    InquiryReturnModel inquiryReturnModel;
    ICarMaintenance iCarMaintenance;
    /**
     * Shown while a payable-amount request or a payment is in progress; the response handlers and
     * payment callbacks dismiss it.
     */
    LoadingDialog loadingDialog;

    ZFBtool zfBtool;

    @BindView(R.id.relat_father_view)
    RelativeLayout relat_father_view;

    /*是否是子账号*/
    boolean isChildAccount;

    /**
     * Engine number copied from the inquiry in getPayInfo; being static, it is shared by all
     * instances of this activity.
     */
    private static String enginNum = "";
    /**
     * Message code the Alipay thread uses to post its result string to zfbPayHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message code for a check result; zfbPayHandler reads the value and takes no other action.
     */
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Coupon sent with requests and submits; set from couponList.token, from the coupon picker
     * result, and cleared by both dealer-sheet choices and by the no-coupon result.
     */
    private String coupon_token;
    private SelectPromptDialog promptDialogBrand, selectPromptDialog;
    /**
     * brandStatus and reorderStatus come from brand.brand_status and reorder.status and steer
     * brandHint; fastPayType 1 selects Alipay and 2 selects WeChat when userPayType is 2.
     */
    private int brandStatus, reorderStatus, fastPayType;
    /**
     * brandHint starts from the intent extra and is later replaced by brand.hint; a non-empty
     * value makes the main confirm tap show it in a dialog before continuing.
     */
    private String brandHint = "", brandName, brandStandard;
    /**
     * userPackage and buttonStatus come from the response's package object and decide what a tap
     * on the package row opens.
     */
    private int userPackage, buttonStatus;
    private PromptDialog promptDialogReorder, promptDialog;

    /**
     * 1 pays from the account balance (commit directly in placeOrder); 2 goes through Alipay or
     * WeChat according to fastPayType.
     */
    private int userPayType = 1;
    private String userId, userKey;
    /**
     * pay_money from the response parsed as a float and clamped to at least 0; sent as the amount
     * of the payment orders, and a value of 0 skips the payment SDKs.
     */
    private float userWillPay;
    private int showDialog;

    /**
     * Package row inside the stub; made visible by a result_content entry of type "1" and handled
     * by onClick.
     */
    private RelativeLayout rl_package_layout;

    //我的套餐标题
    private TextView tv_package_label, tv_coupon_label;

    //我的套餐内容
    private TextView tv_package_text;
    String out_trade_no;
    /**
     * Photo popup built by initPopwind, where only the photo and cancel entries stay visible.
     */
    private PopupWindow popupWindow;
    /**
     * Contents of the compressed photo file read into a String by commitUserInquiry.
     */
    private String file;
    private boolean isPaiedRecord = false;
    /**
     * packageMainToken and packageInsuranceToken come from the response's package object or from
     * the package picker result; they are added to mRequestParams and passed to both submit calls.
     */
    private String packageMainToken;
    /**
     * Page opened from the package row when buttonStatus is non-zero and userPackage is not 1.
     */
    private String packageUrl;
    private String packageInsuranceToken;
    /**
     * Base price used in the discount calculation and sent to the package picker as "price".
     */
    private String maintenance_original_price;
    private boolean isSelected = false;
    /**
     * Text of the question-mark toast; when it is empty the toast fills in a default text first.
     */
    private String packageAgreement;
    /**
     * "1" when the response has a reorder or repeat_order object and "0" otherwise; sent to the
     * time check in workTime.
     */
    private String is_reorder = "0";
    /**
     * Intent extra; when non-empty, reqUserInfo adds it to each request and copies it onto the
     * inquiry model, and the photo submit receives it.
     */
    private String channelId = "";
    CommitSuccessDialog successDialog;
    //防止重复点击
    long firstClickTime = 0;
    /**
     * Lock-out window in ms for confirm taps: a tap within 5000 ms of the last accepted tap only
     * shows a toast; for example, taps at 0 ms and 3000 ms give one order attempt, and with
     * firstClickTime starting at 0 the first tap always passes.
     */
    long endClickTime = 5000;
    /**
     * URL of the second agreement entry; when it is empty the collision-package agreement tap
     * opens a built-in default page instead.
     */
    private String pengZhuangAreementUrl;
    /**
     * Text of the first option in the dealer sheet built by showAlert.
     */
    private String maintenance_discount_price_msg;
    private String is_new_cardealer;
    /**
     * URL of the first agreement entry; when it is empty the agreement tap falls back to a
     * built-in default page.
     */
    private String mayiAgreementUrl;

    /**
     * Handles the three buttons of the success dialog; each one dismisses the dialog and starts
     * NewHomeActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears the activities stacked above an
     * existing home instance, passing a "message" extra of 809 or 806, or no extra for
     * continueInquiry.
     */
    private class btnClickListener
            implements CommitSuccessDialog.OnBtnClickListener
    {

        @Override
        public void showRecord() {
            successDialog.dismiss();
            Intent intentbrcast = new Intent();
            // Sends a broadcast with the action "BuyRecordActivity" before leaving, for any
            // receiver registered for that action.
            intentbrcast.setAction("BuyRecordActivity");
            sendBroadcast(intentbrcast);
            Intent intent1 = new Intent(BuyRecordActivity.this, NewHomeActivity.class);
            intent1.putExtra("message", 809);
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
        }

        @Override
        public void continueInquiry() {
            successDialog.dismiss();
            Intent intent = new Intent(BuyRecordActivity.this, NewHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        @Override
        public void gotoCarSource() {
            successDialog.dismiss();
            Intent intent = new Intent(BuyRecordActivity.this, NewHomeActivity.class);
            intent.putExtra("message", 806);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Sets visibility by account type: when getUserParent is "0" it shows the full price, payment
     * and agreement area and hides the child button; otherwise it shows the child button, hides
     * relat_father_view, and shows the price and payment views only when getUserIsShowPrice is
     * "1".
     */
    private void isShowPrice() {
        if (CommonConstant.getUserParent(this).equals("0")) {
            txt_report_money.setVisibility(View.VISIBLE);
            btn_confirm_buy_child.setVisibility(View.GONE);
            viewBuyDefault.setVisibility(View.VISIBLE);
            relt_have_price.setVisibility(View.VISIBLE);
            lltInquiryPaytype.setVisibility(View.VISIBLE);
            liner_arrgary_mayi.setVisibility(View.VISIBLE);
            relat_father_view.setVisibility(View.VISIBLE);
        }
        else {
            btn_confirm_buy_child.setVisibility(View.VISIBLE);
            relat_father_view.setVisibility(View.GONE);
            if (CommonConstant.getUserIsShowPrice(this).equals("1")) {
                viewBuyDefault.setVisibility(View.VISIBLE);
                relt_have_price.setVisibility(View.VISIBLE);
                lltInquiryPaytype.setVisibility(View.VISIBLE);
                liner_arrgary_mayi.setVisibility(View.VISIBLE);
                txt_report_money.setVisibility(View.VISIBLE);
            }
            else {
                viewBuyDefault.setVisibility(View.GONE);
                relt_have_price.setVisibility(View.GONE);
                lltInquiryPaytype.setVisibility(View.GONE);
                txt_report_money.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_record);
        ButterKnife.bind(this);
        // Read before initUIView, which uses it when deciding whether to strip the compound
        // drawables.
        hind = getIntent().getIntExtra("hind", 0);

        channelId = getIntent().getStringExtra("channelId");

        SharePreferencesUtil.get(this, "frist_show_dialog", "0");

        // Sets the switch from the default is_check before setSwiperSwitchListener runs, so no
        // slide listener is attached yet at this point.
        if (is_check.equals("1")) {
            wiperSwitch.setState(true);
        }
        else {
            wiperSwitch.setState(false);
        }
        setSwiperSwitchListener();

        // Must run after ButterKnife.bind, since it attaches listeners to the bound confirm
        // buttons.
        initPopwind();


        // Registers receiveHttpEvent and receiveMessageEvent; onDestroy unregisters them, so
        // events posted after that point no longer reach this screen.
        EventBus.getDefault().register(this);

        iCarMaintenance = new CarMaintenanceImapl();
        // Order matters: initData loads userId and userKey, initUIView inflates the stub and sets
        // isInitVIew, getPayInfo needs that flag, and isShowPrice uses txt_report_money found
        // inside the stub.
        initData();
        initTitle();
        initUIView();
        getPayInfo();
        isShowPrice();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page-session tracking; paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses each dialog this screen may still be showing so none outlives the activity
        // window.
        if (promptDialogBrand != null) {
            promptDialogBrand.dismiss();
        }
        if (promptDialogReorder != null) {
            promptDialogReorder.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }
        if (selectPromptDialog != null) {
            selectPromptDialog.dismiss();
        }
        // hideKeyboard asks the input method about txtInquiryVin and uses the focused view's
        // window token.
        hideKeyboard();//关闭键盘
        EventBus.getDefault().unregister(this);
    }

    /**
     * Caches the stored user id and key; GetToken sends userId and createOrderToken uses userKey.
     */
    private void initData() {
        userId = CommonConstant.getUserID(this);
        userKey = CommonConstant.getUserKey(this);
    }

    KeyboardUtil keyboardUtil;

    private void initTitle() {
        txtToolbarTitle.setText("下单支付");
    }

    /**
     * Reads the "inquiry_model" and "brandHint" extras; when the model is present it inflates the
     * stub, looks up the views inside it and wires their listeners, otherwise it shows a
     * transfer-error toast and the stub views stay null.
     */
    private void initUIView() {
        loadingDialog = new LoadingDialog(this);
        Intent intent = getIntent();

        inquiryModel = intent.getParcelableExtra("inquiry_model");

        brandHint = intent.getStringExtra("brandHint");

        if (inquiryModel != null) {

            // A ViewStub can only be inflated once, since inflation replaces it in its parent;
            // this is the only inflate call in this class.
            vstubRecordImg.inflate();

            rl_new_cardealer_text = (TextView) findViewById(R.id.rl_new_cardealer_text);

            tv_coupon_label = (TextView) findViewById(R.id.tv_coupon_label);

            rl_package_layout = (RelativeLayout) findViewById(R.id.rl_package_layout);
            tv_package_label = (TextView) findViewById(R.id.tv_package_label);
            tv_package_text = (TextView) findViewById(R.id.tv_package_text);
            // The activity itself is the listener, so package-row taps are routed through the
            // rl_package_layout case of onClick.
            rl_package_layout.setOnClickListener(BuyRecordActivity.this);
            iv_red_package = (ImageView) findViewById(R.id.iv_red_package);

            tv_report_name = (TextView) findViewById(R.id.tv_report_name);
            txt_report_money = (TextView) findViewById(R.id.txt_report_money);

            check_degree_img = (ImageView) findViewById(R.id.check_degree_img);


            rl_new_cardealer = (RelativeLayout) findViewById(R.id.rl_new_cardealer);
            rl_new_cardealer.setVisibility(View.VISIBLE);

            imgInquiryImg = (ImageView) findViewById(R.id.img_inquiry_img);
            img_inquiry_img_back = (RelativeLayout) findViewById(R.id.img_inquiry_img_back);

            txt_new_cardeal_content_img = (ImageView) findViewById(R.id.txt_new_cardeal_content_img);

            txtInquiryVin = (MyEditTexts) findViewById(R.id.txt_inquiry_vin_name);
            // Makes the VIN text render bold through its paint.
            TextPaint tp = txtInquiryVin.getPaint();
            tp.setFakeBoldText(true);
            llyInquiryBrandName = (LinearLayout) findViewById(R.id.lly_inquiry_brand_name);
            txtInquiryBrandName = (TextView) findViewById(R.id.txt_inquiry_brand_name);

            txt_inquiry_brand_name_img = (ImageView) findViewById(R.id.txt_inquiry_brand_name_img);

            //设置图片
            imgInquiryImg.setImageBitmap(BitmapUtil.compressImageFromFile(inquiryModel.getCompressPhotoPath()));

            engineBackView = (LinearLayout) findViewById(R.id.lly_inquiry_engine_no);
            engineNameTextView = (EditText) findViewById(R.id.txt_inquiry_engine_name);

            lly_inquiry_engine_no_line = findViewById(R.id.lly_inquiry_engine_no_line);

            rllMayiCoupon = (RelativeLayout) findViewById(R.id.rll_mayi_coupon);
            rllMayiCoupon.setVisibility(View.VISIBLE);

            txt_new_cardeal_content = (TextView) findViewById(R.id.txt_new_cardeal_content);
            tv_coupon_value = (TextView) findViewById(R.id.tv_coupon_value);
            // With hind set to 1 both value texts lose their compound drawables; the dealer row is
            // also disabled later if the response reports member_status 0.
            if (hind == 1) {

                txt_new_cardeal_content.setCompoundDrawables(null, null, null, null);
                tv_coupon_value.setCompoundDrawables(null, null, null, null);
            }

            // The red-packet icon is shown only when the response's isRedEnvelopeShow is "1"; a
            // tap fetches share data through getShareUrl.
            iv_red_package.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    getShareUrl();
                }
            });

            rllMayiCoupon.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    // Ignores a second tap within 500 ms, then opens the coupon picker with
                    // request code 1; onActivityResult reads the "result" extra it returns.
                    if (!AppCommon.isFastDoubleClick(500L)) {
                        //友盟点击事件
                        MobclickAgent.onEvent(BuyRecordActivity.this, "SELECT_COUPON_TYPE_WEIBAO");

                        Intent intent = new Intent(BuyRecordActivity.this, SeclectCouponActvity.class);
                        Log.w("BuyRecordActivity", "========" + coupon_token);
                        intent.putExtra("brand_id", inquiryModel.getBrandId());
                        intent.putExtra("brand_price", getPay_money);
                        intent.putExtra("type", "1");
                        // The picker receives member_type as a string, e.g. "0" or "1".
                        intent.putExtra("member_type", member_type + "");
                        intent.putExtra("coupon_token", coupon_token);
                        startActivityForResult(intent, 1);
                    }
                }
            });


        }
        else {
            ToastUtil.getInstance().showShortToast(this, "传输错误");
        }

        //车辆vin码
        EditUtils.allCapitalLetters(txtInquiryVin);

        // Touching the engine field hides the custom keyboard; returning false lets the EditText
        // still handle the touch and show its own input.
        engineNameTextView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }

                return false;
            }
        });

        //新车商获取
        rl_new_cardealer.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {

                // Without a dealer URL from the response, the tap opens the showAlert bottom
                // sheet, whose choices resend the request with member_type 1 or 0.
                if (StringUtils.isEmpty(getDealer_url)) {
                    showAlert();
                }
                else {

                    //友盟点击事件
                    MobclickAgent.onEvent(BuyRecordActivity.this, "SELECT_CAR_SHOP_TYPE");

                    Intent intent = new Intent(BuyRecordActivity.this, WebActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("title", "认证享受8折查维保");
                    intent.putExtra("url", getDealer_url);
                    startActivity(intent);
                }
            }
        });


        //选择车型 品牌
        llyInquiryBrandName.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // The brand row opens BrandActivity (request code 7) only when isSelected is true,
                // first hiding the custom keyboard and dropping the KeyboardUtil reference.
                if (isSelected) {
                    if (keyboardUtil != null && keyboardUtil.isShow()) {
                        keyboardUtil.hideKeyboard();
                        keyboardUtil = null;
                    }
                    Intent intent = new Intent(BuyRecordActivity.this, BrandActivity.class);
                    startActivityForResult(intent, 7);
                }
            }
        });


        // Bolds the balance amount.
        TextPaint tp = txtInquiryInsufficient.getPaint();
        tp.setFakeBoldText(true);

        isInitVIew = true;
    }

    /**
     * Shows the package confirmation dialog. Confirm dismisses it and continues with workTime;
     * cancel sets is_check to "0", turns the switch off and re-enables the child button without
     * placing an order. The main confirm tap calls it only when is_check is "1" and the stored
     * "frist_show_dialog" value is "0".
     */
    private void SharedPreferences() {
        dialog = new SelectPromptDialog(BuyRecordActivity.this);
        dialog.setDialogView("提示",
                             "您现在下单的是“维保+碰撞套餐”，是否继续下单？",
                             "支付",
                             "取消"
        );
        dialog.setConfirmListener(new SelectPromptDialog.OnPromptClickListener()
        {
            @Override
            public void doconfirm() {


                dialog.dismiss();
                workTime();
            }

            @Override
            public void doCancel() {

                is_check = "0";
                wiperSwitch.setState(false);
                dialog.dismiss();
                btn_confirm_buy_child.setEnabled(true);
            }
        });

        dialog.show();
    }

    /**
     * Both callbacks build a fresh RequestParams, so keys added earlier (package tokens, a
     * previous coupon) are not carried over; only the current coupon_token is re-added when
     * non-empty. They pass isShowPop false and from 0, so the response leaves is_check and the
     * switch as the user set them.
     */
    private void setSwiperSwitchListener() {
        wiperSwitch.setSlideListener(new SlideSwitchGreen.SlideListener()
        {
            @Override
            public void open() {
                is_check = "1";
                mRequestParams = new RequestParams();
                mRequestParams.put("user_token", CommonConstant.getUserToken(BuyRecordActivity.this));
                mRequestParams.put("is_auto_coupon", is_auto_coupon);
                mRequestParams.put("brand_id", inquiryModel.getBrandId());
                mRequestParams.put("member_type", member_type);
                // VIN-based inquiries send their VIN; photo inquiries send none.
                if (!inquiryModel.isPhoto()) {
                    mRequestParams.put("vin", inquiryModel.getVin());
                }

                if (StringUtils.isNotEmpty(coupon_token)) {
                    mRequestParams.put("coupon_token", coupon_token);
                }

                mRequestParams.put("ver", 1);
                mRequestParams.put("is_check", is_check);
                reqUserInfo(mRequestParams, false, 0);
            }


            @Override
            public void close() {
                is_check = "0";
                mRequestParams = new RequestParams();
                mRequestParams.put("user_token", CommonConstant.getUserToken(BuyRecordActivity.this));
                mRequestParams.put("is_auto_coupon", is_auto_coupon);
                mRequestParams.put("brand_id", inquiryModel.getBrandId());
                mRequestParams.put("member_type", member_type);
                if (StringUtils.isNotEmpty(coupon_token)) {
                    mRequestParams.put("coupon_token", coupon_token);
                }
                if (!inquiryModel.isPhoto()) {
                    mRequestParams.put("vin", inquiryModel.getVin());
                }
                mRequestParams.put("ver", 1);
                mRequestParams.put("is_check", is_check);
                reqUserInfo(mRequestParams, false, 0);
            }
        });
    }

    /**
     * 通过vin码查询车型
     *
     * @param vin
     */
    private void reqBrandByVin(String vin) {
        // Looks up the brand for a VIN, sending it in upper case with is_text "1" and the user id.
        // On code "200" it copies the brand fields into inquiryModel; on any other code it shows
        // the server message only when the model has no brand name yet. A missing key makes
        // getString throw, and that exception is only logged.
        VolleyUtil.post(Config.CHECK_VIN_TEST).setCallBack(new CallBack()
        {
            @Override
            public void onSuccess(String response) {
                try {
                    Log.e("BuyRecordActivity", "fanhui====================" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("code").equals("200")) {
                        JSONObject json_brand = jsonObject.getJSONObject("brand");
                        inquiryModel.setBrandId(json_brand.getString("id"));
                        inquiryModel.setBrandName(json_brand.getString("name"));
                        inquiryModel.setPrice(json_brand.getString("query_price"));
                        inquiryModel.setBrandModelName(json_brand.getString("model_name"));
                        inquiryModel.setBrandModelTitle(json_brand.getString("model_title"));
                        inquiryModel.setIsNeedEngine(json_brand.getString("is_engine"));
                        inquiryModel.setIs_text(json_brand.optString("is_text"));
                        if (StringUtils.isNotEmpty(json_brand.getString("hint"))) {
                        }
                        if (!json_brand.isNull("ticket")) {
                            JSONObject json_ticket = jsonObject.getJSONObject("ticket");
                            inquiryModel.setTicketID(json_ticket.getString("ticket_id"));
                        }
                    }
                    else {
                        if (inquiryModel.getBrandName() == null) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            AppCommon.showWightDialog(BuyRecordActivity.this, jsonObject.getString("msg"));
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                AppCommon.showWightDialog(BuyRecordActivity.this, "网络加载失败");
            }
        }).build().addParam("vin", vin.toUpperCase()).addParam("is_text", "1").addParam("user_id", CommonConstant.getUserID(this)).start();
    }

    /**
     * Builds the photo popup, in which only the photo and cancel entries are visible, and also
     * wires both confirm buttons, which is why it runs from onCreate after binding.
     */
    private void initPopwind() {
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_photo, null);
        TextView pop_btn_camera = (TextView) view.findViewById(R.id.pop_btn_camera);
        TextView pop_btn_photo = (TextView) view.findViewById(R.id.pop_btn_photo);
        TextView pop_btn_no = (TextView) view.findViewById(R.id.pop_btn_no);
        TextView pop_btn_edit = (TextView) view.findViewById(R.id.pop_btn_vin);

        //VIN菜单隐藏
        pop_btn_camera.setVisibility(View.GONE);
        pop_btn_edit.setVisibility(View.GONE);

        // 创建弹出框
        popupWindow = new PopupWindow(this);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出框样式
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Dimming the window is undone on dismissal by restoring its alpha to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });


        //拍照
        pop_btn_photo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                // The photo entry opens PhotosActivity limited to one picture and tagged with this
                // activity's name, then closes the popup.
                Intent intent = new Intent(BuyRecordActivity.this, PhotosActivity.class);
                intent.putExtra(PhotosActivity.SEND_TAG, "BuyRecordActivity");
                intent.putExtra("max_num", 1);
                intent.putExtra("from_page_type", 1);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });

        //取消
        pop_btn_no.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        pop_btn_photo.setText("拍照/上传照片");


        //确认购买
        btnComfirmBuy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                // First path: a non-empty brandHint, a checked agreement and a tap that is not a
                // fast double click show the hint in a dialog, and the order continues only from
                // its confirm button. Any other combination falls to the else branch, which
                // repeats the double-click and agreement checks.
                if (!brandHint.isEmpty() && cbInquiryAgreement.isChecked() && !ClickUtils.isFastDoubleClick()) {


                    promptDialogBrand = new SelectPromptDialog(BuyRecordActivity.this);
                    promptDialogBrand.setDialogView("提示", brandHint, "继续下单", "取消");
                    promptDialogBrand.setConfirmListener(new SelectPromptDialog.OnPromptClickListener()
                    {
                        @Override
                        public void doconfirm() {
                            promptDialogBrand.dismiss();


                            Log.e(TAG, "去支付");
                            // The 5000 ms lock-out starts only when a tap passes, so a tap 4999 ms
                            // after an accepted one shows the toast while one at 5000 ms proceeds.
                            if ((System.currentTimeMillis() - firstClickTime) < endClickTime) {
                                Toast.makeText(getApplicationContext(),
                                               "正在提交，请稍后",
                                               Toast.LENGTH_SHORT
                                ).show();

                            }
                            else {
                                firstClickTime = System.currentTimeMillis();

                                // With the collision package on and the stored flag still "0", the
                                // package dialog asks first and its confirm button leads to
                                // workTime; otherwise workTime runs at once.
                                if (is_check.equals("1")) {
                                    Log.e(TAG, "这是--1");
                                    if (SharePreferencesUtil.get(BuyRecordActivity.this,
                                                                 "frist_show_dialog",
                                                                 "0"
                                    ).equals("0"))
                                    {
                                        Log.e(TAG, "frist_show_dialog==0");
                                        SharedPreferences();

                                    }
                                    else {
                                        workTime();
                                    }

                                }
                                else {
                                    workTime();
                                }
                            }


                        }

                        @Override
                        public void doCancel() {

                            promptDialogBrand.dismiss();
                        }
                    });
                    promptDialogBrand.show();


                }
                else {


                    // Second path: same lock-out and package check as above, but without the
                    // brand-hint dialog; an unchecked agreement only shows the agreement prompt.
                    if (!ClickUtils.isFastDoubleClick()) {
                        if (cbInquiryAgreement.isChecked()) {
                            Log.e(TAG, "去支付");

                            if ((System.currentTimeMillis() - firstClickTime) < endClickTime) {
                                Toast.makeText(getApplicationContext(),
                                               "正在提交，请稍后",
                                               Toast.LENGTH_SHORT
                                ).show();

                            }
                            else {
                                firstClickTime = System.currentTimeMillis();

                                if (is_check.equals("1")) {
                                    Log.e(TAG, "这是--1");
                                    if (SharePreferencesUtil.get(BuyRecordActivity.this,
                                                                 "frist_show_dialog",
                                                                 "0"
                                    ).equals("0"))
                                    {
                                        Log.e(TAG, "frist_show_dialog==0");
                                        SharedPreferences();

                                    }
                                    else {
                                        workTime();
                                    }

                                }
                                else {
                                    workTime();
                                }

                            }
                        }
                        else {
                            ToastUtil.getInstance()
                                    .showShortToast(BuyRecordActivity.this,
                                                    R.string.buy_record_agreement_prompt
                                    );
                        }
                    }

                }


            }
        });


        // The child button skips the brand hint and package dialogs: a checked agreement and a tap
        // outside the 5000 ms window go straight to workTime.
        btn_confirm_buy_child.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                if (cbInquiryAgreement.isChecked()) {


                    Log.d(TAG, "去支付");


                    if ((System.currentTimeMillis() - firstClickTime) < endClickTime) {
                        Toast.makeText(getApplicationContext(),
                                       "正在提交，请稍后",
                                       Toast.LENGTH_SHORT
                        ).show();

                    }
                    else {

                        firstClickTime = System.currentTimeMillis();
                        workTime();


                    }
                }
                else {
                    ToastUtil.getInstance()
                            .showShortToast(BuyRecordActivity.this, R.string.buy_record_agreement_prompt);
                }




            }
        });

    }

    /**
     * 设置当前类型隐藏
     *
     * @param isShow 是否显示
     */
    private void setViewType(boolean isShow) {
        if (isShow) {
            rl_new_cardealer.setVisibility(View.VISIBLE);
            rllMayiCoupon.setVisibility(View.VISIBLE);
            viewBuyDefault.setVisibility(View.VISIBLE);
        }
        else {
            rl_new_cardealer.setVisibility(View.GONE);
            viewBuyDefault.setVisibility(View.GONE);
            rllMayiCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * 用户信息获取
     */
    private void reqUserInfo(RequestParams params, boolean isShowPop, int from) {
        if (StringUtils.isNotEmpty(channelId)) {
            params.add("channelId", channelId);
            inquiryModel.setChannelId(channelId);
        }
        reqUserPayableMoney(params, isShowPop, from);

    }

    @OnClick(R.id.image_buy_wenhao)
    public void image_buy_wenhao(View view) {
        // Custom toast whose layout shows packageAgreement, falling back to a fixed description
        // when the response gave none.
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        View layout = View.inflate(this, R.layout.toast_peng_zhuang_view, null);

        TextView textViewPengZhuang = (TextView) layout.findViewById(R.id.tv_toast_pengzhuang);
        if(StringUtils.isEmpty(packageAgreement)){
            packageAgreement="查碰撞是指车辆发生事故后所产生的碰撞修理数据";
        }

        textViewPengZhuang.setText(packageAgreement);


        // FILL_VERTICAL with CENTER_HORIZONTAL places the toast layout across the full height,
        // centred horizontally.
        toast.setGravity(Gravity.FILL_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setView(layout);
        toast.show();

    }

    @OnClick(R.id.arrow)
    public void arrowBackOnClick(View view) {
        finish();
    }

    @OnClick(R.id.txt_inquiry_chong)
    public void GoToChongOnClick(View view) {
        Intent intent = new Intent(this, RechargeActivity.class);
        startActivity(intent);
    }


    /**
     * Selecting Alipay sets fastPayType 1 and userPayType 2 and unchecks the other two boxes; a
     * tap on an already checked box does nothing.
     */
    @OnClick(R.id.fl_inquiry_zfb)
    public void payZFBOnClick(View view) {
        if (!cbInquiryZfb.isChecked()) {
            yu_cb_inquiry_zfb.setChecked(false);
            cbInquiryWechat.setChecked(false);
            cbInquiryZfb.setChecked(true);
            fastPayType = 1;
            userPayType = 2;
        }

    }


    /**
     * Selecting balance sets userPayType 1 and leaves fastPayType as it was, which placeOrder
     * ignores when userPayType is 1.
     */
    @OnClick(R.id.yu_inquiry_zfb)
    public void payYuOnClick(View view) {
        if (!yu_cb_inquiry_zfb.isChecked()) {

            yu_cb_inquiry_zfb.setChecked(true);
            cbInquiryWechat.setChecked(false);
            cbInquiryZfb.setChecked(false);
            userPayType = 1;
        }

    }

    /**
     * Selecting WeChat sets fastPayType 2 and userPayType 2 and unchecks the other two boxes.
     */
    @OnClick(R.id.fl_inquiry_wechat)
    public void payWechatOnClick(View view) {
        if (!cbInquiryWechat.isChecked()) {
            yu_cb_inquiry_zfb.setChecked(false);
            cbInquiryZfb.setChecked(false);
            cbInquiryWechat.setChecked(true);
            fastPayType = 2;
            userPayType = 2;
        }

    }


    /**
     * Opens the collision-package agreement with the URL from the response, or a built-in default
     * when none was given.
     */
    @OnClick(R.id.txt_inquiry_agreement_pengzhuang)
    public void txt_inquiry_agreement_pengzhuang(View view) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("type", 20);
        intent.putExtra("titles", "维保+碰撞套餐服务协议");


        if(StringUtils.isEmpty(pengZhuangAreementUrl)){
            intent.putExtra("url", "https://agreement.example/webview/agreement/main_independent");
        }
        else {
            intent.putExtra("url", pengZhuangAreementUrl);
        }
        startActivity(intent);
    }


    /**
     * Opens the service agreement with the URL from the response, or a built-in default when none
     * was given.
     */
    @OnClick(R.id.txt_inquiry_agreement)
    public void txtAgreementOnClick(View view) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("type", 20);
        intent.putExtra("titles", "蚂蚁女王软件许可及服务协议");
        if (StringUtils.isEmpty(mayiAgreementUrl)) {
            intent.putExtra("url", "https://api.service.example/webview/deals");
        }
        else {
            intent.putExtra("url", mayiAgreementUrl);
        }
        startActivity(intent);
    }

    /**
     * Disables the child button, then asks the server whether to warn before the inquiry, sending
     * type "2" for photo inquiries and "1" for VIN inquiries, plus is_reorder and brand_id. Status
     * 0 shows the server message with continue/cancel buttons; any other status, or a body that
     * fails to parse, goes straight to brandHint. A network failure skips brandHint and calls
     * placeOrder directly.
     */
    private void workTime() {


        btn_confirm_buy_child.setEnabled(false);
        VolleyUtil.post(Config.BRAND_INQUIRY_TIME).setCallBack(new CallBack()
        {
            @Override
            public void onSuccess(String response) {

                Log.e(TAG, "onSuccess" + response);
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");

                    if (status == 0) {


                        final SelectPromptDialog selectPromptDialog = new SelectPromptDialog(BuyRecordActivity.this);
                        selectPromptDialog.setDialogView("提示",
                                                         jsonObject.getString("msg"),
                                                         "继续查询",
                                                         "暂不查询"
                        );
                        selectPromptDialog.setConfirmListener(new SelectPromptDialog.OnPromptClickListener()
                        {
                            @Override
                            public void doconfirm() {

                                brandHint();
                            }

                            @Override
                            public void doCancel() {

                                // Cancelling ends the attempt, so the child button is enabled
                                // again for another tap.
                                btn_confirm_buy_child.setEnabled(true);
                                selectPromptDialog.dismiss();
                            }
                        });
                        selectPromptDialog.show();
                        selectPromptDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
                        {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // Returning true for the first back press consumes it, so the
                                // dialog can only be left through its buttons.
                                return keyCode == KeyEvent.KEYCODE_BACK
                                        && event.getRepeatCount() == 0;
                            }
                        });
                    }
                    else {

                        brandHint();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    brandHint();

                }
            }

            @Override
            public void onFaild(VolleyError error) {
                Log.e(TAG, "onFaild");
                placeOrder();
            }
        }).build()
                .addParam("type", inquiryModel.isPhoto() ? "2" : "1")
                .addParam("is_reorder", is_reorder)
                .addParam("brand_id", inquiryModel.getBrandId())
                .start();
    }

    /**
     * Decision table: a non-zero brandStatus places the order. With brandStatus 0 and
     * reorderStatus 0, is_check "1" places it and is_check "0" shows brandHint in a dialog whose
     * only button finishes the screen. reorderStatus 1 asks with reorederMsg first. Any other
     * value leads to no action.
     */
    private void brandHint() {
        Log.d(TAG, "这个方法" + brandStatus);
        Log.d(TAG, "is_check:======" + is_check);
        if (brandStatus == 0) {
            if (reorderStatus == 0) {
                if (is_check.equals("1")) {
                    placeOrder();
                }
                else if (is_check.equals("0")) {

                    btn_confirm_buy_child.setEnabled(true);
                    promptDialogReorder = new PromptDialog(BuyRecordActivity.this);
                    promptDialogReorder.setDialogView("提示", brandHint, "我知道了");
                    promptDialogReorder.setConfirmListener(new PromptDialog.OnPromptconfirmClickListener()
                    {
                        @Override
                        public void doconfirm() {
                            finish();
                            promptDialogReorder.dismiss();
                        }
                    });
                    promptDialogReorder.show();
                }

            }
            else if (reorderStatus == 1) {
                promptDialogBrand = new SelectPromptDialog(BuyRecordActivity.this);
                promptDialogBrand.setDialogView("提示", reorederMsg, "继续下单", "取消");
                promptDialogBrand.setConfirmListener(new SelectPromptDialog.OnPromptClickListener()
                {
                    @Override
                    public void doconfirm() {
                        placeOrder();
                        promptDialogBrand.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        btn_confirm_buy_child.setEnabled(true);
                        promptDialogBrand.dismiss();

                    }
                });
                promptDialogBrand.show();
            }
        }
        else {
            placeOrder();
        }
    }

    /**
     * Posts MessageEvent 611, then picks the route. userPayType 1 commits directly. userPayType 2
     * starts Alipay (fastPayType 1) or WeChat (fastPayType 2) unless userWillPay is 0, e.g. a
     * pay_money of "0.00", in which case it commits without payment; with no method chosen it
     * shows a toast.
     */
    private void placeOrder() {
        Log.d(TAG, "userPayType:====" + userPayType);
        EventBus.getDefault().post(new MessageEvent(611));
        if (userPayType == 1) {
            commitUserInquiry();
        }
        else if (userPayType == 2) {
            if (fastPayType == 1) {
                if (userWillPay == 0 || userWillPay == 0.0 || userWillPay == 0.00) {
                    commitUserInquiry();
                }
                else {
                    loadingDialog.show();
                    createZFBFastPay();
                    // Re-enabled as soon as the payment request is sent; the commit then comes
                    // from zfbPayHandler, or from the 9000 event in the WeChat case, rather than
                    // from this call.
                    btn_confirm_buy_child.setEnabled(true);
                }
            }
            else if (fastPayType == 2) {
                if (userWillPay == 0 || userWillPay == 0.0 || userWillPay == 0.00) {
                    commitUserInquiry();
                }
                else {
                    loadingDialog.show();
                    GetToken();
                    btn_confirm_buy_child.setEnabled(true);
                }
            }
            else {
                btn_confirm_buy_child.setEnabled(true);
                ToastUtil.getInstance().showShortToast(BuyRecordActivity.this, "请选择付款方式");
            }
        }
    }


    /**
     * 普通提交图片 参数
     */
    private void commitUserInquiry() {
        Log.e(TAG, "inquiryModel.isPhoto():===" + inquiryModel.isPhoto());
        MobclickAgent.onEvent(this, "HOME_WEIBO_SUCCESS");
        createProgressDialog("请不要离开，上传中...");
        Log.e(TAG, "inquiryModel.getBrandId()" + inquiryModel.getBrandId());
        Log.d(TAG, "图片的路径=====" + inquiryModel.getCompressPhotoPath());

        try {
            file = new String(ResourceUtil.readStream(inquiryModel.getCompressPhotoPath()));
            Log.d(TAG, "字节流====" + file);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (inquiryModel.isPhoto()) {

            iCarMaintenance.photoConfimSubmit(BuyRecordActivity.this,
                                              inquiryModel,
                                              coupon_token,
                                              member_type,
                                              is_check,
                                              reOrderToken,
                                              btnComfirmBuy,
                                              btn_confirm_buy_child,
                                              channelId,
                                              packageMainToken,
                                              packageInsuranceToken
            );
        }
        else {
            iCarMaintenance.vinConfirmSubmit(BuyRecordActivity.this,
                                             inquiryModel,
                                             coupon_token,
                                             member_type,
                                             showDialog,
                                             is_check,
                                             reOrderToken,
                                             btnComfirmBuy,
                                             btn_confirm_buy_child,
                                             packageMainToken,
                                             packageInsuranceToken
            );
        }
    }


    /**
     * Shows the single-page guide labelled "guide1" at most once per label (setShowCounts(1) with
     * alwaysShow false), so repeated calls on each response that includes insurance data do not
     * show it again; a tap outside does not close it, only the view id given with the layout does.
     */
    private void showGuideView() {
        NewbieGuide.with(this)//传入activity
                .setLabel("guide1")//设置引导层标示id
                .alwaysShow(false)//总是显示，调试时可以打开
                .setShowCounts(1)//设置可以显示的次数
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)//是否点击任意区域关闭引导层
                        .setLayoutRes(R.layout.view_wei_bao_yin_dao,
                                      R.id.image_view_yin_dao_wo_zhi_dao
                        )//自定义页
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener()
                        {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                            }
                        })
                )
                .show();
    }


    /**
     * 请求用户到款项
     */
    private void reqUserPayableMoney(RequestParams params, final boolean isShowPop, final int from) {


        params.put("version", "2.7.4");
        Log.e(TAG, "传递的参数===" + params.toString());

        HttpUtil.post(Config.ACTION_BUY_MIDDLE_1_2, params, new AsyncHttpResponseHandler()
        {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                    Log.e(TAG, "1.2接口返回的数据======" + new String(responseBody));
                    JSONObject object = new JSONObject(new String(responseBody));
                    if (object.getInt("code") == 200) {
                        JSONObject ob = object.getJSONObject("data");

                        // optJSONObject yields null when insurance is absent or is not an object,
                        // e.g. an array; later steps use that null to choose between the hidden
                        // package and the plain discount formula.
                        JSONObject insurance = ob.optJSONObject("insurance");//保险判断

                        txtInquiryInsufficient.setText(ob.getString("user_money"));//用户金额

                        // couponList is parsed generically because it may not be an object; only
                        // an object with a non-empty token sets coupon_token, and anything else
                        // keeps the earlier token.
                        Object obj = new JSONTokener(ob.getString("couponList")).nextValue();//自动优惠卷
                        if (obj instanceof JSONObject) {
                            Log.w(TAG, "执行了吗");
                            if (StringUtils.isNotEmpty(ob.optJSONObject("couponList").optString("token"))) {
                                Log.w(TAG, "走这里");
                                coupon_token = ob.optJSONObject("couponList").optString("token");
                            }
                        }


                        //红包分享入口
                        String isRedEnvelopeShow = ob.getString("isRedEnvelopeShow");
                        iv_red_package.setVisibility("1".equals(isRedEnvelopeShow) ? View.VISIBLE : View.GONE);
                        maintenance_discount_price_msg = ob.getString("maintenance_discount_price_msg");
                        txtInquiryMoney.setText("¥" + ob.getString("pay_money"));

                        getDealer_url = ob.getString("dealer_url");

                        getPay_money = ob.getString("offer_price");
                        // Only member_status 0 is copied into member_type; any other status leaves
                        // member_type unchanged.
                        if (ob.getInt("member_status") == 0) {
                            member_type = ob.getInt("member_status");
                            if (hind == 1) {
                                rl_new_cardealer.setEnabled(false);
                            }
                        }

                        coupon_status = ob.getInt("coupon_status");

                        // A coupon_status of 0 disables the coupon row so the picker cannot be
                        // opened.
                        if (coupon_status == 0) {
                            rllMayiCoupon.setEnabled(false);
                        }

                        JSONObject objectBrand = ob.getJSONObject("brand");
                        brandStatus = objectBrand.optInt("brand_status");
                        brandHint = objectBrand.optString("hint");

                        // reorder is parsed the same way as couponList; reorderStatus, reorederMsg
                        // and reOrderToken change only when it is an object.
                        Object listReorder = new JSONTokener(ob.getString("reorder")).nextValue();//重新下单判断
                        if (listReorder instanceof JSONObject) {
                            JSONObject objectRedor = (JSONObject) listReorder;
                            reorderStatus = objectRedor.optInt("status");
                            reorederMsg = objectRedor.optString("reorderMsg");
                            reOrderToken = objectRedor.optString("reOrderToken");


                        }


                        Object st = ob.get("insurance");

                        Log.e("TAG", "insurance ==============  " + st.toString());
                        // An empty string or "[]" leaves the package row as it was. A non-empty
                        // insurance value that is not an object hides the row and its agreement
                        // and sets is_check to "0". An object shows them, and with from == 1
                        // copies its is_check into is_check and the switch.
                        if (StringUtils.isNotEmpty(st.toString()) && !st.toString().equals("[]")) {
                            if (insurance == null) {
                                relate_peng_zhuang_taocan.setVisibility(View.GONE);
                                ll_agreement_pengzhuang.setVisibility(View.GONE);
                                is_check = "0";
                            }
                            else {

                                if (insurance.getString("is_check").equals("1") && from == 1) {
                                    is_check = "1";
                                    wiperSwitch.setState(true);
                                }
                                else if (from == 1) {
                                    is_check = "0";
                                    wiperSwitch.setState(false);
                                }
                                relate_peng_zhuang_taocan.setVisibility(View.VISIBLE);
                                ll_agreement_pengzhuang.setVisibility(View.VISIBLE);
                                // The span colours the "¥" and the price, assuming the header has
                                // "¥" at index 1 followed by the price: for insurance_price "39.9"
                                // the length is 4 + 1 = 5, so characters 1 through 5 are coloured,
                                // and the header must be at least 6 characters long.
                                int insurance_price_length = insurance.getString("insurance_price")
                                        .length() + 1;//加载"¥"的符号长度
                                SpannableString spannableString = new SpannableString(insurance.getString("insurance_header"));
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF4940")),
                                                        1,
                                                        insurance_price_length + 1,
                                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                );
                                tv_buy_peng_zhuang.setText(spannableString);
                                tv_buy_peng_zhuang_data.setText(insurance.getString("insurance_content"));//碰撞服务
                                packageAgreement = insurance.getString("packageAgreement");



                                showGuideView();
                            }

                        }

                        // is_reorder becomes "1" when either reorder or repeat_order is an object,
                        // e.g. a reorder object alone is enough.
                        if (ob.optJSONObject("reorder") == null && ob.optJSONObject("repeat_order") == null) {
                            is_reorder = "0";
                        }
                        else {
                            is_reorder = "1";
                        }


                        /**
                         * 协议
                         */
                        JSONArray arrayAgreement = ob.getJSONArray("agreement");
                        // Two agreement entries set both titles and URLs; one entry sets only the
                        // first; any other length leaves the texts and URLs unchanged, so the
                        // click handlers fall back to their default pages.
                        if (arrayAgreement.length() == 2) {
                            JSONObject objectMayiAgreement = arrayAgreement.getJSONObject(0);
                            String mayiAgreement = objectMayiAgreement.getString("key");
                            mayiAgreementUrl = objectMayiAgreement.getString("url");
                            txt_inquiry_agreement.setText("《" + mayiAgreement + "》");


                            JSONObject objectPengZhuangAreement = arrayAgreement.getJSONObject(1);
                            String pengZhuangAreement = objectPengZhuangAreement.getString("key");
                            pengZhuangAreementUrl = objectPengZhuangAreement.getString("url");
                            txt_inquiry_agreement_pengzhuang.setText("《" + pengZhuangAreement + "》");
                        }
                        else if (arrayAgreement.length() == 1) {
                            JSONObject objectMayiAgreement = arrayAgreement.getJSONObject(0);
                            String mayiAgreement = objectMayiAgreement.getString("key");
                            mayiAgreementUrl = objectMayiAgreement.getString("url");
                            txt_inquiry_agreement.setText("《" + mayiAgreement + "》");
                        }


                        /**
                         * 头布局
                         */
                        JSONArray arrayResult_header = ob.getJSONArray("result_header");
                        // Each pass reads entries 0, 1 and 2 (report fee, VIN, model), so the
                        // array needs at least three entries when non-empty; an empty array leaves
                        // these views untouched.
                        for (int i = 0; i < arrayResult_header.length(); i++) {
                            JSONObject j0 = arrayResult_header.getJSONObject(0);//报告数据
                            JSONObject j1 = arrayResult_header.getJSONObject(1);//车架号
                            JSONObject j2 = arrayResult_header.getJSONObject(2);//车型
                            txt_report_money.setText(j0.getString("value"));//报告金额
                            txtInquiryVin.setText(j1.getString("value"));//车架号
                            txtInquiryBrandName.setText(j2.getString("value"));//车型
                            tv_report_name.setText(j0.getString("key"));//报告名称

                        }


                        /**
                         * 中间布局
                         */
                        JSONArray arrayResult_content = ob.getJSONArray("result_content");
                        // Routes each entry by its type: "1" fills and shows the package row, "2"
                        // the dealer row, "3" the coupon row; the per-entry try keeps one
                        // malformed entry from stopping the rest.
                        for (int i = 0; i < arrayResult_content.length(); i++) {

                            try {
                                JSONObject j = arrayResult_content.getJSONObject(i);
                                switch (j.getString("type")){
                                    case "1":
                                        tv_package_label.setText(j.getString("key"));
                                        tv_package_text.setText(j.getString("value"));
                                        rl_package_layout.setVisibility(View.VISIBLE);
                                        break;
                                    case "2":
                                        rl_new_cardealer_text.setText(j.getString("key"));
                                        txt_new_cardeal_content.setText(j.getString("value"));
                                        break;
                                    case "3":
                                        tv_coupon_label.setText(j.getString("key"));
                                        tv_coupon_value.setText(j.getString("value"));
                                        break;
                                        default:
                                            break;
                                }
                            }
                            catch(Exception e ){
                                e.printStackTrace();
                            }

                        }




                        // A missing package object throws into the outer catch; inside the inner
                        // try, a missing field stops the copying at that field, and the tokens
                        // read before it are put into mRequestParams so later requests that reuse
                        // it carry them.
                        JSONObject packageJson = ob.getJSONObject("package");//维保套餐


                        try {
                            userPackage = packageJson.getInt("userPackage");
                            buttonStatus = packageJson.getInt("buttonStatus");
                            packageUrl = packageJson.getString("packageUrl");
                            packageMainToken = packageJson.getString("packageMainToken");
                            packageInsuranceToken = packageJson.getString("packageInsuranceToken");
                            mRequestParams.put("packageMainToken", packageMainToken);
                            mRequestParams.put("packageInsuranceToken", packageInsuranceToken);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        maintenance_original_price = ob.getString("maintenance_original_price");


                        // Discount shown: without an object insurance, or when its is_check is
                        // "0", it is original − pay, e.g. 128 − 98 = 30; otherwise it is
                        // insurance_origin_price + original − pay, e.g. 30 + 128 − 120 = 38;
                        // negative results become 0.
                        float youhui;
                        if (insurance == null || insurance.getString("is_check").equals("0")) {//维保优惠价格
                            youhui = (Float.parseFloat(maintenance_original_price) - Float.parseFloat(ob.getString("pay_money")));

                        }
                        else {
                            youhui = (Float.parseFloat(insurance.getString("insurance_origin_price")) + Float.parseFloat(
                                    maintenance_original_price) - Float.parseFloat(ob.getString("pay_money")));

                        }
                        if (youhui < 0) {
                            youhui = 0;
                        }


                        // Rounds half-up to two places and formats with "0.00", e.g. 29.999 gives
                        // "30.00" and 5 gives "5.00".
                        BigDecimal bigDecimal = new BigDecimal(youhui);
                        float f1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.

                        String p = decimalFormat.format(f1);//format 返回的是字符串

                        tv_you_hui_money.setText("已优惠¥" + p);


                        // repeat_order must exist here; the reminder dialog appears only on the
                        // initial load (isShowPop), with status 1 and a non-empty msg, and its
                        // confirm button opens the existing order through
                        // getOrderType(query_token).
                        JSONObject t = ob.getJSONObject("repeat_order");//重复下单判断
                        final int status = t.getInt("status");

                        if (isShowPop && status == 1 && StringUtils.isNotEmpty(t.getString("msg"))) {
                            final String query_token = t.getString("query_token");

                            if (StringUtils.isNotEmpty(t.getString("msg"))) {
                                selectPromptDialog = new SelectPromptDialog(BuyRecordActivity.this);
                                selectPromptDialog.setDialogView("提醒",
                                                                 t.getString("msg"),
                                                                 "查看报告",
                                                                 "继续下单"
                                );
                            }


                            selectPromptDialog.setConfirmListener(new SelectPromptDialog.OnPromptClickListener()
                            {
                                @Override
                                public void doconfirm() {
                                    getOrderType(query_token);
                                }

                                @Override
                                public void doCancel() {
                                    selectPromptDialog.dismiss();
                                }
                            });

                            selectPromptDialog.show();

                        }


                        // Negative pay_money becomes 0, so placeOrder commits without payment.
                        userWillPay = Float.parseFloat(ob.getString("pay_money"));//用户需要支付的金额

                        if (userWillPay < 0) {
                            userWillPay = 0;
                        }
                        // Chooses the payment method: a balance of "-1", a literal zero ("0",
                        // "0.0", "0.00") or a balance below the amount forces Alipay, hides the
                        // balance option and shows the recharge link; e.g. balance "50.00" with
                        // pay 98 picks Alipay, while "120" with pay 98 preselects balance.
                        if (StringUtils.equals(ob.getString("user_money"), "-1")) {//用户余额

                            userPayType = 2;
                            yu_inquiry_zfb.setVisibility(View.GONE);
                            yu_cb_inquiry_zfb.setChecked(false);
                            cbInquiryWechat.setChecked(false);
                            cbInquiryZfb.setChecked(true);
                            fastPayType = 1;
                            txtInquiryInsufficient.setText("0.00");
                            txtInquiryChong.setVisibility(View.VISIBLE);
                            txtInquiryBalance.setVisibility(View.GONE);
                            lltInquiryPaytype.setVisibility(View.VISIBLE);
                            btn_confirm_buy_child.setEnabled(true);


                        }
                        else if (ob.getString("user_money").equals("0.0")
                                || ob.getString("user_money").equals("0.00")
                                || ob.getString("user_money").equals("0"))
                        {

                            userPayType = 2;
                            yu_inquiry_zfb.setVisibility(View.GONE);
                            yu_cb_inquiry_zfb.setChecked(false);
                            cbInquiryWechat.setChecked(false);
                            cbInquiryZfb.setChecked(true);
                            fastPayType = 1;
                            txtInquiryInsufficient.setText("0.00");
                            txtInquiryChong.setVisibility(View.VISIBLE);
                            txtInquiryBalance.setVisibility(View.GONE);
                            lltInquiryPaytype.setVisibility(View.VISIBLE);
                            btn_confirm_buy_child.setEnabled(true);
                        }
                        else {
                            if (Float.parseFloat(ob.getString("user_money")) < userWillPay) {
                                userPayType = 2;
                                yu_inquiry_zfb.setVisibility(View.GONE);
                                yu_cb_inquiry_zfb.setChecked(false);
                                cbInquiryWechat.setChecked(false);
                                cbInquiryZfb.setChecked(true);
                                fastPayType = 1;
                                txtInquiryInsufficient.setText(ob.getString("user_money"));
                                txtInquiryChong.setVisibility(View.VISIBLE);
                                txtInquiryBalance.setVisibility(View.GONE);
                                lltInquiryPaytype.setVisibility(View.VISIBLE);
                                btn_confirm_buy_child.setEnabled(true);

                            }
                            else {//余额足够支付

                                yu_inquiry_zfb.setVisibility(View.VISIBLE);
                                txtChildInsufficient.setVisibility(View.GONE);
                                txtInquiryChong.setVisibility(View.GONE);
                                txtInquiryBalance.setVisibility(View.VISIBLE);

                                yu_cb_inquiry_zfb.setChecked(true);
                                cbInquiryWechat.setChecked(false);
                                cbInquiryZfb.setChecked(false);

                                userPayType = 1;
                                txtInquiryInsufficient.setText(ob.getString("user_money"));
                                btn_confirm_buy_child.setEnabled(true);

                            }
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(BuyRecordActivity.this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(BuyRecordActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 创建圆形加载框
     *
     * @param text
     */
    private void createProgressDialog(String text) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminateDrawable(ExampleApplication.getContextObject()
                                                        .getResources()
                                                        .getDrawable(R.drawable.animation)
        );
        progressDialog.setMessage(text);
        progressDialog.show();
    }

    private View lly_inquiry_engine_no_line;

    /**
     * Handles the dealer-sheet choices and the package row. Both dealer choices clear
     * coupon_token, set member_type (1 or 0), build fresh parameters without package tokens,
     * resend the request and close the sheet.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_user_cheshang:
                coupon_token = "";
                member_type = 1;
                mRequestParams = new RequestParams();
                mRequestParams.put("is_auto_coupon", is_auto_coupon);
                mRequestParams.put("user_token", CommonConstant.getUserToken(this));
                mRequestParams.put("brand_id", inquiryModel.getBrandId());
                mRequestParams.put("member_type", member_type);
                mRequestParams.put("ver", 1);
                mRequestParams.put("is_check", is_check);
                if (!inquiryModel.isPhoto()) {
                    mRequestParams.put("vin", inquiryModel.getVin());
                }
                reqUserInfo(mRequestParams, false, 0);

                dlg.dismiss();
                break;

            case R.id.tv_not_user_cheshang:
                coupon_token = "";
                member_type = 0;
                mRequestParams = new RequestParams();
                mRequestParams.put("is_auto_coupon", is_auto_coupon);
                mRequestParams.put("user_token", CommonConstant.getUserToken(this));
                mRequestParams.put("brand_id", inquiryModel.getBrandId());
                mRequestParams.put("member_type", member_type);
                mRequestParams.put("ver", 1);
                mRequestParams.put("is_check", is_check);
                if (!inquiryModel.isPhoto()) {
                    mRequestParams.put("vin", inquiryModel.getVin());
                }
                reqUserInfo(mRequestParams, false, 0);
                dlg.dismiss();

                break;


            case R.id.tv_cheshang_canel:
                dlg.dismiss();
                break;


            // Does nothing when buttonStatus is 0. userPackage 1 opens the package picker for
            // request code 10086, passing type "0" when the switch is on and "1" when it is off;
            // otherwise a non-empty packageUrl is opened in the web page.
            case R.id.rl_package_layout:

                if (buttonStatus != 0) {
                    if (userPackage == 1) {
                        Intent intent = new Intent(this, SelectPackageActivity.class);
                        intent.putExtra("price", maintenance_original_price);
                        intent.putExtra("type", wiperSwitch.getState() ? "0" : "1");
                        intent.putExtra("packageMainToken", packageMainToken);
                        intent.putExtra("packageInsuranceToken", packageInsuranceToken);
                        intent.putExtra("selectType", 1);
                        startActivityForResult(intent, 10086);
                    }
                    else if (!TextUtils.isEmpty(packageUrl)) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("type", 14);
                        intent.putExtra("url", packageUrl);
                        startActivity(intent);
                    }
                }


                break;
        }
    }


    private int coupon_status;
    //成功跳转dialog
    private void onVinCommitSuccess(String completeTime) {
        successDialog = new CommitSuccessDialog(BuyRecordActivity.this, completeTime);

        successDialog.show();

        EventBus.getDefault().post(new MessageEvent(609));
        successDialog.setBtnClickListener(new btnClickListener());
        successDialog.setCancelable(false);
        successDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0;
            }
        });
    }

    /**
     * 去掉小数点后面数字 只保留整数
     *
     * @param couponMoney
     * @return
     */
    private String createCouponMoney(String couponMoney) {
        int num = couponMoney.lastIndexOf(".");

        StringBuilder moneyNum = new StringBuilder(couponMoney).delete(num, couponMoney.length());
        return moneyNum.toString();

    }


    /**
     * 快捷支付（支付宝支付）
     */
    public void createZFBFastPay() {

        VolleyUtil.post(Config.ACTION_CREATEORDER_creatOrderFast).setCallBack(new CallBack()
        {
            @Override
            public void onSuccess(String response) {
                Logger.d(response);

                try {
                    JSONObject objc = new JSONObject(response);
                    Log.d(TAG, "支付宝===========" + response);
                    if (objc.getString("code").equals("200")) {
                        final String sign = objc.getString("data");


                        Runnable payRunnable = new Runnable()
                        {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(BuyRecordActivity.this);
                                String result = alipay.pay(sign);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                zfbPayHandler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                    else {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        AppCommon.showDialog(objc.getString("msg"), BuyRecordActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(BuyRecordActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFaild(VolleyError error) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(BuyRecordActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }
        }).build().addParam("user_id", CommonConstant.getUserID(this))
                .addParam("total_amount", "" + userWillPay)
                .addParam("type", "0")
                .start();
    }

    /**
     * 创建查看报告新车商的token
     */
    private String createOrderToken(String userId) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        return Commons.string2MD5(userKey + year + userId);
    }

    /**
     * 微信支付下单
     */

    public void GetToken() {

        PayBlock mPayBlock = PayBlock.getInstance();
        mPayBlock.initWechatPay("YOUR_WECHAT_APP_ID");
        WxpayUtil.init(BuyRecordActivity.this);

        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("money", "" + userWillPay);
        map.put("type", "0");
        Logger.d(map);
        VolleyUtil.post(Config.WECHAT_FAST_ORDER).setCallBack(new CallBack()
        {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "微信========" + response);
                try {


                    JSONObject objc = new JSONObject(response);
                    if (objc.getString("code").equals("200")) {

                        JSONObject data = objc.getJSONObject("data");
                        String nonce_str = data.optString("noncestr");
                        String sign = data.optString("sign");
                        String prepay_id = data.optString("prepayid");


                        data.optString("access_token");


                        resultunifiedorder = new HashMap<String, String>();
                        resultunifiedorder.put("nonce_str", nonce_str);
                        resultunifiedorder.put("sign", sign);
                        resultunifiedorder.put("prepay_id", prepay_id);
                        resultunifiedorder.put("partnerid", data.optString("partnerid"));
                        resultunifiedorder.put("package",
                                               data.optString("package")
                        );
                        resultunifiedorder.put("timestamp",
                                               data.optString("timestamp")
                        );
                        genPayReq();


                    }
                    else {

                        if (loadingDialog != null) {
                            loadingDialog.dismiss();

                        }
                        AppCommon.showDialog(objc.getString("msg"), BuyRecordActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(BuyRecordActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFaild(VolleyError error) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(BuyRecordActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }
        }).build().addParamList(map).start();
    }

    /**
     * 微信支付调起
     */
    private void genPayReq() {

        req = new PayReq();
        req.appId ="YOUR_WECHAT_APP_ID";
        req.partnerId = resultunifiedorder.get("partnerid");
        req.prepayId = resultunifiedorder.get("prepay_id");
        req.packageValue = resultunifiedorder.get("package");
        req.nonceStr = resultunifiedorder.get("nonce_str");
        req.timeStamp = resultunifiedorder.get("timestamp");

        req.sign = resultunifiedorder.get("sign");
        sendPayReq();

    }

    /**
     * Digest of the decimal string of a random number from 0 to 9999, e.g. "4821".
     */
    private String genNonceStr() {
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Whole seconds since the epoch, e.g. 1234567890123 ms gives 1234567890.
     */
    private long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 签名
     */
    private String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WECHAT_PAY_KEY");

        String appSign = MD5.getMessageDigest(sb.toString().getBytes());
        Log.e("orion", appSign);
        return appSign;
    }

    /**
     * 调起微信支付
     */
    private void sendPayReq() {
        WxpayUtil.weixinPay(req);
    }

    /**
     * With EventBus's default thread mode this runs on the posting thread. Event 501 takes the
     * returned model, dismisses the progress dialog created by commitUserInquiry, shows the
     * success dialog and deletes the compressed photo, only logging a failed delete.
     */
    @Subscribe
    public void receiveHttpEvent(HttpEvent httpEvent) {
        switch (httpEvent.getHttpFlag()) {
            case 501: //上传成功

                Log.d(TAG, "提交成功了.log");

                inquiryReturnModel = new InquiryReturnModel();
                inquiryReturnModel = (InquiryReturnModel) httpEvent.getObj();

                progressDialog.dismiss(); // 上传成功后隐藏

                onVinCommitSuccess(inquiryReturnModel.getComplete_time());

                try {
                    File file = new File(inquiryModel.getCompressPhotoPath());
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 502 only dismisses the progress dialog. 9000 reports WeChat success and, 5000 ms later,
     * dismisses the loading dialog and submits the inquiry. 9001 reports failure. The 611 and 609
     * events this screen posts itself match no case here.
     */
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessageType()) {
            case 502:
                progressDialog.dismiss();
                break;

            case 9000:
                ToastUtil.getInstance().showShortToast(this, "微信支付成功");
                Handler handler1 = new Handler();
                Runnable runnable1 = new Runnable()
                {
                    public void run() {
                        // 在Handler中执行
                        loadingDialog.dismiss();
                        commitUserInquiry();
                    }
                };
                handler1.postDelayed(runnable1, 5000);
                break;


            case 9001:
                ToastUtil.getInstance().showShortToast(this, "微信支付失败");
                loadingDialog.dismiss();
                break;
        }
    }

    /**
     * Created in a field initialiser, so it is bound to the main looper and handleMessage runs on
     * the UI thread even though the pay thread sends the message.
     */
    private Handler zfbPayHandler = new Handler()
    {

        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult(); // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(BuyRecordActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success the inquiry is submitted 3000 ms later (5000 ms in the WeChat
                        // path), after the loading dialog is dismissed.
                        Handler handler1 = new Handler();
                        Runnable runnable1 = new Runnable()
                        {
                            public void run() {
                                // 在Handler中执行
                                loadingDialog.dismiss();
                                commitUserInquiry();
                            }
                        };
                        handler1.postDelayed(runnable1, 3000);

                    }
                    else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(BuyRecordActivity.this,
                                           "支付结果确认中",
                                           Toast.LENGTH_SHORT
                            ).show();

                        }
                        else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(BuyRecordActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            // Only the failure branch dismisses the loading dialog; the "8000"
                            // pending branch leaves it showing.
                            loadingDialog.dismiss();
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {

                    Boolean check = (Boolean) msg.obj;

                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Request 10086 (package picker) stores the returned tokens and is_auto_coupon, puts them into
     * the existing mRequestParams, where put replaces earlier values, and resends. Request 1
     * (coupon picker) resends with the chosen coupon, or with coupon_token "3" when none was
     * chosen. A null data, e.g. after back, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086) {
            if (data != null) {

                packageMainToken = data.getStringExtra("packageMainToken");

                packageInsuranceToken = data.getStringExtra("packageInsuranceToken");

                is_auto_coupon = data.getIntExtra("is_auto_coupon", 1);

                mRequestParams.put("is_auto_coupon", is_auto_coupon);

                mRequestParams.put("packageMainToken", packageMainToken);

                mRequestParams.put("packageInsuranceToken", packageInsuranceToken);
                reqUserInfo(mRequestParams, false, 0);
            }
        }
        else if (requestCode == 1) {
            if (data != null) {
                if (StringUtils.isNotEmpty(data.getStringExtra("result"))) {
                    coupon_token = data.getStringExtra("result");
                    // Choosing a coupon by hand turns automatic coupon selection off for this and
                    // later requests.
                    is_auto_coupon = 0;
                    mRequestParams.put("user_token", CommonConstant.getUserToken(this));
                    mRequestParams.put("is_auto_coupon", is_auto_coupon);
                    mRequestParams.put("brand_id", inquiryModel.getBrandId());
                    mRequestParams.put("member_type", member_type);
                    if (StringUtils.isNotEmpty(data.getStringExtra("result"))) {
                        mRequestParams.put("coupon_token", data.getStringExtra("result"));
                    }

                    mRequestParams.put("ver", 1);
                    mRequestParams.put("is_check", is_check);
                    if (!inquiryModel.isPhoto()) {
                        mRequestParams.put("vin", inquiryModel.getVin());
                    }
                    reqUserInfo(mRequestParams, false, 0);
                }
                else {
                    is_auto_coupon = 0;

                    mRequestParams.put("is_auto_coupon", is_auto_coupon);
                    mRequestParams.put("user_token", CommonConstant.getUserToken(this));
                    mRequestParams.put("brand_id", inquiryModel.getBrandId());
                    mRequestParams.put("member_type", member_type);
                    mRequestParams.put("ver", 1);
                    mRequestParams.put("is_check", is_check);

                    mRequestParams.put("coupon_token", "3");
                    if (!inquiryModel.isPhoto()) {
                        mRequestParams.put("vin", inquiryModel.getVin());
                    }
                    reqUserInfo(mRequestParams, false, 0);

                    // Cleared after the request has taken the "3" value, so later requests built
                    // from scratch send no coupon_token.
                    coupon_token = "";

                }

            }
        }
    }

    /**
     * Simple one-button dialog showing the given hint under a fixed title.
     */
    private void showBrandHintMessage(String hint) {


        promptDialog = new PromptDialog(BuyRecordActivity.this);
        promptDialog.setDialogView("温馨提示", hint, "确定");
        promptDialog.setConfirmListener(new PromptDialog.OnPromptconfirmClickListener()
        {
            @Override
            public void doconfirm() {
                promptDialog.dismiss();
            }
        });
        promptDialog.show();


    }

    /**
     * Builds the dealer bottom sheet. The custom content view is set on the window after show(),
     * then the window is stretched to full width and anchored at the bottom. Its three options
     * route to onClick, and the first one shows maintenance_discount_price_msg.
     */
    private void showAlert() {

        dlg = new android.support.v7.app.AlertDialog.Builder(this,
                                                             R.style.ActionSheetDialogStyle
        ).create();
        dlg.show();
        // window就是展现出来的dialog了,之后可以通过获取window来获取dialog上的组件
        Window window = dlg.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View shareDialogview = LayoutInflater.from(this).inflate(R.layout.dialog_renzheng_car, null);
        window.setContentView(shareDialogview);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                         ViewGroup.LayoutParams.WRAP_CONTENT
        );//调整dialog背景大小
        window.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);

        TextView tv_user_car = (TextView) window.findViewById(R.id.tv_user_cheshang);
        TextView tv_not_user_car = (TextView) window.findViewById(R.id.tv_not_user_cheshang);
        TextView tv_canel = (TextView) window.findViewById(R.id.tv_cheshang_canel);

        tv_user_car.setOnClickListener(this);
        tv_canel.setOnClickListener(this);
        tv_not_user_car.setOnClickListener(this);

        tv_user_car.setText(maintenance_discount_price_msg);

    }

    /**
     * 隐藏软键盘
     */
    private boolean hideKeyboard() {
        boolean hideKeyboard = false;
        InputMethodManager imm = (InputMethodManager) BuyRecordActivity.this.getSystemService(BuyRecordActivity.this.INPUT_METHOD_SERVICE);
        if (imm.isActive(txtInquiryVin)) {
            imm.hideSoftInputFromWindow(BuyRecordActivity.this.getCurrentFocus()
                                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS
            );
            hideKeyboard = true;
        }
        return hideKeyboard;
    }


    /**
     * 查看继续
     */
    private void getOrderType(final String token) {


        VolleyUtil.post(Config.ORDER_ONE_STATUS).setCallBack(new CallBack()
        {
            @Override
            public void onSuccess(String response) {
                Logger.e("ORDER_ONE_STATUS", response);
                selectPromptDialog.dismiss();


                try {

                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {

                        Gson gson = new Gson();
                        OneOrderType maintenanceRecord = gson.fromJson(response, OneOrderType.class);

                        if (maintenanceRecord != null) {
                            ActivityStartManager(maintenanceRecord);
                        }
                    }
                    else {
                        ToastUtil.getInstance()
                                .showShortToast(BuyRecordActivity.this.getApplicationContext(),
                                                jsonObject.getString("msg")
                                );
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFaild(VolleyError error) {
                selectPromptDialog.dismiss();
                ToastUtil.getInstance()
                        .showShortToast(BuyRecordActivity.this.getApplicationContext(),
                                        "请求失败，请重试"
                        );

            }
        })
                .build()
                .addParam("token", token)
                .start();
    }

    /**
     * 根据订单状态跳转到对应页面
     */
    private void ActivityStartManager(OneOrderType currRecord) {

        Context context = this.getApplicationContext();

        String token = currRecord.getData().getToken();


        Intent intent = new Intent();
        Log.e("RecordPresenterImpl", "currRecord.getPackageStatus():" + currRecord.getData().getPackageStatus());//套餐状态
        Log.e("RecordPresenterImpl", "currRecord.getStatus():" + currRecord.getData().getStatus());//订单状态
        Log.e("RecordPresenterImpl", "currRecord.getIs_package():" + currRecord.getData().getIs_package());
        Log.e("RecordPresenterImpl", "currRecord.getIs_text():" + currRecord.getData().getIs_text());
        Log.e("RecordPresenterImpl", "currRecord.getImg_type():" + currRecord.getData().getImg_type());


        switch (currRecord.getData().getStatus()) {
            case 0:

                intent.setClass(context, RecordInquiringActivity.class);

                intent.putExtra("brand_id", "" + currRecord.getData().getBrand_id());
                intent.putExtra("query_id", "" + currRecord.getData().getId());
                startActivity(intent);

                break;
            case 1:
                intent.setClass(context, RecordInquiringActivity.class);
                intent.putExtra("query_id", "" + currRecord.getData().getId());
                intent.putExtra("brand_id", "" + currRecord.getData().getBrand_id());
                startActivity(intent);
                break;
            case 2:
                // For plain reports, isNewPage 0 opens QuickRecordActivity and 1 opens
                // MaintenanceDetailActivity2 with the car name; the breaks inside the branches
                // only leave the switch early.
                if (currRecord.getData().getIs_package() == 0) {
                    if (currRecord.getData().getIsNewPage() == 0) {//旧版
                        intent.setClass(context, QuickRecordActivity.class);
                        intent.putExtra("token", token);
                        startActivity(intent);
                        break;
                    }
                    else if (currRecord.getData().getIsNewPage() == 1) {//新版
                        intent.setClass(context, MaintenanceDetailActivity2.class);
                        intent.putExtra("token", token);
                        intent.putExtra("car_name", currRecord.getData().getBrand_name());
                        startActivity(intent);
                    }
                }
                else if (currRecord.getData().getIs_package() == 1) {//维保+碰撞套餐
                    if (currRecord.getData().getIsNewPage() == 1) {//新版
                        intent.setClass(context, MaintenanceDetailActivity2.class);
                        intent.putExtra("car_name", currRecord.getData().getBrand_name());
                        intent.putExtra("token", token);
                        startActivity(intent);
                        break;
                    }
                    else if (currRecord.getData().getIsNewPage() == 0) {//旧版
                        intent.setClass(context, PengZhuangRecordActivity.class);
                        intent.putExtra("token", token);
                        startActivity(intent);
                    }
                }
                break;
            case 3:
                intent.setClass(context, AuditActivity.class);
                intent.putExtra("status", 3);
                intent.putExtra("token", token);
                startActivity(intent);
                break;
            case 4:
                intent.setClass(context, AuditActivity.class);
                intent.putExtra("status", 4);
                intent.putExtra("token", token);
                startActivity(intent);
                break;
            case 5:
                intent.setClass(context, AuditActivity.class);
                intent.putExtra("status", 5);
                intent.putExtra("token", token);
                startActivity(intent);
                break;
        }


    }


    /**
     * Requests share data with type "100" and the user token; on code 200 it builds the share
     * through ShareUtil, and a failure is ignored without any message.
     */
    private void getShareUrl() {

        VolleyUtil.post(Config.REDENVELOPE_GETSHAREURL).setCallBack(new CallBack()
        {
            @Override
            public void onSuccess(String response) {
                ShareRedPackageBean shareRedPackageBean = JsonToBean.jsonToBean(response,
                                                                                ShareRedPackageBean.class
                );

                if (shareRedPackageBean.getCode() == 200) {
                    ShareUtil.Builder shareBuilder = new ShareUtil.Builder();
                    shareBuilder.setContext(BuyRecordActivity.this)
                            .setTitle(shareRedPackageBean.getData().getTitle())
                            .setContent(shareRedPackageBean.getData().getContent())
                            .setImagURL(shareRedPackageBean.getData().getImgUrl())
                            .setURL(shareRedPackageBean.getData().getUrl())
                            .build_car_miandan();
                }


            }

            @Override
            public void onFaild(VolleyError error) {
            }
        }).build()
                .addParam("type", "100")
                .addParam("userToken", CommonConstant.getUserToken(this))
                .start();
    }


    /**
     * Sends the initial payable-amount request with isShowPop true and from 1, so the response may
     * show the repeat-order dialog and set the package switch. The VIN case builds fresh
     * parameters including the VIN, while the photo case adds to the existing instance without
     * one; both hide the photo views.
     */
    private void getPayInfo() {
        if (isInitVIew) {
            Log.e(TAG, "inquiryModel.isPhoto():======" + inquiryModel.isPhoto());

            if (!inquiryModel.isPhoto()) {
                loadingDialog.show();

                img_inquiry_img_back.setVisibility(View.GONE);
                imgInquiryImg.setVisibility(View.GONE);

                txtInquiryVin.setText(inquiryModel.getVin());

                enginNum = inquiryModel.getEngineNum();
                Log.d(TAG, "initUIView:============== " + enginNum);

                mRequestParams = new RequestParams();
                mRequestParams.put("user_token", CommonConstant.getUserToken(this));
                mRequestParams.put("is_auto_coupon", is_auto_coupon);
                mRequestParams.put("vin", inquiryModel.getVin());
                mRequestParams.put("brand_id", inquiryModel.getBrandId());
                mRequestParams.put("member_type", member_type);
                mRequestParams.put("ver", 1);
                reqUserInfo(mRequestParams, true, 1);
                // Assigned after the request is queued; the response arrives later, and its
                // insurance handling with from == 1 can still replace this value.
                is_check = "1";

            }
            else {
                loadingDialog.show();

                img_inquiry_img_back.setVisibility(View.GONE);
                imgInquiryImg.setVisibility(View.GONE);

                mRequestParams.put("user_token", CommonConstant.getUserToken(this));
                mRequestParams.put("is_auto_coupon", is_auto_coupon);
                mRequestParams.put("brand_id", inquiryModel.getBrandId());
                mRequestParams.put("member_type", member_type);
                mRequestParams.put("ver", 1);
                // Photo inquiries start with the package off; the asynchronous response can still
                // turn it on when the insurance object has is_check "1".
                is_check = "0";
                reqUserInfo(mRequestParams, true, 1);


            }
        }
    }

}
