/*
 * Lets the user pick a city from a two-level list and hands the choice back to the calling screen.
 * onCreate shows a loading dialog and fetches grouped city data with a GET request, and a code 200
 * reply fills the main list with the groups. Tapping a group copies its cities into entityList and
 * opens the right-hand drawer listing them. Tapping a city returns its name and id with result
 * code 1 and finishes. The drawer is locked closed, so it opens only from code.
 */
package com.mirotor.antqueen.activity;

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
import com.mirotor.antqueen.adapter.LeftSelectCityForGuaranteeAdapter;
import com.mirotor.antqueen.adapter.SelectCityForGuaranteeAdapter;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.SelectCityForGuaranteeBean;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.util.JsonToBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectCityForGuaranteeActivity extends Activity {
    List<SelectCityForGuaranteeBean.DataBean> list;
    BaseAdapter adapter;
    BaseAdapter LeftAdapter;
    /**
     * Holds the cities of the group tapped last. It is cleared and refilled in place rather than
     * replaced, so the object given to the drawer adapter stays the same.
     */
    List<SelectCityForGuaranteeBean.DataBean.CityBean> entityList = new ArrayList<SelectCityForGuaranteeBean.DataBean.CityBean>();
    String[] str;
    @BindView(R.id.main_drawerlayout)
    DrawerLayout main_drawerlayout;
    @BindView(R.id.main_list)
    ListView listView;
    @BindView(R.id.left_drawer)
    ListView left_drawer;
    @BindView(R.id.return_last)
    LinearLayout return_last;
    LoadingDialog progressDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view_select);
        ButterKnife.bind(this);

        progressDialog = new LoadingDialog(this);
        progressDialog.show();
        //禁止手势滑动打开侧滑
        main_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //去下划线
        left_drawer.setDividerHeight(0);
        //设置listView数据
        setListViewDate();
    }

    //设置listView数据
    private void setListViewDate() {
        listView.setDividerHeight(0);
        //加载网路数据
        VolleyUtil.get(Config.SELECT_CITY_FOR_GUARANTEE)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // Parsing runs only when progressDialog is set, and onCreate always sets
                        // it before starting the request.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            try {
                                JSONObject object = new JSONObject(response);
                                // Any code other than 200 shows the server's msg. getInt and
                                // getString throw JSONException when a field is missing, and that
                                // exception is only printed.
                                if (object.getInt("code") == 200) {
                                    SelectCityForGuaranteeBean citySelcetBean = (SelectCityForGuaranteeBean) JsonToBean.jsonToBean(response, SelectCityForGuaranteeBean.class);
                                    list = citySelcetBean.getData();
                                    //给listView适配器添加数据
                                    if (listView.getAdapter() != null) {
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        adapter = new SelectCityForGuaranteeAdapter(
                                                SelectCityForGuaranteeActivity.this, list
                                        );
                                        listView.setAdapter(adapter);
                                    }
                                } else {
                                    Toast.makeText(SelectCityForGuaranteeActivity.this, object.getString("msg"),
                                            Toast.LENGTH_SHORT)
                                            .show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // A failed request only closes the loading dialog; the list stays empty.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }).build()
                .start();
    }

    @OnItemClick(R.id.main_list)
    void main_list(final int position) {
        // A group without a city list is ignored, and the drawer stays closed.
        if (list.get(position).getCity() != null) {
            if (entityList != null) {
                entityList.clear();
            }
            for (SelectCityForGuaranteeBean.DataBean.CityBean date : list.get(position).getCity()) {
                entityList.add(date);
            }
            setLiftListView();
        }
    }

    @OnItemClick(R.id.left_drawer)
    void left_drawer(int position) {
        main_drawerlayout.closeDrawers();
        // The starting intent is reused as the result, so city_name and city_id are added to
        // whatever extras it already carries; the caller receives result code 1.
        Intent intent = getIntent();
        intent.putExtra("city_name", entityList.get(position).getCity_name());
        intent.putExtra("city_id", entityList.get(position).getCity_id());
        setResult(1, intent);
        finish();
    }

    //打开侧滑
    private void setLiftListView() {
        main_drawerlayout.openDrawer(Gravity.RIGHT);
        // The drawer adapter is created the first time the drawer opens and is only notified after
        // that.
        if (left_drawer.getAdapter() != null) {
            LeftAdapter.notifyDataSetChanged();
        } else {
            LeftAdapter = new LeftSelectCityForGuaranteeAdapter(entityList, this);
            left_drawer.setAdapter(LeftAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog if the screen is destroyed before the request has finished.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @OnClick(R.id.return_last)
    void return_last(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // finish() runs after the default back handling; the title-bar back control takes this
        // same path.
        super.onBackPressed();
        finish();
    }

}
