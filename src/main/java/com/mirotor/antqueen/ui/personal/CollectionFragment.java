/*
 * Shows the user's saved wholesale cars in a list whose rows can be opened or deleted. init wires
 * the refresh layout, builds the list, maps the tab position to type and calls initData. initData
 * fetches one page and puts it into mList and the adapter. Tapping a row opens
 * WholesCarDetailActivity with that row's token and 4S flag, read from mList by position. Delete
 * posts the row's query id and removes the row from the adapter only when the server reports
 * success.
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
import com.mirotor.antqueen.ui.source.WholesCarDetailActivity;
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

@SuppressLint("ValidFragment")
public class CollectionFragment extends BaseFragment2 {

    @BindView(R.id.rv_genaral)
    ItemRemoveRecyclerView mRvGenaral;
    @BindView(R.id.fresh)
    SmartRefreshLayout mFresh;
    private int pageNum = 1;
    /**
     * Number of records asked for per request.
     */
    private int pageSize = 10;
    private String sort;
    private int type;
    private MyCollectionAdapter mCollectionAdapter;
    private List<CollectionBean1.DataBean> mList;
    /**
     * Rebuilt on every delete to hold the id list sent as carIdArr.
     */
    private StringBuilder stringBuilder;
    private String uid;
    private String brand;

    /**
     * Tab position chosen by the caller; init turns it into type.
     */
    private int pos;

    public CollectionFragment(int pos) {
        this.pos = pos;
    }

    /**
     * Without a position pos stays 0, so init sets type to 1.
     */
    public CollectionFragment() {
    }

    public static CollectionFragment getnewInstance(int pos){
        return new CollectionFragment(pos);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.genaral_recyclerview_no_tittle_delete;
    }

    @Override
    protected void init(View view) {
        mFresh.setEnableRefresh(true).setEnableLoadMore(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                    }
                })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                    }
                });
        // initRv must run before initData so the adapter exists when the response arrives.
        initRv();
        // Position 0 maps to type 1 and position 1 to type 2; any other position leaves type at 0.
        switch (pos){
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
        }

        initData();
    }

    private void initRv(){
        //初始化适配器
        mCollectionAdapter = new MyCollectionAdapter(mContext);
        //设置rv的管理器
        mRvGenaral.setLayoutManager(new LinearLayoutManager(mContext));
        //设置item间的间隔
        mRvGenaral.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.color_f7f7fa))
                .height(DisplayUtil.dip2px(10))
                .width(DisplayUtil.dip2px(0))
                .build());
        //rv绑定适配器
        mRvGenaral.setAdapter(mCollectionAdapter);
        //设置item点击事件
        mRvGenaral.setOnItemClickListener(new ItemRemoveRecyclerView.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mList directly, which is the same list initData handed to the
                // adapter, so both stay in the same order.
                mContext.startActivity(new Intent(mContext, WholesCarDetailActivity.class)
                        .putExtra("token", mList.get(position).getToken())
                        .putExtra("is4s",mList.get(position).getRecord4S()));
            }

            @Override
            public void onDeleteClick(int position) {

                // The row is removed only once the server confirms the delete.
                deleteCar(position);

            }

        });

    }

    /**
     * position is captured when delete is tapped and used again once the server replies.
     */
    private void deleteCar(final int position) {
        stringBuilder = new StringBuilder();
        // The id is appended with a comma and the trailing comma removed, so a single id "42" goes
        // "42," then "42".
        stringBuilder.append(mList.get(position).getQueryId()).append(",");
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);

        VolleyUtil.post("http://car.example/car/api/v1/car/collection/deleteCars")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString turns a boolean true into "true" too, so both a JSON
                            // boolean and the string match.
                            if (StringUtils.equals(jsonObject.getString("success"), "true")) {
                                // A data value of 1 means the server deleted the record; any other
                                // value counts as failure.
                                if (jsonObject.getInt("data") == 1) {
                                    ToastUtil.showNorToast("操作成功");
                                    // The row goes only after the server confirms, and the whole
                                    // list is redrawn afterwards.
                                    mCollectionAdapter.removeItem(position);
                                    mCollectionAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtil.showNorToast("操作失败");
                                }
                            } else {
                                ToastUtil.showNorToast("操作失败");
                            }


                        } catch (JSONException e) {
                            // A response that is not valid JSON is only logged, with no toast.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        ToastUtil.showNorToast("操作失败");
                    }
                })
                .build().addParam("carIdArr", stringBuilder.toString())
                .start();

    }

    private void initData(){
        // The uid comes from IsLoginUtils, with pageNum and pageSize from the fields above.
        VolleyUtil.get("http://car.example/car/api/v1/car/getWholesaleCollectionsNew?" +
                "uid=" + IsLoginUtils.userId(mContext) +
                "&pageNum=" + pageNum +
                "&pageSize=" + pageSize +
                "&brand=" + brand +
                "&sort=" + sort
        ).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {

                try {
                    CollectionBean1 collectionBean1 = JsonUtils.jsonToBean(response, CollectionBean1.class);
                    // The page replaces mList entirely; if parsing fails the catch keeps the old
                    // list and adapter contents.
                    mList = collectionBean1.getData();
                    mCollectionAdapter.setNewData(mList);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                // Only a toast; mList and the adapter keep their previous contents.
                ToastUtil.showNorToast("加载失败");
            }
        }).build().start();
    }
}
