package com.mirotor.antqueen.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.event.MessageEvent;
import com.mirotor.antqueen.model.reqdata.RecordReqFilter;
import com.mirotor.antqueen.ui.base.BaseActivity;
import com.mirotor.antqueen.ui.main.MainManager;
import com.mirotor.antqueen.ui.personal.MineFragment;
import com.mirotor.antqueen.ui.record.NewRecordFragment;
import com.mirotor.antqueen.ui.source.CarSourceFragment;
import com.mirotor.antqueen.ui.view.NumberPickerView;
import com.mirotor.antqueen.ui.wholesale.WholesaleFragment;
import com.mirotor.newAntQueen.widget.PrivacyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Calendar;

/**
 * 主页: the main tab screen and the app's start. Five tabs (首页, 批发, 记录, 车源, 我的) share the
 * page area; the "message" extra picks the tab (and the page inside it) a caller wants. The record
 * list's filter drawer lives here: the record page posts MessageEvent 1 with its filter, the drawer
 * edits it, and MessageEvent 2 hands it back. The privacy dialog is shown until the user agrees,
 * and the feature switches are fetched on start.
 */
public class NewHomeActivity extends BaseActivity {

    /** The running main screen; account screens finish it before reopening login. */
    public static NewHomeActivity activity;

    private static final int TAB_HOME = 0;
    private static final int TAB_WHOLESALE = 1;
    private static final int TAB_RECORD = 2;
    private static final int TAB_CAR = 3;
    private static final int TAB_CENTER = 4;

    LinearLayout maintenance;
    ImageView homePageImage;
    TextView homePageText;
    LinearLayout homePage;
    ImageView wholesaleImage;
    TextView wholesaleText;
    ImageView recordImage;
    TextView recordText;
    LinearLayout record;
    TextView tvCode;
    ImageView carImage;
    TextView carText;
    RelativeLayout carOption;
    ImageView centerImage;
    TextView centerText;
    LinearLayout center;
    LinearLayout llNew;
    RelativeLayout rlView;
    View currBtn;
    TextView txtMaintenanceFilterProType;
    TextView txtRecordStautsSuccess;
    TextView txtRecordStatusFaild;
    TextView txtRecordStatusReject;
    TextView txtRecordStatusNoRecord;
    DrawerLayout dlMaintenanceDrawer;
    TextView txtMaintenanceFilterAllType;
    TextView txtMaintenanceFilterQuickType;
    TextView txtRecordStatusAll;
    TextView txtRecordReadedAll;
    TextView txtRecordReadedReaded;
    TextView txtRecordReadedNoReaded;
    TextView txtFilterReset;
    TextView txtFilterFinish;
    NumberPickerView npvWheelYear;
    NumberPickerView npvWheelMonth;
    TextView txtFilterYear;
    TextView txtFilterMonth;
    RelativeLayout rllSelectTime;
    RelativeLayout rllWheelView;
    LinearLayout llyFilterSelectBtn;
    TextView txtFilterCancle;
    TextView txtFilterComfirm;

    private NewHomePageFragment homePageFragment;
    private WholesaleFragment wholesaleFragment;
    private NewRecordFragment recordFragment;
    private CarSourceFragment carSourceFragment;
    private MineFragment mineFragment;
    private int currentTab = -1;
    /** The intent whose "message" is still to be applied (on resume). */
    private Intent pendingIntent;

    /** The record filter being edited in the drawer (the record page's own object). */
    private RecordReqFilter recordReqFilter;
    private String[] yearArr;
    private String[] monthArr;

    /** "BAOXIAN" (with the VIN) and "GUJIA" from the report screens open those home pages. */
    private final BroadcastReceiver homeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("BAOXIAN".equals(intent.getAction())) {
                showHomePage(1, intent.getStringExtra("vin"));
            } else if ("GUJIA".equals(intent.getAction())) {
                showHomePage(3, null);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_home);
        ButterKnife.bind(this);
        activity = this;
        IntentFilter filter = new IntentFilter("BAOXIAN");
        filter.addAction("GUJIA");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(homeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(homeReceiver, filter);
        }

