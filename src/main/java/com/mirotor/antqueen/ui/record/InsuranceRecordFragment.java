/*
 * Shows the signed-in user's insurance records in a pull-to-refresh, load-more list with a search
 * bar, and opens a detail screen chosen by each record's fields. Initial, search and paging loads
 * go through the presenter. Their results come back as EventBus events: a first-page result builds
 * a fresh adapter, a later page is appended, and message events stop the loading indicators or
 * show the empty image. While the fragment is resumed, a timer posts for page one every 30 seconds
 * and swaps the adapter's contents. The shared searchCondition decides what is queried, and while
 * it holds text these direct refreshes are skipped so filtered results stay on screen.
 */
package com.mirotor.antqueen.ui.record;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.Presenter.RecordPresenter;
import com.mirotor.antqueen.Presenter.impl.RecordPresenterImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.InsuranceRecord;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.record.adapter.InsuranceItemAdapter;
import com.mirotor.antqueen.ui.record.adapter.ItemClickListener;
import com.mirotor.antqueen.ui.record.bean.SpecialQueryBean;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;
import com.mirotor.antqueen.util.TextViewUtil;
import com.mirotor.newAntQueen.activity.collision.CollisionDetailsActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class InsuranceRecordFragment extends Fragment implements ViewInter {

    @BindView(R.id.xrlv_insurance_record_list)
    XRecyclerView xrlvInsuranceRecordList;

    @BindView(R.id.img_insurance_none)
    ImageView imgInsuranceNone;

    @BindView(R.id.edt_record_header_search)
    EditText edtRecordHeaderSearch;
    @BindView(R.id.img_search_del)
    ImageView imgSearchDel;

    @BindView(R.id.img_search)
    ImageView img_search;

    View mInsuranceView;
    RecordPresenter mRecordPresenter;
    InsuranceItemAdapter itemAdapter;

    String userID;
    /**
     * Null or blank means an unfiltered list; any non-blank value also blocks
     * reqNewInsuranceRecord and the 707 message refresh.
     */
    String searchCondition = null;   //搜索条件
    /**
     * Drives the 30-second refresh only between onResume and onPause.
     */
    private Timer reqNewRecordTimer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only once and reused while the fragment instance lives, so
        // binding and the first load happen only on the first call.
        if (mInsuranceView == null) {
            mInsuranceView = inflater.inflate(R.layout.fragment_insurance_record, null);
            mRecordPresenter = new RecordPresenterImpl(this);
            ButterKnife.bind(this, mInsuranceView);
            // onStart calls this again with an identical listener.
            createRefreshView();
            createSearchBar();
            // Read before the delayed first load, which passes it to the presenter.
            userID = CommonConstant.getUserID(getContext());
            ((SimpleItemAnimator) xrlvInsuranceRecordList.getItemAnimator()).setSupportsChangeAnimations(false);
            // The first request is posted 100 ms later through a main-thread Handler, after this
            // view has been returned.
            new Handler().postDelayed(LOAD_DATA, 100);
        }
        // Registration happens on every view creation, matching the unregister in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registered on every view creation because onDestroyView unregisters; the
            // isRegistered check avoids registering the same subscriber twice.
            EventBus.getDefault().register(this);
        }
        return mInsuranceView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        createRefreshView();
    }

    @Override
    public void onResume() {
        super.onResume();
        timingReqNewRecord();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops further ticks; a cancelled Timer cannot schedule again, so onResume makes a new
        // one.
        reqNewRecordTimer.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRecordPresenter.onDestory();
    }

    /**
     * Reads searchCondition and userID when it runs, not when it is created, so it loads whatever
     * filter is set at that moment.
     */
    Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            mRecordPresenter.reqInsuranceRecord(searchCondition, userID);
        }
    };

    //保险事件的搜索栏
    @OnClick(R.id.img_search_del)
    public void searchDelOnClick(View v) {
        // Clearing the text also fires afterTextChanged, which hides this delete icon.
        edtRecordHeaderSearch.setText("");
        searchCondition = null;  //清空搜索条件
        // Reloads the unfiltered list through the presenter.
        mRecordPresenter.reqInsuranceRecord(searchCondition, userID);
    }

    //保险事件的搜索栏
    @OnClick(R.id.img_search)
    public void searchOnClick(View v) {
        MobclickAgent.onEvent(getActivity(), "RECORD_BAOXIAN_SEARCH_CLICK");
        // Unlike the keyboard search action, blank text is kept as is here rather than reset to
        // null.
        searchCondition = edtRecordHeaderSearch.getText().toString();
        mRecordPresenter.reqInsuranceRecord(searchCondition, userID);
    }


    @Override
    public Context getActivityContext() {
        return getContext();
    }

    private void createRefreshView() {

        xrlvInsuranceRecordList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reuses the timer's direct request, so it does nothing while a
                // search is active, and the spinner is stopped at once instead of waiting for the
                // response.
                reqNewInsuranceRecord();
                xrlvInsuranceRecordList.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Further pages use the same filter and user as the first page.
                mRecordPresenter.reqMoreInsuranceRecord(searchCondition, userID);
                xrlvInsuranceRecordList.loadMoreComplete();
            }
        });
    }

    //给搜索栏添加文本改变的监听，处理搜索框事件查询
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
                //如果有文字， 则显示删除图标，否则不显示
                if (StringUtils.isNotEmpty(s)) {imgSearchDel.setVisibility(View.VISIBLE);}
                else {imgSearchDel.setVisibility(View.GONE);}
            }
        });

        edtRecordHeaderSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action hides the keyboard, but the query below runs for every
                // editor action because it sits outside this check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {  //点击搜索按钮后处理事件
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                // Example: text "  " is blank, so searchCondition becomes null and the full list
                // is requested; text "abc" filters by "abc".
                if (StringUtils.isNotBlank(v.getText().toString())) {
                    searchCondition = v.getText().toString();
                    mRecordPresenter.reqInsuranceRecord(searchCondition, userID);  //有搜索条件，则按搜索条件查询
                } else {
                    searchCondition = null;
                    mRecordPresenter.reqInsuranceRecord(searchCondition, userID);  //无搜索条件，则重置查询
                }
                // Returning true marks the action as handled.
                return true;
            }
        });
    }

    /**
     * Runs on each first-page result and replaces the adapter and layout manager; a null list
     * leaves the previous adapter and its rows on screen.
     */
    private void createItemAdapter(InsuranceRecord.DataBean insuranceRecord) {
        if (insuranceRecord.getList() != null) {
            itemAdapter = mRecordPresenter.createInsuranceRecordAdapter(getContext(), insuranceRecord.getList());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            xrlvInsuranceRecordList.setLayoutManager(layoutManager);
            xrlvInsuranceRecordList.setAdapter(itemAdapter);   //Item事件Adapter
            // The click listener is attached to each new adapter, because the old one is dropped.
            setInsuranceItemClick(itemAdapter);
        }
    }

    private void setInsuranceItemClick(InsuranceItemAdapter itemAdapter) {
        itemAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void itemShortClickListener(View itemView, int position, Object entity) {
                // getItemData can throw for a position outside the adapter's current data; the tap
                // is then only logged.
                try {
                    InsuranceRecord.DataBean.ListBean insuranceItem = itemAdapter.getItemData(position);
                    // Routing order matters: type "1" opens collision details with token and VIN,
                    // type "3" fetches a web page, then is_vin "1" opens the VIN result by id, and
                    // anything else opens the policy screen with number and id. A type "1" record
                    // with is_vin "1" therefore goes to collision details.
                    if (StringUtils.equals(insuranceItem.getType(), "1")) {
                        Log.w("InsuranceRecordFragment", "获取保险的token====" + insuranceItem.getToken());
                        Intent intent = new Intent(getContext(), CollisionDetailsActivity.class);
                        intent.putExtra("token", insuranceItem.getToken());
                        intent.putExtra("vin", insuranceItem.getVin());

                        startActivity(intent);
                    } else if (StringUtils.equals(insuranceItem.getType(), "3")) {
                        //直接打开 网页
                        specialQuery(insuranceItem.getToken());
                    } else if (StringUtils.equals(insuranceItem.getIs_vin(), "1")) {
                        //通过vin查询过的车险
                        Intent intent = new Intent(getContext(), InsuranceResultActivity.class);
                        intent.putExtra("id", insuranceItem.getId());
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(getContext(), InsuranceFragmentActivity.class);
                        intent.putExtra("num", insuranceItem.getPolicy_num());
                        intent.putExtra("id", insuranceItem.getId());
                        startActivity(intent);

                    }
                } catch (IndexOutOfBoundsException e) {

                    e.printStackTrace();
                }


            }

            @Override
            public void itemLongClickListener(View itemView, int position, Object object) {
                // Uses the entity the adapter passes in rather than a position lookup, and expects
                // it to be a list record.
                InsuranceRecord.DataBean.ListBean currRecord = (InsuranceRecord.DataBean.ListBean) object;
                //复制vin
                TextViewUtil.copy(getContext(), currRecord.getVin());
            }
        });

    }

    //修改已读状态
    private void changeReadStatus(String id) {
        // Posts the record id and shows a success toast whenever the request completes, without
        // reading the response body.
        VolleyUtil.post(Config.IS_READ)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ToastUtil.getInstance().showShortToast(getActivityContext(), "请求成功");
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        ToastUtil.getInstance().showShortToast(getActivityContext(), "请求失败");
                    }
                }).build()
                .addParam("id", id)
                .start();
    }

    //特殊查询详情
    private void specialQuery(String token) {
        VolleyUtil.post(Config.VIN_INSURANCE_DETAIL_CAR_V2)
                .setCallBack(new CallBack() {
                    private String mUrl;

                    @Override
                    public void onSuccess(String response) {
                        SpecialQueryBean specialQueryBean = new Gson().fromJson(response, SpecialQueryBean.class);
                        // The code is compared as the string "200"; on success the returned URL
                        // opens in WebActivity, otherwise the server's message is shown in a
                        // dialog.
                        if (specialQueryBean.getCode().equals("200")) {
                            mUrl = specialQueryBean.getData().getUrl();
                            Intent intent = new Intent(getActivityContext(), WebActivity.class);
                            intent.putExtra("type", 666);
                            intent.putExtra("url", mUrl);
                            intent.putExtra("is_share", 1);
                            getActivityContext().startActivity(intent);


                        } else {
                            AppCommon.showWightDialog(getActivity(), specialQueryBean.getMsg());
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // A network failure shows a fixed message in the same dialog.
                        AppCommon.showWightDialog(getActivity(), "网络加载失败");
                    }
                }).build()
                .addParam("token", token)
                .start();

    }


    private void timingReqNewRecord() {
        reqNewRecordTimer = new Timer();
        reqNewRecordTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Logger.d("保险刷新");
                reqNewInsuranceRecord();
            }
        }, 30000L, 30000L);
    }

    //获取最新的保险数据列表
    void reqNewInsuranceRecord() {
        // Example: searchCondition "abc" returns at once, so neither the timer nor a pull refresh
        // overwrites filtered results; a blank userID also stops the request.
        if (StringUtils.isBlank(userID) || StringUtils.isNotBlank(searchCondition)) {
            return;
        }
        // Requests page one directly rather than through the presenter, and swaps the rows into
        // the existing adapter instead of building a new one.
        VolleyUtil.post(Config.INSURANCELIST)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optInt yields 0 when code is missing or not numeric, so such replies
                            // are ignored like any other code that is not 200.
                            int code = jsonObject.optInt("code");
                            if (code == 200) {
                                Gson gson = new Gson();
                                InsuranceRecord insuranceRecord = gson.fromJson(response, InsuranceRecord.class);
                                itemAdapter.setNewRecordList(insuranceRecord.getData().getList());
                            }
                        } catch (Exception e) {

                            // Parse errors and missing data objects end up here and are only
                            // printed.
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        Log.e("aaa", "onFaild: " + error.toString());
                    }
                })
                .build()
                .addParam("userToken", CommonConstant.getUserToken(getActivityContext()))
                .addParam("pageNo", "1")
                .start();
    }

    @Subscribe
    public void receiveHttpEvent(HttpEvent httpEvent) {
        // A first page replaces the adapter outright, while a later page needs the adapter built
        // by an earlier 601.
        switch (httpEvent.getHttpFlag()) {
            case 601:  //保险事件列表数据获取成功且第一页
                InsuranceRecord insuranceRecord = (InsuranceRecord) httpEvent.getObj();
                createItemAdapter(insuranceRecord.getData());
                xrlvInsuranceRecordList.refreshComplete();
                imgInsuranceNone.setVisibility(View.GONE);
                break;
            case 602:   //保险事件列表数据获取成功, 非第一页
                InsuranceRecord moreRecord = (InsuranceRecord) httpEvent.getObj();
                itemAdapter.addMoreRecords((moreRecord.getData().getList()));
                xrlvInsuranceRecordList.loadMoreComplete();
                break;


        }
    }

    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        Log.d("InsuranceRecordFragment", "messageEvent.getMessageType():" + messageEvent.getMessageType());
        // This 602 is a message event, distinct from HttpEvent 602, and only stops both loading
        // indicators.
        switch (messageEvent.getMessageType()) {

            case 704:   //无保险事件
                xrlvInsuranceRecordList.refreshComplete();
                xrlvInsuranceRecordList.loadMoreComplete();
                // The empty image stays visible until the next 601 hides it.
                imgInsuranceNone.setVisibility(View.VISIBLE);
                break;
            case 602:
                xrlvInsuranceRecordList.refreshComplete();
                xrlvInsuranceRecordList.loadMoreComplete();
                break;
            case 707:
                // 707 triggers the list's refresh only when no search term is set.
                if (!StringUtils.isNotBlank(searchCondition)) {
                    xrlvInsuranceRecordList.refresh();
                }
                break;
            case 708:
                // 708 asks for the newest first page directly, subject to the same user and search
                // checks.
                reqNewInsuranceRecord();
                break;
            default:
                break;
        }
    }
}
