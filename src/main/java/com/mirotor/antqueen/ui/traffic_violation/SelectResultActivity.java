/*
 * Displays a query result that arrives as a JSON string in the "msg" intent extra. onCreate sets
 * the layout, reports app start to the push agent and calls initView. initView binds the views,
 * creates an empty list and then calls setDate, which fills the summary text views and turns each
 * entry of the JSON "list" array into a SelectResultInfo for a SelectResultAdapter. onResume and
 * onPause only forward to the analytics agent.
 */
package com.mirotor.antqueen.ui.traffic_violation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.info.SelectResultInfo;
import com.mirotor.antqueen.ui.adapter.SelectResultAdapter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 违章查询结果
 */
public class SelectResultActivity extends Activity {
    private ListView lv_list;
    /**
     * Rows shown in the ListView; it is created in initView and filled only by setDate.
     */
    private List<SelectResultInfo> list;
    private ImageView iv_back;
    private SelectResultAdapter adapter;
    private TextView tv_01, tv_02, tv_03, tv_title;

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_result);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        initView();
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        //退出当前界面
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lv_list = (ListView) findViewById(R.id.lv_list);
        // The list has to exist before setDate runs, because setDate adds entries to it directly.
        list = new ArrayList<>();
        tv_01 = (TextView) findViewById(R.id.tv_01);
        tv_02 = (TextView) findViewById(R.id.tv_02);
        tv_03 = (TextView) findViewById(R.id.tv_03);
        tv_title = (TextView) findViewById(R.id.tv_title);
        // setDate is called last because it writes into every view bound above.
        setDate();
    }

    private void setDate() {
        try {
            // A malformed string throws JSONException, which is caught below, so the views keep
            // their layout defaults.
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("msg"));
            // optString gives an empty string for a missing key, so an absent field shows as blank
            // text rather than failing.
            tv_01.setText(jsonObject.optString("count"));
            tv_02.setText(jsonObject.optString("totalPrice"));
            tv_03.setText(jsonObject.optString("totalScore"));
            tv_title.setText(jsonObject.optString("hphm"));
            // optJSONArray is null when "list" is absent or not an array, and only that case shows
            // the toast; an empty array shows no rows and no toast.
            JSONArray jsonArray = jsonObject.optJSONArray("list");
            if (jsonArray != null) {
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        SelectResultInfo info = new SelectResultInfo();
                        JSONObject json_result = jsonArray.optJSONObject(i);
                        // Each entry's keys map onto the info fields: "fen" to score, "act" to
                        // reason, "area" to place and "date" to time.
                        info.setScore(json_result.optString("fen"));
                        info.setReason(json_result.optString("act"));
                        info.setMoney(json_result.optString("money"));
                        info.setPlace(json_result.optString("area"));
                        info.setTime(json_result.optString("date"));
                        list.add(info);
                    }
                    // The adapter is built once, after every entry has been added.
                    adapter = new SelectResultAdapter(getApplicationContext(), list);
                    lv_list.setAdapter(adapter);
                }
            } else {
                // The message is read from the "messege" extra, so the sender has to use that
                // exact key.
                Toast.makeText(getApplicationContext(), getIntent().getStringExtra("messege"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