        initFilterWheels();
        if (savedInstanceState != null) {
            restorePages();
        }
        selectTab(TAB_HOME);
        pendingIntent = getIntent();

        MainManager.getInstance().makeSettings();
        showPrivacy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        pendingIntent = intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The home page's ViewPager makes its pages on the first layout: the caller's page is turned to after it.
        if (pendingIntent != null) {
            final Intent intent = pendingIntent;
            pendingIntent = null;
            getWindow().getDecorView().post(() -> handleMessage(intent));
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(homeReceiver);
        super.onDestroy();
    }

    /** Takes back the pages the fragment manager restored, so they are not added twice. */
    private void restorePages() {
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page instanceof NewHomePageFragment) {
                homePageFragment = (NewHomePageFragment) page;
            } else if (page instanceof WholesaleFragment) {
                wholesaleFragment = (WholesaleFragment) page;
            } else if (page instanceof NewRecordFragment) {
                recordFragment = (NewRecordFragment) page;
            } else if (page instanceof CarSourceFragment) {
                carSourceFragment = (CarSourceFragment) page;
            } else if (page instanceof MineFragment) {
                mineFragment = (MineFragment) page;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (dlMaintenanceDrawer.isDrawerOpen(GravityCompat.END)) {
            dlMaintenanceDrawer.closeDrawer(GravityCompat.END);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Shows the privacy dialog until the user has agreed once.
     */
    private void showPrivacy() {
        final SharedPreferences preferences = getSharedPreferences("userinfo", MODE_PRIVATE);
        if (preferences.getBoolean("privacy_agreed", false)) {
            return;
        }
        PrivacyDialog privacyDialog = new PrivacyDialog(this);
        privacyDialog.setAgreeListener(new PrivacyDialog.AgreeListener() {
            @Override
            public void agree() {
                preferences.edit().putBoolean("privacy_agreed", true).apply();
            }
        });
        privacyDialog.show();
    }

    /**
     * "message": 5 home; 816/813/814/815 home page on maintenance/collision/violation/valuation;
     * 806/808 car source (806 from search with "search_key" and "mPos", or "pos"); 809/810/811/818/
     * 821/817/10086 the record pages maintenance/collision/valuation/test/model/state/guarantee.
     */
    private void handleMessage(Intent intent) {
        if (intent == null) {
            return;
        }
        int message = intent.getIntExtra("message", 0);
        switch (message) {
            case 5:
                selectTab(TAB_HOME);
                break;
            case 816:
                showHomePage(0, null);
                break;
            case 813:
                showHomePage(1, null);
                break;
            case 814:
                showHomePage(2, null);
                break;
            case 815:
                showHomePage(3, null);
                break;
            case 806:
            case 808:
                int pos = intent.getIntExtra("mPos", intent.getIntExtra("pos", 0));
                String searchKey = intent.getStringExtra("search_key");
                if (carSourceFragment != null && searchKey != null) {
                    // A new search replaces the market page so it loads with the new key.
                    getSupportFragmentManager().beginTransaction().remove(carSourceFragment).commitNowAllowingStateLoss();
                    carSourceFragment = null;
                    if (currentTab == TAB_CAR) {
                        currentTab = -1;
                    }
                }
                if (carSourceFragment == null) {
                    carSourceFragment = new CarSourceFragment(searchKey, pos);
                }
                selectTab(TAB_CAR);
                getSupportFragmentManager().executePendingTransactions(); // the page needs its views first
                carSourceFragment.setCurrpage(pos);
                break;
            case 809:
                showRecordPage(0);
                break;
            case 810:
                showRecordPage(1);
                break;
            case 811:
                showRecordPage(2);
                break;
            case 818:
                showRecordPage(3);
                break;
            case 821:
                showRecordPage(4);
                break;
            case 817:
                showRecordPage(5);
                break;
            case 10086:
                showRecordPage(6);
                break;
            default:
                break;
        }
    }

    private void showHomePage(int pager, String vin) {
        selectTab(TAB_HOME);
        getSupportFragmentManager().executePendingTransactions();
        homePageFragment.setcurrpage(pager, vin);
    }

    private void showRecordPage(int index) {
        selectTab(TAB_RECORD);
        recordFragment.setcurrpageEvaluation(index);
    }

    public void homePage(View view) {
        selectTab(TAB_HOME);
    }

    public void query(View view) {
        selectTab(TAB_WHOLESALE);
    }

    public void record(View view) {
        selectTab(TAB_RECORD);
    }

    public void car_option(View view) {
        selectTab(TAB_CAR);
    }

    public void center(View view) {
        selectTab(TAB_CENTER);
    }

    /**
     * Shows one tab's page (made on first use) and hides the others; the bar marks the tab.
     */
    private void selectTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        Fragment target;
        switch (tab) {
            case TAB_WHOLESALE:
                if (wholesaleFragment == null) {
                    wholesaleFragment = new WholesaleFragment();
                }
                target = wholesaleFragment;
                break;
            case TAB_RECORD:
                if (recordFragment == null) {
                    recordFragment = new NewRecordFragment();
                }
                target = recordFragment;
                break;
            case TAB_CAR:
                if (carSourceFragment == null) {
                    carSourceFragment = new CarSourceFragment(null, 0);
                }
                target = carSourceFragment;
                break;
            case TAB_CENTER:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                target = mineFragment;
                break;
            default:
                if (homePageFragment == null) {
                    homePageFragment = new NewHomePageFragment();
                }
                target = homePageFragment;
                break;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment[] pages = {homePageFragment, wholesaleFragment, recordFragment, carSourceFragment, mineFragment};
        for (Fragment page : pages) {
            if (page != null && page != target && page.isAdded()) {
                transaction.hide(page);
            }
        }
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.rl_view, target);
        }
        transaction.commitAllowingStateLoss();
        currentTab = tab;
        markTab(tab);
    }

