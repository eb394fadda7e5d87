/*
 * Shows a customer notice with a close icon and an authorise button. The constructor inflates the
 * view and onCreate wires both controls.
 */
package com.mirotor.antqueen.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirotor.antqueen.R;

public class CustomerNoticeDialog extends Dialog {
    private Context context;
    private OnEmpower onEmpower;
    private View mainView;
    private TextView tv_empower;
    private ImageView iv_dismiss;
    public CustomerNoticeDialog(@NonNull Context context,OnEmpower onEmpower) {
        super(context, R.style.AlertDialogStyle);
        this.context=context;
        this.onEmpower = onEmpower;
        initView();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mainView);
        iv_dismiss.setOnClickListener((v)->{
            dismiss();
        });

        // Unlike the close icon, the authorise button leaves the dialog open, so the OnEmpower
        // callback must dismiss it if needed. With no callback, the click does nothing.
        tv_empower.setOnClickListener((v)->{
            if(onEmpower !=null){
                onEmpower.empower();
            }
        });
    }
    private void initView(){
        mainView = LayoutInflater.from(context).inflate(R.layout.dialog_customer_notice, null);
        tv_empower = mainView.findViewById(R.id.tv_empower);
        iv_dismiss = mainView.findViewById(R.id.iv_dismiss);
    }
    public interface OnEmpower{
        /**去授权*/
        void empower();
    }
}
