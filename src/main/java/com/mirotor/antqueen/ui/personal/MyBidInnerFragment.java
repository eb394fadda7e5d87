/*
 * Shows one tab of the user's bid list as a pull-to-refresh RecyclerView filled from paged GET
 * requests. The pos and type arguments pick the request: types 0 and 1 call the MYBIDLIST endpoint
 * with dataType and isOnline, and any other type calls GETMYBIDCARLIST with isOnline sent as its
 * type parameter. Becoming visible, resuming and pulling to refresh all reload page 1 and replace
 * mList, while load-more advances pageNum and appends to mList. The adapter and the item-click
 * handler read the same mList, so a row's position is used directly as a list index.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BaseFragment2;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.personal.adapter.MyBidAdapter;
import com.mirotor.antqueen.ui.personal.entity.MyBidBean;
import com.mirotor.antqueen.ui.source.RetailCarDetailActivity;
import com.mirotor.antqueen.ui.source.ShopCarDetailActivity;
import com.mirotor.antqueen.ui.source.WholesCarDetailActivity;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyBidInnerFragment extends BaseFragment2 {
    @BindView(R.id.rv_genaral)
    RecyclerView mRvGenaral;
    @BindView(R.id.fresh)
    SmartRefreshLayout mFresh;

    // 0: 批发车 1: 零售车 其他: 商家车
    private int type;
    /**
     * Created in initRv during init. The load callbacks push data into it, so a response that
     * arrives before init has run ends in the callbacks' catch blocks.
     */
    private MyBidAdapter mMyBidAdapter;
    /**
     * Rows loaded so far. It stays null until a first-page load succeeds, initData and
     * initShopData replace it, and loadMore and ShopDataLoadMore append to it.
     */
    private List<MyBidBean.DataBean.ListBean> mList;
    /**
     * Both are set right before each request from type and pos. dataType is "1" for type 0 and "2"
     * for type 1, and shop requests do not send it. isOnline is "1" for pos 0 and "0" for pos 1,
     * except that shop requests send "2" for pos 1.
     */
    private String dataType, isOnline; // 0:已下架 1:已上架
    /**
     * This is 1-based. First-page loads reset it to 1, load-more advances it, and a failed
     * load-more steps it back.
     */
    private int pageNum = 1;
    /**
     * Only 0 and 1 are handled; every switch below ignores any other value, so such a tab sends no
     * request.
     */
    private int pos;

    /**
     * The setArguments override below copies pos and type into fields as soon as this bundle is
     * attached.
     */
    public static MyBidInnerFragment getnewInstance(int pos, int type) {
        MyBidInnerFragment fragment = new MyBidInnerFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The pos and type values must be set before any lifecycle callback because every branch below
     * reads them, and the pager asks a page for its data before creating it; a fragment the system
     * re-creates gets its arguments back here too.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        pos = args.getInt("pos");
        type = args.getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.genaral_recyclerview_no_tittle;
    }

    /**
     * Reloads page 1 each time the page becomes visible, and does nothing when it is hidden. For
     * example, type 0 with pos 1 sets dataType "1" and isOnline "0", then calls initData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (type == 0) {
                switch (pos) {
                    case 0:
                        dataType = "1";
                        isOnline = "1";
                        initData();
                        break;
                    case 1:
                        dataType = "1";
                        isOnline = "0";
                        initData();
                        break;
                }
            } else if (type == 1) {
                switch (pos) {
                    case 0:
                        dataType = "2";
                        isOnline = "1";
                        initData();
                        break;
                    case 1:
                        dataType = "2";
                        isOnline = "0";
                        initData();
                        break;
                }
            } else {
                switch (pos) {
                    case 0:
                        isOnline = "1";
                        initShopData();
                        break;
                    case 1:
                        isOnline = "2";
                        initShopData();
                        break;
                }
            }
        }
    }

    /**
     * Uses the same mapping as setUserVisibleHint, so returning to the screen also reloads page 1
     * and drops any pages that load-more added.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(type == 0){
            switch (pos) {
                case 0:
                    dataType = "1";
                    isOnline = "1";
                    initData();
                    break;
                case 1:
                    dataType = "1";
                    isOnline = "0";
                    initData();
                    break;
            }
        }else if(type == 1){
            switch (pos) {
                case 0:
                    dataType = "2";
                    isOnline = "1";
                    initData();
                    break;
                case 1:
                    dataType = "2";
                    isOnline = "0";
                    initData();
                    break;
            }
        }else{
            switch (pos) {
                case 0:
                    isOnline = "1";
                    initShopData();
                    break;
                case 1:
                    isOnline = "2";
                    initShopData();
                    break;
            }
        }
    }

    /**
     * The adapter only exists after initRv at the end of this method, so the listeners depend on
     * init having completed.
     */
    @Override
    protected void init(View view) {
        // Enables both gestures; each listener repeats the type and pos mapping used by the other
        // entry points.
        mFresh.setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        if (type == 0) {
                            switch (pos) {
                                case 0:
                                    dataType = "1";
                                    isOnline = "1";
                                    initData();
                                    break;
                                case 1:
                                    dataType = "1";
                                    isOnline = "0";
                                    initData();
                                    break;
                            }
                        } else if (type == 1) {
                            switch (pos) {
                                case 0:
                                    dataType = "2";
                                    isOnline = "1";
                                    initData();
                                    break;
                                case 1:
                                    dataType = "2";
                                    isOnline = "0";
                                    initData();
                                    break;
                            }
                        }else{
                            switch (pos) {
                                case 0:
                                    isOnline = "1";
                                    initShopData();
                                    break;
                                case 1:
                                    isOnline = "2";
                                    initShopData();
                                    break;
                            }
                        }
                        // Called right after the load method returns rather than from its response
                        // callback.
                        mFresh.finishRefresh();
                    }
                }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed request steps it back, so
                // that page is asked for again on the next load-more.
                pageNum++;
                // Example: after page 1 has loaded, pageNum goes from 1 to 2, and type 1 with pos
                // 0 requests MYBIDLIST?type=2&isOnline=1&pageNum=2.
                if (type == 0) {
                    switch (pos) {
                        case 0:
                            dataType = "1";
                            isOnline = "1";
                            loadMore();
                            break;
                        case 1:
                            dataType = "1";
                            isOnline = "0";
                            loadMore();
                            break;
                    }
                }else if (type ==1 ){
                    switch (pos) {
                        case 0:
                            dataType = "2";
                            isOnline = "1";
                            loadMore();
                            break;
                        case 1:
                            dataType = "2";
                            isOnline = "0";
                            loadMore();
                            break;
                    }
                }else{
                    switch (pos) {
                        case 0:
                            isOnline = "1";
                            ShopDataLoadMore();
                            break;
                        case 1:
                            isOnline = "2";
                            ShopDataLoadMore();
                            break;
                    }
                }
                // Like finishRefresh, this is called without waiting for the response.
                mFresh.finishLoadMore();
            }
        });
        initRv();
    }

    /**
     * Loads page 1 of the shop list and replaces mList. For example, pos 1 requests
     * GETMYBIDCARLIST?pageNum=1&type=2. Unlike initData, there is no null check on the parsed
     * bean, so a null result throws and is caught below.
     */
    private void initShopData() {
        pageNum = 1;
        VolleyUtil.get(Config.GETMYBIDCARLIST+"?pageNum="+pageNum+"&type="+isOnline).setCallBack(new CallBack() {
            private int mRows;

            @Override
            public void onSuccess(String response) {
                try {
                    MyBidBean myBidBean = JsonUtils.jsonToBean(response, MyBidBean.class);
                    mList = myBidBean.getData().getList();
                    mMyBidAdapter.setNewData(mList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On failure, mList, the adapter and pageNum stay as they were.
            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().start();
    }

    /**
     * Requests the pageNum that the load-more listener has already advanced, then appends the
     * result to mList.
     */
    private void ShopDataLoadMore() {
        VolleyUtil.get(Config.GETMYBIDCARLIST+"?pageNum="+pageNum+"&type="+isOnline).setCallBack(new CallBack() {
            private int mRows;

            @Override
            public void onSuccess(String response) {
                try {
                    MyBidBean myBidBean = JsonUtils.jsonToBean(response, MyBidBean.class);
                    // If no first page has loaded yet, mList is null. The resulting exception is
                    // caught and printed, and the page number is stepped back.
                    mList.addAll(myBidBean.getData().getList());
                    // The grown list is passed in again, so the adapter shows every page loaded so
                    // far.
                    mMyBidAdapter.setNewData(mList);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Steps pageNum back so that the next load-more asks for the same page again.
                    pageNum--;
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                // A network failure rolls back the page in the same way as a parse failure.
                pageNum--;
            }
        }).build().start();
    }

    /**
     * Loads page 1 of the wholesale or retail list for the current dataType and isOnline,
     * resetting pageNum first so that later load-more calls continue from page 2.
     */
    private void initData() {
        pageNum = 1;
        VolleyUtil.get(Config.MYBIDLIST + "?type=" + dataType + "&isOnline=" + isOnline + "&pageNum=" + pageNum).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    MyBidBean bidBean = JsonUtils.jsonToBean(response, MyBidBean.class);
                    if (bidBean != null) {
                        // The list is replaced rather than appended, so a refresh discards earlier
                        // pages.
                        mList = bidBean.getData().getList();
                        mMyBidAdapter.setNewData(mList);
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
     * Sends the same query as initData, but with the pageNum already advanced by the listener, and
     * appends the result.
     */
    private void loadMore() {
        VolleyUtil.get(Config.MYBIDLIST + "?type=" + dataType + "&isOnline=" + isOnline + "&pageNum=" + pageNum).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    MyBidBean bidBean = JsonUtils.jsonToBean(response, MyBidBean.class);
                    // A null mList or a null bean throws here, and the catch block below rolls
                    // pageNum back.
                    mList.addAll(bidBean.getData().getList());
                    mMyBidAdapter.setNewData(mList);
                } catch (Exception e) {
                    e.printStackTrace();
                    pageNum--;
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                pageNum--;
            }
        }).build().start();
    }

    /**
     * Builds the vertical list, its adapter, its empty view, its spacing and its click handling;
     * init must call this before any data can be shown.
     */
    private void initRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // The adapter also receives pos and type, the same values that choose the requests.
        mMyBidAdapter = new MyBidAdapter(mContext, pos, type);
        mMyBidAdapter.openLoadAnimation();

        // Shown by the adapter whenever it holds no rows.
        mMyBidAdapter.setEmptyView(getEmptyView());

        // Adds a 10dp gap in the f9f9f9 color between rows, with the width set to 0dp.
        mRvGenaral.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.color_f9f9f9))
                .height(DisplayUtil.dip2px(mContext, 10))
                .width(DisplayUtil.dip2px(mContext, 0))
                .build());
        mRvGenaral.setLayoutManager(mLinearLayoutManager);
        mRvGenaral.setAdapter(mMyBidAdapter);
        // For pos 0, a click opens the detail screen chosen by type and passes the row's token.
        // For pos 1, a toast is shown and no screen opens. Any other pos does nothing.
        mMyBidAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(type ==0){
                    switch (pos){
                        case 0:
                            // The click position is used as an index into mList, the list last
                            // passed to setNewData.
                            mContext.startActivity(new Intent(mContext, WholesCarDetailActivity.class)
                                    .putExtra("token",mList.get(position).getToken()));
                            break;
                        case 1:
                            ToastUtil.showNorToast("该车辆已下架,无法查看");
                            break;
                    }
                }else if (type ==1){
                    switch (pos){
                        case 0:
                            mContext.startActivity(new Intent(mContext, RetailCarDetailActivity.class)
                                    .putExtra("token",mList.get(position).getToken()));
                            break;
                        case 1:
                            ToastUtil.showNorToast("该车辆已下架,无法查看");
                            break;
                    }
                }else{
                    switch (pos){
                        case 0:
                            mContext.startActivity(new Intent(mContext, ShopCarDetailActivity.class)
                                    .putExtra("token",mList.get(position).getToken()));
                            break;
                        case 1:
                            ToastUtil.showNorToast("该车辆已下架,无法查看");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Builds the view shown when the list is empty. Its button sends the user to NewHomeActivity
     * with the message extra set to 806.
     */
    private View getEmptyView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_bid, null);
        Button bt = view.findViewById(R.id.bt_show_source);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent specialIntent = new Intent();
                // With SINGLE_TOP, if NewHomeActivity is already on top of its task, that instance
                // receives the intent through onNewIntent and no second copy is created.
                specialIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                specialIntent.setClass(mContext, NewHomeActivity.class);
                specialIntent.putExtra("message", 806);
                mContext.startActivity(specialIntent);

            }
        });
        return view;
    }
}
