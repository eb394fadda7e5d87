/*
 * Shows the user's evaluation history as a pull-to-refresh list, with a text box that filters it
 * by remark. Three request paths post to the same list endpoint with the user token: createData
 * reloads page one and adds the remark only while a search is active, searchData fetches matches
 * for a typed remark, and onLoadMoreData appends the next page. All three write into the shared
 * dataBeans list, the page counter and the adapter, and switch the screen between the list and an
 * empty-state image. A sticky event bus subscription supplies the price-display flag that is
 * handed to each new adapter; it is registered in onCreateView and unregistered in onDestroyView.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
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
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.reqdata.EvaluationRecord;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.record.adapter.EvaluationItemAdapter;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 评估历史 fragment
 */

public class EvaluationFragment extends Fragment implements ViewInter,View.OnClickListener{

    /**
     * Empty-state image; the response handlers switch its visibility against the list's.
     */
    ImageView imEvaluation;
    EditText edtRecord_headerSearch;
    XRecyclerView xrlvEvalationRecordList;

    /**
     * Last parsed response; each handler overwrites it before reading its data.
     */
    private EvaluationRecord evaluationRecord;// EvaluationRecord实例
    private EvaluationItemAdapter evaluationItemAdapter; // EvaluationItemAdapter实例
    View mEvaluatonView;
    String userID;
    /**
     * Next page number for load-more. createData and searchData reset it to 1, and the first
     * load-more moves it to 2 before requesting.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter, shared by every handler: createData replaces its contents, while
     * searchData and onLoadMoreData append to it, so callers of searchData clear it first.
     */
    private ArrayList<EvaluationRecord.DataBean> dataBeans = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * True while the box holds text or after a search or load-more; createData sends the remark
     * only when this is true and the box is not empty.
     */
    private boolean isSearch = false;
    private ImageView ivSearch;
    ImageView ivDel;
    /**
     * 是否显示价格
     */
    private String is_show_price = "1";

