/*
 * Shows the claims of one policy on the same layout as TabLeftFragment, built from a given JSON
 * string or fetched in the same way. Analysis checks code.claim first: -1 means no claims and
 * shows the message. Otherwise each entry of data.claim is paired with the entry at the same index
 * in the top-level claim_date array and handed to InsuranceInformationAdapter in mode 2. json and
 * id are kept in the saved state, so a recreated fragment reparses or refetches with the same id.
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
import org.json.JSONObject;

public class TabRightFragment extends Fragment {

	@SuppressLint("ValidFragment")
	public TabRightFragment(String json) {
		this.json = json;
	}

	public TabRightFragment() {
	}

	private View view;
	private ListView lv_right;
	private TextView tv_messege;
	private InsuranceInformationAdapter adapter;
	private List<String> list;
	private String[] claimDates;
	private SharedPreferences preferences;
	private String user_id;
	/**
	 * Needed before onCreateView when no JSON was given, since it is sent with the request.
	 */
	private String id;
	private String json=null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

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
		lv_right = (ListView) view.findViewById(R.id.lv_insurance);
		list = new ArrayList<String>();
		
		if(json!=null){
			Analysis(json);
		}else{
			
			// Preferences are read only on the fetching path; a given JSON string needs no user
			// id.
			preferences = getActivity().getSharedPreferences("userinfo", getActivity().MODE_PRIVATE);
			user_id  = preferences.getString("user_id", "");
			Map<String, String> map = new HashMap<String, String>();
			map.put("user_id", user_id);
			map.put("id", id);
			System.out.println("result:"+user_id+"=="+id);
			new VolleyNetWork(getActivity(), handler, Config.Search_insurance_information, map).NetWorkPost();
		
			
		}
	}

	Handler handler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			
			// A 400 reply only shows a toast, and only while attached; other values carry the
			// reply text in obj.
			if (msg.what==400) {
				if (getActivity() != null) {
					Toast.makeText(getActivity(), "网络问题", Toast.LENGTH_SHORT).show();
				}
			}else{
				Analysis(msg.obj.toString());
			}
		};
	};

	private void Analysis(String res) {
		try {
			JSONObject objc = new JSONObject(res);
			//1.判断claim==-1.无理赔
			if(objc.optJSONObject("code").optInt("claim")==-1){
				lv_right.setVisibility(View.GONE);
				tv_messege.setVisibility(View.VISIBLE);
			}else {
				JSONArray jsonArray = objc.getJSONObject("data").optJSONArray("claim");
				// claim_date is read from the top level of the reply, not from data.
				JSONArray jsonArray2 = objc.getJSONArray("claim_date");
				if (jsonArray.length()>0&&jsonArray!=null) {
					// The dates array is sized by claim_date but filled by the claim loop, so
					// claim_date needs at least as many entries as claim. With three claims and
					// two dates, the third index throws and no adapter is set.
					claimDates = new String[jsonArray2.length()];
					for (int i = 0; i < jsonArray.length(); i++) {
						
						claimDates[i] = jsonArray2.getString(i);
						// Each claim entry must be a string; any other type throws on the cast and
						// ends the loop.
						list.add((String) jsonArray.get(i));
					}
					// Dates go into the labels slot and claims into the values slot, the same
					// slots TabLeftFragment fills with field labels and field values.
					adapter = new InsuranceInformationAdapter(
							getActivity(), claimDates, list, 2);
					lv_right.setAdapter(adapter);
				}else{
					// With an empty claim list the list is hidden and the message is shown.
					lv_right.setVisibility(View.GONE);
					tv_messege.setVisibility(View.VISIBLE);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
