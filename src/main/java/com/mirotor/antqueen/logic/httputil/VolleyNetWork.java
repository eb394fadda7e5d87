/*
 * Sends Volley requests through one request queue shared by every instance and reports each result
 * to the caller's Handler as a Message. Each request method builds a request from the stored url
 * and map, sets a timeout with zero retries, adds it to the static queue and starts the queue. On
 * success the handler gets a Message whose obj is the response. On failure it gets a Message with
 * what set to 400 and no obj. The five-argument constructor shows a LoadingDialog, which the
 * success and error listeners of NetWorkPost and loadGetStr dismiss.
 */
package com.mirotor.antqueen.logic.httputil;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.VolleyHttps;
import com.mirotor.antqueen.ExampleApplication;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;

import java.util.Map;

/**
 * 网络请求抽象
 */
public class VolleyNetWork {
    /**
     * Created once, when the class is initialized, from the application context and the raw
     * resource R.raw.mayinvwang; all instances add their requests to this one queue.
     */
    private static RequestQueue queue = VolleyHttps.newRequestQueue(ExampleApplication.getContextObject(),R.raw.mayinvwang);
    /**
     * Receives exactly one Message per request, either the response or a what=400 failure, and
     * handles it on the handler's own thread.
     */
    Handler handler;

    Context context;
    String url;
    /**
     * Form fields that the POST methods return from getParams; the GET request in loadGetStr does
     * not send them.
     */
    Map<String, String> map;
    LoadingDialog progressDialog;

    /**
     * Shows the loading dialog before uploadData runs, so it stays visible until a request
     * listener dismisses it.
     */
    public VolleyNetWork(Context context, Handler handler, String url, Map<String, String> map) {
        this.context = context;
        this.handler = handler;
        this.url = url;
        this.map = map;
        progressDialog = new LoadingDialog(context);
        progressDialog.show();
        uploadData();
    }

    /**
     * The int argument is not read, and no LoadingDialog is created or shown.
     */
    public VolleyNetWork(Context context, Handler handler, String url, Map<String, String> map,int i) {
        this.context=context;
        this.handler=handler;
        this.url=url;
        this.map=map;
        uploadData();
    }

    /**
     * Does nothing in this class; both constructors call it last, so an override in a subclass
     * runs after this class's fields are set.
     */
    public void uploadData() {
    }

    /**
     * POSTs map as form fields to url, then dismisses the dialog and notifies the handler whether
     * the request succeeds or fails.
     */
    public void NetWorkPost() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                Message mes = new Message();
                mes.obj = response;
                handler.sendMessage(mes);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.d("error", "error===" + error);
                Message mes = new Message();
                // The VolleyError itself is only logged; the handler learns of the failure only
                // through what being 400.
                mes.what = 400;
                handler.sendMessage(mes);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        // A 10000 ms timeout with 0 retries means one attempt; if it gets no reply within 10 s,
        // onErrorResponse runs. The backoff multiplier has no effect because there are no retries.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(10000
                , 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(retryPolicy);
        queue.add(stringRequest);
        // Called after add on every request, so the shared queue is running even if nothing
        // started it earlier.
        queue.start();

    }
    /**
     * Same POST and handler messages as NetWorkPost, but it never touches progressDialog and gives
     * up after 5000 ms.
     */
    public void NetWorkPostMain() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Message mes = new Message();
                mes.obj = response;
                handler.sendMessage(mes);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("error", "error===" + error);
                Message mes = new Message();
                mes.what = 400;
                handler.sendMessage(mes);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        RetryPolicy retryPolicy = new DefaultRetryPolicy(5000
                , 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(retryPolicy);
        queue.add(stringRequest);
        queue.start();

    }

    private void loadGetStr() {

        // The raw Listener hands the response in as Object, and it is passed into mes.obj
        // unchanged.
        StringRequest srReq = new StringRequest(Request.Method.GET, url, new Response.Listener() {

            @Override
            public void onResponse(Object response) {
                progressDialog.dismiss();
                Message mes = new Message();
                mes.obj = response;
                handler.sendMessage(mes);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.d("error", "error===" + error);
                Message mes = new Message();
                mes.what = 400;
                handler.sendMessage(mes);
            }
        }) {
            protected final String TYPE_UTF8_CHARSET = "charset=UTF-8";

            // 响应未声明UTF-8时强制按UTF-8解析
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                try {
                    String type = response.headers.get("Content-Type");
                    // A missing Content-Type becomes text/plain;charset=UTF-8, so the base parser
                    // decodes the body as UTF-8.
                    if (type == null) {
                        type = "text/plain;" + TYPE_UTF8_CHARSET;
                        response.headers.put("Content-Type", type);
                    } else if (!type.contains("UTF-8")) {
                        // Keeps only the media type before the first semicolon; for example,
                        // "text/html; charset=GBK" becomes "text/html;charset=UTF-8".
                        type = type.split(";")[0] + ";" + TYPE_UTF8_CHARSET;
                        response.headers.put("Content-Type", type);
                    }
                } catch (Exception e) {
                }
                // If the rewrite throws, for example because the headers map rejects put, the
                // exception is swallowed and parsing goes ahead with the headers unchanged.
                return super.parseNetworkResponse(response);

            }
        };
        // Lets Volley store this GET response in its cache and reuse it for later requests to the
        // same url.
        srReq.setShouldCache(true);
        // GET requests get the longest timeout here, 20000 ms, also with no retries.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(20000
                , 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        srReq.setRetryPolicy(retryPolicy);
        queue.add(srReq);
        queue.start();
    }

    /**
     * Loads url into iv, decoding the bitmap to fit within 60 by 60 pixels as ARGB_8888; on error
     * the ImageView is left as it was.
     */
    private void getImageRequest(final ImageView iv, String url) {
        ImageRequest imReq = new ImageRequest(url, new Response.Listener<Bitmap>() {

            @Override
            public void onResponse(Bitmap bitmap) {
                iv.setImageBitmap(bitmap);
            }

        }, 60, 60, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        queue.add(imReq);
        queue.start();
    }

}
