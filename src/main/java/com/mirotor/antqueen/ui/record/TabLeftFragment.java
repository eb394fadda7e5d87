/*
 * Shows one policy's fields as label and value rows in a list, or a message when there are none.
 * The view is filled either from a JSON string passed to the constructor or, without one, from a
 * VolleyNetWork POST. That POST carries user_id from the "userinfo" preferences and the id given
 * through setInsuranceId, and its reply comes back to handler. Analysis takes the field names from
 * key_array.key, reads each from data.policy, and pairs the values with the labels in
 * key_array.value for InsuranceInformationAdapter in mode 1. json and id survive recreation
 * through the saved state, so a fragment that fetched its data fetches again with the same id.
 */
package com.mirotor.antqueen.ui.record;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyNetWork;
import com.mirotor.antqueen.ui.adapter.InsuranceInformationAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabLeftFragment extends Fragment {

	/**
	 * Fragments rebuilt by the system use the no-arg constructor; json and id then come back from
	 * the saved state.
	 */
	@SuppressLint("ValidFragment")
	public TabLeftFragment(String json) {
		
		this.json = json;
	}

	public TabLeftFragment() {
		
	}

	private View view;

	private TextView tv_messege;
	private ListView lv_insurance;
	private String[] keys,labels;
	private List<String> list;
	private SharedPreferences preferences;
	private String user_id;
	/**
	 * Must be set through setInsuranceId before onCreateView when no JSON was given, otherwise the
	 * request is sent with a null id.
	 */
	private String id;
	private InsuranceInformationAdapter adapter;
	private String json=null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Restored before initView runs, since initView decides between parsing the given JSON and
		// fetching.
		if (savedInstanceState != null) {
			json = savedInstanceState.getString("json");
			id = savedInstanceState.getString("id");
		}
		view = inflater.inflate(R.layout.fragment_left, null);
		initView();
		return view;

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("json", json);
		outState.putString("id", id);
	}
	

	public void setInsuranceId(String parseString) {
		
		this.id = parseString;
	}

	private void initView() {

		tv_messege = (TextView) view.findViewById(R.id.tv_messege);
		preferences = getActivity().getSharedPreferences("userinfo", getActivity().MODE_PRIVATE);
		// Falls back to an empty string when no user is stored.
		user_id  = preferences.getString("user_id", "");
		lv_insurance = (ListView)view.findViewById(R.id.lv_insurance);
		// Created anew with each view, so values from an earlier view are not carried over.
		list = new ArrayList<String>();
		if(json!=null){
			Analysis(json);
		}else{
			
			Map<String, String> map = new HashMap<String, String>();
			map.put("user_id", user_id);
			map.put("id", id);
			//关于保单信息
			new VolleyNetWork(getActivity(), handler, Config.Search_insurance_information, map).NetWorkPost();
			
		}
		
	}

	Handler handler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			//处理json,显示界面
			if (getActivity() == null) {
				return;
			}
			// what 400 marks a failed request and shows a toast; any other value is taken to carry
			// the reply text in obj.
			if (msg.what==400) {
				Toast.makeText(getActivity(), "网络问题", Toast.LENGTH_SHORT).show();
			}else{
				Analysis(msg.obj.toString());
			}
		};
	};

	private void Analysis(String res) {
		
		try {
			JSONObject objc = new JSONObject(res);
			JSONObject array = objc.optJSONObject("key_array");
			// getJSONObject throws when data or policy is missing, so nothing is shown and the
			// error is only printed.
			JSONObject jsonObject =  objc.getJSONObject("data").getJSONObject("policy");
			// A missing key_array, key array or value array is treated as empty.
			if (array == null) {
				array = new JSONObject();
			}
			JSONArray jsonKey = array.optJSONArray("key");
			if (jsonKey == null) {
				jsonKey = new JSONArray();
			}
			System.out.println("resutlt123:"+jsonKey+"=="+jsonKey.length());
			JSONArray jsonValue = array.optJSONArray("value");
			if (jsonValue == null) {
				jsonValue = new JSONArray();
			}
			keys = new String[jsonKey.length()];
			labels = new String[jsonValue.length()];
			if (jsonKey.length()>0&&jsonKey!=null) {
				for (int i = 0; i < jsonKey.length(); i++) {
					
					keys[i] = jsonKey.getString(i);
					// optString returns the text "null" for a JSON null and an empty string for a
					// missing field, and both show as a blank value. For example, with policy
					// {"a":null} and key "a" the row value is "".
					if ("null".equals(jsonObject.optString((String) jsonKey.get(i)))||jsonObject.optString((String) jsonKey.get(i))==null) {
						list.add("");
					}else{
						list.add(jsonObject.optString((String) jsonKey.get(i)));
					}
					// The value array must be at least as long as the key array; a shorter one
					// makes get throw partway through, before any adapter is set.
					labels[i] = (String) jsonValue.get(i);
					
				}
				adapter = new InsuranceInformationAdapter(getActivity(), labels, list,1);
				lv_insurance.setAdapter(adapter);
			}else{
				// With no field names at all, the message is shown in place of the list.
				tv_messege.setVisibility(View.VISIBLE);
				lv_insurance.setVisibility(View.GONE);
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
