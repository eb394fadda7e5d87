/*
 * Builds the home screen: it inflates one layout once and keeps it, wires click, scroll and touch
 * listeners, then starts several network requests whose callbacks fill a banner, a block of
 * feature rows, a star-dealer strip, an auction card with a live countdown, a tab header and
 * optional popups. Two selector views and a pager of four child fragments that does not swipe
 * share the 1-based tab index kept in index, and getCurrentSelectedIndex switches all of them at
 * once. Outside input arrives through an EventBus subscription, a local broadcast that clears the
 * special checkbox, and onHiddenChanged, which reload, reposition or reset parts of the screen.
 * onCreateView must run before the other members, because its first run assigns the view fields
 * and both child fragment fields. onDestroy stops the countdown, clears the ticker loop flag and
 * drops the EventBus registration.
 */
package com.mirotor.antqueen.ui.home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.mfsj.pictures.baselibrary.bean.CarInfoBean;
import com.mfsj.pictures.baselibrary.bean.HomeStarBean;
import com.mfsj.pictures.baselibrary.widget.MyScrollView;
import com.mirotor.antqueen.ExampleApplication;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.Utility;
import com.mirotor.antqueen.activity.GuaranteeActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.BoBaoBean;
import com.mirotor.antqueen.model.LunBoBean;
import com.mirotor.antqueen.ui.carstate.CarStateActivity;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.SharePreferencesUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.home.adapter.HomeFragmentPageAdaper;
import com.mirotor.antqueen.ui.home.adapter.HorizontalAdapter;
import com.mirotor.antqueen.ui.home.bean.NewMessageMode;
import com.mirotor.antqueen.ui.home.bean.TongYongHuoDongBean;
import com.mirotor.antqueen.ui.home.fragment.IllegalFragment;
import com.mirotor.antqueen.ui.home.fragment.InsuranceFragment;
import com.mirotor.antqueen.ui.home.fragment.MaintenanceFragment;
import com.mirotor.antqueen.ui.home.fragment.ValuationFragment;
import com.mirotor.antqueen.ui.home.view.HomeSelectedView;
import com.mirotor.antqueen.ui.login.LoginActivity;
import com.mirotor.antqueen.ui.main.MainManager;
import com.mirotor.antqueen.ui.othertools.CarTestActivity;
import com.mirotor.antqueen.ui.personal.CarCertificationActivity3;
import com.mirotor.antqueen.ui.personal.MyAcountActivity;
import com.mirotor.antqueen.ui.record.CarStateDetailActivity;
import com.mirotor.antqueen.ui.record.QuickRecordActivity;
import com.mirotor.antqueen.ui.record.VinInsuranceActivity;
import com.mirotor.antqueen.ui.source.CarInfoActivity;
import com.mirotor.antqueen.ui.view.NoScrollViewPager;
import com.mirotor.antqueen.ui.view.SimpleImageBanner;
import com.mirotor.antqueen.ui.view.TabIndicator.UIUtil;
import com.mirotor.antqueen.ui.view.ViewPager;
import com.mirotor.antqueen.ui.view.flyco.banner.widget.Banner.base.BaseBanner;
import com.mirotor.antqueen.util.DataProvider;
import com.mirotor.antqueen.util.DateUtils;
import com.mirotor.antqueen.util.GlideRoundTransform;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.ReceiverUtils;
import com.mirotor.antqueen.util.SpaceItemDecoration;
import com.mirotor.antqueen.util.TimeTools;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.util.ViewFindUtils;
import com.mirotor.newAntQueen.activity.carmodel.CarModelActivity;
import com.mirotor.newAntQueen.activity.evaluation.ExactEvaluationActivity;
import com.tencent.open.utils.Global;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the tab listener for both selector views, so a tap on either arrives in
 * getCurrentSelectedIndex. It also listens to the special checkbox, whose changes arrive in
 * onCheckedChanged.
 */
public class NewHomePageFragment extends Fragment implements HomeSelectedView.HomeSelectedViewLisener, CompoundButton.OnCheckedChangeListener {

    public static final String TAG = "NewHomePageFragment";
    /**
     * Replaced by the response list each time fetchStarData succeeds. The adapter's click
     * callbacks look up entries in this field by position, so it has to be the same list the
     * adapter shows.
     */
    private List<HomeStarBean.Data> mStarDataList;
    private RecyclerView mHomeGridView;
    /**
     * Holds the four pages built by setFragment. Page i belongs to tab index i + 1.
     */
    public NoScrollViewPager mNoScrollViewPager;
    /**
     * mSelectedView1 is the inline header shown while the scroll position is near the top.
     * mSelectedView2 is the pinned copy shown once scrolling passes topHeight. Both receive every
     * tab change.
     */
    private HomeSelectedView mSelectedView1;
    private HomeSelectedView mSelectedView2;
    private RelativeLayout homeCheckView;
    private MyScrollView mMyScrollView;
    /**
     * The first two pages are also kept in their own fields so setVin, setIsMustLicense and the
     * agreement text can reach them directly.
     */
    private List<Fragment> mFragments;
    private MaintenanceFragment maintenanceFragment;
    private InsuranceFragment insuranceFragment;
    /**
     * The cached root view. onCreateView inflates only while this is null; later calls reuse it
     * and detach it from its old parent.
     */
    private View view;
    private HorizontalAdapter mHomeStarAdapter;
    private String first_show;
    /**
     * The "userinfo" preferences file. Besides the user data, it holds the banner cache written by
     * sib_simple_usage and read back by its failure path.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public static final String code = "mayi.code";
    private RelativeLayout otherBackView;
    private ImageView iv_car_info_img;
    private TextView tv_car_info_name;
    private TextView tv_car_info_label;
    private RelativeLayout rl_car_info_layout;
    private ImageView iv_top_icon;
    private TextView tv_package_text_left;
    /**
     * Shown only on tab 2. Its checked state is mirrored into isNormal by onCheckedChanged.
     */
    private CheckBox mCheckBox;
    private TextView tv_package_text_right;
    private RelativeLayout fl_package_layout;
    private SimpleImageBanner sib;
    private RelativeLayout vipBackView;
    private TextView txt_bobao2;
    private RelativeLayout huangk_bg;
    private TextView tv_home_jiance_hongbiao;
    private TextView tv_home_jiance_name;

    private TextView tv_home_yanbao_hongbiao;
    private TextView tv_home_yanbao_name;
    private TextView tv_home_daiban_name;
    private TextView tv_home_chewu_hongbiao;

    private TextView tv_yaoqing_daiban_name;
    private TextView tv_home_yaoqing_hongbiao;

    private TextView tv_home_jiance_hongbiao_1;
    private TextView tv_home_jiance_name_1;

    private TextView tv_yaoqing_chexing_name;
    private TextView tv_home_chexing_hongbiao;

    private TextView tv_home_chekuang;
    private TextView tv_home_home_chekuang;

    private RelativeLayout home_chekuang;
    private RelativeLayout home_other_daiban;
    private RelativeLayout home_other_yanbao;
    private RelativeLayout home_other_yaoqing;
    private RelativeLayout home_other2_1;

    private LunBoBean lunBoBean;
    /**
     * Banner entries from the last successful banner response. The banner click handler reads
     * type, picture URL, title and share flag from it by position.
     */
    private List<LunBoBean.DataBean.BannerBean> list = new ArrayList<>();
    private RelativeLayout home_other_chexing;
    private RelativeLayout mHomeOther2;
    private RelativeLayout rlStarDealer;
    /**
     * Counts ticker steps. The handler takes number modulo the item count to pick the next item to
     * show.
     */
    private int number = 0;
    /**
     * Loop flag for the background ticker thread started in home_bobao; onDestroy clears it.
     */
    private boolean isRunning = false;
    private TextView tv_time;
    private RelativeLayout rl_time_bg;
    private RelativeLayout rl_more;
    private TextView tv_brand_name;
    private TextView tv_area;
    private TextView tv_mileage;
    private TextView tv_pf;
    private TextView tv_bid_counts;
    private TextView tv_price;
    private RelativeLayout personCarInfo;
    /**
     * Only one countdown runs at a time: getCarInfo cancels the old timer before it may start a
     * new one, and onDestroy cancels it too.
     */
    private CountDownTimer countDownTimer;
    private ImageView iv_pic;
    private int girdlength;
    /**
     * Share flags taken from the module entries of type 7 and type 5. They are passed as the
     * is_share extra when those rows are tapped.
     */
    private int xinren_is_share = 0;
    private int yaoqing_is_share = 0;

