package cn.com.chinatelecom.account.api;

/**
 * Stand-in for China Telecom's sign-in SDK request timeouts (cn.com.chinatelecom.account.api), in
 * milliseconds.
 */
public class CtSetting {
    private final int connTimeout;
    private final int readTimeout;
    private final int totalTimeout;

    public CtSetting(int connTimeout, int readTimeout, int totalTimeout) {
        this.connTimeout = connTimeout;
        this.readTimeout = readTimeout;
        this.totalTimeout = totalTimeout;
    }
}
