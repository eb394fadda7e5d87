/*
 * Shows a brand picker and returns the chosen brand to the calling activity. On create it loads
 * brands and hot brands from the server, sorts the brands by pinyin initial into brand_list with a
 * letter side bar, and puts the hot brands in a top grid when the intent extra "type" is 1, or in
 * a header grid above the list otherwise. A tap leads to one of three things: a direct result, a
 * shared-channel check first for brands whose status is "0", or a REBRAND request through
 * BrandVolleyNetWork. The reply to that request reaches handler1, which either slides in a second
 * list of sub-models or returns the brand at DateList[mBrandIndex], so mBrandIndex must be set
 * before each REBRAND request. Results go back through setResult with code 7, 10 or RESULT_OK,
 * normally followed by finish.
 */
package com.mirotor.antqueen.ui.record;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.Utility;
import com.mirotor.antqueen.activity.GuaranteeActivity;
import com.mirotor.antqueen.info.BrandInfo;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.OtherChannelBean;
import com.mirotor.antqueen.ui.adapter.BrandAdapter;
import com.mirotor.antqueen.ui.adapter.BrandAdapters;
import com.mirotor.antqueen.ui.adapter.BrandsAdapetr;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.util.BrandVolleyNetWork;
import com.mirotor.antqueen.util.Commons;
import com.mirotor.antqueen.view.BaseTool;
import com.mirotor.antqueen.view.CharacterParser;
import com.mirotor.antqueen.view.MyGradView;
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
 * All picker state lives in fields. The network callbacks, the list listeners and handler1 read
 * DateList, list_data and list_1 by position, so those lists must match what the adapters show.
 */
public class BrandActivity extends Activity {

