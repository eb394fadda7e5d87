/*
 * Lets a user choose a login password after verification and sends it to the server.
 * onConsumerCreate reads a VerifyLoginBean from the intent, saves its user data through
 * CommonConstant, and fetches the profile to save the is_show_price flag. A TextWatcher on both
 * password fields keeps the register button enabled only while the fields hold the same non-empty
 * text. Pressing the button posts the update token, phone and password, and a result code of 200
 * closes the screen.
 */
package com.mirotor.antqueen.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.httpdata.UserDetailInfoModel;
import com.mirotor.antqueen.ui.personal.entity.VerifyLoginBean;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.base.BaseBean;
import com.mirotor.newAntQueen.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPwdActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;
    @BindView(R.id.bt_regist)
    Button mBtRegist;
    private VerifyLoginBean mVerifyLoginBean;
    private VerifyLoginBean.DataBean mData;
    private String mUpdatePwdToken;
    private String mPhone;

    @Override
    public int getLayout() {
        return R.layout.activity_setpwd;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_ffffff), 0);
        // Each field gets its own watcher, and both run the same check, because an edit to either
        // field can make them match or stop matching.
        mEtPwd.addTextChangedListener(new TextChange());
        mEtConfirmPwd.addTextChangedListener(new TextChange());
    }

    private String mUserId;

    private String mToken;
    private String mName;
    private String mPid;
    private String mType;

    @Override
    public void onConsumerCreate() {
        // The "bean" extra may be missing. In that case no user data is saved, no profile request
        // is made, and the fields that setPwd sends stay null.
        mVerifyLoginBean = (VerifyLoginBean) getIntent().getSerializableExtra("bean");
        if (mVerifyLoginBean != null) {
            mData = mVerifyLoginBean.getData();
            mUpdatePwdToken = mData.getUpdatePwdToken();
            mUserId = mData.getId();
            mToken = mData.getToken();//用户的标识token
            mName = mData.getName();//用户名
            mPid = mData.getPid();
            mType = mData.getType();
            mPhone = mData.getPhone();
            //往本地保存用户信息和token
            CommonConstant.setUserChange("", mToken, mUserId, "", mPid, mType, mName, mContext);
            // Runs after setUserChange. The request's user_token comes from
            // CommonConstant.getUserToken, not from mToken.
            personCenterData(mUserId);

        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.bt_regist})
    public void onClick(View view) {
        // One handler serves both bound views, so the case is chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_regist:
                setPwd();

                break;
        }
    }

    private void setPwd() {
        // The callback is set before build(), the parameters are added after it, and start() sends
        // the request. The password is taken from the confirm field; the watcher only enables the
        // button while both fields match, so either field would give the same text.
        VolleyUtil.post(Config.SETLOGINPWD).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                BaseBean baseBean = JsonUtils.jsonToBean(response, BaseBean.class);
                // If jsonToBean yields null, nothing is shown and the screen stays open.
                if (baseBean == null) return;
                // Only code 200 counts as success and closes the screen; any other code shows the
                // server's message.
                if (baseBean.getCode() == 200) {
                    ToastUtil.showNorToast("注册成功");
                    finish();
                } else {
                    ToastUtil.showNorToast(baseBean.getMsg());
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                ToastUtil.showNorToast("网络异常,请稍后重试");
            }
        }).build().addParam("updatePwdToken", mUpdatePwdToken)
                .addParam("phone", mPhone)
                .addParam("password", mEtConfirmPwd.getText().toString())
                .start();

    }

    /**
     * Holds the last is_show_price read from the profile; it stays 0 until a successful response
     * sets it.
     */
    int is_show_price;

    //获取用户个人中心数据,保存是否看过价格
    private void personCenterData(String user_id) {
        VolleyUtil.post(Config.ShowProfile).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                JSONObject result = null;
                try {
                    result = new JSONObject(response);
                    // This endpoint signals success with code 1, not the 200 checked in setPwd.
                    // getInt throws JSONException if code is absent or not numeric, and that
                    // exception is caught and only logged.
                    if (result.getInt("code") == 1) {
                        Gson gson = new Gson();
                        UserDetailInfoModel userDetailInfoModel = gson.fromJson(response, UserDetailInfoModel.class);
                        // The value is stored as a string, so an is_show_price of 1 is saved as
                        // "1".
                        is_show_price = userDetailInfoModel.getData().getIs_show_price();
                        //保存是否看过价格
                        CommonConstant.setUserIsShowPriceSharedp("" + is_show_price, mContext);
                        Log.d("LoginActivity", "===获取一些==" + CommonConstant.getUserIsShowPrice(mContext));
                    } else {
                        Log.d("LoginActivity", "===获取一些==" + response);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
            }
        }).build().addParam("user_id", user_id)
                .addParam("user_token", CommonConstant.getUserToken(this)).start();

    }

    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button is enabled only when both fields are non-empty and equal. "abc" and "abc"
            // enable it, while "abc" and "ab", or two empty fields, disable it.
            if (mEtPwd.length() > 0 && mEtConfirmPwd.length() > 0 && TextUtils.equals(mEtPwd.getText().toString(), mEtConfirmPwd.getText().toString())) {
                mBtRegist.setEnabled(true);
            } else mBtRegist.setEnabled(false);
        }
    }
}
