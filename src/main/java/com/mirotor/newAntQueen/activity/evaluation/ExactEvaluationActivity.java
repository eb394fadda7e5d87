package com.mirotor.newAntQueen.activity.evaluation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.loopj.android.http.RequestParams;
import com.minovel.utils.VinInfoConfig;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.datepicker.CustomDatePicker;
import com.mirotor.antqueen.etop.EtVinScanActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BaseActivity;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.common.CitySelectActivity;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.home.Scan1ScanActivity;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.ModelType;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.AmusiaBus.annotation.FunctionAnnotation;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 精准估价 (the home page's 车况 entry): VIN (typed or scanned), region, model, first registration
 * (CustomDatePicker) and mileage; with the agreement ticked the paid order goes on in
 * EvaluationMiddleActivity (type 1). The page is the same form as the 车况估价 page
 * (fragment_car_condition_eva).
 */
public class ExactEvaluationActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "com.mayi.ExactEvaluationActivity";
    private static final int REQUEST_BRAND = 2;
    private static final int REQUEST_CITY = 3;

    CheckBox mCbAgreement;
    private EditText mVceVin;
    private TextView mTvCurrentCity;
    private TextView mTvBrand;
    private TextView mTvShangpaishijian;
    private EditText mEtLicheng;
    private TextView mTvRead;

    private CustomDatePicker datePicker;
    private String cityName, cityId, provId;
    private String brandId, brandName, seriesId, seriesName;
    private ModelType.ModelListBean model;
    private String regDate;
    private String brandStatusCode = "";

    /** The back key is swallowed while the success dialog is up. */
    static boolean handleSuccessDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_car_condition_eva);
        ButterKnife.bind(this);
        FunctionManager.getInstance().bind(this);
        mVceVin = (EditText) findViewById(R.id.vce_vin);
        mTvCurrentCity = (TextView) findViewById(R.id.tv_current_city);
        mTvBrand = (TextView) findViewById(R.id.tv_brand);
        mTvShangpaishijian = (TextView) findViewById(R.id.tv_shangpaishijian);
        mEtLicheng = (EditText) findViewById(R.id.et_licheng);
        mTvRead = (TextView) findViewById(R.id.tv_read);
        int[] clickable = {R.id.rl_scan, R.id.rl_vin_scanner, R.id.rl_city_select, R.id.rl_select_brand,
                R.id.rl_shangpaishijian, R.id.tv_agreement, R.id.tv_example, R.id.tv_maiche_left, R.id.iv_recharge};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        mVceVin.setTransformationMethod(new AllCapTransformationMethod());
        mVceVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                brandStatusCode = "";
                mTvRead.setText("");
                if (s.length() == 17) {
                    reqBrandByVin(s.toString().toUpperCase());
                }
            }
        });
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        datePicker = new CustomDatePicker(this, ExactEvaluationActivityDatePickerCallback.create(this), "1980-01-01 00:00", now);
        datePicker.setCanShowPreciseTimes(false);
        datePicker.setScrollLoop(false);
        datePicker.setCanShowAnim(false);
    }

    @Override
    protected void onDestroy() {
        FunctionManager.getInstance().unbind(this);
        super.onDestroy();
    }

    /** The VIN from the scan page. */
    @FunctionAnnotation
    void setVinCode(String vin) {
        mVceVin.setText(vin);
    }

    /** The first registration month picked in the date picker. */
    void handleTimeSelected(long date) {
        Date time = new Date(date);
        regDate = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(time);
        mTvShangpaishijian.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(time));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_scan:
                startActivity(new Intent(this, Scan1ScanActivity.class));
                break;
            case R.id.tv_example:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("url", Config.EVALUATION_SIMPLE_RECORD_WEB)
                        .putExtra("web_title", "样例报告"));
                break;
            case R.id.iv_recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.rl_vin_scanner: {
                Intent intent = new Intent(this, EtVinScanActivity.class);
                VinInfoConfig config = new VinInfoConfig();
                config.setTagClass(TAG);
                intent.putExtra("vincodeConfig", config);
                intent.putExtra("methodName", "setVinCode");
                startActivity(intent);
                break;
            }
            case R.id.rl_city_select:
                startActivityForResult(new Intent(this, CitySelectActivity.class).putExtra("title_name", "选择地区"), REQUEST_CITY);
                break;
            case R.id.rl_select_brand: {
                Intent intent = new Intent(this, BrandSelectActivity.class);
                intent.putExtra("title_name", "选择车型");
                intent.putExtra("is_show_three_level", true);
                intent.putExtra("is_show_header", false);
                intent.putExtra("can_select_all", false);
                startActivityForResult(intent, REQUEST_BRAND);
                break;
            }
            case R.id.rl_shangpaishijian:
                datePicker.show(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("titles", "蚂蚁女王软件许可及服务协议")
                        .putExtra("url", "https://app.example/webview/registeRagreement/"));
                break;
            case R.id.tv_maiche_left:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_BRAND && resultCode == 8) {
            BrandEntity.BrandListBean brand = (BrandEntity.BrandListBean) data.getSerializableExtra("brand_model");
            BrandTwoEntity.SeriesListBean series = (BrandTwoEntity.SeriesListBean) data.getSerializableExtra("brand_series_model");
            model = (ModelType.ModelListBean) data.getSerializableExtra("brand_model_model");
            if (brand != null) {
                brandId = brand.getBrand_id();
                brandName = brand.getBrand_name();
            }
            if (series != null) {
                seriesId = series.getSeries_id();
                seriesName = series.getSeries_name();
            }
            if (model != null) {
                mTvBrand.setText(model.getModel_name());
            }
        } else if (requestCode == REQUEST_CITY && resultCode == 1) {
            cityName = data.getStringExtra("city_name");
            cityId = data.getStringExtra("city_id");
            provId = data.getStringExtra("provId");
            mTvCurrentCity.setText(cityName);
        }
    }

    private void submit() {
        String vin = mVceVin.getText().toString().trim().toUpperCase();
        String mileage = mEtLicheng.getText().toString().trim();
        double mile;
        try {
            mile = Double.parseDouble(mileage);
        } catch (NumberFormatException e) {
            mile = 0;
        }
        if (vin.length() != 17) {
            ToastUtil.showNorToast("请输入17位VIN码");
        } else if (TextUtils.isEmpty(cityName)) {
            ToastUtil.showNorToast("请选择地区！");
        } else if (model == null) {
            ToastUtil.showNorToast("请选择车型！");
        } else if (TextUtils.isEmpty(regDate)) {
            ToastUtil.showNorToast("请选择年份！");
        } else if (TextUtils.isEmpty(mileage)) {
            ToastUtil.showNorToast("请输入公里数!");
        } else if (mile == 0 || mile > 99) {
            ToastUtil.showNorToast("行程里程不合法!");
        } else if (!mCbAgreement.isChecked()) {
            ToastUtil.showNorToast("请先阅读并同意协议");
        } else if (!"200".equals(brandStatusCode)) {
            ToastUtil.showNorToast("该品牌暂无查询");
        } else if (IsLoginUtils.isLogin(this)) {
            RequestParams exactParams = new RequestParams();
            exactParams.put("userToken", CommonConstant.getUserToken(this));
            exactParams.put("vin", vin);
            exactParams.put("valuationType", "1");
            exactParams.put("regDate", regDate);
            exactParams.put("mileage", mileage);
            exactParams.put("provId", provId);
            exactParams.put("cityId", cityId);
            exactParams.put("cityName", cityName);
            exactParams.put("brandId", brandId);
            exactParams.put("brandName", brandName);
            exactParams.put("seriesId", seriesId);
            exactParams.put("seriesName", seriesName);
            exactParams.put("modelId", model.getModel_id());
            exactParams.put("modelName", model.getModel_name());
            Intent intent = new Intent(this, EvaluationMiddleActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("exactParams", exactParams);
            intent.putExtra("vin", vin);
            intent.putExtra("brandId", brandId);
            intent.putExtra("brand_name", brandName);
            intent.putExtra("model_name", model.getModel_name());
            intent.putExtra("valuationType", "1");
            startActivity(intent);
        }
    }

    /** Asks whether the VIN's brand can be queried and what the precise valuation costs. */
    private void reqBrandByVin(String vin) {
        VolleyUtil.post(Config.BRAND_ID).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    brandStatusCode = json.optString("code");
                    if ("200".equals(brandStatusCode)) {
                        JSONObject data = json.getJSONObject("data");
                        if (data.optInt("brand_status") == 0) {
                            brandStatusCode = "";
                            ToastUtil.showNorToast(data.optString("brand_msg"));
                        } else {
                            mTvRead.setText("精准估价需花费" + data.optString("brand_price") + "元");
                        }
                    } else {
                        ToastUtil.showNorToast("该品牌暂无查询");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                ToastUtil.showNorToast("网络错误");
            }
        }).build().addParam("vin", vin).addParam("is_text", "1").addParam("user_id", CommonConstant.getUserID(this)).start();
    }
}
