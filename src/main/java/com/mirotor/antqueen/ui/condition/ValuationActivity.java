/*
 * A BaseActivity subclass that supplies activity_valuation through getLayout and leaves both
 * initView and onConsumerCreate empty.
 */
package com.mirotor.antqueen.ui.condition;

import com.mirotor.antqueen.R;
import com.mirotor.newAntQueen.activity.BaseActivity;

public class ValuationActivity extends BaseActivity {
    @Override
    public void initView() {

    }



    @Override
    public int getLayout() {
        return R.layout.activity_valuation;
    }

    @Override
    public void onConsumerCreate() {

    }
}
