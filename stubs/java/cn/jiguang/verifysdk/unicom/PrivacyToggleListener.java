package cn.jiguang.verifysdk.unicom;

import android.view.View;
import android.widget.CheckBox;

/**
 * Part of the JVerification SDK stand-in: a tap on the area around the agreement box toggles it.
 */
class PrivacyToggleListener implements View.OnClickListener {
    final LoginUIHelper helper;
    final CheckBox checkBox;

    PrivacyToggleListener(LoginUIHelper helper, CheckBox checkBox) {
        this.helper = helper;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.setChecked(!checkBox.isChecked());
    }
}
