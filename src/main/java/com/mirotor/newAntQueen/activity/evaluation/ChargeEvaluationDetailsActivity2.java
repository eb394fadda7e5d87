/*
 * Shows an evaluation report as two fragment pages in a ViewPager, with two header tabs that
 * switch pages and re-style themselves to mark the selected one. The share icon builds a title and
 * a pipe-separated summary from report fields and passes them, with an image and the report URL,
 * to ShareUtil. The sell-car icon posts brand, city, date and mileage together with the stored
 * user id and user name to a server and toasts the outcome. Report and car values are held in
 * fields that this class only reads; they arrive through the public setters, except token, which
 * initView takes from the launching intent.
 */
package com.mirotor.newAntQueen.activity.evaluation;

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

/**
 * Acting as its own page-change listener lets the pager's swipes and the tab clicks share one
 * styling path in onPageSelected.
 */
public class ChargeEvaluationDetailsActivity2 extends BaseActivity implements ViewPager.OnPageChangeListener {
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

    private int mPos;

    /**
     * These fields are read by iv_share and saleCar but never assigned in this class, so they stay
     * null until a setter is called; in the share text a null field appears as the word null
     * through string concatenation.
     */
    private String reportUrl;
    private String price;
    private String modelName;
    private String dischargeStandard;
    private String imgUrl;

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
    public int getLayout() {
        return R.layout.activity_free_eva_report_detail;
    }

    private String token;
    private ArrayList<BaseFragment2> fragmentList;
    private String brand;
    private String city;
    private String date;
    private String mileage;

    @Override
    public void initView() {
        // Reads the "token" extra; if the intent lacks it, token is null.
        token=getIntent().getStringExtra("token");
        setToken(token);
        fragmentList = new ArrayList<>();
        fragmentList.add(new CarConditionEvaDetailFragment());
        fragmentList.add(new MoreConfigFragment3());
        // Page order here fixes the tab mapping: index 0 is the condition fragment for
        // rl1/tv1/line1, index 1 the config fragment for rl2/tv2/line2.
        mVpDetail.setAdapter(new BasePagerAdapter2(getSupportFragmentManager(), fragmentList));
        mVpDetail.setCurrentItem(0);
        // With only two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // recreate either one.
        mVpDetail.setOffscreenPageLimit(1);
        // The listener is attached after setCurrentItem(0), so page 0 is not announced to
        // onPageSelected; the first tab's look at startup comes from the layout.
        mVpDetail.setOnPageChangeListener(this);
    }

    @Override
    public void onConsumerCreate() {
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.rl1, R.id.rl2,R.id.iv_sale_car})
    public void onClick(View view) {
        // Tab clicks only move the pager; the header styling changes afterwards through
        // onPageSelected, and clicking the tab of the page already shown triggers no change.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                iv_share();
                break;
            case R.id.rl2:
                mVpDetail.setCurrentItem(1);
                break;
            case R.id.rl1:
                mVpDetail.setCurrentItem(0);
                break;
            case R.id.iv_sale_car:
                saleCar();
                break;
            default:
                break;
        }
    }

    private void iv_share() {

        // For price "12.5", the title reads 车况估价12.5万.
        String title = "车况估价" + price + "万";
        //车名+城市+上牌时间+里程+排放标准
        String content = modelName + city + "|" + date + "|" + mileage + "万公里|" + dischargeStandard;
        Bitmap bitmap;
        // An empty or null imgUrl falls back to the launcher icon instead of a downloaded image.
        if (!TextUtils.isEmpty(imgUrl)) {
            bitmap = BitmapUtil.returnBitMap(imgUrl);
        } else {
            bitmap = BitmapUtil.resource2Bitmap(mContext, R.mipmap.ic_launcher);
        }
        // If no bitmap could be produced, the method returns without building a share, so the
        // click has no visible effect.
        if (bitmap != null) {
            // The image is drawn over a white background before it is handed to the share builder.
            Bitmap bgBitmap = BitmapUtil.drawBg4Bitmap(Color.parseColor("#FFFFFF"), bitmap);
            ShareUtil.Builder builder = new ShareUtil.Builder();
            builder
                    .setContext(mContext)
                    .setTitle(title)
                    .setContent(content)
                    .setBitmapURL(bgBitmap)
                    .setURL(reportUrl)
                    .build();
        }
    }

    private void saleCar() {
        // Logs an analytics event on every click, before and independent of the request's outcome.
        MobclickAgent.onEvent(this, "HOME_BUY_CAR_COMMIT_CLICK");
        // user_id and phone come from the stored login values; the other four entries come from
        // the getters, so they carry whatever the setters last stored, possibly null.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("user_id", CommonConstant.getUserID(mContext));
        paramMap.put("brand", getBrand());
        paramMap.put("phone", CommonConstant.getUserName(mContext));
        paramMap.put("city", getCity());
        paramMap.put("buy_car_date", getDate());
        paramMap.put("mileage", getMileage());

        // The callback is attached before build(); the parameters are added to the built request,
        // and start() sends it.
        VolleyUtil.post(Config.PERSONAL_CAR_URL)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // A missing "code" or "msg" key, or a body that is not JSON, raises
                            // JSONException and ends in the same failure toast as a network error.
                            JSONObject object = new JSONObject(result);
                            // The server's msg is shown only when the code is "200"; other codes
                            // pass without a message.
                            if (object.getString("code").equals("200")) {
                                ToastUtil.showNorToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.showNorToast("提交失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onFaild(VolleyError volleyError) {
                        ToastUtil.showNorToast("提交失败，请稍后重试");
                    }
                }).build()
                .addParamList(paramMap)
                .start();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Both tabs are first reset to the plain grey style so only the selected one ends up
        // highlighted, whatever state the previous page left.
        mLine1.setVisibility(View.INVISIBLE);
        mLine2.setVisibility(View.INVISIBLE);

        mTv1.setTypeface(Typeface.DEFAULT);
        mTv2.setTypeface(Typeface.DEFAULT);

        mTv1.setTextColor(getResources().getColor(R.color.color_666666));
        mTv2.setTextColor(getResources().getColor(R.color.color_666666));
        // Only positions 0 and 1 exist in this pager; any other value would leave both tabs in the
        // reset style.
        switch (position) {
            case 0:
                mLine1.setVisibility(View.VISIBLE);
                mTv1.setTypeface(Typeface.DEFAULT_BOLD);
                mTv1.setTextColor(getResources().getColor(R.color.color_ff602a));
                break;
            case 1:
                mLine2.setVisibility(View.VISIBLE);
                mTv2.setTypeface(Typeface.DEFAULT_BOLD);
                mTv2.setTextColor(getResources().getColor(R.color.color_ff602a));
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
