/*
 * Shows a car dealer's name and area, and lets the user open the dealer's images, a web page, or
 * an account-management screen. onCreate shows a loading dialog and starts two independent POST
 * requests. reqDealerInfo fills dealerInfoModel and the name and location views. setDate, which
 * runs again on every onStart, fills model and five parallel lists from cardealerList. Both
 * response callbacks dismiss the same dialog. The click handlers only read this shared state, so
 * what they do depends on which responses have already arrived.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.ProfileModel;
import com.mirotor.antqueen.model.httpdata.DealerInfoModel;
import com.mirotor.antqueen.ui.common.CarInfoImageActivity;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.util.JsonToBean;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作用：车商认证界面
 */
public class DealerInfoActivity extends AppCompatActivity {

    @BindView(R.id.img_arrow_back)
    ImageView imgArrowBack;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.txt_toolbar_menu)
    TextView txtToolbarMenu;
    @BindView(R.id.txt_dealer_name)
    TextView txtDealerName;
    @BindView(R.id.txt_dealer_location)
    TextView txtDealerLocation;

    @BindView(R.id.txt_dealer_info)
    TextView txtDealerInfo;


    DealerInfoModel dealerInfoModel;
    LoadingDialog loadingDialog;
    /**
     * Starts as an empty ProfileModel so the click handlers can call its getters before setDate's
     * response replaces it.
     */
    ProfileModel model = new ProfileModel();

    /**
     * These five lists run in parallel: index i of each holds one field of the i-th cardealerList
     * entry. For example, a list of two dealers gives every list size 2. They are filled together
     * in setDate and sent together by dealerAccountOnClick.
     */
    ArrayList<String> cuserIds;
    ArrayList<String> pnums;
    ArrayList<String> pstatuses;
    ArrayList<String> queryCounts;
    ArrayList<Integer> showPrices;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_info);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // The request is asynchronous, so its callback runs after onCreate has finished setting up
        // the title and lists.
        reqDealerInfo();
        txtToolbarTitle.setText("车商认证");
        // The lists must exist before setDate's callback clears and fills them. Because onStart
        // also calls setDate right after onCreate, two profile requests go out on first launch.
        cuserIds = new ArrayList<String>();
        pnums = new ArrayList<String>();
        pstatuses = new ArrayList<String>();
        queryCounts = new ArrayList<String>();
        showPrices = new ArrayList<Integer>();
        setDate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Repeats the profile request each time the activity becomes visible, so returning from
        // another screen refreshes model and the lists.
        setDate();
    }

    @OnClick(R.id.img_arrow_back)
    public void arrowBackOnClick(View v) {
        finish();
    }

    @OnClick(R.id.txt_dealer_info)
    public void dealerImgInfoOnClick(View v) {
        if (dealerInfoModel == null) {
            return;
        }
        Intent intent = new Intent(this, CarInfoImageActivity.class);
        // Relies on dealerInfoModel, which is only assigned once reqDealerInfo receives a response
        // with code 200. The viewer is told to start at image index 0.
        intent.putStringArrayListExtra("imgURLList", (ArrayList<String>) dealerInfoModel.getData().getDealer_img());
        intent.putExtra("current_position", 0);
        startActivity(intent);
    }

    @OnClick(R.id.rll_dealer_prior)
    public void dealerActivityOnClick(View v) {
        // Opens WebActivity on Config.CHESHANGRI with type 3 only when the profile's cardealer
        // equals "1"; otherwise the click does nothing.
        if (model.getCardealer() != null && model.getCardealer().equals("1")) {
            Intent intent = new Intent();
            intent.setClass(DealerInfoActivity.this, WebActivity.class);
            intent.putExtra("url", Config.CHESHANGRI);
            intent.putExtra("type", 3);
            startActivity(intent);
        }
    }

    /*车商信息请求*/
    private void reqDealerInfo() {
        // The VolleyUtil chain sets the callback, builds the request, adds user_id and then starts
        // it.
        VolleyUtil.post(Config.CAR_DEARLER_INFO)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // Dismissing before parsing closes the dialog even when code is not 200 or
                        // the JSON is malformed.
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("DealerInfoActivity","-----------"+response);
                            int nCode = jsonObject.getInt("code");
                            if (nCode == 200) {
                                Gson gson = new Gson();
                                // The code field is checked with JSONObject first, and only then
                                // is the whole response mapped by Gson. A response without "code"
                                // throws JSONException and leaves the views unchanged.
                                dealerInfoModel = gson.fromJson(response,DealerInfoModel.class);
                                txtDealerName.setText(dealerInfoModel.getData().getDealer_name());
                                txtDealerLocation.setText(dealerInfoModel.getData().getDealer_area());
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build()
                .addParam("user_id", CommonConstant.getUserID(this))
                .start();
    }

    /**
     * Posts user_id and user_token to Config.ShowProfile, then rebuilds model and the five dealer
     * lists from the response's data object.
     */
    private void setDate() {
        final RequestParams params = new RequestParams();
        String user_id = CommonConstant.getUserID(this);
        params.put("user_id", user_id);
        String user_toke = CommonConstant.getUserToken(this);
        params.put("user_token", user_toke);
        HttpUtil.post(Config.ShowProfile, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                loadingDialog.dismiss();
                try {
                    JSONObject result_pic = new JSONObject(new String(responseBody));
                    System.out.println("result_pic:" + new String(responseBody));
                    if (result_pic.has("data")) {
                        // model is only replaced when "data" is present, so a response without it
                        // keeps the previous profile.
                        model = JsonToBean.jsonToBean(result_pic.getString("data"), ProfileModel.class);
                    }

                    // getJSONObject and getJSONArray throw when "data" or "cardealerList" is
                    // missing. That jumps to the catch before the clears below, so the lists keep
                    // the values from the previous call.
                    JSONObject dataObject = result_pic.getJSONObject("data");
                    JSONArray array = dataObject.getJSONArray("cardealerList");

                    // Clearing before refilling stops repeated onStart calls from appending
                    // duplicate entries.
                    cuserIds.clear();
                    pnums.clear();
                    pstatuses.clear();
                    queryCounts.clear();
                    showPrices.clear();

                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject dealerObject = array.getJSONObject(i);

                            // optString returns "" and optInt returns 0 for missing keys, so each
                            // entry adds exactly one element to every list and the indices stay
                            // aligned.
                            String cuserId = dealerObject.optString("cuser_id");
                            cuserIds.add(cuserId);

                            String pnum = dealerObject.optString("pnum");
                            pnums.add(pnum);

                            String pstatus = dealerObject.optString("pstatus");
                            pstatuses.add(pstatus);

                            String queryCount = dealerObject.optString("query_count");
                            queryCounts.add(queryCount);


                            int showPrice = dealerObject.optInt("is_show_price");
                            showPrices.add(showPrice);


                        }


                    }


                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    @OnClick(R.id.rll_dealer_account)
    public void dealerAccountOnClick(View v) {
        Intent intent = new Intent();
        // Starts OnLineManagerActivity only for a profile whose cardealer is "1" and whose avatar
        // is non-empty; otherwise the click is ignored. Both "phone" and "phones" carry the same
        // getPhone value.
        if (model.getCardealer() != null && model.getAvatar() != null && !"".equals(model.getAvatar()) && model.getCardealer().equals("1")) {
            intent.putExtra("p1", model.getPstatus1());
            intent.putExtra("p2", model.getPstatus());
            intent.putExtra("p3", model.getPstatus0());
            intent.putExtra("imgUrl", model.getAvatar());
            intent.putExtra("phone", model.getPhone());
            intent.putExtra("phones", model.getPhone());
            intent.putExtra("car_dealer", model.getCardealer());
            // The str1 to str5 extras are only attached when at least one dealer entry was loaded,
            // so an empty or not-yet-loaded cardealerList sends none of them.
            if (cuserIds.size() > 0) {
                intent.putStringArrayListExtra("str1", cuserIds);
                intent.putStringArrayListExtra("str2", pnums);
                intent.putStringArrayListExtra("str3", pstatuses);
                intent.putStringArrayListExtra("str4", queryCounts);
                intent.putIntegerArrayListExtra("str5", showPrices);
            }

            intent.setClass(this, OnLineManagerActivity.class);
            startActivity(intent);
        }
    }
}
