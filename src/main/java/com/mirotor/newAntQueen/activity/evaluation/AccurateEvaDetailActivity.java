/*
 * Shows a detailed car valuation on two swipeable pages and lets the user share it or submit a
 * sale request. initView reads the token from the launching Intent and fills a ViewPager with two
 * fragments. Tapping rl1 or rl2 switches pages, and onPageSelected restyles the tab labels and
 * underlines to match. The report values (price, model name, city, date, mileage and others) are
 * held in fields with public setters. Only the token is assigned here, so sharing and selling read
 * whatever values the setters have been given.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.base.BaseFragment2;
import com.mirotor.antqueen.ui.base.BasePagerAdapter2;
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.newAntQueen.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AccurateEvaDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.rl1)
    RelativeLayout mRl1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.line2)
    ImageView mLine2;
    @BindView(R.id.rl2)
    RelativeLayout mRl2;
    @BindView(R.id.vp_detail)
    ViewPager mVpDetail;
    @BindView(R.id.line1)
    ImageView mLine1;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.iv_sale_car)
    ImageView mIvSaleCar;
    /**
     * Page order matters: index 0 belongs with rl1, tv1 and line1, and index 1 with rl2, tv2 and
     * line2, in both onClick and onPageSelected.
     */
    private ArrayList<BaseFragment2> fragmentList;
    private int mPos;
    private String token;
    /**
     * reportUrl is the link attached to a share. The strings below feed the share text and the
     * sale request.
     */
    private String reportUrl;
    private String price;
    private String modelName;
    private String dischargeStandard;
    private String imgUrl;
    private String brand;
    private String city;
    private String date;
    private String mileage;
    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getDischargeStandard() {
        return dischargeStandard;
    }

    public void setDischargeStandard(String dischargeStandard) {
        this.dischargeStandard = dischargeStandard;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void onConsumerCreate() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_free_eva_report_detail;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, so token may be null.
        token = intent.getStringExtra("token");
        setToken(token);

        fragmentList = new ArrayList<>();
        fragmentList.add(new AccurateEvaDetaiFragment());
        fragmentList.add(new MoreConfigFragment2());
        // The adapter receives the list directly, so adding or reordering entries changes which
        // tab index each fragment answers to.
        mVpDetail.setAdapter(new BasePagerAdapter2(getSupportFragmentManager(), fragmentList));
        mVpDetail.setCurrentItem(0);
        // With two pages and a limit of 1, both fragments stay alive while either page is shown.
        mVpDetail.setOffscreenPageLimit(1);
        // Page changes, whether from a swipe or from setCurrentItem in onClick, reach
        // onPageSelected for the tab styling.
        mVpDetail.setOnPageChangeListener(AccurateEvaDetailActivity.this);

    }



    @Override
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.rl1, R.id.rl2,R.id.iv_sale_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                iv_share();
                break;
            case R.id.rl1:
                mVpDetail.setCurrentItem(0);
                break;
            case R.id.rl2:
                mVpDetail.setCurrentItem(1);
                break;
            case R.id.iv_sale_car:
                saleCar();
                break;
        }
    }

    private void iv_share() {
        // Both strings are built by plain concatenation, so an unset field shows as the text null.
        // For example, price 12.5 gives the fixed prefix, then 12.5, then the fixed suffix.
        // Content joins model name and city with no separator, then date, mileage with its unit,
        // and discharge standard, divided by vertical bars.
        final String title="精准估价"+getPrice()+"万";
        final String content=getModelName()+getCity()+"|"+getDate()+"|"+getMileage()+"万公里|"+getDischargeStandard();
        // The picture is fetched off the main thread; the share sheet opens on it once the picture is in.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap b;
                // A null or empty imgUrl falls back to the app launcher icon.
                if (!TextUtils.isEmpty(imgUrl)) {
                    b = BitmapUtil.returnBitMap(imgUrl);
                }else{
                    b = BitmapUtil.resource2Bitmap(mContext, R.mipmap.ic_launcher);
                }
                // If no bitmap can be produced, nothing is shared and the user gets no feedback.
                if(b!=null){
                    final Bitmap bitmap =  BitmapUtil.drawBg4Bitmap(Color.parseColor("#FFFFFF"),b);
                    // Building the share touches the UI, so it is posted back to the main thread.
                    // reportUrl is read at that moment, not at the time of the tap.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ShareUtil.Builder build = new ShareUtil.Builder();
                            build.setContext(mContext)
                                    .setTitle(title)
                                    .setContent(content)
                                    .setBitmapURL(bitmap)
                                    .setURL(reportUrl)
                                    .build();
                        }
                    });
                }
            }
        }).start();



    }

    private void saleCar() {
        // The analytics event is logged before the request is sent, so it counts taps whether or
        // not the submission succeeds.
        MobclickAgent.onEvent(this, "HOME_BUY_CAR_COMMIT_CLICK");
        Map<String, String> paramMap = new HashMap<String, String>();
        // user_id and phone come from stored login data through CommonConstant. The other values
        // come from this activity's fields and are null if never set.
        paramMap.put("user_id",CommonConstant.getUserID(mContext));
        paramMap.put("brand", getBrand());
        paramMap.put("phone",CommonConstant.getUserName(mContext));
        paramMap.put("city",  getCity());
        paramMap.put("buy_car_date", getDate());
        paramMap.put("mileage", getMileage());
        // The map is sent as the request parameters once start is called. Either onSuccess or
        // onFaild then reports the result.
        VolleyUtil.post(Config.PERSONAL_CAR_URL)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A toast with the server message shows only when code is the string
                            // "200"; other codes give no feedback.
                            if (jsonObject.getString("code").equals("200")) {

                                ToastUtil.showNorToast(jsonObject.getString("msg"));

                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or that has no code key, shows the same
                            // failure toast as a network error.
                            e.printStackTrace();
                            ToastUtil.showNorToast("提交失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onFaild(VolleyError result) {
                        ToastUtil.showNorToast("提交失败，请稍后重试");
                    }
                }).build()
                .addParamList(paramMap)
                .start();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //pos在0~n之间，代表第几个页卡，positionOffset是页卡滚动的百分比，positionOffsetPixels代表滚动的像素点
    }

    @Override
    public void onPageSelected(int position) {
        // Both tabs are first reset to gray text and a hidden underline, and only then is the
        // selected one highlighted. This way exactly one tab is marked for position 0 or 1.
        mLine1.setVisibility(View.INVISIBLE);
        mLine2.setVisibility(View.INVISIBLE);

        mTv1.setTypeface(Typeface.DEFAULT);
        mTv2.setTypeface(Typeface.DEFAULT);

        mTv1.setTextColor(getResources().getColor(R.color.color_666666));
        mTv2.setTextColor(getResources().getColor(R.color.color_666666));


        switch (position) {
            case 0:
                mLine1.setVisibility(View.VISIBLE);

                mTv1.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
                // The selected tab gets bold text in the color_ff602a color, and its underline is
                // shown above.
                mTv1.setTextColor(getResources().getColor(R.color.color_ff602a));

                break;

            case 1:
                mLine2.setVisibility(View.VISIBLE);

                mTv2.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
                mTv2.setTextColor(getResources().getColor(R.color.color_ff602a));


                break;

            // Only two pages exist, so any other position leaves both tabs in the reset state.
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //state有三种情况（0，1，2）。一般用不到
    }
}
