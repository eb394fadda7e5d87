/*
 * Shows a list of car check records fetched from one endpoint with the stored user token, with a
 * search box, pull to refresh and load more. The first load, refresh, search and load more all
 * post to the same endpoint and parse the reply with Gson only when its code is 200. They share
 * carcheckList, itemAdapter and page: the first load and search replace the list, load more
 * appends to it and moves page on, and refresh and search reset page to 1. Typing only toggles the
 * clear icon until the box becomes empty, which reloads the list without a key; a search runs from
 * the keyboard action or the search icon.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.model.CarCheckModel;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.record.adapter.CarCheckItemAdapter;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ButterKnife.bind in onCreateView must run before any of the bound fields below are read; every
 * listener set up there uses them.
 */
public class CarCheckFragment extends Fragment {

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
     * Root view inflated in onCreateView and returned as the fragment's view.
     */
    View mCarCheckFragment;

    /**
     * Rows shown by the list, changed in place on every path: the first load and refresh clear and
     * refill it, search callers clear it before searchData adds to it, and load more appends to
     * it.
     */
    private ArrayList<CarCheckModel.DataBean> carcheckList = new ArrayList<>();
    private CarCheckModel carCheckModel;
    private CarCheckItemAdapter itemAdapter;
    /**
     * Set back to 1 by refresh and by searchData.
     */
    private int page = 1;
    private String user_token;
    /**
     * Shown once when the view is created and dismissed by either callback of createData or in
     * onDestroy.
     */
    private LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and bound right after, so the calls below find their views in
        // the fields.
        mCarCheckFragment = inflater.inflate(R.layout.fragment_car_check_record, null);
        ButterKnife.bind(this, mCarCheckFragment);
        // Read once here; every later request in this fragment reuses this token.
        user_token = CommonConstant.getUserToken(getActivity());

