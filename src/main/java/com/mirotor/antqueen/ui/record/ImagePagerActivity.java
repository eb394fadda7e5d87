/*
 * Shows a full-screen, swipeable set of images taken from the launching intent, with caption and
 * counter overlays. The "code" extra decides whether one "path" or a "urls" list with a "pos"
 * start page is shown, and the "type" extra decides which bars and counter are visible. A button
 * sends a "com.mayi.imagedatail" broadcast, and a receiver registered for "com.mayi.layout" hides
 * or shows the top bar and bottom panel on each broadcast it receives. The receiver is registered
 * in onCreate and unregistered in onDestroy, and the current page is saved across recreation.
 */
package com.mirotor.antqueen.ui.record;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.common.ImageDetailFragment;
import com.mirotor.antqueen.view.HackyViewPager;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends FragmentActivity {

	/**
	 * Bundle key under which the current page index is saved and restored.
	 */
	private static final String STATE_POSITION = "STATE_POSITION";
	public static final String EXTRA_IMAGE_INDEX = "image_index";
	public static final String EXTRA_IMAGE_URLS = "image_urls";

	private HackyViewPager mPager;
	private int pagerPosition;
	RelativeLayout rl_layout;
	private TextView indicator;
	TextView tv_carNo;
	TextView tv_caliaos;
	TextView tv_qita;
	Intent intent;
	LinearLayout ll_bottom;
	TextView tv_message;
	ImageView iv_backs;
    Button vp_bc;
	/**
	 * 0 while the top bar and bottom panel are shown, 1 while they are hidden; only the receiver
	 * flips it.
	 */
	private int tag=0;
	RelativeLayout rl_top;
	TextView indicators;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.image_detail_pager);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		vp_bc = (Button) findViewById(R.id.vp_bc);
		vp_bc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends a broadcast on this action to whatever receivers are registered for it;
				// this activity itself listens on a different action.
				Intent intent=new Intent("com.mayi.imagedatail");
				sendBroadcast(intent);
			}
		});
		// Broadcasts to a receiver registered this way are delivered on the main thread, so
		// onReceive cannot run until onCreate has finished assigning rl_top and ll_bottom below.
		IntentFilter filter_dynamic = new IntentFilter();
		filter_dynamic.addAction("com.mayi.layout");
		registerReceiver(receiver, filter_dynamic);
		ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
		tv_carNo = (TextView) findViewById(R.id.tv_carNo);
		tv_caliaos = (TextView) findViewById(R.id.tv_cailiaos);
		tv_qita=(TextView) findViewById(R.id.tv_qita);
		tv_message = (TextView) findViewById(R.id.tv_messege);
		iv_backs = (ImageView) findViewById(R.id.iv_back);
		iv_backs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		rl_top=(RelativeLayout) findViewById(R.id.rl_top);
		indicators = (TextView)findViewById(R.id.indicators);
		List<String> img_urls = new ArrayList<String>();
		intent=this.getIntent();
		// Codes 1 and 3 both show the single "path" image starting at page 0. Any other code takes
		// the list and start index, for example pos 2 with five urls opens on the third image.
		int codes=intent.getIntExtra("code",0);
		if (codes==1){
			String path =intent.getStringExtra("path");
			Log.i("TAG", path);
			img_urls.add(path);
			pagerPosition=0;
		}else if (codes==3){
			String path =intent.getStringExtra("path");
			Log.i("TAG", path);
			img_urls.add(path);
			pagerPosition=0;
		}else {
			pagerPosition= intent.getIntExtra("pos", 0);
			// If the "urls" extra is absent, this list is null and the adapter reports zero pages.
			img_urls=intent.getStringArrayListExtra("urls");
		}

		mPager = (HackyViewPager) findViewById(R.id.pager);
		ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), img_urls,codes);
		mPager.setAdapter(mAdapter);
		indicator = (TextView) findViewById(R.id.indicator);

		// The counter always starts at page 1. If pagerPosition is non-zero, the setCurrentItem
		// call at the end changes the page, which fires onPageSelected and rewrites the counter.
		CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
		// Type 2 shows the top bar and bottom panel and puts the counter in the top "indicators"
		// view instead of the bottom indicator.
		if(intent.getIntExtra("type",0)==2){
			ll_bottom.setVisibility(View.VISIBLE);
			rl_top.setVisibility(View.VISIBLE);
			indicator.setVisibility(View.GONE);
			indicators.setText(text);
			// With types 1 only the message and car number are shown. Otherwise the material,
			// other and project lines are shown with labels, and an empty "other" hides its row.
			// The car number is set again after both branches.
			if (intent.getIntExtra("types",0)==1){
				tv_message.setText(intent.getStringExtra("messege"));
				tv_carNo.setText(intent.getStringExtra("carNo"));
			}else {
				tv_caliaos.setText("材料："+ intent.getStringExtra("cailiao"));
				if(getIntent().getStringExtra("other").equals("")){
					tv_qita.setVisibility(View.GONE);
				}else {
					tv_qita.setText("其他："+intent.getStringExtra("other"));
				}
				tv_message.setText("项目："+intent.getStringExtra("messege"));
			}
			tv_carNo.setText(intent.getStringExtra("carNo"));
		}else if(intent.getIntExtra("type",0)==3){
			ll_bottom.setVisibility(View.GONE);
			rl_top.setVisibility(View.VISIBLE);
			indicator.setVisibility(View.GONE);
			indicators.setText(text);
		}else{
			// Any other type shows the bottom panel with the bottom indicator; rl_top keeps
			// whatever visibility the layout gives it.
			tv_message.setText(intent.getStringExtra("messege"));
			tv_carNo.setText(intent.getStringExtra("carNo"));
			ll_bottom.setVisibility(View.VISIBLE);
			indicator.setVisibility(View.VISIBLE);
			indicator.setText(text);
		}
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int position) {
				// The position is zero-based, so position 2 of 5 is formatted as page 3 of 5.
				CharSequence text = getString(R.string.viewpager_indicator, position + 1, mPager.getAdapter().getCount());
				// Types 2 and 3 update the top counter here; other types update the bottom
				// indicator.
				if(intent.getIntExtra("type",0)==2||intent.getIntExtra("type",0)==3){
					indicators.setText(text);
				}else{
					indicator.setText(text);
				}
			}

		});
		// After recreation the saved page overrides the position taken from the intent.
		if (savedInstanceState != null) {
			pagerPosition = savedInstanceState.getInt(STATE_POSITION);
		}
		// This is called after the listener is attached so that a change of page also updates the
		// counter text.
		mPager.setCurrentItem(pagerPosition);
	}
	// Toggles the top bar and bottom panel on each "com.mayi.layout" broadcast
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Each broadcast flips the bars: the first hides both, the next shows them again, and
			// so on.
			if(tag==0) {
				tag=1;
				rl_top.setVisibility(View.GONE);
				ll_bottom.setVisibility(View.GONE);
			}else {
				tag=0;
				rl_top.setVisibility(View.VISIBLE);
				ll_bottom.setVisibility(View.VISIBLE);
			}
		}
	};
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(receiver!=null) {
			unregisterReceiver(receiver);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the page being viewed so onCreate can return to it.
		outState.putInt(STATE_POSITION, mPager.getCurrentItem());
	}

	/**
	 * Supplies one detail fragment per URL. FragmentStatePagerAdapter can drop fragments that are
	 * far off screen and rebuild them from getItem.
	 */
	private class ImagePagerAdapter extends FragmentStatePagerAdapter {

		public List<String> img_urls;
		public int code;

		public ImagePagerAdapter(FragmentManager fm, List<String> img_urls,int codes) {
			super(fm);
			this.img_urls = img_urls;
			this.code=codes;
		}

		@Override
		public int getCount() {
			// A null list counts as zero pages rather than failing.
			return img_urls == null ? 0 : img_urls.size();
		}

		@Override
		public Fragment getItem(int position) {
			String url = img_urls.get(position);
			// The type 2 layout uses the three-argument factory with an extra 1; every other type
			// uses the two-argument form with only the URL and code.
			return intent.getIntExtra("type",0)==2? ImageDetailFragment.newInstance(url,code,1):ImageDetailFragment.newInstance(url,code);
		}

	}
}
