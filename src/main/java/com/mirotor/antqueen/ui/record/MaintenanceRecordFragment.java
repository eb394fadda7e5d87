/*
 * Shows a paged record list with a search bar and a row of removable filter chips, loading data
 * through a presenter. User actions edit the shared RecordReqFilter and call reqMaintenanceRecord.
 * Results and status come back as EventBus events that fill or extend the list, end the refresh
 * indicators and dismiss the loading dialog. The root view and the EventBus and broadcast
 * registrations are set up once per fragment instance. Between onResume and onPause a timer polls
 * for new records every 30 seconds, and a broadcast or the delayed LOAD_DATA runnable triggers a
 * reload.
 */
package com.mirotor.antqueen.ui.record;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.Presenter.RecordPresenter;
import com.mirotor.antqueen.Presenter.impl.RecordPresenterImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.model.httpdata.MaintenanceRecord;
import com.mirotor.antqueen.model.reqdata.RecordReqFilter;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.record.entity.ChangeRemarkModel;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.AmusiaBus.annotation.FunctionAnnotation;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MaintenanceRecordFragment extends Fragment implements ViewInter {
    /**
     * These fields are filled when ButterKnife.bind runs in onCreateView; no unbind call in this
     * class clears them.
     */
    @BindView(R.id.rlv_record_maintenance_list)
    XRecyclerView xrlvRecordMaintenanceList;
    @BindView(R.id.edt_record_header_search)
    EditText edtRecordHeaderSearch;
    @BindView(R.id.img_search_del)
    ImageView imgSearchDel;
    @BindView(R.id.txt_record_header_filter)
    TextView txtRecordHeaderFilter;
    @BindView(R.id.img_record_none)
    ImageView imgRecordNone;
    @BindView(R.id.rll_record_filter)
    RelativeLayout rllRecordFilter;
    @BindView(R.id.txt_record_filte_type)
    TextView txtRecordFilteType;
    @BindView(R.id.img_record_filter_type)
    ImageView imgRecordFilterType;
    @BindView(R.id.rll_record_filter_type)
    RelativeLayout rllRecordFilterType;
    @BindView(R.id.txt_record_filte_status)
    TextView txtRecordFilteStatus;
    @BindView(R.id.img_record_filter_status)
    ImageView imgRecordFilterStatus;
    @BindView(R.id.rll_record_filter_status)
    RelativeLayout rllRecordFilterStatus;
    @BindView(R.id.txt_record_filte_year)
    TextView txtRecordFilteYear;
    @BindView(R.id.img_record_filter_year)
    ImageView imgRecordFilterYear;
    @BindView(R.id.rll_record_filter_year)
    RelativeLayout rllRecordFilterYear;
    @BindView(R.id.txt_record_filte_month)
    TextView txtRecordFilteMonth;
    @BindView(R.id.img_record_filter_month)
    ImageView imgRecordFilterMonth;
    @BindView(R.id.rll_record_filter_month)
    RelativeLayout rllRecordFilterMonth;
    @BindView(R.id.record_filter_reset)
    TextView recordFilterReset;
    /**
     * Cached root; it is non-null after the first onCreateView, which is what makes later calls
     * skip setup.
     */
    View mMaintenanceView;

    /**
     * Shown before requests and dismissed in onPause and on events 505, 3 and 601.
     */
    private LoadingDialog loadingDialog;
    /**
     * Built with this fragment as its view; list loading and adapter changes go through it.
     */
    RecordPresenter mRecordPresenter;
    /**
     * Shared request state: user id, token, the four filter criteria, the remark and the page
     * number. Message type 2 swaps in a different instance.
     */
    RecordReqFilter recordReqFilter;
    /**
     * Replaced in each onResume and cancelled in onPause; a cancelled java.util.Timer cannot be
     * rescheduled, hence a new instance each time.
     */
    private Timer reqNewRecordTimer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs on every onCreateView call, outside the cache check, so it pairs with the unbind in
        // onDestroyView for each view lifecycle.
        FunctionManager.getInstance().bind(this);
        // The root view is cached and only inflated once. Binding, the presenter, the filter, the
        // EventBus registration and the receiver therefore happen only on the first call.
        if (mMaintenanceView == null) {
            // With a null parent, the inflater drops the layout root's own layout params.
            mMaintenanceView = inflater.inflate(R.layout.fragment_maintenance_record, null);
            ButterKnife.bind(this, mMaintenanceView);
            mRecordPresenter = new RecordPresenterImpl(MaintenanceRecordFragment.this);
            loadingDialog = new LoadingDialog(getContext());
            // The dialog stays up until a result or failure event dismisses it, or until onPause.
            loadingDialog.show();
            // Must follow ButterKnife.bind, because it attaches listeners to bound fields. The
            // listeners read recordReqFilter only when they fire, so the filter created just below
            // is ready in time.
            createSearchBar();
            recordReqFilter = new RecordReqFilter();
            // User id and token are copied once here; the 609 reload needs both to be non-blank.
            recordReqFilter.setUserId(CommonConstant.getUserID(getContext()));
            recordReqFilter.setUseToken(CommonConstant.getUserToken(getContext()));
            //取消RecyclerView的刷新动画
            ((SimpleItemAnimator) xrlvRecordMaintenanceList.getItemAnimator()).setSupportsChangeAnimations(false);
            // This Handler uses the calling thread's looper; onRefresh runs 100 ms later, in
            // addition to the refresh onResume performs.
            new Handler().postDelayed(LOAD_DATA, 100);
            // EventBus throws if the same subscriber registers twice, which the cache check
            // prevents.
            EventBus.getDefault().register(this);
            // Registered once, like the EventBus, and unregistered once in onDestroy.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("BuyRecordActivity");
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
        }
        return mMaintenanceView;
    }

    /**
     * 获取当前页面的上下文
     */
    @Override
    public Context getActivityContext() {
        return getContext();
    }


    /**
     * Each resume starts a fresh polling timer and reloads the list with the current filter.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.timingReqNewRecord();
        this.onRefresh();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer cancel relies on onResume having created it, which the lifecycle guarantees
        // before onPause.
        this.loadingDialog.dismiss();
        reqNewRecordTimer.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FunctionManager.getInstance().unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the single registration made inside the cache check in onCreateView.
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    /**
     * 筛选
     */
    @OnClick(R.id.txt_record_header_filter)
    public void headerFilterOnClick(View view) {
        // Sends the current filter out as message type 1; a type 2 message, handled below,
        // replaces the filter.
        MobclickAgent.onEvent(getActivity(), "RECORD_SHAIXUAN_CLICK");
        EventBus.getDefault().post(new MessageEvent(1, recordReqFilter));
    }

    /**
     * 清除搜索内容
     */
    @OnClick(R.id.img_search_del)
    public void searchDelOnClick(View view) {
        // setText("") fires afterTextChanged, which hides this delete icon. The page number is
        // left as it was.
        edtRecordHeaderSearch.setText("");
        recordReqFilter.setRemark(null);
        mRecordPresenter.reqMaintenanceRecord(recordReqFilter);
        loadingDialog.show();
    }

    /**
     * 搜索
     */
    @OnClick(R.id.img_search)
    public void editSearchOnClick(View view) {
        MobclickAgent.onEvent(getActivity(), "RECORD_WEIBO_SEARCH_CLICK");
        InputMethodManager imm = (InputMethodManager) edtRecordHeaderSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while an input method is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(edtRecordHeaderSearch.getWindowToken(), 0);
        }
        // Blank input such as three spaces clears the remark instead of searching for whitespace.
        if (StringUtils.isNotBlank(edtRecordHeaderSearch.getText().toString())) {
            recordReqFilter.setRemark(edtRecordHeaderSearch.getText().toString());
        } else {
            recordReqFilter.setRemark(null);
        }
        // A new search starts again from page 1.
        recordReqFilter.setPageNum(1);
        mRecordPresenter.reqMaintenanceRecord(recordReqFilter);
        loadingDialog.show();
    }

    /**
     * 移除单个筛选条件
     */
    @OnClick({R.id.img_record_filter_type, R.id.img_record_filter_status, R.id.img_record_filter_year, R.id.img_record_filter_month})
    public void onViewClicked(View view) {
        // Clears one criterion by view id and hides its chip. showRecordFilter then hides the
        // whole bar if that was the last one. The page number is kept.
        switch (view.getId()) {
            case R.id.img_record_filter_type:
                rllRecordFilterType.setVisibility(View.GONE);
                recordReqFilter.setIsText(null);
                break;
            case R.id.img_record_filter_status:
                rllRecordFilterStatus.setVisibility(View.GONE);
                recordReqFilter.setStatus(null);
                break;
            case R.id.img_record_filter_year:
                rllRecordFilterYear.setVisibility(View.GONE);
                recordReqFilter.setYearTime(null);
                break;
            case R.id.img_record_filter_month:
                rllRecordFilterMonth.setVisibility(View.GONE);
                recordReqFilter.setMonthTime(null);
                break;
            default:
                break;
        }
        showRecordFilter();
        loadingDialog.show();
        // Scrolls back to the top before the narrower result arrives.
        xrlvRecordMaintenanceList.scrollTo(0, 0);
        mRecordPresenter.reqMaintenanceRecord(recordReqFilter);
    }

    /**
     * 重置筛选条件
     */
    @OnClick(R.id.record_filter_reset)
    public void filterResetOnClick(View view) {
        // Clears all four criteria and resets to page 1, but keeps the remark, so an active search
        // still applies.
        rllRecordFilterType.setVisibility(View.GONE);
        rllRecordFilterStatus.setVisibility(View.GONE);
        rllRecordFilterYear.setVisibility(View.GONE);
        rllRecordFilterMonth.setVisibility(View.GONE);
        rllRecordFilter.setVisibility(View.GONE);
        recordReqFilter.setIsText(null);
        recordReqFilter.setStatus(null);
        recordReqFilter.setYearTime(null);
        recordReqFilter.setMonthTime(null);
        recordReqFilter.setPageNum(1);
        loadingDialog.show();
        mRecordPresenter.reqMaintenanceRecord(recordReqFilter);
    }


    /**
     * 设置筛选下标显示隐藏
     */
    private void showRecordFilter() {
        // Rebuilds the chips from the filter. Each non-blank criterion shows its chip and the
        // container; a blank one hides its chip. Type "1" and "0" and status "2" to "5" map to
        // fixed labels; any other non-blank value shows the chip with its previous text. Example:
        // isText "1" with the rest null leaves the container and type chip visible and the other
        // three chips gone.
        if (StringUtils.isNotBlank(recordReqFilter.getIsText())) {
            rllRecordFilter.setVisibility(View.VISIBLE);
            rllRecordFilterType.setVisibility(View.VISIBLE);
            if (StringUtils.equals(recordReqFilter.getIsText(), "1")) {
                txtRecordFilteType.setText("文字模式");
            } else if (StringUtils.equals(recordReqFilter.getIsText(), "0")) {
                txtRecordFilteType.setText("图文模式");
            }
        } else {
            rllRecordFilterType.setVisibility(View.GONE);
        }
        if (StringUtils.isNotBlank(recordReqFilter.getStatus())) {
            rllRecordFilter.setVisibility(View.VISIBLE);
            rllRecordFilterStatus.setVisibility(View.VISIBLE);
            if (StringUtils.equals(recordReqFilter.getStatus(), "2")) {
                txtRecordFilteStatus.setText("查询成功");
            } else if (StringUtils.equals(recordReqFilter.getStatus(), "3")) {
                txtRecordFilteStatus.setText("查询失败");
            } else if (StringUtils.equals(recordReqFilter.getStatus(), "4")) {
                txtRecordFilteStatus.setText("查询驳回");
            } else if (StringUtils.equals(recordReqFilter.getStatus(), "5")) {
                txtRecordFilteStatus.setText("查无记录");
            }
        } else {
            rllRecordFilterStatus.setVisibility(View.GONE);
        }
        if (StringUtils.isNotBlank(recordReqFilter.getYearTime())) {
            rllRecordFilter.setVisibility(View.VISIBLE);
            rllRecordFilterYear.setVisibility(View.VISIBLE);
            // The year and month chips show the raw value followed by a unit character.
            txtRecordFilteYear.setText(recordReqFilter.getYearTime() + "年");
        } else {
            rllRecordFilterYear.setVisibility(View.GONE);
        }
        if (StringUtils.isNotBlank(recordReqFilter.getMonthTime())) {
            rllRecordFilter.setVisibility(View.VISIBLE);
            rllRecordFilterMonth.setVisibility(View.VISIBLE);
            txtRecordFilteMonth.setText(recordReqFilter.getMonthTime() + "月");
        } else {
            rllRecordFilterMonth.setVisibility(View.GONE);
        }
        // The branches above never hide the container, so this is where it is hidden once no chip
        // is visible.
        if (rllRecordFilterType.getVisibility() != View.VISIBLE && rllRecordFilterStatus.getVisibility() != View.VISIBLE && rllRecordFilterYear.getVisibility() != View.VISIBLE && rllRecordFilterMonth.getVisibility() != View.VISIBLE) {
            rllRecordFilterType.setVisibility(View.GONE);
            rllRecordFilterStatus.setVisibility(View.GONE);
            rllRecordFilterYear.setVisibility(View.GONE);
            rllRecordFilterMonth.setVisibility(View.GONE);
            rllRecordFilter.setVisibility(View.GONE);
            rllRecordFilter.postInvalidate();
        }
    }

    /**
     * 搜索栏创建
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
                // The null check guards the field in case the listener fires while it is unset.
                if (imgSearchDel != null) {
                    // isNotEmpty rather than isNotBlank, so a single space still shows the delete
                    // icon.
                    if (StringUtils.isNotEmpty(s)) {
                        imgSearchDel.setVisibility(View.VISIBLE);
                    } else {
                        imgSearchDel.setVisibility(View.GONE);
                    }
                }
            }
        });
        //设置软键盘的回车按键事件
        edtRecordHeaderSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden only for the search action, but the request below runs
                // for any editor action, and returning true consumes it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                // The raw text is used here, unlike the search icon, so blank input becomes an
                // empty or whitespace remark instead of null.
                recordReqFilter.setRemark(v.getText().toString());
                recordReqFilter.setPageNum(1);
                mRecordPresenter.reqMaintenanceRecord(recordReqFilter);
                loadingDialog.show();
                return true;
            }
        });
    }

    /**
     * 定时请求最近信息是否有提交新的维修记录
     */
    private void timingReqNewRecord() {
        // The first run comes after 30 s and then every 30 s. It runs on the Timer's own
        // background thread, not the main thread.
        reqNewRecordTimer = new Timer();
        reqNewRecordTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mRecordPresenter.reqNewMaintenanceRecord(xrlvRecordMaintenanceList, getContext(), CommonConstant.getUserID(getContext()));
            }
        }, 30000, 30000);
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only to the action registered in onCreateView, deferring the reload 100 ms
            // through a new Handler.
            if (intent != null) {
                String action = intent.getAction();
                if (action.equals("BuyRecordActivity")) {
                    new Handler().postDelayed(LOAD_DATA, 100);
                }
            }
        }
    };

    /**
     * Shared by both delayed reloads; it only calls onRefresh.
     */
    Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            onRefresh();
        }
    };

    /**
     * With no thread mode given, EventBus delivers on the posting thread, so these view updates
     * depend on the poster using the main thread.
     */
    @Subscribe
    public void receiveHttpEvent(HttpEvent httpEvent) {
        MaintenanceRecord maintenanceRecord;
        switch (httpEvent.getHttpFlag()) {
            // Only stops the pull-to-refresh and load-more indicators; the loading dialog stays.
            case 503:
                xrlvRecordMaintenanceList.refreshComplete();
                xrlvRecordMaintenanceList.loadMoreComplete();
                break;
            case 505:
                maintenanceRecord = (MaintenanceRecord) httpEvent.getObj();
                // Parent type "2" with parent "0" gives false; parent type "2" with any other
                // parent gives true; any other parent type gives false.
                final boolean isParentAccount = StringUtils.equals(CommonConstant.getUserParentType(getContext()), "2") && !StringUtils.equals(CommonConstant.getUserParent(getContext()), "0");
                // Hands the fetched list and the account flag to the presenter, then ends the
                // indicators, dismisses the dialog and hides the empty-state image.
                mRecordPresenter.createrMaintenanceRecordList(xrlvRecordMaintenanceList, maintenanceRecord.getData().getList(), isParentAccount);
                xrlvRecordMaintenanceList.refreshComplete();
                xrlvRecordMaintenanceList.loadMoreComplete();
                loadingDialog.dismiss();
                if (imgRecordNone.getVisibility() == View.VISIBLE) {
                    imgRecordNone.setVisibility(View.GONE);
                }
                break;
            case 506:
                maintenanceRecord = (MaintenanceRecord) httpEvent.getObj();
                // Appends through the presenter and leaves the dialog and the empty-state image
                // untouched.
                mRecordPresenter.addMoreMaintenanceRecordList(xrlvRecordMaintenanceList, maintenanceRecord.getData().getList());
                xrlvRecordMaintenanceList.refreshComplete();
                xrlvRecordMaintenanceList.loadMoreComplete();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessageType()) {
            case 2:
                // The event's filter becomes the shared instance, so later edits act on it. The
                // request goes out before the chips are redrawn.
                recordReqFilter = (RecordReqFilter) messageEvent.getObj();
                Logger.d(recordReqFilter.getFilterMap());
                mRecordPresenter.reqMaintenanceRecord(recordReqFilter);
                showRecordFilter();
                loadingDialog.show();
                break;
            case 3:
                loadingDialog.dismiss();
                xrlvRecordMaintenanceList.refreshComplete();
                xrlvRecordMaintenanceList.loadMoreComplete();
                break;
            case 601:
                // Shows the empty-state image and dismisses the dialog, but leaves the refresh
                // indicators running.
                imgRecordNone.setVisibility(View.VISIBLE);
                loadingDialog.dismiss();
                break;
            case 702:
                Log.e("TAG", "SEETTING_USER");
                // Same two steps as onRefresh.
                mRecordPresenter.createRefreshView(xrlvRecordMaintenanceList);
                mRecordPresenter.reqMaintenanceRecord(recordReqFilter);
                break;
            case 610:
                ChangeRemarkModel changeRemarkModel = (ChangeRemarkModel) messageEvent.getObj();
                // Updates one row's remark through the presenter by position, without a request.
                mRecordPresenter.changeRecordRemark(changeRemarkModel.getPosition(), changeRemarkModel.getRemark());
                break;
            case 609:
                // The reload runs only when the filter is at its default: a user id is set, no
                // filters and no remark are applied, and the page number is 1. The token must
                // be set.
                if (!StringUtils.isBlank(recordReqFilter.getUserId()) && !StringUtils.isNotBlank(recordReqFilter.getIsText()) && !StringUtils.isNotBlank(recordReqFilter.getStatus()) && !StringUtils.isNotBlank(recordReqFilter.getYearTime()) && !StringUtils.isNotBlank(recordReqFilter.getMonthTime()) && !StringUtils.isNotBlank(recordReqFilter.getRemark()) && recordReqFilter.getPageNum() == 1 && StringUtils.isNotBlank(recordReqFilter.getUseToken())) {
                    // Example: after a search for "abc", the remark is non-blank, so 609 does
                    // nothing until the search is cleared.
                    mRecordPresenter.reqMaintenanceRecord(recordReqFilter);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The annotation exposes this method to FunctionManager, which is bound in onCreateView and
     * unbound in onDestroyView.
     */
    @FunctionAnnotation
    private void onRefresh() {
        // The refresh view is rebuilt before each request. This is reached from onResume,
        // LOAD_DATA, and callers through FunctionManager.
        mRecordPresenter.createRefreshView(xrlvRecordMaintenanceList);
        mRecordPresenter.reqMaintenanceRecord(recordReqFilter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
