/*
 * Builds a one-button prompt dialog. The caller stores the title, content and confirm text with
 * setDialogView and a listener with setConfirmListener, and onCreate builds the view from them on
 * first show.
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

public class PromptDialog extends Dialog {
    protected OnPromptconfirmClickListener confirmClickListener;
    private Context context;
    private TextView txtPromptTitle;
    private TextView txtPromptContent;
    private TextView btnPromptConfirm;
    private String promptTitle;

    public PromptDialog(@NonNull Context context) {
        super(context, R.style.LoadDialog);
        this.context = context;
    }

    private String promptContent;
    private String promptConfirm;

    /**
     * Only stores the strings; onCreate reads them on first show. Calls made after that do not
     * change the visible text.
     */
    public void setDialogView(String title, String content, String confirm) {
        promptTitle = title;
        promptContent = content;
        promptConfirm = confirm;
    }

    public void setConfirmListener(OnPromptconfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_prompt, null);
        dialogview.setPadding(0, 0, 0, 0);
        dialogview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(dialogview);
        txtPromptTitle = (TextView) dialogview.findViewById(R.id.txt_prompt_title);
        txtPromptContent = (TextView) dialogview.findViewById(R.id.txt_prompt_content);
        btnPromptConfirm = (TextView) dialogview.findViewById(R.id.txt_prompt_confirm);
        txtPromptTitle.setText(promptTitle);
        txtPromptContent.setText(promptContent);
        // A blank or null confirm text keeps the label from the layout. Title and content are set
        // as given, even when null.
        if (StringUtils.isNotBlank(promptConfirm)) {
            btnPromptConfirm.setText(promptConfirm);
        }
        // The listener is called without a null check, so setConfirmListener must be called before
        // a tap. The dialog does not dismiss itself; the listener has to close it.
        btnPromptConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmClickListener.doconfirm();
            }
        });
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Fixes the width at 270dp and moves the window 40dp up from its gravity position.
        lp.width = UIUtil.dip2px(getContext(), 270);
        lp.y = -UIUtil.dip2px(getContext(), 40);
        dialogWindow.setAttributes(lp);
    }

    /**
     * 点击事件监听
     */
    public interface OnPromptconfirmClickListener {
        void doconfirm();
    }

}
