/*
 * Hosts the inquiry screen as a fragment, with professional and quick inquiry pages in a ViewPager
 * under a tab strip ordered by the prior_mode preference. It also passes outside input to the
 * child pages. A broadcast's string extra goes to the page on the first tab, and activity results
 * go to one page chosen by request code. Record models carried by MessageEvents 603 and 604 are
 * kept in fields and given back to the new pages whenever the view is rebuilt. The fragment
 * registers a broadcast receiver on its activity and an EventBus subscription, and both are
 * released in onDestroy.
 */
package com.mirotor.antqueen.ui.inquiry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.ui.base.BasePagerAdapter;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.SharePreferencesUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.inquiry.entity.InquiryRecordModel;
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

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InquiryFragment extends Fragment implements ViewInter {

    @BindView(R.id.img_title_help_icon)
    ImageView imgTitleHelpIcon;
    @BindView(R.id.vp_inquiry_page)
    ViewPager vpInquiryPage;
    @BindView(R.id.mi_record_tab)
    MagicIndicator miRecordTab;

    View searchView;
    /**
     * "0", or no stored value, puts professional first; any other value puts quick first. The
     * receiver and the tab builder both read it.
     */
    String PRIOR_MODE;
    ProfessionalInquiryFragment profressionalInquiryFragment;
    QuickInquiryFragment quickInquiryFragment;

    /**
     * Latest record models from events 603 and 604. They live as long as this fragment instance,
     * so they outlast a destroyed view.
     */
    InquiryRecordModel proRecordModel;
    InquiryRecordModel quickRecordModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, then bound with ButterKnife so the annotated fields point into
        // this view before the tabs are built.
        searchView = inflater.inflate(R.layout.fragment_inquiry, null);
        ButterKnife.bind(this, searchView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        PRIOR_MODE = (String) SharePreferencesUtil.get(getContext(), "prior_mode", "0");
        if (receiver_cm == null) {
            setRegisterReceiver();
        }
        createViewPagerIndicator();
        return searchView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver from the same activity it was registered on in setRegisterReceiver.
        getActivity().unregisterReceiver(receiver_cm);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 注册广播
     */
    BroadcastReceiver receiver_cm;

    /**
     * Listens on the activity for one custom action only; the receiver reads fragment fields that
     * createViewPagerIndicator sets.
     */
    private void setRegisterReceiver() {
        receiver_cm = new Receiver_cm();
        IntentFilter filters_cm = new IntentFilter();
        filters_cm.addAction("com.mirotor.antqueens");
        getActivity().registerReceiver(receiver_cm, filters_cm);
    }

    /**
     * 构建广播
     */
    public class Receiver_cm extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the extra under the key "messege", spelled exactly as the sender must use it,
            // and the homes preference, which is null when unset.
            String vinCopy = intent.getStringExtra("messege");
            String homesCode = (String) SharePreferencesUtil.get(getContext(), "homes", null);
            // Sends the value to the fragment at tab index 0, which is professional when
            // PRIOR_MODE is "0" and quick otherwise.
            if (StringUtils.equals(PRIOR_MODE, "0")) {
                profressionalInquiryFragment.setInquiryVinCopy(vinCopy, homesCode);
            } else {
                quickInquiryFragment.setInquiryVinCopy(vinCopy, homesCode);
            }
        }
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    private void createViewPagerIndicator() {
        final List<Fragment> fragments = new ArrayList<>();
        profressionalInquiryFragment = new ProfessionalInquiryFragment();
        quickInquiryFragment = new QuickInquiryFragment();
        final String[] tabTitles;
        // Same ordering rule as the titles: PRIOR_MODE "0" gives professional then quick, anything
        // else the reverse.
        if (StringUtils.equals(PRIOR_MODE, "0")) {
            fragments.add(profressionalInquiryFragment);
            fragments.add(quickInquiryFragment);
            tabTitles = new String[]{getResources().getString(R.string.searchr_professional_mode), getResources().getString(R.string.searchr_quick_mode)};
        } else {
            fragments.add(quickInquiryFragment);
            fragments.add(profressionalInquiryFragment);
            tabTitles = new String[]{getResources().getString(R.string.searchr_quick_mode), getResources().getString(R.string.searchr_professional_mode)};
        }
        // Uses the child FragmentManager because the pages are nested inside this fragment.
        BasePagerAdapter adapter = new BasePagerAdapter(getChildFragmentManager(), fragments);
        vpInquiryPage.setAdapter(adapter);
        // On the first build both models are null and nothing is restored. When the view is built
        // again, the saved models go into the new page instances.
        if (proRecordModel != null) {
            profressionalInquiryFragment.setRestoreViewData(proRecordModel);
        }
        if (quickRecordModel != null) {
            quickInquiryFragment.setRestoreViewData(quickRecordModel);
        }
        miRecordTab.setBackgroundColor(getResources().getColor(R.color.tab_normal_background));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Always 2, one title per page.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // The title at index i names the fragment at index i, since both lists follow the
                // same PRIOR_MODE branch.
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.tc_black_333));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.main_red));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap moves the pager to its page.
                        vpInquiryPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(context.getResources().getColor(R.color.main_red));
                // The underline is 30dp wide and 2dp thick, offset 1dp, each converted to pixels
                // for the device.
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setYOffset(UIUtil.dip2px(context, 1));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        miRecordTab.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider appears only between the two titles and is 40dp wide, which spaces them
        // apart.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getContext(), 40);
            }
        });

        // Links the tab strip to the pager's page changes.
        ViewPagerHelper.bind(miRecordTab, vpInquiryPage);

        vpInquiryPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page selection, whether from a swipe or a title tap, posts a MessageEvent
                // of type 503.
                EventBus.getDefault().post(new MessageEvent(503));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick(R.id.img_title_help_icon)
    public void helpOnClick(View view) {
        // Opens WebActivity on the help address from Config, with type 7 and a fixed page title.
        Intent intent = new Intent();
        intent.setClass(getContext(), WebActivity.class);
        intent.putExtra("url", Config.INQUIRY_HELP_WEB);
        intent.putExtra("type", 7);
        intent.putExtra("web_title", "查询帮助");
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        // Type 603 stores the professional page's record model, and 604 stores the quick page's;
        // other types are ignored.
        switch (messageEvent.getMessageType()) {
            case 603:
                // The event object is cast to InquiryRecordModel, so a 603 or 604 event carrying
                // any other type throws here.
                proRecordModel = (InquiryRecordModel) messageEvent.getObj();
                break;
            case 604:
                quickRecordModel = (InquiryRecordModel) messageEvent.getObj();
                break;
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes below 4 go to the professional page and the rest to the quick page; for
        // example, 3 goes to professional and 4 to quick.
        if (requestCode < 4)
            profressionalInquiryFragment.onParentActivityResult(requestCode, resultCode, data);
        else
            quickInquiryFragment.onParentActivityResult(requestCode, resultCode, data);
    }


}
