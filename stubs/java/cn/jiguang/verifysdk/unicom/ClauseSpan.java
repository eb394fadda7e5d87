package cn.jiguang.verifysdk.unicom;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Part of the JVerification SDK stand-in: the app's first agreement name in the agreement line, drawn in the
 * clause colour; a tap opens its dialog.
 */
class ClauseSpan extends ClickableSpan {
    final LoginUIHelper helper;
    final ClauseDialog dialog;

    ClauseSpan(LoginUIHelper helper, ClauseDialog dialog) {
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        dialog.show();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(helper.uiConfig.getClauseColor());
        ds.setUnderlineText(false);
    }
}
