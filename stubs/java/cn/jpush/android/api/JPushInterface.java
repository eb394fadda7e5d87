package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's entry point (cn.jpush.android.api). The push service is outside
 * this build: an alias is accepted and the callback answers success (code 0) with the alias.
 */
public class JPushInterface {

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }
}
