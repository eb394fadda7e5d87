/*
 * Shows one vehicle's maintenance-record report. onCreate binds the views and builds the
 * presenter. When the launching intent carries a token, it asks the presenter for the details, and
 * a loading dialog appears 300 ms later. The answer arrives as an HttpEvent in receiveHttpEvent,
 * which stores it in mRecordDetails and fills the header, the explanation text and the record list
 * through setRecordView. Most click handlers read that shared field or the adapter built from it,
 * so they assume the details have already arrived. Section headers fold their panels and rotate
 * their arrows, and the two tabs switch the adapter's filter. Other buttons share the report, copy
 * the VIN, dial a number, send broadcasts or open other screens.
 */
package com.mirotor.antqueen.ui.record;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.mirotor.antqueen.Presenter.ProRecordViewPresenter;
import com.mirotor.antqueen.Presenter.impl.ProRecordViewPresenterImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.common.CommonConstant;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.model.httpdata.MaintenanceQuickRecordDetails;
import com.mirotor.antqueen.ui.base.BaseActivity;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.record.adapter.RecordProDetailsAdapter;
import com.mirotor.antqueen.ui.record.listener.OnItemPhotoListener;
import com.mirotor.antqueen.ui.release_car.ReleaseCarActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;

public class ProRecordActivity extends BaseActivity implements ViewInter {

    /**
     * Created in onCreate with this activity as its view. It sends the detail request, builds the
     * list adapter and is told to release itself in onDestroy.
     */
    ProRecordViewPresenter mRecordViewPresenter;
    @BindView(R.id.img_record_back_arrow)
    ImageView imgRecordBackArrow;//返回图片
    @BindView(R.id.img_record_share)
    ImageView imgRecordShare;//分享
    @BindView(R.id.sv_pro_record)
    NestedScrollView svProRecord;//卡片布局

    @BindView(R.id.img_record_brand_img)
    ImageView imgRecordBrandImg;//车型图片

    @BindView(R.id.txt_record_vin)
    TextView txtRecordVin;//车架号
    @BindView(R.id.txt_record_brand_name)
    TextView txtRecordBrandName;//品牌名称


    @BindView(R.id.txt_record_move_in)
    TextView txtRecordMoveIn;//移入地

    @BindView(R.id.txt_record_declaration)
    TextView txtRecordDeclaration;//详情底部申明

    @BindView(R.id.txt_record_describe_title)
    TextView txtRecordDescribeTitle;//车系说明 标题
    @BindView(R.id.txt_record_describe_content)
    TextView txtRecordDescribeContent;//车系说明


    @BindView(R.id.txt_record_first_time)
    TextView txtRecordFirstTime;//首次上牌时间
    @BindView(R.id.txt_record_last_time)
    TextView txtRecordLastTime;//最后一次检测时间
    @BindView(R.id.rll_record_last_time)
    RelativeLayout rllRecordLastTime;//最后一次检测时间 整体
    @BindView(R.id.llt_record_last_mileage)
    RelativeLayout lltRecordLastMileage;//最后一次检测里程 整体
    /**
     * Despite the field name, this is the view with id txt_record_last_mileage. setProViewDetails
     * writes km_max plus the kilometre unit into it.
     */
    @BindView(R.id.txt_record_last_mileage)
    TextView txtRecordBiggestMileage;//最大有效里程

    //变速箱
    @BindView(R.id.txt_record_gearbox_title)
    TextView txtRecordGearboxTitle;//变速箱标题
    @BindView(R.id.txt_record_gearbox_status)
    TextView txtRecordGearboxStatus;//变速箱状态
    @BindView(R.id.img_record_gearbox_arrow)
    ImageView imgRecordGearboxArrow;//变速箱箭头
    @BindView(R.id.rll_record_gearbox)
    RelativeLayout rllRecordGearbox;//变速箱布局
    @BindView(R.id.txt_record_gearbox_content)
    TextView txtRecordGearboxContent;//变速箱内容
    @BindView(R.id.rll_record_gearbox_content)
    RelativeLayout rllRecordGearboxContent;//变速箱内容布局

