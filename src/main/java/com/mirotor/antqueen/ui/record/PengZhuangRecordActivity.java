/*
 * Loads one vehicle report for the token passed in the launching Intent and renders it as two
 * tabs: a maintenance section and an insurance/claims section. onCreate binds the views and calls
 * initData, which posts the token, reads data.mainData.is_new_img and parses the JSON into either
 * PengZhuangMode (1) or PengZhuangOldImageMode (0). It then calls bindViewData, changeViews and
 * showBelowButton in that order. Every fill method reads only the model that is_new_img selects.
 * The statuses stored during parsing later decide which panel each tab header reveals. The
 * remaining handlers navigate, dial, share, copy the VIN, or fold and unfold report rows.
 */
package com.mirotor.antqueen.ui.record;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.logic.httputil.HttpUtil;
import com.mirotor.antqueen.ui.adapter.GridAdapter;
import com.mirotor.antqueen.ui.common.QiYuServiceUtil;
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.condition.CarConditionActivity;
import com.mirotor.antqueen.ui.othertools.CarTestActivity;
import com.mirotor.antqueen.ui.record.adapter.RecordIndependentDataAdapter;
import com.mirotor.antqueen.ui.record.adapter.RecordInsuranceItemAdapter;
import com.mirotor.antqueen.ui.record.adapter.RecordPengZhuangAdapter;
import com.mirotor.antqueen.ui.record.bean.PengZhuangMode;
import com.mirotor.antqueen.ui.record.bean.PengZhuangOldImageMode;
import com.mirotor.antqueen.ui.record.view.StickyScrollView;
import com.mirotor.antqueen.ui.source.RelaseRetailActivity;
import com.mirotor.antqueen.ui.view.ItemDivider;
import com.mirotor.antqueen.view.BitmapUtil;
import com.mirotor.antqueen.view.MyGradView;
import com.mirotor.newAntQueen.activity.evaluation.NewEvaluationActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;

/**
 * Keeps the parsed report, the chosen format flag and the status codes as fields. Later click
 * handlers work from these fields instead of re-requesting the report, so anything that changes
 * the fields must also redraw the panels.
 */
public class PengZhuangRecordActivity extends AppCompatActivity {

    public static final String TAG = "com.antueen.pengzhuang";
   
    @BindView(R.id.img_record_brand_img)
    RoundedImageView img_record_brand_img;
    @BindView(R.id.txt_record_vin)
    TextView txt_record_vin;
    @BindView(R.id.txt_record_brand_name)
    TextView txt_record_brand_name;
    @BindView(R.id.tv_weibao_title)
    TextView tv_weibao_title;
    @BindView(R.id.tv_baoxian_title)
    TextView tv_baoxian_title;


    /**
     * 维保鉴定错误信息
     */
    @BindView(R.id.liner_maybe_weibao_view)
    LinearLayout liner_maybe_weibao_view;
    /**
     * initViewWeiBaoError sets this icon and the headline below together, chosen by mainData
     * status: 1 gives the in-progress text, 3 a failure, 4 a rejection and 5 no record. Any other
     * status leaves both as the layout defines them.
     */
    @BindView(R.id.image_inquiry_peng_zhuang_error)
    ImageView image_inquiry_peng_zhuang_error;
    @BindView(R.id.tv_inquiry_error)
    TextView tv_inquiry_error;
    @BindView(R.id.liner_weibao_wenzi_view)
    LinearLayout liner_weibao_wenzi_view;
    /**
     * Takes mainData maintenanceInfo in the error view. The TextView below takes failInfo,
     * whichever status branch matched.
     */
    @BindView(R.id.tv_inquiry_maintenanceInfo_of_cause)
    TextView tv_inquiry_maintenanceInfo_of_cause;
    @BindView(R.id.tv_inquiry_error_of_cause)
    TextView tv_inquiry_error_of_cause;
    @BindView(R.id.liner_inquiry_tel)
    LinearLayout liner_inquiry_tel;


    /**
     * 底部浮动按钮栏
     */
    @BindView(R.id.llt_record_float)
    LinearLayout llt_record_float;

    /**
     * 维保鉴定错误 - 重新申请按钮
     */
    @BindView(R.id.relat_inquiry_xiugai_dingdan)
    LinearLayout relat_inquiry_xiugai_dingdan;
    /**
     * The error initialisers underline these two links through their Paint. Taps go to
     * tv_inquiry_on_line_server and tv_inquiry_on_line_telphone further down.
     */
    @BindView(R.id.tv_inquiry_on_line_server)
    TextView tv_inquiry_on_line_server;
    @BindView(R.id.tv_inquiry_on_line_telphone)
    TextView tv_inquiry_on_line_telphone;

    /**
     * 保险鉴定错误 - 重新申请按钮
     */
    @BindView(R.id.relat_insurance_xiugai_dingdan)
    LinearLayout relat_insurance_xiugai_dingdan;

    /**
     * 维保鉴定正常页面
     */
    @BindView(R.id.txt_record_num)
    TextView txtRecordNum;
    /**
     * Together with txtRecordNormal, this forms a two-button toggle. recordNormalOnClick and
     * recordErrorOnClick swap their colours and backgrounds and switch the list adapter between
     * normal and abnormal rows.
     */
    @BindView(R.id.txt_record_error)
    TextView txtRecordError;
    @BindView(R.id.txt_record_normal)
    TextView txtRecordNormal;
    @BindView(R.id.view_record_error)
    View viewRecordError;
    /**
     * Receives a RecordPengZhuangAdapter only in the new-format branch of initViewWeiBao. Until
     * then the toggle handlers see a null adapter and return early.
     */
    @BindView(R.id.rlv_record_details_list)
    RecyclerView rlvRecordDetailsList;

    @BindView(R.id.txt_record_describe_content)
    TextView txt_record_describe_content;
    @BindView(R.id.txt_record_describe_title)
    TextView txt_record_describe_title;
    @BindView(R.id.txt_record_first_time)
    TextView txt_record_first_time;
    @BindView(R.id.txt_record_last_time)
    TextView txt_record_last_time;
    @BindView(R.id.txt_record_last_mileage)
    TextView txt_record_last_mileage;
    @BindView(R.id.txt_record_expert)
    TextView txt_record_expert;
    @BindView(R.id.txt_record_move_in)
    TextView txt_record_move_in;


    /**
     * Placeholder shown in place of the independent-records list when independentText is empty;
     * initViewWeiBao shows exactly one of the two.
     */
    @BindView(R.id.tv_duli_shuju_wujilu)
    TextView tv_duli_shuju_wujilu;
    @BindView(R.id.fl_record_normal_duli_data)
    FrameLayout fl_record_normal_duli_data;
    @BindView(R.id.txt_record_num_duli_data)
    TextView txt_record_num_duli_data;
    @BindView(R.id.txt_record_normal_duli_data)
    TextView txt_record_normal_duli_data;
    @BindView(R.id.view_record_error_duli_data)
    View view_record_error_duli_data;
    @BindView(R.id.fl_record_error_duli_data)
    FrameLayout fl_record_error_duli_data;
    @BindView(R.id.txt_record_error_duli_data)
    TextView txt_record_error_duli_data;
    /**
     * Its adapter is itemAdapter, built from independentText. The independent-records toggle works
     * like the main one, but through fl_record_normal_duli_data and fl_record_error_duli_data.
     */
    @BindView(R.id.rlv_record_details_list_duli_data)
    RecyclerView rlv_record_details_list_duli_data;


    /**
     * Shows the maintenance agreement text. The next view shows the insurance agreement text; both
     * come from their section's agreement.info.
     */
    @BindView(R.id.txt_record_declaration)
    TextView txt_record_declaration;
    @BindView(R.id.txt_record_declaration_pengzhuang)
    TextView txt_record_declaration_pengzhuang;
    /**
     * 维保记录正常/异常切换
     */
    @BindView(R.id.fl_record_normal)
    FrameLayout flRecordNormal;
    /**
     * Tapping this frame switches the main record list to abnormal entries via recordErrorOnClick.
     */
    @BindView(R.id.fl_record_error)
    FrameLayout flRecordError;
    @BindView(R.id.tv_error_of_cause)
    TextView tv_error_of_cause;


    /**
     * 五大项
     */
    @BindView(R.id.rll_record_mileage)
    RelativeLayout rllRecordMileage;
    /**
     * First of the five fixed feature rows. initViewWeiBao fills mileage, engine, gearbox,
     * structural parts and airbag from featureList indices 0 to 4 in that order, so the server
     * list must keep that order.
     */
    @BindView(R.id.txt_record_mileage_title)
    TextView txt_record_mileage_title;
    @BindView(R.id.txt_record_mileage_status)
    TextView txt_record_mileage_status;
    @BindView(R.id.rll_record_mileage_content)
    RelativeLayout rll_record_mileage_content;
    @BindView(R.id.txt_record_mileage_content)
    TextView txt_record_mileage_content;
    @BindView(R.id.img_record_mileage_arrow)
    ImageView img_record_mileage_arrow;

    @BindView(R.id.rll_record_engine_content)
    RelativeLayout rllRecordEngineContent;
    @BindView(R.id.txt_record_engine_status)
    TextView txtRecordEngineStatus;
    @BindView(R.id.txt_record_engine_content)
    TextView txtRecordEngineContent;
    @BindView(R.id.txt_record_engine_title)
    TextView txtRecordEngineTitle;
    @BindView(R.id.img_record_engine_arrow)
    ImageView imgRecordEngineArrow;

    @BindView(R.id.rll_record_gearbox)
    RelativeLayout rllRecordGearbox;
    @BindView(R.id.txt_record_gearbox_title)
    TextView txtRecordGearboxTitle;
    @BindView(R.id.txt_record_gearbox_status)
    TextView txtRecordGearboxStatus;
    @BindView(R.id.rll_record_gearbox_content)
    RelativeLayout rllRecordGearboxContent;
    @BindView(R.id.txt_record_gearbox_content)
    TextView txtRecordGearboxContent;
    @BindView(R.id.img_record_gearbox_arrow)
    ImageView imgRecordGearboxArrow;

    @BindView(R.id.txt_record_modul_title)
    TextView txtRecordModulTitle;
    @BindView(R.id.txt_record_modul_status)
    TextView txtRecordModulStatus;
    @BindView(R.id.rll_record_modul_content)
    RelativeLayout rllRecordModulContent;
    @BindView(R.id.txt_record_modul_content)
    TextView txtRecordModulContent;
    @BindView(R.id.img_record_modul_arrow)
    ImageView imgRecordModulArrow;

    @BindView(R.id.txt_record_airbag_title)
    TextView txtRecordAirbagTitle;
    @BindView(R.id.txt_record_airbag_status)
    TextView txtRecordAirbagStatus;
    @BindView(R.id.rll_record_airbag_content)
    RelativeLayout rllRecordAirbagContent;
    @BindView(R.id.txt_record_airbag_content)
    TextView txtRecordAirbagContent;
    @BindView(R.id.img_record_airbag_arrow)
    ImageView imgRecordAirbagArrow;

