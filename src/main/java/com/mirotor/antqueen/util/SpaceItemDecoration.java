package com.mirotor.antqueen.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;

/**
 * RecyclerView spacing around every item, in dp, read from the keys "top_decoration",
 * "bottom_decoration", "left_decoration" and "right_decoration" (a missing key is 0).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final Map<String, Integer> spaces;

    public SpaceItemDecoration(Map<String, Integer> spaces) {
        this.spaces = spaces;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = px(view, "top_decoration");
        outRect.bottom = px(view, "bottom_decoration");
        outRect.left = px(view, "left_decoration");
        outRect.right = px(view, "right_decoration");
    }

    private int px(View view, String key) {
        Integer dp = spaces.get(key);
        return dp == null ? 0 : DisplayUtil.dip2px(view.getContext(), dp);
    }
}
