package com.mirotor.antqueen.logic.httputil;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.mirotor.antqueen.ExampleApplication;
import com.mirotor.antqueen.logic.common.CommonConstant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A string request of the VolleyUtil queue, made by VolleyUtil.get/post(url).setCallBack(..)
 * .build(), then given its form fields with addParam/addParamList and sent with start(). The
 * reply body is read as UTF-8 unless the server names another charset and goes to the CallBack.
 * Every request carries the logged-in user's token in the "token" header, so calls that send no
 * user fields still reach the user's own data.
 */
public class NetRequest extends Request<String> {
    private final CallBack callBack;
    private final Map<String, String> params = new HashMap<>();

    private NetRequest(Builder builder) {
        super(builder.method, escape(builder.url), null);
        this.callBack = builder.callBack;
        // 10-second timeout and no retry, so a POST is never sent twice.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Replies are never taken from Volley's cache, and a call is not held back while another one to
        // the same URL (with other fields) is still on its way.
        setShouldCache(false);
    }

    /**
     * The URL as a phone's HTTP stack sends it: what a URL can't hold raw (non-ASCII, spaces and the
     * like) percent-encoded as UTF-8; escapes already there are kept.
     */
    private static String escape(String url) {
        StringBuilder out = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            out.append(b > ' ' && b < 127 && "\"<>\\^`{|}".indexOf(b) < 0 ? String.valueOf((char) b) : String.format("%%%02X", b & 0xff));
        }
        return out.toString();
    }

    /**
     * Adds one form field; a null value is left out.
     */
    public NetRequest addParam(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    public NetRequest addParamList(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            addParam(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public void start() {
        VolleyUtil.start(this);
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
    public String getUrl() {
        String url = super.getUrl();
        if (getMethod() != Method.GET || params.isEmpty()) {
            return url;
        }
        StringBuilder query = new StringBuilder(url).append(url.indexOf('?') < 0 ? '?' : '&');
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                query.append(URLEncoder.encode(entry.getKey(), getParamsEncoding())).append('=')
                        .append(URLEncoder.encode(entry.getValue(), getParamsEncoding())).append('&');
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        query.setLength(query.length() - 1);
        return query.toString();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        headers.put("token", CommonConstant.getUserToken(ExampleApplication.getContextObject()));
        return headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String body;
        try {
            body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            body = new String(response.data);
        }
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        if (callBack != null) {
            callBack.onSuccess(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        if (callBack != null) {
            callBack.onFaild(error);
        }
    }

    /**
     * Collects method, URL and callback; build() makes the request.
     */
    public static class Builder {
        private int method = Method.GET;
        private String url;
        private CallBack callBack;

        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setCallBack(CallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
