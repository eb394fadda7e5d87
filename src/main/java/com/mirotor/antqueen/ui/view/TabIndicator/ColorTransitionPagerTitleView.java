/*
 * Blends a title's text color between the normal and selected colors inherited from
 * SimplePagerTitleView as the pager moves, using ArgbEvaluator's per-channel interpolation.
 */
package com.mirotor.antqueen.ui.view.TabIndicator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab title whose color blends between normal and selected while the pager is dragged.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    public ColorTransitionPagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // A leaving title at fraction 0 is fully selected and at 1 fully normal; an entering title
        // does the reverse, so two neighbours cross-fade.
        setTextColor((Integer) EVALUATOR.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }
}
