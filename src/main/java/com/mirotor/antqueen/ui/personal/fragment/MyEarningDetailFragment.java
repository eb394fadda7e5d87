/*
 * Lists earnings details for one tab in a paged list with pull-to-refresh and load-more. init maps
 * the tab position to a type query value, builds the list, loads page 1 and wires the two refresh
 * gestures. A refresh reloads page 1 and replaces mData. Load-more raises pageNum and appends that
 * page. pageNum is shared by both paths, so each load-more reply checks it against the page it
 * asked for.
 */
package com.mirotor.antqueen.ui.personal.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BaseFragment2;
import com.mirotor.antqueen.ui.personal.adapter.MyEarningAdapter;
import com.mirotor.antqueen.ui.personal.entity.MyEarningsDetailBean;
import com.mirotor.antqueen.ui.personal.entity.TestBean;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@SuppressLint("ValidFragment")
public class MyEarningDetailFragment extends BaseFragment2 {
    @BindView(R.id.rv_detail)
    RecyclerView mRvDetail;
    @BindView(R.id.fresh)
    SmartRefreshLayout mFresh;
    private int position;
    private TestBean mTestBean;
    private MyEarningAdapter mMyEarningAdapter;
    private List<TestBean> mTestBeans;
    private String type;
    private List<MyEarningsDetailBean.DataBean> mData;
    private MyEarningsDetailBean mMyEarningsDetailBean;
    /**
     * pageNum is the last page requested; initData resets it to 1.
     */
    private int pageNum=1;
    /**
     * position picks the tab: init maps it to the type query value, and MyEarningAdapter also
     * receives it.
     */
    public MyEarningDetailFragment(int position){
        this.position = position;
    }

    public static  MyEarningDetailFragment getnewInstance(int position){
        return new MyEarningDetailFragment(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_earnings;
    }

    @Override
    protected void init(View view) {
        // Only positions 0 and 1 set type, and any other position leaves it null.
        switch (position){
            case 0:
                type = "1";
                break;
            case 1:
                type = "2";
                break;
        }
        initRv();
        initData();

        mFresh.setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        initData();
                        // finishRefresh runs right after the request is sent, so the spinner stops
                        // before the reply arrives.
                        mFresh.finishRefresh();
                    }
                }).setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // The page counter goes up before the request and down again if that page
                        // fails or has no list, so the next load-more asks for it again.
                        pageNum++;
                        loadMore();
                        mFresh.finishLoadMore();
                    }
                });


    }

    /**
     * Appends the next page to mData; if initData gave no list, this page becomes the list. A reply
     * that a refresh has overtaken is dropped.
     */
    private void loadMore() {
        // reqPage stores the page this call asked for, for comparison with pageNum once the reply
        // comes back.
        final int reqPage = pageNum;
        VolleyUtil.get(Config.MY_EARNINGS_DETAIL+"?type="+type+"&pageNum="+pageNum)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // For example, page 3 is requested, a refresh then resets pageNum to 1,
                        // and since 3 > 1 this reply is ignored.
                        if (reqPage > pageNum) {
                            return;
                        }
                        try{
                            mMyEarningsDetailBean = JsonUtils.jsonToBean(response, MyEarningsDetailBean.class);
                            if( mMyEarningsDetailBean!=null && mMyEarningsDetailBean.getData()!=null ){
                               // mData is null here only when initData's reply had no data list.
                               if (mData == null) {
                                   mData = mMyEarningsDetailBean.getData();
                               } else {
                                   mData.addAll( mMyEarningsDetailBean.getData());
                               }
                               mMyEarningAdapter.setNewData(mData);
                            } else {
                                // A reply without data rolls the counter back, so the next
                                // load-more asks for the same page again.
                                pageNum--;
                            }

                        }catch (Exception e){
                            pageNum--;
                        }

                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // The counter is rolled back only if no later load-more or refresh has
                        // moved it. For example, if page 2 fails after page 3 was requested,
                        // pageNum stays 3.
                        if (reqPage == pageNum) {
                            pageNum--;
                        }
                    }
                })
                .build().start();
    }


    private void initData() {
        // The reset comes before the URL is built, so this request always asks for page 1.
        pageNum = 1;
        VolleyUtil.get(Config.MY_EARNINGS_DETAIL+"?type="+type+"&pageNum="+pageNum)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try{

                            mMyEarningsDetailBean = JsonUtils.jsonToBean(response, MyEarningsDetailBean.class);

                            if( mMyEarningsDetailBean!=null ){
                                // mData is replaced even when getData() is null, so a later
                                // load-more then starts a new list.
                                mData =  mMyEarningsDetailBean.getData();
                                mMyEarningAdapter.setNewData(mData);
                            }

                        }catch (Exception e){

                        }

                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build().start();
    }

    private void initRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mMyEarningAdapter = new MyEarningAdapter(mContext,position);
        // The empty view shows in place of the rows whenever the adapter holds no items.
        mMyEarningAdapter.setEmptyView( getEmptyView("未找到相关记录",R.mipmap.null_search) );
        mMyEarningAdapter.openLoadAnimation();
        // A 13 dp divider, converted to pixels by DisplayUtil, separates the rows.
        mRvDetail.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.color_00ffffff)).height(DisplayUtil.dip2px(mContext,13)).width(DisplayUtil.dip2px(mContext,0)).build());
        mRvDetail.setLayoutManager(mLinearLayoutManager);
        mRvDetail.setAdapter(mMyEarningAdapter);
    }
}
