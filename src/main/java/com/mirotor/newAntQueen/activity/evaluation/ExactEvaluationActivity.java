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

import com.minovel.utils.VinInfoConfig;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.datepicker.CustomDatePicker;
import com.mirotor.antqueen.etop.EtVinScanActivity;
import com.mirotor.antqueen.ui.base.BaseActivity;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.home.Scan1ScanActivity;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.AmusiaBus.annotation.FunctionAnnotation;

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

    CheckBox mCbAgreement;
    private EditText mVceVin;
    private TextView mTvCurrentCity;
    private TextView mTvBrand;
    private TextView mTvShangpaishijian;
    private EditText mEtLicheng;
    private TextView mTvRead;

    private CustomDatePicker datePicker;
    private final EvaluationForm form = new EvaluationForm();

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
                form.brandStatusCode = "";
                mTvRead.setText("");
                if (s.length() == 17) {
                    form.reqBrandByVin(ExactEvaluationActivity.this, s.toString().toUpperCase(), "精准估价需花费%s元", mTvRead);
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
        form.regDate = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(time);
        mTvShangpaishijian.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(time));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_scan:
                startActivity(new Intent(this, Scan1ScanActivity.class));
                break;
            case R.id.tv_example:
                startActivity(EvaluationForm.sampleReport(this));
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
                startActivityForResult(EvaluationForm.cityPicker(this), EvaluationForm.REQUEST_CITY);
                break;
            case R.id.rl_select_brand:
                startActivityForResult(EvaluationForm.brandPicker(this), EvaluationForm.REQUEST_BRAND);
                break;
            case R.id.rl_shangpaishijian:
                datePicker.show(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
                break;
            case R.id.tv_agreement:
                startActivity(EvaluationForm.agreement(this));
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
        form.onResult(requestCode, resultCode, data, mTvBrand, mTvCurrentCity);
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
        } else if (TextUtils.isEmpty(form.cityName)) {
            ToastUtil.showNorToast("请选择地区！");
        } else if (form.model == null) {
            ToastUtil.showNorToast("请选择车型！");
        } else if (TextUtils.isEmpty(form.regDate)) {
            ToastUtil.showNorToast("请选择年份！");
        } else if (TextUtils.isEmpty(mileage)) {
            ToastUtil.showNorToast("请输入公里数!");
        } else if (mile == 0 || mile > 99) {
            ToastUtil.showNorToast("行程里程不合法!");
        } else if (!mCbAgreement.isChecked()) {
            ToastUtil.showNorToast("请先阅读并同意协议");
        } else if (!"200".equals(form.brandStatusCode)) {
            ToastUtil.showNorToast("该品牌暂无查询");
        } else if (IsLoginUtils.isLogin(this)) {
            Intent intent = form.order(this, vin, mileage);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }
}
