/*
 * Shows a vehicle history report for a token passed in the launching intent. onConsumerCreate
 * reads that token and posts it with a version string. When the response code is 200, the parsed
 * DetailBean is kept, the header views are filled by showTop, and the bean is handed to the grade
 * and maintenance fragments. initView builds three fragments in a view pager driven by two tab
 * indicators: one inside the scrolling content and a pinned copy shown once the inline one nears
 * the top of the window. The success callback uses the fragments and indicators that initView
 * creates, so initView must run before the response arrives.
 */
package com.mirotor.newAntQueen.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.Utility;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.evaluation.RecordEvaluationActivity;
import com.mirotor.antqueen.ui.othertools.CarTestActivity;
import com.mirotor.antqueen.ui.record.ProblemFeedbackActivity;
import com.mirotor.antqueen.ui.release_car.ReleaseCarActivity;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.newAntQueen.AmusiaBus.FunctionManager;
import com.mirotor.newAntQueen.AmusiaBus.annotation.FunctionAnnotation;
import com.mirotor.newAntQueen.bean.DetailBean;
import com.mirotor.newAntQueen.fragment.GradeFragment;
import com.mirotor.newAntQueen.fragment.PengzhuangFragment;
import com.mirotor.newAntQueen.fragment.WeiBaoFragment;
import com.mirotor.newAntQueen.inject.annotation.InjectView;
import com.mirotor.newAntQueen.inject.annotation.OnClick;
import com.mirotor.newAntQueen.inject.annotation.OnLongClick;
import com.mirotor.newAntQueen.util.DisplayUtils;
import com.mirotor.newAntQueen.util.JsonUtils;
import com.mirotor.newAntQueen.widget.MyNestedScrollView;
import com.mirotor.newAntQueen.widget.NoScrollViewPager;
import com.mirotor.newAntQueen.widget.SimpleViewpagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields marked InjectView and methods marked OnClick or OnLongClick are never assigned or
 * registered in this class; they depend on those annotations being processed against the layout
 * from getLayout.
 */
public class MaintenanceDetailActivity extends BaseActivity {

    @InjectView(R.id.tv_car_model)
    TextView tv_car_model;

    @InjectView(R.id.tv_chekaunggujia)
    TextView tv_chekaunggujia;

    /**
     * Takes the VIN from the header text, so it is empty until showTop has run; the token is the
     * one the report was loaded with.
     */
    @OnClick(values = R.id.tv_chekaunggujia)
    private void tvChekaunggujia() {
        Intent intent = new Intent(this,RecordEvaluationActivity.class);
        intent.putExtra("vin",tv_vin_code.getText().toString().trim());
        intent.putExtra("token",token);
        startActivity(intent);
    }

    @InjectView(R.id.tv_vin_code)
    TextView tv_vin_code;

