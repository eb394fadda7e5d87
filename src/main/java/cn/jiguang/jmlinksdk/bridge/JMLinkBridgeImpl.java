/*
 * Plugs the JMLink module into JCoreManager. register adds this class by name as the "JMLink"
 * dispatch action, and init stores the Context and initialises JCoreManager. The remaining methods
 * either return fixed configuration values or forward logging, tracking reports and tracking-id
 * lookups to JCoreManager.onEvent under the "JMLink" key. Every forwarding call passes the Context
 * kept by init, so init is expected to run before them; until then that argument is null.
 */
package cn.jiguang.jmlinksdk.bridge;

import android.content.Context;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.api.JDispatchAction;

import java.nio.ByteBuffer;

import org.json.JSONObject;

public class JMLinkBridgeImpl extends JDispatchAction implements JCoreBridge {
    /**
     * Set only by init and read by every onEvent call below.
     */
    private Context context;

    public static void register() {
        // Passes the fully qualified class name as a String, not an instance or Class object.
        JCoreManager.addDispatchAction("JMLink", JMLinkBridgeImpl.class.getName());
    }

    @Override
    public String getSdkVersion(String str) {
        return "1.2.4";
    }

    @Override
    public String getReportVersionKey(String str) {
        return "mlink_sdk_ver";
    }

    @Override
    public short getRegFlag(String str) {
        return 512;
    }

    @Override
    public short getLogPriority(String str) {
        return 6;
    }

    @Override
    public boolean isSupportedCMD(String str, int i) {
        return false;
    }

    @Override
    public boolean init(Context context) {
        this.context = context;
        JCoreManager.init(context);
        return true;
    }

    @Override
    public short getLoginFlag(String str) {
        return 512;
    }

    @Override
    public short getRegPriority(String str) {
        return 6;
    }

    @Override
    public short getUserCtrlProperty(String str) {
        return 11;
    }

    @Override
    public void dispatchMessage(Context context, String str, int i, int i2, long j, long j2, ByteBuffer byteBuffer) {
    }

    @Override
    public void setDebugMode(boolean on) {
        JCoreManager.setDebugMode(on);
    }

    @Override
    public void logError(String tag, String msg, Throwable th) {
        // The seven log methods share this call shape and differ only in the level number and the
        // boolean before msg. Each *Quiet variant passes false where its counterpart passes true,
        // and logDebug passes false.
        JCoreManager.onEvent(this.context, "JMLink", 18, tag, null, 4, true, msg, th);
    }

    @Override
    public void logErrorQuiet(String tag, String msg, Throwable th) {
        JCoreManager.onEvent(this.context, "JMLink", 18, tag, null, 4, false, msg, th);
    }

    @Override
    public void logWarn(String tag, String msg, Throwable th) {
        JCoreManager.onEvent(this.context, "JMLink", 18, tag, null, 3, true, msg, th);
    }

    @Override
    public void logWarnQuiet(String tag, String msg, Throwable th) {
        JCoreManager.onEvent(this.context, "JMLink", 18, tag, null, 3, false, msg, th);
    }

    @Override
    public void logDebug(String tag, String msg, Throwable th) {
        JCoreManager.onEvent(this.context, "JMLink", 18, tag, null, 5, false, msg, th);
    }

    @Override
    public void logFatal(String tag, String msg, Throwable th) {
        JCoreManager.onEvent(this.context, "JMLink", 18, tag, null, 6, true, msg, th);
    }

    @Override
    public void logFatalQuiet(String tag, String msg, Throwable th) {
        JCoreManager.onEvent(this.context, "JMLink", 18, tag, null, 6, false, msg, th);
    }

    @Override
    public void reportTrackingData(JSONObject data) {
        if (data == null) {
            // A null payload is logged at fatal level through JCoreLogger, and nothing is sent.
            JCoreLogger.getInstance().logFatal("JCoreBridgeImpl", "reportTrackingData failed . data is null", null);
            return;
        }
        // The full JSON text is logged at warn level before it is reported.
        logWarn("JCoreBridgeImpl", "[reportTrackingData] data to report . " + data, null);
        JCoreManager.onEvent(this.context, "JMLink", 14, null, null, data);
    }

    @Override
    public String getTrackingId() {
        Object trackingId = JCoreManager.onEvent(this.context, "JMLink", 7, null, null);
        // Any non-String result, including null, yields null.
        if (trackingId instanceof String) {
            return (String) trackingId;
        }
        return null;
    }
}
