/*
 * Shows the user's collected cars in a swipe-to-delete recycler view inside a refresh layout. init
 * sets up the refresh layout, builds the list through initRv, then starts initData, whose GET
 * fills both mList and the adapter. Tapping a row opens the retail detail screen with that row's
 * token and 4S flag, read from mList. A delete tap posts the row's query id and drops the row from
 * the adapter only on a confirmed reply.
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
import com.mirotor.antqueen.ui.source.RetailCarDetailActivity;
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
 * describe:零售收藏页面
 */
@SuppressLint("ValidFragment")
public class CollectionFragment2 extends BaseFragment2 {
    /**
     * Set by the view binder from R.id.rv_genaral and set back to null by its unbinder.
     */
    @BindView(R.id.rv_genaral)
    ItemRemoveRecyclerView mRvGenaral;
    private MyCollectionAdapter mCollectionAdapter;
    @BindView(R.id.fresh)
    SmartRefreshLayout mFresh;
    private String brand;
    private String sort;
    private String uid;
    private int type;
    /**
     * Holds the rows from the last successful load and stays null until the first one. Click
     * handlers index into it by adapter position.
     */
    private List<CollectionBean1.DataBean> mList;
    /**
     * Sent unchanged in the load request, so only the first page of ten rows is ever asked for.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private StringBuilder stringBuilder;
    private int pos;

    public CollectionFragment2(int pos) {
        this.pos = pos;
    }

    public CollectionFragment2() {
    }

    public static CollectionFragment2 getnewInstance(int pos) {
        CollectionFragment2 collectionFragment = new CollectionFragment2(pos);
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
        //初始化数据
        initData();
    }

    /**
     * Must run before initData's callback, because that callback calls setNewData on the adapter
     * created here.
     */
    private void initRv() {
        mCollectionAdapter = new MyCollectionAdapter(mContext);
        mRvGenaral.setLayoutManager(new LinearLayoutManager(mContext));
        // Separates rows with a 10dp-high divider in color_f7f7fa, converted to pixels by dip2px.
        mRvGenaral.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.color_f7f7fa)).height(DisplayUtil.dip2px(10)).width(DisplayUtil.dip2px(0)).build());
        mRvGenaral.setAdapter(mCollectionAdapter);
        mRvGenaral.setOnItemClickListener(new ItemRemoveRecyclerView.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onItemClick(View view, int position) {
                // Reads token and record4S from mList at the tapped position, so mList must line
                // up with the adapter rows; both come from the same initData response.
                mContext.startActivity(new Intent(mContext, RetailCarDetailActivity.class)
                        .putExtra("token", mList.get(position).getToken())
                        .putExtra("is4s", mList.get(position).getRecord4S()));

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
        // Appends the id and a comma, and the next line strips the last character. A query id of
        // 42 becomes "42," and then "42", so a single id is sent with no separator.
        stringBuilder.append(mList.get(position).getQueryId()).append(",");
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        VolleyUtil.post("http://car.dealer-app.example/car/api/v1/car/collection/deleteCars").
                setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The row is removed only when success, read as a string, equals
                            // "true" and data is the integer 1. Any other value shows the failure
                            // toast.
                            if (StringUtils.equals(jsonObject.getString("success"), "true")) {
                                if (jsonObject.getInt("data") == 1) {
                                    ToastUtil.showNorToast("操作成功");
                                    // After the adapter drops the row at this position,
                                    // notifyDataSetChanged redraws the whole list.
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
                        // Volley errors show the same failure toast and leave the list as it was.
                        ToastUtil.showNorToast("操作失败");
                    }
                }).build().addParam("carIdArr", stringBuilder.toString())
                .start();
    }

    /**
     * Requests page pageNum of size pageSize for the logged-in user's id, with brand and sort
     * appended to the query string.
     */
    private void initData() {

        VolleyUtil.get("http://car.dealer-app.example/car/api/v1/car/getWholesaleCollectionsNew" + "?uid=" + IsLoginUtils.userId(mContext) + "&pageNum=" + pageNum + "&pageSize="
                + pageSize + "&brand=" + brand + "&sort=" + sort)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Parses the body into CollectionBean1 and replaces both mList and the
                            // adapter data with its list. A parse failure is only printed and
                            // leaves the old rows in place.
                            CollectionBean1 collectionBean = JsonUtils.jsonToBean(s, CollectionBean1.class);
                            mList = collectionBean.getData();
                            mCollectionAdapter.setNewData(mList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        // Only the Volley error path shows the load-failure toast; a bad body in
                        // onSuccess does not.
                        ToastUtil.showNorToast("加载失败");
                    }
                }).build().start();
    }
}
