/*
 * Lets the user pick a vehicle brand, then optionally a series, then optionally a model, and hands
 * the choice back to whoever started the screen. The brand list is an A–Z indexed RecyclerView
 * with optional hot-brand and all-brand headers. Tapping a brand slides in a series panel, and
 * tapping a series can slide in a model panel over it. Each level's list arrives asynchronously:
 * presenter requests are answered through recieveHttpMessage, whose flag picks the list to fill.
 * Intent extras choose the levels, headers, prices, whole-brand selection and how the result is
 * delivered, and createResultData ends every path by finishing the activity.
 */
package com.mirotor.antqueen.ui.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.Presenter.CommonPresenter;
import com.mirotor.antqueen.Presenter.impl.CommonPresenterImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.ui.base.BaseActivity;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.mirotor.antqueen.ui.record.adapter.ItemClickListener;
import com.mirotor.antqueen.ui.source.adpter.BrandAdapter;
import com.mirotor.antqueen.ui.source.adpter.HotBrandAdapter;
import com.mirotor.antqueen.ui.source.adpter.ModelPopListAdapter;
import com.mirotor.antqueen.ui.source.adpter.SeriesPopListAdapter;
import com.mirotor.antqueen.ui.source.entity.AllBrandHeaderBean;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.HotBrandHeaderBean;
import com.mirotor.antqueen.ui.source.entity.ModelType;
import com.mirotor.antqueen.ui.view.IndexBar.bean.BaseIndexPinyinBean;
import com.mirotor.antqueen.ui.view.IndexBar.suspension.SuspensionDecoration;
import com.mirotor.antqueen.ui.view.IndexBar.widget.IndexBar;
import com.mirotor.antqueen.ui.view.ItemDivider;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;

/**
 *
 * 选择车型
 *
 * */
public class BrandSelectActivity extends BaseActivity implements ViewInter {

    /**
     * Assigned in onCreate before setShowLevel and initView, which pass it to Glide and to the
     * adapters; assigning it any later would hand them null.
     */
    Context context;

    @BindView(R.id.curr_toolbar)
    RelativeLayout currToolbar;
    @BindView(R.id.rlv_brand_list)
    RecyclerView rlvBrandList;
    @BindView(R.id.in_index_bar)
    IndexBar inIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;

    @BindView(R.id.img_pop_brandImg)
    ImageView imgBrandImg;
    @BindView(R.id.txt_pop_province)
    TextView txtBrandTitle;
    @BindView(R.id.rlv_pop_city_list)
    RecyclerView rlvSeriesList;
    @BindView(R.id.lly_series_list)
    LinearLayout llySeriesList;

    @BindView(R.id.img_pop_brandImg_2)
    ImageView imgBrandImg2;
    @BindView(R.id.txt_pop_model)
    TextView txtModelTitle;
    @BindView(R.id.rlv_pop_model_list)
    RecyclerView rlvModelList;
    @BindView(R.id.lly_model_list)
    LinearLayout llyModelList;

    @BindView(R.id.view_first_bg)
    View viewFirstBg;
    @BindView(R.id.view_second_bg)
    View viewSecondBg;
    @BindView(R.id.lly_pop_allSeries)
    LinearLayout llyPopAllSeries;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;


    private LinearLayoutManager mLayoutManager;
    private SuspensionDecoration mDecoration;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    /**
     * Combined data for the IndexBar and the SuspensionDecoration: header beans first, then the
     * sorted brands appended by initDatas, the same order in which the header adapter shows them.
     */
    private List<BaseIndexPinyinBean> mSource;
    /**
     * Empty when isShowHeader is false; otherwise index 0 is the hot-brand bean and index 1 the
     * all-brand bean, and initDatas relies on that position when it casts index 0.
     */
    private List<BaseIndexPinyinBean> mHeaderList;
    private List<BrandEntity.BrandListBean> mBrandBeans;
    private BrandEntity brandEntity;
    CommonPresenter mCommonPresenter;

