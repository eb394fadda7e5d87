/*
 * Shows the user's cars of one status in a paged, pull-to-refresh list, where a "type" extra of 1
 * selects the online list and any other value the offline list. The user can re-sort it, filter it
 * by brand and series, open or edit a car, and move a car to the other status. Queries go through
 * initData, which restarts at page 1 and replaces the rows, or loadMore, which appends the next
 * page; both read mType, sortType_String, brandStr, vehicleStr and pageNum when called, so the
 * filter fields must be set first. initData runs on every onResume, pull-to-refresh, sort pick and
 * activity result. mCarOptionModelList is the list given to the adapter, and the click handlers
 * and put index it by adapter position.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.CarOptionModel;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.personal.adapter.CarStatusAdapter;
import com.mirotor.antqueen.ui.source.RelaseRetailActivity;
import com.mirotor.antqueen.ui.source.RetailCarDetailActivity;
import com.mirotor.antqueen.ui.source.adpter.PopSearchListAdapter;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.SearchListEntity;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.util.AnimationUtil;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.CustomAlertDialog;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CarOnLineActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView           mIvBack;
    @BindView(R.id.tv_titles)
    TextView            mTvTitles;
    @BindView(R.id.tv_order)
    TextView            mTvOrder;
    @BindView(R.id.iv_order)
    ImageView           mIvOrder;
    @BindView(R.id.rl_order)
    RelativeLayout      mRlOrder;
    @BindView(R.id.tv_brand)
    TextView            mTvBrand;
    @BindView(R.id.iv_brand)
    ImageView           mIvBrand;
    @BindView(R.id.rl_brand)
    RelativeLayout      mRlBrand;
    @BindView(R.id.rv_car)
    RecyclerView        mRvCar;
    @BindView(R.id.fresh)
    SmartRefreshLayout  mFresh;
    @BindView(R.id.ll)
    LinearLayout        mLl;
    @BindView(R.id.iv)
    ImageView           mIv;
    @BindView(R.id.tv)
    TextView            mTv;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * Built in initRv with mType, so initView must read mType before calling it.
     */
    private CarStatusAdapter    mCarStatusAdapter;
    /**
     * Comes from the "type" extra, default 0, and only 1 is treated as the online list; it is also
     * sent as the status query parameter, e.g. 1 becomes "1".
     */
    private int                 mType;
    /**
     * 1-based page number sent with every query.
     */
    private int pageNum=1;
    /**
     * Status that put sends to move a car: "2" when mType is 1, "1" otherwise.
     */
    private String putStatus;
    /**
     * Same list object the adapter displays; it is null until the first successful query, then
     * replaced by initData and grown in place by loadMore.
     */
    private List<CarOptionModel.DataBean> mCarOptionModelList;
    /**
     * Filled in when the sort popup is first built, then reused.
     */
    RecyclerView mmSearchTypeList;
    /**
     * Series filter sent as "vehicle"; null when no series is chosen.
     */
    String vehicleStr;
    @Override
    public int getLayout() {
        return R.layout.activity_car_status;
    }

    @Override
    public void onConsumerCreate() {

    }

    @Override
    public void initView() {
        // A missing extra gives 0, which falls into the offline branch.
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 1) {
            mTvTitles.setText("在线车辆");
            putStatus="2";
        } else {
            mTvTitles.setText("下架车辆");
            putStatus="1";
        }
        // On refresh the indicator is closed as soon as initData has queued its request; the rows
        // change later, in the request callback.
        mFresh.setEnableRefresh(true).setEnableLoadMore(true).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initData();
                mFresh.finishRefresh();
            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is bumped before the request and rolled back on failure or on an
                // empty page, so the next pull asks for the same page again. initData sets it
                // back to 1.
                pageNum++;
                loadMore();
            }
        });
        initRv();
        // Picture for the separate mLlEmpty layout, which initData shows when a query returns no
        // rows.
        mIv.setImageResource(R.mipmap.null_car);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requeries from page 1 each time the screen comes back to the front, so the list is
        // reloaded after returning from the detail or edit screens.
        initData();
    }

    private void initRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mCarStatusAdapter = new CarStatusAdapter(mContext,mType);
        mCarStatusAdapter.openLoadAnimation();
        if (mType == 1) {
            // The adapter's own empty view, with text matching the list's status, is separate from
            // the mLlEmpty layout that initData toggles.
            mCarStatusAdapter.setEmptyView(getEmptyView("暂无上架车辆",R.mipmap.null_car));
        } else {
            mCarStatusAdapter.setEmptyView(getEmptyView("暂无下架车辆",R.mipmap.null_car));
        }
        mRvCar.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.color_f9f9f9)).height(DisplayUtil.dip2px(mContext,10)).width(DisplayUtil.dip2px(mContext,0)).build());
        mRvCar.setLayoutManager(mLinearLayoutManager);
        mRvCar.setAdapter(mCarStatusAdapter);
        mCarStatusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row, passing its token, its record value
                // under "is4s", the update flag and mType.
                mContext.startActivity(new Intent(mContext, RetailCarDetailActivity.class)
                        .putExtra("token",mCarOptionModelList.get(position).getToken())
                        .putExtra("is4s",mCarOptionModelList.get(position).getRecord())
                        .putExtra("isUpdate",true)
                        .putExtra("type",mType));
            }
        });
        mCarStatusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_edit:
                        // Edit opens the release screen with the row's token and id.
                        mContext.startActivity(new Intent(mContext, RelaseRetailActivity.class)
                                .putExtra("token",mCarOptionModelList.get(position).getToken())
                                .putExtra("id",mCarOptionModelList.get(position).getId()));
                        break;
                    case R.id.rl_put:
                        // Only the dialog text depends on mType; either confirm button calls put
                        // with the tapped position, and cancel does nothing further.
                        if (mType == 1) {
                            new CustomAlertDialog(mContext).twoButton("温馨提示", "您是否要下架该车辆?").setOkButton("确认下架", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    put(position);
                                }
                            }).setCancleButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show2();
                        } else {
                            new CustomAlertDialog(mContext).twoButton("温馨提示", "您是否要上架该车辆?").setOkButton("确认上架", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    put(position);
                                }
                            }).setCancleButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).show2();
                        }

                        break;
                }
            }
        });
    }
    private void initData(){
        // Reset before the request so that it asks for the first page and later loadMore calls
        // continue from 2.
        pageNum =1;
        // Filters are read from the fields at call time: "status" is mType as text, and "sort",
        // "brand" and "vehicle" are the labels last chosen, with brandStr at its initial
        // all-brands text until a brand is picked.
        VolleyUtil.post("http://cars.example/car/api/v1/car/query").setCallBack(new CallBack() {
            @Override
            public void onSuccess(String s) {
                Log.i("车源请求", "成功" + s);
                // A reply whose success flag is not "true" leaves the current rows as they are.
                if (isHaveData(s)) {
                    Gson gson = new Gson();
                    CarOptionModel mCarOptionModel = gson.fromJson(s, CarOptionModel.class);
                    // Only a length of exactly 0 counts as empty. In that case the old rows are
                    // cleared and the empty layout is shown.
                    if (mCarOptionModel.getPaginator().getLength() != 0) {
                        // Replaces the rows with the first page and hides the empty layout.
                        mCarOptionModelList = mCarOptionModel.getData();
                        mCarStatusAdapter.setNewData(mCarOptionModelList);
                        mLlEmpty.setVisibility(View.GONE);
                    } else {
                        // A fresh empty list rather than null, so a later loadMore append works
                        // and positions stay valid.
                        mCarOptionModelList = new ArrayList<>();
                        mCarStatusAdapter.setNewData(mCarOptionModelList);
                        mLlEmpty.setVisibility(View.VISIBLE);
                        if (mType == 1) {
                            mTv.setText("暂无上架车辆");
                        } else {
                            mTv.setText("暂无下架车辆");
                        }
                        ToastUtil.showNorToast("未找到相关数据");
                    }
                }
            }

            @Override
            public void onFaild(VolleyError volleyError) {
                // A failed request is only logged; the rows and pageNum are unchanged.
                Log.i("车源请求","错误"+volleyError);
            }
        }).build()
                .addParam("special_word","user_id查找")
                .addParam("status", mType+"")
                .addParam("sort",sortType_String)
                .addParam("brand",brandStr)
                .addParam("vehicle",vehicleStr)
                .addParam("pageNum",pageNum+"")
                .start();
    }
    /**
     * Appends the next page to the current list using the same filters. If mCarOptionModelList
     * is not set yet, a new list is started.
     */
    private void loadMore(){
        // Same endpoint and filters as initData; pageNum has already been advanced by the
        // load-more listener.
        VolleyUtil.post("http://cars.example/car/api/v1/car/query").setCallBack(new CallBack() {
            @Override
            public void onSuccess(String s) {
                Log.i("车源请求", "成功" + s);
                if (isHaveData(s)) {
                    Gson gson = new Gson();
                    CarOptionModel mCarOptionModel = gson.fromJson(s, CarOptionModel.class);
                    // The load-more footer is finished on every path, including an empty or
                    // failed page.
                    if (mCarOptionModel.getPaginator().getLength() != 0) {
                        if (mCarOptionModelList == null) {
                            mCarOptionModelList = new ArrayList<>();
                        }
                        // Appends to the list the adapter already shows, which keeps adapter
                        // positions and list indices aligned; setNewData then redraws it.
                        mCarOptionModelList.addAll(mCarOptionModel.getData());
                        mCarStatusAdapter.setNewData(mCarOptionModelList);
                    } else {
                        // For example, after pages 1 and 2 a pull asks for 3, gets 0 rows, and
                        // pageNum returns to 2.
                        pageNum--;
                        ToastUtil.showNorToast("没有更多数据");
                    }
                } else {
                    // A reply that is not marked successful also rolls the page back.
                    pageNum--;
                }
                mFresh.finishLoadMore();
            }

            @Override
            public void onFaild(VolleyError volleyError) {
                Log.i("车源请求","错误"+volleyError);
                pageNum--;
                mFresh.finishLoadMore();
            }
        }).build()
                .addParam("special_word","user_id查找")
                .addParam("status", mType+"")
                .addParam("sort",sortType_String)
                .addParam("brand",brandStr)
                .addParam("vehicle",vehicleStr)
                .addParam("pageNum",pageNum+"")
                .start();
    }
    /**
     * Returns true only when the top-level "success" value reads as the text "true"; "false", any
     * other value, a missing key or a body that is not a JSON object all give false, and the parse
     * error is printed.
     */
    private boolean isHaveData(String result) {
        boolean isHave = false;
        try {
            JSONObject object = new JSONObject(result);
            String isSuccess = object.getString("success");
            if (!isSuccess.equals("false")) {
                if (isSuccess.equals("true")) {
                    isHave = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isHave;
    }
    @Override
    @OnClick({R.id.iv_back,R.id.rl_order,R.id.rl_brand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_order:
                // Switches the arrow to its active icon and turns it upside down; the popup's
                // dismiss listener turns it back.
                mIvOrder.setImageResource(R.mipmap.icon_triangle_orange);
                AnimationUtil.startRotateAnimation(mIvOrder, 0f, -180f, 200);
                // The sort adapter is built on the first tap and kept, so its selected item
                // survives between openings.
                if (sortTypeAdapter == null){
                    createPopSearchList();
                }
                createSearchPopupWindow(sortTypeAdapter, mIvOrder, mTvOrder);
                break;
            case R.id.rl_brand: {
                Intent intent = new Intent(this, BrandSelectActivity.class);
                // Request code 2 is the value onActivityResult checks for a brand pick.
                startActivityForResult(intent, 2);
                }
                break;
        }
    }
    /**
     * Created on first use in createSearchPopupWindow and reused afterwards.
     */
    PopupWindow searchTypePop;
    PopSearchListAdapter sortTypeAdapter;
    /**
     * Label of the chosen sort option, sent unchanged as the "sort" parameter.
     */
    String sortType_String = "默认排序";
    /**
     * 创建search pop type List
     */
    private void createPopSearchList() {
        // Each entry of the string array becomes one option, in array order.
        String sortTypeArr[] = mContext.getResources().getStringArray(R.array.pop_search_sort_list2);
        ArrayList<SearchListEntity> sortTypeList = new ArrayList<>();
        for (String sortType : sortTypeArr) {
            sortTypeList.add(new SearchListEntity(sortType));
        }
        sortTypeAdapter = new PopSearchListAdapter(sortTypeList, mContext, 2);
    }

    private void createSearchPopupWindow(PopSearchListAdapter searchAdapter, final ImageView arrow, final TextView titleView) {
        // The window, its list, and the list's layout manager and divider are set up once; later
        // calls only rebind the adapter and listener.
        if (searchTypePop == null) {
            searchTypePop = new PopupWindow(mContext);
            View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_search_list, null);
            mmSearchTypeList= (RecyclerView) popView.findViewById(R.id.rlv_pop_search_list);
            searchTypePop.setContentView(popView);
            searchTypePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchTypePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            searchTypePop.setFocusable(true);
            searchTypePop.setOutsideTouchable(true);
            searchTypePop.setBackgroundDrawable(new BitmapDrawable());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mmSearchTypeList.setLayoutManager(layoutManager);
            mmSearchTypeList.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.color_e5e5e5)).height(DisplayUtil.dip2px(0.5)).width(DisplayUtil.dip2px(0f)).build());
        }
        // Re-registered on every show: a pick updates the label and the sort field, marks the
        // item, requeries from page 1 and closes the popup.
        searchAdapter.setSearchClickListener(new PopSearchListAdapter.PopSearchClickListener() {
            @Override
            public void clickListener(String itemContent, int position, int popType) {
                titleView.setText(itemContent);
                sortType_String=itemContent;
                sortTypeAdapter.setItemSelect(position);
                titleView.setText(itemContent);
                initData();
                searchTypePop.dismiss();
            }
        });
        mmSearchTypeList.setAdapter(searchAdapter);
        // Drops the popup below mLl, shifted up by 3.7dp.
        searchTypePop.showAsDropDown(mLl, 0, -DisplayUtil.dip2px(3.7));
        // The highlight colour stays until the dismiss listener below restores the normal colour.
        titleView.setTextColor(getResources().getColor(R.color.color_ff602a));
        //设置popwindow关闭监听
        searchTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the open state set in onClick: default icon, arrow rotated back from -180
                // to 0, and normal text colour.
                arrow.setImageResource(R.mipmap.icon_drop_down);
                AnimationUtil.startRotateAnimation(arrow, -180f, 0f, 200);
                titleView.setTextColor(getResources().getColor(R.color.color_333333));
            }
        });
    }
    /**
     * Brand label sent as "brand"; it starts at the all-brands text.
     */
    String brandStr = "全部品牌";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a brand-screen result with result code 8 changes the filter.
        if (requestCode == 2 && resultCode == 8) {
            BrandEntity.BrandListBean carBrandModel = (BrandEntity.BrandListBean) data.getExtras().getSerializable("brand_model");
            BrandTwoEntity.SeriesListBean carSeriesModel = (BrandTwoEntity.SeriesListBean) data.getExtras().getSerializable("brand_series_model");
            String brandShow = null;
            if (carBrandModel != null) {
                brandShow = carBrandModel.getBrand_name();
                // A blank brand name leaves brandStr and vehicleStr untouched, though the label is
                // still set to that blank name below.
                if (StringUtils.isNotBlank(brandShow)) {

                    brandShow = new StringBuilder().append(brandShow).toString();
                    brandStr=brandShow;
                    if (carSeriesModel != null) {
                        String series = carSeriesModel.getSeries_name();
                        vehicleStr=series;
                        // The label joins brand and series with no separator: brand "A" with
                        // series "B" shows "AB", while brandStr is "A" and vehicleStr is "B".
                        brandShow = new StringBuilder().append(brandShow).append(series).toString();
                    } else {
                        vehicleStr=null;
                    }
                }
            } else {
                // When no brand is chosen, both filters go back to all brands.
                brandShow = new StringBuilder().append("全部品牌").toString();
                brandStr="全部品牌";
                vehicleStr=null;
            }

            mTvBrand.setText(brandShow);
        }
        // Runs for every result, whatever the codes, so any return through here requeries page 1.
        initData();
    }
    /**
     * Asks the server to set the car at mPosition to putStatus and, when the server confirms,
     * removes that row from the adapter.
     */
    private void put(final int mPosition){
        VolleyUtil.post("http://cars.example/car/api/v1/car/updateStatus")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {
                        Log.i("下架",s);
                        try {
                            JSONObject object=new JSONObject(s);
                            boolean isSuccess=object.getBoolean("success");
                            if (isSuccess){
                                // The server must report exactly 1 in "data" for the change to
                                // count; any other number, a false flag or an unparsable reply
                                // shows the failure toast and keeps the row.
                                int num=object.getInt("data");
                                if (num==1) {
                                    ToastUtil.showNorToast("操作成功");
                                    mCarStatusAdapter.remove(mPosition);
                                }else{
                                    ToastUtil.showNorToast("操作失败");
                                }
                            }else{
                                ToastUtil.showNorToast("操作失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.showNorToast("操作失败");
                        }
                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        ToastUtil.showNorToast("操作失败");
                    }
                }).build()
                .addParam("status",putStatus)
                .addParam("car_id",mCarOptionModelList.get(mPosition).getId()+"")
                .start();
    }
}
