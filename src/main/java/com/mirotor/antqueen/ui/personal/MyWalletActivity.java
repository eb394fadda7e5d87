/*
 * Shows the user's wallet: a header with balance, coin and coupon counts loaded from the server, a
 * two-page pager of coin and coupon fragments under a tab indicator, and buttons for help,
 * recharge and customer service. onCreate binds the views, reads the starting page and builds the
 * tab indicator at once. It then posts LOAD_DATA, which 100 ms later creates the pager adapter,
 * requests the header figures and jumps to the starting page. The "type" intent extra is shared by
 * the back button and the back key: when it is non-empty, leaving this screen opens
 * NewHomeActivity first.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BasePagerAdapter;
import com.mirotor.antqueen.ui.common.RechargeActivity;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.personal.fragment.MaYiCoinFragment;
import com.mirotor.antqueen.ui.personal.fragment.MaYiCouponsFragment;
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
import com.mirotor.antqueen.ui.view.ViewPagerForScrollView;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are injected by ButterKnife.bind in onCreate through MyWalletActivity$$ViewBinder, so none
 * of these fields may be used before that call.
 */
public class MyWalletActivity extends AppCompatActivity {

    @BindView(R.id.img_arrow_back)
    ImageView imgArrowBack;
    @BindView(R.id.img_arrow_back2)
    ImageView imgArrowBack2;
    @BindView(R.id.txt_toolbar_menu)
    ImageView txtToolbarMenu;
    @BindView(R.id.txt_toolbar_menu2)
    ImageView txtToolbarMenu2;
    @BindView(R.id.txt_wallet_balance)
    TextView txtWalletBalance;
    @BindView(R.id.txt_wallet_mayibi)
    TextView txtWalletMayibi;
    @BindView(R.id.txt_wallet_mayicoupon)
    TextView txtWalletMayicoupon;
    @BindView(R.id.btn_wallet_chongzhi)
    Button btnWalletChongzhi;
    @BindView(R.id.mi_wallet_tab)
    MagicIndicator miWalletTab;
    @BindView(R.id.curr_tab_toolbar)
    LinearLayout currTabToolbar;
    @BindView(R.id.vp_wallet_pager)
    ViewPagerForScrollView vpWalletPager;

    /**
     * Read from the "type" intent extra; any non-empty value makes back navigation start
     * NewHomeActivity before finishing.
     */
    private String type;

