/*
 * Shows one month's client recharge totals and a paged list of recharge records, with
 * pull-to-refresh and load-more. initView puts the current month in time, builds the list and
 * wires the refresh layout. Three paths call initData: first creation, a refresh and a month
 * picked in chooseTime. initData resets pageNum to 1 and replaces both totals and list. A
 * load-more raises pageNum, and loadMore appends that page to mList. Both requests share time,
 * pageNum, mList and the adapter. loadMore captures the month and page at send time so a late
 * response for an older state is dropped.
 */
package com.mirotor.antqueen.ui.personal;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.personal.adapter.ClientRechargeAdapter;
import com.mirotor.antqueen.ui.personal.entity.ClientRechargeBean;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.util.DateUtils;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.MyTextView;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ClientRechargeActivity extends BaseActivity {


    @BindView(R.id.title_img_left)
    ImageView mTitleImgLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.rl_choose_time)
    RelativeLayout mRlChooseTime;
    @BindView(R.id.tv_recharge_money)
    MyTextView mTvRechargeMoney;
    @BindView(R.id.tv_get_money)
    MyTextView mTvGetMoney;
    @BindView(R.id.rv_recharge_record)
    RecyclerView mRvRechargeRecord;
    @BindView(R.id.fresh)
    SmartRefreshLayout mFresh;
    /**
     * Month string in DateUtils.YEAR_MONTH form, sent as the date query parameter by both
     * requests; set in initView and chooseTime.
     */
    private String time;
    /**
     * Page number of the newest page asked for, starting at 1; initData resets it and a load-more
     * raises it.
     */
    private int pageNum = 1;
    private ClientRechargeAdapter mClientRechargeAdapter;
    private ClientRechargeBean mClientRechargeBean;
    /**
     * Records shown in the list; initData replaces it with the first page, which may be null, and
     * loadMore appends to it.
     */
    private List<ClientRechargeBean.DataBean.ListBean> mList;

    @Override
    public int getLayout() {
        return R.layout.activity_client_recharge;
    }

    @Override
    public void initView() {
        mTvTitle.setText("客户充值");
        mTvTitle.setVisibility(View.VISIBLE);
        //默认查询当前月
        time = DateUtils.dateToStr(DateUtils.getNow(), DateUtils.YEAR_MONTH);
        mTvDate.setText(time);
        // initRv creates mClientRechargeAdapter, which both request callbacks write into.
        initRv();
        mFresh.setEnableRefresh(true).setEnableLoadMore(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        initData();
                        // The refresh indicator stops at once, before the response comes back; the
                        // progress dialog started in initData covers the wait.
                        mFresh.finishRefresh();
                    }
                })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // pageNum is raised before the request goes out and lowered again if that
                        // page fails or comes back empty, so the next pull asks for it again.
                        pageNum++;
                        loadMore();
                        // As with refresh, the load-more indicator stops while the request is
                        // still running.
                        mFresh.finishLoadMore();
                    }
                });
    }

    private void loadMore() {
        // Captured at send time so onSuccess and onFaild can tell whether the month or page has
        // changed since.
        final String reqTime = time;
        final int reqPage = pageNum;
        // For pageNum 3 the query ends in "&pageNum=3", with the current month as date.
        VolleyUtil.get(Config.GETRECHARGELIST + "?date=" + time + "&pageNum=" + pageNum)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        stopProgressDialog();
                        // Drops the page if the month changed or pageNum fell below it. For
                        // example, page 3 is sent, then a refresh resets pageNum to 1; since 3 > 1
                        // the stale page is not appended to the new list.
                        if (!reqTime.equals(time) || reqPage > pageNum) {
                            return;
                        }
                        try {
                            mClientRechargeBean = JsonUtils.jsonToBean(response, ClientRechargeBean.class);
                            // Without data or a list there is nothing to append, so the else
                            // branch rolls pageNum back.
                            if (mClientRechargeBean != null && mClientRechargeBean.getData() != null
                                    && mClientRechargeBean.getData().getList() != null) {
                                // If the first load gave no list, this page becomes the list.
                                if (mList == null) {
                                    mList = mClientRechargeBean.getData().getList();
                                } else {
                                    mList.addAll(mClientRechargeBean.getData().getList());
                                }
                                // The adapter always gets the whole accumulated list, not just the
                                // new page.
                                mClientRechargeAdapter.setNewData(mList);
                            } else {
                                // Lowering pageNum makes the next pull ask for this same page
                                // again.
                                pageNum--;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            // A response that cannot be parsed is treated like an empty page.
                            pageNum--;
                        }

                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        stopProgressDialog();
                        // Rolls back only if this request is still the newest page for the same
                        // month. If pages 2 and 3 were both sent and page 2 fails while pageNum is
                        // 3, pageNum is left alone.
                        if (reqTime.equals(time) && reqPage == pageNum) {
                            pageNum--;
                        }
                        ToastUtil.showNorToast(getString(R.string.net_error));
                    }
                }).build().start();
    }

    @Override
    public void onConsumerCreate() {
        // First load of page 1 for the month set in initView.
        initData();
    }

    private void initData() {
        // Reset before the URL is built, so refresh and a month change always ask for page 1.
        pageNum = 1;
        startProgressDialog();
        VolleyUtil.get(Config.GETRECHARGELIST + "?date=" + time + "&pageNum=" + pageNum)
                .setCallBack(new CallBack() {

                    // Data part of the latest response, read for the two totals.
                    private ClientRechargeBean.DataBean mData;

                    @Override
                    public void onSuccess(String response) {
                        stopProgressDialog();
                        try {
                            mClientRechargeBean = JsonUtils.jsonToBean(response, ClientRechargeBean.class);
                            // When the data part is missing, the next line throws into the catch
                            // below, so the screen keeps its previous totals and list.
                            if (mClientRechargeBean != null) {
                                mData = mClientRechargeBean.getData();
                                // An empty or null total shows as "0" rather than a blank.
                                mTvRechargeMoney.setText(TextUtils.isEmpty(mData.getRechargeTotalPrice())?"0":mData.getRechargeTotalPrice());
                                mTvGetMoney.setText(TextUtils.isEmpty(mData.getEstimatedIncome())?"0":mData.getEstimatedIncome());
                                // mList is replaced, not appended, and may become null; loadMore
                                // then adopts the next page as the list.
                                mList = mClientRechargeBean.getData().getList();
                                // A null list leaves the adapter showing whatever it had before.
                                if (mList!=null){
                                    mClientRechargeAdapter.setNewData(mList);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        stopProgressDialog();
                        ToastUtil.showNorToast(getString(R.string.net_error));
                    }
                }).build().start();
    }

    private void initRv() {
        // Vertical and not reversed, so the newest rows returned by the server appear in server
        // order from the top.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        mClientRechargeAdapter = new ClientRechargeAdapter(mContext);
        mClientRechargeAdapter.openLoadAnimation();
        //设置空视图
        mClientRechargeAdapter.setEmptyView(getEmptyView());
        // Puts a 12dp gap below each record; width 0 adds no side inset.
        mRvRechargeRecord.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.color_00ffffff))
                .height(DisplayUtil.dip2px(mContext, 12))
                .width(DisplayUtil.dip2px(mContext, 0))
                .build());
        mRvRechargeRecord.setLayoutManager(mLinearLayoutManager);
        mRvRechargeRecord.setAdapter(mClientRechargeAdapter);
    }

    /**
     * These ids are also wired in the view binder; the back image closes the screen and the time
     * row opens the month picker.
     */
    @OnClick({R.id.title_img_left, R.id.rl_choose_time})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.rl_choose_time:
                chooseTime();
                break;
            default:
                break;
        }
    }

    private void chooseTime() {
        Calendar startDate = Calendar.getInstance();//起始时间
        // Calendar months are zero-based, so month 1 is February; the picker range starts on 1
        // February five years before the current year.
        startDate.set(startDate.get(Calendar.YEAR) - 5, 1, 1);
        Calendar endDate = Calendar.getInstance();//终止时间
        // The range ends today, so future months cannot be picked.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // setType below shows only year and month, and the chosen date is formatted down
                // to that month.
                time = DateUtils.dateToStr(date, DateUtils.YEAR_MONTH);
                mTvDate.setText(time);
                // A new month reloads totals and list from page 1.
                initData();
            }
        })
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(endDate)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(15)
                .setTitleText("选择时间")
                .setTextColorCenter(Color.parseColor("#FF602A"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FF602A"))
                .setCancelColor(Color.parseColor("#555555"))
                .setTitleBgColor(Color.parseColor("#EEEEEE"))
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();
        // Nothing reloads until the user confirms a date, which runs onTimeSelect.
        pvTime.show();
    }
}
