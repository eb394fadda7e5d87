/*
 * Declares submitting written text for a brand and user, as an image-upload variant and a full
 * variant, plus a titled alert.
 */
package com.mirotor.antqueen.Presenter;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.mirotor.antqueen.view.MyEditTexts;

public interface IWrittenWords {

    void selectWrittenWordsUploadImg(Context context, String brandId, String userId, EditText etWordetc, int isSave, String maintainName,String model, String maintainAddress);
    /**
     * model and vin appear twice (model1, vin1), and nearly every parameter is a String, so
     * argument order must be kept exactly.
     */
    void selectWrittenWords(Context context, String brandId, String userId, MyEditTexts kmPlate, String model, String vin, String number, String phone, EditText etWordetc, int isSave, String maintainName, String maintainAddress, String kilometer, String maintainTime, String remark, String model1, String vin1);

    void showGameAlert(final String title, Context context, TextView tvTitle);
}
