/*
 * Builds a two-button confirm/cancel dialog. setDialogView stores the title, content and button
 * labels, and onCreate applies them on first show. Both buttons report to a single
 * OnPromptClickListener.
 */
package com.mirotor.antqueen.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;

import org.apache.commons.lang3.StringUtils;

public class SelectPromptDialog extends Dialog {
    private OnPromptClickListener promptClickListener;
    private Context context;
    private TextView txtPromptTitle;
    private TextView txtPromptContent;
    private TextView txtPromptConfirm;
    private TextView txtPromptCancel;
    private String promptTitle;
    private String promptContent;
    private String promptConfirm;
    private String promptCancel;

    public SelectPromptDialog(Context context) {
        super(context, R.style.LoadDialog);
        this.context = context;
    }

    /**
     * Must be called before the first show, since onCreate copies the values only once.
     */
    public void setDialogView(String title,String content,String confirm,String cancel){
        promptTitle = title;
        promptContent = content;
        promptConfirm = confirm;
        promptCancel = cancel;
    }

    public void setConfirmListener(OnPromptClickListener confirmListener) {
        promptClickListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogview = LayoutInflater.from(context).inflate(R.layout.dialog_select_prompt, null);
        dialogview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(dialogview);
        txtPromptTitle = (TextView) dialogview.findViewById(R.id.txt_prompt_title);
        txtPromptContent = (TextView) dialogview.findViewById(R.id.txt_prompt_content);
        txtPromptConfirm = (TextView) dialogview.findViewById(R.id.txt_select_confirm);
        txtPromptCancel = (TextView) dialogview.findViewById(R.id.txt_select_cancel);
        txtPromptTitle.setText(promptTitle);
        txtPromptContent.setText(promptContent);
        // A blank label keeps that button's text from the layout. Title and content are set as
        // given, even when null.
        if (StringUtils.isNotBlank(promptConfirm)) {
            txtPromptConfirm.setText(promptConfirm);
        }
        if (StringUtils.isNotBlank(promptCancel)){
            txtPromptCancel.setText(promptCancel);
        }
        // Both buttons skip the call when no listener is set, and neither dismisses the dialog, so
        // doconfirm or doCancel must close it if needed.
        txtPromptConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(promptClickListener != null) {
                    promptClickListener.doconfirm();
                }
            }
        });
        txtPromptCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(promptClickListener != null){
                    promptClickListener.doCancel();
                }
            }
        });
        // Edits the window's attribute object in place to wrap the content and shift it 40dp up.
        // Unlike PromptDialog and TipsDialog, no setAttributes call follows.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = -UIUtil.dip2px(getContext(),40);
    }


    /**
     * 点击事件监听
     */
    public interface OnPromptClickListener{
        /**
         * doconfirm runs for the confirm button and doCancel for the cancel button.
         */
        void doconfirm();
        void doCancel();
    }
}
