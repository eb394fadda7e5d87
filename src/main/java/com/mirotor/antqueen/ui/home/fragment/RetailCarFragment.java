/*
 * Shows a vertical list of cars fetched by POST requests, inside a SmartRefreshLayout that offers
 * pull-to-refresh and load-more. init wires both gestures, builds the RecyclerView and issues the
 * first request. retailCar resets to page 1 and replaces the list, while loadMore asks for the
 * current page and appends to it. The field page is shared by the load-more listener, loadMore and
 * its failure callback, and mData is the list handed to the adapter on each success. Network
 * failures are not shown here; they are posted as a MessageEvent with code 501 on the default
 * EventBus.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.CarSourceRequest;
import com.mirotor.antqueen.model.httpdata.CarOptionModel;
import com.mirotor.antqueen.ui.base.BaseFragment2;
import com.mirotor.antqueen.ui.home.adapter.RetailCarAdapter;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.util.DisplayUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RetailCarFragment extends BaseFragment2 {

    @BindView(R.id.rv_genaral)
    RecyclerView mRvGenaral;
    @BindView(R.id.fresh)
    SmartRefreshLayout mFresh;
    /**
     * Page number of the last request: every refresh resets it to 1, and each load-more raises it
     * by one before sending.
     */
    private int page = 1;
    private RetailCarAdapter mRetailCarAdapter;
    /**
     * Rows handed to the adapter. It stays null until a request succeeds, a refresh replaces it,
     * and a load-more extends it.
     */
    private List<CarOptionModel.DataBean> mData;
    /**
     * Rebuilt from scratch before every request, and only its page number is set in this class.
     */
    CarSourceRequest carSourceFilter;

    public static RetailCarFragment getnewInstance() {

        return new RetailCarFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.genaral_recyclerview_no_tittle;
    }

    @Override
    protected void init(View view) {
        mFresh.setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        retailCar();
                        // The refresh indicator is closed as soon as the request is queued, not
                        // when the response arrives.
                        mFresh.finishRefresh();
                    }
                })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // Page is advanced before the request; a failed load-more steps it back
                        // so the next load-more asks for the same page again.
                        page++;
                        loadMore();
                        // As with refresh, the load-more indicator closes right after the request
                        // is queued.
                        mFresh.finishLoadMore();
                    }
                });


        // initRv must come before retailCar because the success callback calls setNewData on
        // mRetailCarAdapter, which initRv creates.
        initRv();
        retailCar();
    }

    /**
     * 网络请求
     */
    private void retailCar() {
        // Resetting page here makes a later load-more continue from page 2. For example, page 5,
        // then a refresh, then a load-more requests page 2.
        page = 1;
        carSourceFilter=new CarSourceRequest();
        carSourceFilter.setPageNum(1);
        VolleyUtil.post("http://car.carsource.example/car/api/v1/car/queryToppingCar")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // The success flag is read with org.json before Gson parses the same
                            // body. A missing or non-boolean success field throws JSONException,
                            // which is only printed and leaves the list as it was.
                            JSONObject jsonObject = new JSONObject(response);
                            boolean isSuccess = jsonObject.getBoolean("success");
                            if (isSuccess) {
                                Gson gson = new Gson();
                                CarOptionModel carSourceModel = gson.fromJson(response, CarOptionModel.class);
                                // Replaces mData with the new first page, dropping any pages that
                                // earlier load-mores appended.
                                mData = carSourceModel.getData();
                                mRetailCarAdapter.setNewData(mData);
                            } else {
                                Logger.d("请求失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // A failed refresh leaves page at 1 and only posts the 501 event.
                        EventBus.getDefault().post(new MessageEvent(501));
                    }
                }).build().addParamList(carSourceFilter.getSourceParams()).start();
    }

    /**
     * 依据page重新做了请求
     */
    private void loadMore() {
        // Uses page as onLoadMore has already advanced it. For example, right after a refresh page
        // goes from 1 to 2, so this requests page 2.
        carSourceFilter=new CarSourceRequest();
        carSourceFilter.setPageNum(page);

        VolleyUtil.post("http://car.carsource.example/car/api/v1/car/queryToppingCar")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean isSuccess = jsonObject.getBoolean("success");
                            if (isSuccess) {
                                Gson gson = new Gson();
                                CarOptionModel carSourceModel = gson.fromJson(response, CarOptionModel.class);
                                // Appends to mData; if no refresh has succeeded yet, this page
                                // becomes the list.
                                if (mData == null) {
                                    mData = carSourceModel.getData();
                                } else {
                                    mData.addAll(carSourceModel.getData());
                                }
                                mRetailCarAdapter.setNewData(mData);
                            } else {
                                Logger.d("请求失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // Only a network failure reaches this callback. A response with success
                        // false, or one that cannot be parsed, leaves page advanced.
                        page--;
                        EventBus.getDefault().post(new MessageEvent(501));
                    }
                }).build().addParamList(carSourceFilter.getSourceParams()).start();
    }

    /**
     * Builds the list with a vertical LinearLayoutManager, a 10dp divider in color_f9f9f9 with
     * zero width, and the RetailCarAdapter.
     */
    private void initRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Returning false stops the RecyclerView from scrolling vertically by itself, so
                // vertical drags are not consumed by the list.
                return false;
            }
        };

        mRetailCarAdapter = new RetailCarAdapter(mContext);

        mRvGenaral.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.color_f9f9f9))
                .height(DisplayUtil.dip2px(10.0F))
                .width(DisplayUtil.dip2px(0.0F))
                .build());
        mRvGenaral.setLayoutManager(mLinearLayoutManager);
        mRvGenaral.setAdapter(mRetailCarAdapter);
        mRetailCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }
}
