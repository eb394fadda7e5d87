/*
 * Shows the user's withdrawable money, estimated income and frozen deposit above a two-page
 * ViewPager of detail fragments. initView builds the pager with fragments for indexes 0 and 1 and
 * listens for page changes. onConsumerCreate then fetches the three amounts in one request and
 * writes them into the text views. Tapping either tab row selects a page, and onPageSelected moves
 * the underline and bold font to the matching tab. The withdraw row opens WithDrawActivity with
 * the cached money string, and the deposit row opens MyDepositActivity.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BasePagerAdapter;
import com.mirotor.antqueen.ui.personal.entity.MyEarningsBean;
import com.mirotor.antqueen.ui.personal.fragment.MyEarningDetailFragment;
import com.mirotor.antqueen.view.MyTextView;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.util.JsonUtils;

import java.util.ArrayList;

public class MyEarningsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.tv_enable_withdraw)
    MyTextView mTvEnableWithdraw;
    @BindView(R.id.tv_earnings)
    MyTextView mTvEarnings;
    @BindView(R.id.tv_deposit)
    MyTextView mTvDeposit;
    @BindView(R.id.tv_earnings_detail)
    TextView mTvEarningsDetail;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.rl_1)
    RelativeLayout mRl1;
    @BindView(R.id.tv_withdraw_detail)
    TextView mTvWithdrawDetail;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.rl_2)
    RelativeLayout mRl2;
    @BindView(R.id.vp_detail)
    ViewPager mVpDetail;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_titles)
    TextView mTvTitles;
    @BindView(R.id.rl_withdraw)
    RelativeLayout mRlWithdraw;
    @BindView(R.id.rl_deposit)
    RelativeLayout mRlDeposit;

    private MyEarningsBean mMyEarningsBean;
    /**
     * Holds the withdrawable amount as received. It is null until the request succeeds, and it is
     * passed as the "money" extra when the withdraw screen opens.
     */
    private String mMoney;
    private ArrayList<Fragment> fragmentList;
    /**
     * Never assigned here, so it stays 0 and the pager opens on the first page.
     */
    private int currentPosition;

    @Override
    public int getLayout() {
        return R.layout.activity_my_earnings;
    }

    @Override
    public void initView() {
        mTvTitles.setText("我的收益");
        fragmentList = new ArrayList<>();
        // Indexes 0 and 1 match the pager positions that rl_1 and rl_2 select and that
        // onPageSelected styles.
        for (int i = 0; i < 2; i++) {
            fragmentList.add(MyEarningDetailFragment.getnewInstance(i));
        }
        // With only two pages, an offscreen limit of 1 keeps both fragments alive whichever page
        // is shown.
        mVpDetail.setOffscreenPageLimit(1);
        mVpDetail.addOnPageChangeListener(this);
        mVpDetail.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragmentList));
        mVpDetail.setCurrentItem(currentPosition);
    }

    @Override
    public void onConsumerCreate() {
        initData();
    }

    private void initData() {
        VolleyUtil.get(Config.MY_EARNINGS).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    mMyEarningsBean = JsonUtils.jsonToBean(response, MyEarningsBean.class);
                    // Any exception from parsing or from a null data object is swallowed, and the
                    // amounts keep whatever the layout showed.
                    if (mMyEarningsBean != null) {
                        mMoney = mMyEarningsBean.getData().getMoney();
                        mTvEnableWithdraw.setText(mMoney);
                        mTvEarnings.setText(mMyEarningsBean.getData().getEstimatedIncome());
                        mTvDeposit.setText(mMyEarningsBean.getData().getFreezeMoney());
                    }
                } catch (Exception e) {

                }


            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().start();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.rl_withdraw, R.id.rl_deposit, R.id.rl_1, R.id.rl_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_withdraw:
                // If the amounts have not loaded yet, mMoney is still null and the extra is sent
                // as null.
                startActivity(new Intent(this, WithDrawActivity.class).putExtra("money", mMoney));
                break;
            case R.id.rl_deposit:
                startActivity(new Intent(this, MyDepositActivity.class));
                break;
            case R.id.rl_1:
                // Setting the item triggers onPageSelected when the page changes, which restyles
                // the tabs.
                mVpDetail.setCurrentItem(0);
                break;
            case R.id.rl_2:
                mVpDetail.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Both tabs are reset first, so only the selected one ends up underlined and bold; a
        // position other than 0 or 1 leaves both plain.
        mLine1.setVisibility(View.INVISIBLE);
        mLine2.setVisibility(View.INVISIBLE);
        mTvEarningsDetail.setTypeface(Typeface.DEFAULT);
        mTvWithdrawDetail.setTypeface(Typeface.DEFAULT);
        switch (position) {
            case 0:
                mLine1.setVisibility(View.VISIBLE);
                mTvEarningsDetail.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 1:
                mLine2.setVisibility(View.VISIBLE);
                mTvWithdrawDetail.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
