/*
 * Collects a VIN, region, model, registration month and mileage for a vehicle pricing request and
 * sends the user to a full or a quick valuation page. onCreate binds the views, registers for
 * EventBus messages, sets up the VIN field's watcher and asks the server for the service status
 * stored in modeValuation. When the VIN reaches 17 characters, reqBrandByVin runs, and its
 * response sets stausCode. Region and model return from picker activities through
 * onActivityResult, and the month comes from a date picker. submissionValuation validates the
 * inputs. A stausCode of "200" then leads through the agreement dialog to BuyEvaluationActivity,
 * and any other value leads through a tips dialog to QuickEvaluationRecordActivity.
 */
package com.mirotor.antqueen.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.minovel.utils.VinInfoConfig;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mfsj.pictures.baselibrary.AppCommon;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.datepicker.CustomDatePicker;
import com.mirotor.antqueen.etop.EtVinScanActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.common.CitySelectActivity;
import com.mirotor.antqueen.ui.common.ToastUtils;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.ArticleDialog;
import com.mirotor.antqueen.ui.common.dialog.TipsDialog;
import com.mirotor.antqueen.ui.evaluation.BuyEvaluationActivity;
import com.mirotor.antqueen.ui.evaluation.QuickEvaluationRecordActivity;
import com.mirotor.antqueen.ui.home.fragment.ValuationFragment;
import com.mirotor.antqueen.ui.main.MainManager;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.ModelType;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.util.CalendarUtil;
import com.mirotor.antqueen.util.Commons;
import com.mirotor.antqueen.util.CustomerPicker;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.KeyboardUtil;
import com.mirotor.antqueen.view.MyEditTexts;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车况定价
 */


