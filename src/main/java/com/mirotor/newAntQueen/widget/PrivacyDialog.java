/*
 * Shows a non-cancelable consent dialog built from the dialog_privacy layout. Two text links each
 * start WebActivity with a type, a title and a URL extra: one for the user agreement and one for
 * the privacy policy. The agree button acts only when the checkbox is ticked. It then calls the
 * optional AgreeListener and dismisses; otherwise it shows a toast asking the user to tick the
 * box. show() makes the window wrap its content and centers it.
 */
package com.mirotor.newAntQueen.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.common.WebActivity;

/**
 * 隐私政策
 */
public class PrivacyDialog extends Dialog {

    /**
     * Kept from construction because the link handlers and the toast need a context after init
     * returns.
     */
    Context mContext;
    View mainView;
    CheckBox cb_agreement;
    TextView tv_agreement, tv_agreement2, tv_agree;
    AgreeListener agreeListener;

    /**
     * Every constructor runs init, so each path gets the same layout and click wiring.
     */
    public PrivacyDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PrivacyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected PrivacyDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * The listener is read at click time, so it may be set after construction; when it is null,
     * agreeing only dismisses the dialog.
     */
    public void setAgreeListener(AgreeListener a){
        agreeListener = a;
    }

    private void init(Context context) {
        mContext = context;
        mainView = LayoutInflater.from(mContext).inflate(R.layout.dialog_privacy, null);
        setContentView(mainView);
        // The back key cannot close the dialog, so the agree button with the box ticked is the
        // only path here that dismisses it.
        setCancelable(false);

        tv_agreement = mainView.findViewById(R.id.tv_agreement);
        tv_agreement2 = mainView.findViewById(R.id.tv_agreement2);
        tv_agree = mainView.findViewById(R.id.tv_agree);
        cb_agreement = mainView.findViewById(R.id.cb_agreement);

        tv_agreement.setOnClickListener(view -> {
            Intent agreementIntent = new Intent(mContext, WebActivity.class);
            // Both links pass type 10003 and differ only in their title and URL.
            agreementIntent.putExtra("type", 10003);
            agreementIntent.putExtra("titles", "蚂蚁女王用户协议");
            agreementIntent.putExtra("url", "https://company.example/webview/registeRagreement/");
            mContext.startActivity(agreementIntent);
        });

        tv_agreement2.setOnClickListener(view -> {
            Intent agreementIntent = new Intent(mContext, WebActivity.class);
            agreementIntent.putExtra("type", 10003);
            agreementIntent.putExtra("titles", "隐私政策");
            agreementIntent.putExtra("url", "https://www.company.example/webview/privacyAgreement/");
            mContext.startActivity(agreementIntent);
        });

        tv_agree.setOnClickListener(view -> {
            if (cb_agreement.isChecked()){
                if (null != agreeListener){
                    agreeListener.agree();
                }
                dismiss();
            }else {
                Toast.makeText(mContext, "请勾选《蚂蚁女王用户协议》及《隐私政策》", Toast.LENGTH_SHORT).show();
            }
        });

    }

    public interface AgreeListener{
        void agree();
    }

    /**
     * This runs after super.show(). Zero decor padding and WRAP_CONTENT sizes let the inflated
     * layout alone decide the dialog's size.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

}