    /**
     * Brand whose series panel is open; TwoLevelClickListener pairs it with the tapped series.
     */
    private BrandEntity.BrandListBean currTwoBrand;
    /**
     * Brand and series behind the open model panel, read by the title click and by
     * ThreeLevelClickListener when building the result.
     */
    private BrandEntity.BrandListBean currThreeBrand;
    private BrandTwoEntity.SeriesListBean currThreeSeries;

    private BrandAdapter brandAdapter;
    boolean canSelectAll;
    SeriesPopListAdapter seriesPopListAdapter;
    ModelPopListAdapter modelPopListAdapter;
    private ItemDivider seriesDivider;
    private ItemDivider modelDivider;
    /**
     * Defaults from setShowLevel: the series level is on unless the extra turns it off, while the
     * model level (isShowTreeLevel) is off unless requested.
     */
    boolean isShowTwoLevel;                                                                         //是否需要二级车系
    boolean isShowTreeLevel;
    LoadingDialog loadingDialog;
    boolean isShowPrice;//是否需要显示价格
    private String brandId;
    private String brandName;
    private String seriesName;
    private String mSeriesId;
    private String mSeriesName;
    /**
     * Names handed to FunctionManager.invokeFunction; when both are non-empty, getBrandInfo wins
     * in createResultData.
     */
    String methodName;
    String getBrandInfo;
    boolean isShowHeader;

    /**
     * The order matters: views are bound before anything touches them, the loading dialog stays up
     * until flag 902 dismisses it, and setShowLevel may open both panels straight away, so context
     * must already be set.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_select);
        ButterKnife.bind(this);
        mCommonPresenter = new CommonPresenterImpl(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        mCommonPresenter.reqBrandSelectList();
        context = this;
        setShowLevel();

        initView();
        initTitleBar();
    }

    private void initTitleBar() {
        // A blank or missing extra keeps the title from the layout.
        String titleBar = getIntent().getStringExtra("title_name");
        if(StringUtils.isNotBlank(titleBar))
            txtToolbarTitle.setText(titleBar);
    }

    /**
     * 设置显示二级还是三级
     */
    private void setShowLevel() {
        // Reads every option from the intent. When a brandId is supplied, the brand and series
        // beans are rebuilt from the extras and the panels open at once: the series panel only if
        // isShowTwoLevel, the model panel always, each panel requesting its own list.
        Intent intent = getIntent();
        mSeriesId = intent.getStringExtra("seriesId");
        mSeriesName = intent.getStringExtra("seriesName");
        brandId = intent.getStringExtra("brandId");
        brandName = intent.getStringExtra("brandName");
        isShowTreeLevel = intent.getBooleanExtra("is_show_three_level", false);
        isShowTwoLevel = intent.getBooleanExtra("isShowTwoLevel", true);
        //是否显示表头、热门品牌
        isShowHeader = intent.getBooleanExtra("is_show_header", true);
        //是否可以直接选择整个品牌
        canSelectAll = intent.getBooleanExtra("can_select_all", true);
        //是否需要显示价格
        isShowPrice = intent.getBooleanExtra("is_show_price", false);
        methodName = intent.getStringExtra("methodName");
        getBrandInfo = intent.getStringExtra("getBrandInfo");
        if (!TextUtils.isEmpty(brandId)){
            currTwoBrand = new BrandEntity.BrandListBean();
            currThreeSeries = new BrandTwoEntity.SeriesListBean();
            currThreeSeries.setSeries_id(mSeriesId);
            currThreeSeries.setSeries_name(mSeriesName);
            currTwoBrand.setBrand_id(brandId);
            currTwoBrand.setBrand_name(brandName);
            if (isShowTwoLevel){
                showTwoLevelPop(currTwoBrand);
            }
            showThreeLevelPop(currThreeSeries,currTwoBrand);
        }
    }

