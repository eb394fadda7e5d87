/*
 * Shows a vehicle history report in one RecyclerView built from eleven vlayout sub-adapters
 * stacked in a fixed order: a car summary with fifteen check items, then the rating section,
 * collision records, maintenance records and a disclaimer. The report comes from the intent as a
 * DetailBean. If it is absent or its code is not 200, a Volley POST fetches it. initData then
 * copies the report into the list fields and sets each sub-adapter's item count. A scroll listener
 * pins three header bars by watching the first visible position and the tagged title views, and
 * the bars' clicks scroll back to a section and expand it if it was collapsed. Tapping a check
 * item moves one shared detail view into that item's row and toggles the row open or shut.
 */
package com.mirotor.newAntQueen.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.Utility;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.ShareRecordDetailUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.adapter.CommonAdapter;
import com.mirotor.antqueen.ui.common.adapter.ViewHolder;
import com.mirotor.antqueen.ui.record.ProblemFeedbackActivity;
import com.mirotor.antqueen.ui.source.RelaseWholesaleActivity;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.AmusiaBus.annotation.FunctionAnnotation;
import com.mirotor.newAntQueen.activity.carmodel.CarModelActivity;
import com.mirotor.newAntQueen.activity.evaluation.NewEvaluationActivity;
import com.mirotor.newAntQueen.base.BaseDelegeteAdapter;
import com.mirotor.newAntQueen.base.BaseViewHolder;
import com.mirotor.newAntQueen.bean.DetailBean;
import com.mirotor.newAntQueen.inject.annotation.OnClick;
import com.mirotor.newAntQueen.util.DisplayUtils;
import com.mirotor.newAntQueen.util.FileUtil;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.mirotor.newAntQueen.util.RichTextUtil;
import com.mirotor.newAntQueen.util.StringUtils;
import com.mirotor.newAntQueen.widget.ItemView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for the three pinned bars and the back-to-top icon. The
 * other buttons are wired through OnClick annotations on private methods further down.
 */
public class MaintenanceDetailActivity2 extends BaseActivity implements View.OnClickListener {


    @Override
    public int getLayout() {
        return R.layout.activity_maintenance_detail2;
    }

    /**
     * Runs before onConsumerCreate, which reads rv_list, layoutManager and delegateAdapter. Those
     * three must therefore be assigned here.
     */
    @Override
    public void initView() {
        setStatusBar();
        // Builds contentView and multiItemTypeAdapter up front. showContent adds that view to a
        // row, and initItemContentView notifies that adapter, so both must exist before any check
        // item can be tapped.
        initContentView();
        rv_list = (RecyclerView) findViewById(R.id.rv_list);

        rlTips = (RelativeLayout) findViewById(R.id.rl_tips);
        tvTips = (TextView) findViewById(R.id.tv_tips);

        fl_pingji_super_bar = (FrameLayout) findViewById(R.id.fl_pingji_super_bar);
        fl_pengzhuang_super_bar = (FrameLayout) findViewById(R.id.fl_pengzhuang_super_bar);
        fl_weibao_super_bar = (FrameLayout) findViewById(R.id.fl_weibao_super_bar);
        iv_pingji_label = (ImageView) findViewById(R.id.iv_pingji_label);
        iv_pengzhuang_label = (ImageView) findViewById(R.id.iv_pengzhuang_label);
        iv_weibao_label = (ImageView) findViewById(R.id.iv_weibao_label);
        iv_to_top = (ImageView) findViewById(R.id.iv_to_top);
        tv_pingji_label = (TextView) findViewById(R.id.tv_pingji_label);
        tv_pingjifankui = (TextView) findViewById(R.id.tv_pingjifankui);

        // All four listeners land in onClick below, which switches on the view id.
        fl_pingji_super_bar.setOnClickListener(this);
        fl_pengzhuang_super_bar.setOnClickListener(this);
        fl_weibao_super_bar.setOnClickListener(this);
        iv_to_top.setOnClickListener(this);

        layoutManager = new VirtualLayoutManager(this);
        // The second argument is vlayout's consistent-item-type flag. With false, the sub-adapters
        // do not share view types with each other.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
    }

    /**
     * Set in initData from getIsShowRating() == 1. It picks the section label ("评级" or "简述") and
     * whether the feedback link shows, and it is passed into every ItemView's setTag by
     * initStatus.
     */
    boolean isShowRating;
    /**
     * Read from the "token" intent extra. It is posted with the detail request and forwarded as
     * order_token to the evaluation and feedback screens.
     */
    public String token;
    /**
     * Holds the whole report. It is read by most bind methods, which is why the summary and
     * disclaimer binds check it for null.
     */
    DetailBean mDetailBean;
    /**
     * Collapse flags read by onWeibaoTitleClick and onPengzhuangTitleClick when choosing item
     * counts, and by the row binds to hide their roots. hidePenghzuang also shifts where the
     * scroll listener looks for the maintenance title.
     */
    boolean hideWeibao;
    boolean hidePenghzuang;
    boolean hidePingji;
    private int visibilityPingji;
    /**
     * True when the report has collision records. When false, expanding the collision section
     * shows the empty placeholder instead of content rows.
     */
    boolean hasPengzhuangData;
    /**
     * Set in initData from whether the other-detail list is non-empty.
     */
    boolean hasOtherData = false;
    /**
     * The label and feedback link in the activity layout, updated by initData. The copies inside
     * the list's rating title are set separately by the pingji title bind.
     */
    TextView tv_pingji_label;
    TextView tv_pingjifankui;