    //车身进水
    @BindView(R.id.txt_record_water_title)
    TextView txtRecordWaterTitle;
    @BindView(R.id.txt_record_water_status)
    TextView txtRecordWaterStatus;
    @BindView(R.id.img_record_water_arrow)
    ImageView imgRecordWaterArrow;
    @BindView(R.id.rll_record_water)
    RelativeLayout rllRecordWater;
    @BindView(R.id.txt_record_water_content)
    TextView txtRecordWaterContent;
    @BindView(R.id.rll_record_water_content)
    RelativeLayout rllRecordWaterContent;

    //车身走火
    @BindView(R.id.txt_record_fire_title)
    TextView txtRecordFireTitle;
    @BindView(R.id.txt_record_fire_status)
    TextView txtRecordFireStatus;
    @BindView(R.id.img_record_fire_arrow)
    ImageView imgRecordFireArrow;
    @BindView(R.id.rll_record_fire)
    RelativeLayout rllRecordFire;
    @BindView(R.id.txt_record_fire_content)
    TextView txtRecordFireContent;
    @BindView(R.id.rll_record_fire_content)
    RelativeLayout rllRecordFireContent;

    //特殊布局
    @BindView(R.id.lly_special_gearbox)
    LinearLayout llySpecialGearbox;
    @BindView(R.id.lly_special_water)
    LinearLayout llySpecialWater;
    @BindView(R.id.lly_special_fire)
    LinearLayout llySpecialFire;


    //里程
    @BindView(R.id.llt_record_biggest_mileage)
    RelativeLayout lltRecordBiggestMileage;
    @BindView(R.id.txt_record_mileage_title)
    TextView txtRecordMileageTitle;
    @BindView(R.id.txt_record_mileage_status)
    TextView txtRecordMileageStatus;
    @BindView(R.id.img_record_mileage_arrow)
    ImageView imgRecordMileageArrow;
    @BindView(R.id.rll_record_mileage)
    RelativeLayout rllRecordMileage;
    @BindView(R.id.txt_record_mileage_content)
    TextView txtRecordMileageContent;
    @BindView(R.id.rll_record_mileage_content)
    RelativeLayout rllRecordMileageContent;

    //发动机
    @BindView(R.id.txt_record_engine_title)
    TextView txtRecordEngineTitle;
    @BindView(R.id.txt_record_engine_status)
    TextView txtRecordEngineStatus;
    @BindView(R.id.img_record_engine_arrow)
    ImageView imgRecordEngineArrow;
    @BindView(R.id.rll_record_engine)
    RelativeLayout rllRecordEngine;
    @BindView(R.id.txt_record_engine_content)
    TextView txtRecordEngineContent;
    @BindView(R.id.rll_record_engine_content)
    RelativeLayout rllRecordEngineContent;


    //车身骨架
    @BindView(R.id.txt_record_modul_title)
    TextView txtRecordModulTitle;
    @BindView(R.id.txt_record_modul_status)
    TextView txtRecordModulStatus;
    @BindView(R.id.img_record_modul_arrow)
    ImageView imgRecordModulArrow;
    @BindView(R.id.rll_record_modul)
    RelativeLayout rllRecordModul;
    @BindView(R.id.txt_record_modul_content)
    TextView txtRecordModulContent;
    @BindView(R.id.rll_record_modul_content)
    RelativeLayout rllRecordModulContent;


    //安全气囊
    @BindView(R.id.txt_record_airbag_title)
    TextView txtRecordAirbagTitle;
    @BindView(R.id.txt_record_airbag_status)
    TextView txtRecordAirbagStatus;
    @BindView(R.id.img_record_airbag_arrow)
    ImageView imgRecordAirbagArrow;
    @BindView(R.id.rll_record_airbag)
    RelativeLayout rllRecordAirbag;
    @BindView(R.id.txt_record_airbag_content)
    TextView txtRecordAirbagContent;
    @BindView(R.id.rll_record_airbag_content)
    RelativeLayout rllRecordAirbagContent;


