/*
 * Links an XRecyclerView to the scrolling_header view. The list's nested-scroll callbacks shift
 * the header's translationY between 0 and minus (header height minus 40dp), and
 * onDependentViewChanged keeps the list just below the header's bottom edge. When a drag or fling
 * ends, onUserStopDragging starts a Scroller, and flingRunnable reposts itself on the Handler to
 * move the header until the animation finishes. isScrolling marks a running animation so
 * onStopNestedScroll does not start a second one. layoutDependsOn must fill the weak header
 * reference before the other callbacks can run.
 */
package com.mirotor.antqueen.ui.source.view;

import android.content.Context;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.ui.view.xrecycleview.XRecyclerView;

import java.lang.ref.WeakReference;

public class HeaderScrollingBehavior extends CoordinatorLayout.Behavior<XRecyclerView> {

    private WeakReference<View> dependentView;
    private boolean isExpanded = false;
    private boolean isScrolling = false;
    private Context context;

    private Scroller scroller;
    private Handler handler;

    public HeaderScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        scroller = new Scroller(context);
        handler = new Handler();
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * Applies the Scroller's current Y to the header until the animation is done, then records
     * isExpanded as true for any nonzero header translation and clears isScrolling.
     */
    private Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                getDependentView().setTranslationY(scroller.getCurrY());

                handler.post(this);
            } else {
                isExpanded = getDependentView().getTranslationY() != 0;
                isScrolling = false;
            }
        }
    };

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, XRecyclerView child, View dependency) {
        boolean flag = false;
        if (dependency != null && dependency.getId() == R.id.scrolling_header) {
            dependentView = new WeakReference<>(dependency);
            flag = true;
        }
        return flag;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, XRecyclerView child, int layoutDirection) {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // With MATCH_PARENT the list is then laid out shorter by the collapsed header height,
        // because it is translated down by at least that much.
        if (lp.height == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
            child.layout(0, 0, parent.getWidth(), (int) (parent.getHeight() - getDependentViewCollapsedHeight()));
            return true;
        }
        // Lists with any height other than MATCH_PARENT use the default CoordinatorLayout layout.
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, XRecyclerView child, View dependency) {
        // The list's top follows the header's bottom; a 300px header at translation -180 puts the
        // list at 120.
        child.setTranslationY(dependency.getHeight() + dependency.getTranslationY());
        return true;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, XRecyclerView child,
                                       View directTargetChild, View target, int nestedScrollAxes) {

        // The list's translation equals the header height only when the header translation is 0,
        // so pull-to-refresh works only while the header is fully open.
        if (directTargetChild.getTranslationY() == getDependentViewHeight())
            child.setPullRefreshEnabled(true);
        else
            child.setPullRefreshEnabled(false);

        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(
            final CoordinatorLayout coordinatorLayout, XRecyclerView child,
            View directTargetChild,
            View target, int nestedScrollAxes) {
        // After abortAnimation, computeScrollOffset returns false, so a pending flingRunnable
        // stops reposting on its next run and the finger takes over the header.
        scroller.abortAnimation(); // Stop scrolling
        isScrolling = false;
        super.onNestedScrollAccepted(
                coordinatorLayout,
                child,
                directTargetChild,
                target,
                nestedScrollAxes);
    }

    @Override
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, XRecyclerView child,
                                  View target, int dx, int dy, int[] consumed) {
        // Upward scrolls first move the header up and consume all of dy. A move that would reach
        // or pass the collapsed limit is skipped entirely, with no clamping, so the list scrolls
        // instead. With height 300 and collapsed 120, the limit is -180; from -170 with dy 20, the
        // result of -190 is ignored.
        if (dy >= 0) {
            final View dependentView = getDependentView();
            float newTranslateY = dependentView.getTranslationY() - dy;
            final float minHeaderTranslate = -(dependentView.getHeight() - getDependentViewCollapsedHeight());
            if (newTranslateY > minHeaderTranslate) {
                dependentView.setTranslationY(newTranslateY);
                consumed[1] = dy;
            }
        }
    }

    @Override
    public void onNestedScroll(final CoordinatorLayout coordinatorLayout, XRecyclerView child,
                               View target, final int dxConsumed, final int dyConsumed,
                               final int dxUnconsumed, final int dyUnconsumed) {
        // Downward scroll that the list could not use, because it is at its top, pulls the header
        // back toward 0. A result of 0 or above is not applied.
        if (dyUnconsumed <= 0) {
            final View dependentView = getDependentView();
            float newTranslateY = dependentView.getTranslationY() - dyUnconsumed;
            if (newTranslateY < 0) {
                dependentView.setTranslationY(newTranslateY);
            }
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout,
                                    XRecyclerView child, View target, float velocityX,
                                    float velocityY) {
        // Returning true consumes the fling, so the list does not fling while the header animates.
        return onUserStopDragging(velocityY);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, XRecyclerView child, View target) {
        // A drag that ended without a fling snaps the header at the default speed of 800.
        if (!isScrolling)
            onUserStopDragging(800);
    }

    /**
     * If the header is at neither end, it is animated to minHeaderTranslate or to 0. At low speed
     * (800 or less) it goes to whichever end is nearer, with ties going to minHeaderTranslate;
     * otherwise a positive velocity picks minHeaderTranslate. The duration is 1,000,000 divided by
     * the speed, so 800 gives 1250ms and 2000 gives 500ms. It returns false when nothing was
     * started.
     */
    private boolean onUserStopDragging(float velocity) {
        final View dependentView = getDependentView();
        float translateY = dependentView.getTranslationY();
        final float minHeaderTranslate = -(dependentView.getHeight() - getDependentViewCollapsedHeight());
        boolean shouldExpand = false;
        if (translateY == 0 || translateY == minHeaderTranslate) {
            return false;
        } else {
            if (Math.abs(velocity) <= 800) {
                shouldExpand = Math.abs(translateY) >= Math.abs(translateY - minHeaderTranslate);
                velocity = 800;
            } else {
                shouldExpand = velocity>0? true:false;
            }
            float targetTranslateY = 0;
            if (shouldExpand) {
                targetTranslateY = minHeaderTranslate;
            }
            scroller.startScroll(
                    0,
                    (int) translateY,
                    0, (int) (targetTranslateY - translateY),
                    (int) (1000 * 1000 / Math.abs(velocity)));
            handler.post(flingRunnable);
            isScrolling = true;
            return true;
        }
    }


    /**
     * The collapsed header height is fixed at 40dp, converted to pixels through UIUtil.dip2px.
     */
    private float getDependentViewCollapsedHeight() {
        int heightDp = 40;
        return UIUtil.dip2px(context, heightDp);
    }

    private float getDependentViewHeight() {
        return getDependentView().getHeight();
    }

    /**
     * Returns null if the header has been garbage-collected or layoutDependsOn has not yet stored
     * it.
     */
    private View getDependentView() {
        return dependentView.get();
    }
}
