/*
 * Lets a signed-in user replace their account phone number in two steps. First, the code button
 * posts the typed number to Config.POSSVERIFY through VolleyUtil, and the reply reaches handler1,
 * which starts a 60-second countdown on the button when the status is 1. Then a submit click
 * validates the fields and posts the phone, code, password, user_id and a token to
 * Config.EDITPHONE through VolleyNetWork, with the reply going to handler. On status 1, handler
 * stores the new number as user_name in the "userinfo" preferences and closes the screen. Both
 * requests share the user_name field, which each click refreshes from the phone field.
 */
package com.mirotor.antqueen.ui.personal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyNetWork;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.util.Commons;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneActivity extends Activity {
	ImageView title_img_left;
	TextView tv_title, title_tv_right;
	EditText edt_yanzheng, edt_pas;
	EditText edt_phone;
	/**
	 * user_id and key come from preferences in onCreate, and an empty string is used when they are
	 * absent; user_name is overwritten from the phone field on each click.
	 */
	String user_name, user_id, key;
	SharedPreferences preferences;
	/**
	 * Editor kept for handler, which commits the new number only after the server accepts the
	 * change.
	 */
	SharedPreferences.Editor editor;
	private TimeCount time;
	Button btn_yanzheng;
	TextView tv_yes;

	@Override
	protected void onResume() {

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
		// time is assigned in onCreate, so it is set here; cancelling stops pending ticks from
		// touching the button after the screen is gone.
		time.cancel();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_changephone);
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		tv_yes = (TextView) findViewById(R.id.tv_yes);
		tv_yes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String pas = edt_pas.getText().toString().trim();
				String yanzheng = edt_yanzheng.getText().toString().trim();
				// user_name is read from edt_phone on each submit, as in the shared click listener.
				user_name = edt_phone.getText().toString().trim();
				// Checks run in a fixed order (empty phone, then Commons.isMobile, then password,
				// then code), and only the first failing check shows a toast, so no request is
				// sent until all of them pass.
				if (user_name != null && !user_name.equals("")) {
					if (!Commons.isMobile(user_name)) {
						Toast.makeText(ChangePhoneActivity.this, "手机格式不对", Toast.LENGTH_SHORT).show();
					} else {
						if (pas != null && !pas.equals("")) {
							if (yanzheng != null && !yanzheng.equals("")) {
								Calendar ca = Calendar.getInstance();
								int year = ca.get(Calendar.YEAR);
								// The token is the MD5 of key, the four-digit current year and
								// user_id joined as text; for key "abc" and user_id "42" the input
								// is "abc", then the year, then "42".
								String token = Commons.string2MD5(key + year + user_id);
								Map<String, String> map = new HashMap<String, String>();
								map.put("phone", user_name);
								map.put("verify", yanzheng);
								map.put("password", pas);
								map.put("user_id", user_id);
								map.put("token", token);
								new VolleyNetWork(ChangePhoneActivity.this, handler, Config.EDITPHONE, map)
										.NetWorkPost();
							} else {
								Toast.makeText(ChangePhoneActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(ChangePhoneActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					Toast.makeText(ChangePhoneActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
				}
			}
		});
		title_img_left = (ImageView) findViewById(R.id.title_img_left);
		tv_title = (TextView) findViewById(R.id.tv_title);
		title_tv_right = (TextView) findViewById(R.id.title_tv_right);
		edt_yanzheng = (EditText) findViewById(R.id.edt_yanzheng);
		edt_pas = (EditText) findViewById(R.id.edt_pas);
		edt_phone = (EditText) findViewById(R.id.edt_phone);
		preferences = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		editor = preferences.edit();
		user_id = preferences.getString("user_id", "");
		key = preferences.getString("key", "");
		tv_title.setText("修改手机号码");
		title_tv_right.setVisibility(View.GONE);
		title_tv_right.setText("完成");
		btn_yanzheng = (Button) findViewById(R.id.btn_yanzheng);
		// 60000 ms total with 1000 ms ticks gives about sixty onTick calls before onFinish.
		time = new TimeCount(60000, 1000);
		title_img_left.setImageResource(R.drawable.nav_return_gray);
		title_img_left.setOnClickListener(click);
		title_tv_right.setOnClickListener(click);
		btn_yanzheng.setOnClickListener(click);
	}

	/**
	 * Drives the code button: it disables the button and shows the remaining seconds while
	 * running, then re-enables it when done.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {
			btn_yanzheng.setText("重新验证");
			btn_yanzheng.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			btn_yanzheng.setClickable(false);
			// Integer division drops the fraction, so 59500 ms left shows as 59.
			btn_yanzheng.setText("重新获取(" + millisUntilFinished / 1000 + ")");
		}
	}

	OnClickListener click = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Read on every click, including back.
			user_name = edt_phone.getText().toString().trim();
			switch (v.getId()) {
			case R.id.title_img_left:
				finish();
				break;
			case R.id.btn_yanzheng:
				if (user_name != null && !user_name.equals("")) {
					if (!Commons.isMobile(user_name)) {
						Toast.makeText(ChangePhoneActivity.this, "手机格式不对", Toast.LENGTH_SHORT).show();
					} else {
						Map<String, String> map = new HashMap<String, String>();
						map.put("phone", user_name);

						// Both callbacks only post a Message, so handler1 does the UI work; a
						// success leaves what at 0 and puts the response text in obj, while a
						// failure sets what to 400 with no obj.
						VolleyUtil.post(Config.POSSVERIFY).setCallBack(new CallBack() {
							@Override
							public void onSuccess(String response) {
								Message mes = new Message();
								mes.obj = response;
								handler1.sendMessage(mes);
							}

							@Override
							public void onFaild(VolleyError error) {
								Message mes = new Message();
								mes.what = 400;
								handler1.sendMessage(mes);
							}
						}).build().addParamList(map).start();

					}
				} else {
					Toast.makeText(ChangePhoneActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
				}
				break;
			// This branch builds the same EDITPHONE request as the tv_yes listener, so it posts
			// the same fields and reports back to the same handler.
			case R.id.title_tv_right:
				String pas = edt_pas.getText().toString().trim();
				String yanzheng = edt_yanzheng.getText().toString().trim();
				if (user_name != null && !user_name.equals("")) {
					if (!Commons.isMobile(user_name)) {
						Toast.makeText(ChangePhoneActivity.this, "手机格式不对", Toast.LENGTH_SHORT).show();
					} else {
						if (pas != null && !pas.equals("")) {
							if (yanzheng != null && !yanzheng.equals("")) {
								Calendar ca = Calendar.getInstance();
								int year = ca.get(Calendar.YEAR);
								String token = Commons.string2MD5(key + year + user_id);
								Map<String, String> map = new HashMap<String, String>();
								map.put("phone", user_name);
								map.put("verify", yanzheng);
								map.put("password", pas);
								map.put("user_id", user_id);
								map.put("token", token);
								new VolleyNetWork(ChangePhoneActivity.this, handler, Config.EDITPHONE, map)
										.NetWorkPost();
							} else {
								Toast.makeText(ChangePhoneActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(ChangePhoneActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					Toast.makeText(ChangePhoneActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Created as a field while the activity is constructed on the main thread, so its messages are
	 * handled on the UI thread where toasts and button changes are allowed.
	 */
	Handler handler1 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 400) {
				Toast.makeText(ChangePhoneActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
			} else {

				String result = msg.obj.toString();
				System.out.println("phone1:" + result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					// A status of "1001" is compared as a string and returns early, so its msg is
					// shown and the Log.i call below is skipped for that reply.
					if (jsonObject.optString("status").equals("1001")) {
						Toast.makeText(getApplicationContext(), jsonObject.optString("msg"), Toast.LENGTH_LONG).show();
						return;
					}
					// Only a status of 1 starts the countdown; any other reply shows its msg.
					if (jsonObject.optInt("status") == 1) {
						time.start();
					} else {
						Toast.makeText(getApplicationContext(), jsonObject.optString("msg"), Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Log.i("tag", result);

			}
		}
	};
	/**
	 * Handles the reply to the change request. A what of 400 means a network failure; any other
	 * message must carry the response text in obj.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 400) {
				Toast.makeText(ChangePhoneActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
			} else {

				String result = msg.obj.toString();
				System.out.println("phone:" + result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.optInt("status") == 1) {
						Toast.makeText(ChangePhoneActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
						// Saves the number read at the most recent click, which is the one that
						// was just submitted unless the field was edited and clicked again before
						// the reply arrived.
						editor.putString("user_name", user_name);
						editor.commit();
						finish();
					} else {
						Toast.makeText(ChangePhoneActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT)
								.show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}
	};

}
