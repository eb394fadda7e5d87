/*
 * Shows the wallet balance list for the current user and pages through it as the list is scrolled.
 * Creating the view binds the list, starts the first request, then sets up layout, divider and a
 * load-more listener; that listener bumps currPageNum and asks for the next page. The first
 * successful response builds balanceAdapter, and later pages are appended to that same adapter, so
 * the first response has to arrive before any appended page can be shown. Both callbacks use a
 * list field that is cleared in onDestroyView, which is why each use of it is null-checked.
 */
package com.mirotor.antqueen.ui.personal.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.MyWalletBalanceModel;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.personal.adapter.WalletBalanceAdapter;
import com.mirotor.antqueen.ui.view.ItemDivider;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountBalanceFragment extends Fragment {

    View pageView;

    @BindView(R.id.xrlv_balance_list)
    XRecyclerView xrlvBalanceList;
    WalletBalanceAdapter balanceAdapter;
    private Unbinder unbinder;

    /**
     * The first request sends no page number, so the counter starts at 1 and the first scroll asks
     * for page 2.
     */
    private int currPageNum = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root is not attached here and is returned for the
        // framework to attach.
        pageView = inflater.inflate(R.layout.fragment_account_balance, null);
        // The unbinder is kept so onDestroyView can clear the bound list field.
        unbinder = ButterKnife.bind(this, pageView);
        initView();
        return pageView;
    }

    private void initView() {
        reqNewBalanceData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrlvBalanceList.setLayoutManager(layoutManager);
        // Pull-to-refresh is off, which is why onRefresh below does nothing.
        xrlvBalanceList.setPullRefreshEnabled(false);
        // A 10 dp gap converted to pixels for the current screen, with no line drawn under the
        // last item.
        ItemDivider itemDivider = new ItemDivider(UIUtil.dip2px(getContext(), 10));
        itemDivider.isDrawBottomLine(false);
        xrlvBalanceList.addItemDecoration(itemDivider);
        xrlvBalanceList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Incremented before the request and rolled back on failure, so a failed page
                // is asked for again on the next scroll.
                currPageNum++;
                reqMoreBalanceData(currPageNum + "");
            }
        });
    }

    /**
     * 请求最新钱包余额信息
     */
    private void reqNewBalanceData() {
        String userId = CommonConstant.getUserID(getContext());
        VolleyUtil.post(Config.MY_WALLET_ACCOUNT).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                if (xrlvBalanceList != null) {
                    xrlvBalanceList.loadMoreComplete();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // The code read here is a field inside the JSON body; a body with any other
                    // code leaves the list as it was, and a body without that field ends in the
                    // JSONException branch.
                    if (code == 200) {
                        Gson gson = new Gson();
                        MyWalletBalanceModel balanceModel = gson.fromJson(response, MyWalletBalanceModel.class);
                        // Every success builds a fresh adapter from the whole model and replaces
                        // whatever adapter the list had.
                        balanceAdapter = new WalletBalanceAdapter(balanceModel, getContext());
                        if (xrlvBalanceList != null) {
                            xrlvBalanceList.setAdapter(balanceAdapter);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                ToastUtil.getInstance().showShortToast(getContext(), "网络问题");
            }
        }).build()
                .addParam("user_id", userId)
                .start();
    }

    /**
     * The String parameter shadows the int field of the same name, and it is sent as page_num.
     */
    private void reqMoreBalanceData(String currPageNum) {
        String userId = CommonConstant.getUserID(getContext());
        VolleyUtil.post(Config.MY_WALLET_ACCOUNT).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                if (xrlvBalanceList != null) {
                    xrlvBalanceList.loadMoreComplete();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();
                        MyWalletBalanceModel balanceModel = gson.fromJson(response, MyWalletBalanceModel.class);
                        // A page is appended when it holds at least one entry.
                        // getData() and getList() are not null-checked.
                        if (balanceModel != null && balanceModel.getData().getList().size() > 0) {
                            balanceAdapter.addMoreData(balanceModel);
                        }
                    }
                    // Ends loading again only if the list still reports that it is loading.
                    if (xrlvBalanceList != null)
                        if (xrlvBalanceList.isLoadingMore())
                            xrlvBalanceList.loadMoreComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                // The class name is needed to reach the field because the parameter hides it; a
                // failed page 3 puts the counter back to 2.
                AccountBalanceFragment.this.currPageNum--;
                if (xrlvBalanceList != null) {
                    xrlvBalanceList.loadMoreComplete();
                }
                ToastUtil.getInstance().showShortToast(getContext(), "网络问题");
            }
        }).build()
                .addParam("user_id", userId)
                .addParam("page_num", currPageNum)
                .start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder after use keeps a second call from unbinding twice, which would
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
