package com.mirotor.antqueen.ui.source;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.NetRequest;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BaseActivity;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.dialog.DateSelectDialog;
import com.mirotor.antqueen.util.ReceiverUtils;
import com.mirotor.antqueen.util.ToastUtil;

import org.json.JSONObject;

/**
 * What the screens that publish a car share (RelaseWholesaleActivity, RelaseRetailActivity and the
 * old ReleaseCarActivity): a month picked into a field, and the post of the car, after which
 * "发布成功" is shown, the broadcast "refresh" lets the car lists reload and the screen closes.
 */
public abstract class CarReleaseActivity extends BaseActivity {

    protected LoadingDialog loadingDialog;

    /** Shows the dialog; the year and month picked go into target as "yyyy-MM". */
    protected void chooseDate(final TextView target, DateSelectDialog dialog) {
        dialog.setDataSelectListener(new DateSelectDialog.DateSelectListener() {
            @Override
            public void dateSelectCancle(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void dateSelectConfirm(String year, String month) {
                target.setText(year + "-" + (month.length() == 1 ? "0" + month : month));
            }
        });
        dialog.show();
    }

    /** The post of the car to url; the caller adds the car's parameters and starts it. */
    protected NetRequest publish(String url) {
        return VolleyUtil.post(url).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                loadingDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optBoolean("success")) {
                        ToastUtil.showNorToast("发布成功");
                        ReceiverUtils.sendBroadcast(CarReleaseActivity.this, new Intent("refresh"));
                        finish();
                    } else {
                        ToastUtil.showNorToast(object.optString("message", "发布失败"));
                    }
                } catch (Exception e) {
                    ToastUtil.showNorToast("发布失败");
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                loadingDialog.dismiss();
                ToastUtil.showNorToast("网络错误");
            }
        }).build();
    }
}
