package com.mirotor.newAntQueen.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing for a grid: {@code space} px between columns and below each row, with the cells
 * keeping equal widths.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public GridItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int span = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        int column = parent.getChildAdapterPosition(view) % span;
        outRect.left = column * mSpace / span;
        outRect.right = mSpace - (column + 1) * mSpace / span;
        outRect.bottom = mSpace;
    }
}
