/*
 * Shows a success message with two actions, each reported to an OnTextClickListener before the
 * dialog closes. The view is inflated in the constructor, so onCreate only attaches it, sets the
 * content text and binds the click handlers.
 */
package com.mirotor.antqueen.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mirotor.antqueen.R;

public class GuaranteeSuccessDialog extends Dialog {

    private Context context;
    private OnTextClickListener onTextClickListener;
    private String content;
    private View mainView;
    private TextView txt_success_record, txt_success_continue, tv_dialog_content;

    public GuaranteeSuccessDialog(@NonNull Context context, String content, OnTextClickListener onTextClickListener) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        this.content = content;
        this.onTextClickListener = onTextClickListener;
        // Inflating here means the view fields are non-null from construction on, before onCreate
        // runs.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mainView);
        tv_dialog_content.setText(content);

        // The dialog is dismissed only when a listener exists, so with a null listener both
        // actions leave it open.
        txt_success_record.setOnClickListener(view -> {
            if (onTextClickListener != null) {
                // The callback runs before dismiss, so it sees the dialog still showing.
                onTextClickListener.onRecordClick();
                dismiss();
            }
        });

        txt_success_continue.setOnClickListener(view -> {
            if (onTextClickListener != null) {
                onTextClickListener.onContinueClick();
                dismiss();
            }
        });
    }

    private void initView() {
        mainView = LayoutInflater.from(context).inflate(R.layout.dialog_guarantee_success, null);
        txt_success_record = mainView.findViewById(R.id.txt_success_record);
        txt_success_continue = mainView.findViewById(R.id.txt_success_continue);
        tv_dialog_content = mainView.findViewById(R.id.tv_dialog_content);
    }


    public interface OnTextClickListener {
        void onRecordClick();

        void onContinueClick();
    }

}
