/*
 * Shows a brand picker and returns the chosen brand to the caller. One POST loads every brand plus
 * a hot-brand grid. The brands are sorted by pinyin initial into brand_list, with an A–Z SideBar,
 * and the grid sits in the list's header row. A grid pick returns at once with result code 7. A
 * list pick sets result code 3 and posts a second request through BrandVolleyNetWork with
 * handler1. handler1's message slides brand_list_1 in over a fading cover view, and a pick there
 * sets code 3 again and finishes. DateList, list_data and list_1 are shared between the network
 * callbacks and the click listeners.
 */
package com.mirotor.antqueen.ui.record;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.info.BrandInfo;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.adapter.BrandAdapter;
import com.mirotor.antqueen.ui.adapter.BrandAdapters;
import com.mirotor.antqueen.ui.adapter.BrandsAdapetr;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.BrandVolleyNetWork;
import com.mirotor.antqueen.util.Commons;
import com.mirotor.antqueen.view.BaseTool;
import com.mirotor.antqueen.view.CharacterParser;
import com.mirotor.antqueen.view.PinyinComparator;
import com.mirotor.antqueen.view.SideBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询车型
 */
public class BrandTextActivity extends Activity {
	ListView brand_list;
	ListView brand_list_1;
	LinearLayout back_linear;
	SideBar brand_sideBar;
	private PinyinComparator pinyinComparator;

