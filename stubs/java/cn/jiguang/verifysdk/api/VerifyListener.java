package cn.jiguang.verifysdk.api;

/**
 * Stand-in for the JVerification SDK's result listener (cn.jiguang.verifysdk.api). Code 6000 is
 * a login token in content, 6002 the user cancelled, anything else failed.
 */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
