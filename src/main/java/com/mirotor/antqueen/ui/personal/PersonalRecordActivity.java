/*
 * Shows one person's records as a five-page ViewPager with a tab strip, plus a top dialog for
 * jumping straight to a page. onCreate binds views, registers with EventBus, builds the tab
 * indicator through RecordPresenterImpl, reads the "cuser_id", "name" and "position" extras and
 * posts a sticky HttpEvent. The pages themselves are created later: onResume posts LOAD_DATA,
 * which runs initModelView to attach the fragment adapter. The page order set in initModelView is
 * repeated in showTab and onClick, so all three must be changed together.
 */
package com.mirotor.antqueen.ui.personal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotor.antqueen.Presenter.RecordPresenter;
import com.mirotor.antqueen.Presenter.impl.RecordPresenterImpl;
import com.mirotor.antqueen.R;
import com.mirotor.antqueen.logic.event.HttpEvent;
import com.mirotor.antqueen.ui.base.BasePagerAdapter;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.home.fragment.CarCheckFragment;
import com.mirotor.antqueen.ui.home.fragment.EvaluationFragment;
import com.mirotor.antqueen.ui.record.CarStateFragment;
import com.mirotor.antqueen.ui.view.TabIndicator.MagicIndicator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：模块记录主页面
 */