    //0是蚁币，1是蚁券
    private int currPage;
    /**
     * Runs on the main thread through the Handler posted in onCreate, so the pager, the header
     * request and setCurrentItem all happen after onCreate has returned.
     */
    Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            initView();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Must run right after setContentView, because every later step touches the bound views.
        ButterKnife.bind(this);
        setCurrPage();
        // The indicator is bound to the pager here, before the pager has an adapter; the adapter
        // is attached later by initView.
        createViewPagerIndicator();
        // A Handler created with no arguments uses the main looper, so initView runs on the UI
        // thread about 100 ms later.
        new Handler().postDelayed(LOAD_DATA, 100);
        // Read after the post but before the delayed run, so "type" is set before the user can
        // press back.
        type = getIntent().getStringExtra("type");

    }

    /**
     * Logs an analytics event, then opens the Unicorn service screen with the customisation built
     * by options().
     */
    @OnClick(R.id.iv_kefu_rengong)
    public void toKefuActivity(View view) {
        MobclickAgent.onEvent(this, "MY_QIAN_BAO_KE_FU");
        // The ConsultSource carries a source address, a title and a free-text description of where
        // the chat was opened.
        ConsultSource source = new ConsultSource("http://service.example", "示例商城", "custom information string");
        // Options must be updated before openServiceActivity so the service screen uses this UI
        // customisation.
        com.qiyukf.unicorn.api.Unicorn.updateOptions(options());
        Unicorn.openServiceActivity(getApplicationContext(), "蚂小蚁", source);
    }

    /**
     * Builds the service options and starts an asynchronous profile request; the method returns at
     * once, and the avatars are written into the same UICustomization object only when the
     * response arrives; the options are then applied again.
     */
    private YSFOptions options() {
        final YSFOptions options = new YSFOptions();
        final UICustomization uiCustomization = new UICustomization();
        RequestParams params = new RequestParams();
        params.put("user_id", IsLoginUtils.userId(this));
        params.put("user_token", CommonConstant.getUserToken(this));
        // The profile request sends user_id and user_token; its failure callback does nothing, so
        // the avatars are then left unset.
        HttpUtil.post(Config.ShowProfile, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    System.out.println("result_pic:" + new String(responseBody));
                    // rightAvatar takes data.avatar and leftAvatar takes data.maxiaoyi_img;
                    // optString yields an empty string when a key is absent rather than throwing.
                    if (jsonObject.has("data")) {
                        uiCustomization.rightAvatar = jsonObject.getJSONObject("data").optString("avatar");
                        uiCustomization.leftAvatar = jsonObject.getJSONObject("data").optString("maxiaoyi_img");
                        Unicorn.updateOptions(options);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
        // The same uiCustomization instance is attached here that the response handler fills in
        // later.
        options.uiCustomization = uiCustomization;
        options.savePowerConfig = new SavePowerConfig();
        return options;
    }

    /**
     * 设置当前界面
     */
    private void setCurrPage() {
        // Defaults to 0 when the "page_num" extra is absent; for example page_num = 1 makes
        // initView open the coupon page.
        currPage = getIntent().getIntExtra("page_num", 0);
    }

    /**
     * 初始化视图
     */
    private void initView() {

        // The adapter must be set before setCurrentItem below, otherwise the pager has no pages to
        // move to.
        createViewPager();
        reqUserData();
        // currPage must be 0 or 1, matching the two fragments added in createViewPager.
        vpWalletPager.setCurrentItem(currPage);
    }

    /**
     * 创建Viewpager指示器
     */
    private void createViewPagerIndicator() {
        // The order of these titles must match the fragment order in createViewPager, since tab
        // index i selects pager page i.
        final String[] tabTitles = getResources().getStringArray(R.array.wallet_viewpager_indicator);

        //设置tab背景色
        miWalletTab.setBackgroundColor(getResources().getColor(R.color.tab_normal_background));

        // The CommonNavigator asks its adapter for the tab count, each title view and the moving
        // indicator, and draws them inside miWalletTab.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The number of tabs equals the number of titles in the string array.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.tc_black_333));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.main_red));
                simplePagerTitleView.setTextSize(15);
                // Clicking a tab moves the pager to the same index; the pager then drives the
                // indicator through ViewPagerHelper.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpWalletPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A 20 dp line drawn 1 dp above the bottom edge.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(context.getResources().getColor(R.color.main_red));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setYOffset(UIUtil.dip2px(context, 1));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        // getTitleContainer is used only after setNavigator so the navigator has already created
        // its title container.
        miWalletTab.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A drawable with no colour that only reports a 20 dp width, so it leaves a 20 dp gap
        // between adjacent titles; with two titles there is a single gap.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(MyWalletActivity.this, 20);
            }
        });
        // Links pager scroll and page-change events to the indicator so the line and title colours
        // follow swipes.
        ViewPagerHelper.bind(miWalletTab, vpWalletPager);
    }

    /**
     * 创建Viewpager
     */
    private void createViewPager() {
        // Page 0 is MaYiCoinFragment and page 1 is MaYiCouponsFragment.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MaYiCoinFragment(vpWalletPager));
        fragmentList.add(new MaYiCouponsFragment(vpWalletPager));

        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragmentList);
        vpWalletPager.setAdapter(adapter);
        // A limit of 1 with only two pages keeps both fragments alive whichever page is shown.
        vpWalletPager.setOffscreenPageLimit(1);
    }

    /**
     * Fetches the header figures with the stored user token and fills the three text views.
     */
    private void reqUserData() {
        final String userToken = CommonConstant.getUserToken(this);

        VolleyUtil.post(Config.MY_WALLET_HEADER_1_2)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String reqData) {
                        try {
                            JSONObject rootJson = new JSONObject(reqData);
                            // getInt throws if "code" is missing; the catch below then leaves the
                            // header unchanged.
                            int code = rootJson.getInt("code");
                            if (code == 200) {
                                JSONObject dataJson = rootJson.getJSONObject("data");

                                // All three values are read before any view is updated, so if
                                // ticket_count is missing, getString throws and none of the three
                                // views change, not even the balance.
                                String strBalance = dataJson.getString("balance");
                                String strMayibi = dataJson.getString("ant_coin");
                                String strMayiquan = dataJson.getString("ticket_count");

                                //初始化金额
                                if (StringUtils.isNotBlank(strBalance))
                                    txtWalletBalance.setText(strBalance);
                                //初始化蚁币
                                if (StringUtils.isNotBlank(strMayibi))
                                    txtWalletMayibi.setText(strMayibi);
                                //初始化蚁券
                                if (StringUtils.isNotBlank(strMayiquan))
                                    txtWalletMayicoupon.setText(strMayiquan);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    // Failures are ignored and the views keep their layout text.
                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build()
                .addParam("user_token", userToken)
                .start();
    }

    /**
     * Non-empty "type" opens NewHomeActivity and then closes this screen; otherwise the screen
     * just closes.
     */
    @OnClick(R.id.img_arrow_back)
    public void arrowBackOnClick(View view) {
        if (StringUtils.isNotEmpty(type)) {
            Intent i = new Intent(this, NewHomeActivity.class);
            startActivity(i);
            finish();
        } else {
            finish();
        }
    }

    /**
     * KEYCODE_BACK finishes the activity, and with a non-empty "type" also starts NewHomeActivity
     * first; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (StringUtils.isNotEmpty(type)) {
            Intent i = new Intent(this, NewHomeActivity.class);
            startActivity(i);
        }
        finish();
        return false;
    }

    /**
     * Opens WebActivity on the wallet help page; the "type" extra 7 and the title are passed to
     * WebActivity as they stand.
     */
    @OnClick(R.id.txt_toolbar_menu)
    public void toolbarMenuOnClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this, WebActivity.class);
        intent.putExtra("url", Config.MYWALLET_HELP_WEB);
        intent.putExtra("type", 7);
        intent.putExtra("web_title", "钱包助手");
        startActivity(intent);
    }

    /**
     * Logs an analytics event before opening RechargeActivity.
     */
    @OnClick(R.id.btn_wallet_chongzhi)
    public void chongZhiOnClick(View view) {
        MobclickAgent.onEvent(getApplicationContext(), "N_CHONGZHI");
        Intent intent = new Intent(this, RechargeActivity.class);
        startActivity(intent);
    }
}
