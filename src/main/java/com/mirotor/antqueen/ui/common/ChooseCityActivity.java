/*
 * Lets the user pick a city from a list passed in by the caller and returns the choice.
 * onConsumerCreate reads the list from the "data" extra, CityNameHelper prepares it and derives
 * the letter index, and the same prepared list feeds both the side bar and CityAdapter2 so letters
 * and rows line up. Tapping a row sends "city" and "pfbz" back with result code 3 and closes;
 * touching a letter on the side bar scrolls the list to that letter's first row.
 */
package com.mirotor.antqueen.ui.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.common.adapter.CityAdapter2;
import com.mirotor.antqueen.ui.common.entity.CityInfoBean;
import com.mirotor.antqueen.ui.view.CityNameHelper;
import com.mirotor.antqueen.ui.view.IndexSideBar;
import com.mirotor.newAntQueen.activity.BaseActivity;

import java.util.List;

public class ChooseCityActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_titles)
    TextView mTvTitles;
    @BindView(R.id.ll_tittle)
    LinearLayout mLlTittle;
    @BindView(R.id.lv_city)
    ListView liCity;

    @BindView(R.id.letter_my_view)
    IndexSideBar mIndexSideBar;
    @BindView(R.id.letter_show_view)
    TextView mLetterShowView;
    private CityAdapter2 mCityAdapter2;
    private Intent mIntent;
    private List<CityInfoBean> mCityInfoBeanList;

    @Override
    public int getLayout() {
        return R.layout.activity_choose_city2;
    }

    @Override
    public void initView() {
        mTvTitles.setText("选择城市");
    }

    @Override
    public void onConsumerCreate() {
        mIntent = getIntent();
        mCityInfoBeanList = (List<CityInfoBean>) mIntent.getSerializableExtra("data");
        initCityAdapter();
        initListener();
    }

    private void initCityAdapter() {
        // The list is replaced by the helper's result before the index is built, so the letters
        // come from the same list the adapter shows.
        mCityInfoBeanList = CityNameHelper.setupCityInfoBeanList(mCityInfoBeanList);
        List<String> mLetterIndexList = CityNameHelper.setupLetterIndexList(mCityInfoBeanList);
        mIndexSideBar.setLetterIndexList(mLetterIndexList, false);
        mCityAdapter2 = new CityAdapter2(mContext, mCityInfoBeanList);
        liCity.setAdapter(mCityAdapter2);
    }

    private void initListener() {
        liCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns Object, hence the cast; the row position maps straight into the
                // adapter's list.
                CityInfoBean contactInfo = (CityInfoBean) mCityAdapter2.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("city", contactInfo.getCity());
                intent.putExtra("pfbz", contactInfo.getPfbz());
                // The caller must test for result code 3, the literal used here.
                setResult(3, intent);
                finish();
            }
        });
        mIndexSideBar.setOnTouchLetterListener(new IndexSideBar.OnTouchLetterListener() {
            @Override
            public void onTouchingLetterListener(String letter) {
                // Only the first character of the touched letter is used; -1 signals no matching
                // row, and the list then stays where it is.
                int position = mCityAdapter2.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    liCity.setSelection(position);
                }
            }

            @Override
            public void onTouchedLetterListener() {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
