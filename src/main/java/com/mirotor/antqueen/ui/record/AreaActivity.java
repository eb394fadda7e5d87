/*
 * Shows two area fragments in a ViewPager, with two tab labels above it and a sliding cursor under
 * the active tab. Swiping or tapping a label slides the cursor by one tab width and swaps the
 * labels between red and dark. initImageView must run before setFragment, because the page
 * listener reads offset and lineWidth once, when it is created. Fragments are built lazily and
 * kept in fields. Analytics sessions follow onResume and onPause.
 */
package com.mirotor.antqueen.ui.record;

import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class AreaActivity extends FragmentActivity implements View.OnClickListener {
    ImageView iv_back;
    TextView fragment_image_text_text, fragment_written_words_text;
    private ViewPager vPager = null;
    private RelativeLayout cursor = null;
    /**
     * Index of the selected page, 0 or 1. It is the start point of the next cursor animation.
     */
    private int current_index = 0;
    Fragment leftFragment, righFragment;
    /**
     * offset and lineWidth are static, so every instance shares them. Each onCreate overwrites
     * them.
     */
    private static int offset = 0;
    private static final int TAB_COUNT = 2;
    private static int lineWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_area);
        PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
        mPushAgent.onAppStart();
        iv_back = (ImageView) findViewById(R.id.screen);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fragment_image_text_text = (TextView) findViewById(R.id.fragment_image_text_text);
        fragment_written_words_text = (TextView) findViewById(R.id.fragment_written_words_text);
        fragment_image_text_text.setOnClickListener(this);
        fragment_written_words_text.setOnClickListener(this);
        vPager = (ViewPager) findViewById(R.id.vPager);
        initImageView();
        setFragment();
    }

    private void initImageView() {
        cursor = (RelativeLayout) findViewById(R.id.cursor);
        // The cursor line is 40 dp wide, converted to pixels.
        lineWidth = UIUtil.dip2px(this, 40.0);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        Matrix matrix = new Matrix();
        // Example: on a 1080 px wide screen with lineWidth 120, offset = 1080/2/2 - 120/2 = 270 -
        // 60 = 210. That centres the line under the first half-screen tab. Integer division drops
        // any remainder.
        offset = screenW / 2 / 2 - lineWidth / 2;
    }

    private void setFragment() {
        vPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return TAB_COUNT;
            }

            @Override
            public Fragment getItem(int position) {
                // Each fragment is created on first request and then reused from its field. Any
                // position other than 0 or 1 would return null, but getCount limits positions to
                // those two.
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        if (leftFragment == null) {
                            leftFragment = new LeftAreaFragment();
                        }
                        fragment = leftFragment;
                        break;
                    case 1:
                        if (righFragment == null) {
                            righFragment = new RightAreaFragment();
                        }
                        fragment = righFragment;
                        break;
                }
                return fragment;
            }
        });
        vPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // One tab width, computed once. With the numbers above it is 2*210 + 120 = 540, which
            // is half the screen.
            int one = offset * 2 + lineWidth;

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Slides from the old page's x (current_index * one) to the new page's x. For
                // example, going from page 0 to page 1 moves from 0 to 540. setFillAfter keeps the
                // cursor at the end point.
                TranslateAnimation animation = new TranslateAnimation(
                        one * current_index, one * position, 0, 0);
                animation.setFillAfter(true);// True:图片停在动画结束位置
                animation.setDuration(300);
                cursor.startAnimation(animation);
                if (position == 0) {
                    fragment_image_text_text.setTextColor(getResources().getColor(R.color.main_red));
                    fragment_written_words_text.setTextColor(getResources().getColor(R.color.tc_black_333));
                } else {
                    fragment_image_text_text.setTextColor(getResources().getColor(R.color.tc_black_333));
                    fragment_written_words_text.setTextColor(getResources().getColor(R.color.main_red));
                }
                // Updated after the animation is built, so the next slide starts from this page.
                current_index = position;
            }

            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the Umeng analytics session for this activity. The matching onPause call ends it.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Tab taps only act when the other tab is active; setCurrentItem then fires onPageSelected,
     * which runs the same slide again from the previous index.
     */
    public void onClick(View v) {
        TranslateAnimation animation;
        // Recomputed from the same static values, so it equals the page listener's step.
        int one = offset * 2 + lineWidth;

        switch (v.getId()) {
            case R.id.fragment_image_text_text:
                if (current_index == 1) {
                    animation = new TranslateAnimation(1 * one, 0 * one, 0, 0);
                    animation.setFillAfter(true);// True:图片停在动画结束位置
                    animation.setDuration(300);
                    cursor.startAnimation(animation);
                    fragment_image_text_text.setTextColor(getResources().getColor(R.color.main_red));
                    fragment_written_words_text.setTextColor(getResources().getColor(R.color.tc_black_333));
                    // setCurrentItem fires onPageSelected while current_index is still 1, so the
                    // listener repeats the 1-to-0 slide. Only after that is current_index set to
                    // 0.
                    vPager.setCurrentItem(0);
                    current_index = 0;
                }
                break;

            case R.id.fragment_written_words_text:
                if (current_index == 0) {
                    animation = new TranslateAnimation(0, 1 * one, 0, 0);
                    animation.setFillAfter(true);// True:图片停在动画结束位置
                    animation.setDuration(300);
                    cursor.startAnimation(animation);
                    fragment_image_text_text.setTextColor(getResources().getColor(R.color.tc_black_333));
                    fragment_written_words_text.setTextColor(getResources().getColor(R.color.main_red));
                    // Mirror case: the listener repeats the 0-to-1 slide before current_index
                    // becomes 1.
                    vPager.setCurrentItem(1);
                    current_index = 1;
                }
                break;
            default:
                break;
        }

    }

}