        RequestParams params = new RequestParams();
        params.put("user_token", user_token);
        Log.d("CarCheckFragment", "user_token+=====" + user_token);
        // The dialog goes up before the first request so the createData callbacks have something
        // to dismiss.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        createData(params);
        createRefreshView();
        edtRecordSearch();
        // Only the change to an empty box does work: non-empty text just shows the clear icon,
        // while an empty box hides it and reloads the list.
        edtRecord_headerSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                    carcheckList.clear();
                    if (itemAdapter != null) {
                        itemAdapter.notifyDataSetChanged();
                    }
                    // This branch runs only when the box is empty, so the trimmed text is empty
                    // too and the request carries just the token; searchData then resets page and
                    // refills the cleared list.
                    RequestParams params = new RequestParams();
                    params.put("user_token", user_token);
                    if (StringUtils.isNotEmpty(edtRecord_headerSearch.getText().toString().trim())) {
                        params.put("searchKey", edtRecord_headerSearch.getText().toString().trim());
                    }
                    searchData(params);
                }
            }
        });
        return mCarCheckFragment;
    }

    /**
     * Loads the list from the token alone, with no page or searchKey, and replaces carcheckList
     * with the reply. On a reply whose code is not 200, or on a failed request, the list and views
     * stay as they were and only the loading dialog is dismissed.
     */
    private void createData(RequestParams params) {
        Log.d("CarCheckFragment", "page:===" + page);
        HttpUtil.post(Config.CAR_CHECK_LIST_1_4_, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.d("CarCheckFragment", "返回的数据======" + new String(responseBody));
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    // optInt gives 0 when code is missing or not a number, so such a reply falls
                    // through with nothing shown.
                    if (jsonObject.optInt("code") == 200) {
                        Gson gson = new Gson();
                        // The body is parsed twice: once as a JSONObject to read code, and once by
                        // Gson into the model whose data list is used.
                        carCheckModel = gson.fromJson(new String(responseBody), CarCheckModel.class);
                        if (carcheckList.size() > 0) {
                            carcheckList.clear();
                        }
                        if (carCheckModel.getData().size() > 0) {
                            carcheckList.addAll(carCheckModel.getData());
                            imEvaluation.setVisibility(View.GONE);
                            xrlvEvalationRecordList.setVisibility(View.VISIBLE);
                            // A new adapter and layout manager are made on each successful load,
                            // replacing any set earlier, so refresh rebuilds the list view rather
                            // than only notifying.
                            itemAdapter = new CarCheckItemAdapter(getActivity(), carcheckList);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            xrlvEvalationRecordList.setLayoutManager(layoutManager);
                            itemAdapter.notifyDataSetChanged();
                            xrlvEvalationRecordList.setAdapter(itemAdapter);
                        } else {
                            // An empty data list swaps the list for the empty state image.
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
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Dismisses the dialog in case the first request has not answered before the fragment goes
     * away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Pull to refresh reloads from page 1 without the search key, while load more keeps the
     * current key.
     */
    private void createRefreshView() {
        xrlvEvalationRecordList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                RequestParams params = new RequestParams();
                params.put("user_token", user_token);
                createData(params);
                // refreshComplete runs as soon as the request is sent, not when the reply comes
                // back, so the refresh indicator stops before new rows arrive.
                xrlvEvalationRecordList.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                RequestParams params = new RequestParams();
                params.put("user_token", user_token);
                if (StringUtils.isNotEmpty(edtRecord_headerSearch.getText().toString().trim())) {
                    params.put("searchKey", edtRecord_headerSearch.getText().toString().trim());
                }
                // page is the last page shown. It starts at 1 and only rises after a load more
                // that returned rows, so load more asks for the page after it.
                params.put("page", page + 1);
                onLoadMoreData(params);
                // Like refreshComplete above, this runs before the reply arrives.
                xrlvEvalationRecordList.loadMoreComplete();
            }
        });
    }

    /**
     * Appends the next page's rows. page rises only when data has rows, so an empty page leaves it
     * in place, shows a toast, and the next load more asks for the same page again. Example: page
     * is 1 and load more asks for 2; if 2 has rows, page becomes 2 and the next load more asks for
     * 3.
     */
    private void onLoadMoreData(RequestParams params) {
        HttpUtil.post(Config.CAR_CHECK_LIST_1_4_, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    if (jsonObject.optInt("code") == 200) {
                        // getJSONArray throws when data is missing or not an array; the catch
                        // below then leaves page and the list unchanged.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            page++;
                            Gson gson = new Gson();
                            carCheckModel = gson.fromJson(new String(responseBody), CarCheckModel.class);
                            carcheckList.addAll(carCheckModel.getData());
                            if (itemAdapter == null) {
                                itemAdapter = new CarCheckItemAdapter(getActivity(), carcheckList);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                xrlvEvalationRecordList.setLayoutManager(layoutManager);
                            } else {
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
        });
    }

    /**
     * Runs one request, with or without a key, and adds its rows to carcheckList; each caller
     * clears the list first, so the result replaces what was shown.
     */
    private void searchData(RequestParams params) {
        // A search shows its first page again, so load more goes on from there.
        page = 1;
        HttpUtil.post(Config.CAR_CHECK_LIST_1_4_, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.d("CarCheckFragment", "sousuo==" + new String(responseBody));
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    if (jsonObject.optInt("code") == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            Gson gson = new Gson();
                            carCheckModel = gson.fromJson(new String(responseBody), CarCheckModel.class);
                            carcheckList.addAll(carCheckModel.getData());
                            // The adapter may still be null if the first load found no rows, so
                            // the first search with results creates and attaches it here.
                            if (itemAdapter == null) {
                                itemAdapter = new CarCheckItemAdapter(getActivity(), carcheckList);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                xrlvEvalationRecordList.setLayoutManager(layoutManager);
                                xrlvEvalationRecordList.setAdapter(itemAdapter);
                            } else {
                                Log.d("CarCheckFragment", "刷新的");
                                itemAdapter.notifyDataSetChanged();
                            }
                            imEvaluation.setVisibility(View.GONE);
                            xrlvEvalationRecordList.setVisibility(View.VISIBLE);
                        } else {
                            // No rows: the empty state image replaces the list.
                            imEvaluation.setVisibility(View.VISIBLE);
                            xrlvEvalationRecordList.setVisibility(View.GONE);
                        }
                    } else {

                        // getActivity is null once the fragment is detached, and the reply can
                        // arrive after that, so the toast is skipped then; for a code other than
                        // 200 the server's msg is shown.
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
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Search from the keyboard: the listener hides the keyboard, starts a search, and consumes
     * every editor action.
     */
    private void edtRecordSearch() {
        edtRecord_headerSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the keyboard only for the search action. The search below runs for it, or
                // once per Enter key press, while the text is not blank.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    //得到InputMethodManager的实例
                    if (imm.isActive()) {
                        //如果开启
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        //关闭软键盘
                    }
                }
                // A null event passes the second test, so a search action with no key event
                // counts; for key events only ACTION_DOWN counts, so an Enter press that sends
                // down and then up searches once.
                boolean isSearch = (actionId == EditorInfo.IME_ACTION_SEARCH
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN);
                // Blank text, such as only spaces, starts no search here, unlike a tap on the
                // search icon.
                if (isSearch && StringUtils.isNotBlank(v.getText().toString())) {
                    carcheckList.clear();
                    if (itemAdapter != null) {
                        itemAdapter.notifyDataSetChanged();
                    }
                    RequestParams params = new RequestParams();
                    params.put("user_token", user_token);
                    params.put("searchKey", edtRecord_headerSearch.getText().toString().trim());
                    searchData(params);
                }
                // Returns true for every action, including ones that were not a search, so the
                // default handling of those actions does not run.
                return true;
            }
        });
    }

    /**
     * Search icon tap: clears the list and searches with the trimmed text without a blank check,
     * so an empty box sends an empty searchKey.
     */
    @OnClick(R.id.img_search)
    public void img_search(View view) {
        carcheckList.clear();
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
        RequestParams params = new RequestParams();
        params.put("user_token", user_token);
        params.put("searchKey",edtRecord_headerSearch.getText().toString().trim());
        searchData(params);
    }

    /**
     * Clearing the text fires afterTextChanged with an empty box, which hides this icon and
     * reloads the list without a key.
     */
    @OnClick(R.id.img_search_del)
    public void img_search_del(View view) {
        edtRecord_headerSearch.getText().clear();
    }
}
