/*
 * Builds the whole multipart body in memory when Volley asks for it. Text parts come first, in the
 * map's iteration order, followed by at most one file part and the closing delimiter.
 * getBodyContentType announces the same boundary string that getBody writes. The reply bytes are
 * decoded with the response charset and handed to the listener.
 */
package com.mirotor.antqueen.util;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.mirotor.antqueen.ExampleApplication;
import com.mirotor.antqueen.logic.common.CommonConstant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley POST of a multipart/form-data body: the text parameters and one file (part "file"); the
 * reply is delivered as a string. The session token goes in the "token" header, as with
 * {@link com.mirotor.antqueen.logic.httputil.NetRequest}.
 */
public class MultipartRequest extends Request<String> {

    /**
     * Fixed once, when the class loads, and shared by every request the process makes.
     */
    private static final String BOUNDARY = "----MultipartBoundary" + Long.toHexString(System.nanoTime());
    /**
     * The multipart format separates headers and parts with CRLF, so a bare newline would not do.
     */
    private static final String LINE_END = "\r\n";

    private final Response.Listener<String> listener;
    private final String filePartName;
    private final File file;
    private final Map<String, String> params;

    public MultipartRequest(String url, Response.ErrorListener errorListener, Response.Listener<String> listener,
                            File file, Map<String, String> params) {
        this(url, errorListener, listener, "file", file, params);
    }

    /** For the variants that name the file part themselves. */
    protected MultipartRequest(String url, Response.ErrorListener errorListener, Response.Listener<String> listener,
                               String filePartName, File file, Map<String, String> params) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        this.filePartName = filePartName;
        this.file = file;
        this.params = params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        // Volley uses only these headers for the request, so the token is the only custom header
        // sent.
        headers.put("token", CommonConstant.getUserToken(ExampleApplication.getContextObject()));
        return headers;
    }

    @Override
    public String getBodyContentType() {
        // The boundary given here must equal the one in the body, or the server cannot split the
        // parts.
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // With no params and no usable file, the body is only the closing delimiter.
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    write(out, "--" + BOUNDARY + LINE_END);
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                    write(out, "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                    // A null value is sent as an empty text part instead of the text "null".
                    write(out, (entry.getValue() == null ? "" : entry.getValue()) + LINE_END);
                }
            }
            // A null or missing file is skipped without error, and the request still goes out with
            // just the text parts.
            if (file != null && file.exists()) {
                write(out, "--" + BOUNDARY + LINE_END);
                write(out, "Content-Disposition: form-data; name=\"" + filePartName + "\"; filename=\""
                        + file.getName() + "\"" + LINE_END);
                write(out, "Content-Type: application/octet-stream" + LINE_END + LINE_END);
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[4096];
                    int len;
                    // The file is copied into memory in 4 KB chunks, so the whole upload is held
                    // in memory at once.
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    in.close();
                }
                // The CRLF after the file bytes must come before the next delimiter, or it would
                // become part of the file content.
                write(out, LINE_END);
            }
            // The trailing "--" marks the final boundary.
            write(out, "--" + BOUNDARY + "--" + LINE_END);
        } catch (IOException e) {
            // Only AuthFailureError may leave getBody, so a file read failure is wrapped in one
            // and Volley reports it as a failed request.
            throw new AuthFailureError("multipart body: " + e.getMessage());
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes("UTF-8"));
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset is taken from the Content-Type header, with UTF-8 as the default. An
            // unsupported charset falls back to the platform default below.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // A request built without a listener still runs, but its reply is dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
