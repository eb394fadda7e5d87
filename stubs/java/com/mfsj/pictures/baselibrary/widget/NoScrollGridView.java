/*
 * Stands in for NoScrollGridView of the app maker's private base library (com.mfsj.pictures.baselibrary),
 * which no registry here serves. Small replacement written from the app's calls.
 */
package com.mfsj.pictures.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** GridView that is as tall as all its rows, so it can sit inside a scrolling list without scrolling itself. */
public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
