package cn.jiguang.jmlinksdk.core.clipboard;

/**
 * Part of the JMLink SDK stand-in (cn.jiguang.jmlinksdk.core.clipboard): gets the link data read
 * from the clipboard, or null.
 */
public interface ClipLinkCallback {
    void onResult(ClipLinkData data);
}
