/*
 * Shows the user's car identification records in an XRecyclerView, with keyword search,
 * pull-to-refresh and load-more paging; every load posts to Config.CAR_IDENTIFY. onCreateView
 * binds the views, registers on EventBus, reads the user token and starts the first load.
 * createData replaces the shared carIdentifyList, while searchData and onLoadMoreData append to
 * it, and search and load more share the page counter. Tapping a row opens a popup or a detail
 * activity, depending on the row's status fields. EventBus messages can rename one row or reload
 * the whole list, and onDestroyView unregisters the fragment.
 */
package com.mirotor.antqueen.ui.record.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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
import com.mirotor.antqueen.ui.record.CarIdentificationDetailsActivity;
import com.mirotor.antqueen.ui.record.CarModelDetailActivity;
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
 * 车型识别记录
 */
public class GuaranteeRecordFragment extends Fragment implements ViewInter {
    /**
     * These five fields are filled by ButterKnife.bind in onCreateView and stay null until then.
     */
    @BindView(R.id.edt_record_header_search)
    EditText edtRecord_headerSearch;
    @BindView(R.id.xrlv_insurance_record_list)
    XRecyclerView xrlvEvalationRecordList;
    @BindView(R.id.img_insurance_none)
    ImageView imEvaluation;
    @BindView(R.id.img_search)
    ImageView ivSearch;
    @BindView(R.id.img_search_del)
    ImageView ivDel;
    /**
     * The one list instance shared with every adapter. Each load path changes its contents and
     * then notifies or recreates the adapter; the field itself is never reassigned.
     */
    private ArrayList<CarIdentifyBean.DataBean> carIdentifyList = new ArrayList<>();
    /**
     * Null until the first response that has data. createData builds a new adapter on every
     * non-empty result, while search and load more build one only if none exists yet.
     */
    private CarIdentifyAdapter itemAdapter;
    private LoadingDialog loadingDialog;
    private View view;
    private CarIdentifyBean carIdentifyBean;
    /**
     * Reset to 1 by pull-to-refresh and by search; createData itself never sends page_num.
     */
    private int page = 1;
    /**
     * Read once here and read again when a 701 message arrives.
     */
    private String user_token;
    private CarModelListBean carModelListBean;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null root, so the root element's layout_* attributes are
        // not resolved against container.
        view = inflater.inflate(R.layout.fragment_guarantee_record, null);
        ButterKnife.bind(this, view);
        // The fragment receives MessageEvent posts from here until onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        // The first load sends only the token, with no remark or page_num.
        user_token = CommonConstant.getUserToken(getActivity());
        RequestParams params = new RequestParams();
        params.put("userToken", user_token);
        Log.d("CarCheckFragment", "user_token loaded");

        // The dialog is shown before the request and is dismissed in either of createData's
        // callbacks, and again in onDestroy.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        createData(params);
        // Listeners are attached right after the request is queued; the response arrives later, in
        // a callback.
        createRefreshView();
        edtRecordSearch();
        edtRecord_headerSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the box holds text. Clearing through
                // img_search_del runs this watcher, which hides the icon again.
                if (editable.length() > 0) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    @OnClick(R.id.img_search)
    public void img_search(View view) {
        // Old rows are removed and the adapter is told at once, so stale results vanish before the
        // response arrives. searchData appends, so this clear keeps results from piling up.
        carIdentifyList.clear();
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
        RequestParams params = new RequestParams();
        params.put("userToken", user_token);
        // Unlike the keyboard search action, this button searches even when the box is blank; it
        // then sends an empty remark.
        params.put("remark", edtRecord_headerSearch.getText().toString().trim());
        searchData(params);
    }

