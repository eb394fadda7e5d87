/*
 * Shows one page of the clue list, where pos 0 or 1 from the arguments chooses the status sent to
 * the server and what the call icon does. On lazy load it sets up pull-to-refresh and load-more,
 * builds the RecyclerView, then fetches page 1 with initData. Load-more fetches later pages into
 * the same mList that the item clicks read. On page 0 the icon marks the clue with type 1 and
 * dials its contact number, asking for CALL_PHONE first when needed and retrying from the
 * permission callback; on page 1 it confirms, then marks the clue with type 2, and each successful
 * update reloads page 1.
 */
package com.mirotor.antqueen.ui.personal;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BaseLazyLoadFragment;
import com.mirotor.antqueen.ui.personal.adapter.MyClueAdapter;
import com.mirotor.antqueen.ui.personal.entity.MyClueListBean;
import com.mirotor.antqueen.ui.source.RelaseWholesaleActivity;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.antqueen.util.ReceiverUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.CustomAlertDialog;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyClueFragment extends BaseLazyLoadFragment {

    @BindView(R.id.rv_genaral)
    RecyclerView mRvGenaral;
    @BindView(R.id.fresh)
    SmartRefreshLayout mFresh;
    @BindView(R.id.bt_release_car)
    Button mBtReleaseCar;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;
    private MyClueAdapter mMyClueAdapter;
    /**
     * Holds 0 or 1 from the arguments; it decides both status and the call icon's behaviour.
     */
    private int pos;
    /**
     * Query value sent with each list request; it is set from pos just before every fetch.
     */
    private String status;
    /**
     * Holds the rows currently shown: initData replaces it, loadMore appends to it, and item
     * clicks index it by position.
     */
    private List<MyClueListBean.DataBean.ListBean> mList;
    /**
     * Last page requested: it starts at 1, initData resets it and load-more raises it.
     */
    private int pageNum = 1;
    /**
     * Update kind read by updateClue, set right before each call: "1" for page 0's call action and
     * "2" for page 1's delete.
     */
    private String type;
    /**
     * Saved before dialing so the permission callback can retry with the same number.
     */
    private String mContact_phone;

    /**
     * Stores pos in the arguments bundle; setArguments below reads it back into the field.
     */
    public static MyClueFragment getnewInstance(int pos) {
        MyClueFragment fragment = new MyClueFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * pos is kept in the arguments, so a fragment recreated by the system gets it back here.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        pos = args.getInt("pos");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_clue;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void init(View root) {

    }

    @Override
    protected void initLazyLoadData() {
        mFresh.setEnableRefresh(true)//是否启用下拉刷新功能
                .setEnableLoadMore(true)//是否启用上拉加载功能
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        ReceiverUtils.sendBroadcast(mContext, new Intent("refresh"));

                        // Only pos 0 and 1 reload; with any other value the refresh indicator is
                        // simply closed.
                        switch (pos) {
                            case 0:
                                status = "0";
                                initData();
                                break;
                            case 1:
                                status = "1";
                                initData();
                                break;
                            default:
                                break;
                        }


                        // Closes the refresh indicator as soon as the request is started, without
                        // waiting for its response; initData shows its own progress dialog
                        // meanwhile.
                        mFresh.finishRefresh();
                    }
                }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; loadMore steps it back if the request
                // fails.
                pageNum++;

                switch (pos) {
                    case 0:
                        status = "0";
                        loadMore();
                        break;
                    case 1:
                        status = "1";
                        loadMore();
                        break;
                    default:
                        break;
                }


                mFresh.finishLoadMore();

            }
        });
        initRv();
        // First fetch for this page, with status mirroring pos; for example, pos 1 requests
        // status=1 and pageNum=1.
        switch (pos) {
            case 0:
                status = "0";
                initData();
                break;
            case 1:
                status = "1";
                initData();
                break;
            default:
                break;
        }
    }


    private void loadMore() {

        // The URL carries status and the pageNum already raised by onLoadMore; for example, one
        // load-more after a reload asks for pageNum=2.
        VolleyUtil.get(Config.MYCLUELIST + "?status=" + status + "&pageNum=" + pageNum)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            MyClueListBean myClueListBean = JsonUtils.jsonToBean(response, MyClueListBean.class);
                            if (myClueListBean != null) {
                                if (myClueListBean.getCode() == 200) {
                                    // New rows are appended to mList and the adapter is notified;
                                    // a non-200 code leaves both the list and pageNum unchanged.
                                    mList.addAll(myClueListBean.getData().getList());
                                    mMyClueAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A null parse result or a parse exception puts pageNum back, so
                                // the next load-more asks for the same page again; for example, 2
                                // falls back to 1.
                                pageNum--;
                            }

                        } catch (Exception e) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // A network failure also steps the page back before the error is reported.
                        pageNum--;
                        ToastUtil.showErrorMsg("网络错误");

                    }
                })
                .build()
                .addParam("status", status)
                .addParam("pageNum", String.valueOf(pageNum))
                .start();


    }

    private void initData() {
        // A reload always restarts paging, so the next load-more asks for page 2.
        pageNum = 1;
        startProgressDialog();
        VolleyUtil.get(Config.MYCLUELIST + "?status=" + status + "&pageNum=" + pageNum)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        stopProgressDialog();
                        try {

                            MyClueListBean myClueListBean = JsonUtils.jsonToBean(response, MyClueListBean.class);
                            if (myClueListBean != null) {
                                if (myClueListBean.getCode() == 200) {
                                    // The server list replaces mList; load-more later appends to
                                    // it and item clicks index into it.
                                    mList = myClueListBean.getData().getList();

                                    // Only a non-empty list is shown. An empty or null list, like
                                    // a non-200 code, hides the refresh layout and shows ll_null
                                    // instead, and the adapter keeps its previous rows out of
                                    // sight.
                                    if (mList != null && mList.size() > 0) {
                                        mMyClueAdapter.setNewData(mList);
                                        mLlNull.setVisibility(View.GONE);
                                        mFresh.setVisibility(View.VISIBLE);
                                    } else {
                                        mLlNull.setVisibility(View.VISIBLE);
                                        mFresh.setVisibility(View.GONE);
                                    }
                                } else {
                                    mLlNull.setVisibility(View.VISIBLE);
                                    mFresh.setVisibility(View.GONE);
                                }
                            }


                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // The progress dialog started above is closed on both success and failure.
                        stopProgressDialog();
                        ToastUtil.showErrorMsg("网络错误");

                    }
                })
                .build()
                .start();

    }


    private void initRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mMyClueAdapter = new MyClueAdapter(mContext, pos);
        // Rows are spaced by a 10dp-high, zero-width divider in color_00ffffff.
        mRvGenaral.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.color_00ffffff))
                .height(DisplayUtil.dip2px(mContext, 10))
                .width(DisplayUtil.dip2px(mContext, 0))
                .build());

        mRvGenaral.setLayoutManager(mLinearLayoutManager);
        mRvGenaral.setAdapter(mMyClueAdapter);
        // Child clicks index mList by adapter position, so mList must hold the same rows the
        // adapter shows.
        mMyClueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_call:
                        // On page 0 the clue is marked with type 1, and its number is saved before
                        // dialing so a permission prompt can retry with it.
                        if (pos == 0) {
                            type = "1";
                            updateClue(mList.get(position).getToken());
                            mContact_phone = mList.get(position).getContact_phone();
                            call(mContact_phone);
                        } else {
                            // On other pages nothing is sent until the user confirms in the
                            // dialog; only then is the clue marked with type 2.
                            new CustomAlertDialog(mContext)
                                    .twoButton("温馨提示", "是否删除当前失效线索？")
                                    .setOkButton("是", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // position is final so this listener can still use it
                                            // after the item click has returned.
                                            type = "2";
                                            updateClue(mList.get(position).getToken());
                                        }
                                    }).setCancleButton("否", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            })
                                    .show2();
                        }
                        break;
                    default:
                }
            }
        });

    }

    private void updateClue(String token) {
        // type must be set before this call because it is read while the URL is built. On success,
        // initData reloads page 1; on failure, nothing happens.
        VolleyUtil.get(Config.UPDATECLUE + "?clueToken=" + token + "&type=" + type)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        initData();
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build()
                .start();


    }


    @OnClick(R.id.bt_release_car)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_release_car:
                startActivity(new Intent(mContext, RelaseWholesaleActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Returns true only when the permission is already granted. Otherwise it starts a permission
     * request with request_code and returns false, and the answer arrives in
     * onRequestPermissionsResult.
     */
    private boolean checkReadPermission(String string_permission, int request_code) {
        boolean flag = false;
        int permission = ContextCompat.checkSelfPermission(mContext, string_permission);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            flag = true;
        } else {//没有权限
            //申请权限
            requestPermissions(new String[]{string_permission}, request_code);
        }
        return flag;
    }


    /**
     * 权限结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 10111:
                // Only an explicit denial of the first permission stops here with a toast. A
                // grant, or a result with no permissions, goes on to call again with the saved
                // number, which checks the permission once more.
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showNorToast("请允许拨号权限后再试");
                    break;
                }
                call(mContact_phone);
                break;
            default:
        }
    }

    /**
     * 拨打电话
     */
    public void call(String telPhone) {

        // Dials only when CALL_PHONE is already granted; otherwise the request started inside
        // checkReadPermission leads back here through code 10111.
        if (checkReadPermission(Manifest.permission.CALL_PHONE, 10111)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + telPhone);
            intent.setData(data);
            startActivity(intent);
        }
    }
}
