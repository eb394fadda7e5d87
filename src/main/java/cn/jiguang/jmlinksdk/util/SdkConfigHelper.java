/*
 * Supplies the built-in SDK configuration and decides, from a fetched config and the stored fetch
 * time, whether to fetch again, whether the clip and gcet features are on, and which address to
 * use. Flags count as enabled only when they equal 1, and a null config falls back to the defaults
 * below. Fetch times are compared in seconds against SpStore's last-config time.
 */
package cn.jiguang.jmlinksdk.util;

import cn.jiguang.jmlinksdk.bridge.JCoreLogger;
import cn.jiguang.jmlinksdk.models.response.SdkConfigResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class SdkConfigHelper {

    /**
     * The value is in seconds: 1 × 24 × 60 × 60 = 86400, one day.
     */
    private static int defaultRefreshInterval = 1 * 24 * 60 * 60;//	数字	否	86400
    private static int defaultStartTag = 0;//	数字	否	0

    /**
     * Arrays.asList gives a fixed-size list, and every defaultConfig result shares this instance,
     * so calling add or remove on it throws.
     */
    private static List<String> defaultDomains = Arrays.asList("*.jmlink.co", "*.42r.cn", "*.mlinks.cc");//	string类型集合	否	[“*.jmlink.co”,”*.42r.cn”,”*.mlinks.cc”]
    private static String defaultAddress = "https://sdk-jmlink.jpush.cn/";//	string

    private static int defaultSchemeTag = 1;//数字,1
    private static int defaultLinkTag = 4;//数字,4

    private static int defaultClipTag = 1;//数字,1

    private static int defaultGcetTag = 1;//数字,1

    /**
     * Each call returns a new response object, but its domains list is the shared default list.
     */
    public static SdkConfigResponse defaultConfig() {
        SdkConfigResponse response = new SdkConfigResponse();
        response.refresh = defaultRefreshInterval;
        response.startTag = defaultStartTag;
        response.domains = defaultDomains;
        response.addr = defaultAddress;
        response.schemeTag = defaultSchemeTag;
        response.linkTag = defaultLinkTag;

        response.clipTag = defaultClipTag;

        response.gcet = defaultGcetTag;

        return response;
    }

    public static boolean needsRefresh(SdkConfigResponse config) {
        if (config == null) {
            return true;
        }

        // A stored fetch time later than now, as after the device clock is set back, forces a
        // refresh.
        if (SpStore.getInstance().getLastSdkConfigTime() > CommonUtils.currentTimeSeconds()) {
            return true;
        }

        // With the last fetch at 1000 s, now at 87400 s and refresh at 86400, 87400 − 1000 = 86400
        // ≥ 86400, so it refreshes; startTag 1 forces a refresh on every call, and a never-stored
        // time reads as 0, so it is almost always stale.
        return config.startTag == 1
                || (CommonUtils.currentTimeSeconds() - SpStore.getInstance().getLastSdkConfigTime()) >= config.refresh;
    }

    public static boolean isClipEnabled(SdkConfigResponse config) {
        boolean result = true;
        if (config != null) {
            result = config.clipTag == 1;
        } else {
            result = defaultClipTag == 1;
        }
        return result;
    }


    public static boolean isGcetEnabled(SdkConfigResponse config) {
        boolean result = true;
        if (config != null) {
            result = config.gcet == 1;
        } else {
            result = defaultGcetTag == 1;
        }
        return result;
    }

    /**
     * Reads the cached config JSON from SpStore, not from a passed config; a parse failure is
     * logged and the list still gets the fixed pattern appended, so the result always has at least
     * one entry.
     */
    public static List<String> getClipPatterns() {
        List<String> result = new ArrayList<>();
        String sdkConfigStr = SpStore.getInstance().getSdkConfig();
        if (EmptyUtils.isNotEmpty(sdkConfigStr)) {
            try {
                SdkConfigResponse cachedConfig = JsonUtils2.fromJson(new JSONObject(sdkConfigStr), SdkConfigResponse.class);
                if (EmptyUtils.isNotEmpty(cachedConfig.clipPatterns)) {
                    result.addAll(cachedConfig.clipPatterns);
                }
            } catch (Exception e) {
                JCoreLogger.getInstance().f("SdkConfigHelper", "parse sdkConfig error", e);
            }
        }

        result.add("\u20b49\u20b4");
        return result;
    }

    /**
     * Only a null config falls back to the default; a non-null config with a null addr returns
     * null.
     */
    public static String getAddress(SdkConfigResponse config) {
        return config != null ? config.addr : defaultAddress;
    }


}
