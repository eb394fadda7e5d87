package com.mirotor.newAntQueen.activity.evaluation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.home.Scan1ScanActivity;
import com.mirotor.antqueen.ui.othertools.CarTestActivity;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.newAntQueen.bean.ValuationBean;
import com.mirotor.newAntQueen.util.JsonUtils;

import org.apache.http.Header;


/**
 * 快速估价 (free valuation): model, region, first registration and mileage give a market price
 * report (FreeEvaluationDetailsActivity2). With "卖车" ticked the valuation is also a sale lead
 * (valuationType 2). Links lead to the precise valuation, car test, recharge and a sample.
 */
public class FreeEvaFragment extends Fragment {

    RelativeLayout mRlScan;
    TextView mTvCurrentCity;
    RelativeLayout mRlCitySelect;
    TextView mTvBrand;
    RelativeLayout mRlSelectBrand;
    TextView mTvShangpaishijian;
    RelativeLayout mRlShangpaishijian;
    EditText mEtLicheng;
    CheckBox mCb;
    TextView mTvExample;
    TextView mTvMaicheRight;
    RelativeLayout mRlAccurateEva;
    RelativeLayout mRlCheck;
    ImageView mIvRecharge;

    private final EvaluationForm form = new EvaluationForm();

    /** The back key is swallowed while the success dialog is up. */
    static boolean handleSuccessDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_eva, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_scan:
                startActivity(new Intent(getContext(), Scan1ScanActivity.class));
                break;
            case R.id.rl_city_select:
                startActivityForResult(EvaluationForm.cityPicker(getContext()), EvaluationForm.REQUEST_CITY);
                break;
            case R.id.rl_select_brand:
                startActivityForResult(EvaluationForm.brandPicker(getContext()), EvaluationForm.REQUEST_BRAND);
                break;
            case R.id.rl_shangpaishijian:
                form.chooseDate(getContext(), mTvShangpaishijian);
                break;
            case R.id.tv_example:
                startActivity(EvaluationForm.sampleReport(getContext()));
                break;
            case R.id.tv_maiche_right:
                submit();
                break;
            case R.id.rl_accurate_eva:
                if (IsLoginUtils.isLogin(getContext())) {
                    startActivity(new Intent(getContext(), ExactEvaluationActivity.class));
                }
                break;
            case R.id.rl_check:
                startActivity(new Intent(getContext(), CarTestActivity.class));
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
        form.onResult(requestCode, resultCode, data, mTvBrand, mTvCurrentCity);
    }

    private void submit() {
        String mileage = mEtLicheng.getText().toString().trim();
        if (form.model == null) {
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
                mile = Double.parseDouble(mileage);
            } catch (NumberFormatException e) {
                mile = 0;
            }
            if (mile == 0 || mile > 99) {
                ToastUtil.showNorToast("行程里程不合法!");
            } else if (IsLoginUtils.isLogin(getContext())) {
                order(mileage);
            }
        }
    }

    private void order(String mileage) {
        RequestParams params = form.params(getContext(), mCb.isChecked() ? "2" : "1", mileage);
        HttpUtil.post(Config.EVALUATION_RECORD_URL_V2, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                ValuationBean bean = JsonUtils.jsonToBean(new String(bytes), ValuationBean.class);
                if (bean != null && bean.getCode() == 200 && getContext() != null) {
                    Intent intent = new Intent(getContext(), FreeEvaluationDetailsActivity2.class);
                    intent.putExtra("token", bean.getData().getToken());
                    startActivity(intent);
                } else {
                    ToastUtil.showNorToast(bean == null ? "对不起，出错了" : bean.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                ToastUtil.showNorToast("对不起，出错了");
            }
        });
    }
}
