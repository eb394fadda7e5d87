/*
 * Looks up the service records for a VIN and lists them. initView shows a blocking progress
 * dialog, reads user_id from the "userinfo" preferences and the VIN from the intent, then calls
 * initDate. initDate posts both values with is_max=1 to Config.VIN_QIXIU. Each reply, success or
 * failure, dismisses the dialog, and a successful reply fills the list from the "sort", "map" and
 * "data" objects. onDestroy dismisses a dialog that is still showing, so it does not outlive the
 * activity.
 */
package com.mirotor.antqueen.ui.record;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.info.CheXinInfo;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.adapter.CheXinAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheXinActivity extends Activity {
    ListView listView;
    ProgressDialog progressDialog;
    TextView tv_title;
    Intent intent;
    SharedPreferences preferences;
    String user_id;
    CheXinAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_chexin);
        initView();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog that is still open when the activity is destroyed is dismissed and dropped, so
        // it does not stay attached to a window that is gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheXinActivity.this.finish();
            }
        });
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        // The dialog cannot be cancelled by the user, so it stays up until a response or failure
        // arrives.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The custom layout is set after show(), because ProgressDialog sets its own content when
        // it is first shown and would replace a layout set earlier.
        progressDialog.setContentView(R.layout.layout_my_progress);
        tv_title=(TextView)findViewById(R.id.tv_title);
        listView=(ListView)findViewById(R.id.listView);
        preferences = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        // An empty string is sent as user_id when no user is stored.
        user_id = preferences.getString("user_id","");
        intent=getIntent();
        tv_title.setText(intent.getStringExtra("vin"));
        initDate();
    }
    private void initDate() {
        RequestParams param=new RequestParams();
        param.put("user_id",user_id);
        param.put("vin",intent.getStringExtra("vin"));
        param.put("is_max", "1");
        System.out.println("user_id:"+param.toString());
        HttpUtil.post(Config.VIN_QIXIU, param, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                System.out.println("results:"+new String(responseBody));
                JSONObject jsonObject;
                try {
                    jsonObject=new JSONObject(new String(responseBody));
                    List<CheXinInfo> list=new ArrayList<CheXinInfo>();
                    // The "sort" test searches the whole JSON text, so any "sort" substring
                    // passes. If "sort", "map" or "data" then turns out to be missing or of the
                    // wrong type, getJSONArray or getJSONObject throws, and the catch below
                    // swallows it.
                    if (jsonObject.toString().indexOf("sort")!=-1&&jsonObject.getJSONArray("sort").length()>0){
                        JSONObject mapObject= jsonObject.getJSONObject("map");
                        JSONObject dataObject=jsonObject.getJSONObject("data");
                        JSONArray jsonArray=jsonObject.getJSONArray("sort");
                        for(int i=0;i<jsonArray.length();i++){
                            // Each key in "sort" gives one row in that order. Its name comes from
                            // "map" and its car name from "data", with optString giving "" for an
                            // absent key. For example, sort ["k"], map {"k":"A"} and data
                            // {"k":"B"} give one row, "A" and "B".
                            String key=jsonArray.getString(i);
                            CheXinInfo info=new CheXinInfo();
                            info.setName(mapObject.optString(key));
                            info.setCarName(dataObject.optString(key));
                            list.add(info);
                        }
                        // The first successful reply creates the adapter over this list. If an
                        // adapter already exists, it is only told to redraw.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter = new CheXinAdapter(getApplicationContext(),
                                     list);
                            listView.setAdapter(adapter);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On failure the dialog is closed, the list stays empty and no message is shown.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }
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
}