    @Override
    public void onConsumerCreate() {
        // Paired with the unbind in onDestroy. Between the two calls FunctionManager holds this
        // activity, which carries the annotated finishSelf.
        FunctionManager.getInstance().bind(this);
        rv_list.setLayoutManager(layoutManager);
        // A dedicated pool that keeps up to ten recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv_list.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        // The order of these calls fixes the flattened positions: the summary is position 0, the
        // rating title position 1 and the rating body position 2. The scroll listener and the
        // rating bar's click hard-code those numbers, so reordering breaks the pinned bars.
        delegateAdapter.addAdapter(getTopAdapter());    //0
        delegateAdapter.addAdapter(getPingjiTitleAdapter());    //1
        delegateAdapter.addAdapter(getPingjiAdapter());     //2
        delegateAdapter.addAdapter(getPengzhuangTitleAdapter());     //3
        delegateAdapter.addAdapter(getPengzhuangContentAdapter());     //4
        delegateAdapter.addAdapter(getPengzhuangEmptyAdapter());     //5
        delegateAdapter.addAdapter(getWeibaoTitleAdapter());     //6
        delegateAdapter.addAdapter(getWeibaoTopAdapter());     //7
        delegateAdapter.addAdapter(getWeibaoMiddleAdapter());     //8
        delegateAdapter.addAdapter(getWeibaoBottomAdapter());     //9
        delegateAdapter.addAdapter(getMianzeshengmingAdapter());     //10
        rv_list.setAdapter(delegateAdapter);
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Positions come from the flattened list of all sub-adapters, so they count items,
                // not sections. A section with item count 0 takes no position.
                int currentPosition = layoutManager.findFirstVisibleItemPosition();
                Log.e("currentPosition = ", "" + currentPosition);
                Log.e("dy = ", "" + dy);

                //显示评级栏
                if (currentPosition > 1) {
                    // A first visible position above 1 means the rating title has scrolled off the
                    // top.
                    fl_pingji_super_bar.setVisibility(View.VISIBLE);
                    Log.e("currentPosition = ", "进入1");
                }

                //显示碰撞栏
                if (currentPosition > 2) {
                    // A first visible position above 2 means the rating body is gone too. The next
                    // item is the collision title.
                    fl_pengzhuang_super_bar.setVisibility(View.VISIBLE);
                    Log.e("currentPosition = ", "进入2");
                }
                // This assumes one summary item, one rating title, one rating body and one
                // collision title before the collision rows. With 3 records the rows sit at 4 to 6
                // and the maintenance title at 7, so the bar appears once position 7 or later is
                // first visible.
                if (currentPosition > insuranceListData.size() + 2 + 1) {
                    fl_weibao_super_bar.setVisibility(View.VISIBLE);
                    Log.e("currentPosition = ", "进入3");
                }

                //评级置顶跟随
                View pingjiTitleView = layoutManager.findViewByPosition(1); //评级标题布局View
                // The rating title is only found while it is laid out. A negative top means it is
                // partly above the list, so its bar shows. Any other top means the report is near
                // its start, so all three bars are hidden.
                if (pingjiTitleView != null) {
                    int top = pingjiTitleView.getTop();
                    if (top < 0) {
                        fl_pingji_super_bar.setVisibility(View.VISIBLE);
                    } else {
                        fl_pingji_super_bar.setVisibility(View.GONE);
                        fl_pengzhuang_super_bar.setVisibility(View.GONE);
                        fl_weibao_super_bar.setVisibility(View.GONE);
                    }
                }

                /**
                 * 碰撞置顶跟随
                 * */
                View pengzhuangTitleView = layoutManager.findViewByPosition(currentPosition + 1); //碰撞标题布局View
                // Only the item just below the first visible one is checked. It counts as the
                // collision title only if its tag equals "pengzhuang", the value
                // getPengzhuangTitleAdapter sets. The position is saved so the collision bar's
                // click can scroll back to it.
                if (pengzhuangTitleView != null && "pengzhuang".equals(pengzhuangTitleView.getTag())) {
                    pengzhuangPosition = currentPosition + 1;
                    int y = pengzhuangTitleView.getTop();
                    // 40dp is the same offset the collision bar's click uses in
                    // scrollToPositionWithOffset. The bar takes over when the real title rises
                    // into that band.
                    if (y < DisplayUtils.dip2px(mContext, 40)) {
                        fl_pengzhuang_super_bar.setVisibility(View.VISIBLE);
                    } else {
                        fl_pengzhuang_super_bar.setVisibility(View.GONE);
                        fl_weibao_super_bar.setVisibility(View.GONE);
                    }
                }


                /**
                 * 维保置顶跟随
                 * */
                View weibaoTitleView = layoutManager.findViewByPosition(currentPosition + (hidePenghzuang ? 2 : 1)); //维保标题布局View
                // When collision is collapsed, the maintenance title is looked for two items below
                // the first visible one instead of one. It must carry the "weibao" tag set by
                // getWeibaoTitleAdapter, and its position is saved for the maintenance bar's
                // click.
                if (weibaoTitleView != null && "weibao".equals(weibaoTitleView.getTag())) {
                    weibaoPosition = currentPosition + (hidePenghzuang ? 2 : 1);
                    int y = weibaoTitleView.getTop();
                    // 80dp is twice the collision threshold and matches the offset the maintenance
                    // bar's click scrolls to.
                    if (y < DisplayUtils.dip2px(mContext, 80)) {
                        fl_weibao_super_bar.setVisibility(View.VISIBLE);
                    } else {
                        fl_weibao_super_bar.setVisibility(View.GONE);
                    }
                }


            }
        });
        // The intent must be read first: getNetData decides from mDetailBean whether a network
        // fetch is needed.
        getIntentData();
        getNetData(token, Utility.GetVersionBanner(mContext));
    }

    /**
     * Each sub-adapter is created once by its getter and cached here. initData and the title-click
     * methods later change their item counts through these fields.
     */
    DelegateAdapter delegateAdapter;
    VirtualLayoutManager layoutManager;
    RecyclerView rv_list;
    BaseDelegeteAdapter topAdapter;
    BaseDelegeteAdapter pingjiTitleAdapter;
    BaseDelegeteAdapter pingjiAdapter;
    BaseDelegeteAdapter pengzhuangTitleAdapter;
    BaseDelegeteAdapter pengzhuangContentAdapter;
    BaseDelegeteAdapter pengzhuangEmptyAdapter;
    BaseDelegeteAdapter weibaoTitleAdapter;
    BaseDelegeteAdapter weibaoTopAdapter;
    BaseDelegeteAdapter weibaoMiddleAdapter;
    BaseDelegeteAdapter weibaoBottomAdapter;
    BaseDelegeteAdapter mianzeshengmingAdapter;

    /**
     * Lazily creates the single summary item. Each bind looks up the fifteen ItemViews into mItem,
     * attaches their tap handlers and applies initStatus. It also records vinCode, which every
     * button handler puts into its intent, so those intents carry null until this item has been
     * bound with data.
     */
    private BaseDelegeteAdapter getTopAdapter() {

        if (topAdapter == null) {
            topAdapter = new BaseDelegeteAdapter(this, new LinearLayoutHelper(), R.layout.item_car_info, 1) {
                @Override
                public void onBindViewHolder(@NonNull final BaseViewHolder baseViewHolder, int position) {
                    if (mDetailBean != null) {
                        //绑定各检测项，点击时展开对应内容
                        for (int i = 0; i < mItemId.length; i++) {
                            // The index i ties mItemId, mItem and mJiantouId together. showContent
                            // recovers it with indexOf, and mItem must be filled here before
                            // initStatus reads it.
                            final int itemId = mItemId[i];
                            mItem[i] = (ItemView) baseViewHolder.getView(itemId);
                            mItem[i].setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showContent(itemId, baseViewHolder);
                                }
                            });
                        }
                        initStatus(mDetailBean);
                        vinCode = mDetailBean.getData().getVin();
                        /*车辆详情 start*/
                        TextView tvInfo = (TextView) baseViewHolder.getView(R.id.tv_car_info);
                        TextView tvVinCode = (TextView) baseViewHolder.getView(R.id.tv_vin_code);
                        tvInfo.setText(mDetailBean.getData().getBrandName());
                        tvVinCode.setText("VIN：" + mDetailBean.getData().getVin());
                        /*车辆详情 end*/
                    }
                    super.onBindViewHolder(baseViewHolder, position);
                }
            };
        }

        return topAdapter;
    }

    /**
     * The single rating title at flat position 1. Its tag "pingji" is set on R.id.rl_root, and the
     * label and feedback link are switched by isShowRating on every bind.
     */
    private BaseDelegeteAdapter getPingjiTitleAdapter() {
        if (pingjiTitleAdapter == null) {
            pingjiTitleAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_pingji_title, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    baseViewHolder.setTag(R.id.rl_root, "pingji");
                    TextView tv_pingji_label_temp = (TextView) baseViewHolder.getView(R.id.tv_pingji_label);
                    TextView tv_pingjifankui_temp = (TextView) baseViewHolder.getView(R.id.tv_pingjifankui);
                    if (isShowRating) {
                        tv_pingji_label_temp.setText("评级");
                        tv_pingjifankui_temp.setVisibility(View.VISIBLE);
                    } else {
                        tv_pingji_label_temp.setText("简述");
                        tv_pingjifankui_temp.setVisibility(View.GONE);
                    }
                    super.onBindViewHolder(baseViewHolder, position);
                }
            };
        }

        return pingjiTitleAdapter;
    }

    /**
     * One rating body item at flat position 2, with no custom binding.
     */
    private BaseDelegeteAdapter getPingjiAdapter() {
        if (pingjiAdapter == null) {
            pingjiAdapter = new BaseDelegeteAdapter(this, new LinearLayoutHelper(), R.layout.item_pingji, 1) {
            };
        }

        return pingjiAdapter;
    }

    /**
     * 设置状态栏样式
     */
    public void setStatusBar() {
        // Only on Lollipop and later. The insets listener keeps the platform's left, right and
        // bottom system insets but sets the top one to 0, so content is laid out under the status
        // bar, which is then made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            final View decorView = window.getDecorView();
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    return defaultInsets.replaceSystemWindowInsets(
                            defaultInsets.getSystemWindowInsetLeft(),
                            0,
                            defaultInsets.getSystemWindowInsetRight(),
                            defaultInsets.getSystemWindowInsetBottom());
                }
            });

            // Asks for a fresh insets pass so the newly set listener runs right away.
            ViewCompat.requestApplyInsets(decorView);
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    /**
     * The maintenance title with a 20dp top margin. The "weibao" tag is set after the base bind,
     * and the scroll listener matches that tag to find this item.
     */
    private BaseDelegeteAdapter getWeibaoTitleAdapter() {
        if (weibaoTitleAdapter == null) {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            linearLayoutHelper.setMarginTop(DisplayUtils.dip2px(mContext, 20));
            weibaoTitleAdapter = new BaseDelegeteAdapter(mContext, linearLayoutHelper, R.layout.item_weibao_title, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    baseViewHolder.setTag(R.id.rl_root, "weibao");
                }
            };
        }

        return weibaoTitleAdapter;
    }

    /**
     * 特殊字段
     */
    private String[] split;

    /**
     * 列表数据
     */
    List<DetailBean.DataBean.MaintenanceDataBean> maintenanceListData = new ArrayList<>();
    /**
     * Filled in initData with the maintenance records whose status is 0.
     */
    List<DetailBean.DataBean.MaintenanceDataBean> maintenanceWarningData = new ArrayList<>();


    /**
     * Created while maintenanceListData is still empty, so its starting count is 0. initData and
     * onWeibaoTitleClick set the real count. The first row hides its top connector line, and only
     * the last row shows the bottom placeholder and drops the gap placeholder.
     */
    private BaseDelegeteAdapter getWeibaoTopAdapter() {
        if (weibaoTopAdapter == null) {
            weibaoTopAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_weibao_fragment_watermark, maintenanceListData.size()) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {

                    // With an empty list there is nothing to bind, so the holder is left as it is.
                    if (maintenanceListData.size() != 0) {
                        baseViewHolder.getView(R.id.ll_weibao_root).setVisibility(hideWeibao ? View.GONE : View.VISIBLE);
                        DetailBean.DataBean.MaintenanceDataBean maintenanceDataBean = maintenanceListData.get(position);
                        baseViewHolder.getView(R.id.view_top_line).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                        baseViewHolder.setText(R.id.tv_date, maintenanceDataBean.getDate());
                        baseViewHolder.setText(R.id.tv_mileage, maintenanceDataBean.getMileage() + "公里");
                        baseViewHolder.setText(R.id.tv_type, maintenanceDataBean.getType());
                        baseViewHolder.getView(R.id.view_placeholder_bottom).setVisibility(position == maintenanceListData.size() - 1 ? View.VISIBLE : View.GONE);
                        baseViewHolder.getView(R.id.iv_is4s).setVisibility(!StringUtils.isEmpty(maintenanceDataBean.getHintMsg()) ? View.VISIBLE : View.GONE);
                        // Status 1 picks the grey background. Any other status picks the pink one.
                        // The 4S icon shows only when a hint message exists, and its image depends
                        // on getIs4s() == 1.
                        baseViewHolder.getView(R.id.ll_bg_layout).setBackgroundResource(maintenanceDataBean.getStatus() == 1 ? R.drawable.shape_gray_bg : R.drawable.shape_pink_bg);
                        baseViewHolder.getView(R.id.iv_is4s).setBackgroundResource(maintenanceDataBean.getIs4s() == 1 ? R.mipmap.icon_4s : R.mipmap.icon_fei4s);
                        baseViewHolder.getView(R.id.view_placeholder).setVisibility(position == maintenanceListData.size() - 1 ? View.GONE : View.VISIBLE);
                        TextView tvTemp = (TextView) baseViewHolder.getView(R.id.tv_project);
                        // split is the report-wide keyword list, and matching words in project,
                        // material and other are coloured red.
                        tvTemp.setText(RichTextUtil.getColorString(maintenanceDataBean.getProject(), split, "#FE3838"));
                        TextView tvTemp2 = (TextView) baseViewHolder.getView(R.id.tv_material);
                        tvTemp2.setText(RichTextUtil.getColorString(maintenanceDataBean.getMaterial(), split, "#FE3838"));
                        TextView tvTemp3 = (TextView) baseViewHolder.getView(R.id.tv_other);
                        tvTemp3.setText(RichTextUtil.getColorString(maintenanceDataBean.getOther(), split, "#FE3838"));
                        super.onBindViewHolder(baseViewHolder, position);
                    }
                }
            };
        }
        return weibaoTopAdapter;
    }

    /**
     * A single hint item placed between the two maintenance lists. initData gives it one item only
     * when other-detail records exist.
     */
    private BaseDelegeteAdapter getWeibaoMiddleAdapter() {
        if (weibaoMiddleAdapter == null) {
            weibaoMiddleAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_weibao_middle, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    baseViewHolder.getView(R.id.ll_hint).setVisibility(hasOtherData ? View.VISIBLE : View.GONE);
                    baseViewHolder.getView(R.id.ll_hint).setVisibility(hideWeibao ? View.GONE : View.VISIBLE);
                    super.onBindViewHolder(baseViewHolder, position);
                }
            };
        }
        return weibaoMiddleAdapter;
    }

    /**
     * Records from getInsurance_other_detail, copied in initData. Their count drives the bottom
     * maintenance list and the middle hint.
     */
    private List<DetailBean.DataBean.InsuranceOtherDetailBean> otherListData = new ArrayList<>();

    /**
     * One row per other-detail record. Each bind builds a fresh nested vertical list of parts,
     * with nested scrolling off so flings go to the outer list. A part with material "A", quantity
     * 2 and unit price 30 shows as "A(2个)" and "30元".
     */
    private BaseDelegeteAdapter getWeibaoBottomAdapter() {
        if (weibaoBottomAdapter == null) {
            weibaoBottomAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_weibao_fragment_watermark, otherListData.size()) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    baseViewHolder.getView(R.id.ll_weibao_bottom_root).setVisibility(hideWeibao ? View.GONE : View.VISIBLE);
                    DetailBean.DataBean.InsuranceOtherDetailBean insuranceOtherDetailBean = otherListData.get(position);
                    baseViewHolder.setText(R.id.tv_date, insuranceOtherDetailBean.getDate());
                    baseViewHolder.setText(R.id.tv_totalPrice, insuranceOtherDetailBean.getTotalPrice() + "元");
                    RecyclerView rv_container = (RecyclerView) baseViewHolder.getView(R.id.rv_container);
                    rv_container.setNestedScrollingEnabled(false);
                    rv_container.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    rv_container.setAdapter(new CommonAdapter<DetailBean.DataBean.InsuranceOtherDetailBean.ListBeanX>(mContext, R.layout.item_weibao_sub_item, insuranceOtherDetailBean.getList()) {
                        @Override
                        public void convert(ViewHolder holder, DetailBean.DataBean.InsuranceOtherDetailBean.ListBeanX listBeanX) {
                            TextView tempLeft = (TextView) holder.getView(R.id.tv_left);
                            TextView tempRight = (TextView) holder.getView(R.id.tv_right);
                            tempLeft.setText(listBeanX.getMaterial() + "(" + listBeanX.getQuantity() + "个)");
                            tempRight.setText(listBeanX.getUnitPrice() + "元");
                        }
                    });
                    super.onBindViewHolder(baseViewHolder, position);
                }
            };
        }
        return weibaoBottomAdapter;
    }

    /**
     * The collision title with a 20dp top margin. Its "pengzhuang" tag is what the scroll listener
     * looks for to pin the collision bar.
     */
    private BaseDelegeteAdapter getPengzhuangTitleAdapter() {
        if (pengzhuangTitleAdapter == null) {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            linearLayoutHelper.setMarginTop(DisplayUtils.dip2px(mContext, 20));
            pengzhuangTitleAdapter = new BaseDelegeteAdapter(mContext, linearLayoutHelper, R.layout.item_pengzhuang_title, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    baseViewHolder.setTag(R.id.rl_root, "pengzhuang");
                    super.onBindViewHolder(baseViewHolder, position);
                }
            };
        }

        return pengzhuangTitleAdapter;
    }

    /**
     * Collision records copied from getInsuranceData in initData. Their size is also part of the
     * maintenance-bar threshold in the scroll listener.
     */
    private List<DetailBean.DataBean.InsuranceDataBean> insuranceListData = new ArrayList<>();

    /**
     * One row per collision record, hidden at its root while collapsed. The four amounts are
     * passed to heightLight with the amount itself as the highlight text, so only the number turns
     * red after the fixed label.
     */
    private BaseDelegeteAdapter getPengzhuangContentAdapter() {
        if (pengzhuangContentAdapter == null) {
            pengzhuangContentAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_item_content_sub2_watermrak, insuranceListData.size()) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    baseViewHolder.getView(R.id.ll_pengzhuang_root).setVisibility(hidePenghzuang ? View.GONE : View.VISIBLE);
                    DetailBean.DataBean.InsuranceDataBean insuranceDataBean = insuranceListData.get(position);
                    baseViewHolder.getView(R.id.view_top_line).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                    baseViewHolder.getView(R.id.ll_bg).setBackgroundColor(Color.parseColor("#FBFBFB"));
                    baseViewHolder.setText(R.id.tv_date, insuranceDataBean.getDate());
                    baseViewHolder.setText(R.id.tv_project, RichTextUtil.getColorString(insuranceDataBean.getProject(), split, "#FF732F"));
                    baseViewHolder.setText(R.id.tv_description, RichTextUtil.getColorString(insuranceDataBean.getDescription(), split, "#FF732F"));
                    baseViewHolder.setText(R.id.tv_material, RichTextUtil.getColorString(insuranceDataBean.getMaterial(), split, "#FF732F"));
                    baseViewHolder.setText(R.id.tv_damage_money, com.mirotor.antqueen.util.StringUtils.heightLight("碰撞金额（元）：" + insuranceDataBean.getDamage_money(), insuranceDataBean.getDamage_money(), "#FE3838"));
                    baseViewHolder.setText(R.id.tv_repair_money, com.mirotor.antqueen.util.StringUtils.heightLight("维修金额（元）：" + insuranceDataBean.getRepair_money(), insuranceDataBean.getRepair_money(), "#FE3838"));
                    baseViewHolder.setText(R.id.tv_renewal_amount, com.mirotor.antqueen.util.StringUtils.heightLight("换件金额（元）：" + insuranceDataBean.getRenewal_amount(), insuranceDataBean.getRenewal_amount(), "#FE3838"));
                    baseViewHolder.setText(R.id.tv_other_amount, com.mirotor.antqueen.util.StringUtils.heightLight("其他金额（元）：" + insuranceDataBean.getOther_amount(), insuranceDataBean.getOther_amount(), "#FE3838"));
                    // Every row but the last keeps the gap placeholder. With 3 records, rows 0 and
                    // 1 show it and row 2 hides it.
                    baseViewHolder.getView(R.id.view_placeholder).setVisibility(position == insuranceListData.size() - 1 ? View.GONE : View.VISIBLE);
                    super.onBindViewHolder(baseViewHolder, position);
                }
            };
        }
        return pengzhuangContentAdapter;
    }

    /**
     * A placeholder that starts with 0 items. It only becomes 1 through onPengzhuangTitleClick
     * when the report has no collision records. CollisionAdapter also receives the activity as its
     * first argument.
     */
    private BaseDelegeteAdapter getPengzhuangEmptyAdapter() {
        if (pengzhuangEmptyAdapter == null) {
            pengzhuangEmptyAdapter = new CollisionAdapter(this, mContext, new LinearLayoutHelper(), R.layout.item_pengzhuang_empty, 0) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                }
            };
        }
        return pengzhuangEmptyAdapter;
    }

    /**
     * The disclaimer, last in the list. Its title and text come from the report's agreement, and
     * it stays empty until mDetailBean is set.
     */
    private BaseDelegeteAdapter getMianzeshengmingAdapter() {
        if (mianzeshengmingAdapter == null) {
            mianzeshengmingAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_shengming, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    if (mDetailBean != null) {
                        baseViewHolder.setText(R.id.tv_shengming, mDetailBean.getData().getAgreement().getTitle());
                        baseViewHolder.setText(R.id.tv_shengmingxiangqing, mDetailBean.getData().getAgreement().getInfo());
                    }

                }
            };
        }

        return mianzeshengmingAdapter;
    }

    /**
     * Either extra may be missing, leaving token or mDetailBean null.
     */
    private void getIntentData() {
        token = getIntent().getStringExtra("token");
        mDetailBean = (DetailBean) getIntent().getSerializableExtra("DetailBean");

    }

    /**
     * A report from the intent is used directly only if it is present and has code 200. Anything
     * else triggers a POST of the token and app version.
     */
    private void getNetData(final String token, String version) {

        if (mDetailBean == null || mDetailBean.getCode() != 200) {
            VolleyUtil.post(Config.GET_DETAIL_MAINTENANCE)
                    .setCallBack(new CallBack() {
                        @Override
                        public void onSuccess(String response) {
                            // The response JSON is parsed into a new DetailBean that replaces any
                            // one from the intent, and only code 200 fills the screen. Otherwise
                            // the server's message is shown as a toast.
                            mDetailBean = JsonUtils.jsonToBean(response, DetailBean.class);
                            if (mDetailBean.getCode() == 200) {
                                if (TextUtils.isEmpty(mDetailBean.getData().getTitleAgreement())) {
                                    rlTips.setVisibility(View.GONE);
                                } else {
                                    rlTips.setVisibility(View.VISIBLE);
                                    tvTips.setText(mDetailBean.getData().getTitleAgreement());
                                }
                                // Uploads a user log line containing the token, the VIN and the
                                // current time.
                                StringUtils.uploadUserLog(CommonConstant.getUserToken(mContext), "MaintenanceDetailActivity2,line 653 \n token:" + token + "\n vin:" + mDetailBean.getData().getVin() + "\ntime:" + FileUtil.timeStamp2Date(System.currentTimeMillis(), null) + "\n");
                                initData();
                                // initData only notifies the sub-adapters whose counts it changes.
                                // Notifying the whole delegate also rebinds the summary and
                                // disclaimer, which read mDetailBean.
                                delegateAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.getInstance().showShortToast(mContext, mDetailBean.getMsg());
                            }
                        }

                        @Override
                        public void onFaild(VolleyError error) {
                            // On failure the error is logged and shown as a toast. The list keeps
                            // the item counts it was created with.
                            Log.e("error", String.valueOf(error.getMessage()));
                            Toast.makeText(MaintenanceDetailActivity2.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }).build().addParam("token", token)
                    .addParam("version", version).start();

        } else {
            // The intent already holds a usable report, so it goes straight to initData without a
            // request.
            initData();
            Log.e("mDetailBean", "mDetailBean不为空");
            StringUtils.uploadUserLog(CommonConstant.getUserToken(mContext), "MaintenanceDetailActivity2,line 642 \n token:" + token + "\n vin:" + mDetailBean.getData().getVin() + "\ntime:" + FileUtil.timeStamp2Date(System.currentTimeMillis(), null) + "\n");

        }
    }

    /**
     * The fifteen check-item view ids in four rows of four, four, four and three. A position here
     * maps to the same position in mItem and mJiantouId and to the field initStatus reads for it.
     */
    int[] mItemId = {R.id.item_index_1_1, R.id.item_index_1_2, R.id.item_index_1_3, R.id.item_index_1_4,
            R.id.item_index_2_1, R.id.item_index_2_2, R.id.item_index_2_3, R.id.item_index_2_4,
            R.id.item_index_3_1, R.id.item_index_3_2, R.id.item_index_3_3, R.id.item_index_3_4,
            R.id.item_index_4_1, R.id.item_index_4_2, R.id.item_index_4_3};
    ItemView[] mItem = new ItemView[mItemId.length];
    /**
     * Arrow images shown under the open check item, in the same order as mItemId.
     */
    private int[] mJiantouId = {R.id.iv_index_1_1, R.id.iv_index_1_2, R.id.iv_index_1_3, R.id.iv_index_1_4,
            R.id.iv_index_2_1, R.id.iv_index_2_2, R.id.iv_index_2_3, R.id.iv_index_2_4,
            R.id.iv_index_3_1, R.id.iv_index_3_2, R.id.iv_index_3_3, R.id.iv_index_3_4,
            R.id.iv_index_4_1, R.id.iv_index_4_2, R.id.iv_index_4_3};

    /**
     * 隐藏所有箭头
     */
    final void hideAllJiantou(BaseViewHolder baseViewHolder) {
        // Called before one arrow is shown, so at most one arrow is visible at a time.
        for (int i = 0; i < mJiantouId.length; i++) {
            baseViewHolder.getView(mJiantouId[i]).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 隐藏所有对应的内容布局
     */
    final void hideAllContentFramLayout(BaseViewHolder baseViewHolder) {

        // Hides the four content rows that check items open into.
        baseViewHolder.getView(R.id.fl_content_1).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.fl_content_2).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.fl_content_3).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.fl_content_4).setVisibility(View.GONE);
    }

    /**
     * The id must be one of mItemId. For any other id indexOf returns -1 and the array access
     * throws.
     */
    final ItemView getItemView(int id) {
        return mItem[indexOf(mItemId, id)];
    }

    /**
     * A linear search that returns the first matching index, or -1 when the value is absent.
     */
    public int indexOf(int[] array, int value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }


    /**
     * 初始化item的状态
     */
    final void initStatus(DetailBean mDetailBean) {
        // Fourteen items get a boolean from whether their status equals 1, plus isShowRating. The
        // mileage item (position 3) gets an icon instead: chakan for status 1, chakanyichang
        // otherwise. It reads isShowRating, so it reflects initData's value only when bound after
        // initData.
        DetailBean.DataBean.TopHotBean topHot = mDetailBean.getData().getTopHot();
        mItem[0].setTag(topHot.getWater().getStatus() == 1, isShowRating);
        mItem[1].setTag(topHot.getFire().getStatus() == 1, isShowRating);
        mItem[2].setTag(topHot.getBodyPart().getStatus() == 1, isShowRating);
        mItem[3].setTag(topHot.getMileageData().getStatus() == 1 ? R.mipmap.chakan : R.mipmap.chakanyichang);
        mItem[4].setTag(mDetailBean.getData().getImportant().getEngine().getStatus() == 1, isShowRating);
        mItem[5].setTag(mDetailBean.getData().getImportant().getAirbag().getStatus() == 1, isShowRating);
        mItem[6].setTag(mDetailBean.getData().getImportant().getGearbox().getStatus() == 1, isShowRating);
        mItem[7].setTag(mDetailBean.getData().getImportant().getChassis().getStatus() == 1, isShowRating);
        mItem[8].setTag(mDetailBean.getData().getImportant().getAirConditioner().getStatus() == 1, isShowRating);
        mItem[9].setTag(mDetailBean.getData().getImportant().getCarDoor().getStatus() == 1, isShowRating);
        mItem[10].setTag(mDetailBean.getData().getImportant().getFender().getStatus() == 1, isShowRating);
        mItem[11].setTag(mDetailBean.getData().getImportant().getBumper().getStatus() == 1, isShowRating);
        mItem[12].setTag(mDetailBean.getData().getImportant().getMachineCover().getStatus() == 1, isShowRating);
        mItem[13].setTag(mDetailBean.getData().getImportant().getCarRoof().getStatus() == 1, isShowRating);
        mItem[14].setTag(mDetailBean.getData().getImportant().getOther().getStatus() == 1, isShowRating);
    }

    /**
     * 展开来的布局(获取id)
     */
    private View contentView;
    /**
     * Inside the shared contentView: ll_container holds the numbered abnormal words and sub_list
     * shows the linked records.
     */
    private LinearLayout ll_container;
    private RecyclerView sub_list;
    /**
     * 明细适配器
     */
    MultiItemTypeAdapter<DetailBean.IdBean> multiItemTypeAdapter;

    /**
     * Works out the row frame (fl_content_1 to fl_content_4) and the arrow for the tapped item. It
     * refills the shared content view with that item's data, or uses the mileage view for item
     * 1_4. It then moves the view into the row and toggles the row open or closed.
     */
    final void showContent(int id, final BaseViewHolder baseViewHolder) {
        int contentFrameLayoutId = 0;
        int jiantouId = mJiantouId[indexOf(mItemId, id)];
        switch (id) {
            case R.id.item_index_1_1:
                contentFrameLayoutId = R.id.fl_content_1;
                initItemContentView(mDetailBean.getData().getTopHot().getWater().getAbnormalWord(), mDetailBean.getData().getTopHot().getWater().getId(), mDetailBean.getData().getTopHot().getWater().getSpecialField());
                break;
            case R.id.item_index_1_2:
                contentFrameLayoutId = R.id.fl_content_1;
                initItemContentView(mDetailBean.getData().getTopHot().getFire().getAbnormalWord(), mDetailBean.getData().getTopHot().getFire().getId(), mDetailBean.getData().getTopHot().getFire().getSpecialField());
                break;
            case R.id.item_index_1_3:
                contentFrameLayoutId = R.id.fl_content_1;
                initItemContentView(mDetailBean.getData().getTopHot().getBodyPart().getAbnormalWord(), mDetailBean.getData().getTopHot().getBodyPart().getId(), mDetailBean.getData().getTopHot().getBodyPart().getSpecialField());
                break;
            case R.id.item_index_1_4:
                contentFrameLayoutId = R.id.fl_content_1;
                // The mileage view is built once, from the report as it was the first time this
                // item was tapped.
                if (contentLichengView == null) {
                    initItemLichengView();
                }
                break;
            case R.id.item_index_2_1:
                contentFrameLayoutId = R.id.fl_content_2;
                initItemContentView(mDetailBean.getData().getImportant().getEngine().getAbnormalWord(), mDetailBean.getData().getImportant().getEngine().getId(), mDetailBean.getData().getImportant().getEngine().getSpecialField());
                break;
            case R.id.item_index_2_2:
                contentFrameLayoutId = R.id.fl_content_2;
                initItemContentView(mDetailBean.getData().getImportant().getAirbag().getAbnormalWord(), mDetailBean.getData().getImportant().getAirbag().getId(), mDetailBean.getData().getImportant().getAirbag().getSpecialField());

                break;
            case R.id.item_index_2_3:
                contentFrameLayoutId = R.id.fl_content_2;
                initItemContentView(mDetailBean.getData().getImportant().getGearbox().getAbnormalWord(), mDetailBean.getData().getImportant().getGearbox().getId(), mDetailBean.getData().getImportant().getGearbox().getSpecialField());

                break;
            case R.id.item_index_2_4:
                contentFrameLayoutId = R.id.fl_content_2;
                initItemContentView(mDetailBean.getData().getImportant().getChassis().getAbnormalWord(), mDetailBean.getData().getImportant().getChassis().getId(), mDetailBean.getData().getImportant().getChassis().getSpecialField());
                break;
            case R.id.item_index_3_1:
                contentFrameLayoutId = R.id.fl_content_3;
                initItemContentView(mDetailBean.getData().getImportant().getAirConditioner().getAbnormalWord(), mDetailBean.getData().getImportant().getAirConditioner().getId(), mDetailBean.getData().getImportant().getAirConditioner().getSpecialField());
                break;
            case R.id.item_index_3_2:
                contentFrameLayoutId = R.id.fl_content_3;
                initItemContentView(mDetailBean.getData().getImportant().getCarDoor().getAbnormalWord(), mDetailBean.getData().getImportant().getCarDoor().getId(), mDetailBean.getData().getImportant().getCarDoor().getSpecialField());

                break;
            case R.id.item_index_3_3:
                contentFrameLayoutId = R.id.fl_content_3;
                initItemContentView(mDetailBean.getData().getImportant().getFender().getAbnormalWord(), mDetailBean.getData().getImportant().getFender().getId(), mDetailBean.getData().getImportant().getFender().getSpecialField());

                break;
            case R.id.item_index_3_4:
                contentFrameLayoutId = R.id.fl_content_3;
                initItemContentView(mDetailBean.getData().getImportant().getBumper().getAbnormalWord(), mDetailBean.getData().getImportant().getBumper().getId(), mDetailBean.getData().getImportant().getBumper().getSpecialField());

                break;
            case R.id.item_index_4_1:
                contentFrameLayoutId = R.id.fl_content_4;
                initItemContentView(mDetailBean.getData().getImportant().getMachineCover().getAbnormalWord(), mDetailBean.getData().getImportant().getMachineCover().getId(), mDetailBean.getData().getImportant().getMachineCover().getSpecialField());

                break;
            case R.id.item_index_4_2:
                contentFrameLayoutId = R.id.fl_content_4;
                initItemContentView(mDetailBean.getData().getImportant().getCarRoof().getAbnormalWord(), mDetailBean.getData().getImportant().getCarRoof().getId(), mDetailBean.getData().getImportant().getCarRoof().getSpecialField());

                break;
            case R.id.item_index_4_3:
                contentFrameLayoutId = R.id.fl_content_4;
                // The last item uses the report-level maintenance special field, not one from
                // getOther().
                initItemContentView(mDetailBean.getData().getImportant().getOther().getAbnormalWord(), mDetailBean.getData().getImportant().getOther().getId(), mDetailBean.getData().getMaintenanceSpecialField());
                break;
        }
        // contentView and contentLichengView are single instances, and adding a view that already
        // has a parent throws. The previous row is therefore emptied before the view is added to
        // the new one.
        if (container != null) {
            container.removeAllViews();
        }
        container = baseViewHolder.getView(contentFrameLayoutId);
        container.removeAllViews();
        if (id == R.id.item_index_1_4) {
            container.addView(contentLichengView);
        } else {
            container.addView(contentView);
        }


        /**
         * 设置点击状态
         */
        ItemView itemView = getItemView(id);
        // Example: water (1_1) is open and fire (1_2) is tapped. Fire's flag is false, so every
        // arrow is hidden, fire's arrow is shown, all flags are reset and fire's flag becomes
        // true. Tapping fire again takes the first branch and closes the row.
        if (itemView.isShowContent) {
            baseViewHolder.getView(jiantouId).setVisibility(View.INVISIBLE);
            container.setVisibility(View.GONE);
            itemView.isShowContent = false;
        } else {
            hideAllJiantou(baseViewHolder);
            baseViewHolder.getView(jiantouId).setVisibility(View.VISIBLE);
            container.setVisibility(View.VISIBLE);
            resetAllItemView();
            itemView.isShowContent = true;
        }


        Log.e("rv_list.getScrollY()", rv_list.getScrollY() + "");


    }

    /**
     * 初始化item的内容布局
     */
    private void initItemContentView(List<DetailBean.AbnormalWordBean> abnormalWordBeans, List<DetailBean.IdBean> ids, String specialField) {
        // Rebuilds the word list from scratch on every call. Rows are numbered from 1: the first
        // abnormal word gets "1".
        int size = abnormalWordBeans.size();
        ll_container.removeAllViews();
        for (int i = 0; i < size; i++) {
            View item_top = LayoutInflater.from(mContext).inflate(R.layout.item_dot, null);
            ((TextView) item_top.findViewById(R.id.tv_index)).setText((i + 1) + "");
            ((TextView) item_top.findViewById(R.id.tv_text_1)).setText(abnormalWordBeans.get(i).getPositionName());
            ((TextView) item_top.findViewById(R.id.tv_text_2)).setText(abnormalWordBeans.get(i).getAbnormalWord());
            ll_container.addView(item_top);
        }
        /*填充警告提示语*/
        if (mDetailBean.getData().getIsShowWarning() == 1) {
            // When the report's isShowWarning is 1, a grey hint with a 20dp left margin is
            // appended after the words.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView textView = new TextView(mContext);
            textView.setText("提示：异常词可能未被收录完整，请仔细查看以下记录");
            textView.setTextColor(Color.parseColor("#9b9b9b"));
            textView.setTextSize(11);
            layoutParams.leftMargin = DisplayUtils.dip2px(mContext, 20);
            textView.setLayoutParams(layoutParams);
            ll_container.addView(textView);
        }

        // The special field is written into each id bean so the row delegates can split it into
        // highlight keywords. This changes beans held inside mDetailBean.
        for (int i = 0; i < ids.size(); i++) {
            ids.get(i).setSpecialField(specialField);
        }
        // The list is refilled in place because multiItemTypeAdapter was built with this same list
        // object. Assigning a new list would leave the adapter showing the old one.
        idBeans.clear();
        idBeans.addAll(ids);
        multiItemTypeAdapter.notifyDataSetChanged();


    }

    /**
     * The backing list of multiItemTypeAdapter. It is replaced in place by initItemContentView,
     * and its size decides which row is last in the two delegates.
     */
    List<DetailBean.IdBean> idBeans = new ArrayList<>();

    /**
     * The adapter is created only if missing, but both delegates are added on each call. Delegates
     * pick rows by getTypes(): 0 for maintenance and 1 for collision.
     */
    private void initContentView() {
        if (multiItemTypeAdapter == null) {
            multiItemTypeAdapter = new MultiItemTypeAdapter<>(mContext, idBeans);
        }
        multiItemTypeAdapter.addItemViewDelegate(new MaintenanceItemDelagate());
        multiItemTypeAdapter.addItemViewDelegate(new InsuranceItemDelagate());
        contentView = LayoutInflater.from(mContext).inflate(R.layout.view_item_content, null);
        ll_container = (LinearLayout) contentView.findViewById(R.id.ll_container);
        sub_list = (RecyclerView) contentView.findViewById(R.id.sub_list);
        // Nested scrolling is off so the detail list scrolls with the outer report list.
        sub_list.setNestedScrollingEnabled(false);
        sub_list.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        sub_list.setAdapter(multiItemTypeAdapter);
    }

    /**
     * 明细适配器
     */
    public class MaintenanceItemDelagate implements ItemViewDelegate<DetailBean.IdBean> {

        /**
         * Renders getTypes() == 0 rows, looking up the full maintenance record in mDetailBean by
         * the id bean's id.
         */
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_item_content_sub;
        }

        @Override
        public boolean isForViewType(DetailBean.IdBean item, int position) {
            return item.getTypes() == 0;
        }

        @Override
        public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, DetailBean.IdBean idBean, int position) {
            if (idBean.getTypes() == 0) {
                // split takes a regular expression, so the bar is escaped. A field of "A|B" gives
                // the keywords "A" and "B".
                String[] subSplit = idBean.getSpecialField().split("\\|");
                List<DetailBean.DataBean.MaintenanceDataBean> maintenanceData = mDetailBean.getData().getMaintenanceData();
                DetailBean.DataBean.MaintenanceDataBean maintenanceDataBean = null;
                // Takes the first record whose id equals the bean's id.
                for (int i = 0; i < maintenanceData.size(); i++) {
                    if (maintenanceData.get(i).getId().equals(idBean.getId())) {
                        maintenanceDataBean = maintenanceData.get(i);
                        break;
                    }
                }
                // With no matching record, a toast is shown and the row keeps whatever a recycled
                // holder last showed.
                if (maintenanceDataBean == null) {
                    ToastUtil.getInstance().showShortToast(mContext, "数据出错");
                    return;
                }
                holder.getView(R.id.view_top_line).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                holder.setText(R.id.tv_type, maintenanceDataBean.getType());
                holder.setText(R.id.tv_date, maintenanceDataBean.getDate());
                holder.setText(R.id.tv_mileage, maintenanceDataBean.getMileage() + "公里");
                TextView tvTemp = (TextView) holder.getView(R.id.tv_project);
                // The keywords used here are the item's own subSplit.
                tvTemp.setText(RichTextUtil.getColorString(maintenanceDataBean.getProject(), subSplit, "#FF732F"));
                TextView tvTemp2 = (TextView) holder.getView(R.id.tv_material);
                tvTemp2.setText(RichTextUtil.getColorString(maintenanceDataBean.getMaterial(), subSplit, "#FF732F"));
                TextView tvTemp3 = (TextView) holder.getView(R.id.tv_other);
                tvTemp3.setText(RichTextUtil.getColorString(maintenanceDataBean.getOther(), subSplit, "#FF732F"));
                // The placeholder is hidden only on the last row. With 3 ids, positions 0 and 1
                // show it and 2 hides it.
                holder.setVisible(R.id.view_placeholder, holder.getLayoutPosition() != idBeans.size() - 1);

            }
        }
    }

    /**
     * 碰撞适配器
     */
    public class InsuranceItemDelagate implements ItemViewDelegate<DetailBean.IdBean> {

        /**
         * Renders getTypes() == 1 rows, looking up the full collision record in mDetailBean by id
         * and highlighting the four amounts in red.
         */
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_item_content_sub3;
        }

        @Override
        public boolean isForViewType(DetailBean.IdBean baseBean, int position) {
            return baseBean.getTypes() == 1;
        }

        @Override
        public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, DetailBean.IdBean idBean, int position) {
            if (idBean.getTypes() == 1) {
                // Same escaped split as the maintenance delegate: the bean's own special field
                // becomes the orange highlight keywords.
                String[] subSplit = idBean.getSpecialField().split("\\|");

                List<DetailBean.DataBean.InsuranceDataBean> insuranceDataBeans = mDetailBean.getData().getInsuranceData();
                DetailBean.DataBean.InsuranceDataBean insuranceDataBean = null;
                for (int i = 0; i < insuranceDataBeans.size(); i++) {
                    if (insuranceDataBeans.get(i).getId().equals(idBean.getId())) {
                        insuranceDataBean = insuranceDataBeans.get(i);
                        break;
                    }
                }
                // With no matching record, a toast is shown and the holder is left unchanged.
                if (insuranceDataBean == null) {
                    ToastUtil.getInstance().showShortToast(mContext, "数据出错");
                    return;
                }
                holder.getView(R.id.view_top_line).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

                holder.setText(R.id.tv_date, insuranceDataBean.getDate());
                TextView tvTemp = (TextView) holder.getView(R.id.tv_project);
                tvTemp.setText(RichTextUtil.getColorString(insuranceDataBean.getProject(), subSplit, "#FF732F"));
                TextView tvTemp2 = (TextView) holder.getView(R.id.tv_description);
                tvTemp2.setText(RichTextUtil.getColorString(insuranceDataBean.getDescription(), subSplit, "#FF732F"));
                TextView tvTemp3 = (TextView) holder.getView(R.id.tv_material);
                tvTemp3.setText(RichTextUtil.getColorString(insuranceDataBean.getMaterial(), subSplit, "#FF732F"));
                TextView tv_damage_money = (TextView) holder.getView(R.id.tv_damage_money);
                tv_damage_money.setText(StringUtils.heightLight("碰撞金额（元）：" + insuranceDataBean.getDamage_money(), insuranceDataBean.getDamage_money(), "#FE3838"));
                TextView tv_repair_money = (TextView) holder.getView(R.id.tv_repair_money);
                tv_repair_money.setText(StringUtils.heightLight("维修金额（元）：" + insuranceDataBean.getRepair_money(), insuranceDataBean.getRepair_money(), "#FE3838"));
                TextView tv_renewal_amount = (TextView) holder.getView(R.id.tv_renewal_amount);
                tv_renewal_amount.setText(StringUtils.heightLight("换件金额（元）：" + insuranceDataBean.getRenewal_amount(), insuranceDataBean.getRenewal_amount(), "#FE3838"));
                TextView tv_other_amount = (TextView) holder.getView(R.id.tv_other_amount);
                tv_other_amount.setText(StringUtils.heightLight("其他金额（元）：" + insuranceDataBean.getOther_amount(), insuranceDataBean.getOther_amount(), "#FE3838"));
                holder.setVisible(R.id.view_placeholder, holder.getLayoutPosition() != idBeans.size() - 1);
            }
        }
    }

    /**
     * 展开来的布局(获取id)
     */
    private TextView tv_licheng_max;
    private TextView tv_yichang_num;
    private RecyclerView rv_licheng_list;


    /**
     * Built lazily on the first tap of the mileage item and reused after that, so later report
     * data does not reach it.
     */
    private View contentLichengView;

    /**
     * 初始化里程记录的内容布局
     */
    private void initItemLichengView() {
        // Fills the yearly average ("公里") and the record count ("条") from the report's mileage
        // data.
        contentLichengView = LayoutInflater.from(mContext).inflate(R.layout.view_lichengjilu, null);
        tv_licheng_max = (TextView) contentLichengView.findViewById(R.id.tv_licheng_max);
        tv_yichang_num = (TextView) contentLichengView.findViewById(R.id.tv_yichang_num);
        tv_licheng_max.setText(mDetailBean.getData().getTopHot().getMileageData().getAverageYear() + "公里");
        tv_yichang_num.setText(mDetailBean.getData().getTopHot().getMileageData().getNum() + "条");
        rv_licheng_list = (RecyclerView) contentLichengView.findViewById(R.id.rv_list);
        rv_licheng_list.setNestedScrollingEnabled(false);
        rv_licheng_list.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        rv_licheng_list.setAdapter(new CommonAdapter<DetailBean.DataBean.TopHotBean.MileageDataBean.ListBean>(mContext, R.layout.item_licheng, mDetailBean.getData().getTopHot().getMileageData().getList()) {
            @Override
            public void convert(ViewHolder holder, DetailBean.DataBean.TopHotBean.MileageDataBean.ListBean listBean) {
                // Entries with status 0 are drawn orange, and all others grey.
                holder.setTextColor(R.id.tv_left, Color.parseColor(listBean.getStatus() == 0 ? "#FF732F" : "#555555"));
                holder.setTextColor(R.id.tv_right, Color.parseColor(listBean.getStatus() == 0 ? "#FF732F" : "#555555"));
                holder.setText(R.id.tv_left, listBean.getDate());
                holder.setText(R.id.tv_right, listBean.getMileage() + "公里");
            }
        });
    }

    /**
     * 将每个item的点击状态进行reset
     */
    private void resetAllItemView() {
        // Clears every item's open flag so that only the item about to be opened is marked as
        // open.
        for (int i = 0; i < mItem.length; i++) {
            mItem[i].isShowContent = false;
        }
    }

    /**
     * The three pinned header bars above the list. The scroll listener shows and hides them, and
     * onClick handles their taps.
     */
    private FrameLayout fl_pingji_super_bar;
    private FrameLayout fl_pengzhuang_super_bar;
    private FrameLayout fl_weibao_super_bar;
    ImageView iv_pingji_label;
    ImageView iv_pengzhuang_label;
    ImageView iv_weibao_label;
    /**
     * A tips banner above the list, shown only when getTitleAgreement() is non-empty.
     */
    private RelativeLayout rlTips;
    private TextView tvTips;
    ImageView iv_to_top;
    /**
     * The row frame that last received a content view. showContent empties it before moving the
     * view elsewhere.
     */
    private FrameLayout container;

    /**
     * Needs mDetailBean set and every sub-adapter already created, because it sets their counts
     * directly. It runs after onConsumerCreate has added them all. The lists are cleared before
     * refilling so a second call does not add duplicates.
     */
    private void initData() {

        if (TextUtils.isEmpty(mDetailBean.getData().getTitleAgreement())) {
            rlTips.setVisibility(View.GONE);
        } else {
            rlTips.setVisibility(View.VISIBLE);
            tvTips.setText(mDetailBean.getData().getTitleAgreement());
        }
        isShowRating = mDetailBean.getData().getIsShowRating() == 1;
        tv_pingji_label.setText(isShowRating ? "评级" : "简述");
        tv_pingjifankui.setVisibility(isShowRating ? View.VISIBLE : View.GONE);
        if (!isShowRating) {
        }

        String maintenanceSpecialField = mDetailBean.getData().getMaintenanceSpecialField();
        // split changes only when the field is non-empty. Otherwise it keeps its earlier value,
        // which is null before the first non-empty report.
        if (!TextUtils.isEmpty(maintenanceSpecialField)) {
            split = maintenanceSpecialField.split("\\|");
        }
        maintenanceListData.clear();
        maintenanceWarningData.clear();
        otherListData.clear();
        insuranceListData.clear();
        maintenanceListData.addAll(mDetailBean.getData().getMaintenanceData());
        for (int i = 0; i < maintenanceListData.size(); i++) {
            if (maintenanceListData.get(i).getStatus() == 0) {
                maintenanceWarningData.add(maintenanceListData.get(i));
            }
        }
        // The other-detail list may be null, so it is added only when present.
        if (mDetailBean.getData().getInsurance_other_detail() != null) {
            otherListData.addAll(mDetailBean.getData().getInsurance_other_detail());
        }
        insuranceListData.addAll(mDetailBean.getData().getInsuranceData());
        // The adapters were created while the lists were empty, so their counts must be set here
        // before notifying.
        weibaoTopAdapter.setItemCount(maintenanceListData.size());
        weibaoTopAdapter.notifyDataSetChanged();


        weibaoBottomAdapter.setItemCount(otherListData.size());
        weibaoBottomAdapter.notifyDataSetChanged();


        // One hint item when other details exist, and none otherwise. Example: 2 other records
        // give 1, and 0 records give 0.
        weibaoMiddleAdapter.setItemCount(otherListData.size() == 0 ? 0 : 1);
        weibaoMiddleAdapter.notifyDataSetChanged();

        // No collision records collapses the section: both collision adapters get 0 items and
        // hidePenghzuang turns true. With records, the content count equals the record count and
        // the placeholder stays at 0.
        if (insuranceListData.size() == 0 || mDetailBean.getData().getInsuranceData() == null || mDetailBean.getData().getInsuranceData().size() == 0) {
            hasPengzhuangData = false;
            pengzhuangContentAdapter.setItemCount(0);
            pengzhuangEmptyAdapter.setItemCount(0);
            hidePenghzuang = true;
            pengzhuangTitleAdapter.notifyDataSetChanged();
        } else {
            hasPengzhuangData = true;
            pengzhuangContentAdapter.setItemCount(insuranceListData.size());
            pengzhuangEmptyAdapter.setItemCount(0);
        }

        if (mDetailBean.getData().getInsurance_other_detail() == null || mDetailBean.getData().getInsurance_other_detail().size() == 0) {
            hasOtherData = false;
        } else {
            hasOtherData = true;
        }


        pengzhuangContentAdapter.notifyDataSetChanged();
        pengzhuangEmptyAdapter.notifyDataSetChanged();
    }

    /**
     * Recorded by the scroll listener when it last found each title. Both stay 0 until then, and
     * the bar clicks scroll to them.
     */
    int pengzhuangPosition;
    int weibaoPosition;

    @Override
    public void onClick(View v) {
        // The base class's click handling runs before the bar cases below.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.fl_pingji_super_bar:
                // Position 1 is the rating title. The lower bars are hidden because the list is
                // now at the top of the report.
                layoutManager.scrollToPosition(1);
                fl_pengzhuang_super_bar.setVisibility(View.GONE);
                fl_weibao_super_bar.setVisibility(View.GONE);
                break;

            case R.id.fl_pengzhuang_super_bar:
                // A collapsed collision section is expanded before scrolling. When there are no
                // records, this is what shows the empty placeholder.
                if (hidePenghzuang) {
                    hidePenghzuang = !hidePenghzuang;
                    onPengzhuangTitleClick();
                }
                fl_weibao_super_bar.setVisibility(View.GONE);
                // The 40dp offset matches the pin threshold, so the title settles where the
                // collision bar had been shown.
                layoutManager.scrollToPositionWithOffset(pengzhuangPosition, DisplayUtils.dip2px(mContext, 40));
                break;

            case R.id.fl_weibao_super_bar:
                // Expands the maintenance lists if they were collapsed, then scrolls the title to
                // the 80dp band used by the scroll listener.
                if (hideWeibao) {
                    hideWeibao = !hideWeibao;
                    onWeibaoTitleClick();
                }
                layoutManager.scrollToPositionWithOffset(weibaoPosition, DisplayUtils.dip2px(mContext, 80));
                break;
            case R.id.iv_to_top:
                // All bars are hidden before jumping to the summary, since none of the titles has
                // been scrolled past there.
                fl_pingji_super_bar.setVisibility(View.GONE);
                fl_pengzhuang_super_bar.setVisibility(View.GONE);
                fl_weibao_super_bar.setVisibility(View.GONE);
                layoutManager.scrollToPosition(0);
                break;
        }
    }

    /**
     * Sets counts from hidePenghzuang: collapsed gives 0 rows, and expanded gives one row per
     * record. The placeholder changes only when there are no records. Example: no records and the
     * bar tapped means the flag goes false, content stays 0 and the placeholder becomes 1.
     */
    final void onPengzhuangTitleClick() {
        pengzhuangContentAdapter.setItemCount(hidePenghzuang ? 0 : insuranceListData.size());
        pengzhuangContentAdapter.notifyDataSetChanged();
        if (!hasPengzhuangData) {
            pengzhuangEmptyAdapter.setItemCount(hidePenghzuang ? 0 : 1);
            pengzhuangEmptyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies hideWeibao to all three maintenance adapters. The middle hint needs both an expanded
     * section and at least one other-detail record. The title is notified as well so it rebinds.
     */
    final void onWeibaoTitleClick() {
        weibaoTopAdapter.setItemCount(hideWeibao ? 0 : maintenanceListData.size());
        weibaoTopAdapter.notifyDataSetChanged();
        weibaoBottomAdapter.setItemCount(hideWeibao ? 0 : otherListData.size());
        weibaoBottomAdapter.notifyDataSetChanged();
        weibaoMiddleAdapter.setItemCount(hideWeibao || otherListData.size() == 0 ? 0 : 1);
        weibaoMiddleAdapter.notifyDataSetChanged();
        weibaoTitleAdapter.notifyDataSetChanged();
    }

    /**
     * Logs an analytics event, then opens the evaluation screen with pos 2, the order token and
     * vinCode. vinCode is null until the summary item has been bound.
     */
    @OnClick(values = R.id.tv_chekaunggujia)
    private void tvChekaunggujia() {
        MobclickAgent.onEvent(this, "RECORD_WEIBO_GUJIA_CLICK");
        Intent intent = new Intent(this, NewEvaluationActivity.class);
        intent.putExtra("pos", 2);
        intent.putExtra("order_token", token);
        intent.putExtra("vin", vinCode);
        startActivity(intent);
    }

    /**
     * Opens the feedback screen with type 0, the VIN and the order token.
     */
    @OnClick(values = R.id.tv_pingjifankui)
    private void tvPingjifankui() {
        Intent intent = new Intent(mContext, ProblemFeedbackActivity.class);
        intent.putExtra("vin", vinCode);
        intent.putExtra("order_token", token);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    /**
     * Opens the car model screen for the current VIN.
     */
    @OnClick(values = R.id.tv_cheliangjiance)
    private void tvCheliangjiance() {
        Intent intent = new Intent(this, CarModelActivity.class);
        intent.putExtra("vin", vinCode);
        startActivity(intent);
    }

    /**
     * Set only in the summary item's bind, and read by every button handler here.
     */
    String vinCode;

    @OnClick(values = R.id.iv_back)
    private void back() {
        finish();
    }

    /**
     * Logs an analytics event and opens the wholesale release screen with the VIN.
     */
    @OnClick(values = R.id.tv_woyaomaiche)
    private void tvWoyaomaiche() {
        MobclickAgent.onEvent(this, "RECORD_WEIBO_BUY_CLICK");
        Intent intent = new Intent(this, RelaseWholesaleActivity.class);
        intent.putExtra("vin", vinCode);
        startActivity(intent);
    }

    /**
     * The analytics event is logged before the null check, so it is counted even when no report is
     * loaded and nothing is shared. The share image is the app icon drawn on a white background.
     * The title is the brand followed by fixed labels, and the link is the report URL.
     */
    @OnClick(values = R.id.iv_share)
    private void ivShare() {
        MobclickAgent.onEvent(mContext, "RECORD_WEIBO_WEB_SHARE_CLICK");
        if (mDetailBean == null || mDetailBean.getData() == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Bitmap map = BitmapUtil.drawBg4Bitmap(Color.parseColor("#FFFFFF"), bitmap);
        ShareRecordDetailUtil.Builder builder = new ShareRecordDetailUtil.Builder();
        builder.setContext(this).setContent("车况通历史车况综合评级，一键查询，快速识别调表、火烧、水淹、事故车")
                .setTitle(mDetailBean.getData().getBrandName() + " | 汽车历史报告 | 车况通")
                .setURL(mDetailBean.getData().getReportUrl())
                .setBitmapURL(map).build();
    }

    /**
     * Marked for FunctionManager, which holds this activity between the bind in onConsumerCreate
     * and the unbind in onDestroy.
     */
    @FunctionAnnotation
    private void finishSelf() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in onConsumerCreate.
        FunctionManager.getInstance().unbind(this);
    }
}
