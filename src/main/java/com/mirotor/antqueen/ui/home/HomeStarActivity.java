/*
 * Shows a profile screen for one HomeStarBean.Data record passed in the launching Intent: avatar,
 * car count, a market name or phone, a badge, and two pages of listings. onCreate binds the views,
 * reads the record and fills the header. It then picks the starting page, builds the tab strip
 * with createViewPagerIndicator, and only then attaches the pager adapter. Both fragments receive
 * the same record. Tab titles, fragment list and startItem all use the same 0/1 positions, so
 * their order must stay aligned. Tapping the phone icon goes through callphone, which opens the
 * dialer with the number.
 */
package com.mirotor.antqueen.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.mfsj.pictures.baselibrary.bean.HomeStarBean;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.base.BasePagerAdapter;
import com.mirotor.antqueen.ui.home.fragment.StarCarFragment;
import com.mirotor.antqueen.ui.home.fragment.StarWholeFragment;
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

public class HomeStarActivity extends AppCompatActivity {

    @BindView(R.id.star_list_linear_bg)
    RelativeLayout topBg;
    @BindView(R.id.mi_star_tab)
    MagicIndicator miStarTab;
    @BindView(R.id.start_viewpager)
    ViewPager vp;
    @BindView(R.id.star_head_view)
    RoundedImageView headView;
    @BindView(R.id.name_text_view)
    TextView textView;
    @BindView(R.id.sub_text_view)
    TextView subTextView;
    @BindView(R.id.phone_image)
    ImageView phoneImageView;
    @BindView(R.id.star_list_title_img_left)
    ImageView leftImage;
    /**
     * Record read from the Intent extra "HomeStarBean" in onCreate; every header view and both
     * fragments are built from it, and the phone click listener reads it again later.
     */
    private HomeStarBean.Data listBean;
    @BindView(R.id.image_home_star_ren_zheng_car)
    ImageView image_home_star_ren_zheng_car;

    /**
     * Pager position shown first, 0 for the first tab and 1 for the second; it is set in onCreate
     * before the adapter is attached.
     */
    private int startItem;

    BasePagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_star);
        // Must run after setContentView so the @BindView fields can be found in the inflated
        // layout; everything below uses them.
        ButterKnife.bind(this);
        // Requires the launcher to put a HomeStarBean.Data under the key "HomeStarBean". With no
        // extras this line fails, and a null record fails at the next dereference, since nothing
        // below checks it.
        listBean = (HomeStarBean.Data)getIntent().getExtras().getSerializable("HomeStarBean");
        Log.d("HomeStarActivity","listBean:"+listBean);
        // A null or empty avatar skips loading, so headView keeps whatever the layout gives it;
        // otherwise the default drawable shows while loading and on error.
        if(listBean.getAvatar() != null && listBean.getAvatar().length() > 0) {
            Glide.with(this).load(listBean.getAvatar()).placeholder(R.drawable.personal_mayi_default).error(R.drawable.personal_mayi_default).dontAnimate().into(headView);
        }
        // Concatenating with "" turns the int into text; passing the int alone to setText would
        // pick the resource-id overload.
        subTextView.setText(""+listBean.getCarCount());
        // The market name wins over the phone; when both are null the name view keeps its layout
        // text.
        if(listBean.getDealerMarket() != null) {
            textView.setText(listBean.getDealerMarket());
        } else if(listBean.getPhone() != null) {
            textView.setText(listBean.getPhone());
        }


        // Only a value of exactly 0 hides the badge; any other value, negative included, shows it.
        if(listBean.getCardealer()==0){
            image_home_star_ren_zheng_car.setVisibility(View.GONE);
        }else {
            image_home_star_ren_zheng_car.setVisibility(View.VISIBLE);


        }






        // Opens on the second tab only when there are no wholesale cars but some cars. Wholesale 0
        // with count 5 gives 1; wholesale 0 with count 0 gives 0; wholesale 2 with count 5 gives
        // 0.
        if(listBean.getWholeSaleCarCount() == 0 && listBean.getCarCount() > 0) {
            startItem = 1;
        } else {
            startItem = 0;
        }


        phoneImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No call is placed when the phone is null or when
                // AppCommon.isFastDoubleClick(900L) returns true for this tap.
                if(listBean.getPhone() != null && !AppCommon.isFastDoubleClick(900L)) {
                    callphone(listBean.getPhone());
                }
            }
        });
        // Page order here is what startItem and the title click handlers index into.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(StarWholeFragment.getInstance(listBean));
        fragments.add(StarCarFragment.getInstance(listBean));

        String[] titles = new String[]{"批发车源","零售车源"};
        createViewPagerIndicator(vp,miStarTab,titles);

        adapter=new BasePagerAdapter(getSupportFragmentManager(),fragments);




        vp.setAdapter(adapter);
        // Runs after setAdapter so the pager has pages to select.
        vp.setCurrentItem(startItem);
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }




    /**
     * Builds a CommonNavigator with one coloured title per entry in tabTitles and a fixed-width
     * underline, then installs it in the indicator. It spaces the titles with dividers and finally
     * binds indicator and pager, so scrolling and tab selection stay in step. A null tabTitles
     * yields zero tabs.
     */
    public void createViewPagerIndicator(final ViewPager mViewPager, MagicIndicator indicator, final String[] tabTitles) {

        indicator.setBackgroundColor(getResources().getColor(R.color.tab_normal_background));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.tc_black_333));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.record_grade_tabar_yello));
                simplePagerTitleView.setTextSize(18.0F);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the position in tabTitles, so it must equal the matching
                        // fragment's position in the adapter.
                        mViewPager.setCurrentItem(index);
                    }
                });


                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(context.getResources().getColor(R.color.record_grade_tabar_yello));
                // Sizes are given in dp and converted to pixels for the current screen: a 50 dp
                // line, 2 dp thick, raised 1 dp.
                indicator.setLineWidth(UIUtil.dip2px(context, 50.0));
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));

                indicator.setYOffset(UIUtil.dip2px(context, 1.0));
                // fixed line width mode
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                return indicator;
            }

        });
        indicator.setNavigator(commonNavigator);


        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE draws a divider only between titles, not at the ends. The drawable
        // overrides only its intrinsic width, which gives a 40 dp gap between neighbouring titles.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(HomeStarActivity.this, 40.0);
            }
        });
        // Done last, once the navigator and its titles exist, so pager scroll and selection events
        // drive the indicator.
        ViewPagerHelper.bind(indicator, mViewPager);

    }

    /**
     * ACTION_DIAL shows the number in the dialer, which needs no CALL_PHONE permission; the number
     * goes into a tel: URI unchanged.
     */
    public void callphone(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + number));
        startActivity(intent);
    }
}
