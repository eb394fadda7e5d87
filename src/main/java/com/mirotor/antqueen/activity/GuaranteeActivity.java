/*
 * Collects a car's VIN, model, registration month, mileage and city so the user can request an
 * extended warranty, and shows a scrolling guide with three tabbed sections. onCreate binds the
 * views, installs a custom on-screen keyboard for the VIN field, and asks the server whether to
 * show the tested or untested layout. Model, city and scanned VIN come back through
 * onActivityResult under one shared request code; the result code tells them apart. Every input
 * change re-runs checkInfo, which dims or lights the submit button and records the first missing
 * field in toastMsg. Submitting needs a login and a passing checkCompliance before
 * GuaranteeInfoActivity opens with the collected values.
 */
package com.mirotor.antqueen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DialerKeyListener;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.minovel.utils.VinInfoConfig;
import com.google.gson.Gson;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.Utility;
import com.mirotor.antqueen.etop.EtVinScanActivity;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.httputil.CallBack;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.VolleyUtil;
import com.mirotor.antqueen.model.GuaranteePriceBean;
import com.mirotor.antqueen.model.ModelPriceBean;
import com.mirotor.antqueen.ui.common.BrandSelectActivity;
import com.mirotor.antqueen.ui.common.QiYuServiceUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.common.WebActivity;
import com.mirotor.antqueen.ui.common.dialog.CommonDialog;
import com.mirotor.antqueen.ui.login.LoginActivity;
import com.mirotor.antqueen.ui.main.MainManager;
import com.mirotor.antqueen.ui.source.entity.BrandEntity;
import com.mirotor.antqueen.ui.source.entity.BrandTwoEntity;
import com.mirotor.antqueen.ui.source.entity.ModelType;
import com.mirotor.antqueen.util.AllCapTransformationMethod;
import com.mirotor.antqueen.util.IsLoginUtils;
import com.mirotor.antqueen.util.JsonToBean;
import com.mirotor.antqueen.util.KeyboardUtil;
import com.mirotor.antqueen.util.StringUtils;
import com.mirotor.antqueen.view.MyEditTexts;
import com.mirotor.antqueen.widget.AppBarStateChangeListener;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The activity is its own click and scroll listener, so a single onClick switch handles every
 * tappable view and a single onScrollChange keeps the tab highlight in step with the scroll
 * position.
 */
public class GuaranteeActivity extends BaseActivity implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {
    public static String TAG = "GuaranteeActivity";
    LinearLayout ll_tag1,ll_tag2;
    NestedScrollView nsv_list;
    ImageView iv_scanner_input,iv_back_top,iv_back,iv_xianshibiaozhun,iv_woyaoyanbao_btn, iv_customer_service,iv_xiangqing,iv_baoqianxuzhi,iv_yanbao;
    private KeyboardUtil keyboardUtil;
    TextView tv_yanbao,tv_baoqianxuzhi,tv_xiangqing,tv_shangpaishijian;
    RelativeLayout rl_select_brand,rl_shangpaishijian,rl_city_select,rl_bujian_layout;
    LinearLayout ll_title_bar,ll_yanbao,ll_baoqianxuzhi,ll_xiangqing;
    AppBarLayout abl_title;
    CheckBox cb_guarantee;
    /**
     * Brand selection, city selection and VIN scanning all use this one request code, so
     * onActivityResult tells them apart only by resultCode: RESULT_OK for a VIN, 8 for a model, 1
     * for a city.
     */
    public static int GuaranteeActivityRequestCode=10001;
    TextView tv_current_city,tv_brand;
    EditText et_licheng;
    MyEditTexts et_vin_input;
    /**
     * Holds the reason from the most recent failed checkInfo or checkCompliance, shown as a toast
     * when a submit is rejected; it can still hold an older message after the checks later pass.
     */
    private String toastMsg;
    private String city_name;//当前城市
    private String buy_car_date;//车的购买日期
    /**
     * Kept in units of ten thousand kilometres as text, derived from the mileage field divided by
     * 10000; for example an entry of 35000 gives "3.5".
     */
    private String mileage;//当前里程
    private String city_id;//当前城市代码
    private String car_model;
    private String trim_id;
    private String modelname;
    private String seriesname;
    private String brandName;
    /**
     * Earliest registration year of the chosen model, as a numeric string; it stays empty until a
     * model is picked, and the registration picker refuses to open while it is empty.
     */
    private String min_reg_year;//上牌时间区间限制
    View view_has_tester;
    LinearLayout ll_has_tester,ll_no_tester;
    TextView text;