    @BindView(R.id.rlv_record_details_list)
    RecyclerView rlvRecordDetailsList;//车源详情
    //筛选
    @BindView(R.id.fl_record_normal)
    FrameLayout flRecordNormal;//正常
    @BindView(R.id.txt_record_normal)
    TextView txtRecordNormal;//正常
    @BindView(R.id.fl_record_error)
    FrameLayout flRecordError;//异常
    @BindView(R.id.txt_record_error)
    TextView txtRecordError;//异常
    @BindView(R.id.view_record_error)
    View viewRecordError;

    @BindView(R.id.txt_record_num)
    TextView txtRecordNum;//原始记录条数
    /**
     * Returned by the presenter in setRecordView and null until the details arrive, so the tab
     * handlers that call it depend on data being loaded.
     */
    RecordProDetailsAdapter detailsAdapter;

    /**
     * Null until receiveHttpEvent stores the event payload. setProViewDetails, sharing and the VIN
     * long-press all dereference it.
     */
    MaintenanceQuickRecordDetails mRecordDetails;
    @BindView(R.id.txt_record_insurance)
    TextView txtRecordInsurance;//快保
    @BindView(R.id.txt_record_evaluation)
    TextView txtRecordEvaluation;//评估

    /**
     * Reassigned on every section toggle, so it holds only the most recently created arrow
     * animation, whichever section it belongs to.
     */
    Animation RotationAnim;//旋转动画

    /**
     * Read from the intent extra "is_hind_vin", defaulting to false. It masks part of the
     * displayed VIN and picks the vinHide value in the share URL.
     */
    private boolean isHideVin = false;//是否隐藏vin码

    /**
     * Taken from the "token" intent extra; it is the request key and is also appended to the share
     * URL.
     */
    String token;//详情唯一标识

    /**
     * Filled from the loaded details. carVinCode is passed unmasked to the brand screen, the
     * insurance broadcast and the photo viewer.
     */
    String carNameStr, carVinCode;
    /**
     * Obtained only on a VIN long-press, so it stays null until then; onPause checks for that
     * before cancelling.
     */
    Vibrator vibrator;

    private LoadingDialog loadingDialog;

