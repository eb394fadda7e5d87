/*
 * Shows province-and-city data, split into up to four groups, behind four tab TextViews above one
 * ListView. onCreateView puts up a progress dialog that can't be cancelled, wires the tabs to
 * onClick and calls httpDate. The asynchronous GET callback in httpDate dismisses the dialog,
 * parses RESULT into cheBrandModel (each group a list of RightAreaModel holding a PROVINCE and its
 * CITY_LIST strings) and lets PutData show the first group. onClick then restyles the tabs and
 * swaps the list adapter to the tapped tab's group. cheBrandModel, adapter and type are shared by
 * the callback and the click handler, and clicks do nothing until the response has filled
 * cheBrandModel.
 */
package com.mirotor.antqueen.ui.record;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.adapter.RightAreaAdapter;
import com.mirotor.antqueen.util.RightAreaModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RightAreaFragment extends Fragment implements View.OnClickListener {

	
	View view;
	TextView tv_01;
	TextView tv_02;
	TextView tv_03;
	TextView tv_04;
	ListView listView;
	
	RightAreaAdapter adapter;
	
	ProgressDialog progressDialog;
	
	/**
	 * One inner list per RESULT entry, in response order; tab N reads index N-1, and a tab whose
	 * group is missing keeps the current list.
	 */
	private List<List<RightAreaModel>> cheBrandModel;
	
	/**
	 * Selected tab, 1 to 4 for tv_01 to tv_04; 0 means none chosen yet, and PutData leaves it at 0
	 * even though it shows the first group.
	 */
	int type = 0;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_right_area, null);
		
		listView = (ListView) view.findViewById(R.id.listView);
		
		// The dialog stays up and can't be cancelled until the request succeeds or fails, or the
		// view is destroyed.
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.show();
		// Called after show(), which creates the dialog's default content; setting the custom
		// layout here replaces it.
		progressDialog.setContentView(R.layout.layout_my_progress);
		
		tv_01 = (TextView) view.findViewById(R.id.tv_01);
		tv_01.setOnClickListener(this);
		tv_02 = (TextView) view.findViewById(R.id.tv_02);
		tv_02.setOnClickListener( this);
		tv_03 = (TextView) view.findViewById(R.id.tv_03);
		tv_03.setOnClickListener( this);
		tv_04 = (TextView) view.findViewById(R.id.tv_04);
		tv_04.setOnClickListener( this);
		
		
		httpDate();
		
		return view;

	}

	@Override
	public void onDestroyView() {
		// The response may arrive after the view is gone, so the dialog is dismissed here rather
		// than left showing over a destroyed view.
		if(progressDialog!=null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		super.onDestroyView();
	}

	/**
	 * Expects cheBrandModel to hold at least one group, because group 0 is read without a size
	 * check; it builds a new adapter over that group and sets it on the list.
	 */
	private void PutData() {
		
		// Reads the third province of the first group, only when the first group has at least
		// three entries.
		if(cheBrandModel.get(0).size() > 2){
			System.out.println("adapter:"+	 cheBrandModel.get(0).get(2).getCITY_LIST().size() );
		}
		adapter = new RightAreaAdapter(getActivity(), cheBrandModel.get(0));
		listView.setAdapter(adapter);
		
	}

	private void httpDate() {
		
		HttpUtil.get(" https://api.sample-app.example/dasheng02.php", new AsyncHttpResponseHandler() {
			
			@Override
			@TargetApi(Build.VERSION_CODES.KITKAT) public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				
				// Dismissed before parsing, so the dialog closes even when the body is not valid
				// JSON.
				if(progressDialog!=null){
					progressDialog.dismiss();
				}
				
				try {

					System.out.println("RESPCODE:"+new String(responseBody));
					
					JSONObject json = new JSONObject(new String(responseBody));
					
					
					// getString throws when RESPCODE is absent, landing in the catch below. Any
					// code other than "0" leaves cheBrandModel unchanged, which on the first load
					// means null, so the list stays empty and the tabs stay inert.
					if(json.getString("RESPCODE").equals("0")){
						
						// A fresh list replaces any earlier groups rather than adding to them.
						cheBrandModel =new ArrayList<List<RightAreaModel>>();
						
						JSONArray jsonArraylist = json.getJSONArray("RESULT");
						
							for(int i=0;i<jsonArraylist.length();i++){
								
								List<RightAreaModel> lists = new ArrayList<RightAreaModel>();
								
								if(lists!=null&&lists.size()>0){
									lists.clear();
								}
							
								// getJSONArray throws when a group has no LIST, ending the parse:
								// cheBrandModel keeps only the groups finished so far and PutData
								// is skipped. For example, with three groups and LIST missing in
								// the second, cheBrandModel holds one group, the list stays empty
								// until tv_01 is tapped, and tv_02 and tv_03 fail their size
								// checks.
								JSONArray jsonArray1 = jsonArraylist.getJSONObject(i).getJSONArray("LIST");
								
										for(int j=0;j<jsonArray1.length();j++){
												
											// Each province gets its own city list, so models
											// never share one.
											List<String> list_str = new ArrayList<String>();
											
											if(list_str!=null&&list_str.size()>0){
												list_str.clear();
											}
											
											JSONObject jsonObject = jsonArray1.getJSONObject(j);
											RightAreaModel model = new RightAreaModel();
											
											// optString yields an empty string when PROVINCE is
											// absent, but a missing CITY_LIST throws just as a
											// missing LIST does.
											model.setPROVINCE(jsonObject.optString("PROVINCE"));
											
											JSONArray jsonArray2 = jsonObject.getJSONArray("CITY_LIST");
											
													for(int z=0;z<jsonArray2.length();z++){
														list_str.add(jsonArray2.optString(z));
													}
											model.setCITY_LIST(list_str);
											
											
											
											lists.add(model);
											
										}
										
								cheBrandModel.add(lists);	
							}
							
							
						
						// Only called after every group parsed without error, while still attached.
						if(getActivity() != null){
							PutData();
						}
					}
					
				} catch (JSONException e) {
					// Errors are only printed; the dialog was already dismissed above.
					e.printStackTrace();
				}

			}
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// cheBrandModel stays as it was, so after a failed first load every tab tap
				// returns early.
				if(progressDialog!=null && progressDialog.isShowing()){					
					progressDialog.dismiss();
				}
			}
		});
		
	}
	
	
	
	@Override
	public void onClick(View v) {
		
		if(cheBrandModel == null){
			return;
		}
		
		
		// Each tab rebuilds the adapter only when it is not already selected and its group exists.
		// Otherwise styles and type stay as they are and the current adapter is simply set again;
		// with two groups, tapping tv_03 keeps the previous tab highlighted and re-sets its
		// adapter.
		switch (v.getId()) {
		case R.id.tv_01:
			
			// With type still 0 the first tap on tv_01 builds a fresh adapter; tapping any tab
			// before the data has loaded does nothing, because cheBrandModel is null.
			if(type != 1){
				// After initTxtBackground greys all four tabs, the chosen tab turns white with red
				// text, the tab to its right gets bg_rb_corner_g_s and the tab to its left gets
				// bg_lb_corner_g_s; the same pattern repeats in each case.
				initTxtBackground();
				tv_01.setTextColor(getResources().getColor(R.color.main_red));
				tv_01.setBackgroundColor(getResources().getColor(R.color.main_white));
				tv_02.setTextColor(getResources().getColor(R.color.tc_black_333));
				tv_02.setBackground(getResources().getDrawable(R.drawable.bg_rb_corner_g_s));
				tv_03.setTextColor(getResources().getColor(R.color.tc_black_333));
				tv_04.setTextColor(getResources().getColor(R.color.tc_black_333));
				
				type = 1;
				adapter = new RightAreaAdapter(getActivity(), cheBrandModel.get(0));
			}
			listView.setAdapter(adapter);
			
			break;
			
		case R.id.tv_02:
			
			if(type != 2 && cheBrandModel.size() > 1){
				
				type=2;
				
				initTxtBackground();
				tv_01.setTextColor(getResources().getColor(R.color.tc_black_333));
				tv_01.setBackground(getResources().getDrawable(R.drawable.bg_lb_corner_g_s));
				tv_02.setTextColor(getResources().getColor(R.color.main_red));
				tv_02.setBackgroundColor(getResources().getColor(R.color.main_white));
				tv_03.setBackground(getResources().getDrawable(R.drawable.bg_rb_corner_g_s));
				tv_03.setTextColor(getResources().getColor(R.color.tc_black_333));
				tv_04.setTextColor(getResources().getColor(R.color.tc_black_333));
				
				adapter = new RightAreaAdapter(getActivity(), cheBrandModel.get(1));
			}
			listView.setAdapter(adapter);
			
			break;
			
		case R.id.tv_03:
			
			
			if(type != 3 && cheBrandModel.size() > 2){
				
				type = 3;
				
				initTxtBackground();
				tv_01.setTextColor(getResources().getColor(R.color.tc_black_333));
				tv_02.setTextColor(getResources().getColor(R.color.tc_black_333));
				tv_02.setBackground(getResources().getDrawable(R.drawable.bg_lb_corner_g_s));
				tv_03.setTextColor(getResources().getColor(R.color.main_red));
				tv_03.setBackgroundColor(getResources().getColor(R.color.main_white));
				tv_04.setBackground(getResources().getDrawable(R.drawable.bg_rb_corner_g_s));
				tv_04.setTextColor(getResources().getColor(R.color.tc_black_333));
				adapter = new RightAreaAdapter(getActivity(), cheBrandModel.get(2));
			}
			listView.setAdapter(adapter);
			
			break;
			
		case R.id.tv_04:
			if(type != 4 && cheBrandModel.size() > 3){
				type=4;
				initTxtBackground();
				tv_01.setTextColor(getResources().getColor(R.color.tc_black_333));
				tv_02.setTextColor(getResources().getColor(R.color.tc_black_333));
				tv_03.setTextColor(getResources().getColor(R.color.tc_black_333));
				tv_04.setTextColor(getResources().getColor(R.color.main_red));
				
				tv_03.setBackground(getResources().getDrawable(R.drawable.bg_lb_corner_g_s));
				tv_04.setBackgroundColor(getResources().getColor(R.color.main_white));
				adapter = new RightAreaAdapter(getActivity(), cheBrandModel.get(3));
			}
			
			listView.setAdapter(adapter);
			
			break;
			
		default:
			break;
		}	
		
	}
									
	/**
	 * setBackgroundColor replaces any corner drawable set by an earlier selection, so every tab
	 * starts from plain grey before the new one is styled.
	 */
	private void initTxtBackground(){
		
		tv_01.setBackgroundColor(getResources().getColor(R.color.bg_main_gray));
		tv_02.setBackgroundColor(getResources().getColor(R.color.bg_main_gray));
		tv_03.setBackgroundColor(getResources().getColor(R.color.bg_main_gray));
		tv_04.setBackgroundColor(getResources().getColor(R.color.bg_main_gray));
		
	}

}
