/*
 * Lists the user's bid cars for one of two positions. The position passed to getnewInstance is
 * kept in the arguments and, in init, mapped to a request type: position 0 becomes 1 and position
 * 1 becomes 2. initData then fetches Config.GETMYBIDCARLIST with that type, hands the list to
 * MyBidAdapter and broadcasts the row count on "rows1" or "rows2". Pull-to-refresh repeats the
 * same request, and tapping a row opens its car details only for type 1.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BaseFragment2;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.personal.adapter.MyBidAdapter;
import com.mirotor.antqueen.ui.personal.entity.MyBidBean;
import com.mirotor.antqueen.ui.source.ShopCarDetailActivity;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.antqueen.util.ReceiverUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class BidFragment extends BaseFragment2 {


    @BindView(R.id.rv_genaral)
    RecyclerView mRvGenaral;
    @BindView(R.id.fresh)
    SmartRefreshLayout mFresh;

    /**
     * Replaced wholesale by each successful response; the item click reads tokens from it, so it
     * must match what the adapter shows.
     */
    private List<MyBidBean.DataBean.ListBean> mList;

    private MyBidAdapter mMyBidAdapter;

    private int type;
    /**
     * page stays 1 in this class, so every request asks for the first page.
     */
    private int page = 1;
    private int pos;

    public static BidFragment getnewInstance(int pos) {
        BidFragment bidFragment = new BidFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        bidFragment.setArguments(args);
        return bidFragment;
    }

    /**
     * pos is kept in the arguments, so a fragment recreated by the system gets it back here.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args must not be null here, since getInt is called on it directly.
        pos = args.getInt("pos");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.genaral_recyclerview_no_tittle;
    }

    @Override
    protected void init(View view) {
        mFresh.setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // finishRefresh runs as soon as initData returns, without waiting for the
                        // callback's outcome.
                        initData();
                        mFresh.finishRefresh();
                    }
                })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                    }
                });
        initRv();
        // Any pos other than 0 or 1 leaves type at 0, which still requests data and broadcasts on
        // "rows2".
        switch (pos) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
        }

        // This must run after the switch so the URL carries the type; for example, pos 1 gives
        // "?pageNum=1&type=2".
        initData();
    }

    private void initRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // GETMYBIDCARLIST rows carry the shop cars' fields, which the adapter reads for type 2.
        mMyBidAdapter = new MyBidAdapter(mContext, pos, 2);
        mMyBidAdapter.openLoadAnimation();
        // The adapter shows this view while its data is empty.
        mMyBidAdapter.setEmptyView(getEmptyView());
        // Separates rows with a 10dp gap in color_f9f9f9; DisplayUtil converts the dp values to
        // pixels.
        mRvGenaral.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.color_f9f9f9)).height(DisplayUtil.dip2px(mContext, 10)).width(DisplayUtil.dip2px(mContext, 0))
                .build());
        mRvGenaral.setLayoutManager(mLinearLayoutManager);
        mRvGenaral.setAdapter(mMyBidAdapter);
        mMyBidAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes mList, the list last handed to setNewData. Type 1 opens
                // ShopCarDetailActivity with that row's token, while any other type only shows a
                // toast.
                if (type == 1) {
                    mContext.startActivity(new Intent(mContext, ShopCarDetailActivity.class)
                            .putExtra("token", mList.get(position).getToken()));
                } else{
                    ToastUtil.showNorToast("该车辆已下架,无法查看");
                }
            }
        });
    }

    private void initData() {
        VolleyUtil.get(Config.GETMYBIDCARLIST + "?pageNum=" + page + "&type=" + type)
                .setCallBack(new CallBack() {
                    private int mRows;

                    @Override
                    public void onSuccess(String response) {
                        // Any exception before setNewData is printed, and the adapter keeps its
                        // previous list.
                        try {
                            MyBidBean myBidBean = JsonUtils.jsonToBean(response, MyBidBean.class);
                            mList = myBidBean.getData().getList();

                            mRows = myBidBean.getData().getRows();

                            // Receivers registered for "rows1" or "rows2" get the total row count
                            // under the "rows" extra; type 1 uses "rows1" and every other type
                            // uses "rows2".
                            if (type == 1) {
                                ReceiverUtils.sendBroadcast(mContext, new Intent("rows1").putExtra("rows", mRows));
                            } else {
                                ReceiverUtils.sendBroadcast(mContext, new Intent("rows2").putExtra("rows", mRows));
                            }

                            mMyBidAdapter.setNewData(mList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build()
                .start();
    }


    private View getEmptyView() {
        // The view is inflated with no parent, so the layout root's layout_* attributes are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_bid, null);
        Button bt = (Button) view.findViewById(R.id.bt_show_source);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the home screen from the empty list; SINGLE_TOP reuses a NewHomeActivity
                // already at the top of its task instead of stacking another.
                Intent specialIntent = new Intent();
                specialIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // addFlags keeps FLAG_ACTIVITY_SINGLE_TOP, so both flags are in effect.
                specialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                specialIntent.setClass(mContext, NewHomeActivity.class);
                specialIntent.putExtra("message", 806);
                mContext.startActivity(specialIntent);
            }
        });
        return view;
    }
}
