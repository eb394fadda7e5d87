package com.mirotor.antqueen.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Line or gap below each row of a vertical list.
 * <ul>
 * <li>{@code ItemDivider(space)}: an empty gap of {@code space} px;</li>
 * <li>{@code ItemDivider(marginLeft, lineHeight, color)}: a line indented on the left;</li>
 * <li>{@code ItemDivider(marginLeft, marginRight, lineHeight, color)}: a line indented on both sides.</li>
 * </ul>
 * {@link #isDrawBottomLine(boolean)} false leaves the last row without it.
 */
public class ItemDivider extends RecyclerView.ItemDecoration {

    private final int mSize;
    private final int mMarginLeft;
    private final int mMarginRight;
    private final Paint mPaint;
    private boolean mDrawBottom = true;

    public ItemDivider(int space) {
        mSize = space;
        mMarginLeft = 0;
        mMarginRight = 0;
        mPaint = null;
    }

    public ItemDivider(int marginLeft, int lineHeight, int color) {
        this(marginLeft, 0, lineHeight, color);
    }

    public ItemDivider(int marginLeft, int marginRight, int lineHeight, int color) {
        mSize = lineHeight;
        mMarginLeft = marginLeft;
        mMarginRight = marginRight;
        mPaint = new Paint();
        mPaint.setColor(color);
    }

    public void isDrawBottomLine(boolean draw) {
        mDrawBottom = draw;
    }

    private boolean skip(View view, RecyclerView parent) {
        if (mDrawBottom || parent.getAdapter() == null) {
            return false;
        }
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, skip(view, parent) ? 0 : mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mPaint == null || mSize <= 0) {
            return;
        }
        int left = parent.getPaddingLeft() + mMarginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mMarginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (skip(child, parent)) {
                continue;
            }
            int top = child.getBottom() + (int) child.getTranslationY();
            c.drawRect(left, top, right, top + mSize, mPaint);
        }
    }
}
