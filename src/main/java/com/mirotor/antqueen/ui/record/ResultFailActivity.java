/*
 * Shows the status of a single repair-record query and the reason it failed. onCreate finds the
 * views and reads user_id and key from the "userinfo" preferences. It then starts two requests: an
 * INFO request whose reply reaches handler2 and fills the footer text, and a token-signed
 * QUERY_DETAIL post for query_id. When the detail reply succeeds, it sets img_url, builds the
 * enlargement popup and fills the brand, status, cause and either the query image or the VIN text.
 * One click listener serves the back arrow, the thumbnail and the popup image, and it uses img_url
 * and the popup that the detail reply sets.
 */
package com.mirotor.antqueen.ui.record;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyNetWork;
import com.mirotor.antqueen.ui.common.SeeImage;
import com.mirotor.antqueen.util.Commons;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.Calendar;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ResultFailActivity extends Activity {

    /**
     * img_url holds either an image path or plain VIN text, depending on what the detail reply
     * returned; it stays null until that reply arrives.
     */
    String user_id, key, query_id, img_url;
    TextView tv_title, tv_resultfail_name, tv_resultfail_result, tv_resultfail_call, tv_resultfail_cause, tv_resultfail_feiyong, tv_vin;
    RelativeLayout rl;
    ImageView img_resultfail, iv, title_img_left;
    BitmapUtils utils;
    BitmapDisplayConfig config;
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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_resultfail);
        //消息推送
        PushAgent.getInstance(getApplicationContext()).onAppStart();

        // Tapping the large image opens SeeImage with the upload base address joined to img_url.
        iv= (ImageView) findViewById(R.id.ivs);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResultFailActivity.this, SeeImage.class);
                intent.putExtra("code", 5);
                intent.putExtra("path", "http://admin.carservice.example/Uploads/" +img_url);
                startActivity(intent);
            }
        });
        tv_vin= (TextView) findViewById(R.id.tv_vin);

        rl= (RelativeLayout) findViewById(R.id.linear_bg);
        rl.setBackgroundColor(getResources().getColor(R.color.white));
        title_img_left = (ImageView) findViewById(R.id.title_img_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        title_img_left.setImageResource(R.drawable.btn_black);
        tv_title.setText("查询失败");
        tv_resultfail_name = (TextView) findViewById(R.id.tv_resultfail_name);
        tv_resultfail_result = (TextView) findViewById(R.id.tv_resultfail_result);
        tv_resultfail_call = (TextView) findViewById(R.id.tv_resultfail_call);
        img_resultfail = (ImageView) findViewById(R.id.img_resultfail);
        tv_resultfail_cause = (TextView) findViewById(R.id.tv_resultfail_cause);
        tv_resultfail_feiyong = (TextView) findViewById(R.id.tv_resultfail_feiyong);
        // preferences is declared further down; both credentials default to "" when they have not
        // been stored.
        preferences = getSharedPreferences("userinfo", MODE_PRIVATE);
        user_id = preferences.getString("user_id", "");
        key = preferences.getString("key", "");
        // Its reply is delivered to handler2, which puts the footer text into tv_resultfail_call.
        VolleyNetWork network = new VolleyNetWork(this, handler2, Config.INFO, null, 1);
        network.NetWorkPostMain();
        // The listeners are attached before any data arrives; the click handler copes with a popup
        // that does not exist yet.
        title_img_left.setOnClickListener(click);
        img_resultfail.setOnClickListener(click);
        // The query id comes from the "id" extra and is sent as query_id.
        query_id = getIntent().getStringExtra("id");
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // The token joins key, the four-digit current year and user_id before hashing with
        // Commons.string2MD5, so its value changes each calendar year.
        String token = Commons.string2MD5(key + year + user_id);
        RequestParams params=new RequestParams();
        params.put("token", token);
        params.put("user_id", user_id);
        params.put("query_id",query_id);
        params.put("type","1");
        HttpUtil.post(Config.QUERY_DETAIL, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The bytes are decoded with the platform's default charset.
                String res = new String(responseBody);
                Log.i("map", "pos====" + res);
                try {
                    JSONObject objc = new JSONObject(res);
                    // Only status 1 counts as success; any other status shows the server's msg in
                    // a toast.
                    if (objc.getInt("status") == 1) {
                        JSONObject obj = objc.optJSONObject("list");
                        String brand_name = obj.optString("brand_name");
                        obj.optString("malfunction_num");
                        obj.optString("last_info_time");
                        obj.optString("km");
                        obj.optString("explain");
                        final String cause = obj.optString("fail_info");
                        obj.optString("reject_info");
                         img_url = obj.optString("img_url");
                       String status = obj.optString("status");
                        // The popup is built here so that it exists before the thumbnail can open
                        // it, and it loads the img_url assigned just above.
                        InitPup();

                        // An img_url containing a dot is treated as an image, for example
                        // "a/b.jpg", and shown in iv. Text without a dot, such as "ABC123", is
                        // written to tv_vin as the VIN.
                        if(img_url.indexOf(".")!=-1){
                            iv.setVisibility(View.VISIBLE);
                            tv_vin.setVisibility(View.GONE);
                            // A value containing "http" anywhere is loaded as is; otherwise it is
                            // treated as a path under the upload base.
                            if(img_url.indexOf("http")!=-1){
                                ImageLoader.getInstance().displayImage(img_url, iv);
                            }else {
                                ImageLoader.getInstance().displayImage("http://admin.carservice.example/Uploads/" + img_url, iv);
                            }

                        }else{
                            tv_vin.setText(img_url);
                        }
                        tv_resultfail_name.setText(brand_name);
                        // Statuses "1", "3" and "0" map to processing, failed (with fail_info as
                        // the cause) and waiting. Any other status leaves both texts as the layout
                        // sets them.
                        if (status.equals("1")) {
                            tv_resultfail_result.setText("正在处理");
                            tv_resultfail_cause.setText("工作人员正在查询");
                        } else if (status.equals("3")) {
                            tv_resultfail_result.setText("查询失败");
                            tv_resultfail_cause.setText(cause);
                        } else if (status.equals("0")) {
                            tv_resultfail_result.setText("等待处理");
                            tv_resultfail_cause.setText("等待工作人员接单");
                        }

                        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build();
                            // The thumbnail comes from the Small folder under the upload base and
                            // is cached in memory and on disk.
                            ImageLoader.getInstance().displayImage("http://admin.carservice.example/Uploads/Small/" + img_url, img_resultfail, options, null);
                    } else {
                        Toast.makeText(ResultFailActivity.this, objc.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // A network failure is ignored, so the detail views keep their layout defaults.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }
    /**
     * One listener serves the back arrow, the thumbnail and the popup image, which InitPup wires
     * to it, and it branches on the view id.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.title_img_left:
                    finish();
                    break;
                case R.id.img_resultfail:
                    // 弹窗在详情数据返回后才创建
                    if (popupWindow == null) {
                        break;
                    }
                    // With no img_url there is nothing to enlarge, so the popup is only closed;
                    // otherwise each tap toggles it open or closed.
                    if (img_url==null||img_url.equals("")) {
                        popupWindow.dismiss();
                    } else {
                        if (!popupWindow.isShowing()) {
                            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                        } else {
                            popupWindow.dismiss();
                        }
                    }

                    break;
                // Tapping the enlarged image inside the popup closes it.
                case R.id.pop_pv:
                    popupWindow.dismiss();
                    break;
            }
        }
    };
    /**
     * Stays null until InitPup runs from a successful detail reply.
     */
    private PopupWindow popupWindow;
    SharedPreferences preferences;

    /**
     * Builds a full-screen popup holding the full-size image at the upload base joined to img_url,
     * so img_url must be set before this runs. Each call replaces the previous popup.
     */
    private void InitPup() {
        View dv = LayoutInflater.from(this).inflate(R.layout.pop_img, null);
        ImageView pop_im = (ImageView) dv.findViewById(R.id.pop_pv);
        popupWindow = new PopupWindow(this);
        popupWindow = new PopupWindow(dv, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // PopupWindow needs a background drawable on older Android versions before touches outside
        // it or the back key can close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build();
        ImageLoader.getInstance().displayImage("http://admin.carservice.example/Uploads/"+img_url, pop_im, options,null);

        // Routing the popup image to the shared listener lets its pop_pv case close the popup.
        pop_im.setOnClickListener(click);

    }
    /**
     * Handles the INFO reply. A what of 400 means the network failed; any other message carries
     * the response body in obj.
     */
    Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 400) {
                Toast.makeText(ResultFailActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            } else {
                String res = msg.obj.toString();
                Log.i("map", "pos====" + res);
                try {
                    JSONObject objc = new JSONObject(res);
                    if (objc.getInt("status") == 1) {
                        // info is read as text and parsed again into its own object, from which
                        // query_contents_footer is taken.
                        JSONObject object = new JSONObject(objc.getString("info"));

                        tv_resultfail_call.setText(object.getString("query_contents_footer"));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    };

    /**
     * Parses the same detail reply as the QUERY_DETAIL callback, but leaves out the split between
     * image and VIN.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 400) {
                Toast.makeText(ResultFailActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            } else {
                String res = msg.obj.toString();
                Log.i("map", "pos====" + res);
                try {
                    JSONObject objc = new JSONObject(res);
                    if (objc.getInt("status") == 1) {
                        JSONObject obj = objc.optJSONObject("list");
                        String brand_name = obj.optString("brand_name");
                        obj.optString("malfunction_num");
                        obj.optString("last_info_time");
                        obj.optString("km");
                        obj.optString("explain");
                        final String cause = obj.optString("fail_info");
                        obj.optString("reject_info");
                        // img_url is assigned before InitPup so the popup loads the image from
                        // this reply.
                        img_url = obj.optString("img_url");
                        String status = obj.optString("status");


                        InitPup();

                        tv_resultfail_name.setText(brand_name);
                        if (status.equals("1")) {
                            tv_resultfail_result.setText("正在处理");
                            tv_resultfail_cause.setText("工作人员正在查询");
                        } else if (status.equals("3")) {
                            tv_resultfail_result.setText("查询失败");
                            tv_resultfail_cause.setText(cause);
                        } else if (status.equals("0")) {
                            tv_resultfail_result.setText("等待处理");
                            tv_resultfail_cause.setText("等待工作人员接单");
                        }

                        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build();
                        ImageLoader.getInstance().displayImage("http://admin.carservice.example/Uploads/Small/" + img_url, img_resultfail, options, null);
                    } else {
                        Toast.makeText(ResultFailActivity.this, objc.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    };
}