    @OnClick(R.id.img_search_del)
    public void img_search_del(View view) {
        // Clearing only empties the box and, through the watcher, hides the clear icon; the list
        // is not reloaded.
        edtRecord_headerSearch.getText().clear();
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    /**
     * 请求数据
     *
     * @param params
     */
    private void createData(RequestParams params) {
        Log.d("CarCheckFragment", "page:===" + page);
        // Only a body whose code field is 200 changes the list. Any other code leaves the list and
        // views as they were, after the dialog is dismissed.
        HttpUtil.post(Config.CAR_IDENTIFY, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                Log.d("CarCheckFragment", "返回的数据======" + new String(bytes));
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(new String(bytes));
                    if (jsonObject.optInt("code") == 200) {
                        Gson gson = new Gson();
                        // Gson maps the same body into CarIdentifyBean; the JSONObject above is
                        // used only to read the code.
                        carIdentifyBean = gson.fromJson(new String(bytes), CarIdentifyBean.class);
                        // Clearing instead of appending makes this a full reload: a refresh shows
                        // only the first page again.
                        if (carIdentifyList.size() > 0) {
                            carIdentifyList.clear();
                        }

                        if (carIdentifyBean.getData().size() > 0) {
                            carIdentifyList.addAll(carIdentifyBean.getData());
                            imEvaluation.setVisibility(View.GONE);
                            xrlvEvalationRecordList.setVisibility(View.VISIBLE);
                            // Each non-empty load builds a new adapter and layout manager over the
                            // same list, and attaches the row click handler again.
                            itemAdapter = new CarIdentifyAdapter(getActivity(), carIdentifyList);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            xrlvEvalationRecordList.setLayoutManager(layoutManager);
                            itemAdapter.notifyDataSetChanged();
                            xrlvEvalationRecordList.setAdapter(itemAdapter);
                            itemAdapter.setOnItemClickLisenter(new CarIdentifyAdapter.ItemClickLisenter() {
                                @Override
                                public void onClick(CarIdentifyBean.DataBean dataBean,int postion) {
                                    // Row taps branch on status. Status 3 opens the popup that
                                    // offers to query again with the row's VIN, status 1 opens the
                                    // one-button popup, and status 2 opens a detail screen. Any
                                    // other status does nothing. For example, status 2 with
                                    // isSelect 0 and modelNum 1 goes to
                                    // CarIdentificationDetailsActivity.
                                    if (dataBean.getStatus()==3){
                                        pop_ios_show(ivSearch,"您的VIN码："+dataBean.getVin()+dataBean.getModel_name()+"车型查询失败，换个VIN码继续查吧",dataBean.getVin());
                                    }else if (dataBean.getStatus()==1){
                                        pop_ios_show(ivSearch,"报告正在查询中，请稍后再查看！");
                                    }else if (dataBean.getStatus()==2){
                                        if (dataBean.getIsSelect()==0&&dataBean.getModelNum()>=2){
                                            //跳转到多车型列表
                                            Intent intent = new Intent(getContext(), CarModelDetailActivity.class);
                                            // position is the row's index in carIdentifyList, the
                                            // same kind of index that the 700 message handler uses
                                            // to find a row.
                                            intent.putExtra("token", dataBean.getToken());
                                            intent.putExtra("position",postion);
                                            startActivity(intent);
                                        }else {
                                            //跳转到车型详情
                                            Intent intent = new Intent(getContext(), CarIdentificationDetailsActivity.class);
                                            intent.putExtra("token", dataBean.getToken());
                                            intent.putExtra("position",postion);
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
                    // A body that is not valid JSON is only logged; the list and views stay
                    // unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // On a network failure only the dialog is closed. No message is shown and the list
                // is left as it was.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If a request is still in flight, this keeps its dialog from staying on screen after the
        // fragment is destroyed.
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    /**
     * 初始化刷新控件
     */
    private void createRefreshView() {
        //设置刷新的布局
        xrlvEvalationRecordList.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Pull-to-refresh sends only the token, so it drops any search filter. Load more, by
            // contrast, keeps the remark.
            @Override
            public void onRefresh() {
                //这个是下拉刷新的时候调用的方法
                page = 1;
                RequestParams params = new RequestParams();
                params.put("userToken", user_token);
                createData(params);
                // refreshComplete is called as soon as the request is queued, not when its
                // response arrives.
                xrlvEvalationRecordList.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                RequestParams params = new RequestParams();
                params.put("userToken", user_token);
                // remark is sent only when the trimmed box text is non-empty, so load more after a
                // search keeps paging through that search.
                if (StringUtils.isNotEmpty(edtRecord_headerSearch.getText().toString().trim())) {
                    params.put("remark", edtRecord_headerSearch.getText().toString().trim());
                }
                // page is the last page shown. It starts at 1 and grows only when a load-more
                // returns data, so load more asks for the page after it.
                params.put("page_num", page + 1);
                onLoadMoreData(params);
            }
        });
    }

    /**
     * 加载更多数据
     *
     * @param params
     */
    private void onLoadMoreData(RequestParams params) {
        // loadMoreComplete runs on both success and failure, so the footer's loading state always
        // ends.
        HttpUtil.post(Config.CAR_IDENTIFY, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                xrlvEvalationRecordList.loadMoreComplete();
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    if (jsonObject.optInt("code") == 200) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        if (data.length() > 0) {
                            // page grows only when rows come back. For example, with page 1 a load
                            // more sends page_num 2; ten rows bring page to 2, so the next call
                            // sends 3. An empty page shows a toast and leaves page at 2, so the
                            // same page is asked for again next time.
                            page++;
                            Gson gson = new Gson();
                            carIdentifyBean = gson.fromJson(new String(bytes), CarIdentifyBean.class);
                            carIdentifyList.addAll(carIdentifyBean.getData());
                            // This branch runs only when no earlier load has built an adapter.
                            // Otherwise the rows already appended are shown through
                            // notifyDataSetChanged.
                            if (itemAdapter == null) {
                                itemAdapter = new CarIdentifyAdapter(getActivity(), carIdentifyList);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                xrlvEvalationRecordList.setLayoutManager(layoutManager);
                                itemAdapter.setOnItemClickLisenter(new CarIdentifyAdapter.ItemClickLisenter() {
                                    @Override
                                    public void onClick(CarIdentifyBean.DataBean dataBean, int position) {
                                        if (dataBean.getStatus()==3){
                                            pop_ios_show(ivSearch,"您的VIN码："+dataBean.getVin()+dataBean.getModel_name()+"车型查询失败，换个VIN码继续查吧",dataBean.getVin());
                                        }else if (dataBean.getStatus()==1){
                                            pop_ios_show(ivSearch,"报告正在查询中，请稍后再查看！");
                                        }else if (dataBean.getStatus()==2){
                                            if (dataBean.getIsSelect()==0&&dataBean.getModelNum()>=2){
                                                //跳转到多车型列表
                                                Intent intent = new Intent(getContext(), CarModelDetailActivity.class);
                                                intent.putExtra("token", dataBean.getToken());
                                                intent.putExtra("position",position);
                                                startActivity(intent);
                                            }else {
                                                //跳转到车型详情
                                                Intent intent = new Intent(getContext(), CarIdentificationDetailsActivity.class);
                                                intent.putExtra("token", dataBean.getToken());
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                });
                            } else {
                                itemAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-200 code is ignored here without any message; only an empty
                            // data array shows this toast.
                            Toast.makeText(getActivity(), "暂无更多记录", Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                xrlvEvalationRecordList.loadMoreComplete();
            }
        });
    }

    /**
     * 搜索里面查询数据
     *
     * @param params
     */
    private void searchData(RequestParams params) {
        // A search shows its first page again, so load more goes on from there.
        page = 1;
        // Results are appended to carIdentifyList. Both callers, img_search and the keyboard
        // search action, clear the list first, so the list ends up holding only this search's
        // results.
        HttpUtil.post(Config.CAR_IDENTIFY, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                Log.d("CarCheckFragment", "sousuo==" + new String(bytes));
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    if (jsonObject.optInt("code") == 200) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        if (data.length() > 0) {
                            Gson gson = new Gson();
                            carIdentifyBean = gson.fromJson(new String(bytes), CarIdentifyBean.class);
                            carIdentifyList.addAll(carIdentifyBean.getData());
                            // The adapter is created here only if no earlier load built one. If
                            // one exists, the appended rows are shown through
                            // notifyDataSetChanged.
                            if (itemAdapter == null) {
                                itemAdapter = new CarIdentifyAdapter(getActivity(), carIdentifyList);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                xrlvEvalationRecordList.setLayoutManager(layoutManager);
                                xrlvEvalationRecordList.setAdapter(itemAdapter);
                                itemAdapter.setOnItemClickLisenter(new CarIdentifyAdapter.ItemClickLisenter() {
                                    @Override
                                    public void onClick(CarIdentifyBean.DataBean dataBean, int postion) {
                                        if (dataBean.getStatus()==3){
                                            pop_ios_show(ivSearch,"您的VIN码："+dataBean.getVin()+dataBean.getModel_name()+"车型查询失败，换个VIN码继续查吧",dataBean.getVin());
                                        }else if (dataBean.getStatus()==1){
                                            pop_ios_show(ivSearch,"报告正在查询中，请稍后再查看！");
                                        }else if (dataBean.getStatus()==2){
                                            if (dataBean.getIsSelect()==0&&dataBean.getModelNum()>=2){
                                                //跳转到多车型列表
                                                Intent intent = new Intent(getContext(), CarModelDetailActivity.class);
                                                intent.putExtra("token", dataBean.getToken());
                                                intent.putExtra("position",postion);
                                                startActivity(intent);
                                            }else {
                                                //跳转到车型详情
                                                Intent intent = new Intent(getContext(), CarIdentificationDetailsActivity.class);
                                                intent.putExtra("token", dataBean.getToken());
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                });
                            } else {
                                Log.d("CarCheckFragment", "刷新的");
                                itemAdapter.notifyDataSetChanged();
                            }
                            // After a search that returned data the list is shown; an empty result
                            // shows the placeholder image instead.
                            imEvaluation.setVisibility(View.GONE);
                            xrlvEvalationRecordList.setVisibility(View.VISIBLE);
                        } else {
                            imEvaluation.setVisibility(View.VISIBLE);
                            xrlvEvalationRecordList.setVisibility(View.GONE);
                        }

                    } else {
                        // The getActivity checks skip the toast if the fragment is no longer
                        // attached when the response arrives.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * 点击软键盘得到
     */
    private void edtRecordSearch() {
        // Handles the keyboard's action key in the search box. The listener always returns true,
        // so it consumes every editor action, including ones it does not search on.
        edtRecord_headerSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //先隐藏键盘
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden only for IME_ACTION_SEARCH; Enter from a hardware
                    // keyboard also searches, once per key press.
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // hideSoftInputFromWindow is called only while the input method is active.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                //先判断输入的是否为空
                boolean isSearch = (actionId == EditorInfo.IME_ACTION_SEARCH
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN);
                // isSearch examples: the soft keyboard's search action arrives with a null event
                // and is accepted. A hardware Enter is accepted on ACTION_DOWN and rejected on
                // ACTION_UP, so one key press searches once. Blank or whitespace-only text never
                // starts a search.
                if (isSearch && StringUtils.isNotBlank((v.getText().toString()))) {
                    //不为空 就进行搜索
                    carIdentifyList.clear();
                    if (itemAdapter != null) {
                        itemAdapter.notifyDataSetChanged();
                    }
                    RequestParams params = new RequestParams();
                    params.put("userToken", user_token);
                    params.put("remark", edtRecord_headerSearch.getText().toString().trim());
                    searchData(params);
                }
                return true;
            }
        });
    }

    /**
     * 此方法用于初始化确定弹窗
     */
    public void pop_ios_show(View view, String tishi,String vin) {
        View contentView;
        contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.pop_ios_tishi, null, false);
        int wit=UIUtil.dip2px(getContext(),280);
        int hei=UIUtil.dip2px(getContext(),180);
        // The true argument makes the popup focusable, so it takes key input such as Back while it
        // is shown.
        final PopupWindow window = new PopupWindow(contentView,wit,hei, true);
        // The transparent background, together with outside touchable, lets a tap outside the
        // popup dismiss it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        setBackgroundAlpha(0.5f);
        TextView tv_quxiao=contentView.findViewById(R.id.tv_quxiao);
        TextView tv_queren=contentView.findViewById(R.id.tv_queren);
        TextView tv_title=contentView.findViewById(R.id.tv_title);
        tv_queren.setText("继续查询");
        tv_title.setText("查询失败");
        TextView tv_content=contentView.findViewById(R.id.tv_content);
        tv_content.setText(tishi);
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              window.dismiss();
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到车型识别界面
                Intent newIntent = new Intent(getContext(), CarDistinguishActivity.class);
                newIntent.putExtra("vin",""+vin);
                startActivity(newIntent);
                window.dismiss();
            }
        });
        // Alpha is restored in the dismiss listener, so the screen returns to full opacity however
        // the popup is closed: cancel, confirm, Back or an outside tap.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // The anchor view only supplies the window token; Gravity.CENTER with zero offsets places
        // the popup in the middle of the screen.
        window.showAtLocation(view, Gravity.CENTER,0,0);
    }

    /**
     * A one-button variant, 170 dp tall, using a different layout. Its only button just closes the
     * popup, and it dims and restores the screen the same way as the first popup.
     */
    public void pop_ios_show(View view, String tishi) {
        View contentView;
        contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.pop_ios_dialog, null, false);

        int wit=UIUtil.dip2px(getContext(),280);
        int hei=UIUtil.dip2px(getContext(),170);
        final PopupWindow window = new PopupWindow(contentView,wit,hei, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        setBackgroundAlpha(0.5f);
        TextView tv_queren=contentView.findViewById(R.id.tv_queren);
        TextView tv_content=contentView.findViewById(R.id.tv_content);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText("查询中");
        tv_content.setText(tishi);
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        window.showAtLocation(view, Gravity.CENTER,0,0);
    }

    /**
     * 设置添加屏幕的背景透明度.
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not just this fragment. getActivity must
        // be non-null, so this may be called only while the fragment is attached.
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event. Message
     * types other than 700 and 701 are ignored.
     */
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessageType()) {
            case 700:
                //判断是哪个查询过来的
                EventBusBean eventBusBean = (EventBusBean) messageEvent.getObj();
                Log.d("InsuranceRecordFragment","messageEvent.getMessageType():"+eventBusBean.getModel_name());
                if (eventBusBean != null) {
                    // The event's position must be a valid index into carIdentifyList, and
                    // itemAdapter must already exist, for this update to work.
                    carIdentifyList.get(eventBusBean.getPosition()).setModel_name(eventBusBean.getModel_name());
                    itemAdapter.notifyDataSetChanged();
                }
                break;
            case 701:
                //登录过来的通知标志

                user_token = CommonConstant.getUserToken(getActivity());
                RequestParams params = new RequestParams();
                params.put("userToken", user_token);
                createData(params);

                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register call in onCreateView. EventBus rejects registering the same
        // subscriber twice, so without this a rebuilt view would fail to register.
        EventBus.getDefault().unregister(this);
    }
}
