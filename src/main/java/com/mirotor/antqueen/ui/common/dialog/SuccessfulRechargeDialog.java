/*
 * Shows a result message and a button that opens MyAcountActivity at a given page. The views are
 * inflated in the constructor and wired up in onCreate.
 */
package com.mirotor.antqueen.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.personal.MyAcountActivity;

public class SuccessfulRechargeDialog extends Dialog {
    private Context context;
    private View mainView;
    private TextView tv_to_see;
    private TextView tv_dialog_content;
    private String msg;
    /**
     * The page index is sent as page_num. PayDialog passes 0 after a recharge and 4 after other
     * payments. The one-argument constructor leaves it at 0 and leaves msg null.
     */
    private int num = 0;


    public SuccessfulRechargeDialog(@NonNull Context context, String msg, int num) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        this.msg = msg;
        this.num = num;
        initView();
    }

    public SuccessfulRechargeDialog(@NonNull Context context) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mainView);
        tv_to_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the activity from the stored context and then dismisses this dialog.
                Intent intent = new Intent(context,MyAcountActivity.class);
                intent.putExtra("page_num",num);
                context.startActivity(intent);
                dismiss();
            }
        });
        tv_dialog_content.setText(msg);
    }

    /**
     * Runs from both constructors, so the views exist before onCreate uses them.
     */
    private void initView() {
        mainView = LayoutInflater.from(context).inflate(R.layout.dialog_successful_recharge,null);
        tv_to_see = mainView.findViewById(R.id.tv_to_see);
        tv_dialog_content = mainView.findViewById(R.id.tv_dialog_content);
    }

}
