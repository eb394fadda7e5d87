/*
 * Shows one dealer's maintenance records for a user as a paged, pull-to-refresh list with a remark
 * search box. The arguments give a user id and a list position, and the position picks a use token
 * from the user-detail model. Both go into a shared RecordReqFilter, which the full load and the
 * load-more request post. A full load rebuilds the adapter from page 1 and load-more appends the
 * next page. A 30-second timer, started in onResume and cancelled in onPause, replaces the first
 * page while no filter is set, and tapping a record marks it read on the server and opens a screen
 * chosen by its status.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.MaintenanceRecord;
import com.mirotor.antqueen.model.reqdata.RecordReqFilter;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.record.AuditActivity;
import com.mirotor.antqueen.ui.record.PengZhuangRecordActivity;
import com.mirotor.antqueen.ui.record.QuickRecordActivity;
import com.mirotor.antqueen.ui.record.RecordInquiringActivity;
import com.mirotor.antqueen.ui.record.adapter.ItemClickListener;
import com.mirotor.antqueen.ui.record.adapter.RecordItemAdapter;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;
import com.mirotor.antqueen.util.TextViewUtil;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.activity.MaintenanceDetailActivity2;
import com.mirotor.newAntQueen.bean.UserDetailInfoBean;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 维保记录列表
 */

public class PersonalMaintenanceFragment extends Fragment {

    /**
     * The bound fields are package-private because the generated ViewBinder in the same package
     * assigns them directly.
     */
    @BindView(R.id.edt_record_header_search)
    EditText edtRecordHeaderSearch;
    @BindView(R.id.img_search_del)
    ImageView imgSearchDel;
    @BindView(R.id.curr_search_bar)
    RelativeLayout currSearchBar;
    @BindView(R.id.rlv_record_maintenance_list)
    XRecyclerView xrlvRecordMaintenanceList;
    @BindView(R.id.img_record_none)
    ImageView imgRecordNone;


	View mMaintenanceView;

    private RecordItemAdapter itemAdapter;
    /**
     * Shared request state: the user id, token, remark and page number set on it are read by the
     * full load, by load-more and by the polling guard.
     */
    RecordReqFilter recordReqFilter;
    private LoadingDialog loadingDialog;
    /**
     * A new Timer is made on each resume because a Timer cannot schedule tasks again once it has
     * been cancelled in onPause.
     */
    private Timer reqNewRecordTimer;

    String cUserID;
    /**
     * Index into the user's dealer list, taken from the arguments; it selects which dealer's token
     * the requests carry.
     */
    int position;

