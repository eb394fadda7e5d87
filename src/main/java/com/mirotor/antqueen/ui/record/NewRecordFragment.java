/*
 * Hosts a tab strip and pager of seven record pages, plus a full-width dialog anchored to the top
 * that lists the same pages for direct jumps. onCreateView inflates and binds the layout once,
 * caches it in recordView, hands the pager, indicator and tab titles to the presenter, then builds
 * the pages and adapter in initModelView. The adapter's list, the dialog's textViews list and the
 * indices in onClick share one page order, so positions 0 to 6 must stay aligned across all three.
 * Callers pick a page through setcurrpage or setcurrpageEvaluation; the latter can defer the
 * choice through startItem until onStart.
 */
package com.mirotor.antqueen.ui.record;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mirotor.antqueen.ui.base.BaseFragment;
import com.mirotor.antqueen.ui.base.BasePagerAdapter;
import com.mirotor.antqueen.ui.base.ViewInter;
import com.mirotor.antqueen.ui.home.fragment.CarCheckFragment;
import com.mirotor.antqueen.ui.home.fragment.EvaluationFragment;
import com.mirotor.antqueen.ui.home.fragment.GuaranteeRecordFragment;
import com.mirotor.antqueen.ui.view.TabIndicator.MagicIndicator;
import com.mirotor.newAntQueen.fragment.CarModelListFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NewRecordFragment extends BaseFragment implements ViewInter, View.OnClickListener {
    public static final String TAG = "NewRecordFragment";
    @BindView(R.id.mi_record_tab)
    MagicIndicator miRecordTab;
    @BindView(R.id.vp_record_pager)
    ViewPager vpRecordPager;
    @BindView(R.id.image_record_icon)
    ImageView image_record_icon;
    BasePagerAdapter adapter;
    ArrayList<Fragment> fragmentList;
    RecordPresenter mRecordPresenter;
    // 保养记录
    MaintenanceRecordFragment maintenanceRecordFragment;
    // 车险记录
    InsuranceRecordFragment insuranceRecordFragment;
    // 评估记录
    EvaluationFragment evaluationFragment;
    // 检测记录
    CarCheckFragment carCheckFragment;
    //车型列表
    CarModelListFragment carModelListFragment;
    //车辆状态
    CarStateFragment carStateFragment;
    //担保
    GuaranteeRecordFragment guaranteeRecordFragment;
    /**
     * Inflated layout kept for the fragment's lifetime; when it is non-null, onCreateView returns
     * it again instead of inflating and binding anew.
     */
    View recordView;
    /**
     * Dialog built by the latest showTab call; dismissed and dropped in onDestroyView so it is not
     * held once the view goes away.
     */
    private AlertDialog dlg;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("NewRecordFragment", "这里执行了吗");
        MobclickAgent.onEvent(getActivityContext(), "N_3");
        // Only the first call inflates, binds the annotated fields and creates the presenter and
        // page fragments; later calls reuse them.
        if (recordView == null) {
            recordView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_new_record, container, false);
            ButterKnife.bind(this, recordView);
            mRecordPresenter = new RecordPresenterImpl(this);
            // Tab labels come from the record_model array in its own order and are shown against
            // the pager's pages in that order.
            String[] tabTitles = getResources().getStringArray(R.array.record_model);
            mRecordPresenter.createViewPagerIndicator(vpRecordPager, miRecordTab, tabTitles);

            maintenanceRecordFragment = new MaintenanceRecordFragment();
            insuranceRecordFragment = new InsuranceRecordFragment();
            evaluationFragment = new EvaluationFragment();
            carCheckFragment = new CarCheckFragment();
            carStateFragment = new CarStateFragment();
            carModelListFragment = new CarModelListFragment();
            guaranteeRecordFragment = new GuaranteeRecordFragment();
            initModelView();
        }
        // After a state restore, the indicator and adapter are rebuilt on the cached view, and the
        // seven pages are recreated when the first two are both missing.
        if (savedInstanceState != null) {
            String[] tabTitles = getResources().getStringArray(R.array.record_model);
            mRecordPresenter.createViewPagerIndicator(vpRecordPager, miRecordTab, tabTitles);
            if (maintenanceRecordFragment == null && insuranceRecordFragment == null) {
                maintenanceRecordFragment = new MaintenanceRecordFragment();
                insuranceRecordFragment = new InsuranceRecordFragment();
                evaluationFragment = new EvaluationFragment();
                carCheckFragment = new CarCheckFragment();
                carStateFragment = new CarStateFragment();
                carModelListFragment = new CarModelListFragment();
                guaranteeRecordFragment = new GuaranteeRecordFragment();
            }
            initModelView();
        }
        return recordView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }
        dlg = null;
        super.onDestroyView();
    }

    @OnClick(R.id.image_record_icon)
    public void image_record_icon(View view) {
        // Click target wired by the view binder; opens the page picker.
        showTab();
    }

    @Override
    public Context getActivityContext() {
        // Context for the analytics event in onCreateView; getContext returns null while the
        // fragment is detached.
        return getContext();
    }

    private void showTab() {

        // These flags hide the status and navigation bars while the dialog is open; LAYOUT_STABLE
        // keeps the layout from shifting as the bars hide.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        // The dialog is shown before its window is configured because AlertDialog installs its own
        // content on show(), which would replace a layout set earlier.
        dlg = new AlertDialog.Builder(getActivity(), R.style.ShareDialog).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(uiOptions);
        // Top gravity, a MATCH_PARENT width and zero decor padding make the panel span the full
        // screen width at the top.
        window.setGravity(Gravity.TOP);
        View shareDialogview = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_record_tab_layout, null);
        window.setContentView(shareDialogview);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        TextView tv_dialog_record_weibao = (TextView) window.findViewById(R.id.tv_dialog_record_weibao);
        TextView tv_dialog_record_zhuangtai = (TextView) window.findViewById(R.id.tv_dialog_record_zhuangtai);
        TextView tv_dialog_record_baoxian = (TextView) window.findViewById(R.id.tv_dialog_record_baoxian);
        TextView tv_dialog_record_gujia = (TextView) window.findViewById(R.id.tv_dialog_record_gujia);
        TextView tv_dialog_record_jiance = (TextView) window.findViewById(R.id.tv_dialog_record_jiance);
        TextView tv_dialog_record_chexing = (TextView) window.findViewById(R.id.tv_dialog_record_chexing);
        TextView tv_dialog_guarantee = (TextView) window.findViewById(R.id.tv_dialog_guarantee);
        ImageView image_dialog_record_del = (ImageView) window.findViewById(R.id.image_dialog_record_del);
        // ordered like the pager pages, so the current page's entry can be highlighted
        LinkedList<TextView> textViews = new LinkedList<>();
        textViews.add(tv_dialog_record_weibao);
        textViews.add(tv_dialog_record_baoxian);
        textViews.add(tv_dialog_record_gujia);
        textViews.add(tv_dialog_record_jiance);
        textViews.add(tv_dialog_record_chexing);
        textViews.add(tv_dialog_record_zhuangtai);
        textViews.add(tv_dialog_guarantee);
        // Highlights the entry for the page now displayed; for example, current item 2 colors
        // tv_dialog_record_gujia. This depends on the list order matching the adapter.
        textViews.get(vpRecordPager.getCurrentItem()).setTextColor(Color.parseColor("#FFD32920"));
        // Every entry and the close icon send clicks to onClick below.
        tv_dialog_record_weibao.setOnClickListener(this);
        tv_dialog_record_zhuangtai.setOnClickListener(this);
        tv_dialog_record_baoxian.setOnClickListener(this);
        tv_dialog_record_gujia.setOnClickListener(this);
        tv_dialog_record_jiance.setOnClickListener(this);
        image_dialog_record_del.setOnClickListener(this);
        tv_dialog_record_chexing.setOnClickListener(this);
        tv_dialog_guarantee.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each entry moves the pager to its page and then closes the dialog, while the close icon
        // only closes it. The cases are not in page order, but each index equals that entry's
        // position in textViews and the page's position in fragmentList.
        switch (view.getId()) {
            case R.id.tv_dialog_record_weibao:
                vpRecordPager.setCurrentItem(0);
                dlg.dismiss();
                break;
            case R.id.tv_dialog_record_baoxian:
                vpRecordPager.setCurrentItem(1);
                dlg.dismiss();
                break;
            case R.id.tv_dialog_record_gujia:
                vpRecordPager.setCurrentItem(2);
                dlg.dismiss();
                break;
            case R.id.tv_dialog_guarantee:
                vpRecordPager.setCurrentItem(6);
                dlg.dismiss();
                break;
            case R.id.tv_dialog_record_jiance:
                vpRecordPager.setCurrentItem(3);
                dlg.dismiss();
                break;
            case R.id.tv_dialog_record_chexing:
                vpRecordPager.setCurrentItem(4);
                dlg.dismiss();
                break;
            case R.id.tv_dialog_record_zhuangtai:
                vpRecordPager.setCurrentItem(5);
                dlg.dismiss();
                break;
            case R.id.image_dialog_record_del:
                dlg.dismiss();
                break;
        }
    }

    private void initModelView() {

        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        fragmentList = new ArrayList<>();
        if (fragments != null && !fragmentList.isEmpty()) {
            for (Fragment fragment : fragments) {
                fragmentList.add(fragment);
            }
        } else {
            // Insertion order fixes each page's index: 0 maintenance, 1 insurance, 2 evaluation, 3
            // check, 4 car model, 5 car state, 6 guarantee.
            fragmentList.add(maintenanceRecordFragment);
            fragmentList.add(insuranceRecordFragment);
            fragmentList.add(evaluationFragment);
            fragmentList.add(carCheckFragment);
            fragmentList.add(carModelListFragment);
            fragmentList.add(carStateFragment);
            fragmentList.add(guaranteeRecordFragment);
        }

        // The child fragment manager nests the pages under this fragment instead of the activity.
        adapter = new BasePagerAdapter(getChildFragmentManager(), fragmentList);
        vpRecordPager.setAdapter(adapter);
        // A page requested through startItem becomes the first page shown; otherwise page 0 is
        // shown.
        if (startItem != 0) {
            vpRecordPager.setCurrentItem(startItem);
        } else {
            vpRecordPager.setCurrentItem(0);
        }
    }

    /**
     * Page requested before it could be shown. initModelView and onStart both apply it, and
     * onStart resets it to 0 so it is applied only once.
     */
    int startItem = 0;

    @Override
    public void onStart() {
        super.onStart();
        // For example, setcurrpageEvaluation(2) before the fragment starts sets startItem to 2;
        // here the pager moves to page 2 and startItem returns to 0.
        if (startItem != 0) {
            vpRecordPager.setCurrentItem(startItem);
            startItem = 0;
        }
    }

    /**
     * Indices above 1, or a call made while no pager is bound, only clear startItem. Index 0 or 1
     * scrolls the pager smoothly to that page.
     */
    public void setcurrpage(int index) {
        if (index > 1 || vpRecordPager == null) {
            startItem = 0;
        } else {
            vpRecordPager.setCurrentItem(index, true);
        }

    }

    public void setcurrpageEvaluation(int index) {
        // Stored first so onStart or a later initModelView can still apply the index when the
        // pager is not yet bound.
        startItem = index;
        if (vpRecordPager != null) {
            vpRecordPager.setCurrentItem(index);
        }
    }
}
