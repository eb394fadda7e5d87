/*
 * Shows wholesale car listings from Config.CARLIST in a pull-to-refresh list, with a search box,
 * an age drop-down and a row of removable filter chips. Filter input comes from the search field,
 * the age popup, chip taps, the reset button and the brand, city and screen activities. Each input
 * is written into mCarSourceParam and mirrored in conditinon, the list behind the chip row, and
 * then initData reloads page 1 and replaces the list; loadWholesaleMore appends later pages. A
 * chip's ConditionBean type says which filter it stands for, and the per-type bean fields let a
 * chip be replaced instead of duplicated. init must build mCarSourceParam and the car adapter
 * before the first initData.
 */
package com.mirotor.antqueen.ui.source;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.CarSourceBean;
import com.mirotor.antqueen.model.CarSourceParam;
import com.mirotor.antqueen.ui.base.BaseFragment2;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.home.adapter.CarSourceAdapter;
import com.mirotor.antqueen.ui.home.adapter.ConditionAdapter;
import com.mirotor.antqueen.ui.source.adpter.PopSearchListAdapter;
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
import com.mirotor.antqueen.util.SPUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 批发车源
 */
@SuppressLint("ValidFragment")
public class NewCarSourceFragment extends BaseFragment2 implements TextView.OnEditorActionListener {
    public static final String TAG = "NewCarSourceFragment";

    /**
     * These fields are filled by NewCarSourceFragment$$ViewBinder and nulled again by its
     * unbinder, so they are usable only between the two.
     */
    @BindView(R.id.iv_realease)
    ImageView mIvRealease;
    @BindView(R.id.tv_realease)
    TextView  mTvRealease;
    @BindView(R.id.et_search)
    EditText  mEtSearch;
    @BindView(R.id.tv_area)
    TextView  mTvArea;
    @BindView(R.id.tv_count)
    TextView  mTvCount;
    @BindView(R.id.rl_count)
    RelativeLayout mRlCount;
    @BindView(R.id.iv_area)
    ImageView        mIvArea;
    @BindView(R.id.rl_area)
    RelativeLayout   mRlArea;
    @BindView(R.id.tv_brand)
    TextView         mTvBrand;
    @BindView(R.id.iv_brand)
    ImageView        mIvBrand;
    @BindView(R.id.rl_brand)
    RelativeLayout   mRlBrand;
    @BindView(R.id.tv_age)
    TextView         mTvAge;
    @BindView(R.id.iv_age)
    ImageView        mIvAge;
    @BindView(R.id.rl_age)
    RelativeLayout   mRlAge;
    @BindView(R.id.tv_screen)
    TextView         mTvScreen;
    @BindView(R.id.iv_screen)
    ImageView        mIvScreen;
    @BindView(R.id.rl_screen)
    RelativeLayout   mRlScreen;
    @BindView(R.id.tv_reset)
    TextView         mTvReset;
    @BindView(R.id.rv_condition)
    RecyclerView     mRvCondition;
    @BindView(R.id.ll_condition)
    LinearLayout     mLlCondition;
    @BindView(R.id.rv_car)
    RecyclerView     mRvCar;
    @BindView(R.id.fresh)
    SmartRefreshLayout mFresh;
    @BindView(R.id.ll)
    LinearLayout       mLl;

    private CarSourceAdapter      mCarSourceAdapter;
    /**
     * The rows currently shown. initData replaces this list with the page 1 list from the reply,
     * loadWholesaleMore appends to it, and an item click indexes into it, so it must stay in step
     * with the adapter's data.
     */
    private List<CarSourceBean.DataBean.ListBean> mCarSourceList;
    /**
     * Holds every request parameter; both request methods send its getRequestParam(). initData
     * sets the page number and search key on it before sending, and the reset button swaps in a
     * new instance, which drops all filters at once.
     */
    private CarSourceParam        mCarSourceParam;
    /**
     * Comma-joined ids sent as the city and province filters. They come from the city chooser's
     * "cityId" and "proId" extras, or are rebuilt when an area chip is removed.
     */
    private String                city_id;
    private String                province_id;
    /**
     * Passed to ChooseCityActivity and ScreenActivity as "sel_result" and replaced by the list
     * they return.
     */
    private List<CityListBean.DataBean.ListBean.CityBean> mSel_result;//选中过的城市集合
    /**
     * The selection grouped per province, each group holding its cities' checked flags and a
     * count. It round-trips through SPUtils under "sel_city": it is written before the city
     * chooser opens and read back after the chooser or the screen activity returns.
     */
    private List<CityListBean.DataBean.ListBean> mSel_city;
    /**
     * City names from the last chooser or screen result; each name becomes one area chip.
     */
    private List<String> mCity_name;
    /**
     * Shown in mTvCount and passed to ChooseCityActivity as "cityName"; it drops by one for each
     * area chip the user removes.
     */
    private int    count;//城市选中个数
    /**
     * Brand and series picked in BrandSelectActivity or ScreenActivity; seriesName is also used as
     * the brand label and the chip text.
     */
    private String brand_id;
    private String series_id;
    private String seriesName;
    private String channel_source;
    /**
     * Created on the first age drop-down and reused afterwards; searchTypeList is the list inside
     * it.
     */
    private PopupWindow              searchTypePop;

    RecyclerView searchTypeList;
    /**
     * Age options for the popup, built lazily by createPopSearchList. Both the age button and
     * removal of the age chip create the adapter if it is still null before selecting an item.
     */
    private PopSearchListAdapter carEathTypeAdapter;

    /**
     * Buffers for joining ids when an area chip is removed; they are recreated empty each time.
     */
    private StringBuilder sbCityId;
    private StringBuilder sbProId;

    /**
     * Backing list of the chip row. A bean's type selects what removing it clears: 1 area, 2
     * brand, 3 price, 4 age, 5 channel_source, 6 mileage, 7 discharge_standard, 8 car_colour, 9
     * use_nature.
     */
    private List<ConditionBean> conditinon = new ArrayList<>();

    private ConditionAdapter mConditionAdapter;

    /**
     * Chip texts read back from ScreenActivity; the price, age and mileage texts are sent to it
     * again on the next open.
     */
    private String typeMsg;
    private String         useNatureMsg;
    private String priceMsg;
    private String ageMsg;
    private String         mileageMsg;

