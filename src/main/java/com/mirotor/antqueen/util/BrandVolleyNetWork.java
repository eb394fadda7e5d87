/*
 * Sends one form-encoded POST through Volley and keeps a progress dialog open from construction
 * until a reply arrives. The result goes to the caller's Handler: a success arrives as what = pos
 * with the response body in obj, and a failure arrives as what = 400 with no obj. Create the
 * object on the UI thread, then call NetWorkPost. Only the two callbacks in NetWorkPost dismiss
 * the dialog.
 */
package com.mirotor.antqueen.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.mirotor.antqueen.R;

import java.util.Map;

public class BrandVolleyNetWork {
    String url;
    Context context;
    Handler handler;
    Map<String , String> map;
    int pos;
    ProgressDialog progressDialog;

    public BrandVolleyNetWork(Context context, Handler handler, String url, Map<String, String> map, int pos) {
        this.context = context;
        this.handler = handler;
        this.url = url;
        this.map = map;
        this.pos = pos;
        progressDialog=new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.show();
        // The custom layout is set after show() and replaces the dialog's default progress
        // content.
        progressDialog.setContentView(R.layout.layout_my_progress);

    }

    public void NetWorkPost(){
        // A new queue is made for each post, and both callbacks stop it once the single request
        // finishes.
        final RequestQueue queue= Volley.newRequestQueue(context);
        StringRequest str=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                queue.stop();
                Message mes=new Message();
                // The what value lets one handler tell requests apart, so pos must differ from
                // 400, which marks failure.
                mes.what=pos;
                mes.obj=response;
                handler.sendMessage(mes);
            }
        },  new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                queue.stop();
                Log.d("error","error==="+error);
                Message mes=new Message();
                mes.what=400;
                handler.sendMessage(mes);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this when it builds the body and sends the map entries as form
                // fields.
                return map;
            }
        };
        // The timeout is 20000 ms with zero retries, so a failed attempt reaches the error
        // listener after about 20 seconds at most.
        RetryPolicy retryPolicy=new DefaultRetryPolicy(20000,0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        str.setRetryPolicy(retryPolicy);
        queue.add(str);
        queue.start();
    }
}
