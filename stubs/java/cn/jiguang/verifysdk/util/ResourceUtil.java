package cn.jiguang.verifysdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the JVerification SDK's resource lookup (cn.jiguang.verifysdk.util): the auth page
 * names its images by resource name.
 */
public class ResourceUtil {

    /** The drawable id for a name; throws Resources.NotFoundException when the app has none. */
    public static int getDrawableId(Context context, String name) {
        return getId(context, name, "drawable");
    }

    /** The anim id for a name; throws Resources.NotFoundException when the app has none. */
    public static int getAnimId(Context context, String name) {
        return getId(context, name, "anim");
    }

    private static int getId(Context context, String name, String type) {
        int id = name == null ? 0 : context.getResources().getIdentifier(name, type, context.getPackageName());
        if (id == 0) {
            throw new Resources.NotFoundException(type + " not found: " + name);
        }
        return id;
    }

    /** The resource name of the app icon, used as the default logo; "" when it has none. */
    public static String getDefaultLogo(Context context) {
        try {
            int icon = context.getApplicationInfo().icon;
            return icon == 0 ? "" : context.getResources().getResourceEntryName(icon);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /** The app icon, or null. */
    public static Drawable getAppIcon(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info.icon == 0 ? null : info.loadIcon(context.getPackageManager());
    }
}