    /**
     * Releases the presenter together with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCommonPresenter.onDestory();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * Builds the brand list: the header wrapper around BrandAdapter, the floating section titles,
     * the dividers and the side index bar, all driven by mSource.
     */
    private void initView() {
        rlvBrandList.setLayoutManager(mLayoutManager = new LinearLayoutManager(this));
        mBrandBeans = new ArrayList<>();
        brandAdapter = new BrandAdapter(mBrandBeans, context);
        brandAdapter.setItemClickListener(new FirstItemClickListener());
        mSource = new ArrayList<>();
        mHeaderList = new ArrayList<>();
        //初始化header与数据源
        if (isShowHeader) {
            // Starts empty; initDatas fills it with the hot list on flag 902 and rebinds header 0.
            List<BrandEntity.BrandListBean> hotBrandEntities = new ArrayList<>();
            HotBrandHeaderBean hotBrandHeaderBean = new HotBrandHeaderBean(hotBrandEntities, "热门品牌", "热");
            mHeaderList.add(hotBrandHeaderBean);
            AllBrandHeaderBean allBrandHeaderBean = new AllBrandHeaderBean("*", "*");
            mHeaderList.add(allBrandHeaderBean);

            // Headers go into mSource before any brand, so the index bar and decoration see them
            // ahead of the alphabetical sections.
            mSource.addAll(mHeaderList);
        }

        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(brandAdapter) {

            // Binds by bean type. The hot header builds a new 3-column grid and HotBrandAdapter on
            // every bind, and its taps go to the same FirstItemClickListener as the main list, so
            // a hot brand behaves exactly like a listed one.
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                //设置热门
                if (o instanceof HotBrandHeaderBean) {
                    List<BrandEntity.BrandListBean> hotBrandList = ((HotBrandHeaderBean) o).getHotBrandList();
                    // The placeholder list is empty rather than null, so the grid binds empty
                    // until the hot list arrives; a null hot list from the response skips binding.
                    if (hotBrandList == null) {
                        return;
                    }
                    RecyclerView recyclerView = holder.getView(R.id.rlv_cityList);
                    TextView txtTitle = holder.getView(R.id.txt_cityTitle);
                    txtTitle.setText(((HotBrandHeaderBean) o).getSuspensionTag());
                    recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
                    HotBrandAdapter hotBrandAdapter = new HotBrandAdapter(hotBrandList, context);
                    hotBrandAdapter.setItemClickListener(new FirstItemClickListener());
                    recyclerView.setAdapter(hotBrandAdapter);
                }
                //设置全部品牌
                if (o instanceof AllBrandHeaderBean) {
                    TextView textView = holder.getView(R.id.txt_title_all_brand);
                    textView.setText("全部品牌");
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passing all nulls means "any brand": with the intent route the
                            // returned bundle holds no entries at all.
                            createResultData(null, null, null);
                        }
                    });
                }

            }
        };

        // Header positions 0 and 1 match the mHeaderList order; initDatas refreshes position 0
        // when the hot list arrives.
        if (isShowHeader) {
            mHeaderAdapter.setHeaderView(0, R.layout.header_city_list, mHeaderList.get(0));
            mHeaderAdapter.setHeaderView(1, R.layout.header_brand_all, mHeaderList.get(1));
        }
        rlvBrandList.setAdapter(mHeaderAdapter);

        // Section titles are 30dp high with 15sp text; the raw px values come from the screen's
        // display metrics.
        rlvBrandList.addItemDecoration(mDecoration = new SuspensionDecoration(this, mSource)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics()))
                .setColorTitleBg(0xffefefef)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()))
                .setColorTitleFont(getResources().getColor(android.R.color.black))
                .setHeaderViewCount(0));
        //如果add两个，那么按照先后顺序，依次渲染。
        ItemDivider itemDivider =
                new ItemDivider(UIUtil.dip2px(this, 60), UIUtil.dip2px(this, 10), 1, 0xffe5e5e5);
        rlvBrandList.addItemDecoration(itemDivider);

        //初始化右侧的IndexBar,得到一个IndexBar对象,同时设置HintTextView
        inIndexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mLayoutManager)//设置RecyclerView的LayoutManager
                .setHeaderViewCount(0);

    }

    /**
     * Runs only after flag 902 has set brandEntity. With headers on, mSource ends up as [hot, all,
     * brand A…, brand B…], and the same list feeds the index bar and the decoration.
     */
    private void initDatas() {
        mBrandBeans = brandEntity.getBrand_list();
        Logger.d(mBrandBeans.toString());
        //根据A-Z排序，必须的
        inIndexBar.getDataHelper().sortSourceDatas(mBrandBeans);
        brandAdapter.setDatas(mBrandBeans);
        mHeaderAdapter.notifyDataSetChanged();

        mSource.addAll(mBrandBeans);
        inIndexBar.setmSourceDatas(mSource)//设置数据
                .invalidate();

        mDecoration.setmDatas(mSource);

        if (isShowHeader) {
            //更新数据
            List<BrandEntity.BrandListBean> hotBrandList = brandEntity.getHot_list();
            HotBrandHeaderBean hotBrandHeaderBean = (HotBrandHeaderBean) mHeaderList.get(0);
            hotBrandHeaderBean.setHotBrandList(hotBrandList);
            // Rebinding position 0 re-runs onBindHeaderHolder, which builds the grid from the list
            // just set on the shared bean.
            mHeaderAdapter.notifyItemChanged(0);
        }
    }

    /**
     * 初始化二级车系列表数据
     *
     * @param brandTwoEntity
     */
    private void initTwoLevelDatas(BrandTwoEntity brandTwoEntity) {
        // Fills whichever series adapter showTwoLevelPop created most recently, so the panel must
        // have been opened before the flag 903 response arrives.
        List<BrandTwoEntity.SeriesListBean> seriesListBeen = brandTwoEntity.getSeries_list();

        seriesPopListAdapter.setDatas(seriesListBeen);
        seriesPopListAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化三级车型列表数据
     *
     * @param brandThreeEntity
     */
    private void initThreeLevelDatas(ModelType brandThreeEntity) {
        // Fills the model adapter created by the latest showThreeLevelPop.
        List<ModelType.ModelListBean> modelListBeen = brandThreeEntity.getModel_list();
        modelPopListAdapter
                .setDatas(modelListBeen);
    }

    /**
     * 显示车系列表
     */
    final void showTwoLevelPop(BrandEntity.BrandListBean brandListBean) {
        // Loads the brand logo into both the series header and the model header, so the model
        // panel shows the same brand later. The panel slides in while the first backdrop fades in,
        // a new adapter is created, and the series are requested by brand id.
        currTwoBrand = brandListBean;
        txtBrandTitle.setText(currTwoBrand.getBrand_name());
        Glide.with(context)
                .load(currTwoBrand.getImage())
                .error(R.drawable.car_brand_hold)
                .into(imgBrandImg);
        Glide.with(context)
                .load(currTwoBrand.getImage())
                .error(R.drawable.car_brand_hold)
                .into(imgBrandImg2);
        float curTranslationX = llySeriesList.getTranslationX();
        Logger.d(curTranslationX);
        setTranslationAnimation(llySeriesList, curTranslationX, true);
        viewFirstBg.setAnimation(setBackgroundAnimation(viewFirstBg, 0, 1, true));

        // A touch on the backdrop closes the panel and fades the backdrop out. It then clears its
        // own listener, so further touches during the animation do not replay the close.
        viewFirstBg.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float curTranslationX = llySeriesList.getTranslationX();
                setTranslationAnimation(llySeriesList, curTranslationX, false);
                viewFirstBg.setAnimation(setBackgroundAnimation(viewFirstBg, 1, 0, false));
                viewFirstBg.setOnTouchListener(null);
                return true;
            }
        });
        seriesPopListAdapter = new SeriesPopListAdapter(context, new ArrayList());
        seriesPopListAdapter.setItemClickListener(new TwoLevelClickListener());

        //设置可以选择整个品牌
        if (canSelectAll) {
            llyPopAllSeries.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createResultData(currTwoBrand, null, null);
                }
            });
        }
        rlvSeriesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvSeriesList.setAdapter(seriesPopListAdapter);
        if (seriesDivider == null) {
            seriesDivider = new ItemDivider(UIUtil.dip2px(this, 10), 1, getContext().getResources().getColor(R.color.line_color_normal));
            rlvSeriesList.addItemDecoration(seriesDivider);
        }
        //根据品牌id，获取车系
        mCommonPresenter.reqBrandTwoLevelList(currTwoBrand.getBrand_id());
    }

    /**
     * 点击二级列表，展开三级车型列表
     */
    private void showThreeLevelPop(BrandTwoEntity.SeriesListBean seriesListBean,BrandEntity.BrandListBean brand) {

        // The brand comes in as a parameter rather than being read from currTwoBrand, because
        // setShowLevel opens this panel even when the series panel was not opened.
        currThreeSeries = seriesListBean;
        currThreeBrand = brand;
        txtModelTitle.setText(currThreeSeries.getSeries_name());

        float curTranslationX = llyModelList.getTranslationX();
        setTranslationAnimation(llyModelList, curTranslationX, true);

        // Cross-fade: the second backdrop goes from 0.7 to 1 and is shown, while the first goes
        // from 0.7 to 0 and ends GONE, so only one backdrop takes touches.
        viewSecondBg.setAnimation(setBackgroundAnimation(viewSecondBg, 0.7f, 1, true));
        viewFirstBg.setAnimation(setBackgroundAnimation(viewFirstBg, 0.7f, 0, false));
        /** 二级车系由于三级车型的入场,相当于三级车型的背景,需要调整视图
         */
        setTwoLevelMove(true);

        // Undoes every entry step: the model panel slides out, the second backdrop hides, the
        // series panel returns to 0 and the first backdrop fades back in. onKeyDown repeats these
        // same steps.
        viewSecondBg.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float curTranslationX = llyModelList.getTranslationX();
                setTranslationAnimation(llyModelList, curTranslationX, false);
                viewSecondBg.setAnimation(setBackgroundAnimation(viewSecondBg, 1, 0, false));
                setTwoLevelMove(false);
                viewFirstBg.setAnimation(setBackgroundAnimation(viewFirstBg, 0, 1, true));
                viewSecondBg.setOnTouchListener(null);
                return true;
            }
        });

        //设置可以选择整个品牌
        if (canSelectAll) {
            // When whole selection is allowed, tapping the series title returns brand and series
            // without a model.
            txtModelTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createResultData(currThreeBrand, currThreeSeries, null);
                }
            });
        }

        modelPopListAdapter = new ModelPopListAdapter(context,isShowPrice,new ArrayList());
        modelPopListAdapter.setItemClickListener(new ThreeLevelClickListener());

        rlvModelList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rlvModelList.setAdapter(modelPopListAdapter);
        if (modelDivider == null) {
            modelDivider = new ItemDivider(UIUtil.dip2px(this, 10), 1, getContext().getResources().getColor(R.color.line_color_normal));
            rlvModelList.addItemDecoration(modelDivider);
        }

        // Models are requested by series id; the flag 904 response fills the new adapter.
        mCommonPresenter.reqBrandThreeLevelList(currThreeSeries.getSeries_id());

    }

    /**
     * 二级车系由于三级车型的入场,相当于三级车型的背景,需要调整视图
     *
     * @param isMoveToRight 是否需要移到right
     */
    private void setTwoLevelMove(boolean isMoveToRight) {
        // Animates from the current offset over 500 ms: true targets -60dp, false returns to 0.
        // Starting from getTranslationX keeps an interrupted move from jumping.
        float currLocation = llySeriesList.getTranslationX();
        float moveToLocation = isMoveToRight ? -UIUtil.dip2px(this, 60) : 0;
        Logger.d(moveToLocation);
        ObjectAnimator moveAnim;
        moveAnim = ObjectAnimator.ofFloat(llySeriesList, View.TRANSLATION_X, currLocation, moveToLocation);
        moveAnim.setDuration(500);
        moveAnim.start();
    }

    /**
     * view的入场和退场动画
     *
     * @param view    执行动画的view
     * @param isIn    true:入场动画,false:退场动画
     */
    private void setTranslationAnimation(final View view, final float currLocation, final boolean isIn) {

        // For entry, currLocation picks the path. Below the screen width the view slides from
        // 240dp to 0; otherwise it slides from 0 to -240dp. Exit always slides from 0 to 240dp,
        // whatever the current offset. For example, at density 3, 240dp is 720px, and on a
        // 1080px-wide screen a panel at 720px slides 720→0.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        float screenWidth = UIUtil.getScreenWidth(this);
        float startLocation;
        float endLocation;
        if (isIn) {
            if (currLocation < screenWidth) {
                startLocation = UIUtil.dip2px(this, 240);
                endLocation = 0;
            } else {
                startLocation = 0;
                endLocation = -UIUtil.dip2px(this, 240);
            }

        } else {
            startLocation = 0;
            endLocation = UIUtil.dip2px(this, 240);
        }

        ObjectAnimator moveInAnimation = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, startLocation, endLocation);
        moveInAnimation.setDuration(500);
        moveInAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Exit hides the view only after the slide ends, so it stays VISIBLE, and still
                // counts as open in onKeyDown, for the full 500 ms.
                if (!isIn) {
                    view.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Entry makes the view visible as the slide starts, because it may be GONE after
                // an earlier exit.
                if (isIn) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        moveInAnimation.start();
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    /**
     * view的背景色渐变
     *
     * @param view      执行动画的view
     * @param isShow    是否显示view
     */
    private AlphaAnimation setBackgroundAnimation(final View view, float start, float end, final boolean isShow) {

        // Built but not started here; callers attach it with setAnimation. Its 300 ms fade is
        // shorter than the 500 ms slides, so backdrops settle first.
        AlphaAnimation alphaAnimation = new AlphaAnimation(start, end);
        alphaAnimation.setDuration(300);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Showing makes the view visible at the start; hiding makes it GONE only at the
                // end, so the fade-out stays visible.
                if (isShow) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isShow) {
                    view.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return alphaAnimation;

    }

    /**
     * Shared by the main list and the hot-brand grid; the clicked object is always cast to a
     * BrandListBean.
     */
    private class FirstItemClickListener implements ItemClickListener {
        @Override
        public void itemShortClickListener(View itemView, int position, Object object) {
            BrandEntity.BrandListBean brandListBean = (BrandEntity.BrandListBean) object;
            // Without the series level, a brand tap returns the brand alone.
            if (isShowTwoLevel) {
                //显示二级车系
                showTwoLevelPop(brandListBean);
            } else {
                //直接返回结果
                createResultData(brandListBean, null, null);
            }
        }

        @Override
        public void itemLongClickListener(View itemView, int position, Object object) {

        }
    }

    /**
     * A series tap either opens models for it or returns brand and series, depending on
     * isShowTreeLevel.
     */
    private class TwoLevelClickListener implements ItemClickListener {
        @Override
        public void itemShortClickListener(View itemView, int position, Object object) {
            BrandTwoEntity.SeriesListBean seriesListBean = (BrandTwoEntity.SeriesListBean) object;
            if (isShowTreeLevel) {
                //显示三级
                showThreeLevelPop(seriesListBean ,currTwoBrand);
            } else {
                createResultData(currTwoBrand, seriesListBean, null);
            }
        }

        @Override
        public void itemLongClickListener(View itemView, int position, Object object) {

        }
    }

    private class ThreeLevelClickListener implements ItemClickListener {
        @Override
        public void itemShortClickListener(View itemView, int position, Object object) {
            // Casts the object for logging before the typed local below does the same cast.
            Logger.d(position+((ModelType.ModelListBean) object).getModel_name());
            ModelType.ModelListBean brandModel = (ModelType.ModelListBean) object;
            //返回结果
            createResultData(currThreeBrand, currThreeSeries, brandModel);

        }

        @Override
        public void itemLongClickListener(View itemView, int position, Object object) {

        }
    }

    @OnClick(R.id.arrow_back)
    public void arrowBackOnClick(View view) {
        finish();
    }

    /**
     * Back closes the topmost open panel first: the model panel, then the series panel, and only
     * with neither open does it finish. A back key-down is always consumed by returning true;
     * every other key goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK) &&
                (event.getAction() == KeyEvent.ACTION_DOWN)) {

            // Visibility tells which panel is open. Because a panel stays VISIBLE until its
            // slide-out ends, a back press within those 500 ms targets the same panel again.
            if (llyModelList.getVisibility() == View.VISIBLE) {
                float curTranslationX = llyModelList.getTranslationX();
                setTranslationAnimation(llyModelList, curTranslationX, false);
                viewSecondBg.setAnimation(setBackgroundAnimation(viewSecondBg, 1, 0, false));
                setTwoLevelMove(false);
                viewFirstBg.setAnimation(setBackgroundAnimation(viewFirstBg, 0, 1, true));
                viewSecondBg.setOnTouchListener(null);

            } else if (llySeriesList.getVisibility() == View.VISIBLE) {
                float curTranslationX = llySeriesList.getTranslationX();
                setTranslationAnimation(llySeriesList, curTranslationX, false);
                viewFirstBg.setAnimation(setBackgroundAnimation(viewFirstBg, 1, 0, false));
                viewFirstBg.setOnTouchListener(null);
            } else {
                finish();
            }

        } else {
            return super.onKeyDown(keyCode, event);
        }
        return returnValue;
    }

    /**
     * 创建结果
     */
    final void createResultData(BrandEntity.BrandListBean brand, BrandTwoEntity.SeriesListBean brandSeries, ModelType.ModelListBean brandModel) {
        // There are three delivery routes in priority order. getBrandInfo sends seven strings:
        // brand id, brand name, series id, series name, model id, model name and discharge
        // standard. methodName sends the three beans as they are, nulls included. Otherwise an
        // intent carries the beans.
        if (getBrandInfo != null && !getBrandInfo.isEmpty()) {
            FunctionManager.getInstance().invokeFunction(getBrandInfo,
                    new String[]{brand != null ? brand.getBrand_id() : null, brand != null ? brand.getBrand_name() : null,
                            brandSeries != null ? brandSeries.getSeries_id() : null, brandSeries != null ? brandSeries.getSeries_name() : null,
                            brandModel != null ? brandModel.getModel_id() : null, brandModel != null ? brandModel.getModel_name() : null,
                            brandModel != null ? brandModel.getDischarge_standard() : null});
        } else if (methodName != null && !methodName.isEmpty()) {
            FunctionManager.getInstance().invokeFunction(methodName, new Serializable[]{brand, brandSeries, brandModel});
        } else {
            Intent intent = new Intent();
            Bundle mBundle = new Bundle();
            // Only non-null beans are put in the bundle: a series picked with no model level
            // returns brand_model and brand_series_model, and nothing under brand_model_model.
            if (brand != null) {
                mBundle.putSerializable("brand_model", brand);
            }
            if (brandSeries != null) {
                mBundle.putSerializable("brand_series_model", brandSeries);

            }
            if (brandModel != null) {
                mBundle.putSerializable("brand_model_model", brandModel);
            }
            intent.putExtras(mBundle);
            // The result code is 8 and not RESULT_OK, so the caller must check for 8.
            setResult(8, intent);
        }
        // Every route finishes the activity, whichever panel was open.
        finish();
    }

    /**
     * The flag decides how the payload is cast: 902 gives a BrandEntity for the main list, 903 a
     * BrandTwoEntity for series and 904 a ModelType for models; any other flag is ignored.
     */
    @Subscribe
    public void recieveHttpMessage(HttpEvent httpEvent) {
        switch (httpEvent.getHttpFlag()) {

            case 902:
                //请求一级品牌成功后的回应
                brandEntity = (BrandEntity) httpEvent.getObj();
                Logger.d(brandEntity.getBrand_list().toString());
                // The dialog shown in onCreate is dismissed only here, so it stays up until the
                // brand list arrives.
                loadingDialog.dismiss();
                initDatas();
                break;
            case 903:
                //请求二级车系成功后的回应
                BrandTwoEntity brandTwoEntity = (BrandTwoEntity) httpEvent.getObj();
                Logger.d(brandTwoEntity.getSeries_list().toString());
                initTwoLevelDatas(brandTwoEntity);
                break;
            case 904:
                //请求三级车型成功后的回应
                ModelType brandThreeEntity = (ModelType) httpEvent.getObj();
                Logger.d(brandThreeEntity.getModel_list().toString());
                initThreeLevelDatas(brandThreeEntity);
                break;
            default:
                break;
        }
    }

}
