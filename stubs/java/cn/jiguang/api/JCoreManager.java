package cn.jiguang.api;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the JCore SDK's manager (cn.jiguang.api), the Jiguang services' connection. The
 * service is outside this build: modules may register and send events, nothing is sent and no
 * event has an answer (null).
 */
public class JCoreManager {
    private static final Map<String, String> dispatchActions = new HashMap<>();
    private static boolean debugMode;

    public static void addDispatchAction(String sdkType, String className) {
        dispatchActions.put(sdkType, className);
    }

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean on) {
        debugMode = on;
    }

    public static Object onEvent(Context context, String sdkType, int cmd, String action, Bundle bundle, Object... args) {
        return null;
    }
}
