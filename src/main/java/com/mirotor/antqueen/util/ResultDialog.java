package com.mirotor.antqueen.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Shows a VIN enlarged so it can be read off; a tap closes it.
 */
public class ResultDialog extends Dialog {

    public ResultDialog(Context context, int theme, String vin) {
        super(context, theme);
        TextView text = new TextView(context);
        text.setText(vin);
        text.setTextSize(26);
        text.setTextColor(Color.parseColor("#333333"));
        text.setLetterSpacing(0.1f);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.WHITE);
        int pad = DisplayUtil.dip2px(context, 24);
        text.setPadding(pad, pad, pad, pad);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(text);
        setCanceledOnTouchOutside(true);
    }
}
