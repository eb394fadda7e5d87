/*
 * Handles JPush broadcasts. Each broadcast's JSON extras are first parsed to log the push type,
 * url and token, to keep the url, and to send a MobclickAgent event. The work then branches on the
 * intent action. Custom messages with content type "400" are reposted on EventBus. When a
 * notification is opened, a user with no stored user_id is sent to MainActivity; otherwise the
 * push "type" picks the target activity and its extras. The url and token fields carry parsed
 * values from the parsing steps to the routing switch within one onReceive call.
 */
package com.mirotor.antqueen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.ui.carstate.CarStateActivity;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.condition.CarConditionActivity;
import com.mirotor.antqueen.ui.condition.IllegalActivity;
import com.mirotor.antqueen.ui.condition.InsuranceActivity;
import com.mirotor.antqueen.ui.condition.IntegratedActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.login.LoginActivity;
import com.mirotor.antqueen.ui.main.MainActivity;
import com.mirotor.antqueen.ui.othertools.CarTestActivity;
import com.mirotor.antqueen.ui.personal.BiddingActivity;
import com.mirotor.antqueen.ui.personal.CarCertificationActivity3;
import com.mirotor.antqueen.ui.personal.MyAcountActivity;
import com.mirotor.antqueen.ui.record.CarStateDetailActivity;
import com.mirotor.antqueen.ui.source.RetailCarDetailActivity;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.newAntQueen.activity.MaintenanceDetailActivity2;
import com.mirotor.newAntQueen.activity.carmodel.CarModelActivity;
import com.mirotor.newAntQueen.activity.collision.CollisionDetailsActivity;
import com.mirotor.newAntQueen.activity.evaluation.EvaluationActivity;
import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class myRecevice extends BroadcastReceiver {

    /**
     * Reassigned from the private "userinfo" preferences file at the start of every onReceive;
     * only the "user_id" entry is read.
     */
    SharedPreferences preferences;

    /**
     * Set only in the notification-opened branch. Detail screens get it as a "token" or "carToken"
     * extra, and types "204" and "212" pass it as the page url instead.
     */
    private String token;


    String ACTION_NAME = "com.mayi.tongzhi";

    /**
     * Set from the first parse on each broadcast. For push types "1" and "206" it may get a
     * user_token query parameter appended before it is handed to WebActivity.
     */
    private String url;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Loaded before any branching so the notification-opened branch can check whether a
        // user_id is stored.
        preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        Log.d("myRecevice", "推送的消息=======" + intent.getAction());
        Log.d("myRecevice", "--接受的=----cn.jpush.android.ALERT");
        try {
            //获取消息体中的附加字段，使用下面的代码。
            JSONObject jsonObjects = new JSONObject(bundle.getString("cn.jpush.android.EXTRA", "{}"));
            // A missing extra becomes "{}", and getString then throws for the absent "type". The
            // JSONException skips the url assignment and the analytics event below.
            String type = jsonObjects.getString("type");
            Log.d("myRecevice", "返回的参数type===" + type);
            Log.d("myRecevice", "返回的url---" + jsonObjects.optString("url"));
            Log.d("myRecevice", "返回的token---" + jsonObjects.optString("token"));
            // optString returns "" when "url" is absent, so after this line url is never null.
            url = jsonObjects.optString("url");
            // Sent for every broadcast whose extras carry a "type", whatever the action, so opened
            // notifications are counted here and again under "N_PUSH".
            MobclickAgent.onEvent(context, "MA_YI_NV_WANG_ZHAN_NEI_TUI_SONG");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Comparing with the literal on the left keeps a null action from throwing; such an intent
        // falls through to the final logging branch.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // registration needs no handling here
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {//自定义消息
            // The "" default keeps the switch from throwing when no content type is present; only
            // "400" is acted on.
            String type = bundle.getString("cn.jpush.android.CONTENT_TYPE", "");
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            switch (type) {
                case "400":
                    // Subscribers receive a MessageEvent with code 4 and the raw message text;
                    // every other content type is dropped.
                    EventBus.getDefault().post(new MessageEvent(4, message));
                    break;
                default:
                    break;
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {//后台消息跳转
            MobclickAgent.onEvent(context, "N_PUSH");
            // A null or empty user_id is treated as not logged in and decides which of the two
            // paths below runs.
            String user_id = preferences.getString("user_id", null);
            bundle.getString("cn.jpush.android.ALERT");
            Intent intent1 = new Intent(context, MainActivity.class);
            String type = null;
            JSONObject jsonObjects = null;
            // Both flags default to 0. optInt also yields 0 for a missing "is_share", but getInt
            // throws for a missing "is_token", leaving it 0.
            int is_share = 0;
            int is_token = 0;
            try {
                //获取消息体中的附加字段，使用下面的代码。
                jsonObjects = new JSONObject(bundle.getString("cn.jpush.android.EXTRA", "{}"));
                // Fields are read in order, so a throw here leaves type null, token unchanged and
                // both flags 0. With a null type the logged-in path below starts nothing.
                type = jsonObjects.getString("type");
                token = jsonObjects.optString("token");
                is_share = jsonObjects.optInt("is_share");
                is_token = jsonObjects.getInt("is_token");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A receiver's Context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start MainActivity. The push type goes in "content" and the constant 1 in "types".
            if (user_id == null || user_id.equals("")) {
                // setFlags replaces any existing flags with SINGLE_TOP, then addFlags ORs in
                // NEW_TASK; the same pair is used for intent2 below.
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    intent1.putExtra("content", jsonObjects.getString("type"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent1.putExtra("types", 1);
                context.startActivity(intent1);
            } else {
                // isNotBlank rejects null, empty and whitespace-only types, so such pushes open
                // nothing for a logged-in user.
                if (StringUtils.isNotBlank(type)) {
                    Intent intent2 = new Intent();
                    intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Types not listed here, plus "210" and "222", start no activity.
                    switch (type) {
                        case "1":
                        case "206":
                            // append the user's token to the link when the push asks for it
                            if (is_token == 1) {
                                // Picks the separator from the url, for example "page" becomes
                                // "page?user_token=T", while "page?a=1" becomes
                                // "page?a=1&user_token=T". The token comes from
                                // CommonConstant.getUserToken, not from the push.
                                if (url.contains("?")) {
                                    url = url + "&user_token=" + CommonConstant.getUserToken(context);
                                } else {
                                    url = url + "?user_token=" + CommonConstant.getUserToken(context);
                                }
                            }
                            intent2.setClass(context, WebActivity.class);
                            // Pushed links open WebActivity with type 10001. The share option
                            // stays visible, and is_share comes from the push.
                            intent2.putExtra("type", 10001);
                            intent2.putExtra("url", url);
                            intent2.putExtra("is_share", is_share);
                            intent2.putExtra("is_hide_share", false);
                            context.startActivity(intent2);
                            break;
                        case "100"://副主页
                            intent2.setClass(context, NewHomeActivity.class);
                            // Types "100" to "109" all open NewHomeActivity and differ only in the
                            // integer "message" extra. Type "104" also sends "pos" 0, and "105"
                            // and "108" are not handled.
                            intent2.putExtra("message", 809);//热销
                            context.startActivity(intent2);
                            break;
                        case "101"://我要买车
                            intent2.setClass(context, NewHomeActivity.class);
                            intent2.putExtra("message", 810);//我要买车
                            context.startActivity(intent2);
                            break;
                        case "102"://好车市场
                            intent2.setClass(context, NewHomeActivity.class);
                            intent2.putExtra("message", 817);//好车市场
                            context.startActivity(intent2);
                            break;
                        case "103"://卡友服务
                            intent2.setClass(context, NewHomeActivity.class);
                            intent2.putExtra("message", 811);//卡友服务
                            context.startActivity(intent2);
                            break;
                        case "104"://新车
                            intent2.setClass(context, NewHomeActivity.class);
                            intent2.putExtra("message", 806);
                            intent2.putExtra("pos", 0);
                            context.startActivity(intent2);
                            break;
                        case "106"://维修点
                            intent2.setClass(context, NewHomeActivity.class);
                            intent2.putExtra("message", 819);//维修点
                            context.startActivity(intent2);
                            break;
                        case "107"://二手车
                            intent2.setClass(context, NewHomeActivity.class);
                            intent2.putExtra("message", 818);//二手车
                            context.startActivity(intent2);
                            break;
                        case "109":  //弹框通知
                            intent2.setClass(context, NewHomeActivity.class);
                            intent2.putExtra("message", 10086);
                            context.startActivity(intent2);
                            break;
                        case "150"://4S车况
                            // Types "150" to "157" open their screen with no extras; "156" is not
                            // listed and does nothing.
                            intent2.setClass(context, CarConditionActivity.class);
                            context.startActivity(intent2);
                            break;
                        case "151"://保险
                            intent2.setClass(context, InsuranceActivity.class);
                            context.startActivity(intent2);
                            break;

                        case "152"://车辆状态
                            intent2.setClass(context, CarStateActivity.class);
                            context.startActivity(intent2);
                            break;
                        case "153"://精准估价
                            intent2.setClass(context, EvaluationActivity.class);
                            context.startActivity(intent2);
                            break;
                        case "154"://车型库
                            intent2.setClass(context, CarModelActivity.class);
                            context.startActivity(intent2);
                            break;
                        case "155"://违章
                            intent2.setClass(context, IllegalActivity.class);
                            context.startActivity(intent2);
                            break;
                        case "157"://综合信息
                            intent2.setClass(context, IntegratedActivity.class);
                            context.startActivity(intent2);
                            break;
                        case "201"://维修保养
                            intent2.setClass(context, MaintenanceDetailActivity2.class);
                            // Types "201", "202", "203" and "205" pass the push token together
                            // with the marker string "myReceived_ji_guang" in "type".
                            intent2.putExtra("type", "myReceived_ji_guang");
                            intent2.putExtra("token", token);
                            context.startActivity(intent2);
                            break;
                        case "202"://碰撞检测
                            intent2.setClass(context, CollisionDetailsActivity.class);
                            intent2.putExtra("token", token);
                            intent2.putExtra("type", "myReceived_ji_guang");
                            // The collision screen gets an empty vin, so it has only the token to
                            // work from.
                            intent2.putExtra("vin", "");
                            context.startActivity(intent2);
                            break;
                        case "203"://车管家
                            intent2.setClass(context, CarStateDetailActivity.class);
                            intent2.putExtra("type", "myReceived_ji_guang");
                            intent2.putExtra("token", token);
                            context.startActivity(intent2);
                            break;
                        case "204"://精准估价报告
                            intent2.setClass(context, WebActivity.class);
                            intent2.putExtra("type", 6);
                            // The token extra is used as the WebActivity url here, with type 6, a
                            // fixed title and sharing hidden; type "212" does the same with a
                            // different title.
                            intent2.putExtra("url", token);
                            intent2.putExtra("titles", "精准估价报告");
                            intent2.putExtra("is_hide_share", true);
                            context.startActivity(intent2);
                            break;
                        case "205"://二手车详情
                            intent2.setClass(context, RetailCarDetailActivity.class);
                            intent2.putExtra("token", token);
                            intent2.putExtra("type", "myReceived_ji_guang");
                            context.startActivity(intent2);
                            break;
                        case "207"://保证金
                            intent2.setClass(context, MyAcountActivity.class);
                            intent2.putExtra("type", "myReceived_ji_guang");
                            // Types "207" and "208" open the same account screen and differ only
                            // in page_num, 2 versus 0.
                            intent2.putExtra("page_num", 2);
                            context.startActivity(intent2);
                            break;
                        case "208"://可用余额
                            intent2.setClass(context, MyAcountActivity.class);
                            intent2.putExtra("type", "myReceived_ji_guang");
                            intent2.putExtra("page_num", 0);
                            context.startActivity(intent2);
                            break;
                        case "209"://用户认证
                            intent2.setClass(context, CarCertificationActivity3.class);
                            intent2.putExtra("type", "myReceived_ji_guang");
                            context.startActivity(intent2);
                            break;
                        case "210"://检测报告
                            break;
                        case "211":
                            intent2.setClass(context, CarTestActivity.class);
                            intent2.putExtra("type", "myReceived_ji_guang");
                            context.startActivity(intent2);
                            break;
                        case "212"://蚂蚁女王检测报告
                            intent2.setClass(context, WebActivity.class);
                            intent2.putExtra("type", 6);
                            intent2.putExtra("url", token);
                            intent2.putExtra("titles", "蚂蚁女王检测报告");
                            intent2.putExtra("is_hide_share", true);
                            context.startActivity(intent2);
                            break;
                        case "222"://积分流通
                            break;
                        case "230": //开始报名
                            intent2.setClass(context, BiddingActivity.class);
                            // BiddingActivity receives the token as "carToken", and the stage as
                            // the string "1" here or "2" for type "231".
                            intent2.putExtra("carToken", token);
                            intent2.putExtra("type", "1");

                            context.startActivity(intent2);
                            break;

                        case "231": //开始报价
                            intent2.setClass(context, BiddingActivity.class);
                            intent2.putExtra("carToken", token);
                            intent2.putExtra("type", "2");
                            context.startActivity(intent2);
                            break;

                        case "1001": //登录
                            // Unlike the other cases, type "1001" does not use intent2 and hands
                            // the context to IsLoginUtils.isLogin.
                            IsLoginUtils.isLogin(context);
                            break;
                        case "1002": //退登录
                            intent2.setClass(context, LoginActivity.class);
                            context.startActivity(intent2);
                            break;
                        case "400":    //充值
                            // After starting the recharge screen, control continues into default,
                            // which does nothing more.
                            intent2.setClass(context, RechargeActivity.class);
                            context.startActivity(intent2);
                        default:

                            break;
                    }
                }
            }
        } else {
            // Any other JPush action, including a null one, is only logged.
            Log.d("tag", "Unhandled intent - " + intent.getAction());
        }
    }

}
