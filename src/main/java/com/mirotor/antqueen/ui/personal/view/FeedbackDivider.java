/*
 * Reserves a 10dp gap under every list entry in getItemOffsets and paints that gap light grey in
 * onDraw. The band spans the list's width between its left and right padding.
 */
package com.mirotor.antqueen.ui.personal.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Separator between feedback entries: a 10dp light grey band below each entry.
 */
public class FeedbackDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();

    public FeedbackDivider() {
        mPaint.setColor(0xfff7f7fa);
    }

    /**
     * Converts 10dp to pixels with the screen density. At density 3.0 that is 30px; the cast
     * truncates, so density 2.625 gives 26px.
     */
    private int size(View view) {
        return (int) (10 * view.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, size(view));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Drawn from each child's bottom over the same height that getItemOffsets reserved, so
            // the last row gets a band too.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + size(child), mPaint);
        }
    }
}
