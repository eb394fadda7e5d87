/*
 * Stands in for ResponseInfo of the xUtils library (com.lidroid.xutils, 2.x API), which no registry
 * here serves. Small replacement written from the app's calls.
 */
package com.lidroid.xutils.http;

/** The outcome of a successful request: its HTTP status and its result (body text or downloaded file). */
public final class ResponseInfo<T> {

    public final int statusCode;
    public final T result;

    public ResponseInfo(int statusCode, T result) {
        this.statusCode = statusCode;
        this.result = result;
    }
}
