/*
 * Forwards every scroll change and over-scroll of a NestedScrollView to one optional listener,
 * each time after the platform's own handling has run.
 */
package com.mirotor.antqueen.ui.record.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView that reports scrolls and over-scrolls to its {@link ScrollViewListener}.
 */
public class NestedObserverScrollView extends NestedScrollView {

    /** Scroll observer. */
    public interface ScrollViewListener {
        /**
         * x and y are the new scroll offsets and oldx and oldy the previous ones, passed on
         * exactly as the platform reports them.
         */
        void onScrollChanged(NestedObserverScrollView scrollView, int x, int y, int oldx, int oldy);

        /**
         * clampedX and clampedY are true when the scroll was stopped at a bound on that axis.
         */
        void onOverScrolled(NestedObserverScrollView scrollView, int x, int y, boolean clampedX, boolean clampedY);
    }

    /**
     * Only one listener is held: setting another replaces it, and null stops the reports.
     */
    private ScrollViewListener mListener;

    public NestedObserverScrollView(Context context) {
        super(context);
    }

    public NestedObserverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNestedScrollViewListener(ScrollViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call runs first, so the listener sees the view already at its new offset.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (mListener != null) {
            mListener.onOverScrolled(this, scrollX, scrollY, clampedX, clampedY);
        }
    }
}
