/*
 * Builds a blocking progress dialog in code: a centred white box with a spinning ProgressBar above
 * a caption.
 */
package com.mirotor.antqueen.ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirotor.antqueen.util.DisplayUtil;

/**
 * Material progress spinner with "加载中..." shown while a query runs; the screen dismisses it
 * when the reply arrives, the user can't.
 */
public class MdProgressDialog extends Dialog {

    public MdProgressDialog(Context context, int theme) {
        super(context, theme);
        int pad = DisplayUtil.dip2px(context, 20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.parseColor("#666666"));
        // Half the padding sits above the caption, and integer division rounds down, so a pad of
        // 41 px gives a 20 px gap.
        text.setPadding(0, pad / 2, 0, 0);
        box.addView(text);
        setContentView(box);
        // With both flags off, neither the back key nor a tap outside closes the dialog; only a
        // dismiss() call from code does, and if it is never called the screen stays blocked.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
