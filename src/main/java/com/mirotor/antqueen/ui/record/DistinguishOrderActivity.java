/*
 * Shows the order-and-payment screen for a report on the vehicle whose VIN arrives in the starting
 * intent, and submits that order. onCreate binds the views, reads the VIN, wires the click
 * handlers in init and then asks the server for report details through isShowPrice. That response
 * fills the screen and stores the parsed bean and the agreement url, which the share button and
 * the agreement link read later. Tapping the share button sets is_share, onResume turns it into
 * isFree = 1, and submit sends isFree with the VIN and coupon token when the pay button is tapped.
 */
package com.mirotor.antqueen.ui.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.record.bean.CarModelMiddleBean;
import com.mirotor.antqueen.view.MyEditTexts;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 识别下单支付
 */

public class DistinguishOrderActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = "DistinguishOrder";
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;

    @BindView(R.id.tv_report_name)
    TextView tv_report_name;
    @BindView(R.id.txt_report_money)
    TextView txt_report_money;
    @BindView(R.id.txt_inquiry_vin_name)
    MyEditTexts txt_inquiry_vin_name;//车架号
    @BindView(R.id.txt_inquiry_brand_name)// 品牌车款
            TextView txt_inquiry_brand_name;
    @BindView(R.id.txt_new_cardeal_content)
    TextView txt_new_cardeal_content;
    @BindView(R.id.txt_inquiry_coupon)
    TextView txt_inquiry_coupon;
    @BindView(R.id.txt_inquiry_insufficient)
    TextView txt_inquiry_insufficient;
    @BindView(R.id.txt_inquiry_chong)
    TextView txt_inquiry_chong;
    @BindView(R.id.txt_inquiry_child_insufficient)
    TextView txt_inquiry_child_insufficient;
    @BindView(R.id.yu_cb_inquiry_zfb)
    CheckBox yu_cb_inquiry_zfb;
    @BindView(R.id.cb_inquiry_zfb)
    CheckBox cb_inquiry_zfb;
    @BindView(R.id.cb_inquiry_wechat)
    CheckBox cb_inquiry_wechat;
    @BindView(R.id.rl_new_cardealer_text)
    TextView rl_new_cardealer_text;
    @BindView(R.id.btn_confirm_buy)
    Button btn_confirm_buy;
    @BindView(R.id.btn_miandian)
    Button btn_miandian;
    @BindView((R.id.txt_inquiry_agreement))
    TextView txt_inquiry_agreement;

    /**
     * Null until a response with code 200 has been parsed in isShowPrice; the share button reads
     * its share message from here.
     */
    private CarModelMiddleBean carModelMiddleBean;
    /**
     * Both start empty and nothing in this class reassigns them, so every request sends them
     * unchanged.
     */
    private String couponToken = "";
    private String member_type = "";
    /**
     * Taken from the first agreement entry of the response. Before that it is null, and the
     * agreement click then passes the text null.
     */
    private String url;
    private String vin;
    /**
     * Set once the share builder has run. It is never reset here, so every later resume keeps
     * isFree at 1.
     */
    private boolean is_share = false;//是否分享
    /**
     * Sent to CAR_IDENTIFY_ORDER as 0 or 1; it becomes 1 in onResume after a share.
     */
    private int isFree = 0; //是否免费


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distinguish_order);
        ButterKnife.bind(this);
        // Concatenating with an empty string turns a missing extra into the text null, so vin
        // itself is never null.
        vin = "" + getIntent().getStringExtra("vin");
        init();
        isShowPrice();

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sets the title and attaches the three click handlers. The share and agreement handlers
     * depend on data filled in by isShowPrice.
     */
    public void init() {
        txtToolbarTitle.setText("下单支付");

        //确认支付
        btn_confirm_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        //免点
        btn_miandian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享
                if (carModelMiddleBean.getData().getShareMsg() != null) {
                    // The share builder runs only when the response carried a share message; its
                    // title, content and url all come from that message.
                    ShareUtil.Builder sbuilder = new ShareUtil.Builder();
                    sbuilder.setContext(DistinguishOrderActivity.this)
                            .setTitle(carModelMiddleBean.getData().getShareMsg().getTitle())
                            .setContent(carModelMiddleBean.getData().getShareMsg().getContent())
                            .setImgResource(R.drawable.share_hold_icon)
                            .setURL(carModelMiddleBean.getData().getShareMsg().getUrl())
                            .build_car_miandan();
                    // Marked after the builder call, so onResume can set isFree when the user
                    // comes back.
                    is_share = true;

                }

            }
        });
        txt_inquiry_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens WebActivity with the agreement url; type 10002 and the title are passed to
                // it as extras.
                Intent intent = new Intent();
                intent.setClass(DistinguishOrderActivity.this, WebActivity.class);
                intent.putExtra("url", "" + url);
                intent.putExtra("type", 10002);
                intent.putExtra("title", "蜂鸟车服服务协议");
                startActivity(intent);
            }
        });
    }

    /**
     * 是否免点
     */
    public void isShowPrice() {
        // Posts the user token, VIN, coupon token and member type to CAR_MODEL_MIDDLE. The
        // parameters are added to the built request, start sends it, and the callback handles the
        // result.
        VolleyUtil
                .post(Config.CAR_MODEL_MIDDLE)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Log.w(TAG, "-----返回的参数----" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only code 200 fills the screen; any other code leaves the views as
                            // they are and shows no message.
                            if (jsonObject.getInt("code") == 200) {
                                Gson gson = new Gson();
                                carModelMiddleBean = gson.fromJson(response, CarModelMiddleBean.class);
                                // Positions in the lists carry meaning: header entry 0 gives the
                                // report name and price, and header entry 1 the VIN shown. Content
                                // entry 0 gives the dealer label and text, content entry 1 the
                                // coupon text, and agreement entry 0 the url. Fewer entries than
                                // that throw IndexOutOfBoundsException, which the JSONException
                                // catch does not handle.
                                tv_report_name.setText(carModelMiddleBean.getData().getResult_header().get(0).getKey());//报告名称及价格
                                txt_report_money.setText(carModelMiddleBean.getData().getResult_header().get(0).getValue());
                                txt_inquiry_vin_name.setText(carModelMiddleBean.getData().getResult_header().get(1).getValue());


                                rl_new_cardealer_text.setText(carModelMiddleBean.getData().getResult_content().get(0).getKey());
                                txt_new_cardeal_content.setText(carModelMiddleBean.getData().getResult_content().get(0).getValue());

                                txt_inquiry_coupon.setText(carModelMiddleBean.getData().getResult_content().get(1).getValue());
                                url = carModelMiddleBean.getData().getAgreement().get(0).getUrl();
                                txt_inquiry_insufficient.setText(carModelMiddleBean.getData().getUser_money()+"");
                                // An isShowFree of 1 hides the share button; any other value,
                                // including 0, shows it.
                                if (carModelMiddleBean.getData().getIsShowFree() == 1) {
                                    btn_miandian.setVisibility(View.GONE);
                                } else {
                                    btn_miandian.setVisibility(View.VISIBLE);
                                }



                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.getInstance().showShortToast(DistinguishOrderActivity.this, R.string.common_http_error);
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        // On a network or server failure only a toast appears, and
                        // carModelMiddleBean stays as it was.
                        ToastUtil.getInstance().showShortToast(DistinguishOrderActivity.this, R.string.common_http_error);
                    }
                }).build()
                .addParam("userToken", CommonConstant.getUserToken(this))
                .addParam("vin", vin)
                .addParam("couponToken", couponToken)
                .addParam("member_type", member_type)
                .start();
    }

    /**
     * 提交订单
     *
     */
    public void submit() {
        // Sends the order to CAR_IDENTIFY_ORDER with the current isFree, so whether a share
        // happened before the tap decides the value sent.
        VolleyUtil
                .post(Config.CAR_IDENTIFY_ORDER)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Log.w(TAG, "-----返回的参数----" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 200) {
                                Gson gson = new Gson();

                            }

                        } catch (JSONException e) {
                            // As in isShowPrice, a body that cannot be read as JSON with an
                            // integer code shows the common error toast.
                            e.printStackTrace();
                            ToastUtil.getInstance().showShortToast(DistinguishOrderActivity.this, R.string.common_http_error);
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        ToastUtil.getInstance().showShortToast(DistinguishOrderActivity.this, R.string.common_http_error);
                    }
                }).build()
                .addParam("userToken", CommonConstant.getUserToken(this))
                .addParam("vin", vin + "")
                .addParam("couponToken", couponToken + "")
                .addParam("isFree", isFree + "")
                .start();

    }
    /**
     * Runs on every return to this screen, including the first start, and is where a completed
     * share becomes isFree = 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (is_share) {
            isFree = 1;
        }
        Log.e(TAG, "onResume");
    }

}
