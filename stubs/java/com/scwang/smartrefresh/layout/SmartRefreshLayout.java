/*
 * Stands in for SmartRefreshLayout of the SmartRefreshLayout library (com.scwang.smartrefresh, 1.x API),
 * which no registry here serves. Small replacement written from the app's calls: only the members the
 * app uses.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view (from the layout XML). Pulling the content down while it is at its top
 * shows a header; letting go past the header's height starts a refresh and calls the
 * {@link OnRefreshListener}. Pulling up at the end of the content does the same with a footer and
 * the {@link OnLoadMoreListener}. {@link #finishRefresh()} / {@link #finishLoadMore()} close them.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0, PULLING_DOWN = 1, PULLING_UP = 2, REFRESHING = 3, LOADING = 4;
    private static final float DRAG_RATE = 0.5f;

    private View mContent;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTriggerHeight;
    private final int mTouchSlop;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private int mState = IDLE;
    private float mDownY;
    private float mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeader = makeIndicator(context);
        mFooter = makeIndicator(context);
        setClipChildren(true);
    }

    private TextView makeIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#666666"));
        view.setTextSize(14);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachIndicators();
    }

    private void attachIndicators() {
        if (mHeader.getParent() != null) {
            return;
        }
        // Whatever child comes first is taken as the content, and any further XML child is neither
        // measured nor laid out here, whereas the library accepts up to three children and reads
        // them as header, content and footer.
        for (int i = 0; i < getChildCount(); i++) {
            mContent = getChildAt(i);
            break;
        }
        // Plain text views serve as header and footer in this stub, unlike the library, which
        // draws its own animated defaults and lets the app set other header and footer views.
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerHeight));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerHeight));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachIndicators();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        int innerW = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (mContent != null) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            width = mContent.getMeasuredWidth();
            height = mContent.getMeasuredHeight();
        }
        int indicatorW = MeasureSpec.makeMeasureSpec(Math.max(innerW, width), MeasureSpec.EXACTLY);
        int indicatorH = MeasureSpec.makeMeasureSpec(mTriggerHeight, MeasureSpec.EXACTLY);
        mHeader.measure(indicatorW, indicatorH);
        mFooter.measure(indicatorW, indicatorH);
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            mContent.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + mContent.getMeasuredWidth(), top + lp.topMargin + mContent.getMeasuredHeight());
        }
        int h = b - t;
        mHeader.layout(left, -mTriggerHeight, left + mHeader.getMeasuredWidth(), 0);
        mFooter.layout(left, h, left + mFooter.getMeasuredWidth(), h + mTriggerHeight);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mContent == null || !isEnabled()) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (mState == IDLE) {
                    if (dy > mTouchSlop && mEnableRefresh && !mContent.canScrollVertically(-1)) {
                        mState = PULLING_DOWN;
                    } else if (dy < -mTouchSlop && mEnableLoadMore && !mContent.canScrollVertically(1)) {
                        // Loading more starts only from a pull-up past the footer's height, while
                        // the library by default also starts it by itself when the list is
                        // scrolled to its end.
                        mState = PULLING_UP;
                    }
                    if (mState != IDLE) {
                        mDownY = ev.getY();
                        cancelChildTouch(ev);
                    }
                } else if (mState == PULLING_DOWN) {
                    moveTo(Math.max(0, dy * DRAG_RATE));
                    mHeader.setText(mOffset >= mTriggerHeight ? "释放立即刷新" : "下拉可以刷新");
                    return true;
                } else if (mState == PULLING_UP) {
                    moveTo(Math.min(0, dy * DRAG_RATE));
                    mFooter.setText(-mOffset >= mTriggerHeight ? "释放立即加载" : "上拉加载更多");
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == PULLING_DOWN) {
                    if (mOffset >= mTriggerHeight) {
                        startRefresh();
                    } else {
                        reset();
                    }
                    return true;
                } else if (mState == PULLING_UP) {
                    if (-mOffset >= mTriggerHeight) {
                        startLoadMore();
                    } else {
                        reset();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        // Every touch is swallowed while a refresh or load runs, so the content can't be scrolled
        // or tapped then, whereas the library by default leaves the content usable during a
        // refresh.
        if (mState == REFRESHING || mState == LOADING) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void cancelChildTouch(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void moveTo(float offset) {
        mOffset = offset;
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        mHeader.setTranslationY(offset);
        mFooter.setTranslationY(offset);
    }

    private void animateTo(float offset) {
        mOffset = offset;
        if (mContent != null) {
            mContent.animate().translationY(offset).setDuration(250).start();
        }
        mHeader.animate().translationY(offset).setDuration(250).start();
        mFooter.animate().translationY(offset).setDuration(250).start();
    }

    private void startRefresh() {
        mState = REFRESHING;
        mHeader.setText("正在刷新...");
        animateTo(mTriggerHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = LOADING;
        mFooter.setText("正在加载...");
        animateTo(-mTriggerHeight);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void reset() {
        mState = IDLE;
        animateTo(0);
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == REFRESHING || mState == PULLING_DOWN) {
            mHeader.setText("刷新完成");
            // The header springs back at once here; the library's finishRefresh() keeps the header
            // in its finished state for a short moment before closing it.
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == LOADING || mState == PULLING_UP) {
            mFooter.setText("加载完成");
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
