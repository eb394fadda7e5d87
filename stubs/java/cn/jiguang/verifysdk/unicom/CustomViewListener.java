package cn.jiguang.verifysdk.unicom;

import android.content.Context;

import cn.jiguang.verifysdk.model.CustomView;
import cn.jiguang.verifysdk.model.LoginCallback;

import com.cmic.sso.sdk.utils.rglistener.CustomInterface;

/**
 * Part of the JVerification SDK stand-in: a tap on a custom view of China Mobile's auth page runs
 * the app's callback, and a view that closes the page cancels the login.
 */
class CustomViewListener implements CustomInterface {
    final CmAuth owner;
    final CustomView customView;
    final LoginCallback callback;

    CustomViewListener(CmAuth owner, CustomView customView, LoginCallback callback) {
        this.owner = owner;
        this.customView = customView;
        this.callback = callback;
    }

    @Override
    public void onClick(Context context) {
        if (customView.callback != null) {
            customView.callback.onClicked(context, customView.view);
        }
        if (customView.closePage) {
            owner.cancel();
        }
    }
}
