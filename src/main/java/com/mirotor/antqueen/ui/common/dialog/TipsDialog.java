/*
 * Builds a two-button tips dialog. setDialogViewTips stores the title, content and two button
 * labels, and setOnTipsPssClickListener stores the handler. onCreate applies them on first show,
 * with a fixed width of 270dp.
 */
package com.mirotor.antqueen.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;

import org.apache.commons.lang3.StringUtils;

public class TipsDialog extends Dialog {
    private Context context;
    private TextView tvOK;
    private TextView tvCancel;
    private TextView tvTipsTitle;
    private TextView tvContent;
    private String title;
    private String content;
    /**
     * Label for the tvCancel view; ok is the label for tvOK.
     */
    private String pass;
    private String ok;
    protected OnTipsPssClickListener onTipsPssClickListener;

    public TipsDialog(@NonNull Context context) {
        super(context, R.style.LoadDialog);
        this.context = context;
    }

    /**
     * Must be called before the first show, since later calls do not reach the views.
     */
    public void setDialogViewTips(String title,String content, String pass, String ok) {
        this.title = title;
        this.content = content;
        this.pass = pass;
        this.ok = ok;
    }

    public void setOnTipsPssClickListener(OnTipsPssClickListener onTipsPssClickListener) {
        this.onTipsPssClickListener = onTipsPssClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null);
        dialogview.setPadding(0, 0, 0, 0);
        dialogview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(dialogview);
        tvOK = (TextView) dialogview.findViewById(R.id.txt_prompt_confirm_tips_pass);
        tvCancel = (TextView) dialogview.findViewById(R.id.txt_prompt_confirm_tips_cancel);
        tvTipsTitle = (TextView) dialogview.findViewById(R.id.txt_prompt_title_tips);
        tvContent = (TextView) dialogview.findViewById(R.id.txt_prompt_content_tips);
        // Each text replaces the layout default only when it is non-blank; with one argument,
        // isNoneBlank behaves like isNotBlank. A null or blank title or content keeps the layout
        // text, unlike PromptDialog.
        if (StringUtils.isNoneBlank(pass)) {
            tvCancel.setText(pass);
        }
        if (StringUtils.isNoneBlank(ok)) {
            tvOK.setText(ok);
        }
        if (StringUtils.isNoneBlank(title)){
            tvTipsTitle.setText(title);
        }
        if (StringUtils.isNoneBlank(content)){
            tvContent.setText(content);
        }
        // tvOK calls tipspass and tvCancel calls tipscaner. The listener is not null-checked, and
        // the dialog does not dismiss itself.
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTipsPssClickListener.tipspass();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTipsPssClickListener.tipscaner();
            }
        });

        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sets the width to 270dp and moves the window 40dp up from its gravity position.
        lp.width = UIUtil.dip2px(getContext(), 270);
        lp.y = -UIUtil.dip2px(getContext(), 40);
        dialogWindow.setAttributes(lp);
    }

    /**
     * 点击事件监听
     */
    public interface OnTipsPssClickListener {
        void tipspass();
        void tipscaner();
    }

}
