/*
 * Shows the signed-in user's wholesale car listings in a paged list with pull-to-refresh and
 * load-more, either the online set or the offline set depending on the "type" extra. initData
 * reloads page 1 and loadMore appends the next page. Both post the same query built from the
 * shared fields pageNum, status, brandStr and sortType_String, so changing any of those and
 * calling initData applies a filter. initData runs on every onResume, on pull-to-refresh, after a
 * sort pick and after any activity result. Tapping a row opens the detail screen. A row's edit
 * button opens the edit screen, and its put button asks for confirmation and then calls put, which
 * changes the car's online state on the server and removes the row.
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
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.WholesModel;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.personal.adapter.WholesCarStatusAdapter;
import com.mirotor.antqueen.ui.source.RelaseWholesaleActivity;
import com.mirotor.antqueen.ui.source.WholesCarDetailActivity;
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

public class WholesCarOnLineActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_titles)
    TextView mTvTitles;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.iv_order)
    ImageView mIvOrder;
    @BindView(R.id.rl_order)
    RelativeLayout mRlOrder;
    @BindView(R.id.tv_brand)
    TextView mTvBrand;
    @BindView(R.id.iv_brand)
    ImageView mIvBrand;
    @BindView(R.id.rl_brand)
    RelativeLayout mRlBrand;
    @BindView(R.id.rv_car)
    RecyclerView mRvCar;
    @BindView(R.id.fresh)
    SmartRefreshLayout mFresh;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * Created in initRv with mType, so initView must set mType before initRv runs.
     */
    private WholesCarStatusAdapter mWholesCarStatusAdapter;
    private int mType;//1为上架车辆 2为下架车辆
    /**
     * Sent as isOnline by put, and it is the state the car moves to. Type 1 sends "0" and type 2
     * sends "1", so each confirm moves the car to the other list. It is null for any other type.
     */
    private String putStatus;
    /**
     * Sent as isOnline by the list queries: 1 for type 1, 0 for type 2. Any other type leaves it
     * at 0.
     */
    private int status;
    /**
     * This is the same list object the adapter holds after setNewData. Clicks index into it by
     * adapter position, so it stays null until the first page loads and is emptied by an empty
     * response.
     */
    List<WholesModel.Data> carOptionModelList;
    /**
     * The 1-based page used by the next request. initData resets it to 1 and load-more advances
     * it.
     */
    private int pageNum=1;
    /**
     * Holds the text of the picked sort item and is sent unchanged as "sort". It stays "" until a
     * pick is made.
     */
    String sortType_String = "";
    PopupWindow searchTypePop;
    PopSearchListAdapter sortTypeAdapter;
    RecyclerView mmSearchTypeList;
    /**
     * Sent as "brand". It is "" until the brand picker returns, and becomes "全部品牌" when the picker
     * returns no brand.
     */
    String brandStr="";
    String vehicleStr;

    @Override
    public int getLayout() {
        return R.layout.activity_car_status;
    }

    @Override
    public void initView() {
        // The default 0 matches neither branch: the title is left as laid out, putStatus stays
        // null and status stays 0.
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 1) {
            mTvTitles.setText("在线车辆");
            putStatus = "0";
            status = 1;
        } else if (mType == 2) {
            mTvTitles.setText("下架车辆");
            putStatus = "1";
            status = 0;//下架
        }
        mFresh.setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // initData only starts an asynchronous request, so finishRefresh closes
                        // the indicator before the response arrives.
                        initData();
                        mFresh.finishRefresh();
                    }
                })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // The page is incremented before the request, and a failed or empty load
                        // rolls it back, so the next load-more asks for that page again.
                        pageNum++;
                        // loadMore calls finishLoadMore once its request completes.
                        loadMore();
                    }
                });
        initRv();
        // The image inside mLlEmpty. mTv gets its text when an empty page 1 arrives.
        mIv.setImageResource(R.mipmap.null_car);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to the screen, including from the detail, edit
        // and brand screens. Each run starts again from page 1.
        initData();
    }

    private void initRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // The adapter receives mType as well, and it uses that to render rows for the current
        // list.
        mWholesCarStatusAdapter = new WholesCarStatusAdapter(mContext, mType);
        mWholesCarStatusAdapter.openLoadAnimation();
        if (mType == 1) {
            // The adapter's own empty view is separate from mLlEmpty, which initData shows and
            // hides itself.
            mWholesCarStatusAdapter.setEmptyView(getEmptyView("暂无上架车辆", R.mipmap.null_car));
        } else {
            mWholesCarStatusAdapter.setEmptyView(getEmptyView("暂无下架车辆", R.mipmap.null_car));
        }
        // Rows are separated by a 10dp gap in the divider colour.
        mRvCar.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.color_f9f9f9))
                .height(DisplayUtil.dip2px(mContext, 10.f))
                .width(DisplayUtil.dip2px(mContext, 0.f))
                .build());
        mRvCar.setLayoutManager(mLinearLayoutManager);
        mRvCar.setAdapter(mWholesCarStatusAdapter);
        //item 点击事件  车辆信息详情
        mWholesCarStatusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes carOptionModelList, which is the list the adapter shows. The
                // detail screen gets the token, the 4S record, isUpdate=true and the list type.
                mContext.startActivity(new Intent(mContext, WholesCarDetailActivity.class)
                        .putExtra("token", carOptionModelList.get(position).getToken())
                        .putExtra("is4s", carOptionModelList.get(position).getRecord4S())
                        .putExtra("isUpdate", true)
                        .putExtra("type", mType));
            }
        });
        //item子控件点击事件
        mWholesCarStatusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_edit:  //修改车源信息
                        // The edit screen receives only the car's token.
                        mContext.startActivity(new Intent(mContext, RelaseWholesaleActivity.class)
                                .putExtra("token", carOptionModelList.get(position).getToken()));
                        break;
                    case R.id.rl_put://上下架
                        // Only the prompt text depends on mType. Both confirm buttons call put
                        // with the position captured when the button was tapped, and cancel does
                        // nothing.
                        if (mType == 1) {
                            new CustomAlertDialog(mContext)
                                    .twoButton("温馨提示", "您是否要下架该车辆?")
                                    .setOkButton("确认下架", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            put(position);
                                        }
                                    }).setCancleButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show2();
                        } else {
                            new CustomAlertDialog(mContext)
                                    .twoButton("温馨提示", "您是否要上架该车辆?")
                                    .setOkButton("确认上架", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            put(position);
                                        }
                                    }).setCancleButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show2();
                        }
                        break;
                }
            }
        });
    }


    /**
     * Replaces the list with page 1 using the current status, brand and sort. An empty result
     * clears the rows and shows the empty layout and a toast.
     */
    private void initData() {
        pageNum=1;//如果是初始化数据就还原当前页面
        // Parameters are read when the request is built, so this call uses pageNum 1 and the
        // current status, brand and sort with a page size of 10.
        VolleyUtil.post("http://api.example/car/api/v1/car/queryMyWholesale").setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {

                try {

                    JSONObject object = new JSONObject(response);//判断是否有数据 然后执行相应ui改变操作
                    boolean success = object.getBoolean("success");//  true false字段判断有无数据

                    if (success) {
                        Gson gson = new Gson();
                        WholesModel carOptionModel = gson.fromJson(response, WholesModel.class);
                        // A null data array is handled like an empty one.
                        if (carOptionModel.getData()!=null&&carOptionModel.getData().size()>0) {

                            carOptionModelList = carOptionModel.getData();
                            // The adapter keeps this list object, so the addAll in loadMore and
                            // the remove in put change the same list.
                            mWholesCarStatusAdapter.setNewData(carOptionModelList);
                            mLlEmpty.setVisibility(View.GONE);

                        } else {

                            carOptionModelList = new ArrayList<>();
                            mWholesCarStatusAdapter.setNewData(carOptionModelList);
                            // The layout's empty block is shown, and its text depends on the list
                            // type.
                            mLlEmpty.setVisibility(View.VISIBLE);
                            if (mType == 1) {
                                mTv.setText("暂无上架车辆");
                            } else {
                                mTv.setText("暂无下架车辆");
                            }
                            ToastUtil.showNorToast("未找到相关数据");
                        }

                    } else {
                        // When success is false, or on a network error (onFaild), the rows are
                        // kept and a toast is shown.
                        Logger.d("请求失败");
                        ToastUtil.showNorToast("请求失败");
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON or has no boolean "success" field is only
                    // logged. The rows stay as they were and no toast is shown.
                    e.printStackTrace();
                }


            }

            @Override
            public void onFaild(VolleyError error) {
                // The existing rows stay on screen.
                ToastUtil.showNorToast("请求失败");
            }
        }).build()
                .addParam("uid", CommonConstant.getUserID(this))
                .addParam("pageNum",pageNum+"")
                .addParam("isOnline", String.valueOf(status))
                .addParam("pageSize","10")
                .addParam("brand",brandStr)
                .addParam("sort",sortType_String)
                .start();
    }
    /**
     * Appends the page in pageNum to the current list. If no page has loaded yet,
     * carOptionModelList starts as a new list.
     */
    private void loadMore() {
        // Uses the same parameters as initData except pageNum, which onLoadMore has already
        // incremented.
        VolleyUtil.post("http://api.example/car/api/v1/car/queryMyWholesale").setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);//判断是否有数据 然后执行相应ui改变操作
                    boolean success = object.getBoolean("success");//  true false字段判断有无数据
                    if (success) {
                        Gson gson = new Gson();
                        WholesModel carOptionModel = gson.fromJson(response, WholesModel.class);
                        if (carOptionModel.getData()!=null&&carOptionModel.getData().size()>0) {

                            // The list is still null when load-more fires before any page-1
                            // response has set it.
                            if (carOptionModelList == null) {
                                carOptionModelList = new ArrayList<>();
                            }
                            carOptionModelList.addAll(carOptionModel.getData());
                            // The list is handed over again after it grows, so the adapter
                            // redraws. For example, 10 rows plus a page of 10 gives 20 rows.
                            mWholesCarStatusAdapter.setNewData(carOptionModelList);

                        } else {
                            // For example, pageNum 2 with no rows returned goes back to 1, and the
                            // next load-more asks for page 2 again.
                            pageNum--;
                            ToastUtil.showNorToast("没有更多数据");
                        }

                    } else {
                        pageNum--;
                        Logger.d("请求失败");
                    }
                } catch (JSONException e) {
                    pageNum--;
                    e.printStackTrace();
                }
                // Every onSuccess path reaches this line, including a parse failure, so the
                // load-more indicator always stops.
                mFresh.finishLoadMore();
            }

            @Override
            public void onFaild(VolleyError error) {
                pageNum--;
                mFresh.finishLoadMore();
            }
        }).build()
                .addParam("uid", CommonConstant.getUserID(this))
                .addParam("pageNum",pageNum+"")
                .addParam("isOnline", String.valueOf(status))
                .addParam("pageSize","10")
                .addParam("brand",brandStr)
                .addParam("sort",sortType_String)
                .start();

    }

    private boolean isHaveData(String response) {
        boolean hasData = false;
        try {
            JSONObject object = new JSONObject(response);
            String success = object.getString("success");
            if (success.equals("false")) {
                hasData = false;
            } else if (success.equals("true")) {
                hasData = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hasData;
    }

    @Override
    public void onConsumerCreate() {
    }

    /**
     * The generated binder wires this method to the back, order and brand views.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.rl_order,R.id.rl_brand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_order:
                // The arrow turns orange and rotates from 0 to -180 degrees over 200 ms. The
                // dismiss listener rotates it back.
                mIvOrder.setImageResource(R.mipmap.icon_triangle_orange);
                AnimationUtil.startRotateAnimation(mIvOrder, 0f, -180f, 200);
                // The sort adapter is built once, so the selected item stays marked across
                // openings.
                if (sortTypeAdapter == null) {
                    createPopSearchList();
                }
                createSearchPopupWindow(sortTypeAdapter, mIvOrder, mTvOrder);
                break;
            case R.id.rl_brand:
                Intent intent = new Intent(WholesCarOnLineActivity.this, BrandSelectActivity.class);
                // Request code 2 is the one onActivityResult checks, together with result code 8.
                startActivityForResult(intent, 2);
                break;
        }

    }

    private void createPopSearchList() {
        // Each string in the array becomes one item, and its text is the value later sent as the
        // sort.
        String[] sortTypeArr = mContext.getResources().getStringArray(R.array.pop_search_sort_list2);
        ArrayList<SearchListEntity> sortTypeList = new ArrayList<>();
        for (String sortType : sortTypeArr) {
            sortTypeList.add(new SearchListEntity(sortType));
        }
        // The trailing 2 is passed to the adapter as its popup type.
        sortTypeAdapter = new PopSearchListAdapter(sortTypeList, mContext, 2);
    }
    private void createSearchPopupWindow(PopSearchListAdapter searchAdapter, final ImageView arrow, final TextView titleView) {
        // The popup and its list are built only on the first opening and reused afterwards.
        if (searchTypePop == null) {
            searchTypePop = new PopupWindow(mContext);
            View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_search_list, null);
            mmSearchTypeList = (RecyclerView) popView.findViewById(R.id.rlv_pop_search_list);
            searchTypePop.setContentView(popView);
            searchTypePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchTypePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            searchTypePop.setFocusable(true);
            searchTypePop.setOutsideTouchable(true);
            // With outside touch enabled and a background set, a tap outside the popup dismisses
            // it.
            searchTypePop.setBackgroundDrawable(new BitmapDrawable());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mmSearchTypeList.setLayoutManager(layoutManager);
            mmSearchTypeList.addItemDecoration(Divider.builder()
                    .color(getResources().getColor(R.color.color_e5e5e5)).height(DisplayUtil.dip2px(0.5)).width(DisplayUtil.dip2px(0)).build());
        }
        // The listener is replaced on each opening. A pick stores the item text as the sort, marks
        // it selected, reloads page 1 and closes the popup.
        searchAdapter.setSearchClickListener(new PopSearchListAdapter.PopSearchClickListener() {
            @Override
            public void clickListener(String itemContent, int position, int popType) {
                titleView.setText(itemContent);
                sortType_String = itemContent;
                sortTypeAdapter.setItemSelect(position);
                titleView.setText(itemContent);
                initData();
                searchTypePop.dismiss();
            }
        });
        mmSearchTypeList.setAdapter(searchAdapter);
        // The popup drops below mLl and is pulled up by 3.7dp.
        searchTypePop.showAsDropDown(mLl, 0, -DisplayUtil.dip2px(3.7));
        // The title is highlighted while the popup is open, and the dismiss listener resets its
        // colour.
        titleView.setTextColor(getResources().getColor(R.color.color_ff602a));
        //监听pop消失事件
        searchTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrow.setImageResource(R.mipmap.icon_drop_down);
                AnimationUtil.startRotateAnimation(arrow, -180f, 0f, 200);
                titleView.setTextColor(getResources().getColor(R.color.color_333333));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 2 and result code 8 changes the brand filter. Any other
        // result leaves brandStr unchanged but still reaches the reload below.
        if (requestCode == 2 && resultCode == 8) {
            // Both extras are read as Serializable. A missing extra gives null, which selects the
            // branches below.
            BrandEntity.BrandListBean brandModel = (BrandEntity.BrandListBean) data.getExtras().getSerializable("brand_model");
            BrandTwoEntity.SeriesListBean vehicleModel = (BrandTwoEntity.SeriesListBean) data.getExtras().getSerializable("brand_series_model");
            StringBuilder sb = new StringBuilder();
            String brand = null;

            if (brandModel != null) {
                brand = brandModel.getBrand_name();
                // If the brand name is blank, brandStr and vehicleStr are left unchanged, but the
                // label below is still set to that blank name. For brand "X" with series "Y",
                // brandStr becomes "X", vehicleStr becomes "Y" and the label shows "X".
                if (StringUtils.isNotBlank(brand)) {
                    sb.append(brand);
                    brandStr=brand;
                    if (vehicleModel != null) {
                        String vehicle = vehicleModel.getSeries_name();
                        vehicleStr=vehicle;
                        sb.append(vehicle);
                    }else {
                        vehicleStr=null;
                    }
                }

            } else {
                sb.append("全部品牌");
                brandStr="全部品牌";
                vehicleStr=null;
            }
            // When no brand was chosen, brand is null, so the label shows "全部品牌".
            mTvBrand.setText(brandModel != null ? brand : "全部品牌");

        }
        // This runs for every result, whatever the codes. onResume follows on return, so a second
        // page-1 request is sent as well.
        initData();

    }


    //上架和下架
    private void put(final int pos) {
        // The row is read when the confirm button is tapped, so the request targets that car even
        // if the list changes later.
        final WholesModel.Data carOption = carOptionModelList.get(pos);
        VolleyUtil.post("http://api.example/car/api/v1/car/updateOnline").setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.i("上架", response);
                try {
                    JSONObject object = new JSONObject(response);
                    // The "success" value is compared as a string, so a boolean true in the JSON
                    // is also matched.
                    if (object.getString("success").equals("true")) {
                        ToastUtil.showNorToast("更新成功");
                        // Removing the row also removes it from carOptionModelList, because the
                        // adapter holds that list. Later rows shift up one position, and pageNum
                        // is not changed.
                        mWholesCarStatusAdapter.remove(pos);

                    } else {
                        // On refusal, the server's message is shown.
                        ToastUtil.showNorToast(object.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showNorToast("操作失败");
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                ToastUtil.showNorToast("操作失败");
            }
        }).build()
                .addParam("uid", CommonConstant.getUserID(mContext))//当前登录人
                .addParam("carToken", carOption.getToken())//车的主键
                .addParam("isOnline", putStatus)
                .start();

    }
}
