/*
 * Shows a list of groups fetched from a server and returns the entry the user picks to the caller.
 * onCreate binds the views, shows a loading dialog, locks the drawer closed and posts the request;
 * a "success" response fills the main list with the parsed groups. Tapping a group copies its
 * entries into entityList and opens the right-hand drawer listing them. Tapping an entry writes
 * its fields into the starting intent, sets result code 1 and finishes. list, entityList and
 * groupPosition carry state between these steps, so an entry click depends on an earlier group
 * click.
 */
package com.mirotor.antqueen.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.info.CityBean;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.adapter.LeftListMainSelect;
import com.mirotor.antqueen.ui.adapter.ListMainSelect;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.util.JsonToBean;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ListViewSelectActivity extends Activity {
@BindView(R.id.main_drawerlayout)
    DrawerLayout main_drawerlayout;
    @BindView(R.id.main_list)
    ListView listView;
    @BindView(R. id.left_drawer)
    ListView left_drawer;
    @BindView(R. id.return_last)
    LinearLayout return_last;
    /**
     * Holds the groups from the last successful response and stays null until one arrives.
     */
    List<CityBean.ResultBean.DataBean> list;
    /**
     * The drawer adapter is built over this exact list instance, so it is cleared and refilled in
     * place rather than replaced.
     */
    List<CityBean.ResultBean.DataBean.ListBean> entityList=new ArrayList<>();
    BaseAdapter adapter;
    BaseAdapter LeftAdapter;
    String[] str;
    /**
     * Index into list of the group whose entries are in entityList, read when an entry is chosen
     * to get the prefix.
     */
    int groupPosition;
    LoadingDialog progressDialog;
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
        setContentView(R.layout.activity_list_view_select);
        //本处理为umeng添加的处理用户的一些数据
        PushAgent.getInstance(getApplicationContext()).onAppStart();
        ButterKnife.bind(this);
        progressDialog=new LoadingDialog(this);
        progressDialog.show();
        // The locked mode stops the user from swiping the drawer open; setLiftListView still opens
        // it from code.
        main_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        left_drawer.setDividerHeight(0);
        setListViewDate();
    }

    /**
     * 加载数据View
     */
    private void setListViewDate() {
        listView.setDividerHeight(0);
        // The request is posted with no parameters, and its result comes back later through this
        // handler, so the main list stays empty until onSuccess runs.
        HttpUtil.post(Config.CarInformation, null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The dialog is dismissed before parsing, so it closes even when the body is not
                // valid JSON.
                if (progressDialog!=null){
                    progressDialog.dismiss();
                }
                    JSONObject object = null;
                    try {
                    object = new JSONObject(new String(responseBody));
                        System.out.println("result:-=-=-=:"+new String(responseBody));
                        // If "msg" is missing, getString throws a JSONException, which is caught
                        // below, so neither the list nor a toast appears.
                        if (object.getString("msg").equals("success")){
                        CityBean medel=JsonToBean.jsonToBean(new String(responseBody), CityBean.class);
                        list=medel.getResult().getData();
                        if(listView.getAdapter()!=null){
                            adapter.notifyDataSetChanged();
                        }else {
                            // The first successful response creates the adapter over list; later
                            // responses only notify it.
                            adapter = new ListMainSelect(ListViewSelectActivity.this,
                                    list);
                            listView.setAdapter(adapter);
                        }

                    }else {
                        Toast.makeText(ListViewSelectActivity.this,object.getString("msg"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (progressDialog!=null&&progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @OnItemClick(R.id.main_list)
    void main_list(int position){
       // A group whose entry list is null is ignored: no drawer opens and groupPosition keeps its
       // old value. For example, tapping group 2 with three entries leaves entityList holding
       // those three entries and sets groupPosition to 2.
       if(list.get(position).getList()!=null){
           if (entityList!=null){
               entityList.clear();
           }
           for (CityBean.ResultBean.DataBean.ListBean date :list.get(position).getList()){
               entityList.add(date);
           }
           groupPosition=position;
           setLiftListView();
       }
    }

    @OnItemClick(R.id.left_drawer)
    void left_drawer(int potition){
        main_drawerlayout.closeDrawers();
        // Reusing the starting intent sends any extras the caller supplied back along with the
        // ones added here.
        Intent intent=getIntent();
        intent.putExtra("type",2);
        // province_code and city_code both get the same entry's getLsnum(). abbr is read from the
        // selected group.
        intent.putExtra("province_code",entityList.get(potition).getLsnum());
        intent.putExtra("abbr",list.get(groupPosition).getLsprefix());
        intent.putExtra("city_code",entityList.get(potition).getLsnum());
        intent.putExtra("city_name",entityList.get(potition).getCity());
        // The result code is 1, not RESULT_OK, so the caller has to test for 1.
        setResult(1,intent);
        finish();
    }
    private void setLiftListView(){
        main_drawerlayout.openDrawer(Gravity.RIGHT);
        // The first group tap creates the drawer adapter; later taps only notify it, because
        // entityList was refilled in place.
        if(left_drawer.getAdapter()!=null){
            LeftAdapter.notifyDataSetChanged();
        }else {
            LeftAdapter = new LeftListMainSelect(ListViewSelectActivity.this,
                    entityList);
            left_drawer.setAdapter(LeftAdapter);
        }
    }
    @OnClick(R. id.return_last)
    void return_last(View v){
        // Routing through onBackPressed gives the on-screen row and the hardware back key a single
        // exit path.
        onBackPressed();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
