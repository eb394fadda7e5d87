/*
 * Shows a success dialog that the back key and outside taps cannot cancel, and routes its buttons,
 * by view id, to the methods of a CommitSuccessDialog.OnBtnClickListener. setBtnClickListener may
 * be called at any time before a tap, since the listener is read at click time.
 */
package com.mirotor.antqueen.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;

public class InsuranceSuccessDialog extends Dialog {
    private Context context;
    private CommitSuccessDialog.OnBtnClickListener btnClickListener;

    public InsuranceSuccessDialog(@NonNull Context context) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
    }

    /***
     * 设置按钮点击事件监听接口
     */
    public void setBtnClickListener(CommitSuccessDialog.OnBtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    private TextView curr_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = LayoutInflater.from(context).inflate(
                R.layout.dialog_insurance_success, null);
        curr_title= (TextView) dialogView.findViewById(R.id.curr_title);
        // WRAP_CONTENT on the root view and on the window keeps the dialog sized to its content.
        dialogView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(dialogView);
        setCancelable(false);//不允许通过点击返回键和空白区域取消对话框
        TextView txt_success_record = (TextView) dialogView.findViewById(R.id.txt_success_record);
        TextView txt_success_continue = (TextView) dialogView.findViewById(R.id.txt_success_continue);
        // Each button gets its own instance of the same inner listener; the switch on the view id
        // decides which callback runs.
        txt_success_record.setOnClickListener(new btnClicListener());
        txt_success_continue.setOnClickListener(new btnClicListener());
        // Sizes the window to its content with a negative 40dp vertical offset.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.y = -UIUtil.dip2px(getContext(), 40);
    }

    public void setCurr_title(String curr_title) {
    }

    /**
     * None of the branches calls dismiss, so with cancelling disabled the dialog stays open after
     * a tap unless it is closed elsewhere.
     */
    private class btnClicListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored.
            if (btnClickListener != null) {
                switch (v.getId()){
                    case R.id.txt_success_record:
                        btnClickListener.showRecord();
                        break;
                    case R.id.txt_success_continue:
                        btnClickListener.continueInquiry();
                        break;
                    case R.id.txt_goto_source:
                        btnClickListener.gotoCarSource();
                        break;
                }
            }
        }
    }
}
