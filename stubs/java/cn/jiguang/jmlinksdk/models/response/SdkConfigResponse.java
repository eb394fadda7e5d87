package cn.jiguang.jmlinksdk.models.response;

import java.util.List;

/**
 * Part of the JMLink SDK stand-in (cn.jiguang.jmlinksdk.models.response): the module's server
 * settings (refresh interval in seconds, switches, link domains, server address, clipboard code
 * patterns).
 */
public class SdkConfigResponse {
    public int refresh;
    public int startTag;
    public List<String> domains;
    public String addr;
    public int schemeTag;
    public int linkTag;
    public int clipTag;
    public int gcet;
    public List<String> clipPatterns;
}
