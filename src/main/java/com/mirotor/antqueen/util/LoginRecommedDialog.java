/*
 * Dialog that, once created, shows its layout and posts a request with an empty parameter map to
 * Config.Recommed through VolleyNetWork, passing its own handler to receive the reply. The handler
 * then shows a network-error toast, or puts the reply's data.agreement into the text view when
 * status is 1, or toasts the server's msg otherwise.
 */
package com.mirotor.antqueen.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyNetWork;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRecommedDialog extends Dialog {

    private String text;
    private Context context;
    TextView textView;
    /**
     * themeResId goes straight to Dialog; the context is kept for the request and for the toasts.
     */
    public LoginRecommedDialog(Context context, int themeResId, String text) {
        super(context, themeResId);

        this.text = text;
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_recommed_dialog);

        Map<String, String> params = new HashMap<String, String>();

        // Looked up before the request is sent, since the handler writes into it.
        textView = (TextView) findViewById(R.id.textView);
        new VolleyNetWork(context, handler, Config.Recommed, params)
                .NetWorkPost();
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 400) {
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT)
                        .show();
            } else {
                String res = msg.obj.toString();
                Log.i("tag", res);

                try {
                    JSONObject jsondata = new JSONObject(res);
                    // optInt gives 0 when status is missing, so such replies take the msg branch.
                    if (jsondata.optInt("status") == 1) {

                        JSONObject jsonObject = new JSONObject(jsondata.optString("data"));

                        // getString throws JSONException if agreement is absent; it is caught
                        // below and the text stays as laid out.
                        textView.setText(jsonObject.getString("agreement"));
                    } else {
                        Toast.makeText(context,
                                jsondata.optString("msg"),
                                Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    };
}
