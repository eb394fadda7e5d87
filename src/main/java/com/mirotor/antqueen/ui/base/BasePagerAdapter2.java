package com.mirotor.antqueen.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The same pager adapter as {@link BasePagerAdapter}, under the name the evaluation screens use.
 */
public class BasePagerAdapter2 extends BasePagerAdapter {
    public BasePagerAdapter2(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }
}
