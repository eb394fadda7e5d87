/*
 * The VIN entry screen for model lookup. It reuses the car-recognition layout with its brand and
 * engine rows hidden. A VIN can arrive three ways: the "vin" intent extra, typing, or the scan
 * page calling back setVinCode. The bind in onCreate is paired with the unbind in onDestroy. The
 * confirm button checks the VIN is present and exactly 17 characters, then requires login before
 * opening CarModelMiddleActivity with the upper-cased VIN.
 */
package com.mirotor.newAntQueen.activity.carmodel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.minovel.utils.VinInfoConfig;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.etop.EtVinScanActivity;
import com.mirotor.antqueen.ui.base.BaseActivity;
import com.mirotor.antqueen.ui.record.CarModelDetailYangLiActivity;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.AmusiaBus.annotation.FunctionAnnotation;

/**
 * 车型查询: the VIN (typed or scanned; extra "vin" prefills it) whose exact model is to be
 * identified; 查询 goes on to the order page CarModelMiddleActivity. Same page as the car
 * recognition entry (activity_car_distinguish), without its brand and engine rows.
 */
public class CarModelActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "com.mayi.CarModelActivity";
    private EditText mEtVin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_distinguish);
        // Registers this screen so setVinCode, marked @FunctionAnnotation, can be reached;
        // onDestroy unregisters it.
        FunctionManager.getInstance().bind(this);
        ((TextView) findViewById(R.id.txt_toolbar_title)).setText("车型查询");
        findViewById(R.id.maintenance_inquiry_brand_back).setVisibility(View.GONE);
        findViewById(R.id.maintenance_inquiry_engine).setVisibility(View.GONE);
        mEtVin = (EditText) findViewById(R.id.maintenance_inquiry_quick_vin);
        // Shows the typed VIN in capitals. The stored text may still be lower case, which is why
        // the confirm step upper-cases it.
        mEtVin.setTransformationMethod(new AllCapTransformationMethod());
        // All five ids must exist in the layout, or findViewById returns null and
        // setOnClickListener throws.
        int[] clickable = {R.id.img_arrow_back, R.id.image_all_dele_vin, R.id.maintenance_inquiry_camera,
                R.id.maintenance_txt_inquiry_sample_record, R.id.image_car_test_ok};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        // An empty or missing extra leaves the field as it is.
        String vin = getIntent().getStringExtra("vin");
        if (!TextUtils.isEmpty(vin)) {
            mEtVin.setText(vin);
        }
    }

    @Override
    protected void onDestroy() {
        FunctionManager.getInstance().unbind(this);
        super.onDestroy();
    }

    /** The VIN from the scan page. */
    @FunctionAnnotation
    private void setVinCode(String vin) {
        // The @FunctionAnnotation makes this the target the scan flow names by its method name
        // below.
        mEtVin.setText(vin);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_arrow_back:
                finish();
                break;
            case R.id.image_all_dele_vin:
                mEtVin.setText("");
                break;
            case R.id.maintenance_inquiry_camera:
                // Not logged in means no scan page is opened; the login check handles the rest.
                if (IsLoginUtils.isLogin(this)) {
                    Intent intent = new Intent(this, EtVinScanActivity.class);
                    VinInfoConfig config = new VinInfoConfig();
                    // The config carries this screen's TAG, and the methodName extra names
                    // setVinCode, so a scanned VIN can come back to this instance.
                    config.setTagClass(TAG);
                    intent.putExtra("vincodeConfig", config);
                    intent.putExtra("methodName", "setVinCode");
                    startActivity(intent);
                }
                break;
            case R.id.maintenance_txt_inquiry_sample_record:
                startActivity(new Intent(this, CarModelDetailYangLiActivity.class)
                        .putExtra("token", "8B529622AE6428B6C010833F9025EB31")
                        .putExtra("title", "样例报告"));
                break;
            case R.id.image_car_test_ok: {
                // Trimmed and upper-cased, so " lsvab..." with trailing spaces still counts as 17
                // characters.
                String vin = mEtVin.getText().toString().trim().toUpperCase();
                // The empty case gets its own message before the length check. For example, 16
                // characters reports "too short", and so do 18.
                if (vin.length() == 0) {
                    ToastUtil.showNorToast("还未填写VIN");
                } else if (vin.length() != 17) {
                    ToastUtil.showNorToast("VIN码不足17位");
                } else if (IsLoginUtils.isLogin(this)) {
                    // Login is checked only after the VIN is valid, so format errors are reported
                    // first.
                    startActivity(new Intent(this, CarModelMiddleActivity.class).putExtra("vin", vin));
                }
                break;
            }
            default:
                break;
        }
    }
}
