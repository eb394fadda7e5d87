/*
 * Shows one of two car lists in a single RecyclerView inside a pull-to-refresh layout, chosen by
 * pos from the arguments: 0 is wholesale, 1 is retail, and any other value sets up no adapter and
 * loads nothing. init wires the refresh and load-more listeners, then builds the adapter for the
 * tab and requests page 1. Each request posts the request object's parameters through VolleyUtil.
 * On success the callback checks the JSON "success" flag, maps the body with Gson, and then either
 * replaces the tab's list or appends to it before handing it to the adapter. Load-more raises the
 * page counter before its request, and on a network error it lowers it again so that the next
 * attempt asks for the same page.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.os.Bundle;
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
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.CarSourceRequest;
import com.mirotor.antqueen.model.WholesModel;
import com.mirotor.antqueen.model.WholesaleRequest;
import com.mirotor.antqueen.model.httpdata.CarOptionModel;
import com.mirotor.antqueen.ui.base.BaseFragment2;
import com.mirotor.antqueen.ui.home.adapter.RetailCarAdapter;
import com.mirotor.antqueen.ui.home.adapter.WholesCarAdapter;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.util.DisplayUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 汽车页的fragment
 */
public class CarFragment extends BaseFragment2 {

    /**
     * Set by the view binder before init runs, and set to null again on unbind, so the methods
     * that use it must run while the view is bound.
     */
    @BindView(R.id.rv_genaral)
    RecyclerView mRvGenaral;
    @BindView(R.id.fresh)
    SmartRefreshLayout mFresh;

    /**
     * Only the adapter for the current pos is created; the other one stays null.
     */
    private RetailCarAdapter mRetailCarAdapter;
    private WholesCarAdapter mWholesCarAdapter;
    /**
     * Tab selector read from the arguments, and it decides which request and adapter every
     * listener uses.
     */
    private int pos;

    /**
     * Page counters start at 1. page0 and page1 are advanced here, once per load-more on the
     * wholesale and the retail tab.
     */
    private int page0 = 1;
    private int page1 = 1;
    private int page2 = 1;

    /**
     * Holds the wholesale items shown by the adapter. It starts empty, a first-page response
     * replaces it and a later-page response appends to it.
     */
    private List<WholesModel.Data> mData0 = new ArrayList<>();
    /**
     * Holds the retail items shown by the adapter. It starts empty, a first-page response
     * replaces it and a later-page response appends to it.
     */
    private List<CarOptionModel.DataBean> mData1 = new ArrayList<>();

    /**
     * A new object is built for each retail request; the field keeps only the most recent one.
     */
    CarSourceRequest carSourceFilter;
    /**
     * A new object is built for each wholesale request; the field keeps only the most recent one.
     */
    WholesaleRequest wholesaleRequest;

    /**
     * Stores pos in the arguments Bundle and not only in the field, so that setArguments below
     * reads it back.
     */
    public static CarFragment getnewInstance(int pos) {

        CarFragment carFragment = new CarFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        carFragment.setArguments(args);
        return carFragment;
    }

