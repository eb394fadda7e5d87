/*
 * Slides a floating bar out of view while the content scrolls toward its end, and slides it back
 * when scrolling reverses or the scroll view reaches its bottom. layoutDependsOn keeps weak
 * references to the bar and to a NestedScrollView, and attaches a scroll listener to that view.
 * The nested-scroll callbacks add up vertical movement and post one of three runnables to a
 * Handler. The runnables and their animator listeners share the isChildIn and isChildScliding
 * flags. scrollViewHeight is written only by the scroll listener, so it stays 0 until the first
 * scroll change.
 */
package com.mirotor.antqueen.ui.record.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

import com.mirotor.antqueen.R;

import java.lang.ref.WeakReference;

public class RecordFloatBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Weak references, so the behavior does not hold the bar or the scroll view alive; every use
     * first checks get() for null.
     */
    private WeakReference<View> childView;
    private WeakReference<View> dependencyView;

    private boolean isChildIn = true;//true 是显示 false是影藏
    /**
     * True from an animator's start to its end; it stops the two non-forced runnables from
     * starting a new slide mid-animation.
     */
    private boolean isChildScliding = false;

    /**
     * Sum of dy since the vertical direction last flipped, in pixels; its sign gives the current
     * direction.
     */
    private int sinceDirectionChange;

    /**
     * Largest possible scrollY, i.e. the content height minus the viewport height; e.g. 2000 - 800
     * = 1200.
     */
    private int scrollViewHeight;

    private Animator slideInAnimator;
    private Animator slideOutAnimator;

    public RecordFloatBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // The bar is recognised only by its layout id; any other child leaves childView unchanged.
        if (null != child && child.getId() == R.id.llt_record_float) {
            childView = new WeakReference<View>(child);
        }
        if (null != dependency && dependency instanceof NestedScrollView) {
            dependencyView = new WeakReference<View>(dependency);
            if (null != dependencyView.get()) {
                ((NestedScrollView) dependencyView.get()).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        if (null != dependencyView.get()) {
                            scrollViewHeight = ((NestedScrollView) dependencyView.get()).getChildAt(0).getHeight() - ((NestedScrollView) dependencyView.get()).getHeight();
                            // scrollY equals the maximum only at the very bottom; there the forced
                            // slide-in runs even if an animation is in progress.
                            if (scrollViewHeight == scrollY) {
                                // 滚动到底部时必须显示
                                handler.post(slideInMustRunnable);
                            }
                        }
                    }
                });
            }
        }

        // Only the view with id sv_pro_record counts as a dependency, but the listener above is
        // attached to any NestedScrollView passed in.
        return dependency.getId() == R.id.sv_pro_record;
    }


    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepting only vertical nested scrolls means the pre-scroll and fling callbacks below
        // see only vertical movement.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        // A flip in direction restarts the sum; e.g. sum 50 and dy -10 resets to 0, then becomes
        // -10.
        if (dy > 0 && sinceDirectionChange < 0 || dy < 0 && sinceDirectionChange > 0) {
            sinceDirectionChange = 0;
        }
        sinceDirectionChange += dy;

        if (null == dependencyView.get() || null == childView.get()) {
            return;
        }

        // At the bottom a hidden bar is shown again, even though the checks below still run.
        if (scrollViewHeight == dependencyView.get().getScrollY() && !isChildIn) {
            handler.post(slideInRunnable);
        }

        // Hides only when more than 200 px remain before the bottom; e.g. bar 120 high, sum 130,
        // max 1200, scrollY 900 leaves 300 > 200, so it slides out.
        if (sinceDirectionChange > childView.get().getHeight() && scrollViewHeight - dependencyView.get().getScrollY() > 200) {
            // 向上滑动超过悬浮栏高度且离底部还有距离 就隐藏
            if (isChildIn) {//如果是显示状态就执行滑出
                handler.post(slideOutRunable);
            }
        } else if (sinceDirectionChange < -childView.get().getHeight() && !isChildIn && !isChildScliding) {
            handler.post(slideInRunnable);
        }
    }


    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, boolean consumed) {
        if (null != dependencyView.get()) {
            // A fling that ends at the bottom restores the bar; the result of super is passed
            // through unchanged.
            if (scrollViewHeight == dependencyView.get().getScrollY() && !isChildIn) {
                handler.post(slideInRunnable);
            }
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    private Runnable slideInRunnable = new Runnable() {
        @Override
        public void run() {
            if (isChildScliding)//如果ANIMATION在跑 就不执行动画效果
                return;
            //判断view是否不在执行ANIMATION
            if (slideInAnimator != null && slideOutAnimator != null && slideInAnimator.isRunning() && slideOutAnimator.isRunning()) {
                return;
            }
            if (null != childView.get()) {
                // Moves from one bar height below its laid-out position back to 0 over 500 ms;
                // isChildIn becomes true only when the animation ends.
                slideInAnimator = ObjectAnimator.ofFloat(childView.get(), View.TRANSLATION_Y, childView.get().getHeight(), 0).setDuration(500);
                slideInAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        isChildScliding = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isChildScliding = false;
                        isChildIn = true;
                    }
                });
                slideInAnimator.start();
            }
        }
    };

    private Runnable slideInMustRunnable = new Runnable() {
        @Override
        public void run() {
            if (null == childView.get())
                return;
            // Returns only when the bar is shown and idle; a slide-in or slide-out still running
            // does not stop the forced slide-in.
            if (!isChildScliding && isChildIn) {//已经显示且没有动画在跑 就不需要再滑入
                return;
            }

            if (null != slideOutAnimator) {
                // Cancelling fires that animator's end callback, which sets isChildIn to false and
                // isChildScliding to false before the new slide-in starts.
                slideOutAnimator.cancel();
            }

            // Uses a shorter 300 ms and always starts from a full bar height down, wherever the
            // bar currently sits.
            slideInAnimator = ObjectAnimator.ofFloat(childView.get(), View.TRANSLATION_Y, childView.get().getHeight(), 0).setDuration(300);
            slideInAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    isChildScliding = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isChildScliding = false;
                    isChildIn = true;
                }
            });
            slideInAnimator.start();

        }
    };

    private Runnable slideOutRunable = new Runnable() {
        @Override
        public void run() {
            if (!isChildIn)
                return;
            if (isChildScliding)//如果ANIMATION在跑 就不执行动画效果
                return;
            //判断view是否不在执行ANIMATION
            if (slideInAnimator != null && slideOutAnimator != null && slideInAnimator.isRunning() && slideOutAnimator.isRunning()) {
                return;
            }
            if (null != childView.get()) {
                // Moves from 0 down by the bar's height over 500 ms; isChildIn stays true until
                // the animation ends.
                slideOutAnimator = ObjectAnimator.ofFloat(childView.get(), View.TRANSLATION_Y, 0, childView.get().getHeight()).setDuration(500);
                slideOutAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        isChildScliding = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isChildScliding = false;
                        isChildIn = false;
                    }
                });
                slideOutAnimator.start();
            }
        }
    };
    /**
     * Runnables are posted rather than run directly, so animations start on the Handler's looper
     * after the current callback returns.
     */
    private Handler handler;

    {
        // The no-argument Handler binds to the looper of the thread that builds the behavior, so
        // that thread needs a Looper.
        handler = new Handler();
    }


}
