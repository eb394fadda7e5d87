/*
 * Shows the user's saved cars in three tabs, each with its own list, adapter, page counter and
 * data source. The first tab uses a GET endpoint with uid, brand and sort, the second a POST
 * endpoint fed from reqGarageEntity, and the third Config.GETMYCOLLECTLIST with id filters and
 * orderBy. The pos field (1, 2 or 3) records the visible tab and decides which load runs on
 * pull-to-refresh, load-more, a sort choice or a brand choice, while onResume reloads all three
 * tabs. Sorting is picked from a reusable popup and the brand from BrandSelectActivity through
 * onActivityResult. Each list can open an item's detail screen or delete the item through its
 * delete action.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.personal.adapter.MyCollectionAdapter;
import com.mirotor.antqueen.ui.personal.adapter.MyCollectionAdapter2;
import com.mirotor.antqueen.ui.personal.adapter.MyCollectionAdapter3;
import com.mirotor.antqueen.ui.personal.entity.CollectionBean1;
import com.mirotor.antqueen.ui.personal.entity.CollectionBean2;
import com.mirotor.antqueen.ui.personal.entity.CollectionBean3;
import com.mirotor.antqueen.ui.personal.entity.ReqGarageEntity;
import com.mirotor.antqueen.ui.personal.view.rv.ItemRemoveRecyclerView;
import com.mirotor.antqueen.ui.source.RetailCarDetailActivity;
import com.mirotor.antqueen.ui.source.ShopCarDetailActivity;
import com.mirotor.antqueen.ui.source.WholesCarDetailActivity;
import com.mirotor.antqueen.ui.source.adpter.PopSearchListAdapter;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.SearchListEntity;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.util.AnimationUtil;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心—我的收藏
 */

public class MyCollectionActivity extends BaseActivity {

    /**
     * These fields are bound by id from the layout by the view binder, and each declared type must
     * match its id's view or the cast during binding fails.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_titles)
    TextView mTvTitles;
    @BindView(R.id.tv_manage)
    TextView mTvManage;
    @BindView(R.id.tv_wholesale)
    TextView mTvWholesale;
    @BindView(R.id.tv_retail)
    TextView mTvRetail;
    @BindView(R.id.tv4s)
    TextView mTv4s;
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
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.rv1)
    ItemRemoveRecyclerView mRv1;
    @BindView(R.id.rv2)
    ItemRemoveRecyclerView mRv2;
    @BindView(R.id.rv3)
    ItemRemoveRecyclerView mRv3;
    @BindView(R.id.fresh)
    SmartRefreshLayout mFresh;
    @BindView(R.id.cb_check)
    CheckBox mCbCheck;
    @BindView(R.id.bt_delete)
    Button mBtDelete;
    @BindView(R.id.ll)
    LinearLayout mLl;

    /**
     * Backing lists for the three tabs. Each stays null until its first successful page-one load
     * replaces it, and load-more appends to it. Item clicks and deletes index into these lists by
     * adapter position.
     */
    private List<CollectionBean1.DataBean> mList1;
    private List<CollectionBean2.DataBean> mList2;
    private List<CollectionBean3.DataBean.ListBean> mList3;

    /**
     * The adapters are created once in the initRv methods and are handed a list on every load.
     */
    private MyCollectionAdapter mCollectionAdapter;
    private MyCollectionAdapter2 mCollectionAdapter2;
    private MyCollectionAdapter3 mCollectionAdapter3;

    /**
     * Next page per tab. The initData methods reset it to 1, and it is incremented before each
     * load-more request. If that request fails, or its response cannot be parsed or appended, it
     * is decremented again so a retry asks for the same page. For example: 1 after a refresh, 2
     * during a load-more, and back to 1 if that load-more fails.
     */
    private int pageNum1 = 1, pageNum2 = 1, pageNum3 = 1;
    /**
     * Sent only in the wholesale tab's URLs.
     */
    private int pageSize = 10;

    private StringBuilder stringBuilder;
    private String uid;

    /**
     * brand is put into the wholesale URL URL-encoded, and an empty string sends no brand value.
     * vehicle only reaches reqGarageEntity.
     */
    private String brand = "", vehicle;
    /**
     * Collects the retail-tab filters (brand, series name, sort) and produces the parameter map
     * posted by initData2 and loadMore2.
     */
    ReqGarageEntity reqGarageEntity;

