/*
 * Gathers device and app attributes and keeps several of them persisted in SpStore: a numeric
 * fingerprint under "fp", a device id under "device_id", the Android ID under
 * "tracking_android_id", the first-activation second under "jm_fa" and a first-time flag.
 * initTracking fills in the fingerprint and activation time at startup, moving any legacy "fa"
 * value into "jm_fa" before a current timestamp could be written. The other getters read Build
 * fields, system services or /proc files on demand. They fall back to "", "0", 0 or an empty list
 * when a lookup fails.
 */
package cn.jiguang.jmlinksdk.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceInfo {
    /**
     * Cached on the first non-empty version name together with cachedVersionCode; both are written
     * only by getAppVersionName.
     */
    private static String cachedVersionName;
    private static int cachedVersionCode;
    /**
     * Order matters here: the legacy migration runs before ensureActiveTimeStored, so a stored
     * "fa" value becomes "jm_fa" instead of being replaced by the current time.
     */
    public static void initTracking(Context context) {
        if (TextUtils.isEmpty(SpStore.getInstance().getStoredString("fp"))) {
            buildFingerprint(context);
        }

        if (SpStore.getInstance().contains2("fa")) {
            migrateLegacyActivateTime();
        }
        if (!SpStore.getInstance().contains2("jm_fa")) {
            ensureActiveTimeStored();
        }
    }

    /**
     * Copies "fa" into "jm_fa" only when "jm_fa" is absent. The value is read as a long, then as a
     * parsed string, and the 0 that follows a failure of both is not copied. "fa" is removed in
     * every case, so the migration happens at most once.
     */
    private static void migrateLegacyActivateTime() {
        if (!SpStore.getInstance().contains2("jm_fa")) {
            long activationTime;

            try {
                activationTime = SpStore.getInstance().getLong2("fa");
            } catch (Throwable e) {
                try {
                    activationTime = Long.valueOf(SpStore.getInstance().getStoredString("fa"));
                } catch (Throwable e2) {
                    activationTime = 0;
                }
            }

            if (activationTime != 0) {
                SpStore.getInstance().putLong("jm_fa", activationTime);
            }
        }

        SpStore.getInstance().remove("fa");
    }

    public static String getFingerprint(Context context) {
        // An empty stored value triggers a rebuild, which also persists the new fingerprint.
        String storedFingerprint = SpStore.getInstance().getString2("fp");
        if (TextUtils.isEmpty(storedFingerprint)) {
            return buildFingerprint(context);
        }
        return SpStore.getInstance().getString2("fp");
    }

    /**
     * Concatenates the locale, model and brand; the Wi-Fi MAC, or the device id when the MAC is
     * empty or null; the manufacturer, screen size and CPU summary; and the total UTC offset in
     * minutes. The string is shortened with md5Short, hashed with String.hashCode and passed
     * through Math.abs, then stored as decimal text under "fp".
     */
    private static String buildFingerprint(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(getLocale());
        sb.append(getDeviceModel());
        sb.append(getBrand());
        if (!TextUtils.isEmpty(getWifiMacAddress(context))) {
            sb.append(getWifiMacAddress(context));
        } else {
            sb.append(getDeviceId(context));
        }
        sb.append(getManufacturer());
        sb.append(getScreenSize(context));
        sb.append(readCpuInfo());
        // Zone plus daylight offset in milliseconds, converted to minutes: e.g. UTC+8 without DST
        // gives 28800000 / 60000 = 480.
        sb.append(String.valueOf((Calendar.getInstance().get(Calendar.ZONE_OFFSET) + Calendar.getInstance().get(Calendar.DST_OFFSET)) / (60 * 1000)));
        String stableStr = sb.toString();
        String hashStr = CommonUtils.md5Short(stableStr);
        String fp = String.valueOf(Math.abs(hashStr.hashCode()));
        SpStore.getInstance().putString("fp", fp);
        return fp;
    }

    /**
     * Builds "[first, second]" from /proc/cpuinfo: the first line's tokens from the third onward,
     * each followed by a space, and the third token of the second line. For example, a first line
     * of "Processor : AArch64 Processor rev 4" gives "AArch64 Processor rev 4 ". A missing file or
     * an empty first line returns "" instead of the bracketed form.
     */
    private static String readCpuInfo() {
        String[] cpuInfo = {"", ""};
        BufferedReader reader = null;
        try {
            File file = new File("/proc/cpuinfo");
            if (!file.exists()) {
                return "";
            }
            FileInputStream inputStream = new FileInputStream(file);
            if (EmptyUtils.isEmpty(inputStream)) {
                return "";
            }

            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line = reader.readLine();
            if (EmptyUtils.isEmpty(line)) {
                return "";
            }

            String[] parts = line.split("\\s+");
            // Index 2 skips the first two whitespace-separated tokens of the line.
            for (int i = 2; i < parts.length; i++) {
                cpuInfo[0] = cpuInfo[0] + parts[i] + " ";
            }
            line = reader.readLine();
            if (EmptyUtils.isNotEmpty(line)) {
                parts = line.split("\\s+");
                if (parts.length > 2) {
                    cpuInfo[1] = cpuInfo[1] + parts[2];
                }
            }
        } catch (IOException ignored) {

        } finally {
            // Closes the reader, if it was created, on every exit path. After an IOException the
            // result holds whatever was collected up to that point.
            closeQuietly(reader);
        }
        return Arrays.toString(cpuInfo);
    }
    public static String getDefaultValue() {
        return "0";
    }
    public static Long getFirstActiveTime() {
        // Falls back to the current second without storing it, so repeated calls before
        // initTracking can return different values.
        return SpStore.getInstance().getLongWithDefault("jm_fa", CommonUtils.currentTimeSeconds());
    }

    public static String getNetworkType(Context context) {
        // Stays "0" when there is no active network, for a transport other than Wi-Fi or mobile,
        // and on any exception.
        String networkType = "0";

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                return networkType;
            }

            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = "1";
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subtype = info.getSubtype();
                networkType = mapNetworkSubtype(subtype);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return networkType;
    }

    /**
     * Returns the cached "device_id" when it is non-empty. Otherwise, without READ_PHONE_STATE it
     * uses the Android ID; with that permission it tries the IMEI, then the "ro.serialno"
     * property, then the Android ID. The outcome, even "", is stored. Since only a non-empty
     * stored value short-circuits, an empty result is recomputed on the next call. A null context
     * returns "" without storing anything.
     */
    @SuppressLint({"HardwareIds", "PrivateApi", "MissingPermission"})
    public static String getDeviceId(Context context) {
        String deviceId;
        if (!TextUtils.isEmpty(SpStore.getInstance().getStoredString("device_id"))) {
            deviceId = SpStore.getInstance().getStoredString("device_id");
        } else {
            if (context == null) {
                return "";
            }
            try {
                if (!CommonUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                    deviceId = getAndroidId(context);
                } else {
                    String imei = null;
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (tm != null) {
                        try {
                            imei = tm.getDeviceId();
                        } catch (SecurityException se) {
                            imei = null;
                        }
                    }
                    // An IMEI containing eleven consecutive zeros, or made only of zeros, makes
                    // this empty, so it is treated like a missing IMEI. For example,
                    // "000000000000000" gives "" and triggers the serial-number lookup below.
                    String replaceTemplate = imei != null && !imei.contains("00000000000")
                            ? imei.replace("0", "") : "";
                    // Fall back to the serial number system property
                    if (TextUtils.isEmpty(imei) || TextUtils.isEmpty(replaceTemplate)) {
                        try {
                            // SystemProperties is reached by reflection, and its static get(key,
                            // default) is invoked with "" as the default.
                            Class<?> clazz = Class.forName("android.os.SystemProperties");
                            Method getMethod = clazz.getMethod("get", String.class, String.class);
                            imei = (String) getMethod.invoke(clazz, "ro.serialno", "");
                        } catch (Exception e) {
                            imei = null;
                        }
                    }
                    // A non-empty IMEI or serial number is kept; otherwise the Android ID is used.
                    deviceId = EmptyUtils.isNotEmpty(imei) ? imei : getAndroidId(context);
                }
            } catch (Exception e) {
                deviceId = "";
            }
            SpStore.getInstance().putStringValue("device_id", deviceId);
        }
        return deviceId;
    }

    /**
     * Same caching as getDeviceId, under "tracking_android_id". A null context returns "" without
     * storing, a failed lookup stores "", and an empty stored value is looked up again on the next
     * call.
     */
    @SuppressLint("HardwareIds")
    private static String getAndroidId(Context context) {
        String androidId;
        if (!TextUtils.isEmpty(SpStore.getInstance().getStoredString("tracking_android_id"))) {
            androidId = SpStore.getInstance().getStoredString("tracking_android_id");
        } else {
            if (context == null) {
                androidId = "";
            } else {
                try {
                    androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    androidId = "";
                }
                SpStore.getInstance().putStringValue("tracking_android_id", androidId);
            }
        }
        return androidId;
    }
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
    public static String getBrand() {
        return Build.BRAND;
    }
    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBuildId() {
        return Build.ID;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
    public static float getDensity(Context context) {
        // Stays 0 when the resources cannot be read, e.g. for a null context.
        float density = 0;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return density;
    }
    /**
     * Collects every non-loopback IPv4 address across all interfaces and drops IPv6 addresses. An
     * exception stops the scan and returns what was gathered so far.
     */
    public static List<String> getIpv4Addresses() {
        List<String> ipList = new ArrayList<>();
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    if (!address.isLoopbackAddress()) {
                        if (address instanceof Inet4Address) {
                            ipList.add(address.getHostAddress());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ipList;
    }
    public static long getTotalMemoryMb(Context context) {
        // From API 16, MemoryInfo.totalMem gives bytes, which are converted to MiB; a null
        // ActivityManager falls through to return 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            if (manager != null) {
                manager.getMemoryInfo(memoryInfo);
                long totalMemoryBytes = memoryInfo.totalMem;
                return totalMemoryBytes / 1024 / 1024;
            }
        } else {
            BufferedReader bufferedReader = null;
            try {
                FileReader fileReader = new FileReader("/proc/meminfo");
                bufferedReader = new BufferedReader(fileReader, 8192);
                // Only the first line of /proc/meminfo is read, and the last run of digits in it
                // is taken as kB: "MemTotal: 2048000 kB" gives 2048000 / 1024 = 2000. Any failure
                // returns 0.
                String line = bufferedReader.readLine();
                Pattern pattern = Pattern.compile("(\\d+)");
                Matcher matcher = pattern.matcher(line);
                String result = "";
                while (matcher.find()) {
                    result = matcher.group(1);
                }

                long totalMemoryKb = Long.valueOf(result);
                return totalMemoryKb / 1024;
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                closeQuietly(bufferedReader);
            }
        }
        return 0;
    }
    /**
     * Gets the size of the screen as "AxB", e.g. 720x1280.
     * In portrait the width comes first, otherwise the height.
     *
     * @return Screen size, or an empty string on failure
     */
    public static String getScreenSize(Context context) {
        String screenSize = "";

        try {
            // API 13 to 16 uses getSize, which reports the area available to apps; API 17 and
            // later uses getRealSize, the full display; older versions use DisplayMetrics. A null
            // WindowManager or Display leaves the Point at 0,0 and gives "0x0".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2 && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm != null ? wm.getDefaultDisplay() : null;
                Point size = new Point();

                if (display != null) {
                    display.getSize(size);
                }

                int width = size.x;
                int height = size.y;
                // Landscape swaps the order of the two values: a landscape size of 1280 by 720
                // yields "720x1280", the same string as portrait.
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    screenSize = width + "x" + height;
                } else {
                    screenSize = height + "x" + width;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm != null ? wm.getDefaultDisplay() : null;
                Point size = new Point();

                if (display != null) {
                    display.getRealSize(size);
                }

                int width = size.x;
                int height = size.y;
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    screenSize = width + "x" + height;
                } else {
                    screenSize = height + "x" + width;
                }
            } else {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    screenSize = metrics.widthPixels + "x" + metrics.heightPixels;
                } else {
                    screenSize = metrics.heightPixels + "x" + metrics.widthPixels;
                }
            }
        } catch (Exception ignored) {

        }

        return screenSize;
    }

    /**
     * Gets the screen width
     *
     * @return Screen width
     */
    public static int getScreenWidth(Context context, int defaultValue) {
        // Reverses getScreenSize's ordering: in portrait the first number is the width, otherwise
        // the second, so landscape "720x1280" gives 1280. An empty size keeps defaultValue, and a
        // non-numeric part throws NumberFormatException.
        String screeSize = getScreenSize(context);
        String[] split = screeSize.split("x");
        if (split.length == 2) {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                defaultValue = Integer.valueOf(split[0]);
            } else {
                defaultValue = Integer.valueOf(split[1]);
            }

        }

        return defaultValue;
    }

    /**
     * Gets the screen height
     *
     * @return Screen height
     */
    public static int getScreenHeight(Context context, int defaultValue) {
        // Mirror of getScreenWidth: portrait takes the second number and landscape the first, so
        // landscape "720x1280" gives 720.
        String screeSize = getScreenSize(context);
        String[] split = screeSize.split("x");

        if (split.length == 2) {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                defaultValue = Integer.valueOf(split[1]);
            } else {
                defaultValue = Integer.valueOf(split[0]);
            }

        }
        return defaultValue;
    }

    /**
     * Gets the app version name.
     *
     * @param context App context
     * @return App version
     */
    public static synchronized String getAppVersionName(Context context) {
        // A null versionName is not cached, so the lookup repeats on the next call; a package that
        // cannot be found returns null.
        if (!TextUtils.isEmpty(cachedVersionName)) return cachedVersionName;
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (pInfo != null) {
            cachedVersionName = pInfo.versionName;
            cachedVersionCode = pInfo.versionCode;
        }
        return cachedVersionName;
    }

    /**
     * Gets the Android device locale, such as "en_US"
     *
     * @return The Android device locale
     */
    public static String getLocale() {
        Locale locale = Locale.getDefault();
        // A locale without a country still yields the trailing underscore, e.g. "en_".
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /**
     * Gets the wifi MAC Address
     */
    @SuppressLint("HardwareIds")
    public static String getWifiMacAddress(Context context) {
        String result = "";

        // Without ACCESS_WIFI_STATE the result is ""; for a null context, hasPermission checks
        // against its fallback context.
        if (!CommonUtils.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            return result;
        }

        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (manager != null) {
                WifiInfo wifiInfo = manager.getConnectionInfo();
                // The MAC can come back null here; buildFingerprint treats null like "" and uses
                // the device id instead.
                if (wifiInfo != null) return wifiInfo.getMacAddress();
            }
        } catch (Exception ignored) {

        }

        return result;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            // A null closeable is ignored, and an IOException is only printed.
            if (closeable != null) closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * Groups mobile subtypes: GPRS, EDGE, CDMA, 1xRTT and iDEN give "2"; the EVDO, eHRPD and HSPA
     * variants and UMTS give "3"; LTE gives "4". Any other value goes to handleLegacySubtypes.
     */
    private static String mapNetworkSubtype(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2";
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "3";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4";
            default:
                return handleLegacySubtypes(subtype);
        }
    }

    /**
     * Handles subtypes not covered by the cases above; anything else gives "0".
     */
    private static String handleLegacySubtypes(int subtype) {
        // Sees only subtypes that the switch in mapNetworkSubtype did not match.
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2";
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3";
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            case 19:
                return "4";
            default:
                return "0";
        }
    }

    public static boolean hasFirstTimeTag() {
        // Returns true while "first_time_tag" is empty or absent, that is, before markFirstTime
        // has run, and false afterwards.
        String tag = SpStore.getInstance().getString2("first_time_tag");
        return EmptyUtils.isEmpty(tag);
    }

    public static void markFirstTime() {
        // Writes "1" only when no tag is stored, so repeated calls leave it unchanged.
        if (TextUtils.isEmpty(SpStore.getInstance().getString2("first_time_tag"))) {
            SpStore.getInstance().putString("first_time_tag","1");
        }
    }

    /**
     * Called from initTracking only when "jm_fa" is absent. It stores the current second as a long
     * when the value read back as a string is empty.
     */
    private static void ensureActiveTimeStored() {
        String activeTime = SpStore.getInstance().getString2("jm_fa");
        if (TextUtils.isEmpty(activeTime)) {
            SpStore.getInstance().putLong("jm_fa", CommonUtils.currentTimeSeconds());
        }
    }
}
