/*
 * Shows one wholesale car's detail page, loaded by a token passed in the launching intent, and
 * offers actions on that car: bidding, sharing, favouriting, buying maintenance or collision
 * reports, asking for low-price quotes on related cars, reporting and, in edit mode, editing the
 * listing or taking it offline or online. initView reads the intent extras, registers a broadcast
 * receiver and calls initData, whose reply goes to setData. setData fills the views, caches the
 * values the click handlers later read from fields, rebuilds the two related-car lists and builds
 * the quote dialog through shop(). Most actions post a Volley request whose callback updates
 * fields and views, and a successful report purchase reloads the whole detail through initData.
 * The handlers read fields that setData fills, so they expect the detail to have loaded first.
 */
package com.mirotor.antqueen.ui.source;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.util.LogUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.WholesaleRequest;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.ShareCarUtil;
import com.mirotor.antqueen.ui.condition.CarConditionActivity;
import com.mirotor.antqueen.ui.condition.InsuranceActivity;
import com.mirotor.antqueen.ui.source.adpter.ChooseImageAdapter;
import com.mirotor.antqueen.ui.source.adpter.ContentAdapter;
import com.mirotor.antqueen.ui.source.adpter.RecommendCarAdapter;
import com.mirotor.antqueen.ui.source.adpter.RecommendCarAdapter2;
import com.mirotor.antqueen.ui.source.adpter.SamePriceAdapter;
import com.mirotor.antqueen.ui.source.adpter.SameSerAdapter;
import com.mirotor.antqueen.ui.source.entity.MaintenanceBean;
import com.mirotor.antqueen.ui.source.entity.ShareContentBean;
import com.mirotor.antqueen.ui.source.entity.WholesaleCarDetailBean;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.ReceiverUtils;
import com.mirotor.antqueen.util.RegexUtil;
import com.mirotor.antqueen.util.TextViewUtil;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.view.CustomAlertDialog;
import com.mirotor.antqueen.view.MyEditTextView;
import com.mirotor.antqueen.view.MyTextView;
import com.mirotor.antqueen.view.banner.Banner;
import com.mirotor.antqueen.view.banner.BannerHelper;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.activity.MaintenanceDetailActivity2;
import com.mirotor.newAntQueen.activity.collision.CollisionDetailsActivity;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 批发车详情
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class WholesCarDetailActivity extends BaseActivity implements View.OnScrollChangeListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_back_top)
    ImageView mIvBackTop;
    @BindView(R.id.iv_dealer)
    ImageView mIvDealer;
    /**
     * Top bar that onScrollChange shows once the scroll view has moved at least 900 pixels down
     * and hides again above that.
     */
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    /**
     * Banner that initBanner fills with the car image URLs; a click on a page opens the
     * full-screen picture page at that index.
     */
    @BindView(R.id.vp_banner)
    Banner mVpBanner;
    @BindView(R.id.tv_tittle)
    TextView mTvTittle;
    @BindView(R.id.tv_more_config)
    TextView mTvMoreConfig;
    @BindView(R.id.tv_rmb)
    TextView mTvRmb;
    /**
     * Shows the masked price from the server when the real price is positive, or the
     * negotiable-price text in a smaller size when it is not.
     */
    @BindView(R.id.tv_price)
    MyTextView mTvPrice;
    @BindView(R.id.tv_wan)
    TextView mTvWan;
    @BindView(R.id.tv_look_counts)
    TextView mTvLookCounts;
    @BindView(R.id.rl_look_counts)
    RelativeLayout mRlLookCounts;
    @BindView(R.id.tv_registered_date)
    TextView mTvRegisteredDate;
    @BindView(R.id.tv_carno)
    TextView mTvCarno;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.tv_insurance)
    TextView mTvInsurance;
    @BindView(R.id.rl_insurance)
    RelativeLayout mRlInsurance;
    @BindView(R.id.tv_maintance_price)
    TextView mTvMaintancePrice;
    @BindView(R.id.rl_main)
    RelativeLayout mRlMain;
    /**
     * Shows the current user's bid: filled in setData from the server value and overwritten by
     * confirm after a bid is accepted.
     */
    @BindView(R.id.tv_my_price)
    MyTextView mTvMyPrice;
    @BindView(R.id.tv_newcar_price)
    MyTextView mTvNewcarPrice;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_car_mileage)
    TextView mTvCarMileage;
    @BindView(R.id.tv_mileage_num)
    TextView mTvMileageNum;
    @BindView(R.id.tv_factory_time)
    TextView mTvFactoryTime;
    @BindView(R.id.tv_displacement)
    TextView mTvDisplacement;
    @BindView(R.id.tv_exchange_num)
    TextView mTvExchangeNum;
    @BindView(R.id.tv_car_area)
    TextView mTvCarArea;
    @BindView(R.id.tv_pf)
    TextView mTvPf;
    @BindView(R.id.tv_color)
    TextView mTvColor;
    @BindView(R.id.tv_purpose)
    TextView mTvPurpose;
    @BindView(R.id.tv_standard)
    TextView mTvStandard;
    @BindView(R.id.rv_same_ser)
    RecyclerView mRvSameSer;
    @BindView(R.id.rv_same_price)
    RecyclerView mRvSamePrice;
    /**
     * Opens the bid dialog; the tap is refused with a login prompt when no user is logged in.
     */
    @BindView(R.id.bt_price)
    Button mBtPrice;
    /**
     * Opens the low-price quote dialog that shop() built during setData, after initShopData marks
     * every related car selected.
     */
    @BindView(R.id.bt_chekuang)
    Button mBtChekuang;
    /**
     * Expand/collapse button for the image column; initCarPic shows it only when the car has more
     * than two images.
     */
    @BindView(R.id.bt_spread)
    Button mBtSpread;
    /**
     * Column of full-width car images, rebuilt from scratch by initCarPic and by the
     * expand/collapse branch of onClick.
     */
    @BindView(R.id.ll_pic_group)
    LinearLayout mLlPicGroup;
    @BindView(R.id.bt_same_ser)
    Button mBtSameSer;
    @BindView(R.id.bt_same_price)
    Button mBtSamePrice;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    /**
     * Separator hidden together with mRlCard when the car has no VIN.
     */
    @BindView(R.id.line)
    View mLine;

    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.iv_share_top)
    ImageView mIvShareTop;
    @BindView(R.id.rl_collection)
    RelativeLayout mRlCollection;
    /**
     * Favourite icon: red when isCollection is 1 and plain otherwise, set in setData and again by
     * setCollectionText.
     */
    @BindView(R.id.iv)
    ImageView mIvCollection;
    /**
     * Row holding the report entries; hidden when the VIN is empty, since both report queries work
     * from mVin.
     */
    @BindView(R.id.rl_card)
    RelativeLayout mRlCard;
    /**
     * Opens the set-sales-price dialog, which leads into the help-sell share dialog built by
     * content(true).
     */
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.rl_inform)
    RelativeLayout mRlInform;
    @BindView(R.id.tv_update)
    TextView mTvUpdate;
    /**
     * Bottom bar with the edit and online/offline controls, visible only when the intent's
     * isUpdate extra is true.
     */
    @BindView(R.id.ll_update)
    LinearLayout mLlUpdate;

    @BindView(R.id.rl)
    RelativeLayout mRl;

    /**
     * Online/offline button; its label and the status sent by put depend on the intent's type
     * extra.
     */
    @BindView(R.id.bt_status)
    Button mBtStatus;
    /**
     * Server id of the car, taken from the detail and passed with the token to the edit page.
     */
    private String carID;
    private Intent mIntent;
    /**
     * Token of the car on display, read from the launching intent; it is the key for the detail
     * request and for every later action on this car.
     */
    private String mToken;
    private RecommendCarAdapter mRecommendCarAdapter;
    private RecommendCarAdapter2 mRecommendCarAdapter2;
    /**
     * Both are views inside the quote dialog and are reassigned each time shop() inflates a new
     * dialog.
     */
    private RecyclerView rv_shop;
    private LinearLayout ll_arrow;
    /**
     * Raw price string; setData parses it with Double.parseDouble, so the server must send a
     * number for the detail to display.
     */
    private String mPrice;
    private String mLowPrice;
    private String mHighPrice;
    private ArrayList<String> mCar_img_url = new ArrayList<>(); // empty until the detail has loaded
    private String mTitle;
    private String mCar_desc;
    private String mBrand_id;
    /**
     * Favourite state from the server: 1 means favourited, and any other value is treated as not
     * favourited when the icon is drawn. The favourite tap sends a cancel request when it is
     * nonzero.
     */
    private int isCollection;


    /**
     * Phone field in the quote dialog, prefilled with clientPhone and read again by getPrice when
     * the request is built.
     */
    private MyEditTextView et_phone;
    /**
     * Quote dialog created by shop() on every setData, so a reload replaces the previous instance.
     */
    private Dialog dialog;
    private String mLook_frequency;
    private String mCar_city;
    private String mPlaying_card_date;
    private String mVin;
    private String mCar_number;
    private String mModel_id;
    private String mModel_price;
    /**
     * Phone number shown on the call button and dialled by call(); also passed to the picture
     * page.
     */
    private String mPhone;
    /**
     * Client phone used to prefill the bid, sales-price and quote dialogs and sent to the picture
     * and report pages.
     */
    private String clientPhone;
    /**
     * The most recently opened bid or sales-price dialog; the OK buttons read the entered phone
     * and price back from it.
     */
    private CustomAlertDialog mCustomAlertDialog;
    private String mChDischargeStandard;
    /**
     * Values entered in the last bid or sales-price dialog, shared with confirm() and with the
     * parameters content() builds.
     */
    private String inputPrice = "";
    private String inputPhone = "";
    /**
     * Listing state from the intent: 1 means the car is online and the button offers taking it
     * offline with put("0"); any other value offers putting it online with put("1").
     */
    private int type;
    private boolean isUpdate;
    private int is4s;
    private String mEx_factory_date;
    private String mDischarge_standard;
    private String mInsuranceStatus;
    /**
     * Maintenance report status code from the server: "0" not queried, "1" in progress, "2"
     * available, "3" to "5" failed.
     */
    private String mMainStatus;
    private String mMainToken;
    private String mInsuranceToken;
    private String mUse_nature;
    private String mHidePrice;
    private String mTransfer_frequency;
    private String mMileage;
    private String mReportUrl;
    /**
     * Same-series related cars. The same objects back the same-series list, the quote dialog
     * selection flags and the banner click extras.
     */
    private List<WholesaleCarDetailBean.DataBean.RelatedListBean.CarsListBean> mCarsList;
    /**
     * Same-price related cars, shown in the second list and passed to the picture page when the
     * same-series list is empty.
     */
    private List<WholesaleCarDetailBean.DataBean.RelatedListBean.PriceListBean> mPriceList;
    private SameSerAdapter mSameSerAdapter;
    private SamePriceAdapter mSamePriceAdapter;
    private String mMainPrice;
    private String mInsurancePrice;
    /**
     * True only when the maintenance status is "0" and the history flag is "1"; a tap then offers
     * a paid query instead of opening the free query page.
     */
    private boolean isMainEnable;
    /**
     * Same rule as isMainEnable, applied to the collision report using the insurance history flag.
     */
    private boolean isInsurance;
    private String mUser_id;
    /**
     * Account balance as a string; the report taps compare it with the report price as doubles
     * before offering a purchase.
     */
    private String mUserMoney;
    private String mCar_colour;
    private String mMainHistory;
    private String mRegistration_time;
    private WholesaleRequest wholesaleRequest;

    @Override
    public int getLayout() {
        return R.layout.activity_whole_car_detail;
    }


    @Override
    public void initView() {
        // Records a Umeng event for each opening of the detail page.
        MobclickAgent.onEvent(mContext, "DETAIL");
        // Listens for the "dialog" and "dialog2" actions, which open the share dialog; the
        // receiver is unregistered in onDestroy.
        ReceiverUtils.registerReceiver(mContext, "dialog", "dialog2", mReceiver);
        mIntent = getIntent();
        mToken = mIntent.getStringExtra("token");
        isUpdate = mIntent.getBooleanExtra("isUpdate", false);
        is4s = mIntent.getIntExtra("is4s", 0);
        type = mIntent.getIntExtra("type", 0);
        // In edit mode the bottom bar shows. An online car (type 1) hides the edit entry and
        // offers taking it offline; otherwise editing is shown and the button offers putting it
        // online.
        if (isUpdate) {
            mLlUpdate.setVisibility(View.VISIBLE);
            if (type == 1) {
                mTvUpdate.setVisibility(View.GONE);
                mBtStatus.setText("下架");
            } else {
                mTvUpdate.setVisibility(View.VISIBLE);
                mBtStatus.setText("上架");
            }
        } else {
            mLlUpdate.setVisibility(View.GONE);
        }
        // Each scroll change of the page goes to onScrollChange, which toggles the top bar.
        mScrollView.setOnScrollChangeListener(this);
        // Runs last so the token read from the intent is already set when the request URL is
        // built.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initView.
        ReceiverUtils.unregisterReceiver(mContext, mReceiver);
    }

    @Override
    public void onConsumerCreate() {

    }

    /**
     * Also called by pay() after a report purchase, so the whole page is refreshed from the server
     * with the new statuses.
     */
    private void initData() {
        startProgressDialog();
        // The detail is fetched by the token from the intent. The progress dialog is stopped once
        // the response parses, or when the request fails, where the error is logged.
        VolleyUtil.get(Config.GETDETAILS + "?token=" + mToken).setCallBack(new CallBack() {

            @Override
            public void onSuccess(String response) {
                try {
                    // If parsing or setData throws, the exception is only printed.
                    // stopProgressDialog runs before setData, so an error while filling the views
                    // still leaves the progress dialog closed.
                    WholesaleCarDetailBean wholesaleCarDetailBean = JsonUtils.jsonToBean(response, WholesaleCarDetailBean.class);
                    stopProgressDialog();
                    setData(wholesaleCarDetailBean.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                stopProgressDialog();
                Log.e("aaaaaaaaaa", error.toString());
            }
        }).build().start();
    }

    /**
     * Copies the detail into fields that the click handlers read and fills every view. It then
     * rebuilds the related lists and the quote dialog, so it expects the images, prices, status
     * codes and related list to be present in the data.
     */
    private void setData(WholesaleCarDetailBean.DataBean data) {
        mUser_id = data.getUser_id();
        // Replaces the empty initial list with the server's list; when there are no images the
        // banner and image column are left untouched.
        mCar_img_url = (ArrayList<String>) data.getCar_img_url();
        // Both image views need at least one URL, since initCarPic always reads index 0.
        if (mCar_img_url != null && mCar_img_url.size() > 0) {
            initBanner();
            initCarPic(mCar_img_url);
        }
        // A positive bid such as "12.5" shows "12.5万元" in orange; zero or a negative value shows
        // the no-bid text in grey. A missing value shows the no-bid text and leaves the colour
        // unchanged.
        if (data.getBidPrice() != null) {
            if (Double.parseDouble(data.getBidPrice()) > 0) {
                mTvMyPrice.setText(data.getBidPrice() + "万元");
                mTvMyPrice.setTextColor(mContext.getResources().getColor(R.color.color_ff602a));
            } else {
                mTvMyPrice.setText("暂无出价");
                mTvMyPrice.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
            }
        } else {
            mTvMyPrice.setText("暂无出价");
        }
        mReportUrl = data.getReportUrl();
        mModel_id = data.getModel_id();
        mBrand_id = data.getBrand_id();
        // The more-configuration link is shown only when the detail carries a model id.
        if (TextUtils.isEmpty(mModel_id)) {
            mTvMoreConfig.setVisibility(View.GONE);
        } else {
            mTvMoreConfig.setVisibility(View.VISIBLE);
        }

        mModel_price = data.getModel_price();
        // The new-car price is shown only when it parses to a positive number; "0" or an empty
        // value both give "--".
        if (!TextUtils.isEmpty(mModel_price)) {
            if (Double.parseDouble(mModel_price) > 0) {
                mTvNewcarPrice.setText(mModel_price);
            } else {
                mTvNewcarPrice.setText("--");
            }
        } else {
            mTvNewcarPrice.setText("--");
        }
        //最低价
        mLowPrice = data.getLowPrice();
        //最高价
        mHighPrice = data.getHighPrice();


        mTitle = data.getModel_name();
        // Channel source "2" shows the 4s-source icon in the dealer image. Otherwise the image is
        // shown only for dealers (is_dealer 1) with its layout drawable. The title goes through
        // TextViewUtil.suojin with 50 when the image is shown, and plain setText when it is
        // hidden.
        if (TextUtils.equals("2", data.getChannel_source())) {
            mIvDealer.setVisibility(View.VISIBLE);
            TextViewUtil.suojin(mContext, mTvTittle, mTitle, 50);
            mIvDealer.setImageResource(R.mipmap.icon_4s_source);
        } else {
            if (data.getIs_dealer() == 1) {
                mIvDealer.setVisibility(View.VISIBLE);
                TextViewUtil.suojin(mContext, mTvTittle, mTitle, 50);
            } else {
                mIvDealer.setVisibility(View.GONE);
                mTvTittle.setText(mTitle);
            }
        }
        mPrice = data.getPrice();
        mHidePrice = data.getHidePrice();
        // A positive price such as "8.8" shows the masked price at size 30 with the currency and
        // unit labels; "0" hides both labels and shows the negotiable-price text at size 22.
        if (Double.parseDouble(mPrice) > 0) {
            mTvPrice.setText(mHidePrice);
            mTvRmb.setVisibility(View.VISIBLE);
            mTvWan.setVisibility(View.VISIBLE);
            mTvPrice.setTextSize(30);
        } else {
            mTvRmb.setVisibility(View.GONE);
            mTvWan.setVisibility(View.GONE);
            mTvPrice.setText("价格电议");
            mTvPrice.setTextSize(22);
        }

        mLook_frequency = data.getLook_frequency();
        // The view count is shown with the onlookers suffix, e.g. "15" becomes "15次围观".
        mTvLookCounts.setText(mLook_frequency + "次围观");
        mCar_number = data.getCar_number();
        mTvCarno.setText("车辆编号: " + mCar_number);
        mPlaying_card_date = data.getPlaying_card_date();
        // Optional fields show "--" when empty. The area row below and a few secondary views take
        // the raw value instead.
        mTvRegisteredDate.setText(TextUtils.isEmpty(mPlaying_card_date) ? "--" : mPlaying_card_date);
        mCar_city = data.getCar_city();
        mTvArea.setText(TextUtils.isEmpty(mCar_city) ? "--" : mCar_city);

        mTvCarArea.setText(mCar_city);
        mVin = data.getVin();
        mMileage = data.getMileage();
        // A mileage of "3.2" shows as "3.2万公里" in the summary row; the second mileage view takes
        // the raw value with the suffix and no placeholder.
        mTvMileageNum.setText(TextUtils.isEmpty(mMileage) ? "--" : mMileage + "万公里");
        mTvCarMileage.setText(mMileage + "万公里");
        mEx_factory_date = data.getEx_factory_date();
        mTvFactoryTime.setText(TextUtils.isEmpty(mEx_factory_date) ? "--" : mEx_factory_date);
        mDischarge_standard = data.getLiter();
        mTvDisplacement.setText(TextUtils.isEmpty(mDischarge_standard) ? "--" : mDischarge_standard);
        mTransfer_frequency = data.getTransfer_frequency();
        // A transfer count of "1" shows as "1次"; empty shows "--".
        mTvExchangeNum.setText(TextUtils.isEmpty(mTransfer_frequency) ? "--" : mTransfer_frequency + "次");
        mCar_colour = data.getColor();
        mTvColor.setText(TextUtils.isEmpty(mCar_colour) ? "--" : mCar_colour);
        mUse_nature = data.getChUseNature();
        mTvPurpose.setText(TextUtils.isEmpty(mUse_nature) ? "--" : mUse_nature);
        mChDischargeStandard = data.getChDischargeStandard();
        mTvStandard.setText(TextUtils.isEmpty(mChDischargeStandard) ? "--" : mChDischargeStandard);
        mTvPf.setText(mChDischargeStandard);

        mMainToken = data.getMainToken();
        mInsuranceToken = data.getInsuranceToken();

        // An empty description shows the "无" text with the same 30 passed to TextViewUtil.suojin;
        // mCar_desc is set only when the server sent one.
        if (!TextUtils.isEmpty(data.getCar_desc())) {
            mCar_desc = data.getCar_desc();
            TextViewUtil.suojin(mContext, mTvDes, mCar_desc, 30);
        } else {
            TextViewUtil.suojin(mContext, mTvDes, "无", 30);
        }

        carID = data.getId();
        // The initial favourite state decides the icon and, later, whether a tap favourites or
        // cancels.
        isCollection = data.getIsCollect();
        if (isCollection == 1) {
            mIvCollection.setImageResource(R.mipmap.icon_like_red);
        } else {
            mIvCollection.setImageResource(R.mipmap.icon_like);
        }
        mPhone = data.getPhone();
        clientPhone = data.getClientPhone();
        mMainHistory = data.getMainHistory();
        mMainStatus = data.getMainStatus();
        // The report row and its separator are hidden without a VIN, because pay() and both query
        // pages work from mVin.
        if (TextUtils.isEmpty(mVin)) {
            mRlCard.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        } else {
            mRlCard.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
        }
        mUserMoney = data.getUserMoney();
        mMainPrice = data.getMainPrice();
        // Status "0" with history flag "1" offers a paid query, e.g. price "30" shows "30元维保查询 >"
        // and sets isMainEnable; other status "0" cases show the free entry text. "1" shows in
        // progress, "2" shows the view-records entry and "3" to "5" show failure; any other code
        // leaves the text as it was.
        switch (mMainStatus) {
            case "0":
                if (TextUtils.equals("1", data.getMainHistory())) {
                    isMainEnable = true;
                    mTvMaintancePrice.setText(mMainPrice + "元维保查询 >");
                } else {
                    isMainEnable = false;
                    mTvMaintancePrice.setText("维保查询 >");
                }

                break;
            case "1":
                mTvMaintancePrice.setText("记录查询中");
                break;
            case "2":
                mTvMaintancePrice.setText("查看维保记录 >");
                break;
            case "3":
                mTvMaintancePrice.setText("查询失败");
                break;
            case "4":
                mTvMaintancePrice.setText("查询失败");
                break;
            case "5":
                mTvMaintancePrice.setText("查询失败");
                break;
        }
        // Mirrors the maintenance switch for the collision report, using the insurance price,
        // history flag and isInsurance.
        mInsuranceStatus = data.getInsuranceStatus();
        mInsurancePrice = data.getInsurancePrice();
        switch (mInsuranceStatus) {
            case "0":
                if (TextUtils.equals("1", data.getInsuranceHistory())) {
                    isInsurance = true;
                    mTvInsurance.setText(mInsurancePrice + "元碰撞查询 >");
                } else {
                    isInsurance = false;
                    mTvInsurance.setText("碰撞查询 >");
                }
                break;
            case "1":
                mTvInsurance.setText("记录查询中");
                break;
            case "2":
                mTvInsurance.setText("查看碰撞记录 >");
                break;
            case "3":
                mTvInsurance.setText("查询失败");
                break;
            case "4":
                mTvInsurance.setText("查询失败");
                break;
            case "5":
                mTvInsurance.setText("查询失败");
                break;
        }

        // Each detail load creates new adapters. The divider decoration is only added the first
        // time, before any adapter has been set.
        initSameSerRv();
        initSamePriceRv();

        // Both lists are kept in fields because the item click listeners, the banner click and the
        // quote dialog read them by index later.
        mRelatedList = data.getRelatedList();
        mCarsList = mRelatedList.getCarsList();
        mPriceList = mRelatedList.getPriceList();
        mSameSerAdapter.setNewData(mCarsList);
        mSamePriceAdapter.setNewData(mPriceList);


        // Builds the quote dialog only now, because shop() reads mCarsList.size() to size the
        // dialog.
        shop();
    }

    /**
     * Fills the image column with at most two images; the rest appear only after the expand button
     * is tapped. The caller passes a list with at least one URL.
     */
    private void initCarPic(List<String> car_img_url) {
        // Clears any views from a previous load so a refresh does not stack duplicate images.
        mLlPicGroup.removeAllViews();
        // Exactly two images: both are shown and the expand button is hidden because there is
        // nothing more to reveal.
        if (car_img_url.size() == 2) {
            mBtSpread.setVisibility(View.GONE);
            for (int i = 0; i < 2; i++) {
                // Each image is full width and 185 dp tall, with a 30 pixel bottom margin as
                // spacing.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(185.0f));
                ImageView imageView = new ImageView(mContext);
                params.setMargins(0, 0, 0, 30);
                imageView.setLayoutParams(params);
                GlideUtil.display(mContext, imageView, car_img_url.get(i), 5);
                mLlPicGroup.addView(imageView);
                // The index is copied into a final local so the click opens the picture page at
                // this image, e.g. the second image opens at position 1.
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, CarPicDetailActivity.class)
                                .putExtra("position", finalI)
                                .putStringArrayListExtra("car_img_url", mCar_img_url)
                                .putExtra("clientPhone", clientPhone)
                                .putExtra("mToken", mToken)
                                .putExtra("type", "1")
                                .putExtra("mPhone", mPhone)
                                .putExtra("isUpdate", isUpdate));
                    }
                });
            }
        } else if (car_img_url.size() < 2) {
            // Fewer than two images: only index 0 is shown, so the list must not be empty here.
            for (int i = 0; i < 1; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(185.0f));
                ImageView imageView = new ImageView(mContext);
                params.setMargins(0, 0, 0, 30);
                imageView.setLayoutParams(params);
                GlideUtil.display(mContext, imageView, car_img_url.get(i), 5);
                mLlPicGroup.addView(imageView);
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, CarPicDetailActivity.class)
                                .putExtra("position", finalI)
                                .putStringArrayListExtra("car_img_url", mCar_img_url)
                                .putExtra("clientPhone", clientPhone)
                                .putExtra("mToken", mToken)
                                .putExtra("type", "1")
                                .putExtra("mPhone", mPhone)
                                .putExtra("isUpdate", isUpdate));
                    }
                });
            }
            mBtSpread.setVisibility(View.GONE);
        } else {
            // More than two images: the first two are shown and the expand button lets the user
            // see the rest.
            mBtSpread.setVisibility(View.VISIBLE);
            for (int i = 0; i < 2; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(185.0f));
                ImageView imageView = new ImageView(mContext);
                params.setMargins(0, 0, 0, 30);
                imageView.setLayoutParams(params);
                GlideUtil.display(mContext, imageView, car_img_url.get(i), 5);
                mLlPicGroup.addView(imageView);
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, CarPicDetailActivity.class)
                                .putExtra("position", finalI)
                                .putStringArrayListExtra("car_img_url", mCar_img_url)
                                .putExtra("clientPhone", clientPhone)
                                .putExtra("mToken", mToken)
                                .putExtra("type", "1")
                                .putExtra("mPhone", mPhone)
                                .putExtra("isUpdate", isUpdate));
                    }
                });
            }
        }


    }

    /**
     * Builds the same-series list with a new adapter on each detail load; the list itself does not
     * scroll vertically, so it moves with the outer ScrollView.
     */
    private void initSameSerRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mSameSerAdapter = new SameSerAdapter(mContext);
        if (mRvSameSer.getAdapter() == null) {
            mRvSameSer.addItemDecoration(Divider.builder()
                    .color(getResources().getColor(R.color.color_f9f9f9))
                    .height(DisplayUtil.dip2px(10.0f))
                    .width(DisplayUtil.dip2px(0))
                    .build());
        }
        mRvSameSer.setLayoutManager(mLinearLayoutManager);
        mRvSameSer.setAdapter(mSameSerAdapter);

        // A tap opens another detail page for that related car with its token and is4s flag,
        // leaving this page on the back stack.
        mSameSerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(new Intent(mContext, WholesCarDetailActivity.class)
                        .putExtra("token", mCarsList.get(position).getToken())
                        .putExtra("is4s", mCarsList.get(position).getIs_4s()));
            }
        });
    }

    /**
     * Same setup as initSameSerRv for the same-price list.
     */
    private void initSamePriceRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mSamePriceAdapter = new SamePriceAdapter(mContext);
        if (mRvSamePrice.getAdapter() == null) {
            mRvSamePrice.addItemDecoration(Divider.builder()
                    .color(getResources().getColor(R.color.color_f9f9f9))
                    .height(DisplayUtil.dip2px(10.0f))
                    .width(DisplayUtil.dip2px(0))
                    .build());
        }
        mRvSamePrice.setLayoutManager(mLinearLayoutManager);
        mRvSamePrice.setAdapter(mSamePriceAdapter);
        mSamePriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the same-series list, this page is finished before the next detail opens,
                // so the new car replaces it in the back stack.
                finish();
                mContext.startActivity(new Intent(mContext, WholesCarDetailActivity.class)
                        .putExtra("token", mPriceList.get(position).getToken())
                        .putExtra("is4s", mPriceList.get(position).getIs_4s()));
            }
        });
    }

    /**
     * Binds the image URLs to the banner with a 3000 ms interval and a number indicator on the
     * right.
     */
    private void initBanner() {

        BannerHelper.getInstance().setBanner(mVpBanner, mCar_img_url, true, 3000, Banner.NUM_INDICATOR, Banner.RIGHT).setOnBannerClickListener(new BannerHelper.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                // The picture page receives the same-series list as "carList" when it has entries;
                // otherwise it receives the same-price list as "priceList".
                if (mCarsList != null && mCarsList.size() > 0) {
                    mContext.startActivity(new Intent(mContext, CarPicDetailActivity.class)
                            .putExtra("position", position)
                            .putStringArrayListExtra("car_img_url", mCar_img_url)
                            .putExtra("clientPhone", clientPhone)
                            .putExtra("mToken", mToken)
                            .putExtra("type", "1")
                            .putExtra("mPhone", mPhone)
                            .putExtra("isUpdate", isUpdate)
                            .putExtra("carList", (Serializable) mCarsList));
                } else {
                    mContext.startActivity(new Intent(mContext, CarPicDetailActivity.class)
                            .putExtra("position", position)
                            .putStringArrayListExtra("car_img_url", mCar_img_url)
                            .putExtra("clientPhone", clientPhone)
                            .putExtra("mToken", mToken)
                            .putExtra("type", "1")
                            .putExtra("mPhone", mPhone)
                            .putExtra("isUpdate", isUpdate)
                            .putExtra("priceList", (Serializable) mPriceList));
                }
            }
        });
    }

    /**
     * Share text lines loaded by initContentData; the copy button in the share dialog reads them.
     */
    private List<ShareContentBean.DataBean.ListBean> mList;


    /**
     * ButterKnife routes every listed view id here. The tv_save case does nothing, and most
     * branches read fields that setData has filled.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.bt_chekuang, R.id.bt_price, R.id.iv_share, R.id.tv_copy, R.id.iv_pic, R.id.tv_more_config, R.id.rl_main, R.id.rl_insurance, R.id.rl_inform, R.id.iv_back_top, R.id.iv_share_top, R.id.bt_spread, R.id.bt_same_price, R.id.bt_same_ser, R.id.rl_collection, R.id.tv_update, R.id.bt_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_top:
                finish();
                break;
            // Each opening re-selects every related car, discarding deselections from an earlier
            // opening. The dialog is null until setData has run, so nothing shows before the
            // detail loads.
            case R.id.bt_chekuang:
                initShopData();
                if (dialog != null) {
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
                break;
            // The bid dialog stores the phone and price in fields and confirm() posts them; the
            // cancel button just closes it.
            case R.id.bt_price:
                MobclickAgent.onEvent(getApplicationContext(), "BID");
                if (!IsLoginUtils.isLogin(mContext)) {
                    ToastUtil.showNorToast("请先登录");
                    return;
                }
                mCustomAlertDialog = new CustomAlertDialog(mContext);
                mCustomAlertDialog.inputDialog("我的出价", "").setTipsEnable(true)
                        .setTv1Text("我的出价")
                        .inputPhone(clientPhone)
                        .setOkButton("出价", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                inputPhone = mCustomAlertDialog.getPhone();
                                inputPrice = mCustomAlertDialog.getPrice();
                                confirm();
                            }
                        })
                        .setCancleButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .show2();
                break;
            case R.id.iv_share:
            case R.id.iv_share_top:
                // The share thumbnail is the launcher icon drawn over a white background. The
                // shared link is the report URL, and the title is used as both title and content.
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
                Bitmap map = BitmapUtil.drawBg4Bitmap(Color.parseColor("#FFFFFF"), bitmap);
                ShareCarUtil.Builder builder = new ShareCarUtil.Builder();
                builder.setContext(mContext)
                        .setContent(mTitle)
                        .setTitle(mTitle)
                        .setURL(mReportUrl)//这边要填车况报告的url
                        .setBitmapURL(map)
                        .build(false);
                break;
            // Both the phone and the sales price must be filled in before the help-sell share
            // dialog opens with them.
            case R.id.iv_pic:
                mCustomAlertDialog = new CustomAlertDialog(mContext);
                mCustomAlertDialog.inputDialog("设置销售价", "").setTips2Enable(true)
                        .setTv1Text("    销售价")
                        .inputPhone(clientPhone)
                        .setOkButton("设置销售价", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MobclickAgent.onEvent(mContext, "SET_PRICE");
                                inputPhone = mCustomAlertDialog.getPhone();
                                inputPrice = mCustomAlertDialog.getPrice();
                                if (TextUtils.isEmpty(inputPhone) || TextUtils.isEmpty(inputPrice)) {
                                    ToastUtil.showNorToast("请输入完整信息");
                                } else {
                                    content(true);
                                }
                            }
                        })
                        .setCancleButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .show2();

                break;
            case R.id.tv_save:

                break;
            // The car number is copied to the clipboard first, so it is ready to paste when the
            // customer-service chat opens through kefu().
            case R.id.tv_copy:
                TextViewUtil.copy2(mContext, mCar_number);
                new CustomAlertDialog(mContext).customTips(null, "车辆编号已复制，发送给客服申请担保交易")
                        .setOkButton("申请担保交易", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MobclickAgent.onEvent(mContext, "LINGSHOU_MAYI_CLICK");
                                kefu();
                            }
                        }).show2();
                break;
            case R.id.bt_spread:
                //展开收起事件
                mLlPicGroup.removeAllViews();
                // When collapsed, every image is added and the label switches to the collapse
                // text. When expanded, only indices 0 and 1 are rebuilt. The button is shown only
                // when there are more than two images, so both indices exist.
                if (!isSpread) {
                    for (int i = 0; i < mCar_img_url.size(); i++) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(185.0f));
                        ImageView imageView = new ImageView(mContext);
                        params.setMargins(0, 0, 0, 30);
                        imageView.setLayoutParams(params);
                        GlideUtil.display(mContext, imageView, mCar_img_url.get(i), 5);
                        mLlPicGroup.addView(imageView);
                        final int finalI = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mContext.startActivity(new Intent(mContext, CarPicDetailActivity.class)
                                        .putExtra("position", finalI)
                                        .putStringArrayListExtra("car_img_url", mCar_img_url)
                                        .putExtra("clientPhone", clientPhone)
                                        .putExtra("mToken", mToken)
                                        .putExtra("type", "1")
                                        .putExtra("mPhone", mPhone)
                                        .putExtra("isUpdate", isUpdate));
                            }
                        });
                    }
                    mBtSpread.setText("收起图片");
                } else {
                    for (int i = 0; i < 2; i++) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(185.0f));
                        ImageView imageView = new ImageView(mContext);
                        params.setMargins(0, 0, 0, 30);
                        imageView.setLayoutParams(params);
                        GlideUtil.display(mContext, imageView, mCar_img_url.get(i), 5);
                        mLlPicGroup.addView(imageView);
                        final int finalI = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mContext.startActivity(new Intent(mContext, CarPicDetailActivity.class)
                                        .putExtra("position", finalI)
                                        .putStringArrayListExtra("car_img_url", mCar_img_url)
                                        .putExtra("clientPhone", clientPhone)
                                        .putExtra("mToken", mToken)
                                        .putExtra("type", "1")
                                        .putExtra("mPhone", mPhone)
                                        .putExtra("isUpdate", isUpdate));
                            }
                        });
                    }
                    mBtSpread.setText("展开图片");
                }
                // The flag flips after the rebuild, so it always describes what the column now
                // shows.
                isSpread = !isSpread;

                break;
            // The configuration page receives the car token and type 1.
            case R.id.tv_more_config:
                MobclickAgent.onEvent(this, "MORE_CONFIG");
                mContext.startActivity(new Intent(mContext, MoreConfigActivity.class)
                        .putExtra("usedCarToken", mToken)
                        .putExtra("type", 1));
                break;
            case R.id.rl_main:
                MobclickAgent.onEvent(this, "DETAIL_MAINTANCE");
                // Before the detail loads the status is null and the tap does nothing.
                if (mMainStatus == null) break;
                switch (mMainStatus) {
                    case "0":
                        // The balance check runs first, as doubles: price "30" against balance
                        // "20.5" opens the recharge prompt. Otherwise a paid query asks for
                        // confirmation and calls pay("1"), and a free entry opens the condition
                        // query page with the VIN.
                        if (Double.parseDouble(mMainPrice) > Double.parseDouble(mUserMoney)) {
                            new CustomAlertDialog(mContext)
                                    .noMoney("余额不足", "")
                                    .setCancleButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    })
                                    .setOkButton("去充值", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            startActivity(new Intent(mContext, RechargeActivity.class));
                                        }
                                    })
                                    .show2();
                        } else {
                            if (isMainEnable) {
                                new CustomAlertDialog(mContext)
                                        .twoButton("温馨提示", "您尚未购买此报告，是否花费" + mMainPrice + "元购买此报告？")
                                        .setOkButton("确认查询", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                pay("1");
                                            }
                                        })
                                        .setCancleButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                            }
                                        })
                                        .show2();
                            } else {
                                startActivity(new Intent(mContext, CarConditionActivity.class).putExtra("vin", mVin));
                            }
                        }


                        break;
                    case "1":
                        break;
                    // Status "2" opens the maintenance records with the report token from the
                    // detail or from the last purchase; statuses "1" and "3" to "5" ignore the
                    // tap.
                    case "2":
                        Intent intent = new Intent(mContext, MaintenanceDetailActivity2.class);
                        intent.putExtra("token", mMainToken);
                        startActivity(intent);
                        break;
                    case "3":
                        break;
                    case "4":
                        break;
                    case "5":
                        break;
                }
                break;
            case R.id.rl_insurance:
                MobclickAgent.onEvent(this, "DETAIL_INS");
                if (mInsuranceStatus == null) break;
                switch (mInsuranceStatus) {
                    case "0":
                        // Same flow as the maintenance branch with the insurance price: pay("2")
                        // for a paid query, otherwise the insurance page with the VIN.
                        if (Double.parseDouble(mInsurancePrice) > Double.parseDouble(mUserMoney)) {
                            new CustomAlertDialog(mContext)
                                    .noMoney("余额不足", "")
                                    .setCancleButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    })
                                    .setOkButton("去充值", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            startActivity(new Intent(mContext, RechargeActivity.class));
                                        }
                                    })
                                    .show2();
                        } else {
                            if (isInsurance) {
                                new CustomAlertDialog(mContext)
                                        .twoButton("温馨提示", "您尚未购买此报告，是否花费" + mInsurancePrice + "元购买此报告？")
                                        .setOkButton("确认查询", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                pay("2");
                                            }
                                        })
                                        .setCancleButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                            }
                                        })
                                        .show2();
                            } else {
                                startActivity(new Intent(mContext, InsuranceActivity.class).putExtra("vin", mVin));
                            }
                        }

                        break;
                    case "1":
                        break;
                    case "2":
                        // Status "2" opens the collision details with both the report token and
                        // the VIN.
                        Intent intent = new Intent(mContext, CollisionDetailsActivity.class);
                        intent.putExtra("token", mInsuranceToken);
                        intent.putExtra("vin", mVin);
                        startActivity(intent);
                        break;
                    case "3":
                        break;
                    case "4":
                        break;
                    case "5":
                        break;
                }
                break;
            case R.id.rl_inform://举报
                // The report page gets the first car image, or an empty string when there is none.
                startActivity(new Intent(mContext, InformActivity.class)
                        .putExtra("pic", mCar_img_url.size() > 0 ? mCar_img_url.get(0) : "")
                        .putExtra("num", mCar_number)
                        .putExtra("tittle", mTitle)
                        .putExtra("phone", clientPhone)
                        .putExtra("carToken", mToken)
                        .putExtra("type", "1"));
                break;
            // The two tab buttons swap highlight (orange background, white text) and only the
            // chosen list stays visible.
            case R.id.bt_same_price:
                mBtSamePrice.setBackgroundResource(R.drawable.shape_radius100_colorff602a);
                mBtSamePrice.setTextColor(getResources().getColor(R.color.color_ffffff));
                mBtSameSer.setBackgroundResource(R.drawable.shape_radius100_colorf5f5f5);
                mBtSameSer.setTextColor(getResources().getColor(R.color.color_333333));
                mRvSamePrice.setVisibility(View.VISIBLE);
                mRvSameSer.setVisibility(View.GONE);
                break;
            case R.id.bt_same_ser:
                mBtSameSer.setBackgroundResource(R.drawable.shape_radius100_colorff602a);
                mBtSameSer.setTextColor(getResources().getColor(R.color.color_ffffff));
                mBtSamePrice.setBackgroundResource(R.drawable.shape_radius100_colorf5f5f5);
                mBtSamePrice.setTextColor(getResources().getColor(R.color.color_333333));
                mRvSameSer.setVisibility(View.VISIBLE);
                mRvSamePrice.setVisibility(View.GONE);
                break;
            // Favouriting needs a login, and a logged-out tap does nothing. A car whose owner id
            // equals the logged-in id cannot be favourited. Otherwise isCollection 0 favourites
            // the car and any other value cancels.
            case R.id.rl_collection:
                if (IsLoginUtils.isLogin(mContext)) {
                    if (TextUtils.equals(mUser_id, IsLoginUtils.userId(mContext))) {
                        ToastUtil.showNorToast("不能收藏自己的车");
                    } else {
                        if (isCollection == 0) {
                            collection();
                        } else {
                            cancleCollection();
                        }
                    }
                }
                break;
            // The edit page gets both the token and the server id of the car.
            case R.id.tv_update: //修改
                mContext.startActivity(new Intent(mContext, RelaseWholesaleActivity.class)
                        .putExtra("token", mToken)
                        .putExtra("id", carID));
                break;
            // Both choices go through a confirmation dialog. An online car sends status "0" and
            // any other sends "1", matching the button label set in initView.
            case R.id.bt_status:
                if (type == 1) {
                    new CustomAlertDialog(mContext)
                            .twoButton("温馨提示", "您是否要下架该车辆?")
                            .setOkButton("确认下架", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    put("0");
                                }
                            })
                            .setCancleButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            })
                            .show2();
                } else {
                    new CustomAlertDialog(mContext)
                            .twoButton("温馨提示", "您是否要上架该车辆?")
                            .setOkButton("确认上架", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    put("1");
                                }
                            })
                            .setCancleButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            })
                            .show2();
                }
                break;
        }
    }

    /**
     * Opens the Unicorn customer-service screen with a product card from getProductDetail, so the
     * chat starts with this car's details.
     */
    private void kefu() {
        ConsultSource source = new ConsultSource(null, "自定义入口", null);
        source.productDetail = getProductDetail();
        Unicorn.openServiceActivity(this, "蚂小蚁", source);
    }


    /**
     * Buys a report for the car's VIN: the callers pass "1" for maintenance and "2" for collision.
     * A returned token is stored in the matching field and the page reloads so the status rows
     * show the new state.
     */
    private void pay(final String type) {
        VolleyUtil.post(Config.BUYCARCONDITIONDETAIL).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    MaintenanceBean maintenanceBean = JsonUtils.jsonToBean(response, MaintenanceBean.class);
                    // A reply with an empty token changes nothing; a reply that cannot be parsed
                    // is caught and printed.
                    if (!TextUtils.isEmpty(maintenanceBean.getData().getToken())) {
                        if ("1".equals(type)) {
                            mMainToken = maintenanceBean.getData().getToken();
                        } else {
                            mInsuranceToken = maintenanceBean.getData().getToken();
                        }
                        initData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                // On network failure a toast is shown and a MessageEvent with code 502 is posted
                // on the default EventBus for any subscriber.
                EventBus.getDefault().post(new MessageEvent(502));
            }
        }).build().addParam("vin", mVin)
                .addParam("type", type).start();
    }

    /**
     * Sets the listing's online state: "0" takes it offline, "1" puts it online, sent with the
     * user id and car token.
     */
    private void put(String status) {
        VolleyUtil.post("http://car.example/car/api/v1/car/updateOnline").setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.i("下架", response);
                try {
                    JSONObject object = new JSONObject(response);
                    // A success flag of "true" broadcasts "refresh" and closes this page; any
                    // other value shows the server's message. A failed request is ignored.
                    if (object.getString("success").equals("true")) {
                        ToastUtil.showNorToast("操作成功");
                        ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));
                        finish();
                    } else {
                        ToastUtil.showNorToast(object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build()
                .addParam("uid", CommonConstant.getUserID(mContext))
                .addParam("carToken", mToken)
                .addParam("isOnline", status).start();
    }

    /**
     * Shows a bottom sheet whose button opens the dialer with mPhone filled in. ACTION_DIAL only
     * prefills the number, and the user still places the call.
     */
    private void call() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_bottom, null);
        RelativeLayout lLayout_bg_bottom = (RelativeLayout) view.findViewById(R.id.lLayout_bg);
        Button bt_call = (Button) view.findViewById(R.id.bt_call);
        Button bt_cancle = (Button) view.findViewById(R.id.bt_cancle);
        bt_call.setText("呼叫 " + mPhone);
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        // 屏幕宽度
        lLayout_bg_bottom.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtil.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        bt_call.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mPhone);
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same-series and same-price lists from the last detail load.
     */
    private WholesaleCarDetailBean.DataBean.RelatedListBean mRelatedList;
    /**
     * Parameters for the share-content request; content() rebuilds them before initContentData
     * sends them.
     */
    private Map<String, String> param;
    private ChooseImageAdapter mChooseImageAdapter;
    private RecyclerView rvContent;
    private StringBuilder sbContent;
    /**
     * False while the image column shows only the first two images; the expand button flips it.
     */
    private boolean isSpread = false;
    private ContentAdapter mContentAdapter;
    private Dialog mDialog;

    /**
     * Inflates the quote dialog that lets the user leave a phone number and ask for low prices on
     * this car and the selected related cars. It is rebuilt on every detail load and needs
     * mCarsList to be non-null.
     */
    private void shop() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_shop, null);
        RelativeLayout lLayout_bg_bottom = (RelativeLayout) view.findViewById(R.id.lLayout_bg);
        et_phone = (MyEditTextView) view.findViewById(R.id.et_phone);
        rv_shop = (RecyclerView) view.findViewById(R.id.rv_shop);
        ll_arrow = (LinearLayout) view.findViewById(R.id.ll_arrow);
        Button bt_get_price = (Button) view.findViewById(R.id.bt_get_price);
        initShopRv();
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        if (!TextUtils.isEmpty(clientPhone)) {
            et_phone.setText(clientPhone);
            et_phone.setSelection(clientPhone.length());
        }
        // Three or more related cars fix the sheet at 600 dp tall; fewer let it wrap its content.
        if (mCarsList.size() >= 3) {
            // 屏幕宽度
            lLayout_bg_bottom.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtil.getScreenWidth(mContext), DisplayUtil.dip2px(mContext, 600f)));
        } else {
            lLayout_bg_bottom.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtil.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        bt_get_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The phone must be present and must pass RegexUtil.isChinaPhoneLegal before a
                // request is sent.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastUtil.showNorToast("请输入预留电话");
                } else if (!RegexUtil.isChinaPhoneLegal(et_phone.getText().toString())) {
                    ToastUtil.showNorToast("请输入正确的手机号");
                } else {
                    // The clue token list always starts with this car, then adds each selected
                    // related car, and the trailing comma is removed. For example, this car "a"
                    // with "b" and "c" selected gives "a,b,c".
                    sbToken = new StringBuilder();
                    sbToken.append(mToken).append(",");
                    startProgressDialog();
                    if (mCarsList.size() > 0) {
                        for (int i = 0; i < mCarsList.size(); i++) {
                            if (mCarsList.get(i).isSel()) {
                                sbToken.append(mCarsList.get(i).getToken()).append(",");
                            }
                        }
                    }
                    if (sbToken.length() > 0) {
                        sbToken.deleteCharAt(sbToken.length() - 1);
                        getPrice(sbToken.toString());
                    }

                }
            }
        });


    }

    /**
     * Comma-joined clue tokens rebuilt on each quote request.
     */
    private StringBuilder sbToken;

    /**
     * Posts the clue tokens with the phone read from the dialog's field at the time the request is
     * built.
     */
    private void getPrice(String token) {
        VolleyUtil.post(Config.ADDLOWPRICECLUE).setCallBack(new CallBack() {

            @Override
            public void onSuccess(String response) {
                // The progress indicator is closed either way. The shop dialog is closed with 成功
                // only when the reply code is 200; otherwise the server's message is shown.
                stopProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 200) {
                        ToastUtil.showNorToast("成功");
                        dialog.dismiss();
                    } else {
                        ToastUtil.showNorToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                // On failure the progress indicator is closed and a network-error toast is shown;
                // the dialog stays open for a retry.
                stopProgressDialog();
                ToastUtil.showNorToast("网络错误");
                Log.e("error", "onFaild: " + error.toString());
            }
        }).build()
                .addParam("clueToken", token)
                .addParam("phone", et_phone.getText().toString())
                .start();
    }

    /**
     * Attaches the adapter to the dialog's list only when related cars exist; before that the list
     * has no adapter.
     */
    private void initShopData() {
        if (mCarsList != null && mCarsList.size() > 0) {
            for (int i = 0; i < mCarsList.size(); i++) {
                mCarsList.get(i).setSel(true);
            }
            mRecommendCarAdapter.setNewData(mCarsList);
            rv_shop.setAdapter(mRecommendCarAdapter);
        }
        // The scroll hint arrow appears only when there are more than three cars: four shows it,
        // three or none hide it.
        if(mCarsList.size()==0){
            ll_arrow.setVisibility(View.GONE);
        }else if (mCarsList.size() <= 3) {
            ll_arrow.setVisibility(View.GONE);
        } else {
            ll_arrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the quote dialog list: an empty view for no cars, and a transparent divider of zero
     * size.
     */
    private void initShopRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecommendCarAdapter = new RecommendCarAdapter(mContext);
        mRecommendCarAdapter.setEmptyView(getEmptyView2("", R.mipmap.null_shop));
        mRecommendCarAdapter.openLoadAnimation();
        rv_shop.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.color_00ffffff))
                .height(DisplayUtil.dip2px(mContext, 0))
                .width(DisplayUtil.dip2px(mContext, 0))
                .build());
        rv_shop.setLayoutManager(mLinearLayoutManager);
        mRecommendCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap flips the selection flag on the shared mCarsList element, which decides
                // whether that car's token goes into the quote request.
                mCarsList.get(position).setSel(!mCarsList.get(position).isSel());
                mRecommendCarAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same setup as initShopRv but with RecommendCarAdapter2, whose taps flip selection on the
     * same-price list.
     */
    private void initShopRv2() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecommendCarAdapter2 = new RecommendCarAdapter2(mContext);
        mRecommendCarAdapter2.setEmptyView(getEmptyView2("", R.mipmap.null_shop));
        mRecommendCarAdapter2.openLoadAnimation();
        rv_shop.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.color_00ffffff))
                .height(DisplayUtil.dip2px(mContext, 0))
                .width(DisplayUtil.dip2px(mContext, 0))
                .build());
        rv_shop.setLayoutManager(mLinearLayoutManager);
        mRecommendCarAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPriceList.get(position).setSel(!mPriceList.get(position).isSel());
                mRecommendCarAdapter2.notifyDataSetChanged();
            }
        });
    }

    /**
     * The top bar appears once the scroll offset reaches 900 pixels: y 899 hides it and 900 shows
     * it.
     */
    @Override
    public void onScrollChange(View view, int x, int y, int oldx, int oldy) {
        LogUtils.d(y + "");
        if (y >= 900) {
            mLlTop.setVisibility(View.VISIBLE);
        } else {
            mLlTop.setVisibility(View.GONE);
        }
    }

    /**
     * Posts status "1" to favourite the car. Only a reply whose success flag is true updates
     * isCollection and the icon. A missing flag is caught, and a failed request is ignored, so the
     * state stays as it was.
     */
    private void collection() {
        VolleyUtil.post("http://car.example/car/api/v1/car/collectWholesale").setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.i("收藏", response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean isSuccess = jsonObject.getBoolean("success");
                        if (isSuccess) {
                            ToastUtil.showNorToast("收藏成功");
                            isCollection = 1;
                            setCollectionText();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build()
                .addParam("uid", IsLoginUtils.userId(this))
                .addParam("status", "1")
                .addParam("carToken", mToken)
                .start();
    }

    /**
     * Posts status "0" to the same endpoint to cancel the favourite; the state becomes 0 only on a
     * successful reply.
     */
    private void cancleCollection() {
        VolleyUtil.post("http://car.example/car/api/v1/car/collectWholesale").setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.i("收藏", response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean isSuccess = jsonObject.getBoolean("success");
                        if (isSuccess) {
                            ToastUtil.showNorToast("操作成功");
                            isCollection = 0;
                            setCollectionText();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build()
                .addParam("uid", IsLoginUtils.userId(this))
                .addParam("status", "0")
                .addParam("carToken", mToken)
                .start();
    }

    /**
     * Redraws the favourite icon from isCollection after a favourite or cancel succeeds.
     */
    private void setCollectionText() {
        if (isCollection == 1) {
            mIvCollection.setImageResource(R.mipmap.icon_like_red);
        } else {
            mIvCollection.setImageResource(R.mipmap.icon_like);
        }
    }


    /**
     * Builds the product card sent to customer service: title, car number, first image, report URL
     * and the price note. For example, price "12.5" gives the note "售价:12.5万元".
     */
    private ProductDetail getProductDetail() {
        ProductDetail.Tag tag = new ProductDetail.Tag();
        tag.setLabel("2342342");
        tag.setUrl("http://www.baidu.com");
        ArrayList<ProductDetail.Tag> list = new ArrayList<>();
        list.add(tag);
        return new ProductDetail.Builder()
                .setTitle(mTitle)
                .setDesc("车辆编号:\n" + mCar_number)
                .setPicture(mCar_img_url.isEmpty() || TextUtils.isEmpty(mCar_img_url.get(0)) ? "" : mCar_img_url.get(0))
                .setUrl(mReportUrl)//这边要填车况报告的url
                .setAlwaysSend(true)
                .setNote("售价:" + mPrice + "万元")
                .setShow(1)
                .setTags(list)
                .build();
    }


    /**
     * Opens the share dialog. help is true from the sales-price dialog and the "dialog" broadcast,
     * and false from the other broadcast action. Share text lines come from the server, and images
     * can be picked from the grid and saved to the device. A logged-out user only gets a login
     * prompt.
     */
    private void content(final boolean help) {
        if (!IsLoginUtils.isLogin(mContext)) {
            ToastUtil.showNorToast("请先登录");
        } else {
            View view = LayoutInflater.from(mContext).inflate(
                    R.layout.view_alertdialog_content, null);
            RelativeLayout lLayout_bg = (RelativeLayout) view.findViewById(R.id.lLayout_bg);
            TextView tv_tittle = (TextView) view.findViewById(R.id.tv_tittle);
            TextView tv_copy = (TextView) view.findViewById(R.id.tv_copy);
            TextView tv_cancle = (TextView) view
                    .findViewById(R.id.tv_cancle);
            TextView tv_app = (TextView) view
                    .findViewById(R.id.tv_app);
            rvContent = (RecyclerView) view.findViewById(R.id.rv_content);
            GridView gridview = (GridView) view.findViewById(R.id.gridview);
            Button bt_save = (Button) view.findViewById(R.id.bt_save);
            tv_copy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mDialog = new Dialog(mContext,
                    R.style.AlertDialogStyle);
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.setContentView(view);
            if (mDialog != null) {
                mDialog.show();
            }
            if (help) {
                tv_cancle.setText("取消分享帮卖");
            } else {
                tv_cancle.setText("取消分享");
            }
            // The request parameters are built before initContentData runs, because that request
            // sends this map. Type is "2" for help-sell and "1" for a plain share, and the price
            // and phone come from the last dialog input.
            param = new HashMap<>();
            param.put("carType", "1");
            param.put("carToken", mToken);
            param.put("price", inputPrice);
            if (help) {
                param.put("type", "2");
                tv_app.setVisibility(View.GONE);
            } else {
                param.put("type", "1");
                tv_app.setVisibility(View.VISIBLE);
            }

            param.put("phone", inputPhone);
            // The adapter must exist before the request starts, because the reply callback writes
            // into mContentAdapter.
            initContentRv();
            initContentData();
            // The grid offers every car image, and a grid tap toggles that image's selection in
            // the adapter.
            mChooseImageAdapter =
                    new ChooseImageAdapter(mContext, mCar_img_url);
            gridview.setAdapter(mChooseImageAdapter);

            // 屏幕宽度
            lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                    DisplayUtil.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT));
            if (help) {
                // A new builder is made each time the dialog opens, and it is cleared on every
                // copy tap.
                sbContent = new StringBuilder();
                tv_tittle.setText("分享帮卖步骤");
            } else {
                sbContent = new StringBuilder();
                tv_tittle.setText("分享步骤");
            }
            tv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap starts from an empty builder. Nothing is copied until the server's
                    // lines have loaded. Help-sell text copies only those lines. Plain share text
                    // starts with the app recommendation line.
                    sbContent.setLength(0);
                    if (help) {
                        if (mList != null && mList.size() > 0) {
                            for (int i = 0; i < mList.size(); i++) {
                                sbContent.append(mList.get(i).getName()).append(mList.get(i).getValue()).append("\n");
                            }
                            TextViewUtil.copy(mContext, sbContent.toString());
                        }
                    } else if (mList != null) {
                        sbContent.append("蚂蚁推荐-进入APP查看车辆详情").append("\n");
                        for (int i = 0; i < mList.size(); i++) {
                            sbContent.append(mList.get(i).getName()).append(mList.get(i).getValue()).append("\n");
                        }
                        TextViewUtil.copy(mContext, sbContent.toString());
                    }
                }
            });
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();

                }
            });
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    mChooseImageAdapter.changeState(position);
                }
            });
            bt_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(mContext, "SAVE_PIC");
                    // Only the selected images are saved. Glide loads each one as a bitmap and
                    // BitmapUtil.saveBitmap stores it when ready; the loads are asynchronous, so
                    // images may finish in any order.
                    final List<String> imageList = mChooseImageAdapter.getSelectList();
                    if (imageList != null && imageList.size() > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (String image : imageList) {
                                    Glide.with(mContext).load(image)
                                            .asBitmap()
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                                    BitmapUtil.saveBitmap(bitmap, mContext);
                                                }
                                            });
                                }

                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * The list inside the share dialog does not scroll by itself, and a new adapter is created
     * each time the dialog opens.
     */
    private void initContentRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mContentAdapter = new ContentAdapter(mContext);
        mContentAdapter.openLoadAnimation();
        rvContent.setLayoutManager(mLinearLayoutManager);
        rvContent.setAdapter(mContentAdapter);
    }

    /**
     * Fetches the share text lines with the parameters content() prepared. A failure is only
     * logged, and mList keeps whatever an earlier load left in it.
     */
    private void initContentData() {
        VolleyUtil.post(Config.GETREPORTINFO).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                // The share lines are shown only when the response parses and has a data block.
                // They also feed the copy action.
                ShareContentBean shareContentBean = JsonUtils.jsonToBean(response, ShareContentBean.class);
                if (shareContentBean != null && shareContentBean.getData() != null) {
                    mList = shareContentBean.getData().getList();
                    mContentAdapter.setNewData(mList);
                }

            }

            @Override
            public void onFaild(VolleyError error) {
                LogUtils.e(error.toString());
            }
        }).build().addParamList(param).start();
    }

    /**
     * Posts a bid of type "1" with the car token and the price and phone from the bid dialog.
     */
    private void confirm() {
        VolleyUtil.post(Config.CARBID).setCallBack(new CallBack() {

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Shows the server's message; the entered bid is displayed only when the
                    // reply code is 200.
                    ToastUtil.showNorToast(jsonObject.getString("msg"));
                    if (jsonObject.optInt("code") == 200) {
                        mTvMyPrice.setTextColor(mContext.getResources().getColor(R.color.color_ff602a));
                        mTvMyPrice.setText(inputPrice+"万元");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                ToastUtil.showNorToast("网络错误");
            }
        }).build()
                .addParam("carToken", mToken)
                .addParam("price", inputPrice)
                .addParam("phone", inputPhone)
                .addParam("type", "1")
                .start();
    }

    /**
     * Opens the help-sell share dialog for the "dialog" action and the plain share dialog for the
     * other registered action, "dialog2". A null intent is ignored.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (TextUtils.equals("dialog", intent.getAction())) {
                    content(true);
                } else {
                    content(false);
                }
            }
        }
    };
}
