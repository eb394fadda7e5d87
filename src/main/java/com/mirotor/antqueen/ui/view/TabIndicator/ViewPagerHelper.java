/*
 * Connects a ViewPager to a MagicIndicator by adding a page-change listener that forwards all
 * three events unchanged.
 */
package com.mirotor.antqueen.ui.view.TabIndicator;

import android.support.v4.view.ViewPager;

/**
 * Makes a {@link MagicIndicator} follow a ViewPager.
 */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
        // Syncs the indicator with the current page at bind time, because the listener reports
        // only later changes.
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
