/*
 * Wraps one lazily created Volley queue in static methods. Call init once, configure the builder
 * that get or post returns, then pass the built NetRequest to start. The cancel methods drop
 * requests by tag, by filter or all at once. This queue is separate from the one VolleyNetWork
 * uses, so cancelling here never affects those requests.
 */
package com.mirotor.antqueen.logic.httputil;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleyUtil {

    private static RequestQueue requestQueue;

    public static void init(Context mContext) {
        // The null check means repeated init calls keep the first queue; every other method needs
        // init to have run, since they use requestQueue directly.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(mContext);
    }

    public static NetRequest.Builder get(String url) {
        NetRequest.Builder builder = new NetRequest.Builder();
        builder.setMethod(Request.Method.GET).setUrl(url);
        return builder;
    }

    public static NetRequest.Builder post(String url) {
        // Logs each POST URL at error level under the NETWORK_LOG:postUrl tag before the builder
        // is returned.
        Log.e("NETWORK_LOG:postUrl", url);
        NetRequest.Builder builder = new NetRequest.Builder();
        builder.setMethod(Request.Method.POST).setUrl(url);
        return builder;
    }

    public static void cancel(Object tag) {
        requestQueue.cancelAll(tag);
    }

    public static void cancel(RequestQueue.RequestFilter filter) {
        requestQueue.cancelAll(filter);
    }

    public static void start(NetRequest netRequest) {
        requestQueue.add(netRequest);
    }

    public static void cancelAll() {
        requestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                // Matches every request, so every request in this queue is cancelled.
                return true;
            }
        });
    }
}
