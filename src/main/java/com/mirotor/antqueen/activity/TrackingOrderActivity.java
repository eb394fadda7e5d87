/*
 * Shows the tracking history of one extended-warranty order, found by the order_token extra, as a
 * vertical timeline. getData posts that token and parses the reply into TrackingOrderBean. It then
 * fills the header with the VIN and the newest status, and refills dataList, which the adapter
 * renders. The entry at position 0 is drawn highlighted and tagged, so its completion button can
 * open CompleteInformationActivity. Every click, including that button inside list rows, goes to
 * the one onClick, and initView must run before initAdapter and getData because both use the views
 * it binds.
 */
package com.mirotor.antqueen.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.TrackingOrderBean;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.QiYuServiceUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.adapter.CommonAdapter;
import com.mirotor.antqueen.ui.common.adapter.ViewHolder;
import com.mirotor.antqueen.ui.common.dialog.CallPhoneDialog;
import com.mirotor.antqueen.util.JsonToBean;
import com.mirotor.antqueen.util.StringUtils;
import com.mirotor.antqueen.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class TrackingOrderActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back,iv_customer_service;


    private RecyclerView rv_tracking_list;

    /**
     * Backing list shared with the adapter; each successful fetch clears and refills it in place
     * instead of replacing it, so the adapter keeps reading the same instance.
     */
    private List<TrackingOrderBean.DataBean.ListBean> dataList = new ArrayList<>();

    private CommonAdapter<TrackingOrderBean.DataBean.ListBean> commonAdapter;

    private LoadingDialog loadingDialog;

    private TextView tv_oder_id, tv_newest_state,tv_number;

    /**
     * Last parsed response, kept so the completion button can read the current order token and
     * is_detector flag; it stays null until a fetch succeeds.
     */
    private TrackingOrderBean trackingOrderBean;

    private CallPhoneDialog dialog;

    private String order_token;

    /**
     * Set only at the end of initView; getData skips its request while this is false, so no
     * response can reach views that are not bound yet.
     */
    private  boolean  isInitView=false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking_order);
        getIntentData();
        initView();
        initAdapter();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    private void getIntentData() {
        order_token = getIntent().getStringExtra("order_token");
    }

    private void initAdapter() {
        // The adapter is built only once and then reused with the same dataList.
        if (commonAdapter == null) {
            commonAdapter = new CommonAdapter<TrackingOrderBean.DataBean.ListBean>(this, R.layout.item_tracking_order, dataList) {
                @Override
                public void convert(ViewHolder holder, TrackingOrderBean.DataBean.ListBean listBean) {
                    // Only the first row, the newest entry, gets dark text, the yellow step
                    // background and the first-dot marker; all other rows are grey. The tag set
                    // here is what onClick checks, so only the first row's button can open the
                    // completion screen.
                    if (holder.getLayoutPosition() == 0) {
                        holder.setTextColor(R.id.tv_guarantee_oder_track_date, Color.parseColor("#333333"));
                        holder.setTextColor(R.id.tv_guarantee_oder_track_time, Color.parseColor("#666666"));
                        holder.setTextColor(R.id.tv_guarantee_oder_track_content_status, Color.parseColor("#666666"));
                        holder.setTextColor(R.id.tv_guarantee_oder_track_content, Color.parseColor("#666666"));
                        holder.setBackgroundRes(R.id.tv_guarantee_oder_track_completion_information, R.drawable.shape_yellow_step);
                        holder.setBackgroundRes(R.id.tvDot, R.drawable.timelline_dot_first);
                        holder.setTag(R.id.tv_guarantee_oder_track_completion_information, "true");
                    } else {
                        holder.setTextColor(R.id.tv_guarantee_oder_track_date, Color.parseColor("#cccccc"));
                        holder.setTextColor(R.id.tv_guarantee_oder_track_time, Color.parseColor("#cccccc"));
                        holder.setTextColor(R.id.tv_guarantee_oder_track_content_status, Color.parseColor("#cccccc"));
                        holder.setTextColor(R.id.tv_guarantee_oder_track_content, Color.parseColor("#cccccc"));
                        holder.setBackgroundRes(R.id.tv_guarantee_oder_track_completion_information, R.drawable.shape_gray_step);
                        holder.setBackgroundRes(R.id.tvDot, R.drawable.timelline_dot_normal);
                        holder.setTag(R.id.tv_guarantee_oder_track_completion_information, "false");
                    }
                    // Status codes 3 to 8 map to fixed labels, the same mapping the header uses in
                    // getData; any other code yields empty text.
                    int status = listBean.getStatus();
                    holder.setText(R.id.tv_guarantee_oder_track_content_status, status == 3 ? "待检测" : status == 4 ? "待补全资料" : status == 5 ? "待核保" : status == 6 ? "待出合同" : status == 7 ? "延保成功" : status == 8 ? "已取消" : "");
                   // For code 8 the reason text is highlighted inside the message in the given
                   // colour through StringUtils.heightLight; other codes show the message
                   // unchanged.
                   if(status==8){
                       ((TextView)holder.getView(R.id.tv_guarantee_oder_track_content)).setText(StringUtils.heightLight(listBean.getMsg(),listBean.getReason(),"#FF920D"));
                   }else {
                       holder.setText(R.id.tv_guarantee_oder_track_content, listBean.getMsg());
                   }
                    // The completion button is visible only for status 4; with the tag check, it
                    // acts only when the first row has that status.
                    holder.setVisible(R.id.tv_guarantee_oder_track_completion_information, status == 4);
                    // The timestamp is in seconds, and the cast to long comes before the
                    // multiplication so the product cannot overflow int: 1,500,000,000 × 1000 is
                    // far above the int limit of about 2.1 billion.
                    holder.setText(R.id.tv_guarantee_oder_track_date, TimeUtils.getFormatTime((long) listBean.getTimestamp() * 1000, "MM-dd"));
                    holder.setText(R.id.tv_guarantee_oder_track_time, TimeUtils.getFormatTime((long) listBean.getTimestamp() * 1000, "HH:mm:ss"));
                    // Row buttons are passed on to the activity's onClick, which tells them apart
                    // by view id.
                    holder.setOnClickListener(R.id.tv_guarantee_oder_track_completion_information, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TrackingOrderActivity.this.onClick(v);
                        }
                    });
                }
            };
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_tracking_list.setLayoutManager(linearLayoutManager);
        rv_tracking_list.setAdapter(commonAdapter);
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_customer_service= (ImageView) findViewById(R.id.iv_customer_service);
        tv_newest_state = (TextView) findViewById(R.id.tv_newest_state);
        tv_oder_id = (TextView) findViewById(R.id.tv_oder_id);
        tv_number = (TextView) findViewById(R.id.tv_number);
        rv_tracking_list = (RecyclerView) findViewById(R.id.rv_tracking_list);
        iv_back.setOnClickListener(this);
        tv_number.setOnClickListener(this);
        iv_customer_service.setOnClickListener(this);
        isInitView=true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_customer_service:
                // Opens the online customer-service chat with a fixed source address and title.
                new QiYuServiceUtil(this).toService("http://api.app.example","在线客服","custom information string");
                break;

            case R.id.tv_number:
                  // Each tap builds a new dialog held in the field so the cancel callback can
                  // dismiss it; confirming opens the dialer with the fixed number filled in, and
                  // ACTION_DIAL leaves the actual call to the user.
                  dialog=new CallPhoneDialog(TrackingOrderActivity.this, new CallPhoneDialog.OnBtnClickListener() {
                      @Override
                      public void btnCancel() {
                            dialog.dismiss();
                      }

                      @Override
                      public void btnCallOk() {
                           Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_DIAL);
                            String s_number = "tel:"+"400-000-0000";
                            intent.setData(Uri.parse(s_number));
                            startActivity(intent);
                      }
                  });
                break;

            case R.id.tv_guarantee_oder_track_completion_information:
                // Only the row tagged "true" in convert, the first one, starts
                // CompleteInformationActivity. Rows exist only after a successful parse, so
                // trackingOrderBean is set by the time this runs.
                if (v.getTag().equals("true")) {
                    Intent completeInformation = new Intent(TrackingOrderActivity.this, CompleteInformationActivity.class);
                    completeInformation.putExtra("order_token", trackingOrderBean.getData().getOrderToken());
                    completeInformation.putExtra("is_detector", trackingOrderBean.getData().getIs_detector());
                    startActivity(completeInformation);
                }
                break;

        }
    }

    private void getData() {
        if(isInitView) {
            // The loading dialog shown here is dismissed on every exit below: success, non-200
            // code, exception during parsing, and network failure.
            loadingDialog.show();
            VolleyUtil.post(Config.EXTENDEDWARRANTY_GETTRACKORDER).setCallBack(new CallBack() {
                @Override
                public void onSuccess(String response) {
                    try {
                        trackingOrderBean = JsonToBean.jsonToBean(response, TrackingOrderBean.class);
                        // Only code 200 updates the screen; any other code shows the server's msg
                        // and leaves the current list as it was.
                        if (trackingOrderBean.getCode() == 200) {
                            tv_oder_id.setText("VIN码：" + trackingOrderBean.getData().getVin());
                            // The header shows the status of the first entry, the same one drawn
                            // highlighted. An empty list throws here, and the catch below then
                            // dismisses the dialog and shows the exception message.
                            int status_h =trackingOrderBean.getData().getList().get(0).getStatus() ;
                            tv_newest_state.setText(status_h == 3 ? "待检测" : status_h == 4 ? "待补全资料" : status_h == 5 ? "待核保" : status_h == 6 ? "待出合同" : status_h == 7 ? "延保成功" : status_h == 8 ? "已取消" : "");
                            // Clearing and adding in place before notifyDataSetChanged replaces
                            // the whole timeline without building a new adapter.
                            dataList.clear();
                            dataList.addAll(trackingOrderBean.getData().getList());
                            commonAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.getInstance().showShortToast(TrackingOrderActivity.this, trackingOrderBean.getMsg());
                        }
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        loadingDialog.dismiss();
                        ToastUtil.getInstance().showShortToast(TrackingOrderActivity.this, e.getMessage());
                    }
                }

                @Override
                public void onFaild(VolleyError error) {
                    loadingDialog.dismiss();
                    ToastUtil.getInstance().showShortToast(TrackingOrderActivity.this, error.getMessage());
                }
            }).build().addParam("token", order_token).start();
        }
    }
}
