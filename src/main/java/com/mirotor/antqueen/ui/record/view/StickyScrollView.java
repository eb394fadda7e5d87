/*
 * Draws a pinned copy of a chosen descendant over the scrolled content.
 * notifyStickyAttributeChanged walks the content tree and caches the views tagged "sticky". On
 * each draw, the scroll offset then picks among them the visible one that starts nearest above
 * that offset. The cache is only refreshed by that call, so views added, removed or retagged later
 * are missed until it runs again.
 */
package com.mirotor.antqueen.ui.record.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView whose descendants tagged "sticky" stay pinned to the top once scrolled past: the last
 * such view above the scroll position is drawn again at the top edge. After changing tags call
 * {@link #notifyStickyAttributeChanged()}. Scrolls are reported to {@link Callbacks}.
 */
public class StickyScrollView extends ScrollView {

    /** Scroll observer. */
    public interface Callbacks {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    private static final String STICKY = "sticky";
    /**
     * Sticky views in depth-first order, starting with the content child itself.
     */
    private final List<View> mSticky = new ArrayList<>();
    private Callbacks mCallbacks;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /** Re-reads which views carry the "sticky" tag. */
    public void notifyStickyAttributeChanged() {
        // The list is rebuilt from scratch, so views whose tag was removed drop out.
        mSticky.clear();
        if (getChildCount() > 0) {
            // Only the first child is walked, the single content child a ScrollView holds.
            collect(getChildAt(0));
        }
        invalidate();
    }

    private void collect(View v) {
        // The tag must equal the String "sticky"; any other object or a null tag is skipped.
        if (STICKY.equals(v.getTag())) {
            mSticky.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i));
            }
        }
    }

    /**
     * Adds up the tops of each ancestor until this view is reached, giving the view's y within the
     * scrolled content.
     */
    private int topInContent(View v) {
        int top = 0;
        View cur = v;
        while (cur != null && cur != this) {
            top += cur.getTop();
            // A parent that is not a View, such as the window root, ends the walk.
            cur = cur.getParent() instanceof View ? (View) cur.getParent() : null;
        }
        return top;
    }

    private int leftInContent(View v) {
        int left = 0;
        View cur = v;
        while (cur != null && cur != this) {
            left += cur.getLeft();
            cur = cur.getParent() instanceof View ? (View) cur.getParent() : null;
        }
        return left;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mCallbacks != null) {
            mCallbacks.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The pinned copy is drawn after the children so that it covers them.
        super.dispatchDraw(canvas);
        View stuck = null;
        int best = Integer.MIN_VALUE;
        for (View v : mSticky) {
            if (v.getVisibility() != VISIBLE) {
                continue;
            }
            int top = topInContent(v);
            // The largest top that is at or above the scroll offset wins. With sticky tops 100 and
            // 400 and scrollY 250, the view at 100 is drawn. When two tops are equal, the first
            // one in the list is kept.
            if (top <= getScrollY() && top > best) {
                best = top;
                stuck = v;
            }
        }
        if (stuck != null) {
            canvas.save();
            // The canvas is already in content coordinates, so translating by scrollY puts the
            // copy at the visible top edge.
            canvas.translate(leftInContent(stuck), getScrollY());
            stuck.draw(canvas);
            canvas.restore();
        }
    }
}
