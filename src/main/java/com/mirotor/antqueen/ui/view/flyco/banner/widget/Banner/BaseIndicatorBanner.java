/*
 * Adds a row of round dots to the banner's bottom bar and rebuilds it each time a page is shown.
 * There is one dot per item: the shown one is opaque white and the rest are translucent.
 */
package com.mirotor.antqueen.ui.view.flyco.banner.widget.Banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mirotor.antqueen.ui.view.flyco.banner.widget.Banner.base.BaseBanner;

/**
 * Banner with a row of dots in its bottom bar, the current page's dot filled.
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {

    private final LinearLayout mDots;

    public BaseIndicatorBanner(Context context) {
        this(context, null, 0);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDots = new LinearLayout(context);
        // Added after the title, which takes the remaining width, so the dots sit at the right
        // end.
        mBottomBar.addView(mDots);
    }

    @Override
    protected void onPageShown(int position) {
        super.onPageShown(position);
        // All dots are recreated on each page change rather than recoloured; an empty list adds
        // none.
        mDots.removeAllViews();
        // Each dot is 6 dp square, with a 6 dp gap before it.
        int size = (int) (6 * dm.density);
        for (int i = 0; i < list.size(); i++) {
            View dot = new View(context);
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : 0x88ffffff);
            dot.setBackground(d);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size;
            mDots.addView(dot, lp);
        }
    }
}
