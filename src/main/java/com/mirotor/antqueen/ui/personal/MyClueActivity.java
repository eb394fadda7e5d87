/*
 * Hosts a two-page ViewPager of MyClueFragment instances, with two tab rows above it and a back
 * button. initView fills fragmentList before the adapter that reads it is attached. Tapping rl1 or
 * rl2 moves the pager, and every page change, by tap or swipe, restyles the tabs through
 * onPageSelected.
 */
package com.mirotor.antqueen.ui.personal;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.base.BaseLazyLoadFragment;
import com.mirotor.newAntQueen.activity.BaseActivity;

import java.util.ArrayList;

public class MyClueActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.vp_clue)
    ViewPager mVpClue;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.line1)
    ImageView mLine1;
    @BindView(R.id.rl1)
    RelativeLayout mRl1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.line2)
    ImageView mLine2;
    @BindView(R.id.rl2)
    RelativeLayout mRl2;
    private ArrayList<BaseLazyLoadFragment> fragmentList;
    /**
     * The adapter is created at construction but attached only in initView, after fragmentList
     * exists, since getItem and getCount read the list directly.
     */
    private FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public BaseLazyLoadFragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        // Left empty so the base adapter does not detach a page that leaves the offscreen window.
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }

    };

    @Override
    public int getLayout() {
        return R.layout.activity_my_clue;
    }

    @Override
    public void initView() {

        fragmentList = new ArrayList<>();
        // Page index i becomes the fragment's pos argument, so page 0 and page 1 each load their
        // own status.
        for (int i = 0; i < 2; i++) {
            fragmentList.add(MyClueFragment.getnewInstance(i));
        }
        mVpClue.setAdapter(adapter);
        mVpClue.setCurrentItem(0);
        // With two pages, a limit of 1 keeps the neighbouring page loaded while switching.
        mVpClue.setOffscreenPageLimit(1);
        // The listener is registered after setCurrentItem(0), so the first tab's styling comes
        // from the layout, not from onPageSelected.
        mVpClue.addOnPageChangeListener(this);
    }

    @Override
    public void onConsumerCreate() {

    }

    @OnClick({R.id.iv_back, R.id.rl1, R.id.rl2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl1:
                mVpClue.setCurrentItem(0);
                break;
            case R.id.rl2:
                mVpClue.setCurrentItem(1);
                break;
            default:
                break;
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Both tabs are first reset to grey plain text with a hidden underline, then only the
        // selected one is highlighted. For position 1, mLine2 shows and mTv2 turns bold in
        // color_ff602a while mTv1 stays plain; any other position leaves both plain.
        mLine1.setVisibility(View.INVISIBLE);
        mLine2.setVisibility(View.INVISIBLE);

        mTv1.setTextColor(getResources().getColor(R.color.color_666666));
        mTv2.setTextColor(getResources().getColor(R.color.color_666666));

        mTv1.setTypeface(Typeface.DEFAULT);
        mTv2.setTypeface(Typeface.DEFAULT);

        switch (position) {
            case 0:
                mLine1.setVisibility(View.VISIBLE);
                mTv1.setTextColor(getResources().getColor(R.color.color_ff602a));
                mTv1.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 1:
                mLine2.setVisibility(View.VISIBLE);
                mTv2.setTextColor(getResources().getColor(R.color.color_ff602a));
                mTv2.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
