/*
 * Shows a call-confirmation dialog with a phone number, a cancel button and a call button, and
 * forwards both clicks to an OnBtnClickListener. The number and the listener come from the
 * constructors or from setBtnClickListener and are read when onCreate builds the view. The dialog
 * is non-cancelable and neither button dismisses it, so the caller has to close it inside
 * btnCancel or btnCallOk.
 */
package com.mirotor.antqueen.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;

public class CallPhoneDialog extends Dialog {
    private Context context;
    private String phoneNumber ;
    private OnBtnClickListener btnClickListener;
    public void setBtnClickListener(OnBtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    /**
     * Three constructors cover number plus listener, listener only, and neither; each one stores
     * the context that onCreate later uses to inflate the layout.
     */
    public CallPhoneDialog(@NonNull Context context, String phoneNumber, OnBtnClickListener btnClickListener) {
        super(context, R.style.AlertDialogStyle);
        this.phoneNumber = phoneNumber;
        this.btnClickListener = btnClickListener;
        this.context=context;
    }


    public CallPhoneDialog(@NonNull Context context) {
        super(context, R.style.AlertDialogStyle);
        this.context=context;
    }

    public CallPhoneDialog(@NonNull Context context,OnBtnClickListener btnClickListener) {
        super(context, R.style.AlertDialogStyle);
        this.context=context;
        this.btnClickListener=btnClickListener;
    }


    /**
     * 按钮点击事件处理
     * */
    public interface OnBtnClickListener {
        /**取消*/
        void btnCancel();
        /**呼叫*/
        void btnCallOk();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mQuoteTagView = LayoutInflater.from(context).inflate(R.layout.dialog_call_phone, null);
        mQuoteTagView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(mQuoteTagView);
        // Because of this, the back key and outside touches do not close the dialog; only code
        // that calls dismiss can close it.
        setCancelable(false);
        TextView tv_phone_number = (TextView) mQuoteTagView.findViewById(R.id.tv_phone_number);
        // TextUtils.isEmpty is true for null and "", and in that case the number text defined in
        // dialog_call_phone stays as it is.
        if (!TextUtils.isEmpty(phoneNumber)){
            tv_phone_number.setText(phoneNumber);
        }
        TextView tv_dialog_call_qu_xiao = (TextView) mQuoteTagView.findViewById(R.id.tv_dialog_call_qu_xiao);
        TextView tv_dialog_call_que_ding = (TextView) mQuoteTagView.findViewById(R.id.tv_dialog_call_que_ding);
        // Each button gets its own instance of the same inner listener, which tells the two apart
        // by view id.
        tv_dialog_call_qu_xiao.setOnClickListener(new btnClicListener());
        tv_dialog_call_que_ding.setOnClickListener(new btnClicListener());
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.y = -UIUtil.dip2px(getContext(), 40);
    }


    /**
     * 按钮的点击事件
     * */
    private class btnClicListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // With no listener set, both buttons do nothing. Any other view id falls through the
            // switch without a call.
            if(btnClickListener != null){
                switch (v.getId()) {
                    case R.id.tv_dialog_call_qu_xiao:  //取消
                        btnClickListener.btnCancel();
                        break;
                    case R.id.tv_dialog_call_que_ding:  //呼叫
                        btnClickListener.btnCallOk();
                        break;
                }
            }
        }
    }
}
