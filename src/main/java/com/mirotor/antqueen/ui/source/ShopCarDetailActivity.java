/*
 * Shows the details of one used car for sale and handles the actions on that page. The car is
 * identified by the "token" intent extra. initView registers a broadcast receiver and starts a
 * detail request. The reply goes to setData, which fills the text views, the image banner, the
 * picture group and the related-car list, and stores the values that later actions read. onClick
 * branches on the tapped view's id to place a call, bid, share, collect, copy the car number, or
 * open query and picture screens. The bid and sell-price dialogs write inputPhone and inputPrice,
 * which confirm and content then send to the server.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.ShareCarUtil;
import com.mirotor.antqueen.ui.condition.CarConditionActivity;
import com.mirotor.antqueen.ui.condition.InsuranceActivity;
import com.mirotor.antqueen.ui.home.adapter.ShopCarAdapter2;
import com.mirotor.antqueen.ui.source.adpter.ChooseImageAdapter;
import com.mirotor.antqueen.ui.source.adpter.ContentAdapter;
import com.mirotor.antqueen.ui.source.entity.ShareContentBean;
import com.mirotor.antqueen.ui.source.entity.ShopCarDetailBean;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requires API 23 because View.OnScrollChangeListener and the setOnScrollChangeListener call in
 * initView exist only from that level.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class ShopCarDetailActivity extends BaseActivity implements View.OnScrollChangeListener {
    @BindView(R.id.vp_banner)
    Banner mVpBanner;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.tv_price)
    MyTextView mTvPrice;
    @BindView(R.id.tv_look_counts)
    TextView mTvLookCounts;
    @BindView(R.id.tv_tittle)
    TextView mTvTittle;
    @BindView(R.id.tv_car_area)
    TextView mTvCarArea;
    @BindView(R.id.tv_car_mileage)
    TextView mTvCarMileage;
    @BindView(R.id.tv_pf)
    TextView mTvPf;
    @BindView(R.id.tv_newcar_price)
    MyTextView mTvNewcarPrice;
    @BindView(R.id.tv_carno)
    TextView mTvCarno;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.tv_registered_date)
    TextView mTvRegisteredDate;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_mileage_num)
    TextView mTvMileageNum;
    @BindView(R.id.tv_factory_time)
    TextView mTvFactoryTime;
    @BindView(R.id.tv_displacement)
    TextView mTvDisplacement;
    @BindView(R.id.tv_exchange_num)
    TextView mTvExchangeNum;
    @BindView(R.id.tv_color)
    TextView mTvColor;
    @BindView(R.id.tv_purpose)
    TextView mTvPurpose;
    @BindView(R.id.tv_standard)
    TextView mTvStandard;
    @BindView(R.id.tv_more_config)
    TextView mTvMoreConfig;
    @BindView(R.id.tv_maintance_price)
    TextView mTvMaintancePrice;
    @BindView(R.id.rl_main)
    RelativeLayout mRlMain;
    @BindView(R.id.tv_insurance)
    TextView mTvInsurance;
    @BindView(R.id.rl_insurance)
    RelativeLayout mRlInsurance;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.tv_my_price)
    MyTextView mTvMyPrice;
    @BindView(R.id.rv_same_ser)
    RecyclerView mRvSameSer;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.iv_back_top)
    ImageView mIvBackTop;
    @BindView(R.id.iv_share_top)
    ImageView mIvShareTop;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.rl_collection)
    RelativeLayout mRlCollection;
    @BindView(R.id.bt_chekuang)
    Button mBtChekuang;
    @BindView(R.id.bt_price)
    Button mBtPrice;
    @BindView(R.id.tv_update)
    TextView mTvUpdate;
    @BindView(R.id.bt_status)
    Button mBtStatus;
    @BindView(R.id.ll_update)
    LinearLayout mLlUpdate;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.rl_inform)
    RelativeLayout mRlInform;
    @BindView(R.id.ll_pic_group)
    LinearLayout mLlPicGroup;
    @BindView(R.id.bt_spread)
    Button mBtSpread;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.rl_card)
    RelativeLayout mRlCard;
    /**
     * The used-car token read from the intent. The detail, bid, collection and share requests, and
     * the extras passed to the screens opened from here, all use it.
     */
    private String mToken;
    private Intent mIntent;
    private CustomAlertDialog mCustomAlertDialog;
    private String mTitle;
    private String mReportUrl;
    private String mModel_price;
    private String mCity;
    private String mKilometers;
    private String mCar_number;
    private String mLook_frequency;
    private String mPlaying_card_date;
    private String mEx_factory_date;
    private String mCc;
    private String mTransfer_frequency;
    private String mCar_colour;
    private String mPurpose;
    private String mMainToken;
    private String mCar_desc;
    /**
     * "1" means the car is collected. Any other value, including null before the details load, is
     * treated as not collected.
     */
    private String mIsCollect;
    /**
     * The current user's bid as returned by the detail reply. setData shows it only when it parses
     * to a positive number.
     */
    private String mBidPrice;
    private List<ShopCarDetailBean.DataBean.RelatedListBean> mRelatedList;
    private ShopCarAdapter2 mShopCarAdapter;
    private String mPrice;
    private String mLowPrice;
    private String mHighPrice;
    /**
     * Status codes "0" to "5" from the detail reply. They set the label of the maintenance row in
     * setData and decide what tapping that row opens. mInsuranceStatus plays the same role for the
     * insurance row.
     */
    private String mMainStatus;
    /**
     * mPhone is the number that the call dialog dials. mClientPhone is prefilled into the bid and
     * sell-price dialogs and passed to the picture and inform screens.
     */
    private String mPhone;
    private String mClientPhone;
    private ArrayList<String> mCar_img_url = new ArrayList<>(); // empty until the detail has loaded
    /**
     * True while the picture group shows every image. It flips after each bt_spread tap.
     */
    private boolean isSpread;
    private String mInsuranceToken;
    private String mInsuranceStatus;
    private String mVin;
    private String mModel_id;
    private String mChDischargeStandard;
    private String mLiter;
    private String offerMoney;
    private RecyclerView rvContent;
    private ContentAdapter mContentAdapter;
    /**
     * Lines of share text from initContentData. It stays null until that reply arrives, and the
     * copy handler in content checks for this.
     */
    private List<ShareContentBean.DataBean.ListBean> mList;
    /**
     * The request body for initContentData. It is rebuilt each time content opens the share sheet.
     */
    private Map<String, String> param;
    private ChooseImageAdapter mChooseImageAdapter;
    private StringBuilder sbContent;
    private Dialog dialog;

    @Override
    public int getLayout() {
        return R.layout.activity_shop_car_detail;
    }

    @Override
    @RequiresApi(
            api = Build.VERSION_CODES.M
    )
    public void initView() {
        // Records a page-view analytics event each time the screen opens.
        MobclickAgent.onEvent(this.mContext, "DETAIL");
        // The receiver is registered here and unregistered in onDestroy. Its broadcasts open the
        // share sheet.
        ReceiverUtils.registerReceiver(this.mContext, "dialog", "dialog2", this.mReceiver);
        this.mIntent = this.getIntent();
        // The token must be read before initData, because the detail request URL is built from it.
        this.mToken = this.mIntent.getStringExtra("token");
        this.initData();
        this.mScrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void onConsumerCreate() {
    }

    /**
     * Loads the car details. Only a parsed, non-null bean reaches setData. A parse error is
     * printed and a network failure is ignored, and in both cases the views keep their layout
     * defaults.
     */
    private void initData() {
        // The request is a GET with the token appended as the usedCarToken query parameter.
        VolleyUtil.get(Config.GETDETAILS3 + "?usedCarToken=" + this.mToken).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    ShopCarDetailBean mShopCarDetailBean = JsonUtils.jsonToBean(result, ShopCarDetailBean.class);
                    if(mShopCarDetailBean != null) {
                        ShopCarDetailActivity.this.setData(mShopCarDetailBean.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFaild(VolleyError error) {
            }
        }).build().start();
    }

    /**
     * Copies the detail reply into the fields and views. It ends by building the related-car list,
     * which needs mRelatedList to be set first.
     */
    private void setData(ShopCarDetailBean.DataBean data) {
        // The image list is kept as a field because the spread toggle, the share grid, the inform
        // extras and the service card all read it later.
        this.mCar_img_url = (ArrayList)data.getCar_img_url();
        // With an empty list neither the banner nor the picture group is built.
        if(this.mCar_img_url.size() > 0) {
            this.initBanner(data.getCar_img_url());
            this.initCarPic(data.getCar_img_url());
        }

        this.mVin = data.getVin();
        this.mModel_id = data.getModel_id();
        // An empty VIN hides the card row together with its divider line. A non-empty VIN shows
        // both.
        if(TextUtils.isEmpty(this.mVin)) {
            this.mRlCard.setVisibility(View.GONE);
            this.mLine.setVisibility(View.GONE);
        } else {
            this.mRlCard.setVisibility(View.VISIBLE);
            this.mLine.setVisibility(View.VISIBLE);
        }

        // The more-config entry is shown only for a known model. An empty id or the id "0" hides
        // it.
        if(!TextUtils.isEmpty(this.mModel_id) && !TextUtils.equals("0", this.mModel_id)) {
            this.mTvMoreConfig.setVisibility(View.VISIBLE);
        } else {
            this.mTvMoreConfig.setVisibility(View.GONE);
        }

        this.mPrice = data.getSell_price();
        this.mTvPrice.setText(this.mPrice);
        this.mLowPrice = data.getLowPrice();
        this.mHighPrice = data.getHighPrice();
        if(!TextUtils.isEmpty(data.getModel_name())) {
            this.mTitle = data.getModel_name();
            TextViewUtil.suojin(this.mContext, this.mTvTittle, this.mTitle, 70);
        } else {
            this.mTvTittle.setText("");
        }

        this.mReportUrl = data.getReportUrl();
        this.mModel_price = data.getModelPrice();
        // The new-car price is shown only when it parses above zero. For example, "15.8" is shown
        // as it is, while "0" or an empty value shows "--".
        if(!TextUtils.isEmpty(this.mModel_price)) {
            if(Double.parseDouble(this.mModel_price) > 0.0D) {
                this.mTvNewcarPrice.setText(this.mModel_price);
            } else {
                this.mTvNewcarPrice.setText("--");
            }
        } else {
            this.mTvNewcarPrice.setText("--");
        }

        this.mCity = data.getCity_name();
        // The header area shows the raw city. The detail grid shows "--" instead of an empty
        // value.
        this.mTvCarArea.setText(this.mCity);
        this.mTvArea.setText(TextUtils.isEmpty(this.mCity)?"--":this.mCity);
        this.mKilometers = data.getMileage();
        // Mileage gets the 万公里 unit in the grid, so "3.2" becomes "3.2万公里". An empty value shows
        // "--".
        this.mTvMileageNum.setText(TextUtils.isEmpty(this.mKilometers)?"--":this.mKilometers + "万公里");
        this.mTvCarMileage.setText(this.mKilometers + "万公里");
        this.mChDischargeStandard = data.getChDischargeStandard();
        this.mTvPf.setText(this.mChDischargeStandard);
        this.mTvStandard.setText(TextUtils.isEmpty(this.mChDischargeStandard)?"--":this.mChDischargeStandard);
        this.mCar_number = data.getCar_number();
        // The car number is stored as well as displayed, because the copy action, the inform
        // screen and the service card use it.
        this.mTvCarno.setText("车辆编号: " + this.mCar_number);
        this.mLook_frequency = data.getLook_frequency();
        this.mTvLookCounts.setText(this.mLook_frequency + "次围观");
        this.mPlaying_card_date = data.getPlaying_card_date();
        this.mTvRegisteredDate.setText(TextUtils.isEmpty(this.mPlaying_card_date)?"--":this.mPlaying_card_date);
        this.mEx_factory_date = data.getEx_factory_date();
        this.mTvFactoryTime.setText(TextUtils.isEmpty(this.mEx_factory_date)?"--":this.mEx_factory_date);
        this.mCc = data.getCc();
        this.mTvDisplacement.setText(TextUtils.isEmpty(this.mCc)?"--":this.mCc);
        this.mTransfer_frequency = data.getTransfer_frequency();
        // The transfer count gets a 次 suffix, so "2" becomes "2次". An empty count shows "--".
        this.mTvExchangeNum.setText(TextUtils.isEmpty(this.mTransfer_frequency)?"--":this.mTransfer_frequency + "次");
        this.mCar_colour = data.getBodyColor();
        this.mTvColor.setText(TextUtils.isEmpty(this.mCar_colour)?"--":this.mCar_colour);
        this.mPurpose = data.getChUseNature();
        this.mTvPurpose.setText(TextUtils.isEmpty(this.mPurpose)?"--":this.mPurpose);
        this.mMainToken = data.getMainToken();
        this.mInsuranceToken = data.getInsuranceToken();
        if(!TextUtils.isEmpty(data.getDescribe())) {
            this.mCar_desc = data.getDescribe();
            TextViewUtil.suojin(this.mContext, this.mTvDes, this.mCar_desc, 30);
        } else {
            TextViewUtil.suojin(this.mContext, this.mTvDes, "无", 30);
        }

        this.mIsCollect = data.getIsCollect();
        this.mBidPrice = data.getBidPrice();
        // A bid such as "12.5" shows as "12.5万元" in color_ff602a. An empty bid or one at or below
        // zero shows the no-bid text in color_9b9b9b.
        if(!TextUtils.isEmpty(this.mBidPrice) && !(Double.parseDouble(this.mBidPrice) <= 0.0D)) {
            this.mTvMyPrice.setText(this.mBidPrice + "万元");
            this.mTvMyPrice.setTextColor(this.mContext.getResources().getColor(R.color.color_ff602a));
        } else {
            this.mTvMyPrice.setText("暂无出价");
            this.mTvMyPrice.setTextColor(this.mContext.getResources().getColor(R.color.color_9b9b9b));
        }

        this.mMainStatus = data.getMainStatus();
        // "0" offers a query, "1" shows that the query is in progress, "2" offers to open the
        // result, and "3" to "5" show failure. Any other code leaves the label unchanged.
        switch(this.mMainStatus) {
            case "0":
                this.mTvMaintancePrice.setText("维保查询 >");
                break;
            case "1":
                this.mTvMaintancePrice.setText("记录查询中");
                break;
            case "2":
                this.mTvMaintancePrice.setText("查询成功 >");
                break;
            case "3":
            case "4":
            case "5":
                this.mTvMaintancePrice.setText("查询失败");
        }

        this.mInsuranceStatus = data.getInsuranceStatus();
        // Uses the same code-to-label scheme as the maintenance row, applied to the insurance row.
        switch(this.mInsuranceStatus) {
            case "0":
                this.mTvInsurance.setText("碰撞查询 >");
                break;
            case "1":
                this.mTvInsurance.setText("记录查询中");
                break;
            case "2":
                this.mTvInsurance.setText("查询成功 >");
                break;
            case "3":
            case "4":
            case "5":
                this.mTvInsurance.setText("查询失败");
        }

        this.mRelatedList = data.getRelatedList();
        this.mPhone = data.getPhone();
        this.mClientPhone = data.getClientPhone();
        // Also sets type to the request that a collection tap would send.
        this.setCollectionText();
        // initSamePriceRv creates mShopCarAdapter, so it has to run before the setNewData call on
        // the next line.
        this.initSamePriceRv();
        this.mShopCarAdapter.setNewData(this.mRelatedList);
    }

    /**
     * Sets up the related-car list. It makes a fresh adapter whose item taps open the tapped car's
     * detail screen.
     */
    private void initSamePriceRv() {
        // Vertical scrolling is turned off, so the list lays out every item and scrolls together
        // with the outer ScrollView.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        this.mShopCarAdapter = new ShopCarAdapter2(this.mContext);
        // Adds a 10dp colour_f9f9f9 divider between rows.
        this.mRvSameSer.addItemDecoration(Divider.builder().color(this.getResources().getColor(R.color.color_f9f9f9)).height(DisplayUtil.dip2px(10.0F)).width(DisplayUtil.dip2px(0.0F)).build());
        this.mRvSameSer.setLayoutManager(mLinearLayoutManager);
        this.mRvSameSer.setAdapter(this.mShopCarAdapter);
        this.mShopCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens another instance of this activity for the tapped car, passing that car's
                // token as the "token" extra.
                ShopCarDetailActivity.this.mContext.startActivity((new Intent(ShopCarDetailActivity.this.mContext, ShopCarDetailActivity.class)).putExtra("token", ShopCarDetailActivity.this.mRelatedList.get(position).getToken()));
            }
        });
    }

    /**
     * Fills the picture group from the image list. setData calls this only when the list is
     * non-empty, so index 0 always exists. For example, 1 image shows one picture, 2 images show
     * both, and 5 images show the first two plus the expand button.
     */
    private void initCarPic(final List<String> car_img_url) {
        // The group is cleared first so that repeated calls do not stack pictures.
        this.mLlPicGroup.removeAllViews();
        int i;
        if(car_img_url.size() == 2) {
            this.mBtSpread.setVisibility(View.GONE);

            for(i = 0; i < 2; ++i) {
                // Every picture is a full-width 185dp view with a 30px bottom margin. The spread
                // toggle in onClick builds its pictures the same way.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(185.0F));
                ImageView imageView = new ImageView(this.mContext);
                params.setMargins(0, 0, 0, 30);
                imageView.setLayoutParams(params);
                GlideUtil.display(this.mContext, imageView, car_img_url.get(i), 5);
                this.mLlPicGroup.addView(imageView);
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the picture viewer at the tapped index. The full list is passed,
                        // so the viewer can move past the pictures shown here.
                        ShopCarDetailActivity.this.mContext.startActivity((new Intent(ShopCarDetailActivity.this.mContext, CarPicDetailActivity.class)).putExtra("position", finalI).putStringArrayListExtra("car_img_url", (ArrayList)car_img_url).putExtra("clientPhone", ShopCarDetailActivity.this.mClientPhone).putExtra("mToken", ShopCarDetailActivity.this.mToken).putExtra("type", "2").putExtra("mPhone", ShopCarDetailActivity.this.mPhone));
                    }
                });
            }
        } else if(car_img_url.size() < 2) {
            // Since this branch only runs for a non-empty list, it always builds exactly one
            // picture.
            for(i = 0; i < 1; ++i) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(185.0F));
                ImageView imageView = new ImageView(this.mContext);
                params.setMargins(0, 0, 0, 30);
                imageView.setLayoutParams(params);
                GlideUtil.display(this.mContext, imageView, car_img_url.get(i), 5);
                this.mLlPicGroup.addView(imageView);
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopCarDetailActivity.this.mContext.startActivity((new Intent(ShopCarDetailActivity.this.mContext, CarPicDetailActivity.class)).putExtra("position", finalI).putStringArrayListExtra("car_img_url", (ArrayList)car_img_url).putExtra("clientPhone", ShopCarDetailActivity.this.mClientPhone).putExtra("mToken", ShopCarDetailActivity.this.mToken).putExtra("type", "2").putExtra("mPhone", ShopCarDetailActivity.this.mPhone));
                    }
                });
            }

            this.mBtSpread.setVisibility(View.GONE);
        } else {
            // More than two images: only the first two are shown, and the button that expands the
            // rest becomes visible.
            this.mBtSpread.setVisibility(View.VISIBLE);

            for(i = 0; i < 2; ++i) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(185.0F));
                ImageView imageView = new ImageView(this.mContext);
                params.setMargins(0, 0, 0, 30);
                imageView.setLayoutParams(params);
                GlideUtil.display(this.mContext, imageView, car_img_url.get(i), 5);
                this.mLlPicGroup.addView(imageView);
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopCarDetailActivity.this.mContext.startActivity((new Intent(ShopCarDetailActivity.this.mContext, CarPicDetailActivity.class)).putExtra("position", finalI).putStringArrayListExtra("car_img_url", (ArrayList)car_img_url).putExtra("clientPhone", ShopCarDetailActivity.this.mClientPhone).putExtra("mToken", ShopCarDetailActivity.this.mToken).putExtra("type", "2").putExtra("mPhone", ShopCarDetailActivity.this.mPhone));
                    }
                });
            }
        }

    }

    /**
     * Hands the image list to BannerHelper with a numeric indicator on the right. A banner tap
     * opens the picture viewer at the tapped position.
     */
    private void initBanner(final List<String> car_img_url) {
        BannerHelper.getInstance().setBanner(this.mVpBanner, car_img_url, true, 3000, Banner.NUM_INDICATOR, Banner.RIGHT).setOnBannerClickListener(new BannerHelper.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                ShopCarDetailActivity.this.mContext.startActivity((new Intent(ShopCarDetailActivity.this.mContext, CarPicDetailActivity.class)).putExtra("position", position).putStringArrayListExtra("car_img_url", (ArrayList)car_img_url).putExtra("clientPhone", ShopCarDetailActivity.this.mClientPhone).putExtra("mToken", ShopCarDetailActivity.this.mToken).putExtra("type", "2").putExtra("mPhone", ShopCarDetailActivity.this.mPhone));
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_copy, R.id.tv_more_config, R.id.rl_main, R.id.rl_insurance, R.id.iv_back_top, R.id.iv_share_top, R.id.rl_collection, R.id.bt_chekuang, R.id.bt_price, R.id.tv_update, R.id.bt_status, R.id.rl_inform, R.id.iv_pic, R.id.ll_top, R.id.bt_spread})
    public void onClick(View v) {
        Bitmap bm;
        switch(v.getId()) {
            case R.id.bt_chekuang:
                MobclickAgent.onEvent(this.getApplicationContext(), "XUN_JIA");
                // Opens the bottom dialog that dials mPhone.
                this.call();
                break;
            case R.id.bt_price:
                MobclickAgent.onEvent(this.getApplicationContext(), "BID");
                // Bidding requires a login. Without one, a toast is shown and no dialog opens.
                if(!IsLoginUtils.isLogin(this.mContext)) {
                    ToastUtil.showNorToast("请先登录");
                    return;
                }

                this.mCustomAlertDialog = new CustomAlertDialog(this.mContext);
                // The phone field is prefilled with mClientPhone. On OK the entered phone and
                // price go into fields, because confirm reads them from there.
                this.mCustomAlertDialog.inputDialog("我的出价", "").setTipsEnable(true).setTv1Text("我的出价").inputPhone(this.mClientPhone).setOkButton("出价", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopCarDetailActivity.this.inputPhone = ShopCarDetailActivity.this.mCustomAlertDialog.getPhone();
                        ShopCarDetailActivity.this.inputPrice = ShopCarDetailActivity.this.mCustomAlertDialog.getPrice();
                        ShopCarDetailActivity.this.confirm();
                    }
                }).setCancleButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show2();
                break;
            case R.id.iv_back_top:
            case R.id.iv_back:
                // Both back buttons close the screen.
                this.finish();
                break;
            case R.id.iv_share_top:
            case R.id.iv_share:
                // The launcher icon, drawn on a white background, serves as the share thumbnail.
                // The share links to mReportUrl and uses mTitle as both title and text.
                bm = BitmapFactory.decodeResource(this.mContext.getResources(), R.mipmap.ic_launcher);
                Bitmap bitmap = BitmapUtil.drawBg4Bitmap(Color.parseColor("#FFFFFF"), bm);
                ShareCarUtil.Builder builder = new ShareCarUtil.Builder();
                builder.setContext(this.mContext).setContent(this.mTitle).setTitle(this.mTitle).setURL(this.mReportUrl).setBitmapURL(bitmap).build(false);
                break;
            case R.id.iv_pic:
                MobclickAgent.onEvent(this.mContext, "SET_PRICE");
                this.mCustomAlertDialog = new CustomAlertDialog(this.mContext);
                // The sell-price dialog needs both a phone and a price. When both are filled in,
                // content(true) opens the help-sell share sheet with those values.
                this.mCustomAlertDialog.inputDialog("设置销售价", "").setTips2Enable(true).setTv1Text("    销售价").inputPhone(this.mClientPhone).setOkButton("设置销售价", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopCarDetailActivity.this.inputPhone = ShopCarDetailActivity.this.mCustomAlertDialog.getPhone();
                        ShopCarDetailActivity.this.inputPrice = ShopCarDetailActivity.this.mCustomAlertDialog.getPrice();
                        if(!TextUtils.isEmpty(ShopCarDetailActivity.this.inputPhone) && !TextUtils.isEmpty(ShopCarDetailActivity.this.inputPrice)) {
                            ShopCarDetailActivity.this.content(true);
                        } else {
                            ToastUtil.showNorToast("请输入完整信息");
                        }

                    }
                }).setCancleButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show2();
                break;
            case R.id.bt_spread:
                // Rebuilds the picture group from scratch each time, then flips isSpread.
                this.mLlPicGroup.removeAllViews();
                int i;
                if(!this.isSpread) {
                    // When collapsed, every image is shown. With 5 images the group goes from 2
                    // pictures to 5.
                    for(i = 0; i < this.mCar_img_url.size(); ++i) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(185.0F));
                        ImageView imageView = new ImageView(this.mContext);
                        params.setMargins(0, 0, 0, 30);
                        imageView.setLayoutParams(params);
                        GlideUtil.display(this.mContext, imageView, this.mCar_img_url.get(i), 5);
                        this.mLlPicGroup.addView(imageView);
                        final int finalI1 = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShopCarDetailActivity.this.mContext.startActivity((new Intent(ShopCarDetailActivity.this.mContext, CarPicDetailActivity.class)).putExtra("position", finalI1).putStringArrayListExtra("car_img_url", ShopCarDetailActivity.this.mCar_img_url).putExtra("clientPhone", ShopCarDetailActivity.this.mClientPhone).putExtra("mToken", ShopCarDetailActivity.this.mToken).putExtra("type", "2").putExtra("mPhone", ShopCarDetailActivity.this.mPhone));
                            }
                        });
                    }

                    this.mBtSpread.setText("收起图片");
                } else {
                    // When expanded, the group goes back to the first two. The button is visible
                    // only when there are more than two images, so indexes 0 and 1 exist.
                    for(i = 0; i < 2; ++i) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(185.0F));
                        ImageView imageView = new ImageView(this.mContext);
                        params.setMargins(0, 0, 0, 30);
                        imageView.setLayoutParams(params);
                        GlideUtil.display(this.mContext, imageView, this.mCar_img_url.get(i), 5);
                        this.mLlPicGroup.addView(imageView);
                        final int finalI = i;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShopCarDetailActivity.this.mContext.startActivity((new Intent(ShopCarDetailActivity.this.mContext, CarPicDetailActivity.class)).putExtra("position", finalI).putStringArrayListExtra("car_img_url", ShopCarDetailActivity.this.mCar_img_url).putExtra("clientPhone", ShopCarDetailActivity.this.mClientPhone).putExtra("mToken", ShopCarDetailActivity.this.mToken).putExtra("type", "2").putExtra("mPhone", ShopCarDetailActivity.this.mPhone));
                            }
                        });
                    }

                    this.mBtSpread.setText("展开图片");
                }

                this.isSpread = !this.isSpread;
                break;
            case R.id.tv_copy:
                // Copies the car number and then offers a button that opens customer service
                // through kefu.
                TextViewUtil.copy2(this.mContext, this.mCar_number);
                (new CustomAlertDialog(this.mContext)).customTips(null, "车辆编号已复制，发送给客服申请担保交易").setOkButton("申请担保交易", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(ShopCarDetailActivity.this.mContext, "LINGSHOU_MAYI_CLICK");
                        ShopCarDetailActivity.this.kefu();
                    }
                }).show2();
                break;
            case R.id.tv_more_config:
                MobclickAgent.onEvent(this, "MORE_CONFIG");
                // Opens the configuration screen for this car, with the integer type 3.
                this.mContext.startActivity((new Intent(this.mContext, MoreConfigActivity.class)).putExtra("usedCarToken", this.mToken).putExtra("type", 3));
                break;
            case R.id.rl_main:
                MobclickAgent.onEvent(this, "DETAIL_MAINTANCE");
                // A null status means the details have not loaded, so the tap does nothing.
                if(this.mMainStatus == null) break;
                Intent intent;
                // Every branch returns, so control never falls into the insurance case. "0" opens
                // the maintenance query for the VIN, "2" opens the result by mMainToken, and any
                // other code does nothing.
                switch(this.mMainStatus) {
                    case "0":
                        this.startActivity((new Intent(this.mContext, CarConditionActivity.class)).putExtra("vin", this.mVin));
                        return;
                    case "1":
                    default:
                        return;
                    case "2":
                        intent = new Intent(this.mContext, MaintenanceDetailActivity2.class);
                        intent.putExtra("token", this.mMainToken);
                        this.startActivity(intent);
                        return;
                }
            case R.id.rl_insurance:
                MobclickAgent.onEvent(this, "DETAIL_INS");
                // Follows the same pattern as the maintenance row. "0" starts an insurance query
                // by VIN, and "2" opens the collision details by mInsuranceToken and VIN.
                if(this.mInsuranceStatus == null) break;
                switch(this.mInsuranceStatus) {
                    case "0":
                        this.startActivity((new Intent(this.mContext, InsuranceActivity.class)).putExtra("vin", this.mVin));
                        return;
                    case "1":
                    default:
                        return;
                    case "2":
                        intent = new Intent(this.mContext, CollisionDetailsActivity.class);
                        intent.putExtra("token", this.mInsuranceToken);
                        intent.putExtra("vin", this.mVin);
                        this.startActivity(intent);
                        return;
                }
            // The inform screen gets the car number, title, client phone and token, with the
            // string type "3".
            case R.id.rl_inform:
                // Passes the first image, or an empty string when the car has no images or the
                // details have not loaded.
                this.startActivity((new Intent(this.mContext, InformActivity.class)).putExtra("pic", this.mCar_img_url != null && this.mCar_img_url.size() > 0 ? this.mCar_img_url.get(0) : "").putExtra("num", this.mCar_number).putExtra("tittle", this.mTitle).putExtra("phone", this.mClientPhone).putExtra("carToken", this.mToken).putExtra("type", "3"));
                break;
            case R.id.rl_collection:
                // The request is chosen from the current state: a collected car sends "2" and any
                // other state sends "1". collection then sends it.
                if(TextUtils.equals("1", this.mIsCollect)) {
                    this.type = "2";
                } else {
                    this.type = "1";
                }

                this.collection();
        }

    }

    /**
     * Posts the bid. A parseable reply shows the server message; the displayed bid is updated
     * from inputPrice only when the reply code is 200.
     */
    private void confirm() {
        // The parameters are added after build and are read from the fields when this method runs,
        // so the dialog must have stored inputPrice and inputPhone first.
        VolleyUtil.post(Config.OFFERPRICE).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws if msg is missing. The catch then also skips the code
                    // check, so the shown bid stays as it was.
                    ToastUtil.showNorToast(jsonObject.getString("msg"));
                    if(jsonObject.optInt("code") == 200) {
                        ShopCarDetailActivity.this.mTvMyPrice.setText(ShopCarDetailActivity.this.inputPrice + "万元");
                        ShopCarDetailActivity.this.mTvMyPrice.setTextColor(ShopCarDetailActivity.this.mContext.getResources().getColor(R.color.color_ff602a));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFaild(VolleyError error) {
                // Only a network failure gives this toast. A reply that does not parse is just
                // printed.
                ToastUtil.showNorToast("网络错误");
            }
        }).build().addParam("usedCarToken", this.mToken).addParam("price", this.inputPrice).addParam("phone", this.inputPhone).start();
    }

    /**
     * Sends the collection request for this car. A type of "1" marks the car as collected and "2"
     * removes it, as shown by how a 200 reply updates mIsCollect.
     */
    private void collection() {
        VolleyUtil.get(Config.COLLECTCAR + "?usedCarToken=" + this.mToken + "&type=" + this.type).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On code 200 the state flips. For example, sending "1" sets mIsCollect to "1"
                    // and type to "2", so the next tap removes the collection.
                    if(jsonObject.getInt("code") == 200) {
                        if(TextUtils.equals("1", ShopCarDetailActivity.this.type)) {
                            ShopCarDetailActivity.this.mIsCollect = "1";
                            ShopCarDetailActivity.this.type = "2";
                        } else {
                            ShopCarDetailActivity.this.type = "1";
                            ShopCarDetailActivity.this.mIsCollect = "0";
                        }

                        ShopCarDetailActivity.this.setCollectionText();
                    }

                    // The server message is shown whatever the code, but only a 200 reply changes
                    // the state.
                    ToastUtil.showNorToast(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFaild(VolleyError error) {
            }
        }).build().start();
    }

    /**
     * Sets the heart icon from mIsCollect and sets type to the opposite request. This keeps the
     * next tap consistent with what is shown.
     */
    private void setCollectionText() {
        if(TextUtils.equals("1", this.mIsCollect)) {
            this.mIv.setImageResource(R.mipmap.icon_like_red);
            this.type = "2";
        } else {
            this.mIv.setImageResource(R.mipmap.icon_like);
            this.type = "1";
        }

    }

    /**
     * Returns the options at once, before the profile reply arrives. The avatars are written into
     * the same UICustomization object later, when that reply comes back.
     */
    private YSFOptions options() {
        final YSFOptions options = new YSFOptions();
        final UICustomization uiCustomization = new UICustomization();
        RequestParams params = new RequestParams();
        params.put("user_id", IsLoginUtils.userId(this));
        params.put("user_token", CommonConstant.getUserToken(this));
        HttpUtil.post(Config.ShowProfile, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject object = new JSONObject(new String(responseBody));
                    System.out.println("result_pic:" + new String(responseBody));
                    // The avatars are set only when the reply has a data object. optString gives
                    // an empty string for a missing key.
                    if(object.has("data")) {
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
        options.savePowerConfig = new SavePowerConfig();
        return options;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        LogUtils.d(scrollY + "");
        if(scrollY >= 900) {
            this.mLlTop.setVisibility(View.VISIBLE);
        } else {
            this.mLlTop.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the bottom share sheet, or only shows a toast when the user is not logged in. With
     * help true it is the help-sell variant: request type "2", the app entry hidden, and the help
     * titles. With help false it is the plain share: type "1" and the app entry visible.
     */
    private void content(final boolean help) {
        if(!IsLoginUtils.isLogin(this.mContext)) {
            ToastUtil.showNorToast("请先登录");
        } else {
            View view = LayoutInflater.from(this.mContext).inflate(R.layout.view_alertdialog_content, null);
            RelativeLayout lLayout_bg = (RelativeLayout)view.findViewById(R.id.lLayout_bg);
            TextView tv_tittle = (TextView)view.findViewById(R.id.tv_tittle);
            TextView tv_copy = (TextView)view.findViewById(R.id.tv_copy);
            TextView tv_cancle = (TextView)view.findViewById(R.id.tv_cancle);
            TextView tv_app = (TextView)view.findViewById(R.id.tv_app);
            this.rvContent = (RecyclerView)view.findViewById(R.id.rv_content);
            GridView gridview = (GridView)view.findViewById(R.id.gridview);
            Button bt_save = (Button)view.findViewById(R.id.bt_save);
            tv_copy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // Stored in a field so that the cancel handler can dismiss this dialog.
            this.dialog = new Dialog(this.mContext, R.style.AlertDialogStyle);
            this.dialog.getWindow().setGravity(Gravity.BOTTOM);
            this.dialog.setContentView(view);
            this.dialog.show();
            if(help) {
                tv_cancle.setText("取消分享帮卖");
            } else {
                tv_cancle.setText("取消分享");
            }

            // The request body carries the car token, carType "3", and the price and phone from
            // the last dialog. These are empty strings if no dialog has been confirmed yet.
            this.param = new HashMap<>();
            this.param.put("carType", "3");
            this.param.put("carToken", this.mToken);
            this.param.put("price", this.inputPrice);
            if(help) {
                this.param.put("type", "2");
                tv_app.setVisibility(View.GONE);
            } else {
                this.param.put("type", "1");
                tv_app.setVisibility(View.VISIBLE);
            }

            this.param.put("phone", this.inputPhone);
            // The adapter must exist before the data request starts, because the reply calls
            // setNewData on it.
            this.initContentRv();
            this.initContentData();
            // The image grid lists every car image, and tapping a cell toggles its selection for
            // saving.
            this.mChooseImageAdapter = new ChooseImageAdapter(this.mContext, this.mCar_img_url);
            gridview.setAdapter(this.mChooseImageAdapter);
            // The sheet is made as wide as the screen.
            FrameLayout.LayoutParams lLayout_bg_Params = new FrameLayout.LayoutParams(DisplayUtil.getScreenWidth(this.mContext), FrameLayout.LayoutParams.WRAP_CONTENT);
            lLayout_bg.setLayoutParams(lLayout_bg_Params);
            if(help) {
                // sbContent is reset each time the sheet opens, and again on every copy tap.
                this.sbContent = new StringBuilder();
                tv_tittle.setText("分享帮卖步骤");
            } else {
                this.sbContent = new StringBuilder();
                tv_tittle.setText("分享步骤");
            }

            tv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The buffer is cleared on each tap, so repeated taps copy the same text
                    // rather than adding to it.
                    ShopCarDetailActivity.this.sbContent.setLength(0);
                    if(help) {
                        // The help variant copies only when content lines exist. Each line is the
                        // name followed by the value, so the items A,1 and B,2 give "A1\nB2\n".
                        if(ShopCarDetailActivity.this.mList != null && ShopCarDetailActivity.this.mList.size() > 0) {
                            for(int i = 0; i < ShopCarDetailActivity.this.mList.size(); ++i) {
                                ShopCarDetailActivity.this.sbContent.append(ShopCarDetailActivity.this.mList.get(i).getName()).append(ShopCarDetailActivity.this.mList.get(i).getValue()).append("\n");
                            }

                            TextViewUtil.copy(ShopCarDetailActivity.this.mContext, ShopCarDetailActivity.this.sbContent.toString());
                        }
                    } else {
                        // The plain variant always starts with a fixed heading line and copies
                        // even when no content has loaded.
                        ShopCarDetailActivity.this.sbContent.append("蚂蚁推荐-进入APP查看车辆详情").append("\n");

                        // the share content may not have loaded yet
                        if(ShopCarDetailActivity.this.mList != null) {
                            for(int i = 0; i < ShopCarDetailActivity.this.mList.size(); ++i) {
                                ShopCarDetailActivity.this.sbContent.append(ShopCarDetailActivity.this.mList.get(i).getName()).append(ShopCarDetailActivity.this.mList.get(i).getValue()).append("\n");
                            }
                        }

                        TextViewUtil.copy(ShopCarDetailActivity.this.mContext, ShopCarDetailActivity.this.sbContent.toString());
                    }

                }
            });
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopCarDetailActivity.this.dialog.dismiss();
                }
            });
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ShopCarDetailActivity.this.mChooseImageAdapter.changeState(position);
                }
            });
            bt_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(ShopCarDetailActivity.this.mContext, "SAVE_PIC");
                    // Nothing happens when no image is selected.
                    final List<String> imageList = ShopCarDetailActivity.this.mChooseImageAdapter.getSelectList();
                    if(imageList != null && imageList.size() > 0) {
                        ShopCarDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for(String s : imageList) {
                                    // Each selected URL is loaded as a bitmap on its own, and it
                                    // is saved as soon as it is ready, so the saves can finish in
                                    // any order.
                                    Glide.with(ShopCarDetailActivity.this.mContext).load(s).asBitmap().into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                            BitmapUtil.saveBitmap(bitmap, ShopCarDetailActivity.this.mContext);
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
     * The collection request to send next: "1" or "2". setCollectionText and the collection tap
     * set it.
     */
    private String type;
    /**
     * Empty until a dialog's OK button stores the entered values. confirm and content send
     * whatever they hold at the time.
     */
    private String inputPhone = "";
    private String inputPrice = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        ReceiverUtils.unregisterReceiver(this.mContext, this.mReceiver);
    }

    /**
     * The content list does not scroll on its own, like the related-car list, so all of its lines
     * lay out inside the sheet.
     */
    private void initContentRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        this.mContentAdapter = new ContentAdapter(this.mContext);
        this.mContentAdapter.openLoadAnimation();
        this.rvContent.setLayoutManager(mLinearLayoutManager);
        this.rvContent.setAdapter(this.mContentAdapter);
    }

    /**
     * Posts param and, on a reply with data, stores the lines in mList for the copy handler and
     * shows them in the sheet. A failure is only logged.
     */
    private void initContentData() {
        VolleyUtil.post(Config.GETREPORTINFO).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String result) {
                // A reply that does not parse gives no bean, and the sheet stays without lines.
                ShareContentBean mShareContentBean = JsonUtils.jsonToBean(result, ShareContentBean.class);
                if(mShareContentBean != null && mShareContentBean.getData() != null) {
                    ShopCarDetailActivity.this.mList = mShareContentBean.getData().getList();
                    ShopCarDetailActivity.this.mContentAdapter.setNewData(ShopCarDetailActivity.this.mList);
                }

            }

            @Override
            public void onFaild(VolleyError error) {
                LogUtils.e(error.toString());
            }
        }).build().addParamList(this.param).start();
    }

    /**
     * Opens the customer-service chat with a product card built from this car.
     */
    private void kefu() {
        ConsultSource source = new ConsultSource(null, "自定义入口", null);
        source.productDetail = this.getProductDetail();
        Unicorn.openServiceActivity(this, "蚂小蚁", source);
    }

    /**
     * Builds the card from the title, the car number, the first image, the report URL and the
     * price, with one fixed tag. For example, a price of "8.5" gives the note "售价:8.5万元".
     */
    private ProductDetail getProductDetail() {
        ProductDetail.Tag tag = new ProductDetail.Tag();
        tag.setLabel("2342342");
        tag.setUrl("http://www.baidu.com");
        ArrayList<ProductDetail.Tag> tags = new ArrayList<>();
        tags.add(tag);
        // No images, or an empty first image URL, gives an empty picture.
        // setAlwaysSend(true) tells the SDK to send the card every time the chat opens.
        ProductDetail detail = (new ProductDetail.Builder()).setTitle(this.mTitle).setDesc("车辆编号:\n" + this.mCar_number).setPicture(this.mCar_img_url.isEmpty() || TextUtils.isEmpty(this.mCar_img_url.get(0)) ? "" : this.mCar_img_url.get(0)).setUrl(this.mReportUrl).setAlwaysSend(true).setNote("售价:" + this.mPrice + "万元").setShow(1).setTags(tags).build();
        return detail;
    }

    /**
     * Shows a bottom dialog that offers to call mPhone, or to cancel.
     */
    private void call() {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.view_alertdialog_bottom, null);
        RelativeLayout lLayout_bg_bottom = (RelativeLayout)view.findViewById(R.id.lLayout_bg);
        Button bt_call = (Button)view.findViewById(R.id.bt_call);
        Button bt_cancle = (Button)view.findViewById(R.id.bt_cancle);
        bt_call.setText("呼叫 " + this.mPhone);
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        FrameLayout.LayoutParams lLayout_bg_Params = new FrameLayout.LayoutParams(DisplayUtil.getScreenWidth(this.mContext), FrameLayout.LayoutParams.WRAP_CONTENT);
        lLayout_bg_bottom.setLayoutParams(lLayout_bg_Params);
        dialog.show();
        bt_call.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"MissingPermission"})
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in. The user places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + ShopCarDetailActivity.this.mPhone);
                intent.setData(data);
                ShopCarDetailActivity.this.startActivity(intent);
                dialog.dismiss();
            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the share sheet when a broadcast arrives. The action "dialog" opens the help-sell
     * variant, and any other action opens the plain share.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null) {
                if(TextUtils.equals("dialog", intent.getAction())) {
                    ShopCarDetailActivity.this.content(true);
                } else {
                    ShopCarDetailActivity.this.content(false);
                }
            }

        }
    };
}
