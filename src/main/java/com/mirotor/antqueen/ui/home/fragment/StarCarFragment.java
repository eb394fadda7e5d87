/*
 * Shows the car sources of one user, whose id comes from the HomeStarBean.Data passed to
 * getInstance, in a pull-to-refresh XRecyclerView. Requests go through SourceListPresenterImpl,
 * and the fragment reacts to HttpEvents on the default EventBus. Flag 432 replaces the rows, flag
 * 433 appends rows, and MessageEvent 511 reports a network error. The view is inflated once and
 * reused, and the first request is posted 100 ms after creation. Subscriptions live only between
 * onStart and onStop, so events posted while the fragment is stopped are not delivered here.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mfsj.pictures.baselibrary.bean.HomeStarBean;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.Presenter.SourceListPresenter;
import com.mirotor.antqueen.Presenter.impl.SourceListPresenterImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.model.CarSourceRequest;
import com.mirotor.antqueen.model.httpdata.CarOptionModel;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.record.adapter.ItemClickListener;
import com.mirotor.antqueen.ui.source.CarInfoActivity;
import com.mirotor.antqueen.ui.source.adpter.CarSourceAdapter;
import com.mirotor.antqueen.ui.view.ItemDivider;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StarCarFragment extends Fragment implements ViewInter {


    /**
     * Root view cached across onCreateView calls, so the layout, bindings, presenter and filter
     * are set up only once per fragment instance.
     */
    private View view;

    //明星数据相关
    @BindView(R.id.star_source_list)
    XRecyclerView xrlvSourceCarList;

    @BindView(R.id.rll_error_background)
    RelativeLayout rllErrorBackground;
    @BindView(R.id.img_pop_background)
    ImageView popBackground;
    @BindView(R.id.img_pop_none)
    ImageView imgPopNone;

    SourceListPresenter mSourceListPresenter;

    private HomeStarBean.Data starData;

    /**
     * Run with a delay from onCreateView. It reads mSourceListPresenter and carSourceFilter, so
     * both are assigned before it is posted.
     */
    Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            mSourceListPresenter.reqMYCarSourceData(carSourceFilter);
        }
    };

    CarSourceAdapter carSourceAdapter;

    /**
     * One filter shared by the first load, refresh and load-more. Only the user id is set on it
     * here, so every request is scoped to starData's user.
     */
    CarSourceRequest carSourceFilter;

    /**
     * The argument key written here must match the one onCreateView reads back.
     */
    public static StarCarFragment getInstance(HomeStarBean.Data data) {
        StarCarFragment f = new StarCarFragment();
        Bundle args = new Bundle();
        args.putSerializable("CitySelcetBean", data);
        f.setArguments(args);
        return f;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and sets up; later calls, such as when the view is
        // recreated, return the cached view unchanged.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_star_car, null);
            starData = (HomeStarBean.Data) getArguments().getSerializable("CitySelcetBean");
            // Binding must precede initView, which configures the bound list.
            ButterKnife.bind(this, view);
            initView();
            // The presenter is created after initView, which is fine because the loading listeners
            // read mSourceListPresenter only when a gesture fires.
            mSourceListPresenter = new SourceListPresenterImpl(this);
            carSourceFilter = new CarSourceRequest();
            carSourceFilter.setUid(starData.getUserId());
            // Handler() attaches to the calling thread's Looper, so LOAD_DATA runs on that thread
            // 100 ms later.
            new Handler().postDelayed(LOAD_DATA, 100);
        }
        return view;
    }


    private void initView() {

        // The adapter starts empty; rows arrive through setNewSourceCars and setMoreSourceCars in
        // receiveHttpEvent.
        carSourceAdapter = new CarSourceAdapter(new ArrayList<CarOptionModel.DataBean>(), getContext());//对接适配器

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());//对接布局管理
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置布局方向
        xrlvSourceCarList.setLayoutManager(linearLayoutManager);//对接布局管理
        xrlvSourceCarList.setAdapter(carSourceAdapter);//对接适配器

        ItemDivider itemDivider = new ItemDivider(UIUtil.dip2px(getContext(), 10), 1, getResources().getColor(R.color.line_color_normal));
        xrlvSourceCarList.addItemDecoration(itemDivider);


        xrlvSourceCarList.setPullRefreshEnabled(true);//下拉刷新

        // Both gestures pass the same filter object, and this class never sets a page number on
        // it.
        xrlvSourceCarList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mSourceListPresenter.reqMYCarSourceData(carSourceFilter);
            }

            @Override
            public void onLoadMore() {
                mSourceListPresenter.reqMYMoreCarSourceData(carSourceFilter);//上拉加载更多
            }
        });

        carSourceAdapter.setItemClickListener(new SourceItemClick());//对接item点击事件

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is paired with unregister in onStop.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSourceListPresenter.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    /**
     * 接受http消息
     */
    @Subscribe
    public void receiveHttpEvent(HttpEvent httpEvent) {

        switch (httpEvent.getHttpFlag()) {
            case 432://货源列表
                //更新列表数据
                CarOptionModel sourceCarListData = (CarOptionModel) httpEvent.getObj();
                // carSourceAdapter is assigned in initView; if it is missing, the empty-state
                // views are shown and both gestures are turned off.
                if (carSourceAdapter != null) {
                    popBackground.setBackgroundColor(getResources().getColor(R.color.main_transp));
                    // A null list and an empty list are both treated as no results: gestures off,
                    // error background and no-data image shown, pop background hidden.
                    if (sourceCarListData.getData() == null || sourceCarListData.getData().size() <= 0) {//查询为空的状态显示
                        xrlvSourceCarList.setPullRefreshEnabled(false);//下拉刷新
                        xrlvSourceCarList.setLoadingMoreEnabled(false);//上拉刷新
                        rllErrorBackground.setVisibility(View.VISIBLE);
                        imgPopNone.setVisibility(View.VISIBLE);
                        popBackground.setVisibility(View.GONE);

                    } else {
                        // A non-empty result turns both gestures back on, since an earlier empty
                        // result may have turned them off, and then replaces the adapter's rows.
                        xrlvSourceCarList.setPullRefreshEnabled(true);//下拉刷新
                        xrlvSourceCarList.setLoadingMoreEnabled(true);//上拉刷新
                        carSourceAdapter.setNewSourceCars(sourceCarListData.getData());
                        rllErrorBackground.setVisibility(View.GONE);
                        imgPopNone.setVisibility(View.GONE);
                        popBackground.setVisibility(View.VISIBLE);
                    }
                } else {
                    rllErrorBackground.setVisibility(View.VISIBLE);
                    imgPopNone.setVisibility(View.VISIBLE);
                    popBackground.setVisibility(View.GONE);
                    popBackground.setBackgroundColor(getResources().getColor(R.color.main_white));
                    xrlvSourceCarList.setPullRefreshEnabled(false);
                    xrlvSourceCarList.setLoadingMoreEnabled(false);
                    new ArrayList<CarOptionModel.DataBean>();
                }
                // Ends the pull-to-refresh animation in every branch of flag 432.
                xrlvSourceCarList.refreshComplete();
                break;
            case 433://更多货源
                CarOptionModel moreCarListData = (CarOptionModel) httpEvent.getObj();
                // Only null turns load-more off. An empty but non-null list still goes to
                // setMoreSourceCars and leaves load-more on.
                if (moreCarListData.getData() == null) {
                    xrlvSourceCarList.setLoadingMoreEnabled(false);
                } else {
                    carSourceAdapter.setMoreSourceCars(moreCarListData.getData());
                    xrlvSourceCarList.setLoadingMoreEnabled(true);
                }
                Logger.d("加载更多");
                // loadMoreComplete runs 500 ms after the new rows are handed to the adapter.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrlvSourceCarList.loadMoreComplete();
                    }
                }, 500);
                break;
        }

    }

    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {

        switch (messageEvent.getMessageType()) {
            case 511: //网络请求异常
                // Both indicators are ended because the failed request could have been either a
                // refresh or a load-more. After that, the common HTTP error toast is shown.
                xrlvSourceCarList.refreshComplete();
                xrlvSourceCarList.loadMoreComplete();
                ToastUtil.getInstance().showShortToast(getContext(), getResources().getString(R.string.common_http_error));
                break;
        }
    }

    private class SourceItemClick implements ItemClickListener {

        @Override
        public void itemShortClickListener(View itemView, int position, Object object) {
            Intent intent = new Intent(getContext(), CarInfoActivity.class);
            CarOptionModel.DataBean carDateBean = (CarOptionModel.DataBean) object;

            Bundle bundle = new Bundle();
            // The id is turned into a string by joining it to an empty string.
            bundle.putString("car_id", "" + carDateBean.getId());
            String token = carDateBean.getToken();
            // CarInfoActivity opens only when the row has a non-blank token; otherwise the tap
            // does nothing.
            if (!StringUtils.isBlank(token)) {
                bundle.putString("token", carDateBean.getToken());
                // car_id and token travel together in one Bundle under the extra car_info, not as
                // separate top-level extras.
                intent.putExtra("car_info", bundle);
                startActivity(intent);
            }

        }

        @Override
        public void itemLongClickListener(View itemView, int position, Object object) {

        }
    }
}
