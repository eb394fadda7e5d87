/*
 * Static helpers shared by the SDK: the time in whole seconds, a 16-character MD5 slice,
 * permission checks, a first-run test backed by SpStore, a cached lookup of the current process
 * name and a glob-style matcher supporting '?' and '*'. The only state is the cached process name,
 * which is filled on the first successful lookup and returned unchanged afterwards.
 */
package cn.jiguang.jmlinksdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import cn.jiguang.jmlinksdk.bridge.JCoreLogger;
import cn.jiguang.jmlinksdk.core.JMlinkInterfaceImpl;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommonUtils {
    /**
     * Stays null until a running process with this pid is found; after that getCurProcessName
     * never queries again.
     */
    private static String cachedProcessName;
    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }
    /**
     * Hex-encodes the MD5 digest of input (in the default charset) and keeps characters 8 to 23,
     * the middle 16 of the 32 hex digits. It returns "" if MD5 is unavailable and throws
     * NullPointerException on null input.
     */
    public static String md5Short(String input) {
        String result = "";

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(input.getBytes(Charset.defaultCharset()));
            byte[] digest = md.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                int intVal = 0xff & b;
                // Pads single-digit bytes so that each byte is two hex characters, e.g. 0x0a
                // becomes "0a". This keeps the string exactly 32 characters for the substring
                // below.
                if (intVal < 0x10) hexString.append("0");
                hexString.append(Integer.toHexString(intVal));
            }
            result = hexString.toString().toLowerCase();
            result = result.substring(8, 24);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return result;
    }
    public static boolean hasPermission(Context context, String permission) {
        // A null context falls back to the static context held by JMlinkInterfaceImpl.
        Context ctx = context == null ? JMlinkInterfaceImpl.context : context;
        // Before API 23 the PackageManager check against the app's own package is used; from API
        // 23 Context.checkSelfPermission is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return ctx.getApplicationContext().getPackageManager().checkPermission(permission, ctx.getApplicationContext().getPackageName()) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ctx.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }
    /**
     * A stored non-empty "sp_versionName" means the user is not new. Otherwise the first call
     * records the current second and returns true, and later calls stay true until more than 2
     * seconds have passed. For example, stored 100 and now 102 gives 2, so still new; now 103
     * gives 3, so not new.
     */
    public static boolean isNewUser() {
        boolean isNew = true;
        String versionName = SpStore.getInstance().getStoredString("sp_versionName");
        if (versionName != null && !versionName.isEmpty()) {
            isNew = false;
        } else {
            long firstLaunchTime = SpStore.getInstance().getLongWithDefault("sp_firstLaunchTime", 0L);
            if (firstLaunchTime != 0L) {
                if (currentTimeSeconds() - firstLaunchTime > 2L) {
                    isNew = false;
                }
            } else {
                SpStore.getInstance().putLong("sp_firstLaunchTime", currentTimeSeconds());
            }
        }

        return isNew;
    }
    public static String getCurProcessName(Context context) {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        try {
            ActivityManager am = null;
            if (context != null) {
                am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            }

            if (am != null) {
                int pid = android.os.Process.myPid();
                // Searches the running processes for this pid. With no match, or with a null
                // context, the cache stays as it was and may be returned as null.
                for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
                    if (process.pid == pid) {
                        cachedProcessName = process.processName;
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure is logged, and the previously cached value, possibly null, is returned.
            JCoreLogger.getInstance().logError("CommonUtils", "#unexcepted - getCurProcessName failed:" + e.getMessage(), null);
        }

        return cachedProcessName;
    }

    /**
     * '?' matches one character and '*' matches any run, including none. On a mismatch, the most
     * recent '*' absorbs one more character of s and matching resumes after it. Example with s
     * "abc" and pattern "a*c": 'a' matches; '*' sets restart=1 and searchBase=1; 'b' fails against
     * 'c', so i=2 and j=2; 'c' matches, j reaches 3, and the result is true.
     */
    public static boolean wildcardMatch(String s, String pattern) {
        int sLen = s.length(), pLen = pattern.length();
        int j = 0, restart = -1, searchBase = -1;

        for (int i = 0; i < sLen; ) {
            if (j < pLen && (pattern.charAt(j) == '?' || pattern.charAt(j) == s.charAt(i))) {
                i++;
                j++;
            } else if (j < pLen && pattern.charAt(j) == '*') {
                restart = j++;
                searchBase = i;
            } else if (restart != -1) {
                i = ++searchBase;
                j = restart + 1;
            } else {
                return false;
            }
        }

        // Trailing '*' characters can match the empty remainder, so they are skipped before
        // checking that the whole pattern was used.
        while (j < pLen && pattern.charAt(j) == '*') {
            j++;
        }

        return j >= pLen;
    }
}
