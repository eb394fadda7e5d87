/*
 * Shows a list of app activities fetched from the server and lets the user open one in a web page
 * or share it. onCreate binds the views and starts a POST request carrying the user id. When the
 * reply has code 200, the whole JSON is parsed into AppActivityModel and the list gets its layout
 * manager, adapter and click listener. The item listener casts the clicked item back to a DataBean
 * to reach its URL and title.
 */
package com.mirotor.antqueen.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.AppActivityModel;
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.home.adapter.AppActivityAdapter;
import com.mirotor.antqueen.ui.view.ItemDivider;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityPushActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.rlv_activity_list)
    RecyclerView rlvActivityList;
    /**
     * Stays null until a successful response arrives, because the adapter is only created in
     * onSuccess.
     */
    AppActivityAdapter appActivityAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_push);
        // Binding must come first, because both the request callback and the divider below use the
        // bound rlvActivityList.
        ButterKnife.bind(this);
        // This only starts the request, so the list is still empty when the divider is added on
        // the next line.
        getActivityData();
        // Converts 10 dp to pixels so the spacing between rows looks the same on every screen
        // density.
        rlvActivityList.addItemDecoration(new ItemDivider(UIUtil.dip2px(this, 10.0)));
    }

    @OnClick(R.id.iv_back)
    public void backOnClick(View view) {
        finish();
    }

    /**
     * 獲取活動數據
     */
    private void getActivityData() {
        // The chain sets the URL and the callback, builds the request, adds the user_id parameter
        // and then sends it with start().
        VolleyUtil.post(Config.APP_ACTIVITY).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The code is read through JSONObject first so that Gson parses the body only
                    // on 200; any other code leaves the list empty, and malformed JSON ends in the
                    // catch block.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();
                        AppActivityModel activityModel = gson.fromJson(response, AppActivityModel.class);
                        appActivityAdapter = new AppActivityAdapter(ActivityPushActivity.this, activityModel.getData());
                        rlvActivityList.setLayoutManager(new LinearLayoutManager(ActivityPushActivity.this, LinearLayoutManager.VERTICAL, false));
                        rlvActivityList.setAdapter(appActivityAdapter);
                        // Taps on a row or on its share control are routed to
                        // ActivityItemClickListener.
                        appActivityAdapter.setItemOnClickListener(new ActivityItemClickListener());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
            }
        }).build().addParam("user_id", CommonConstant.getUserID(this)).start();
    }

    /**活动内容item点击*/
    private class ActivityItemClickListener implements AppActivityAdapter.ActivityItemOnClickListener {
        @Override
        public void itemOnClick(int position, Object ItemData) {
            // The adapter hands the item over as Object, so it is cast back to the model's
            // DataBean to read its URL.
            AppActivityModel.DataBean activityDataBean = (AppActivityModel.DataBean) ItemData;
            Intent intent = new Intent(ActivityPushActivity.this, WebActivity.class);
            // WebActivity receives the fixed type value 2 together with the item's URL.
            intent.putExtra("type", 2);
            intent.putExtra("url", activityDataBean.getUrl());
            startActivity(intent);
        }

        @Override
        public void itemShareOnClick(int position, Object itemdata) {
            AppActivityModel.DataBean activityData = (AppActivityModel.DataBean) itemdata;

            ShareUtil.Builder shareBuilder = new ShareUtil.Builder();
            // The share uses a fixed title and icon, with the item's title as its content and its
            // URL as the link; the chain ends in build() and the result is not kept.
            shareBuilder.setContext(ActivityPushActivity.this)
                    .setTitle("示例应用")
                    .setImgResource(R.drawable.share_hold_icon)
                    .setContent(activityData.getTitle())
                    .setURL(activityData.getUrl()).build();
        }
    }
}
