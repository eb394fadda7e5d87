/*
 * Shows a vehicle's insurance and collision report in one RecyclerView. initView stacks four
 * sub-adapters under a DelegateAdapter: a header summary, a report title, one row per record, and
 * a closing statement. onConsumerCreate reads token and vin from the launching intent and posts
 * the token to the report endpoint. A reply with status 1 is parsed into mCollisionBean, its
 * records replace the contents of mList, and the adapters redraw. The header, footer, share action
 * and three bottom buttons all read mCollisionBean, so they stay blank or do nothing until a
 * report has loaded.
 */
package com.mirotor.newAntQueen.activity.collision;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.source.RelaseWholesaleActivity;
import com.mirotor.antqueen.util.StringUtils;
import com.mirotor.antqueen.util.TextViewUtil;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.activity.carmodel.CarModelActivity;
import com.mirotor.newAntQueen.activity.evaluation.NewEvaluationActivity;
import com.mirotor.newAntQueen.base.BaseDelegateAdapter;
import com.mirotor.newAntQueen.base.BaseDelegeteAdapter;
import com.mirotor.newAntQueen.base.BaseViewHolder;
import com.mirotor.newAntQueen.bean.CollisionBean;
import com.mirotor.newAntQueen.inject.annotation.InjectView;
import com.mirotor.newAntQueen.inject.annotation.OnClick;
import com.mirotor.newAntQueen.util.DisplayUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CollisionDetailsActivity extends BaseActivity {
    VirtualLayoutManager layoutManager;
    BaseDelegeteAdapter reportTitleAdapter;
    BaseDelegeteAdapter topAdapter;
    /**
     * Holds the sub-adapters in the order initView adds them, which is also their on-screen order.
     */
    DelegateAdapter delegateAdapter;
    BaseDelegeteAdapter bottomAdapter;
    BaseDelegateAdapter reportListAdapter;
    @InjectView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_chekaunggujia)
    TextView mTvChekaunggujia;
    @BindView(R.id.tv_cheliangjiance)
    TextView mTvCheliangjiance;
    @BindView(R.id.tv_woyaomaiche)
    TextView mTvWoyaomaiche;
    private String token;
    private String brandVIN;
    /**
     * The record rows bind from this field. requestData refills this same instance instead of
     * assigning a new list, so the list adapter built with it keeps seeing current data.
     */
    private List<CollisionBean.DataBean.InsuranceDataBean> mList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_collision_details;
    }

    @Override
    public void initView() {
        layoutManager = new VirtualLayoutManager(this);
        rv_list.setLayoutManager(layoutManager);
        // This list gets its own pool, which keeps up to 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 10);
        rv_list.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        // The order of the addAdapter calls fixes the screen order: header, report title, records,
        // statement.
        delegateAdapter.addAdapter(getTopAdapter());
        delegateAdapter.addAdapter(getReportTitleAdapter());
        delegateAdapter.addAdapter(getReportListAdapter());
        delegateAdapter.addAdapter(getBottomAdapter());
        rv_list.setAdapter(delegateAdapter);
    }

    @Override
    public void onConsumerCreate() {
        getIntentData();
        requestData();
    }

    private void getIntentData() {
        // getStringExtra returns null for any extra the launching intent did not set.
        token = getIntent().getStringExtra("token");
        brandVIN = getIntent().getStringExtra("vin");
    }

    /**
     * Built once and cached. The item count of 1 gives a single header row, which is filled from
     * mCollisionBean when that is set.
     */
    private BaseDelegeteAdapter getTopAdapter() {
        if (null == topAdapter) {
            topAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_collision_details_top, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    // If the row binds before the response arrives, it shows only the layout's
                    // defaults. The redraw after a successful response fills it in.
                    if (mCollisionBean != null) {
                        // The tips block is hidden when the title agreement text is null or empty,
                        // and shown with that text otherwise.
                        if (TextUtils.isEmpty(mCollisionBean.getData().getTitleAgreement())) {
                            baseViewHolder.getView(R.id.rl_tips).setVisibility(View.GONE);
                        } else {
                            baseViewHolder.getView(R.id.rl_tips).setVisibility(View.VISIBLE);
                            baseViewHolder.setText(R.id.tv_tips, mCollisionBean.getData().getTitleAgreement());
                        }
                        ImageView iv_logo = (ImageView) baseViewHolder.getView(R.id.iv_logo);
                        Glide.with(mContext).load(mCollisionBean.getBrandImgUrl()).into(iv_logo);
                        baseViewHolder.setText(R.id.tv_brand_name, mCollisionBean.getVin_details());
                        baseViewHolder.setText(R.id.tv_vin, "VIN码:" + mCollisionBean.getVin());
                        // Appending "" turns each count or amount into its text form before it is
                        // set on the matching view.
                        baseViewHolder.setText(R.id.tv_1, mCollisionBean.getData().getClaimCount() + "");
                        baseViewHolder.setText(R.id.tv_1, mCollisionBean.getData().getClaimCount() + "");
                        baseViewHolder.setText(R.id.tv_2, mCollisionBean.getData().getRenewCount() + "");
                        baseViewHolder.setText(R.id.tv_3, mCollisionBean.getData().getRepairCount() + "");
                        baseViewHolder.setText(R.id.tv_4, mCollisionBean.getData().getRenewMoney() + "");
                        baseViewHolder.setText(R.id.tv_5, mCollisionBean.getData().getRepairMoney() + "");
                        baseViewHolder.setText(R.id.tv_6, mCollisionBean.getData().getClaimMoney() + "");
                        // long press on the VIN copies it to the clipboard
                        baseViewHolder.getView(R.id.tv_vin).setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                TextViewUtil.copy(mContext, mCollisionBean.getVin());
                                // Returning false reports the long press as not consumed, so the
                                // view's other long-press handling can still run after the copy.
                                return false;
                            }
                        });
                    }

                }
            };
        }
        return topAdapter;
    }

    /**
     * A static single-row title. Binding adds nothing beyond what the base adapter does.
     */
    private BaseDelegeteAdapter getReportTitleAdapter() {
        if (null == reportTitleAdapter) {
            reportTitleAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_collision_report_title, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                }
            };
        }
        return reportTitleAdapter;
    }


    private BaseDelegateAdapter getReportListAdapter() {
        if (null == reportListAdapter) {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            // The 20dp margin is set on this section's layout helper, so it spaces the record
            // block from the statement below it.
            linearLayoutHelper.setMarginBottom(DisplayUtils.dip2px(mContext, 20));
            reportListAdapter = new BaseDelegateAdapter<CollisionBean.DataBean.InsuranceDataBean>(mContext, linearLayoutHelper, R.layout.item_item_content_sub2, mList) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    CollisionBean.DataBean.InsuranceDataBean insuranceDataBean = mList.get(position);
                    // The divider above a row is hidden only on the first row. INVISIBLE keeps its
                    // space, so all rows stay the same height.
                    baseViewHolder.getView(R.id.view_top_line).setVisibility(position != 0 ? View.VISIBLE : View.INVISIBLE);
                    baseViewHolder.getView(R.id.ll_bg).setBackgroundColor(Color.parseColor("#FBFBFB"));
                    baseViewHolder.setText(R.id.tv_date, insuranceDataBean.getDate());
                    baseViewHolder.setText(R.id.tv_project, insuranceDataBean.getProject());
                    baseViewHolder.setText(R.id.tv_description, insuranceDataBean.getDescription());
                    baseViewHolder.setText(R.id.tv_material, insuranceDataBean.getMaterial());
                    // Each money line passes StringUtils.heightLight the full labelled text, the
                    // amount on its own, and the colour #FE3838.
                    baseViewHolder.setText(R.id.tv_damage_money, StringUtils.heightLight("碰撞金额（元）：" + insuranceDataBean.getDamage_money(), insuranceDataBean.getDamage_money(), "#FE3838"));
                    baseViewHolder.setText(R.id.tv_repair_money, StringUtils.heightLight("维修金额（元）：" + insuranceDataBean.getRepair_money(), insuranceDataBean.getRepair_money(), "#FE3838"));
                    baseViewHolder.setText(R.id.tv_renewal_amount, StringUtils.heightLight("换件金额（元）：" + insuranceDataBean.getRenewal_amount(), insuranceDataBean.getRenewal_amount(), "#FE3838"));
                    baseViewHolder.setText(R.id.tv_other_amount, StringUtils.heightLight("其他金额（元）：" + insuranceDataBean.getOther_amount(), insuranceDataBean.getOther_amount(), "#FE3838"));
                    // The trailing placeholder is removed only on the last row. For example, with
                    // 3 records, rows 0 and 1 keep it and row 2 (size - 1) hides it.
                    baseViewHolder.getView(R.id.view_placeholder).setVisibility(position == (mList.size() - 1) ? View.GONE : View.VISIBLE);
                }
            };
        }
        return reportListAdapter;
    }

    /**
     * A single footer row that shows the agreement title and info once mCollisionBean is set.
     */
    private BaseDelegeteAdapter getBottomAdapter() {
        if (null == bottomAdapter) {
            bottomAdapter = new BaseDelegeteAdapter(mContext, new LinearLayoutHelper(), R.layout.item_shengming, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
                    super.onBindViewHolder(baseViewHolder, position);
                    if (null != mCollisionBean) {
                        baseViewHolder.setText(R.id.tv_shengming, mCollisionBean.getData().getAgreement().getTitle());
                        baseViewHolder.setText(R.id.tv_shengmingxiangqing, mCollisionBean.getData().getAgreement().getInfo());
                    }
                }
            };
        }
        return bottomAdapter;
    }

    /**
     * Sends token as the only parameter. Status 1 parses the reply and refreshes the list. Any
     * other status shows the reply's msg. A parse error clears mCollisionBean and shows a generic
     * error. A network failure is broadcast and also shown as a generic error.
     */
    private void requestData() {
        VolleyUtil.post(Config.VIN_INSURANCE_DETAIL_CAR_V2)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            Log.e("response", "》》》》》" + response);
                            JSONObject jsonObject = new JSONObject(response);
                            // optInt yields 0 when status is missing or not a number, so such
                            // replies take the msg branch instead of throwing.
                            int status = jsonObject.optInt("status");
                            if (status == 1) {
                                Gson gson = new Gson();
                                mCollisionBean = gson.fromJson(response, CollisionBean.class);
                                // clear followed by addAll keeps the same list instance that the
                                // record adapter reads from. If the record list is null, addAll
                                // throws, and the catch below handles it.
                                mList.clear();
                                mList.addAll(mCollisionBean.getData().getInsuranceData());
                                // The outer adapter is also notified so that the header and footer
                                // rows, which read mCollisionBean, bind again with the new report.
                                reportListAdapter.notifyDataSetChanged();
                                delegateAdapter.notifyDataSetChanged();
                            } else {
                                String message = jsonObject.optString("msg");
                                ToastUtil.getInstance().showShortToast(mContext, message);
                            }
                        } catch (Exception er) {
                            er.printStackTrace();
                            // mCollisionBean may already be assigned when a later step throws.
                            // Resetting it keeps share and the buttons inactive after a partly
                            // handled reply.
                            mCollisionBean = null;
                            ToastUtil.getInstance().showShortToast(mContext, mContext.getResources().getString(R.string.common_http_error));
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // The failure is posted on the default EventBus as an HttpEvent before the
                        // generic error toast is shown.
                        EventBus.getDefault().post(new HttpEvent(1, 606));
                        ToastUtil.getInstance().showShortToast(mContext, mContext.getResources().getString(R.string.common_http_error));
                    }
                }).build().addParam("token", token).start();
    }

    private String createShareURL() {
        // Assumes mCollisionBean is non-null. The only caller shown, img_insurance_share, checks
        // this first.
        return mCollisionBean.getReportUrl();
    }

    private String createCopyURL() {
        // Wraps the report URL in fixed surrounding text for the share sheet's copy-link option.
        return "打开此链接" + createShareURL() + "查看出险记录详情【蚂蚁女王】";
    }

    @OnClick(values = R.id.iv_back)
    private void iv_back() {
        finish();
    }

    @OnClick(values = R.id.img_insurance_share)
    private void img_insurance_share() {
        // Before a report has loaded there is nothing to share, so the tap is ignored.
        if (mCollisionBean == null) {
            return;
        }

        // Logs an analytics event, then builds the share sheet from the loaded report's vehicle
        // details, record count, VIN and report URL.
        MobclickAgent.onEvent(this, "RECORD_BAOXIAN_SHARE_CLICK");
        new ShareUtil.Builder()
                .setContext(CollisionDetailsActivity.this)
                .setWXTitle(mCollisionBean.getVin_details() + "碰撞记录")
                .setMonmentsTitle(mCollisionBean.getVin_details() + "\\车险报告\\蚂蚁女王")
                .setQQTitle(mCollisionBean.getVin_details() + "\\碰撞记录")
                .setContent("【" + mCollisionBean.getData().getInsuranceData().size() + "条】" + mCollisionBean.getVin())
                .setCopyContent(createCopyURL())
                .setURL(createShareURL())
                .setImgResource(R.drawable.share_hold_icon)
                .build();
    }

    @butterknife.OnClick({R.id.tv_chekaunggujia, R.id.tv_cheliangjiance, R.id.tv_woyaomaiche})
    @Override
    public void onClick(View v) {
        Intent intent;
        if (mCollisionBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_chekaunggujia:
                MobclickAgent.onEvent(this, "RECORD_WEIBO_GUJIA_CLICK");
                intent = new Intent(this, NewEvaluationActivity.class);
                intent.putExtra("pos", 1);
                intent.putExtra("vin", mCollisionBean.getVin());
                startActivity(intent);
                break;
            case R.id.tv_cheliangjiance:
                // Unlike the other two buttons, this one logs no analytics event before starting
                // its screen.
                startActivity(new Intent(this, CarModelActivity.class)
                        .putExtra("vin", mCollisionBean.getVin()));
                break;
            case R.id.tv_woyaomaiche:
                MobclickAgent.onEvent(this, "RECORD_WEIBO_BUY_CLICK");
                startActivity(new Intent(this, RelaseWholesaleActivity.class)
                        .putExtra("vin", mCollisionBean.getVin())
                );
                break;
            default:
                break;
        }
    }


    /**
     * Assigned by requestData and read by every adapter binding, the share action and the click
     * handler. It is null until a status 1 reply parses, and it is set back to null when handling
     * the reply fails.
     */
    CollisionBean mCollisionBean;
}
