/*
 * Adapts the car publishing form to retail cars by overriding CarFormActivity's hooks. layout, tag
 * and title choose the screen. detailUrl and fill load a listed car into the form for editing.
 * saveUrl and addParams set where the car is posted and which retail-only fields go with it.
 * onClick handles the insurance and inspection date rows and the valuation link, and passes every
 * other view to the base class.
 */
package com.mirotor.antqueen.ui.source;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.NetRequest;
import com.mirotor.antqueen.ui.source.entity.RetailCarDetailBean;
import com.mirotor.newAntQueen.activity.evaluation.NewEvaluationActivity;
import com.mirotor.newAntQueen.util.JsonUtils;

import java.util.List;

/**
 * 发布零售车 (new form): the shared form (CarFormActivity) plus annual inspection and insurance
 * dates and the contact name; 估价 opens the valuation. Extras: "token" (+ "id") edit a listed car,
 * "vin" prefills the VIN. After a successful post the broadcast "refresh" lets the car lists reload.
 */
public class RelaseRetailActivity extends CarFormActivity {

    public static final String TAG = "RelaseRetailActivity";
    /** Where a retail car is published (new or, with its token, edited). */
    private static final String SAVE_URL = "https://car.carsource.example/car/api/v1/car/saveRetail";

    TextView mTvInsuranceTime;
    RelativeLayout mRlChooseInsuranceTime;
    TextView mTvCheckTime;
    RelativeLayout mRlChooseCheckTime;
    EditText mEtName;
    TextView mTvShowEva;

    @Override
    int layout() {
        return R.layout.activity_relase_retail;
    }

    @Override
    String tag() {
        return TAG;
    }

    @Override
    String title(boolean edit) {
        return edit ? "修改零售车" : "发布零售车";
    }

    @Override
    String detailUrl() {
        return Config.GETDETAILS2;
    }

    @Override
    String saveUrl() {
        return SAVE_URL;
    }

    @Override
    String priceMissing() {
        return "请输入预售价";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each date row writes into its own text view, which addParams later sends as
            // insuranceTime or annualTime.
            case R.id.rl_choose_insurance_time:
                chooseDate(mTvInsuranceTime);
                break;
            case R.id.rl_choose_check_time:
                chooseDate(mTvCheckTime);
                break;
            case R.id.tv_show_eva:
                // The valuation receives the VIN as currently typed, trimmed.
                startActivity(new Intent(this, NewEvaluationActivity.class)
                        .putExtra("vin", mEtVinCode.getText().toString().trim())
                        .putExtra("pos", 2));
                break;
            default:
                // Any other view goes to CarFormActivity's handler.
                super.onClick(view);
                break;
        }
    }

    @Override
    List<String> fill(String response) throws Exception {
        RetailCarDetailBean bean = JsonUtils.jsonToBean(response, RetailCarDetailBean.class);
        RetailCarDetailBean.DataBean data = bean.getData();
        // A response without data returns null before any field is touched.
        if (data == null) {
            return null;
        }
        // An id that is already set is kept; the response's id only fills a null one.
        carId = carId == null ? data.getId() : carId;
        mEtVinCode.setText(data.getVin());
        // brandName and cityName hold the model and city as base-class fields, besides showing
        // them.
        brandName = data.getModel();
        mTvBrandName.setText(data.getModel());
        cityName = data.getCity();
        mTvArea.setText(data.getCity());
        mEtMileageNum.setText(data.getKilometers());
        mEtPrice.setText(data.getPresell());
        mTvColor.setText(data.getColor());
        // Purpose "1" shows 非营运; any other value, null included, shows 营运.
        mTvType.setText("1".equals(data.getPurpose()) ? "非营运" : "营运");
        mTvPf.setText(data.getChDischargeStandard());
        mEtDes.setText(data.getRemark());
        mTvRegisteredDate.setText(data.getOn_time());
        mTvFactoryTime.setText(data.getEx_factory_date());
        mTvCheckTime.setText(data.getAnnual_time());
        mTvInsuranceTime.setText(data.getInsurance_time());
        mEtExchangeNum.setText(data.getTransfer_times());
        // The car's photo URLs are returned to the caller.
        return data.getCar_img_url();
    }

    @Override
    void addParams(NetRequest request) {
        // The dates are sent as their text views show them, untrimmed; only the contact name is
        // trimmed.
        request.addParam("annualTime", mTvCheckTime.getText().toString())
                .addParam("insuranceTime", mTvInsuranceTime.getText().toString())
                .addParam("name", mEtName.getText().toString().trim());
    }
}
