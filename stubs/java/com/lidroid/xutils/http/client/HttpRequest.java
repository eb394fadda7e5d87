/*
 * Stands in for HttpRequest of the xUtils library (com.lidroid.xutils, 2.x API), which no registry
 * here serves. Small replacement written from the app's calls.
 */
package com.lidroid.xutils.http.client;

/** HTTP request kinds. */
public class HttpRequest {

    /** The method of a request sent with {@link com.lidroid.xutils.HttpUtils#send}. */
    public enum HttpMethod {
        POST
    }
}
