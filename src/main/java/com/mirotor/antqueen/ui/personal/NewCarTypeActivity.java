/*
 * Lists cars of one shelf status, chosen by the launching intent's type extra, in a swipe list
 * with pull-to-refresh and push-to-load-more paging. Each query posts the status, sort, brand and
 * series filters. A refresh rebuilds the adapter from page 1, while a load-more appends the next
 * page to carOptionModelList. The sort popup and the brand picker activity both change a filter
 * and then trigger a refresh. Row callbacks from CarOptionListAdapter open details, edit, delete
 * or change a car's status by indexing carOptionModelList with the row position, and status
 * changes remove the row and notify the adapter through listUpdatehandler.
 */
package com.mirotor.antqueen.ui.personal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.CarOptionModel;
import com.mirotor.antqueen.ui.adapter.CarOptionListAdapter;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.release_car.ReleaseCarActivity;
import com.mirotor.antqueen.ui.source.CarInfoActivity;
import com.mirotor.antqueen.ui.source.adpter.PopSearchListAdapter;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.SearchListEntity;
import com.mirotor.antqueen.ui.text.Utils.CarListLisener;
import com.mirotor.antqueen.ui.text.Utils.CarOptionClickListener;
import com.mirotor.antqueen.ui.view.ItemDivider;
import com.mirotor.antqueen.ui.view.SuperSwipeRefreshLayout;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.ui.view.widget.SwipeListView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class NewCarTypeActivity extends Activity implements View.OnClickListener {
    /**
     * Sent as the status param of updateStatus: ON_SHELVES by onlineClick, OFF_SHELVES by the
     * confirmed off-shelf dialog.
     */
    private static final String ON_SHELVES = "1";//上架
    private static final String OFF_SHELVES = "2";//下架
    @BindView(R.id.innerListView)
    SwipeListView innerListView;
    @BindView(R.id.record_list)
    SuperSwipeRefreshLayout refreshLayout;
    @BindView(R.id.source_request_fail)
    ImageView requestFail;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_type_sort_title)
    TextView txtTypeSortTitle;
    @BindView(R.id.img_pop_type_arrow)
    ImageView imgPopTypeArrow;
    @BindView(R.id.rll_type_sort)
    RelativeLayout rllTypeSort;
    @BindView(R.id.txt_type_brand)
    TextView txtTypeBrand;
    @BindView(R.id.rll_type_select_brand)
    RelativeLayout rllTypeSelectBrand;
    @BindView(R.id.view_record_mask)
    View viewRecordMask;
    /**
     * The popup and its RecyclerView are built once, on the first sort click, and are reused after
     * that.
     */
    PopupWindow searchTypePop;
    RecyclerView searchTypeList;
    PopSearchListAdapter sortTypeAdapter;
    CarOptionListAdapter adapter;
    /**
     * Epoch millis of the last load-more that was actually sent; it starts at 0, so the first pull
     * always passes the 1000 ms throttle.
     */
    long lastTime;
    TextView tv_title;
    Intent intent;
    TextView tv_updown;
    /**
     * Read from the type extra. It chooses the title, is sent as the status filter, and is passed
     * to every adapter; only 1 and 2 allow requests.
     */
    int Adaptertype;
    /**
     * Adapter callbacks pass row positions that index this list, so it must hold the same rows, in
     * the same order, as the adapter shows.
     */
    List<CarOptionModel.DataBean> carOptionModelList = new ArrayList<>();
    ImageView iv_back;
    /**
     * Incremented before each load-more request; a refresh resets it to 1 and sends no pageNum.
     */
    int currentPageNum = 1;
    /**
     * Sent as the sort param and replaced by the text of the item picked in the sort popup.
     */
    String sortType_String = "默认排序";
    String brandStr = "全部品牌";
    /**
     * Stays null until a series is picked; it is sent as the vehicle param on every query and
     * reset to null when no series is chosen.
     */
    String vehicleStr;
    private int refreshType = 1; //下拉刷新
    private int addMoreType = 2; //加载更多
    /**
     * 3 matches neither branch of carOptionListReqest, so a request of this type would send
     * nothing.
     */
    private int firstRequestType = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, so this call stays above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_newcartype);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        // Binding needs the content view to exist, and it must run before initView and
        // setRefreshLayoutListener, which use the bound innerListView and refreshLayout.
        ButterKnife.bind(this);//Butter Knife初始化
        initView();
        setRefreshLayoutListener();//设置下拉刷新和上拉加载更多
        // The first load goes through the refresh path, so it resets the page to 1 and builds the
        // adapter.
        carOptionListReqest(refreshType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        intent = getIntent();
        tv_updown = (TextView) findViewById(R.id.tv_updown);
        {
            // With no type extra this is 0; the title keeps its layout text and
            // carOptionListReqest sends no query.
            Adaptertype = intent.getIntExtra("type", 0);
            if (Adaptertype == 1) {
                tv_title.setText("在线车辆");
            } else if (Adaptertype == 2) {
                tv_title.setText("下架车辆");
            }
            innerListView.setDivider(getResources().getDrawable(R.drawable.line_special_gradent));// 设置右滑菜单划线
            innerListView.setDividerHeight(UIUtil.dip2px(this, 5));// 设置划线高度
            innerListView.setRightViewWidth(UIUtil.dip2px(this, 80));// 设置删除按钮的大小
            // Only the sort adapter is made here; the popup window is built when the sort bar is
            // first clicked.
            createPopSearchList();
        }
    }

    @OnClick(R.id.rll_type_sort)
    public void setSortType(View view) {
        createSearchPopupWindow(sortTypeAdapter, imgPopTypeArrow, txtTypeSortTitle);
    }

    @OnClick(R.id.rll_type_select_brand)
    public void setBrandType(View view) {
        Intent intent = new Intent(this, BrandSelectActivity.class);
        // Request code 2 is the one onActivityResult checks for the brand and series result.
        startActivityForResult(intent, 2);
    }

    private void createPopSearchList() {
        // One SearchListEntity is made per array string, in array order, so popup positions match
        // the array indexes.
        String[] sort_arr = getResources().getStringArray(R.array.pop_search_sort_list);
        ArrayList<SearchListEntity> dataList = new ArrayList<>();
        for (String item : sort_arr) {
            dataList.add(new SearchListEntity(item));
        }

        sortTypeAdapter = new PopSearchListAdapter(dataList, this, 2);
    }

    private void createSearchPopupWindow(PopSearchListAdapter searchAdapter, final ImageView arrowView, final TextView titleView) {
        // The window setup runs once; later clicks skip it and only rebind the adapter and
        // listeners below.
        if (searchTypePop == null) {
            searchTypePop = new PopupWindow(this);
            View searchView = LayoutInflater.from(this).inflate(R.layout.pop_search_list, null);
            searchTypeList = (RecyclerView) searchView.findViewById(R.id.rlv_pop_search_list);
            searchTypePop.setContentView(searchView);
            searchTypePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchTypePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            searchTypePop.setFocusable(true);
            // Focusable plus outside-touchable lets a tap elsewhere dismiss the popup, which fires
            // the dismiss listener that hides the mask.
            searchTypePop.setOutsideTouchable(true);
            searchTypePop.setBackgroundDrawable(new BitmapDrawable());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            searchTypeList.setLayoutManager(layoutManager);
            ItemDivider mDivider = new ItemDivider(UIUtil.dip2px(this, 20), 0, 1
                    , getResources().getColor(R.color.line_color_normal));
            searchTypeList.addItemDecoration(mDivider);

        }

        // The listener is set again on each opening; the only caller passes sortTypeAdapter, so
        // the selection mark below lands on the same adapter.
        searchAdapter.setSearchClickListener(new PopSearchListAdapter.PopSearchClickListener() {
            @Override
            public void clickListener(String item, int pos, int popType) {
                titleView.setText(item);
                sortType_String = item;
                sortTypeAdapter.setItemSelect(pos);
                // A new sort order goes through the refresh path, so the list restarts at page 1
                // rather than appending pages in mixed order.
                carOptionListReqest(refreshType);
                searchTypePop.dismiss();
            }
        });
        searchTypeList.setAdapter(searchAdapter);
        // The mask is shown while the popup is open; the dismiss listener hides it again.
        viewRecordMask.setVisibility(View.VISIBLE);
        searchTypePop.showAsDropDown(rllTypeSort);
        titleView.setTextColor(getResources().getColor(R.color.main_orange));
        // The arrow rotates on open and rotates back on dismiss; fillAfter keeps each end angle
        // instead of snapping back to the start.
        Animation rotation_animation1 = AnimationUtils.loadAnimation(this, R.anim.counter_clockwise_rotation_on);
        rotation_animation1.setInterpolator(new LinearInterpolator());
        rotation_animation1.setFillAfter(true);  //保持动画的状态
        searchTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Animation rotation_animation = AnimationUtils.loadAnimation(NewCarTypeActivity.this, R.anim.counter_clickwise_rotation_down);
                rotation_animation.setInterpolator(new LinearInterpolator());
                rotation_animation.setFillAfter(true);  //保持动画的状态
                arrowView.setAnimation(rotation_animation);
                titleView.setTextColor(getResources().getColor(R.color.tc_black_333));
                viewRecordMask.setVisibility(View.GONE);
            }
        });
        arrowView.setAnimation(rotation_animation1);
    }

    private void setRefreshLayoutListener() {
        //下拉刷新
        View refresh_header = LayoutInflater.from(this).inflate(R.layout.header_foot_refresh_layout, null);
        TextView tv_title = (TextView) refresh_header.findViewById(R.id.txt_refresh_title);
        // Header and footer are separate inflations of one layout, because a single view can't be
        // attached to two parents.
        refreshLayout.setHeaderView(refresh_header);
        refreshLayout.setTargetScrollWithLayout(true);
        // A pull past the threshold reloads page 1 through the refresh path.
        refreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                tv_title.setText(getResources().getString(R.string.common_search_is_refreshed));
                carOptionListReqest(refreshType);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // 可以松开刷新了
                if (enable) {
                    // The header text switches between release-to-refresh and pull-to-refresh as
                    // the pull crosses the threshold.
                    tv_title.setText(getResources().getString(R.string.common_search_can_refresh));
                } else {
                    tv_title.setText(getResources().getString(R.string.common_search_pull_refresh));
                }
            }
        });
        //上拉加载更多
        View refresh_footer = LayoutInflater.from(this).inflate(R.layout.header_foot_refresh_layout, null);
        TextView tv_foot_title = (TextView) refresh_footer.findViewById(R.id.txt_refresh_title);
        refreshLayout.setFooterView(refresh_footer);

        refreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                tv_foot_title.setText(getResources().getString(R.string.common_search_is_load));
                // The page counter advances only when a request is sent, so a pull dropped by the
                // throttle below skips no page.
                long currentTime = new Date().getTime();
                // Example: the last load-more was sent at t=4500 and a pull comes at t=5000. The
                // gap is 500, so the footer closes and no request is made.
                if (currentTime - lastTime > 1000) {
                    lastTime = currentTime;
                    currentPageNum += 1;
                    carOptionListReqest(addMoreType);
                } else {
                    // Closing the footer here matters because no callback will arrive to close it
                    // for a dropped pull.
                    refreshLayout.setLoadMore(false);
                }
            }

            @Override
            public void onPushDistance(int distance) {

            }

            @Override
            public void onPushEnable(boolean enable) {
                // 可以松开加载更多了
                if (enable) {
                    tv_foot_title.setText(getResources().getString(R.string.common_search_can_load_more));
                } else {
                    tv_foot_title.setText(getResources().getString(R.string.common_search_load_more));
                }
            }
        });
    }

    private void carOptionListReqest(int request_type) {
        // Only status types 1 and 2 send a query; any other Adaptertype returns without touching
        // the spinner or footer.
        if (Adaptertype == 1 | Adaptertype == 2) {
            if (request_type == refreshType) {  //下拉刷新
                // The counter is reset before sending, so the next load-more sends pageNum 2.
                currentPageNum = 1;
                // The refresh query sends no pageNum, while load-more sends pageNum; both include
                // vehicle, so paged results are filtered by series too.
                VolleyUtil.post("https://car.example/car/api/v1/car/query")
                        .setCallBack(new CarListRefresh())
                        .build().addParam("special_word", "user_id查找")
                        .addParam("status", Adaptertype + "")
                        .addParam("sort", sortType_String)
                        .addParam("brand", brandStr)
                        .addParam("vehicle", vehicleStr)
                        .start();
            } else if (request_type == addMoreType) {  //加载更多
                // Example: after a refresh, the first accepted load-more has already raised
                // currentPageNum to 2, so this sends pageNum=2.
                VolleyUtil.post("https://car.example/car/api/v1/car/query")
                        .setCallBack(new CarListAddMore())
                        .build().addParam("status", Adaptertype + "")
                        .addParam("pageNum", currentPageNum + "")
                        .addParam("special_word", "user_id查找")
                        .addParam("sort", sortType_String)
                        .addParam("brand", brandStr)
                        .addParam("vehicle", vehicleStr)
                        .start();
            }

        }
    }

    private class CarListRefresh implements CallBack {

        @Override
        public void onSuccess(String resultJson) {
            Log.i("车源请求", "成功" + resultJson);
            // When success is not "true" the list and adapter are left as they were, but the
            // spinner below is still stopped.
            boolean isResultSucc = isHaveData(resultJson);
            if (isResultSucc) {
                Gson gson = new Gson();
                CarOptionModel carOptionModel = gson.fromJson(resultJson, CarOptionModel.class);
                // With zero length the shown list is emptied and a toast appears.
                if (carOptionModel.getPaginator().getLength() == 0) {
                    carOptionModelList.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    Toast.makeText(NewCarTypeActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                } else {
                    // The list reference and a brand-new adapter both come from getData(), so
                    // later appends to carOptionModelList go into the same list object the adapter
                    // was given.
                    carOptionModelList = carOptionModel.getData();
                    adapter = new CarOptionListAdapter(NewCarTypeActivity.this, carOptionModel.getData(), Adaptertype, new CarUpdateListener());
                    innerListView.setAdapter(adapter);
                    adapter.setItemClickListener(new CarItemClickListener());
                    adapter.setmListener(new carItemRightClickListener());
                }
            }

            // This runs whatever the response held, so a reply that parsed but had no data also
            // hides the fail image.
            requestFail.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onFaild(VolleyError volleyError) {
            Log.i("车源请求", "错误" + volleyError);
            // On network failure the refresh spinner is stopped and the fail image is shown.
            requestFail.setImageResource(R.drawable.carsource_none_image);
            requestFail.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(false);
        }
    }

    private class CarItemClickListener implements CarOptionClickListener {

        @Override
        public void itemClickListener(int position) {
            Intent intent = new Intent(NewCarTypeActivity.this, CarInfoActivity.class);
            // position indexes carOptionModelList, so this relies on the list matching the rows
            // the adapter shows.
            CarOptionModel.DataBean carDateBean = carOptionModelList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("car_id", carDateBean.getId() + "");
            bundle.putString("token", carDateBean.getToken());
            String brand = carDateBean.getBrand();
            String vehicle = carDateBean.getVehicle();
            // Example: brand A and vehicle B give the title "A B". With only one of them set, that
            // one alone is used. With neither, no title key is put.
            if (!StringUtils.isBlank(brand) && !StringUtils.isBlank(vehicle)) {
                bundle.putString("title", carDateBean.getBrand() + " " + carDateBean.getVehicle());
            } else if (!StringUtils.isBlank(vehicle)) {
                bundle.putString("title", carDateBean.getVehicle());
            } else if (!StringUtils.isBlank(brand)) {
                bundle.putString("title", carDateBean.getBrand());
            }
            intent.putExtra("car_info", bundle);
            startActivity(intent);
        }
    }

    private class CarListAddMore implements CallBack {

        @Override
        public void onSuccess(String resultJson) {
            Log.i("车源请求", resultJson);
            boolean isResultSucc = isHaveData(resultJson);
            if (isResultSucc) {
                Gson gson = new Gson();
                CarOptionModel carOptionModel = gson.fromJson(resultJson, CarOptionModel.class);
                // An empty or null page only shows a toast; currentPageNum stays advanced, so the
                // next pull asks for the page after it.
                if (carOptionModel.getPaginator().getLength() == 0 || carOptionModel.getData() == null) {
                    Toast.makeText(NewCarTypeActivity.this, "没有更多的车源数据", Toast.LENGTH_SHORT).show();
                } else {
                    // New rows are appended after the existing ones, so positions of rows already
                    // shown don't change.
                    carOptionModelList.addAll(carOptionModel.getData());
                    // Without an adapter from an earlier refresh, one is installed over the list.
                    if (adapter == null) {
                        adapter = new CarOptionListAdapter(NewCarTypeActivity.this, carOptionModelList, Adaptertype, new CarUpdateListener());
                        innerListView.setAdapter(adapter);
                        adapter.setItemClickListener(new CarItemClickListener());
                        adapter.setmListener(new carItemRightClickListener());
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                }
            }
            // Always closes the footer on HTTP success; onFaild closes it on network failure.
            refreshLayout.setLoadMore(false);
        }

        @Override
        public void onFaild(VolleyError volleyError) {
            Log.i("车源请求", "错误" + volleyError);
            // Stepping back undoes the increment made before sending. For example, a failed
            // request for page 3 leaves the counter at 2, so the next accepted pull asks for page
            // 3 again.
            currentPageNum -= 1;
            refreshLayout.setLoadMore(false);
        }
    }

    /**
     * Returns true only when the success field reads as the string "true"; a missing field or
     * unparsable JSON throws, and the exception is caught, so both give false.
     */
    private boolean isHaveData(String resultJson) {
        boolean result = false;
        try {
            JSONObject resultObject = new JSONObject(resultJson);
            String success = resultObject.getString("success");
            if (success.equals("false")) {

            } else if (success.equals("true")) {
                result = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, in initView, and it closes the
        // activity.
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }

        }
    }

    private class carItemRightClickListener implements CarOptionListAdapter.IOnItemRightClickListener {

        @Override
        public void onRightClick(View v, int position, Object obj) {
            // The car at this position supplies the token sent to the delete endpoint.
            CarOptionModel.DataBean currentCarData = carOptionModelList.get(position);
            Logger.d("删除操作" + currentCarData.getToken() + " " + position);
            deleteCar(currentCarData, position);
        }
    }

    private void deleteCar(CarOptionModel.DataBean currentCarData, final int position) {
        // A reply with success true and data 1 counts as deleted and triggers a full refresh from
        // page 1; every other reply, parse error or network failure shows the failure toast.
        VolleyUtil.post("https://car.example/car/api/v1/car/del")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String respond) {
                        try {
                            JSONObject jsonObject = new JSONObject(respond);
                            boolean isSuccess = jsonObject.getBoolean("success");
                            if (isSuccess) {
                                int updateResult = jsonObject.getInt("data");
                                if (updateResult == 1) {
                                    Toast.makeText(NewCarTypeActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                    // Reloading, rather than removing the row locally, keeps list
                                    // positions in step with the server after the delete.
                                    carOptionListReqest(refreshType);
                                } else {
                                    Toast.makeText(NewCarTypeActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(NewCarTypeActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(NewCarTypeActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        Toast.makeText(NewCarTypeActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                })
                .build().addParam("token", currentCarData.getToken()).start();
    }

    private class CarUpdateListener implements CarListLisener {

        @Override
        public void editClick(int position) {
            Intent editCarInfo = new Intent(NewCarTypeActivity.this, ReleaseCarActivity.class);
            editCarInfo.putExtra("intentType", 1);
            // The edit screen gets intentType 1 and the car's token.
            editCarInfo.putExtra("token", carOptionModelList.get(position).getToken());
            startActivity(editCarInfo);
        }

        @Override
        public void onlineClick(final int position) {
            // Moves the car at position on shelf. The car_id is read from the list when the
            // request is built, before the reply arrives.
            VolleyUtil.post("https://car.example/car/api/v1/car/updateStatus")
                    .setCallBack(new CallBack() {
                        @Override
                        public void onSuccess(String resultJson) {
                            Log.i("上架", resultJson);
                            try {
                                JSONObject jsonObject = new JSONObject(resultJson);
                                String success = jsonObject.getString("success");
                                // success is compared as a string here; when it isn't "true", no
                                // toast is shown and the row stays.
                                if (success.equals("true")) {
                                    int updateResult = jsonObject.getInt("data");
                                    if (updateResult == 1) {
                                        Toast.makeText(NewCarTypeActivity.this, "更新成功", Toast.LENGTH_SHORT).show();
                                        // The row is removed from carOptionModelList first, then
                                        // the adapter is told to redraw through listUpdatehandler.
                                        carOptionModelList.remove(position);
                                        //通知界面更新
                                        Message msg = new Message();
                                        msg.what = 1;
                                        listUpdatehandler.sendMessage(msg);
                                    } else {
                                        Toast.makeText(NewCarTypeActivity.this, "更新失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFaild(VolleyError volleyError) {

                        }
                    }).build().addParam("status", ON_SHELVES).addParam("car_id", carOptionModelList.get(position).getId() + "").start();
        }

        @Override
        public void unlineClick(int position) {
            // The car is read now so the dialog can show its brand and vehicle and send its id on
            // confirm.
            final CarOptionModel.DataBean carOptionData = carOptionModelList.get(position);
            checkCarOffLine(carOptionData, position);
        }
    }

    //确认下架前进行提示
    private void checkCarOffLine(final CarOptionModel.DataBean carOptionData, final int position) {
        // Nothing is sent until the user confirms; cancel only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("下架提示");  //大标题
        // Brand and vehicle are joined with no space between them in the prompt.
        builder.setMessage("确认下架 "+carOptionData.getBrand()+carOptionData.getVehicle()+"?");   //描述内容

        //自定义按钮上的文字,
        builder.setPositiveButton("确认下架", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Posts OFF_SHELVES with the car's id; a reply of data 1 removes the row the same
                // way onlineClick does.
                VolleyUtil.post("https://car.example/car/api/v1/car/updateStatus")
                        .setCallBack(new CallBack() {
                            @Override
                            public void onSuccess(String resultJson) {
                                Log.i("下架", resultJson);
                                try {
                                    JSONObject jsonObject = new JSONObject(resultJson);
                                    // Unlike onlineClick, success is read as a boolean here, and a
                                    // false value shows the failure toast.
                                    boolean success = jsonObject.getBoolean("success");
                                    if (success) {
                                        int updateResult = jsonObject.getInt("data");
                                        if (updateResult == 1) {
                                            Toast.makeText(NewCarTypeActivity.this, "更新成功", Toast.LENGTH_SHORT).show();
                                            // position was captured when the dialog opened, so the
                                            // list must not have changed order in between.
                                            carOptionModelList.remove(position);
                                            //通知界面更新
                                            Message msg = new Message();
                                            msg.what = 1;
                                            listUpdatehandler.sendMessage(msg);
                                        } else {
                                            Toast.makeText(NewCarTypeActivity.this, "下架失败", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(NewCarTypeActivity.this, "下架失败", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFaild(VolleyError volleyError) {

                            }
                        }).build().addParam("status", OFF_SHELVES).addParam("car_id", "" + carOptionData.getId()).start();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        /*dialog参数设置*/
        AlertDialog dialog=builder.create();  //创建对话框
        dialog.show(); //显示对话框
    }

    /**
     * Built when the activity is constructed on the main thread, so the notify runs there even
     * when a message is sent from a callback.
     */
    Handler listUpdatehandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                // Only what 1 is handled; it assumes an adapter exists, which holds once rows have
                // been shown to click.
                adapter.notifyDataSetChanged();
            }

            return false;
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 2 with result code 8 carries brand and series extras; every other result
        // skips parsing.
        if (requestCode == 2 && resultCode == 8) {
            Bundle extra = data.getExtras();
            BrandEntity.BrandListBean brandModel = (BrandEntity.BrandListBean) extra.getSerializable("brand_model");
            BrandTwoEntity.SeriesListBean vehicleModel = (BrandTwoEntity.SeriesListBean) extra.getSerializable("brand_series_model");
            StringBuilder sb = new StringBuilder();
            // Example: brand X and series Y give the label "XY", with brandStr X and vehicleStr Y.
            // Brand X with no series gives "X" and clears vehicleStr.
            if (brandModel != null) {
                String brand = brandModel.getBrand_name();
                if (StringUtils.isNotBlank(brand)) {
                    sb.append(brand);
                    brandStr = brand;
                    if (vehicleModel != null) {
                        String vehicle = vehicleModel.getSeries_name();
                        vehicleStr = vehicle;
                        sb.append(vehicle);
                    } else {
                        vehicleStr = null;
                    }
                }
            } else {
                // A null brand means all brands; both filters reset, and the label shows the
                // all-brands text.
                sb.append("全部品牌");
                brandStr = "全部品牌";
                vehicleStr = null;
            }
            // When the brand name is blank, nothing is appended, so the label is emptied while
            // brandStr and vehicleStr keep their earlier values.
            txtTypeBrand.setText(sb.toString());
        }
        // This refresh runs after every activity result, including a cancelled brand pick,
        // reloading page 1 with the current filters.
        carOptionListReqest(refreshType);
    }
}
