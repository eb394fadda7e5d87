package com.mirotor.antqueen;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's version, as shown in About and as sent with requests.
 */
public class Utility {

    /** versionName for display, or "" when the package cannot be read. */
    public static String GetVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** versionName sent as the "version" request parameter. */
    public static String GetVersionBanner(Context context) {
        return GetVersion(context);
    }
}
