package cn.jiguang.verifysdk.data;

import cn.jiguang.verifysdk.api.VerifyListener;

/**
 * Stand-in for the JVerification SDK's request callback (cn.jiguang.verifysdk.data), used with
 * China Unicom's SDK: the operator step fills content, operator and the report, and complete
 * hands the code to the listener once.
 */
public class LoginCallback {

    /** What the operator step reported. */
    public static class Report {
        public LoginResult operatorResult;
    }

    public final Report report = new Report();
    public String content;
    public String operator;
    public boolean autoFinish;
    public volatile boolean finished;
    private final VerifyListener listener;

    public LoginCallback(VerifyListener listener, boolean autoFinish) {
        this.listener = listener;
        this.autoFinish = autoFinish;
    }

    public synchronized void complete(int code) {
        if (finished) {
            return;
        }
        finished = true;
        if (listener != null) {
            listener.onResult(code, content, operator);
        }
    }

    /**
     * Cancels the request's own timeout with that code. The stand-in entry point starts no
     * operator request, so there is none to cancel.
     */
    public void cancelTimeout(int code) {
    }
}
