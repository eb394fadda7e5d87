/*
 * Shows a paged list of wallet account records fetched from the MY_WALLET_ACCOUNT endpoint.
 * initView requests the first page without a page number, and its response creates the adapter.
 * Each load-more gesture increments currPageNum and requests that page, appending non-empty
 * results to the same adapter. A failed load-more rolls the counter back so the next attempt asks
 * for the same page. Pull-to-refresh is turned off, so the only reload path is loading more.
 */
package com.mirotor.antqueen.ui.common;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.MyWalletBalanceModel;
import com.mirotor.antqueen.ui.personal.adapter.WalletBalanceAdapter;
import com.mirotor.antqueen.ui.view.ItemDivider;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;
import com.mirotor.newAntQueen.activity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeRecordActivity extends BaseActivity {
    @BindView(R.id.img_arrow_back)
    ImageView mImgArrowBack;
    @BindView(R.id.txt_toolbar_title)
    TextView mTxtToolbarTitle;

    @BindView(R.id.xrlv_balance_list)
    XRecyclerView xrlvBalanceList;
    WalletBalanceAdapter balanceAdapter;
    View pageView;
    /**
     * Page counter. The first request sends no page_num, and load-more increments the counter
     * before asking. For example, the first load-more sends 2; if that fails the counter drops
     * back to 1, so the next try sends 2 again.
     */
    private int currPageNum = 1;

    @Override
    public int getLayout() {
        return R.layout.genaral_recyclerview2;
    }

    @Override
    public void initView() {
        mTxtToolbarTitle.setText("消费记录");
        // The request is asynchronous, so the list setup below finishes before the adapter arrives
        // in the callback.
        reqNewBalanceData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrlvBalanceList.setLayoutManager(layoutManager);
        // With pull refresh disabled, the empty onRefresh is not reached from a pull gesture.
        xrlvBalanceList.setPullRefreshEnabled(false);
        // Item spacing is 10dp, converted to pixels for this screen's density.
        ItemDivider itemDivider = new ItemDivider(UIUtil.dip2px(mContext, 10));
        itemDivider.isDrawBottomLine(false);
        xrlvBalanceList.addItemDecoration(itemDivider);
        xrlvBalanceList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {

                // Incremented before the request so page_num carries the page after the last one
                // loaded.
                currPageNum++;
                reqMoreBalanceData(currPageNum+"");
            }
        });
    }

    @Override
    public void onConsumerCreate() {

    }


    @OnClick(R.id.img_arrow_back)
    public void onClick() {
        finish();
    }

    /**
     * 请求最新数据
     */
    private void reqNewBalanceData() {
        final String userId = CommonConstant.getUserID(mContext);
        VolleyUtil.post(Config.MY_WALLET_ACCOUNT)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String string) {
                        // The field can be null if the bindings were cleared before the response
                        // arrived.
                        if (xrlvBalanceList != null) {
                            xrlvBalanceList.loadMoreComplete();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            // Only code 200 builds a new adapter. Any other code leaves the list
                            // as it was, with no message shown.
                            if (jsonObject.getInt("code") == 200) {
                                Gson gson = new Gson();
                                // Gson parses the whole body a second time into the model; the
                                // JSONObject above is used only to read "code".
                                MyWalletBalanceModel balanceModel = gson.fromJson(string, MyWalletBalanceModel.class);
                                balanceAdapter = new WalletBalanceAdapter(balanceModel, mContext);
                                xrlvBalanceList.setAdapter(balanceAdapter);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        // A failed first page only shows a toast; the counter is not touched,
                        // since this request sends no page.
                        ToastUtil.getInstance().showShortToast(mContext, "网络问题");
                    }
                })
                .build()
                .addParam("user_id", userId)
                .start();

    }

    /**
     * 请求更多数据
     */
    private void reqMoreBalanceData(String currPageNum) {

        final String userId = CommonConstant.getUserID(mContext);
        VolleyUtil.post(Config.MY_WALLET_ACCOUNT)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String string) {
                        xrlvBalanceList.loadMoreComplete();
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            if (jsonObject.getInt("code") == 200) {
                                Gson gson = new Gson();
                                MyWalletBalanceModel balanceModel = gson.fromJson(string, MyWalletBalanceModel.class);
                                // A page is appended when it holds at least one entry; an empty
                                // page is skipped. The counter is not
                                // rolled back, so the next load-more asks for the page after it.
                                if (balanceModel != null && balanceModel.getData().getList().size() > 0) {
                                    balanceAdapter.addMoreData(balanceModel);
                                }
                            }
                            // Guarded by isLoadingMore, so this second completion call runs only
                            // if the list is still in loading state.
                            if (xrlvBalanceList !=null){
                                if (xrlvBalanceList.isLoadingMore()){
                                    xrlvBalanceList.loadMoreComplete();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        // Rolls back the increment made in onLoadMore so the failed page is
                        // requested again next time.
                        RechargeRecordActivity.this.currPageNum--;
                        if (xrlvBalanceList != null) {
                            xrlvBalanceList.loadMoreComplete();
                        }
                        ToastUtil.getInstance().showShortToast(mContext, "网络问题");
                    }
                })
                .build()
                .addParam("user_id", userId)
                .addParam("page_num", currPageNum)
                .start();
    }
}
