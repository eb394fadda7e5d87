/*
 * Stands in for HttpUtils of the xUtils library (com.lidroid.xutils, 2.x API), which no registry here
 * serves. Small replacement written from the app's calls: real HTTP requests over HttpURLConnection on
 * a background thread, with the callbacks on the main thread.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Sends HTTP requests and downloads files in the background. */
public class HttpUtils {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final int TIMEOUT_MS = 15000;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /** Sends a request without body; on success the result is the response body as text. */
    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestCallBack<T> callBack) {
        // Unlike xUtils, whose send returns an HttpHandler that can cancel the request, this stub
        // returns nothing, so a request it starts cannot be cancelled.
        callBack.onStart();
        EXECUTOR.execute(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = open(url);
                    conn.setRequestMethod(method.name());
                    conn.setDoOutput(true);
                    conn.setFixedLengthStreamingMode(0);
                    int status = conn.getResponseCode();
                    if (status < 200 || status >= 300) {
                        fail(callBack, new HttpException(status, conn.getResponseMessage()));
                        return;
                    }
                    long total = conn.getContentLength();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    copy(conn.getInputStream(), body, 0, total, callBack);
                    String charset = charset(conn.getContentType());
                    succeed(callBack, new ResponseInfo<T>(status, (T) body.toString(charset)));
                } catch (IOException e) {
                    fail(callBack, new HttpException(e));
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Downloads url into the file target. autoResume continues a partly downloaded file where it
     * stopped (when the server honours ranges); autoRename renames the finished file to the name the
     * server gives in Content-Disposition. The result is the downloaded file.
     */
    public void download(final String url, final String target, final boolean autoResume,
                         final boolean autoRename, final RequestCallBack<File> callBack) {
        // As with send, this stub returns no HttpHandler, unlike xUtils, so a download cannot be
        // stopped once it has been queued on EXECUTOR.
        callBack.onStart();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    File file = new File(target);
                    File dir = file.getParentFile();
                    if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    long have = autoResume && file.isFile() ? file.length() : 0;
                    conn = open(url);
                    if (have > 0) {
                        conn.setRequestProperty("Range", "bytes=" + have + "-");
                    }
                    int status = conn.getResponseCode();
                    if (status == 416 && have > 0) {
                        // The file is already complete.
                        succeed(callBack, new ResponseInfo<>(status, file));
                        return;
                    }
                    if (status < 200 || status >= 300) {
                        fail(callBack, new HttpException(status, conn.getResponseMessage()));
                        return;
                    }
                    boolean append = status == HttpURLConnection.HTTP_PARTIAL;
                    long start = append ? have : 0;
                    long length = conn.getContentLength();
                    try (OutputStream out = new FileOutputStream(file, append)) {
                        copy(conn.getInputStream(), out, start, length < 0 ? -1 : start + length, callBack);
                    }
                    if (autoRename) {
                        String name = fileName(conn.getHeaderField("Content-Disposition"));
                        if (name != null) {
                            File renamed = new File(file.getParentFile(), name);
                            if (file.renameTo(renamed)) {
                                file = renamed;
                            }
                        }
                    }
                    succeed(callBack, new ResponseInfo<>(status, file));
                } catch (IOException e) {
                    fail(callBack, new HttpException(e));
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        conn.setInstanceFollowRedirects(true);
        return conn;
    }

    private void copy(InputStream in, OutputStream out, long done, final long total,
                      final RequestCallBack<?> callBack) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            long lastReport = 0;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                long now = System.currentTimeMillis();
                if (now - lastReport > 300) {
                    lastReport = now;
                    final long current = done;
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onLoading(total, current, false);
                        }
                    });
                }
            }
        } finally {
            in.close();
        }
    }

    private static String charset(String contentType) {
        if (contentType != null) {
            Matcher m = Pattern.compile("charset=([\\w-]+)", Pattern.CASE_INSENSITIVE).matcher(contentType);
            if (m.find()) {
                return m.group(1);
            }
        }
        return "UTF-8";
    }

    private static String fileName(String contentDisposition) {
        if (contentDisposition == null) {
            return null;
        }
        Matcher m = Pattern.compile("filename=\"?([^\";]+)\"?").matcher(contentDisposition);
        return m.find() ? new File(m.group(1)).getName() : null;
    }

    private <T> void succeed(final RequestCallBack<T> callBack, final ResponseInfo<T> info) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(info);
            }
        });
    }

    private void fail(final RequestCallBack<?> callBack, final HttpException error) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, error.getMessage());
            }
        });
    }
}
