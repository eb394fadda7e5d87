package cn.jiguang.verifysdk.unicom;

import android.view.View;

import cn.jiguang.verifysdk.model.CustomView;

/**
 * Part of the JVerification SDK stand-in: a tap on a custom view of the auth page runs the app's
 * callback; a view that closes the page tells the page's listener.
 */
class CustomViewClickListener implements View.OnClickListener {
    final LoginUIHelper helper;
    final CustomView customView;

    CustomViewClickListener(LoginUIHelper helper, CustomView customView) {
        this.helper = helper;
        this.customView = customView;
    }

    @Override
    public void onClick(View v) {
        if (customView.callback != null) {
            customView.callback.onClicked(v.getContext(), v);
        }
        if (customView.closePage && helper.listener != null) {
            helper.listener.onClosePage();
        }
    }
}
