/*
 * Fetches the list of insurance companies from the server and shows it in a ListView, with a
 * header row of popular companies and an alphabetical side bar. getData shows a blocking spinner
 * and posts the request; parseList turns the reply into models; setView builds the header and the
 * adapter. Choosing a company whose is_able is "1" returns it to NewInsuranceBrandActiviy as a
 * serialized extra and finishes that activity. The lists, adapter and top model live in fields
 * that stay filled across calls, and setView relies on them.
 */
package com.mirotor.antqueen.Presenter.impl;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirotor.antqueen.Presenter.INewInsuranceBrand;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.model.InsuranceCompanyModel;
import com.mirotor.antqueen.ui.adapter.NewInsuranceAdapter;
import com.mirotor.antqueen.ui.common.ToastUtils;
import com.mirotor.antqueen.ui.insurance.NewInsuranceBrandActiviy;
import com.mirotor.antqueen.util.JsonToBean;
import com.mirotor.antqueen.view.InsuranPinyinComparator;
import com.mirotor.antqueen.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewInsuranceBrandImpl implements INewInsuranceBrand {

	/**
	 * All companies, each tagged with a section letter. The adapter and the side bar are given
	 * this same list object. It is never cleared, so each successful parseList appends to it.
	 */
	List<InsuranceCompanyModel> listData = new ArrayList<InsuranceCompanyModel>();
	/**
	 * Popular companies from "hot_list". setView shows them as tiles in the list header. Like
	 * listData, it keeps growing across replies.
	 */
	List<InsuranceCompanyModel> listDataHeard = new ArrayList<InsuranceCompanyModel>();
	ProgressDialog progressDialog;
	Dialog dialog;
	/**
	 * Created on the first setView call. Later calls only tell it that listData changed.
	 */
	BaseAdapter adapter;
	/**
	 * Starts as an empty model. parseList replaces it with the first entry of "top" when that
	 * array is not empty.
	 */
	InsuranceCompanyModel modelTop = new InsuranceCompanyModel();

	/**
	 * Inflates a hidden TextView and adds it to the window as a translucent overlay sized to its
	 * content. The overlay is flagged not touchable and not focusable, so touches pass to the
	 * views beneath it. The view is then handed to the side bar.
	 */
	@Override
	public void setSideBar(Context context, SideBar brand_sideBar) {
		TextView mDialogText = (TextView) LayoutInflater.from(context).inflate(R.layout.list_position, null);
		mDialogText.setVisibility(View.INVISIBLE);
		WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		mWindowManager.addView(mDialogText, lp);
		brand_sideBar.setTextView(mDialogText);
	}

	/**
	 * Shows a modal spinner that cannot be cancelled, then posts to Config.Safe with no
	 * parameters. On failure the spinner is only dismissed, and no message is shown.
	 */
	@Override
	public void getData(final Context context, final ListView brand_list,final SideBar brand_sideBar,final NewInsuranceBrandActiviy newInsuranceBrandActiviy) {
		progressDialog = new ProgressDialog(context);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// This is called after show(). ProgressDialog installs its own progress layout when it is
		// first shown, so the custom layout has to be set afterwards to replace it.
		progressDialog.setContentView(R.layout.layout_my_progress);
		HttpUtil.post(Config.Safe, null, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

				try {
					// Dismissed before parsing, so a parse failure still clears the spinner; a
					// JSONException is printed and a generic server error is toasted.
					progressDialog.dismiss();
					System.out.println("result:safe:=====" + new String(responseBody));
					// The body bytes are decoded with the platform default charset.
					parseList(context, new String(responseBody), brand_list, brand_sideBar,newInsuranceBrandActiviy);
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtils.toastErrorServer(context);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// The guard skips dismissing when the spinner is already gone, or when getData
				// never created one.
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}

		});

	}

	/**
	 * Expects an object with "status", and, on "200", the arrays "list", "hot_list" and "top". Any
	 * missing key throws JSONException up to the catch in onSuccess. A different status toasts the
	 * server's "msg", and a missing status toasts a generic error.
	 */
	private void parseList(Context context, String string, ListView brand_list,SideBar brand_sideBar,NewInsuranceBrandActiviy newInsuranceBrandActiviy) throws JSONException {

		JSONObject object = new JSONObject(string);
		if (object.has("status")) {
			// getString also turns a numeric status such as 200 into the text "200", so both forms
			// match.
			if (object.getString("status").equals("200")) {
				JSONArray jsonArray = new JSONArray(object.getString("list"));
				for (int i = 0; i < jsonArray.length(); i++) {
					InsuranceCompanyModel model = new InsuranceCompanyModel();
					model = (InsuranceCompanyModel) JsonToBean.jsonToBean(jsonArray.getString(i), InsuranceCompanyModel.class);
					// The section letter is the first character of the pinyin name, uppercased.
					// For example, "pingan" gives "P", while a name starting with "1" fails the
					// [A-Z] test and gets "#".
					String sortString = model.getPingyin_name().substring(0, 1).toUpperCase();
					if (sortString.matches("[A-Z]")) {
						model.setLetter(sortString.toUpperCase());
					} else {
						model.setLetter("#");
					}
					listData.add(model);
					// The list is re-sorted after every add, so it is in InsuranPinyinComparator
					// order once the loop ends.
					Collections.sort(listData, new InsuranPinyinComparator());
				}
				JSONArray hot_list = new JSONArray(object.getString("hot_list"));
				for (int i = 0; i < hot_list.length(); i++) {
					InsuranceCompanyModel model = (InsuranceCompanyModel) JsonToBean.jsonToBean(hot_list.getString(i), InsuranceCompanyModel.class);
					listDataHeard.add(model);
				}
				JSONArray top = new JSONArray(object.getString("top"));
				for (int i = 0; i < top.length(); i++) {
					// Every pass reads index 0, so modelTop ends up as the first "top" entry. An
					// empty array leaves the previous value.
					modelTop = (InsuranceCompanyModel) JsonToBean.jsonToBean(top.getString(0), InsuranceCompanyModel.class);
				}
				setView(context,listData, listDataHeard,modelTop,brand_list,brand_sideBar,newInsuranceBrandActiviy);
			} else {
				ToastUtils.toastMsg(context, object.getString("msg"));
			}
		} else {
			ToastUtils.toastErrorServer(context);
		}
	}


	/**
	 * Builds the header: a title, then one tile per popular company with its name and image.
	 * ImageLoader caches the image in memory and on disk. The header is added above the list, and
	 * the adapter is set up on the first call or refreshed on later ones.
	 */
	private void setView(final Context context, final List<InsuranceCompanyModel> listData,
			final List<InsuranceCompanyModel> listDataHeard, InsuranceCompanyModel modelTop2,final ListView brand_list, SideBar brand_sideBar,final NewInsuranceBrandActiviy newInsuranceBrandActiviy) {
		View view = LayoutInflater.from(context).inflate(R.layout.header_brand_linearlayout, null);
		TextView title = (TextView) view.findViewById(R.id.catalog);
		title.setText("热门");
		title.setClickable(false);
		title.setVisibility(View.VISIBLE);
		LinearLayout item1= (LinearLayout) view.findViewById(R.id.item_header_select_linearlayout1);
		for (int i = 0; i < listDataHeard.size(); i++) {
			View child=LayoutInflater.from(context).inflate(R.layout.brand_header_insurance_linearlayout, null);
			ImageView imageView=(ImageView) child.findViewById(R.id.image);
			TextView textView= (TextView) child.findViewById(R.id.text);
			InsuranceCompanyModel model=listDataHeard.get(i);
			textView.setText(model.getName());
			DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
					.build();
			ImageLoader.getInstance().displayImage(model.getImage(), imageView, options, null);
			// The tile's index in listDataHeard, so the click handler can find its model.
			child.setTag(i);
			child.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only is_able "1" can be chosen. Such a company goes back under the key
					// "Model" with result code 6, and the activity closes; any other company shows
					// a long toast instead.
					if("1".equals(listDataHeard.get((Integer) v.getTag()).getIs_able())){
						Intent intent=new Intent();
						Bundle bundle=new Bundle();
						bundle.putSerializable("Model",listDataHeard.get((Integer) v.getTag()));
						intent.putExtras(bundle);
						newInsuranceBrandActiviy.setResult(6, intent);
						newInsuranceBrandActiviy.finish();
					}else{
						Toast.makeText(context, "该碰撞公司正在开发...", Toast.LENGTH_LONG).show();
					}
				}
			});
			item1.addView(child);
		}
		// Each call adds one more header view to the ListView.
		brand_list.addHeaderView(view);
		// On the first call no adapter has been set yet, so getAdapter returns null and the else
		// branch runs. That branch builds the adapter over listData, binds the side bar and
		// installs the click handler. Later calls only notify the existing adapter, which shares
		// the listData object.
		if(brand_list.getAdapter()!=null){
			adapter.notifyDataSetChanged();
		}else{
			adapter = new NewInsuranceAdapter(context, listData,1);
			brand_list.setAdapter(adapter);
			brand_sideBar.setListViewNewInsuranceBrand(brand_list,context,listData);
			brand_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Position 0 is the header view, so rows are offset by one: a tap at position
					// 3 picks listData.get(2).
					if(position>0){
						if("1".equals(listData.get(position-1).getIs_able())){
							Intent intent=new Intent();
							Bundle bundle=new Bundle();
							bundle.putSerializable("Model", listData.get(position-1));
							intent.putExtras(bundle);
							newInsuranceBrandActiviy.setResult(6, intent);
							newInsuranceBrandActiviy.finish();
						}else{
							Toast.makeText(context, "该碰撞公司正在开发...", Toast.LENGTH_LONG).show();
						}
					}
				}
			});
			
		}

		
	}

}
