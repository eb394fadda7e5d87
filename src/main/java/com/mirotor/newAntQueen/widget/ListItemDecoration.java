package com.mirotor.newAntQueen.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap of {@code space} px below each row of a vertical list.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public ListItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mSpace);
    }
}