    //排序
    RecyclerView mmSearchTypeList;
    /**
     * Built on first use and reused every later time the sort menu opens.
     */
    PopupWindow searchTypePop;
    /**
     * Created lazily on the first sort click, from the pop_search_sort_list2 string array.
     */
    PopSearchListAdapter sortTypeAdapter;
    /**
     * The chosen sort label itself, URL-encoded into the wholesale tab's requests; it stays empty
     * until a choice is made.
     */
    private String sort = "";

    /**
     * The visible tab, set by the tab clicks: 1 is the wholesale list (mRv1), 2 the retail list
     * (mRv2) and 3 the 4s list (mRv3).
     */
    private int pos = 1;
    /**
     * Numeric sort code for the third tab's request, set from the chosen label; it stays empty
     * until a recognised label is picked.
     */
    private String orderBy = "";
    /**
     * Id filters appended unencoded to the third tab's URL. brand_id comes from the brand picker,
     * and all three are cleared when no brand comes back.
     */
    private String brand_id = "", model_id = "", series_id = "";

    @Override
    public int getLayout() {
        return R.layout.activity_mycollection;
    }

    @Override
    public void onConsumerCreate() {

    }

    /**
     * Wires refresh and load-more to the current tab and builds the three lists. reqGarageEntity
     * is created here because the retail loads read its parameter map.
     */
    @Override
    public void initView() {
        mTvTitles.setText("我的收藏");
        mFresh.setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    // A refresh restarts only the visible tab at page one, and the other tabs keep
                    // their data. finishRefresh runs as soon as the request is queued, so the
                    // indicator does not wait for the response.
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        switch (pos) {
                            case 1:
                                initData1();
                                break;
                            case 2:
                                initData2();
                                break;
                            case 3:
                                initData3();
                                break;
                        }
                        mFresh.finishRefresh();
                    }
                })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    // Each tab's page counter is bumped before its request reads it, so the URL or
                    // parameter carries the next page; the matching callbacks undo the bump on
                    // failure.
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        switch (pos) {
                            case 1:
                                pageNum1++;
                                loadMore1();
                                break;
                            case 2:
                                pageNum2++;
                                loadMore2();
                                break;
                            case 3:
                                pageNum3++;
                                loadMore3();
                                break;
                        }
                        mFresh.finishLoadMore();
                    }
                });
        reqGarageEntity = new ReqGarageEntity();

        initRv1();
        initRv2();
        initRv3();
    }

    /**
     * Reloads page one of all three tabs whenever the screen returns to the foreground, including
     * after the brand picker returns, so every tab reflects the current filters.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData1();
        initData2();
        initData3();
    }

    /**
     * Appends the next wholesale page; the caller has already incremented pageNum1. A network
     * failure, or any exception while parsing or appending, decrements pageNum1 so the same page
     * can be requested again.
     */
    private void loadMore1() {
        // The uid comes from IsLoginUtils, and brand and sort are URL-encoded into the URL.
        VolleyUtil.get("http://api.example/car/api/v1/car/getWholesaleCollectionsNew?" +
                "uid=" + IsLoginUtils.userId(mContext) + "&pageNum=" + pageNum1 + "&pageSize=" + pageSize + "&brand=" + Uri.encode(brand) + "&sort=" + Uri.encode(sort))
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            CollectionBean1 collectionBean1 = JsonUtils.jsonToBean(response, CollectionBean1.class);
                            mList1.addAll(collectionBean1.getData());
                            mCollectionAdapter.setNewData(mList1);
                        } catch (Exception e) {
                            e.printStackTrace();
                            pageNum1--;
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        pageNum1--;
                    }
                }).build().start();
    }

    /**
     * Posts the next retail page: the filter map from reqGarageEntity plus pageNum as a string.
     * The callback is set first, and the parameters are added to the built request before start
     * sends it.
     */
    private void loadMore2() {
        VolleyUtil.post("http://api.example/car/api/v1/car/collection/query")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            CollectionBean2 collectionBean2 = JsonUtils.jsonToBean(response, CollectionBean2.class);
                            mList2.addAll(collectionBean2.getData());
                            mCollectionAdapter2.setNewData(mList2);
                        } catch (Exception e) {
                            e.printStackTrace();
                            pageNum2--;
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        pageNum2--;
                    }
                }).build()
                .addParamList(reqGarageEntity.getReqCollectionMap())
                .addParam("pageNum", "" + pageNum2)
                .start();
    }

    /**
     * Same append-or-roll-back pattern for the third tab. Its rows sit in getData().getList(), one
     * level deeper than in the other two responses.
     */
    private void loadMore3() {
        VolleyUtil.get(Config.GETMYCOLLECTLIST +
                "?pageNum=" + pageNum3 +
                "&brand_id=" + brand_id +
                "&model_id=" + model_id +
                "&series_id=" + series_id +
                "&orderBy=" + orderBy)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            CollectionBean3 collectionBean3 = JsonUtils.jsonToBean(response, CollectionBean3.class);
                            mList3.addAll(collectionBean3.getData().getList());
                            mCollectionAdapter3.setNewData(mList3);
                        } catch (Exception e) {
                            e.printStackTrace();
                            pageNum3--;
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        pageNum3--;
                    }
                }).build().start();
    }

    /**
     * Sets up the wholesale list with a 10 dp gap in color_f9f9f9 between items. Tapping a row
     * opens WholesCarDetailActivity with the row's token and 4s record flag, and the delete action
     * goes through deleteCar.
     */
    private void initRv1() {
        mCollectionAdapter = new MyCollectionAdapter(mContext);
        mRv1.setLayoutManager(new LinearLayoutManager(mContext));
        mRv1.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.color_f9f9f9))
                .height(DisplayUtil.dip2px(10))
                .width(DisplayUtil.dip2px(0))
                .build());
        mRv1.setAdapter(mCollectionAdapter);
        mRv1.setOnItemClickListener(new ItemRemoveRecyclerView.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onItemClick(View view, int position) {
                mContext.startActivity(new Intent(mContext, WholesCarDetailActivity.class)
                        .putExtra("token", mList1.get(position).getToken())
                        .putExtra("is4s",mList1.get(position).getRecord4S()));
            }

            @Override
            public void onDeleteClick(int position) {
                deleteCar(position);
            }
        });
    }

    /**
     * Same list setup for retail. A row opens RetailCarDetailActivity with its token and
     * getRecord() as is4s, and delete goes through deleteCar2.
     */
    private void initRv2() {
        mCollectionAdapter2 = new MyCollectionAdapter2(mContext);
        mRv2.setLayoutManager(new LinearLayoutManager(mContext));
        mRv2.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.color_f9f9f9))
                .height(DisplayUtil.dip2px(10))
                .width(DisplayUtil.dip2px(0))
                .build());
        mRv2.setAdapter(mCollectionAdapter2);
        mRv2.setOnItemClickListener(new ItemRemoveRecyclerView.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onItemClick(View view, int position) {
                mContext.startActivity(new Intent(mContext, RetailCarDetailActivity.class)
                        .putExtra("token", mList2.get(position).getToken())
                        .putExtra("is4s",mList2.get(position).getRecord()));
            }

            @Override
            public void onDeleteClick(int position) {
                deleteCar2(position);
            }
        });
    }

    /**
     * Same setup for the third list. A row opens ShopCarDetailActivity with only its token, and
     * delete goes through deleteCar3.
     */
    private void initRv3() {
        mCollectionAdapter3 = new MyCollectionAdapter3(mContext);
        mRv3.setLayoutManager(new LinearLayoutManager(mContext));
        mRv3.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.color_f9f9f9))
                .height(DisplayUtil.dip2px(10))
                .width(DisplayUtil.dip2px(0))
                .build());
        mRv3.setAdapter(mCollectionAdapter3);
        mRv3.setOnItemClickListener(new ItemRemoveRecyclerView.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onItemClick(View view, int position) {
                mContext.startActivity(new Intent(mContext, ShopCarDetailActivity.class)
                        .putExtra("token", mList3.get(position).getToken()));
            }

            @Override
            public void onDeleteClick(int position) {
                deleteCar3(position);
            }
        });
    }

    /**
     * 数据初始化--批发车
     */
    private void initData1() {
        // Reset before the URL is built, so this request and any later load-more start from page
        // one.
        pageNum1 = 1;
        VolleyUtil.get("http://api.example/car/api/v1/car/getWholesaleCollectionsNew?" +
                "uid=" + IsLoginUtils.userId(mContext) + "&pageNum=" + pageNum1 + "&pageSize=" + pageSize + "&brand=" + Uri.encode(brand) + "&sort=" + Uri.encode(sort))
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            CollectionBean1 collectionBean1 = JsonUtils.jsonToBean(response, CollectionBean1.class);
                            // The list is replaced rather than appended, and the adapter is given
                            // the new list. A failed parse or a network error leaves the previous
                            // list and adapter as they were.
                            mList1 = collectionBean1.getData();
                            mCollectionAdapter.setNewData(mList1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                }).build().start();
    }

    /**
     * 数据初始化--零售车
     */
    private void initData2() {
        // Resetting the counter first makes the posted pageNum 1 and gives loadMore2 a base of 1.
        pageNum2 = 1;
        VolleyUtil.post("http://api.example/car/api/v1/car/collection/query")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            CollectionBean2 collectionBean2 = JsonUtils.jsonToBean(response, CollectionBean2.class);
                            mList2 = collectionBean2.getData();
                            mCollectionAdapter2.setNewData(mList2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                }).build()
                .addParamList(reqGarageEntity.getReqCollectionMap())
                .addParam("pageNum", "" + pageNum2)
                .start();
    }

    /**
     * 数据初始化--4s店车
     */
    private void initData3() {
        pageNum3 = 1;
        VolleyUtil.get(Config.GETMYCOLLECTLIST +
                "?pageNum=" + pageNum3 +
                "&brand_id=" + brand_id +
                "&model_id=" + model_id +
                "&series_id=" + series_id +
                "&orderBy=" + orderBy

        )
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            CollectionBean3 collectionBean3 = JsonUtils.jsonToBean(response, CollectionBean3.class);

                            // Replacing mList3 here means later item clicks and deletes index into
                            // the freshly loaded rows.
                            mList3 = collectionBean3.getData().getList();
                            mCollectionAdapter3.setNewData(mList3);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                }).build().start();
    }

    /**
     * One handler for the bound clicks, dispatched by view id. Each tab case hides the other two
     * lists, resets their labels to size 16 in color_333333 and highlights its own label at size
     * 20 in color_ff602a. Switching tabs shows data that is already loaded and sends no request.
     */
    @OnClick({R.id.iv_back, R.id.tv_manage, R.id.rl_order, R.id.rl_brand, R.id.tv_wholesale, R.id.tv_retail, R.id.tv4s, R.id.bt_delete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opening the sort menu turns the arrow orange and rotates it from 0 to -180; the
            // popup's dismiss listener rotates it back.
            case R.id.rl_order:
                MobclickAgent.onEvent(this, "MY_COLLECTION_SELECTED_CLICK");
                mIvOrder.setImageResource(R.mipmap.icon_triangle_orange);
                AnimationUtil.startRotateAnimation(mIvOrder, 0, -180, 200);
                if (sortTypeAdapter == null) {
                    createPopSearchList();
                }
                createSearchPopupWindow(sortTypeAdapter, mIvOrder, mTvOrder);
                break;
            case R.id.rl_brand:
                MobclickAgent.onEvent(this, "MY_COLLECTION_BRAND_CHECK");
                Intent intent = new Intent(mContext, BrandSelectActivity.class);
                // Request code 3 is the case that onActivityResult handles for the brand picker.
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_wholesale:
                mTvRetail.setTextSize(16);
                mTvRetail.setTextColor(getResources().getColor(R.color.color_333333));
                mTv4s.setTextSize(16);
                mTv4s.setTextColor(getResources().getColor(R.color.color_333333));
                mRv1.setVisibility(View.VISIBLE);
                mRv2.setVisibility(View.GONE);
                mRv3.setVisibility(View.GONE);
                pos = 1;
                mTvWholesale.setTextSize(20);
                mTvWholesale.setTextColor(getResources().getColor(R.color.color_ff602a));
                break;
            case R.id.tv_retail:
                mTvWholesale.setTextSize(16);
                mTvWholesale.setTextColor(getResources().getColor(R.color.color_333333));
                mTv4s.setTextSize(16);
                mTv4s.setTextColor(getResources().getColor(R.color.color_333333));
                mRv2.setVisibility(View.VISIBLE);
                mRv1.setVisibility(View.GONE);
                mRv3.setVisibility(View.GONE);
                pos = 2;
                mTvRetail.setTextSize(20);
                mTvRetail.setTextColor(getResources().getColor(R.color.color_ff602a));
                break;
            case R.id.tv4s:
                mTvWholesale.setTextSize(16);
                mTvWholesale.setTextColor(getResources().getColor(R.color.color_333333));
                mTvRetail.setTextSize(16);
                mTvRetail.setTextColor(getResources().getColor(R.color.color_333333));
                mRv3.setVisibility(View.VISIBLE);
                mRv1.setVisibility(View.GONE);
                mRv2.setVisibility(View.GONE);
                pos = 3;
                mTv4s.setTextSize(20);
                mTv4s.setTextColor(getResources().getColor(R.color.color_ff602a));
                break;
        }
    }

    /**
     * Removes a wholesale save by posting status 0 with the user id and the row's token; the token
     * is read from mList1 when the request is built. Only a response whose success field is true
     * removes the row and logs the analytics event. A null response, a false flag or malformed
     * JSON leaves the list as it is.
     */
    private void deleteCar(int position) {
        VolleyUtil.post("http://api.example/car/api/v1/car/collectWholesale")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Log.i("收藏", response);
                        if (response != null) {
                            try {
                                boolean isSuccess = new JSONObject(response).getBoolean("success");
                                if (isSuccess) {
                                    ToastUtil.showNorToast("操作成功");
                                    mCollectionAdapter.removeItem(position);
                                    MobclickAgent.onEvent(MyCollectionActivity.this, "MY_COLLECTION_MANAGE_CLICK");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                }).build()
                .addParam("uid", IsLoginUtils.userId(this))
                .addParam("status", "0")
                .addParam("carToken", mList1.get(position).getToken())
                .start();
    }

    /**
     * Removes a retail save by car_id; the row is dropped from the adapter only when success is
     * true.
     */
    private void deleteCar2(int position) {
        VolleyUtil.post("http://api.example/car/api/v1/car/collection/delete")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Log.i("收藏", response);
                        if (response != null) {
                            try {
                                boolean isSuccess = new JSONObject(response).getBoolean("success");
                                if (isSuccess) {
                                    ToastUtil.showNorToast("操作成功");
                                    mCollectionAdapter2.removeItem(position);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                }).build()
                .addParam("car_id", mList2.get(position).getId())
                .start();
    }

    /**
     * Removes a third-tab save through a GET with the row's token and type=2. The row is dropped
     * only when code is 200, but the server's msg is shown as a toast either way.
     */
    private void deleteCar3(int position) {
        VolleyUtil.get(Config.COLLECTCAR +"?usedCarToken="+mList3.get(position).getToken()+"&type=2")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code")==200){
                                mCollectionAdapter3.removeItem(position);
                            }
                            ToastUtil.showNorToast(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build().start();
    }

    /**
     * Wraps each string of pop_search_sort_list2 in a SearchListEntity, in array order, so list
     * positions match the array; popType 2 is passed to the adapter.
     */
    private void createPopSearchList() {
        String[] sortTypeArr = mContext.getResources().getStringArray(R.array.pop_search_sort_list2);
        ArrayList<SearchListEntity> sortTypeList = new ArrayList<>();
        for (String sortType : sortTypeArr) {
            sortTypeList.add(new SearchListEntity(sortType));
        }
        sortTypeAdapter = new PopSearchListAdapter(sortTypeList, mContext, 2);
    }

    /**
     * Shows the sort menu below mLl. The window, its list and the divider are set up once, but the
     * click listener, adapter and dismiss listener are set again on every call.
     */
    private void createSearchPopupWindow(final PopSearchListAdapter searchAdapter, final ImageView arrow, final TextView titleView) {
        if (null == searchTypePop) {
            searchTypePop = new PopupWindow(mContext);
            View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_search_list, null);
            mmSearchTypeList = popView.findViewById(R.id.rlv_pop_search_list);

            searchTypePop.setContentView(popView);
            searchTypePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchTypePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            searchTypePop.setFocusable(true);
            searchTypePop.setOutsideTouchable(true);
            // A non-null background together with outside-touchable lets a tap outside the menu
            // dismiss it.
            searchTypePop.setBackgroundDrawable(new BitmapDrawable());

            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mmSearchTypeList.setLayoutManager(layoutManager);

            mmSearchTypeList.addItemDecoration(Divider.builder()
                    .color(getResources().getColor(R.color.color_e5e5e5))
                    .height(DisplayUtil.dip2px(0.5))
                    .width(DisplayUtil.dip2px(0))
                    .build());
        }

        searchAdapter.setSearchClickListener(new PopSearchListAdapter.PopSearchClickListener() {
            // A choice updates the label, the raw sort string for the wholesale tab, the retail
            // filter and the third tab's orderBy, then reloads only the visible tab and closes the
            // menu. Labels other than the three matched strings leave orderBy at its previous
            // value; for example, the first matched label sets orderBy to "1".
            @Override
            public void clickListener(String itemContent, int position, int popType) {
                titleView.setText(itemContent);
                sort = itemContent;
                reqGarageEntity.setSort(itemContent);
                sortTypeAdapter.setItemSelect(position);
                titleView.setText(itemContent);
                if(TextUtils.equals("价格最低",itemContent)){
                    orderBy = "1";
                } else if(TextUtils.equals("价格最高",itemContent)){
                    orderBy = "2";
                } else  if(TextUtils.equals("车龄最短",itemContent)){
                    orderBy = "3";
                }

                switch (pos) {
                    case 1:
                        initData1();
                        break;
                    case 2:
                        initData2();
                        break;
                    case 3:
                        initData3();
                        break;
                }
                searchTypePop.dismiss();
            }
        });

        mmSearchTypeList.setAdapter(searchAdapter);
        // Shifted up by 3.7 dp so the menu sits slightly over the anchor's bottom edge.
        searchTypePop.showAsDropDown(mLl, 0, -DisplayUtil.dip2px(3.7));
        titleView.setTextColor(getResources().getColor(R.color.color_ff602a));

        searchTypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrow.setImageResource(R.mipmap.icon_drop_down);
                AnimationUtil.startRotateAnimation(arrow, -180, 0, 200);
                titleView.setTextColor(getResources().getColor(R.color.color_333333));
            }
        });
    }

    /**
     * A null data, as when the picker closes without a result, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 3:
                // The picker returns a brand and, optionally, a series. With a brand, brand,
                // brand_id and the retail filter follow it, and the series name is set or cleared.
                // Without a brand, every filter is cleared and a fixed default label is shown.
                BrandEntity.BrandListBean brandModel = (BrandEntity.BrandListBean) data.getExtras().getSerializable("brand_model");
                BrandTwoEntity.SeriesListBean vehicleModel = (BrandTwoEntity.SeriesListBean) data.getExtras().getSerializable("brand_series_model");
                if (brandModel != null) {
                    brand = brandModel.getBrand_name();
                    reqGarageEntity.setBrand(brand);
                    if (vehicleModel != null) {
                        vehicle = vehicleModel.getSeries_name();
                        reqGarageEntity.setVehicleStr(vehicle);
                    } else {
                        reqGarageEntity.setVehicleStr(null);
                    }
                    brand_id = brandModel.getBrand_id();
                    // The label changes only for a non-blank name, so a blank brand name keeps the
                    // previous text.
                    if (StringUtils.isNotBlank(brand)) {
                        mTvBrand.setText(brand);
                    }
                } else {
                    brand = "";
                    brand_id = "";
                    model_id = "";
                    series_id = "";
                    reqGarageEntity.setBrand("全部品牌");
                    mTvBrand.setText("全部品牌");
                    reqGarageEntity.setVehicleStr(null);
                }
                // Only the visible tab reloads here; onResume, which follows, reloads all three.
                switch (pos) {
                    case 1:
                        initData1();
                        break;
                    case 2:
                        initData2();
                        break;
                    case 3:
                        initData3();
                        break;
                }
                break;
            default:
                break;
        }
    }
}
