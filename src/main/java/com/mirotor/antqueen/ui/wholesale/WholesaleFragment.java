/*
 * Shows the wholesale car list. On first view creation it binds the layout, sets up a
 * pull-to-refresh list and, 100 ms later, asks the presenter for the first page using a shared
 * WholesaleRequest. Replies arrive asynchronously as EventBus events while the fragment is
 * started; one flag replaces the list and another appends a page. City and brand choices come back
 * through onActivityResult, and price and age choices come from one reused popup; each updates the
 * same WholesaleRequest and reloads. Adapter item callbacks open a dial confirmation, a share
 * sheet or an image viewer, and resume/pause report visible time to analytics.
 */
package com.mirotor.antqueen.ui.wholesale;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.common.CarInfoImageActivity;
import com.mirotor.antqueen.ui.common.CitySelectActivity;
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.source.adpter.PopSearchListAdapter;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.SearchListEntity;
import com.mirotor.antqueen.ui.view.ItemDivider;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;
import com.mirotor.antqueen.ui.wholesale.adapter.WholesaleAdapter;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *  车源列表
 */

public class WholesaleFragment extends Fragment implements ViewInter,
        WholesaleAdapter.WSItemInterface {
    /**
     * Used as the page name in both the onPageStart and onPageEnd analytics calls, so the two
     * calls stay paired.
     */
    public static final String TAG = "WholesaleFragment";

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, and the click and event
     * handlers below read them. Those handlers therefore assume the view has already been created.
     */
    @BindView(R.id.txt_wholesale_location)
    TextView txtSourceLocation;
    @BindView(R.id.wholes_btn_toolbar_menu)
    RelativeLayout sendButton;
    @BindView(R.id.txt_ws_type_title)
    TextView cityNameTextView;
    @BindView(R.id.ws_view_pop_background)
    View viewPopBackground;
    @BindView(R.id.txt_ws_sort_title)
    TextView txtPriceTitle;
    @BindView(R.id.text_car_eath_title)
    TextView texEathTitle;
    @BindView(R.id.txt_ws_select_brand)
    TextView brandNameTextView;
    @BindView(R.id.rll_error_background)
    RelativeLayout rllErrorBackground;
    @BindView(R.id.img_pop_none)
    ImageView imgPopNone;
    @BindView(R.id.img_pop_background)
    ImageView popBackground;
    @BindView(R.id.img_pop_price_arrow)
    ImageView imgPopPriceArrow;
    @BindView(R.id.img_pop_earth_arrow)
    ImageView imgPopEarthArrow;
    @BindView(R.id.ws_in_scroll_fixed)
    View fixedBox;
    @BindView(R.id.xrlv_ws_list)
    XRecyclerView xrlvWsCarList; // 车源 recycler view

    @BindView(R.id.wholese_send_btn)
    TextView wholese_send_btn;

    /**
     * Cached root view. Later onCreateView calls return it, so binding, setup and the first load
     * happen once per fragment instance.
     */
    private View view;

    WholesaleAdapter wholesaleAdapter;
    WholesaleListPresenter mWholesaleListPresenter;
    /**
     * The single filter state: the location, brand, price and age handlers all write to it, and
     * refresh and load-more both send it.
     */
    WholesaleRequest wholesaleRequest;

    PopSearchListAdapter priceTypeAdapter;  // 价格筛选
    PopSearchListAdapter carEathTypeAdapter; // 车龄筛选
    /**
     * Built on first use and reused for both the price and the age list; only its adapter and
     * listeners change between showings.
     */
    PopupWindow searchTypePop;
    RecyclerView searchTypeList;

    /**
     * Reads mWholesaleListPresenter and wholesaleRequest when it runs, so both must be set before
     * it is posted.
     */
    Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            mWholesaleListPresenter.reqWholesourceData(wholesaleRequest);
        }
    };

    /**
     * Wall-clock time of the last onResume, used by onPause to measure how long the page was
     * visible.
     */
    private long entryTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and binds. Inflating with a null parent means the
        // container's layout params are not applied to the root.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_wholesale, null);
            ButterKnife.bind(this, view);
            // The presenter must exist before initUIView registers loading listeners that call it.
            mWholesaleListPresenter = new WholesaleImpl(this);
            initUIView();
            // The request is built before the delayed load is posted, because LOAD_DATA reads it.
            wholesaleRequest = new WholesaleRequest(CommonConstant.getUserID(getContext()));
            // 加载控件后，延迟0.1秒加载数据
            new Handler().postDelayed(LOAD_DATA, 100);
        }
        return this.view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so HTTP and message events are delivered only while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        entryTime = new Date().getTime();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        long currentTime = new Date().getTime();
        // Elapsed milliseconds are narrowed to int. For example, a resume at 1,000 ms and a pause
        // at 61,000 ms report 60000.
        int duration = (int) (currentTime - entryTime);
        MobclickAgent.onEventValue(getContext(), "FRAG_CAR_WHOLE", null, duration);
    }

    ///////////////////////////Create View///////////////////////////////

    private void initUIView() {
        // The adapter starts empty and is filled by the first list reply.
        wholesaleAdapter = new WholesaleAdapter(new ArrayList<WholesModel.Data>(), getContext());
        wholesaleAdapter.setWSItemInterface(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        xrlvWsCarList.setLayoutManager(linearLayoutManager);
        xrlvWsCarList.setAdapter(wholesaleAdapter);
        xrlvWsCarList.setPullRefreshEnabled(true);
        // Pull-down reloads the first page and reaching the end asks for the next page, both with
        // the current filters.
        xrlvWsCarList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mWholesaleListPresenter.reqWholesourceData(wholesaleRequest);
            }

            @Override
            public void onLoadMore() {
                mWholesaleListPresenter.reqMoreWholesourceData(wholesaleRequest);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    /**
     * HTTP 异步返回事件
     *
     * @param httpEvent
     */
    @Subscribe
    public void receiveHttpEvent(HttpEvent httpEvent) {
        // Flag 412 is handled as a replacement list and 413 as a page to append; other flags are
        // ignored.
        switch (httpEvent.getHttpFlag()) {
            case 412: {
                WholesModel wholesModel = (WholesModel) httpEvent.getObj();
                // 列表第一项设置标记
                if (wholesModel.getData() != null && wholesModel.getData().size() > 0) {
                    // Only the first item of a non-empty reply is flagged; null or empty data
                    // skips this step.
                    WholesModel.Data wholesData = wholesModel.getData().get(0);
                    wholesData.setIsShouQI(1);
                }

                // With data, the list is replaced and paging is re-enabled. With no data, the
                // empty-state views are shown and pull-refresh and load-more stay off until a
                // later reply has items.
                if (wholesaleAdapter != null) {
                    popBackground.setBackgroundColor(getResources().getColor(R.color.main_transp));
                    if (wholesModel.getData() != null && wholesModel.getData().size() > 0) {
                        wholesaleAdapter.setNewSourceCars(wholesModel.getData());
                        xrlvWsCarList.setPullRefreshEnabled(true);
                        xrlvWsCarList.setLoadingMoreEnabled(true);
                        rllErrorBackground.setVisibility(View.GONE);
                        imgPopNone.setVisibility(View.GONE);
                        popBackground.setVisibility(View.VISIBLE);
                    } else {
                        wholesaleAdapter.setNewSourceCars(new ArrayList<WholesModel.Data>());
                        rllErrorBackground.setVisibility(View.VISIBLE);
                        imgPopNone.setVisibility(View.VISIBLE);
                        popBackground.setVisibility(View.GONE);
                        xrlvWsCarList.setPullRefreshEnabled(false);
                        xrlvWsCarList.setLoadingMoreEnabled(false);
                    }
                } else {
                    rllErrorBackground.setVisibility(View.VISIBLE);
                    imgPopNone.setVisibility(View.VISIBLE);
                    popBackground.setVisibility(View.GONE);
                    popBackground.setBackgroundColor(getResources().getColor(R.color.main_white));
                    xrlvWsCarList.setPullRefreshEnabled(false);
                    xrlvWsCarList.setLoadingMoreEnabled(false);
                    ArrayList<WholesModel.Data> list = new ArrayList<>();
                }
                // Ends the pull-refresh indicator whichever branch ran.
                xrlvWsCarList.refreshComplete();
            }
            break;

            case 413:
                WholesModel moreWholesModel = (WholesModel) httpEvent.getObj();
                // Appends the page to the existing items instead of replacing them.
                wholesaleAdapter.setMoreSourceCars(moreWholesModel.getData());
                Logger.d("加载更多");
                // The load-more indicator is ended half a second later rather than at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrlvWsCarList.loadMoreComplete();
                    }
                }, 500);
                break;
            default:
                break;
        }
    }

    /**
     * @param messageEvent
     */
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessageType()) {
            // Stops both the refresh and the load-more indicators so the list does not stay in a
            // loading state, then shows the generic network error toast.
            case 504:
                xrlvWsCarList.refreshComplete();
                xrlvWsCarList.loadMoreComplete();

                ToastUtil.getInstance().showShortToast(getContext(),
                        getResources().getString(R.string.common_http_error));
                break;
            default:
                break;
        }
    }
    ///////////////////////////////clicks///////////////////////////////

    /**
     * send car
     */
    @OnClick(R.id.wholese_send_btn)
    public void sendCar(View view) {
        // Opens the release screen only when the login check passes; otherwise the click does
        // nothing here.
        if (IsLoginUtils.isLogin(getActivity())) {
            MobclickAgent.onEvent(getActivity(), "PIFA_COMMIT_CLICK");
            Intent intent = new Intent(getActivity(), WholeReleaseActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 选择城市
     *
     * @param view
     */
    @OnClick(R.id.txt_wholesale_location)
    public void selectCityOnClick(View view) {
        Logger.d("城市");
        Intent intent = new Intent(getContext(), CitySelectActivity.class);
        // Request code 1. The reply is recognised in onActivityResult by result code 1.
        startActivityForResult(intent, 1);
    }

    /**
     * 选择城市
     *
     * @param view
     */
    @OnClick(R.id.rll_ws_select_type)
    public void selectTypeOnClick(View view) {
        // Opens the same picker with the same request code as the location text, so both clicks
        // lead to the same result handling.
        Logger.d("城市");
        Intent intent = new Intent(getContext(), CitySelectActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * 选择品牌
     *
     * @param view
     */
    @OnClick(R.id.rll_ws_select_brand)
    public void selectBrandOnClick(View view) {
        Logger.d("品牌");
        Intent intent = new Intent(getContext(), BrandSelectActivity.class);
        // Request code 2 pairs with result code 8 in onActivityResult.
        startActivityForResult(intent, 2);
    }

    /**
     * 价格选择
     *
     * @param view
     */
    @OnClick(R.id.rll_ws_select_sort)
    public void selectSortOnClick(View view) {
        Logger.d("价格");
        // createPopSearchList builds both adapters at once, so after the first price or age click
        // neither adapter is null.
        if (priceTypeAdapter == null) {
            createPopSearchList();
        }
        createSearchPopupWindow(priceTypeAdapter, imgPopPriceArrow, txtPriceTitle);
    }

    /**
     * 车龄选择
     *
     * @param view
     */
    @OnClick(R.id.rll_ws_select_more)
    public void selectMoreOnClick(View view) {
        Logger.d("车龄");
        if (carEathTypeAdapter == null) {
            createPopSearchList();
        }
        createSearchPopupWindow(carEathTypeAdapter, imgPopEarthArrow, texEathTitle);
    }

    /**
     * Each string in the two resource arrays becomes one row. The 3 and 4 given as type come back
     * in the click callback and tell a price pick from an age pick.
     */
    private void createPopSearchList() {
        String[] priceTypeCode = getContext().getResources().getStringArray(R.array.pop_search_price_list);
        ArrayList<SearchListEntity> priceTypeList = new ArrayList<>();
        for (String typeCode : priceTypeCode) {
            priceTypeList.add(new SearchListEntity(typeCode));
        }
        priceTypeAdapter = new PopSearchListAdapter(priceTypeList, getContext(), 3);

        String[] carEathTypeCode = getContext().getResources().getStringArray(R.array.pop_search_car_earth_list);
        ArrayList<SearchListEntity> carEathTypeList = new ArrayList<>();
        for (String typeCode : carEathTypeCode) {
            carEathTypeList.add(new SearchListEntity(typeCode));
        }
        carEathTypeAdapter = new PopSearchListAdapter(carEathTypeList, getContext(), 4);
    }

    private void createSearchPopupWindow(PopSearchListAdapter searchAdapter, final ImageView arrowView, final TextView titleView) {
        MobclickAgent.onEvent(getActivity(), "PIFA_SELECTED_CLICK");
        // The window and its list are built once; later calls only swap the adapter and listeners.
        if (searchTypePop == null) {
            searchTypePop = new PopupWindow(getContext());
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.pop_search_list, null);
            searchTypeList = (RecyclerView) headerView.findViewById(R.id.rlv_pop_search_list);
            searchTypePop.setContentView(headerView);
            searchTypePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchTypePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            searchTypePop.setFocusable(true);
            searchTypePop.setOutsideTouchable(true);
            // 设置弹出窗体的背景
            searchTypePop.setBackgroundDrawable(new BitmapDrawable());

            LinearLayoutManager headLayoutManager = new LinearLayoutManager(getContext());
            headLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            searchTypeList.setLayoutManager(headLayoutManager);
            searchTypeList.addItemDecoration(new ItemDivider(UIUtil.dip2px(getContext(), 20),
                    0,
                    1,
                    getContext().getResources().getColor(R.color.line_color_normal)));
        }

        // Set on the adapter being shown each time, so the callback updates that call's title
        // view.
        searchAdapter.setSearchClickListener(new PopSearchListAdapter.PopSearchClickListener() {
            @Override
            public void clickListener(String itemContent, int pos, int type) {
                titleView.setText(itemContent);
                String waList[];
                // Price items: "0" means no limit, "100" means 100 and above, and any other item
                // is read as "min-max". For example, "10-20" sets min 10 and max 20 and shows
                // "10-20万". The selected row is then marked in the matching adapter.
                if (type == 3) {
                    // 价格排序
                    if (itemContent.equals("0")) {
                        titleView.setText("全部");
                        wholesaleRequest.setMinPrice(0);
                        wholesaleRequest.setMaxPrice(Integer.MAX_VALUE);
                    } else if (itemContent.equals("100")) {
                        titleView.setText("100万以上");
                        wholesaleRequest.setMinPrice(100);
                        wholesaleRequest.setMaxPrice(Integer.MAX_VALUE);
                    } else {
                        titleView.setText(itemContent + "万");
                        waList = itemContent.split("-");
                        wholesaleRequest.setMinPrice(Integer.parseInt(waList[0]));
                        wholesaleRequest.setMaxPrice(Integer.parseInt(waList[1]));
                    }
                    priceTypeAdapter.setItemSelect(pos);
                } else if (type == 4) {
                    // 车龄排序
                    if (itemContent.equals("0")) {
                        wholesaleRequest.setMaxAge(Integer.MAX_VALUE);
                        wholesaleRequest.setMinAge(0);
                        titleView.setText("全部");
                    } else if (itemContent.equals("10")) {
                        wholesaleRequest.setMinAge(10);
                        wholesaleRequest.setMaxAge(Integer.MAX_VALUE);
                        titleView.setText("10年以上");

                    } else if (itemContent.contains("-")) {
                        // A ranged age such as "3-5" sets min 3 and max 5 and shows "3-5年".
                        waList = itemContent.split("-");
                        wholesaleRequest.setMinAge(Integer.parseInt(waList[0]));
                        wholesaleRequest.setMaxAge(Integer.parseInt(waList[1]));
                        titleView.setText(itemContent + "年");
                    } else {
                        // A bare number n means 0 to n years. For example, "3" sets min 0 and max
                        // 3 and shows "3年内".
                        wholesaleRequest.setMinAge(0);
                        wholesaleRequest.setMaxAge(Integer.parseInt(itemContent));
                        titleView.setText(itemContent + "年内");
                    }

                    carEathTypeAdapter.setItemSelect(pos);
                }
                // Reloads with the updated filters, starts the list's refresh, then closes the
                // popup, which runs the dismiss listener.
                mWholesaleListPresenter.reqWholesourceData(wholesaleRequest);
                xrlvWsCarList.refresh();
                searchTypePop.dismiss();
            }
        });
        // Setting the adapter on every showing lets one RecyclerView display either the price or
        // the age list.
        searchTypeList.setAdapter(searchAdapter);
        // The dimmed background is hidden again by the dismiss listener.
        viewPopBackground.setVisibility(View.VISIBLE);
        // Anchored below the fixed filter bar and shifted up by 3.7 dp, converted to pixels.
        searchTypePop.showAsDropDown(fixedBox, 0, -UIUtil.dip2px(getContext(), 3.7));

        titleView.setTextColor(getResources().getColor(R.color.main_orange));

        // fillAfter keeps the arrow in its rotated pose after the animation ends, until the
        // dismiss animation replaces it.
        Animation upAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.counter_clockwise_rotation_on);
        upAnimation.setInterpolator(new LinearInterpolator());
        upAnimation.setFillAfter(true);

        // Replaced on every showing, so dismissal restores the arrow and title colour for the
        // filter that opened this time.
        searchTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Animation downAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.counter_clickwise_rotation_down);
                downAnimation.setInterpolator(new LinearInterpolator());
                downAnimation.setFillAfter(true);
                arrowView.setAnimation(downAnimation);

                titleView.setTextColor(getResources().getColor(R.color.tc_black_333));
                viewPopBackground.setVisibility(View.GONE);
            }
        });
        arrowView.setAnimation(upAnimation);
    }

    /**
     * call phone
     *
     * @param data
     */
    @Override
    public void callphone(WholesModel.Data data) {
        MobclickAgent.onEvent(getActivity(), "PIFA_CALL_PHONE_CLICK");
        // The item's fixed-line number is shown in the confirmation text and, if the user
        // confirms, placed in the dialer.
        final String number = data.getFixedPhone();
        LayoutInflater factory = LayoutInflater.from(getActivity());
        View callDialogView = factory.inflate(R.layout.dialog_call, null);
        TextView content = (TextView) callDialogView.findViewById(R.id.call_content);
        content.setText("是否确认拨打车商电话" + number);
        // The dialog is a container: setContentView replaces its content with the call layout
        // after show(), and the two buttons are then found through the dialog. Because it is not
        // cancelable, only those buttons close it.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.LoadDialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.setContentView(callDialogView);
        progressDialog.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.dismiss();
            }
        });
        progressDialog.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.dismiss();
                Intent intent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                intent.setAction(Intent.ACTION_DIAL);
                String s_number = "tel:" + number;
                intent.setData(Uri.parse(s_number));
                startActivity(intent);
            }
        });
    }

    @Override
    public void gotoShare(WholesModel.Data data) {
        MobclickAgent.onEvent(getActivity(), "PIFA_SHARE_CLICK");
        // The share text joins registration time, title, and mileage and price with vertical bars.
        // The link carries the current user id and the item's token.
        new ShareUtil.Builder()
                .setContext(getActivity())
                .setTitle("蚂蚁女王诚信批发赢天下")
                .setContent(data.getRegistrationTime()
                        + "|" + data.getTitle()
                        + "|" + data.getMileage() + "万公里  快速批发价￥" + data.getPrice() + "万")
                .setImgResource(R.drawable.share_hold_icon)
                .setURL("https://api.wholesale.example/webview/car_release/index.html#/"
                        + "?uid=" + CommonConstant.getUserID(getActivity())
                        + "&token=" + data.getToken())
                .build();
    }

    @Override
    public void gotoImageInfo(WholesModel.Data data, int currentPosit) {
        // The images are copied into an ArrayList because putStringArrayListExtra requires that
        // type.
        ArrayList<String> imageList = new ArrayList<>();
        for (String image : data.getCarImage()) {
            imageList.add(image);
        }
        Intent imgIntent = new Intent(getActivity(), CarInfoImageActivity.class);
        imgIntent.putStringArrayListExtra("imgURLList", imageList);
        // Tells the viewer which image to open first.
        imgIntent.putExtra("current_position", currentPosit);
        startActivity(imgIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is treated as a city pick whatever the request code. The chosen name
        // decides between a province-only, nationwide or city filter, and each case updates both
        // labels.
        if (resultCode == 1) {
            String city_name = data.getStringExtra("city_name");
            String pro_name = data.getStringExtra("pro_name");
            // Whole-province choice: the city filter is cleared and only the province is kept.
            if ("全省".equals(city_name)) {
                cityNameTextView.setText(pro_name);
                wholesaleRequest.setCity("");
                wholesaleRequest.setProvinceName(pro_name);
                txtSourceLocation.setText(pro_name);
            } else if ("全国".equals(city_name)) {
                cityNameTextView.setText(city_name);
                wholesaleRequest.setCity("");
                wholesaleRequest.setProvinceName("");
                txtSourceLocation.setText("全国");
            } else {
                cityNameTextView.setText(city_name);
                wholesaleRequest.setCity(city_name);
                wholesaleRequest.setProvinceName(pro_name);
                txtSourceLocation.setText(city_name);
            }
            if (!StringUtils.isBlank(wholesaleRequest.getCity()) &&
                    !StringUtils.equals(wholesaleRequest.getCity(), "全省")) {
                // Runs only when a specific city is stored, and sets the labels to it again.
                cityNameTextView.setText(city_name);
                txtSourceLocation.setText(wholesaleRequest.getCity());
            }
            // Reloads with the new location and scrolls to the top so the new first page is
            // visible.
            mWholesaleListPresenter.reqWholesourceData(wholesaleRequest);
            xrlvWsCarList.smoothScrollToPosition(0);
            xrlvWsCarList.refresh();
        } else if ((requestCode == 2) && (resultCode == 8)) {
            // For a brand pick, a null brand clears the filter and resets the label to the
            // default. A brand whose name is blank leaves both the filter and the label unchanged.
            BrandEntity.BrandListBean brandEntity = (BrandEntity.BrandListBean) data.getExtras().getSerializable("brand_model");
            BrandTwoEntity.SeriesListBean series = (BrandTwoEntity.SeriesListBean) data.getExtras().getSerializable("brand_series_model");
            StringBuilder brandName = new StringBuilder();
            if (brandEntity != null) {
                String name = brandEntity.getBrand_name();
                if (StringUtils.isNotBlank(name)) {
                    brandName.append(name);
                    wholesaleRequest.setBrand(name);
                    brandNameTextView.setText(brandName.toString());
                }
            } else {
                wholesaleRequest.setBrand(null);
                brandNameTextView.setText("品牌");
            }
            mWholesaleListPresenter.reqWholesourceData(wholesaleRequest);
            xrlvWsCarList.smoothScrollToPosition(0);
            xrlvWsCarList.refresh();
        }
    }

}
