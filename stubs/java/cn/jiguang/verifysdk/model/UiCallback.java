package cn.jiguang.verifysdk.model;

/**
 * Stand-in for the JVerification SDK's auth page callback (cn.jiguang.verifysdk.model): told when
 * a custom view that closes the page was tapped.
 */
public interface UiCallback {
    void onClosePage();
}
