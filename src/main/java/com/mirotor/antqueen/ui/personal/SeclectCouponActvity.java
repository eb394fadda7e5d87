/*
 * Lets the user pick a coupon for a purchase and returns the choice to the caller. initData reads
 * the brand, price, type, member type and current coupon token from the Intent, and it ticks the
 * "no coupon" checkbox when no token was passed. createData then posts those values to
 * Config.SELECT_COUPON_LIST and, on code 200, fills one list with usable coupons and another with
 * unusable ones. Both exits finish with RESULT_OK and a "result" extra. It holds the chosen
 * coupon's token, or an empty string when the checkbox is tapped.
 */
package com.mirotor.antqueen.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.model.httpdata.SelectCouponMode;
import com.mirotor.antqueen.ui.personal.adapter.CouponUnUseAdapter;
import com.mirotor.antqueen.ui.personal.adapter.CouponUseAdapter;
import com.mirotor.antqueen.util.OnClickChekBox;
import com.mirotor.antqueen.util.SpaceItemDecoration;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SeclectCouponActvity extends Activity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate, which runs before initData touches
     * cb_select_coupon.
     */
    @BindView(R.id.title_img_left)
    ImageView title_img_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.cb_select_coupon)
    CheckBox cb_select_coupon;
    @BindView(R.id.rlv_coupons_unuserd)
    RecyclerView rlv_coupons_unuserd;
    @BindView(R.id.rlv_coupons_userd)
    RecyclerView rlv_coupons_userd;
    @BindView(R.id.relat_not_coupon)
    RelativeLayout relat_not_coupon;
    /**
     * The string fields below are all read from Intent extras in initData and sent as request
     * parameters in createData.
     */
    private String brand_id;              //品牌ID
    private String brand_price;          //品牌价格
    private String type;                 //类型
    private String coupon_token;        //优惠券的token
    private String tag;                //标签
    private String member_type;        //会员的类型

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seclect_coupon);
        ButterKnife.bind(this);
        tv_title.setText("选择优惠券");
        // initData must run first, because createData parses type and brand_id, which initData
        // sets.
        initData();
        createData();
    }

    @OnClick(R.id.title_img_left)
    void title_img_left(View view) {
        finish();
    }

    /**
     * Tapping the checkbox means "use no coupon": it returns an empty string as the result.
     */
    @OnClick(R.id.cb_select_coupon)
    void cb_select_coupon(View view) {
        Intent intent = new Intent();
        intent.putExtra("result", "");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 初始化一系列参数
     */
    void initData() {


        /**
         * 开始解析参数
         */
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            // type must not be null here, so the caller has to pass "type". Both branches read the
            // same extras in the same way.
            if (type.equals("5")) {

                brand_id = intent.getStringExtra("brand_id");              //品牌ID
                brand_price = intent.getStringExtra("brand_price");         //品牌价格
                type = intent.getStringExtra("type");                     //类型
                member_type = intent.getStringExtra("member_type");       //会员的类型
                Log.d("CouponUseAdapter", "优惠券的页面"+coupon_token);
                coupon_token = intent.getStringExtra("coupon_token");              //优惠券的token
                // A non-empty incoming token means a coupon is already chosen, so "no coupon" is
                // unticked. A null or empty token ticks it.
                if (StringUtils.isNotEmpty(coupon_token)) {
                    cb_select_coupon.setChecked(false);
                } else
                    cb_select_coupon.setChecked(true);

            } else {
                brand_id = intent.getStringExtra("brand_id");              //品牌ID
                brand_price = intent.getStringExtra("brand_price");        //品牌价格
                type = intent.getStringExtra("type");                      //类型
                member_type = intent.getStringExtra("member_type");        //会员的类型
                Log.d("CouponUseAdapter", "优惠券的页面"+coupon_token);
                coupon_token = intent.getStringExtra("coupon_token");             //优惠券的token

                if (StringUtils.isNotEmpty(coupon_token)) {
                    cb_select_coupon.setChecked(false);
                } else
                    cb_select_coupon.setChecked(true);

            }
        }
    }

    void createData() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("user_token", CommonConstant.getUserToken(this));
        // brand_id is sent only when non-empty, and then as an int. A non-numeric value throws
        // NumberFormatException.
        if (StringUtils.isNotEmpty(brand_id))
            requestParams.put("brand_id", Integer.valueOf(brand_id).intValue());
        requestParams.put("brand_price", brand_price);
        // type is always parsed, so it must be a numeric string; for example, "5" is sent as 5.
        requestParams.put("type", Integer.valueOf(type).intValue());
        requestParams.put("member_type", member_type);
        Log.d("SeclectCouponActvity", "传递的参数========" + "brand_id=" + brand_id + "&brand_price=" + brand_price + "&type=" + type + "&member_type=" + member_type);
        HttpUtil.post(Config.SELECT_COUPON_LIST, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.d("SeclectCouponActvity", "反悔的优惠券集合===========" + new String(responseBody));
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    int code = jsonObject.getInt("code");
                    // Any other code is ignored, so the lists stay unset and the empty-state view
                    // keeps its layout visibility.
                    if (code == 200) {
                        final SelectCouponMode selectCouponMode = JSON.parseObject(new String(responseBody), SelectCouponMode.class);
                        // The empty-state view shows only when both the effective and invalid
                        // lists are empty.
                        if (selectCouponMode.getData().getEffective().size() == 0 && selectCouponMode.getData().getInvalid().size() == 0) {
                            relat_not_coupon.setVisibility(View.VISIBLE);
                        } else {
                            relat_not_coupon.setVisibility(View.GONE);
                        }
                        // coupon_token is passed to CouponUseAdapter along with a click callback.
                        // The position the callback receives indexes the effective list, so it
                        // must match that list's order.
                        CouponUseAdapter couponUseAdapter = new CouponUseAdapter(selectCouponMode.getData(), SeclectCouponActvity.this, coupon_token, new OnClickChekBox() {
                            @Override
                            public void onClickLisener(View view, int position) {
                                Intent intent = new Intent();
                                // Returns the clicked usable coupon's token as "result", which
                                // replaces the token the caller passed in.
                                intent.putExtra("result", selectCouponMode.getData().getEffective().get(position).getCoupon_token());
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                        CouponUnUseAdapter couponUnUseAdapter = new CouponUnUseAdapter(selectCouponMode.getData(), SeclectCouponActvity.this);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SeclectCouponActvity.this, LinearLayoutManager.VERTICAL, false);
                        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(SeclectCouponActvity.this, LinearLayoutManager.VERTICAL, false);
                        rlv_coupons_userd.setLayoutManager(linearLayoutManager);       //无效的优惠
                        rlv_coupons_unuserd.setLayoutManager(linearLayoutManager1);       //有效的优惠
                        // The usable coupons go into rlv_coupons_unuserd and the unusable ones
                        // into rlv_coupons_userd.
                        rlv_coupons_unuserd.setAdapter(couponUseAdapter);
                        rlv_coupons_userd.setAdapter(couponUnUseAdapter);
                        // The same spacing map is used for both lists: 12 top and bottom, 0 left
                        // and right, keyed by the names SpaceItemDecoration reads.
                        HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
                        hashMap.put("top_decoration", 12);
                        hashMap.put("bottom_decoration", 12);
                        hashMap.put("left_decoration", 0);
                        hashMap.put("right_decoration", 0);
                        rlv_coupons_userd.addItemDecoration(new SpaceItemDecoration(hashMap));
                        rlv_coupons_unuserd.addItemDecoration(new SpaceItemDecoration(hashMap));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Nothing is shown on a network failure; the screen keeps its empty lists.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }
}
