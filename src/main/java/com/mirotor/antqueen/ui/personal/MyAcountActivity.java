/*
 * Shows the user's wallet screen: a header with balance, coin and ticket counts fetched from the
 * server, and a pager of two fragments chosen through two tabs. initView builds the pager, starts
 * the header request and registers the activity as page-change and scroll listener.
 * onConsumerCreate moves to the page named by the starting intent. onPageSelected restyles the
 * tabs and resets the pager height for the chosen page. onScrollChange swaps a compact top bar and
 * the status-bar colour at a scroll threshold. onClick sends the clickable views to closing the
 * screen, recharge, a help web page, tab switching or the customer-service chat.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.minovel.vehicle.utils.StatusBarUtil;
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
import com.mirotor.antqueen.ui.personal.fragment.MaYiCoinFragment;
import com.mirotor.antqueen.ui.personal.fragment.MaYiCouponsFragment;
import com.mirotor.antqueen.ui.view.ViewPagerForScrollView;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.view.MyTextView;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing both listener interfaces lets one instance receive the pager and scroll callbacks
 * registered in initView.
 */
public class MyAcountActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnScrollChangeListener {

    @BindView(R.id.iv_back2)
    ImageView mIvBack2;
    @BindView(R.id.iv_tips)
    ImageView mIvTips;
    @BindView(R.id.tv_balance)
    MyTextView mTvBalance;
    @BindView(R.id.iv_kefu_rengong)
    ImageView mIvKefuRengong;
    @BindView(R.id.tv_ant_coin)
    MyTextView mTvAntCoin;
    @BindView(R.id.tv_ant_ticket)
    MyTextView mTvAntTicket;
    @BindView(R.id.bt_recharge)
    Button mBtRecharge;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.iv3)
    ImageView mIv3;
    @BindView(R.id.rl1)
    RelativeLayout mRl1;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.iv4)
    ImageView mIv4;
    @BindView(R.id.rl2)
    RelativeLayout mRl2;
    @BindView(R.id.vp_acount)
    ViewPagerForScrollView mVpAcount;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.iv_tips2)
    ImageView mIvTips2;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    /**
     * Index 0 holds MaYiCoinFragment and index 1 MaYiCouponsFragment; onClick and onPageSelected
     * hard-code those positions.
     */
    private List<Fragment> mFragmentList;
    private Intent mIntent;
    private int currPage;


    @Override
    public int getLayout() {
        return R.layout.activity_my_acount;
    }

    @Override
    public void initView() {

        // This colour matches the else branch of onScrollChange, the state of an unscrolled page.
        StatusBarUtil.setColor(this, Color.parseColor("#ff602a"), 0);

        //初始化fragment集合
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new MaYiCoinFragment(mVpAcount));
        mFragmentList.add(new MaYiCouponsFragment(mVpAcount));
        mVpAcount.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), mFragmentList));//加载fragment
        // A limit of 1 keeps one neighbouring page alive; with only two pages, both fragments stay
        // created.
        mVpAcount.setOffscreenPageLimit(1);//左右预加载
        // The request answers asynchronously, so the header texts keep their layout values until
        // then.
        reqUserData();

        // resetHeight takes the page index and is called whenever the shown page is set: here, in
        // onConsumerCreate and in onPageSelected.
        mVpAcount.resetHeight(0);//默认显示蚂蚁币
        mVpAcount.addOnPageChangeListener(this);

        mScrollView.setOnScrollChangeListener(this);
    }

    @Override
    public void onConsumerCreate() {
        mIntent = getIntent();
        // Falls back to 0, the coin page, when the starting intent carries no "page_num" extra.
        currPage = mIntent.getIntExtra("page_num", 0);

        mVpAcount.setCurrentItem(currPage);
        // resetHeight is called here as well as in onPageSelected, so the height is set for
        // currPage on this path too.
        mVpAcount.resetHeight(currPage);
    }

    /**
     * 请求用户数据
     */
    private void reqUserData() {
        String userToken = CommonConstant.getUserToken(this);
        // Posts user_token to the wallet header endpoint. When the reply's "code" is 200, it reads
        // balance, ant_coin and ticket_count from "data". All three are read before any text is
        // set, so a missing key makes getString throw into the catch and leaves every text
        // unchanged. Other codes and failed requests change nothing.
        VolleyUtil.post(Config.MY_WALLET_HEADER_1_2).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {
                        JSONObject dataJson = jsonObject.getJSONObject("data");
                        //获取余额、蚂蚁币和蚂蚁券
                        final String balance = dataJson.getString("balance");
                        final String mayibi = dataJson.getString("ant_coin");
                        final String mayiquan = dataJson.getString("ticket_count");

                        // Blank values are skipped one by one. For example,
                        // {"balance":"12.50","ant_coin":"","ticket_count":"3"} sets the balance
                        // and ticket texts and leaves the coin text as it was.
                        if (StringUtils.isNotBlank(balance)) {
                            mTvBalance.setText(balance);
                        }
                        if (StringUtils.isNotBlank(mayibi)) {
                            mTvAntCoin.setText(mayibi);
                        }
                        if (StringUtils.isNotBlank(mayiquan)) {
                            mTvAntTicket.setText(mayiquan);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {

            }
        }).build()
                .addParam("user_token", userToken)
                .start();
    }

    @OnClick({R.id.iv_back2, R.id.iv_tips, R.id.iv_tips2, R.id.iv_kefu_rengong, R.id.bt_recharge, R.id.rl1, R.id.rl2,
            R.id.iv_back})
    @Override
    public void onClick(View view) {
        // Paired ids share one action: both back views close the screen, and both tip icons open
        // the same help page, passing the URL, type 7 and a title to WebActivity.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back2:
                finish();
                break;
            case R.id.bt_recharge:
                MobclickAgent.onEvent(getApplicationContext(), "N_CHONGZHI");
                startActivity(new Intent(this, RechargeActivity.class));
                break;

            case R.id.rl1:
                // Tab taps only change the page; the tab styling and pager height follow in
                // onPageSelected when the pager reports the new selection.
                mVpAcount.setCurrentItem(0);
                break;

            case R.id.rl2:
                mVpAcount.setCurrentItem(1);
                break;

            case R.id.iv_tips:
            case R.id.iv_tips2: {
                Intent intent = new Intent();
                intent.setClass(mContext, WebActivity.class);
                intent.putExtra("url", Config.MYWALLET_HELP_WEB);
                intent.putExtra("type", 7);
                intent.putExtra("web_title", "钱包助手");
                startActivity(intent);
            }
            break;

            case R.id.iv_kefu_rengong: {
                MobclickAgent.onEvent(this, "MY_QIAN_BAO_KE_FU");
                ConsultSource source = new ConsultSource("http://api.shop.example", "示例商城", "custom information string");
                // options() returns before its profile request answers. The chat may therefore
                // open without the avatars and pick them up when that request calls
                // Unicorn.updateOptions again.
                Unicorn.updateOptions(options());
                Unicorn.openServiceActivity(getApplicationContext(), "蚂小蚁", source);
            }
            break;
        }
    }

    /**
     * 构建客服界面配置，头像由异步请求的结果填充
     */
    private YSFOptions options() {
        final YSFOptions options = new YSFOptions();
        final UICustomization uiCustomization = new UICustomization();
        RequestParams params = new RequestParams();
        // The request carries user_id and user_token. In the reply, data.avatar becomes the right
        // avatar and data.maxiaoyi_img the left one; optString yields an empty string for a
        // missing key.
        params.put("user_id", IsLoginUtils.userId(this));
        params.put("user_token", CommonConstant.getUserToken(this));
        HttpUtil.post(Config.ShowProfile, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject object = new JSONObject(new String(responseBody));
                    System.out.println("result_pic:" + new String(responseBody));
                    // A reply without "data" leaves both avatars unset and skips the second
                    // updateOptions call.
                    if (object.has("data")) {
                        uiCustomization.rightAvatar = object.getJSONObject("data").optString("avatar");
                        uiCustomization.leftAvatar = object.getJSONObject("data").optString("maxiaoyi_img");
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
        // uiCustomization is attached before the profile request answers, so the avatars are
        // filled in later on the same object and the options are applied again once they arrive.
        // A failed request leaves them unset.
        options.uiCustomization = uiCustomization;
        SavePowerConfig savePowerConfig = new SavePowerConfig();
        // Each tap on the service icon builds new options, so a fresh SavePowerConfig is attached
        // every time.
        options.savePowerConfig = savePowerConfig;
        return options;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Both tabs are first reset to grey, regular type and a hidden indicator, and then only
        // the tab matching position is highlighted. Positions 0 and 1 therefore each leave exactly
        // one tab standing out.
        mVpAcount.resetHeight(position);
        mTv3.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        mTv4.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        mIv3.setVisibility(View.INVISIBLE);
        mIv4.setVisibility(View.INVISIBLE);
        mTv3.setTypeface(Typeface.DEFAULT);
        mTv4.setTypeface(Typeface.DEFAULT);
        switch (position) {
            case 0:
                mTv3.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                mTv3.setTypeface(Typeface.DEFAULT_BOLD);
                mIv3.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTv4.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                mTv4.setTypeface(Typeface.DEFAULT_BOLD);
                mIv4.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Log.e("aaa", "onScrollChange: " + scrollY);
        // The threshold is in pixels of vertical scroll. At scrollY 136 the compact bar mRlTop
        // appears and the status bar turns white. At 135 or less the bar is gone and the status
        // bar returns to the header colour set in initView.
        if (scrollY>135){
            mRlTop.setVisibility(View.VISIBLE);
            StatusBarUtil.setColor(this, Color.parseColor("#ffffff"), 0);
        }else {
            mRlTop.setVisibility(View.GONE);
            StatusBarUtil.setColor(this, Color.parseColor("#ff602a"), 0);
        }
    }
}
