/*
 * Shows a message dialog with a title, a headline, body text and confirm and cancel buttons,
 * created either through the constructor or through the nested Builder. The texts are stored at
 * construction and applied in init when the dialog is first created; a blank text keeps the layout
 * default. Each button dismisses the dialog and then calls the matching ClickListernerInterface
 * method, so setClickListener must be called before the dialog is shown.
 */
package com.mirotor.antqueen.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;

import org.apache.commons.lang3.StringUtils;

public class MessageDialog extends Dialog {
    private String title, message, messageContent, confirmButtonText, cacelButtonText;
    private Context context;
    private ClickListernerInterface clickListener;

    public MessageDialog(Context context, String title, String message, String messageContent, String confirmButtonText, String cancelButtonText) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        this.title = title;
        this.message = message;
        this.messageContent = messageContent;
        this.confirmButtonText = confirmButtonText;
        this.cacelButtonText = cancelButtonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per dialog instance, because Dialog calls onCreate only when the dialog is
        // first created.
        init();
    }

    private void init() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        setContentView(dialogView);
        LinearLayout layout = (LinearLayout) dialogView.findViewById(R.id.llt_dialog);
        TextView txtDialogTitle = (TextView) dialogView.findViewById(R.id.txt_message_title);
        TextView txtMessageTitle = (TextView) dialogView.findViewById(R.id.txt_message);
        TextView txtMessageContent = (TextView) dialogView.findViewById(R.id.txt_message_content);
        Button confirmBtn = (Button) dialogView.findViewById(R.id.btn_message_confirm);
        Button cancelBtn = (Button) dialogView.findViewById(R.id.btn_message_cancel);

        // isNotBlank rejects null, empty and whitespace-only strings, so passing any of these
        // keeps the layout's text.
        if (StringUtils.isNotBlank(title)) {
            txtDialogTitle.setText(title);
        }
        if (StringUtils.isNotBlank(message)) {
            txtMessageTitle.setText(message);
        }
        if (StringUtils.isNotBlank(messageContent)) {
            txtMessageContent.setText(messageContent);
        }
        if (StringUtils.isNotBlank(confirmButtonText)) {
            confirmBtn.setText(confirmButtonText);
        }
        if (StringUtils.isNotBlank(cacelButtonText)) {
            cancelBtn.setText(cacelButtonText);
        }

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss comes before the callback, so the callback runs with the dialog already
                // closing; the listener is used without a null check.
                dismiss();
                clickListener.doConfirm();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                clickListener.doCancle();
            }
        });

        // Decor padding is cleared so the content's own bounds define the window, which wraps its
        // content and gets a negative 40dp vertical offset; setAttributes applies the edited
        // parameters.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.y = -UIUtil.dip2px(getContext(), 40);
        this.getWindow().setAttributes(lp);
    }

    public void setClickListener(ClickListernerInterface clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListernerInterface {

        void doConfirm();

        void doCancle();
    }

    /**
     * Collects the same six values as the constructor, and every setter returns this so calls can
     * be chained. Fields never set stay null and so leave the layout defaults.
     */
    public static class Builder {
        private String title, message, messageContent, confirmButtonText, cancelButtonText;
        private Context context;

        /**
         * Context
         */
        public Builder with(Context context) {
            // This context is passed straight to the dialog constructor, so with supplies the
            // context the dialog is built on.
            this.context = context;
            return this;
        }

        /**
         * Title
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * message
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * messageContent
         */
        public Builder setMessageContent(String messageContent) {
            this.messageContent = messageContent;
            return this;
        }

        /**
         * confirmButtonText
         */
        public Builder setConfirmButtonText(String confirmButtonText) {
            this.confirmButtonText = confirmButtonText;
            return this;
        }

        /**
         * cancelButtonText
         */
        public Builder setCancelButtonText(String cancelButtonText) {
            this.cancelButtonText = cancelButtonText;
            return this;
        }

        /**
         * Each call creates a new dialog; the click listener is not part of the builder and must
         * be set on the result with setClickListener.
         */
        public MessageDialog build() {
            return new MessageDialog(context, title, message, messageContent,
                    confirmButtonText, cancelButtonText);
        }
    }
}