    /**
     * 车辆价格
     */
    private String modelPrice = "10";

    /**
     * Order matters: initView must bind et_vin_input before keymapSystem attaches its touch and
     * key listeners to it, and the status request runs last because its response changes views
     * that must already be bound.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guarantee);
        initView();
        keymapSystem();
        getGuaranteePrice();


    }

    /**
     * Binds every view, registers this activity as the click and scroll listener, and attaches the
     * app-bar, focus and text-change listeners that keep the title bar and submit-button state
     * current.
     */
    private void initView() {
        tv_yanbao = findViewById(R.id.tv_yanbao);
        tv_baoqianxuzhi = findViewById(R.id.tv_baoqianxuzhi);
        tv_shangpaishijian = findViewById(R.id.tv_shangpaishijian);
        tv_xiangqing = findViewById(R.id.tv_xiangqing);
        abl_title = findViewById(R.id.abl_title);
        iv_yanbao = findViewById(R.id.iv_yanbao);
        iv_baoqianxuzhi = findViewById(R.id.iv_baoqianxuzhi);
        iv_xiangqing = findViewById(R.id.iv_xiangqing);
        ll_title_bar = findViewById(R.id.ll_title_bar);
        ll_yanbao = findViewById(R.id.ll_yanbao);
        ll_baoqianxuzhi = findViewById(R.id.ll_baoqianxuzhi);
        ll_xiangqing = findViewById(R.id.ll_xiangqing);
        rl_city_select = findViewById(R.id.rl_city_select);
        tv_current_city = findViewById(R.id.tv_current_city);
        tv_brand = findViewById(R.id.tv_brand);
        et_vin_input = findViewById(R.id.et_vin_input);
        rl_select_brand = findViewById(R.id.rl_select_brand);
        rl_shangpaishijian = findViewById(R.id.rl_shangpaishijian);
        ll_tag1 = findViewById(R.id.ll_tag1);
        ll_tag2 = findViewById(R.id.ll_tag2);
        nsv_list = findViewById(R.id.nsv_list);
        iv_scanner_input = findViewById(R.id.iv_scanner_input);
        iv_back_top = findViewById(R.id.iv_back_top);
        cb_guarantee = findViewById(R.id.cb_guarantee);
        iv_back = findViewById(R.id.iv_back);
        iv_xianshibiaozhun = findViewById(R.id.iv_xianshibiaozhun);
        iv_woyaoyanbao_btn = findViewById(R.id.iv_woyaoyanbao_btn);
        et_licheng = findViewById(R.id.et_licheng);
        view_has_tester = findViewById(R.id.view_has_tester);
        ll_has_tester = findViewById(R.id.ll_has_tester);
        ll_no_tester = findViewById(R.id.ll_no_tester);
        iv_customer_service = findViewById(R.id.iv_customer_service);
        rl_bujian_layout = findViewById(R.id.rl_bujian_layout);
        text = findViewById(R.id.text);
        // Renders the first claim step with the hotline number picked out in orange through
        // StringUtils.heightLight.
        text.setText(StringUtils.heightLight("第一步：拨打中国人民保险保修售后客服热线95518,反映车辆问题及相关信息","95518","#FF920D"));

        rl_bujian_layout.setOnClickListener(this);
        iv_customer_service.setOnClickListener(this);
        cb_guarantee.setOnClickListener(this);
        iv_woyaoyanbao_btn.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_xianshibiaozhun.setOnClickListener(this);
        iv_back_top.setOnClickListener(this);
        rl_select_brand.setOnClickListener(this);
        rl_city_select.setOnClickListener(this);
        rl_shangpaishijian.setOnClickListener(this);
        nsv_list.setOnScrollChangeListener(this);
        iv_scanner_input.setOnClickListener(this);
        ll_yanbao.setOnClickListener(this);
        ll_baoqianxuzhi.setOnClickListener(this);
        ll_xiangqing.setOnClickListener(this);
        // The compact title bar shows only while the app bar is fully collapsed; both the expanded
        // and the in-between states hide it.
        abl_title.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                if (state == State.EXPANDED) {
                    ll_title_bar.setVisibility(View.GONE);
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    ll_title_bar.setVisibility(View.VISIBLE);
                } else {
                    ll_title_bar.setVisibility(View.GONE);
                    //中间状态
                }
            }
        });

        // Focusing the mileage field or the VIN field collapses the app bar with animation, which
        // in turn makes the compact title bar visible through the listener above.
        et_licheng.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                abl_title.setExpanded(false,true);
            }
        });
        et_vin_input.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                abl_title.setExpanded(false,true);
            }
        });
        et_licheng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The button state is updated before parsing, so it stays correct even when
                // parseDouble throws on empty or non-numeric text; that exception is caught here,
                // and mileage then keeps its previous value.
                try {
                    checkInfo();
                    if (s!=null){
                        mileage = Double.parseDouble(s.toString())/10000+"";
                    }else{
                        mileage = "";
                    }
                    checkModelParam();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A VIN edit only recomputes the submit-button state; the 17-character rule is applied
        // inside checkInfo.
        et_vin_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                checkInfo();
            }
        });
    }


    /**
     * Unless MainManager's getWeibo() returns 200, the VIN field takes focus each time the screen
     * starts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (MainManager.getInstance().getWeibo()!=200){
            et_vin_input.requestFocus();
        }
    }
    /**
     * Hides both the system input method and the custom VIN keyboard, if one was created, so
     * neither stays on screen while the activity is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_vin_input.getWindowToken(), 0);
        if (keyboardUtil!=null){
            keyboardUtil.hideKeyboard();
        }
        hideKeyboard();
    }



    /**
     * Dispatches every registered view by its id; cases that start another activity for a result
     * rely on onActivityResult to apply what comes back.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_select_brand://选择品牌型号
                // A new model means a new min_reg_year and therefore a new allowed date range, so
                // the registration month already chosen is cleared along with the text shown.
                tv_shangpaishijian.setText("");
                buy_car_date = "";
                Intent intent=new Intent(this, BrandSelectActivity.class);
                intent.putExtra("title_name","选择车型");
                intent.putExtra("is_show_three_level",true);
                intent.putExtra("is_show_header",false);
                intent.putExtra("can_select_all",false);
                // The extras ask BrandSelectActivity for a three-level choice without an "all"
                // option; its answer returns with result code 8.
                startActivityForResult(intent, GuaranteeActivityRequestCode);
                break;
            case R.id.rl_city_select://选择城市
                Intent intent2=new Intent(this, SelectCityForGuaranteeActivity.class);
                // The chosen city returns with result code 1 and carries city_name and city_id.
                startActivityForResult(intent2, GuaranteeActivityRequestCode);
                break;
            case R.id.rl_shangpaishijian://上牌时间
                // The picker range is built from min_reg_year, so without a chosen model the user
                // gets a prompt and no picker opens.
                if (TextUtils.isEmpty(min_reg_year)){
                    ToastUtil.getInstance().showShortToast(this,"请先选择车型");
                    return;
                }
                // The start of the range goes back at most five years, and never earlier than the
                // model's first year, then to January of that year. With current year Y and a
                // model year of Y-3 it becomes January of Y-3; with a model year of Y-9 it is
                // capped at January of Y-5.
                Calendar ca =Calendar.getInstance();//起始日期最多回退到5年前
                ca.setTime(new Date());
                int yearNow = ca.get(Calendar.YEAR);//获取年份
                int monthNow=ca.get(Calendar.MONTH);//获取月份
                int modelMinYear = Integer.parseInt(min_reg_year);
                int intervalYear = yearNow - modelMinYear;
                ca.add(Calendar.YEAR, intervalYear >= 5 ? -5 : -intervalYear);
                //回退到该年的一月
                ca.add(Calendar.MONTH, -monthNow);
                Calendar startDate=ca;
                //默认此刻为结束日期
                Calendar endDate = Calendar.getInstance();
                endDate.setTime(new Date());

                // Only year and month can be picked, because the type array turns on just the
                // first two columns. A choice is stored as yyyy-MM, shown in the field, and
                // followed by a new validity check.
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        buy_car_date = getTime(date);
                        tv_shangpaishijian.setText(buy_car_date);
                        checkInfo();
                        checkModelParam();
                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setRangDate(startDate,endDate)
                        .build()
                        .show();
                break;
            case R.id.iv_back:
                finish();
                break;
            // The scanner receives a VinInfoConfig tagged with this class's TAG; a scanned VIN
            // comes back either as a RESULT_OK result or through onNewIntent with a vinCode extra.
            case R.id.iv_scanner_input:
                Intent intent1 = new Intent(this,EtVinScanActivity.class);
                VinInfoConfig vinInfoConfig = new VinInfoConfig();
                vinInfoConfig.setTagClass(TAG);
                intent1.putExtra("vincodeConfig",vinInfoConfig);
                startActivityForResult(intent1,GuaranteeActivityRequestCode);
                break;
            case R.id.iv_customer_service:
                QiYuServiceUtil qiYuServiceUtil = new QiYuServiceUtil(this);
                qiYuServiceUtil.toService("http://api.service.example", "示例车服",
                        "custom information string");
                break;
            case R.id.iv_back_top:
                // Scrolls the list back to offset 0, which onScrollChange then reads as the first
                // tab.
                scrollByDistance(0);
                break;
            // Each tab clears all highlights with initTitle, highlights itself, then scrolls to
            // the top of its section: 0 for the first tab, ll_tag1 for the second, ll_tag2 for the
            // third.
            case R.id.ll_yanbao:
                initTitle();
                tv_yanbao.setTextColor(getResources().getColor(R.color.ffff920d));
                iv_yanbao.setVisibility(View.VISIBLE);
                scrollByDistance(0);
                break;
            case R.id.ll_baoqianxuzhi:
                initTitle();
                tv_baoqianxuzhi.setTextColor(getResources().getColor(R.color.ffff920d));
                iv_baoqianxuzhi.setVisibility(View.VISIBLE);
                scrollByDistance(getViewTop(ll_tag1));
                break;
            case R.id.ll_xiangqing:
                initTitle();
                tv_xiangqing.setTextColor(getResources().getColor(R.color.ffff920d));
                iv_xiangqing.setVisibility(View.VISIBLE);
                scrollByDistance(getViewTop(ll_tag2));
                break;
            // Opens WebActivity on the page listing which parts the extended warranty covers; the
            // type extra 14 is passed along unchanged.
            case R.id.rl_bujian_layout:
                Intent webIntent = new Intent(this,WebActivity.class);
                webIntent.putExtra("url","https://op.service.example/webview/ExtendedWarrantyInfo/");
                webIntent.putExtra("type",14);
                webIntent.putExtra("title","延长保修部件范围");
                startActivity(webIntent);
                break;
            // Ticking or clearing the standards checkbox only recomputes the button state, because
            // the checkbox is the last condition in checkInfo.
            case R.id.cb_guarantee:
                checkInfo();
                break;
            // Shows the insurable-vehicle standards in a dialog: age and mileage within 5 years
            // and 150,000 km, list price under 500,000 and at most 9 seats for a non-commercial
            // car, and no accident, fire, flood or recalled vehicles.
            case R.id.iv_xianshibiaozhun:
                CommonDialog dialog = new CommonDialog(this,"示例车服承保车辆标准","1.车龄/最大公里数不超过5年/15万公里 \n2.厂家指导价在50万以下，核定载客数9座以内的非营运乘用车 \n3.非事故车、火烧车、泡水车、召回车");
                dialog.show();
                break;
            // After logging an analytics event, a user who is not logged in goes to LoginActivity.
            // A logged-in user must pass checkCompliance; the displayed field values, car_model,
            // brandName and modelPrice are then passed to GuaranteeInfoActivity, and a failure
            // shows toastMsg instead.
            case R.id.iv_woyaoyanbao_btn:
                MobclickAgent.onEvent(getApplicationContext(), "YANBAO_QUERY");
                if (IsLoginUtils.isLogin(this)){
                    if (checkCompliance()) {
                        Intent intent3 = new Intent(this, GuaranteeInfoActivity.class);
                        intent3.putExtra("city", tv_current_city.getText().toString());
                        intent3.putExtra("vin", et_vin_input.getText().toString());
                        intent3.putExtra("time", tv_shangpaishijian.getText().toString());
                        intent3.putExtra("car_model", car_model);
                        intent3.putExtra("brand", brandName);
                        intent3.putExtra("lichen", et_licheng.getText().toString());
                        intent3.putExtra("car_purchase_price", modelPrice);
                        startActivity(intent3);
                    } else {
                        ToastUtil.getInstance().showShortToast(this, toastMsg);
                    }
                }else{
                    // Reuses the intent variable declared in the brand case, since every case of a
                    // switch shares one scope.
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The back-to-top button appears once the scroll passes the top of ll_tag1. The tab is then
     * picked by section: for example, with ll_tag1 at 800 and ll_tag2 at 1600, a scrollY of 1000
     * highlights the second tab and 1600 highlights the third.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int top = ll_tag1.getTop();
        if (scrollY >= top){
            iv_back_top.setVisibility(View.VISIBLE);
        }else{
            iv_back_top.setVisibility(View.GONE);
        }
        if (scrollY < ll_tag1.getTop()){//延保展示
            initTitle();
            tv_yanbao.setTextColor(getResources().getColor(R.color.ffff920d));
            iv_yanbao.setVisibility(View.VISIBLE);
        }else if (scrollY >= ll_tag1.getTop() && scrollY < ll_tag2.getTop()){//保前须知引导
            initTitle();
            tv_baoqianxuzhi.setTextColor(getResources().getColor(R.color.ffff920d));
            iv_baoqianxuzhi.setVisibility(View.VISIBLE);
        }else if (scrollY >= ll_tag2.getTop()){//详情引导
            initTitle();
            tv_xiangqing.setTextColor(getResources().getColor(R.color.ffff920d));
            iv_xiangqing.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 滚动到指定位置
     * @param dy
     */
    public void scrollByDistance(final int dy) {
        // The scroll is posted to the view's message queue so it runs after pending layout work;
        // scrollTo is skipped when the list already sits at dy.
        Log.e("滑动距离",dy+"");
        nsv_list.post(new Runnable() {
            @Override
            public void run() {
                int y = nsv_list.getScrollY();
                if (y != (dy)) {
                    nsv_list.scrollTo(0, dy);
                }
            }
        });
    }

    /**
     * Returns the view's top edge relative to its parent, which the tab handlers use directly as
     * the scroll target.
     */
    private int getViewTop(View view){
        int top = view.getTop();
        return top;
    }

    /**
     * Puts all three tabs into the unselected colour with their indicators invisible, not gone, so
     * the layout does not shift; callers then highlight exactly one tab.
     */
    private void initTitle(){
        tv_yanbao.setTextColor(getResources().getColor(R.color.color_desc));
        tv_baoqianxuzhi.setTextColor(getResources().getColor(R.color.color_desc));
        tv_xiangqing.setTextColor(getResources().getColor(R.color.color_desc));
        iv_yanbao.setVisibility(View.INVISIBLE);
        iv_baoqianxuzhi.setVisibility(View.INVISIBLE);
        iv_xiangqing.setVisibility(View.INVISIBLE);
    }


    /**
     * Only this activity's shared request code is handled. A cancelled child activity returns
     * RESULT_CANCELED, which matches none of the branches, so nothing changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode== GuaranteeActivityRequestCode) {
            if (resultCode == RESULT_OK) {
                // A RESULT_OK result comes from the VIN scanner; an empty vinCode leaves the
                // current VIN untouched.
                String vin = data.getStringExtra("vinCode");
                if(!TextUtils.isEmpty(vin)) {
                    et_vin_input.setText(vin);
                }
            }
            //选择品牌车款
            if (resultCode == 8) {
                // The brand picker returns up to three serializable levels (series, brand and
                // model), and each one is applied only when it is present.
                Bundle mBundle = data.getExtras();
                BrandTwoEntity.SeriesListBean brandModel = (BrandTwoEntity.SeriesListBean) mBundle.getSerializable("brand_series_model");
                BrandEntity.BrandListBean brandModel2 = (BrandEntity.BrandListBean) mBundle.getSerializable("brand_model");
                ModelType.ModelListBean model_model = (ModelType.ModelListBean) mBundle.getSerializable("brand_model_model"); // 三级车型对象
                if (null!=model_model){
                    // The short name is shown with all spaces removed, while the full model name
                    // is kept in car_model and sent on submit.
                    tv_brand.setText(model_model.getShort_name().replaceAll(" ",""));
                    car_model = model_model.getModel_name();
                    trim_id = model_model.getModel_id();
                    modelname = model_model.getModel_name();
                    min_reg_year = model_model.getMin_reg_year();
                    // The model's price string replaces the default and is what checkCompliance
                    // compares against 50; for example "35.8" passes and "52" fails.
                    modelPrice = model_model.getModel_price();
                    Log.e("modelPrice:",modelPrice);
                }
                if (null!=brandModel){
                    seriesname = brandModel.getSeries_name();
                }
                if (null!=brandModel2){
                    brandName = brandModel2.getBrand_name();
                }
                checkModelParam();
                checkInfo();
                Log.e("qqq+model",new Gson().toJson(model_model));

            }
            //选择城市结果
            if (resultCode==1){
                // The city label is updated only when a name came back, but city_id is assigned
                // even when it is null.
                city_name = data.getStringExtra("city_name");
                city_id = data.getStringExtra("city_id");
                if (!TextUtils.isEmpty(city_name)) {
                    tv_current_city.setText(city_name);
                    checkInfo();
                }
                checkModelParam();
            }
        }
    }

    /**
     * Formats the picked date as a four-digit year, a hyphen and a two-digit month, which is the
     * value later passed on as the registration time.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String nowtimeStr = format.format(date);
        Date nowTime = new Date(System.currentTimeMillis());
        long time = ((nowTime.getTime() - date.getTime()) / (1000 * 60 * 60 * 24 * 365));
        return nowtimeStr;
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so toastMsg always names
     * the earliest problem. The VIN must be exactly 17 characters after trimming; for example a
     * 16-character VIN still reports it as not filled in. The button is at full opacity only when
     * every check passes and at half opacity otherwise.
     */
    private boolean checkInfo() {
        boolean isAllInfo = true;
        if (TextUtils.isEmpty(et_vin_input.getText().toString().trim())
                ||et_vin_input.getText().toString().trim().length()!=17
        ) {
            toastMsg = "您还没有填写VIN码";
            isAllInfo = false;
        } else if (TextUtils.isEmpty(tv_brand.getText().toString().trim())) {
            toastMsg = "您还没有选择品牌型号";
            isAllInfo = false;
        } else if (TextUtils.isEmpty(tv_shangpaishijian.getText().toString().trim())) {
            toastMsg = "您还没有选择上牌时间";
            isAllInfo = false;
        } else if (TextUtils.isEmpty(et_licheng.getText().toString().trim())) {
            toastMsg = "您还没有填写当前里程";
            isAllInfo = false;
        } else if (TextUtils.isEmpty(tv_current_city.getText().toString().trim())) {
            toastMsg = "您还没有选择所在城市";
            isAllInfo = false;
        } else if (!cb_guarantee.isChecked()) {
            toastMsg = "请仔细阅读示例车服承保车辆标准，判断投保车辆是否符合标准";
            isAllInfo = false;
        } else {
            iv_woyaoyanbao_btn.setAlpha(1.0f);
        }

        if (!isAllInfo) {
            iv_woyaoyanbao_btn.setAlpha(0.5f);
        }
        return isAllInfo;
    }
    /**
     * 验证合规
     * 车辆价格不超过50w，车辆当前里程不超过15w公里
     */
    private boolean checkCompliance(){
        // Compliance is tested only after checkInfo passes, so toastMsg keeps checkInfo's message
        // when a field is missing. The price limit of 50 is in units of ten thousand, and mileage
        // is compared in kilometres, so for example 150000 passes and 150001 fails.
        boolean complianceFlag = false;
        if (checkInfo()) {
            if (Double.parseDouble(modelPrice) > 50) {
                toastMsg = "很抱歉，您的车辆新车价超过50万，不符合示例车服承保车辆标准";
            } else if (Integer.parseInt(et_licheng.getText().toString().trim()) > 150000) {
                toastMsg = "很抱歉，您的车辆当前里程大于15万公里，不符合示例车服承保车辆标准";
            } else {
                complianceFlag = true;
            }
        }
        return complianceFlag;
    }

    /**
     * A new intent carrying vinCode only replaces the VIN; one without it clears the five visible
     * input fields, and the model, date and city values held in fields are left as they are.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent.getStringExtra("vinCode")!=null){
            et_vin_input.setText(intent.getStringExtra("vinCode"));
        }else{
            et_vin_input.setText("");
            tv_brand.setText("");
            tv_shangpaishijian.setText("");
            et_licheng.setText("");
            tv_current_city.setText("");
        }
    }

    /**
     * 查询延保状态：isExtendedWarranty 为 1 显示有检测的布局，为 0 显示没有检测的布局
     */
    private void getGuaranteePrice(){
        // Posts the user token and app version. On code "200", an isExtendedWarranty of 1 shows
        // the tested views, 0 shows the untested layout, and any other value hides all three. Any
        // other code shows the server's message, and a network failure is only logged.
        VolleyUtil.post(Config.GET_GUARANTEE_PRICE)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("response",response);
                        GuaranteePriceBean bean = JsonToBean.jsonToBean(response,GuaranteePriceBean.class);
                        if ("200".equals(bean.getCode())){
                            int isExtendedWarranty = bean.getData().getIsExtendedWarranty();
                            view_has_tester.setVisibility(isExtendedWarranty == 1 ? View.VISIBLE:View.GONE);
                            ll_has_tester.setVisibility(isExtendedWarranty == 1 ? View.VISIBLE:View.GONE);
                            ll_no_tester.setVisibility(isExtendedWarranty == 0 ? View.VISIBLE:View.GONE);
                        }else{
                            ToastUtil.getInstance().showShortToast(GuaranteeActivity.this,bean.getMsg());
                        }
                    }
                    @Override
                    public void onFaild(VolleyError error) {
                        Log.e("error",""+error.getMessage());
                    }
                })
                .build()
                .addParam("user_token",CommonConstant.getUserToken(this))
                .addParam("version", Utility.GetVersionBanner(this))
                .start();
    }
    /**
     * 获取评估价
     * @param trim_id 车辆型号
     * @param buy_car_date 购买车辆时间
     * @param mileage 车辆行驶里程
     * @param city_id 城市编号
     * @param user_id 用户编号
     * @param city 城市信息
     * @param modelname 车辆型号
     * @param brandname 品牌名字
     * @param seriesname 车辆系列
     */
    private void getModelPrice(String trim_id,String buy_car_date,String mileage,String city_id,String user_id,String city,String modelname,String brandname,String seriesname){
        // Sends the model, registration month, mileage and location to the evaluation endpoint; on
        // code "200" modelPrice becomes the dealer high sold price of the excellent grade, any
        // other code shows the server message, and a failed request is ignored.
        Log.e("Params","\ntrim_id:"+trim_id+"\nbuy_car_date:"+buy_car_date+"\nmileage:"+mileage
        +"\ncity_id:"+city_id+"\nuser_id:"+user_id+"\ncity:"+city+"\nmodelname:"+modelname+"\nbrandname:"+brandname
        +"\nseriesnam:"+seriesname);
        VolleyUtil.post(Config.EVALUATION_RECORD_URL)
                .setCallBack(new CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        ModelPriceBean modelPriceBean = JsonToBean.jsonToBean(response,ModelPriceBean.class);
                        if ("200".equals(modelPriceBean.getCode())){
                          modelPrice = modelPriceBean.getData().getEval_prices().getExcellent().getDealer_high_sold_price();
                        }else{
                            ToastUtil.getInstance().showShortToast(GuaranteeActivity.this,modelPriceBean.getMsg());
                        }
                    }
                    @Override
                    public void onFaild(VolleyError error) {

                    }
                })
                .build()
                .addParam("trim_id",trim_id)
                .addParam("buy_car_date",buy_car_date)
                .addParam("mileage",mileage)
                .addParam("city_id",city_id)
                .addParam("user_id",user_id)
                .addParam("city",city)
                .addParam("modelname",modelname)
                .addParam("brandname",brandname)
                .addParam("seriesname",seriesname)
                .start();
    }
    /**
     * 目前不做任何处理
     */
    private void checkModelParam(){
    }
    /**
     * On each touch release, the system keyboard is suppressed, on older platforms by clearing the
     * input type and otherwise by hiding the window's soft input and calling
     * setShowSoftInputOnFocus(false) through reflection; the custom keyboard is then created on
     * first use and shown. Returning false lets the EditText still handle the touch itself, such
     * as placing the cursor.
     */
    void keymapSystem() {
        et_vin_input.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    et_vin_input.setInputType(InputType.TYPE_NULL);
                } else {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    try {
                        Class<EditText> cls = EditText.class;
                        Method setShowSoftInputOnFocus;
                        setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                                boolean.class);
                        setShowSoftInputOnFocus.setAccessible(true);
                        setShowSoftInputOnFocus.invoke(et_vin_input, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                hideKeyboard();
                //首次使用时创建自定义键盘
                if (keyboardUtil == null) {
                    keyboardUtil = new KeyboardUtil(this,
                            this,
                            et_vin_input,
                            R.id.record_keyboard_inqury);
                }
                keyboardUtil.showKeyboard();
            }
            return false;
        });
        // The VIN is displayed in capitals, and the key listener accepts only the characters
        // listed in the login_only_can_input string resource.
        et_vin_input.setTransformationMethod(new AllCapTransformationMethod());
        et_vin_input.setKeyListener(new DialerKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_PASSWORD;
            }
            @Override
            protected char[] getAcceptedChars() {
                char[] data = getResources().getString(R.string.login_only_can_input).toCharArray();
                return data;
            }
        });
    }

    /**
     * Hides the system input method only when it is active for the VIN field, using the window
     * token of whatever view currently has focus; it returns whether a hide was requested.
     */
    private boolean hideKeyboard() {
        InputMethodManager inputMethodManager =(InputMethodManager)
                this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive(et_vin_input)) {
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        }
        return false;
    }


}
