package com.mirotor.antqueen.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A {@link BaseFragment2} for a ViewPager page that loads its data (initLazyLoadData) only the
 * first time the page is both created and visible.
 */
public abstract class BaseLazyLoadFragment extends BaseFragment2 {
    private boolean viewCreated;
    private boolean dataLoaded;

    protected abstract void initLazyLoadData();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    private void loadIfVisible() {
        if (viewCreated && getUserVisibleHint() && !dataLoaded) {
            dataLoaded = true;
            initLazyLoadData();
        }
    }
}
