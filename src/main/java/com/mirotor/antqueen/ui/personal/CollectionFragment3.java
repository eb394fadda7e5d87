/*
 * Shows the user's collected cars in a swipe-to-delete recycler view wrapped in a refresh layout.
 * init sets up the refresh layout, builds the list via initRv, maps pos to type, then calls
 * initData, whose GET fills mList and the adapter together. Tapping a row opens the shop car
 * detail screen with that row's token. A delete tap posts the row's query id and removes the row
 * from the adapter only after the server confirms.
 */
package com.mirotor.antqueen.ui.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BaseFragment2;
import com.mirotor.antqueen.ui.personal.adapter.MyCollectionAdapter;
import com.mirotor.antqueen.ui.personal.entity.CollectionBean1;
import com.mirotor.antqueen.ui.personal.view.rv.ItemRemoveRecyclerView;
import com.mirotor.antqueen.ui.source.ShopCarDetailActivity;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe:批发收藏页面
 */
@SuppressLint("ValidFragment")
public class CollectionFragment3 extends BaseFragment2 {
    /**
     * Set by the view binder from R.id.rv_genaral and set back to null when it unbinds.
     */
    @BindView(R.id.rv_genaral)
    ItemRemoveRecyclerView mRvGenaral;
    private MyCollectionAdapter mCollectionAdapter;
    @BindView(R.id.fresh)
    SmartRefreshLayout mFresh;
    private int type;
    /**
     * Rows from the last successful load, null until then. The click handlers index into it with
     * adapter positions.
     */
    private List<CollectionBean1.DataBean> mList;
    /**
     * Passed unchanged into the load URL, so the request always asks for page 1 with 10 rows.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private StringBuilder stringBuilder;
    private String brand;
    private String sort;
    private String uid;
    private int pos;

    /**
     * pos picks type in init; the no-argument constructor leaves pos at 0, which maps to type 1.
     */
    public CollectionFragment3(int pos) {
        this.pos = pos;
    }

    public CollectionFragment3() {
    }

    public static CollectionFragment3 getnewInstance(int pos) {
        CollectionFragment3 collectionFragment = new CollectionFragment3(pos);
        return collectionFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.genaral_recyclerview_no_tittle_delete;
    }

    @Override
    protected void init(View view) {
        //初始化刷新控件
        mFresh.setEnableRefresh(true).setEnableLoadMore(true).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

            }
        }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

            }
        });
        //初始化rv
        initRv();
        // Maps pos to type: pos 0 gives 1, pos 1 gives 2, and any other pos keeps type at its
        // default of 0.
        switch (pos) {
            case 0:
                //二手车
                type = 1;
                break;
            case 1:
                //现车
                type = 2;
                break;
            default:
                break;
        }
        //请求数据
        initData();

    }

    /**
     * Has to run before initData's response arrives, since the callback calls setNewData on the
     * adapter built here.
     */
    private void initRv() {
        mCollectionAdapter = new MyCollectionAdapter(mContext);
        mRvGenaral.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a 10dp-high divider in color_f7f7fa between rows, converted to pixels with dip2px.
        mRvGenaral.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.color_f7f7fa)).height(DisplayUtil.dip2px(10)).width(DisplayUtil.dip2px(0)).build());
        mRvGenaral.setAdapter(mCollectionAdapter);
        // onItemClick reads the token from mList at the tapped position, so mList and the adapter
        // rows must match; both are set from the same response.
        mRvGenaral.setOnItemClickListener(new ItemRemoveRecyclerView.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onItemClick(View view, int position) {
                //跳转详情
                mContext.startActivity(new Intent(mContext, ShopCarDetailActivity.class).putExtra("token", mList.get(position).getToken()));

            }

            @Override
            public void onDeleteClick(int position) {
                //删除操作
                deleteCar(position);
                // The row is removed only once the server confirms the delete.
            }
        });
    }

    private void deleteCar(final int position) {
        stringBuilder = new StringBuilder();
        // Appends the id plus a comma, and the next line removes the last character. Query id 42
        // becomes "42," and then "42", so one id is sent with no separator.
        stringBuilder.append(mList.get(position).getQueryId()).append(",");
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        VolleyUtil.post("http://car.dealer-app.example/car/api/v1/car/collection/deleteCars").
                setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Deletion counts as confirmed only when success, read as a string, is
                            // "true" and data is the integer 1. Anything else shows the failure
                            // toast.
                            if (StringUtils.equals(jsonObject.getString("success"), "true")) {
                                if (jsonObject.getInt("data") == 1) {
                                    ToastUtil.showNorToast("操作成功");
                                    // The adapter drops the row at this position, and
                                    // notifyDataSetChanged then redraws every row.
                                    mCollectionAdapter.removeItem(position);
                                    mCollectionAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtil.showNorToast("操作失败");
                                }
                            } else {
                                ToastUtil.showNorToast("操作失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        // Volley errors show the failure toast and do not change the list.
                        ToastUtil.showNorToast("操作失败");
                    }
                }).build().addParam("carIdArr", stringBuilder.toString())
                .start();
    }

    private void initData() {
        // Builds the query from the logged-in user id, pageNum, pageSize, brand and sort by string
        // concatenation.
        VolleyUtil.get("http://car.dealer-app.example/car/api/v1/car/getWholesaleCollectionsNew" + "?uid=" + IsLoginUtils.userId(mContext) + "&pageNum=" + pageNum + "&pageSize=" + pageSize + "&brand=" + brand + "&sort=" + sort)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Parses the body into CollectionBean1 and swaps its list into both
                            // mList and the adapter. Any exception is printed and leaves the
                            // previous rows showing.
                            CollectionBean1 collectionBean = JsonUtils.jsonToBean(s, CollectionBean1.class);
                            mList = collectionBean.getData();
                            mCollectionAdapter.setNewData(mList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        // Only the Volley error path shows the load-failure toast; a malformed
                        // body in onSuccess does not.
                        ToastUtil.showNorToast("加载失败");
                    }
                }).build().start();
    }


}
