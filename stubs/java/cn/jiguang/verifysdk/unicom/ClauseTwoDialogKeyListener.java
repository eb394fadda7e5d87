package cn.jiguang.verifysdk.unicom;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Part of the JVerification SDK stand-in: the back key closes the app's second agreement dialog.
 */
class ClauseTwoDialogKeyListener implements DialogInterface.OnKeyListener {
    final LoginUIHelper helper;

    ClauseTwoDialogKeyListener(LoginUIHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (helper.clauseTwoDialog != null) {
                helper.clauseTwoDialog.dismiss();
            }
            return true;
        }
        return false;
    }
}
