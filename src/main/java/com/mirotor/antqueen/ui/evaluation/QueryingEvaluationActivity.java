/*
 * Shows the details of a vehicle whose report is still being prepared, all taken from launch
 * extras: name, city, plate date, mileage, emission standard, VIN and a photo. onCreate binds the
 * views, applies a bundled font to four fields, and then createDate fills everything in, so
 * binding must happen first. The back icon closes the screen. The call row logs an analytics event
 * and starts a phone call to the customer service number from resources.
 */
package com.mirotor.antqueen.ui.evaluation;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mirotor.antqueen.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 报告查询
 */
public class QueryingEvaluationActivity extends AppCompatActivity {

    @BindView(R.id.iv_title_img_left_quick_evaluation)
    ImageView ivBack;
    @BindView(R.id.tv_quick_evaluation_errror_vin)
    TextView tvVINCode;//车辆VIN码
    @BindView(R.id.iv_quick_evalaution_log_pic)
    RoundedImageView imageCarPic;//车辆图片
    @BindView(R.id.tv_quick_evaluation_car_name)
    TextView tvCarName;//车辆名称
    @BindView(R.id.tv_quick_evaluation_city)
    TextView tvCarCity;//车辆所在城市
    @BindView(R.id.tv_quick_evaluation_nian)
    TextView tvCarYear;//车辆上牌日期
    @BindView(R.id.tv_quick_evaluation_km)
    TextView tvCarKM;//车辆KM
    @BindView(R.id.tv_quick_evaluation_europ)
    TextView tvCarOut;//车辆欧洲排放
    @BindView(R.id.tv_create_record)
    TextView tvCreateDate;//生成日期
    @BindView(R.id.ll_activity_quick_evaluation_errror_call)
    LinearLayout llCall;




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_querying);
        ButterKnife.bind(this);
        //改变字体
        Typeface  typeface = Typeface.createFromAsset(getAssets(),"font/Roboto-Medium.ttf");
        tvCarCity.setTypeface(typeface);
        tvCarYear.setTypeface(typeface);
        tvCarKM.setTypeface(typeface);
        tvCarOut.setTypeface(typeface);
        createDate();

    }

    private void createDate() {

        Intent newIntent = getIntent();
        if (newIntent != null) {
            String city = newIntent.getStringExtra("city");//城市
            String car_name = newIntent.getStringExtra("car_name");//车名
            String image_url = newIntent.getStringExtra("image_url");//车图
            String vin = newIntent.getStringExtra("vin");//vin
            String buy_date = newIntent.getStringExtra("buy_date");//上牌时间
            String km = newIntent.getStringExtra("km");//公里
            String discharge_standard = newIntent.getStringExtra("discharge_standard");//排放标准
            newIntent.getStringExtra("updata");
            String  series_name=newIntent.getStringExtra("series_name");//车型名
            // The displayed name drops the first series_name.length() characters of car_name. For
            // example, car_name "Model X 2.0T" with series_name "Model X" (length 7) gives "
            // 2.0T". Only lengths are compared, so both extras must be non-null and car_name must
            // be at least that long, or an exception is thrown.
            int x=series_name.length();
            String cName=car_name.substring(x,car_name.length());

            //生成日期规则
            Time now = new Time(); //定义一个时间对象，并取得当前时间
            now.setToNow(); //把系统当前时间赋给time对象
            tvCarCity.setText(city);
            tvCarName.setText(cName);
            tvVINCode.setText("VIN:" + vin);
            tvCarOut.setText(discharge_standard);
            // Uses the current clock time as the expected finish time; the parts are not
            // zero-padded, so 09:05:03 shows as 9:5:3.
            tvCreateDate.setText("报告预计将在" + now.hour + ":" + now.minute + ":" + now.second + "生成");
            tvCarYear.setText(buy_date);
            tvCarKM.setText(km);

            // Glide loads the photo asynchronously and shows the placeholder drawable if loading
            // fails.
            Glide.with(this).load(image_url)
                    .error(R.drawable.car_brand_hold)
                    .into(imageCarPic);

        }
    }

    /*
   lisitening back in title
    */
    @OnClick(R.id.iv_title_img_left_quick_evaluation)
    void iv_title_img_left_quick_evaluation(View v) {
        finish();
    }

    //客服电话
    @OnClick(R.id.ll_activity_quick_evaluation_errror_call)
    public void registerPhoneOnClick(View v) {
        MobclickAgent.onEvent(this,"MY_KEFU_PHONE_CLICK");//打点
        // 用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(R.string.common_kefu_phone_call)));
        startActivity(intent);
    }
}
