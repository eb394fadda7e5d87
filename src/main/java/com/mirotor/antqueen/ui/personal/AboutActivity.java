/*
 * Shows the about screen with the title, the installed version and three rows: check for updates,
 * open an external web page and open the agreement screen. The update check reads the installed
 * versionName and posts it with a fixed app id to the version endpoint. A response status of 1
 * opens a dialog that offers the returned package link; any other status opens a no-update dialog.
 * Request failures reach a toast through the handler, and analytics sessions follow onResume and
 * onPause.
 */
package com.mirotor.antqueen.ui.personal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.Utility;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.XieYiActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AboutActivity extends Activity implements View.OnClickListener {
    ImageView title_img_left;
    TextView tv_title;
    TextView txtAboutVersionName;
    BitmapDisplayConfig config;
    SharedPreferences preferences;
    LinearLayout me_ll_up;
    LinearLayout xieyi;
    LinearLayout guangwan;
    /**
     * Handles only the title bar's back arrow; the three content rows go to the activity's own
     * onClick.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_img_left:
                    AboutActivity.this.finish();
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * Built with the no-argument constructor while the activity is being created, so handleMessage
     * runs on the main thread. What value 400 is the network-failure signal sent from onFaild.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 400) {
                Toast.makeText(AboutActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            } else {
                msg.obj.toString();
            }
        }
    };
    /**
     * Shared by both buttons of the no-update dialog; neither case does anything beyond the
     * dialog's own dismissal.
     */
    DialogInterface.OnClickListener listener2 = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:// "Yes"

                    break;
                case AlertDialog.BUTTON_NEGATIVE:// "No"

                    break;
            }
        }
    };


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_about);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        title_img_left = findViewById(R.id.title_img_left);
        tv_title = findViewById(R.id.tv_title);
        txtAboutVersionName = findViewById(R.id.txt_about_version_name);
        tv_title.setText("关于我们");
        // The header shows "V " followed by whatever Utility.GetVersion returns for this context.
        txtAboutVersionName.setText("V " + Utility.GetVersion(this));
        title_img_left.setImageResource(R.drawable.nav_return_gray);
        preferences = this.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        // The back arrow uses the click field, while the rows registered below use this activity
        // as their listener.
        title_img_left.setOnClickListener(click);
        me_ll_up = findViewById(R.id.me_ll_up);
        me_ll_up.setOnClickListener(this);
        xieyi = findViewById(R.id.xieyi);
        xieyi.setOnClickListener(this);
        guangwan = findViewById(R.id.guangwan);
        guangwan.setOnClickListener(this);
    }

    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics session covers exactly the time the
        // screen is in the foreground.
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.me_ll_up:
                Version_Update();
                break;
            case R.id.guangwan:
                // ACTION_VIEW hands the link to whatever app on the device handles web links, so
                // the page opens outside this activity.
                Uri uri = Uri.parse("https://api.vendor.example/webview/advertising");
                Intent intents = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intents);
                break;
            case R.id.xieyi:
                Intent intent = new Intent(this, XieYiActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * Starts the update check. The installed versionName is sent as version_id through addParam,
     * not through the local map. The callback then chooses between the update dialog and the
     * no-update dialog.
     */
    private void Version_Update() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String version = packInfo.versionName;
            System.out.println("version:" + version);
            Map<String,String> map=new HashMap<>();
            map.put("app_id","3");
            map.put("version_id",version);

            VolleyUtil.post("https://api.vendor.example/AppjsonPublic/version_update")
                    .setCallBack(new CallBack() {
                        @Override
                        public void onSuccess(String res) {
                            try {
                                System.out.println("result:" + res);
                                JSONObject objc = new JSONObject(res);
                                // getInt throws when status is missing or not numeric; that ends
                                // in the parse-failure toast rather than the no-update dialog.
                                if (objc.getInt("status") == 1) {
                                    String apk_url = objc.optString("apk_url");
                                    String version_id = objc.optString("version_id");
                                    String update_content = objc.optString("update_content");
                                    // Update and NoUpdate both declare Exception, so any failure
                                    // while building either dialog is also reported as a parse
                                    // failure.
                                    Update(apk_url, version_id, update_content);
                                } else {
                                    NoUpdate();
                                }
                            } catch (Exception e) {
                                Toast.makeText(AboutActivity.this,"数据解析失败",Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }

                        }

                        // Network failures show the network-error toast through the handler.
                        @Override
                        public void onFaild(VolleyError error) {
                            handler.sendEmptyMessage(400);
                        }
                    }).build().addParam("app_id", "3")
                    .addParam("version_id", version)
                    .start();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * The positive button opens apk_url with ACTION_VIEW, so the system picks the app that
     * downloads or shows it. The negative button has an empty handler and only closes the dialog.
     */
    private void Update(final String apk_url, String version_id, String update_content) throws Exception {
        AlertDialog isExit = new AlertDialog.Builder(this).create();
        isExit.setTitle("发现新版本:" + version_id);
        isExit.setMessage(update_content);
        // 设置按钮
        isExit.setButton("立即更新", new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apk_url));
                startActivity(intent);
            }
        });
        isExit.setButton2("以后再说", new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });
        // 显示对话框
        isExit.show();
    }

    /**
     * Tells the user there is no newer version; both buttons use listener2.
     */
    public void NoUpdate() throws Exception {
        AlertDialog isExit = new AlertDialog.Builder(this).create();
        isExit.setTitle("提示");
        isExit.setMessage("暂无版本更新");
        // 设置按钮
        isExit.setButton("确定", listener2);
        isExit.setButton2("取消", listener2);
        // 显示对话框
        isExit.show();
    }


}
