/*
 * Shows a titled message with a close icon. The constructor inflates the layout and looks up its
 * views. onCreate then attaches that view, fills in the title and content, and makes the icon
 * dismiss the dialog.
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

public class CommonDialog extends Dialog {
    private String title,content;
    private Context context;
    private TextView tv_dialog_title,tv_dialog_content;
    private ImageView iv_dismiss;
    private View mainView;
    public CommonDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        // initView runs before title and content are assigned. This works because both are read
        // only in onCreate, not during inflation.
        initView();
        this.title = title;
        this.content = content;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mainView is the view inflated in initView, so the title, content and icon fields already
        // point into it.
        setContentView(mainView);
        tv_dialog_title.setText(title);
        tv_dialog_content.setText(content);
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    private void initView(){
        mainView = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        tv_dialog_title = mainView.findViewById(R.id.tv_dialog_title);
        tv_dialog_content = mainView.findViewById(R.id.tv_dialog_content);
        iv_dismiss = (ImageView) mainView.findViewById(R.id.iv_dismiss);
    }
}
