/*
 * Shows a vehicle history report that is identified by a token taken from the launching Intent.
 * onCreate binds the views, reads token, the hide-VIN flag, type and status, sets section
 * visibility from them, and starts getDate(0). getDate posts the token to the detail endpoint. On
 * status 1 it fills the texts, the image grid, the per-record list (only when type is 3) and the
 * feature rows. It also stores the valuation and insurance fields that later taps use. The switch
 * and onClickItem call getDate again with 2 (keep only status "0" records that have images) or 3
 * (keep all). Image post-processors hand bitmaps to mHandler, which draws them with rounded
 * corners behind draweeView.
 */
package com.mirotor.antqueen.ui.record;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.info.NewImageTextInfo;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.model.EvaluationDatelsModel;
import com.mirotor.antqueen.model.Item;
import com.mirotor.antqueen.ui.adapter.GridAdapter;
import com.mirotor.antqueen.ui.adapter.NewImageTextAdapter;
import com.mirotor.antqueen.ui.adapter.ResultAdapter;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.ui.evaluation.RecordEvaluationActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.insurance.BaoXianActivity;
import com.mirotor.antqueen.ui.insurance.RecordInsuranceActivity;
import com.mirotor.antqueen.ui.source.RelaseRetailActivity;
import com.mirotor.antqueen.util.OnSheetMyItemClickListner;
import com.mirotor.antqueen.util.ResultDialog;
import com.mirotor.antqueen.view.BitmapCache;
import com.mirotor.antqueen.view.MyGradView;
import com.mirotor.antqueen.view.MyListView;
import com.mirotor.antqueen.view.ObservableScrollView;
import com.mirotor.antqueen.view.ScrollViewListener;
import com.mirotor.antqueen.view.WiperSwitchs;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultOkActivity extends Activity implements View.OnClickListener, OnSheetMyItemClickListner, WiperSwitchs.OnChangedListener  {

	MyGradView grid_resultok;
	TextView tv_resultok_num, tv_resultok_nums, tv_resultok_time,
			 tv_resultok_times,tv_resultok_distance,  tv_result_time,tv_resultok_distances;
	TextView tv_title;
	ImageView title_img_left;
	ImageView title_img_right;
	/**
	 * Holds the bitmap most recently given to an image post-processor and is read by mHandler when
	 * message 1 arrives. A newer image overwrites it, so mHandler draws whichever bitmap was
	 * stored last.
	 */
	private Bitmap bitmaps;
	TextView tv_titles;
	TextView tv_msg,tv_shengmin,tv_mayi,tv_kms;
	ImageView iv,iv_icon;
	MyListView listView,lv_item;
	TextView tv_count;
	RelativeLayout rl_max;
	LinearLayout ll;
	WiperSwitchs wiperSwitch;
	View v_line;
	RelativeLayout linear_bg,rl_shigu;
	com.android.volley.toolbox.ImageLoader imageLoader;
	com.android.volley.toolbox.ImageLoader.ImageListener listener1;
	ResultAdapter resultAdapter;
	NewImageTextAdapter adapter;
	LoadingDialog progressDialog;
	ObservableScrollView scrollView;
	LinearLayout ll_tops;
	RelativeLayout rl_describe,rl_engine,rl_parts,rl_water,rl_km,rl_file,rl_return,rl_safe,rl_safes;
	/**
	 * Holds the image URLs behind grid_resultok, which are also passed to ImagePagerActivity.
	 * getDate clears this list before refilling it from query_img_native, while handler only
	 * appends, so repeated handler messages accumulate entries.
	 */
	List<String> img_urls;
	RequestQueue mQueue;
	/**
	 * user_id and key come from the "userinfo" preferences and default to "". carNo is the
	 * unmasked vin_code from the latest response, which is sent to the insurance record screen and
	 * masked for display by setCarVinHide.
	 */
	String img_url,user_id,key,carNo;
	TextView VIN,result_parts,result_engine,result_water,result_km,result_file,result_return,result_safe,result_safes;
	TextView tv_data01,tv_data02,tv_data03,tv_data04,tv_data05,tv_data06;
	ImageView imageView;
	private PopupWindow popupWindow;
	TextView resultok_details,tv_copy,tv_exit;
	TextView resultok_call,tv_qq,tv_weixin,tv_pengyouquan,tv_qianru,tv_km;
	LinearLayout ll_top,ll_baoxian,ll_weizhang,ll_gujia,ll_score;
	SharedPreferences preferences;
	TextView tv_licheng,tv_fadongji,tv_jiegou,tv_paoshui,tv_huoshao,tv_zhaohui,tv_anquan,tv_carNo,tv_score;
	AlertDialog dlg;
	/**
	 * lists is not written anywhere in the code shown here. The record list uses the list field
	 * below.
	 */
	List<Item> lists;
	/**
	 * Holds the records parsed from query_text, after filtering by getDate's which argument.
	 * clicks indexes it by row position, so its order must match the adapter built from it. It
	 * stays null until a type-3 response with query_text arrives.
	 */
	List<NewImageTextInfo> list;
	/**
	 * Counts the query_text entries whose status is "0" and is reset at each parse. It is counted
	 * before the which filter, so tv_resultok_nums shows the same number whether or not records
	 * are hidden.
	 */
	int error = 0;
	String id = "";// 保险记录id
	String isvin = "";// 为"1"时打开保险结果页
	/**
	 * Takes evaluate.modelId from the response and stays "" when the response has no evaluate
	 * object.
	 */
	String modelId="";
	/**
	 * Read from the "is_hide_vin" extra, defaulting to false. It selects vinHide=1 or vinHide=0 in
	 * the share URL and decides whether setCarVinHide masks the VIN.
	 */
	boolean isHideVin;
	ImageView draweeView;
	/**
	 * Identifies the report. It is sent as the "token" parameter of every detail request and
	 * appended to the share URL.
	 */
	String token;
	//估价数据
	String regDate ;// 上牌时间
	String mile ;// 里程
	String brand_id ;// 品牌系列ID
	String series_id ;// 子品牌ID
	String brand_name ;// 品牌系列名称
	String series_name ;// 子品牌名称
	String model_name ;// 车型名称
	String zone ;// 车牌地区编号（如京A）
	String city_id ;// 投保城市
	String city_name ;// 城市名称
	String prov_name ;// 地区名称
	/**
	 * Like the valuation fields above, these are copied with getString from the response's
	 * evaluate object, and they keep their earlier values when a later response lacks that object.
	 */
	String min_reg_year ;
	String max_reg_year ;
	/**
	 * Filled by the view binder during ButterKnife.bind in onCreate, so it is null before binding
	 * and again after unbinding.
	 */
	@BindView(R.id.txt_record_evaluation)
	TextView txtRecordEvaluation;
 	/**
 	 * Its visibility follows the top-level insurance_status of every parsed response: 0 hides it
 	 * and any other number shows it.
 	 */
 	@BindView(R.id.txt_record_insurance)
	TextView txtRecordInsurance;

	EvaluationDatelsModel datelsModel = new EvaluationDatelsModel();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, because Android rejects
		// feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_resultok);
		// Binding has to follow setContentView so that the annotated views exist. initView then
		// finds the remaining views and issues the first request, whose callback relies on all of
		// them being assigned.
		ButterKnife.bind(this);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts analytics session tracking for this screen; onPause closes it.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	// 生成分享链接，带是否隐藏vin码的参数
	private String creatShareURL(){
		// Appends the token directly after Config.TextWebold and then a vinHide flag. For example,
		// a token "abc" with hiding on gives TextWebold + "abc&vinHide=1". A null token is
		// appended as the text "null".
		StringBuilder urlBuilder = new StringBuilder(Config.TextWebold);
		urlBuilder.append(token);
		if(isHideVin){
			urlBuilder.append("&vinHide=1");
		} else{
			urlBuilder.append("&vinHide=0");
		}
		return urlBuilder.toString();
	}

	/**
	 * Finds every view, attaches listeners, reads the stored user info and the Intent extras, and
	 * applies the type and status visibility rules. Its last step is getDate(0), and the request
	 * callback uses nearly all of the fields assigned here.
	 */
	private void initView() {
		tv_resultok_distances = (TextView) findViewById(R.id.tv_resultok_distances);
		ll_tops = (LinearLayout) findViewById(R.id.ll_tops);
		ll = (LinearLayout) findViewById(R.id.ll);
		ll.setOrientation(LinearLayout.VERTICAL);
		lv_item = (MyListView) findViewById(R.id.lv_item);
		rl_shigu = (RelativeLayout) findViewById(R.id.rl_shigu);
		v_line = findViewById(R.id.v_line);
		tv_count = (TextView) findViewById(R.id.tv_count);
		wiperSwitch = (WiperSwitchs) findViewById(R.id.wiperSwitch);
		// The switch starts unchecked to match the initial getDate(0), which keeps every record.
		// Toggling it later triggers OnChanged.
		wiperSwitch.setChecked(false);
		wiperSwitch.setOnChangedListener(this);
		iv = (ImageView) findViewById(R.id.iv);
		// A long press copies the share URL and shows a toast. Returning false leaves the
		// long-press event unconsumed.
		iv.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view){
				copy(creatShareURL(), ResultOkActivity.this.getApplicationContext());
				Toast.makeText(ResultOkActivity.this.getApplicationContext(), "复制链接成功", Toast.LENGTH_LONG).show();
				return false;
			}
		});
		tv_qianru = (TextView) findViewById(R.id.tv_qianru);
		tv_qianru.setOnClickListener(click);
		tv_titles = (TextView) findViewById(R.id.tv_titles);
		tv_titles.setOnClickListener(click);
		linear_bg = (RelativeLayout) findViewById(R.id.linear_bg);
		// Reports an app start to the push agent each time this screen is created.
		PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
		mPushAgent.onAppStart();
		tv_mayi = (TextView) findViewById(R.id.tv_mayi);
		tv_msg = (TextView) findViewById(R.id.tv_msg);
		tv_shengmin = (TextView) findViewById(R.id.tv_shengmin);
		iv_icon = (ImageView) findViewById(R.id.iv_icon);
		tv_kms = (TextView) findViewById(R.id.tv_kms);
		listView = (MyListView) findViewById(R.id.listView);
		listView.setFocusable(false);
		listView.setOnItemClickListener(clicks);
		ll_score = (LinearLayout) findViewById(R.id.ll_score);
		tv_score = (TextView) findViewById(R.id.tv_score);
		scrollView = (ObservableScrollView) findViewById(R.id.scrollview);
		// The loading dialog is shown at once. It closes when getDate's response parses, on a JSON
		// error, on an HTTP failure, or when the user presses back.
		setProgressDialog();
		result_parts = (TextView) findViewById(R.id.result_parts);
		result_engine = (TextView) findViewById(R.id.result_engine);
		result_water = (TextView) findViewById(R.id.result_water);
		result_km = (TextView) findViewById(R.id.result_km);
		result_file = (TextView) findViewById(R.id.result_file);
		result_safe = (TextView) findViewById(R.id.result_safe);
		result_return = (TextView) findViewById(R.id.result_return);
		tv_data01 = (TextView) findViewById(R.id.tv_data01);
		tv_data02 = (TextView) findViewById(R.id.tv_data02);
		tv_data03 = (TextView) findViewById(R.id.tv_data03);
		tv_data04 = (TextView) findViewById(R.id.tv_data04);
		tv_data05 = (TextView) findViewById(R.id.tv_data05);
		tv_data06 = (TextView) findViewById(R.id.tv_data06);
		rl_max = (RelativeLayout) findViewById(R.id.rl_max);
		tv_km = (TextView) findViewById(R.id.tv_km);
		rl_describe = (RelativeLayout) findViewById(R.id.rl_describe);
		rl_engine = (RelativeLayout) findViewById(R.id.rl_engine);
		rl_parts = (RelativeLayout) findViewById(R.id.rl_parts);
		rl_water = (RelativeLayout) findViewById(R.id.rl_water);
		rl_km = (RelativeLayout) findViewById(R.id.rl_km);
		rl_file = (RelativeLayout) findViewById(R.id.rl_file);
		rl_return = (RelativeLayout) findViewById(R.id.rl_return);
		rl_safe = (RelativeLayout) findViewById(R.id.rl_safe);
		rl_safes = (RelativeLayout) findViewById(R.id.rl_safes);

		// These section rows route to this activity's onClick, which toggles the detail text that
		// belongs to each row.
		rl_km.setOnClickListener(this);
		rl_file.setOnClickListener(this);
		rl_return.setOnClickListener(this);
		rl_safes.setOnClickListener(this);
		rl_safe.setOnClickListener(this);
		rl_water.setOnClickListener(this);
		rl_parts.setOnClickListener(this);
		rl_engine.setOnClickListener(this);
		rl_describe.setOnClickListener(this);

		result_parts.setOnClickListener(this);
		title_img_left = (ImageView) findViewById(R.id.title_img_left);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setTextColor(getResources().getColor(R.color.tc_black_333));
	    tv_title.setText("车况宝");
		title_img_left.setImageResource(R.drawable.nav_return_gray);

		// 分享图标
		title_img_right = (ImageView) findViewById(R.id.title_img_right);
		// Share icon, handled by the title_img_right case in onClick. It is hidden again below
		// when status is 5.
		title_img_right.setImageResource(R.drawable.collection_share_icon);
		title_img_right.setVisibility(View.VISIBLE);
		title_img_right.setOnClickListener(this);

		linear_bg.setBackgroundColor(getResources().getColor(
				R.color.main_white));
		imageView = (ImageView) findViewById(R.id.error_mage);
		VIN = (TextView) findViewById(R.id.VIN);
		tv_carNo = (TextView) findViewById(R.id.tv_carNo);
		// Tapping the VIN text opens a ResultDialog with that text. After show() the dialog window
		// is widened to the full display width and centered.
		VIN.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Dialog dialog = new ResultDialog(ResultOkActivity.this,
						R.style.XzDialog, VIN.getText().toString());
				dialog.show();
				WindowManager windowManager = getWindowManager();
				Display display = windowManager.getDefaultDisplay();
				WindowManager.LayoutParams lp = dialog.getWindow()
						.getAttributes();
				lp.width = display.getWidth(); // 设置宽度
				dialog.getWindow().setAttributes(lp);
				dialog.getWindow().setGravity(Gravity.CENTER);
			}
		});
		tv_resultok_num = (TextView) findViewById(R.id.tv_resultok_num);
		tv_resultok_nums = (TextView) findViewById(R.id.tv_resultok_nums);
		tv_resultok_time = (TextView) findViewById(R.id.tv_resultok_time);
		tv_resultok_times = (TextView) findViewById(R.id.tv_resultok_times);
		tv_resultok_distance = (TextView) findViewById(R.id.tv_resultok_distance);
		tv_result_time = (TextView) findViewById(R.id.tv_resul_time);
		resultok_details = (TextView) findViewById(R.id.resultok_details);
		grid_resultok = (MyGradView) findViewById(R.id.grid_resultok);
		grid_resultok.setFocusable(false);
		resultok_call = (TextView) findViewById(R.id.resultok_call);
		// img_urls must exist before any response arrives, because getDate clears and refills it.
		// The Volley queue and its BitmapCache-backed loader serve the popup image in InitPup, and
		// onDestroy stops the queue.
		img_urls = new ArrayList<String>();
		mQueue = Volley.newRequestQueue(this);
		imageLoader = new com.android.volley.toolbox.ImageLoader(mQueue,new BitmapCache());
		title_img_left.setOnClickListener(click);
		preferences = getSharedPreferences("userinfo", MODE_PRIVATE);
		user_id = preferences.getString("user_id", "");
		key = preferences.getString("key", "");

		  tv_licheng = (TextView) findViewById(R.id.tv_licheng);
		  tv_fadongji = (TextView) findViewById(R.id.tv_fadongji);
		  tv_jiegou = (TextView) findViewById(R.id.tv_jiegoubujian);
		  tv_paoshui = (TextView) findViewById(R.id.tv_paoshui);
		  tv_huoshao = (TextView) findViewById(R.id.tv_huoshao);
		  tv_zhaohui = (TextView) findViewById(R.id.tv_zhaohui);
		  tv_anquan = (TextView) findViewById(R.id.tv_anquan);
  		  ll_baoxian = (LinearLayout) findViewById(R.id.ll_baoxian);
		  ll_weizhang = (LinearLayout) findViewById(R.id.ll_weizhang);
		  ll_gujia = (LinearLayout) findViewById(R.id.ll_gujia);
		  ll_top = (LinearLayout) findViewById(R.id.ll_top);

 		  ll_baoxian.setOnClickListener(click);
		  ll_weizhang.setOnClickListener(click);
		  ll_gujia.setOnClickListener(click);
  		// The brand image from the "url" extra is shown on iv immediately. A response with a
  		// non-blank brand_img_url replaces it.
  		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		token = intent.getStringExtra("token");
		isHideVin = intent.getBooleanExtra("is_hide_vin", false);
		ImageLoader.getInstance().displayImage(url, iv);
 		draweeView = (ImageView) findViewById(R.id.draweeView);
		// Type 3 shows the record list instead of the image grid, plus the rl_safes row. Any other
		// type hides ll_top and rl_safes. getDate checks type again to decide whether to parse
		// query_text at all.
		int type = getIntent().getIntExtra("type", 0);
		if(type == 3) {
			listView.setVisibility(View.VISIBLE);
            grid_resultok.setVisibility(View.GONE);
            rl_safes.setVisibility(View.VISIBLE);
		}else{
			ll_top.setVisibility(View.GONE);
			rl_safes.setVisibility(View.GONE);
		}
		// Status 5 hides the section rows, the record list and the share icon. Otherwise the
		// scroll listener is attached only while the list is visible, which happens only for type
		// 3. Because status 5 hides the list, no listener is attached in that case.
		int status = getIntent().getIntExtra("status", 0);
		if(status == 5){
			tv_mayi.setVisibility(View.GONE);
			rl_km.setVisibility(View.GONE);
			rl_file.setVisibility(View.GONE);
			rl_return.setVisibility(View.GONE);
			rl_safe.setVisibility(View.GONE);
			rl_safes.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			title_img_right.setVisibility(View.GONE);
		}else{
			if(listView.getVisibility() ==View.VISIBLE) {
				scrollView.setScrollViewListener(new ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView,
                                                int x, int y, int oldx, int oldy) {
                        // ll_tops appears once the scroll offset goes above 600 and hides at 600
                        // or less. For example, scrollY 601 shows it and 600 hides it.
                        int scory = scrollView.getScrollY();
                        if (scory > 600) {
                            // 大于一定的高度
                            ll_tops.setVisibility(View.VISIBLE);
                        } else {
                            // 小于一定的高度
                            ll_tops.setVisibility(View.GONE);
                        }
                    }
                });
			}    //关联滑动监听事件
		}

		// 网络请求获取数据
		getDate(0);
	}

	/**
	 * Parses a report response passed as msg.obj in the same way as getDate, but it reads the
	 * query_img key and appends to img_urls without clearing it. A what value of 400 only shows a
	 * network-error toast.
	 */
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 400:
				Toast.makeText(ResultOkActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
				break;//网络异常
			default:
				// Every what other than 400 is treated as a response, so msg.obj must be non-null
				// or toString throws here.
				String res = msg.obj.toString();
				System.out.println("pos====" + msg.obj.toString());
				Log.i("map", "pos====" + res);
				JSONObject objc;
				try {
					objc = new JSONObject(res);
					int status = objc.getInt("status");
					if (status == 1) {
						JSONObject obj = objc.optJSONObject("list");
						String brand_name = obj.optString("brand_name");
						String malfunction_num = obj.optString("malfunction_num");
						String last_info_time = obj.optString("last_info_time");
						String km = obj.optString("km");
						String explain = "";
						// optString returns the text "null" for a JSON null, so that case is
						// caught here and explain stays "".
						if (!obj.optString("explain").equals("null")) {
							explain = obj.optString("explain");
						}
						System.out.println("pos------1" + explain);
						String fail_info = obj.optString("fail_info");
						String reject_info = obj.optString("reject_info");
						String vin = obj.optString("img_url");
						// An is_partner of "2" shows img_url as text in VIN and hides draweeView.
						// Any other value loads img_url as an image into draweeView and hides VIN.
						// A missing is_partner makes getString throw, which ends this parse in the
						// catch.
						if (obj.getString("is_partner").equals("2")) {
							VIN.setText(vin);
							draweeView.setVisibility(View.GONE);
						} else {
 							// The processor stores the decoded bitmap in bitmaps, posts message 1
 							// to mHandler for the rounded background, and returns null.
 							BitmapProcessor bitmapProcessor = new BitmapProcessor() {
                                @Override
                                public Bitmap process(Bitmap bit) {
                                    bitmaps = bit;
                                    Message message = new Message();
                                    message.what = 1;
                                    mHandler.sendMessage(message);
                                    return null;
                                }
                            };
							DisplayImageOptions options = new DisplayImageOptions.Builder()
									.postProcessor(bitmapProcessor)
									.cacheInMemory(true).cacheOnDisc(true)
									.build();
							ImageLoader.getInstance().displayImage(vin,
									draweeView, options, null);
							draweeView.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											List<String> img_urls = new ArrayList<String>();
											img_urls.add(vin);
											Intent intent = new Intent(ResultOkActivity.this,ImagePagerActivity.class);
											intent.putStringArrayListExtra("urls",(ArrayList<String>) img_urls);
											intent.putExtra("code", 0);
											startActivity(intent);
										}
									});
							VIN.setVisibility(View.GONE);
						}
						// An empty or non-numeric malfunction_num makes Integer.valueOf throw
						// NumberFormatException, which is not a JSONException. Only a count above
						// zero hides the error image.
						if (Integer.valueOf(malfunction_num) > 0) {
							imageView.setVisibility(View.GONE);
						}
						img_url = obj.optString("img_url");
						String status2 = obj.optString("status");
						if (obj.has("norecord_info")
								&& !obj.optString("norecord_info").equals("")) {
							String norecord_info = obj.optString("norecord_info");
							System.out.println("obj1:" + norecord_info);
							resultok_details.setText(norecord_info);
						} else {
							System.out.println("obj2:" + explain);
							resultok_details.setText(explain);
							System.out.println("result:++++++++" + explain);
						}

						// 初始化图片弹窗
						InitPup();
						// Non-empty query_img entries are appended to img_urls. The grid adapter
						// and its item listener are set only when the array has at least one
						// entry.
						JSONArray array = obj.optJSONArray("query_img");
						if (array != null && array.length() != 0) {
 							for (int i = 0; i < array.length(); i++) {
								if (!array.optString(i).equals("")) {
									img_urls.add(array.optString(i));
								}
							}
 							grid_resultok.setAdapter(new GridAdapter(ResultOkActivity.this, img_urls));
							grid_resultok.setOnItemClickListener(listener);
						}
						tv_titles.setText(brand_name);
						// A malfunction count of exactly "0" is drawn in black; any other text,
						// including "", uses the highlight color.
						if ("0".equals(malfunction_num)) {
							tv_resultok_num.setTextColor(getResources().getColor(R.color.black));
						} else {
							tv_resultok_num.setTextColor(getResources().getColor(R.color.huohong));
						}
						tv_resultok_num.setText(malfunction_num);
						tv_resultok_time.setText(last_info_time);
						tv_resultok_times.setText(last_info_time);
						tv_resultok_distance.setText(km + "公里");
					} else {
						Toast.makeText(ResultOkActivity.this,
								objc.optString("msg"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}
	};
	/**
	 * 普通点击事件
	 */
	AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		// Opens the pager at the tapped grid position, passing all grid URLs, the trimmed
		// description text and the displayed car number. img_urls must be in the same order as the
		// grid adapter's items.
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(ResultOkActivity.this,
					ImagePagerActivity.class);
			intent.putExtra("type", 2);
			intent.putExtra("types",1);
			intent.putExtra("messege", resultok_details.getText().toString().trim());
			intent.putStringArrayListExtra("urls",
					(ArrayList<String>) img_urls);
			intent.putExtra("carNo", tv_carNo.getText().toString());
			intent.putExtra("pos", position);
			intent.putExtra("code", 0);
			startActivity(intent);
		}
	};

 	/**
 	 * Builds a full-screen, focusable popup holding one image, which the Volley loader fills from
 	 * the upload base path plus img_url. The loading placeholder is used both while pending and on
 	 * error. img_url has to be set before this call, and each call replaces popupWindow with a new
 	 * instance.
 	 */
 	private void InitPup() {
		View vpopupWindow = LayoutInflater.from(this).inflate(R.layout.pop_img, null);
		ImageView pop_im = (ImageView) vpopupWindow.findViewById(R.id.pop_pv);
		popupWindow = new PopupWindow(this);
		popupWindow = new PopupWindow(vpopupWindow, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// 为了避免部分“不挡事”的安卓Show出 PopupWindow之后继续对Activity的事件进行相应
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		// Outside touches are accepted so that taps beyond the content can close the popup. This
		// works together with the background drawable set above.
		popupWindow.setOutsideTouchable(true);
		listener1 = com.android.volley.toolbox.ImageLoader.getImageListener(pop_im, R.drawable.image_loader, R.drawable.image_loader);
		// img_url is concatenated as is, so an empty img_url requests just the base path.
		imageLoader.get("http://uploads.example/Uploads/" + img_url,listener1);
		pop_im.setOnClickListener(click);
	}


	/**
	 * Shared tap handler for the title text, back arrow, migration area, insurance, violation and
	 * popup image. Ids without a case fall through to default and do nothing.
	 */
	View.OnClickListener click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_titles:
				Intent intent2 = new Intent(ResultOkActivity.this,CheXinActivity.class);
				// tv_carNo holds the masked VIN when hiding is on, so the model screen receives
				// that text as shown.
				intent2.putExtra("vin", tv_carNo.getText().toString().trim());
				startActivity(intent2);
 				break;   	
			case R.id.title_img_left:
				finish();
				break;
			case R.id.tv_qianru://可迁入地区
				Intent intent_area = new Intent(ResultOkActivity.this,
						AreaActivity.class);
				startActivity(intent_area);
 				break;
 		    // With an insurance record id from a response, is_vin "1" opens the insurance result
 		    // screen and any other value opens the fragment screen; both receive the id. With no
 		    // id, BaoXianActivity receives the displayed, possibly masked, car number instead.
 		    case R.id.ll_baoxian://投保
				Intent intent;
				if(!id.equals("")){
					if(isvin.equals("1")){
						intent = new Intent(ResultOkActivity.this,InsuranceResultActivity.class);
					}else{
						intent = new Intent(ResultOkActivity.this,InsuranceFragmentActivity.class);
					}
					intent.putExtra("id", id);
				}else{
					intent = new Intent(ResultOkActivity.this,BaoXianActivity.class);
					intent.putExtra("vin", tv_carNo.getText().toString().trim());
				}
 				startActivity(intent);
				break;
			// Returns to NewHomeActivity with message 814. FLAG_ACTIVITY_CLEAR_TOP finishes any
			// activities above an existing instance in the task.
			case R.id.ll_weizhang://违章
				Intent intent1 = new Intent(ResultOkActivity.this,NewHomeActivity.class);
				intent1.putExtra("message", 814);
				intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent1);
				break;
 				
			case R.id.pop_pv:
				popupWindow.dismiss();
				break;

			default:
				break;
			}

		}
	};
	/**
	 * Opens the pager for a record only when that record has a non-empty image list, so taps on
	 * records without images do nothing. position indexes list directly, so the list must be
	 * non-null and in adapter order.
	 */
	AdapterView.OnItemClickListener clicks = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			System.out.println("list:" + list.get(position).getList());
			if(list.get(position).getList() !=null && list.get(position).getList().size()>0) {
 				Intent intent = new Intent(ResultOkActivity.this, ImagePagerActivity.class);
 				intent.putExtra("type", 2);
 				intent.putExtra("other", list.get(position).getQita());
				intent.putExtra("cailiao", list.get(position).getCailiao());
				intent.putExtra("messege", list.get(position).getMsg());
				intent.putExtra("carNo", tv_carNo.getText().toString());
				intent.putStringArrayListExtra("urls",
 						(ArrayList<String>) list.get(position).getList());
 				intent.putExtra("pos", position);
				intent.putExtra("code", 0);
				startActivity(intent);
			}
		}
	};
	/**
	 * 复制功能
	 */
	public void copy(String content, Context context) {
		// Uses the older text-based ClipboardManager API. The content is trimmed before storing,
		// so a null content throws.
		ClipboardManager cmb = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(content.trim());
	}

	/**
	 * Opens the insurance record screen with carNo, the unmasked vin_code from the latest
	 * successful response, which is null before any response arrives.
	 */
	@OnClick(R.id.txt_record_insurance)
	public void floatInsuranceOnClick(View view){
		Intent intent=new Intent(this, RecordInsuranceActivity.class);
 		intent.putExtra("vin",carNo);
		startActivity(intent);
	}
	/**
	 * Opens the valuation record screen with no extras.
	 */
	@OnClick(R.id.txt_record_evaluation)
	public void floatEvaluationOnClick(View view){
 		Intent intent=new Intent(this, RecordEvaluationActivity.class);
		startActivity(intent);
	}
	/**
	 * Opens the retail release screen with no extras. The view binder is what routes taps on this
	 * view here.
	 */
	@OnClick(R.id.txt_record_releaseCar)
	public void floatReleaseCarOnClick(View view){
 		Intent intent=new Intent(this, RelaseRetailActivity.class);
		startActivity(intent);
 	}

	/**
	 * Stopping the queue ends pending popup image requests along with the activity. A dialog that
	 * is still showing is dismissed so its window does not outlive the activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mQueue != null) {
			mQueue.stop();
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}

	}

	/**
	 * Shows the loading dialog immediately. The key listener dismisses it on back and returns
	 * false, so the dialog's own key handling still runs.
	 */
	private void setProgressDialog() {
		progressDialog = new LoadingDialog(this);
		progressDialog.show();
		progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
								 KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}
				return false;
			}
		});
	}

	/**
	 * Measures each adapter item with unspecified specs and sums the heights into totalHeight for
	 * logging. The height actually applied is a fixed 400 whatever the sum is. With no adapter it
	 * returns without changes.
	 */
	public static void getTotalHeightofListView(ListView listView) {
		ListAdapter mAdapter = listView.getAdapter();
		if (mAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < mAdapter.getCount(); i++) {
			View mView = mAdapter.getView(i, null, listView);
			mView.measure(
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			totalHeight += mView.getMeasuredHeight();
			Log.w("HEIGHT" + i, String.valueOf(totalHeight));
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = 400;
		System.out.println("params" + params.height);
		listView.setLayoutParams(params);
		listView.requestLayout();
	}

	/**
	 * The listAdapter argument is replaced at once by the list's own adapter. The height is the
	 * sum of item heights plus the divider height times (count - 1); for example, three items of
	 * 100 with a divider of 2 give 304. The cast requires MarginLayoutParams and sets 10 on every
	 * side. An empty adapter gives minus one divider height.
	 */
	public void setListViewHeightBasedOnChildren(ListView listView,
			Adapter listAdapter) {
		listAdapter = listView.getAdapter();
		if (listAdapter != null) {
			int totalHeight = 0;
			for (int i = 0; i < listAdapter.getCount(); i++) {
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = listView.getLayoutParams();
			params.height = totalHeight
					+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
			((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
			System.out.println("params" + params.height);
			listView.setLayoutParams(params);
		}

	}

	/**
	 * which 0 is the initial load. 2 keeps only records with status "0" and colors v_line red. Any
	 * other value keeps all records and colors v_line blue. The call posts token and type "1", and
	 * every view update happens inside the response callback.
	 */
	private void getDate(final int which) {
		RequestParams params = new RequestParams();
		params.put("token", token);
 		params.put("type", "1");
 		Log.d("ResultOkActivity", "token=====" + token);
 		HttpUtil.post(Config.Search_detail_v4, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, byte[] bytes) {
				Log.d("ResultOkActivity", new String(bytes));
				String res = new String(bytes);
				try {
					JSONObject objc = new JSONObject(res);
					int status = objc.getInt("status");
					if (status == 1) {
 						JSONObject obj = objc.optJSONObject("list");
						// While the record list is visible, rl_shigu follows malfunction_num_hide:
						// "0" hides it, another value shows it, and absence leaves it unchanged.
						// Otherwise it is always shown. The indexOf checks on obj.toString() match
						// the key text anywhere in the serialized object, including nested values,
						// not only top-level keys.
						if(listView.getVisibility() ==View.VISIBLE){
							if(!(obj.toString().indexOf("malfunction_num_hide")==-1)){
								if("0".equals(obj.optString("malfunction_num_hide"))){
									rl_shigu.setVisibility(View.GONE);
 								}else{
									rl_shigu.setVisibility(View.VISIBLE);
 								}
							}
 						}else{
							rl_shigu.setVisibility(View.VISIBLE);
 						}
						// A missing brand_img_url makes getString throw, which skips everything
						// after it, including the insurance_status step. The catch still dismisses
						// the dialog.
						if(StringUtils.isNotBlank(obj.getString("brand_img_url"))){
							//含有图片的者显示url的图片
							ImageLoader.getInstance().displayImage(obj.getString("brand_img_url"), iv);
 						}
						// When vin_img text appears, tv_carNo gets an arrow and opens the pager in
						// path mode on that image.
						if(!(obj.toString().indexOf("vin_img")==-1)){
							tv_carNo.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.record_img_go),
									null);
							tv_carNo.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Intent intent = new Intent(ResultOkActivity.this,ImagePagerActivity.class);
									intent.putExtra("path",obj.optString("vin_img"));
									intent.putExtra("code", 1);
									intent.putExtra("type", 3);
									startActivity(intent);
								}
							});

						}
						// 绘制迁入地区
						if(!(obj.toString().indexOf("emissions_standards")==-1)){
							if(!"".equals(obj.optString("emissions_standards"))){
								tv_qianru.setText("可迁入地区" + obj.optString("emissions_standards"));
							}
						}
						if(!(obj.toString().indexOf("km_max")==-1)){
							if(!"".equals(obj.optString("km_max"))){
								rl_max.setVisibility(View.VISIBLE);
							}
						}
						// When present, Agreement must be an object with a title, or getString
						// throws and ends the parse.
						if(!(obj.toString().indexOf("Agreement")==-1)){
							JSONObject json_ag = obj.getJSONObject("Agreement");
							tv_msg.setText(json_ag.optString("info"));
							tv_shengmin.setText(json_ag.getString("title"));
						}
						if(obj.has("line")){
 							tv_mayi.setText(obj.getString("line"));
						}
						//估价参数
						if(!(obj.toString().indexOf("evaluate")==-1)){
							JSONObject jsonObject1 = obj.getJSONObject("evaluate");
							modelId = jsonObject1.getString("modelId");// 车型ID
							regDate = jsonObject1.getString("regDate");// 上牌时间
							mile = jsonObject1.getString("mile");// 里程
							brand_id = jsonObject1.getString("brand_id");// 品牌系列ID
							series_id = jsonObject1.getString("series_id");// 子品牌ID
							brand_name = jsonObject1.getString("brand_name");// 品牌系列名称
							series_name = jsonObject1.getString("series_name");// 子品牌名称
							model_name = jsonObject1.getString("model_name");// 车型名称
							zone = jsonObject1.getString("zone");// 车牌地区编号（如京A）
							city_id = jsonObject1.getString("city_id");// 投保城市
							city_name = jsonObject1.getString("city_name");
							prov_name = jsonObject1.getString("prov_name");
							min_reg_year = jsonObject1.getString("min_reg_year");
							max_reg_year = jsonObject1.getString("max_reg_year");
						}
						// id and isvin decide where the insurance tap goes. They keep the values
						// from an earlier response if a later one has no insurances object.
						if(!(obj.toString().indexOf("insurances")==-1)){
							JSONObject jsonObject2 = obj.getJSONObject("insurances");
							id = jsonObject2.getString("id");
							isvin = jsonObject2.getString("is_vin");
						}
						String brand_name;
						// A non-blank vin_details is used for the title; otherwise brand_name is
						// used.
						if(obj.optString("vin_details").trim().equals("") ||obj.optString("vin_details")==null) {
							brand_name = obj.optString("brand_name");
						} else {
							brand_name = obj.optString("vin_details");
						}
						String malfunction_num = obj.optString("malfunction_num");
						String last_info_time = obj.optString("last_info_time");
						String km_max = "";
						// km_max stays "" when absent, so tv_resultok_distances then shows only
						// "km".
						if(!(obj.toString().indexOf("km_max")==-1)){
							if(!"".equals(obj.optString("km_max"))){
								km_max = obj.optString("km_max");
							}
						}
						String km = obj.optString("km");
						JSONArray jsonArray = obj.optJSONArray("explain");
						StringBuilder resutlt = new StringBuilder();
						// Each explain entry becomes one line with tabs turned into spaces. For
						// example, ["a\tb","c"] gives "a b\nc\n", and a missing array gives "".
						for (int i2 = 0; jsonArray != null && i2 < jsonArray.length(); i2++) {
							String s = jsonArray.getString(i2).replaceAll("\t"," ");
							resutlt.append(s + "\n");
						}
						String explain = resutlt.toString();
						System.out.println("resutlt:" + explain);
						carNo = obj.optString("vin_code");
						String fail_info = obj.optString("fail_info");
						String reject_info = obj.optString("reject_info");
						String vin = obj.optString("img_url");
						if(obj.getString("is_partner").equals("2")){
							VIN.setText(vin);
							draweeView.setVisibility(View.GONE);
						}else{
							BitmapProcessor  bitmapProcessor = new BitmapProcessor() {
								@Override
								public Bitmap process(Bitmap bit) {
									bitmaps = bit;
									Message message = new Message();
									message.what = 1;
									mHandler.sendMessage(message);
 									return  null;
								}
							};
							DisplayImageOptions options=new DisplayImageOptions.Builder()
									.postProcessor(bitmapProcessor)
									.cacheInMemory(true)
									.cacheOnDisc(true)
									.build();
							ImageLoader.getInstance().displayImage(vin,draweeView, options, null);

							draweeView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									List<String> img_urls = new ArrayList<String>();
									img_urls.add(vin);
									Intent intent = new Intent(ResultOkActivity.this,
											ImagePagerActivity.class);
									intent.putStringArrayListExtra("urls",
											(ArrayList<String>) img_urls);
									intent.putExtra("code", 0);
									startActivity(intent);
								}
							});
							VIN.setVisibility(View.GONE);
						}
						System.out.println("result:" + malfunction_num);
						// The null and empty checks protect Integer.valueOf from "", but a
						// non-numeric count still throws NumberFormatException. Only a count above
						// zero hides the error image.
						if (!(malfunction_num==null) && !"".equals(malfunction_num) && Integer.valueOf(malfunction_num) > 0) {
							imageView.setVisibility(View.GONE);
						}
						img_url = obj.optString("img_url");
						String status2 = obj.optString("status");
						// norecord_info takes precedence over explain. When explain is also empty,
						// the description row is hidden.
						if (obj.has("norecord_info")
								&& !obj.optString("norecord_info").equals("")) {
							String norecord_info = obj.optString("norecord_info");
							System.out.println("obj:" + norecord_info);
							resultok_details.setText(norecord_info);
						} else {
								if(explain !=null) {
									if (explain.length() > 0) {
										resultok_details.setText(explain);
									} else {
										rl_describe.setVisibility(View.GONE);
									}
								}else {
									rl_describe.setVisibility(View.GONE);
								}
						}

						// 初始化图片弹窗
						InitPup();
						// A non-empty query_img_native replaces img_urls, clearing it first, and
						// rebuilds the grid. An empty array hides the grid, and a missing key
						// leaves the grid as it was.
						JSONArray array = obj.optJSONArray("query_img_native");
						if(array !=null){
							if (array.length() != 0) {
								img_urls.clear();
								for (int i1 = 0; i1 < array.length(); i1++) {
									if (!array.optString(i1).equals("")) {
										img_urls.add(array.optString(i1));
									}
								}
								grid_resultok.setAdapter(new GridAdapter(ResultOkActivity.this, img_urls));
								grid_resultok.setOnItemClickListener(listener);
							}else  {
								grid_resultok.setVisibility(View.GONE);
							}
						}
						JSONArray jsonObject2 = obj.optJSONArray("feature_list");
						// A score of "0" hides the score row. For types other than 3 the row is
						// hidden again below whatever the score. tv_score always gets the score
						// with a suffix.
						if(obj.optString("score").equals("0")){
							ll_score.setVisibility(View.GONE);
						} else {
							ll_score.setVisibility(View.VISIBLE);
						}
						tv_score.setText(obj.optString("score") + "分");
						// Records are parsed only for type 3 when query_text appears. Each entry
						// must carry every key read with getString, or the parse stops.
						if (getIntent().getIntExtra("type", 0) == 3) {
							if (!(obj.toString().indexOf("query_text")==-1)) {
								error = 0;
								JSONArray jsonArray2 = obj.getJSONArray("query_text");
								list = new ArrayList<NewImageTextInfo>();
								for (int i1 = 0; i1 < jsonArray2.length(); i1++) {
									List<String> list_url = new ArrayList<>();
									JSONObject jsonObject1 = jsonArray2.getJSONObject(i1);
									NewImageTextInfo info = new NewImageTextInfo();
									info.setKm(jsonObject1.getString("kilm"));//公里数
									info.setMsg(jsonObject1.getString("detail"));//消息
									info.setQita(jsonObject1.getString("other"));//其它
									info.setStatus(jsonObject1.getString("status"));//状态
									if ("0".equals(jsonObject1.getString("status"))) {
										error++;
									}
 									info.setTime(jsonObject1.getString("date"));
									info.setType(jsonObject1.getString("remark"));
 									info.setCailiao(jsonObject1.getString("cailiao"));
									if(!(obj.toString().indexOf("km_max")==-1)){
										if(!"".equals(obj.optString("km_max"))){
											info.setKm_max(obj.getString("km_max"));
										}
									}
 									// imgList is parsed as an array only when its text contains
 									// "[". Otherwise the record is added with no images whatever
 									// which is. For example, with which 2, a status "1" record
 									// whose imgList is "" is still listed.
 									if (jsonObject1.getString("imgList").indexOf("[") != -1) {
										JSONArray jsonArray1 = jsonObject1.getJSONArray("imgList");
										for (int j = 0; j < jsonArray1.length(); j++) {
											list_url.add(jsonArray1.getString(j));
										}
										info.setList(list_url);
										// v_line's color is set per record that has an image
										// array, so it changes only when at least one such record
										// exists.
										if (which == 2) {//表示隐藏的时候
											v_line.setBackgroundColor(getResources().getColor(R.color.red_new));
											if(jsonObject1.getString("status").equals("0")) {
												list.add(info);
											}
										} else {// 表示不隐藏的
											v_line.setBackgroundColor(getResources().getColor(R.color.actionsheet_blue));
											list.add(info);
										}
									} else {
										info.setList(null);
										list.add(info);
									}

								}
								// error counts every status "0" entry, while tv_count shows the
								// filtered list size. For example, 5 entries with 2 failing and
								// which 2 can show 2 and a list of 2.
								tv_resultok_nums.setText(error + "");
								if(list !=null){
									if (list.size() > 0) {
										tv_count.setText("原始记录(" + list.size() + ")");
									} else {
										tv_count.setText("原始记录(" + 0 + ")");
									}
								}else {
									tv_count.setText("原始记录(" + 0 + ")");
								}
								// A new adapter is created on each load, using the application
								// context, so earlier rows are fully replaced.
								adapter = new NewImageTextAdapter(ResultOkActivity.this.getApplicationContext(), list);
 								listView.setAdapter(adapter);
								adapter.notifyDataSetChanged();
 							}
						}else{
							ll_score.setVisibility(View.GONE);
						}
						// ll is emptied first so that a reload does not duplicate rows. One
						// createView row is then added for each feature_list object.
						if(!(jsonObject2==null)){
							if(ll.getChildCount()>0){
								ll.removeAllViews();
							}
							for (int j = 0; j <jsonObject2.length(); j++) {
								JSONObject jsonObject1 = jsonObject2.getJSONObject(j);
								View view1 = createView(jsonObject1.optString("title"),jsonObject1.optString("status"),jsonObject1.optString("detail"));
								ll.addView(view1);
							}

						}

						tv_titles.setText(brand_name);
						// Runs after carNo is assigned from vin_code, which optString never leaves
						// null.
						setCarVinHide(carNo);
						if ("0".equals(malfunction_num)) {
							tv_resultok_num.setTextColor(getResources().getColor(
									R.color.black));
						} else {
							tv_resultok_num.setTextColor(getResources()
									.getColor(R.color.huohong));
						}
						tv_resultok_num.setText(malfunction_num);
						tv_resultok_time.setText(last_info_time);
						tv_resultok_times.setText(last_info_time);
						// tv_resultok_distance shows km_max only when it is present and non-empty;
						// otherwise it keeps its earlier text.
						if(!(obj.toString().indexOf("km_max")==-1)){
							if(!"".equals(obj.optString("km_max"))){
								tv_resultok_distance.setText(km_max + "km");
							}
						}

						tv_result_time.setText(km + "km");
						tv_resultok_distances.setText(km_max + "km");

 					} else {
 						Toast.makeText(ResultOkActivity.this, objc.optString("msg"), Toast.LENGTH_SHORT).show();
					}
					// The dialog closes one second after any parsed response, whether or not
					// status is 1. A throw before this point leaves the dismissal to the catch.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							if (progressDialog != null) {
								progressDialog.dismiss();
							}
						}
					}, 1000);

					// insurance_status is read from the top-level object even when status is not
					// 1. A missing key throws into the catch after the dismissal has already been
					// scheduled.
					int insurance_status=objc.getInt("insurance_status");
					if (insurance_status==0){
						txtRecordInsurance.setVisibility(View.GONE);
					}else {
						txtRecordInsurance.setVisibility(View.VISIBLE);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
				}


			}

			// On an HTTP failure only the dialog is closed. No message is shown and the views keep
			// their earlier content.
			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
 				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			}
		});

	}

	// 按设置隐藏部分vin码
	private void setCarVinHide(String carVin){

		// When hiding, the characters at indexes 9 to 12 become "****"; for example,
		// "ABCDEFGHJ12345678" becomes "ABCDEFGHJ****5678". A 9-character VIN gets "****" appended,
		// and a 10-character one loses its tail, for example "ABCDEFGHJK" becomes "ABCDEFGHJ****".
		if(isHideVin && carVin.length() >= 9){
			StringBuilder carVinBuilder = new StringBuilder(carVin);
			carVinBuilder.replace(9, 13, "****");
			tv_carNo.setText(carVinBuilder.toString());
		}  else {
			tv_carNo.setText(carVin);
		}
	}

	/**
	 * Inflates one feature row. The status "正常" gets the blue icon and green status text, and any
	 * other status gets red. Tapping the row toggles the detail text, which starts with the
	 * visibility the layout gives it.
	 */
	private View createView(String title, String status,String detail){
		View view = LayoutInflater.from(this).inflate(R.layout.resultok_item, null);
		RelativeLayout rl =(RelativeLayout) view.findViewById(R.id.rl);
		TextView tv_licheng1 = (TextView) view.findViewById(R.id.tv_licheng);
		TextView tv_km1 = (TextView) view.findViewById(R.id.tv_km);
		final TextView result_km1 = (TextView) view.findViewById(R.id.result_km);
		if("正常".equals(status)){
			tv_licheng1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.zhengchang_news_lan), null, null,null);
			tv_km1.setTextColor(getResources().getColor(R.color.green));

		}else{
			tv_licheng1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.zhengchang_news_hong), null, null,null);
			tv_km1.setTextColor(getResources().getColor(R.color.red));
		}
		tv_licheng1.setText(title);
		tv_km1.setText(status);
		result_km1.setText(detail);
		rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(result_km1.getVisibility() ==View.GONE){
 					result_km1.setVisibility(View.VISIBLE);
				}else{
					result_km1.setVisibility(View.GONE);
				}

			}
		});
		return view;
	}

	/**
	 * Returns a new bitmap rotated through a filtering matrix, so width and height swap; for
	 * example, 200×100 becomes 100×200.
	 */
	public Bitmap XuanZhuan(Bitmap bm) { // 图片旋转
		Matrix matrix = new Matrix();
		matrix.reset();
		matrix.setRotate(90);// 这里的参数为 旋转的角度，可以自己设置
		Bitmap bm1 = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
				bm.getHeight(), matrix, true);
		return bm1;

	}

	/**
	 *	接受消息来处理的UI
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Message 1 comes from the image post-processors. The rounded copy becomes
			// draweeView's background, separate from the image the loader shows.
			if (msg.what == 1) {
				Bitmap image = GetRoundedCornerBitmap(bitmaps);// 转成圆角
				draweeView.setBackgroundDrawable(new BitmapDrawable(image));
			}
		}

	};

	SocializeListeners.SnsPostListener mListener = new SocializeListeners.SnsPostListener() {
		@Override
		public void onStart() {
		}

		@Override
		public void onComplete(SHARE_MEDIA share_media, int i, SocializeEntity socializeEntity) {
			// The int i is passed where makeText expects a string resource id.
			Toast.makeText(getApplicationContext(), i, Toast.LENGTH_LONG).show();
		}
	};

	/**
	 * Paints a black rounded rectangle with a 20-pixel corner radius on a transparent ARGB_8888
	 * bitmap of the same size. It then draws the source with SRC_IN, so only pixels inside the
	 * rounded shape keep the source colors. Any exception returns the input unchanged, which for a
	 * null input means null.
	 */
	public static Bitmap GetRoundedCornerBitmap(Bitmap bitmap) {
		Bitmap output = null;
		try {
			output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);

			final int color = Color.BLACK;
			final Paint paint = new Paint();
			final Rect rect = new Rect(0, 0, bitmap.getWidth(),
					bitmap.getHeight());
			final RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(),
					bitmap.getHeight()));
			final float roundPx = 20;// 边框弧度

			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(color);

			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			final Rect src = new Rect(0, 0, bitmap.getWidth(),
					bitmap.getHeight());

			// src and rect cover the same full area, so the source is copied without scaling.
			canvas.drawBitmap(bitmap, src, rect, paint);
		} catch (Exception e) {
			output = bitmap;
		}
		return output;
	}

	/**
	 * Each section row toggles the visibility of its detail text. The share case builds a share
	 * from the current title, the share URL and the copy text made from that URL.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
 		case R.id.rl_describe://描述信息
			if(resultok_details.getVisibility()  == View.GONE){
				resultok_details.setVisibility(View.VISIBLE);
			}else{
				resultok_details.setVisibility(View.GONE);
			}
			break;
		case R.id.rl_km://里程表
			if(result_km.getVisibility()  == View.GONE){
				result_km.setVisibility(View.VISIBLE);
			}else{
				result_km.setVisibility(View.GONE);
			}
			break;
		case R.id.rl_engine://发动机
			if(result_engine.getVisibility() == View.GONE){
				result_engine.setVisibility(View.VISIBLE);
			}else{
				result_engine.setVisibility(View.GONE);
			}
			break;
		case R.id.rl_parts://结构更换或事故件
			if(result_parts.getVisibility() == View.GONE){
				result_parts.setVisibility(View.VISIBLE);
			}else{
				result_parts.setVisibility(View.GONE);
			}
			break;
		case R.id.rl_water://泡水
			if(result_water.getVisibility() == View.GONE){
				result_water.setVisibility(View.VISIBLE);
			}else{
				result_water.setVisibility(View.GONE);
			}
			break;
		case R.id.rl_file://调表及事故表
			if(result_file.getVisibility() == View.GONE){
				result_file.setVisibility(View.VISIBLE);
			}else{
				result_file.setVisibility(View.GONE);
			}
			break;
		case R.id.rl_return://召回
			if(result_return.getVisibility() == View.GONE){
				result_return.setVisibility(View.VISIBLE);
			}else{
				result_return.setVisibility(View.GONE);
			}
			break;
		case R.id.rl_safe://安全提示
			if(result_safe.getVisibility() == View.GONE){
				result_safe.setVisibility(View.VISIBLE);
			}else{
				result_safe.setVisibility(View.GONE);
			}
			break;
			case R.id.title_img_right://分享图标
 					ShareUtil.Builder builder = new ShareUtil.Builder();
					builder.setContext(this)
							.setContent("二手车交易必查！极速识别调表、火烧、水淹、事故车。")
							.setImgResource(R.drawable.share_hold_icon)
							.setTitle(tv_titles.getText().toString() + "|" + "汽车历史报告" + "|车况宝")
							.setURL(creatShareURL())
						    .setCopyContent(createCopyContent(creatShareURL()))
							.build();
			 	break;
		default:
			break;
		}
	}
	/**
	 * Wraps the share URL between a fixed leading phrase and a fixed trailing phrase.
	 */
	private String createCopyContent(String shareURL){
 		StringBuilder builder = new StringBuilder();
 		return  builder
 				.append("打开此链接")
				.append(shareURL)
				.append("查看维修保养记录详情【车况宝】").toString();
	}
	/**
	 * Items 2 and 3 reload through getDate with that value as the filter, and other values are
	 * ignored.
	 */
	@Override
	public void onClickItem(int which) {
		switch (which) {
		case 2:
			getDate(which);
 			break;
		case 3:
			getDate(which);
 			break;
 		default:
			break;
		}

	}

	/**
	 * Checked reloads with which 2, keeping only status "0" records that have images, plus records
	 * without images. Unchecked reloads with 3, keeping all. Each toggle sends a new request and
	 * shows no loading dialog.
	 */
	@Override
	public void OnChanged(WiperSwitchs wiperSwitch, boolean checkState) {

		if (checkState) {
			//表示隐藏的，只有超标数据
 			getDate(2);
		} else {
			//表示不隐藏，所有数据存在
			getDate(3);
		}
	}

}
