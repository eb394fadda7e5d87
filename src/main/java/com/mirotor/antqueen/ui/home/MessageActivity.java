/*
 * Shows a message centre with two entries: an activity notice, and a system message with an unread
 * count. Each entry opens its own list screen when tapped. Data is loaded in onStart rather than
 * onCreate, so the summary is fetched again whenever the screen becomes visible, for example after
 * returning from one of the list screens. getMessageData posts the user id, checks the response
 * code, and only then maps the body to AppMessageModel to fill the views.
 */
package com.mirotor.antqueen.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.mirotor.antqueen.model.httpdata.AppMessageModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心
 */
public class MessageActivity extends Activity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.txt_activity_content)
    TextView txtActivityContent;
    @BindView(R.id.txt_activity_time)
    TextView txtActivityTime;
    @BindView(R.id.ll_huodong)
    RelativeLayout llHuodong;

    @BindView(R.id.txt_message_content)
    TextView txtMessageContent;
    @BindView(R.id.txt_message_time)
    TextView txtMessageTime;
    @BindView(R.id.txt_message_num)
    TextView txtMessageNum;
    @BindView(R.id.ll_message)
    RelativeLayout llMessage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messege);
        // Views are bound here, before onStart, which is where they are first written to.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every return to this screen sends a new request; nothing caches the last result.
        getMessageData();
    }

    @OnClick(R.id.iv_back)
    public void backOnClick(View v){
        finish();
    }

    @OnClick(R.id.ll_huodong)
    public void activityOnClick(View v){
        Intent intent = new Intent(this, ActivityPushActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_message)
    public void messageOnClick(View v){
        Intent intent = new Intent(this, ServerPushActivity.class);
        startActivity(intent);
    }

    private void getMessageData() {
        // The callback is attached first, the user_id parameter is added to the object returned by
        // build(), and start() sends the request; the result arrives in the callback below.
        VolleyUtil.post(Config.APP_MESSAGE)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // The body is read twice: once as a JSONObject just to check code,
                            // then by Gson into AppMessageModel. A body that is not JSON or lacks
                            // an int code throws JSONException and leaves the views unchanged.
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            // Any code other than 200 is ignored without feedback, keeping the
                            // previous text.
                            if (code == 200) {
                                Gson gson = new Gson();
                                AppMessageModel activityPushBean = gson.fromJson(result, AppMessageModel.class);
                                AppMessageModel.DataBean dataBean = activityPushBean.getData();
                                txtActivityContent.setText(dataBean.getAct().getTitle());
                                txtActivityTime.setText(dataBean.getAct().getStime());
                                txtMessageContent.setText(dataBean.getMsg().getMessage());
                                txtMessageTime.setText(dataBean.getMsg().getTime());
                                // The badge shows only for a positive count; for example 3 shows
                                // as "3", while 0 or a negative value hides it. The ""
                                // concatenation keeps setText from treating the int as a resource
                                // id.
                                if (dataBean.getMsg().getNo_read() > 0) {
                                    txtMessageNum.setVisibility(View.VISIBLE);
                                    txtMessageNum.setText(""+dataBean.getMsg().getNo_read());
                                }else {
                                    txtMessageNum.setVisibility(View.GONE);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                    }
                })
                .build()
                .addParam("user_id", CommonConstant.getUserID(this))
                .start();
    }
}
