package com.mirotor.antqueen.ui.wholesale;

import android.os.Bundle;

import com.mirotor.antqueen.model.WholesModel;
import com.mirotor.antqueen.ui.source.RelaseWholesaleActivity;

/**
 * 发布批发车 as the wholesale tab opens it: the wholesale release form. Extras "intentType" 1 and
 * Serializable "CitySelcetBean" (a WholesModel.Data) edit that listed car.
 */
public class WholeReleaseActivity extends RelaseWholesaleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getIntExtra("intentType", 0) == 1) {
            WholesModel.Data car = (WholesModel.Data) getIntent().getSerializableExtra("CitySelcetBean");
            if (car != null) {
                getIntent().putExtra("token", car.getToken());
            }
        }
        super.onCreate(savedInstanceState);
    }
}
