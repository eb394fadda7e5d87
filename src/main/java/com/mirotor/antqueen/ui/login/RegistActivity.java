/*
 * A registration entry screen where the user types a phone number and, optionally, an invite code,
 * then continues to GetVercodeActivity. initView underlines the two agreement links, formats the
 * phone input in 3-4-4 groups and registers mReceiver under the "enable" key. That receiver
 * enables the complete button only when a broadcast carries a valid phone number. Tapping complete
 * either continues at once when no invite code is given, or first checks the code with the server
 * through isEnable. onDestroy unregisters the receiver.
 */
package com.mirotor.antqueen.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jaeger.library.StatusBarUtil;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.view.AutoSeparateTextWatcher;
import com.mirotor.antqueen.util.ReceiverUtils;
import com.mirotor.antqueen.util.RegexUtil;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.EditTextWithClear;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.base.BaseBean;
import com.mirotor.newAntQueen.util.JsonUtils;

public class RegistActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_invite_code)
    EditTextWithClear mEtInviteCode;
    @BindView(R.id.et_phone)
    EditTextWithClear mEtPhone;
    @BindView(R.id.bt_complete)
    Button mBtComplete;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.tv_secret)
    TextView mTvSecret;
    @BindView(R.id.tv)
    TextView mTv;
    private boolean phone;
    private AutoSeparateTextWatcher autoSeparateTextWatcher;


    @Override
    public int getLayout() {
        return R.layout.activity_regist;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_ffffff), 0);
        // Paired with the unregister in onDestroy, so the receiver, which touches mBtComplete,
        // lives no longer than this activity.
        ReceiverUtils.registerReceiver(mContext, "enable", mReceiver);
        //下划线
        mTvAgree.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvAgree.getPaint().setAntiAlias(true);
        mTvSecret.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvSecret.getPaint().setAntiAlias(true);

        //号码3-4-4显示
        autoSeparateTextWatcher = new AutoSeparateTextWatcher(mContext, mEtPhone);
        // The rule array 3, 4, 4 gives the group sizes, which together cover an 11-digit number.
        autoSeparateTextWatcher.setRULES(new int[]{3, 4, 4});
        mEtPhone.addTextChangedListener(autoSeparateTextWatcher);
    }


    @Override
    public void onConsumerCreate() {

    }


    /**
     * Enables the complete button only for a broadcast whose phone extra, with spaces removed,
     * passes RegexUtil.isChinaPhoneLegal. For example, "123 4567 8901" is checked as
     * "12345678901".
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent disables the button and clears the phone flag.
            if (intent == null){
                phone = false;
                mBtComplete.setEnabled(false);
            }else{
                // The phone extra is expected to be present, and its spaces are removed so that
                // the separators in the input do not fail the check.
                String phoneNum = intent.getStringExtra("phone").replaceAll(" ", "");
                if (RegexUtil.isChinaPhoneLegal(phoneNum)) {
                    mBtComplete.setEnabled(true);
                } else {
                    mBtComplete.setEnabled(false);
                }
            }
        }
    };


    @Override
    @OnClick({R.id.iv_back, R.id.bt_complete, R.id.tv_agree, R.id.tv_secret})
    public void onClick(View view) {
        // One handler serves all four bound clicks and dispatches by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_complete:
                // An empty invite code skips the server check and goes straight on, with an empty
                // inviteCode extra.
                if (TextUtils.isEmpty(mEtInviteCode.getText().toString())){
                    // finish only marks the activity to close, so the new screen started
                    // afterwards still opens.
                    finish();
                    Intent intent = new Intent();
                    // The phone is sent as the raw field text, without the space stripping that
                    // the receiver applies.
                    intent.putExtra("phone", mEtPhone.getText().toString());
                    intent.putExtra("inviteCode", mEtInviteCode.getText().toString());
                    intent.setClass(mContext, GetVercodeActivity.class);
                    startActivity(intent);
                }else{
                    // A non-empty code is verified first, and navigation then happens only in
                    // isEnable's success callback.
                    isEnable();
                }
                break;
            case R.id.tv_agree:
                // The agreement and privacy links both use type 10003 with a titles extra and
                // differ only in title and url.
                Intent register = new Intent(mContext, WebActivity.class);
                register.putExtra("type", 10003);
                register.putExtra("titles", "星河助手用户协议");
                register.putExtra("url", "https://portal.example/webview/registeRagreement/");
                startActivity(register);
                break;
            case R.id.tv_secret:
                Intent privacy = new Intent(mContext, WebActivity.class);
                privacy.putExtra("type", 10003);
                privacy.putExtra("titles", "隐私政策");
                privacy.putExtra("url", "https://www.portal.example/webview/privacyAgreement/");
                startActivity(privacy);
                break;
        }
    }

    private void isEnable() {
        // The code is URI-encoded so that characters such as & or spaces cannot change the query
        // string.
        VolleyUtil.get(Config.GETISINVITECODE +"?inviteCode="+Uri.encode(mEtInviteCode.getText().toString())).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                BaseBean baseBean = JsonUtils.jsonToBean(response, BaseBean.class);
                // An unparsable response is dropped with no message, which leaves the user on this
                // screen.
                if (baseBean == null) return;
                // Only code 200 proceeds, repeating the navigation of the empty-code case with the
                // checked code. Any other code shows the server's msg as a toast.
                if (baseBean.getCode() == 200) {
                    finish();
                    Intent intent = new Intent();
                    intent.putExtra("phone", mEtPhone.getText().toString());
                    intent.putExtra("inviteCode", mEtInviteCode.getText().toString());
                    intent.setClass(mContext, GetVercodeActivity.class);
                    startActivity(intent);
                }else{
                    ToastUtil.showNorToast(baseBean.getMsg());
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                // A network failure shows a generic string resource rather than the error details.
                ToastUtil.showNorToast(getString(R.string.net_error));
            }
        }).build().start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters mReceiver after super.onDestroy, matching the registration in initView.
        ReceiverUtils.unregisterReceiver(mContext,mReceiver);
    }
}
