/*
 * An EditText with no background that displays its text through UpperCaseTransform. A
 * transformation method changes only what is drawn, so getVinText uppercases the stored text
 * itself, while setVinText stores the string as given.
 */
package com.mirotor.newAntQueen.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;

import com.mirotor.newAntQueen.common.UpperCaseTransform;

@SuppressLint("AppCompatCustomView")
public class VinCodeEditView extends EditText {

    public VinCodeEditView(Context context) {
        super(context);
        init();
    }

    public VinCodeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VinCodeEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // setBackground exists only from API 16, so older devices keep the default background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            setBackground(null);
        }
        setTransformationMethod(new UpperCaseTransform());
    }

    public String getVinText(){
        return  getText().toString().toUpperCase();
    }

    public void setVinText(String vin){
        setText(vin);
    }

}
