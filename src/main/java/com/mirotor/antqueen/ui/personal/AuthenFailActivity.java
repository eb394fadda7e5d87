/*
 * Shows why the dealer certification was rejected and lets the user start it again. initView
 * issues a GET to Config.GETINFO and writes the returned review message into mTvReason. A failed
 * request shows a retry hint toast instead. The retry button opens CarCertificationActivity3 in
 * update mode and closes this screen; the back icon just closes it.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.personal.entity.AuchenInfoBean;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.util.JsonUtils;

public class AuthenFailActivity extends BaseActivity {
    /**
     * Filled by the matching view binder, which also routes clicks on the button and back icon to
     * onClick.
     */
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.bt_reauthen)
    Button mBtReauthen;
    @BindView(R.id.iv_back)
    ImageView mIvBack;


    @Override
    public int getLayout() {
        return R.layout.activity_authen_fail;
    }

    @Override
    public void initView() {

        initData();

    }

    @Override
    public void onConsumerCreate() {

    }

    private void initData() {
        VolleyUtil.get(Config.GETINFO)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // A response that JsonUtils cannot turn into a bean gives null, and the
                        // reason text then stays as it was.
                        AuchenInfoBean auchenInfoBean = JsonUtils.jsonToBean(response, AuchenInfoBean.class);
                        if (auchenInfoBean != null)
                            mTvReason.setText("未通过原因: " + auchenInfoBean.getData().getDealerReviewMsg());
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        Toast.makeText(mContext, "获取未通过原因失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }
                }).build().start();
    }

    @OnClick({R.id.iv_back, R.id.bt_reauthen})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_reauthen:
                // The update extra tells the certification screen to open for resubmission.
                // Finishing here means returning from that screen skips this failure page.
                startActivity(new Intent(mContext, CarCertificationActivity3.class).putExtra("update", true));
                finish();
                break;
        }
    }
}