    /**
     * pos is kept in the arguments, so a fragment recreated by the system gets it back here.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Bundle.getInt returns 0 for a missing key, so arguments without "pos" select the
        // wholesale tab.
        pos = args.getInt("pos");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.genaral_recyclerview_no_tittle;
    }

    @Override
    protected void init(View view) {
//        为rv准备数据

        mFresh.setEnableRefresh(true).setEnableLoadMore(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Pulling to refresh reloads page 1, replaces the current list and starts
                        // load-more again from page 2.
                        switch (pos) {
                            case 0:
                                page0 = 1;
                                wholesaleCar();
                                break;
                            case 1:
                                page1 = 1;
                                retailCar();
                                break;
                            default:
                                break;
                        }

                        // Called as soon as the request is sent, so the indicator closes before
                        // the response arrives; the list updates later in the callback.
                        mFresh.finishRefresh();
                    }
                }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                switch (pos) {
                    case 0:
                        // After the first page, page0 goes from 1 to 2 and loadWholesaleMore asks
                        // for page 2; if that request fails, onFaild brings it back to 1.
                        page0++;
                        loadWholesaleMore();
                        break;
                    case 1:
                        page1++;
                        loadRetaiMore();
                        break;
                    default:
                        break;
                }
                // As with refresh, the footer closes right after the request is sent, not when the
                // page arrives.
                mFresh.finishLoadMore();
            }
        });

        // Builds the adapter before the first request, so the callback has an adapter to fill.
        switch (pos) {
            case 0:
                initWholesaleRv();
                wholesaleCar();
                break;
            case 1:
                initRetailRv();
                retailCar();
                break;
            default:
                break;
        }

    }


    /**
     * 批发车辆
     */
    private void wholesaleCar() {
        // With no stored user id, "-1" is sent in place of the id.
        if (TextUtils.isEmpty(CommonConstant.getUserID(getContext()))) {
            wholesaleRequest = new WholesaleRequest("-1");
        } else {
            wholesaleRequest = new WholesaleRequest(CommonConstant.getUserID(getContext()));
        }
        // Always requests page 1, whatever page0 holds; refresh resets page0 to 1 so that the next
        // load-more asks for page 2.
        wholesaleRequest.setCurrPageNum(1);
        // The age and price bounds run from 0 to Integer.MAX_VALUE, so no item is cut off by these
        // ranges.
        wholesaleRequest.setMaxAge(Integer.MAX_VALUE);
        wholesaleRequest.setMinAge(0);
        wholesaleRequest.setMinPrice(0);
        wholesaleRequest.setMaxPrice(Integer.MAX_VALUE);
        // The callback is set before build, and the parameters come from the request object just
        // filled in; start sends the request.
        VolleyUtil.post("http://cars.example/car/api/v1/car/pageQuerywholesaleCarNew")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject objectJSONObject = new JSONObject(response);
                            // org.json throws JSONException when "success" is missing or not a
                            // boolean; the catch below only prints it and leaves the list as it
                            // was.
                            boolean isSuccess = objectJSONObject.getBoolean("success");
                            if (isSuccess) {
                                Gson gson = new Gson();
                                WholesModel wholesModel = gson.fromJson(response, WholesModel.class);
                                // Replaces the list object, so later load-more pages append to
                                // this parsed list.
                                mData0 = wholesModel.getData();
                                mWholesCarAdapter.setNewData(mData0);
                            } else {
                                // A response with success false is only logged, and the list shown
                                // stays as it was.
                                Logger.d("请求失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // A failed first-page load leaves page0 and the list unchanged.
                        LogUtils.d(error.toString());
                    }
                }).build().addParamList(wholesaleRequest.getStarWholesaleParams())
                .start();
    }

    private void loadWholesaleMore() {
        // Builds the same request as wholesaleCar, with the same user id rule, except for the page
        // number.
        if (TextUtils.isEmpty(CommonConstant.getUserID(getContext()))) {
            wholesaleRequest = new WholesaleRequest("-1");
        } else {
            wholesaleRequest = new WholesaleRequest(CommonConstant.getUserID(getContext()));
        }
        // page0 was already raised by the load-more listener, so this is the next page.
        wholesaleRequest.setCurrPageNum(page0);
        wholesaleRequest.setMaxAge(Integer.MAX_VALUE);
        wholesaleRequest.setMinAge(0);
        wholesaleRequest.setMinPrice(0);
        wholesaleRequest.setMaxPrice(Integer.MAX_VALUE);
        VolleyUtil.post("http://cars.example/car/api/v1/car/pageQuerywholesaleCarNew")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject objectJSONObject = new JSONObject(response);
                            boolean isSuccess = objectJSONObject.getBoolean("success");
                            if (isSuccess) {
                                Gson gson = new Gson();
                                WholesModel wholesModel = gson.fromJson(response, WholesModel.class);
                                // Appends to the list from an earlier first-page load, or to the
                                // empty list when that load failed.
                                mData0.addAll(wholesModel.getData());
                                // Passes the same grown list back to the adapter, which then shows
                                // all the pages loaded so far.
                                mWholesCarAdapter.setNewData(mData0);
                            } else {
                                Logger.d("请求失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // Only a network error rolls the counter back; a success false response or
                        // a JSONException leaves page0 advanced.
                        page0--;
                        LogUtils.d(error.toString());
                    }
                }).build().addParamList(wholesaleRequest.getStarWholesaleParams())
                .start();
    }


    /**
     * 为批发车辆列表进行初始化
     */
    private void initWholesaleRv() {
//      创建垂直的线性布局
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
//        设置rv的布局,绑定数据适配器
        mWholesCarAdapter = new WholesCarAdapter(mContext);
        // Adds a 10dp gap in color f9f9f9 between items.
        mRvGenaral.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.color_f9f9f9))
                .height(DisplayUtil.dip2px(10))
                .width(DisplayUtil.dip2px(0))
                .build());
        mRvGenaral.setLayoutManager(mLinearLayoutManager);
        // The adapter is attached while still empty; rows appear once wholesaleCar's callback sets
        // the data.
        mRvGenaral.setAdapter(mWholesCarAdapter);
        // The click listener is empty, so tapping a row does nothing.
        mWholesCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * 零售车辆
     */
    private void retailCar() {
        // Unlike the wholesale request, this one sends no user id; only the page number is set
        // here.
        carSourceFilter = new CarSourceRequest();
        carSourceFilter.setPageNum(1);
        VolleyUtil.post("http://cars.example/car/api/v1/car/queryToppingCar")
                .setCallBack(new CallBack() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject objectJSONObject = new JSONObject(response);
                            boolean isSuccess = objectJSONObject.getBoolean("success");

                            if (isSuccess) {
                                Gson gson = new Gson();
                                CarOptionModel carSourceModel = gson.fromJson(response, CarOptionModel.class);

                                // Replaces the list object, so later retail pages append to this
                                // parsed list.
                                mData1 = carSourceModel.getData();
                                mRetailCarAdapter.setNewData(mData1);
                            } else {
                                Logger.d("请求失败");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // Network failure posts a MessageEvent with code 501 to the default
                        // EventBus for its subscribers; the list stays as it was.
                        EventBus.getDefault().post(new MessageEvent(501));
                    }
                }).build().addParamList(carSourceFilter.getSourceParams())
                .start();
    }

    private void loadRetaiMore() {
        carSourceFilter = new CarSourceRequest();
        // page1 was already raised by the load-more listener before this call.
        carSourceFilter.setPageNum(page1);
        VolleyUtil.post("http://cars.example/car/api/v1/car/queryToppingCar")
                .setCallBack(new CallBack() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject objectJSONObject = new JSONObject(response);
                            boolean isSuccess = objectJSONObject.getBoolean("success");

                            if (isSuccess) {
                                Gson gson = new Gson();
                                CarOptionModel carSourceModel = gson.fromJson(response, CarOptionModel.class);

                                // Appends to the list from an earlier first-page load, or to the
                                // empty list when that load failed.
                                mData1.addAll(carSourceModel.getData());
                                // Passes the same grown list back to the adapter, which then shows
                                // all the retail pages loaded so far.
                                mRetailCarAdapter.setNewData(mData1);
                            } else {
                                Logger.d("请求失败");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // Rolls back before posting the event, so the next load-more asks for the
                        // same page again; for example 2 fails, drops to 1, and the next load-more
                        // asks for 2.
                        page1--;
                        EventBus.getDefault().post(new MessageEvent(501));
                    }
                }).build().addParamList(carSourceFilter.getSourceParams())
                .start();
    }

    /**
     * 为零售车辆列表进行初始化
     */
    private void initRetailRv() {
//      创建垂直的线性布局，且禁止其自身纵向滚动
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false) {
            // The wholesale list uses a plain manager, so only the retail tab gets this override.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
//        设置rv的布局,绑定数据适配器
        mRetailCarAdapter = new RetailCarAdapter(mContext);
        // Uses the same divider as the wholesale list.
        mRvGenaral.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.color_f9f9f9))
                .height(DisplayUtil.dip2px(10))
                .width(DisplayUtil.dip2px(0))
                .build());
        mRvGenaral.setLayoutManager(mLinearLayoutManager);
        mRvGenaral.setAdapter(mRetailCarAdapter);
        // Like the wholesale list, row clicks do nothing.
        mRetailCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }
}
