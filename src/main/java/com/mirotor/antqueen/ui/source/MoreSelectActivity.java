/*
 * Edits one CarSourceRequest filter and shows a live count of the cars that match it. The filter
 * comes from the launching Intent under "requestParams", or starts empty. initView pushes its
 * values into the radio groups, the four range bars, the gearbox bar and the colour grid. Every
 * listener writes the user's change back into the same carSourceFilter field and calls
 * requestCarSourceNum to refresh the count. City and brand are picked in other activities and
 * arrive through onActivityResult with request codes 1 and 2, and the show button returns the
 * edited filter with result code 2 before closing.
 */
package com.mirotor.antqueen.ui.source;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.CarSourceRequest;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.common.CitySelectActivity;
import com.mirotor.antqueen.ui.record.adapter.ItemClickListener;
import com.mirotor.antqueen.ui.source.adpter.MoreSelectColorAdapter;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.FilterColorEntity;
import com.mirotor.antqueen.ui.view.BitmapRangeSeekBar;
import com.mirotor.antqueen.ui.view.RangeSeekBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreSelectActivity extends AppCompatActivity {


    @BindView(R.id.img_arrow_back)
    ImageView imgArrowBack;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.txt_toolbar_menu)
    TextView txtToolbarMenu;
    @BindView(R.id.radio_more_type_all)
    RadioButton radioMoreTypeAll;
    @BindView(R.id.radio_more_type_att)
    RadioButton radioMoreTypeAtt;
    @BindView(R.id.radio_more_type_per)
    RadioButton radioMoreTypePer;
    @BindView(R.id.radio_more_type)
    RadioGroup radioMoreType;
    @BindView(R.id.txt_more_city)
    TextView txtMoreCity;
    @BindView(R.id.rll_more_city)
    RelativeLayout rllMoreCity;
    @BindView(R.id.txt_more_brand)
    TextView txtMoreBrand;
    @BindView(R.id.rll_more_brand)
    RelativeLayout rllMoreBrand;
    @BindView(R.id.radio_more_4s_all)
    RadioButton radioMore4sAll;
    @BindView(R.id.radio_more_4s_have)
    RadioButton radioMore4sHave;
    @BindView(R.id.radio_more_4s_no)
    RadioButton radioMore4sNo;
    @BindView(R.id.radio_more_4s)
    RadioGroup radioMore4s;
    @BindView(R.id.rlv_main_color)
    RecyclerView rlvMainColor;
    @BindView(R.id.txt_more_price_title)
    TextView txtMorePriceTitle;
    @BindView(R.id.sk_more_price)
    RangeSeekBar skMorePrice;
    @BindView(R.id.txt_more_age_title)
    TextView txtMoreAgeTitle;
    @BindView(R.id.sk_more_age)
    RangeSeekBar skMoreAge;
    @BindView(R.id.txt_more_mileage_title)
    TextView txtMoreMileageTitle;
    @BindView(R.id.sk_more_mileage)
    RangeSeekBar skMoreMileage;
    @BindView(R.id.txt_more_cc_title)
    TextView txtMoreCcTitle;
    @BindView(R.id.sk_more_cc)
    RangeSeekBar skMoreCc;
    @BindView(R.id.brg_moreselect_gears)
    BitmapRangeSeekBar brgMoreselectGears;
    @BindView(R.id.txt_more_findnum)
    TextView txtMoreFindnum;
    @BindView(R.id.txt_more_show)
    TextView txtMoreShow;

    /**
     * Top stops of the price, age, mileage and displacement bars. A bar dragged to its top stop is
     * stored in the filter as Float.MAX_VALUE, meaning no upper limit, and a stored
     * Float.MAX_VALUE is shown back at this stop; for example, price at 50 is stored as
     * Float.MAX_VALUE.
     */
    int RECORD_MAX_PRICE = 50 ;
    int RECORD_MAX_AGE = 5 ;
    int RECORD_MAX_MILEAGE = 15 ;
    int RECORD_MAX_CC = 6 ;

    /**
     * The single filter object every listener writes into. The listeners read this field at call
     * time, so replacing the object in resetBtnOnClick redirects all later writes to the new
     * object.
     */
    CarSourceRequest carSourceFilter;//筛选条件

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_more_select );
        // Views must be bound before initView touches them, and getRequestIntent must run before
        // initView so the widgets read the passed-in filter rather than a null field.
        ButterKnife.bind(this) ;

        getRequestIntent();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so each visible period of this screen is
        // tracked as one session.
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 获取跳转参数
     */
    private void getRequestIntent() {

        CarSourceRequest carSourceRequest = getIntent().getParcelableExtra("requestParams");
        if (carSourceRequest != null) {
            carSourceFilter = getIntent().getParcelableExtra("requestParams");

        }else{
            // With no extra, an empty CarSourceRequest is used, so every later getter call has an
            // object to read and the screen opens in its default state.
            carSourceFilter = new CarSourceRequest();
        }

    }

    /**
     * 初始化布局数据
     */
    private void initView() {


        //设置车源类型radio监听
        radioMoreType.setOnCheckedChangeListener(new radioTypeOnClick());
        radioMore4s.setOnCheckedChangeListener(new radio4STypeOnClick());
        //处理城市／品牌填充数据
        setCityAndBrandData();
        //设置车源类型
        setRadioTypeSelect();
        //设置车源4S类型
        setRadio4SSelect();
        //创建价格范围选择器
        createRangeSeekPrice();
        //创建车龄范围选择器
        createRangeSeekAge();
        //创建里程范围选择器
        createRangeSeekMileage();
        //创建排量范围选择器
        createRangeSeekCC();
        //创建bmp气泡范围选择器
        createBmpRangeSeekGears();

        //创建颜色分类
        createColorGroup();

        // Fetches the count for the filter exactly as it was loaded, before the user changes
        // anything.
        requestCarSourceNum();

    }

    /**
     * 设置车源类型选择按钮
     */
    private void setRadioTypeSelect() {

        // Maps the stored type text to its button. A value outside the three cases leaves the
        // group's current check as it is.
        switch (carSourceFilter.getType()) {

            case "不限":
                radioMoreType.check(R.id.radio_more_type_all);
                break;
            case "个人":
                radioMoreType.check(R.id.radio_more_type_per);
                break;
            case "车商":
                radioMoreType.check(R.id.radio_more_type_att);

                break;
            default:
                break;

        }

    }


    /**
     * 设置城市和品牌显示的数据
     */
    private void setCityAndBrandData() {

        StringBuilder brandInfo = new StringBuilder();

        // A blank brand shows the "no limit" label, and the vehicle is then not shown at all.
        if (StringUtils.isBlank(carSourceFilter.getBrand())) {

            txtMoreBrand.setText("不限");

        } else {
            brandInfo.append(carSourceFilter.getBrand());
            if (!StringUtils.isBlank(carSourceFilter.getVehicle())) {
                // The series name is shown with the brand text removed, so brand "B" and vehicle
                // "BX" display as "B X". The brand is matched as plain text.
                brandInfo.append(" " + carSourceFilter.getVehicle().replace(carSourceFilter.getBrand(), ""));
            }
            txtMoreBrand.setText(brandInfo.toString());

        }

        StringBuilder postionBuilder = new StringBuilder();

        // The location label is only written when a province is set. The city is appended only
        // when it is non-blank and not the whole-province value, so province P with city C shows
        // "P-C".
        if (!StringUtils.isBlank(carSourceFilter.getPosition())) {
            postionBuilder.append(carSourceFilter.getPosition());
            if (!StringUtils.isBlank(carSourceFilter.getCity()) &&
                    !StringUtils.equals(carSourceFilter.getCity(), "全省")) {
                postionBuilder.append("-" + carSourceFilter.getCity());
            }
            txtMoreCity.setText(postionBuilder.toString());
        }
    }


    /**
     * 根据请求参数设置车源4S类型按钮
     */
    private void setRadio4SSelect() {

        // Status 0, 1 and 2 select the all, have and no buttons. This is the inverse of
        // radio4STypeOnClick, and any other value leaves the group unchanged.
        switch (carSourceFilter.getContainRecordStatus()) {

            case 0:
                radioMore4s.check(R.id.radio_more_4s_all);
                break;
            case 1:
                radioMore4s.check(R.id.radio_more_4s_have);
                break;
            case 2:
                radioMore4s.check(R.id.radio_more_4s_no);
                break;
            default:
                break;
        }

    }

    /**
     * 创建价格选择区间
     */

    private void createRangeSeekPrice() {

        int minPrice = (int) carSourceFilter.getMinPrice();
        // The float bounds are truncated to whole stops, and an open maximum (Float.MAX_VALUE) is
        // drawn at the top stop 50.
        int maxPrice = carSourceFilter.getMaxPrice() == Float.MAX_VALUE ? RECORD_MAX_PRICE : (int) carSourceFilter.getMaxPrice();

        skMorePrice.setValue(minPrice, maxPrice);
        txtMorePriceTitle.setText(setRSTitle(txtMorePriceTitle, 0, RECORD_MAX_PRICE, minPrice, maxPrice, "万"));

        skMorePrice.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {

                // The bar can report fractional positions, and rounding snaps them to whole stops
                // (12.6 becomes 13), so the title and the filter always hold whole numbers.
                float min_new = Math.round(min);
                float max_new = Math.round(max);
                txtMorePriceTitle.setText(setRSTitle(txtMorePriceTitle, 0, RECORD_MAX_PRICE, min_new, max_new, "万"));

                Logger.d(carSourceFilter.getMinPrice() + "\n" + carSourceFilter.getMaxPrice());
                // Only a change from the stored bounds updates the filter and sends a request, so
                // repeated callbacks at the same stops do not each hit the server.
                if (carSourceFilter.getMinPrice() != min_new || carSourceFilter.getMaxPrice() != max_new) {

                    carSourceFilter.setMinPrice(min_new);

                    // Reaching the top stop stores Float.MAX_VALUE, an open upper bound, instead
                    // of 50.
                    if (max_new == RECORD_MAX_PRICE) {
                        carSourceFilter.setMaxPrice(Float.MAX_VALUE);
                    } else {
                        carSourceFilter.setMaxPrice(max_new);
                    }
                    requestCarSourceNum();
                }

            }
        });
    }

    /**
     * 创建车龄选择区间
     */

    private void createRangeSeekAge() {

        int minAge = (int) carSourceFilter.getMin_age();
        // Same scheme as price, with a top stop of 5 years; Float.MAX_VALUE shows at 5.
        int maxAge = carSourceFilter.getMax_age() == Float.MAX_VALUE ? RECORD_MAX_AGE : (int) carSourceFilter.getMax_age();

        skMoreAge.setValue(minAge, maxAge);
        txtMoreAgeTitle.setText(setRSTitle(txtMoreAgeTitle, 0, RECORD_MAX_AGE, minAge, maxAge, "年"));

        skMoreAge.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {

                float min_new = Math.round(min);
                float max_new = Math.round(max);

                Logger.d(carSourceFilter.getMin_age() + "\n" + carSourceFilter.getMax_age());
                txtMoreAgeTitle.setText(setRSTitle(txtMoreAgeTitle, 0, RECORD_MAX_AGE, min_new, max_new, "年"));
                // A changed range is written back with the top stop stored as Float.MAX_VALUE, and
                // only then is a new count requested.
                if (carSourceFilter.getMin_age() != min_new || carSourceFilter.getMax_age() != max_new) {
                    carSourceFilter.setMin_age((float) Math.rint(min_new));
                    if (max_new == RECORD_MAX_AGE) {
                        carSourceFilter.setMax_age(Float.MAX_VALUE);
                    } else {
                        carSourceFilter.setMax_age((float) Math.rint(max_new));
                    }

                    requestCarSourceNum();
                }

            }
        });
    }

    /**
     * 创建里程选择区间
     */

    private void createRangeSeekMileage() {

        int minMileage = (int) carSourceFilter.getMin_kilometers();
        // Same scheme as price, with a top stop of 15 in units of 10,000 km.
        int maxMileage = carSourceFilter.getMax_kilometers() == Float.MAX_VALUE ? RECORD_MAX_MILEAGE : (int) carSourceFilter.getMax_kilometers();

        skMoreMileage.setValue(minMileage, maxMileage);
        txtMoreMileageTitle.setText(setRSTitle(txtMoreMileageTitle, 0, RECORD_MAX_MILEAGE, minMileage, maxMileage, "万公里"));
        skMoreMileage.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                float min_new = Math.round(min);
                float max_new = Math.round(max);

                Logger.d(carSourceFilter.getMin_kilometers() + "\n" + carSourceFilter.getMax_kilometers());
                txtMoreMileageTitle.setText(setRSTitle(txtMoreMileageTitle, 0, RECORD_MAX_MILEAGE, min_new, max_new, "万公里"));
                if (carSourceFilter.getMin_kilometers() != min_new || carSourceFilter.getMax_kilometers() != max_new) {
                    carSourceFilter.setMin_kilometers((float) Math.rint(min_new));
                    if (max_new == RECORD_MAX_MILEAGE) {
                        carSourceFilter.setMax_kilometers(Float.MAX_VALUE);
                    } else {
                        carSourceFilter.setMax_kilometers((float) Math.rint(max_new));
                    }
                    requestCarSourceNum();
                }
            }
        });
    }


    /**
     * 创建排量选择区间
     */

    private void createRangeSeekCC() {

        int minCC = (int) carSourceFilter.getMin_displacement();
        // Same scheme as price, with a top stop of 6 litres.
        int maxCC = carSourceFilter.getMax_displacement() == Float.MAX_VALUE ? RECORD_MAX_CC : (int) carSourceFilter.getMax_displacement();

        skMoreCc.setValue(minCC, maxCC);
        txtMoreCcTitle.setText(setRSTitle(txtMoreCcTitle, 0, RECORD_MAX_CC, minCC, maxCC, "L"));
        skMoreCc.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {

                float min_new = Math.round(min);
                float max_new = Math.round(max);

                Logger.d(carSourceFilter.getMin_displacement() + "\n" + carSourceFilter.getMax_displacement());
                txtMoreCcTitle.setText(setRSTitle(txtMoreCcTitle, 0, RECORD_MAX_CC, min_new, max_new, "L"));

                if (carSourceFilter.getMin_displacement() != min_new || carSourceFilter.getMax_displacement() != max_new) {
                    carSourceFilter.setMin_displacement((float) Math.rint(min_new));
                    if (max_new == RECORD_MAX_CC) {
                        carSourceFilter.setMax_displacement(Float.MAX_VALUE);
                    } else {
                        carSourceFilter.setMax_displacement((float) Math.rint(max_new));
                    }
                    requestCarSourceNum();
                }

            }
        });

    }

    /**
     * 创建变速箱气泡选择器
     */

    private void createBmpRangeSeekGears() {

        int value;
        // Converts the stored gearbox text into the bar's stop index 0 to 3; unknown text starts
        // the bar at stop 0, the "no limit" stop.
        switch (carSourceFilter.getTransmission()) {

            case "不限":
                value = 0;
                break;
            case "手动":
                value = 1;
                break;
            case "自动":
                value = 2;
                break;
            case "手自一体":
                value = 3;
                break;
            default:
                value = 0;
                break;
        }
        brgMoreselectGears.setValue(value);
        brgMoreselectGears.setOnRangeChangedListener(new BitmapRangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(View view, float min, float max, boolean isFromUser) {

                // The bar's min value is the chosen stop. Stops 0 to 3 map back to the same four
                // texts used above, and any other value leaves the filter unchanged but still
                // sends a request.
                switch ((int) min) {

                    case 0:
                        carSourceFilter.setTransmission("不限");
                        break;
                    case 1:
                        carSourceFilter.setTransmission("手动");
                        break;
                    case 2:
                        carSourceFilter.setTransmission("自动");
                        break;
                    case 3:
                        carSourceFilter.setTransmission("手自一体");
                        break;
                    default:
                        break;
                }

                requestCarSourceNum();
            }
        });

    }


    /**
     * 车源颜色分类选择
     */
    private void createColorGroup() {

        // Colour titles come from a string array and start unselected. The title text itself is
        // what gets stored in the filter.
        final String[] colorArr = getResources().getStringArray(R.array.filter_moreselect_color);
        final List<FilterColorEntity> colorEntities = new ArrayList<>();
        for (String colorStr : colorArr) {

            colorEntities.add(new FilterColorEntity(colorStr, false));
        }

        final com.mirotor.antqueen.ui.source.adpter.MoreSelectColorAdapter colorAdapter = new MoreSelectColorAdapter(MoreSelectActivity.this, colorEntities);
        final GridLayoutManager layoutManager = new GridLayoutManager(MoreSelectActivity.this, 3);
        rlvMainColor.setLayoutManager(layoutManager);
        rlvMainColor.setAdapter(colorAdapter);

        colorAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void itemShortClickListener(View v, int position, Object object) {

                FilterColorEntity colorEntity = (FilterColorEntity) object;
                // The adapter marks the tapped cell, and the filter takes the title unchanged; the
                // count is then refreshed for that colour.
                colorAdapter.setItemSelected(position);
                Logger.d(colorEntity.getColorTitle());
                carSourceFilter.setColor(colorEntity.getColorTitle());
                requestCarSourceNum();


            }

            @Override
            public void itemLongClickListener(View v, int position, Object object) {


            }
        });

        // Preselection runs after the adapter is attached, so notifyItemChanged redraws only the
        // matching cell. Every entry whose title equals the stored colour is marked.
        if (StringUtils.isNotBlank(carSourceFilter.getColor())) {
            for (int i = 0; i < colorEntities.size(); i++) {

                if (StringUtils.equals(colorEntities.get(i).getColorTitle(), carSourceFilter.getColor())) {

                    colorEntities.get(i).setSelect(true);
                    colorAdapter.notifyItemChanged(i);
                }

            }

        }


    }

    @OnClick(R.id.img_arrow_back)
    public void backArrowOnClick(View view) {
        finish();
    }

    @OnClick(R.id.txt_toolbar_menu)
    public void resetBtnOnClick(View view) {

        // Reset replaces the filter, and initView rebuilds every widget from default values,
        // attaching fresh listeners and a new colour adapter. Listener calls fired during initView
        // write into this first new object. It is then swapped for another empty one, so the final
        // request counts a pristine filter.
        carSourceFilter = new CarSourceRequest();
        initView();
        carSourceFilter = new CarSourceRequest();
        requestCarSourceNum();

    }


    @OnClick(R.id.rll_more_city)
    public void moreCityOnClick(View view) {

        Intent intent = new Intent(this, CitySelectActivity.class);
        // Request code 1 is matched in onActivityResult, which only acts on result code 1.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.rll_more_brand)
    public void moreBrandOnClick(View view) {

        Intent intent_brand = new Intent(this, BrandSelectActivity.class);
        // Request code 2 is matched in onActivityResult, which only acts on result code 8.
        startActivityForResult(intent_brand, 2);

    }

    @OnClick(R.id.txt_more_show)
    public void moreShowOnClick(View view) {

        // The result must be set before finish so the calling activity receives the edited filter.
        setSelectParamResponse();
        finish();

    }


    /**
     * 请求筛选车源条件的数量
     */
    private void requestCarSourceNum() {

        // Posts the filter's parameter list and expects JSON with a boolean "success" and an
        // integer "data". A failed call, an unsuccessful response or a parse error leaves the
        // previous count on screen.
        VolleyUtil.post("http://car.api.example/car/api/v1/car/query_count")
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        if (response != null) {

                            Logger.d(response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean isSuccess = jsonObject.getBoolean("success");

                                if (isSuccess) {
                                    int carNum = jsonObject.getInt("data");
                                    // The number is wrapped in a font tag so Html.fromHtml renders
                                    // it in a highlight colour inside the sentence.
                                    String countHtml = "<font color='#d32920'>" + carNum + "</font>";
                                    txtMoreFindnum.setText(Html.fromHtml("已为您找到" + countHtml + "辆车"));

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build()
                .addParamList(carSourceFilter.getSourceParams())
                .start();

    }


    /**
     * Builds a range bar's label and colours its TextView: the normal text colour when the whole
     * range is chosen, the highlight colour otherwise. With stops 0 to 50, (0,50) gives "不限",
     * (20,50) gives "20.0万以上", (10,10) gives "10.0万" and (10,30) gives "10.0-30.0万". Values print
     * with ".0" because min and max are floats, even when ints are passed in.
     */
    private String setRSTitle(TextView rstitle, int seek_min, int seek_max, float min, float max, String unit) {

        String titleContent = "";
        if (max == seek_max && min == seek_max) {
            titleContent = min + unit + "以上";
        } else if (max == seek_max && min != seek_max && min != seek_min) {
            titleContent = min + unit + "以上";
        } else if (max == seek_max && min == seek_min) {
            titleContent = "不限";
        } else if (max != seek_max && min != seek_max && max == min) {
            titleContent = min + unit;
        } else {
            titleContent = min + "-" + max + unit;
        }
        // Only the full range (bottom to top stop) counts as no filter for the colour choice.
        if (max == seek_max && min == seek_min) {

            rstitle.setTextColor(getResources().getColor(R.color.tc_black_333));
        } else {
            rstitle.setTextColor(getResources().getColor(R.color.color_ff602a));
        }

        return titleContent;
    }

    //设置筛选结果接口
    private void setSelectParamResponse() {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller receives isChange = 1 and the filter under "requestParams" with result code
        // 2, the same key used to read the filter in getRequestIntent.
        bundle.putInt("isChange", 1);
        bundle.putParcelable("requestParams", carSourceFilter);
        intent.putExtras(bundle);
        setResult(2, intent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            switch (resultCode) {
                case 1:

                    // A blank city or province name leaves the previously stored value in place.
                    String city_name = data.getStringExtra("city_name");
                    String pro_name = data.getStringExtra("pro_name");

                    if (StringUtils.isNotBlank(city_name)) {
                        carSourceFilter.setCity(city_name);
                    }

                    if (StringUtils.isNotBlank(pro_name)) {
                        carSourceFilter.setPosition(pro_name);
                    }
                    // The label shows the city, or falls back to the province when the city is
                    // blank or the whole-province value.
                    if (!StringUtils.isBlank(carSourceFilter.getCity()) &&
                            !StringUtils.equals(carSourceFilter.getCity(), "全省")) {

                        txtMoreCity.setText(carSourceFilter.getCity());
                    } else {
                        txtMoreCity.setText(carSourceFilter.getPosition());
                    }
                    break;

                default:
                    break;
            }
        }


        if (requestCode == 2 && resultCode == 8) {

            // A null brand_model means every brand was chosen, which is stored as the "全部品牌" text
            // with no vehicle.
            BrandEntity.BrandListBean brandModel = (BrandEntity.BrandListBean) data.getExtras().getSerializable("brand_model");
            BrandTwoEntity.SeriesListBean vehicleModel = (BrandTwoEntity.SeriesListBean) data.getExtras().getSerializable("brand_series_model");

            StringBuilder brandInfo = new StringBuilder();

            if (brandModel != null) {

                String brand = brandModel.getBrand_name();
                if (StringUtils.isNotBlank(brand)) {
                    brandInfo.append(brand);
                    carSourceFilter.setBrand(brand);
                    // A brand without a series clears the vehicle, and any chosen brand clears the
                    // search key.
                    if (vehicleModel != null) {
                        String vehicle = vehicleModel.getSeries_name();
                        carSourceFilter.setVehicle(vehicle);

                        vehicle.indexOf(brand);

                        // The series name is shown with the brand text removed, as in
                        // setCityAndBrandData.
                        brandInfo.append(" " + vehicle.replace(brand, ""));


                    } else {
                        carSourceFilter.setVehicle(null);
                    }
                    carSourceFilter.setSearchKey(null);

                }

            } else {
                brandInfo.append("全部品牌");
                carSourceFilter.setBrand("全部品牌");
                carSourceFilter.setVehicle(null);
            }
            txtMoreBrand.setText(brandInfo.toString());


        }

        // Runs after every returned result, including ones from the branches above that changed
        // nothing.
        requestCarSourceNum();

    }

    /**
     * Writes the type text for the checked button. This is the inverse of setRadioTypeSelect, and
     * an unknown id leaves the type unchanged but still requests a count.
     */
    private class radioTypeOnClick implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

            switch (checkedId) {

                case R.id.radio_more_type_all:
                    carSourceFilter.setType("不限");
                    break;
                case R.id.radio_more_type_per:
                    carSourceFilter.setType("个人");
                    break;
                case R.id.radio_more_type_att:
                    carSourceFilter.setType("车商");
                    break;
                default:
                    break;

            }
            requestCarSourceNum();

        }
    }

    /**
     * Stores 0, 1 or 2 for the all, have and no buttons, matching the values setRadio4SSelect
     * reads.
     */
    private class radio4STypeOnClick implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

            switch (checkedId) {

                case R.id.radio_more_4s_all:
                    carSourceFilter.setContainRecordStatus(0);
                    break;
                case R.id.radio_more_4s_have:
                    carSourceFilter.setContainRecordStatus(1);
                    break;
                case R.id.radio_more_4s_no:
                    carSourceFilter.setContainRecordStatus(2);
                    break;
                default:
                    break;

            }

            requestCarSourceNum();


        }
    }


}