    /**
     * Range bounds kept as strings. Null or empty means open on that side, and which sides are set
     * decides the chip text built in onActivityResult.
     */
    private String min_price;
    private String max_price;

    private String min_age;
    private String max_age;

    private String min_mileage;
    private String max_mileage;

    private String discharge_standard;//排放标准

    /**
     * Page of the last request: initData sets it to 1, and it is raised by one before each
     * load-more request.
     */
    private int pageNum;

    /**
     * Selected row positions sent to ScreenActivity so it can show the current choice; every reset
     * path puts them back to 0.
     */
    private int typePos = 0;
    private int pricePos = 0;
    private int          mileagePos = 0;
    private int agePos = 0;
    private int         pfPos = 0;

    private String ageCondition;

    private String discharge_standard_msg;//排放标准(中文);

    private int colorPos = 0;

    private String car_colour;

    private String color_msg;//颜色(中文)

    private String use_nature;//使用性质
    private int useNaturePos=0;

    /**
     * One bean per filter type, null while that filter has no chip. Keeping the bean lets the code
     * remove it from conditinon before adding it again, so a type does not show two chips. Area
     * chips are the exception, with a new bean for each city.
     */
    private ConditionBean areConditionBean;
    private ConditionBean brandConditionBean;
    private ConditionBean ageConditionBean;
    private ConditionBean typeConditionBean;
    private ConditionBean priceConditionBean;

    /**
     * Search key sent with every initData; the constructors keep it non-null.
     */
    private String mContent;

    private ConditionBean mileageConditionBean;
    private ConditionBean colorConditionBean;
    private ConditionBean useNatureConditionBean;

    private ConditionBean pfConditionBean;

    /**
     * A null content becomes "", so later setText and setSearchKey calls never receive null.
     */
    public NewCarSourceFragment(String content) {
        mContent = content==null?"":content;
    }

