/*
 * Lists wholesale cars in a RecyclerView inside a SmartRefreshLayout and pages through them with
 * pull-to-refresh and load-more. init sets up both gestures and the list, then wholesaleCar posts
 * the first page; wholesaleCar replaces the list, while loadWholesaleMore appends the next page to
 * mData. The two share page and requestGen: a refresh resets page to 1 and raises requestGen, so
 * load-more replies sent before it are dropped and do not roll page back.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.WholesModel;
import com.mirotor.antqueen.model.WholesaleRequest;
import com.mirotor.antqueen.ui.base.BaseFragment2;
import com.mirotor.antqueen.ui.home.adapter.WholesCarAdapter;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.util.DisplayUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WholesCarFragment extends BaseFragment2 {

    @BindView(R.id.rv_genaral)
    RecyclerView mRvGenaral;
    @BindView(R.id.fresh)
    SmartRefreshLayout mFresh;
    private WholesCarAdapter mWholesCarAdapter;
    private List<WholesModel.Data> mData;
    WholesaleRequest wholesaleRequest;
    /**
     * Page number the next load-more request uses; it is 1 after each refresh.
     */
    private int page =1;
    /**
     * Counts refreshes; a load-more request keeps the value it saw and compares it when its reply
     * arrives.
     */
    private int requestGen;

    public static WholesCarFragment getnewInstance() {
        WholesCarFragment fragment = new WholesCarFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.genaral_recyclerview_no_tittle;
    }

    @Override
    protected void init(View view) {
        // The refresh and load-more indicators are ended when the response comes back.
        mFresh.setEnableRefresh(true).setEnableLoadMore(true).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                wholesaleCar();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page goes up before the request is sent and is rolled back if the
                // request fails.
                page ++;
                loadWholesaleMore();
            }
        });
        initRv();
        wholesaleCar();
    }

    private void wholesaleCar() {
        if (TextUtils.isEmpty(CommonConstant.getUserID(getContext()))) {
            wholesaleRequest = new WholesaleRequest("-1");
        } else {
            wholesaleRequest = new WholesaleRequest(CommonConstant.getUserID(getContext()));
        }
        // a fresh load starts paging over
        page = 1;
        requestGen++;
        wholesaleRequest.setCurrPageNum(1);
        // Age and price limits span 0 to Integer.MAX_VALUE; loadWholesaleMore builds the same
        // request except for the page number, so the two must be changed together.
        wholesaleRequest.setMaxAge(Integer.MAX_VALUE);
        wholesaleRequest.setMinAge(0);
        wholesaleRequest.setMinPrice(0);
        wholesaleRequest.setMaxPrice(Integer.MAX_VALUE);
        String url = "http://car.carsales.example/car/api/v1/car/pageQuerywholesaleCarNew";
        VolleyUtil.post(url).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // getBoolean throws JSONException when "success" is missing or not a boolean;
                    // that is caught below and the list is left as it was.
                    boolean isSuccess = obj.getBoolean("success");
                    if (isSuccess) {
                        Gson gson = new Gson();
                        WholesModel wholesModel = gson.fromJson(response, WholesModel.class);
                        mData = wholesModel.getData();
                        // The first page replaces the adapter's rows, and mData is kept as the
                        // list load-more appends to.
                        mWholesCarAdapter.setNewData(mData);

                    } else {
                        Logger.d("请求失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // finishRefresh sits after the try so it runs on both success and parse failure;
                // the null check covers mFresh having been set to null by the view binder's
                // unbind.
                if (mFresh != null) {
                    mFresh.finishRefresh();
                }

            }

            @Override
            public void onFaild(VolleyError error) {
                LogUtils.d(error.toString());
                if (mFresh != null) {
                    mFresh.finishRefresh();
                }
            }
        }).build().addParamList(wholesaleRequest.getStarWholesaleParams()).start();
    }

    private void loadWholesaleMore() {
        if (TextUtils.isEmpty(CommonConstant.getUserID(getContext()))) {
            wholesaleRequest = new WholesaleRequest("-1");
        } else {
            wholesaleRequest = new WholesaleRequest(CommonConstant.getUserID(getContext()));
        }
        wholesaleRequest.setCurrPageNum(page);
        // Captures requestGen before sending. Example: page 1 is shown, load-more sends page 2
        // with gen 3, then a refresh makes requestGen 4 and page 1; the page-2 reply is dropped,
        // keeping the fresh first page.
        final int gen = requestGen;
        wholesaleRequest.setMaxAge(Integer.MAX_VALUE);
        wholesaleRequest.setMinAge(0);
        wholesaleRequest.setMinPrice(0);
        wholesaleRequest.setMaxPrice(Integer.MAX_VALUE);
        String url = "http://car.carsales.example/car/api/v1/car/pageQuerywholesaleCarNew";
        VolleyUtil.post(url).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                if (mFresh != null) {
                    // The load-more footer is closed before the stale check, so it stops even when
                    // the reply is dropped.
                    mFresh.finishLoadMore();
                }
                // A refresh sent after this request has started paging over, so this page is dropped.
                if (gen != requestGen) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(response);
                    boolean isSuccess = obj.getBoolean("success");
                    if (isSuccess) {
                        Gson gson = new Gson();
                        WholesModel wholesModel = gson.fromJson(response, WholesModel.class);
                        // Starts an empty list if the first load has not set mData yet, and a
                        // page without data adds nothing.
                        if (mData == null) {
                            mData = new ArrayList<>();
                        }
                        if (wholesModel.getData() != null) {
                            // The new rows are appended to mData and the whole list is handed to
                            // the adapter again.
                            mData.addAll(wholesModel.getData());
                        }
                        mWholesCarAdapter.setNewData(mData);

                    } else {
                        Logger.d("请求失败");
                        // A reply with success false rolls page back, so the next load-more asks
                        // for the same page again.
                        page--;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFaild(VolleyError error) {
                LogUtils.d(error.toString());
                if (mFresh != null) {
                    mFresh.finishLoadMore();
                }
                // Failure rolls page back only if no refresh came in between; otherwise the
                // refresh already set page to 1, and lowering it to 0 would make the next
                // load-more ask for page 1 again.
                if (gen == requestGen) {
                    page--;
                }
            }
        }).build().addParamList(wholesaleRequest.getStarWholesaleParams()).start();
    }

    private void initRv() {
        // Rows are laid out vertically with a 10 dp divider of color_f9f9f9 between them.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mWholesCarAdapter = new WholesCarAdapter(mContext);
        mRvGenaral.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.color_f9f9f9))
                .height(DisplayUtil.dip2px(10))
                .width(DisplayUtil.dip2px(0))
                .build());
        mRvGenaral.setLayoutManager(mLinearLayoutManager);
        mRvGenaral.setAdapter(mWholesCarAdapter);
        mWholesCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }


}
