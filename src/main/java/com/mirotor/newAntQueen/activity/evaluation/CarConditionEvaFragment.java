package com.mirotor.newAntQueen.activity.evaluation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.minovel.utils.VinInfoConfig;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.etop.EtVinScanActivity;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.common.CitySelectActivity;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.DateSelectDialog;
import com.mirotor.antqueen.ui.home.Scan1ScanActivity;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.ModelType;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.AmusiaBus.annotation.FunctionAnnotation;

import org.json.JSONObject;

import java.util.Calendar;

/**
 * 车况估价 (valuation from the car's condition report): a VIN (typed or scanned) plus model,
 * region, first registration and mileage; the VIN's report price is shown once it is known. With
 * the agreement ticked the order goes on in EvaluationMiddleActivity (type 0, paid).
 */
public class CarConditionEvaFragment extends Fragment {

    private static final int REQUEST_BRAND = 2;
    private static final int REQUEST_CITY = 3;

    RelativeLayout mRlScan;
    EditText mVceVin;
    RelativeLayout mRlVinScanner;
    TextView mTvCurrentCity;
    RelativeLayout mRlCitySelect;
    TextView mTvBrand;
    RelativeLayout mRlSelectBrand;
    TextView mTvShangpaishijian;
    RelativeLayout mRlShangpaishijian;
    EditText mEtLicheng;
    CheckBox mCbAgreement;
    TextView mTvAgreement;
    TextView mTvExample;
    TextView mTvMaicheLeft;
    TextView mTvRead;
    ImageView mIvRecharge;

    public static final String TAG = "com.mayi.CarConditionEvaFragment";
    /** "200" once the server knows the VIN's brand. */
    private String brandStatusCode = "";

    private String cityName, cityId, provId;
    private String brandId, brandName, seriesId, seriesName;
    private ModelType.ModelListBean model;
    private String regDate;

    /** The back key is swallowed while the success dialog is up. */
    static boolean handleSuccessDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_condition_eva, container, false);
        ButterKnife.bind(this, view);
        FunctionManager.getInstance().bind(this);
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
        String vin = getArguments() != null ? getArguments().getString("vin") : null;
        if (!TextUtils.isEmpty(vin)) {
            mVceVin.setText(vin);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        FunctionManager.getInstance().unbind(this);
        super.onDestroyView();
    }

    /** The VIN from the scan page. */
    @FunctionAnnotation
    private void setVinCode(String vin) {
        mVceVin.setText(vin);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_scan:
                startActivity(new Intent(getContext(), Scan1ScanActivity.class));
                break;
            case R.id.rl_city_select: {
                Intent intent = new Intent(getContext(), CitySelectActivity.class);
                intent.putExtra("title_name", "选择地区");
                startActivityForResult(intent, REQUEST_CITY);
                break;
            }
            case R.id.rl_select_brand: {
                Intent intent = new Intent(getContext(), BrandSelectActivity.class);
                intent.putExtra("title_name", "选择车型");
                intent.putExtra("is_show_three_level", true);
                intent.putExtra("is_show_header", false);
                intent.putExtra("can_select_all", false);
                startActivityForResult(intent, REQUEST_BRAND);
                break;
            }
            case R.id.rl_shangpaishijian:
                chooseDate();
                break;
            case R.id.rl_vin_scanner:
                if (IsLoginUtils.isLogin(getContext())) {
                    Intent intent = new Intent(getContext(), EtVinScanActivity.class);
                    VinInfoConfig config = new VinInfoConfig();
                    config.setTagClass(TAG);
                    intent.putExtra("vincodeConfig", config);
                    intent.putExtra("methodName", "setVinCode");
                    startActivity(intent);
                }
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(getContext(), WebActivity.class)
                        .putExtra("titles", "蚂蚁女王软件许可及服务协议")
                        .putExtra("url", "https://app.example/webview/registeRagreement/"));
                break;
            case R.id.tv_example:
                startActivity(new Intent(getContext(), WebActivity.class)
                        .putExtra("url", Config.EVALUATION_SIMPLE_RECORD_WEB)
                        .putExtra("web_title", "样例报告"));
                break;
            case R.id.tv_maiche_left:
                submit();
                break;
            case R.id.iv_recharge:
                if (IsLoginUtils.isLogin(getContext())) {
                    startActivity(new Intent(getContext(), RechargeActivity.class));
                }
                break;
            default:
                break;
        }
    }

    private void chooseDate() {
        if (model == null) {
            ToastUtil.showNorToast("请先选择车型");
            return;
        }
        DateSelectDialog dialog = new DateSelectDialog(getContext(), 2006, Calendar.getInstance().get(Calendar.YEAR), true);
        dialog.setDataSelectListener(new DateSelectDialog.DateSelectListener() {
            @Override
            public void dateSelectCancle(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void dateSelectConfirm(String year, String month) {
                regDate = year + "-" + month;
                mTvShangpaishijian.setText(year + "年" + month + "月");
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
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
        String mileage = mEtLicheng.getText().toString().trim();
        String vin = mVceVin.getText().toString().trim().toUpperCase();
        if (vin.length() != 17) {
            ToastUtil.showNorToast("请输入17位VIN码");
        } else if (model == null) {
            ToastUtil.showNorToast("请选择车型！");
        } else if (TextUtils.isEmpty(cityName)) {
            ToastUtil.showNorToast("请选择地区！");
        } else if (TextUtils.isEmpty(regDate)) {
            ToastUtil.showNorToast("请选择年份！");
        } else if (TextUtils.isEmpty(mileage)) {
            ToastUtil.showNorToast("请输入公里数!");
        } else {
            double mile;
            try {
                mile = Double.parseDouble(mileage);
            } catch (NumberFormatException e) {
                mile = 0;
            }
            if (mile == 0 || mile > 99) {
                ToastUtil.showNorToast("行程里程不合法!");
            } else if (!mCbAgreement.isChecked()) {
                ToastUtil.showNorToast("请先阅读并同意协议");
            } else if (!"200".equals(brandStatusCode)) {
                ToastUtil.showNorToast("该品牌暂无查询");
            } else if (IsLoginUtils.isLogin(getContext())) {
                order(vin, mileage);
            }
        }
    }

    /** Goes on to the paid order page with everything the valuation needs. */
    private void order(String vin, String mileage) {
        RequestParams exactParams = new RequestParams();
        exactParams.put("userToken", CommonConstant.getUserToken(getContext()));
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
        Intent intent = new Intent(getContext(), EvaluationMiddleActivity.class);
        intent.putExtra("exactParams", exactParams);
        intent.putExtra("vin", vin);
        intent.putExtra("brandId", brandId);
        intent.putExtra("brand_name", brandName);
        intent.putExtra("model_name", model.getModel_name());
        intent.putExtra("valuationType", "1");
        startActivity(intent);
    }

    /** Asks whether the VIN's brand can be queried and what the report costs. */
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
                            mTvRead.setText("查车况报告需花费" + data.optString("brand_price") + "元，根据车况报告估价更精准");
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
        }).build().addParam("vin", vin).addParam("is_text", "1").addParam("user_id", CommonConstant.getUserID(getContext())).start();
    }
}
