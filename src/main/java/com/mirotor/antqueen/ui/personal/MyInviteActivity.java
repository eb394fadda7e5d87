/*
 * Screen for entering an invite code to create a city partner. It runs on BaseActivity, which uses
 * getLayout, initView and onConsumerCreate. When the launching Intent already carries a code under
 * "mInviteCode", it shows that code and locks the form, with the field disabled and the save
 * button hidden. Otherwise the save button checks that the field is not empty, posts the code to
 * Config.BUILDCITYPARTNER while a progress dialog shows, and closes the screen on code 200. On
 * Lollipop and newer, the status bar is transparent and the top inset is removed, so content draws
 * beneath it.
 */
package com.mirotor.antqueen.ui.personal;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.base.BaseBean;
import com.mirotor.newAntQueen.util.JsonUtils;

public class MyInviteActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_invite_code)
    EditText mEtInviteCode;
    @BindView(R.id.bt_save)
    Button mBtSave;
    private Intent mIntent;
    /**
     * Code passed in by the caller; when it is non-empty, the screen is read-only.
     */
    private String mMInviteCode;

    @Override
    public int getLayout() {
        return R.layout.activity_my_invite;
    }

    @Override
    public void initView() {
        setStatusBar();
    }

    @Override
    public void onConsumerCreate() {
        mIntent = getIntent();
        mMInviteCode = mIntent.getStringExtra("mInviteCode");
        // Null and empty both count as absent, and in both cases the form stays editable.
        if (!TextUtils.isEmpty(mMInviteCode)){
            mEtInviteCode.setText(mMInviteCode);
            mEtInviteCode.setEnabled(false);
            // GONE also removes the button from the layout, so no save can happen in read-only
            // mode.
            mBtSave.setVisibility(View.GONE);
        }
    }

    private void setStatusBar() {
        //判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    // Applies the default inset handling first, then replaces only the top value
                    // with 0 and keeps left, right and bottom, so the layout extends under the
                    // status bar.
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    return defaultInsets.replaceSystemWindowInsets(
                            defaultInsets.getSystemWindowInsetLeft(),
                          /*  Top*/
                            0,
                            defaultInsets.getSystemWindowInsetRight(),
                            defaultInsets.getSystemWindowInsetBottom());
                }
            });
            // Makes the system dispatch insets again, so the new listener also takes effect on a
            // window that is already laid out.
            ViewCompat.requestApplyInsets(decorView);
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
    }


    /**
     * One handler serves both bound views and chooses the action by view id.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_save:
                // Only a completely empty field is rejected; whitespace-only text still goes to
                // save.
                if (TextUtils.isEmpty(mEtInviteCode.getText().toString())){
                    ToastUtil.showNorToast("请输入邀请码");
                }else {
                    save();
                }
                break;
        }
    }

    private void save() {
        // Both callbacks stop the dialog, so it closes on success and on failure alike.
        startProgressDialog();
        //创建城市合伙人
        VolleyUtil.post(Config.BUILDCITYPARTNER)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(final String responseInfo) {
                        stopProgressDialog();
                        // Any response code other than 200 shows the server's own message and
                        // keeps the screen open for another try.
                        BaseBean baseBean = JsonUtils.jsonToBean(responseInfo, BaseBean.class);
                        if (baseBean.getCode() == 200){
                            ToastUtil.showNorToast("操作成功");
                            finish();
                        }else {
                            ToastUtil.showNorToast(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {
                        stopProgressDialog();
                        // Network failures show a generic string resource instead of a server
                        // message.
                        ToastUtil.showNorToast(getString(R.string.net_error));
                    }
                })
                .build()
                .addParam("inviteCode", mEtInviteCode.getText().toString())
                .start();
    }
}