public class VehiclePricingActivity extends Activity implements View.OnClickListener {
    private boolean isPhoto = false;
    @BindView(R.id.maintenance_txt_inquiry_indicator)
    TextView txtInquiryIndicator;//vin位数提示
    @BindView(R.id.txt_toolbar_title)
    TextView tvToolBarTitle;//标题名称
    @BindView(R.id.image_all_dele_vin)
    RelativeLayout iv_dele_all_vin;//删除vin
    @BindView(R.id.txt_car_test_yu_yue_data)
    TextView txt_car_test_yu_yue_data;//预约时间的tv
    @BindView(R.id.edit_car_test_phone_content)
    MyEditTexts edit_car_test_phone_content;//vin
    @BindView(R.id.maintenance_txt_inquiry_sample_record)
    TextView maintenance_txt_inquiry_sample_record;//查看样例报告的tv
    @BindView(R.id.rll_car_test_yu_yue_data)
    RelativeLayout rll_car_test_yu_yue_data;//预约时间的layout
    @BindView(R.id.ed_car_test_wei_tuo_ren_content)
    EditText ed_car_test_wei_tuo_ren_content;//行驶k数
    @BindView(R.id.txt_car_name)
    TextView txt_car_name;//品牌型号的tv
    @BindView(R.id.image_car_test_ok)
    ImageView image_car_test_ok;//提交的iv
    @BindView(R.id.txt_car_test_city)
    TextView txt_car_test_city;//地域的tv
    TipsDialog tipsDialog;// 提示dialog
    /**
     * Service status from valuationmode. It stays 0 until that response arrives, and
     * submissionValuation proceeds only when it is 1; any other value shows the maintenance
     * dialog.
     */
    private int modeValuation;
    ArticleDialog articleDialog;
    /**
     * Public and static: passed to the VIN scanner in its VinInfoConfig and to
     * BuyEvaluationActivity as the "tag" extra.
     */
    public static String tag = "com.mayi.vehiclePicing";
    /***
     * 请求参数
     */
    ModelType.ModelListBean model;
    /**
     * Registration month as "yyyy-MM", e.g. "2016-08", set by the date picker and sent as
     * buy_car_date.
     */
    String mYear_mMonth;// 月份
    String city_name;
    String names;
    String city_no;
    String webName;
    String seriesname;
    String carname;
    String brandname;
    private String stausCode;
    CustomDatePicker customDatePicker1;
    String pro_name;
    String brand_name;
    String brand_id;
    private CustomerPicker picker;//时间选择popu
    /***
     *预约
     */
    private String currentData = "";
    KeyboardUtil keyboardUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind so the required ids exist, and
        // registration must come before any MessageEvent is posted; onDestroy undoes it.
        setContentView(R.layout.activity_vehicle_pricing);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        init();
        // Asynchronous: a submit tapped before the response lands still sees modeValuation as 0.
        valuationmode();//获取当部分的状态
    }

    /** 初始化 */
    private void init() {
        // This row is handled by the activity's own onClick switch rather than by the generated
        // binder.
        rll_car_test_yu_yue_data.setOnClickListener(this);
        tvToolBarTitle.setText("车况定价");//标题名称
        tipsDialog = new TipsDialog(this);

        edit_car_test_phone_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Caps the field at 17 characters, the length of a full VIN; the filter is
                // installed again on each change.
                InputFilter[] fArray = new InputFilter[1];
                fArray[0] = new InputFilter.LengthFilter(17);
                edit_car_test_phone_content.setFilters(fArray);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because the filter stops at 17, the lookup runs each time the text grows to
                // exactly 17; deleting one character and retyping it queries again. The cursor is
                // then kept at the end of the full VIN.
                if (s.length() == 17) {
                    reqBrandByVin(s.toString().toUpperCase());//vin输入完整时查询品牌
                    edit_car_test_phone_content.setSelection(17);
                }
                // Shows the count against 17, e.g. 9 characters give "9/17", and shows the clear
                // button while any text exists; an empty field hides both.
                if (s.length() > 0) {
                    txtInquiryIndicator.setVisibility(View.VISIBLE);
                    txtInquiryIndicator.setText(s.length() + "/17");
                    iv_dele_all_vin.setVisibility(View.VISIBLE);
                } else if (s.length() == 0) {
                    txtInquiryIndicator.setVisibility(View.GONE);
                    iv_dele_all_vin.setVisibility(View.GONE);
                }

            }
        });
        // Only the display is upper-cased; the stored text keeps what was typed, which is why the
        // VIN is upper-cased before the lookup.
        edit_car_test_phone_content.setTransformationMethod(new AllCapTransformationMethod());     //vin显示为大写
        image_car_test_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submissionValuation();//点击事件后的业务
            }
        });


    }

    @OnClick(R.id.img_arrow_back)
    public void finish_back(View view) {
        finish();
    }

    //查看样例报告
    @OnClick(R.id.maintenance_txt_inquiry_sample_record)
    void tv_fragment_valuation_txt_inquiry_sample_record(View view) {
        Intent intent = new Intent();
        intent.setClass(this, WebActivity.class);
        // Opens the sample report in WebActivity; unlike the scan button, no login check is made.
        intent.putExtra("url", Config.EVALUATION_SIMPLE_RECORD_WEB);
        intent.putExtra("type", 10002);
        intent.putExtra("title", "样例报告");
        startActivity(intent);
    }


    //扫描车辆
    @OnClick(R.id.maintenance_inquiry_camera)
    public void scan_vin(View view) {
        // The scanner opens only when IsLoginUtils.isLogin passes and MainManager's getWeibo()
        // value is not 200; in any other case the tap does nothing.
        if (IsLoginUtils.isLogin(VehiclePricingActivity.this)) {
            //控制扫描的次数
            if (MainManager.getInstance().getWeibo() != 200) {
                Intent intent = new Intent(this, EtVinScanActivity.class);
                VinInfoConfig config = new VinInfoConfig();
                // The config carries this activity's tag to the scanner.
                config.setTagClass(VehiclePricingActivity.tag);
                intent.putExtra("vincodeConfig", config);
                startActivityForResult(intent, 103);
            }
        }
    }


    /**
     * 子view 点击事件
     */
    @Override
    public void onClick(View v) {
        // Only the date row is routed here; other ids fall through without action.
        switch (v.getId()) {
            case R.id.rll_car_test_yu_yue_data:
                //预约时间
                initDatePicker();
                break;
        }
    }


    /**
     * 初始化时间控件
     */
    private void initDate() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        currentData = sdf.format(new Date());
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int mouth = calendar.get(Calendar.MONTH) + 1;

        int amOrPm = 0;
        if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
            amOrPm = 1;
        } else {
            amOrPm = 2;
        }
        String hour = "";
        String minute = "";

        if (calendar.get(Calendar.HOUR_OF_DAY) < 10) {
            hour = "0" + calendar.get(Calendar.HOUR_OF_DAY);
        } else {
            hour = "" + calendar.get(Calendar.HOUR_OF_DAY);
        }
        if (calendar.get(Calendar.MINUTE) < 10) {
            minute = "0" + calendar.get(Calendar.MINUTE);
        } else {
            minute = "" + calendar.get(Calendar.MINUTE);
        }

        List<String> listDate = CalendarUtil.queryListDatas(year + "年" + mouth + "月",
                "2019年12月");


        picker = new CustomerPicker(this
                , new CustomerPicker.ResultHandler() {
            @Override
            public void handle(Calendar time) {
                currentData = sdf.format(time.getTime());
                int mouth = time.get(Calendar.MONTH) + 1;
                txt_car_test_yu_yue_data.setText(time.get(Calendar.YEAR) + "年" + mouth + "月");
            }
        }, listDate);
        //控件显示时间
        picker.show(currentData);
    }


    private void initDatePicker() {
        // now limits the picker's range to 1980-01-01 00:00 through the current minute, and it is
        // also the date shown first.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                Date date = new Date(timestamp);
                // The pick is kept in two forms: a day in August 2016 stores "2016-08" in
                // mYear_mMonth and shows "2016年08月" in the row.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                String formats = sdf.format(date);
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月");
                String formats1 = sdf1.format(date);
                txt_car_test_yu_yue_data.setText(formats1);
                mYear_mMonth = formats;

            }
        }, "1980-01-01 00:00", now);
        customDatePicker1.setCanShowPreciseTimes(false);
        customDatePicker1.setScrollLoop(false);
        customDatePicker1.setCanShowAnim(false);
        customDatePicker1.show(now);
    }

    //查看蚂蚁协议
    @OnClick(R.id.liner_arrgary_mayi)
    public void liner_arrgary_mayi(View view) {
        // Opens the agreement page in WebActivity without any login check.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("type", 20);
        intent.putExtra("titles", "蚂蚁女王软件许可及服务协议");
        intent.putExtra("url", "https://app.example/webview/registeRagreement/");
        startActivity(intent);
    }

    //地域
    @OnClick(R.id.rll_car_test_city)
    public void rll_car_test_city(View view) {
        // Request code 1 sends the answer to the city branch of onActivityResult, which reads
        // city_name, city_id and pro_name.
        Intent intentCity = new Intent(this, CitySelectActivity.class);
        intentCity.putExtra("title_name", "选择地区");//标题
        intentCity.putExtra("is_show_location", false);//是否显示location
        intentCity.putExtra("is_show_hotcity", false);//是否显示热点城市
        intentCity.putExtra("is_save_city", false);//是否点击之后保存city name
        intentCity.putExtra("can_select_all", false);
        startActivityForResult(intentCity, 1);
    }


    //品牌型号
    @OnClick(R.id.rll_mayi_coupon)
    public void rll_mayi_coupon(View view) {
        // Request code 2. With three levels on, the answer carries brand, series and model beans
        // that onActivityResult unpacks.
        Intent intent = new Intent(this, BrandSelectActivity.class);
        intent.putExtra("title_name", "选择车型");// 车型
        intent.putExtra("is_show_three_level", true);
        intent.putExtra("is_show_header", false);
        intent.putExtra("can_select_all", false);

        startActivityForResult(intent, 2);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Model results are used only when resultCode is 8; other result codes leave the earlier
        // choice in place.
        if (requestCode == 2) {
            if (resultCode == 8) {
                Bundle mBundle = data.getExtras();
                BrandEntity.BrandListBean brandListBean = (BrandEntity.BrandListBean) mBundle.getSerializable("brand_model");
                BrandTwoEntity.SeriesListBean seriesListBean = (BrandTwoEntity.SeriesListBean) mBundle.getSerializable("brand_series_model");
                model = (ModelType.ModelListBean) mBundle.getSerializable("brand_model_model");
                String chexi_name = seriesListBean.getSeries_name();

                // The row shows just the model name, while webName joins series and model: series
                // "S" and model "M" give "S M".
                txt_car_name.setText(model.getModel_name());

                names = seriesListBean.getSeries_name();
                brand_id = brandListBean.getBrand_id();
                brand_name = brandListBean.getBrand_name();
                seriesname = seriesListBean.getSeries_name();
                carname = model.getModel_name();
                brandname = brandListBean.getBrand_name();
                Log.d("CarTestActivity", "names====" + chexi_name);
                webName = names + " " + model.getModel_name();
            }
        } else if (requestCode == 1) {
            // A null Intent, e.g. when the picker closes without a choice, leaves the region
            // unchanged; resultCode is not checked here.
            if (data != null) {
                txt_car_test_city.setText(data.getStringExtra("city_name"));
                city_name = data.getStringExtra("city_name");//城市名字
                city_no = data.getStringExtra("city_id");//城市的id
                pro_name = data.getStringExtra("pro_name");
            }
        }
    }

    /**
     * 删除vin
     */
    @OnClick(R.id.image_all_dele_vin)
    void image_all_dele_vin(View view) {
        // Clearing the text also fires the VIN watcher, which hides the count indicator.
        edit_car_test_phone_content.getText().clear();
        iv_dele_all_vin.setVisibility(View.GONE);
    }

    /**
     * EventBus delivers posted MessageEvents here while the activity is registered. Type 1001
     * carries text that replaces the VIN field's content, so the watcher then runs, and a
     * 17-character value triggers the brand lookup.
     */
    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMessageType()) {
            case 1001:
                edit_car_test_phone_content.setText(messageEvent.getObj().toString());
                break;
            default:

                break;
        }
    }

    /**
     * 使用vin号获取品牌数据
     */
    private void reqBrandByVin(String vin) {
        // Posts the upper-cased VIN with is_text=1 and the user id to Config.BRAND_ID. The
        // callback runs when the reply arrives, so stausCode lags behind the typed VIN.
        VolleyUtil.post(Config.BRAND_ID).setCallBack(new CallBack() {
            @Override
            public void onSuccess(String response) {
                Log.d("ValuationFragment", "response===============" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Keep this code in a field: submissionValuation and the agree callback choose
                    // between the full and quick flows by whether it equals "200". It changes only
                    // after a lookup for a 17-char VIN ends, so before that it is null.
                    stausCode = jsonObject.getString("code");
                    // brand_status 0 shows the server's brand_msg, and any other value builds the
                    // price notice; a code other than 200 shows a fixed dialog instead.
                    if (jsonObject.getString("code").equals("200")) {
                        JSONObject json_brand = jsonObject.getJSONObject("data");
                        if (json_brand.getInt("brand_status") == 0) {
                            // 0，提示该品牌车型未覆盖
                            AppCommon.showWightDialog(VehiclePricingActivity.this, json_brand.getString("brand_msg"));
                        } else {
                            // 1,正常
                            String strMonery = json_brand.getString("brand_price");
                            // The notice's fixed prefix before the price is 18 characters long, so
                            // the colour span starts at 18 and covers the price: a price of "30"
                            // gives the range 18 to 20.
                            int strLength = strMonery.length();
                            String strMsg = "填写该车辆VIN码查车况报告（需花费" + strMonery + "元），根据车况报告估价更精准";
                            SpannableString spannableString = new SpannableString(strMsg);
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFF842F"));
                            spannableString.setSpan(foregroundColorSpan, 18, 18 + strLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            Log.e("ValuationFragment", "spannableString:" + spannableString);

                        }
                    } else {
                        AppCommon.showWightDialog(VehiclePricingActivity.this, "该品牌暂无查询");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaild(VolleyError error) {
                // Cleared on failure so that a result from an earlier VIN does not pick the full
                // flow.
                stausCode = null;

            }
        }).build().addParam("vin", vin.toUpperCase())
                .addParam("is_text", "1")
                .addParam("user_id", CommonConstant.getUserID(this)).start();

    }


    /**
     * 校验输入并提交估价
     */
    private void submissionValuation() {

        // With status 1 the checks run in order, and the first one that fails shows its toast and
        // ends the submit: VIN empty, VIN not 17 characters, then empty region, model, month and
        // mileage text.
        if (modeValuation == 1) {

            //进行校验
            if (edit_car_test_phone_content.getText().toString().equals("")) {
                ToastUtils.toastMsg(this, "您还没有填写VIN码");
            } else if (edit_car_test_phone_content.getText().length() != 17) {
                ToastUtils.toastMsg(this, "VIN码不足17位");
            } else if (txt_car_test_city.getText().toString().trim().equals("")) {
                ToastUtils.toastMsg(this, "您还没有选择所在地区");
            } else if (txt_car_name.getText().toString().trim().equals("")) {
                ToastUtils.toastMsg(this, "您还没有选择品牌型号");
            } else if (txt_car_test_yu_yue_data.getText().toString().trim().equals("")) {
                ToastUtils.toastMsg(this, "您还没有选择上牌时间");
            } else if (ed_car_test_wei_tuo_ren_content.getText().toString().trim().equals("")) {
                ToastUtils.toastMsg(this, "您还没有填写公里数");
            } else {

                // Text that is not a number, such as "abc", is treated as 0, so the range check
                // below rejects it.
                double mileage;
                try {
                    mileage = Double.parseDouble(ed_car_test_wei_tuo_ren_content.getText().toString().trim());
                } catch (NumberFormatException e) {
                    mileage = 0;
                }

                // Accepted mileage is nonzero and at most 99: "12.5" passes, while "0" and "100"
                // are rejected.
                if (mileage == 0 || mileage > 99) {
                    ToastUtils.toastMsg(this, "行程历程不合法!");
                } else {
                    //步入正题
                    SharedPreferences preferences = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
                    //用户id
                    String user_id = preferences.getString("user_id", "");
                    //用户key
                    String key = preferences.getString("key", "");
                    //当前时间
                    Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);
                    String token = Commons.string2MD5(key + year + user_id);

                    String user_token = CommonConstant.getUserToken(this);//登录信息

                    // The analytics event is logged for every submission that passes validation,
                    // whichever dialog follows.
                    MobclickAgent.onEvent(this, "LI_JI_GU_JIA");
                    //判断时候是否vin时候通过验证

                    if ("200".equals(stausCode)) {

                        // A "200" from the last finished brand lookup picks the full report flow,
                        // and null or any other code picks the quick flow behind the tips dialog.
                        // The trimmed VIN is passed in so the agree callback forwards the text as
                        // it was at submit time.
                        showArticDialog(edit_car_test_phone_content.getText().toString().trim());
                    } else {
                        showTipsDialog();
                    }

                }

            }
        } else {
            AppCommon.showWightDialog(this, "此业务维护中，请稍候重试");
        }
    }

    /**
     * 快速估价
     */
    private void intentQuickMothed() {
        // Nothing starts when the login check fails.
        if (IsLoginUtils.isLogin(VehiclePricingActivity.this)) {

            // Sends the same selections as the full flow except the VIN, and adds the model name
            // as carname and ValuationFragment's tag in place of this activity's.
            Intent intent = new Intent(this, QuickEvaluationRecordActivity.class);
            intent.putExtra("city", city_name);
            intent.putExtra("trim_id", model.getModel_id());
            intent.putExtra("buy_car_date", mYear_mMonth);
            intent.putExtra("mileage", ed_car_test_wei_tuo_ren_content.getText().toString().trim());
            intent.putExtra("city_id", city_no);
            intent.putExtra("user_id", CommonConstant.getUserID(this));
            intent.putExtra("car_name", webName);//品牌型号
            intent.putExtra("series_name", seriesname);//车系
            intent.putExtra("brand_name", brandname);//品牌
            intent.putExtra("brand_id", brand_id);
            intent.putExtra("carname", carname);//车型
            intent.putExtra("tag", ValuationFragment.tag); // the quick page loads a new valuation for this tag only
            intent.putExtra("valuation_type", "1");//车况定价
            startActivity(intent);

        }
    }


    /**
     * 蚂蚁弹框
     */
    private void showArticDialog(final String vinCode) {

        // The dialog is built only when AppCommon.isFastDoubleClick(2000L) returns false, and each
        // accepted call puts a new ArticleDialog in the field.
        if (!AppCommon.isFastDoubleClick(2000L)) {
            articleDialog = new ArticleDialog(this, "");
            articleDialog.setArticleListener(new ArticleDialog.AgreeArticleListener() {
                @Override
                public void onAgree() {

                    Log.d("ValuationFragment", "stausCode==========" + stausCode);
                    // stausCode is read again when the user agrees, since a lookup callback can
                    // change it after the dialog opened; a non-200 value makes the agree tap do
                    // nothing.
                    if ("200".equals(stausCode)) {
                        if (IsLoginUtils.isLogin(VehiclePricingActivity.this)) {
                            MobclickAgent.onEvent(VehiclePricingActivity.this, "BUY_EVALUATION_CLICK");
                            Intent intent = new Intent(VehiclePricingActivity.this, BuyEvaluationActivity.class);
                            intent.putExtra("city", city_name);
                            intent.putExtra("trim_id", model.getModel_id());
                            intent.putExtra("buy_car_date", mYear_mMonth);
                            intent.putExtra("mileage", ed_car_test_wei_tuo_ren_content.getText().toString().trim());
                            intent.putExtra("city_id", city_no);
                            intent.putExtra("user_id", CommonConstant.getUserID(VehiclePricingActivity.this));
                            intent.putExtra("car_name", webName);//品牌型号
                            intent.putExtra("series_name", seriesname);//车系
                            intent.putExtra("brand_name", brandname);//品牌
                            // The VIN given to showArticDialog is forwarded only on this path.
                            intent.putExtra("vin", vinCode);//vin
                            intent.putExtra("brand_id", brand_id);
                            intent.putExtra("tag", tag);
                            intent.putExtra("valuation_type", "1");//车况定价
                            startActivity(intent);
                        }
                    }


                }
            });
            articleDialog.show();
        }

    }

    //vin 为非正规VIN
    private void showTipsDialog() {
        // The single tipsDialog from init is reused. Its texts and listener are set again on each
        // call, so only the latest listener receives taps.
        tipsDialog.setDialogViewTips("提示", "此VIN码无法被识别, 无法精确估价。  是否继续快速估价", "取消", "确定");

        tipsDialog.setOnTipsPssClickListener(new TipsDialog.OnTipsPssClickListener() {
            @Override
            public void tipspass() {

                // The quick page is started before the dialog is dismissed; the cancel button only
                // dismisses.
                intentQuickMothed();

                tipsDialog.dismiss();
            }

            @Override
            public void tipscaner() {
                tipsDialog.dismiss();

            }
        });

        tipsDialog.show();
    }

    /**
     * 获取车况定价业务状态
     */

    private void valuationmode() {
        // A missing token is sent as an empty string.
        String userToken = "";
        if (StringUtils.isEmpty(CommonConstant.getUserToken(this))) {
            userToken = "";
        } else {
            userToken = CommonConstant.getUserToken(this);
        }
        RequestParams params = new RequestParams();
        params.put("userToken", userToken);//userToken=用户token(可为空)
        // The reply arrives asynchronously; until then, and after any failure, modeValuation keeps
        // its current value.
        HttpUtil.get(Config.NEW_HOME_MESSAGE, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(new String(responseBody));
                    Log.w("IllegalFragment", new String(responseBody));
                    if (jsonObject.optInt("code") == 200) {
                        // The status is taken from the fourth entry (index 3) of
                        // data.header_content. A missing data, array or entry throws
                        // JSONException, so modeValuation keeps its earlier value.
                        JSONObject jsonMaintenStatus = jsonObject.getJSONObject("data").getJSONArray("header_content").getJSONObject(3);
                        Log.w("IllegalFragment", "---------1-------" + jsonMaintenStatus.optInt("status"));
                        // optInt yields 0 for a missing or non-numeric status, which blocks
                        // submission just like a maintenance status.
                        modeValuation = jsonMaintenStatus.optInt("status");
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
     * 隐藏软键盘
     */
    private boolean hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive(edit_car_test_phone_content)) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no MessageEvent reaches the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
