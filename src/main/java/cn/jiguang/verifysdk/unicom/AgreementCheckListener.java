/*
 * Keeps the login button in step with the agreement checkbox. Checking it enables the button and
 * draws the checked image; unchecking it disables the button and draws the unchecked image. Both
 * image paths come from the UI config in the shared LoginUIHelper.
 */
package cn.jiguang.verifysdk.unicom;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.jiguang.verifysdk.util.ResourceUtil;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

    final LoginUIHelper pageConfig;

    final Context context;

    final CheckBox checkBox;

    AgreementCheckListener(LoginUIHelper loginUIHelper, Context context, CheckBox checkBox) {
        this.pageConfig = loginUIHelper;
        this.context = context;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            pageConfig.loginButton.setEnabled(true);
            int id;
            // If resolving the configured image path throws, the catch falls back to the bundled
            // drawable name. An exception from that fallback call is not caught here.
            try {
                id = ResourceUtil.getDrawableId(context, pageConfig.uiConfig.getCheckedImgPath());
            } catch (Exception e) {
                id = ResourceUtil.getDrawableId(context, "umcsdk_check_image");
            }
            checkBox.setBackgroundResource(id);
        } else {
            pageConfig.loginButton.setEnabled(false);
            int id;
            try {
                id = ResourceUtil.getDrawableId(context, pageConfig.uiConfig.getUncheckedImgPath());
            } catch (Exception e) {
                id = ResourceUtil.getDrawableId(context, "umcsdk_uncheck_image");
            }
            checkBox.setBackgroundResource(id);
        }
    }
}
