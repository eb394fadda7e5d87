/*
 * Shows the parameter details of one car model in a list with two floating bars. initView reads
 * token and modelId from the intent and builds the layout manager and DelegateAdapter.
 * onConsumerCreate then attaches a one-item top card adapter and a list adapter over paramListX,
 * and posts the request. The request callback fills paramListX and refreshes the list. A scroll
 * listener shows the explanation and title bars from the first visible positions, slides the title
 * bar, and names the group at the top in it. The callback, the list binder and updateSuperBar all
 * share paramListX.
 */
package com.mirotor.newAntQueen.activity.carmodel;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.base.BaseDelegeteAdapter;
import com.mirotor.newAntQueen.base.BaseViewHolder;
import com.mirotor.newAntQueen.bean.CarModelDetailsBean;
import com.mirotor.newAntQueen.inject.annotation.InjectView;
import com.mirotor.newAntQueen.util.DisplayUtils;
import com.mirotor.newAntQueen.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车系详情
 */

public class CarModelDetailsActivity extends BaseActivity {
    @InjectView(R.id.rv_list)
    RecyclerView rv_list;
    @InjectView(R.id.tv_super_bar_name)
    TextView tv_super_bar_name;
    @InjectView(R.id.iv_super_bar_state)
    ImageView iv_super_bar_state;
    @InjectView(R.id.fl_super_title_layout)
    FrameLayout fl_super_title_layout;
    @InjectView(R.id.ll_super_explain_layout)
    LinearLayout ll_super_explain_layout;
    VirtualLayoutManager layoutManager;
    DelegateAdapter delegateAdapter;
    BaseDelegeteAdapter topCardAdapter;
    BaseDelegeteAdapter listAdapter;
    private String token;
    /**
     * Parameter groups, each with a name, an expanded flag flipped by toggle() and its own
     * sub-parameters; list adapter position i binds group i.
     */
    List<CarModelDetailsBean.DataBean.ListBean.ParamListBeanX> paramListX = new ArrayList<>();
    private int superTitleHeight, superExplainHeight, topViewShowHeight;
    /**
     * Adapter position of the first visible item, refreshed on each scroll and read by
     * updateSuperBar.
     */
    private int currentPosition;
    private String modelId;

    @Override
    public int getLayout() {
        return R.layout.activity_car_model_details;
    }

