/*
 * Stands in for RequestParams of the xUtils library (com.lidroid.xutils, 2.x API), which no registry
 * here serves. Small replacement written from the app's calls.
 */
package com.lidroid.xutils.http;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** Body parameters of a request; files go as multipart parts under their names. */
public class RequestParams {

    private final Map<String, File> fileParams = new LinkedHashMap<>();

    public void addBodyParameter(String key, File file) {
        fileParams.put(key, file);
    }
}
