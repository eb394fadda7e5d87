/*
 * Shows a user's car counts for one listing type as three tabs over a pager, and keeps the tab
 * highlight in step with the page. The type arrives through the arguments. It decides which count
 * request init fires and what a later "refresh" broadcast fetches again, and the responses fill
 * the three tab labels with counts. Tapping a tab row moves the pager, and the pager's
 * onPageSelected callback restyles the tabs, so clicks and swipes share one styling path. When the
 * fragment becomes visible it broadcasts its type under "changeType".
 */
package com.mirotor.antqueen.ui.personal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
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
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BaseFragment2;
import com.mirotor.antqueen.ui.personal.entity.CountBean;
import com.mirotor.antqueen.util.ReceiverUtils;
import com.mirotor.newAntQueen.util.JsonUtils;

import java.util.ArrayList;

/**
 * Use the {@link MyCarFragment#getnewInstance} factory method to
 * create an instance of this fragment.
 */
public class MyCarFragment extends BaseFragment2 implements ViewPager.OnPageChangeListener {

    /**
     * The child manager is used, not the activity's, so the pager's pages are nested under this
     * fragment.
     */
    private FragmentManager mChildFragmentManager;

    private FragmentPagerAdapter adapter;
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
     * Set in setArguments; if arguments are never set it stays 0.
     */
    private int type;
    /**
     * Pages served by the adapter; its size is the page count the pager sees.
     */
    private ArrayList<BaseFragment2> mFragment2ArrayList;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only a change to visible broadcasts, and the mContext check skips the call before the
        // fragment has a context.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mContext != null) {
            if (type == 0) {
                ReceiverUtils.sendBroadcast(mContext, new Intent("changeType").putExtra("type", type));
            } else {
                ReceiverUtils.sendBroadcast(mContext, new Intent("changeType").putExtra("type", type));
            }
        }
    }

    /**
     * Stores pos under "type", which setArguments reads straight back into the type field.
     */
    public static MyCarFragment getnewInstance(int pos) {
        MyCarFragment mycar = new MyCarFragment();
        Bundle args = new Bundle();
        args.putInt("type", pos);
        mycar.setArguments(args);
        return mycar;
    }

    /**
     * The type decides which count endpoint is queried and which type is broadcast: 0 means
     * wholesale, any other value retail. It is kept in the arguments, so a fragment recreated by
     * the system gets it back here.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        type = args.getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in init, so the receiver, which writes into this fragment's
        // views, stops firing once the view is gone.
        ReceiverUtils.unregisterReceiver(mContext, mReceiver);
    }

    @Override
    protected void init(View view) {

        // Listens for "refresh" to reload the counts until onDestroyView unregisters it.
        ReceiverUtils.registerReceiver(mContext, "refresh", mReceiver);
        mFragment2ArrayList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
        }
        // The child fragment manager is only taken while the fragment is attached. If it is not
        // added, the pager gets no adapter and no counts are requested.
        if (isAdded()) {
            mChildFragmentManager = getChildFragmentManager();
            adapter = new FragmentPagerAdapter(mChildFragmentManager) {
                @Override
                public BaseFragment2 getItem(int position) {
                    return mFragment2ArrayList.get(position);
                }

                @Override
                public int getCount() {
                    return mFragment2ArrayList.size();
                }

                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    // pages are kept; nothing is destroyed
                }
            };
            mVpCar.setAdapter(adapter);
            // The page listener is added only after this call, so selecting page 0 here does not
            // run onPageSelected.
            mVpCar.setCurrentItem(0);
            // Keeps one page on each side of the current one. Because destroyItem does nothing,
            // pages that leave that range also stay attached.
            mVpCar.setOffscreenPageLimit(1);
            mVpCar.addOnPageChangeListener(this);
            // Only types 0 and 1 request counts here. Any other type leaves the labels untouched
            // until a refresh broadcast, which treats every non-zero type like 1.
            switch (type) {
                case 0:
                    wholesCount();
                    break;
                case 1:
                    retailCount();
                    break;
            }

        }

    }

    /**
     * Fetches the retail totals for the current user, sent as "uid", and writes them into the
     * three tab labels. The callback is set and build runs before the parameter is added and the
     * request is started.
     */
    private void retailCount() {
        VolleyUtil.get("http://car.example/car/api/v1/car/myRetailCarTotal").setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    // If jsonToBean returns null the labels stay unchanged. An exception while
                    // reading the fields, such as a null getData(), is caught and printed, and a
                    // failed request is ignored by onFaild.
                    CountBean countBean = JsonUtils.jsonToBean(response, CountBean.class);
                    if (countBean != null) {
                        // Each label is a fixed prefix followed by the count in parentheses; a
                        // count of 4 gives the prefix plus "(4)".
                        mTv1.setText("在售" + "(" + countBean.getData().getZaishou() + ")");
                        mTv2.setText("下架" + "(" + countBean.getData().getXiajia() + ")");
                        mTv3.setText("审核" + "(" + countBean.getData().getShenhe() + ")");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().addParam("uid", CommonConstant.getUserID(mContext)).start();
    }

    /**
     * Same flow as retailCount but against the wholesale total endpoint, with the same response
     * shape and label updates.
     */
    private void wholesCount() {
        VolleyUtil.get("http://car.example/car/api/v1/car/myWholesaleTotal").setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    CountBean countBean = JsonUtils.jsonToBean(response, CountBean.class);
                    if (countBean != null) {
                        mTv1.setText("在售" + "(" + countBean.getData().getZaishou() + ")");
                        mTv2.setText("下架" + "(" + countBean.getData().getXiajia() + ")");
                        mTv3.setText("审核" + "(" + countBean.getData().getShenhe() + ")");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().addParam("uid", CommonConstant.getUserID(mContext)).start();
    }

    /**
     * Maps each tab row to page 0, 1 or 2. When this changes the current page, the pager calls
     * onPageSelected, which does the restyling.
     */
    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3})
    public void onClick(View view) {
        switch (view.getId()) {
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

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // All three tabs are first reset to the inactive look: hidden line, color_666666 text,
        // regular weight. Then only the selected one gets its line, color_ff602a and bold, and a
        // position outside 0–2 leaves all three inactive.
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
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Runs on each "refresh" broadcast. A null intent is ignored; otherwise the counts are fetched
     * again for the type held at that moment.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent) {
                if (type == 0) {
                    wholesCount();
                } else {
                    retailCount();
                }
            }
        }
    };
}