    /**
     * The water and fire rows use featureList indices 5 and 6. They are made visible only when
     * some feature has the key is_water or is_fire.
     */
    @BindView(R.id.rll_record_water_content)
    RelativeLayout rll_record_water_content;//水泡
    @BindView(R.id.txt_record_water_content)
    TextView txt_record_water_content;
    @BindView(R.id.img_record_water_arrow)
    ImageView img_record_water_arrow;
    @BindView(R.id.txt_record_water_title)
    TextView txt_record_water_title;
    @BindView(R.id.txt_record_water_status)
    TextView txt_record_water_status;

    @BindView(R.id.rll_record_fire_content)
    RelativeLayout rll_record_fire_content;//火烧
    @BindView(R.id.txt_record_fire_content)
    TextView txt_record_fire_content;
    @BindView(R.id.img_record_fire_arrow)
    ImageView img_record_fire_arrow;
    @BindView(R.id.txt_record_fire_status)
    TextView txt_record_fire_status;
    @BindView(R.id.txt_record_fire_title)
    TextView txt_record_fire_title;
    @BindView(R.id.lly_special_water)
    LinearLayout lly_special_water;
    @BindView(R.id.lly_special_fire)
    LinearLayout lly_special_fire;


    /**
     * Image grid used only by the old format. It is fed the queryImg URLs, and its item clicks
     * open the image pager through listener.
     */
    @BindView(R.id.grid_resultok)
    MyGradView grid_resultok;
    @BindView(R.id.ll_inquiry_old_image_view)
    LinearLayout ll_inquiry_old_image_view;

    /**
     * Text fields of the old-format layout. They are filled from the same mainData.data fields
     * that the new format shows in txt_record_describe_content and its siblings.
     */
    @BindView(R.id.txt_record_describe_content_old)
    TextView txt_record_describe_content_old;
    @BindView(R.id.txt_record_first_time_old)
    TextView txt_record_first_time_old;
    @BindView(R.id.txt_record_last_time_old)
    TextView txt_record_last_time_old;
    @BindView(R.id.txt_record_last_mileage_old)
    TextView txt_record_last_mileage_old;

    /**
     * 保险鉴定错误页面
     */
    @BindView(R.id.tv_peng_zhuang_error)
    TextView tv_peng_zhuang_error;
    /**
     * Icon and headline of the insurance error view, set by initViewPengZhuangError. Status 2
     * gives the in-progress text, 3 and 0 the failure text with different icons.
     */
    @BindView(R.id.image_peng_zhuang_error)
    ImageView image_peng_zhuang_error;
    @BindView(R.id.liner_maybe_pengzhuang_view)
    LinearLayout liner_maybe_pengzhuang_view;
    
    @BindView(R.id.tv_maintenanceInfo_of_cause)
    TextView tv_maintenanceInfo_of_cause;



    /**
     * 保险鉴定
     */
    @BindView(R.id.rlv_insurance_record_list)
    RecyclerView rlvInsuranceRecordList;
    /**
     * Claim, renewal and repair counts and amounts. initViewPengzhuang fills them with a unit
     * suffix appended, e.g. a claim count of 3 shows as "3次".
     */
    @BindView(R.id.txt_insurance_accident_num)
    TextView txtInsuranceAccidentNum;
    @BindView(R.id.txt_insurance_replace_num)
    TextView txtInsuranceReplaceNum;
    @BindView(R.id.txt_insurance_repair_num)
    TextView txtInsuranceRepairNum;
    @BindView(R.id.txt_insurance_accident_amount)
    TextView txtInsuranceAccidentAmount;
    @BindView(R.id.txt_insurance_replace_amount)
    TextView txtInsuranceReplaceAmount;
    @BindView(R.id.txt_insurance_repair_amount)
    TextView txtInsuranceRepairAmount;
    @BindView(R.id.txt_insurance_record_title)
    TextView txtInsuranceRecordTitle;

    /**
     * Four content panels. changeViews and the two tab handlers make one of them visible at a
     * time. changeViews itself never reveals ll_pengzhuang_view_error; only
     * relat_pengzhuang_report does.
     */
    @BindView(R.id.ll_pengzhuang_view)
    LinearLayout ll_pengzhuang_view;
    @BindView(R.id.ll_pengzhuang_view_error)
    LinearLayout ll_pengzhuang_view_error;
    @BindView(R.id.ll_inquiry_view)
    LinearLayout ll_inquiry_view;
    @BindView(R.id.ll_inquiry_view_error)
    LinearLayout ll_inquiry_view_error;

    @BindView(R.id.tv_on_line_server)
    TextView tv_on_line_server;
    @BindView(R.id.tv_on_line_telphone)
    TextView tv_on_line_telphone;
    /**
     * Underline bars beneath the two tab headers, marking which section is showing.
     */
    @BindView(R.id.liner_weibao_line)
    LinearLayout liner_weibao_line;
    @BindView(R.id.liner_pengzhuang_line)
    LinearLayout liner_pengzhuang_line;

    /**
     * Headers tagged "sticky" pin to the top while scrolling. Every tag change in this class is
     * followed by notifyStickyAttributeChanged so the scroll view reads the new tags.
     */
    @BindView(R.id.nestsvll_peng_zhuang)
    StickyScrollView nestsvll_peng_zhuang;

    @BindView(R.id.relat_jiexi_record)
    RelativeLayout relat_jiexi_record;
    @BindView(R.id.relate_weibao_record)
    RelativeLayout relate_weibao_record;
    @BindView(R.id.relate_pengzhuang_record)
    RelativeLayout relate_pengzhuang_record;

    @BindView(R.id.relat_pengzhuang_report)
    RelativeLayout relat_pengzhuang_report;
    @BindView(R.id.relat_weibao_report)
    RelativeLayout relat_weibao_report;

    @BindView(R.id.relate_pengzhuang_lipei)
    RelativeLayout tv_pengzhuang_lipei;


    @BindView(R.id.relate_duli_record)
    RelativeLayout relate_duli_record;

    @BindView(R.id.tv_inquiry_car_test)
    TextView tv_inquiry_car_test;
    @BindView(R.id.tv_peng_zhuang_car_test)
    TextView tv_peng_zhuang_car_test;
    @BindView(R.id.tv_inquiry_xiu_gai_ding_dan)
    TextView tv_inquiry_xiu_gai_ding_dan;
    @BindView(R.id.tv_pengzhuang_xiugai_dingdan)
    TextView tv_pengzhuang_xiugai_dingdan;
    @BindView(R.id.txt_record_car_test)
    TextView txt_record_car_test;
    @BindView(R.id.curr_tab_toolbar)
    LinearLayout curr_tab_toolbar;

    /**
     * Report format taken from data.mainData.is_new_img: 1 reads mode, 0 reads
     * pengZhuangOldImageMode. Any other value leaves every fill method's branches skipped.
     */
    private int is_new_img;


    /**
     * Copies of the two statuses made by showBelowButton. They are only used to choose which
     * bottom buttons are visible.
     */
    int weibaoCode;
    int pengzhuangCode;
    /**
     * Copies of the two statuses made by changeViews to choose the panel layout. They keep the
     * last values if neither format branch runs.
     */
    int weibaoStatus; 
    int baoxianStatus;
    
    /**
     * Both models are created empty in initData before the request, so the one not chosen is still
     * non-null when passed along. Methods only read the one matching is_new_img.
     */
    private PengZhuangOldImageMode pengZhuangOldImageMode;
    private PengZhuangMode mode;
    /**
     * Created in initViewWeiBao. The toggle handlers test them for null because the old format and
     * the error layouts never create them.
     */
    private RecordPengZhuangAdapter adapter;
    private RecordIndependentDataAdapter itemAdapter;

