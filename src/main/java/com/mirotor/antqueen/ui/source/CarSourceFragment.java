/*
 * Runs one screen with three car-listing tabs: wholesale (pos 0), retail (pos 1) and shop (pos 2).
 * Each tab has its own RecyclerView, adapter, data list and page counter. Filters come from
 * drop-down popups, a city picker, a brand picker and a more-filters screen, and each tab keeps
 * them in its own place: wholesaleRequest for wholesale, carSourceFilter for retail and the param
 * map for shop. The wholesale and shop tabs also show their active filters as removable chips,
 * held in conditinon and conditinon2. The refresh methods reset the page to 1 and replace the
 * list, while the load-more methods append the next page. The field pos decides which tab the
 * refresh, load-more, picker results and popups act on.
 */
package com.mirotor.antqueen.ui.source;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.util.LogUtils;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.CarSourceRequest;
import com.mirotor.antqueen.model.WholesModel;
import com.mirotor.antqueen.model.WholesaleRequest;
import com.mirotor.antqueen.model.httpdata.CarOptionModel;
import com.mirotor.antqueen.model.httpdata.ShopCarBean;
import com.mirotor.antqueen.ui.base.BaseFragment2;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.home.adapter.ConditionAdapter;
import com.mirotor.antqueen.ui.home.adapter.RetailCarAdapter;
import com.mirotor.antqueen.ui.home.adapter.ShopCarAdapter;
import com.mirotor.antqueen.ui.home.adapter.WholesCarAdapter;
import com.mirotor.antqueen.ui.source.adpter.PopSearchListAdapter;
import com.mirotor.antqueen.ui.source.adpter.PopSearchListType;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.CityListBean;
import com.mirotor.antqueen.ui.source.entity.ConditionBean;
import com.mirotor.antqueen.ui.source.entity.SearchListEntity;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.ui.view.ItemDivider;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.AnimationUtil;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.ReceiverUtils;
import com.mirotor.antqueen.util.SPUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint check is silenced because the only constructor takes arguments: a search string and the
 * starting tab.
 */
