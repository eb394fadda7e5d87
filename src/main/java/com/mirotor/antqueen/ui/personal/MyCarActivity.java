/*
 * Shows the user's cars as a ViewPager of three MyCarInnerFragment pages under a three-tab header.
 * Each tab label shows a count fetched from the server. initView builds the pages, opens the page
 * given by the "pos" extra, styles the header and requests the counts. A "refresh" broadcast
 * requests the counts again while the activity lives. Tab taps and swipes both change the pager
 * page, and onPageSelected restyles the header to match. The release button opens
 * RelaseWholesaleActivity.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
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
import com.mirotor.antqueen.ui.base.BaseFragment2;
import com.mirotor.antqueen.ui.personal.entity.CarNumBean;
import com.mirotor.antqueen.ui.source.RelaseWholesaleActivity;
import com.mirotor.antqueen.util.ReceiverUtils;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.mirotor.newAntQueen.util.JsonUtils;

import java.util.ArrayList;

public class MyCarActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.line1)
    ImageView mLine1;
    @BindView(R.id.rl1)
    RelativeLayout mRl1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.line2)
    ImageView mLine2;
    @BindView(R.id.rl2)
    RelativeLayout mRl2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.line3)
    ImageView mLine3;
    @BindView(R.id.rl3)
    RelativeLayout mRl3;
    @BindView(R.id.vp_car)
    ViewPager mVpCar;
    /**
     * Filled with three pages in initView before the adapter is attached, because the adapter
     * reads this list for its items and count.
     */
    private ArrayList<BaseFragment2> fragmentList;
    /**
     * The initial page index from the launching intent, 0 when the extra is absent.
     */
    private int pos;
    /**
     * Any non-null intent triggers a recount; the intent's contents are not read.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                wholesCount();
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_my_car;
    }

    @Override
    public void initView() {
        // Registered for the "refresh" action; onDestroy unregisters it.
        ReceiverUtils.registerReceiver(mContext, "refresh", mReceiver);
        pos = getIntent().getIntExtra("pos", 0);
        fragmentList = new ArrayList<>();
        // Pages 0, 1 and 2 are created with their index and line up with tabs rl1, rl2 and rl3.
        for (int i = 0; i < 3; i++) {
            fragmentList.add(MyCarInnerFragment.getnewInstance(i));
        }
        // The adapter is set before setCurrentItem so the requested index has pages to resolve
        // against.
        mVpCar.setAdapter(adapter);
        mVpCar.setCurrentItem(pos);
        // A limit of 1 keeps each neighbour of the current page alive; on the middle page, all
        // three pages are alive.
        mVpCar.setOffscreenPageLimit(1);
        // The listener is added after setCurrentItem, so the first selection does not reach
        // onPageSelected; the switch below styles the header for it instead.
        mVpCar.addOnPageChangeListener(this);
        wholesCount();
        // All three tabs are reset to the unselected look, and then the tab for pos is
        // highlighted; for example, pos 1 shows line2 and makes tv2 bold in the highlight colour.
        mLine1.setVisibility(View.INVISIBLE);
        mLine2.setVisibility(View.INVISIBLE);
        mLine3.setVisibility(View.INVISIBLE);
        mTv1.setTextColor(getResources().getColor(R.color.color_666666));
        mTv2.setTextColor(getResources().getColor(R.color.color_666666));
        mTv3.setTextColor(getResources().getColor(R.color.color_666666));
        mTv1.setTypeface(Typeface.DEFAULT);
        mTv2.setTypeface(Typeface.DEFAULT);
        mTv3.setTypeface(Typeface.DEFAULT);
        switch (pos) {
            case 0:
                mLine1.setVisibility(View.VISIBLE);
                mTv1.setTextColor(getResources().getColor(R.color.color_ff602a));
                mTv1.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 1:
                mLine2.setVisibility(View.VISIBLE);
                mTv2.setTextColor(getResources().getColor(R.color.color_ff602a));
                mTv2.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 2:
                mLine3.setVisibility(View.VISIBLE);
                mTv3.setTextColor(getResources().getColor(R.color.color_ff602a));
                mTv3.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
    }

    @Override
    public void onConsumerCreate() {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ReceiverUtils.unregisterReceiver(mContext, mReceiver);
    }

    /**
     * getItem returns the prebuilt fragment at that position rather than creating a new one, so
     * each page keeps one instance.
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

        // This empty override replaces FragmentPagerAdapter's detach step, so pages that leave the
        // offscreen limit stay attached.
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }
    };

    @Override
    @OnClick({R.id.iv_back, R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl_release})
    public void onClick(View view) {
        // Tab taps only move the pager; the header restyling happens in onPageSelected.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_release:
                startActivity(new Intent(mContext, RelaseWholesaleActivity.class));
                break;
            case R.id.rl1:
                mVpCar.setCurrentItem(0);
                break;
            case R.id.rl2:
                mVpCar.setCurrentItem(1);
                break;
            case R.id.rl3:
                mVpCar.setCurrentItem(2);
                break;
        }
    }


    /**
     * 我要出售车数量统计
     */
    private void wholesCount() {
        // Sends a GET to Config.GETMYCARNUM and, on success, writes three counts into the tab
        // labels; a failed request leaves the labels as they were.
        VolleyUtil.get(Config.GETMYCARNUM).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    CarNumBean carNumBean = JsonUtils.jsonToBean(response, CarNumBean.class);
                    // If getData() returns null, the resulting exception is caught below and the
                    // labels keep their old text.
                    if (carNumBean != null) {
                        // For example, an on-sale count of 4 sets the first label to "在售(4)".
                        mTv1.setText("在售(" + carNumBean.getData().getCarNumOn() + ")");
                        mTv2.setText("下架(" + carNumBean.getData().getCarNumOff() + ")");
                        mTv3.setText("审核(" + carNumBean.getData().getCarShenHeNum() + ")");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().start();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This uses the same reset-then-highlight steps as initView, driven by the page the user
        // has landed on.
        mLine1.setVisibility(View.INVISIBLE);
        mLine2.setVisibility(View.INVISIBLE);
        mLine3.setVisibility(View.INVISIBLE);
        mTv1.setTextColor(getResources().getColor(R.color.color_666666));
        mTv2.setTextColor(getResources().getColor(R.color.color_666666));
        mTv3.setTextColor(getResources().getColor(R.color.color_666666));
        mTv1.setTypeface(Typeface.DEFAULT);
        mTv2.setTypeface(Typeface.DEFAULT);
        mTv3.setTypeface(Typeface.DEFAULT);
        switch (position) {
            case 0:
                mLine1.setVisibility(View.VISIBLE);
                mTv1.setTextColor(getResources().getColor(R.color.color_ff602a));
                mTv1.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 1:
                mLine2.setVisibility(View.VISIBLE);
                mTv2.setTextColor(getResources().getColor(R.color.color_ff602a));
                mTv2.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 2:
                mLine3.setVisibility(View.VISIBLE);
                mTv3.setTextColor(getResources().getColor(R.color.color_ff602a));
                mTv3.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