    /**
     * Copies the untrimmed VIN text; returning false leaves the long click marked as not consumed.
     */
    @OnLongClick(values = R.id.tv_vin_code)
    private boolean tvVinCode() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData mClipData = ClipData.newPlainText("Label", tv_vin_code.getText().toString());
        cm.setPrimaryClip(mClipData);
        ToastUtil.getInstance().showShortToast(mContext,"复制成功");
        return false;
    }

    @InjectView(R.id.tv_create_time)
    TextView tv_create_time;

    @InjectView(R.id.tv_average_year)
    TextView tv_average_year;

    @InjectView(R.id.tv_car_age)
    TextView tv_car_age;

    @InjectView(R.id.tv_last_time)
    TextView tv_last_time;

    @InjectView(R.id.iv_car_logo)
    ImageView iv_car_logo;

    @InjectView(R.id.tv_pingjifankui)
    TextView tv_pingjifankui;

    /**
     * Same VIN source as the valuation button, but the token goes under the key order_token and
     * type 0 selects rating feedback.
     */
    @OnClick(values = R.id.tv_pingjifankui)
    private void tvPingjifankui() {
        Intent intent = new Intent(mContext,ProblemFeedbackActivity.class);
        intent.putExtra("vin",tv_vin_code.getText().toString().trim());
        intent.putExtra("order_token",token);
        intent.putExtra("type",0);//评级反馈
        startActivity(intent);
    }

    @InjectView(R.id.tv_cheliangjiance)
    TextView tv_cheliangjiance;

    /**
     * Launches with no extras, unlike the VIN-based buttons.
     */
    @OnClick(values = R.id.tv_cheliangjiance)
    private void tvCheliangjiance() {
        Intent intent = new Intent(this,CarTestActivity.class);
        startActivity(intent);
    }

    @OnClick(values = R.id.back)
    private void back() {finish();}

    @InjectView(R.id.tv_woyaomaiche)
    TextView tv_woyaomaiche;

    @OnClick(values = R.id.tv_woyaomaiche)
    private void tvWoyaomaiche() {
        Intent intent = new Intent(this,ReleaseCarActivity.class);
        startActivity(intent);
    }

    @InjectView(R.id.iv_share)
    ImageView iv_share;

    /**
     * Does nothing until a report with data has been parsed; the share image is the launcher icon
     * drawn on a white background, and the title and link come from the report.
     */
    @OnClick(values = R.id.iv_share)
    private void ivShare() {
        if (mDetailBean == null || mDetailBean.getData() == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Bitmap map = BitmapUtil.drawBg4Bitmap(Color.parseColor("#FFFFFF"), bitmap);

        // The object returned by build() is not kept, so any sharing has to happen inside the
        // builder.
        ShareUtil.Builder builder=new ShareUtil.Builder();
        builder.setContext(this)
                .setContent("星河车况历史车况综合评级，一键查询，快速识别调表、火烧、水淹、事故车")
                .setTitle(mDetailBean.getData().getBrandName()+" | 汽车历史报告 | 星河车况")
                .setURL(mDetailBean.getData().getReportUrl())
                .setBitmapURL(map)
                .build();

    }

    @InjectView(R.id.nsv_list)
    public MyNestedScrollView nsv_list;

    /**
     * Two indicators for the same pager: indicator sits in the scrolling content, and
     * indicator_top is the pinned copy toggled by the scroll listener.
     */
    SimpleViewpagerIndicator indicator,indicator_top;

    GradeFragment gradeFragment;

    WeiBaoFragment weiBaoFragment;

    PengzhuangFragment pengzhuangFragment;

    NoScrollViewPager viewPager;

    /**
     * Null until the first response is parsed; it is assigned even when the code is not 200, so
     * non-null does not mean the report loaded.
     */
    public DetailBean mDetailBean;

    public String token;

    /**
     * Indexed modulo its length, so any pager position maps to a title.
     */
    String[] pageTitles = new String[]{"评级", "维保", "碰撞"};

    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Reused on every scroll event as the output buffer for getLocationInWindow, so each event
     * does not allocate a new array.
     */
    private int[] location = new int[2];

    /**
     * Reads fragmentList directly, so after initView the pager has three pages in list order.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For example, position 4 gives 4 % 3 = 1, the second title.
            return pageTitles[position % pageTitles.length];
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_maintenance_detail;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView() {
        gradeFragment = new GradeFragment();
        weiBaoFragment = new WeiBaoFragment();
        pengzhuangFragment = new PengzhuangFragment();
        // List order fixes the page positions: 0 is grade, 1 is maintenance, 2 is collision. The
        // position switches below depend on this order.
        fragmentList.add(gradeFragment);
        fragmentList.add(weiBaoFragment);
        fragmentList.add(pengzhuangFragment);

        nsv_list.setNestedScrollingEnabled(false);
        // Show the pinned top indicator once the in-content indicator scrolls under the title bar
        nsv_list.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, i, i1, i2, i3) -> {
            indicator.getLocationInWindow(location);
            // 69dp is converted to pixels for the screen; at density 3 the limit is 207 px, so a
            // window y of 200 shows the pinned bar and 250 hides it.
            if (location[1] < DisplayUtils.dip2px(mContext,69)){
                indicator_top.setVisibility(View.VISIBLE);
            }else {
                indicator_top.setVisibility(View.GONE);
            }
        });
        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        viewPager.setNestedScrollingEnabled(false);
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));

        indicator = (SimpleViewpagerIndicator) findViewById(R.id.indicator);

        indicator_top = (SimpleViewpagerIndicator) findViewById(R.id.indicator_top);

        indicator.setExpand(true)
                .setIndicatorColor(Color.parseColor("#FE6A38"))
                .setTabTextSize(15)
                .setTabTextColor(Color.parseColor("#666666"))
                .setSelectedTabTextSize(15)
                .setSelectedTabTextColor(Color.parseColor("#333333"));

        indicator_top.setExpand(true)
                .setIndicatorColor(Color.parseColor("#FE6A38"))
                .setTabTextSize(15)
                .setTabTextColor(Color.parseColor("#666666"))
                .setSelectedTabTextSize(15)
                .setSelectedTabTextColor(Color.parseColor("#333333"));
        // Both indicators are attached to the same viewPager, each with its own page listener.
        indicator_top.setViewPager(viewPager);
        indicator_top.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // Only position 0 is handled while scrolling here: it pushes the bean into the
                // grade fragment again, if one has loaded.
                switch (position) {
                    case 0:
                        if (mDetailBean != null) {
                            gradeFragment.setData(mDetailBean);
                        }
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 calls the function registered under the name test; position 2 has no
                // case and does nothing.
                switch (position) {
                    case 0:
                        if (mDetailBean != null) {
                            gradeFragment.setData(mDetailBean);
                        }
                        break;
                    case 1:
                        FunctionManager.getInstance().invokeFunction("test");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        indicator.setViewPager(viewPager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // Unlike the pinned listener, this one also invokes test from onPageScrolled at
                // position 1, which can fire many times during one swipe.
                switch (position) {
                    case 0:
                        if (mDetailBean != null) {
                            gradeFragment.setData(mDetailBean);
                        }
                        break;
                    case 1:
                        FunctionManager.getInstance().invokeFunction("test");
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        if (mDetailBean != null) {
                            gradeFragment.setData(mDetailBean);
                        }
                        break;
                    case 1:
                        FunctionManager.getInstance().invokeFunction("test");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onConsumerCreate() {
        // A missing extra yields null, which is passed to the request unchanged.
        token = getIntent().getStringExtra("token");
        getData(token, Utility.GetVersionBanner(mContext));
    }


    /**
     * Posts the token and the version string to the detail endpoint; the response is handled only
     * through the callback.
     */
    private void getData(String token, String version) {

        VolleyUtil.post(Config.GET_DETAIL_MAINTENANCE)
                .setCallBack(new CallBack() {
                                 @Override
                                 public void onSuccess(String response) {
                                     // Parsed and stored before the code check. If parsing returns
                                     // null, the next line dereferences it.
                                     mDetailBean = JsonUtils.jsonToBean(response, DetailBean.class);
                                     // Only code 200 fills the screen. The collision fragment gets
                                     // no data here, and the grade fragment is filled now as well
                                     // as on page changes.
                                     if (mDetailBean.getCode() == 200) {
                                         showTop(mDetailBean);
                                         gradeFragment.setData(mDetailBean);
                                         weiBaoFragment.setData(mDetailBean);
                                         // An isShowRating of 1 shows the feedback button, and any
                                         // other value hides it. The same raw value goes to both
                                         // indicators.
                                         tv_pingjifankui.setVisibility(mDetailBean.getData().getIsShowRating() == 1 ? View.VISIBLE : View.GONE);
                                         indicator.setRating(mDetailBean.getData().getIsShowRating());
                                         indicator_top.setRating(mDetailBean.getData().getIsShowRating());
                                     } else {
                                         // On any other code, the server message is shown and the
                                         // previous screen contents stay as they were.
                                         ToastUtil.getInstance().showShortToast(mContext, mDetailBean.getMsg());
                                     }
                                 }

                                 @Override
                                 public void onFaild(VolleyError error) {
                                     // String.valueOf turns a null message into the text null, so
                                     // the log call receives a string.
                                     Log.e("error", String.valueOf(error.getMessage()));
                                 }
                             }

                )
                .build()
                .addParam("token", token)
                .addParam("version", version)
                .start();
    }


    /**
     * Assumes getData() is non-null, which the 200 check in the caller is taken to ensure. The
     * brand logo falls back to car_brand_hold if Glide fails to load it.
     */
    private void showTop(DetailBean detailBean) {
        tv_car_model.setText(detailBean.getData().getBrandName());
        tv_vin_code.setText(detailBean.getData().getVin());
        tv_create_time.setText(detailBean.getData().getDate());
        tv_average_year.setText(detailBean.getData().getAverageYear());
        tv_car_age.setText(detailBean.getData().getCarAge());
        tv_last_time.setText(detailBean.getData().getLastTime());
        Glide.with(mContext).load(detailBean.getData().getBrandImgUrl()).error(R.drawable.car_brand_hold).into(iv_car_logo);

    }

    /**
     * Closes the screen the same way the back button does; it carries FunctionAnnotation and has
     * no direct caller in this class.
     */
    @FunctionAnnotation
    private void finishSelf() {
        finish();
    }

}
