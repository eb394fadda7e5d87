/*
 * Shows the user's coin record list inside a scrolling pager page and loads more records page by
 * page. Each time the view is created the list is reset, the first request is sent with no page
 * number, and the page view is registered with the pager at position 0. The first successful
 * response builds coinAdapter over mayiCoinList; a load-more scroll raises currPageNum, and the
 * next page's entries are added to that same list before the adapter is notified. Success is
 * judged by a boolean success field in the body rather than a numeric code.
 */
package com.mirotor.antqueen.ui.personal.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.AntCoinRecordModel;
import com.mirotor.antqueen.ui.personal.adapter.MayiCoinAdapter;
import com.mirotor.antqueen.ui.view.ItemDivider;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.ui.view.ViewPagerForScrollView;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint flags fragments with non-default constructors because the system recreates them through the
 * no-argument one; after such a recreation the pager passed in is lost and onCreateView falls back
 * to the container.
 */
@SuppressLint("ValidFragment")
public class MaYiCoinFragment extends Fragment {

    View pageView;

    @BindView(R.id.rlv_wallet_coin)
    XRecyclerView rlvWalletCoin;
    MayiCoinAdapter coinAdapter;
    /**
     * Backing list for the adapter; later pages are added here and then announced with
     * notifyDataSetChanged on the adapter built from it.
     */
    List<AntCoinRecordModel.DataBean> mayiCoinList = new ArrayList<>();

    private int currPageNum = 1;
    /**
     * Pager this page registers its view with; null when the no-argument constructor was used.
     */
    private ViewPagerForScrollView mViewPagerForScrollView;

    /**
     * Leaves mViewPagerForScrollView null; onCreateView then takes the pager from its container.
     */
    public MaYiCoinFragment(){

    }

    public MaYiCoinFragment(ViewPagerForScrollView vpAcount) {
        mViewPagerForScrollView = vpAcount;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pageView = inflater.inflate(R.layout.fragment_mayi_coin, null);
        ButterKnife.bind(this, pageView);
        initMayiCoinList();
        // Fields outlive a destroyed view, so both resets are needed: after reaching page 3, a
        // recreated view would otherwise show page 1 after the old entries and its first scroll
        // would ask for page 4.
        mayiCoinList.clear();
        currPageNum = 1;
        reqMayiCoin();
        // Without a pager from the constructor, the container must be a ViewPagerForScrollView;
        // any other parent fails this cast, and a null one fails at the call below.
        if (mViewPagerForScrollView == null) {
            mViewPagerForScrollView = (ViewPagerForScrollView) container;
        }
        mViewPagerForScrollView.setObjectForPosition(pageView, 0);
        return pageView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initMayiCoinList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvWalletCoin.setLayoutManager(layoutManager);
        rlvWalletCoin.setPullRefreshEnabled(false);
        rlvWalletCoin.setLoadingMoreEnabled(true);
        ItemDivider itemDivider = new ItemDivider(UIUtil.dip2px(getContext(), 10));
        itemDivider.isDrawBottomLine(false);
        rlvWalletCoin.addItemDecoration(itemDivider);
        rlvWalletCoin.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                currPageNum++;
                reqMoreMayiCoin(currPageNum + "");
            }
        });
    }

    private void reqMayiCoin() {
        VolleyUtil.post("http://api.example/car/api/v1/pay/queryAntCoinMsg")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Log.i("蚂蚁币", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getBoolean throws JSONException when success is missing or cannot be
                            // read as a boolean, which lands in the catch below.
                            boolean isSuccess = jsonObject.getBoolean("success");
                            if (isSuccess) {
                                Gson gson = new Gson();
                                AntCoinRecordModel coinRecordModel = gson.fromJson(response, AntCoinRecordModel.class);
                                if (coinRecordModel.getData() != null) {
                                    mayiCoinList.addAll(coinRecordModel.getData());
                                    // Each successful first request builds a new adapter over the
                                    // shared list and sets it on the list view.
                                    coinAdapter = new MayiCoinAdapter(mayiCoinList, getContext());
                                    if (coinAdapter != null && rlvWalletCoin != null) {
                                        rlvWalletCoin.setAdapter(coinAdapter);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed first request leaves the list empty with no message shown.
                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build()
                .start();
    }

    /**
     * The String parameter hides the int field of the same name and is sent as pageNum.
     */
    private void reqMoreMayiCoin(String currPageNum) {
        VolleyUtil.post("http://api.example/car/api/v1/pay/queryAntCoinMsg")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Log.i("蚂蚁币", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean isSuccess = jsonObject.getBoolean("success");
                            if (isSuccess) {
                                Gson gson = new Gson();
                                AntCoinRecordModel coinRecordModel = gson.fromJson(response, AntCoinRecordModel.class);
                                // A page is appended when it holds at least one entry.
                                // coinAdapter is null if the first request never succeeded.
                                if (coinRecordModel.getData() != null && coinRecordModel.getData().size() > 0) {
                                    mayiCoinList.addAll(coinRecordModel.getData());
                                    coinAdapter.notifyDataSetChanged();
                                }
                            }
                            // Loading is ended whether or not the page had entries, so an empty
                            // last page still stops the load-more state.
                            if (rlvWalletCoin != null) {
                                if (rlvWalletCoin.isLoadingMore()) {
                                    rlvWalletCoin.loadMoreComplete();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that fails to parse also ends the loading state.
                            if (rlvWalletCoin != null && rlvWalletCoin.isLoadingMore()) {
                                rlvWalletCoin.loadMoreComplete();
                            }
                        }
                    }

                    // A failure ends the loading state and rolls the page counter back.
                    @Override
                    public void onFaild(VolleyError error) {
                        // The class name is needed because the parameter hides the field; if page
                        // 3 fails, the counter returns to 2 and the next scroll asks for page 3
                        // again.
                        MaYiCoinFragment.this.currPageNum--;
                        if (rlvWalletCoin != null) {
                            rlvWalletCoin.loadMoreComplete();
                        }
                    }
                })
                .build()
                .addParam("pageNum", currPageNum)
                .start();
    }


}
