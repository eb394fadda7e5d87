/*
 * Shows the withdrawn amount, passed as the "money" extra by WithDrawActivity, prefixed with ¥,
 * and closes on either the back image or the complete button.
 */
package com.mirotor.antqueen.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirotor.antqueen.R;
import com.mirotor.newAntQueen.activity.BaseActivity;

public class WithDrawSuccessActivity extends BaseActivity {
    @BindView(R.id.title_img_left)
    ImageView mTitleImgLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.bt_complete)
    Button mBtComplete;
    private String money;

    @Override
    public int getLayout() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    public void initView() {
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("提现成功");
    }

    @Override
    public void onConsumerCreate() {

        // The extra holds the amount field's raw text, so it is shown as typed; for example "50.5"
        // becomes "¥50.5".
        money = getIntent().getStringExtra("money");
        mTvMoney.setText("¥" + money);
    }

    @Override
    @OnClick({R.id.title_img_left, R.id.bt_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same finish().
            case R.id.title_img_left:
            case R.id.bt_complete:
                finish();
                break;
        }
    }
}
