/*
 * Builds a small help dialog entirely in code: a white vertical box holding a fixed message and a
 * tappable label that closes the dialog. The caller supplies the theme and still has to call
 * show().
 */
package com.mirotor.antqueen.ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.util.DisplayUtil;

/**
 * The settlement (claims) query's "?" help: what the query takes and which plates it covers.
 */
public class FragmentSettementQuestionMarkDialog extends Dialog {

    public FragmentSettementQuestionMarkDialog(Context context, int theme) {
        super(context, theme);
        // One padding value, from DisplayUtil.dip2px(context, 20), is used for the box's four
        // sides and the gap above the label, so changing it moves both together.
        int pad = DisplayUtil.dip2px(context, 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(pad, pad, pad, pad);

        TextView text = new TextView(context);
        text.setText("输入车架号（VIN）即可查询车辆的出险理赔记录，目前支持苏、粤B牌照的车辆。");
        text.setTextColor(Color.parseColor("#333333"));
        text.setTextSize(15);
        box.addView(text);

        TextView ok = new TextView(context);
        ok.setText("知道了");
        ok.setTextSize(16);
        ok.setTextColor(Color.parseColor("#007AFF"));
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(0, pad, 0, 0);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is the only control in the layout that closes the dialog, but the back
                // key still cancels it because setCancelable is never turned off.
                dismiss();
            }
        });
        box.addView(ok);
        setContentView(box);
    }
}
