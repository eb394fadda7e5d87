package com.mirotor.antqueen.ui.view.TabIndicator;

import android.content.Context;

/**
 * Supplies a {@link CommonNavigator} with its tab count, each tab's title view and the indicator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
