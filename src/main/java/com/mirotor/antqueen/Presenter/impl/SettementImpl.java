/*
 * Backs a settlement screen in three ways: it shows a help dialog, it offers a bottom sheet that
 * writes one of two region labels into a caller's TextView, and it submits a VIN query.
 * showBottomDialog must run before the sheet's listener can change any text, because it stores the
 * TextView that the shared listener writes to. btnOK shows a progress dialog and posts the form
 * through HttpUtil to Config.InsurancesVin. On reply it either toasts the server's message or
 * opens InsuranceResultActivity with the raw JSON.
 */
package com.mirotor.antqueen.Presenter.impl;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mirotor.antqueen.Presenter.ISettlement;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.Dialog.FragmentSettementQuestionMarkDialog;
import com.mirotor.antqueen.ui.Dialog.MdProgressDialog;
import com.mirotor.antqueen.ui.common.ToastUtils;
import com.mirotor.antqueen.ui.record.InsuranceResultActivity;
import com.mirotor.antqueen.util.IosDialog;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.OnSheetMyItemClickListner;
import com.mirotor.antqueen.util.SheetItem;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SettementImpl implements ISettlement {
    /**
     * Rebuilt on each showBottomDialog call; the ids given to its items are the values that the
     * listener's switch matches.
     */
    ArrayList<SheetItem> listSheetItems;
    Dialog dialog;
    /**
     * Set by showBottomDialog and null until then, which is why the listener checks it before
     * writing.
     */
    TextView textView;
    /**
     * Created once per instance and shared by every sheet this object shows, so it writes into
     * whichever TextView was passed last. Ids other than 1 and 2 leave the text unchanged.
     */
    OnSheetMyItemClickListner listner = new OnSheetMyItemClickListner() {
        @Override
        public void onClickItem(int which) {
            switch (which) {
                case 1:
                    if (textView!=null){
                        textView.setText("苏");
                    }
                    break;
                case 2:
                    if (textView!=null){
                        textView.setText("粤B");
                    }
                    break;
            }
        }
    };
    @Override
    public void showDialog(Context context) {
        Dialog xzDialog = new FragmentSettementQuestionMarkDialog(context, R.style.XzDialog);
        xzDialog.show();
    }

    @Override
    public void showBottomDialog(Context context, TextView text) {
        textView = text;
        IosDialog iosDialog = new IosDialog(context);
        // Id 1 puts the first label into the TextView through listner, and id 2 puts the second.
        listSheetItems = new ArrayList<SheetItem>();
        listSheetItems.add(new SheetItem("苏", 1, R.color.ff3b30));
        listSheetItems.add(new SheetItem("粤B", 2, R.color.a007aff));
        iosDialog.setSheetItems(listSheetItems, listner);
        iosDialog.show();

    }

    @Override
    public void btnOK(final Context context, String vin, String carNo, String add, String remark) {

        // The progress dialog is stored in a field and also held locally, so each reply dismisses
        // the dialog its own call opened.
        final Dialog progressDialog = dialog = new MdProgressDialog(context, R.style.XzDialog);
        progressDialog.show();
        RequestParams params = new RequestParams();
        if (add.equals("苏")) {
            params.put("m","jiangsu");
        } else {
            params.put("m","jiangsu");
        }

        params.put("user_id", IsLoginUtils.userId(context));
        params.put("query_para", vin);
        params.put("remark", remark);
        HttpUtil.post(Config.InsurancesVin, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Dismissed before parsing, so the dialog closes even when the body is not valid
                // JSON.
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    // A reply without a code key produces no toast and no new screen.
                    if (jsonObject.has("code")) {
                        String code = jsonObject.getString("code");
                        // Only the exact string "-1" counts as an error. Any other code, including
                        // other negative values, opens the result screen with the whole body
                        // passed as the json extra.
                        if (code.equals("-1")) {
                            ToastUtils.toastMsg(context, jsonObject.getString("message"));
                        } else {
                            Intent intent = new Intent(context, InsuranceResultActivity.class);
                            intent.putExtra("json", new String(bytes));
                            context.startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // A network failure only closes the dialog; nothing is shown to the user.
                progressDialog.dismiss();
            }
        });
    }
}
