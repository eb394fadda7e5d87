/*
 * Shows the insurance-claim details for one VIN. onCreate reads the token and VIN from the
 * launching Intent, shows a loading dialog and asks the presenter for the record. The reply comes
 * back through EventBus to receiveHttpMessage, which fills the header, the counters and the record
 * list. Values gathered along the way (insuranceModel, brandName, recordNum, brandVIN, token)
 * later feed the VIN long-click copy and the share sheet. The "type" extra decides whether leaving
 * this screen also opens the home screen, and the EventBus registration lasts from onCreate to
 * onDestroy.
 */
package com.mirotor.antqueen.ui.record;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.mirotor.antqueen.Presenter.IInsurancePresenter;
import com.mirotor.antqueen.Presenter.impl.InsurancePresenterImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.logic.httputil.Config;
import com.mirotor.antqueen.model.httpdata.VinInsuranceModel;
import com.mirotor.antqueen.ui.common.LoadingDialog.LoadingDialog;
import com.mirotor.antqueen.ui.common.ShareUtil;
import com.mirotor.antqueen.ui.common.ToastUtil;
import com.mirotor.antqueen.ui.home.NewHomeActivity;
import com.mirotor.antqueen.ui.insurance.adapter.InsuranceRecordAdapter;
import com.mirotor.antqueen.ui.view.ItemDivider;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VinInsuranceActivity extends AppCompatActivity {

    @BindView(R.id.img_insurance_back_arrow)
    ImageView imgInsuranceBackArrow;
    @BindView(R.id.img_insurance_share)
    ImageView imgInsuranceShare;
    @BindView(R.id.img_insurance_brand)
    ImageView imgInsuranceBrand;
    @BindView(R.id.txt_insurance_vin)
    TextView txtInsuranceVin;
    @BindView(R.id.txt_record_brand_name)
    TextView txtRecordBrandName;
    @BindView(R.id.rll_record_brand)
    RelativeLayout rllRecordBrand;
    @BindView(R.id.txt_insurance_accident_num)
    TextView txtInsuranceAccidentNum;
    @BindView(R.id.rll_insurance_accident_num)
    RelativeLayout rllInsuranceAccidentNum;
    @BindView(R.id.txt_insurance_replace_num)
    TextView txtInsuranceReplaceNum;
    @BindView(R.id.llt_insurance_replace_num)
    RelativeLayout lltInsuranceReplaceNum;
    @BindView(R.id.txt_insurance_repair_num)
    TextView txtInsuranceRepairNum;
    @BindView(R.id.llt_insurance_repair_num)
    RelativeLayout lltInsuranceRepairNum;
    @BindView(R.id.txt_insurance_replace_amount)
    TextView txtInsuranceReplaceAmount;
    @BindView(R.id.llt_insurance_replace_amount)
    RelativeLayout lltInsuranceReplaceAmount;
    @BindView(R.id.txt_insurance_repair_amount)
    TextView txtInsuranceRepairAmount;
    @BindView(R.id.llt_insurance_repair_amount)
    RelativeLayout lltInsuranceRepairAmount;
    @BindView(R.id.txt_insurance_accident_amount)
    TextView txtInsuranceAccidentAmount;
    @BindView(R.id.llt_insurance_accident_amount)
    RelativeLayout lltInsuranceAccidentAmount;
    @BindView(R.id.txt_insurance_record_title)
    TextView txtInsuranceRecordTitle;
    @BindView(R.id.rlv_insurance_record_list)
    RecyclerView rlvInsuranceRecordList;
    @BindView(R.id.txt_record_declaration)
    TextView txtRecordDeclaration;
    //页面传入的token和vin
    private String token, brandVIN;
    //分享、复制评价分享的参数
    private String brandName;
    /**
     * Number of claim records, set only when data arrives; it stays 0 if the user shares before
     * then.
     */
    private int recordNum;
    /**
     * Non-empty only when the caller put a "type" extra; it is read only by the back-arrow and key
     * handling.
     */
    private String type;//判断是否从主页面跳过来

    /**
     * Model from the last successful reply; it is null until flag 604 delivers one, and
     * vinOnLongClick checks for that.
     */
    private VinInsuranceModel insuranceModel;
    /**
     * Kept in a field so onPause can cancel a vibration that is still running.
     */
    Vibrator vibrator;      //震动

    private LoadingDialog loadingDialog;
    IInsurancePresenter iInsurancePresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vin_insurance);
        // Must follow setContentView so the annotated views exist in the layout when they are
        // looked up.
        ButterKnife.bind(this);
        // Registered before the request is sent, so a quick reply event cannot arrive with no
        // subscriber.
        EventBus.getDefault().register(this);

        iInsurancePresenter = new InsurancePresenterImpl();

        // Must run before the request below, because the request is sent with token.
        setIntentData();

        loadingDialog = new LoadingDialog(this);
        // Dismissed in receiveHttpMessage on flag 604 or 606; any other flag leaves it showing
        // until onDestroy.
        loadingDialog.show();
        //请求VIN理赔详情
        iInsurancePresenter.reqInsuranceRecordDetail(this, token);

        type = getIntent().getStringExtra("type");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering replies to a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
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
        // vibrator is assigned only after a VIN long click, so it can still be null here.
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * 添加获取Intent的参数，并给token和vin赋值
     *
     * @返回值void
     */
    private void setIntentData() {
        token = getIntent().getStringExtra("token");
        brandVIN = getIntent().getStringExtra("vin");
        Log.d("VinInsuranceActivity", brandVIN);
    }

    @OnClick(R.id.img_insurance_back_arrow)
    public void arrowBackOnClick(View view) {
        // With a type extra, this opens NewHomeActivity before finishing; otherwise it just
        // finishes.
        if (StringUtils.isNotEmpty(type)) {
            Intent intent = new Intent(this, NewHomeActivity.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back with a type extra opens the home screen. Only
        // the back key finishes the activity, and returning false reports the key as unhandled.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && StringUtils.isNotEmpty(type)) {
            Intent intent = new Intent(this, NewHomeActivity.class);
            startActivity(intent);
        }
        finish();
        return false;
    }


    @OnClick(R.id.img_insurance_share)
    public void shareOnClick(View view) {
        // The titles use brandName and the content uses recordNum, both filled by
        // setVinInsuranceDetail. Before data arrives, brandName is null, so the concatenated
        // titles read "null…".
        ShareUtil.Builder shareBuilder = new ShareUtil.Builder();
        shareBuilder.setContext(this)
                .setWXTitle(brandName + "碰撞记录")
                .setMonmentsTitle(brandName + "\\车险报告\\蚂蚁女王")
                .setQQTitle(brandName + "\\碰撞记录")
                .setContent("【" + recordNum + "条】" + createShareTitleVin())
                .setCopyContent(createCopyURL())
                .setURL(createShareURL())
                .setImgResource(R.drawable.share_hold_icon)
                .build();
    }

    /**
     * 获取VIN并复制
     *
     * @return false
     */
    @OnLongClick(R.id.curr_vin)
    public boolean vinOnLongClick(View view) {
        // Copies only after a model with a non-blank VIN has arrived; otherwise the long click
        // does nothing at all.
        if (insuranceModel != null && StringUtils.isNotBlank(insuranceModel.getVin())) {

            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("碰撞VIN码", insuranceModel.getVin()));
            ToastUtil.getInstance().showShortToast(this, "复制VIN码到剪贴板");

            // Stored in the field rather than a local so onPause can cancel the 100 ms buzz.
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(100);

        }

        // Returning false leaves the long click unconsumed.
        return false;
    }


    /**
     * 设置VIN碰撞详细的信息
     *
     * @param insuranceDetail
     * @返回值void
     */
    private void setVinInsuranceDetail(VinInsuranceModel insuranceDetail) {
        // Replaces the VIN from the Intent with the server's value, so later share titles mask the
        // returned VIN.
        brandVIN = insuranceDetail.getVin();
        //车品牌的图标
        Glide.with(this).load(insuranceDetail.getBrandImgUrl()).error(R.drawable.car_brand_hold).into(imgInsuranceBrand);
        //车的VIN码
        txtInsuranceVin.setText(checkStringIsNull(insuranceDetail.getVin()).toUpperCase());
        //车的品牌信息
        txtRecordBrandName.setText(checkStringIsNull(insuranceDetail.getVin_details()));
        // Stored raw and possibly null, unlike the displayed text, which goes through
        // checkStringIsNull.
        brandName = insuranceDetail.getVin_details();
        //理赔记录的信息
        txtInsuranceAccidentNum.setText(insuranceDetail.getData().getClaimCount() + "次");
        txtInsuranceReplaceNum.setText(insuranceDetail.getData().getRenewCount() + "次");
        txtInsuranceRepairNum.setText(insuranceDetail.getData().getRepairCount() + "次");
        txtInsuranceReplaceAmount.setText(insuranceDetail.getData().getRenewMoney() + "元");
        txtInsuranceRepairAmount.setText(insuranceDetail.getData().getRepairMoney() + "元");
        txtInsuranceAccidentAmount.setText(insuranceDetail.getData().getClaimMoney() + "元");
        //设置理赔记录的数量
        txtInsuranceRecordTitle.setText(this.getResources().getString(R.string.insurance_show_detail_list) + "(" + insuranceDetail.getData().getInsuranceData().size() + ")");
        //理赔记录的详细信息
        setInsuranceRecordList(insuranceDetail.getData().getInsuranceData());
        recordNum = insuranceDetail.getData().getInsuranceData().size();
        //底部的声明
        txtRecordDeclaration.setText(insuranceDetail.getData().getAgreement().getInfo());
    }

    /**
     * 设置理赔记录的RecyclerView列表
     *
     * @param recordsBean
     * @返回值void
     */
    private void setInsuranceRecordList(List<VinInsuranceModel.DataBean.InsuranceDataBean> recordsBean) {
        // setAdapter replaces any earlier adapter, so the list always reflects the latest reply.
        InsuranceRecordAdapter recordAdapter = new InsuranceRecordAdapter(recordsBean, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ItemDivider itemDivider = new ItemDivider(0);

        rlvInsuranceRecordList.setAdapter(recordAdapter);
        rlvInsuranceRecordList.setLayoutManager(layoutManager);
        rlvInsuranceRecordList.addItemDecoration(itemDivider);
    }

    //创建分享的URL
    private String createShareURL() {
        // The share link identifies the report only by token, not by VIN.
        String shareURL = Config.INSURANCE_RECORD_SHARE + "?token=" + token;
        return shareURL;
    }

    //创建文章标题VIN码（用*号遮住第10到13位）
    private String createShareTitleVin() {
        // StringBuilder.replace(9, 13) overwrites indices 9–12, the 10th to 13th characters. For a
        // 17-character VIN, the first 9 and last 4 stay visible. If the VIN is shorter than 13
        // characters, the end index is clamped to the length.
        if (brandVIN == null || brandVIN.length() < 9) {
            return checkStringIsNull(brandVIN);
        }
        StringBuilder brandVin = new StringBuilder(brandVIN);
        return brandVin.replace(9, 13, "****").toString();
    }

    //创建复制的URL
    private String createCopyURL() {
        // Wraps the same token link in the fixed prompt text used for clipboard copying.
        String copyURL = "打开此链接" + createShareURL() + "查看出险记录详情【蚂蚁女王】";
        return copyURL;
    }

    //判断字符串是否为空，如果空返回" "
    private String checkStringIsNull(String checkString) {
        // Returns a single space rather than null, so toUpperCase and setText always receive a
        // string.
        if (checkString == null) {
            return " ";
        } else {
            return checkString;
        }
    }

    /**
     * EventBus，网络请求的监听
     *
     * @param httpEvent
     * @返回值void
     */
    @Subscribe
    public void receiveHttpMessage(HttpEvent httpEvent) {

        // Flag 604 carries the model; 606 only closes the loading dialog.
        switch (httpEvent.getHttpFlag()) {
            case 604:

                loadingDialog.dismiss();

                // The cast assumes that an event with flag 604 always carries a VinInsuranceModel.
                insuranceModel = (VinInsuranceModel) httpEvent.getObj();
                // A null payload only hides the dialog; the views keep their layout defaults and
                // insuranceModel stays null.
                if (insuranceModel != null) {
                    setVinInsuranceDetail(insuranceModel);
                }

                break;

            case 606:

                loadingDialog.dismiss();

                break;

            // Other flags are ignored and leave the loading dialog as it is.
            default:
                break;
        }

    }

}
