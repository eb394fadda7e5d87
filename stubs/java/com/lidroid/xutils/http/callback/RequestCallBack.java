/*
 * Stands in for RequestCallBack of the xUtils library (com.lidroid.xutils, 2.x API), which no registry
 * here serves. Small replacement written from the app's calls.
 */
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/** Hears about one request, always on the main thread: start, progress, then success or failure. */
public abstract class RequestCallBack<T> {

    /** Before the request goes out. */
    public void onStart() {
    }

    /** Progress: current of total bytes (total is -1 when unknown). */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
