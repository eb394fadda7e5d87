/*
 * Shows a quick evaluation for one vehicle. crateData reads the car's parameters from the
 * launching Intent and posts them to Config.EVALUATION_RECORD_URL. A response whose msg is
 * "success" is parsed into quickRecordBean, and bindViewDate then fills the vehicle header and the
 * price grid. After that, the radio group switches the grid between three price sets (carShop,
 * personalShop, shopOut). Each of those reads from quickRecordBean, so they assume the response
 * has already arrived. The activity only reads the shared fields after crateData has set them.
 */
package com.mirotor.antqueen.ui.evaluation;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.evaluation.entity.QuickRecordBean;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own RadioGroup listener, so onCreate registers this instance and
 * onCheckedChanged dispatches on the checked button id.
 */
public class QuickEvaluationErrorActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.iv_title_img_left_quick_evaluation)
    ImageView ivBack;
    @BindView(R.id.tv_quick_evaluation_errror_vin)
    TextView tvVINCode;
    @BindView(R.id.iv_quick_evalaution_log_pic)
    RoundedImageView imageCarPic;//图片
    @BindView(R.id.tv_quick_evaluation_car_name)
    TextView tvCarName;//名字
    @BindView(R.id.tv_quick_evaluation_city)
    TextView tvCarCity;//城市
    @BindView(R.id.tv_quick_evaluation_car_nian)
    TextView tvCarYear;//年份
    @BindView(R.id.tv_quick_evaluation_km)
    TextView tvCarKM;//公里
    @BindView(R.id.tv_quick_evaluation_europ)
    TextView tvCarOut;//排放标准
    @BindView(R.id.radio_group_quick_evaluation)
    RadioGroup radioGroupQuickEvaluation;
    @BindView(R.id.radio_button_car_shop_evaluation)
    RadioButton rbCarShopEvaluation;//车商版
    @BindView(R.id.radio_button_car_personal_evaluation)
    RadioButton rbCarPersonalEvaluation;//个人版
    @BindView(R.id.radio_button_car_retail_evaluation)
    RadioButton rbCarRetailEvaluation;//零售版
    @BindView(R.id.tv_quick_evaluation_very_good_car_money)
    TextView tvCarVeryGoodMonery;//极好
    @BindView(R.id.tv_quick_evaluation_good_car_money)
    TextView tvCarGoodMonery;//好
    @BindView(R.id.tv_quick_evaluation_bad_car_money)
    TextView tvCarBadMoney;//差
    @BindView(R.id.tv_quick_evaluation_very_good_car_about_money)
    TextView tvCarVeryGoodAboutMoney;//极好左右价格
    @BindView(R.id.tv_quick_evaluation_good_car_about_money)
    TextView tvCarGoodAboutMonery;//好左右价格
    @BindView(R.id.tv_quick_evaluation_bad_car_about_money)
    TextView tvCarBadAboutMoney;//差左右价格
    @BindView(R.id.ll_activity_quick_evaluation_errror_call)
    LinearLayout llCall;

    /**
     * Raw string extras copied from the Intent in crateData; vin_code is shown as received, while
     * the other values are sent in the request.
     */
    String vin_code;
    String buy_car_date;
    String mileage;
    String city_no;
    String user_id;
    String city_name;
    String carname;
    String seriesname;
    String brandname;
    String trim_id;
    /**
     * Numeric forms parsed from trim_id, user_id and city_no; they stay 0 if the Intent is null,
     * and those zeros are what gets posted.
     */
    int trimid;
    int userid;
    int cityid;
    /**
     * Mileage parsed from the mileage extra; for example "3.5" becomes 3.5, and that value is sent
     * as the request's mileage parameter.
     */
    double km;
    /**
     * Parsed response model; null until a response with msg "success" is handled, and every price
     * and binding method dereferences it.
     */
    QuickRecordBean quickRecordBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_evaluation_error);
        // Views must be bound before crateData runs, because the response callback writes into
        // these fields.
        ButterKnife.bind(this);
        crateData();
        // The listener is attached last, so checked changes from here on redraw the price grid.
        radioGroupQuickEvaluation.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // checkedId picks the price set; an id other than the three buttons falls through to
        // default and leaves the screen unchanged.
        if (quickRecordBean == null) {
            return;
        }
        switch (checkedId) {
            case R.id.radio_button_car_shop_evaluation:
                carShop();
                break;
            case R.id.radio_button_car_personal_evaluation:
                personalShop();
                break;
            case R.id.radio_button_car_retail_evaluation:
                shopOut();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_title_img_left_quick_evaluation})
    void iv_title_img_left_quick_evaluation(View view) {
        // The back icon closes the screen; the click reaches here through the binder's debounced
        // listener.
        finish();
    }

    @OnClick(R.id.ll_activity_quick_evaluation_errror_call)
    public void registerPhoneOnClick(View view) {
        // The analytics event is logged before the call intent is started.
        MobclickAgent.onEvent(this, "MY_KEFU_PHONE_CLICK");
        // ACTION_DIAL opens the dialer with the number from the string resource; it needs no
        // CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(R.string.common_kefu_phone_call)));
        startActivity(intent);
    }

    //车商
    private void carShop() {
        // Selection styling used in all three modes: the chosen button gets the orange background
        // #FF843C with white text, and the other two get the reverse.
        rbCarShopEvaluation.setBackgroundColor(Color.parseColor("#FF843C"));
        rbCarShopEvaluation.setTextColor(Color.parseColor("#FFFFFF"));
        rbCarPersonalEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarPersonalEvaluation.setTextColor(Color.parseColor("#FF843C"));
        rbCarRetailEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarRetailEvaluation.setTextColor(Color.parseColor("#FF843C"));
        //很好
        tvCarVeryGoodMonery.setText(quickRecordBean.getData().getEval_prices().getExcellent().getDealer_buy_price() + "");
        tvCarVeryGoodAboutMoney.setText(quickRecordBean.getData().getEval_prices().getExcellent().getDealer_low_buy_price()
                + "-" + quickRecordBean.getData().getEval_prices().getExcellent().getIndividual_low_sold_price());
        //较好
        tvCarGoodAboutMonery.setText(quickRecordBean.getData().getEval_prices().getGood().getDealer_low_buy_price() +
                "-" + quickRecordBean.getData().getEval_prices().getGood().getIndividual_low_sold_price());
        tvCarGoodMonery.setText(quickRecordBean.getData().getEval_prices().getGood().getDealer_buy_price() + "");
        //一般
        tvCarBadAboutMoney.setText(quickRecordBean.getData().getEval_prices().getNormal().getDealer_low_buy_price() +
                "-" + quickRecordBean.getData().getEval_prices().getNormal().getIndividual_low_sold_price());
        tvCarBadMoney.setText(quickRecordBean.getData().getEval_prices().getNormal().getDealer_buy_price() + "");
    }

    //个人
    private void personalShop() {
        rbCarShopEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarShopEvaluation.setTextColor(Color.parseColor("#FF843C"));
        rbCarPersonalEvaluation.setBackgroundColor(Color.parseColor("#FF843C"));
        rbCarPersonalEvaluation.setTextColor(Color.parseColor("#FFFFFF"));
        rbCarRetailEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarRetailEvaluation.setTextColor(Color.parseColor("#FF843C"));
        //很好
        tvCarVeryGoodMonery.setText(quickRecordBean.getData().getEval_prices().getExcellent().getIndividual_price() + "");
        tvCarVeryGoodAboutMoney.setText(quickRecordBean.getData().getEval_prices().getExcellent().getIndividual_low_sold_price()
                + "-" + quickRecordBean.getData().getEval_prices().getExcellent().getDealer_low_sold_price());
        //较好
        tvCarGoodAboutMonery.setText(quickRecordBean.getData().getEval_prices().getGood().getIndividual_low_sold_price() +
                "-" + quickRecordBean.getData().getEval_prices().getGood().getDealer_low_sold_price());
        tvCarGoodMonery.setText(quickRecordBean.getData().getEval_prices().getGood().getIndividual_price() + "");
        //一般
        tvCarBadAboutMoney.setText(quickRecordBean.getData().getEval_prices().getNormal().getIndividual_low_sold_price() +
                "-" + quickRecordBean.getData().getEval_prices().getNormal().getDealer_low_sold_price());
        tvCarBadMoney.setText(quickRecordBean.getData().getEval_prices().getNormal().getIndividual_price() + "");
    }

    //零售
    private void shopOut() {
        rbCarShopEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarShopEvaluation.setTextColor(Color.parseColor("#FF843C"));
        rbCarPersonalEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarPersonalEvaluation.setTextColor(Color.parseColor("#FF843C"));
        rbCarRetailEvaluation.setBackgroundColor(Color.parseColor("#FF843C"));
        rbCarRetailEvaluation.setTextColor(Color.parseColor("#FFFFFF"));
        //很好
        tvCarVeryGoodMonery.setText(quickRecordBean.getData().getEval_prices().getExcellent().getDealer_price() + "");
        tvCarVeryGoodAboutMoney.setText(quickRecordBean.getData().getEval_prices().getExcellent().getDealer_low_sold_price()
                + "-" + quickRecordBean.getData().getEval_prices().getExcellent().getDealer_high_sold_price());
        //较好
        tvCarGoodAboutMonery.setText(quickRecordBean.getData().getEval_prices().getGood().getDealer_low_sold_price() +
                "-" + quickRecordBean.getData().getEval_prices().getGood().getDealer_high_sold_price());
        tvCarGoodMonery.setText(quickRecordBean.getData().getEval_prices().getGood().getDealer_price() + "");
        //一般
        tvCarBadAboutMoney.setText(quickRecordBean.getData().getEval_prices().getNormal().getDealer_low_sold_price() +
                "-" + quickRecordBean.getData().getEval_prices().getNormal().getDealer_high_sold_price());
        tvCarBadMoney.setText(quickRecordBean.getData().getEval_prices().getNormal().getDealer_price() + "");
    }

    /**
     * Runs once after a successful response. It fills the header from the response and repeats
     * carShop's styling and prices, so the first screen matches dealer mode. It does not change
     * the RadioGroup's checked state.
     */
    private void bindViewDate() {
        // The VIN comes from the Intent extra, not from the response.
        tvVINCode.setText(vin_code);
        rbCarShopEvaluation.setBackgroundColor(Color.parseColor("#FF843C"));
        rbCarShopEvaluation.setTextColor(Color.parseColor("#FFFFFF"));
        rbCarPersonalEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarPersonalEvaluation.setTextColor(Color.parseColor("#FF843C"));
        rbCarRetailEvaluation.setBackgroundColor(Color.parseColor("#FFFFFF"));
        rbCarRetailEvaluation.setTextColor(Color.parseColor("#FF843C"));
        tvCarName.setText(quickRecordBean.getData().getModel_name());
        // Glide loads the car image from the response URL and shows car_brand_hold if loading
        // fails.
        Glide.with(QuickEvaluationErrorActivity.this).
                load(quickRecordBean.getData().getImg_url())
                .error(R.drawable.car_brand_hold)
                .into(imageCarPic);
        tvCarCity.setText(quickRecordBean.getData().getCity_name());
        tvCarYear.setText(quickRecordBean.getData().getBuy_car_date());
        // Mileage from the response is shown with the 万公里 unit appended.
        tvCarKM.setText(quickRecordBean.getData().getMileage() + "万公里");
        tvCarOut.setText(quickRecordBean.getData().getDischarge_standard());
        //很好
        tvCarVeryGoodMonery.setText(quickRecordBean.getData().getEval_prices().getExcellent().getDealer_buy_price() + "");
        tvCarVeryGoodAboutMoney.setText(quickRecordBean.getData().getEval_prices().getExcellent().getDealer_low_buy_price()
                + "-" + quickRecordBean.getData().getEval_prices().getExcellent().getIndividual_low_sold_price());
        //较好
        tvCarGoodAboutMonery.setText(quickRecordBean.getData().getEval_prices().getGood().getDealer_low_buy_price() +
                "-" + quickRecordBean.getData().getEval_prices().getGood().getIndividual_low_sold_price());
        tvCarGoodMonery.setText(quickRecordBean.getData().getEval_prices().getGood().getDealer_buy_price() + "");
        //一般
        tvCarBadAboutMoney.setText(quickRecordBean.getData().getEval_prices().getNormal().getDealer_low_buy_price() +
                "-" + quickRecordBean.getData().getEval_prices().getNormal().getIndividual_low_sold_price());
        tvCarBadMoney.setText(quickRecordBean.getData().getEval_prices().getNormal().getDealer_buy_price() + "");
    }

    /**
     * Reads the Intent extras, parses the numeric ones and starts the asynchronous request. It
     * returns before the response, so the views are filled later in onSuccess.
     */
    private void crateData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            city_name = intent.getStringExtra("city");
            trim_id = intent.getStringExtra("trim_id");
            buy_car_date = intent.getStringExtra("buy_car_date");
            mileage = intent.getStringExtra("mileage");
            city_no = intent.getStringExtra("city_id");
            user_id = intent.getStringExtra("user_id");
            carname = intent.getStringExtra("car_name");
            seriesname = intent.getStringExtra("series_name");
            brandname = intent.getStringExtra("brand_name");
            vin_code = intent.getStringExtra("vin_code");
            // Precondition: trim_id, user_id and city_id must be integer strings and mileage a
            // decimal string. Integer.valueOf and Double.parseDouble throw on null or malformed
            // text, and nothing here catches that.
            trimid = Integer.valueOf(trim_id);
            userid = Integer.valueOf(user_id);
            cityid = Integer.valueOf(city_no);
            km = Double.parseDouble(mileage);

            // Debug logging of the inputs only; it has no effect on the request.
            Log.d("QuickEvaluationRecordAc", "城市========" + city_name);
            Log.d("QuickEvaluationRecordAc", "trimid:===" + trimid);
            Log.d("QuickEvaluationRecordAc", "上牌时间======" + buy_car_date);
            Log.d("QuickEvaluationRecordAc", "公里===" + mileage);
            Log.d("QuickEvaluationRecordAc", "城市id================" + city_no);
            Log.d("QuickEvaluationRecordAc", "userid:=======" + userid);
            Log.d("QuickEvaluationRecordAc", "车名=======" + carname);
            Log.d("QuickEvaluationRecordAc", "车系=========" + seriesname);
            Log.d("QuickEvaluationRecordAc", "品牌名=======" + brandname);
        }
        // The ids and mileage are sent as their parsed numbers, while user_id is sent as the
        // original string rather than userid.
        RequestParams params = new RequestParams();
        params.put("trim_id", trimid);
        params.put("buy_car_date", buy_car_date);
        params.put("mileage", km);
        params.put("city_id", cityid);
        params.put("user_id", user_id);
        params.put("city", city_name);
        params.put("modelname", carname);
        params.put("brandname", brandname);
        params.put("seriesname", seriesname);
        HttpUtil.post(Config.EVALUATION_RECORD_URL, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.d("QuickEvaluationRecordAc", "=========================wwwww================" + new String(responseBody));
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    // getString throws JSONException when "msg" is absent, which the catch below
                    // handles. Any msg other than "success" leaves the views at their layout
                    // defaults.
                    if (jsonObject.getString("msg").equals("success")) {
                        Gson gson = new Gson();
                        // The body is decoded again with the platform default charset and mapped
                        // by Gson onto QuickRecordBean before any view is touched.
                        quickRecordBean = gson.fromJson(new String(responseBody), QuickRecordBean.class);
                        bindViewDate();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the screen keeps its layout defaults and no prices are
            // shown.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });

    }
}