    /**
     * Four parallel lists filled by getTongYongHuoDong. Position i in each list describes the same
     * activity entry, and pop_view reads them by the banner position that was tapped.
     */
    private List<String> tongyong_huodong_pic_url = new ArrayList<>();
    private List<String> tongyong_huodong_url = new ArrayList<>();
    private List<Integer> tongyong_isweb = new ArrayList<>();
    private List tongyong_title = new ArrayList<>();
    /**
     * Image URLs for the main banner, taken either from the latest response or from the three
     * cached url0 to url2 entries.
     */
    String[] listUrl;
    /**
     * Header texts from header_content entries 0 and 1. The names ending in 1 serve tab 1 and
     * those ending in 2 serve tab 2.
     */
    private String tagLeft1;
    private String tagLeft2;
    private String tagRight1;
    private String tagRight2;
    /**
     * URLs from the module entries of type 7 and type 5, opened by the matching rows' click
     * handlers.
     */
    private String xinren_url;
    private String yaoqing_url;
    /**
     * The selected tab, 1-based, starting at tab 1. The pager page is always index - 1.
     */
    private int index = 1;
    /**
     * Mirrors the special checkbox: true while it is checked.
     */
    private boolean isNormal;
    /**
     * Registered under "check_special" in onCreateView. Any non-null intent unchecks the box, and
     * the checkbox listener then sets isNormal to false.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                mCheckBox.setChecked(false);
            }
        }
    };
    int scroHeigh = 0;
    int keboardHeight = 0;
    int dispHeight = 0;
    /**
     * Links opened from the right-hand header text for tab 1 and tab 2. An empty value hides the
     * top icon and makes that tap do nothing.
     */
    private String tagUrl1;
    private String tagUrl2;
    /**
     * Module entries from the latest home message response, rebuilt on each successful load.
     */
    private ArrayList<NewMessageMode.DataBean.ContentBean> arrayList;
    private boolean isMustLicense;
    String vipUrl;

    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so this
     * one must stay.
     */
    public NewHomePageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Teardown for the work started in onCreateView's first run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag ends the ticker thread's while loop after its current 3000 ms sleep.
        isRunning = false;
        if (countDownTimer != null) {
            // Cancelling stops onTick from writing into the views of a fragment that is being
            // destroyed.
            countDownTimer.cancel();
        }
        // Pairs with the single register call inside onCreateView's first-inflate block.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Public hook: fullScroll with FOCUS_DOWN moves the scroll view to the end of its content.
     */
    public void scrollview() {
        mMyScrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * pager is 0-based. Only pages 0 and 1 receive the VIN; pages 2 and 3 are just selected. For
     * example, setcurrpage(1, vin) gives the VIN to the insurance page and then calls
     * getCurrentSelectedIndex(2), which shows the checkbox and the tab-2 header texts.
     */
    public void setcurrpage(int pager, String vin) {
        mNoScrollViewPager.setCurrentItem(pager, true);
        if (pager == 0) {
            maintenanceFragment.setVin(vin);
        } else if (pager == 1) {
            insuranceFragment.setVin(vin);
        }
        // Converts to the 1-based tab index so the header, checkbox and tag texts follow the page.
        getCurrentSelectedIndex(pager + 1);
    }

    /**
     * May be called many times for one fragment instance, for example after its view was destroyed
     * and is needed again, so the expensive setup is guarded by the cached view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every call, including calls that reuse the cached view, because it sits outside
        // the null check.
        ReceiverUtils.registerReceiver(getContext(), "check_special", mReceiver);
        // Only the first run inflates and starts the loads. The order matters: initUiView assigns
        // the views and creates the child fragments, and initViewAction then sets listeners on
        // those views. setIsMustLicense and reqInquiryAgreement's callback both write into the
        // fragments created in initUiView.
        if (view == null) {
            // Inflated with no parent; the framework attaches the returned view to its container.
            view = inflater.inflate(R.layout.fragment_new_homepage, null);
            initUiView();
            initViewAction();
            fetchStarData();
            reqInquiryAgreement();
            newHoneMessage();
            getTongYongHuoDong();
            // The flag is set right before it is pushed to both child fragments.
            isMustLicense = true;
            setIsMustLicense();
            // Registered only once per instance because this sits inside the null check; onDestroy
            // unregisters it.
            EventBus.getDefault().register(this);
            intentAppStore();
            getCarInfo();

        }


        // Reopened on every call. The editor is the one the banner success handler writes its
        // cache into.
        preferences = this.getActivity().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // A non-null parent means the cached view is still attached to an earlier container.
        // Removing it lets the framework add it to the new container, because adding a view that
        // still has a parent throws IllegalStateException.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        } else {
            // Binding and the banner load run only when the view had no parent.
            ButterKnife.bind(this, view);
            ExampleApplication.getInstance();
            // The banner request here runs only while ExampleApplication.types is 0 and sets it to
            // 1 right after. Later onCreateView calls skip it unless something sets it back to 0;
            // other refreshes come through onHiddenChanged and event 206.
            if (ExampleApplication.types == 0) {
                sib_simple_usage();
                ExampleApplication.getInstance();
                ExampleApplication.types = 1;
            }


        }
        return view;
    }

    /*
     *  当前最新车辆
     */
    private void getCarInfo() {
        // Posts with no parameters and uses only the first car in the response.
        HttpUtil.post(Config.CAR_INFO, null, new AsyncHttpResponseHandler() {
            // Holds the parsed car list; only entry 0 feeds the card.
            private List<CarInfoBean.DataBean> mData;

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    Log.w(TAG, "倒计时车辆--------" + new String(responseBody));
                    String jsonString = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(jsonString);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();
                        CarInfoBean carInfoBean = gson.fromJson(jsonString, CarInfoBean.class);
                        // A missing or empty data list leaves the card as it was.
                        if (carInfoBean != null && carInfoBean.getData() != null && carInfoBean.getData().size() > 0) {
                            mData = carInfoBean.getData();
                            // Center-crops and then rounds the image, shows the placeholder while
                            // it loads, and caches both source and result on disk.
                            Glide.with(getContext())
                                    .load(mData.get(0).getImg())
                                    .transform(new CenterCrop(getContext()), new GlideRoundTransform(getContext()))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.background_map).dontAnimate().crossFade().into(iv_pic);
                            tv_brand_name.setText(mData.get(0).getCar_model());
                            tv_area.setText(mData.get(0).getCity_name());
                            tv_pf.setText(mData.get(0).getPf());
                            // The mileage value from the server is shown with a unit suffix
                            // appended.
                            tv_mileage.setText(mData.get(0).getMileage() + "万公里");
                            tv_price.setText(mData.get(0).getStart_price());
                            tv_bid_counts.setText("出价次数: " + mData.get(0).getCount());
                            // Both times are turned into epoch milliseconds by DateUtils.str2Long
                            // and compared with the device clock read just below.
                            long start_time = DateUtils.str2Long(mData.get(0).getStart_time());
                            long end_time = DateUtils.str2Long(mData.get(0).getEnd_time());
                            long remodium_time = System.currentTimeMillis();

                            // Milliseconds left until the end. For example, an end time 90 s ahead
                            // gives 90000, and the timer below counts that down in 1000 ms steps.
                            long finish_time = end_time - remodium_time;
                            // Cancelling first keeps repeated loads from leaving two timers
                            // writing into tv_time.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // Three cases: not started yet, already ended, and running.
                            if (start_time > remodium_time) {
                                // A start later today shows hour and minute with one background. A
                                // start on another day shows month, day, hour and minute with the
                                // dark background.
                                if (DateUtils.isToday(start_time)) {
                                    tv_time.setText("今天" + DateUtils.timeStampToDate(start_time, DateUtils.HOUR_MINUTES) + "开拍");
                                    rl_time_bg.setBackgroundResource(R.drawable.shape_radius4_colorcc5bad00);
                                } else {
                                    tv_time.setText(DateUtils.timeStampToDate(start_time, DateUtils.MONTH_DAY_HOUR_MINUTES2) + "开拍");
                                    rl_time_bg.setBackgroundResource(R.drawable.shape_radius4_color000000);
                                }
                            } else if (start_time <= remodium_time) {
                                // An end time already in the past gets the ended label and no
                                // timer.
                                if (end_time < remodium_time) {
                                    tv_time.setText("已结束");
                                    rl_time_bg.setBackgroundResource(R.drawable.shape_radius4_color000000);
                                } else {
                                    // finish_time is 0 only when the end time equals the current
                                    // time exactly; that case also shows the ended label without
                                    // starting a timer.
                                    if (finish_time > 0) {
                                        countDownTimer =
                                                new CountDownTimer(finish_time, 1000) {

                                                    @Override
                                                    public void onTick(long millisUntilFinished) {
                                                        // Rewrites the label with the remaining time,
                                                        // formatted by TimeTools, about once per second.
                                                        tv_time.setText("距结束" + TimeTools.getCountTimeByLong(millisUntilFinished));
                                                        // Any value of 30000 ms or more keeps the dark
                                                        // background. Below 30000 ms the warning
                                                        // background is shown.
                                                        if (millisUntilFinished >= 30000) {
                                                            rl_time_bg.setBackgroundResource(R.drawable.shape_radius4_color000000);
                                                        } else if (millisUntilFinished < 30000) {
                                                            rl_time_bg.setBackgroundResource(R.drawable.shape_radius4_colorccff5400);
                                                        }
                                                    }

                                                    @Override
                                                    public void onFinish() {
                                                        // Replaces the countdown text at zero. The
                                                        // background stays as the last tick set it.
                                                        tv_time.setText("竞拍结束");
                                                    }
                                                }
                                                        .start();
                                    } else {
                                        tv_time.setText("已结束");
                                    }
                                }

                            }
                        }
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged and the card keeps its previous content.
                    e.printStackTrace();
                }
            }

            // Request failures are ignored, so the card keeps whatever it showed before.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Requires view to be inflated. It assigns the view fields, sets the listeners that depend
     * only on fields assigned here, and creates the pager with its four child fragments.
     */
    private void initUiView() {


        iv_top_icon = view.findViewById(R.id.iv_top_icon);
        rl_car_info_layout = view.findViewById(R.id.rl_car_info_layout);
        iv_car_info_img = view.findViewById(R.id.iv_car_info_img);
        tv_car_info_name = view.findViewById(R.id.tv_car_info_name);
        tv_car_info_label = view.findViewById(R.id.tv_car_info_label);
        fl_package_layout = view.findViewById(R.id.fl_package_layout);
        tv_package_text_left = view.findViewById(R.id.tv_package_text_left);
        mCheckBox = view.findViewById(R.id.cb_special);
        tv_package_text_right = view.findViewById(R.id.tv_package_text_right);
        rl_more = view.findViewById(R.id.rl_more);
        rl_time_bg = view.findViewById(R.id.rl_time_bg);
        iv_pic = view.findViewById(R.id.iv_pic);
        tv_time = view.findViewById(R.id.tv_time);
        tv_brand_name = view.findViewById(R.id.tv_brand_name);
        tv_area = view.findViewById(R.id.tv_area);
        tv_mileage = view.findViewById(R.id.tv_mileage);
        tv_pf = view.findViewById(R.id.tv_pf);
        tv_bid_counts = view.findViewById(R.id.tv_bid_counts);
        tv_price = view.findViewById(R.id.tv_price);
        rlStarDealer = view.findViewById(R.id.rl_star_dealer);
        // Routes checkbox changes to onCheckedChanged on this fragment.
        mCheckBox.setOnCheckedChangeListener(this);
        // Opens a fixed web page through a browser chooser instead of an in-app screen.
        rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("https://mobile.example/webview/h5/#/carList");
                intent.setData(content_url);
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
            }
        });
        // On tab 1 the URL comes from tagUrl1; on any other tab it comes from tagUrl2. WebActivity
        // is opened with type 14, and an empty URL makes the tap do nothing.
        tv_package_text_right.setOnClickListener(v -> {
            if (TextUtils.isEmpty(index == 1 ? tagUrl1 : tagUrl2)) {
                return;
            }
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("type", 14);
            intent.putExtra("url", index == 1 ? tagUrl1 : tagUrl2);
            startActivity(intent);
        });
        tv_home_jiance_hongbiao = view.findViewById(R.id.tv_home_jiance_hongbiao);
        tv_home_jiance_name = view.findViewById(R.id.tv_home_jiance_name);
        home_other_yanbao = view.findViewById(R.id.home_other_yanbao);
        tv_home_yanbao_hongbiao = view.findViewById(R.id.tv_home_yanbao_hongbiao);
        tv_home_yanbao_name = view.findViewById(R.id.tv_home_yanbao_name);
        home_other_daiban = view.findViewById(R.id.home_other_daiban);
        tv_home_daiban_name = view.findViewById(R.id.tv_home_daiban_name);
        tv_home_chewu_hongbiao = view.findViewById(R.id.tv_home_chewu_hongbiao);
        home_other_yaoqing = view.findViewById(R.id.home_other_yaoqing);
        tv_yaoqing_daiban_name = view.findViewById(R.id.tv_yaoqing_daiban_name);
        tv_home_yaoqing_hongbiao = view.findViewById(R.id.tv_home_yaoqing_hongbiao);
        home_other2_1 = view.findViewById(R.id.home_other2_1);
        tv_home_jiance_hongbiao_1 = view.findViewById(R.id.tv_home_jiance_hongbiao_1);
        tv_home_jiance_name_1 = view.findViewById(R.id.tv_home_jiance_name_1);
        home_chekuang = view.findViewById(R.id.home_chekuang);
        tv_home_chekuang = view.findViewById(R.id.tv_home_chekuang);
        tv_home_home_chekuang = view.findViewById(R.id.tv_home_home_chekuang);
        home_other_chexing = view.findViewById(R.id.home_other_chexing);
        tv_yaoqing_chexing_name = view.findViewById(R.id.tv_yaoqing_chexing_name);
        tv_home_chexing_hongbiao = view.findViewById(R.id.tv_home_chexing_hongbiao);


        mMyScrollView = (MyScrollView) view.findViewById(R.id.home_scroll_view);

        sib = ViewFindUtils.find(view, R.id.sib_simple_usage);
        mMyScrollView.setImageView(sib);
        homeCheckView = (RelativeLayout) view.findViewById(R.id.home_check_view);
        mSelectedView1 = (HomeSelectedView) view.findViewById(R.id.home_selected_view_1);
        // Both selectors report taps to this fragment through getCurrentSelectedIndex.
        mSelectedView1.setHomeSelectedViewLisener(this);
        mSelectedView2 = (HomeSelectedView) view.findViewById(R.id.home_selected_view_2);
        mSelectedView2.setHomeSelectedViewLisener(this);

        otherBackView = view.findViewById(R.id.home_other_check_view);
        mHomeOther2 = view.findViewById(R.id.home_other2);
        Log.w(TAG, "MainManager.getInstance().getCarInfoSwitch()=====:" + MainManager.getInstance().getCarInfoSwitch());
        if (MainManager.getInstance().getCarInfoSwitch() == 1) {
            otherBackView.setVisibility(View.VISIBLE);
        }
        otherBackView.setVisibility(View.GONE);

        // Starts empty; the adapter gets the real data once fetchStarData succeeds.
        mStarDataList = new ArrayList<>();
        mHomeStarAdapter = new HorizontalAdapter(mStarDataList, getContext());
        mHomeGridView = view.findViewById(R.id.home_horizontal_gridview_line);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHomeGridView.setLayoutManager(layoutManager);
        mHomeGridView.setAdapter(mHomeStarAdapter);
        // Spacing of 8 on the left and right and 0 on the top and bottom, in whatever unit
        // SpaceItemDecoration applies.
        HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put("top_decoration", 0);
        stringIntegerHashMap.put("bottom_decoration", 0);
        stringIntegerHashMap.put("left_decoration", 8);
        stringIntegerHashMap.put("right_decoration", 8);
        mHomeGridView.addItemDecoration(new SpaceItemDecoration(stringIntegerHashMap));
        mNoScrollViewPager = (NoScrollViewPager) view.findViewById(R.id.home_view_pager);
        // The pages come from setFragment in its fixed order, and the adapter uses the activity's
        // fragment manager.
        mNoScrollViewPager.setAdapter(new HomeFragmentPageAdaper(getActivity().getSupportFragmentManager(), setFragment()));
        personCarInfo = view.findViewById(R.id.home_person_car_info);
    }

    /**
     * The list order is the page order: 0 maintenance, 1 insurance, 2 illegal, 3 valuation.
     * setcurrpage and getCurrentSelectedIndex both rely on it. The first two pages are kept in
     * fields for later calls.
     */
    private List<Fragment> setFragment() {
        mFragments = new ArrayList<>();
        maintenanceFragment = new MaintenanceFragment();
        insuranceFragment = new InsuranceFragment();
        mFragments.add(maintenanceFragment);
        mFragments.add(insuranceFragment);
        mFragments.add(new IllegalFragment());
        mFragments.add(new ValuationFragment());
        return mFragments;
    }

    /**
     * Must run after initUiView, because every listener here is set on a view field that method
     * assigns.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViewAction() {


        // A switch value of 2 shows a maintenance dialog. Otherwise a logged-in user gets
        // CarStateActivity with the agreement text that reqInquiryAgreement last stored.
        rl_car_info_layout.setOnClickListener(v -> {
            if (MainManager.getInstance().getCarInfoSwitch() == 2) {
                AppCommon.showWightDialog(getContext(), "维护中");
            } else {
                if (IsLoginUtils.isLogin(getActivity())) {
                    MobclickAgent.onEvent(getActivity(), "HOME_CAR_STATE_CLICK");
                    Intent intent = new Intent(getContext(), CarStateActivity.class);
                    intent.putExtra("inquiryAgreement", inquiryAgreement);
                    getContext().startActivity(intent);
                }
            }
        });
        // The analytics event is logged before the login check, so it counts taps from users who
        // are not logged in too.
        home_other_yanbao.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "HOME_OTHRER_TOOLS_CAR_YAN_BAO");
            if (IsLoginUtils.isLogin(getActivity())) {
                Intent intent = new Intent(getContext(), GuaranteeActivity.class);
                startActivity(intent);
            }
        });
        home_other_daiban.setOnClickListener(v -> {
        });
        // Opens WebActivity with type 13, using the URL and share flag captured from the type-5
        // module entry; there is no login check.
        home_other_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "CHA_XUN_SHI_BAI_TUI_KUAN");
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", yaoqing_url);
                intent.putExtra("type", 13);
                intent.putExtra("is_share", yaoqing_is_share);
                startActivity(intent);

            }
        });
        home_other_chexing.setOnClickListener(v -> {
            if (IsLoginUtils.isLogin(getContext())) {
                Intent intent = new Intent(getContext(), CarModelActivity.class);
                startActivity(intent);
            }
        });

        // Same pattern as the type-5 row, but with the type-7 URL and share flag and WebActivity
        // type 12.
        home_other2_1.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "SHOU_YE_XIN_REN_FU_LI");
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("url", xinren_url);
            intent.putExtra("type", 12);
            intent.putExtra("is_share", xinren_is_share);
            startActivity(intent);

        });
        // Logged-in users go to ExactEvaluationActivity; other taps are handled only by
        // IsLoginUtils.
        home_chekuang.setOnClickListener(v -> {
            if (IsLoginUtils.isLogin(getContext())) {
                Intent intent = new Intent(getContext(), ExactEvaluationActivity.class);
                startActivity(intent);
            }

        });
        mHomeOther2.setOnClickListener(v -> {
            // 跳转本地车检
            if (IsLoginUtils.isLogin(getContext())) {
                MobclickAgent.onEvent(getContext(), "OTHER_TOOLS_CAR_TEST");
                Intent intent = new Intent(getActivity(), CarTestActivity.class);
                startActivity(intent);
            }
        });
        // 设置滑动监听
        final int topHeight = UIUtil.dip2px(getContext(), 172d);
        // topHeight is 172 dp in pixels and marks where the header pins. At or beyond it, the
        // pinned copy shows with negative margins and alpha 0. At 0 or above the top, the inline
        // header shows with 11 dp margins and full alpha. In between, margins and alpha are
        // interpolated.
        mMyScrollView.setOnScrollListener(scrollY -> {
            if (scrollY >= topHeight) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) homeCheckView.getLayoutParams();
                params.leftMargin = UIUtil.dip2px(getContext(), -3d);
                params.rightMargin = UIUtil.dip2px(getContext(), -4d);
                homeCheckView.setLayoutParams(params);
                mSelectedView1.setVisibility(View.INVISIBLE);
                mSelectedView2.setVisibility(View.VISIBLE);
                mSelectedView1.setAlphas(0);
                mSelectedView2.setAlphas(0);
            } else if (scrollY <= 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) homeCheckView.getLayoutParams();
                params.leftMargin = UIUtil.dip2px(getContext(), 11d);
                params.rightMargin = UIUtil.dip2px(getContext(), 11d);
                homeCheckView.setLayoutParams(params);
                mSelectedView2.setVisibility(View.GONE);
                mSelectedView1.setVisibility(View.VISIBLE);
                mSelectedView1.setAlphas(255);
                mSelectedView2.setAlphas(255);
            } else {
                mSelectedView2.setVisibility(View.GONE);
                mSelectedView1.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) homeCheckView.getLayoutParams();
                // Worked case at density 1: topHeight is 172 and scrollY is 86, so the scale is
                // 0.5. The left margin becomes 11 - 7 = 4 dp, the right margin 11 - 7.5 = 3.5 dp,
                // and the alpha 255 - 127.5, cast to 127. Near topHeight the margins approach -3
                // and -4 dp, the pinned values.
                float scale1 = (float) scrollY / (float) topHeight;
                float scale2 = (float) scrollY / (float) topHeight;
                if (scale1 > 0 && 0 < scale2) {
                    params.leftMargin = UIUtil.dip2px(getContext(), 11 - (14 * scale1));
                    params.rightMargin = UIUtil.dip2px(getContext(), 11 - (15 * scale2));
                    homeCheckView.setLayoutParams(params);
                    if (255 * scale1 > 0) {
                        mSelectedView1.setAlphas((int) (255 - 255 * scale1));
                        mSelectedView2.setAlphas((int) (255 - 255 * scale1));
                    }
                }
            }
        });

        // Detects when a fling stops. After the finger lifts, the handler polls the scroll
        // position every 5 ms until two reads match, then settles which selector is visible.
        mMyScrollView.setOnTouchListener(new View.OnTouchListener() {
            // The last polled scrollY; it starts at 0.
            private int lastY = 0;
            // Message id that tags these polling messages inside this handler.
            private int touchEventId = -9983761;

            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scroller = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // An unchanged position between two polls means scrolling has settled.
                        if (lastY == scroller.getScrollY()) {
                            handleStop(scroller);
                        } else {
                            // Otherwise it schedules another poll 5 ms later and records the new
                            // position for the next comparison.
                            handler.sendMessageDelayed(handler.obtainMessage(
                                    touchEventId, scroller), 5);
                            lastY = scroller.getScrollY();
                        }
                    }
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    handler.sendMessageDelayed(
                            handler.obtainMessage(touchEventId, v), 5);
                }

                // Returning false leaves the touch to MyScrollView's own handling.
                return false;
            }

            // Uses the same topHeight threshold as the scroll listener but only sets visibility;
            // margins and alphas stay as the scroll listener left them.
            private void handleStop(Object view) {
                MyScrollView scroller = (MyScrollView) view;
                int scrollY = scroller.getScrollY();
                if (scrollY >= topHeight) {
                    mSelectedView1.setVisibility(View.INVISIBLE);
                    mSelectedView2.setVisibility(View.VISIBLE);
                } else {
                    mSelectedView1.setVisibility(View.VISIBLE);
                    mSelectedView2.setVisibility(View.INVISIBLE);
                }
            }
        });

        // 左右滑动监听
        mNoScrollViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



        // Logged-in users open PersonCarInfoActivity and an analytics event is recorded; other
        // taps are handled only by IsLoginUtils.
        personCarInfo.setOnClickListener(v -> {
            if (IsLoginUtils.isLogin(getActivity())) {
                MobclickAgent.onEvent(getContext(), "HOME_BUY_CAR_CLICK");
                Intent intent = new Intent();
                intent.setClass(getActivity(), PersonCarInfoActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    /*
    首页接口消息
     */
    private void newHoneMessage() {
        // Loads the header texts and module rows. Called from onCreateView's first run, from
        // onHiddenChanged when the fragment is shown, and from message event 206.
        String userTokens = "";
        // A missing token is sent as an empty string, so the request always carries the userToken
        // parameter.
        if (StringUtils.isEmpty(CommonConstant.getUserToken(getContext()))) {
            userTokens = "";
        } else {
            userTokens = CommonConstant.getUserToken(getContext());
        }


        RequestParams params = new RequestParams();
        params.put("userToken", userTokens);
        params.put("version", Utility.GetVersionBanner(getActivity()));


        // GET request carrying the token and the banner version string.
        HttpUtil.get(Config.NEW_HOME_MESSAGE, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    Log.d(TAG, "模块-------" + new String(responseBody));
                    if (jsonObject.optInt("code") == 200) {
                        // The rows for types 2 to 7 are hidden first, and the loop below shows
                        // only those whose type appears, so a type dropped by the server
                        // disappears. The rows for types 1 and 8 are only ever switched on here.
                        home_other2_1.setVisibility(View.GONE);
                        mHomeOther2.setVisibility(View.GONE);
                        home_other_yanbao.setVisibility(View.GONE);
                        home_other_daiban.setVisibility(View.GONE);
                        home_other_yaoqing.setVisibility(View.GONE);
                        home_other_chexing.setVisibility(View.GONE);

                        Gson gson = new Gson();
                        NewMessageMode newMessageMode = gson.fromJson(new String(responseBody), NewMessageMode.class);
                        // A value of 1 shows the more link; any other value hides it.
                        if (newMessageMode.getData().getIsShowCarData() == 1) {
                            rl_more.setVisibility(View.VISIBLE);
                        } else {
                            rl_more.setVisibility(View.GONE);
                        }
                        // The flag is set to 1 just before it is read, so the star-dealer block is
                        // shown on every response with code 200, whatever the server sent.
                        newMessageMode.getData().setIsShowStarDealer(1);
                        if (newMessageMode.getData().getIsShowStarDealer() == 1) {
                            rlStarDealer.setVisibility(View.VISIBLE);
                        } else {
                            rlStarDealer.setVisibility(View.GONE);
                        }
                        // The inline selector takes its texts from the same data object.
                        mSelectedView1.setHomeTextView(newMessageMode.getData());
                        // The raw JSON content array; its length alone decides whether the module
                        // block is shown.
                        JSONArray arrays = jsonObject.optJSONObject("data").optJSONArray("content");
                        // Expects header_content to hold at least two entries: entry 0 feeds tab 1
                        // and entry 1 feeds tab 2.
                        tagLeft1 = newMessageMode.getData().getHeader_content().get(0).getTagLeft();
                        tagRight1 = newMessageMode.getData().getHeader_content().get(0).getTagRight();
                        tagLeft2 = newMessageMode.getData().getHeader_content().get(1).getTagLeft();
                        tagRight2 = newMessageMode.getData().getHeader_content().get(1).getTagRight();
                        tagUrl1 = newMessageMode.getData().getHeader_content().get(0).getTagUrl();
                        tagUrl2 = newMessageMode.getData().getHeader_content().get(1).getTagUrl();
                        // Applies the current tab's texts at once, so the header matches whichever
                        // tab was selected when the response arrived.
                        tv_package_text_left.setText(index == 1 ? tagLeft1 : tagLeft2);
                        tv_package_text_right.setText(index == 1 ? tagRight1 : tagRight2);
                        // This check always uses tagUrl1. getCurrentSelectedIndex recomputes the
                        // icon for the selected tab on the next tab change.
                        iv_top_icon.setVisibility(TextUtils.isEmpty(tagUrl1) ? View.GONE : View.VISIBLE);

                        // An empty content array hides the whole module block.
                        if (arrays.length() > 0) {
                            otherBackView.setVisibility(View.VISIBLE);

                            arrayList = new ArrayList<>();
                            arrayList.clear();
                            for (int i = 0; i < newMessageMode.getData().getContent().size(); i++) {
                                arrayList.addAll(newMessageMode.getData().getContent());

                                // Each entry's type picks one row: 1 car info, 2 jiance, 3 yanbao,
                                // 4 daiban, 5 yaoqing, 6 chexing, 7 the second jiance row, 8
                                // chekuang. msg fills the row's name. A non-empty label shows the
                                // badge text, and an empty one hides the badge. Other type values
                                // are ignored.
                                if (arrayList.get(i).getType() == 1) {
                                    rl_car_info_layout.setVisibility(View.VISIBLE);
                                    tv_car_info_name.setText(arrayList.get(i).getMsg());
                                    if (StringUtils.isNotEmpty(arrayList.get(i).getLabel())) {
                                        tv_car_info_label.setVisibility(View.VISIBLE);
                                        tv_car_info_label.setText(arrayList.get(i).getLabel());
                                    } else {
                                        tv_car_info_label.setVisibility(View.GONE);
                                    }

                                } else if (arrayList.get(i).getType() == 2) {
                                    mHomeOther2.setVisibility(View.VISIBLE);
                                    tv_home_jiance_name.setText(arrayList.get(i).getMsg());
                                    if (StringUtils.isNotEmpty(arrayList.get(i).getLabel())) {
                                        tv_home_jiance_hongbiao.setVisibility(View.VISIBLE);
                                        tv_home_jiance_hongbiao.setText(arrayList.get(i).getLabel());
                                    } else {
                                        tv_home_jiance_hongbiao.setVisibility(View.GONE);

                                    }

                                } else if (arrayList.get(i).getType() == 3) {
                                    home_other_yanbao.setVisibility(View.VISIBLE);
                                    tv_home_yanbao_name.setText(arrayList.get(i).getMsg());
                                    if (StringUtils.isNotEmpty(arrayList.get(i).getLabel())) {
                                        tv_home_yanbao_hongbiao.setVisibility(View.VISIBLE);
                                        tv_home_yanbao_hongbiao.setText(arrayList.get(i).getLabel());
                                    } else {
                                        tv_home_yanbao_hongbiao.setVisibility(View.GONE);
                                    }

                                } else if (arrayList.get(i).getType() == 4) {
                                    home_other_daiban.setVisibility(View.VISIBLE);
                                    tv_home_daiban_name.setText(arrayList.get(i).getMsg());
                                    if (StringUtils.isNotEmpty(arrayList.get(i).getLabel())) {
                                        tv_home_chewu_hongbiao.setVisibility(View.VISIBLE);
                                        tv_home_chewu_hongbiao.setText(arrayList.get(i).getLabel());
                                    } else {
                                        tv_home_chewu_hongbiao.setVisibility(View.GONE);
                                    }

                                } else if (arrayList.get(i).getType() == 5) {
                                    home_other_yaoqing.setVisibility(View.VISIBLE);
                                    tv_yaoqing_daiban_name.setText(arrayList.get(i).getMsg());
                                    if (StringUtils.isNotEmpty(arrayList.get(i).getLabel())) {
                                        tv_home_yaoqing_hongbiao.setVisibility(View.VISIBLE);
                                        tv_home_yaoqing_hongbiao.setText(arrayList.get(i).getLabel());
                                    } else {
                                        tv_home_yaoqing_hongbiao.setVisibility(View.GONE);
                                    }
                                    // Type 5 also stores the URL and share flag that
                                    // home_other_yaoqing's click handler passes on.
                                    yaoqing_url = arrayList.get(i).getUrl();
                                    yaoqing_is_share = arrayList.get(i).getIs_share();
                                } else if (arrayList.get(i).getType() == 6) {
                                    home_other_chexing.setVisibility(View.VISIBLE);
                                    tv_yaoqing_chexing_name.setText(arrayList.get(i).getMsg());
                                    if (StringUtils.isNotEmpty(arrayList.get(i).getLabel())) {
                                        tv_home_chexing_hongbiao.setVisibility(View.VISIBLE);
                                        tv_home_chexing_hongbiao.setText(arrayList.get(i).getLabel());
                                    } else {
                                        tv_home_chexing_hongbiao.setVisibility(View.GONE);
                                    }

                                } else if (arrayList.get(i).getType() == 7) {
                                    home_other2_1.setVisibility(View.VISIBLE);
                                    tv_home_jiance_name_1.setText(arrayList.get(i).getMsg());
                                    if (StringUtils.isNotEmpty(arrayList.get(i).getLabel())) {
                                        tv_home_jiance_hongbiao_1.setVisibility(View.VISIBLE);
                                        tv_home_jiance_hongbiao_1.setText(arrayList.get(i).getLabel());
                                    } else {
                                        tv_home_jiance_hongbiao_1.setVisibility(View.GONE);
                                    }
                                    // Type 7 also stores the URL and share flag used by
                                    // home_other2_1's click handler.
                                    xinren_url = arrayList.get(i).getUrl();
                                    xinren_is_share = arrayList.get(i).getIs_share();
                                } else if (arrayList.get(i).getType() == 8) {
                                    home_chekuang.setVisibility(View.VISIBLE);
                                    tv_home_chekuang.setText(arrayList.get(i).getMsg());
                                    if (StringUtils.isNotEmpty(arrayList.get(i).getLabel())) {
                                        tv_home_home_chekuang.setVisibility(View.VISIBLE);
                                        tv_home_home_chekuang.setText(arrayList.get(i).getLabel());
                                    } else {
                                        tv_home_home_chekuang.setVisibility(View.GONE);
                                    }

                                }
                            }

                        } else {
                            otherBackView.setVisibility(View.GONE);
                        }
                    }

                } catch (JSONException e) {
                    // Only the JSONObject constructor here throws JSONException, so this catch
                    // runs before any row has been changed.
                    e.printStackTrace();
                }

            }

            // Failures are ignored and the rows keep their previous state.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    /*
     * 明星车商
     */

    private void fetchStarData() {

        // Unlike the other loads, success is judged by an errorCode string equal to "SUCCESS"
        // rather than a numeric code 200.
        RequestParams params = new RequestParams();
        HttpUtil.post("http://api.example/car/api/v1/car/getStarDealer", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    Log.w(TAG, "明星车商--------" + new String(responseBody));
                    String jsonString = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String code = jsonObject.getString("errorCode");
                    if (code.equals("SUCCESS")) {
                        Gson gson = new Gson();
                        HomeStarBean homeStarBean = gson.fromJson(jsonString, HomeStarBean.class);
                        if (homeStarBean != null && homeStarBean.getData() != null) {
                            // The field is replaced and the adapter receives the same list. The
                            // click interface is attached again on each success, so its lookups
                            // follow the newest data.
                            mStarDataList = homeStarBean.getData();
                            mHomeStarAdapter.setDatas(mStarDataList);
                            mHomeStarAdapter.setHomeCarStarInterface(new HorizontalAdapter.HomeCarStarInterface() {
                                @Override
                                public void homeCarOnClick(View view, int index) {
                                    // The item and image callbacks do the same thing. Unless
                                    // AppCommon.isFastDoubleClick(800) reports a repeat tap, the
                                    // tapped entry is put in a Bundle under "HomeStarBean" and
                                    // HomeStarActivity is opened.
                                    if (!AppCommon.isFastDoubleClick(800)) {
                                        MobclickAgent.onEvent(getActivity(), "HOME_STAR_CLICK");
                                        HomeStarBean.Data homeStarData = mStarDataList.get(index);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("HomeStarBean", homeStarData);
                                        Intent intent = new Intent();
                                        intent.putExtras(bundle);
                                        intent.setClass(getActivity(), HomeStarActivity.class);
                                        getActivity().startActivity(intent);
                                    }
                                }

                                @Override
                                public void homeCarImageOnClick(View view, int index) {
                                    if (!AppCommon.isFastDoubleClick(800)) {
                                        MobclickAgent.onEvent(getActivity(), "HOME_STAR_CLICK");
                                        HomeStarBean.Data homeStarData = mStarDataList.get(index);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("HomeStarBean", homeStarData);
                                        Intent intent = new Intent();
                                        intent.putExtras(bundle);
                                        intent.setClass(getActivity(), HomeStarActivity.class);
                                        getActivity().startActivity(intent);
                                    }
                                }
                            });
                        }


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
                // The only load in this class that surfaces a failure, shown as a toast with the
                // error text.
                ToastUtil.showNorToast(error.toString());
            }
        });
    }

    /*
     * 首页轮播图
     */
    private void sib_simple_usage() {
        // Loads the main banner and caches every entry by position in preferences; on a failure
        // that carries a body, it rebuilds the banner from that cache.
        String userTokens = "";
        if (StringUtils.isEmpty(CommonConstant.getUserToken(getContext()))) {
            userTokens = "";
        } else {
            userTokens = CommonConstant.getUserToken(getContext());
        }


        RequestParams params = new RequestParams();
        params.put("version", Utility.GetVersionBanner(getActivity()));
        params.put("userToken", userTokens);
        Log.e(TAG, "版本号========" + Utility.GetVersionBanner(getActivity()));
        HttpUtil.post(Config.BannerImage, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));

                    Log.e(TAG, "首页轮播图====" + new String(responseBody));
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();
                        lunBoBean = gson.fromJson(new String(responseBody), LunBoBean.class);
                        // The array is sized to the banner count. With three banners, the keys
                        // written are url0 to url2, title0 to title2, url_pic0 to url_pic2, type0
                        // to type2 and is_share0 to is_share2.
                        listUrl = new String[lunBoBean.getData().getBanner().size()];
                        for (int i = 0; i < listUrl.length; i++) {
                            // list is reassigned to the same response list on each pass; the click
                            // handler below reads from it.
                            list = lunBoBean.getData().getBanner();
                            listUrl[i] = lunBoBean.getData().getBanner().get(i).getUrl();
                            // These index-suffixed keys are what the failure branch reads back.
                            editor.putString("url" + i, listUrl[i]);
                            editor.putString("title" + i, list.get(i).getTitle());
                            editor.putString("url_pic" + i, list.get(i).getPicUrl());
                            editor.putString("type" + i, list.get(i).getType() + "");
                            editor.putInt("is_share" + i, list.get(i).getIs_share());

                        }

                    }
                    // A synchronous write. It also runs when the code is not 200, which then
                    // commits no new entries.
                    editor.commit();

                    ExampleApplication.getInstance();
                    ExampleApplication.codes = 0;
                    // Builds the banner items from listUrl and starts auto-rotation.
                    sib.setSource(DataProvider.getList(listUrl, null)).startScroll();

                    sib.setOnItemClickL(new BaseBanner.OnItemClickL() {
                        @Override
                        public void onItemClick(int position) {
                            // Hands the tapped entry's type, picture URL, title, share flag and
                            // the preferences to Utility.setType, which decides where to go.
                            com.mirotor.antqueen.util.Utility.setType(list.get(position).getType() + "", getActivity(), list.get(position).getPicUrl(), list.get(position).getTitle(), preferences, list.get(position).getIs_share());
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The fallback runs only when the failure carries a body; a failure with a null
                // body leaves the banner unchanged.
                if (responseBody != null) {
                    Log.e(TAG, "onFailure首页轮播图=====" + new String(responseBody));

                    // The cache counts as present when url0 is non-empty. Exactly three entries,
                    // url0 to url2, are read back, so cached banners beyond index 2 are not shown,
                    // and a missing url1 or url2 comes back as an empty string.
                    if (preferences.getString("url0", "") != null && !preferences.getString("url0", "").equals("")) {
                        listUrl = new String[3];
                        listUrl[0] = preferences.getString("url0", "");
                        listUrl[1] = preferences.getString("url1", "");
                        listUrl[2] = preferences.getString("url2", "");

                        ExampleApplication.getInstance();
                        ExampleApplication.codes = 0;
                        sib.setSource(DataProvider.getList(listUrl, null)).startScroll();
                        sib.setOnItemClickL(new BaseBanner.OnItemClickL() {
                            @Override
                            public void onItemClick(int position) {
                                // The click branch reads the per-banner type stored as type0, type1
                                // and so on, and title, url and share below are also read by
                                // position.
                                if (preferences.getString("type" + position, "") != null && !preferences.getString("type" + position, "").equals("")) {

                                    Intent intent;
                                    // A cached type of "1" opens RechargeActivity. Any other
                                    // non-empty type opens WebActivity with type 10002, using the
                                    // cached url_pic value as the url extra.
                                    if (preferences.getString("type" + position, "").equals("1")) {
                                        intent = new Intent(getActivity(), RechargeActivity.class);
                                    } else {
                                        intent = new Intent(getActivity(), WebActivity.class);
                                        intent.putExtra("type", 10002);
                                        intent.putExtra("title", preferences.getString("title" + position, ""));
                                        intent.putExtra("url", preferences.getString("url_pic" + position, ""));
                                        intent.putExtra("is_share", preferences.getInt("is_share" + position, 0));
                                    }
                                    getActivity().startActivity(intent);
                                }
                            }
                        });
                    } else {
                        // With no cache, the banner is built from whatever listUrl still holds
                        // from an earlier load.
                        ExampleApplication.getInstance();
                        ExampleApplication.codes = 0;
                        sib.setSource(DataProvider.getList(listUrl, null)).startScroll();
                    }


                }

            }
        });

    }


    /*
     *首页播报
     */

    List<BoBaoBean.DataBeanXX.LeftBean.DataBean> boBaoBeans;
    /**
     * HTML-styled text of the first ticker item, with its focus part wrapped in font and big tags.
     * boBaoBeans above holds the item list for the ticker.
     */
    String lunbo;

    /**
     * Loads the broadcast ticker: both statuses decide whether its block is visible, the first
     * item is styled, and a background loop is started when there is more than one item.
     */
    private void home_bobao() {

        VolleyUtil.post(Config.HOME_BOBAO).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {

                    // The callback already delivers a String; this copy is what gets logged and
                    // parsed.
                    String body = new String(response);
                    Log.e(TAG, "首页播报" + body);
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();


                        // This inner catch takes any exception from parsing or indexing and
                        // swallows it, so view changes already made stay in place.
                        try {
                            BoBaoBean boBaoBean = gson.fromJson(body, BoBaoBean.class);

                            boBaoBeans = boBaoBean.getData().getLeft().getData();
                            // The block is hidden only when both the left and right statuses are
                            // 0.
                            if (boBaoBean.getData().getLeft().getStatus() == 0 && boBaoBean.getData().getRight().getStatus() == 0) {
                                vipBackView.setVisibility(View.GONE);

                            } else {
                                vipBackView.setVisibility(View.VISIBLE);
                            }
                            // The focus text inside msg is highlighted. start is its index in msg
                            // and end is start plus its length; for a msg of "abc123def" with
                            // focus "123", that gives start 3 and end 6. Both spans use 17 dp and
                            // the same color.
                            String s1 = boBaoBean.getData().getLeft().getData().get(0).getFocus();
                            String s2 = boBaoBean.getData().getLeft().getData().get(0).getMsg();
                            // String.split treats the focus as a regular expression. For
                            // "abc123def" split on "123", the result is ["abc", "def"], and the
                            // two parts surround the tagged focus in lunbo.
                            String[] split = s2.split(s1);
                            int start = s2.indexOf(s1);
                            int end = start + s1.length();
                            SpannableString spannableString = new SpannableString(s2);
                            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(17, true);
                            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF5234"));
                            spannableString.setSpan(sizeSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            if (boBaoBeans.size() > 0) {
                                lunbo = split[0] + "<font color='#FF5234' ><big>" + s1 + "</big></font>" + split[1];
                                // With more than one item, a background thread wakes every 3000 ms
                                // and posts message 199 to the handler until isRunning turns
                                // false.
                                if (boBaoBeans.size() > 1) {
                                    isRunning = true;
                                    new Thread() {
                                        @Override
                                        public void run() {

                                            while (isRunning) {
                                                SystemClock.sleep(3000);
                                                handler.sendEmptyMessage(199);
                                            }
                                        }
                                    }.start();
                                }

                            }
                        } catch (Exception e) {

                        }

                    } else {
                        // A code other than 200 hides the ticker block.
                        vipBackView.setVisibility(View.GONE);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().start();
    }


    /**
     * Bound to the Looper of the thread that constructs the fragment. It receives the ticker's 199
     * messages from the background thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 199) {
                // The counter increments before use, so the first tick shows item 1. With three
                // items the ticks go 1, 2, 0, 1, and so on.
                number++;
                String s1 = boBaoBeans.get(number % boBaoBeans.size()).getFocus();
                String s2 = boBaoBeans.get(number % boBaoBeans.size()).getMsg();
                // The same index-and-length span computation as in home_bobao, applied to the
                // current item.
                int start = s2.indexOf(s1);
                int end = start + s1.length();
                SpannableString spannableString = new SpannableString(s2);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(17, true);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF5234"));
                spannableString.setSpan(sizeSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

        }
    };

    /**
     * 查询协议
     */

    public static String inquiryAgreement;

    /**
     * On code 200, stores the agreement text in the static field and copies it into both child
     * fragments. It must therefore run after initUiView has created them.
     */
    private void reqInquiryAgreement() {
        VolleyUtil.post(Config.INQUIRY_AGREEMENT).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getInt("code") == 200) {
                        inquiryAgreement = object.getJSONObject("data").getString("agreement");
                        maintenanceFragment.inquiryAgreement = inquiryAgreement;
                        insuranceFragment.inquiryAgreement = inquiryAgreement;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build().start();
    }

    /**
     * Forwards the flag to both child fragments, so it needs setFragment to have run first.
     */
    private void setIsMustLicense() {
        maintenanceFragment.setIsMustLicense(isMustLicense);
        insuranceFragment.setIsMustLicense(isMustLicense);
    }

    public static int types;

    /**
     * index is 1-based, 1 to 4, and comes from either selector or from setcurrpage. For index 3:
     * the checkbox and package layout are hidden, both header texts become empty, the pager shows
     * page 2, and the top icon follows tagUrl2.
     */
    @Override
    public void getCurrentSelectedIndex(int index) {
        this.index = index;
        // The special checkbox belongs to tab 2 only.
        mCheckBox.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        mSelectedView1.setSelectedAtIndex1(index);
        mSelectedView2.setSelectedAtIndex2(index);
        // The pager is 0-based, hence index - 1.
        mNoScrollViewPager.setCurrentItem(index - 1);
        // The header text row exists for tabs 1 and 2 only.
        fl_package_layout.setVisibility(index == 1 || index == 2 ? View.VISIBLE : View.GONE);
        tv_package_text_left.setText(index == 1 ? tagLeft1 : index == 2 ? tagLeft2 : "");
        tv_package_text_right.setText(index == 1 ? tagRight1 : index == 2 ? tagRight2 : "");
        // Tab 1 checks tagUrl1; every other tab checks tagUrl2.
        iv_top_icon.setVisibility(TextUtils.isEmpty(index == 1 ? tagUrl1 : tagUrl2) ? View.GONE : View.VISIBLE);
        // The left text's listener is replaced on each call and acts only on tab 2, toggling
        // isNormal and the checkbox. setChecked calls onCheckedChanged whenever the checked state
        // actually changes.
        tv_package_text_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == 2) {
                    if (!isNormal) {
                        isNormal = true;
                        mCheckBox.setChecked(true);
                        ReceiverUtils.sendBroadcast(getContext(), new Intent("check_normal"));
                    } else {
                        isNormal = false;
                        mCheckBox.setChecked(false);
                    }
                }
            }
        });
    }

    /**
     * Event 206 reloads the module rows and the banner. Event 999 scrolls down and applies the
     * pinned header state. Any other type is ignored.
     */
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessageType()) {
            case 206:
                newHoneMessage();
                sib_simple_usage();
                break;
            case 999:
                // 200 dp lies past the 172 dp topHeight, so the state set below is the same one
                // the scroll listener applies at that position.
                mMyScrollView.scrollTo(0, UIUtil.dip2px(getContext(), 200d));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) homeCheckView.getLayoutParams();
                params.leftMargin = UIUtil.dip2px(getContext(), -3d);
                params.rightMargin = UIUtil.dip2px(getContext(), -4d);
                homeCheckView.setLayoutParams(params);
                mSelectedView1.setVisibility(View.INVISIBLE);
                mSelectedView2.setVisibility(View.VISIBLE);
                mSelectedView1.setAlphas(0);
                mSelectedView2.setAlphas(0);
                break;
            default:
                break;
        }
    }

    /**
     * Full-screen, focusable popup showing the activity images. pv is only the anchor whose window
     * hosts the popup.
     */
    public void pop_view(View pv) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_youhuiquan, null, false);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Dims the whole activity window to half alpha; the dismiss listener restores it to 1.
        setBackgroundAlpha(0.5f);
        ImageView iv = contentView.findViewById(R.id.iv);
        ImageView iv_xinren_close = contentView.findViewById(R.id.iv_xinren_close);
        SimpleImageBanner sib_simple_usage_xinren = contentView.findViewById(R.id.sib_simple_usage_xinren);
        // The banner images come from tongyong_huodong_url.
        sib_simple_usage_xinren.setSource(DataProvider.getList_String(tongyong_huodong_url, null)).startScroll();
        // Auto-scroll is on only with more than one image; a single image is paused.
        if (tongyong_huodong_url.size() > 1) {
            sib_simple_usage_xinren.setAutoScrollEnable(true);
        } else {
            sib_simple_usage_xinren.pauseScroll();
            sib_simple_usage_xinren.setAutoScrollEnable(false);
        }


        sib_simple_usage_xinren.setOnItemClickL(position -> {
            Log.e(TAG, position + "=====通用活动");
            Intent intentSpecial = new Intent();
            // addFlags keeps FLAG_ACTIVITY_SINGLE_TOP, so both flags are in effect.
            intentSpecial.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intentSpecial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The value stored from getPic_url serves as a routing code. Codes 100 to 107 open
            // NewHomeActivity, each with its own message number. Codes 201 to 212 open specific
            // screens with the type extra and, in most cases, the token. 1001 only runs the login
            // check, 1002 opens LoginActivity, and any other code starts nothing here.
            switch (tongyong_huodong_pic_url.get(position)) {
                case "100":
                    intentSpecial.setClass(getContext(), NewHomeActivity.class);
                    intentSpecial.putExtra("message", 809);
                    startActivity(intentSpecial);
                    break;
                case "101":
                    intentSpecial.setClass(getContext(), NewHomeActivity.class);
                    intentSpecial.putExtra("message", 810);
                    startActivity(intentSpecial);
                    break;
                case "102":
                    intentSpecial.setClass(getContext(), NewHomeActivity.class);
                    intentSpecial.putExtra("message", 817);
                    startActivity(intentSpecial);
                    break;
                case "103":
                    intentSpecial.setClass(getContext(), NewHomeActivity.class);
                    intentSpecial.putExtra("message", 811);
                    startActivity(intentSpecial);
                    break;
                case "104":
                    intentSpecial.setClass(getContext(), NewHomeActivity.class);
                    intentSpecial.putExtra("message", 808);
                    startActivity(intentSpecial);
                    break;
                case "105":
                    intentSpecial.setClass(getContext(), NewHomeActivity.class);
                    intentSpecial.putExtra("message", 806);
                    startActivity(intentSpecial);
                    break;
                case "106":
                    intentSpecial.setClass(getContext(), NewHomeActivity.class);
                    intentSpecial.putExtra("message", 819);
                    startActivity(intentSpecial);
                    break;
                case "107":
                    intentSpecial.setClass(getContext(), NewHomeActivity.class);
                    intentSpecial.putExtra("message", 818);
                    startActivity(intentSpecial);
                    break;
                case "201":
                    //我的纪录
                    intentSpecial.setClass(getContext(), QuickRecordActivity.class);
                    intentSpecial.putExtra("type", "myReceived_ji_guang");
                    intentSpecial.putExtra("token", CommonConstant.getUserToken(getContext()));
                    startActivity(intentSpecial);
                    break;
                case "202":
                    // VIN保险
                    intentSpecial.setClass(getContext(), VinInsuranceActivity.class);
                    intentSpecial.putExtra("token", CommonConstant.getUserToken(getContext()));
                    intentSpecial.putExtra("type", "myReceived_ji_guang");
                    intentSpecial.putExtra("vin", "");
                    startActivity(intentSpecial);
                    break;
                case "203":
                    //车况报告
                    intentSpecial.setClass(getContext(), CarStateDetailActivity.class);
                    intentSpecial.putExtra("type", "myReceived_ji_guang");
                    intentSpecial.putExtra("token", CommonConstant.getUserToken(getContext()));
                    startActivity(intentSpecial);
                    break;
                case "204":
                    //精准估价
                    intentSpecial.setClass(getContext(), WebActivity.class);
                    intentSpecial.putExtra("type", 6);
                    intentSpecial.putExtra("url", CommonConstant.getUserToken(getContext()));
                    intentSpecial.putExtra("titles", "精准估价报告");
                    intentSpecial.putExtra("is_hide_share", true);
                    startActivity(intentSpecial);
                    break;
                case "205":
                    //车辆详情
                    intentSpecial.setClass(getContext(), CarInfoActivity.class);
                    Bundle bundlCat = new Bundle();
                    bundlCat.putString("car_id", "");
                    bundlCat.putString("token", CommonConstant.getUserToken(getContext()));
                    intentSpecial.putExtra("car_info", bundlCat);
                    intentSpecial.putExtra("type", "myReceived_ji_guang");
                    startActivity(intentSpecial);
                    break;
                case "207":
                    intentSpecial.setClass(getContext(), MyAcountActivity.class);
                    intentSpecial.putExtra("type", "myReceived_ji_guang");
                    intentSpecial.putExtra("page_num", 2);
                    startActivity(intentSpecial);
                    break;
                case "208":
                    intentSpecial.setClass(getContext(), MyAcountActivity.class);
                    intentSpecial.putExtra("type", "myReceived_ji_guang");
                    intentSpecial.putExtra("page_num", 0);
                    startActivity(intentSpecial);
                    break;
                case "209":
                    //车商认证
                    intentSpecial.setClass(getContext(), CarCertificationActivity3.class);
                    intentSpecial.putExtra("type", "myReceived_ji_guang");
                    startActivity(intentSpecial);
                    break;
                case "211":
                    //车测
                    intentSpecial.setClass(getContext(), CarTestActivity.class);
                    intentSpecial.putExtra("type", "myReceived_ji_guang");
                    startActivity(intentSpecial);
                    break;
                case "212":
                    //检测报告
                    intentSpecial.setClass(getContext(), WebActivity.class);
                    intentSpecial.putExtra("type", 6);
                    intentSpecial.putExtra("url", CommonConstant.getUserToken(getContext()));
                    intentSpecial.putExtra("titles", "蚂蚁女王检测报告");
                    intentSpecial.putExtra("is_hide_share", true);
                    startActivity(intentSpecial);
                    break;
                case "1001":
                    IsLoginUtils.isLogin(getContext());
                    break;
                case "1002":
                    //登录
                    intentSpecial.setClass(getContext(), LoginActivity.class);
                    startActivity(intentSpecial);
                    break;
            }

            // Runs regardless of the switch: an isWeb value of 1 opens WebActivity type 10002,
            // with the same value as its url, and closes the popup. For example, code "201" with
            // isWeb 1 starts both QuickRecordActivity and WebActivity.
            if (tongyong_isweb.get(position) == 1) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("type", 10002);
                intent.putExtra("title", tongyong_title.get(position).toString());
                intent.putExtra("url", tongyong_huodong_pic_url.get(position));
                intent.putExtra("is_share", 0);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        // The close button only dismisses; the window alpha comes back through the dismiss
        // listener.
        iv_xinren_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // Centered on screen inside the anchor's window.
        popupWindow.showAtLocation(pv, Gravity.CENTER, 0, 0);
    }

    /**
     * Changes the alpha of the activity's whole window: 0.5 dims it behind a popup and 1 restores
     * it. It needs the fragment to be attached, because it goes through getActivity.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /*
     *通用活动
     */
    public void getTongYongHuoDong() {
        // Posts the token, version, system type 1 and device id. On a non-empty result it fills
        // the four parallel lists and shows the activity popup.
        RequestParams params = new RequestParams();
        params.put("userToken", CommonConstant.getUserToken(getContext()));
        params.put("version", Utility.GetVersionBanner(getActivity()));
        params.put("systemType", 1);
        params.put("deviceNu", CommonConstant.getUserUUID(getContext()));
        HttpUtil.post(Config.TONGYONG_HUODONG, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    Log.w(TAG, "通用活动--------" + new String(responseBody));
                    String jsonString = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(jsonString);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();
                        TongYongHuoDongBean tongYongHuoDongBean = gson.fromJson(jsonString, TongYongHuoDongBean.class);
                        if (tongYongHuoDongBean != null && tongYongHuoDongBean.getData() != null) {
                            for (int i = 0; i < tongYongHuoDongBean.getData().size(); i++) {
                                // Each value is inserted at position i in its field list. With
                                // empty lists that matches the response order, and all four lists
                                // get the same index, so they stay aligned.
                                tongyong_huodong_pic_url.add(i, tongYongHuoDongBean.getData().get(i).getPic_url());
                                tongyong_huodong_url.add(i, tongYongHuoDongBean.getData().get(i).getUrl());
                                tongyong_isweb.add(i, tongYongHuoDongBean.getData().get(i).getIsWeb());
                                tongyong_title.add(i, tongYongHuoDongBean.getData().get(i).getTitle());
                            }
                            if (tongYongHuoDongBean.getData().size() != 0) {
                                // Anchored on the inline selector just to obtain a window to show
                                // in.
                                pop_view(mSelectedView1);
                            }

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    /**
     * Hide and show transactions call this instead of recreating the view. Becoming visible
     * reloads the module rows and the banner; becoming hidden does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            newHoneMessage();
            sib_simple_usage();
        }
    }

    /**
     * A code of 200 shows the rating prompt; failures are only logged. The request carries the
     * token, the version and a verType of "2".
     */
    public void intentAppStore() {
        VolleyUtil.post(Config.GET_RATING_POP).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e(TAG, "应用市场" + response + Global.getPackageName());
                    if (jsonObject.getInt("code") == 200) {
                        pop_ios_show(mSelectedView1, "喜欢\"蚂蚁女王\"吗，确认去应用市场评分");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                Log.e(TAG, "应用市场" + error.toString());
            }
        }).build().addParam("userToken", CommonConstant.getUserToken(getContext())).addParam("version", Utility.GetVersionBanner(getActivity())).addParam("verType", "2").start();
    }

    /**
     * 首页提示浮层
     */
    public void pop_view_hint() {
        // The hint counts as seen in both cases: "frist_show_hint" is written as "1" when the
        // button is tapped and again on any dismiss, including a tap outside.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_home_fuceng, null, false);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        setBackgroundAlpha(0.5f);
        ImageView iv_know = contentView.findViewById(R.id.iv_know);

        iv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePreferencesUtil.putByCommit(getContext(), "frist_show_hint", "1");
                popupWindow.dismiss();
            }
        });
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SharePreferencesUtil.putByCommit(getContext(), "frist_show_hint", "1");

                setBackgroundAlpha(1f);
            }
        });
        // Anchored on the type-7 row's view only to obtain the window.
        popupWindow.showAtLocation(home_other2_1, Gravity.CENTER, 0, 0);

    }

    /**
     * 去应用市场评分
     */

    public void pop_ios_show(View pv, String title) {
        // A fixed 280 by 170 dp dialog with a title and body. Confirming closes it and opens the
        // store listing for this app's package.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_ios_dialog, null, false);
        int width = UIUtil.dip2px(getContext(), 280d);
        int height = UIUtil.dip2px(getContext(), 170d);
        PopupWindow popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        setBackgroundAlpha(0.5f);
        TextView tv_queren = contentView.findViewById(R.id.tv_queren);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText("提示");
        tv_content.setText(title);
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first restores the window alpha through the dismiss listener before
                // another screen opens.
                popupWindow.dismiss();
                try {
                    Uri uri = Uri.parse("market://details?id=" + "com.mirotor.antqueen");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    // With no app to handle the market URI, startActivity throws
                    // ActivityNotFoundException, which ends here as a toast.
                    Toast.makeText(getContext(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });

        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        popupWindow.showAtLocation(pv, Gravity.CENTER, 0, 0);
    }

    /**
     * Mirrors the checkbox into isNormal. Checking it also sends the "check_normal" broadcast;
     * unchecking sends nothing. The opposite direction arrives through mReceiver on
     * "check_special", which unchecks the box.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            isNormal = true;
            ReceiverUtils.sendBroadcast(getContext(), new Intent("check_normal"));
        } else {
            isNormal = false;
        }
    }
}