    private void markTab(int tab) {
        TextView[] texts = {homePageText, wholesaleText, recordText, carText, centerText};
        ImageView[] images = {homePageImage, wholesaleImage, recordImage, carImage, centerImage};
        for (int i = 0; i < texts.length; i++) {
            boolean selected = i == tab;
            texts[i].setSelected(selected);
            images[i].setSelected(selected);
            texts[i].setTextColor(getResources().getColor(selected ? R.color.color_ff602a : R.color.color_333333));
        }
    }

    // ---- record filter drawer ----

    private void initFilterWheels() {
        int currYear = Calendar.getInstance().get(Calendar.YEAR);
        yearArr = new String[currYear - 2006 + 1];
        for (int i = 0; i < yearArr.length; i++) {
            yearArr[i] = (currYear - i) + "";
        }
        monthArr = getResources().getStringArray(R.array.wheel_month);
        npvWheelYear.setDisplayedValues(yearArr);
        npvWheelYear.setMinValue(0);
        npvWheelYear.setMaxValue(yearArr.length - 1);
        npvWheelMonth.setDisplayedValues(monthArr);
        npvWheelMonth.setMinValue(0);
        npvWheelMonth.setMaxValue(monthArr.length - 1);
        rllWheelView.setVisibility(View.GONE);
        llyFilterSelectBtn.setVisibility(View.GONE);
        dlMaintenanceDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Subscribe
    public void receiveMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessageType() == 1 && messageEvent.getObj() instanceof RecordReqFilter) {
            recordReqFilter = (RecordReqFilter) messageEvent.getObj();
            showFilter();
            dlMaintenanceDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            dlMaintenanceDrawer.openDrawer(GravityCompat.END);
        }
    }

    /** Marks the options the filter holds. */
    private void showFilter() {
        String isText = recordReqFilter.getIsText();
        txtMaintenanceFilterAllType.setSelected(isText == null);
        txtMaintenanceFilterQuickType.setSelected("1".equals(isText));
        txtMaintenanceFilterProType.setSelected("0".equals(isText));
        String status = recordReqFilter.getStatus();
        txtRecordStatusAll.setSelected(status == null);
        txtRecordStautsSuccess.setSelected("2".equals(status));
        txtRecordStatusFaild.setSelected("3".equals(status));
        txtRecordStatusReject.setSelected("4".equals(status));
        txtRecordStatusNoRecord.setSelected("5".equals(status));
        String readed = recordReqFilter.getIsReaded();
        txtRecordReadedAll.setSelected(readed == null);
        txtRecordReadedReaded.setSelected("1".equals(readed));
        txtRecordReadedNoReaded.setSelected("0".equals(readed));
        txtFilterYear.setText(recordReqFilter.getYearTime() == null ? "年份" : recordReqFilter.getYearTime() + "年");
        txtFilterMonth.setText(recordReqFilter.getMonthTime() == null ? "月份" : recordReqFilter.getMonthTime() + "月");
    }

    public void filterTypeOnClick(View view) {
        if (recordReqFilter == null) {
            return;
        }
        if (view.getId() == R.id.txt_maintenance_filter_quick_type) {
            recordReqFilter.setIsText("1");
        } else if (view.getId() == R.id.txt_maintenance_filter_pro_type) {
            recordReqFilter.setIsText("0");
        } else {
            recordReqFilter.setIsText(null);
        }
        showFilter();
    }

    public void filterRecordStatusOnClick(View view) {
        if (recordReqFilter == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_record_stauts_success:
                recordReqFilter.setStatus("2");
                break;
            case R.id.txt_record_status_faild:
                recordReqFilter.setStatus("3");
                break;
            case R.id.txt_record_status_reject:
                recordReqFilter.setStatus("4");
                break;
            case R.id.txt_record_status_noRecord:
                recordReqFilter.setStatus("5");
                break;
            default:
                recordReqFilter.setStatus(null);
                break;
        }
        showFilter();
    }

    public void filterReadedOnClick(View view) {
        if (recordReqFilter == null) {
            return;
        }
        if (view.getId() == R.id.txt_record_readed_readed) {
            recordReqFilter.setIsReaded("1");
        } else if (view.getId() == R.id.txt_record_readed_noReaded) {
            recordReqFilter.setIsReaded("0");
        } else {
            recordReqFilter.setIsReaded(null);
        }
        showFilter();
    }

    /** 重置 clears every option; 完成 hands the filter back to the record page from page 1. */
    public void filterBtnOnClick(View view) {
        if (recordReqFilter == null) {
            return;
        }
        if (view.getId() == R.id.txt_filter_reset) {
            recordReqFilter.setIsText(null);
            recordReqFilter.setStatus(null);
            recordReqFilter.setIsReaded(null);
            recordReqFilter.setYearTime(null);
            recordReqFilter.setMonthTime(null);
            showFilter();
        } else {
            recordReqFilter.setPageNum(1);
            dlMaintenanceDrawer.closeDrawer(GravityCompat.END);
            dlMaintenanceDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            EventBus.getDefault().post(new MessageEvent<>(2, recordReqFilter));
        }
    }

    /** Opens the year/month wheels. */
    public void selectTimeOnClick(View view) {
        rllWheelView.setVisibility(View.VISIBLE);
        llyFilterSelectBtn.setVisibility(View.VISIBLE);
    }

    /** 取消 closes the wheels; 确定 takes their year and month into the filter. */
    public void selectBtnOnClick(View view) {
        if (view.getId() == R.id.txt_filter_comfirm && recordReqFilter != null) {
            recordReqFilter.setYearTime(yearArr[npvWheelYear.getValue()]);
            recordReqFilter.setMonthTime(monthArr[npvWheelMonth.getValue()]);
            showFilter();
        }
        rllWheelView.setVisibility(View.GONE);
        llyFilterSelectBtn.setVisibility(View.GONE);
    }
}
