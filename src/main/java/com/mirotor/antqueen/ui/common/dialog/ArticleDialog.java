/*
 * Shows an article-authorisation dialog with one confirm button. The article text and the optional
 * AgreeArticleListener sit in fields and are read only in onCreate. onCreate inflates
 * dialog_article, fills in the text, wires the button and sets the window size and offset. A
 * confirm click dismisses the dialog first and then calls onAgree.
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

/**
 * 文章授权弹框
 * */
public class ArticleDialog extends Dialog {
    private Context context;
    private String articleContent;
    private AgreeArticleListener articleListener;
    public void setArticleListener(AgreeArticleListener articleListener) {
        this.articleListener = articleListener;
    }

    /**
     * Delegates to the two-argument constructor, which sets the context field, and then stores
     * articleContent; both constructors end in the AlertDialogStyle theme.
     */
    public ArticleDialog(@NonNull Context context,String articleContent) {
        this(context, R.style.AlertDialogStyle);
        this.articleContent = articleContent;
    }

    public ArticleDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
    }
    public interface AgreeArticleListener {
        /**同意共享资料*/
        void onAgree();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mQuoteTagView = LayoutInflater.from(context).inflate(R.layout.dialog_article, null);
        mQuoteTagView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView txtArticleContent = mQuoteTagView.findViewById(R.id.txt_article_content);
        setContentView(mQuoteTagView);
        //设置内容
        if (StringUtils.isNotEmpty(articleContent)){
            txtArticleContent.setText(articleContent);
        }else {
            txtArticleContent.setText(R.string.article_content);
        }
        //同意授权
        TextView btnConfirm = mQuoteTagView.findViewById(R.id.txt_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (articleListener != null) {
                    articleListener.onAgree();
                }
            }
        });

        // Sets wrap-content width and height on the window attributes and a y value of minus 40
        // dp, converted to pixels by UIUtil.dip2px.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.y = -UIUtil.dip2px(getContext(), 40);
    }
}
