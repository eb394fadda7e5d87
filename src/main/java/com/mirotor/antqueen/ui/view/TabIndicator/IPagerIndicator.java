package com.mirotor.antqueen.ui.view.TabIndicator;

import android.graphics.Rect;

import java.util.List;

/**
 * The moving mark under the tab titles of a {@link CommonNavigator}.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The titles' bounds in the navigator, left to right. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
