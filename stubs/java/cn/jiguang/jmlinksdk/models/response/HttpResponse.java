package cn.jiguang.jmlinksdk.models.response;

/**
 * Part of the JMLink SDK stand-in (cn.jiguang.jmlinksdk.models.response): an HTTP answer's status
 * and body.
 */
public class HttpResponse {
    private final int status;
    private final String body;

    public HttpResponse(int status, String body) {
        this.status = status;
        this.body = body;
    }

    /** 2xx. */
    public boolean isOkStatus() {
        return status >= 200 && status < 300;
    }
}