	private CharacterParser characterParser;
	/**
	 * All brands from the reply's "list" array, sorted by letter; because the grid header takes
	 * row 0, list row n maps to DateList.get(n - 1).
	 */
	private List<BrandInfo> DateList;
	private WindowManager mWindowManager;
	/**
	 * Rows of brand_list_1, replaced on every handler1 message; listener1 indexes it directly
	 * because that list has no header.
	 */
	private List<BrandInfo> list_1;
	// 罩住右边整个屏幕的大view
	View viewHideBg;
	SharedPreferences preferences;
	String user_id, key, token;
	/**
	 * Hot brands from "hot_list", shown in the header grid and indexed by grid position.
	 */
	List<BrandInfo> list_data;
	TextView mDialogText, catalogs;
	GridView gridView;
	LoadingDialog loadingDialog;
	/**
	 * Header view holding the hot-brand grid, inflated with no parent so brand_list can take it
	 * with addHeaderView.
	 */
	View view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_brand);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		view = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.list_headview, null);
		// grideView
		gridView = (GridView) view.findViewById(R.id.gridview);
		list_data = new ArrayList<BrandInfo>();
		back_linear = (LinearLayout) findViewById(R.id.back_linear);
		back_linear.setOnClickListener(click);
		catalogs = (TextView) findViewById(R.id.catalogs);
		brand_list = (ListView) findViewById(R.id.brand_list);
		brand_list_1 = (ListView) findViewById(R.id.brand_list_1);
		viewHideBg = findViewById(R.id.view_hide_bg);
		brand_sideBar = (SideBar) findViewById(R.id.brand_sideBar);
		mDialogText = (TextView) LayoutInflater.from(BrandTextActivity.this)
				.inflate(R.layout.list_position, null);
		mDialogText.setVisibility(View.INVISIBLE);
		mWindowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		// mDialogText floats as its own window over the activity and shows the letter under the
		// SideBar; FLAG_NOT_TOUCHABLE lets touches pass through to the list below. It is
		// removed in onDestroy.
		mWindowManager.addView(mDialogText, lp);
		// The SideBar writes the letter being touched into this floating TextView.
		brand_sideBar.setTextView(mDialogText);
		DateList = new ArrayList<BrandInfo>();
		preferences = this.getSharedPreferences("userinfo", MODE_PRIVATE);
		// user_id and key fall back to "" when nothing is saved; both feed the token built in
		// InitData.
		user_id = preferences.getString("user_id", "");
		key = preferences.getString("key", "");
		catalogs.setVisibility(View.GONE);
		// Runs last because its callbacks use every view and list set up above.
		InitData();
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	// 初始化数据
	private void InitData() {
		// The dialog stays up until onSuccess or onFaild dismisses it.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// Token is the MD5 of key, the current four-digit year and user_id joined as one string;
		// this request sends only user_id, and the token is kept for the follow-up request in
		// listener.
		token = Commons.string2MD5(key + year + user_id);
		Map<String, String> map = new HashMap<String, String>();
		map.put("user_id", user_id);
		VolleyUtil.post(Config.TextBRAND).setCallBack(new CallBack() {

			@Override
			public void onSuccess(String response) {
				try {
					loadingDialog.dismiss();
					JSONObject root = new JSONObject(response);
					// Status 1 fills the lists, -1 hands off to BaseTool, and any other status
					// shows the server's msg; every branch still binds an adapter and the SideBar
					// to DateList, even when it is empty.
					if (root.optInt("status") == 1) {
						JSONArray array = root.optJSONArray("list");
						// An empty list binds the empty DateList with no header and no item
						// listener.
						if (array.length() == 0) {
							brand_list.setAdapter(new BrandAdapter(
									BrandTextActivity.this, DateList));
							brand_sideBar.setListView(brand_list,
									BrandTextActivity.this, DateList);
						} else {
							for (int i = 0; i < array.length(); i++) {
								BrandInfo info = new BrandInfo();
								JSONObject obj = array.optJSONObject(i);
								info.setBrand_code(obj.optString("id"));
								info.setBrand_name(obj.optString("name"));
								info.setBrand_price(obj.optString("query_price"));
								info.setBrand_status(obj.optString("status"));
								info.setBrand_hint(obj.optString("hint"));
								info.setIs_Engine(obj.optString("is_engine"));
								info.setBrandImage(obj.optString("image"));
								String pinyin = obj
										.optString("pingyin_name");
								// An empty pingyin_name has no first letter and is grouped
								// under "#".
								String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1)
										.toUpperCase() : "#";
								// Only a single A–Z letter is kept, so a pinyin starting with "3"
								// or any non-Latin character is grouped under "#"; e.g. "aodi"
								// gives "A".
								if (sortString.matches("[A-Z]")) {
									info.setLetter(sortString.toUpperCase());
								} else {
									info.setLetter("#");
								}
								DateList.add(info);
							}
							// Sorted once after every item is added; the adapter and the SideBar
							// below both get this same sorted list.
							Collections.sort(DateList, new PinyinComparator());
							// The hot items use getString for id, name and image, which throws
							// JSONException when a key is absent; the catch below then skips the
							// rest of this branch, including the adapter setup.
							JSONArray array1 = root.optJSONArray("hot_list");
							for (int j = 0; j < array1.length(); j++) {
								JSONObject jsonObject = array1.optJSONObject(j);
								BrandInfo info = new BrandInfo();
								info.setBrand_code(jsonObject.getString("id"));
								info.setBrand_name(jsonObject.getString("name"));
								// The hot item's image goes into url, unlike list items, which use
								// setBrandImage.
								info.setUrl(jsonObject.getString("image"));
								info.setBrand_price(jsonObject
										.optString("query_price"));
								info.setBrand_status(jsonObject
										.optString("status"));
								info.setBrand_hint(jsonObject.optString("hint"));
								list_data.add(info);
							}
							gridView.setAdapter(new BrandAdapters(list_data,
									getApplicationContext()));
							gridView.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									// Status "0" shows the item's hint instead of selecting it.
									if (list_data.get(position).getBrand_status().equals("0")) {
										Toast.makeText(getApplicationContext(),
												list_data.get(position).getBrand_hint(), Toast.LENGTH_LONG).show();	
									} else {
										Intent intent = new Intent();
										intent.putExtra("id", list_data
												.get(position).getBrand_code());
										intent.putExtra("name",
												list_data.get(position).getBrand_name());
										intent.putExtra("price",
												list_data.get(position).getBrand_price());
										intent.putExtra("status",
												list_data.get(position).getBrand_status());
										intent.putExtra("hint",
												list_data.get(position).getBrand_hint());
										intent.putExtra("is_engine",
												list_data.get(position).getIs_Engine());	
										// Result code 7 marks a grid pick, while picks from either
										// list return code 3.
										setResult(7, intent);
										finish();
									}
								}
							});
							// The header is added before setAdapter, which older platform versions
							// require; it takes row 0 and shifts each brand down one row, which
							// listener undoes with position - 1.
							brand_list.addHeaderView(view);
							brand_list.setAdapter(new BrandAdapter(
									BrandTextActivity.this, DateList));
							brand_sideBar.setListView(brand_list,
									BrandTextActivity.this, DateList);
							// The item listener is attached only here, so an empty result leaves
							// the list unclickable.
							brand_list.setOnItemClickListener(listener);
						}
					} else if (root.optInt("status") == -1) {
						brand_list.setAdapter(new BrandAdapter(
								BrandTextActivity.this, DateList));
						brand_sideBar.setListView(brand_list,
								BrandTextActivity.this, DateList);
						// A status of -1 builds a BaseTool for its side effects and discards the
						// object.
						new BaseTool(BrandTextActivity.this);
					} else {
						brand_list.setAdapter(new BrandAdapter(
								BrandTextActivity.this, DateList));
						brand_sideBar.setListView(brand_list,
								BrandTextActivity.this, DateList);
						Toast.makeText(BrandTextActivity.this,
								root.optString("msg"), Toast.LENGTH_SHORT)
								.show();
					}
				} catch (JSONException e) {
					// The loading dialog was already dismissed at the top of the try, so a parse
					// error leaves it closed.
					e.printStackTrace();
				}
			}

			@Override
			public void onFaild(VolleyError error) {
				loadingDialog.dismiss();
				Toast.makeText(BrandTextActivity.this,
						"网络异常", Toast.LENGTH_SHORT).show();
				// A failed request still binds the empty DateList so the list and SideBar are set
				// up.
				brand_list.setAdapter(new BrandAdapter(BrandTextActivity.this,
						DateList));
				brand_sideBar.setListView(brand_list, BrandTextActivity.this,
						DateList);
			}
		}).build().addParamList(map).start();

	}

	/**
	 * what == 400 finishes the activity; any other message is read as JSON text from msg.obj.
	 */
	Handler handler1 = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 400) {
				finish();
			} else {
				String res = msg.obj.toString();
				Log.i("tag", res);
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(res);
					// list_1 is replaced before the status is checked, so a failed reply leaves it
					// empty.
					list_1 = new ArrayList<BrandInfo>();
					if (jsonObject.optInt("status") == 1) {
						JSONArray array = jsonObject.optJSONArray("list");
						// Slides brand_list_1 in, starting from its current translation, while the
						// cover view fades from 0 to 1.
						float curTranslationX = brand_list_1.getTranslationX();
						setTranslationAnimation(brand_list_1, curTranslationX,
								true);
						viewHideBg.setAnimation(setBackgroundAnimation(
								viewHideBg, 0, 1, true));
						// Touching the cover slides the second list out, fades the cover away and
						// brings back the SideBar; the listener removes itself, so further touches
						// do nothing until the next reply re-arms it.
						viewHideBg.setOnTouchListener(new OnTouchListener() {

							@Override
							public boolean onTouch(View v, MotionEvent event) {
								float curTranslationX = brand_list_1
										.getTranslationX();
								// 切回原本位置,并将罩住整个屏幕的view收起
								setTranslationAnimation(brand_list_1,
										curTranslationX, false);
								viewHideBg.setAnimation(setBackgroundAnimation(
										viewHideBg, 1, 0, false));
								viewHideBg.setOnTouchListener(null);
								brand_sideBar.setVisibility(View.VISIBLE);
								return true;
							}
						});
						// The SideBar stays hidden while the second list is showing.
						brand_sideBar.setVisibility(View.GONE);
						// With no entries the activity finishes at once, returning the code-3
						// result that listener already set.
						if (array.length() == 0) {
							finish();
						} else {
							for (int i = 0; i < array.length(); i++) {
								BrandInfo info = new BrandInfo();
								JSONObject object = array.optJSONObject(i);
								info.setBrand_code(object.optString("id"));
								info.setBrand_name(object.optString("name"));
								info.setBrand_price(object
										.optString("query_price"));
								info.setIs_Engine(object.optString("is_engine"));
								info.setBrand_status(object
										.optString("status"));
								info.setBrand_hint(object.optString("hint"));
								list_1.add(info);
							}
							brand_list_1.setAdapter(new BrandsAdapetr(
									BrandTextActivity.this, list_1));
							brand_list_1.setOnItemClickListener(listener1);
						}
					} else {
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
	};
	/**
	 * 点击事件
	 */
	OnClickListener click = new OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};
	/**
	 * list的item点击事件
	 */
	OnItemClickListener listener = new OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Row 0 is the grid header, which has its own click handling.
			if (position == 0) {
				return;
			}
			// Uses the token built in InitData, so InitData must run before any click.
			Map<String, String> map = new HashMap<String, String>();
			map.put("token", token);
			map.put("user_id", user_id);
			map.put("brand_id",
					DateList.get(position - 1).getBrand_code());
			if (DateList.get(position - 1).getBrand_status().equals("0")) {
				Toast.makeText(getApplicationContext(),
						DateList.get(position - 1).getBrand_hint(), Toast.LENGTH_LONG).show();	
			} else {
				// Starts the follow-up request and then sets result code 3 without finishing; the
				// activity closes later from handler1 (empty list, failed status or what 400) or
				// from a pick in listener1.
				new BrandVolleyNetWork(BrandTextActivity.this, handler1,
						Config.REBRAND, map, position - 1).NetWorkPost();
				Intent intent = new Intent();
				intent.putExtra("id",
						DateList.get(position - 1).getBrand_code());
				intent.putExtra("name",
						DateList.get(position - 1).getBrand_name());
				intent.putExtra("price",
						DateList.get(position - 1).getBrand_price());
				intent.putExtra("status", DateList
						.get(position - 1).getBrand_status());
				intent.putExtra("hint", DateList
						.get(position - 1).getBrand_hint());
				intent.putExtra("is_engine", DateList
						.get(position - 1).getIs_Engine());	
				setResult(3, intent);
			}
		}
	};
	/**
	 * list的item点击事件
	 */
	OnItemClickListener listener1 = new OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// 选择完品牌,注销该activity
			if (list_1.get(position).getBrand_status()
					.equals("0")) {
				Toast.makeText(getApplicationContext(),
						list_1.get(position).getBrand_hint(),
						Toast.LENGTH_LONG).show();
			} else {
				Intent intent = new Intent();
				intent.putExtra("id", list_1.get(position)
						.getBrand_code());
				intent.putExtra("name", list_1.get(position)
						.getBrand_name());
				intent.putExtra("price", list_1.get(position)
						.getBrand_price());
				intent.putExtra("status", list_1.get(position)
						.getBrand_status());
				intent.putExtra("hint",
						list_1.get(position).getBrand_hint());
				intent.putExtra("is_engine",
						list_1.get(position).getIs_Engine());
				// Replaces the result set earlier by listener with this entry's data.
				setResult(3, intent);
				finish();
			}
		}
	};

	/*
	 * <br>功能简述: 实现元素左移动或者右移动效果<br>功能详细描述: <br>注意事项: <br>
	 * 
	 * @param view
	 * 
	 * @param currLocation
	 * 
	 * @param isIn true:为进入动画, false:为退出动画
	 */
	private void setTranslationAnimation(final View view,
			final float currLocation, final boolean isIn) {
		// 硬件加速，优化动画效果
		view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		// Entering: if currLocation is below the screen width, the view moves from 240dp right
		// back to 0; otherwise it moves from 0 to 240dp left. Exiting always moves from 0 to 240dp
		// right, whatever the current position. E.g. on a 1080px screen with currLocation 0, the
		// view enters from 240dp to 0.
		float screenW = UIUtil.getScreenWidth(this);
		float startLocation = 0;
		float endLocation = 0;

		if (isIn) { // 进入动画
			if (currLocation < screenW) {// 从右侧240dp处移入到原位
				startLocation = UIUtil.dip2px(BrandTextActivity.this, 240);
				endLocation = 0;
			} else {// 从原位向左移动240dp
				startLocation = 0;
				endLocation = -UIUtil.dip2px(BrandTextActivity.this, 240);
			}
		} else {// 退出动画
			startLocation = 0;
			endLocation = UIUtil.dip2px(BrandTextActivity.this, 240);
		}

		ObjectAnimator translation = ObjectAnimator.ofFloat(view,
				View.TRANSLATION_X, startLocation, endLocation); // 位移
		// The slide lasts 500 ms; visibility changes are tied to the animation's start and end so
		// the view is never shown outside the motion.
		translation.setDuration(500);
		translation.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				if (!isIn) { // 退出动画结束后在隐藏
					// Hidden only when the exit slide ends, so the view stays visible while it
					// moves out.
					view.setVisibility(View.GONE);
				}
			}

			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				if (isIn) {
					// Made visible when the entry slide starts, so it can start from a GONE state.
					view.setVisibility(View.VISIBLE);
				}
			}
		});
		translation.start();
		// 关闭硬件加速，减少系统资源浪费
		view.setLayerType(View.LAYER_TYPE_NONE, null);

	}

	/*
	 * <br>功能简述: 实现元素透明渐变效果<br>功能详细描述: <br>注意事项: <br>
	 * 
	 * @param view
	 * 
	 * @param starAlpha
	 * 
	 * @param endAlpha
	 * 
	 * @param isIn
	 * 
	 * @return
	 */
	// 设置背景渐变动画
	private AlphaAnimation setBackgroundAnimation(final View view,
			float starAlpha, float endAlpha, final boolean isIn) {
		// Fades over 300 ms; the animation is returned unstarted for the caller to attach with
		// setAnimation.
		AlphaAnimation animation = new AlphaAnimation(starAlpha, endAlpha);
		animation.setDuration(300);
		animation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				if (isIn) {
					view.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (!isIn) {// 退出动画结束后在隐藏
					view.setVisibility(View.GONE);
				}
			}

		});
		return animation;
	}

	
	@Override
	protected void onDestroy() {
		// Removes the overlay window added in onCreate before the activity is torn down; each
		// addView needs a matching removeView.
		mWindowManager.removeView(mDialogText);
		super.onDestroy();
	}
}
