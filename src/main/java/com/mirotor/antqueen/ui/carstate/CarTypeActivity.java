/*
 * Shows car types fetched from the server for the current user and returns the tapped one to the
 * calling activity. onCreate binds views, attaches the adapter, wires the back button and row
 * taps, then starts the request; a successful response is appended to carTypeBeanList and the
 * adapter is told to refresh.
 */
package com.mirotor.antqueen.ui.carstate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.adapter.CarTypeAdapter;
import com.mirotor.antqueen.ui.carstate.bean.CarTypeBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarTypeActivity extends AppCompatActivity {
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.car_type_list_view) ListView listView;
    private CarTypeAdapter mCarTypeAdapter;
    private List<CarTypeBean.Data> carTypeBeanList = new ArrayList<>();
    CarTypeBean carTypeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_type);
        // Must follow setContentView because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        mCarTypeAdapter = new CarTypeAdapter(this, carTypeBeanList);
        listView.setAdapter(mCarTypeAdapter);
        // Zero height plus a null divider removes the row separators.
        listView.setDividerHeight(0);
        listView.setDivider(null);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes carTypeBeanList directly, so the adapter's rows must keep this
                // list's order.
                CarTypeBean.Data data = carTypeBeanList.get(position);
                Intent rIntent = new Intent();
                rIntent.putExtra("carType", data.getCarType());
                rIntent.putExtra("carId", data.getCarTypeId());
                // The caller receives carType and carId with CarStateActivity.TAG as the result
                // code and must check for that code.
                setResult(CarStateActivity.TAG, rIntent);
                finish();
            }
        });
        getData();
    }

    public void getData() {
        VolleyUtil.post(Config.CAR_STATUS_CARTYPE).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    String code = object.getString("code");
                    // Only code "200" fills the list; other codes, a missing code field
                    // (JSONException, caught below) and request failures leave it unchanged, so
                    // the screen stays empty on first load.
                    if (code.equals("200")) {
                        carTypeBean = new Gson().fromJson(response, CarTypeBean.class);
                        // addAll appends, so calling getData again adds the same car types a
                        // second time.
                        carTypeBeanList.addAll(carTypeBean.getData());
                        mCarTypeAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().addParam("user_id", CommonConstant.getUserID(this)).start();
    }
 }
