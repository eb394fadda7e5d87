/*
 * Shows the wholesale cars of one user, taken from the HomeStarBean.Data passed in through
 * getInstance, in a pull-to-refresh XRecyclerView. The view is inflated and bound once, and
 * LOAD_DATA asks WholesaleListPresenter for the first page shortly afterwards; refresh and
 * load-more ask the presenter again with the same request. The fragment handles HttpEvent and
 * MessageEvent objects from the default EventBus, which fill the adapter, switch paging on or off
 * and show or hide the empty-state views. As the adapter's WSItemInterface it provides callphone,
 * gotoShare and gotoImageInfo for item actions.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mfsj.pictures.baselibrary.bean.HomeStarBean;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.Presenter.WholesaleListPresenter;
import com.mirotor.antqueen.Presenter.impl.WholesaleImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.model.WholesModel;
import com.mirotor.antqueen.model.WholesaleRequest;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.CarInfoImageActivity;
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;
import com.mirotor.antqueen.ui.wholesale.adapter.WholesaleAdapter;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StarWholeFragment extends Fragment implements ViewInter, WholesaleAdapter.WSItemInterface {
    private View view;
    @BindView(R.id.star_ws_list)
    XRecyclerView xrlvWsCarList;
    @BindView(R.id.rll_error_background)
    RelativeLayout rllErrorBackground;
    @BindView(R.id.img_pop_none)
    ImageView imgPopNone;
    @BindView(R.id.img_pop_background)
    ImageView popBackground;

    WholesaleAdapter wholesaleAdapter;
    WholesaleRequest wholesaleRequest;
    WholesaleListPresenter mWholesaleListPresenter;
    /**
     * The data goes into the arguments bundle under "CitySelcetBean", where onCreateView reads it
     * back, so it is still there when the system recreates the fragment.
     */
    public static StarWholeFragment getInstance(HomeStarBean.Data data) {
        StarWholeFragment s = new StarWholeFragment();
        Bundle args = new Bundle();
        args.putSerializable("CitySelcetBean", data);
        s.setArguments(args);
        return s;
    }

    private HomeStarBean.Data starData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a later onCreateView on the same instance
        // returns it as is, without binding again, building a new presenter or reloading data.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_whole_car, null);
            starData = (HomeStarBean.Data) getArguments().getSerializable("CitySelcetBean");
            ButterKnife.bind(this, view);
            mWholesaleListPresenter = new WholesaleImpl(this);

            initUIView();
            // The request is built once here and reused for the first load, every refresh and
            // every load-more, keyed by the user id turned into a string.
            wholesaleRequest = new WholesaleRequest(starData.getUserId() + "");
            // The first load is posted 100 ms later on the main thread's Handler rather than run
            // at once.
            new Handler().postDelayed(LOAD_DATA, 100);
        }
        return view;
    }

    Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            mWholesaleListPresenter.reqMyWholesourceData(wholesaleRequest);
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Register and unregister are paired in onStart and onStop, so events posted while the
        // fragment is stopped do not reach its subscribers.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The adapter starts with an empty list; rows arrive only through the event handlers below.
     */
    private void initUIView() {
        wholesaleAdapter = new WholesaleAdapter(new ArrayList<WholesModel.Data>(), getContext());
        wholesaleAdapter.setWSItemInterface(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrlvWsCarList.setLayoutManager(layoutManager);
        xrlvWsCarList.setAdapter(wholesaleAdapter);
        xrlvWsCarList.setPullRefreshEnabled(true);
        xrlvWsCarList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mWholesaleListPresenter.reqMyWholesourceData(wholesaleRequest);
            }

            @Override
            public void onLoadMore() {
                mWholesaleListPresenter.reqMyMoreWholesourceData(wholesaleRequest);
            }
        });

    }

    @Subscribe
    public void receiveHttpEvent(HttpEvent httpEvent) {
        switch (httpEvent.getHttpFlag()) {
            // Load-more result: a null data list turns load-more off, otherwise the rows are
            // appended and load-more stays on. The footer is closed 500 ms later through a new
            // Handler.
            case 423: {
                WholesModel moreWholesModel = (WholesModel) httpEvent.getObj();
                if (moreWholesModel.getData() == null) {
                    xrlvWsCarList.setLoadingMoreEnabled(false);
                } else {
                    wholesaleAdapter.setMoreSourceCars(moreWholesModel.getData());
                    xrlvWsCarList.setLoadingMoreEnabled(true);
                }
                Logger.d("加载更多");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrlvWsCarList.loadMoreComplete();
                    }
                }, 500);
            }
            break;
            // Refresh result: the first row gets setIsShouQI(1) before anything is shown, and a
            // null or empty list switches to the empty state with both gestures turned off.
            case 422:
                WholesModel wholesModel = (WholesModel) httpEvent.getObj();
                if (wholesModel.getData() != null && wholesModel.getData().size() > 0) {
                    wholesModel.getData().get(0).setIsShouQI(1);
                }

                // wholesaleAdapter is created in initUIView during the first onCreateView, before
                // onStart registers for events.
                if (wholesaleAdapter != null) {
                    popBackground.setBackgroundColor(getResources().getColor(R.color.main_transp));
                    if (wholesModel.getData() != null && wholesModel.getData().size() > 0) {
                        xrlvWsCarList.setPullRefreshEnabled(true);
                        xrlvWsCarList.setLoadingMoreEnabled(true);
                        wholesaleAdapter.setNewSourceCars(wholesModel.getData());
                        rllErrorBackground.setVisibility(View.GONE);
                        imgPopNone.setVisibility(View.GONE);
                        popBackground.setVisibility(View.VISIBLE);
                    } else {
                        xrlvWsCarList.setPullRefreshEnabled(false);
                        xrlvWsCarList.setLoadingMoreEnabled(false);
                        rllErrorBackground.setVisibility(View.VISIBLE);
                        imgPopNone.setVisibility(View.VISIBLE);
                        popBackground.setVisibility(View.GONE);
                    }
                } else {
                    rllErrorBackground.setVisibility(View.VISIBLE);
                    imgPopNone.setVisibility(View.VISIBLE);
                    popBackground.setVisibility(View.GONE);
                    popBackground.setBackgroundColor(getResources().getColor(R.color.main_white));
                    xrlvWsCarList.setPullRefreshEnabled(false);
                    xrlvWsCarList.setLoadingMoreEnabled(false);
                    new ArrayList<>();
                }
                // refreshComplete runs in every branch, ending the pull indicator whether or not
                // rows arrived.
                xrlvWsCarList.refreshComplete();
                break;
        }


    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessageType()) {
            // Ends both indicators, because either gesture may have sent the failed request, and
            // shows a short error toast.
            case 514:
                xrlvWsCarList.refreshComplete();
                xrlvWsCarList.loadMoreComplete();
                ToastUtil.getInstance().showShortToast(getContext(), getResources().getString(R.string.common_http_error));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void callphone(WholesModel.Data data) {

        // The number is final so the yes button's listener can still read it after this method
        // returns.
        final String number = data.getPhone();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_call, null);
        TextView textView = (TextView) view.findViewById(R.id.call_content);
        textView.setText("是否确认拨打车商电话" + number);
        final ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.LoadDialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The custom layout is set after show(), since showing a ProgressDialog builds its default
        // layout, which would otherwise replace this one; the dialog is not cancelable, so the
        // back key does not close it and tv_exit does.
        progressDialog.setContentView(view);
        progressDialog.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.dismiss();
            }
        });

        progressDialog.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials only the part of the number before "转"; a number without "转" is used
                // whole. ACTION_DIAL opens the dialer and needs no call-phone permission.
                String telPhoneNum = StringUtils.substringBefore(number, "转");
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telPhoneNum));
                startActivity(intent);
            }
        });
    }

    @Override
    public void gotoShare(WholesModel.Data data) {
        //分享实现过程
        ShareUtil.Builder sbuilder = new ShareUtil.Builder();
        // The share text joins registration time, title and mileage with "|" and appends the
        // price, and the link carries the current user id and the item's token as query
        // parameters.
        sbuilder.setContext(getActivity())
                .setTitle("蚂蚁女王诚信批发赢天下")
                .setContent(data.getRegistrationTime() + "|" + data.getTitle() + "|" + data.getMileage() + "万公里  快速批发价￥" + data.getPrice() + "万")
                .setImgResource(R.drawable.share_hold_icon)
                .setURL("https://api.carsales.example/webview/car_release/index.html#/?uid=" + CommonConstant.getUserID(getActivity()) + "&token=" + data.getToken())
                .build();
    }

    @Override
    public void gotoImageInfo(WholesModel.Data data, int index) {
        // The image URLs are copied into an ArrayList because putStringArrayListExtra takes only
        // that type; index tells CarInfoImageActivity which image to open on.
        ArrayList<String> list = new ArrayList<>();
        for (String s : data.getCarImage()) {
            list.add(s);
        }

        Intent intent = new Intent(getActivity(), CarInfoImageActivity.class);
        intent.putStringArrayListExtra("imgURLList", list);
        intent.putExtra("current_position", index);
        startActivity(intent);
    }
}
