/*
 * The condition-report valuation form as a fragment. Its views are read in onClick and submit.
 * Lookup results and choices (brand status, model, city, registration date) live in one
 * EvaluationForm. Each VIN edit clears the brand status and the price text. At exactly 17
 * characters it asks the form to look the VIN up and fill mTvRead. City and brand pickers return
 * through onActivityResult into the form, and the date picker writes straight to its TextView.
 * submit checks every field in a fixed order, showing the first failure as a toast, and only with
 * login opens the order intent the form builds.
 */
package com.mirotor.newAntQueen.activity.evaluation;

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

import com.minovel.utils.VinInfoConfig;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.etop.EtVinScanActivity;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.home.Scan1ScanActivity;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.AmusiaBus.annotation.FunctionAnnotation;



/**
 * 车况估价 (valuation from the car's condition report): a VIN (typed or scanned) plus model,
 * region, first registration and mileage; the VIN's report price is shown once it is known. With
 * the agreement ticked the order goes on in EvaluationMiddleActivity (type 0, paid).
 */
public class CarConditionEvaFragment extends Fragment {

    /**
     * View fields used by onClick, submit and the text watcher; ButterKnife.bind(this, view) runs
     * before any of them is touched.
     */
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
    /**
     * Shared state between the VIN watcher, the pickers and submit: brandStatusCode, model,
     * cityName and regDate are read at submit time.
     */
    private final EvaluationForm form = new EvaluationForm();

    /** The back key is swallowed while the success dialog is up. */
    static boolean handleSuccessDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the key, so only back presses whose repeat count is 0 are
        // blocked; other keys pass through.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_condition_eva, container, false);
        ButterKnife.bind(this, view);
        // Paired with unbind in onDestroyView, so the scan callback is reachable only while the
        // view exists.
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
                // Cleared on every edit so a status from an earlier VIN cannot let submit through;
                // submit requires "200" again.
                form.brandStatusCode = "";
                mTvRead.setText("");
                // The lookup runs only at exactly 17 characters. The template's %s is for the
                // report price, shown in mTvRead.
                if (s.length() == 17) {
                    form.reqBrandByVin(getContext(), s.toString().toUpperCase(), "查车况报告需花费%s元，根据车况报告估价更精准", mTvRead);
                }
            }
        });
        // The arguments bundle may be absent; then no VIN is prefilled.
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
        // Setting the text fires the watcher above, so a scanned 17-character VIN starts the
        // lookup too.
        mVceVin.setText(vin);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_scan:
                startActivity(new Intent(getContext(), Scan1ScanActivity.class));
                break;
            case R.id.rl_city_select:
                // The city and brand pickers report back through onActivityResult with these
                // request codes.
                startActivityForResult(EvaluationForm.cityPicker(getContext()), EvaluationForm.REQUEST_CITY);
                break;
            case R.id.rl_select_brand:
                startActivityForResult(EvaluationForm.brandPicker(getContext()), EvaluationForm.REQUEST_BRAND);
                break;
            case R.id.rl_shangpaishijian:
                // The date picker writes into mTvShangpaishijian and the form; no activity result
                // is involved.
                form.chooseDate(getContext(), mTvShangpaishijian);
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
                startActivity(EvaluationForm.agreement(getContext()));
                break;
            case R.id.tv_example:
                startActivity(EvaluationForm.sampleReport(getContext()));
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on for every request code; the form decides which results concern the brand or
        // city views.
        form.onResult(requestCode, resultCode, data, mTvBrand, mTvCurrentCity);
    }

    private void submit() {
        String mileage = mEtLicheng.getText().toString().trim();
        String vin = mVceVin.getText().toString().trim().toUpperCase();
        // The checks run in this order and stop at the first failure, so exactly one toast
        // appears.
        if (vin.length() != 17) {
            ToastUtil.showNorToast("请输入17位VIN码");
        } else if (form.model == null) {
            ToastUtil.showNorToast("请选择车型！");
        } else if (TextUtils.isEmpty(form.cityName)) {
            ToastUtil.showNorToast("请选择地区！");
        } else if (TextUtils.isEmpty(form.regDate)) {
            ToastUtil.showNorToast("请选择年份！");
        } else if (TextUtils.isEmpty(mileage)) {
            ToastUtil.showNorToast("请输入公里数!");
        } else {
            double mile;
            try {
                // Text that does not parse counts as 0 and is rejected below.
                mile = Double.parseDouble(mileage);
            } catch (NumberFormatException e) {
                mile = 0;
            }
            // The accepted range excludes 0 and goes up to 99: "12.5" passes, while "0", "150" and
            // "abc" are rejected.
            if (mile == 0 || mile > 99) {
                ToastUtil.showNorToast("行程里程不合法!");
            } else if (!mCbAgreement.isChecked()) {
                ToastUtil.showNorToast("请先阅读并同意协议");
            } else if (!"200".equals(form.brandStatusCode)) {
                ToastUtil.showNorToast("该品牌暂无查询");
            } else if (IsLoginUtils.isLogin(getContext())) {
                // The trimmed mileage text, not the parsed number, goes into the order intent.
                startActivity(form.order(getContext(), vin, mileage));
            }
        }
    }
}