    /**
     * URLs of the old-format report images. The list is built in initViewWeiBao and sent to the
     * image pager; it stays null for the new format.
     */
    private List<String> imageList;
    /**
     * Statuses saved while parsing. relat_weibao_report treats showWeiBao == 2 as a successful
     * maintenance report, and relat_pengzhuang_report treats showPengZhuang == 1 as a successful
     * insurance report.
     */
    private int showWeiBao;
    private int showPengZhuang;
    /**
     * sharUrl holds data.brandImgUrl and sharRportUrl holds data.report_url. The share handler
     * uses them as the thumbnail source and the link.
     */
    private String sharUrl;
    private String sharRportUrl;
    String getBrand_name;
    /**
     * queryToken is mainData.token from the response and is passed to the evaluation screen. token
     * is the Intent extra sent in the request. queryToken stays null until a successful response.
     */
    private String queryToken;
    private String token;
    /**
     * Reassigned by every createRotationAnimation call, so it only holds the most recent arrow
     * animation.
     */
    Animation RotationAnim;
    String content;
    final String number = "400-000-0000";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind must run before initData, because initData attaches
        // a listener to txt_record_vin straight away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peng_zhuang_record);
        ButterKnife.bind(this);
        // Null when the caller omits the extra; it is then sent as is and the server's reply
        // decides what follows.
        token = getIntent().getStringExtra("token");
        initData();
    }
    /**
     * 维保鉴定错误界面跳转查车
     * @param view
     */
    @OnClick(R.id.tv_inquiry_car_test)
    public void tv_inquiry_car_test(View view) {
        // All three car-test buttons log the same analytics event key and open CarTestActivity
        // without extras, so their counts are merged.
        MobclickAgent.onEvent(this,"PENG_ZHUANG_BUTTON_CAR_TEST");
        Intent intent = new Intent(this, CarTestActivity.class);
        startActivity(intent);
    }
    /**
     * 保险鉴定按钮跳转查车
     * @param view
     */
    @OnClick(R.id.tv_peng_zhuang_car_test)
    public void tv_peng_zhuang_car_test(View view) {
        MobclickAgent.onEvent(this,"PENG_ZHUANG_BUTTON_CAR_TEST");
        Intent intent = new Intent(this, CarTestActivity.class);
        startActivity(intent);
    }
    /**
     * 正常鉴定界面的查车按钮
     */
    @OnClick(R.id.txt_record_car_test)
    public void txt_record_car_test(View view) {
        MobclickAgent.onEvent(this,"PENG_ZHUANG_BUTTON_CAR_TEST");
        Intent intent = new Intent(this, CarTestActivity.class);
        startActivity(intent);
    }

    /**
     * 重新申请维保订单
     * @param view
     */
    @OnClick(R.id.tv_inquiry_xiu_gai_ding_dan)
    public void relat_inquiry_xiugai_dingdan(View view) {
        // The VIN is read from the header text view, so it is empty if the report never loaded.
        // The screen finishes so the reapply flow replaces it.
        startActivity(new Intent(this, CarConditionActivity.class).putExtra("vin",txt_record_vin.getText().toString().trim()));
        finish();
    }

    /**
     * 重新申请保险订单
     *
     * @param view
     */

    @OnClick(R.id.tv_pengzhuang_xiugai_dingdan)
    public void relat_insurance_xiugai_dingdan(View view) {
        // Sends an implicit broadcast with the action "BAOXIAN" and the VIN. Whatever receiver
        // listens for that action handles the reapplication, and this screen closes.
        Intent intent = new Intent("BAOXIAN");
        intent.putExtra("vin",txt_record_vin.getText().toString().trim());
        sendBroadcast(intent);
        finish();
    }


    /**
     * 估价
     *
     * @param view
     */
    @OnClick(R.id.llt_record_float)
    public void floatEvaluationOnClick(View view) {
        MobclickAgent.onEvent(this,"RECORD_WEIBO_GUJIA_CLICK");
        Intent intent = new Intent(PengZhuangRecordActivity.this, NewEvaluationActivity.class);
        // Passes the displayed VIN, the report's own query token and pos 2 to the evaluation
        // screen, then finishes this one.
        intent.putExtra("vin", txt_record_vin.getText().toString().trim());
        intent.putExtra("token", queryToken);
        intent.putExtra("pos",2);
        startActivity(intent);
        finish();
    }

    /**
     * 发布车源
     *
     * @param view
     */
    @OnClick(R.id.txt_record_releaseCar)
    public void floatReleaseCarOnClick(View view) {
        // Opens the listing screen with no extras and closes this report.
        MobclickAgent.onEvent(this,"RECORD_WEIBO_BUY_CLICK");
        Intent intent = new Intent(this, RelaseRetailActivity.class);
        startActivity(intent);
        finish();
        
    }


    /**
     * 根据is_new_img == 0 or 1 来判断绑定新的数据还是老的数据
     */
    private void bindViewData(PengZhuangMode responsePengzhuangImage, PengZhuangOldImageMode pengZhuangOldImageMode) {
        // Fills the header from whichever model is_new_img selects. It runs inside the try in
        // onSuccess, so a missing field or a short title list ends in the load-failed toast rather
        // than a crash.
        if (is_new_img == 1) {
            //新的数据
            Glide.with(this).load(responsePengzhuangImage.getData().getBrandImgUrl()).error(R.drawable.car_brand_hold).into(img_record_brand_img);
            txt_record_vin.setText(responsePengzhuangImage.getData().getVin());
            txt_record_brand_name.setText(responsePengzhuangImage.getData().getVin_details());
            // Needs at least two titles: index 0 becomes the maintenance tab label and index 1 the
            // insurance tab label.
            tv_weibao_title.setText(responsePengzhuangImage.getData().getTitle().get(0));
            tv_baoxian_title.setText(responsePengzhuangImage.getData().getTitle().get(1));
        } else if (is_new_img == 0) {
            //老的数据
            Glide.with(this).load(pengZhuangOldImageMode.getData().getBrandImgUrl()).error(R.drawable.car_brand_hold).into(img_record_brand_img);
            txt_record_vin.setText(pengZhuangOldImageMode.getData().getVin());
             txt_record_brand_name.setText(pengZhuangOldImageMode.getData().getVin_details());
            tv_weibao_title.setText(pengZhuangOldImageMode.getData().getTitle().get(0));
            tv_baoxian_title.setText(pengZhuangOldImageMode.getData().getTitle().get(1));
        }


    }
    /**
     * 维保记录查询错误界面修改文字
     *
     * @param responsePengzhuangImage
     * @param oldImageMode
     */
    private void initViewWeiBaoError(PengZhuangMode responsePengzhuangImage, PengZhuangOldImageMode oldImageMode) {
        // Called only when the maintenance status is not 2, so status 2 has no branch here. Status
        // 1 also hides the "maybe" explanation block, which the other statuses leave visible.
        if (is_new_img == 1) {
            if (responsePengzhuangImage.getData().getMainData().getStatus() == 1) {
                liner_maybe_weibao_view.setVisibility(View.INVISIBLE);
                tv_inquiry_error.setText("查询中, 请稍后");
                image_inquiry_peng_zhuang_error.setImageResource(R.drawable.tu);
            } else if (responsePengzhuangImage.getData().getMainData().getStatus() == 3) {
                tv_inquiry_error.setText("非常抱歉, 您的订单查询失败");
                image_inquiry_peng_zhuang_error.setImageResource(R.drawable.lan);
            } else if (responsePengzhuangImage.getData().getMainData().getStatus() == 4) {
                tv_inquiry_error.setText("非常抱歉, 您的订单被驳回了");
                image_inquiry_peng_zhuang_error.setImageResource(R.drawable.hong);
            } else if (responsePengzhuangImage.getData().getMainData().getStatus() == 5) {
                tv_inquiry_error.setText("非常抱歉, 您的订单查无记录");
                image_inquiry_peng_zhuang_error.setImageResource(R.drawable.hunag);
            }
            // Runs after the status branches for every status, so the cause texts show even when
            // no icon branch matched.
            tv_inquiry_maintenanceInfo_of_cause.setText(responsePengzhuangImage.getData().getMainData().getMaintenanceInfo());
            tv_inquiry_error_of_cause.setText(responsePengzhuangImage.getData().getMainData().getFailInfo());
            // Paint.setFlags replaces the whole flag set, which clears anti-aliasing. That is why
            // setAntiAlias(true) follows each call.
            tv_inquiry_on_line_server.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_inquiry_on_line_server.getPaint().setAntiAlias(true);
            tv_inquiry_on_line_telphone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_inquiry_on_line_telphone.getPaint().setAntiAlias(true);
        } else if (is_new_img == 0) {
            if (oldImageMode.getData().getMainData().getStatus() == 1) {
                liner_maybe_weibao_view.setVisibility(View.INVISIBLE);
                tv_inquiry_error.setText("查询中, 请稍后");
                image_inquiry_peng_zhuang_error.setImageResource(R.drawable.tu);
            } else if (oldImageMode.getData().getMainData().getStatus() == 3) {
                tv_inquiry_error.setText("非常抱歉, 您的订单查询失败");
                image_inquiry_peng_zhuang_error.setImageResource(R.drawable.lan);
            } else if (oldImageMode.getData().getMainData().getStatus() == 4) {
                tv_inquiry_error.setText("非常抱歉, 您的订单被驳回了");
                image_inquiry_peng_zhuang_error.setImageResource(R.drawable.hong);
            } else if (oldImageMode.getData().getMainData().getStatus() == 5) {
                tv_inquiry_error.setText("非常抱歉, 您的订单查无记录");
                image_inquiry_peng_zhuang_error.setImageResource(R.drawable.hunag);
            }
            tv_inquiry_maintenanceInfo_of_cause.setText(oldImageMode.getData().getMainData().getMaintenanceInfo());
            tv_inquiry_error_of_cause.setText(oldImageMode.getData().getMainData().getFailInfo());
            tv_inquiry_on_line_server.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_inquiry_on_line_server.getPaint().setAntiAlias(true);
            tv_inquiry_on_line_telphone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_inquiry_on_line_telphone.getPaint().setAntiAlias(true);
        }
    }

    /**
     * 保险记录查询错误界面修改文字
     *
     * @param small
     * @param oldImageMode
     */
    private void initViewPengZhuangError(PengZhuangMode small, PengZhuangOldImageMode oldImageMode) {
        // Called whenever the insurance status is not 1. Status 2 is the in-progress case and
        // hides the "maybe" block; 3 and 0 share the failure text but use different icons.
        if (is_new_img == 1) {
            if (small.getData().getInsuranceData().getStatus() == 2) {
                liner_maybe_pengzhuang_view.setVisibility(View.INVISIBLE);
                tv_peng_zhuang_error.setText("查询中, 请稍后");
                image_peng_zhuang_error.setImageResource(R.drawable.tu);
            } else if (small.getData().getInsuranceData().getStatus() == 3) {
                tv_peng_zhuang_error.setText("非常抱歉, 您的订单查询失败");
                image_peng_zhuang_error.setImageResource(R.drawable.lan);
            } else if (small.getData().getInsuranceData().getStatus() == 0) {
               tv_peng_zhuang_error.setText("非常抱歉, 您的订单查询失败");
                image_peng_zhuang_error.setImageResource(R.drawable.hunag);
            }
            // Shows insuranceInfo and failInfo from the insurance section, next to the maintenance
            // error view's own cause fields.
            tv_maintenanceInfo_of_cause.setText(small.getData().getInsuranceData().getInsuranceInfo());
            tv_error_of_cause.setText(small.getData().getInsuranceData().getFailInfo());
            tv_on_line_server.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_on_line_server.getPaint().setAntiAlias(true);
            tv_on_line_telphone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_on_line_telphone.getPaint().setAntiAlias(true);

        } else if (is_new_img == 0) {

            if (oldImageMode.getData().getInsuranceData().getStatus() == 2) {
                liner_maybe_pengzhuang_view.setVisibility(View.INVISIBLE);
                tv_peng_zhuang_error.setText("查询中, 请稍后");
                image_peng_zhuang_error.setImageResource(R.drawable.tu);
            } else if (oldImageMode.getData().getInsuranceData().getStatus() == 3) {
                tv_peng_zhuang_error.setText("非常抱歉, 您的订单查询失败");
                image_peng_zhuang_error.setImageResource(R.drawable.lan);
            } else if (oldImageMode.getData().getInsuranceData().getStatus() == 0) {
                tv_peng_zhuang_error.setText("非常抱歉, 您的订单查询失败");
                image_peng_zhuang_error.setImageResource(R.drawable.hunag);
            }
            tv_maintenanceInfo_of_cause.setText(oldImageMode.getData().getInsuranceData().getInsuranceInfo());
            tv_error_of_cause.setText(oldImageMode.getData().getInsuranceData().getFailInfo());
            tv_on_line_server.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_on_line_server.getPaint().setAntiAlias(true);
            tv_on_line_telphone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_on_line_telphone.getPaint().setAntiAlias(true);

        }
    }
    /**
     * VIN品牌图片品牌车型跳转查询车型界面
     *
     * @param view
     */
    @OnClick(R.id.img_record_brand_img)
    public void brandOnClick(View view) {
        // Opens the model lookup screen with the displayed VIN; before the report loads that VIN
        // is empty.
        Intent intent = new Intent(PengZhuangRecordActivity.this, CheXinActivity.class);
        intent.putExtra("vin", txt_record_vin.getText().toString().trim());
        startActivity(intent);
    }

    /**
     * 拨打电话
     *
     * @param view
     */
    @OnClick(R.id.tv_inquiry_on_line_telphone)
    public void tv_inquiry_on_line_telphone(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in, so unlike
        // recordServiceOnClick it needs no call permission.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        String s_number = "tel:" + "400-000-0000";
        intent.setData(Uri.parse(s_number));
        startActivity(intent);
    }

    /**
     * 打开七鱼客服
     *
     * @param view
     */
    @OnClick(R.id.tv_inquiry_on_line_server)
    public void tv_inquiry_on_line_server(View view) {
        // Logs an analytics event, then opens the in-app customer service through QiYuServiceUtil,
        // passing a service address, an app title and a custom information string.
        MobclickAgent.onEvent(this,"MY_KEFU_MEN_CLICK");
        QiYuServiceUtil qiYuServiceUtil = new QiYuServiceUtil(this);
        qiYuServiceUtil.toService("http://api.service.example", "示例应用",
                "custom information string");
    }

    /**
     * 拨打电话
     *
     * @param view
     */
    @OnClick(R.id.tv_on_line_telphone)
    public void tv_on_line_telphone(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        String s_number = "tel:" + "400-000-0000";
        intent.setData(Uri.parse(s_number));
        startActivity(intent);
    }

    /**
     * 打开七鱼客服
     *
     * @param view
     */
    @OnClick(R.id.tv_on_line_server)
    public void tv_on_line_server(View view) {
        MobclickAgent.onEvent(this,"MY_KEFU_MEN_CLICK");
        QiYuServiceUtil qiYuServiceUtil = new QiYuServiceUtil(this);
        qiYuServiceUtil.toService("http://api.service.example", "示例应用",
                "custom information string");
    }
    

    private void initData() {
        // Both models start empty so that the three render calls, which take both, never receive
        // null for the format not in use.
        pengZhuangOldImageMode = new PengZhuangOldImageMode();
        mode = new PengZhuangMode();
        RequestParams params = new RequestParams();
        Log.e("PengZhuangRecordActivit", "token===============" + token);
        // Sends the launch token with is_web fixed at 0. Config.Search_detail_1_3 names the
        // endpoint.
        params.put("token", token);
        params.put("is_web",0);
        // The response handler is created on the UI thread, so onSuccess and onFailure can update
        // views directly. Nothing is drawn until this request returns.
        HttpUtil.post(Config.Search_detail_1_3, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    Log.e("TAG", "------------------" + new String(responseBody));

                    JSONObject object = JSONObject.parseObject(new String(responseBody));
                    // Any code other than 200 shows the server's msg in a toast and leaves the
                    // screen unfilled.
                    if (object.getIntValue("code") == 200) {
                        Gson gson = new Gson();
                        JSONObject objectData = object.getJSONObject("data");
                        JSONObject objectMainData = objectData.getJSONObject("mainData");
                        // Read from mainData, not from data. This flag decides both which class
                        // Gson parses into and which branch every later method takes.
                        is_new_img = objectMainData.getIntValue("is_new_img");
                        sharUrl = objectData.getString("brandImgUrl");
                        sharRportUrl = objectData.getString("report_url");
                        getBrand_name = objectData.getString("vin_details");
                        queryToken = objectMainData.getString("token");
                        // For old-format reports, mainData.data is checked before Gson maps the
                        // body onto PengZhuangOldImageMode.
                        if (objectMainData.getIntValue("is_new_img") == 0) {

                            JSONObject jsonMainData = objectData.getJSONObject("mainData");
                            JSONObject jsonMainDataData = jsonMainData.getJSONObject("data");
                            // queryImg may come back as a string; replace it with an empty list before parsing
                            if (jsonMainData.getIntValue("status") == 2 && jsonMainDataData.get("queryImg") instanceof String) {
                                // The replacement changes the fastjson tree in place. That is why
                                // this branch gives Gson object.toJSONString() and not the raw
                                // responseBody. Example: status 2 with queryImg "" becomes
                                // queryImg [], so the grid simply gets no images.
                                jsonMainDataData.put("queryImg", new ArrayList());
                                pengZhuangOldImageMode = gson.fromJson(object.toJSONString(), PengZhuangOldImageMode.class);
                                Log.e("PengZhuangRecordActivit", "``````" + object.toJSONString());
                            } else {
                                pengZhuangOldImageMode = gson.fromJson(new String(responseBody), PengZhuangOldImageMode.class);
                            }

                            Log.e("PengZhuangRecordActivit", "-----11111----" + object.toString());

                            // Both statuses are saved for the tab handlers. If the model lacks
                            // data, mainData or insuranceData, the resulting exception lands in
                            // the catch below.
                            showWeiBao = pengZhuangOldImageMode.getData().getMainData().getStatus();
                            showPengZhuang = pengZhuangOldImageMode.getData().getInsuranceData().getStatus();
                        } else if (objectMainData.getIntValue("is_new_img") == 1) {
                            // New-format reports are parsed straight from the raw body, with no
                            // queryImg adjustment.
                            mode = gson.fromJson(new String(responseBody), PengZhuangMode.class);
                            showWeiBao = mode.getData().getMainData().getStatus();
                            showPengZhuang = mode.getData().getInsuranceData().getStatus();
                        }
                        // The order matters: the header is bound first, then changeViews fills
                        // both sections and picks a panel, then showBelowButton sets the bottom
                        // buttons. All three read is_new_img, which was set above.
                        bindViewData(mode, pengZhuangOldImageMode);
                        changeViews(mode, pengZhuangOldImageMode);
                        showBelowButton(mode, pengZhuangOldImageMode);

                    } else {
                        Toast.makeText(PengZhuangRecordActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();                            
                    }


                } catch (Exception e) {
                    // Any exception thrown while parsing or rendering is logged and reported with
                    // a generic load-failed toast. Views already updated keep their new values.
                    Log.e(TAG, "parse report failed", e);
                    Toast.makeText(PengZhuangRecordActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A network or HTTP failure is only logged, with a null-safe body dump. The user
                // sees no message and the screen stays empty.
                Log.e("TAG", "------------------" + (responseBody == null ? null : new String(responseBody)));                   
            }
        });
        // Registered at once, without waiting for the response. A long press before loading copies
        // an empty string.
        txt_record_vin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copy(txt_record_vin.getText().toString().trim(), PengZhuangRecordActivity.this);
                Toast.makeText(PengZhuangRecordActivity.this, "复制VIN码成功", Toast.LENGTH_LONG).show();
                return true;
            }
        });
    }

    /**
     * 根据状态判断下侧的按钮显示
     * @param pengZhuangOldImageMode
     */
    private void showBelowButton(PengZhuangMode responsePengzhuangImage, PengZhuangOldImageMode pengZhuangOldImageMode) {
        // Reads the two statuses from the chosen model, then looks the pair up in the table below.
        // Pairs not listed, for example maintenance 2 with insurance 0, leave all three buttons as
        // they were.
        if (is_new_img == 1) { 
            weibaoCode = responsePengzhuangImage.getData().getMainData().getStatus();
            pengzhuangCode = responsePengzhuangImage.getData().getInsuranceData().getStatus();
        }else if (is_new_img == 0) {
            weibaoCode = pengZhuangOldImageMode.getData().getMainData().getStatus();
            pengzhuangCode = pengZhuangOldImageMode.getData().getInsuranceData().getStatus();
        }
        // In the listed pairs the evaluation bar is shown unless the pair is (1,2), and the two
        // reapply buttons are shown only when the bar is hidden, except for (1,2), which hides all
        // three. Examples: (2,2) shows the bar; (4,3) hides it and shows both reapply buttons.
        if (weibaoCode == 1 && pengzhuangCode == 1){
            llt_record_float.setVisibility(View.VISIBLE);
            relat_inquiry_xiugai_dingdan.setVisibility(View.GONE);
            relat_insurance_xiugai_dingdan.setVisibility(View.GONE);
        }else
        if (weibaoCode == 1 && pengzhuangCode == 2){
            llt_record_float.setVisibility(View.GONE);
            relat_inquiry_xiugai_dingdan.setVisibility(View.GONE);
            relat_insurance_xiugai_dingdan.setVisibility(View.GONE);
        }else
        if (weibaoCode == 1 && pengzhuangCode == 3){
            llt_record_float.setVisibility(View.VISIBLE);
            relat_inquiry_xiugai_dingdan.setVisibility(View.GONE);
            relat_insurance_xiugai_dingdan.setVisibility(View.GONE);
        }else
        if (weibaoCode == 2 && pengzhuangCode == 1){
            llt_record_float.setVisibility(View.VISIBLE);
            relat_inquiry_xiugai_dingdan.setVisibility(View.GONE);
            relat_insurance_xiugai_dingdan.setVisibility(View.GONE);
        }else
        if (weibaoCode == 2 && pengzhuangCode == 2){
            llt_record_float.setVisibility(View.VISIBLE);
            relat_inquiry_xiugai_dingdan.setVisibility(View.GONE);
            relat_insurance_xiugai_dingdan.setVisibility(View.GONE);
        }else
        if (weibaoCode == 2 && pengzhuangCode == 3){
            llt_record_float.setVisibility(View.VISIBLE);
            relat_inquiry_xiugai_dingdan.setVisibility(View.GONE);
            relat_insurance_xiugai_dingdan.setVisibility(View.GONE);
        }else
        if (weibaoCode == 3 && pengzhuangCode == 0){
            llt_record_float.setVisibility(View.GONE);
            relat_inquiry_xiugai_dingdan.setVisibility(View.VISIBLE);
            relat_insurance_xiugai_dingdan.setVisibility(View.VISIBLE);
        }else
        if (weibaoCode == 3 && pengzhuangCode == 1){
            llt_record_float.setVisibility(View.VISIBLE);
            relat_inquiry_xiugai_dingdan.setVisibility(View.GONE);
            relat_insurance_xiugai_dingdan.setVisibility(View.GONE);
        }else
        if (weibaoCode == 3 && pengzhuangCode == 2){
            llt_record_float.setVisibility(View.VISIBLE);
            relat_inquiry_xiugai_dingdan.setVisibility(View.GONE);
            relat_insurance_xiugai_dingdan.setVisibility(View.GONE);
        }else
        if (weibaoCode == 3 && pengzhuangCode == 3){
            llt_record_float.setVisibility(View.GONE);
            relat_inquiry_xiugai_dingdan.setVisibility(View.VISIBLE);
            relat_insurance_xiugai_dingdan.setVisibility(View.VISIBLE);
        }else
        if (weibaoCode == 4 && pengzhuangCode == 1){
            llt_record_float.setVisibility(View.VISIBLE);
            relat_inquiry_xiugai_dingdan.setVisibility(View.GONE);
            relat_insurance_xiugai_dingdan.setVisibility(View.GONE);
        }else
        if (weibaoCode == 4 && pengzhuangCode == 2){
            llt_record_float.setVisibility(View.VISIBLE);
            relat_inquiry_xiugai_dingdan.setVisibility(View.GONE);
            relat_insurance_xiugai_dingdan.setVisibility(View.GONE);
        }else
        if (weibaoCode == 4 && pengzhuangCode == 3){
            llt_record_float.setVisibility(View.GONE);
            relat_inquiry_xiugai_dingdan.setVisibility(View.VISIBLE);
            relat_insurance_xiugai_dingdan.setVisibility(View.VISIBLE);
        }else
        if (weibaoCode == 5 && pengzhuangCode == 1){
            llt_record_float.setVisibility(View.VISIBLE);
            relat_inquiry_xiugai_dingdan.setVisibility(View.GONE);
            relat_insurance_xiugai_dingdan.setVisibility(View.GONE);
        }else
        if (weibaoCode == 5 && pengzhuangCode == 2){
            llt_record_float.setVisibility(View.VISIBLE);
            relat_inquiry_xiugai_dingdan.setVisibility(View.GONE);
            relat_insurance_xiugai_dingdan.setVisibility(View.GONE);
        }else
        if (weibaoCode == 5 && pengzhuangCode == 3){
            llt_record_float.setVisibility(View.GONE);
            relat_inquiry_xiugai_dingdan.setVisibility(View.VISIBLE);
            relat_insurance_xiugai_dingdan.setVisibility(View.VISIBLE);
        }
        
    }

    /**
     * 根据isnewimg 和status的不同 判断显示哪一部分
     * @param responsePengzhuangImage
     * @param pengZhuangOldImageMode
     */
    private void changeViews(PengZhuangMode responsePengzhuangImage, PengZhuangOldImageMode pengZhuangOldImageMode) {
        // Every case below fills both sections, one with content and the other with its error
        // text. This way the tab handlers can later switch panels without fetching again. Status
        // values outside 1 to 5 for maintenance or 0 to 3 for insurance match no case and leave
        // the panels untouched.
        if (is_new_img == 0) { 
            weibaoStatus = pengZhuangOldImageMode.getData().getMainData().getStatus();
            baoxianStatus = pengZhuangOldImageMode.getData().getInsuranceData().getStatus();
            Log.e("PengZhuangRecordActivit", "weibaoStatus:" + weibaoStatus);
            Log.e("PengZhuangRecordActivit", "baoxianStatus:" + baoxianStatus);
        } else if (is_new_img == 1) {
            Log.e("PengZhuangRecordActivit", "mode.getData().getMainData().getStatus():=======" + responsePengzhuangImage.getData().getMainData().getStatus());
            Log.e("PengZhuangRecordActivit", "mode.getData().getInsuranceData().getStatus():=======" + responsePengzhuangImage.getData().getInsuranceData().getStatus());
            weibaoStatus = responsePengzhuangImage.getData().getMainData().getStatus();
            baoxianStatus = responsePengzhuangImage.getData().getInsuranceData().getStatus();
        }
        // Maintenance status 2 always opens the maintenance success panel with its underline. The
        // insurance side gets initViewPengzhuang only when its status is 1, and the error text
        // otherwise.
        if (weibaoStatus == 2 && baoxianStatus == 1) {//保险正常维保查询成功
            ll_inquiry_view.setVisibility(View.VISIBLE);
            ll_inquiry_view_error.setVisibility(View.GONE);
            ll_pengzhuang_view.setVisibility(View.GONE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewWeiBao(responsePengzhuangImage, pengZhuangOldImageMode);
            initViewPengzhuang(responsePengzhuangImage, pengZhuangOldImageMode);
            liner_weibao_line.setVisibility(View.VISIBLE);
            liner_pengzhuang_line.setVisibility(View.INVISIBLE);
        } else if (weibaoStatus == 2 && baoxianStatus == 2) {
            ll_inquiry_view.setVisibility(View.VISIBLE);
            ll_inquiry_view_error.setVisibility(View.GONE);
            ll_pengzhuang_view.setVisibility(View.GONE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewWeiBao(responsePengzhuangImage, pengZhuangOldImageMode);

            //保险查询错误视图
            initViewPengZhuangError(responsePengzhuangImage, pengZhuangOldImageMode);
            liner_weibao_line.setVisibility(View.VISIBLE);
            liner_pengzhuang_line.setVisibility(View.INVISIBLE);
        } else if (weibaoStatus == 2 && baoxianStatus == 3) {
            ll_inquiry_view.setVisibility(View.VISIBLE);
            ll_inquiry_view_error.setVisibility(View.GONE);
            ll_pengzhuang_view.setVisibility(View.GONE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewWeiBao(responsePengzhuangImage, pengZhuangOldImageMode);

            //保险查询错误视图
            initViewPengZhuangError(responsePengzhuangImage, pengZhuangOldImageMode);
            liner_weibao_line.setVisibility(View.VISIBLE);
            liner_pengzhuang_line.setVisibility(View.INVISIBLE);
        } else if (weibaoStatus == 2 && baoxianStatus == 0) {
            ll_inquiry_view.setVisibility(View.VISIBLE);
            ll_inquiry_view_error.setVisibility(View.GONE);
            ll_pengzhuang_view.setVisibility(View.GONE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewWeiBao(responsePengzhuangImage, pengZhuangOldImageMode);
            //保险查询错误视图
            initViewPengZhuangError(responsePengzhuangImage, pengZhuangOldImageMode);
            liner_weibao_line.setVisibility(View.VISIBLE);
            liner_pengzhuang_line.setVisibility(View.INVISIBLE);
        } else if (weibaoStatus == 1 && baoxianStatus == 0) {
            ll_inquiry_view.setVisibility(View.GONE);
            ll_inquiry_view_error.setVisibility(View.VISIBLE);
            ll_pengzhuang_view.setVisibility(View.GONE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewPengZhuangError(responsePengzhuangImage, pengZhuangOldImageMode);
            initViewWeiBaoError(responsePengzhuangImage, pengZhuangOldImageMode);
            liner_weibao_line.setVisibility(View.INVISIBLE);
            liner_pengzhuang_line.setVisibility(View.VISIBLE);

        } else if (weibaoStatus == 1 && baoxianStatus == 1) {
            //查询中的视图
            ll_inquiry_view.setVisibility(View.GONE);
            ll_inquiry_view_error.setVisibility(View.GONE);
            ll_pengzhuang_view.setVisibility(View.VISIBLE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewWeiBaoError(responsePengzhuangImage, pengZhuangOldImageMode);
            initViewPengzhuang(responsePengzhuangImage, pengZhuangOldImageMode);
            liner_weibao_line.setVisibility(View.INVISIBLE);
            liner_pengzhuang_line.setVisibility(View.VISIBLE);
        } else if (weibaoStatus == 1 && baoxianStatus == 2) {
            ll_inquiry_view.setVisibility(View.GONE);
            ll_inquiry_view_error.setVisibility(View.VISIBLE);
            ll_pengzhuang_view.setVisibility(View.GONE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewPengZhuangError(responsePengzhuangImage, pengZhuangOldImageMode);
            initViewWeiBaoError(responsePengzhuangImage, pengZhuangOldImageMode);
            liner_weibao_line.setVisibility(View.VISIBLE);
            liner_pengzhuang_line.setVisibility(View.INVISIBLE);
        } else if (weibaoStatus == 1 && baoxianStatus == 3) {
            ll_inquiry_view.setVisibility(View.GONE);
            ll_inquiry_view_error.setVisibility(View.VISIBLE);
            ll_pengzhuang_view.setVisibility(View.GONE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewWeiBaoError(responsePengzhuangImage, pengZhuangOldImageMode);
            initViewPengZhuangError(responsePengzhuangImage, pengZhuangOldImageMode);
            liner_weibao_line.setVisibility(View.VISIBLE);
            liner_pengzhuang_line.setVisibility(View.INVISIBLE);
        } else if (weibaoStatus == 3 && baoxianStatus == 0) {
            ll_inquiry_view.setVisibility(View.GONE);
            ll_inquiry_view_error.setVisibility(View.VISIBLE);
            ll_pengzhuang_view.setVisibility(View.GONE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewWeiBaoError(responsePengzhuangImage, pengZhuangOldImageMode);
            initViewPengZhuangError(responsePengzhuangImage, pengZhuangOldImageMode);
            liner_weibao_line.setVisibility(View.VISIBLE);
            liner_pengzhuang_line.setVisibility(View.INVISIBLE);

        } else if (weibaoStatus == 3 && baoxianStatus == 1) {
            ll_inquiry_view.setVisibility(View.GONE);
            ll_inquiry_view_error.setVisibility(View.GONE);
            ll_pengzhuang_view.setVisibility(View.VISIBLE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewWeiBaoError(responsePengzhuangImage, pengZhuangOldImageMode);
            initViewPengzhuang(responsePengzhuangImage, pengZhuangOldImageMode);
            liner_weibao_line.setVisibility(View.INVISIBLE);
            liner_pengzhuang_line.setVisibility(View.VISIBLE);
        } else if (weibaoStatus == 3 && baoxianStatus == 2) {
            ll_inquiry_view.setVisibility(View.GONE);
            ll_inquiry_view_error.setVisibility(View.VISIBLE);
            ll_pengzhuang_view.setVisibility(View.GONE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewWeiBaoError(responsePengzhuangImage, pengZhuangOldImageMode);
            initViewPengZhuangError(responsePengzhuangImage, pengZhuangOldImageMode);
            liner_weibao_line.setVisibility(View.VISIBLE);
            liner_pengzhuang_line.setVisibility(View.INVISIBLE);
        } else if (weibaoStatus == 3 && baoxianStatus == 3) {
            ll_inquiry_view.setVisibility(View.GONE);
            ll_inquiry_view_error.setVisibility(View.VISIBLE);
            ll_pengzhuang_view.setVisibility(View.GONE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewWeiBaoError(responsePengzhuangImage, pengZhuangOldImageMode);
            initViewPengZhuangError(responsePengzhuangImage, pengZhuangOldImageMode);
            liner_weibao_line.setVisibility(View.VISIBLE);
            liner_pengzhuang_line.setVisibility(View.INVISIBLE);
        } else if (weibaoStatus == 4 && baoxianStatus == 0) {
            ll_inquiry_view.setVisibility(View.GONE);
            ll_inquiry_view_error.setVisibility(View.VISIBLE);
            ll_pengzhuang_view.setVisibility(View.GONE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewWeiBaoError(responsePengzhuangImage, pengZhuangOldImageMode);
            initViewPengZhuangError(responsePengzhuangImage, pengZhuangOldImageMode);  
            liner_weibao_line.setVisibility(View.VISIBLE);
            liner_pengzhuang_line.setVisibility(View.INVISIBLE);
           } else if (weibaoStatus == 4 && baoxianStatus == 1) {
            ll_inquiry_view.setVisibility(View.GONE);
            ll_inquiry_view_error.setVisibility(View.GONE);
            ll_pengzhuang_view.setVisibility(View.VISIBLE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewPengzhuang(responsePengzhuangImage, pengZhuangOldImageMode);
            initViewWeiBaoError(responsePengzhuangImage, pengZhuangOldImageMode);
            liner_weibao_line.setVisibility(View.INVISIBLE);
            liner_pengzhuang_line.setVisibility(View.VISIBLE);
        } else if (weibaoStatus == 4 && baoxianStatus == 2) {
            ll_inquiry_view.setVisibility(View.GONE);
            ll_inquiry_view_error.setVisibility(View.VISIBLE);
            ll_pengzhuang_view.setVisibility(View.GONE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewWeiBaoError(responsePengzhuangImage, pengZhuangOldImageMode);
            initViewPengZhuangError(responsePengzhuangImage, pengZhuangOldImageMode);
            liner_weibao_line.setVisibility(View.VISIBLE);
            liner_pengzhuang_line.setVisibility(View.INVISIBLE);
        } else if (weibaoStatus == 4 && baoxianStatus == 3) {
            ll_inquiry_view.setVisibility(View.GONE);
            ll_inquiry_view_error.setVisibility(View.VISIBLE);
            ll_pengzhuang_view.setVisibility(View.GONE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewWeiBaoError(responsePengzhuangImage, pengZhuangOldImageMode);
            initViewPengZhuangError(responsePengzhuangImage, pengZhuangOldImageMode);
            liner_weibao_line.setVisibility(View.VISIBLE);
            liner_pengzhuang_line.setVisibility(View.INVISIBLE);
           } else if (weibaoStatus == 5 && baoxianStatus == 0) {
            ll_inquiry_view.setVisibility(View.GONE);
            ll_inquiry_view_error.setVisibility(View.VISIBLE);
            ll_pengzhuang_view.setVisibility(View.GONE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewWeiBaoError(responsePengzhuangImage, pengZhuangOldImageMode);
            initViewPengZhuangError(responsePengzhuangImage, pengZhuangOldImageMode); 
            liner_weibao_line.setVisibility(View.VISIBLE);
            liner_pengzhuang_line.setVisibility(View.INVISIBLE);
           } else if (weibaoStatus == 5 && baoxianStatus == 1) {
            ll_inquiry_view.setVisibility(View.GONE);
            ll_inquiry_view_error.setVisibility(View.GONE);
            ll_pengzhuang_view.setVisibility(View.VISIBLE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewPengzhuang(responsePengzhuangImage, pengZhuangOldImageMode);
            initViewWeiBaoError(responsePengzhuangImage, pengZhuangOldImageMode);
            liner_weibao_line.setVisibility(View.INVISIBLE);
            liner_pengzhuang_line.setVisibility(View.VISIBLE);
        } else if (weibaoStatus == 5 && baoxianStatus == 2) {
            ll_inquiry_view.setVisibility(View.GONE);
            ll_inquiry_view_error.setVisibility(View.VISIBLE);
            ll_pengzhuang_view.setVisibility(View.GONE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewWeiBaoError(responsePengzhuangImage, pengZhuangOldImageMode);
            initViewPengZhuangError(responsePengzhuangImage, pengZhuangOldImageMode);
            liner_weibao_line.setVisibility(View.VISIBLE);
            liner_pengzhuang_line.setVisibility(View.INVISIBLE);
        } else if (weibaoStatus == 5 && baoxianStatus == 3) {
            ll_inquiry_view.setVisibility(View.GONE);
            ll_inquiry_view_error.setVisibility(View.VISIBLE);
            ll_pengzhuang_view.setVisibility(View.GONE);
            ll_pengzhuang_view_error.setVisibility(View.GONE);
            initViewWeiBaoError(responsePengzhuangImage, pengZhuangOldImageMode);
            initViewPengZhuangError(responsePengzhuangImage, pengZhuangOldImageMode);
            liner_weibao_line.setVisibility(View.VISIBLE);
            liner_pengzhuang_line.setVisibility(View.INVISIBLE);
        } 
        
    }

    /**
     * Fills the insurance success section from the chosen model. The two formats read the same
     * field names but call different RecordInsuranceItemAdapter constructors.
     */
    private void initViewPengzhuang(PengZhuangMode small, PengZhuangOldImageMode oldImageMode) {
        if (is_new_img == 1) {
            // The insurance headers are pinned only when the maintenance report did not succeed.
            // When it did (status 2), initViewWeiBao pins the maintenance headers instead.
            if (small.getData().getMainData().getStatus() != 2) {
                //维保未查询成功时，保险记录标题吸顶
                tv_pengzhuang_lipei.setTag("sticky");
                relate_pengzhuang_record.setTag("sticky");
                nestsvll_peng_zhuang.notifyStickyAttributeChanged();
            }
            //界面数据
            txtInsuranceAccidentNum.setText(small.getData().getInsuranceData().getData().getClaimCount() + "次");
            txtInsuranceReplaceNum.setText(small.getData().getInsuranceData().getData().getRenewCount() + "次");
            txtInsuranceRepairNum.setText(small.getData().getInsuranceData().getData().getRepairCount() + "次");
            txtInsuranceReplaceAmount.setText(small.getData().getInsuranceData().getData().getRenewMoney() + "元");
            txtInsuranceAccidentAmount.setText(small.getData().getInsuranceData().getData().getClaimMoney() + "元");
            txtInsuranceRepairAmount.setText(small.getData().getInsuranceData().getData().getRepairMoney() + "元");
            // The list title count is the claim count, e.g. 2 claims gives the resource string
            // followed by "(2)", not the number of rows in the adapter.
            txtInsuranceRecordTitle.setText(getResources().getString(R.string.insurance_show_detail_list) + "(" + small.getData().getInsuranceData().getData().getClaimCount() + ")");
            // is_new_img is passed to the adapter with the insuranceData list; the local adapter
            // shadows the maintenance adapter field.
            RecordInsuranceItemAdapter adapter = new RecordInsuranceItemAdapter(is_new_img,small.getData().getInsuranceData().getData().getInsuranceData(), this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ItemDivider itemDivider = new ItemDivider(0);
            rlvInsuranceRecordList.setLayoutManager(layoutManager);
            rlvInsuranceRecordList.addItemDecoration(itemDivider);
            rlvInsuranceRecordList.setAdapter(adapter);
            txt_record_declaration_pengzhuang.setText(small.getData().getInsuranceData().getData().getAgreement().getInfo());
        } else if (is_new_img == 0) {
            // Same sticky rule as the new format, based on the old model's maintenance status.
            if (oldImageMode.getData().getMainData().getStatus() != 2) {
                tv_pengzhuang_lipei.setTag("sticky");
                relate_pengzhuang_record.setTag("sticky");
                nestsvll_peng_zhuang.notifyStickyAttributeChanged();
            }
            // The old-format constructor takes the context first and the list last, the reverse of
            // the new-format call above.
            RecordInsuranceItemAdapter adapter = new RecordInsuranceItemAdapter(this,is_new_img,oldImageMode.getData().getInsuranceData().getData().getInsuranceData());
            txtInsuranceAccidentNum.setText(oldImageMode.getData().getInsuranceData().getData().getClaimCount() + "次");
            txtInsuranceReplaceNum.setText(oldImageMode.getData().getInsuranceData().getData().getRenewCount() + "次");
            txtInsuranceRepairNum.setText(oldImageMode.getData().getInsuranceData().getData().getRepairCount() + "次");
            txtInsuranceReplaceAmount.setText(oldImageMode.getData().getInsuranceData().getData().getRenewMoney() + "元");
            txtInsuranceAccidentAmount.setText(oldImageMode.getData().getInsuranceData().getData().getClaimMoney() + "元");
            txtInsuranceRepairAmount.setText(oldImageMode.getData().getInsuranceData().getData().getRepairMoney() + "元");
            txtInsuranceRecordTitle.setText(getResources().getString(R.string.insurance_show_detail_list) + "(" + oldImageMode.getData().getInsuranceData().getData().getClaimCount() + ")");
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ItemDivider itemDivider = new ItemDivider(0);
            rlvInsuranceRecordList.setLayoutManager(layoutManager);
            rlvInsuranceRecordList.addItemDecoration(itemDivider);
            rlvInsuranceRecordList.setAdapter(adapter);
            txt_record_declaration_pengzhuang.setText(oldImageMode.getData().getInsuranceData().getData().getAgreement().getInfo());
        }
    }


    /**
     * Fills the maintenance success section. The new format shows text rows, feature rows and two
     * record lists and pins three headers. The old format shows the summary, the image grid and
     * the declaration, and pins nothing.
     */
    private void initViewWeiBao(PengZhuangMode small, PengZhuangOldImageMode oldImageMode) {
        if (is_new_img == 1) {
            relat_jiexi_record.setTag("sticky");
            relate_weibao_record.setTag("sticky");
            relate_duli_record.setTag("sticky");
            nestsvll_peng_zhuang.notifyStickyAttributeChanged();
            // Only one of the two layouts shows: the text layout for the new format, the image
            // layout for the old.
            ll_inquiry_old_image_view.setVisibility(View.GONE);
            liner_weibao_wenzi_view.setVisibility(View.VISIBLE);
            setRecordDescribeView(small);//报告描述
            txt_record_first_time.setText(small.getData().getMainData().getData().getFirstInfoTime());
            txt_record_last_time.setText(small.getData().getMainData().getData().getLastInfoTime());
            txt_record_last_mileage.setText(small.getData().getMainData().getData().getLastInfomile() + "公里");
            txt_record_declaration.setText(small.getData().getMainData().getData().getAgreement().getInfo());
            // Indices 0 to 4 are assumed to follow the row order of the five views. A featureList
            // with fewer than five entries throws IndexOutOfBoundsException, which onSuccess
            // catches.
            setDescribeContent(0, txt_record_mileage_title, txt_record_mileage_status, txt_record_mileage_content, small);
            setDescribeContent(1, txtRecordEngineTitle, txtRecordEngineStatus, txtRecordEngineContent, small);
            setDescribeContent(2, txtRecordGearboxTitle, txtRecordGearboxStatus, txtRecordGearboxContent, small);
            setDescribeContent(3, txtRecordModulTitle, txtRecordModulStatus, txtRecordModulContent, small);
            setDescribeContent(4, txtRecordAirbagTitle, txtRecordAirbagStatus, txtRecordAirbagContent, small);
            // Only the keys are collected, so the water and fire rows are decided by key and not
            // by index. Their details are still read from indices 5 and 6.
            List<String> listKey = new ArrayList<>();
            for (int i=0;i<small.getData().getMainData().getData().getFeatureList().size();i++){
                listKey.add(small.getData().getMainData().getData().getFeatureList().get(i).getKey());
                Log.w(TAG,small.getData().getMainData().getData().getFeatureList().get(i).getKey());
            }
            // Example: keys [..., is_water] without is_fire show the water row filled from index 5
            // and hide the fire row.
            if(listKey.contains("is_water")){
                lly_special_water.setVisibility(View.VISIBLE);
                setDescribeContent(5, txt_record_water_title, txt_record_water_status, txt_record_water_content, small);
            }else {
                lly_special_water.setVisibility(View.GONE);
            }
            if(listKey.contains("is_fire")){
                lly_special_fire.setVisibility(View.VISIBLE);
                setDescribeContent(6, txt_record_fire_title, txt_record_fire_status, txt_record_fire_content, small);
            }else {
                lly_special_fire.setVisibility(View.GONE);
            }

            
            // The adapter starts in normal mode, matching the toggle's default. The count label is
            // read from getItemCount after the mode is set.
            adapter = new RecordPengZhuangAdapter(small.getData().getMainData().getData().getQueryText(), this);
            adapter.setIsShowNormalDetails(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rlvRecordDetailsList.setLayoutManager(layoutManager);
            rlvRecordDetailsList.addItemDecoration(new ItemDivider(0, 1,
                    getResources().getColor(R.color.line_color_normal)));
            rlvRecordDetailsList.setAdapter(adapter);
            txtRecordNum.setText("维保记录(" + adapter.getItemCount() + ")");

            // An empty independentText shows the "no records" placeholder. The adapter is still
            // built below, so the independent toggle keeps working on an empty list.
            if (small.getData().getMainData().getData().getIndependentText().size() > 0) {
                tv_duli_shuju_wujilu.setVisibility(View.GONE);
                rlv_record_details_list_duli_data.setVisibility(View.VISIBLE);
            } else {
                tv_duli_shuju_wujilu.setVisibility(View.VISIBLE);
                rlv_record_details_list_duli_data.setVisibility(View.GONE);
            }
            itemAdapter = new RecordIndependentDataAdapter(small.getData().getMainData().getData().getIndependentText(), this);
            LinearLayoutManager layoutManagerduli = new LinearLayoutManager(this);
            layoutManagerduli.setOrientation(LinearLayoutManager.VERTICAL);
            itemAdapter.setIsShowNormalDetails(true);
            rlv_record_details_list_duli_data.setLayoutManager(layoutManagerduli);
            rlv_record_details_list_duli_data.addItemDecoration(new ItemDivider(0, 1,
                    getResources().getColor(R.color.line_color_normal)));
            rlv_record_details_list_duli_data.setAdapter(itemAdapter);
            // Written the same way as the main list count, and rewritten with "异常" in front when
            // the abnormal toggle is chosen.
            txt_record_num_duli_data.setText("独立售后记录(" + itemAdapter.getItemCount() + ")");



        } else if (is_new_img == 0) {
            // Joins explainInfo with newlines between entries, e.g. ["a","b"] gives "a\nb". An
            // empty list leaves the old description text unchanged.
            if (oldImageMode.getData().getMainData().getData().getExplainInfo().size() > 0) {
                if (oldImageMode.getData().getMainData().getData().getExplainInfo().size() == 1) {
                    txt_record_describe_content_old.setText(oldImageMode.getData().getMainData().getData().getExplainInfo().get(0));
                } else {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < oldImageMode.getData().getMainData().getData().getExplainInfo().size(); i++) {
                        stringBuffer.append(oldImageMode.getData().getMainData().getData().getExplainInfo().get(i));
                        if (i != oldImageMode.getData().getMainData().getData().getExplainInfo().size() - 1) {
                            stringBuffer.append("\n");
                        }
                    }
                    txt_record_describe_content_old.setText(stringBuffer.toString());
                }
            }
            txt_record_first_time_old.setText(oldImageMode.getData().getMainData().getData().getFirstInfoTime());
            txt_record_last_time_old.setText(oldImageMode.getData().getMainData().getData().getLastInfoTime());
            txt_record_last_mileage_old.setText(oldImageMode.getData().getMainData().getData().getLastInfomile() + "公里");

            // Copies queryImg into a new ArrayList that listener later sends to the image pager.
            // An empty queryImg, such as one replaced in initData, gives an empty grid.
            imageList = new ArrayList<String>();
            for (int i = 0; i < oldImageMode.getData().getMainData().getData().getQueryImg().size(); i++) {
                imageList.add(oldImageMode.getData().getMainData().getData().getQueryImg().get(i));
            }
            ll_inquiry_old_image_view.setVisibility(View.VISIBLE);
            liner_weibao_wenzi_view.setVisibility(View.GONE);
            grid_resultok.setAdapter(new GridAdapter(this, imageList));

            // Attached only here, so grid taps exist only for old-format reports.
            grid_resultok.setOnItemClickListener(listener);

            txt_record_declaration.setText(oldImageMode.getData().getMainData().getData().getAgreement().getInfo());
        }
    }

    /**
     * Builds the new-format description from explainInfo, one line per entry with no trailing
     * newline. When the list is empty, the title and body are hidden instead of left blank.
     */
    private void setRecordDescribeView(PengZhuangMode small) {
        List<String> explains = small.getData().getMainData().getData().getExplainInfo();
        if (small.getData().getMainData().getData().getExplainInfo().size() > 0) {
            if (explains.size() == 1) {
                txt_record_describe_content.setText(explains.get(0));
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < explains.size(); i++) {
                    stringBuilder.append(explains.get(i));
                    if (i != explains.size() - 1) {
                        stringBuilder.append("\n");
                    }
                }
                txt_record_describe_content.setText(stringBuilder.toString());
            }
        } else {
            txt_record_describe_content.setVisibility(View.GONE);
            txt_record_describe_title.setVisibility(View.GONE);
        }
    }
    /**
     * Joins the old model's explainInfo the same way as setRecordDescribeView but returns the
     * text, giving "" for an empty list. It is passed to the image pager as the description.
     */
    private String message(){
        List<String> explains = pengZhuangOldImageMode.getData().getMainData().getData().getExplainInfo();
        String s = "";
        if (pengZhuangOldImageMode.getData().getMainData().getData().getExplainInfo().size() > 0) {
            if (explains.size() == 1) {
                s = explains.get(0);
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < explains.size(); i++) {
                    stringBuilder.append(explains.get(i));
                    if (i != explains.size() - 1) {
                        stringBuilder.append("\n");
                    }
                }
                s = stringBuilder.toString();
            }
            
        }
        return s;
    }

    /**
     * Opens ImagePagerActivity at the tapped position with every image URL, the VIN and the joined
     * description. The fixed type, types and code extras are read by that activity.
     */
    AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position,
            long id) {
            // 打开图片查看器

            Intent intent = new Intent(PengZhuangRecordActivity.this,
                    ImagePagerActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("types", 1);
            intent.putExtra("messege", message());//描述
            // imageList is always created as an ArrayList in initViewWeiBao, so the cast needed by
            // putStringArrayListExtra holds whenever the grid exists.
            intent.putStringArrayListExtra("urls", (ArrayList<String>) imageList);
            intent.putExtra("carNo", txt_record_vin.getText().toString().trim());
            intent.putExtra("pos", position);
            intent.putExtra("code", 0);
            startActivity(intent);
        }
    };

    /**
     * Renders one feature row from featureList[position]. Status "正常" shows in black, and "异常"
     * shows in red and marks the row abnormal; any other status leaves the status text as it was
     * and still counts as normal.
     */
    private void setDescribeContent(int position, TextView itemStart, TextView itemEnd, TextView itemContent, PengZhuangMode feature) {
        boolean isOk = true;
        // StringUtils.equals tolerates a null status, which matches neither branch.
        if (StringUtils.equals(feature.getData().getMainData().getData().getFeatureList().get(position).getStatus(), "正常")) {
            itemEnd.setText("正常");
            itemEnd.setTextColor(getResources().getColor(R.color.tc_black_333));
        } else if (StringUtils.equals(feature.getData().getMainData().getData().getFeatureList().get(position).getStatus(), "异常")) {
            isOk = false;
            itemEnd.setText("异常");
            itemEnd.setTextColor(getResources().getColor(R.color.main_red));
        }
        itemContent.setText(feature.getData().getMainData().getData().getFeatureList().get(position).getDetail());

        // A switch on a String throws NullPointerException when the title is null. Titles not
        // listed, such as a fire title, get no icon even when abnormal.
        switch (feature.getData().getMainData().getData().getFeatureList().get(position).getTitle()) {
            case "里程数":
                if (!isOk) {
                    Drawable drawable = getResources().getDrawable(R.drawable.report_mileage_abnormal);
                    // setCompoundDrawables draws with the bounds it is given, so bounds are set to
                    // the drawable's minimum size first; without them the icon has no size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    itemStart.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case "发动机":
                if (!isOk) {
                    Drawable drawable = getResources().getDrawable(R.drawable.report_engine_abnormal);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    itemStart.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case "结构部件":
                if (!isOk) {
                    Drawable drawable = getResources().getDrawable(R.drawable.report_structural_abnormal);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    itemStart.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case "安全气囊":
                if (!isOk) {
                    Drawable drawable = getResources().getDrawable(R.drawable.report_airbag_abnormal);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    itemStart.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case "变速箱":
                if (!isOk) {
                    Drawable drawable = getResources().getDrawable(R.drawable.report_gearbox_abnormal);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    itemStart.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case "疑似泡水":
                if (!isOk) {
                    Drawable drawable = getResources().getDrawable(R.drawable.report_flooded_abnormal);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    itemStart.setCompoundDrawables(drawable, null, null, null);
                }
                break;


            default:
                break;
        }
    }

    @OnClick(R.id.img_record_back_arrow)
    public void img_record_back_arrow(View view) {
        finish();
    }

    @OnClick(R.id.img_record_share)
    public void img_record_share(View view) {
        // sharUrl holds the brand image URL. If BitmapUtil returns null, for example before the
        // report has loaded, the launcher icon is used as the thumbnail.
        Bitmap bitmap = BitmapUtil.returnBitMap(sharUrl);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }
        // The thumbnail is drawn on a white background before it goes to ShareUtil with the brand
        // name as title and the report URL as link.
        Bitmap bitmap1 = BitmapUtil.drawBg4Bitmap(Color.parseColor("#FFFFFF"), bitmap);
        ShareUtil.Builder builder = new ShareUtil.Builder();
        builder.setContext(this)
                .setContent("二手车交易必查！极速识别调表、火烧、水淹、事故车。")
                .setTitle(getBrand_name)
                .setURL(sharRportUrl)
                .setBitmapURL(bitmap1)
                .build();

    }

    /**
     * Always removes the maintenance sticky tags first. Then, for a successful insurance report
     * (showPengZhuang == 1), it pins the insurance headers and shows the success panel; otherwise
     * it shows the insurance error panel.
     */
    @OnClick(R.id.relat_pengzhuang_report)
    public void relat_pengzhuang_report(View view) {
        relat_jiexi_record.setTag("");
        relate_weibao_record.setTag("");
        relate_duli_record.setTag("");
        nestsvll_peng_zhuang.notifyStickyAttributeChanged();
        if (showPengZhuang == 1) {
            // The panel switch runs only when the target panel is hidden, so tapping the active
            // tab changes only the sticky tags.
            if (ll_pengzhuang_view.getVisibility() == View.GONE) {
                tv_pengzhuang_lipei.setTag("sticky");
                relate_pengzhuang_record.setTag("sticky");
                nestsvll_peng_zhuang.notifyStickyAttributeChanged();
                ll_pengzhuang_view_error.setVisibility(View.GONE);
                ll_pengzhuang_view.setVisibility(View.VISIBLE);
                ll_inquiry_view.setVisibility(View.GONE);
                ll_inquiry_view_error.setVisibility(View.GONE);
                liner_weibao_line.setVisibility(View.INVISIBLE);
                liner_pengzhuang_line.setVisibility(View.VISIBLE);

            }
        } else {
            // The error branch does not pin the insurance headers, so nothing is pinned while the
            // insurance error panel shows.
            if (ll_pengzhuang_view_error.getVisibility() == View.GONE) {
                ll_pengzhuang_view_error.setVisibility(View.VISIBLE);
                ll_pengzhuang_view.setVisibility(View.GONE);
                ll_inquiry_view.setVisibility(View.GONE);
                ll_inquiry_view_error.setVisibility(View.GONE);
                liner_weibao_line.setVisibility(View.INVISIBLE);
                liner_pengzhuang_line.setVisibility(View.VISIBLE);

            }
        }
    }

    @OnClick(R.id.relat_weibao_report)
    public void relat_weibao_report(View view) {
        // showWeiBao == 2 is the same success test that made changeViews call initViewWeiBao, so
        // the success panel already holds data when it is revealed here.
        if (showWeiBao == 2) {
            if (ll_inquiry_view.getVisibility() == View.GONE) {
                relat_jiexi_record.setTag("sticky");
                relate_weibao_record.setTag("sticky");
                relate_duli_record.setTag("sticky");
                tv_pengzhuang_lipei.setTag("");
                relate_pengzhuang_record.setTag("");
                nestsvll_peng_zhuang.notifyStickyAttributeChanged();
                ll_inquiry_view.setVisibility(View.VISIBLE);
                ll_inquiry_view_error.setVisibility(View.GONE);
                ll_pengzhuang_view.setVisibility(View.GONE);
                ll_pengzhuang_view_error.setVisibility(View.GONE);
                liner_weibao_line.setVisibility(View.VISIBLE);
                liner_pengzhuang_line.setVisibility(View.GONE);
            }
        } else {
            // For any other maintenance status, all sticky tags are cleared and the maintenance
            // error panel is shown.
            if (ll_inquiry_view_error.getVisibility() == View.GONE) {
                relat_jiexi_record.setTag("");
                relate_weibao_record.setTag("");
                relate_duli_record.setTag("");
                tv_pengzhuang_lipei.setTag("");
                relate_pengzhuang_record.setTag("");
                nestsvll_peng_zhuang.notifyStickyAttributeChanged();
                ll_inquiry_view.setVisibility(View.GONE);
                ll_inquiry_view_error.setVisibility(View.VISIBLE);
                ll_pengzhuang_view.setVisibility(View.GONE);
                ll_pengzhuang_view_error.setVisibility(View.GONE);
                liner_weibao_line.setVisibility(View.VISIBLE);
                liner_pengzhuang_line.setVisibility(View.GONE);
            }
        }
    }  

    /**
     * 独立售后记录问号按钮
     *
     * @param view
     */
    @OnClick(R.id.image_duli_data_wenhao)
    public void image_duli_data_wenhao(View view) {
        // Builds a toast from a custom layout to show a two-line note on independent after-sales
        // records.
        Toast realtimeToast = new Toast(this);
        realtimeToast.setDuration(Toast.LENGTH_SHORT);
        View layout = View.inflate(this, R.layout.toast_peng_zhuang_du_li_data, null);
        TextView textViewPengZhuang = (TextView) layout.findViewById(R.id.tv_toast_pengzhuang_duli_data);
        String packageAgreement = "独立售后记录即\n非4s店的维修保养记录";
        textViewPengZhuang.setText(packageAgreement);
        // FILL_VERTICAL with CENTER_HORIZONTAL stretches the toast to the screen's height, centred
        // horizontally.
        realtimeToast.setGravity(Gravity.FILL_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
        realtimeToast.setView(layout);
        realtimeToast.show();
    }

    /**
     * 独立售后记录正常按钮
     *
     * @param view
     */
    @OnClick(R.id.fl_record_normal_duli_data)
    public void fl_record_normal_duli_data(View view) {
        // itemAdapter exists only after a new-format maintenance success. Without it the tap is
        // ignored and the toggle colours stay put.
        if (itemAdapter == null) return;
        txt_record_normal_duli_data.setTextColor(getResources().getColor(R.color.main_white));
        txt_record_normal_duli_data.setBackgroundResource(R.drawable.report_leftbtn_press);
        txt_record_error_duli_data.setTextColor(getResources().getColor(R.color.tc_black_333));
        txt_record_error_duli_data.setBackgroundResource(R.drawable.report_rightbtn_normal);
        itemAdapter.setIsShowNormalDetails(true);
        view_record_error_duli_data.setBackgroundColor(getResources().getColor(R.color.main_blue));
        txt_record_num_duli_data.setText("独立售后记录(" + itemAdapter.getItemCount() + ")");

    }

    /**
     * 正常维保记录按钮
     *
     * @param view
     */
    @OnClick(R.id.fl_record_normal)
    public void recordNormalOnClick(View view) {
        // Switches the main list back to normal rows. The count label is read after the mode
        // change, so it reflects the rows now shown.
        if (adapter == null) return;
        txtRecordNormal.setTextColor(getResources().getColor(R.color.main_white));
        txtRecordNormal.setBackgroundResource(R.drawable.report_leftbtn_press);
        txtRecordError.setTextColor(getResources().getColor(R.color.tc_black_333));
        txtRecordError.setBackgroundResource(R.drawable.report_rightbtn_normal);
        adapter.setIsShowNormalDetails(true);
        viewRecordError.setBackgroundColor(getResources().getColor(R.color.main_blue));
        txtRecordNum.setText("维保记录(" + adapter.getItemCount() + ")");

    }

    /**
     * 异常独立售后记录按钮
     *
     * @param view
     */
    @OnClick(R.id.fl_record_error_duli_data)
    public void fl_record_error_duli_data(View view) {
        // Mirrors fl_record_normal_duli_data: it selects the right-hand button, turns the bar red
        // and prefixes the count label with "异常".
        if (itemAdapter == null) return;
        txt_record_error_duli_data.setTextColor(getResources().getColor(R.color.main_white));
        txt_record_error_duli_data.setBackgroundResource(R.drawable.report_rightbtn_press);
        txt_record_normal_duli_data.setTextColor(getResources().getColor(R.color.tc_black_333));
        txt_record_normal_duli_data.setBackgroundResource(R.drawable.report_leftbtn_normal);
        itemAdapter.setIsShowNormalDetails(false);
        view_record_error_duli_data.setBackgroundColor(getResources().getColor(R.color.main_red));
        txt_record_num_duli_data.setText("异常独立售后记录(" + itemAdapter.getItemCount() + ")");
    }

    /**
     * 异常维保记录按钮
     *
     * @param view
     */
    @OnClick(R.id.fl_record_error)
    public void recordErrorOnClick(View view) {
        // The count read after setIsShowNormalDetails(false) is the number of abnormal rows, e.g.
        // "异常维保记录(3)".
        if (adapter == null) return;
        txtRecordError.setTextColor(getResources().getColor(R.color.main_white));
        txtRecordError.setBackgroundResource(R.drawable.report_rightbtn_press);
        txtRecordNormal.setTextColor(getResources().getColor(R.color.tc_black_333));
        txtRecordNormal.setBackgroundResource(R.drawable.report_leftbtn_normal);
        adapter.setIsShowNormalDetails(false);
        viewRecordError.setBackgroundColor(getResources().getColor(R.color.main_red));
        txtRecordNum.setText("异常维保记录(" + adapter.getItemCount() + ")");

    }

    /**
     * 拨打电话客服
     *
     * @param view
     */
    @OnClick(R.id.txt_record_service)
    public void recordServiceOnClick(View view) {  
        // ACTION_CALL dials straight away and needs CALL_PHONE. When that permission is not
        // granted, the tap does nothing and no permission is requested.
        Intent  intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-000-0000"));
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }
    
    /**
     * 报告点击-安全气囊
     */
    @OnClick(R.id.rll_record_airbag_content)
    public void recordAirBagOnClick(View view) {
        // Every expandable row follows this pattern: visibility flips and the arrow turns 90
        // degrees down when opening and back when closing.
        if (rllRecordAirbagContent.getVisibility() == View.VISIBLE) {
            rllRecordAirbagContent.setVisibility(View.GONE);
            createRotationAnimation(imgRecordAirbagArrow, false);
        } else {
            rllRecordAirbagContent.setVisibility(View.VISIBLE);
            createRotationAnimation(imgRecordAirbagArrow, true);
        }
    }

    /**
     * 报告点击-结构部件
     */
    @OnClick(R.id.rll_record_modul_content)
    public void recordModulOnClick(View view) {
        if (rllRecordModulContent.getVisibility() == View.VISIBLE) {
            rllRecordModulContent.setVisibility(View.GONE);
            createRotationAnimation(imgRecordModulArrow, false);

        } else {
            rllRecordModulContent.setVisibility(View.VISIBLE);
            createRotationAnimation(imgRecordModulArrow, true);
        }
    }

    /**
     * 泡水按钮
     *
     * @param view
     */
    @OnClick(R.id.rll_record_water_content)
    public void rll_record_water(View view) {
        // The water and fire rows fold the same way, though they are made visible at all only when
        // their feature keys are present.
        if (rll_record_water_content.getVisibility() == View.VISIBLE) {
            rll_record_water_content.setVisibility(View.GONE);
            createRotationAnimation(img_record_water_arrow, false);
        } else {
            rll_record_water_content.setVisibility(View.VISIBLE);
            createRotationAnimation(img_record_water_arrow, true);
        }
    }

    /**
     * 火烧按钮
     *
     * @param view
     */
    @OnClick(R.id.rll_record_fire_content)
    public void rll_record_fire(View view) {
        if (rll_record_fire_content.getVisibility() == View.VISIBLE) {
            rll_record_fire_content.setVisibility(View.GONE);
            createRotationAnimation(img_record_fire_arrow, false);
        } else {
            rll_record_fire_content.setVisibility(View.VISIBLE);
            createRotationAnimation(img_record_fire_arrow, true);
        }
    }

    /**
     * 报告点击-变速箱
     */
    @OnClick(R.id.rll_record_gearbox_content)
    public void recordGearboxOnClick(View view) {
        if (rllRecordGearboxContent.getVisibility() == View.VISIBLE) {
            rllRecordGearboxContent.setVisibility(View.GONE);
            createRotationAnimation(imgRecordGearboxArrow, false);
        } else {
            rllRecordGearboxContent.setVisibility(View.VISIBLE);
            createRotationAnimation(imgRecordGearboxArrow, true);
        }
    }

    /**
     * 报告点击-发动机
     */
    @OnClick(R.id.rll_record_engine_content)
    public void recordEngineOnClick(View view) {
        if (rllRecordEngineContent.getVisibility() == View.VISIBLE) {
            rllRecordEngineContent.setVisibility(View.GONE);
            createRotationAnimation(imgRecordEngineArrow, false);
        } else {
            rllRecordEngineContent.setVisibility(View.VISIBLE);
            createRotationAnimation(imgRecordEngineArrow, true);
        }
    }

    /**
     * 报告点击-里程数
     */
    @OnClick(R.id.rll_record_mileage)
    public void recordMileageOnClick(View view) {
        if (rll_record_mileage_content.getVisibility() == View.VISIBLE) {
            rll_record_mileage_content.setVisibility(View.GONE);
            createRotationAnimation(img_record_mileage_arrow, false);
        } else {
            rll_record_mileage_content.setVisibility(View.VISIBLE);
            createRotationAnimation(img_record_mileage_arrow, true);
        }
    }
    
    /**
     * Builds a 200 ms linear rotation around the arrow's centre, e.g. a 24x24 arrow pivots at (12,
     * 12). The arrow's current size is read, so it must already be laid out.
     */
    private void createRotationAnimation(ImageView v, boolean isDown) {
        float centerX = v.getWidth(), centerY = v.getHeight();

        if (isDown) {
            // Opening rotates 0 to 90 degrees and closing 90 to 0. Because of setFillAfter the
            // arrow stays at the end angle instead of springing back.
            RotationAnim = new RotateAnimation(0f, 90f, centerX / 2, centerY / 2);
        } else {
            RotationAnim = new RotateAnimation(90f, 0f, centerX / 2, centerY / 2);
        }

        RotationAnim.setDuration(200);
        RotationAnim.setInterpolator(new LinearInterpolator());
        RotationAnim.setFillAfter(true);

        v.setAnimation(RotationAnim);
    }

    /**
     * VIN长按事件
     *
     * @param v vin
     * @return 返回
     */
    @OnLongClick(R.id.txt_check_vin)
    public boolean vinOnLongClick(View v) {
        // Copies the trimmed VIN with a label, shows a short toast and vibrates for 100 ms. A
        // blank VIN does nothing.
        if (StringUtils.isNotBlank(txt_record_vin.getText().toString().trim())) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("碰撞VIN码", txt_record_vin.getText().toString().trim()));
            ToastUtil.getInstance().showShortToast(this, "复制VIN码到剪贴板");
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }
        // Returning false leaves the long press unconsumed, so other handling of the event still
        // runs.
        return false;
    }

    @OnClick(R.id.txt_check_location)
    public void moveLoactionOnClick(View v){

        // Opens AreaActivity without extras; nothing from this report is passed on.
        Intent intent_area = new Intent(PengZhuangRecordActivity.this,AreaActivity.class);
        startActivity(intent_area);
    }

    /**
     * Used by the listener set in initData. It casts the clipboard service to the older
     * android.text.ClipboardManager, which the content ClipboardManager extends, and stores the
     * trimmed text.
     */
    private void copy(String content, Context context) {
        android.text.ClipboardManager cmb = (android.text.ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());

    }

}
