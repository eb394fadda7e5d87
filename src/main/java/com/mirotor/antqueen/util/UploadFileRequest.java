package com.mirotor.antqueen.util;

import android.content.Context;

import com.android.volley.Response;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Multipart upload of the file whose path is the "file" parameter; the other parameters go as
 * form fields.
 */
public class UploadFileRequest extends MultipartRequest {

    public UploadFileRequest(Context context, String url, Response.ErrorListener errorListener,
                             Response.Listener<String> listener, Map<String, String> params) {
        super(url, errorListener, listener, "file", fileOf(params), fieldsOf(params));
    }

    private static File fileOf(Map<String, String> params) {
        String path = params == null ? null : params.get("file");
        return path == null ? null : new File(path);
    }

    private static Map<String, String> fieldsOf(Map<String, String> params) {
        Map<String, String> fields = new HashMap<>();
        if (params != null) {
            fields.putAll(params);
            fields.remove("file");
        }
        return fields;
    }
}