    private Handler loadHandler = new Handler();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_record);
        // Binding has to come before initDateView and any handler, since they all touch the bound
        // view fields.
        ButterKnife.bind(this);
        // The presenter must exist before initDateView, because that method sends the request
        // through it.
        mRecordViewPresenter = new ProRecordViewPresenterImpl(this);

        initDateView();
        // Created after the request is sent, but LOAD_DATA only runs 300 ms later, so the dialog
        // exists by the time it is shown.
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Stops a vibration still running from a VIN long-press when the screen leaves the
        // foreground.
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadHandler.removeCallbacks(LOAD_DATA);
        mRecordViewPresenter.onDestroy();
    }

    private void initDateView() {
        token = getIntent().getStringExtra("token");
        Logger.d("当前token" + token);
        // Without a token, no request is sent and no dialog appears, so the page keeps its layout
        // defaults.
        if (token != null) {
            String userId = CommonConstant.getUserID(this);
            mRecordViewPresenter.reqRecordDetailsInfo(token, userId);
            // The dialog appears only after 300 ms. receiveHttpEvent handles the case where the
            // response arrives sooner.
            loadHandler.postDelayed(LOAD_DATA, 300);
        }

        isHideVin = getIntent().getBooleanExtra("is_hind_vin", false);
    } //初始化必要数据


    /**
     * Posted from initDateView; shows the loading dialog that receiveHttpEvent later dismisses.
     */
    Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            loadingDialog.show();
        }
    };

    /**
     * 设置详情页面数据
     */
    private void setRecordView() {
        // The count comes from the full query_text list; for example, three entries give
        // "原始记录(3)". The tab handlers later rewrite this label from the adapter.
        txtRecordNum.setText("原始记录(" + mRecordDetails.getList().getQuery_text().size() + ")");
        // Glide falls back to the car_brand_hold drawable when the brand image fails to load.
        Glide.with(this).load(mRecordDetails.getList().getBrand_img_url())
                .error(R.drawable.car_brand_hold).into(imgRecordBrandImg);
        setProViewDetails();
        // The presenter attaches the query_text list to the RecyclerView and returns the adapter,
        // which the tab handlers then filter.
        detailsAdapter = mRecordViewPresenter.createRecordQuickList(rlvRecordDetailsList, mRecordDetails.getList().getQuery_text());
        // Photo taps on list items are routed through ProPhotoListener to the image viewer.
        detailsAdapter.setPhotoListener(new ProPhotoListener());

    }//设置页面详情


    private void setProViewDetails() {

        MaintenanceQuickRecordDetails.ListBean recordDetailsBean = mRecordDetails.getList();

        // Kept in fields so later handlers can reuse them without going back to mRecordDetails.
        carVinCode = recordDetailsBean.getVin_code();
        carNameStr = recordDetailsBean.getVin_details();
        // Only the displayed text may be masked; carVinCode keeps the full value.
        txtRecordVin.setText(setCarVinHide(carVinCode));   //车架号设置隐藏

        txtRecordBrandName.setText(carNameStr);//车型名称
        txtRecordMoveIn.setText(recordDetailsBean.getEmissions_standards());

        // When first_time is blank, the view keeps whatever text the layout gave it.
        if (StringUtils.isNotBlank(recordDetailsBean.getFirst_time()))
            txtRecordFirstTime.setText(recordDetailsBean.getFirst_time());//首次上牌时间
        txtRecordLastTime.setText(recordDetailsBean.getLast_info_time());//最后检测时间
        // Appends the kilometre unit; for example, km_max 52000 shows "52000公里".
        txtRecordBiggestMileage.setText(recordDetailsBean.getKm_max() + "公里");//最大里程
        setRecordDescribeView(recordDetailsBean);//设置车系说明

        txtRecordDeclaration.setText(recordDetailsBean.getAgreement().getInfo());

        // An empty insurance_status hides the quick-insurance button; any non-empty value shows
        // it.
        if (mRecordDetails.getInsurance_status().length() == 0) {
            txtRecordInsurance.setVisibility(View.GONE);
        } else {
            txtRecordInsurance.setVisibility(View.VISIBLE);
        }

    }//设置详情页面的模块的基础数据


    /***
     * 设置车系说明标题以及内容
     */
    private void setRecordDescribeView(MaintenanceQuickRecordDetails.ListBean recordDetailsBean) {
        List<String> explains = recordDetailsBean.getExplain();
        // An empty explain list hides both the explanation title and its content.
        if (recordDetailsBean.getExplain().size() > 0) {
            if (explains.size() == 1) {
                txtRecordDescribeContent.setText(explains.get(0));
            } else {
                StringBuilder builder = new StringBuilder();
                // Joins the entries with newlines but adds none after the last: ["A","B","C"]
                // gives "A\nB\nC". The single-entry branch produces the same text the loop would.
                for (int i = 0; i < explains.size(); i++) {
                    builder.append(explains.get(i));
                    if ((!(i == explains.size() - 1)))
                        builder.append("\n");
                }
                txtRecordDescribeContent.setText(builder.toString());
            }
        } else {
            txtRecordDescribeContent.setVisibility(View.GONE);
            txtRecordDescribeTitle.setVisibility(View.GONE);
        }
    }

    /*********************************************All_Click******************************************************/

    @OnClick(R.id.img_record_back_arrow)
    public void backArrowOnClick(View view) {

        finish();
    }

    @OnClick(R.id.img_record_share)
    public void recordShareOnClick(View view) {
        if (mRecordDetails == null) return;
        ShareUtil.Builder share = new ShareUtil.Builder();
        // Title, URL and copy text all read mRecordDetails and token, so sharing needs the details
        // loaded.
        share.setContext(this)
                .setContent("二手车交易必查！极速识别调表、火烧、水淹、事故车。")
                .setImgResource(R.drawable.share_hold_icon)
                .setTitle(mRecordDetails.getList().getBrand_name() + "|汽车历史报告|蚂蚁女王")
                .setURL(creatShareURL())
                .setCopyContent(createCopyContent(creatShareURL()))
                .build();
    }//记录分享


    @OnLongClick(R.id.curr_vin)
    public boolean vinOnLongClick(View view) {
        // Does nothing for a blank VIN. Otherwise it copies the full VIN even when the label shows
        // it masked.
        if (StringUtils.isNotBlank(mRecordDetails.getList().getVin_code())) {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("碰撞VIN码", mRecordDetails.getList().getVin_code()));
            ToastUtil.getInstance().showShortToast(ProRecordActivity.this, "复制VIN码到剪贴板");
            //震动反馈
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // A 100 ms vibration confirms the copy; onPause cancels it if it is still running.
            vibrator.vibrate(100);
        }
        // Returning false reports the long press as not consumed.
        return false;
    } //复制Vin码

    @OnClick(R.id.rll_record_brand)
    public void brandOnClick(View view) {
        Intent brandIntent = new Intent(ProRecordActivity.this, CheXinActivity.class);
        // Passes the full VIN, not the masked text shown on screen.
        brandIntent.putExtra("vin", carVinCode);
        startActivity(brandIntent);
    }//车系

    @OnClick(R.id.txt_record_expert)
    public void recordExpertOnClick(View view) { //专家拨打电话
        // Opens the dialer with the service number (ACTION_DIAL needs no call-phone permission).
        toKefuActivity(view);

    }
    @OnClick(R.id.curr_move)
    public void MoveLocationOnClick(View view){
        Intent intent_area = new Intent(ProRecordActivity.this, AreaActivity.class);
        startActivity(intent_area);
    }

    @OnClick(R.id.rll_record_mileage)
    public void recordMileageOnClick(View view) {
        // All seven section toggles share this pattern. A visible panel is hidden and its arrow
        // turns back from 90 to 0 degrees; a hidden panel is shown and its arrow turns from 0 to
        // 90.
        if (rllRecordMileageContent.getVisibility() == View.VISIBLE) {
            rllRecordMileageContent.setVisibility(View.GONE);
            createRotationAnimation(imgRecordMileageArrow, false);
        } else {
            rllRecordMileageContent.setVisibility(View.VISIBLE);
            createRotationAnimation(imgRecordMileageArrow, true);
        }
    }

    @OnClick(R.id.rll_record_engine)
    public void recordEngineOnClick(View view) {
        // Same fold-and-rotate toggle, applied to the engine section.
        if (rllRecordEngineContent.getVisibility() == View.VISIBLE) {
            rllRecordEngineContent.setVisibility(View.GONE);
            createRotationAnimation(imgRecordEngineArrow, false);
        } else {
            rllRecordEngineContent.setVisibility(View.VISIBLE);
            createRotationAnimation(imgRecordEngineArrow, true);
        }
    }

    @OnClick(R.id.rll_record_modul)
    public void recordModulOnClick(View view) {
        if (rllRecordModulContent.getVisibility() == View.VISIBLE) {
            rllRecordModulContent.setVisibility(View.GONE);
            createRotationAnimation(imgRecordModulArrow, false);
        } else {
            rllRecordModulContent.setVisibility(View.VISIBLE);
            createRotationAnimation(imgRecordModulArrow, true);
        }
    }//车身骨架

    @OnClick(R.id.rll_record_airbag)
    public void recordAirBagOnClick(View view) {
        // Same toggle, applied to the airbag section.
        if (rllRecordAirbagContent.getVisibility() == View.VISIBLE) {
            rllRecordAirbagContent.setVisibility(View.GONE);
            createRotationAnimation(imgRecordAirbagArrow, false);
        } else {
            rllRecordAirbagContent.setVisibility(View.VISIBLE);
            createRotationAnimation(imgRecordAirbagArrow, true);
        }
    }

    @OnClick(R.id.rll_record_gearbox)
    public void recordGearboxOnClick(View view) {
        if (rllRecordGearboxContent.getVisibility() == View.VISIBLE) {
            rllRecordGearboxContent.setVisibility(View.GONE);
            createRotationAnimation(imgRecordGearboxArrow, false);
        } else {
            rllRecordGearboxContent.setVisibility(View.VISIBLE);
            createRotationAnimation(imgRecordGearboxArrow, true);
        }
    }

    @OnClick(R.id.rll_record_water)
    public void recordWaterOnClick(View view) {
        if (rllRecordWaterContent.getVisibility() == View.VISIBLE) {
            rllRecordWaterContent.setVisibility(View.GONE);
            createRotationAnimation(imgRecordWaterArrow, false);
        } else {
            rllRecordWaterContent.setVisibility(View.VISIBLE);
            createRotationAnimation(imgRecordWaterArrow, true);
        }
    }//车身进水

    @OnClick(R.id.rll_record_fire)
    public void recordFireOnClick(View view) {
        if (rllRecordFireContent.getVisibility() == View.VISIBLE) {
            rllRecordFireContent.setVisibility(View.GONE);
            createRotationAnimation(imgRecordFireArrow, false);
        } else {
            rllRecordFireContent.setVisibility(View.VISIBLE);
            createRotationAnimation(imgRecordFireArrow, true);
        }
    }//车身走火

    //车源详情
    @OnClick(R.id.fl_record_normal)
    public void recordNormalOnClick(View view) {
        if (detailsAdapter == null) return;
        // Highlights the left tab, resets the right one and turns the underline blue.
        txtRecordNormal.setTextColor(getResources().getColor(R.color.main_white));
        txtRecordNormal.setBackgroundResource(R.drawable.report_leftbtn_press);
        txtRecordError.setTextColor(getResources().getColor(R.color.tc_black_333));
        txtRecordError.setBackgroundResource(R.drawable.report_rightbtn_normal);
        // The adapter is switched to normal mode before its count is read, so the label shows the
        // count reported after the switch. detailsAdapter must already exist.
        detailsAdapter.setIsShowNormalDetails(true);
        viewRecordError.setBackgroundColor(getResources().getColor(R.color.main_blue));
        txtRecordNum.setText("原始记录(" + detailsAdapter.getItemCount() + ")");
    }

    @OnClick(R.id.fl_record_error)
    public void recordErrorOnClick(View view) {
        if (detailsAdapter == null) return;
        // Mirrors recordNormalOnClick: the right tab is highlighted, the underline turns red, and
        // the label becomes "异常记录(n)".
        txtRecordError.setTextColor(getResources().getColor(R.color.main_white));
        txtRecordError.setBackgroundResource(R.drawable.report_rightbtn_press);
        txtRecordNormal.setTextColor(getResources().getColor(R.color.tc_black_333));
        txtRecordNormal.setBackgroundResource(R.drawable.report_leftbtn_normal);
        detailsAdapter.setIsShowNormalDetails(false);
        viewRecordError.setBackgroundColor(getResources().getColor(R.color.main_red));
        txtRecordNum.setText("异常记录(" + detailsAdapter.getItemCount() + ")");

    }


    @OnClick(R.id.txt_record_insurance)
    public void floatInsuranceOnClick(View view) {
        // Sends an implicit broadcast with action "BAOXIAN" carrying the full VIN, then closes
        // this screen.
        Intent bxintent = new Intent("BAOXIAN");
        bxintent.putExtra("vin", carVinCode);
        sendBroadcast(bxintent);
        finish();
    }//浮动快保


    @OnClick(R.id.txt_record_evaluation)
    public void floatEvaluationOnClick(View view) {
        // Same pattern with action "GUJIA", but with no extras.
        Intent gjintent = new Intent("GUJIA");
        sendBroadcast(gjintent);
        finish();
    } //浮动评估

    @OnClick(R.id.txt_record_releaseCar)
    public void floatReleaseCarOnClick(View view) {
        // Unlike the two broadcast buttons, this leaves the report screen open underneath.
        Intent intent = new Intent(this, ReleaseCarActivity.class);
        startActivity(intent);

    }//浮动发布车源


    /**
     * 生成分享的链接地址
     */
    private String creatShareURL() {
        // Builds the base address from Config.TextWebold, followed directly by the token and a
        // vinHide flag. For token "abc" with hiding off, the result is the base followed by
        // "abc&vinHide=0".
        StringBuilder urlBuilder = new StringBuilder(Config.TextWebold);
        urlBuilder.append(token);
        if (isHideVin) {
            urlBuilder.append("&vinHide=1");
        } else {
            urlBuilder.append("&vinHide=0");
        }
        return urlBuilder.toString();
    }

    private String setCarVinHide(String carVin) {
        // Replaces indices 9 through 12 with four asterisks; for example, "ABCDEFGHJKLMNPRST"
        // becomes "ABCDEFGHJ****PRST". Values shorter than 9 characters are shown unmasked, and
        // StringBuilder.replace clamps the end index for those under 13.
        if (isHideVin && carVin.length() >= 9) {
            StringBuilder carVinBuilder = new StringBuilder(carVin);
            carVinBuilder.replace(9, 13, "****");
            carVin = carVinBuilder.toString();
        }
        return carVin;
    }//设置隐藏vin码

    private String createCopyContent(String url) {
        StringBuilder builder = new StringBuilder();
        // Wraps the share URL in fixed prompt text for the copy-link option.
        builder.append("打开此链接").append(url).append("查看维修保养记录详情【蚂蚁女王】");
        return builder.toString();
    }//创建复制后的文案


    //动画效果的创建
    private void createRotationAnimation(ImageView view, boolean isOpen) {//view:旋转的控件 isOpen：true就是展开,false就是关闭
        // The pivot is the view's centre, taken from its current measured size.
        float width = view.getWidth();
        float height = view.getHeight();

        if (isOpen) {
            RotationAnim = new RotateAnimation(0, 90, width / 2, height / 2);
        } else {
            RotationAnim = new RotateAnimation(90, 0, width / 2, height / 2);
        }

        RotationAnim.setDuration(200); // 动画持续时间
        RotationAnim.setInterpolator(new LinearInterpolator());// 表示插值器，LinearInterpolator表示匀速插值器

        // Fill-after keeps the arrow at its end angle, so an opened section stays pointing at 90
        // degrees.
        RotationAnim.setFillAfter(true);// 保持动画结束时的状态

        view.setAnimation(RotationAnim);
    }

    /**
     * 打开拨打电话的界面
     */
    private void toKefuActivity(View view) {
        // The number comes from the common_kefu_phone_call string resource.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(R.string.common_kefu_phone_call)));
        startActivity(intent);
    }

    /**
     * 用于接收异步处理结果的函数
     *
     * @param event http事件
     */
    @Subscribe
    public void receiveHttpEvent(HttpEvent event) {
        // Only flag 508 is handled: its payload is cast to MaintenanceQuickRecordDetails, and
        // every other flag is ignored.
        switch (event.getHttpFlag()) {
            case 508://记录详情返回
                mRecordDetails = (MaintenanceQuickRecordDetails) event.getObj();
                Logger.d(mRecordDetails.getList().getBrand_name());
                setRecordView();
                // Dismisses at once and again 500 ms later. If the response beats the 300 ms
                // LOAD_DATA delay, the dialog is shown after this first dismiss, and the delayed
                // check closes it.
                loadingDialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                    }
                }, 500);
                break;
        }

    }

    /**
     * Turns adapter photo taps into an ImagePagerActivity launch for the tapped item.
     */
    private class ProPhotoListener implements OnItemPhotoListener{

        @Override
        public void itemShowPhoto(int position, MaintenanceQuickRecordDetails.ListBean.QueryTextBean quickbean) {
            // Expects getImgList to return an ArrayList, or the cast fails. A null or empty list
            // opens nothing.
            ArrayList<String> photo = (ArrayList<String>) quickbean.getImgList();
            if (photo == null || photo.size() <= 0) return;
            Intent intent = new Intent(ProRecordActivity.this, ImagePagerActivity.class);
            // Extras sent: fixed type 2 and code 0, the item's other, cailiao and detail text, the
            // full VIN, every photo URL, and the tapped index as "pos".
            intent.putExtra("type",2);
            intent.putExtra("other",quickbean.getOther());
            intent.putExtra("cailiao",quickbean.getCailiao());
            intent.putExtra("messege",quickbean.getDetail());
            intent.putExtra("carNo",carVinCode);
            intent.putStringArrayListExtra("urls", photo);
            intent.putExtra("pos", position);
            intent.putExtra("code",0);
            startActivity(intent);
        }
    }
}
