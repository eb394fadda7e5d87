/*
 * Collects filter choices and hands them back to the screen that started it. initView restores the
 * previous filter from the launching Intent, fills the label groups and attaches listeners. Label
 * clicks and typed ranges write the filter fields, which the confirm button checks and returns
 * with result code 13. For price, age and mileage, a preset label group and a pair of range boxes
 * exclude each other; the position fields (-1 meaning a typed range) and the input flag keep them
 * consistent. City and brand come back from other screens through onActivityResult, and the
 * section rows scroll to and highlight their sections.
 */
package com.mirotor.antqueen.ui.source;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.CityListBean;
import com.mirotor.antqueen.ui.source.entity.ColorBean2;
import com.mirotor.antqueen.util.SPUtils;
import com.mirotor.antqueen.util.ToastUtil;
import com.mirotor.newAntQueen.activity.BaseActivity;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The class needs API 23 because View.OnScrollChangeListener and the scroll view's
 * setOnScrollChangeListener exist only from that level.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class ScreenActivity extends BaseActivity implements View.OnScrollChangeListener {

    /**
     * These fields are filled by the view binder, so they stay package-private. Each rl_* row is a
     * section button, and the tv_* caption beside it is recolored by reset and changeColor.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_titles)
    TextView mTvTitles;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.rl_city)
    RelativeLayout mRlCity;
    @BindView(R.id.tv_brand)
    TextView mTvBrand;
    @BindView(R.id.rl_brand)
    RelativeLayout mRlBrand;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.rl_type)
    RelativeLayout mRlType;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.rl_price)
    RelativeLayout mRlPrice;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.rl_age)
    RelativeLayout mRlAge;
    @BindView(R.id.tv_mileage)
    TextView mTvMileage;
    @BindView(R.id.rl_mileage)
    RelativeLayout mRlMileage;
    @BindView(R.id.tv_pf)
    TextView mTvPf;
    @BindView(R.id.rl_pf)
    RelativeLayout mRlPf;
    @BindView(R.id.tv_color)
    TextView mTvColor;
    @BindView(R.id.rl_color)
    RelativeLayout mRlColor;
    /**
     * The two result texts show a summary of the city and brand choices. initView, the reset
     * button and onActivityResult rewrite them.
     */
    @BindView(R.id.tv_city_result)
    TextView mTvCityResult;
    @BindView(R.id.rl_choose_city)
    RelativeLayout mRlChooseCity;
    @BindView(R.id.tv_brand_result)
    TextView mTvBrandResult;
    @BindView(R.id.rl_choose_brand)
    RelativeLayout mRlChooseBrand;
    /**
     * Within each LabelsView, a label's index is the value held by the matching *Pos field below.
     */
    @BindView(R.id.type_labels)
    LabelsView mTypeLabels;
    @BindView(R.id.et_min_price)
    EditText mEtMinPrice;
    @BindView(R.id.et_max_price)
    EditText mEtMaxPrice;
    @BindView(R.id.price_labels)
    LabelsView mPriceLabels;
    @BindView(R.id.et_min_age)
    EditText mEtMinAge;
    @BindView(R.id.et_max_age)
    EditText mEtMaxAge;
    @BindView(R.id.age_labels)
    LabelsView mAgeLabels;
    @BindView(R.id.et_min_mileage)
    EditText mEtMinMileage;
    @BindView(R.id.et_max_mileage)
    EditText mEtMaxMileage;
    @BindView(R.id.mileage_labels)
    LabelsView mMileageLabels;
    @BindView(R.id.pf_labels)
    LabelsView mPfLabels;
    @BindView(R.id.color_labels)
    LabelsView mColorLabels;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.bt_reset)
    Button mBtReset;
    @BindView(R.id.bt_confirm)
    Button mBtConfirm;
    /**
     * mTv0 to mTv6 are used only through getTop, as the scroll targets of the section rows.
     */
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.tv5)
    TextView mTv5;
    @BindView(R.id.tv6)
    TextView mTv6;
    @BindView(R.id.tv_se_nature)
    TextView mTvSeNature;
    @BindView(R.id.rl_use_nature)
    RelativeLayout mRlUseNature;
    @BindView(R.id.use_nature_labels)
    LabelsView mUseNatureLabels;
    @BindView(R.id.tv0)
    TextView mTv0;

    /**
     * These label lists are built once in initView and reused when the reset button reloads the
     * groups. A list index and a *Pos value refer to the same label.
     */
    private List<String> typeList;
    private List<String> priceList;
    private List<String> ageList;
    private List<String> mileageList;
    private List<String> pfList;
    /**
     * Each ColorBean2 pairs a shown key with a value. The value is sent as car_colour.
     */
    private List<ColorBean2> colorList;
    private List<String> useNatureList;

    /**
     * Raw arrays read from resources. They are used only to fill the lists above.
     */
    private String[] type;
    private String[] useNature;
    private String[] price;
    private String[] age;
    private String[] mileage;
    private String[] pf;
    private String[] color;

    /**
     * Comma-joined id lists, for example "5" or "101,102". null means nothing was chosen; after a
     * reset the value is "".
     */
    private String province_id;
    private String city_id;
    private String brand_id;
    private String series_id;
    /**
     * "" for the first label of the pf group, and the label's own index as text for indexes 1 to
     * 6.
     */
    private String discharge_standard;

    private String channel_source;
    private String car_colour;

    private String use_nature;

    /**
     * Range bounds are kept as text. "" means that side is open, and null means no value has been
     * set. confirm parses them with Integer.parseInt only when both sides are non-empty.
     */
    private String min_price;

    private String max_price;

    private String min_age;

    private String max_age;

    private String min_mileage;

    private String max_mileage;


    /**
     * Text of the chosen pf label, returned unchanged to the caller.
     */
    private String discharge_standard_msg;

    private int count;

    /**
     * Set false just before a preset label clears the range boxes, so the watcher does not treat
     * that programmatic clear as the user emptying the field. It is set true again as soon as the
     * boxes are cleared, and whenever anything is typed.
     */
    private boolean input = true;

    /**
     * Summary texts returned to the caller. On the next launch initView matches them against the
     * labels to reselect a preset.
     */
    private String priceMsg;

    private String ageMsg;

    private String mileageMsg;

    private String typeMsg;

    private String useNatureMsg;

    private String colorMsg;

    /**
     * Shown in mTvBrandResult and returned with the brand and series ids.
     */
    private String seriesName;


    /**
     * Index of the chosen label in each group; 0 is the first label and the default. Price, age
     * and mileage use -1 while a typed range is active.
     */
    private int typePos = 0;
    private int useNaturePos = 0;
    private int pricePos = 0;
    private int agePos = 0;
    private int mileagePos = 0;
    private int pfPos = 0;
    private int colorPos = 0;

    /**
     * The launching Intent, read once in initView.
     */
    private Intent mIntent;


    private ColorBean2 mColorBean2;
    private List<CityListBean.DataBean.ListBean> mSel_city;
    /**
     * City names passed through unchanged from the Intent or the city screen to the result.
     */
    private List<String> mCity_name;
    /**
     * The cities picked. Its size drives the city summary, and the list is passed both to
     * ChooseCityActivity and back to the caller.
     */
    private List<CityListBean.DataBean.ListBean.CityBean> mSel_result;


    @Override
    public int getLayout() {
        // This layout must contain every id that the view binder requires, or binding fails.
        return R.layout.activity_screen;
    }

    /**
     * Nothing happens here; the screen is set up in initView.
     */
    @Override
    public void onConsumerCreate() {

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        mTvTitles.setText("高级筛选");

        typeList = new ArrayList<>();
        priceList = new ArrayList<>();
        ageList = new ArrayList<>();
        mileageList = new ArrayList<>();
        pfList = new ArrayList<>();
        colorList = new ArrayList<>();
        useNatureList = new ArrayList<>();

        // Positions stored by callers index into these arrays. Reordering an array therefore
        // changes what a returned position selects.
        type = mContext.getResources().getStringArray(R.array.screen_type);
        useNature = mContext.getResources().getStringArray(R.array.screen_use_nature);
        price = mContext.getResources().getStringArray(R.array.screen_price);
        age = mContext.getResources().getStringArray(R.array.screen_age);
        mileage = mContext.getResources().getStringArray(R.array.screen_mileage);
        pf = mContext.getResources().getStringArray(R.array.screen_pf);
        color = mContext.getResources().getStringArray(R.array.screen_color);

        mIntent = getIntent();
        mSel_result = (List<CityListBean.DataBean.ListBean.CityBean>) mIntent.getSerializableExtra("sel_result");
        mCity_name = (List<String>) mIntent.getSerializableExtra("city_name");
        // The caller passes the cities chosen earlier but not their ids, so the ids are built
        // again as the city chooser builds them: a whole province by its prov_id, any other pick
        // by its city_id.
        if (mSel_result != null) {
            for (CityListBean.DataBean.ListBean.CityBean city : mSel_result) {
                if (city.getProv_id() > 0) {
                    // For example, picks with prov_id 5, then 0 with city_id 101, then 0 with
                    // city_id 102 give province_id "5" and city_id "101,102". The null check keeps
                    // a leading comma out of the list.
                    province_id = province_id == null ? String.valueOf(city.getProv_id()) : province_id + "," + city.getProv_id();
                } else {
                    city_id = city_id == null ? String.valueOf(city.getCity_id()) : city_id + "," + city.getCity_id();
                }
            }
        }
        // Any extra missing from the Intent leaves its string field null. getIntExtra falls back
        // to 0, which is the first label.
        brand_id = mIntent.getStringExtra("brand_id");
        series_id = mIntent.getStringExtra("series_id");
        seriesName = mIntent.getStringExtra("seriesName");
        min_price = mIntent.getStringExtra("min_price");
        max_price = mIntent.getStringExtra("max_price");
        priceMsg = mIntent.getStringExtra("priceMsg");
        pricePos = mIntent.getIntExtra("pricePos", 0);
        min_age = mIntent.getStringExtra("min_age");
        max_age = mIntent.getStringExtra("max_age");
        ageMsg = mIntent.getStringExtra("ageMsg");
        agePos = mIntent.getIntExtra("agePos", 0);
        min_mileage = mIntent.getStringExtra("min_mileage");
        max_mileage = mIntent.getStringExtra("max_mileage");
        mileageMsg = mIntent.getStringExtra("mileageMsg");
        mileagePos = mIntent.getIntExtra("mileagePos", 0);
        typePos = mIntent.getIntExtra("typePos", 0);
        useNaturePos = mIntent.getIntExtra("useNaturePos", 0);
        pfPos = mIntent.getIntExtra("pfPos", 0);
        colorPos = mIntent.getIntExtra("colorPos", 0);

        // An empty or missing pick list shows "不限", the same text that reset and onActivityResult
        // use.
        if (mSel_result != null && mSel_result.size() > 0) {
            mTvCityResult.setText("已选择" + mSel_result.size() + "个城市");
        } else {
            mTvCityResult.setText("不限");
        }


        for (int i = 0; i < type.length; i++) {
            typeList.add(type[i]);
        }
        for (int i = 0; i < useNature.length; i++) {
            useNatureList.add(useNature[i]);
        }
        // A matching priceMsg overrides the incoming pricePos. The confirm handler returns the
        // label text for a preset and "min-max万" for a typed range, so the match only succeeds
        // when that text equals a label; otherwise the passed-in position (possibly -1) is kept.
        for (int i = 0; i < price.length; i++) {
            if (TextUtils.equals(price[i], priceMsg)) {
                pricePos = i;
            }
            priceList.add(price[i]);
        }
        // Age and mileage follow the same rule as price: a summary text equal to a label overrides
        // the passed position.
        for (int i = 0; i < age.length; i++) {
            if (TextUtils.equals(age[i], ageMsg)) {
                agePos = i;
            }
            ageList.add(age[i]);
        }
        for (int i = 0; i < mileage.length; i++) {
            if (TextUtils.equals(mileage[i], mileageMsg)) {
                mileagePos = i;
            }
            mileageList.add(mileage[i]);
        }
        for (int i = 0; i < pf.length; i++) {
            pfList.add(pf[i]);
        }

        // A label's index in this list is colorPos, and its value becomes car_colour. Order
        // matters: for example, position 2 yields value "4".
        colorList.add(new ColorBean2("不限", "0"));
        colorList.add(new ColorBean2("黑色", "1"));
        colorList.add(new ColorBean2("白色", "4"));
        colorList.add(new ColorBean2("银灰色", "3"));
        colorList.add(new ColorBean2("深灰色", "2"));
        colorList.add(new ColorBean2("蓝色", "9"));
        colorList.add(new ColorBean2("香槟色", "5"));
        colorList.add(new ColorBean2("橙色", "7"));
        colorList.add(new ColorBean2("绿色", "13"));
        colorList.add(new ColorBean2("咖啡色", "12"));
        colorList.add(new ColorBean2("红色", "8"));
        colorList.add(new ColorBean2("紫色", "11"));
        colorList.add(new ColorBean2("黄色", "6"));
        colorList.add(new ColorBean2("粉色", "10"));
        colorList.add(new ColorBean2("多彩色", "14"));

        // Labels are set before any setSelects call, because the selections index into the labels
        // that are currently set.
        mTypeLabels.setLabels(typeList);
        mUseNatureLabels.setLabels(useNatureList);
        mPriceLabels.setLabels(priceList);
        mAgeLabels.setLabels(ageList);
        mMileageLabels.setLabels(mileageList);
        mPfLabels.setLabels(pfList);

        // An empty or missing series name shows "不限".
        if (!TextUtils.isEmpty(seriesName)) {
            mTvBrandResult.setText(seriesName);
        } else {
            mTvBrandResult.setText("不限");
        }
        // typePos and useNaturePos are applied as they came. Only price, age and mileage have the
        // -1 case handled below.
        mTypeLabels.setSelects(typePos);
        mUseNatureLabels.setSelects(useNaturePos);
        // At -1 no preset is chosen, so the typed bounds are put back into the boxes. The watchers
        // are attached only further down, so filling the boxes here does not run MyWatch.
        if (pricePos != -1) {
            mPriceLabels.setSelects(pricePos);
        } else {
            mPriceLabels.setSelectType(LabelsView.SelectType.SINGLE);
            mPriceLabels.clearAllSelect();
            if (!TextUtils.isEmpty(min_price)) {
                mEtMinPrice.setText(min_price);
            }
            if (!TextUtils.isEmpty(max_price)) {
                mEtMaxPrice.setText(max_price);
            }
        }
        if (agePos != -1) {
            mAgeLabels.setSelects(agePos);
        } else {
            mAgeLabels.setSelectType(LabelsView.SelectType.SINGLE);
            mAgeLabels.clearAllSelect();
            if (!TextUtils.isEmpty(min_age)) {
                mEtMinAge.setText(min_age);
            }
            if (!TextUtils.isEmpty(max_age)) {
                mEtMaxAge.setText(max_age);
            }
        }
        if (mileagePos != -1) {
            mMileageLabels.setSelects(mileagePos);
        } else {
            mMileageLabels.setSelectType(LabelsView.SelectType.SINGLE);
            mMileageLabels.clearAllSelect();
            if (!TextUtils.isEmpty(min_mileage)) {
                mEtMinMileage.setText(min_mileage);
            }
            if (!TextUtils.isEmpty(max_mileage)) {
                mEtMaxMileage.setText(max_mileage);
            }
        }
        // Color labels display each bean's key through the provider. They are set here, just
        // before colorPos is applied to them.
        mColorLabels.setLabels(colorList,
                new LabelsView.LabelTextProvider<ColorBean2>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, ColorBean2 data) {
                        return data.getKey();
                    }
                });
        mPfLabels.setSelects(pfPos);
        mColorLabels.setSelects(colorPos);

        // All listeners are attached after the restored state is in place, so restoring does not
        // trigger them.
        mScrollView.setOnScrollChangeListener(this);
        // One MyWatch is attached to each range box; the watcher tells the boxes apart by view id.
        mEtMinPrice.addTextChangedListener(new MyWatch(mEtMinPrice));
        mEtMaxPrice.addTextChangedListener(new MyWatch(mEtMaxPrice));
        mEtMinAge.addTextChangedListener(new MyWatch(mEtMinAge));
        mEtMaxAge.addTextChangedListener(new MyWatch(mEtMaxAge));
        mEtMinMileage.addTextChangedListener(new MyWatch(mEtMinMileage));
        mEtMaxMileage.addTextChangedListener(new MyWatch(mEtMaxMileage));
        // Maps the clicked type text to channel_source: "全部" gives "", "平台车源" gives "0", and any
        // other label gives "2".
        mTypeLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                typeMsg = (String) data;
                typePos = position;
                if (TextUtils.equals("全部", typeMsg)) {
                    channel_source = "";
                } else if (TextUtils.equals("平台车源", typeMsg)) {
                    channel_source = "0";
                } else {
                    channel_source = "2";
                }
            }
        });
        // "不限" gives "0", "非营运" gives "2", "营运" gives "1", and any other label gives "3".
        mUseNatureLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                useNatureMsg = (String) data;
                useNaturePos = position;
                if (TextUtils.equals("不限", useNatureMsg)) {
                    use_nature = "0";
                } else if (TextUtils.equals("非营运", useNatureMsg)) {
                    use_nature = "2";
                } else if (TextUtils.equals("营运", useNatureMsg)) {
                    use_nature = "1";
                } else {
                    use_nature = "3";
                }

            }
        });

        // A preset click records the position and fixes the selection. It then clears both boxes
        // with input set to false, so MyWatch does not treat the clear as the user emptying a box.
        // Only after that does the position set the bounds; position 3, for example, gives "15"
        // and "25". A position above 5 leaves the previous bounds unchanged.
        mPriceLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                priceMsg = (String) data;
                pricePos = position;
                mPriceLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
                mPriceLabels.setSelects(position);
                input = false;
                mEtMinPrice.getText().clear();
                mEtMaxPrice.getText().clear();
                input = true;
                switch (position) {
                    case 0:
                        min_price = "";
                        max_price = "";
                        break;
                    case 1:
                        min_price = "0";
                        max_price = "5";
                        break;
                    case 2:
                        min_price = "5";
                        max_price = "15";
                        break;
                    case 3:
                        min_price = "15";
                        max_price = "25";
                        break;
                    case 4:
                        min_price = "25";
                        max_price = "50";
                        break;
                    case 5:
                        min_price = "50";
                        max_price = "";
                        break;


                }
            }
        });

        // Same sequence as price. For example, position 2 gives min_age "3" and max_age "5".
        mAgeLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                ageMsg = (String) data;
                agePos = position;
                mAgeLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
                mAgeLabels.setSelects(position);
                input = false;
                mEtMinAge.getText().clear();
                mEtMaxAge.getText().clear();
                input = true;
                switch (position) {
                    case 0:
                        min_age = "";
                        max_age = "";
                        break;
                    case 1:
                        min_age = "1";
                        max_age = "3";
                        break;
                    case 2:
                        min_age = "3";
                        max_age = "5";
                        break;
                    case 3:
                        min_age = "5";
                        max_age = "8";
                        break;
                    case 4:
                        min_age = "8";
                        max_age = "10";
                        break;
                    case 5:
                        min_age = "10";
                        max_age = "";
                        break;


                }
            }
        });

        // Same sequence again, but every preset's lower bound is "0". Position 4, for example,
        // gives "0" and "7".
        mMileageLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                mileageMsg = (String) data;
                mileagePos = position;
                mMileageLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
                mMileageLabels.setSelects(position);
                input = false;
                mEtMinMileage.getText().clear();
                mEtMaxMileage.getText().clear();
                input = true;
                switch (position) {
                    case 0:
                        min_mileage = "";
                        max_mileage = "";
                        break;
                    case 1:
                        min_mileage = "0";
                        max_mileage = "1";
                        break;
                    case 2:
                        min_mileage = "0";
                        max_mileage = "3";
                        break;
                    case 3:
                        min_mileage = "0";
                        max_mileage = "5";
                        break;
                    case 4:
                        min_mileage = "0";
                        max_mileage = "7";
                        break;
                    case 5:
                        min_mileage = "0";
                        max_mileage = "10";
                        break;
                }
            }
        });

        // The pf group has no range boxes, so the input flag is not involved. Each position from 1
        // to 6 maps to its own digit, and 0 maps to "".
        mPfLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                pfPos = position;
                discharge_standard_msg = (String) data;
                switch (position) {
                    case 0:
                        discharge_standard = "";
                        break;
                    case 1:
                        discharge_standard = "1";
                        break;
                    case 2:
                        discharge_standard = "2";
                        break;
                    case 3:
                        discharge_standard = "3";
                        break;
                    case 4:
                        discharge_standard = "4";
                        break;
                    case 5:
                        discharge_standard = "5";
                        break;
                    case 6:
                        discharge_standard = "6";
                        break;


                }
            }
        });


        // The value comes from the bean rather than from the label text. For example, the first
        // label yields car_colour "0".
        mColorLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                colorPos = position;
                ColorBean2 color = (ColorBean2) data;
                car_colour = color.getValue();
                colorMsg = color.getKey();
            }
        });

        // Label listeners fire only on a click, so the codes for the restored positions are
        // computed here; otherwise an untouched group would be sent as null. typePos, useNaturePos
        // and pfPos must be valid indexes, or get throws IndexOutOfBoundsException.
        typeMsg = typeList.get(typePos);
        channel_source = TextUtils.equals("全部", typeMsg) ? "" : TextUtils.equals("平台车源", typeMsg) ? "0" : "2";
        useNatureMsg = useNatureList.get(useNaturePos);
        use_nature = TextUtils.equals("不限", useNatureMsg) ? "0" : TextUtils.equals("非营运", useNatureMsg) ? "2" : TextUtils.equals("营运", useNatureMsg) ? "1" : "3";
        discharge_standard_msg = pfList.get(pfPos);
        // For example, pfPos 0 gives "", pfPos 3 gives "3", and anything above 6 gives null.
        discharge_standard = pfPos == 0 ? "" : pfPos <= 6 ? String.valueOf(pfPos) : null;
        // At colorPos 0, car_colour and colorMsg stay null unless a label is clicked. Clicking the
        // first label sets car_colour to "0".
        if (colorPos != 0) {
            car_colour = colorList.get(colorPos).getValue();
            colorMsg = colorList.get(colorPos).getKey();
        }
    }

    @OnClick({R.id.iv_back,
            R.id.rl_use_nature,
            R.id.rl_city,
            R.id.rl_brand,
            R.id.rl_type,
            R.id.rl_price,
            R.id.rl_age,
            R.id.rl_mileage,
            R.id.rl_pf,
            R.id.rl_color,
            R.id.bt_reset,
            R.id.bt_confirm,
            R.id.rl_choose_city,
            R.id.rl_choose_brand
    })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // finish is called without setResult, so the caller receives no result data from
                // this path.
                finish();
                break;
            case R.id.rl_city:
                // Every section row follows the same steps: clear all highlights, mark this row,
                // then scroll until its anchor view reaches the top. As the smooth scroll passes
                // the thresholds in onScrollChange, the highlight may be replaced along the way.
                reset();
                changeColor(mRlCity, mTvCity);
                mScrollView.smoothScrollTo(0, mRlChooseCity.getTop());
                break;
            case R.id.rl_brand:
                reset();
                changeColor(mRlBrand, mTvBrand);
                mScrollView.smoothScrollTo(0, mRlChooseBrand.getTop());
                break;
            case R.id.rl_type:
                reset();
                changeColor(mRlType, mTvType);
                mScrollView.smoothScrollTo(0, mTv1.getTop());
                break;
            case R.id.rl_use_nature:
                reset();
                changeColor(mRlUseNature, mTvSeNature);
                mScrollView.smoothScrollTo(0, mTv0.getTop());
                break;
            case R.id.rl_price:
                reset();
                changeColor(mRlPrice, mTvPrice);
                mScrollView.smoothScrollTo(0, mTv2.getTop());
                break;
            case R.id.rl_age:
                reset();
                changeColor(mRlAge, mTvAge);
                mScrollView.smoothScrollTo(0, mTv3.getTop());
                break;
            case R.id.rl_mileage:
                reset();
                changeColor(mRlMileage, mTvMileage);
                mScrollView.smoothScrollTo(0, mTv4.getTop());
                break;
            case R.id.rl_pf:
                reset();
                changeColor(mRlPf, mTvPf);
                mScrollView.smoothScrollTo(0, mTv5.getTop());
                break;
            case R.id.rl_color:
                reset();
                changeColor(mRlColor, mTvColor);
                mScrollView.smoothScrollTo(0, mTv6.getTop());
                break;
            // Reloads every label group, clears the six boxes and then resets each field. When a
            // box still held text, clearing it runs MyWatch with input set to true. That may set a
            // bound to "" and select label 0. The assignments that follow then overwrite those
            // bounds and positions with null and 0, so they must stay after the clears.
            case R.id.bt_reset:
                brand_id = "";
                series_id = "";
                seriesName = "";
                mTvBrandResult.setText("不限");
                // Empty lists are sent rather than null. province_id and city_id stay "" because
                // the lines below do not null them again.
                mCity_name = new ArrayList<>();
                province_id = "";
                city_id = "";
                mSel_result = new ArrayList<>();
                mTvCityResult.setText("不限");
                mTypeLabels.setLabels(typeList);
                mUseNatureLabels.setLabels(useNatureList);
                mPriceLabels.setLabels(priceList);
                mAgeLabels.setLabels(ageList);
                mMileageLabels.setLabels(mileageList);
                mPfLabels.setLabels(pfList);
                mColorLabels.setLabels(colorList,
                        new LabelsView.LabelTextProvider<ColorBean2>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, ColorBean2 data) {
                                return data.getKey();
                            }
                        });
                mEtMinPrice.getText().clear();
                mEtMaxPrice.getText().clear();
                mEtMinAge.getText().clear();
                mEtMaxAge.getText().clear();
                mEtMinMileage.getText().clear();
                mEtMaxMileage.getText().clear();

                typePos = 0;
                channel_source = null;
                typeMsg = null;
                useNaturePos = 0;
                use_nature = null;
                useNatureMsg = null;
                brand_id = null;
                series_id = null;
                seriesName = null;
                min_price = null;
                max_price = null;
                priceMsg = null;
                pricePos = 0;
                min_age = null;
                max_age = null;
                ageMsg = null;
                agePos = 0;
                min_mileage = null;
                max_mileage = null;
                mileageMsg = null;
                mileagePos = 0;
                discharge_standard = null;
                discharge_standard_msg = null;
                pfPos = 0;
                car_colour = null;
                colorMsg = null;
                colorPos = 0;
                break;
            case R.id.bt_confirm:
                // For a typed range the summary texts are rebuilt from the bounds, so an empty side
                // becomes literal text. For example, min 5 with max "" gives "5-万". A preset keeps
                // its label text.
                priceMsg = pricePos == -1 ? min_price + "-" + max_price + "万" : priceList.get(pricePos);
                // Age also falls back to the range text when agePos is past the end of the list.
                // For example, agePos -1 with min "3" and max "" gives "3-年".
                ageMsg = agePos == -1 || agePos >= ageList.size() ? min_age + "-" + max_age + "年" : ageList.get(agePos);
                mileageMsg = mileagePos == -1 ? min_mileage + "-" + max_mileage + "万公里" : mileageList.get(mileagePos);
                // The summaries are built before these checks. A failed check shows a toast and
                // breaks, which skips setResult and finish, so the screen stays open. If either
                // side is empty the check is skipped. When both are set they must be integer text;
                // for example, "20" and "10" fail the check.
                if (!TextUtils.isEmpty(min_price) && !TextUtils.isEmpty(max_price)) {
                    if (Integer.parseInt(min_price) > Integer.parseInt(max_price)) {
                        ToastUtil.showNorToast("价格从小到大");
                        break;
                    }
                }
                if (!TextUtils.isEmpty(min_age) && !TextUtils.isEmpty(max_age)) {
                    if (Integer.parseInt(min_age) > Integer.parseInt(max_age)) {
                        ToastUtil.showNorToast("车龄从小到大");
                        break;
                    }
                }

                if (!TextUtils.isEmpty(min_mileage) && !TextUtils.isEmpty(max_mileage)) {
                    if (Integer.parseInt(min_mileage) > Integer.parseInt(max_mileage)) {
                        ToastUtil.showNorToast("里程从小到大");
                        break;
                    }
                }
                // Result code 13. The position keys match the ones initView reads, so relaunching
                // with these extras restores the same selections. Summaries equal to "全部" or "不限"
                // are sent as "". The ids go out as cityId and proId, which initView does not
                // read; it rebuilds them from sel_result.
                setResult(13, new Intent()
                        .putExtra("cityId", city_id)
                        .putExtra("proId", province_id)
                        .putExtra("city_name", (Serializable) mCity_name)
                        .putExtra("sel_result", (Serializable) mSel_result)
                        .putExtra("brand_id", brand_id)
                        .putExtra("series_id", series_id)
                        .putExtra("seriesName", seriesName)
                        .putExtra("channel_source", channel_source)
                        .putExtra("use_nature", use_nature)
                        .putExtra("min_price", min_price)
                        .putExtra("max_price", max_price)
                        .putExtra("min_age", min_age)
                        .putExtra("max_age", max_age)
                        .putExtra("min_mileage", min_mileage)
                        .putExtra("max_mileage", max_mileage)
                        .putExtra("discharge_standard", discharge_standard)
                        .putExtra("discharge_standard_msg", discharge_standard_msg)
                        .putExtra("car_colour", car_colour)
                        .putExtra("color_msg", colorMsg)
                        .putExtra("typeMsg", TextUtils.equals("全部", typeMsg) ? "" : typeMsg)
                        .putExtra("useNatureMsg", TextUtils.equals("不限", useNatureMsg) ? "" : useNatureMsg)
                        .putExtra("priceMsg", TextUtils.equals("不限", priceMsg) ? "" : priceMsg)
                        .putExtra("ageMsg", TextUtils.equals("不限", ageMsg) ? "" : ageMsg)
                        .putExtra("mileageMsg", TextUtils.equals("不限", mileageMsg) ? "" : mileageMsg)
                        .putExtra("typePos", typePos)
                        .putExtra("useNaturePos", useNaturePos)
                        .putExtra("pricePos", pricePos)
                        .putExtra("agePos", agePos)
                        .putExtra("mileagePos", mileagePos)
                        .putExtra("pfPos", pfPos)
                        .putExtra("colorPos", colorPos)
                );
                finish();
                break;
            case R.id.rl_choose_city:
                // Parses the saved "sel_city" JSON string into mSel_city, using a TypeToken for
                // the list type.
                String sel_city = (String) SPUtils.get(mContext, "sel_city", "");
                Gson gson = new Gson();
                Type listType = new TypeToken<List<CityListBean.DataBean.ListBean>>() {
                }.getType();
                mSel_city = gson.fromJson(sel_city, listType);
                // Request 8 opens the city screen with the current pick count under "cityName",
                // type 0 and the current picks. onActivityResult handles what comes back.
                startActivityForResult(new Intent(mContext, ChooseCityActivity.class)
                        .putExtra("cityName", mSel_result == null ? 0 : mSel_result.size())
                        .putExtra("type", 0)
                        .putExtra("sel_result", (Serializable) mSel_result), 8);
                break;
            case R.id.rl_choose_brand:
                // Request 3 opens the brand screen with isShowTwoLevel set to true. The answer
                // returns as brand_model and brand_series_model.
                startActivityForResult(new Intent(mContext, BrandSelectActivity.class).putExtra("isShowTwoLevel", true), 3);
                break;
        }
    }

    /**
     * Puts every section row back to the default background and caption color. Callers then mark a
     * single row with changeColor.
     */
    private void reset() {
        mRlCity.setBackgroundColor(getResources().getColor(R.color.cf7f7f7));
        mRlBrand.setBackgroundColor(getResources().getColor(R.color.cf7f7f7));
        mRlType.setBackgroundColor(getResources().getColor(R.color.cf7f7f7));
        mRlPrice.setBackgroundColor(getResources().getColor(R.color.cf7f7f7));
        mRlAge.setBackgroundColor(getResources().getColor(R.color.cf7f7f7));
        mRlMileage.setBackgroundColor(getResources().getColor(R.color.cf7f7f7));
        mRlPf.setBackgroundColor(getResources().getColor(R.color.cf7f7f7));
        mRlColor.setBackgroundColor(getResources().getColor(R.color.cf7f7f7));
        mRlUseNature.setBackgroundColor(getResources().getColor(R.color.cf7f7f7));

        mTvCity.setTextColor(getResources().getColor(R.color.color_333333));
        mTvBrand.setTextColor(getResources().getColor(R.color.color_333333));
        mTvType.setTextColor(getResources().getColor(R.color.color_333333));
        mTvPrice.setTextColor(getResources().getColor(R.color.color_333333));
        mTvAge.setTextColor(getResources().getColor(R.color.color_333333));
        mTvMileage.setTextColor(getResources().getColor(R.color.color_333333));
        mTvPf.setTextColor(getResources().getColor(R.color.color_333333));
        mTvColor.setTextColor(getResources().getColor(R.color.color_333333));
        mTvSeNature.setTextColor(getResources().getColor(R.color.color_333333));

    }

    /**
     * Marks one row as current. Every caller calls reset first, so at most one row is marked at a
     * time.
     */
    private void changeColor(RelativeLayout relativeLayout, TextView textView) {
        relativeLayout.setBackgroundColor(
                getResources().getColor(R.color.color_ffffff));
        textView.setTextColor(getResources().getColor(R.color.color_ff602a));
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // scrollY is a pixel offset. The checks below are separate ifs, so each threshold that is
        // met repaints in turn and the last one wins. For example, scrollY 1600 passes 85, 300,
        // 595, 1050 and 1585, which leaves age marked. Values from 1 to 84 change nothing. The pf
        // and color rows are marked only through onClick.
        Log.e("bbb", "onScrollChange: " + scrollY);
        if (scrollY == 0) {
            reset();
            changeColor(mRlCity, mTvCity);
        }
        if (scrollY >= 85) {
            reset();
            changeColor(mRlBrand, mTvBrand);
        }
        if (scrollY >= 300) {
            reset();
            changeColor(mRlType, mTvType);
        }
        if (scrollY >= 595) {
            reset();
            changeColor(mRlUseNature, mTvSeNature);
        }

        if (scrollY >= 1050) {
            reset();
            changeColor(mRlPrice, mTvPrice);
        }
        if (scrollY >= 1585) {
            reset();
            changeColor(mRlAge, mTvAge);
        }
        if (scrollY >= 2160) {
            reset();
            changeColor(mRlMileage, mTvMileage);
        }

    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only returns that carry data are read. The request code says which screen answered: 3 is
        // brand and 8 is city.
        if (data != null) {
            if (requestCode == 3) {
                BrandEntity.BrandListBean brand_model = (BrandEntity.BrandListBean) data.getExtras().getSerializable("brand_model");
                BrandTwoEntity.SeriesListBean brand_series_model = (BrandTwoEntity.SeriesListBean) data.getExtras().getSerializable("brand_series_model");
                // Both a brand and a series are needed. If either is missing the text shows "不限",
                // and the previous ids are cleared.
                if (brand_model != null && brand_series_model != null) {
                    brand_id = brand_model.getBrand_id();
                    series_id = brand_series_model.getSeries_id();
                    seriesName = brand_series_model.getSeries_name();
                    mTvBrandResult.setText(seriesName);
                } else {
                    brand_id = null;
                    series_id = null;
                    seriesName = null;
                    mTvBrandResult.setText("不限");
                }

            } else if (requestCode == 8) {
                // The whole city state is replaced with what the city screen returned. Here proId
                // and cityId are used as given, whereas initView rebuilds them from the pick list.
                mCity_name = (List<String>) data.getSerializableExtra("city_name");
                province_id = data.getStringExtra("proId");
                city_id = data.getStringExtra("cityId");
                mSel_result = (List<CityListBean.DataBean.ListBean.CityBean>) data.getSerializableExtra("sel_result");
                if (mSel_result != null && mSel_result.size() > 0) {
                    mTvCityResult.setText("已选择" + mSel_result.size() + "个城市");
                } else {
                    mTvCityResult.setText("不限");
                }
            }
        }
    }

    /**
     * Watches one range box, identified by the id of the view it was given. It shares the range
     * fields, the positions and the input flag with the preset label listeners.
     */
    private class MyWatch implements TextWatcher {
        private View mView;

        public MyWatch(View view) {
            this.mView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Typing into a box overrides the preset. The label group loses its selection, the
            // typed text becomes that bound and the position becomes -1. The other bound keeps
            // whatever value it already held. Receiving text also sets input back to true.
            if (editable.length() > 0) {
                input = true;
                switch (mView.getId()) {
                    case R.id.et_min_price:
                        mPriceLabels.setSelectType(LabelsView.SelectType.SINGLE);
                        mPriceLabels.clearAllSelect();
                        min_price = editable.toString();
                        pricePos = -1;
                        break;
                    case R.id.et_max_price:
                        mPriceLabels.setSelectType(LabelsView.SelectType.SINGLE);
                        mPriceLabels.clearAllSelect();
                        max_price = editable.toString();
                        pricePos = -1;
                        break;
                    case R.id.et_min_age:
                        mAgeLabels.setSelectType(LabelsView.SelectType.SINGLE);
                        mAgeLabels.clearAllSelect();
                        min_age = editable.toString();
                        agePos = -1;
                        break;
                    case R.id.et_max_age:
                        mAgeLabels.setSelectType(LabelsView.SelectType.SINGLE);
                        mAgeLabels.clearAllSelect();
                        max_age = editable.toString();
                        agePos = -1;
                        break;
                    case R.id.et_min_mileage:
                        mMileageLabels.setSelectType(LabelsView.SelectType.SINGLE);
                        mMileageLabels.clearAllSelect();
                        min_mileage = editable.toString();
                        mileagePos = -1;
                        break;
                    case R.id.et_max_mileage:
                        mMileageLabels.setSelectType(LabelsView.SelectType.SINGLE);
                        mMileageLabels.clearAllSelect();
                        max_mileage = editable.toString();
                        mileagePos = -1;
                        break;
                }
            } else {
                // An emptied box is handled only when the user cleared it (input is true). That
                // side becomes "". If the other side is empty as well, the group falls back to
                // label 0. That leaves both bounds "" and position 0, the same state as clicking
                // the first preset.
                if (input)
                    switch (mView.getId()) {
                        case R.id.et_min_price:
                            min_price = "";
                            if (TextUtils.isEmpty(max_price)) {
                                mPriceLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
                                pricePos = 0;
                                mPriceLabels.setSelects(pricePos);
                            }
                            break;
                        case R.id.et_max_price:
                            max_price = "";
                            if (TextUtils.isEmpty(min_price)) {
                                mPriceLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
                                pricePos = 0;
                                mPriceLabels.setSelects(pricePos);
                            }
                            break;
                        case R.id.et_min_age:
                            min_age = "";
                            if (TextUtils.isEmpty(max_age)) {
                                mAgeLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
                                agePos = 0;
                                mAgeLabels.setSelects(agePos);
                            }
                            break;
                        case R.id.et_max_age:
                            max_age = "";
                            if (TextUtils.isEmpty(min_age)) {
                                mAgeLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
                                agePos = 0;
                                mAgeLabels.setSelects(agePos);
                            }
                            break;
                        case R.id.et_min_mileage:
                            min_mileage = "";
                            if (TextUtils.isEmpty(max_mileage)) {
                                mMileageLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
                                mileagePos = 0;
                                mMileageLabels.setSelects(mileagePos);
                            }
                            break;
                        case R.id.et_max_mileage:
                            max_mileage = "";
                            if (TextUtils.isEmpty(min_mileage)) {
                                mMileageLabels.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
                                mileagePos = 0;
                                mMileageLabels.setSelects(mileagePos);
                            }
                            break;
                    }
            }

        }
    }

}
