package cn.jiguang.verifysdk.unicom;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Part of the JVerification SDK stand-in: the back key closes the app's first agreement dialog.
 */
class ClauseDialogKeyListener implements DialogInterface.OnKeyListener {
    final LoginUIHelper helper;

    ClauseDialogKeyListener(LoginUIHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (helper.clauseDialog != null) {
                helper.clauseDialog.dismiss();
            }
            return true;
        }
        return false;
    }
}
