/*
 * One bid page holding two tabs, each a MyBidInnerFragment in a nested ViewPager, with a count
 * shown in each tab label. Its type comes from the arguments set by getnewInstance and copied in
 * setArguments; init then builds both inner pages with that type on the child fragment manager.
 * Each time the page becomes visible, setUserVisibleHint picks a request by type and writes the
 * response's two counts into mTv1 and mTv2. Row taps or swipes move the pager, and onPageSelected
 * shows the chosen tab's underline and highlights its label.
 */
package com.mirotor.antqueen.ui.personal;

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
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BaseFragment2;
import com.mirotor.antqueen.ui.personal.entity.MyBidBean;
import com.mirotor.newAntQueen.util.JsonUtils;

import java.util.ArrayList;

public class MyBidFragment extends BaseFragment2 implements ViewPager.OnPageChangeListener {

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
    @BindView(R.id.vp_car)
    ViewPager mVpCar;

    private ArrayList<BaseFragment2> mFragment2ArrayList;
    private int pos;
    private FragmentManager mChildFragmentManager;
    private FragmentPagerAdapter adapter;
    private int type;

    /**
     * The caller's index is stored under the key "type"; MyBidActivity passes its loop index, so
     * its one page gets type 0.
     */
    public static MyBidFragment getnewInstance(int pos) {
        MyBidFragment fragment = new MyBidFragment();
        Bundle args = new Bundle();
        args.putInt("type", pos);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * type is read here, not in onCreate: the pager asks a page for its data before creating it,
     * and a fragment the system re-creates gets its arguments back here too.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        type = args.getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_bid;
    }

    @Override
    protected void init(View view) {

        // Each inner page gets its own index, 0 or 1, plus this page's type, so type must already
        // be set when init runs.
        mFragment2ArrayList = new ArrayList<>();

        for (int i = 0; i < 2; i++) {
            mFragment2ArrayList.add(MyBidInnerFragment.getnewInstance(i, type));
        }

        // The child fragment manager requires the fragment to be attached; if it is not, the pager
        // is left without an adapter.
        if (isAdded()) {
            mChildFragmentManager = getChildFragmentManager();
            // Using the child manager makes the inner pages belong to this fragment rather than to
            // the activity.
            adapter = new FragmentPagerAdapter(mChildFragmentManager) {
                @Override
                public BaseFragment2 getItem(int position) {
                    return mFragment2ArrayList.get(position);
                }

                @Override
                public int getCount() {
                    return mFragment2ArrayList.size();
                }

                // Pages are kept alive instead of being destroyed
                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                }

            };

            mVpCar.setAdapter(adapter);
            // The listener is added after this call, so the starting selection is not reported and
            // the tabs keep their layout styling until the first change.
            mVpCar.setCurrentItem(0);
            mVpCar.addOnPageChangeListener(this);
        }

    }

    @OnClick({R.id.rl1, R.id.rl2})
    public void onClick(View view) {
        // rl1 and rl2 map to pages 0 and 1, matching the two inner pages built in init.
        switch (view.getId()) {

            case R.id.rl1:
                mVpCar.setCurrentItem(0);
                break;

            case R.id.rl2:
                mVpCar.setCurrentItem(1);
                break;

            default:
                break;

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Both tabs are reset to hidden underline, color_666666 and normal typeface first;
        // positions 0 and 1 then highlight exactly one tab, any other position leaves both plain.
        mLine1.setVisibility(View.INVISIBLE);
        mLine2.setVisibility(View.INVISIBLE);
        mTv1.setTextColor(getResources().getColor(R.color.color_666666));
        mTv2.setTextColor(getResources().getColor(R.color.color_666666));
        mTv1.setTypeface(Typeface.DEFAULT);
        mTv2.setTypeface(Typeface.DEFAULT);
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

            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // FragmentPagerAdapter sets this hint to true when the page becomes the current item, so
        // the counts are requested again each time the page is shown.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            // Type 0 sends dataType "1" and type 1 sends "2", both with isOnline "1"; any other
            // type uses the shop list request instead.
            if (type == 0) {
                dataType = "1";
                isOnline = "1";
                initData();
            } else if (type == 1) {
                dataType = "2";
                isOnline = "1";
                initData();
            } else {
                isOnline = "1";
                initShopData();
            }

        }
    }

    /**
     * Both are set in setUserVisibleHint just before the request that reads them.
     */
    private String dataType;
    private String isOnline;

    private void initData() {

        // For type 0 the query is "?type=1&isOnline=1&pageNum=1"; only the first page is
        // requested, and only the response's two counts are used.
        VolleyUtil.get(Config.MYBIDLIST + "?type=" + dataType + "&isOnline=" + isOnline + "&pageNum=1").setCallBack(new CallBack() {

            private int mOnlineNumber;
            private int mRackNumber;

            @Override
            public void onSuccess(String response) {
                try {
                    MyBidBean bidBean = JsonUtils.jsonToBean(response, MyBidBean.class);
                    // A null bean skips the update; a parse error or missing data is caught and
                    // printed, and in both cases the labels keep their current text.
                    if (bidBean != null) {
                        mOnlineNumber = bidBean.getData().getOnlineNumber();
                        mRackNumber = bidBean.getData().getRackNumber();

                        // Labels take the form 在售(n) and 下架(n), so an online count of 3 shows as
                        // 在售(3).
                        mTv1.setText("在售(" + mOnlineNumber + ")");
                        mTv2.setText("下架(" + mRackNumber + ")");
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

    private void initShopData() {

        // Here isOnline is sent as the type parameter, giving "?pageNum=1&type=1".
        VolleyUtil.get(Config.GETMYBIDCARLIST + "?pageNum=1&type=" + isOnline).setCallBack(new CallBack() {

            private int rows;

            @Override
            public void onSuccess(String response) {
                try {
                    // A null bean or null data raises an exception inside the try, which is
                    // printed and leaves the labels unchanged.
                    MyBidBean myBidBean = JsonUtils.jsonToBean(response, MyBidBean.class);
                    int mOnlineNumber = myBidBean.getData().getOnlineNumber();
                    int mRackNumber = myBidBean.getData().getRackNumber();
                    mTv1.setText("在售(" + mOnlineNumber + ")");
                    mTv2.setText("下架(" + mRackNumber + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFaild(VolleyError error) {
            }

        }).build().start();

    }

}