    /**
     * Same as passing an empty search key.
     */
    public NewCarSourceFragment() {
        this("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_car_source;
    }

    /**
     * initRv must run before initData because the reply handler writes into mCarSourceAdapter.
     * mCarSourceParam is created first because initData writes into it.
     */
    @Override
    protected void init(View view) {
        mCarSourceParam = new CarSourceParam();
        initRv();
        initData();
        initConditionRv();
        mFresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mFresh.setEnableLoadMore(true);//是否启用上拉加载功能
        // Pull-to-refresh reloads page 1. finishRefresh is called straight after initData returns,
        // not from the request callback.
        mFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initData();
                mFresh.finishRefresh();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number is advanced before the request goes out. If the request fails or
                // comes back empty, loadWholesaleMore steps it back again.
                pageNum++;
                loadWholesaleMore();
                // As with refresh, finishLoadMore does not wait for the reply.
                mFresh.finishLoadMore();
            }
        });
        mEtSearch.setOnEditorActionListener(this);
        // The initial text is set before the watcher is added, so filling in the passed content
        // does not trigger the watcher.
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
                // Emptying the box clears the search key and reloads page 1 at once, keeping the
                // other filters. Non-empty edits do nothing until the keyboard search action.
                if (s.length()==0){
                    mContent ="";
                    initData();
                }
            }
        });

    }

    /**
     * 批发车源
     */
    private void initData() {
        // Setting the page back to 1 here is what makes the next load-more ask for page 2.
        pageNum = 1;
        mCarSourceParam.setPageNum(pageNum);
        mCarSourceParam.setSearchKey(mContent);
        // The progress dialog is stopped on any reply, a JSON error or a network failure.
        startProgressDialog();
        VolleyUtil.post(Config.CARLIST).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    //解析json数据
                    JSONObject jsonobj = new JSONObject(result);
                    int responseCode = jsonobj.getInt("code");
                    // Only code 200 touches the list. Any other code, or an unparseable reply,
                    // keeps the rows already shown.
                    if (responseCode == 200) {
                        //解析成功，将数据添加到适配器
                        stopProgressDialog();
                        Gson gson = new Gson();
                        CarSourceBean carSourceBean = gson.fromJson(result, CarSourceBean.class);
                        // The reply's own list object becomes mCarSourceList, so later pages are
                        // appended to it.
                        mCarSourceList = carSourceBean.getData().getList();
                        mCarSourceAdapter.setNewData(mCarSourceList);
                    } else {
                        stopProgressDialog();
                        Logger.d("请求失败");
                    }
                } catch (JSONException e) {
                    stopProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                // A network failure leaves the shown rows and pageNum as they were.
                stopProgressDialog();
                LogUtils.d(error.toString());
            }
        }).build().addParamList(mCarSourceParam.getRequestParam()).start();
    }

    /**
     * 上拉加载数据
     */
    private void loadWholesaleMore() {
        // pageNum was already raised by the load-more listener, so this asks for the next page.
        mCarSourceParam.setPageNum(pageNum);
        VolleyUtil.post(Config.CARLIST).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    //解析json数据
                    JSONObject jsonobj = new JSONObject(result);
                    int responseCode = jsonobj.getInt("code");
                    if (responseCode == 200) {
                        //解析成功，将数据添加到适配器
                        Gson gson = new Gson();
                        CarSourceBean carSourceBean = gson.fromJson(result, CarSourceBean.class);
                        // Example: while page 3 is shown, the pull raises pageNum to 4. Missing
                        // data or an empty list steps it back to 3 and shows the no-more toast, so
                        // the next pull asks for page 4 again.
                        if (carSourceBean.getData()!=null&&carSourceBean.getData().getList().size()>0){//判断是否还有更多数据
                            // mCarSourceList is still null if no page 1 reply has been shown yet.
                            if (mCarSourceList == null) {
                                mCarSourceList = new ArrayList<>();
                            }
                            mCarSourceList.addAll(carSourceBean.getData().getList());
                            // The grown list is handed to the adapter again so it shows the old
                            // and new rows together.
                            mCarSourceAdapter.setNewData(mCarSourceList);
                        }else{
                            pageNum--;
                            ToastUtil.showNorToast("没有更多数据了....");
                        }
                    } else {
                        // A non-200 code, a JSON error or a network failure also give the page
                        // back, without a toast.
                        pageNum--;
                        Logger.d("请求失败");
                    }
                } catch (JSONException e) {
                    pageNum--;
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                pageNum--;
                LogUtils.d(error.toString());
            }
        }).build().addParamList(mCarSourceParam.getRequestParam()).start();
    }

    /**
     * 初始化车源列表
     */
    private void initRv() {
        // canScrollVertically returns false, so the car list never scrolls vertically by itself.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mCarSourceAdapter = new CarSourceAdapter(mContext);
        mCarSourceAdapter.openLoadAnimation();
        // Shown whenever the adapter has no rows, including after an empty page 1 reply.
        mCarSourceAdapter.setEmptyView(getEmptyView("暂无车辆", R.mipmap.null_car));
        // A 1dp light divider separates car rows.
        mRvCar.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.color_f5f5f5)).height(DisplayUtil.dip2px(1.0F)).width(DisplayUtil.dip2px(0.0F)).build());
        mRvCar.setLayoutManager(mLinearLayoutManager);
        mRvCar.setAdapter(mCarSourceAdapter);
        mCarSourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row and passes its token and is_4s value.
                // position indexes mCarSourceList, which is also the adapter's data.
                startActivity(new Intent(mContext, WholesCarDetailActivity.class).putExtra("token",mCarSourceList.get(position).getToken()).putExtra("is4s",mCarSourceList.get(position).getIs_4s()));
            }
        });
    }

    /**
     * Lays out the chip row horizontally with a transparent 5dp gap between chips, and wires chip
     * taps to remove the matching filter.
     */
    private void initConditionRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mConditionAdapter = new ConditionAdapter(mContext);
        mRvCondition.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.color_00ffffff)).height(DisplayUtil.dip2px(0.0F)).width(DisplayUtil.dip2px(5.0F)).build());
        mRvCondition.setLayoutManager(mLinearLayoutManager);
        mRvCondition.setAdapter(mConditionAdapter);
        mConditionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a chip removes that one filter. The switch on its type decides which
                // fields and parameters are cleared.
                ConditionBean conditionBean = conditinon.get(position);
                switch (conditinon.get(position).getType()) {
                    case 1:
                        //选中过的城市集合不为空
                        if (mSel_city != null && mSel_city.size() > 0) {
                            //循环判断选中的城市是否匹配上
                            for (int i = 0; i < mSel_city.size(); i++) {
                                int count = mSel_city.get(i).getCount();
                                for (int j = 0; j < mSel_city.get(i).getCity().size(); j++) {
                                    if (TextUtils.equals(conditionBean.getCondition(), mSel_city.get(i).getCity().get(j).getCity_name())) {
                                        mSel_city.get(i).setCount(--count);
                                        mSel_city.get(i).getCity().get(j).setChecked(false);
                                    }
                                }
                            }
                        }
                        // The field count drops by one for each area chip removed, whatever the
                        // groups' counts are.
                        conditinon.remove(conditionBean);
                        count--;
                        mTvCount.setText("" + count);
                        // When the last area chip is gone, the area filter goes back to nationwide
                        // ("全国") and the selections and id buffers start empty.
                        if (count == 0) {//移除
                            mRlCount.setVisibility(View.GONE);
                            mCarSourceParam.setCity_id("");
                            mCarSourceParam.setProvince_id("");
                            mTvArea.setText("全国");
                            mSel_result = new ArrayList<>();
                            sbCityId = new StringBuilder();
                            sbProId = new StringBuilder();
                        } else {
                            mRlCount.setVisibility(View.VISIBLE);
                            sbCityId = new StringBuilder();
                            sbProId = new StringBuilder();
                            //循环判断选中的城市是否匹配上
                            for (int i = 0; i < mSel_result.size(); i++) {
                                if (TextUtils.equals(conditionBean.getCondition(), mSel_result.get(i).getCity_name())) {
                                    mSel_result.remove(mSel_result.get(i));
                                }
                            }
                            // Rebuilds the ids from the remaining entries. An entry with prov_id
                            // above 0 adds its province id and any other entry adds its city id.
                            // Example: entries with prov_id 11, plus city ids 5 and 7 with prov_id
                            // 0, give province_id "11" and city_id "5,7".
                            for (int i = 0; i < mSel_result.size(); i++) {
                                if (mSel_result.get(i).getProv_id() > 0) {
                                    sbProId.append(mSel_result.get(i).getProv_id() + ",");
                                } else {
                                    sbCityId.append(mSel_result.get(i).getCity_id() + ",");
                                }
                                // The area label ends up showing the name of the last remaining
                                // entry.
                                mTvArea.setText(mSel_result.get(i).getCity_name());
                            }
                            // If one builder stays empty, city_id or province_id is sent as "".
                            if (sbCityId.length() > 0) {
                                // deleteCharAt cuts the trailing comma, turning "5,7," into "5,7".
                                city_id = String.valueOf(sbCityId.deleteCharAt(sbCityId.length() - 1));
                            } else {
                                city_id = "";
                            }
                            if (sbProId.length() > 0) {
                                province_id = String.valueOf(sbProId.deleteCharAt(sbProId.length() - 1));

                            } else {
                                province_id = "";
                            }
                            mCarSourceParam.setCity_id(city_id);
                            mCarSourceParam.setProvince_id(province_id);
                        }
                        // This clears only the single area bean field. Each remaining area chip is
                        // its own bean in conditinon.
                        areConditionBean =null;
                        break;
                    // Brand and series are cleared together, and the brand label returns to its
                    // default text.
                    case 2:
                        brand_id = null;
                        series_id = null;
                        seriesName = null;
                        mTvBrand.setText("品牌");
                        mCarSourceParam.setBrand_id(brand_id);
                        mCarSourceParam.setSeries_id(series_id);
                        conditinon.remove(conditionBean);
                        brandConditionBean =null;
                        break;
                    case 3:
                        min_price = null;
                        max_price = null;
                        pricePos = 0;
                        priceMsg = null;
                        mCarSourceParam.setMin_price(min_price);
                        mCarSourceParam.setMax_price(max_price);
                        conditinon.remove(conditionBean);
                        priceConditionBean =null;
                        break;
                    // Besides clearing the age range, the age label and the popup's highlighted
                    // row go back to position 0. The popup adapter is built first if the drop-down
                    // was never opened.
                    case 4:
                        min_age = null;
                        max_age = null;
                        agePos = 0;
                        ageMsg = null;
                        mTvAge.setText("车龄");
                        mCarSourceParam.setMin_age(min_age);
                        mCarSourceParam.setMax_age(max_age);
                        conditinon.remove(conditionBean);
                        ageConditionBean =null;
                        if (carEathTypeAdapter==null)
                            createPopSearchList();
                        carEathTypeAdapter.setItemSelect(0);
                        break;
                    // Cases 5 to 9 each clear one parameter and its display text and set their
                    // position back to 0.
                    case 5:
                        typeMsg = null;
                        channel_source = null;
                        typePos = 0;
                        mCarSourceParam.setChannel_source(channel_source);
                        conditinon.remove(conditionBean);
                        typeConditionBean =null;
                        break;
                    case 6:
                        min_mileage = null;
                        max_mileage = null;
                        mileageMsg = null;
                        mileagePos = 0;
                        mCarSourceParam.setMin_mileage(min_mileage);
                        mCarSourceParam.setMax_mileage(max_mileage);
                        conditinon.remove(conditionBean);
                        mileageConditionBean =null;
                        break;
                    case 7:
                        discharge_standard = null;
                        discharge_standard_msg = null;
                        pfPos = 0;
                        mCarSourceParam.setDischarge_standard(discharge_standard);
                        conditinon.remove(conditionBean);
                        pfConditionBean =null;
                        break;
                    case 8:
                        car_colour = null;
                        color_msg = null;
                        colorPos = 0;
                        mCarSourceParam.setCar_colour(car_colour);
                        conditinon.remove(conditionBean);
                        colorConditionBean =null;
                        break;
                    case 9:
                        useNatureMsg = null;
                        use_nature = null;
                        useNaturePos = 0;
                        mCarSourceParam.setUse_nature(use_nature);
                        // Removes the stored use-nature bean; it is the only bean ever given type
                        // 9.
                        conditinon.remove(useNatureConditionBean);
                        useNatureConditionBean =null;
                        break;
                }

                // The chip row is hidden once no chip remains.
                if (conditinon.size() == 0) {
                    mLlCondition.setVisibility(View.GONE);
                } else {
                    mLlCondition.setVisibility(View.VISIBLE);
                }
                // Page 1 is reloaded with the reduced filters, and then the chip row is redrawn
                // from conditinon.
                initData();
                mConditionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * One handler for all bound clicks, switching on the view id. Request codes 3, 8 and 13 start
     * the brand, city and screen pickers, and onActivityResult matches on these codes.
     */
    @OnClick({R.id.rl_brand, R.id.iv_realease, R.id.tv_realease, R.id.rl_age, R.id.rl_screen, R.id.tv_reset, R.id.rl_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_brand:
                // isShowTwoLevel asks the brand picker for a series as well. The result under code
                // 3 is applied only when both a brand and a series come back.
                startActivityForResult(new Intent(getContext(), BrandSelectActivity.class).putExtra("isShowTwoLevel", true), 3);
                break;
            case R.id.iv_realease:
            case R.id.tv_realease:
                // The release screen opens only for a logged-in user; otherwise a login prompt
                // toast is shown.
                if (IsLoginUtils.isLogin(getActivity()))
                    mContext.startActivity(new Intent(mContext, RelaseWholesaleActivity.class));
                else
                    ToastUtil.showNorToast("请先登录");
                break;
            case R.id.rl_age:
                // The arrow turns orange and rotates from 0 to -180. The popup's dismiss listener
                // turns it back.
                mIvAge.setImageResource(R.mipmap.icon_triangle_orange);
                AnimationUtil.startRotateAnimation(mIvAge, 0, -180, 200);
                if (carEathTypeAdapter == null) {
                    createPopSearchList();
                }
                // Highlights the row chosen last time before the popup shows.
                carEathTypeAdapter.setItemSelect(agePos);
                createSearchPopupWindow(carEathTypeAdapter, mIvAge, mTvAge);
                break;
            case R.id.rl_screen:
                // Sends the full current filter state so ScreenActivity can open with it; its
                // result arrives under code 13.
                startActivityForResult(new Intent(getContext(), ScreenActivity.class)
                        .putExtra("sel_result", (Serializable) mSel_result)
                        .putExtra("city_name", (Serializable) mCity_name)
                        .putExtra("brand_id", brand_id)
                        .putExtra("series_id", series_id)
                        .putExtra("seriesName", seriesName)
                        .putExtra("typePos", typePos)
                        .putExtra("min_price", min_price)
                        .putExtra("max_price", max_price)
                        .putExtra("pricePos", pricePos)
                        .putExtra("priceMsg", priceMsg)
                        .putExtra("min_age", min_age)
                        .putExtra("max_age", max_age)
                        .putExtra("agePos", agePos)
                        .putExtra("ageMsg", ageMsg)
                        .putExtra("min_mileage", min_mileage)
                        .putExtra("max_mileage", max_mileage)
                        .putExtra("mileagePos", mileagePos)
                        .putExtra("mileageMsg", mileageMsg)
                        .putExtra("pfPos", pfPos)
                        .putExtra("colorPos", colorPos)
                        .putExtra("useNaturePos", useNaturePos)
                        , 13);

                break;
            case R.id.tv_reset:
                // Clears every filter, chip bean, position and label, replaces mCarSourceParam,
                // and then reloads page 1. mContent is not touched, so a typed search key stays in
                // force on the new request.
                conditinon = new ArrayList<>();
                areConditionBean = null;
                brandConditionBean = null;
                ageConditionBean =null;
                typeConditionBean = null;
                priceConditionBean = null;
                mileageConditionBean =null;
                pfConditionBean = null;
                colorConditionBean = null;
                useNatureConditionBean = null;
                useNatureMsg = null;
                use_nature = null;
                useNaturePos =0;
                typePos = 0;
                brand_id = null;
                series_id = null;
                seriesName = null;
                // mSel_result becomes an empty list rather than null, while mSel_city and
                // mCity_name become null.
                mSel_result =new ArrayList<>();
                mSel_city = null;
                mCity_name = null;
                min_price = null;
                max_price = null;
                priceMsg = null;
                pricePos = 0;
                min_age = null;
                max_age = null;
                ageMsg = null;
                agePos = 0;
                min_mileage = null;
                max_mileage = null;
                mileageMsg = null;
                mileagePos = 0;

                discharge_standard_msg = null;
                pfPos = 0;
                car_colour = null;
                color_msg = null;
                colorPos =0;
                mLlCondition.setVisibility(View.GONE);
                mRlCount.setVisibility(View.GONE);
                count = 0;

                mTvArea.setText("全国");

                mTvBrand.setText("品牌");

                mTvAge.setText("车龄");


                // The fresh parameter object drops every filter at once; initData then puts the
                // page number and search key back.
                mCarSourceParam = new CarSourceParam();
                count = 0;
                if (carEathTypeAdapter != null) {
                    agePos = 0;
                    carEathTypeAdapter.setItemSelect(agePos);
                }
                initData();
                break;
            case R.id.rl_area://选择地点
                // Saves the current province groups under "sel_city" in SPUtils before opening the
                // chooser. The result handler for code 8 reads them back from there.
                Gson gson = new Gson();
                String data = gson.toJson(mSel_city);
                SPUtils.put(mContext, "sel_city", data);
                // count is sent under "cityName" together with type 0, and the selected cities are
                // sent under "sel_result".
                startActivityForResult(new Intent(getContext(), ChooseCityActivity.class).putExtra("cityName", count).putExtra("type", 0).putExtra("sel_result", (Serializable) mSel_result), 8);
                break;
            default:
                break;
        }
    }


    /**
     * Builds one SearchListEntity per string in the pop_search_car_earth_list array and wraps them
     * in an adapter tagged with popType 4, the value the click listener checks.
     */
    private void createPopSearchList() {
        String[] sortTypeArr = getContext().getResources().getStringArray(R.array.pop_search_car_earth_list);
        ArrayList<SearchListEntity> sortTypeList = new ArrayList<>();
        for (String sortType : sortTypeArr) {
            sortTypeList.add(new SearchListEntity(sortType));
        }
        carEathTypeAdapter = new PopSearchListAdapter(sortTypeList, getContext(), 4);
    }

    /**
     * Shows a drop-down under mLl with searchAdapter's items. The window and its list are built on
     * the first call only. The click and dismiss listeners are set again on every call, so they
     * act on the arrowView and titleView passed this time.
     */
    private void createSearchPopupWindow(PopSearchListAdapter searchAdapter, final ImageView arrowView, final TextView titleView) {
        MobclickAgent.onEvent(getActivity(), "PIFA_SELECTED_CLICK");

        if (searchTypePop == null) {
            searchTypePop = new PopupWindow(getContext());
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_search_list, null);
            searchTypeList = (RecyclerView) popView.findViewById(R.id.rlv_pop_search_list);
            searchTypePop.setContentView(popView);
            searchTypePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchTypePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            searchTypePop.setFocusable(true);
            searchTypePop.setOutsideTouchable(true);
            // With a background drawable set and the window focusable and outside-touchable, a
            // touch outside the popup dismisses it.
            searchTypePop.setBackgroundDrawable(new BitmapDrawable());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            searchTypeList.setLayoutManager(layoutManager);
            searchTypeList.addItemDecoration(new ItemDivider(UIUtil.dip2px(getContext(), 20.0), 0, 1,
                    getContext().getResources().getColor(R.color.line_color_normal)));
        }
        // Handles a tap on an age option. It updates the label, the age parameters and the age
        // chip, then reloads page 1 and closes the popup.
        searchAdapter.setSearchClickListener(new PopSearchListAdapter.PopSearchClickListener() {
            @Override
            public void clickListener(String itemContent, int position, int popType) {
                titleView.setText(itemContent);
                if (popType == 4) {
                    if (ageConditionBean == null) {
                        ageConditionBean = new ConditionBean();
                    }
                    // The bean is removed first so that choosing again replaces the chip instead
                    // of adding a second one.
                    conditinon.remove(ageConditionBean);
                    ageConditionBean.setType(4);
                    // Option "0" clears the age chip and label and asks for ages 0 to 100.
                    if (itemContent.equals("0")) {
                        titleView.setText("车龄");
                        conditinon.remove(ageConditionBean);
                        mCarSourceParam.setMax_age("100");
                        mCarSourceParam.setMin_age("0");
                    } else if (itemContent.equals("10")) {
                        titleView.setText("10年以上");
                        ageCondition = "10年以上";
                        mCarSourceParam.setMin_age("10");
                        mCarSourceParam.setMax_age("100");
                        ageConditionBean.setCondition(ageCondition);
                        conditinon.add(ageConditionBean);
                    } else if (itemContent.contains("-")) {
                        String[] arr = itemContent.split("-");
                        titleView.setText(itemContent + "年");
                        ageCondition = itemContent + "年";
                        ageConditionBean.setCondition(ageCondition);
                        conditinon.add(ageConditionBean);
                        mCarSourceParam.setMin_age(arr[0]);
                        mCarSourceParam.setMax_age(arr[1]);
                    } else {
                        ageCondition = itemContent + "年内";
                        ageConditionBean.setCondition(ageCondition);
                        conditinon.add(ageConditionBean);
                        mCarSourceParam.setMin_age("0");
                        mCarSourceParam.setMax_age("1");
                        titleView.setText(itemContent + "年内");
                    }
                    // Only agePos and the request parameters change here. min_age, max_age and
                    // ageMsg keep their earlier values, and those are what ScreenActivity is sent.
                    agePos = position;
                    carEathTypeAdapter.setItemSelect(position);
                }
                // The reload is started and the popup closed before the chip row is refreshed from
                // conditinon.
                initData();
                searchTypePop.dismiss();
                if (conditinon.size() > 0) {
                    mConditionAdapter.setNewData(conditinon);
                    mLlCondition.setVisibility(View.VISIBLE);
                } else {
                    mLlCondition.setVisibility(View.GONE);
                }
            }
        });
        searchTypeList.setAdapter(searchAdapter);
        // The popup is anchored under mLl and shifted up by 3.7dp.
        searchTypePop.showAsDropDown(mLl, 0, -UIUtil.dip2px(getContext(), 3.7));
        titleView.setTextColor(getResources().getColor(R.color.main_orange));
        // Dismissing the popup, by a selection or by an outside touch, restores the drop-down
        // icon, rotates it back from -180 to 0 and resets the title colour.
        searchTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowView.setImageResource(R.mipmap.icon_drop_down);
                AnimationUtil.startRotateAnimation(arrowView, -180, 0, 200);
                titleView.setTextColor(getResources().getColor(R.color.color_333333));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 3) {//品牌回调
                // The brand is applied only when both the brand and the series extras are present.
                // If either is missing, the brand and series parameters are set to "" and the
                // brand chip is removed.
                BrandEntity.BrandListBean brandModel = (BrandEntity.BrandListBean) data.getExtras().getSerializable("brand_model");
                BrandTwoEntity.SeriesListBean vehicleModel = (BrandTwoEntity.SeriesListBean) data.getExtras().getSerializable("brand_series_model");

               if (brandModel!=null&&vehicleModel!=null){
                   brand_id = brandModel.getBrand_id();
                   series_id = vehicleModel.getSeries_id();
                   seriesName = vehicleModel.getSeries_name();
                   mCarSourceParam.setSeries_id(series_id);
                   mCarSourceParam.setBrand_id(brand_id);
                   mTvBrand.setText(seriesName);
                   // The bean is reused, then removed and re-added at the end of the chip list, so
                   // the brand never shows two chips.
                   if (brandConditionBean ==null){
                       brandConditionBean =new ConditionBean();
                   }

                   brandConditionBean.setType(2);
                   brandConditionBean.setCondition(seriesName);
                   conditinon.remove(brandConditionBean);
                   conditinon.add(brandConditionBean);
               }else{
                   mCarSourceParam.setSeries_id("");
                   mCarSourceParam.setBrand_id("");
                   mTvBrand.setText("品牌");
                   conditinon.remove(brandConditionBean);
               }

                // The chip row's visibility follows whether any chip remains, and then page 1 is
                // reloaded.
                if (conditinon.size()>0){
                    mLlCondition.setVisibility(View.VISIBLE);
                    mConditionAdapter.setNewData(conditinon);
                }else{
                    mLlCondition.setVisibility(View.GONE);
                }
               initData();
            } else if (requestCode == 8) {//地址回调
                // The city selection is read back from SPUtils, where the chooser may have
                // rewritten it. The chip list is then rebuilt: first the non-city beans that still
                // exist, then one chip per city.
                count = 0;
                String city = (String) SPUtils.get(mContext, "sel_city", "");
                Gson gson = new Gson();
                Type listType = new TypeToken<List<CityListBean.DataBean.ListBean>>() {
                }.getType();
                mSel_city = gson.fromJson(city, listType);
                if (mCity_name!=null)
                mCity_name.clear();
                // Re-adds the surviving non-area beans in a fixed order: brand, age, type, price,
                // mileage, emission, colour and use nature. Area chips are appended after them.
                conditinon.clear();
                if (brandConditionBean!=null){
                    conditinon.add(brandConditionBean);
                }
                if (ageConditionBean!=null){
                    conditinon.add(ageConditionBean);
                }
                if (typeConditionBean!=null){
                    conditinon.add(typeConditionBean);
                }
                if (priceConditionBean!=null){
                    conditinon.add(priceConditionBean);
                }
                if (mileageConditionBean!=null){
                    conditinon.add(mileageConditionBean);
                }
                if (pfConditionBean!=null){
                    conditinon.add(pfConditionBean);
                }
                if (colorConditionBean!=null){
                    conditinon.add(colorConditionBean);
                }
                if (useNatureConditionBean!=null){
                    conditinon.add(useNatureConditionBean);
                }
                // The names, the "proId" and "cityId" strings and the per-city selection all come
                // from the chooser's result extras.
                mCity_name = (List<String>) data.getSerializableExtra("city_name");
                province_id = data.getStringExtra("proId");
                city_id = data.getStringExtra("cityId");
                mSel_result = (List<CityListBean.DataBean.ListBean.CityBean>) data.getSerializableExtra("sel_result");
                // Example: two returned names give count 2, two area chips, the first name on the
                // area label, and the returned ids as the filter.
                if (mCity_name.size()>0){
                    count = mCity_name.size();
                    for (int i = 0; i < mCity_name.size(); i++) {
                        areConditionBean = new ConditionBean();
                        areConditionBean.setType(1);
                        areConditionBean.setCondition(mCity_name.get(i));
                        conditinon.add(areConditionBean);
                    }
                    mConditionAdapter.setNewData(conditinon);
                    mTvArea.setText(mCity_name.get(0));

                    mRlCount.setVisibility(View.VISIBLE);
                    mLlCondition.setVisibility(View.VISIBLE);
                    mTvCount.setText(String.valueOf(count));
                    mCarSourceParam.setProvince_id(province_id);
                    mCarSourceParam.setCity_id(city_id);
                }else{
                    mTvArea.setText("全国");
                    mLlCondition.setVisibility(View.GONE);
                    mCarSourceParam.setProvince_id("");
                    mCarSourceParam.setCity_id("");
                }
                // Reloads page 1 with the new area.
                initData();
            } else if (requestCode == 13) {//筛选回调
                // Screen result. The area is rebuilt as for code 8, but this first pass does not
                // re-add the use-nature bean. Each filter group is then applied from the extras in
                // turn.
                count = 0;
                String city = (String) SPUtils.get(mContext, "sel_city", "");
                Gson gson = new Gson();
                Type listType = new TypeToken<List<CityListBean.DataBean.ListBean>>() {
                }.getType();
                mSel_city = gson.fromJson(city, listType);
                if (mCity_name!=null)
                mCity_name.clear();
                conditinon.clear();
                if (brandConditionBean!=null){
                    conditinon.add(brandConditionBean);
                }
                if (ageConditionBean!=null){
                    conditinon.add(ageConditionBean);
                }
                if (typeConditionBean!=null){
                    conditinon.add(typeConditionBean);
                }
                if (priceConditionBean!=null){
                    conditinon.add(priceConditionBean);
                }
                if (mileageConditionBean!=null){
                    conditinon.add(mileageConditionBean);
                }
                if (pfConditionBean!=null){
                    conditinon.add(pfConditionBean);
                }
                if (colorConditionBean!=null){
                    conditinon.add(colorConditionBean);
                }
                mCity_name = (List<String>) data.getSerializableExtra("city_name");
                province_id = data.getStringExtra("proId");
                city_id = data.getStringExtra("cityId");
                mSel_result = (List<CityListBean.DataBean.ListBean.CityBean>) data.getSerializableExtra("sel_result");
                if (mCity_name!=null&&mCity_name.size()>0){
                    count = mCity_name.size();
                    for (int i = 0; i < mCity_name.size(); i++) {
                        areConditionBean = new ConditionBean();
                        areConditionBean.setType(1);
                        areConditionBean.setCondition(mCity_name.get(i));
                        conditinon.add(areConditionBean);
                    }
                    mConditionAdapter.setNewData(conditinon);
                    mTvArea.setText(mCity_name.get(0));

                    mRlCount.setVisibility(View.VISIBLE);
                    mLlCondition.setVisibility(View.VISIBLE);
                    mTvCount.setText(String.valueOf(count));
                    mCarSourceParam.setProvince_id(province_id);
                    mCarSourceParam.setCity_id(city_id);
                }else{
                    mTvArea.setText("全国");
                    mLlCondition.setVisibility(View.GONE);
                    mCarSourceParam.setProvince_id("");
                    mCarSourceParam.setCity_id("");
                }
                // A missing position extra falls back to 0.
                typePos = data.getIntExtra("typePos", 0);
                useNaturePos = data.getIntExtra("useNaturePos", 0);
                pricePos = data.getIntExtra("pricePos", 0);
                agePos = data.getIntExtra("agePos", 0);
                mileagePos = data.getIntExtra("mileagePos", 0);
                pfPos = data.getIntExtra("pfPos", 0);
                colorPos = data.getIntExtra("colorPos", 0);

                // Chip texts are taken from the extras. priceMsg, ageMsg and mileageMsg are
                // replaced below with text built from the bounds.
                typeMsg = data.getStringExtra("typeMsg");
                useNatureMsg =data.getStringExtra("useNatureMsg");

                priceMsg = data.getStringExtra("priceMsg");
                ageMsg = data.getStringExtra("ageMsg");
                mileageMsg = data.getStringExtra("mileageMsg");

                brand_id = data.getStringExtra("brand_id");
                series_id = data.getStringExtra("series_id");
                seriesName = data.getStringExtra("seriesName");
                // A brand is applied only when brand_id is non-empty. When it is empty, the brand
                // filter and its chip are cleared.
                if (!TextUtils.isEmpty(brand_id)) {
                    mCarSourceParam.setSeries_id(series_id);
                    mCarSourceParam.setBrand_id(brand_id);
                    mTvBrand.setText(seriesName);

                    if (brandConditionBean ==null){
                        brandConditionBean =new ConditionBean();
                    }

                    brandConditionBean.setType(2);
                    brandConditionBean.setCondition(seriesName);
                    conditinon.remove(brandConditionBean);
                    conditinon.add(brandConditionBean);
                } else {
                    mCarSourceParam.setSeries_id("");
                    mCarSourceParam.setBrand_id("");
                    mTvBrand.setText("品牌");
                    conditinon.remove(brandConditionBean);
                    // Nulling the bean keeps later rebuilds from re-adding a brand chip.
                    brandConditionBean = null;
                }

                // The type filter is applied only when typeMsg is non-empty. When it is empty, the
                // channel_source parameter keeps its old value and a type chip re-added above
                // stays.
                channel_source = data.getStringExtra("channel_source");
                if (!TextUtils.isEmpty(typeMsg)) {
                    mCarSourceParam.setChannel_source(channel_source);
                    if (typeConditionBean == null) {
                        typeConditionBean = new ConditionBean();
                    }
                    typeConditionBean.setType(5);
                    typeConditionBean.setCondition(typeMsg);
                    conditinon.remove(typeConditionBean);
                    conditinon.add(typeConditionBean);
                }
                // The use-nature filter is applied only when useNatureMsg is non-empty. When it is
                // empty, the parameter keeps its old value, and because this path did not re-add
                // the bean, no use-nature chip is shown.
                use_nature = data.getStringExtra("use_nature");
                if (!TextUtils.isEmpty(useNatureMsg)) {
                    mCarSourceParam.setUse_nature(use_nature);
                    if (useNatureConditionBean == null) {
                        useNatureConditionBean = new ConditionBean();
                    }
                    useNatureConditionBean.setType(9);
                    useNatureConditionBean.setCondition(useNatureMsg);
                    conditinon.remove(useNatureConditionBean);
                    conditinon.add(useNatureConditionBean);
                }
                // Price bounds go into the parameters in every case, and the chip text is rebuilt
                // from them. An empty min with max 20 gives "0-20万", min 10 with an empty max
                // gives "10万以上", and both give "10-20万"; both empty drops the chip but keeps the
                // bean.
                min_price = data.getStringExtra("min_price");
                max_price = data.getStringExtra("max_price");
                mCarSourceParam.setMin_price(min_price);
                mCarSourceParam.setMax_price(max_price);
                if (!TextUtils.isEmpty(priceMsg)) {
                    if (priceConditionBean == null) {
                        priceConditionBean = new ConditionBean();
                    }
                    priceConditionBean.setType(3);
                    if (TextUtils.isEmpty(min_price) && !TextUtils.isEmpty(max_price)) {
                        priceMsg = "0-" + max_price + "万";
                        priceConditionBean.setCondition(priceMsg);
                        conditinon.remove(priceConditionBean);
                        conditinon.add(priceConditionBean);
                    } else if (!TextUtils.isEmpty(min_price) && TextUtils.isEmpty(max_price)) {
                        priceMsg = min_price + "万以上";
                        priceConditionBean.setCondition(priceMsg);
                        conditinon.remove(priceConditionBean);
                        conditinon.add(priceConditionBean);
                    } else if (!TextUtils.isEmpty(min_price) && !TextUtils.isEmpty(max_price)) {
                        priceMsg = min_price + "-" + max_price + "万";
                        priceConditionBean.setCondition(priceMsg);
                        conditinon.remove(priceConditionBean);
                        conditinon.add(priceConditionBean);
                    } else {
                        conditinon.remove(priceConditionBean);
                    }

                } else {
                    // When the screen returns no price text, the chip and its bean are dropped.
                    conditinon.remove(priceConditionBean);
                    priceConditionBean = null;
                }
                // Age follows the price pattern with "年" and also writes the chip text to the age
                // label. Example: min 3 with an empty max gives "3年以上".
                min_age = data.getStringExtra("min_age");
                max_age = data.getStringExtra("max_age");
                mCarSourceParam.setMin_age(min_age);
                mCarSourceParam.setMax_age(max_age);
                if (!TextUtils.isEmpty(ageMsg)) {
                    if (ageConditionBean == null) {
                        ageConditionBean = new ConditionBean();
                    }
                    ageConditionBean.setType(4);
                    if (TextUtils.isEmpty(min_age) && !TextUtils.isEmpty(max_age)) {
                        ageMsg = "0-" + max_age + "年";
                        ageConditionBean.setCondition(ageMsg);
                        conditinon.remove(ageConditionBean);
                        conditinon.add(ageConditionBean);

                        mTvAge.setText(ageMsg);
                    } else if (!TextUtils.isEmpty(min_age) && TextUtils.isEmpty(max_age)) {
                        ageMsg = min_age + "年以上";
                        ageConditionBean.setCondition(ageMsg);
                        conditinon.remove(ageConditionBean);
                        conditinon.add(ageConditionBean);

                        mTvAge.setText(ageMsg);
                    } else if (!TextUtils.isEmpty(min_age) && !TextUtils.isEmpty(max_age)) {
                        ageMsg = min_age + "-" + max_age + "年";
                        ageConditionBean.setCondition(ageMsg);
                        conditinon.remove(ageConditionBean);
                        conditinon.add(ageConditionBean);
                        mTvAge.setText(ageMsg);
                    } else {
                        conditinon.remove(ageConditionBean);
                    }
                } else {
                    conditinon.remove(ageConditionBean);
                    ageConditionBean = null;
                }
                // Mileage follows the same pattern in "万公里". Example: an empty min with max 6
                // gives "0-6万公里".
                min_mileage = data.getStringExtra("min_mileage");
                max_mileage=data.getStringExtra("max_mileage");
                mCarSourceParam.setMin_mileage(min_mileage);
                mCarSourceParam.setMax_mileage(max_mileage);
                if (!TextUtils.isEmpty(mileageMsg)){
                    if (mileageConditionBean==null){
                        mileageConditionBean =new ConditionBean();
                    }
                    mileageConditionBean.setType(6);
                    if (TextUtils.isEmpty(min_mileage)&&!TextUtils.isEmpty(max_mileage)){
                        mileageMsg ="0-"+max_mileage+"万公里";
                        mileageConditionBean.setCondition(mileageMsg);
                        conditinon.remove(mileageConditionBean);
                        conditinon.add(mileageConditionBean);
                    }else if (!TextUtils.isEmpty(min_mileage)&&TextUtils.isEmpty(max_mileage)){
                        mileageMsg =min_mileage+"万公里以上";
                        mileageConditionBean.setCondition(mileageMsg);
                        conditinon.remove(mileageConditionBean);
                        conditinon.add(mileageConditionBean);
                    }else if (!TextUtils.isEmpty(min_mileage)&&!TextUtils.isEmpty(max_mileage)){
                        mileageMsg =min_mileage+"-"+max_mileage+"万公里";
                        mileageConditionBean.setCondition(mileageMsg);
                        conditinon.remove(mileageConditionBean);
                        conditinon.add(mileageConditionBean);
                    }else{
                        conditinon.remove(mileageConditionBean);
                    }

                } else {
                    conditinon.remove(mileageConditionBean);
                    mileageConditionBean = null;
                }

                // The chip shows discharge_standard_msg, while the request parameter gets
                // discharge_standard.
                discharge_standard = data.getStringExtra("discharge_standard");
                discharge_standard_msg = data.getStringExtra("discharge_standard_msg");

                // Emission standard and colour are applied only when they are non-empty. Empty
                // values clear the filter and its chip.
                if (!TextUtils.isEmpty(discharge_standard)){
                    mCarSourceParam.setDischarge_standard(discharge_standard);
                    if (pfConditionBean==null){
                        pfConditionBean =new ConditionBean();
                    }
                    pfConditionBean.setType(7);
                    pfConditionBean.setCondition(discharge_standard_msg);
                    conditinon.remove(pfConditionBean);
                    conditinon.add(pfConditionBean);
                } else {
                    // The empty value is still passed on, so the emission parameter is cleared.
                    mCarSourceParam.setDischarge_standard(discharge_standard);
                    conditinon.remove(pfConditionBean);
                    pfConditionBean = null;
                }

                // Colour works the same way: the chip text comes from color_msg and the parameter
                // from car_colour.
                car_colour = data.getStringExtra("car_colour");
                color_msg = data.getStringExtra("color_msg");

                if (!TextUtils.isEmpty(car_colour)){
                    mCarSourceParam.setCar_colour(car_colour);
                    if (colorConditionBean==null){
                        colorConditionBean = new ConditionBean();
                    }
                    colorConditionBean.setType(8);
                    colorConditionBean.setCondition(color_msg);
                    conditinon.remove(colorConditionBean);
                    conditinon.add(colorConditionBean);
                } else {
                    mCarSourceParam.setCar_colour(car_colour);
                    conditinon.remove(colorConditionBean);
                    colorConditionBean = null;
                }

                // The chip row is shown only when a chip remains, and page 1 then reloads once
                // with all screen results applied.
                if (conditinon.size()>0){
                    mLlCondition.setVisibility(View.VISIBLE);
                    mConditionAdapter.setNewData(conditinon);
                }else{
                    mLlCondition.setVisibility(View.GONE);
                }
                initData();
            }
        }
    }

    /**
     * Handles only the keyboard search action. Other actions return false so the editor's default
     * handling runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // An empty box shows a prompt; otherwise the text becomes the search key and page 1 is
        // reloaded.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
                ToastUtil.showNorToast("请输入搜索内容");
            } else {
                mContent = mEtSearch.getText().toString();
                initData();
            }
            // The search action is consumed even when the box is empty.
            return true;
        }
        return false;
    }
}
