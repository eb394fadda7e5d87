/*
 * Mirrors its own horizontal scroll onto one partner scroller. When two instances are partnered
 * both ways, the getScrollX check ends the echo: the partner's callback finds this view already at
 * the same x and stops.
 */
package com.mirotor.antqueen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller that moves a partner scroller along with itself (table header and body).
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    private HorizontalScrollView mPartner;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(HorizontalScrollView partner) {
        mPartner = partner;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mPartner != null && mPartner.getScrollX() != l) {
            // Passes this view's vertical offset t along with the horizontal one.
            mPartner.scrollTo(l, t);
        }
    }
}