    public EvaluationFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on loadingDialog having been created in onCreateView, which runs before onStart.
        // Since onStart runs each time the fragment becomes visible again, the list reloads from
        // page one each time.
        loadingDialog.show();
        createData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mEvaluatonView = inflater.inflate(R.layout.fragment_evaluation_record, null);
        // Registering a sticky subscriber delivers the most recent sticky HttpEvent at once, so
        // is_show_price can already be set before the first list response arrives.
        EventBus.getDefault().register(this);
        userID = CommonConstant.getUserID(getActivityContext());
        edtRecord_headerSearch = (EditText) mEvaluatonView.findViewById(R.id.edt_record_header_search);
        // 下拉刷新控件
        xrlvEvalationRecordList = (XRecyclerView) mEvaluatonView.findViewById(R.id.xrlv_insurance_record_list);
        // 无内容提示控件
        imEvaluation = (ImageView) mEvaluatonView.findViewById(R.id.img_insurance_none);
        ivSearch = (ImageView) mEvaluatonView.findViewById(R.id.img_search);
        ivDel = (ImageView) mEvaluatonView.findViewById(R.id.img_search_del);
        ivSearch.setOnClickListener(this);
        ivDel.setOnClickListener(this);
        createData();
        bindViewData();
        createRefreshView();
        edtRecordSearch();
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        edtRecord_headerSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only flags a search and shows the clear icon; no request is sent until
                // the search key or search icon is used. Emptying the box, including through the
                // clear icon, drops the filter and reloads the full list through createData.
                if (s.length() > 0) {
                    isSearch = true;
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                    isSearch = false;
                    createData();
                }
            }
        });
        return mEvaluatonView;
    }

    /**
     * @description: 点击键盘搜索键进行查询
     */
    private void edtRecordSearch() {
        edtRecord_headerSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action hides the keyboard; the
                // query below runs for it, or once per Enter key press, when the text is not blank.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }

                // For the soft keyboard search action the event is null, so searchKey is true; for
                // a hardware Enter the event is present and its action is checked.
                boolean searchKey = (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN);
                // Blank text starts no search. Otherwise the list is emptied and redrawn before
                // the request, so old rows disappear while it runs, and searchData then appends to
                // the empty list.
                if (searchKey && StringUtils.isNotBlank(v.getText().toString())) {
                    isSearch = true;
                    dataBeans.clear();
                    if (evaluationItemAdapter != null) {
                        evaluationItemAdapter.notifyDataSetChanged();
                    }
                    searchData(edtRecord_headerSearch.getText().toString().trim());
                }

                // True is returned even when no search runs, so the editor never handles any
                // action itself.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clearing the text fires afterTextChanged with length 0, which reloads the unfiltered
            // list; isSearch is already false when that runs.
            case R.id.img_search_del:
                isSearch = false;
                edtRecord_headerSearch.getText().clear();
                break;
            // Unlike the keyboard path, the icon searches even when the text is blank, and then
            // sends an empty remark.
            case R.id.img_search:
                isSearch = true;
                dataBeans.clear();
                if (evaluationItemAdapter != null) {
                    evaluationItemAdapter.notifyDataSetChanged();
                }
                searchData(edtRecord_headerSearch.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * @description 初始化列表布局
     */
    private void bindViewData() {

        // 设置XRecyclerView布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrlvEvalationRecordList.setLayoutManager(layoutManager);
    }

    /**
     * @description : 给xRecyclerView准备数据
     */
    private void createData() {
        // Any reload starts paging over, so the next load-more after it asks for page 2.
        page = 1;

        Map<String, String> map = new HashMap<>();
        map.put("userToken", CommonConstant.getUserToken(getActivityContext()));
        // Example: with "abc" typed and isSearch true, the request carries remark=abc; with an
        // empty box only userToken is sent.
        if (isSearch && !TextUtils.isEmpty(edtRecord_headerSearch.getText())){
            map.put("remark", edtRecord_headerSearch.getText().toString().trim());
        }

        VolleyUtil.post(Config.VALUATIONLIST)
                .setCallBack(new CallBack() {

                    @Override
                    public void onSuccess(String result) {
                        Log.e("EvaluationFragment", "------列表返回的--------"+result);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }


                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // code is compared as a string, and a code other than 200 leaves the
                            // list and views as they were. getJSONArray throws JSONException when
                            // data is missing or is not an array, and the catch only logs it.
                            if (jsonObject.getString("code").equals("200")) {
                                if (jsonObject.getJSONArray("data") != null) {
                                    Gson gson = new Gson();
                                    evaluationRecord = gson.fromJson(result, EvaluationRecord.class);
                                    // Old rows are dropped before the new ones are added, so a
                                    // refresh replaces rather than appends, and a fresh adapter is
                                    // set each time.
                                    if (dataBeans.size() > 0) {
                                        dataBeans.clear();
                                    }
                                    if (evaluationRecord.getData().size() > 0) {
                                        dataBeans.addAll(evaluationRecord.getData());
                                        evaluationItemAdapter = new EvaluationItemAdapter(getActivity(), dataBeans,is_show_price);
                                        evaluationItemAdapter.notifyDataSetChanged();
                                        imEvaluation.setVisibility(View.GONE);
                                        xrlvEvalationRecordList.setVisibility(View.VISIBLE);
                                        xrlvEvalationRecordList.setAdapter(evaluationItemAdapter);
                                    } else {
                                        // An empty data array hides the list and shows the
                                        // empty-state image instead.
                                        imEvaluation.setVisibility(View.VISIBLE);
                                        xrlvEvalationRecordList.setVisibility(View.GONE);
                                    }
                                    loadingDialog.dismiss();

                                }else{
                                    imEvaluation.setVisibility(View.VISIBLE);
                                    xrlvEvalationRecordList.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            Log.e("aaaaa", "JSONException: "+e.toString());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // A network failure closes the loading dialog and says so, unless the
                        // fragment has left its activity.
                        Log.e("aaaaa", "onFaild: "+error.toString());
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).build().addParamList(map).start();

    }

    /**
     * @description 初始化RecyclerView刷新部分
     */
    private void createRefreshView() {
        //设置xRecyclerView
        xrlvEvalationRecordList.setLoadingListener(new XRecyclerView.LoadingListener() {// 刷新监听
            @Override
            public void onRefresh() {
                // refreshComplete runs as soon as createData returns, without waiting for its
                // callback.
                createData();
                xrlvEvalationRecordList.refreshComplete();
            }

            @Override
            public void onLoadMore() {      // 上拉
                // Example: after a reload page is 1, so it becomes 2 and page 2 is requested; a
                // successful non-empty response raises it to 3 for the next pull. Later pulls keep
                // the value the response handler left.
                if (page == 1) {
                    page = page + 1;
                }
                onLoadMoreData();
                xrlvEvalationRecordList.loadMoreComplete();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The dialog may still be showing if the last request never returned.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * @description 查询数据
     */
    private void searchData(String remark) {
        // A search loads the results' first page, so a later load-more continues from page 2.
        page = 1;

        // Unlike createData, the search sends no page number, and it neither shows nor dismisses
        // the loading dialog.
        RequestParams params = new RequestParams();
        params.put("userToken", CommonConstant.getUserToken(getActivityContext()));
        params.put("remark",remark);

        HttpUtil.post(Config.VALUATIONLIST, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    // Android's org.json getString turns a JSON null into the string "null", which
                    // is how an absent result set is detected here.
                    if (!jsonObject.getString("data").equals("null")) {
                        Gson gson = new Gson();
                        evaluationRecord = gson.fromJson(new String(responseBody), EvaluationRecord.class);
                        if (evaluationRecord.getData().size() > 0) {
                            // Rows are appended, not replaced; both callers clear dataBeans
                            // beforehand, so the list ends up holding just the matches.
                            dataBeans.addAll(evaluationRecord.getData());
                            evaluationItemAdapter = new EvaluationItemAdapter(getActivity(), dataBeans,is_show_price);
                            evaluationItemAdapter.notifyDataSetChanged();
                            xrlvEvalationRecordList.setAdapter(evaluationItemAdapter);
                            imEvaluation.setVisibility(View.GONE);
                            xrlvEvalationRecordList.setVisibility(View.VISIBLE);
                        } else {
                            imEvaluation.setVisibility(View.VISIBLE);
                            xrlvEvalationRecordList.setVisibility(View.GONE);
                        }
                    } else {
                        imEvaluation.setVisibility(View.VISIBLE);
                        xrlvEvalationRecordList.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // getActivity() may be null if the fragment is detached before the response
                // arrives; no toast is shown then.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 接收是否显示价格的事件
     */
    @Subscribe(sticky = true)
    public void receiveMessageEvent(HttpEvent httpEvent) {
        switch (httpEvent.getHttpFlag()) {
            case 799:
                // The event object must be a String, or the cast throws. Only flag 799 is handled,
                // and the new value affects only adapters built afterwards.
                is_show_price = (String) httpEvent.getObj();
                Log.e("EvaluationFragment", "is_show_price===================" +is_show_price);
                break;
            default:
                break;
        }
    }

    /**
     * @description 上拉加载更多数据
     */
    private void onLoadMoreData() {
        RequestParams params = new RequestParams();
        params.put("userToken", CommonConstant.getUserToken(getActivityContext()));
        // Only this path sends a page number. The remark is always sent, as an empty string when
        // the box is empty.
        params.put("page", page);
        // Setting isSearch here means the next createData sends the remark if the box holds text.
        isSearch = true;
        params.put("remark", edtRecord_headerSearch.getText().toString().trim());

        HttpUtil.post(Config.VALUATIONLIST, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    if (jsonObject.getString("code").equals("200")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // An empty page changes nothing and leaves page as it was, so the next
                        // pull requests the same page again.
                        if (jsonArray.length() > 0) {
                            page++;
                            Gson gson = new Gson();
                            evaluationRecord = gson.fromJson(new String(responseBody), EvaluationRecord.class);
                            // With no adapter yet, one is built around the accumulated rows and
                            // attached. Otherwise the new rows are appended and the existing
                            // adapter is notified.
                            if (evaluationItemAdapter == null) {
                                dataBeans.addAll(evaluationRecord.getData());
                                evaluationItemAdapter = new EvaluationItemAdapter(getActivity(), dataBeans,is_show_price);
                                xrlvEvalationRecordList.setAdapter(evaluationItemAdapter);
                            } else {
                                dataBeans.addAll(evaluationRecord.getData());
                                evaluationItemAdapter.notifyDataSetChanged();
                            }
                            xrlvEvalationRecordList.refreshComplete();
                            if (evaluationRecord.getData().size() > 0){
                                imEvaluation.setVisibility(View.GONE);
                            }else{
                                imEvaluation.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    @Override
    public Context getActivityContext() {
        // getContext returns null while the fragment is not attached to a host, and the token
        // lookups pass that value on.
        return getContext();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("EvaluationFragment", "onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Resetting to the default pairs with the unregister: the next onCreateView registers
        // again, and any sticky event still held is delivered anew, which restores the flag.
        is_show_price = "1";
        Log.e("EvaluationFragment", "onDestroyView");
    }
}
