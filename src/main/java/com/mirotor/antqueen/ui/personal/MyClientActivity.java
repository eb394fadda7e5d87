/*
 * Lists clients fetched from the server, filtered by an optional start date, end date and search
 * text. The list is sorted and each client is tagged with an initial letter so the side index bar
 * can jump to a group. Every reload goes through initData, which runs on resume, pull-to-refresh,
 * reset and search. initData sends the three filter fields as query parameters and, on success,
 * rebuilds the adapter and switches between the list and the empty view. A date picker only stores
 * the chosen date, which takes effect on the next reload. Tapping a row opens the detail screen
 * with that row's clientId.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.personal.adapter.MyClientAdapter;
import com.mirotor.antqueen.ui.personal.entity.ClientBean;
import com.mirotor.antqueen.ui.view.QuickIndexBar;
import com.mirotor.antqueen.util.DateUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.util.UserNameComparator;
import com.mirotor.antqueen.view.CharacterParser;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 我的客户页面
 */

public class MyClientActivity extends BaseActivity {

    @BindView(R.id.title_img_left)
    ImageView mTitleImgLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.bt_reset)
    Button mBtReset;
    @BindView(R.id.bt_search)
    Button mBtSearch;
    @BindView(R.id.lv_client)
    ListView mLvClient;
    @BindView(R.id.my_quickIndexbar)
    QuickIndexBar mMyQuickIndexbar;
    @BindView(R.id.tv_index)
    TextView mTvIndex;
    @BindView(R.id.fresh)
    SmartRefreshLayout mFresh;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    /**
     * Holds the last parsed response and is replaced on every successful reload.
     */
    private ClientBean mClientBean;
    private MyClientAdapter mMyClientAdapter;
    /**
     * The same list object is given to the adapter, so a row position indexes it directly in the
     * item click handler.
     */
    private List<ClientBean.DataBean> mData;
    private int page;

    /**
     * These filter values are sent as query parameters. While empty they go out as blank
     * parameters, and reset empties them again.
     */
    private String startTime = "";
    private String endTime = "";
    private String searchKey = "";

    @Override
    public int getLayout() {
        return R.layout.activity_my_client;
    }

    @Override
    public void onConsumerCreate() {
    }

    @Override
    public void initView() {

        // Uses the bound fields directly, so binding must have finished before initView runs.
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("我的客户");

        // Only pull-down refresh is enabled, because the request carries no page parameter, so
        // load-more is turned off.
        mFresh.setEnableRefresh(true)
                .setEnableLoadMore(false)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        //刷新接口
                        initData();
                        // finishRefresh is called right after the request starts, so the pull
                        // indicator closes without waiting for the response. The progress dialog
                        // from initData covers the wait.
                        mFresh.finishRefresh();
                    }
                });

        mMyQuickIndexbar.setOnTouchingLetterChangedListener(new QuickIndexBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // mTvIndex shows the touched letter while the finger moves over the bar, and
                // onTouchUp hides it again.
                mTvIndex.setText(letter);
                mTvIndex.setVisibility(View.VISIBLE);
                // Before the first successful load mMyClientAdapter is still null, so touching the
                // index bar then does not scroll. A letter with no matching client returns -1 and leaves
                // the scroll position unchanged.
                int section = mMyClientAdapter == null ? -1 : mMyClientAdapter.getPositionForSection(letter.charAt(0));
                if (section != -1) {
                    mLvClient.setSelection(section);
                }
            }

            @Override
            public void onTouchUp() {
                mTvIndex.setText("");
                mTvIndex.setVisibility(View.GONE);
            }
        });

        mLvClient.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the clientId is passed to the detail screen as an extra.
                startActivity(new Intent(MyClientActivity.this, MyClientDetailActivity.class)
                        .putExtra("clientId", mData.get(position).getClientId()));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume keeps the list current after returning from the detail screen.
        // It uses whatever filters are set at that moment.
        initData();

    }

    @OnClick({R.id.title_img_left, R.id.tv_start_time, R.id.tv_end_time, R.id.bt_reset, R.id.bt_search})
    @Override
    public void onClick(View view) {
        // One handler serves all five clickable views and dispatches on the view id. The binder
        // routes each id listed in the annotation here.
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.tv_start_time:
                chooseStartTime();
                break;
            case R.id.tv_end_time:
                chooseEndTime();
                break;
            case R.id.bt_reset:
                // Reset clears all three filters, both in the fields and on screen, and restores
                // the hints before reloading. The next request therefore sends empty parameters.
                startTime = "";
                endTime = "";
                searchKey = "";
                page = 1;
                mTvStartTime.setText("");
                mTvStartTime.setHint("最后充值时间：请选择开始时间");

                mTvEndTime.setText("");
                mTvEndTime.setHint("请选择结束时间");

                mEtContent.setText("");
                mEtContent.setHint("请输入手机号或姓名");

                initData();

                break;
            case R.id.bt_search:

                // The search text is read only here, so typing without pressing search does not
                // change searchKey. Dates picked earlier are sent as they stand.
                searchKey = mEtContent.getText().toString();
                page = 1;

                initData();

                break;
        }
    }

    private void initData() {
        // The progress dialog is closed on both the success and the failure path below.
        startProgressDialog();

        // searchKey goes through Uri.encode, so spaces, '&' or Chinese characters in the typed
        // text stay inside its own parameter. For example, 'a&b' is sent as 'a%26b'.
        VolleyUtil.get(Config.GETMYCLIENTLIST + "?startTime=" + startTime + "&endTime=" + endTime + "&searchKey=" + Uri.encode(searchKey))
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        mClientBean = JsonUtils.jsonToBean(result, ClientBean.class);

                        stopProgressDialog();

                        // If parsing yields null, nothing on screen changes and the previous list
                        // stays visible.
                        if (mClientBean != null) {

                            mData = mClientBean.getData();
                            // A null or empty data list shows the empty view instead.
                            // mMyClientAdapter then keeps its previous value, so the index bar
                            // still maps letters through the old adapter.
                            if (mData != null && mData.size() > 0) {
                                //对客户进行排序
                                Collections.sort(mData, new UserNameComparator() {});
                                for (int i = 0; i < mData.size(); i++) {
                                    //取出拼音的第一个字母
                                    if (!TextUtils.isEmpty(mData.get(i).getUsername())) {
                                        String pinyin = CharacterParser.getInstance().getSelling(mData.get(i).getUsername().trim());
                                        String firstLetter = pinyin.toUpperCase().substring(0, 1);

                                        mData.get(i).setSortLetters(firstLetter);

                                    } else {

                                        mData.get(i).setSortLetters("#");

                                    }

                                }

                                // A new adapter is created on each successful load rather than
                                // updating the old one. This also replaces the reference the index
                                // bar uses for lookups.
                                mMyClientAdapter = new MyClientAdapter(mContext, mData);

                                mLvClient.setAdapter(mMyClientAdapter);

                                mLlEmpty.setVisibility(View.GONE);
                                mRl.setVisibility(View.VISIBLE);

                            } else {

                                mLlEmpty.setVisibility(View.VISIBLE);
                                mRl.setVisibility(View.GONE);

                            }

                        }

                    }

                    @Override
                    public void onFaild(VolleyError error) {

                        stopProgressDialog();
                        // On failure the list and empty view keep their previous state, and only a
                        // toast is shown.
                        ToastUtil.showNorToast("服务器跑月球上去了...");
                    }
                })
                .build()
                .start();

    }

    /**
     * @Description    选择结束日期
     */
    private void chooseEndTime() {
        //时间选择器
        Calendar startTimes = Calendar.getInstance();
        // The selectable range runs from a date in the year five years before the current one up
        // to the current date.
        startTimes.set(startTimes.get(Calendar.YEAR) - 5, 1, 1);
        Calendar endTimes = Calendar.getInstance();
        endTimes.set(endTimes.get(Calendar.YEAR), endTimes.get(Calendar.MONTH), endTimes.get(Calendar.DATE));
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the formatted date for the next reload. Nothing here compares it with
                // startTime, so an end date before the start date is passed through unchanged.
                endTime = DateUtils.dateToStr(date);
                mTvEndTime.setText(endTime);
                mTvEndTime.setHint("");
            }
        })
                .setRangDate(startTimes, endTimes)
                .setCancelText("取消").setSubmitText("确定").setTitleSize(15).setTitleText("选择时间")
                .setTextColorCenter(Color.parseColor("#FF602A"))
                .setTitleColor(Color.parseColor("#333333")).setSubmitColor(Color.parseColor("#FF602A"))
                .setCancelColor(Color.parseColor("#555555")).setTitleBgColor(Color.parseColor("#EEEEEE"))
                .build();

        // show displays the picker, and the listener above fires only when a date is confirmed.
        pvTime.show();
    }

    /**
     * @Description    选择开始日期
     */
    private void chooseStartTime() {
        //时间选择器
        Calendar startTimes = Calendar.getInstance();
        startTimes.set(startTimes.get(Calendar.YEAR) - 5, 1, 1);
        Calendar endTimes = Calendar.getInstance();
        endTimes.set(endTimes.get(Calendar.YEAR), endTimes.get(Calendar.MONTH), endTimes.get(Calendar.DATE));
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Works the same way as the end-date picker, but fills startTime and its label.
                startTime = DateUtils.dateToStr(date);
                mTvStartTime.setText(startTime);
                mTvStartTime.setHint("");
            }
        })
                .setRangDate(startTimes, endTimes)
                .setCancelText("取消").setSubmitText("确定").setTitleSize(15).setTitleText("选择时间")
                .setTextColorCenter(Color.parseColor("#FF602A"))
                .setTitleColor(Color.parseColor("#333333")).setSubmitColor(Color.parseColor("#FF602A"))
                .setCancelColor(Color.parseColor("#555555")).setTitleBgColor(Color.parseColor("#EEEEEE"))
                .build();

        pvTime.show();
    }

}
