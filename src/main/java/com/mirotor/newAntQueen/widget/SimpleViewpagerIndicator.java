/*
 * Builds one TextView tab per page of a ViewPager and draws a sliding underline beneath them.
 * setViewPager creates the tabs from the adapter's titles and registers a page listener on the
 * pager; that listener stores the current position and scroll offset, which dispatchDraw uses to
 * place the underline between a tab and the next, and forwards each event to the listener given to
 * setOnPageChangeListener. select restyles the tabs with the selected or normal size and color.
 * Most style setters return this so they can be chained.
 */
package com.mirotor.newAntQueen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip for a ViewPager: one title per page (the adapter's page titles) with a line under the
 * selected one. A tap selects the page; the pager's events are passed on to the listener set with
 * {@link #setOnPageChangeListener}. With expand the tabs share the width equally.
 */
public class SimpleViewpagerIndicator extends LinearLayout {

    private final Paint mLinePaint = new Paint();
    private ViewPager mPager;
    /**
     * The listener this strip installed on mPager, kept so a later setViewPager can remove it from
     * the old pager.
     */
    private ViewPager.OnPageChangeListener mPageListener;
    private ViewPager.OnPageChangeListener mListener;
    private boolean mExpand;
    private int mTextSize = 15;
    private int mTextColor = 0xff666666;
    private int mSelectedTextSize = 15;
    private int mSelectedTextColor = 0xff333333;
    /**
     * Index of the tab the underline starts from; mOffset is the fraction from 0 to 1 it has slid
     * toward the next tab.
     */
    private int mSelected;
    private float mOffset;

    public SimpleViewpagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewpagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mLinePaint.setColor(0xffFE6A38);
    }

    /**
     * Read only in setViewPager when the tabs are added, so it must be called before setViewPager
     * to take effect.
     */
    public SimpleViewpagerIndicator setExpand(boolean expand) {
        mExpand = expand;
        return this;
    }

    public SimpleViewpagerIndicator setIndicatorColor(int color) {
        mLinePaint.setColor(color);
        return this;
    }

    /**
     * Sizes and colors are applied only in select, so changes show at the next page selection or
     * setViewPager call.
     */
    public SimpleViewpagerIndicator setTabTextSize(int sp) {
        mTextSize = sp;
        return this;
    }

    public SimpleViewpagerIndicator setTabTextColor(int color) {
        mTextColor = color;
        return this;
    }

    public SimpleViewpagerIndicator setSelectedTabTextSize(int sp) {
        mSelectedTextSize = sp;
        return this;
    }

    public SimpleViewpagerIndicator setSelectedTabTextColor(int color) {
        mSelectedTextColor = color;
        return this;
    }

    /**
     * Can be set before or after setViewPager, since the forwarding listener reads it on every
     * event.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    /** With rating (1) the first tab reads "评级", otherwise "检测". */
    public void setRating(int isShowRating) {
        // Does nothing until setViewPager has created the tabs.
        if (getChildCount() > 0) {
            ((TextView) getChildAt(0)).setText(isShowRating == 1 ? "评级" : "检测");
        }
    }

    public void setViewPager(ViewPager pager) {
        // Detaches this strip's listener from a previous pager so that pager stops moving these
        // tabs.
        if (mPager != null && mPageListener != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPager = pager;
        // Old tabs are dropped so each call rebuilds the strip from the new adapter; a pager with
        // no adapter leaves no tabs.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(index);
                }
            });
            // Expanded tabs get width 0 and weight 1 so they split the width equally; otherwise
            // each tab wraps its text.
            addView(tab, mExpand ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        mPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, position is the left one of the two pages in view, so the
                // underline is placed between that tab and the next.
                mSelected = position;
                mOffset = positionOffset;
                invalidate();
                if (mListener != null) {
                    mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Selection resets the offset to 0 and restyles the tabs before the outside
                // listener hears of it.
                select(position);
                if (mListener != null) {
                    mListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mListener != null) {
                    mListener.onPageScrollStateChanged(state);
                }
            }
        };
        pager.addOnPageChangeListener(mPageListener);
        // Styles the tabs for the pager's current page at once, before any page event arrives.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        mSelected = position;
        mOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean on = i == position;
            tab.setTextColor(on ? mSelectedTextColor : mTextColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, on ? mSelectedTextSize : mTextSize);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(mSelected);
        if (tab == null) {
            return;
        }
        // The last tab has no next one, so its underline does not slide.
        View next = getChildAt(mSelected + 1);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (next != null) {
            // With offset 0.5 between a tab spanning 0 to 120 and a next tab spanning 120 to 300,
            // left becomes 60 and right 210.
            left += (next.getLeft() - tab.getLeft()) * mOffset;
            right += (next.getRight() - tab.getRight()) * mOffset;
        }
        float h = 2 * getResources().getDisplayMetrics().density;
        // The underline is a third as wide as the interpolated span, centred on it and 2 dp tall
        // at the bottom edge: in the case above it is 50 px wide, centred at 135.
        float w = (right - left) / 3;
        float c = (left + right) / 2;
        canvas.drawRect(c - w / 2, getHeight() - h, c + w / 2, getHeight(), mLinePaint);
    }
}
