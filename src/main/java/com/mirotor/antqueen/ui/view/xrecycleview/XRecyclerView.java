/*
 * Adds pull-to-refresh and load-more to a RecyclerView by using its top and bottom padding as
 * bands and drawing status text into them in draw. Moves at the top of the list grow mPull through
 * setBand, which sets the top padding. On release the pull either starts refresh or collapses. A
 * scroll listener calls checkLoadMore, which pads the bottom and calls onLoadMore once the last
 * item is shown and the list can scroll no further down. Both features need a listener. Pulling is
 * ignored while mRefreshing is set, and load-more is not started during a refresh.
 */
package com.mirotor.antqueen.ui.view.xrecycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView with pull-down refresh and load-more at the end. Pulling down at the top opens a
 * band ("下拉刷新" / "释放立即刷新"); releasing past its height starts a refresh
 * ({@link LoadingListener#onRefresh()}) until {@link #refreshComplete()}. Reaching the last item
 * asks for more ({@link LoadingListener#onLoadMore()}) until {@link #loadMoreComplete()}.
 */
public class XRecyclerView extends RecyclerView {

    /** Told when the user asks for fresh data or for the next page. */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener mListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    /**
     * A value of -1 means no touch Y has been recorded for the current gesture.
     */
    private float mLastY = -1;
    /**
     * Current height of the top band in px, and so also the current top padding.
     */
    private int mPull;
    /**
     * 50 dp in px, for example 150 px at density 3. A pull must reach this height to start a
     * refresh, and the bottom padding is set to it while more items load.
     */
    private final int mBand;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBand = (int) (50 * getResources().getDisplayMetrics().density);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
        // Padding then no longer clips the rows, so they are still drawn as they scroll through
        // the bands.
        setClipToPadding(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Every scroll re-checks whether the end of the list has been reached.
                checkLoadMore();
            }
        });
    }

    public void setLoadingListener(LoadingListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
        if (!enabled) {
            // Turning load-more off also clears a pending loading state and its bottom padding.
            loadMoreComplete();
        }
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /** Shows the refresh band and asks the listener for fresh data. */
    public void refresh() {
        // A refresh already under way is not started again, so onRefresh fires once per refresh.
        if (mPullRefreshEnabled && mListener != null && !mRefreshing) {
            mRefreshing = true;
            setBand(mBand);
            // Jumps to the first item so the band above it is on screen.
            scrollToPosition(0);
            mListener.onRefresh();
        }
    }

    public void refreshComplete() {
        mRefreshing = false;
        setBand(0);
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
        // Removes only the bottom band and leaves the top padding as it is.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), 0);
    }

    private void setBand(int height) {
        mPull = height;
        // The top padding pushes the rows down by height px. invalidate redraws the band text.
        setPadding(getPaddingLeft(), height, getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    private void checkLoadMore() {
        if (!mLoadingMoreEnabled || mLoadingMore || mRefreshing || mListener == null || getAdapter() == null) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        // Only a LinearLayoutManager can report its last visible item. An empty adapter never
        // triggers load-more.
        if (!(lm instanceof LinearLayoutManager) || getAdapter().getItemCount() == 0) {
            return;
        }
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        // Requiring canScrollVertically(-1) means the list must already be scrolled away from its
        // top, so a short list that fits on screen never asks for more.
        if (last >= getAdapter().getItemCount() - 1 && !canScrollVertically(1) && canScrollVertically(-1)) {
            mLoadingMore = true;
            // The bottom padding makes room for the loading text that draw places in that band.
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), mBand);
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Pull handling is skipped while refresh is disabled, a refresh is running, or no listener
        // is set.
        if (!mPullRefreshEnabled || mRefreshing || mListener == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // If this view never saw the DOWN, the first MOVE sets the baseline, giving a dy
                // of 0.
                if (mLastY < 0) {
                    mLastY = e.getRawY();
                }
                float dy = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                // Acts only when the list is at its top. Once the band is open, upward moves
                // shrink it instead of scrolling. The band grows by half the finger distance, so a
                // 100 px drag adds 50 px. Returning true keeps RecyclerView from scrolling.
                if (!canScrollVertically(-1) && (dy > 0 || mPull > 0)) {
                    setBand(Math.max(0, mPull + (int) (dy / 2)));
                    return true;
                }
                break;
            // UP, CANCEL and any other action end the pull. A band of at least mBand starts a
            // refresh; a shorter one collapses.
            default:
                mLastY = -1;
                if (mPull >= mBand) {
                    // refresh resets the band to exactly mBand, however far past it the user
                    // pulled.
                    refresh();
                } else if (mPull > 0) {
                    setBand(0);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        if (mPull > 0) {
            String text = mRefreshing ? "正在刷新..." : (mPull >= mBand ? "释放立即刷新" : "下拉刷新");
            // The text is centred horizontally, with its baseline at mid-band plus a third of the
            // text size, so it sits roughly centred vertically.
            c.drawText(text, getWidth() / 2f, mPull / 2f + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
        if (mLoadingMore) {
            // Drawn in the bottom band, half of mBand above the view's bottom edge.
            c.drawText("正在加载...", getWidth() / 2f, getHeight() - mBand / 2f + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
    }
}
