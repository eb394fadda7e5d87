/*
 * Stacks a ViewPager and a bottom bar (title text plus whatever subclasses add) inside a
 * RelativeLayout. setSource installs an adapter whose pages come from onCreateItemView and whose
 * taps reach the item-click listener. Each page selection calls onPageShown, which subclasses
 * extend. Auto scrolling runs a main-thread Runnable that advances one page and reposts itself
 * every 5 s. startScroll and pauseScroll control it; detaching from the window stops it, and
 * attaching resumes it if it was running.
 */
package com.mirotor.antqueen.ui.view.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging banner over a list of items: each page is made by {@link #onCreateItemView(int)}, a
 * bottom bar shows the page's title ({@link #onTitleSlect}) and the subclass's indicator.
 * {@link #startScroll()} turns the pages every five seconds while auto scroll is enabled; a tap
 * on a page goes to the {@link OnItemClickL}.
 *
 * @param <E> item type
 * @param <T> the concrete banner, returned by the chained setters
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {

    /** Told which page was tapped. */
    public interface OnItemClickL {
        void onItemClick(int position);
    }

    private static final long PERIOD = 5000;

    protected Context context;
    protected DisplayMetrics dm;
    /**
     * The items shown; setSource replaces the whole list and never leaves it null.
     */
    protected List<E> list = new ArrayList<>();
    protected final ViewPager mViewPager;
    protected final LinearLayout mBottomBar;
    private final TextView mTitle;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mAutoScrollEnable = true;
    /**
     * Whether auto scroll is meant to be running; it survives a detach so onAttachedToWindow can
     * restart the turns.
     */
    private boolean mScrolling;
    private OnItemClickL mOnItemClickL;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (list.size() > 1) {
                // Wraps from the last page to 0; e.g. with 3 items, page 2 goes to 0. With one
                // item or none it only reposts.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % list.size());
            }
            // Reposts itself, so once started it runs until its callbacks are removed.
            mHandler.postDelayed(this, PERIOD);
        }
    };

    public BaseBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.dm = context.getResources().getDisplayMetrics();
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBottomBar = new LinearLayout(context);
        mBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * dm.density);
        mBottomBar.setPadding(pad, pad / 2, pad, pad / 2);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setSingleLine();
        // Zero width with weight 1 lets the title take all the space the indicator leaves.
        mBottomBar.addView(mTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mBottomBar, lp);
        // Every selection change, from swipes or auto scroll, goes to onPageShown.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageShown(position);
            }
        });
    }

    /** Makes the view of page {@code position}. */
    public abstract View onCreateItemView(int position);

    /** Shows the title of page {@code position} in the bottom bar's text view. */
    public abstract void onTitleSlect(TextView tv, int position);

    /** Page {@code position} is shown: its title goes in the bottom bar (subclasses add their indicator). */
    protected void onPageShown(int position) {
        onTitleSlect(mTitle, position);
    }

    @SuppressWarnings("unchecked")
    public T setSource(List<E> source) {
        // The given list itself is kept, so the adapter reads the caller's list; null becomes an
        // empty list.
        list = source == null ? new ArrayList<E>() : source;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // position is final and captured by the click listener, so a tap reports the page
                // the view was made for.
                View v = onCreateItemView(position);
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickL != null) {
                            mOnItemClickL.onItemClick(position);
                        }
                    }
                });
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (!list.isEmpty()) {
            // Shows the first page's title and indicator now, because the listener does not fire
            // for the initial page.
            onPageShown(0);
        }
        // Casting to T lets chained calls keep the subclass type.
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setAutoScrollEnable(boolean enable) {
        mAutoScrollEnable = enable;
        if (!enable) {
            pauseScroll();
        }
        return (T) this;
    }

    public void startScroll() {
        // Clears any pending turn first, so repeated starts don't stack runnables.
        pauseScroll();
        // Nothing starts with one item or fewer, or with auto scroll off; mScrolling then stays
        // false.
        if (mAutoScrollEnable && list.size() > 1) {
            mScrolling = true;
            mHandler.postDelayed(mTurn, PERIOD);
        }
    }

    public void pauseScroll() {
        mScrolling = false;
        mHandler.removeCallbacks(mTurn);
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        mOnItemClickL = onItemClickL;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops turning while off screen but keeps mScrolling, so reattaching resumes the turns.
        mHandler.removeCallbacks(mTurn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mScrolling) {
            startScroll();
        }
    }
}
