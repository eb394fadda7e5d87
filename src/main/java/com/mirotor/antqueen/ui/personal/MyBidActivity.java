/*
 * Shows the user's bids as a tabbed screen: a title, a back arrow and three tab labels above a
 * ViewPager of MyBidFragment pages. initView builds the page list, attaches the adapter and
 * registers the activity as the pager's page-change listener. Tab taps move the pager through
 * onClick, and onPageSelected restyles the labels to mark the selected one. initView reads the
 * bound view fields, so binding must have run before it.
 */
package com.mirotor.antqueen.ui.personal;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.base.BaseFragment2;
import com.mirotor.newAntQueen.activity.BaseActivity;

import java.util.ArrayList;

public class MyBidActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_titles)
    TextView mTvTitles;
    @BindView(R.id.tv_wholesale)
    TextView mTvWholesale;
    @BindView(R.id.tv_retail)
    TextView mTvRetail;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    @BindView(R.id.vp_my_bid)
    ViewPager mVpMyBid;

    private ArrayList<BaseFragment2> fragmentList;
    private int pos;

    @Override
    public int getLayout() {
        return R.layout.activity_my_bid;
    }

    @Override
    public void initView() {

        mTvTitles.setText("我的出价");

        fragmentList = new ArrayList<>();
        // The loop bound sets how many pages exist; here it builds a single MyBidFragment with
        // index 0, which becomes that page's type.
        for (int i = 0; i < 1; i++) {
            fragmentList.add(MyBidFragment.getnewInstance(i));
        }

        mVpMyBid.setAdapter(adapter);
        // The listener is registered after this call, so this initial selection is not reported to
        // onPageSelected and the labels keep their layout styling until the first page change.
        mVpMyBid.setCurrentItem(0);
        // An off-screen limit of 1 keeps one page on each side of the current one attached.
        mVpMyBid.setOffscreenPageLimit(1);
        mVpMyBid.addOnPageChangeListener(this);

    }

    @Override
    public void onConsumerCreate() {

    }

    /**
     * As a field initializer the adapter is created during construction, but getItem and getCount
     * read fragmentList only when called, so the list must be filled before setAdapter in
     * initView.
     */
    private FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public BaseFragment2 getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        // Pages are kept alive instead of being destroyed
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }

    };

    /**
     * All four bound views route here; the view id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.tv_wholesale, R.id.tv_retail, R.id.tv_shop})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_wholesale:
                mVpMyBid.setCurrentItem(0);
                break;

            // ViewPager clamps a requested index to the adapter's range, so with the one page
            // built in initView, indexes 1 and 2 both land on page 0.
            case R.id.tv_retail:
                mVpMyBid.setCurrentItem(1);
                break;

            case R.id.tv_shop:
                mVpMyBid.setCurrentItem(2);
                break;

            default:
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // All three labels are first reset to normal typeface, 16sp and color_333333, so after the
        // switch only the selected label is emphasised.
        mTvWholesale.setTypeface(Typeface.DEFAULT);
        mTvRetail.setTypeface(Typeface.DEFAULT);
        mTvShop.setTypeface(Typeface.DEFAULT);
        mTvWholesale.setTextSize(16f);
        mTvRetail.setTextSize(16f);
        mTvShop.setTextSize(16f);
        mTvWholesale.setTextColor(getResources().getColor(R.color.color_333333));
        mTvRetail.setTextColor(getResources().getColor(R.color.color_333333));
        mTvShop.setTextColor(getResources().getColor(R.color.color_333333));
        // The selected label gets bold, 20sp and color_ff602a, and pos records the index;
        // positions outside 0 to 2 leave every label plain and pos unchanged.
        switch (position) {

            case 0:
                pos = 0;
                mTvWholesale.setTypeface(Typeface.DEFAULT_BOLD);
                mTvWholesale.setTextSize(20f);
                mTvWholesale.setTextColor(getResources().getColor(R.color.color_ff602a));
                break;

            case 1:
                pos = 1;
                mTvRetail.setTypeface(Typeface.DEFAULT_BOLD);
                mTvRetail.setTextSize(20f);
                mTvRetail.setTextColor(getResources().getColor(R.color.color_ff602a));
                break;

            case 2:
                pos = 2;
                mTvShop.setTypeface(Typeface.DEFAULT_BOLD);
                mTvShop.setTextSize(20f);
                mTvShop.setTextColor(getResources().getColor(R.color.color_ff602a));
                break;

            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
