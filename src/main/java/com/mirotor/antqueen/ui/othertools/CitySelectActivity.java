/*
 * Shows a two-level place picker: a main list of entries loaded from the server, and a side drawer
 * listing the cities of whichever entry is tapped. onCreate shows a loading dialog and starts the
 * GET request, and the response fills the main list. Tapping a main entry copies its cities into
 * entityList, the list backing the drawer adapter, and opens the drawer. Tapping a drawer city
 * puts "city_name" on the launching intent, sets result code 1 and finishes.
 */
package com.mirotor.antqueen.ui.othertools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.util.JsonToBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @classname 地址选择
 */
public class CitySelectActivity extends Activity {

    /**
     * onCreate locks this drawer closed, so the user cannot swipe it open; only setLiftListView
     * opens it, from code.
     */
    @BindView(R.id.main_drawerlayout)
    DrawerLayout main_drawerlayout;

    @BindView(R.id.main_list)
    ListView listView;
    @BindView(R.id.left_drawer)
    ListView left_drawer;
    @BindView(R.id.return_last)
    LinearLayout return_last;
    String[] str;
    BaseAdapter adapter;
    BaseAdapter LeftAdapter;

    List<CitySelcetBean.DataBean> list;
    /**
     * The drawer adapter keeps this same instance. It is cleared and refilled in place, never
     * replaced, so notifyDataSetChanged shows the new cities.
     */
    List<CitySelcetBean.DataBean.CityBean> entityList = new ArrayList<>();
    LoadingDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view_select);
        ButterKnife.bind(this);
        progressDialog = new LoadingDialog(this);
        progressDialog.show();
        main_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        left_drawer.setDividerHeight(0);
        // The dialog shown above stays up until the request's success or failure callback
        // dismisses it.
        setListViewDate();
    }

    /**
     * A response whose code is 200 is converted to CitySelcetBean and shown in the main list. Any
     * other code shows the server's "msg" in a toast. JSON errors are printed and reported in a toast.
     */
    private void setListViewDate() {
        listView.setDividerHeight(0);

        VolleyUtil.get(Config.CarCitySelecet).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    JSONObject object = null;
                    try {
                        object = new JSONObject(response);
                        int code = object.getInt("code");
                        if (code == 200) {
                            CitySelcetBean citySelcetBean = (CitySelcetBean) JsonToBean.jsonToBean(response, CitySelcetBean.class);
                            list = citySelcetBean.getData();
                            // The first successful response creates the adapter; a later one only
                            // calls notifyDataSetChanged on the existing adapter.
                            if (listView.getAdapter() != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter = new ListCityAdapter(CitySelectActivity.this, list);
                                listView.setAdapter(adapter);
                            }
                        } else {
                            String msg = object.getString("msg");
                            Toast.makeText(CitySelectActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(CitySelectActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }).build().start();
    }

    @OnClick(R.id.return_last)
    void return_last(View view) {
        onBackPressed();
    }

    /**
     * Positions index entityList, which main_list filled just before opening the drawer.
     */
    @OnItemClick(R.id.left_drawer)
    void left_drawer(int positon) {
        main_drawerlayout.closeDrawers();
        Intent intent = getIntent();
        intent.putExtra("city_name", entityList.get(positon).getCity_name());
        // The caller reads "city_name" from the returned intent when the result code is 1.
        setResult(1, intent);
        finish();
    }

    /**
     * Entries whose getCity() is null are ignored, and the drawer does not open for them.
     */
    @OnItemClick(R.id.main_list)
    void main_list(int position) {
        if (list.get(position).getCity() != null) {
            if (entityList != null) {
                entityList.clear();
            }
            for (CitySelcetBean.DataBean.CityBean date : list.get(position).getCity()) {
                entityList.add(date);
            }
            setLiftListView();
        }
    }

    /**
     * The drawer adapter is created on the first call; later calls only notify it of the refilled
     * entityList.
     */
    private void setLiftListView() {
        main_drawerlayout.openDrawer(Gravity.RIGHT);
        if (left_drawer.getAdapter() != null) {
            LeftAdapter.notifyDataSetChanged();
        } else {
            LeftAdapter = new LeftListCitySelectAdapter(entityList, this);
            left_drawer.setAdapter(LeftAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing when the activity is destroyed before the request
        // returns.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