	/**
	 * brand_list shows the sorted DateList. brand_list_1 is the sub-model panel that handler1
	 * slides in from the side.
	 */
	ListView brand_list,brand_list_1;
	LinearLayout back_linear;
	SideBar brand_sideBar;
	/**
	 * A letter bubble placed straight into the window through mWindowManager rather than into the
	 * layout, and handed to the side bar. onDestroy must remove it again.
	 */
	TextView mDialogText;
	private WindowManager mWindowManager;
	/**
	 * Sent as the "vin" parameter of every channel check. When it is empty or missing, onCreate
	 * marks recognition as failed, so "isVin" is sent as "0".
	 */
	String vin;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the window feature request is rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_brand);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		catalogs = (TextView) findViewById(R.id.catalogs);
		// Header holding the hot-brand grid. It is attached to brand_list only when "type" is not
		// 1 and the brand list is non-empty.
		view = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.list_headview, null);
		gridView = (GridView) view.findViewById(R.id.gridview);
		// Compared with GuaranteeActivity.TAG in listener. A match makes a row tap return only the
		// brand name with RESULT_OK.
		tag = getIntent().getStringExtra("tag");
		driving_license = getIntent().getBooleanExtra("driving_license", false);
		list_data = new ArrayList<>();
		back_linear = (LinearLayout) findViewById(R.id.back_linear);// 返回按键
		myGradView = (MyGradView) findViewById(R.id.grid_img);
		list_data = new ArrayList<>();
		linear_top = (LinearLayout) findViewById(R.id.linear_top);
		isRecognitionFailure = getIntent().getBooleanExtra("isRecognitionFailure",false);
		vin  = getIntent().getStringExtra("vin");
		// A missing or empty vin forces the failure flag to true, whatever the
		// "isRecognitionFailure" extra said.
		if(TextUtils.isEmpty(vin)){
			isRecognitionFailure = true;
		}
		// With type 1 the top area with myGradView shows the hot brands and the header grid is
		// hidden. Any other value hides the top area.
		if (getIntent().getIntExtra("type",0)==1){
			linear_top.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		}else {
			linear_top.setVisibility(View.GONE);
		}

		brand_list = (ListView) findViewById(R.id.brand_list);
		brand_list_1 = (ListView) findViewById(R.id.brand_list_1);
		viewHideBg = findViewById(R.id.view_hide_bg);
		brand_sideBar = (SideBar) findViewById(R.id.brand_sideBar);
		mDialogText = (TextView) LayoutInflater.from(this).inflate(R.layout.list_position, null);
		// The bubble starts invisible; the side bar receives it below through setTextView.
		mDialogText.setVisibility(View.INVISIBLE);
		mWindowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		// Wrap-content application window that is not touchable and not focusable, so touches and
		// key focus go to the list underneath. The translucent format lets the bubble have
		// see-through parts.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		// Because the bubble is added to the window manager and not to the layout, it outlives the
		// activity's views unless onDestroy removes it.
		mWindowManager.addView(mDialogText, lp);
		brand_sideBar.setTextView(mDialogText);
		DateList = new ArrayList<>();
		// Missing preference entries give empty strings, so the requests then send an empty
		// user_id and the token is built from empty parts.
		preferences = getSharedPreferences("userinfo", MODE_PRIVATE);
		user_id = preferences.getString("user_id", "");
		key = preferences.getString("key", "");
		back_linear.setOnClickListener(click);
		getBrandList();
	}

	/**
	 *品牌列表
	 */
	private void InitData() {
		// Loads brands from Config.TextBRAND. Unlike getBrandList, it expects "status" 1 for
		// success and reads "list" and "hot_list" from the top level of the reply, not from a
		// "data" object.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// The token is Commons.string2MD5 of key, then the current year, then user_id, joined in
		// that order. With key "k" and user_id "7", the input is "k", the year digits, then "7",
		// so the token changes at each new calendar year.
		token = Commons.string2MD5(key + year + user_id);
		Map<String, String> map = new HashMap<>();
		map.put("user_id", user_id);
		// Only user_id is posted. The token is kept for the hot-grid REBRAND map.
		VolleyUtil.post(Config.TextBRAND).setCallBack(new CallBack() {
			@Override
			public void onSuccess(String response) {
				//正常回调
				Log.e("response",response);
				try {
					// The loading dialog is dismissed before parsing, so it closes even when the
					// JSON below throws.
					loadingDialog.dismiss();
					JSONObject objc = new JSONObject(response);
					int status=objc.optInt("status");
					if (status == 1) {
						if(getIntent().getIntExtra("type",0) == 1){
							if(getIntent().getIntExtra("type",0) == 1){
								// getString on "id", "name" or "image" throws JSONException when
								// the key is absent. The outer catch then only logs, leaving
								// list_data partly filled and the list unbound.
								JSONArray array1 = objc.optJSONArray("hot_list");
								for (int j = 0; j < array1.length(); j++) {
									JSONObject jsonObject = array1.optJSONObject(j);
									BrandInfo info = new BrandInfo();
									info.setBrand_code(jsonObject.getString("id"));
									info.setBrand_name(jsonObject.getString("name"));
									info.setUrl(jsonObject.getString("image"));
									info.setBrand_price(jsonObject.optString("query_price"));
									info.setBrand_status(jsonObject.optString("status"));
									info.setBrand_hint(jsonObject.optString("hint"));
									info.setUpload_status(jsonObject.optString("upload_status"));
									info.setUpload_msg(jsonObject.optString("upload_msg"));
									info.setIs_plate(jsonObject.optString("is_plate"));
									list_data.add(info);
								}
								System.out.println("list_url1:" + list_data.size() + "==" + list_data.get(2).getUrl());
								myGradView.setAdapter(new BrandAdapters(list_data, getApplicationContext()));
								catalogs.setVisibility(View.VISIBLE);
								// A type-1 hot-grid tap starts REBRAND and stores result 10
								// without finishing. The activity stays open until handler1
								// finishes it or shows sub-models.
								myGradView.setOnItemClickListener(new OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
										Map<String, String> map = new HashMap<>();
										map.put("token", token);
										map.put("user_id", user_id);
										map.put("brand_id", list_data.get(position).getBrand_code());
										new BrandVolleyNetWork(BrandActivity.this, handler1,
												Config.REBRAND, map, position).NetWorkPost();
										Intent intent = new Intent();
										intent.putExtra("id", list_data.get(position).getBrand_code());
										intent.putExtra("name", list_data.get(position).getBrand_name());
										intent.putExtra("price", list_data.get(position).getBrand_price());
										intent.putExtra("status", list_data.get(position).getBrand_status());
										intent.putExtra("hint", list_data.get(position).getBrand_hint());
										intent.putExtra("is_engine", list_data.get(position).getIs_Engine());
										intent.putExtra("upload_status", list_data.get(position).getUpload_status());
										intent.putExtra("upload_msg", list_data.get(position).getUpload_msg());
										intent.putExtra("is_plate", list_data.get(position).getIs_plate());
										setResult(10, intent);
									}
								});
							}
						}
						JSONArray array = objc.optJSONArray("list");
						// An empty "list" still binds an empty adapter so the side bar has a list
						// to drive.
						if (array.length() == 0) {
							brand_list.setAdapter(new BrandAdapter(BrandActivity.this, DateList));
							brand_sideBar.setListView(brand_list, BrandActivity.this, DateList);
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
								info.setUpload_status(obj.optString("upload_status"));
								info.setUpload_msg(obj.optString("upload_msg"));
								info.setIs_plate(obj.optString("is_plate"));
								// Letter rule: a pinyin of "xian" gives "X", while "7abc" or a
								// non-Latin first character gives "#".
								String pinyin = obj.optString("pingyin_name");
								// 取第一个字母
								String sortString = pinyin.substring(0, 1).toUpperCase();
								// 正则表达式，判断首字母是否是英文字母
								if (sortString.matches("[A-Z]")) {
									info.setLetter(sortString.toUpperCase());
								} else {
									info.setLetter("#");
								}
								DateList.add(info);

							}
							// Sorted once, after every row is added, so row positions in listener
							// refer to the sorted order that the adapter and side bar also use.
							Collections.sort(DateList, new PinyinComparator());
							// Hot brands go into the header grid only when "type" is not 1. Type 1
							// already filled myGradView above.
							if (getIntent().getIntExtra("type", 0) != 1) {
								JSONArray array1 = objc.optJSONArray("hot_list");
								for (int j = 0; j < array1.length(); j++) {
									JSONObject jsonObject = array1.optJSONObject(j);
									BrandInfo info = new BrandInfo();
									info.setBrand_code(jsonObject.getString("id"));
									info.setBrand_name(jsonObject.getString("name"));
									info.setUrl(jsonObject.getString("image"));
									info.setBrand_price(jsonObject.optString("query_price"));
									info.setBrand_status(jsonObject.optString("status"));
									info.setBrand_hint(jsonObject.optString("hint"));
									info.setIs_Engine(jsonObject.optString("is_engine"));
									info.setUpload_status(jsonObject.optString("upload_status"));
									info.setUpload_msg(jsonObject.optString("upload_msg"));
									info.setIs_plate(jsonObject.optString("is_plate"));
									list_data.add(info);
								}
								gridView.setAdapter(new BrandAdapters(list_data, getApplicationContext()));
								gridView.setOnItemClickListener(new OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
										// A hot brand with status "0" must pass the channel check.
										// Code 200 returns result 7 and finishes; any other code
										// or a network failure shows the brand's hint and keeps
										// the activity open.
										if (list_data.get(position).getBrand_status().equals("0")) {
											VolleyUtil.post(Config.SHARED_CHANNEL_LIST).setCallBack(new CallBack() {
												@Override
												public void onSuccess(String response) {
													Log.e("response", response);
													OtherChannelBean otherChannelBean = new Gson().fromJson(response,OtherChannelBean.class);
													if(200 != otherChannelBean.getCode()){
														showDialog(list_data.get(position).getBrand_hint());
													}else {
														Intent intent = new Intent();
														intent.putExtra("id", list_data.get(position).getBrand_code());
														intent.putExtra("name", list_data.get(position).getBrand_name());
														intent.putExtra("price", list_data.get(position).getBrand_price());
														intent.putExtra("status", list_data.get(position).getBrand_status());
														intent.putExtra("hint", list_data.get(position).getBrand_hint());
														intent.putExtra("upload_status", list_data.get(position).getUrl());
														intent.putExtra("upload_msg",list_data.get(position).getBrand_hint());
														intent.putExtra("is_engine", list_data.get(position).getIs_Engine());
														intent.putExtra("is_plate", list_data.get(position).getIs_plate());
														Log.d("BrandActivity","---发动机号==="+list_data.get(position).getIs_Engine());
														setResult(7, intent);
														finish();}
												}
												@Override
												public void onFaild(VolleyError error) {
													showDialog(list_data.get(position).getBrand_hint());
												}}).build()
											.addParam("userToken", CommonConstant.getUserToken(BrandActivity.this))
											.addParam("brandName", list_data.get(position).getBrand_name())
											.addParam("brandId", list_data.get(position).getBrand_code())
											.addParam("isVin",isRecognitionFailure?"0":"1")
											.addParam("vin",vin)
											.addParam("version", Utility.GetVersionBanner(BrandActivity.this))
											.start();
										} else {
											Intent intent = new Intent();
											intent.putExtra("id", list_data.get(position).getBrand_code());
											intent.putExtra("name", list_data.get(position).getBrand_name());
											intent.putExtra("price", list_data.get(position).getBrand_price());
											intent.putExtra("status", list_data.get(position).getBrand_status());
											intent.putExtra("hint", list_data.get(position).getBrand_hint());
											intent.putExtra("is_engine", list_data.get(position).getIs_Engine());
											intent.putExtra("upload_status", list_data.get(position).getUpload_status());
											intent.putExtra("upload_msg", list_data.get(position).getUpload_msg());
											intent.putExtra("is_plate", list_data.get(position).getIs_plate());
											Log.d("BrandActivity","---发动机号==="+list_data.get(position).getIs_Engine());
											setResult(7, intent);
											finish();
										}
									}
								});
								// Added before setAdapter, which older Android versions require
								// for header views. The header takes position 0, so listener
								// subtracts one from row positions.
								brand_list.addHeaderView(view);
							}
							brand_list.setAdapter(new BrandAdapter(BrandActivity.this, DateList));
							brand_sideBar.setListView(brand_list, BrandActivity.this, DateList);
							// Row taps are handled by listener only when at least one brand was
							// parsed.
							brand_list.setOnItemClickListener(listener);
						}
					}else if(objc.optInt("status") == -1){
						brand_list.setAdapter(new BrandAdapter(BrandActivity.this, DateList));
						brand_sideBar.setListView(brand_list, BrandActivity.this, DateList);
						new BaseTool(BrandActivity.this);
					}else {
						brand_list.setAdapter(new BrandAdapter(BrandActivity.this, DateList));
						brand_sideBar.setListView(brand_list, BrandActivity.this, DateList);
						String msg = objc.optString("msg");
						showDialog(msg);
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}

			@Override
			public void onFaild(VolleyError error) {
				loadingDialog.dismiss();
				Toast.makeText(BrandActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
				brand_list.setAdapter(new BrandAdapter(BrandActivity.this, DateList));
				brand_sideBar.setListView(brand_list, BrandActivity.this, DateList);
			}
		}).build().addParamList(map).start();
	}
	//定义点击事件

	View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.back_linear:// 返回按钮
				finish();
				break;

			default:
				break;
			}

			finish();
		}

	};

	/**
	 * Dimmed background behind the sub-model panel. handler1 gives it a touch listener that closes
	 * the panel.
	 */
	View viewHideBg;
	OnItemClickListener listener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Undo the header offset. Without type 1 the header grid is row 0, so a tap on the
			// first brand arrives as position 1 and maps to DateList index 0. With type 1 there is
			// no header and no shift.
			if (getIntent().getIntExtra("type", 0) != 1) {
				position = position - 1;
			}

			// Callers tagged with GuaranteeActivity.TAG get only the brand name, with RESULT_OK
			// and no sub-model step.
			if(GuaranteeActivity.TAG.equals(tag)){
				//保险页面传递参数回去
				Intent intent = new Intent();
				intent.putExtra("brand",DateList.get(position).getBrand_name());
				setResult(RESULT_OK,intent);
				finish();
			}else {
				//检测品牌款型
				if (DateList.get(position).getBrand_status().equals("0")) {
					// Final copy of the adjusted position for the callback, since position was
					// reassigned above.
					final int finalPosition = position;
					VolleyUtil.post(Config.SHARED_CHANNEL_LIST).setCallBack(new CallBack() {
						@Override
						public void onSuccess(String response) {
							try {
								Log.e("response",response);
								OtherChannelBean otherChannelBean = new Gson().fromJson(response,OtherChannelBean.class);
								if(200 != otherChannelBean.getCode()){
									showDialog(DateList.get(finalPosition).getBrand_hint());
									return;
								}
								// Remembers which DateList row started the REBRAND request.
								// handler1 reads mBrandIndex later to build the result when the server
								// returns no sub-models or a non-1 status.
								mBrandIndex = finalPosition;
								Map<String, String> map = new HashMap<>();
								map.put("user_id", user_id);
								map.put("brand_id", DateList.get(finalPosition).getBrand_code());
								new BrandVolleyNetWork(BrandActivity.this, handler1, Config.REBRAND, map, finalPosition)
										.NetWorkPost();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						@Override
						public void onFaild(VolleyError error) {
							showDialog(DateList.get(finalPosition).getBrand_hint());
						}}).build()
							.addParam("userToken", CommonConstant.getUserToken(BrandActivity.this))
							.addParam("brandName", DateList.get(position).getBrand_name())
							.addParam("brandId", DateList.get(position).getBrand_code())
							.addParam("isVin",isRecognitionFailure?"0":"1")
							.addParam("vin",vin)
							.addParam("version", Utility.GetVersionBanner(BrandActivity.this))
							.start();
				// Runs as soon as the channel request is queued, before any response arrives.
				Log.e("Param", DateList.get(position).getBrand_name()+"\n"+
						DateList.get(position).getBrand_code() + "\n"+
						(isRecognitionFailure?"0":"1") + "\n"+
						vin + "\n" +
						Utility.GetVersionBanner(BrandActivity.this));
			} else {
			     // Set before the request so handler1 reads the tapped row when it builds a
			     // status-non-1 or empty-list result.
			     mBrandIndex = position;
				    Map<String, String> map = new HashMap<>();
					map.put("user_id", user_id);
					map.put("brand_id", DateList.get(position).getBrand_code());
					new BrandVolleyNetWork(BrandActivity.this, handler1, Config.REBRAND, map, position)
						.NetWorkPost();
				}
			}
		}
	};

	/**
	 * DateList index of the brand whose REBRAND reply is pending. It is 0 until a tap sets it.
	 */
	private int mBrandIndex;

	/**
	 * Maps a hot-grid brand to its DateList row by brand code, because handler1 indexes DateList
	 * and not list_data. TextUtils.equals treats two nulls as equal. If no code matches, the
	 * previous mBrandIndex is kept. Example: a hot brand with code "12" stored at DateList index 5
	 * gives 5.
	 */
	private int indexInDateList(String brandCode) {
		for (int i = 0; i < DateList.size(); i++) {
			if (TextUtils.equals(DateList.get(i).getBrand_code(), brandCode)) {
				return i;
			}
		}
		return mBrandIndex;
	}

	/**
	 * Receives BrandVolleyNetWork replies for REBRAND. what 400 closes the activity; any other
	 * message carries the reply text in obj.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler1 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==400){
				finish();
			}else {
				String res = msg.obj.toString();
				Log.i("tag", res);
				try {
					JSONObject objc = new JSONObject(res);
					// Rebuilt on every reply, so listener1 always indexes the sub-models of the
					// latest REBRAND request.
					list_1 = new ArrayList<>();
					if (objc.optInt("status") == 1) {
						JSONArray array = objc.optJSONArray("list");
						// The current translation decides whether the panel slides in from the
						// right or shifts further out, as worked through in
						// setTranslationAnimation.
						final float currLocation = brand_list_1.getTranslationX();
						setTranslationAnimation(brand_list_1, currLocation, true);
						viewHideBg.setAnimation(setBackgroundAnimation(viewHideBg, 0, 1f, true));
						// A touch on the dim background slides the panel out, fades the
						// background, removes this listener so the close runs once per open, and
						// shows the side bar again.
						viewHideBg.setOnTouchListener(new OnTouchListener() {
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								final float currLocation = brand_list_1.getTranslationX();
								setTranslationAnimation(brand_list_1, currLocation, false);
								viewHideBg.setAnimation(setBackgroundAnimation(viewHideBg, 1f, 0, false));
								viewHideBg.setOnTouchListener(null);
								brand_sideBar.setVisibility(View.VISIBLE);
								return true;
							}
						});
						// The side bar stays hidden while the panel is open.
						brand_sideBar.setVisibility(View.GONE);
						// An empty sub-model list means the chosen brand is the final answer. It
						// is returned with result code 10 from DateList[mBrandIndex], so mBrandIndex must
						// already point at the tapped row.
						if (array.length() == 0) {
							Intent intent = new Intent();
							intent.putExtra("id", DateList.get(mBrandIndex).getBrand_code());
							intent.putExtra("name", DateList.get(mBrandIndex).getBrand_name());
							intent.putExtra("price", DateList.get(mBrandIndex).getBrand_price());
							intent.putExtra("status", DateList.get(mBrandIndex).getBrand_status());
							intent.putExtra("hint", DateList.get(mBrandIndex).getBrand_hint());
							intent.putExtra("is_engine", DateList.get(mBrandIndex).getIs_Engine());
							intent.putExtra("upload_status", DateList.get(mBrandIndex).getUpload_status());
							intent.putExtra("upload_msg", DateList.get(mBrandIndex).getUpload_msg());
							intent.putExtra("is_plate", DateList.get(mBrandIndex).getIs_plate());
							setResult(10, intent);
							finish();
						} else {
							// Sub-models keep the same fields as brands but no image and no
							// letter, because brand_list_1 uses BrandsAdapetr and has no side bar.
							for (int i = 0; i < array.length(); i++) {
								BrandInfo info = new BrandInfo();
								JSONObject obj = array.optJSONObject(i);
								info.setBrand_code(obj.optString("id"));
								info.setBrand_name(obj.optString("name"));
								info.setBrand_price(obj.optString("query_price"));
								info.setBrand_status(obj.optString("status"));
								info.setBrand_hint(obj.optString("hint"));
								info.setIs_Engine(obj.optString("is_engine"));
								info.setUpload_status(obj.optString("upload_status"));
								info.setUpload_msg(obj.optString("upload_msg"));
								info.setIs_plate(obj.optString("is_plate"));
								list_1.add(info);
							}
							brand_list_1.setAdapter(new BrandsAdapetr(BrandActivity.this, list_1));
							// No header in brand_list_1, so listener1 uses the position unchanged.
							brand_list_1.setOnItemClickListener(listener1);
						}
					} else {
						Intent intent = new Intent();
						intent.putExtra("id", DateList.get(mBrandIndex).getBrand_code());
						intent.putExtra("name", DateList.get(mBrandIndex).getBrand_name());
						intent.putExtra("price", DateList.get(mBrandIndex).getBrand_price());
						intent.putExtra("status", DateList.get(mBrandIndex).getBrand_status());
						intent.putExtra("hint", DateList.get(mBrandIndex).getBrand_hint());
						intent.putExtra("is_engine", DateList.get(mBrandIndex).getIs_Engine());
						intent.putExtra("upload_status", DateList.get(mBrandIndex).getUpload_status());
						intent.putExtra("upload_msg", DateList.get(mBrandIndex).getUpload_msg());
						intent.putExtra("is_plate", DateList.get(mBrandIndex).getIs_plate());
						setResult(10, intent);
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * Sub-model taps. With type 1, or a status other than "0", the item is returned at once with
	 * result 10. Status "0" first needs a channel check with code 200.
	 */
	OnItemClickListener listener1 = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
			if (getIntent().getIntExtra("type", 0)==1||!list_1.get(position).getBrand_status().equals("0")) {
				Intent intent = new Intent();
				intent.putExtra("id", list_1.get(position).getBrand_code());
				intent.putExtra("name", list_1.get(position).getBrand_name());
				intent.putExtra("price", list_1.get(position).getBrand_price());
				intent.putExtra("status", list_1.get(position).getBrand_status());
				intent.putExtra("hint", list_1.get(position).getBrand_hint());
				intent.putExtra("is_engine", list_1.get(position).getIs_Engine());
				intent.putExtra("upload_status", list_1.get(position).getUpload_status());
				intent.putExtra("upload_msg", list_1.get(position).getUpload_msg());
				intent.putExtra("is_plate", list_1.get(position).getIs_plate());
				setResult(10, intent);
				finish();
			} else {
				VolleyUtil.post(Config.SHARED_CHANNEL_LIST).setCallBack(new CallBack() {
							@Override
							public void onSuccess(String response) {
									Log.e("response",response);
									OtherChannelBean otherChannelBean = new Gson().fromJson(response,OtherChannelBean.class);
									if(200 != otherChannelBean.getCode()){
										showDialog(list_1.get(position).getBrand_hint());
										return;
									}
									Intent intent = new Intent();
									intent.putExtra("id", list_1.get(position).getBrand_code());
									intent.putExtra("name", list_1.get(position).getBrand_name());
									intent.putExtra("price", list_1.get(position).getBrand_price());
									intent.putExtra("status", list_1.get(position).getBrand_status());
									intent.putExtra("hint", list_1.get(position).getBrand_hint());
									intent.putExtra("is_engine", list_1.get(position).getIs_Engine());
									intent.putExtra("upload_status", list_1.get(position).getUpload_status());
									intent.putExtra("upload_msg", list_1.get(position).getUpload_msg());
									intent.putExtra("is_plate", list_1.get(position).getIs_plate());
									setResult(10, intent);
									finish();
							 }
							@Override
							public void onFaild(VolleyError error) {
								showDialog(list_1.get(position).getBrand_hint());
							}}).build()
                        .addParam("userToken", CommonConstant.getUserToken(BrandActivity.this))
					    .addParam("brandName", list_1.get(position).getBrand_name())
						.addParam("brandId", list_1.get(position).getBrand_code())
						.addParam("isVin",isRecognitionFailure?"0":"1")
						.addParam("vin",vin)
						.addParam("version", Utility.GetVersionBanner(BrandActivity.this))
						.start();
			}
		}
	};


	/**
	 * Sub-models from the most recent REBRAND reply, shown in brand_list_1.
	 */
	private List<BrandInfo> list_1;

	private boolean driving_license;

	/**
	 * 设置平移动画
	 * @param view
	 */
	private void setTranslationAnimation(final View view,final float currLocation, final boolean isIn){
		// The hardware layer is requested for the slide; the layer type is reset to none right
		// after start.
		view.setLayerType(View.LAYER_TYPE_HARDWARE,null);
		final float screenWidth = UIUtil.getScreenWidth(this);
		float startLocation;
		float endLocation;
		// Closing always runs from offset 0 to UIUtil.dip2px(this, 240) and hides the view at the
		// end.
		if(!isIn){
			startLocation = 0;
			endLocation = UIUtil.dip2px(this,240);
		}else {
			// Opening depends on the current offset. If it is below the screen width (for example
			// 0 on the first open), the panel moves from the 240 offset to 0. Otherwise it moves
			// from 0 to minus that offset.
			startLocation = currLocation < screenWidth?UIUtil.dip2px(this,240):0;
			endLocation = currLocation < screenWidth?0:-UIUtil.dip2px(this,240);
		}
		final ObjectAnimator moveInAnimation = ObjectAnimator.ofFloat(view,View.TRANSLATION_X, startLocation, endLocation);
		// The slide lasts 500 ms, longer than the 300 ms background fade.
		moveInAnimation.setDuration(500);
		moveInAnimation.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// GONE at the end of a close, so the off-screen panel takes no touches and no
				// layout space.
				if(!isIn){
					view.setVisibility(View.GONE);
				}
			}

			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				// Made visible at the start of an open, so it is drawn while it moves in.
				if(isIn){
					view.setVisibility(View.VISIBLE);
				}
			}
		});
		moveInAnimation.start();
		view.setLayerType(View.LAYER_TYPE_NONE,null);
	}

	/**
	 * 设置背景动画
	 * @param view
	 * @param fromAlpha
	 * @param toAlpha
	 * @param isAppear
	 * @return
	 */
	private AlphaAnimation setBackgroundAnimation(final View view, float fromAlpha, float toAlpha, final boolean isAppear) {
		// Returned unstarted. The caller attaches it to the view with setAnimation.
		final AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha,toAlpha);
		alphaAnimation.setDuration(300);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// Made visible before a fade-in, and set to GONE after a fade-out, so the hidden
				// background stops catching touches.
				if(isAppear){
					view.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if(!isAppear){
					view.setVisibility(View.GONE);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		return alphaAnimation;
	}

	@Override
	protected void onResume() {
		// The analytics agent calls are paired: onResume here, onPause below.
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mWindowManager != null && mDialogText != null) {
			mWindowManager.removeViewImmediate(mDialogText);
			mDialogText = null;
		}
	}

	/**
	 * Sorted brands behind brand_list. Both listener and handler1 index it, the latter through
	 * mBrandIndex.
	 */
	private List<BrandInfo> DateList;
	private PinyinComparator pinyinComparator;
	private CharacterParser characterParser;
	SharedPreferences preferences;
	String user_id;
	LoadingDialog loadingDialog;
	/**
	 * Hot brands shared by myGradView (type 1) and the header gridView. Both click handlers index
	 * it by grid position.
	 */
	List<BrandInfo> list_data;
	List<BrandInfo> list_data2;

	GridView gridView;
	TextView title,catalogs;
	/**
	 * Built in getBrandList and InitData; used only in the type-1 hot-grid REBRAND map.
	 */
	String token;
	String key;
	View view;
	private String tag;
	/**
	 * Set from the intent, or forced true when vin is empty. It selects the "isVin" value "0" or
	 * "1".
	 */
	boolean isRecognitionFailure = false;
	MyGradView myGradView;
	private LinearLayout linear_top;

	/**
	 * 显示提示对话框
	 */

	public void showDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage(message);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * 品牌列表
	 */
	public void getBrandList() {
		// Same flow as InitData, but it posts to Config.CHOOSE_PIN_PAI and reads "code" 200 as
		// success, with the arrays under "data".
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		int year = Calendar.getInstance().get(Calendar.YEAR);
		token = Commons.string2MD5(key + year + user_id);
		Map<String, String> map = new HashMap<>();
		map.put("user_id", user_id);
		VolleyUtil.post(Config.CHOOSE_PIN_PAI).setCallBack(new CallBack() {
			@Override
			public void onSuccess(String response) {
				//正常回调
				Log.e("response",response);
				try {
					loadingDialog.dismiss();
					JSONObject objc = new JSONObject(response);
					// This endpoint wraps its payload in "data" and reports success as "code" 200.
					// If "data" is missing, objs is null and the code checks below decide what
					// is shown.
					JSONObject objs = objc.optJSONObject("data");
					int status=objc.optInt("code");
					if (status == 200) {
						if(getIntent().getIntExtra("type",0) == 1){
							if(getIntent().getIntExtra("type",0) == 1){
								JSONArray array1 = objs.optJSONArray("hot_list");
								for (int j = 0; j < array1.length(); j++) {
									JSONObject jsonObject = array1.optJSONObject(j);
									BrandInfo info = new BrandInfo();
									info.setBrand_code(jsonObject.getString("id"));
									info.setBrand_name(jsonObject.getString("name"));
									info.setUrl(jsonObject.getString("image"));
									info.setBrand_price(jsonObject.optString("query_price"));
									info.setBrand_status(jsonObject.optString("status"));
									info.setUpload_status(jsonObject.optString("upload_status"));
									info.setUpload_msg(jsonObject.optString("upload_msg"));
									info.setBrand_hint(jsonObject.optString("hint"));
									info.setIs_plate(jsonObject.optString("is_plate"));
									list_data.add(info);
								}
								// The third URL is printed only when at least three hot brands
								// exist; otherwise an empty string is printed.
								System.out.println("list_url1:" + list_data.size() + "==" + (list_data.size() > 2 ? list_data.get(2).getUrl() : ""));
								myGradView.setAdapter(new BrandAdapters(list_data, getApplicationContext()));
								catalogs.setVisibility(View.VISIBLE);
								myGradView.setOnItemClickListener(new OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent, View view, int position,
															long id) {
										// The hot item's brand code is mapped to its DateList row
										// before REBRAND, so handler1 returns this same brand and
										// not the brand at the grid position.
										mBrandIndex = indexInDateList(list_data.get(position).getBrand_code());
										Map<String, String> map = new HashMap<>();
										map.put("token", token);
										map.put("user_id", user_id);
										map.put("brand_id", list_data.get(position).getBrand_code());
										new BrandVolleyNetWork(BrandActivity.this, handler1,
												Config.REBRAND, map, position).NetWorkPost();
										Intent intent = new Intent();
										intent.putExtra("id", list_data.get(position).getBrand_code());
										intent.putExtra("name", list_data.get(position).getBrand_name());
										intent.putExtra("price", list_data.get(position).getBrand_price());
										intent.putExtra("status", list_data.get(position).getBrand_status());
										intent.putExtra("hint", list_data.get(position).getBrand_hint());
										intent.putExtra("is_engine", list_data.get(position).getIs_Engine());
										intent.putExtra("upload_status", list_data.get(position).getUpload_status());
										intent.putExtra("upload_msg", list_data.get(position).getUpload_msg());
										intent.putExtra("is_plate", list_data.get(position).getIs_plate());
										setResult(10, intent);
									}
								});
							}
						}
						// "list" holds every brand. An empty array binds an empty adapter and sets
						// no row listener.
						JSONArray array = objs.optJSONArray("list");
						if (array.length() == 0) {
							brand_list.setAdapter(new BrandAdapter(BrandActivity.this, DateList));
							brand_sideBar.setListView(brand_list, BrandActivity.this, DateList);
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
                                info.setUpload_status(obj.optString("upload_status"));
								info.setUpload_msg(obj.optString("upload_msg"));
								info.setIs_plate(obj.optString("is_plate"));
								String pinyin = obj.optString("pingyin_name");
								// 取第一个字母
								String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";
								// 正则表达式，判断首字母是否是英文字母
								if (sortString.matches("[A-Z]")) {
									info.setLetter(sortString.toUpperCase());
								} else {
									info.setLetter("#");
								}
								DateList.add(info);

							}
							// Sorted before binding, so listener positions match the side bar's
							// letter order.
							Collections.sort(DateList, new PinyinComparator());
                            // Without type 1, hot brands fill the header grid that is added to
                            // brand_list below.
                            if (getIntent().getIntExtra("type", 0) != 1) {
                                JSONArray array1 = objs.optJSONArray("hot_list");
                                for (int j = 0; j < array1.length(); j++) {
                                    JSONObject jsonObject = array1.optJSONObject(j);
                                    BrandInfo info = new BrandInfo();
                                    info.setBrand_code(jsonObject.getString("id"));
                                    info.setBrand_name(jsonObject.getString("name"));
                                    info.setUrl(jsonObject.getString("image"));
                                    info.setBrand_price(jsonObject.optString("query_price"));
                                    info.setBrand_status(jsonObject.optString("status"));
									info.setBrand_hint(jsonObject.optString("hint"));
                                    info.setIs_Engine(jsonObject.optString("is_engine"));
                                    info.setUpload_status(jsonObject.optString("upload_status"));
									info.setUpload_msg(jsonObject.optString("upload_msg"));
									info.setIs_plate(jsonObject.optString("is_plate"));
                                    list_data.add(info);
                                }
                                gridView.setAdapter(new BrandAdapters(list_data, getApplicationContext()));
                                gridView.setOnItemClickListener(new OnItemClickListener() {

                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
									// Status "0" needs the channel check. Code 200 returns the hot
									// brand with result 7; anything else, including a network
									// failure, shows its hint.
									if (list_data.get(position).getBrand_status().equals("0")) {
										VolleyUtil.post(Config.SHARED_CHANNEL_LIST).setCallBack(new CallBack() {
											@Override
											public void onSuccess(String response) {
												Log.e("response", response);
												OtherChannelBean otherChannelBean = new Gson().fromJson(response,OtherChannelBean.class);
												if(200 != otherChannelBean.getCode()){
													showDialog(list_data.get(position).getBrand_hint());
												}else {
													Intent intent = new Intent();
													intent.putExtra("id", list_data.get(position).getBrand_code());
													intent.putExtra("name", list_data.get(position).getBrand_name());
													intent.putExtra("price", list_data.get(position).getBrand_price());
													intent.putExtra("status", list_data.get(position).getBrand_status());
													intent.putExtra("hint", list_data.get(position).getBrand_hint());
													intent.putExtra("is_engine", list_data.get(position).getIs_Engine());
													intent.putExtra("upload_status", list_data.get(position).getUpload_status());
													intent.putExtra("upload_msg", list_data.get(position).getUpload_msg());
													intent.putExtra("is_plate", list_data.get(position).getIs_plate());
													Log.d("BrandActivity","---发动机号==="+list_data.get(position).getIs_Engine());
													setResult(7, intent);
													finish();
													}
											}
											@Override
											public void onFaild(VolleyError error) {
												showDialog(list_data.get(position).getBrand_hint());
											}
										}).build()
												.addParam("userToken", CommonConstant.getUserToken(BrandActivity.this))
												.addParam("brandName", list_data.get(position).getBrand_name())
												.addParam("brandId", list_data.get(position).getBrand_code())
												.addParam("isVin", isRecognitionFailure ? "0" : "1")
												.addParam("vin", vin)
												.addParam("version", Utility.GetVersionBanner(BrandActivity.this))
												.start();
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra("id", list_data.get(position).getBrand_code());
                                        intent.putExtra("name", list_data.get(position).getBrand_name());
                                        intent.putExtra("price", list_data.get(position).getBrand_price());
                                        intent.putExtra("status", list_data.get(position).getBrand_status());
										intent.putExtra("hint", list_data.get(position).getBrand_hint());
										intent.putExtra("is_engine", list_data.get(position).getIs_Engine());
										intent.putExtra("upload_status", list_data.get(position).getUpload_status());
										intent.putExtra("upload_msg", list_data.get(position).getUpload_msg());
										intent.putExtra("is_plate", list_data.get(position).getIs_plate());
										Log.d("BrandActivity","---发动机号==="+list_data.get(position).getIs_Engine());
										setResult(7, intent);
                                        finish();
									}
								}
							});
                                // Header added before setAdapter on the next line, which shifts
                                // row positions by one for listener.
                                brand_list.addHeaderView(view);
                            }
							brand_list.setAdapter(new BrandAdapter(BrandActivity.this, DateList));
							brand_sideBar.setListView(brand_list, BrandActivity.this, DateList);
							// Row taps go to listener, which undoes the header shift when "type"
							// is not 1.
							brand_list.setOnItemClickListener(listener);
						}
					}else if(objc.optInt("code") == -1){
						brand_list.setAdapter(new BrandAdapter(BrandActivity.this, DateList));
						brand_sideBar.setListView(brand_list, BrandActivity.this, DateList);
						new BaseTool(BrandActivity.this);
					}else {
						brand_list.setAdapter(new BrandAdapter(BrandActivity.this, DateList));
						brand_sideBar.setListView(brand_list, BrandActivity.this, DateList);
						String msg = objc.optString("msg");
						showDialog(msg);
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}

			@Override
			public void onFaild(VolleyError error) {
				loadingDialog.dismiss();
				Toast.makeText(BrandActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
				brand_list.setAdapter(new BrandAdapter(BrandActivity.this, DateList));
				brand_sideBar.setListView(brand_list, BrandActivity.this, DateList);
			}
		}).build().addParamList(map).start();
	}
}
