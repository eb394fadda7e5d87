/*
 * Keeps a header row whose height follows a downward drag at the top of the list, and an optional
 * footer row that asks for the next page. onTouchEvent resizes the header through setHeaderHeight;
 * on release it either starts a refresh or collapses the header. startLoadMore is reached from a
 * footer tap or from a scroll that stops on the last row. mRefreshing and mLoading block repeat
 * requests until stopRefresh or stopLoadMore clears them, and a load never starts during a
 * refresh.
 */
package com.mirotor.antqueen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh (a header that grows as it is pulled) and a "load more" footer
 * (tapped, or reached by scrolling). The owner ends each with {@link #stopRefresh()} and
 * {@link #stopLoadMore()}.
 */
public class XListView extends ListView {

    /** Told when the user asks for fresh data or for the next page. */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener mListener;
    private final TextView mHeader;
    private final TextView mFooter;
    private boolean mPullRefresh;
    private boolean mPullLoad;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mFooterAdded;
    /**
     * Raw y of the last touch event, or -1 between gestures.
     */
    private float mLastY = -1;
    /**
     * 50dp in pixels. It is the header height at or past which a release refreshes, and it is also
     * the footer's height.
     */
    private final int mBand;
    private String mRefreshTime;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBand = (int) (50 * getResources().getDisplayMetrics().density);
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        // The header starts at 1px, which is the collapsed height used throughout.
        mHeader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
        // Passing false for isSelectable keeps the header from acting as a clickable row.
        addHeaderView(mHeader, null, false);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mBand));
        mFooter.setText("查看更多");
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                startLoadMore();
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A scroll by the user that stops on the footer asks for one page; a layout asks for none.
                int total = getCount();
                // Needs at least one data row besides the header and footer, and the last position
                // must be visible.
                if (scrollState == SCROLL_STATE_IDLE && total > getHeaderViewsCount() + getFooterViewsCount()
                        && getLastVisiblePosition() >= total - 1) {
                    startLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoad = enable;
        // mFooterAdded keeps adding and removing paired, so repeated calls never add the footer
        // twice.
        if (enable && !mFooterAdded) {
            addFooterView(mFooter, null, false);
            mFooterAdded = true;
        } else if (!enable && mFooterAdded) {
            removeFooterView(mFooter);
            mFooterAdded = false;
        }
    }

    /** Text shown in the header as the time of the last refresh. */
    public void setRefreshTime(String time) {
        mRefreshTime = time;
    }

    public void stopRefresh() {
        mRefreshing = false;
        setHeaderHeight(1);
    }

    public void stopLoadMore() {
        mLoading = false;
        mFooter.setText("查看更多");
    }

    private void startLoadMore() {
        // Allows one request at a time: the call is ignored while loading or refreshing, when the
        // footer is disabled, or when no listener is set.
        if (mPullLoad && !mLoading && !mRefreshing && mListener != null) {
            mLoading = true;
            mFooter.setText("正在加载...");
            mListener.onLoadMore();
        }
    }

    private void setHeaderHeight(int h) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mHeader.getLayoutParams();
        // The height never goes below 1px, so a drag result that is negative collapses the header
        // to 1px.
        lp.height = Math.max(1, h);
        mHeader.setLayoutParams(lp);
        // Picks the refreshing text, the release text at or past mBand, or the pull text below
        // mBand.
        String text = mRefreshing ? "正在刷新..." : (h >= mBand ? "松开刷新数据" : "下拉刷新");
        // The time line is added only when a time is set and the header is open.
        mHeader.setText(mRefreshTime == null || h <= 1 ? text : text + "\n最后更新: " + mRefreshTime);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When pull refresh is off, a refresh is running, or no listener is set, touches go
        // straight to the list unchanged.
        if (!mPullRefresh || mRefreshing || mListener == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // If no down event was recorded, the first move only sets the starting point and
                // adds no height.
                if (mLastY < 0) {
                    mLastY = ev.getRawY();
                }
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                int h = mHeader.getLayoutParams().height;
                // Acts only at the top of the list. An upward drag still shrinks a header that is
                // already open.
                if (getFirstVisiblePosition() == 0 && (dy > 0 || h > 1)) {
                    // The header grows by half the finger's travel, so a 40px drag adds 20px; at
                    // density 2, a 200px pull reaches the 100px band. Returning true keeps the
                    // list from scrolling while the header is being sized.
                    setHeaderHeight(h + (int) (dy / 2));
                    return true;
                }
                break;
            // Up, cancel and any other action end the gesture.
            default:
                mLastY = -1;
                // A release at or past mBand snaps the header to exactly mBand and fires
                // onRefresh. mRefreshing then keeps later touches out of the pull logic until
                // stopRefresh.
                if (mHeader.getLayoutParams().height >= mBand) {
                    mRefreshing = true;
                    setHeaderHeight(mBand);
                    mListener.onRefresh();
                } else {
                    setHeaderHeight(1);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
