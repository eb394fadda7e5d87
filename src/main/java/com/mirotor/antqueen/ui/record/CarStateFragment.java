/*
 * Shows the signed-in user's list of car status queries as a paged, pull-to-refresh list, and
 * routes a tapped row by its status. refresh and reLoad post the same request to
 * Config.CAR_STATUS_LIST with user_id, a token from createOrderToken and a page number, and share
 * the page field. refresh resets paging and replaces the adapter's rows; reLoad asks for the next
 * page and appends. initView must run before either, because both callbacks use the adapter and
 * the bound list view.
 */
package com.mirotor.antqueen.ui.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.record.adapter.CarStateAdapter;
import com.mirotor.antqueen.ui.record.bean.CarStateBean;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;
import com.mirotor.antqueen.util.Commons;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CarStateFragment extends Fragment implements ViewInter {

    @BindView(R.id.car_s_listView)
    XRecyclerView swipeListView;
    @BindView(R.id.car_s_source_request_fail)
    ImageView imgPopNone;
    private View mRootView;
    private CarStateAdapter carStateAdapter;
    /**
     * Page number sent with the latest request: refresh sets 1 and each load-more adds one (a
     * failed one takes it back), so a refresh followed by two load-mores ends with page 3 sent.
     */
    private int page;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept across view re-creation, so binding, setup and the first
        // refresh happen only once per fragment instance.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_car_state, null);
            ButterKnife.bind(this, mRootView);
            initView();
            refresh();
        }
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so coming back to this screen always reloads from page 1 and drops
        // any pages appended earlier.
        refresh();
    }

    private void initView() {
        // The adapter starts empty; rows arrive only through setNewSourceCars and
        // setMoreSourceCars in the network callbacks.
        carStateAdapter = new CarStateAdapter(new ArrayList<CarStateBean.Data>(), getContext());
        carStateAdapter.setOnItemClickLisenter(new CarStateAdapter.ItemClickLisenter() {
            @Override
            public void onClick(CarStateBean.Data model) {
                 // Status "0" or "1" only shows a waiting dialog, "2" opens the detail screen, "3"
                 // or "4" shows a failure dialog, and any other status does nothing.
                 if (model.getStatus().equals("0")||model.getStatus().equals("1")){
                    AppCommon.showWightDialog(getContext(), "正在为您加速查询");
                }else if (model.getStatus().equals("2")){
                    Log.d("CarStateFragment", "token=======" + model.getToken());
                    // The detail screen gets only the row's token under the "token" extra.
                    Intent intent = new Intent(getActivity(), CarStateDetailActivity.class);
                    intent.putExtra("token", model.getToken());
                    getActivity().startActivity(intent);
                }else if (model.getStatus().equals("3")||model.getStatus().equals("4")){
                    AppCommon.showWightDialog(getContext(), "查询失败\n可能原因：车牌号输入有误,请输入正确车牌号");
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeListView.setLayoutManager(layoutManager);
        swipeListView.setAdapter(carStateAdapter);
        swipeListView.setPullRefreshEnabled(true);
        // Pull-down restarts from page 1 through refresh, and scrolling to the end fetches the
        // next page through reLoad.
        swipeListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                refresh();

            }

            @Override
            public void onLoadMore() {

                reLoad();
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    /**
     * 生成token
     */
    private String createOrderToken(String user_id) {
        // Only the calendar year goes into the digest, so for one user the token stays the same
        // all year: the MD5 of the user key, then the year, then the user id, joined as text.
        int time = Calendar.getInstance().get(Calendar.YEAR);
        return Commons.string2MD5(CommonConstant.getUserKey(getContext()) + time + user_id);
    }

    private void refresh() {
        // Reset before the request is built, so the "page" parameter added below is always 1.
        page = 1;
        VolleyUtil.post(Config.CAR_STATUS_LIST)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            // The code is compared as a string, so a numeric 200 and a string
                            // "200" in the JSON both match after getString.
                            if (code.equals("200")) {
                                Gson gson = new Gson();
                                CarStateBean carStateBean = gson.fromJson(response, CarStateBean.class);
                                if (carStateAdapter != null) {
                                    // A non-empty page replaces all rows and turns paging back on.
                                    // An empty or missing data list clears the rows, shows the
                                    // empty-state image and turns off both pull-refresh and
                                    // load-more.
                                    if (carStateBean.getData() != null && carStateBean.getData().size() > 0) {
                                        carStateAdapter.setNewSourceCars(carStateBean.getData());
                                        swipeListView.setPullRefreshEnabled(true);
                                        swipeListView.setLoadingMoreEnabled(true);
                                        imgPopNone.setVisibility(View.GONE);
                                    } else {
                                        carStateAdapter.setNewSourceCars(new ArrayList<CarStateBean.Data>());
                                        imgPopNone.setVisibility(View.VISIBLE);
                                        swipeListView.setPullRefreshEnabled(false);
                                        swipeListView.setLoadingMoreEnabled(false);
                                    }
                                } else {
                                    imgPopNone.setVisibility(View.VISIBLE);
                                    swipeListView.setPullRefreshEnabled(false);
                                    swipeListView.setLoadingMoreEnabled(false);
                                    List<CarStateBean.Data> sourCar = new ArrayList<>();
                                }
                                // Stops the pull-refresh indicator once a "200" response has been
                                // applied.
                                swipeListView.refreshComplete();
                            } else {
                                // Any other code is handled like an empty result: rows are
                                // cleared, the empty image is shown and paging is turned off.
                                carStateAdapter.setNewSourceCars(new ArrayList<CarStateBean.Data>());
                                imgPopNone.setVisibility(View.VISIBLE);
                                swipeListView.setPullRefreshEnabled(false);
                                swipeListView.setLoadingMoreEnabled(false);
                                swipeListView.refreshComplete();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            swipeListView.refreshComplete();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        swipeListView.refreshComplete();
                    }
                }).build()
                .addParam("user_id", CommonConstant.getUserID(getContext()))
                .addParam("token", createOrderToken(CommonConstant.getUserID(getContext())))
                .addParam("page", page + "")
                .start();
    }

    private void reLoad() {
        // The counter moves forward before the request is sent.
        page += 1;
        VolleyUtil.post(Config.CAR_STATUS_LIST)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            if (code.equals("200")) {
                                Gson gson = new Gson();
                                CarStateBean carStateBean = gson.fromJson(response, CarStateBean.class);
                                // Rows from the returned page go after the rows already shown.
                                carStateAdapter.setMoreSourceCars(carStateBean.getData());

                                Logger.d("加载更多");
                                // The load-more indicator is ended half a second after the rows
                                // are added.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeListView.loadMoreComplete();
                                    }
                                }, 500);
                            } else {
                                swipeListView.loadMoreComplete();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            swipeListView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        page -= 1;
                        swipeListView.loadMoreComplete();
                    }
                }).build()
                .addParam("user_id", CommonConstant.getUserID(getContext()))
                .addParam("token", createOrderToken(CommonConstant.getUserID(getContext())))
                .addParam("page", page + "")
                .start();
    }
}
