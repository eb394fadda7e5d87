package cn.jiguang.verifysdk.unicom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * Part of the JVerification SDK stand-in: a full-screen dialog showing an agreement page, with the
 * auth page's navigation bar whose back button closes it.
 */
class ClauseDialog extends Dialog {
    private final String url;
    private WebView webView;

    ClauseDialog(Context context, int theme, String url) {
        super(context, theme);
        this.url = url;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(LoginUIHelper.createNavBar(context, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        webView = new WebView(context);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    @Override
    public void show() {
        super.show();
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        }
    }
}
