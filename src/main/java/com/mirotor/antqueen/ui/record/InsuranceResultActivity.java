/*
 * Shows a list of insurance claim records, filled either from JSON passed in the launching Intent
 * under "json" or, when that extra is absent, from a POST request built from the stored user_id
 * and the Intent's "id". The request result comes back through handler, which either shows a
 * network-error toast (what == 400) or passes the text of msg.obj to Analysis. Both parsing paths
 * copy each array element field by field into an InsuranceResult, append it to list and then
 * attach a new InsuranceResultAdapter to lv_result. The two payload shapes differ: the Intent JSON
 * nests the array at data.data, while the response has it at the top-level data.
 */
package com.mirotor.antqueen.ui.record;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.info.InsuranceResult;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyNetWork;
import com.mirotor.antqueen.ui.adapter.InsuranceResultAdapter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class InsuranceResultActivity extends Activity implements View.OnClickListener {
    private ImageView iv_back;
    private ListView lv_result;
    /**
     * Backing list for the adapter; it is created in initView before either parse path runs, and
     * each parse appends to it rather than replacing it.
     */
    private List<InsuranceResult> list;
    private InsuranceResultAdapter adapter;
    private SharedPreferences preferences;
    private String user_id;

    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {

            }
        }
    };
    /**
     * Receives the outcome of the request started in Httputil; any message whose what is not 400
     * is treated as a response body, so msg.obj must be non-null in that case.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 400) {
                Toast.makeText(InsuranceResultActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            } else {
                Analysis(msg.obj.toString());
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics library records the period this screen
        // is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_insurance_result);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        initView();
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        lv_result = (ListView) findViewById(R.id.lv_result);
        list = new ArrayList<>();
        // The "json" extra takes priority: when it is present, no request is made and the stored
        // user_id is never read.
        if (getIntent().getStringExtra("json") != null) {
            AnalysisJson(getIntent().getStringExtra("json"));
        } else {
            preferences = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
            // Falls back to an empty string when no user id has been stored.
            user_id = preferences.getString("user_id", "");
            Map<String, String> map = new HashMap<>();
            map.put("user_id", user_id);
            // A missing "id" extra puts a null value into the request map.
            map.put("id", getIntent().getStringExtra("id"));
            System.out.println("result:----" + user_id + "===id=" + getIntent().getStringExtra("id"));
            Httputil(map);
        }
    }

    public void Httputil(Map<String, String> map) {
        // The handler is handed over with the map; handleMessage treats what == 400 as failure and
        // anything else as a response body.
        VolleyNetWork VolleyNet = new VolleyNetWork(this, handler, Config.Search_insurance_information, map);
        VolleyNet.NetWorkPost();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Parses the Intent payload, which must hold an object "data" containing an array "data";
     * getJSONObject and getJSONArray throw if either is missing or has another type, and the catch
     * then shows a parse-failure toast with no adapter set. Example:
     * {"data":{"data":[{...},{...}]}} yields two items.
     */
    private void AnalysisJson(String res) {
        System.out.println("result:===" + res);
        try {
            JSONObject jsonObject1 = new JSONObject(res);
            JSONObject jsonObject = jsonObject1.getJSONObject("data");
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                // A non-object element yields null here, and the next call then throws into the
                // catch, leaving earlier items in list but no adapter attached.
                JSONObject Ojson = jsonArray.optJSONObject(i);
                InsuranceResult item = new InsuranceResult();
                // optString returns an empty string for a missing key, so absent fields become ""
                // instead of failing the parse.
                item.setStartdate(Ojson.optString("startdate"));
                item.setClaimdate(Ojson.optString("cliaimdate"));
                item.setClaimstatus(Ojson.optString("claimstatus"));
                item.setCliaimqueryno(Ojson.optString("claimqueryno"));
                item.setCompanycode(Ojson.optString("companycode"));
                item.setDamagedate(Ojson.optString("damagedate"));
                item.setEndcasedate(Ojson.optString("endcasedate"));
                item.setEndddate(Ojson.optString("enddate"));
                item.setLicenseno(Ojson.optString("licenseno"));
                item.setReportdate(Ojson.optString("reportdate"));
                item.setRisktype(Ojson.optString("risktype"));
                item.setSumpaid(Ojson.optString("sumpaid"));
                item.setPolicyno(Ojson.optString("policyno"));
                list.add(item);
            }
            // The adapter is created only after the loop, so nothing is shown until every element
            // has been read.
            adapter = new InsuranceResultAdapter(getApplicationContext(), list);
            lv_result.setAdapter(adapter);
        } catch (Exception e) {
            Toast.makeText(this, "数据解析失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Parses the network response, where "data" is a top-level array; optJSONArray returns null
     * when it is missing, and the length() call then throws into the catch, giving the same
     * parse-failure toast.
     */
    private void Analysis(String res) {
        System.out.println("result:===" + res);
        try {
            JSONObject jsonObject1 = new JSONObject(res);
            JSONArray jsonArray = jsonObject1.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject Ojson = jsonArray.optJSONObject(i);
                InsuranceResult item = new InsuranceResult();
                item.setStartdate(Ojson.optString("startdate"));
                item.setClaimdate(Ojson.optString("cliaimdate"));
                item.setClaimstatus(Ojson.optString("claimstatus"));
                item.setCliaimqueryno(Ojson.optString("claimqueryno"));
                item.setCompanycode(Ojson.optString("companycode"));
                item.setDamagedate(Ojson.optString("damagedate"));
                item.setEndcasedate(Ojson.optString("endcasedate"));
                item.setEndddate(Ojson.optString("enddate"));
                item.setLicenseno(Ojson.optString("licenseno"));
                item.setReportdate(Ojson.optString("reportdate"));
                item.setRisktype(Ojson.optString("risktype"));
                item.setSumpaid(Ojson.optString("sumpaid"));
                item.setPolicyno(Ojson.optString("policyno"));
                list.add(item);
            }
            adapter = new InsuranceResultAdapter(getApplicationContext(), list);
            lv_result.setAdapter(adapter);
        } catch (Exception e) {
            Toast.makeText(this, "数据解析失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
