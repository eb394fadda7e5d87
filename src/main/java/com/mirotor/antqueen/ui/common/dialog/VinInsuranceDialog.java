/*
 * Shows a modal status dialog with an icon, a title, a message and a confirm button that dismisses
 * it. onCreate inflates the layout, caches those four views and wires the button. setReportStatus
 * then switches the icon, texts and button color between an in-progress state and a failed state.
 * It must run only after onCreate, because the view fields stay null until then.
 */
package com.mirotor.antqueen.ui.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;

public class VinInsuranceDialog extends AlertDialog {

    TextView btnInsuranceConfirm;
    TextView txtInsuranceStatus, txtInsuranceMessage;
    ImageView imgInsuranceStatus;
    private int reportStatus;
    /**
     * Status codes for setReportStatus. Only STATUS_INQUIRING is tested, so every other value,
     * STATUS_FAILED included, takes the failure branch.
     */
    public static int STATUS_INQUIRING = 1;
    public static int STATUS_FAILED = 2;

    Context context;

    public VinInsuranceDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_vin_insurance, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(view);
        // Touches outside the dialog do not close it, but the back key still can, because the
        // dialog stays cancelable.
        setCanceledOnTouchOutside(false);
        imgInsuranceStatus = (ImageView) view.findViewById(R.id.img_report_status);
        txtInsuranceStatus = (TextView) view.findViewById(R.id.txt_report_status);
        txtInsuranceMessage = (TextView) view.findViewById(R.id.txt_report_message);
        btnInsuranceConfirm = (TextView) view.findViewById(R.id.btn_report_confirm);
        btnInsuranceConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Edits the window's attribute object in place so the window wraps its content. The
        // negative y lifts the dialog 40dp above where its gravity would otherwise place it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.y = -UIUtil.dip2px(getContext(), 40);
    }


    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
        // The button background declared in the layout must be a GradientDrawable, or this cast
        // throws ClassCastException; setColor then recolors that drawable in place.
        GradientDrawable drawable = (GradientDrawable) btnInsuranceConfirm.getBackground();
        // For example, setReportStatus(STATUS_INQUIRING) shows the querying image, title and
        // message with the first color, while setReportStatus(2) or any other value shows the
        // failure image, title and message with the second color.
        if (reportStatus == STATUS_INQUIRING) {
            imgInsuranceStatus.setImageDrawable(getContext().getResources().getDrawable(R.drawable.insurance_querying_img));
            txtInsuranceStatus.setText("查询中");
            txtInsuranceMessage.setText(getContext().getResources().getString(R.string.insurance_report_inquiring));
            drawable.setColor(Color.parseColor("#FFB726"));
        } else {
            imgInsuranceStatus.setImageDrawable(getContext().getResources().getDrawable(R.drawable.insurance_fail_img));
            txtInsuranceStatus.setText("查询失败");
            txtInsuranceMessage.setText(getContext().getResources().getString(R.string.insurance_report_failed));
            drawable.setColor(Color.parseColor("#FF7865"));
        }
    }
}
