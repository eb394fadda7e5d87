package com.mirotor.newAntQueen.activity.evaluation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.common.CitySelectActivity;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.DateSelectDialog;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.ModelType;
import com.mirotor.antqueen.util.ToastUtil;

import org.json.JSONObject;

import java.util.Calendar;

/**
 * What the valuation forms (快速估价 FreeEvaFragment, 车况估价 CarConditionEvaFragment, 精准估价
 * ExactEvaluationActivity) share: the model, region and first registration picked, the pickers
 * that give them, the valuation's request fields, and the lookup of a VIN's brand and price.
 */
class EvaluationForm {

    static final int REQUEST_BRAND = 2;
    static final int REQUEST_CITY = 3;

    String cityName, cityId, provId;
    String brandId, brandName, seriesId, seriesName;
    ModelType.ModelListBean model;
    String regDate;
    /** "200" once the server knows the VIN's brand. */
    String brandStatusCode = "";

    /** The three-level model picker (BrandSelectActivity), answered under REQUEST_BRAND. */
    static Intent brandPicker(Context context) {
        Intent intent = new Intent(context, BrandSelectActivity.class);
        intent.putExtra("title_name", "选择车型");
        intent.putExtra("is_show_three_level", true);
        intent.putExtra("is_show_header", false);
        intent.putExtra("can_select_all", false);
        return intent;
    }

    /** The region picker (CitySelectActivity), answered under REQUEST_CITY. */
    static Intent cityPicker(Context context) {
        return new Intent(context, CitySelectActivity.class).putExtra("title_name", "选择地区");
    }

    static Intent sampleReport(Context context) {
        return new Intent(context, WebActivity.class)
                .putExtra("url", Config.EVALUATION_SIMPLE_RECORD_WEB)
                .putExtra("web_title", "样例报告");
    }

    static Intent agreement(Context context) {
        return new Intent(context, WebActivity.class)
                .putExtra("titles", "蚂蚁女王软件许可及服务协议")
                .putExtra("url", "https://app.example/webview/registeRagreement/");
    }

    /** Takes the picked model (result code 8) or region (result code 1) and shows it. */
    void onResult(int requestCode, int resultCode, Intent data, TextView brandView, TextView cityView) {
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
                brandView.setText(model.getModel_name());
            }
        } else if (requestCode == REQUEST_CITY && resultCode == 1) {
            cityName = data.getStringExtra("city_name");
            cityId = data.getStringExtra("city_id");
            provId = data.getStringExtra("provId");
            cityView.setText(cityName);
        }
    }

    /** The first registration month (DateSelectDialog), once a model is picked. */
    void chooseDate(Context context, final TextView dateView) {
        if (model == null) {
            ToastUtil.showNorToast("请先选择车型");
            return;
        }
        DateSelectDialog dialog = new DateSelectDialog(context, 2006, Calendar.getInstance().get(Calendar.YEAR), true);
        dialog.setDataSelectListener(new DateSelectDialog.DateSelectListener() {
            @Override
            public void dateSelectCancle(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void dateSelectConfirm(String year, String month) {
                regDate = year + "-" + month;
                dateView.setText(year + "年" + month + "月");
            }
        });
        dialog.show();
    }

    /** The valuation's fields: the user, the valuation type, the car as picked and its mileage. */
    RequestParams params(Context context, String valuationType, String mileage) {
        RequestParams params = new RequestParams();
        params.put("userToken", CommonConstant.getUserToken(context));
        params.put("valuationType", valuationType);
        params.put("regDate", regDate);
        params.put("mileage", mileage);
        params.put("provId", provId);
        params.put("cityId", cityId);
        params.put("cityName", cityName);
        params.put("brandId", brandId);
        params.put("brandName", brandName);
        params.put("seriesId", seriesId);
        params.put("seriesName", seriesName);
        params.put("modelId", model.getModel_id());
        params.put("modelName", model.getModel_name());
        return params;
    }

    /** The paid order page (EvaluationMiddleActivity) for a VIN, with everything the valuation needs. */
    Intent order(Context context, String vin, String mileage) {
        RequestParams exactParams = params(context, "1", mileage);
        exactParams.put("vin", vin);
        Intent intent = new Intent(context, EvaluationMiddleActivity.class);
        intent.putExtra("exactParams", exactParams);
        intent.putExtra("vin", vin);
        intent.putExtra("brandId", brandId);
        intent.putExtra("brand_name", brandName);
        intent.putExtra("model_name", model.getModel_name());
        intent.putExtra("valuationType", "1");
        return intent;
    }

    /**
     * Asks whether the VIN's brand can be queried and what the report costs; the price is shown in
     * hintView through hint (a format with one %s).
     */
    void reqBrandByVin(Context context, String vin, final String hint, final TextView hintView) {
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
                            hintView.setText(String.format(hint, data.optString("brand_price")));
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
        }).build().addParam("vin", vin).addParam("is_text", "1").addParam("user_id", CommonConstant.getUserID(context)).start();
    }
}
