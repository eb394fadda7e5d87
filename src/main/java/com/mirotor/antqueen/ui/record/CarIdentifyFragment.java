/*
 * Shows the current user's car-model identification records in a pull-to-refresh list with a
 * remark search box, and reacts to a tapped record by its status with a popup or a new screen.
 * onCreateView binds the views, registers for events, loads the first page through createData and
 * wires the refresh, load-more and search listeners. createData, searchData and onLoadMoreData
 * post to the same endpoint and share carIdentifyList, itemAdapter and the page counter.
 * createData and the search paths rebuild the list, while load more appends the next page. Events
 * of type 700 rename one record in place, and 701 reloads the list with a freshly read token.
 */
package com.mirotor.antqueen.ui.record;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.model.CarIdentifyBean;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.home.CarDistinguishActivity;
import com.mirotor.antqueen.ui.record.adapter.CarIdentifyAdapter;
import com.mirotor.antqueen.ui.record.bean.CarModelListBean;
import com.mirotor.antqueen.ui.record.bean.EventBusBean;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车型识别
 */

public class CarIdentifyFragment extends Fragment implements ViewInter {

    private CarModelListBean carModelListBean;
    private View view;
    @BindView(R.id.edt_record_header_search)
    EditText edtRecord_headerSearch;
    @BindView(R.id.xrlv_insurance_record_list)
    XRecyclerView xrlvEvalationRecordList;
    @BindView(R.id.img_insurance_none)
    ImageView imEvaluation;     //没有记录
    @BindView(R.id.img_search)      //搜索
            ImageView ivSearch;
    @BindView(R.id.img_search_del)      //x
            ImageView ivDel;
    /**
     * One list instance is shared with every adapter built here; requests clear it or append to
     * it, and the adapter sees the change after notifyDataSetChanged.
     */
    private ArrayList<CarIdentifyBean.DataBean> carIdentifyList = new ArrayList<>();
    private CarIdentifyAdapter itemAdapter;
    /**
     * Last page loaded, counted from 1. Refresh and search reset it, and load more is the only
     * place that advances it.
     */
    private int page = 1;
    private CarIdentifyBean carIdentifyBean;
    private String user_token;
    /**
     * Shown only for the initial load in onCreateView; createData's callbacks and onDestroy
     * dismiss it.
     */
    private LoadingDialog loadingDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_car_identify, null);
        // Must run before any bound field below is used; every later step in this method reads
        // them.
        ButterKnife.bind(this, view);
        // Registration happens on every view creation while unregistering happens in onDestroyView;
        // EventBus rejects a second register of the same subscriber, so the two must stay paired
        // across the fragment lifecycle.
        EventBus.getDefault().register(this);
        // The token is read once here and reused by every request in this fragment; only event 701
        // reads it again.
        user_token = CommonConstant.getUserToken(getActivity());
        final RequestParams params = new RequestParams();
        params.put("userToken", user_token);
        Log.d("CarCheckFragment", "user_token loaded: " + (user_token != null));
        // The dialog is shown before the first request and dismissed by createData's success or
        // failure callback.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        createData(params);
        // The listeners are wired after the first request is sent; because the request is
        // asynchronous, its response still arrives after this wiring.
        createRefreshView();
        edtRecordSearch();

        edtRecord_headerSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete button is visible only while the box has text; clearing it through
                // img_search_del brings the length to 0 and hides it.
                if (s.length() > 0) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                }
            }
        });


        return view;
    }

    /**
     * Old rows are cleared and redrawn at once, so they disappear before results arrive, and
     * searchData then appends into the empty list. Unlike the keyboard search, this sends the
     * request even when the box is blank, with an empty remark.
     */
    @OnClick(R.id.img_search)
    public void img_search(View view) {
        carIdentifyList.clear();
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
        final RequestParams params = new RequestParams();
        params.put("userToken", user_token);
        params.put("remark", edtRecord_headerSearch.getText().toString().trim());
        searchData(params);
    }

    @OnClick(R.id.img_search_del)
    public void img_search_del(View view) {
        // Clearing the Editable fires afterTextChanged with length 0, which hides this button; no
        // request is sent.
        edtRecord_headerSearch.getText().clear();

    }

    @Override
    public Context getActivityContext() {
        // Returns the fragment's context, which is null while the fragment is not attached.
        return getContext();
    }


    /**
     * Loads records with only the token, so no page_num and no remark are sent. On code 200 it
     * replaces the list's content and builds a fresh adapter and layout manager, or shows the
     * empty image when no records come back. Other codes leave the screen unchanged apart from
     * closing the dialog.
     */
    private void createData(RequestParams params) {
        Log.d("CarCheckFragment", "page:===" + page);

        HttpUtil.post(Config.CAR_IDENTIFY, params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        Log.d("CarCheckFragment", "返回的数据======" + new String(responseBody));

                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(new String(responseBody));
                            // optInt yields 0 when "code" is missing, so a reply without it is
                            // handled like any non-200 reply.
                            if (jsonObject.optInt("code") == 200) {

                                Gson gson = new Gson();
                                carIdentifyBean = gson.fromJson(new String(responseBody), CarIdentifyBean.class);
                                // Clearing before addAll makes this a full replacement; a refresh
                                // that returns 5 records shows exactly 5 rows, not 5 more after
                                // the earlier ones.
                                if (carIdentifyList.size() > 0) {
                                    carIdentifyList.clear();
                                }
                                if (carIdentifyBean.getData().size() > 0) {
                                    carIdentifyList.addAll(carIdentifyBean.getData());
                                    imEvaluation.setVisibility(View.GONE);
                                    xrlvEvalationRecordList.setVisibility(View.VISIBLE);
                                    // A new adapter is made on each successful load and replaces
                                    // any adapter that search or load more had set, so the click
                                    // listener is attached again below.
                                    itemAdapter = new CarIdentifyAdapter(getActivity(), carIdentifyList);
                                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                                    manager.setOrientation(OrientationHelper.VERTICAL);
                                    xrlvEvalationRecordList.setLayoutManager(manager);
                                    itemAdapter.notifyDataSetChanged();
                                    xrlvEvalationRecordList.setAdapter(itemAdapter);
                                    itemAdapter.setOnItemClickLisenter(new CarIdentifyAdapter.ItemClickLisenter() {
                                        @Override
                                        public void onClick(CarIdentifyBean.DataBean data, int position) {
                                            // Status 3 opens the failure popup with a retry for
                                            // the VIN, 1 opens the in-progress popup and 2 opens a
                                            // screen; any other status ignores the tap.
                                            if (data.getStatus() == 3) {
                                                pop_ios_show(ivSearch, "您的VIN码：" + data.getVin() + data.getModel_name() + "车型查询失败，换个VIN码继续查吧", data.getVin());
                                            } else if (data.getStatus() == 1) {
                                                pop_ios_show(ivSearch, "报告正在查询中，请稍后再查看！");
                                            } else if (data.getStatus() == 2) {
                                                //判断是否有选择过，如果没有就跳到车型展示页面，如果有就直接跳到详情页面
                                                if (data.getIsSelect() == 0 && data.getModelNum() >= 2) {
                                                    // The model chooser opens only when nothing has been
                                                    // picked yet and there are at least two candidates.
                                                    // For example, isSelect 0 with modelNum 3 comes
                                                    // here, while isSelect 0 with modelNum 1 goes
                                                    // straight to the details screen.
                                                    Intent intent = new Intent(getContext(), CarModelDetailActivity.class);
                                                    intent.putExtra("token", data.getToken());
                                                    // The row index travels with the token.
                                                    // receiveMessageEvent later indexes carIdentifyList
                                                    // by an event's position, so that index refers to
                                                    // the list's current order.
                                                    intent.putExtra("position", position);
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(getContext(), CarIdentificationDetailsActivity.class);
                                                    intent.putExtra("token", data.getToken());
                                                    intent.putExtra("position", position);
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    imEvaluation.setVisibility(View.VISIBLE);
                                    xrlvEvalationRecordList.setVisibility(View.GONE);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // On a network failure only the dialog is closed; the list and the page
                        // counter stay as they were.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                }

        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the dialog when the fragment goes away before any response has dismissed it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void createRefreshView() {
        // Pull-to-refresh resets page to 1 and reloads without the remark, so it shows the
        // unfiltered list even while the search box has text.
        xrlvEvalationRecordList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                final RequestParams params = new RequestParams();
                params.put("userToken", user_token);
                createData(params);
                // Called straight after the asynchronous post starts, so the refresh indicator
                // stops before the response arrives.
                xrlvEvalationRecordList.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Load more keeps the current filter: the trimmed box text is sent as remark only
                // when it is non-empty.
                final RequestParams params = new RequestParams();
                params.put("userToken", user_token);
                if (StringUtils.isNotEmpty(edtRecord_headerSearch.getText().toString().trim())) {
                    params.put("remark", edtRecord_headerSearch.getText().toString().trim());
                }
                // page is the last page shown. It starts at 1 and is only advanced after a
                // non-empty page comes back, so load more asks for the page after it.
                params.put("page_num", page + 1);
                onLoadMoreData(params);
                // Like refreshComplete above, this runs before the asynchronous response is
                // handled.
                xrlvEvalationRecordList.loadMoreComplete();
            }
        });
    }

    /**
     * Appends the next page to the shared list. page advances only when the reply holds records,
     * an empty reply shows a toast, and a failed request changes nothing.
     */
    private void onLoadMoreData(RequestParams params) {
        HttpUtil.post(Config.CAR_IDENTIFY, params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            JSONObject jsonObject = new JSONObject(new String(responseBody));
                            if (jsonObject.optInt("code") == 200) {
                                JSONArray array = jsonObject.getJSONArray("data");
                                if (array.length() > 0) {
                                    // For example, with page 2 shown the request asks for page_num
                                    // 3. If records come back, page becomes 3; if none do, page
                                    // stays 2, so the next load more asks for 3 again.
                                    page++;
                                    Gson gson = new Gson();
                                    carIdentifyBean = gson.fromJson(new String(responseBody), CarIdentifyBean.class);
                                    carIdentifyList.addAll(carIdentifyBean.getData());
                                    // No adapter exists yet when the first load returned no
                                    // records or failed, so the list is set up here around the
                                    // shared list.
                                    if (itemAdapter == null) {
                                        itemAdapter = new CarIdentifyAdapter(getActivity(), carIdentifyList);
                                        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                                        manager.setOrientation(OrientationHelper.VERTICAL);
                                        xrlvEvalationRecordList.setLayoutManager(manager);
                                        xrlvEvalationRecordList.setAdapter(itemAdapter);
                                        itemAdapter.setOnItemClickLisenter(new CarIdentifyAdapter.ItemClickLisenter() {
                                            @Override
                                            public void onClick(CarIdentifyBean.DataBean data, int position) {
                                                if (data.getStatus() == 3) {
                                                    pop_ios_show(ivSearch, "您的VIN码：" + data.getVin() + data.getModel_name() + "车型查询失败，换个VIN码继续查吧", data.getVin());
                                                } else if (data.getStatus() == 1) {
                                                    pop_ios_show(ivSearch, "报告正在查询中，请稍后再查看！");
                                                } else if (data.getStatus() == 2) {
                                                    //判断是否有选择过，如果没有就跳到车型展示页面，如果有就直接跳到详情页面
                                                    if (data.getIsSelect() == 0 && data.getModelNum() >= 2) {
                                                        Intent intent = new Intent(getContext(), CarModelDetailActivity.class);
                                                        intent.putExtra("token", data.getToken());
                                                        intent.putExtra("position", position);
                                                        startActivity(intent);
                                                    } else {
                                                        Intent intent = new Intent(getContext(), CarIdentificationDetailsActivity.class);
                                                        intent.putExtra("token", data.getToken());
                                                        startActivity(intent);
                                                    }
                                                }
                                            }
                                        });
                                    } else {
                                        // The existing adapter already wraps this same list
                                        // instance, so a notify is enough to show the appended
                                        // rows.
                                        itemAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "暂无更多记录", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                    }
                }

        );
    }

    //搜索
    private void searchData(RequestParams searchparams) {
        // A search shows its first page again, so load more goes on from there.
        page = 1;
        // Sends the search request. Its callers clear carIdentifyList first, so the appended
        // results make up the whole list. An empty result shows the empty image, and a non-200
        // code shows the server's msg text.
        HttpUtil.post(Config.CAR_IDENTIFY, searchparams, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        Log.d("CarCheckFragment", "sousuo==" + new String(responseBody));
                        try {
                            JSONObject jsonObject = new JSONObject(new String(responseBody));
                            if (jsonObject.optInt("code") == 200) {
                                JSONArray array = jsonObject.getJSONArray("data");
                                if (array.length() > 0) {
                                    Gson gson = new Gson();
                                    carIdentifyBean = gson.fromJson(new String(responseBody), CarIdentifyBean.class);
                                    // addAll rather than replace: the list was emptied before the
                                    // request, so after this it holds exactly this response's
                                    // records.
                                    carIdentifyList.addAll(carIdentifyBean.getData());
                                    if (itemAdapter == null) {
                                        itemAdapter = new CarIdentifyAdapter(getActivity(), carIdentifyList);
                                        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                                        manager.setOrientation(OrientationHelper.VERTICAL);
                                        xrlvEvalationRecordList.setLayoutManager(manager);
                                        xrlvEvalationRecordList.setAdapter(itemAdapter);
                                        itemAdapter.setOnItemClickLisenter(new CarIdentifyAdapter.ItemClickLisenter() {
                                            @Override
                                            public void onClick(CarIdentifyBean.DataBean data, int position) {

                                                if (data.getStatus() == 3) {
                                                    pop_ios_show(ivSearch, "您的VIN码：" + data.getVin() + data.getModel_name() + "车型查询失败，换个VIN码继续查吧", data.getVin());
                                                } else if (data.getStatus() == 1) {
                                                    pop_ios_show(ivSearch, "报告正在查询中，请稍后再查看！");
                                                } else if (data.getStatus() == 2) {
                                                    //判断是否有选择过，如果没有就跳到车型展示页面，如果有就直接跳到详情页面
                                                    if (data.getIsSelect() == 0 && data.getModelNum() >= 2) {
                                                        Intent intent = new Intent(getContext(), CarModelDetailActivity.class);
                                                        intent.putExtra("token", data.getToken());
                                                        intent.putExtra("position", position);
                                                        startActivity(intent);
                                                    } else {
                                                        Intent intent = new Intent(getContext(), CarIdentificationDetailsActivity.class);
                                                        intent.putExtra("token", data.getToken());
                                                        startActivity(intent);
                                                    }
                                                }
                                            }
                                        });
                                    } else {
                                        Log.d("CarCheckFragment", "刷新的");
                                        // The adapter already wraps carIdentifyList, so notifying
                                        // it shows the newly added rows.
                                        itemAdapter.notifyDataSetChanged();
                                    }
                                    // Switches from the empty-state image back to the list, which
                                    // createData may have hidden after an empty load.
                                    imEvaluation.setVisibility(View.GONE);
                                    xrlvEvalationRecordList.setVisibility(View.VISIBLE);
                                } else {
                                    imEvaluation.setVisibility(View.VISIBLE);
                                    xrlvEvalationRecordList.setVisibility(View.GONE);
                                }
                            } else {
                                // The toast needs an attached activity; a detached fragment skips
                                // it.
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // getActivity can be null if the fragment is detached by the time the
                        // response arrives; no toast is shown then.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

        );
    }

    //编辑框搜索
    private void edtRecordSearch() {
        // Keyboard search clears the list and searches by the trimmed text, but only when the box
        // is not blank.
        edtRecord_headerSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden for any search action, even when the text is blank
                    // and no request follows.
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                // True for the keyboard's search action or an Enter key, and for key events only
                // on ACTION_DOWN. A hardware Enter press, sent as down then up, therefore searches
                // once. Soft keyboards usually pass a null event, which counts as a match.
                boolean isSearch = (actionId == EditorInfo.IME_ACTION_SEARCH
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN);
                // Blank or whitespace-only text never sends a request.
                if (isSearch && StringUtils.isNotBlank(v.getText().toString())) {
                    carIdentifyList.clear();
                    if (itemAdapter != null) {
                        itemAdapter.notifyDataSetChanged();
                    }
                    RequestParams params = new RequestParams();
                    params.put("userToken", user_token);
                    params.put("remark", edtRecord_headerSearch.getText().toString().trim());
                    searchData(params);
                }
                // Returning true consumes every editor action, including ones that are neither
                // search nor Enter.
                return true;
            }
        });
    }

    //弹出窗口
    public void pop_ios_show(View view, final String text, final String vin) {

        // Failure popup: cancel closes it, and confirm opens CarDistinguishActivity with the
        // record's VIN so the user can query again.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_ios_tishi, null, false);
        //获得PopupWindow的实例
        //第一，二个参数；确定popupwindow窗口大小
        int wit = UIUtil.dip2px(getContext(), 280);
        // Popup size is 280 by 180 dp, converted to pixels for this screen's density.
        int hei = UIUtil.dip2px(getContext(), 180);
        //第三个参数：弹窗能否获得焦点
        final PopupWindow window = new PopupWindow(contentView, wit, hei, true);
        //初始化BackGound置空背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置是否能点击外部弹窗消失，false点击外部不消失，true点击外部消失
        window.setOutsideTouchable(true);
        // Together with the focusable constructor flag and the transparent background, this lets a
        // tap outside or the back key close the popup.
        window.setTouchable(true);
        //设置弹窗背景色
        setBackgroundAlpha(0.5f);

        // The inflated layout supplies these views; the texts set below overwrite the title and
        // confirm labels for this use.
        TextView tv_quxiao = contentView.findViewById(R.id.tv_quxiao);
        TextView tv_queren = contentView.findViewById(R.id.tv_queren);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_queren.setText("继续查询");
        tv_title.setText("查询失败");
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_content.setText(text);

        //取消按钮
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             window.dismiss();
                                         }
                                     }
        );

        //确认按钮
        tv_queren.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             Intent newIntent = new Intent(getContext(), CarDistinguishActivity.class);
                                             // String concatenation turns a null VIN into the text
                                             // "null" instead of passing null.
                                             newIntent.putExtra("vin", "" + vin);
                                             startActivity(newIntent);
                                             // Dismissing after starting the activity triggers the
                                             // dismiss listener, which restores the dimmed window.
                                             window.dismiss();
                                         }
                                     }
        );

        //window关闭事件
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every way of closing, including outside taps and the back key, so the
                // window never stays dimmed.
                setBackgroundAlpha(1f);
            }
        });
        // The anchor view only supplies the window token; the popup is centred in that window with
        // no offset.
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    //弹出窗口
    public void pop_ios_show(View view, String text) {

        // In-progress popup with a single confirm button that only closes it; unlike the failure
        // popup it carries no VIN.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_ios_dialog, null, false);
        //获得PopupWindow的实例
        //第一，二个参数；确定popupwindow窗口大小
        int wit = UIUtil.dip2px(getContext(), 280);
        // Popup size is 280 by 170 dp, converted to pixels.
        int hei = UIUtil.dip2px(getContext(), 170);
        //第三个参数：弹窗能否获得焦点
        final PopupWindow window = new PopupWindow(contentView, wit, hei, true);
        //初始化BackGound置空背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置是否能点击外部弹窗消失，false点击外部不消失，true点击外部消失
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        //设置弹窗背景色
        setBackgroundAlpha(0.5f);

        TextView tv_queren = contentView.findViewById(R.id.tv_queren);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText("查询中");
        tv_content.setText(text);
        //确认按钮
        tv_queren.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             window.dismiss();
                                         }
                                     }
        );

        //window关闭事件
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void setBackgroundAlpha(float bgAlpha) {

        // Sets the alpha of the whole activity window, 0.5 while a popup is open and 1 to restore
        // it; the fragment must be attached for getActivity to return a window.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * With EventBus's default thread mode, this runs on the thread that posted the event.
     */
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        // Only types 700 and 701 are handled; every other message type is ignored.
        switch (messageEvent.getMessageType()) {
            case 700:
                EventBusBean eventBusBean = (EventBusBean) messageEvent.getObj();
                Log.d("InsuranceRecordFragment", "messageEvent.getMessageType():" + eventBusBean.getModel_name());
                if (eventBusBean != null) {
                    // The record at the event's position is renamed in place and redrawn, with no
                    // request to the server.
                    carIdentifyList.get(eventBusBean.getPosition()).setModel_name(eventBusBean.getModel_name());
                    itemAdapter.notifyDataSetChanged();
                }
                break;

            case 701:
                // The stored token is read again so later requests use the current one; the reload
                // then works like createData's first load, but page is not reset and no dialog is
                // shown.
                user_token = CommonConstant.getUserToken(getActivity());
                final RequestParams params = new RequestParams();
                params.put("userToken", user_token);
                createData(params);
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so each newly created view registers this
        // subscriber again.
        EventBus.getDefault().unregister(this);
    }

}
