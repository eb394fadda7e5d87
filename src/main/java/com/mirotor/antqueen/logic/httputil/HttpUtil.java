package com.mirotor.antqueen.logic.httputil;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * One shared android-async-http client for the screens that call the backend with RequestParams
 * and an AsyncHttpResponseHandler; the reply comes back on the calling thread's looper.
 */
public class HttpUtil {
    private static final AsyncHttpClient client = new AsyncHttpClient();
    /** Plain-http calls go through the JVM's standard proxy setting (http.proxyHost) when one is given. */
    private static final AsyncHttpClient httpClient = new AsyncHttpClient();

    static {
        client.setTimeout(10000);
        httpClient.setTimeout(10000);
        String proxyHost = System.getProperty("http.proxyHost");
        if (proxyHost != null) {
            httpClient.setProxy(proxyHost, Integer.getInteger("http.proxyPort", 80));
        }
    }

    private static AsyncHttpClient clientFor(String url) {
        return url.startsWith("http:") ? httpClient : client;
    }

    public static void get(String url, ResponseHandlerInterface handler) {
        clientFor(url).get(url, handler);
    }

    public static void get(String url, RequestParams params, ResponseHandlerInterface handler) {
        clientFor(url).get(url, params, handler);
    }

    public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
        clientFor(url).post(url, params, handler);
    }
}
