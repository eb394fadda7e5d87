/*
 * Shows a two-tab inquiry screen, with a professional mode page and a quick mode page, both fed
 * from data passed in the launching Intent. onCreate first copies the Intent extras into a
 * ChangeInquiryModel and reads the saved prior_mode preference. It then builds the pager and tab
 * strip in the order that preference chooses. Last, it selects a tab and gives the model to one
 * fragment, chosen by is_text. PRIOR_MODE and the two fragment fields are shared by
 * createViewPagerIndicator and setShowInquiryMode, so the pager must be built before a tab is
 * chosen.
 */
package com.mirotor.antqueen.ui.inquiry;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.ui.base.BasePagerAdapter;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.SharePreferencesUtil;
import com.mirotor.antqueen.ui.inquiry.entity.ChangeInquiryModel;
import com.mirotor.antqueen.ui.view.TabIndicator.ColorTransitionPagerTitleView;
import com.mirotor.antqueen.ui.view.TabIndicator.CommonNavigator;
import com.mirotor.antqueen.ui.view.TabIndicator.CommonNavigatorAdapter;
import com.mirotor.antqueen.ui.view.TabIndicator.IPagerIndicator;
import com.mirotor.antqueen.ui.view.TabIndicator.IPagerTitleView;
import com.mirotor.antqueen.ui.view.TabIndicator.LinePagerIndicator;
import com.mirotor.antqueen.ui.view.TabIndicator.MagicIndicator;
import com.mirotor.antqueen.ui.view.TabIndicator.SimplePagerTitleView;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.ui.view.TabIndicator.ViewPagerHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChangeInquiryActivity extends AppCompatActivity implements ViewInter {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_title_help_icon)
    ImageView imgTitleHelpIcon;
    @BindView(R.id.vp_inquiry_page)
    ViewPager vpInquiryPage;
    @BindView(R.id.mi_record_tab)
    MagicIndicator miRecordTab;

    View searchView;
    /**
     * Tab-order flag read from the prior_mode preference: "0", which is also the default when
     * nothing is stored, puts professional first; any other value puts quick first.
     */
    String PRIOR_MODE;

    /**
     * Filled from the Intent extras, then parcelled into the arguments of whichever fragment
     * setShowInquiryMode selects.
     */
    ChangeInquiryModel inquiryModel;

    /**
     * Both fragments are created once in createViewPagerIndicator; their pager index depends on
     * PRIOR_MODE.
     */
    ChangeProInquiryFragment profressionalInquiryFragment;
    ChangeQuickInquiryFragment quickInquiryFragment;

    BasePagerAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_inquiry);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        inquiryModel = new ChangeInquiryModel();
        // The model must be filled before setShowInquiryMode reads is_text and parcels it, and the
        // pager must exist before a tab is selected, so these calls must keep this order.
        getChangeInquiryData();
        // The stored value is cast to String; a missing key yields "0" and so the
        // professional-first order.
        PRIOR_MODE = (String) SharePreferencesUtil.get(this, "prior_mode", "0");
        createViewPagerIndicator();
        setShowInquiryMode();

        // The back icon is shown so that a tap reaches backOnClick, which closes this screen.
        imgBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume so the analytics session covers only the time the screen is in the
        // foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so the bus stops holding this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void receiveHttpEvent(HttpEvent httpEvent) {
    }


    /**
     * Copies ten string extras into inquiryModel. An absent extra sets that field to null, and a
     * null Intent leaves the model as newly constructed. Note that engine_num is stored through
     * setFaDongJi.
     */
    private void getChangeInquiryData() {
        Intent intent = getIntent();
        if (intent != null) {
            inquiryModel.setActivityCode(intent.getStringExtra("activitycode"));
            inquiryModel.setImgUrl(intent.getStringExtra("imgurl"));
            inquiryModel.setBrandId(intent.getStringExtra("brand_id"));
            inquiryModel.setQueryPrice(intent.getStringExtra("query_price"));
            inquiryModel.setBrandName(intent.getStringExtra("brand_name"));
            inquiryModel.setIsPartner(intent.getStringExtra("is_partner"));
            inquiryModel.setIsEngine(intent.getStringExtra("is_engine"));
            inquiryModel.setFaDongJi(intent.getStringExtra("engine_num"));
            inquiryModel.setRemark(intent.getStringExtra("remark"));
            inquiryModel.setIsText(intent.getStringExtra("is_text"));
        }
    }


    @Override
    public Context getActivityContext() {
        return this;
    }

    private void createViewPagerIndicator() {
        final List<Fragment> fragments = new ArrayList<>();
        profressionalInquiryFragment = new ChangeProInquiryFragment();
        quickInquiryFragment = new ChangeQuickInquiryFragment();
        final String[] tabTitles;
        // Example: with PRIOR_MODE "0" the professional fragment sits at index 0 and quick at
        // index 1. With "1" the order and the titles are both swapped.
        if (StringUtils.equals(PRIOR_MODE, "0")) {
            fragments.add(profressionalInquiryFragment);
            fragments.add(quickInquiryFragment);
            tabTitles = new String[]{getResources().getString(R.string.searchr_professional_mode), getResources().getString(R.string.searchr_quick_mode)};
        } else {
            fragments.add(quickInquiryFragment);
            fragments.add(profressionalInquiryFragment);
            tabTitles = new String[]{getResources().getString(R.string.searchr_quick_mode), getResources().getString(R.string.searchr_professional_mode)};
        }
        // This local adapter is built on the activity's FragmentManager, and its page order
        // matches tabTitles because both come from the same branch.
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragments);
        vpInquiryPage.setAdapter(adapter);
        miRecordTab.setBackgroundColor(getResources().getColor(R.color.tab_normal_background));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Always 2 here, one title per page.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // index lines up with the fragment list, so a title always names the page it
                // selects.
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.tc_black_333));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.main_red));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to that page.
                        vpInquiryPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(context.getResources().getColor(R.color.main_red));
                // The underline is 30dp wide and 2dp thick, lifted 1dp, with each size converted
                // to pixels for the current screen.
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 1));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        miRecordTab.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // A divider drawn only between titles, with a fixed 40dp intrinsic width, spaces the two
        // titles apart. No colour is set, so only its width matters.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(ChangeInquiryActivity.this, 40);
            }
        });

        // Links the tab strip to the pager's page changes, the counterpart of the title click
        // listeners above.
        ViewPagerHelper.bind(miRecordTab, vpInquiryPage);

        vpInquiryPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Posts a MessageEvent of type 503 on every page selection, whether it comes from
                // a swipe or a title tap.
                EventBus.getDefault().post(new MessageEvent(503));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.img_back})
    public void backOnClick(View view) {
        // Closes the screen; nothing is returned to the caller.
        finish();
    }


    /**
     * Selects the starting tab and gives the model only to the fragment on that tab; the other
     * fragment gets empty arguments (both read theirs when their view is made).
     */
    private void setShowInquiryMode() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("change_inquiry", inquiryModel);
        /**
         * is_text "1" opens the quick mode tab, otherwise the professional mode tab
         */
        if (StringUtils.equals(inquiryModel.getIsText(), "1")) {
            // The quick page's index depends on the tab order: index 1 when PRIOR_MODE is "0",
            // otherwise index 0.
            if (StringUtils.equals(PRIOR_MODE, "0")) {
                vpInquiryPage.setCurrentItem(1);
            } else {
                vpInquiryPage.setCurrentItem(0);
            }
            quickInquiryFragment.setArguments(bundle);
            profressionalInquiryFragment.setArguments(new Bundle());

        } else {
            // The professional page is at index 0 when PRIOR_MODE is "0", otherwise at index 1.
            if (StringUtils.equals(PRIOR_MODE, "0")) {
                vpInquiryPage.setCurrentItem(0);
            } else {
                vpInquiryPage.setCurrentItem(1);
            }
            profressionalInquiryFragment.setArguments(bundle);
            quickInquiryFragment.setArguments(new Bundle());
        }
    }
}
