package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the JVerification SDK's click callback of a custom view on the auth page
 * (cn.jiguang.verifysdk.api).
 */
public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
