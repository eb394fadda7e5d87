/*
 * Shows vehicle details for a guarantee (VIN, brand, time, mileage, price) and asks the user to
 * confirm or cancel. The constructor inflates the views and stores the values. onCreate writes the
 * values into the views and wires the two buttons.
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

public class ConfirmGuaranteeDialog extends Dialog {
    private Context context;
    private OnConfirm onConfirm;
    private String vin,brand,time,licheng,price;
    private View mainView;
    private TextView tv_dialog_vin,tv_dialog_brand,tv_dialog_time
            ,tv_dialog_licheng,tv_dialog_price,
            tv_cancel,tv_confirm;
    public ConfirmGuaranteeDialog(@NonNull Context context, String vin, String brand, String time
    , String licheng
    , String price
    , OnConfirm onConfirm) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        initView();
        this.vin = vin;
        this.brand = brand;
        this.time = time;
        this.licheng = licheng;
        this.price = price;
        this.onConfirm = onConfirm;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mainView);
        tv_dialog_vin.setText(vin);
        tv_dialog_brand.setText(brand);
        tv_dialog_time.setText(time);
        // Units are appended as plain text: licheng "12000" shows as 12000公里, and price "50000"
        // shows as 50000元.
        tv_dialog_licheng.setText(licheng+"公里");
        tv_dialog_price.setText(price+"元");
        tv_cancel.setOnClickListener((v)->{
            dismiss();
        });
        tv_confirm.setOnClickListener((v)->{
            // Without an OnConfirm, the confirm button does nothing, not even dismiss. With one,
            // the dialog is closed before confirm() runs.
            if (onConfirm!=null){
                dismiss();
                onConfirm.confirm();
            }
        });
    }
    private void initView(){
        mainView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_guarantee, null);
        tv_dialog_vin = mainView.findViewById(R.id.tv_dialog_vin);
        tv_dialog_brand = mainView.findViewById(R.id.tv_dialog_brand);
        tv_dialog_time = mainView.findViewById(R.id.tv_dialog_time);
        tv_dialog_licheng = mainView.findViewById(R.id.tv_dialog_licheng);
        tv_dialog_price = mainView.findViewById(R.id.tv_dialog_price);
        tv_cancel = mainView.findViewById(R.id.tv_cancel);
        tv_confirm = mainView.findViewById(R.id.tv_confirm);
    }
    public interface OnConfirm{
        /**确认*/
        void confirm();
    }
}
