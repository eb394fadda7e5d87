package cn.jiguang.verifysdk.model;

import cn.jiguang.verifysdk.api.VerifyListener;

/**
 * Stand-in for the JVerification SDK's request callback (cn.jiguang.verifysdk.model), used with
 * China Mobile's and China Telecom's SDKs: the operator step fills content, operator and its
 * result, and notifyResult hands the code to the listener once.
 */
public class LoginCallback {

    /** The kind of request. */
    public enum RequestType {
        LoginAuth
    }

    /** Each operator's result. */
    public static class Results {
        public LoginResult cmResult;
        public LoginResult ctResult;
    }

    public final RequestType requestType;
    public final Results results = new Results();
    public String content;
    public String operator;
    public boolean autoFinish;
    public volatile boolean finished;
    private final VerifyListener listener;

    public LoginCallback(RequestType requestType, VerifyListener listener, boolean autoFinish) {
        this.requestType = requestType;
        this.listener = listener;
        this.autoFinish = autoFinish;
    }

    public synchronized void notifyResult(int code) {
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
