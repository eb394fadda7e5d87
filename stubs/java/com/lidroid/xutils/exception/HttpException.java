/*
 * Stands in for HttpException of the xUtils library (com.lidroid.xutils, 2.x API), which no registry
 * here serves. Small replacement written from the app's calls.
 */
package com.lidroid.xutils.exception;

/** A failed HTTP request: an I/O error, or a response status outside 2xx (then exceptionCode). */
public class HttpException extends Exception {

    private int exceptionCode;

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(cause);
    }

    /** The HTTP status code, or 0 when the request failed before a status arrived. */
    public int getExceptionCode() {
        return exceptionCode;
    }
}
