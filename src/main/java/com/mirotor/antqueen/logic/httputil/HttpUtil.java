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

    static {
        client.setTimeout(10000);
    }

    public static void get(String url, ResponseHandlerInterface handler) {
        client.get(url, handler);
    }

    public static void get(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.get(url, params, handler);
    }

    public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(url, params, handler);
    }
}
