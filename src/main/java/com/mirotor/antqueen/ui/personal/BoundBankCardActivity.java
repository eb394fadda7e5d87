/*
 * Lets the user change the bank name and card number on record. The holder name arrives as the
 * mUsername extra and is shown in a text view. Tapping the bound button checks that both edit
 * fields are non-empty, copies them into bankName and bankCard, and calls update. update posts the
 * user token with both values and, on a response code of 200, toasts success and closes the
 * screen; any other outcome toasts a failure and leaves the screen open for another try.
 */
package com.mirotor.antqueen.ui.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialogManager;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.base.BaseBean;
import com.mirotor.newAntQueen.util.JsonUtils;

/**
 * 绑定银行卡
 */
public class BoundBankCardActivity extends BaseActivity {
    @BindView(R.id.title_img_left)
    ImageView mTitleImgLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_user_name)
    TextView mEtUserName;
    @BindView(R.id.et_bank_name)
    EditText mEtBankName;
    @BindView(R.id.et_card_num)
    EditText mEtCardNum;
    @BindView(R.id.bt_bound)
    Button mBtBound;

    /**
     * bankName and bankCard are filled from the edit fields just before update, which reads them
     * when building the request.
     */
    private String mUsername;
    private String userToken;
    private String bankName;
    private String bankCard;

    @Override
    public int getLayout() {
        return R.layout.activity_bound_bank_card;
    }

    @Override
    public void initView() {
        mTvTitle.setText("修改银行卡");
        mTvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConsumerCreate() {
        mUsername = getIntent().getStringExtra("mUsername");
        mEtUserName.setText(mUsername);
    }

    @Override
    @OnClick({R.id.title_img_left, R.id.bt_bound})
    public void onClick(View view) {
        // One handler serves both views bound in the OnClick annotation, branching on the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.bt_bound:
                // Only emptiness is checked, so any non-empty text, including only spaces, passes
                // through to the request.
                if (TextUtils.isEmpty(mEtBankName.getText().toString())) {
                    ToastUtil.showNorToast("请输入正确的银行名称");
                } else if (TextUtils.isEmpty(mEtCardNum.getText().toString())) {
                    ToastUtil.showNorToast("请输入正确的银行卡账号");
                } else {
                    bankName = mEtBankName.getText().toString();
                    bankCard = mEtCardNum.getText().toString();
                    update();
                }
                break;
        }
    }

    private void update() {
        // The loading dialog is closed once the request completes, whatever the outcome.
        LoadingDialogManager.getInstance(mContext).openLoadingDialog();
        VolleyUtil.post(Config.UPDATEBANKINFO).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String s) {
                // A body that parses to null or carries any code other than 200 counts as a
                // failure.
                BaseBean baseBean = JsonUtils.jsonToBean(s, BaseBean.class);
                LoadingDialogManager.getInstance(mContext).closeLoadingDialog();
                if (baseBean != null && baseBean.getCode() == 200){
                    ToastUtil.showNorToast("操作成功");
                    finish();
                } else {
                    ToastUtil.showNorToast("操作失败");
                }
            }

            @Override
            public void onFaild(VolleyError volleyError) {
                LoadingDialogManager.getInstance(mContext).closeLoadingDialog();
                ToastUtil.showNorToast("操作失败");
            }
        }).build().addParam("userToken", CommonConstant.getUserToken(mContext)).addParam("bankCard", bankCard).addParam("bankName", bankName).start();
    }
}
