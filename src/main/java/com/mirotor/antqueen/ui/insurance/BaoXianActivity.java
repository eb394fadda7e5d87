/*
 * Shows two insurance pages in a swipeable pager, with two tab labels above it and a cursor bar
 * that slides under the selected label. onCreate finds the views and then calls initImageView,
 * which works out the cursor geometry into the static fields offset and lineWidth. It then calls
 * setFragment, which installs the adapter and a page listener that reads that geometry. Swiping
 * drives onPageSelected, and tapping a label drives onClick. Both paths share current_index,
 * animate the cursor from the old tab to the new one and swap the two label colours.
 */
package com.mirotor.antqueen.ui.insurance;

import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class BaoXianActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Built on first request in the adapter's getItem and then reused, like firstFragment.
	 */
	Fragment secondFragment;

	private static final int TAB_COUNT = 2;

	Fragment firstFragment;
	ImageView iv_back;
	TextView fragment_image_text_text, fragment_written_words_text;
	private ViewPager vPager = null;
	static String json, id;
	private RelativeLayout cursor = null;
	/**
	 * Selected tab, 0 or 1; it is the start position of the next cursor slide, so it is updated
	 * only after each slide is built.
	 */
	private int current_index = 0;
	private TextView[] titles;

	/**
	 * Set once in initImageView and read by both the page listener and onClick to compute the
	 * per-tab step.
	 */
	private static int offset = 0, lineWidth = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fragment_new_insurance);

		// Registers this launch with the push library's agent.
		PushAgent.getInstance(getApplicationContext()).onAppStart();

		// 标题返回
		iv_back = (ImageView) findViewById(R.id.screen);
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		fragment_image_text_text = (TextView) findViewById(R.id.fragment_image_text_text);
		fragment_written_words_text = (TextView) findViewById(R.id.fragment_written_words_text);

		fragment_image_text_text.setOnClickListener(this);
		fragment_written_words_text.setOnClickListener(this);

		vPager = (ViewPager) findViewById(R.id.vPager);

		titles = new TextView[]{fragment_image_text_text, fragment_written_words_text};

		// Must run before setFragment, because the page listener computes its step from offset and
		// lineWidth when it is constructed.
		initImageView();

		setFragment();
	}

	// 当用户处于已经启动过的activity时候用
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below, so analytics can measure how long this screen
		// is visible.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void initImageView() {

		cursor = (RelativeLayout) findViewById(R.id.cursor);

		lineWidth = UIUtil.dip2px(this, 40.0);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int screenWidth = dm.widthPixels;
		Matrix matrix = new Matrix();
		// Centres the bar under the first tab. For example, a 1080 px screen and a 120 px bar give
		// offset = 1080/2/2 - 60 = 210 px.
		offset = screenWidth / TAB_COUNT / 2 - lineWidth / 2;
	}

	private void setFragment(){
		vPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				return TAB_COUNT;
			}

			@Override
			public Fragment getItem(int position) {
				Fragment fragment = null;

				switch (position){
					case 0:
						// Lazy creation keeps one instance per position; getCount limits positions
						// to 0 and 1, so the null default is never returned.
						if (firstFragment == null){
							firstFragment = new VinInsuranceFragment();
						}

						fragment = firstFragment;
						break;

					case 1:
						if (secondFragment == null){
							secondFragment = new NewPolicyFragment();
						}
						fragment = secondFragment;
						break;
				}

				return fragment;
			}
		});

		vPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			// Distance from one tab's cursor position to the next, fixed when the listener is
			// created; with the numbers above it is 210*2 + 120 = 540 px, half the screen.
			int one = offset * 2 + lineWidth;

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Slides from the old tab's x to the new one's, e.g. 0 to 540 when moving from tab
				// 0 to tab 1; fill-after keeps the cursor where the slide ends.
				Animation animation = new TranslateAnimation(one * current_index, one * position, 0, 0);
				animation.setFillAfter(true);
				animation.setDuration(300);
				cursor.startAnimation(animation);

				if (position == 0) {

					fragment_image_text_text.setTextColor(getResources()
							.getColor(R.color.huohong));
					fragment_written_words_text.setTextColor(getResources()
							.getColor(R.color.black));
				} else {
					fragment_image_text_text.setTextColor(getResources()
							.getColor(R.color.black));
					fragment_written_words_text.setTextColor(getResources()
							.getColor(R.color.huohong));
				}
				// Recorded last, because the animation above needs the previous index.
				current_index = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	/**
	 * 当点击TextView时，改变ViewPage显示页面
	 *
	 * @param view
	 */


	@Override
	public void onClick(View view) {

		// Same step as the page listener's, recomputed because that value is local to the
		// listener.
		int one = offset * 2 + lineWidth;
		switch (view.getId()) {
			case R.id.fragment_image_text_text:
				// Acts only when switching; tapping the tab that is already selected does nothing.
				if (current_index == 1) {
					Animation animation = new TranslateAnimation(one * 1, 0 * one, 0, 0);
					animation.setFillAfter(true);
					animation.setDuration(300);
					cursor.startAnimation(animation);

					fragment_image_text_text.setTextColor(getResources()
							.getColor(R.color.huohong));
					fragment_written_words_text.setTextColor(getResources()
							.getColor(R.color.black));
					// Setting the page also fires onPageSelected, which repeats the same slide
					// from the previous index.
					vPager.setCurrentItem(0);
					current_index = 0;
				}

				break;
			case R.id.fragment_written_words_text:
				if (current_index == 0) {
					Animation animation = new TranslateAnimation(one * 0, 1 * one, 0, 0);
					animation.setFillAfter(true);
					animation.setDuration(300);
					cursor.startAnimation(animation);

					fragment_image_text_text.setTextColor(getResources()
							.getColor(R.color.black));
					fragment_written_words_text.setTextColor(getResources()
							.getColor(R.color.huohong));
					vPager.setCurrentItem(1);
					current_index = 1;
				}

				break;

			default:
				break;
		}
	}
}
