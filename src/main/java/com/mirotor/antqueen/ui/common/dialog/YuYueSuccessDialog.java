/*
 * Shows a non-cancelable dialog with two text buttons and forwards their clicks to an optional
 * OnBtnClickListener. onCreate inflates the layout and attaches a btnClicListener to each button;
 * that listener dispatches by view id to showRecord or continueInquiry. A click never dismisses
 * the dialog, and since it cannot be cancelled, the listener or the caller has to close it in
 * code.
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

public class YuYueSuccessDialog extends Dialog {

    private Context context;
    /**
     * May stay null, in which case clicks do nothing. It can be set before or after show, because
     * it is read only at click time.
     */
    private OnBtnClickListener btnClickListener;


    public void setBtnClickListener(OnBtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    public YuYueSuccessDialog(@NonNull Context context) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_yu_yue_success, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(view);
        // Blocks both the back key and outside touches, so only code can close this dialog.
        setCancelable(false);
        TextView txtSuccessRecord = (TextView) view.findViewById(R.id.txt_success_record);
        TextView txtSuccessContinue = (TextView) view.findViewById(R.id.txt_success_continue);

        // Each button gets its own listener instance, and both read the outer btnClickListener
        // field.
        txtSuccessRecord.setOnClickListener(new btnClicListener());
        txtSuccessContinue.setOnClickListener(new btnClicListener());

        // Uses the same window sizing as VinInsuranceDialog: the window wraps its content and is
        // shifted up 40dp.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.y = -UIUtil.dip2px(getContext(), 40);
    }


    private class btnClicListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (btnClickListener != null) {
                // Routes by the id of the clicked view; any id other than the two buttons falls
                // through to the default case and does nothing.
                switch (v.getId()) {
                    case R.id.txt_success_record:
                        btnClickListener.showRecord();
                        break;
                    case R.id.txt_success_continue:
                        btnClickListener.continueInquiry();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public interface OnBtnClickListener {

        /**
         * 显示询价列表
         */
        void showRecord();


        /**
         * 继续询价
         */
        void continueInquiry();
    }
}
