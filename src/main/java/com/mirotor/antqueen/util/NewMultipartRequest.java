package com.mirotor.antqueen.util;

import com.android.volley.Response;

import java.io.File;
import java.util.Map;

/**
 * Multipart POST like {@link MultipartRequest}, with the listeners in reply-first order and the
 * file part named by the caller.
 */
public class NewMultipartRequest extends MultipartRequest {

    public NewMultipartRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                               String filePartName, File file, Map<String, String> params) {
        super(url, errorListener, listener, filePartName, file, params);
    }
}
