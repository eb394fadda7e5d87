/*
 * Shows one car dealer's insurance query records in a pull-to-refresh list with a search box. Page
 * 1 loads on creation, on refresh and on each search, and later pages are appended on load-more.
 * Every request reads the dealer token from the user detail model at index position, which comes
 * from the fragment arguments along with the user id. searchCondition holds the active filter,
 * shared by refresh, load-more and a 30-second timer that pulls the newest page only while no
 * filter is set and runs between onResume and onPause. Tapping a record opens one of several
 * detail screens; type 3 records first fetch a web URL.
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
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.InsuranceRecord;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.record.InsuranceFragmentActivity;
import com.mirotor.antqueen.ui.record.InsuranceResultActivity;
import com.mirotor.antqueen.ui.record.VinInsuranceActivity;
import com.mirotor.antqueen.ui.record.adapter.InsuranceItemAdapter;
import com.mirotor.antqueen.ui.record.adapter.ItemClickListener;
import com.mirotor.antqueen.ui.record.bean.SpecialQueryBean;
import com.mirotor.antqueen.ui.view.ItemDivider;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.bean.UserDetailInfoBean;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInsuranceFragment extends Fragment implements ViewInter {

    @BindView(R.id.edt_record_header_search)
    EditText edtRecordHeaderSearch;
    @BindView(R.id.img_search_del)
    ImageView imgSearchDel;
    @BindView(R.id.xrlv_insurance_record_list)
    XRecyclerView xrlvInsuranceRecordList;
    @BindView(R.id.img_insurance_none)
    ImageView imgInsuranceNone;
    /**
     * Holds the current search text, which is sent as remark; null means no filter. The search
     * icon, the editor action and the clear button set it, and refresh, load-more and the timer
     * read it.
     */
    String searchCondition = null;
    /**
     * Created in onResume and cancelled in onPause. A cancelled java.util.Timer cannot schedule
     * again, so each resume builds a fresh one.
     */
    private Timer reqNewRecordTimer; //定时更新
    /**
     * Keeps the root view across view recreation, so onCreateView inflates and binds only once per
     * fragment instance.
     */
    View mInsuranceView;
    /**
     * The deferred first load reads searchCondition and userID when it runs, so userID must be set
     * from the arguments before it fires.
     */
    Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            reqInsuranceRecord(searchCondition, userID);
        }
    };
    InsuranceItemAdapter itemAdapter;
    /**
     * Tracks the last page requested. Each page-1 load resets it to 1 and each load-more raises
     * it; for example, two load-mores after a search request pages 2 and 3.
     */
    private int mInsuranceCurrPageNum = 1;//保险当前页数
    private boolean dividerAdded;
    /**
     * Index into the user's dealer list that selects the token every request sends; it is read
     * from the arguments.
     */
    int position;
    String userID ;          //userid


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding, argument reads and the first load happen only while no cached view
        // exists. When the view is created again, the same list is returned and no reload is
        // started.
        if (mInsuranceView == null) {
             mInsuranceView = inflater.inflate(R.layout.fragment_personal_insurance, null);
            ButterKnife.bind(this, mInsuranceView);
            userID = getArguments().getString("cuser_id");
            position = getArguments().getInt("position");
            // Queued on the main thread to run 100 ms later, after the refresh and search
            // listeners below are installed.
            new Handler().postDelayed(LOAD_DATA, 100);         //加载保险数据
            createRefreshView();                              //创建下拉刷新控件
            createSearchBar();                               //创建搜索栏
            ((SimpleItemAnimator) (xrlvInsuranceRecordList.getItemAnimator())).setSupportsChangeAnimations(false);
        }
        return mInsuranceView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts polling for new records while the fragment is resumed; the cancel in onPause is
        // its counterpart.
        timingReqNewRecord();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling. The timer is created in onResume, which runs before every onPause.
        reqNewRecordTimer.cancel();
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }



    @OnClick(R.id.img_search_del)
    public void searchDelOnClick(View view) {
        // Clearing the text also hides this button through the text watcher. The filter is then
        // dropped and page 1 is reloaded unfiltered.
        edtRecordHeaderSearch.setText("");
        searchCondition = null;
        reqInsuranceRecord(searchCondition, userID);
    }

    @OnClick(R.id.img_search)
    public void editSearchOnClick(View view) {
        InputMethodManager imm = (InputMethodManager) edtRecordHeaderSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive with no view argument reports whether any view is active in the input method,
        // so the keyboard is hidden whenever one is.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(edtRecordHeaderSearch.getWindowToken(), 0);
        }
        // Text made only of spaces counts as no filter, so the request then sends a null remark,
        // the same as after clearing.
        if (StringUtils.isNotBlank(edtRecordHeaderSearch.getText().toString())) {
            searchCondition = edtRecordHeaderSearch.getText().toString();
            reqInsuranceRecord(searchCondition, userID);
        } else {
            searchCondition = null;
            reqInsuranceRecord(searchCondition, userID);
        }
    }

    /**
     * 创建下拉刷新
     */
    private void createRefreshView() {
        xrlvInsuranceRecordList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 with the current filter, which builds a new
                // adapter.
                reqInsuranceRecord(searchCondition, userID);
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the page after mInsuranceCurrPageNum with the same filter and
                // appends it.
                reqMoreInsuranceRecord(searchCondition, userID);
            }
        });
    }

    /**
     * 创建搜索栏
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
                // The clear icon shows only while the box holds text. isNotEmpty counts spaces, so
                // whitespace alone still shows it.
                if (StringUtils.isNotEmpty(s)) {
                    imgSearchDel.setVisibility(View.VISIBLE);
                } else {
                    imgSearchDel.setVisibility(View.GONE);
                }
            }
        });
        edtRecordHeaderSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action hides the keyboard; the query below runs for every editor
                // action this listener receives.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    boolean isOpen = imm.isActive();
                    if (isOpen) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                if (StringUtils.isNotBlank(v.getText().toString())) {
                    searchCondition = v.getText().toString();
                    reqInsuranceRecord(searchCondition, userID);
                } else {
                    searchCondition = null;
                    reqInsuranceRecord(searchCondition, userID);
                }

                // Returning true marks the action as handled, so the editor skips its default
                // handling.
                return true;
            }
        });
    }

    /**
     * Builds a new adapter, layout manager and divider on every page-1 load. A null list leaves
     * the previous adapter in place. The divider is added only once, so reloads do not stack
     * decorations.
     */
    private void createItemAdapter(final InsuranceRecord insuranceRecord) {
        if (insuranceRecord.getData().getList() != null) {
            itemAdapter = new InsuranceItemAdapter(getContext(), insuranceRecord.getData().getList());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            xrlvInsuranceRecordList.setLayoutManager(layoutManager);
            xrlvInsuranceRecordList.setAdapter(itemAdapter);
            if (!dividerAdded) {
                xrlvInsuranceRecordList.addItemDecoration(new ItemDivider(UIUtil.dip2px(getContext(), 10), 1, getResources().getColor(R.color.line_color_normal)));
                dividerAdded = true;
            }
            //条目点击事件
            setInsuranceItemClick(itemAdapter);
        }
    }

    /**
     * Picks the detail screen from the tapped record. Type 1 opens the VIN screen with token and
     * vin, and type 3 requests a web URL. Otherwise, is_vin 1 opens the result screen by id, and
     * anything else opens the policy screen with number and id. Type is checked before is_vin, so
     * a type 1 record with is_vin 1 still goes to the VIN screen.
     */
    private void setInsuranceItemClick(final InsuranceItemAdapter itemAdapter) {// 条目点击事件
        itemAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void itemShortClickListener(View itemView, int position, Object object) {
                try {
                    // Here position is the adapter position passed to the listener, which shadows
                    // the fragment's dealer index. If the adapter throws IndexOutOfBoundsException
                    // for it, the catch below logs it and nothing opens.
                    InsuranceRecord.DataBean.ListBean insuranceItem = itemAdapter.getItemData(position);  //得到条目对应的保险对象
                    if (StringUtils.equals(insuranceItem.getType(), "1")) {
                        Intent intent = new Intent(getContext(), VinInsuranceActivity.class);
                        intent.putExtra("token", insuranceItem.getToken());
                        intent.putExtra("vin", insuranceItem.getVin());
                        startActivity(intent);
                    } else if (StringUtils.equals(insuranceItem.getType(), "3")) {
                        specialQuery(insuranceItem.getToken());
                    } else if (StringUtils.equals(insuranceItem.getIs_vin(), "1")) {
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
            }
        });
    }

    /**
     * Posts the record token. A code of 200 opens WebActivity on the returned URL with sharing
     * turned on. Any other code shows the server's message in a dialog, and a network failure
     * shows a fixed error dialog.
     */
    private void specialQuery(String token) {
        VolleyUtil.post(Config.VIN_INSURANCE_DETAIL_CAR_V2).setCallBack(new CallBack() {
            private String mUrl;

            @Override
            public void onSuccess(String response) {
                SpecialQueryBean specialQueryBean = new Gson().fromJson(response, SpecialQueryBean.class);
                if (specialQueryBean.getCode().equals("200")) {
                    mUrl = specialQueryBean.getData().getUrl();
                    Intent intent = new Intent(getActivityContext(), WebActivity.class);
                    intent.putExtra("type", 666);
                    intent.putExtra("url", mUrl);   //H5链接
                    intent.putExtra("is_share", 1);
                    getActivityContext().startActivity(intent);
                } else {
                    AppCommon.showWightDialog(getActivity(), specialQueryBean.getMsg());
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                AppCommon.showWightDialog(getActivity(), "网络加载失败");
            }
        }).build().addParam("token", token).start();
    }

    /**
     * 定时更新
     */
    private void timingReqNewRecord() {
        // The first run comes after 30 s and then repeats every 30 s. The task runs on the Timer's
        // own thread, not the main thread.
        reqNewRecordTimer = new Timer();
        reqNewRecordTimer.schedule(new TimerTask() {
            public void run() {
                reqNewInsuranceRecord();
            }
        }, 30000, 30000);
    }

    /**
     * 查询最新保险记录
     */
    void reqNewInsuranceRecord() {
        // Polling is skipped without a user id or while a filter is active, so a filtered list is
        // never overwritten with unfiltered newest records.
        if (StringUtils.isBlank(userID) || StringUtils.isNotBlank(searchCondition)) {
            return;
        }
        // The dealer list must hold an entry at position, or list.get throws before any request is
        // sent; both load methods below rely on the same lookup.
        UserDetailInfoBean userDetailInfoBean = FunctionManager.getInstance().invokeFunction("getUserDetailInfoModel", UserDetailInfoBean.class);
        List<UserDetailInfoBean.DataBean.CardealerListBean> list = userDetailInfoBean.getData().getCardealerList();
        String token = list.get(position).getToken();//userToken
        VolleyUtil.post(Config.INSURANCELIST).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    Logger.d("保险刷新");
                    JSONObject jsonObj = new JSONObject(response);
                    // optInt yields 0 for a missing or non-numeric code, so such replies are
                    // ignored rather than thrown.
                    int code = jsonObj.optInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();
                        InsuranceRecord insuranceRecord = gson.fromJson(response, InsuranceRecord.class);
                        // The newest page goes to the existing adapter instead of a new one. This
                        // needs an earlier successful page-1 load to have set itemAdapter;
                        // otherwise the resulting exception is caught below.
                        itemAdapter.setNewRecordList(insuranceRecord.getData().getList());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Polling failures are silent; the next tick simply sends the request again.
            @Override
            public void onFaild(VolleyError error) {
            }
        }).build().addParam("userToken", token).addParam("page_no", "1").start();
    }

    /**
     * 查询保险数据
     */
    public void reqInsuranceRecord(final String reqSearchCondition, final String userId) {
        UserDetailInfoBean userDetailInfoBean = FunctionManager.getInstance().invokeFunction("getUserDetailInfoModel", UserDetailInfoBean.class);
        List<UserDetailInfoBean.DataBean.CardealerListBean> list = userDetailInfoBean.getData().getCardealerList();
        String token = list.get(position).getToken();//userToken
        // Each page-1 request resets paging, so the following load-more asks for page 2.
        mInsuranceCurrPageNum = 1;
        VolleyUtil.post(Config.INSURANCELIST).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // getInt throws when code is missing or not numeric. The catch below then only
                    // logs it.
                    int code = jsonObj.getInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();
                        InsuranceRecord insuranceRecord = gson.fromJson(response, InsuranceRecord.class);
                        // Replaces the adapter when the list is present. The empty-state image is
                        // hidden even when the list is null and the old adapter stays.
                        createItemAdapter(insuranceRecord);
                        if (xrlvInsuranceRecordList != null) {
                            xrlvInsuranceRecordList.refreshComplete();
                        }
                        imgInsuranceNone.setVisibility(View.GONE);
                    } else {
                        if (xrlvInsuranceRecordList != null) {
                            xrlvInsuranceRecordList.refreshComplete();
                            xrlvInsuranceRecordList.loadMoreComplete();
                        }
                        imgInsuranceNone.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                if (xrlvInsuranceRecordList != null) {
                    xrlvInsuranceRecordList.refreshComplete();
                }
                // The toast is skipped when the fragment has no context, for example once it is
                // detached before the reply arrives.
                if (getContext() != null) {
                    ToastUtil.getInstance().showShortToast(getContext(), R.string.common_http_error);
                }
            }
        }).build().addParam("userToken", token).addParam("pageNo", "1").addParam("remark", reqSearchCondition).start();
    }

    /**
     * 加载更多保险记录
     */
    public void reqMoreInsuranceRecord(final String reqSearchCondition, final String userID) {
        UserDetailInfoBean userDetailInfoBean = FunctionManager.getInstance().invokeFunction("getUserDetailInfoModel", UserDetailInfoBean.class);
        List<UserDetailInfoBean.DataBean.CardealerListBean> list = userDetailInfoBean.getData().getCardealerList();
        String token = list.get(position).getToken();//userToken
        // The page number is advanced before the request and rolled back on a non-200 reply or a
        // network failure, so a retry asks for the same page again.
        mInsuranceCurrPageNum++;
        VolleyUtil.post(Config.INSURANCELIST).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();
                        InsuranceRecord insuranceRecord = gson.fromJson(response, InsuranceRecord.class);
                        // Appends the next page to the adapter built by the last page-1 load; the
                        // page number stays advanced for the next load-more.
                        itemAdapter.addMoreRecords(insuranceRecord.getData().getList());
                        if (xrlvInsuranceRecordList != null) {
                            xrlvInsuranceRecordList.loadMoreComplete();
                        }
                    } else {
                        if (xrlvInsuranceRecordList != null) {
                            xrlvInsuranceRecordList.refreshComplete();
                            xrlvInsuranceRecordList.loadMoreComplete();
                        }
                        // Any non-200 reply is reported as no more records.
                        ToastUtil.getInstance().showShortToast(getContext(), R.string.search_inquiry_recomm_nomore);
                        mInsuranceCurrPageNum--;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                if (xrlvInsuranceRecordList != null) {
                    xrlvInsuranceRecordList.loadMoreComplete();
                }
                mInsuranceCurrPageNum--;
                if (getContext() != null) {
                    ToastUtil.getInstance().showShortToast(getContext(), R.string.common_http_error);
                }
            }
        }).build().addParam("userToken", token).addParam("pageNo", "" + mInsuranceCurrPageNum).addParam("remark", reqSearchCondition).start();
    }


}