public class PersonalRecordActivity extends AppCompatActivity implements ViewInter, View.OnClickListener {

    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.mi_record_tab)
    MagicIndicator miRecordTab;
    @BindView(R.id.vp_record_pager)
    ViewPager vpRecordPager;
    @BindView(R.id.image_record_icon)
    ImageView image_record_icon;
    /**
     * Created anew on each showTab call; onClick dismisses whichever dialog was shown last.
     */
    private AlertDialog dlg;

    /**
     * The two fields below start as null, and onResume reads that as "pages not built yet".
     */
    PersonalMaintenanceFragment              maintenanceRecordFragment;   //维修记录
    PersonalInsuranceFragment                insuranceRecordFragment;    //保险记录
    private CarStateFragment                               carStateFragment;
    private CarCheckFragment carCheckFragment;
    private EvaluationFragment evaluationFragment;//估价
    RecordPresenter mRecordPresenter;
    BasePagerAdapter adapter;
    String           childUserID;
    String           cUserPhone;
    int              position;

    /**
     * Wrapped in a Runnable so onResume can hand it to a Handler with a delay.
     */
    private Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            initModelView();
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_record);
        ButterKnife.bind(this);
        // Registering needs at least one @Subscribe method on this class, which getMsgEvent
        // supplies.
        EventBus.getDefault().register(this);
        mRecordPresenter = new RecordPresenterImpl(this);
        String[] tabTitles = getResources().getStringArray(R.array.record_model);
        // The titles come from R.array.record_model; their order should match the five pages added
        // in initModelView.
        mRecordPresenter.createViewPagerIndicator(vpRecordPager, miRecordTab, tabTitles);
        childUserID = getIntent().getStringExtra("cuser_id");
        // The "name" extra becomes the masked toolbar title in initTitleView, so it must be
        // present before that call.
        cUserPhone = getIntent().getStringExtra("name");
        position = getIntent().getIntExtra("position", 0);
        // The event is posted sticky, so fragments that register after this point still receive
        // it. It carries the "is_show_price" extra and the code 799.
        EventBus.getDefault().postSticky(new HttpEvent(getIntent().getStringExtra("is_show_price"), 799));
        initTitleView();
    }


    /**
     * Left empty on purpose: it only satisfies EventBus's need for a subscriber method. Because
     * the event is sticky, it also gets the event posted in onCreate.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(HttpEvent event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages are built only on the first resume. Later resumes find the fragments set and leave
        // the existing adapter alone.
        if (maintenanceRecordFragment == null && insuranceRecordFragment == null) {
            // The Handler is created on the main thread, so initModelView runs there about 100 ms
            // after this resume.
            new Handler().postDelayed(LOAD_DATA, 100);
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }


    //展示维保状态的弹框
    private void showTab() {
        // These immersive flags hide the status and navigation bars while the dialog is up.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        // The dialog is shown before the window is set up, because getWindow content and layout
        // are configured on the live dialog.
        dlg = new AlertDialog.Builder(this, R.style.ShareDialog).create();           //加载dialog
        dlg.show();
        Window window = dlg.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);                                                                        //去除状态栏，底部栏
        window.getDecorView().setSystemUiVisibility(uiOptions);                                                                                                      //防止横竖频出现状态栏
        window.setGravity(Gravity.TOP);
        View shareDialogview = LayoutInflater.from(this).inflate(R.layout.dialog_record_tab_layout, null);
        window.setContentView(shareDialogview);
        // The layout is set both here and through the attributes below, and the decor padding is
        // zeroed, so the dialog spans the full width at the top of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        TextView tv_dialog_record_weibao = (TextView) window.findViewById(R.id.tv_dialog_record_weibao);                                                     //微保记录
        TextView tv_dialog_record_zhuangtai = (TextView) window.findViewById(R.id.tv_dialog_record_zhuangtai);                                                 //车辆状态
        TextView tv_dialog_record_baoxian = (TextView) window.findViewById(R.id.tv_dialog_record_baoxian);                                                   //车辆保险
        TextView tv_dialog_record_gujia = (TextView) window.findViewById(R.id.tv_dialog_record_gujia);                                                 //评估
        TextView tv_dialog_record_jiance = (TextView) window.findViewById(R.id.tv_dialog_record_jiance);                                               //车辆检测
        ImageView image_dialog_record_del = (ImageView) window.findViewById(R.id.image_dialog_record_del);                                                 //关闭

        // 顺序与ViewPager页面下标一致
        LinkedList<TextView> textViews = new LinkedList<>();
        textViews.add(tv_dialog_record_weibao);
        textViews.add(tv_dialog_record_baoxian);
        textViews.add(tv_dialog_record_gujia);
        textViews.add(tv_dialog_record_jiance);
        textViews.add(tv_dialog_record_zhuangtai);
        // getCurrentItem indexes this list, so the current page's entry turns red. For example,
        // page 4 highlights tv_dialog_record_zhuangtai. This relies on the pager having its five
        // pages already.
        textViews.get(vpRecordPager.getCurrentItem()).setTextColor(Color.parseColor("#FFD32920"));
        // Every entry routes to onClick below, which tells them apart by view id.
        tv_dialog_record_weibao.setOnClickListener(this);
        tv_dialog_record_zhuangtai.setOnClickListener(this);
        tv_dialog_record_baoxian.setOnClickListener(this);
        tv_dialog_record_gujia.setOnClickListener(this);
        tv_dialog_record_jiance.setOnClickListener(this);
        image_dialog_record_del.setOnClickListener(this);
    }


    /**
     * 初始化标题
     **/

    private void initTitleView() {
        // Keeps the first 3 and the last characters from index 7 onward, and puts "****" in
        // between. For example, "abcdefghijk" becomes "abc****hijk". cUserPhone must be non-null
        // and at least 7 characters long, or substring throws.
        txtToolbarTitle.setText(cUserPhone.substring(0, 3) + "****" + cUserPhone.substring(7, cUserPhone.length()));
    }


    /**
     * 返回键
     *
     * @param view
     */
    @OnClick(R.id.img_arrow_back)
    public void arrowBackOnClick(View view) {
        // Wired to img_arrow_back through the generated ViewBinder.
        finish();
    }


    /**
     * Builds the five pages in index order 0 to 4: maintenance, insurance, evaluation, car check,
     * car state.
     */
    private void initModelView() {
        List<Fragment> fragments = new ArrayList<>();
        maintenanceRecordFragment = new PersonalMaintenanceFragment();
        insuranceRecordFragment = new PersonalInsuranceFragment();
        evaluationFragment = new EvaluationFragment();
        carCheckFragment = new CarCheckFragment();
        carStateFragment = new CarStateFragment();
        // One Bundle is shared by the first three fragments. CarCheckFragment and CarStateFragment
        // get no arguments.
        Bundle bundle = new Bundle();
        bundle.putString("cuser_id", childUserID);
        bundle.putInt("position", position);
        maintenanceRecordFragment.setArguments(bundle);
        insuranceRecordFragment.setArguments(bundle);
        evaluationFragment.setArguments(bundle);

        fragments.add(maintenanceRecordFragment);
        fragments.add(insuranceRecordFragment);
        fragments.add(evaluationFragment);
        fragments.add(carCheckFragment);
        fragments.add(carStateFragment);

        adapter = new BasePagerAdapter(getSupportFragmentManager(), fragments);
        // Once the adapter is set, the indicator built in onCreate has pages to follow.
        vpRecordPager.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        // The indices here follow initModelView's order. That is why zhuangtai jumps to 4 even
        // though it sits second in the dialog's lookups.
        switch (v.getId()) {
            case R.id.tv_dialog_record_weibao:                                              //微保记录
                vpRecordPager.setCurrentItem(0);
                dlg.dismiss();
                break;
            case R.id.tv_dialog_record_baoxian:                                             //维修保险
                vpRecordPager.setCurrentItem(1);
                dlg.dismiss();
                break;

            case R.id.tv_dialog_record_zhuangtai:                                            //车辆状态

                vpRecordPager.setCurrentItem(4);
                dlg.dismiss();
                break;

            case R.id.tv_dialog_record_gujia:                                               //估价
                vpRecordPager.setCurrentItem(2);
                dlg.dismiss();

                break;
            case R.id.tv_dialog_record_jiance:                                         //车辆检测
                vpRecordPager.setCurrentItem(3);
                dlg.dismiss();
                break;

            case R.id.image_dialog_record_del:                                        //取消
                // The close icon only dismisses the dialog and leaves the current page as it is.
                dlg.dismiss();
                break;

            default:
                break;
        }
    }


    @OnClick(R.id.image_record_icon)
    public void image_record_icon(View view) {
        // Opens the page-picker dialog from the record icon.
        showTab();
    }
}
