package cn.jiguang.jmlinksdk.core.clipboard;

/**
 * Part of the JMLink SDK stand-in (cn.jiguang.jmlinksdk.core.clipboard): link data found on the
 * clipboard: a link (type 0) with the app key it names, or a short code (type 1).
 */
public class ClipLinkData {
    private final int type;
    private final String content;
    private String appKey;

    public ClipLinkData(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public boolean isCodeType() {
        return type == 1;
    }

    public String getContent() {
        return content;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String toString() {
        return "ClipLinkData{type=" + type + ", content=" + content + ", appKey=" + appKey + "}";
    }
}
