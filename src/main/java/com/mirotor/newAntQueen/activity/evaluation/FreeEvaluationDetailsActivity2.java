/*
 * Shows a car valuation report as two swipeable pages, a detail fragment and a configuration
 * fragment, under a two-tab header. initView reads the token and VIN from the launching intent,
 * builds the pager and registers the activity as the page listener. Tab taps move the pager, and
 * onPageSelected restyles the tabs to match whichever page is showing. The activity also holds
 * report fields behind getters and setters; MoreConfigFragment reads the token through getToken.
 * The share and sale buttons both build their output from these fields.
 */
package com.mirotor.newAntQueen.activity.evaluation;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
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
 * 免费评估后报告界面
 */

public class FreeEvaluationDetailsActivity2 extends BaseActivity implements ViewPager.OnPageChangeListener {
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
     * Page order matters: index 0 is the detail page and index 1 is the config page, matching
     * rl1/rl2 in onClick and the cases in onPageSelected.
     */
    private ArrayList<BaseFragment2> fragmentList;
    private String mVin;
    /**
     * initView fills only token here. The other fields stay null until their setters are called. A
     * null field appears as the text "null" in the share strings and as a null map value in
     * saleCar.
     */
    private String reportUrl, price, modelName, imgUrl, dischargeStandard, brand, city, date, mileage, token;
    private int mPos;

    public String getVin() {
        return mVin;
    }

    public void setVin(String vin) {
        mVin = vin;
    }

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

    @Override
    public void onConsumerCreate() {

    }

    @Override
    public void initView() {
        // Set before the pager is created, so the config fragment, which is only created below,
        // finds the token through getToken when it builds its request.
        token = getIntent().getStringExtra("token");
        mVin = getIntent().getStringExtra("vin");
        setVin(mVin);
        setToken(token);
        fragmentList = new ArrayList<>();
        fragmentList.add(new FreeEvaDetailFragment());
        fragmentList.add(new MoreConfigFragment());
        mVpDetail.setAdapter(new BasePagerAdapter2(getSupportFragmentManager(),
                fragmentList));
        // The page listener is registered afterwards, so this initial selection does not run
        // onPageSelected.
        mVpDetail.setCurrentItem(0);
        // With two pages, a limit of 1 keeps the other page alive, so both fragments stay loaded
        // while the user switches tabs.
        mVpDetail.setOffscreenPageLimit(1);
        // Without this listener, swiping would change the page but leave the highlight on the old
        // tab.
        mVpDetail.setOnPageChangeListener(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.rl1, R.id.rl2, R.id.iv_sale_car})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                img_insurance_share();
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

    /**
     * The title wraps price in the valuation label with a 万 suffix. The content puts modelName on
     * its first line and city/date/mileage/dischargeStandard on the second; for example, city "A",
     * date "D", mileage "3" and standard "S" give "A/D/3万公里/S". The image is built from imgUrl by
     * BitmapUtil.returnBitMap and drawn over a white background. reportUrl is the shared link.
     */
    private void img_insurance_share() {
        ShareUtil.Builder sbuilder = new ShareUtil.Builder();
        Bitmap bitmap = BitmapUtil.returnBitMap(imgUrl);
        Bitmap map = BitmapUtil.drawBg4Bitmap(Color.parseColor("#FFFFFF"), bitmap);
        sbuilder.setContext(mContext).setTitle("基础估价" + price + "万")
                .setContent(modelName + "\n" + city + "/" + date + "/" + mileage + "万公里/" + dischargeStandard)
                .setBitmapURL(map).setURL(reportUrl).build();
    }

    /**
     * Posts the user's car to the personal-car endpoint. user_id and phone come from
     * CommonConstant, with phone filled from the stored user name; brand, city, date and mileage
     * come from the getters. A network error and an unparsable reply both show the same retry
     * toast.
     */
    private void saleCar() {
        // The analytics event is logged before the request is sent, so it counts taps rather than
        // successful submissions.
        MobclickAgent.onEvent(this, "HOME_BUY_CAR_COMMIT_CLICK");
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("user_id", CommonConstant.getUserID(mContext));
        paramMap.put("brand", getBrand());
        paramMap.put("phone", CommonConstant.getUserName(mContext));
        paramMap.put("city", getCity());
        paramMap.put("buy_car_date", getDate());
        paramMap.put("mileage", getMileage());
        VolleyUtil.post(Config.PERSONAL_CAR_URL).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A message is shown only when code is "200". Other codes show nothing to
                    // the user.
                    if (object.getString("code").equals("200")) {
                        ToastUtil.showNorToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Reached when the reply is not JSON, or when it lacks the code or msg keys,
                    // because getString throws for a missing key.
                    e.printStackTrace();
                    ToastUtil.showNorToast("提交失败，请稍后重试");
                }

            }

            @Override
            public void onFaild(VolleyError error) {
                ToastUtil.showNorToast("提交失败，请稍后重试");
            }
        }).build().addParamList(paramMap).start();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Both tabs are reset first so that only the selected one ends up highlighted; any
        // position other than 0 or 1 would leave both tabs plain.
        mLine1.setVisibility(View.INVISIBLE);
        mLine2.setVisibility(View.INVISIBLE);
        mTv1.setTypeface(Typeface.DEFAULT);
        mTv2.setTypeface(Typeface.DEFAULT);
        mTv1.setTextColor(getResources().getColor(R.color.color_666666));
        mTv2.setTextColor(getResources().getColor(R.color.color_666666));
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
