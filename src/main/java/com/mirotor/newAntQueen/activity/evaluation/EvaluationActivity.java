package com.mirotor.newAntQueen.activity.evaluation;

import com.mirotor.newAntQueen.AmusiaBus.annotation.FunctionAnnotation;

/**
 * 精准估价 as opened from a push (type 153): the same form and order flow as
 * {@link ExactEvaluationActivity}.
 */
public class EvaluationActivity extends ExactEvaluationActivity {

    /** The VIN from the scan page (the function registry reads only this class's own methods). */
    @FunctionAnnotation
    @Override
    void setVinCode(String vin) {
        super.setVinCode(vin);
    }
}
