/*
 * Runs a settings screen that keeps two preferences in the "userinfo" SharedPreferences ("homes"
 * and "prior_mode") and two switches stored on the server (message receipt and a rating setting),
 * which it reads and writes through VolleyUtil POST requests. initView finds the views, starts the
 * server reads, restores the local state and attaches the listeners. Slide and radio callbacks
 * then either commit a preference or send a request, and server responses set switch states
 * whenever they arrive. Clearing the cache runs DataCleanManager, then a worker thread polls the
 * cache size every two seconds and passes it to a main-thread Handler, which sets isContinue to
 * end the polling loop.
 */
package com.mirotor.antqueen.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.ExampleApplication;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.ToastUtils;
import com.mirotor.antqueen.ui.common.dialog.PromptDialog;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.view.SlideSwitch;
import com.mirotor.antqueen.util.DataCleanManager;
import com.umeng.message.PushAgent;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends Activity implements View.OnClickListener {

    RelativeLayout rlAboutUs;//关于我们
    /**
     * Built again on every mode change by rgSelectChangeListener, so it holds the most recent
     * dialog.
     */
    private PromptDialog promptDialog;

    ImageView iv_left;
    TextView title;

    RelativeLayout rl_clear;
    TextView tv_clear;
    /**
     * Tracks the "homes" preference: opening writes "0" and closing writes "1", and each value is
     * also copied into ExampleApplication.homes.
     */
    SlideSwitch wiperSwitch;
    /**
     * Tracks the server's message-receipt setting: opening sends "1", closing sends "2".
     */
    SlideSwitch wsMeSMS;
    /**
     * Tracks ratingStatus.status from the server: opening sends status "1", closing sends "0".
     */
    SlideSwitch car_pingji;

    /**
     * Assigned in initView just after the slide listeners are registered; the listeners read it
     * only when they fire.
     */
    SharedPreferences preferences;
    RadioButton rbImgMode;
    RadioButton rbTextMode;
    RadioGroup rgSelectMode;
    RelativeLayout ry_pingji;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_settings);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        initView();
    }

    private void initView() {
        wiperSwitch = (SlideSwitch) findViewById(R.id.wiperSwitch);
        wsMeSMS = (SlideSwitch) findViewById(R.id.ws_me_sms);
        rgSelectMode = (RadioGroup) findViewById(R.id.rg_select_mode);
        rbImgMode = (RadioButton) findViewById(R.id.rb_img_mode);
        rbTextMode = (RadioButton) findViewById(R.id.rb_text_mode);
        car_pingji = (SlideSwitch) findViewById(R.id.car_pingji);
        rlAboutUs = (RelativeLayout) findViewById(R.id.rl_about_us);
        ry_pingji = (RelativeLayout) findViewById(R.id.ry_pingji);
        // These are placeholder states until real values arrive: the "homes" check below overrides
        // wiperSwitch, and the getSystemSetting response may override car_pingji.
        wiperSwitch.setState(true);
        car_pingji.setState(false);

        // The request is asynchronous, so car_pingji and ry_pingji change only when a code-200
        // response comes back.
        getSystemSetting();
        // The wiperSwitch callbacks write through preferences, which is assigned on the next
        // statement.
        setSwiperSwitchListener();
        // 实例化SharedPreferences对象
        preferences = getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
        // 从本地获取数据
        if(preferences.getString("homes","").equals("0") || preferences.getString("homes","")==null || preferences.getString("homes","").equals("")){
            wiperSwitch.setState(true);
        } else {
            wiperSwitch.setState(false);
        }
        // The server answer decides wsMeSMS later; until then the switch keeps its layout state.
        reqIsSendMessage();
        iv_left = (ImageView) findViewById(R.id.title_img_left);
        iv_left.setImageResource(R.drawable.nav_return_gray);
        iv_left.setOnClickListener(this);
        title = (TextView) findViewById(R.id.tv_title);
        title.setText("设置");

        rl_clear = (RelativeLayout) findViewById(R.id.rl_clear);
        rl_clear.setOnClickListener(this);
        tv_clear = (TextView) findViewById(R.id.tv_clear);

        rlAboutUs.setOnClickListener(this);
        try {
            // getTotalCacheSize can throw; if it does, the label keeps its layout text.
            tv_clear.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //初始化查询模式
        setPriorSelectMode();
    }

    /**
     * Each listener writes its own value. Only wiperSwitch works purely locally; the other two
     * switches send a server request.
     */
    private void setSwiperSwitchListener() {
        wiperSwitch.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                // 获取编辑器
                SharedPreferences.Editor editor = preferences.edit();
                // 存入键值对
                editor.putString("homes", "0");
                // Keeps the application-wide field equal to the stored value.
                ExampleApplication.getInstance().homes = 0;
                // 提交从内存数据到文件
                editor.commit();
            }
            @Override
            public void close() {
                // 获取编辑器
                SharedPreferences.Editor editor = preferences.edit();
                // 存入键值对
                editor.putString("homes", "1");
                ExampleApplication.getInstance().homes = 1;
                // 提交从内存数据到文件
                editor.commit();
            }
        });
        wsMeSMS.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                setSendMessage("1");
            }

            @Override
            public void close() {
                setSendMessage("2");
            }
        });

        car_pingji.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                // Uses the same encoding getSystemSetting reads back: status 1 means on.
                setSystem("1");
            }
            @Override
            public void close() {
                setSystem("0");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.rl_clear:
                try {
                    // "0K" is treated as an empty cache: the user gets a toast, and break leaves
                    // the switch without clearing anything.
                    if (DataCleanManager.getTotalCacheSize(getApplicationContext()).equals("0K")) {
                        ToastUtils.toastMsg(getApplicationContext(), "缓存已清理，暂无需清理");
                        break;
                    }
                    tv_clear.setText("清理中...");
                    DataCleanManager.clearAllCache(getApplicationContext());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Sleeps 2 s per pass and posts a message only when the size reads
                            // "0K"; the loop ends once handleMessage sets isContinue.
                            while (!isContinue) {
                                try {
                                    Thread.sleep(2 * 1000);
                                    if (DataCleanManager.getTotalCacheSize(getApplicationContext()).equals("0K")) {
                                        Message message = new Message();
                                        message.what = 1;
                                        // The size is read again here, so the label shows the
                                        // latest reported value, normally "0K".
                                        message.obj = DataCleanManager.getTotalCacheSize(getApplicationContext());
                                        handler.sendMessage(message);
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_about_us:
                Intent intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Written by handleMessage on the main thread and read by the polling thread as its exit
     * condition.
     */
    boolean isContinue = false;
    /**
     * Created while the activity is being built on the main thread, so handleMessage runs there
     * and may update tv_clear.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                tv_clear.setText((String) msg.obj);
                // Lets the polling thread leave its loop after its current sleep.
                isContinue = true;
            }
        }

        ;
    };

    /**
     * 初始化查询模式
     */
    private void setPriorSelectMode() {
        // 获取默认选中
        String priorMode = preferences.getString("prior_mode","0");
        Log.d("prior_mode 优先查询",priorMode);
        if (StringUtils.equals(priorMode,"0")) {
            rgSelectMode.check(R.id.rb_img_mode);
        }else {
            rgSelectMode.check(R.id.rb_text_mode);
        }
        // Attached after check(), so setting the initial selection neither saves a value nor opens
        // the dialog.
        rgSelectMode.setOnCheckedChangeListener(new rgSelectChangeListener());


    }
    //radio button选择监听事件
    private  class rgSelectChangeListener implements RadioGroup.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            SharedPreferences.Editor editor = preferences.edit();
            promptDialog = new PromptDialog(SettingActivity.this);
            Resources resource= getResources();
            promptDialog.setConfirmListener(new PromptDialog.OnPromptconfirmClickListener() {
                @Override
                public void doconfirm() {
                    // On confirm, opens NewHomeActivity with extra "message" = 808.
                    // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                    // NewHomeActivity in the task.
                    Intent intent = new Intent(SettingActivity.this, NewHomeActivity.class);
                    intent.putExtra("message", 808);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });

            // The new mode is committed before the dialog appears, so it is kept whether or not
            // the user confirms.
            switch (checkedId){
                case R.id.rb_img_mode:
                    Log.d("prior_mode","0");
                    editor.putString("prior_mode","0").commit();
                    promptDialog.setDialogView(resource.getString(R.string.set_app_inquiry_model),resource.getString(R.string.set_app_pro_model),resource.getString(R.string.set_app_goto));
                    promptDialog.show();
                    break;
                case R.id.rb_text_mode:
                    Log.d("prior_mode","1");
                    editor.putString("prior_mode","1").commit();
                    promptDialog.setDialogView(resource.getString(R.string.set_app_inquiry_model),resource.getString(R.string.set_app_quick_model),resource.getString(R.string.set_app_goto));
                    promptDialog.show();
                    break;
            }
        }


    }

    /**
     * Sends only user_id to RECEIVE_MESSAGE to read the setting; setSendMessage posts to the same
     * endpoint with is_sendmessage added to change it.
     */
    private void reqIsSendMessage() {
        VolleyUtil.post(Config.RECEIVE_MESSAGE)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            // A non-200 code, a JSON error or a failed request leaves the switch
                            // unchanged.
                            if (code == 200) {
                                int data = jsonObject.getInt("data");
                                // A data value of 0 turns the switch on; any other number turns it
                                // off.
                                if (data == 0) {//是接收
                                    wsMeSMS.setState(true);
                                } else {
                                    wsMeSMS.setState(false);
                                }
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

    /**
     * On a code-200 reply, shows the server's "msg" as a toast. Otherwise nothing changes, and the
     * switch stays where the user left it.
     */
    private void setSendMessage(String isSendMessage) {
        VolleyUtil.post(Config.RECEIVE_MESSAGE)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                ToastUtil.getInstance().showShortToast(SettingActivity.this, jsonObject.getString("msg"));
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
                .addParam("is_sendmessage", isSendMessage)
                .start();

    }

    /**
     * Sends the fixed param type "1" along with status. On success it posts MessageEvent(702) to
     * the default EventBus for any subscribers, then shows the server message.
     */
    private void setSystem(String type) {
        VolleyUtil.post(Config.XITONG_SETTING)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                EventBus.getDefault().post(new MessageEvent(702));
                                ToastUtil.getInstance().showShortToast(SettingActivity.this, jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                    }
                }).build()
                .addParam("userToken", CommonConstant.getUserToken(this))
                .addParam("status", type)
                .addParam("type", "1")
                .start();
    }

    /**
     * Reads data.ratingStatus.status and is_show. A missing key throws JSONException, which is
     * caught, so the defaults set in initView remain.
     */
    private void getSystemSetting() {
        VolleyUtil.post(Config.GET_SETTING)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                JSONObject _data = jsonObject.getJSONObject("data");
                                JSONObject _ratingStatus = _data.getJSONObject("ratingStatus");
                                int _status = _ratingStatus.getInt("status");
                                int _is_show = _ratingStatus.getInt("is_show");
                                if (_status == 1) {
                                    car_pingji.setState(true);
                                } else {
                                    car_pingji.setState(false);
                                }
                                // Any is_show other than 1 hides the whole rating row, switch
                                // included.
                                if (_is_show == 1) {
                                    ry_pingji.setVisibility(View.VISIBLE);
                                } else {
                                    ry_pingji.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                    }
                }).build()
                .addParam("userToken", CommonConstant.getUserToken(this))
                .start();
    }
}
