/*
 * Lays out one content child between an optional header above it and an optional footer below it,
 * and shifts them by a single signed offset: a positive offset pulls the header down into view, a
 * negative one pushes the footer up. onInterceptTouchEvent takes over a vertical drag once the
 * content can't scroll further that way. onTouchEvent turns the drag into an offset of half the
 * finger distance and reports it. On release the layout either settles at the header or footer
 * band and fires the refresh or load callback, or snaps back to 0. While refreshing or loading,
 * touches go straight to the content until the caller resets the state.
 */
package com.mirotor.antqueen.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pull-to-refresh and push-to-load-more container around one scrolling child. Pulling down at the
 * top reveals the header view; released past the header's height it refreshes
 * ({@link OnPullRefreshListener#onRefresh()}) until {@code setRefreshing(false)}. Pushing up at the
 * bottom reveals the footer view the same way ({@link OnPushLoadMoreListener#onLoadMore()}) until
 * {@code setLoadMore(false)}. The listeners also get the drag distance and whether a release would
 * trigger.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    /** Pull-down events. */
    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    /** Push-up events. */
    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }

    private View mTarget;
    private View mHeader;
    private View mFooter;
    private OnPullRefreshListener mPullListener;
    private OnPushLoadMoreListener mPushListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mTargetScrollWithLayout = true;
    /**
     * Signed shift in px: above 0 it reveals that much of the header, below 0 that much of the
     * footer, and 0 is rest. Every change goes through setOffset so layout follows.
     */
    private int mOffset;
    private float mLastY;
    /**
     * Band height of 50 dp, used when the header or footer is absent or not yet measured.
     */
    private final int mDefaultBand;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDefaultBand = (int) (50 * getResources().getDisplayMetrics().density);
    }

    public void setHeaderView(View header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        if (header != null) {
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setFooterView(View footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        if (footer != null) {
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mPullListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        mPushListener = listener;
    }

    /** Whether the content moves with the pulled header (true) or stays while the header overlays it. */
    public void setTargetScrollWithLayout(boolean scrollWithLayout) {
        mTargetScrollWithLayout = scrollWithLayout;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        // Holds the offset at the header's height while refreshing so the whole header stays
        // visible; false returns the content to rest.
        setOffset(refreshing ? band(mHeader) : 0);
    }

    public void setLoadMore(boolean loadMore) {
        mLoadingMore = loadMore;
        setOffset(loadMore ? -band(mFooter) : 0);
    }

    private int band(View v) {
        // A measured height of 0 (before any layout pass) falls back to the default band, so the
        // trigger thresholds are never 0.
        return v != null && v.getMeasuredHeight() > 0 ? v.getMeasuredHeight() : mDefaultBand;
    }

    /**
     * The first child that is neither header nor footer; once found it is cached and not searched
     * for again.
     */
    private View target() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                if (c != mHeader && c != mFooter) {
                    mTarget = c;
                    break;
                }
            }
        }
        return mTarget;
    }

    private void setOffset(int offset) {
        mOffset = offset;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c == target()) {
                c.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            } else {
                // Header and footer keep full width but choose their own height, which becomes
                // their band.
                c.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View target = target();
        if (target != null) {
            // With scroll-with-layout off, the content stays put when pulled down and the header
            // overlays it; a push up (negative offset) still moves it.
            int shift = mTargetScrollWithLayout || mOffset < 0 ? mOffset : 0;
            target.layout(left, top + shift, left + target.getMeasuredWidth(), top + shift + target.getMeasuredHeight());
        }
        if (mHeader != null) {
            // The header's bottom edge sits at top + offset, so it slides down from just above the
            // padding; a negative offset leaves it hidden above.
            int hb = top + Math.max(0, mOffset);
            mHeader.layout(left, hb - mHeader.getMeasuredHeight(), left + mHeader.getMeasuredWidth(), hb);
        }
        if (mFooter != null) {
            // The footer's top starts at the bottom padding edge and rises by a negative offset; a
            // positive offset leaves it hidden below.
            int ft = getHeight() - getPaddingBottom() + Math.min(0, mOffset);
            mFooter.layout(left, ft, left + mFooter.getMeasuredWidth(), ft + mFooter.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = target();
        // While a refresh or load is in progress, every gesture goes to the children.
        if (target == null || mRefreshing || mLoadingMore) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // dy is measured from the ACTION_DOWN position. More than 10 px down with the content
            // at its top starts a pull, and more than 10 px up with the content at its bottom
            // starts a push, each only when its listener is set.
            float dy = ev.getY() - mLastY;
            if (dy > 10 && mPullListener != null && !target.canScrollVertically(-1)) {
                return true;
            }
            if (dy < -10 && mPushListener != null && !target.canScrollVertically(1)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The offset is half the finger's travel since ACTION_DOWN; e.g. 160 px down gives
                // 80, which with a 100 px header reports distance 80 and enable false.
                int offset = (int) ((ev.getY() - mLastY) / 2);
                setOffset(offset);
                if (offset > 0 && mPullListener != null) {
                    mPullListener.onPullDistance(offset);
                    mPullListener.onPullEnable(offset >= band(mHeader));
                } else if (offset < 0 && mPushListener != null) {
                    mPushListener.onPushDistance(-offset);
                    mPushListener.onPushEnable(-offset >= band(mFooter));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pull is checked before a push. A cancel is handled like a release, so it can
                // trigger too.
                if (mOffset >= band(mHeader) && mPullListener != null) {
                    setRefreshing(true);
                    mPullListener.onRefresh();
                } else if (-mOffset >= band(mFooter) && mPushListener != null) {
                    setLoadMore(true);
                    mPushListener.onLoadMore();
                } else {
                    // Short of either band, the layout snaps back to rest.
                    setOffset(0);
                }
                return true;
            default:
                return true;
        }
    }
}
