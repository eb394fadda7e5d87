/*
 * Shows a submit-success dialog with three actions: view the submission record, keep inquiring,
 * and go to car sources. The expected report time comes from a constructor or from setExpectTime
 * and is read only in onCreate. There it decides whether the car-source action is shown and what
 * it says. One inner listener class routes clicks by view id to the matching OnBtnClickListener
 * method. None of the actions dismisses the dialog, so the callbacks must do that.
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

import org.apache.commons.lang3.StringUtils;

public class CommitSuccessDialog extends Dialog {
    private Context context;
    private int type = 0;
    private String expectTime;
    private OnBtnClickListener btnClickListener;
    public void setBtnClickListener(OnBtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public CommitSuccessDialog(@NonNull Context context) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
    }

    /**
     * The time string is put verbatim into the car-source text; it is not parsed or reformatted.
     */
    public CommitSuccessDialog(@NonNull Context context, String expectTime) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        this.expectTime=expectTime;
    }

    /**
     * 按钮点击事件处理
     * */
    public interface OnBtnClickListener {
        /**提交记录*/
        void showRecord();
        /**继续询价*/
        void continueInquiry();
        /**去看车源*/
        void gotoCarSource();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mQuoteTagView = LayoutInflater.from(context).inflate(R.layout.dialog_commit_success, null);
        mQuoteTagView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(mQuoteTagView);
        // Touches outside the dialog do not close it, but the back key is not blocked here.
        setCanceledOnTouchOutside(false);
        TextView txtSuccessRecord = mQuoteTagView.findViewById(R.id.txt_success_record);
        TextView txtSuccessContinue = mQuoteTagView.findViewById(R.id.txt_success_continue);
        TextView txtGotoSource = mQuoteTagView.findViewById(R.id.txt_goto_source);

        // isNotBlank rejects null, "" and whitespace. For example, expectTime "18:00" gives
        // 预计报告将在18:00生成，先去看看车源吧. A blank time hides that row, so gotoCarSource cannot be
        // triggered.
        if (StringUtils.isNotBlank(this.expectTime)){
            txtGotoSource.setText("预计报告将在"+this.expectTime+"生成，先去看看车源吧");
        }else {
            txtGotoSource.setVisibility(View.GONE);
        }

        txtSuccessRecord.setOnClickListener(new btnClicListener());
        txtSuccessContinue.setOnClickListener(new btnClicListener());
        txtGotoSource.setOnClickListener(new btnClicListener());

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
            // If no listener is set, all three actions are no-ops.
            if(btnClickListener != null){
                switch (v.getId()) {
                    case R.id.txt_success_record:  //提交记录
                        btnClickListener.showRecord();
                        break;
                    case R.id.txt_success_continue:  //继续询价
                        btnClickListener.continueInquiry();
                        break;
                    case R.id.txt_goto_source:  //去看车源
                        btnClickListener.gotoCarSource();
                        break;
                }
            }
        }
    }
}
