/*
 * Shows the newer home page from fragment_new_home and turns each tap into a screen launch.
 * Location opens the city picker for a result and search opens search. The five query tiles and
 * the message entry go through open(), and the all link returns to the main screen. open() starts
 * its screen only when IsLoginUtils reports a signed-in user, while location, search and the all
 * link skip that check. The picked city arrives in onActivityResult and replaces the location
 * label.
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
import com.mirotor.antqueen.ui.condition.CarConditionActivity;
import com.mirotor.antqueen.ui.condition.InsuranceActivity;
import com.mirotor.antqueen.ui.home.MessageActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.home.Scan1ScanActivity;
import com.mirotor.antqueen.ui.home.SearchActivity;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.newAntQueen.activity.carmodel.CarModelActivity;
import com.mirotor.newAntQueen.activity.evaluation.NewEvaluationActivity;

/**
 * An earlier home page: location, search, the query tiles (维保, 碰撞, 车型, 估价, 扫一扫), the
 * message entry and a link to the whole car market. Each tile opens its query screen.
 */
public class NewHomeFragment extends Fragment {

    private static final int REQUEST_CITY = 1;

    TextView mTvLocation;
    View mRlLocation;
    View mRlSearch;
    View mSibSimpleUsage;
    TextView mTvLunbo;
    View mIvMaintaince;
    View mIvCollision;
    View mIvCarModel;
    View mIvPrice;
    View mRvBtContainer;
    View mRlJump;
    View mIvScan;
    View mIv1;
    View mIv2;
    View mLlPic;
    View mRv1;
    View mTvAll;
    View mScrollView;
    View mFresh;
    View mLlTop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_location:
                // Only rl_location opens the picker here. Its request code REQUEST_CITY is what
                // onActivityResult matches.
                startActivityForResult(new Intent(getContext(), CitySelectActivity.class).putExtra("title_name", "选择城市"), REQUEST_CITY);
                break;
            case R.id.rl_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.iv_maintaince:
                open(CarConditionActivity.class);
                break;
            case R.id.iv_collision:
                open(InsuranceActivity.class);
                break;
            case R.id.iv_car_model:
                open(CarModelActivity.class);
                break;
            case R.id.iv_price:
                open(NewEvaluationActivity.class);
                break;
            case R.id.iv_scan:
                open(Scan1ScanActivity.class);
                break;
            case R.id.rl_jump:
                open(MessageActivity.class);
                break;
            case R.id.tv_all:
                // Unlike the older home page, no pos extra is sent, so NewHomeActivity gets only
                // message 806. CLEAR_TOP returns to an existing instance rather than stacking a
                // new one.
                startActivity(new Intent(getContext(), NewHomeActivity.class)
                        .putExtra("message", 806).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            default:
                break;
        }
    }

    /**
     * Starts the given screen only if isLogin returns true; otherwise this method starts nothing,
     * and any other reaction is left to isLogin.
     */
    private void open(Class<?> screen) {
        if (IsLoginUtils.isLogin(getContext())) {
            startActivity(new Intent(getContext(), screen));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 with an intent means a city was picked. Anything else keeps the current
        // label.
        if (requestCode == REQUEST_CITY && resultCode == 1 && data != null) {
            mTvLocation.setText(data.getStringExtra("city_name"));
        }
    }
}