    /**
     * Runs once, after the first view creation. It installs the refresh and load-more listener,
     * then performs the first full load, whose callbacks dismiss the dialog shown in onCreateView.
     */
    Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            createRefreshView(xrlvRecordMaintenanceList);
            reqMaintenanceRecord(recordReqFilter);
        }
    };

    /**
     * 1-based number of the last page loaded into the list, kept equal to the filter's page number
     * before every request.
     */
    private int mMaintenanceCurrPageNum = 1;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and reused, so binding and the first load happen only on the
        // first call even when the fragment's view is recreated.
        if (mMaintenanceView == null) {
            mMaintenanceView = inflater.inflate(R.layout.fragment_personal_maintenance, null);

            ButterKnife.bind(this, mMaintenanceView);

            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.show();
            createSearchBar();
            // The fragment must be created with arguments holding "cuser_id" and "position";
            // without an arguments Bundle getArguments() returns null and this line throws.
            cUserID = getArguments().getString("cuser_id");
            position = getArguments().getInt("position");
            UserDetailInfoBean userDetailInfoBean = FunctionManager.getInstance().invokeFunction("getUserDetailInfoModel", UserDetailInfoBean.class);
            List<UserDetailInfoBean.DataBean.CardealerListBean> list = userDetailInfoBean.getData().getCardealerList();
            // position must be a valid index into the dealer list, otherwise List.get throws
            // IndexOutOfBoundsException before any request is made.
            String token = list.get(position).getToken();

            recordReqFilter = new RecordReqFilter();
            recordReqFilter.setUserId(cUserID);
            recordReqFilter.setUseToken(token);

            ((SimpleItemAnimator) xrlvRecordMaintenanceList.getItemAnimator()).setSupportsChangeAnimations(false);
            // The Handler is created on the main thread here, so the first load runs on the main
            // thread about 100 ms later instead of inline.
            new Handler().postDelayed(LOAD_DATA, 100);
        }
        // Registration happens on every view creation, matching the unregister in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mMaintenanceView;
    }

    @Override
    public void onResume() {
        super.onResume();
        timingReqNewRecord();
    }

    @Override
    public void onPause() {
        super.onPause();
        loadingDialog.dismiss();
        // The timer is always set here, because onResume, which creates it, runs before every
        // onPause.
        reqNewRecordTimer.cancel();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.img_search_del)
    public void searchDelOnClick(View view) {
        // Emptying the text also hides the clear icon through the text watcher. Setting the remark
        // to null makes the reload unfiltered and lets polling pass its guard again.
        edtRecordHeaderSearch.setText("");
        recordReqFilter.setRemark(null);
        reqMaintenanceRecord(recordReqFilter);
        // The dialog is shown after the request is queued, and the request's success or failure
        // callback dismisses it.
        loadingDialog.show();
    }

    @OnClick(R.id.img_search)
    public void editSearchOnClick(View view) {
        InputMethodManager imm = (InputMethodManager) edtRecordHeaderSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(edtRecordHeaderSearch.getWindowToken(), 0);
        }
        // The typed text becomes the remark filter. An empty string still passes the polling
        // guard, because isNotBlank is false for it.
        recordReqFilter.setRemark(edtRecordHeaderSearch.getText().toString());
        reqMaintenanceRecord(recordReqFilter);
        loadingDialog.show();
    }

    /**
     * 搜索框设置
     */
    private void createSearchBar() {
        edtRecordHeaderSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (imgSearchDel != null) {
                    // isNotEmpty counts whitespace, so text " " shows the clear icon while ""
                    // hides it.
                    if (StringUtils.isNotEmpty(s)) {
                        imgSearchDel.setVisibility(View.VISIBLE);
                    } else {
                        imgSearchDel.setVisibility(View.GONE);
                    }
                }
            }
        });
        edtRecordHeaderSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // The search runs for every editor action. Only IME_ACTION_SEARCH also hides the
                // keyboard, and returning true marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                recordReqFilter.setRemark(view.getText().toString());
                reqMaintenanceRecord(recordReqFilter);
                loadingDialog.show();
                return true;
            }
        });
    }

    /**
     * 定时器半分钟刷新一次
     */
    private void timingReqNewRecord() {
        reqNewRecordTimer = new Timer();
        reqNewRecordTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                reqNewMaintenanceRecord(cUserID);
            }
        }, 30000, 30000);
    }

    /**
     * 列表刷新控件设置,及监听设置
     */
    public void createRefreshView(XRecyclerView xrlvList) {
        // The listener reuses the shared filter, so a pull-to-refresh keeps the current search
        // remark applied.
        xrlvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshRecordList();
            }

            @Override
            public void onLoadMore() {
                loadMoreRecordList();
            }
        });
    }

    /**
     * 刷新加载=重新请求第一页
     */
    private void refreshRecordList() {
        mMaintenanceCurrPageNum = 1;
        recordReqFilter.setPageNum(mMaintenanceCurrPageNum);
        reqMaintenanceRecord(recordReqFilter);
    }

    /**
     * 加载更多数据
     */
    private void loadMoreRecordList() {

        // The page is advanced before the request and rolled back when the server answers with a
        // non-200 code, a reply that fails to parse or a network failure, so the next attempt asks
        // for the same page again.
        mMaintenanceCurrPageNum++;
        recordReqFilter.setPageNum(mMaintenanceCurrPageNum);
        Logger.d(recordReqFilter.getFilterMap());
        // Posts the filter's parameters, including the page number just advanced, to the same list
        // endpoint the full load uses.
        VolleyUtil.post(Config.DATALIST).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String success) {
                if (null != xrlvRecordMaintenanceList) {
                    // Both completion calls are made whichever gesture started the request, so the
                    // list's refresh or load-more indicator stops in either case.
                    xrlvRecordMaintenanceList.refreshComplete();
                    xrlvRecordMaintenanceList.loadMoreComplete();
                }
                try {
                    JSONObject jsonObject = new JSONObject(success);
                    int status = jsonObject.getInt("code");
                    if (status == 200) {
                        Gson gson = new Gson();
                        MaintenanceRecord maintenanceRecord = gson.fromJson(success, MaintenanceRecord.class);
                        // Appends the new page's rows to the adapter built by the last full load.
                        itemAdapter.addMoreRecordList(maintenanceRecord.getData().getList());
                    } else {
                        // Example: page 3 is requested and the server answers with a code other
                        // than 200. The page goes back to 2, a no-more toast is shown, and the
                        // next load-more asks for page 3 again.
                        mMaintenanceCurrPageNum--;
                        recordReqFilter.setPageNum(mMaintenanceCurrPageNum);
                        ToastUtil.getInstance().showShortToast(getContext(), R.string.search_inquiry_recomm_nomore);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mMaintenanceCurrPageNum--;
                    recordReqFilter.setPageNum(mMaintenanceCurrPageNum);
                }
            }

            @Override
            public void onFaild(VolleyError e) {
                mMaintenanceCurrPageNum--;
                recordReqFilter.setPageNum(mMaintenanceCurrPageNum);
                if (null != xrlvRecordMaintenanceList) {
                    xrlvRecordMaintenanceList.refreshComplete();
                    xrlvRecordMaintenanceList.loadMoreComplete();
                }
                if (getContext() != null) {
                    ToastUtil.getInstance().showShortToast(getContext(), R.string.common_http_error);
                }
            }
        }).build().addParamList(recordReqFilter.getFillterWeiMap()).start();
    }

    /**
     * http请求维修记录
     */
    private void reqMaintenanceRecord(RecordReqFilter recordReqFilter) {
        // A full load starts again from page 1, so a later load-more asks for page 2.
        mMaintenanceCurrPageNum = 1;
        recordReqFilter.setPageNum(mMaintenanceCurrPageNum);

        VolleyUtil.post(Config.DATALIST).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String success) {
                // The dialog is shown by search actions and the first load, and dismissed when
                // the request completes.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (null != xrlvRecordMaintenanceList) {
                    xrlvRecordMaintenanceList.refreshComplete();
                    xrlvRecordMaintenanceList.loadMoreComplete();
                }
                try {
                    JSONObject jsonObject = new JSONObject(success);
                    int status = jsonObject.getInt("code");
                    // Once the fragment is detached getContext() returns null, and a successful
                    // reply is then dropped without touching the views.
                    if (status == 200 && getContext() != null) {
                        Gson gson = new Gson();
                        MaintenanceRecord maintenanceRecord = gson.fromJson(success, MaintenanceRecord.class);
                        // Each successful full load builds a new layout manager and a new adapter,
                        // replacing the list rather than updating it. The click listener is
                        // attached before the adapter is set on the list.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        itemAdapter = new RecordItemAdapter(maintenanceRecord.getData().getList(), getContext(), false);
                        itemAdapter.isChildRecord(true);
                        setItemClickListener();
                        xrlvRecordMaintenanceList.setAdapter(itemAdapter);
                        xrlvRecordMaintenanceList.setLayoutManager(layoutManager);
                        imgRecordNone.setVisibility(View.GONE);
                    } else if (status == 0) {
                        String message = jsonObject.getString("message");
                        imgRecordNone.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError e) {
                if (null != xrlvRecordMaintenanceList) {
                    xrlvRecordMaintenanceList.refreshComplete();
                    xrlvRecordMaintenanceList.loadMoreComplete();
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // When the fragment is detached getContext() is null, so the toast is skipped.
                if (getContext() != null) {
                    ToastUtil.getInstance().showShortToast(getContext(), getContext().getResources().getString(R.string.common_http_error));
                }

            }
        }).build().addParamList(recordReqFilter.getFillterWeiMap()).start();

    }


    private static final String TAG = "PersonalMaintenanceFrag";

    /**
     * 定时器刷新列表请求
     */
    public void reqNewMaintenanceRecord(String cuserId) {
        Log.d(TAG, "reqNewMaintenanceRecord");
        // Polling only runs when a user id and the use token are set, every other filter field is
        // blank and only the first page is loaded: a filtered list, or one with later pages, would
        // be replaced by the unfiltered first page.
        if (!StringUtils.isBlank(recordReqFilter.getUserId())
                && !StringUtils.isNotBlank(recordReqFilter.getIsText())
                && !StringUtils.isNotBlank(recordReqFilter.getStatus())
                && !StringUtils.isNotBlank(recordReqFilter.getYearTime())
                && !StringUtils.isNotBlank(recordReqFilter.getMonthTime())
                && !StringUtils.isNotBlank(recordReqFilter.getRemark())
                && recordReqFilter.getPageNum() == 1
                && StringUtils.isNotBlank(recordReqFilter.getUseToken())) {
            // The poll posts only the user token, not the filter map. It swaps the adapter's rows
            // in place without rebuilding it, and if no full load has created an adapter yet the
            // reply is ignored.
            VolleyUtil.post(Config.DATALIST).setCallBack(new CallBack() {
                @Override
                public void onSuccess(String success) {
                    // Stops any refresh or load-more indicator that is still running, the same as
                    // the other list requests do.
                    if (null != xrlvRecordMaintenanceList) {
                        xrlvRecordMaintenanceList.refreshComplete();
                        xrlvRecordMaintenanceList.loadMoreComplete();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(success);
                        int status = jsonObject.getInt("code");
                        if (status == 200) {
                            Gson gson = new Gson();
                            MaintenanceRecord maintenanceRecord = gson.fromJson(success, MaintenanceRecord.class);
                            List<MaintenanceRecord.DataBean.ListBean> newMaintenanceRecordList
                                    = maintenanceRecord.getData().getList();
                            if (itemAdapter != null) {
                                itemAdapter.setNewRecordList(newMaintenanceRecordList);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFaild(VolleyError e) {
                    if (null != xrlvRecordMaintenanceList) {
                        xrlvRecordMaintenanceList.refreshComplete();
                        xrlvRecordMaintenanceList.loadMoreComplete();
                    }
                    // This callback may come after the fragment is detached, when getContext() is
                    // null and the toast is skipped.
                    if (getContext() != null) {
                        ToastUtil.getInstance().showShortToast(getContext(), getContext().getResources().getString(R.string.common_http_error));
                    }

                }
            }).build().addParam("user_token", recordReqFilter.getUseToken()).start();
        }
    }

    /**
     * rlv list's  item onclick method
     */
    private void setItemClickListener() {
        // The click listener is set on each new adapter, because reqMaintenanceRecord replaces the
        // adapter on every successful full load.
        itemAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void itemShortClickListener(View view, int position, Object item) {
                MaintenanceRecord.DataBean.ListBean currRecord = (MaintenanceRecord.DataBean.ListBean) item;
                // The read request and the screen launch start together, so the row's read flag
                // changes later, when the server answers.
                changeIsRead(itemAdapter, currRecord.getId() + "", position);
                ActivityStartManager(currRecord);

            }

            @Override
            public void itemLongClickListener(View view, int position, Object item) {
                Logger.i("车辆记录Item----------长按");
                MaintenanceRecord.DataBean.ListBean currRecord = (MaintenanceRecord.DataBean.ListBean) item;
                // A long press copies the record's VIN through TextViewUtil and opens nothing.
                TextViewUtil.copy(getContext(), currRecord.getVin());
            }
        });
    }

    /**
     * change is_read status to 1
     */
    private void changeIsRead(final RecordItemAdapter recordItemAdapter, String queryId, final int position) {
        // This endpoint reports success with code 1, not 200. The row at position is then flagged
        // "1" and the whole list is redrawn; on a failure the row stays unread.
        VolleyUtil.post(Config.IS_READ).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String success) {
                try {
                    JSONObject jsonObject = new JSONObject(success);
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        recordItemAdapter.getRecordItem(position).setIs_read("1");
                        recordItemAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError e) {
            }
        }).build().addParam("id", queryId).start();
    }


    /**
     * 条目记录的点击事件跳转状态判断
     */
    private void ActivityStartManager(MaintenanceRecord.DataBean.ListBean currRecord) {
        Context context = getContext();

        String token = currRecord.getToken();
        Intent intent = new Intent();
        Log.e("RecordPresenterImpl", "currRecord.getPackageStatus():" + currRecord.getPackageStatus());
        Log.e("RecordPresenterImpl", "currRecord.getStatus():" + currRecord.getStatus());
        Log.e("RecordPresenterImpl", "currRecord.getIs_package():" + currRecord.getIs_package());
        Log.e("RecordPresenterImpl", "currRecord.getIs_text():" + currRecord.getIs_text());
        Log.e("RecordPresenterImpl", "currRecord.getImg_type():" + currRecord.getImg_type());

        // Status 0 and 1 open the inquiry screen with the query and brand ids, and 2 depends on
        // is_package and isNewPage. Status 3, 4 and 5 open the audit screen with that status, and
        // any other value starts nothing.
        switch (currRecord.getStatus()) {
            case 0:
                intent.setClass(context, RecordInquiringActivity.class);
                intent.putExtra("brand_id", currRecord.getBrand_id() + "");
                intent.putExtra("query_id", currRecord.getId() + "");
                context.startActivity(intent);
                break;
            case 1:
                intent.setClass(context, RecordInquiringActivity.class);
                intent.putExtra("query_id", currRecord.getId() + "");
                intent.putExtra("brand_id", currRecord.getBrand_id() + "");
                context.startActivity(intent);
                break;
            case 2:
                // Trace for status 2: package 0 with isNewPage 0 opens QuickRecordActivity, and
                // package 1 with isNewPage 0 opens PengZhuangRecordActivity. isNewPage 1 opens
                // MaintenanceDetailActivity2 with the brand name for either package value, and any
                // other combination starts nothing.
                if (currRecord.getIs_package() == 0) {
                    if (currRecord.getIsNewPage() == 0) {
                        intent.setClass(context, QuickRecordActivity.class);
                        intent.putExtra("token", token);
                        context.startActivity(intent);
                    } else if (currRecord.getIsNewPage() == 1) {
                        intent.setClass(context, MaintenanceDetailActivity2.class);
                        intent.putExtra("token", token);
                        intent.putExtra("car_name", currRecord.getBrand_name());
                        context.startActivity(intent);
                    }

                } else if (currRecord.getIs_package() == 1) {
                    if (currRecord.getIsNewPage() == 1) {
                        //新页面
                        intent.setClass(context, MaintenanceDetailActivity2.class);
                        intent.putExtra("car_name", currRecord.getBrand_name());
                        intent.putExtra("token", token);
                        context.startActivity(intent);
                    } else if (currRecord.getIsNewPage() == 0) {
                        //老页面
                        intent.setClass(context, PengZhuangRecordActivity.class);
                        intent.putExtra("token", token);
                        context.startActivity(intent);
                    }
                }

                break;
            case 3:
                // The status extra tells AuditActivity which of states 3 to 5 it shows, together
                // with the record's token.
                intent.setClass(context, AuditActivity.class);
                intent.putExtra("status", 3);
                intent.putExtra("token", token);
                context.startActivity(intent);
                break;
            case 4:
                intent.setClass(context, AuditActivity.class);
                intent.putExtra("status", 4);
                intent.putExtra("token", token);
                context.startActivity(intent);
                break;
            case 5:
                intent.setClass(context, AuditActivity.class);
                intent.putExtra("status", 5);
                intent.putExtra("token", token);
                context.startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void receiveMessageEvent(MessageEvent receiver) {
    }

    /**
     * 请求单条订单状态后跳转
     */
    private void getOrderType(String token, final MaintenanceRecord.DataBean currRecord) {
        // Fetches one record by token. On code 200 it parses the "data" object as a list item and
        // opens its screen through the same status switch; any other code shows the server's "msg"
        // text.
        VolleyUtil.post(Config.ORDER_ONE_STATUS).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String success) {
                try {
                    JSONObject jsonObject = new JSONObject(success);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {

                        Gson gson = new Gson();
                        MaintenanceRecord.DataBean.ListBean maintenanceRecord = gson.fromJson(jsonObject.getJSONObject("data").toString(), MaintenanceRecord.DataBean.ListBean.class);

                        if (maintenanceRecord != null) {
                            ActivityStartManager(maintenanceRecord);
                        }
                    } else {

                        ToastUtil.getInstance().showShortToast(getContext(), jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError e) {
                // A network failure shows a fixed retry message, with no fallback screen opened.
                ToastUtil.getInstance().showShortToast(getContext(), "请求失败，请重试");
            }
        }).build().addParam("token", token).start();
    }
}
