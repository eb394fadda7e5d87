package cn.jiguang.verifysdk.api;

/**
 * Stand-in for the JVerification SDK's holder of the auth page settings (cn.jiguang.verifysdk.api).
 */
public class VerifySDK {
    private static final VerifySDK instance = new VerifySDK();
    private JVerifyUIConfig customUIConfig = new JVerifyUIConfig.Builder().build();

    private VerifySDK() {
    }

    public static VerifySDK getInstance() {
        return instance;
    }

    public JVerifyUIConfig getCustomUIConfig() {
        return customUIConfig;
    }

    void setCustomUIConfig(JVerifyUIConfig config) {
        this.customUIConfig = config;
    }
}
