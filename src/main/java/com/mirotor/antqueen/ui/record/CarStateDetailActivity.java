/*
 * Shows a vehicle condition report as a list of string rows. fetchData posts the token from the
 * intent; on code "200" it parses the reply with Gson and appends the data rows to lists, which
 * the adapter already shows. The share button looks for the row whose first cell is the brand-name
 * label and builds a share page from the same token. When the intent carries a non-empty "type",
 * leaving by the back button or the back key opens NewHomeActivity first.
 */
package com.mirotor.antqueen.ui.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.record.adapter.CarDetailAdapter;
import com.mirotor.antqueen.ui.record.bean.CarStateDedailBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车辆状态简报
 */
public class CarStateDetailActivity extends AppCompatActivity {

	private ListView listView;
	CarDetailAdapter carDetailAdapter;
	/**
	 * The adapter holds this same list, so rows are appended in place and must be followed by
	 * notifyDataSetChanged.
	 */
	private List<List<String>> lists = new ArrayList<>();
	private String token, type;
	LoadingDialog progressDialog;
	private LinearLayout back_linear;
	private ImageView title_img_right;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_state_detail);
		token = getIntent().getStringExtra("token");
		listView = (ListView) findViewById(R.id.car_detail_list_view);
		back_linear = (LinearLayout) findViewById(R.id.back_linear);
		title_img_right = (ImageView) findViewById(R.id.title_img_right);
		carDetailAdapter = new CarDetailAdapter(this, lists);
		listView.setAdapter(carDetailAdapter);
		progressDialog = new LoadingDialog(this);
		// Shown until either network callback dismisses it.
		progressDialog.show();

		type = getIntent().getStringExtra("type");
		back_linear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A non-empty "type" opens NewHomeActivity before finishing; otherwise the
				// activity just finishes.
				if (StringUtils.isNotEmpty(type)) {
					Intent intent = new Intent(CarStateDetailActivity.this, NewHomeActivity.class);
					startActivity(intent);
					finish();
				} else {
					finish();
				}

			}

		});
		title_img_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(CarStateDetailActivity.this, "RECORD_CAR_STATE_SHARE_CLICK");
				ShareUtil.Builder sbuilder = new ShareUtil.Builder();
				String brand = "";
				// If no row's first cell matches the label, brand stays "" and the title is built
				// with an empty brand.
				for (List<String> list : lists) {
					if (list.get(0).equals("车辆品牌名称")) {
						brand = list.get(1);
						break;
					}
				}
				sbuilder.setContext(CarStateDetailActivity.this).setTitle("汽车状况报告 |" + brand + "| ")
						.setContent("汽车历史车况查询平台").setImgResource(R.drawable.share_hold_icon)
						.setURL("https://api.carreport.example/webview/car_status/#/?token=" + token).build();
			}
		});
		fetchData();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK){
			if (StringUtils.isNotEmpty(type)) {
				Intent intent = new Intent(CarStateDetailActivity.this,NewHomeActivity.class);
				startActivity(intent);
			}
			// Back finishes the activity, and returning false lets the system handle the key too.
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void fetchData() {
		VolleyUtil.post(Config.CAR_STATUS_DETAIL).setCallBack(new CallBack() {
			@Override
			public void onSuccess(String response) {
				progressDialog.dismiss();
				try {
					JSONObject jsonObject = null;
					jsonObject = new JSONObject(response);
					// getString throws JSONException when "code" is absent; the catch then leaves
					// the list empty, with the dialog already dismissed.
					String code = jsonObject.getString("code");
					// Any code other than "200" leaves the list empty and shows no message.
					if (code.equals("200")) {
						Gson gson = new Gson();
						CarStateDedailBean carStateBean = gson.fromJson(response, CarStateDedailBean.class);
						// Appends rather than replaces, so the rows of a repeated fetch would add
						// to the ones already shown.
						lists.addAll(carStateBean.getData());
						carDetailAdapter.notifyDataSetChanged();

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFaild(VolleyError error) {
				// A failed request only closes the dialog and leaves the list empty.
				progressDialog.dismiss();
			}
		}).build().addParam("token", token).start();
	}

}
