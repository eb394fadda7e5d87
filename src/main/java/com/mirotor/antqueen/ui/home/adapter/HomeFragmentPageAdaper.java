/*
 * Hands a ViewPager a fixed list of fragments. Page index i is the fragment at list position i,
 * and the page count is the list size.
 */
package com.mirotor.antqueen.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the home screen's query tabs, one fragment each, in list order.
 */
public class HomeFragmentPageAdaper extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public HomeFragmentPageAdaper(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0..size-1 would throw from List.get, but the pager only asks for
        // positions below getCount().
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
