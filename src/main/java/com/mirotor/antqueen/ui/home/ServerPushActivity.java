/*
 * Shows the current user's pushed messages and lets the user delete or open them. onCreate binds
 * views and posts a request carrying the user id. A response whose code is "200" is parsed with
 * Gson into the shared messages list, and only then is the SwipeListView given an adapter over
 * that list. Swiping reveals a button that asks the server to delete a message and then drops it
 * locally. Tapping a row asks the server to mark it read and opens a screen chosen by the message
 * kind. Messages of the common type can be neither deleted nor opened.
 */
package com.mirotor.antqueen.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.mirotor.antqueen.model.httpdata.ServerMessageModel;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.home.adapter.ServerPushAdapter;
import com.mirotor.antqueen.ui.personal.CarCertificationActivity3;
import com.mirotor.antqueen.ui.personal.DealerInfoActivity;
import com.mirotor.antqueen.ui.personal.MyFeedbackActivity;
import com.mirotor.antqueen.ui.personal.NewCarTypeActivity;
import com.mirotor.antqueen.ui.source.CarInfoActivity;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.ui.view.widget.SwipeListView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerPushActivity extends Activity {
    @BindView(R.id.img_arrow_back)
    ImageView imgArrowBack;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.slv_message_list)
    SwipeListView rlvMessageList;
    @BindView(R.id.activity_server_push)
    RelativeLayout activityServerPush;

    List<ServerMessageModel.DataBean> messages;
    ServerPushAdapter adapter;
    /**
     * Messages whose type equals this value are common ones: the swipe button only shows a toast
     * for them, and tapping them does nothing.
     */
    String commonMessageType = "1";

    String userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_push);
        ButterKnife.bind(this);

        // The list and adapter are created only in this request's success callback, so the screen
        // shows no rows until a response with code "200" arrives.
        reqMessageData();
    }

    private void reqMessageData() {
        VolleyUtil.post(Config.SERVER_MESSAGE)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // getString throws JSONException when the body has no code key, and
                            // any code other than "200" skips the branch; in both cases the list
                            // is never built and the screen stays empty.
                            if (StringUtils.equals(obj.getString("code"), "200")) {
                                Gson gson = new Gson();
                                ServerMessageModel serverMessageModel = gson.fromJson(response, ServerMessageModel.class);
                                // messages is shared with the click handlers below, which index
                                // into it by row position.
                                messages = serverMessageModel.getData();
                                createRecycleView();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                }).build()
                .addParam("user_id", CommonConstant.getUserID(this))
                .start();
    }

    private void createRecycleView() {
        // Both pull gestures are switched off, so the list is filled once per onCreate from the
        // single request above.
        rlvMessageList.setPullLoadEnable(false);
        rlvMessageList.setPullRefreshEnable(false);
        adapter = new ServerPushAdapter(messages, this, new ServerPushAdapter.IOnItemRightClickListener() {
            @Override
            public void onRightClick(View v, int position) {
                ServerMessageModel.DataBean currMessage = messages.get(position);
                if (StringUtils.equals(currMessage.getType(), commonMessageType)) {
                    Toast.makeText(ServerPushActivity.this, "不能删除公共消息", Toast.LENGTH_SHORT).show();
                } else {
                    deleteMessage(currMessage.getId(), position);
                }
            }
        });
        // Width of the right-hand view revealed by a swipe, given as 70 to UIUtil.dip2px.
        rlvMessageList.setRightViewWidth(UIUtil.dip2px(this, 70));
        rlvMessageList.setAdapter(adapter);
        rlvMessageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is lowered by one before it indexes the adapter's messages, so
                // a tap reported as position 1 reads item 0.
                ServerMessageModel.DataBean messageItem = adapter.getMessageItem(position - 1);
                // This is the same shared-message check as in onRightClick.
                if (!StringUtils.equals(messageItem.getType(), commonMessageType)) {
                    // The read request and the navigation start together; the next screen opens
                    // without waiting for the server to confirm the read.
                    setMessageReaded(messageItem.getId(), position);
                    messageBranchLogic(messageItem.getKind(), messageItem.getToken());
                }
            }
        });
    }

    /**
     * Deletes one message on the server, then removes locally the item that was at the position
     * captured when the swipe button was tapped.
     */
    private void deleteMessage(String messageID, final int position) {
        final ServerMessageModel.DataBean target = messages.get(position);
        VolleyUtil.post(Config.SERVER_DELETE_MESSAGE)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // Only a successful response removes the item; a failed request changes
                        // nothing on screen.
                        Toast.makeText(ServerPushActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        // The item itself is removed, wherever it sits when the response arrives.
                        messages.remove(target);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                }).build()
                .addParam("id", messageID)
                .start();
    }

    /**
     * Asks the server to mark one message read and, once it answers, has the adapter mark the row
     * at the given position; a failed request leaves the row as it was.
     */
    private void setMessageReaded(String messageId, final int position) {
        VolleyUtil.post(Config.SERVER_MESSAGE_READED)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        adapter.setMessagesItemReaded(position);
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                }).build()
                .addParam("id", messageId)
                .start();

    }

    /**
     * Butter Knife routes the back arrow through the binder's debounced listener to this method,
     * which closes the screen.
     */
    @OnClick(R.id.img_arrow_back)
    public void backBtnOnClick(View view) {
        finish();
    }

    /**
     * Opens the screen matching a message kind: kinds 1 and 2 both open NewCarTypeActivity, told
     * apart by the "type" extra, and any kind outside 1 to 6 does nothing.
     */
    private void messageBranchLogic(int kind, String token) {
        switch (kind) {
            case 1:
                Intent estimateIntent = new Intent(this, NewCarTypeActivity.class);
                estimateIntent.putExtra("type", 1);
                startActivity(estimateIntent);
                break;
            case 2:
                Intent detectionIntent = new Intent(this, NewCarTypeActivity.class);
                detectionIntent.putExtra("type", 2);
                startActivity(detectionIntent);
                break;
            case 3:
                startActivity(new Intent(this, DealerInfoActivity.class));
                break;
            case 4:
                //车辆认证
                Intent carCertificationIntent = new Intent(this, CarCertificationActivity3.class);
                startActivity(carCertificationIntent);
                break;
            case 5:
                //意见反馈
                Intent feedbackIntent = new Intent(this, MyFeedbackActivity.class);
                startActivity(feedbackIntent);
                break;
            case 6:
                //车源详情
                if (StringUtils.isNotBlank(token)) {
                    Intent carInfoIntent = new Intent(this, CarInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("token", token);
                    carInfoIntent.putExtra("car_info", bundle);
                    startActivity(carInfoIntent);
                } else {
                    ToastUtil.getInstance().showShortToast(this, "没有");
                }
                break;
        }
    }
}
