package cn.jiguang.verifysdk.model;

import android.view.View;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

/**
 * Stand-in for the JVerification SDK's custom view of the auth page (cn.jiguang.verifysdk.model):
 * the view, whether a tap closes the page, and the tap callback.
 */
public class CustomView {
    public View view;
    public boolean closePage;
    public JVerifyUIClickCallback callback;

    public CustomView(View view, boolean closePage, JVerifyUIClickCallback callback) {
        this.view = view;
        this.closePage = closePage;
        this.callback = callback;
    }
}
