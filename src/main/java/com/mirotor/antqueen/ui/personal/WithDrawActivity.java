/*
 * Shows the user's bank card and available balance and lets them enter an amount to withdraw.
 * initData fetches Config.GETWITHDRAWINFO and fills the bank name, a grouped masked card number,
 * the balance hint and the limit tip; it runs in onConsumerCreate and again on every onResume.
 * Each edit of the amount is checked against that balance to enable or disable submit, and submit
 * opens the success screen with the typed amount. The money field is shared by the fetch callback,
 * the "all" button and the text watcher.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.personal.entity.BankInfoBean;
import com.mirotor.antqueen.util.NumUtil;
import com.mirotor.antqueen.util.RegexUtil;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.EditTextWithClear;
import com.mirotor.antqueen.view.MyTextView;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.util.JsonUtils;

public class WithDrawActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.iv_back)
    ImageView mTitleImgLeft;
    @BindView(R.id.tv_titles)
    TextView mTvTitle;
    @BindView(R.id.tv_bank_card_name)
    TextView mTvBankCardName;
    @BindView(R.id.tv_card_num)
    MyTextView mTvCardNum;
    @BindView(R.id.et_money)
    EditTextWithClear mEtMoney;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    private BankInfoBean mBankInfoBean;
    private String mBankCard;
    private String mUsername;
    /**
     * Available balance as the server's string; null until initData's success callback runs, and
     * read by both the "all" button and onTextChanged.
     */
    private String money;

    @Override
    public int getLayout() {
        return R.layout.activity_withdraw;

    }

    @Override
    public void initView() {
        mTvTitle.setText("奖励提现");
        mTvTitle.setVisibility(View.VISIBLE);
        // Submit starts disabled and only onTextChanged turns it on, once a number within money is
        // typed.
        mBtSubmit.setEnabled(false);
        mEtMoney.addTextChangedListener(this);
    }

    @Override
    public void onConsumerCreate() {
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume means a card changed in BoundBankCardActivity, opened from
        // tv_edit, shows when the user comes back.
        initData();
    }

    /**
     * Separator placed between four-character groups of the displayed card number.
     */
    private String space = " ";

    private void initData() {
        VolleyUtil.get(Config.GETWITHDRAWINFO).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String projectDetailJson) {
                try {
                    mBankInfoBean = JsonUtils.jsonToBean(projectDetailJson, BankInfoBean.class);
                    if (mBankInfoBean != null) {
                        // getData() is used without a null check; any exception while parsing or
                        // filling views lands in the catch and shows the same failure toast as a
                        // network error.
                        mTvBankCardName.setText(mBankInfoBean.getData().getBankName());
                        mBankCard = mBankInfoBean.getData().getBankCard();
                        mUsername = mBankInfoBean.getData().getUsername();
                        money = mBankInfoBean.getData().getMoney();
                        mEtMoney.setHint("可提现到卡" + money);
                        mTvTips.setText("最多只能提取" + money + "元");
                        if (!TextUtils.isEmpty(mBankCard)) {
                            int length = mBankCard.length();
                            StringBuilder builder = new StringBuilder();
                            // Each character is taken at the same index from NumUtil.hideCardNo's
                            // result, and a space follows indices 3, 7, 11 and 15 unless that
                            // index is the last. A 16-character card gets spaces after 3, 7 and 11
                            // only, giving four groups of four; a 19-character card also gets one
                            // after 15, leaving a final group of three.
                            for (int i = 0; i < length; i++) {
                                builder.append(NumUtil.hideCardNo(mBankCard).charAt(i));
                                if (i == 3 || i == 7 || i == 11 || i == 15) {
                                    if (i != length - 1)
                                        builder.append(space);
                                }

                            }
                            mTvCardNum.setText(builder.toString());
                        }
                    } else {
                        ToastUtil.showNorToast("获取提现信息失败");
                    }
                } catch (Exception e) {
                    ToastUtil.showNorToast("获取提现信息失败");
                }

            }

            @Override
            public void onFaild(VolleyError error) {
                ToastUtil.showNorToast("获取提现信息失败");
            }
        }).build().start();

    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_edit, R.id.tv_all, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit://修改绑定的银行卡
                // mUsername comes from the fetched data, so it is null if the fetch has not
                // succeeded yet.
                startActivity(new Intent(WithDrawActivity.this, BoundBankCardActivity.class).putExtra("mUsername", mUsername));
                break;
            case R.id.tv_all://全部金额
                // Setting the text fires onTextChanged, which checks the full balance against
                // money and enables submit if it passes.
                mEtMoney.setText(String.valueOf(money));
                break;
            case R.id.bt_submit://提交提现
                // Only zero or negative amounts are caught here; amounts over the balance never
                // reach this point because onTextChanged keeps submit disabled for them.
                if (Double.parseDouble(mEtMoney.getText().toString()) <= 0) {
                    ToastUtil.showNorToast("请输入有效金额");
                    return;
                }

                // This screen is finished before the success screen starts, so going back from the
                // success screen skips the withdrawal form.
                finish();
                startActivity(new Intent(WithDrawActivity.this, WithDrawSuccessActivity.class).putExtra("money", mEtMoney.getText().toString()));
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text that is not a number falls to the else branch and wipes the whole field. Clearing
        // fires this callback again with empty text.
        if (RegexUtil.isNumber(s.toString(), 2)) {
            // money is null until initData succeeds; submit stays disabled until then.
            if (money == null || Double.parseDouble(s.toString()) > Double.parseDouble(money)) {
                // Over the limit: submit is disabled and the "最多只能提取" tip is shown. With money
                // "100", typing "150" lands here, while "80" goes to the else branch, which
                // enables submit and hides the tip.
                mBtSubmit.setEnabled(false);
                mTvTips.setVisibility(View.VISIBLE);
            } else {
                mBtSubmit.setEnabled(true);
                mTvTips.setVisibility(View.INVISIBLE);
            }
        } else {
            mEtMoney.getText().clear();
            mBtSubmit.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
