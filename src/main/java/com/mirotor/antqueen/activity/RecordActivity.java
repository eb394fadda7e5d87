/*
 * Shows the signed-in user's query records in a pull-to-refresh list, which the user can page
 * through, filter or search. Every request goes through Httputil, which posts a parameter map to
 * the endpoint currently held in URL. Every reply comes back to the handler, which parses the JSON
 * list into RecordInfo rows. The fields page, URL and remark are shared state: onCreate starts
 * with page 1 of the full list, and the filter sheet (onClickItem) and the search dialog switch
 * URL and reset page. Refresh and load-more reuse the current URL and resend remark only while the
 * search endpoint is active. Tapping a row opens a detail screen chosen by that record's status.
 */
package com.mirotor.antqueen.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.info.RecordInfo;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyNetWork;
import com.mirotor.antqueen.ui.adapter.ListViewItenAdapter;
import com.mirotor.antqueen.ui.record.AuditActivity;
import com.mirotor.antqueen.ui.record.ResultFailActivity;
import com.mirotor.antqueen.ui.record.ResultOkActivity;
import com.mirotor.antqueen.ui.record.ResultOkWebViewActivity;
import com.mirotor.antqueen.util.Commons;
import com.mirotor.antqueen.util.IosZDialog;
import com.mirotor.antqueen.util.OnSheetMyItemClickListner;
import com.mirotor.antqueen.util.ScreeningDialog;
import com.mirotor.antqueen.util.SheetItem;
import com.mirotor.antqueen.view.BaseTool;
import com.mirotor.antqueen.view.XListView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordActivity extends Activity implements OnSheetMyItemClickListner{
    SharedPreferences preferences;
    XListView record_list;
    LinearLayout title_img_left;
    TextView title_img_right;
    /**
     * key and user_id come from the userinfo preferences and default to empty strings; token is
     * derived from both in onCreate and reused unchanged by every later request.
     */
    String user_id, key, token;
    /**
     * Backing rows for the list: a page-1 reply replaces its contents, later pages append to it,
     * and item clicks index into it.
     */
    List<RecordInfo> list;
    Dialog dialog;
    private ListViewItenAdapter mRecordAdapter;
    TextView tv_title;//标题
    TextView tv_noMessege;//没有查询记录的提示

    /**
     * Sent as page_num; refresh, filter and search reset it to 1, and load-more increments it.
     */
    int page = 1;//列表请求页数
    /**
     * Endpoint used by Httputil for every request; the filter sheet and the search dialog switch
     * it, and refresh and load-more reuse whatever it holds.
     */
    String URL = Config.QUERY_LIST;//默认请求全部
    /**
     * Sent only while URL equals Config.QuerySearch, but it keeps the last search text after a
     * filter is chosen.
     */
    private String remark;//用户搜索的关键字

    /**
     * Created on the main thread, so replies are handled there. A message whose what is 400
     * becomes a network-error toast; any other message is read as the JSON reply text in msg.obj.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 400) {
                Toast.makeText(RecordActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                if (page > 1) {
                    page--;
                }
            } else {
                String res = msg.obj.toString();
                Log.i("res", "pos====" + res);
                JSONObject objc;
                try {
                    objc = new JSONObject(res);
                    // status 1 means success. getInt throws JSONException when status is missing
                    // or not numeric, and the catch prints the trace and steps page back; the later
                    // branches use optInt instead.
                    if (objc.getInt("status") == 1) {
                        JSONArray array = objc.optJSONArray("list");
                        // A non-empty page re-enables load-more. An empty or missing list turns
                        // load-more off and tells the user either that there are no records at all
                        // (page 1) or that there are no more pages.
                        if (array != null && array.length() != 0) {
                            //加载更多
                            record_list.setPullLoadEnable(true);
                            //添加数据
                            if (page == 1) {
                                list.clear();
                            }
                            for (int i = 0; i < array.length(); i++) {
                                // Every field is read with optString, so a missing key yields an
                                // empty string instead of an exception; status and is_text later
                                // drive click routing.
                                RecordInfo info = new RecordInfo();
                                JSONObject obj = array.optJSONObject(i);
                                info.setId(obj.optString("id"));
                                info.setQuery_price(obj.optString("query_price"));//查询金额
                                info.setTime(obj.optString("time"));
                                info.setBrand_name(obj.optString("brand_name"));
                                info.setStatus(obj.optString("status"));
                                info.setRemark(obj.optString("remark"));//备注名
                                info.setIs_text(obj.optString("is_text"));
                                list.add(info);
                            }
                            mRecordAdapter.notifyDataSetChanged();
                            // The row click listener is attached only once a non-empty page has
                            // arrived, and it is reattached on each later one.
                            record_list.setOnItemClickListener(listener);
                        } else {
                            record_list.setPullLoadEnable(false);
                            if (page == 1) {
                                list.clear();
                                mRecordAdapter.notifyDataSetChanged();
                                Toast.makeText(RecordActivity.this, "您还没有查询记录哦",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(RecordActivity.this, "没有更多数据",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if(objc.optInt("status")==-1){
                        // status -1 hands off to BaseTool, constructed with this activity; nothing
                        // else in the reply is read.
                        new BaseTool(RecordActivity.this);
                    }else {
                        Toast.makeText(RecordActivity.this, objc.optString("msg"),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (page > 1) {
                        page--;
                    }
                }
            }
            // Runs for every message, network failures included, so the no-records hint always
            // follows what list holds now.
            if(list!=null){
                if(list.size()>0){
                    tv_noMessege.setVisibility(View.GONE);
                }else {
                    tv_noMessege.setVisibility(View.VISIBLE);
                }
            }
        }
    };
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
        //去掉标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_record);
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        tv_noMessege=(TextView)findViewById(R.id.tv_noMessege);//没有查询记录布局

        title_img_left = (LinearLayout) findViewById(R.id.title_img_left);//返回键

        record_list = (XListView) findViewById(R.id.record_list);//listview;
        // Both pull gestures go to list_listener; the handler later toggles load-more depending on
        // whether a page came back empty.
        record_list.setPullLoadEnable(true);//加载更多
        record_list.setPullRefreshEnable(true);//刷新
        record_list.setXListViewListener(list_listener);//监听

        preferences = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        user_id = preferences.getString("user_id", "");
        key = preferences.getString("key", "");

        // Created before any request is sent, so the handler and the search callback can clear and
        // fill it.
        list = new ArrayList<RecordInfo>();//用来装查询记录
        //搜索框
        SerchView();
        title_img_left.setOnClickListener(click);


        //查询类的全部，成功，失败的选择
        title_img_right = (TextView) findViewById(R.id.title_img_right);
        // Opens a sheet of six filter choices. Each label carries the int handed back to
        // onClickItem, so the display order (1, 2, 6, 3, 4, 5) differs from the numeric order.
        title_img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //实例化ios对话框
                IosZDialog iosDialog = new IosZDialog(RecordActivity.this);
                ArrayList<SheetItem> listSheetItems = new ArrayList<>();
                listSheetItems.add(new SheetItem("全部", 1));
                listSheetItems.add(new SheetItem("图文成功", 2));
                listSheetItems.add(new SheetItem("文字成功", 6));
                listSheetItems.add(new SheetItem("查询失败", 3));
                listSheetItems.add(new SheetItem("订单驳回", 4));
                listSheetItems.add(new SheetItem("查询无记录", 5));
                // This activity is passed as the OnSheetMyItemClickListner, and that is how the
                // chosen value reaches onClickItem.
                iosDialog.setSheetItems(listSheetItems, RecordActivity.this, null);
                iosDialog.show();

            }
        });


        // Shows list itself, so the handler only calls notifyDataSetChanged on it after changing
        // list.
        mRecordAdapter = new ListViewItenAdapter(
                RecordActivity.this, list);
        record_list.setAdapter(mRecordAdapter);

        //日历控件，获取当前年份
        Calendar c = Calendar.getInstance();
        // token is the MD5 of key, the four-digit current year and user_id concatenated without
        // separators. For example, key "ab" and user_id "7" give string2MD5("ab" + year + "7"). It
        // is computed once here.
        int year = c.get(Calendar.YEAR);
        //key + 当前年份 + 用户id 进行MD5加密
        token = Commons.string2MD5(key + year + user_id);
        //访问网络
        Map<String, String> map = new HashMap<String, String>();
        // The first request uses the default full-list URL and page 1, without a remark.
        map.put("token", token);
        map.put("user_id", user_id);
        map.put("page_num", "" + page);
        Log.i("res", "page====" + page);
        Httputil(map);
    }

    //搜索框
    private void SerchView() {
        EditText editText = (EditText) findViewById(R.id.search_view);
        // Touching the search field opens a ScreeningDialog instead of editing in place; the
        // search itself runs from that dialog's editor action.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN opens a dialog, so one gesture builds one dialog; each new
                // touch builds a fresh one and overwrites the dialog field.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dialog = new ScreeningDialog(RecordActivity.this, R.style.XzDialog, new ScreeningDialog.Listener() {
                        @Override
                        public void onClick(View view, String s) {
                            switch (view.getId()) {
                                // Only a click on the view with id title_img_right closes the
                                // dialog; clicks on other views are ignored.
                                case R.id.title_img_right://关闭选择对话框
                                    dialog.dismiss();
                                    break;
                            }
                        }

                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            // Fires on the keyboard's send action or on a hardware Enter key. For
                            // IME actions event is null, which is why it is null-checked before
                            // reading the key code.
                            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                                // A search clears the rows and switches to the search endpoint on
                                // page 1, so later refresh and load-more keep searching with the
                                // same remark.
                                list.clear();//搜索前清空
                                URL = Config.QuerySearch;
                                page = 1;
                                remark = v.getText().toString();
                                //访问网络
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("token", token);
                                map.put("user_id", user_id);
                                map.put("page_num", "" + page);
                                map.put("remark", remark);
                                Log.i("res", "page====" + page);
                                Httputil(map);
                                dialog.dismiss();
                                // Returning true consumes the action; any other action returns
                                // false and leaves the dialog open.
                                return true;
                            }
                            return false;
                        }


                    });
                    dialog.show();
                    //获取屏幕的宽度，让dialog的宽度充满屏幕宽度
                    WindowManager m = getWindowManager();
                    Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
                    WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
                    p.width = d.getWidth();    //宽度设置为屏幕宽度
                    dialog.getWindow().setAttributes(p);     //设置生效
                    dialog.getWindow().setGravity(Gravity.TOP);//设置dialog显示在屏幕上方
                }
                // Returning false lets the EditText still handle the touch itself.
                return false;
            }
        });
    }

    //请求网络
    public void Httputil(Map<String, String> map) {
        //访问网络
        new VolleyNetWork(this, handler, URL, map).NetWorkPost();
    }

    //监听
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    //监听listiview条目
    AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Routing by status: 1 and 0 only show a toast; 2 opens the web-view result when
            // is_text is "1" and the native result otherwise; 3 opens the failure screen, 4 the
            // audit screen and 5 the native result screen. Any other value does nothing. Each
            // screen receives the record id and the status as an int extra.
            Log.i("map", "pos====" + position);
            Intent intent = new Intent();//添加页面


            // Click positions are shifted down by one before indexing list, so position 1 opens
            // list.get(0).
            if (list.get(position - 1).getStatus().equals("1")) {
                Toast.makeText(RecordActivity.this, "查询中", Toast.LENGTH_SHORT).show();
            } else if (list.get(position - 1).getStatus().equals("2")) {//查询成功
                // is_text is compared as the string "1". Any other value, including the empty
                // string from a missing field, goes to ResultOkActivity.
                if (list.get(position - 1).getIs_text().equals("1")) {//is_text为1时用网页展示结果
                    intent.setClass(RecordActivity.this, ResultOkWebViewActivity.class);
                    intent.putExtra("status", 2);
                    intent.putExtra("id", list.get(position - 1).getId());
                    startActivity(intent);
                } else {
                    intent.setClass(RecordActivity.this, ResultOkActivity.class);
                    intent.putExtra("status", 2);
                    intent.putExtra("id", list.get(position - 1).getId());
                    startActivity(intent);
                }

            } else if (list.get(position - 1).getStatus().equals("3")) {
                intent.setClass(RecordActivity.this, ResultFailActivity.class);
                intent.putExtra("status", 3);
                intent.putExtra("id", list.get(position - 1).getId());
                startActivity(intent);
            } else if (list.get(position - 1).getStatus().equals("4")) {
                intent.setClass(RecordActivity.this, AuditActivity.class);
                intent.putExtra("status", 4);
                intent.putExtra("id", list.get(position - 1).getId());
                startActivity(intent);
            } else if (list.get(position - 1).getStatus().equals("0")) {//审核中
                Toast.makeText(RecordActivity.this, "审核中", Toast.LENGTH_SHORT).show();
            } else if (list.get(position - 1).getStatus().equals("5")) {
                intent.setClass(RecordActivity.this, ResultOkActivity.class);
                intent.putExtra("status", 5);
                intent.putExtra("id", list.get(position - 1).getId());
                startActivity(intent);
            }

        }
    };
    //刷新操作
    private XListView.IXListViewListener list_listener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            // The pull indicators are stopped before the request is sent, not when its reply
            // arrives.
            record_list.stopRefresh();
            record_list.stopLoadMore();
            //设置时间；
            record_list.setRefreshTime("刚刚");
            // Refresh restarts at page 1 on the current URL, so the handler replaces the rows;
            // remark is added only while the search endpoint is active.
            page = 1;
            Map<String, String> map = new HashMap<String, String>();
            map.put("token", token);
            map.put("user_id", user_id);
            map.put("page_num", "" + page);
            if (URL.equals(Config.QuerySearch)) {
                map.put("remark", remark);
            }
            Log.i("res", "page====" + page);
            Httputil(map);
        }

        @Override
        public void onLoadMore() {
            record_list.stopRefresh();
            record_list.stopLoadMore();
            //设置时间；
            record_list.setRefreshTime("刚刚");
            // page is advanced before the request, for example from 2 to 3, and the handler
            // appends that page's rows. An empty reply leaves page at the new value and turns
            // load-more off.
            page++;
            Map<String, String> map = new HashMap<String, String>();
            map.put("token", token);
            map.put("user_id", user_id);
            map.put("page_num", "" + page);
            if (URL.equals(Config.QuerySearch)) {
                map.put("remark", remark);
            }
            Log.i("res", "page====" + page);
            Httputil(map);
        }
    };
    //复写接口方法
    @Override
    public void onClickItem(int which) {
        // Choosing a filter resets to page 1 on the mapped endpoint and sends no remark; the
        // handler replaces the rows once a non-empty page arrives.
        page = 1;
        //访问网络
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("user_id", user_id);
        map.put("page_num", "" + page);
        // which is the int carried by the chosen SheetItem: 1 maps to QUERY_LIST, 2 to
        // QuerySuccess, 3 to QueryFailure, 4 to OrderRejection, 5 to QueryNoRecord and 6 to
        // QuerySuccessTextx. Any other value still resets page but sends no request.
        switch (which) {
            case 1:
                URL = Config.QUERY_LIST;
                Httputil(map);
                break;
            case 2:
                URL = Config.QuerySuccess;
                Httputil(map);
                break;
            case 3:
                URL = Config.QueryFailure;
                Httputil(map);
                break;
            case 4:
                URL = Config.OrderRejection;
                Httputil(map);
                break;
            case 5:
                URL = Config.QueryNoRecord;
                Httputil(map);
                break;
            case 6:
                URL = Config.QuerySuccessTextx;
                Httputil(map);
                break;
        }

    }
}
