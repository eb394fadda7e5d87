/*
 * Shows the car market home page from fragment_home and turns its taps into screen launches. The
 * location views open the city picker for a result, and the search bars open search. The
 * wholesale, retail and 4S entries open the main screen on list 0, 1 or 2. The picked city comes
 * back through onActivityResult and is written to both the list label and the pinned top label, so
 * the two stay in step.
 */
package com.mirotor.antqueen.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.common.CitySelectActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.home.SearchActivity;

/**
 * An earlier home page of the car market: location, search, and the wholesale / retail / 4S
 * entries (in the list and in the pinned top bar), each opening the car market on that tab.
 */
public class HomeFragment extends Fragment {

    /**
     * Pairs the city picker launch with its result; onActivityResult reacts to this code alone.
     */
    private static final int REQUEST_CITY = 1;

    View mIvLocation;
    TextView mTvLocation;
    View mEtSearch;
    View mRvBtContainer2;
    View mIv1;
    View mIv2;
    View mLlPic;
    View mBtWholesale;
    View mBtRetail;
    View mBt4s;
    View mSibSimpleUsage;
    View mIvLocationTop;
    TextView mTvLocationTop;
    View mEtSearch2;
    View mIv3;
    View mTvWholesale;
    View mIv4;
    View mTvRetail;
    View mIv5;
    View mTv4s;
    View mLlTop;
    View mScrollView;
    View mFresh;
    View mRvCarSource;
    View mRv2;
    View mRv3;
    View mRlSearch;
    View mRlSearchTop;
    TextView mTvLunbo1;
    TextView mTvLunbo2;
    View mTvAll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Not an override, so it acts only where it is set as the views' click handler. Each copy of
     * an entry in the list and in the top bar, icon or text, shares a case, so either copy behaves
     * the same. Unknown ids fall to default and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_location:
            case R.id.tv_location:
            case R.id.iv_location_top:
            case R.id.tv_location_top:
                // Started for a result under REQUEST_CITY so that the pick returns to
                // onActivityResult below.
                startActivityForResult(new Intent(getContext(), CitySelectActivity.class).putExtra("title_name", "选择城市"), REQUEST_CITY);
                break;
            case R.id.rl_search:
            case R.id.rl_search_top:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.bt_wholesale:
            case R.id.tv_wholesale:
            // tv_all opens the market on list 0, the same as the wholesale entries.
            case R.id.tv_all:
                openMarket(0);
                break;
            case R.id.bt_retail:
            case R.id.tv_retail:
                openMarket(1);
                break;
            case R.id.bt_4s:
            case R.id.tv4s:
                openMarket(2);
                break;
            default:
                break;
        }
    }

    /** The car market tab of the main screen, on the given list (0 wholesale, 1 retail, 2 4S). */
    private void openMarket(int pos) {
        // Extras message 806 and pos go to NewHomeActivity. CLEAR_TOP closes the screens above an
        // existing NewHomeActivity in the task instead of stacking another one on top.
        startActivity(new Intent(getContext(), NewHomeActivity.class)
                .putExtra("message", 806).putExtra("pos", pos).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with an intent counts as a pick. A cancel (0) or a missing intent
        // leaves both labels unchanged.
        if (requestCode == REQUEST_CITY && resultCode == 1 && data != null) {
            // A missing city_name extra gives null, which the TextView shows as empty text.
            mTvLocation.setText(data.getStringExtra("city_name"));
            mTvLocationTop.setText(data.getStringExtra("city_name"));
        }
    }
}
