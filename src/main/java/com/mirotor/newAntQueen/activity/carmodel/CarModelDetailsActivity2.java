/*
 * Shows the parameters of one car model, fetched with a token and modelId, as a collapsible list
 * of parameter groups followed by one footer row, plus header text and buttons that open other
 * screens with the VIN. initView reads the intent and builds the VirtualLayoutManager and
 * DelegateAdapter, and onConsumerCreate depends on both, so initView must run first. The response
 * fills the shared paramListX list and mCarModelDetailsBean, and both sub-adapters read these at
 * bind time. A scroll listener slides a floating title bar and labels it with the group at the
 * first visible position. onNewIntent re-reads the extras and requests again.
 */
package com.mirotor.newAntQueen.activity.carmodel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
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
import com.mirotor.antqueen.ui.condition.CarConditionActivity;
import com.mirotor.antqueen.ui.condition.InsuranceActivity;
import com.mirotor.antqueen.ui.record.CarModelDetailActivity;
import com.mirotor.antqueen.ui.record.ProblemFeedbackActivity;
import com.mirotor.antqueen.ui.source.RelaseWholesaleActivity;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.activity.evaluation.NewEvaluationActivity;
import com.mirotor.newAntQueen.base.BaseDelegeteAdapter;
import com.mirotor.newAntQueen.base.BaseViewHolder;
import com.mirotor.newAntQueen.bean.CarModelDetailsBean;
import com.mirotor.newAntQueen.inject.annotation.InjectView;
import com.mirotor.newAntQueen.inject.annotation.OnClick;
import com.mirotor.newAntQueen.util.DisplayUtils;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarModelDetailsActivity2 extends BaseActivity {
    EventBus eventBus = new EventBus();

    private String token;
    /**
     * getIntentData overwrites this, and getStringExtra yields null when the extra is absent, so
     * the "" default does not survive that call.
     */
    private String modelId = "";
    /**
     * First visible adapter position, refreshed on every scroll; updateSuperBar uses it to pick
     * the group name.
     */
    private int currentPosition;

    @InjectView(R.id.fl_super_title_layout)
    FrameLayout fl_super_title_layout;

    @InjectView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @InjectView(R.id.rv_list)
    RecyclerView rv_list;

    @InjectView(R.id.tv_model)
    TextView tv_model;

    @InjectView(R.id.tv_vin)
    TextView tv_vin;

    @InjectView(R.id.tv_match_num)
    TextView tv_match_num;

    @InjectView(R.id.tv_right)
    TextView tv_right;

    @InjectView(R.id.tv_super_bar_name)
    TextView tv_super_bar_name;

    @InjectView(R.id.tv_reselect_car)
    TextView tv_reselect_car;


    DelegateAdapter delegateAdapter;

    /**
     * Both are created lazily by their getters: listAdapter renders one row per parameter group,
     * exemptionAdapter a single footer row.
     */
    BaseDelegeteAdapter listAdapter, exemptionAdapter;

    /**
     * The listAdapter reads this list by position, so getData clears and refills it in place,
     * keeping that reference valid.
     */
    List<CarModelDetailsBean.DataBean.ListBean.ParamListBeanX> paramListX = new ArrayList<>();

    VirtualLayoutManager layoutManager;

    /**
     * Null until the first response is parsed; the footer bind and tv_right check it before use.
     */
    private CarModelDetailsBean mCarModelDetailsBean;

    @Override
    public int getLayout() {
        return R.layout.activity_car_model_details2;
    }

    @Override
    public void initView() {
        MobclickAgent.onEvent(getApplicationContext(), "N_CHEXING_CHAXUN");
        MobclickAgent.onEvent(getApplicationContext(), "N_CHEXING_YE");
        getIntentData();
        layoutManager = new VirtualLayoutManager(this);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onConsumerCreate() {
        rv_list.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv_list.setRecycledViewPool(viewPool);
        // Lets the pool hold up to 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);

        // Order fixes the row layout: groups take positions 0..n-1 and the footer comes at
        // position n.
        delegateAdapter.addAdapter(getListAdapter());
        delegateAdapter.addAdapter(getExemptionAdapter());
        rv_list.setAdapter(delegateAdapter);

        // The request is asynchronous; the list adapter starts with paramListX.size() rows, which
        // is 0, so only the footer shows until the response arrives.
        getData();

        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                currentPosition = layoutManager.findFirstVisibleItemPosition();
                // The floating title appears once the list scrolls past position 0; nothing here
                // hides it again.
                if (currentPosition > 0) {
                    fl_super_title_layout.setVisibility(View.VISIBLE);
                }
                //判断是当前layout是否包含该View
                int index = layoutManager.getChildCount() > 2 ? 1 : 0;
                // With more than two children attached, this checks the row after the first
                // visible one, otherwise the first visible row itself.
                View view = layoutManager.findViewByPosition(currentPosition + index);
                if (view == null) return;
                float downDistance = DisplayUtils.dip2px(mContext, 50) - view.getTop();   //获得view距离RecyclerView顶部的距离
                float upDistance = -downDistance;  //获得由完全隐藏到顶部固定时view需要滑动到的位置
                // The bar moves up by however far the checked row has entered the top 50dp.
                // Example at 3px per dp: threshold 150px, row top 100 gives downDistance 50, so Y
                // = -50; a top of 200, 0 or below 0 resets Y to 0.
                if (view.getTop() <= DisplayUtils.dip2px(mContext, 50) && view.getTop() > 0) {
                    fl_super_title_layout.setY(upDistance);     //打开
                } else {
                    fl_super_title_layout.setY(DisplayUtils.dip2px(mContext, 0));
                }
                updateSuperBar();
            }
        });
    }

    private void updateSuperBar() {
        // Skipped while no data has loaded.
        if (paramListX.size() != 0) {
            tv_super_bar_name.setText(paramListX.get(currentPosition).getName());
        }
    }

    private void getIntentData() {
        token = getIntent().getStringExtra("token");
        modelId = getIntent().getStringExtra("modelId");
        // One fixed token value hides the bottom action bar and the feedback button; any other
        // token, null included, shows them.
        if ("8B529622AE6428B6C010833F9025EB31".equals(token)) {
            ll_bottom.setVisibility(View.GONE);
            tv_right.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
            tv_right.setVisibility(View.VISIBLE);
        }
    }

    private BaseDelegeteAdapter getListAdapter() {
        if (null == listAdapter) {
            // The item count is fixed at creation (0 before loading), so getData must call
            // setItemCount after refilling the list.
            listAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_car_model_details_list, paramListX.size()) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    baseViewHolder.setText(R.id.tv_name, paramListX.get(position).getName());
                    FrameLayout fl_item_layout = (FrameLayout) baseViewHolder.getView(R.id.fl_item_layout);
                    LinearLayout ll_container = (LinearLayout) baseViewHolder.getView(R.id.ll_container);
                    // Visibility follows the group's own flag, so the expanded state survives
                    // rebinding and recycling.
                    if (paramListX.get(position).isShow()) {
                        ll_container.setVisibility(View.VISIBLE);
                    } else {
                        ll_container.setVisibility(View.GONE);
                    }
                    // The click flips the container from the current flag, then toggle() flips the
                    // flag, which keeps view and data in step.
                    fl_item_layout.setOnClickListener(v -> {
                        if (paramListX.get(position).isShow()) {
                            ll_container.setVisibility(View.GONE);
                        } else {
                            ll_container.setVisibility(View.VISIBLE);
                        }
                        paramListX.get(position).toggle();
                    });

                    List<CarModelDetailsBean.DataBean.ListBean.ParamListBeanX.ParamListBean> subParamList = paramListX.get(position).getParamList();
                    // Recycled holders keep the rows from their previous bind; without clearing,
                    // rows would pile up on each rebind.
                    ll_container.removeAllViews();
                    for (int i = 0; i < subParamList.size(); i++) {
                        String value = subParamList.get(i).getValue();
                        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_sub_car_model, null);
                        TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                        TextView tv_value = (TextView) itemView.findViewById(R.id.tv_value);
                        // "○" and "●" are drawn in #FF602A, "-" in #979797, any other value in
                        // #333333.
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

    private DelegateAdapter.Adapter getExemptionAdapter() {
        if (null == exemptionAdapter) {
            exemptionAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_car_model_details_bottom, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    // Until a code-200 response is loaded, the footer keeps the layout's default
                    // text.
                    if (mCarModelDetailsBean != null && mCarModelDetailsBean.getCode() == 200) {
                        baseViewHolder.setText(R.id.tv_exemption, mCarModelDetailsBean.getData().getPrecision());
                    }
                }
            };
        }
        return exemptionAdapter;
    }

    private void getData() {

        Log.e("token", "请求的token >>>>>" + token);
        Log.e("modelId", "请求的modelId >>>>>" + modelId);

        // Posts isAll "0", token and modelId; the callback updates the views on success and shows
        // a toast on failure.
        VolleyUtil.post(Config.CAR_MODEL_DETAIL_V2).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.e("response", response);
                mCarModelDetailsBean = JsonUtils.jsonToBean(response, CarModelDetailsBean.class);
                // Responses with any other code leave the current content unchanged.
                if (mCarModelDetailsBean.getCode() == 200) {
                    // If the data is missing or the lists are empty, the exception is caught and
                    // printed, and steps already done stay applied.
                    try {
                        // Example: carNum 1 hides "reselect", carNum 3 shows it.
                        tv_reselect_car.setVisibility(mCarModelDetailsBean.getData().getCarNum() > 1 ? View.VISIBLE : View.GONE);
                        paramListX.clear();
                        // Only the first entry of the returned list is shown.
                        paramListX.addAll(mCarModelDetailsBean.getData().getList().get(0).getParamList());
                        // Flips the first group's show flag before binding, so it renders opposite
                        // to the state it was parsed with.
                        paramListX.get(0).toggle();
                        // Must precede the notify so the adapter reports the new row count.
                        listAdapter.setItemCount(paramListX.size());
                        listAdapter.notifyDataSetChanged();
                        exemptionAdapter.notifyDataSetChanged();
                        tv_model.setText(mCarModelDetailsBean.getData().getList().get(0).getModel_name());
                        tv_vin.setText(mCarModelDetailsBean.getData().getVin());
                        // Example: carNum 3 reads "已匹配3款车型".
                        tv_match_num.setText("已匹配" + mCarModelDetailsBean.getData().getCarNum() + "款车型");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                // On failure only a toast is shown; nothing retries the request.
                ToastUtil.getInstance().showShortToast(mContext, "网络出错了");
            }
        }).build().addParam("isAll", "0").addParam("token", token).addParam("modelId", modelId).start();
    }

    @OnClick(values = R.id.tv_repair)
    private void tv_repair() {
        // Passes the VIN as displayed; before a response fills tv_vin, this is whatever text the
        // layout shows.
        startActivity(new Intent(mContext, CarConditionActivity.class).putExtra("vin", tv_vin.getText().toString()));
    }

    @OnClick(values = R.id.tv_collision)
    private void tv_collision() {
        startActivity(new Intent(mContext, InsuranceActivity.class).putExtra("vin", tv_vin.getText().toString()));
    }

    @OnClick(values = R.id.tv_reselect_car)
    private void tv_reselect_car() {
        Intent intent = new Intent(mContext, ConfirmModelActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("title", "重选车型");
        startActivity(intent);
        // Finishing removes this screen, so leaving ConfirmModelActivity does not return here.
        finish();
    }

    @OnClick(values = R.id.tv_evaluation)
    private void tv_evaluation() {
        Intent intent = new Intent(mContext, NewEvaluationActivity.class);
        intent.putExtra("vin", tv_vin.getText().toString());
        // Passes position 2 to the evaluation screen along with the displayed VIN.
        intent.putExtra("pos",2);
        startActivity(intent);
    }

    @OnClick(values = R.id.tv_testing)
    private void tv_testing() {
        Intent intent = new Intent(mContext, RelaseWholesaleActivity.class);
        intent.putExtra("vin", tv_vin.getText().toString());
        startActivity(intent);
    }

    @OnClick(values = R.id.tv_match_num)
    private void tv_match_num() {
        Intent intent = new Intent(mContext, CarModelDetailActivity.class);
        intent.putExtra("token", token);
        startActivity(intent);
    }

    @OnClick(values = R.id.iv_back)
    private void iv_back() {
        // The back icon invokes the registered "refreshCurrentPage" function before closing, as
        // the system back key does.
        FunctionManager.getInstance().invokeFunction("refreshCurrentPage");
        finish();
    }

    @Override
    public void onBackPressed() {
        // Lets the activity handle back first, then triggers the same refresh as the back icon.
        super.onBackPressed();
        FunctionManager.getInstance().invokeFunction("refreshCurrentPage");
    }

    @OnClick(values = R.id.tv_right)
    private void tv_right() {
        // Reads the VIN from the response bean rather than the TextView; a tap before the load
        // completes does nothing.
        if (mCarModelDetailsBean == null || mCarModelDetailsBean.getData() == null) {
            return;
        }
        Intent intent = new Intent(mContext, ProblemFeedbackActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("vin", mCarModelDetailsBean.getData().getVin());
        intent.putExtra("order_token", token);
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntentData reads getIntent(), so without setIntent it would reuse the old token and
        // modelId.
        setIntent(intent);
        getIntentData();
        // Requests again with the new extras; paramListX is refilled in place on success.
        getData();
    }
}
