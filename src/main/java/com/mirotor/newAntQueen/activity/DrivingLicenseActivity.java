/*
 * Screen that supplies only its layout resource to the base activity and leaves its view and
 * consumer hooks empty.
 */
package com.mirotor.newAntQueen.activity;

import com.mirotor.antqueen.R;

public class DrivingLicenseActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_driving_license;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onConsumerCreate() {

    }
}