    @Override
    public void initView() {
        getIntentData();
        layoutManager = new VirtualLayoutManager(this);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        superExplainHeight = ll_super_explain_layout.getHeight();
        superTitleHeight = fl_super_title_layout.getHeight();

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onConsumerCreate() {
        rv_list.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv_list.setRecycledViewPool(viewPool);
        // Keeps up to ten recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        // The top card is added first, so it takes global position 0 and group i sits at global
        // position i + 1; the scroll logic relies on this order.
        delegateAdapter.addAdapter(getTopCardAdapter());
        delegateAdapter.addAdapter(getListAdapter());
        rv_list.setAdapter(delegateAdapter);
        // The list adapter starts with count 0, so only the top card shows until the response
        // arrives.
        getData();
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //当前第一个显示的view的下标
                currentPosition = layoutManager.findFirstVisibleItemPosition();
                /**
                 * 判断车系说明是否在父布局接触
                 *
                 */
                View explainView = layoutManager.findViewByPosition(0);
                // Position 0 is the top card; the explanation bar appears once the card has
                // scrolled up past the height of its ll_card_layout, e.g. height 300px and top
                // -301px gives VISIBLE.
                if (explainView != null) {
                    LinearLayout ll_card_layout = explainView.findViewById(R.id.ll_card_layout);
                    if (ll_card_layout != null) {
                        int cardHeight = ll_card_layout.getHeight();
                        if (explainView.getTop() < -cardHeight) {
                            ll_super_explain_layout.setVisibility(View.VISIBLE);
                        } else {
                            ll_super_explain_layout.setVisibility(View.GONE);
                        }
                    }
                }

                /**
                 * 根据滚动条的位置，判断悬停栏是否显示或隐藏
                 *
                 */
                if (currentPosition > 0) {
                    fl_super_title_layout.setVisibility(View.VISIBLE);
                }
                // The item just below the first visible one, whose top edge drives the title bar.
                View currentView = layoutManager.findViewByPosition(currentPosition + 1);
                if (currentView != null) {
                    // The bar is hidden only while the top card is first visible and the next
                    // item's top is below 80dp.
                    if (currentView.getTop() <= DisplayUtils.dip2px(mContext, 80)) {
                        fl_super_title_layout.setVisibility(View.VISIBLE);
                    } else if (currentPosition == 0) {
                        fl_super_title_layout.setVisibility(View.GONE);
                    }
                    // Offset is the next item's top minus 50dp, e.g. top 100dp puts the bar at
                    // 50dp. Inside the 79dp to 130dp band the bar follows that item; outside it
                    // the bar is pinned at 80dp.
                    float moveDistance = -(DisplayUtils.dip2px(mContext, 50) - currentView.getTop());
                    if (currentView.getTop() <= DisplayUtils.dip2px(mContext, 130)&&currentView.getTop()>DisplayUtils.dip2px(mContext, 79)) {
                        fl_super_title_layout.setY(moveDistance);
                    } else {
                        fl_super_title_layout.setY(DisplayUtils.dip2px(mContext, 80));
                    }
                    updateSuperBar(dy, currentView);
                }
            }
        });
    }

    /**
     * 获取重叠部分的view
     */
    private View getRealView(int currentPosition) {
        View view = null;
        int childCount = layoutManager.getChildCount();
        for (int i = currentPosition; i < childCount; i++) {
            view = layoutManager.findViewByPosition(i);
            if (view != null) {
                int top = view.getTop();
                if (top <= DisplayUtils.dip2px(mContext, 130)) {
                    Log.e("top", ">>>>" + top);
                    return view;
                }
            }
        }
        return view;
    }


    /**
     * 更新悬停栏的车系名称
     */
    private void updateSuperBar(int dy, View currentView) {
        int diffValue = dy < 0 ? 1 : 0;
        if(paramListX.size()!=0){
            int positions = currentPosition - diffValue;
            // Near the top of the list, with the next row below 79dp, the bar shows the first
            // group.
            if (positions < 1 && currentView.getTop() > DisplayUtils.dip2px(mContext,79)) {
                tv_super_bar_name.setText(paramListX.get(0).getName());
            } else if (positions > 0 && diffValue == 0 && currentView.getTop() < DisplayUtils.dip2px(mContext,81)) {
                tv_super_bar_name.setText(paramListX.get(positions).getName());
            } else if (positions > 0 && diffValue == 1 && currentView.getTop() > DisplayUtils.dip2px(mContext,79)) {
                tv_super_bar_name.setText(paramListX.get(positions).getName());
            }
        }

    }

    /**
     * getStringExtra yields null for a missing extra; both values are sent as request parameters
     * by getData.
     */
    private void getIntentData() {
        token = getIntent().getStringExtra("token");
        modelId = getIntent().getStringExtra("modelId");
    }

    /**
     * Built once and reused; it has a single item with a fixed layout and binds no data.
     */
    private BaseDelegeteAdapter getTopCardAdapter() {
        if (null == topCardAdapter) {
            topCardAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_car_model_details_top, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                }
            };
        }
        return topCardAdapter;
    }

    /**
     * Built while paramListX is still empty, so its count is 0 until getData calls setItemCount.
     */
    private BaseDelegeteAdapter getListAdapter() {
        if (null == listAdapter) {
            listAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_car_model_details_list, paramListX.size()) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    baseViewHolder.setText(R.id.tv_name, paramListX.get(position).getName());
                    FrameLayout fl_item_layout = baseViewHolder.getView(R.id.fl_item_layout);
                    LinearLayout ll_container = baseViewHolder.getView(R.id.ll_container);
                    // Setting visibility from the bean restores each group's open or closed state
                    // when a recycled holder is rebound.
                    if(paramListX.get(position).isShow()){
                        ll_container.setVisibility(View.VISIBLE);
                    }else {
                        ll_container.setVisibility(View.GONE);
                    }
                    // The click flips the container directly and toggles the bean flag, so the
                    // next bind agrees with what is on screen.
                    fl_item_layout.setOnClickListener((View v) -> {
                        if(paramListX.get(position).isShow()){
                            ll_container.setVisibility(View.GONE);
                        }else {
                            ll_container.setVisibility(View.VISIBLE);
                        }
                        paramListX.get(position).toggle();

                    });
                    // Holders are recycled, so old sub-rows must be removed or they would pile up
                    // on each bind.
                    ll_container.removeAllViews();
                    List<CarModelDetailsBean.DataBean.ListBean.ParamListBeanX.ParamListBean> subParamList = paramListX.get(position).getParamList();
                    for (int i = 0; i < subParamList.size(); i++) {
                        String value = subParamList.get(i).getValue();
                        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_sub_car_model, null);
                        TextView tv_name = itemView.findViewById(R.id.tv_name);
                        TextView tv_value = itemView.findViewById(R.id.tv_value);
                        // Values "○" and "●" are drawn in orange, "-" in grey and anything else in
                        // dark grey.
                        tv_value.setTextColor(Color.parseColor("○".equals(value) ? "#FF602A" : "●".equals(value) ? "#FF602A" : "-".equals(value) ? "#979797" : "#333333"));
                        tv_name.setText(subParamList.get(i).getName());
                        tv_value.setText(value);
                        ll_container.addView(itemView);
                    }


                }
            };
        }
        return listAdapter;
    }

    private void getData() {
        // Posts isAll "0", token and modelId; getIntentData must have run first, as initView
        // ensures.
        VolleyUtil.post(Config.CAR_MODEL_DETAIL_V2).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                CarModelDetailsBean carModelDetailsBean = JsonUtils.jsonToBean(response, CarModelDetailsBean.class);
                // Only code 200 is handled; any other code leaves the list unchanged.
                if (carModelDetailsBean.getCode() == 200) {
                    // Any exception in these steps is printed, and the steps after it are skipped.
                    try {
                        paramListX.clear();
                        // Only the first entry of the data list is shown.
                        paramListX.addAll(carModelDetailsBean.getData().getList().get(0).getParamList());
                        // Opens the first group so it appears expanded on first display.
                        paramListX.get(0).toggle();
                        // The count must be updated before notifying, because the adapter reports
                        // the count it was given.
                        listAdapter.setItemCount(paramListX.size());
                        listAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                // On a network failure a short toast is shown and the list is left as it was.
                ToastUtil.getInstance().showShortToast(mContext, "网络出错了");
            }
        }).build().addParam("isAll", "0")
                .addParam("token", token).addParam("modelId", modelId).start();
    }
}
