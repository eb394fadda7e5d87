package com.mirotor.antqueen.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's ViewPager type; the home page's pager builds on it.
 */
public class ViewPager extends android.support.v4.view.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
