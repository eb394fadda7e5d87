/*
 * Shows the tracking details of one inspection order. onCreate reads token, brand, brand_url and
 * url from the launching Intent and posts the token to Config.CAR_TRACK_ORDER_1_4_. The success
 * callback parses the reply into trackOrderMode. Only after that does initView fill the phone,
 * status and order-code views, and a TrackOrderTimeAdapter get installed on the timeline list. The
 * hotline row and the first timeline row of a status-1 order both lead to a phone call. The first
 * row of a status-2 order opens the report in WebActivity using the url extra.
 */
package com.mirotor.antqueen.ui.othertools;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.CallPhoneDialog;
import com.mirotor.antqueen.ui.othertools.adapter.TrackOrderTimeAdapter;
import com.mirotor.antqueen.ui.othertools.mode.TrackOrderMode;
import com.mirotor.antqueen.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 追踪订单详情
 */

public class TrackOrdersActivity extends AppCompatActivity {
    @BindView(R.id.img_arrow_back)
    ImageView imgArrowBack;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.list_view_track_order)
    MyListView list_view_track_order;
    @BindView(R.id.tv_track_order_status)
    TextView tv_track_order_status;
    @BindView(R.id.tv_track_order_code)
    TextView tv_track_order_code;
    @BindView(R.id.liner_track_call_phone)
    LinearLayout liner_track_call_phone;
    @BindView(R.id.tv_track_order_phone)
    TextView tv_track_order_phone;
    /**
     * Copied from the Intent extras in onCreate; brand, brand_url and url are read only when the
     * report page is opened.
     */
    private String token;
    private String brand;
    private String brand_url;
    /**
     * Parsed server reply. It stays null until a response with code 200 arrives, so initView and
     * the row click handler only run after that point.
     */
    private TrackOrderMode trackOrderMode;
    private String url;
    /**
     * Replaced on each qualifying row click and kept in a field so onDestroy can dismiss the
     * latest one.
     */
    private CallPhoneDialog callPhoneDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_order);
        // Binding must come before the title is set, because txtToolbarTitle is null until
        // ButterKnife injects it.
        ButterKnife.bind(this);
        txtToolbarTitle.setText("追踪订单");
        token = getIntent().getStringExtra("token");
        brand = getIntent().getStringExtra("brand");
        brand_url = getIntent().getStringExtra("brand_url");
        url = getIntent().getStringExtra("url");
        // The token is the only request parameter. Until the asynchronous reply arrives, the
        // screen shows nothing but its title.
        RequestParams params = new RequestParams();
        params.put("token", token);
        createData(params);
        MobclickAgent.onEvent(this, "CAR_TEST_RECORD_ZHUI_ZHONG_DING_DAN_VIEW");
    }

    @OnClick(R.id.img_arrow_back)
    public void img_arrow_back(View view) {
        finish();
    }

    @OnClick(R.id.liner_track_call_phone)
    public void liner_track_call_phone(View view) {
        MobclickAgent.onEvent(TrackOrdersActivity.this, "CAR_TEST_CALL_KEFU");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        String s_number = "tel:400-0000-000";
        if (trackOrderMode != null && StringUtils.isNotEmpty(trackOrderMode.getData().getTel())) {
            s_number = "tel:" + trackOrderMode.getData().getTel();
        }
        intent.setData(Uri.parse(s_number));
        startActivity(intent);
    }

    /**
     * Falls back to the fixed hotline text when the server tel is null or empty, since
     * StringUtils.isNotEmpty rejects both. Statuses 0, 2 and 3 show the call row with their own
     * label, and status 1 hides it. Any other value also hides the row and leaves the status text
     * as the layout set it.
     */
    private void initView() {
        if (StringUtils.isNotEmpty(trackOrderMode.getData().getTel())) {
            tv_track_order_phone.setText(trackOrderMode.getData().getTel());
        } else {
            tv_track_order_phone.setText("400-0000-000");
        }
        if (trackOrderMode.getData().getStatus() == 0) {
            tv_track_order_status.setText("待分配");
            liner_track_call_phone.setVisibility(View.VISIBLE);
        } else if (trackOrderMode.getData().getStatus() == 1) {
            liner_track_call_phone.setVisibility(View.GONE);
            tv_track_order_status.setText("待检测");
        } else if (trackOrderMode.getData().getStatus() == 2) {
            liner_track_call_phone.setVisibility(View.VISIBLE);
            tv_track_order_status.setText("已完成 ");
        } else if (trackOrderMode.getData().getStatus() == 3) {
            liner_track_call_phone.setVisibility(View.VISIBLE);
            tv_track_order_status.setText("已取消");
        } else {
            liner_track_call_phone.setVisibility(View.GONE);
        }
        tv_track_order_code.setText("订单编号:" + trackOrderMode.getData().getOrder_id());
    }

    /**
     * Parses the body twice: first as a JSONObject only to read code, then with Gson into
     * TrackOrderMode. If code is missing, optInt returns 0, so nothing is shown.
     */
    private void createData(RequestParams params) {
        HttpUtil.post(Config.CAR_TRACK_ORDER_1_4_, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                Log.d("TrackOrdersActivity", "返回的数据===" + new String(bytes));
                try {
                    JSONObject o = new JSONObject(new String(bytes));
                    int code = o.optInt("code");
                    // Any code other than 200 leaves the views unfilled and trackOrderMode
                    // unchanged.
                    if (code == 200) {
                        Gson gson = new Gson();
                        trackOrderMode = gson.fromJson(new String(bytes), TrackOrderMode.class);
                        initView();
                        Log.d("TrackOrdersActivity", "trackOrderMode.getData().getList().size():====" + trackOrderMode.getData().getList().size());
                        // With an empty list the ListView never gets an adapter, so there are no
                        // timeline rows and no row clicks.
                        if (trackOrderMode.getData().getList().size() > 0) {
                            TrackOrderTimeAdapter trackOrderTimeAdapter = new TrackOrderTimeAdapter(TrackOrdersActivity.this, trackOrderMode.getData());
                            trackOrderTimeAdapter.TrackOrderTimeAdapter(new TrackOrderTimeAdapter.listviewChildviewItemOnlistener() {

                                @Override
                                public void onClick(View v, int position) {
                                    Log.d("TrackOrdersActivity", "trackOrderMode.getData().getStatus():" + trackOrderMode.getData().getStatus());
                                    // Only position 0 reacts. Status 1 asks for confirmation
                                    // through CallPhoneDialog before calling, status 2 opens the
                                    // report, and every other case does nothing.
                                    if(position==0&&trackOrderMode.getData().getStatus()==1){
                                        callPhoneDialog = new CallPhoneDialog(TrackOrdersActivity.this);
                                        callPhoneDialog.setBtnClickListener(new CallPhoneDialog.OnBtnClickListener() {
                                            @Override
                                            public void btnCancel() {
                                                // Cancel only dismisses the dialog. The OK branch
                                                // starts the call without dismissing it, which
                                                // leaves the dialog for onDestroy to close.
                                                callPhoneDialog.dismiss();
                                            }

                                            @Override
                                            public void btnCallOk() {
                                                MobclickAgent.onEvent(TrackOrdersActivity.this, "CAR_TEST_CALL_KEFU");
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_DIAL);
                                                String s_number = "tel:400-0000-000";
                                                intent.setData(Uri.parse(s_number));
                                                startActivity(intent);
                                            }
                                        });
                                        callPhoneDialog.show();
                                    }else if(position==0&&trackOrderMode.getData().getStatus()==2){
                                        Log.w("TrackOrdersActivity", "fanhuide ======" + url);
                                        MobclickAgent.onEvent(TrackOrdersActivity.this, "JIANCE_RECORD_SEE_BAO_GAO");
                                        // Forwards the url extra this screen received. Type 11 and
                                        // the remaining extras are passed on for WebActivity to
                                        // read.
                                        Intent intent = new Intent(TrackOrdersActivity.this, WebActivity.class);
                                        intent.putExtra("type", 11);
                                        intent.putExtra("titles", "蚂蚁女王检测报告");
                                        intent.putExtra("url", url);
                                        intent.putExtra("imageurl", brand);
                                        intent.putExtra("datatitle", brand_url);
                                        intent.putExtra("monery", "446项全车检测报告");
                                        intent.putExtra("carname", "");
                                        startActivity(intent);
                                    }
                                }
                            });
                            list_view_track_order.setAdapter(trackOrderTimeAdapter);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Toast.makeText(TrackOrdersActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that may still be showing, so its window is not left attached to a
        // destroyed activity.
        if (callPhoneDialog!=null) {
            callPhoneDialog.dismiss();
        }
    }
}
