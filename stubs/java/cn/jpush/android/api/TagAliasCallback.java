package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush SDK's alias/tag result callback (cn.jpush.android.api). Code 0 means
 * the alias was set.
 */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
