/*
 * Builds a horizontally scrolling row of title views, plus one indicator view layered over them,
 * both taken from the adapter. The pager's events arrive through onPageScrolled, onPageSelected
 * and onPageScrollStateChanged. Titles get selected/deselected or enter/leave calls, and the
 * indicator gets the same scroll data. Each layout pass hands the indicator the titles' current
 * bounds so it can draw under them. Page events do nothing until setAdapter has run.
 */
package com.mirotor.antqueen.ui.view.TabIndicator;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of tab titles with an indicator under them, built from a {@link CommonNavigatorAdapter}.
 * A {@link MagicIndicator} feeds it the pager's scroll events. Titles that do not fill the width
 * are spread over it; more titles scroll horizontally.
 */
public class CommonNavigator extends FrameLayout {

    private final HorizontalScrollView mScroll;
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    /**
     * -1 until the first onPageSelected.
     */
    private int mSelected = -1;

    public CommonNavigator(Context context) {
        this(context, null);
    }

    public CommonNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroll = new HorizontalScrollView(context);
        mScroll.setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the content to the navigator's width when the titles are
        // narrower; the centred LinearLayout then keeps the titles together in the middle.
        mScroll.setFillViewport(true);
        mContent = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTitleContainer.setGravity(android.view.Gravity.CENTER);
        mContent.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The indicator shares mContent with the title row, so both scroll together and use the
        // same coordinates.
        mScroll.addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        mTitleContainer.removeAllViews();
        // Removes the previous adapter's indicator view. Titles that are not Views are skipped, so
        // title(i) indices count only the added ones.
        if (mIndicator instanceof View) {
            mContent.removeView((View) mIndicator);
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                mTitleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        mIndicator = adapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mContent.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Starts with the first page selected; ViewPagerHelper.bind later moves it to the pager's
        // current item.
        onPageSelected(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIndicator != null) {
            List<Rect> bounds = new ArrayList<>();
            for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
                View v = mTitleContainer.getChildAt(i);
                bounds.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
            }
            // Bounds are relative to mTitleContainer, which fills mContent just as the indicator
            // does, so they are in the indicator's coordinates.
            mIndicator.onPositionDataProvide(bounds);
        }
    }

    private IPagerTitleView title(int index) {
        View v = mTitleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        IPagerTitleView leaving = title(position);
        IPagerTitleView entering = title(position + 1);
        // positionOffset is the fraction moved from page position toward position + 1. At 0, or on
        // the last title where there is no next one, no blending is sent.
        if (positionOffset > 0f && leaving != null && entering != null) {
            leaving.onLeave(position, count, positionOffset, true);
            entering.onEnter(position + 1, count, positionOffset, true);
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            IPagerTitleView t = title(i);
            if (t == null) {
                continue;
            }
            if (i == position) {
                t.onSelected(i, count);
            } else {
                t.onDeselected(i, count);
            }
        }
        mSelected = position;
        View selected = mTitleContainer.getChildAt(position);
        if (selected != null) {
            // Scrolls so the selected title is centred in the navigator, clamped at 0; e.g. left
            // 400, title width 100 and navigator width 300 give 400 - 100 = 300.
            mScroll.smoothScrollTo(Math.max(0, selected.getLeft() - (getWidth() - selected.getWidth()) / 2), 0);
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
            // Puts the indicator to rest on the selected page at once.
            mIndicator.onPageScrolled(position, 0f, 0);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}