@SuppressLint("ValidFragment")
public class CarSourceFragment extends BaseFragment2 implements TextView.OnEditorActionListener {
    /**
     * Log tag, used when the joined city list is logged in onActivityResult.
     */
    public static final String TAG = "CarSourceFragment";
    /**
     * Views bound by ButterKnife from fragment_car_source. mIv, mIv1 to mIv3 and
     * mTvReset/mTvResetShop are bound here and, apart from the reset buttons, not otherwise read
     * in the methods shown.
     */
    @BindView(R.id.iv)
    ImageView mIv;
    /**
     * The three car lists: mRvCar1 shows wholesale, mRvCar2 retail and mRvCar3 shop. Only the list
     * for the current pos is visible.
     */
    @BindView(R.id.rv_car1)
    RecyclerView mRvCar1;
    @BindView(R.id.rv_car2)
    RecyclerView mRvCar2;
    @BindView(R.id.rv_car3)
    RecyclerView mRvCar3;
    @BindView(R.id.iv1)
    ImageView mIv1;
    @BindView(R.id.iv2)
    ImageView mIv2;
    @BindView(R.id.iv3)
    ImageView mIv3;
    @BindView(R.id.fresh)
    SmartRefreshLayout mFresh;
    @BindView(R.id.tv_wholesale)
    TextView mTvWholesale;
    @BindView(R.id.tv_retail)
    TextView mTvRetail;
    @BindView(R.id.tv4s)
    TextView mTv4s;
    @BindView(R.id.rv_condition)
    RecyclerView mRvCondition;
    /**
     * The release label and icon both open the release flow in onClick. They are hidden on the
     * shop tab.
     */
    @BindView(R.id.tv_realease)
    TextView mTvRealease;
    @BindView(R.id.iv_realease)
    ImageView mIvRealease;
    /**
     * Filter bars, one per tab. Exactly one is visible at a time, and the drop-down popups anchor
     * under the bar of the tab that opened them.
     */
    @BindView(R.id.ll_wholes)
    LinearLayout mLlWholes;
    @BindView(R.id.ll_retail)
    LinearLayout mLlRetail;
    @BindView(R.id.ll_shop)
    LinearLayout mLlShop;
    @BindView(R.id.iv_area1)
    ImageView mIvArea1;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_order)
    ImageView mIvOrder;
    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.iv_brand)
    ImageView mIvBrand;
    @BindView(R.id.iv_screen)
    ImageView mIvScreen;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_brand)
    TextView mTvBrand;
    @BindView(R.id.tv_screen)
    TextView mTvScreen;
    @BindView(R.id.iv_price)
    ImageView mIvPrice;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.iv_age)
    ImageView mIvAge;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.rl_price)
    RelativeLayout mRlPrice;
    @BindView(R.id.rl_age)
    RelativeLayout mRlAge;
    @BindView(R.id.rl_order)
    RelativeLayout mRlOrder;
    @BindView(R.id.rl_type)
    RelativeLayout mRlType;
    @BindView(R.id.rl_area1)
    RelativeLayout mRlArea1;
    @BindView(R.id.rl_brand)
    RelativeLayout mRlBrand;
    @BindView(R.id.rl_screen)
    RelativeLayout mRlScreen;
    @BindView(R.id.tv_area1)
    TextView mTvArea1;
    /**
     * The chip rows for the wholesale and shop tabs. Each is shown only while its chip list is
     * non-empty.
     */
    @BindView(R.id.ll_wholes_condition)
    LinearLayout mLlWholesCondition;
    @BindView(R.id.ll_shop_condition)
    LinearLayout mLlShopCondition;
    @BindView(R.id.rv_shop_condition)
    RecyclerView mRvShopCondition;
    @BindView(R.id.iv_area_shop)
    ImageView mIvAreaShop;
    @BindView(R.id.tv_area_shop)
    TextView mTvAreaShop;
    @BindView(R.id.iv_brand_shop)
    ImageView mIvBrandShop;
    @BindView(R.id.tv_brand_shop)
    TextView mTvBrandShop;
    @BindView(R.id.iv_price_shop)
    ImageView mIvPriceShop;
    @BindView(R.id.tv_price_shop)
    TextView mTvPriceShop;
    @BindView(R.id.iv_age_shop)
    ImageView mIvAgeShop;
    @BindView(R.id.tv_age_shop)
    TextView mTvAgeShop;
    @BindView(R.id.rl_area_shop)
    RelativeLayout mRlAreaShop;
    @BindView(R.id.rl_brand_shop)
    RelativeLayout mRlBrandShop;
    @BindView(R.id.rl_price_shop)
    RelativeLayout mRlPriceShop;
    @BindView(R.id.rl_age_shop)
    RelativeLayout mRlAgeShop;
    /**
     * Badge holding the shop tab's city count (mTvCountShop). It is visible only while count2 is
     * above zero.
     */
    @BindView(R.id.rl_shop)
    RelativeLayout mRlShop;
    @BindView(R.id.tv_count_shop)
    TextView mTvCountShop;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    /**
     * Badge holding the wholesale tab's city count (mTvCount). It is visible only while count is
     * above zero.
     */
    @BindView(R.id.rl)
    RelativeLayout mRl;
    /**
     * The retail tab's brand entry. Its label mirrors carSourceFilter's brand.
     */
    @BindView(R.id.rl_brand2)
    RelativeLayout mRlBrand2;
    @BindView(R.id.iv_brand2)
    ImageView mIvBrand2;
    @BindView(R.id.tv_brand2)
    TextView mTvBrand2;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_reset_shop)
    TextView mTvResetShop;
    /**
     * One adapter per tab, built in the init*Rv methods before the first load. The network
     * callbacks write into them, so they must exist before any request is sent.
     */
    private ShopCarAdapter mShopCarAdapter;
    private RetailCarAdapter mRetailCarAdapter;
    private WholesCarAdapter mWholesCarAdapter;
    /**
     * Page counters start at 1. A refresh resets them to 1; a load-more increments them before its
     * request is sent, and a wholesale or retail load-more steps back by one on a network failure.
     */
    private int page0 = 1;
    private int page1 = 1;
    private int page2 = 1;
    /**
     * The list each tab's adapter shows. A refresh replaces it with the server's list, and
     * load-more appends to it. Item clicks index into it by adapter position, so it must stay the
     * same list the adapter holds.
     */
    private List<WholesModel.Data> mData0;
    private List<CarOptionModel.DataBean> mData1;
    private List<ShopCarBean.DataBean.ListBean> mData2;
    /**
     * Request body for the shop tab. Its keys are pageNum, searchKey, city_name, brand, minPrice,
     * maxPrice, minAge and maxAge. Entries persist between calls, so a filter stays applied until
     * it is overwritten.
     */
    private Map<String, String> param = new HashMap();
    /**
     * Current tab: 0 is wholesale, 1 is retail and 2 is shop. It is set by the constructor, the
     * tab clicks, the broadcast receiver and setCurrpage.
     */
    private int pos = 0;
    /**
     * Search key sent by all three tabs. It is never null, because the constructor turns null into
     * an empty string.
     */
    private String mContent;
    private Map<Integer, String> conditionMap = new HashMap<>();
    private boolean isTypeShow;
    /**
     * Two popups, each created lazily once and then reused. searchTypePop serves the type and sort
     * lists, and searchTypePop2 serves the price and age lists. Only the adapter changes between
     * shows.
     */
    PopupWindow searchTypePop, searchTypePop2;
    RecyclerView mmSearchTypeList, searchTypeList;
    /**
     * Built together by createPopSearchList. Whichever of the type or sort popups opens first
     * creates both.
     */
    PopSearchListAdapter sourceTypeAdapter, sortTypeAdapter;
    /**
     * Built together by createPopSearchList2. The price and age adapters are shared by the
     * wholesale and shop tabs, so each show restores that tab's selection from pricePos/agePos or
     * pricePos2/agePos2.
     */
    PopSearchListAdapter priceTypeAdapter, carEathTypeAdapter;
    /**
     * Retail filter, sent by retailCar and loadRetaiMore. A changed result from the more-filters
     * screen replaces it whole.
     */
    CarSourceRequest carSourceFilter;
    /**
     * Wholesale filter, created in init. It carries the user id, the page, the search key, city,
     * brand, and the price and age ranges.
     */
    WholesaleRequest wholesaleRequest;
    private boolean isShopShow;
    /**
     * Province list with checked cities for the wholesale tab. It is serialized to the "sel_city"
     * preference before the picker opens and read back from there afterwards.
     */
    private List<CityListBean.DataBean.ListBean> mSel_city;
    private ConditionAdapter mConditionAdapter;
    private ConditionAdapter mConditionAdapter2;
    private boolean isAgeShow;
    /**
     * Chip objects kept per filter so the same instance can be removed and added again. The fields
     * ending in 2 belong to the shop tab.
     */
    private ConditionBean areConditionBean, priceConditionBean, ageConditionBean;
    private ConditionBean areConditionBean2, priceConditionBean2, ageConditionBean2;
    /**
     * Number of city chips on the wholesale tab. It drives the mTvCount badge and decides whether
     * the city filter is cleared.
     */
    private int count;
    private List<CityListBean.DataBean.ListBean> mSel_city2;
    /**
     * City items passed to the picker as "sel_result" and stored back from its result. mSel_result
     * belongs to wholesale and mSel_result2 to shop.
     */
    private List<CityListBean.DataBean.ListBean.CityBean> mSel_result, mSel_result2;
    /**
     * Row selected in the price and age popups for each tab. Row 0 is the value they return to
     * when a chip is removed or the filters are reset.
     */
    private int pricePos;
    private int agePos;
    private int pricePos2;
    private int agePos2;
    private String priceCondition;
    private String ageCondition;
    /**
     * User id sent with wholesale requests when no user id is stored.
     */
    private String uid = "-1";
    private int index;
    private int maxAge;
    private int maxPrice;
    private int minAge;
    private int minPrice;
    private int pageSize;

    /**
     * A null search string becomes empty, so the search key is always a string. tag sets the
     * starting tab, which the refresh and load-more listeners read.
     */
    public CarSourceFragment(String mContent, int tag) {
        this.mContent = mContent == null ? "" : mContent;
        this.pos = tag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_source;
    }

    /**
     * Unregisters the "change_pos" receiver registered in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ReceiverUtils.unregisterReceiver(mContext, mReceiver);
    }

    /**
     * Reloads all three tabs from page 1 each time the fragment resumes, then shows or hides the
     * chip row of the active tab to match its chip list. The retail tab has no chip row.
     */
    @Override
    public void onResume() {
        super.onResume();
        wholesaleCar();
        retailCar();
        shopCar();
        if (pos == 0) {
            if (conditinon.size() > 0) {
                mLlWholesCondition.setVisibility(View.VISIBLE);
                mConditionAdapter.setNewData(conditinon);
            } else {
                mLlWholesCondition.setVisibility(View.GONE);
            }
        }
        if (pos == 2) {
            if (conditinon2.size()>0) {
                mLlShopCondition.setVisibility(View.VISIBLE);
                mConditionAdapter2.setNewData(conditinon2);
            } else {
                mLlShopCondition.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Registers the tab-switch receiver and the pull listeners. It then builds both request
     * objects and all three lists, loads page 1 of every tab, and wires the search box. The
     * request objects and adapters must exist before the loads start, because the load methods and
     * their callbacks use them.
     */
    @Override
    protected void init(View view) {
        MobclickAgent.onEvent(mContext, "N_2");
        ReceiverUtils.registerReceiver(mContext, "change_pos", mReceiver);
        // Refresh reloads only the active tab. finishRefresh and finishLoadMore run as soon as the
        // request is queued, not when its response arrives, because the requests are asynchronous.
        mFresh.setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                        switch (pos) {
                            case 0:
                                wholesaleCar();
                                break;
                            case 1:
                                retailCar();
                                break;
                            case 2:
                                shopCar();
                                break;
                        }
                        mFresh.finishRefresh();
                    }
                }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number is bumped here; the load method reads it and steps it back on a
                // network failure.
                switch (pos) {
                    case 0:
                        page0++;
                        loadWholesaleMore();
                        break;
                    case 1:
                        page1++;
                        loadRetaiMore();
                        break;
                    case 2:
                        page2++;
                        loadShopCarMore();
                        break;
                }
                mFresh.finishLoadMore();
            }
        });
        // Wholesale requests carry the stored user id, or "-1" when none is stored.
        if (TextUtils.isEmpty(CommonConstant.getUserID(getContext()))) {
            wholesaleRequest = new WholesaleRequest(uid);
        } else {
            wholesaleRequest = new WholesaleRequest(CommonConstant.getUserID(getContext()));
        }
        carSourceFilter = new CarSourceRequest();
        initWholesaleRv();
        initRetailRv();
        initShopCarRv();
        wholesaleCar();
        retailCar();
        shopCar();
        // The watcher is added after setText, so filling in the initial search text does not
        // trigger it and start a second round of loads.
        mEtSearch.setOnEditorActionListener(this);
        mEtSearch.setText(mContent);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box resets the search key and reloads all three tabs. Non-empty
                // text is sent only on the keyboard search action.
                if (s.length() == 0) {
                    mContent = "";
                    wholesaleCar();
                    retailCar();
                    shopCar();
                }
            }
        });
        initConditionRv();
        initConditionRv2();
    }

    /**
     * Builds the horizontal chip row for the wholesale tab, using a transparent 5 dp divider as
     * spacing. Tapping a chip removes it, undoes its filter on wholesaleRequest and reloads page
     * 1.
     */
    private void initConditionRv() {
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext
                , LinearLayoutManager.HORIZONTAL, false);
        mConditionAdapter = new ConditionAdapter(mContext);
        mRvCondition.addItemDecoration(Divider.builder().color(getResources().
                getColor(R.color.color_00ffffff)).
                height(DisplayUtil.dip2px(0)).width(DisplayUtil.dip2px(5)).build());
        mRvCondition.setLayoutManager(mLinearLayoutManager);
        mRvCondition.setAdapter(mConditionAdapter);
        mConditionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chip is read before the switch because every branch removes it from the
                // list.
                ConditionBean mConditionBean1 = conditinon.get(position);
                // Chip types are 1 for area, 2 for brand, 3 for price and 4 for age, matching the
                // values set where the chips are created.
                switch (conditinon.get(position).getType()) {
                    //地区
                    case 1:
                        // This unticks the removed city in the saved selection and drops it from the
                        // kept picks, so the city picker opens with the same state.
                        if (mSel_city != null) {
                            if (mSel_city.size() > 0) {
                                for (int i = 0; i < mSel_city.size(); i++) {
                                    int count = mSel_city.get(i).getCount();
                                    for (int j = 0; j < mSel_city.get(i).getCity().size(); j++) {

                                        if (TextUtils.equals(mConditionBean1.getCondition(), mSel_city.get(i).getCity().get(j).getCity_name())) {
                                            mSel_city.get(i).setCount(--count);
                                            mSel_city.get(i).getCity().get(j).setChecked(false);
                                        }
                                    }

                                }
                            }
                        }
                        // Also drops the city from the items that are handed back to the picker as
                        // "sel_result".
                        for (int i = 0; i < mSel_result.size(); i++) {
                            if (TextUtils.equals(mConditionBean1.getCondition(), mSel_result.get(i).getCity_name())) {
                                mSel_result.remove(i);
                            }
                        }
                        // A list built for the city filter from the remaining area chips, joined by
                        // commas; for example, chips "A" and "B" give "A,B".
                        conditinon.remove(mConditionBean1);
                        // count tracks the city chips. For example, with three cities, removing
                        // one gives count 2, and the city filter is rebuilt from the two chips
                        // left.
                        mTvCount.setText("" + (--count));

                        sbCity = new StringBuilder();

                        for (int i = 0; i < conditinon.size(); i++) {
                            if (conditinon.get(i).getType() != 1) {
                                continue;
                            }
                            if (sbCity.length() > 0) {
                                sbCity.append(",");
                            }
                            sbCity.append(conditinon.get(i).getCondition());
                        }

                        // When no city chips remain, the badge is hidden, the city filter becomes
                        // an empty string and the label returns to the nationwide text.
                        if (count == 0) {
                            mRl.setVisibility(View.GONE);
                            wholesaleRequest.setCity("");
                            mTvArea1.setText("全国");
                        } else {
                            mRl.setVisibility(View.VISIBLE);
                            wholesaleRequest.setCity(sbCity.toString());
                        }
                        areConditionBean = null;
                        break;
                    //品牌
                    case 2:
                        mTvBrand.setText("品牌");
                        wholesaleRequest.setBrand(null);
                        conditinon.remove(mConditionBean1);
                        brandConditionBean = null;
                        break;
                    //价格
                    case 3:
                        // A price chip exists only after the price popup has been used, which
                        // creates priceTypeAdapter, so the adapter is set here. The range 0 to
                        // Integer.MAX_VALUE stands for no price limit.
                        mTvPrice.setText("价格");
                        wholesaleRequest.setMinPrice(0);
                        wholesaleRequest.setMaxPrice(Integer.MAX_VALUE);
                        conditinon.remove(mConditionBean1);
                        priceConditionBean = null;
                        pricePos = 0;
                        priceTypeAdapter.setItemSelect(pricePos);
                        break;
                    //车龄
                    case 4:
                        // Works like the price case: the age range goes back to 0 to
                        // Integer.MAX_VALUE, and the age popup selection returns to row 0.
                        mTvAge.setText("车龄");
                        wholesaleRequest.setMinAge(0);
                        wholesaleRequest.setMaxAge(Integer.MAX_VALUE);
                        conditinon.remove(mConditionBean1);
                        ageConditionBean = null;
                        agePos = 0;
                        carEathTypeAdapter.setItemSelect(agePos);
                        break;
                }

                // The row is hidden once the last chip is gone, and the list is then reloaded from
                // page 1 with the reduced filter.
                if (conditinon.size() == 0) {
                    mLlWholesCondition.setVisibility(View.GONE);
                } else {
                    mLlWholesCondition.setVisibility(View.VISIBLE);
                }
                wholesaleCar();
                mConditionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the chip row for the shop tab. It works the same as the wholesale row, but undoes
     * filters by rewriting entries of the param map and reloading with shopCar.
     */
    private void initConditionRv2() {
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext
                , LinearLayoutManager.HORIZONTAL, false);
        mConditionAdapter2 = new ConditionAdapter(mContext);
        mRvShopCondition.addItemDecoration(Divider.builder().color(getResources().
                getColor(R.color.color_00ffffff)).
                height(DisplayUtil.dip2px(0)).width(DisplayUtil.dip2px(5)).build());
        mRvShopCondition.setLayoutManager(mLinearLayoutManager);
        mRvShopCondition.setAdapter(mConditionAdapter2);
        mConditionAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ConditionBean mConditionBean2 = conditinon2.get(position);
                switch (conditinon2.get(position).getType()) {
                    //地区
                    case 1:
                        if (mSel_city2 != null) {
                            if (mSel_city2.size() > 0) {
                                for (int i = 0; i < mSel_city2.size(); i++) {
                                    int count = mSel_city2.get(i).getCount();
                                    for (int j = 0; j < mSel_city2.get(i).getCity().size(); j++) {

                                        if (TextUtils.equals(mConditionBean2.getCondition(), mSel_city2.get(i).getCity().get(j).getCity_name())) {
                                            mSel_city2.get(i).setCount(--count);
                                            mSel_city2.get(i).getCity().get(j).setChecked(false);
                                        }
                                    }

                                }
                            }
                        }
                        for (int i = 0; i < mSel_result2.size(); i++) {
                            if (TextUtils.equals(mConditionBean2.getCondition(), mSel_result2.get(i).getCity_name())) {
                                mSel_result2.remove(i);
                            }
                        }

                        conditinon2.remove(mConditionBean2);
                        // count2 is the shop tab's city count. It reaches zero when the last city
                        // chip is removed.
                        mTvCountShop.setText(String.valueOf(--count2));

                        sbCity = new StringBuilder();

                        for (int i = 0; i < conditinon2.size(); i++) {
                            if (conditinon2.get(i).getType() != 1) {
                                continue;
                            }
                            if (sbCity.length() > 0) {
                                sbCity.append(",");
                            }
                            sbCity.append(conditinon2.get(i).getCondition());
                        }
                        if (count2 == 0) {
                            mRlShop.setVisibility(View.GONE);
                            // An empty city_name, together with the nationwide label, means no
                            // city filter.
                            param.put("city_name", "");
                            mTvAreaShop.setText("全国");
                        } else {
                            mRlShop.setVisibility(View.VISIBLE);
                            param.put("city_name", sbCity.toString());
                        }
                        break;
                    //品牌
                    case 2:
                        mTvBrandShop.setText("品牌");
                        conditinon2.remove(mConditionBean2);
                        param.put("brand", "");
                        brandConditionBean2 = null;
                        break;
                    //价格
                    case 3:
                        mTvPriceShop.setText("价格");
                        conditinon2.remove(mConditionBean2);
                        // Max price is sent as the text of Integer.MAX_VALUE, "2147483647", to
                        // mean no upper limit.
                        param.put("minPrice", "0");
                        param.put("maxPrice", String.valueOf(Integer.MAX_VALUE));
                        priceConditionBean2 = null;
                        pricePos2 = 0;
                        // The price adapter is shared with the wholesale tab. pricePos2 keeps this
                        // tab's row, so it can be restored when the popup opens from the shop bar.
                        priceTypeAdapter.setItemSelect(pricePos2);
                        break;
                    //车龄
                    case 4:
                        mTvAgeShop.setText("车龄");
                        conditinon2.remove(mConditionBean2);
                        param.put("minAge", "0");
                        param.put("maxAge", String.valueOf(Integer.MAX_VALUE));
                        ageConditionBean2 = null;
                        agePos2 = 0;
                        carEathTypeAdapter.setItemSelect(agePos2);
                        break;
                }

                if (conditinon2.size() == 0) {
                    mLlShopCondition.setVisibility(View.GONE);
                } else {
                    mLlShopCondition.setVisibility(View.VISIBLE);
                }
                shopCar();
                mConditionAdapter2.notifyDataSetChanged();
            }
        });
    }

    /**
     * Loads page 1 of the wholesale tab with the current filters and search key, and replaces the
     * list. A reply whose "success" is false, or whose body is not valid JSON, is only logged, so
     * the list already shown stays.
     */
    private void wholesaleCar() {
        page0 = 1;
        wholesaleRequest.setCurrPageNum(page0);
        wholesaleRequest.setSearchKey(mContent);
        VolleyUtil.post("http://api.example/car/api/v1/car/pageQuerywholesaleCarNew")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            boolean success = new JSONObject(result).getBoolean("success");
                            if (success) {
                                Gson gson = new Gson();
                                // mData0 becomes the parsed list itself. loadWholesaleMore later
                                // appends to this same list.
                                WholesModel mData = gson.fromJson(result, WholesModel.class);
                                mData0 = mData.getData();
                                mWholesCarAdapter.setNewData(mData0);
                            } else {
                                Logger.d("请求失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        LogUtils.d(error.toString());
                    }
                }).build().addParamList(wholesaleRequest.getWholesaleParams()).start();
    }

    /**
     * Requests page0, which onLoadMore has already advanced, and appends the rows to mData0. An
     * empty page shows a "no more data" toast and leaves the list as it is.
     */
    private void loadWholesaleMore() {
        wholesaleRequest.setCurrPageNum(page0);
        wholesaleRequest.setSearchKey(mContent);
        VolleyUtil.post("http://api.example/car/api/v1/car/pageQuerywholesaleCarNew")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            boolean success = new JSONObject(result).getBoolean("success");
                            if (success) {
                                Gson gson = new Gson();
                                WholesModel mData = gson.fromJson(result, WholesModel.class);
                                if (mData.getData() != null && mData.getData().size() > 0) {
                                    // mData0 is still null when no first load has succeeded.
                                    if (mData0 == null) {
                                        mData0 = new ArrayList<>();
                                    }
                                    mData0.addAll(mData.getData());
                                    mWholesCarAdapter.setNewData(mData0);
                                } else {
                                    ToastUtil.showNorToast("没有更多数据了....");
                                }
                            } else {
                                Logger.d("请求失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // Steps the page back, so the next pull asks for the same page again. For
                        // example, page0 goes 2 to 3 on the pull and back to 2 on the failure.
                        page0--;
                        LogUtils.d(error.toString());
                    }
                }).build().addParamList(wholesaleRequest.getWholesaleParams()).start();
    }

    /**
     * Vertical wholesale list with a 1 dp grey divider and an empty view. A tap opens the detail
     * screen with the row's token and its 4S flag, read from mData0 at the tapped position.
     */
    private void initWholesaleRv() {
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext
                , LinearLayoutManager.VERTICAL, false);
        mWholesCarAdapter = new WholesCarAdapter(mContext);
        mWholesCarAdapter.setEmptyView(getEmptyView("暂无数据", R.mipmap.null_car));
        mRvCar1.addItemDecoration(Divider.builder().color(getResources().
                getColor(R.color.color_f5f5f5)).
                height(DisplayUtil.dip2px(1)).width(DisplayUtil.dip2px(0)).build());
        mRvCar1.setLayoutManager(mLinearLayoutManager);
        mRvCar1.setAdapter(mWholesCarAdapter);
        mWholesCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(new Intent(mContext, WholesCarDetailActivity.class)
                        .putExtra("token", mData0.get(position).getToken())
                        .putExtra("is4s", mData0.get(position).getRecord4S()));
            }
        });
    }

    /**
     * Loads page 1 of the retail tab with carSourceFilter and the search key, and replaces mData1.
     * On network failure it posts a MessageEvent with code 501 on the default EventBus instead of
     * logging.
     */
    private void retailCar() {
        page1 = 1;
        carSourceFilter.setPageNum(page1);
        carSourceFilter.setSearchKey(mContent);
        VolleyUtil.post("http://api.example/car/api/v1/car/queryToppingCar")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            boolean success = new JSONObject(result).getBoolean("success");
                            if (success) {
                                Gson gson = new Gson();
                                CarOptionModel mData = gson.fromJson(result, CarOptionModel.class);
                                mData1 = mData.getData();
                                mRetailCarAdapter.setNewData(mData1);
                            } else {
                                Logger.d("请求失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        EventBus.getDefault().post(new MessageEvent(501));
                    }
                }).build().addParamList(carSourceFilter.getSourceParams()).start();
    }

    /**
     * Requests page1, which onLoadMore has already advanced, and appends to mData1. On network
     * failure it steps page1 back and posts the same 501 event.
     */
    private void loadRetaiMore() {
        carSourceFilter.setPageNum(page1);
        carSourceFilter.setSearchKey(mContent);
        VolleyUtil.post("http://api.example/car/api/v1/car/queryToppingCar")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            boolean success = new JSONObject(result).getBoolean("success");
                            if (success) {
                                Gson gson = new Gson();
                                CarOptionModel mData = gson.fromJson(result, CarOptionModel.class);
                                if (mData.getData() != null && mData.getData().size() > 0) {
                                    if (mData1 == null) {
                                        mData1 = new ArrayList<>();
                                    }
                                    mData1.addAll(mData.getData());
                                    mRetailCarAdapter.setNewData(mData1);
                                } else {
                                    ToastUtil.showNorToast("没有更多数据了....");
                                }
                            } else {
                                Logger.d("请求失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        page1--;
                        EventBus.getDefault().post(new MessageEvent(501));
                    }
                }).build().addParamList(carSourceFilter.getSourceParams()).start();
    }

    /**
     * Vertical retail list. A tap opens the retail detail screen with the row's token and record
     * flag from mData1.
     */
    private void initRetailRv() {
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext
                , LinearLayoutManager.VERTICAL, false);
        mRetailCarAdapter = new RetailCarAdapter(mContext);
        mRetailCarAdapter.setEmptyView(getEmptyView("暂无数据", R.mipmap.null_car));
        mRvCar2.addItemDecoration(Divider.builder().color(getResources().
                getColor(R.color.color_f5f5f5)).
                height(DisplayUtil.dip2px(1)).width(DisplayUtil.dip2px(0)).build());
        mRvCar2.setLayoutManager(mLinearLayoutManager);
        mRvCar2.setAdapter(mRetailCarAdapter);
        mRetailCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(new Intent(mContext, RetailCarDetailActivity.class)
                        .putExtra("token", mData1.get(position).getToken())
                        .putExtra("is4s", mData1.get(position).getRecord()));
            }
        });
    }

    /**
     * Loads page 1 of the shop tab. It writes pageNum and searchKey into param, so every other
     * filter already in the map is sent too. A reply counts as good only when its code is 200, and
     * any exception during parsing is caught and printed, leaving the list unchanged.
     */
    private void shopCar() {
        page2 = 1;
        param.put("pageNum", "1");
        param.put("searchKey", mContent);
        VolleyUtil.post(Config.SHOP_CAR)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ShopCarBean mCarBean = JsonUtils.jsonToBean(result, ShopCarBean.class);
                            if (mCarBean.getCode() == 200) {
                                mData2 = mCarBean.getData().getList();
                                mShopCarAdapter.setNewData(mData2);
                            } else {
                                Logger.d("请求失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        EventBus.getDefault().post(new MessageEvent(501));
                    }
                }).build().addParamList(param).start();
    }

    /**
     * Sends page2 as pageNum and appends the returned rows to mData2. On network failure it posts
     * the 501 event, and page2 stays advanced.
     */
    private void loadShopCarMore() {
        param.put("pageNum", String.valueOf(page2));
        param.put("searchKey", mContent);
        VolleyUtil.post(Config.SHOP_CAR)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ShopCarBean mCarBean = JsonUtils.jsonToBean(result, ShopCarBean.class);
                            if (mCarBean.getCode() == 200) {
                                if (mCarBean.getData().getList() != null && mCarBean.getData().getList().size() > 0) {
                                    if (mData2 == null) {
                                        mData2 = new ArrayList<>();
                                    }
                                    mData2.addAll(mCarBean.getData().getList());
                                    mShopCarAdapter.setNewData(mData2);
                                } else {
                                    ToastUtil.showNorToast("没有更多数据了....");
                                }
                            } else {
                                Logger.d("请求失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        EventBus.getDefault().post(new MessageEvent(501));
                    }
                }).build().addParamList(param).start();
    }

    /**
     * Vertical shop list. A tap opens the shop detail screen with only the row's token.
     */
    private void initShopCarRv() {
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext
                , LinearLayoutManager.VERTICAL, false);
        mShopCarAdapter = new ShopCarAdapter(mContext);
        mShopCarAdapter.setEmptyView(getEmptyView("暂无数据", R.mipmap.null_car));
        mRvCar3.addItemDecoration(Divider.builder().color(getResources().
                getColor(R.color.color_f5f5f5)).
                height(DisplayUtil.dip2px(1)).width(DisplayUtil.dip2px(0)).build());
        mRvCar3.setLayoutManager(mLinearLayoutManager);
        mRvCar3.setAdapter(mShopCarAdapter);
        mShopCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(new Intent(mContext, ShopCarDetailActivity.class)
                        .putExtra("token", mData2.get(position).getToken()));
            }
        });
    }

    /**
     * One handler for every clickable filter, tab and reset view. view.getId() picks the action.
     */
    @OnClick({R.id.rl_order, R.id.rl_type,R.id.rl_brand2, R.id.rl_brand, R.id.rl_brand_shop, R.id.tv_wholesale, R.id.tv_retail, R.id.iv_realease, R.id.tv_realease,
            R.id.tv4s, R.id.rl_price, R.id.rl_age, R.id.rl_area1, R.id.rl_screen, R.id.rl_area_shop,
            R.id.rl_price_shop, R.id.rl_age_shop,R.id.tv_reset,R.id.tv_reset_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            // The sort popup: the arrow turns orange and rotates -180 degrees, and the popup's
            // dismiss listener turns it back.
            case R.id.rl_order:
                //排序选择
                mIvOrder.setImageResource(R.mipmap.icon_triangle_orange);
                AnimationUtil.startRotateAnimation(mIvOrder, 0, -180, 200);
                if (sortTypeAdapter == null) {
                    createPopSearchList();
                }
                createSearchPopupWindow(sortTypeAdapter, mIvOrder, mTvOrder);
                break;
            case R.id.rl_type:
                mIvType.setImageResource(R.mipmap.icon_triangle_orange);
                AnimationUtil.startRotateAnimation(mIvType, 0, -180, 200);
                isTypeShow = !isTypeShow ? true : false;
                if (sourceTypeAdapter == null) {
                    createPopSearchList();
                }
                createSearchPopupWindow(sourceTypeAdapter, mIvType, mTvType);
                break;
            // All three brand entries open the same picker with request code 3. onActivityResult
            // then uses pos to decide which tab gets the brand.
            case R.id.rl_brand2:
            case R.id.rl_brand:
            case R.id.rl_brand_shop:
                //品牌选择
                startActivityForResult(new Intent(getContext(), BrandSelectActivity.class)
                        .putExtra("isShowTwoLevel", false), 3);
                break;

            // Switches to the wholesale tab. It shows list 1, the wholesale bar and the release
            // button, and shows the wholesale chip row only if it has chips.
            case R.id.tv_wholesale:
                mTvRetail.setTextSize(16);
                mTvRetail.setTextColor(getResources().getColor(R.color.color_333333));
                mTv4s.setTextSize(16);
                mTv4s.setTextColor(getResources().getColor(R.color.color_333333));
                mTvWholesale.setTextSize(20);
                mTvWholesale.setTextColor(getResources().getColor(R.color.color_ff602a));
                pos = 0;
                mRvCar2.setVisibility(View.GONE);
                mRvCar1.setVisibility(View.VISIBLE);
                mRvCar3.setVisibility(View.GONE);
                mTvRealease.setVisibility(View.VISIBLE);
                mIvRealease.setVisibility(View.VISIBLE);
                mLlWholes.setVisibility(View.VISIBLE);
                mLlRetail.setVisibility(View.GONE);
                mLlShop.setVisibility(View.GONE);
                mLlShopCondition.setVisibility(View.GONE);
                if (conditinon.size() > 0) {
                    mLlWholesCondition.setVisibility(View.VISIBLE);
                } else {
                    mLlWholesCondition.setVisibility(View.GONE);
                }
                break;
            // Switches to the retail tab. Both chip rows are hidden because retail filters have no
            // chips.
            case R.id.tv_retail:
                mTvWholesale.setTextSize(16);
                mTvWholesale.setTextColor(getResources().getColor(R.color.color_333333));
                mTv4s.setTextSize(16);
                mTv4s.setTextColor(getResources().getColor(R.color.color_333333));
                mTvRetail.setTextSize(20);
                mTvRetail.setTextColor(getResources().getColor(R.color.color_ff602a));

                pos = 1;
                mRvCar2.setVisibility(View.VISIBLE);
                mRvCar1.setVisibility(View.GONE);
                mRvCar3.setVisibility(View.GONE);
                mTvRealease.setVisibility(View.VISIBLE);
                mIvRealease.setVisibility(View.VISIBLE);
                mLlWholes.setVisibility(View.GONE);
                mLlShop.setVisibility(View.GONE);
                mLlRetail.setVisibility(View.VISIBLE);
                mLlShopCondition.setVisibility(View.GONE);
                mLlWholesCondition.setVisibility(View.GONE);
                break;
            // Switches to the shop tab. The release button is hidden here, and the shop chip row
            // shows only if it has chips.
            case R.id.tv4s:
                mTvWholesale.setTextSize(16);
                mTvWholesale.setTextColor(getResources().getColor(R.color.color_333333));
                mTvRetail.setTextSize(16);
                mTvRetail.setTextColor(getResources().getColor(R.color.color_333333));
                pos = 2;
                mTv4s.setTextSize(20);
                mTv4s.setTextColor(getResources().getColor(R.color.color_ff602a));

                mRvCar3.setVisibility(View.VISIBLE);
                mRvCar1.setVisibility(View.GONE);
                mRvCar2.setVisibility(View.GONE);
                mTvRealease.setVisibility(View.GONE);
                mIvRealease.setVisibility(View.GONE);
                mLlWholes.setVisibility(View.GONE);
                mLlRetail.setVisibility(View.GONE);
                mLlShop.setVisibility(View.VISIBLE);
                mLlWholesCondition.setVisibility(View.GONE);
                if (conditinon2.size() > 0) {
                    mLlShopCondition.setVisibility(View.VISIBLE);
                } else {
                    mLlShopCondition.setVisibility(View.GONE);
                }
                break;
            // The selection is set from pricePos before showing, because the shared adapter may
            // still show the shop tab's row.
            case R.id.rl_price:
                mIvPrice.setImageResource(R.mipmap.icon_triangle_orange);
                AnimationUtil.startRotateAnimation(mIvPrice, 0, -180, 200);
                if (priceTypeAdapter == null) {
                    createPopSearchList2();
                }
                priceTypeAdapter.setItemSelect(pricePos);
                createSearchPopupWindow2(priceTypeAdapter, mIvPrice, mTvPrice);
                break;
            case R.id.rl_age:
                mIvAge.setImageResource(R.mipmap.icon_triangle_orange);
                AnimationUtil.startRotateAnimation(mIvAge, 0, -180, 200);
                if (carEathTypeAdapter == null) {
                    createPopSearchList2();
                }
                carEathTypeAdapter.setItemSelect(agePos);
                createSearchPopupWindow2(carEathTypeAdapter, mIvAge, mTvAge);
                break;
            case R.id.rl_area1:
                //筛选条件
                Gson gson = new Gson();
                // The current city selection is stored as JSON under "sel_city", so the picker can
                // read it and onActivityResult can read it back. The shop tab puts its own there.
                String json = gson.toJson(mSel_city);

                SPUtils.put(mContext, "sel_city", json);
                // Request code 8 opens the city picker. "cityName" carries the current city count,
                // "type" 0 marks the wholesale tab and "sel_result" carries the picked city items.
                startActivityForResult(new Intent(getContext(), ChooseCityActivity.class)
                        .putExtra("cityName", count)
                        .putExtra("type", 0)
                        .putExtra("sel_result", (Serializable) mSel_result), 8);

                break;
            // Passes carSourceFilter to the more-filters screen as "requestParams" with request
            // code 2. The changed filter comes back in onActivityResult.
            case R.id.rl_screen:
                //筛选条件
                MobclickAgent.onEvent(getActivity(), "LINGSHOU_SELECTED_CLICK");
                Intent toMoreSelectIntent = new Intent(getContext(), MoreSelectActivity.class);
                toMoreSelectIntent.putExtra("requestParams", carSourceFilter);
                startActivityForResult(toMoreSelectIntent, 2);
                break;
            // Release needs a logged-in user. Tab 0 opens wholesale release, and any other tab
            // opens retail release.
            case R.id.tv_realease:
            case R.id.iv_realease:
                //上架车源
                if (IsLoginUtils.isLogin(getActivity())) {
                    if (pos == 0) {
                        mContext.startActivity(new Intent(mContext, RelaseWholesaleActivity.class));
                    } else {
                        mContext.startActivity(new Intent(mContext, RelaseRetailActivity.class));
                    }
                } else {
                    ToastUtil.showNorToast("请先登录");
                }
                break;
            // Same as the wholesale area entry, but it writes the shop tab's selection under the
            // same "sel_city" key and passes "type" 1.
            case R.id.rl_area_shop:
                Gson gson2 = new Gson();
                String json2 = gson2.toJson(mSel_city2);

                SPUtils.put(mContext, "sel_city", json2);
                //地区
                startActivityForResult(new Intent(getContext(), ChooseCityActivity.class)
                        .putExtra("cityName", count2)
                        .putExtra("type", 1)
                        .putExtra("sel_result", (Serializable) mSel_result2), 8);
                break;
            case R.id.rl_price_shop:
                mIvPriceShop.setImageResource(R.mipmap.icon_triangle_orange);
                AnimationUtil.startRotateAnimation(mIvPriceShop, 0, -180, 200);
                if (priceTypeAdapter == null) {
                    createPopSearchList2();
                }
                // Restores the shop tab's own price row on the shared adapter before showing it.
                priceTypeAdapter.setItemSelect(pricePos2);
                createSearchPopupWindow2(priceTypeAdapter, mIvPriceShop, mTvPriceShop);
                break;
            case R.id.rl_age_shop:
                mIvAgeShop.setImageResource(R.mipmap.icon_triangle_orange);
                AnimationUtil.startRotateAnimation(mIvAgeShop, 0, -180, 200);
                if (carEathTypeAdapter == null) {
                    createPopSearchList2();
                }
                carEathTypeAdapter.setItemSelect(agePos2);
                createSearchPopupWindow2(carEathTypeAdapter, mIvAgeShop, mTvAgeShop);
                break;
            // Clears every wholesale filter and chip and returns the labels to their defaults,
            // then reloads page 1. The chip field now points to a new empty list, and the adapter
            // gets that list the next time setNewData is called.
            case R.id.tv_reset:
                conditinon = new ArrayList<>();
                areConditionBean = null;
                brandConditionBean = null;
                priceConditionBean = null;
                ageConditionBean = null;
                mLlWholesCondition.setVisibility(View.GONE);
                mTvArea1.setText("全国");
                mTvBrand.setText("品牌");
                mTvPrice.setText("价格");
                mTvAge.setText("车龄");
                wholesaleRequest.setCity("");
                wholesaleRequest.setBrand("");
                mRl.setVisibility(View.GONE);
                wholesaleRequest.setMinPrice(0);
                wholesaleRequest.setMaxPrice(Integer.MAX_VALUE);
                wholesaleRequest.setMinAge(0);
                count = 0;
                wholesaleRequest.setMaxAge(Integer.MAX_VALUE);
                // The popup adapters may still be null if those popups were never opened, so their
                // selection is reset only when they exist.
                if (priceTypeAdapter != null) {
                    pricePos = 0;
                    priceTypeAdapter.setItemSelect(pricePos);
                }
                if (carEathTypeAdapter != null) {
                    agePos = 0;
                    carEathTypeAdapter.setItemSelect(agePos);
                }
                wholesaleCar();
                break;
            // Clears every shop filter by rewriting param to no-limit values, hides its chips and
            // badge, then reloads page 1 of the shop tab.
            case R.id.tv_reset_shop:
                conditinon2 = new ArrayList<>();
                areConditionBean2 = null;
                brandConditionBean2 = null;
                priceConditionBean2 = null;
                ageConditionBean2 = null;
                mLlShopCondition.setVisibility(View.GONE);
                mTvAreaShop.setText("全国");
                mTvBrandShop.setText("品牌");
                mTvPriceShop.setText("价格");
                mTvAgeShop.setText("车龄");
                if (priceTypeAdapter != null) {
                    agePos2 = 0;
                    priceTypeAdapter.setItemSelect(agePos2);
                }
                if (carEathTypeAdapter != null) {
                    pricePos2 = 0;
                    carEathTypeAdapter.setItemSelect(pricePos2);
                }
                count2 = 0;
                mRlShop.setVisibility(View.GONE);
                param.put("city_name", "");
                param.put("brand", "");
                param.put("minPrice", "0");
                param.put("maxPrice", String.valueOf(Integer.MAX_VALUE));
                param.put("minAge", "0");
                param.put("maxAge", String.valueOf(Integer.MAX_VALUE));
                shopCar();
                break;
        }
    }

    /**
     * Handles request code 8 (city picker), 2 (more filters) and 3 (brand picker). A null data
     * intent is ignored, and resultCode is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 8) {
                // The city result applies to whichever tab is active now: tab 0 goes to wholesale,
                // and any other tab goes to shop.
                if (pos == 0) {
                    count = 0;
                    mSel_result = (List<CityListBean.DataBean.ListBean.CityBean>) data.getSerializableExtra("sel_result");
                    List<String> mCity_name = (List<String>) data.getSerializableExtra("city_name");

                    if (mCity_name != null) {
                        // Reads the saved province selection back from "sel_city", so the next
                        // picker launch shows the same ticks.
                        String string = (String) SPUtils.get(mContext, "sel_city", "");
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<CityListBean.DataBean.ListBean>>() {
                        }.getType();
                        mSel_city = gson.fromJson(string, listType);

                        if (this.mCity_name != null) {
                            this.mCity_name.clear();
                        }
                        // The chip list is rebuilt with any brand, price and age chips first, then
                        // one area chip per city. For example, a brand plus cities A and B give
                        // chips [brand, A, B], count 2, the city filter "A,B", the label "A" and
                        // the badge "2".
                        conditinon.clear();
                        if (brandConditionBean != null) {
                            conditinon.add(brandConditionBean);
                        }
                        if (priceConditionBean != null) {
                            conditinon.add(priceConditionBean);
                        }
                        if (ageConditionBean != null) {
                            conditinon.add(ageConditionBean);
                        }
                        // The field takes the same extra as the local read above. Its size sets
                        // count.
                        this.mCity_name = (List<String>) data.getSerializableExtra("city_name");
                        if (this.mCity_name.size() > 0) {
                            count = this.mCity_name.size();
                            for (int i = 0; i < this.mCity_name.size(); i++) {
                                areConditionBean = new ConditionBean();
                                areConditionBean.setType(1);
                                areConditionBean.setCondition(this.mCity_name.get(i));
                                conditinon.add(areConditionBean);
                            }
                            mConditionAdapter.setNewData(conditinon);

                            sbCity = new StringBuilder();

                            for (int i = 0; i < this.mCity_name.size(); i++) {
                                if (i != (this.mCity_name.size() - 1)) {
                                    sbCity.append(this.mCity_name.get(i)).append(",");
                                } else {
                                    sbCity.append(this.mCity_name.get(i));
                                }
                            }
                            mTvArea1.setText(this.mCity_name.get(0));
                            mRl.setVisibility(View.VISIBLE);
                            mTvCount.setText(String.valueOf(count));
                            Log.e(TAG, "onActivityResult: " + sbCity.toString());
                            wholesaleRequest.setCity(sbCity.toString());
                        } else {
                            // An empty or missing city list means nationwide, so the city filter
                            // is cleared.
                            mTvArea1.setText("全国");
                            mRl.setVisibility(View.GONE);
                            wholesaleRequest.setCity("");
                        }
                    } else {
                        mTvArea1.setText("全国");
                        mRl.setVisibility(View.GONE);
                        wholesaleRequest.setCity("");
                    }
                    wholesaleCar();
                } else {
                    // Shop-tab version of the city result. It writes city_name into param and
                    // reloads with shopCar.
                    count2 = 0;
                    mSel_result2 = (List<CityListBean.DataBean.ListBean.CityBean>) data.getSerializableExtra("sel_result");
                    List<String> mCity_name2 = (List<String>) data.getSerializableExtra("city_name");

                    if (mCity_name2 != null) {
                        String string2 = (String) SPUtils.get(mContext, "sel_city", "");
                        Gson gson2 = new Gson();
                        Type listType2 = new TypeToken<List<CityListBean.DataBean.ListBean>>() {
                        }.getType();
                        mSel_city2 = gson2.fromJson(string2, listType2);

                        if (this.mCity_name2 != null) {
                            this.mCity_name2.clear();
                        }
                        conditinon2.clear();
                        if (brandConditionBean2 != null) {
                            conditinon2.add(brandConditionBean2);
                        }
                        if (priceConditionBean2 != null) {
                            conditinon2.add(priceConditionBean2);
                        }
                        if (ageConditionBean2 != null) {
                            conditinon2.add(ageConditionBean2);
                        }

                        this.mCity_name2 = (List<String>) data.getSerializableExtra("city_name");
                        if (this.mCity_name2.size() > 0) {
                            count2 = this.mCity_name2.size();
                            for (int i = 0; i < count2; i++) {
                                areConditionBean2 = new ConditionBean();
                                areConditionBean2.setType(1);
                                areConditionBean2.setCondition(this.mCity_name2.get(i));
                                conditinon2.add(areConditionBean2);
                            }
                            mConditionAdapter2.setNewData(conditinon2);

                            sbCity = new StringBuilder();
                            for (int i = 0; i < this.mCity_name2.size(); i++) {
                                if (i != (this.mCity_name2.size() - 1)) {
                                    sbCity.append(this.mCity_name2.get(i)).append(",");
                                } else {
                                    sbCity.append(this.mCity_name2.get(i));
                                }
                            }
                            mTvAreaShop.setText(this.mCity_name2.get(0));
                            mRlShop.setVisibility(View.VISIBLE);
                            mTvCountShop.setText(String.valueOf(count2));
                            Log.e(TAG, "onActivityResult: " + sbCity.toString());
                            param.put("city_name", sbCity.toString());
                        } else {
                            mTvAreaShop.setText("全国");
                            mRlShop.setVisibility(View.GONE);
                            param.put("city_name", "");
                        }
                    } else {
                        mTvAreaShop.setText("全国");
                        mRlShop.setVisibility(View.GONE);
                        param.put("city_name", "");
                    }
                    shopCar();
                }
            } else if (requestCode == 2) {
                // isChange 1 means the more-filters screen changed something. Any other value
                // leaves the filter and lists untouched.
                Bundle extras = data.getExtras();
                int isChange = extras.getInt("isChange", 0);
                if (isChange == 1) {
                    //进行数据刷新
                    CarSourceRequest newCarSourceFilter = extras.getParcelable("requestParams");
                    if (newCarSourceFilter != null) {
                        carSourceFilter = newCarSourceFilter;
                        StringBuilder builder = new StringBuilder();
                        if (!TextUtils.isEmpty(newCarSourceFilter.getBrand())) {
                            mTvBrand2.setText(newCarSourceFilter.getBrand());
                        }
                        if (!StringUtils.isBlank(carSourceFilter.getType())) {
                            // Maps the filter's type value to the type label. "车商" and "个人" get
                            // their own labels, and "不限" or any other value shows the all-types
                            // label.
                            switch (carSourceFilter.getType()) {
                                case "不限":
                                default:
                                    mTvType.setText("全部类型");
                                    break;
                                case "车商":
                                    mTvType.setText("车商认证");
                                    break;
                                case "个人":
                                    mTvType.setText("个人车源");
                                    break;
                            }
                        }
                        // Clearing the box fires the text watcher, which empties the search key
                        // and reloads all three tabs. The switch below then reloads the active tab
                        // again.
                        mEtSearch.setText("");
                    }
                    // Only the retail and shop tabs are reloaded here. The wholesale tab does not
                    // use carSourceFilter.
                    switch (pos) {
                        case 1:
                            retailCar();
                            break;
                        case 2:
                            shopCar();
                            break;
                    }
                }
            } else if (requestCode == 3) {
                // The brand picker returns "brand_model". A null value means no brand, which
                // clears the brand filter for the active tab.
                BrandEntity.BrandListBean brandModel = (BrandEntity.BrandListBean) data.getExtras().getSerializable("brand_model");
                BrandTwoEntity.SeriesListBean serializable = (BrandTwoEntity.SeriesListBean) data.getExtras().getSerializable("brand_series_model");
                String condition;
                if (pos == 0) {
                    if (brandModel != null) {
                        condition = brandModel.getBrand_name();
                        wholesaleRequest.setBrand(condition);
                        mTvBrand.setText(condition);
                        // The brand chip instance is reused, and it is removed before it is added,
                        // so the row does not list it twice and it moves to the end.
                        if (brandConditionBean == null) {
                            brandConditionBean = new ConditionBean();
                        }
                        brandConditionBean.setType(2);
                        brandConditionBean.setCondition(condition);
                        conditinon.remove(brandConditionBean);
                        conditinon.add(brandConditionBean);
                    } else {
                        wholesaleRequest.setBrand(null);
                        mTvBrand.setText("品牌");
                        conditinon.remove(brandConditionBean);
                    }
                    if (conditinon.size() > 0) {
                        mLlWholesCondition.setVisibility(View.VISIBLE);
                        mConditionAdapter.setNewData(conditinon);
                    } else {
                        mLlWholesCondition.setVisibility(View.GONE);
                    }

                    wholesaleCar();
                } else if (pos == 1) {
                    // A blank brand name leaves the retail filter and label as they are. A null
                    // model resets the label to the all-brands text.
                    if (brandModel != null) {
                        condition = brandModel.getBrand_name();
                        if (StringUtils.isNotBlank(condition)) {
                            carSourceFilter.setBrand(condition);
                            mTvBrand2.setText(condition);
                        }
                    } else {
                        carSourceFilter.setBrand(null);
                        mTvBrand2.setText("全部品牌");
                    }
                    retailCar();
                } else {
                    // Shop-tab version: the brand goes into param and the reused chip is
                    // refreshed. A null model empties the brand entry and removes the chip.
                    if (brandModel != null) {
                        condition = brandModel.getBrand_name();
                        param.put("brand", condition);
                        mTvBrandShop.setText(condition);
                        if (brandConditionBean2 == null) {
                            brandConditionBean2 = new ConditionBean();
                        }
                        brandConditionBean2.setType(2);
                        brandConditionBean2.setCondition(condition);
                        conditinon2.remove(brandConditionBean2);
                        conditinon2.add(brandConditionBean2);
                        if (conditinon2.size() > 0) {
                            mLlShopCondition.setVisibility(View.VISIBLE);
                            mConditionAdapter2.setNewData(conditinon2);
                        } else {
                            mLlShopCondition.setVisibility(View.GONE);
                        }
                    } else {
                        conditinon2.remove(brandConditionBean2);
                        param.put("brand", "");
                        mTvBrandShop.setText("全部品牌");
                    }
                    shopCar();
                }
            }
        }
    }

    /**
     * Chip lists for the wholesale and shop tabs, read by the chip adapters. Each chip's type
     * field says which filter it undoes.
     */
    private List<ConditionBean> conditinon = new ArrayList<>();
    private List<ConditionBean> conditinon2 = new ArrayList<>();
    private ConditionBean brandConditionBean2;
    private int count2;
    private ConditionBean brandConditionBean;

    /**
     * Builds the type and sort adapters from two string arrays, one item per string, tagged
     * CARSOURCE and CARSORT so the popup listener can tell them apart.
     */
    private void createPopSearchList() {
        String[] strs = getContext().getResources().getStringArray(R.array.pop_search_type_list);
        ArrayList<SearchListEntity> searchListList = new ArrayList<>();
        for (String str : strs) {
            searchListList.add(new SearchListEntity(str));
        }
        sourceTypeAdapter = new PopSearchListAdapter(searchListList, getContext(), PopSearchListType.CARSOURCE);

        String[] strs1 = getContext().getResources().getStringArray(R.array.pop_search_sort_list);
        ArrayList<SearchListEntity> searchListList1 = new ArrayList<>();
        for (String str : strs1) {
            searchListList1.add(new SearchListEntity(str));
        }
        sortTypeAdapter = new PopSearchListAdapter(searchListList1, getContext(), PopSearchListType.CARSORT);
    }

    /**
     * Builds the price and age adapters from two string arrays, tagged with the int types 3 and 4
     * that createSearchPopupWindow2 checks.
     */
    private void createPopSearchList2() {
        String[] strs = getContext().getResources().getStringArray(R.array.pop_search_price_list);
        ArrayList<SearchListEntity> searchListList = new ArrayList<>();
        for (String str : strs) {
            searchListList.add(new SearchListEntity(str));
        }
        priceTypeAdapter = new PopSearchListAdapter(searchListList, getContext(), 3);

        String[] strs1 = getContext().getResources().getStringArray(R.array.pop_search_car_earth_list);
        ArrayList<SearchListEntity> searchListList1 = new ArrayList<>();
        for (String str : strs1) {
            searchListList1.add(new SearchListEntity(str));
        }
        carEathTypeAdapter = new PopSearchListAdapter(searchListList1, getContext(), 4);
    }

    /**
     * 创建车源类型/排序筛选弹窗
     */
    private void createSearchPopupWindow(final PopSearchListAdapter searchAdapter, final ImageView arrow, final TextView titleView) {
        // The popup is built once. Being focusable, touchable outside and given a background
        // drawable lets a tap outside close it.
        if (searchTypePop == null) {
            searchTypePop = new PopupWindow(mContext);
            View view = LayoutInflater.from(mContext).inflate(R.layout.pop_search_list, null);
            mmSearchTypeList = (RecyclerView) view.findViewById(R.id.rlv_pop_search_list);
            searchTypePop.setContentView(view);
            searchTypePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchTypePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            searchTypePop.setFocusable(true);
            searchTypePop.setOutsideTouchable(true);
            searchTypePop.setBackgroundDrawable(new BitmapDrawable());

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mmSearchTypeList.setLayoutManager(layoutManager);
            mmSearchTypeList.addItemDecoration(com.mirotor.antqueen.ui.view.Divider.builder().color(getResources().getColor(R.color.color_e5e5e5)).
                    height(DisplayUtil.dip2px(0.5)).
                    width(DisplayUtil.dip2px(0)).build());


        }


        // The listener is set again on each show, so it captures the arrow and title of the entry
        // that opened the popup.
        searchAdapter.setSearchClickListener(new PopSearchListAdapter.PopSearchClickListener() {
            @Override
            public void clickListener(String itemContent, int position, int type) {
                titleView.setText(itemContent);
                // Turns the shown type text into the filter value: "全部类型" becomes "不限", "认证车商"
                // becomes "车商" and "个人车源" becomes "个人". Any other text is stored unchanged,
                // because value stays -1.
                if (type == PopSearchListType.CARSOURCE) {
                    int value = -1;
                    switch (itemContent) {
                        case "全部类型":
                            value = 0;
                            break;
                        case "认证车商":
                            value = 1;
                            break;
                        case "个人车源":
                            value = 2;
                            break;
                    }
                    switch (value) {
                        case 0:
                            itemContent = "不限";
                            break;
                        case 1:
                            itemContent = "车商";
                            break;
                        case 2:
                            itemContent = "个人";
                            break;
                    }
                    carSourceFilter.setType(itemContent);
                    sourceTypeAdapter.setItemSelect(position);
                } else if (type == PopSearchListType.CARSORT) {
                    // Sort text maps to an order code: default gives an empty string, and the five
                    // named orders give "1" to "5". Unknown text gives -1 and leaves the order
                    // type as it was.
                    int value = 0;
                    switch (itemContent) {
                        case "默认排序":
                            value = 0;
                            break;
                        case "价格最低":
                            value = 1;
                            break;
                        case "价格最高":
                            value = 2;
                            break;
                        case "车龄最短":
                            value = 3;
                            break;
                        case "里程最少":
                            value = 4;
                            break;
                        case "最新发布":
                            value = 5;
                            break;
                        default:
                            value = -1;
                            break;
                    }
                    switch (value) {
                        case 0:
                            carSourceFilter.setOrderType("");
                            break;
                        case 1:
                            carSourceFilter.setOrderType("1");
                            break;
                        case 2:
                            carSourceFilter.setOrderType("2");
                            break;
                        case 3:
                            carSourceFilter.setOrderType("3");
                            break;
                        case 4:
                            carSourceFilter.setOrderType("4");
                            break;
                        case 5:
                            carSourceFilter.setOrderType("5");
                            break;
                    }
                    sortTypeAdapter.setItemSelect(position);
                    titleView.setText(itemContent);
                }


                // Only the retail and shop tabs reload. The wholesale tab does not read
                // carSourceFilter.
                switch (pos) {
                    case 1:
                        retailCar();
                        break;
                    case 2:
                        shopCar();
                        break;
                }

                searchTypePop.dismiss();

            }
        });
        mmSearchTypeList.setAdapter(searchAdapter);

        // Drops the popup under the retail filter bar, raised by 3.7 dp.
        searchTypePop.showAsDropDown(mLlRetail, 0, -DisplayUtil.dip2px(3.7));
        titleView.setTextColor(getResources().getColor(R.color.color_ff602a));
        // On close, the arrow icon and rotation are reset and the title color goes back to grey.
        searchTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrow.setImageResource(R.mipmap.icon_drop_down);
                AnimationUtil.startRotateAnimation(arrow, -180, 0, 200);
                titleView.setTextColor(getResources().getColor(R.color.color_333333));
            }
        });
    }


    /**
     * 创建价格/车龄筛选弹窗
     */
    private void createSearchPopupWindow2(final PopSearchListAdapter searchAdapter, final ImageView arrow, final TextView titleView) {
        // Logs an analytics event each time the price or age popup opens.
        MobclickAgent.onEvent(getActivity(), "PIFA_SELECTED_CLICK");
        if (searchTypePop2 == null) {
            searchTypePop2 = new PopupWindow(getContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_search_list, null);
            searchTypeList = (RecyclerView) view.findViewById(R.id.rlv_pop_search_list);
            searchTypePop2.setContentView(view);
            searchTypePop2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchTypePop2.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            searchTypePop2.setFocusable(true);
            searchTypePop2.setOutsideTouchable(true);
            searchTypePop2.setBackgroundDrawable(new BitmapDrawable());

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            searchTypeList.setLayoutManager(layoutManager);
            searchTypeList.addItemDecoration(new ItemDivider(UIUtil.dip2px(getContext(), 20)
                    , 0, 1, getContext().getResources().getColor(R.color.line_color_normal)));


        }


        searchAdapter.setSearchClickListener(new PopSearchListAdapter.PopSearchClickListener() {
            @Override
            public void clickListener(String itemContent, int position, int type) {
                titleView.setText(itemContent);
                // The tab's price chip is created once and removed before it is updated, so each
                // choice leaves at most one price chip in the row.
                if (type == 3) {
                    //价格类型
                    if (pos == 0) {
                        if (priceConditionBean == null) {
                            priceConditionBean = new ConditionBean();
                        }
                        conditinon.remove(priceConditionBean);
                        priceConditionBean.setType(3);
                    } else {
                        if (priceConditionBean2 == null) {
                            priceConditionBean2 = new ConditionBean();
                        }
                        conditinon2.remove(priceConditionBean2);
                        priceConditionBean2.setType(3);
                    }
                    // "0" means no price filter. "100" means 100 to 10000. Any other item is read
                    // as "a-b", so "10-20" gives the label "10-20万", min 10 and max 20. An item in
                    // another form would make split or parseInt throw.
                    if (itemContent.equals("0")) {
                        titleView.setText("价格");
                        if (pos == 0) {
                            conditinon.remove(priceConditionBean);
                            wholesaleRequest.setMinPrice(0);
                            wholesaleRequest.setMaxPrice(Integer.MAX_VALUE);
                        } else {
                            conditinon2.remove(priceConditionBean2);
                            param.put("minPrice", "0");
                            param.put("maxPrice", String.valueOf(Integer.MAX_VALUE));
                        }
                    } else if (itemContent.equals("100")) {
                        titleView.setText("100万以上");
                        if (pos == 0) {
                            priceConditionBean.setCondition("100万以上");
                            conditinon.add(priceConditionBean);
                            wholesaleRequest.setMinPrice(100);
                            wholesaleRequest.setMaxPrice(10000);
                        } else {
                            priceConditionBean2.setCondition("100万以上");
                            conditinon2.add(priceConditionBean2);
                            param.put("minPrice", "100");
                            param.put("maxPrice", "10000");
                        }
                    } else {
                        titleView.setText(itemContent + "万");
                        priceCondition = itemContent + "万";
                        String[] arr = itemContent.split("-");
                        if (pos == 0) {
                            priceConditionBean.setCondition(priceCondition);
                            conditinon.add(priceConditionBean);
                            wholesaleRequest.setMinPrice(Integer.parseInt(arr[0]));
                            wholesaleRequest.setMaxPrice(Integer.parseInt(arr[1]));
                        } else {
                            priceConditionBean2.setCondition(priceCondition);
                            conditinon2.add(priceConditionBean2);
                            param.put("minPrice", String.valueOf(Integer.parseInt(arr[0])));
                            param.put("maxPrice", String.valueOf(Integer.parseInt(arr[1])));
                        }
                    }
                    // The chosen row is stored per tab, so it can be restored when this shared
                    // adapter is shown again.
                    if (pos == 0) {
                        pricePos = position;
                    } else {
                        pricePos2 = position;
                    }
                    priceTypeAdapter.setItemSelect(position);
                } else if (type == 4) {
                    //车龄类型
                    if (pos == 0) {
                        if (ageConditionBean == null) {
                            ageConditionBean = new ConditionBean();
                        }
                        conditinon.remove(ageConditionBean);
                        ageConditionBean.setType(4);
                    } else {
                        if (ageConditionBean2 == null) {
                            ageConditionBean2 = new ConditionBean();
                        }
                        conditinon2.remove(ageConditionBean2);
                        ageConditionBean2.setType(4);
                    }

                    // Age items work the same way: "0" clears the filter, "10" sets 10 to 30,
                    // "a-b" sets a to b, and a single number n sets 0 to n with the label "n年内".
                    if (itemContent.equals("0")) {
                        titleView.setText("车龄");
                        if (pos == 0) {
                            conditinon.remove(ageConditionBean);
                            wholesaleRequest.setMaxAge(Integer.MAX_VALUE);
                            wholesaleRequest.setMinAge(0);
                        } else {
                            conditinon2.remove(ageConditionBean2);
                            param.put("minAge", "0");
                            param.put("maxAge", String.valueOf(Integer.MAX_VALUE));
                        }
                    } else if (itemContent.equals("10")) {
                        titleView.setText("10年以上");
                        ageCondition = "10年以上";
                        if (pos == 0) {
                            wholesaleRequest.setMinAge(10);
                            wholesaleRequest.setMaxAge(30);
                            ageConditionBean.setCondition(ageCondition);
                            conditinon.add(ageConditionBean);
                        } else {
                            ageConditionBean2.setCondition(ageCondition);
                            conditinon2.add(ageConditionBean2);
                            param.put("minAge", "10");
                            param.put("maxAge", "30");
                        }

                    } else if (itemContent.contains("-")) {
                        String[] arr = itemContent.split("-");
                        titleView.setText(itemContent + "年");
                        ageCondition = itemContent + "年";
                        if (pos == 0) {
                            ageConditionBean.setCondition(ageCondition);
                            conditinon.add(ageConditionBean);
                            wholesaleRequest.setMinAge(Integer.parseInt(arr[0]));
                            wholesaleRequest.setMaxAge(Integer.parseInt(arr[1]));
                        } else {
                            ageConditionBean2.setCondition(ageCondition);
                            conditinon2.add(ageConditionBean2);
                            param.put("minAge", String.valueOf(Integer.parseInt(arr[0])));
                            param.put("maxAge", String.valueOf(Integer.parseInt(arr[1])));
                        }
                    } else {
                        ageCondition = itemContent + "年内";
                        if (pos == 0) {
                            ageConditionBean.setCondition(ageCondition);
                            conditinon.add(ageConditionBean);
                            wholesaleRequest.setMinAge(0);
                            wholesaleRequest.setMaxAge(Integer.parseInt(itemContent));
                        } else {
                            ageConditionBean2.setCondition(ageCondition);
                            conditinon2.add(ageConditionBean2);
                            param.put("minAge", "0");
                            param.put("maxAge", itemContent);
                        }

                        titleView.setText((itemContent + "年内"));
                    }
                    if (pos == 0) {
                        agePos = position;
                    } else {
                        agePos2 = position;
                    }
                    carEathTypeAdapter.setItemSelect(position);
                }


                // Reloads the active tab from page 1, closes the popup and then syncs the chip row
                // to the updated chip list.
                switch (pos) {
                    case 0:
                        wholesaleCar();
                        break;
                    case 2:
                        shopCar();
                        break;
                }

                searchTypePop2.dismiss();
                if (pos == 0) {
                    if (conditinon.size() > 0) {
                        mLlWholesCondition.setVisibility(View.VISIBLE);
                        mConditionAdapter.setNewData(conditinon);
                    } else {
                        mLlWholesCondition.setVisibility(View.GONE);
                    }
                } else {
                    if (conditinon2.size() > 0) {
                        mLlShopCondition.setVisibility(View.VISIBLE);
                        mConditionAdapter2.setNewData(conditinon2);
                    } else {
                        mLlShopCondition.setVisibility(View.GONE);
                    }
                }

            }
        });
        searchTypeList.setAdapter(searchAdapter);
        // Anchors under the wholesale bar on tab 0 and under the shop bar otherwise.
        searchTypePop2.showAsDropDown(pos == 0 ? mLlWholes : mLlShop, 0, -UIUtil.dip2px(getContext(), 3.7));
        titleView.setTextColor(getResources().getColor(R.color.main_orange));
        searchTypePop2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrow.setImageResource(R.mipmap.icon_drop_down);
                AnimationUtil.startRotateAnimation(arrow, -180, 0, 200);
                titleView.setTextColor(getResources().getColor(R.color.color_333333));
            }
        });
    }

    /**
     * Receives "change_pos" broadcasts and switches to the tab in the "pos" extra, using 0 when it
     * is missing. It changes only the tab views: it neither reloads data nor touches the chip
     * rows.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                pos = intent.getIntExtra("pos", 0);
                switch (pos) {
                    case 0:
                        mTvRetail.setTextSize(16);
                        mTvRetail.setTextColor(getResources().getColor(R.color.color_333333));
                        mTv4s.setTextSize(16);
                        mTv4s.setTextColor(getResources().getColor(R.color.color_333333));
                        mTvWholesale.setTextSize(20);
                        mTvWholesale.setTextColor(getResources().getColor(R.color.color_ff602a));
                        pos = 0;
                        mRvCar2.setVisibility(View.GONE);
                        mRvCar1.setVisibility(View.VISIBLE);
                        mRvCar3.setVisibility(View.GONE);
                        mTvRealease.setVisibility(View.VISIBLE);
                        mIvRealease.setVisibility(View.VISIBLE);
                        mLlWholes.setVisibility(View.VISIBLE);
                        mLlRetail.setVisibility(View.GONE);
                        mLlShop.setVisibility(View.GONE);
                        break;
                    case 1:
                        mTvWholesale.setTextSize(16);
                        mTvWholesale.setTextColor(getResources().getColor(R.color.color_333333));
                        mTv4s.setTextSize(16);
                        mTv4s.setTextColor(getResources().getColor(R.color.color_333333));
                        mTvRetail.setTextSize(20);
                        mTvRetail.setTextColor(getResources().getColor(R.color.color_ff602a));

                        pos = 1;
                        mRvCar2.setVisibility(View.VISIBLE);
                        mRvCar1.setVisibility(View.GONE);
                        mRvCar3.setVisibility(View.GONE);
                        mTvRealease.setVisibility(View.VISIBLE);
                        mIvRealease.setVisibility(View.VISIBLE);
                        mLlWholes.setVisibility(View.GONE);
                        mLlShop.setVisibility(View.GONE);
                        mLlRetail.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mTvWholesale.setTextSize(16);
                        mTvWholesale.setTextColor(getResources().getColor(R.color.color_333333));
                        mTvRetail.setTextSize(16);
                        mTvRetail.setTextColor(getResources().getColor(R.color.color_333333));
                        pos = 2;
                        mTv4s.setTextSize(20);
                        mTv4s.setTextColor(getResources().getColor(R.color.color_ff602a));

                        mRvCar3.setVisibility(View.VISIBLE);
                        mRvCar1.setVisibility(View.GONE);
                        mRvCar2.setVisibility(View.GONE);
                        mTvRealease.setVisibility(View.GONE);
                        mIvRealease.setVisibility(View.GONE);
                        mLlWholes.setVisibility(View.GONE);
                        mLlRetail.setVisibility(View.GONE);
                        mLlShop.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    };
    /**
     * City names from the last picker result for each tab. sbCity is rebuilt from scratch each
     * time a city filter is joined.
     */
    private List<String> mCity_name2;
    private List<String> mCity_name;
    private StringBuilder sbCity;
    private String province_id;
    private String city_id;

    /**
     * The keyboard search action sets the search key and reloads all three tabs from page 1. Empty
     * text only shows a toast and keeps the previous key. The search action is always consumed,
     * and other actions return false.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
                ToastUtil.showNorToast("请输入搜索内容");
            } else {
                mContent = mEtSearch.getText().toString();
                wholesaleCar();
                retailCar();
                shopCar();
            }
            return true;
        }
        return false;
    }

    /**
     * Public tab switch with the same view changes as the broadcast receiver. Each case runs in a
     * try block with an empty catch, so any exception, such as from views not yet bound, is
     * swallowed and pos may stay unchanged.
     */
    public void setCurrpage(int currpage) {
        switch (currpage) {
            case 0:
                try {
                    mTvRetail.setTextSize(16);
                    mTvRetail.setTextColor(getResources().getColor(R.color.color_333333));
                    mTv4s.setTextSize(16);
                    mTv4s.setTextColor(getResources().getColor(R.color.color_333333));
                    mTvWholesale.setTextSize(20);
                    mTvWholesale.setTextColor(getResources().getColor(R.color.color_ff602a));
                    pos = 0;
                    mRvCar2.setVisibility(View.GONE);
                    mRvCar1.setVisibility(View.VISIBLE);
                    mRvCar3.setVisibility(View.GONE);
                    mTvRealease.setVisibility(View.VISIBLE);
                    mIvRealease.setVisibility(View.VISIBLE);
                    mLlWholes.setVisibility(View.VISIBLE);
                    mLlRetail.setVisibility(View.GONE);
                    mLlShop.setVisibility(View.GONE);
                } catch (Exception e) {
                }
                break;
            case 1:
                try {
                    mTvWholesale.setTextSize(16);
                    mTvWholesale.setTextColor(getResources().getColor(R.color.color_333333));
                    mTv4s.setTextSize(16);
                    mTv4s.setTextColor(getResources().getColor(R.color.color_333333));
                    mTvRetail.setTextSize(20);
                    mTvRetail.setTextColor(getResources().getColor(R.color.color_ff602a));

                    pos = 1;
                    mRvCar2.setVisibility(View.VISIBLE);
                    mRvCar1.setVisibility(View.GONE);
                    mRvCar3.setVisibility(View.GONE);
                    mTvRealease.setVisibility(View.VISIBLE);
                    mIvRealease.setVisibility(View.VISIBLE);
                    mLlWholes.setVisibility(View.GONE);
                    mLlShop.setVisibility(View.GONE);
                    mLlRetail.setVisibility(View.VISIBLE);
                } catch (Exception ce) {
                }
                break;
            case 2:
                try {
                    mTvWholesale.setTextSize(16);
                    mTvWholesale.setTextColor(getResources().getColor(R.color.color_333333));
                    mTvRetail.setTextSize(16);
                    mTvRetail.setTextColor(getResources().getColor(R.color.color_333333));
                    pos = 2;
                    mTv4s.setTextSize(20);
                    mTv4s.setTextColor(getResources().getColor(R.color.color_ff602a));

                    mRvCar3.setVisibility(View.VISIBLE);
                    mRvCar1.setVisibility(View.GONE);
                    mRvCar2.setVisibility(View.GONE);
                    mTvRealease.setVisibility(View.GONE);
                    mIvRealease.setVisibility(View.GONE);
                    mLlWholes.setVisibility(View.GONE);
                    mLlRetail.setVisibility(View.GONE);
                    mLlShop.setVisibility(View.VISIBLE);
                } catch (Exception ce) {
                }
                break;
        }
    }
}
