/*
 * Lets the user pick a city from a two-level list and returns the choice to the activity that
 * started this one. onCreate binds the views, shows a loading dialog and posts to the
 * car-information endpoint; a reply with code 200 fills list and the main ListView. Tapping a main
 * row copies that row's cities into entityList and opens the right-hand drawer. Tapping a drawer
 * row puts the city's codes and names into the launching intent, sets result code 1 and finishes.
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
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.model.CarInFromAtionMedel;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.personal.adapter.LeftListMainSelect2;
import com.mirotor.antqueen.ui.personal.adapter.ListMainSelect2;
import com.mirotor.antqueen.util.JsonToBean;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ListViewSelect2Activity extends Activity {

    @BindView(R.id.main_drawerlayout)
    DrawerLayout main_drawerlayout;

    @BindView(R.id.main_list)
    ListView listView;

    @BindView(R.id.left_drawer)
    ListView left_drawer;

    @BindView(R.id.return_last)
    LinearLayout return_last;

    String[] str;
    List<CarInFromAtionMedel.DataBean> list;

    /**
     * Holds the cities of the main row tapped last. It is cleared and refilled in place, and the
     * drawer adapter is built from this same list object.
     */
    List<CarInFromAtionMedel.DataBean.CitysBean> entityList = new ArrayList<>();//左侧抽屉列表

    BaseAdapter adapter, LeftAdapter;

    LoadingDialog progressDialog;//dialog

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
        setContentView(R.layout.activity_list_view_select2);

        PushAgent.getInstance(getApplicationContext()).onAppStart();

        ButterKnife.bind(this);

        progressDialog = new LoadingDialog(this);
        progressDialog.show();

        // The drawer is locked closed so that it cannot be swiped open before a main row has
        // filled entityList; setLiftListView opens it from code instead.
        main_drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//设置右边不可以跟手滑动

        left_drawer.setDividerHeight(0);


        setListViewDate();


    }

    private void setListViewDate() {
        listView.setDividerHeight(0);

//        加载数据
        HttpUtil.post(Config.CarInformation_1_2, null, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                JSONObject object = null;
                try {
                    object = new JSONObject(new String(bytes));
                    System.out.println("result:-=-=-=:" + new String(bytes));
                    if (object.getInt("code") == 200) {
                        CarInFromAtionMedel carInFromAtionMedel = JsonToBean.jsonToBean(new String(bytes), CarInFromAtionMedel.class);
                        list = carInFromAtionMedel.getData();
                        // The first successful reply creates the adapter, and later replies only
                        // notify the existing one.
                        if (listView.getAdapter() != null) {
                            adapter.notifyDataSetChanged();
                        } else {
//                            新建

                            adapter = new ListMainSelect2(ListViewSelect2Activity.this, list);
                            listView.setAdapter(adapter);


                        }
                    } else {
                        // 获取返回值
                        Toast.makeText(ListViewSelect2Activity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

                // On failure only the dialog is closed: no message is shown and the list stays
                // empty.
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing the dialog here stops it from staying attached to the window of a destroyed
        // activity.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }

    @OnItemClick(R.id.main_list)
    void main_list(int position) {
        // Main rows only exist once the adapter has been built from list, so list is already
        // filled whenever this runs. A row whose city list is null leaves entityList and the
        // drawer unchanged.
        if (list.get(position).getCitys() != null) {
            if (entityList != null) {
                entityList.clear();
            }

            for (CarInFromAtionMedel.DataBean.CitysBean date : list.get(position).getCitys()) {

                entityList.add(date);

            }
            setLiftListView();
        }
    }

    @OnItemClick(R.id.left_drawer)
    void left_drawer(int position) {
        main_drawerlayout.closeDrawers();

        // The result reuses the intent that started this activity, so any extras the caller put in
        // it go back along with type 2 and the chosen city's province code, abbreviation, city
        // code and name. For example, tapping the first drawer row reads these values from
        // entityList.get(0).
        Intent intent = getIntent();
        intent.putExtra("type", 2);
        intent.putExtra("province_code", entityList.get(position).getProvince_code());
        intent.putExtra("abbr", entityList.get(position).getAbbr());
        intent.putExtra("city_code", entityList.get(position).getCity_code());

        intent.putExtra("city_name", entityList.get(position).getCity_name());

        // The result code is 1 rather than RESULT_OK (-1), so the caller has to check for 1.
        setResult(1, intent);
        finish();
    }

    private void setLiftListView() {
        // Opened from code because swiping is locked; Gravity.RIGHT has to match the drawer's
        // layout gravity, or DrawerLayout finds no drawer to open.
        main_drawerlayout.openDrawer(Gravity.RIGHT);//右

        if (left_drawer.getAdapter() != null) {
            /**刷新*/
            LeftAdapter.notifyDataSetChanged();
        } else {
            /**新建*/
            LeftAdapter = new LeftListMainSelect2(ListViewSelect2Activity.this, entityList);
            left_drawer.setAdapter(LeftAdapter);
        }

    }

    /*
    * 返回
    * */
    @OnClick(R.id.return_last)
    void return_last(View view) {

        // Sends the on-screen back area through the same path as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }


}
