package com.mirotor.antqueen.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView divider made by a builder: {@code height} is the gap below each row, {@code width}
 * the gap right of each cell that is not last in its grid row; the gaps are filled with
 * {@code color}.
 */
public class Divider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;
    private final int mWidth;

    private Divider(Builder b) {
        mPaint.setColor(b.color);
        mHeight = b.height;
        mWidth = b.width;
    }

    public static Builder builder() {
        return new Builder();
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int span = spanCount(parent);
        int pos = parent.getChildAdapterPosition(view);
        boolean lastInRow = span == 1 || (pos + 1) % span == 0;
        outRect.set(0, 0, lastInRow ? 0 : mWidth, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect r = new Rect();
            getItemOffsets(r, child, parent, state);
            if (r.bottom > 0) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + r.right, child.getBottom() + r.bottom, mPaint);
            }
            if (r.right > 0) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + r.right, child.getBottom(), mPaint);
            }
        }
    }

    /** Collects color, height and width, then builds the divider. */
    public static class Builder {
        private int color;
        private int height;
        private int width;

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Divider build() {
            return new Divider(this);
        }
    }
}
