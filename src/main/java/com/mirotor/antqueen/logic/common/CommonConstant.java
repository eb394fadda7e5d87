package com.mirotor.antqueen.logic.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

/**
 * The logged-in session, kept in the "userinfo" preferences (the file screens also read directly
 * for "user_id" and "key"): token, user id, key, parent account and its type, the account name
 * (phone), is_show_price, and the device id sent as device_id.
 */
public class CommonConstant {
    private static final String PREFS = "userinfo";
    private static final String USER_TOKEN = "user_token";
    private static final String USER_ID = "user_id";
    private static final String USER_KEY = "key";
    private static final String USER_PARENT = "parent";
    private static final String USER_PARENT_TYPE = "parent_type";
    private static final String USER_NAME = "user_name";
    private static final String IS_SHOW_PRICE = "is_show_price";
    private static final String UUID_KEY = "uuid";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Saves a new session. The first argument is passed empty by every caller and is not stored;
     * name is the account's phone number.
     */
    public static void setUserChange(String unused, String token, String userId, String key,
                                     String parent, String parentType, String name, Context context) {
        prefs(context).edit()
                .putString(USER_TOKEN, token)
                .putString(USER_ID, userId)
                .putString(USER_KEY, key)
                .putString(USER_PARENT, parent)
                .putString(USER_PARENT_TYPE, parentType)
                .putString(USER_NAME, name)
                .commit();
    }

    public static void setUserIsShowPriceSharedp(String isShowPrice, Context context) {
        prefs(context).edit().putString(IS_SHOW_PRICE, isShowPrice).commit();
    }

    /**
     * Clears the session fields; the device id and the user's settings in the same file stay.
     */
    public static void UserLogOut(Context context) {
        prefs(context).edit()
                .remove(USER_TOKEN)
                .remove(USER_ID)
                .remove(USER_KEY)
                .remove(USER_PARENT)
                .remove(USER_PARENT_TYPE)
                .remove(USER_NAME)
                .remove(IS_SHOW_PRICE)
                .commit();
    }

    public static String getUserToken(Context context) {
        return prefs(context).getString(USER_TOKEN, "");
    }

    public static String getUserID(Context context) {
        return prefs(context).getString(USER_ID, "");
    }

    public static String getUserKey(Context context) {
        return prefs(context).getString(USER_KEY, "");
    }

    public static String getUserParent(Context context) {
        return prefs(context).getString(USER_PARENT, "");
    }

    public static String getUserParentType(Context context) {
        return prefs(context).getString(USER_PARENT_TYPE, "");
    }

    public static String getUserName(Context context) {
        return prefs(context).getString(USER_NAME, "");
    }

    public static String getUserIsShowPrice(Context context) {
        return prefs(context).getString(IS_SHOW_PRICE, "");
    }

    /**
     * The device id: made once on first use and kept, so it survives log-out.
     */
    public static String getUserUUID(Context context) {
        String uuid = prefs(context).getString(UUID_KEY, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs(context).edit().putString(UUID_KEY, uuid).commit();
        }
        return uuid;
    }

    /**
     * The app's version name, "" if the package can't be read.
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
