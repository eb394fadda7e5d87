/*
 * Shows a two-button prompt with an optional title, content and button labels, and forwards each
 * button tap to an OnEvaluationPssClickListener. setDialogViewEvaluation must be called before the
 * dialog is first shown, because onCreate reads the stored strings only then.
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
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;

import org.apache.commons.lang3.StringUtils;

public class EvaluationDialog extends Dialog {

    protected OnEvaluationPssClickListener onEvaluationPssClickListener;
    private TextView tvTipsTitle, tvContent, tvOK, tvCancel;
    private Context context;
    private String title, content, pass,ok;

    public EvaluationDialog(@NonNull Context context) {
        super(context, R.style.LoadDialog);
        this.context = context;
    }

    /**
     * Any blank or null argument leaves the layout's own text on that view.
     */
    public void setDialogViewEvaluation(String title, String content, String pass,String ok) {
        this.title = title;
        this.content = content;
        this.pass = pass;
        this.ok = ok;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        View dialogView = LayoutInflater.from(context).inflate(
                R.layout.dialog_tips_big, null);
        setContentView(dialogView);
        tvOK = (TextView) dialogView.findViewById(R.id.txt_prompt_confirm_tips_pass);
        tvCancel = (TextView) dialogView.findViewById(R.id.txt_prompt_confirm_tips_cancel);
        tvTipsTitle = (TextView) dialogView.findViewById(R.id.txt_prompt_title_tips);
        tvContent = (TextView) dialogView.findViewById(R.id.txt_prompt_content_tips);
        // With a single string, isNoneBlank is true only when it is non-null and holds at least
        // one non-whitespace character.
        if(StringUtils.isNoneBlank(pass)){
            // The pass argument labels the cancel view and ok labels the confirm view; tvOK
            // triggers tipspass and tvCancel triggers tipscaner.
            tvCancel.setText(pass);
        }
        if(StringUtils.isNoneBlank(ok)){
            tvOK.setText(ok);
        }

        if (StringUtils.isNoneBlank(title)) {
            tvTipsTitle.setText(title);
        }
        if (StringUtils.isNoneBlank(content)) {
            tvContent.setText(content);
        }
        // Neither button dismisses the dialog, and both call the listener without a null check, so
        // setOnEvaluationPssClickListener must be called before the user can tap.
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEvaluationPssClickListener.tipspass();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEvaluationPssClickListener.tipscaner();
            }
        });

        // Clearing the decor padding and fixing the width at 270dp lets the layout fill exactly
        // that width; the window also gets a negative 40dp vertical offset, and setAttributes
        // applies both.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = UIUtil.dip2px(getContext(), 270);
        lp.y = -UIUtil.dip2px(getContext(), 40);
        window.setAttributes(lp);
    }

    public void setOnEvaluationPssClickListener(OnEvaluationPssClickListener onTipsPssClickListener) {
        this.onEvaluationPssClickListener = onTipsPssClickListener;
    }

    public interface OnEvaluationPssClickListener {
        void tipspass();

        void tipscaner();
    }
}
