/*
 * Shows the user's frozen deposit amount, a paged list of deposit records and a tips dialog. When
 * the consumer is created, initData fetches page 1, fills the amount text, caches the tips string
 * and replaces the adapter's data. Pull-to-refresh repeats that. Load-more raises pageNum and has
 * loadMore append the next page to the same list. pageNum, mList and mTips are shared by these
 * callbacks, and mList must come from a parsed first page before any later page can be appended.
 * The back button closes the screen and the tips row opens a dialog built from mTips.
 */
package com.mirotor.antqueen.ui.personal;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.personal.adapter.MyDepostitAdapter;
import com.mirotor.antqueen.ui.personal.entity.MyDespositBean;
import com.mirotor.antqueen.ui.view.Divider;
import com.mirotor.antqueen.util.DisplayUtil;
import com.mirotor.antqueen.view.MyTextView;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyDepositActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_deposit)
    MyTextView mTvDeposit;
    @BindView(R.id.rv_detail)
    RecyclerView mRvDetail;
    @BindView(R.id.rl_tips)
    RelativeLayout mRlTips;
    @BindView(R.id.fresh)
    SmartRefreshLayout mFresh;

    private MyDepostitAdapter mMyDepostitAdapter;
    private MyDespositBean mMyDespositBean;
    private List<MyDespositBean.DataBean.ListBean> mList;
    /**
     * This is the page last requested, where 1 is the first page; every initData call resets it to
     * 1.
     */
    private int pageNum = 1;
    /**
     * Stays null until a first page parses; showDialog does nothing while it is null.
     */
    private String mTips;


    @Override
    public int getLayout() {
        return R.layout.activity_my_deposit;
    }


    @Override
    public void initView() {
        setStatusBar();
        initRv();
        // Both gestures are enabled, and the listeners below drive every network reload after the
        // first one.
        mFresh.setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        initData();
                        // finishRefresh runs as soon as the request is started, so the refresh
                        // indicator closes without waiting for the response.
                        mFresh.finishRefresh();
                    }
                }).setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter goes up before the request; loadMore steps it back if the request
                // fails, so the page is retried on the next load-more.
                pageNum++;
                loadMore();
                // The load-more indicator likewise closes at once; appended rows appear later,
                // when the response arrives.
                mFresh.finishLoadMore();
            }
        });
    }

    /**
     * On Lollipop and newer, lets the layout draw behind a transparent status bar; older versions
     * keep the default bar.
     */
    private void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    // The view first applies the system insets as usual. The listener then returns
                    // a copy with a top inset of zero, so no space is reserved for the status bar,
                    // while the left, right and bottom insets are kept.
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    return defaultInsets.replaceSystemWindowInsets(
                            defaultInsets.getSystemWindowInsetLeft(),
                            0,
                            defaultInsets.getSystemWindowInsetRight(),
                            defaultInsets.getSystemWindowInsetBottom());
                }
            });
            // Asks for the insets to be dispatched again, so the listener affects the current
            // layout and not only the next inset change.
            ViewCompat.requestApplyInsets(decorView);
            window.setStatusBarColor(ContextCompat.getColor(this,
                    android.R.color.transparent));
        }
    }

    private void initRv() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mMyDepostitAdapter = new MyDepostitAdapter(mContext);
        mMyDepostitAdapter.openLoadAnimation();
        // The divider is built with a height of 13 dp and a width of 0, both converted to pixels
        // for the screen density by dip2px.
        mRvDetail.addItemDecoration(Divider.builder().color(getResources().getColor(R.color.color_00ffffff)).height(DisplayUtil.dip2px(mContext, 13)).width(DisplayUtil.dip2px(mContext, 0)).build());
        mRvDetail.setLayoutManager(mLinearLayoutManager);
        mRvDetail.setAdapter(mMyDepostitAdapter);
    }

    @Override
    public void onConsumerCreate() {
        initData();
    }

    private void initData() {
        // Resetting the counter makes a refresh restart from page 1, and later load-more calls
        // count up from here.
        pageNum=1;
        VolleyUtil.get(Config.GETSECURITYPRICE + "?pageNum=" + pageNum).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    mMyDespositBean = JsonUtils.jsonToBean(response, MyDespositBean.class);
                    if (mMyDespositBean != null) {
                        // mList holds the list object from this response; loadMore appends to that
                        // same object, so the adapter later sees page 1 followed by each appended
                        // page.
                        mList = mMyDespositBean.getData().getList();
                        mTvDeposit.setText(mMyDespositBean.getData().getFreezeMoney());
                        mTips = mMyDespositBean.getData().getTips();
                        // setNewData replaces whatever the adapter showed, which is how a refresh
                        // discards pages loaded earlier.
                        mMyDepostitAdapter.setNewData(mList);
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().start();
    }
    /**
     * Fetches the current pageNum and appends its items to mList. If no first page has loaded yet,
     * mList is null and the addAll throws; the catch swallows it and steps pageNum back. A
     * response that cannot be parsed steps it back too.
     */
    private void loadMore() {
        VolleyUtil.get(Config.GETSECURITYPRICE + "?pageNum=" + pageNum).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {

                try {

                    mMyDespositBean = JsonUtils.jsonToBean(response, MyDespositBean.class);
                    if (mMyDespositBean != null) {
                        // Appends to the list kept from earlier pages and hands the whole list
                        // back to the adapter. For example, if page 1 held 10 rows and page 2
                        // returns 10, the adapter then shows 20.
                        mList.addAll( mMyDespositBean.getData().getList());
                        mMyDepostitAdapter.setNewData(mList);
                    } else {
                        // For example, a failed page 3 sets pageNum back to 2, and the next
                        // load-more asks for page 3 again.
                        pageNum--;
                    }
                } catch (Exception e) {
                    pageNum--;
                }

            }

            @Override
            public void onFaild(VolleyError error) {
                // A network error undoes the increment the same way.
                pageNum--;
            }
        }).build().start();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.rl_tips})
    public void onClick(View view) {
        // Only these two ids are bound to this method; any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_tips:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        // tips arrive with the first page of data
        if (mTips == null) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_alertdialog_tips, null);
        RelativeLayout rlRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        // Each literal backslash-and-n pair in the tips text becomes a real line break, so the
        // server text can hold several lines.
        tvContent.setText(mTips.replace("\\n", "\n"));
        final Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.show();
        // Gives the root MATCH_PARENT width and height as a FrameLayout child, so it fills the
        // dialog's content area.
        rlRoot.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only dismisses the dialog; each tap on the tips row inflates and
                // shows a new one.
                dialog.dismiss();
            }
        });

    }

}
