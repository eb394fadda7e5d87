/*
 * Shows a repair-record query that is still being processed. onCreate binds the views, reads the
 * query and brand ids from the intent and posts query_id to the RECORD_INQUIRING endpoint. A reply
 * with code 200 is parsed with Gson and handed to setRecordData, which inflates either the text
 * stub (VIN and brand logo) or the image stub (query picture) and fills the cost, coupon and total
 * rows. The cost rows stay hidden for sub-accounts whose parent type is "2".
 */
package com.mirotor.antqueen.ui.record;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.RecordInquiringModel;
import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 维修记录-查询中
 */
public class RecordInquiringActivity extends AppCompatActivity {

    @BindView(R.id.img_arrow_back)
    ImageView imgArrowBack;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.txt_toolbar_menu)
    TextView txtToolbarMenu;
    @BindView(R.id.vstub_inquiry_txt)
    ViewStub vstubInquiryTxt;
    @BindView(R.id.vstub_inquiry_img)
    ViewStub vstubInquiryImg;
    @BindView(R.id.rll_inquiring_cost)
    RelativeLayout rllInquiringCost;
    @BindView(R.id.txt_inquiring_cost)
    TextView txtInquiringCost;
    @BindView(R.id.rll_inquiring_coupon)
    RelativeLayout rllInquiringCoupon;
    @BindView(R.id.txt_inquiring_coupon)
    TextView txtInquiringCoupon;
    @BindView(R.id.rll_inquiring_payment)
    RelativeLayout rllInquiringPayment;
    @BindView(R.id.txt_inquiring_expend)
    TextView txtInquiringExpend;

    /**
     * queryId is sent as the request parameter, so it must be read from the intent before
     * reqInquiringRecordData runs.
     */
    String brandId, queryId;//品牌ID、任务ID

    //动态VIEW控件
    ImageView imgInquiryImg;//查询图片
    /**
     * These views are null until setRecordData inflates a stub; only the ones in the chosen branch
     * are assigned.
     */
    TextView txtInquiryVin;//查询文本vin
    ImageView imgInquiryBrandImg;//汽车品牌图标
    TextView txtInquiryBrandName;//品牌名称

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_inquiring);
        // Binding must follow setContentView, because the bound ids live in that layout.
        ButterKnife.bind(this);

        queryId = getIntent().getStringExtra("query_id");//查询任务ID
        brandId = getIntent().getStringExtra("brand_id");//品牌ID

        txtToolbarTitle.setText("查询中");

        // Called last so that queryId is set and the bound views exist before the reply can
        // arrive.
        reqInquiringRecordData();
    }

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

    @OnClick(R.id.img_arrow_back)
    public void arroeBackOnClick(View view) {
        finish();
    }

    /**
     * 请求 查询中 记录数据
     */
    private void reqInquiringRecordData() {
        // A user counts as this kind of sub-account when the parent is not "0" and the parent type
        // is "2". For example, parent "15" with type "2" hides all three rows, while parent "0"
        // keeps them.
        if (!StringUtils.equals(CommonConstant.getUserParent(this), "0") && StringUtils.equals(CommonConstant.getUserParentType(this), "2")){//该类子账号不显示费用信息

            rllInquiringCost.setVisibility(View.GONE);
            rllInquiringCoupon.setVisibility(View.GONE);
            rllInquiringPayment.setVisibility(View.GONE);

        }
        // The chain sets the callback first, then builds the request, adds query_id and starts it.
        VolleyUtil.post(Config.RECORD_INQUIRING).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    Log.d("RecordInquiringActivity", response);
                    // Any other code is ignored silently, so the screen keeps only its title and
                    // layout defaults.
                    if (code == 200) {
                        Gson gson = new Gson();
                        RecordInquiringModel inquiringModel = gson.fromJson(response, RecordInquiringModel.class);
                        RecordInquiringModel.DataBean inquiryData = inquiringModel.getData();
                        setRecordData(inquiryData);
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing code field only logs the trace, leaving the
                    // screen unfilled.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                Toast.makeText(RecordInquiringActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }
        }).build().addParam("query_id", queryId).start();
    }

    /**
     * 设置 查询中 记录数据
     */
    private void setRecordData(RecordInquiringModel.DataBean inquiryData) {
        // An is_img of 0 means a text query; every other value takes the image branch.
        if (inquiryData.getIs_img() == 0) {//查询为文本
            // A ViewStub can be inflated only once, so this method must run at most once per
            // activity.
            vstubInquiryTxt.inflate();

            // These ids exist only after inflation, so they are looked up on the activity and not
            // bound through Butter Knife.
            txtInquiryVin = (TextView) findViewById(R.id.txt_inquiry_vin);
            imgInquiryBrandImg = (ImageView) findViewById(R.id.img_inquiry_brand_img);
            txtInquiryBrandName = (TextView) findViewById(R.id.txt_inquiry_brand_name);

            txtInquiryVin.setText(inquiryData.getVin());//VIN

            // If the logo fails to load, the car_brand_hold drawable is shown instead.
            Glide.with(this).load(inquiryData.getBrand_img()).error(R.drawable.car_brand_hold).into(imgInquiryBrandImg);//品牌图片
        } else {//查询为图片
            vstubInquiryImg.inflate();

            imgInquiryImg = (ImageView) findViewById(R.id.img_inquiry_img);
            // Both stub layouts contain txt_inquiry_brand_name, so the brand-text code below works
            // in either branch.
            txtInquiryBrandName = (TextView) findViewById(R.id.txt_inquiry_brand_name);

            Glide.with(this).load(inquiryData.getImg_url()).into(imgInquiryImg);//查询图片
        }

        // If brand_text is null, empty or whitespace only, the label is hidden.
        if (StringUtils.isNotBlank(inquiryData.getBrand_text())) {
            txtInquiryBrandName.setVisibility(View.VISIBLE);
            txtInquiryBrandName.setText(inquiryData.getBrand_text());
        } else {
            txtInquiryBrandName.setVisibility(View.GONE);
        }

        txtInquiringCost.setText(inquiryData.getQuery_price() + "元");//查询费用
        // The coupon row appears only when ticket_price is positive and the user is not the
        // sub-account type checked in reqInquiringRecordData.
        if (inquiryData.getTicket_price() > 0 && !(!StringUtils.equals(CommonConstant.getUserParent(this), "0") && StringUtils.equals(CommonConstant.getUserParentType(this), "2"))) {
            rllInquiringCoupon.setVisibility(View.VISIBLE);
            txtInquiringCoupon.setText("-" + inquiryData.getTicket_price() + "元");//优惠券抵扣
        } else {
            rllInquiringCoupon.setVisibility(View.GONE);
        }
        // For example, query price 30 and ticket 10 give 20 and show "20.0元", while price 10 and
        // ticket 15 give -5 and show "0.0元".
        float expend = inquiryData.getQuery_price() - inquiryData.getTicket_price();
        txtInquiringExpend.setText((expend < 0.0f ? 0.00f : expend) + "元");//花销,负数时显示0
    }
}
