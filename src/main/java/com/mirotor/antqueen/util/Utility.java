/*
 * Turns a string action code plus an optional URL and title into navigation: most codes start an
 * activity, code "3" sends a broadcast instead, and codes "2" and "4" first post the user's id and
 * token to Config.ShowProfile and then choose between a status dialog and a screen from the
 * returned cardealer value. Many branches act only when IsLoginUtils.isLogin(context) returns
 * true. The two setType overloads share the same branches for codes "1" to "7". The six-argument
 * one also handles "8", "9" and "10" and forwards is_share. The five-argument one sends those
 * three codes to its fallback. A separate helper resizes a ListView so that all of its rows fit
 * without scrolling.
 */
package com.mirotor.antqueen.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.activity.GuaranteeActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.home.CarDistinguishActivity;
import com.mirotor.antqueen.ui.home.VehiclePricingActivity;
import com.mirotor.antqueen.ui.othertools.CarTestActivity;
import com.mirotor.antqueen.ui.personal.CarCertificationActivity3;
import com.mirotor.antqueen.ui.release_car.ReleaseCarActivity;
import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类
 *
 */
public class Utility {
	/**
	 * type must be non-null because type.equals runs before any branch, and picUrl must be
	 * non-null for code "6" because startsWith is called on it. preferences is never read. Any
	 * code not matched below, such as "" or "11", reaches the final else.
	 */
	public static void setType(final String type, final Context context, String picUrl, final String title, SharedPreferences preferences, int is_share){
		Log.d("Utility","type ===="+type);
		Log.d("Utility","picUrl"+picUrl);
		Log.d("Utility","tilte"+title);
		Log.d("Utility","is_share"+is_share);
		// For each login-gated code, a false isLogin result ends the method with nothing started
		// here.
		if (type.equals("1")) {// 充值
			if(IsLoginUtils.isLogin(context)){
				Intent intent = new Intent(context,
						RechargeActivity.class);
				context.startActivity(intent);
			}

		} else if (type.equals("2")) {// 车商认证
			if(IsLoginUtils.isLogin(context)){
				// The profile request is asynchronous, so setType returns at once and the dialog
				// or screen only appears later, when onSuccess runs.
				RequestParams params = new RequestParams();
				params.put("user_id", IsLoginUtils.userId(context));
				params.put("user_token", CommonConstant.getUserToken(context));
				HttpUtil.post(Config.ShowProfile, params,
						new AsyncHttpResponseHandler() {

							// On failure nothing is shown and no screen opens.
							@Override
							public void onFailure(int statusCode, Header[] headers,
												  byte[] responseBody, Throwable error) {
							}

							@Override
							public void onSuccess(int statusCode, Header[] headers,
												  byte[] response) {
								try {
									// The body is decoded with the platform default charset. A
									// body that is not a JSON object throws JSONException, which
									// the catch below only prints.
									JSONObject result = new JSONObject(new String(
											response));
									System.out.println("result_pic:"+new String(
											response));
									// A missing data key, or an empty or absent cardealer, leaves
									// the user where they are. getJSONObject throws if data is not
									// an object.
									if (result.has("data")
											&& !"".equals(result
											.getJSONObject("data").optString(
													"cardealer"))) {
										// This local shadows the type parameter: it holds the
										// dealer status from the server, not the action code.
										final String type = result
												.getJSONObject("data").optString(
														"cardealer");
										// Status "1" (certified) or "-1" (pending) gets a
										// one-button notice. Any other non-empty value, for
										// example "0", opens CarCertificationActivity3 directly.
										if ("1".equals(type) || "-1".equals(type)) {
											final AlertDialog dlg = new AlertDialog.Builder(context).create();
											// show() must come before getWindow().setContentView,
											// because AlertDialog installs its own layout when it
											// is first shown and would replace a layout set
											// earlier.
											dlg.show();
											Window window = dlg.getWindow();
											window.setContentView(R.layout.newdialog_layout);
											TextView dilog_title = (TextView) window.findViewById(R.id.dilog_title);
											Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
											btn_ok.setText("确认");
											Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
											// The cancel button is hidden, so OK is the only
											// button and it just closes the dialog.
											btn_cancel.setVisibility(View.GONE);
											if ("-1".equals(type)){
												dilog_title.setText("车商认证中");
											}else{
												dilog_title.setText("您已是蚂蚁女王认证车商");
											}
											btn_ok.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View view) {
													dlg.cancel();
												}
											});
										}
										else{
											Intent intent = new Intent(context,
													CarCertificationActivity3.class);
											context.startActivity(intent);

										}

									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						});
			}
		} else if (type.equals("3")) {// 维修
			if(IsLoginUtils.isLogin(context)){
				// Code "3" opens no screen here. It broadcasts an implicit intent with this
				// action, and whatever receiver is registered for it decides what happens next.
				Intent intent = new Intent("com.mirotor.antqueen_maintenance");
				context.sendBroadcast(intent);
			}
		} else if (type.equals("4")) {// 车商日
			if(IsLoginUtils.isLogin(context)){
				RequestParams params = new RequestParams();
				params.put("user_id", IsLoginUtils.userId(context));
				params.put("user_token", CommonConstant.getUserToken(context));
				HttpUtil.post(Config.ShowProfile, params,
						new AsyncHttpResponseHandler() {

							@Override
							public void onFailure(int statusCode, Header[] headers,
												  byte[] responseBody, Throwable error) {
							}

							@Override
							public void onSuccess(int statusCode, Header[] headers,
												  byte[] response) {
								try {
									JSONObject result = new JSONObject(new String(
											response));
									System.out.println("result_pic:"+new String(
											response));
									if (result.has("data")
											&& !"".equals(result
											.getJSONObject("data").optString(
													"cardealer"))) {
										final String type = result
												.getJSONObject("data").optString(
														"cardealer");
										// Only a certified dealer (status "1") reaches the
										// Config.CHESHANGRI page, opened in WebActivity with type
										// 3. Every other non-empty status gets a dialog.
										if ("1".equals(type)){
											Intent intent = new Intent(context,
													WebActivity.class);
											intent.putExtra("url", Config.CHESHANGRI);
											intent.putExtra("type", 3);
											context.startActivity(intent);
										}else {
											final AlertDialog dlg = new AlertDialog.Builder(context).create();
											dlg.show();
											Window window = dlg.getWindow();
											window.setContentView(R.layout.newdialog_layout);
											TextView dilog_title = (TextView) window.findViewById(R.id.dilog_title);
											Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
											Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
											// "-1" shows the pending notice with OK only. Any
											// other status, for example "0", shows two buttons: OK
											// goes to certification and cancel just closes.
											if ("-1".equals(type)){
												btn_cancel.setVisibility(View.GONE);
												dilog_title.setText("车商认证中");
												btn_ok.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View view) {
														dlg.cancel();
													}
												});
											}else{
												btn_ok.setText("立即前往");
												dilog_title.setText("您尚未认证，无法享受惊喜特惠");
												btn_ok.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View view) {
														Intent intent = new Intent(context,
																CarCertificationActivity3.class);
														// The certification screen is started before the
														// dialog is cancelled, so the dialog closes on top
														// of the new activity's launch.
														context.startActivity(intent);
														dlg.cancel();
													}
												});
												btn_cancel.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View view) {
														dlg.cancel();
													}
												});
											}
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						});
			}
		} else if (type.equals("5")) {// 我要发布
			if(IsLoginUtils.isLogin(context)){
				Intent toReleaseCarActivity = new Intent(context,
						ReleaseCarActivity.class);
				context.startActivity(toReleaseCarActivity);

			}
		} else if (type.equals("6")) {// 带登录信息打开网页
			if(IsLoginUtils.isLogin(context)){
				// Only URLs that start with Config.WEB get user_id and user_token appended. The
				// presence of "?" picks the separator. With id U and token T, Config.WEB+"a?x=1"
				// becomes Config.WEB+"a?x=1&user_id=U&user_token=T", and Config.WEB+"a" becomes
				// Config.WEB+"a?user_id=U&user_token=T". Other URLs pass through unchanged.
				String newUrl ="";
				if (!picUrl.startsWith(Config.WEB)){// 登录信息只带给自家网页
					newUrl = picUrl;
				}else if (picUrl.contains("?")){
					// The id here comes from CommonConstant.getUserID, whereas the profile
					// requests above use IsLoginUtils.userId.
					newUrl = picUrl + "&user_id=" + CommonConstant.getUserID(context)+ "&user_token="
							+ CommonConstant.getUserToken(context) ;
				}else{
					newUrl = picUrl + "?user_id=" + CommonConstant.getUserID(context)+ "&user_token="
							+ CommonConstant.getUserToken(context) ;
				}
				Intent intent = new Intent(context,
						WebActivity.class);
				// WebActivity receives type 6, the title under "titles", the built URL and the
				// caller's int is_share.
				intent.putExtra("type", 6);
				intent.putExtra("titles", title);
				intent.putExtra("url", newUrl);
				intent.putExtra("is_share", is_share);
				context.startActivity(intent);
			}
		} else if (type.equals("7")) {// 测车
			if(IsLoginUtils.isLogin(context)){
				// Records the HOME_BANNER_CAR_TEST analytics event before opening the screen.
				MobclickAgent.onEvent(context,"HOME_BANNER_CAR_TEST");
				Intent intent = new Intent(context,
						CarTestActivity.class);
				context.startActivity(intent);
			}
		} else if (type.equals("8")) {// 车辆定价
			// Codes "8" and "9" open their screens without any login check. Code "8" also records
			// an analytics event.
			MobclickAgent.onEvent(context,"CAR_DING_JIA");
			Intent intent = new Intent(context,
					VehiclePricingActivity.class);
			context.startActivity(intent);
		} else if (type.equals("9")) {// 车型识别
			Intent intent = new Intent(context,
					CarDistinguishActivity.class);
			context.startActivity(intent);
		} else if (type.equals("10")) {
			if(IsLoginUtils.isLogin(context)){
				Intent intent = new Intent(context,
						GuaranteeActivity.class);
				context.startActivity(intent);
			}
		}else{
			// StringUtils.isBlank is true for null, "" and whitespace-only text, so an unknown
			// code with no usable URL does nothing.
			if (!StringUtils.isBlank(picUrl)){
				Intent intent = new Intent(context,
						WebActivity.class);
				intent.putExtra("type", 6);
				intent.putExtra("titles", title);
				intent.putExtra("url", picUrl);
				intent.putExtra("is_share", is_share);
				context.startActivity(intent);
			}
		}
	}
	/**
	 * Same branches as the six-argument overload for codes "1" to "7", so changes to one usually
	 * need copying to the other. Codes "8", "9" and "10" fall through to the fallback here, and
	 * preferences is again unread.
	 */
	public static void setType(final String type,final Context context, String picUrl, final String title,SharedPreferences preferences){
		Log.d("Utility","type ===="+type);
		Log.d("Utility","picUrl"+picUrl);
		Log.d("Utility","tilte"+title);
		if (type.equals("1")) {// 充值
			if(IsLoginUtils.isLogin(context)){
				Intent intent = new Intent(context,
						RechargeActivity.class);
				context.startActivity(intent);
			}

		} else if (type.equals("2")) {// 车商认证
			if(IsLoginUtils.isLogin(context)){
				RequestParams params = new RequestParams();
				params.put("user_id", IsLoginUtils.userId(context));
				params.put("user_token", CommonConstant.getUserToken(context));
				HttpUtil.post(Config.ShowProfile, params,
						new AsyncHttpResponseHandler() {

							@Override
							public void onFailure(int statusCode, Header[] headers,
												  byte[] responseBody, Throwable error) {
							}

							@Override
							public void onSuccess(int statusCode, Header[] headers,
												  byte[] response) {
								try {
									JSONObject result = new JSONObject(new String(
											response));
									System.out.println("result_pic:"+new String(
											response));
									if (result.has("data")
											&& !"".equals(result
											.getJSONObject("data").optString(
													"cardealer"))) {
										final String type = result
												.getJSONObject("data").optString(
														"cardealer");
										if ("1".equals(type) || "-1".equals(type)) {
											final AlertDialog dlg = new AlertDialog.Builder(context).create();
											dlg.show();
											Window window = dlg.getWindow();
											window.setContentView(R.layout.newdialog_layout);
											TextView dilog_title = (TextView) window.findViewById(R.id.dilog_title);
											Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
											btn_ok.setText("确认");
											Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
											btn_cancel.setVisibility(View.GONE);
											if ("-1".equals(type)){
												dilog_title.setText("车商认证中");
											}else{
												dilog_title.setText("您已是蚂蚁女王认证车商");
											}
											btn_ok.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View view) {
													dlg.cancel();
												}
											});
										}
										else{
											Intent intent = new Intent(context,
													CarCertificationActivity3.class);
											context.startActivity(intent);

										}

									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						});
			}
		} else if (type.equals("3")) {// 维修
			if(IsLoginUtils.isLogin(context)){
				Intent intent = new Intent("com.mirotor.antqueen_maintenance");
				context.sendBroadcast(intent);
			}
		} else if (type.equals("4")) {// 车商日
			if(IsLoginUtils.isLogin(context)){
				RequestParams params = new RequestParams();
				params.put("user_id", IsLoginUtils.userId(context));
				params.put("user_token", CommonConstant.getUserToken(context));
				HttpUtil.post(Config.ShowProfile, params,
						new AsyncHttpResponseHandler() {

							@Override
							public void onFailure(int statusCode, Header[] headers,
												  byte[] responseBody, Throwable error) {
							}

							@Override
							public void onSuccess(int statusCode, Header[] headers,
												  byte[] response) {
								try {
									JSONObject result = new JSONObject(new String(
											response));
									System.out.println("result_pic:"+new String(
											response));
									if (result.has("data")
											&& !"".equals(result
											.getJSONObject("data").optString(
													"cardealer"))) {
										final String type = result
												.getJSONObject("data").optString(
														"cardealer");
										if ("1".equals(type)){
											Intent intent = new Intent(context,
													WebActivity.class);
											intent.putExtra("url", Config.CHESHANGRI);
											intent.putExtra("type", 3);
											context.startActivity(intent);
										}else {
											final AlertDialog dlg = new AlertDialog.Builder(context).create();
											dlg.show();
											Window window = dlg.getWindow();
											window.setContentView(R.layout.newdialog_layout);
											TextView dilog_title = (TextView) window.findViewById(R.id.dilog_title);
											Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
											Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
											if ("-1".equals(type)){
												btn_cancel.setVisibility(View.GONE);
												dilog_title.setText("车商认证中");
												btn_ok.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View view) {
														dlg.cancel();
													}
												});
											}else{
												btn_ok.setText("立即前往");
												dilog_title.setText("您尚未认证，无法享受惊喜特惠");
												btn_ok.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View view) {
														Intent intent = new Intent(context,
																CarCertificationActivity3.class);
														context.startActivity(intent);
														dlg.cancel();
													}
												});
												btn_cancel.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View view) {
														dlg.cancel();
													}
												});
											}
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						});
			}
		} else if (type.equals("5")) {// 我要发布
			if(IsLoginUtils.isLogin(context)){
				Intent toReleaseCarActivity = new Intent(context,
						ReleaseCarActivity.class);
				context.startActivity(toReleaseCarActivity);

			}
		} else if (type.equals("6")) {// 带登录信息打开网页
			if(IsLoginUtils.isLogin(context)){
				String newUrl ="";
				if (!picUrl.startsWith(Config.WEB)){// 登录信息只带给自家网页
					newUrl = picUrl;
				}else if (picUrl.contains("?")){
					newUrl = picUrl + "&user_id=" + CommonConstant.getUserID(context)+ "&user_token="
							+ CommonConstant.getUserToken(context) ;
				}else{
					newUrl = picUrl + "?user_id=" + CommonConstant.getUserID(context)+ "&user_token="
							+ CommonConstant.getUserToken(context) ;
				}
				Intent intent = new Intent(context,
						WebActivity.class);
				intent.putExtra("type", 6);
				intent.putExtra("titles", title);
				intent.putExtra("url", newUrl);
				// In place of is_share, this overload passes the boolean extra is_hide_share as
				// true.
				intent.putExtra("is_hide_share", true);
				context.startActivity(intent);
			}
		} else if (type.equals("7")) {// 测车
			if(IsLoginUtils.isLogin(context)){
				MobclickAgent.onEvent(context,"HOME_BANNER_CAR_TEST");
				Intent intent = new Intent(context,
						CarTestActivity.class);
				context.startActivity(intent);
			}
		}else{
			if (!StringUtils.isBlank(picUrl)){
				Intent intent = new Intent(context,
						WebActivity.class);
				intent.putExtra("type", 6);
				intent.putExtra("titles", title);
				intent.putExtra("url", picUrl);
				// is_share is put as the String "0" here, while the other overload puts an int, so
				// the extra's type differs between the two entry points.
				intent.putExtra("is_share", "0");
				context.startActivity(intent);
			}
		}
	}

	/**
	 * 动态设置listView的高度
	 *
	 * @param listView
	 */
	public static void setListViewHeightBasedOnChildren(final ListView listView) {
		// 获取listView的适配器
		ListAdapter listAdapter = listView.getAdapter();
		// Without an adapter the layout params are left untouched.
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		// Each row is built fresh with a null convertView and measured with measure(0, 0), which
		// is MeasureSpec.UNSPECIFIED for both width and height, so each row reports its natural
		// height.
		int len = listAdapter.getCount();
		for (int i = 0; i < len; i++) {
			// listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			// 计算子项View 的宽高
			listItem.measure(0, 0);
			// 统计所有子项的总高度
			totalHeight += listItem.getMeasuredHeight();
		}

		// n rows have n - 1 dividers. For example, 3 rows of 100px with a 2px divider give 300 +
		// 2*2 = 304. Math.max keeps an empty adapter at 0 instead of subtracting one divider.
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}
}
