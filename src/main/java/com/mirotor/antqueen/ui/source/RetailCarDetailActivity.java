/*
 * Shows the detail screen for one retail used-car listing. initView reads the launching intent and
 * registers a broadcast receiver. initData fetches the listing by its token, and setData fills the
 * labels, banner, inline pictures and two related-car lists. setData also stores the fields that
 * later taps, dialogs and requests read, such as carID, mVin, mCar_img_url, prices, report
 * statuses and report tokens. Favouriting, report purchase, bidding, status changes and the share
 * sheet each send their own POST request, and its callback updates those fields or the views.
 * onDestroy unregisters the receiver that initView registered.
 */
package com.mirotor.antqueen.ui.source;

import android.annotation.SuppressLint;
import android.app.ActionBar;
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
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.ShareCarUtil;
import com.mirotor.antqueen.ui.condition.CarConditionActivity;
import com.mirotor.antqueen.ui.condition.InsuranceActivity;
import com.mirotor.antqueen.ui.source.adpter.ChooseImageAdapter;
import com.mirotor.antqueen.ui.source.adpter.ContentAdapter;
import com.mirotor.antqueen.ui.source.adpter.SamePriceAdapter2;
import com.mirotor.antqueen.ui.source.adpter.SameSerAdapter2;
import com.mirotor.antqueen.ui.source.entity.MaintenanceBean;
import com.mirotor.antqueen.ui.source.entity.RetailCarDetailBean;
import com.mirotor.antqueen.ui.source.entity.ShareContentBean;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.antqueen.util.GlideUtil;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.ReceiverUtils;
import com.mirotor.antqueen.util.TextViewUtil;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.view.CustomAlertDialog;
import com.mirotor.antqueen.view.MyTextView;
import com.mirotor.antqueen.view.banner.Banner;
import com.mirotor.antqueen.view.banner.BannerHelper;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.activity.MaintenanceDetailActivity2;
import com.mirotor.newAntQueen.activity.collision.CollisionDetailsActivity;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class implements View.OnScrollChangeListener and hands itself to
 * ScrollView.setOnScrollChangeListener, both of which exist from API 23, the level this annotation
 * declares.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class RetailCarDetailActivity extends BaseActivity implements View.OnScrollChangeListener {
    /**
     * Bottom enquiry button; onClick sends its tap to call(), which offers to dial the seller's
     * number in the phone dialer.
     */
    @BindView(R.id.bt_chekuang)
    Button mBtChekuang;
    /**
     * Bid button; onClick shows a login toast instead of the bid dialog when the user is not
     * logged in.
     */
    @BindView(R.id.bt_price)
    Button mBtPrice;
    @BindView(R.id.ll)
    LinearLayout mLl;
    /**
     * iv_share and iv_share_top fall into the same onClick case, which builds a share card from
     * the model title and report URL.
     */
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    /**
     * Opens the sale-price dialog, whose OK button leads to the help-sell share sheet built by
     * content(true).
     */
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    /**
     * The same-price and same-series buttons act as tabs: onClick swaps their background and text
     * colours and shows the matching RecyclerView while hiding the other.
     */
    @BindView(R.id.bt_same_price)
    Button mBtSamePrice;
    @BindView(R.id.bt_same_ser)
    Button mBtSameSer;
    /**
     * initCarPic shows this button when there are more than two pictures and hides it otherwise.
     * Each tap swaps the inline pictures between the full set and the first two.
     */
    @BindView(R.id.bt_spread)
    Button mBtSpread;
    /**
     * Both related-car lists get a LinearLayoutManager whose vertical scrolling is turned off, so
     * they move with the enclosing ScrollView instead of scrolling on their own.
     */
    @BindView(R.id.rv_same_ser)
    RecyclerView mRvSameSer;
    @BindView(R.id.rv_same_price)
    RecyclerView mRvSamePrice;
    /**
     * Tapping this toggles the favourite state through collection() or cancleCollection(), chosen
     * by isCollection.
     */
    @BindView(R.id.rl_collection)
    RelativeLayout mRlCollection;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    /**
     * onScrollChange shows this bar once the ScrollView's vertical offset reaches 900 pixels and
     * hides it again below that.
     */
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    /**
     * Copies the vehicle number and offers to open the customer-service chat.
     */
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.rl_main)
    RelativeLayout mRlMain;
    /**
     * Entry for the collision report, handled by onClick according to mInsuranceStatus.
     */
    @BindView(R.id.rl_insurance)
    RelativeLayout mRlInsurance;
    /**
     * setData writes the presell price here at text size 30, or a fixed fallback text at size 22
     * when the price is not above zero.
     */
    @BindView(R.id.tv_price)
    MyTextView mTvPrice;
    @BindView(R.id.tv_rmb)
    TextView mTvRmb;
    @BindView(R.id.tv_wan)
    TextView mTvWan;
    @BindView(R.id.tv_pf)
    TextView mTvPf;
    @BindView(R.id.tv_look_counts)
    TextView mTvLookCounts;
    /**
     * initBanner fills this with every picture URL of the listing, and a tap opens the picture
     * viewer at that position.
     */
    @BindView(R.id.vp_banner)
    Banner mVpBanner;
    /**
     * Container that initCarPic and the bt_spread handler clear and refill, with one ImageView for
     * each picture shown.
     */
    @BindView(R.id.ll_pic_group)
    LinearLayout mLlPicGroup;
    @BindView(R.id.tv_car_mileage)
    TextView mTvCarMileage;
    @BindView(R.id.tv_mileage_num)
    TextView mTvMileageNum;
    @BindView(R.id.tv_car_area)
    TextView mTvCarArea;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_standard)
    TextView mTvStandard;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.tv_registered_date)
    TextView mTvRegisteredDate;
    @BindView(R.id.tv_factory_time)
    TextView mTvFactoryTime;
    @BindView(R.id.tv_exchange_num)
    TextView mTvExchangeNum;
    @BindView(R.id.tv_check_time)
    TextView mTvCheckTime;
    @BindView(R.id.tv_carno)
    TextView mTvCarno;
    @BindView(R.id.tv_purpose)
    TextView mTvPurpose;
    /**
     * Dealer badge; setData shows it when the detail's type equals the dealer label and hides it
     * otherwise.
     */
    @BindView(R.id.iv_dealer)
    ImageView mIvDealer;
    @BindView(R.id.tv_color)
    TextView mTvColor;
    @BindView(R.id.tv_displacement)
    TextView mTvDisplacement;
    @BindView(R.id.tv_insurance_time)
    TextView mTvInsuranceTime;
    /**
     * setData hides this link when the detail has no model id.
     */
    @BindView(R.id.tv_more_config)
    TextView mTvMoreConfig;
    /**
     * Row hidden together with mLine when the detail carries no VIN.
     */
    @BindView(R.id.rl_card)
    RelativeLayout mRlCard;
    /**
     * Label whose text follows the maintenance report status code in setData.
     */
    @BindView(R.id.tv_maintance_price)
    TextView mTvMaintancePrice;
    /**
     * Label whose text follows the collision report status code in setData.
     */
    @BindView(R.id.tv_insurance)
    TextView mTvInsurance;
    /**
     * setData hides this row when both the insurance date and the annual inspection date are
     * empty.
     */
    @BindView(R.id.ll_date)
    LinearLayout mLlDate;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.line1)
    ImageView mLine1;
    @BindView(R.id.line2)
    ImageView mLine2;
    @BindView(R.id.line3)
    ImageView mLine3;
    @BindView(R.id.iv3)
    ImageView mIv3;
    @BindView(R.id.iv4)
    ImageView mIv4;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.rl2)
    RelativeLayout mRl2;
    /**
     * Opens InformActivity with a summary of the listing: first picture, number, title, phone and
     * token.
     */
    @BindView(R.id.rl_inform)
    RelativeLayout mRlInform;
    @BindView(R.id.tv_tittle)
    TextView mTvTittle;
    @BindView(R.id.left)
    ImageView mLeft;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    /**
     * Shows the user's current bid in orange or a no-bid text. confirm() overwrites it after the
     * server accepts a new bid.
     */
    @BindView(R.id.tv_my_price)
    MyTextView mTvMyPrice;
    /**
     * initView makes this row visible when the launching intent sets isUpdate, which gives the
     * owner the edit and status buttons.
     */
    @BindView(R.id.ll_update)
    LinearLayout mLlUpdate;
    @BindView(R.id.tv_update)
    TextView mTvUpdate;
    /**
     * The text of this button and the status it sends both depend on mType.
     */
    @BindView(R.id.bt_status)
    Button mBtStatus;
    @BindView(R.id.iv_share_top)
    ImageView mIvShareTop;
    @BindView(R.id.rl_look_counts)
    RelativeLayout mRlLookCounts;
    /**
     * Favourite icon, switched between the red and the plain image by setCollectionText.
     */
    @BindView(R.id.iv)
    ImageView mIvCollection;
    @BindView(R.id.iv_back_top)
    ImageView mIvBackTop;
    /**
     * New-car price, or "--" when the value is missing or not above zero.
     */
    @BindView(R.id.tv_newcar_price)
    MyTextView mTvNewcarPrice;
    private ArrayList<String> mCar_img_url = new ArrayList<>(); // empty until the detail has loaded
    /**
     * Starts as an empty string so reads before the detail arrives see no VIN. setData replaces it
     * with the server's value.
     */
    private String mVin = "";
    private String mVin1;
    private String mTitle;
    private String mReportUrl;
    /**
     * Presell price string. setData parses it as a double, and getProductDetail puts it in the
     * customer-service note.
     */
    private String mPrice;
    private String mKilometers;
    private String mCity;
    private String mChDischargeStandard;
    private String mLook_frequency;
    private SamePriceAdapter2 mSamePriceAdapter;
    private SameSerAdapter2 mSameSerAdapter;
    private String mCar_number;
    private String mPlaying_card_date;
    private String mEx_factory_date = "";
    private String mTransfer_frequency;
    /**
     * False while the first two pictures are shown inline. The bt_spread handler flips it after
     * each rebuild.
     */
    private boolean isSpread = false;
    private String mCar_colour;
    private String mPurpose;
    private String mMainHistory;
    private String mDisplacement;
    private String mModel_id;
    /**
     * Read from the launching intent. It controls the owner row and is forwarded to every picture
     * viewer as the "isUpdate" extra.
     */
    private boolean isUpdate;
    private String mInsurance_time;
    private String mAnnual_time;
    private String mCar_desc;
    private String mRemark;
    /**
     * True when the maintenance status is "0" and the maintenance history flag is "1". In that
     * case a tap on rl_main offers to buy the report instead of opening CarConditionActivity.
     */
    private boolean isMainEnable;
    /**
     * Rows of the same-series list. Its item click reads the tapped car's token from here by
     * position, so it must hold the same rows as the adapter.
     */
    private List<RetailCarDetailBean.DataBean.RelatedListBean.CarsListBean> mCarsList;
    /**
     * Rows of the same-price list, indexed by position in that list's item click in the same way.
     */
    private List<RetailCarDetailBean.DataBean.RelatedListBean.PriceListBean> mPriceList;
    private RetailCarDetailBean.DataBean.RelatedListBean mRelatedList;
    /**
     * Holds the most recent input dialog so its OK listener can read the phone and price typed
     * into it.
     */
    private CustomAlertDialog mCustomAlertDialog;
    /**
     * Seller phone from the detail. call() shows it on the dial button and passes it to the
     * dialer.
     */
    private String mPhone;
    /**
     * Listing token from the launching intent. It identifies the car in the detail request, bids,
     * share parameters and the screens opened from here.
     */
    private String mToken;
    /**
     * A value of 1 makes bt_status offer to take the car down by sending status "2". Any other
     * value offers to list it by sending "1".
     */
    private int mType; //上下架判断类型
    private int is4s;
    private Intent mIntent;
    /**
     * setCollectionText and onClick treat the value as collected only when it is 1. It is set from
     * is_collected, collection() and cancleCollection().
     */
    private int isCollection; //是否收藏
    /**
     * Car id from the detail. The collection requests and put() send it as car_id, and it is null
     * until setData runs.
     */
    private String carID;
    private String mClientPhone;
    /**
     * The share-sheet dialog built by content(), which its cancel link dismisses. call() builds
     * its own local Dialog instead.
     */
    private Dialog dialog;
    /**
     * Registered in initView and unregistered in onDestroy. An intent whose action is "dialog"
     * opens the help-sell share sheet, and any other delivered action opens the plain one. A null
     * intent is ignored. The sheet uses inputPhone and inputPrice, which stay empty unless a price
     * dialog filled them earlier.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent !=null){
                if (TextUtils.equals("dialog",intent.getAction())) {
                    content(true);
                }else {
                    content(false);
                }
            }
        }
    };
    /**
     * Request body for the share content. Each call to content() builds it again.
     */
    private Map<String, String> param;
    private ChooseImageAdapter mChooseImageAdapter;
    private RecyclerView rvContent;
    private List<ShareContentBean.DataBean.ListBean> mList;
    private ContentAdapter mContentAdapter;
    /**
     * Text gathered for the clipboard by the copy link in the share sheet.
     */
    private StringBuilder sbContent;
    /**
     * Filled by the bid or sale-price dialog. confirm() reuses it, and so do the share parameters
     * built in content().
     */
    private String inputPhone = "";
    private String inputPrice = "";
    /**
     * Account balance string. rl_main and rl_insurance compare it as a double against the report
     * price before offering a purchase.
     */
    private String mUserMoney;
    /**
     * Maintenance status code from the detail. While it is null, before loading, onClick ignores
     * rl_main taps.
     */
    private String mMainStatus;
    private String mMainPrice;
    private String mMainToken;
    /**
     * Collision status code. It is read the same way as mMainStatus, with rl_insurance taps
     * ignored while it is null.
     */
    private String mInsuranceStatus;
    private String mInsurancePrice;
    private boolean isInsurance;
    private String mInsuranceToken;
    private String mModel_price;

    @Override
    public int getLayout() {
        return R.layout.activity_reail_car_detail;
    }
    @Override
    public void onConsumerCreate() {

    }
    @Override
    public void initView() {
        // Records a detail-view event with the analytics SDK each time the screen is set up.
        MobclickAgent.onEvent(mContext,"DETAIL");
        // Registers mReceiver for the two action names "dialog" and "dialog2". onDestroy removes
        // it again.
        ReceiverUtils.registerReceiver(mContext,"dialog","dialog2",mReceiver);
        mIntent = getIntent();
        // Every request made from this screen identifies the listing by this token.
        mToken = mIntent.getStringExtra("token");
        isUpdate = mIntent.getBooleanExtra("isUpdate",false);
        is4s = mIntent.getIntExtra("is4s",0);
        // mType chooses which status change bt_status offers later.
        mType = mIntent.getIntExtra("type",0);
        if (isUpdate){
            mLlUpdate.setVisibility(View.VISIBLE);
            // Type 1 hides the edit link and labels the button for taking the car down. Any other
            // type shows the edit link and labels the button for listing it.
            if (mType == 1) {
                mTvUpdate.setVisibility(View.GONE);
                mBtStatus.setText("下架");
            }else {
                mTvUpdate.setVisibility(View.VISIBLE);
                mBtStatus.setText("上架");
            }
        }else {
            mLlUpdate.setVisibility(View.GONE);
        }
        mScrollView.setOnScrollChangeListener(this);
        // Starts the asynchronous detail request. Labels and lists stay empty until its callback
        // runs setData.
        initData();
    }

    private void initData() {
        // GET request with the token as a query parameter. pay() calls this method again after a
        // purchase to refresh every label from the server.
        VolleyUtil.get(Config.GETDETAILS2+"?token="+mToken)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Any exception from parsing or from setData is caught below and only
                            // printed. A failure part-way through leaves the views that were
                            // already filled as they are.
                            RetailCarDetailBean retailCarDetailBean = JsonUtils.jsonToBean(response, RetailCarDetailBean.class);
                            setData(retailCarDetailBean.getData());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build()
                .start();
    }

    private void setData(RetailCarDetailBean.DataBean data) {
        // Kept in a field because the copy, spread, inform, share-sheet and customer-service code
        // read it later.
        mCar_img_url = data.getCar_img_url();
        // An empty image list leaves the banner and the inline pictures unset.
        if (mCar_img_url.size()>0) {
            initBanner(data.getCar_img_url());
            initCarPic(data.getCar_img_url());
        }

        mModel_price = data.getNew_car_price();
        // The new-car price is shown only when it is non-empty and parses above zero. For example
        // "18.9" shows 18.9, while "0" or an empty value shows "--".
        if (!TextUtils.isEmpty(mModel_price)) {
            if (Double.parseDouble(mModel_price) > 0) {
                mTvNewcarPrice.setText(mModel_price);
            } else {
                mTvNewcarPrice.setText("--");
            }
        } else {
            mTvNewcarPrice.setText("--");
        }
        mVin = data.getVin();
        mTitle = data.getModel();
        mReportUrl = data.getReportUrl();

        mPrice = data.getPresell();
        // For example "12.5" shows 12.5 at size 30 with the currency and unit labels. "0" hides
        // both labels and shows the fallback text at size 22.
        if (Double.parseDouble(mPrice)>0) {
            mTvPrice.setText(mPrice);
            mTvRmb.setVisibility(View.VISIBLE);
            mTvWan.setVisibility(View.VISIBLE);
            mTvPrice.setTextSize(30);
        } else {
            mTvRmb.setVisibility(View.GONE);
            mTvWan.setVisibility(View.GONE);
            mTvPrice.setTextSize(22);
            mTvPrice.setText("价格电议");
        }
        // Balance kept for the affordability checks in the report click handlers.
        mUserMoney = data.getUserMoney();
        mCity = data.getCity();
        mTvCarArea.setText(mCity);
        // mTvCarArea gets the raw city, while mTvArea falls back to "--" when the city is empty.
        mTvArea.setText(TextUtils.isEmpty(mCity)?"--":mCity);
        mKilometers = data.getKilometers();
        // For example "3.2" becomes "3.2万公里" and an empty value becomes "--". The next line
        // appends the unit to the raw value with no fallback.
        mTvMileageNum.setText(TextUtils.isEmpty(mKilometers)?"--":mKilometers+"万公里");
        mTvCarMileage.setText(mKilometers+"万公里");

        mChDischargeStandard = data.getChDischargeStandard();
        mTvPf.setText(mChDischargeStandard);
        mTvStandard.setText(TextUtils.isEmpty(mChDischargeStandard)?"--":mChDischargeStandard);

        mLook_frequency = data.getLook_frequency();
        // View count with its suffix, for example "120" becomes "120次围观".
        mTvLookCounts.setText(mLook_frequency+"次围观");
        mCar_number = data.getCar_number();
        mTvCarno.setText("车辆编号: "+mCar_number);

        mPlaying_card_date = data.getOn_time();
        mTvRegisteredDate.setText(TextUtils.isEmpty(mPlaying_card_date)?"--":mPlaying_card_date);
        mEx_factory_date = data.getEx_factory_date();
        mTvFactoryTime.setText(TextUtils.isEmpty(mEx_factory_date)?"--":mEx_factory_date);
        mTransfer_frequency = data.getTransfer_times();
        // Transfer count with its suffix, for example "2" becomes "2次". An empty value shows "--".
        mTvExchangeNum.setText(TextUtils.isEmpty(mTransfer_frequency)?"--":mTransfer_frequency+"次");
        mCar_colour = data.getColor();
        mTvColor.setText(TextUtils.isEmpty(mCar_colour)?"--":mCar_colour);

        mPurpose = data.getPurpose();
        // Code "1" shows one usage label, any other non-empty code shows the other, and an empty
        // value shows "--".
        if (!TextUtils.isEmpty(mPurpose)) {
            if (TextUtils.equals("1",mPurpose)) {
                mTvPurpose.setText("非营运");
            }else {
                mTvPurpose.setText("营运");
            }
        }else {
            mTvPurpose.setText("--");
        }
        mMainHistory = data.getMainHistory();

        // Without a VIN the card row and its divider are hidden. The report purchase and report
        // screens also use this VIN.
        if (TextUtils.isEmpty(mVin)) {
            mRlCard.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }else {
            mRlCard.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
        }

        // For example "8.5" shows "8.5万元" in orange and "0" shows the no-bid text in grey. A null
        // bid shows the no-bid text and leaves the colour unchanged.
        if (data.getBidPrice()!=null){
            if (Double.parseDouble(data.getBidPrice())>0) {
                mTvMyPrice.setText(data.getBidPrice()+"万元");
                mTvMyPrice.setTextColor(mContext.getResources().getColor(R.color.color_ff602a));
            } else {
                mTvMyPrice.setText("暂无出价");
                mTvMyPrice.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
            }
        }else {
            mTvMyPrice.setText("暂无出价");
        }
        mDisplacement = data.getLiter();
        mTvDisplacement.setText(TextUtils.isEmpty(mDisplacement)?"--":mDisplacement);
        mModel_id = data.getModel_id();
        // The more-config link opens MoreConfigActivity, and it is shown only when a model id
        // exists.
        if (TextUtils.isEmpty(mModel_id)) {
            mTvMoreConfig.setVisibility(View.GONE);
        }else {
            mTvMoreConfig.setVisibility(View.VISIBLE);
        }

        // Tokens of reports already bought. A tap on a row with status "2" hands the matching
        // token to the report screen.
        mMainToken = data.getMainToken();
        mInsuranceToken = data.getInsuranceToken();
        mInsurance_time = data.getInsurance_time();
        mTvInsuranceTime.setText(mInsurance_time);
        mAnnual_time = data.getAnnual_time();
        mTvCheckTime.setText(mAnnual_time);
        // The date row is hidden only when both dates are empty. With one date present the row
        // shows, and the other label gets the raw value.
        if (TextUtils.isEmpty(mInsurance_time) && TextUtils.isEmpty(mAnnual_time)) {
            mLlDate.setVisibility(View.GONE);
        }else {
            mLlDate.setVisibility(View.VISIBLE);
        }
        // The remark, or a placeholder when it is empty, goes to TextViewUtil.suojin with 30.
        // mCar_desc is assigned only in the non-empty case.
        if (!TextUtils.isEmpty(data.getRemark())) {
            mCar_desc = data.getRemark();
            TextViewUtil.suojin(mContext,mTvDes,mCar_desc,30);
        } else {
            TextViewUtil.suojin(mContext,mTvDes,"无",30);
        }
        // carID must be set before checkIsCollection, which sends it as car_id.
        carID = data.getId();
        checkIsCollection();

        mPhone = data.getBusiness_phone();
        mClientPhone = data.getClientPhone();

        mMainStatus = data.getMainStatus();
        mMainPrice = data.getMainPrice();
        // "0" means no report yet. With history flag "1" the label shows the price, so "30" gives
        // "30元维保查询 >", and isMainEnable lets a tap offer the purchase. "1" is in progress, "2"
        // opens the report on tap, and "3" to "5" share one failure text. Any other code leaves
        // the label unchanged.
        switch (data.getMainStatus()) {
            case "0":
                if (TextUtils.equals("1", data.getMainHistory())) {
                    isMainEnable = true;
                    mTvMaintancePrice.setText(mMainPrice + "元维保查询 >");
                }else {
                    isMainEnable = false;
                    mTvMaintancePrice.setText("维保查询 >");
                }
                break;
            case "1":
                mTvMaintancePrice.setText("记录查询中");
                break;
            case "2":
                mTvMaintancePrice.setText("查询成功 >");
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

        mInsuranceStatus = data.getInsuranceStatus();
        mInsurancePrice = data.getInsurancePrice();
        // Same scheme for the collision report. It uses its own history flag and price, and sets
        // isInsurance instead of isMainEnable.
        switch (data.getInsuranceStatus()) {
            case "0":
                if (TextUtils.equals("1", data.getInsuranceHistory())) {
                    isInsurance = true;
                    mTvInsurance.setText(mInsurancePrice + "元碰撞查询 >");
                }else {
                    isInsurance = false;
                    mTvInsurance.setText("碰撞查询 >");
                }
                break;
            case "1":
                mTvInsurance.setText("记录查询中");
                break;
            case "2":
                mTvInsurance.setText("查询成功 >");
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
        // Dealer listings show the badge and pass the title with 50 to TextViewUtil.suojin. Other
        // listings set the title directly.
        if (TextUtils.equals("车商",data.getType())){
            mIvDealer.setVisibility(View.VISIBLE);
            TextViewUtil.suojin(mContext,mTvTittle,mTitle,50);
        } else {
            mIvDealer.setVisibility(View.GONE);
            mTvTittle.setText(mTitle);
        }

        // The recycler views are rebuilt on every setData. The item decoration is only added the
        // first time, before any adapter has been set.
        initSameSerRv();
        // Both lists get new adapters on each setData, so rows from an earlier load are replaced,
        // not appended.
        initSamePriceRv();
        // The two row lists are kept in fields because the item click listeners look up the tapped
        // car in them by position.
        mRelatedList = data.getRelatedList();
        mCarsList = mRelatedList.getCarsList();
        mPriceList = mRelatedList.getPriceList();
        mSameSerAdapter.setNewData(mCarsList);
        mSamePriceAdapter.setNewData(mPriceList);
    }

    private void initSameSerRv() {
        // Vertical scrolling is disabled so the list does not scroll by itself inside the
        // ScrollView.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // A fresh adapter on every call. setData then feeds it the new rows with setNewData.
        mSameSerAdapter = new SameSerAdapter2(mContext);
        // getAdapter() returns null only before the first setAdapter on this view. Dividers, 10dp
        // tall in colour f9f9f9, are therefore added once, not on every reload.
        if (mRvSameSer.getAdapter() == null) {
            mRvSameSer.addItemDecoration(Divider.builder()
                    .color(getResources().getColor(R.color.color_f9f9f9))
                    .height(DisplayUtil.dip2px(10))
                    .width(DisplayUtil.dip2px(0))
                    .build());
        }
        mRvSameSer.setLayoutManager(mLinearLayoutManager);
        mRvSameSer.setAdapter(mSameSerAdapter);
        // Opens a new detail screen for the tapped car's token and is4s value. This screen stays
        // underneath in the back stack.
        mSameSerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(new Intent(mContext,RetailCarDetailActivity.class)
                        .putExtra("token",mCarsList.get(position).getToken())
                        .putExtra("is4s",mCarsList.get(position).getIs_4s()));
            }
        });

    }

    private void initSamePriceRv() {
        // Same non-scrolling layout as the same-series list, for the same reason.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mSamePriceAdapter = new SamePriceAdapter2(mContext);
        // The same once-only divider check as in initSameSerRv.
        if (mRvSamePrice.getAdapter() == null) {
            mRvSamePrice.addItemDecoration(Divider.builder()
                    .color(getResources().getColor(R.color.color_f9f9f9))
                    .height(DisplayUtil.dip2px(10))
                    .width(DisplayUtil.dip2px(0))
                    .build());
        }
        mRvSamePrice.setLayoutManager(mLinearLayoutManager);
        mRvSamePrice.setAdapter(mSamePriceAdapter);
        // Unlike the same-series list, this click finishes the current screen before opening the
        // tapped car's detail, so the back stack does not grow.
        mSamePriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                finish();
                mContext.startActivity(new Intent(mContext,RetailCarDetailActivity.class)
                        .putExtra("token",mPriceList.get(position).getToken())
                        .putExtra("is4s",mPriceList.get(position).getIs_4s()));
            }
        });
    }

    private void initCarPic(List<String> car_img_url) {
        // Cleared first so a second call does not leave earlier pictures behind.
        mLlPicGroup.removeAllViews();
        // With exactly two URLs both are shown, and the spread button is hidden because nothing is
        // left to reveal.
        if (car_img_url.size()==2) {
            mBtSpread.setVisibility(View.GONE);
            for (int i = 0; i < 2; i++) {
                // Each picture is full width and 185dp tall, with a 30 pixel bottom margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,DisplayUtil.dip2px(185));
                ImageView imageView = new ImageView(mContext);
                params.setMargins(0,0,0,30);
                imageView.setLayoutParams(params);
                // GlideUtil.display loads the URL into the new ImageView, with 5 as its last
                // argument.
                GlideUtil.display(mContext,imageView,car_img_url.get(i),5);
                mLlPicGroup.addView(imageView);
                // A copy of the loop index, because the anonymous listener can capture only an
                // effectively final variable.
                int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens CarPicDetailActivity at the tapped index with the whole URL list,
                        // both phone numbers, the token, type "2" and the update flag.
                        mContext.startActivity(new Intent(mContext,CarPicDetailActivity.class)
                                .putExtra("position",finalI)
                                .putStringArrayListExtra("car_img_url", (ArrayList<String>) car_img_url)
                                .putExtra("clientPhone",mClientPhone)
                                .putExtra("mToken",mToken)
                                .putExtra("type","2")
                                .putExtra("mPhone",mPhone)
                                .putExtra("isUpdate",isUpdate));
                    }
                });
            }
        } else if (car_img_url.size()<2){
            // Fewer than two means one here, because setData calls this method only for a
            // non-empty list. The loop runs once, for index 0.
            for (int i = 0; i < 1; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,DisplayUtil.dip2px(185));
                ImageView imageView = new ImageView(mContext);
                params.setMargins(0,0,0,30);
                imageView.setLayoutParams(params);
                GlideUtil.display(mContext,imageView,car_img_url.get(i),5);
                mLlPicGroup.addView(imageView);
                int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext,CarPicDetailActivity.class)
                                .putExtra("position",finalI)
                                .putStringArrayListExtra("car_img_url", (ArrayList<String>) car_img_url)
                                .putExtra("clientPhone",mClientPhone)
                                .putExtra("mToken",mToken)
                                .putExtra("type","2")
                                .putExtra("mPhone",mPhone)
                                .putExtra("isUpdate",isUpdate));
                    }
                });
            }
            mBtSpread.setVisibility(View.GONE);
        }  else {
            // More than two: the first two pictures are shown and the spread button reveals the
            // rest. For example five URLs show indices 0 and 1.
            mBtSpread.setVisibility(View.VISIBLE);
            for (int i = 0; i < 2; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,DisplayUtil.dip2px(185));
                ImageView imageView = new ImageView(mContext);
                params.setMargins(0,0,0,30);
                imageView.setLayoutParams(params);
                GlideUtil.display(mContext,imageView,car_img_url.get(i),5);
                mLlPicGroup.addView(imageView);
                int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext,CarPicDetailActivity.class)
                                .putExtra("position",finalI)
                                .putStringArrayListExtra("car_img_url", (ArrayList<String>) car_img_url)
                                .putExtra("clientPhone",mClientPhone)
                                .putExtra("mToken",mToken)
                                .putExtra("type","2")
                                .putExtra("mPhone",mPhone)
                                .putExtra("isUpdate",isUpdate));
                    }
                });
            }
        }
    }

    private void initBanner(List<String> car_img_url) {
        // Passes every URL to BannerHelper with the arguments true and 3000, a number indicator
        // placed on the right.
        BannerHelper.getInstance().setBanner(mVpBanner, car_img_url, true, 3000, Banner.NUM_INDICATOR, Banner.RIGHT)
                .setOnBannerClickListener(new BannerHelper.OnBannerClickListener() {
                    @Override
                    public void onBannerClick(int position) {
                        // A banner tap opens the picture viewer at the tapped position, with the
                        // same extras the inline pictures send.
                        mContext.startActivity(new Intent(mContext,CarPicDetailActivity.class)
                                .putExtra("position",position)
                                .putStringArrayListExtra("car_img_url", (ArrayList<String>) car_img_url)
                                .putExtra("clientPhone",mClientPhone)
                                .putExtra("mToken",mToken)
                                .putExtra("type","2")
                                .putExtra("mPhone",mPhone)
                                .putExtra("isUpdate",isUpdate));
                    }
                });
    }

    /**
     * ButterKnife routes every listed id to this one handler, which branches on the tapped view's
     * id.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.bt_chekuang, R.id.iv_share,R.id.iv_pic,R.id.tv_copy,
            R.id.tv_more_config,R.id.rl_main,R.id.rl_insurance,R.id.iv_share_top,
            R.id.rl_inform,R.id.bt_spread,R.id.bt_same_price,R.id.bt_same_ser,R.id.iv_back_top,
            R.id.rl_collection,R.id.tv_update,R.id.bt_status,R.id.bt_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back_top:
                // Both back arrows, the one in the page and the one in the scroll-revealed top
                // bar, close the screen.
                finish();
                break;
            case R.id.bt_chekuang: //底部询价按钮
                MobclickAgent.onEvent(getApplicationContext(),"XUN_JIA");
                // call() builds a bottom sheet; nothing is sent to the server from this tap.
                call();
                break;
            case R.id.bt_price: //我的出价
                MobclickAgent.onEvent(getApplicationContext(),"BID");
                // Without a login a toast asks the user to log in, and the bid dialog is not
                // shown.
                if (!IsLoginUtils.isLogin(mContext)){
                    ToastUtil.showNorToast("请先登录");
                    return;
                }
                mCustomAlertDialog = new CustomAlertDialog(mContext);
                // The input dialog is prefilled with the client phone. OK copies the typed phone
                // and price into the fields, and confirm() posts them.
                mCustomAlertDialog.inputDialog("我的出价","").setTipsEnable(true)
                        .setTv1Text("我的出价")
                        .inputPhone(mClientPhone)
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
                        }).show2();
                break;
            case R.id.iv_share:  //分享
            case R.id.iv_share_top:
                // The share image is the launcher icon drawn on a white background by
                // BitmapUtil.drawBg4Bitmap.
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.ic_launcher);
                Bitmap map = BitmapUtil.drawBg4Bitmap(Color.parseColor("#FFFFFF"), bitmap);
                ShareCarUtil.Builder builder = new ShareCarUtil.Builder();
                // Title and content both use the model title, and the link is the report URL from
                // the detail.
                builder.setContext(mContext)
                        .setContent(mTitle)
                        .setTitle(mTitle)
                        .setURL(mReportUrl)
                        .setBitmapURL(map)
                        .build(false);
                break;
            case R.id.iv_pic:
                MobclickAgent.onEvent(mContext,"SET_PRICE");
                mCustomAlertDialog = new CustomAlertDialog(mContext);
                // Sale-price dialog. OK opens the help-sell sheet only when both phone and price
                // were entered, and otherwise shows a toast.
                mCustomAlertDialog.inputDialog("设置销售价","")
                        .setTips2Enable(true)
                        .setTv1Text("    销售价")
                        .inputPhone(mClientPhone)
                        .setOkButton("设置销售价", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                inputPhone = mCustomAlertDialog.getPhone();
                                inputPrice = mCustomAlertDialog.getPrice();
                                if (!TextUtils.isEmpty(inputPhone) && !TextUtils.isEmpty(inputPrice)){
                                    content(true);
                                }else {
                                    ToastUtil.showNorToast("请输入完整信息");
                                }
                            }
                        })
                        .setCancleButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).show2();
                break;
            case R.id.tv_copy:
                // Copies the vehicle number to the clipboard, then shows a dialog whose button
                // opens customer service through kefu().
                TextViewUtil.copy2(mContext,mCar_number);
                new CustomAlertDialog(mContext)
                        .customTips(null,"车辆编号已复制，发送给客服申请担保交易")
                        .setOkButton("申请担保交易", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MobclickAgent.onEvent(mContext,"LINGSHOU_MAYI_CLICK");
                                kefu();
                            }
                        }).show2();

                break;
            case R.id.tv_more_config:
                MobclickAgent.onEvent(this,"MORE_CONFIG");
                // Opens the configuration screen for this listing's token, with type 2.
                mContext.startActivity(new Intent(mContext,MoreConfigActivity.class)
                        .putExtra("usedCarToken",mToken)
                        .putExtra("type",2));
                break;
            case R.id.rl_main:
                MobclickAgent.onEvent(this,"DETAIL_MAINTANCE");
                // Before the detail has loaded the status is null, so the tap only records the
                // analytics event.
                if (mMainStatus == null) break;
                switch (mMainStatus) {
                    case "0":
                        // Price and balance are compared as numbers. Price "30" with balance "20"
                        // shows the low-balance dialog that leads to RechargeActivity, while
                        // balance "50" continues to the next check.
                        if (Double.parseDouble(mMainPrice) > Double.parseDouble(mUserMoney)) {
                            new CustomAlertDialog(mContext)
                                    .noMoney("余额不足", "")
                                    .setCancleButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    })
                                    .setOkButton("去充值", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(mContext, RechargeActivity.class));
                                        }
                                    })
                                    .show2();
                        } else {
                            // When a report can be bought, the user confirms and pay("1") buys it.
                            // Otherwise CarConditionActivity opens with the VIN.
                            if (isMainEnable) {
                                new CustomAlertDialog(mContext)
                                        .twoButton("温馨提示", "您尚未购买此报告，是否花费"+mMainPrice+"元购买此报告？").setOkButton("确认查询", new View.OnClickListener() {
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
                                startActivity(new Intent(mContext, CarConditionActivity.class)
                                        .putExtra("vin", mVin));
                            }}
                        break;
                    case "1":
                        break;
                    case "2":
                        // Status "2" opens the bought maintenance report by its token. Codes "1"
                        // and "3" to "5" do nothing on tap.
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
                MobclickAgent.onEvent(this,"DETAIL_INS");
                // Same guard as rl_main: a null collision status ends the tap after the analytics
                // event.
                if (mInsuranceStatus == null) break;
                switch (mInsuranceStatus) {
                    case "0":
                        // Same number comparison, against the collision report price.
                        if (Double.parseDouble(mInsurancePrice) > Double.parseDouble(mUserMoney)) {
                            new CustomAlertDialog(mContext)
                                    .noMoney("余额不足", "")
                                    .setCancleButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    })
                                    .setOkButton("去充值", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(mContext, RechargeActivity.class));
                                        }
                                    })
                                    .show2();
                        } else {
                            // With a collision report available to buy, pay("2") runs after
                            // confirmation. Otherwise InsuranceActivity opens with the VIN.
                            if (isInsurance) {
                                new CustomAlertDialog(mContext)
                                        .twoButton("温馨提示", "您尚未购买此报告，是否花费" + mInsurancePrice + "元购买此报告？").setOkButton("确认查询", new View.OnClickListener() {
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
                                startActivity(new Intent(mContext, InsuranceActivity.class)
                                        .putExtra("vin", mVin));
                            }
                        }
                        break;
                    case "1":
                        break;
                    case "2":
                        // Status "2" opens CollisionDetailsActivity with the bought report's token
                        // and the VIN.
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
            case R.id.rl_inform:
                // Passes image 0, or an empty string when the listing has no pictures.
                startActivity(new Intent(mContext,InformActivity.class)
                .putExtra("pic",mCar_img_url.size() > 0 ? mCar_img_url.get(0) : "")
                .putExtra("num",mCar_number)
                .putExtra("tittle",mTitle)
                .putExtra("phone",mClientPhone)
                .putExtra("carToken",mToken)
                .putExtra("type","2"));
                break;
            case R.id.bt_spread:
                // The container is cleared first, then refilled according to isSpread, which is
                // flipped after the rebuild.
                mLlPicGroup.removeAllViews();
                if (!isSpread){
                    // Expanding shows every picture, so six URLs give six ImageViews, and the
                    // button text switches to its collapse label.
                    for (int i = 0; i < mCar_img_url.size(); i++) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,DisplayUtil.dip2px(185));
                        ImageView imageView = new ImageView(mContext);
                        params.setMargins(0,0,0,30);
                        imageView.setLayoutParams(params);
                        GlideUtil.display(mContext,imageView,mCar_img_url.get(i),5);
                        mLlPicGroup.addView(imageView);
                        int finalI = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mContext.startActivity(new Intent(mContext,CarPicDetailActivity.class)
                                        .putExtra("position",finalI)
                                        .putStringArrayListExtra("car_img_url", mCar_img_url)
                                        .putExtra("clientPhone",mClientPhone)
                                        .putExtra("mToken",mToken)
                                        .putExtra("type","2")
                                        .putExtra("mPhone",mPhone)
                                        .putExtra("isUpdate",isUpdate));
                            }
                        });
                    }
                    mBtSpread.setText("收起图片");
                } else {
                    // Collapsing goes back to indices 0 and 1. initCarPic shows this button only
                    // for lists longer than two, so both indices are present.
                    for (int i = 0; i < 2; i++) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,DisplayUtil.dip2px(185));
                        ImageView imageView = new ImageView(mContext);
                        params.setMargins(0,0,0,30);
                        imageView.setLayoutParams(params);
                        GlideUtil.display(mContext,imageView,mCar_img_url.get(i),5);
                        mLlPicGroup.addView(imageView);
                        int finalI = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mContext.startActivity(new Intent(mContext,CarPicDetailActivity.class)
                                        .putExtra("position",finalI)
                                        .putStringArrayListExtra("car_img_url", mCar_img_url)
                                        .putExtra("clientPhone",mClientPhone)
                                        .putExtra("mToken",mToken)
                                        .putExtra("type","2")
                                        .putExtra("mPhone",mPhone)
                                        .putExtra("isUpdate",isUpdate));
                            }
                        });
                    }
                    mBtSpread.setText("展开图片");
                }
                // Flipped after the rebuild so the next tap takes the opposite branch.
                isSpread = !isSpread;
                break;
            case R.id.bt_same_price:
                // The tapped tab gets the orange shape with white text, and the other tab gets the
                // grey shape with dark text.
                mBtSamePrice.setBackgroundResource(R.drawable.shape_radius100_colorff602a);
                mBtSamePrice.setTextColor(getResources().getColor(R.color.color_ffffff));
                mBtSameSer.setBackgroundResource(R.drawable.shape_radius100_colorf5f5f5);
                mBtSameSer.setTextColor(getResources().getColor(R.color.color_333333));
                mRvSamePrice.setVisibility(View.VISIBLE);
                mRvSameSer.setVisibility(View.GONE);
                break;
            case R.id.bt_same_ser:
                // Mirror of the same-price case: the series tab becomes selected and its list is
                // shown.
                mBtSameSer.setBackgroundResource(R.drawable.shape_radius100_colorff602a);
                mBtSameSer.setTextColor(getResources().getColor(R.color.color_ffffff));
                mBtSamePrice.setBackgroundResource(R.drawable.shape_radius100_colorf5f5f5);
                mBtSamePrice.setTextColor(getResources().getColor(R.color.color_333333));
                mRvSameSer.setVisibility(View.VISIBLE);
                mRvSamePrice.setVisibility(View.GONE);
                break;
            case R.id.rl_collection:
                // Without a login the tap does nothing. Value 0 sends the add request, and any
                // other value sends the delete request.
                if (IsLoginUtils.isLogin(mContext)) {
                    if (isCollection == 0) { // 未收藏，则收藏
                        collection();
                    } else { // 已收藏，取消收藏
                        cancleCollection();
                    }
                }
                break;
            case R.id.tv_update:
                // Opens the edit screen with the listing token and the car id.
                startActivity(new Intent(mContext,RelaseRetailActivity.class)
                .putExtra("token",mToken)
                .putExtra("id",carID));
                break;
            case R.id.bt_status: //上下架
                // Type 1 asks to confirm taking the car down and sends status "2". Other types ask
                // to confirm listing it and send status "1".
                if (mType ==1) {
                    new CustomAlertDialog(mContext).twoButton("温馨提示","您是否要下架该车辆?")
                            .setOkButton("确认下架", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    put("2");
                                }
                            })
                            .setCancleButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            })
                            .show2();
                } else {
                    new CustomAlertDialog(mContext).twoButton("温馨提示","您是否要上架该车辆?")
                            .setOkButton("确认上架", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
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
     * 上下架
     */
    private void put(String status) {
        // POSTs the requested status together with carID.
        VolleyUtil.post("https://car.carsource.example/car/api/v1/car/updateStatus")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            boolean isSuccess = object.getBoolean("success");
                            // The change counts only when the success flag is true and data equals
                            // 1. Then a "refresh" broadcast goes out and this screen closes. If
                            // either check fails, the failure toast is shown.
                            if (isSuccess) {
                                int id = object.getInt("data");
                                if (id==1) {
                                    ToastUtil.showNorToast("操作成功");
                                    ReceiverUtils.sendBroadcast(mContext,new Intent("refresh"));
                                    finish();
                                } else {
                                    ToastUtil.showNorToast("操作失败");
                                }
                            }else {
                                ToastUtil.showNorToast("操作失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build()
                .addParam("status",status)
                .addParam("car_id",carID)
                .start();
    }

    private void call() {
        // Inflates the bottom dial sheet. Its call button shows the seller phone from mPhone.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_bottom, null);
        RelativeLayout lLayout_bg_bottom = (RelativeLayout) view.findViewById(R.id.lLayout_bg);
        Button bt_call = (Button) view.findViewById(R.id.bt_call);
        Button bt_cancle= (Button) view.findViewById(R.id.bt_cancle);
        bt_call.setText("呼叫 "+mPhone);
        // A local dialog, captured by both button listeners, separate from the share-sheet field
        // of the same name.
        Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);

        dialog.setContentView(view);
        // Stretches the sheet's background layout to the full screen width.
        lLayout_bg_bottom.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtil.getScreenWidth(mContext), ActionBar.LayoutParams.WRAP_CONTENT));
        dialog.show();
        bt_call.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in, and no call starts until
                // the user confirms there.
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

    private YSFOptions options() {
        // The options object is returned straight away. The profile request fills the avatars on
        // the same UICustomization later, when its response arrives, so reads made before that see
        // them unset.
        final YSFOptions options = new YSFOptions();
        final UICustomization uiCustomization = new UICustomization();
        RequestParams params = new RequestParams();
        // The profile request identifies the user by the logged-in id and stored user token.
        params.put("user_id", IsLoginUtils.userId(this));
        params.put("user_token", CommonConstant.getUserToken(this));
        HttpUtil.post(Config.ShowProfile, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject object = new JSONObject(new String(responseBody));
                    System.out.println("result_pic:" + new String(responseBody));
                        if (object.has("data")) {
                            // optString returns an empty string for a missing key, so an absent
                            // avatar leaves an empty value, not an exception.
                            uiCustomization.rightAvatar = object.getJSONObject("data").optString("avatar");
                            uiCustomization.leftAvatar = object.getJSONObject("data").optString("maxiaoyi_img");
                        }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }

        });

        options.uiCustomization = uiCustomization;
        // Attaches a default SavePowerConfig to the options.
        options.savePowerConfig = new SavePowerConfig();
        return options;
    }

    @Override
    public void onScrollChange(View view, int x, int y, int oldx, int oldy) {
        // Logs the vertical offset on every scroll step.
        LogUtils.d(y+"");
        // For example y of 1200 shows the top bar and y of 400 hides it. The check runs on every
        // scroll step, so the bar follows the offset both ways.
        if (y>=900) {
            mLlTop.setVisibility(View.VISIBLE);
        } else {
            mLlTop.setVisibility(View.GONE);
        }
    }

    /**
     * 收藏
     */
    private void collection() {
        // POSTs carID to add the car to the user's favourites.
        VolleyUtil.post("https://car.carsource.example/car/api/v1/car/collection/insert").setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.i("收藏",response);
                try {
                    if (response!=null) {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean isSuccess = jsonObject.getBoolean("success");
                        if (isSuccess) {
                            // A data value above 1 counts as success and marks the car collected.
                            // 0 and -1 each show their own toast.
                            int isCollectionSuccess = jsonObject.getInt("data");
                            if (isCollectionSuccess>1) {
                                ToastUtil.showNorToast("收藏成功");
                                isCollection = 1;
                                setCollectionText();
                            } else if (isCollectionSuccess==0) {
                                ToastUtil.showNorToast("收藏失败");
                            } else if (isCollectionSuccess==-1) {
                                ToastUtil.showNorToast("不能收藏自己的车辆");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().addParam("car_id", carID).start();
    }

    /**
     * 取消收藏
     */
    private void cancleCollection() {
        // POSTs carID to remove the car from the favourites.
        VolleyUtil.post("https://car.carsource.example/car/api/v1/car/collection/delete").setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.i("收藏",response);
                if (response!=null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        boolean isSuccess = jsonObject.getBoolean("success");
                        // The success flag alone is enough here to reset isCollection to 0 and
                        // switch the icon back.
                        if (isSuccess){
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
        }).build().addParam("car_id", carID).start();
    }

    /**
     * 检查是否收藏
     */
    private void checkIsCollection() {
        // POSTs carID to ask whether the car is already a favourite. setData calls this once carID
        // is known.
        VolleyUtil.post("https://car.carsource.example/car/api/v1/car/collection/is_collected").setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.i("是否收藏",response);
                try {
                    JSONObject object = new JSONObject(response);
                    boolean isSuccess = object.getBoolean("success");
                    if (isSuccess) {
                        // The data value is stored as is, and setCollectionText treats 1 as
                        // collected.
                        isCollection = object.getInt("data");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even when parsing fails, so the icon matches whatever isCollection holds at
                // that point.
                setCollectionText();
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().addParam("car_id", carID).start();
    }

    private void setCollectionText() {
        // Only the value 1 gives the red icon. Any other value, including 0, gives the plain one.
        if (isCollection==1){
            mIvCollection.setImageResource(R.mipmap.icon_like_red);
        } else {
            mIvCollection.setImageResource(R.mipmap.icon_like);
        }
    }

    private void pay(String type) {
        // type "1" buys the maintenance report and "2" the collision report, matching the rl_main
        // and rl_insurance handlers. The VIN identifies the car.
        VolleyUtil.post(Config.BUYCARCONDITIONDETAIL).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    MaintenanceBean maintenanceBean = JsonUtils.jsonToBean(response, MaintenanceBean.class);
                    // A non-empty token means the purchase went through. The token is stored, then
                    // initData reloads the detail, and its setData sets both tokens and statuses
                    // again from the server.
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
                // A network failure shows a toast and posts MessageEvent(502) on the default
                // EventBus for any subscriber.
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new MessageEvent(502));
            }
        }).build().addParam("vin", mVin).addParam("type", type).start();
    }

    private void content(boolean help) {
        // The share sheet needs a login. Without one a toast is shown and nothing is built.
        if (!IsLoginUtils.isLogin(mContext)){
            ToastUtil.showNorToast("请先登录");
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_content, null);
        RelativeLayout lLayout_bg = (RelativeLayout) view.findViewById(R.id.lLayout_bg);
        TextView tv_tittle = (TextView) view.findViewById(R.id.tv_tittle);
        TextView tv_copy = (TextView) view.findViewById(R.id.tv_copy);
        TextView tv_cancle= (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_app = (TextView) view.findViewById(R.id.tv_app);
        // Assigned before initContentRv, which attaches the layout manager and adapter to it.
        rvContent = (RecyclerView) view.findViewById(R.id.rv_content);
        GridView gridview = (GridView) view.findViewById(R.id.gridview);
        Button bt_save= (Button) view.findViewById(R.id.bt_save);
        tv_copy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Kept in the field that the cancel link dismisses. A later content() call replaces it.
        dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        // The sheet sits at the bottom of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setContentView(view);
        if (dialog != null) {
            dialog.show();
        }
        if (help) {
            tv_cancle.setText("取消分享帮卖");
        }else {
            tv_cancle.setText("取消分享");
        }
        // Body for the share-content request: carType "2", the token, the last entered price and
        // phone, and type "2" for help-sell or "1" for plain sharing.
        param = new HashMap<>();
        param.put("carType", "2");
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

        // initContentRv must run before initContentData, whose callback hands the rows to
        // mContentAdapter.
        initContentRv();
        initContentData();

        // A grid of every listing picture. Tapping a cell toggles its selection through
        // changeState.
        mChooseImageAdapter = new ChooseImageAdapter(mContext,mCar_img_url);
        gridview.setAdapter(mChooseImageAdapter);
        // Stretches the sheet to the full screen width.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtil.getScreenWidth(mContext), ActionBar.LayoutParams.WRAP_CONTENT));


        // A new builder is made each time the sheet opens, so text copied in an earlier sheet is
        // not carried over. Within one sheet, the builder is cleared on every tap on copy.
        if (help) {
            sbContent = new StringBuilder();
            tv_tittle.setText("分享帮卖步骤");
        } else {
            sbContent = new StringBuilder();
            tv_tittle.setText("分享步骤");
        }
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts from an empty builder. Nothing is copied until the share content
                // has loaded. The plain flow adds a fixed header line first.
                sbContent.setLength(0);
                if (help) {
                    // Help-sell copies only when the list has rows. Each row becomes name, value
                    // and a newline.
                    if (mList!= null && mList.size() > 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            sbContent.append(mList.get(i).getName()).append(mList.get(i).getValue()).append("\n");
                        }
                        TextViewUtil.copy(mContext,sbContent.toString());
                    }
                }else if (mList != null) {
                    sbContent.append("蚂蚁推荐-进入APP查看车辆详情").append("\n");
                    for (int i = 0; i < mList.size(); i++) {
                        sbContent.append(mList.get(i).getName()).append(mList.get(i).getValue()).append("\n");
                    }
                    TextViewUtil.copy(mContext,sbContent.toString());
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Toggles the selection of the tapped picture, which bt_save later reads through
                // getSelectList.
                mChooseImageAdapter.changeState(position);
            }
        });
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext,"SAVE_PIC");
                // Nothing happens when no picture is selected.
                List<String> imageList = mChooseImageAdapter.getSelectList();
                if (imageList!= null && imageList.size() > 0) {
                    // Glide's into() has to be called on the main thread. Each bitmap goes to
                    // BitmapUtil.saveBitmap when its load completes, and the loads finish
                    // independently of each other.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (String image: imageList) {
                                Glide.with(mContext).load(image).asBitmap().into(new SimpleTarget<Bitmap>() {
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

    private void initContentRv() {
        // Non-scrolling layout, so the share rows move with the dialog content.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mContentAdapter = new ContentAdapter(mContext);

        // Turns on the adapter's item load animation before it is attached.
        mContentAdapter.openLoadAnimation();
        rvContent.setLayoutManager(mLinearLayoutManager);
        rvContent.setAdapter(mContentAdapter);
    }

    private void initContentData() {
        // POSTs the parameter map built in content() and fills the list with the returned rows.
        VolleyUtil.post(Config.GETREPORTINFO).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                ShareContentBean shareContentBean = JsonUtils.jsonToBean(response, ShareContentBean.class);
                // A null reply or null data keeps the previous mList, so the copy link then uses
                // rows from an earlier load, if any.
                if (shareContentBean != null && shareContentBean.getData() != null) {
                    mList = shareContentBean.getData().getList();
                    mContentAdapter.setNewData(mList);
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                // Failures are only logged, and the list stays empty or keeps its old rows.
                LogUtils.e(error.toString());
            }
        }).build().addParamList(param).start();
    }

    private void kefu() {
        // Entry point for the Unicorn customer-service chat, with a custom entry title.
        ConsultSource source = new ConsultSource(null, "自定义入口", null);
        // Attaches a product card describing this car, so the chat opens with the listing
        // attached.
        source.productDetail = getProductDetail();
        Unicorn.openServiceActivity(this, "蚂小蚁", source);
    }

    private ProductDetail getProductDetail() {
        // A single tag with a fixed label and link is added to the card.
        ProductDetail.Tag tag = new ProductDetail.Tag();
        tag.setLabel("2342342");
        tag.setUrl("http://www.baidu.com");

        ArrayList<ProductDetail.Tag> list = new ArrayList<>();
        list.add(tag);
        // No pictures, or an empty first image URL, gives an empty picture. The note shows the price in
        // units of ten thousand yuan, for example "售价:12.5万元".
        return new ProductDetail.Builder()
                .setTitle(mTitle)
                .setDesc("车辆编号:\n"+mCar_number)
                .setPicture(mCar_img_url.isEmpty() || TextUtils.isEmpty(mCar_img_url.get(0))?"":mCar_img_url.get(0))
                .setUrl(mReportUrl)
                .setAlwaysSend(true)
                .setNote("售价:"+mPrice+"万元")
                .setShow(1).setTags(list)
                .build();
    }

    /**
     * Submits the bid. Any parsable reply shows the server's msg. The displayed bid is set to the
     * entered price only when the reply's success flag is true.
     */
    private void confirm() {
        // Posts the token, entered price, entered phone and type "2" as the bid.
        VolleyUtil.post(Config.CARBID)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // msg is read with getString, so a reply without it throws, and
                            // neither the toast nor the update happens.
                            ToastUtil.showNorToast(jsonObject.getString("msg"));
                            if (jsonObject.optBoolean("success")) {
                                mTvMyPrice.setText(inputPrice+"万元");
                                mTvMyPrice.setTextColor(mContext.getResources().getColor(R.color.color_ff602a));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build()
                .addParam("carToken",mToken)
                .addParam("price",inputPrice)
                .addParam("phone",inputPhone)
                .addParam("type","2")
                .start();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the receiver is removed when the screen is
        // destroyed.
        ReceiverUtils.unregisterReceiver(mContext,mReceiver);
    }
}
